/*
 * Gives each string resource name a fixed int ID through one public static field per name, so code
 * can refer to a string by identifier instead of by a raw number. The class has no methods and no
 * state beyond these fields. A caller reads a field and hands its value to an Android resource
 * lookup such as Resources.getString. In the order shown, names rise in ASCII order and their
 * values rise with them. All values share the upper half 0x7f13, and their low halves run from
 * 0x0ae5 to 0x0c75. No call order is needed, because every field gets its value when the class is
 * initialised.
 */
package com.briretia.biometrics;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor and only static
 * members, so an instance would carry nothing. Fields are read as R$string.name. The class holds
 * 398 fields for 401 possible values between its lowest and highest ID; the three values between
 * them that no field takes are marked where they occur.
 */
public final class R$string {
  /**
   * This field holds the lowest value in the class. Its low 16 bits are 0x0ae5, which is 2789 in
   * decimal. None of the fields is final, so javac does not inline their values into callers. A
   * read here happens at run time, and the fields cannot serve as case labels in a switch.
   */
  public static int personal_info_email_title = 0x7f130ae5;

  /**
   * Each following field is one above the field before it, until the first jump further down. For
   * example, this field is 0x7f130ae6, one above personal_info_email_title at 0x7f130ae5.
   */
  public static int personal_info_employer_name = 0x7f130ae6;

  public static int personal_info_employer_name_hint = 0x7f130ae7;

  public static int personal_info_employer_name_length_error = 0x7f130ae8;

  public static int personal_info_employer_name_valid_error = 0x7f130ae9;

  public static int personal_info_enter_additional_contact_name_hint = 0x7f130aea;

  /**
   * The field name is the Java identifier callers compile against. Renaming it here, even to
   * change its spelling, breaks every reference until those references are renamed as well.
   */
  public static int personal_info_enter_seconday_payday_hint = 0x7f130aeb;

  public static int personal_info_entry_page_got_it = 0x7f130aec;

  /**
   * This name and the others in the personal_info_entry_page group sort by their full text. That
   * puts got_it (0x0aec) ahead of myinfo_authorization_failed (0x0aed) and please_restart_process
   * (0x0aee).
   */
  public static int personal_info_entry_page_myinfo_authorization_failed = 0x7f130aed;

  public static int personal_info_entry_page_please_restart_process = 0x7f130aee;

  public static int personal_info_full_name_tip = 0x7f130aef;

  public static int personal_info_gender_hint = 0x7f130af0;

  public static int personal_info_gender_null_tip = 0x7f130af1;

  public static int personal_info_ic_number_null_tip = 0x7f130af2;

  public static int personal_info_identity_hint = 0x7f130af3;

  public static int personal_info_identity_title = 0x7f130af4;

  public static int personal_info_idtype_hint = 0x7f130af5;

  public static int personal_info_idtype_title = 0x7f130af6;

  public static int personal_info_invalid_employer_name_error = 0x7f130af7;

  public static int personal_info_job_industry = 0x7f130af8;

  public static int personal_info_job_industry_hint = 0x7f130af9;

  public static int personal_info_job_industry_title = 0x7f130afa;

  public static int personal_info_job_position_hint = 0x7f130afb;

  public static int personal_info_job_position_title = 0x7f130afc;

  public static int personal_info_legal_full_name = 0x7f130afd;

  public static int personal_info_mailing_address_tip = 0x7f130afe;

  /**
   * The four marital entries follow ASCII order on the last word: error_tip, hint, tip, title.
   * That gives consecutive values 0x0aff, 0x0b00, 0x0b01 and 0x0b02, so the low byte carries over
   * from 0xff to 0x00 here.
   */
  public static int personal_info_marital_error_tip = 0x7f130aff;

  public static int personal_info_marital_hint = 0x7f130b00;

  public static int personal_info_marital_tip = 0x7f130b01;

  public static int personal_info_marital_title = 0x7f130b02;

