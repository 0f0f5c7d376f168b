/*
 * Maps each drawable name to a fixed int identifier, so code can pass a name's field where an
 * Android API expects a drawable resource ID, such as Resources.getDrawable or
 * ContextCompat.getDrawable. The class holds no logic, only 1156 public static int fields and a
 * private constructor that blocks instances. Values run without gaps from 2131230795 up to
 * 2131231950, one per field in declaration order, and the names appear in ascending character
 * order. A field's value is therefore 2131230795 plus its zero-based position in the list. Every
 * caller reads the same shared static fields, and no call order is required beyond the JVM
 * initializing the class when one of its fields is first read.
 */
package com.briretia.paylater;

/**
 * Declared final, so nothing can extend it, and given a private constructor, so nothing can
 * instantiate it; it serves only as a holder for static fields. The dollar sign is part of the
 * declared name, so other code must refer to the class by the name R$drawable exactly as written
 * here.
 */
public final class R$drawable {

  /**
   * Kept private because every member is static, so an instance would carry no state at all. With
   * this as the only constructor, code outside the class cannot write new R$drawable().
   */
  private R$drawable() {
  }

  /**
   * Holds the lowest value in the table. The leading underscore compares below every lowercase
   * letter, so this name sorts first and takes the base value 2131230795. Each later field adds
   * its zero-based position to this base. For example, the field at position 205 is 2131230795 +
   * 205 = 2131231000, which is ic_add_bank_account.
   */
  public static int _xpopup_shadow = 2131230795;

  /**
   * Starts the abc_ run of 81 fields, with values 2131230796 through 2131230876, each one above
   * its predecessor. While that run stays unbroken, the test id >= 2131230796 && id <= 2131230876
   * picks out exactly these names. The test depends on every abc_ name sitting between the same
   * neighbours as it does now.
   */
  public static int aac_cursor = 2131230796;

  public static int aac_no_selector = 2131230797;

  /**
   * Like every field in this class, this one is public static but not final, so it is not a
   * compile-time constant. javac cannot inline its value into callers, each use becomes a field
   * read when the caller runs, and it cannot serve as a case label in a switch statement. Code
   * that branches on drawable IDs from this class has to compare with if or else-if instead.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230798;

  public static int abc_action_bar_item_background_material = 2131230799;

  public static int abc_btn_borderless_material = 2131230800;

  public static int abc_btn_check_material = 2131230801;

  public static int abc_btn_check_material_anim = 2131230802;

  /**
   * Suffixes compare as characters, not as numbers. Here _000 sorts ahead of _015 and takes
   * 2131230803 against 2131230804. The zero padding is what keeps that character order matching
   * the numeric order of the suffixes, because every suffix has the same width.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230803;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230804;

  public static int abc_btn_colored_material = 2131230805;

  public static int abc_btn_default_mtrl_shape = 2131230806;

  public static int abc_btn_radio_material = 2131230807;

  public static int abc_btn_radio_material_anim = 2131230808;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230809;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230810;

  /**
   * The five-digit suffixes follow the same rule: _00001 sorts ahead of _00012 and gets
   * 2131230811, and _00012 gets 2131230812. Adjacent values come only from adjacent names, not
   * from any link between the two drawables.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230811;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230812;

  public static int abc_cab_background_internal_bg = 2131230813;

  public static int abc_cab_background_top_material = 2131230814;

  public static int abc_cab_background_top_mtrl_alpha = 2131230815;

  public static int abc_control_background_material = 2131230816;

  public static int abc_dialog_material_background = 2131230817;

  public static int abc_edit_text_material = 2131230818;

  public static int abc_ic_ab_back_material = 2131230819;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230820;

  public static int abc_ic_clear_material = 2131230821;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230822;

  public static int abc_ic_go_search_api_material = 2131230823;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230824;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230825;

  public static int abc_ic_menu_overflow_material = 2131230826;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230827;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230828;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230829;

  public static int abc_ic_search_api_material = 2131230830;

  public static int abc_ic_voice_search_api_material = 2131230831;

  public static int abc_item_background_holo_dark = 2131230832;

  public static int abc_item_background_holo_light = 2131230833;

  /**
   * Nothing in the class is final, so any code in the process can assign a new value to this or
   * any other field. Every later read, from any class, then sees that new int, because all callers
   * share the one static slot of this loaded class. The table's gap-free numbering holds only as
   * long as no such assignment happens.
   */
  public static int abc_list_divider_material = 2131230834;

  public static int abc_list_divider_mtrl_alpha = 2131230835;

  public static int abc_list_focused_holo = 2131230836;

  public static int abc_list_longpressed_holo = 2131230837;

  public static int abc_list_pressed_holo_dark = 2131230838;

  public static int abc_list_pressed_holo_light = 2131230839;

  public static int abc_list_selector_background_transition_holo_dark = 2131230840;

  public static int abc_list_selector_background_transition_holo_light = 2131230841;

  public static int abc_list_selector_disabled_holo_dark = 2131230842;

  public static int abc_list_selector_disabled_holo_light = 2131230843;

  public static int abc_list_selector_holo_dark = 2131230844;

  public static int abc_list_selector_holo_light = 2131230845;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230846;

  public static int abc_popup_background_mtrl_mult = 2131230847;

  public static int abc_ratingbar_indicator_material = 2131230848;

  public static int abc_ratingbar_material = 2131230849;

  public static int abc_ratingbar_small_material = 2131230850;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230851;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230852;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230853;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230854;

  public static int abc_scrubber_track_mtrl_alpha = 2131230855;

  public static int abc_seekbar_thumb_material = 2131230856;

  public static int abc_seekbar_tick_mark_material = 2131230857;

  public static int abc_seekbar_track_material = 2131230858;

  public static int abc_spinner_mtrl_am_alpha = 2131230859;

  public static int abc_spinner_textfield_background_material = 2131230860;

  public static int abc_star_black_48dp = 2131230861;

  public static int abc_star_half_black_48dp = 2131230862;

  public static int abc_switch_thumb_material = 2131230863;

  public static int abc_switch_track_mtrl_alpha = 2131230864;

  public static int abc_tab_indicator_material = 2131230865;

  public static int abc_tab_indicator_mtrl_alpha = 2131230866;

  public static int abc_text_cursor_material = 2131230867;

  public static int abc_text_select_handle_left_mtrl = 2131230868;

  public static int abc_text_select_handle_middle_mtrl = 2131230869;

  public static int abc_text_select_handle_right_mtrl = 2131230870;

  public static int abc_textfield_activated_mtrl_alpha = 2131230871;

  public static int abc_textfield_default_mtrl_alpha = 2131230872;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230873;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230874;

  public static int abc_textfield_search_material = 2131230875;

  public static int abc_vector_test = 2131230876;

  /**
   * Four loose names sit between the abc_ and bg_ runs, with values 2131230877 to 2131230880. They
   * break no pattern: each is exactly one above the value before it, so the position formula from
   * the first field still gives the right value for them.
   */
  public static int anim_atomeplus_icon = 2131230877;

  public static int atome_logo = 2131230878;

  public static int avd_hide_password = 2131230879;

  public static int avd_show_password = 2131230880;

  /**
   * Starts the bg_ run of 53 fields, with values 2131230881 through 2131230933. Counting from the
   * base, bg_animated_hint_layout sits at position 86, and 2131230795 + 86 = 2131230881.
   */
  public static int bg_animated_hint_layout = 2131230881;

  public static int bg_apply_card_status_grey = 2131230882;

  public static int bg_apply_card_status_light = 2131230883;

  public static int bg_bill_secure_processing = 2131230884;

  public static int bg_bills_missed = 2131230885;

  public static int bg_btn_with_round_conner1 = 2131230886;

  public static int bg_camera_preview_border = 2131230887;

  public static int bg_cashback_highlight = 2131230888;

  public static int bg_cashback_timeline_end = 2131230889;

  public static int bg_cashback_timeline_indicator = 2131230890;

  public static int bg_cashback_timeline_middle = 2131230891;

  public static int bg_cashback_timeline_start = 2131230892;

  public static int bg_delete_account = 2131230893;

  public static int bg_fill_in_manually_border = 2131230894;

  public static int bg_grey_conner8 = 2131230895;

  /**
   * The three numbered guide names take consecutive values 2131230896, 2131230897 and 2131230898,
   * so the one ending in 02 is the one ending in 01 plus one. That spacing holds only while no
   * other name sorts between them.
   */
  public static int bg_guide_01 = 2131230896;

  public static int bg_guide_02 = 2131230897;

  public static int bg_guide_03 = 2131230898;

  public static int bg_home_bottom_nav_bar = 2131230899;

  public static int bg_input_border = 2131230900;

  public static int bg_ins_video_more_product = 2131230901;

  public static int bg_inspiration_related = 2131230902;

  public static int bg_inspiration_video_bottom = 2131230903;

  public static int bg_inspiration_video_top = 2131230904;

  /**
   * The JVM runs all 1156 field assignments together when the class is initialized, which happens
   * on the first read of any field. Reading one field therefore sets every field once. After that,
   * each read is a single static field load with no lookup.
   */
  public static int bg_launcher = 2131230905;

  public static int bg_mhp_deals_rewards = 2131230906;

  public static int bg_overdue_red = 2131230907;

  public static int bg_pay_now_yellow = 2131230908;

  public static int bg_perm_glide = 2131230909;

  public static int bg_picker = 2131230910;

  public static int bg_plan_selected_conner_8 = 2131230911;

  public static int bg_plan_unselected_conner_8 = 2131230912;

  public static int bg_points_item = 2131230913;

  public static int bg_return_to_home_border = 2131230914;

  public static int bg_selector_plan = 2131230915;

  public static int bg_sku_shadow = 2131230916;

