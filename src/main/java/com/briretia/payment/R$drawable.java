/*
 * Holds a table of named int values: each public static field of R$drawable is set once, when the
 * class is initialized, to a hex literal, and callers read a field by its name to get that number.
 * No method computes or checks anything, so the class's only behavior is those assignments plus a
 * private constructor that keeps it from being instantiated. Every value shares the high half
 * 0x7f08, and the values rise strictly from the first field to the last, so no two fields hold the
 * same number. Because the fields are not final, every read goes to the field at run time, and an
 * assignment from anywhere would change what all later readers see.
 */
package com.briretia.payment;

/**
 * The class is final, so it can't be extended, and it declares only static fields plus a private
 * constructor, so every use goes through the class name, as in R$drawable.ic_close. The file name
 * R$drawable.java matches this public class name, which the compiler requires; the dollar sign is
 * a legal identifier character in Java.
 */
public final class R$drawable {
  /**
   * This field comes first because the list follows character-code order of the names, and the
   * leading underscore (0x5F) sorts before every lowercase letter (0x61 upward). Its value
   * 0x7f08004b is the smallest in the class; in decimal that is 2131230720 + 75 = 2131230795, the
   * form the number takes when an int is printed with a plain decimal conversion.
   */
  public static int _xpopup_shadow=0x7f08004b;

  /**
   * From here the value often rises by exactly one per field: 0x7f08004c here is one above
   * 0x7f08004b on the field above. That step of one does not hold all the way down, so never
   * compute a field's value from its position in the list or from a neighbor; read the field
   * itself.
   */
  public static int aac_cursor=0x7f08004c;

  public static int aac_no_selector=0x7f08004d;

  /**
   * The abc_ names that start around here run through abc_vector_test, with values from 0x7f08004e
   * to 0x7f08009c. Inside this class a name is only an identifier: nothing here ties it to any
   * behavior, so two fields whose names differ only by a suffix are unrelated as far as this code
   * goes.
   */
  public static int abc_ab_share_pack_mtrl_alpha=0x7f08004e;

  public static int abc_action_bar_item_background_material=0x7f08004f;

  public static int abc_btn_borderless_material=0x7f080050;

  /**
   * abc_btn_check_material and abc_btn_check_material_anim are two fields with separate values,
   * 0x7f080051 and 0x7f080052; the shorter name sorts first because it is a prefix of the longer
   * one. Passing one where the other is meant still compiles, since both are plain int, and simply
   * yields the other number.
   */
  public static int abc_btn_check_material=0x7f080051;

  public static int abc_btn_check_material_anim=0x7f080052;

  /**
   * The digits in suffixes such as _000 and _015 are part of the identifier and nothing more; the
   * two fields are ordered by comparing characters, where '0' (0x30) precedes '1' (0x31), not by
   * reading the digits as a number.
   */
  public static int abc_btn_check_to_on_mtrl_000=0x7f080053;

  public static int abc_btn_check_to_on_mtrl_015=0x7f080054;

  public static int abc_btn_colored_material=0x7f080055;

  public static int abc_btn_default_mtrl_shape=0x7f080056;

  public static int abc_btn_radio_material=0x7f080057;

  public static int abc_btn_radio_material_anim=0x7f080058;

  public static int abc_btn_radio_to_on_mtrl_000=0x7f080059;

  public static int abc_btn_radio_to_on_mtrl_015=0x7f08005a;

  /**
   * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 agree up to the fourth
   * digit of the suffix, where '0' (0x30) precedes '1' (0x31); that character comparison is what
   * puts 0x7f08005b before 0x7f08005c.
   */
  public static int abc_btn_switch_to_on_mtrl_00001=0x7f08005b;

  public static int abc_btn_switch_to_on_mtrl_00012=0x7f08005c;

  public static int abc_cab_background_internal_bg=0x7f08005d;

  public static int abc_cab_background_top_material=0x7f08005e;

  public static int abc_cab_background_top_mtrl_alpha=0x7f08005f;

  public static int abc_control_background_material=0x7f080060;

  public static int abc_dialog_material_background=0x7f080061;

  public static int abc_edit_text_material=0x7f080062;

  public static int abc_ic_ab_back_material=0x7f080063;

  public static int abc_ic_arrow_drop_right_black_24dp=0x7f080064;

  public static int abc_ic_clear_material=0x7f080065;

  public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080066;

  public static int abc_ic_go_search_api_material=0x7f080067;

  public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f080068;

  public static int abc_ic_menu_cut_mtrl_alpha=0x7f080069;

  public static int abc_ic_menu_overflow_material=0x7f08006a;

  public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f08006b;

  public static int abc_ic_menu_selectall_mtrl_alpha=0x7f08006c;

  public static int abc_ic_menu_share_mtrl_alpha=0x7f08006d;

  public static int abc_ic_search_api_material=0x7f08006e;

  public static int abc_ic_voice_search_api_material=0x7f08006f;

  public static int abc_item_background_holo_dark=0x7f080070;

  public static int abc_item_background_holo_light=0x7f080071;

  public static int abc_list_divider_material=0x7f080072;

  public static int abc_list_divider_mtrl_alpha=0x7f080073;

  public static int abc_list_focused_holo=0x7f080074;

  public static int abc_list_longpressed_holo=0x7f080075;

  public static int abc_list_pressed_holo_dark=0x7f080076;

  public static int abc_list_pressed_holo_light=0x7f080077;

  /**
   * A long name costs nothing at run time: each field is still one static int slot. This field
   * (0x7f080078) and its _light counterpart directly below (0x7f080079) differ only in their last
   * word and in value by exactly one.
   */
  public static int abc_list_selector_background_transition_holo_dark=0x7f080078;

  public static int abc_list_selector_background_transition_holo_light=0x7f080079;

  public static int abc_list_selector_disabled_holo_dark=0x7f08007a;

  public static int abc_list_selector_disabled_holo_light=0x7f08007b;

  public static int abc_list_selector_holo_dark=0x7f08007c;

  public static int abc_list_selector_holo_light=0x7f08007d;

  public static int abc_menu_hardkey_panel_mtrl_mult=0x7f08007e;

  public static int abc_popup_background_mtrl_mult=0x7f08007f;

  public static int abc_ratingbar_indicator_material=0x7f080080;

  public static int abc_ratingbar_material=0x7f080081;

  public static int abc_ratingbar_small_material=0x7f080082;

  public static int abc_scrubber_control_off_mtrl_alpha=0x7f080083;

  public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f080084;

  public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f080085;

  public static int abc_scrubber_primary_mtrl_alpha=0x7f080086;

  public static int abc_scrubber_track_mtrl_alpha=0x7f080087;

  public static int abc_seekbar_thumb_material=0x7f080088;

  public static int abc_seekbar_tick_mark_material=0x7f080089;

  public static int abc_seekbar_track_material=0x7f08008a;

  public static int abc_spinner_mtrl_am_alpha=0x7f08008b;

  public static int abc_spinner_textfield_background_material=0x7f08008c;

  public static int abc_star_black_48dp=0x7f08008d;

  public static int abc_star_half_black_48dp=0x7f08008e;

  public static int abc_switch_thumb_material=0x7f08008f;

  public static int abc_switch_track_mtrl_alpha=0x7f080090;

  public static int abc_tab_indicator_material=0x7f080091;

  public static int abc_tab_indicator_mtrl_alpha=0x7f080092;

  /**
   * abc_text_cursor_material and the abc_text_select_handle_ fields come before every
   * abc_textfield_ field because, after the common text abc_text, the underscore (0x5F) is
   * compared with 'f' (0x66) and the underscore is lower.
   */
  public static int abc_text_cursor_material=0x7f080093;

  public static int abc_text_select_handle_left_mtrl=0x7f080094;

  public static int abc_text_select_handle_middle_mtrl=0x7f080095;

  public static int abc_text_select_handle_right_mtrl=0x7f080096;

  public static int abc_textfield_activated_mtrl_alpha=0x7f080097;

  public static int abc_textfield_default_mtrl_alpha=0x7f080098;

  public static int abc_textfield_search_activated_mtrl_alpha=0x7f080099;

  public static int abc_textfield_search_default_mtrl_alpha=0x7f08009a;

  public static int abc_textfield_search_material=0x7f08009b;

  /**
   * abc_vector_test holds 0x7f08009c and the field below it takes 0x7f08009d, so the values
   * continue without a break across the change of name prefix; the prefix plays no part in how a
   * value is placed.
   */
  public static int abc_vector_test=0x7f08009c;

  public static int anim_atomeplus_icon=0x7f08009d;

  public static int atome_logo=0x7f08009e;

  public static int avd_hide_password=0x7f08009f;

  public static int avd_show_password=0x7f0800a0;

  /**
   * The bg_ names begin here at 0x7f0800a1. Like every field in the class these are static, so
   * each exists once per loaded class rather than once per object, and the first read of any one
   * of them triggers initialization of the whole class, which assigns every field in declaration
   * order.
   */
  public static int bg_animated_hint_layout=0x7f0800a1;

  public static int bg_apply_card_status_grey=0x7f0800a2;

  public static int bg_apply_card_status_light=0x7f0800a3;

  public static int bg_bill_secure_processing=0x7f0800a4;

  public static int bg_bills_missed=0x7f0800a5;

  public static int bg_btn_with_round_conner1=0x7f0800a6;

  public static int bg_camera_preview_border=0x7f0800a7;

  public static int bg_cashback_highlight=0x7f0800a8;

  public static int bg_cashback_timeline_end=0x7f0800a9;

  public static int bg_cashback_timeline_indicator=0x7f0800aa;

  public static int bg_cashback_timeline_middle=0x7f0800ab;

  public static int bg_cashback_timeline_start=0x7f0800ac;

  public static int bg_delete_account=0x7f0800ad;

  public static int bg_fill_in_manually_border=0x7f0800ae;

  public static int bg_grey_conner8=0x7f0800af;

  /**
   * bg_grey_conner8 above holds 0x7f0800af and this field holds 0x7f0800b3, a step of 4 rather
   * than 1 (decimal 2131230895 to 2131230899). The only rule the list keeps between neighbors is
   * that each value is larger than the one above it.
   */
  public static int bg_home_bottom_nav_bar=0x7f0800b3;

  public static int bg_input_border=0x7f0800b4;

  public static int bg_ins_video_more_product=0x7f0800b5;

  public static int bg_inspiration_related=0x7f0800b6;

