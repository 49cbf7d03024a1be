/*
 * Tests the monitor client captain against a local proxy server on a free port. Each test writes a
 * service.xml, starts a captain for the service svc, and checks what the server queued or what the
 * client printed to a captured standard output. The helpers poll with deadlines because
 * heartbeats, summaries and database checks run on the client's own threads. The captain a test
 * starts is kept in a field so tearDown can destroy it before the server closes.
 */
package monitor.proxy.client.captain;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import monitor.comm.db.conn.DBConnectionInterface;
import monitor.comm.infor.Infor_Monitor1003;
import monitor.comm.infor.Infor_Monitor1004;
import monitor.comm.ipop.AbstractMonitorIPFather;
import monitor.comm.ipop.AbstractMonitorOPFather;
import monitor.comm.struct.res.general.ServiceResult;
import monitor.comm.struct.res.general.db.NormalServiceResult;
import monitor.proxy.client.NormalResultKeyTable;
import monitor.proxy.client.trade.task.DBTask;
import monitor.proxy.client.trade.task.HeartbeatTask;
import monitor.proxy.server.MonitorProxyServer;

public class MonitorClientCaptainTest
{
  /**
   * Empty request whose inherited server names the test expects the client to fill in.
   */
  static class Request extends AbstractMonitorIPFather
  {
  }

  /**
   * Empty reply the server returns for every trade, so a trade's result can be checked by its
   * type.
   */
  static class Reply extends AbstractMonitorOPFather
  {
  }

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();
  private MonitorProxyServer server;
  private MonitorClientCaptain captain;
  private PrintStream stdout = System.out;
  /**
   * Collects everything printed while a test runs.
   */
  private ByteArrayOutputStream printed = new ByteArrayOutputStream();

  @Before
  public void setUp() throws Exception
  {
    // Port 0 lets the system pick a free port, which is read back through getPort for the config.
    server = new MonitorProxyServer(0, request -> new Reply());
    server.start();
    // Points the client at this server and names exchange E1 and system S1, which the heartbeat
    // and summary tests check.
    writeConfig(dir.getRoot(), "<Service><serverPort>" + server.getPort() + "</serverPort><systemNo>S1</systemNo>"
        + "<exchangeNo>E1</exchangeNo><monitorInterval>1</monitorInterval></Service>");
    // With autoflush on, each println reaches printed as soon as it is written.
    System.setOut(new PrintStream(printed, true, "UTF-8"));
  }

  @After
  public void tearDown() throws Exception
  {
    System.setOut(stdout);
    // Null when a test never started a captain or has already destroyed its own, as the log test
    // does.
    if (captain != null)
    {
      captain.destroy();
    }
    server.close();
  }

