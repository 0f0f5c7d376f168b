/*
 * Maps each string resource name to its integer ID through public static int fields on one final
 * class, one field per name, so other code can hand a field such as retry to any API that expects
 * a string resource ID. The class declares no methods; all it holds is 397 values. Every field
 * carries the androidx @StringRes annotation. The fields are listed in ASCII order of their names,
 * and each value is one more than the previous field's, except at three skipped numbers. None of
 * the fields is final, so a read always sees the value held at run time rather than a constant
 * copied into the reading class.
 */
package com.briretia.flowengine;

import androidx.annotation.StringRes;

/**
 * The class is final, so it can't be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and is reached through the class name. In
 * this declaration the $ is an ordinary identifier character, so code refers to the class as
 * R$string.
 */
public final class R$string {
  /**
   * The annotation marks the int as a string resource ID for tools such as Android lint, which can
   * then flag a string ID used where another resource type is expected, or a plain int used where
   * a string ID is expected. The field is public, static and not final, so it can be reassigned at
   * run time. javac inlines only final fields set to constants, so readers pick up the current
   * value.
   */
  @StringRes public static int personal_info_enter_seconday_payday_hint = 2131954411;

  /**
   * Fields are ordered by ASCII comparison of their names, each value one above its predecessor.
   * "personal_info_enter_seconday_payday_hint" (…411) comes before
   * "personal_info_entry_page_got_it" (…412) because the names first differ at "ente" against
   * "entr", and 'e' sorts before 'r'.
   */
  @StringRes public static int personal_info_entry_page_got_it = 2131954412;

  @StringRes public static int personal_info_entry_page_myinfo_authorization_failed = 2131954413;

  @StringRes public static int personal_info_entry_page_please_restart_process = 2131954414;

  @StringRes public static int personal_info_full_name_tip = 2131954415;

  @StringRes public static int personal_info_gender_hint = 2131954416;

  @StringRes public static int personal_info_gender_null_tip = 2131954417;

  @StringRes public static int personal_info_ic_number_null_tip = 2131954418;

  @StringRes public static int personal_info_identity_hint = 2131954419;

  @StringRes public static int personal_info_identity_title = 2131954420;

  @StringRes public static int personal_info_idtype_hint = 2131954421;

  @StringRes public static int personal_info_idtype_title = 2131954422;

  @StringRes public static int personal_info_invalid_employer_name_error = 2131954423;

  @StringRes public static int personal_info_job_industry = 2131954424;

  @StringRes public static int personal_info_job_industry_hint = 2131954425;

  @StringRes public static int personal_info_job_industry_title = 2131954426;

  @StringRes public static int personal_info_job_position_hint = 2131954427;

  @StringRes public static int personal_info_job_position_title = 2131954428;

  @StringRes public static int personal_info_legal_full_name = 2131954429;

  @StringRes public static int personal_info_mailing_address_tip = 2131954430;

  @StringRes public static int personal_info_marital_error_tip = 2131954431;

  @StringRes public static int personal_info_marital_hint = 2131954432;

  @StringRes public static int personal_info_marital_tip = 2131954433;

  @StringRes public static int personal_info_marital_title = 2131954434;

  @StringRes public static int personal_info_max_characters_error = 2131954435;

  @StringRes public static int personal_info_min_characters_error = 2131954436;

  @StringRes public static int personal_info_mobile = 2131954437;

  @StringRes public static int personal_info_mobile_error = 2131954438;

  @StringRes public static int personal_info_mobile_hint = 2131954439;

  @StringRes public static int personal_info_monthly_salary = 2131954440;

  @StringRes public static int personal_info_monthly_salary_hint = 2131954441;

  @StringRes public static int personal_info_mother_maiden_hint = 2131954442;

  /**
   * personal_info_mother_maiden_hint2 has its own ID (…443), one above
   * personal_info_mother_maiden_hint (…442). The two are separate resources, so a caller picking
   * one must pass that exact field.
   */
  @StringRes public static int personal_info_mother_maiden_hint2 = 2131954443;

