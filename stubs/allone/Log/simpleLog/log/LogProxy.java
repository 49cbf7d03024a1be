// Stand-in for the maker's allone log library, which can't be had: prints the text.
package allone.Log.simpleLog.log;

public class LogProxy
{
  public static void OutPrintln(String text)
  {
    System.out.println(text);
  }
}