  /**
   * Normal and selected tab backgrounds land on neighbouring values, 2131230917 and 2131230918,
   * only because their names differ in the last word and nothing sorts between them.
   */
  public static int bg_tab_normal = 2131230917;

  public static int bg_tab_selected = 2131230918;

  public static int bg_task_btn_done = 2131230919;

  public static int bg_task_btn_full = 2131230920;

  public static int bg_task_btn_go = 2131230921;

  public static int bg_task_btn_loading = 2131230922;

  public static int bg_task_btn_ongoing = 2131230923;

  public static int bg_task_btn_register = 2131230924;

  public static int bg_task_progress_bar = 2131230925;

  public static int bg_toast = 2131230926;

  public static int bg_trans_top_line = 2131230927;

  public static int bg_transparent_logo = 2131230928;

  public static int bg_voucher_tip_center = 2131230929;

  public static int bg_voucher_tip_left = 2131230930;

  public static int bg_web_voucher_tip = 2131230931;

  public static int bg_white_radius12_grey_border1 = 2131230932;

  public static int bg_white_rounded_top = 2131230933;

  /**
   * Starts the btn_ run of 9 fields, with values 2131230934 through 2131230942. Checked, unchecked
   * and transition names interleave by spelling, not by state. For example,
   * btn_checkbox_checked_to_unchecked_mtrl_animation takes 2131230935, between the two static
   * checkbox states.
   */
  public static int btn_checkbox_checked_mtrl = 2131230934;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230935;

  public static int btn_checkbox_unchecked_mtrl = 2131230936;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230937;

  public static int btn_radio_off_mtrl = 2131230938;

  public static int btn_radio_off_to_on_mtrl_animation = 2131230939;

  public static int btn_radio_on_mtrl = 2131230940;

  public static int btn_radio_on_to_off_mtrl_animation = 2131230941;

  public static int btn_retake_selector = 2131230942;

  /**
   * Takes 2131230943. It is the only circle_ name here, so it stands alone between the btn_ and
   * com_ runs.
   */
  public static int circle_border_eaeaea = 2131230943;

  /**
   * Starts the com_facebook_ run of 13 fields, with values 2131230944 through 2131230956. The
   * whole prefix sorts as one string, so these come before com_moengage_ because "f" is below "m".
   */
  public static int com_facebook_auth_dialog_background = 2131230944;

  public static int com_facebook_auth_dialog_cancel_background = 2131230945;

  public static int com_facebook_auth_dialog_header_background = 2131230946;

  public static int com_facebook_button_background = 2131230947;

  public static int com_facebook_button_icon = 2131230948;

  public static int com_facebook_button_like_background = 2131230949;

  public static int com_facebook_button_like_icon_selected = 2131230950;

  public static int com_facebook_button_send_background = 2131230951;

  public static int com_facebook_button_send_icon_blue = 2131230952;

  public static int com_facebook_button_send_icon_white = 2131230953;

  public static int com_facebook_close = 2131230954;

  public static int com_facebook_favicon_blue = 2131230955;

  public static int com_facebook_send_button_icon = 2131230956;

  /**
   * Starts the com_moengage_ run of 4 fields, with values 2131230957 through 2131230960. It is
   * followed by common_full_open_on_phone at 2131230961, because "com_" sorts below "comm" when
   * the underscore is compared with the letter m.
   */
  public static int com_moengage_cards_ui_inbox_empty_image = 2131230957;

  public static int com_moengage_cards_ui_place_holder_image = 2131230958;

  public static int com_moengage_push_notification_large_icon = 2131230959;

  public static int com_moengage_push_notification_small_icon = 2131230960;

  public static int common_full_open_on_phone = 2131230961;

  /**
   * Starts the common_google_signin_ run of 18 fields, with values 2131230962 through 2131230979.
   * The icon variants (dark, disabled, light, each with focused and normal forms) all come before
   * the text variants, because "icon" sorts below "text". So the icon and text forms of the same
   * shade sit nine values apart. For example, icon_dark is 2131230962 and text_dark is 2131230971.
   */
  public static int common_google_signin_btn_icon_dark = 2131230962;

  public static int common_google_signin_btn_icon_dark_focused = 2131230963;

  public static int common_google_signin_btn_icon_dark_normal = 2131230964;

  public static int common_google_signin_btn_icon_dark_normal_background = 2131230965;

  public static int common_google_signin_btn_icon_disabled = 2131230966;

  public static int common_google_signin_btn_icon_light = 2131230967;

  public static int common_google_signin_btn_icon_light_focused = 2131230968;

  public static int common_google_signin_btn_icon_light_normal = 2131230969;

  public static int common_google_signin_btn_icon_light_normal_background = 2131230970;

  public static int common_google_signin_btn_text_dark = 2131230971;

  public static int common_google_signin_btn_text_dark_focused = 2131230972;

  public static int common_google_signin_btn_text_dark_normal = 2131230973;

  public static int common_google_signin_btn_text_dark_normal_background = 2131230974;

  public static int common_google_signin_btn_text_disabled = 2131230975;

  public static int common_google_signin_btn_text_light = 2131230976;

  public static int common_google_signin_btn_text_light_focused = 2131230977;

  public static int common_google_signin_btn_text_light_normal = 2131230978;

  public static int common_google_signin_btn_text_light_normal_background = 2131230979;

  public static int dash_line_gray = 2131230980;

  /**
   * Starts the design_ run of 5 fields, with values 2131230981 through 2131230985. Here
   * design_ic_visibility and design_ic_visibility_off sit on adjacent values, because the shorter
   * name is a prefix of the longer one and sorts first.
   */
  public static int design_fab_background = 2131230981;

  public static int design_ic_visibility = 2131230982;

  public static int design_ic_visibility_off = 2131230983;

  public static int design_password_eye = 2131230984;

  public static int design_snackbar_background = 2131230985;

  /**
   * The three divider_ names take values 2131230986 through 2131230988. divider_grey_line comes
   * before divider_grey_line2 because a name that ends earlier sorts ahead of one that goes on.
   */
  public static int divider_empty_view_16 = 2131230986;

  public static int divider_grey_line = 2131230987;

  public static int divider_grey_line2 = 2131230988;

  public static int email_dialog_bg = 2131230989;

  public static int fingerprint_dialog_error = 2131230990;

  public static int fingerprint_dialog_fp_icon = 2131230991;

  public static int focus_inner = 2131230992;

  public static int focus_outer = 2131230993;

  public static int googleg_disabled_color_18 = 2131230994;

  public static int googleg_standard_color_18 = 2131230995;

  public static int gpay_logo_generic_dark = 2131230996;

  public static int gpay_logo_generic_light = 2131230997;

  /**
   * Starts the ic_ run, the largest in the table: 371 fields with values 2131230998 through
   * 2131231368. As a worked lookup, ic_home_pay sits at position 343, and 2131230795 + 343 =
   * 2131231138. Values rise strictly through the whole table, so no two fields share a value, and
   * any value in this range names exactly one ic_ field.
   */
  public static int ic_aac_keyboard_delete = 2131230998;

  public static int ic_accout_deleted_sad_emo = 2131230999;

  public static int ic_add_bank_account = 2131231000;

  public static int ic_app_list_and_location = 2131231001;

  public static int ic_apply_card_grey = 2131231002;

  public static int ic_apply_card_highlight = 2131231003;

  public static int ic_arraw_right_payment_success = 2131231004;

  public static int ic_arrow_back_black_24 = 2131231005;

  public static int ic_arrow_down = 2131231006;

  public static int ic_arrow_down_24dp = 2131231007;

  public static int ic_arrow_drop_down = 2131231008;

  public static int ic_arrow_right = 2131231009;

  public static int ic_arrow_right_blue = 2131231010;

  public static int ic_arrow_right_grey = 2131231011;

  public static int ic_arrow_right_light_grey = 2131231012;

  public static int ic_arrow_right_normal = 2131231013;

  public static int ic_arrow_up = 2131231014;

  public static int ic_arrow_up_light_grey = 2131231015;

  public static int ic_arrow_vouchers = 2131231016;

  public static int ic_atome_circle = 2131231017;

  public static int ic_atome_logo = 2131231018;

  public static int ic_atome_payment = 2131231019;

  public static int ic_atome_payment_2 = 2131231020;

  public static int ic_atome_plus_small = 2131231021;

  public static int ic_auth_arrow = 2131231022;

  public static int ic_auth_atome = 2131231023;

  public static int ic_auth_jolibox = 2131231024;

  public static int ic_auto_deduction = 2131231025;

  public static int ic_auto_fill = 2131231026;

  public static int ic_back_black = 2131231027;

  public static int ic_back_black2 = 2131231028;

  public static int ic_back_dark = 2131231029;

  public static int ic_back_light = 2131231030;

  public static int ic_back_white = 2131231031;

  public static int ic_back_white2 = 2131231032;

  /**
   * The numbered bank icons take 2131231033, 2131231034 and 2131231035 in suffix order. The named
   * bank icons follow them because digits sort below letters.
   */
  public static int ic_bank_01 = 2131231033;

  public static int ic_bank_02 = 2131231034;

  public static int ic_bank_03 = 2131231035;

  public static int ic_bank_american_express = 2131231036;

  public static int ic_bank_default = 2131231037;

  public static int ic_bank_default_edda = 2131231038;

  public static int ic_bank_diners = 2131231039;

  public static int ic_bank_discover = 2131231040;

  public static int ic_bank_empty = 2131231041;

  public static int ic_bank_jcb = 2131231042;

  public static int ic_bank_master = 2131231043;

  public static int ic_bank_unionpay = 2131231044;

  public static int ic_bank_visa = 2131231045;

  public static int ic_bg_more = 2131231046;

  public static int ic_bill_checkboxes_selectioned = 2131231047;

  public static int ic_bill_checkboxes_unselectioned = 2131231048;

