/*
 * Maps drawable names to int IDs through one holder type whose members are public static int
 * fields plus a private constructor. A caller reads a field such as ic_toast_success to get
 * 0x7f080265 and passes that int to whatever Android API takes a drawable resource ID; nothing
 * here performs a lookup itself. All 501 values share the high half 0x7f08, and in the order shown
 * each value is larger than the one before it. The fields are not final, so callers read them from
 * this class at run time instead of having the numbers copied into their own code, and each holds
 * its initial value unless some code assigns it.
 */
package com.briretia.flowengine;

/**
 * Being final with a private constructor, the class acts only as a namespace. No subclass can hide
 * its fields behind fields of the same name, and no instance can be made, so static access such as
 * R$drawable.bg_toast is the only way to use it. The 501 fields cover values from 0x7f08004b to
 * 0x7f0804ce, a span of 0x484 (1156) numbers, so many numbers in that span belong to no field
 * here.
 */
public final class R$drawable {
  /**
   * _xpopup_shadow comes first and holds the lowest value, 0x7f08004b, and aac_cursor follows at
   * exactly one more. In ASCII the underscore (0x5F) comes before every lowercase letter (0x61 and
   * up), which matches its place ahead of the aac_ names.
   */
  public static int _xpopup_shadow = 0x7f08004b;

  /**
   * Because the field is static but not final, Java does not count it as a constant expression. It
   * therefore cannot be a case label in a switch; a caller has to compare against it with if/else
   * or key a map by the value it reads at run time.
   */
  public static int aac_cursor = 0x7f08004c;

  public static int aac_no_selector = 0x7f08004d;

  /**
   * The abc_ entries run from 0x7f08004e to 0x7f08009c with no skipped value: 0x9c - 0x4e + 1 =
   * 79, which matches the 79 abc_ fields. Inside this run, names next to each other differ by
   * exactly one, but that holds for this run only.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08004e;

  public static int abc_action_bar_item_background_material = 0x7f08004f;

  public static int abc_btn_borderless_material = 0x7f080050;

  public static int abc_btn_check_material = 0x7f080051;

  public static int abc_btn_check_material_anim = 0x7f080052;

  /**
   * The numeric suffixes _000 and _015 are only part of the name. The IDs are 0x7f080053 and
   * 0x7f080054, one apart rather than fifteen, so no value can be derived from a suffix.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080053;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080054;

  public static int abc_btn_colored_material = 0x7f080055;

  public static int abc_btn_default_mtrl_shape = 0x7f080056;

  public static int abc_btn_radio_material = 0x7f080057;

  public static int abc_btn_radio_material_anim = 0x7f080058;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080059;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08005a;

  /**
   * The same holds here: _00001 and _00012 map to 0x7f08005b and 0x7f08005c, consecutive values
   * whatever the digits in the names say.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005b;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005c;

  public static int abc_cab_background_internal_bg = 0x7f08005d;

  public static int abc_cab_background_top_material = 0x7f08005e;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08005f;

  public static int abc_control_background_material = 0x7f080060;

  public static int abc_dialog_material_background = 0x7f080061;

  public static int abc_edit_text_material = 0x7f080062;

  public static int abc_ic_ab_back_material = 0x7f080063;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080064;

  public static int abc_ic_clear_material = 0x7f080065;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080066;

  public static int abc_ic_go_search_api_material = 0x7f080067;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080068;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080069;

  public static int abc_ic_menu_overflow_material = 0x7f08006a;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006b;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006c;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08006d;

  public static int abc_ic_search_api_material = 0x7f08006e;

  public static int abc_ic_voice_search_api_material = 0x7f08006f;

  public static int abc_item_background_holo_dark = 0x7f080070;

  public static int abc_item_background_holo_light = 0x7f080071;

  public static int abc_list_divider_material = 0x7f080072;

  public static int abc_list_divider_mtrl_alpha = 0x7f080073;

  public static int abc_list_focused_holo = 0x7f080074;

  public static int abc_list_longpressed_holo = 0x7f080075;

  public static int abc_list_pressed_holo_dark = 0x7f080076;

  public static int abc_list_pressed_holo_light = 0x7f080077;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080078;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080079;

  public static int abc_list_selector_disabled_holo_dark = 0x7f08007a;

  public static int abc_list_selector_disabled_holo_light = 0x7f08007b;

  public static int abc_list_selector_holo_dark = 0x7f08007c;

  public static int abc_list_selector_holo_light = 0x7f08007d;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08007e;

  public static int abc_popup_background_mtrl_mult = 0x7f08007f;

  public static int abc_ratingbar_indicator_material = 0x7f080080;

  public static int abc_ratingbar_material = 0x7f080081;

  public static int abc_ratingbar_small_material = 0x7f080082;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080083;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080084;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080085;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080086;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080087;

  public static int abc_seekbar_thumb_material = 0x7f080088;

  public static int abc_seekbar_tick_mark_material = 0x7f080089;

  public static int abc_seekbar_track_material = 0x7f08008a;

  public static int abc_spinner_mtrl_am_alpha = 0x7f08008b;

  public static int abc_spinner_textfield_background_material = 0x7f08008c;

  public static int abc_star_black_48dp = 0x7f08008d;

  public static int abc_star_half_black_48dp = 0x7f08008e;

  public static int abc_switch_thumb_material = 0x7f08008f;

  public static int abc_switch_track_mtrl_alpha = 0x7f080090;

  public static int abc_tab_indicator_material = 0x7f080091;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080092;

  public static int abc_text_cursor_material = 0x7f080093;

  public static int abc_text_select_handle_left_mtrl = 0x7f080094;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080095;

  public static int abc_text_select_handle_right_mtrl = 0x7f080096;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080097;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080098;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080099;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f08009a;

  public static int abc_textfield_search_material = 0x7f08009b;

  /**
   * abc_vector_test (0x7f08009c) is followed by avd_hide_password at 0x7f08009f, so 0x9d and 0x9e
   * belong to no field here. Adding an offset to one field to reach another therefore gives a
   * wrong ID; always read the named field.
   */
  public static int abc_vector_test = 0x7f08009c;

