/*
 * An empty interface with no methods; it only marks types.
 */
package com.nb13.ht.ui.dialog;

public interface DialogStateCallback {
}
