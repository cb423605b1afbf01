/*
 * Binder interface for asking the review service to begin a review, with results delivered to a
 * callback binder passed by the caller.
 */
package play.review;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppReviewService extends IInterface {
   void requestReview(String packageName, Bundle extras, com.google.android.play.core.review.d_2 callback) throws RemoteException;
}
