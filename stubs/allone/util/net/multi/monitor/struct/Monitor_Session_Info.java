// Stand-in for the maker's allone net library, which can't be had: one connection to a server.
package allone.util.net.multi.monitor.struct;

public class Monitor_Session_Info
{
  private int ID;
  private String hostName;
  private Object sessionID;
  private long ping;

  public Monitor_Session_Info(int ID, String hostName, Object sessionID, long ping)
  {
    this.ID = ID;
    this.hostName = hostName;
    this.sessionID = sessionID;
    this.ping = ping;
  }

  public int getID()
  {
    return ID;
  }

  public String getHostName()
  {
    return hostName;
  }

  public Object getSessionID()
  {
    return sessionID;
  }

  /**
   * The measured round trip in ms, -1 when the server did not answer.
   */
  public long getPing()
  {
    return ping;
  }
}
