package callback;

/**
 * Told which screen-on choice (-1 never off, 0 system, 1 = 5, 2 = 15, 3 = 60 minutes) was picked.
 */
public interface ScreenLockCallback {
    void onScreenLockChanged(int lock);
}