  /**
   * The max and min character-error entries sit side by side at 0x0b03 and 0x0b04, because "max"
   * sorts before "min".
   */
  public static int personal_info_max_characters_error = 0x7f130b03;

  public static int personal_info_min_characters_error = 0x7f130b04;

  public static int personal_info_mobile = 0x7f130b05;

  public static int personal_info_mobile_error = 0x7f130b06;

  public static int personal_info_mobile_hint = 0x7f130b07;

  public static int personal_info_monthly_salary = 0x7f130b08;

  public static int personal_info_monthly_salary_hint = 0x7f130b09;

  /**
   * The name ending in hint2 comes after the one ending in hint because it has the same text plus
   * one more character. So 0x0b0b follows 0x0b0a.
   */
  public static int personal_info_mother_maiden_hint = 0x7f130b0a;

  public static int personal_info_mother_maiden_hint2 = 0x7f130b0b;

  public static int personal_info_mother_maiden_name = 0x7f130b0c;

  public static int personal_info_mother_maiden_name_length_error_tip = 0x7f130b0d;

  public static int personal_info_mother_maiden_name_same_error = 0x7f130b0e;

  public static int personal_info_must_all_number_error = 0x7f130b0f;

  public static int personal_info_must_contain_letters = 0x7f130b10;

  public static int personal_info_name_hint = 0x7f130b11;

  public static int personal_info_name_null_tip = 0x7f130b12;

  public static int personal_info_name_on_card_error_tip = 0x7f130b13;

  public static int personal_info_nationality_hint = 0x7f130b14;

  public static int personal_info_nationality_null_tip = 0x7f130b15;

  public static int personal_info_not_empty_error = 0x7f130b16;

  public static int personal_info_not_number_error = 0x7f130b17;

  public static int personal_info_nric_hint = 0x7f130b18;

  public static int personal_info_nric_title = 0x7f130b19;

  /**
   * The occupation group covers 0x0b1a through 0x0b35, which is 28 consecutive fields. A new
   * occupation name added in sorted order would shift every later value.
   */
  public static int personal_info_occupation_accounting_or_finance = 0x7f130b1a;

  public static int personal_info_occupation_civil = 0x7f130b1b;

  public static int personal_info_occupation_computer = 0x7f130b1c;

  public static int personal_info_occupation_consultant = 0x7f130b1d;

  public static int personal_info_occupation_customer_service = 0x7f130b1e;

  public static int personal_info_occupation_driver = 0x7f130b1f;

  public static int personal_info_occupation_education = 0x7f130b20;

  public static int personal_info_occupation_employee_private = 0x7f130b21;

  public static int personal_info_occupation_employee_public = 0x7f130b22;

  public static int personal_info_occupation_engineering = 0x7f130b23;

  public static int personal_info_occupation_entrepreneur = 0x7f130b24;

  public static int personal_info_occupation_executive = 0x7f130b25;

  public static int personal_info_occupation_farmer = 0x7f130b26;

  public static int personal_info_occupation_general_administration = 0x7f130b27;

  public static int personal_info_occupation_government = 0x7f130b28;

  public static int personal_info_occupation_government_agency_employees = 0x7f130b29;

  public static int personal_info_occupation_honorary = 0x7f130b2a;

  public static int personal_info_occupation_housewife = 0x7f130b2b;

  public static int personal_info_occupation_marketing = 0x7f130b2c;

  public static int personal_info_occupation_military = 0x7f130b2d;

  public static int personal_info_occupation_other = 0x7f130b2e;

  /**
   * The name stands as declared. Callers must match it exactly, character for character.
   */
  public static int personal_info_occupation_pedaqang = 0x7f130b2f;

  public static int personal_info_occupation_private_employee = 0x7f130b30;

  public static int personal_info_occupation_professional = 0x7f130b31;

  public static int personal_info_occupation_public_officials_or_artists = 0x7f130b32;

  public static int personal_info_occupation_retirees = 0x7f130b33;

  public static int personal_info_occupation_self_employed = 0x7f130b34;

  public static int personal_info_occupation_student = 0x7f130b35;