  @StringRes public static int personal_info_mother_maiden_name = 2131954444;

  @StringRes public static int personal_info_mother_maiden_name_length_error_tip = 2131954445;

  @StringRes public static int personal_info_mother_maiden_name_same_error = 2131954446;

  @StringRes public static int personal_info_must_all_number_error = 2131954447;

  @StringRes public static int personal_info_must_contain_letters = 2131954448;

  @StringRes public static int personal_info_name_hint = 2131954449;

  @StringRes public static int personal_info_name_null_tip = 2131954450;

  @StringRes public static int personal_info_name_on_card_error_tip = 2131954451;

  @StringRes public static int personal_info_nationality_hint = 2131954452;

  @StringRes public static int personal_info_nationality_null_tip = 2131954453;

  @StringRes public static int personal_info_not_empty_error = 2131954454;

  @StringRes public static int personal_info_not_number_error = 2131954455;

  @StringRes public static int personal_info_nric_hint = 2131954456;

  @StringRes public static int personal_info_nric_title = 2131954457;

  /**
   * The personal_info_occupation_ fields form an unbroken run of 28 values, …458 through …485. No
   * other name sorts between them, and no number is skipped inside that stretch.
   */
  @StringRes public static int personal_info_occupation_accounting_or_finance = 2131954458;

  @StringRes public static int personal_info_occupation_civil = 2131954459;

  @StringRes public static int personal_info_occupation_computer = 2131954460;

  @StringRes public static int personal_info_occupation_consultant = 2131954461;

  @StringRes public static int personal_info_occupation_customer_service = 2131954462;

  @StringRes public static int personal_info_occupation_driver = 2131954463;

  @StringRes public static int personal_info_occupation_education = 2131954464;

  @StringRes public static int personal_info_occupation_employee_private = 2131954465;

  @StringRes public static int personal_info_occupation_employee_public = 2131954466;

  @StringRes public static int personal_info_occupation_engineering = 2131954467;

  @StringRes public static int personal_info_occupation_entrepreneur = 2131954468;

  @StringRes public static int personal_info_occupation_executive = 2131954469;

  @StringRes public static int personal_info_occupation_farmer = 2131954470;

  @StringRes public static int personal_info_occupation_general_administration = 2131954471;

  @StringRes public static int personal_info_occupation_government = 2131954472;

  @StringRes public static int personal_info_occupation_government_agency_employees = 2131954473;

  @StringRes public static int personal_info_occupation_honorary = 2131954474;

  @StringRes public static int personal_info_occupation_housewife = 2131954475;

  @StringRes public static int personal_info_occupation_marketing = 2131954476;

  @StringRes public static int personal_info_occupation_military = 2131954477;

  @StringRes public static int personal_info_occupation_other = 2131954478;

  @StringRes public static int personal_info_occupation_pedaqang = 2131954479;

  @StringRes public static int personal_info_occupation_private_employee = 2131954480;

  @StringRes public static int personal_info_occupation_professional = 2131954481;

  @StringRes public static int personal_info_occupation_public_officials_or_artists = 2131954482;

  @StringRes public static int personal_info_occupation_retirees = 2131954483;

  @StringRes public static int personal_info_occupation_self_employed = 2131954484;

  @StringRes public static int personal_info_occupation_student = 2131954485;

  @StringRes public static int personal_info_other_name_hint = 2131954486;

  @StringRes public static int personal_info_other_name_tip = 2131954487;

  @StringRes public static int personal_info_other_name_title = 2131954488;

  @StringRes public static int personal_info_other_village = 2131954489;

  @StringRes public static int personal_info_pay_day_error = 2131954490;

  @StringRes public static int personal_info_payday_hint = 2131954491;

  @StringRes public static int personal_info_payday_title = 2131954492;

  @StringRes public static int personal_info_personal_fsp_mployee = 2131954493;

  @StringRes public static int personal_info_phone_error = 2131954494;

  @StringRes public static int personal_info_phone_null_tip = 2131954495;

  @StringRes public static int personal_info_province = 2131954496;

