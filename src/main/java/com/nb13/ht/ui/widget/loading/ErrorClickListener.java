/*
 * A single no-argument callback, which Kotlin can also supply as a lambda.
 */
package com.nb13.ht.ui.widget.loading;

public interface ErrorClickListener {
    void onErrorClick();
}