  public static int personal_info_other_name_hint = 0x7f130b36;

  public static int personal_info_other_name_tip = 0x7f130b37;

  public static int personal_info_other_name_title = 0x7f130b38;

  public static int personal_info_other_village = 0x7f130b39;

  public static int personal_info_pay_day_error = 0x7f130b3a;

  public static int personal_info_payday_hint = 0x7f130b3b;

  public static int personal_info_payday_title = 0x7f130b3c;

  /**
   * The name stands as declared, and its value 0x0b3d keeps the one-step sequence unbroken.
   */
  public static int personal_info_personal_fsp_mployee = 0x7f130b3d;

  public static int personal_info_phone_error = 0x7f130b3e;

  public static int personal_info_phone_null_tip = 0x7f130b3f;

  public static int personal_info_province = 0x7f130b40;

  public static int personal_info_province_empty_error = 0x7f130b41;

  public static int personal_info_province_hint = 0x7f130b42;

  public static int personal_info_purpose_account_hint = 0x7f130b43;

  public static int personal_info_purpose_account_title = 0x7f130b44;

  /**
   * Four purpose_of_accoun entries take 0x0b45 to 0x0b48 in ASCII order of their last word:
   * buisness, personal, salary, saving.
   */
  public static int personal_info_purpose_of_accoun_buisness = 0x7f130b45;

  public static int personal_info_purpose_of_accoun_personal = 0x7f130b46;

  public static int personal_info_purpose_of_accoun_salary = 0x7f130b47;

  public static int personal_info_purpose_of_accoun_saving = 0x7f130b48;

  public static int personal_info_relation_hint = 0x7f130b49;

  public static int personal_info_relation_title = 0x7f130b4a;

  public static int personal_info_remove_second_payday = 0x7f130b4b;

  public static int personal_info_residential_address = 0x7f130b4c;

  public static int personal_info_residential_address_hint = 0x7f130b4d;

  public static int personal_info_residential_address_ktp_hint = 0x7f130b4e;

  public static int personal_info_residential_address_tips = 0x7f130b4f;

  public static int personal_info_residential_address_valid_error = 0x7f130b50;

  public static int personal_info_residential_home_phone = 0x7f130b51;

  public static int personal_info_residential_home_phone_hint = 0x7f130b52;

  public static int personal_info_residential_status_not_empty_error = 0x7f130b53;

  public static int personal_info_residential_status_title = 0x7f130b54;

  /**
   * The two second_payday entries are not next to personal_info_payday_title (0x0b3c). Sorting on
   * "second" places them at 0x0b55 and 0x0b56.
   */
  public static int personal_info_second_payday_same_payday_error = 0x7f130b55;

  public static int personal_info_second_payday_title = 0x7f130b56;

  public static int personal_info_select_job_industry_hint = 0x7f130b57;

  public static int personal_info_select_occupation_hint = 0x7f130b58;

  public static int personal_info_tip_ensure_details_match_id = 0x7f130b59;

  public static int personal_info_tip_just_few_details = 0x7f130b5a;

  public static int personal_info_tip_other_details_about_you = 0x7f130b5b;

  public static int personal_info_tip_title_tell_us = 0x7f130b5c;

  public static int personal_info_tip_your_additional_details = 0x7f130b5d;

  public static int personal_info_village = 0x7f130b5e;

  public static int personal_info_village_hint = 0x7f130b5f;

  public static int personal_info_work_information_hint = 0x7f130b60;

  public static int personal_info_work_information_title = 0x7f130b61;

  public static int personal_info_work_since_hint = 0x7f130b62;

  public static int personal_info_zip_code = 0x7f130b63;

  public static int personal_info_zip_code_hint = 0x7f130b64;

  /**
   * This name sorts after every personal_info_ name because its fourteenth character is 'r'
   * (0x72), while theirs is '_' (0x5F). So it takes 0x0b65, one above personal_info_zip_code_hint
   * at 0x0b64.
   */
  public static int personal_information = 0x7f130b65;

