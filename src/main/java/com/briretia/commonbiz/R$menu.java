/*
 * Holds the ids of menu resources under type 0x0f, which code inflates into options or navigation
 * menus. Numbering here starts at entry 0x01, not 0x00, so the first id is 0x7f0f0001.
 */
package com.briretia.commonbiz;

public final class R$menu {
  public static int menu_bottom_navigation_bill = 0x7f0f0001;

  public static int menu_bottom_navigation_finance = 0x7f0f0002;

  public static int menu_bottom_navigation_finance_bill = 0x7f0f0003;

  public static int moe_debugger_share_menu = 0x7f0f0004;

  public static int stripe_add_payment_method = 0x7f0f0005;

  public static int stripe_payment_auth_web_view_menu = 0x7f0f0006;

  public static int zs_fragment_help_menu_conversations = 0x7f0f0007;

  public static int zs_view_request_conversations_disabled_menu = 0x7f0f0008;

  public static int zui_message_options_copy_retry_delete = 0x7f0f0009;

  private R$menu() {
  }
}
