/*
 * Maps a fixed set of names to int identifiers that Android code passes to resource lookups such
 * as Context.getString(int) or TextView.setText(int) to fetch localized text. The class keeps no
 * other state and has no methods, and every member is a public static int field, so using one is a
 * plain field read with no call order to respect. Values rise by exactly one from each field to
 * the next, from 0x7f130892 on the first to 0x7f130a06 on the last, which gives 373 distinct,
 * non-zero numbers. Names appear in ascending character order, with an underscore sorting before
 * any letter, so my_voucher sits ahead of myinfo_alias_name.
 */
package com.briretia.paylater;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static. The dollar
 * sign is a legal identifier character, so source code names this type exactly as R$string.
 */
public final class R$string {
  /**
   * These fields are static but not final, so they are not compile-time constants. They cannot
   * serve as case labels in a switch statement, and code that reads them picks up the field's
   * value at run time rather than a copy fixed when the caller was compiled. This first value,
   * 0x7f130892, is the base from which every later value in the class can be counted.
   */
  public static int my_card_management_page_card_welcome_spending_limit_content=0x7f130892;

  /**
   * Passing one of these values to Resources.getString(int) returns the text of the matching entry
   * for the current configuration. If the running package has no entry for the value, the platform
   * throws Resources.NotFoundException rather than returning null or an empty string.
   */
  public static int my_card_management_page_card_welcome_spending_limit_title=0x7f130893;

  /**
   * Worked offset: 0x7f130894 minus the first value 0x7f130892 is 2, which matches this field's
   * place as the third in the class, so position and value stay in step.
   */
  public static int my_card_management_page_card_what_u_spended=0x7f130894;

  public static int my_card_management_page_card_whats_atomes_overlimit=0x7f130895;

  public static int my_card_management_page_card_whats_available_spending_limit=0x7f130896;

  public static int my_card_management_page_card_whats_overlimits_content=0x7f130897;

  public static int my_card_management_page_card_x_bill_paid=0x7f130898;

  public static int my_card_management_page_common_check=0x7f130899;

  public static int my_card_management_page_common_pull_down_to_refresh=0x7f13089a;

  public static int my_card_management_page_common_recent_transactions=0x7f13089b;

  public static int my_card_management_page_common_refreshing=0x7f13089c;

  public static int my_card_management_page_common_updated_on=0x7f13089d;

  public static int my_card_management_page_common_view_all=0x7f13089e;

  public static int my_card_management_page_congratulations=0x7f13089f;

  public static int my_card_management_page_delivered=0x7f1308a0;

  public static int my_card_management_page_duitnow_payments=0x7f1308a1;

  public static int my_card_management_page_duitnow_qr_scan_to_pay=0x7f1308a2;

  public static int my_card_management_page_edit_mailing_address=0x7f1308a3;

  public static int my_card_management_page_finance_total_amount_count=0x7f1308a4;

  public static int my_card_management_page_fully_digital=0x7f1308a5;

  public static int my_card_management_page_get_card_instantly_online=0x7f1308a6;

  /**
   * This value is 0x7f1308a7, while my_voucher_page_got_it further down holds 0x7f1308ff. A lookup
   * with one of them never returns the other's entry, even though the names end alike.
   */
  public static int my_card_management_page_got_it=0x7f1308a7;

  public static int my_card_management_page_home_atome_plus_points=0x7f1308a8;

  public static int my_card_management_page_kyc_personal_info_mailing_address_title=0x7f1308a9;

  public static int my_card_management_page_loading=0x7f1308aa;

  public static int my_card_management_page_me_overpaid_explain=0x7f1308ab;

  public static int my_card_management_page_mkt_feeds_task_button_claim=0x7f1308ac;

  public static int my_card_management_page_mkt_feeds_task_button_claim_success_toast=0x7f1308ad;

  public static int my_card_management_page_more=0x7f1308ae;

  /**
   * This value is 0x7f1308af, and the plain field next holds 0x7f130976. Code must pick the field
   * whose entry it means, because the shared ending of the names links nothing.
   */
  public static int my_card_management_page_next=0x7f1308af;

  /**
   * This value, 0x7f1308b0, and no_internet_toast at 0x7f130987 are separate identifiers, so
   * editing the entry behind one leaves lookups through the other unchanged.
   */
  public static int my_card_management_page_no_internet_toast=0x7f1308b0;