  @StringRes public static int personal_info_province_empty_error = 2131954497;

  @StringRes public static int personal_info_province_hint = 2131954498;

  @StringRes public static int personal_info_purpose_account_hint = 2131954499;

  @StringRes public static int personal_info_purpose_account_title = 2131954500;

  /**
   * The four personal_info_purpose_of_accoun_ fields take …501 to …504, in letter order of their
   * last word: buisness, personal, salary, saving.
   */
  @StringRes public static int personal_info_purpose_of_accoun_buisness = 2131954501;

  @StringRes public static int personal_info_purpose_of_accoun_personal = 2131954502;

  @StringRes public static int personal_info_purpose_of_accoun_salary = 2131954503;

  @StringRes public static int personal_info_purpose_of_accoun_saving = 2131954504;

  @StringRes public static int personal_info_relation_hint = 2131954505;

  @StringRes public static int personal_info_relation_title = 2131954506;

  @StringRes public static int personal_info_remove_second_payday = 2131954507;

  @StringRes public static int personal_info_residential_address = 2131954508;

  @StringRes public static int personal_info_residential_address_hint = 2131954509;

  @StringRes public static int personal_info_residential_address_ktp_hint = 2131954510;

  @StringRes public static int personal_info_residential_address_tips = 2131954511;

  @StringRes public static int personal_info_residential_address_valid_error = 2131954512;

  @StringRes public static int personal_info_residential_home_phone = 2131954513;

  @StringRes public static int personal_info_residential_home_phone_hint = 2131954514;

  @StringRes public static int personal_info_residential_status_not_empty_error = 2131954515;

  @StringRes public static int personal_info_residential_status_title = 2131954516;

  @StringRes public static int personal_info_second_payday_same_payday_error = 2131954517;

  @StringRes public static int personal_info_second_payday_title = 2131954518;

  @StringRes public static int personal_info_select_job_industry_hint = 2131954519;

  @StringRes public static int personal_info_select_occupation_hint = 2131954520;

  @StringRes public static int personal_info_tip_ensure_details_match_id = 2131954521;

  @StringRes public static int personal_info_tip_just_few_details = 2131954522;

  @StringRes public static int personal_info_tip_other_details_about_you = 2131954523;

  @StringRes public static int personal_info_tip_title_tell_us = 2131954524;

  @StringRes public static int personal_info_tip_your_additional_details = 2131954525;

  @StringRes public static int personal_info_village = 2131954526;

  @StringRes public static int personal_info_village_hint = 2131954527;

  @StringRes public static int personal_info_work_information_hint = 2131954528;

  @StringRes public static int personal_info_work_information_title = 2131954529;

  @StringRes public static int personal_info_work_since_hint = 2131954530;

  @StringRes public static int personal_info_zip_code = 2131954531;

  @StringRes public static int personal_info_zip_code_hint = 2131954532;

  /**
   * personal_information (…533) comes after every personal_info_ field. At the fourteenth
   * character "personal_info_" has '_' (0x5F) where this name has 'r' (0x72). It closes an
   * unbroken run from …411, which is 123 consecutive values.
   */
  @StringRes public static int personal_information = 2131954533;

  /**
   * The shared prefix ends here, but values keep rising by one per field, so pg_payment_fee is
   * …534, directly after personal_information.
   */
  @StringRes public static int pg_payment_fee = 2131954534;

  @StringRes public static int ph_savings_web_loading_desc = 2131954535;

  @StringRes public static int phone_number = 2131954536;

  @StringRes public static int phone_number_placeholder = 2131954537;

  @StringRes public static int phone_number_upper_case = 2131954538;

  @StringRes public static int phone_number_verified = 2131954539;

  @StringRes public static int photo_access = 2131954540;

  @StringRes public static int physical_atome_card_not_available = 2131954541;

  @StringRes public static int physical_card_approve_success_content = 2131954542;

  @StringRes public static int physical_card_will_be_delivered = 2131954543;

  @StringRes public static int platform_text = 2131954544;

  @StringRes public static int platform_voucher_header = 2131954545;

