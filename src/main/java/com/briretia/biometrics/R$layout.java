/*
 * Maps each layout name to an int between 0x7f0d0000 and 0x7f0d0353, and other code reads a value
 * by naming its field; the class itself computes, looks up and checks nothing. The 816 fields are
 * declared in name order by character code, and the values rise strictly down that order, so each
 * value belongs to exactly one field. All fields are static but not final, so they are real
 * variables. Reading one goes through the field at run time, and the first such read initializes
 * the class. Any code with access can overwrite a value, and every later reader then sees the new
 * one. No call order is needed beyond that.
 */
package com.briretia.biometrics;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated from outside, and its fields are reached only through the class name, as in
 * R$layout.toolbar. Every field is static, so the table exists once per loaded class. If two class
 * loaders each load this class, each holds its own copy of the values, and each copy can be
 * written on its own.
 */
public final class R$layout {
  /**
   * The table starts here at 0x7f0d0000, which is 2131558400 in decimal and the lowest value in
   * the class. The top byte 0x7f is below 0x80, so every value here is a positive int below
   * Integer.MAX_VALUE and none equals 0. This name sorts first because '_' (0x5F) comes before
   * every lowercase letter.
   */
  public static int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * A name that extends another name sorts right after it when nothing else falls between them.
   * That puts this field at the base value plus one: 0x7f0d0000 + 1 = 0x7f0d0001.
   */
  public static int _xpopup_adapter_text_match = 0x7f0d0001;

  /**
   * The 17 names starting with _xpopup_ fill 0x7f0d0000 through 0x7f0d0010 without a jump, since
   * 0x10 - 0x0 + 1 = 17. Within this run, the n-th field counting from zero holds 0x7f0d0000 + n;
   * for example, the third field, n = 2, holds 0x7f0d0002.
   */
  public static int _xpopup_attach_impl_list = 0x7f0d0002;

  public static int _xpopup_attach_popup_view = 0x7f0d0003;

  public static int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static int _xpopup_center_impl_list = 0x7f0d0008;

  public static int _xpopup_center_impl_loading = 0x7f0d0009;

  public static int _xpopup_center_popup_view = 0x7f0d000a;

  public static int _xpopup_divider = 0x7f0d000b;

  public static int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static int _xpopup_partshadow_popup_view = 0x7f0d000f;

  public static int _xpopup_position_popup_view = 0x7f0d0010;

  /**
   * Sorts after the _xpopup_ names and before the abc_ names, because its second character 'a'
   * (0x61) is lower than 'b' (0x62). Its value 0x7f0d0011 is one past the last _xpopup_ value, so
   * the run is still unbroken at this point.
   */
  public static int aac_field = 0x7f0d0011;

  /**
   * The 28 abc_ fields fill 0x7f0d0012 through 0x7f0d002d with no jump, since 0x2d - 0x12 + 1 =
   * 28. Inside the run, the action_ names come before activity_ because at the first character
   * where they differ, 'o' (0x6F) sorts below 'v' (0x76).
   */
  public static int abc_action_bar_title_item = 0x7f0d0012;

  public static int abc_action_bar_up_container = 0x7f0d0013;

  public static int abc_action_menu_item_layout = 0x7f0d0014;

  public static int abc_action_menu_layout = 0x7f0d0015;

  public static int abc_action_mode_bar = 0x7f0d0016;

  public static int abc_action_mode_close_item_material = 0x7f0d0017;

  public static int abc_activity_chooser_view = 0x7f0d0018;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0019;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d001a;

  public static int abc_alert_dialog_material = 0x7f0d001b;

  public static int abc_alert_dialog_title_material = 0x7f0d001c;

  public static int abc_cascading_menu_item_layout = 0x7f0d001d;

  public static int abc_dialog_title_material = 0x7f0d001e;

  public static int abc_expanded_menu_layout = 0x7f0d001f;

  public static int abc_list_menu_item_checkbox = 0x7f0d0020;

  public static int abc_list_menu_item_icon = 0x7f0d0021;

  public static int abc_list_menu_item_layout = 0x7f0d0022;

  public static int abc_list_menu_item_radio = 0x7f0d0023;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0024;

  public static int abc_popup_menu_item_layout = 0x7f0d0025;

  public static int abc_screen_content_include = 0x7f0d0026;

  public static int abc_screen_simple = 0x7f0d0027;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0028;

  public static int abc_screen_toolbar = 0x7f0d0029;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d002a;

  public static int abc_search_view = 0x7f0d002b;

  public static int abc_select_dialog_material = 0x7f0d002c;

  public static int abc_tooltip = 0x7f0d002d;

  /**
   * The activity_ names begin here at 0x7f0d002e and end at activity_webview. Unlike the blocks
   * above, they do not form an unbroken run, so a value cannot be worked out from the field's
   * place in the list.
   */
  public static int activity_account_deleted = 0x7f0d002e;

  public static int activity_application_display_info = 0x7f0d002f;

  public static int activity_auditing = 0x7f0d0030;

  /**
   * The value steps from 0x7f0d0031 here to 0x7f0d0035 on the next field, a jump of 4. No field in
   * this class equals 0x7f0d0032, 0x7f0d0033 or 0x7f0d0034, so code that adds one to a known
   * field's value can land on a number that names nothing here.
   */
  public static int activity_auto_web = 0x7f0d0031;

  /**
   * The low half of this value is 0x35 = 53, and the full value is 2131558400 + 53 = 2131558453.
   * For any field, value & 0xFFFF gives the low half (53 here), and value >>> 16 gives 0x7f0d, the
   * high half shared by every field in the class.
   */
  public static int activity_base_payment_success = 0x7f0d0035;

  public static int activity_bills = 0x7f0d0036;

  /**
   * Unrelated in value to dialog_biometrics_enable_bottom (0x7f0d00ae), even though the names
   * share words. Values follow sort position only, so a similar name says nothing about nearness
   * in value.
   */
  public static int activity_biometrics_enable = 0x7f0d0037;

  public static int activity_challenge_biometric = 0x7f0d0038;

  public static int activity_challenge_biometric_bottom_sheet = 0x7f0d0039;

  public static int activity_challenge_captcha = 0x7f0d003a;

  public static int activity_challenge_captcha_cf = 0x7f0d003b;

  public static int activity_challenge_google_captcha = 0x7f0d003c;

  public static int activity_challenge_identity = 0x7f0d003d;

  public static int activity_challenge_otp = 0x7f0d003e;

  public static int activity_challenge_passcode = 0x7f0d003f;

  public static int activity_chat_bot = 0x7f0d0040;

  public static int activity_check_email = 0x7f0d0041;

  public static int activity_code_429 = 0x7f0d0042;

  public static int activity_common_settings = 0x7f0d0043;

  public static int activity_common_web_view_dialog = 0x7f0d0044;

  public static int activity_congratulations = 0x7f0d0045;

  public static int activity_create_payment = 0x7f0d0046;

  public static int activity_credit_card_landing_page = 0x7f0d0047;

  public static int activity_deals = 0x7f0d0048;

  public static int activity_debug = 0x7f0d0049;

  public static int activity_debug_qr_scan = 0x7f0d004a;

  public static int activity_default_qr_capture = 0x7f0d004b;

  public static int activity_dopa_personal_info = 0x7f0d004c;

  public static int activity_edit_address = 0x7f0d004d;

  public static int activity_edit_email = 0x7f0d004e;

  public static int activity_endisable_service = 0x7f0d004f;

  public static int activity_enhanced_kyc = 0x7f0d0050;

  public static int activity_favorite = 0x7f0d0051;

  public static int activity_find_pwd = 0x7f0d0052;

  public static int activity_important_notice = 0x7f0d0053;

  public static int activity_joli_box_initial = 0x7f0d0054;

  public static int activity_kyc_landing_page = 0x7f0d0055;

  public static int activity_kyc_offline_web = 0x7f0d0056;

  public static int activity_language = 0x7f0d0057;

  public static int activity_liveness = 0x7f0d0058;

  public static int activity_login = 0x7f0d0059;

  public static int activity_lottie_preview = 0x7f0d005a;

  /**
   * The first read of any field here, this one included, runs the class's static initialization.
   * That assigns all 816 values in declaration order. Later reads see those values unless some
   * code has reassigned a field since.
   */
  public static int activity_main = 0x7f0d005b;

  /**
   * The v2 and v3 variants are adjacent at 0x7f0d005c and 0x7f0d005d, because the names differ
   * only in the last digit and '2' (0x32) sorts below '3' (0x33).
   */
  public static int activity_merchant_home_page_v2 = 0x7f0d005c;

  public static int activity_merchant_home_page_v3 = 0x7f0d005d;

  public static int activity_message_detail = 0x7f0d005e;

