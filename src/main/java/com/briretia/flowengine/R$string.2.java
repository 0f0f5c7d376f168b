/*
 * Maps string resource names to int identifiers, one public static field per name, with no methods
 * and no other state. Callers read a field such as R$string.mount_per_month to get its identifier;
 * nothing here looks up or holds the text itself. Fields are listed in name order, and their
 * values rise with that order one step apart except at a single point, so every identifier is
 * distinct. Because the fields are not final, their values are assigned when the class is first
 * initialized rather than being inlined into the code that reads them.
 */
package com.briretia.flowengine;

/**
 * String resource identifiers.
 */
public final class R$string {
  /**
   * As a non-final int this is not a constant expression, so it cannot be a case label in a switch
   * or an annotation element value; callers can still compare it with ==. The first read of this
   * or any other field here triggers class initialization, which assigns all 315 values together.
   */
  public static int mount_per_month=0x7f130818;
  /**
   * Values step by one in declaration order: mount_per_month is 0x7f130818 and this field is
   * 0x7f130819, so a field's place in the sorted list matches its place in the number sequence.
   */
  public static int mtrl_badge_numberless_content_description=0x7f130819;
  public static int mtrl_checkbox_button_icon_path_checked=0x7f13081a;
  public static int mtrl_checkbox_button_icon_path_group_name=0x7f13081b;
  public static int mtrl_checkbox_button_icon_path_indeterminate=0x7f13081c;
  public static int mtrl_checkbox_button_icon_path_name=0x7f13081d;
  public static int mtrl_checkbox_button_path_checked=0x7f13081e;
  public static int mtrl_checkbox_button_path_group_name=0x7f13081f;
  public static int mtrl_checkbox_button_path_name=0x7f130820;
  public static int mtrl_checkbox_button_path_unchecked=0x7f130821;
  public static int mtrl_checkbox_state_description_checked=0x7f130822;
  public static int mtrl_checkbox_state_description_indeterminate=0x7f130823;
  public static int mtrl_checkbox_state_description_unchecked=0x7f130824;
  public static int mtrl_chip_close_icon_content_description=0x7f130825;
  public static int mtrl_exceed_max_badge_number_content_description=0x7f130826;
  public static int mtrl_exceed_max_badge_number_suffix=0x7f130827;
  /**
   * Names are compared character by character, so mtrl_picker_a11y_next_month (0x7f130828) comes
   * before mtrl_picker_a11y_prev_month (0x7f130829) because 'n' sorts below 'p'.
   */
  public static int mtrl_picker_a11y_next_month=0x7f130828;
  public static int mtrl_picker_a11y_prev_month=0x7f130829;
  public static int mtrl_picker_announce_current_range_selection=0x7f13082a;
  /**
   * A name sorts before any longer name that extends it: this field gets 0x7f13082b, and its
   * extension mtrl_picker_announce_current_selection_none gets the next value, 0x7f13082c.
   */
  public static int mtrl_picker_announce_current_selection=0x7f13082b;
  public static int mtrl_picker_announce_current_selection_none=0x7f13082c;
  public static int mtrl_picker_cancel=0x7f13082d;
  public static int mtrl_picker_confirm=0x7f13082e;
  public static int mtrl_picker_date_header_selected=0x7f13082f;
  public static int mtrl_picker_date_header_title=0x7f130830;
  public static int mtrl_picker_date_header_unselected=0x7f130831;
  public static int mtrl_picker_day_of_week_column_header=0x7f130832;
  public static int mtrl_picker_end_date_description=0x7f130833;
  public static int mtrl_picker_invalid_format=0x7f130834;
  public static int mtrl_picker_invalid_format_example=0x7f130835;
  public static int mtrl_picker_invalid_format_use=0x7f130836;
  public static int mtrl_picker_invalid_range=0x7f130837;
  public static int mtrl_picker_navigate_to_current_year_description=0x7f130838;
  public static int mtrl_picker_navigate_to_year_description=0x7f130839;
  public static int mtrl_picker_out_of_range=0x7f13083a;
  public static int mtrl_picker_range_header_only_end_selected=0x7f13083b;
  public static int mtrl_picker_range_header_only_start_selected=0x7f13083c;
  public static int mtrl_picker_range_header_selected=0x7f13083d;
  public static int mtrl_picker_range_header_title=0x7f13083e;
  public static int mtrl_picker_range_header_unselected=0x7f13083f;
  public static int mtrl_picker_save=0x7f130840;
  public static int mtrl_picker_start_date_description=0x7f130841;
  /**
   * text_input_date_hint (0x7f130842) precedes text_input_date_range_end_hint (0x7f130843) because
   * at the first differing character 'h' sorts below 'r'.
   */
  public static int mtrl_picker_text_input_date_hint=0x7f130842;
  public static int mtrl_picker_text_input_date_range_end_hint=0x7f130843;
  public static int mtrl_picker_text_input_date_range_start_hint=0x7f130844;
  public static int mtrl_picker_text_input_day_abbr=0x7f130845;
  public static int mtrl_picker_text_input_month_abbr=0x7f130846;
  public static int mtrl_picker_text_input_year_abbr=0x7f130847;
  public static int mtrl_picker_today_description=0x7f130848;
  public static int mtrl_picker_toggle_to_calendar_input_mode=0x7f130849;
  public static int mtrl_picker_toggle_to_day_selection=0x7f13084a;
  public static int mtrl_picker_toggle_to_text_input_mode=0x7f13084b;
  public static int mtrl_picker_toggle_to_year_selection=0x7f13084c;
  public static int mtrl_switch_thumb_group_name=0x7f13084d;
  /**
   * The mtrl_switch_thumb_path_ suffixes checked, morphing, name, pressed and unchecked take
   * 0x7f13084e through 0x7f130852 in that alphabetical order.
   */
  public static int mtrl_switch_thumb_path_checked=0x7f13084e;
  public static int mtrl_switch_thumb_path_morphing=0x7f13084f;
  public static int mtrl_switch_thumb_path_name=0x7f130850;
  public static int mtrl_switch_thumb_path_pressed=0x7f130851;
  public static int mtrl_switch_thumb_path_unchecked=0x7f130852;
  public static int mtrl_switch_track_decoration_path=0x7f130853;
  public static int mtrl_switch_track_path=0x7f130854;
  public static int mtrl_timepicker_cancel=0x7f130855;
  /**
   * The mtrl_ fields run from 0x7f130819 to 0x7f130856, which is 62 consecutive values for the 62
   * fields from mtrl_badge_numberless_content_description to this one.
   */
  public static int mtrl_timepicker_confirm=0x7f130856;
  public static int multi_contracts_template=0x7f130857;
  public static int multi_contracts_template_data_share=0x7f130858;
  public static int multi_contracts_template_pep_concern=0x7f130859;
  /**
   * This field follows the three multi_contracts_template fields because '_' (0x5F) sorts below
   * 'p' (0x70), so multi_ comes ahead of multiple.
   */
  public static int multiple_equal_payments=0x7f13085a;
  public static int must_above_20_years_old=0x7f13085b;
  public static int must_start_with=0x7f13085c;
  public static int my_address_title=0x7f13085d;
  /**
   * The fields sharing the my_card_management_page_ prefix run from 0x7f13085e to 0x7f1308f1, 148
   * identifiers with no break in the sequence.
   */
  public static int my_card_management_page_access_services_virtual_card=0x7f13085e;
  public static int my_card_management_page_apply_for_the_physical_card_unlock=0x7f13085f;
  public static int my_card_management_page_apply_now=0x7f130860;
  public static int my_card_management_page_atome_card_activate_confirmation_button_text=0x7f130861;
  public static int my_card_management_page_atome_card_activate_confirmation_cancel_button_text=0x7f130862;
  public static int my_card_management_page_atome_card_activate_confirmation_desc_highlight=0x7f130863;
  public static int my_card_management_page_atome_card_activate_confirmation_desc_normal=0x7f130864;
  public static int my_card_management_page_atome_card_activate_confirmation_title=0x7f130865;
  public static int my_card_management_page_atome_card_activate_disable_desc_highlight=0x7f130866;
  public static int my_card_management_page_atome_card_activate_disable_desc_normal=0x7f130867;
  public static int my_card_management_page_atome_card_activate_disable_title=0x7f130868;
  public static int my_card_management_page_atome_card_activate_enable_desc_normal=0x7f130869;
  public static int my_card_management_page_atome_card_activate_physical_card=0x7f13086a;
  public static int my_card_management_page_atome_card_available_credit_limit=0x7f13086b;
  public static int my_card_management_page_atome_card_get_physical_card=0x7f13086c;
  public static int my_card_management_page_atome_card_get_the_card=0x7f13086d;
  public static int my_card_management_page_atome_card_get_your_physical_card=0x7f13086e;
  public static int my_card_management_page_atome_card_loading_title=0x7f13086f;
  public static int my_card_management_page_atome_card_lock_card=0x7f130870;
  public static int my_card_management_page_atome_card_manager_title=0x7f130871;
  public static int my_card_management_page_atome_card_on_the_way=0x7f130872;
  /**
   * Names are kept exactly as spelled, this one included; each caller refers to a field by that
   * exact name, so renaming any field breaks the compilation of every reference to it.
   */
  public static int my_card_management_page_atome_card_ongratulations=0x7f130873;
  public static int my_card_management_page_atome_card_physical_card=0x7f130874;
  public static int my_card_management_page_atome_card_physical_card_received=0x7f130875;
  public static int my_card_management_page_atome_card_ready_to_use2=0x7f130876;
  public static int my_card_management_page_atome_card_set_pin=0x7f130877;
  public static int my_card_management_page_atome_card_virtual_card=0x7f130878;
  public static int my_card_management_page_atome_town=0x7f130879;
  public static int my_card_management_page_atome_town_content=0x7f13087a;
  public static int my_card_management_page_atome_virtual_card_ready=0x7f13087b;
  public static int my_card_management_page_bill_no_transactions=0x7f13087c;
  public static int my_card_management_page_bill_pay_now=0x7f13087d;
  public static int my_card_management_page_card_auto_installment=0x7f13087e;
  public static int my_card_management_page_card_auto_x_month_plan=0x7f13087f;
  public static int my_card_management_page_card_available_spending_limit_content=0x7f130880;
  public static int my_card_management_page_card_current_x_bill=0x7f130881;
  public static int my_card_management_page_card_fees_waived=0x7f130882;
  public static int my_card_management_page_card_function_details_welcome=0x7f130883;
  public static int my_card_management_page_card_function_details_welcome_content=0x7f130884;
  public static int my_card_management_page_card_go_to_bills=0x7f130885;
  public static int my_card_management_page_card_join_now=0x7f130886;
  public static int my_card_management_page_card_manager_duit_now_edu_text=0x7f130887;
  public static int my_card_management_page_card_manager_duit_now_edu_title=0x7f130888;
  public static int my_card_management_page_card_overpaid_balance_uppercase=0x7f130889;
  public static int my_card_management_page_card_page_title_bill_payment=0x7f13088a;
  public static int my_card_management_page_card_physical_application_processing=0x7f13088b;
  public static int my_card_management_page_card_suspicious_transaction=0x7f13088c;
  public static int my_card_management_page_card_total_limit=0x7f13088d;
  public static int my_card_management_page_card_total_limit_content=0x7f13088e;
  public static int my_card_management_page_card_transaction_not_supported=0x7f13088f;
  public static int my_card_management_page_card_waiting_kyc=0x7f130890;
  public static int my_card_management_page_card_waived=0x7f130891;
  public static int my_card_management_page_card_welcome_spending_limit_content=0x7f130892;
  public static int my_card_management_page_card_welcome_spending_limit_title=0x7f130893;
  public static int my_card_management_page_card_what_u_spended=0x7f130894;
  public static int my_card_management_page_card_whats_atomes_overlimit=0x7f130895;
  public static int my_card_management_page_card_whats_available_spending_limit=0x7f130896;
  public static int my_card_management_page_card_whats_overlimits_content=0x7f130897;
  public static int my_card_management_page_card_x_bill_paid=0x7f130898;
  /**
   * The _common_ names sort ahead of _congratulations because, at the third letter, 'm' sorts
   * below 'n'.
   */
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
  public static int my_card_management_page_got_it=0x7f1308a7;
  public static int my_card_management_page_home_atome_plus_points=0x7f1308a8;
  public static int my_card_management_page_kyc_personal_info_mailing_address_title=0x7f1308a9;
  public static int my_card_management_page_loading=0x7f1308aa;
  public static int my_card_management_page_me_overpaid_explain=0x7f1308ab;
  public static int my_card_management_page_mkt_feeds_task_button_claim=0x7f1308ac;
  public static int my_card_management_page_mkt_feeds_task_button_claim_success_toast=0x7f1308ad;
  public static int my_card_management_page_more=0x7f1308ae;
  public static int my_card_management_page_next=0x7f1308af;
  public static int my_card_management_page_no_internet_toast=0x7f1308b0;
  public static int my_card_management_page_no_waiting=0x7f1308b1;
  public static int my_card_management_page_ok=0x7f1308b2;
  public static int my_card_management_page_order_state_overdue=0x7f1308b3;
  public static int my_card_management_page_pay_easily=0x7f1308b4;
  /**
   * pay_easily precedes paylater_cancel, which precedes payment_input_title, because '_' sorts
   * below 'l' and 'l' sorts below 'm'.
   */
  public static int my_card_management_page_paylater_cancel=0x7f1308b5;
  public static int my_card_management_page_payment_input_title=0x7f1308b6;
  public static int my_card_management_page_physical_card_approve_success_content=0x7f1308b7;
  public static int my_card_management_page_physical_card_will_be_delivered=0x7f1308b8;
  public static int my_card_management_page_please_install_the_app_to_participate=0x7f1308b9;
  public static int my_card_management_page_preparing=0x7f1308ba;
  public static int my_card_management_page_refresh=0x7f1308bb;
  public static int my_card_management_page_scan_duitnow_qr_codes=0x7f1308bc;
  public static int my_card_management_page_shipping=0x7f1308bd;
  public static int my_card_management_page_string_actived=0x7f1308be;
  public static int my_card_management_page_string_bill_day=0x7f1308bf;
  public static int my_card_management_page_string_blocked=0x7f1308c0;
  public static int my_card_management_page_string_card_bill_day=0x7f1308c1;
  public static int my_card_management_page_string_card_bill_installment=0x7f1308c2;
  /**
   * This field directly follows the shorter name it extends (0x7f1308c2, then 0x7f1308c3), and
   * _interest_fee comes next because "ins" sorts below "int".
   */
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
  /**
   * The value 0x7f1308d6 falls between preparing_ship and restructured_loan because "ree" sorts
   * below "res".
   */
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
  public static int my_card_management_page_task_center_button_full=0x7f1308e0;
  public static int my_card_management_page_task_center_button_go=0x7f1308e1;
  public static int my_card_management_page_task_center_button_ongoing=0x7f1308e2;
  public static int my_card_management_page_task_center_button_register=0x7f1308e3;
  public static int my_card_management_page_task_center_claim_success_toast=0x7f1308e4;
  public static int my_card_management_page_task_center_completed=0x7f1308e5;
  public static int my_card_management_page_task_center_raward_free_spin=0x7f1308e6;
  public static int my_card_management_page_task_center_raward_free_spins=0x7f1308e7;
  public static int my_card_management_page_task_center_raward_voucher=0x7f1308e8;
  public static int my_card_management_page_task_center_spending_limit=0x7f1308e9;
  public static int my_card_management_page_titile_atome_card=0x7f1308ea;
  /**
   * The titile_ names sort before title_refund because, at the fourth letter, 'i' sorts below 'l'.
   */
  public static int my_card_management_page_titile_previous_month_unpaid=0x7f1308eb;
  public static int my_card_management_page_title_refund=0x7f1308ec;
  public static int my_card_management_page_try_again_upppercase=0x7f1308ed;
  public static int my_card_management_page_view_cvv_and_settings=0x7f1308ee;
  public static int my_card_management_page_virtually_card_get_started=0x7f1308ef;
  public static int my_card_management_page_voucher_extension_go_to_shop=0x7f1308f0;
  public static int my_card_management_page_your_request_process_failed=0x7f1308f1;
  /**
   * The my_id_back_ and my_id_front_ fields form parallel sets over the same three suffixes, and
   * each back identifier is three below its front counterpart: 0x7f1308f2 here against 0x7f1308f5
   * for the first front field.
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
   * my_voucher comes before every my_voucher_page_ field because it is their common prefix, so it
   * takes 0x7f1308fa.
   */
  public static int my_voucher=0x7f1308fa;
  public static int my_voucher_page_cancel=0x7f1308fb;
  public static int my_voucher_page_cancelled_on=0x7f1308fc;
  public static int my_voucher_page_click_cancel_redemption=0x7f1308fd;
  public static int my_voucher_page_confirm=0x7f1308fe;
  public static int my_voucher_page_got_it=0x7f1308ff;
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
   * The myinfo_ fields come after all my_ fields because '_' sorts below 'i'; their run starts at
   * 0x7f13090f, one above my_voucher_page_view_my_a.
   */
  public static int myinfo_alias_name=0x7f13090f;
  /**
   * confirm_page_title precedes country_of_birth because, at the third letter, 'n' sorts below
   * 'u'.
   */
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
  /**
   * n_payment sorts before name_on_card because '_' (0x5F) is below 'a' (0x61).
   */
  public static int n_payment=0x7f13092a;
  public static int name_on_card=0x7f13092b;
  public static int nationality=0x7f13092c;
  /**
   * The sequence skips one value here: nationality is 0x7f13092c and this field is 0x7f13092e, so
   * no field in this class holds 0x7f13092d. A caller must reach an identifier through its field
   * name and must not compute a neighbour by adding one.
   */
  public static int navy_personnel=0x7f13092e;
  /**
   * This field sorts ahead of the group that follows because '_' sorts below 'i'.
   */
  public static int nd_3rd_payments_will_be_deducted_via_apple_pay=0x7f13092f;
  /**
   * The group starting here runs from 0x7f130930 to 0x7f130953, 36 consecutive identifiers for its
   * 36 fields.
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
  public static int ndid_idp_submit_canceled_by_idp_title=0x7f13093c;
  public static int ndid_idp_submit_canceled_by_user_refused_tc_title=0x7f13093d;
  public static int ndid_idp_submit_failed_auth_ceneral_title=0x7f13093e;
  public static int ndid_idp_submit_failed_auth_invalid_fr_title=0x7f13093f;
  public static int ndid_idp_submit_failed_auth_invalid_otp_title=0x7f130940;
  public static int ndid_idp_submit_failed_auth_invalid_pin_title=0x7f130941;
  /**
   * id_not_found_message precedes idp_out_of_seervice_title because '_' sorts below 'p'; in each
   * pair the _message name comes before the _title name.
   */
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
  /**
   * This is the last field, with value 0x7f130953. The values from 0x7f130818 up to here span 316
   * numbers for 315 fields, and the one extra number is the value skipped after nationality.
   */
  public static int ndid_idp_verification_page_cancel_submit_request_msg=0x7f130953;
}
