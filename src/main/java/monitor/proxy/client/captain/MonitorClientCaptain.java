/*
 * Wires the monitor proxy client's four managers together and runs their lifecycle. The config
 * manager, network manager, result store and task manager are created in that order. init starts
 * them in the same order and destroy stops them in reverse. The network and task managers get this
 * object so they can reach the others through the getters. The network manager reads the server
 * port from the config manager during its own init, so config must start first.
 */
package monitor.proxy.client.captain;

import monitor.proxy.client.config.ServiceConfigCaptain;
import monitor.proxy.client.doc.DocCaptain;
import monitor.proxy.client.net.ClientNetCaptain;
import monitor.proxy.client.trade.TradeCaptain;
import monitor.proxy.client.trade.task.MonitorTask;

/**
 * <p>Title: 监控程序代理客户端</p>
 *
 */
public class MonitorClientCaptain
{
  //服务程序路径
  private String appPath;
  //服务名称
  private String serviceName;
  //配置文件管理者
  private ServiceConfigCaptain configCaptain;
  //网络连接管理者
  private ClientNetCaptain netCaptain;
  //服务结果管理
  private DocCaptain docCaptain;
  //任务管理
  private TradeCaptain tradeCaptain;

  public MonitorClientCaptain(String appPath, String serviceName)
  {
    this.appPath = appPath;
    this.serviceName = serviceName;

    this.configCaptain = new ServiceConfigCaptain();
    this.netCaptain = new ClientNetCaptain(this);
    this.docCaptain = new DocCaptain();
    this.tradeCaptain = new TradeCaptain(this);
  }

  /**
   * 初始化
   * @return boolean
   */
  public boolean init()
  {
    // Init stops at the first failing step and returns false, without stopping the managers that
    // had already started.
    if (!this.configCaptain.init(this.appPath))
    {
      System.out.println("监控--配置文件初始化失败！");
      return false;
    }

    if (!this.netCaptain.init())
    {
      System.out.println("监控--网络初始化失败！");
      return false;
    }

    if (!this.docCaptain.init())
    {
      System.out.println("监控--Doc初始化失败！");
      return false;
    }

    if (!this.tradeCaptain.init(this.serviceName))
    {
      System.out.println("监控--Trade初始化失败！");
      return false;
    }

    return true;
  }

  /**
   * 销毁
   */
  public void destroy()
  {
    // Managers are stopped in the reverse of their init order, so tasks stop before the network
    // they use.
    this.tradeCaptain.destroy();
    this.docCaptain.destroy();
    this.netCaptain.destroy();
    this.configCaptain.destroy();
  }

  public void registerTask(MonitorTask task)
  {
    this.tradeCaptain.registerTask(task);
  }

  public ServiceConfigCaptain getConfigCaptain()
  {
    return configCaptain;
  }

  public ClientNetCaptain getNetCaptain()
  {
    return netCaptain;
  }

  public DocCaptain getDocCaptain()
  {
    return docCaptain;
  }

  public TradeCaptain getTradeCaptain()
  {
    return tradeCaptain;
  }
}
