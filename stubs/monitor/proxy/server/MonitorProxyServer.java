// Stand-in for the local monitor proxy server, which can't be had: accepts the client's login, prints
// each heartbeat and summary it receives, and answers trades through the handler it was given.
package monitor.proxy.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;

import allone.util.net.multi.NetLink;
import monitor.comm.infor.Infor_Monitor1003;
import monitor.comm.infor.Infor_Monitor1004;
import monitor.comm.struct.heartbeat.ServiceHeartbeat;
import monitor.comm.struct.res.general.ServiceResult;
import monitor.comm.struct.res.general.ServiceTotalResult;
import monitor.comm.struct.res.general.db.NormalServiceResult;

public class MonitorProxyServer
    extends Thread
{
  private ServerSocket serverSocket;
  private Function<Object, Object> tradeHandler;
  //the clients' connections, through which the server sends data and trades to them
  public final List<NetLink> links = new CopyOnWriteArrayList<NetLink>();
  //what the clients sent: login {clientID, password}, data and trade requests
  public final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();

  public MonitorProxyServer(int port, Function<Object, Object> tradeHandler) throws IOException
  {
    this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    this.tradeHandler = tradeHandler;
    setDaemon(true);
  }

  /**
   * args[0]: the port. Nothing stands behind this server to answer a trade, so it replies null.
   */
  public static void main(String[] args) throws IOException
  {
    MonitorProxyServer server = new MonitorProxyServer(Integer.parseInt(args[0]), request -> null);
    server.setDaemon(false);
    server.start();
    System.out.println("monitor proxy server listening on port " + server.getPort());
  }

  public int getPort()
  {
    return serverSocket.getLocalPort();
  }

  public void run()
  {
    try
    {
      while (true)
      {
        NetLink link = new NetLink(serverSocket.accept(), this::onCall);
        links.add(link);
        link.start();
      }
    }
    catch (IOException ex)
    {
      //closed
    }
  }

  private Object onCall(String kind, Object body)
  {
    if ("PING".equals(kind))
    {
      return null;
    }
    received.add(body);
    if ("LOGIN".equals(kind))
    {
      System.out.println("login: client " + ((String[]) body)[0]);
      return "session-" + links.size();
    }
    if ("TRADE".equals(kind))
    {
      return tradeHandler.apply(body);
    }
    if (body instanceof Infor_Monitor1004)
    {
      ServiceHeartbeat hb = ((Infor_Monitor1004) body).getHeartbeat();
      System.out.println("heartbeat: service " + hb.getServiceName() + ", exchange " + hb.getExchangeNo()
          + ", system " + hb.getSystemNo());
    }
    else if (body instanceof Infor_Monitor1003)
    {
      ServiceTotalResult total = ((Infor_Monitor1003) body).getSeviceTotalResult();
      StringBuilder sb = new StringBuilder("summary: service " + total.getServiceName() + ", exchange "
          + total.getExchangeNo() + ", system " + total.getSystemNo() + ", results:");
      for (ServiceResult result : total.getResults())
      {
        NormalServiceResult normal = (NormalServiceResult) result;
        sb.append(" " + normal.getKey() + "=" + normal.isValue());
      }
      System.out.println(sb);
    }
    return null;
  }

  public void close() throws IOException
  {
    serverSocket.close();
    for (NetLink link : links)
    {
      link.close();
    }
  }
}