  public static int my_card_management_page_no_waiting=0x7f1308b1;

  /**
   * Three fields end in ok or start with it: this one at 0x7f1308b2, ok at 0x7f1309d0 and ok_upper
   * at 0x7f1309d1. Each resolves only its own entry.
   */
  public static int my_card_management_page_ok=0x7f1308b2;

  public static int my_card_management_page_order_state_overdue=0x7f1308b3;

  public static int my_card_management_page_pay_easily=0x7f1308b4;

  public static int my_card_management_page_paylater_cancel=0x7f1308b5;

  public static int my_card_management_page_payment_input_title=0x7f1308b6;

  public static int my_card_management_page_physical_card_approve_success_content=0x7f1308b7;

  public static int my_card_management_page_physical_card_will_be_delivered=0x7f1308b8;

  public static int my_card_management_page_please_install_the_app_to_participate=0x7f1308b9;

  public static int my_card_management_page_preparing=0x7f1308ba;

  public static int my_card_management_page_refresh=0x7f1308bb;

  public static int my_card_management_page_scan_duitnow_qr_codes=0x7f1308bc;

  public static int my_card_management_page_shipping=0x7f1308bd;

  /**
   * The fields sharing the prefix my_card_management_page_string_ form an unbroken run from
   * 0x7f1308be here to 0x7f1308de on my_card_management_page_string_wrong_wait. That is 0x20
   * steps, or 33 fields, and they stay together because name order keeps common prefixes adjacent.
   */
  public static int my_card_management_page_string_actived=0x7f1308be;

  public static int my_card_management_page_string_bill_day=0x7f1308bf;

  public static int my_card_management_page_string_blocked=0x7f1308c0;

  public static int my_card_management_page_string_card_bill_day=0x7f1308c1;

  public static int my_card_management_page_string_card_bill_installment=0x7f1308c2;

  public static int my_card_management_page_string_card_bill_installment_conversion=0x7f1308c3;

  public static int my_card_management_page_string_card_bill_interest_fee=0x7f1308c4;

  public static int my_card_management_page_string_card_bill_late_fee=0x7f1308c5;

  public static int my_card_management_page_string_card_due_day=0x7f1308c6;

  public static int my_card_management_page_string_card_explore_now=0x7f1308c7;

  public static int my_card_management_page_string_card_next_bill_day=0x7f1308c8;

  public static int my_card_management_page_string_card_next_due_day=0x7f1308c9;

  public static int my_card_management_page_string_card_pay_offline_everywher=0x7f1308ca;

  public static int my_card_management_page_string_card_question_contact=0x7f1308cb;

  public static int my_card_management_page_string_card_shipping=0x7f1308cc;

  public static int my_card_management_page_string_days_after_bill_day=0x7f1308cd;

  public static int my_card_management_page_string_delivery_failed=0x7f1308ce;

  public static int my_card_management_page_string_due_day=0x7f1308cf;

  public static int my_card_management_page_string_end_of_line=0x7f1308d0;

  public static int my_card_management_page_string_expired=0x7f1308d1;

  public static int my_card_management_page_string_input_card_address_desc=0x7f1308d2;

  public static int my_card_management_page_string_installment_restructured_loan=0x7f1308d3;

  public static int my_card_management_page_string_overlimit=0x7f1308d4;

  public static int my_card_management_page_string_preparing_ship=0x7f1308d5;

  public static int my_card_management_page_string_reezed=0x7f1308d6;

  public static int my_card_management_page_string_restructured_loan=0x7f1308d7;

  public static int my_card_management_page_string_shipping_error=0x7f1308d8;

  public static int my_card_management_page_string_show_less=0x7f1308d9;

  public static int my_card_management_page_string_show_more=0x7f1308da;

  public static int my_card_management_page_string_successful_delivery=0x7f1308db;

  public static int my_card_management_page_string_tracking_error=0x7f1308dc;

  public static int my_card_management_page_string_view_details=0x7f1308dd;

  public static int my_card_management_page_string_wrong_wait=0x7f1308de;

  public static int my_card_management_page_string_xx_customer_service=0x7f1308df;

  /**
   * The task_center fields run from 0x7f1308e0 here to 0x7f1308e9 on
   * my_card_management_page_task_center_spending_limit, ten consecutive values in all.
   */
  public static int my_card_management_page_task_center_button_full=0x7f1308e0;

