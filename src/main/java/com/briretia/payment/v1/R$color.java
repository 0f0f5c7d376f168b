/*
 * Gives 1,156 names each its own int value, all from 0x7f060000 to 0x7f0604af, as public static
 * fields on a class that cannot be subclassed or instantiated. Fields are declared in code-point
 * order of their names: digits sort before uppercase letters, uppercase before the underscore, and
 * the underscore before lowercase. The values rise in that same order. From one field to the next
 * the value grows by one, except at six jumps that skip 26, 13, 1, 1, 1 and 2 values. No code here
 * reads or writes these fields; each value is a plain number that other code compares or passes
 * along.
 */
package com.briretia.payment.v1;

/**
 * The class is final and its only constructor is private, so it has no subclasses and no
 * instances. Every member is static and is read through the class name, and the class holds no
 * per-instance state.
 */
public final class R$color {
  /**
   * The first field sits at offset 0 from 0x7f060000, which is 2131099648 in decimal. The values
   * stay below 0x80000000, so all of them are positive ints and none wrap to a negative number.
   * The fields are static but not final. Java therefore does not treat them as constant
   * expressions: other classes read the field at run time instead of copying the number, a switch
   * cannot use them as case labels, and an assignment anywhere changes what every later reader
   * sees.
   */
  public static int _xpopup_content_color = 0x7f060000;

  public static int _xpopup_dark_color = 0x7f060001;

  public static int _xpopup_light_color = 0x7f060002;

  public static int _xpopup_list_dark_divider = 0x7f060003;

  public static int _xpopup_list_divider = 0x7f060004;

  public static int _xpopup_title_color = 0x7f060005;

  public static int _xpopup_white_color = 0x7f060006;

  /**
   * This is offset 7. The seven names that start with an underscore fill offsets 0 to 6, because
   * the underscore, 0x5F, sorts before every lowercase letter. A new name starting with an
   * underscore would therefore land ahead of this one.
   */
  public static int aac_error_line_color = 0x7f060007;

  public static int aac_field_text_color_black = 0x7f060008;

  public static int aac_field_text_color_grey = 0x7f060009;

  public static int aac_field_text_color_red = 0x7f06000a;

  public static int aac_input_line_color = 0x7f06000b;

  public static int aac_uninput_line_color = 0x7f06000c;

  /**
   * The names starting with this prefix form one unbroken block of 25 fields, offsets 0x0d to
   * 0x25. That is 13 to 37 in decimal, and 37 - 13 + 1 = 25.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f06000d;

  public static int abc_background_cache_hint_selector_material_light = 0x7f06000e;

  public static int abc_btn_colored_borderless_text_material = 0x7f06000f;

  public static int abc_btn_colored_text_material = 0x7f060010;

  public static int abc_color_highlight_material = 0x7f060011;

  public static int abc_decor_view_status_guard = 0x7f060012;

  public static int abc_decor_view_status_guard_light = 0x7f060013;

  public static int abc_hint_foreground_material_dark = 0x7f060014;

  public static int abc_hint_foreground_material_light = 0x7f060015;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060016;

  public static int abc_primary_text_disable_only_material_light = 0x7f060017;

  public static int abc_primary_text_material_dark = 0x7f060018;

  public static int abc_primary_text_material_light = 0x7f060019;

  /**
   * A name sorts before the longer names that begin with it. This unsuffixed field, at 0x1a,
   * therefore comes just before its three suffixed relatives at 0x1b, 0x1c and 0x1d.
   */
  public static int abc_search_url_text = 0x7f06001a;

  public static int abc_search_url_text_normal = 0x7f06001b;

  public static int abc_search_url_text_pressed = 0x7f06001c;

  public static int abc_search_url_text_selected = 0x7f06001d;

  public static int abc_secondary_text_material_dark = 0x7f06001e;

  public static int abc_secondary_text_material_light = 0x7f06001f;

  public static int abc_tint_btn_checkable = 0x7f060020;

  public static int abc_tint_default = 0x7f060021;

  public static int abc_tint_edittext = 0x7f060022;

  public static int abc_tint_seek_thumb = 0x7f060023;

  public static int abc_tint_spinner = 0x7f060024;

  public static int abc_tint_switch_track = 0x7f060025;

  public static int accent_material_dark = 0x7f060026;

  public static int accent_material_light = 0x7f060027;

  /**
   * Names are compared character by character. Here "andr" comes after "acce" because 'n' follows
   * 'c', which places this field at offset 0x28, right after the two entries at 0x26 and 0x27.
   */
  public static int androidx_core_ripple_material_light = 0x7f060028;

  public static int androidx_core_secondary_text_default_material_light = 0x7f060029;

  public static int background_floating_material_dark = 0x7f06002a;

  public static int background_floating_material_light = 0x7f06002b;

  public static int background_material_dark = 0x7f06002c;

  public static int background_material_light = 0x7f06002d;

  public static int bg_box = 0x7f06002e;

  public static int bg_dark_grey = 0x7f06002f;

  public static int bg_grey = 0x7f060030;

  public static int bg_light = 0x7f060031;

  public static int bg_placeholder = 0x7f060032;

  public static int bg_pressed = 0x7f060033;

  public static int bg_shimmer = 0x7f060034;

  public static int biometric_error_color = 0x7f060035;

  /**
   * The plain name comes first, at offset 0x36 = 54. The suffixed names that follow occupy 0x37 to
   * 0x43.
   */
  public static int black = 0x7f060036;

  public static int black_00_7f = 0x7f060037;

  public static int black_10 = 0x7f060038;

  /**
   * Suffix digits sort as text, not as numbers. This field, at 0x39, falls between black_10 at
   * 0x38 and black_15 at 0x3a. Reading the suffixes as numbers would place it last, and it is not
   * last.
   */
  public static int black_100 = 0x7f060039;

  public static int black_15 = 0x7f06003a;

  public static int black_20 = 0x7f06003b;

  public static int black_30 = 0x7f06003c;

  public static int black_40 = 0x7f06003d;

  public static int black_50 = 0x7f06003e;

  public static int black_70 = 0x7f06003f;

  public static int black_80 = 0x7f060040;

  /**
   * A letter after the underscore sorts above any digit. The three p-suffixed names, 0x41 to 0x43,
   * therefore follow black_80 at 0x40 instead of mixing with the numbered ones.
   */
  public static int black_p30 = 0x7f060041;

  public static int black_p40 = 0x7f060042;

  public static int black_p50 = 0x7f060043;

  /**
   * From here the single-word names continue in order: blue at 0x44 and brand at 0x45. Values and
   * names stay in step, so either one can be used to find a field's place.
   */
  public static int blue = 0x7f060044;

  public static int brand = 0x7f060045;

  public static int bright_foreground_disabled_material_dark = 0x7f060046;

  public static int bright_foreground_disabled_material_light = 0x7f060047;

  public static int bright_foreground_inverse_material_dark = 0x7f060048;

  public static int bright_foreground_inverse_material_light = 0x7f060049;

  public static int bright_foreground_material_dark = 0x7f06004a;

  public static int bright_foreground_material_light = 0x7f06004b;

  /**
   * Offset 0x4c sits between bright_foreground_material_light at 0x4b and bright_red at 0x4d. The
   * underscore-free "light" sorts after "foreground" because 'l' follows 'f'.
   */
  public static int bright_light = 0x7f06004c;

  public static int bright_red = 0x7f06004d;

  public static int browser_actions_bg_grey = 0x7f06004e;

  public static int browser_actions_divider_color = 0x7f06004f;

  public static int browser_actions_text_color = 0x7f060050;

  public static int browser_actions_title_color = 0x7f060051;

  public static int button_material_dark = 0x7f060052;

  public static int button_material_light = 0x7f060053;

  public static int call_notification_answer_color = 0x7f060054;

  public static int call_notification_decline_color = 0x7f060055;

  public static int cardview_dark_background = 0x7f060056;

  public static int cardview_light_background = 0x7f060057;

  public static int cardview_shadow_end_color = 0x7f060058;

  public static int cardview_shadow_start_color = 0x7f060059;

  public static int cloudy_blue = 0x7f06005a;

  /**
   * Camel-case names with an uppercase letter after "color" sort before color_ names, because 'A'
   * and 'P' (0x41, 0x50) come before '_' (0x5F). The four camel-case fields take 0x5b to 0x5e, and
   * the underscore names begin at 0x5f.
   */
  public static int colorAccent = 0x7f06005b;

  public static int colorPrimary = 0x7f06005c;

  public static int colorPrimaryDark = 0x7f06005d;

  public static int colorPrimaryRebranding = 0x7f06005e;

  /**
   * This field has value 0x7f06005f. grey_878d9c holds 0x7f0600c0, a different number, so the two
   * fields are not interchangeable even though their name suffixes match.
   */
  public static int color_878d9c = 0x7f06005f;

  /**
   * Uppercase characters sort before lowercase ones. So color_D7A801 (0x60) and color_FFEECC
   * (0x61) come ahead of color_cc8000 (0x62), even though 'c' is earlier in the alphabet than 'D'.
   */
  public static int color_D7A801 = 0x7f060060;

  public static int color_FFEECC = 0x7f060061;

  public static int color_cc8000 = 0x7f060062;

  public static int color_cfd2e3 = 0x7f060063;

  public static int color_df9f2f = 0x7f060064;

  public static int color_fc882d = 0x7f060065;

  public static int color_liveness_border = 0x7f060066;

  /**
   * The com_ block runs from 0x67 to 0x78. That is 18 fields: 120 - 103 + 1 = 18.
   */
  public static int com_facebook_blue = 0x7f060067;

  public static int com_facebook_button_background_color = 0x7f060068;

  public static int com_facebook_button_background_color_disabled = 0x7f060069;

  public static int com_facebook_button_background_color_pressed = 0x7f06006a;

  public static int com_facebook_button_send_background_color = 0x7f06006b;

  public static int com_facebook_button_send_background_color_pressed = 0x7f06006c;

  public static int com_facebook_button_text_color = 0x7f06006d;

  public static int com_facebook_device_auth_text = 0x7f06006e;

  public static int com_facebook_likeboxcountview_border_color = 0x7f06006f;

  public static int com_facebook_likeboxcountview_text_color = 0x7f060070;

  public static int com_facebook_likeview_text_color = 0x7f060071;

  public static int com_facebook_messenger_blue = 0x7f060072;

  public static int com_facebook_primary_button_disabled_text_color = 0x7f060073;

  public static int com_facebook_primary_button_pressed_text_color = 0x7f060074;

  public static int com_facebook_primary_button_text_color = 0x7f060075;

  public static int com_facebook_send_button_text_color = 0x7f060076;

  public static int com_moengage_push_notification_color = 0x7f060077;

  public static int com_smart_login_code = 0x7f060078;

  /**
   * "common" sorts after every "com_" name, because the underscore at the fourth character is
   * lower than 'm'. This block of 11 fields fills 0x79 to 0x83.
   */
  public static int common_google_signin_btn_text_dark = 0x7f060079;

