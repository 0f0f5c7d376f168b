/*
 * Holds a flat table of 389 public static int fields, each binding a name to a distinct int value,
 * plus a private constructor, so the table is reached only through static access. Names are listed
 * in ordinal string order, and the values rise by exactly one from each field to the next. They
 * start at 0x7f131015 and end at 0x7f13119a, with a single step of two in the middle. No method
 * reads or writes the fields here. The values are assigned by the static initializers when the
 * class is initialized, so no call order is needed before a field is read.
 */
package com.briretia.flowengine;

/**
 * Declared final so no subclass can exist; together with the private constructor, the class can be
 * neither extended nor instantiated, and each member is reached as R$string followed by the field
 * name.
 */
public final class R$string {
  /**
   * First entry and lowest value in the table; the field at zero-based position n before the skip
   * holds 0x7f131015 + n, so this one is 0x7f131015 + 0. Every value here is below 0x7fffffff, the
   * largest int, so none of them is zero or negative.
   */
  public static int total_cicilnow_title = 0x7f131015;

  /**
   * None of these fields is final, so none is a compile-time constant. Code that names a field
   * fetches its value from this class at run time, the field cannot serve as a switch case label,
   * and an assignment made anywhere changes what every later reader sees, because the field is
   * static.
   */
  public static int total_current_bill = 0x7f131016;

  public static int total_due_amount = 0x7f131017;

  public static int total_paid_payment_fee = 0x7f131018;

  public static int total_payable = 0x7f131019;

  public static int total_payable_uppercase = 0x7f13101a;

  /**
   * Sorts after total_payable_uppercase because the ordering compares characters by code: at the
   * sixth character the underscore (0x5F) of total_ comes before the i (0x69) of totaling, so
   * every total_ name precedes it.
   */
  public static int totaling = 0x7f13101b;

  /**
   * Worked check of the step: this is position 7, and 0x7f131015 + 7 = 0x7f13101c, which matches
   * the value shown.
   */
  public static int totaling_x = 0x7f13101c;

  public static int touch_id = 0x7f13101d;

  public static int touch_id_attempts_exceeded = 0x7f13101e;

  public static int touch_id_for_atome = 0x7f13101f;

  public static int touch_id_turn_off = 0x7f131020;

  public static int touch_id_turned_on = 0x7f131021;

  public static int touch_the_fingerprint_sensor = 0x7f131022;

  public static int tracking_number = 0x7f131023;

  public static int transaction_details = 0x7f131024;

  public static int transaction_fee = 0x7f131025;

  /**
   * Listed after transaction_fee because the two names first differ at the sixth character, where
   * c follows a; its value is still exactly one above the previous field's.
   */
  public static int transction_details = 0x7f131026;

  public static int transfer_amount = 0x7f131027;

  public static int transfer_page_subtitle = 0x7f131028;

  public static int transfer_page_title = 0x7f131029;

  public static int trending_cashback = 0x7f13102a;

  public static int try_again = 0x7f13102b;

  public static int try_again_after_x = 0x7f13102c;

  /**
   * try_again, try_again_after_x, this field and try_again_upppercase share one prefix; the
   * shortest comes first, and the rest are ordered by the letter after the underscore: a, o, then
   * u.
   */
  public static int try_again_or_contact_customer_service_via = 0x7f13102d;

  public static int try_again_upppercase = 0x7f13102e;

  public static int try_face_id_again = 0x7f13102f;

  public static int try_searching_different_keywords_or_clear_filters = 0x7f131030;

  public static int turn_off = 0x7f131031;

  public static int turn_on_all_toast = 0x7f131032;

  public static int turn_on_face_id_access = 0x7f131033;

  public static int turn_on_touch_id_access = 0x7f131034;

  public static int two_passcode_not_match = 0x7f131035;

  public static int unable_to_delete_account = 0x7f131036;

  public static int unable_to_delete_account_content = 0x7f131037;

  public static int unable_to_log_in_with_biometrics = 0x7f131038;

  public static int unable_to_perform_this_action = 0x7f131039;

  public static int unable_to_proceed_with_repayment = 0x7f13103a;

  public static int unable_to_process = 0x7f13103b;

  public static int unable_to_set_up_face_id = 0x7f13103c;