  /**
   * This pair, at 0x9f and 0xa0, is separate from m3_avd_hide_password and m3_avd_show_password at
   * 0x29a and 0x29b. Names that share a suffix are still distinct entries with unrelated values,
   * so changing the prefix in a caller changes which drawable it gets.
   */
  public static int avd_hide_password = 0x7f08009f;

  public static int avd_show_password = 0x7f0800a0;

  /**
   * bg_toast (0x7f0800ce) and utils_toast_bg (0x7f08047c) have similar names but are 0x3ae, or
   * 942, apart. Each is its own entry, and swapping one for the other changes the result.
   */
  public static int bg_toast = 0x7f0800ce;

  /**
   * The btn_ entries fill 0xd6 through 0xdd: 0xdd - 0xd6 + 1 = 8 values for 8 fields. Each name
   * with _animation sits right after its matching static name.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0800d6;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d7;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0800d8;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d9;

  public static int btn_radio_off_mtrl = 0x7f0800da;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800db;

  public static int btn_radio_on_mtrl = 0x7f0800dc;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800dd;

  /**
   * The com_facebook_ entries fill 0xe0 to 0xec with no skipped value, 13 values for 13 fields.
   * The next block, com_moengage_, starts at 0xed.
   */
  public static int com_facebook_auth_dialog_background = 0x7f0800e0;

  public static int com_facebook_auth_dialog_cancel_background = 0x7f0800e1;

  public static int com_facebook_auth_dialog_header_background = 0x7f0800e2;

  public static int com_facebook_button_background = 0x7f0800e3;

  public static int com_facebook_button_icon = 0x7f0800e4;

  public static int com_facebook_button_like_background = 0x7f0800e5;

  public static int com_facebook_button_like_icon_selected = 0x7f0800e6;

  public static int com_facebook_button_send_background = 0x7f0800e7;

  public static int com_facebook_button_send_icon_blue = 0x7f0800e8;

  public static int com_facebook_button_send_icon_white = 0x7f0800e9;

  public static int com_facebook_close = 0x7f0800ea;

  public static int com_facebook_favicon_blue = 0x7f0800eb;

  public static int com_facebook_send_button_icon = 0x7f0800ec;

  /**
   * These four values, 0xed to 0xf0, come straight after the last com_facebook_ value. Value
   * adjacency therefore says nothing about which prefix group an entry belongs to; only the name
   * does.
   */
  public static int com_moengage_cards_ui_inbox_empty_image = 0x7f0800ed;

  public static int com_moengage_cards_ui_place_holder_image = 0x7f0800ee;

  public static int com_moengage_push_notification_large_icon = 0x7f0800ef;

  public static int com_moengage_push_notification_small_icon = 0x7f0800f0;

  /**
   * The common_ block spans 0xf1 to 0x103, which is 0x13 or 19 values for the 19 fields from here
   * down, with none skipped.
   */
  public static int common_full_open_on_phone = 0x7f0800f1;

  /**
   * The _dark, _dark_focused, _dark_normal and _dark_normal_background names map to four separate
   * IDs, 0xf2 to 0xf5. Reading one gives no way to reach the others except through their own
   * fields.
   */
  public static int common_google_signin_btn_icon_dark = 0x7f0800f2;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f0800f3;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f0800f4;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800f5;

  public static int common_google_signin_btn_icon_disabled = 0x7f0800f6;

  public static int common_google_signin_btn_icon_light = 0x7f0800f7;

  public static int common_google_signin_btn_icon_light_focused = 0x7f0800f8;

  public static int common_google_signin_btn_icon_light_normal = 0x7f0800f9;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800fa;

  public static int common_google_signin_btn_text_dark = 0x7f0800fb;

  public static int common_google_signin_btn_text_dark_focused = 0x7f0800fc;

  public static int common_google_signin_btn_text_dark_normal = 0x7f0800fd;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800fe;

  public static int common_google_signin_btn_text_disabled = 0x7f0800ff;

  public static int common_google_signin_btn_text_light = 0x7f080100;

  public static int common_google_signin_btn_text_light_focused = 0x7f080101;

  public static int common_google_signin_btn_text_light_normal = 0x7f080102;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f080103;

  /**
   * design_ runs 0x105 to 0x109. After common_google_signin_btn_text_light_normal_background at
   * 0x103, the value 0x104 belongs to no field here.
   */
  public static int design_fab_background = 0x7f080105;

  public static int design_ic_visibility = 0x7f080106;

