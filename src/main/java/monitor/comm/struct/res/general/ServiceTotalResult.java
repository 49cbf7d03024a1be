/*
 * Serializable summary of one service: its name, its exchange and system numbers, and the results
 * gathered for it. The setter keeps the given list itself, not a copy, so later changes to that
 * list show here.
 */
package monitor.comm.struct.res.general;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 服务汇总结果</p>
 */
public class ServiceTotalResult
    implements Serializable
{
  private String serviceName;
  private String exchangeNo;
  private String systemNo;
  private List<ServiceResult> results;

  public String getServiceName()
  {
    return serviceName;
  }

  public void setServiceName(String serviceName)
  {
    this.serviceName = serviceName;
  }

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

  public List<ServiceResult> getResults()
  {
    return results;
  }

  public void setResults(List<ServiceResult> results)
  {
    this.results = results;
  }
}