  public static int bg_inspiration_video_bottom=0x7f0800b7;

  public static int bg_inspiration_video_top=0x7f0800b8;

  public static int bg_launcher=0x7f0800b9;

  public static int bg_mhp_deals_rewards=0x7f0800ba;

  public static int bg_overdue_red=0x7f0800bb;

  public static int bg_pay_now_yellow=0x7f0800bc;

  public static int bg_perm_glide=0x7f0800bd;

  public static int bg_picker=0x7f0800be;

  /**
   * bg_plan_selected_conner_8 (0x7f0800bf) and bg_plan_unselected_conner_8 (0x7f0800c0) are
   * adjacent; the change from 0xbf to 0xc0 is an ordinary increment of one in the low byte, 191 to
   * 192.
   */
  public static int bg_plan_selected_conner_8=0x7f0800bf;

  public static int bg_plan_unselected_conner_8=0x7f0800c0;

  public static int bg_points_item=0x7f0800c1;

  public static int bg_return_to_home_border=0x7f0800c2;

  public static int bg_selector_plan=0x7f0800c3;

  public static int bg_sku_shadow=0x7f0800c4;

  public static int bg_tab_normal=0x7f0800c5;

  public static int bg_tab_selected=0x7f0800c6;

  /**
   * The bg_task_btn_ fields run in character order of their suffixes: done, full, go, loading,
   * ongoing, register. Their values 0x7f0800c7 to 0x7f0800cc rise by one per entry, so each suffix
   * maps to exactly one distinct number.
   */
  public static int bg_task_btn_done=0x7f0800c7;

  public static int bg_task_btn_full=0x7f0800c8;

  public static int bg_task_btn_go=0x7f0800c9;

  public static int bg_task_btn_loading=0x7f0800ca;

  public static int bg_task_btn_ongoing=0x7f0800cb;

  public static int bg_task_btn_register=0x7f0800cc;

  public static int bg_task_progress_bar=0x7f0800cd;

  public static int bg_toast=0x7f0800ce;

  public static int bg_trans_top_line=0x7f0800cf;

  public static int bg_transparent_logo=0x7f0800d0;

  public static int bg_voucher_tip_center=0x7f0800d1;

  public static int bg_voucher_tip_left=0x7f0800d2;

  public static int bg_web_voucher_tip=0x7f0800d3;

  public static int bg_white_radius12_grey_border1=0x7f0800d4;

  public static int bg_white_rounded_top=0x7f0800d5;

  /**
   * The btn_ fields list single states next to names that join two states, such as
   * btn_checkbox_checked_mtrl and btn_checkbox_checked_to_unchecked_mtrl_animation; each is its
   * own int, and nothing in this class links one to another, so code that needs both must name
   * both fields.
   */
  public static int btn_checkbox_checked_mtrl=0x7f0800d6;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800d7;

  public static int btn_checkbox_unchecked_mtrl=0x7f0800d8;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800d9;

  public static int btn_radio_off_mtrl=0x7f0800da;

  public static int btn_radio_off_to_on_mtrl_animation=0x7f0800db;

  public static int btn_radio_on_mtrl=0x7f0800dc;

  public static int btn_radio_on_to_off_mtrl_animation=0x7f0800dd;

  public static int btn_retake_selector=0x7f0800de;

  public static int circle_border_eaeaea=0x7f0800df;

  /**
   * This field opens a run whose names start with com_ and hold 0x7f0800e0 through 0x7f0800f0;
   * those names sort before the common_ names below them because at the fourth character the
   * underscore (0x5F) is compared with 'm' (0x6D).
   */
  public static int com_facebook_auth_dialog_background=0x7f0800e0;

  public static int com_facebook_auth_dialog_cancel_background=0x7f0800e1;

  public static int com_facebook_auth_dialog_header_background=0x7f0800e2;

  public static int com_facebook_button_background=0x7f0800e3;

  public static int com_facebook_button_icon=0x7f0800e4;

  public static int com_facebook_button_like_background=0x7f0800e5;

  public static int com_facebook_button_like_icon_selected=0x7f0800e6;

  public static int com_facebook_button_send_background=0x7f0800e7;

  public static int com_facebook_button_send_icon_blue=0x7f0800e8;

  public static int com_facebook_button_send_icon_white=0x7f0800e9;

  public static int com_facebook_close=0x7f0800ea;

  public static int com_facebook_favicon_blue=0x7f0800eb;

  public static int com_facebook_send_button_icon=0x7f0800ec;

  public static int com_moengage_cards_ui_inbox_empty_image=0x7f0800ed;

  public static int com_moengage_cards_ui_place_holder_image=0x7f0800ee;

  public static int com_moengage_push_notification_large_icon=0x7f0800ef;

  public static int com_moengage_push_notification_small_icon=0x7f0800f0;

  /**
   * The common_ names run from 0x7f0800f1 to 0x7f080103. Within them each name ending in _normal
   * is directly followed by the same name with _background added, because a name that is a prefix
   * of another always sorts first.
   */
  public static int common_full_open_on_phone=0x7f0800f1;

  public static int common_google_signin_btn_icon_dark=0x7f0800f2;

  public static int common_google_signin_btn_icon_dark_focused=0x7f0800f3;

  public static int common_google_signin_btn_icon_dark_normal=0x7f0800f4;

  public static int common_google_signin_btn_icon_dark_normal_background=0x7f0800f5;

  public static int common_google_signin_btn_icon_disabled=0x7f0800f6;

  public static int common_google_signin_btn_icon_light=0x7f0800f7;

  public static int common_google_signin_btn_icon_light_focused=0x7f0800f8;

  public static int common_google_signin_btn_icon_light_normal=0x7f0800f9;

  public static int common_google_signin_btn_icon_light_normal_background=0x7f0800fa;

  public static int common_google_signin_btn_text_dark=0x7f0800fb;

  public static int common_google_signin_btn_text_dark_focused=0x7f0800fc;

  public static int common_google_signin_btn_text_dark_normal=0x7f0800fd;

  public static int common_google_signin_btn_text_dark_normal_background=0x7f0800fe;

  public static int common_google_signin_btn_text_disabled=0x7f0800ff;

  /**
   * The field above holds 0x7f0800ff and this one 0x7f080100: the low byte wraps from 0xff to 0x00
   * and the carry lifts the next byte, which is still a step of exactly one, decimal 2131230975 to
   * 2131230976.
   */
  public static int common_google_signin_btn_text_light=0x7f080100;

  public static int common_google_signin_btn_text_light_focused=0x7f080101;

  public static int common_google_signin_btn_text_light_normal=0x7f080102;

  public static int common_google_signin_btn_text_light_normal_background=0x7f080103;

  public static int dash_line_gray=0x7f080104;

  public static int design_fab_background=0x7f080105;

  public static int design_ic_visibility=0x7f080106;

  public static int design_ic_visibility_off=0x7f080107;

  public static int design_password_eye=0x7f080108;

  public static int design_snackbar_background=0x7f080109;

  public static int divider_empty_view_16=0x7f08010a;

  public static int divider_grey_line=0x7f08010b;

  /**
   * divider_empty_view_16, divider_grey_line and divider_grey_line2 hold 0x7f08010a, 0x7f08010b
   * and 0x7f08010c. A trailing digit makes a new identifier, and divider_grey_line sorts before
   * divider_grey_line2 because it is a prefix of it.
   */
  public static int divider_grey_line2=0x7f08010c;

  public static int email_dialog_bg=0x7f08010d;

  public static int fingerprint_dialog_error=0x7f08010e;

  public static int fingerprint_dialog_fp_icon=0x7f08010f;

  public static int focus_inner=0x7f080110;

  public static int focus_outer=0x7f080111;

  public static int googleg_disabled_color_18=0x7f080112;

  public static int googleg_standard_color_18=0x7f080113;

  /**
   * The value steps from 0x7f080113 on the field above to 0x7f080116 here (decimal 2131230995 to
   * 2131230998), a rise of 3. The ic_ names that start with this field keep rising until
   * 0x7f080288.
   */
  public static int ic_aac_keyboard_delete=0x7f080116;

  public static int ic_accout_deleted_sad_emo=0x7f080117;

  public static int ic_add_bank_account=0x7f080118;

  public static int ic_app_list_and_location=0x7f080119;

  public static int ic_apply_card_grey=0x7f08011a;

  public static int ic_apply_card_highlight=0x7f08011b;

  public static int ic_arraw_right_payment_success=0x7f08011c;

  public static int ic_arrow_back_black_24=0x7f08011d;

  public static int ic_arrow_down=0x7f08011e;

  public static int ic_arrow_down_24dp=0x7f08011f;

  public static int ic_arrow_drop_down=0x7f080120;

  public static int ic_arrow_right=0x7f080121;

  public static int ic_arrow_right_blue=0x7f080122;

  public static int ic_arrow_right_grey=0x7f080123;

  public static int ic_arrow_right_light_grey=0x7f080124;

  public static int ic_arrow_right_normal=0x7f080125;

  public static int ic_arrow_up=0x7f080126;

  public static int ic_arrow_up_light_grey=0x7f080127;

  public static int ic_arrow_vouchers=0x7f080128;

  public static int ic_atome_circle=0x7f080129;

  public static int ic_atome_logo=0x7f08012a;

  public static int ic_atome_payment=0x7f08012b;

  public static int ic_atome_payment_2=0x7f08012c;

  public static int ic_atome_plus_small=0x7f08012d;

  public static int ic_auth_arrow=0x7f08012e;

  public static int ic_auth_atome=0x7f08012f;

  public static int ic_auth_jolibox=0x7f080130;

  public static int ic_auto_deduction=0x7f080131;

  public static int ic_auto_fill=0x7f080132;

  public static int ic_back_black=0x7f080133;

  public static int ic_back_black2=0x7f080134;

  public static int ic_back_dark=0x7f080135;

  public static int ic_back_light=0x7f080136;

  public static int ic_back_white=0x7f080137;

  public static int ic_back_white2=0x7f080138;

  /**
   * ic_bank_01, ic_bank_02 and ic_bank_03 order by their last character ('1' < '2' < '3') and take
   * consecutive values 0x7f080139 to 0x7f08013b; the other ic_bank_ names below sort by the
   * letters that follow the prefix.
   */
  public static int ic_bank_01=0x7f080139;

  public static int ic_bank_02=0x7f08013a;

  public static int ic_bank_03=0x7f08013b;

