/*
 * Holds three array resource ids, one apart from 2130903040 to 2130903042.
 */
package com.nb13.ht;

public final class R$array {
  public static int read_tip = 2130903040;

  public static int system_typefaces = 2130903041;

  public static int text_font_weight = 2130903042;

  private R$array() {}
}
