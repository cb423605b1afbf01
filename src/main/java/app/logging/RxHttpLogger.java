/*
 * Base RxHttp logger that writes each message to standard output with the prefix RxHttp:. One
 * process-wide instance is chosen when the class loads, and LogcatLogger overrides every method to
 * write to logcat instead.
 */
package app.logging;

public class RxHttpLogger {
   public static final RxHttpLogger instance;

   // Uses logcat when running on Android, standard output otherwise
   static {
      RxHttpLogger instanceTemp;
      try {
         // Only whether this class can be loaded matters; if it cannot, the standard-output logger
         // is selected.
         Class.forName("android.os.Build");
         instanceTemp = new LogcatLogger();
      } catch (ClassNotFoundException e) {
         instanceTemp = new RxHttpLogger();
      }

      instance = instanceTemp;
   }

   public RxHttpLogger() {
   }

   /**
    * The argument is ignored; LogcatLogger calls this form.
    */
   public RxHttpLogger(int flag) {
   }

   public void debug(String message) {
      System.out.println("RxHttp: " + message);
   }

   public void debugWithThrowable(String message, Throwable throwable) {
      System.out.println("RxHttp: ".concat(message));
      // With a null throwable only the message line is printed.
      if (throwable != null) {
         throwable.printStackTrace(System.out);
      }
   }

   public void error(String message) {
      System.out.println("RxHttp: " + message);
   }

   public void info(String message) {
      System.out.println("RxHttp: " + message);
   }
}
