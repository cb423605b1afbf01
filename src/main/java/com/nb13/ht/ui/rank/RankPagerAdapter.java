package com.nb13.ht.ui.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nb13.ht.data.net.RankTab;

import java.util.List;

/**
 * Supplies one RankFm page for each RankTab in the given list, passing on the tab's id and name
 * and the gender flag. The page count and titles come straight from the list, so it must not
 * change while a pager is using this adapter.
 */
public final class RankPagerAdapter extends FragmentStatePagerAdapter {
  public final boolean isMale;
  public final List tabs;
  
  public RankPagerAdapter(boolean z, List list, FragmentManager fragmentManager) {
    // Mode 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
    // visible page reaches the resumed state.
    super(fragmentManager, 1);
    isMale = z;
    tabs = list;
  }

  @Override
  public final int getCount() {
    return tabs.size();
  }

  @Override
  public final Fragment getItem(int i) {
    // Each call creates a new fragment, and the adapter keeps no reference to it. The list cast
    // fails if an element is not a RankTab.
    return new RankFm(((RankTab) tabs.get(i)).getRank_id(), ((RankTab) tabs.get(i)).getRank_name(), isMale);
  }

  @Override
  public final CharSequence getPageTitle(int i) {
    return ((RankTab) tabs.get(i)).getRank_name();
  }
}
