/*
 * Wraps MultiNetClientCaptain and registers itself as the listener for incoming data and trade
 * calls. It forwards init, destroy, trade, broadcast and monitor-data requests to that captain.
 */
package monitor.proxy.client.net;

import allone.util.net.multi.client.MultiNetClientCaptain;
import allone.util.net.multi.client.config.ClientConfig;
import allone.util.net.multi.client.listener.MultiNetClientListener;
import allone.util.net.multi.monitor.struct.Monitor_Data;

import monitor.comm.infor.InforFather;
import monitor.comm.ipop.AbstractMonitorIPFather;
import monitor.comm.ipop.AbstractMonitorOPFather;

/**
 * <p>Title: 监控程序代理客户端端</p>
 */
public class ClientNetProxy
    implements MultiNetClientListener
{
  private MultiNetClientCaptain clientCaptain;

  public ClientNetProxy()
  {
    this.clientCaptain = new MultiNetClientCaptain();
  }

  /**
   * 初始化
   * @param config ClientConfig
   * @return boolean
   */
  public boolean init(ClientConfig config)
  {
    //创建
    return this.clientCaptain.init(config, this);
  }

  /**
   * 销毁
   */
  public void destroy()
  {
    this.clientCaptain.destroy();
  }

  /**
   * 交易
   * @param ip AbstractMonitorIPFather
   * @return AbstractMonitorOPFather
   * @throws Exception
   */
  public AbstractMonitorOPFather trade(AbstractMonitorIPFather ip) throws Exception
  {
    // The wait value 5*60*1000L is 300000, which is five minutes if read as milliseconds; the
    // reply is cast to AbstractMonitorOPFather.
    return (AbstractMonitorOPFather)this.clientCaptain.trade(ip, 5*60*1000L);
  }

  /**
   * 发送数据
   * @param info InforFather
   * @throws Exception
   */
  public void sendDataToAll(InforFather info) throws Exception
  {
    // The key passed is the decimal hash code of info, so a hash code of 42 becomes "42"; the
    // current time in milliseconds is passed with it.
    this.clientCaptain.sendDataToAll("" + info.hashCode(), System.currentTimeMillis(), info);
  }
  
  public Monitor_Data createMonitorData(){
	  return clientCaptain.createMonitorData();  
  }
  
  /**
   * Data pushed to this client is ignored.
   */
  public void onDataCall(Object obj)
  {

  }

  /**
   * Returns null for every incoming trade request, whatever its type.
   */
  public Object onTradeCall(Object obj)
  {
    if(obj instanceof AbstractMonitorIPFather)
    {
      //交易请求暂不处理
    }

    return null;
  }
}
