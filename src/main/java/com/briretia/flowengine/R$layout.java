/*
 * Maps layout names to int identifiers in one flat table, and code elsewhere reads a layout's
 * number by naming its field here. Each field is a public static int that starts with a value
 * sharing the prefix 0x7f0d. The fields are listed in ASCII order of their names, and the values
 * rise strictly in that same order. The class holds no behaviour and no links between its entries,
 * so reading any field needs no earlier call or setup.
 */
package com.briretia.flowengine;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every member is reached statically. All 388 members declared here are int
 * fields. Because none of them is final, none is a compile-time constant. Java reads each value at
 * run time rather than copying it into callers, a field cannot serve as a switch case label, and
 * an assignment to a field changes the value every reader sees afterwards.
 */
public final class R$layout {
  /**
   * Names that begin with an underscore come first because '_' (0x5F) sorts before 'a' (0x61) in
   * ASCII. That is why this group precedes aac_field. It takes the lowest offset, 0x0000.
   */
  public static int _xpopup_adapter_text = 0x7f0d0000;

  public static int _xpopup_adapter_text_match = 0x7f0d0001;

  public static int _xpopup_attach_impl_list = 0x7f0d0002;

  public static int _xpopup_attach_popup_view = 0x7f0d0003;

  public static int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static int _xpopup_center_impl_list = 0x7f0d0008;

  public static int _xpopup_center_impl_loading = 0x7f0d0009;

  public static int _xpopup_center_popup_view = 0x7f0d000a;

  public static int _xpopup_divider = 0x7f0d000b;

  public static int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static int _xpopup_partshadow_popup_view = 0x7f0d000f;

  public static int _xpopup_position_popup_view = 0x7f0d0010;

  /**
   * The seventeen underscore-prefixed entries above use offsets 0x0000 through 0x0010 with no
   * gaps, so this entry lands on 0x0011.
   */
  public static int aac_field = 0x7f0d0011;

  /**
   * From here to abc_tooltip the offsets run 0x0012 through 0x002d, one apart, matching each
   * entry's place in name order.
   */
  public static int abc_action_bar_title_item = 0x7f0d0012;

  public static int abc_action_bar_up_container = 0x7f0d0013;

  public static int abc_action_menu_item_layout = 0x7f0d0014;

  public static int abc_action_menu_layout = 0x7f0d0015;

  public static int abc_action_mode_bar = 0x7f0d0016;

  public static int abc_action_mode_close_item_material = 0x7f0d0017;

  public static int abc_activity_chooser_view = 0x7f0d0018;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0019;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d001a;

  public static int abc_alert_dialog_material = 0x7f0d001b;

  public static int abc_alert_dialog_title_material = 0x7f0d001c;

  public static int abc_cascading_menu_item_layout = 0x7f0d001d;

  public static int abc_dialog_title_material = 0x7f0d001e;

  public static int abc_expanded_menu_layout = 0x7f0d001f;

  public static int abc_list_menu_item_checkbox = 0x7f0d0020;

  public static int abc_list_menu_item_icon = 0x7f0d0021;

  public static int abc_list_menu_item_layout = 0x7f0d0022;

  public static int abc_list_menu_item_radio = 0x7f0d0023;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0024;

  public static int abc_popup_menu_item_layout = 0x7f0d0025;

  public static int abc_screen_content_include = 0x7f0d0026;

  public static int abc_screen_simple = 0x7f0d0027;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0028;

  public static int abc_screen_toolbar = 0x7f0d0029;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d002a;

  public static int abc_search_view = 0x7f0d002b;

  public static int abc_select_dialog_material = 0x7f0d002c;

  public static int abc_tooltip = 0x7f0d002d;

  /**
   * After this point the sequence has gaps, so a neighbour's value plus or minus one does not give
   * a layout's value. Code must read the named field itself rather than compute an identifier from
   * its position.
   */
  public static int activity_endisable_service = 0x7f0d004f;

  /**
   * The step from 0x004f to 0x0060 is 17, yet the next field, activity_moe_rich_landing, takes
   * 0x0061 directly. Runs of adjacent offsets can restart anywhere in the table.
   */
  public static int activity_moe_debugger = 0x7f0d0060;

  public static int activity_moe_rich_landing = 0x7f0d0061;

