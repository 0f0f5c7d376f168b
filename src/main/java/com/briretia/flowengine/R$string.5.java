/*
 * Holds integer resource identifiers for localized text, one public static int per string entry,
 * so code can name a string by field instead of by raw number. Nothing here reads, writes or
 * formats text: callers read a field and pass its value to Android string lookups such as
 * Context.getString(int) or Resources.getString(int). Fields are listed in ascending name order,
 * and their values rise strictly along that order. None of the fields is final, so each read
 * fetches the field's current value at run time rather than a constant fixed at compile time.
 */
package com.briretia.flowengine;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is written, so Java
 * supplies a public no-argument one, but an instance holds nothing because every member is static.
 */
public final class R$string {

    /**
     * At 0x7f130e35 this is the smallest value in the class, and each following field is strictly
     * larger. The first and last fields therefore bound every ID declared here, and no two fields
     * share a value.
     */
    public static int stripe_address_label_zip_code_optional = 0x7f130e35;

    public static int stripe_address_label_zip_postal_code = 0x7f130e36;

    public static int stripe_address_label_zip_postal_code_optional = 0x7f130e37;

    /**
     * Being public, static and not final, the field is not a constant expression. It cannot serve
     * as a switch case label or an annotation argument, and other classes read it at run time
     * rather than copying its value. An assignment from any code changes what every later read
     * sees.
     */
    public static int stripe_address_name_required = 0x7f130e38;

    public static int stripe_address_phone_number_required = 0x7f130e39;

    public static int stripe_address_postal_code_invalid = 0x7f130e3a;

    public static int stripe_address_postcode_invalid = 0x7f130e3b;

    public static int stripe_address_province_required = 0x7f130e3c;

    public static int stripe_address_region_generic_required = 0x7f130e3d;

    /**
     * This field holds 0x7f130e3e and the next one holds 0x7f130e40, so adding 1 to an ID does not
     * give the next string. The result, 0x7f130e3f, matches no field here, and
     * Resources.getString(int) throws Resources.NotFoundException for an ID that has no resource.
     */
    public static int stripe_address_required = 0x7f130e3e;

    public static int stripe_address_state_required = 0x7f130e40;

    public static int stripe_affirm_buy_now_pay_later = 0x7f130e43;

    public static int stripe_affirm_buy_now_pay_later_plaintext = 0x7f130e44;

    public static int stripe_afterpay_subtitle = 0x7f130e48;

    public static int stripe_au_becs_account_name = 0x7f130e4a;

    public static int stripe_au_becs_bsb_number = 0x7f130e4b;

    public static int stripe_au_becs_mandate = 0x7f130e4c;

    /**
     * The values step from 0x7f130e4c on the previous line to 0x7f130e54 here, then to 0x7f130e55
     * and 0x7f130e56: a jump of 8 followed by steps of 1. The distance between two IDs says
     * nothing about how closely their names are related.
     */
    public static int stripe_bank_account_ending_in = 0x7f130e54;

    public static int stripe_bank_account_plus_last_4 = 0x7f130e55;

    public static int stripe_bank_account_with_last_4 = 0x7f130e56;

    public static int stripe_becs_mandate_acceptance = 0x7f130e57;

    public static int stripe_becs_widget_account_number = 0x7f130e58;

    public static int stripe_becs_widget_account_number_incomplete = 0x7f130e59;

    public static int stripe_becs_widget_account_number_required = 0x7f130e5a;

    public static int stripe_becs_widget_bsb = 0x7f130e5b;

    public static int stripe_becs_widget_bsb_incomplete = 0x7f130e5c;

    public static int stripe_becs_widget_bsb_invalid = 0x7f130e5d;

    public static int stripe_becs_widget_email = 0x7f130e5e;

    public static int stripe_becs_widget_email_invalid = 0x7f130e5f;

    public static int stripe_becs_widget_email_required = 0x7f130e60;

    public static int stripe_becs_widget_name = 0x7f130e61;

