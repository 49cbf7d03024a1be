/*
 * Lets the embedding service hand over JDBC connections for the client to check.
 */
package monitor.comm.db.conn;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 数据库连接，由嵌入客户端的服务提供</p>
 */
public interface DBConnectionInterface
{
  public Connection getConnection() throws SQLException;
}
