/*
 * Gives each string resource name a fixed int identifier, held in a public static field whose
 * initializer runs once, when the class is first initialized; the class has no methods, so reading
 * a field by name is its whole interface. The fields are listed by name in ASCII order, and their
 * values rise strictly down the list from 0x7f130505 to 0x7f13068f, with a few values left unused
 * between neighbours. None is final, so none is a compile-time constant: every read fetches the
 * field's current value at run time, and an assignment to any field is seen by every later reader.
 */
package com.briretia.biometrics;

/**
 * Generated integer identifiers for string resources, each pointing at a resource key.
 */
public final class R$string {
  /**
   * Holds the smallest value in the class, 0x7f130505, which is 2131952901 in decimal. Every field
   * below holds a strictly larger value, so no two names share an identifier and an == test
   * against one field can match at most one name.
   */
  public static int format_order_state_overdue = 0x7f130505;

  /**
   * Sits exactly one above the field before it (0x7f130505 + 1 = 0x7f130506). Most neighbouring
   * fields differ by one like this, which is why the few larger steps further down matter to
   * anyone reasoning about ranges of identifiers.
   */
  public static int format_order_state_paid = 0x7f130506;

  public static int format_order_state_refund = 0x7f130507;

  public static int format_see_x_products = 0x7f130508;

  public static int full_transparent = 0x7f130509;

  public static int fully_digital = 0x7f13050a;

  public static int fully_refunded = 0x7f13050b;

  /**
   * The next field jumps from 0x7f13050c to 0x7f13050e, so no field here holds 0x7f13050d. Adding
   * one to a neighbour's value to derive an identifier would land on that unheld value, so read
   * the field by name instead.
   */
  public static int future_payment_auto_deducted = 0x7f13050c;

  /**
   * Every value starts with 0x7f, so the int sign bit is clear and each identifier is positive.
   * This one is 2131952910 in decimal, so ordering comparisons give the same result whether the
   * ints are treated as signed or unsigned.
   */
  public static int gender = 0x7f13050e;

  /**
   * A name that is a prefix of another sorts first, so general (0x7f13050f) comes just before
   * general_add_a_payment_method (0x7f130510).
   */
  public static int general = 0x7f13050f;

  public static int general_add_a_payment_method = 0x7f130510;

  public static int general_card = 0x7f130511;

  public static int general_cash = 0x7f130512;

  public static int general_change = 0x7f130513;

  /**
   * These fields are not final, so they are not constant expressions and none can serve as a case
   * label in a switch. Code that branches on a received identifier has to compare it against the
   * fields with == in if statements.
   */
  public static int general_default = 0x7f130514;

  public static int general_dialog_botton_back_to_merchant = 0x7f130515;

  public static int general_follow = 0x7f130516;

  public static int general_following = 0x7f130517;

  public static int general_liveness_check_network_and_try_again = 0x7f130518;

  public static int general_network_error_popup = 0x7f130519;

  /**
   * Reading classes do not copy the literal into their own bytecode, as they would for a constant.
   * They load the field at run time, so a value changed here reaches code that was compiled
   * earlier against this class.
   */
  public static int general_network_error_toast = 0x7f13051a;

  public static int general_open_device_setting = 0x7f13051b;

  public static int general_pages = 0x7f13051c;

  public static int general_payment_fee = 0x7f13051d;

  /**
   * The first read of any of these fields from another class triggers initialization of the whole
   * class. The JVM finishes that initialization before the read returns, so such a read never sees
   * the default 0 that the field holds beforehand.
   */
  public static int general_processing = 0x7f13051e;

  public static int general_profile_unverified = 0x7f13051f;

  public static int general_profile_verifying = 0x7f130520;

  public static int general_promos = 0x7f130521;

  public static int general_saved_payment_methods = 0x7f130522;

  public static int general_service_unavailable = 0x7f130523;

  public static int general_the_payment_method_not_available = 0x7f130524;

  public static int general_unfollow = 0x7f130525;

