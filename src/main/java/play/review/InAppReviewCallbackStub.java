/*
 * Receiving side of the review service's callback binder. The constructor registers the callback
 * interface descriptor, and incoming user transactions are checked against it. onTransact handles
 * only transaction 2: it reads an optional Bundle and passes it to zzb, and reports every other
 * code as unhandled.
 */
package play.review;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends Binder implements IInterface {
   public InAppReviewCallbackStub() {
      this.attachInterface((IInterface)this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above 0xFFFFFF are in the binder system range, so the Binder superclass handles them
      // first. User codes must carry the matching interface token, otherwise enforceInterface
      // throws.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      // The cast assumes that every concrete subclass also implements InAppReviewCallback.
      InAppReviewCallback callback = (InAppReviewCallback)this;
      boolean result = true;
      switch(code) {
      case 2:
         // Reads an optional Bundle: a leading 0 means null
         Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
         int marker = ParcelHelper.marker;
         Bundle bundle = data.readInt() == 0 ? null : creator.createFromParcel(data);
         int unread;
         // Leftover bytes mean the sender used a different layout, so the call is rejected rather
         // than the extra data being silently ignored.
         if ((unread = data.dataAvail()) > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
         }

         ((com.google.android.play.core.review.d_2)callback).zzb(bundle);
         break;
      default:
         // Returning false tells the binder framework that this code was not handled.
         result = false;
      }

      return result;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }
}
