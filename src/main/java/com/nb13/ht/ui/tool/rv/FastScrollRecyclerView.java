/*
 * A RecyclerView that owns a FastScroller and ties its lifecycle to the list's window attachment.
 * On attach, it links the scroller, places it in a parent and registers its scroll listener. On
 * detach, it undoes the link and the listener. Visibility and a null adapter are passed on to the
 * scroller as well.
 */
package com.nb13.ht.ui.tool.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nb13.ht.R;

public class FastScrollRecyclerView extends RecyclerView {
  public FastScroller scroller;

  /**
   * Code-only constructor. The scroller gets no attributes, and this view takes MATCH_PARENT width
   * and WRAP_CONTENT height.
   */
  public FastScrollRecyclerView(@NonNull Context context) {
    super(context);
    scroller = new FastScroller(context, null);
    scroller.setId(R.id.recyclerRight);
    setLayoutParams(new LayoutParams(-1, -2));
  }

  /**
   * Runs on every attach. A scroller that already has a parent keeps it, and one without a parent
   * is added to this list's parent. Either way, the parent is passed to the scroller's
   * setLayoutParams overload.
   */
  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    FastScroller fastScroller = scroller;
    fastScroller.recyclerView = this;
    if (fastScroller.getParent() instanceof ViewGroup) {
      fastScroller.setLayoutParams((ViewGroup) fastScroller.getParent());
    } else if (getParent() instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) getParent();
      viewGroup.addView(fastScroller);
      fastScroller.setLayoutParams(viewGroup);
    }
    addOnScrollListener(fastScroller.scrollListener);
    // A zero-distance scroll is posted so the scroller can sync its position after layout, before
    // the user has scrolled.
    fastScroller.post(() -> fastScroller.scrollListener.onScrolled(this, 0, 0));
  }

  /**
   * The listener is removed and the back-reference cleared before super runs, so a detached list
   * leaves no link from the scroller.
   */
  @Override
  public final void onDetachedFromWindow() {
    FastScroller fastScroller = scroller;
    RecyclerView recyclerView = fastScroller.recyclerView;
    if (recyclerView != null) {
      recyclerView.removeOnScrollListener(fastScroller.scrollListener);
      fastScroller.recyclerView = null;
    }
    super.onDetachedFromWindow();
  }

  public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet set) {
    this(context, set, 0);
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    super.setAdapter(adapter);
    // A null adapter also clears the scroller's section indexer, so the scroller does not keep one
    // from the old adapter.
    if (adapter == null) {
      scroller.setSectionIndexer(null);
    }
  }

  @Override
  public void setVisibility(int i) {
    super.setVisibility(i);
    // The scroller's visibility is mirrored, so hiding the list hides its scroller too.
    scroller.setVisibility(i);
  }

  /**
   * The XML path passes its attributes to the scroller and sets no layout params, leaving sizing
   * to the inflated layout.
   */
  public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet set, int i) {
    super(context, set, i);
    scroller = new FastScroller(context, set);
    scroller.setId(R.id.recyclerRight);
  }
}
