/*
 * Contract for a view driven by a smart refresh layout. It exposes its view and spinner style,
 * receives the layout's kernel on initialization, is told about release, animation start and
 * finish, takes primary colors, and gets state changes through the inherited listener.
 */
package refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshPanel extends OnStateChangedListener {
    SpinnerStyle getSpinnerStyle();

    View getView();

    void onInitialized(RefreshKernel controller, int i, int j);

    int onFinish(RefreshLayout layout, boolean flag);

    void onReleased(RefreshLayout layout, int i, int j);

    void onStartAnimator(RefreshLayout layout, int i, int j);

    void setPrimaryColors(int... colors);
}
