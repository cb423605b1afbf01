/*
 * Holds a LinearLayout root with an EditText, a RecyclerView and three TextViews for one dialog,
 * supplied whole through the constructor, which stores each reference unchecked.
 */
package com.nb13.ht.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogListChooseInputBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etInput;

  public final RecyclerView rvList;

  public final TextView tvCancel;

  public final TextView tvSubmit;

  public final TextView tvTitle;

  public DialogListChooseInputBinding(LinearLayout rootView, EditText etInput, RecyclerView rvList, TextView tvCancel, TextView tvSubmit, TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