  /**
   * This value jumps to 0x0090. From here the three browser and brvah entries and the four com_
   * entries take 0x0090 through 0x0096 in a row.
   */
  public static int browser_actions_context_menu_page = 0x7f0d0090;

  public static int browser_actions_context_menu_row = 0x7f0d0091;

  public static int brvah_quick_view_load_more = 0x7f0d0092;

  public static int com_facebook_activity_layout = 0x7f0d0093;

  public static int com_facebook_device_auth_dialog_fragment = 0x7f0d0094;

  public static int com_facebook_login_fragment = 0x7f0d0095;

  public static int com_facebook_smart_device_dialog_fragment = 0x7f0d0096;

  /**
   * This entry takes 0x009e, and the design_ entries that follow continue one apart up to 0x00ad.
   * The alphabetical order holds: "custom" sorts before "design".
   */
  public static int custom_dialog = 0x7f0d009e;

  public static int design_bottom_navigation_item = 0x7f0d009f;

  public static int design_bottom_sheet_dialog = 0x7f0d00a0;

  public static int design_layout_snackbar = 0x7f0d00a1;

  public static int design_layout_snackbar_include = 0x7f0d00a2;

  public static int design_layout_tab_icon = 0x7f0d00a3;

  public static int design_layout_tab_text = 0x7f0d00a4;

  public static int design_menu_item_action_area = 0x7f0d00a5;

  public static int design_navigation_item = 0x7f0d00a6;

  public static int design_navigation_item_header = 0x7f0d00a7;

  public static int design_navigation_item_separator = 0x7f0d00a8;

  public static int design_navigation_item_subheader = 0x7f0d00a9;

  public static int design_navigation_menu = 0x7f0d00aa;

  public static int design_navigation_menu_item = 0x7f0d00ab;

  public static int design_text_input_end_icon = 0x7f0d00ac;

  public static int design_text_input_start_icon = 0x7f0d00ad;

  /**
   * The value skips from 0x00ad to 0x00d3, a gap of 0x26 (38), before resuming in name order.
   */
  public static int expand_button = 0x7f0d00d3;

  public static int hms_map_empty_layout_sdk = 0x7f0d0107;

  /**
   * image_frame sorts before ime_ because 'a' comes before 'e' at the third character, and its
   * value 0x0108 sits just below their 0x0109 and 0x010a.
   */
  public static int image_frame = 0x7f0d0108;

  public static int ime_base_split_test_activity = 0x7f0d0109;

  public static int ime_secondary_split_test_activity = 0x7f0d010a;

  /**
   * This entry gets 0x010c, one past the unused 0x010b, even though it follows directly in name
   * order after 0x010a.
   */
  public static int input_method_extract_view = 0x7f0d010c;

  public static int item_load_error = 0x7f0d0135;

  /**
   * kyc_tool_bar sits at 0x0173, far above item_load_error's 0x0135. The gap is 0x3e (62).
   */
  public static int kyc_tool_bar = 0x7f0d0173;

  public static int layout_basepickerview = 0x7f0d0179;

  public static int layout_brv_empty = 0x7f0d0184;

  public static int layout_common_popup = 0x7f0d0189;

  public static int layout_consent_box_item = 0x7f0d018c;

  public static int layout_empty_loading_popup = 0x7f0d0199;

  public static int layout_improve_info_progress_indicator_item = 0x7f0d01a4;

  public static int layout_improve_info_progress_indicator_toolbar = 0x7f0d01a5;

  /**
   * Among the layout_load entries, the ordering compares the character after "load". For
   * layout_load_running against layout_loading_button, '_' (0x5F) is lower than 'i' (0x69), so
   * every layout_load_ name precedes layout_loading_. The values agree: 0x01b4 before 0x01b5.
   */
  public static int layout_load_empty = 0x7f0d01b0;

  public static int layout_load_error = 0x7f0d01b1;

  /**
   * layout_load_loading is 0x01b3, two above layout_load_error's 0x01b1, so 0x01b2 is unused
   * between them.
   */
  public static int layout_load_loading = 0x7f0d01b3;

  public static int layout_load_running = 0x7f0d01b4;

  public static int layout_loading_button = 0x7f0d01b5;

  public static int layout_loading_popup = 0x7f0d01b8;

