/*
 * Finds service.xml three directory levels above the given application path, loads it into a
 * ServiceConfig, and passes its values through the getters.
 */
package monitor.proxy.client.config;

import java.io.File;

import monitor.comm.util.XmlBeanUtil;
import monitor.proxy.client.config.xml.ServiceConfig;

/**
 * <p>Title: 监控程序代理客户端端</p>
 */
public class ServiceConfigCaptain
{
  private ServiceConfig serviceCfg;

  public boolean init(String appPath)
  {
    //解析
    String tempDir = appPath.substring(0,appPath.lastIndexOf("\\"));
    // With appPath C:\a\b\c\d\x.exe the three cuts give C:\a\b\c\d, then C:\a\b\c, then C:\a\b, so
    // the file read is C:\a\b\service.xml. A path with fewer than three backslashes makes
    // substring throw here, outside the try.
    tempDir = tempDir.substring(0,tempDir.lastIndexOf("\\"));
    tempDir = tempDir.substring(0,tempDir.lastIndexOf("\\"));
    
    String path = tempDir + File.separator + "service.xml";
    
    File file = new File(path);
    if (!file.exists())
    {
      return false;
    }

    try
    {
      this.serviceCfg
        = (ServiceConfig) XmlBeanUtil.unmarshaller(ServiceConfig.class, file);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * 销毁
   */
  public void destroy()
  {

  }

  /**
   * The getters assume init returned true; before that serviceCfg is null.
   */
  public String getServerPort()
  {
    return this.serviceCfg.getServerPort();
  }

  public String getSystemNo()
  {
    return this.serviceCfg.getSystemNo();
  }

  public String getExchangeNo()
  {
    return this.serviceCfg.getExchangeNo();
  }
  
  public int getInterval()
  {
	  return this.serviceCfg.getInterval();
  }
}