  public static int ic_bank_american_express=0x7f08013c;

  public static int ic_bank_default=0x7f08013d;

  /**
   * ic_bank_default (0x7f08013d) and ic_bank_default_edda (0x7f08013e) are separate fields; the
   * shorter name comes first because it is a prefix of the longer one.
   */
  public static int ic_bank_default_edda=0x7f08013e;

  public static int ic_bank_diners=0x7f08013f;

  public static int ic_bank_discover=0x7f080140;

  public static int ic_bank_empty=0x7f080141;

  public static int ic_bank_jcb=0x7f080142;

  public static int ic_bank_master=0x7f080143;

  public static int ic_bank_unionpay=0x7f080144;

  public static int ic_bank_visa=0x7f080145;

  public static int ic_bg_more=0x7f080146;

  public static int ic_bill_checkboxes_selectioned=0x7f080147;

  public static int ic_bill_checkboxes_unselectioned=0x7f080148;

  public static int ic_bills_close=0x7f080149;

  public static int ic_bills_overdue=0x7f08014a;

  public static int ic_bills_payment_complete=0x7f08014b;

  public static int ic_bills_payment_gray=0x7f08014c;

  public static int ic_bio=0x7f08014d;

  public static int ic_biometric=0x7f08014e;

  public static int ic_biometric_update=0x7f08014f;

  public static int ic_biometrics=0x7f080150;

  public static int ic_blank_atomeplus=0x7f080151;

  public static int ic_bt_close=0x7f080152;

  public static int ic_bt_del_input=0x7f080153;

  public static int ic_bt_logo=0x7f080154;

  public static int ic_bt_remove=0x7f080155;

  /**
   * The six ic_call_ fields place each base name directly before its _low form: answer,
   * answer_low, answer_video, answer_video_low, decline, decline_low, with values rising by one
   * from 0x7f080156 to 0x7f08015b.
   */
  public static int ic_call_answer=0x7f080156;

  public static int ic_call_answer_low=0x7f080157;

  public static int ic_call_answer_video=0x7f080158;

  public static int ic_call_answer_video_low=0x7f080159;

  public static int ic_call_decline=0x7f08015a;

  public static int ic_call_decline_low=0x7f08015b;

  public static int ic_card_qr_guide_logo=0x7f08015c;

  public static int ic_cash_back_small=0x7f08015d;

  public static int ic_cashback=0x7f08015e;

  public static int ic_cashback_bg=0x7f08015f;

  public static int ic_cashback_transport=0x7f080160;

  public static int ic_caution=0x7f080161;

  public static int ic_cell_arrow_right=0x7f080162;

  public static int ic_cell_phone=0x7f080163;

  public static int ic_chat_bot_avatar=0x7f080164;

  public static int ic_chat_bot_background=0x7f080165;

  public static int ic_chat_bot_background_loading=0x7f080166;

  public static int ic_checkboxes_selected=0x7f080167;

  public static int ic_checkboxes_unable=0x7f080168;

  public static int ic_checkboxes_unselected=0x7f080169;

  public static int ic_checkmark=0x7f08016a;

  public static int ic_checkmark_selector=0x7f08016b;

  public static int ic_circle_with_shadow=0x7f08016c;

  public static int ic_clear=0x7f08016d;

  public static int ic_clear_black_24=0x7f08016e;

  public static int ic_clock_black_24dp=0x7f08016f;

  /**
   * Because this field, like every field here, is a static int that is not final, it is not a
   * constant expression: it can't appear as a case label in a switch, so code that branches on
   * these values has to compare against the fields with if/else.
   */
  public static int ic_close=0x7f080170;

  public static int ic_close_dark=0x7f080171;

  public static int ic_close_light=0x7f080172;

  /**
   * ic_code_429 is a plain identifier; its digits carry no value of their own in this class, and
   * the field's number, 0x7f080173, is placed by name order like any other entry.
   */
  public static int ic_code_429=0x7f080173;

  public static int ic_collapsed=0x7f080174;

  public static int ic_country=0x7f080175;

  public static int ic_day_countdown_dark=0x7f080176;

  public static int ic_day_countdown_light=0x7f080177;

  public static int ic_debit_card=0x7f080178;

  public static int ic_default_avatar=0x7f080179;

  public static int ic_default_avatar_person=0x7f08017a;

  public static int ic_default_bank_account=0x7f08017b;

  public static int ic_default_no_internet=0x7f08017c;

  public static int ic_default_sku=0x7f08017d;

  public static int ic_defaultpage_deals=0x7f08017e;

  public static int ic_detecting_done=0x7f08017f;

  public static int ic_dislike=0x7f080180;

  public static int ic_divider=0x7f080181;

  public static int ic_e_wallet=0x7f080182;

  public static int ic_email=0x7f080183;

  public static int ic_email_location=0x7f080184;

  public static int ic_email_trade=0x7f080185;

  public static int ic_emial_safety=0x7f080186;

  public static int ic_ensure=0x7f080187;

  public static int ic_error_red=0x7f080188;

  public static int ic_expand=0x7f080189;

  /**
   * From ic_expand (0x7f080189) to this field (0x7f08018b) the value rises by 2, and from
   * ic_faq_light (0x7f08018c) to ic_favorites_done_dark (0x7f08018e) again by 2, so code keyed on
   * these numbers must use the field values, not a counted offset.
   */
  public static int ic_faq_dark=0x7f08018b;

  public static int ic_faq_light=0x7f08018c;

  public static int ic_favorites_done_dark=0x7f08018e;

  public static int ic_favorites_normal_dark=0x7f08018f;

  public static int ic_filter=0x7f080190;

  public static int ic_fire=0x7f080191;

  public static int ic_fpx=0x7f080192;

  public static int ic_gliv_image_placeholder=0x7f080193;

  public static int ic_gliv_retry=0x7f080194;

  public static int ic_grey_info=0x7f080195;

  public static int ic_history_del=0x7f080196;

  public static int ic_home_all_store=0x7f080197;

  public static int ic_home_announcement=0x7f080198;

  public static int ic_home_atome_plus_jump=0x7f080199;

  public static int ic_home_atomeplus=0x7f08019a;

  public static int ic_home_credit_getmeready=0x7f08019b;

  public static int ic_home_follow=0x7f08019c;

  public static int ic_home_information_getmeready=0x7f08019d;

  public static int ic_home_installments=0x7f08019e;

  public static int ic_home_interest=0x7f08019f;

  public static int ic_home_location=0x7f0801a0;

  public static int ic_home_logo=0x7f0801a1;

  public static int ic_home_pay=0x7f0801a2;

  public static int ic_home_qr_tab_bg=0x7f0801a3;

  public static int ic_home_search_new=0x7f0801a4;

  public static int ic_home_shopping_pass=0x7f0801a5;

  public static int ic_home_shopping_pass_more=0x7f0801a6;

  public static int ic_home_top_promos_bg=0x7f0801a7;

  public static int ic_home_top_promos_center_shadow=0x7f0801a8;

  public static int ic_home_top_promos_txt_bg=0x7f0801a9;

  public static int ic_home_transparent=0x7f0801aa;

  public static int ic_home_triangle_down=0x7f0801ab;

  public static int ic_home_vouchers=0x7f0801ac;

  public static int ic_home_vouchers_round_8=0x7f0801ad;

  /**
   * ic_home_vouchers (0x7f0801ac) and ic_home_vouchers_round_8 (0x7f0801ad) come before
   * ic_homepage_search (0x7f0801ae) because after ic_home the underscore (0x5F) is lower than the
   * 'p' (0x70), which places every ic_home_ name ahead of it.
   */
  public static int ic_homepage_search=0x7f0801ae;

  public static int ic_icon_hardware=0x7f0801af;

  public static int ic_icon_location=0x7f0801b0;

  public static int ic_icon_package=0x7f0801b1;

  public static int ic_identity=0x7f0801b2;

  public static int ic_in_store_black=0x7f0801b3;

  /**
   * ic_in_store_black (0x7f0801b3) precedes ic_info (0x7f0801b4) because at the sixth character
   * the underscore (0x5F) is lower than 'f' (0x66).
   */
  public static int ic_info=0x7f0801b4;

  public static int ic_inspiration_not_available=0x7f0801b5;

  public static int ic_inspiration_shop_bag=0x7f0801b6;

  public static int ic_inspiration_video=0x7f0801b7;

  public static int ic_inspiration_video_label=0x7f0801b8;

  public static int ic_inspiration_video_play=0x7f0801b9;

  /**
   * ic_inspiratiop_shop sits after the ic_inspiration_ names: they agree up to ic_inspiratio, and
   * then 'n' (0x6E) is lower than 'p' (0x70). Java resolves fields by exact name, so any reader
   * must use this spelling as it stands.
   */
  public static int ic_inspiratiop_shop=0x7f0801ba;

  public static int ic_installed_app_info=0x7f0801bb;

  public static int ic_internet_not_available=0x7f0801bc;

  public static int ic_iso=0x7f0801bd;

  public static int ic_keyboard_black_24dp=0x7f0801be;

  public static int ic_keyword_selected=0x7f0801bf;

  public static int ic_ktp_placeholder=0x7f0801c0;

  public static int ic_kyc_abort=0x7f0801c1;

  public static int ic_kyc_checking=0x7f0801c2;

  public static int ic_kyc_checking_wait=0x7f0801c3;

  public static int ic_kyc_id_card_upload=0x7f0801c4;

  public static int ic_kyc_landing_page=0x7f0801c5;

  public static int ic_kyc_manual_checking=0x7f0801c6;

  public static int ic_kyc_tip_icon=0x7f0801c7;

  public static int ic_kyc_tip_icon_ph=0x7f0801c8;

  public static int ic_landing_atomeplus_small=0x7f0801c9;

  public static int ic_launcher_background=0x7f0801ca;

  public static int ic_launcher_foreground=0x7f0801cb;

  public static int ic_like=0x7f0801cc;

  public static int ic_like_white=0x7f0801cd;

  public static int ic_liked=0x7f0801ce;

  public static int ic_limitedtime=0x7f0801cf;

  public static int ic_loading_fail=0x7f0801d0;

  public static int ic_loading_ring=0x7f0801d1;

  public static int ic_location=0x7f0801d2;

  public static int ic_location_red=0x7f0801d3;

  public static int ic_location_small=0x7f0801d4;

  public static int ic_login_hello=0x7f0801d5;