  public static int ic_bills_close = 2131231049;

  public static int ic_bills_overdue = 2131231050;

  public static int ic_bills_payment_complete = 2131231051;

  public static int ic_bills_payment_gray = 2131231052;

  public static int ic_bio = 2131231053;

  public static int ic_biometric = 2131231054;

  public static int ic_biometric_update = 2131231055;

  public static int ic_biometrics = 2131231056;

  public static int ic_blank_atomeplus = 2131231057;

  public static int ic_bt_close = 2131231058;

  public static int ic_bt_del_input = 2131231059;

  public static int ic_bt_logo = 2131231060;

  public static int ic_bt_remove = 2131231061;

  public static int ic_call_answer = 2131231062;

  public static int ic_call_answer_low = 2131231063;

  public static int ic_call_answer_video = 2131231064;

  public static int ic_call_answer_video_low = 2131231065;

  public static int ic_call_decline = 2131231066;

  public static int ic_call_decline_low = 2131231067;

  public static int ic_card_qr_guide_logo = 2131231068;

  public static int ic_cash_back_small = 2131231069;

  public static int ic_cashback = 2131231070;

  public static int ic_cashback_bg = 2131231071;

  public static int ic_cashback_transport = 2131231072;

  public static int ic_caution = 2131231073;

  public static int ic_cell_arrow_right = 2131231074;

  public static int ic_cell_phone = 2131231075;

  public static int ic_chat_bot_avatar = 2131231076;

  public static int ic_chat_bot_background = 2131231077;

  public static int ic_chat_bot_background_loading = 2131231078;

  public static int ic_checkboxes_selected = 2131231079;

  public static int ic_checkboxes_unable = 2131231080;

  public static int ic_checkboxes_unselected = 2131231081;

  public static int ic_checkmark = 2131231082;

  public static int ic_checkmark_selector = 2131231083;

  public static int ic_circle_with_shadow = 2131231084;

  public static int ic_clear = 2131231085;

  public static int ic_clear_black_24 = 2131231086;

  public static int ic_clock_black_24dp = 2131231087;

  public static int ic_close = 2131231088;

  public static int ic_close_dark = 2131231089;

  public static int ic_close_light = 2131231090;

  public static int ic_code_429 = 2131231091;

  public static int ic_collapsed = 2131231092;

  public static int ic_country = 2131231093;

  public static int ic_day_countdown_dark = 2131231094;

  public static int ic_day_countdown_light = 2131231095;

  public static int ic_debit_card = 2131231096;

  public static int ic_default_avatar = 2131231097;

  public static int ic_default_avatar_person = 2131231098;

  public static int ic_default_bank_account = 2131231099;

  public static int ic_default_no_internet = 2131231100;

  public static int ic_default_sku = 2131231101;

  public static int ic_defaultpage_deals = 2131231102;

  public static int ic_detecting_done = 2131231103;

  public static int ic_dislike = 2131231104;

  public static int ic_divider = 2131231105;

  public static int ic_e_wallet = 2131231106;

  public static int ic_email = 2131231107;

  public static int ic_email_location = 2131231108;

  public static int ic_email_trade = 2131231109;

  public static int ic_emial_safety = 2131231110;

  public static int ic_ensure = 2131231111;

  public static int ic_error_red = 2131231112;

  public static int ic_expand = 2131231113;

  public static int ic_facial_cover = 2131231114;

  public static int ic_faq_dark = 2131231115;

  public static int ic_faq_light = 2131231116;

  public static int ic_fass_pay_logo = 2131231117;

  public static int ic_favorites_done_dark = 2131231118;

  public static int ic_favorites_normal_dark = 2131231119;

  public static int ic_filter = 2131231120;

  public static int ic_fire = 2131231121;

  public static int ic_fpx = 2131231122;

  public static int ic_gliv_image_placeholder = 2131231123;

  public static int ic_gliv_retry = 2131231124;

  public static int ic_grey_info = 2131231125;

  public static int ic_history_del = 2131231126;

  public static int ic_home_all_store = 2131231127;

  public static int ic_home_announcement = 2131231128;

  public static int ic_home_atome_plus_jump = 2131231129;

  public static int ic_home_atomeplus = 2131231130;

  public static int ic_home_credit_getmeready = 2131231131;

  public static int ic_home_follow = 2131231132;

  public static int ic_home_information_getmeready = 2131231133;

  public static int ic_home_installments = 2131231134;

  public static int ic_home_interest = 2131231135;

  public static int ic_home_location = 2131231136;

  public static int ic_home_logo = 2131231137;

  public static int ic_home_pay = 2131231138;

  public static int ic_home_qr_tab_bg = 2131231139;

  public static int ic_home_search_new = 2131231140;

  public static int ic_home_shopping_pass = 2131231141;

  public static int ic_home_shopping_pass_more = 2131231142;

  public static int ic_home_top_promos_bg = 2131231143;

  public static int ic_home_top_promos_center_shadow = 2131231144;

  public static int ic_home_top_promos_txt_bg = 2131231145;

  public static int ic_home_transparent = 2131231146;

  public static int ic_home_triangle_down = 2131231147;

  public static int ic_home_vouchers = 2131231148;

  public static int ic_home_vouchers_round_8 = 2131231149;

  public static int ic_homepage_search = 2131231150;

  public static int ic_icon_hardware = 2131231151;

  public static int ic_icon_location = 2131231152;

  public static int ic_icon_package = 2131231153;

  public static int ic_identity = 2131231154;

  public static int ic_in_store_black = 2131231155;

  public static int ic_info = 2131231156;

  public static int ic_inspiration_not_available = 2131231157;

  public static int ic_inspiration_shop_bag = 2131231158;

  public static int ic_inspiration_video = 2131231159;

  public static int ic_inspiration_video_label = 2131231160;

  public static int ic_inspiration_video_play = 2131231161;

  public static int ic_inspiratiop_shop = 2131231162;

  public static int ic_installed_app_info = 2131231163;

  public static int ic_internet_not_available = 2131231164;

  public static int ic_iso = 2131231165;

  public static int ic_keyboard_black_24dp = 2131231166;

  public static int ic_keyword_selected = 2131231167;

  public static int ic_ktp_placeholder = 2131231168;

  public static int ic_kyc_abort = 2131231169;

  public static int ic_kyc_checking = 2131231170;

  public static int ic_kyc_checking_wait = 2131231171;

  public static int ic_kyc_id_card_upload = 2131231172;

  public static int ic_kyc_landing_page = 2131231173;

  public static int ic_kyc_manual_checking = 2131231174;

  public static int ic_kyc_tip_icon = 2131231175;

  public static int ic_kyc_tip_icon_ph = 2131231176;

  public static int ic_landing_atomeplus_small = 2131231177;

  public static int ic_launcher_background = 2131231178;

  public static int ic_launcher_foreground = 2131231179;

  public static int ic_like = 2131231180;

  public static int ic_like_white = 2131231181;

  public static int ic_liked = 2131231182;

  public static int ic_limitedtime = 2131231183;

  public static int ic_loading_fail = 2131231184;

  public static int ic_loading_ring = 2131231185;

  public static int ic_location = 2131231186;

  public static int ic_location_red = 2131231187;

  public static int ic_location_small = 2131231188;

  public static int ic_login_hello = 2131231189;

  /**
   * Whole names are compared, so ic_m3_chip_check lands among the ic_ fields at 2131231190 rather
   * than near the m3_ fields that begin at 2131231386. A shared inner word in two names does not
   * keep their IDs together.
   */
  public static int ic_m3_chip_check = 2131231190;

  public static int ic_m3_chip_checked_circle = 2131231191;

  public static int ic_m3_chip_close = 2131231192;

  public static int ic_map_marker_big = 2131231193;

  public static int ic_map_marker_small = 2131231194;

  public static int ic_me_contact = 2131231195;

  public static int ic_me_debug = 2131231196;

  public static int ic_me_faq = 2131231197;

  public static int ic_me_favorites = 2131231198;

  public static int ic_me_location = 2131231199;

  public static int ic_me_messages = 2131231200;

  public static int ic_me_payment = 2131231201;

  public static int ic_me_qrcode = 2131231202;

  public static int ic_me_settings = 2131231203;

  public static int ic_me_voucher = 2131231204;

  public static int ic_me_voucher_center = 2131231205;

  public static int ic_merchant_promotion_count_bg = 2131231206;

  public static int ic_merchant_voucher_bg = 2131231207;

  public static int ic_messages_read = 2131231208;

  public static int ic_mh_outlet_bg = 2131231209;

  public static int ic_mhp_rocket = 2131231210;

  public static int ic_mhp_task_list_header = 2131231211;

  public static int ic_mhp_task_list_header_icon = 2131231212;

  public static int ic_middle_bg = 2131231213;

  /**
   * The ic_mtrl_ names sit inside the ic_ run at 2131231214 to 2131231217, far from the mtrl_ run
   * that starts at 2131231428. As with ic_m3_, only the leading characters decide where a name
   * lands.
   */
  public static int ic_mtrl_checked_circle = 2131231214;

  public static int ic_mtrl_chip_checked_black = 2131231215;

  public static int ic_mtrl_chip_checked_circle = 2131231216;

  public static int ic_mtrl_chip_close_circle = 2131231217;

  public static int ic_my_payment_code = 2131231218;

  public static int ic_navigation_shop = 2131231219;

  public static int ic_netbank = 2131231220;

  public static int ic_new_faq = 2131231221;

  public static int ic_not_saved1 = 2131231222;

  public static int ic_not_saved2 = 2131231223;

  public static int ic_notice = 2131231224;

  public static int ic_notification_setting = 2131231225;

  public static int ic_ocr_qa = 2131231226;

  public static int ic_official = 2131231227;

  public static int ic_offlinestores_address = 2131231228;

  public static int ic_open_web = 2131231229;

