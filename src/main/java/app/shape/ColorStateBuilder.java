/*
 * Collects colors for the disabled, pressed, selected, checked and default states and builds a
 * ColorStateList from them; each state uses its own color only when its has-flag is set, and
 * otherwise the default color.
 */
package app.shape;

import android.content.res.ColorStateList;

public final class ColorStateBuilder {
    public int checkedColor;
    public int defaultColor;
    public int disabledColor;
    public boolean hasCheckedColor;
    public boolean hasDisabledColor;
    public boolean hasPressedColor;
    public boolean hasSelectedColor;
    public int pressedColor;
    public int selectedColor;

    public ColorStateBuilder() {
        this.defaultColor = -16777216;
        this.disabledColor = -7829368;
        this.pressedColor = -16777216;
        this.selectedColor = -16777216;
    }

    public final ColorStateList buildColorStateList() {
        // Android picks the first matching row, so a disabled view gets the disabled entry even
        // while pressed. The focused row always maps to the default color, and the empty set comes
        // last to catch every other state.
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{this.hasDisabledColor ? this.disabledColor : this.defaultColor, this.hasPressedColor ? this.pressedColor : this.defaultColor, this.hasSelectedColor ? this.selectedColor : this.defaultColor, this.defaultColor, this.hasCheckedColor ? this.checkedColor : this.defaultColor, this.defaultColor});
    }

    /**
     * Also overwrites the disabled, pressed and selected colors whose flags are unset, so a
     * specific color survives a later default only if its flag was set first; the checked color is
     * left as it is.
     */
    public final void setDefaultColor(int i) {
        this.defaultColor = i;
        if (!this.hasDisabledColor) {
            this.disabledColor = i;
        }
        if (!this.hasPressedColor) {
            this.pressedColor = i;
        }
        if (!this.hasSelectedColor) {
            this.selectedColor = i;
        }
    }
}
