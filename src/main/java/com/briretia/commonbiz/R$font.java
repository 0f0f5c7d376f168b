/*
 * Holds the single font resource id, with type 0x09 and entry 0.
 */
package com.briretia.commonbiz;

public final class R$font {
  public static int cursive = 0x7f090000;

  private R$font() {
  }
}
