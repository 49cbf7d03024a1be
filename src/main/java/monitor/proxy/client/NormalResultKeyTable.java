package monitor.proxy.client;

/**
 * <p>Title: 监控程序代理客户端端</p>
 *
 * <p>Description: 存放前台要用到的常量</p>
 *
 */
public interface NormalResultKeyTable
{
  /**
   * 交换机服务器 - 本地e链通连接状态
   */
  public static final String DB_STATUS_GW_ELINK = "DB_STATUS_GW_ELINK";
  /**
   * 交换机服务器 - 本地一机一密连接状态
   */
  public static final String DB_STATUS_GW_YIJI = "DB_STATUS_GW_YIJI";
  /**
   * 应用服务器 - 本地API连接状态
   */
  public static final String DB_STATUS_EX02_API = "DB_STATUS_EX02_API";
  /**
   * 应用服务器 - 中心B系统连接状态
   */
  public static final String DB_STATUS_EX02_MTP_BS = "DB_STATUS_EX02_MTP_BS";
  /**
   * 应用服务器 - 中心高速缓存连接状态
   */
  public static final String DB_STATUS_EX02_VIP_DS = "DB_STATUS_EX02_VIP_DS";
  /**
   * 应用服务器 - 中心基础系统连接状态
   */
  public static final String DB_STATUS_EX02_BS = "DB_STATUS_EX02_BS";
  /**
   * 应用服务器 - 中心e链通连接状态
   */
  public static final String DB_STATUS_EX02_ES = "DB_STATUS_EX02_ES";
}
