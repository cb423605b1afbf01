/*
 * Immutable record of a name, an id and an item list, plus one static set shared across the
 * process. Both accessors first ask CrashGuard whether their owner is flagged and return null if
 * it is. Any Throwable goes to CrashGuard.handleThrowable, and the accessor returns null instead
 * of throwing.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.util2.CrashGuard;

public final class SessionRegistry {
   /**
    * CopyOnWriteArraySet ignores duplicate additions and lets readers iterate while others add, at
    * the cost of copying the set on every write.
    */
   public static final CopyOnWriteArraySet registry = new CopyOnWriteArraySet();
   public final String name;
   public final String id;
   public final List items;

   public SessionRegistry(String name, List items, String id) {
      this.name = name;
      this.id = id;
      this.items = items;
   }

   public static final CopyOnWriteArraySet getRegistry() {
      CopyOnWriteArraySet result;
      // The result can be null here, so callers must check it before using the set.
      if (CrashGuard.isCrashing(SessionRegistry.class)) {
         result = null;
      } else {
         try {
            result = registry;
         } catch (Throwable throwable) {
            CrashGuard.handleThrowable(SessionRegistry.class, throwable);
            return null;
         }
      }

      return result;
   }

   public final String getName() {
      String result;
      if (CrashGuard.isCrashing(this)) {
         result = null;
      } else {
         try {
            result = this.name;
         } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return null;
         }
      }

      return result;
   }
}