  public static int layout_paylater_edittext = 0x7f0d01c4;

  /**
   * The step from layout_paylater_edittext (0x01c4) to this entry (0x01fe) is 0x3a (58), one of
   * the widest gaps in the table.
   */
  public static int layout_webview_activity = 0x7f0d01fe;

  public static int layout_webview_fragment = 0x7f0d0200;

  public static int load_more_footer = 0x7f0d0202;

  /**
   * The m3_ entries sort ahead of material_ because '3' (0x33) is lower than 'a' (0x61). They take
   * 0x0203 through 0x0207, directly after load_more_footer's 0x0202.
   */
  public static int m3_alert_dialog = 0x7f0d0203;

  public static int m3_alert_dialog_actions = 0x7f0d0204;

  public static int m3_alert_dialog_title = 0x7f0d0205;

  public static int m3_auto_complete_simple_item = 0x7f0d0206;

  public static int m3_side_sheet_dialog = 0x7f0d0207;

  /**
   * From here the material_ entries run one apart, from 0x0208 to 0x0215, fourteen fields in a row
   * with no gap.
   */
  public static int material_chip_input_combo = 0x7f0d0208;

  public static int material_clock_display = 0x7f0d0209;

  public static int material_clock_display_divider = 0x7f0d020a;

  public static int material_clock_period_toggle = 0x7f0d020b;

  public static int material_clock_period_toggle_land = 0x7f0d020c;

  public static int material_clockface_textview = 0x7f0d020d;

  public static int material_clockface_view = 0x7f0d020e;

  public static int material_radial_view_group = 0x7f0d020f;

  public static int material_textinput_timepicker = 0x7f0d0210;

  public static int material_time_chip = 0x7f0d0211;

  public static int material_time_input = 0x7f0d0212;

  public static int material_timepicker = 0x7f0d0213;

  public static int material_timepicker_dialog = 0x7f0d0214;

  public static int material_timepicker_textinput_display = 0x7f0d0215;

  /**
   * The moe_rich_push_ block starts at 0x0218 after a two-offset gap. It runs unbroken to 0x026d,
   * so its 86 fields map one to one onto 0x026d − 0x0218 + 1 = 86 offsets.
   */
  public static int moe_rich_push_action_button_layout_decorated_style = 0x7f0d0218;

  public static int moe_rich_push_auto_start_card = 0x7f0d0219;

  public static int moe_rich_push_button_layout = 0x7f0d021a;

  public static int moe_rich_push_button_layout_layout_big = 0x7f0d021b;

  public static int moe_rich_push_decorated_style_marker_layout = 0x7f0d021c;

  public static int moe_rich_push_decorated_view_button_layout = 0x7f0d021d;

  public static int moe_rich_push_header_view = 0x7f0d021e;

  public static int moe_rich_push_header_view_layout_big = 0x7f0d021f;

  public static int moe_rich_push_image_banner_collapsed = 0x7f0d0220;

  public static int moe_rich_push_image_banner_collapsed_layout_big = 0x7f0d0221;

  public static int moe_rich_push_image_banner_collapsed_layout_decorated_style = 0x7f0d0222;

  public static int moe_rich_push_image_banner_collapsed_small_layout_decorated_style = 0x7f0d0223;

  public static int moe_rich_push_image_banner_expanded = 0x7f0d0224;

  public static int moe_rich_push_image_banner_expanded_layout_big = 0x7f0d0225;

  public static int moe_rich_push_image_banner_expanded_layout_decorated_style = 0x7f0d0226;

  public static int moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss = 0x7f0d0227;

  public static int moe_rich_push_image_banner_header_layout_big = 0x7f0d0228;

  public static int moe_rich_push_image_banner_text_expanded = 0x7f0d0229;

  public static int moe_rich_push_image_banner_text_expanded_layout_big = 0x7f0d022a;

  public static int moe_rich_push_image_banner_text_expanded_layout_decorated_style = 0x7f0d022b;

  public static int moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss = 0x7f0d022c;

  public static int moe_rich_push_manual_carousel_card = 0x7f0d022d;

  public static int moe_rich_push_marker_five_image_position_five = 0x7f0d022e;

  public static int moe_rich_push_marker_five_image_position_four = 0x7f0d022f;

