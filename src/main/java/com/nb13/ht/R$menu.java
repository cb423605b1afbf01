/*
 * Holds five menu resource ids, consecutive from 2131623936 to 2131623940; file_chooser here
 * differs from R$string.file_chooser.
 */
package com.nb13.ht;

public final class R$menu {
  public static int bottom_nav_menu = 2131623936;

  public static int dialog_text = 2131623937;

  public static int file_chooser = 2131623938;

  public static int file_long_click = 2131623939;

  public static int font_select = 2131623940;

  private R$menu() {}
}