  /**
   * activity_message_detail (0x7f0d005e) sorts before this field (0x7f0d005f). At the first
   * character after 'message', the '_' (0x5F) in that name is lower than the 's' (0x73) here.
   */
  public static int activity_messages = 0x7f0d005f;

  public static int activity_moe_debugger = 0x7f0d0060;

  public static int activity_moe_rich_landing = 0x7f0d0061;

  public static int activity_my_voucher = 0x7f0d0062;

  public static int activity_ndid_personal_info = 0x7f0d0063;

  public static int activity_ndid_result = 0x7f0d0064;

  public static int activity_ndidverification = 0x7f0d0065;

  public static int activity_new_home_guide = 0x7f0d0066;

  public static int activity_new_qr_captrue = 0x7f0d0067;

  public static int activity_ocr_module = 0x7f0d0068;

  public static int activity_offline_debug = 0x7f0d0069;

  public static int activity_offline_debug_list_item = 0x7f0d006a;

  public static int activity_offline_outlets = 0x7f0d006b;

  public static int activity_offline_web_package_version_setting = 0x7f0d006c;

  public static int activity_ops_category = 0x7f0d006d;

  public static int activity_order_details = 0x7f0d006e;

  public static int activity_otpverify = 0x7f0d006f;

  public static int activity_overdue_detail = 0x7f0d0070;

  public static int activity_overdue_payment = 0x7f0d0071;

  public static int activity_overdue_payment_result = 0x7f0d0072;

  public static int activity_overdue_repayment_detail = 0x7f0d0073;

  public static int activity_pay_password = 0x7f0d0074;

  public static int activity_pay_password_setting = 0x7f0d0075;

  /**
   * The next value jumps from 0x7f0d0076 to 0x7f0d007a, so 0x7f0d0077 through 0x7f0d0079 match no
   * field in this class. Together with the jump after activity_auto_web, the activity_ fields up
   * to the next one are 6 values short of an unbroken run.
   */
  public static int activity_payment_code = 0x7f0d0076;

  public static int activity_payment_request_middle_page = 0x7f0d007a;

  public static int activity_personal_info = 0x7f0d007b;

  public static int activity_personal_info_entry = 0x7f0d007c;

  /**
   * 0x7f0d007d matches no field: activity_personal_info_entry holds 0x7f0d007c and this field
   * holds 0x7f0d007e. The name sorts after the personal_info names because 'h' is higher than 'e'
   * as the second letter.
   */
  public static int activity_ph_card_personal_info = 0x7f0d007e;

  public static int activity_pre_payment_success = 0x7f0d007f;

  /**
   * 0x7f0d0080 matches no field: activity_pre_payment_success holds 0x7f0d007f and this field
   * holds 0x7f0d0081.
   */
  public static int activity_search = 0x7f0d0081;

  public static int activity_second_personal_info = 0x7f0d0082;

  public static int activity_show_integrity = 0x7f0d0083;

  public static int activity_sku_list = 0x7f0d0084;

  public static int activity_splash = 0x7f0d0085;

  public static int activity_style_webview_container = 0x7f0d0086;

  public static int activity_track_order = 0x7f0d0087;

  public static int activity_verify_email = 0x7f0d0088;

  public static int activity_visit_history = 0x7f0d0089;

  public static int activity_vn_repayment = 0x7f0d008a;

  public static int activity_voucher_history = 0x7f0d008b;

  /**
   * Last of the activity_ names, at 0x7f0d008c. The span from 0x7f0d002e to here covers 0x8c -
   * 0x2e + 1 = 95 values but holds only 87 fields, so 8 values in that span match no field.
   */
  public static int activity_webview = 0x7f0d008c;

  public static int bill_state_text = 0x7f0d008d;

  public static int bottom_sheet_picker = 0x7f0d008e;

  public static int bottom_sheet_version = 0x7f0d008f;

  public static int browser_actions_context_menu_page = 0x7f0d0090;

  public static int browser_actions_context_menu_row = 0x7f0d0091;

  public static int brvah_quick_view_load_more = 0x7f0d0092;

  /**
   * The com_facebook_ names sort before comm_layout_load_error because, after 'com', '_' (0x5F) is
   * lower than 'm' (0x6D). comm_layout_load_error sorts before the common_ names for the same
   * reason one character later.
   */
  public static int com_facebook_activity_layout = 0x7f0d0093;

  public static int com_facebook_device_auth_dialog_fragment = 0x7f0d0094;

  public static int com_facebook_login_fragment = 0x7f0d0095;

  public static int com_facebook_smart_device_dialog_fragment = 0x7f0d0096;

  public static int comm_layout_load_error = 0x7f0d0097;

  public static int common_dialog_fragment_tag = 0x7f0d0098;

  public static int common_indicator = 0x7f0d0099;

  public static int common_picker = 0x7f0d009a;

  public static int common_setting_option_item = 0x7f0d009b;

  public static int common_setting_switcher_option_item = 0x7f0d009c;

  public static int content_scrolling = 0x7f0d009d;

  public static int custom_dialog = 0x7f0d009e;

  /**
   * The 15 design_ fields fill 0x7f0d009f through 0x7f0d00ad with no jump, since 0xad - 0x9f + 1 =
   * 15.
   */
  public static int design_bottom_navigation_item = 0x7f0d009f;

  public static int design_bottom_sheet_dialog = 0x7f0d00a0;

  public static int design_layout_snackbar = 0x7f0d00a1;

  public static int design_layout_snackbar_include = 0x7f0d00a2;

  public static int design_layout_tab_icon = 0x7f0d00a3;

  public static int design_layout_tab_text = 0x7f0d00a4;

  public static int design_menu_item_action_area = 0x7f0d00a5;

  public static int design_navigation_item = 0x7f0d00a6;

  public static int design_navigation_item_header = 0x7f0d00a7;

  public static int design_navigation_item_separator = 0x7f0d00a8;

  public static int design_navigation_item_subheader = 0x7f0d00a9;

  public static int design_navigation_menu = 0x7f0d00aa;

  public static int design_navigation_menu_item = 0x7f0d00ab;

  public static int design_text_input_end_icon = 0x7f0d00ac;

  public static int design_text_input_start_icon = 0x7f0d00ad;

  /**
   * The 35 dialog_ fields fill 0x7f0d00ae through 0x7f0d00d0 with no jump, since 0xd0 - 0xae + 1 =
   * 35. Inside this block, the n-th name counting from zero holds 0x7f0d00ae + n.
   */
  public static int dialog_biometrics_enable_bottom = 0x7f0d00ae;

  public static int dialog_common_double_btn = 0x7f0d00af;

  public static int dialog_contact_us = 0x7f0d00b0;

  public static int dialog_contract_ensure = 0x7f0d00b1;

  public static int dialog_custom_content = 0x7f0d00b2;

  public static int dialog_date_picker = 0x7f0d00b3;

  public static int dialog_delete_account = 0x7f0d00b4;

  public static int dialog_delete_account_double_check = 0x7f0d00b5;

  public static int dialog_delete_message = 0x7f0d00b6;

  public static int dialog_fees_detail = 0x7f0d00b7;

  public static int dialog_finance_instruction = 0x7f0d00b8;

  public static int dialog_fragment_debit_card_desc = 0x7f0d00b9;

  public static int dialog_home_qr_tab_guide = 0x7f0d00ba;

  public static int dialog_id_photo_qa = 0x7f0d00bb;

  public static int dialog_inspiration_detail_sku_price_alert = 0x7f0d00bc;

  public static int dialog_link_atome_card = 0x7f0d00bd;

  public static int dialog_mailing_address_confirm = 0x7f0d00be;

  public static int dialog_merchant_info = 0x7f0d00bf;

  public static int dialog_online_merchant_promotion_banners = 0x7f0d00c0;

  public static int dialog_outlets = 0x7f0d00c1;

  public static int dialog_payment_method_change = 0x7f0d00c2;

  public static int dialog_payment_term = 0x7f0d00c3;

  public static int dialog_redirecting_to_selection = 0x7f0d00c4;

  public static int dialog_request_location_permission = 0x7f0d00c5;

  public static int dialog_request_perm_goto_setting = 0x7f0d00c6;

  public static int dialog_request_perm_guild = 0x7f0d00c7;

  public static int dialog_rewards_page = 0x7f0d00c8;

  public static int dialog_save_pages = 0x7f0d00c9;

  public static int dialog_share_bottom_sheet = 0x7f0d00ca;

  public static int dialog_tenor_list = 0x7f0d00cb;

  /**
   * Directly after dialog_tenor_list, at 0x7f0d00cc. A trailing digit extends the shorter name,
   * and no other name sorts between them, so the two values are adjacent.
   */
  public static int dialog_tenor_list3 = 0x7f0d00cc;

  public static int dialog_used_reward = 0x7f0d00cd;

  public static int dialog_va_reminder = 0x7f0d00ce;

