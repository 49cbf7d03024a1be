/*
 * Base for trade request objects, holding the sending and receiving server names as serializable
 * fields. The test expects the client to fill both before sending.
 */
package monitor.comm.ipop;

import java.io.Serializable;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 交易请求的父类</p>
 */
public abstract class AbstractMonitorIPFather
    implements Serializable
{
  private String fromServer;
  private String toServer;

  public String getFromServer()
  {
    return fromServer;
  }

  public void setFromServer(String fromServer)
  {
    this.fromServer = fromServer;
  }

  public String getToServer()
  {
    return toServer;
  }

  public void setToServer(String toServer)
  {
    this.toServer = toServer;
  }
}