    public static int stripe_becs_widget_name_required = 0x7f130e62;

    public static int stripe_blik_confirm_payment = 0x7f130e67;

    /**
     * Short names such as this one, stripe_close, stripe_done and stripe_edit hold IDs distinct
     * from similarly named entries later in the class, such as stripe_paymentsheet_close at
     * 0x7f130ee2. Both are plain ints, so swapping one for the other compiles without complaint,
     * and only the name guards the choice.
     */
    public static int stripe_cancel = 0x7f130e69;

    public static int stripe_card_brand_choice_no_selection = 0x7f130e6a;

    public static int stripe_card_brand_choice_selection_header = 0x7f130e6b;

    public static int stripe_card_declined = 0x7f130e6e;

    public static int stripe_card_ending_in = 0x7f130e6f;

    public static int stripe_card_number_hint = 0x7f130e70;

    public static int stripe_card_plus_last_4 = 0x7f130e71;

    public static int stripe_card_with_last_4 = 0x7f130e72;

    public static int stripe_clearpay_subtitle = 0x7f130e75;

    public static int stripe_close = 0x7f130e76;

    public static int stripe_confirm_close_form_body = 0x7f130e77;

    public static int stripe_confirm_close_form_title = 0x7f130e78;

    /**
     * The field is neither final nor volatile. Under the Java memory model, a value written on one
     * thread is therefore not guaranteed to be visible to reads on another thread without
     * synchronization. A read that never sees such a write gets the initializer value.
     */
    public static int stripe_cvc_amex_hint = 0x7f130e7b;

    public static int stripe_cvc_multiline_helper = 0x7f130e7c;

    public static int stripe_cvc_multiline_helper_amex = 0x7f130e7d;

    public static int stripe_cvc_number_hint = 0x7f130e7e;

    public static int stripe_delete_payment_method = 0x7f130e7f;

    public static int stripe_delete_payment_method_prompt_title = 0x7f130e80;

    public static int stripe_disallowed_card_brand = 0x7f130e81;

    public static int stripe_done = 0x7f130e82;

    public static int stripe_edit = 0x7f130e83;

    /**
     * Names sort character by character: "stripe_expiration_date_allowlist" precedes
     * "stripe_expired_card" because 'a' comes before 'e' at the first differing position. The
     * values follow the same order, 0x7f130e87 before 0x7f130e8d.
     */
    public static int stripe_expiration_date_allowlist = 0x7f130e87;

    public static int stripe_expired_card = 0x7f130e8d;

    public static int stripe_expiry_date_hint = 0x7f130e8e;

    public static int stripe_expiry_label_short = 0x7f130e8f;

    public static int stripe_failure_connection_error = 0x7f130e90;

    public static int stripe_failure_reason_authentication = 0x7f130e91;

    public static int stripe_failure_reason_timed_out = 0x7f130e92;

    public static int stripe_fpx_bank_offline = 0x7f130e96;

    public static int stripe_generic_decline = 0x7f130e97;

    public static int stripe_google_pay = 0x7f130e98;

    public static int stripe_inline_sign_up_header = 0x7f130ea3;

    public static int stripe_internal_error = 0x7f130ea4;

    public static int stripe_invalid_bank_account_iban = 0x7f130ea5;

    public static int stripe_invalid_card_number = 0x7f130ea7;

    public static int stripe_invalid_cvc = 0x7f130ea8;

    public static int stripe_invalid_owner_name = 0x7f130eac;

    public static int stripe_invalid_shipping_information = 0x7f130ead;

    public static int stripe_invalid_zip = 0x7f130eaf;

    /**
     * A name that is a prefix of another sorts first. stripe_link at 0x7f130eb4 precedes
     * stripe_link_simple_secure_payments at 0x7f130eb5, and the same rule places stripe_log_out
     * after both.
     */
    public static int stripe_link = 0x7f130eb4;

    public static int stripe_link_simple_secure_payments = 0x7f130eb5;

    public static int stripe_log_out = 0x7f130eb6;

