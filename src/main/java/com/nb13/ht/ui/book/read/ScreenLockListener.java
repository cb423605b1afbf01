/*
 * Bridges ScreenLockCallback to a ReadMenu2: each lock change is broadcast as a bare Unit event on
 * the screenLockChange channel, then the menu's lock text is refreshed.
 */
package com.nb13.ht.ui.book.read;

import callback.ScreenLockCallback;
import kotlin.Unit;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class ScreenLockListener implements ScreenLockCallback {
    public final ReadMenu2 menu;

    public ScreenLockListener(final ReadMenu2 menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onScreenLockChanged(int lock) {
        int default_VALUE = ReadMenu2.DEFAULT_VALUE;
        ReadMenu2 menu = this.menu;
        // Throws NullPointerException for a null menu before anything is posted.
        menu.getClass();
        LiveEventBus.get("screenLockChange").post(Unit.INSTANCE);
        ReadMenu2.updateScreenLockText(menu, lock);
    }
}