  public static int general_update_required = 0x7f130526;

  public static int general_user_banded_dialog_title = 0x7f130527;

  public static int general_user_block_checkout_dialog_title = 0x7f130528;

  public static int generic_error_no_device_credential = 0x7f130529;

  public static int generic_error_no_keyguard = 0x7f13052a;

  public static int generic_error_user_canceled = 0x7f13052b;

  /**
   * Digits sort before letters in ASCII, so get_3_instalments (0x7f13052c) precedes
   * get_card_instantly_no_waiting (0x7f13052d): '3' is 0x33 and 'c' is 0x63.
   */
  public static int get_3_instalments = 0x7f13052c;

  public static int get_card_instantly_no_waiting = 0x7f13052d;

  public static int get_me_ready = 0x7f13052e;

  public static int get_me_ready_subtitle = 0x7f13052f;

  public static int get_new_va = 0x7f130530;

  public static int get_payment_code = 0x7f130531;

  public static int get_your_atome_card = 0x7f130532;

  public static int gift_card = 0x7f130533;

  public static int gift_card_code = 0x7f130534;

  public static int gift_card_empty = 0x7f130535;

  /**
   * Underscore (0x5f) sorts before 's' (0x73), so gift_card_empty takes 0x7f130535 and
   * gift_cards_inactive_empty follows at 0x7f130536.
   */
  public static int gift_cards_inactive_empty = 0x7f130536;

  public static int gift_cards_used_empty = 0x7f130537;

  public static int go_to_singpass = 0x7f130538;

  /**
   * After this field the values skip four, from 0x7f130539 straight to 0x7f13053e. No field holds
   * 0x7f13053a through 0x7f13053d, which is the widest gap in the class.
   */
  public static int go_to_store = 0x7f130539;

  public static int got_it = 0x7f13053e;

  public static int got_it_and_retry_x = 0x7f13053f;

  public static int goto_settings = 0x7f130540;

  /**
   * The next value is 0x7f130543, one step past 0x7f130542, which no field holds.
   */
  public static int government_employee = 0x7f130541;

  public static int guide_card_buy_loads_content = 0x7f130543;

  public static int guide_card_buy_loads_title = 0x7f130544;

  public static int guide_subtitle_1 = 0x7f130545;

  public static int guide_subtitle_2 = 0x7f130546;

  public static int guide_subtitle_3 = 0x7f130547;

  public static int guide_title_1 = 0x7f130548;

  public static int guide_title_2 = 0x7f130549;

  public static int guide_title_3 = 0x7f13054a;

  public static int hardware_information = 0x7f13054b;

  public static int hardware_information_including_imei_build_version = 0x7f13054c;

  public static int has_saved_address = 0x7f13054d;

  public static int help_search_no_results_label = 0x7f13054e;

  public static int help_search_subtitle_format = 0x7f13054f;

  public static int help_see_all_articles_label = 0x7f130550;

  public static int help_see_all_n_articles_label = 0x7f130551;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f130552;

  public static int high_traffic_content = 0x7f130553;

  public static int high_traffic_title = 0x7f130554;

  public static int hint_at_least_one_card_for_bills = 0x7f130555;

  public static int history = 0x7f130556;

  public static int hkd = 0x7f130557;

  public static int hkid_photo_lable = 0x7f130558;

  public static int hms_apk_not_installed_hints = 0x7f130559;

  public static int hms_bindfaildlg_message = 0x7f13055a;

  public static int hms_bindfaildlg_title = 0x7f13055b;

  public static int hms_confirm = 0x7f13055c;

  public static int hms_is_spoof = 0x7f13055d;

  public static int hms_spoof_hints = 0x7f13055e;

  public static int hold_phone = 0x7f13055f;

  public static int home_allstores = 0x7f130560;

  public static int home_atome_plus_point = 0x7f130561;

  /**
   * home_atome_plus_point and home_atome_plus_points differ by one letter yet hold different
   * identifiers, 0x7f130561 and 0x7f130562. Picking the wrong one compiles without error and
   * yields the other resource.
   */
  public static int home_atome_plus_points = 0x7f130562;