  public static int design_ic_visibility_off = 0x7f080107;

  public static int design_password_eye = 0x7f080108;

  public static int design_snackbar_background = 0x7f080109;

  /**
   * focus_inner and focus_outer sit at 0x110 and 0x111, after 0x10a to 0x10f, which belong to no
   * field here.
   */
  public static int focus_inner = 0x7f080110;

  public static int focus_outer = 0x7f080111;

  public static int googleg_disabled_color_18 = 0x7f080112;

  public static int googleg_standard_color_18 = 0x7f080113;

  /**
   * The ic_ fields become sparse from this point: 42 fields from 0x116 to 0x287 spread across
   * 0x287 - 0x116 + 1 = 370 numbers. For example, ic_aac_keyboard_delete at 0x116 is followed by
   * ic_arrow_back_black_24 at 0x11d.
   */
  public static int ic_aac_keyboard_delete = 0x7f080116;

  public static int ic_arrow_back_black_24 = 0x7f08011d;

  public static int ic_arrow_down_24dp = 0x7f08011f;

  public static int ic_arrow_drop_down = 0x7f080120;

  /**
   * ic_back_black and ic_back_black2 are consecutive (0x133, 0x134), but ic_back_white comes at
   * 0x137. The digit 2 is only a name suffix, not an offset.
   */
  public static int ic_back_black = 0x7f080133;

  public static int ic_back_black2 = 0x7f080134;

  public static int ic_back_white = 0x7f080137;

  public static int ic_back_white2 = 0x7f080138;

  public static int ic_bills_payment_complete = 0x7f08014b;

  public static int ic_bt_del_input = 0x7f080153;

  /**
   * The six ic_call_ fields fill 0x156 to 0x15b with none skipped. Each _low name sits one above
   * its partner, but that pattern comes from the listed values, not from any rule a caller can
   * compute from.
   */
  public static int ic_call_answer = 0x7f080156;

  public static int ic_call_answer_low = 0x7f080157;

  public static int ic_call_answer_video = 0x7f080158;

  public static int ic_call_answer_video_low = 0x7f080159;

  public static int ic_call_decline = 0x7f08015a;

  public static int ic_call_decline_low = 0x7f08015b;

  /**
   * The three ic_checkboxes_ states are 0x167, 0x168 and 0x169; selector_checkbox at 0x329 is a
   * separate entry with an unrelated value.
   */
  public static int ic_checkboxes_selected = 0x7f080167;

  public static int ic_checkboxes_unable = 0x7f080168;

  public static int ic_checkboxes_unselected = 0x7f080169;

  public static int ic_clear_black_24 = 0x7f08016e;

  public static int ic_clock_black_24dp = 0x7f08016f;

  /**
   * ic_default_avatar (0x179) and ic_default_avatar_person (0x17a) are adjacent, then
   * ic_default_no_internet jumps to 0x17c, so 0x17b belongs to no field here.
   */
  public static int ic_default_avatar = 0x7f080179;

  public static int ic_default_avatar_person = 0x7f08017a;

  public static int ic_default_no_internet = 0x7f08017c;

  public static int ic_gliv_image_placeholder = 0x7f080193;

  public static int ic_gliv_retry = 0x7f080194;

  public static int ic_keyboard_black_24dp = 0x7f0801be;

  public static int ic_kyc_tip_icon = 0x7f0801c7;

  public static int ic_kyc_tip_icon_ph = 0x7f0801c8;

  /**
   * ic_m3_chip_ (0x1d6 to 0x1d8) and ic_mtrl_chip_ (0x1ef to 0x1f1) use different prefixes and
   * values 0x19 apart. Code that builds a name by switching the prefix gets a different entry.
   */
  public static int ic_m3_chip_check = 0x7f0801d6;

  public static int ic_m3_chip_checked_circle = 0x7f0801d7;

  public static int ic_m3_chip_close = 0x7f0801d8;

  public static int ic_mtrl_checked_circle = 0x7f0801ee;

  public static int ic_mtrl_chip_checked_black = 0x7f0801ef;

  public static int ic_mtrl_chip_checked_circle = 0x7f0801f0;

  public static int ic_mtrl_chip_close_circle = 0x7f0801f1;

  public static int ic_pop_exit = 0x7f08021f;

  public static int ic_search_black_24 = 0x7f080246;

  /**
   * The two toast result icons are consecutive, 0x264 and 0x265; the value of one is not used to
   * get the other anywhere in this class.
   */
  public static int ic_toast_failed = 0x7f080264;

  public static int ic_toast_success = 0x7f080265;

  public static int ic_web_close_default = 0x7f08027a;

  public static int ic_webview_not_net = 0x7f080287;

  /**
   * indeterminate_static at 0x291 is the last value before the m3_ block begins at 0x29a.
   */
  public static int indeterminate_static = 0x7f080291;

  /**
   * The m3_ block fills 0x29a to 0x2a4, 11 values for 11 fields, and material_ continues without a
   * break at 0x2a5.
   */
  public static int m3_avd_hide_password = 0x7f08029a;

  public static int m3_avd_show_password = 0x7f08029b;

  public static int m3_bottom_sheet_drag_handle = 0x7f08029c;

  public static int m3_password_eye = 0x7f08029d;

  public static int m3_popupmenu_background_overlay = 0x7f08029e;