  /**
   * The prefix changes here from personal_ to pg_, but the step between values stays one.
   */
  public static int pg_payment_fee = 0x7f130b66;

  public static int ph_savings_web_loading_desc = 0x7f130b67;

  public static int phone_number = 0x7f130b68;

  public static int phone_number_placeholder = 0x7f130b69;

  public static int phone_number_upper_case = 0x7f130b6a;

  public static int phone_number_verified = 0x7f130b6b;

  public static int photo_access = 0x7f130b6c;

  public static int physical_atome_card_not_available = 0x7f130b6d;

  public static int physical_card_approve_success_content = 0x7f130b6e;

  public static int physical_card_will_be_delivered = 0x7f130b6f;

  public static int platform_text = 0x7f130b70;

  public static int platform_voucher_header = 0x7f130b71;

  public static int ple_pay_off_current_bills_first = 0x7f130b72;

  /**
   * The please_ entries come after ple_pay_off_current_bills_first because '_' (0x5F) sorts before
   * 'a' (0x61) at the fourth character.
   */
  public static int please_add_a_bank_account = 0x7f130b73;

  public static int please_add_a_card = 0x7f130b74;

  public static int please_add_another_payment_method = 0x7f130b75;

  public static int please_authenticate_to_login = 0x7f130b76;

  public static int please_authenticate_to_proceed = 0x7f130b77;

  public static int please_contact_our_customer_service = 0x7f130b78;

  public static int please_install_the_app_to_participate = 0x7f130b79;

  public static int please_provide_the_following_information = 0x7f130b7a;

  public static int please_retype_your_passcode_to_confirm = 0x7f130b7b;

  public static int pocket = 0x7f130b7c;

  public static int points_available_percent = 0x7f130b7d;

  public static int police = 0x7f130b7e;

  public static int popular = 0x7f130b7f;

  /**
   * The popup group runs from 0x0b80 to 0x0b85. Within it, account_ names come before permission_
   * names, and content comes before title inside each pair.
   */
  public static int popup_account_aml_blocked = 0x7f130b80;

  public static int popup_account_blocked_content = 0x7f130b81;

  public static int popup_account_blocked_title = 0x7f130b82;

  public static int popup_account_risk_blocked = 0x7f130b83;

  public static int popup_permission_content = 0x7f130b84;

  public static int popup_permission_title = 0x7f130b85;

  public static int post_pay_amount = 0x7f130b86;

  public static int preference = 0x7f130b87;

  public static int preference_copied = 0x7f130b88;

  public static int preparing = 0x7f130b89;

  public static int prepayment_result_full_payment_cycle_completed = 0x7f130b8a;

  public static int prepayment_result_payment_successful = 0x7f130b8b;

  public static int previous_month_paid_off = 0x7f130b8c;

  public static int previous_monthly_bill = 0x7f130b8d;

  public static int price = 0x7f130b8e;

  /**
   * The two sort-order entries price_asc (0x0b8f) and price_desc (0x0b90) follow the bare price
   * entry (0x0b8e), which is a prefix of both.
   */
  public static int price_asc = 0x7f130b8f;

  public static int price_desc = 0x7f130b90;

  public static int primary = 0x7f130b91;

  public static int privacy_policy = 0x7f130b92;

  public static int private_employee = 0x7f130b93;

  public static int privious_cicilnow_result = 0x7f130b94;

  public static int processing_fee = 0x7f130b95;

  public static int processing_status = 0x7f130b96;

  public static int processing_your_cicil_now_content = 0x7f130b97;

  public static int processing_your_cicil_now_title = 0x7f130b98;

  public static int profile_better_experience_update_information = 0x7f130b99;

  public static int profile_button_additonal_verification = 0x7f130b9a;

  public static int profile_page_remind = 0x7f130b9b;

  public static int profile_update_current_information = 0x7f130b9c;

  /**
   * This value is 0x7f130b9d. The next field jumps to 0x7f130b9f, and no field in this class holds
   * 0x7f130b9e. Code must read each ID by field name rather than compute it by adding one to a
   * neighbour.
   */
  public static int profile_update_personal_information = 0x7f130b9d;