  private static void writeConfig(File folder, String xml) throws Exception
  {
    Files.write(new File(folder, "service.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * The captain is expected to find service.xml in the folder in front of this path, so this must
   * stay in step with writeConfig.
   */
  private static String appPath(File folder)
  {
    return folder + "\\svc\\bin\\lib";
  }

  private MonitorClientCaptain start()
  {
    // Stored in the field so tearDown destroys the captain even when a later assertion fails.
    captain = new MonitorClientCaptain(appPath(dir.getRoot()), "svc");
    assertTrue(captain.init());
    return captain;
  }

  /**
   * Waits up to 20 seconds for an object of the given type, dropping anything else the server
   * received on the way, such as the login body or earlier heartbeats.
   */
  private <T> T next(Class<T> type) throws Exception
  {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end)
    {
      // The one-second poll lets the loop recheck the deadline even when nothing arrives.
      Object obj = server.received.poll(1, TimeUnit.SECONDS);
      if (type.isInstance(obj))
      {
        return type.cast(obj);
      }
    }
    throw new AssertionError("server received no " + type.getSimpleName());
  }

  /**
   * Rechecks done every 200 ms and fails once millis have passed; a condition that is already true
   * returns without sleeping.
   */
  private static void await(BooleanSupplier done, long millis) throws Exception
  {
    long end = System.currentTimeMillis() + millis;
    while (!done.getAsBoolean())
    {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(200);
    }
  }

  private String printed()
  {
    return new String(printed.toByteArray(), StandardCharsets.UTF_8);
  }

  private static Set<Thread> logThreads()
  {
    // The test holds no reference to the client's log threads, so it finds them by a class name
    // ending in $_RunMonitor.
    return Thread.getAllStackTraces().keySet().stream()
        .filter(t -> t.getClass().getName().endsWith("$_RunMonitor")).collect(Collectors.toSet());
  }

  @Test
  public void initLogsInAsServices() throws Exception
  {
    start();
    // The server queues the login body as {clientID, password}, so element 0 is the ID the client
    // logs in with.
    assertEquals("Services", next(String[].class)[0]);
  }

  @Test
  public void initFailsWithoutConfigBadXmlOrServer() throws Exception
  {
    // A folder with no service.xml, then one with a truncated file, must both fail at the config
    // step, before any network message is printed.
    File folder = dir.newFolder("other");
    assertFalse(new MonitorClientCaptain(appPath(folder), "svc").init());
    writeConfig(folder, "<Service><serverPort>");
    assertFalse(new MonitorClientCaptain(appPath(folder), "svc").init());
    assertFalse(printed().contains("监控--网络初始化失败！"));
    assertTrue(printed().contains("监控--配置文件初始化失败！"));

    // With the server closed, the config is good but the connection fails. The later set of log
    // threads must be a subset of the earlier one, so a failed init leaves no new log thread.
    server.close();
    Set<Thread> before = logThreads();
    assertFalse(new MonitorClientCaptain(appPath(dir.getRoot()), "svc").init());
    assertTrue(printed().contains("监控--网络初始化失败！"));
    assertTrue(before.containsAll(logThreads()));
  }

  @Test
  public void heartbeatReachesServer() throws Exception
  {
    // The heartbeat must carry the service name given to the captain and the exchange and system
    // numbers from the config.
    start().registerTask(new HeartbeatTask(captain));
    Infor_Monitor1004 infor = next(Infor_Monitor1004.class);
    assertEquals("svc", infor.getHeartbeat().getServiceName());
    assertEquals("E1", infor.getHeartbeat().getExchangeNo());
    assertEquals("S1", infor.getHeartbeat().getSystemNo());
  }

  @Test
  public void dbTaskStoresConnectionState() throws Exception
  {
    // Keeps the connection the first task opened so the test can check afterward that it was
    // closed.
    Connection[] given = new Connection[1];
    start().registerTask(new DBTask(1, NormalResultKeyTable.DB_STATUS_GW_ELINK,
        () -> given[0] = DriverManager.getConnection("jdbc:h2:mem:"), captain));
    // A source that throws, and one that returns an already closed connection, must both be stored
    // as false.
    captain.registerTask(new DBTask(1, NormalResultKeyTable.DB_STATUS_GW_YIJI, () -> {
      throw new SQLException("down");
    }, captain));
    captain.registerTask(new DBTask(1, NormalResultKeyTable.DB_STATUS_EX02_API, () -> {
      Connection conn = DriverManager.getConnection("jdbc:h2:mem:");
      conn.close();
      return conn;
    }, captain));
    // Three tasks under three distinct keys give three stored results once each has run.
    await(() -> captain.getDocCaptain().getResults().size() == 3, 10000);

    Map<String, Boolean> states = new HashMap<String, Boolean>();
    for (ServiceResult result : captain.getDocCaptain().getResults())
    {
      assertEquals("1", ((NormalServiceResult) result).getType());
      states.put(((NormalServiceResult) result).getKey(), ((NormalServiceResult) result).isValue());
    }
    assertEquals(Map.of(NormalResultKeyTable.DB_STATUS_GW_ELINK, true, NormalResultKeyTable.DB_STATUS_GW_YIJI, false,
        NormalResultKeyTable.DB_STATUS_EX02_API, false), states);
    // The check closes the connection it was handed.
    assertTrue(given[0].isClosed());
  }

  @Test
  public void summaryCarriesStoredResults() throws Exception
  {
    // A result stored directly, with no task, must appear in the next summary the server receives,
    // along with the service identity from the config.
    NormalServiceResult result = new NormalServiceResult();
    result.setKey("K");
    result.setValue(true);
    start().getDocCaptain().addResult("K", result);
    Infor_Monitor1003 infor = next(Infor_Monitor1003.class);
    assertEquals("svc", infor.getSeviceTotalResult().getServiceName());
    assertEquals("E1", infor.getSeviceTotalResult().getExchangeNo());
    assertEquals("S1", infor.getSeviceTotalResult().getSystemNo());
    List<ServiceResult> results = infor.getSeviceTotalResult().getResults();
    assertEquals(1, results.size());
    assertTrue(((NormalServiceResult) results.get(0)).isValue());
  }

  @Test
  public void resultStoreKeepsLatestPerName() throws Exception
  {
    // Results are keyed by name. Adding under A again replaces the first, and removing A with the
    // stored object leaves only B.
    NormalServiceResult first = new NormalServiceResult();
    NormalServiceResult latest = new NormalServiceResult();
    NormalServiceResult other = new NormalServiceResult();
    start().getDocCaptain().addResult("A", first);
    captain.getDocCaptain().addResult("A", latest);
    captain.getDocCaptain().addResult("B", other);
    assertEquals(2, captain.getDocCaptain().getResults().size());
    assertTrue(captain.getDocCaptain().getResults().contains(latest));
    captain.getDocCaptain().removeResult("A", latest);
    assertEquals(List.of(other), captain.getDocCaptain().getResults());
  }

  @Test
  public void tradeReturnsServerReply() throws Exception
  {
    // A trade returns the server's reply, and the request must arrive addressed from
    // SERV_MONITOR_PROXY to SERV_MONITOR_SERVER.
    assertTrue(start().getNetCaptain().doTrade(new Request()) instanceof Reply);
    Request seen = next(Request.class);
    assertEquals("SERV_MONITOR_PROXY", seen.getFromServer());
    assertEquals("SERV_MONITOR_SERVER", seen.getToServer());
  }

  @Test
  public void serverDataIsTakenAndTradeAnsweredNull() throws Exception
  {
    start();
    // The server pushes data, which the client takes without replying, then sends a trade on the
    // same link, which the client answers with null within five seconds.
    server.links.get(0).send("DATA", 0, "news");
    assertNull(server.links.get(0).request("TRADE", new Request(), 5000));
  }

  @Test
  public void logPrintsSessionsUntilDestroyStopsEverything() throws Exception
  {
    // Threads that existed before start are removed below, so only the log thread this captain
    // adds is counted.
    Set<Thread> before = logThreads();
    AtomicInteger calls = new AtomicInteger();
    // Counts every connection request, so the test can tell whether database tasks keep running
    // after destroy.
    DBConnectionInterface counting = () -> {
      calls.incrementAndGet();
      return DriverManager.getConnection("jdbc:h2:mem:");
    };
    start().registerTask(new DBTask(1, NormalResultKeyTable.DB_STATUS_GW_ELINK, counting, captain));
    captain.registerTask(new DBTask(1, NormalResultKeyTable.DB_STATUS_GW_YIJI, counting, captain));
    captain.registerTask(new DBTask(1, NormalResultKeyTable.DB_STATUS_GW_YIJI, counting, captain));
    // Three tasks, two of them under the same key, must still add exactly one log thread.
    Set<Thread> logThread = logThreads();
    logThread.removeAll(before);
    assertEquals(1, logThread.size());
    // The log output can take up to about a minute to appear, hence the 65-second wait. It must
    // list the session ID the server gave at login, which starts with session-, and the client's
    // NetClient line.
    await(() -> printed().contains("session-"), 65000);
    assertTrue(printed().contains("[MonitorProxyClient --> MonitorProxy] NetClient"));

    captain.destroy();
    // Cleared so tearDown does not destroy the captain a second time.
    captain = null;
    // After a 1.5-second grace for any check in progress, the call count must stay flat for 2.5
    // seconds, showing every database task has stopped.
    Thread.sleep(1500);
    int stoppedAt = calls.get();
    Thread.sleep(2500);
    assertEquals(stoppedAt, calls.get());
    // The server's end of the link must finish once the client closes its connection, and the log
    // thread must end within 65 seconds.
    server.links.get(0).join(5000);
    assertFalse(server.links.get(0).isAlive());
    logThread.iterator().next().join(65000);
    assertFalse(logThread.iterator().next().isAlive());
  }
}