  public static int m3_radiobutton_ripple = 0x7f08029f;

  public static int m3_selection_control_ripple = 0x7f0802a0;

  public static int m3_tabs_background = 0x7f0802a1;

  public static int m3_tabs_line_indicator = 0x7f0802a2;

  public static int m3_tabs_rounded_line_indicator = 0x7f0802a3;

  public static int m3_tabs_transparent_background = 0x7f0802a4;

  /**
   * The material_ entries fill 0x2a5 to 0x2ae, 10 values for 10 fields. The four keyboard_arrow
   * names (left, next, previous, right) are separate IDs, 0x2a9 to 0x2ac.
   */
  public static int material_cursor_drawable = 0x7f0802a5;

  public static int material_ic_calendar_black_24dp = 0x7f0802a6;

  public static int material_ic_clear_black_24dp = 0x7f0802a7;

  public static int material_ic_edit_black_24dp = 0x7f0802a8;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802a9;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802aa;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802ab;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802ac;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802ad;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802ae;

  /**
   * The moe_ and moengage_ fields together fill 0x2b0 to 0x2c3: 0x2c3 - 0x2b0 + 1 = 20 values for
   * 20 fields. 0x2af, just before them, belongs to no field here.
   */
  public static int moe_debugger_share_icon = 0x7f0802b0;

  public static int moe_rich_push_arrow_left = 0x7f0802b1;

  public static int moe_rich_push_arrow_right = 0x7f0802b2;

  public static int moe_rich_push_current_position = 0x7f0802b3;

  public static int moe_rich_push_dark_cross = 0x7f0802b4;

  public static int moe_rich_push_dark_indicator = 0x7f0802b5;

  public static int moe_rich_push_dark_separator = 0x7f0802b6;

  public static int moe_rich_push_indicator_background = 0x7f0802b7;

  public static int moe_rich_push_light_cross = 0x7f0802b8;

  public static int moe_rich_push_light_separator = 0x7f0802b9;

  public static int moe_rich_push_other_items = 0x7f0802ba;

  public static int moe_rich_push_progress_bar = 0x7f0802bb;

  public static int moengage_inapp_close = 0x7f0802bc;

  public static int moengage_inapp_fullscreen = 0x7f0802bd;

  public static int moengage_inapp_minimise = 0x7f0802be;

  public static int moengage_inapp_mute = 0x7f0802bf;

  public static int moengage_inapp_pause = 0x7f0802c0;

  public static int moengage_inapp_play = 0x7f0802c1;

  public static int moengage_inapp_unmute = 0x7f0802c2;

  public static int moengage_logo = 0x7f0802c3;

  /**
   * The mtrl_ block fills 0x2c4 through 0x2e8, which is 0x25 or 37 values for 37 fields.
   * mtrl_bottomsheet_drag_handle (0x2c4) and m3_bottom_sheet_drag_handle (0x29c) are separate
   * entries.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0802c4;

  public static int mtrl_checkbox_button = 0x7f0802c5;

  /**
   * Word order in these names matters: mtrl_checkbox_button_checked_unchecked is 0x2c6, while
   * mtrl_checkbox_button_unchecked_checked is 0x2ce, eight apart. Swapping the two words selects
   * the other entry.
   */
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0802c6;

  public static int mtrl_checkbox_button_icon = 0x7f0802c7;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802c8;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802c9;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802ca;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802cb;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802cc;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802cd;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0802ce;

  public static int mtrl_dialog_background = 0x7f0802cf;

  public static int mtrl_dropdown_arrow = 0x7f0802d0;

  public static int mtrl_ic_arrow_drop_down = 0x7f0802d1;

  public static int mtrl_ic_arrow_drop_up = 0x7f0802d2;

  public static int mtrl_ic_cancel = 0x7f0802d3;

  public static int mtrl_ic_check_mark = 0x7f0802d4;

  public static int mtrl_ic_checkbox_checked = 0x7f0802d5;

  public static int mtrl_ic_checkbox_unchecked = 0x7f0802d6;

  public static int mtrl_ic_error = 0x7f0802d7;

  public static int mtrl_ic_indeterminate = 0x7f0802d8;

  public static int mtrl_navigation_bar_item_background = 0x7f0802d9;

  public static int mtrl_popupmenu_background = 0x7f0802da;

  public static int mtrl_popupmenu_background_overlay = 0x7f0802db;

  /**
   * The ten mtrl_switch_thumb_ names fill 0x2dc to 0x2e5. Pairs that differ only in word order,
   * such as _checked_pressed (0x2de) and _pressed_checked (0x2e1), are distinct IDs.
   */
  public static int mtrl_switch_thumb = 0x7f0802dc;

  public static int mtrl_switch_thumb_checked = 0x7f0802dd;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f0802de;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0802df;

  public static int mtrl_switch_thumb_pressed = 0x7f0802e0;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f0802e1;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0802e2;

  public static int mtrl_switch_thumb_unchecked = 0x7f0802e3;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0802e4;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0802e5;

  public static int mtrl_switch_track = 0x7f0802e6;

  public static int mtrl_switch_track_decoration = 0x7f0802e7;

  public static int mtrl_tabs_default_indicator = 0x7f0802e8;