    public static int stripe_network_error_message = 0x7f130eb8;

    public static int stripe_pay_with_link = 0x7f130ebb;

    public static int stripe_payment_method_add_new_card = 0x7f130ebc;

    public static int stripe_payment_method_add_new_fpx = 0x7f130ebd;

    /**
     * The stripe_paymentsheet_ names run from 0x7f130ebf here to 0x7f130f34. Code that picks IDs
     * by name prefix, for example by reflecting over this class's public fields, would collect the
     * ach, bacs, bank and card groups below together.
     */
    public static int stripe_paymentsheet_ach_continue_mandate = 0x7f130ebf;

    public static int stripe_paymentsheet_ach_save_mandate = 0x7f130ec0;

    public static int stripe_paymentsheet_ach_something_went_wrong = 0x7f130ec1;

    public static int stripe_paymentsheet_add_payment_method_button_label = 0x7f130ec4;

    public static int stripe_paymentsheet_add_payment_method_title = 0x7f130ec6;

    public static int stripe_paymentsheet_address_element_primary_button = 0x7f130ec8;

    public static int stripe_paymentsheet_address_element_shipping_address = 0x7f130ec9;

    public static int stripe_paymentsheet_bacs_email_mandate = 0x7f130eca;

    public static int stripe_paymentsheet_bacs_guarantee = 0x7f130ecb;

    /**
     * Like every field here, this int only identifies an entry. Whether the resolved text contains
     * placeholders is decided by the resource itself, so a caller passing format arguments to
     * Context.getString(int, Object...) must match what that resource expects.
     */
    public static int stripe_paymentsheet_bacs_guarantee_format = 0x7f130ecc;

    public static int stripe_paymentsheet_bacs_guarantee_url = 0x7f130ecd;

    public static int stripe_paymentsheet_bacs_mandate_title = 0x7f130ece;

    public static int stripe_paymentsheet_bacs_modify_details_button_label = 0x7f130ecf;

    public static int stripe_paymentsheet_bacs_notice_default_payer = 0x7f130ed0;

    public static int stripe_paymentsheet_bacs_notice_mandate = 0x7f130ed1;

    public static int stripe_paymentsheet_bacs_protection_mandate = 0x7f130ed2;

    public static int stripe_paymentsheet_bacs_support_address_format = 0x7f130ed3;

    public static int stripe_paymentsheet_bacs_support_default_address_line_one = 0x7f130ed4;

    public static int stripe_paymentsheet_bacs_support_default_address_line_two = 0x7f130ed5;

    public static int stripe_paymentsheet_bacs_support_default_email = 0x7f130ed6;

    public static int stripe_paymentsheet_bank_account_details_cannot_be_changed = 0x7f130ed7;

    public static int stripe_paymentsheet_bank_account_info = 0x7f130ed8;

    public static int stripe_paymentsheet_bank_account_last_4 = 0x7f130ed9;

    public static int stripe_paymentsheet_bank_payment_promo_for_payment = 0x7f130eda;

    public static int stripe_paymentsheet_bank_payment_promo_for_setup = 0x7f130edb;

    public static int stripe_paymentsheet_bank_payment_promo_ineligible = 0x7f130edc;

    public static int stripe_paymentsheet_card_details_cannot_be_changed = 0x7f130ede;

    public static int stripe_paymentsheet_card_mandate = 0x7f130edf;

    public static int stripe_paymentsheet_card_updates_failed_error_message = 0x7f130ee0;

    public static int stripe_paymentsheet_choose_payment_method = 0x7f130ee1;

    public static int stripe_paymentsheet_close = 0x7f130ee2;

    /**
     * stripe_paymentsheet_confirm sits at 0x7f130ee3, far from stripe_confirm_close_form_title at
     * 0x7f130e78. IDs cluster by the full name from its first character, not by a word shared
     * somewhere inside it.
     */
    public static int stripe_paymentsheet_confirm = 0x7f130ee3;