  public static int promo_account_auditing = 0x7f130b9f;

  public static int promo_code_placeholder = 0x7f130ba0;

  public static int promotion_applied = 0x7f130ba1;

  public static int promotions_applied = 0x7f130ba2;

  public static int promotions_are_applied = 0x7f130ba3;

  /**
   * The name prompt_ sorts after promotions_ because the fifth character 'p' (0x70) is above 'o'
   * (0x6f). That places it at 0x0ba4.
   */
  public static int prompt_account_auditing = 0x7f130ba4;

  public static int protect_acc_set_biometrics_again = 0x7f130ba5;

  public static int protect_acc_set_touch_id_again = 0x7f130ba6;

  public static int pt_mega_shopinter_indonesia = 0x7f130ba7;

  public static int purchase_amount = 0x7f130ba8;

  public static int purchase_contract = 0x7f130ba9;

  public static int purchase_contract_title = 0x7f130baa;

  public static int purchase_successful = 0x7f130bab;

  public static int push_closed = 0x7f130bac;

  public static int push_opened = 0x7f130bad;

  public static int push_setting = 0x7f130bae;

  public static int push_setting_bottom_bar = 0x7f130baf;

  public static int push_setting_tips = 0x7f130bb0;

  public static int push_to_open_button = 0x7f130bb1;

  public static int put_face_in_frame = 0x7f130bb2;

  public static int qr_code_expired = 0x7f130bb3;

  public static int qr_code_image = 0x7f130bb4;

  public static int qr_hint = 0x7f130bb5;

  public static int qr_how_to_pay_with_atome = 0x7f130bb6;

  public static int qr_ph_error_msg = 0x7f130bb7;

  public static int qr_ph_payment_unsuccessful = 0x7f130bb8;

  public static int qr_ph_payments = 0x7f130bb9;

  public static int qr_scan_to_pay_desc = 0x7f130bba;

  public static int qr_scan_to_pay_title = 0x7f130bbb;

  public static int qr_show_to_pay_desc = 0x7f130bbc;

  public static int qr_show_to_pay_title = 0x7f130bbd;

  public static int quick_login = 0x7f130bbe;

  public static int quick_search = 0x7f130bbf;

  /**
   * This field holds 0x7f130bc0, and the next field holds 0x7f130bc3. No field here takes 0x0bc1
   * or 0x0bc2, so this is a jump of three between adjacent fields.
   */
  public static int quit_app = 0x7f130bc0;

  public static int rate_expired_refresh = 0x7f130bc3;

  /**
   * The name re_type_passcode sorts after rate_expired_refresh (0x0bc3), since 'e' is above 'a'.
   * It also sorts before reapayment_savings_title (0x0bc6), since '_' is below 'a'.
   */
  public static int re_type_passcode = 0x7f130bc4;

  public static int re_type_passcode_prompt = 0x7f130bc5;

  public static int reapayment_savings_title = 0x7f130bc6;

  public static int rebate_now = 0x7f130bc7;

  public static int rebate_to_bill = 0x7f130bc8;

  public static int receiving_accounts = 0x7f130bc9;

  public static int recommended_posts = 0x7f130bca;

  public static int recommended_voucher_sorting = 0x7f130bcb;

  public static int redirecting = 0x7f130bcc;

  public static int refer_a_friend = 0x7f130bcd;

  public static int refer_to_faq = 0x7f130bce;

  public static int reference_no_copied = 0x7f130bcf;

  public static int referrals = 0x7f130bd0;

  public static int refresh = 0x7f130bd1;

  public static int refund_balance = 0x7f130bd2;

  public static int refund_balance_was_generated = 0x7f130bd3;

  public static int refund_balance_was_generated_header = 0x7f130bd4;

  public static int registered_address = 0x7f130bd5;

  /**
   * The eight relative_ entries fill 0x0bd6 to 0x0bdd in alphabetical order, from children to
   * spouse.
   */
  public static int relative_children = 0x7f130bd6;

