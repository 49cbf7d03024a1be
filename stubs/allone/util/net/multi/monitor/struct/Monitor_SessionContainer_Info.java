// Stand-in for the maker's allone net library, which can't be had: the client's sessions.
package allone.util.net.multi.monitor.struct;

import java.util.ArrayList;

public class Monitor_SessionContainer_Info
{
  private ArrayList<Monitor_Session_Info> sessionInfoList;

  public Monitor_SessionContainer_Info(ArrayList<Monitor_Session_Info> sessionInfoList)
  {
    this.sessionInfoList = sessionInfoList;
  }

  public ArrayList<Monitor_Session_Info> getSessionInfoList()
  {
    return sessionInfoList;
  }
}