  public static int dialog_voucher_available = 0x7f0d00cf;

  public static int dialog_webview_card_info = 0x7f0d00d0;

  public static int discount_tab = 0x7f0d00d1;

  /**
   * Holds 0x7f0d00d2 only because of where it sorts: discount_tab holds 0x7f0d00d1 and
   * expand_button holds 0x7f0d00d3.
   */
  public static int empty = 0x7f0d00d2;

  public static int expand_button = 0x7f0d00d3;

  public static int fingerprint_dialog_layout = 0x7f0d00d4;

  public static int flexbox_merchant_brand_tag = 0x7f0d00d5;

  public static int flexbox_merchant_brand_tag_divider = 0x7f0d00d6;

  public static int flexbox_merchant_brand_tag_ellipsis = 0x7f0d00d7;

  /**
   * The 45 fragment_ fields spread over 46 values, 0x7f0d00d8 through 0x7f0d0105. The one value in
   * that span without a field lies just before fragment_liveness.
   */
  public static int fragment_address_selector_dialog = 0x7f0d00d8;

  public static int fragment_bank_account_transfer_page = 0x7f0d00d9;

  public static int fragment_bank_selector_dialog = 0x7f0d00da;

  /**
   * fragment_bills and its four suffixed forms fill 0x7f0d00db through 0x7f0d00df. The suffixes
   * sort as _atome_card, _id, _paylater, _v1 by their first letters a, i, p and v.
   */
  public static int fragment_bills = 0x7f0d00db;

  public static int fragment_bills_atome_card = 0x7f0d00dc;

  public static int fragment_bills_id = 0x7f0d00dd;

  public static int fragment_bills_paylater = 0x7f0d00de;

  public static int fragment_bills_v1 = 0x7f0d00df;

  public static int fragment_bottom_sheet_dialog_common_webview = 0x7f0d00e0;

  public static int fragment_camera_style_one_ocr = 0x7f0d00e1;

  public static int fragment_camera_style_two_ocr = 0x7f0d00e2;

  public static int fragment_cards_list_dialog_add_new_card_button_footview = 0x7f0d00e3;

  public static int fragment_common_no_bridge_webview = 0x7f0d00e4;

  public static int fragment_convenience_store_list_dialog = 0x7f0d00e5;

  public static int fragment_convenience_store_list_dialog_item = 0x7f0d00e6;

  public static int fragment_external_webview = 0x7f0d00e7;

  public static int fragment_flutter_finance = 0x7f0d00e8;

  public static int fragment_flutter_home = 0x7f0d00e9;

  public static int fragment_flutter_me = 0x7f0d00ea;

  public static int fragment_guide = 0x7f0d00eb;

  public static int fragment_home_no_merchant = 0x7f0d00ec;

  public static int fragment_interest_tip_dialog = 0x7f0d00ed;

  public static int fragment_kyc_search = 0x7f0d00ee;

  /**
   * 0x7f0d00ef matches no field: fragment_kyc_search holds 0x7f0d00ee and this field holds
   * 0x7f0d00f0.
   */
  public static int fragment_liveness = 0x7f0d00f0;

  public static int fragment_merchant_sku_list = 0x7f0d00f1;

  public static int fragment_new_home = 0x7f0d00f2;

  public static int fragment_new_home_state_normal = 0x7f0d00f3;

  public static int fragment_new_home_state_skeleton_screen = 0x7f0d00f4;

  /**
   * The two families order their variants differently. fragment_new_home puts _state_normal
   * (0x7f0d00f3) before _state_skeleton_screen (0x7f0d00f4), because 'n' sorts below 's'.
   * fragment_new_sku_list puts _skeleton_screen (0x7f0d00f6) before _state_normal (0x7f0d00f7),
   * because 'k' sorts below 't'.
   */
  public static int fragment_new_sku_list = 0x7f0d00f5;

  public static int fragment_new_sku_list_skeleton_screen = 0x7f0d00f6;

  public static int fragment_new_sku_list_state_normal = 0x7f0d00f7;

  public static int fragment_ocr_iqa_camera = 0x7f0d00f8;

  public static int fragment_payment_method_dialog_container = 0x7f0d00f9;

  public static int fragment_payment_method_dialog_list = 0x7f0d00fa;

  public static int fragment_payment_method_dialog_sub_channel = 0x7f0d00fb;

  public static int fragment_payment_method_selector_dialog = 0x7f0d00fc;

  public static int fragment_photo_preview = 0x7f0d00fd;

  public static int fragment_ppob_web_view = 0x7f0d00fe;

  public static int fragment_product_sort_menus_dialog = 0x7f0d00ff;

  public static int fragment_promotion = 0x7f0d0100;

  public static int fragment_style_webview_gift_card = 0x7f0d0101;

  public static int fragment_style_webview_vocher_parter = 0x7f0d0102;

  public static int fragment_voucher_congratulations_dialog = 0x7f0d0103;

  public static int fragment_voucher_detail_dialog = 0x7f0d0104;

  public static int fragment_webview = 0x7f0d0105;

  public static int guide_popup_view = 0x7f0d0106;

  public static int hms_map_empty_layout_sdk = 0x7f0d0107;

  public static int image_frame = 0x7f0d0108;

  public static int ime_base_split_test_activity = 0x7f0d0109;

  public static int ime_secondary_split_test_activity = 0x7f0d010a;

  public static int input_form_item = 0x7f0d010b;

  public static int input_method_extract_view = 0x7f0d010c;

  /**
   * The 102 item_ fields fill 0x7f0d010d through 0x7f0d0172 with no jump, since 0x172 - 0x10d + 1
   * = 0x66 = 102.
   */
  public static int item_announcement = 0x7f0d010d;

  public static int item_atome_card_shopping_intro = 0x7f0d010e;

  public static int item_atome_intro = 0x7f0d010f;

  public static int item_bank_local = 0x7f0d0110;

  public static int item_banner_voucher = 0x7f0d0111;

  public static int item_bill_status_header = 0x7f0d0112;

  public static int item_bills_default = 0x7f0d0113;

  public static int item_bills_expire = 0x7f0d0114;

  public static int item_bills_fully_paid = 0x7f0d0115;

  public static int item_bills_overdue = 0x7f0d0116;

  public static int item_bills_overdue_hint = 0x7f0d0117;

  public static int item_bills_partially_refunfd = 0x7f0d0118;

  public static int item_bills_prepayment = 0x7f0d0119;

  public static int item_bills_refund = 0x7f0d011a;

  public static int item_bind_email = 0x7f0d011b;

  public static int item_bottome_navigation = 0x7f0d011c;

  public static int item_cash_instruction = 0x7f0d011d;

  public static int item_cashback_sub_task = 0x7f0d011e;

  public static int item_cashback_task_list = 0x7f0d011f;

  public static int item_cashback_timeline = 0x7f0d0120;

  public static int item_category = 0x7f0d0121;

  public static int item_common_simple = 0x7f0d0122;

  public static int item_deals = 0x7f0d0123;

  public static int item_decoration_collapsed = 0x7f0d0124;

  public static int item_due_amount = 0x7f0d0125;

  public static int item_following_merchant = 0x7f0d0126;

  public static int item_home_fragment_deal = 0x7f0d0127;

  public static int item_home_guardian = 0x7f0d0128;

  public static int item_home_shopping_pass = 0x7f0d0129;

  public static int item_home_shopping_pass_brand = 0x7f0d012a;

  public static int item_home_top_config = 0x7f0d012b;

  public static int item_home_top_promos = 0x7f0d012c;

  public static int item_hot_search = 0x7f0d012d;

  public static int item_indicator = 0x7f0d012e;

  /**
   * item_installment, item_installment2, item_installment3 and item_installment_new hold
   * 0x7f0d012f through 0x7f0d0132. The digit forms come before _new because '2' (0x32) and '3'
   * (0x33) sort below '_' (0x5F).
   */
  public static int item_installment = 0x7f0d012f;

  public static int item_installment2 = 0x7f0d0130;

  public static int item_installment3 = 0x7f0d0131;

  public static int item_installment_new = 0x7f0d0132;

  public static int item_kyc_search = 0x7f0d0133;

  public static int item_label = 0x7f0d0134;

  public static int item_load_error = 0x7f0d0135;

  /**
   * Sorts before every item_merchant_ field, because a name that is a prefix of another comes
   * first. item_mh_divider (0x7f0d0143) comes later than item_message because 'h' (0x68) is higher
   * than 'e' (0x65).
   */
  public static int item_me = 0x7f0d0136;

  public static int item_merchant_brand_category = 0x7f0d0137;

  public static int item_merchant_brand_history = 0x7f0d0138;

  public static int item_merchant_brand_record = 0x7f0d0139;

  public static int item_merchant_homepage_outlet = 0x7f0d013a;