  public static int home_category = 0x7f130563;

  public static int home_guide_atome_points_content = 0x7f130564;

  public static int home_guide_atome_points_title = 0x7f130565;

  public static int home_guide_popup_scan = 0x7f130566;

  public static int home_guide_popup_scan_content = 0x7f130567;

  public static int home_guide_qr_content = 0x7f130568;

  public static int home_guide_shop_tab_content = 0x7f130569;

  public static int home_handpicked_for_u = 0x7f13056a;

  /**
   * The same holds for home_handpicked_for_u at 0x7f13056a and home_handpicked_for_you at
   * 0x7f13056b: they are two separate identifiers however close the names look.
   */
  public static int home_handpicked_for_you = 0x7f13056b;

  public static int home_page_buy_pulsa_data_packages_pay = 0x7f13056c;

  public static int home_page_explore_now = 0x7f13056d;

  public static int home_page_new_in_shop = 0x7f13056e;

  public static int home_recommended_stores = 0x7f13056f;

  public static int home_share_your_thoughts = 0x7f130570;

  public static int home_shop_tab_cashback_alert = 0x7f130571;

  public static int home_tab_qr = 0x7f130572;

  public static int home_top_favorites = 0x7f130573;

  public static int home_top_history = 0x7f130574;

  public static int home_top_pay = 0x7f130575;

  public static int home_top_vouchers = 0x7f130576;

  public static int housewife = 0x7f130577;

  public static int how_can_i_contact_you = 0x7f130578;

  public static int how_it_works = 0x7f130579;

  public static int how_to_use_paynow = 0x7f13057a;

  public static int how_to_use_vouchers = 0x7f13057b;

  public static int how_use_voucher_web_title = 0x7f13057c;

  /**
   * howtopayatalfa sorts after how_use_voucher_web_title because, after the shared how, '_' (0x5f)
   * comes before 't' (0x74), so it takes 0x7f13057d.
   */
  public static int howtopayatalfa = 0x7f13057d;

  public static int ic_cash_intro_desc4 = 0x7f13057e;

  public static int icon_content_description = 0x7f13057f;

  public static int id_customer_service = 0x7f130580;

  public static int id_directorate_general = 0x7f130581;

  public static int id_num_error_tip = 0x7f130582;

  /**
   * The id_type_ names hold the ten consecutive values 0x7f130583 through 0x7f13058c.
   * id_type_empty_error sorts into the middle of that run at 0x7f130584, so a range test from the
   * first to the last id_type_ value matches it along with the others.
   */
  public static int id_type_driver_license = 0x7f130583;

  public static int id_type_empty_error = 0x7f130584;

  public static int id_type_my_number_card = 0x7f130585;

  public static int id_type_passport = 0x7f130586;

  public static int id_type_phil_health = 0x7f130587;

  public static int id_type_phil_sys = 0x7f130588;

  public static int id_type_prc = 0x7f130589;

  public static int id_type_sss_card = 0x7f13058a;

  public static int id_type_tin = 0x7f13058b;

  public static int id_type_umid = 0x7f13058c;

  public static int identity_number_error = 0x7f13058d;

  public static int identity_number_hint = 0x7f13058e;

  public static int identity_number_invalid = 0x7f13058f;

  public static int identity_number_title = 0x7f130590;

  public static int identity_verified = 0x7f130591;

  /**
   * The next field holds 0x7f130594. No field holds 0x7f130593, which falls between in_plan and
   * in_shis_post.
   */
  public static int in_plan = 0x7f130592;

  public static int in_shis_post = 0x7f130594;

  public static int in_store = 0x7f130595;

  public static int in_transit = 0x7f130596;

  public static int includes_fees = 0x7f130597;

  public static int incorrect_passcode = 0x7f130598;

  /**
   * Values skip again after this field: 0x7f130599 is followed by 0x7f13059b, leaving 0x7f13059a
   * unheld.
   */
  public static int incorrect_passcode_left_one_try = 0x7f130599;

