/*
 * Maps string-resource names to int identifiers that Android code passes to lookups such as
 * Context.getString or Resources.getText. Each of the 405 entries is a public static int marked
 * @StringRes. Because no field is final, callers read each value at run time instead of having it
 * inlined, and any assignment changes the ID that every caller sees. Values rise strictly in the
 * character order of the names and never repeat, but some numbers are skipped, so no ID can be
 * worked out from a neighbour by arithmetic.
 */
package com.briretia.core;

/**
 * String resource identifiers.
 */
public final class R$string {
/**
 * This is the lowest ID in the class, 2131952485. Passing it, or any field here, to
 * Resources.getString makes the framework search the app's resource table. The framework throws
 * Resources.NotFoundException when no string carries that ID, so a value assigned to these fields
 * at run time must still name a real string resource.
 */
@androidx.annotation.StringRes
public static int common_google_play_services_enable_text = 2131952485;
@androidx.annotation.StringRes
public static int common_google_play_services_enable_title = 2131952486;
@androidx.annotation.StringRes
public static int common_google_play_services_install_button = 2131952487;
@androidx.annotation.StringRes
public static int common_google_play_services_install_text = 2131952488;
/**
 * The class name contains $, which Java permits in identifiers. Its class file is therefore
 * R$string.class, the same binary name that a nested class string inside a top-level class R in
 * this package would get, so the two cannot exist together in one package. Being final with no
 * declared constructor, the class only has the implicit constructor, and its fields are reached
 * through the class name.
 */
@androidx.annotation.StringRes
public static int common_google_play_services_install_title = 2131952489;
@androidx.annotation.StringRes
public static int common_google_play_services_notification_channel_name = 2131952490;
/**
 * Without final, this initializer is not a constant expression. The field cannot serve as a switch
 * case label or as an annotation element value, so code that branches on these IDs must compare
 * them with if/else. Callers compile to a field read rather than a copied literal, so a changed
 * value here reaches them without recompiling them.
 */
@androidx.annotation.StringRes
public static int common_google_play_services_notification_ticker = 2131952491;
@androidx.annotation.StringRes
public static int common_google_play_services_unknown_issue = 2131952492;
@androidx.annotation.StringRes
public static int common_google_play_services_unsupported_text = 2131952493;
@androidx.annotation.StringRes
public static int common_google_play_services_update_button = 2131952494;
/**
 * These are plain statics with no volatile or locking. Under the Java memory model, a write made
 * on one thread is not guaranteed to be visible to reads on another thread unless the code doing
 * the write and read supplies its own synchronization.
 */
@androidx.annotation.StringRes
public static int common_google_play_services_update_text = 2131952495;
@androidx.annotation.StringRes
public static int common_google_play_services_update_title = 2131952496;
@androidx.annotation.StringRes
public static int common_google_play_services_updating_text = 2131952497;
@androidx.annotation.StringRes
public static int common_google_play_services_wear_update_text = 2131952498;
/**
 * Up to confirm_amount_shown_payment_title the values run without a break, so in this stretch a
 * value equals 2131952485 plus the field's zero-based position. common_here is the fifteenth
 * field, position 14, and holds 2131952485 + 14 = 2131952499.
 */
@androidx.annotation.StringRes
public static int common_here = 2131952499;
@androidx.annotation.StringRes
public static int common_hotline = 2131952500;
@androidx.annotation.StringRes
public static int common_hotline_text = 2131952501;
@androidx.annotation.StringRes
public static int common_loading = 2131952502;
@androidx.annotation.StringRes
public static int common_new = 2131952503;
/**
 * Every value is a positive int below Integer.MAX_VALUE, 2147483647. The highest, 2131952905,
 * leaves 15530742 of headroom, so the literals compile as int without a long suffix. Subtracting
 * two of them cannot overflow: for this field against the first, 2131952504 - 2131952485 = 19.
 */
@androidx.annotation.StringRes
public static int common_no_bills = 2131952504;
@androidx.annotation.StringRes
public static int common_no_current_bill = 2131952505;
@androidx.annotation.StringRes
public static int common_oops = 2131952506;
@androidx.annotation.StringRes
public static int common_open_on_phone = 2131952507;
@androidx.annotation.StringRes
public static int common_physical_card_setting = 2131952508;
@androidx.annotation.StringRes
public static int common_private = 2131952509;
@androidx.annotation.StringRes
public static int common_processing = 2131952510;
@androidx.annotation.StringRes
public static int common_protected = 2131952511;
@androidx.annotation.StringRes
public static int common_pull_down_to_refresh = 2131952512;
@androidx.annotation.StringRes
public static int common_recent_bills = 2131952513;
@androidx.annotation.StringRes
public static int common_recent_transactions = 2131952514;
@androidx.annotation.StringRes
public static int common_refreshing = 2131952515;
@androidx.annotation.StringRes
public static int common_secure = 2131952516;
@androidx.annotation.StringRes
public static int common_select_all = 2131952517;
@androidx.annotation.StringRes
public static int common_signin_button_text = 2131952518;
@androidx.annotation.StringRes
public static int common_signin_button_text_long = 2131952519;
@androidx.annotation.StringRes
public static int common_speed_up = 2131952520;
@androidx.annotation.StringRes
public static int common_text_back = 2131952521;
@androidx.annotation.StringRes
public static int common_transfer = 2131952522;
@androidx.annotation.StringRes
public static int common_twitter = 2131952523;
@androidx.annotation.StringRes
public static int common_twitter_card_url = 2131952524;
/**
 * IDs are primitive ints, so two of them compare correctly with ==. Once boxed into Integer, for
 * example as map keys, they must be compared with equals. Every value here is far outside the
 * small range of cached Integer instances, so == on two boxed copies of the same ID compares
 * distinct objects.
 */
@androidx.annotation.StringRes
public static int common_up_to_x_items = 2131952525;
@androidx.annotation.StringRes
public static int common_updated_on = 2131952526;
@androidx.annotation.StringRes
public static int common_view_all = 2131952527;
@androidx.annotation.StringRes
public static int common_virtual_card_setting = 2131952528;
@androidx.annotation.StringRes
public static int common_x_left = 2131952529;
@androidx.annotation.StringRes
public static int common_xx_payments = 2131952530;
@androidx.annotation.StringRes
public static int complete_esign_to_continue = 2131952531;
@androidx.annotation.StringRes
public static int complete_payment_in_partner_convenience_stores = 2131952532;
@androidx.annotation.StringRes
public static int completet_info = 2131952533;
@androidx.annotation.StringRes
public static int compliance_copywriting = 2131952534;
@androidx.annotation.StringRes
public static int confirm = 2131952535;
@androidx.annotation.StringRes
public static int confirm_amount_shown_payment_title = 2131952536;
/**
 * The value jumps from 2131952536 on the field above to 2131952538 here, and 2131952537 belongs to
 * no field. This is where the position rule stops holding: this is the 53rd field, position 52,
 * yet 2131952485 + 52 = 2131952537. From here on, each value exceeds the first ID plus its
 * position by one.
 */
@androidx.annotation.StringRes
public static int confirm_disable_passcode = 2131952538;
@androidx.annotation.StringRes
public static int confirm_exit = 2131952539;
@androidx.annotation.StringRes
public static int confirm_faq_flexible_down_payment = 2131952540;
@androidx.annotation.StringRes
public static int confirm_faq_flexible_down_payment_content = 2131952541;
@androidx.annotation.StringRes
public static int confirm_fee_included = 2131952542;
@androidx.annotation.StringRes
public static int confirm_fee_of = 2131952543;
@androidx.annotation.StringRes
public static int confirm_first_payment = 2131952544;
@androidx.annotation.StringRes
public static int confirm_installment_details = 2131952545;
@androidx.annotation.StringRes
public static int confirm_ktp_detail = 2131952546;
@androidx.annotation.StringRes
public static int confirm_less = 2131952547;
@androidx.annotation.StringRes
public static int confirm_location_access_allow = 2131952548;
@androidx.annotation.StringRes
public static int confirm_location_access_content = 2131952549;
@androidx.annotation.StringRes
public static int confirm_location_access_title = 2131952550;
@androidx.annotation.StringRes
public static int confirm_my_plan = 2131952551;
@androidx.annotation.StringRes
public static int confirm_next_payment_due = 2131952552;
@androidx.annotation.StringRes
public static int confirm_order_open_settings = 2131952553;
@androidx.annotation.StringRes
public static int confirm_order_open_settings_content = 2131952554;
@androidx.annotation.StringRes
public static int confirm_page_add = 2131952555;
@androidx.annotation.StringRes
public static int confirm_page_card_payment_content = 2131952556;
@androidx.annotation.StringRes
public static int confirm_page_card_payment_title = 2131952557;
@androidx.annotation.StringRes
public static int confirm_page_convenience_store = 2131952558;
@androidx.annotation.StringRes
public static int confirm_page_convenience_store_content = 2131952559;
@androidx.annotation.StringRes
public static int confirm_page_convenience_store_title = 2131952560;
@androidx.annotation.StringRes
public static int confirm_page_earn_rewards = 2131952561;
@androidx.annotation.StringRes
public static int confirm_page_no_payment_method_selected = 2131952562;
@androidx.annotation.StringRes
public static int confirm_page_pay_today = 2131952563;
@androidx.annotation.StringRes
public static int confirm_page_payment_option = 2131952564;
/**
 * The three branch fields hold 2131952565, 2131952566 and 2131952567 as separate statics. Nothing
 * here chooses among them, so a caller picking one must name it directly. Adding another variant
 * means declaring a new field, not extending an index.
 */
@androidx.annotation.StringRes
public static int confirm_page_reset_voucher_tips_branch_a = 2131952565;
@androidx.annotation.StringRes
public static int confirm_page_reset_voucher_tips_branch_b = 2131952566;
@androidx.annotation.StringRes
public static int confirm_page_reset_voucher_tips_branch_c = 2131952567;
/**
 * confirm_payment follows every confirm_page_ entry because, at the eleventh character, 'g' sorts
 * before 'y'. That places confirm_page_reset_voucher_tips_branch_c at 2131952567 directly before
 * this field at 2131952568.
 */
@androidx.annotation.StringRes
public static int confirm_payment = 2131952568;
@androidx.annotation.StringRes
public static int confirm_payment_cashback_tip = 2131952569;
@androidx.annotation.StringRes
public static int confirm_selfie_photo = 2131952570;
@androidx.annotation.StringRes
public static int confirm_your_biometric_to_enable_it = 2131952571;
@androidx.annotation.StringRes
public static int confirm_your_biometric_to_login = 2131952572;
@androidx.annotation.StringRes
public static int confirm_your_secure_passcode = 2131952573;
@androidx.annotation.StringRes
public static int confirmation = 2131952574;
@androidx.annotation.StringRes
public static int confirmation_bill_secure = 2131952575;
@androidx.annotation.StringRes
public static int confirmation_content = 2131952576;
@androidx.annotation.StringRes
public static int confirmation_insurance_contract_display = 2131952577;
@androidx.annotation.StringRes
public static int confirmation_insurance_description = 2131952578;
@androidx.annotation.StringRes
public static int confirmation_insurance_description_x_tax = 2131952579;
@androidx.annotation.StringRes
public static int confirmation_insurance_processing = 2131952580;
@androidx.annotation.StringRes
public static int confirmation_insurance_purchase_covered = 2131952581;
@androidx.annotation.StringRes
public static int confirmation_lower_pay_today = 2131952582;
@androidx.annotation.StringRes
public static int confirmation_multi_contracts_template = 2131952583;
/**
 * A name that is a prefix of a longer one sorts first. confirmation_multi_contracts_template
 * therefore gets 2131952583, ahead of the _6 and _8 variants at 2131952584 and 2131952585. The
 * digits are just part of the identifiers, and no code here links the three or selects one from a
 * number.
 */
@androidx.annotation.StringRes
public static int confirmation_multi_contracts_template_6 = 2131952584;
@androidx.annotation.StringRes
public static int confirmation_multi_contracts_template_8 = 2131952585;
@androidx.annotation.StringRes
public static int confirmation_page_amout_full_payment = 2131952586;
@androidx.annotation.StringRes
public static int confirmation_page_choose_a_payment_plan = 2131952587;
@androidx.annotation.StringRes
public static int confirmation_page_full_payment_amount_shown = 2131952588;
@androidx.annotation.StringRes
public static int confirmation_page_insurance = 2131952589;
@androidx.annotation.StringRes
public static int confirmation_page_pay_in_x = 2131952590;
@androidx.annotation.StringRes
public static int confirmation_page_pay_on_x = 2131952591;
@androidx.annotation.StringRes
public static int confirmation_page_pay_today = 2131952592;
@androidx.annotation.StringRes
public static int confirmation_page_payment_plan = 2131952593;
@androidx.annotation.StringRes
public static int confirmation_page_place_order = 2131952594;
@androidx.annotation.StringRes
public static int confirmation_page_shopping_secure_title = 2131952595;
@androidx.annotation.StringRes
public static int confirmation_payment_summary = 2131952596;
@androidx.annotation.StringRes
public static int confirmation_privacy_policy = 2131952597;
@androidx.annotation.StringRes
public static int confirmation_shopping_secure_contract = 2131952598;
@androidx.annotation.StringRes
public static int confirmation_shopping_secure_description_x_tax = 2131952599;
@androidx.annotation.StringRes
public static int confirmation_shopping_secure_dialog_amount = 2131952600;
@androidx.annotation.StringRes
public static int confirmation_shopping_secure_dialog_content = 2131952601;
@androidx.annotation.StringRes
public static int confirmation_shopping_secure_dialog_title = 2131952602;
@androidx.annotation.StringRes
public static int confirmation_shopping_secure_faild_chubb = 2131952603;
@androidx.annotation.StringRes
public static int confirmation_sub_total = 2131952604;
@androidx.annotation.StringRes
public static int confirmation_success_bill_secure_processing = 2131952605;
@androidx.annotation.StringRes
public static int confirmation_success_insurance_status_active = 2131952606;
@androidx.annotation.StringRes
public static int confirmation_success_insurance_status_failed = 2131952607;
@androidx.annotation.StringRes
public static int confirmation_success_insurance_tip_active = 2131952608;
@androidx.annotation.StringRes
public static int confirmation_success_insurance_tip_processing = 2131952609;
@androidx.annotation.StringRes
public static int confirmation_underwritten_by = 2131952610;
@androidx.annotation.StringRes
public static int confirmation_voucher_apply_expand_unavailable = 2131952611;
@androidx.annotation.StringRes
public static int confirmation_x_first_payment = 2131952612;
/**
 * This field follows all the confirmation_ entries because, at the eighth character, 'a' sorts
 * before 'i'. As a result, confirmation_x_first_payment at 2131952612 comes just before this field
 * at 2131952613.
 */
@androidx.annotation.StringRes
public static int confirming_payment_plan = 2131952613;
@androidx.annotation.StringRes
public static int confirming_payment_plan_content = 2131952614;
@androidx.annotation.StringRes
public static int congratulations = 2131952615;
@androidx.annotation.StringRes
public static int contact_customer_service_via_x = 2131952616;
@androidx.annotation.StringRes
public static int contact_fragment_title = 2131952617;
@androidx.annotation.StringRes
public static int contact_us = 2131952618;
@androidx.annotation.StringRes
public static int contact_us_title = 2131952619;
@androidx.annotation.StringRes
public static int content_item_saved = 2131952620;
@androidx.annotation.StringRes
public static int context_choose_from_photos = 2131952621;
@androidx.annotation.StringRes
public static int context_mid_interception_alert = 2131952622;
@androidx.annotation.StringRes
public static int context_payment_processing_fee = 2131952623;
@androidx.annotation.StringRes
public static int continue_explore_shop_atome = 2131952624;
@androidx.annotation.StringRes
public static int continue_with_paylater = 2131952625;
@androidx.annotation.StringRes
public static int continue_with_voice = 2131952626;
@androidx.annotation.StringRes
public static int continue_with_whatsapp = 2131952627;
/**
 * The five contracts_item fields are separate statics, not an array, so code that walks them in
 * order must list each name. They currently hold the consecutive values 2131952628 through
 * 2131952632, but since the fields are assignable, nothing in the class fixes that run.
 */
@androidx.annotation.StringRes
public static int contracts_item1 = 2131952628;
@androidx.annotation.StringRes
public static int contracts_item2 = 2131952629;
@androidx.annotation.StringRes
public static int contracts_item3 = 2131952630;
@androidx.annotation.StringRes
public static int contracts_item4 = 2131952631;
@androidx.annotation.StringRes
public static int contracts_item5 = 2131952632;
@androidx.annotation.StringRes
public static int contracts_my_scb_less_amount = 2131952633;
@androidx.annotation.StringRes
public static int conveninience_store_complete = 2131952634;
@androidx.annotation.StringRes
public static int copied_to_clipboard = 2131952635;
@androidx.annotation.StringRes
public static int copy = 2131952636;
@androidx.annotation.StringRes
public static int copy_address = 2131952637;
@androidx.annotation.StringRes
public static int copy_email_adress = 2131952638;
@androidx.annotation.StringRes
public static int copy_toast_msg = 2131952639;
@androidx.annotation.StringRes
public static int count_bills = 2131952640;
@androidx.annotation.StringRes
public static int count_down_days = 2131952641;
/**
 * count_ names sort before this field because '_' (0x5F) is lower than 'r' at the sixth character.
 * count_down_days therefore holds 2131952641 and this field holds 2131952642.
 */
@androidx.annotation.StringRes
public static int country_region_city = 2131952642;
@androidx.annotation.StringRes
public static int courier = 2131952643;
@androidx.annotation.StringRes
public static int create_a_new_payment_from_upcoming_bills = 2131952644;
@androidx.annotation.StringRes
public static int create_passcode = 2131952645;
@androidx.annotation.StringRes
public static int create_passcode_prompt = 2131952646;
@androidx.annotation.StringRes
public static int create_passcode_success = 2131952647;
@androidx.annotation.StringRes
public static int create_payment_bottom_dialog_more_information_content = 2131952648;
@androidx.annotation.StringRes
public static int create_payment_bottom_dialog_more_information_title = 2131952649;
@androidx.annotation.StringRes
public static int create_secure_passcode = 2131952650;
@androidx.annotation.StringRes
public static int credit_limit_increased_successfully = 2131952651;
@androidx.annotation.StringRes
public static int credit_success = 2131952652;
@androidx.annotation.StringRes
public static int cross_border_payment_page_title = 2131952653;
@androidx.annotation.StringRes
public static int cross_border_transaction_location = 2131952654;
/**
 * current, at 2131952655, comes before current_bill, at 2131952656, by the prefix rule. Each of
 * the following current_ entries is one higher than the last, through current_unpaid at
 * 2131952661.
 */
@androidx.annotation.StringRes
public static int current = 2131952655;
@androidx.annotation.StringRes
public static int current_bill = 2131952656;
@androidx.annotation.StringRes
public static int current_bill_appear_here = 2131952657;
@androidx.annotation.StringRes
public static int current_bills = 2131952658;
@androidx.annotation.StringRes
public static int current_month_transaction = 2131952659;
@androidx.annotation.StringRes
public static int current_protection = 2131952660;
@androidx.annotation.StringRes
public static int current_unpaid = 2131952661;
@androidx.annotation.StringRes
public static int cvv = 2131952662;
@androidx.annotation.StringRes
public static int date = 2131952663;
@androidx.annotation.StringRes
public static int date_of_birth = 2131952664;
/**
 * Digits sort before lowercase letters. At the fifteenth character '7' comes before 'p', so
 * date_of_birth_70_error gets 2131952665, ahead of date_of_birth_palceholder at 2131952666.
 */
@androidx.annotation.StringRes
public static int date_of_birth_70_error = 2131952665;
@androidx.annotation.StringRes
public static int date_of_birth_palceholder = 2131952666;
@androidx.annotation.StringRes
public static int deactivated_account = 2131952667;
@androidx.annotation.StringRes
public static int deals = 2131952668;
@androidx.annotation.StringRes
public static int deals_empty_page_text = 2131952669;
@androidx.annotation.StringRes
public static int debit_card = 2131952670;
@androidx.annotation.StringRes
public static int debit_card_cannot_be_used = 2131952671;
@androidx.annotation.StringRes
public static int debit_card_no_longger_supported = 2131952672;
@androidx.annotation.StringRes
public static int debit_card_no_longger_supported_title = 2131952673;
@androidx.annotation.StringRes
public static int debug = 2131952674;
@androidx.annotation.StringRes
public static int dec = 2131952675;
@androidx.annotation.StringRes
public static int dedge_app_access_key = 2131952676;
@androidx.annotation.StringRes
public static int dedge_app_access_secret = 2131952677;
@androidx.annotation.StringRes
public static int dedge_domain = 2131952678;
@androidx.annotation.StringRes
public static int default_address_level_content = 2131952679;
/**
 * default_address_level_content holds 2131952679 and this field holds 2131952682. Neither
 * 2131952680 nor 2131952681 belongs to any field here, so a log that shows either number cannot be
 * turned back into a name through this class.
 */
@androidx.annotation.StringRes
public static int default_method = 2131952682;
/**
 * Two more numbers are skipped, from 2131952682 to 2131952685 for the next entry. A value now
 * exceeds the first ID plus its position by five: this is position 195, and 2131952485 + 195 + 5 =
 * 2131952685.
 */
@androidx.annotation.StringRes
public static int define_zxingandroidembedded = 2131952685;
@androidx.annotation.StringRes
public static int del_bank_account = 2131952686;
@androidx.annotation.StringRes
public static int del_card = 2131952687;
@androidx.annotation.StringRes
public static int delete = 2131952688;
@androidx.annotation.StringRes
public static int delete_account = 2131952689;
@androidx.annotation.StringRes
public static int delivered = 2131952690;
@androidx.annotation.StringRes
public static int deny = 2131952691;
@androidx.annotation.StringRes
public static int details = 2131952692;
/**
 * 2131952693 is skipped between details at 2131952692 and this field at 2131952694. That raises
 * the running offset between value and position to six.
 */
@androidx.annotation.StringRes
public static int different_time_zone_biometrics = 2131952694;
@androidx.annotation.StringRes
public static int directorship = 2131952695;
@androidx.annotation.StringRes
public static int disable_passcode = 2131952696;
@androidx.annotation.StringRes
public static int disable_reason = 2131952697;
@androidx.annotation.StringRes
public static int disable_reason_content = 2131952698;
@androidx.annotation.StringRes
public static int divorced = 2131952699;
@androidx.annotation.StringRes
public static int do_not_delete = 2131952700;
@androidx.annotation.StringRes
public static int doctor = 2131952701;
@androidx.annotation.StringRes
public static int doctor_degree = 2131952702;
@androidx.annotation.StringRes
public static int done = 2131952703;
/**
 * done ends at 2131952703 and this field starts at 2131952705, skipping 2131952704. The offset
 * becomes seven: this is position 213, and 2131952485 + 213 + 7 = 2131952705.
 */
@androidx.annotation.StringRes
public static int due_amount_detail = 2131952705;
@androidx.annotation.StringRes
public static int due_date = 2131952706;
@androidx.annotation.StringRes
public static int due_date_title = 2131952707;
/**
 * due_date_title, at 2131952707, sorts before this field, at 2131952708, because 't' is lower than
 * 'y' at the seventh character.
 */
@androidx.annotation.StringRes
public static int due_day = 2131952708;
@androidx.annotation.StringRes
public static int due_on_date = 2131952709;
@androidx.annotation.StringRes
public static int duitnow_qr_scan_to_pay = 2131952710;
/**
 * '_' (0x5F) sorts before 'a' (0x61), so this field, at 2131952711, precedes earn_points at
 * 2131952712 even though its name is shorter in letters.
 */
@androidx.annotation.StringRes
public static int e_wallet_name = 2131952711;
@androidx.annotation.StringRes
public static int earn_points = 2131952712;
@androidx.annotation.StringRes
public static int earn_x_point = 2131952713;
@androidx.annotation.StringRes
public static int earn_x_points = 2131952714;
@androidx.annotation.StringRes
public static int ecpay_va_biller_name = 2131952715;
@androidx.annotation.StringRes
public static int ecpay_va_displayname = 2131952716;
@androidx.annotation.StringRes
public static int ecpay_va_reference_no = 2131952717;
@androidx.annotation.StringRes
public static int ecpay_va_supported_banks_ewallets = 2131952718;
@androidx.annotation.StringRes
public static int ecpay_va_supported_banks_ewallets_title = 2131952719;
@androidx.annotation.StringRes
public static int edit_address_for_faster_checkout = 2131952720;
@androidx.annotation.StringRes
public static int edit_email_title = 2131952721;
@androidx.annotation.StringRes
public static int edit_mailing_address = 2131952722;
@androidx.annotation.StringRes
public static int edit_personal_email = 2131952723;
@androidx.annotation.StringRes
public static int edit_personal_email_hint = 2131952724;
@androidx.annotation.StringRes
public static int edit_personal_email_verified_hint = 2131952725;
@androidx.annotation.StringRes
public static int edit_personal_information = 2131952726;
@androidx.annotation.StringRes
public static int edit_personal_name = 2131952727;
@androidx.annotation.StringRes
public static int edit_profile_email_unverified = 2131952728;
@androidx.annotation.StringRes
public static int edit_profile_email_verified = 2131952729;
@androidx.annotation.StringRes
public static int edit_success = 2131952730;
@androidx.annotation.StringRes
public static int education_others = 2131952731;
@androidx.annotation.StringRes
public static int effortlessly_split_transactions = 2131952732;
@androidx.annotation.StringRes
public static int elementary_school = 2131952733;
@androidx.annotation.StringRes
public static int email_address_placeholder = 2131952734;
@androidx.annotation.StringRes
public static int email_address_verified = 2131952735;
@androidx.annotation.StringRes
public static int email_empty = 2131952736;
@androidx.annotation.StringRes
public static int email_empty_error = 2131952737;
@androidx.annotation.StringRes
public static int email_error = 2131952738;
@androidx.annotation.StringRes
public static int email_has_been_copied = 2131952739;
@androidx.annotation.StringRes
public static int email_invalid = 2131952740;
@androidx.annotation.StringRes
public static int email_not_changed = 2131952741;
@androidx.annotation.StringRes
public static int email_settings_popup_button_01 = 2131952742;
@androidx.annotation.StringRes
public static int email_settings_popup_subtitle = 2131952743;
@androidx.annotation.StringRes
public static int email_settings_popup_title = 2131952744;
/**
 * 'u' sorts before 'v', so email_unverified holds 2131952745, one below email_verified at
 * 2131952746. The two edit_profile_email_ fields at 2131952728 and 2131952729 follow the same
 * order.
 */
@androidx.annotation.StringRes
public static int email_unverified = 2131952745;
@androidx.annotation.StringRes
public static int email_verified = 2131952746;
@androidx.annotation.StringRes
public static int empty_sku = 2131952747;
@androidx.annotation.StringRes
public static int empty_voucher_hint = 2131952748;
@androidx.annotation.StringRes
public static int enable_biometrics_for_faster_log_ins = 2131952749;
@androidx.annotation.StringRes
public static int enable_face_id_for_faster_log_ins = 2131952750;
@androidx.annotation.StringRes
public static int enable_now = 2131952751;
@androidx.annotation.StringRes
public static int enable_secure_passcode_for_payment = 2131952752;
@androidx.annotation.StringRes
public static int enable_touch_id_for_faster_log_ins = 2131952753;
@androidx.annotation.StringRes
public static int end_date = 2131952754;
@androidx.annotation.StringRes
public static int enhanced_kyc_page_got_it = 2131952755;
@androidx.annotation.StringRes
public static int enhanced_kyc_page_myinfo_authorization_failed = 2131952756;
@androidx.annotation.StringRes
public static int enhanced_kyc_page_please_restart_process = 2131952757;
@androidx.annotation.StringRes
public static int enjoy_apaylater = 2131952758;
@androidx.annotation.StringRes
public static int ensure_email_right_tip = 2131952759;
@androidx.annotation.StringRes
public static int enter_code_to_complete_esign = 2131952760;
@androidx.annotation.StringRes
public static int enter_email_title = 2131952761;
@androidx.annotation.StringRes
public static int enter_future_data = 2131952762;
@androidx.annotation.StringRes
public static int enter_otp = 2131952763;
@androidx.annotation.StringRes
public static int enter_passcode = 2131952764;
@androidx.annotation.StringRes
public static int enter_valid_country_region = 2131952765;
@androidx.annotation.StringRes
public static int enter_valid_country_region_city = 2131952766;
@androidx.annotation.StringRes
public static int enter_valid_date = 2131952767;
@androidx.annotation.StringRes
public static int enter_valid_month = 2131952768;
@androidx.annotation.StringRes
public static int enter_your_name = 2131952769;
@androidx.annotation.StringRes
public static int enter_your_secure_passcode = 2131952770;
@androidx.annotation.StringRes
public static int error_a11y_label = 2131952771;
@androidx.annotation.StringRes
public static int error_icon_content_description = 2131952772;
@androidx.annotation.StringRes
public static int error_msg_card_does_not_support_this_purchase = 2131952773;
@androidx.annotation.StringRes
public static int error_msg_credit_status_returned = 2131952774;
@androidx.annotation.StringRes
public static int error_msg_ensure_no_outstanding_balance_in_account = 2131952775;
@androidx.annotation.StringRes
public static int error_msg_exceeded_balance_of_your_spending_limit = 2131952776;
/**
 * This field sorts after error_msg_exceeded_balance_of_your_spending_limit because 'f' is lower
 * than 'r' in "of" against "or". That gives 2131952776 for that field and 2131952777 for this one.
 */
@androidx.annotation.StringRes
public static int error_msg_exceeded_balance_or_spending_limit_available = 2131952777;
@androidx.annotation.StringRes
public static int error_msg_invalid_email = 2131952778;
@androidx.annotation.StringRes
public static int error_msg_invalid_message = 2131952779;
@androidx.annotation.StringRes
public static int error_msg_invalid_name = 2131952780;
@androidx.annotation.StringRes
public static int error_msg_link_a_credit_card_and_try_again = 2131952781;
@androidx.annotation.StringRes
public static int error_msg_low_credit_score_tenor = 2131952782;
@androidx.annotation.StringRes
public static int error_msg_pay_your_previous_bill_first = 2131952783;
@androidx.annotation.StringRes
public static int error_msg_please_contact_our = 2131952784;
@androidx.annotation.StringRes
public static int error_msg_please_contact_our_email = 2131952785;
@androidx.annotation.StringRes
public static int error_msg_refer_to_faq_to_see_more_details = 2131952786;
@androidx.annotation.StringRes
public static int error_msg_risk_associated_with_your_account = 2131952787;
@androidx.annotation.StringRes
public static int error_msg_something_went_wrong = 2131952788;
@androidx.annotation.StringRes
public static int error_msg_try_90_days_later = 2131952789;
@androidx.annotation.StringRes
public static int error_msg_try_other_purchases = 2131952790;
@androidx.annotation.StringRes
public static int error_msg_try_other_purchases_2 = 2131952791;
@androidx.annotation.StringRes
public static int error_msg_try_purchasing_with_lower_amount = 2131952792;
@androidx.annotation.StringRes
public static int error_msg_unable_approve_your_transaction = 2131952793;
@androidx.annotation.StringRes
public static int error_msg_unable_approve_your_transaction_currently = 2131952794;
@androidx.annotation.StringRes
public static int error_msg_unable_process_your_purchase = 2131952795;
@androidx.annotation.StringRes
public static int error_msg_unable_to_process_purchase_further = 2131952796;
@androidx.annotation.StringRes
public static int error_msg_unable_to_process_purchase_further_2 = 2131952797;
@androidx.annotation.StringRes
public static int error_msg_unable_to_process_your_payment = 2131952798;
@androidx.annotation.StringRes
public static int error_scb_signing = 2131952799;
@androidx.annotation.StringRes
public static int error_tip_attachment_being_uploaded = 2131952800;
@androidx.annotation.StringRes
public static int error_tip_attachment_size_limit = 2131952801;
@androidx.annotation.StringRes
public static int error_tip_email_address_can_not_empty = 2131952802;
@androidx.annotation.StringRes
public static int error_tip_email_format_invalid = 2131952803;
@androidx.annotation.StringRes
public static int error_tip_message_can_not_empty = 2131952804;
@androidx.annotation.StringRes
public static int error_tip_unable_submit = 2131952805;
@androidx.annotation.StringRes
public static int esign_success = 2131952806;
@androidx.annotation.StringRes
public static int every_xx_of_the_month = 2131952807;
@androidx.annotation.StringRes
public static int ewallet_how_it_works = 2131952808;
@androidx.annotation.StringRes
public static int ewallet_supported = 2131952809;
/**
 * ewallet_supported, at 2131952809, precedes this field, at 2131952810, because '_' is lower than
 * 's' at the eighth character.
 */
@androidx.annotation.StringRes
public static int ewallets = 2131952810;
/**
 * The two exceed_max_tries_ fields differ first at the digit after "after_", where '0' sorts
 * before '4'. The 20_min field therefore holds 2131952811 and the 24_hours field holds 2131952812.
 */
@androidx.annotation.StringRes
public static int exceed_max_tries_retry_after_20_min = 2131952811;
@androidx.annotation.StringRes
public static int exceed_max_tries_retry_after_24_hours = 2131952812;
@androidx.annotation.StringRes
public static int exceeds_payment_limit = 2131952813;
@androidx.annotation.StringRes
public static int exceeds_payment_limit_content = 2131952814;
@androidx.annotation.StringRes
public static int exchange_rate_expired_message = 2131952815;
@androidx.annotation.StringRes
public static int exit = 2131952816;
@androidx.annotation.StringRes
public static int expand_button_title = 2131952817;
/**
 * expand_button_title is 2131952817 and this field is 2131952819, leaving 2131952818 unused. The
 * offset is now eight: this is position 326, and 2131952485 + 326 + 8 = 2131952819.
 */
@androidx.annotation.StringRes
public static int expire_at_date = 2131952819;
@androidx.annotation.StringRes
public static int expire_refresh = 2131952820;
@androidx.annotation.StringRes
public static int explore = 2131952821;
@androidx.annotation.StringRes
public static int exposed_dropdown_menu_content_description = 2131952822;
@androidx.annotation.StringRes
public static int fab_scale_behavior = 2131952823;
@androidx.annotation.StringRes
public static int fab_transformation_scrim_behavior = 2131952824;
@androidx.annotation.StringRes
public static int fab_transformation_sheet_behavior = 2131952825;
@androidx.annotation.StringRes
public static int fab_vertical_behavior = 2131952826;
@androidx.annotation.StringRes
public static int face_detection_failed = 2131952827;
@androidx.annotation.StringRes
public static int face_id = 2131952828;
@androidx.annotation.StringRes
public static int face_id_attempts_exceeded = 2131952829;
@androidx.annotation.StringRes
public static int face_id_authentication_has_turned_on = 2131952830;
@androidx.annotation.StringRes
public static int face_id_has_turned_off = 2131952831;
@androidx.annotation.StringRes
public static int face_not_detected = 2131952832;
@androidx.annotation.StringRes
public static int face_not_recognised = 2131952833;
@androidx.annotation.StringRes
public static int face_not_recognized_try_again = 2131952834;
/**
 * facial_ names follow every face_ name because 'e' sorts before 'i' at the fourth character.
 * face_not_recognized_try_again therefore ends at 2131952834, just below this field at 2131952835.
 */
@androidx.annotation.StringRes
public static int facial_verification_dialog_btn_cancel = 2131952835;
@androidx.annotation.StringRes
public static int facial_verification_dialog_btn_confirm = 2131952836;
@androidx.annotation.StringRes
public static int facial_verification_dialog_content = 2131952837;
@androidx.annotation.StringRes
public static int facial_verification_dialog_title = 2131952838;
@androidx.annotation.StringRes
public static int facial_verification_required_btn_agree = 2131952839;
@androidx.annotation.StringRes
public static int facial_verification_required_btn_leave = 2131952840;
@androidx.annotation.StringRes
public static int facial_verification_required_content = 2131952841;
@androidx.annotation.StringRes
public static int facial_verification_required_title = 2131952842;
@androidx.annotation.StringRes
public static int facial_verification_tip = 2131952843;
/**
 * This field, at 2131952844, precedes failed, at 2131952845, because at the fifth character 'd'
 * sorts before 'e'.
 */
@androidx.annotation.StringRes
public static int faild_esign_otp = 2131952844;
@androidx.annotation.StringRes
public static int failed = 2131952845;
@androidx.annotation.StringRes
public static int failed_save_payment_passcode_try_again = 2131952846;
@androidx.annotation.StringRes
public static int failed_status = 2131952847;
@androidx.annotation.StringRes
public static int failed_to_recognise_qr_code = 2131952848;
@androidx.annotation.StringRes
public static int failed_to_save = 2131952849;
@androidx.annotation.StringRes
public static int failed_to_upload_photo = 2131952850;
@androidx.annotation.StringRes
public static int fallback_menu_item_copy_link = 2131952851;
@androidx.annotation.StringRes
public static int fallback_menu_item_open_in_browser = 2131952852;
@androidx.annotation.StringRes
public static int fallback_menu_item_share_link = 2131952853;
@androidx.annotation.StringRes
public static int faster = 2131952854;
@androidx.annotation.StringRes
public static int fcm_fallback_notification_channel_label = 2131952855;
@androidx.annotation.StringRes
public static int featured_store = 2131952856;
@androidx.annotation.StringRes
public static int feb = 2131952857;
@androidx.annotation.StringRes
public static int fee_waiver = 2131952858;
@androidx.annotation.StringRes
public static int female = 2131952859;
@androidx.annotation.StringRes
public static int fill_in_information = 2131952860;
@androidx.annotation.StringRes
public static int fill_in_manually = 2131952861;
@androidx.annotation.StringRes
public static int fill_in_with_myinfo = 2131952862;
@androidx.annotation.StringRes
public static int fill_your_information = 2131952863;
@androidx.annotation.StringRes
public static int finance_activities = 2131952864;
@androidx.annotation.StringRes
public static int finance_bill_paid = 2131952865;
@androidx.annotation.StringRes
public static int finance_fees_included = 2131952866;
@androidx.annotation.StringRes
public static int finance_overdue_bills_count = 2131952867;
@androidx.annotation.StringRes
public static int finance_pay_later_unlock_button = 2131952868;
@androidx.annotation.StringRes
public static int finance_pay_later_unlock_tip1 = 2131952869;
@androidx.annotation.StringRes
public static int finance_pay_later_unlock_tip2 = 2131952870;
/**
 * The finance_pay_later_ fields end at 2131952870, one below this field at 2131952871, because '_'
 * sorts before 'l' at the twelfth character.
 */
@androidx.annotation.StringRes
public static int finance_paylater = 2131952871;
@androidx.annotation.StringRes
public static int finance_total_amount_count = 2131952872;
@androidx.annotation.StringRes
public static int find_entry_in_settings_page = 2131952873;
/**
 * This is the widest skip. find_entry_in_settings_page holds 2131952873 and this field holds
 * 2131952881, so the seven numbers 2131952874 through 2131952880 have no field here. The offset
 * rises from eight to fifteen: position 381, and 2131952485 + 381 + 15 = 2131952881.
 */
@androidx.annotation.StringRes
public static int fingerprint_not_recognized_try_again = 2131952881;
@androidx.annotation.StringRes
public static int finished_your_cicil_now_content = 2131952882;
@androidx.annotation.StringRes
public static int finished_your_cicil_now_title = 2131952883;
/**
 * finished_your_cicil_now_title holds 2131952883 and this field holds 2131952885, skipping
 * 2131952884. The offset reaches sixteen: position 384, and 2131952485 + 384 + 16 = 2131952885.
 */
@androidx.annotation.StringRes
public static int first_name = 2131952885;
@androidx.annotation.StringRes
public static int first_name_error = 2131952886;
@androidx.annotation.StringRes
public static int first_payment = 2131952887;
@androidx.annotation.StringRes
public static int first_purchase_only = 2131952888;
@androidx.annotation.StringRes
public static int first_time_using = 2131952889;
@androidx.annotation.StringRes
public static int for_atome_bnpl_repayment_only = 2131952890;
@androidx.annotation.StringRes
public static int for_atome_card_repayment_only = 2131952891;
@androidx.annotation.StringRes
public static int for_atome_cash_repayment_only = 2131952892;
/**
 * The three for_ entries, ending at 2131952892, come before this field at 2131952893 because '_'
 * sorts before 'c' at the fourth character.
 */
@androidx.annotation.StringRes
public static int force_new_version_alert = 2131952893;
@androidx.annotation.StringRes
public static int forget_passcode = 2131952894;
@androidx.annotation.StringRes
public static int forgot_email = 2131952895;
@androidx.annotation.StringRes
public static int forgot_passcode = 2131952896;
@androidx.annotation.StringRes
public static int format_duration = 2131952897;
@androidx.annotation.StringRes
public static int format_order_detail_processing_fee = 2131952898;
@androidx.annotation.StringRes
public static int format_order_state_closed = 2131952899;
@androidx.annotation.StringRes
public static int format_order_state_outgoing = 2131952900;
@androidx.annotation.StringRes
public static int format_order_state_overdue = 2131952901;
@androidx.annotation.StringRes
public static int format_order_state_paid = 2131952902;
@androidx.annotation.StringRes
public static int format_order_state_refund = 2131952903;
@androidx.annotation.StringRes
public static int format_see_x_products = 2131952904;
/**
 * This is the highest ID in the class, 2131952905. The range from 2131952485 covers 421 numbers
 * but holds 405 fields, and the 16 unused numbers are exactly the skips noted above.
 */
@androidx.annotation.StringRes
public static int full_transparent = 2131952905;
}
