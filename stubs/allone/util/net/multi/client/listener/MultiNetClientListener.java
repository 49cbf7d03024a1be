// Stand-in for the maker's allone net library, which can't be had: what the server sends to the client.
package allone.util.net.multi.client.listener;

public interface MultiNetClientListener
{
  public void onDataCall(Object obj);

  public Object onTradeCall(Object obj);
}
