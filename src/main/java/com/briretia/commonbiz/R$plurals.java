/*
 * Holds one plurals resource id, which is used to fetch quantity-dependent strings.
 */
package com.briretia.commonbiz;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f110000;

  private R$plurals() {
  }
}
