package com.nb13.ht.ui.dialog;

/**
 * Open choice of the notification-permission dialog: 1 from download, 2 from listen.
 */
public interface DialogItemCallback {
    void handleNotificationPermission(int i);
}