  public static int indicator_color_error = 0x7f13059b;

  public static int info_mismatch_left_one_try = 0x7f13059c;

  public static int input_address_details = 0x7f13059d;

  public static int input_card_number = 0x7f13059e;

  public static int input_correct_debit_card_number = 0x7f13059f;

  public static int input_cvv = 0x7f1305a0;

  public static int input_first_name = 0x7f1305a1;

  public static int input_full_name = 0x7f1305a2;

  public static int input_last_name = 0x7f1305a3;

  public static int input_less_than_x = 0x7f1305a4;

  public static int input_more_than_amount = 0x7f1305a5;

  public static int input_name = 0x7f1305a6;

  public static int input_payment_passcode = 0x7f1305a7;

  public static int input_shipping_address = 0x7f1305a8;

  public static int input_your_identity_number = 0x7f1305a9;

  public static int input_your_ktp_number = 0x7f1305aa;

  public static int input_your_registered_identity_number = 0x7f1305ab;

  /**
   * inspiration (0x7f1305ac) is a prefix of the nine inspiration_ names after it, so it precedes
   * them. Those nine fill 0x7f1305ad through 0x7f1305b5.
   */
  public static int inspiration = 0x7f1305ac;

  public static int inspiration_detail_pricing_info_content = 0x7f1305ad;

  public static int inspiration_detail_pricing_info_title = 0x7f1305ae;

  public static int inspiration_item_is_saved = 0x7f1305af;

  public static int inspiration_not_found = 0x7f1305b0;

  public static int inspiration_profile_like = 0x7f1305b1;

  public static int inspiration_profile_posts = 0x7f1305b2;

  public static int inspiration_see_all = 0x7f1305b3;

  public static int inspiration_something_went_wrong = 0x7f1305b4;

  public static int inspiration_subtitle = 0x7f1305b5;

  public static int install_your_transactions_starting_here = 0x7f1305b6;

  public static int instapay = 0x7f1305b7;

  public static int instapay_account_name = 0x7f1305b8;

  public static int instapay_account_number = 0x7f1305b9;

  public static int instapay_account_number_copied = 0x7f1305ba;

  public static int instapay_copy_code = 0x7f1305bb;

  public static int instapay_for_card_only = 0x7f1305bc;

  public static int instapay_how_it_works = 0x7f1305bd;

  /**
   * instapay_introduction_1 through _7 are consecutive, so number n from 1 to 7 maps to 0x7f1305bd
   * + n. For n = 4 that gives 0x7f1305c1, the value of instapay_introduction_4. The rule stops at
   * the ends of the run, since instapay_introduction_title follows at 0x7f1305c5.
   */
  public static int instapay_introduction_1 = 0x7f1305be;

  public static int instapay_introduction_2 = 0x7f1305bf;

  public static int instapay_introduction_3 = 0x7f1305c0;

  public static int instapay_introduction_4 = 0x7f1305c1;

  public static int instapay_introduction_5 = 0x7f1305c2;

  public static int instapay_introduction_6 = 0x7f1305c3;

  public static int instapay_introduction_7 = 0x7f1305c4;

  public static int instapay_introduction_title = 0x7f1305c5;

  public static int instapay_members = 0x7f1305c6;

  public static int instapay_payment_method_desc = 0x7f1305c7;

  public static int instapay_source_cash = 0x7f1305c8;

  public static int instapay_supported = 0x7f1305c9;

  public static int insufficient_balance = 0x7f1305ca;

  public static int insufficient_balance_descriptions = 0x7f1305cb;

  public static int insurance_amount_desc = 0x7f1305cc;

  /**
   * Holds 0x7f1305cd, one above insurance_amount_desc. The suffix _x_tax makes it a distinct name
   * with its own identifier, never an alias of the shorter one.
   */
  public static int insurance_amount_desc_x_tax = 0x7f1305cd;