    public static int stripe_paymentsheet_confirm_your_cvc = 0x7f130ee4;

    public static int stripe_paymentsheet_enter_address_manually = 0x7f130ee5;

    public static int stripe_paymentsheet_iban = 0x7f130ee6;

    public static int stripe_paymentsheet_invalid_deferred_intent_usage = 0x7f130ee7;

    public static int stripe_paymentsheet_manage_bank_account = 0x7f130ee8;

    public static int stripe_paymentsheet_manage_card = 0x7f130ee9;

    public static int stripe_paymentsheet_manage_payment_methods = 0x7f130eea;

    public static int stripe_paymentsheet_manage_sepa_debit = 0x7f130eeb;

    public static int stripe_paymentsheet_manage_your_payment_methods = 0x7f130eec;

    public static int stripe_paymentsheet_microdeposit = 0x7f130eed;

    public static int stripe_paymentsheet_modify_pm = 0x7f130eee;

    public static int stripe_paymentsheet_new_card = 0x7f130eef;

    public static int stripe_paymentsheet_new_pm = 0x7f130ef0;

    public static int stripe_paymentsheet_only_card_brand_can_be_changed = 0x7f130ef1;

    public static int stripe_paymentsheet_or_pay_using = 0x7f130ef2;

    public static int stripe_paymentsheet_or_pay_with_card = 0x7f130ef3;

    public static int stripe_paymentsheet_or_use = 0x7f130ef4;

    public static int stripe_paymentsheet_or_use_a_card = 0x7f130ef5;

    public static int stripe_paymentsheet_pay_button_label = 0x7f130ef6;

    public static int stripe_paymentsheet_pay_using = 0x7f130ef7;

    public static int stripe_paymentsheet_pay_with_bank_title = 0x7f130ef8;

    /**
     * From 0x7f130ef8 on the previous line to 0x7f130f0e here is a step of 22, the widest between
     * neighbouring fields in this class. The next step, to 0x7f130f21, is 19.
     */
    public static int stripe_paymentsheet_payment_method_item_card_number = 0x7f130f0e;

    public static int stripe_paymentsheet_primary_button_processing = 0x7f130f21;

    public static int stripe_paymentsheet_remove_bank_account_question_title = 0x7f130f22;

    public static int stripe_paymentsheet_remove_bank_account_title = 0x7f130f23;

    public static int stripe_paymentsheet_remove_card = 0x7f130f24;

    public static int stripe_paymentsheet_remove_card_title = 0x7f130f25;

    public static int stripe_paymentsheet_remove_pm = 0x7f130f26;

    public static int stripe_paymentsheet_remove_pm_title = 0x7f130f27;

    public static int stripe_paymentsheet_save = 0x7f130f28;

    public static int stripe_paymentsheet_save_a_new_payment_method = 0x7f130f29;

    public static int stripe_paymentsheet_save_bank_title = 0x7f130f2a;

    public static int stripe_paymentsheet_save_for_future_payments = 0x7f130f2b;

    public static int stripe_paymentsheet_save_this_card_with_merchant_name = 0x7f130f2c;

    public static int stripe_paymentsheet_saved = 0x7f130f2d;

    public static int stripe_paymentsheet_select_payment_method = 0x7f130f2e;

    public static int stripe_paymentsheet_select_your_payment_method = 0x7f130f2f;

    public static int stripe_paymentsheet_sepa_debit_details_cannot_be_changed = 0x7f130f30;

    public static int stripe_paymentsheet_set_default_payment_method_failed_error_message = 0x7f130f31;

    public static int stripe_paymentsheet_test_mode_indicator = 0x7f130f32;

    public static int stripe_paymentsheet_total_amount = 0x7f130f33;

    public static int stripe_paymentsheet_update_card_brand_failed_error_message = 0x7f130f34;

    /**
     * stripe_pm_set_as_default at 0x7f130f36, stripe_wallet_set_as_default at 0x7f130f72 and
     * title_set_as_primary at 0x7f130ff6 are three separate entries. Changing one resource's text
     * leaves the other two as they are.
     */
    public static int stripe_pm_set_as_default = 0x7f130f36;

