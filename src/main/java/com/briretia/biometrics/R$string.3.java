/*
 * Gives each of 404 string entries a named int, so callers write a field name wherever a numeric
 * id is needed; there are no methods and no state beyond these fields, and the first read of any
 * field initializes all of them. Names sort by character code, so an underscore precedes letters
 * and a digit precedes both, and values rise with them by one per field from 0x7f14094e to
 * 0x7f140ae4, skipping three. Each field is static but not final, so none is a compile-time
 * constant: readers fetch the value at run time, and an assignment changes the single value every
 * reader shares.
 */
package com.briretia.biometrics;

// Static integer resource identifier fields mapping string resource names to their ids.
public final class R$string {
    /**
     * Lowest value in the list, 0x7f14094e. The first read of this or any other field here runs
     * the class initializer, which assigns all 404 starting values in declaration order before the
     * read returns. Because the field is not final, it cannot serve as a switch case label or as
     * an annotation element value, and the compiler does not copy its number into the classes that
     * read it.
     */
    public static int ndid_idp_verification_failed_tip = 0x7f14094e;
    public static int ndid_idp_verification_page_application_title = 0x7f14094f;
    /**
     * cancel_cancel and cancel_confirm are two separate entries, 0x7f140950 and 0x7f140951,
     * ordered by the first differing character after cancel_c, a before o.
     */
    public static int ndid_idp_verification_page_cancel_cancel = 0x7f140950;
    public static int ndid_idp_verification_page_cancel_confirm = 0x7f140951;
    public static int ndid_idp_verification_page_cancel_request_success = 0x7f140952;
    public static int ndid_idp_verification_page_cancel_submit_request_msg = 0x7f140953;
    public static int ndid_idp_verification_page_cancel_submit_request_title = 0x7f140954;
    public static int ndid_idp_verification_page_message = 0x7f140955;
    /**
     * The message, message2 and message3 entries are three separate fields with consecutive values
     * 0x7f140955, 0x7f140956 and 0x7f140957; the suffixed names come after the bare one because
     * the bare name is a prefix of each.
     */
    public static int ndid_idp_verification_page_message2 = 0x7f140956;
    public static int ndid_idp_verification_page_message3 = 0x7f140957;
    public static int ndid_idp_verification_page_title = 0x7f140958;
    public static int ndid_idp_verification_page_transaction_ref = 0x7f140959;
    public static int ndid_idp_verification_page_verify_time = 0x7f14095a;
    public static int ndid_idp_verification_timeout_tip = 0x7f14095b;
    public static int ndid_result_success_text = 0x7f14095c;
    public static int ndid_to_use_atome_des = 0x7f14095d;
    /**
     * The nearby entries begin here at 0x7f14095e, one above the field before; the four longer
     * nearby_ names follow the bare name because it is a prefix of each of them.
     */
    public static int nearby = 0x7f14095e;
    public static int nearby_enable_location_in_settings = 0x7f14095f;
    public static int nearby_location_services_disabled = 0x7f140960;
    public static int nearby_no_stores_found_in_this_area = 0x7f140961;
    public static int nearby_open_settings_for_location = 0x7f140962;
    public static int need_in_do = 0x7f140963;
    public static int need_least_points_redemption = 0x7f140964;
    public static int need_more_info_purchase = 0x7f140965;
    public static int need_physical_card = 0x7f140966;
    public static int netbank_display_name = 0x7f140967;
    public static int network_activity_no_connectivity = 0x7f140968;
    public static int new_bankcard_number = 0x7f140969;
    public static int new_home_guide_button_skip = 0x7f14096a;
    public static int new_home_guide_desc1 = 0x7f14096b;
    public static int new_home_guide_desc2 = 0x7f14096c;
    public static int new_home_guide_title1 = 0x7f14096d;
    public static int new_home_guide_title2 = 0x7f14096e;
    public static int new_msg_count = 0x7f14096f;
    public static int new_old_passcode_cannot_be_same = 0x7f140970;
    public static int new_payment_method = 0x7f140971;
    public static int new_user_onboarding_content = 0x7f140972;
    public static int new_version_alert = 0x7f140973;
    public static int new_voucher = 0x7f140974;
    public static int newest = 0x7f140975;
    /**
     * Worked position check: 0x7f140976 minus the first value 0x7f14094e is 0x28, which is 40, and
     * exactly 40 fields sit above this one, so until the first skipped value each id equals the
     * first id plus the field's zero-based position.
     */
    public static int next = 0x7f140976;
    public static int next_premium_due_date = 0x7f140977;
    public static int nik_on_your_ktp = 0x7f140978;
    public static int no_address = 0x7f140979;
    public static int no_available = 0x7f14097a;
    public static int no_bill_records = 0x7f14097b;
    public static int no_card = 0x7f14097c;
    public static int no_card_activities = 0x7f14097d;
    public static int no_current_bill = 0x7f14097e;
    public static int no_email_app_hint = 0x7f14097f;
    /**
     * no_email_provided and no_emial_provided, on this and the next line, are distinct entries
     * with values 0x7f140980 and 0x7f140981, so a reference to one name never yields the other's
     * value; they sort in this order because after no_em the letter a precedes i.
     */
    public static int no_email_provided = 0x7f140980;
    public static int no_emial_provided = 0x7f140981;
    public static int no_existing_bills = 0x7f140982;
    public static int no_face_detected = 0x7f140983;
    public static int no_favorite_stores = 0x7f140984;
    public static int no_hidden_charge = 0x7f140985;
    public static int no_history = 0x7f140986;
    public static int no_internet_toast = 0x7f140987;
    public static int no_message = 0x7f140988;
    /**
     * no_more_than_available_balance, no_more_than_bill_amount and no_more_updates are ordered by
     * their first differing character: a, then b, then u, which comes after the t of the two
     * no_more_than names.
     */
    public static int no_more_than_available_balance = 0x7f140989;
    public static int no_more_than_bill_amount = 0x7f14098a;
    public static int no_more_updates = 0x7f14098b;
    public static int no_new_message = 0x7f14098c;
    public static int no_of_transactions = 0x7f14098d;
    public static int no_payment_method_tip_content = 0x7f14098e;
    public static int no_payment_method_tip_title = 0x7f14098f;
    public static int no_pending_payments = 0x7f140990;
    public static int no_pending_request = 0x7f140991;
    public static int no_points = 0x7f140992;
    public static int no_processing_fee = 0x7f140993;
    public static int no_promotion_applied = 0x7f140994;
    public static int no_stores_found_near_your_selected_area = 0x7f140995;
    public static int no_thanks = 0x7f140996;
    public static int no_valid_card = 0x7f140997;
    public static int no_voucher = 0x7f140998;
    public static int no_vouchers_available_for_nearby_stores = 0x7f140999;
    public static int no_waiting_highlighted = 0x7f14099a;
    public static int not_attending_school = 0x7f14099b;
    public static int not_have_any_transaction_records = 0x7f14099c;
    public static int not_now = 0x7f14099d;
    public static int not_receive_code = 0x7f14099e;
    /**
     * The value 0x7f14099f, between not_receive_code at 0x7f14099e and this field at 0x7f1409a0,
     * belongs to no field in this class, so from here a field's value is the first id plus its
     * zero-based position plus one: not_set is at position 81, and 0x7f14094e + 81 + 1 =
     * 0x7f1409a0.
     */
    public static int not_set = 0x7f1409a0;
    public static int notification_page_email_button_01 = 0x7f1409a1;
    public static int notification_page_email_button_02 = 0x7f1409a2;
    public static int notification_page_email_context = 0x7f1409a3;
    public static int notification_page_email_context_02 = 0x7f1409a4;
    public static int notification_page_email_context_03 = 0x7f1409a5;
    public static int notification_page_top_button = 0x7f1409a6;
    public static int notification_page_top_context = 0x7f1409a7;
    public static int notification_popup_instant_updates_deals = 0x7f1409a8;
    public static int notification_popup_notifications_off = 0x7f1409a9;
    public static int notification_popup_title = 0x7f1409aa;
    /**
     * nov sorts after every notification_ name because at the third character v follows t; it and
     * nurse sit between the notification and occupation groups with values 0x7f1409ab and
     * 0x7f1409ac.
     */
    public static int nov = 0x7f1409ab;
    public static int nurse = 0x7f1409ac;
    /**
     * The occupation block runs without a skipped value from 0x7f1409ad here to 0x7f1409c1 at
     * occupation_worker: the difference is 0x14, which is 20, so the block holds 21 consecutive
     * ids, with occupation_other_employees before occupation_others because an underscore sorts
     * before s.
     */
    public static int occupation = 0x7f1409ad;
    public static int occupation_army = 0x7f1409ae;
    public static int occupation_banking_financial_services = 0x7f1409af;
    public static int occupation_doctor = 0x7f1409b0;
    public static int occupation_freelance = 0x7f1409b1;
    public static int occupation_government = 0x7f1409b2;
    public static int occupation_housewife = 0x7f1409b3;
    public static int occupation_lawyer = 0x7f1409b4;
    public static int occupation_media = 0x7f1409b5;
    public static int occupation_officer = 0x7f1409b6;
    public static int occupation_other_employees = 0x7f1409b7;
    public static int occupation_others = 0x7f1409b8;
    public static int occupation_part_time = 0x7f1409b9;
    public static int occupation_police = 0x7f1409ba;
    public static int occupation_restaurant = 0x7f1409bb;
    public static int occupation_retire = 0x7f1409bc;
    public static int occupation_sales_agent = 0x7f1409bd;
    public static int occupation_student = 0x7f1409be;
    public static int occupation_teacher = 0x7f1409bf;
    public static int occupation_unemployment = 0x7f1409c0;
    public static int occupation_worker = 0x7f1409c1;
    public static int ocr_camera_bottom_tip = 0x7f1409c2;
    public static int ocr_doule_check_tip = 0x7f1409c3;
    public static int ocr_gallery_recoginze_failed = 0x7f1409c4;
    public static int ocr_id_photo_qa_content = 0x7f1409c5;
    public static int ocr_id_photo_qa_title = 0x7f1409c6;
    public static int ocr_iqa_min_gap_ratio = 0x7f1409c7;
    public static int ocr_popup_confirm_upload_again = 0x7f1409c8;
    public static int ocr_proceed_verification_title = 0x7f1409c9;
    public static int ocr_recoginze_failed = 0x7f1409ca;
    public static int ocr_textfield_name = 0x7f1409cb;
    public static int ocr_upload_failed = 0x7f1409cc;
    public static int oct = 0x7f1409cd;
    /**
     * The value 0x7f1409ce, between oct at 0x7f1409cd and oh_no at 0x7f1409cf, is the second one
     * held by no field here, so the offset from position grows to two: oh_no is at position 127,
     * and 0x7f14094e + 127 + 2 = 0x7f1409cf.
     */
    public static int oh_no = 0x7f1409cf;
    public static int ok = 0x7f1409d0;
    public static int ok_upper = 0x7f1409d1;
    /**
     * A third unassigned value, 0x7f1409d2, lies between ok_upper and this field, and none follows
     * it, so every field from online_banking to the end of the class has value 0x7f14094e plus its
     * position plus three; here position 130 gives 0x7f14094e + 133 = 0x7f1409d3.
     */
    public static int online_banking = 0x7f1409d3;
    public static int online_banking_how_it_works = 0x7f1409d4;
    public static int online_banking_supported_banks = 0x7f1409d5;
    public static int only_available_from = 0x7f1409d6;
    /**
     * open_seting, open_setting_content, open_setting_title and open_settings are four distinct
     * entries, 0x7f1409d7 through 0x7f1409da; open_seting comes first because after open_set its i
     * sorts before t, and open_settings comes last because s sorts after an underscore.
     */
    public static int open_seting = 0x7f1409d7;
    public static int open_setting_content = 0x7f1409d8;
    public static int open_setting_title = 0x7f1409d9;
    public static int open_settings = 0x7f1409da;
    public static int or = 0x7f1409db;
    public static int order_amount = 0x7f1409dc;
    public static int order_amount_num = 0x7f1409dd;
    public static int order_detail_page_repeat_payment_messages = 0x7f1409de;
    public static int order_detail_page_view_payment_details = 0x7f1409df;
    public static int order_detail_title = 0x7f1409e0;
    public static int order_details = 0x7f1409e1;
    public static int order_details_total_amount = 0x7f1409e2;
    public static int order_get_new_rate = 0x7f1409e3;
    public static int order_id = 0x7f1409e4;
    public static int order_id_hint = 0x7f1409e5;
    public static int order_pay_now = 0x7f1409e6;
    public static int order_state_closed = 0x7f1409e7;
    public static int order_state_fully_paid = 0x7f1409e8;
    public static int order_state_no_deal = 0x7f1409e9;
    public static int order_state_overdue = 0x7f1409ea;
    public static int order_state_paid = 0x7f1409eb;
    public static int order_state_paid_today = 0x7f1409ec;
    public static int order_state_partially_refund = 0x7f1409ed;
    public static int order_state_refund = 0x7f1409ee;
    public static int order_status_ongoing = 0x7f1409ef;
    public static int order_status_partial_paid = 0x7f1409f0;
    public static int order_status_pending = 0x7f1409f1;
    public static int order_status_repayment = 0x7f1409f2;
    public static int otc_amount_range = 0x7f1409f3;
    public static int otc_how_it_works = 0x7f1409f4;
    public static int otc_pc_details_page_title = 0x7f1409f5;
    public static int otc_view_full_instruction = 0x7f1409f6;
    public static int otc_where_to_pay = 0x7f1409f7;
    public static int other_verification_method = 0x7f1409f8;
    public static int others = 0x7f1409f9;
    public static int otp_common_error = 0x7f1409fa;
    public static int otp_continue_with = 0x7f1409fb;
    public static int otp_out_of_limits = 0x7f1409fc;
    public static int otp_sent_by = 0x7f1409fd;
    public static int otp_sent_by_voice = 0x7f1409fe;
    /**
     * Worked check of the closing rule: otp_verification is at position 174, and 0x7f14094e + 174
     * + 3 = 0x7f14094e + 0xb1 = 0x7f1409ff, its value; the next field moves on to 0x7f140a00 with
     * no value skipped.
     */
    public static int otp_verification = 0x7f1409ff;
    public static int out_of_range_amount = 0x7f140a00;
    /**
     * over_due_payment_success sorts ahead of all overdue_ names because an underscore is lower
     * than d, and its value 0x7f140a01 is one below that of overdue_bill_caution.
     */
    public static int over_due_payment_success = 0x7f140a01;
    public static int overdue_bill_caution = 0x7f140a02;
    public static int overdue_bill_desc1 = 0x7f140a03;
    public static int overdue_bill_desc2 = 0x7f140a04;
    public static int overdue_bill_desc3 = 0x7f140a05;
    public static int overdue_days = 0x7f140a06;
    public static int overdue_fine = 0x7f140a07;
    public static int overdue_hint = 0x7f140a08;
    public static int overdue_payment_detail_bills_paid = 0x7f140a09;
    public static int overdue_payment_detail_total_amount_paid = 0x7f140a0a;
    public static int overpaid_balance = 0x7f140a0b;
    public static int package_information = 0x7f140a0c;
    public static int paid_off = 0x7f140a0d;
    public static int parcel_tracking_add_order_manually = 0x7f140a0e;
    public static int parcel_tracking_add_orders_now = 0x7f140a0f;
    public static int parcel_tracking_allow_u_to_get_order_status = 0x7f140a10;
    public static int parcel_tracking_atome_been_verified_to_handle_emails = 0x7f140a11;
    public static int parcel_tracking_auto_sync_orders_by_connecting_email = 0x7f140a12;
    /**
     * The _2 field is a separate entry one above the unsuffixed name, 0x7f140a13 against
     * 0x7f140a12; sharing a prefix gives the two values no other tie.
     */
    public static int parcel_tracking_auto_sync_orders_by_connecting_email_2 = 0x7f140a13;
    public static int parcel_tracking_choose_way_to_track_orders = 0x7f140a14;
    public static int parcel_tracking_connect_email_that_shopping = 0x7f140a15;
    public static int parcel_tracking_connect_new_email_account = 0x7f140a16;
    public static int parcel_tracking_connecting_email_term_prefix = 0x7f140a17;
    public static int parcel_tracking_get_shipping_updates = 0x7f140a18;
    public static int parcel_tracking_get_started = 0x7f140a19;
    public static int parcel_tracking_order_tracking = 0x7f140a1a;
    public static int parcel_tracking_organize_all_u_orders_once = 0x7f140a1b;
    public static int parcel_tracking_track_your_orders_in_atome = 0x7f140a1c;
    public static int parcel_tracking_your_data_is_safe_in_atome = 0x7f140a1d;
    public static int parcel_tracking_your_package_info_only_use_purpose = 0x7f140a1e;
    public static int partner_voucher_empty = 0x7f140a1f;
    public static int partner_voucher_expired_empty = 0x7f140a20;
    public static int partner_voucher_used_empty = 0x7f140a21;
    public static int pass_expiry_date = 0x7f140a22;
    public static int pass_status = 0x7f140a23;
    public static int pass_type = 0x7f140a24;
    public static int passcode_does_not_match_create_again = 0x7f140a25;
    public static int passcode_identity_invalid = 0x7f140a26;
    public static int password_retention_message = 0x7f140a27;
    public static int password_toggle_content_description = 0x7f140a28;
    public static int path_password_eye = 0x7f140a29;
    public static int path_password_eye_mask_strike_through = 0x7f140a2a;
    public static int path_password_eye_mask_visible = 0x7f140a2b;
    public static int path_password_strike_through = 0x7f140a2c;
    public static int pay = 0x7f140a2d;
    /**
     * pay_1st_payment sorts before pay_all_bills because the digit 1 has a lower character code
     * than any letter; both follow the bare pay entry at 0x7f140a2d.
     */
    public static int pay_1st_payment = 0x7f140a2e;
    public static int pay_all_bills = 0x7f140a2f;
    public static int pay_current_bills = 0x7f140a30;
    public static int pay_early_message = 0x7f140a31;
    public static int pay_easily_highlighted = 0x7f140a32;
    public static int pay_easily_scanning = 0x7f140a33;
    public static int pay_in_full = 0x7f140a34;
    /**
     * pay_in_x_months and pay_in_xx_months are distinct ids, 0x7f140a35 and 0x7f140a36; the
     * single-x name comes first because after pay_in_x an underscore sorts before a second x.
     */
    public static int pay_in_x_months = 0x7f140a35;
    public static int pay_in_xx_months = 0x7f140a36;
    public static int pay_need_location_access = 0x7f140a37;
    public static int pay_nothing_extra = 0x7f140a38;
    public static int pay_now = 0x7f140a39;
    public static int pay_now_how_it_works = 0x7f140a3a;
    public static int pay_now_step_1 = 0x7f140a3b;
    public static int pay_now_step_2 = 0x7f140a3c;
    public static int pay_now_step_3 = 0x7f140a3d;
    public static int pay_now_step_4 = 0x7f140a3e;
    public static int pay_now_supported_banking_apps = 0x7f140a3f;
    public static int pay_off_current_bills_making_loan_requests = 0x7f140a40;
    public static int pay_today_state = 0x7f140a41;
    public static int pay_using_points_x_available = 0x7f140a42;
    public static int pay_xx_in_xx_months = 0x7f140a43;
    public static int paylater_bills_on_partner_platforms = 0x7f140a44;
    public static int paylater_cancel = 0x7f140a45;
    public static int paylater_currently_unavailable = 0x7f140a46;
    public static int paylater_not_ready = 0x7f140a47;
    public static int paylater_verify_you_identity = 0x7f140a48;
    /**
     * The payment block starts at 0x7f140a49 and runs without a skipped value to 0x7f140a9f, 87
     * fields in all since the difference is 0x56, which is 86; payments follows every payment_
     * name because s sorts after an underscore.
     */
    public static int payment = 0x7f140a49;
    public static int payment_account_setting_content = 0x7f140a4a;
    public static int payment_account_setting_title = 0x7f140a4b;
    public static int payment_apply_promo = 0x7f140a4c;
    public static int payment_atome_plus_reached_the_limit = 0x7f140a4d;
    public static int payment_bank_decline_content = 0x7f140a4e;
    public static int payment_bank_decline_title = 0x7f140a4f;
    public static int payment_card_auth_canceled = 0x7f140a50;
    public static int payment_closed = 0x7f140a51;
    public static int payment_code = 0x7f140a52;
    public static int payment_code_activate_my_payment_code = 0x7f140a53;
    public static int payment_code_bar_title = 0x7f140a54;
    public static int payment_code_expired = 0x7f140a55;
    public static int payment_code_how_it_works = 0x7f140a56;
    public static int payment_code_my_payment_code = 0x7f140a57;
    public static int payment_code_session_expired = 0x7f140a58;
    public static int payment_code_tap_to_view = 0x7f140a59;
    public static int payment_code_tip_content = 0x7f140a5a;
    public static int payment_code_tip_ok = 0x7f140a5b;
    public static int payment_code_tip_title = 0x7f140a5c;
    public static int payment_code_where_to_pay = 0x7f140a5d;
    public static int payment_completed = 0x7f140a5e;
    public static int payment_confirmation = 0x7f140a5f;
    public static int payment_create_cross_border_introduce = 0x7f140a60;
    public static int payment_create_pay_to_merchant = 0x7f140a61;
    public static int payment_detail = 0x7f140a62;
    public static int payment_due_date = 0x7f140a63;
    /**
     * The singular and plural point entries here and on the next line are two ids, 0x7f140a64 and
     * 0x7f140a65; this class has no method that chooses between them, so any choice by count is
     * made by the reader.
     */
    public static int payment_earn_x_atome_plus_point = 0x7f140a64;
    public static int payment_earn_x_atome_plus_points = 0x7f140a65;
    public static int payment_error_general_tip = 0x7f140a66;
    public static int payment_hit_limitation_content = 0x7f140a67;
    public static int payment_hit_limitation_title = 0x7f140a68;
    public static int payment_input_title = 0x7f140a69;
    public static int payment_insrtuctions = 0x7f140a6a;
    public static int payment_instalments_hint = 0x7f140a6b;
    public static int payment_instalments_hint_v2 = 0x7f140a6c;
    public static int payment_insufficient_fund_content = 0x7f140a6d;
    public static int payment_insufficient_fund_title = 0x7f140a6e;
    /**
     * payment_method heads 28 fields sharing that prefix, 0x7f140a6f through 0x7f140a8a at
     * payment_method_valid_till, since the difference is 0x1b, which is 27; payment_minimum_error
     * comes next because after payment_m the letter e precedes i.
     */
    public static int payment_method = 0x7f140a6f;
    public static int payment_method_add_bank_account = 0x7f140a70;
    public static int payment_method_add_card = 0x7f140a71;
    public static int payment_method_add_debit_card = 0x7f140a72;
    public static int payment_method_adding_debit_card = 0x7f140a73;
    public static int payment_method_amount_out_of_range = 0x7f140a74;
    public static int payment_method_apple_pay_desc = 0x7f140a75;
    public static int payment_method_card_number = 0x7f140a76;
    public static int payment_method_data_secured = 0x7f140a77;
    public static int payment_method_debit_card_number = 0x7f140a78;
    public static int payment_method_does_not_match = 0x7f140a79;
    public static int payment_method_for_insurance = 0x7f140a7a;
    public static int payment_method_full_name = 0x7f140a7b;
    public static int payment_method_got_it = 0x7f140a7c;
    public static int payment_method_identify_debit_card_tip = 0x7f140a7d;
    public static int payment_method_identify_debit_cards_function = 0x7f140a7e;
    public static int payment_method_identify_debit_cards_sign = 0x7f140a7f;
    public static int payment_method_identity_number = 0x7f140a80;
    public static int payment_method_invalid_card_number = 0x7f140a81;
    public static int payment_method_not_accept_credit_cards = 0x7f140a82;
    public static int payment_method_only_accept_debit_and_credit_cards = 0x7f140a83;
    public static int payment_method_only_accept_debit_cards = 0x7f140a84;
    public static int payment_method_page_title = 0x7f140a85;
    public static int payment_method_pc_desc = 0x7f140a86;
    public static int payment_method_preferred = 0x7f140a87;
    public static int payment_method_save_continue = 0x7f140a88;
    public static int payment_method_set_primary = 0x7f140a89;
    public static int payment_method_valid_till = 0x7f140a8a;
    public static int payment_minimum_error = 0x7f140a8b;
    public static int payment_minimum_hint = 0x7f140a8c;
    public static int payment_otc_brands_list_dialog_title = 0x7f140a8d;
    public static int payment_other_available_payment_methods = 0x7f140a8e;
    public static int payment_passcode = 0x7f140a8f;
    public static int payment_payment_failed = 0x7f140a90;
    public static int payment_plan = 0x7f140a91;
    public static int payment_plan_confirmed = 0x7f140a92;
    public static int payment_processing_fee = 0x7f140a93;
    public static int payment_request_middle_page_tv_status_fail = 0x7f140a94;
    public static int payment_schedule = 0x7f140a95;
    public static int payment_shopping_secure_description_x_tax = 0x7f140a96;
    public static int payment_success_insurance_describe = 0x7f140a97;
    public static int payment_success_page_car_insurance_amount = 0x7f140a98;
    public static int payment_successful = 0x7f140a99;
    public static int payment_system_issue_content = 0x7f140a9a;
    public static int payment_system_issue_title = 0x7f140a9b;
    public static int payment_transaction_expired = 0x7f140a9c;
    public static int payment_will_pay_off_current_bill_first = 0x7f140a9d;
    public static int payment_x_atome_plus_point = 0x7f140a9e;
    public static int payment_x_atome_plus_points = 0x7f140a9f;
    public static int payments = 0x7f140aa0;
    public static int paymethod_bank = 0x7f140aa1;
    public static int payoo = 0x7f140aa2;
    public static int pc_amount_selected = 0x7f140aa3;
    public static int pc_complete_your_payment = 0x7f140aa4;
    public static int pc_confirmation_code = 0x7f140aa5;
    public static int pc_count_bills_selected = 0x7f140aa6;
    public static int pc_details_barcode_desc = 0x7f140aa7;
    public static int pc_details_complete_payment = 0x7f140aa8;
    public static int pc_details_pay_later_payment = 0x7f140aa9;
    public static int pc_go_to_store_to_complete_the_payment = 0x7f140aaa;
    public static int pc_pending_payment_has_expired = 0x7f140aab;
    public static int pc_to_pay = 0x7f140aac;
    public static int pending_change_payment_method = 0x7f140aad;
    public static int pending_order_header = 0x7f140aae;
    public static int pending_payment = 0x7f140aaf;
    public static int pending_payments = 0x7f140ab0;
    /**
     * perisonal_info_work_since_title sorts ahead of the permission_ names because after per the
     * letter i precedes m, so it lies outside the personal_info_ block that begins at 0x7f140ab7.
     */
    public static int perisonal_info_work_since_title = 0x7f140ab1;
    public static int permission_allow_photo_access_desc = 0x7f140ab2;
    public static int permission_click_here = 0x7f140ab3;
    public static int permission_not_now = 0x7f140ab4;
    public static int permission_privacy_policy = 0x7f140ab5;
    public static int permission_share_your_sms_info = 0x7f140ab6;
    public static int personal_info_add_info_tips = 0x7f140ab7;
    public static int personal_info_add_info_title = 0x7f140ab8;
    public static int personal_info_add_second_payday = 0x7f140ab9;
    /**
     * The two addition_contact_relation_ship entries precede the additional_contact names because
     * after addition an underscore sorts before a.
     */
    public static int personal_info_addition_contact_relation_ship_hint = 0x7f140aba;
    public static int personal_info_addition_contact_relation_ship_title = 0x7f140abb;
    public static int personal_info_additional_contact_information_hint = 0x7f140abc;
    public static int personal_info_additional_contact_information_title = 0x7f140abd;
    public static int personal_info_additional_contact_name_title = 0x7f140abe;
    public static int personal_info_additional_contact_number_title = 0x7f140abf;
    public static int personal_info_area = 0x7f140ac0;
    public static int personal_info_area_hint = 0x7f140ac1;
    public static int personal_info_assemble_incomplete_error = 0x7f140ac2;
    public static int personal_info_birth_date_hint = 0x7f140ac3;
    public static int personal_info_birth_date_tip = 0x7f140ac4;
    public static int personal_info_birth_date_title = 0x7f140ac5;
    public static int personal_info_birth_place_hint = 0x7f140ac6;
    /**
     * birth_place_hint2 is its own id, 0x7f140ac7, one above birth_place_hint, and comes before
     * birth_place_title because the shorter hint name is a prefix and h sorts before t.
     */
    public static int personal_info_birth_place_hint2 = 0x7f140ac7;
    public static int personal_info_birth_place_title = 0x7f140ac8;
    public static int personal_info_city = 0x7f140ac9;
    public static int personal_info_city_hint = 0x7f140aca;
    public static int personal_info_company_address_title = 0x7f140acb;
    public static int personal_info_company_name_characters_length_error_tip = 0x7f140acc;
    public static int personal_info_company_phone_error_tip = 0x7f140acd;
    public static int personal_info_company_phone_hint = 0x7f140ace;
    public static int personal_info_company_phone_title = 0x7f140acf;
    public static int personal_info_contact_mobile_error_tip = 0x7f140ad0;
    public static int personal_info_contact_mobile_hint = 0x7f140ad1;
    public static int personal_info_contact_mobile_same_error = 0x7f140ad2;
    public static int personal_info_contact_mobile_title = 0x7f140ad3;
    public static int personal_info_contact_name_error_tip = 0x7f140ad4;
    public static int personal_info_contact_name_hint = 0x7f140ad5;
    public static int personal_info_contact_name_same_error = 0x7f140ad6;
    public static int personal_info_contact_name_title = 0x7f140ad7;
    public static int personal_info_date_above_age = 0x7f140ad8;
    public static int personal_info_date_null_tip = 0x7f140ad9;
    public static int personal_info_date_of_country_hint = 0x7f140ada;
    public static int personal_info_date_of_country_title = 0x7f140adb;
    public static int personal_info_date_under_age = 0x7f140adc;
    public static int personal_info_district = 0x7f140add;
    public static int personal_info_district_hint = 0x7f140ade;
    public static int personal_info_edit_company_address_hint = 0x7f140adf;
    public static int personal_info_education_hint = 0x7f140ae0;
    public static int personal_info_education_title = 0x7f140ae1;
    public static int personal_info_email_address_title = 0x7f140ae2;
    public static int personal_info_email_hint = 0x7f140ae3;
    /**
     * Highest value, 0x7f140ae4. From the first value 0x7f14094e the span is 0x196, which is 406,
     * so the range holds 407 values: the 404 fields here plus the three unassigned values
     * 0x7f14099f, 0x7f1409ce and 0x7f1409d2.
     */
    public static int personal_info_email_length_error = 0x7f140ae4;
}