  public static int unable_to_set_up_touch_id = 0x7f13103d;

  public static int unable_to_turn_on_biometrics = 0x7f13103e;

  public static int unable_to_turn_on_face_id = 0x7f13103f;

  public static int unable_to_turn_on_touch_id = 0x7f131040;

  public static int unable_to_use_touch_id = 0x7f131041;

  public static int unbilled = 0x7f131042;

  public static int understand_current_bill = 0x7f131043;

  /**
   * Follows understand_current_bill because the names first differ at the fourth character, where
   * e follows d, not because of any grouping by meaning.
   */
  public static int unemployment = 0x7f131044;

  public static int unknow_reason = 0x7f131045;

  public static int unknown_error = 0x7f131046;

  public static int unlink_account_hint = 0x7f131047;

  public static int unlink_bank_account = 0x7f131048;

  public static int unlink_bank_acount_success = 0x7f131049;

  public static int unlink_bank_failed = 0x7f13104a;

  public static int unlink_payment_methods_onging = 0x7f13104b;

  public static int unlinked_your_apple_pay = 0x7f13104c;

  public static int update = 0x7f13104d;

  public static int update_app = 0x7f13104e;

  public static int update_mobile_number = 0x7f13104f;

  public static int update_nearby = 0x7f131050;

  public static int update_the_following_information_below = 0x7f131051;

  public static int update_your_biometrics = 0x7f131052;

  public static int update_your_face_id = 0x7f131053;

  public static int update_your_touch_id = 0x7f131054;

  public static int upfront_processing_fee = 0x7f131055;

  public static int upgraded_your_pay_later_payment_passcode = 0x7f131056;

  public static int upload_failed = 0x7f131057;

  public static int upload_id_photo = 0x7f131058;

  public static int uploading_message = 0x7f131059;

  public static int upper_points = 0x7f13105a;

  /**
   * use is a prefix of the names that follow it, and in ordinal order a shorter prefix sorts
   * first, so it precedes use_face_id_for_quick_login.
   */
  public static int use = 0x7f13105b;

  public static int use_face_id_for_quick_login = 0x7f13105c;

  public static int use_new_card = 0x7f13105d;

  public static int use_now = 0x7f13105e;

  public static int use_sms_otp = 0x7f13105f;

  public static int use_touch_id_for_quick_login = 0x7f131060;

  /**
   * v7_ names come before va_ names because the digit 7 (0x37) has a lower code than any lowercase
   * letter.
   */
  public static int v7_preference_off = 0x7f131061;

  public static int v7_preference_on = 0x7f131062;

  public static int va_card_manager_page_next = 0x7f131063;

  public static int va_card_manager_page_pay_mobile_load_recharge_utility = 0x7f131064;

  public static int va_card_manager_page_recharge_utilities = 0x7f131065;

  public static int va_copied = 0x7f131066;

  public static int va_paylater = 0x7f131067;

  public static int va_paylater_function_welcome = 0x7f131068;

  public static int va_paylater_function_welcome_content = 0x7f131069;

  public static int va_paylater_ready_to_use = 0x7f13106a;

  public static int va_paylater_repayment_only = 0x7f13106b;

  public static int va_remainder = 0x7f13106c;

  public static int va_reminder_dialog_check_tip = 0x7f13106d;

  public static int va_reminder_dialog_title = 0x7f13106e;

  public static int va_supported = 0x7f13106f;

  public static int valid_thru = 0x7f131070;

  public static int valid_time = 0x7f131071;

  public static int valid_time_span = 0x7f131072;

  public static int valid_until = 0x7f131073;

  public static int verfiy_receive_mobile = 0x7f131074;

  public static int verification_failed = 0x7f131075;

  public static int verification_title = 0x7f131076;

  public static int verify = 0x7f131077;

  public static int verify_email_title = 0x7f131078;

  public static int verify_hint_format = 0x7f131079;

  public static int verify_identify = 0x7f13107a;

  public static int verify_identity_page_title = 0x7f13107b;

  public static int verify_mobile_page_title = 0x7f13107c;

  public static int verify_now = 0x7f13107d;

  public static int verify_nric_bottom = 0x7f13107e;

  public static int verify_page_title = 0x7f13107f;

  public static int verify_passcode = 0x7f131080;

