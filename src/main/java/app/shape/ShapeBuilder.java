/*
 * Builds a StateListDrawable of rectangles, one per enabled state plus a default, each sharing the
 * corner radius and stroke width but having its own fill and stroke color. Callers set the public
 * color fields and state flags, then call createStateListDrawable. setStrokeColor spreads one
 * stroke color to the states whose flags are still off. Each call creates fresh drawables.
 */
package app.shape;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class ShapeBuilder {
    public int checkedFillColor;
    public int checkedStrokeColor;
    public int cornerRadius;
    public int defaultFillColor;
    public int defaultStrokeColor;
    public int disabledFillColor;
    public int disabledStrokeColor;
    public boolean hasCheckedState;
    public boolean hasCheckedStroke;
    public boolean hasDisabledState;
    public boolean hasPressedState;
    public boolean hasSelectedState;
    public int pressedFillColor;
    public int pressedStrokeColor;
    public int selectedFillColor;
    public int selectedStrokeColor;
    public int strokeWidth = 0;

    /**
     * All colors, the width and the radius start at 0, so any fill or stroke left unset is fully
     * transparent.
     */
    public ShapeBuilder() {
        int i = 0;
        this.defaultFillColor = 0;
        this.disabledFillColor = 0;
        this.pressedFillColor = 0;
        this.selectedFillColor = 0;
        this.strokeWidth = 0;
        this.defaultStrokeColor = 0;
        this.disabledStrokeColor = 0;
        this.pressedStrokeColor = 0;
        this.selectedStrokeColor = 0;
        this.cornerRadius = i;
    }

    /**
     * States are added in disabled, pressed, selected, checked order before the catch-all default.
     * StateListDrawable uses the first match, so a disabled and pressed view shows the disabled
     * shape, and the empty default set must stay last or it would hide every entry after it.
     */
    public final StateListDrawable createStateListDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (this.hasDisabledState) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, createGradientDrawable(this.cornerRadius, this.disabledFillColor, this.strokeWidth, this.disabledStrokeColor));
        }
        if (this.hasPressedState) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createGradientDrawable(this.cornerRadius, this.pressedFillColor, this.strokeWidth, this.pressedStrokeColor));
        }
        if (this.hasSelectedState) {
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, createGradientDrawable(this.cornerRadius, this.selectedFillColor, this.strokeWidth, this.selectedStrokeColor));
        }
        // Either checked flag enables the checked entry, which then uses both the checked fill and
        // the checked stroke; a checked color left unset stays 0 rather than falling back to the
        // default.
        if (this.hasCheckedState || this.hasCheckedStroke) {
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, createGradientDrawable(this.cornerRadius, this.checkedFillColor, this.strokeWidth, this.checkedStrokeColor));
        }
        stateListDrawable.addState(new int[0], createGradientDrawable(this.cornerRadius, this.defaultFillColor, this.strokeWidth, this.defaultStrokeColor));
        return stateListDrawable;
    }

    /**
     * Disabled, pressed and selected strokes follow only while their state flag is unset.
     */
    public final void setStrokeColor(int i) {
        // The checked stroke is never updated here, so it has to be set directly.
        this.defaultStrokeColor = i;
        if (!this.hasDisabledState) {
            this.disabledStrokeColor = i;
        }
        if (!this.hasPressedState) {
            this.pressedStrokeColor = i;
        }
        if (!this.hasSelectedState) {
            this.selectedStrokeColor = i;
        }
    }

    /**
     * The shape is a rectangle. The integer radius is converted to float pixels.
     */
    public static GradientDrawable createGradientDrawable(int i, int i2, int i3, int i4) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Arguments are, in order, radius, fill color, stroke width and stroke color; the width
        // goes straight to setStroke, so 0 is passed as given.
        gradientDrawable.setStroke(i3, i4);
        gradientDrawable.setCornerRadius((float) i);
        gradientDrawable.setColor(i2);
        return gradientDrawable;
    }
}