  public static int common_google_signin_btn_text_dark_default = 0x7f06007a;

  public static int common_google_signin_btn_text_dark_disabled = 0x7f06007b;

  public static int common_google_signin_btn_text_dark_focused = 0x7f06007c;

  public static int common_google_signin_btn_text_dark_pressed = 0x7f06007d;

  public static int common_google_signin_btn_text_light = 0x7f06007e;

  public static int common_google_signin_btn_text_light_default = 0x7f06007f;

  public static int common_google_signin_btn_text_light_disabled = 0x7f060080;

  public static int common_google_signin_btn_text_light_focused = 0x7f060081;

  public static int common_google_signin_btn_text_light_pressed = 0x7f060082;

  public static int common_google_signin_btn_tint = 0x7f060083;

  /**
   * dark_gray (0x86) and dark_grey (0x87) are two separate fields with different values. Code that
   * picks one of them does not also get the other.
   */
  public static int dark_black = 0x7f060084;

  public static int dark_blue = 0x7f060085;

  public static int dark_gray = 0x7f060086;

  public static int dark_grey = 0x7f060087;

  /**
   * The design_ block covers 0x88 to 0xad, which is 38 fields (173 - 136 + 1).
   */
  public static int design_bottom_navigation_shadow_color = 0x7f060088;

  public static int design_box_stroke_color = 0x7f060089;

  /**
   * This 13-field "dark" run, 0x8a to 0x96, lists the same name tails in the same order as the
   * 13-field run starting at 0x97. Each dark field is therefore exactly 13 below its counterpart.
   * For example, 0x97 - 0x8a = 13 for the background pair.
   */
  public static int design_dark_default_color_background = 0x7f06008a;

  public static int design_dark_default_color_error = 0x7f06008b;

  public static int design_dark_default_color_on_background = 0x7f06008c;

  public static int design_dark_default_color_on_error = 0x7f06008d;

  public static int design_dark_default_color_on_primary = 0x7f06008e;

  public static int design_dark_default_color_on_secondary = 0x7f06008f;

  public static int design_dark_default_color_on_surface = 0x7f060090;

  public static int design_dark_default_color_primary = 0x7f060091;

  public static int design_dark_default_color_primary_dark = 0x7f060092;

  public static int design_dark_default_color_primary_variant = 0x7f060093;

  public static int design_dark_default_color_secondary = 0x7f060094;

  public static int design_dark_default_color_secondary_variant = 0x7f060095;

  public static int design_dark_default_color_surface = 0x7f060096;

  /**
   * This is the start of the counterpart run, 0x97 to 0xa3. design_default_color_surface at 0xa3
   * minus design_dark_default_color_surface at 0x96 gives the same gap of 13.
   */
  public static int design_default_color_background = 0x7f060097;

  public static int design_default_color_error = 0x7f060098;

  public static int design_default_color_on_background = 0x7f060099;

  public static int design_default_color_on_error = 0x7f06009a;

  public static int design_default_color_on_primary = 0x7f06009b;

  public static int design_default_color_on_secondary = 0x7f06009c;

  public static int design_default_color_on_surface = 0x7f06009d;

  public static int design_default_color_primary = 0x7f06009e;

  public static int design_default_color_primary_dark = 0x7f06009f;

  public static int design_default_color_primary_variant = 0x7f0600a0;

  public static int design_default_color_secondary = 0x7f0600a1;

  public static int design_default_color_secondary_variant = 0x7f0600a2;

  public static int design_default_color_surface = 0x7f0600a3;

  public static int design_error = 0x7f0600a4;

  public static int design_fab_shadow_end_color = 0x7f0600a5;

  public static int design_fab_shadow_mid_color = 0x7f0600a6;

  public static int design_fab_shadow_start_color = 0x7f0600a7;

  public static int design_fab_stroke_end_inner_color = 0x7f0600a8;

  public static int design_fab_stroke_end_outer_color = 0x7f0600a9;

  public static int design_fab_stroke_top_inner_color = 0x7f0600aa;

  public static int design_fab_stroke_top_outer_color = 0x7f0600ab;

  public static int design_icon_tint = 0x7f0600ac;

  public static int design_snackbar_background_color = 0x7f0600ad;

  public static int dim_foreground_disabled_material_dark = 0x7f0600ae;

  public static int dim_foreground_disabled_material_light = 0x7f0600af;

  public static int dim_foreground_material_dark = 0x7f0600b0;

  public static int dim_foreground_material_light = 0x7f0600b1;

  /**
   * divider (0xb2) and divider_color (0xb3) are adjacent because a name sorts just before its own
   * extension. They still hold distinct values.
   */
  public static int divider = 0x7f0600b2;

  public static int divider_color = 0x7f0600b3;

  /**
   * The three numbered names here show text order: gray_1 at 0xb4, gray_10 at 0xb5, gray_7 at
   * 0xb6. Numerically 7 is less than 10, yet its field has the larger value.
   */
  public static int emui_color_gray_1 = 0x7f0600b4;

  public static int emui_color_gray_10 = 0x7f0600b5;

  public static int emui_color_gray_7 = 0x7f0600b6;

  public static int error_color_material_dark = 0x7f0600b7;

  public static int error_color_material_light = 0x7f0600b8;

  public static int foreground_material_dark = 0x7f0600b9;

  public static int foreground_material_light = 0x7f0600ba;

  public static int gray_919 = 0x7f0600bb;

  public static int gray_eaeaea = 0x7f0600bc;

  public static int gray_f6 = 0x7f0600bd;

  public static int green = 0x7f0600be;

  public static int grey = 0x7f0600bf;

  /**
   * grey_878d9c, at offset 0xc0 = 192, is a separate field from color_878d9c at offset 95.
   */
  public static int grey_878d9c = 0x7f0600c0;

  public static int grey_scale = 0x7f0600c1;

  public static int highlighted_text_material_dark = 0x7f0600c2;

  public static int highlighted_text_material_light = 0x7f0600c3;

  /**
   * These three input_line_ fields take consecutive values 0xc4, 0xc5 and 0xc6, in the text order
   * default, error, focus.
   */
  public static int input_line_default = 0x7f0600c4;

  public static int input_line_error = 0x7f0600c5;

  public static int input_line_focus = 0x7f0600c6;

  public static int light = 0x7f0600c7;

  public static int light_blue = 0x7f0600c8;

  public static int light_grey = 0x7f0600c9;

  public static int light_red = 0x7f0600ca;

  public static int light_white = 0x7f0600cb;

  /**
   * This is the last field of the first unbroken run, at offset 0xcc = 204 (decimal value
   * 2131099852). That run covers offsets 0 to 204, 205 fields in all.
   */
  public static int light_yellow = 0x7f0600cc;

  /**
   * The value jumps from 0x7f0600cc to 0x7f0600e7 here, so the 26 values from offset 205 to 230
   * belong to no field in this class. As a result, a field's value cannot be found by counting
   * fields: the 206th field holds offset 231, not 205.
   */
  public static int m3_appbar_overlay_color = 0x7f0600e7;

  public static int m3_assist_chip_icon_tint_color = 0x7f0600e8;

  public static int m3_assist_chip_stroke_color = 0x7f0600e9;

  public static int m3_bottom_sheet_drag_handle_color = 0x7f0600ea;

  /**
   * The m3_button fields run from 0xeb to 0xef. The bare m3_button_ripple_color (0xee) precedes
   * its _selector extension (0xef), by the same prefix rule as elsewhere.
   */
  public static int m3_button_background_color_selector = 0x7f0600eb;

  public static int m3_button_foreground_color_selector = 0x7f0600ec;

  public static int m3_button_outline_color_selector = 0x7f0600ed;

  public static int m3_button_ripple_color = 0x7f0600ee;

  public static int m3_button_ripple_color_selector = 0x7f0600ef;

  public static int m3_calendar_item_disabled_text = 0x7f0600f0;

  public static int m3_calendar_item_stroke_color = 0x7f0600f1;

  public static int m3_card_foreground_color = 0x7f0600f2;

  public static int m3_card_ripple_color = 0x7f0600f3;

  public static int m3_card_stroke_color = 0x7f0600f4;

  public static int m3_checkbox_button_icon_tint = 0x7f0600f5;

  public static int m3_checkbox_button_tint = 0x7f0600f6;

  public static int m3_chip_assist_text_color = 0x7f0600f7;

  public static int m3_chip_background_color = 0x7f0600f8;

  public static int m3_chip_ripple_color = 0x7f0600f9;

  public static int m3_chip_stroke_color = 0x7f0600fa;

  public static int m3_chip_text_color = 0x7f0600fb;

  /**
   * The two m3_dark_default names (0xfc, 0xfd) come before m3_dark_highlighted_text (0xfe),
   * because "de" sorts before "hi".
   */
  public static int m3_dark_default_color_primary_text = 0x7f0600fc;

  public static int m3_dark_default_color_secondary_text = 0x7f0600fd;

  public static int m3_dark_highlighted_text = 0x7f0600fe;

  public static int m3_dark_hint_foreground = 0x7f0600ff;

  public static int m3_dark_primary_text_disable_only = 0x7f060100;

  public static int m3_default_color_primary_text = 0x7f060101;

  public static int m3_default_color_secondary_text = 0x7f060102;

  /**
   * The m3_dynamic_ text names run from 0x103 to 0x10c. The five "dark" fields (0x103 to 0x107)
   * come before the five others because "dark" sorts ahead of "default", "highlighted", "hint" and
   * "primary".
   */
  public static int m3_dynamic_dark_default_color_primary_text = 0x7f060103;

  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f060104;

  public static int m3_dynamic_dark_highlighted_text = 0x7f060105;

  public static int m3_dynamic_dark_hint_foreground = 0x7f060106;

  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f060107;

  public static int m3_dynamic_default_color_primary_text = 0x7f060108;

  public static int m3_dynamic_default_color_secondary_text = 0x7f060109;

  public static int m3_dynamic_highlighted_text = 0x7f06010a;

  public static int m3_dynamic_hint_foreground = 0x7f06010b;

  public static int m3_dynamic_primary_text_disable_only = 0x7f06010c;

  public static int m3_efab_ripple_color_selector = 0x7f06010d;

  public static int m3_elevated_chip_background_color = 0x7f06010e;

  public static int m3_fab_efab_background_color_selector = 0x7f06010f;

  public static int m3_fab_efab_foreground_color_selector = 0x7f060110;

  public static int m3_fab_ripple_color_selector = 0x7f060111;

  public static int m3_filled_icon_button_container_color_selector = 0x7f060112;

  public static int m3_highlighted_text = 0x7f060113;

  public static int m3_hint_foreground = 0x7f060114;

  public static int m3_icon_button_icon_color_selector = 0x7f060115;

  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060116;

  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060117;

  public static int m3_navigation_bar_ripple_color_selector = 0x7f060118;

  public static int m3_navigation_item_background_color = 0x7f060119;

  public static int m3_navigation_item_icon_tint = 0x7f06011a;

  public static int m3_navigation_item_ripple_color = 0x7f06011b;