  public static int my_card_management_page_task_center_button_go=0x7f1308e1;

  public static int my_card_management_page_task_center_button_ongoing=0x7f1308e2;

  public static int my_card_management_page_task_center_button_register=0x7f1308e3;

  public static int my_card_management_page_task_center_claim_success_toast=0x7f1308e4;

  public static int my_card_management_page_task_center_completed=0x7f1308e5;

  /**
   * This field and the one below differ only by a trailing s, yet they are two entries with
   * adjacent values, 0x7f1308e6 and 0x7f1308e7. Nothing here picks between them, so the caller
   * must choose which one to read.
   */
  public static int my_card_management_page_task_center_raward_free_spin=0x7f1308e6;

  public static int my_card_management_page_task_center_raward_free_spins=0x7f1308e7;

  public static int my_card_management_page_task_center_raward_voucher=0x7f1308e8;

  public static int my_card_management_page_task_center_spending_limit=0x7f1308e9;

  public static int my_card_management_page_titile_atome_card=0x7f1308ea;

  public static int my_card_management_page_titile_previous_month_unpaid=0x7f1308eb;

  public static int my_card_management_page_title_refund=0x7f1308ec;

  public static int my_card_management_page_try_again_upppercase=0x7f1308ed;

  public static int my_card_management_page_view_cvv_and_settings=0x7f1308ee;

  public static int my_card_management_page_virtually_card_get_started=0x7f1308ef;

  public static int my_card_management_page_voucher_extension_go_to_shop=0x7f1308f0;

  public static int my_card_management_page_your_request_process_failed=0x7f1308f1;

  /**
   * The six my_id_ fields take 0x7f1308f2 through 0x7f1308f7. The back variants come before the
   * front ones because b sorts before f.
   */
  public static int my_id_back_my_polis=0x7f1308f2;

  public static int my_id_back_my_pr=0x7f1308f3;

  public static int my_id_back_my_tentera=0x7f1308f4;

  public static int my_id_front_my_polis=0x7f1308f5;

  public static int my_id_front_my_pr=0x7f1308f6;

  public static int my_id_front_my_tentera=0x7f1308f7;

  public static int my_referral_atome_card=0x7f1308f8;

  public static int my_referral_qr_code=0x7f1308f9;

  /**
   * At 0x7f1308fa, my_voucher comes directly before my_voucher_page_cancel at 0x7f1308fb, because
   * a name that is a prefix of another sorts first.
   */
  public static int my_voucher=0x7f1308fa;

  public static int my_voucher_page_cancel=0x7f1308fb;

  public static int my_voucher_page_cancelled_on=0x7f1308fc;

  public static int my_voucher_page_click_cancel_redemption=0x7f1308fd;

  public static int my_voucher_page_confirm=0x7f1308fe;

  public static int my_voucher_page_got_it=0x7f1308ff;

  /**
   * The step from 0x7f1308ff on the previous field to 0x7f130900 here is still a single increment.
   * The carry into the next hex digit leaves no gap in the run.
   */
  public static int my_voucher_page_in_store=0x7f130900;

  public static int my_voucher_page_online=0x7f130901;

  public static int my_voucher_page_partner_issuing_reward=0x7f130902;

  public static int my_voucher_page_points_returned_account=0x7f130903;

  public static int my_voucher_page_processing_reward_urgently=0x7f130904;

  public static int my_voucher_page_retry=0x7f130905;

  public static int my_voucher_page_reward_cannot_be_obtained=0x7f130906;

  public static int my_voucher_page_reward_refund_completed=0x7f130907;

  public static int my_voucher_page_sure_want_cancel_redemption=0x7f130908;

  public static int my_voucher_page_unable_claim_reward=0x7f130909;

  public static int my_voucher_page_use=0x7f13090a;

  public static int my_voucher_page_use_voucher=0x7f13090b;

  public static int my_voucher_page_used=0x7f13090c;

  public static int my_voucher_page_valid_until=0x7f13090d;

  public static int my_voucher_page_view_my_a=0x7f13090e;

  /**
   * 0x7f13090f minus 0x7f130892 is 0x7d, or 125, so this is field 126. Every field whose name
   * begins with my_ lies below this value.
   */
  public static int myinfo_alias_name=0x7f13090f;

  public static int myinfo_confirm_page_title=0x7f130910;