  @StringRes public static int ple_pay_off_current_bills_first = 2131954546;

  @StringRes public static int please_add_a_bank_account = 2131954547;

  @StringRes public static int please_add_a_card = 2131954548;

  @StringRes public static int please_add_another_payment_method = 2131954549;

  @StringRes public static int please_authenticate_to_login = 2131954550;

  @StringRes public static int please_authenticate_to_proceed = 2131954551;

  @StringRes public static int please_contact_our_customer_service = 2131954552;

  @StringRes public static int please_install_the_app_to_participate = 2131954553;

  @StringRes public static int please_provide_the_following_information = 2131954554;

  @StringRes public static int please_retype_your_passcode_to_confirm = 2131954555;

  /**
   * pocket, points_available_percent, police and popular part at their third letter (c, i, l, p),
   * which places them at …556 through …559.
   */
  @StringRes public static int pocket = 2131954556;

  @StringRes public static int points_available_percent = 2131954557;

  @StringRes public static int police = 2131954558;

  @StringRes public static int popular = 2131954559;

  @StringRes public static int popup_account_aml_blocked = 2131954560;

  @StringRes public static int popup_account_blocked_content = 2131954561;

  @StringRes public static int popup_account_blocked_title = 2131954562;

  @StringRes public static int popup_account_risk_blocked = 2131954563;

  @StringRes public static int popup_permission_content = 2131954564;

  @StringRes public static int popup_permission_title = 2131954565;

  @StringRes public static int post_pay_amount = 2131954566;

  /**
   * preference (…567) precedes preference_copied (…568) because a name that is a prefix of another
   * sorts first. preparing (…569) comes next, since at the fourth letter 'f' sorts before 'p'.
   */
  @StringRes public static int preference = 2131954567;

  @StringRes public static int preference_copied = 2131954568;

  @StringRes public static int preparing = 2131954569;

  @StringRes public static int prepayment_result_full_payment_cycle_completed = 2131954570;

  @StringRes public static int prepayment_result_payment_successful = 2131954571;

  @StringRes public static int previous_month_paid_off = 2131954572;

  @StringRes public static int previous_monthly_bill = 2131954573;

  @StringRes public static int price = 2131954574;

  @StringRes public static int price_asc = 2131954575;

  @StringRes public static int price_desc = 2131954576;

  @StringRes public static int primary = 2131954577;

  @StringRes public static int privacy_policy = 2131954578;

  @StringRes public static int private_employee = 2131954579;

  @StringRes public static int privious_cicilnow_result = 2131954580;

  @StringRes public static int processing_fee = 2131954581;

  @StringRes public static int processing_status = 2131954582;

  @StringRes public static int processing_your_cicil_now_content = 2131954583;

  @StringRes public static int processing_your_cicil_now_title = 2131954584;

  @StringRes public static int profile_better_experience_update_information = 2131954585;

  @StringRes public static int profile_button_additonal_verification = 2131954586;

  @StringRes public static int profile_page_remind = 2131954587;

  @StringRes public static int profile_update_current_information = 2131954588;

  /**
   * profile_update_personal_information is …589 and the next field, promo_account_auditing, is
   * …591. No field here holds …590, so the values are not dense and one field's ID can't be
   * computed from another's by counting.
   */
  @StringRes public static int profile_update_personal_information = 2131954589;

  @StringRes public static int promo_account_auditing = 2131954591;

  @StringRes public static int promo_code_placeholder = 2131954592;

  /**
   * promotion_applied (…593) sorts before promotions_applied (…594) because '_' (0x5F) precedes
   * 's' (0x73). The names differ by one letter but are distinct resources with distinct IDs.
   */
  @StringRes public static int promotion_applied = 2131954593;

  @StringRes public static int promotions_applied = 2131954594;

  @StringRes public static int promotions_are_applied = 2131954595;

  @StringRes public static int prompt_account_auditing = 2131954596;

  @StringRes public static int protect_acc_set_biometrics_again = 2131954597;

  @StringRes public static int protect_acc_set_touch_id_again = 2131954598;