  public static int m3_navigation_item_text_color = 0x7f06011c;

  public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f06011d;

  public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f06011e;

  public static int m3_navigation_rail_ripple_color_selector = 0x7f06011f;

  public static int m3_popupmenu_overlay_color = 0x7f060120;

  public static int m3_primary_text_disable_only = 0x7f060121;

  public static int m3_radiobutton_button_tint = 0x7f060122;

  public static int m3_radiobutton_ripple_tint = 0x7f060123;

  /**
   * The m3_ref_palette fields start here at 0x124. "black" sorts before "dynamic", so this single
   * field comes ahead of the dynamic tonal runs.
   */
  public static int m3_ref_palette_black = 0x7f060124;

  /**
   * Tonal suffixes sort as text. The order is 0 (0x125), 10 (0x126), 100 (0x127), 12 (0x128), and
   * so on. The tone 4 field (0x12e) therefore follows tone 30 (0x12d). This dynamic neutral run
   * has 24 fields, 0x125 to 0x13c.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f060125;

  public static int m3_ref_palette_dynamic_neutral10 = 0x7f060126;

  public static int m3_ref_palette_dynamic_neutral100 = 0x7f060127;

  public static int m3_ref_palette_dynamic_neutral12 = 0x7f060128;

  public static int m3_ref_palette_dynamic_neutral17 = 0x7f060129;

  public static int m3_ref_palette_dynamic_neutral20 = 0x7f06012a;

  public static int m3_ref_palette_dynamic_neutral22 = 0x7f06012b;

  public static int m3_ref_palette_dynamic_neutral24 = 0x7f06012c;

  public static int m3_ref_palette_dynamic_neutral30 = 0x7f06012d;

  public static int m3_ref_palette_dynamic_neutral4 = 0x7f06012e;

  public static int m3_ref_palette_dynamic_neutral40 = 0x7f06012f;

  public static int m3_ref_palette_dynamic_neutral50 = 0x7f060130;

  public static int m3_ref_palette_dynamic_neutral6 = 0x7f060131;

  public static int m3_ref_palette_dynamic_neutral60 = 0x7f060132;

  public static int m3_ref_palette_dynamic_neutral70 = 0x7f060133;

  public static int m3_ref_palette_dynamic_neutral80 = 0x7f060134;

  public static int m3_ref_palette_dynamic_neutral87 = 0x7f060135;

  public static int m3_ref_palette_dynamic_neutral90 = 0x7f060136;

  public static int m3_ref_palette_dynamic_neutral92 = 0x7f060137;

  public static int m3_ref_palette_dynamic_neutral94 = 0x7f060138;

  public static int m3_ref_palette_dynamic_neutral95 = 0x7f060139;

  public static int m3_ref_palette_dynamic_neutral96 = 0x7f06013a;

  public static int m3_ref_palette_dynamic_neutral98 = 0x7f06013b;

  public static int m3_ref_palette_dynamic_neutral99 = 0x7f06013c;

  /**
   * The dynamic neutral_variant run also has 24 fields, 0x13d to 0x154, with the same suffixes in
   * the same order. Each neutral_variantN is therefore 24 above the matching neutralN: for
   * example, 0x13d - 0x125 = 24.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06013d;

  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06013e;

  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06013f;

  public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f060140;

  public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f060141;

  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060142;

  public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f060143;

  public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f060144;

  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060145;

  public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f060146;

  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060147;

  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060148;

  public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f060149;

  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f06014a;

  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f06014b;

  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f06014c;

  public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f06014d;

  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f06014e;

  public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f06014f;

  public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f060150;

  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060151;

  public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f060152;

  public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f060153;

  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060154;

  /**
   * The dynamic primary, secondary and tertiary runs have 13 fields each, with the suffixes 0, 10,
   * 100, 20 to 90, 95 and 99. They start at 0x155, 0x162 and 0x16f. As a result, secondaryN =
   * primaryN + 13 and tertiaryN = primaryN + 26. For example, tone 50 gives 0x15b, 0x168 and
   * 0x175.
   */
  public static int m3_ref_palette_dynamic_primary0 = 0x7f060155;

  public static int m3_ref_palette_dynamic_primary10 = 0x7f060156;

  public static int m3_ref_palette_dynamic_primary100 = 0x7f060157;

  public static int m3_ref_palette_dynamic_primary20 = 0x7f060158;

  public static int m3_ref_palette_dynamic_primary30 = 0x7f060159;

  public static int m3_ref_palette_dynamic_primary40 = 0x7f06015a;

  public static int m3_ref_palette_dynamic_primary50 = 0x7f06015b;

  public static int m3_ref_palette_dynamic_primary60 = 0x7f06015c;

  public static int m3_ref_palette_dynamic_primary70 = 0x7f06015d;

  public static int m3_ref_palette_dynamic_primary80 = 0x7f06015e;

  public static int m3_ref_palette_dynamic_primary90 = 0x7f06015f;

  public static int m3_ref_palette_dynamic_primary95 = 0x7f060160;

  public static int m3_ref_palette_dynamic_primary99 = 0x7f060161;

  public static int m3_ref_palette_dynamic_secondary0 = 0x7f060162;

  public static int m3_ref_palette_dynamic_secondary10 = 0x7f060163;

  public static int m3_ref_palette_dynamic_secondary100 = 0x7f060164;

  public static int m3_ref_palette_dynamic_secondary20 = 0x7f060165;

  public static int m3_ref_palette_dynamic_secondary30 = 0x7f060166;

  public static int m3_ref_palette_dynamic_secondary40 = 0x7f060167;

  public static int m3_ref_palette_dynamic_secondary50 = 0x7f060168;

  public static int m3_ref_palette_dynamic_secondary60 = 0x7f060169;

  public static int m3_ref_palette_dynamic_secondary70 = 0x7f06016a;

  public static int m3_ref_palette_dynamic_secondary80 = 0x7f06016b;

  public static int m3_ref_palette_dynamic_secondary90 = 0x7f06016c;

  public static int m3_ref_palette_dynamic_secondary95 = 0x7f06016d;

  public static int m3_ref_palette_dynamic_secondary99 = 0x7f06016e;

  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f06016f;

  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f060170;

  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f060171;

  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f060172;

  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f060173;

  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f060174;

  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f060175;

  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f060176;

  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f060177;

  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f060178;

  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f060179;

  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f06017a;

  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f06017b;

  /**
   * The non-dynamic runs begin with error, 13 fields from 0x17c to 0x188. Like the dynamic colour
   * runs, it has no tone 12, 17, 22 or 24.
   */
  public static int m3_ref_palette_error0 = 0x7f06017c;

  public static int m3_ref_palette_error10 = 0x7f06017d;

  public static int m3_ref_palette_error100 = 0x7f06017e;

  public static int m3_ref_palette_error20 = 0x7f06017f;

  public static int m3_ref_palette_error30 = 0x7f060180;

  public static int m3_ref_palette_error40 = 0x7f060181;

  public static int m3_ref_palette_error50 = 0x7f060182;

  public static int m3_ref_palette_error60 = 0x7f060183;

  public static int m3_ref_palette_error70 = 0x7f060184;

  public static int m3_ref_palette_error80 = 0x7f060185;

  public static int m3_ref_palette_error90 = 0x7f060186;

  public static int m3_ref_palette_error95 = 0x7f060187;

  public static int m3_ref_palette_error99 = 0x7f060188;

  /**
   * The non-dynamic neutral run has the same 24 suffixes as the dynamic one and spans 0x189 to
   * 0x1a0.
   */
  public static int m3_ref_palette_neutral0 = 0x7f060189;

  public static int m3_ref_palette_neutral10 = 0x7f06018a;

  public static int m3_ref_palette_neutral100 = 0x7f06018b;

  public static int m3_ref_palette_neutral12 = 0x7f06018c;

  public static int m3_ref_palette_neutral17 = 0x7f06018d;

  public static int m3_ref_palette_neutral20 = 0x7f06018e;

  public static int m3_ref_palette_neutral22 = 0x7f06018f;

  public static int m3_ref_palette_neutral24 = 0x7f060190;

  public static int m3_ref_palette_neutral30 = 0x7f060191;

  public static int m3_ref_palette_neutral4 = 0x7f060192;

  public static int m3_ref_palette_neutral40 = 0x7f060193;

  public static int m3_ref_palette_neutral50 = 0x7f060194;

  public static int m3_ref_palette_neutral6 = 0x7f060195;

  public static int m3_ref_palette_neutral60 = 0x7f060196;

  public static int m3_ref_palette_neutral70 = 0x7f060197;

  public static int m3_ref_palette_neutral80 = 0x7f060198;

  public static int m3_ref_palette_neutral87 = 0x7f060199;

  public static int m3_ref_palette_neutral90 = 0x7f06019a;

  public static int m3_ref_palette_neutral92 = 0x7f06019b;

  public static int m3_ref_palette_neutral94 = 0x7f06019c;

  public static int m3_ref_palette_neutral95 = 0x7f06019d;

  public static int m3_ref_palette_neutral96 = 0x7f06019e;

  public static int m3_ref_palette_neutral98 = 0x7f06019f;

  public static int m3_ref_palette_neutral99 = 0x7f0601a0;

  /**
   * Unlike the dynamic neutral_variant run, this non-dynamic run has only 13 fields (0x1a1 to
   * 0x1ad). There is no field for tone 12 here, while the dynamic run has one at 0x140. The offset
   * between dynamic and non-dynamic variants is therefore not the same for every tone.
   */
  public static int m3_ref_palette_neutral_variant0 = 0x7f0601a1;

  public static int m3_ref_palette_neutral_variant10 = 0x7f0601a2;

  public static int m3_ref_palette_neutral_variant100 = 0x7f0601a3;

  public static int m3_ref_palette_neutral_variant20 = 0x7f0601a4;

  public static int m3_ref_palette_neutral_variant30 = 0x7f0601a5;

  public static int m3_ref_palette_neutral_variant40 = 0x7f0601a6;

  public static int m3_ref_palette_neutral_variant50 = 0x7f0601a7;

  public static int m3_ref_palette_neutral_variant60 = 0x7f0601a8;

  public static int m3_ref_palette_neutral_variant70 = 0x7f0601a9;

  public static int m3_ref_palette_neutral_variant80 = 0x7f0601aa;

  public static int m3_ref_palette_neutral_variant90 = 0x7f0601ab;

  public static int m3_ref_palette_neutral_variant95 = 0x7f0601ac;

  public static int m3_ref_palette_neutral_variant99 = 0x7f0601ad;

  /**
   * The primary, secondary and tertiary runs of 13 fields each fill 0x1ae to 0x1d4, with the same
   * step of 13 between matching tones. palette_white then follows alone at 0x1d5.
   */
  public static int m3_ref_palette_primary0 = 0x7f0601ae;

  public static int m3_ref_palette_primary10 = 0x7f0601af;

  public static int m3_ref_palette_primary100 = 0x7f0601b0;

  public static int m3_ref_palette_primary20 = 0x7f0601b1;

