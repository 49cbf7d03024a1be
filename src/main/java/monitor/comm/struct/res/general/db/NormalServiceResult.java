/*
 * One keyed boolean check result. The test expects database tasks to store type "1" and the task's
 * key, with a value of true only when the connection they were handed proved valid.
 */
package monitor.comm.struct.res.general.db;

import monitor.comm.struct.res.general.ServiceResult;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 一般结果（如数据库连接状态）</p>
 */
public class NormalServiceResult
    extends ServiceResult
{
  private String type;
  private String key;
  private boolean value;

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getKey()
  {
    return key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public boolean isValue()
  {
    return value;
  }

  public void setValue(boolean value)
  {
    this.value = value;
  }
}