  /**
   * The ic_m3_chip_ fields sort after ic_login_hello and before ic_map_marker_big because '3'
   * (0x33) is lower than any letter; digits in general sort ahead of letters throughout this list.
   */
  public static int ic_m3_chip_check=0x7f0801d6;

  public static int ic_m3_chip_checked_circle=0x7f0801d7;

  public static int ic_m3_chip_close=0x7f0801d8;

  public static int ic_map_marker_big=0x7f0801d9;

  public static int ic_map_marker_small=0x7f0801da;

  public static int ic_me_contact=0x7f0801db;

  public static int ic_me_debug=0x7f0801dc;

  public static int ic_me_faq=0x7f0801dd;

  public static int ic_me_favorites=0x7f0801de;

  public static int ic_me_location=0x7f0801df;

  public static int ic_me_messages=0x7f0801e0;

  public static int ic_me_payment=0x7f0801e1;

  public static int ic_me_qrcode=0x7f0801e2;

  public static int ic_me_settings=0x7f0801e3;

  public static int ic_me_voucher=0x7f0801e4;

  public static int ic_me_voucher_center=0x7f0801e5;

  public static int ic_merchant_promotion_count_bg=0x7f0801e6;

  public static int ic_merchant_voucher_bg=0x7f0801e7;

  public static int ic_messages_read=0x7f0801e8;

  public static int ic_mh_outlet_bg=0x7f0801e9;

  public static int ic_mhp_rocket=0x7f0801ea;

  public static int ic_mhp_task_list_header=0x7f0801eb;

  public static int ic_mhp_task_list_header_icon=0x7f0801ec;

  public static int ic_middle_bg=0x7f0801ed;

  /**
   * ic_mtrl_checked_circle (0x7f0801ee) comes before the ic_mtrl_chip_ names (0x7f0801ef to
   * 0x7f0801f1) because after 'ch' the 'e' of checked is lower than the 'i' of chip.
   */
  public static int ic_mtrl_checked_circle=0x7f0801ee;

  public static int ic_mtrl_chip_checked_black=0x7f0801ef;

  public static int ic_mtrl_chip_checked_circle=0x7f0801f0;

  public static int ic_mtrl_chip_close_circle=0x7f0801f1;

  public static int ic_my_payment_code=0x7f0801f2;

  public static int ic_navigation_shop=0x7f0801f3;

  public static int ic_netbank=0x7f0801f4;

  public static int ic_new_faq=0x7f0801f5;

  public static int ic_not_saved1=0x7f0801f6;

  public static int ic_not_saved2=0x7f0801f7;

  public static int ic_notice=0x7f0801f8;

  public static int ic_notification_setting=0x7f0801f9;

  public static int ic_ocr_qa=0x7f0801fa;

  public static int ic_official=0x7f0801fb;

  public static int ic_offlinestores_address=0x7f0801fc;

  public static int ic_open_web=0x7f0801fd;

  public static int ic_open_web_bg_white=0x7f0801fe;

  public static int ic_orc_gallery_re_take=0x7f0801ff;

  public static int ic_order_asc=0x7f080200;

  public static int ic_order_default=0x7f080201;

  public static int ic_order_desc=0x7f080202;

  public static int ic_order_detail_fully_refund=0x7f080203;

  public static int ic_order_tracking_banner=0x7f080204;

  /**
   * ic_passcode (0x7f080205) and ic_password (0x7f080206) differ after ic_pass only by 'c' versus
   * 'w'; mixing them up still compiles and returns the other number, so callers must take care to
   * pick the intended field.
   */
  public static int ic_passcode=0x7f080205;

  public static int ic_password=0x7f080206;

  public static int ic_pay_with_atome=0x7f080207;

  public static int ic_payment_code=0x7f080208;

  public static int ic_payment_connect=0x7f080209;

  public static int ic_payment_gift=0x7f08020a;

  public static int ic_payment_method_card=0x7f08020b;

  public static int ic_payment_method_pc_circle=0x7f08020c;

  public static int ic_payment_method_pc_r=0x7f08020d;

  public static int ic_payment_successful=0x7f08020e;

  public static int ic_payment_type_account=0x7f08020f;

  public static int ic_payment_type_card=0x7f080210;

  public static int ic_payment_type_otc=0x7f080211;

  public static int ic_payoo=0x7f080212;

  public static int ic_pci=0x7f080213;

  public static int ic_peresonal_entry=0x7f080214;

  public static int ic_perm_app=0x7f080215;

  public static int ic_perm_glide_app_list=0x7f080216;

  public static int ic_perm_glide_loc=0x7f080217;

  public static int ic_perm_glide_sms=0x7f080218;

  public static int ic_perm_group=0x7f080219;

  public static int ic_perm_loc=0x7f08021a;

  public static int ic_perm_photo=0x7f08021b;

  public static int ic_perm_sms=0x7f08021c;

  public static int ic_placeholder_merchant=0x7f08021d;

  public static int ic_points=0x7f08021e;

  public static int ic_pop_exit=0x7f08021f;

  public static int ic_ppob_order_history=0x7f080220;

  public static int ic_prefill=0x7f080221;

  public static int ic_prepayment_arrow=0x7f080222;

  public static int ic_price_warning=0x7f080223;

  public static int ic_profile_link=0x7f080224;

  public static int ic_prompt_gray=0x7f080225;

  public static int ic_prompt_red=0x7f080226;

  public static int ic_qr_gallery=0x7f080227;

  public static int ic_qr_gallery_guide=0x7f080228;

  public static int ic_qr_logo=0x7f080229;

  public static int ic_qr_scan=0x7f08022a;

  public static int ic_qr_scan_guide_bnpl=0x7f08022b;

  public static int ic_qr_scan_guide_card=0x7f08022c;

  public static int ic_question=0x7f08022d;

  public static int ic_redirect_link=0x7f08022e;

  public static int ic_redirect_link_acc=0x7f08022f;

  public static int ic_redirect_link_shape=0x7f080230;

  public static int ic_redirect_scan=0x7f080231;

  public static int ic_request_app_list=0x7f080232;

  public static int ic_return_kyc_landing=0x7f080233;

  public static int ic_review_your_payment_plan=0x7f080234;

  public static int ic_reward_atome_plus=0x7f080235;

  public static int ic_reward_atome_plus_s=0x7f080236;

  public static int ic_reward_cash_back=0x7f080237;

  public static int ic_reward_deal=0x7f080238;

  public static int ic_reward_voucher=0x7f080239;

  public static int ic_rounded_logo=0x7f08023a;

  public static int ic_safe_tip=0x7f08023b;

  /**
   * ic_saved, ic_saved1 and ic_saved2 hold 0x7f08023c, 0x7f08023d and 0x7f08023e: the bare name
   * first, since it is a prefix of the others, then the digit suffixes in order.
   */
  public static int ic_saved=0x7f08023c;

  public static int ic_saved1=0x7f08023d;

  public static int ic_saved2=0x7f08023e;

  public static int ic_scan=0x7f08023f;

  public static int ic_scan_atome=0x7f080240;

  public static int ic_scan_atome_card=0x7f080241;

  public static int ic_scan_dark=0x7f080242;

  public static int ic_scan_light=0x7f080243;

  public static int ic_scan_qr_ph=0x7f080244;

  /**
   * Since these fields aren't compile-time constants, javac emits a field read in each caller
   * instead of copying the number into the caller's code; a value changed here reaches callers
   * without recompiling them.
   */
  public static int ic_search=0x7f080245;

  public static int ic_search_black_24=0x7f080246;

  public static int ic_selected=0x7f080247;

  public static int ic_session_expired=0x7f080248;

  public static int ic_set_primary=0x7f080249;

  public static int ic_shield=0x7f08024a;

  public static int ic_shop_voucher_bg=0x7f08024b;

  public static int ic_shopcar=0x7f08024c;

  public static int ic_shopping_secure_active=0x7f08024d;

  public static int ic_shopping_secure_processing=0x7f08024e;

  public static int ic_singpass=0x7f08024f;

  public static int ic_singpass_entry=0x7f080250;

  public static int ic_status_error=0x7f080251;

  public static int ic_system_messages=0x7f080252;

  public static int ic_system_operation=0x7f080253;

  public static int ic_tab_bills_normal=0x7f080254;

  public static int ic_tab_finance_normal=0x7f080255;

  public static int ic_tab_home_normal=0x7f080256;

  public static int ic_tab_inspired_normal=0x7f080257;

  public static int ic_tab_me_normal=0x7f080258;

  /**
   * ic_tab_rocket (0x7f080259) sits among the ic_tab_ names that end in _normal, ordered by the
   * word after ic_tab_ (inspired, me, rocket, shop), because only the full name decides a field's
   * place, not its suffix.
   */
  public static int ic_tab_rocket=0x7f080259;

  public static int ic_tab_shop_normal=0x7f08025a;

  public static int ic_take_photo=0x7f08025b;

  public static int ic_task_center_button_done=0x7f08025c;

  public static int ic_task_center_digital_goods=0x7f08025d;

  public static int ic_task_center_lucky_draw=0x7f08025e;

  public static int ic_task_center_points=0x7f08025f;

  public static int ic_task_center_voucher=0x7f080260;

  /**
   * ic_tesk_center_credit_limit follows the ic_task_center_ names because 'a' (0x61) is lower than
   * 'e' (0x65) at the fifth character, and ic_tip follows it because 'e' is lower than 'i'; the
   * spelling is kept exactly as declared.
   */
  public static int ic_tesk_center_credit_limit=0x7f080261;

  public static int ic_tip=0x7f080262;

  public static int ic_titlebar_del=0x7f080263;

  public static int ic_toast_failed=0x7f080264;

  public static int ic_toast_success=0x7f080265;

  public static int ic_trust_mark=0x7f080266;

  public static int ic_va_reminder_checked=0x7f080267;

  public static int ic_va_reminder_default=0x7f080268;

  public static int ic_verify_face=0x7f080269;

  public static int ic_voucher_expired=0x7f08026a;

  public static int ic_voucher_fully=0x7f08026b;

  public static int ic_voucher_invalid=0x7f08026c;

  public static int ic_voucher_platform_bg=0x7f08026d;

  public static int ic_voucher_shop_bg=0x7f08026e;

  public static int ic_voucher_small=0x7f08026f;

  public static int ic_voucher_used=0x7f080270;

  public static int ic_vouchers_checkboxes_disable=0x7f080271;