  public static int ic_open_web_bg_white = 2131231230;

  public static int ic_orc_gallery_re_take = 2131231231;

  public static int ic_order_asc = 2131231232;

  public static int ic_order_default = 2131231233;

  public static int ic_order_desc = 2131231234;

  public static int ic_order_detail_fully_refund = 2131231235;

  public static int ic_order_tracking_banner = 2131231236;

  public static int ic_passcode = 2131231237;

  public static int ic_password = 2131231238;

  public static int ic_pay_with_atome = 2131231239;

  public static int ic_payment_code = 2131231240;

  public static int ic_payment_connect = 2131231241;

  public static int ic_payment_gift = 2131231242;

  public static int ic_payment_method_card = 2131231243;

  public static int ic_payment_method_pc_circle = 2131231244;

  public static int ic_payment_method_pc_r = 2131231245;

  public static int ic_payment_successful = 2131231246;

  public static int ic_payment_type_account = 2131231247;

  public static int ic_payment_type_card = 2131231248;

  public static int ic_payment_type_otc = 2131231249;

  public static int ic_payoo = 2131231250;

  public static int ic_pci = 2131231251;

  public static int ic_peresonal_entry = 2131231252;

  public static int ic_perm_app = 2131231253;

  public static int ic_perm_glide_app_list = 2131231254;

  public static int ic_perm_glide_loc = 2131231255;

  public static int ic_perm_glide_sms = 2131231256;

  public static int ic_perm_group = 2131231257;

  public static int ic_perm_loc = 2131231258;

  public static int ic_perm_photo = 2131231259;

  public static int ic_perm_sms = 2131231260;

  public static int ic_placeholder_merchant = 2131231261;

  public static int ic_points = 2131231262;

  public static int ic_pop_exit = 2131231263;

  public static int ic_ppob_order_history = 2131231264;

  public static int ic_prefill = 2131231265;

  public static int ic_prepayment_arrow = 2131231266;

  public static int ic_price_warning = 2131231267;

  public static int ic_profile_link = 2131231268;

  public static int ic_prompt_gray = 2131231269;

  public static int ic_prompt_red = 2131231270;

  public static int ic_qr_gallery = 2131231271;

  public static int ic_qr_gallery_guide = 2131231272;

  public static int ic_qr_logo = 2131231273;

  public static int ic_qr_scan = 2131231274;

  public static int ic_qr_scan_guide_bnpl = 2131231275;

  public static int ic_qr_scan_guide_card = 2131231276;

  public static int ic_question = 2131231277;

  public static int ic_redirect_link = 2131231278;

  public static int ic_redirect_link_acc = 2131231279;

  public static int ic_redirect_link_shape = 2131231280;

  public static int ic_redirect_scan = 2131231281;

  public static int ic_request_app_list = 2131231282;

  public static int ic_return_kyc_landing = 2131231283;

  public static int ic_review_your_payment_plan = 2131231284;

  public static int ic_reward_atome_plus = 2131231285;

  public static int ic_reward_atome_plus_s = 2131231286;

  public static int ic_reward_cash_back = 2131231287;

  public static int ic_reward_deal = 2131231288;

  public static int ic_reward_voucher = 2131231289;

  public static int ic_rounded_logo = 2131231290;

  public static int ic_safe_tip = 2131231291;

  public static int ic_saved = 2131231292;

  public static int ic_saved1 = 2131231293;

  public static int ic_saved2 = 2131231294;

  public static int ic_scan = 2131231295;

  public static int ic_scan_atome = 2131231296;

  public static int ic_scan_atome_card = 2131231297;

  public static int ic_scan_dark = 2131231298;

  public static int ic_scan_light = 2131231299;

  public static int ic_scan_qr_ph = 2131231300;

  public static int ic_search = 2131231301;

  public static int ic_search_black_24 = 2131231302;

  public static int ic_selected = 2131231303;

  public static int ic_session_expired = 2131231304;

  public static int ic_set_primary = 2131231305;

  public static int ic_shield = 2131231306;

  public static int ic_shop_voucher_bg = 2131231307;

  public static int ic_shopcar = 2131231308;

  public static int ic_shopping_secure_active = 2131231309;

  public static int ic_shopping_secure_processing = 2131231310;

  public static int ic_singpass = 2131231311;

  public static int ic_singpass_entry = 2131231312;

  public static int ic_status_error = 2131231313;

  public static int ic_system_messages = 2131231314;

  public static int ic_system_operation = 2131231315;

  /**
   * Seven ic_tab_ fields span 2131231316 to 2131231322. ic_tab_rocket, at 2131231321, sorts
   * between ic_tab_me_normal at 2131231320 and ic_tab_shop_normal at 2131231322. So the tab icons
   * ending in _normal do not form an unbroken block, and stepping by one from the first would hit
   * the rocket entry.
   */
  public static int ic_tab_bills_normal = 2131231316;

  public static int ic_tab_finance_normal = 2131231317;

  public static int ic_tab_home_normal = 2131231318;

  public static int ic_tab_inspired_normal = 2131231319;

  public static int ic_tab_me_normal = 2131231320;

  public static int ic_tab_rocket = 2131231321;

  public static int ic_tab_shop_normal = 2131231322;

  public static int ic_take_photo = 2131231323;

  public static int ic_task_center_button_done = 2131231324;

  public static int ic_task_center_digital_goods = 2131231325;

  public static int ic_task_center_lucky_draw = 2131231326;

  public static int ic_task_center_points = 2131231327;

  public static int ic_task_center_voucher = 2131231328;

  public static int ic_tesk_center_credit_limit = 2131231329;

  public static int ic_tip = 2131231330;

  public static int ic_titlebar_del = 2131231331;

  public static int ic_toast_failed = 2131231332;

  public static int ic_toast_success = 2131231333;

  public static int ic_trust_mark = 2131231334;

  public static int ic_va_reminder_checked = 2131231335;

  public static int ic_va_reminder_default = 2131231336;

  public static int ic_verify_face = 2131231337;

  public static int ic_voucher_expired = 2131231338;

  public static int ic_voucher_fully = 2131231339;

  public static int ic_voucher_invalid = 2131231340;

  public static int ic_voucher_platform_bg = 2131231341;

  public static int ic_voucher_shop_bg = 2131231342;

  public static int ic_voucher_small = 2131231343;

  public static int ic_voucher_used = 2131231344;

  public static int ic_vouchers_checkboxes_disable = 2131231345;

  public static int ic_vouchers_checkboxes_selectioned = 2131231346;

  public static int ic_vouchers_checkboxes_unselectioned = 2131231347;

  public static int ic_web_atome_card = 2131231348;

  public static int ic_web_auto_info = 2131231349;

  public static int ic_web_back_disable = 2131231350;

  public static int ic_web_back_enable = 2131231351;

  public static int ic_web_card_transfer = 2131231352;

  public static int ic_web_close = 2131231353;

  public static int ic_web_close_default = 2131231354;

  public static int ic_web_copy = 2131231355;

  public static int ic_web_forward_disable = 2131231356;

  public static int ic_web_forward_enable = 2131231357;

  public static int ic_web_link_card_1 = 2131231358;

  public static int ic_web_link_card_2 = 2131231359;

  public static int ic_web_link_card_3 = 2131231360;

  public static int ic_web_location = 2131231361;

  public static int ic_web_menu = 2131231362;

  public static int ic_web_save = 2131231363;

  public static int ic_web_save_page_empty = 2131231364;

  public static int ic_web_saved = 2131231365;

  public static int ic_web_voucher = 2131231366;

  public static int ic_webview_not_net = 2131231367;

  public static int ic_white_faq = 2131231368;

  /**
   * icon_atome follows the last ic_ field because the underscore in "ic_" compares below the
   * letter o in "icon". The icon_ names therefore form their own run, from 2131231369 to
   * 2131231372, after the whole ic_ block.
   */
  public static int icon_atome = 2131231369;

  public static int icon_mailing_address = 2131231370;

  public static int icon_modify = 2131231371;

  public static int icon_spin = 2131231372;

  public static int identity_card_photo_selector = 2131231373;

  public static int img_bg_information = 2131231374;

  public static int img_biometics1 = 2131231375;

  public static int img_card_bg = 2131231376;

  public static int indeterminate_static = 2131231377;

  public static int indicator_active = 2131231378;

  public static int indicator_inactive = 2131231379;

  public static int iv_important_notice1 = 2131231380;

  public static int iv_important_notice2 = 2131231381;

  public static int layer_base_payment_footer = 2131231382;

  public static int layer_homepage_default_icon = 2131231383;

  public static int layer_white_top_line = 2131231384;

  public static int logo_black = 2131231385;

  /**
   * Starts the m3_ run of 11 fields, with values 2131231386 through 2131231396.
   * m3_avd_hide_password and avd_hide_password are separate fields with separate values,
   * 2131231386 and 2131230879, so a similar name never implies a shared ID.
   */
  public static int m3_avd_hide_password = 2131231386;

  public static int m3_avd_show_password = 2131231387;

  public static int m3_bottom_sheet_drag_handle = 2131231388;

  public static int m3_password_eye = 2131231389;

  public static int m3_popupmenu_background_overlay = 2131231390;

  public static int m3_radiobutton_ripple = 2131231391;

  public static int m3_selection_control_ripple = 2131231392;

  public static int m3_tabs_background = 2131231393;

  public static int m3_tabs_line_indicator = 2131231394;

  public static int m3_tabs_rounded_line_indicator = 2131231395;

  public static int m3_tabs_transparent_background = 2131231396;

  /**
   * Starts the material_ run of 10 fields, with values 2131231397 through 2131231406. The keyboard
   * arrow names sort left, next, previous, right by spelling, which gives them 2131231401 through
   * 2131231404 in that order.
   */
  public static int material_cursor_drawable = 2131231397;

