// Stand-in for the maker's allone net library, which can't be had: one TCP connection, used by the
// client and by the stand-in server alike. Each frame is a Java-serialized {kind, id, body}; every
// kind but DATA and REPLY is a request that the other side answers with a REPLY of the same id.
package allone.util.net.multi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

public class NetLink
    extends Thread
{
  private Socket socket;
  private ObjectOutputStream out;
  private ObjectInputStream in;
  //kind, body -> the answer to a request
  private BiFunction<String, Object, Object> handler;
  private Map<Long, CompletableFuture<Object>> waiting = new ConcurrentHashMap<Long, CompletableFuture<Object>>();
  private AtomicLong ids = new AtomicLong();

  public NetLink(Socket socket, BiFunction<String, Object, Object> handler) throws IOException
  {
    this.socket = socket;
    this.handler = handler;
    this.out = new ObjectOutputStream(socket.getOutputStream());
    this.out.flush();
    this.in = new ObjectInputStream(socket.getInputStream());
    setDaemon(true);
  }

  public String getHostName()
  {
    return socket.getInetAddress().getHostName();
  }

  public synchronized void send(String kind, long id, Object body) throws IOException
  {
    out.writeObject(new Object[] {kind, id, body});
    out.flush();
    //each frame is sent whole, never as a reference to an earlier one
    out.reset();
  }

  /**
   * Sends a request and waits for its reply; throws on timeout or a lost connection.
   */
  public Object request(String kind, Object body, long timeoutMillis) throws Exception
  {
    long id = ids.incrementAndGet();
    CompletableFuture<Object> reply = new CompletableFuture<Object>();
    waiting.put(id, reply);
    try
    {
      send(kind, id, body);
      return reply.get(timeoutMillis, TimeUnit.MILLISECONDS);
    }
    finally
    {
      waiting.remove(id);
    }
  }

  public void run()
  {
    try
    {
      while (true)
      {
        Object[] frame = (Object[]) in.readObject();
        String kind = (String) frame[0];
        long id = (Long) frame[1];
        if ("REPLY".equals(kind))
        {
          CompletableFuture<Object> reply = waiting.get(id);
          if (reply != null)
          {
            reply.complete(frame[2]);
          }
          continue;
        }
        Object answer = handler.apply(kind, frame[2]);
        if (!"DATA".equals(kind))
        {
          send("REPLY", id, answer);
        }
      }
    }
    catch (Exception ex)
    {
      for (CompletableFuture<Object> reply : waiting.values())
      {
        reply.completeExceptionally(ex);
      }
      close();
    }
  }

  public void close()
  {
    try
    {
      socket.close();
    }
    catch (IOException ex)
    {
    }
  }
}