    public static int stripe_postalcode_placeholder = 0x7f130f37;

    public static int stripe_price_free = 0x7f130f38;

    public static int stripe_processing_error = 0x7f130f39;

    public static int stripe_remove = 0x7f130f3a;

    public static int stripe_remove_bank_account_ending_in = 0x7f130f3b;

    public static int stripe_removed = 0x7f130f3c;

    public static int stripe_secure_checkout = 0x7f130f41;

    public static int stripe_show_menu = 0x7f130f45;

    public static int stripe_sign_up = 0x7f130f46;

    public static int stripe_sign_up_header = 0x7f130f47;

    public static int stripe_sign_up_message = 0x7f130f48;

    public static int stripe_sign_up_terms = 0x7f130f49;

    public static int stripe_sign_up_terms_alternative = 0x7f130f4a;

    public static int stripe_sign_up_terms_alternative_with_phone_number = 0x7f130f4b;

    public static int stripe_signup_deactivated_account_message = 0x7f130f4c;

    public static int stripe_something_went_wrong = 0x7f130f4d;

    public static int stripe_title_add_a_card = 0x7f130f4e;

    public static int stripe_title_add_an_address = 0x7f130f4f;

    public static int stripe_title_bank_account = 0x7f130f50;

    public static int stripe_title_payment_method = 0x7f130f51;

    public static int stripe_title_select_shipping_method = 0x7f130f52;

    public static int stripe_title_update_card = 0x7f130f53;

    public static int stripe_update = 0x7f130f54;

    /**
     * The five stripe_upi_polling_ fields occupy 0x7f130f56 through 0x7f130f5a with no gap, after
     * a step of 2 from stripe_update at 0x7f130f54.
     */
    public static int stripe_upi_polling_cancel = 0x7f130f56;

    public static int stripe_upi_polling_header = 0x7f130f57;

    public static int stripe_upi_polling_message = 0x7f130f58;

    public static int stripe_upi_polling_payment_failed_message = 0x7f130f59;

    public static int stripe_upi_polling_payment_failed_title = 0x7f130f5a;

    public static int stripe_verification_change_email = 0x7f130f5b;

    public static int stripe_verification_code_sent = 0x7f130f5c;

    public static int stripe_verification_dialog_header = 0x7f130f5d;

    public static int stripe_verification_header = 0x7f130f5e;

    public static int stripe_verification_header_inline = 0x7f130f5f;

    public static int stripe_verification_header_prefilled = 0x7f130f60;

    public static int stripe_verification_message = 0x7f130f61;

    public static int stripe_verification_not_email = 0x7f130f62;

    public static int stripe_verification_resend = 0x7f130f63;

    public static int stripe_verify_your_payment = 0x7f130f64;

    public static int stripe_view_more = 0x7f130f65;

    /**
     * The stripe_wallet_ fields fill 0x7f130f66 through 0x7f130f75 with no gap: 16 fields over 16
     * consecutive values.
     */
    public static int stripe_wallet_bank_account_terms = 0x7f130f66;

    public static int stripe_wallet_collapsed_payment = 0x7f130f67;

    public static int stripe_wallet_default = 0x7f130f68;

    public static int stripe_wallet_expand_accessibility = 0x7f130f69;

    public static int stripe_wallet_expanded_title = 0x7f130f6a;

    public static int stripe_wallet_last4_prefix = 0x7f130f6b;

    public static int stripe_wallet_passthrough_description = 0x7f130f6c;

    public static int stripe_wallet_pay_another_way = 0x7f130f6d;

    public static int stripe_wallet_recollect_cvc_error = 0x7f130f6e;

    public static int stripe_wallet_remove_account_confirmation = 0x7f130f6f;

    public static int stripe_wallet_remove_card_confirmation = 0x7f130f70;

    public static int stripe_wallet_remove_linked_account = 0x7f130f71;