  public static int ic_vouchers_checkboxes_selectioned=0x7f080272;

  public static int ic_vouchers_checkboxes_unselectioned=0x7f080273;

  public static int ic_web_atome_card=0x7f080274;

  public static int ic_web_auto_info=0x7f080275;

  public static int ic_web_back_disable=0x7f080276;

  public static int ic_web_back_enable=0x7f080277;

  public static int ic_web_card_transfer=0x7f080278;

  public static int ic_web_close=0x7f080279;

  public static int ic_web_close_default=0x7f08027a;

  public static int ic_web_copy=0x7f08027b;

  public static int ic_web_forward_disable=0x7f08027c;

  public static int ic_web_forward_enable=0x7f08027d;

  public static int ic_web_link_card_1=0x7f08027e;

  public static int ic_web_link_card_2=0x7f08027f;

  public static int ic_web_link_card_3=0x7f080280;

  public static int ic_web_location=0x7f080281;

  public static int ic_web_menu=0x7f080282;

  public static int ic_web_save=0x7f080283;

  public static int ic_web_save_page_empty=0x7f080284;

  public static int ic_web_saved=0x7f080285;

  public static int ic_web_voucher=0x7f080286;

  public static int ic_webview_not_net=0x7f080287;

  public static int ic_white_faq=0x7f080288;

  /**
   * The icon_ names begin at 0x7f080289, directly after the last ic_ field at 0x7f080288: the
   * names ic_ and ico differ at the third character, where the underscore (0x5F) is lower than 'o'
   * (0x6F).
   */
  public static int icon_atome=0x7f080289;

  public static int icon_mailing_address=0x7f08028a;

  public static int icon_modify=0x7f08028b;

  public static int icon_spin=0x7f08028c;

  public static int identity_card_photo_selector=0x7f08028d;

  public static int img_bg_information=0x7f08028e;

  public static int img_biometics1=0x7f08028f;

  public static int img_card_bg=0x7f080290;

  /**
   * Class initialization runs once under the JVM's initialization lock, so a thread that reads
   * this or any other field after initialization has finished sees the assigned hex value rather
   * than the default 0.
   */
  public static int indeterminate_static=0x7f080291;

  public static int indicator_active=0x7f080292;

  public static int indicator_inactive=0x7f080293;

  public static int iv_important_notice1=0x7f080294;

  public static int iv_important_notice2=0x7f080295;

  public static int layer_base_payment_footer=0x7f080296;

  public static int layer_homepage_default_icon=0x7f080297;

  public static int layer_white_top_line=0x7f080298;

  public static int logo_black=0x7f080299;

  /**
   * The m3_ names come before the material_ names because '3' (0x33) is lower than 'a' (0x61); the
   * m3_ run holds 0x7f08029a through 0x7f0802a4.
   */
  public static int m3_avd_hide_password=0x7f08029a;

  public static int m3_avd_show_password=0x7f08029b;

  public static int m3_bottom_sheet_drag_handle=0x7f08029c;

  public static int m3_password_eye=0x7f08029d;

  public static int m3_popupmenu_background_overlay=0x7f08029e;

  public static int m3_radiobutton_ripple=0x7f08029f;

  public static int m3_selection_control_ripple=0x7f0802a0;

  public static int m3_tabs_background=0x7f0802a1;

  public static int m3_tabs_line_indicator=0x7f0802a2;

  public static int m3_tabs_rounded_line_indicator=0x7f0802a3;

  public static int m3_tabs_transparent_background=0x7f0802a4;

  public static int material_cursor_drawable=0x7f0802a5;

  public static int material_ic_calendar_black_24dp=0x7f0802a6;

  public static int material_ic_clear_black_24dp=0x7f0802a7;

  public static int material_ic_edit_black_24dp=0x7f0802a8;

  /**
   * The four material_ic_keyboard_arrow_ fields order by the first letter of their last word, 'l'
   * < 'n' < 'p' < 'r', and hold 0x7f0802a9 through 0x7f0802ac in that order.
   */
  public static int material_ic_keyboard_arrow_left_black_24dp=0x7f0802a9;

  public static int material_ic_keyboard_arrow_next_black_24dp=0x7f0802aa;

  public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f0802ab;

  public static int material_ic_keyboard_arrow_right_black_24dp=0x7f0802ac;

  public static int material_ic_menu_arrow_down_black_24dp=0x7f0802ad;

  public static int material_ic_menu_arrow_up_black_24dp=0x7f0802ae;

  public static int merchant_voucher_bg=0x7f0802af;

  /**
   * This field and those below it up to 0x7f0802bb share a short prefix that ends in an
   * underscore, so they sort before the longer prefix that begins at 0x7f0802bc, whose fourth
   * character is a letter higher than '_'.
   */
  public static int moe_debugger_share_icon=0x7f0802b0;

  public static int moe_rich_push_arrow_left=0x7f0802b1;

  public static int moe_rich_push_arrow_right=0x7f0802b2;

  public static int moe_rich_push_current_position=0x7f0802b3;

  public static int moe_rich_push_dark_cross=0x7f0802b4;

  public static int moe_rich_push_dark_indicator=0x7f0802b5;

  public static int moe_rich_push_dark_separator=0x7f0802b6;

  public static int moe_rich_push_indicator_background=0x7f0802b7;

  public static int moe_rich_push_light_cross=0x7f0802b8;

  public static int moe_rich_push_light_separator=0x7f0802b9;

  public static int moe_rich_push_other_items=0x7f0802ba;

  public static int moe_rich_push_progress_bar=0x7f0802bb;

  public static int moengage_inapp_close=0x7f0802bc;

  public static int moengage_inapp_fullscreen=0x7f0802bd;

  public static int moengage_inapp_minimise=0x7f0802be;

  public static int moengage_inapp_mute=0x7f0802bf;

  public static int moengage_inapp_pause=0x7f0802c0;

  public static int moengage_inapp_play=0x7f0802c1;

  public static int moengage_inapp_unmute=0x7f0802c2;

  public static int moengage_logo=0x7f0802c3;

  public static int mtrl_bottomsheet_drag_handle=0x7f0802c4;

  public static int mtrl_checkbox_button=0x7f0802c5;

  public static int mtrl_checkbox_button_checked_unchecked=0x7f0802c6;

  public static int mtrl_checkbox_button_icon=0x7f0802c7;

  public static int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0802c8;

  /**
   * The mtrl_checkbox_button_icon_ fields give each pair of states its own value, such as
   * _checked_unchecked here (0x7f0802c9) and _unchecked_checked (0x7f0802cc); the order of the
   * words matters, so reversing them names a different field and number.
   */
  public static int mtrl_checkbox_button_icon_checked_unchecked=0x7f0802c9;

  public static int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0802ca;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0802cb;

  public static int mtrl_checkbox_button_icon_unchecked_checked=0x7f0802cc;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0802cd;

  public static int mtrl_checkbox_button_unchecked_checked=0x7f0802ce;

  public static int mtrl_dialog_background=0x7f0802cf;

  public static int mtrl_dropdown_arrow=0x7f0802d0;

  public static int mtrl_ic_arrow_drop_down=0x7f0802d1;

  public static int mtrl_ic_arrow_drop_up=0x7f0802d2;

  public static int mtrl_ic_cancel=0x7f0802d3;

  public static int mtrl_ic_check_mark=0x7f0802d4;

  public static int mtrl_ic_checkbox_checked=0x7f0802d5;

  public static int mtrl_ic_checkbox_unchecked=0x7f0802d6;

  public static int mtrl_ic_error=0x7f0802d7;

  public static int mtrl_ic_indeterminate=0x7f0802d8;

  public static int mtrl_navigation_bar_item_background=0x7f0802d9;

  public static int mtrl_popupmenu_background=0x7f0802da;

  public static int mtrl_popupmenu_background_overlay=0x7f0802db;

  /**
   * The mtrl_switch_thumb_ variants sort by the full suffix, so _checked_pressed (0x7f0802de) and
   * _pressed_checked (0x7f0802e1) sit apart and hold different values; a caller must name the
   * exact combination it wants.
   */
  public static int mtrl_switch_thumb=0x7f0802dc;

  public static int mtrl_switch_thumb_checked=0x7f0802dd;

  public static int mtrl_switch_thumb_checked_pressed=0x7f0802de;

  public static int mtrl_switch_thumb_checked_unchecked=0x7f0802df;

  public static int mtrl_switch_thumb_pressed=0x7f0802e0;

  public static int mtrl_switch_thumb_pressed_checked=0x7f0802e1;

  public static int mtrl_switch_thumb_pressed_unchecked=0x7f0802e2;

  public static int mtrl_switch_thumb_unchecked=0x7f0802e3;

  public static int mtrl_switch_thumb_unchecked_checked=0x7f0802e4;

  public static int mtrl_switch_thumb_unchecked_pressed=0x7f0802e5;

  public static int mtrl_switch_track=0x7f0802e6;

  public static int mtrl_switch_track_decoration=0x7f0802e7;

  public static int mtrl_tabs_default_indicator=0x7f0802e8;

  public static int na_small_icon=0x7f0802e9;

  public static int navigation_empty_icon=0x7f0802ea;

  public static int no_marchent_card_bg=0x7f0802eb;

  public static int notification_action_background=0x7f0802ec;

  /**
   * The notification_bg names run from 0x7f0802ed to 0x7f0802f2 with each shorter name before the
   * names it prefixes: notification_bg, then _low, _low_normal and _low_pressed, then _normal and
   * _normal_pressed.
   */
  public static int notification_bg=0x7f0802ed;

  public static int notification_bg_low=0x7f0802ee;

  public static int notification_bg_low_normal=0x7f0802ef;

  public static int notification_bg_low_pressed=0x7f0802f0;

  public static int notification_bg_normal=0x7f0802f1;

  public static int notification_bg_normal_pressed=0x7f0802f2;

  public static int notification_icon_background=0x7f0802f3;

  public static int notification_oversize_large_icon_bg=0x7f0802f4;

  public static int notification_template_icon_bg=0x7f0802f5;

  public static int notification_template_icon_low_bg=0x7f0802f6;

  public static int notification_tile_bg=0x7f0802f7;

  public static int notify_panel_notification_icon_bg=0x7f0802f8;

  public static int otp_channel_sms=0x7f0802f9;

  public static int otp_channel_voice=0x7f0802fa;

  public static int otp_channel_whatsapp=0x7f0802fb;

