/*
 * Owns the client connection to the monitor server on this machine. init builds a connection
 * config from the loaded service settings and opens it through ClientNetProxy. On success it
 * starts a thread that logs the session table once a minute. doTrade stamps sender and receiver
 * names on a request before sending it as a request-reply call, while sendData pushes data to all
 * connections. The volatile destroy flag is the only state shared with the logging thread, and
 * setting it is what ends that thread.
 */
package monitor.proxy.client.net;

import allone.Log.simpleLog.log.LogProxy;
import allone.util.net.multi.client.config.ClientConfig;
import allone.util.net.multi.client.config.ClientConfigServNode;
import allone.util.net.multi.monitor.struct.Monitor_Data;
import allone.util.net.multi.monitor.struct.Monitor_SessionContainer_Info;
import allone.util.net.multi.monitor.struct.Monitor_Session_Info;

import java.util.ArrayList;

import monitor.comm.infor.InforFather;
import monitor.comm.ipop.AbstractMonitorIPFather;
import monitor.comm.ipop.AbstractMonitorOPFather;
import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.config.ServiceConfigCaptain;

/**
 * <p>Title: 监控程序代理客户端端</p>
 *
 * <p>Description: 负责连接和通讯管理</p>
 *
 */
public class ClientNetCaptain
{
  private MonitorClientCaptain captain;
  //代理
  private ClientNetProxy netProxy;
  
  private volatile boolean destroy = false;
  
  public ClientNetCaptain(MonitorClientCaptain captain)
  {
    this.captain = captain;
    this.netProxy = new ClientNetProxy();
  }

  /**
   * 初始化
   * @return boolean
   */
  public boolean init()
  {

    ServiceConfigCaptain serverCfg = this.captain.getConfigCaptain();

    ClientConfig clientConfig = new ClientConfig();
    clientConfig.setClientID("Services");
    clientConfig.setPassword("Services");

    clientConfig.setBackup_type(1);

	//本机
    ClientConfigServNode servNode
        = new ClientConfigServNode("127.0.0.1",Integer.parseInt(serverCfg.getServerPort()));

    clientConfig.addServNode(servNode);

    //监控
    this.destroy = false;
    // The logging thread starts only when the connection init below succeeds, and a new thread
    // is started on every such init call.
    boolean b = this.netProxy.init(clientConfig);
    if (b)
    {
      new _RunMonitor().start();
    }
    
    return b;
  }

  /**
   * 销毁
   */
  public void destroy()
  {
    // The thread checks the flag only at the top of its loop. If it is asleep when this runs, it
    // wakes within 60 seconds, logs once more, and then exits.
    this.netProxy.destroy();
    //监控
    this.destroy = true;
  }

  public AbstractMonitorOPFather doTrade(AbstractMonitorIPFather ip) throws Exception
  {
    //设置from 和 to
    ip.setFromServer("SERV_MONITOR_PROXY");
    ip.setToServer("SERV_MONITOR_SERVER");

    return this.netProxy.trade(ip);
  }

  public void sendData(InforFather info) throws Exception
  {
    this.netProxy.sendDataToAll(info);
  }
  /**
   * 监控内部线程
   *
   */
  class _RunMonitor extends Thread
  {
		/**
		 * 线程
		 */
		public void run() {
			while (!ClientNetCaptain.this.destroy) {
				// 每隔1分钟
				try {
					// An interrupt only cuts the wait short; it is ignored and the loop carries
					// on.
					sleep(60000);
				} catch (InterruptedException e) {
				}

				try {
					StringBuffer sb = new StringBuffer();
					sb
							.append("------------------------------------------------------------------\r\n");
					sb
							.append("[MonitorProxyClient --> MonitorProxy] NetClient\r\n");
					sb
							.append("------------------------------------------------------------------\r\n");
					sb.append("\r\n");
					// Each session is written as one tab-separated line: ID, host name, session ID
					// and ping.
					Monitor_Data mData = netProxy.createMonitorData();
					Monitor_SessionContainer_Info infos = mData
							.getSessionContainerInfo();
					ArrayList<Monitor_Session_Info> list = infos
							.getSessionInfoList();
					for (Monitor_Session_Info info : list) {
						sb.append(info.getID() + "\t" + info.getHostName()
								+ "\t" + info.getSessionID() + "\t"
								+ info.getPing() + "\r\n");
					}

					sb
							.append("------------------------------------------------------------------\r\n");

					LogProxy.OutPrintln(sb.toString());

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

  }
  
  
}