  @StringRes public static int pt_mega_shopinter_indonesia = 2131954599;

  @StringRes public static int purchase_amount = 2131954600;

  @StringRes public static int purchase_contract = 2131954601;

  @StringRes public static int purchase_contract_title = 2131954602;

  @StringRes public static int purchase_successful = 2131954603;

  @StringRes public static int push_closed = 2131954604;

  @StringRes public static int push_opened = 2131954605;

  @StringRes public static int push_setting = 2131954606;

  @StringRes public static int push_setting_bottom_bar = 2131954607;

  @StringRes public static int push_setting_tips = 2131954608;

  @StringRes public static int push_to_open_button = 2131954609;

  @StringRes public static int put_face_in_frame = 2131954610;

  @StringRes public static int qr_code_expired = 2131954611;

  @StringRes public static int qr_code_image = 2131954612;

  @StringRes public static int qr_hint = 2131954613;

  @StringRes public static int qr_how_to_pay_with_atome = 2131954614;

  @StringRes public static int qr_ph_error_msg = 2131954615;

  @StringRes public static int qr_ph_payment_unsuccessful = 2131954616;

  @StringRes public static int qr_ph_payments = 2131954617;

  @StringRes public static int qr_scan_to_pay_desc = 2131954618;

  @StringRes public static int qr_scan_to_pay_title = 2131954619;

  @StringRes public static int qr_show_to_pay_desc = 2131954620;

  @StringRes public static int qr_show_to_pay_title = 2131954621;

  @StringRes public static int quick_login = 2131954622;

  @StringRes public static int quick_search = 2131954623;

  /**
   * quit_app is …624 and the next field, rate_expired_refresh, is …627, so two values are unused.
   * From here on, a field's value is three more than counting up from …411 would give. For
   * example, rate_expired_refresh is the 214th field, and 411 + 213 + 3 = 627.
   */
  @StringRes public static int quit_app = 2131954624;

  @StringRes public static int rate_expired_refresh = 2131954627;

  /**
   * re_type_passcode (…628) sorts before reapayment_savings_title (…630) because '_' precedes 'a'
   * at the third character. re_type_passcode_prompt takes …629 between them, under the prefix
   * rule.
   */
  @StringRes public static int re_type_passcode = 2131954628;

  @StringRes public static int re_type_passcode_prompt = 2131954629;

  @StringRes public static int reapayment_savings_title = 2131954630;

  @StringRes public static int rebate_now = 2131954631;

  @StringRes public static int rebate_to_bill = 2131954632;

  @StringRes public static int receiving_accounts = 2131954633;

  @StringRes public static int recommended_posts = 2131954634;

  @StringRes public static int recommended_voucher_sorting = 2131954635;

  @StringRes public static int redirecting = 2131954636;

  @StringRes public static int refer_a_friend = 2131954637;

  @StringRes public static int refer_to_faq = 2131954638;

  @StringRes public static int reference_no_copied = 2131954639;

  @StringRes public static int referrals = 2131954640;

  @StringRes public static int refresh = 2131954641;

  @StringRes public static int refund_balance = 2131954642;

  @StringRes public static int refund_balance_was_generated = 2131954643;

  @StringRes public static int refund_balance_was_generated_header = 2131954644;

  @StringRes public static int registered_address = 2131954645;

  /**
   * The eight relative_ fields run …646 to …653 in letter order of their suffixes, from children
   * to spouse, with no gap.
   */
  @StringRes public static int relative_children = 2131954646;

  @StringRes public static int relative_colleagues = 2131954647;

  @StringRes public static int relative_friends = 2131954648;

  @StringRes public static int relative_others = 2131954649;

  @StringRes public static int relative_parents = 2131954650;

  @StringRes public static int relative_relatives = 2131954651;

  @StringRes public static int relative_siblings = 2131954652;

  @StringRes public static int relative_spouse = 2131954653;

  @StringRes public static int remain_bill_amount = 2131954654;

  @StringRes public static int remaining_amount = 2131954655;