  public static int insurance_result_subtext_for_failed_1 = 0x7f1305ce;

  public static int insurance_result_subtext_for_failed_2 = 0x7f1305cf;

  public static int insurance_result_subtext_for_processing = 0x7f1305d0;

  public static int insurance_result_title_for_failed = 0x7f1305d1;

  /**
   * insurance_result_title_for_failed is 0x7f1305d1 and this _1 variant is 0x7f1305d2. The plain
   * name sorts first because it is a prefix of this one.
   */
  public static int insurance_result_title_for_failed_1 = 0x7f1305d2;

  public static int insurance_result_title_for_processing = 0x7f1305d3;

  public static int insurance_status_active = 0x7f1305d4;

  public static int insurance_status_expired = 0x7f1305d5;

  public static int insurance_status_failed = 0x7f1305d6;

  public static int insurance_status_processing = 0x7f1305d7;

  public static int interest_fee_title = 0x7f1305d8;

  public static int interest_fee_x = 0x7f1305d9;

  public static int interest_incurred = 0x7f1305da;

  public static int invalid_installment_scheme = 0x7f1305db;

  public static int invalid_length_mobile_number = 0x7f1305dc;

  public static int invalid_mobile_input = 0x7f1305dd;

  public static int invalid_mobile_number = 0x7f1305de;

  public static int invalid_nik = 0x7f1305df;

  public static int invalid_phone_number08 = 0x7f1305e0;

  public static int invalid_url = 0x7f1305e1;

  public static int ios_system_version_is_too_low_need_to_upgrade = 0x7f1305e2;

  public static int iphone_location_services_title = 0x7f1305e3;

  public static int iqa_card_poor_quality = 0x7f1305e4;

  public static int iqa_generic_error = 0x7f1305e5;

  public static int iqa_license_error_content = 0x7f1305e6;

  public static int iqa_license_error_header = 0x7f1305e7;

  public static int iqa_manual_scan = 0x7f1305e8;

  public static int iqa_rescan = 0x7f1305e9;

  /**
   * This field, like every other one here, is public, static and not final, so any code that sees
   * the class can assign it. The class has no method that resets a field to its literal, so a
   * changed value stays until the class is unloaded.
   */
  public static int iqa_scan_success = 0x7f1305ea;

  public static int iqa_static_instruction = 0x7f1305eb;

  public static int is_now_accepted = 0x7f1305ec;

  public static int item_view_role_description = 0x7f1305ed;

  public static int ivs_captcha_error_clearcache = 0x7f1305ee;

  public static int ivs_captcha_error_set_devicetime = 0x7f1305ef;

  public static int ivs_captcha_error_upgrade_browser = 0x7f1305f0;

  public static int ivs_captcha_slide_hilt = 0x7f1305f1;

  public static int ivs_captcha_title = 0x7f1305f2;

  public static int ivs_captcha_verify_button = 0x7f1305f3;

  public static int ivs_captcha_verify_failed = 0x7f1305f4;

  public static int ivs_captcha_verify_human = 0x7f1305f5;

  public static int ivs_captcha_verify_success = 0x7f1305f6;

  public static int ivs_captcha_verifying = 0x7f1305f7;

  public static int ivs_face_id_device_locked = 0x7f1305f8;

  public static int ivs_face_id_verify_subtitle = 0x7f1305f9;

  public static int ivs_face_id_verify_title = 0x7f1305fa;

  public static int ivs_popup_ivs_popup_acknowledged_continue = 0x7f1305fb;

  public static int ivs_popup_ivs_popup_cancel_payment = 0x7f1305fc;

  public static int ivs_popup_ivs_popup_cashout_scam_warning = 0x7f1305fd;

  public static int ivs_popup_scam_warning_popup = 0x7f1305fe;

  public static int ivs_touch_id_device_locked = 0x7f1305ff;

  public static int ivs_touch_id_verify_subtitle = 0x7f130600;

  public static int ivs_touch_id_verify_title = 0x7f130601;

