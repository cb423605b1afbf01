package refresh;

import android.view.View;

import kernel.RefreshController;

import listener.StateListener;

import style.SpinnerMode;

/**
 * A header or footer panel driven by the refresh container's lifecycle callbacks.
 */
public interface RefreshPanel extends StateListener {
    SpinnerMode getSpinnerStyle();

    View getView();

    void onInitialized(RefreshController controller, int i, int j);

    /**
     * The returned int goes back to the container.
     */
    int onFinish(RefreshContainer layout, boolean flag);

    void onReleased(RefreshContainer layout, int i, int j);

    void onStartAnimator(RefreshContainer layout, int i, int j);

    void setPrimaryColors(int... colors);
}