  public static int verify_phone_number = 0x7f131081;

  public static int verify_successful = 0x7f131082;

  public static int verify_using_id_photo = 0x7f131083;

  public static int verify_your_identity = 0x7f131084;

  /**
   * Midway worked check: version sits at position 112, and 0x7f131015 + 112 = 0x7f131015 + 0x70 =
   * 0x7f131085, as shown.
   */
  public static int version = 0x7f131085;

  public static int view_all_bills = 0x7f131086;

  public static int view_article_attachments_error = 0x7f131087;

  public static int view_article_html_body = 0x7f131088;

  public static int view_article_seperator = 0x7f131089;

  public static int view_article_vote_prompt = 0x7f13108a;

  public static int view_cvv_and_settings = 0x7f13108b;

  public static int view_faq = 0x7f13108c;

  public static int view_my_points = 0x7f13108d;

  public static int view_on_website = 0x7f13108e;

  public static int view_physical_card_bills = 0x7f13108f;

  public static int view_virtual_card_bills = 0x7f131090;

  public static int virtual_account = 0x7f131091;

  public static int virtual_account_for = 0x7f131092;

  public static int virtual_card_ready_physical_on_the_way = 0x7f131093;

  public static int virtual_card_ready_shop_online = 0x7f131094;

  public static int virtually_card_get_started = 0x7f131095;

  /**
   * voucher is a prefix of every voucher_ name and so opens that block; the block runs through
   * voucher_valid_till, at position 183, with 0x7f131015 + 0xb7 = 0x7f1310cc.
   */
  public static int voucher = 0x7f131096;

  public static int voucher_amount = 0x7f131097;

  public static int voucher_applied = 0x7f131098;

  public static int voucher_available = 0x7f131099;

  public static int voucher_claim = 0x7f13109a;

  public static int voucher_claimed = 0x7f13109b;

  public static int voucher_count_down_multi_days = 0x7f13109c;

  public static int voucher_count_down_single_day = 0x7f13109d;

  public static int voucher_dec = 0x7f13109e;

  public static int voucher_empty = 0x7f13109f;

  public static int voucher_extension_go_to_shop = 0x7f1310a0;

  public static int voucher_filter_cleared = 0x7f1310a1;

  public static int voucher_filter_in_store = 0x7f1310a2;

  public static int voucher_filter_online = 0x7f1310a3;

  public static int voucher_filter_search_store = 0x7f1310a4;

  public static int voucher_filter_sort = 0x7f1310a5;

  public static int voucher_history = 0x7f1310a6;

  public static int voucher_inactive_empty = 0x7f1310a7;

  public static int voucher_more_details = 0x7f1310a8;

  public static int voucher_name = 0x7f1310a9;

  public static int voucher_no_store_search_result = 0x7f1310aa;

  public static int voucher_no_voucher_found = 0x7f1310ab;

  public static int voucher_no_vouchers = 0x7f1310ac;

  public static int voucher_notify_show_discount = 0x7f1310ad;

  public static int voucher_notify_show_expiring = 0x7f1310ae;

  public static int voucher_notify_show_recent = 0x7f1310af;

  public static int voucher_party_fragment_cannot_used = 0x7f1310b0;

  public static int voucher_party_fragment_expired = 0x7f1310b1;

  public static int voucher_party_fragment_title = 0x7f1310b2;

  public static int voucher_party_fragment_used = 0x7f1310b3;

  public static int voucher_party_page_voucher_history_find_used = 0x7f1310b4;

  public static int voucher_range = 0x7f1310b5;

  public static int voucher_reset_filter = 0x7f1310b6;

  public static int voucher_ribbon_best_choice = 0x7f1310b7;

  public static int voucher_search_by_store = 0x7f1310b8;

  public static int voucher_search_merchant_notify = 0x7f1310b9;

  public static int voucher_search_store_name = 0x7f1310ba;

  public static int voucher_see_reward = 0x7f1310bb;

  public static int voucher_sort_expiring = 0x7f1310bc;

  public static int voucher_sort_higher_discount = 0x7f1310bd;

  public static int voucher_sort_most_recent = 0x7f1310be;

  public static int voucher_tabbar_atome = 0x7f1310bf;