  public static int item_merchant_homepage_reward = 0x7f0d013b;

  public static int item_merchant_homepage_title = 0x7f0d013c;

  public static int item_merchant_picks_picture = 0x7f0d013d;

  public static int item_merchant_rewards = 0x7f0d013e;

  public static int item_merchant_update_divider = 0x7f0d013f;

  public static int item_merchant_update_number = 0x7f0d0140;

  public static int item_merchant_voucher = 0x7f0d0141;

  public static int item_message = 0x7f0d0142;

  public static int item_mh_divider = 0x7f0d0143;

  public static int item_mhp_banners_provider = 0x7f0d0144;

  public static int item_more_button = 0x7f0d0145;

  /**
   * item_more_payments, 2 and 3 hold 0x7f0d0146, 0x7f0d0147 and 0x7f0d0148. item_more_pre_payments
   * follows at 0x7f0d0149, because after 'more_p' the 'a' sorts below 'r'.
   */
  public static int item_more_payments = 0x7f0d0146;

  public static int item_more_payments2 = 0x7f0d0147;

  public static int item_more_payments3 = 0x7f0d0148;

  public static int item_more_pre_payments = 0x7f0d0149;

  public static int item_new_home_guide_carousel = 0x7f0d014a;

  public static int item_new_offline_outlet = 0x7f0d014b;

  public static int item_offline_outlet = 0x7f0d014c;

  public static int item_order_attach_info = 0x7f0d014d;

  public static int item_order_more_bills_hint = 0x7f0d014e;

  public static int item_otp_channel = 0x7f0d014f;

  public static int item_overdur_bill = 0x7f0d0150;

  public static int item_overdur_detail = 0x7f0d0151;

  public static int item_passcode = 0x7f0d0152;

  public static int item_payment_divder = 0x7f0d0153;

  public static int item_payment_method_sub_channel = 0x7f0d0154;

  public static int item_payment_result_bill = 0x7f0d0155;

  public static int item_payment_success_banner = 0x7f0d0156;

  public static int item_payment_success_banner_item = 0x7f0d0157;

  public static int item_payment_success_products = 0x7f0d0158;

  public static int item_payment_voucher = 0x7f0d0159;

  public static int item_picker = 0x7f0d015a;

  public static int item_points = 0x7f0d015b;

  public static int item_points_more = 0x7f0d015c;

  public static int item_product_sort_type = 0x7f0d015d;

  public static int item_rec = 0x7f0d015e;

  public static int item_rec_bottom = 0x7f0d015f;

  public static int item_rewards_title = 0x7f0d0160;

  public static int item_save_page = 0x7f0d0161;

  public static int item_search_history = 0x7f0d0162;

  public static int item_search_suggestion = 0x7f0d0163;

  public static int item_selected_address_level = 0x7f0d0164;

  public static int item_session_expired = 0x7f0d0165;

  public static int item_share_channel_v2 = 0x7f0d0166;

  public static int item_skeleton_content = 0x7f0d0167;

  /**
   * The item_sku names hold, in order: plain 0x7f0d0168, _card 0x7f0d0169, _merchant_homepage
   * 0x7f0d016a, _simple 0x7f0d016b and _small 0x7f0d016c. simple comes before small because 'i'
   * sorts below 'm'.
   */
  public static int item_sku = 0x7f0d0168;

  public static int item_sku_card = 0x7f0d0169;

  public static int item_sku_merchant_homepage = 0x7f0d016a;

  public static int item_sku_simple = 0x7f0d016b;

  public static int item_sku_small = 0x7f0d016c;

  public static int item_tabs = 0x7f0d016d;

  public static int item_unavailable_voucher = 0x7f0d016e;

  public static int item_voucher = 0x7f0d016f;

  public static int item_voucher_detail = 0x7f0d0170;

  public static int item_voucher_header = 0x7f0d0171;

  public static int item_voucher_new = 0x7f0d0172;

  public static int kyc_tool_bar = 0x7f0d0173;

  /**
   * The 131 layout_ fields spread over 142 values, 0x7f0d0174 through 0x7f0d0201, so 11 values in
   * that span match no field. Count positions carefully here, because the jumps fall at several
   * places in this block.
   */
  public static int layout_applist_and_location_content = 0x7f0d0174;

  public static int layout_ask_user_to_agree_contract_group = 0x7f0d0175;

  public static int layout_bank_account = 0x7f0d0176;

  public static int layout_bank_card = 0x7f0d0177;

  public static int layout_base_payment_success = 0x7f0d0178;

  public static int layout_basepickerview = 0x7f0d0179;

  public static int layout_bill_secure_processing = 0x7f0d017a;

  public static int layout_bills_empty = 0x7f0d017b;

  public static int layout_bills_id_empty = 0x7f0d017c;

  /**
   * The value jumps from 0x7f0d017c to 0x7f0d0182, so the five values 0x7f0d017d through
   * 0x7f0d0181 match no field. This is the second-widest jump in the class.
   */
  public static int layout_bind_email = 0x7f0d0182;

  public static int layout_bind_email_empty = 0x7f0d0183;

  public static int layout_brv_empty = 0x7f0d0184;

  public static int layout_campaign_bottom_sheet = 0x7f0d0185;

  public static int layout_campaign_popup = 0x7f0d0186;

  public static int layout_car_insurance = 0x7f0d0187;

  public static int layout_cashback_detail_bottom_sheet = 0x7f0d0188;

  public static int layout_common_popup = 0x7f0d0189;

  public static int layout_confirm_payment_amount = 0x7f0d018a;

  public static int layout_confirm_payment_discount = 0x7f0d018b;

  public static int layout_consent_box_item = 0x7f0d018c;

  public static int layout_contract_display = 0x7f0d018d;

  public static int layout_contract_group = 0x7f0d018e;

  public static int layout_data_secured = 0x7f0d018f;

  public static int layout_deals_empty = 0x7f0d0190;

  public static int layout_deals_skeleton = 0x7f0d0191;

  public static int layout_default_web_container = 0x7f0d0192;

  /**
   * 0x7f0d0193 matches no field: layout_default_web_container holds 0x7f0d0192 and this field
   * holds 0x7f0d0194.
   */
  public static int layout_delivery_popup = 0x7f0d0194;

  public static int layout_divider_with_or = 0x7f0d0195;

  public static int layout_empty_bank_account = 0x7f0d0196;

  public static int layout_empty_bank_card = 0x7f0d0197;

  public static int layout_empty_debit_card = 0x7f0d0198;

  public static int layout_empty_loading_popup = 0x7f0d0199;

  public static int layout_empty_payment_method_brand_small = 0x7f0d019a;

  public static int layout_empty_payment_method_style1 = 0x7f0d019b;

  public static int layout_empty_payment_method_style2 = 0x7f0d019c;

  public static int layout_empty_sku = 0x7f0d019d;

  public static int layout_error_sku = 0x7f0d019e;

  public static int layout_error_view = 0x7f0d019f;

  public static int layout_expanded = 0x7f0d01a0;

  /**
   * 0x7f0d01a1 matches no field: layout_expanded holds 0x7f0d01a0 and this field holds 0x7f0d01a2.
   */
  public static int layout_favorite_empty = 0x7f0d01a2;

  public static int layout_history_empty = 0x7f0d01a3;

  public static int layout_improve_info_progress_indicator_item = 0x7f0d01a4;

  public static int layout_improve_info_progress_indicator_toolbar = 0x7f0d01a5;

  public static int layout_in_store = 0x7f0d01a6;

  public static int layout_in_store_black = 0x7f0d01a7;

  /**
   * 0x7f0d01a8 matches no field: layout_in_store_black holds 0x7f0d01a7 and this field holds
   * 0x7f0d01a9.
   */
  public static int layout_iqa_scan_stae = 0x7f0d01a9;

  public static int layout_item_payment_method_assets_style1 = 0x7f0d01aa;

  public static int layout_item_payment_method_assets_style2 = 0x7f0d01ab;

  public static int layout_ivs_change_other = 0x7f0d01ac;

  public static int layout_keyboard_frame = 0x7f0d01ad;

  public static int layout_kyc_tip = 0x7f0d01ae;

  /**
   * 0x7f0d01af matches no field: layout_kyc_tip holds 0x7f0d01ae and this field holds 0x7f0d01b0.
   */
  public static int layout_load_empty = 0x7f0d01b0;

  public static int layout_load_error = 0x7f0d01b1;

  public static int layout_load_failed = 0x7f0d01b2;

  public static int layout_load_loading = 0x7f0d01b3;

  public static int layout_load_running = 0x7f0d01b4;

  /**
   * layout_load_running (0x7f0d01b4) sorts before this field (0x7f0d01b5). After 'load', the '_'
   * in load_ is lower than the 'i' in loading.
   */
  public static int layout_loading_button = 0x7f0d01b5;