  /**
   * navigation_empty_icon at 0x2ea lies between mtrl_tabs_default_indicator (0x2e8) and
   * notification_action_background (0x2ec), with 0x2e9 and 0x2eb belonging to no field here.
   */
  public static int navigation_empty_icon = 0x7f0802ea;

  /**
   * The twelve notification_ fields fill 0x2ec to 0x2f7, and notify_panel_notification_icon_bg
   * follows at 0x2f8. Prefixes that merely look alike sort apart, and the values follow that sort.
   */
  public static int notification_action_background = 0x7f0802ec;

  public static int notification_bg = 0x7f0802ed;

  public static int notification_bg_low = 0x7f0802ee;

  public static int notification_bg_low_normal = 0x7f0802ef;

  public static int notification_bg_low_pressed = 0x7f0802f0;

  public static int notification_bg_normal = 0x7f0802f1;

  public static int notification_bg_normal_pressed = 0x7f0802f2;

  public static int notification_icon_background = 0x7f0802f3;

  public static int notification_oversize_large_icon_bg = 0x7f0802f4;

  public static int notification_template_icon_bg = 0x7f0802f5;

  public static int notification_template_icon_low_bg = 0x7f0802f6;

  public static int notification_tile_bg = 0x7f0802f7;

  public static int notify_panel_notification_icon_bg = 0x7f0802f8;

  /**
   * preference_list_divider_material (0x302) is a separate entry from abc_list_divider_material
   * (0x72) despite the shared wording.
   */
  public static int preference_list_divider_material = 0x7f080302;

  public static int progress_bar_web_default = 0x7f080303;

  /**
   * The rect_radius_ names with 2dp fill 0x30b to 0x30f and those with 6dp take 0x313 and 0x314.
   * The dp figures in the names do not appear in the values.
   */
  public static int rect_radius_2dp_solid_black = 0x7f08030b;

  public static int rect_radius_2dp_solid_dark_grey = 0x7f08030c;

  public static int rect_radius_2dp_solid_green = 0x7f08030d;

  public static int rect_radius_2dp_solid_grey = 0x7f08030e;

  public static int rect_radius_2dp_solid_red = 0x7f08030f;

  public static int rect_radius_6dp_solid_gray = 0x7f080313;

  public static int rect_radius_6dp_stroke_dark_black = 0x7f080314;

  /**
   * ripple_btn_secondary (0x31c) and ripple_button_secondary (0x31d) differ only in btn versus
   * button. They are separate fields, and the values alone do not show whether they name the same
   * drawable.
   */
  public static int ripple_btn = 0x7f08031b;

  public static int ripple_btn_secondary = 0x7f08031c;

  public static int ripple_button_secondary = 0x7f08031d;

  public static int rotate_progress_yellow = 0x7f08031e;

  /**
   * The selector_ values are 0x320, 0x321, then 0x325 to 0x329. Three numbers between them belong
   * to no field here, so a selector_ ID cannot be reached from another by counting.
   */
  public static int selector_aac_keyboard = 0x7f080320;

  public static int selector_aac_keyboard_delete_keyboard = 0x7f080321;

  public static int selector_btn_ripple_bg = 0x7f080325;

  public static int selector_btn_ripple_bg_secondary = 0x7f080326;

  public static int selector_btn_text_color = 0x7f080327;

  public static int selector_button_secondary_bg = 0x7f080328;

  public static int selector_checkbox = 0x7f080329;

  /**
   * The shape_ fields are 11 values spread over 0x339 to 0x3a8, a span of 0x70, or 112 numbers.
   * Within the span they cluster in runs such as 0x344 to 0x346 and 0x3a6 to 0x3a8.
   */
  public static int shape_aac_keyboard_background = 0x7f080339;

  public static int shape_aac_keyboard_delete_background = 0x7f08033a;

  public static int shape_aac_keyboard_divider = 0x7f08033b;

  public static int shape_aac_keyboard_pressed_background = 0x7f08033c;

  public static int shape_border_dark_black_r4 = 0x7f080342;

  public static int shape_btn_disable = 0x7f080344;

  public static int shape_btn_enable = 0x7f080345;

  public static int shape_button_secondary_disable = 0x7f080346;

  public static int shape_rounded_corner_popup = 0x7f0803a6;

  public static int shape_rounded_corner_r10 = 0x7f0803a7;

  public static int shape_rounded_corner_r4 = 0x7f0803a8;

  /**
   * The bare name stripe (0x3c6) precedes every stripe_ name, because a shorter name that is a
   * prefix of a longer one sorts first. The next value, 0x3d0, is ten higher.
   */
  public static int stripe = 0x7f0803c6;

  public static int stripe_bacs_direct_debit_mark = 0x7f0803d0;

  public static int stripe_card_form_view_text_input_layout_background = 0x7f0803d1;

  public static int stripe_card_progress_background = 0x7f0803d2;

  public static int stripe_google_pay_mark = 0x7f0803d3;

  public static int stripe_ic_add_black_32dp = 0x7f0803d4;

  /**
   * Each card brand here has three forms in a row: plain, _template_32 and _unpadded, such as amex
   * at 0x3d7, 0x3d8 and 0x3d9. The digits 32 are part of the name, not part of the ID.
   */
  public static int stripe_ic_amex = 0x7f0803d7;

  public static int stripe_ic_amex_template_32 = 0x7f0803d8;

