/*
 * Maps raw resource names, under type byte 0x12, to ids that code uses to open each bundled file
 * as an unprocessed stream, since raw resources are stored as-is rather than compiled. The id says
 * nothing about the file's format, so whatever reads the stream must know that format itself. The
 * fields are public static and not final.
 */
package com.briretia.commonbiz;

public final class R$raw {
  /**
   * 0x7f120000 splits into package 0x7f, type 0x12 and entry 0.
   */
  public static int anim_blank_bills = 0x7f120000;

  public static int anim_blank_favorite = 0x7f120001;

  public static int anim_blank_messages = 0x7f120002;

  public static int anim_blank_nointernet = 0x7f120003;

  public static int anim_blank_search = 0x7f120004;

  public static int anim_blank_shopcar = 0x7f120005;

  public static int anim_blank_voucher = 0x7f120006;

  public static int anim_button_loading = 0x7f120007;

  public static int anim_cards_transform_rocket = 0x7f120008;

  public static int anim_double_like = 0x7f120009;

  public static int anim_favorite_done_dark = 0x7f12000a;

  public static int anim_favorite_loading_dark = 0x7f12000b;

  public static int anim_finance_transform_rocket = 0x7f12000c;

  public static int anim_funnel = 0x7f12000d;

  /**
   * Entries jump from 0x0d at anim_funnel to 0x11 here, so ids are not consecutive and must always
   * be taken from the fields.
   */
  public static int anim_history_empty = 0x7f120011;

  public static int anim_home_qr = 0x7f120012;

  public static int anim_hourglass = 0x7f120013;

  public static int anim_house_transform_rocket = 0x7f120014;

  public static int anim_inspiration_blank = 0x7f120015;

  public static int anim_kyc_landing_page = 0x7f120016;

  public static int anim_like = 0x7f120017;

  public static int anim_logo_loading = 0x7f120018;

  public static int anim_no_internet = 0x7f120019;

  public static int anim_pay_successful = 0x7f12001a;

  /**
   * The three anim_refresh fields and their three light counterparts occupy entries 0x1b to 0x20
   * in order. Each is a separate file, and choosing one set over the other is up to the caller.
   */
  public static int anim_refresh_01 = 0x7f12001b;

  public static int anim_refresh_02 = 0x7f12001c;

  public static int anim_refresh_03 = 0x7f12001d;

  public static int anim_refresh_light_01 = 0x7f12001e;

  public static int anim_refresh_light_02 = 0x7f12001f;

  public static int anim_refresh_light_03 = 0x7f120020;

  public static int anim_rocket_transform_cards = 0x7f120021;

  public static int anim_rocket_transform_finance = 0x7f120022;

  public static int anim_rocket_transform_house = 0x7f120023;

  public static int anim_single_cards = 0x7f120024;

  public static int anim_single_rocket = 0x7f120025;

  public static int anim_switch_back = 0x7f120026;

  public static int anim_tab_bills_selected = 0x7f120027;

  public static int anim_tab_finance_selected = 0x7f120028;

  public static int anim_tab_home_selected = 0x7f120029;

  public static int anim_tab_inspiration_selected = 0x7f12002a;

  public static int anim_tab_me_selected = 0x7f12002b;

  public static int anim_tab_rocket = 0x7f12002c;

  public static int anim_tab_shop_selected = 0x7f12002d;

  public static int anim_timer_loading = 0x7f12002e;

  public static int coins = 0x7f12002f;

  public static int congratulation_anim = 0x7f120030;

  public static int firebase_common_keep = 0x7f120031;

  public static int firebase_crashlytics_keep = 0x7f120032;

  public static int guide_new_home_messages = 0x7f120033;

  public static int guide_new_home_widget = 0x7f120034;

  public static int ic_atome_logo_loading = 0x7f120035;

  public static int ic_home_confirmationpage = 0x7f120036;

  /**
   * The six new_home_pull_to_reflash fields, entries 0x37 to 0x3c, form a dark set and a light
   * set, each with done, pull_down and round entries. The names must be kept exactly as spelled,
   * since code refers to each field by its name.
   */
  public static int new_home_pull_to_reflash_round_theme_dark_done = 0x7f120037;

  public static int new_home_pull_to_reflash_round_theme_dark_pull_down = 0x7f120038;

  public static int new_home_pull_to_reflash_round_theme_dark_round = 0x7f120039;

  public static int new_home_pull_to_reflash_round_theme_light_done = 0x7f12003a;

  public static int new_home_pull_to_reflash_round_theme_light_pull_down = 0x7f12003b;

  public static int new_home_pull_to_reflash_round_theme_light_round = 0x7f12003c;

  public static int scan = 0x7f12003d;

  public static int zxing_beep = 0x7f12003e;

  /**
   * Private constructor, so the class is never instantiated.
   */
  private R$raw() {
  }
}