  public static int layout_loading_footer = 0x7f0d01b6;

  public static int layout_loading_merchant_web = 0x7f0d01b7;

  public static int layout_loading_popup = 0x7f0d01b8;

  public static int layout_login_term = 0x7f0d01b9;

  public static int layout_me_reminders = 0x7f0d01ba;

  public static int layout_me_reminders_include_points = 0x7f0d01bb;

  public static int layout_merchant_home_page_bottom_view = 0x7f0d01bc;

  public static int layout_mhp_deals_rewards_background = 0x7f0d01bd;

  public static int layout_new_payment_method = 0x7f0d01be;

  public static int layout_no_more_updates_footer = 0x7f0d01bf;

  public static int layout_no_net_connection = 0x7f0d01c0;

  public static int layout_ocr_id_type_column = 0x7f0d01c1;

  public static int layout_order_info = 0x7f0d01c2;

  public static int layout_overdue_repayment_bill_detail = 0x7f0d01c3;

  public static int layout_paylater_edittext = 0x7f0d01c4;

  public static int layout_payment_code_place_holder = 0x7f0d01c5;

  public static int layout_payment_code_tips = 0x7f0d01c6;

  public static int layout_payment_method_banner = 0x7f0d01c7;

  public static int layout_payment_method_e_wallet = 0x7f0d01c8;

  public static int layout_payment_method_fpx = 0x7f0d01c9;

  public static int layout_payment_method_instar_pay = 0x7f0d01ca;

  public static int layout_payment_method_otc_style1 = 0x7f0d01cb;

  public static int layout_payment_method_otc_style2 = 0x7f0d01cc;

  /**
   * 0x7f0d01cd matches no field: layout_payment_method_otc_style2 holds 0x7f0d01cc and this field
   * holds 0x7f0d01ce.
   */
  public static int layout_payment_method_promotion_tips = 0x7f0d01ce;

  public static int layout_payment_method_tip = 0x7f0d01cf;

  public static int layout_payment_method_title = 0x7f0d01d0;

  public static int layout_payment_success = 0x7f0d01d1;

  public static int layout_payment_successful_points = 0x7f0d01d2;

  public static int layout_payment_successful_simple_points = 0x7f0d01d3;

  public static int layout_permission_disclosure = 0x7f0d01d4;

  public static int layout_plan_fee_header = 0x7f0d01d5;

  /**
   * Sorts first among the layout_post_pay_ names, at 0x7f0d01d6, because '3' (0x33) is lower than
   * the 'a' of and_multi_tenor and the 'c' of confirm.
   */
  public static int layout_post_pay_3 = 0x7f0d01d6;

  public static int layout_post_pay_and_multi_tenor = 0x7f0d01d7;

  public static int layout_post_pay_confirm = 0x7f0d01d8;

  public static int layout_post_pay_detail = 0x7f0d01d9;

  public static int layout_post_pay_result = 0x7f0d01da;

  public static int layout_prepayment_success_note = 0x7f0d01db;

  public static int layout_qr_action_group = 0x7f0d01dc;

  public static int layout_qr_header_group = 0x7f0d01dd;

  public static int layout_qr_scan_guide = 0x7f0d01de;

  public static int layout_qr_scan_guide_card = 0x7f0d01df;

  public static int layout_rec_title = 0x7f0d01e0;

  public static int layout_reco_inspiration_skeleton = 0x7f0d01e1;

  public static int layout_resend_text = 0x7f0d01e2;

  public static int layout_saving_account_management_loading = 0x7f0d01e3;

  /**
   * 0x7f0d01e4 matches no field: layout_saving_account_management_loading holds 0x7f0d01e3 and
   * this field holds 0x7f0d01e5.
   */
  public static int layout_service_fee_desc = 0x7f0d01e5;

  public static int layout_set_card_as_primary = 0x7f0d01e6;

  public static int layout_setting_item = 0x7f0d01e7;

  public static int layout_shopping_secure = 0x7f0d01e8;

  public static int layout_show_more_or_less = 0x7f0d01e9;

  public static int layout_simple_title = 0x7f0d01ea;

  public static int layout_single_tenor = 0x7f0d01eb;

  public static int layout_single_tenor2 = 0x7f0d01ec;

  public static int layout_single_tenor3 = 0x7f0d01ed;

  public static int layout_singpass_popup = 0x7f0d01ee;

  public static int layout_skeleton_loading_search_item = 0x7f0d01ef;

  public static int layout_skeleton_loading_search_result = 0x7f0d01f0;

  public static int layout_skeleton_merchant_homepage_v2 = 0x7f0d01f1;

  public static int layout_sku_tab = 0x7f0d01f2;

  /**
   * layout_tenor, layout_tenor2 and layout_tenor3 hold 0x7f0d01f3 through 0x7f0d01f5.
   * layout_tenor_item and layout_tenor_item3 follow at 0x7f0d01f6 and 0x7f0d01f7, then
   * layout_tenorlist_result at 0x7f0d01f8. Digits sort below '_', and '_' sorts below 'l'.
   */
  public static int layout_tenor = 0x7f0d01f3;

  public static int layout_tenor2 = 0x7f0d01f4;

  public static int layout_tenor3 = 0x7f0d01f5;

  public static int layout_tenor_item = 0x7f0d01f6;

  public static int layout_tenor_item3 = 0x7f0d01f7;

  public static int layout_tenorlist_result = 0x7f0d01f8;

  public static int layout_textview_fee = 0x7f0d01f9;

  public static int layout_toast_with_action = 0x7f0d01fa;

  public static int layout_validated_input = 0x7f0d01fb;

  public static int layout_view_my_points = 0x7f0d01fc;

  public static int layout_web_card_info_column = 0x7f0d01fd;

  public static int layout_webview_activity = 0x7f0d01fe;

  public static int layout_webview_bottom = 0x7f0d01ff;

  public static int layout_webview_fragment = 0x7f0d0200;

  public static int layout_webview_wapper = 0x7f0d0201;

  public static int load_more_footer = 0x7f0d0202;

  /**
   * m3_alert_dialog (0x7f0d0203) and mtrl_alert_dialog (0x7f0d026e) are separate fields 0x6b = 107
   * values apart. m3 sorts before the material_ and mtrl_ names because '3' is lower than any
   * letter.
   */
  public static int m3_alert_dialog = 0x7f0d0203;

  public static int m3_alert_dialog_actions = 0x7f0d0204;

  public static int m3_alert_dialog_title = 0x7f0d0205;

  public static int m3_auto_complete_simple_item = 0x7f0d0206;

  public static int m3_side_sheet_dialog = 0x7f0d0207;

  /**
   * The 14 material_ fields fill 0x7f0d0208 through 0x7f0d0215 with no jump, since 0x215 - 0x208 +
   * 1 = 14.
   */
  public static int material_chip_input_combo = 0x7f0d0208;

  public static int material_clock_display = 0x7f0d0209;

  public static int material_clock_display_divider = 0x7f0d020a;

  public static int material_clock_period_toggle = 0x7f0d020b;

  public static int material_clock_period_toggle_land = 0x7f0d020c;

  public static int material_clockface_textview = 0x7f0d020d;

  public static int material_clockface_view = 0x7f0d020e;

  public static int material_radial_view_group = 0x7f0d020f;

  public static int material_textinput_timepicker = 0x7f0d0210;

  public static int material_time_chip = 0x7f0d0211;

  public static int material_time_input = 0x7f0d0212;

  public static int material_timepicker = 0x7f0d0213;

  public static int material_timepicker_dialog = 0x7f0d0214;

  public static int material_timepicker_textinput_display = 0x7f0d0215;

  /**
   * Sorts before merchant_homepage_banners_item because, after 'home', '_' (0x5F) is lower than
   * 'p'. The two values are 0x7f0d0216 and 0x7f0d0217.
   */
  public static int merchant_home_page_top_content = 0x7f0d0216;

  public static int merchant_homepage_banners_item = 0x7f0d0217;

  /**
   * The 86 moe_rich_push_ fields fill 0x7f0d0218 through 0x7f0d026d with no jump, since 0x26d -
   * 0x218 + 1 = 86. The n-th field in this block, counting from zero, holds 0x7f0d0218 + n.
   */
  public static int moe_rich_push_action_button_layout_decorated_style = 0x7f0d0218;

  public static int moe_rich_push_auto_start_card = 0x7f0d0219;

  public static int moe_rich_push_button_layout = 0x7f0d021a;

  public static int moe_rich_push_button_layout_layout_big = 0x7f0d021b;

  public static int moe_rich_push_decorated_style_marker_layout = 0x7f0d021c;

  public static int moe_rich_push_decorated_view_button_layout = 0x7f0d021d;

  public static int moe_rich_push_header_view = 0x7f0d021e;

