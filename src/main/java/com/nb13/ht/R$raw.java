/*
 * Holds three raw resource ids; 2131820544, 2131820547 and 2131820550 aren't adjacent, so none
 * follows from another by adding one.
 */
package com.nb13.ht;

public final class R$raw {
  public static int hear_error = 2131820544;

  public static int music_finish = 2131820547;

  public static int silent_sound = 2131820550;

  private R$raw() {}
}