  public static int material_ic_calendar_black_24dp = 2131231398;

  public static int material_ic_clear_black_24dp = 2131231399;

  public static int material_ic_edit_black_24dp = 2131231400;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231401;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231402;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231403;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231404;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231405;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231406;

  public static int merchant_voucher_bg = 2131231407;

  /**
   * Starts the moe_ run of 12 fields, with values 2131231408 through 2131231419. It comes before
   * the moengage_ names because the underscore after "moe" compares below the letter n.
   */
  public static int moe_debugger_share_icon = 2131231408;

  public static int moe_rich_push_arrow_left = 2131231409;

  public static int moe_rich_push_arrow_right = 2131231410;

  public static int moe_rich_push_current_position = 2131231411;

  public static int moe_rich_push_dark_cross = 2131231412;

  public static int moe_rich_push_dark_indicator = 2131231413;

  public static int moe_rich_push_dark_separator = 2131231414;

  public static int moe_rich_push_indicator_background = 2131231415;

  public static int moe_rich_push_light_cross = 2131231416;

  public static int moe_rich_push_light_separator = 2131231417;

  public static int moe_rich_push_other_items = 2131231418;

  public static int moe_rich_push_progress_bar = 2131231419;

  /**
   * Starts the moengage_inapp_ and moengage_ run of 8 fields, with values 2131231420 through
   * 2131231427. Paired controls such as mute and unmute, or pause and play, are not adjacent here,
   * because alphabetical order separates them.
   */
  public static int moengage_inapp_close = 2131231420;

  public static int moengage_inapp_fullscreen = 2131231421;

  public static int moengage_inapp_minimise = 2131231422;

  public static int moengage_inapp_mute = 2131231423;

  public static int moengage_inapp_pause = 2131231424;

  public static int moengage_inapp_play = 2131231425;

  public static int moengage_inapp_unmute = 2131231426;

  public static int moengage_logo = 2131231427;

  /**
   * Starts the mtrl_ run of 37 fields, with values 2131231428 through 2131231464. Its two
   * sub-runs, checkbox buttons and switch thumbs, each stay unbroken, as the following fields
   * show.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231428;

  /**
   * Ten mtrl_checkbox_button fields span 2131231429 to 2131231438. The state-pair names, such as
   * checked_indeterminate and indeterminate_checked, are distinct fields with distinct values even
   * though they use the same words in swapped order.
   */
  public static int mtrl_checkbox_button = 2131231429;

  public static int mtrl_checkbox_button_checked_unchecked = 2131231430;

  public static int mtrl_checkbox_button_icon = 2131231431;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231432;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231433;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231434;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231435;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231436;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231437;

  public static int mtrl_checkbox_button_unchecked_checked = 2131231438;

  public static int mtrl_dialog_background = 2131231439;

  public static int mtrl_dropdown_arrow = 2131231440;

  public static int mtrl_ic_arrow_drop_down = 2131231441;

  public static int mtrl_ic_arrow_drop_up = 2131231442;

  public static int mtrl_ic_cancel = 2131231443;

  public static int mtrl_ic_check_mark = 2131231444;

  public static int mtrl_ic_checkbox_checked = 2131231445;

  public static int mtrl_ic_checkbox_unchecked = 2131231446;

  public static int mtrl_ic_error = 2131231447;

  public static int mtrl_ic_indeterminate = 2131231448;

  public static int mtrl_navigation_bar_item_background = 2131231449;

  public static int mtrl_popupmenu_background = 2131231450;

  public static int mtrl_popupmenu_background_overlay = 2131231451;

  /**
   * Ten mtrl_switch_thumb fields span 2131231452 to 2131231461. mtrl_switch_thumb_checked_pressed
   * at 2131231454 and mtrl_switch_thumb_pressed_checked at 2131231457 are separate IDs, so code
   * must pick the exact name it means.
   */
  public static int mtrl_switch_thumb = 2131231452;

  public static int mtrl_switch_thumb_checked = 2131231453;

  public static int mtrl_switch_thumb_checked_pressed = 2131231454;

  public static int mtrl_switch_thumb_checked_unchecked = 2131231455;

  public static int mtrl_switch_thumb_pressed = 2131231456;

  public static int mtrl_switch_thumb_pressed_checked = 2131231457;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131231458;

  public static int mtrl_switch_thumb_unchecked = 2131231459;

  public static int mtrl_switch_thumb_unchecked_checked = 2131231460;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131231461;

  public static int mtrl_switch_track = 2131231462;

  public static int mtrl_switch_track_decoration = 2131231463;

  public static int mtrl_tabs_default_indicator = 2131231464;

  public static int na_small_icon = 2131231465;

  public static int navigation_empty_icon = 2131231466;

  public static int no_marchent_card_bg = 2131231467;

  /**
   * Starts the notification_ run of 12 fields, with values 2131231468 through 2131231479. Here
   * notification_bg, notification_bg_low and their pressed and normal forms fill 2131231469 to
   * 2131231474 in character order of their suffixes.
   */
  public static int notification_action_background = 2131231468;

  public static int notification_bg = 2131231469;

  public static int notification_bg_low = 2131231470;

  public static int notification_bg_low_normal = 2131231471;

  public static int notification_bg_low_pressed = 2131231472;

  public static int notification_bg_normal = 2131231473;

  public static int notification_bg_normal_pressed = 2131231474;

  public static int notification_icon_background = 2131231475;

  public static int notification_oversize_large_icon_bg = 2131231476;

  public static int notification_template_icon_bg = 2131231477;

  public static int notification_template_icon_low_bg = 2131231478;

  public static int notification_tile_bg = 2131231479;

  public static int notify_panel_notification_icon_bg = 2131231480;

  /**
   * The three otp_channel_ names take 2131231481, 2131231482 and 2131231483, ordered by the word
   * after the prefix.
   */
  public static int otp_channel_sms = 2131231481;

  public static int otp_channel_voice = 2131231482;

  public static int otp_channel_whatsapp = 2131231483;

  /**
   * The four pay_button_generic_ names take 2131231484 through 2131231487. The background forms
   * come before the mask forms because "background_dark" sorts below "background_mask".
   */
  public static int pay_button_generic_background_dark = 2131231484;

  public static int pay_button_generic_background_light = 2131231485;

  public static int pay_button_generic_background_mask_dark = 2131231486;

  public static int pay_button_generic_background_mask_light = 2131231487;

  public static int payment_amount_cursor = 2131231488;

  public static int pic_credit_card_landing_page = 2131231489;

  public static int preference_list_divider_material = 2131231490;

  public static int progress_bar_web_default = 2131231491;

  /**
   * Starts the rect_ run of 21 fields, with values 2131231492 through 2131231512.
   * rect_radius_10dp_black comes before rect_radius_2dp_solid_black because the character 1 is
   * below the character 2, even though 10 is the larger number.
   */
  public static int rect_content_bg = 2131231492;

  public static int rect_home_placeholder = 2131231493;

  public static int rect_radius_10dp_black = 2131231494;

  public static int rect_radius_10dp_gray = 2131231495;

  public static int rect_radius_10dp_stroke_05dp_gray = 2131231496;

  public static int rect_radius_10dp_white = 2131231497;

  public static int rect_radius_12dp_light_gray = 2131231498;

  public static int rect_radius_2dp_solid_black = 2131231499;

  public static int rect_radius_2dp_solid_dark_grey = 2131231500;

  public static int rect_radius_2dp_solid_green = 2131231501;

  public static int rect_radius_2dp_solid_grey = 2131231502;

  public static int rect_radius_2dp_solid_red = 2131231503;

  public static int rect_radius_4dp_red = 2131231504;

  public static int rect_radius_5dp_dark_gray = 2131231505;

  public static int rect_radius_5dp_light_gray = 2131231506;

  public static int rect_radius_6dp_solid_gray = 2131231507;

  public static int rect_radius_6dp_stroke_dark_black = 2131231508;

  public static int rect_radius_8dp_light_red = 2131231509;

  public static int rect_sku_bg = 2131231510;

  public static int rect_stroke_radius_10dp_dark_black = 2131231511;

  public static int rect_stroke_radius_10dp_light_gray = 2131231512;

  /**
   * The five ripple_ names take 2131231513 through 2131231517. ripple_btn_secondary and
   * ripple_button_secondary are distinct fields, at 2131231516 and 2131231517.
   */
  public static int ripple_big_button = 2131231513;

  public static int ripple_big_button_red = 2131231514;

  public static int ripple_btn = 2131231515;

  public static int ripple_btn_secondary = 2131231516;

  public static int ripple_button_secondary = 2131231517;

  public static int rotate_progress_yellow = 2131231518;

  public static int searchbar_bg = 2131231519;

  /**
   * Starts the selector_ run of 20 fields, with values 2131231520 through 2131231539. For example,
   * selector_tab at 2131231536 comes right before selector_tab_item_bg at 2131231537, following
   * the shorter-name-first rule.
   */
  public static int selector_aac_keyboard = 2131231520;

  public static int selector_aac_keyboard_delete_keyboard = 2131231521;

  public static int selector_big_button_bg = 2131231522;

  public static int selector_big_button_bg_red = 2131231523;

  public static int selector_bill_checkbox = 2131231524;

  public static int selector_btn_ripple_bg = 2131231525;

  public static int selector_btn_ripple_bg_secondary = 2131231526;

  public static int selector_btn_text_color = 2131231527;

  public static int selector_button_secondary_bg = 2131231528;

  public static int selector_checkbox = 2131231529;

  public static int selector_claim_voucher_bg = 2131231530;

  public static int selector_ocr_id_type_change = 2131231531;

  public static int selector_offline_verison_item_bg = 2131231532;

  public static int selector_scan_icon = 2131231533;

  public static int selector_switcher_set_primary_thumb_bg = 2131231534;