  public static int moe_rich_push_header_view_layout_big = 0x7f0d021f;

  public static int moe_rich_push_image_banner_collapsed = 0x7f0d0220;

  public static int moe_rich_push_image_banner_collapsed_layout_big = 0x7f0d0221;

  public static int moe_rich_push_image_banner_collapsed_layout_decorated_style = 0x7f0d0222;

  public static int moe_rich_push_image_banner_collapsed_small_layout_decorated_style = 0x7f0d0223;

  public static int moe_rich_push_image_banner_expanded = 0x7f0d0224;

  public static int moe_rich_push_image_banner_expanded_layout_big = 0x7f0d0225;

  public static int moe_rich_push_image_banner_expanded_layout_decorated_style = 0x7f0d0226;

  public static int moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss = 0x7f0d0227;

  public static int moe_rich_push_image_banner_header_layout_big = 0x7f0d0228;

  public static int moe_rich_push_image_banner_text_expanded = 0x7f0d0229;

  public static int moe_rich_push_image_banner_text_expanded_layout_big = 0x7f0d022a;

  public static int moe_rich_push_image_banner_text_expanded_layout_decorated_style = 0x7f0d022b;

  public static int moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss = 0x7f0d022c;

  public static int moe_rich_push_manual_carousel_card = 0x7f0d022d;

  /**
   * The five-image position fields sort alphabetically by number word, not by position: five
   * 0x7f0d022e, four 0x7f0d022f, one 0x7f0d0230, three 0x7f0d0231, two 0x7f0d0232. So position two
   * is one + 2, not one + 1, and no position's value can be found by adding to position one.
   */
  public static int moe_rich_push_marker_five_image_position_five = 0x7f0d022e;

  public static int moe_rich_push_marker_five_image_position_four = 0x7f0d022f;

  public static int moe_rich_push_marker_five_image_position_one = 0x7f0d0230;

  public static int moe_rich_push_marker_five_image_position_three = 0x7f0d0231;

  public static int moe_rich_push_marker_five_image_position_two = 0x7f0d0232;

  /**
   * The four-image set follows the same word order: four 0x7f0d0233, one 0x7f0d0234, three
   * 0x7f0d0235, two 0x7f0d0236.
   */
  public static int moe_rich_push_marker_four_image_position_four = 0x7f0d0233;

  public static int moe_rich_push_marker_four_image_position_one = 0x7f0d0234;

  public static int moe_rich_push_marker_four_image_position_three = 0x7f0d0235;

  public static int moe_rich_push_marker_four_image_position_two = 0x7f0d0236;

  public static int moe_rich_push_marker_layout = 0x7f0d0237;

  /**
   * The three-image set runs one 0x7f0d0238, three 0x7f0d0239, two 0x7f0d023a. In the two-image
   * set below, one and two happen to come in position order.
   */
  public static int moe_rich_push_marker_three_image_position_one = 0x7f0d0238;

  public static int moe_rich_push_marker_three_image_position_three = 0x7f0d0239;

  public static int moe_rich_push_marker_three_image_position_two = 0x7f0d023a;

  public static int moe_rich_push_marker_two_image_position_one = 0x7f0d023b;

  public static int moe_rich_push_marker_two_image_position_two = 0x7f0d023c;

  public static int moe_rich_push_progressbar_collapsed_layout = 0x7f0d023d;

  public static int moe_rich_push_progressbar_collapsed_layout_decroated_style = 0x7f0d023e;

  public static int moe_rich_push_progressbar_collapsed_small_layout_decroated_style = 0x7f0d023f;

  public static int moe_rich_push_progressbar_content_base_layout = 0x7f0d0240;

  public static int moe_rich_push_progressbar_expanded_base_decorated_style = 0x7f0d0241;

  public static int moe_rich_push_progressbar_expanded_with_action_buttons = 0x7f0d0242;

  public static int moe_rich_push_progressbar_expanded_with_action_buttons_decorated_style = 0x7f0d0243;

  public static int moe_rich_push_progressbar_expanded_without_action_buttons = 0x7f0d0244;

  public static int moe_rich_push_progressbar_expanded_without_action_buttons_decorated_style = 0x7f0d0245;

  public static int moe_rich_push_simple_carousel_auto_start_expanded_view = 0x7f0d0246;

  public static int moe_rich_push_simple_carousel_auto_start_expanded_view_layout_big = 0x7f0d0247;

  public static int moe_rich_push_simple_carousel_decorated_style_expanded_view_with_dismiss_cta_layout = 0x7f0d0248;

  public static int moe_rich_push_simple_carousel_decorated_style_expanded_view_without_dismiss_cta_layout = 0x7f0d0249;

  public static int moe_rich_push_simple_carousel_manual_expanded_view = 0x7f0d024a;

  public static int moe_rich_push_simple_carousel_manual_expanded_view_layout_big = 0x7f0d024b;

  public static int moe_rich_push_single_image = 0x7f0d024c;

  /**
   * The with_action_button forms (0x7f0d024d to 0x7f0d024f) come before the without_action_button
   * forms (0x7f0d0250 to 0x7f0d0252), because right after 'with' the '_' sorts below 'o'.
   */
  public static int moe_rich_push_stylized_basic_big_picture_with_action_button = 0x7f0d024d;

  public static int moe_rich_push_stylized_basic_big_picture_with_action_button_decorated_style = 0x7f0d024e;

  public static int moe_rich_push_stylized_basic_big_picture_with_action_button_layout_big = 0x7f0d024f;

  public static int moe_rich_push_stylized_basic_big_picture_without_action_button = 0x7f0d0250;

  public static int moe_rich_push_stylized_basic_big_picture_without_action_button_decorated_style = 0x7f0d0251;

  public static int moe_rich_push_stylized_basic_big_picture_without_action_button_layout_big = 0x7f0d0252;

  public static int moe_rich_push_stylized_basic_big_text = 0x7f0d0253;

  public static int moe_rich_push_stylized_basic_big_text_big_layout = 0x7f0d0254;

  public static int moe_rich_push_stylized_basic_big_text_decorated_style = 0x7f0d0255;

  public static int moe_rich_push_stylized_basic_collapsed = 0x7f0d0256;

  public static int moe_rich_push_stylized_basic_collapsed_layout_big = 0x7f0d0257;

  public static int moe_rich_push_stylized_basic_collapsed_layout_decorated_style = 0x7f0d0258;

  public static int moe_rich_push_stylized_basic_collapsed_small_layout_decorated_style = 0x7f0d0259;

  public static int moe_rich_push_stylized_basic_expanded_layout_big = 0x7f0d025a;

  public static int moe_rich_push_stylized_basic_expanded_layout_decorated_style = 0x7f0d025b;

  public static int moe_rich_push_timer_collapsed_layout = 0x7f0d025c;

  public static int moe_rich_push_timer_collapsed_layout_decorated_style = 0x7f0d025d;

  public static int moe_rich_push_timer_collapsed_small_layout_decorated_style = 0x7f0d025e;

  public static int moe_rich_push_timer_content_base_layout = 0x7f0d025f;

  public static int moe_rich_push_timer_expanded_base_decorated_style = 0x7f0d0260;

  public static int moe_rich_push_timer_expanded_decorated_style_with_action_buttons = 0x7f0d0261;

  public static int moe_rich_push_timer_expanded_decorated_style_without_action_buttons = 0x7f0d0262;

  public static int moe_rich_push_timer_expanded_with_action_buttons = 0x7f0d0263;

  public static int moe_rich_push_timer_expanded_without_action_buttons = 0x7f0d0264;

  public static int moe_rich_push_timer_with_title_collapsed_layout_decroated_style = 0x7f0d0265;

  public static int moe_rich_push_timer_with_title_collapsed_small_layout_decroated_style = 0x7f0d0266;

  public static int moe_rich_push_timer_with_title_expanded_base_decorated_style = 0x7f0d0267;

  public static int moe_rich_push_timer_with_title_expanded_with_action_buttons_decorated_style = 0x7f0d0268;

  public static int moe_rich_push_timer_with_title_expanded_without_action_buttons_decorated_style = 0x7f0d0269;

  /**
   * The view flipper fields run from five down to two as the value rises: five 0x7f0d026a, four
   * 0x7f0d026b, three 0x7f0d026c, two 0x7f0d026d. The image count falls as the value grows.
   */
  public static int moe_rich_push_view_flipper_five = 0x7f0d026a;

  public static int moe_rich_push_view_flipper_four = 0x7f0d026b;

  public static int moe_rich_push_view_flipper_three = 0x7f0d026c;

  public static int moe_rich_push_view_flipper_two = 0x7f0d026d;

  public static int mtrl_alert_dialog = 0x7f0d026e;

  public static int mtrl_alert_dialog_actions = 0x7f0d026f;

  public static int mtrl_alert_dialog_title = 0x7f0d0270;