    public static int stripe_wallet_set_as_default = 0x7f130f72;

    public static int stripe_wallet_unavailable = 0x7f130f73;

    public static int stripe_wallet_update_card = 0x7f130f74;

    public static int stripe_wallet_update_expired_card_error = 0x7f130f75;

    /**
     * The stripe_ names end on the previous line, and this field continues at 0x7f130f76, one
     * above 0x7f130f75. "student" sorts after every "stripe_" name because its third letter 'u'
     * comes after 'r', and the values keep rising without a break.
     */
    public static int student = 0x7f130f76;

    public static int sub_total = 0x7f130f77;

    public static int submit_correct_credit_card_hint = 0x7f130f78;

    public static int subtitle_scan_the_qr_code = 0x7f130f79;

    public static int subtitle_select_from_photos = 0x7f130f7a;

    public static int success = 0x7f130f7b;

    public static int success_status = 0x7f130f7c;

    public static int successful_enrolmentt = 0x7f130f7d;

    public static int successfully_linked_apple_pay = 0x7f130f7e;

    public static int summary_collapsed_preference_list = 0x7f130f7f;

    public static int support = 0x7f130f80;

    public static int support_activity_title = 0x7f130f81;

    public static int support_articles_list_fragment_error_message = 0x7f130f82;

    public static int support_articles_list_fragment_no_articles_found = 0x7f130f83;

    public static int support_categories_list_fragment_error_message = 0x7f130f84;

    public static int support_conversations_menu = 0x7f130f85;

    public static int support_get_back_in_few_working_days_via_email = 0x7f130f86;

    public static int support_help_search_no_results_label = 0x7f130f87;

    public static int support_help_see_all_articles_label = 0x7f130f88;

    /**
     * support_help_see_all_n_articles_label at 0x7f130f89 follows
     * support_help_see_all_articles_label at 0x7f130f88, because after the shared "see_all_" the
     * letter 'n' sorts after 'a'.
     */
    public static int support_help_see_all_n_articles_label = 0x7f130f89;

    public static int support_not_placed_any_orders = 0x7f130f8a;

    public static int support_query_submitted = 0x7f130f8b;

    public static int support_respond_query_shortly = 0x7f130f8c;

    public static int support_respond_query_within_few_working_days = 0x7f130f8d;

    public static int support_sections_list_fragment_error_message = 0x7f130f8e;

    public static int supported_banking_apps = 0x7f130f8f;

    public static int supported_banks = 0x7f130f90;

    public static int supported_ewallets = 0x7f130f91;

    public static int supported_merchants = 0x7f130f92;

    public static int supported_virtual_account_banks = 0x7f130f93;

    public static int switch_back_atome = 0x7f130f94;

    public static int tab_bills = 0x7f130f97;

    public static int tab_go_top = 0x7f130f98;

    public static int tab_home = 0x7f130f99;

    public static int tab_me = 0x7f130f9a;

    public static int tab_products = 0x7f130f9b;

    public static int take_ktp_hint = 0x7f130f9c;

    public static int take_ktp_photo = 0x7f130f9d;

    public static int take_photo_and_upload = 0x7f130f9e;

    public static int take_picture_failed = 0x7f130f9f;

    public static int take_selfie_hint = 0x7f130fa0;

    public static int take_selfie_with_ktp = 0x7f130fa1;

    public static int tap_choose_card_colour = 0x7f130fa2;

    public static int tap_confirm_to_complete = 0x7f130fa3;

    public static int tap_to_see_details = 0x7f130fa4;

    /**
     * task_center_raward_free_spin at 0x7f130fab and task_center_raward_free_spins at 0x7f130fac
     * are two entries. Choosing between them is left to the caller and is not decided here.
     */
    public static int task_center_button_full = 0x7f130fa5;

    public static int task_center_button_go = 0x7f130fa6;

    public static int task_center_button_ongoing = 0x7f130fa7;

    public static int task_center_button_register = 0x7f130fa8;