  public static int moe_rich_push_marker_five_image_position_one = 0x7f0d0230;

  public static int moe_rich_push_marker_five_image_position_three = 0x7f0d0231;

  public static int moe_rich_push_marker_five_image_position_two = 0x7f0d0232;

  public static int moe_rich_push_marker_four_image_position_four = 0x7f0d0233;

  public static int moe_rich_push_marker_four_image_position_one = 0x7f0d0234;

  public static int moe_rich_push_marker_four_image_position_three = 0x7f0d0235;

  public static int moe_rich_push_marker_four_image_position_two = 0x7f0d0236;

  public static int moe_rich_push_marker_layout = 0x7f0d0237;

  public static int moe_rich_push_marker_three_image_position_one = 0x7f0d0238;

  public static int moe_rich_push_marker_three_image_position_three = 0x7f0d0239;

  public static int moe_rich_push_marker_three_image_position_two = 0x7f0d023a;

  public static int moe_rich_push_marker_two_image_position_one = 0x7f0d023b;

  public static int moe_rich_push_marker_two_image_position_two = 0x7f0d023c;

  public static int moe_rich_push_progressbar_collapsed_layout = 0x7f0d023d;

  /**
   * The spelling "decroated" in this name and in the later timer-with-title names is part of the
   * identifier. Callers must spell it exactly this way for their reference to compile.
   */
  public static int moe_rich_push_progressbar_collapsed_layout_decroated_style = 0x7f0d023e;

  public static int moe_rich_push_progressbar_collapsed_small_layout_decroated_style = 0x7f0d023f;

  public static int moe_rich_push_progressbar_content_base_layout = 0x7f0d0240;

  public static int moe_rich_push_progressbar_expanded_base_decorated_style = 0x7f0d0241;

  public static int moe_rich_push_progressbar_expanded_with_action_buttons = 0x7f0d0242;

  public static int moe_rich_push_progressbar_expanded_with_action_buttons_decorated_style = 0x7f0d0243;

  public static int moe_rich_push_progressbar_expanded_without_action_buttons = 0x7f0d0244;

  public static int moe_rich_push_progressbar_expanded_without_action_buttons_decorated_style = 0x7f0d0245;

  public static int moe_rich_push_simple_carousel_auto_start_expanded_view = 0x7f0d0246;

  public static int moe_rich_push_simple_carousel_auto_start_expanded_view_layout_big = 0x7f0d0247;

  public static int moe_rich_push_simple_carousel_decorated_style_expanded_view_with_dismiss_cta_layout = 0x7f0d0248;

  public static int moe_rich_push_simple_carousel_decorated_style_expanded_view_without_dismiss_cta_layout = 0x7f0d0249;

  public static int moe_rich_push_simple_carousel_manual_expanded_view = 0x7f0d024a;

  public static int moe_rich_push_simple_carousel_manual_expanded_view_layout_big = 0x7f0d024b;

  public static int moe_rich_push_single_image = 0x7f0d024c;

  public static int moe_rich_push_stylized_basic_big_picture_with_action_button = 0x7f0d024d;

  public static int moe_rich_push_stylized_basic_big_picture_with_action_button_decorated_style = 0x7f0d024e;

  public static int moe_rich_push_stylized_basic_big_picture_with_action_button_layout_big = 0x7f0d024f;

  public static int moe_rich_push_stylized_basic_big_picture_without_action_button = 0x7f0d0250;

  public static int moe_rich_push_stylized_basic_big_picture_without_action_button_decorated_style = 0x7f0d0251;

  public static int moe_rich_push_stylized_basic_big_picture_without_action_button_layout_big = 0x7f0d0252;

  public static int moe_rich_push_stylized_basic_big_text = 0x7f0d0253;

  public static int moe_rich_push_stylized_basic_big_text_big_layout = 0x7f0d0254;

  public static int moe_rich_push_stylized_basic_big_text_decorated_style = 0x7f0d0255;

  public static int moe_rich_push_stylized_basic_collapsed = 0x7f0d0256;

  public static int moe_rich_push_stylized_basic_collapsed_layout_big = 0x7f0d0257;

  public static int moe_rich_push_stylized_basic_collapsed_layout_decorated_style = 0x7f0d0258;

