/*
 * Holds dimension resource ids for a fastscroll_ group and two pop_tv_ sizes.
 */
package com.nb13.ht;

public final class R$dimen {
  public static int fastscroll_bubble_padding = 2131165342;

  public static int fastscroll_bubble_radius = 2131165343;

  public static int fastscroll_bubble_size = 2131165344;

  public static int fastscroll_bubble_textsize = 2131165345;

  /**
   * Skips 2131165346 after fastscroll_bubble_textsize, and margin_bottom below skips two more, so
   * these ids aren't contiguous.
   */
  public static int fastscroll_handle_height = 2131165347;

  public static int fastscroll_handle_radius = 2131165348;

  public static int fastscroll_handle_width = 2131165349;

  public static int fastscroll_scrollbar_margin_bottom = 2131165352;

  public static int fastscroll_scrollbar_margin_top = 2131165353;

  public static int fastscroll_scrollbar_padding_end = 2131165354;

  public static int fastscroll_scrollbar_padding_start = 2131165355;

  public static int fastscroll_track_width = 2131165356;

  /**
   * pop_tv_size and pop_tv_size_small sit far above the fastscroll_ ids, at 2131166021 and
   * 2131166022.
   */
  public static int pop_tv_size = 2131166021;

  public static int pop_tv_size_small = 2131166022;

  private R$dimen() {}
}
