/*
 * Holds style resource ids as static ints, read by name.
 */
package com.nb13.ht;

public final class R$style {
  public static int Activity_Permission = 2131951616;

  public static int AnimDialogCenter = 2131951619;

  public static int AnimDialogTwo = 2131951620;

  public static int AppTheme_AppBarOverlay_Dark = 2131951631;

  public static int AppTheme_PopupOverlay = 2131951632;

  public static int AppTheme_Welcome = 2131951633;

  public static int BaseDialog = 2131951911;

  public static int BaseDialogTheme = 2131951912;

  /**
   * Base_AppTheme is 2131951639, below BaseDialog and BaseDialogTheme listed above it, so listing
   * order doesn't follow value order here.
   */
  public static int Base_AppTheme = 2131951639;

  public static int DialogCenter = 2131951917;

  public static int DialogOne = 2131951918;

  public static int DialogTwo = 2131951919;

  public static int Splash = 2131952067;

  public static int ToolbarTitle = 2131952414;

  public static int findTabText = 2131952805;

  public static int findTabTextSelect = 2131952806;

  public static int homeSelectText = 2131952807;

  public static int homeUnSelectText = 2131952808;

  /**
   * R$drawable.ratingbar_reviews (2131231230) shares this name but is a drawable id.
   */
  public static int ratingbar_reviews = 2131952814;

  private R$style() {}
}