  public static int stripe_ic_amex_unpadded = 0x7f0803d9;

  public static int stripe_ic_arrow_down = 0x7f0803da;

  /**
   * The stripe_ic_bank_ fields fill 0x3db to 0x3ec, 18 values for 18 fields, with
   * stripe_ic_bank_error and stripe_ic_bank_generic in sorted position among the bank names.
   */
  public static int stripe_ic_bank = 0x7f0803db;

  public static int stripe_ic_bank_becs = 0x7f0803dc;

  public static int stripe_ic_bank_boa = 0x7f0803dd;

  public static int stripe_ic_bank_capitalone = 0x7f0803de;

  public static int stripe_ic_bank_citi = 0x7f0803df;

  public static int stripe_ic_bank_compass = 0x7f0803e0;

  public static int stripe_ic_bank_error = 0x7f0803e1;

  public static int stripe_ic_bank_generic = 0x7f0803e2;

  public static int stripe_ic_bank_morganchase = 0x7f0803e3;

  public static int stripe_ic_bank_nfcu = 0x7f0803e4;

  public static int stripe_ic_bank_pnc = 0x7f0803e5;

  public static int stripe_ic_bank_stripe = 0x7f0803e6;

  public static int stripe_ic_bank_suntrust = 0x7f0803e7;

  public static int stripe_ic_bank_svb = 0x7f0803e8;

  public static int stripe_ic_bank_td = 0x7f0803e9;

  public static int stripe_ic_bank_usaa = 0x7f0803ea;

  public static int stripe_ic_bank_usbank = 0x7f0803eb;

  public static int stripe_ic_bank_wellsfargo = 0x7f0803ec;

  /**
   * stripe_ic_cartebancaire_template_32 (0x3ee) and stripe_ic_cartes_bancaires (0x3ef) spell the
   * shared part differently. A search for one spelling will not find the other field.
   */
  public static int stripe_ic_cartebancaire_template_32 = 0x7f0803ee;

  public static int stripe_ic_cartes_bancaires = 0x7f0803ef;

  public static int stripe_ic_cartes_bancaires_unpadded = 0x7f0803f0;

  public static int stripe_ic_checkmark = 0x7f0803f1;

  public static int stripe_ic_checkmark_tinted = 0x7f0803f2;

  public static int stripe_ic_chevron_right = 0x7f0803f4;

  public static int stripe_ic_clear = 0x7f0803f5;

  public static int stripe_ic_cvc = 0x7f0803f7;

  public static int stripe_ic_cvc_amex = 0x7f0803f8;

  public static int stripe_ic_delete_symbol = 0x7f0803f9;

  public static int stripe_ic_diners = 0x7f0803fa;

  public static int stripe_ic_diners_template_32 = 0x7f0803fb;

  public static int stripe_ic_diners_unpadded = 0x7f0803fc;

  public static int stripe_ic_discover = 0x7f0803fd;

  public static int stripe_ic_discover_template_32 = 0x7f0803fe;

  public static int stripe_ic_discover_unpadded = 0x7f0803ff;

  public static int stripe_ic_edit_symbol = 0x7f080400;

  public static int stripe_ic_error = 0x7f080401;

  public static int stripe_ic_error_amex = 0x7f080402;

  public static int stripe_ic_jcb = 0x7f080404;

  public static int stripe_ic_jcb_template_32 = 0x7f080405;

  public static int stripe_ic_jcb_unpadded = 0x7f080406;

  public static int stripe_ic_mastercard = 0x7f080408;

  public static int stripe_ic_mastercard_template_32 = 0x7f080409;

  public static int stripe_ic_mastercard_unpadded = 0x7f08040a;

  public static int stripe_ic_paymentsheet_add_dark = 0x7f08040b;

  public static int stripe_ic_paymentsheet_add_light = 0x7f08040c;

  public static int stripe_ic_paymentsheet_back = 0x7f08040d;

  public static int stripe_ic_paymentsheet_bank = 0x7f08040e;

  /**
   * Nine card names each have _day, _night and _ref entries in that order, filling 0x40f to 0x429:
   * 0x429 - 0x40f + 1 = 27 values for 27 fields. For visa, _day is 0x427 and _ref is 0x429.
   */
  public static int stripe_ic_paymentsheet_card_amex_day = 0x7f08040f;

  public static int stripe_ic_paymentsheet_card_amex_night = 0x7f080410;

  public static int stripe_ic_paymentsheet_card_amex_ref = 0x7f080411;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_day = 0x7f080412;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_night = 0x7f080413;

  public static int stripe_ic_paymentsheet_card_cartes_bancaires_ref = 0x7f080414;

  public static int stripe_ic_paymentsheet_card_dinersclub_day = 0x7f080415;

  public static int stripe_ic_paymentsheet_card_dinersclub_night = 0x7f080416;

  public static int stripe_ic_paymentsheet_card_dinersclub_ref = 0x7f080417;

  public static int stripe_ic_paymentsheet_card_discover_day = 0x7f080418;

  public static int stripe_ic_paymentsheet_card_discover_night = 0x7f080419;

  public static int stripe_ic_paymentsheet_card_discover_ref = 0x7f08041a;

  public static int stripe_ic_paymentsheet_card_jcb_day = 0x7f08041b;

  public static int stripe_ic_paymentsheet_card_jcb_night = 0x7f08041c;

