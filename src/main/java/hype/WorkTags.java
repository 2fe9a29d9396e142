/*
 * Holds a constant id of 0; class initialization calls WorkLogger.tagWithPrefix once.
 */
package hype;

public abstract class WorkTags {

   public static final int id;

   static {
      id = 0;
      WorkLogger.tagWithPrefix("WorkForegroundRunnable");
   }
}
