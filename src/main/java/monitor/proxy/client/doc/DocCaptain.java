package monitor.proxy.client.doc;

import java.util.List;

import monitor.comm.struct.res.general.ServiceResult;

/**
 * <p>Title: 监控程序代理客户端端</p>
 *
 */
public class DocCaptain
{
  //服务结果
  private ServiceResultDoc resultDoc;

  /**
   * The map inside the doc is created only by init, so add, remove and getResults fail with
   * NullPointerException before init.
   */
  public DocCaptain()
  {
    this.resultDoc = new ServiceResultDoc();
  }

  /**
   * 初始化
   * @return boolean
   */
  public boolean init()
  {
    //初始化doc
    this.resultDoc.init();

    return true;
  }

  /**
   * 销毁
   */
  public void destroy()
  {

  }

  /**
   * 添加一个结果
   * @param serviceName String
   * @param result ServiceResult
   */
  public void addResult(String serviceName, ServiceResult result)
  {
    this.resultDoc.add(serviceName, result);
  }

  /**
   * 删除结果
   * @param serviceName String
   * @param result ServiceResult
   */
  public void removeResult(String serviceName, ServiceResult result)
  {
    this.resultDoc.remove(serviceName, result);
  }

  /**
   * 获得结果集合
   * @return List
   */
  public List<ServiceResult> getResults()
  {
    return this.resultDoc.getResults();
  }
}
