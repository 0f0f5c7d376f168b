/*
 * Maps string resource names to Android integer resource IDs, one public static int per name, so
 * other code can pass an ID to lookups such as Context.getString and get the text for the current
 * configuration. There is no logic: every value is set by its field initializer once, when the
 * class is first initialized. Names run in sorted order and the values rise with them, from
 * 0x7f1301de to 0x7f130367. No call order is needed, and any field can be read at any time.
 */
package com.briretia.commonbiz;

/**
 * Being final, the class can't be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no fields of its own and every value is read
 * through the class. The dollar sign is an ordinary identifier character, so callers write
 * R$string.card_number with no escaping. Reading any field triggers class initialization once,
 * which runs every initializer below in order. The JVM's initialization lock makes those initial
 * values visible to all threads without further synchronization.
 */
public final class R$string {
    /**
     * This is the lowest value in the class. Every ID here lies between 0x7f1301de and 0x7f130367,
     * both below Integer.MAX_VALUE (0x7fffffff), so each is a positive int. Zero and negative
     * numbers never equal any field here, so callers can use 0 or -1 as a no-string marker without
     * a clash.
     */
    public static int btn_update_all_information = 0x7f1301de;
    /**
     * A field holds only the ID, never the text; the text comes from Resources at call time. A
     * value that names no resource makes Resources.getString throw Resources.NotFoundException
     * rather than return null.
     */
    public static int button_got_it = 0x7f1301df;
    public static int button_more_payment_methods = 0x7f1301e0;
    public static int button_scan_qr_code_page = 0x7f1301e1;
    public static int button_select_from_photos = 0x7f1301e2;
    public static int buy_now_pay_later = 0x7f1301e3;
    /**
     * Compare IDs with == as plain ints. Each value is larger than the one above it, so no two
     * fields share a value, and an int equal to 0x7f1301e4 matches this one field only.
     */
    public static int bye = 0x7f1301e4;
    public static int call_me = 0x7f1301e5;
    /**
     * These fields are static but not final, so they aren't constant expressions. Their values
     * aren't inlined into calling classes, and they can't be used as case labels in a switch. Code
     * that branches on an ID has to use if/else chains or a Map keyed by the int.
     */
    public static int call_notification_answer_action = 0x7f1301e6;
    public static int call_notification_answer_video_action = 0x7f1301e7;
    public static int call_notification_decline_action = 0x7f1301e8;
    public static int call_notification_hang_up_action = 0x7f1301e9;
    public static int call_notification_incoming_text = 0x7f1301ea;
    public static int call_notification_ongoing_text = 0x7f1301eb;
    public static int call_notification_screening_text = 0x7f1301ec;
    public static int camera = 0x7f1301ed;
    /**
     * The name is spelled camera_open_seting, and code must use exactly that spelling. Field names
     * are matched exactly, so a near match is a compile error rather than a silent fallback.
     */
    public static int camera_open_seting = 0x7f1301ee;
    public static int camera_permission_denied_hint = 0x7f1301ef;
    public static int camera_permission_never_ask_hint = 0x7f1301f0;
    public static int cancelled_card_auth = 0x7f1301f1;
    public static int cannot_be_changed_after_verification = 0x7f1301f2;
    public static int cannot_process_request = 0x7f1301f3;
    /**
     * Names sort in ASCII order, so digits come before letters and an underscore before lower-case
     * letters. That puts card_4_digit ahead of card_activate_later, and card_bill_of_month_desc
     * ahead of card_bill_of_month_desc_2. The IDs climb in the same order, one step per field over
     * this stretch: 0x7f1301f4 here and 0x7f1301f5 next.
     */
    public static int card_4_digit = 0x7f1301f4;
    public static int card_activate_later = 0x7f1301f5;
    public static int card_activated_and_set_pin_failed = 0x7f1301f6;
    public static int card_add_new = 0x7f1301f7;
    public static int card_added = 0x7f1301f8;
    public static int card_added_default = 0x7f1301f9;
    public static int card_added_primary = 0x7f1301fa;
    public static int card_address_search_hint = 0x7f1301fb;
    public static int card_address_search_province_hint = 0x7f1301fc;
    public static int card_agree_contract = 0x7f1301fd;
    public static int card_all_current_bills_paid = 0x7f1301fe;
    public static int card_amount_details = 0x7f1301ff;
    public static int card_amount_u_can_repay = 0x7f130200;
    public static int card_animation_flip = 0x7f130201;
    public static int card_as_primary_subtitle = 0x7f130202;
    public static int card_auto_installment = 0x7f130203;
    public static int card_auto_x_month_plan = 0x7f130204;
    public static int card_available_spending_limit_content = 0x7f130205;
    public static int card_bill_amount = 0x7f130206;
    public static int card_bill_date = 0x7f130207;
    public static int card_bill_details_pending = 0x7f130208;
    public static int card_bill_of_month_desc = 0x7f130209;
    /**
     * A suffix such as _2 makes a separate resource with its own ID, 0x7f13020a here against
     * 0x7f130209 for the name above. The two values share nothing at runtime.
     */
    public static int card_bill_of_month_desc_2 = 0x7f13020a;
    public static int card_bill_of_month_title = 0x7f13020b;
    public static int card_bill_of_the_month = 0x7f13020c;
    public static int card_bill_payment = 0x7f13020d;
    public static int card_bill_time_to_shop = 0x7f13020e;
    public static int card_bill_will_arrive = 0x7f13020f;
    public static int card_buy_loads_title = 0x7f130210;
    public static int card_change_4_digit_pin = 0x7f130211;
    public static int card_charged_verification_refunded = 0x7f130212;
    public static int card_choose_card_hint = 0x7f130213;
    public static int card_choose_look_title = 0x7f130214;
    public static int card_confirm_activate_process_exit_msg = 0x7f130215;
    public static int card_confirm_exit_activate_process_title = 0x7f130216;
    public static int card_confirm_payment_method = 0x7f130217;
    public static int card_confirm_payment_plan = 0x7f130218;
    public static int card_confirm_refresh = 0x7f130219;
    public static int card_continue_activate = 0x7f13021a;
    public static int card_copy_number = 0x7f13021b;
    public static int card_copy_number_success = 0x7f13021c;
    public static int card_count_limit = 0x7f13021d;
    public static int card_coupon_bill_amount = 0x7f13021e;
    public static int card_coupon_choose_a_voucher = 0x7f13021f;
    public static int card_coupon_lowercase_voucher = 0x7f130220;
    public static int card_coupon_one_voucher_apply = 0x7f130221;
    public static int card_coupon_plan_changed = 0x7f130222;
    public static int card_coupon_select_no_coupon_plan = 0x7f130223;
    public static int card_coupon_select_one = 0x7f130224;
    public static int card_coupon_select_one_voucher = 0x7f130225;
    public static int card_coupon_select_voucher_apply = 0x7f130226;
    public static int card_coupon_valid_till = 0x7f130227;
    public static int card_coupon_voucher = 0x7f130228;
    public static int card_credit_limit = 0x7f130229;
    public static int card_current_outstanding = 0x7f13022a;
    public static int card_current_x_bill = 0x7f13022b;
    public static int card_cvv_invalid = 0x7f13022c;
    public static int card_cvv_required = 0x7f13022d;
    public static int card_deliver_error_two_go = 0x7f13022e;
    public static int card_discount = 0x7f13022f;
    public static int card_enter_last4_digits = 0x7f130230;
    public static int card_enter_physical_card_last4 = 0x7f130231;
    public static int card_error_something_wrong = 0x7f130232;
    public static int card_exclusive_interest_cut = 0x7f130233;
    public static int card_fees_included = 0x7f130234;
    public static int card_fees_waived = 0x7f130235;
    public static int card_function_details_welcome = 0x7f130236;
    public static int card_function_details_welcome_content = 0x7f130237;
    public static int card_get_va = 0x7f130238;
    public static int card_glossy = 0x7f130239;
    public static int card_go_to_bills = 0x7f13023a;
    public static int card_hide_details = 0x7f13023b;
    public static int card_included_fee_title = 0x7f13023c;
    public static int card_includes_fee = 0x7f13023d;
    /**
     * If the text behind an ID holds format specifiers, Resources.getString(id, args) runs it
     * through String.format with the given arguments, and passing too few raises
     * MissingFormatArgumentException. The one-argument getString returns the text with any
     * specifiers left as written.
     */
    public static int card_includes_fees_x = 0x7f13023e;
    public static int card_includes_x_fees = 0x7f13023f;
    public static int card_includes_x_interest_fee = 0x7f130240;
    public static int card_increase_limit = 0x7f130241;
    public static int card_information_is_outdated = 0x7f130242;
    public static int card_installed_application_information = 0x7f130243;
    public static int card_installment_auto_content = 0x7f130244;
    public static int card_installment_auto_title = 0x7f130245;
    public static int card_installment_auto_x_month_plan = 0x7f130246;
    public static int card_installment_automated_installment = 0x7f130247;
    public static int card_installment_exit_confirm_cancel = 0x7f130248;
    public static int card_installment_exit_confirm_msg = 0x7f130249;
    public static int card_installment_exit_confirm_ok = 0x7f13024a;
    public static int card_insurance_close_content = 0x7f13024b;
    public static int card_insurance_installment_open_context = 0x7f13024c;
    public static int card_insurance_processing = 0x7f13024d;
    public static int card_interest_desc1 = 0x7f13024e;
    public static int card_interest_desc2 = 0x7f13024f;
    public static int card_interest_desc3 = 0x7f130250;
    public static int card_join_now = 0x7f130251;
    public static int card_locked = 0x7f130252;
    public static int card_management_bill_load_error = 0x7f130253;
    public static int card_management_page_grace_period_definition_question = 0x7f130254;
    public static int card_management_page_grace_period_ends_in = 0x7f130255;
    public static int card_management_page_grace_period_identifier = 0x7f130256;
    public static int card_management_page_grace_period_info = 0x7f130257;
    public static int card_management_page_increase_spending_limit = 0x7f130258;
    public static int card_management_page_new_feature_my_limit_spending = 0x7f130259;
    public static int card_management_page_payment_plan_expire = 0x7f13025a;
    public static int card_management_page_physical_card_replacement_fee = 0x7f13025b;
    public static int card_management_page_total_grace_label = 0x7f13025c;
    public static int card_management_pay_bills = 0x7f13025d;
    public static int card_manager_duit_now_edu_text = 0x7f13025e;
    public static int card_manager_duit_now_edu_title = 0x7f13025f;
    public static int card_minimum_payment_detail_part = 0x7f130260;
    public static int card_minimum_payment_explain = 0x7f130261;
    public static int card_name_invalid = 0x7f130262;
    public static int card_name_required = 0x7f130263;
    public static int card_no_any_bills = 0x7f130264;
    public static int card_no_fee = 0x7f130265;
    public static int card_no_installments_return = 0x7f130266;
    public static int card_not_supported = 0x7f130267;
    public static int card_notification_popup_01 = 0x7f130268;
    public static int card_notification_popup_02 = 0x7f130269;
    public static int card_notification_popup_03 = 0x7f13026a;
    public static int card_notification_popup_04 = 0x7f13026b;
    /**
     * The fields are public and static, so reflection reaches them by name:
     * R$string.class.getField("card_number").getInt(null) yields 0x7f13026c. A name that matches
     * no field makes getField throw NoSuchFieldException.
     */
    public static int card_number = 0x7f13026c;
    public static int card_number_incomplete = 0x7f13026d;
    public static int card_number_invalid = 0x7f13026e;
    public static int card_overdue_installment_page_installment_amount = 0x7f13026f;
    public static int card_overdue_installment_page_total_amount_past_due = 0x7f130270;
    public static int card_overpaid_balance_uppercase = 0x7f130271;
    public static int card_page_title_bill_payment = 0x7f130272;
    public static int card_payment_amount_invalid_error = 0x7f130273;
    public static int card_payment_checkout_amount_tip = 0x7f130274;
    public static int card_payment_des = 0x7f130275;
    public static int card_payment_email_error_tip = 0x7f130276;
    public static int card_payment_input_tip = 0x7f130277;
    public static int card_payment_input_title = 0x7f130278;
    public static int card_payment_min_pay = 0x7f130279;
    public static int card_payment_pay_full_current_bill = 0x7f13027a;
    public static int card_payment_pay_full_total_bill = 0x7f13027b;
    public static int card_payment_pay_other_amount = 0x7f13027c;
    public static int card_payment_repayment_error = 0x7f13027d;
    public static int card_payment_title = 0x7f13027e;
    public static int card_pc_disable_desc = 0x7f13027f;
    public static int card_physical_application_processing = 0x7f130280;
    public static int card_previous_installments = 0x7f130281;
    public static int card_repayment_overdue_bill = 0x7f130282;
    public static int card_repayment_total_amount = 0x7f130283;
    public static int card_repayment_total_unbilled_amount = 0x7f130284;
    public static int card_repayment_va_annoucement_content = 0x7f130285;
    public static int card_request_app_list_permission_content = 0x7f130286;
    public static int card_request_app_list_permission_title = 0x7f130287;
    public static int card_request_location_and_app_list_footer = 0x7f130288;
    public static int card_request_location_and_app_list_title = 0x7f130289;
    public static int card_set_digit_pin = 0x7f13028a;
    public static int card_set_new_card_pin = 0x7f13028b;
    public static int card_set_new_pin_desc_bottom = 0x7f13028c;
    public static int card_set_new_pin_desc_highlighted = 0x7f13028d;
    public static int card_set_new_pin_desc_normal = 0x7f13028e;
    public static int card_set_pin_later = 0x7f13028f;
    public static int card_set_pin_private_content = 0x7f130290;
    public static int card_set_pin_secure_content = 0x7f130291;
    public static int card_setting_cvv_text = 0x7f130292;
    public static int card_shield_button_purchase = 0x7f130293;
    public static int card_shield_purchase = 0x7f130294;
    public static int card_shield_title = 0x7f130295;
    public static int card_show_details = 0x7f130296;
    public static int card_stay_tuned_title = 0x7f130297;
    public static int card_suspicious_transaction = 0x7f130298;
    public static int card_swip_title = 0x7f130299;
    /**
     * The three card_tag_available_limit_ fields differ only in their last word. They take
     * consecutive values 0x7f13029a, 0x7f13029b and 0x7f13029c in sorted order (moderate,
     * sufficient, tight), not in any order of meaning.
     */
    public static int card_tag_available_limit_moderate = 0x7f13029a;
    public static int card_tag_available_limit_sufficient = 0x7f13029b;
    public static int card_tag_available_limit_tight = 0x7f13029c;
    public static int card_tag_limit_increase = 0x7f13029d;
    public static int card_tag_limit_overlimit = 0x7f13029e;
    public static int card_tag_limit_overpaid = 0x7f13029f;
    public static int card_total_limit = 0x7f1302a0;
    public static int card_total_limit_content = 0x7f1302a1;
    public static int card_total_outstanding = 0x7f1302a2;
    public static int card_tracking_delivered_sub_title = 0x7f1302a3;
    public static int card_tracking_delivered_title = 0x7f1302a4;
    public static int card_tracking_failed_contact_lbc = 0x7f1302a5;
    public static int card_tracking_failed_sub_title = 0x7f1302a6;
    public static int card_tracking_failed_title = 0x7f1302a7;
    public static int card_tracking_preparing_sub_title = 0x7f1302a8;
    public static int card_tracking_preparing_title = 0x7f1302a9;
    public static int card_tracking_shipping_sub_title = 0x7f1302aa;
    public static int card_tracking_shipping_title = 0x7f1302ab;
    public static int card_transaction_not_supported = 0x7f1302ac;
    public static int card_u_cannot_change_once_confirmed = 0x7f1302ad;
    public static int card_use_new_va = 0x7f1302ae;
    public static int card_waiting_kyc = 0x7f1302af;
    public static int card_waived = 0x7f1302b0;
    public static int card_welcome_spending_limit_content = 0x7f1302b1;
    public static int card_welcome_spending_limit_title = 0x7f1302b2;
    public static int card_what_u_spended = 0x7f1302b3;
    public static int card_whats_atomes_overlimit = 0x7f1302b4;
    public static int card_whats_available_spending_limit = 0x7f1302b5;
    public static int card_whats_overlimits_content = 0x7f1302b6;
    public static int card_will_delivere_tip = 0x7f1302b7;
    public static int card_x_bill_paid = 0x7f1302b8;
    public static int card_your_location = 0x7f1302b9;
    /**
     * The sort puts carrier after the card_ block, then the cash_ names, then cashback and
     * cashier. That is because the underscore (0x5F) sorts below the letter b (0x62). Knowing this
     * order lets a reader find a name, or the ID range it falls in, by eye.
     */
    public static int carrier = 0x7f1302ba;
    public static int cash_all_payable_bill_x = 0x7f1302bb;
    public static int cash_all_your_bills_paid = 0x7f1302bc;
    public static int cash_apply_free = 0x7f1302bd;
    public static int cash_atome_cash = 0x7f1302be;
    public static int cash_available_loan_limit = 0x7f1302bf;
    public static int cash_available_loan_limit_low = 0x7f1302c0;
    public static int cash_cannt_request_loan_moment = 0x7f1302c1;
    public static int cash_cant_use_va_account_paylater_pay_atome_cash_bill = 0x7f1302c2;
    public static int cash_cash_loan = 0x7f1302c3;
    public static int cash_copy = 0x7f1302c4;
    public static int cash_create_va_notify_title = 0x7f1302c5;
    public static int cash_current_payable_bill = 0x7f1302c6;
    public static int cash_due_date_x = 0x7f1302c7;
    public static int cash_enter_loan_amount_you_need = 0x7f1302c8;
    public static int cash_fiexible_cash_loan_with_low_interest = 0x7f1302c9;
    public static int cash_finance = 0x7f1302ca;
    public static int cash_financial_services = 0x7f1302cb;
    public static int cash_get_up_to = 0x7f1302cc;
    public static int cash_go_back = 0x7f1302cd;
    public static int cash_go_to_bills = 0x7f1302ce;
    public static int cash_have_overdue_bills = 0x7f1302cf;
    public static int cash_how_it_works = 0x7f1302d0;
    public static int cash_id_x = 0x7f1302d1;
    public static int cash_instapay_rempayment_only = 0x7f1302d2;
    public static int cash_loan_amount = 0x7f1302d3;
    public static int cash_loan_be_credited_bank_account_in_2_hours = 0x7f1302d4;
    public static int cash_loan_date = 0x7f1302d5;
    public static int cash_loan_disbursed_contact_x = 0x7f1302d6;
    public static int cash_loan_id = 0x7f1302d7;
    public static int cash_loan_on_x = 0x7f1302d8;
    public static int cash_loan_payment = 0x7f1302d9;
    public static int cash_monthly_interest_fee_x_included = 0x7f1302da;
    public static int cash_no_internet_connection_check_again = 0x7f1302db;
    public static int cash_no_pending_request_your_loan_request_processed = 0x7f1302dc;
    public static int cash_notification_popup = 0x7f1302dd;
    public static int cash_overdue_x_days = 0x7f1302de;
    public static int cash_pay_all_overdue_bills = 0x7f1302df;
    public static int cash_pay_now = 0x7f1302e0;
    public static int cash_pay_off_overdue_bills = 0x7f1302e1;
    public static int cash_paylater = 0x7f1302e2;
    public static int cash_pending_loan_request = 0x7f1302e3;
    public static int cash_receive_to = 0x7f1302e4;
    public static int cash_receiving_account = 0x7f1302e5;
    public static int cash_repayment_plan = 0x7f1302e6;
    public static int cash_request_loan = 0x7f1302e7;
    public static int cash_see_all_bills = 0x7f1302e8;
    public static int cash_select_bank_account_to_receive_loan = 0x7f1302e9;
    public static int cash_some_thing_wrong_try_again = 0x7f1302ea;
    public static int cash_sorry_for_wait = 0x7f1302eb;
    public static int cash_thank_you_for_pay_all_bills = 0x7f1302ec;
    public static int cash_total_loan = 0x7f1302ed;
    public static int cash_total_loan_limit_xx = 0x7f1302ee;
    public static int cash_total_x = 0x7f1302ef;
    public static int cash_unable_request_loan_moment = 0x7f1302f0;
    public static int cash_use_va_notify_title = 0x7f1302f1;
    public static int cash_use_your_virtual_account_pay_bills_ontime = 0x7f1302f2;
    public static int cash_va_account_used_paylater_atome_cash_are_different = 0x7f1302f3;
    public static int cash_va_account_used_paylater_atome_cash_different = 0x7f1302f4;
    public static int cash_x_overdue_bills_late_fee_x = 0x7f1302f5;
    public static int cash_x_payment = 0x7f1302f6;
    public static int cash_you_dont_have_bill = 0x7f1302f7;
    public static int cash_you_have_x_pending_loan_requests = 0x7f1302f8;
    /**
     * The field is not final, so an assignment such as R$string.cashback = 0 anywhere in the
     * process changes what every later reader gets. It is also not volatile, so a write on one
     * thread has no guaranteed visibility on another without other synchronization.
     */
    public static int cashback = 0x7f1302f9;
    public static int cashback_merchant = 0x7f1302fa;
    public static int cashback_withdraw_page_add_account = 0x7f1302fb;
    public static int cashback_withdraw_page_amount_greater_than_available = 0x7f1302fc;
    public static int cashback_withdraw_page_amount_less_than = 0x7f1302fd;
    public static int cashback_withdraw_page_available_balance = 0x7f1302fe;
    public static int cashback_withdraw_page_more = 0x7f1302ff;
    public static int cashback_withdraw_page_more_receiving_accounts = 0x7f130300;
    public static int cashback_withdraw_page_receiving_account = 0x7f130301;
    public static int cashback_withdraw_page_search_e_wallet = 0x7f130302;
    public static int cashback_withdraw_page_withdraw = 0x7f130303;
    public static int cashback_withdraw_page_withdraw_amount = 0x7f130304;
    public static int cashback_withdraw_page_withdrawal_fee = 0x7f130305;
    public static int cashier_only = 0x7f130306;
    public static int cashier_only_detail = 0x7f130307;
    public static int categories_list_fragment_error_message = 0x7f130308;
    public static int challenge_dialog_verify_content = 0x7f130309;
    public static int challenge_dialog_verify_failed_content = 0x7f13030a;
    public static int challenge_dialog_verify_failed_title = 0x7f13030b;
    public static int challenge_dialog_verify_me = 0x7f13030c;
    public static int challenge_dialog_verify_title = 0x7f13030d;
    public static int change_email = 0x7f13030e;
    /**
     * A caller that keeps an int ID and calls getString again after a configuration change gets
     * the text for the new locale, whereas a String fetched earlier keeps the old text. Storing
     * the ID and resolving it late keeps displayed text in step with the current locale.
     */
    public static int change_language_alert_content = 0x7f13030f;
    public static int change_language_alert_title = 0x7f130310;
    public static int change_my_card = 0x7f130311;
    public static int change_passcode = 0x7f130312;
    public static int change_your_primary_bank_account_success = 0x7f130313;
    public static int character_counter_content_description = 0x7f130314;
    public static int character_counter_overflowed_content_description = 0x7f130315;
    public static int character_counter_pattern = 0x7f130316;
    public static int check_bill_history = 0x7f130317;
    public static int check_email_address_desc = 0x7f130318;
    public static int check_email_address_title = 0x7f130319;
    public static int check_my_card = 0x7f13031a;
    public static int check_your_overdue_bill = 0x7f13031b;
    public static int chek_and_pay = 0x7f13031c;
    public static int choose_a_bank = 0x7f13031d;
    public static int choose_address_level1 = 0x7f13031e;
    public static int choose_address_level2 = 0x7f13031f;
    public static int choose_address_level3 = 0x7f130320;
    public static int choose_address_level4 = 0x7f130321;
    public static int choose_bank = 0x7f130322;
    public static int choose_country_region = 0x7f130323;
    public static int choose_country_region_city = 0x7f130324;
    public static int choose_default_payment_method = 0x7f130325;
    public static int choose_payment_method = 0x7f130326;
    public static int choose_primary_payment_method = 0x7f130327;
    public static int choose_virtual_card_hassle_payment = 0x7f130328;
    public static int choose_your_installment_plan = 0x7f130329;
    public static int choose_your_payment_card = 0x7f13032a;
    public static int choose_your_primary_card = 0x7f13032b;
    public static int cicil_now_history = 0x7f13032c;
    public static int cicil_now_in_processing = 0x7f13032d;
    public static int cicil_now_no_history = 0x7f13032e;
    public static int cicl_now_check_the_details = 0x7f13032f;
    public static int cilc_select_transactions = 0x7f130330;
    public static int claim_success = 0x7f130331;
    public static int clear_text_end_icon_content_description = 0x7f130332;
    public static int click_for_our = 0x7f130333;
    public static int click_here_for_our_privacy_policy = 0x7f130334;
    /**
     * The run of consecutive values breaks here: click_here_for_our_privacy_policy is 0x7f130334
     * and this field is 0x7f130337, a step of three. That leaves 0x7f130335 and 0x7f130336
     * belonging to no field in this class, so an ID can't be found by adding one to its
     * neighbour's.
     */
    public static int code_count_down = 0x7f130337;
    public static int code_details = 0x7f130338;
    /**
     * This is another gap: 0x7f130338 above and 0x7f13033a here leave 0x7f130339 assigned to no
     * field in this class. The next field repeats the pattern, stepping from 0x7f13033a to
     * 0x7f13033c.
     */
    public static int collection_data_des = 0x7f13033a;
    /**
     * Counting confirms the layout. From 0x7f1301de to 0x7f130367 there are 0x189 + 1 = 394
     * values, and this class has 390 fields. The four values left over are 0x7f130335, 0x7f130336,
     * 0x7f130339 and 0x7f13033b.
     */
    public static int com_facebook_device_auth_instructions = 0x7f13033c;
    public static int com_facebook_image_download_unknown_error = 0x7f13033d;
    public static int com_facebook_internet_permission_error_message = 0x7f13033e;
    public static int com_facebook_internet_permission_error_title = 0x7f13033f;
    public static int com_facebook_like_button_liked = 0x7f130340;
    public static int com_facebook_like_button_not_liked = 0x7f130341;
    public static int com_facebook_loading = 0x7f130342;
    public static int com_facebook_loginview_cancel_action = 0x7f130343;
    public static int com_facebook_loginview_log_in_button = 0x7f130344;
    public static int com_facebook_loginview_log_in_button_continue = 0x7f130345;
    public static int com_facebook_loginview_log_in_button_long = 0x7f130346;
    public static int com_facebook_loginview_log_out_action = 0x7f130347;
    public static int com_facebook_loginview_log_out_button = 0x7f130348;
    public static int com_facebook_loginview_logged_in_as = 0x7f130349;
    public static int com_facebook_loginview_logged_in_using_facebook = 0x7f13034a;
    public static int com_facebook_send_button_text = 0x7f13034b;
    public static int com_facebook_share_button_text = 0x7f13034c;
    public static int com_facebook_smart_device_instructions = 0x7f13034d;
    public static int com_facebook_smart_device_instructions_or = 0x7f13034e;
    public static int com_facebook_smart_login_confirmation_cancel = 0x7f13034f;
    public static int com_facebook_smart_login_confirmation_continue_as = 0x7f130350;
    public static int com_facebook_smart_login_confirmation_title = 0x7f130351;
    public static int com_facebook_tooltip_default = 0x7f130352;
    /**
     * Prefixed names are kept as written and sort like any other. The com_facebook_ and
     * com_moengage_ fields fall before the common_ fields because the underscore sorts below the
     * letter m.
     */
    public static int com_moengage_cards_ui_date_format = 0x7f130353;
    /**
     * Like every field here, this one stores only an int ID. Reading it yields 0x7f130354, not the
     * resource's text, which would need a getString call.
     */
    public static int com_moengage_core_encryption_encoded_debug_key = 0x7f130354;
    public static int com_moengage_core_encryption_encoded_release_key = 0x7f130355;
    public static int com_moengage_core_environment = 0x7f130356;
    public static int com_moengage_core_integration_partner = 0x7f130357;
    public static int com_moengage_core_project_id = 0x7f130358;
    public static int com_moengage_core_workspace_id = 0x7f130359;
    /**
     * No two fields share a value, and values rise with the names. So a reverse map from ID to
     * field name built by reflection over this class has exactly one entry per field. A binary
     * search over the sorted values finds any of these 390 fields in about nine steps, since 2^9 =
     * 512.
     */
    public static int common_account_number_copied = 0x7f13035a;
    public static int common_agreement = 0x7f13035b;
    public static int common_atome_savings = 0x7f13035c;
    public static int common_card_management = 0x7f13035d;
    public static int common_check = 0x7f13035e;
    public static int common_cicil_now = 0x7f13035f;
    public static int common_current_bill_is_paid = 0x7f130360;
    public static int common_deposit = 0x7f130361;
    public static int common_facebook = 0x7f130362;
    public static int common_facebook_card_url = 0x7f130363;
    /**
     * Every value from this class satisfies 0x7f1301de <= id <= 0x7f130367, so a range test tells
     * whether an int could be one of these IDs. An in-range value may still be one of the four
     * values no field here holds.
     */
    public static int common_google_play_services_enable_button = 0x7f130364;
    public static int common_google_play_services_enable_text = 0x7f130365;
    public static int common_google_play_services_enable_title = 0x7f130366;
    /**
     * This is the highest value in the class, 0x7f130367. It is also the last field, since the
     * values only grow going down the listing.
     */
    public static int common_google_play_services_install_button = 0x7f130367;
}