  public static int moe_rich_push_stylized_basic_collapsed_small_layout_decorated_style = 0x7f0d0259;

  public static int moe_rich_push_stylized_basic_expanded_layout_big = 0x7f0d025a;

  public static int moe_rich_push_stylized_basic_expanded_layout_decorated_style = 0x7f0d025b;

  public static int moe_rich_push_timer_collapsed_layout = 0x7f0d025c;

  public static int moe_rich_push_timer_collapsed_layout_decorated_style = 0x7f0d025d;

  public static int moe_rich_push_timer_collapsed_small_layout_decorated_style = 0x7f0d025e;

  public static int moe_rich_push_timer_content_base_layout = 0x7f0d025f;

  public static int moe_rich_push_timer_expanded_base_decorated_style = 0x7f0d0260;

  public static int moe_rich_push_timer_expanded_decorated_style_with_action_buttons = 0x7f0d0261;

  public static int moe_rich_push_timer_expanded_decorated_style_without_action_buttons = 0x7f0d0262;

  public static int moe_rich_push_timer_expanded_with_action_buttons = 0x7f0d0263;

  public static int moe_rich_push_timer_expanded_without_action_buttons = 0x7f0d0264;

  public static int moe_rich_push_timer_with_title_collapsed_layout_decroated_style = 0x7f0d0265;

  public static int moe_rich_push_timer_with_title_collapsed_small_layout_decroated_style = 0x7f0d0266;

  public static int moe_rich_push_timer_with_title_expanded_base_decorated_style = 0x7f0d0267;

  public static int moe_rich_push_timer_with_title_expanded_with_action_buttons_decorated_style = 0x7f0d0268;

  public static int moe_rich_push_timer_with_title_expanded_without_action_buttons_decorated_style = 0x7f0d0269;

  public static int moe_rich_push_view_flipper_five = 0x7f0d026a;

  public static int moe_rich_push_view_flipper_four = 0x7f0d026b;

  public static int moe_rich_push_view_flipper_three = 0x7f0d026c;

  /**
   * This is the last entry of the 86-field run. The mtrl_ entries continue at the very next
   * offset, 0x026e, with no gap.
   */
  public static int moe_rich_push_view_flipper_two = 0x7f0d026d;

  /**
   * The mtrl_ entries fill 0x026e through 0x028d without a break: 32 fields over 0x028d − 0x026e +
   * 1 = 32 offsets.
   */
  public static int mtrl_alert_dialog = 0x7f0d026e;

  public static int mtrl_alert_dialog_actions = 0x7f0d026f;

  public static int mtrl_alert_dialog_title = 0x7f0d0270;

  public static int mtrl_alert_select_dialog_item = 0x7f0d0271;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0272;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0273;

  public static int mtrl_auto_complete_simple_item = 0x7f0d0274;

  public static int mtrl_calendar_day = 0x7f0d0275;

  public static int mtrl_calendar_day_of_week = 0x7f0d0276;

  public static int mtrl_calendar_days_of_week = 0x7f0d0277;

  public static int mtrl_calendar_horizontal = 0x7f0d0278;

  public static int mtrl_calendar_month = 0x7f0d0279;

  public static int mtrl_calendar_month_labeled = 0x7f0d027a;

  public static int mtrl_calendar_month_navigation = 0x7f0d027b;

  public static int mtrl_calendar_months = 0x7f0d027c;

  public static int mtrl_calendar_vertical = 0x7f0d027d;

  public static int mtrl_calendar_year = 0x7f0d027e;

  public static int mtrl_layout_snackbar = 0x7f0d027f;

  public static int mtrl_layout_snackbar_include = 0x7f0d0280;

  public static int mtrl_navigation_rail_item = 0x7f0d0281;

  public static int mtrl_picker_actions = 0x7f0d0282;

  public static int mtrl_picker_dialog = 0x7f0d0283;

  public static int mtrl_picker_fullscreen = 0x7f0d0284;

  public static int mtrl_picker_header_dialog = 0x7f0d0285;

  public static int mtrl_picker_header_fullscreen = 0x7f0d0286;

  public static int mtrl_picker_header_selection_text = 0x7f0d0287;

  public static int mtrl_picker_header_title_text = 0x7f0d0288;

  public static int mtrl_picker_header_toggle = 0x7f0d0289;