  public static int voucher_tabbar_atomevouchers = 0x7f1310c0;

  public static int voucher_tabbar_coupon = 0x7f1310c1;

  public static int voucher_tabbar_expired = 0x7f1310c2;

  public static int voucher_tabbar_inactive = 0x7f1310c3;

  public static int voucher_tabbar_partner = 0x7f1310c4;

  public static int voucher_tabbar_used = 0x7f1310c5;

  public static int voucher_used_dialog_content = 0x7f1310c6;

  public static int voucher_used_dialog_later = 0x7f1310c7;

  public static int voucher_used_dialog_sure = 0x7f1310c8;

  public static int voucher_used_dialog_title = 0x7f1310c9;

  public static int voucher_used_empty = 0x7f1310ca;

  public static int voucher_used_percentage = 0x7f1310cb;

  public static int voucher_valid_till = 0x7f1310cc;

  /**
   * vouchers_ names follow every voucher_ name because at the eighth character the underscore
   * (0x5F) sorts before s (0x73).
   */
  public static int vouchers_claim_more_vouchers = 0x7f1310cd;

  public static int vouchers_claim_percentage = 0x7f1310ce;

  public static int vouchers_extension_related_deals = 0x7f1310cf;

  public static int vouchers_title = 0x7f1310d0;

  public static int vouchers_value = 0x7f1310d1;

  public static int waht_is_overdue_bill = 0x7f1310d2;

  public static int waiting_status = 0x7f1310d3;

  /**
   * Last value before the skip: position 191 gives 0x7f131015 + 191 = 0x7f131015 + 0xbf =
   * 0x7f1310d4.
   */
  public static int waived_valid_till = 0x7f1310d4;

  /**
   * No field in this table holds 0x7f1310d5, so from here on the value is 0x7f131015 + n + 1; for
   * this field, at position 192, that is 0x7f1310d6. Any arithmetic that derives a value from a
   * field's position has to add this one extra step past this point.
   */
  public static int we_are_on_it = 0x7f1310d6;

  public static int we_not_detect_face = 0x7f1310d7;

  public static int web_add_your_card_details = 0x7f1310d8;

  public static int web_apply_for_atome_card = 0x7f1310d9;

  public static int web_atome_card_details = 0x7f1310da;

  public static int web_auto_fill_info = 0x7f1310db;

  public static int web_auto_fill_information = 0x7f1310dc;

  public static int web_auto_fill_information_explain = 0x7f1310dd;

  public static int web_how_to_link_your_atome_card = 0x7f1310de;

  public static int web_item_is_removed = 0x7f1310df;

  public static int web_link_atome_card_emphasize1 = 0x7f1310e0;

  public static int web_link_atome_card_emphasize2 = 0x7f1310e1;

  public static int web_link_atome_card_emphasize3 = 0x7f1310e2;

  public static int web_link_atome_card_leading1 = 0x7f1310e3;

  public static int web_link_atome_card_leading2 = 0x7f1310e4;

  public static int web_link_atome_card_leading3 = 0x7f1310e5;

  public static int web_link_atome_card_text1 = 0x7f1310e6;

  public static int web_link_atome_card_text2 = 0x7f1310e7;

  public static int web_link_atome_card_text3 = 0x7f1310e8;

  public static int web_loading_on_your_way_to = 0x7f1310e9;

  public static int web_merchant_auto_filled_information = 0x7f1310ea;

  public static int web_merchant_dialog_confirm = 0x7f1310eb;

  public static int web_merchant_dialog_title = 0x7f1310ec;

  public static int web_merchant_in_store_outlet = 0x7f1310ed;

  public static int web_merchant_save_page = 0x7f1310ee;

  public static int web_merchant_voucher_tip = 0x7f1310ef;

  public static int web_pay_with_atome_card = 0x7f1310f0;

  public static int web_payment_options = 0x7f1310f1;

  public static int web_save_page_empty = 0x7f1310f2;

  public static int web_save_page_inspirations = 0x7f1310f3;

  public static int web_u_on_the_way_to = 0x7f1310f4;

  /**
   * webview_ names follow all web_ names because at the fourth character the underscore sorts
   * before v.
   */
  public static int webview_6digit_pin = 0x7f1310f5;

  public static int webview_activate = 0x7f1310f6;