  public static int relative_colleagues = 0x7f130bd7;

  public static int relative_friends = 0x7f130bd8;

  public static int relative_others = 0x7f130bd9;

  public static int relative_parents = 0x7f130bda;

  public static int relative_relatives = 0x7f130bdb;

  public static int relative_siblings = 0x7f130bdc;

  public static int relative_spouse = 0x7f130bdd;

  public static int remain_bill_amount = 0x7f130bde;

  public static int remaining_amount = 0x7f130bdf;

  public static int remove_all_history = 0x7f130be0;

  public static int repayment_cashier_qr_powered_by = 0x7f130be1;

  public static int repayment_cashier_voucher = 0x7f130be2;

  public static int repayment_edit = 0x7f130be3;

  public static int repayment_page_create_payment = 0x7f130be4;

  public static int repayment_save_payment_code_to_photo = 0x7f130be5;

  public static int repayment_saving_activate = 0x7f130be6;

  public static int repayment_saving_balance_disable = 0x7f130be7;

  public static int repayment_saving_balance_x = 0x7f130be8;

  public static int repayment_status = 0x7f130be9;

  public static int repayment_total_bill_amount = 0x7f130bea;

  public static int repayment_type = 0x7f130beb;

  /**
   * The three repayment_type_ suffixes follow their shared prefix repayment_type (0x0beb) and take
   * 0x0bec to 0x0bee.
   */
  public static int repayment_type_inapp_repayment = 0x7f130bec;

  public static int repayment_type_manual_collection = 0x7f130bed;

  public static int repayment_type_rebalance = 0x7f130bee;

  /**
   * The request_ group spans 0x0bef to 0x0c13, which is 37 consecutive fields. The values do not
   * reset at a prefix boundary; they simply keep counting up.
   */
  public static int request_activity_title = 0x7f130bef;

  public static int request_attachment_generic_unknown_app = 0x7f130bf0;

  public static int request_camera = 0x7f130bf1;

  public static int request_camera_title = 0x7f130bf2;

  public static int request_dialog_body_unsaved_changes = 0x7f130bf3;

  public static int request_dialog_button_label_cancel = 0x7f130bf4;

  public static int request_dialog_button_label_delete = 0x7f130bf5;

  public static int request_dialog_title_unsaved_changes = 0x7f130bf6;

  public static int request_email_entry_hint = 0x7f130bf7;

  public static int request_error_create_request = 0x7f130bf8;

  public static int request_error_load_comments = 0x7f130bf9;

  public static int request_file_attachment_download_in_progress = 0x7f130bfa;

  public static int request_list_activity_title = 0x7f130bfb;

  public static int request_list_empty_start_conversation = 0x7f130bfc;

  public static int request_list_empty_text = 0x7f130bfd;

  public static int request_list_error_message = 0x7f130bfe;

  public static int request_list_fragment_error_message = 0x7f130bff;

  public static int request_list_me = 0x7f130c00;

  public static int request_list_re = 0x7f130c01;

  public static int request_list_ticket_closed = 0x7f130c02;

  public static int request_menu_button_label_add_attachments = 0x7f130c03;

  public static int request_menu_button_label_send = 0x7f130c04;

  /**
   * The date labels for today (0x0c05) and yesterday (0x0c06) are adjacent, because 't' sorts
   * before 'y'.
   */
  public static int request_message_date_today = 0x7f130c05;

  public static int request_message_date_yesterday = 0x7f130c06;

  public static int request_message_entry_hint = 0x7f130c07;

  public static int request_message_inline_image_title_format = 0x7f130c08;

  public static int request_message_status_delivered = 0x7f130c09;

  public static int request_messages_status_error = 0x7f130c0a;

  public static int request_name_entry_hint = 0x7f130c0b;

  public static int request_retry_dialog_delete_message = 0x7f130c0c;

  public static int request_retry_dialog_retry = 0x7f130c0d;

  public static int request_sms_permission_desc = 0x7f130c0e;

