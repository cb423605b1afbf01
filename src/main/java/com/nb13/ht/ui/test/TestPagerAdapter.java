/*
 * Two-page test pager. Position 0 shows Test1Fragment, and positions 1 and above show
 * Test2Fragment.
 */
package com.nb13.ht.ui.test;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class TestPagerAdapter extends FragmentStatePagerAdapter {
  @Override
  public final int getCount() {
    return 2;
  }

  @Override
  public final Fragment getItem(int i) {
    // Both the 1 branch and the fallback create Test2Fragment, so position 1 and any higher
    // position give the same page.
    return i != 0 ? i != 1 ? new Test2Fragment() : new Test2Fragment() : new Test1Fragment();
  }

  @Override
  public final CharSequence getPageTitle(int i) {
    // The titles are po0 and po1.
    return "po" + i;
  }
  
  public TestPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager, 1);
  }
}