  public static int mtrl_picker_text_input_date = 0x7f0d028a;

  public static int mtrl_picker_text_input_date_range = 0x7f0d028b;

  public static int mtrl_search_bar = 0x7f0d028c;

  public static int mtrl_search_view = 0x7f0d028d;

  /**
   * The notification_ entries begin at 0x029f after a gap of 0x11 from 0x028d. They run one apart
   * to 0x02ad, fifteen fields in all.
   */
  public static int notification_action = 0x7f0d029f;

  public static int notification_action_tombstone = 0x7f0d02a0;

  public static int notification_media_action = 0x7f0d02a1;

  public static int notification_media_cancel_action = 0x7f0d02a2;

  public static int notification_template_big_media = 0x7f0d02a3;

  public static int notification_template_big_media_custom = 0x7f0d02a4;

  public static int notification_template_big_media_narrow = 0x7f0d02a5;

  public static int notification_template_big_media_narrow_custom = 0x7f0d02a6;

  public static int notification_template_custom_big = 0x7f0d02a7;

  public static int notification_template_icon_group = 0x7f0d02a8;

  public static int notification_template_lines_media = 0x7f0d02a9;

  public static int notification_template_media = 0x7f0d02aa;

  public static int notification_template_media_custom = 0x7f0d02ab;

  public static int notification_template_part_chronometer = 0x7f0d02ac;

  public static int notification_template_part_time = 0x7f0d02ad;

  /**
   * The pager and pickerview entries leave holes at 0x02ae, 0x02b1 and 0x02b2. The values still
   * rise in name order.
   */
  public static int pager_navigator_layout = 0x7f0d02af;

  public static int pager_navigator_layout_no_scroll = 0x7f0d02b0;

  public static int pickerview_time = 0x7f0d02b3;

  /**
   * The preference_ entries take 0x02b6 through 0x02c5, sixteen in a row, and the three
   * select_dialog_ entries then continue straight on to 0x02c8.
   */
  public static int preference = 0x7f0d02b6;

  public static int preference_category = 0x7f0d02b7;

  public static int preference_category_material = 0x7f0d02b8;

  public static int preference_dialog_edittext = 0x7f0d02b9;

  public static int preference_dropdown = 0x7f0d02ba;

  public static int preference_dropdown_material = 0x7f0d02bb;

  public static int preference_information = 0x7f0d02bc;

  public static int preference_information_material = 0x7f0d02bd;

  public static int preference_list_fragment = 0x7f0d02be;

  public static int preference_material = 0x7f0d02bf;

  public static int preference_recyclerview = 0x7f0d02c0;

  public static int preference_widget_checkbox = 0x7f0d02c1;

  public static int preference_widget_seekbar = 0x7f0d02c2;

  public static int preference_widget_seekbar_material = 0x7f0d02c3;

  public static int preference_widget_switch = 0x7f0d02c4;

  public static int preference_widget_switch_compat = 0x7f0d02c5;

  public static int select_dialog_item_material = 0x7f0d02c6;

  public static int select_dialog_multichoice_material = 0x7f0d02c7;

  public static int select_dialog_singlechoice_material = 0x7f0d02c8;

  /**
   * The block starting here rises in name order but skips several offsets: 0x02cc, 0x02d4, 0x02ea,
   * 0x02ec and 0x02f1 are not used by any field.
   */
  public static int stripe_3ds2_transaction_layout = 0x7f0d02ca;

  public static int stripe_activity = 0x7f0d02cb;

  public static int stripe_add_payment_method_activity = 0x7f0d02cd;

  public static int stripe_add_payment_method_card_view = 0x7f0d02ce;

  public static int stripe_add_payment_method_row = 0x7f0d02cf;

  public static int stripe_address_widget = 0x7f0d02d0;

  public static int stripe_bank_item = 0x7f0d02d1;

  public static int stripe_bank_list_payment_method = 0x7f0d02d2;

  public static int stripe_becs_debit_widget = 0x7f0d02d3;

  public static int stripe_card_brand_choice_list_view = 0x7f0d02d5;

  public static int stripe_card_brand_spinner_dropdown = 0x7f0d02d6;

  public static int stripe_card_brand_spinner_main = 0x7f0d02d7;

