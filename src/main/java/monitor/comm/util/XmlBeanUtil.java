package monitor.comm.util;

import java.io.File;

import javax.xml.bind.JAXBContext;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: XML与对象转换</p>
 */
public class XmlBeanUtil
{
  /**
   * 解析XML文件为对象
   * @param clazz Class
   * @param file File
   * @return Object
   * @throws Exception
   */
  public static Object unmarshaller(Class<?> clazz, File file) throws Exception
  {
    // Builds a new JAXBContext on each call; a missing or malformed file throws instead of
    // returning null.
    return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(file);
  }
}