  public static int m3_ref_palette_primary30 = 0x7f0601b2;

  public static int m3_ref_palette_primary40 = 0x7f0601b3;

  public static int m3_ref_palette_primary50 = 0x7f0601b4;

  public static int m3_ref_palette_primary60 = 0x7f0601b5;

  public static int m3_ref_palette_primary70 = 0x7f0601b6;

  public static int m3_ref_palette_primary80 = 0x7f0601b7;

  public static int m3_ref_palette_primary90 = 0x7f0601b8;

  public static int m3_ref_palette_primary95 = 0x7f0601b9;

  public static int m3_ref_palette_primary99 = 0x7f0601ba;

  public static int m3_ref_palette_secondary0 = 0x7f0601bb;

  public static int m3_ref_palette_secondary10 = 0x7f0601bc;

  public static int m3_ref_palette_secondary100 = 0x7f0601bd;

  public static int m3_ref_palette_secondary20 = 0x7f0601be;

  public static int m3_ref_palette_secondary30 = 0x7f0601bf;

  public static int m3_ref_palette_secondary40 = 0x7f0601c0;

  public static int m3_ref_palette_secondary50 = 0x7f0601c1;

  public static int m3_ref_palette_secondary60 = 0x7f0601c2;

  public static int m3_ref_palette_secondary70 = 0x7f0601c3;

  public static int m3_ref_palette_secondary80 = 0x7f0601c4;

  public static int m3_ref_palette_secondary90 = 0x7f0601c5;

  public static int m3_ref_palette_secondary95 = 0x7f0601c6;

  public static int m3_ref_palette_secondary99 = 0x7f0601c7;

  public static int m3_ref_palette_tertiary0 = 0x7f0601c8;

  public static int m3_ref_palette_tertiary10 = 0x7f0601c9;

  public static int m3_ref_palette_tertiary100 = 0x7f0601ca;

  public static int m3_ref_palette_tertiary20 = 0x7f0601cb;

  public static int m3_ref_palette_tertiary30 = 0x7f0601cc;

  public static int m3_ref_palette_tertiary40 = 0x7f0601cd;

  public static int m3_ref_palette_tertiary50 = 0x7f0601ce;

  public static int m3_ref_palette_tertiary60 = 0x7f0601cf;

  public static int m3_ref_palette_tertiary70 = 0x7f0601d0;

  public static int m3_ref_palette_tertiary80 = 0x7f0601d1;

  public static int m3_ref_palette_tertiary90 = 0x7f0601d2;

  public static int m3_ref_palette_tertiary95 = 0x7f0601d3;

  public static int m3_ref_palette_tertiary99 = 0x7f0601d4;

  public static int m3_ref_palette_white = 0x7f0601d5;

  public static int m3_selection_control_ripple_color_selector = 0x7f0601d6;

  public static int m3_simple_item_ripple_color = 0x7f0601d7;

  public static int m3_slider_active_track_color = 0x7f0601d8;

  public static int m3_slider_active_track_color_legacy = 0x7f0601d9;

  public static int m3_slider_halo_color_legacy = 0x7f0601da;

  public static int m3_slider_inactive_track_color = 0x7f0601db;

  public static int m3_slider_inactive_track_color_legacy = 0x7f0601dc;

  public static int m3_slider_thumb_color = 0x7f0601dd;

  public static int m3_slider_thumb_color_legacy = 0x7f0601de;

  public static int m3_switch_thumb_tint = 0x7f0601df;

  public static int m3_switch_track_tint = 0x7f0601e0;

  /**
   * The system "dark" run has 34 fields, 0x1e1 to 0x202 (514 - 481 + 1 = 34).
   */
  public static int m3_sys_color_dark_background = 0x7f0601e1;

  public static int m3_sys_color_dark_error = 0x7f0601e2;

  public static int m3_sys_color_dark_error_container = 0x7f0601e3;

  public static int m3_sys_color_dark_inverse_on_surface = 0x7f0601e4;

  public static int m3_sys_color_dark_inverse_primary = 0x7f0601e5;

  public static int m3_sys_color_dark_inverse_surface = 0x7f0601e6;

  public static int m3_sys_color_dark_on_background = 0x7f0601e7;

  public static int m3_sys_color_dark_on_error = 0x7f0601e8;

  public static int m3_sys_color_dark_on_error_container = 0x7f0601e9;

  public static int m3_sys_color_dark_on_primary = 0x7f0601ea;

  public static int m3_sys_color_dark_on_primary_container = 0x7f0601eb;

  public static int m3_sys_color_dark_on_secondary = 0x7f0601ec;

  public static int m3_sys_color_dark_on_secondary_container = 0x7f0601ed;

  public static int m3_sys_color_dark_on_surface = 0x7f0601ee;

  public static int m3_sys_color_dark_on_surface_variant = 0x7f0601ef;

  public static int m3_sys_color_dark_on_tertiary = 0x7f0601f0;

  public static int m3_sys_color_dark_on_tertiary_container = 0x7f0601f1;

  public static int m3_sys_color_dark_outline = 0x7f0601f2;

  public static int m3_sys_color_dark_outline_variant = 0x7f0601f3;

  public static int m3_sys_color_dark_primary = 0x7f0601f4;

  public static int m3_sys_color_dark_primary_container = 0x7f0601f5;

  public static int m3_sys_color_dark_secondary = 0x7f0601f6;

  public static int m3_sys_color_dark_secondary_container = 0x7f0601f7;

  public static int m3_sys_color_dark_surface = 0x7f0601f8;

  public static int m3_sys_color_dark_surface_bright = 0x7f0601f9;

  public static int m3_sys_color_dark_surface_container = 0x7f0601fa;

  public static int m3_sys_color_dark_surface_container_high = 0x7f0601fb;

  public static int m3_sys_color_dark_surface_container_highest = 0x7f0601fc;

  public static int m3_sys_color_dark_surface_container_low = 0x7f0601fd;

  public static int m3_sys_color_dark_surface_container_lowest = 0x7f0601fe;

  public static int m3_sys_color_dark_surface_dim = 0x7f0601ff;

  public static int m3_sys_color_dark_surface_variant = 0x7f060200;

  public static int m3_sys_color_dark_tertiary = 0x7f060201;

  public static int m3_sys_color_dark_tertiary_container = 0x7f060202;

  /**
   * The dynamic dark run repeats the 34 name tails of the dark run in the same order. Each field
   * here is 34 above its dark twin: for example, 0x203 - 0x1e1 = 0x22 = 34.
   */
  public static int m3_sys_color_dynamic_dark_background = 0x7f060203;

  public static int m3_sys_color_dynamic_dark_error = 0x7f060204;

  public static int m3_sys_color_dynamic_dark_error_container = 0x7f060205;

  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060206;

  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060207;

  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060208;

  public static int m3_sys_color_dynamic_dark_on_background = 0x7f060209;

  public static int m3_sys_color_dynamic_dark_on_error = 0x7f06020a;

  public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f06020b;

  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f06020c;

  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06020d;

  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f06020e;

  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06020f;

  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f060210;

  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060211;

  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060212;

  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060213;

  public static int m3_sys_color_dynamic_dark_outline = 0x7f060214;

  public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f060215;

  public static int m3_sys_color_dynamic_dark_primary = 0x7f060216;

  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f060217;

  public static int m3_sys_color_dynamic_dark_secondary = 0x7f060218;

  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f060219;

  public static int m3_sys_color_dynamic_dark_surface = 0x7f06021a;

  public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f06021b;

  public static int m3_sys_color_dynamic_dark_surface_container = 0x7f06021c;

  public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f06021d;

  public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f06021e;

  public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06021f;

  public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060220;

  public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f060221;

  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f060222;

  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f060223;

  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060224;

  /**
   * The dynamic light run, 0x225 to 0x246, is another 34 above the dynamic dark run. So
   * m3_sys_color_dynamic_light_primary at 0x238 = 0x216 + 34.
   */
  public static int m3_sys_color_dynamic_light_background = 0x7f060225;

  public static int m3_sys_color_dynamic_light_error = 0x7f060226;

  public static int m3_sys_color_dynamic_light_error_container = 0x7f060227;

  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060228;

  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f060229;

  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f06022a;

  public static int m3_sys_color_dynamic_light_on_background = 0x7f06022b;

  public static int m3_sys_color_dynamic_light_on_error = 0x7f06022c;

  public static int m3_sys_color_dynamic_light_on_error_container = 0x7f06022d;

  public static int m3_sys_color_dynamic_light_on_primary = 0x7f06022e;

  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f06022f;

  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f060230;

  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060231;

  public static int m3_sys_color_dynamic_light_on_surface = 0x7f060232;

  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060233;

  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f060234;

  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060235;

  public static int m3_sys_color_dynamic_light_outline = 0x7f060236;

  public static int m3_sys_color_dynamic_light_outline_variant = 0x7f060237;

  public static int m3_sys_color_dynamic_light_primary = 0x7f060238;

  public static int m3_sys_color_dynamic_light_primary_container = 0x7f060239;

  public static int m3_sys_color_dynamic_light_secondary = 0x7f06023a;

  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f06023b;

  public static int m3_sys_color_dynamic_light_surface = 0x7f06023c;

  public static int m3_sys_color_dynamic_light_surface_bright = 0x7f06023d;

  public static int m3_sys_color_dynamic_light_surface_container = 0x7f06023e;

  public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f06023f;

  public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f060240;

  public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f060241;

  public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060242;

  public static int m3_sys_color_dynamic_light_surface_dim = 0x7f060243;

  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f060244;

  public static int m3_sys_color_dynamic_light_tertiary = 0x7f060245;

  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f060246;

  /**
   * These 12 dynamic "fixed" fields, 0x247 to 0x252, sit between the dynamic light run and the
   * plain light run, because "dynamic_o" and "dynamic_p" sort after "dynamic_l".
   */
  public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f060247;

  public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f060248;

  public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f060249;

  public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f06024a;

  public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f06024b;

  public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f06024c;

  public static int m3_sys_color_dynamic_primary_fixed = 0x7f06024d;

  public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f06024e;

  public static int m3_sys_color_dynamic_secondary_fixed = 0x7f06024f;

  public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060250;

  public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f060251;

  public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060252;

  /**
   * The plain light run, 0x253 to 0x274, again has 34 fields. Because the 12 fixed fields come in
   * between, each plain light field is 46 above its dynamic light twin. For example, background:
   * 0x253 - 0x225 = 0x2e = 46.
   */
  public static int m3_sys_color_light_background = 0x7f060253;

  public static int m3_sys_color_light_error = 0x7f060254;

  public static int m3_sys_color_light_error_container = 0x7f060255;

  public static int m3_sys_color_light_inverse_on_surface = 0x7f060256;

  public static int m3_sys_color_light_inverse_primary = 0x7f060257;

  public static int m3_sys_color_light_inverse_surface = 0x7f060258;

  public static int m3_sys_color_light_on_background = 0x7f060259;

  public static int m3_sys_color_light_on_error = 0x7f06025a;

