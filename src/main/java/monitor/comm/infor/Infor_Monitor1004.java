/*
 * Serializable message carrying one service heartbeat, set and read through a single field.
 */
package monitor.comm.infor;

import monitor.comm.struct.heartbeat.ServiceHeartbeat;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 服务心跳</p>
 */
public class Infor_Monitor1004
    extends InforFather
{
  private ServiceHeartbeat heartbeat;

  public ServiceHeartbeat getHeartbeat()
  {
    return heartbeat;
  }

  public void setHeartbeat(ServiceHeartbeat heartbeat)
  {
    this.heartbeat = heartbeat;
  }
}