  public static int ivs_use_passcode = 0x7f130602;

  public static int ivs_verify_biometrics = 0x7f130603;

  public static int ivs_verify_dob = 0x7f130604;

  public static int ivs_verify_dob_ic = 0x7f130605;

  public static int ivs_verify_email = 0x7f130606;

  public static int ivs_verify_face = 0x7f130607;

  public static int ivs_verify_ic = 0x7f130608;

  public static int ivs_verify_mobile_number = 0x7f130609;

  public static int jago_card_manager_page_next = 0x7f13060a;

  public static int jago_card_manager_page_pay_mobile_load_recharge_utility = 0x7f13060b;

  public static int jago_card_manager_page_recharge_utilities = 0x7f13060c;

  /**
   * jan (0x7f13060d) is not adjacent to jul and jun. The 22 job_industry_ names take 0x7f13060e
   * through 0x7f130623 between them, and jul and jun follow at 0x7f130624 and 0x7f130625.
   */
  public static int jan = 0x7f13060d;

  public static int job_industry_agriculture = 0x7f13060e;

  public static int job_industry_building = 0x7f13060f;

  public static int job_industry_communication = 0x7f130610;

  public static int job_industry_education = 0x7f130611;

  public static int job_industry_electricity = 0x7f130612;

  public static int job_industry_finance = 0x7f130613;

  public static int job_industry_government = 0x7f130614;

  public static int job_industry_hotel = 0x7f130615;

  public static int job_industry_indonesia = 0x7f130616;

  public static int job_industry_lawyer = 0x7f130617;

  public static int job_industry_manufacturing = 0x7f130618;

  public static int job_industry_media = 0x7f130619;

  public static int job_industry_medical = 0x7f13061a;

  public static int job_industry_military = 0x7f13061b;

  public static int job_industry_mining = 0x7f13061c;

  public static int job_industry_oil = 0x7f13061d;

  public static int job_industry_others = 0x7f13061e;

  public static int job_industry_private = 0x7f13061f;

  public static int job_industry_recreation = 0x7f130620;

  public static int job_industry_trade = 0x7f130621;

  public static int job_industry_transportation = 0x7f130622;

  public static int job_industry_unemployed = 0x7f130623;

  public static int jul = 0x7f130624;

  public static int jun = 0x7f130625;

  public static int junior_high_school = 0x7f130626;

  public static int keep = 0x7f130627;

  /**
   * Short names follow the same ordering rule as long ones: keep, km and ktp_gide_tips hold
   * 0x7f130627, 0x7f130628 and 0x7f130629 because 'e' < 'm' < 't'.
   */
  public static int km = 0x7f130628;

  public static int ktp_gide_tips = 0x7f130629;

  public static int ktp_next = 0x7f13062a;

  public static int ktp_retake = 0x7f13062b;

  public static int ktp_selfie_guide_tips = 0x7f13062c;

  public static int kyc_additional_info_title = 0x7f13062d;

  public static int kyc_characters_number_limit = 0x7f13062e;

  public static int kyc_idp_not_registered_ndid = 0x7f13062f;

  public static int kyc_idp_veirfication_successfully = 0x7f130630;

  public static int kyc_my_kad = 0x7f130631;

  public static int kyc_my_polis = 0x7f130632;

  public static int kyc_my_pr = 0x7f130633;

  public static int kyc_my_tentera = 0x7f130634;

  public static int kyc_ocr_page_retake_again = 0x7f130635;

  public static int kyc_page_bottom_tip = 0x7f130636;

  public static int kyc_personal_dopa_verification_successfully = 0x7f130637;

  /**
   * kyc_personal_ifno_ sorts before kyc_personal_info_ because 'f' precedes 'n'. These two names
   * (0x7f130638 and 0x7f130639) therefore lie outside the run of kyc_personal_info_ names, which
   * starts at 0x7f13063a.
   */
  public static int kyc_personal_ifno_edit_address_page_title = 0x7f130638;

  public static int kyc_personal_ifno_edit_mailing_address_hint = 0x7f130639;