  public static int m3_sys_color_light_on_error_container = 0x7f06025b;

  public static int m3_sys_color_light_on_primary = 0x7f06025c;

  public static int m3_sys_color_light_on_primary_container = 0x7f06025d;

  public static int m3_sys_color_light_on_secondary = 0x7f06025e;

  public static int m3_sys_color_light_on_secondary_container = 0x7f06025f;

  public static int m3_sys_color_light_on_surface = 0x7f060260;

  public static int m3_sys_color_light_on_surface_variant = 0x7f060261;

  public static int m3_sys_color_light_on_tertiary = 0x7f060262;

  public static int m3_sys_color_light_on_tertiary_container = 0x7f060263;

  public static int m3_sys_color_light_outline = 0x7f060264;

  public static int m3_sys_color_light_outline_variant = 0x7f060265;

  public static int m3_sys_color_light_primary = 0x7f060266;

  public static int m3_sys_color_light_primary_container = 0x7f060267;

  public static int m3_sys_color_light_secondary = 0x7f060268;

  public static int m3_sys_color_light_secondary_container = 0x7f060269;

  public static int m3_sys_color_light_surface = 0x7f06026a;

  public static int m3_sys_color_light_surface_bright = 0x7f06026b;

  public static int m3_sys_color_light_surface_container = 0x7f06026c;

  public static int m3_sys_color_light_surface_container_high = 0x7f06026d;

  public static int m3_sys_color_light_surface_container_highest = 0x7f06026e;

  public static int m3_sys_color_light_surface_container_low = 0x7f06026f;

  public static int m3_sys_color_light_surface_container_lowest = 0x7f060270;

  public static int m3_sys_color_light_surface_dim = 0x7f060271;

  public static int m3_sys_color_light_surface_variant = 0x7f060272;

  public static int m3_sys_color_light_tertiary = 0x7f060273;

  public static int m3_sys_color_light_tertiary_container = 0x7f060274;

  /**
   * The non-dynamic fixed fields, 0x275 to 0x280, mirror the 12 dynamic fixed names. Each one is
   * 46 above its dynamic counterpart: 0x275 - 0x247 = 46.
   */
  public static int m3_sys_color_on_primary_fixed = 0x7f060275;

  public static int m3_sys_color_on_primary_fixed_variant = 0x7f060276;

  public static int m3_sys_color_on_secondary_fixed = 0x7f060277;

  public static int m3_sys_color_on_secondary_fixed_variant = 0x7f060278;

  public static int m3_sys_color_on_tertiary_fixed = 0x7f060279;

  public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f06027a;

  public static int m3_sys_color_primary_fixed = 0x7f06027b;

  public static int m3_sys_color_primary_fixed_dim = 0x7f06027c;

  public static int m3_sys_color_secondary_fixed = 0x7f06027d;

  public static int m3_sys_color_secondary_fixed_dim = 0x7f06027e;

  public static int m3_sys_color_tertiary_fixed = 0x7f06027f;

  public static int m3_sys_color_tertiary_fixed_dim = 0x7f060280;

  /**
   * Each tab name precedes its _secondary extension, so the pairs interleave: icon (0x281, 0x282),
   * ripple (0x283, 0x284), text (0x285, 0x286).
   */
  public static int m3_tabs_icon_color = 0x7f060281;

  public static int m3_tabs_icon_color_secondary = 0x7f060282;

  public static int m3_tabs_ripple_color = 0x7f060283;

  public static int m3_tabs_ripple_color_secondary = 0x7f060284;

  public static int m3_tabs_text_color = 0x7f060285;

  public static int m3_tabs_text_color_secondary = 0x7f060286;

  public static int m3_text_button_background_color_selector = 0x7f060287;

  public static int m3_text_button_foreground_color_selector = 0x7f060288;

  public static int m3_text_button_ripple_color_selector = 0x7f060289;

  public static int m3_textfield_filled_background_color = 0x7f06028a;

  public static int m3_textfield_indicator_text_color = 0x7f06028b;

  public static int m3_textfield_input_text_color = 0x7f06028c;

  public static int m3_textfield_label_color = 0x7f06028d;

  public static int m3_textfield_stroke_color = 0x7f06028e;

  /**
   * The timepicker fields take ten consecutive values, 0x28f to 0x298. "button" sorts before
   * "clock", "display", "secondary" and "time".
   */
  public static int m3_timepicker_button_background_color = 0x7f06028f;

  public static int m3_timepicker_button_ripple_color = 0x7f060290;

  public static int m3_timepicker_button_text_color = 0x7f060291;

  public static int m3_timepicker_clock_text_color = 0x7f060292;

  public static int m3_timepicker_display_background_color = 0x7f060293;

  public static int m3_timepicker_display_ripple_color = 0x7f060294;

  public static int m3_timepicker_display_text_color = 0x7f060295;

  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f060296;

  public static int m3_timepicker_secondary_text_button_text_color = 0x7f060297;

  public static int m3_timepicker_time_input_stroke_color = 0x7f060298;

  public static int m3_tonal_button_ripple_color_selector = 0x7f060299;

  /**
   * The material_ names begin here at 0x29a. They continue unbroken up to
   * material_timepicker_modebutton_tint at 0x33d.
   */
  public static int material_blue_grey_800 = 0x7f06029a;

  public static int material_blue_grey_900 = 0x7f06029b;

  public static int material_blue_grey_950 = 0x7f06029c;

  public static int material_cursor_color = 0x7f06029d;

  public static int material_deep_teal_200 = 0x7f06029e;

  public static int material_deep_teal_500 = 0x7f06029f;

  public static int material_divider_color = 0x7f0602a0;

  /**
   * These eight material_dynamic_color fields (0x2a1 to 0x2a8) precede the tonal runs, because
   * "color" sorts before "neutral", "primary" and the rest.
   */
  public static int material_dynamic_color_dark_error = 0x7f0602a1;

  public static int material_dynamic_color_dark_error_container = 0x7f0602a2;

  public static int material_dynamic_color_dark_on_error = 0x7f0602a3;

  public static int material_dynamic_color_dark_on_error_container = 0x7f0602a4;

  public static int material_dynamic_color_light_error = 0x7f0602a5;

  public static int material_dynamic_color_light_error_container = 0x7f0602a6;

  public static int material_dynamic_color_light_on_error = 0x7f0602a7;

  public static int material_dynamic_color_light_on_error_container = 0x7f0602a8;

  /**
   * The five material_dynamic tonal runs (neutral, neutral_variant, primary, secondary, tertiary)
   * have 13 fields each and start at 0x2a9, 0x2b6, 0x2c3, 0x2d0 and 0x2dd. Matching tones are
   * therefore 13 apart. Tone 40, for example, takes 0x2ae, 0x2bb, 0x2c8, 0x2d5 and 0x2e2.
   */
  public static int material_dynamic_neutral0 = 0x7f0602a9;

  public static int material_dynamic_neutral10 = 0x7f0602aa;

  public static int material_dynamic_neutral100 = 0x7f0602ab;

  public static int material_dynamic_neutral20 = 0x7f0602ac;

  public static int material_dynamic_neutral30 = 0x7f0602ad;

  public static int material_dynamic_neutral40 = 0x7f0602ae;

  public static int material_dynamic_neutral50 = 0x7f0602af;

  public static int material_dynamic_neutral60 = 0x7f0602b0;

  public static int material_dynamic_neutral70 = 0x7f0602b1;

  public static int material_dynamic_neutral80 = 0x7f0602b2;

  public static int material_dynamic_neutral90 = 0x7f0602b3;

  public static int material_dynamic_neutral95 = 0x7f0602b4;

  public static int material_dynamic_neutral99 = 0x7f0602b5;

  public static int material_dynamic_neutral_variant0 = 0x7f0602b6;

  public static int material_dynamic_neutral_variant10 = 0x7f0602b7;

  public static int material_dynamic_neutral_variant100 = 0x7f0602b8;

  public static int material_dynamic_neutral_variant20 = 0x7f0602b9;

  public static int material_dynamic_neutral_variant30 = 0x7f0602ba;

  public static int material_dynamic_neutral_variant40 = 0x7f0602bb;

  public static int material_dynamic_neutral_variant50 = 0x7f0602bc;

  public static int material_dynamic_neutral_variant60 = 0x7f0602bd;

  public static int material_dynamic_neutral_variant70 = 0x7f0602be;

  public static int material_dynamic_neutral_variant80 = 0x7f0602bf;

  public static int material_dynamic_neutral_variant90 = 0x7f0602c0;

  public static int material_dynamic_neutral_variant95 = 0x7f0602c1;

  public static int material_dynamic_neutral_variant99 = 0x7f0602c2;

  public static int material_dynamic_primary0 = 0x7f0602c3;

  public static int material_dynamic_primary10 = 0x7f0602c4;

  public static int material_dynamic_primary100 = 0x7f0602c5;

  public static int material_dynamic_primary20 = 0x7f0602c6;

  public static int material_dynamic_primary30 = 0x7f0602c7;

  public static int material_dynamic_primary40 = 0x7f0602c8;

  public static int material_dynamic_primary50 = 0x7f0602c9;

  public static int material_dynamic_primary60 = 0x7f0602ca;

  public static int material_dynamic_primary70 = 0x7f0602cb;

  public static int material_dynamic_primary80 = 0x7f0602cc;

  public static int material_dynamic_primary90 = 0x7f0602cd;

  public static int material_dynamic_primary95 = 0x7f0602ce;

  public static int material_dynamic_primary99 = 0x7f0602cf;

  public static int material_dynamic_secondary0 = 0x7f0602d0;

  public static int material_dynamic_secondary10 = 0x7f0602d1;

  public static int material_dynamic_secondary100 = 0x7f0602d2;

  public static int material_dynamic_secondary20 = 0x7f0602d3;

  public static int material_dynamic_secondary30 = 0x7f0602d4;

  public static int material_dynamic_secondary40 = 0x7f0602d5;

  public static int material_dynamic_secondary50 = 0x7f0602d6;

  public static int material_dynamic_secondary60 = 0x7f0602d7;

  public static int material_dynamic_secondary70 = 0x7f0602d8;

  public static int material_dynamic_secondary80 = 0x7f0602d9;

  public static int material_dynamic_secondary90 = 0x7f0602da;

  public static int material_dynamic_secondary95 = 0x7f0602db;

  public static int material_dynamic_secondary99 = 0x7f0602dc;

  public static int material_dynamic_tertiary0 = 0x7f0602dd;

  public static int material_dynamic_tertiary10 = 0x7f0602de;

  public static int material_dynamic_tertiary100 = 0x7f0602df;

  public static int material_dynamic_tertiary20 = 0x7f0602e0;

  public static int material_dynamic_tertiary30 = 0x7f0602e1;

  public static int material_dynamic_tertiary40 = 0x7f0602e2;

  public static int material_dynamic_tertiary50 = 0x7f0602e3;

  public static int material_dynamic_tertiary60 = 0x7f0602e4;

  public static int material_dynamic_tertiary70 = 0x7f0602e5;

