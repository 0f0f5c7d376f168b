/*
 * Maps animation resource names to the integer ids that the Android resource APIs take, so code
 * can name an animation by a field instead of a raw number. Each field is a public static int
 * holding one id, and callers only read these fields. Because the fields are not final, their
 * values are not compile-time constants: javac does not inline them into callers, and they cannot
 * be used as switch case labels.
 */
package com.briretia.commonbiz;

/**
 * Declared final with a private constructor, so it only holds static ids and can be neither
 * subclassed nor created.
 */
public final class R$anim {
  /**
   * Ids follow the platform's packed layout 0xPPTTEEEE. Here 0x7f010000 splits into package 0x7f,
   * type 0x01 and entry 0x0000, and every field in this class shares type 0x01, so abc_fade_in is
   * entry 0 of that type.
   */
  public static int abc_fade_in = 0x7f010000;

  public static int abc_fade_out = 0x7f010001;

  public static int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static int abc_popup_enter = 0x7f010003;

  public static int abc_popup_exit = 0x7f010004;

  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static int abc_slide_in_bottom = 0x7f010006;

  public static int abc_slide_in_top = 0x7f010007;

  public static int abc_slide_out_bottom = 0x7f010008;

  public static int abc_slide_out_top = 0x7f010009;

  public static int abc_tooltip_enter = 0x7f01000a;

  public static int abc_tooltip_exit = 0x7f01000b;

  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000c;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000d;

  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01000e;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01000f;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010010;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010011;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010012;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010013;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010014;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010015;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010016;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010017;

  public static int design_bottom_sheet_slide_in = 0x7f010018;

  public static int design_bottom_sheet_slide_out = 0x7f010019;

  public static int design_snackbar_in = 0x7f01001a;

  public static int design_snackbar_out = 0x7f01001b;

  public static int fade_in = 0x7f01001c;

  public static int fade_out = 0x7f01001d;

  public static int flip_in = 0x7f01001e;

  public static int flip_out = 0x7f01001f;

  public static int fragment_fast_out_extra_slow_in = 0x7f010020;

  public static int linear_indeterminate_line1_head_interpolator = 0x7f010021;

  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010022;

  public static int linear_indeterminate_line2_head_interpolator = 0x7f010023;

  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010024;

  public static int m3_bottom_sheet_slide_in = 0x7f010025;

  public static int m3_bottom_sheet_slide_out = 0x7f010026;

  public static int m3_motion_fade_enter = 0x7f010027;

  public static int m3_motion_fade_exit = 0x7f010028;

  public static int m3_side_sheet_enter_from_left = 0x7f010029;

  public static int m3_side_sheet_enter_from_right = 0x7f01002a;

  public static int m3_side_sheet_exit_to_left = 0x7f01002b;

  public static int m3_side_sheet_exit_to_right = 0x7f01002c;

  public static int moe_rich_push_right_to_left_in = 0x7f01002d;

  public static int moe_rich_push_right_to_left_out = 0x7f01002e;

  public static int mtrl_bottom_sheet_slide_in = 0x7f01002f;

  public static int mtrl_bottom_sheet_slide_out = 0x7f010030;

  /**
   * Entry numbers are not contiguous: this field is at entry 0x31 and the next field is at 0x33.
   * Code must never derive one id from another by adding an offset.
   */
  public static int mtrl_card_lowers_interpolator = 0x7f010031;

  public static int slide_down_in = 0x7f010033;

  public static int slide_down_out = 0x7f010034;

  public static int slide_in_bottom = 0x7f010035;

  public static int slide_in_from_right = 0x7f010036;

  public static int slide_in_micro = 0x7f010037;

  public static int slide_left_in = 0x7f010038;

  public static int slide_left_out = 0x7f010039;

  public static int slide_out = 0x7f01003a;

  public static int slide_out_bottom = 0x7f01003b;

  public static int slide_pop_in = 0x7f01003c;

  public static int slide_pop_out = 0x7f01003d;

  public static int slide_right_in = 0x7f01003e;

  public static int slide_right_out = 0x7f01003f;

  public static int slide_up_in = 0x7f010040;

  public static int slide_up_out = 0x7f010041;

  /**
   * Another jump: slide_up_out sits at entry 0x41 and this field is at 0x44, so ids have to be
   * taken from the fields by name and never computed.
   */
  public static int stripe_card_widget_progress_fade_in = 0x7f010044;

  public static int stripe_card_widget_progress_fade_out = 0x7f010045;

  public static int stripe_slide_down = 0x7f010046;

  public static int stripe_slide_up = 0x7f010047;

  /**
   * Private and empty, so the class has no instances and the ids are reachable only through the
   * static fields.
   */
  private R$anim() {
  }
}