  public static int mtrl_alert_select_dialog_item = 0x7f0d0271;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0272;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0273;

  public static int mtrl_auto_complete_simple_item = 0x7f0d0274;

  /**
   * mtrl_calendar_day (0x7f0d0275), mtrl_calendar_day_of_week (0x7f0d0276) and
   * mtrl_calendar_days_of_week (0x7f0d0277) are three distinct fields. Right after 'day', '_'
   * sorts below 's', which puts day_of_week first.
   */
  public static int mtrl_calendar_day = 0x7f0d0275;

  public static int mtrl_calendar_day_of_week = 0x7f0d0276;

  public static int mtrl_calendar_days_of_week = 0x7f0d0277;

  public static int mtrl_calendar_horizontal = 0x7f0d0278;

  /**
   * month, month_labeled, month_navigation and months hold 0x7f0d0279 through 0x7f0d027c. months
   * comes last because its 's' sorts above the '_' of the others.
   */
  public static int mtrl_calendar_month = 0x7f0d0279;

  public static int mtrl_calendar_month_labeled = 0x7f0d027a;

  public static int mtrl_calendar_month_navigation = 0x7f0d027b;

  public static int mtrl_calendar_months = 0x7f0d027c;

  public static int mtrl_calendar_vertical = 0x7f0d027d;

  public static int mtrl_calendar_year = 0x7f0d027e;

  public static int mtrl_layout_snackbar = 0x7f0d027f;

  public static int mtrl_layout_snackbar_include = 0x7f0d0280;

  public static int mtrl_navigation_rail_item = 0x7f0d0281;

  public static int mtrl_picker_actions = 0x7f0d0282;

  public static int mtrl_picker_dialog = 0x7f0d0283;

  public static int mtrl_picker_fullscreen = 0x7f0d0284;

  public static int mtrl_picker_header_dialog = 0x7f0d0285;

  public static int mtrl_picker_header_fullscreen = 0x7f0d0286;

  public static int mtrl_picker_header_selection_text = 0x7f0d0287;

  public static int mtrl_picker_header_title_text = 0x7f0d0288;

  public static int mtrl_picker_header_toggle = 0x7f0d0289;

  public static int mtrl_picker_text_input_date = 0x7f0d028a;

  public static int mtrl_picker_text_input_date_range = 0x7f0d028b;

  public static int mtrl_search_bar = 0x7f0d028c;

  public static int mtrl_search_view = 0x7f0d028d;

  public static int new_home_fragment_banner_provider = 0x7f0d028e;

  public static int new_home_fragment_category_item = 0x7f0d028f;

  public static int new_home_fragment_category_provider = 0x7f0d0290;

  public static int new_home_fragment_category_title_item = 0x7f0d0291;

  public static int new_home_fragment_deals_item = 0x7f0d0292;

  public static int new_home_fragment_deals_provider = 0x7f0d0293;

  public static int new_home_fragment_following_item = 0x7f0d0294;

  public static int new_home_fragment_nps_provider = 0x7f0d0295;

  public static int new_home_fragment_prestige_image_item = 0x7f0d0296;

  public static int new_home_fragment_prestige_scroll_image_item = 0x7f0d0297;

  public static int new_home_fragment_recommended_stores_item = 0x7f0d0298;

  public static int new_home_fragment_recommended_stores_item_b = 0x7f0d0299;

  public static int new_home_fragment_reward_item = 0x7f0d029a;

  public static int new_home_fragment_reward_sub_item = 0x7f0d029b;

  public static int new_home_fragment_whats_new_item = 0x7f0d029c;

  public static int new_home_fragment_whats_new_sub_item = 0x7f0d029d;

  public static int new_item_voucher = 0x7f0d029e;

  /**
   * The 15 notification_ fields fill 0x7f0d029f through 0x7f0d02ad with no jump, since 0x2ad -
   * 0x29f + 1 = 15.
   */
  public static int notification_action = 0x7f0d029f;

  public static int notification_action_tombstone = 0x7f0d02a0;

  public static int notification_media_action = 0x7f0d02a1;

  public static int notification_media_cancel_action = 0x7f0d02a2;

  public static int notification_template_big_media = 0x7f0d02a3;

  public static int notification_template_big_media_custom = 0x7f0d02a4;

  public static int notification_template_big_media_narrow = 0x7f0d02a5;

  public static int notification_template_big_media_narrow_custom = 0x7f0d02a6;

  public static int notification_template_custom_big = 0x7f0d02a7;

  public static int notification_template_icon_group = 0x7f0d02a8;

  public static int notification_template_lines_media = 0x7f0d02a9;

  public static int notification_template_media = 0x7f0d02aa;

  public static int notification_template_media_custom = 0x7f0d02ab;

  public static int notification_template_part_chronometer = 0x7f0d02ac;

  public static int notification_template_part_time = 0x7f0d02ad;

  public static int online_merchant_banners_item = 0x7f0d02ae;

  public static int pager_navigator_layout = 0x7f0d02af;

  public static int pager_navigator_layout_no_scroll = 0x7f0d02b0;

  public static int pay_lottie_loading = 0x7f0d02b1;

  /**
   * 0x7f0d02b2 matches no field: pay_lottie_loading holds 0x7f0d02b1 and this field holds
   * 0x7f0d02b3.
   */
  public static int pickerview_time = 0x7f0d02b3;

  public static int popup_card_qr_guide = 0x7f0d02b4;

  public static int popup_pay_password = 0x7f0d02b5;

  /**
   * The 16 preference fields fill 0x7f0d02b6 through 0x7f0d02c5 with no jump. The bare name
   * preference comes first, because a name sorts before every longer name it begins.
   */
  public static int preference = 0x7f0d02b6;

  public static int preference_category = 0x7f0d02b7;

  public static int preference_category_material = 0x7f0d02b8;

  public static int preference_dialog_edittext = 0x7f0d02b9;

  public static int preference_dropdown = 0x7f0d02ba;

  public static int preference_dropdown_material = 0x7f0d02bb;

  public static int preference_information = 0x7f0d02bc;

  public static int preference_information_material = 0x7f0d02bd;

  public static int preference_list_fragment = 0x7f0d02be;

  public static int preference_material = 0x7f0d02bf;

  public static int preference_recyclerview = 0x7f0d02c0;

  public static int preference_widget_checkbox = 0x7f0d02c1;

  public static int preference_widget_seekbar = 0x7f0d02c2;

  public static int preference_widget_seekbar_material = 0x7f0d02c3;

  public static int preference_widget_switch = 0x7f0d02c4;

  public static int preference_widget_switch_compat = 0x7f0d02c5;

  public static int select_dialog_item_material = 0x7f0d02c6;

  public static int select_dialog_multichoice_material = 0x7f0d02c7;

  public static int select_dialog_singlechoice_material = 0x7f0d02c8;

  /**
   * The 33 stripe_ fields spread over 46 values, 0x7f0d02ca through 0x7f0d02f7, so 13 values in
   * that span match no field. This field is first among them because '3' sorts below letters;
   * 0x7f0d02c9 just before it also matches no field.
   */
  public static int stripe_3ds2_transaction_layout = 0x7f0d02ca;

  public static int stripe_activity = 0x7f0d02cb;

  /**
   * 0x7f0d02cc matches no field: stripe_activity holds 0x7f0d02cb and this field holds 0x7f0d02cd.
   */
  public static int stripe_add_payment_method_activity = 0x7f0d02cd;

  public static int stripe_add_payment_method_card_view = 0x7f0d02ce;

  public static int stripe_add_payment_method_row = 0x7f0d02cf;

  public static int stripe_address_widget = 0x7f0d02d0;

  public static int stripe_bank_item = 0x7f0d02d1;

  public static int stripe_bank_list_payment_method = 0x7f0d02d2;

  public static int stripe_becs_debit_widget = 0x7f0d02d3;

  /**
   * 0x7f0d02d4 matches no field: stripe_becs_debit_widget holds 0x7f0d02d3 and this field holds
   * 0x7f0d02d5.
   */
  public static int stripe_card_brand_choice_list_view = 0x7f0d02d5;

  public static int stripe_card_brand_spinner_dropdown = 0x7f0d02d6;

  public static int stripe_card_brand_spinner_main = 0x7f0d02d7;

  public static int stripe_card_brand_view = 0x7f0d02d8;

  public static int stripe_card_form_view = 0x7f0d02d9;

  public static int stripe_card_input_widget = 0x7f0d02da;

  public static int stripe_card_multiline_widget = 0x7f0d02db;

  public static int stripe_card_widget_progress_view = 0x7f0d02dc;

  /**
   * The widest jump in the class comes here. The value goes from 0x7f0d02dc to 0x7f0d02e5, so the
   * eight values 0x7f0d02dd through 0x7f0d02e4 match no field.
   */
  public static int stripe_country_dropdown_item = 0x7f0d02e5;

