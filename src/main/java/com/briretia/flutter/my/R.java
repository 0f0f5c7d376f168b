package com.briretia.flutter.my;

public final class R {
   public static final class drawable {
      public static int abc_ab_share_pack_mtrl_alpha = 0x7F08004E;

      public static int abc_action_bar_item_background_material = 0x7F08004F;

      public static int abc_btn_borderless_material = 0x7F080050;

      public static int abc_btn_check_material = 0x7F080051;

      public static int abc_btn_check_material_anim = 0x7F080052;

      public static int abc_btn_check_to_on_mtrl_000 = 0x7F080053;

      public static int abc_btn_check_to_on_mtrl_015 = 0x7F080054;

      public static int abc_btn_colored_material = 0x7F080055;

      public static int abc_btn_default_mtrl_shape = 0x7F080056;

      public static int abc_btn_radio_material = 0x7F080057;

      public static int abc_btn_radio_material_anim = 0x7F080058;

      public static int abc_btn_radio_to_on_mtrl_000 = 0x7F080059;

      public static int abc_btn_radio_to_on_mtrl_015 = 0x7F08005A;

      public static int abc_btn_switch_to_on_mtrl_00001 = 0x7F08005B;

      public static int abc_btn_switch_to_on_mtrl_00012 = 0x7F08005C;

      public static int abc_cab_background_internal_bg = 0x7F08005D;

      public static int abc_cab_background_top_material = 0x7F08005E;

      public static int abc_cab_background_top_mtrl_alpha = 0x7F08005F;

      public static int abc_control_background_material = 0x7F080060;

      public static int abc_dialog_material_background = 0x7F080061;

      public static int abc_edit_text_material = 0x7F080062;

      public static int abc_ic_ab_back_material = 0x7F080063;

      public static int abc_ic_arrow_drop_right_black_24dp = 0x7F080064;

      public static int abc_ic_clear_material = 0x7F080065;

      public static int abc_ic_commit_search_api_mtrl_alpha = 0x7F080066;

      public static int abc_ic_go_search_api_material = 0x7F080067;

      public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080068;

      public static int abc_ic_menu_cut_mtrl_alpha = 0x7F080069;

      public static int abc_ic_menu_overflow_material = 0x7F08006A;

      public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08006B;

      public static int abc_ic_menu_selectall_mtrl_alpha = 0x7F08006C;

      public static int abc_ic_menu_share_mtrl_alpha = 0x7F08006D;

      public static int abc_ic_search_api_material = 0x7F08006E;

      public static int abc_ic_voice_search_api_material = 0x7F08006F;

      public static int abc_item_background_holo_dark = 0x7F080070;

      public static int abc_item_background_holo_light = 0x7F080071;

      public static int abc_list_divider_material = 0x7F080072;

      public static int abc_list_divider_mtrl_alpha = 0x7F080073;

      public static int abc_list_focused_holo = 0x7F080074;

      public static int abc_list_longpressed_holo = 0x7F080075;

      public static int abc_list_pressed_holo_dark = 0x7F080076;

      public static int abc_list_pressed_holo_light = 0x7F080077;

      public static int abc_list_selector_background_transition_holo_dark = 0x7F080078;

      public static int abc_list_selector_background_transition_holo_light = 0x7F080079;

      public static int abc_list_selector_disabled_holo_dark = 0x7F08007A;

      public static int abc_list_selector_disabled_holo_light = 0x7F08007B;

      public static int abc_list_selector_holo_dark = 0x7F08007C;

      public static int abc_list_selector_holo_light = 0x7F08007D;

      public static int abc_menu_hardkey_panel_mtrl_mult = 0x7F08007E;

      public static int abc_popup_background_mtrl_mult = 0x7F08007F;

      public static int abc_ratingbar_indicator_material = 0x7F080080;

      public static int abc_ratingbar_material = 0x7F080081;

