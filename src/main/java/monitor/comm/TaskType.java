package monitor.comm;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 任务类型</p>
 */
public interface TaskType
{
  public String getType();

  public void setType(String type);
}