  public static int material_dynamic_tertiary80 = 0x7f0602e6;

  public static int material_dynamic_tertiary90 = 0x7f0602e7;

  public static int material_dynamic_tertiary95 = 0x7f0602e8;

  public static int material_dynamic_tertiary99 = 0x7f0602e9;

  /**
   * The grey suffixes sort as text, so grey_50 (0x2ec) follows grey_300 (0x2eb) and precedes
   * grey_600 (0x2ed).
   */
  public static int material_grey_100 = 0x7f0602ea;

  public static int material_grey_300 = 0x7f0602eb;

  public static int material_grey_50 = 0x7f0602ec;

  public static int material_grey_600 = 0x7f0602ed;

  public static int material_grey_800 = 0x7f0602ee;

  public static int material_grey_850 = 0x7f0602ef;

  public static int material_grey_900 = 0x7f0602f0;

  public static int material_harmonized_color_error = 0x7f0602f1;

  public static int material_harmonized_color_error_container = 0x7f0602f2;

  public static int material_harmonized_color_on_error = 0x7f0602f3;

  public static int material_harmonized_color_on_error_container = 0x7f0602f4;

  public static int material_on_background_disabled = 0x7f0602f5;

  public static int material_on_background_emphasis_high_type = 0x7f0602f6;

  public static int material_on_background_emphasis_medium = 0x7f0602f7;

  public static int material_on_primary_disabled = 0x7f0602f8;

  public static int material_on_primary_emphasis_high_type = 0x7f0602f9;

  public static int material_on_primary_emphasis_medium = 0x7f0602fa;

  public static int material_on_surface_disabled = 0x7f0602fb;

  public static int material_on_surface_emphasis_high_type = 0x7f0602fc;

  public static int material_on_surface_emphasis_medium = 0x7f0602fd;

  public static int material_on_surface_stroke = 0x7f0602fe;

  /**
   * The double underscore sorts before "_c", because '_' is lower than 'c'. These two fields
   * (0x2ff, 0x300) therefore come ahead of the personalized_color run.
   */
  public static int material_personalized__highlighted_text = 0x7f0602ff;

  public static int material_personalized__highlighted_text_inverse = 0x7f060300;

  /**
   * The personalized_color run has 46 fields, 0x301 to 0x32e (814 - 769 + 1).
   */
  public static int material_personalized_color_background = 0x7f060301;

  public static int material_personalized_color_control_activated = 0x7f060302;

  public static int material_personalized_color_control_highlight = 0x7f060303;

  public static int material_personalized_color_control_normal = 0x7f060304;

  public static int material_personalized_color_error = 0x7f060305;

  public static int material_personalized_color_error_container = 0x7f060306;

  public static int material_personalized_color_on_background = 0x7f060307;

  public static int material_personalized_color_on_error = 0x7f060308;

  public static int material_personalized_color_on_error_container = 0x7f060309;

  public static int material_personalized_color_on_primary = 0x7f06030a;

  public static int material_personalized_color_on_primary_container = 0x7f06030b;

  public static int material_personalized_color_on_secondary = 0x7f06030c;

  public static int material_personalized_color_on_secondary_container = 0x7f06030d;

  public static int material_personalized_color_on_surface = 0x7f06030e;

  public static int material_personalized_color_on_surface_inverse = 0x7f06030f;

  public static int material_personalized_color_on_surface_variant = 0x7f060310;

  public static int material_personalized_color_on_tertiary = 0x7f060311;

  public static int material_personalized_color_on_tertiary_container = 0x7f060312;

  public static int material_personalized_color_outline = 0x7f060313;

  public static int material_personalized_color_outline_variant = 0x7f060314;

  public static int material_personalized_color_primary = 0x7f060315;

  public static int material_personalized_color_primary_container = 0x7f060316;

  public static int material_personalized_color_primary_inverse = 0x7f060317;

  public static int material_personalized_color_primary_text = 0x7f060318;

  public static int material_personalized_color_primary_text_inverse = 0x7f060319;

  public static int material_personalized_color_secondary = 0x7f06031a;

  public static int material_personalized_color_secondary_container = 0x7f06031b;

  public static int material_personalized_color_secondary_text = 0x7f06031c;

  public static int material_personalized_color_secondary_text_inverse = 0x7f06031d;

  public static int material_personalized_color_surface = 0x7f06031e;

  public static int material_personalized_color_surface_bright = 0x7f06031f;

  public static int material_personalized_color_surface_container = 0x7f060320;

  public static int material_personalized_color_surface_container_high = 0x7f060321;

  public static int material_personalized_color_surface_container_highest = 0x7f060322;

  public static int material_personalized_color_surface_container_low = 0x7f060323;

  public static int material_personalized_color_surface_container_lowest = 0x7f060324;

  public static int material_personalized_color_surface_dim = 0x7f060325;

  public static int material_personalized_color_surface_inverse = 0x7f060326;

  public static int material_personalized_color_surface_variant = 0x7f060327;

  public static int material_personalized_color_tertiary = 0x7f060328;

  public static int material_personalized_color_tertiary_container = 0x7f060329;

  public static int material_personalized_color_text_hint_foreground_inverse = 0x7f06032a;

  public static int material_personalized_color_text_primary_inverse = 0x7f06032b;

  public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f06032c;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06032d;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06032e;

  public static int material_personalized_hint_foreground = 0x7f06032f;

  public static int material_personalized_hint_foreground_inverse = 0x7f060330;

  public static int material_personalized_primary_inverse_text_disable_only = 0x7f060331;

  public static int material_personalized_primary_text_disable_only = 0x7f060332;

  /**
   * The slider fields fill 0x333 to 0x338, ordered active_tick, active_track, halo, inactive_tick,
   * inactive_track, thumb.
   */
  public static int material_slider_active_tick_marks_color = 0x7f060333;

  public static int material_slider_active_track_color = 0x7f060334;

  public static int material_slider_halo_color = 0x7f060335;

  public static int material_slider_inactive_tick_marks_color = 0x7f060336;

  public static int material_slider_inactive_track_color = 0x7f060337;

  public static int material_slider_thumb_color = 0x7f060338;

  public static int material_timepicker_button_background = 0x7f060339;

  public static int material_timepicker_button_stroke = 0x7f06033a;

  public static int material_timepicker_clock_text_color = 0x7f06033b;

  public static int material_timepicker_clockface = 0x7f06033c;

  public static int material_timepicker_modebutton_tint = 0x7f06033d;

  /**
   * The moe_ names take seven values, 0x33e to 0x344, and sort between "material" and "mtrl"
   * because 'o' falls between 'a' and 't'.
   */
  public static int moe_debugger_accent_color = 0x7f06033e;

  public static int moe_debugger_background_color = 0x7f06033f;

  public static int moe_debugger_divider_color = 0x7f060340;

  public static int moe_debugger_primary_text_color = 0x7f060341;

  public static int moe_rich_push_image_indicator_background_color = 0x7f060342;

  public static int moe_rich_push_progress_bar_background_color = 0x7f060343;

  public static int moe_rich_push_progress_bar_progress_color = 0x7f060344;

  /**
   * The mtrl_ block has 55 fields, 0x345 to 0x37b (891 - 837 + 1 = 55).
   */
  public static int mtrl_btn_bg_color_selector = 0x7f060345;

  public static int mtrl_btn_ripple_color = 0x7f060346;

  public static int mtrl_btn_stroke_color_selector = 0x7f060347;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060348;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f060349;

  public static int mtrl_btn_text_color_disabled = 0x7f06034a;

  public static int mtrl_btn_text_color_selector = 0x7f06034b;

  public static int mtrl_btn_transparent_bg_color = 0x7f06034c;

  public static int mtrl_calendar_item_stroke_color = 0x7f06034d;

  public static int mtrl_calendar_selected_range = 0x7f06034e;

  public static int mtrl_card_view_foreground = 0x7f06034f;

  public static int mtrl_card_view_ripple = 0x7f060350;

  public static int mtrl_chip_background_color = 0x7f060351;

  public static int mtrl_chip_close_icon_tint = 0x7f060352;

  public static int mtrl_chip_surface_color = 0x7f060353;

  public static int mtrl_chip_text_color = 0x7f060354;

  public static int mtrl_choice_chip_background_color = 0x7f060355;

  public static int mtrl_choice_chip_ripple_color = 0x7f060356;

  public static int mtrl_choice_chip_text_color = 0x7f060357;

  public static int mtrl_error = 0x7f060358;

  public static int mtrl_fab_bg_color_selector = 0x7f060359;

  public static int mtrl_fab_icon_text_color_selector = 0x7f06035a;

  public static int mtrl_fab_ripple_color = 0x7f06035b;

  public static int mtrl_filled_background_color = 0x7f06035c;

  public static int mtrl_filled_icon_tint = 0x7f06035d;

  public static int mtrl_filled_stroke_color = 0x7f06035e;

  public static int mtrl_indicator_text_color = 0x7f06035f;

  public static int mtrl_navigation_bar_colored_item_tint = 0x7f060360;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f060361;

  public static int mtrl_navigation_bar_item_tint = 0x7f060362;

  public static int mtrl_navigation_bar_ripple_color = 0x7f060363;

  public static int mtrl_navigation_item_background_color = 0x7f060364;

  public static int mtrl_navigation_item_icon_tint = 0x7f060365;

  public static int mtrl_navigation_item_text_color = 0x7f060366;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f060367;

  public static int mtrl_on_surface_ripple_color = 0x7f060368;

  public static int mtrl_outlined_icon_tint = 0x7f060369;

  public static int mtrl_outlined_stroke_color = 0x7f06036a;

  public static int mtrl_popupmenu_overlay_color = 0x7f06036b;

  public static int mtrl_scrim_color = 0x7f06036c;

  public static int mtrl_switch_thumb_icon_tint = 0x7f06036d;

  public static int mtrl_switch_thumb_tint = 0x7f06036e;

  public static int mtrl_switch_track_decoration_tint = 0x7f06036f;

  public static int mtrl_switch_track_tint = 0x7f060370;

  public static int mtrl_tabs_colored_ripple_color = 0x7f060371;

  public static int mtrl_tabs_icon_color_selector = 0x7f060372;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060373;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f060374;

  public static int mtrl_tabs_ripple_color = 0x7f060375;

  public static int mtrl_text_btn_text_color_selector = 0x7f060376;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f060377;

  public static int mtrl_textinput_disabled_color = 0x7f060378;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f060379;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f06037a;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f06037b;

  public static int new_dark_blue = 0x7f06037c;

  public static int new_home_fragment_default_image_bg_color = 0x7f06037d;

  public static int new_home_fragment_theme_light_text_color = 0x7f06037e;

  public static int notification_action_color_filter = 0x7f06037f;

  public static int notification_icon_bg_color = 0x7f060380;

  public static int notification_icon_color = 0x7f060381;

  public static int notification_material_background_media_default_color = 0x7f060382;

  public static int orange = 0x7f060383;

  public static int page_color = 0x7f060384;

