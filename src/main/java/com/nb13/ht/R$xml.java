/*
 * Holds three XML resource ids; data_extraction_rules is 2132082689, but network_security_config
 * jumps to 2132082692.
 */
package com.nb13.ht;

public final class R$xml {
  public static int backup_rules = 2132082688;

  public static int data_extraction_rules = 2132082689;

  public static int network_security_config = 2132082692;

  private R$xml() {}
}
