/*
 * Binds the root Service element of service.xml, holding the server port, system number, exchange
 * number and monitor interval.
 */
package monitor.proxy.client.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>Title: 监控程序代理客户端端</p>
 *
 *service.xml
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Service")
public class ServiceConfig
{
  /**
   * With field access, JAXB reads and writes these fields directly, so the getters and setters
   * serve other callers; a missing element leaves its String field null.
   */
  @XmlElement(name = "serverPort")
  private String serverPort;
  @XmlElement(name = "systemNo")
  private String systemNo;
  @XmlElement(name = "exchangeNo")
  private String exchangeNo;
  /**
   * The element is named monitorInterval but the field is interval; if the element is absent the
   * value stays 0.
   */
  @XmlElement(name = "monitorInterval")
  private int interval;
  
  public ServiceConfig()
  {
  }

  public String getServerPort()
  {
    return serverPort;
  }

  public void setServerPort(String serverPort)
  {
    this.serverPort = serverPort;
  }

  public String getSystemNo()
  {
    return systemNo;
  }

  public void setSystemNo(String systemNo)
  {
    this.systemNo = systemNo;
  }

  public String getExchangeNo()
  {
    return exchangeNo;
  }

  public void setExchangeNo(String exchangeNo)
  {
    this.exchangeNo = exchangeNo;
  }
  public int getInterval() {
	  return interval;
  }
  public void setInterval(int interval) {
	  this.interval = interval;
  }
}