  public static int myinfo_country_of_birth=0x7f130911;

  public static int myinfo_cpf=0x7f130912;

  public static int myinfo_cpf_employer_name=0x7f130913;

  public static int myinfo_cpf_title_amount=0x7f130914;

  public static int myinfo_cpf_title_for_month=0x7f130915;

  public static int myinfo_cpf_title_paid_on=0x7f130916;

  public static int myinfo_employer_sector=0x7f130917;

  public static int myinfo_full_name=0x7f130918;

  public static int myinfo_hanyu_pinyin_alias_name=0x7f130919;

  public static int myinfo_hanyu_pinyin_name=0x7f13091a;

  public static int myinfo_leave_tips=0x7f13091b;

  public static int myinfo_married_name=0x7f13091c;

  public static int myinfo_need_more_info=0x7f13091d;

  public static int myinfo_notice_of_assessment=0x7f13091e;

  public static int myinfo_notice_of_assessment_amount=0x7f13091f;

  public static int myinfo_notice_of_assessment_income_breakdown=0x7f130920;

  public static int myinfo_notice_of_assessment_income_breakdown_interest=0x7f130921;

  public static int myinfo_notice_of_assessment_income_breakdown_rent=0x7f130922;

  public static int myinfo_notice_of_assessment_income_breakdown_trade=0x7f130923;

  public static int myinfo_notice_of_assessment_type=0x7f130924;

  public static int myinfo_notice_of_assessment_year=0x7f130925;

  public static int myinfo_residential_status=0x7f130926;

  public static int myinfo_singpass_not_arrivble=0x7f130927;

  public static int myinfo_underage_error=0x7f130928;

  public static int myinfo_underage_error_content=0x7f130929;

  public static int n_payment=0x7f13092a;

  public static int name_on_card=0x7f13092b;

  public static int nationality=0x7f13092c;

  public static int navigation_menu=0x7f13092d;

  public static int navy_personnel=0x7f13092e;

  public static int nd_3rd_payments_will_be_deducted_via_apple_pay=0x7f13092f;

  /**
   * The ndid_ fields run from 0x7f130930 here to 0x7f13095d on ndid_to_use_atome_des, which is
   * 0x2d steps, or 46 fields. nd_3rd_payments_will_be_deducted_via_apple_pay precedes them because
   * the character 3 sorts before i.
   */
  public static int ndid_contract=0x7f130930;

  public static int ndid_contract_placeholder=0x7f130931;

  public static int ndid_error_content_id_not_found=0x7f130932;

  public static int ndid_error_content_invalid_id=0x7f130933;

  public static int ndid_error_content_unknown=0x7f130934;

  public static int ndid_error_title_id_not_found=0x7f130935;

  public static int ndid_error_title_invalid_data=0x7f130936;

  public static int ndid_error_title_invalid_id=0x7f130937;

  public static int ndid_feature_overview_content_1=0x7f130938;

  public static int ndid_feature_overview_content_2=0x7f130939;

  public static int ndid_feature_overview_content_3=0x7f13093a;

  public static int ndid_feature_overview_title=0x7f13093b;

  /**
   * Within the ndid_ run, the ndid_idp_submit_ fields cover 0x7f13093c to 0x7f13094d, 18 values.
   * The ndid_idp_verification_ fields then continue directly from 0x7f13094e.
   */
  public static int ndid_idp_submit_canceled_by_idp_title=0x7f13093c;

  public static int ndid_idp_submit_canceled_by_user_refused_tc_title=0x7f13093d;

  public static int ndid_idp_submit_failed_auth_ceneral_title=0x7f13093e;

  public static int ndid_idp_submit_failed_auth_invalid_fr_title=0x7f13093f;

  public static int ndid_idp_submit_failed_auth_invalid_otp_title=0x7f130940;

  public static int ndid_idp_submit_failed_auth_invalid_pin_title=0x7f130941;

  public static int ndid_idp_submit_id_not_found_message=0x7f130942;

  public static int ndid_idp_submit_id_not_found_title=0x7f130943;

  public static int ndid_idp_submit_idp_out_of_seervice_title=0x7f130944;

  public static int ndid_idp_submit_invalid_ial_message=0x7f130945;

  public static int ndid_idp_submit_invalid_ial_title=0x7f130946;

  public static int ndid_idp_submit_invalid_id_message=0x7f130947;

