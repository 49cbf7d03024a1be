/*
 * Serializable message carrying one service summary result. The test expects it to hold the
 * service name, exchange, system and results.
 */
package monitor.comm.infor;

import monitor.comm.struct.res.general.ServiceTotalResult;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 服务汇总结果</p>
 */
public class Infor_Monitor1003
    extends InforFather
{
  private ServiceTotalResult seviceTotalResult;

  public ServiceTotalResult getSeviceTotalResult()
  {
    return seviceTotalResult;
  }

  public void setSeviceTotalResult(ServiceTotalResult seviceTotalResult)
  {
    this.seviceTotalResult = seviceTotalResult;
  }
}
