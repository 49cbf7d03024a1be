/*
 * Embeds the monitor client in a service. It builds a captain from the app path and service name,
 * and exits with status 1 if init fails. It then registers a heartbeat task and one database check
 * per JDBC URL argument, waits for a line on standard input, and destroys the captain.
 */
import java.sql.DriverManager;
import java.util.Scanner;

import monitor.proxy.client.NormalResultKeyTable;
import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.trade.task.DBTask;
import monitor.proxy.client.trade.task.HeartbeatTask;

/**
 * <p>Title: 监控程序代理客户端示例</p>
 *
 * <p>Description: 一个嵌入客户端的服务。参数: appPath serviceName jdbcUrl...</p>
 */
public class ExampleService
{
  /**
   * The URL arguments after the first two map in order onto these keys, so at most seven URLs can
   * be given.
   */
  private static final String[] KEYS = {NormalResultKeyTable.DB_STATUS_GW_ELINK,
      NormalResultKeyTable.DB_STATUS_GW_YIJI, NormalResultKeyTable.DB_STATUS_EX02_API,
      NormalResultKeyTable.DB_STATUS_EX02_MTP_BS, NormalResultKeyTable.DB_STATUS_EX02_VIP_DS,
      NormalResultKeyTable.DB_STATUS_EX02_BS, NormalResultKeyTable.DB_STATUS_EX02_ES};

  public static void main(String[] args)
  {
    MonitorClientCaptain captain = new MonitorClientCaptain(args[0], args[1]);
    if (!captain.init())
    {
      System.out.println("init failed");
      System.exit(1);
    }
    captain.registerTask(new HeartbeatTask(captain));
    for (int i = 2; i < args.length; i++)
    {
      String url = args[i];
      // url is a new local on each pass, so each lambda connects to its own URL.
      captain.registerTask(new DBTask(10, KEYS[i - 2], () -> DriverManager.getConnection(url), captain));
    }
    System.out.println("running; press Enter to stop");
    Scanner in = new Scanner(System.in);
    // At end of input hasNextLine is false, so the service stops at once.
    if (in.hasNextLine())
    {
      in.nextLine();
    }
    captain.destroy();
    System.out.println("stopped");
    //the log thread would end at its next wake, up to 60 s later
    System.exit(0);
  }
}
