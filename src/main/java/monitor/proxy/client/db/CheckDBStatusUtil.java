package monitor.proxy.client.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * <p>Title: 监控程序代理客户端端</p>
 *
 * <p>Description: 检查数据库连接状态</p>
 */
public class CheckDBStatusUtil
{
  /**
   * 检查连接是否可用，并关闭该连接（DBTask每次取一个新连接）
   * @param conn Connection
   * @return boolean
   */
  public static boolean checkState(Connection conn)
  {
    // Closes conn on every path; a null conn skips the close.
    try (Connection c = conn)
    {
      // A closed connection gives false; the check waits up to 5 s.
      return c != null && c.isValid(5);
    }
    catch (SQLException ex)
    {
      return false;
    }
  }
}
