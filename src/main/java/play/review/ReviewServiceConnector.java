/*
 * Shared state for one connection to the review service: the context, bind intent and logger, the
 * queued RemoteTasks, the pending completion sources, the bound service interface and a bound
 * flag. Work for a given service name runs on one background HandlerThread, created on first use
 * and shared by every connector. BinderDeathHandler, ServiceConnectionImpl and UnbindTask read and
 * change these fields, and failPendingRequests fails every pending source while holding lock.
 */
package play.review;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewServiceConnector {
   // One handler thread per service name, shared by all connectors
   public static final HashMap handlers = new HashMap();
   public final Context context;
   public final String componentName;
   public final Intent bindIntent;
   public final BinderDeathHandler deathRecipient;
   public final AtomicInteger requestCounter;
   public final ServiceLogger logger;
   public final ArrayList pendingTasks;
   public final HashSet pendingSources;
   public final WeakReference listenerRef;
   public final Object lock;
   public ServiceConnectionImpl serviceConnection;
   public IInterface service;
   public boolean isBound;

   public ReviewServiceConnector(Context context, ServiceLogger logger, Intent bindIntent) {
      this.pendingTasks = new ArrayList();
      this.pendingSources = new HashSet();
      this.lock = new Object();
      this.deathRecipient = new BinderDeathHandler(this);
      this.requestCounter = new AtomicInteger(0);
      this.context = context;
      this.logger = logger;
      // The service name is fixed, so every connector maps to the same handler entry whatever its
      // bindIntent is.
      this.componentName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
      this.bindIntent = bindIntent;
      // The field is final and refers to null, so get() always yields null.
      this.listenerRef = new WeakReference((Object)null);
   }

   public final Handler getHandler() {
      HashMap handlerMap = handlers;
      // Locking the static map ensures only one thread is created per name, even when two
      // connectors call this at the same time.
      synchronized(handlerMap) {
         if (!handlerMap.containsKey(this.componentName)) {
            HandlerThread thread;
            (thread = new HandlerThread(this.componentName, 10)).start();
            handlerMap.put(this.componentName, new Handler(thread.getLooper()));
         }

         return (Handler)handlerMap.get(this.componentName);
      }
   }

   public final void failPendingRequests() {
      synchronized(this.lock) {
         for(TaskCompletionSource pendingSource : (HashSet<TaskCompletionSource>)this.pendingSources) {
            pendingSource.trySetException(new RemoteException(String.valueOf(this.componentName).concat(" : Binder has died.")));
         }

         // Clearing happens under the same lock, so a source added after this call is not failed
         // by it.
         this.pendingSources.clear();
      }
   }
}