  @StringRes public static int remove_all_history = 2131954656;

  @StringRes public static int repayment_cashier_qr_powered_by = 2131954657;

  @StringRes public static int repayment_cashier_voucher = 2131954658;

  @StringRes public static int repayment_edit = 2131954659;

  @StringRes public static int repayment_page_create_payment = 2131954660;

  @StringRes public static int repayment_save_payment_code_to_photo = 2131954661;

  @StringRes public static int repayment_saving_activate = 2131954662;

  @StringRes public static int repayment_saving_balance_disable = 2131954663;

  @StringRes public static int repayment_saving_balance_x = 2131954664;

  @StringRes public static int repayment_status = 2131954665;

  @StringRes public static int repayment_total_bill_amount = 2131954666;

  @StringRes public static int repayment_type = 2131954667;

  @StringRes public static int repayment_type_inapp_repayment = 2131954668;

  @StringRes public static int repayment_type_manual_collection = 2131954669;

  @StringRes public static int repayment_type_rebalance = 2131954670;

  /**
   * The request_ fields fill 37 consecutive values, …671 through …707, from request_activity_title
   * to request_write_a_message.
   */
  @StringRes public static int request_activity_title = 2131954671;

  @StringRes public static int request_attachment_generic_unknown_app = 2131954672;

  @StringRes public static int request_camera = 2131954673;

  @StringRes public static int request_camera_title = 2131954674;

  @StringRes public static int request_dialog_body_unsaved_changes = 2131954675;

  @StringRes public static int request_dialog_button_label_cancel = 2131954676;

  @StringRes public static int request_dialog_button_label_delete = 2131954677;

  @StringRes public static int request_dialog_title_unsaved_changes = 2131954678;

  @StringRes public static int request_email_entry_hint = 2131954679;

  @StringRes public static int request_error_create_request = 2131954680;

  @StringRes public static int request_error_load_comments = 2131954681;

  @StringRes public static int request_file_attachment_download_in_progress = 2131954682;

  @StringRes public static int request_list_activity_title = 2131954683;

  @StringRes public static int request_list_empty_start_conversation = 2131954684;

  @StringRes public static int request_list_empty_text = 2131954685;

  @StringRes public static int request_list_error_message = 2131954686;

  @StringRes public static int request_list_fragment_error_message = 2131954687;

  @StringRes public static int request_list_me = 2131954688;

  @StringRes public static int request_list_re = 2131954689;

  @StringRes public static int request_list_ticket_closed = 2131954690;

  @StringRes public static int request_menu_button_label_add_attachments = 2131954691;

  @StringRes public static int request_menu_button_label_send = 2131954692;

  @StringRes public static int request_message_date_today = 2131954693;

  @StringRes public static int request_message_date_yesterday = 2131954694;

  @StringRes public static int request_message_entry_hint = 2131954695;

  @StringRes public static int request_message_inline_image_title_format = 2131954696;

  /**
   * request_message_status_delivered (…697) precedes request_messages_status_error (…698). The
   * names part at the sixteenth character, where '_' sorts before 's'.
   */
  @StringRes public static int request_message_status_delivered = 2131954697;

  @StringRes public static int request_messages_status_error = 2131954698;

  @StringRes public static int request_name_entry_hint = 2131954699;

  @StringRes public static int request_retry_dialog_delete_message = 2131954700;

  @StringRes public static int request_retry_dialog_retry = 2131954701;

  @StringRes public static int request_sms_permission_desc = 2131954702;

  @StringRes public static int request_system_message_closed_ticket = 2131954703;

  @StringRes public static int request_taking_longer_try_again = 2131954704;

  @StringRes public static int request_title = 2131954705;

  @StringRes public static int request_toolbar_last_reply = 2131954706;

  @StringRes public static int request_write_a_message = 2131954707;

  @StringRes public static int require_face_id_access_for_biometrics = 2131954708;

  @StringRes public static int require_to_use_atome = 2131954709;

  @StringRes public static int require_touch_id_access_for_biometrics = 2131954710;

  @StringRes public static int require_touch_id_for_biometrics = 2131954711;

