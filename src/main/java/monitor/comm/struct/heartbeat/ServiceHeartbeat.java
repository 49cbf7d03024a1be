/*
 * Serializable heartbeat naming a service with its exchange and system numbers. The test expects
 * these to match the service name given to the client and the exchangeNo and systemNo of its
 * config.
 */
package monitor.comm.struct.heartbeat;

import java.io.Serializable;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 服务心跳信息</p>
 */
public class ServiceHeartbeat
    implements Serializable
{
  private String exchangeNo;
  private String systemNo;
  private String serviceName;

  public String getExchangeNo()
  {
    return exchangeNo;
  }

  public void setExchangeNo(String exchangeNo)
  {
    this.exchangeNo = exchangeNo;
  }

  public String getSystemNo()
  {
    return systemNo;
  }

  public void setSystemNo(String systemNo)
  {
    this.systemNo = systemNo;
  }

  public String getServiceName()
  {
    return serviceName;
  }

  public void setServiceName(String serviceName)
  {
    this.serviceName = serviceName;
  }
}