  public static int webview_bca_pos_machine = 0x7f1310f7;

  public static int webview_card_promotion_and_rewards_tips = 0x7f1310f8;

  public static int webview_launch_app_fail = 0x7f1310f9;

  public static int webview_promotion_and_reward_detail = 0x7f1310fa;

  public static int webview_taking_you_to = 0x7f1310fb;

  /**
   * welcome is a prefix of the welcome_ names below it and therefore sorts ahead of them, in the
   * same way as use and voucher.
   */
  public static int welcome = 0x7f1310fc;

  public static int welcome_card_function_content = 0x7f1310fd;

  public static int welcome_card_function_title = 0x7f1310fe;

  public static int welcome_qr_ph_content = 0x7f1310ff;

  public static int welcome_qr_ph_title = 0x7f131100;

  public static int welcome_to_cicil_now = 0x7f131101;

  public static int what_is_interest = 0x7f131102;

  public static int what_is_overpaid_balance = 0x7f131103;

  public static int what_is_payment_processing_fee = 0x7f131104;

  public static int what_is_refund_balance = 0x7f131105;

  public static int what_minimum_payment = 0x7f131106;

  public static int what_next_content = 0x7f131107;

  public static int what_service_fee = 0x7f131108;

  public static int what_to_do_next = 0x7f131109;

  public static int what_will_happen = 0x7f13110a;

  public static int whats_new = 0x7f13110b;

  public static int where_to_pay = 0x7f13110c;

  public static int where_to_shop = 0x7f13110d;

  public static int where_to_use = 0x7f13110e;

  public static int why_atome_card = 0x7f13110f;

  public static int why_charge_service_fee = 0x7f131110;

  public static int widowed = 0x7f131111;

  /**
   * with_draw, with_draw_amount and with_drawal_fee appear in that order: the first is a prefix of
   * the second, and at the tenth character the underscore of the second sorts before the a of the
   * third. withdrawal_bind_payment_method follows all three because at the fifth character the
   * underscore of with_ sorts before d.
   */
  public static int with_draw = 0x7f131112;

  public static int with_draw_amount = 0x7f131113;

  public static int with_drawal_fee = 0x7f131114;

  public static int withdrawal_bind_payment_method = 0x7f131115;

  public static int without_credit_card = 0x7f131116;

  /**
   * x_ names come before the xpopup_ names because the underscore sorts before p; the xx_ names at
   * the end of this block come last because the second character x follows p.
   */
  public static int x_in_x = 0x7f131117;

  public static int x_points = 0x7f131118;

  public static int x_service_fee_included = 0x7f131119;

  public static int x_service_fee_x_included = 0x7f13111a;

  public static int x_transaction = 0x7f13111b;

  public static int x_transactions = 0x7f13111c;

  public static int x_transactions_before_x = 0x7f13111d;

  public static int xpopup_cancel = 0x7f13111e;

  public static int xpopup_image_not_exist = 0x7f13111f;

  public static int xpopup_ok = 0x7f131120;

  public static int xpopup_save = 0x7f131121;

  public static int xpopup_saved_fail = 0x7f131122;

  public static int xpopup_saved_to_gallery = 0x7f131123;

  public static int xx_days_after_the_bill_day = 0x7f131124;

  public static int xx_installment_upppercase = 0x7f131125;

  public static int xx_instalment = 0x7f131126;

  public static int yesterday_message = 0x7f131127;

  /**
   * your_ names follow all you_ names since at the fourth character the underscore sorts before r.
   */
  public static int you_are_all_set = 0x7f131128;

  public static int you_have_received = 0x7f131129;

  public static int you_only_redeem_points_x_order_amount_choose_again = 0x7f13112a;

  public static int you_stayed_too_long = 0x7f13112b;

  public static int your_account_has_been_deleted = 0x7f13112c;

  public static int your_account_has_been_deleted_sub_content = 0x7f13112d;

  public static int your_card_is_abnormal = 0x7f13112e;

  public static int your_card_is_abnormal_content = 0x7f13112f;

  public static int your_ktp_is_required = 0x7f131130;

  public static int your_location = 0x7f131131;

  public static int your_netbank_account_number = 0x7f131132;

  public static int your_payment_passcode_disabled = 0x7f131133;