    public static int task_center_claim_success_toast = 0x7f130fa9;

    public static int task_center_completed = 0x7f130faa;

    public static int task_center_raward_free_spin = 0x7f130fab;

    public static int task_center_raward_free_spins = 0x7f130fac;

    public static int task_center_raward_voucher = 0x7f130fad;

    public static int task_center_spending_limit = 0x7f130fae;

    public static int teacher = 0x7f130faf;

    public static int technical_college = 0x7f130fb0;

    public static int tenor_payments = 0x7f130fb2;

    /**
     * term_purchase_format at 0x7f130fb3 and term_purchase_format2 at 0x7f130fb4 are separate
     * entries that differ only by a trailing character. The shorter name sorts first and gets the
     * smaller value.
     */
    public static int term_purchase_format = 0x7f130fb3;

    public static int term_purchase_format2 = 0x7f130fb4;

    public static int test_app_page_test_app_text_94 = 0x7f130fb5;

    public static int test_app_text = 0x7f130fb6;

    /**
     * Character order puts test_dynamic_string1, 10, 11, 4 and 5 in that sequence, because '1'
     * sorts before '4'. Their values still rise by one each, from 0x7f130fb7 to 0x7f130fbb, so a
     * numeric suffix in a name does not predict where its ID falls.
     */
    public static int test_dynamic_string1 = 0x7f130fb7;

    public static int test_dynamic_string10 = 0x7f130fb8;

    public static int test_dynamic_string11 = 0x7f130fb9;

    public static int test_dynamic_string4 = 0x7f130fba;

    public static int test_dynamic_string5 = 0x7f130fbb;

    public static int test_flutter_sync = 0x7f130fbc;

    public static int test_string02 = 0x7f130fbd;

    public static int test_string_key_06 = 0x7f130fbe;

    public static int third_payment = 0x7f130fbf;

    public static int this_balance_will_be_used = 0x7f130fc0;

    public static int this_may_take_up_to_a_minute = 0x7f130fc1;

    public static int threeds_verification = 0x7f130fc2;

    public static int timer_loading_content = 0x7f130fc3;

    public static int timer_loading_title = 0x7f130fc4;

    /**
     * The tip_ fields fill 0x7f130fc5 through 0x7f130fdc with no gap: 24 fields over 24
     * consecutive values.
     */
    public static int tip_account_blocked = 0x7f130fc5;

    public static int tip_allow_photo_access = 0x7f130fc6;

    public static int tip_are_you_currently_at_merchant_store = 0x7f130fc7;

    public static int tip_card_been_blocked = 0x7f130fc8;

    public static int tip_card_expired = 0x7f130fc9;

    public static int tip_card_inactive = 0x7f130fca;

    public static int tip_card_not_support_purchase = 0x7f130fcb;

    public static int tip_check_payment_method = 0x7f130fcc;

    public static int tip_describe_issue_in_details = 0x7f130fcd;

    public static int tip_download_browser = 0x7f130fce;

    public static int tip_enable_car_e_commerce_access = 0x7f130fcf;

    public static int tip_enter_email_address = 0x7f130fd0;

    public static int tip_enter_subject = 0x7f130fd1;

    public static int tip_get_photo_access = 0x7f130fd2;

    public static int tip_help = 0x7f130fd3;

    public static int tip_only_upload_share_photos_consent = 0x7f130fd4;

    public static int tip_payment_can_not_be_processed = 0x7f130fd5;

    public static int tip_select_images_limit = 0x7f130fd6;

    public static int tip_select_issue_category = 0x7f130fd7;

    public static int tip_select_order = 0x7f130fd8;

    public static int tip_select_sorder_need_help_with = 0x7f130fd9;

    public static int tip_share_photo_access = 0x7f130fda;

    public static int tip_submit_successfully = 0x7f130fdb;

    public static int tip_yes_no = 0x7f130fdc;

    public static int titile_atome_card = 0x7f130fdd;

    public static int titile_previous_month_unpaid = 0x7f130fde;

