// Stand-in for the maker's allone net library, which can't be had: a snapshot of the client's connections.
package allone.util.net.multi.monitor.struct;

public class Monitor_Data
{
  private Monitor_SessionContainer_Info sessionContainerInfo;

  public Monitor_Data(Monitor_SessionContainer_Info sessionContainerInfo)
  {
    this.sessionContainerInfo = sessionContainerInfo;
  }

  public Monitor_SessionContainer_Info getSessionContainerInfo()
  {
    return sessionContainerInfo;
  }
}