      public static int abc_ratingbar_small_material = 0x7F080082;

      public static int abc_scrubber_control_off_mtrl_alpha = 0x7F080083;

      public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080084;

      public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080085;

      public static int abc_scrubber_primary_mtrl_alpha = 0x7F080086;

      public static int abc_scrubber_track_mtrl_alpha = 0x7F080087;

      public static int abc_seekbar_thumb_material = 0x7F080088;

      public static int abc_seekbar_tick_mark_material = 0x7F080089;

      public static int abc_seekbar_track_material = 0x7F08008A;

      public static int abc_spinner_mtrl_am_alpha = 0x7F08008B;

      public static int abc_spinner_textfield_background_material = 0x7F08008C;

      public static int abc_star_black_48dp = 0x7F08008D;

      public static int abc_star_half_black_48dp = 0x7F08008E;

      public static int abc_switch_thumb_material = 0x7F08008F;

      public static int abc_switch_track_mtrl_alpha = 0x7F080090;

      public static int abc_tab_indicator_material = 0x7F080091;

      public static int abc_tab_indicator_mtrl_alpha = 0x7F080092;

      public static int abc_text_cursor_material = 0x7F080093;

      public static int abc_text_select_handle_left_mtrl = 0x7F080094;

      public static int abc_text_select_handle_middle_mtrl = 0x7F080095;

      public static int abc_text_select_handle_right_mtrl = 0x7F080096;

      public static int abc_textfield_activated_mtrl_alpha = 0x7F080097;

      public static int abc_textfield_default_mtrl_alpha = 0x7F080098;

      public static int abc_textfield_search_activated_mtrl_alpha = 0x7F080099;

      public static int abc_textfield_search_default_mtrl_alpha = 0x7F08009A;

      public static int abc_textfield_search_material = 0x7F08009B;

      public static int abc_vector_test = 0x7F08009C;

      public static int avd_hide_password = 0x7F08009F;

      public static int avd_show_password = 0x7F0800A0;

      public static int btn_checkbox_checked_mtrl = 0x7F0800D6;

      public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0800D7;

      public static int btn_checkbox_unchecked_mtrl = 0x7F0800D8;

      public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0800D9;

      public static int btn_radio_off_mtrl = 0x7F0800DA;

      public static int btn_radio_off_to_on_mtrl_animation = 0x7F0800DB;

      public static int btn_radio_on_mtrl = 0x7F0800DC;

      public static int btn_radio_on_to_off_mtrl_animation = 0x7F0800DD;

      public static int common_full_open_on_phone = 0x7F0800F1;

      public static int common_google_signin_btn_icon_dark = 0x7F0800F2;

      public static int common_google_signin_btn_icon_dark_focused = 0x7F0800F3;

      public static int common_google_signin_btn_icon_dark_normal = 0x7F0800F4;

      public static int common_google_signin_btn_icon_dark_normal_background = 0x7F0800F5;

      public static int common_google_signin_btn_icon_disabled = 0x7F0800F6;

      public static int common_google_signin_btn_icon_light = 0x7F0800F7;

      public static int common_google_signin_btn_icon_light_focused = 0x7F0800F8;

      public static int common_google_signin_btn_icon_light_normal = 0x7F0800F9;

      public static int common_google_signin_btn_icon_light_normal_background = 0x7F0800FA;

      public static int common_google_signin_btn_text_dark = 0x7F0800FB;

      public static int common_google_signin_btn_text_dark_focused = 0x7F0800FC;

      public static int common_google_signin_btn_text_dark_normal = 0x7F0800FD;

      public static int common_google_signin_btn_text_dark_normal_background = 0x7F0800FE;

      public static int common_google_signin_btn_text_disabled = 0x7F0800FF;

      public static int common_google_signin_btn_text_light = 0x7F080100;

      public static int common_google_signin_btn_text_light_focused = 0x7F080101;