    /**
     * The title_ fields fill 0x7f130fdf through 0x7f130ffa with no gap: 28 fields over 28
     * consecutive values. They directly follow the two titile_ entries at 0x7f130fdd and
     * 0x7f130fde.
     */
    public static int title_amount_paid = 0x7f130fdf;

    public static int title_atome_card_lowercase = 0x7f130fe0;

    public static int title_back_to_bills = 0x7f130fe1;

    public static int title_bill = 0x7f130fe2;

    public static int title_bill_repayment = 0x7f130fe3;

    public static int title_del_account = 0x7f130fe4;

    public static int title_del_card = 0x7f130fe5;

    public static int title_hot_search = 0x7f130fe6;

    public static int title_interest_fee = 0x7f130fe7;

    public static int title_late_fee = 0x7f130fe8;

    public static int title_message = 0x7f130fe9;

    public static int title_mid_interception_alert = 0x7f130fea;

    public static int title_ndid_verification = 0x7f130feb;

    public static int title_paid_amount = 0x7f130fec;

    public static int title_payment_date = 0x7f130fed;

    public static int title_payment_source = 0x7f130fee;

    public static int title_payment_type = 0x7f130fef;

    public static int title_posted_date = 0x7f130ff0;

    public static int title_prestige = 0x7f130ff1;

    public static int title_refund = 0x7f130ff2;

    public static int title_refunded_to = 0x7f130ff3;

    public static int title_registered_idp = 0x7f130ff4;

    public static int title_search_history = 0x7f130ff5;

    public static int title_set_as_primary = 0x7f130ff6;

    public static int title_store = 0x7f130ff7;

    public static int title_transaction = 0x7f130ff8;

    public static int title_unregistered_idp = 0x7f130ff9;

    public static int title_view_behavior = 0x7f130ffa;

    public static int to_better_protect_your_account_6_digi_passcode = 0x7f130ffb;

    public static int to_pay = 0x7f130ffc;

    public static int toast_not_qrcode_picture = 0x7f130ffd;

    public static int toast_return_kyc_successfully = 0x7f130ffe;

    public static int toast_shopping_sercure_opt = 0x7f130fff;

    /**
     * The value rises from 0x7f130fff to 0x7f131000, exactly 1, while its leading hex digits
     * change. Numeric comparison and sorting still keep name order. Code that assumes every ID
     * here begins with 0x7f130 would leave out this field and every one after it.
     */
    public static int today_payment = 0x7f131000;

    public static int todo_auto_deduction = 0x7f131001;

    public static int token_link_account_btn_title = 0x7f131002;

    public static int token_link_atome_account_use = 0x7f131003;

    public static int token_link_failed_01 = 0x7f131004;

    public static int token_link_failed_02 = 0x7f131005;

    public static int token_link_success_desc = 0x7f131006;

    public static int token_linking_failed = 0x7f131007;

    public static int token_linking_successful = 0x7f131008;

    public static int token_trusted_payment_partner = 0x7f131009;

    public static int too_many_attempts_biometric_disabled = 0x7f13100a;

    public static int too_many_attempts_unable_to_use_biometrics = 0x7f13100b;

    public static int too_small_card = 0x7f13100c;

    /**
     * too_small_card at 0x7f13100c is followed by this field at 0x7f13100f, a step of 3. Looking
     * up 0x7f13100d or 0x7f13100e through this class finds no field.
     */
    public static int total = 0x7f13100f;

    public static int total_amount = 0x7f131010;

    public static int total_amount_due = 0x7f131011;

    public static int total_available_cicil_now = 0x7f131012;

    public static int total_bill = 0x7f131013;

    /**
     * This is the last and largest value. The class spans 0x7f130e35 to 0x7f131014, which is 479
     * possible values (0x1014 − 0x0e35 + 1 = 480, check: 4116 − 3637 + 1 = 480). It declares 363
     * fields, so 117 values in that span match no field here.
     */
    public static int total_cicilnow_content = 0x7f131014;
}