  public static int request_system_message_closed_ticket = 0x7f130c0f;

  public static int request_taking_longer_try_again = 0x7f130c10;

  public static int request_title = 0x7f130c11;

  public static int request_toolbar_last_reply = 0x7f130c12;

  public static int request_write_a_message = 0x7f130c13;

  public static int require_face_id_access_for_biometrics = 0x7f130c14;

  public static int require_to_use_atome = 0x7f130c15;

  public static int require_touch_id_access_for_biometrics = 0x7f130c16;

  public static int require_touch_id_for_biometrics = 0x7f130c17;

  public static int reselect_the_voucher = 0x7f130c18;

  public static int resend = 0x7f130c19;

  public static int resend_email = 0x7f130c1a;

  public static int resend_sms = 0x7f130c1b;

  public static int resend_unit = 0x7f130c1c;

  /**
   * The residential_status_ entry none (0x0c1e) comes before none_bumiputra (0x0c1f) because it is
   * a prefix of the longer name.
   */
  public static int residential_status_bumiputra = 0x7f130c1d;

  public static int residential_status_none = 0x7f130c1e;

  public static int residential_status_none_bumiputra = 0x7f130c1f;

  public static int retake = 0x7f130c20;

  public static int retention_popup_subtitle = 0x7f130c21;

  public static int retention_popup_title = 0x7f130c22;

  public static int retiree = 0x7f130c23;

  public static int retrieve_info = 0x7f130c24;

  public static int retry = 0x7f130c25;

  public static int retry_payment = 0x7f130c26;

  public static int retry_view_button_label = 0x7f130c27;

  /**
   * The name return_t is a prefix of return_to_home, so it takes the lower value: 0x0c28 against
   * 0x0c29.
   */
  public static int return_t = 0x7f130c28;

  public static int return_to_home = 0x7f130c29;

  public static int sales_agent_broker = 0x7f130c2a;

  public static int save = 0x7f130c2b;

  public static int save_image = 0x7f130c2c;

  public static int save_list_invalid_item_title = 0x7f130c2d;

  public static int save_pc_to_photo = 0x7f130c2e;

  public static int save_to_me = 0x7f130c2f;

  public static int save_to_photo = 0x7f130c30;

  public static int save_with_points_worth_x = 0x7f130c31;

  public static int saved_bank_accounts = 0x7f130c32;

  public static int saved_cards = 0x7f130c33;

  public static int saved_successfully = 0x7f130c34;

  public static int saving_account_number_guide = 0x7f130c35;

  /**
   * The name stands as declared. Its value is 0x0c36.
   */
  public static int saving_activated_suceess = 0x7f130c36;

  public static int saving_announcement_interest_earned = 0x7f130c37;

  public static int saving_announcement_no_activated = 0x7f130c38;

  public static int saving_announcement_no_interest = 0x7f130c39;

  public static int saving_announcement_will_interest = 0x7f130c3a;

  public static int saving_apply_account_wait_one_minute = 0x7f130c3b;

  public static int saving_deposit_guide = 0x7f130c3c;

  public static int saving_insured = 0x7f130c3d;

  public static int saving_interest_rate = 0x7f130c3e;

  public static int saving_latest_transactions = 0x7f130c3f;

  public static int saving_mfa_leave_title = 0x7f130c40;

  public static int saving_netbank_account_number = 0x7f130c41;

  /**
   * The saving_security_answers_ entries take 0x0c42 through 0x0c49. The bare
   * saving_security_answers prefix comes first at 0x0c42.
   */
  public static int saving_security_answers = 0x7f130c42;

  public static int saving_security_answers_birth_place = 0x7f130c43;

  public static int saving_security_answers_email_us = 0x7f130c44;

  public static int saving_security_answers_mobile_number = 0x7f130c45;

  public static int saving_security_answers_remember_exactly = 0x7f130c46;

  public static int saving_security_answers_sec = 0x7f130c47;

  public static int saving_security_answers_sub_title = 0x7f130c48;

  public static int saving_security_answers_title = 0x7f130c49;

