/*
 * Implements ViewBinding without fields or factories; getRoot always returns null.
 */
package com.nb13.ht.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PopuBookRightMenuBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }

}