  public static int selector_switcher_set_primary_track_bg = 2131231535;

  public static int selector_tab = 2131231536;

  public static int selector_tab_item_bg = 2131231537;

  public static int selector_va_reminder_checkbox = 2131231538;

  public static int selector_voucher_checkbox = 2131231539;

  /**
   * The four sentry_ names take 2131231540 through 2131231543.
   */
  public static int sentry_edit_text_border = 2131231540;

  public static int sentry_logo_dark = 2131231541;

  public static int sentry_oval_button_ripple_background = 2131231542;

  public static int sentry_user_feedback_button_logo_24 = 2131231543;

  /**
   * shap_yellow_corner4, at 2131231544, sorts before every shape_ name because the underscore
   * after "shap" compares below the letter e. So it sits outside the shape_ run, not inside it.
   */
  public static int shap_yellow_corner4 = 2131231544;

  /**
   * Starts the shape_ run of 139 fields, with values 2131231545 through 2131231683. As a check
   * against the formula, the first shape_ field is at position 750, and 2131230795 + 750 =
   * 2131231545.
   */
  public static int shape_aac_keyboard_background = 2131231545;

  public static int shape_aac_keyboard_delete_background = 2131231546;

  public static int shape_aac_keyboard_divider = 2131231547;

  public static int shape_aac_keyboard_pressed_background = 2131231548;

  public static int shape_bg_sku_grey = 2131231549;

  public static int shape_bg_sku_grey_8 = 2131231550;

  public static int shape_bg_sku_white = 2131231551;

  public static int shape_big_button_disable = 2131231552;

  public static int shape_black_top_10 = 2131231553;

  public static int shape_border_dark_black_r4 = 2131231554;

  public static int shape_bt_dark_black = 2131231555;

  public static int shape_btn_disable = 2131231556;

  public static int shape_btn_enable = 2131231557;

  public static int shape_button_secondary_disable = 2131231558;

  public static int shape_card_photo = 2131231559;

  public static int shape_card_qr_guide_background = 2131231560;

  public static int shape_chat_bot_avatar_loading = 2131231561;

  public static int shape_circle_black = 2131231562;

  public static int shape_circle_gray = 2131231563;

  public static int shape_circle_gray_scale = 2131231564;

  public static int shape_circle_grey_border_light = 2131231565;

  public static int shape_circle_light_gray = 2131231566;

  public static int shape_circle_light_grey_r4 = 2131231567;

  public static int shape_circle_solid_gray = 2131231568;

  public static int shape_circle_solid_gray_e6e8f5 = 2131231569;

  public static int shape_circle_white = 2131231570;

  public static int shape_circle_white_bg = 2131231571;

  public static int shape_content = 2131231572;

  public static int shape_corner_2_green_border = 2131231573;

  public static int shape_corner_2_grey_border = 2131231574;

  public static int shape_corner_2_solide_red = 2131231575;

  public static int shape_cpf_list_title = 2131231576;

  public static int shape_default_placeholder_image = 2131231577;

  public static int shape_diagonal_rounded_6 = 2131231578;

  public static int shape_dialog_rewards_bg = 2131231579;

  public static int shape_f6f6f6_radius_10dp = 2131231580;

  public static int shape_green_radius_8 = 2131231581;

  public static int shape_grey_radius_2 = 2131231582;

  public static int shape_grey_radius_8 = 2131231583;

  public static int shape_greyscale_12 = 2131231584;

  public static int shape_greyscale_stroke_12 = 2131231585;

  public static int shape_id_type_container = 2131231586;

  public static int shape_light_grey_radius_8 = 2131231587;

  public static int shape_light_red_bottom_radius10 = 2131231588;

  public static int shape_light_red_bottom_radius6 = 2131231589;

  public static int shape_light_red_radius4 = 2131231590;

  public static int shape_light_yellow_round_4 = 2131231591;

  public static int shape_merchant_brand_category = 2131231592;

  public static int shape_mhp_in_store_distance = 2131231593;

  public static int shape_offline_version_bg = 2131231594;

  public static int shape_payment_light_bg = 2131231595;

  public static int shape_promotion_selector_bg = 2131231596;

  public static int shape_qr_gallery_background = 2131231597;

  public static int shape_qr_get_help_background = 2131231598;

  public static int shape_red_10 = 2131231599;

  public static int shape_red_ffeeed_radius_8 = 2131231600;

  public static int shape_red_point = 2131231601;

  public static int shape_red_point_8 = 2131231602;

  public static int shape_red_point_with_outline = 2131231603;

  public static int shape_round_conner1 = 2131231604;

  public static int shape_round_conner2 = 2131231605;

  /**
   * Digits in names compare one character at a time. So shape_rounded_10, at 2131231606, comes
   * before shape_rounded_6, at 2131231624, and ID order does not follow the number written in the
   * name. shape_rounded_24 also comes before shape_rounded_2_rect_blue, because the character 4 is
   * below the underscore.
   */
  public static int shape_rounded_10 = 2131231606;

  public static int shape_rounded_13 = 2131231607;

  public static int shape_rounded_14 = 2131231608;

  public static int shape_rounded_15 = 2131231609;

  public static int shape_rounded_16 = 2131231610;

  public static int shape_rounded_17 = 2131231611;

  public static int shape_rounded_18 = 2131231612;

  public static int shape_rounded_19 = 2131231613;

  public static int shape_rounded_20 = 2131231614;

  public static int shape_rounded_20_pink = 2131231615;

  public static int shape_rounded_21 = 2131231616;

  public static int shape_rounded_22 = 2131231617;

  public static int shape_rounded_23 = 2131231618;

  public static int shape_rounded_24 = 2131231619;

  public static int shape_rounded_2_rect_blue = 2131231620;

  public static int shape_rounded_2_rect_orange = 2131231621;

  public static int shape_rounded_2_rect_solid_light_grey = 2131231622;

  public static int shape_rounded_2_rect_solid_orange = 2131231623;

  public static int shape_rounded_6 = 2131231624;

  public static int shape_rounded_7 = 2131231625;

  public static int shape_rounded_8 = 2131231626;

  public static int shape_rounded_9 = 2131231627;

  public static int shape_rounded_border1 = 2131231628;

  public static int shape_rounded_border_10 = 2131231629;

  public static int shape_rounded_border_6 = 2131231630;

  public static int shape_rounded_border_6_white50p = 2131231631;

  public static int shape_rounded_change = 2131231632;

  public static int shape_rounded_corner10_grey_border = 2131231633;

  public static int shape_rounded_corner12 = 2131231634;

  public static int shape_rounded_corner12_white = 2131231635;

  public static int shape_rounded_corner4_dark_black = 2131231636;

  public static int shape_rounded_corner5 = 2131231637;

  public static int shape_rounded_corner5_gray = 2131231638;

  public static int shape_rounded_corner6_black_border = 2131231639;

  public static int shape_rounded_corner6_grey_border = 2131231640;

  public static int shape_rounded_corner6_red = 2131231641;

  public static int shape_rounded_corner6_tab = 2131231642;

  public static int shape_rounded_corner6_white = 2131231643;

  public static int shape_rounded_corner8_white = 2131231644;

  public static int shape_rounded_corner_bank_account = 2131231645;

  public static int shape_rounded_corner_border_6 = 2131231646;

  public static int shape_rounded_corner_bottom = 2131231647;

  public static int shape_rounded_corner_dark_black = 2131231648;

  public static int shape_rounded_corner_dark_black_6 = 2131231649;

  public static int shape_rounded_corner_dark_gray = 2131231650;

  public static int shape_rounded_corner_light_grey_r3 = 2131231651;

  public static int shape_rounded_corner_light_grey_r6 = 2131231652;

  public static int shape_rounded_corner_light_white = 2131231653;

  public static int shape_rounded_corner_popup = 2131231654;

  public static int shape_rounded_corner_r10 = 2131231655;

  public static int shape_rounded_corner_r4 = 2131231656;

  public static int shape_rounded_corner_share_bg = 2131231657;

  public static int shape_rounded_corner_top = 2131231658;

  public static int shape_rounded_dark_black = 2131231659;

  public static int shape_rounded_grey_8 = 2131231660;

  public static int shape_rounded_sku_placeholder = 2131231661;

  public static int shape_rounded_stoke_gray = 2131231662;

  public static int shape_save_page_item_8 = 2131231663;

  public static int shape_shadow_1 = 2131231664;

  public static int shape_shadow_2 = 2131231665;

  public static int shape_shadow_3 = 2131231666;

  /**
   * Six switcher thumb and track shapes span 2131231667 to 2131231672. All thumb names come before
   * all track names, and the off, on and on_unable forms appear in that order within each group.
   */
  public static int shape_switcher_set_primary_thumb_off = 2131231667;

  public static int shape_switcher_set_primary_thumb_on = 2131231668;

  public static int shape_switcher_set_primary_thumb_on_unable = 2131231669;

  public static int shape_switcher_set_primary_track_off = 2131231670;

  public static int shape_switcher_set_primary_track_on = 2131231671;

  public static int shape_switcher_set_primary_track_on_unable = 2131231672;

  public static int shape_tab_bg = 2131231673;

  public static int shape_tab_normal = 2131231674;

  public static int shape_tab_selected = 2131231675;

  public static int shape_top_corner_grey = 2131231676;

  public static int shape_white_18 = 2131231677;

  public static int shape_white_8 = 2131231678;

  public static int shape_white_bottom_10 = 2131231679;

  public static int shape_white_corner_12_grey_border = 2131231680;

  public static int shape_white_r10_with_border = 2131231681;

  public static int shape_white_stroke_dark_black_6 = 2131231682;

  public static int shape_white_top_10 = 2131231683;

  public static int show_integrity = 2131231684;

  public static int solid_write = 2131231685;