  public static int ndid_idp_submit_invalid_id_title=0x7f130948;

  public static int ndid_idp_submit_retry_or_select_another_idp=0x7f130949;

  public static int ndid_idp_submit_select_another_idp=0x7f13094a;

  public static int ndid_idp_submit_unenrolled_user_message=0x7f13094b;

  public static int ndid_idp_submit_unenrolled_user_title=0x7f13094c;

  public static int ndid_idp_submit_unknown_error_title=0x7f13094d;

  public static int ndid_idp_verification_failed_tip=0x7f13094e;

  public static int ndid_idp_verification_page_application_title=0x7f13094f;

  public static int ndid_idp_verification_page_cancel_cancel=0x7f130950;

  public static int ndid_idp_verification_page_cancel_confirm=0x7f130951;

  public static int ndid_idp_verification_page_cancel_request_success=0x7f130952;

  public static int ndid_idp_verification_page_cancel_submit_request_msg=0x7f130953;

  public static int ndid_idp_verification_page_cancel_submit_request_title=0x7f130954;

  public static int ndid_idp_verification_page_message=0x7f130955;

  public static int ndid_idp_verification_page_message2=0x7f130956;

  public static int ndid_idp_verification_page_message3=0x7f130957;

  public static int ndid_idp_verification_page_title=0x7f130958;

  public static int ndid_idp_verification_page_transaction_ref=0x7f130959;

  public static int ndid_idp_verification_page_verify_time=0x7f13095a;

  public static int ndid_idp_verification_timeout_tip=0x7f13095b;

  public static int ndid_result_success_text=0x7f13095c;

  public static int ndid_to_use_atome_des=0x7f13095d;

  /**
   * The plain field nearby at 0x7f13095e is followed by its four longer relatives up to
   * 0x7f130962. A name that is a prefix of others again takes the lowest value of its group.
   */
  public static int nearby=0x7f13095e;

  public static int nearby_enable_location_in_settings=0x7f13095f;

  public static int nearby_location_services_disabled=0x7f130960;

  public static int nearby_no_stores_found_in_this_area=0x7f130961;

  public static int nearby_open_settings_for_location=0x7f130962;

  public static int need_in_do=0x7f130963;

  public static int need_least_points_redemption=0x7f130964;

  public static int need_more_info_purchase=0x7f130965;

  public static int need_physical_card=0x7f130966;

  public static int netbank_display_name=0x7f130967;

  public static int network_activity_no_connectivity=0x7f130968;

  public static int new_bankcard_number=0x7f130969;

  public static int new_home_guide_button_skip=0x7f13096a;

  public static int new_home_guide_desc1=0x7f13096b;

  public static int new_home_guide_desc2=0x7f13096c;

  public static int new_home_guide_title1=0x7f13096d;

  public static int new_home_guide_title2=0x7f13096e;

  public static int new_msg_count=0x7f13096f;

  public static int new_old_passcode_cannot_be_same=0x7f130970;

  public static int new_payment_method=0x7f130971;

  public static int new_user_onboarding_content=0x7f130972;

  public static int new_version_alert=0x7f130973;

  public static int new_voucher=0x7f130974;

  public static int newest=0x7f130975;

  /**
   * Here next holds 0x7f130976. Code holding only this number cannot tell which of the similarly
   * named fields it came from, because nothing in the class maps values back to names.
   */
  public static int next=0x7f130976;

  public static int next_premium_due_date=0x7f130977;

  public static int nik_on_your_ktp=0x7f130978;

  public static int no_address=0x7f130979;

  public static int no_available=0x7f13097a;

  public static int no_bill_records=0x7f13097b;

  public static int no_card=0x7f13097c;

  public static int no_card_activities=0x7f13097d;

  public static int no_current_bill=0x7f13097e;

  public static int no_email_app_hint=0x7f13097f;

  /**
   * This field at 0x7f130980 and the next one at 0x7f130981 have names that differ by two swapped
   * letters. They are still independent entries, and each resolves only its own text.
   */
  public static int no_email_provided=0x7f130980;

  public static int no_emial_provided=0x7f130981;

  public static int no_existing_bills=0x7f130982;

  public static int no_face_detected=0x7f130983;

  public static int no_favorite_stores=0x7f130984;

  public static int no_hidden_charge=0x7f130985;

  public static int no_history=0x7f130986;

  public static int no_internet_toast=0x7f130987;

