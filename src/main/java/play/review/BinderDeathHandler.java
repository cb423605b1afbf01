/*
 * Death recipient for a ReviewServiceConnector's remote binder. When the binder dies it logs the
 * event and fails each queued RemoteTask's completion source with a RemoteException naming the
 * service. It then empties that queue and fails the connector's pending sources through
 * failPendingRequests.
 */
package play.review;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
   public final ReviewServiceConnector manager;

   public BinderDeathHandler(ReviewServiceConnector manager) {
      this.manager = manager;
   }

   @Override
   public final void binderDied() {
      ReviewServiceConnector manager = this.manager;
      manager.logger.log("reportBinderDeath");
      manager.listenerRef.get();
      String componentName = manager.componentName;
      Object[] args = new Object[1];
      args[0] = componentName;
      manager.logger.log("%s : Binder has died.", args);
      ArrayList pendingTasks = manager.pendingTasks;
      for(RemoteTask task : (ArrayList<RemoteTask>)pendingTasks) {
         TaskCompletionSource taskCompletionSource = task.taskSource;
         // Tasks without a completion source are skipped, and trySetException leaves sources that
         // are already complete unchanged.
         if (taskCompletionSource != null) {
            taskCompletionSource.trySetException(new RemoteException(String.valueOf(componentName).concat(" : Binder has died.")));
         }
      }

      // The queue is emptied only after every task in it has been failed.
      pendingTasks.clear();
      manager.failPendingRequests();
   }
}