  public static int your_request_process_failed = 0x7f131134;

  public static int your_update_is_being_processed = 0x7f131135;

  /**
   * From here the names that begin with z run in order of their second letter: e, g, i, s, u and
   * x. The two names starting with ze are ordered by their third letter, n before r.
   */
  public static int zendesk_no_connectivity_error = 0x7f131136;

  public static int zendesk_retry_button_label = 0x7f131137;

  public static int zero_interest = 0x7f131138;

  public static int zg_general_contact_us_button_label_accessibility = 0x7f131139;

  public static int zg_general_no_connection_message = 0x7f13113a;

  public static int zip_postcode = 0x7f13113b;

  public static int zip_postcode_error = 0x7f13113c;

  public static int zip_postcode_placeholder = 0x7f13113d;

  /**
   * Within the zs_ group the ordering continues on the word after the prefix: engine, general,
   * help, request, then view.
   */
  public static int zs_engine_greeting_message = 0x7f13113e;

  public static int zs_engine_message_retry_button = 0x7f13113f;

  public static int zs_engine_message_send_error_message = 0x7f131140;

  public static int zs_engine_request_created_conversations_enabled_message = 0x7f131141;

  public static int zs_engine_request_created_conversations_off_message = 0x7f131142;

  public static int zs_engine_request_created_request_list_button = 0x7f131143;

  public static int zs_engine_request_creation_email_prompt_hint = 0x7f131144;

  public static int zs_engine_request_creation_email_prompt_message = 0x7f131145;

  public static int zs_engine_request_creation_email_validation_failed_message = 0x7f131146;

  public static int zs_general_contact_us_button_label_accessibility = 0x7f131147;

  public static int zs_general_referrer_logo_label_accessibility = 0x7f131148;

  public static int zs_help_center_content_loaded_accessibility = 0x7f131149;

  public static int zs_help_center_search_loaded_accessibility = 0x7f13114a;

  public static int zs_request_announce_comment_created_accessibility = 0x7f13114b;

  public static int zs_request_announce_comment_failed_accessibility = 0x7f13114c;

  public static int zs_request_announce_comments_loaded_accessibility = 0x7f13114d;

  public static int zs_request_attachment_carousel_attachment_accessibility = 0x7f13114e;

  public static int zs_request_attachment_carousel_remove_attachment_accessibility = 0x7f13114f;

  public static int zs_request_attachment_indicator_accessibility = 0x7f131150;

  public static int zs_request_attachment_indicator_n_attachments_selected_accessibility = 0x7f131151;

  public static int zs_request_attachment_indicator_no_attachments_selected_accessibility = 0x7f131152;

  public static int zs_request_attachment_indicator_one_attachments_selected_accessibility = 0x7f131153;

  public static int zs_request_contact_option_leave_a_message = 0x7f131154;

  public static int zs_request_list_content_load_failed_accessibility = 0x7f131155;

  public static int zs_request_list_content_loaded_accessibility = 0x7f131156;

  public static int zs_request_list_content_loaded_empty_accessibility = 0x7f131157;

  public static int zs_request_list_content_loading_accessibility = 0x7f131158;

  public static int zs_request_message_agent_file_accessibility = 0x7f131159;

  public static int zs_request_message_agent_image_accessibility = 0x7f13115a;

  public static int zs_request_message_agent_sent_accessibility = 0x7f13115b;

  public static int zs_request_message_agent_text_accessibility = 0x7f13115c;

  public static int zs_request_message_user_error_accessibility = 0x7f13115d;

  public static int zs_request_message_user_file_accessibility = 0x7f13115e;

  public static int zs_request_message_user_image_accessibility = 0x7f13115f;

  public static int zs_request_message_user_sent_accessibility = 0x7f131160;

  public static int zs_request_message_user_text_accessibility = 0x7f131161;

  public static int zs_request_toolbar_accessibility = 0x7f131162;

  public static int zs_view_article_error = 0x7f131163;

  public static int zs_view_article_loaded_accessibility = 0x7f131164;

  public static int zs_view_article_loading_title = 0x7f131165;

  public static int zs_view_article_vote_no_accessibility = 0x7f131166;

  public static int zs_view_article_vote_no_remove_accessibility = 0x7f131167;

