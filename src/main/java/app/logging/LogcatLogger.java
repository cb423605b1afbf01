/*
 * Sends RxHttp log output to Android logcat under the tag RxHttp. The debug, info and error
 * methods map to logcat priorities 3, 4 and 6, and all of them go through one helper that splits
 * text longer than 3072 bytes.
 */
package app.logging;

import android.util.Log;

import rxhttp.wrapper.utils.LogUtil;

public final class LogcatLogger extends RxHttpLogger {
   // Prints the text in chunks of at most 3072 bytes; stops after the first chunk unless LogUtil.isSegmentPrint is set
   public static void printChunked(int priority, String longText) {
      while(longText.getBytes().length > 3072) {
         String line = new String(longText.getBytes(), 0, 3072);
         // Drops the last decoded character so that a character cut by the byte limit is not
         // printed half-decoded. For example, 5000 ASCII characters print as 3071 characters and
         // then 1929.
         line = line.substring(0, line.length() - 1);
         Log.println(priority, "RxHttp", line);
         // Advances by the printed length in characters, not bytes, so the dropped character
         // begins the next chunk.
         longText = longText.substring(line.length());
         if (!LogUtil.isSegmentPrint) {
            return;
         }
      }

      if (longText.length() > 0) {
         Log.println(priority, "RxHttp", longText);
      }

   }

   public LogcatLogger() {
      // The flag goes to RxHttpLogger's int constructor, which ignores it.
      super(0);
   }

   @Override
   public final void debug(String message) {
      printChunked(3, message);
   }

   @Override
   public final void debugWithThrowable(String message, Throwable throwable) {
      printChunked(3, message + "\n" + Log.getStackTraceString(throwable));
   }

   @Override
   public final void error(String message) {
      printChunked(6, message);
   }

   @Override
   public final void info(String message) {
      printChunked(4, message);
   }
}