  /**
   * This field holds 0x7f080300 while the field above it holds 0x7f0802fb, a step of 5 (decimal
   * 2131231483 to 2131231488).
   */
  public static int payment_amount_cursor=0x7f080300;

  public static int pic_credit_card_landing_page=0x7f080301;

  public static int preference_list_divider_material=0x7f080302;

  public static int progress_bar_web_default=0x7f080303;

  public static int rect_content_bg=0x7f080304;

  public static int rect_home_placeholder=0x7f080305;

  /**
   * The rect_radius_10dp_ names come before rect_radius_12dp_light_gray, and both before
   * rect_radius_2dp_, because the sizes inside the names are compared character by character ('0'
   * < '2', then '1' < '2'), not as numbers.
   */
  public static int rect_radius_10dp_black=0x7f080306;

  public static int rect_radius_10dp_gray=0x7f080307;

  public static int rect_radius_10dp_stroke_05dp_gray=0x7f080308;

  public static int rect_radius_10dp_white=0x7f080309;

  public static int rect_radius_12dp_light_gray=0x7f08030a;

  public static int rect_radius_2dp_solid_black=0x7f08030b;

  public static int rect_radius_2dp_solid_dark_grey=0x7f08030c;

  public static int rect_radius_2dp_solid_green=0x7f08030d;

  public static int rect_radius_2dp_solid_grey=0x7f08030e;

  public static int rect_radius_2dp_solid_red=0x7f08030f;

  public static int rect_radius_4dp_red=0x7f080310;

  public static int rect_radius_5dp_dark_gray=0x7f080311;

  public static int rect_radius_5dp_light_gray=0x7f080312;

  public static int rect_radius_6dp_solid_gray=0x7f080313;

  public static int rect_radius_6dp_stroke_dark_black=0x7f080314;

  public static int rect_radius_8dp_light_red=0x7f080315;

  public static int rect_sku_bg=0x7f080316;

  public static int rect_stroke_radius_10dp_dark_black=0x7f080317;

  public static int rect_stroke_radius_10dp_light_gray=0x7f080318;

  /**
   * The ripple_ names order as big_button, big_button_red, btn, btn_secondary, button_secondary:
   * 'i' is lower than 't' after ripple_b, and 't' is lower than 'u', so btn precedes button.
   * Values run 0x7f080319 to 0x7f08031d.
   */
  public static int ripple_big_button=0x7f080319;

  public static int ripple_big_button_red=0x7f08031a;

  public static int ripple_btn=0x7f08031b;

  public static int ripple_btn_secondary=0x7f08031c;

  public static int ripple_button_secondary=0x7f08031d;

  public static int rotate_progress_yellow=0x7f08031e;

  public static int searchbar_bg=0x7f08031f;

  /**
   * The selector_ names hold 0x7f080320 through 0x7f080333, rising by one per field; the field
   * after the last of them is 5 higher.
   */
  public static int selector_aac_keyboard=0x7f080320;

  public static int selector_aac_keyboard_delete_keyboard=0x7f080321;

  public static int selector_big_button_bg=0x7f080322;

  public static int selector_big_button_bg_red=0x7f080323;

  public static int selector_bill_checkbox=0x7f080324;

  public static int selector_btn_ripple_bg=0x7f080325;

  public static int selector_btn_ripple_bg_secondary=0x7f080326;

  public static int selector_btn_text_color=0x7f080327;

  public static int selector_button_secondary_bg=0x7f080328;

  public static int selector_checkbox=0x7f080329;

  public static int selector_claim_voucher_bg=0x7f08032a;

  public static int selector_ocr_id_type_change=0x7f08032b;

  public static int selector_offline_verison_item_bg=0x7f08032c;

  public static int selector_scan_icon=0x7f08032d;

  public static int selector_switcher_set_primary_thumb_bg=0x7f08032e;

  public static int selector_switcher_set_primary_track_bg=0x7f08032f;

  public static int selector_tab=0x7f080330;

  public static int selector_tab_item_bg=0x7f080331;

  public static int selector_va_reminder_checkbox=0x7f080332;

  public static int selector_voucher_checkbox=0x7f080333;

  /**
   * shap_yellow_corner4 precedes every shape_ name because after 'shap' the underscore (0x5F) is
   * lower than 'e' (0x65); its value 0x7f080338 is 5 above the last selector_ field at 0x7f080333.
   */
  public static int shap_yellow_corner4=0x7f080338;

  public static int shape_aac_keyboard_background=0x7f080339;

  public static int shape_aac_keyboard_delete_background=0x7f08033a;

  public static int shape_aac_keyboard_divider=0x7f08033b;

  public static int shape_aac_keyboard_pressed_background=0x7f08033c;

  public static int shape_bg_sku_grey=0x7f08033d;

  public static int shape_bg_sku_grey_8=0x7f08033e;

  public static int shape_bg_sku_white=0x7f08033f;

  public static int shape_big_button_disable=0x7f080340;

  public static int shape_black_top_10=0x7f080341;

  public static int shape_border_dark_black_r4=0x7f080342;

  public static int shape_bt_dark_black=0x7f080343;

  public static int shape_btn_disable=0x7f080344;

  public static int shape_btn_enable=0x7f080345;

  public static int shape_button_secondary_disable=0x7f080346;

  public static int shape_card_photo=0x7f080347;

  public static int shape_card_qr_guide_background=0x7f080348;

  public static int shape_chat_bot_avatar_loading=0x7f080349;

  public static int shape_circle_black=0x7f08034a;

  public static int shape_circle_gray=0x7f08034b;

  public static int shape_circle_gray_scale=0x7f08034c;

  public static int shape_circle_grey_border_light=0x7f08034d;

  public static int shape_circle_light_gray=0x7f08034e;

  public static int shape_circle_light_grey_r4=0x7f08034f;

  public static int shape_circle_solid_gray=0x7f080350;

  public static int shape_circle_solid_gray_e6e8f5=0x7f080351;

  public static int shape_circle_white=0x7f080352;

  public static int shape_circle_white_bg=0x7f080353;

  public static int shape_content=0x7f080354;

  public static int shape_corner_2_green_border=0x7f080355;

  public static int shape_corner_2_grey_border=0x7f080356;

  public static int shape_corner_2_solide_red=0x7f080357;

  public static int shape_cpf_list_title=0x7f080358;

  public static int shape_default_placeholder_image=0x7f080359;

  public static int shape_diagonal_rounded_6=0x7f08035a;

  public static int shape_dialog_rewards_bg=0x7f08035b;

  public static int shape_f6f6f6_radius_10dp=0x7f08035c;

  public static int shape_green_radius_8=0x7f08035d;

  public static int shape_grey_radius_2=0x7f08035e;

  public static int shape_grey_radius_8=0x7f08035f;

  public static int shape_greyscale_12=0x7f080360;

  public static int shape_greyscale_stroke_12=0x7f080361;

  public static int shape_id_type_container=0x7f080362;

  public static int shape_light_grey_radius_8=0x7f080363;

  public static int shape_light_red_bottom_radius10=0x7f080364;

  public static int shape_light_red_bottom_radius6=0x7f080365;

  public static int shape_light_red_radius4=0x7f080366;

  public static int shape_light_yellow_round_4=0x7f080367;

  public static int shape_merchant_brand_category=0x7f080368;

  public static int shape_mhp_in_store_distance=0x7f080369;

  public static int shape_offline_version_bg=0x7f08036a;

  public static int shape_payment_light_bg=0x7f08036b;

  public static int shape_promotion_selector_bg=0x7f08036c;

  public static int shape_qr_gallery_background=0x7f08036d;

  public static int shape_qr_get_help_background=0x7f08036e;

  public static int shape_red_10=0x7f08036f;

  public static int shape_red_ffeeed_radius_8=0x7f080370;

  public static int shape_red_point=0x7f080371;

  public static int shape_red_point_8=0x7f080372;

  public static int shape_red_point_with_outline=0x7f080373;

  public static int shape_round_conner1=0x7f080374;

  public static int shape_round_conner2=0x7f080375;

  /**
   * shape_rounded_10 through shape_rounded_24 come first, then the shape_rounded_2_rect_ names,
   * then shape_rounded_6 to shape_rounded_9. The comparison is per character: '1' and '2' beat
   * '6', and after shape_rounded_2 the '4' (0x34) beats '_' (0x5F), so shape_rounded_10 sits above
   * shape_rounded_6.
   */
  public static int shape_rounded_10=0x7f080376;

  public static int shape_rounded_13=0x7f080377;

  public static int shape_rounded_14=0x7f080378;

  public static int shape_rounded_15=0x7f080379;

  public static int shape_rounded_16=0x7f08037a;

  public static int shape_rounded_17=0x7f08037b;

  public static int shape_rounded_18=0x7f08037c;

  public static int shape_rounded_19=0x7f08037d;

  public static int shape_rounded_20=0x7f08037e;

  public static int shape_rounded_20_pink=0x7f08037f;

  public static int shape_rounded_21=0x7f080380;

  public static int shape_rounded_22=0x7f080381;

  public static int shape_rounded_23=0x7f080382;

  public static int shape_rounded_24=0x7f080383;

  public static int shape_rounded_2_rect_blue=0x7f080384;

  public static int shape_rounded_2_rect_orange=0x7f080385;

  public static int shape_rounded_2_rect_solid_light_grey=0x7f080386;

  public static int shape_rounded_2_rect_solid_orange=0x7f080387;

  public static int shape_rounded_6=0x7f080388;

  public static int shape_rounded_7=0x7f080389;

  public static int shape_rounded_8=0x7f08038a;

  public static int shape_rounded_9=0x7f08038b;

  /**
   * shape_rounded_border1 (0x7f08038c) precedes shape_rounded_border_10 (0x7f08038d) because after
   * border the '1' (0x31) is lower than the underscore (0x5F).
   */
  public static int shape_rounded_border1=0x7f08038c;

  public static int shape_rounded_border_10=0x7f08038d;

  public static int shape_rounded_border_6=0x7f08038e;

  public static int shape_rounded_border_6_white50p=0x7f08038f;

  public static int shape_rounded_change=0x7f080390;

  public static int shape_rounded_corner10_grey_border=0x7f080391;

  /**
   * shape_rounded_change precedes the shape_rounded_corner names because 'h' is lower than 'o';
   * among those, corner10 and corner12 come before corner4 since '1' < '4', and corner8_white
   * precedes corner_bank_account because '8' (0x38) is lower than '_' (0x5F).
   */
  public static int shape_rounded_corner12=0x7f080392;

