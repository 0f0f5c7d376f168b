/*
 * Lists the ids of array resources, whose contents are fetched at run time through the resource
 * APIs using these ids. The ids jump from 0x7f030000 to 0x7f030004, so they cannot be treated as
 * consecutive.
 */
package com.briretia.commonbiz;

public final class R$array {
  public static int assume_strong_biometrics_models = 0x7f030000;

  public static int com_moengage_core_screen_tracking_opt_out_activities = 0x7f030004;

  public static int com_moengage_core_screen_tracking_whitelisted_packages = 0x7f030005;

  public static int com_moengage_inapp_display_opt_out_activities = 0x7f030006;

  public static int crypto_fingerprint_fallback_prefixes = 0x7f030007;

  public static int crypto_fingerprint_fallback_vendors = 0x7f030008;

  public static int delay_showing_prompt_models = 0x7f030009;

  public static int hide_fingerprint_instantly_prefixes = 0x7f03000a;

  public static int zui_avatar_view__background_color_palette = 0x7f03000b;

  private R$array() {
  }
}