  public static int stripe_ic_paymentsheet_card_jcb_ref = 0x7f08041d;

  public static int stripe_ic_paymentsheet_card_mastercard_day = 0x7f08041e;

  public static int stripe_ic_paymentsheet_card_mastercard_night = 0x7f08041f;

  public static int stripe_ic_paymentsheet_card_mastercard_ref = 0x7f080420;

  public static int stripe_ic_paymentsheet_card_unionpay_day = 0x7f080421;

  public static int stripe_ic_paymentsheet_card_unionpay_night = 0x7f080422;

  public static int stripe_ic_paymentsheet_card_unionpay_ref = 0x7f080423;

  public static int stripe_ic_paymentsheet_card_unknown_day = 0x7f080424;

  public static int stripe_ic_paymentsheet_card_unknown_night = 0x7f080425;

  public static int stripe_ic_paymentsheet_card_unknown_ref = 0x7f080426;

  public static int stripe_ic_paymentsheet_card_visa_day = 0x7f080427;

  public static int stripe_ic_paymentsheet_card_visa_night = 0x7f080428;

  public static int stripe_ic_paymentsheet_card_visa_ref = 0x7f080429;

  public static int stripe_ic_paymentsheet_close = 0x7f08042a;

  public static int stripe_ic_paymentsheet_ctil_chevron = 0x7f08042b;

  public static int stripe_ic_paymentsheet_ctil_chevron_down = 0x7f08042c;

  public static int stripe_ic_paymentsheet_ctil_chevron_up = 0x7f08042d;

  public static int stripe_ic_paymentsheet_googlepay_primary_button_checkmark = 0x7f08042e;

  public static int stripe_ic_paymentsheet_googlepay_primary_button_lock = 0x7f08042f;

  /**
   * The link entries take 0x430 to 0x433. The next field, stripe_ic_paymentsheet_polling_failure,
   * is at 0x456, so the 34 values 0x434 to 0x455 belong to no field here.
   */
  public static int stripe_ic_paymentsheet_link_arrow = 0x7f080430;

  public static int stripe_ic_paymentsheet_link_day = 0x7f080431;

  public static int stripe_ic_paymentsheet_link_night = 0x7f080432;

  public static int stripe_ic_paymentsheet_link_ref = 0x7f080433;

  public static int stripe_ic_paymentsheet_polling_failure = 0x7f080456;

  public static int stripe_ic_paymentsheet_sepa_day = 0x7f080457;

  public static int stripe_ic_paymentsheet_sepa_night = 0x7f080458;

  public static int stripe_ic_paymentsheet_sepa_ref = 0x7f080459;

  public static int stripe_ic_remove_symbol = 0x7f08045b;

  public static int stripe_ic_selected_symbol = 0x7f08045d;

  public static int stripe_ic_trash = 0x7f08045e;

  public static int stripe_ic_unionpay = 0x7f08045f;

  public static int stripe_ic_unionpay_template_32 = 0x7f080460;

  public static int stripe_ic_unionpay_unpadded = 0x7f080461;

  public static int stripe_ic_unknown = 0x7f080462;

  public static int stripe_ic_visa = 0x7f080463;

  public static int stripe_ic_visa_template_32 = 0x7f080464;

  public static int stripe_ic_visa_unpadded = 0x7f080465;

  /**
   * The stripe_link_ fields run from 0x466 to 0x470, except that 0x46e, between stripe_link_logo
   * (0x46d) and stripe_link_logo_knockout_black (0x46f), belongs to no field here.
   */
  public static int stripe_link_add_green = 0x7f080466;

  public static int stripe_link_back = 0x7f080467;

  public static int stripe_link_bank = 0x7f080468;

  public static int stripe_link_chevron = 0x7f080469;

  public static int stripe_link_close = 0x7f08046a;

  public static int stripe_link_complete = 0x7f08046b;

  public static int stripe_link_error = 0x7f08046c;

  public static int stripe_link_logo = 0x7f08046d;

  public static int stripe_link_logo_knockout_black = 0x7f08046f;

  public static int stripe_link_logo_knockout_white = 0x7f080470;

  public static int stripe_paymentsheet_testmode_background = 0x7f080471;

  public static int stripe_simple_button_background = 0x7f080472;

  /**
   * test_level_drawable (0x478) and the two tooltip_frame_ fields (0x479, 0x47a) are consecutive.
   */
  public static int test_level_drawable = 0x7f080478;

  public static int tooltip_frame_dark = 0x7f080479;

  public static int tooltip_frame_light = 0x7f08047a;

  /**
   * utils_toast_bg at 0x47c is the last value before a jump to zg_toolbar_shadow at 0x486, ten
   * numbers higher.
   */
  public static int utils_toast_bg = 0x7f08047c;

  /**
   * zg_toolbar_shadow (0x486), zs_request_toolbar_shadow (0x4a5) and zui_shadow_toolbar (0x4ca)
   * share wording but are three distinct IDs.
   */
  public static int zg_toolbar_shadow = 0x7f080486;

  /**
   * The zs_ block fills 0x487 to 0x4ac without a break, 0x26 or 38 values for 38 fields, and zui_
   * starts immediately after at 0x4ad.
   */
  public static int zs_contact_leave_message = 0x7f080487;

