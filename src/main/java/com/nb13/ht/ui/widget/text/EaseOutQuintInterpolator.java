/*
 * Eases animation progress as (t-1)^5+1: t=0.5 gives 0.96875, so motion decelerates sharply.
 */
package com.nb13.ht.ui.widget.text;

import android.view.animation.Interpolator;

/**
 * 插值器
 *
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float f = input - 1.0F;
        return f * f * f * f * f + 1.0F;
    }
}