  public static int no_message=0x7f130988;

  public static int no_more_than_available_balance=0x7f130989;

  public static int no_more_than_bill_amount=0x7f13098a;

  public static int no_more_updates=0x7f13098b;

  public static int no_new_message=0x7f13098c;

  public static int no_of_transactions=0x7f13098d;

  public static int no_payment_method_tip_content=0x7f13098e;

  public static int no_payment_method_tip_title=0x7f13098f;

  public static int no_pending_payments=0x7f130990;

  public static int no_pending_request=0x7f130991;

  public static int no_points=0x7f130992;

  public static int no_processing_fee=0x7f130993;

  public static int no_promotion_applied=0x7f130994;

  public static int no_stores_found_near_your_selected_area=0x7f130995;

  public static int no_thanks=0x7f130996;

  public static int no_valid_card=0x7f130997;

  public static int no_voucher=0x7f130998;

  public static int no_vouchers_available_for_nearby_stores=0x7f130999;

  public static int no_waiting_highlighted=0x7f13099a;

  public static int not_attending_school=0x7f13099b;

  public static int not_have_any_transaction_records=0x7f13099c;

  public static int not_now=0x7f13099d;

  public static int not_receive_code=0x7f13099e;

  public static int not_selected=0x7f13099f;

  public static int not_set=0x7f1309a0;

  public static int notification_page_email_button_01=0x7f1309a1;

  public static int notification_page_email_button_02=0x7f1309a2;

  public static int notification_page_email_context=0x7f1309a3;

  public static int notification_page_email_context_02=0x7f1309a4;

  public static int notification_page_email_context_03=0x7f1309a5;

  public static int notification_page_top_button=0x7f1309a6;

  public static int notification_page_top_context=0x7f1309a7;

  public static int notification_popup_instant_updates_deals=0x7f1309a8;

  public static int notification_popup_notifications_off=0x7f1309a9;

  public static int notification_popup_title=0x7f1309aa;

  /**
   * nov at 0x7f1309ab and oct at 0x7f1309cd are far apart because fields are placed by name order
   * alone, not by any meaning a name might suggest.
   */
  public static int nov=0x7f1309ab;

  public static int nurse=0x7f1309ac;

  /**
   * The occupation fields span 0x7f1309ad to 0x7f1309c1 on occupation_worker. That is 0x14 steps,
   * so 21 values, with the bare name occupation first.
   */
  public static int occupation=0x7f1309ad;

  public static int occupation_army=0x7f1309ae;

  public static int occupation_banking_financial_services=0x7f1309af;

  public static int occupation_doctor=0x7f1309b0;

  public static int occupation_freelance=0x7f1309b1;

  public static int occupation_government=0x7f1309b2;

  public static int occupation_housewife=0x7f1309b3;

  public static int occupation_lawyer=0x7f1309b4;

  public static int occupation_media=0x7f1309b5;

  public static int occupation_officer=0x7f1309b6;

  public static int occupation_other_employees=0x7f1309b7;

  public static int occupation_others=0x7f1309b8;

  public static int occupation_part_time=0x7f1309b9;

  public static int occupation_police=0x7f1309ba;

  public static int occupation_restaurant=0x7f1309bb;

  public static int occupation_retire=0x7f1309bc;

  public static int occupation_sales_agent=0x7f1309bd;

  public static int occupation_student=0x7f1309be;

  public static int occupation_teacher=0x7f1309bf;

  public static int occupation_unemployment=0x7f1309c0;

  public static int occupation_worker=0x7f1309c1;

  /**
   * The ocr_ fields cover 0x7f1309c2 through 0x7f1309cc, eleven consecutive values. They sit
   * between occupation_worker and oct because c sorts before the second c of occupation's
   * neighbours and before t.
   */
  public static int ocr_camera_bottom_tip=0x7f1309c2;

  public static int ocr_doule_check_tip=0x7f1309c3;

  public static int ocr_gallery_recoginze_failed=0x7f1309c4;

  public static int ocr_id_photo_qa_content=0x7f1309c5;

  public static int ocr_id_photo_qa_title=0x7f1309c6;

  public static int ocr_iqa_min_gap_ratio=0x7f1309c7;

  public static int ocr_popup_confirm_upload_again=0x7f1309c8;

  public static int ocr_proceed_verification_title=0x7f1309c9;