  @StringRes public static int reselect_the_voucher = 2131954712;

  @StringRes public static int resend = 2131954713;

  @StringRes public static int resend_email = 2131954714;

  @StringRes public static int resend_sms = 2131954715;

  @StringRes public static int resend_unit = 2131954716;

  /**
   * The three residential_status_ fields take …717 to …719. "none" sorts before "none_bumiputra"
   * by the prefix rule, and both follow "bumiputra".
   */
  @StringRes public static int residential_status_bumiputra = 2131954717;

  @StringRes public static int residential_status_none = 2131954718;

  @StringRes public static int residential_status_none_bumiputra = 2131954719;

  @StringRes public static int retake = 2131954720;

  @StringRes public static int retention_popup_subtitle = 2131954721;

  @StringRes public static int retention_popup_title = 2131954722;

  @StringRes public static int retiree = 2131954723;

  @StringRes public static int retrieve_info = 2131954724;

  @StringRes public static int retry = 2131954725;

  @StringRes public static int retry_payment = 2131954726;

  @StringRes public static int retry_view_button_label = 2131954727;

  /**
   * return_t (…728) comes before return_to_home (…729) because it is a prefix of the longer name.
   */
  @StringRes public static int return_t = 2131954728;

  @StringRes public static int return_to_home = 2131954729;

  @StringRes public static int sales_agent_broker = 2131954730;

  @StringRes public static int save = 2131954731;

  @StringRes public static int save_image = 2131954732;

  @StringRes public static int save_list_invalid_item_title = 2131954733;

  @StringRes public static int save_pc_to_photo = 2131954734;

  @StringRes public static int save_to_me = 2131954735;

  @StringRes public static int save_to_photo = 2131954736;

  /**
   * save_with_points_worth_x (…737) comes before saved_bank_accounts (…738), because at the fifth
   * character '_' sorts before 'd'.
   */
  @StringRes public static int save_with_points_worth_x = 2131954737;

  @StringRes public static int saved_bank_accounts = 2131954738;

  @StringRes public static int saved_cards = 2131954739;

  @StringRes public static int saved_successfully = 2131954740;

  @StringRes public static int saving_account_number_guide = 2131954741;

  @StringRes public static int saving_activated_suceess = 2131954742;

  @StringRes public static int saving_announcement_interest_earned = 2131954743;

  @StringRes public static int saving_announcement_no_activated = 2131954744;

  @StringRes public static int saving_announcement_no_interest = 2131954745;

  @StringRes public static int saving_announcement_will_interest = 2131954746;

  @StringRes public static int saving_apply_account_wait_one_minute = 2131954747;

  @StringRes public static int saving_deposit_guide = 2131954748;

  @StringRes public static int saving_insured = 2131954749;

  @StringRes public static int saving_interest_rate = 2131954750;

  @StringRes public static int saving_latest_transactions = 2131954751;

  @StringRes public static int saving_mfa_leave_title = 2131954752;

  @StringRes public static int saving_netbank_account_number = 2131954753;

  @StringRes public static int saving_security_answers = 2131954754;

  @StringRes public static int saving_security_answers_birth_place = 2131954755;

  @StringRes public static int saving_security_answers_email_us = 2131954756;

  @StringRes public static int saving_security_answers_mobile_number = 2131954757;

  @StringRes public static int saving_security_answers_remember_exactly = 2131954758;

  @StringRes public static int saving_security_answers_sec = 2131954759;

  @StringRes public static int saving_security_answers_sub_title = 2131954760;

  @StringRes public static int saving_security_answers_title = 2131954761;

  @StringRes public static int saving_show_full_information = 2131954762;

  /**
   * saving_total_savings (…763) precedes savings_forgot_your_security_answers (…764), since
   * "saving_" and "savings" part at '_' against 's'.
   */
  @StringRes public static int saving_total_savings = 2131954763;

  @StringRes public static int savings_forgot_your_security_answers = 2131954764;

  @StringRes public static int savings_mfa_timeout_title = 2131954765;

