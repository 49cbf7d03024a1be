// Stand-in for the maker's allone net library, which can't be had: a TCP client that logs in to the
// configured servers, sends data and trades, and hands what a server sends to the listener.
package allone.util.net.multi.client;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import allone.util.net.multi.NetLink;
import allone.util.net.multi.client.config.ClientConfig;
import allone.util.net.multi.client.config.ClientConfigServNode;
import allone.util.net.multi.client.listener.MultiNetClientListener;
import allone.util.net.multi.monitor.struct.Monitor_Data;
import allone.util.net.multi.monitor.struct.Monitor_SessionContainer_Info;
import allone.util.net.multi.monitor.struct.Monitor_Session_Info;

public class MultiNetClientCaptain
{
  //connection -> session ID the server gave at login
  private Map<NetLink, Object> links = new ConcurrentHashMap<NetLink, Object>();

  /**
   * Connects and logs in; true only when a server accepted the login.
   */
  public boolean init(ClientConfig config, MultiNetClientListener listener)
  {
    for (ClientConfigServNode node : config.getServNodes())
    {
      NetLink link = null;
      try
      {
        link = new NetLink(new Socket(node.getHost(), node.getPort()), (kind, body) -> {
          if ("DATA".equals(kind))
          {
            listener.onDataCall(body);
            return null;
          }
          return listener.onTradeCall(body);
        });
        link.start();
        Object sessionID = link.request("LOGIN", new String[] {config.getClientID(), config.getPassword()}, 10000L);
        if (sessionID == null)
        {
          throw new IOException("login refused");
        }
        links.put(link, sessionID);
        if (config.getBackup_type() == 1)
        {
          break;
        }
      }
      catch (Exception ex)
      {
        //this node does not answer or accept: try the next
        if (link != null)
        {
          link.close();
        }
      }
    }
    return !links.isEmpty();
  }

  public void destroy()
  {
    for (NetLink link : links.keySet())
    {
      link.close();
    }
    links.clear();
  }

  public void sendDataToAll(String key, long time, Object data) throws Exception
  {
    if (links.isEmpty())
    {
      throw new IOException("not connected");
    }
    for (NetLink link : links.keySet())
    {
      link.send("DATA", time, data);
    }
  }

  public Object trade(Object request, long timeoutMillis) throws Exception
  {
    for (NetLink link : links.keySet())
    {
      return link.request("TRADE", request, timeoutMillis);
    }
    throw new IOException("not connected");
  }

  public Monitor_Data createMonitorData()
  {
    ArrayList<Monitor_Session_Info> list = new ArrayList<Monitor_Session_Info>();
    for (Map.Entry<NetLink, Object> entry : links.entrySet())
    {
      long ping;
      long start = System.nanoTime();
      try
      {
        entry.getKey().request("PING", null, 5000L);
        ping = (System.nanoTime() - start) / 1000000;
      }
      catch (Exception ex)
      {
        ping = -1;
      }
      list.add(new Monitor_Session_Info(list.size() + 1, entry.getKey().getHostName(), entry.getValue(), ping));
    }
    return new Monitor_Data(new Monitor_SessionContainer_Info(list));
  }
}