  public static int zs_create_ticket_fab = 0x7f080488;

  public static int zs_help_conversations_icon_dark = 0x7f080489;

  public static int zs_help_conversations_icon_light = 0x7f08048a;

  public static int zs_help_ic_expand_more = 0x7f08048b;

  public static int zs_help_ic_expand_more_black_24dp = 0x7f08048c;

  public static int zs_help_ic_list_dark = 0x7f08048d;

  public static int zs_help_ic_list_light = 0x7f08048e;

  public static int zs_help_separator = 0x7f08048f;

  public static int zs_ic_thumb_down = 0x7f080490;

  public static int zs_ic_thumb_up = 0x7f080491;

  public static int zs_request_attachment_actionview_badge = 0x7f080492;

  public static int zs_request_attachment_carousel_button = 0x7f080493;

  public static int zs_request_attachments_indicator_counter_background = 0x7f080494;

  public static int zs_request_bubble_agent = 0x7f080495;

  public static int zs_request_bubble_user = 0x7f080496;

  public static int zs_request_carousel_remove_button = 0x7f080497;

  public static int zs_request_conversations_disabled_menu_ic_add_attachments = 0x7f080498;

  public static int zs_request_conversations_disabled_menu_ic_send = 0x7f080499;

  public static int zs_request_dropshadow = 0x7f08049a;

  public static int zs_request_ic_attach_file = 0x7f08049b;

  public static int zs_request_ic_delete = 0x7f08049c;

  public static int zs_request_ic_retry = 0x7f08049d;

  public static int zs_request_ic_send = 0x7f08049e;

  public static int zs_request_icon_back = 0x7f08049f;

  public static int zs_request_input_shadow = 0x7f0804a0;

  public static int zs_request_list_account_icon = 0x7f0804a1;

  public static int zs_request_list_empty_icon = 0x7f0804a2;

  public static int zs_request_list_gray_circle = 0x7f0804a3;

  public static int zs_request_toolbar_progress_bar = 0x7f0804a4;

  public static int zs_request_toolbar_shadow = 0x7f0804a5;

  public static int zs_toolbar_search_icon = 0x7f0804a6;

  public static int zs_toolbar_search_icon_disabled = 0x7f0804a7;

  public static int zs_toolbar_search_selector = 0x7f0804a8;

  public static int zs_vote_button_disabled_shadow = 0x7f0804a9;

  public static int zs_vote_button_enabled_shadow = 0x7f0804aa;

  public static int zs_vote_button_shadow_selector = 0x7f0804ab;

  public static int zs_zendesk_product_logo = 0x7f0804ac;

  /**
   * The zui_ fields fill 0x4ad to 0x4cb, which is 0x1f or 31 values for 31 fields. Like every
   * other entry, each can be reassigned, because none is final.
   */
  public static int zui_avatar_bot_default = 0x7f0804ad;

  public static int zui_avd_typing_indicator = 0x7f0804ae;

  public static int zui_background_agent_cell = 0x7f0804af;

  public static int zui_background_attachments_indicator_counter = 0x7f0804b0;

  public static int zui_background_cell_errored = 0x7f0804b1;

  public static int zui_background_cell_file = 0x7f0804b2;

  public static int zui_background_cell_options_content = 0x7f0804b3;

  public static int zui_background_cell_options_footer = 0x7f0804b4;

  public static int zui_background_composer_disabled = 0x7f0804b5;

  public static int zui_background_composer_inactive = 0x7f0804b6;

  public static int zui_background_composer_pressed = 0x7f0804b7;

  public static int zui_background_composer_selected = 0x7f0804b8;

  public static int zui_background_end_user_cell = 0x7f0804b9;

  public static int zui_background_progressbar = 0x7f0804ba;

  public static int zui_background_response_option = 0x7f0804bb;

  public static int zui_background_response_option_selected = 0x7f0804bc;

  public static int zui_background_supplementary_label = 0x7f0804bd;

  public static int zui_background_typing_indicator_dot = 0x7f0804be;

  public static int zui_cell_option_background = 0x7f0804bf;

  public static int zui_composer = 0x7f0804c0;

  public static int zui_ic_article = 0x7f0804c1;

  public static int zui_ic_attach_file = 0x7f0804c2;

  public static int zui_ic_back = 0x7f0804c3;

  public static int zui_ic_default_avatar_16 = 0x7f0804c4;

  public static int zui_ic_insert_drive_file = 0x7f0804c5;

  public static int zui_ic_send = 0x7f0804c6;

  public static int zui_ic_status_fail = 0x7f0804c7;

  public static int zui_ic_status_pending = 0x7f0804c8;

  public static int zui_ic_status_sent = 0x7f0804c9;

  public static int zui_shadow_toolbar = 0x7f0804ca;

  public static int zui_view_stacked_response_options_divider = 0x7f0804cb;

  /**
   * The zuia_ entries 0x4cc, 0x4cd and 0x4ce end the class, and 0x7f0804ce is its highest value.
   */
  public static int zuia_ic_camera = 0x7f0804cc;

  public static int zuia_ic_document = 0x7f0804cd;

  public static int zuia_ic_gallery = 0x7f0804ce;

  /**
   * The only constructor is private and its body is empty, so new R$drawable() compiles only
   * inside this class. No code here calls it.
   */
  private R$drawable() {}
}