  /**
   * The six pay_button_generic fields alternate dark and light (0x385 to 0x38a), because "dark"
   * sorts before "light" within each pair.
   */
  public static int pay_button_generic_background_color_dark = 0x7f060385;

  public static int pay_button_generic_background_color_light = 0x7f060386;

  public static int pay_button_generic_background_outline_color_dark = 0x7f060387;

  public static int pay_button_generic_background_outline_color_light = 0x7f060388;

  public static int pay_button_generic_ripple_color_dark = 0x7f060389;

  public static int pay_button_generic_ripple_color_light = 0x7f06038a;

  /**
   * "payment" sorts after every "pay_" name because '_' is lower than 'm', which places this field
   * at 0x38b.
   */
  public static int payment_confirm_line_color_dark = 0x7f06038b;

  public static int personal_info_text_color_black = 0x7f06038c;

  public static int personal_info_text_color_grey = 0x7f06038d;

  public static int personal_info_text_color_red = 0x7f06038e;

  /**
   * The seven pickerview fields take 0x38f to 0x395. Within them, wheelview_textcolor_center,
   * _divider and _out follow text order.
   */
  public static int pickerview_bg_topbar = 0x7f06038f;

  public static int pickerview_timebtn_nor = 0x7f060390;

  public static int pickerview_timebtn_pre = 0x7f060391;

  public static int pickerview_topbar_title = 0x7f060392;

  public static int pickerview_wheelview_textcolor_center = 0x7f060393;

  public static int pickerview_wheelview_textcolor_divider = 0x7f060394;

  public static int pickerview_wheelview_textcolor_out = 0x7f060395;

  /**
   * possible_result_points (0x396) is one of three similarly named fields. The two zxing_ ones
   * hold 0x4a6 and 0x4aa, so each of the three has its own value.
   */
  public static int possible_result_points = 0x7f060396;

  public static int preference_fallback_accent_color = 0x7f060397;

  public static int primary_dark_material_dark = 0x7f060398;

  public static int primary_dark_material_light = 0x7f060399;

  public static int primary_material_dark = 0x7f06039a;

  public static int primary_material_light = 0x7f06039b;

  public static int primary_text_default_material_dark = 0x7f06039c;

  public static int primary_text_default_material_light = 0x7f06039d;

  public static int primary_text_disabled_material_dark = 0x7f06039e;

  public static int primary_text_disabled_material_light = 0x7f06039f;

  public static int purple_200 = 0x7f0603a0;

  public static int purple_500 = 0x7f0603a1;

  public static int purple_700 = 0x7f0603a2;

  public static int qr_code_bg_color = 0x7f0603a3;

  public static int qr_code_text_color = 0x7f0603a4;

  public static int red = 0x7f0603a5;

  public static int result_points = 0x7f0603a6;

  public static int result_view = 0x7f0603a7;

  public static int ripple_bg = 0x7f0603a8;

  public static int ripple_material_dark = 0x7f0603a9;

  public static int ripple_material_light = 0x7f0603aa;

  public static int secondary_text_default_material_dark = 0x7f0603ab;

  public static int secondary_text_default_material_light = 0x7f0603ac;

  public static int secondary_text_disabled_material_dark = 0x7f0603ad;

  public static int secondary_text_disabled_material_light = 0x7f0603ae;

  public static int selector_big_button_text_color = 0x7f0603af;

  public static int selector_button_secondary_text_color = 0x7f0603b0;

  public static int selector_claim_voucher_color = 0x7f0603b1;

  public static int selector_ocr_id_type_change_color = 0x7f0603b2;

  public static int selector_tab_text_color = 0x7f0603b3;

  public static int selector_text_color1 = 0x7f0603b4;

  /**
   * This is the last field of the second unbroken run, at offset 0x3b5 = 949 (decimal value
   * 2131100597). The run covers 0xe7 to 0x3b5, which is 719 fields.
   */
  public static int selector_text_primary_color = 0x7f0603b5;

  /**
   * The value jumps from offset 949 to 963 (0x3c3). The 13 values from 950 to 962 are held by no
   * field in this class. After the jump the run continues unbroken through 0x3d3.
   */
  public static int stripe_accent_color_default = 0x7f0603c3;

  public static int stripe_add_payment_method_pressed = 0x7f0603c4;

  public static int stripe_card_form_view_background_default = 0x7f0603c5;

  public static int stripe_card_form_view_background_disabled = 0x7f0603c6;

  public static int stripe_card_form_view_form_border = 0x7f0603c7;

  public static int stripe_card_form_view_form_error = 0x7f0603c8;

  public static int stripe_card_form_view_text_color = 0x7f0603c9;

  public static int stripe_card_form_view_textinput_color = 0x7f0603ca;

  public static int stripe_card_form_view_textinput_disabled_color = 0x7f0603cb;

  public static int stripe_card_multiline_textinput_hint_color = 0x7f0603cc;

  public static int stripe_card_widget_progress_background = 0x7f0603cd;

  public static int stripe_card_widget_progress_foreground = 0x7f0603ce;

  public static int stripe_clear_icon_tint = 0x7f0603cf;

  public static int stripe_color_text_secondary_default = 0x7f0603d0;

  public static int stripe_color_text_unselected_primary_default = 0x7f0603d1;

  public static int stripe_color_text_unselected_secondary_default = 0x7f0603d2;

  public static int stripe_control_normal_color_default = 0x7f0603d3;

  /**
   * Offset 0x3d4 is skipped between stripe_control_normal_color_default (0x3d3) and this field
   * (0x3d5).
   */
  public static int stripe_error_text_dark_theme = 0x7f0603d5;

  public static int stripe_error_text_light_theme = 0x7f0603d6;

  /**
   * Offset 0x3d7 is skipped here, so this field is 2 above stripe_error_text_light_theme (0x3d6)
   * rather than 1.
   */
  public static int stripe_link_window_background = 0x7f0603d8;

  /**
   * Offset 0x3d9 is skipped as well. From here the values run unbroken for 82 fields, up to
   * transparent at 0x42b.
   */
  public static int stripe_paymentsheet_add_payment_method_form_stroke = 0x7f0603da;

  public static int stripe_paymentsheet_add_pm_card_selected_stroke = 0x7f0603db;

  public static int stripe_paymentsheet_add_pm_card_unselected_stroke = 0x7f0603dc;

  /**
   * The stripe_paymentsheet_ names make up 33 consecutive fields, 0x3da to 0x3fa (1018 - 986 + 1).
   */
  public static int stripe_paymentsheet_background = 0x7f0603dd;

  public static int stripe_paymentsheet_card_stroke = 0x7f0603de;

  public static int stripe_paymentsheet_country_chevron_color = 0x7f0603df;

  public static int stripe_paymentsheet_elements_background_default = 0x7f0603e0;

  public static int stripe_paymentsheet_elements_background_disabled = 0x7f0603e1;

  public static int stripe_paymentsheet_elements_background_states = 0x7f0603e2;

  public static int stripe_paymentsheet_form = 0x7f0603e3;

  public static int stripe_paymentsheet_form_border = 0x7f0603e4;

  public static int stripe_paymentsheet_form_error = 0x7f0603e5;

  public static int stripe_paymentsheet_googlepay_divider_background = 0x7f0603e6;

  public static int stripe_paymentsheet_googlepay_divider_line = 0x7f0603e7;

  public static int stripe_paymentsheet_googlepay_divider_text = 0x7f0603e8;

  public static int stripe_paymentsheet_googlepay_primary_button_background_color = 0x7f0603e9;

  public static int stripe_paymentsheet_googlepay_primary_button_tint_color = 0x7f0603ea;

  public static int stripe_paymentsheet_header_text = 0x7f0603eb;

  public static int stripe_paymentsheet_link_mark = 0x7f0603ec;

  public static int stripe_paymentsheet_payment_method_label_text = 0x7f0603ed;

  public static int stripe_paymentsheet_payment_method_label_text_disabled = 0x7f0603ee;

  public static int stripe_paymentsheet_payment_option_selected_stroke = 0x7f0603ef;

  public static int stripe_paymentsheet_payment_option_unselected_stroke = 0x7f0603f0;

  public static int stripe_paymentsheet_primary_button_confirming_progress = 0x7f0603f1;

  public static int stripe_paymentsheet_primary_button_default_background = 0x7f0603f2;

  public static int stripe_paymentsheet_primary_button_success_background = 0x7f0603f3;

  public static int stripe_paymentsheet_save_checkbox_color = 0x7f0603f4;

  public static int stripe_paymentsheet_testmode_background = 0x7f0603f5;

  public static int stripe_paymentsheet_testmode_text = 0x7f0603f6;

  public static int stripe_paymentsheet_textinput_color = 0x7f0603f7;

  public static int stripe_paymentsheet_textinputlayout_hint = 0x7f0603f8;

  public static int stripe_paymentsheet_title_text = 0x7f0603f9;

  public static int stripe_paymentsheet_toolbar_items_color = 0x7f0603fa;

  public static int stripe_swipe_start_payment_method = 0x7f0603fb;

  public static int stripe_swipe_threshold_payment_method = 0x7f0603fc;

  public static int stripe_text_color_secondary = 0x7f0603fd;

  public static int stripe_title_text_color = 0x7f0603fe;

  public static int stripe_toolbar_color_default = 0x7f0603ff;

  public static int stripe_toolbar_color_default_dark = 0x7f060400;

  /**
   * "stroke" sorts after every "stripe" name because 'o' follows 'i'. This field therefore comes
   * at 0x401, right after the toolbar fields.
   */
  public static int stroke_color = 0x7f060401;

  public static int switch_thumb_disabled_material_dark = 0x7f060402;

  public static int switch_thumb_disabled_material_light = 0x7f060403;

  public static int switch_thumb_material_dark = 0x7f060404;

  public static int switch_thumb_material_light = 0x7f060405;

  public static int switch_thumb_normal_material_dark = 0x7f060406;

  public static int switch_thumb_normal_material_light = 0x7f060407;

  public static int tab_bg = 0x7f060408;

  public static int tab_stroke = 0x7f060409;

  public static int teal_200 = 0x7f06040a;

  public static int teal_700 = 0x7f06040b;

  /**
   * Digit and mixed-case suffixes come before the word suffixes: text_8F5D60 (0x40c) and
   * text_b7bacb (0x40d) precede text_black (0x40e), because '8' < 'b' and '7' < 'l'.
   */
  public static int text_8F5D60 = 0x7f06040c;

  public static int text_b7bacb = 0x7f06040d;

  public static int text_black = 0x7f06040e;

  public static int text_blue = 0x7f06040f;

  public static int text_bright_light_gray = 0x7f060410;

  public static int text_dark = 0x7f060411;

  public static int text_dark_black = 0x7f060412;

  public static int text_dark_gray = 0x7f060413;

  public static int text_ed816e = 0x7f060414;

  public static int text_error = 0x7f060415;

  public static int text_gray = 0x7f060416;

  public static int text_light = 0x7f060417;

  public static int text_light_blue = 0x7f060418;

  public static int text_light_gray = 0x7f060419;