  /**
   * The 86 kyc_personal_info_ names hold every value from 0x7f13063a to 0x7f13068f with no gap,
   * which is 0x55 + 1 = 86 values.
   */
  public static int kyc_personal_info_additional_ocntact_number_error = 0x7f13063a;

  public static int kyc_personal_info_annual_income = 0x7f13063b;

  public static int kyc_personal_info_annual_income_hint = 0x7f13063c;

  public static int kyc_personal_info_annual_income_not_empty_error = 0x7f13063d;

  public static int kyc_personal_info_as_per_your_identity_card = 0x7f13063e;

  public static int kyc_personal_info_at_least_5_characters_error = 0x7f13063f;

  public static int kyc_personal_info_btn_verify_dopa = 0x7f130640;

  public static int kyc_personal_info_common_field_empty_error = 0x7f130641;

  public static int kyc_personal_info_company_address_hint = 0x7f130642;

  public static int kyc_personal_info_company_address_null_tip = 0x7f130643;

  public static int kyc_personal_info_company_address_title = 0x7f130644;

  public static int kyc_personal_info_company_address_valid_error = 0x7f130645;

  public static int kyc_personal_info_company_name_null_tip = 0x7f130646;

  public static int kyc_personal_info_current_address = 0x7f130647;

  public static int kyc_personal_info_current_address_not_empty_error = 0x7f130648;

  public static int kyc_personal_info_current_address_place_holder = 0x7f130649;

  public static int kyc_personal_info_current_address_valid_error = 0x7f13064a;

  public static int kyc_personal_info_date_of_expiry_not_empty_error = 0x7f13064b;

  public static int kyc_personal_info_date_of_issue_not_empty_error = 0x7f13064c;

  public static int kyc_personal_info_dopa_ic_number_startwith_error = 0x7f13064d;

  public static int kyc_personal_info_dopa_popup_content = 0x7f13064e;

  public static int kyc_personal_info_edit_current_address = 0x7f13064f;

  public static int kyc_personal_info_education_empty = 0x7f130650;

  public static int kyc_personal_info_ensure_information = 0x7f130651;

  public static int kyc_personal_info_enter_zip_code = 0x7f130652;

  /**
   * Sub-names follow their stem: kyc_personal_info_expired_date (0x7f130653) comes before _earlier
   * (0x7f130654) and _place_holder (0x7f130655).
   */
  public static int kyc_personal_info_expired_date = 0x7f130653;

  public static int kyc_personal_info_expired_date_earlier = 0x7f130654;

  public static int kyc_personal_info_expired_date_place_holder = 0x7f130655;

  public static int kyc_personal_info_first_name_null_tip = 0x7f130656;

  public static int kyc_personal_info_first_name_valid_error = 0x7f130657;

  public static int kyc_personal_info_format_is_invalid_error = 0x7f130658;

  public static int kyc_personal_info_full_name_valid_error = 0x7f130659;

  public static int kyc_personal_info_issue_date = 0x7f13065a;

  public static int kyc_personal_info_issue_date_later = 0x7f13065b;

  public static int kyc_personal_info_issue_date_place_holder = 0x7f13065c;

  public static int kyc_personal_info_laser_code_hint = 0x7f13065d;

  public static int kyc_personal_info_laser_code_null_tip = 0x7f13065e;

  public static int kyc_personal_info_laser_code_title = 0x7f13065f;

  public static int kyc_personal_info_laser_code_valid_error = 0x7f130660;

  public static int kyc_personal_info_last_name_null_tip = 0x7f130661;

  public static int kyc_personal_info_last_name_valid_error = 0x7f130662;

  public static int kyc_personal_info_legal_full_name_hint = 0x7f130663;

  public static int kyc_personal_info_legal_thai_first_name_hint = 0x7f130664;

  public static int kyc_personal_info_legal_thai_first_name_title = 0x7f130665;

  public static int kyc_personal_info_legal_thai_last_name_hint = 0x7f130666;