  public static int stripe_country_text_view = 0x7f0d02e6;

  public static int stripe_fragment_primary_button_container = 0x7f0d02e7;

  public static int stripe_google_pay_button = 0x7f0d02e8;

  public static int stripe_google_pay_row = 0x7f0d02e9;

  /**
   * Single values are skipped on both sides of this field. 0x7f0d02ea lies between
   * stripe_google_pay_row and this field, and 0x7f0d02ec lies between this field and
   * stripe_masked_card_row.
   */
  public static int stripe_horizontal_divider = 0x7f0d02eb;

  public static int stripe_masked_card_row = 0x7f0d02ed;

  public static int stripe_masked_card_view = 0x7f0d02ee;

  public static int stripe_payment_auth_web_view_activity = 0x7f0d02ef;

  public static int stripe_primary_button = 0x7f0d02f0;

  /**
   * 0x7f0d02f1 matches no field: stripe_primary_button holds 0x7f0d02f0 and this field holds
   * 0x7f0d02f2.
   */
  public static int stripe_select_card_brand_view = 0x7f0d02f2;

  public static int stripe_shipping_info_page = 0x7f0d02f3;

  public static int stripe_shipping_method_page = 0x7f0d02f4;

  public static int stripe_shipping_method_view = 0x7f0d02f5;

  public static int stripe_shipping_method_widget = 0x7f0d02f6;

  public static int stripe_vertical_divider = 0x7f0d02f7;

  public static int support_simple_spinner_dropdown_item = 0x7f0d02f8;

  public static int text_popup = 0x7f0d02f9;

  public static int time_picker = 0x7f0d02fa;

  /**
   * Like every field here, toolbar is static but not final, so it is not a constant expression. It
   * cannot be used as a case label in a switch. A class that reads it gets the current value at
   * run time, not a copy fixed when that class was compiled, so assigning R$layout.toolbar
   * elsewhere changes what every later read sees.
   */
  public static int toolbar = 0x7f0d02fb;

  public static int utils_toast_view = 0x7f0d02fc;

  public static int version_item_picker = 0x7f0d02fd;

  public static int view_aac_keyboard_delete = 0x7f0d02fe;

  public static int view_aac_keyboard_number = 0x7f0d02ff;

  public static int view_aac_keyboard_space = 0x7f0d0300;

  public static int view_announcement = 0x7f0d0301;

  public static int view_glide_image = 0x7f0d0302;

  public static int view_id_card_layout = 0x7f0d0303;

  public static int view_ivs_change_other = 0x7f0d0304;

  /**
   * 0x7f0d0305 matches no field: view_ivs_change_other holds 0x7f0d0304 and this field holds
   * 0x7f0d0306. This is the last skipped value in the class.
   */
  public static int web_view_tip_layout = 0x7f0d0306;

  /**
   * The 36 zs_ fields fill 0x7f0d0307 through 0x7f0d032a with no jump, since 0x32a - 0x307 + 1 =
   * 36. Each longer name in the zs_activity_request family follows the shorter name it extends.
   */
  public static int zs_activity_help_center = 0x7f0d0307;

  public static int zs_activity_request = 0x7f0d0308;

  public static int zs_activity_request_list = 0x7f0d0309;

  public static int zs_activity_request_list_empty_logo = 0x7f0d030a;

  public static int zs_activity_request_list_scene_data = 0x7f0d030b;

  public static int zs_activity_request_list_scene_empty = 0x7f0d030c;

  public static int zs_activity_view_article = 0x7f0d030d;

  public static int zs_fragment_help = 0x7f0d030e;

  public static int zs_request_agent_attachment_generic = 0x7f0d030f;

  public static int zs_request_agent_attachment_image = 0x7f0d0310;

  public static int zs_request_agent_message = 0x7f0d0311;

  public static int zs_request_attachment_actionview = 0x7f0d0312;

  public static int zs_request_carousel_file = 0x7f0d0313;

  public static int zs_request_carousel_image = 0x7f0d0314;

  public static int zs_request_date_message = 0x7f0d0315;

  public static int zs_request_dialog_retry = 0x7f0d0316;

  public static int zs_request_list_ticket_item = 0x7f0d0317;

  public static int zs_request_system_message = 0x7f0d0318;

  public static int zs_request_toolbar_content = 0x7f0d0319;

  public static int zs_request_user_attachment_generic = 0x7f0d031a;

  public static int zs_request_user_attachment_image = 0x7f0d031b;

  public static int zs_request_user_message = 0x7f0d031c;

  public static int zs_row_action = 0x7f0d031d;

  public static int zs_row_article = 0x7f0d031e;

  public static int zs_row_article_attachment = 0x7f0d031f;

  public static int zs_row_category = 0x7f0d0320;

  public static int zs_row_loading_progress = 0x7f0d0321;

  public static int zs_row_no_articles_found = 0x7f0d0322;

  public static int zs_row_padding = 0x7f0d0323;

  public static int zs_row_search_article = 0x7f0d0324;

  public static int zs_row_section = 0x7f0d0325;

  public static int zs_view_article_voting = 0x7f0d0326;

  public static int zs_view_request_attachments_indicator = 0x7f0d0327;

  public static int zs_view_request_conversations_disabled = 0x7f0d0328;

  public static int zs_view_request_conversations_enabled = 0x7f0d0329;

  public static int zs_view_request_message_composer = 0x7f0d032a;

  /**
   * The 39 zui_ fields fill 0x7f0d032b through 0x7f0d0351 with no jump, since 0x351 - 0x32b + 1 =
   * 39. zs_ sorts before zui_ because 's' is lower than 'u'.
   */
  public static int zui_activity_messaging = 0x7f0d032b;

  public static int zui_banner_lost_connection = 0x7f0d032c;

  public static int zui_cell_action_options = 0x7f0d032d;

  public static int zui_cell_agent_file_view = 0x7f0d032e;

  public static int zui_cell_agent_image_view = 0x7f0d032f;

  public static int zui_cell_agent_message_view = 0x7f0d0330;

  public static int zui_cell_agent_response_label = 0x7f0d0331;

  public static int zui_cell_articles_response = 0x7f0d0332;

  public static int zui_cell_end_user_file_view = 0x7f0d0333;

  public static int zui_cell_end_user_image_view = 0x7f0d0334;

  public static int zui_cell_end_user_message = 0x7f0d0335;

  public static int zui_cell_file_content = 0x7f0d0336;

  public static int zui_cell_response_options = 0x7f0d0337;

  public static int zui_cell_response_options_stacked = 0x7f0d0338;

  public static int zui_cell_system_message = 0x7f0d0339;

  public static int zui_cell_typing_indicator = 0x7f0d033a;

  public static int zui_layout_navbar = 0x7f0d033b;

  public static int zui_messaging_dialog = 0x7f0d033c;

  public static int zui_response_options_option = 0x7f0d033d;

  public static int zui_response_options_selected_option = 0x7f0d033e;

  public static int zui_view_action_option = 0x7f0d033f;

  public static int zui_view_action_options_content = 0x7f0d0340;

  public static int zui_view_agent_file_cell_content = 0x7f0d0341;

  public static int zui_view_agent_image_cell_content = 0x7f0d0342;

  public static int zui_view_article = 0x7f0d0343;

  public static int zui_view_article_suggestion = 0x7f0d0344;

  public static int zui_view_articles_response_content = 0x7f0d0345;

  public static int zui_view_attachment_menu = 0x7f0d0346;

  public static int zui_view_attachments_indicator = 0x7f0d0347;

  public static int zui_view_avatar = 0x7f0d0348;

  public static int zui_view_end_user_file_cell_content = 0x7f0d0349;

  public static int zui_view_end_user_image_cell_content = 0x7f0d034a;

  public static int zui_view_end_user_message_cell_content = 0x7f0d034b;

  public static int zui_view_input_box = 0x7f0d034c;

  public static int zui_view_messaging = 0x7f0d034d;

  public static int zui_view_response_options_content = 0x7f0d034e;

  public static int zui_view_system_message = 0x7f0d034f;

  public static int zui_view_text_response_content = 0x7f0d0350;

  public static int zui_view_typing_indicator_content = 0x7f0d0351;

  public static int zxing_barcode_scanner = 0x7f0d0352;

  /**
   * This is the highest value in the class. Its low half is 0x353 = 851, and the full value is
   * 2131558400 + 851 = 2131559251. The 852 values from 0x7f0d0000 to here hold 816 fields, so 36
   * values in the range match no field, all at the jumps noted above.
   */
  public static int zxing_capture = 0x7f0d0353;

  /**
   * Private and empty, so no instance can be made from outside the class. Every field is static,
   * so an instance would carry no data of its own anyway.
   */
  private R$layout() {
  }
}