  public static int text_light_yellow = 0x7f06041a;

  public static int text_red = 0x7f06041b;

  public static int theme_yellow = 0x7f06041c;

  public static int time_picker_bg_color = 0x7f06041d;

  public static int time_picker_cancel_bg_color = 0x7f06041e;

  public static int time_picker_cancel_text_color = 0x7f06041f;

  public static int time_picker_set_bg_color = 0x7f060420;

  public static int time_picker_set_text_color = 0x7f060421;

  public static int timing_line_color = 0x7f060422;

  public static int toolbar_back_color_dark = 0x7f060423;

  public static int toolbar_back_color_light = 0x7f060424;

  public static int toolbar_divider_line_color_dark = 0x7f060425;

  public static int toolbar_divider_line_color_light = 0x7f060426;

  public static int toolbar_title_color_dark = 0x7f060427;

  public static int toolbar_title_color_light = 0x7f060428;

  public static int tooltip_background_dark = 0x7f060429;

  public static int tooltip_background_light = 0x7f06042a;

  /**
   * This is the last field of the fourth run, at 0x42b = 1067 (decimal value 2131100715).
   */
  public static int transparent = 0x7f06042b;

  /**
   * The value jumps from 0x42b to 0x42e, so 0x42c and 0x42d belong to no field. The rest of the
   * fields, 130 of them, run unbroken to 0x4af.
   */
  public static int viewfinder_border = 0x7f06042e;

  public static int viewfinder_laser = 0x7f06042f;

  public static int viewfinder_mask = 0x7f060430;

  public static int voucher_divider_line_color = 0x7f060431;

  /**
   * The wallet_ names take 13 consecutive values, 0x432 to 0x43e.
   */
  public static int wallet_bright_foreground_disabled_holo_light = 0x7f060432;

  public static int wallet_bright_foreground_holo_dark = 0x7f060433;

  public static int wallet_bright_foreground_holo_light = 0x7f060434;

  public static int wallet_dim_foreground_disabled_holo_dark = 0x7f060435;

  public static int wallet_dim_foreground_holo_dark = 0x7f060436;

  public static int wallet_highlighted_text_holo_dark = 0x7f060437;

  public static int wallet_highlighted_text_holo_light = 0x7f060438;

  public static int wallet_hint_foreground_holo_dark = 0x7f060439;

  public static int wallet_hint_foreground_holo_light = 0x7f06043a;

  public static int wallet_holo_blue_light = 0x7f06043b;

  public static int wallet_link_text_light = 0x7f06043c;

  public static int wallet_primary_text_holo_light = 0x7f06043d;

  public static int wallet_secondary_text_holo_dark = 0x7f06043e;

  /**
   * white (0x43f) precedes its numbered and p-suffixed variants, which follow at 0x440 to 0x442.
   */
  public static int white = 0x7f06043f;

  public static int white_20 = 0x7f060440;

  public static int white_80 = 0x7f060441;

  public static int white_p50 = 0x7f060442;

  public static int yellow = 0x7f060443;

  public static int yellow_dark = 0x7f060444;

  public static int yellow_p93 = 0x7f060445;

  public static int zendesk_background_color = 0x7f060446;

  /**
   * The zs_ names start at 0x447 and run to 0x476, after the single field at 0x446, because 'e'
   * sorts before 's'.
   */
  public static int zs_article_attachment_list_divider_color = 0x7f060447;

  public static int zs_article_attachment_row_background_color = 0x7f060448;

  public static int zs_avatar_text_color = 0x7f060449;

  /**
   * These suffixes are zero-padded to two digits, so text order matches numeric order. Each
   * field's value is 0x7f060449 plus its number: _07 is 0x450, and _19 is 0x449 + 0x13 = 0x45c.
   */
  public static int zs_avatar_view_color_01 = 0x7f06044a;

  public static int zs_avatar_view_color_02 = 0x7f06044b;

  public static int zs_avatar_view_color_03 = 0x7f06044c;

  public static int zs_avatar_view_color_04 = 0x7f06044d;

  public static int zs_avatar_view_color_05 = 0x7f06044e;

  public static int zs_avatar_view_color_06 = 0x7f06044f;

  public static int zs_avatar_view_color_07 = 0x7f060450;

  public static int zs_avatar_view_color_08 = 0x7f060451;

  public static int zs_avatar_view_color_09 = 0x7f060452;

  public static int zs_avatar_view_color_10 = 0x7f060453;

  public static int zs_avatar_view_color_11 = 0x7f060454;

  public static int zs_avatar_view_color_12 = 0x7f060455;

  public static int zs_avatar_view_color_13 = 0x7f060456;

  public static int zs_avatar_view_color_14 = 0x7f060457;

  public static int zs_avatar_view_color_15 = 0x7f060458;

  public static int zs_avatar_view_color_16 = 0x7f060459;

  public static int zs_avatar_view_color_17 = 0x7f06045a;

  public static int zs_avatar_view_color_18 = 0x7f06045b;

  public static int zs_avatar_view_color_19 = 0x7f06045c;

  public static int zs_color_black = 0x7f06045d;

  public static int zs_color_transparent = 0x7f06045e;

  public static int zs_color_white = 0x7f06045f;

  public static int zs_fallback_text_color = 0x7f060460;

  public static int zs_help_divider_color = 0x7f060461;

  public static int zs_help_text_color_primary = 0x7f060462;

  public static int zs_help_text_color_secondary = 0x7f060463;

  public static int zs_help_voting_button_border = 0x7f060464;

  public static int zs_help_voting_prompt_text = 0x7f060465;

  public static int zs_request_agent_background_color = 0x7f060466;

  public static int zs_request_attachment_indicator_color_inactive = 0x7f060467;

  public static int zs_request_cell_label_color = 0x7f060468;

  public static int zs_request_cell_label_color_error = 0x7f060469;

  public static int zs_request_fallback_color_primary = 0x7f06046a;

  public static int zs_request_input_hint_color = 0x7f06046b;

  public static int zs_request_list_dark_text_color = 0x7f06046c;

  public static int zs_request_list_default_item_background = 0x7f06046d;

  public static int zs_request_list_empty_background = 0x7f06046e;

  public static int zs_request_list_light_text_color = 0x7f06046f;

  public static int zs_request_list_text_color = 0x7f060470;

  public static int zs_request_list_white = 0x7f060471;

  public static int zs_request_message_composer_send_btn_color_inactive = 0x7f060472;

  public static int zs_request_toolbar_progress_bar_background_color = 0x7f060473;

  public static int zs_request_user_background_color = 0x7f060474;

  public static int zs_request_user_background_color_error = 0x7f060475;

  public static int zs_request_user_background_image_color_error = 0x7f060476;

  /**
   * The zui_ block has 47 fields, 0x477 to 0x4a5 (1189 - 1143 + 1).
   */
  public static int zui_action_option_background_color = 0x7f060477;

  public static int zui_action_option_text_color = 0x7f060478;

  public static int zui_attachment_indicator_color_inactive = 0x7f060479;

  public static int zui_avatar_view_text_color = 0x7f06047a;

  public static int zui_banner_lost_connection_background_color = 0x7f06047b;

  public static int zui_banner_lost_connection_text_color = 0x7f06047c;

  public static int zui_cell_pending_indicator_color = 0x7f06047d;

  public static int zui_color_accent = 0x7f06047e;

  public static int zui_color_black_07 = 0x7f06047f;

  /**
   * Padding does not reach three digits. black_100 (0x480) therefore sorts between black_07
   * (0x47f) and black_12 (0x481), breaking numeric order.
   */
  public static int zui_color_black_100 = 0x7f060480;

  public static int zui_color_black_12 = 0x7f060481;

  public static int zui_color_black_13 = 0x7f060482;

  public static int zui_color_black_34 = 0x7f060483;

  public static int zui_color_black_38 = 0x7f060484;

  public static int zui_color_black_54 = 0x7f060485;

  public static int zui_color_black_60 = 0x7f060486;

  public static int zui_color_black_87 = 0x7f060487;

  public static int zui_color_disabled = 0x7f060488;

  public static int zui_color_grey_400 = 0x7f060489;

  public static int zui_color_light_grey = 0x7f06048a;

  public static int zui_color_platinum = 0x7f06048b;

  public static int zui_color_primary = 0x7f06048c;

  public static int zui_color_primary_dark = 0x7f06048d;

  public static int zui_color_red_300 = 0x7f06048e;

  public static int zui_color_red_600 = 0x7f06048f;

  public static int zui_color_surface_disabled = 0x7f060490;

  public static int zui_color_transparent = 0x7f060491;

  public static int zui_color_white_100 = 0x7f060492;

  public static int zui_color_white_60 = 0x7f060493;

  public static int zui_color_white_80 = 0x7f060494;

  public static int zui_divider_color = 0x7f060495;

  public static int zui_error_background_color = 0x7f060496;

  public static int zui_error_text_color = 0x7f060497;

  public static int zui_icon_background_color = 0x7f060498;

  public static int zui_input_box_hint_color = 0x7f060499;

  public static int zui_input_box_hint_color_disabled = 0x7f06049a;

  public static int zui_input_box_hint_color_enabled = 0x7f06049b;

  public static int zui_input_box_send_btn_color_inactive = 0x7f06049c;

  public static int zui_notification_indicator_color = 0x7f06049d;

  public static int zui_progress_toolbar_background_color = 0x7f06049e;

  public static int zui_response_bubble_color = 0x7f06049f;

  public static int zui_text_color_dark_primary = 0x7f0604a0;

  public static int zui_text_color_dark_secondary = 0x7f0604a1;

  public static int zui_text_color_light_primary = 0x7f0604a2;

  public static int zui_text_color_light_primary_dark = 0x7f0604a3;

  public static int zui_text_color_light_white = 0x7f0604a4;

  public static int zui_window_background_color = 0x7f0604a5;

  /**
   * The ten zxing_ fields fill 0x4a6 to 0x4af. The "custom" names come first because 'c' sorts
   * before 'p', 'r', 's', 't' and 'v'.
   */
  public static int zxing_custom_possible_result_points = 0x7f0604a6;

  public static int zxing_custom_result_view = 0x7f0604a7;

  public static int zxing_custom_viewfinder_laser = 0x7f0604a8;

  public static int zxing_custom_viewfinder_mask = 0x7f0604a9;

  public static int zxing_possible_result_points = 0x7f0604aa;

  public static int zxing_result_view = 0x7f0604ab;

  public static int zxing_status_text = 0x7f0604ac;

  public static int zxing_transparent = 0x7f0604ad;

  public static int zxing_viewfinder_laser = 0x7f0604ae;

  /**
   * This is the highest value in the class: 0x7f0604af = offset 1199 = 2131100847. The range spans
   * 1200 offsets; taking away the 44 skipped ones leaves exactly the 1,156 fields declared.
   */
  public static int zxing_viewfinder_mask = 0x7f0604af;

  /**
   * The constructor is empty and private, so no code outside the class can create an instance with
   * new.
   */
  private R$color() {
  }
}
