/*
 * Caller-side proxy that turns requestReview into a raw transaction on the wrapped remote IBinder,
 * writing the parcel layout the service reads.
 */
package play.review;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements InAppReviewService, IInterface {
   public final IBinder binder;

   public InAppReviewServiceProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   // One-way transaction 2 carrying the name, a non-null Bundle and the callback binder
   @Override
   public final void requestReview(String packageName, Bundle extras, com.google.android.play.core.review.d_2 callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
      data.writeString(packageName);
      int marker = ParcelHelper.marker;
      // 1 marks the Bundle as present, the same convention the callback stub reads. extras must
      // therefore be non-null, because writeToParcel is called on it.
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      data.writeStrongBinder(callback);

      try {
         // Flag 1 is FLAG_ONEWAY, so transact returns without waiting and needs no reply parcel.
         // The finally block recycles the request parcel even if transact throws.
         this.binder.transact(2, data, (Parcel)null, 1);
      } finally {
         data.recycle();
      }

   }
}
