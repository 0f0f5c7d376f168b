/*
 * Maps each string entry name to a fixed int identifier, with one public static int field per
 * entry and no methods, constructors or instance state. Callers read a field by name and pass the
 * number on wherever a string id is expected. Nothing in the class looks up, formats or checks any
 * text. The fields are grouped by name prefix but are not written in numeric order: the upper
 * group runs from 2131953643 to 2131953870, and the lower group, starting at
 * manual_jinjian_pic_tip_phil_sys, runs from 2131953483 to 2131953642. No two fields share a
 * value, so each number belongs to exactly one name.
 */
package com.briretia.resources;

/**
 * Declared final so it cannot be subclassed, and no code here creates an instance; since every
 * member is static, an instance would carry nothing. The fields themselves are not final, so they
 * are not compile-time constants. The compiler does not inline them, each use reads the field at
 * run time, and they cannot appear as case labels in a switch statement.
 */
public final class R$string {
    /**
     * mm_yy holds 2131953643, exactly one above mkt_feeds_task_button_claim_success_toast at
     * 2131953642 at the bottom of the class. The two groups therefore meet without overlap even
     * though this group is written first. A new entry must take a value no field here already
     * holds, or one number would stand for two names.
     */
    public static int mm_yy = 2131953643;
    public static int mobile_number_not_in_use = 2131953644;
    public static int mobile_number_verified = 2131953645;
    /**
     * moengage_key takes 2131953673, which is 28 above mobile_number_verified at 2131953645, so
     * the numeric run restarts here. From this field to the end of the upper group, each next
     * field is exactly one higher than the one before, ending at 2131953870.
     */
    public static int moengage_key = 2131953673;
    /**
     * The eight monthly_salary fields take consecutive values 2131953674 to 2131953681; for
     * example, monthly_salary_3 is 2131953676, which is monthly_salary_1 plus 2. Code that picks
     * one by index should still read the named field, because nothing in this class fixes that
     * spacing if entries are inserted.
     */
    public static int monthly_salary_1 = 2131953674;
    public static int monthly_salary_2 = 2131953675;
    public static int monthly_salary_3 = 2131953676;
    public static int monthly_salary_4 = 2131953677;
    public static int monthly_salary_5 = 2131953678;
    public static int monthly_salary_6 = 2131953679;
    public static int monthly_salary_7 = 2131953680;
    public static int monthly_salary_8 = 2131953681;
    /**
     * more is 2131953682, and the five more_ fields after it run 2131953683 to 2131953687. They
     * share a leading word but none is derived from another, so callers must name the exact field
     * they need.
     */
    public static int more = 2131953682;
    public static int more_options = 2131953683;
    public static int more_payment_methods = 2131953684;
    public static int more_receiving_accounts = 2131953685;
    public static int more_scheduled_payments = 2131953686;
    public static int more_time_to_process = 2131953687;
    public static int mount_per_month = 2131953688;
    /**
     * The mtrl_ fields from here through mtrl_timepicker_confirm form one run of 62 consecutive
     * values, 2131953689 to 2131953750. The checkbox, chip, picker, switch and timepicker subsets
     * follow one another inside that run.
     */
    public static int mtrl_badge_numberless_content_description = 2131953689;
    public static int mtrl_checkbox_button_icon_path_checked = 2131953690;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131953691;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131953692;
    public static int mtrl_checkbox_button_icon_path_name = 2131953693;
    public static int mtrl_checkbox_button_path_checked = 2131953694;
    public static int mtrl_checkbox_button_path_group_name = 2131953695;
    public static int mtrl_checkbox_button_path_name = 2131953696;
    public static int mtrl_checkbox_button_path_unchecked = 2131953697;
    public static int mtrl_checkbox_state_description_checked = 2131953698;
    public static int mtrl_checkbox_state_description_indeterminate = 2131953699;
    public static int mtrl_checkbox_state_description_unchecked = 2131953700;
    public static int mtrl_chip_close_icon_content_description = 2131953701;
    public static int mtrl_exceed_max_badge_number_content_description = 2131953702;
    public static int mtrl_exceed_max_badge_number_suffix = 2131953703;
    /**
     * The 37 mtrl_picker_ fields run from 2131953704 here to 2131953740 at
     * mtrl_picker_toggle_to_year_selection. Names ending in _title, _selected and _unselected are
     * separate ids, so a caller switching states must read a different field for each state.
     */
    public static int mtrl_picker_a11y_next_month = 2131953704;
    public static int mtrl_picker_a11y_prev_month = 2131953705;
    public static int mtrl_picker_announce_current_range_selection = 2131953706;
    public static int mtrl_picker_announce_current_selection = 2131953707;
    public static int mtrl_picker_announce_current_selection_none = 2131953708;
    public static int mtrl_picker_cancel = 2131953709;
    public static int mtrl_picker_confirm = 2131953710;
    public static int mtrl_picker_date_header_selected = 2131953711;
    public static int mtrl_picker_date_header_title = 2131953712;
    public static int mtrl_picker_date_header_unselected = 2131953713;
    public static int mtrl_picker_day_of_week_column_header = 2131953714;
    public static int mtrl_picker_end_date_description = 2131953715;
    public static int mtrl_picker_invalid_format = 2131953716;
    public static int mtrl_picker_invalid_format_example = 2131953717;
    public static int mtrl_picker_invalid_format_use = 2131953718;
    public static int mtrl_picker_invalid_range = 2131953719;
    public static int mtrl_picker_navigate_to_current_year_description = 2131953720;
    public static int mtrl_picker_navigate_to_year_description = 2131953721;
    public static int mtrl_picker_out_of_range = 2131953722;
    public static int mtrl_picker_range_header_only_end_selected = 2131953723;
    public static int mtrl_picker_range_header_only_start_selected = 2131953724;
    public static int mtrl_picker_range_header_selected = 2131953725;
    public static int mtrl_picker_range_header_title = 2131953726;
    public static int mtrl_picker_range_header_unselected = 2131953727;
    public static int mtrl_picker_save = 2131953728;
    public static int mtrl_picker_start_date_description = 2131953729;
    public static int mtrl_picker_text_input_date_hint = 2131953730;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131953731;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131953732;
    public static int mtrl_picker_text_input_day_abbr = 2131953733;
    public static int mtrl_picker_text_input_month_abbr = 2131953734;
    public static int mtrl_picker_text_input_year_abbr = 2131953735;
    public static int mtrl_picker_today_description = 2131953736;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131953737;
    public static int mtrl_picker_toggle_to_day_selection = 2131953738;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131953739;
    public static int mtrl_picker_toggle_to_year_selection = 2131953740;
    /**
     * The eight mtrl_switch_ fields take 2131953741 to 2131953748, placed between the picker run
     * and the two mtrl_timepicker_ fields at 2131953749 and 2131953750.
     */
    public static int mtrl_switch_thumb_group_name = 2131953741;
    public static int mtrl_switch_thumb_path_checked = 2131953742;
    public static int mtrl_switch_thumb_path_morphing = 2131953743;
    public static int mtrl_switch_thumb_path_name = 2131953744;
    public static int mtrl_switch_thumb_path_pressed = 2131953745;
    public static int mtrl_switch_thumb_path_unchecked = 2131953746;
    public static int mtrl_switch_track_decoration_path = 2131953747;
    public static int mtrl_switch_track_path = 2131953748;
    public static int mtrl_timepicker_cancel = 2131953749;
    public static int mtrl_timepicker_confirm = 2131953750;
    /**
     * multi_contracts_template and its _data_share and _pep_concern variants are three unrelated
     * ids, 2131953751 to 2131953753. Choosing a variant means choosing a field, not adding a
     * suffix at run time.
     */
    public static int multi_contracts_template = 2131953751;
    public static int multi_contracts_template_data_share = 2131953752;
    public static int multi_contracts_template_pep_concern = 2131953753;
    public static int multiple_equal_payments = 2131953754;
    /**
     * The 20 in must_above_20_years_old belongs only to the name. The field's value is 2131953755,
     * and nothing in this class ties that number to an age.
     */
    public static int must_above_20_years_old = 2131953755;
    public static int must_start_with = 2131953756;
    public static int my_address_title = 2131953757;
    /**
     * The my_card_management_page_ prefix covers the rest of the upper group, 113 fields from
     * 2131953758 here to 2131953870 at the last one. 2131953870 is the highest value anywhere in
     * the class.
     */
    public static int my_card_management_page_access_services_virtual_card = 2131953758;
    public static int my_card_management_page_apply_for_the_physical_card_unlock = 2131953759;
    public static int my_card_management_page_apply_now = 2131953760;
    public static int my_card_management_page_atome_card_activate_confirmation_button_text = 2131953761;
    public static int my_card_management_page_atome_card_activate_confirmation_cancel_button_text = 2131953762;
    public static int my_card_management_page_atome_card_activate_confirmation_desc_highlight = 2131953763;
    public static int my_card_management_page_atome_card_activate_confirmation_desc_normal = 2131953764;
    public static int my_card_management_page_atome_card_activate_confirmation_title = 2131953765;
    public static int my_card_management_page_atome_card_activate_disable_desc_highlight = 2131953766;
    public static int my_card_management_page_atome_card_activate_disable_desc_normal = 2131953767;
    public static int my_card_management_page_atome_card_activate_disable_title = 2131953768;
    public static int my_card_management_page_atome_card_activate_enable_desc_normal = 2131953769;
    public static int my_card_management_page_atome_card_activate_physical_card = 2131953770;
    public static int my_card_management_page_atome_card_available_credit_limit = 2131953771;
    public static int my_card_management_page_atome_card_get_physical_card = 2131953772;
    public static int my_card_management_page_atome_card_get_the_card = 2131953773;
    public static int my_card_management_page_atome_card_get_your_physical_card = 2131953774;
    public static int my_card_management_page_atome_card_loading_title = 2131953775;
    public static int my_card_management_page_atome_card_lock_card = 2131953776;
    public static int my_card_management_page_atome_card_manager_title = 2131953777;
    public static int my_card_management_page_atome_card_on_the_way = 2131953778;
    public static int my_card_management_page_atome_card_ongratulations = 2131953779;
    public static int my_card_management_page_atome_card_physical_card = 2131953780;
    public static int my_card_management_page_atome_card_physical_card_received = 2131953781;
    public static int my_card_management_page_atome_card_ready_to_use2 = 2131953782;
    public static int my_card_management_page_atome_card_set_pin = 2131953783;
    public static int my_card_management_page_atome_card_virtual_card = 2131953784;
    public static int my_card_management_page_atome_town = 2131953785;
    public static int my_card_management_page_atome_town_content = 2131953786;
    public static int my_card_management_page_atome_virtual_card_ready = 2131953787;
    /**
     * Within the prefix, sub-prefixes such as _bill_ at 2131953788 and 2131953789 and _card_ from
     * 2131953790 to 2131953816 keep consecutive values. Adding an entry in the middle would shift
     * every later number if they were renumbered, so code should never store these values as
     * literals.
     */
    public static int my_card_management_page_bill_no_transactions = 2131953788;
    public static int my_card_management_page_bill_pay_now = 2131953789;
    public static int my_card_management_page_card_auto_installment = 2131953790;
    public static int my_card_management_page_card_auto_x_month_plan = 2131953791;
    public static int my_card_management_page_card_available_spending_limit_content = 2131953792;
    public static int my_card_management_page_card_current_x_bill = 2131953793;
    public static int my_card_management_page_card_fees_waived = 2131953794;
    public static int my_card_management_page_card_function_details_welcome = 2131953795;
    public static int my_card_management_page_card_function_details_welcome_content = 2131953796;
    public static int my_card_management_page_card_go_to_bills = 2131953797;
    public static int my_card_management_page_card_join_now = 2131953798;
    public static int my_card_management_page_card_manager_duit_now_edu_text = 2131953799;
    public static int my_card_management_page_card_manager_duit_now_edu_title = 2131953800;
    public static int my_card_management_page_card_overpaid_balance_uppercase = 2131953801;
    public static int my_card_management_page_card_page_title_bill_payment = 2131953802;
    public static int my_card_management_page_card_physical_application_processing = 2131953803;
    public static int my_card_management_page_card_suspicious_transaction = 2131953804;
    public static int my_card_management_page_card_total_limit = 2131953805;
    public static int my_card_management_page_card_total_limit_content = 2131953806;
    public static int my_card_management_page_card_transaction_not_supported = 2131953807;
    public static int my_card_management_page_card_waiting_kyc = 2131953808;
    public static int my_card_management_page_card_waived = 2131953809;
    public static int my_card_management_page_card_welcome_spending_limit_content = 2131953810;
    public static int my_card_management_page_card_welcome_spending_limit_title = 2131953811;
    public static int my_card_management_page_card_what_u_spended = 2131953812;
    public static int my_card_management_page_card_whats_atomes_overlimit = 2131953813;
    public static int my_card_management_page_card_whats_available_spending_limit = 2131953814;
    public static int my_card_management_page_card_whats_overlimits_content = 2131953815;
    public static int my_card_management_page_card_x_bill_paid = 2131953816;
    /**
     * The six my_card_management_page_common_ fields take 2131953817 to 2131953822. They have no
     * numeric link to fields with similar names outside the prefix.
     */
    public static int my_card_management_page_common_check = 2131953817;
    public static int my_card_management_page_common_pull_down_to_refresh = 2131953818;
    public static int my_card_management_page_common_recent_transactions = 2131953819;
    public static int my_card_management_page_common_refreshing = 2131953820;
    public static int my_card_management_page_common_updated_on = 2131953821;
    public static int my_card_management_page_common_view_all = 2131953822;
    public static int my_card_management_page_congratulations = 2131953823;
    public static int my_card_management_page_delivered = 2131953824;
    public static int my_card_management_page_duitnow_payments = 2131953825;
    public static int my_card_management_page_duitnow_qr_scan_to_pay = 2131953826;
    public static int my_card_management_page_edit_mailing_address = 2131953827;
    public static int my_card_management_page_finance_total_amount_count = 2131953828;
    public static int my_card_management_page_fully_digital = 2131953829;
    public static int my_card_management_page_get_card_instantly_online = 2131953830;
    public static int my_card_management_page_got_it = 2131953831;
    public static int my_card_management_page_home_atome_plus_points = 2131953832;
    public static int my_card_management_page_kyc_personal_info_mailing_address_title = 2131953833;
    public static int my_card_management_page_loading = 2131953834;
    /**
     * my_card_management_page_me_overpaid_explain is 2131953835, while me_overpaid_explain in the
     * lower group is 2131953538. Names that end alike still hold different values, so each must be
     * referenced by its full name.
     */
    public static int my_card_management_page_me_overpaid_explain = 2131953835;
    /**
     * The same applies to my_card_management_page_mkt_feeds_task_button_claim at 2131953836 and
     * mkt_feeds_task_button_claim at 2131953641, and to my_card_management_page_more at 2131953838
     * against more at 2131953682.
     */
    public static int my_card_management_page_mkt_feeds_task_button_claim = 2131953836;
    public static int my_card_management_page_mkt_feeds_task_button_claim_success_toast = 2131953837;
    public static int my_card_management_page_more = 2131953838;
    public static int my_card_management_page_next = 2131953839;
    public static int my_card_management_page_no_internet_toast = 2131953840;
    public static int my_card_management_page_no_waiting = 2131953841;
    public static int my_card_management_page_ok = 2131953842;
    public static int my_card_management_page_order_state_overdue = 2131953843;
    public static int my_card_management_page_pay_easily = 2131953844;
    public static int my_card_management_page_paylater_cancel = 2131953845;
    public static int my_card_management_page_payment_input_title = 2131953846;
    public static int my_card_management_page_physical_card_approve_success_content = 2131953847;
    public static int my_card_management_page_physical_card_will_be_delivered = 2131953848;
    public static int my_card_management_page_please_install_the_app_to_participate = 2131953849;
    public static int my_card_management_page_preparing = 2131953850;
    public static int my_card_management_page_refresh = 2131953851;
    public static int my_card_management_page_scan_duitnow_qr_codes = 2131953852;
    public static int my_card_management_page_shipping = 2131953853;
    /**
     * The my_card_management_page_string_ fields run from 2131953854 here to 2131953870 at
     * _delivery_failed. The card_bill_ and card_due_day entries sit in the middle of that run
     * rather than in a separate block.
     */
    public static int my_card_management_page_string_actived = 2131953854;
    public static int my_card_management_page_string_bill_day = 2131953855;
    public static int my_card_management_page_string_blocked = 2131953856;
    public static int my_card_management_page_string_card_bill_day = 2131953857;
    public static int my_card_management_page_string_card_bill_installment = 2131953858;
    public static int my_card_management_page_string_card_bill_installment_conversion = 2131953859;
    public static int my_card_management_page_string_card_bill_interest_fee = 2131953860;
    public static int my_card_management_page_string_card_bill_late_fee = 2131953861;
    public static int my_card_management_page_string_card_due_day = 2131953862;
    public static int my_card_management_page_string_card_explore_now = 2131953863;
    public static int my_card_management_page_string_card_next_bill_day = 2131953864;
    public static int my_card_management_page_string_card_next_due_day = 2131953865;
    public static int my_card_management_page_string_card_pay_offline_everywher = 2131953866;
    public static int my_card_management_page_string_card_question_contact = 2131953867;
    public static int my_card_management_page_string_card_shipping = 2131953868;
    public static int my_card_management_page_string_days_after_bill_day = 2131953869;
    public static int my_card_management_page_string_delivery_failed = 2131953870;
    /**
     * The lower group starts here at 2131953483, which is 160 below mm_yy. It climbs by one per
     * field to merchant at 2131953546.
     */
    public static int manual_jinjian_pic_tip_phil_sys = 2131953483;
    public static int manual_jinjian_pic_tip_phil_sys_back = 2131953484;
    public static int manual_jinjian_pic_tip_prc = 2131953485;
    public static int manual_jinjian_pic_tip_prc_back = 2131953486;
    public static int manual_jinjian_pic_tip_sss = 2131953487;
    public static int manual_jinjian_pic_tip_sss_back = 2131953488;
    public static int manual_jinjian_pic_tip_tin = 2131953489;
    public static int manual_jinjian_pic_tip_umid = 2131953490;
    public static int manual_jinjian_pic_tip_umid_back = 2131953491;
    /**
     * The digit in manual_jinjian_str_4, _6 and _7 is not an offset. Their values are the
     * consecutive 2131953492, 2131953493 and 2131953494, so the suffix 6 gives 2131953493, not
     * str_4 plus 2.
     */
    public static int manual_jinjian_str_4 = 2131953492;
    public static int manual_jinjian_str_6 = 2131953493;
    public static int manual_jinjian_str_7 = 2131953494;
    /**
     * The short single-word fields from map_view to master_degree take 2131953495 to 2131953501 in
     * name order, one apart each.
     */
    public static int map_view = 2131953495;
    public static int mar = 2131953496;
    public static int marital_status = 2131953497;
    public static int mark_all_messages = 2131953498;
    public static int mark_massages_read = 2131953499;
    public static int married = 2131953500;
    public static int master_degree = 2131953501;
    /**
     * The 22 material_ fields run from 2131953502 here to 2131953523 at
     * material_timepicker_text_input_mode_description. They are a separate block from the mtrl_
     * run in the upper group, although the subjects overlap.
     */
    public static int material_clock_display_divider = 2131953502;
    public static int material_clock_toggle_content_description = 2131953503;
    public static int material_hour_24h_suffix = 2131953504;
    public static int material_hour_selection = 2131953505;
    public static int material_hour_suffix = 2131953506;
    public static int material_minute_selection = 2131953507;
    public static int material_minute_suffix = 2131953508;
    /**
     * The five material_motion_easing_ fields take 2131953509 to 2131953513. Their order follows
     * the names, not any ranking of speed or curve.
     */
    public static int material_motion_easing_accelerated = 2131953509;
    public static int material_motion_easing_decelerated = 2131953510;
    public static int material_motion_easing_emphasized = 2131953511;
    public static int material_motion_easing_linear = 2131953512;
    public static int material_motion_easing_standard = 2131953513;
    public static int material_slider_range_end = 2131953514;
    public static int material_slider_range_start = 2131953515;
    public static int material_slider_value = 2131953516;
    public static int material_timepicker_am = 2131953517;
    public static int material_timepicker_clock_mode_description = 2131953518;
    public static int material_timepicker_hour = 2131953519;
    public static int material_timepicker_minute = 2131953520;
    public static int material_timepicker_pm = 2131953521;
    public static int material_timepicker_select_time = 2131953522;
    public static int material_timepicker_text_input_mode_description = 2131953523;
    /**
     * max_payment is 2131953524 and min_spend is 2131953639, far apart despite the paired names.
     * Code must not reach one from the other by arithmetic.
     */
    public static int max_payment = 2131953524;
    public static int may = 2131953525;
    public static int maybe_later = 2131953526;
    public static int maybe_to_shop = 2131953527;
    /**
     * The me_ fields run from 2131953528 here to 2131953543 at me_support_service_type, with the
     * me_followinglist_ subset at 2131953533 to 2131953536.
     */
    public static int me_address = 2131953528;
    public static int me_bill_secure_insurance = 2131953529;
    public static int me_chat_with_us = 2131953530;
    public static int me_faq = 2131953531;
    public static int me_favorites = 2131953532;
    public static int me_followinglist_doubleconfirm = 2131953533;
    public static int me_followinglist_empty = 2131953534;
    public static int me_followinglist_followmsg = 2131953535;
    public static int me_followinglist_unfollowmsg = 2131953536;
    public static int me_my_insurance = 2131953537;
    public static int me_overpaid_explain = 2131953538;
    public static int me_payment_method = 2131953539;
    public static int me_saved = 2131953540;
    public static int me_shopping_secure_insurance = 2131953541;
    public static int me_support_select_service_type = 2131953542;
    public static int me_support_service_type = 2131953543;
    public static int media_pr_employee = 2131953544;
    public static int membership_fee = 2131953545;
    /**
     * merchant is 2131953546, the last value before the step of five that follows.
     */
    public static int merchant = 2131953546;
    /**
     * merchant_deals takes 2131953551, five above merchant at 2131953546. From here to the end of
     * the class, each field is one higher than the last, ending at 2131953642.
     */
    public static int merchant_deals = 2131953551;
    /**
     * The 50 merchant_home_ fields span 2131953552 to 2131953601. Names containing x, such as
     * merchant_home_x_outlet, are plain ids here; this class supplies no text or arguments for
     * them.
     */
    public static int merchant_home_atome_puts_information = 2131953552;
    public static int merchant_home_auto_deduction_for_future_ayments = 2131953553;
    public static int merchant_home_available_voucher_hint = 2131953554;
    public static int merchant_home_back_to_home = 2131953555;
    public static int merchant_home_browse = 2131953556;
    public static int merchant_home_cash_voucher_amount = 2131953557;
    public static int merchant_home_check_out_other_exciting_things = 2131953558;
    public static int merchant_home_claim_voucher_are_here = 2131953559;
    public static int merchant_home_content_is_not_available = 2131953560;
    public static int merchant_home_deals_and_rewards = 2131953561;
    public static int merchant_home_for_every_purchase = 2131953562;
    public static int merchant_home_for_next_purchase = 2131953563;
    public static int merchant_home_free_processing_fee = 2131953564;
    public static int merchant_home_how_to_pay_with_atome = 2131953565;
    public static int merchant_home_in_store_outlets = 2131953566;
    public static int merchant_home_in_store_x = 2131953567;
    public static int merchant_home_item_removed = 2131953568;
    public static int merchant_home_latest_picks = 2131953569;
    public static int merchant_home_max_vouchers_available = 2131953570;
    public static int merchant_home_new_in = 2131953571;
    public static int merchant_home_no_saved_items = 2131953572;
    public static int merchant_home_page_show_less = 2131953573;
    public static int merchant_home_pay_with_the_atome_app = 2131953574;
    public static int merchant_home_price = 2131953575;
    public static int merchant_home_pricing_information = 2131953576;
    public static int merchant_home_pricing_information_desc = 2131953577;
    public static int merchant_home_remove = 2131953578;
    public static int merchant_home_remove_item = 2131953579;
    public static int merchant_home_repayments_will_be_automatically_deducted = 2131953580;
    public static int merchant_home_review_your_payment_plan = 2131953581;
    public static int merchant_home_see_outlets = 2131953582;
    public static int merchant_home_seeing_newest = 2131953583;
    public static int merchant_home_seeing_popular = 2131953584;
    public static int merchant_home_seeing_price_high_to_low = 2131953585;
    public static int merchant_home_seeing_price_low_to_high = 2131953586;
    public static int merchant_home_select_atome_when_you_pay = 2131953587;
    public static int merchant_home_shop_in_store = 2131953588;
    public static int merchant_home_shop_online = 2131953589;
    public static int merchant_home_successfully_claimed = 2131953590;
    public static int merchant_home_tab_picks = 2131953591;
    public static int merchant_home_view = 2131953592;
    public static int merchant_home_when_you_spend_more_than_x = 2131953593;
    public static int merchant_home_x_new = 2131953594;
    /**
     * merchant_home_x_outlet at 2131953595 and merchant_home_x_outlets at 2131953596 are separate
     * singular and plural ids. A caller choosing by count must pick the field itself, because no
     * plural rule lives in this class.
     */
    public static int merchant_home_x_outlet = 2131953595;
    public static int merchant_home_x_outlets = 2131953596;
    public static int merchant_home_x_processing_fee_included = 2131953597;
    public static int merchant_home_x_to_pay = 2131953598;
    public static int merchant_home_you_have_x_voucher = 2131953599;
    public static int merchant_home_your_bill_is_split_into_3_payments = 2131953600;
    public static int merchant_home_your_saved_will_be_here = 2131953601;
    /**
     * merchant_homepage_, merchant_home_ and merchanthome_ are three distinct prefixes.
     * merchant_homepage_ covers 14 fields, 2131953602 to 2131953615, and merchanthome_ follows
     * with 2131953616 to 2131953618.
     */
    public static int merchant_homepage_cashback_conditions = 2131953602;
    public static int merchant_homepage_cashback_details = 2131953603;
    public static int merchant_homepage_cashback_timeline = 2131953604;
    public static int merchant_homepage_deals_rewards = 2131953605;
    public static int merchant_homepage_rewards_subtitle = 2131953606;
    public static int merchant_homepage_task = 2131953607;
    /**
     * The variants _days_confirmed, _days_confirmed2 and _days_confirmed_above take 2131953608,
     * 2131953609 and 2131953610. The same pattern for _days_credited gives 2131953611 to
     * 2131953613, so each variant is its own field.
     */
    public static int merchant_homepage_task_days_confirmed = 2131953608;
    public static int merchant_homepage_task_days_confirmed2 = 2131953609;
    public static int merchant_homepage_task_days_confirmed_above = 2131953610;
    public static int merchant_homepage_task_days_credited = 2131953611;
    public static int merchant_homepage_task_days_credited2 = 2131953612;
    public static int merchant_homepage_task_days_credited_above = 2131953613;
    public static int merchant_homepage_task_purchase = 2131953614;
    public static int merchant_homepage_task_today_above = 2131953615;
    public static int merchanthome_tooltip = 2131953616;
    public static int merchanthome_updatecount = 2131953617;
    public static int merchanthome_updateend = 2131953618;
    /**
     * The eight message_ fields take 2131953619 to 2131953626. messages at 2131953627 and
     * messges_empty_hint at 2131953628 follow with names spelled as they stand, so any reference
     * must match those spellings exactly.
     */
    public static int message_all = 2131953619;
    public static int message_category = 2131953620;
    public static int message_detail = 2131953621;
    public static int message_filter = 2131953622;
    public static int message_setting_sms = 2131953623;
    public static int message_type = 2131953624;
    public static int message_unread = 2131953625;
    public static int message_unread_toast = 2131953626;
    public static int messages = 2131953627;
    public static int messges_empty_hint = 2131953628;
    public static int metab_notification_popup = 2131953629;
    public static int mh_update_hint = 2131953630;
    /**
     * The mhp_shopping_with_card_ fields put the three intro texts at 2131953631 to 2131953633
     * before the intro title at 2131953634. The step titles come next at 2131953635 to 2131953637,
     * so numeric order does not follow any display order.
     */
    public static int mhp_shopping_with_card_intro_text1 = 2131953631;
    public static int mhp_shopping_with_card_intro_text2 = 2131953632;
    public static int mhp_shopping_with_card_intro_text3 = 2131953633;
    public static int mhp_shopping_with_card_intro_title = 2131953634;
    public static int mhp_shopping_with_card_step1_title = 2131953635;
    public static int mhp_shopping_with_card_step2_title = 2131953636;
    public static int mhp_shopping_with_card_step3_title = 2131953637;
    /**
     * mi_payment, min_spend and min_spend_capped take 2131953638, 2131953639 and 2131953640,
     * adjacent only because of their names.
     */
    public static int mi_payment = 2131953638;
    public static int min_spend = 2131953639;
    public static int min_spend_capped = 2131953640;
    /**
     * mkt_feeds_task_button_claim at 2131953641 is the lower group's copy of the claim id. The
     * upper group's my_card_management_page_ version holds a different number.
     */
    public static int mkt_feeds_task_button_claim = 2131953641;
    /**
     * At 2131953642 this is the highest value in the lower group. mm_yy, the first field of the
     * class, continues at 2131953643.
     */
    public static int mkt_feeds_task_button_claim_success_toast = 2131953642;
}