  @StringRes public static int scan_bnpl_block_overdue_button = 2131954766;

  @StringRes public static int scan_bnpl_block_overdue_content = 2131954767;

  @StringRes public static int scan_bnpl_block_overdue_title = 2131954768;

  @StringRes public static int scan_bnpl_guide_popup_bnpl = 2131954769;

  @StringRes public static int scan_bnpl_guide_popup_button = 2131954770;

  @StringRes public static int scan_bnpl_guide_popup_desc = 2131954771;

  @StringRes public static int scan_bnpl_guide_popup_learn_more = 2131954772;

  @StringRes public static int scan_bnpl_guide_popup_title = 2131954773;

  @StringRes public static int scan_duitnow_qr = 2131954774;

  @StringRes public static int scan_failed = 2131954775;

  @StringRes public static int scan_multi_box_desc = 2131954776;

  @StringRes public static int scan_multi_guide_popup_bnpl = 2131954777;

  @StringRes public static int scan_multi_guide_popup_button = 2131954778;

  @StringRes public static int scan_multi_guide_popup_button_got_it = 2131954779;

  @StringRes public static int scan_multi_guide_popup_card = 2131954780;

  @StringRes public static int scan_multi_guide_popup_desc = 2131954781;

  @StringRes public static int scan_multi_guide_popup_learn_more = 2131954782;

  @StringRes public static int scan_multi_guide_popup_title = 2131954783;

  /**
   * scan_multi_guide_popup_title_01 (…784) directly follows scan_multi_guide_popup_title (…783)
   * under the prefix rule. The two remain separate IDs.
   */
  @StringRes public static int scan_multi_guide_popup_title_01 = 2131954784;

  @StringRes public static int scan_multi_page_title = 2131954785;

  @StringRes public static int scan_multi_payment_method = 2131954786;

  @StringRes public static int scan_multi_unrecognized_popup_bnpl = 2131954787;

  @StringRes public static int scan_multi_unrecognized_popup_bnpl_only = 2131954788;

  @StringRes public static int scan_multi_unrecognized_popup_button_got_it = 2131954789;

  @StringRes public static int scan_multi_unrecognized_popup_card = 2131954790;

  @StringRes public static int scan_multi_unrecognized_popup_card_only = 2131954791;

  @StringRes public static int scan_multi_unrecognized_popup_desc = 2131954792;

  @StringRes public static int scan_multi_unrecognized_popup_title = 2131954793;

  @StringRes public static int scan_page_title = 2131954794;

  @StringRes public static int scan_qr_code = 2131954795;

  @StringRes public static int scan_qr_code_camera_request_msg = 2131954796;

  @StringRes public static int scan_referral_qr_code = 2131954797;

  /**
   * scanning_in_progress (…798) comes after every scan_ field because "scan_" and "scann" part at
   * '_' against 'n'.
   */
  @StringRes public static int scanning_in_progress = 2131954798;

  @StringRes public static int scb_term_of_service = 2131954799;

  @StringRes public static int scheduled_payment = 2131954800;

  @StringRes public static int search = 2131954801;

  @StringRes public static int search_empty_hint = 2131954802;

  @StringRes public static int search_favorite_stores = 2131954803;

  @StringRes public static int search_menu_title = 2131954804;

  @StringRes public static int search_nearby_store = 2131954805;

  @StringRes public static int search_result_title = 2131954806;

  @StringRes public static int search_stores = 2131954807;

  /**
   * searchbar_scrolling_view_behavior (…808) follows search_stores (…807) because "search_" puts
   * '_' where this name has 'b'. The two searchview_ fields come after it, since 'b' sorts before
   * 'v'.
   */
  @StringRes public static int searchbar_scrolling_view_behavior = 2131954808;

  @StringRes public static int searchview_clear_text_content_description = 2131954809;

  /**
   * This is the last and highest value, …810. The 397 fields span …411 to …810, which is 400
   * numbers with the three at …590, …625 and …626 unused.
   */
  @StringRes public static int searchview_navigation_content_description = 2131954810;
}
