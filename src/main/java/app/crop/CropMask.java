/*
 * Lets a crop overlay receive its mask rectangle and notify an optional, nullable listener of
 * changes.
 */
package app.crop;

import android.graphics.RectF;

import androidx.annotation.Nullable;

public interface CropMask {
    void setMaskRectF(RectF rectF);

    void setOnMaskChangedListener(@Nullable OnMaskChangedListener listener);
}