  public static int ocr_recoginze_failed=0x7f1309ca;

  public static int ocr_textfield_name=0x7f1309cb;

  public static int ocr_upload_failed=0x7f1309cc;

  public static int oct=0x7f1309cd;

  public static int off=0x7f1309ce;

  public static int oh_no=0x7f1309cf;

  public static int ok=0x7f1309d0;

  public static int ok_upper=0x7f1309d1;

  public static int on=0x7f1309d2;

  public static int online_banking=0x7f1309d3;

  public static int online_banking_how_it_works=0x7f1309d4;

  public static int online_banking_supported_banks=0x7f1309d5;

  public static int only_available_from=0x7f1309d6;

  /**
   * open_seting at 0x7f1309d7 and open_settings at 0x7f1309da are separated by
   * open_setting_content and open_setting_title. The i in seting sorts before the t in setting,
   * and the underscore in setting_ sorts before the s in settings.
   */
  public static int open_seting=0x7f1309d7;

  public static int open_setting_content=0x7f1309d8;

  public static int open_setting_title=0x7f1309d9;

  public static int open_settings=0x7f1309da;

  public static int or=0x7f1309db;

  public static int order_amount=0x7f1309dc;

  public static int order_amount_num=0x7f1309dd;

  public static int order_detail_page_repeat_payment_messages=0x7f1309de;

  public static int order_detail_page_view_payment_details=0x7f1309df;

  public static int order_detail_title=0x7f1309e0;

  public static int order_details=0x7f1309e1;

  public static int order_details_total_amount=0x7f1309e2;

  public static int order_get_new_rate=0x7f1309e3;

  public static int order_id=0x7f1309e4;

  public static int order_id_hint=0x7f1309e5;

  public static int order_pay_now=0x7f1309e6;

  /**
   * The order_state_ fields take 0x7f1309e7 to 0x7f1309ee, and the order_status_ fields follow
   * from 0x7f1309ef to 0x7f1309f2. They split this way because an underscore sorts before the u of
   * status.
   */
  public static int order_state_closed=0x7f1309e7;

  public static int order_state_fully_paid=0x7f1309e8;

  public static int order_state_no_deal=0x7f1309e9;

  public static int order_state_overdue=0x7f1309ea;

  public static int order_state_paid=0x7f1309eb;

  public static int order_state_paid_today=0x7f1309ec;

  public static int order_state_partially_refund=0x7f1309ed;

  public static int order_state_refund=0x7f1309ee;

  public static int order_status_ongoing=0x7f1309ef;

  public static int order_status_partial_paid=0x7f1309f0;

  public static int order_status_pending=0x7f1309f1;

  public static int order_status_repayment=0x7f1309f2;

  public static int otc_amount_range=0x7f1309f3;

  public static int otc_how_it_works=0x7f1309f4;

  public static int otc_pc_details_page_title=0x7f1309f5;

  public static int otc_view_full_instruction=0x7f1309f6;

  public static int otc_where_to_pay=0x7f1309f7;

  public static int other_verification_method=0x7f1309f8;

  public static int others=0x7f1309f9;

  public static int otp_common_error=0x7f1309fa;

  public static int otp_continue_with=0x7f1309fb;

  public static int otp_out_of_limits=0x7f1309fc;

  public static int otp_sent_by=0x7f1309fd;

  public static int otp_sent_by_voice=0x7f1309fe;

  public static int otp_verification=0x7f1309ff;

  /**
   * otp_verification holds 0x7f1309ff and this field holds 0x7f130a00. They still differ by one,
   * which keeps the single-step rule across this digit carry too.
   */
  public static int out_of_range_amount=0x7f130a00;

  /**
   * over_due_payment_success comes before every overdue_ field because the underscore after over
   * sorts below the letter d. The values 0x7f130a01 and 0x7f130a02 follow directly.
   */
  public static int over_due_payment_success=0x7f130a01;

  public static int overdue_bill_caution=0x7f130a02;

  public static int overdue_bill_desc1=0x7f130a03;

  public static int overdue_bill_desc2=0x7f130a04;

  public static int overdue_bill_desc3=0x7f130a05;

  /**
   * This is the highest value in the class. No field here holds a value outside 0x7f130892 to
   * 0x7f130a06, so comparing an int against these two bounds shows whether it could be one of
   * these fields.
   */
  public static int overdue_days=0x7f130a06;
}
