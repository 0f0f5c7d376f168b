/*
 * Maps mipmap resource names, under type byte 0x10, to ids that code passes to image and
 * launcher-icon lookups. The platform picks the density-specific bitmap at run time, so one id
 * covers every density. The fields are not final and are read at run time.
 */
package com.briretia.commonbiz;

public final class R$mipmap {
  /**
   * Entries begin at 0x04 rather than 0: 0x7f100004 splits into package 0x7f, type 0x10 and entry
   * 0x04.
   */
  public static int bg_default_background = 0x7f100004;

  public static int bg_home_cover = 0x7f100005;

  public static int bg_home_searchbox = 0x7f100006;

  public static int bg_homepage_tags = 0x7f100007;

  public static int bg_scan_light = 0x7f100008;

  public static int bt_camera = 0x7f100009;

  /**
   * Entry numbers skip from 0x09 to 0x0e here. They also skip from 0x1a to 0x1c at
   * ic_home_credit_getmeready and from 0x2f to 0x31 at ic_photo_done_small, so no id should ever
   * be computed by offset.
   */
  public static int home_logo_bg = 0x7f10000e;

  public static int ic_arrow1 = 0x7f10000f;

  public static int ic_bar_faq = 0x7f100010;

  public static int ic_bills_pending = 0x7f100011;

  public static int ic_browser_closed = 0x7f100012;

  public static int ic_cards_list_disable = 0x7f100013;

  public static int ic_cards_list_selected = 0x7f100014;

  public static int ic_cards_list_unselected = 0x7f100015;

  public static int ic_close = 0x7f100016;

  public static int ic_copy_link = 0x7f100017;

  public static int ic_disconnect = 0x7f100018;

  public static int ic_error_homepage = 0x7f100019;

  public static int ic_facebook = 0x7f10001a;

  public static int ic_home_credit_getmeready = 0x7f10001c;

  public static int ic_home_information_getmeready = 0x7f10001d;

  public static int ic_home_logo = 0x7f10001e;

  public static int ic_home_schedule_line_normal = 0x7f10001f;

  public static int ic_home_schedule_selected = 0x7f100020;

  public static int ic_home_schedule_unselected = 0x7f100021;

  public static int ic_instar_pay = 0x7f100022;

  public static int ic_instore = 0x7f100023;

  /**
   * ic_launcher and ic_launcher_round are separate ids, 0x24 and 0x25, so choosing the round
   * variant means reading the second field.
   */
  public static int ic_launcher = 0x7f100024;

  public static int ic_launcher_round = 0x7f100025;

  public static int ic_listview_arrow = 0x7f100026;

  public static int ic_listview_arrow_small = 0x7f100027;

  public static int ic_liveness_selfie_guide = 0x7f100028;

  public static int ic_me_contact = 0x7f100029;

  public static int ic_me_vouchers_for_dialog = 0x7f10002a;

  public static int ic_merchant_instore = 0x7f10002b;

  public static int ic_messager = 0x7f10002c;

  public static int ic_no_camera_permission = 0x7f10002d;

  public static int ic_other = 0x7f10002e;

  public static int ic_photo_done = 0x7f10002f;

  public static int ic_photo_done_small = 0x7f100031;

  public static int ic_retake = 0x7f100032;

  public static int ic_scanner = 0x7f100033;

  public static int ic_shield = 0x7f100034;

  public static int ic_sms = 0x7f100035;

  public static int ic_timeline_after = 0x7f100036;

  public static int ic_timeline_finished = 0x7f100037;

  public static int ic_timeline_present = 0x7f100038;

  public static int ic_viber = 0x7f100039;

  public static int ic_voucher = 0x7f10003a;

  public static int ic_warning_big = 0x7f10003b;

  public static int ic_whats_app = 0x7f10003c;

  public static int informationbg = 0x7f10003d;

  public static int splash_atome = 0x7f10003e;

  public static int splash_logo_xxhdpi = 0x7f10003f;

  /**
   * Private constructor, so callers can only read the static ids.
   */
  private R$mipmap() {
  }
}
