/*
 * Callback receiving the new mask rectangle whenever it changes.
 */
package app.crop;

import android.graphics.RectF;

public interface OnMaskChangedListener {
    void onMaskChanged(RectF maskRectF);
}
