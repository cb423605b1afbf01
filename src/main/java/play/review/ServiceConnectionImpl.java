/*
 * A single ServiceConnection class that serves several binding clients, selected by kind. Kind 0
 * forwards connect and disconnect events to the review connector's handler thread as tasks. Kinds
 * 1 and 4 store a service proxy in an AdapterWrapper's delegate. Kind 2 and unknown kinds put the
 * raw binder on a BinderReceiver's queue. Kind 3 builds an identifier service, queries it once,
 * reports to a listener and then unbinds. On disconnect, kinds 3 and 4 clear their stored service
 * and the other kinds besides 0 do nothing.
 */
package play.review;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.caverock.androidsvg.b0_2;

import app.ads.AdapterWrapper;
import app.deviceid.BinderReceiver;
import app.deviceid.IdServiceProxy;
import app.deviceid.IdentifierListener;
import app.deviceid.OpenDeviceIdentifierProxy;
import app.deviceid.OpenDeviceIdentifierService;
import app.deviceid.OpenDeviceIdentifierStub;
import app.deviceid.OpenIdProxy;
import app.deviceid.OpenIdService;
import app.deviceid.OpenIdStub;

// Shared connection; kind selects the owner type, kind 0 belongs to ReviewServiceConnector
public final class ServiceConnectionImpl implements ServiceConnection {
   /**
    * target must be of the type its kind expects; otherwise a ClassCastException is thrown in the
    * callbacks.
    */
   public final int kind;
   public final Object target;

   public ServiceConnectionImpl(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      int kind = this.kind;
      OpenIdService openIdService = null;
      Object target = this.target;
      switch(kind) {
      case 0: {
         ServiceLogger logger = ((ReviewServiceConnector)target).logger;
         Object[] args = new Object[1];
         args[0] = name;
         logger.log("ServiceConnectionImpl.onServiceConnected(%s)", args);
         // The binder is handled on the connector's handler thread, not on the main thread that
         // delivers this callback.
         OnServiceConnectedTask task = new OnServiceConnectedTask(this, binder);
         ((ReviewServiceConnector)target).getHandler().post(task);
         return;
      }
      case 1:
         ((AdapterWrapper)target).delegate = new IdServiceProxy(binder);
         return;
      case 2:
         // Any failure while queueing is printed and the binder is dropped.
         try {
            ((BinderReceiver)target).queue.put(binder);
         } catch (Throwable throwable) {
            throwable.printStackTrace();
         }
         return;
      case 3: {
         b0_2 holder = (b0_2)target;
         int stubMarker = OpenDeviceIdentifierStub.marker;
         OpenDeviceIdentifierService identifierService;
         // A null binder stores null and skips the query and the unbind.
         if (binder == null) {
            identifierService = null;
         } else {
            // A binder in the same process returns its own implementation; otherwise it is wrapped
            // in a proxy.
            IInterface localInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (localInterface != null && localInterface instanceof OpenDeviceIdentifierService) {
               identifierService = (OpenDeviceIdentifierService)localInterface;
            } else {
               identifierService = new OpenDeviceIdentifierProxy(binder);
            }
         }

         holder.d = identifierService;
         if (identifierService != null) {
            deliver: {
               // Reports the result or the error to the listener, then always unbinds
               try {
                  IdentifierListener failureListener;
                  String message;
                  try {
                     IdentifierListener listener = (IdentifierListener)holder.e;
                     if (listener != null) {
                        // The identifier and the tracking-limit flag come from two separate remote
                        // calls, and a RemoteException from either one is routed to onError.
                        listener.onResult(((OpenDeviceIdentifierProxy)identifierService).getIdentifier(), ((OpenDeviceIdentifierProxy)(OpenDeviceIdentifierService)((b0_2)target).d).isTrackingLimited());
                     }
                     // Success, or a missing listener, exits the labeled block without calling
                     // onError, but the finally block still runs.
                     break deliver;
                  } catch (RemoteException remoteException) {
                     failureListener = (IdentifierListener)((b0_2)target).e;
                     if (failureListener == null) {
                        break deliver;
                     }

                     message = remoteException.getMessage();
                  } catch (Exception exception) {
                     failureListener = (IdentifierListener)((b0_2)target).e;
                     if (failureListener == null) {
                        break deliver;
                     }

                     message = exception.getMessage();
                  }

                  // Reached only when a call has failed and a listener is set; the message passed
                  // to onError may be null.
                  failureListener.onError(message);
               } finally {
                  // Unbinding and clearing the holder happen only when both the context and the
                  // connection are set; otherwise the holder keeps its state.
                  Context context = (Context)holder.b;
                  if (context != null) {
                     ServiceConnection connection = (ServiceConnection)holder.c_3;
                     if (connection != null) {
                        context.unbindService(connection);
                        holder.d = null;
                        holder.b = null;
                        holder.e = null;
                     }
                  }
               }
            }
         }
         return;
      }
      case 4: {
         AdapterWrapper wrapper = (AdapterWrapper)target;
         int stubMarker = OpenIdStub.marker;
         if (binder != null) {
            try {
               IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
               // If resolving the service fails, openIdService stays null, so the delegate is
               // cleared.
               openIdService = localInterface != null && localInterface instanceof OpenIdService ? (OpenIdService)localInterface : new OpenIdProxy(binder);
            } catch (Throwable throwable) {
               throwable.printStackTrace();
            }
         }

         wrapper.delegate = openIdService;
         return;
      }
      // Unknown kinds behave like kind 2, except that only Exception is caught here, not every
      // Throwable.
      default:
         try {
            ((BinderReceiver)target).queue.put(binder);
         } catch (Exception exception) {
            exception.printStackTrace();
         }
      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ServiceLogger logger = ((ReviewServiceConnector)target).logger;
         Object[] args = new Object[1];
         args[0] = name;
         logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", args);
         // On the handler thread this task unlinks the death recipient, clears the service and
         // marks the connector unbound.
         UnbindTask task = new UnbindTask(this, 1);
         ((ReviewServiceConnector)target).getHandler().post(task);
         break;
      case 3:
         ((b0_2)target).d = null;
         break;
      case 4:
         ((AdapterWrapper)target).delegate = null;
         break;
      // Kinds 1 and 2 keep whatever they received when the service disconnects.
      default:
      }

   }

   /**
    * Shortcut for creating a kind 0 connection.
    */
   public ServiceConnectionImpl(ReviewServiceConnector connector) {
      this.kind = 0;
      this.target = connector;
   }
}