  /**
   * The bare name stripe, at 2131231686, comes first because it is a prefix of every stripe_ name.
   * It is followed by the stripe_ run of 172 fields, from 2131231687 through 2131231858, the
   * second largest run after ic_.
   */
  public static int stripe = 2131231686;

  public static int stripe_3ds2_ic_amex = 2131231687;

  public static int stripe_3ds2_ic_arrow = 2131231688;

  public static int stripe_3ds2_ic_cartesbancaires = 2131231689;

  public static int stripe_3ds2_ic_discover = 2131231690;

  public static int stripe_3ds2_ic_indicator = 2131231691;

  public static int stripe_3ds2_ic_mastercard = 2131231692;

  public static int stripe_3ds2_ic_unionpay = 2131231693;

  public static int stripe_3ds2_ic_unknown = 2131231694;

  public static int stripe_3ds2_ic_visa = 2131231695;

  public static int stripe_bacs_direct_debit_mark = 2131231696;

  public static int stripe_card_form_view_text_input_layout_background = 2131231697;

  public static int stripe_card_progress_background = 2131231698;

  public static int stripe_google_pay_mark = 2131231699;

  public static int stripe_ic_add_black_32dp = 2131231700;

  public static int stripe_ic_affirm_logo = 2131231701;

  public static int stripe_ic_afterpay_logo = 2131231702;

  public static int stripe_ic_amex = 2131231703;

  public static int stripe_ic_amex_template_32 = 2131231704;

  public static int stripe_ic_amex_unpadded = 2131231705;

  public static int stripe_ic_arrow_down = 2131231706;

  public static int stripe_ic_bank = 2131231707;

  public static int stripe_ic_bank_becs = 2131231708;

  public static int stripe_ic_bank_boa = 2131231709;

  public static int stripe_ic_bank_capitalone = 2131231710;

  public static int stripe_ic_bank_citi = 2131231711;

  public static int stripe_ic_bank_compass = 2131231712;

  public static int stripe_ic_bank_error = 2131231713;

  public static int stripe_ic_bank_generic = 2131231714;

  public static int stripe_ic_bank_morganchase = 2131231715;

  public static int stripe_ic_bank_nfcu = 2131231716;

  public static int stripe_ic_bank_pnc = 2131231717;

  public static int stripe_ic_bank_stripe = 2131231718;

  public static int stripe_ic_bank_suntrust = 2131231719;

  public static int stripe_ic_bank_svb = 2131231720;

  public static int stripe_ic_bank_td = 2131231721;

  public static int stripe_ic_bank_usaa = 2131231722;

  public static int stripe_ic_bank_usbank = 2131231723;

  public static int stripe_ic_bank_wellsfargo = 2131231724;

  public static int stripe_ic_card_visa = 2131231725;

  public static int stripe_ic_cartebancaire_template_32 = 2131231726;

  public static int stripe_ic_cartes_bancaires = 2131231727;

  public static int stripe_ic_cartes_bancaires_unpadded = 2131231728;

  public static int stripe_ic_checkmark = 2131231729;

  public static int stripe_ic_checkmark_tinted = 2131231730;

  public static int stripe_ic_chevron_down = 2131231731;

  public static int stripe_ic_chevron_right = 2131231732;

  public static int stripe_ic_clear = 2131231733;

  public static int stripe_ic_clearpay_logo = 2131231734;

  public static int stripe_ic_cvc = 2131231735;

  public static int stripe_ic_cvc_amex = 2131231736;

  public static int stripe_ic_delete_symbol = 2131231737;

  public static int stripe_ic_diners = 2131231738;

  public static int stripe_ic_diners_template_32 = 2131231739;

  public static int stripe_ic_diners_unpadded = 2131231740;

  public static int stripe_ic_discover = 2131231741;

  public static int stripe_ic_discover_template_32 = 2131231742;

  public static int stripe_ic_discover_unpadded = 2131231743;

  public static int stripe_ic_edit_symbol = 2131231744;

  public static int stripe_ic_error = 2131231745;

  public static int stripe_ic_error_amex = 2131231746;

  public static int stripe_ic_hcaptcha_logo = 2131231747;

  public static int stripe_ic_jcb = 2131231748;

  public static int stripe_ic_jcb_template_32 = 2131231749;

  public static int stripe_ic_jcb_unpadded = 2131231750;

  public static int stripe_ic_lock = 2131231751;

  public static int stripe_ic_mastercard = 2131231752;

  public static int stripe_ic_mastercard_template_32 = 2131231753;

  public static int stripe_ic_mastercard_unpadded = 2131231754;

  public static int stripe_ic_paymentsheet_add_dark = 2131231755;

  public static int stripe_ic_paymentsheet_add_light = 2131231756;

  public static int stripe_ic_paymentsheet_back = 2131231757;

  public static int stripe_ic_paymentsheet_bank = 2131231758;

  /**
   * The paymentsheet card names come in triples ending day, night and ref, which sort in that
   * order because d is below n and n is below r. Nine brands give 27 fields, from 2131231759
   * through 2131231785. For example, amex_day is 2131231759, amex_night is 2131231760 and amex_ref
   * is 2131231761. Any code that worked out night as day plus one would depend entirely on this
   * name ordering.
   */
  public static int stripe_ic_paymentsheet_card_amex_day = 2131231759;

  public static int stripe_ic_paymentsheet_card_amex_night = 2131231760;

  public static int stripe_ic_paymentsheet_card_amex_ref = 2131231761;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_day = 2131231762;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_night = 2131231763;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_ref = 2131231764;

  public static int stripe_ic_paymentsheet_card_dinersclub_day = 2131231765;

  public static int stripe_ic_paymentsheet_card_dinersclub_night = 2131231766;

  public static int stripe_ic_paymentsheet_card_dinersclub_ref = 2131231767;

  public static int stripe_ic_paymentsheet_card_discover_day = 2131231768;

  public static int stripe_ic_paymentsheet_card_discover_night = 2131231769;

  public static int stripe_ic_paymentsheet_card_discover_ref = 2131231770;

  public static int stripe_ic_paymentsheet_card_jcb_day = 2131231771;

  public static int stripe_ic_paymentsheet_card_jcb_night = 2131231772;

  public static int stripe_ic_paymentsheet_card_jcb_ref = 2131231773;

  public static int stripe_ic_paymentsheet_card_mastercard_day = 2131231774;

  public static int stripe_ic_paymentsheet_card_mastercard_night = 2131231775;

  public static int stripe_ic_paymentsheet_card_mastercard_ref = 2131231776;

  public static int stripe_ic_paymentsheet_card_unionpay_day = 2131231777;

  public static int stripe_ic_paymentsheet_card_unionpay_night = 2131231778;

  public static int stripe_ic_paymentsheet_card_unionpay_ref = 2131231779;

  public static int stripe_ic_paymentsheet_card_unknown_day = 2131231780;

  public static int stripe_ic_paymentsheet_card_unknown_night = 2131231781;

  public static int stripe_ic_paymentsheet_card_unknown_ref = 2131231782;

  public static int stripe_ic_paymentsheet_card_visa_day = 2131231783;

  public static int stripe_ic_paymentsheet_card_visa_night = 2131231784;

  public static int stripe_ic_paymentsheet_card_visa_ref = 2131231785;

  public static int stripe_ic_paymentsheet_close = 2131231786;

  public static int stripe_ic_paymentsheet_ctil_chevron = 2131231787;

  public static int stripe_ic_paymentsheet_ctil_chevron_down = 2131231788;

  public static int stripe_ic_paymentsheet_ctil_chevron_up = 2131231789;

  public static int stripe_ic_paymentsheet_googlepay_primary_button_checkmark = 2131231790;

  public static int stripe_ic_paymentsheet_googlepay_primary_button_lock = 2131231791;

  public static int stripe_ic_paymentsheet_link_arrow = 2131231792;

  public static int stripe_ic_paymentsheet_link_day = 2131231793;

  public static int stripe_ic_paymentsheet_link_night = 2131231794;

  public static int stripe_ic_paymentsheet_link_ref = 2131231795;

  /**
   * The paymentsheet pm_ names form 34 fields, from 2131231796 through 2131231829, in character
   * order of the method name. For example, pm_p24 at 2131231819 comes before pm_paypal at
   * 2131231820, because the digit 2 is below the letter a.
   */
  public static int stripe_ic_paymentsheet_pm_affirm = 2131231796;

  public static int stripe_ic_paymentsheet_pm_afterpay_clearpay = 2131231797;

  public static int stripe_ic_paymentsheet_pm_alipay = 2131231798;

  public static int stripe_ic_paymentsheet_pm_alma = 2131231799;

  public static int stripe_ic_paymentsheet_pm_amazon_pay = 2131231800;

  public static int stripe_ic_paymentsheet_pm_bancontact = 2131231801;

  public static int stripe_ic_paymentsheet_pm_bank = 2131231802;

  public static int stripe_ic_paymentsheet_pm_billie = 2131231803;

  public static int stripe_ic_paymentsheet_pm_blik = 2131231804;

  public static int stripe_ic_paymentsheet_pm_boleto = 2131231805;

  public static int stripe_ic_paymentsheet_pm_card = 2131231806;

  public static int stripe_ic_paymentsheet_pm_cash_app_pay = 2131231807;

  public static int stripe_ic_paymentsheet_pm_crypto = 2131231808;

  public static int stripe_ic_paymentsheet_pm_eps = 2131231809;

  public static int stripe_ic_paymentsheet_pm_fpx = 2131231810;

  public static int stripe_ic_paymentsheet_pm_giropay = 2131231811;

  public static int stripe_ic_paymentsheet_pm_grabpay = 2131231812;

  public static int stripe_ic_paymentsheet_pm_ideal = 2131231813;

  public static int stripe_ic_paymentsheet_pm_klarna = 2131231814;

