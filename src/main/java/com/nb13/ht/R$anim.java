/*
 * Holds six animation resource ids as non-final static ints, with values running one apart from
 * 2130771980 to 2130771985.
 */
package com.nb13.ht;

public final class R$anim {
  public static int anim_center_in = 2130771980;
  public static int anim_center_out = 2130771981;
  public static int anim_left_in = 2130771982;
  public static int anim_left_out = 2130771983;
  public static int anim_readbook_bottom_in = 2130771984;
  public static int anim_readbook_bottom_out = 2130771985;

  private R$anim() {}
}
