package monitor.proxy.client.doc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import monitor.comm.struct.res.general.ServiceResult;

/**
 * <p>Title: 监控程序代理客户端端</p>
 *
 * <p>Description: 存放默认状态</p>
 *
 */
public class ServiceResultDoc
{
  /**
   * Keyed by service name, so each service holds at most its latest result.
   */
  private Map<String, ServiceResult> serviceResultDoc;

  /**
   * 初始化
   */
  public void init()
  {
    this.serviceResultDoc = new HashMap<String, ServiceResult>();
  }

  /**
   * 加入一个服务结果
   * @param serviceName String
   * @param result ServiceResult
   */
  public void add(String serviceName, ServiceResult result)
  {
    synchronized (this.serviceResultDoc)
    {
      this.serviceResultDoc.put(serviceName, result);
    }
  }

  /**
   * 删除一个服务结果
   * @param serviceName String
   * @param result ServiceResult
   */
  public void remove(String serviceName, ServiceResult result)
  {
    // The result argument is ignored; the entry for serviceName is removed whatever value it
    // holds.
    synchronized (this.serviceResultDoc)
    {
      if (this.serviceResultDoc.get(serviceName) != null)
      {
        this.serviceResultDoc.remove(serviceName);
      }
    }
  }

  /**
   * 获得结果集合
   * @return List
   */
  public List<ServiceResult> getResults()
  {
    // Returns a new list, copied under the lock that add and remove take.
    List<ServiceResult> results = new ArrayList<ServiceResult>();
    synchronized (this.serviceResultDoc)
    {
      for (Map.Entry<String, ServiceResult> entry : this.serviceResultDoc.entrySet())
      {
        results.add(entry.getValue());
      }
    }
    return results;
  }
}
