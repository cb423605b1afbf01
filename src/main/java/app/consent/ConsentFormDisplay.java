/*
 * Shows a loaded consent form over an activity and reports its dismissal to a listener.
 */
package app.consent;

import android.app.Activity;

public interface ConsentFormDisplay {
    void show(Activity activity, ConsentFormDismissListener listener);
}
