// Stand-in for the maker's allone net library, which can't be had: one server address.
package allone.util.net.multi.client.config;

public class ClientConfigServNode
{
  private String host;
  private int port;

  public ClientConfigServNode(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  public String getHost()
  {
    return host;
  }

  public int getPort()
  {
    return port;
  }
}
