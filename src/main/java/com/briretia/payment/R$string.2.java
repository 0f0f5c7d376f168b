/*
 * Holds a flat table of int identifiers: one public static field per name, with no methods and no
 * behaviour of its own. Every value starts with the same 0x7f13 high half, and the values rise
 * strictly as the field names rise alphabetically, so no two fields share a value. Callers read
 * the fields directly by name, and nothing in the class computes, checks or caches them. The
 * fields are not final, so Java does not treat them as constant expressions: each read fetches the
 * current static value at run time, and none of them can serve as a switch case label.
 */
package com.briretia.payment;

/**
 * The dollar sign is an ordinary Java identifier character, so this is a top-level class whose
 * name contains it, not a nested class reached through an outer one. Being final, it cannot be
 * subclassed. No constructor is declared, so Java supplies a public no-argument one. An instance
 * would carry no state, because every field is static and shared by the whole class.
 */
public final class R$string {
    /**
     * Neighbouring values step by exactly one wherever no gap appears. This field holds 0x7f130c76
     * and the next holds 0x7f130c77. Read each identifier by its own field rather than deriving it
     * by adding an offset to another field, because the gaps further down make any such arithmetic
     * land on the wrong value or on a value no field holds.
     */
    public static int search_result_title=0x7f130c76;
    public static int search_stores=0x7f130c77;
    public static int searchbar_scrolling_view_behavior=0x7f130c78;
    public static int searchview_clear_text_content_description=0x7f130c79;
    public static int searchview_navigation_content_description=0x7f130c7a;
    public static int second_payment=0x7f130c7b;
    public static int sections_list_fragment_error_message=0x7f130c7c;
    public static int secure_passcode=0x7f130c7d;
    public static int secure_passcode_updated=0x7f130c7e;
    public static int see_all_update_x=0x7f130c7f;
    public static int see_details=0x7f130c80;
    public static int see_gift_card_details=0x7f130c81;
    public static int see_more_product=0x7f130c82;
    public static int see_one_product=0x7f130c83;
    /**
     * Similar names never share a value here. This field holds 0x7f130c84 and select_bank_account
     * below holds 0x7f130c87. Swapping one for the other in a caller silently changes which
     * identifier is passed, and the compiler cannot catch it because both are plain ints.
     */
    public static int select_a_bank_account=0x7f130c84;
    public static int select_an_amount=0x7f130c85;
    public static int select_apple_pay_with_your_payments=0x7f130c86;
    public static int select_bank_account=0x7f130c87;
    public static int select_card_view_bills=0x7f130c88;
    public static int select_channel_to_continue=0x7f130c89;
    public static int select_e_wallet_title=0x7f130c8a;
    public static int select_one_to_continue=0x7f130c8b;
    public static int select_payment_method=0x7f130c8c;
    public static int select_payments=0x7f130c8d;
    public static int select_repayment_plan=0x7f130c8e;
    public static int select_this_plan=0x7f130c8f;
    public static int select_type_of_payment=0x7f130c90;
    /**
     * This field holds 0x7f130c91, the last value before the first gap in the sequence.
     */
    public static int select_your_occupation=0x7f130c91;
    /**
     * The sequence skips one value here. The field above holds 0x7f130c91 and this one holds
     * 0x7f130c93, so no field in this class holds 0x7f130c92. Code that walks from one value to
     * the next expecting a field at every step will not line up from this point on.
     */
    public static int self_employed=0x7f130c93;
    public static int send_email=0x7f130c94;
    public static int send_from=0x7f130c95;
    public static int send_otp_to_user=0x7f130c96;
    public static int senior_high_school=0x7f130c97;
    public static int sep=0x7f130c98;
    public static int separated=0x7f130c99;
    public static int server_error=0x7f130c9a;
    public static int service_early_repayment_event=0x7f130c9b;
    public static int service_refund_event=0x7f130c9c;
    public static int set_bank_account_primary=0x7f130c9d;
    public static int set_card_primary=0x7f130c9e;
    public static int set_up_6_digits=0x7f130c9f;
    public static int set_up_biometrics_device=0x7f130ca0;
    public static int set_up_face_id_again=0x7f130ca1;
    public static int set_up_face_id_device=0x7f130ca2;
    public static int set_up_later=0x7f130ca3;
    public static int set_up_touch_id_device=0x7f130ca4;
    public static int setting_change_phone_number=0x7f130ca5;
    /**
     * A one-word name gets no special placement. It sorts alphabetically between
     * setting_change_phone_number and settings_log_out, and its value 0x7f130ca6 sits between
     * theirs, 0x7f130ca5 and 0x7f130ca7.
     */
    public static int settings=0x7f130ca6;
    public static int settings_log_out=0x7f130ca7;
    public static int settings_options_about_atome=0x7f130ca8;
    public static int settings_options_account_management=0x7f130ca9;
    public static int settings_popup_button_02=0x7f130caa;
    public static int settings_terms_and_conditions=0x7f130cab;
    public static int setup_your_payment_code_here=0x7f130cac;
    public static int sg_saving_withdraw=0x7f130cad;
    public static int share_copylink=0x7f130cae;
    public static int share_facebook=0x7f130caf;
    public static int share_image=0x7f130cb0;
    public static int share_image_with_friends=0x7f130cb1;
    public static int share_instagram=0x7f130cb2;
    public static int share_line=0x7f130cb3;
    public static int share_location_desc=0x7f130cb4;
    public static int share_location_os_native=0x7f130cb5;
    public static int share_messager=0x7f130cb6;
    public static int share_other=0x7f130cb7;
    public static int share_perm_manager_desc_1=0x7f130cb8;
    public static int share_perm_manager_glide_desc_1=0x7f130cb9;
    public static int share_permission_manager=0x7f130cba;
    public static int share_sms=0x7f130cbb;
    public static int share_sms_desc=0x7f130cbc;
    public static int share_sms_title=0x7f130cbd;
    public static int share_telegram=0x7f130cbe;
    public static int share_threads=0x7f130cbf;
    public static int share_to_friends=0x7f130cc0;
    public static int share_viber=0x7f130cc1;
    public static int share_wechat=0x7f130cc2;
    public static int share_whatsapp=0x7f130cc3;
    public static int share_x=0x7f130cc4;
    public static int share_your_information=0x7f130cc5;
    public static int shipping=0x7f130cc6;
    public static int shipping_info=0x7f130cc7;
    public static int shipping_info_content=0x7f130cc8;
    public static int shop_cashback_promotion_tag=0x7f130cc9;
    public static int shop_more_gift_card=0x7f130cca;
    public static int shop_now=0x7f130ccb;
    public static int shop_text=0x7f130ccc;
    public static int shop_this_style=0x7f130ccd;
    public static int shop_type=0x7f130cce;
    public static int shop_voucher_header=0x7f130ccf;
    public static int side_sheet_accessibility_pane_title=0x7f130cd0;
    public static int side_sheet_behavior=0x7f130cd1;
    /**
     * Alphabetical order here is plain character order. Each underscore in a name compares by its
     * character value against the letter at the same position, and that is how the fields on
     * either side of this one were ordered and numbered.
     */
    public static int singapore=0x7f130cd2;
    public static int single=0x7f130cd3;
    public static int skilled_labourer=0x7f130cd4;
    public static int sku_instalments=0x7f130cd5;
    public static int sms_access=0x7f130cd6;
    public static int sms_app_list_glide_desc=0x7f130cd7;
    public static int something_wrong_try_again=0x7f130cd8;
    public static int sorry_an_error_has_occurred=0x7f130cd9;
    public static int srl_component_falsify=0x7f130cda;
    public static int srl_content_empty=0x7f130cdb;
    public static int start_earning_exciting_reward_atome=0x7f130cdc;
    public static int start_facial_verification_scan=0x7f130cdd;
    /**
     * Like every field here, this one lacks final and can be reassigned. The field is static, so
     * an assignment anywhere changes the value every later reader sees within the same loaded
     * class, and nothing here restores the initial value.
     */
    public static int status_bar_notification_info_overflow=0x7f130cde;
    public static int stay_and_continue=0x7f130cdf;
    public static int stay_on_page=0x7f130ce0;
    public static int stay_tune=0x7f130ce1;
    public static int stores=0x7f130ce2;
    /**
     * From here the fields share a string_ prefix, yet they continue the same single-step sequence
     * from the field above: 0x7f130ce2 there, 0x7f130ce3 here. The prefix affects only
     * alphabetical placement, not how values are assigned.
     */
    public static int string_activate_now=0x7f130ce3;
    public static int string_actived=0x7f130ce4;
    public static int string_after_making_down_payment=0x7f130ce5;
    public static int string_amount_changed=0x7f130ce6;
    public static int string_amount_summary=0x7f130ce7;
    /**
     * This field and the next differ only by a trailing s and hold adjacent values, 0x7f130ce8 and
     * 0x7f130ce9. They are still independent ints, so a caller that needs one of them must name
     * that field directly. Nothing here links the two beyond their position.
     */
    public static int string_awaiting_xxx_day=0x7f130ce8;
    public static int string_awaiting_xxx_days=0x7f130ce9;
    public static int string_back_physical_card=0x7f130cea;
    public static int string_bill_day=0x7f130ceb;
    public static int string_billed_amount=0x7f130cec;
    public static int string_blocked=0x7f130ced;
    public static int string_bmi_card_content_success=0x7f130cee;
    public static int string_bmi_card_content_success_highlight=0x7f130cef;
    public static int string_bmi_card_ready=0x7f130cf0;
    public static int string_bmi_name_on_card=0x7f130cf1;
    public static int string_bmi_overlimit_dialog_desc=0x7f130cf2;
    public static int string_cancel_overdue_installment_desc=0x7f130cf3;
    public static int string_card_activate_card_safely=0x7f130cf4;
    public static int string_card_activation_desc=0x7f130cf5;
    public static int string_card_activation_desc_note=0x7f130cf6;
    public static int string_card_activation_successful=0x7f130cf7;
    public static int string_card_address_detail_hint=0x7f130cf8;
    public static int string_card_address_error_text=0x7f130cf9;
    public static int string_card_barangay=0x7f130cfa;
    public static int string_card_barangay_hint=0x7f130cfb;
    public static int string_card_bill=0x7f130cfc;
    public static int string_card_bill_day=0x7f130cfd;
    public static int string_card_bill_detail_late_fee=0x7f130cfe;
    public static int string_card_bill_installment=0x7f130cff;
    /**
     * Going from 0x7f130cff above to 0x7f130d00 here is a normal increase by one in hexadecimal,
     * not a gap. The last two digits roll over from ff to 00 and the next digit rises from c to d.
     */
    public static int string_card_bill_installment_conversion=0x7f130d00;
    public static int string_card_bill_interest_fee=0x7f130d01;
    public static int string_card_bill_late_fee=0x7f130d02;
    public static int string_card_bill_status=0x7f130d03;
    public static int string_card_bill_transaction=0x7f130d04;
    public static int string_card_call_bmi=0x7f130d05;
    /**
     * The suffixes one and two do not set numeric order by themselves. The field
     * string_card_change_pin_desc_one_note sorts between this field and desc_two, so desc_one is
     * 0x7f130d06, its _note sibling is 0x7f130d07, and desc_two is 0x7f130d08.
     */
    public static int string_card_change_pin_desc_one=0x7f130d06;
    public static int string_card_change_pin_desc_one_note=0x7f130d07;
    public static int string_card_change_pin_desc_two=0x7f130d08;
    public static int string_card_district=0x7f130d09;
    public static int string_card_district_hint=0x7f130d0a;
    public static int string_card_due_day=0x7f130d0b;
    public static int string_card_ensure_received=0x7f130d0c;
    public static int string_card_ensure_received_note=0x7f130d0d;
    public static int string_card_enter_last_digits=0x7f130d0e;
    public static int string_card_enter_rt=0x7f130d0f;
    public static int string_card_enter_rw=0x7f130d10;
    public static int string_card_explore_now=0x7f130d11;
    public static int string_card_for_example=0x7f130d12;
    public static int string_card_history_empty=0x7f130d13;
    public static int string_card_installment_billing=0x7f130d14;
    public static int string_card_installment_includes_fees=0x7f130d15;
    public static int string_card_next_bill_day=0x7f130d16;
    public static int string_card_next_due_day=0x7f130d17;
    public static int string_card_not_received=0x7f130d18;
    public static int string_card_not_shipped_desc=0x7f130d19;
    public static int string_card_not_shipped_desc_note=0x7f130d1a;
    public static int string_card_pay_offline_everywher=0x7f130d1b;
    public static int string_card_payment_schedule=0x7f130d1c;
    public static int string_card_popup_bottom_desc=0x7f130d1d;
    public static int string_card_question_contact=0x7f130d1e;
    public static int string_card_receive_desc=0x7f130d1f;
    public static int string_card_receive_desc_note=0x7f130d20;
    public static int string_card_received=0x7f130d21;
    public static int string_card_rt=0x7f130d22;
    public static int string_card_rw=0x7f130d23;
    public static int string_card_select_barangay=0x7f130d24;
    public static int string_card_select_district=0x7f130d25;
    public static int string_card_shipping=0x7f130d26;
    public static int string_card_sms_format=0x7f130d27;
    public static int string_card_to_replace_card=0x7f130d28;
    public static int string_card_to_unlock_card=0x7f130d29;
    public static int string_card_unpaid=0x7f130d2a;
    public static int string_card_year=0x7f130d2b;
    public static int string_cash_additional_user_consent=0x7f130d2c;
    public static int string_cash_agree_continue=0x7f130d2d;
    public static int string_cash_agree_title=0x7f130d2e;
    public static int string_cash_amount_copied=0x7f130d2f;
    public static int string_cash_amount_to_pay=0x7f130d30;
    public static int string_cash_apply_agree=0x7f130d31;
    public static int string_cash_apply_service_provided=0x7f130d32;
    public static int string_cash_ensureretakedesc=0x7f130d33;
    public static int string_cash_ensureretakeno=0x7f130d34;
    public static int string_cash_ensureretakeyes=0x7f130d35;
    public static int string_cash_intro_agree=0x7f130d36;
    public static int string_cash_intro_desc1=0x7f130d37;
    public static int string_cash_intro_desc2=0x7f130d38;
    public static int string_cash_intro_desc3=0x7f130d39;
    /**
     * The numbered run desc1 through desc4 holds consecutive values from 0x7f130d3a to 0x7f130d3d,
     * so suffix order and value order agree within this run. That follows from their alphabetical
     * adjacency, not from any rule in the class.
     */
    public static int string_cash_intro_help_desc1=0x7f130d3a;
    public static int string_cash_intro_help_desc2=0x7f130d3b;
    public static int string_cash_intro_help_desc3=0x7f130d3c;
    public static int string_cash_intro_help_desc4=0x7f130d3d;
    public static int string_cash_intro_how_work=0x7f130d3e;
    public static int string_cash_invoice=0x7f130d3f;
    public static int string_cash_kp=0x7f130d40;
    public static int string_cash_kp_privacy_policy=0x7f130d41;
    public static int string_cash_payment_amount_rang_invalid=0x7f130d42;
    public static int string_cash_payment_receipt=0x7f130d43;
    public static int string_cash_payment_tip=0x7f130d44;
    public static int string_cash_pending_loan_desc=0x7f130d45;
    public static int string_cash_privacy_policy_new=0x7f130d46;
    public static int string_cash_provider=0x7f130d47;
    public static int string_cash_term_conditions=0x7f130d48;
    public static int string_cash_terms_of_service_new=0x7f130d49;
    public static int string_cash_valid_till=0x7f130d4a;
    public static int string_change_pin=0x7f130d4b;
    public static int string_cicilnow_amount_introduce=0x7f130d4c;
    public static int string_click_upload_photo=0x7f130d4d;
    public static int string_connect_jolibox=0x7f130d4e;
    public static int string_connect_jolibox_desc=0x7f130d4f;
    public static int string_contact_customer_desc=0x7f130d50;
    public static int string_continue_to_pay=0x7f130d51;
    public static int string_continue_to_pay_monthly=0x7f130d52;
    public static int string_copy_successful=0x7f130d53;
    public static int string_customer_service_2go_desc=0x7f130d54;
    public static int string_days_after_bill_day=0x7f130d55;
    public static int string_delivery_failed=0x7f130d56;
    public static int string_delivery_failed_desc=0x7f130d57;
    public static int string_down_payment=0x7f130d58;
    public static int string_due_day=0x7f130d59;
    public static int string_email=0x7f130d5a;
    public static int string_enable_notification=0x7f130d5b;
    public static int string_enable_notifications_desc=0x7f130d5c;
    public static int string_enable_notifications_for_latest_offers=0x7f130d5d;
    public static int string_end_of_line=0x7f130d5e;
    public static int string_expired=0x7f130d5f;
    public static int string_for_you=0x7f130d60;
    public static int string_gallery_image_select_failed=0x7f130d61;
    public static int string_how_make_qr=0x7f130d62;
    public static int string_inactivated=0x7f130d63;
    public static int string_informed_about_your_order=0x7f130d64;
    public static int string_input_card_address_desc=0x7f130d65;
    public static int string_installment_amount=0x7f130d66;
    public static int string_installment_plans_cannot_changed=0x7f130d67;
    public static int string_installment_restructured_loan=0x7f130d68;
    public static int string_installment_waiver=0x7f130d69;
    public static int string_introducing_safer_checkouts=0x7f130d6a;
    public static int string_introducing_three_ds_desc=0x7f130d6b;
    public static int string_invaild_instament_scheme=0x7f130d6c;
    public static int string_ivs_bio_description=0x7f130d6d;
    public static int string_ivs_bio_failed=0x7f130d6e;
    public static int string_ivs_bio_unable_use=0x7f130d6f;
    public static int string_ivs_bio_verification=0x7f130d70;
    public static int string_ivs_enter_passcode=0x7f130d71;
    public static int string_kp_terms_of_service=0x7f130d72;
    public static int string_lb_account_number=0x7f130d73;
    public static int string_learn_more=0x7f130d74;
    public static int string_less=0x7f130d75;
    public static int string_liveness_content_default_tip=0x7f130d76;
    public static int string_liveness_deviced_failed=0x7f130d77;
    public static int string_liveness_face_failed=0x7f130d78;
    public static int string_liveness_facial_verification=0x7f130d79;
    public static int string_liveness_guide_start=0x7f130d7a;
    public static int string_liveness_guide_tip=0x7f130d7b;
    public static int string_liveness_retry=0x7f130d7c;
    public static int string_liveness_sllfie_content_default_tip=0x7f130d7d;
    public static int string_liveness_verifying=0x7f130d7e;
    public static int string_liveness_verifying_failed=0x7f130d7f;
    public static int string_loan_agreement_approved=0x7f130d80;
    public static int string_message_list_end_line=0x7f130d81;
    public static int string_monthly_bill=0x7f130d82;
    public static int string_no_pin=0x7f130d83;
    public static int string_notification_guide_desc=0x7f130d84;
    public static int string_notification_payment_success_desc=0x7f130d85;
    public static int string_notification_setting_other_desc=0x7f130d86;
    public static int string_notification_setting_other_update=0x7f130d87;
    public static int string_notification_setting_promotion_desc=0x7f130d88;
    public static int string_notification_settings=0x7f130d89;
    public static int string_ocr_cancel=0x7f130d8a;
    public static int string_ocr_choose=0x7f130d8b;
    public static int string_ocr_image_large_failed=0x7f130d8c;
    public static int string_ocr_image_size_small_failed=0x7f130d8d;
    public static int string_order_plan_coupon_not_support=0x7f130d8e;
    public static int string_overdue_amount_refers=0x7f130d8f;
    public static int string_overdue_xxx=0x7f130d90;
    public static int string_overlimit=0x7f130d91;
    public static int string_overlimit_dialog_desc=0x7f130d92;
    public static int string_overlimit_dialog_title=0x7f130d93;
    public static int string_pay_confirm_plan=0x7f130d94;
    public static int string_pay_down_payment=0x7f130d95;
    public static int string_pay_monthly=0x7f130d96;
    public static int string_pay_next_xx_months=0x7f130d97;
    public static int string_pay_or_change_method=0x7f130d98;
    public static int string_pay_xx_next_xx_months=0x7f130d99;
    /**
     * Another singular and plural pair with adjacent values: 0x7f130d9a here and 0x7f130d9b for
     * the plural below. As with every field, selecting between them is entirely the caller's job.
     */
    public static int string_payment_plan_expire_day=0x7f130d9a;
    public static int string_payment_plan_expire_days=0x7f130d9b;
    public static int string_payment_return_kyc_error=0x7f130d9c;
    public static int string_ph_card_address_line_1=0x7f130d9d;
    public static int string_ph_card_address_line_1_place=0x7f130d9e;
    public static int string_ph_card_address_line_2=0x7f130d9f;
    public static int string_ph_card_address_line_2_place=0x7f130da0;
    public static int string_ph_card_city=0x7f130da1;
    public static int string_ph_card_province=0x7f130da2;
    public static int string_ph_card_zip_code=0x7f130da3;
    public static int string_physical_card_activated=0x7f130da4;
    public static int string_physical_card_logistics=0x7f130da5;
    public static int string_physical_card_prepared=0x7f130da6;
    public static int string_please_confirm=0x7f130da7;
    public static int string_prepared_delivery_desc=0x7f130da8;
    public static int string_preparing_ship=0x7f130da9;
    public static int string_promotion=0x7f130daa;
    public static int string_provided_by=0x7f130dab;
    public static int string_push_notification=0x7f130dac;
    public static int string_qr_alert=0x7f130dad;
    public static int string_qr_ph=0x7f130dae;
    public static int string_qr_scan_bottom_desc=0x7f130daf;
    public static int string_qr_scan_top_desc=0x7f130db0;
    public static int string_re_upload=0x7f130db1;
    public static int string_received_physical_card=0x7f130db2;
    public static int string_reezed=0x7f130db3;
    public static int string_replace_card=0x7f130db4;
    public static int string_restructured_loan=0x7f130db5;
    public static int string_review_submit_request=0x7f130db6;
    /**
     * An unsuffixed name sorts before its numbered siblings, so this field takes 0x7f130db7. The
     * fields ending _1 through _4 follow at 0x7f130db8 through 0x7f130dbb.
     */
    public static int string_saving_account_popup_desc=0x7f130db7;
    public static int string_saving_account_popup_desc_1=0x7f130db8;
    public static int string_saving_account_popup_desc_2=0x7f130db9;
    public static int string_saving_account_popup_desc_3=0x7f130dba;
    public static int string_saving_account_popup_desc_4=0x7f130dbb;
    public static int string_saving_bind_explain_desc_1=0x7f130dbc;
    public static int string_saving_bind_explain_desc_2=0x7f130dbd;
    public static int string_saving_bind_explain_desc_3=0x7f130dbe;
    public static int string_saving_bind_explain_title=0x7f130dbf;
    public static int string_saving_bind_success_desc=0x7f130dc0;
    public static int string_saving_bottom_desc=0x7f130dc1;
    public static int string_saving_cash_balance=0x7f130dc2;
    public static int string_saving_cash_plus_balance=0x7f130dc3;
    public static int string_saving_fund_history_desc=0x7f130dc4;
    public static int string_saving_incoming_funds=0x7f130dc5;
    public static int string_saving_incoming_funds_desc=0x7f130dc6;
    public static int string_saving_interest=0x7f130dc7;
    public static int string_saving_last_update_xxx=0x7f130dc8;
    public static int string_saving_total_balance=0x7f130dc9;
    public static int string_saving_total_base_interest=0x7f130dca;
    public static int string_saving_total_bonus_interest=0x7f130dcb;
    public static int string_saving_transaction_history=0x7f130dcc;
    public static int string_scan_popup_desc_one=0x7f130dcd;
    public static int string_scan_popup_desc_two=0x7f130dce;
    public static int string_select_year=0x7f130dcf;
    public static int string_shipping_address=0x7f130dd0;
    public static int string_shipping_error=0x7f130dd1;
    public static int string_show_less=0x7f130dd2;
    public static int string_show_more=0x7f130dd3;
    public static int string_stores=0x7f130dd4;
    public static int string_stores_empty_desc=0x7f130dd5;
    public static int string_stores_empty_titile=0x7f130dd6;
    public static int string_successful_delivery=0x7f130dd7;
    public static int string_switch_full_payment=0x7f130dd8;
    public static int string_system=0x7f130dd9;
    public static int string_today=0x7f130dda;
    public static int string_total_overdue_xxx=0x7f130ddb;
    public static int string_total_spending=0x7f130ddc;
    public static int string_tracking_error=0x7f130ddd;
    public static int string_trouble_scanning=0x7f130dde;
    public static int string_unbilled_amount=0x7f130ddf;
    public static int string_update_required=0x7f130de0;
    public static int string_view_cvv_setting=0x7f130de1;
    public static int string_view_details=0x7f130de2;
    public static int string_what_installment_amount=0x7f130de3;
    public static int string_what_is_atome_cash=0x7f130de4;
    public static int string_what_total_amount=0x7f130de5;
    public static int string_wish_to_leave=0x7f130de6;
    public static int string_wrong_wait=0x7f130de7;
    public static int string_xx_account_number_tips_xx=0x7f130de8;
    public static int string_xx_bill_xx=0x7f130de9;
    public static int string_xx_customer_service=0x7f130dea;
    /**
     * This field holds 0x7f130deb, the highest value among the fields carrying the string_ prefix.
     */
    public static int string_your_card_info=0x7f130deb;
    /**
     * A jump of 0xe separates this field from the one above: 0x7f130df9 minus 0x7f130deb is 14. So
     * the 13 values 0x7f130dec through 0x7f130df8 are held by no field in this class. The fields
     * from here to the end share one common prefix and keep rising in value as their names rise.
     */
    public static int stripe_acc_label_card_number=0x7f130df9;
    public static int stripe_acc_label_card_number_node=0x7f130dfa;
    public static int stripe_acc_label_cvc_node=0x7f130dfb;
    public static int stripe_acc_label_expiry_date=0x7f130dfc;
    public static int stripe_acc_label_expiry_date_node=0x7f130dfd;
    public static int stripe_acc_label_zip=0x7f130dfe;
    public static int stripe_acc_label_zip_short=0x7f130dff;
    public static int stripe_add_bank_account=0x7f130e00;
    public static int stripe_add_new_payment_method=0x7f130e01;
    public static int stripe_add_payment_method=0x7f130e02;
    public static int stripe_added=0x7f130e03;
    public static int stripe_address_city_required=0x7f130e04;
    public static int stripe_address_country_invalid=0x7f130e05;
    public static int stripe_address_county_required=0x7f130e06;
    /**
     * One value is skipped here. The field above holds 0x7f130e06 and this one holds 0x7f130e08,
     * so 0x7f130e07 has no field.
     */
    public static int stripe_address_label_address_line1=0x7f130e08;
    public static int stripe_address_label_address_line1_optional=0x7f130e09;
    /**
     * Another single skip: 0x7f130e09 above, then 0x7f130e0b here, leaving 0x7f130e0a without a
     * field.
     */
    public static int stripe_address_label_address_line2_optional=0x7f130e0b;
    public static int stripe_address_label_address_optional=0x7f130e0c;
    /**
     * One more single skip: 0x7f130e0c above, 0x7f130e0e here, so 0x7f130e0d has no field.
     */
    public static int stripe_address_label_apt_optional=0x7f130e0e;
    /**
     * Three values are skipped between 0x7f130e0e above and 0x7f130e12 here: 0x7f130e0f,
     * 0x7f130e10 and 0x7f130e11.
     */
    public static int stripe_address_label_city=0x7f130e12;
    public static int stripe_address_label_city_optional=0x7f130e13;
    public static int stripe_address_label_country=0x7f130e14;
    public static int stripe_address_label_country_or_region=0x7f130e15;
    public static int stripe_address_label_county=0x7f130e16;
    public static int stripe_address_label_county_optional=0x7f130e17;
    /**
     * Two values are skipped between 0x7f130e17 above and 0x7f130e1a here: 0x7f130e18 and
     * 0x7f130e19.
     */
    public static int stripe_address_label_full_name=0x7f130e1a;
    /**
     * This is the widest skip after the one before this prefix block. 0x7f130e22 minus 0x7f130e1a
     * is 8, so the seven values 0x7f130e1b through 0x7f130e21 have no field.
     */
    public static int stripe_address_label_name=0x7f130e22;
    /**
     * Two values are skipped here, 0x7f130e23 and 0x7f130e24, between 0x7f130e22 above and
     * 0x7f130e25.
     */
    public static int stripe_address_label_phone_number=0x7f130e25;
    public static int stripe_address_label_phone_number_optional=0x7f130e26;
    /**
     * The last skip in the class is a single value: 0x7f130e26 above, 0x7f130e28 here, so
     * 0x7f130e27 has no field. From here to the end the values are contiguous again, 0x7f130e28
     * through 0x7f130e30.
     */
    public static int stripe_address_label_postal_code=0x7f130e28;
    public static int stripe_address_label_postal_code_optional=0x7f130e29;
    public static int stripe_address_label_postcode=0x7f130e2a;
    public static int stripe_address_label_postcode_optional=0x7f130e2b;
    public static int stripe_address_label_province=0x7f130e2c;
    public static int stripe_address_label_province_optional=0x7f130e2d;
    public static int stripe_address_label_region_generic=0x7f130e2e;
    public static int stripe_address_label_region_generic_optional=0x7f130e2f;
    /**
     * This is the last and highest value, 0x7f130e30. Subtracting the first, 0x7f130c76, gives
     * 0x1ba, or 442, so the inclusive range covers 443 values. The class declares 411 fields, one
     * per line from search_result_title to here. That leaves 32 values unused, matching the skips
     * noted above: 1, 13, 1, 1, 1, 3, 2, 7, 2 and 1.
     */
    public static int stripe_address_label_state=0x7f130e30;
}