  public static int kyc_personal_info_legal_thai_last_name_title = 0x7f130667;

  public static int kyc_personal_info_mailing_address_confirm = 0x7f130668;

  public static int kyc_personal_info_mailing_address_tip = 0x7f130669;

  public static int kyc_personal_info_mailing_address_title = 0x7f13066a;

  public static int kyc_personal_info_make_sure_information = 0x7f13066b;

  public static int kyc_personal_info_marital_status_options_common_law = 0x7f13066c;

  public static int kyc_personal_info_marital_status_options_divorced = 0x7f13066d;

  public static int kyc_personal_info_marital_status_options_others = 0x7f13066e;

  public static int kyc_personal_info_middle_name_title = 0x7f13066f;

  public static int kyc_personal_info_mobile_error = 0x7f130670;

  public static int kyc_personal_info_monthly_income = 0x7f130671;

  public static int kyc_personal_info_monthly_income_is_invalid = 0x7f130672;

  public static int kyc_personal_info_monthly_income_not_empty_error = 0x7f130673;

  public static int kyc_personal_info_name_not_full = 0x7f130674;

  public static int kyc_personal_info_name_on_card_hint = 0x7f130675;

  public static int kyc_personal_info_name_on_card_tip = 0x7f130676;

  public static int kyc_personal_info_occupation = 0x7f130677;

  public static int kyc_personal_info_occupation_empty = 0x7f130678;

  public static int kyc_personal_info_occupation_place_holder = 0x7f130679;

  public static int kyc_personal_info_permanent_address_hint = 0x7f13067a;

  public static int kyc_personal_info_permanent_address_title = 0x7f13067b;

  public static int kyc_personal_info_popup_leave_idp_content = 0x7f13067c;

  /**
   * kyc_personal_info_position is 0x7f13067d. Its _empty, _options_ and _place_holder names fill
   * 0x7f13067e through 0x7f130686 in ASCII order, with the seven _options_ values at 0x7f13067f to
   * 0x7f130685.
   */
  public static int kyc_personal_info_position = 0x7f13067d;

  public static int kyc_personal_info_position_empty = 0x7f13067e;

  public static int kyc_personal_info_position_options_director = 0x7f13067f;

  public static int kyc_personal_info_position_options_freelancer = 0x7f130680;

  public static int kyc_personal_info_position_options_manager = 0x7f130681;

  public static int kyc_personal_info_position_options_others = 0x7f130682;

  public static int kyc_personal_info_position_options_staff = 0x7f130683;

  public static int kyc_personal_info_position_options_supervisor = 0x7f130684;

  public static int kyc_personal_info_position_options_unemployed = 0x7f130685;

  public static int kyc_personal_info_position_place_holder = 0x7f130686;

  public static int kyc_personal_info_residential_address_not_empty_error = 0x7f130687;

  public static int kyc_personal_info_send_to_ndid_prompt = 0x7f130688;

  public static int kyc_personal_info_source_funds_hint = 0x7f130689;

  public static int kyc_personal_info_source_funds_title = 0x7f13068a;

  /**
   * The kyc_personal_info_title_ names take 0x7f13068b through 0x7f13068f. title_hint lands
   * between title_dr and title_madam because 'h' falls between 'd' and 'm'.
   */
  public static int kyc_personal_info_title_dr = 0x7f13068b;

  public static int kyc_personal_info_title_hint = 0x7f13068c;

  public static int kyc_personal_info_title_madam = 0x7f13068d;

  public static int kyc_personal_info_title_miss = 0x7f13068e;

  /**
   * Holds the largest value, 0x7f13068f, which is 2131953295 in decimal. The span from 0x7f130505
   * is 394, so 395 values lie in range. The 387 fields hold one each, and the other eight are
   * 0x7f13050d, 0x7f13053a through 0x7f13053d, 0x7f130542, 0x7f130593 and 0x7f13059a.
   */
  public static int kyc_personal_info_title_mr = 0x7f13068f;
}
