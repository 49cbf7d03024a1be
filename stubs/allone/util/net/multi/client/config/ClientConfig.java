// Stand-in for the maker's allone net library, which can't be had: the client's login and server nodes.
package allone.util.net.multi.client.config;

import java.util.ArrayList;
import java.util.List;

public class ClientConfig
{
  private String clientID;
  private String password;
  private int backup_type;
  private List<ClientConfigServNode> servNodes = new ArrayList<ClientConfigServNode>();

  public String getClientID()
  {
    return clientID;
  }

  public void setClientID(String clientID)
  {
    this.clientID = clientID;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  /**
   * 1: only the first server node that answers is used.
   */
  public int getBackup_type()
  {
    return backup_type;
  }

  public void setBackup_type(int backup_type)
  {
    this.backup_type = backup_type;
  }

  public List<ClientConfigServNode> getServNodes()
  {
    return servNodes;
  }

  public void addServNode(ClientConfigServNode node)
  {
    this.servNodes.add(node);
  }
}