  public static int saving_show_full_information = 0x7f130c4a;

  public static int saving_total_savings = 0x7f130c4b;

  /**
   * The savings_ names follow all saving_ names because '_' (0x5F) at the seventh character sorts
   * below 's' (0x73). So this field is 0x0c4c, after saving_total_savings at 0x0c4b.
   */
  public static int savings_forgot_your_security_answers = 0x7f130c4c;

  public static int savings_mfa_timeout_title = 0x7f130c4d;

  public static int scan_bnpl_block_overdue_button = 0x7f130c4e;

  public static int scan_bnpl_block_overdue_content = 0x7f130c4f;

  public static int scan_bnpl_block_overdue_title = 0x7f130c50;

  public static int scan_bnpl_guide_popup_bnpl = 0x7f130c51;

  public static int scan_bnpl_guide_popup_button = 0x7f130c52;

  public static int scan_bnpl_guide_popup_desc = 0x7f130c53;

  public static int scan_bnpl_guide_popup_learn_more = 0x7f130c54;

  public static int scan_bnpl_guide_popup_title = 0x7f130c55;

  public static int scan_duitnow_qr = 0x7f130c56;

  public static int scan_failed = 0x7f130c57;

  public static int scan_multi_box_desc = 0x7f130c58;

  public static int scan_multi_guide_popup_bnpl = 0x7f130c59;

  public static int scan_multi_guide_popup_button = 0x7f130c5a;

  public static int scan_multi_guide_popup_button_got_it = 0x7f130c5b;

  public static int scan_multi_guide_popup_card = 0x7f130c5c;

  public static int scan_multi_guide_popup_desc = 0x7f130c5d;

  public static int scan_multi_guide_popup_learn_more = 0x7f130c5e;

  public static int scan_multi_guide_popup_title = 0x7f130c5f;

  /**
   * Appending _01 keeps this name after scan_multi_guide_popup_title (0x0c5f), so it takes 0x0c60.
   */
  public static int scan_multi_guide_popup_title_01 = 0x7f130c60;

  public static int scan_multi_page_title = 0x7f130c61;

  public static int scan_multi_payment_method = 0x7f130c62;

  /**
   * The unrecognized_popup entries interleave base names and _only variants, such as bnpl then
   * bnpl_only. Each variant follows its base by exactly one, as in 0x0c63 and 0x0c64.
   */
  public static int scan_multi_unrecognized_popup_bnpl = 0x7f130c63;

  public static int scan_multi_unrecognized_popup_bnpl_only = 0x7f130c64;

  public static int scan_multi_unrecognized_popup_button_got_it = 0x7f130c65;

  public static int scan_multi_unrecognized_popup_card = 0x7f130c66;

  public static int scan_multi_unrecognized_popup_card_only = 0x7f130c67;

  public static int scan_multi_unrecognized_popup_desc = 0x7f130c68;

  public static int scan_multi_unrecognized_popup_title = 0x7f130c69;

  public static int scan_page_title = 0x7f130c6a;

  public static int scan_qr_code = 0x7f130c6b;

  public static int scan_qr_code_camera_request_msg = 0x7f130c6c;

  public static int scan_referral_qr_code = 0x7f130c6d;

  public static int scanning_in_progress = 0x7f130c6e;

  public static int scb_term_of_service = 0x7f130c6f;

  public static int scheduled_payment = 0x7f130c70;

  /**
   * From here the search entries run 0x0c71 to 0x0c75. The bare search name comes first because it
   * is a prefix of each of the others.
   */
  public static int search = 0x7f130c71;

  public static int search_empty_hint = 0x7f130c72;

  public static int search_favorite_stores = 0x7f130c73;

  public static int search_menu_title = 0x7f130c74;

  /**
   * This field holds the highest value in the class. Its low half is 0x0c75, which is 3189 in
   * decimal. That is 400 above the first field's 2789 and spans 401 values, of which 398 are
   * taken.
   */
  public static int search_nearby_store = 0x7f130c75;
}