  public static int zs_view_article_vote_yes_accessibility = 0x7f131168;

  public static int zs_view_article_vote_yes_remove_accessibility = 0x7f131169;

  public static int zs_view_article_voted_failed_accessibility_announce = 0x7f13116a;

  public static int zs_view_article_voted_no_accessibility_announce = 0x7f13116b;

  public static int zs_view_article_voted_yes_accessibility_announce = 0x7f13116c;

  public static int zui_attachment_indicator_accessibility = 0x7f13116d;

  public static int zui_attachment_indicator_n_attachments_selected_accessibility = 0x7f13116e;

  public static int zui_attachment_indicator_no_attachments_selected_accessibility = 0x7f13116f;

  public static int zui_attachment_indicator_one_attachments_selected_accessibility = 0x7f131170;

  /**
   * The zui_ group sits between zs_ and zxing_ because u falls between s and x; its values carry
   * on by one from the last zs_ field, 0x7f13116c, with no gap.
   */
  public static int zui_bot_label = 0x7f131171;

  public static int zui_button_label_no = 0x7f131172;

  public static int zui_button_label_yes = 0x7f131173;

  public static int zui_camera_permission_denied = 0x7f131174;

  public static int zui_camera_permission_denied_settings = 0x7f131175;

  public static int zui_cell_text_suggested_article_header = 0x7f131176;

  public static int zui_cell_text_suggested_articles_header = 0x7f131177;

  public static int zui_default_bot_name = 0x7f131178;

  public static int zui_dialog_email_error = 0x7f131179;

  public static int zui_dialog_email_hint = 0x7f13117a;

  public static int zui_failed_message_copy = 0x7f13117b;

  public static int zui_failed_message_delete = 0x7f13117c;

  public static int zui_failed_message_retry = 0x7f13117d;

  public static int zui_hint_type_message = 0x7f13117e;

  public static int zui_label_camera_menu = 0x7f13117f;

  public static int zui_label_connecting = 0x7f131180;

  public static int zui_label_dialog_delete_btn = 0x7f131181;

  public static int zui_label_dialog_retry_btn = 0x7f131182;

  public static int zui_label_document_menu = 0x7f131183;

  public static int zui_label_failed = 0x7f131184;

  public static int zui_label_gallery_menu = 0x7f131185;

  public static int zui_label_reconnecting = 0x7f131186;

  public static int zui_label_reconnecting_failed = 0x7f131187;

  public static int zui_label_send = 0x7f131188;

  public static int zui_label_sent = 0x7f131189;

  public static int zui_label_tap_retry = 0x7f13118a;

  public static int zui_message_log_article_opened_formatter = 0x7f13118b;

  public static int zui_message_log_article_suggestion_message = 0x7f13118c;

  public static int zui_message_log_attachment_sending_failed = 0x7f13118d;

  public static int zui_message_log_default_visitor_name = 0x7f13118e;

  public static int zui_message_log_message_attachment_type_not_supported = 0x7f13118f;

  public static int zui_message_log_message_attachments_not_supported = 0x7f131190;

  public static int zui_message_log_message_failed_to_send = 0x7f131191;

  public static int zui_message_log_message_file_exceeds_max_size = 0x7f131192;

  public static int zui_message_log_transfer_option_selection_formatter = 0x7f131193;

  public static int zui_retry_button_label = 0x7f131194;

  public static int zui_toolbar_title = 0x7f131195;

  public static int zui_unable_open_file = 0x7f131196;

  /**
   * Position 385 gives 0x7f131015 + 385 + 1 = 0x7f131197, so the offset from the skip still
   * applies this close to the end.
   */
  public static int zxing_app_name = 0x7f131197;

  public static int zxing_button_ok = 0x7f131198;

  public static int zxing_msg_camera_framework_bug = 0x7f131199;

  /**
   * Last and highest value: position 388 gives 0x7f131015 + 389 = 0x7f13119a. The 389 fields
   * therefore span 390 consecutive values, and exactly one of them is unused.
   */
  public static int zxing_msg_default_status = 0x7f13119a;

  /**
   * Private and empty; no code in this class calls it, so no instance is made here and the class
   * serves only as a holder for its static fields.
   */
  private R$string() {}
}