  public static int shape_rounded_corner12_white=0x7f080393;

  public static int shape_rounded_corner4_dark_black=0x7f080394;

  public static int shape_rounded_corner5=0x7f080395;

  public static int shape_rounded_corner5_gray=0x7f080396;

  public static int shape_rounded_corner6_black_border=0x7f080397;

  public static int shape_rounded_corner6_grey_border=0x7f080398;

  public static int shape_rounded_corner6_red=0x7f080399;

  public static int shape_rounded_corner6_tab=0x7f08039a;

  public static int shape_rounded_corner6_white=0x7f08039b;

  public static int shape_rounded_corner8_white=0x7f08039c;

  public static int shape_rounded_corner_bank_account=0x7f08039d;

  public static int shape_rounded_corner_border_6=0x7f08039e;

  public static int shape_rounded_corner_bottom=0x7f08039f;

  public static int shape_rounded_corner_dark_black=0x7f0803a0;

  public static int shape_rounded_corner_dark_black_6=0x7f0803a1;

  public static int shape_rounded_corner_dark_gray=0x7f0803a2;

  public static int shape_rounded_corner_light_grey_r3=0x7f0803a3;

  public static int shape_rounded_corner_light_grey_r6=0x7f0803a4;

  public static int shape_rounded_corner_light_white=0x7f0803a5;

  public static int shape_rounded_corner_popup=0x7f0803a6;

  public static int shape_rounded_corner_r10=0x7f0803a7;

  public static int shape_rounded_corner_r4=0x7f0803a8;

  public static int shape_rounded_corner_share_bg=0x7f0803a9;

  public static int shape_rounded_corner_top=0x7f0803aa;

  public static int shape_rounded_dark_black=0x7f0803ab;

  public static int shape_rounded_grey_8=0x7f0803ac;

  public static int shape_rounded_sku_placeholder=0x7f0803ad;

  public static int shape_rounded_stoke_gray=0x7f0803ae;

  public static int shape_save_page_item_8=0x7f0803af;

  public static int shape_shadow_1=0x7f0803b0;

  public static int shape_shadow_2=0x7f0803b1;

  public static int shape_shadow_3=0x7f0803b2;

  /**
   * The shape_switcher_set_primary_ fields come as thumb_off, thumb_on, thumb_on_unable, then the
   * same three for track, holding 0x7f0803b3 through 0x7f0803b8; off sorts before on because 'f'
   * is lower than 'n'.
   */
  public static int shape_switcher_set_primary_thumb_off=0x7f0803b3;

  public static int shape_switcher_set_primary_thumb_on=0x7f0803b4;

  public static int shape_switcher_set_primary_thumb_on_unable=0x7f0803b5;

  public static int shape_switcher_set_primary_track_off=0x7f0803b6;

  public static int shape_switcher_set_primary_track_on=0x7f0803b7;

  public static int shape_switcher_set_primary_track_on_unable=0x7f0803b8;

  public static int shape_tab_bg=0x7f0803b9;

  public static int shape_tab_normal=0x7f0803ba;

  public static int shape_tab_selected=0x7f0803bb;

  public static int shape_top_corner_grey=0x7f0803bc;

  public static int shape_white_18=0x7f0803bd;

  public static int shape_white_8=0x7f0803be;

  public static int shape_white_bottom_10=0x7f0803bf;

  public static int shape_white_corner_12_grey_border=0x7f0803c0;

  public static int shape_white_r10_with_border=0x7f0803c1;

  public static int shape_white_stroke_dark_black_6=0x7f0803c2;

  public static int shape_white_top_10=0x7f0803c3;

  public static int show_integrity=0x7f0803c4;

  public static int solid_write=0x7f0803c5;

  public static int stripe=0x7f0803c6;

  /**
   * The value jumps by 10 at this line, from 0x7f0803c6 on the field above to 0x7f0803d0 (decimal
   * 2131231686 to 2131231696).
   */
  public static int stripe_bacs_direct_debit_mark=0x7f0803d0;

  public static int stripe_card_form_view_text_input_layout_background=0x7f0803d1;

  public static int stripe_card_progress_background=0x7f0803d2;

  public static int stripe_google_pay_mark=0x7f0803d3;

  public static int stripe_ic_add_black_32dp=0x7f0803d4;

  /**
   * Each card name in this run has up to three forms, the bare name, then _template_32, then
   * _unpadded; the bare name comes first as a prefix of the others, and 't' (0x74) is lower than
   * 'u' (0x75). Here they hold 0x7f0803d7, 0x7f0803d8 and 0x7f0803d9.
   */
  public static int stripe_ic_amex=0x7f0803d7;

  public static int stripe_ic_amex_template_32=0x7f0803d8;

  public static int stripe_ic_amex_unpadded=0x7f0803d9;

  public static int stripe_ic_arrow_down=0x7f0803da;

  public static int stripe_ic_bank=0x7f0803db;

  public static int stripe_ic_bank_becs=0x7f0803dc;

  public static int stripe_ic_bank_boa=0x7f0803dd;

  public static int stripe_ic_bank_capitalone=0x7f0803de;

  public static int stripe_ic_bank_citi=0x7f0803df;

  public static int stripe_ic_bank_compass=0x7f0803e0;

  public static int stripe_ic_bank_error=0x7f0803e1;

  public static int stripe_ic_bank_generic=0x7f0803e2;

  public static int stripe_ic_bank_morganchase=0x7f0803e3;

  public static int stripe_ic_bank_nfcu=0x7f0803e4;

  public static int stripe_ic_bank_pnc=0x7f0803e5;

  public static int stripe_ic_bank_stripe=0x7f0803e6;

  public static int stripe_ic_bank_suntrust=0x7f0803e7;

  public static int stripe_ic_bank_svb=0x7f0803e8;

  public static int stripe_ic_bank_td=0x7f0803e9;

  public static int stripe_ic_bank_usaa=0x7f0803ea;

  public static int stripe_ic_bank_usbank=0x7f0803eb;

  public static int stripe_ic_bank_wellsfargo=0x7f0803ec;

  public static int stripe_ic_cartebancaire_template_32=0x7f0803ee;

  public static int stripe_ic_cartes_bancaires=0x7f0803ef;

  public static int stripe_ic_cartes_bancaires_unpadded=0x7f0803f0;

  public static int stripe_ic_checkmark=0x7f0803f1;

  public static int stripe_ic_checkmark_tinted=0x7f0803f2;

  public static int stripe_ic_chevron_right=0x7f0803f4;

  public static int stripe_ic_clear=0x7f0803f5;

  public static int stripe_ic_cvc=0x7f0803f7;

  public static int stripe_ic_cvc_amex=0x7f0803f8;

  public static int stripe_ic_delete_symbol=0x7f0803f9;

  public static int stripe_ic_diners=0x7f0803fa;

  public static int stripe_ic_diners_template_32=0x7f0803fb;

  public static int stripe_ic_diners_unpadded=0x7f0803fc;

  public static int stripe_ic_discover=0x7f0803fd;

  public static int stripe_ic_discover_template_32=0x7f0803fe;

  public static int stripe_ic_discover_unpadded=0x7f0803ff;

  public static int stripe_ic_edit_symbol=0x7f080400;

  public static int stripe_ic_error=0x7f080401;

  public static int stripe_ic_error_amex=0x7f080402;

  public static int stripe_ic_jcb=0x7f080404;

  public static int stripe_ic_jcb_template_32=0x7f080405;

  public static int stripe_ic_jcb_unpadded=0x7f080406;

  public static int stripe_ic_mastercard=0x7f080408;

  public static int stripe_ic_mastercard_template_32=0x7f080409;

  public static int stripe_ic_mastercard_unpadded=0x7f08040a;

  public static int stripe_ic_paymentsheet_add_dark=0x7f08040b;

  public static int stripe_ic_paymentsheet_add_light=0x7f08040c;

  public static int stripe_ic_paymentsheet_back=0x7f08040d;

  public static int stripe_ic_paymentsheet_bank=0x7f08040e;

  /**
   * The paymentsheet_card_ fields come in triples ending _day, _night and _ref, ordered by that
   * suffix ('d' < 'n' < 'r'), with values rising by one inside each triple, as in 0x7f08040f,
   * 0x7f080410 and 0x7f080411 for this first one.
   */
  public static int stripe_ic_paymentsheet_card_amex_day=0x7f08040f;

  public static int stripe_ic_paymentsheet_card_amex_night=0x7f080410;

  public static int stripe_ic_paymentsheet_card_amex_ref=0x7f080411;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_day=0x7f080412;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_night=0x7f080413;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_ref=0x7f080414;

  public static int stripe_ic_paymentsheet_card_dinersclub_day=0x7f080415;

  public static int stripe_ic_paymentsheet_card_dinersclub_night=0x7f080416;

  public static int stripe_ic_paymentsheet_card_dinersclub_ref=0x7f080417;

  public static int stripe_ic_paymentsheet_card_discover_day=0x7f080418;

  public static int stripe_ic_paymentsheet_card_discover_night=0x7f080419;

  public static int stripe_ic_paymentsheet_card_discover_ref=0x7f08041a;

  public static int stripe_ic_paymentsheet_card_jcb_day=0x7f08041b;

  public static int stripe_ic_paymentsheet_card_jcb_night=0x7f08041c;

  public static int stripe_ic_paymentsheet_card_jcb_ref=0x7f08041d;

  public static int stripe_ic_paymentsheet_card_mastercard_day=0x7f08041e;

  public static int stripe_ic_paymentsheet_card_mastercard_night=0x7f08041f;

  public static int stripe_ic_paymentsheet_card_mastercard_ref=0x7f080420;

  public static int stripe_ic_paymentsheet_card_unionpay_day=0x7f080421;

  public static int stripe_ic_paymentsheet_card_unionpay_night=0x7f080422;

  public static int stripe_ic_paymentsheet_card_unionpay_ref=0x7f080423;

  public static int stripe_ic_paymentsheet_card_unknown_day=0x7f080424;

  public static int stripe_ic_paymentsheet_card_unknown_night=0x7f080425;

  public static int stripe_ic_paymentsheet_card_unknown_ref=0x7f080426;

  public static int stripe_ic_paymentsheet_card_visa_day=0x7f080427;