  public static int stripe_card_brand_view = 0x7f0d02d8;

  public static int stripe_card_form_view = 0x7f0d02d9;

  public static int stripe_card_input_widget = 0x7f0d02da;

  public static int stripe_card_multiline_widget = 0x7f0d02db;

  public static int stripe_card_widget_progress_view = 0x7f0d02dc;

  /**
   * The value jumps from 0x02dc to 0x02e5, so the eight offsets 0x02dd through 0x02e4 have no
   * field here.
   */
  public static int stripe_country_dropdown_item = 0x7f0d02e5;

  public static int stripe_country_text_view = 0x7f0d02e6;

  public static int stripe_fragment_primary_button_container = 0x7f0d02e7;

  public static int stripe_google_pay_button = 0x7f0d02e8;

  public static int stripe_google_pay_row = 0x7f0d02e9;

  public static int stripe_horizontal_divider = 0x7f0d02eb;

  public static int stripe_masked_card_row = 0x7f0d02ed;

  public static int stripe_masked_card_view = 0x7f0d02ee;

  public static int stripe_payment_auth_web_view_activity = 0x7f0d02ef;

  public static int stripe_primary_button = 0x7f0d02f0;

  public static int stripe_select_card_brand_view = 0x7f0d02f2;

  public static int stripe_shipping_info_page = 0x7f0d02f3;

  public static int stripe_shipping_method_page = 0x7f0d02f4;

  public static int stripe_shipping_method_view = 0x7f0d02f5;

  public static int stripe_shipping_method_widget = 0x7f0d02f6;

  public static int stripe_vertical_divider = 0x7f0d02f7;

  /**
   * support_simple_spinner_dropdown_item sorts after the stripe_ names because "su" follows "st",
   * and its value 0x02f8 comes directly after stripe_vertical_divider's 0x02f7.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d02f8;

  /**
   * toolbar and utils_toast_view take 0x02fb and 0x02fc, leaving 0x02f9, 0x02fa and 0x02fd unused
   * around them.
   */
  public static int toolbar = 0x7f0d02fb;

  public static int utils_toast_view = 0x7f0d02fc;

  /**
   * The view_ entries take 0x02fe through 0x0300, then skip 0x0301 before view_glide_image at
   * 0x0302.
   */
  public static int view_aac_keyboard_delete = 0x7f0d02fe;

  public static int view_aac_keyboard_number = 0x7f0d02ff;

  public static int view_aac_keyboard_space = 0x7f0d0300;

  public static int view_glide_image = 0x7f0d0302;

  /**
   * From this entry to the end of the table every value is one above the last: 77 fields over
   * 0x0353 − 0x0307 + 1 = 77 offsets.
   */
  public static int zs_activity_help_center = 0x7f0d0307;

  public static int zs_activity_request = 0x7f0d0308;

  public static int zs_activity_request_list = 0x7f0d0309;

  public static int zs_activity_request_list_empty_logo = 0x7f0d030a;

  public static int zs_activity_request_list_scene_data = 0x7f0d030b;

  public static int zs_activity_request_list_scene_empty = 0x7f0d030c;

  public static int zs_activity_view_article = 0x7f0d030d;

  public static int zs_fragment_help = 0x7f0d030e;

  public static int zs_request_agent_attachment_generic = 0x7f0d030f;

  public static int zs_request_agent_attachment_image = 0x7f0d0310;

  public static int zs_request_agent_message = 0x7f0d0311;

  public static int zs_request_attachment_actionview = 0x7f0d0312;

  public static int zs_request_carousel_file = 0x7f0d0313;

  public static int zs_request_carousel_image = 0x7f0d0314;

  public static int zs_request_date_message = 0x7f0d0315;

  public static int zs_request_dialog_retry = 0x7f0d0316;

  public static int zs_request_list_ticket_item = 0x7f0d0317;

  public static int zs_request_system_message = 0x7f0d0318;

  public static int zs_request_toolbar_content = 0x7f0d0319;

  public static int zs_request_user_attachment_generic = 0x7f0d031a;

  public static int zs_request_user_attachment_image = 0x7f0d031b;

  public static int zs_request_user_message = 0x7f0d031c;

  public static int zs_row_action = 0x7f0d031d;

  public static int zs_row_article = 0x7f0d031e;

