/*
 * Supplies the bundled number font; each invocation loads it from assets again.
 */
package com.nb13.ht.ui.widget

import android.content.Context
import android.graphics.Typeface

class NumberTypefaceProvider(private val context: Context) : () -> Typeface {
  override fun invoke(): Typeface {
    return Typeface.createFromAsset(context.assets, "font/number.ttf")
  }
}
