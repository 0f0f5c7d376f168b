/*
 * Gives each string resource of the app a named int key. Android calls such as Context.getString,
 * Resources.getText or TextView.setText(int) turn that key into the text for the current locale at
 * run time. The class holds no logic and no state beyond these keys, so nothing has to be called
 * in any order. Every value shares the high half 0x7f13, and the values rise down the list. The
 * fields are static but not final, so Java doesn't inline them: each use reads the field when it
 * runs and sees whatever value it holds then.
 */
package com.briretia.core;

/**
 * Holds only static fields, so callers reach them through the class name. Because this is a
 * top-level class here, that name is written in full as R$string, with the dollar sign.
 */
public final class R$string {

	/**
	 * Hex 0x7f130002 is 2131951618 in decimal, which is what plain int formatting prints when an
	 * id is logged. The high byte 0x7f is below 0x80, so the sign bit is clear and every value in
	 * this class is a positive Java int.
	 */
	public static int abc_action_bar_home_description = 0x7f130002;
	/**
	 * These fields aren't constant expressions, so none can be a case label. For example, switch
	 * (id) { case R$string.abc_action_bar_up_description: } won't compile, so code that branches
	 * on these ids has to compare them with == in if/else chains.
	 */
	public static int abc_action_bar_up_description = 0x7f130003;
	public static int abc_action_menu_overflow_description = 0x7f130004;
	public static int abc_action_mode_done = 0x7f130005;
	public static int abc_activity_chooser_view_see_all = 0x7f130006;
	public static int abc_activitychooserview_choose_application = 0x7f130007;
	public static int abc_capital_off = 0x7f130008;
	public static int abc_capital_on = 0x7f130009;
	public static int abc_menu_alt_shortcut_label = 0x7f13000a;
	public static int abc_menu_ctrl_shortcut_label = 0x7f13000b;
	public static int abc_menu_delete_shortcut_label = 0x7f13000c;
	public static int abc_menu_enter_shortcut_label = 0x7f13000d;
	public static int abc_menu_function_shortcut_label = 0x7f13000e;
	public static int abc_menu_meta_shortcut_label = 0x7f13000f;
	public static int abc_menu_shift_shortcut_label = 0x7f130010;
	public static int abc_menu_space_shortcut_label = 0x7f130011;
	public static int abc_menu_sym_shortcut_label = 0x7f130012;
	public static int abc_prepend_shortcut_label = 0x7f130013;
	public static int abc_search_hint = 0x7f130014;
	public static int abc_searchview_description_clear = 0x7f130015;
	public static int abc_searchview_description_query = 0x7f130016;
	public static int abc_searchview_description_search = 0x7f130017;
	public static int abc_searchview_description_submit = 0x7f130018;
	public static int abc_searchview_description_voice = 0x7f130019;
	public static int abc_shareactionprovider_share_with = 0x7f13001a;
	public static int abc_shareactionprovider_share_with_application = 0x7f13001b;
	public static int abc_toolbar_collapse_description = 0x7f13001c;
	/**
	 * The value 0x7f13001d follows 0x7f13001c on the line above even though the name prefix
	 * changes from abc_ to accept_. Values track position in the list, not any grouping by prefix.
	 */
	public static int accept_all = 0x7f13001d;
	public static int accept_all_terms_policy = 0x7f13001e;
	public static int accept_notification = 0x7f13001f;
	public static int access_restricted_device = 0x7f130020;
	public static int access_restricted_device_content_1 = 0x7f130021;
	public static int access_restricted_device_content_2 = 0x7f130022;
	public static int account_block_twenty_min = 0x7f130023;
	public static int account_blocked = 0x7f130024;
	public static int account_details = 0x7f130025;
	public static int account_linking_page = 0x7f130026;
	public static int account_security = 0x7f130027;
	public static int add_a_card = 0x7f130028;
	public static int add_a_payment_method = 0x7f130029;
	public static int add_accounts = 0x7f13002a;
	public static int add_bank_account_tip = 0x7f13002b;
	public static int add_bank_account_title = 0x7f13002c;
	public static int add_bankaccount_full_id_placeholder = 0x7f13002d;
	public static int add_credit_card = 0x7f13002e;
	public static int add_credit_card_button = 0x7f13002f;
	public static int add_credit_card_number_hint = 0x7f130030;
	public static int add_credit_card_number_title = 0x7f130031;
	public static int add_debit_card = 0x7f130032;
	public static int add_email_popup_button_01 = 0x7f130033;
	public static int add_email_popup_button_02 = 0x7f130034;
	public static int add_email_popup_subtitle = 0x7f130035;
	public static int add_email_popup_title = 0x7f130036;
	public static int add_methods = 0x7f130037;
	public static int add_more_use_voucher = 0x7f130038;
	public static int add_payment_method = 0x7f130039;
	/**
	 * Code must name this field with exactly this spelling. A lookup finds its text only through
	 * the int value, never through what the name seems to mean.
	 */
	public static int add_payment_method_notificaiton = 0x7f13003a;
	public static int add_promotions = 0x7f13003b;
	public static int address = 0x7f13003c;
	public static int address_copied_to_clipboard = 0x7f13003d;
	public static int address_error = 0x7f13003e;
	public static int admin_fee = 0x7f13003f;
	public static int admin_fee_policy_title = 0x7f130040;
	public static int advance_payment_fail = 0x7f130041;
	/**
	 * The field above ends in 0x41 and this one is 0x7f130092, a step of 0x51. Neighbouring ids
	 * aren't always one apart, so no id should be found by adding an offset to another.
	 */
	public static int agree_and_continue = 0x7f130092;
	public static int agree_terms_policy_tips = 0x7f130093;
	public static int agree_to_x_buy_now_pay_later_program_x = 0x7f130094;
	public static int agreement_no = 0x7f130095;
	public static int alfamart = 0x7f130096;
	public static int alfamart_payment_code = 0x7f130097;
	public static int all = 0x7f130098;
	public static int all_loan_request_processed = 0x7f130099;
	public static int allow = 0x7f13009a;
	public static int allow_access = 0x7f13009b;
	public static int allow_atome_use_face_id = 0x7f13009c;
	public static int allow_atome_use_touch_id = 0x7f13009d;
	public static int already_paid = 0x7f13009e;
	public static int amount_details_bill_paid = 0x7f13009f;
	public static int amount_due = 0x7f1300a0;
	public static int amount_exceeds_available_balance = 0x7f1300a1;
	public static int amount_greater_than_x = 0x7f1300a2;
	public static int amount_limitation_x = 0x7f1300a3;
	public static int an_authorization_charge_one_dollar = 0x7f1300a4;
	public static int analyzing_photo = 0x7f1300a5;
	public static int android_location_applist_access_subtitle = 0x7f1300a6;
	public static int android_location_gps_access_subtitle = 0x7f1300a7;
	public static int android_location_sms_access_subtitle = 0x7f1300a8;
	public static int androidx_startup = 0x7f1300a9;
	public static int anti_fraud_error_message_body = 0x7f1300aa;
	public static int anti_fraud_error_message_title = 0x7f1300ab;
	public static int apartment = 0x7f1300ac;
	public static int app_list_access = 0x7f1300ad;
	/**
	 * The lookup happens only at run time. If the app's resources hold no entry with this id,
	 * Resources.getString throws Resources.NotFoundException and doesn't return null.
	 */
	public static int app_name = 0x7f1300ae;
	public static int app_update_needed = 0x7f1300af;
	public static int app_update_needed_content = 0x7f1300b0;
	public static int app_version = 0x7f1300b1;
	public static int appbar_scrolling_view_behavior = 0x7f1300b2;
	public static int apple_pay = 0x7f1300b3;
	public static int apple_pay_added = 0x7f1300b4;
	public static int apple_pay_sub_title = 0x7f1300b5;
	public static int applicable_payment_method = 0x7f1300b6;
	public static int applicable_payment_method_descriptions1 = 0x7f1300b7;
	public static int applicable_payment_method_descriptions2 = 0x7f1300b8;
	public static int applicable_payment_method_descriptions3 = 0x7f1300b9;
	public static int applicable_payment_method_descriptions4 = 0x7f1300ba;
	public static int applicable_shop = 0x7f1300bb;
	public static int applicable_to_all_shops = 0x7f1300bc;
	public static int applicable_to_selected_shops = 0x7f1300bd;
	public static int applicable_to_x_only = 0x7f1300be;
	public static int applist_card_management = 0x7f1300bf;
	public static int applist_mutiple_popup_button_1 = 0x7f1300c0;
	public static int applist_mutiple_popup_button_2 = 0x7f1300c1;
	public static int apply = 0x7f1300c2;
	public static int apply_for_the_physical_card_unlock = 0x7f1300c3;
	public static int apply_now = 0x7f1300c4;
	/**
	 * This key, 0x7f1300c5, is separate from app_name's 0x7f1300ae. Reading one never gives the
	 * other's text, so callers must pick the field they mean.
	 */
	public static int appname = 0x7f1300c5;
	public static int apr = 0x7f1300c6;
	public static int are_you_sure_delete_account = 0x7f1300c7;
	public static int are_you_unlink_apple_pay = 0x7f1300c8;
	public static int army = 0x7f1300c9;
	public static int articles_list_fragment_error_message = 0x7f1300ca;
	public static int articles_list_fragment_no_articles_found = 0x7f1300cb;
	public static int ask_request_list_failed_request_message = 0x7f1300cc;
	public static int asset_detail_page_title = 0x7f1300cd;
	public static int atome_apple_map = 0x7f1300ce;
	public static int atome_ard_ayment = 0x7f1300cf;
	public static int atome_card_activate_card = 0x7f1300d0;
	public static int atome_card_activate_confirmation_button_text = 0x7f1300d1;
	public static int atome_card_activate_confirmation_cancel_button_text = 0x7f1300d2;
	public static int atome_card_activate_confirmation_desc_highlight = 0x7f1300d3;
	public static int atome_card_activate_confirmation_desc_normal = 0x7f1300d4;
	public static int atome_card_activate_confirmation_title = 0x7f1300d5;
	public static int atome_card_activate_disable_desc_highlight = 0x7f1300d6;
	public static int atome_card_activate_disable_desc_normal = 0x7f1300d7;
	public static int atome_card_activate_disable_title = 0x7f1300d8;
	public static int atome_card_activate_enable_desc_normal = 0x7f1300d9;
	public static int atome_card_activate_physical_card = 0x7f1300da;
	public static int atome_card_active_card_error = 0x7f1300db;
	public static int atome_card_active_physical_card_tip = 0x7f1300dc;
	/**
	 * This has its own value, 0x7f1300dd, one above the similarly named field on the line before,
	 * 0x7f1300dc. Each name is an independent key.
	 */
	public static int atome_card_active_pyhsical_card_tip = 0x7f1300dd;
	public static int atome_card_active_toast = 0x7f1300de;
	public static int atome_card_agree_3 = 0x7f1300df;
	public static int atome_card_agreement_0 = 0x7f1300e0;
	public static int atome_card_agreement_in_progress = 0x7f1300e1;
	public static int atome_card_amount_details = 0x7f1300e2;
	public static int atome_card_apply_for_free = 0x7f1300e3;
	public static int atome_card_apply_sub_title = 0x7f1300e4;
	public static int atome_card_available = 0x7f1300e5;
	public static int atome_card_available_credit_limit = 0x7f1300e6;
	public static int atome_card_bills_paid = 0x7f1300e7;
	public static int atome_card_border_fee_content = 0x7f1300e8;
	public static int atome_card_border_fee_title = 0x7f1300e9;
	public static int atome_card_card_settings = 0x7f1300ea;
	public static int atome_card_change_pin = 0x7f1300eb;
	public static int atome_card_change_pin_toast = 0x7f1300ec;
	public static int atome_card_confirm_mailing_address = 0x7f1300ed;
	public static int atome_card_confirm_pin = 0x7f1300ee;
	public static int atome_card_contract_item_atome = 0x7f1300ef;
	public static int atome_card_contract_item_jago = 0x7f1300f0;
	public static int atome_card_credit_limit_content = 0x7f1300f1;
	public static int atome_card_credit_limit_count = 0x7f1300f2;
	public static int atome_card_credit_limit_title = 0x7f1300f3;
	public static int atome_card_cross_border_fee = 0x7f1300f4;
	public static int atome_card_current_bill_due_date = 0x7f1300f5;
	public static int atome_card_current_bills_paid = 0x7f1300f6;
	public static int atome_card_cvv = 0x7f1300f7;
	public static int atome_card_cvv_locked_tip = 0x7f1300f8;
	public static int atome_card_declaration_0 = 0x7f1300f9;
	public static int atome_card_declaration_1 = 0x7f1300fa;
	public static int atome_card_delivered_in_working_days = 0x7f1300fb;
	public static int atome_card_detail_financing_agreement = 0x7f1300fc;
	public static int atome_card_exchange_amount = 0x7f1300fd;
	public static int atome_card_exchange_rate_content = 0x7f1300fe;
	public static int atome_card_exchange_rate_title = 0x7f1300ff;
	public static int atome_card_exp = 0x7f130100;
	public static int atome_card_fass_pay_loading_tips = 0x7f130101;
	public static int atome_card_financing_agreement = 0x7f130102;
	public static int atome_card_free_physical_card_deliver = 0x7f130103;
	public static int atome_card_get_physical_card = 0x7f130104;
	public static int atome_card_get_the_card = 0x7f130105;
	public static int atome_card_get_your_physical_card = 0x7f130106;
	public static int atome_card_great = 0x7f130107;
	/**
	 * The nine id_apply entries run from 0x7f130108 to 0x7f130110, so the ninth is the first plus
	 * 8. That holds only for this run, so code that walks the series should list each field and
	 * not count from the first.
	 */
	public static int atome_card_id_apply_1 = 0x7f130108;
	public static int atome_card_id_apply_2 = 0x7f130109;
	public static int atome_card_id_apply_3 = 0x7f13010a;
	public static int atome_card_id_apply_4 = 0x7f13010b;
	public static int atome_card_id_apply_5 = 0x7f13010c;
	public static int atome_card_id_apply_6 = 0x7f13010d;
	public static int atome_card_id_apply_7 = 0x7f13010e;
	public static int atome_card_id_apply_8 = 0x7f13010f;
	public static int atome_card_id_apply_9 = 0x7f130110;
	public static int atome_card_installment_agreement = 0x7f130111;
	public static int atome_card_jago_conditions = 0x7f130112;
	public static int atome_card_loading_title = 0x7f130113;
	public static int atome_card_loan_agreement = 0x7f130114;
	public static int atome_card_lock_card = 0x7f130115;
	public static int atome_card_lock_dialog_content = 0x7f130116;
	public static int atome_card_lock_dialog_title = 0x7f130117;
	public static int atome_card_lock_error = 0x7f130118;
	public static int atome_card_manager_title = 0x7f130119;
	public static int atome_card_membership_agreement = 0x7f13011a;
	public static int atome_card_merchant_amount = 0x7f13011b;
	public static int atome_card_merchant_currency = 0x7f13011c;
	public static int atome_card_new_pin_digit = 0x7f13011d;
	public static int atome_card_no_apply_physical_tip = 0x7f13011e;
	public static int atome_card_not_used = 0x7f13011f;
	public static int atome_card_not_used_reason = 0x7f130120;
	public static int atome_card_on_the_way = 0x7f130121;
	public static int atome_card_ongratulations = 0x7f130122;
	public static int atome_card_overdue_due_date = 0x7f130123;
	public static int atome_card_physical = 0x7f130124;
	public static int atome_card_physical_card = 0x7f130125;
	public static int atome_card_physical_card_be_activated = 0x7f130126;
	public static int atome_card_physical_card_lock_toast = 0x7f130127;
	public static int atome_card_physical_card_received = 0x7f130128;
	public static int atome_card_physical_card_unlock_toast = 0x7f130129;
	public static int atome_card_pin_dialog_confirm = 0x7f13012a;
	public static int atome_card_pin_dialog_content = 0x7f13012b;
	public static int atome_card_pin_dialog_title = 0x7f13012c;
	public static int atome_card_pin_not_equals = 0x7f13012d;
	public static int atome_card_powered_by = 0x7f13012e;
	public static int atome_card_ready_to_use = 0x7f13012f;
	public static int atome_card_ready_to_use2 = 0x7f130130;
	public static int atome_card_receiver_physical_card_tip = 0x7f130131;
	public static int atome_card_reenter_pin_digit = 0x7f130132;
	public static int atome_card_send_card = 0x7f130133;
	public static int atome_card_set_pin = 0x7f130134;
	public static int atome_card_set_pin_tip = 0x7f130135;
	public static int atome_card_set_pin_title = 0x7f130136;
	public static int atome_card_set_up_pin_toast = 0x7f130137;
	public static int atome_card_setting = 0x7f130138;
	public static int atome_card_show_more = 0x7f130139;
	public static int atome_card_sub_title = 0x7f13013a;
	public static int atome_card_support = 0x7f13013b;
	public static int atome_card_unbilled_bill_date = 0x7f13013c;
	public static int atome_card_unlock_card = 0x7f13013d;
	public static int atome_card_unlock_error = 0x7f13013e;
	public static int atome_card_virtual = 0x7f13013f;
	public static int atome_card_virtual_card = 0x7f130140;
	public static int atome_card_virtual_card_locked = 0x7f130141;
	public static int atome_card_virtual_card_unlocked = 0x7f130142;
	public static int atome_card_x_copied = 0x7f130143;
	public static int atome_card_your_credit_limit = 0x7f130144;
	public static int atome_close = 0x7f130145;
	/**
	 * No field here is 0, the value Resources.ID_NULL uses for "no resource". A variable holding 0
	 * therefore can't match any of these keys.
	 */
	public static int atome_deals = 0x7f130146;
	public static int atome_finance_privacy_policy = 0x7f130147;
	public static int atome_finance_term_of_service = 0x7f130148;
	public static int atome_google_map = 0x7f130149;
	public static int atome_lending_agree_continue = 0x7f13014a;
	public static int atome_lending_agree_desc = 0x7f13014b;
	public static int atome_paylater_repayment_only = 0x7f13014c;
	public static int atome_permission_guide_allow_title = 0x7f13014d;
	public static int atome_permission_guide_content = 0x7f13014e;
	public static int atome_permission_guide_title = 0x7f13014f;
	public static int atome_plus = 0x7f130150;
	public static int atome_plus_point = 0x7f130151;
	public static int atome_redirect_link_account = 0x7f130152;
	public static int atome_saving_account_activate_one_minute = 0x7f130153;
	public static int atome_saving_account_ready = 0x7f130154;
	public static int atome_saving_account_ready_explain_1 = 0x7f130155;
	public static int atome_saving_account_ready_explain_2 = 0x7f130156;
	public static int atome_saving_account_ready_explain_3 = 0x7f130157;
	public static int atome_saving_account_ready_explain_title = 0x7f130158;
	public static int atome_saving_account_ready_hint = 0x7f130159;
	public static int atome_saving_activate_now = 0x7f13015a;
	public static int atome_saving_activate_tip = 0x7f13015b;
	public static int atome_saving_activation_success = 0x7f13015c;
	public static int atome_saving_easy_way = 0x7f13015d;
	public static int atome_saving_partner = 0x7f13015e;
	public static int atome_terms_policy = 0x7f13015f;
	public static int atome_town = 0x7f130160;
	public static int atome_town_content = 0x7f130161;
	public static int atome_va_paylater = 0x7f130162;
	/**
	 * Names are ordered by character code. '_' is 0x5F and 't' is 0x74, so atometown sorts after
	 * every atome_ entry, and its value 0x7f130163 follows 0x7f130162.
	 */
	public static int atometown_notification_popup = 0x7f130163;
	public static int auditing_page_manual_checking_content = 0x7f130164;
	public static int auditing_page_manual_checking_title = 0x7f130165;
	public static int auditing_page_reject_content = 0x7f130166;
	public static int auditing_page_title = 0x7f130167;
	public static int auditing_prompt_content = 0x7f130168;
	public static int auditing_prompt_title = 0x7f130169;
	public static int auditing_verifying_your_information_title = 0x7f13016a;
	public static int aug = 0x7f13016b;
	public static int auth_failed = 0x7f13016c;
	public static int auth_requires_action = 0x7f13016d;
	public static int auth_requires_payment_method = 0x7f13016e;
	public static int authorize_linking_merchant_account = 0x7f13016f;
	public static int auto_fill = 0x7f130170;
	public static int auto_fill_shipping = 0x7f130171;
	public static int available_balance = 0x7f130172;
	public static int available_balance_x = 0x7f130173;
	public static int available_from = 0x7f130174;
	public static int available_methods = 0x7f130175;
	public static int available_promotions = 0x7f130176;
	public static int available_voucher_count = 0x7f130177;
	public static int bachelor_degree = 0x7f130178;
	public static int back_to_homepage = 0x7f130179;
	public static int back_to_merchant = 0x7f13017a;
	public static int balance = 0x7f13017b;
	public static int bank_account = 0x7f13017c;
	public static int bank_account_added = 0x7f13017d;
	public static int bank_account_added_with_primary = 0x7f13017e;
	public static int bank_account_can_not_be_used = 0x7f13017f;
	public static int bank_acount_count_limit = 0x7f130180;
	public static int bankcard_number = 0x7f130181;
	public static int banking_inancial_services = 0x7f130182;
	public static int banner_adapter_null_error = 0x7f130183;
	public static int basic_info_des = 0x7f130184;
	public static int basic_info_title = 0x7f130185;
	public static int basic_info_title2 = 0x7f130186;
	public static int before_you_go = 0x7f130187;
	public static int before_you_go_note = 0x7f130188;
	public static int before_you_go_note_1 = 0x7f130189;
	public static int before_you_go_note_2 = 0x7f13018a;
	public static int before_you_go_note_3 = 0x7f13018b;
	public static int before_you_go_note_4 = 0x7f13018c;
	public static int belvedere_image_stream_unknown_app = 0x7f13018d;
	public static int bill_all_bill_paid = 0x7f13018e;
	public static int bill_all_bills = 0x7f13018f;
	public static int bill_amount = 0x7f130190;
	public static int bill_can_repay_advance = 0x7f130191;
	public static int bill_current_bill = 0x7f130192;
	public static int bill_day = 0x7f130193;
	public static int bill_detail_contracts_template = 0x7f130194;
	public static int bill_detail_policy_details = 0x7f130195;
	public static int bill_detail_purchase_covered = 0x7f130196;
	public static int bill_details_insurance_processing = 0x7f130197;
	public static int bill_details_loan_agreement = 0x7f130198;
	public static int bill_details_merchant_amount = 0x7f130199;
	public static int bill_details_payment_processed = 0x7f13019a;
	public static int bill_details_payment_source = 0x7f13019b;
	public static int bill_details_related_order = 0x7f13019c;
	public static int bill_details_transaction_time = 0x7f13019d;
	public static int bill_due_on = 0x7f13019e;
	public static int bill_history = 0x7f13019f;
	public static int bill_history_upper = 0x7f1301a0;
	public static int bill_no_bill = 0x7f1301a1;
	public static int bill_no_record = 0x7f1301a2;
	public static int bill_no_transactions = 0x7f1301a3;
	public static int bill_overdue = 0x7f1301a4;
	public static int bill_overdue_on = 0x7f1301a5;
	public static int bill_paid = 0x7f1301a6;
	public static int bill_paid_on = 0x7f1301a7;
	public static int bill_pay_now = 0x7f1301a8;
	public static int bill_post_pay = 0x7f1301a9;
	public static int bill_prefix_payment = 0x7f1301aa;
	public static int bill_refund_description_header = 0x7f1301ab;
	public static int bill_refund_description_message = 0x7f1301ac;
	public static int bill_refunded_on = 0x7f1301ad;
	public static int bill_statements = 0x7f1301ae;
	/**
	 * Ordering by character code again: '_' comes before 'p', so this name sorts after every bill_
	 * entry. Its value 0x7f1301af follows bill_statements' 0x7f1301ae.
	 */
	public static int billpaymentsuccess_third_party_ad_atome_liability = 0x7f1301af;
	public static int bills_detail_changed = 0x7f1301b0;
	public static int bills_fully_paid = 0x7f1301b1;
	public static int bills_pay_later = 0x7f1301b2;
	public static int bills_selected = 0x7f1301b3;
	public static int bind_card_gbpay_failed = 0x7f1301b4;
	public static int bindding_bank_close_title = 0x7f1301b5;
	public static int binding_bank_close_hint = 0x7f1301b6;
	public static int biometric_authentication = 0x7f1301b7;
	public static int biometrics = 0x7f1301b8;
	public static int biometrics_store_in_device = 0x7f1301b9;
	public static int biometrics_turned_off = 0x7f1301ba;
	public static int biometrics_turned_on = 0x7f1301bb;
	public static int blocked_info_title_toast = 0x7f1301bc;
	public static int bmi_available_credit_limit = 0x7f1301bd;
	public static int bmi_available_limit_desc = 0x7f1301be;
	public static int bmi_card_available_credit_limit = 0x7f1301bf;
	public static int bmi_common_available_credit_limit = 0x7f1301c0;
	public static int bmi_payplan_confirm_tips = 0x7f1301c1;
	public static int bmi_query_result_transaction_in_processing = 0x7f1301c2;
	public static int bmi_query_result_transaction_is_finished = 0x7f1301c3;
	public static int bmi_query_result_transactions_are_finished = 0x7f1301c4;
	public static int bmi_query_result_transactions_in_processing = 0x7f1301c5;
	public static int bmi_total_limit_desc = 0x7f1301c6;
	public static int bnpl_bill_details_insurance_processing = 0x7f1301c7;
	public static int bnpl_confirmation_success_insurance_status_failed = 0x7f1301c8;
	public static int bnpl_detial_status_partially_refunded = 0x7f1301c9;
	public static int bnpl_notification_popup_01 = 0x7f1301ca;
	public static int bnpl_notification_popup_02 = 0x7f1301cb;
	public static int bnpl_notification_popup_03 = 0x7f1301cc;
	public static int bnpl_notification_popup_04 = 0x7f1301cd;
	public static int bnpl_payment_successful_chubb_tip = 0x7f1301ce;
	/**
	 * The same character-code ordering puts bottom_sheet_ and bottom_view_ ahead of bottomsheet_,
	 * because '_' comes before 's'. The three groups take 0x7f1301cf, 0x7f1301d0 and then
	 * 0x7f1301d1 onward.
	 */
	public static int bottom_sheet_behavior = 0x7f1301cf;
	public static int bottom_view_behavior = 0x7f1301d0;
	public static int bottomsheet_action_collapse = 0x7f1301d1;
	public static int bottomsheet_action_expand = 0x7f1301d2;
	public static int bottomsheet_action_expand_halfway = 0x7f1301d3;
	public static int bottomsheet_drag_handle_clicked = 0x7f1301d4;
	public static int bottomsheet_drag_handle_content_description = 0x7f1301d5;
	public static int broadcast_message_card_application_page = 0x7f1301d6;
	/**
	 * The four brvah entries take the consecutive values 0x7f1301d7 to 0x7f1301da. As with every
	 * run here, that spacing is a fact of this list and not a rule to compute with.
	 */
	public static int brvah_load_complete = 0x7f1301d7;
	public static int brvah_load_end = 0x7f1301d8;
	public static int brvah_load_failed = 0x7f1301d9;
	public static int brvah_loading = 0x7f1301da;
	public static int btn_continue_count_down_text = 0x7f1301db;
	/**
	 * This field holds the highest value in the class, 0x7f1301dc, which is 2131952092 in decimal.
	 * Every key here therefore lies between 0x7f130002 and 0x7f1301dc, inclusive.
	 */
	public static int btn_only_update_needed_field = 0x7f1301dc;
}