      public static int common_google_signin_btn_text_light_normal = 0x7F080102;

      public static int common_google_signin_btn_text_light_normal_background = 0x7F080103;

      public static int design_fab_background = 0x7F080105;

      public static int design_ic_visibility = 0x7F080106;

      public static int design_ic_visibility_off = 0x7F080107;

      public static int design_password_eye = 0x7F080108;

      public static int design_snackbar_background = 0x7F080109;

      public static int googleg_disabled_color_18 = 0x7F080112;

      public static int googleg_standard_color_18 = 0x7F080113;

      public static int ic_call_answer = 0x7F080156;

      public static int ic_call_answer_low = 0x7F080157;

      public static int ic_call_answer_video = 0x7F080158;

      public static int ic_call_answer_video_low = 0x7F080159;

      public static int ic_call_decline = 0x7F08015A;

      public static int ic_call_decline_low = 0x7F08015B;

      public static int ic_clock_black_24dp = 0x7F08016F;

      public static int ic_keyboard_black_24dp = 0x7F0801BE;

      public static int ic_mtrl_checked_circle = 0x7F0801EE;

      public static int ic_mtrl_chip_checked_black = 0x7F0801EF;

      public static int ic_mtrl_chip_checked_circle = 0x7F0801F0;

      public static int ic_mtrl_chip_close_circle = 0x7F0801F1;

      public static int material_cursor_drawable = 0x7F0802A5;

      public static int material_ic_calendar_black_24dp = 0x7F0802A6;

      public static int material_ic_clear_black_24dp = 0x7F0802A7;

      public static int material_ic_edit_black_24dp = 0x7F0802A8;

      public static int material_ic_keyboard_arrow_left_black_24dp = 0x7F0802A9;

      public static int material_ic_keyboard_arrow_next_black_24dp = 0x7F0802AA;

      public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0802AB;

      public static int material_ic_keyboard_arrow_right_black_24dp = 0x7F0802AC;

      public static int material_ic_menu_arrow_down_black_24dp = 0x7F0802AD;

      public static int material_ic_menu_arrow_up_black_24dp = 0x7F0802AE;

      public static int mtrl_dialog_background = 0x7F0802CF;

      public static int mtrl_dropdown_arrow = 0x7F0802D0;

      public static int mtrl_ic_arrow_drop_down = 0x7F0802D1;

      public static int mtrl_ic_arrow_drop_up = 0x7F0802D2;

      public static int mtrl_ic_cancel = 0x7F0802D3;

      public static int mtrl_ic_error = 0x7F0802D7;

      public static int mtrl_navigation_bar_item_background = 0x7F0802D9;

      public static int mtrl_popupmenu_background = 0x7F0802DA;

      public static int mtrl_tabs_default_indicator = 0x7F0802E8;

      public static int navigation_empty_icon = 0x7F0802EA;

      public static int notification_action_background = 0x7F0802EC;

      public static int notification_bg = 0x7F0802ED;

      public static int notification_bg_low = 0x7F0802EE;

      public static int notification_bg_low_normal = 0x7F0802EF;

      public static int notification_bg_low_pressed = 0x7F0802F0;

      public static int notification_bg_normal = 0x7F0802F1;

      public static int notification_bg_normal_pressed = 0x7F0802F2;

      public static int notification_icon_background = 0x7F0802F3;

      public static int notification_oversize_large_icon_bg = 0x7F0802F4;

      public static int notification_template_icon_bg = 0x7F0802F5;

      public static int notification_template_icon_low_bg = 0x7F0802F6;

      public static int notification_tile_bg = 0x7F0802F7;

      public static int notify_panel_notification_icon_bg = 0x7F0802F8;

      public static int test_level_drawable = 0x7F080478;

      public static int tooltip_frame_dark = 0x7F080479;

      public static int tooltip_frame_light = 0x7F08047A;

      private drawable() {
      }
   }
}