  public static int stripe_ic_paymentsheet_card_visa_night=0x7f080428;

  public static int stripe_ic_paymentsheet_card_visa_ref=0x7f080429;

  public static int stripe_ic_paymentsheet_close=0x7f08042a;

  public static int stripe_ic_paymentsheet_ctil_chevron=0x7f08042b;

  public static int stripe_ic_paymentsheet_ctil_chevron_down=0x7f08042c;

  public static int stripe_ic_paymentsheet_ctil_chevron_up=0x7f08042d;

  public static int stripe_ic_paymentsheet_googlepay_primary_button_checkmark=0x7f08042e;

  public static int stripe_ic_paymentsheet_googlepay_primary_button_lock=0x7f08042f;

  public static int stripe_ic_paymentsheet_link_arrow=0x7f080430;

  public static int stripe_ic_paymentsheet_link_day=0x7f080431;

  public static int stripe_ic_paymentsheet_link_night=0x7f080432;

  public static int stripe_ic_paymentsheet_link_ref=0x7f080433;

  /**
   * Here the value rises from 0x7f080433 on the field above to 0x7f080456, a step of 35 (decimal
   * 2131231795 to 2131231830), the largest step between neighbors in the class; again only the
   * rising order holds, not the size of a step.
   */
  public static int stripe_ic_paymentsheet_polling_failure=0x7f080456;

  public static int stripe_ic_paymentsheet_sepa_day=0x7f080457;

  public static int stripe_ic_paymentsheet_sepa_night=0x7f080458;

  public static int stripe_ic_paymentsheet_sepa_ref=0x7f080459;

  public static int stripe_ic_remove_symbol=0x7f08045b;

  public static int stripe_ic_selected_symbol=0x7f08045d;

  public static int stripe_ic_trash=0x7f08045e;

  public static int stripe_ic_unionpay=0x7f08045f;

  public static int stripe_ic_unionpay_template_32=0x7f080460;

  public static int stripe_ic_unionpay_unpadded=0x7f080461;

  public static int stripe_ic_unknown=0x7f080462;

  public static int stripe_ic_visa=0x7f080463;

  public static int stripe_ic_visa_template_32=0x7f080464;

  public static int stripe_ic_visa_unpadded=0x7f080465;

  public static int stripe_link_add_green=0x7f080466;

  public static int stripe_link_back=0x7f080467;

  public static int stripe_link_bank=0x7f080468;

  public static int stripe_link_chevron=0x7f080469;

  public static int stripe_link_close=0x7f08046a;

  public static int stripe_link_complete=0x7f08046b;

  public static int stripe_link_error=0x7f08046c;

  public static int stripe_link_logo=0x7f08046d;

  public static int stripe_link_logo_knockout_black=0x7f08046f;

  public static int stripe_link_logo_knockout_white=0x7f080470;

  public static int stripe_paymentsheet_testmode_background=0x7f080471;

  public static int stripe_simple_button_background=0x7f080472;

  /**
   * svg_location (0x7f080473) follows the field above it because at the second character 'v'
   * (0x76) is higher than 't' (0x74); switch_ios_selector below follows in turn because 'w' is
   * higher than 'v'.
   */
  public static int svg_location=0x7f080473;

  public static int svg_permission_photo=0x7f080474;

  public static int svg_permission_sms=0x7f080475;

  public static int switch_ios_selector=0x7f080476;

  public static int switch_ios_track=0x7f080477;

  public static int test_level_drawable=0x7f080478;

  public static int tooltip_frame_dark=0x7f080479;

  public static int tooltip_frame_light=0x7f08047a;

  public static int triangle_red=0x7f08047b;

  public static int utils_toast_bg=0x7f08047c;

  public static int viber_icon=0x7f08047d;

  public static int voucher_disable_bg=0x7f08047e;

  /**
   * voucher_limite_bg (0x7f08047f) and voucher_limite_bg_disable (0x7f080480) both come before
   * voucher_limited_time_bg (0x7f080481) because after voucher_limite the underscore (0x5F) is
   * lower than 'd' (0x64).
   */
  public static int voucher_limite_bg=0x7f08047f;

  public static int voucher_limite_bg_disable=0x7f080480;

  public static int voucher_limited_time_bg=0x7f080481;

  public static int voucher_limited_time_unavailable_bg=0x7f080482;

  public static int voucher_platform_bg=0x7f080483;

  public static int voucher_shop_bg=0x7f080484;

  public static int webview_progress_bar=0x7f080485;

  /**
   * From here to the end every name begins with 'z', in the same character order: zg_ first, then
   * the zs_ names up to 0x7f0804ac, then zui_ and finally zuia_, where zui_ precedes zuia because
   * '_' is lower than 'a'.
   */
  public static int zg_toolbar_shadow=0x7f080486;

  public static int zs_contact_leave_message=0x7f080487;

  public static int zs_create_ticket_fab=0x7f080488;

  public static int zs_help_conversations_icon_dark=0x7f080489;

  public static int zs_help_conversations_icon_light=0x7f08048a;

  public static int zs_help_ic_expand_more=0x7f08048b;

  public static int zs_help_ic_expand_more_black_24dp=0x7f08048c;

  public static int zs_help_ic_list_dark=0x7f08048d;

  public static int zs_help_ic_list_light=0x7f08048e;

  public static int zs_help_separator=0x7f08048f;

  public static int zs_ic_thumb_down=0x7f080490;

  public static int zs_ic_thumb_up=0x7f080491;

  /**
   * zs_request_attachment_actionview_badge and zs_request_attachment_carousel_button precede
   * zs_request_attachments_indicator_counter_background because after attachment the underscore
   * (0x5F) is lower than 's' (0x73).
   */
  public static int zs_request_attachment_actionview_badge=0x7f080492;

  public static int zs_request_attachment_carousel_button=0x7f080493;

  public static int zs_request_attachments_indicator_counter_background=0x7f080494;

  public static int zs_request_bubble_agent=0x7f080495;

  public static int zs_request_bubble_user=0x7f080496;

  public static int zs_request_carousel_remove_button=0x7f080497;

  public static int zs_request_conversations_disabled_menu_ic_add_attachments=0x7f080498;

  public static int zs_request_conversations_disabled_menu_ic_send=0x7f080499;

  public static int zs_request_dropshadow=0x7f08049a;

  public static int zs_request_ic_attach_file=0x7f08049b;

  public static int zs_request_ic_delete=0x7f08049c;

  public static int zs_request_ic_retry=0x7f08049d;

  public static int zs_request_ic_send=0x7f08049e;

  /**
   * zs_request_icon_back (0x7f08049f) follows the zs_request_ic_ names that end at 0x7f08049e
   * because ic_ sorts before ico: the underscore is lower than 'o'.
   */
  public static int zs_request_icon_back=0x7f08049f;

  public static int zs_request_input_shadow=0x7f0804a0;

  public static int zs_request_list_account_icon=0x7f0804a1;

  public static int zs_request_list_empty_icon=0x7f0804a2;

  public static int zs_request_list_gray_circle=0x7f0804a3;

  public static int zs_request_toolbar_progress_bar=0x7f0804a4;

  public static int zs_request_toolbar_shadow=0x7f0804a5;

  public static int zs_toolbar_search_icon=0x7f0804a6;

  public static int zs_toolbar_search_icon_disabled=0x7f0804a7;

  public static int zs_toolbar_search_selector=0x7f0804a8;

  public static int zs_vote_button_disabled_shadow=0x7f0804a9;

  public static int zs_vote_button_enabled_shadow=0x7f0804aa;

  public static int zs_vote_button_shadow_selector=0x7f0804ab;

  public static int zs_zendesk_product_logo=0x7f0804ac;

  /**
   * The zui_ names start here at 0x7f0804ad and run to 0x7f0804cb, rising by one per field with no
   * larger steps.
   */
  public static int zui_avatar_bot_default=0x7f0804ad;

  public static int zui_avd_typing_indicator=0x7f0804ae;

  public static int zui_background_agent_cell=0x7f0804af;

  public static int zui_background_attachments_indicator_counter=0x7f0804b0;

  public static int zui_background_cell_errored=0x7f0804b1;

  public static int zui_background_cell_file=0x7f0804b2;

  public static int zui_background_cell_options_content=0x7f0804b3;

  public static int zui_background_cell_options_footer=0x7f0804b4;

  public static int zui_background_composer_disabled=0x7f0804b5;

  public static int zui_background_composer_inactive=0x7f0804b6;

  public static int zui_background_composer_pressed=0x7f0804b7;

  public static int zui_background_composer_selected=0x7f0804b8;

  public static int zui_background_end_user_cell=0x7f0804b9;

  public static int zui_background_progressbar=0x7f0804ba;

  public static int zui_background_response_option=0x7f0804bb;

  public static int zui_background_response_option_selected=0x7f0804bc;

  public static int zui_background_supplementary_label=0x7f0804bd;

  public static int zui_background_typing_indicator_dot=0x7f0804be;

  public static int zui_cell_option_background=0x7f0804bf;

  public static int zui_composer=0x7f0804c0;

  public static int zui_ic_article=0x7f0804c1;

  public static int zui_ic_attach_file=0x7f0804c2;

  public static int zui_ic_back=0x7f0804c3;

  public static int zui_ic_default_avatar_16=0x7f0804c4;

  public static int zui_ic_insert_drive_file=0x7f0804c5;

  public static int zui_ic_send=0x7f0804c6;

  public static int zui_ic_status_fail=0x7f0804c7;

  public static int zui_ic_status_pending=0x7f0804c8;

  public static int zui_ic_status_sent=0x7f0804c9;

  public static int zui_shadow_toolbar=0x7f0804ca;

  public static int zui_view_stacked_response_options_divider=0x7f0804cb;

  /**
   * The last three fields hold 0x7f0804cc to 0x7f0804ce; 0x7f0804ce, decimal 2131231950, is the
   * largest value here, so every field in the class lies between 2131230795 and 2131231950
   * inclusive, and none is zero or negative.
   */
  public static int zuia_ic_camera=0x7f0804cc;

  public static int zuia_ic_document=0x7f0804cd;

  public static int zuia_ic_gallery=0x7f0804ce;

  /**
   * Being private, this constructor can be called only from inside R$drawable, and nothing in the
   * class calls it, so no instance is ever made and the fields are reached only through the class
   * name; it takes no arguments and does nothing.
   */
  private R$drawable() {
  }
}
