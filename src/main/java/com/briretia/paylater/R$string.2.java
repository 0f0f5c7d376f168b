/*
 * Gives each string resource in the application's compiled resource table a Java-visible integer
 * identifier, one public static int per resource name. Code can pass that number to Android
 * resource calls such as Resources.getString instead of spelling out the name. There are no
 * methods, and the only state is these fields, which the JVM assigns once, in declaration order,
 * when the class is first initialised. A value is meaningful only against the resource table built
 * with it, so the two must change together.
 */
package com.briretia.paylater;

// Resource-ID holder class. It declares public static integer fields that map string
// resource names (card, cash, common, confirmation and related screens) to their resource IDs.
public final class R$string {
      /**
       * Android packs a resource ID as 0xPPTTEEEE: package byte 0x7f, type byte 0x13, then a
       * 16-bit entry index. For this field the entry is 0x028f, which is 655 in decimal. Every
       * field below keeps the same 0x7f13 prefix, so only the low four hex digits tell one string
       * from another.
       */
      public static int card_set_pin_later=0x7f13028f;
      /**
       * Entries are consecutive: the field above holds 0x28f, this one 0x290 and the next 0x291.
       * If a value is edited by hand it points at a neighbouring string or at no entry at all. A
       * lookup then returns the wrong text or throws Resources.NotFoundException.
       */
      public static int card_set_pin_private_content=0x7f130290;
      public static int card_set_pin_secure_content=0x7f130291;
      /**
       * None of these fields is final, so none is a compile-time constant expression. They cannot
       * serve as switch case labels or annotation values, each use is a runtime field read, and
       * any code with access could reassign one and change what later lookups return.
       */
      public static int card_setting_cvv_text=0x7f130292;
      public static int card_shield_button_purchase=0x7f130293;
      public static int card_shield_purchase=0x7f130294;
      public static int card_shield_title=0x7f130295;
      public static int card_show_details=0x7f130296;
      public static int card_stay_tuned_title=0x7f130297;
      public static int card_suspicious_transaction=0x7f130298;
      public static int card_swip_title=0x7f130299;
      /**
       * The three available-limit tags are ordered by name (moderate, sufficient, tight) and take
       * 0x29a, 0x29b and 0x29c in that order. The numeric order of the IDs therefore follows
       * spelling alone and carries no ranking of the limit levels, so comparing these IDs says
       * nothing about how tight a limit is.
       */
      public static int card_tag_available_limit_moderate=0x7f13029a;
      public static int card_tag_available_limit_sufficient=0x7f13029b;
      public static int card_tag_available_limit_tight=0x7f13029c;
      public static int card_tag_limit_increase=0x7f13029d;
      public static int card_tag_limit_overlimit=0x7f13029e;
      public static int card_tag_limit_overpaid=0x7f13029f;
      public static int card_total_limit=0x7f1302a0;
      public static int card_total_limit_content=0x7f1302a1;
      public static int card_total_outstanding=0x7f1302a2;
      /**
       * The tracking names run delivered, failed, preparing, shipping because they are ordered by
       * name, not by any sequence of delivery stages. Code must not infer a stage order from these
       * IDs. Each title sits next to its own sub_title, with the sub_title first since "sub" sorts
       * before "title".
       */
      public static int card_tracking_delivered_sub_title=0x7f1302a3;
      public static int card_tracking_delivered_title=0x7f1302a4;
      public static int card_tracking_failed_contact_lbc=0x7f1302a5;
      public static int card_tracking_failed_sub_title=0x7f1302a6;
      public static int card_tracking_failed_title=0x7f1302a7;
      public static int card_tracking_preparing_sub_title=0x7f1302a8;
      public static int card_tracking_preparing_title=0x7f1302a9;
      public static int card_tracking_shipping_sub_title=0x7f1302aa;
      public static int card_tracking_shipping_title=0x7f1302ab;
      public static int card_transaction_not_supported=0x7f1302ac;
      public static int card_u_cannot_change_once_confirmed=0x7f1302ad;
      public static int card_use_new_va=0x7f1302ae;
      public static int card_waiting_kyc=0x7f1302af;
      public static int card_waived=0x7f1302b0;
      public static int card_welcome_spending_limit_content=0x7f1302b1;
      public static int card_welcome_spending_limit_title=0x7f1302b2;
      public static int card_what_u_spended=0x7f1302b3;
      public static int card_whats_atomes_overlimit=0x7f1302b4;
      public static int card_whats_available_spending_limit=0x7f1302b5;
      public static int card_whats_overlimits_content=0x7f1302b6;
      public static int card_will_delivere_tip=0x7f1302b7;
      public static int card_x_bill_paid=0x7f1302b8;
      public static int card_your_location=0x7f1302b9;
      /**
       * The name carrier follows card_your_location because the two names first differ at their
       * fourth letter, 'd' against 'r'. Its ID, 0x2ba, is one past the last card_ entry at 0x2b9,
       * which keeps the numbering gap-free.
       */
      public static int carrier=0x7f1302ba;
      /**
       * The cash_ group starts at 0x2bb and runs to 0x2f8. All of these fields are plain int IDs,
       * so names ending in _x or _xx carry no information here about any placeholder the text may
       * contain.
       */
      public static int cash_all_payable_bill_x=0x7f1302bb;
      public static int cash_all_your_bills_paid=0x7f1302bc;
      public static int cash_apply_free=0x7f1302bd;
      public static int cash_atome_cash=0x7f1302be;
      public static int cash_available_loan_limit=0x7f1302bf;
      public static int cash_available_loan_limit_low=0x7f1302c0;
      public static int cash_cannt_request_loan_moment=0x7f1302c1;
      public static int cash_cant_use_va_account_paylater_pay_atome_cash_bill=0x7f1302c2;
      public static int cash_cash_loan=0x7f1302c3;
      public static int cash_copy=0x7f1302c4;
      public static int cash_create_va_notify_title=0x7f1302c5;
      public static int cash_current_payable_bill=0x7f1302c6;
      public static int cash_due_date_x=0x7f1302c7;
      public static int cash_enter_loan_amount_you_need=0x7f1302c8;
      public static int cash_fiexible_cash_loan_with_low_interest=0x7f1302c9;
      public static int cash_finance=0x7f1302ca;
      public static int cash_financial_services=0x7f1302cb;
      public static int cash_get_up_to=0x7f1302cc;
      public static int cash_go_back=0x7f1302cd;
      public static int cash_go_to_bills=0x7f1302ce;
      public static int cash_have_overdue_bills=0x7f1302cf;
      public static int cash_how_it_works=0x7f1302d0;
      public static int cash_id_x=0x7f1302d1;
      public static int cash_instapay_rempayment_only=0x7f1302d2;
      public static int cash_loan_amount=0x7f1302d3;
      public static int cash_loan_be_credited_bank_account_in_2_hours=0x7f1302d4;
      public static int cash_loan_date=0x7f1302d5;
      public static int cash_loan_disbursed_contact_x=0x7f1302d6;
      public static int cash_loan_id=0x7f1302d7;
      public static int cash_loan_on_x=0x7f1302d8;
      public static int cash_loan_payment=0x7f1302d9;
      public static int cash_monthly_interest_fee_x_included=0x7f1302da;
      public static int cash_no_internet_connection_check_again=0x7f1302db;
      public static int cash_no_pending_request_your_loan_request_processed=0x7f1302dc;
      public static int cash_notification_popup=0x7f1302dd;
      public static int cash_overdue_x_days=0x7f1302de;
      public static int cash_pay_all_overdue_bills=0x7f1302df;
      public static int cash_pay_now=0x7f1302e0;
      public static int cash_pay_off_overdue_bills=0x7f1302e1;
      public static int cash_paylater=0x7f1302e2;
      public static int cash_pending_loan_request=0x7f1302e3;
      public static int cash_receive_to=0x7f1302e4;
      public static int cash_receiving_account=0x7f1302e5;
      public static int cash_repayment_plan=0x7f1302e6;
      public static int cash_request_loan=0x7f1302e7;
      public static int cash_see_all_bills=0x7f1302e8;
      public static int cash_select_bank_account_to_receive_loan=0x7f1302e9;
      public static int cash_some_thing_wrong_try_again=0x7f1302ea;
      public static int cash_sorry_for_wait=0x7f1302eb;
      public static int cash_thank_you_for_pay_all_bills=0x7f1302ec;
      public static int cash_total_loan=0x7f1302ed;
      public static int cash_total_loan_limit_xx=0x7f1302ee;
      public static int cash_total_x=0x7f1302ef;
      public static int cash_unable_request_loan_moment=0x7f1302f0;
      public static int cash_use_va_notify_title=0x7f1302f1;
      public static int cash_use_your_virtual_account_pay_bills_ontime=0x7f1302f2;
      public static int cash_va_account_used_paylater_atome_cash_are_different=0x7f1302f3;
      public static int cash_va_account_used_paylater_atome_cash_different=0x7f1302f4;
      public static int cash_x_overdue_bills_late_fee_x=0x7f1302f5;
      public static int cash_x_payment=0x7f1302f6;
      public static int cash_you_dont_have_bill=0x7f1302f7;
      public static int cash_you_have_x_pending_loan_requests=0x7f1302f8;
      /**
       * The name cashback comes after every cash_ field because the underscore (0x5F) sorts before
       * 'b' (0x62) at the fifth character. It also precedes cashback_merchant, since a name that
       * is a prefix of another sorts first. It takes 0x2f9.
       */
      public static int cashback=0x7f1302f9;
      public static int cashback_merchant=0x7f1302fa;
      public static int cashback_withdraw_page_add_account=0x7f1302fb;
      public static int cashback_withdraw_page_amount_greater_than_available=0x7f1302fc;
      public static int cashback_withdraw_page_amount_less_than=0x7f1302fd;
      public static int cashback_withdraw_page_available_balance=0x7f1302fe;
      public static int cashback_withdraw_page_more=0x7f1302ff;
      public static int cashback_withdraw_page_more_receiving_accounts=0x7f130300;
      public static int cashback_withdraw_page_receiving_account=0x7f130301;
      public static int cashback_withdraw_page_search_e_wallet=0x7f130302;
      public static int cashback_withdraw_page_withdraw=0x7f130303;
      public static int cashback_withdraw_page_withdraw_amount=0x7f130304;
      public static int cashback_withdraw_page_withdrawal_fee=0x7f130305;
      /**
       * The name cashier_only follows the cashback_withdraw_page_ fields because 'b' sorts before
       * 'i' at the fifth character. Its ID, 0x306, is one past the withdrawal-fee entry at 0x305.
       */
      public static int cashier_only=0x7f130306;
      public static int cashier_only_detail=0x7f130307;
      public static int categories_list_fragment_error_message=0x7f130308;
      public static int challenge_dialog_verify_content=0x7f130309;
      public static int challenge_dialog_verify_failed_content=0x7f13030a;
      public static int challenge_dialog_verify_failed_title=0x7f13030b;
      public static int challenge_dialog_verify_me=0x7f13030c;
      public static int challenge_dialog_verify_title=0x7f13030d;
      public static int change_email=0x7f13030e;
      public static int change_language_alert_content=0x7f13030f;
      public static int change_language_alert_title=0x7f130310;
      public static int change_my_card=0x7f130311;
      public static int change_passcode=0x7f130312;
      public static int change_your_primary_bank_account_success=0x7f130313;
      /**
       * The character_counter_ names come after change_your_primary_bank_account_success because
       * they first differ at the fourth letter, 'n' (0x6E) against 'r' (0x72). They take 0x314 to
       * 0x316 in a contiguous run.
       */
      public static int character_counter_content_description=0x7f130314;
      public static int character_counter_overflowed_content_description=0x7f130315;
      public static int character_counter_pattern=0x7f130316;
      public static int check_bill_history=0x7f130317;
      public static int check_email_address_desc=0x7f130318;
      public static int check_email_address_title=0x7f130319;
      public static int check_my_card=0x7f13031a;
      public static int check_your_overdue_bill=0x7f13031b;
      /**
       * Field names are used exactly as spelled here, including chek_and_pay and card_swip_title.
       * Renaming a field alone leaves its ID unchanged but breaks every Java reference to the old
       * name. The resource entry and its references must be renamed along with it.
       */
      public static int chek_and_pay=0x7f13031c;
      public static int choose_a_bank=0x7f13031d;
      /**
       * The four address levels sort by their trailing digit and get 0x31e to 0x321. This works
       * only because each has a single digit: a name ending in level10 would sort between level1
       * and level2 and push later IDs up by one.
       */
      public static int choose_address_level1=0x7f13031e;
      public static int choose_address_level2=0x7f13031f;
      public static int choose_address_level3=0x7f130320;
      public static int choose_address_level4=0x7f130321;
      public static int choose_bank=0x7f130322;
      public static int choose_country_region=0x7f130323;
      public static int choose_country_region_city=0x7f130324;
      public static int choose_default_payment_method=0x7f130325;
      public static int choose_payment_method=0x7f130326;
      public static int choose_primary_payment_method=0x7f130327;
      public static int choose_virtual_card_hassle_payment=0x7f130328;
      public static int choose_your_installment_plan=0x7f130329;
      public static int choose_your_payment_card=0x7f13032a;
      public static int choose_your_primary_card=0x7f13032b;
      /**
       * The names cicil_now_, cicl_now_check_the_details and cilc_select_transactions follow
       * character order. "cici" precedes "cicl" because 'i' sorts before 'l', and "cicl" precedes
       * "cilc" because 'c' sorts before 'l' at the third character. They take 0x32c to 0x330.
       */
      public static int cicil_now_history=0x7f13032c;
      public static int cicil_now_in_processing=0x7f13032d;
      public static int cicil_now_no_history=0x7f13032e;
      public static int cicl_now_check_the_details=0x7f13032f;
      public static int cilc_select_transactions=0x7f130330;
      public static int claim_success=0x7f130331;
      public static int clear_text_end_icon_content_description=0x7f130332;
      public static int click_for_our=0x7f130333;
      public static int click_here_for_our_privacy_policy=0x7f130334;
      public static int close_drawer=0x7f130335;
      public static int close_sheet=0x7f130336;
      public static int code_count_down=0x7f130337;
      public static int code_details=0x7f130338;
      public static int collapsed=0x7f130339;
      /**
       * This field holds 0x33a, yet the next declared field jumps to 0x33c. The value in between
       * is not skipped: it belongs to a field declared further down, where its name falls in
       * sorted order.
       */
      public static int collection_data_des=0x7f13033a;
      /**
       * From here to the tooltip entry the com_ prefixed fields count up from 0x33c to 0x352.
       * Declaration order and ID order part company at this point, so code must not assume that a
       * field's position in this class matches its numeric rank.
       */
      public static int com_facebook_device_auth_instructions=0x7f13033c;
      public static int com_facebook_image_download_unknown_error=0x7f13033d;
      public static int com_facebook_internet_permission_error_message=0x7f13033e;
      public static int com_facebook_internet_permission_error_title=0x7f13033f;
      public static int com_facebook_like_button_liked=0x7f130340;
      public static int com_facebook_like_button_not_liked=0x7f130341;
      public static int com_facebook_loading=0x7f130342;
      public static int com_facebook_loginview_cancel_action=0x7f130343;
      public static int com_facebook_loginview_log_in_button=0x7f130344;
      public static int com_facebook_loginview_log_in_button_continue=0x7f130345;
      public static int com_facebook_loginview_log_in_button_long=0x7f130346;
      public static int com_facebook_loginview_log_out_action=0x7f130347;
      public static int com_facebook_loginview_log_out_button=0x7f130348;
      public static int com_facebook_loginview_logged_in_as=0x7f130349;
      public static int com_facebook_loginview_logged_in_using_facebook=0x7f13034a;
      public static int com_facebook_send_button_text=0x7f13034b;
      public static int com_facebook_share_button_text=0x7f13034c;
      public static int com_facebook_smart_device_instructions=0x7f13034d;
      public static int com_facebook_smart_device_instructions_or=0x7f13034e;
      public static int com_facebook_smart_login_confirmation_cancel=0x7f13034f;
      public static int com_facebook_smart_login_confirmation_continue_as=0x7f130350;
      public static int com_facebook_smart_login_confirmation_title=0x7f130351;
      public static int com_facebook_tooltip_default=0x7f130352;
      /**
       * This field fills the 0x33b slot left open above. Its name sorts after the fields just
       * before it ('f' precedes 'g' after "com_"), but its ID is lower than all of theirs. Any
       * logic that walks a numeric range of IDs expecting name order would meet this entry out of
       * place.
       */
      public static int com_google_firebase_crashlytics_mapping_file_id=0x7f13033b;
      /**
       * Numbering resumes at 0x353, one past the tooltip entry at 0x352. From here down,
       * declaration order and ID order agree again.
       */
      public static int com_moengage_cards_ui_date_format=0x7f130353;
      public static int com_moengage_core_encryption_encoded_debug_key=0x7f130354;
      public static int com_moengage_core_encryption_encoded_release_key=0x7f130355;
      public static int com_moengage_core_environment=0x7f130356;
      public static int com_moengage_core_integration_partner=0x7f130357;
      public static int com_moengage_core_project_id=0x7f130358;
      public static int com_moengage_core_workspace_id=0x7f130359;
      /**
       * The common_ group runs from 0x35a to 0x392 without gaps. Nothing in these numbers marks a
       * shared group, so treating every ID in that range as "common" would stop holding as soon as
       * a name sorting inside the range were added.
       */
      public static int common_account_number_copied=0x7f13035a;
      public static int common_agreement=0x7f13035b;
      public static int common_atome_savings=0x7f13035c;
      public static int common_card_management=0x7f13035d;
      public static int common_check=0x7f13035e;
      public static int common_cicil_now=0x7f13035f;
      public static int common_current_bill_is_paid=0x7f130360;
      public static int common_deposit=0x7f130361;
      public static int common_facebook=0x7f130362;
      public static int common_facebook_card_url=0x7f130363;
      public static int common_google_play_services_enable_button=0x7f130364;
      public static int common_google_play_services_enable_text=0x7f130365;
      public static int common_google_play_services_enable_title=0x7f130366;
      public static int common_google_play_services_install_button=0x7f130367;
      public static int common_google_play_services_install_text=0x7f130368;
      public static int common_google_play_services_install_title=0x7f130369;
      public static int common_google_play_services_notification_channel_name=0x7f13036a;
      public static int common_google_play_services_notification_ticker=0x7f13036b;
      public static int common_google_play_services_unknown_issue=0x7f13036c;
      public static int common_google_play_services_unsupported_text=0x7f13036d;
      public static int common_google_play_services_update_button=0x7f13036e;
      public static int common_google_play_services_update_text=0x7f13036f;
      public static int common_google_play_services_update_title=0x7f130370;
      public static int common_google_play_services_updating_text=0x7f130371;
      public static int common_google_play_services_wear_update_text=0x7f130372;
      public static int common_here=0x7f130373;
      public static int common_hotline=0x7f130374;
      public static int common_hotline_text=0x7f130375;
      public static int common_loading=0x7f130376;
      public static int common_new=0x7f130377;
      public static int common_no_bills=0x7f130378;
      public static int common_no_current_bill=0x7f130379;
      public static int common_oops=0x7f13037a;
      public static int common_open_on_phone=0x7f13037b;
      public static int common_physical_card_setting=0x7f13037c;
      public static int common_private=0x7f13037d;
      public static int common_processing=0x7f13037e;
      public static int common_protected=0x7f13037f;
      public static int common_pull_down_to_refresh=0x7f130380;
      public static int common_recent_bills=0x7f130381;
      public static int common_recent_transactions=0x7f130382;
      public static int common_refreshing=0x7f130383;
      public static int common_secure=0x7f130384;
      public static int common_select_all=0x7f130385;
      public static int common_signin_button_text=0x7f130386;
      public static int common_signin_button_text_long=0x7f130387;
      public static int common_speed_up=0x7f130388;
      public static int common_text_back=0x7f130389;
      public static int common_transfer=0x7f13038a;
      public static int common_twitter=0x7f13038b;
      public static int common_twitter_card_url=0x7f13038c;
      /**
       * This field, like every other, is only an int. If the text it points to takes format
       * arguments, they must be supplied through a call such as getString(int, Object...), and the
       * number and types of those arguments cannot be read from this class.
       */
      public static int common_up_to_x_items=0x7f13038d;
      public static int common_updated_on=0x7f13038e;
      public static int common_view_all=0x7f13038f;
      public static int common_virtual_card_setting=0x7f130390;
      public static int common_x_left=0x7f130391;
      public static int common_xx_payments=0x7f130392;
      public static int complete_esign_to_continue=0x7f130393;
      public static int complete_payment_in_partner_convenience_stores=0x7f130394;
      public static int completet_info=0x7f130395;
      public static int compliance_copywriting=0x7f130396;
      /**
       * The name confirm takes 0x397, ahead of every confirm_ name, because a name that is a
       * prefix of another sorts first. Its neighbour confirm_amount_shown_payment_title is
       * therefore 0x398.
       */
      public static int confirm=0x7f130397;
      public static int confirm_amount_shown_payment_title=0x7f130398;
      public static int confirm_device_credential_password=0x7f130399;
      public static int confirm_disable_passcode=0x7f13039a;
      public static int confirm_exit=0x7f13039b;
      public static int confirm_faq_flexible_down_payment=0x7f13039c;
      public static int confirm_faq_flexible_down_payment_content=0x7f13039d;
      public static int confirm_fee_included=0x7f13039e;
      public static int confirm_fee_of=0x7f13039f;
      public static int confirm_first_payment=0x7f1303a0;
      public static int confirm_installment_details=0x7f1303a1;
      public static int confirm_ktp_detail=0x7f1303a2;
      public static int confirm_less=0x7f1303a3;
      public static int confirm_location_access_allow=0x7f1303a4;
      public static int confirm_location_access_content=0x7f1303a5;
      public static int confirm_location_access_title=0x7f1303a6;
      public static int confirm_my_plan=0x7f1303a7;
      public static int confirm_next_payment_due=0x7f1303a8;
      public static int confirm_order_open_settings=0x7f1303a9;
      public static int confirm_order_open_settings_content=0x7f1303aa;
      public static int confirm_page_add=0x7f1303ab;
      public static int confirm_page_card_payment_content=0x7f1303ac;
      public static int confirm_page_card_payment_title=0x7f1303ad;
      public static int confirm_page_convenience_store=0x7f1303ae;
      public static int confirm_page_convenience_store_content=0x7f1303af;
      public static int confirm_page_convenience_store_title=0x7f1303b0;
      public static int confirm_page_earn_rewards=0x7f1303b1;
      public static int confirm_page_no_payment_method_selected=0x7f1303b2;
      public static int confirm_page_pay_today=0x7f1303b3;
      public static int confirm_page_payment_option=0x7f1303b4;
      /**
       * The three voucher-tip branches are contiguous at 0x3b5, 0x3b6 and 0x3b7 only because no
       * other name sorts between them. Any code that derives one of them by adding an offset to
       * the first would depend on that staying true.
       */
      public static int confirm_page_reset_voucher_tips_branch_a=0x7f1303b5;
      public static int confirm_page_reset_voucher_tips_branch_b=0x7f1303b6;
      public static int confirm_page_reset_voucher_tips_branch_c=0x7f1303b7;
      public static int confirm_payment=0x7f1303b8;
      public static int confirm_payment_cashback_tip=0x7f1303b9;
      public static int confirm_selfie_photo=0x7f1303ba;
      public static int confirm_your_biometric_to_enable_it=0x7f1303bb;
      public static int confirm_your_biometric_to_login=0x7f1303bc;
      public static int confirm_your_secure_passcode=0x7f1303bd;
      /**
       * The name confirmation comes after every confirm_ name because at the eighth character the
       * underscore (0x5F) sorts before 'a' (0x61). It takes 0x3be, one past
       * confirm_your_secure_passcode at 0x3bd.
       */
      public static int confirmation=0x7f1303be;
      public static int confirmation_bill_secure=0x7f1303bf;
      public static int confirmation_content=0x7f1303c0;
      public static int confirmation_insurance_contract_display=0x7f1303c1;
      public static int confirmation_insurance_description=0x7f1303c2;
      public static int confirmation_insurance_description_x_tax=0x7f1303c3;
      public static int confirmation_insurance_processing=0x7f1303c4;
      public static int confirmation_insurance_purchase_covered=0x7f1303c5;
      public static int confirmation_lower_pay_today=0x7f1303c6;
      /**
       * The plain template sorts before its _6 and _8 variants because it is their prefix, and _6
       * precedes _8 by digit. They take 0x3c7, 0x3c8 and 0x3c9.
       */
      public static int confirmation_multi_contracts_template=0x7f1303c7;
      public static int confirmation_multi_contracts_template_6=0x7f1303c8;
      public static int confirmation_multi_contracts_template_8=0x7f1303c9;
      public static int confirmation_page_amout_full_payment=0x7f1303ca;
      public static int confirmation_page_choose_a_payment_plan=0x7f1303cb;
      public static int confirmation_page_full_payment_amount_shown=0x7f1303cc;
      public static int confirmation_page_insurance=0x7f1303cd;
      public static int confirmation_page_pay_in_x=0x7f1303ce;
      public static int confirmation_page_pay_on_x=0x7f1303cf;
      public static int confirmation_page_pay_today=0x7f1303d0;
      public static int confirmation_page_payment_plan=0x7f1303d1;
      public static int confirmation_page_place_order=0x7f1303d2;
      public static int confirmation_page_shopping_secure_title=0x7f1303d3;
      public static int confirmation_payment_summary=0x7f1303d4;
      public static int confirmation_privacy_policy=0x7f1303d5;
      public static int confirmation_shopping_secure_contract=0x7f1303d6;
      public static int confirmation_shopping_secure_description_x_tax=0x7f1303d7;
      public static int confirmation_shopping_secure_dialog_amount=0x7f1303d8;
      public static int confirmation_shopping_secure_dialog_content=0x7f1303d9;
      public static int confirmation_shopping_secure_dialog_title=0x7f1303da;
      public static int confirmation_shopping_secure_faild_chubb=0x7f1303db;
      public static int confirmation_sub_total=0x7f1303dc;
      public static int confirmation_success_bill_secure_processing=0x7f1303dd;
      public static int confirmation_success_insurance_status_active=0x7f1303de;
      public static int confirmation_success_insurance_status_failed=0x7f1303df;
      public static int confirmation_success_insurance_tip_active=0x7f1303e0;
      public static int confirmation_success_insurance_tip_processing=0x7f1303e1;
      public static int confirmation_underwritten_by=0x7f1303e2;
      public static int confirmation_voucher_apply_expand_unavailable=0x7f1303e3;
      public static int confirmation_x_first_payment=0x7f1303e4;
      public static int confirming_payment_plan=0x7f1303e5;
      public static int confirming_payment_plan_content=0x7f1303e6;
      /**
       * The name congratulations follows the confirmation_ and confirming_ names because "conf"
       * sorts before "cong". Its ID is 0x3e7.
       */
      public static int congratulations=0x7f1303e7;
      public static int contact_customer_service_via_x=0x7f1303e8;
      public static int contact_fragment_title=0x7f1303e9;
      public static int contact_us=0x7f1303ea;
      public static int contact_us_title=0x7f1303eb;
      public static int content_item_saved=0x7f1303ec;
      public static int context_choose_from_photos=0x7f1303ed;
      public static int context_mid_interception_alert=0x7f1303ee;
      public static int context_payment_processing_fee=0x7f1303ef;
      public static int continue_explore_shop_atome=0x7f1303f0;
      public static int continue_with_paylater=0x7f1303f1;
      public static int continue_with_voice=0x7f1303f2;
      public static int continue_with_whatsapp=0x7f1303f3;
      /**
       * The five contracts items take 0x3f4 to 0x3f8 in digit order. Each entry is fixed by its
       * position in the sorted names, not by the digit in its name.
       */
      public static int contracts_item1=0x7f1303f4;
      public static int contracts_item2=0x7f1303f5;
      public static int contracts_item3=0x7f1303f6;
      public static int contracts_item4=0x7f1303f7;
      public static int contracts_item5=0x7f1303f8;
      public static int contracts_my_scb_less_amount=0x7f1303f9;
      public static int conveninience_store_complete=0x7f1303fa;
      public static int copied_to_clipboard=0x7f1303fb;
      public static int copy=0x7f1303fc;
      public static int copy_address=0x7f1303fd;
      public static int copy_email_adress=0x7f1303fe;
      public static int copy_toast_msg=0x7f1303ff;
      public static int count_bills=0x7f130400;
      public static int count_down_days=0x7f130401;
      public static int country_region_city=0x7f130402;
      public static int courier=0x7f130403;
      public static int create_a_new_payment_from_upcoming_bills=0x7f130404;
      public static int create_passcode=0x7f130405;
      public static int create_passcode_prompt=0x7f130406;
      public static int create_passcode_success=0x7f130407;
      public static int create_payment_bottom_dialog_more_information_content=0x7f130408;
      public static int create_payment_bottom_dialog_more_information_title=0x7f130409;
      public static int create_secure_passcode=0x7f13040a;
      public static int credit_limit_increased_successfully=0x7f13040b;
      public static int credit_success=0x7f13040c;
      public static int cross_border_payment_page_title=0x7f13040d;
      public static int cross_border_transaction_location=0x7f13040e;
      /**
       * The name current takes 0x40f ahead of current_bill and the other current_ names, since a
       * name that is a prefix of another sorts first.
       */
      public static int current=0x7f13040f;
      public static int current_bill=0x7f130410;
      public static int current_bill_appear_here=0x7f130411;
      public static int current_bills=0x7f130412;
      public static int current_month_transaction=0x7f130413;
      public static int current_protection=0x7f130414;
      public static int current_unpaid=0x7f130415;
      public static int cvv=0x7f130416;
      /**
       * Because IDs are positional, adding or removing any string renumbers every later entry. For
       * example, one new name sorting between cvv and date would move date from 0x417 to 0x418,
       * and this class and the resource table would then have to be rebuilt together.
       */
      public static int date=0x7f130417;
      /**
       * This is the highest ID in the class: 0x0418, which is 1048 in decimal. Counting from 655
       * at the first field gives 1048 − 655 + 1 = 394 values for the 394 declared fields. Every ID
       * in that range is used exactly once, and no two fields share a value.
       */
      public static int date_of_birth=0x7f130418;
}