  public static int stripe_ic_paymentsheet_pm_konbini = 2131231815;

  public static int stripe_ic_paymentsheet_pm_mobile_pay = 2131231816;

  public static int stripe_ic_paymentsheet_pm_multibanco = 2131231817;

  public static int stripe_ic_paymentsheet_pm_oxxo = 2131231818;

  public static int stripe_ic_paymentsheet_pm_p24 = 2131231819;

  public static int stripe_ic_paymentsheet_pm_paypal = 2131231820;

  public static int stripe_ic_paymentsheet_pm_revolut_pay = 2131231821;

  public static int stripe_ic_paymentsheet_pm_satispay = 2131231822;

  public static int stripe_ic_paymentsheet_pm_sepa_debit = 2131231823;

  public static int stripe_ic_paymentsheet_pm_sunbit = 2131231824;

  public static int stripe_ic_paymentsheet_pm_swish = 2131231825;

  public static int stripe_ic_paymentsheet_pm_twint = 2131231826;

  public static int stripe_ic_paymentsheet_pm_upi = 2131231827;

  public static int stripe_ic_paymentsheet_pm_wechat_pay = 2131231828;

  public static int stripe_ic_paymentsheet_pm_zip = 2131231829;

  public static int stripe_ic_paymentsheet_polling_failure = 2131231830;

  /**
   * The sepa day, night and ref triple takes 2131231831 through 2131231833. It is separated from
   * the card triples by every name that sorts between them, so fields with the same suffix are not
   * necessarily near each other.
   */
  public static int stripe_ic_paymentsheet_sepa_day = 2131231831;

  public static int stripe_ic_paymentsheet_sepa_night = 2131231832;

  public static int stripe_ic_paymentsheet_sepa_ref = 2131231833;

  public static int stripe_ic_photo_camera = 2131231834;

  public static int stripe_ic_remove_symbol = 2131231835;

  public static int stripe_ic_search = 2131231836;

  public static int stripe_ic_selected_symbol = 2131231837;

  public static int stripe_ic_trash = 2131231838;

  public static int stripe_ic_unionpay = 2131231839;

  public static int stripe_ic_unionpay_template_32 = 2131231840;

  public static int stripe_ic_unionpay_unpadded = 2131231841;

  public static int stripe_ic_unknown = 2131231842;

  public static int stripe_ic_visa = 2131231843;

  public static int stripe_ic_visa_template_32 = 2131231844;

  public static int stripe_ic_visa_unpadded = 2131231845;

  /**
   * Eleven stripe_link_ fields span 2131231846 to 2131231856. The logo variants, from plain logo
   * through knockout_white, take 2131231853 to 2131231856 in that order.
   */
  public static int stripe_link_add_green = 2131231846;

  public static int stripe_link_back = 2131231847;

  public static int stripe_link_bank = 2131231848;

  public static int stripe_link_chevron = 2131231849;

  public static int stripe_link_close = 2131231850;

  public static int stripe_link_complete = 2131231851;

  public static int stripe_link_error = 2131231852;

  public static int stripe_link_logo = 2131231853;

  public static int stripe_link_logo_bw = 2131231854;

  public static int stripe_link_logo_knockout_black = 2131231855;

  public static int stripe_link_logo_knockout_white = 2131231856;

  public static int stripe_paymentsheet_testmode_background = 2131231857;

  public static int stripe_simple_button_background = 2131231858;

  /**
   * The three svg_ names take 2131231859 through 2131231861, and the two switch_ios_ names that
   * follow take 2131231862 and 2131231863.
   */
  public static int svg_location = 2131231859;

  public static int svg_permission_photo = 2131231860;

  public static int svg_permission_sms = 2131231861;

  public static int switch_ios_selector = 2131231862;

  public static int switch_ios_track = 2131231863;

  public static int test_level_drawable = 2131231864;

  public static int tooltip_frame_dark = 2131231865;

  public static int tooltip_frame_light = 2131231866;

  public static int triangle_red = 2131231867;

  public static int utils_toast_bg = 2131231868;

  public static int viber_icon = 2131231869;

  public static int voucher_disable_bg = 2131231870;

  public static int voucher_limite_bg = 2131231871;

  public static int voucher_limite_bg_disable = 2131231872;

  public static int voucher_limited_time_bg = 2131231873;

  public static int voucher_limited_time_unavailable_bg = 2131231874;

  public static int voucher_platform_bg = 2131231875;

  public static int voucher_shop_bg = 2131231876;

  public static int webview_progress_bar = 2131231877;

  public static int zg_toolbar_shadow = 2131231878;

  /**
   * Starts the zs_ run of 38 fields, with values 2131231879 through 2131231916. zg_toolbar_shadow,
   * just before it at 2131231878, sorts ahead because g is below s.
   */
  public static int zs_contact_leave_message = 2131231879;

  public static int zs_create_ticket_fab = 2131231880;

  public static int zs_help_conversations_icon_dark = 2131231881;

  public static int zs_help_conversations_icon_light = 2131231882;

  public static int zs_help_ic_expand_more = 2131231883;

  public static int zs_help_ic_expand_more_black_24dp = 2131231884;

  public static int zs_help_ic_list_dark = 2131231885;

  public static int zs_help_ic_list_light = 2131231886;

  public static int zs_help_separator = 2131231887;

  public static int zs_ic_thumb_down = 2131231888;

  public static int zs_ic_thumb_up = 2131231889;

  public static int zs_request_attachment_actionview_badge = 2131231890;

  public static int zs_request_attachment_carousel_button = 2131231891;

  public static int zs_request_attachments_indicator_counter_background = 2131231892;

  public static int zs_request_bubble_agent = 2131231893;

  public static int zs_request_bubble_user = 2131231894;

  public static int zs_request_carousel_remove_button = 2131231895;

  public static int zs_request_conversations_disabled_menu_ic_add_attachments = 2131231896;

  public static int zs_request_conversations_disabled_menu_ic_send = 2131231897;

  public static int zs_request_dropshadow = 2131231898;

  public static int zs_request_ic_attach_file = 2131231899;

  public static int zs_request_ic_delete = 2131231900;

  public static int zs_request_ic_retry = 2131231901;

  public static int zs_request_ic_send = 2131231902;

  public static int zs_request_icon_back = 2131231903;

  public static int zs_request_input_shadow = 2131231904;

  public static int zs_request_list_account_icon = 2131231905;

  public static int zs_request_list_empty_icon = 2131231906;

  public static int zs_request_list_gray_circle = 2131231907;

  public static int zs_request_toolbar_progress_bar = 2131231908;

  public static int zs_request_toolbar_shadow = 2131231909;

  public static int zs_toolbar_search_icon = 2131231910;

  public static int zs_toolbar_search_icon_disabled = 2131231911;

  public static int zs_toolbar_search_selector = 2131231912;

  public static int zs_vote_button_disabled_shadow = 2131231913;

  public static int zs_vote_button_enabled_shadow = 2131231914;

  public static int zs_vote_button_shadow_selector = 2131231915;

  public static int zs_zendesk_product_logo = 2131231916;

  /**
   * Starts the zui_ run of 31 fields, with values 2131231917 through 2131231947. The three
   * zui_ic_status_ names, fail, pending and sent, take 2131231943 through 2131231945.
   */
  public static int zui_avatar_bot_default = 2131231917;

  public static int zui_avd_typing_indicator = 2131231918;

  public static int zui_background_agent_cell = 2131231919;

  public static int zui_background_attachments_indicator_counter = 2131231920;

  public static int zui_background_cell_errored = 2131231921;

  public static int zui_background_cell_file = 2131231922;

  public static int zui_background_cell_options_content = 2131231923;

  public static int zui_background_cell_options_footer = 2131231924;

  public static int zui_background_composer_disabled = 2131231925;

  public static int zui_background_composer_inactive = 2131231926;

  public static int zui_background_composer_pressed = 2131231927;

  public static int zui_background_composer_selected = 2131231928;

  public static int zui_background_end_user_cell = 2131231929;

  public static int zui_background_progressbar = 2131231930;

  public static int zui_background_response_option = 2131231931;

  public static int zui_background_response_option_selected = 2131231932;

  public static int zui_background_supplementary_label = 2131231933;

  public static int zui_background_typing_indicator_dot = 2131231934;

  public static int zui_cell_option_background = 2131231935;

  public static int zui_composer = 2131231936;

  public static int zui_ic_article = 2131231937;

  public static int zui_ic_attach_file = 2131231938;

  public static int zui_ic_back = 2131231939;

  public static int zui_ic_default_avatar_16 = 2131231940;

  public static int zui_ic_insert_drive_file = 2131231941;

  public static int zui_ic_send = 2131231942;

  public static int zui_ic_status_fail = 2131231943;

  public static int zui_ic_status_pending = 2131231944;

  public static int zui_ic_status_sent = 2131231945;

  public static int zui_shadow_toolbar = 2131231946;

  public static int zui_view_stacked_response_options_divider = 2131231947;

  /**
   * The zuia_ names come after every zui_ name because the underscore compares below the letter a.
   * They take the top three values, 2131231948 through 2131231950. The gap from the top value to
   * Integer.MAX_VALUE is 2147483647 - 2131231950 = 16251697, so every value fits comfortably in an
   * int.
   */
  public static int zuia_ic_camera = 2131231948;

  public static int zuia_ic_document = 2131231949;

  /**
   * Holds the last and highest value: 2131230795 + 1155 = 2131231950, which confirms 1156 fields
   * with no gap or repeat. Code that maps an ID back to a name can reject any value below
   * 2131230795 or above 2131231950 without searching, since no field here holds it. For a value
   * inside the range, subtracting 2131230795 gives the position of the matching field in this
   * list.
   */
  public static int zuia_ic_gallery = 2131231950;
}