  public static int zs_row_article_attachment = 0x7f0d031f;

  public static int zs_row_category = 0x7f0d0320;

  public static int zs_row_loading_progress = 0x7f0d0321;

  public static int zs_row_no_articles_found = 0x7f0d0322;

  public static int zs_row_padding = 0x7f0d0323;

  public static int zs_row_search_article = 0x7f0d0324;

  public static int zs_row_section = 0x7f0d0325;

  public static int zs_view_article_voting = 0x7f0d0326;

  public static int zs_view_request_attachments_indicator = 0x7f0d0327;

  public static int zs_view_request_conversations_disabled = 0x7f0d0328;

  public static int zs_view_request_conversations_enabled = 0x7f0d0329;

  public static int zs_view_request_message_composer = 0x7f0d032a;

  /**
   * The zui_ entries carry straight on from zs_view_request_message_composer's 0x032a. Their first
   * value is 0x032b, since "zs" sorts before "zu".
   */
  public static int zui_activity_messaging = 0x7f0d032b;

  public static int zui_banner_lost_connection = 0x7f0d032c;

  public static int zui_cell_action_options = 0x7f0d032d;

  public static int zui_cell_agent_file_view = 0x7f0d032e;

  public static int zui_cell_agent_image_view = 0x7f0d032f;

  public static int zui_cell_agent_message_view = 0x7f0d0330;

  public static int zui_cell_agent_response_label = 0x7f0d0331;

  public static int zui_cell_articles_response = 0x7f0d0332;

  public static int zui_cell_end_user_file_view = 0x7f0d0333;

  public static int zui_cell_end_user_image_view = 0x7f0d0334;

  public static int zui_cell_end_user_message = 0x7f0d0335;

  public static int zui_cell_file_content = 0x7f0d0336;

  public static int zui_cell_response_options = 0x7f0d0337;

  public static int zui_cell_response_options_stacked = 0x7f0d0338;

  public static int zui_cell_system_message = 0x7f0d0339;

  public static int zui_cell_typing_indicator = 0x7f0d033a;

  public static int zui_layout_navbar = 0x7f0d033b;

  public static int zui_messaging_dialog = 0x7f0d033c;

  public static int zui_response_options_option = 0x7f0d033d;

  public static int zui_response_options_selected_option = 0x7f0d033e;

  public static int zui_view_action_option = 0x7f0d033f;

  public static int zui_view_action_options_content = 0x7f0d0340;

  public static int zui_view_agent_file_cell_content = 0x7f0d0341;

  public static int zui_view_agent_image_cell_content = 0x7f0d0342;

  public static int zui_view_article = 0x7f0d0343;

  public static int zui_view_article_suggestion = 0x7f0d0344;

  public static int zui_view_articles_response_content = 0x7f0d0345;

  public static int zui_view_attachment_menu = 0x7f0d0346;

  public static int zui_view_attachments_indicator = 0x7f0d0347;

  public static int zui_view_avatar = 0x7f0d0348;

  public static int zui_view_end_user_file_cell_content = 0x7f0d0349;

  public static int zui_view_end_user_image_cell_content = 0x7f0d034a;

  public static int zui_view_end_user_message_cell_content = 0x7f0d034b;

  public static int zui_view_input_box = 0x7f0d034c;

  public static int zui_view_messaging = 0x7f0d034d;

  public static int zui_view_response_options_content = 0x7f0d034e;

  public static int zui_view_system_message = 0x7f0d034f;

  public static int zui_view_text_response_content = 0x7f0d0350;

  public static int zui_view_typing_indicator_content = 0x7f0d0351;

  /**
   * zxing_ sorts after zui_ because 'x' is higher than 'u' at the second character, so these two
   * fields hold the highest values, 0x0352 and 0x0353.
   */
  public static int zxing_barcode_scanner = 0x7f0d0352;

  /**
   * This highest value has offset 0x0353, which is 851. The 388 fields therefore cover only part
   * of the range 0x0000 to 0x0353, and code cannot treat the offsets as a dense index.
   */
  public static int zxing_capture = 0x7f0d0353;

  /**
   * Being private and empty, this constructor is the only one the class has. Nothing outside the
   * class can create an instance, so the fields can only be used through the class name.
   */
  private R$layout() {}
}
