package com.google.android.material;

/**
 * Each field holds an Android resource ID of the form 0xPPTTEEEE: the package byte, the type byte,
 * then a 16-bit entry index. Every value here shares the prefix 0x7f07, so all of them are entries
 * of one resource type in one package. A value is only meaningful against the resource table it
 * was assigned in. Changing a number here without changing that table makes a lookup return a
 * different drawable, or throw Resources.NotFoundException when the entry index does not exist.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f070034 splits into package 0x7f, type 0x07 and entry 0x0034, which is
     * index 52. The fields after it continue upward by one entry each, in the same order as their
     * names.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f070034;
    public static int abc_action_bar_item_background_material = 0x7f070035;
    public static int abc_btn_borderless_material = 0x7f070036;
    public static int abc_btn_check_material = 0x7f070037;
    public static int abc_btn_check_material_anim = 0x7f070038;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f070039;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f07003a;
    public static int abc_btn_colored_material = 0x7f07003b;
    public static int abc_btn_default_mtrl_shape = 0x7f07003c;
    public static int abc_btn_radio_material = 0x7f07003d;
    public static int abc_btn_radio_material_anim = 0x7f07003e;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f07003f;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070040;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070041;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070042;
    public static int abc_cab_background_internal_bg = 0x7f070043;
    public static int abc_cab_background_top_material = 0x7f070044;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f070045;
    public static int abc_control_background_material = 0x7f070046;
    public static int abc_dialog_material_background = 0x7f070047;
    public static int abc_edit_text_material = 0x7f070048;
    public static int abc_ic_ab_back_material = 0x7f070049;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07004a;
    public static int abc_ic_clear_material = 0x7f07004b;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07004c;
    public static int abc_ic_go_search_api_material = 0x7f07004d;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07004e;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f07004f;
    public static int abc_ic_menu_overflow_material = 0x7f070050;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070051;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070052;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f070053;
    public static int abc_ic_search_api_material = 0x7f070054;
    public static int abc_ic_voice_search_api_material = 0x7f070055;
    public static int abc_item_background_holo_dark = 0x7f070056;
    public static int abc_item_background_holo_light = 0x7f070057;
    public static int abc_list_divider_material = 0x7f070058;
    public static int abc_list_divider_mtrl_alpha = 0x7f070059;
    public static int abc_list_focused_holo = 0x7f07005a;
    public static int abc_list_longpressed_holo = 0x7f07005b;
    public static int abc_list_pressed_holo_dark = 0x7f07005c;
    public static int abc_list_pressed_holo_light = 0x7f07005d;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f07005e;
    public static int abc_list_selector_background_transition_holo_light = 0x7f07005f;
    public static int abc_list_selector_disabled_holo_dark = 0x7f070060;
    public static int abc_list_selector_disabled_holo_light = 0x7f070061;
    public static int abc_list_selector_holo_dark = 0x7f070062;
    public static int abc_list_selector_holo_light = 0x7f070063;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070064;
    public static int abc_popup_background_mtrl_mult = 0x7f070065;
    public static int abc_ratingbar_indicator_material = 0x7f070066;
    public static int abc_ratingbar_material = 0x7f070067;
    public static int abc_ratingbar_small_material = 0x7f070068;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f070069;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07006a;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07006b;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f07006c;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f07006d;
    public static int abc_seekbar_thumb_material = 0x7f07006e;
    public static int abc_seekbar_tick_mark_material = 0x7f07006f;
    public static int abc_seekbar_track_material = 0x7f070070;
    public static int abc_spinner_mtrl_am_alpha = 0x7f070071;
    public static int abc_spinner_textfield_background_material = 0x7f070072;
    public static int abc_star_black_48dp = 0x7f070073;
    public static int abc_star_half_black_48dp = 0x7f070074;
    public static int abc_switch_thumb_material = 0x7f070075;
    public static int abc_switch_track_mtrl_alpha = 0x7f070076;
    public static int abc_tab_indicator_material = 0x7f070077;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f070078;
    public static int abc_text_cursor_material = 0x7f070079;
    public static int abc_text_select_handle_left_mtrl = 0x7f07007a;
    public static int abc_text_select_handle_middle_mtrl = 0x7f07007b;
    public static int abc_text_select_handle_right_mtrl = 0x7f07007c;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f07007d;
    public static int abc_textfield_default_mtrl_alpha = 0x7f07007e;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f07007f;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f070080;
    public static int abc_textfield_search_material = 0x7f070081;
    public static int abc_vector_test = 0x7f070082;
    /**
     * The entry index jumps here from 0x0082 to 0x00ba. The skipped indices belong to other
     * entries of the same type that this class does not declare. Do not assume consecutive names
     * map to consecutive numbers across such gaps, and do not compute one ID from another by
     * offset.
     */
    public static int avd_hide_password = 0x7f0700ba;
    public static int avd_show_password = 0x7f0700bb;
    public static int btn_checkbox_checked_mtrl = 0x7f0700da;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700db;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0700dc;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700dd;
    public static int btn_radio_off_mtrl = 0x7f0700e4;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0700e5;
    public static int btn_radio_on_mtrl = 0x7f0700e6;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0700e7;
    /**
     * Another gap, from 0x00e7 to 0x0116. Each value must be taken from its own field.
     */
    public static int design_fab_background = 0x7f070116;
    public static int design_ic_visibility = 0x7f070117;
    public static int design_ic_visibility_off = 0x7f070118;
    public static int design_password_eye = 0x7f070119;
    public static int design_snackbar_background = 0x7f07011a;
    public static int ic_arrow_back_black_24 = 0x7f070123;
    public static int ic_call_answer = 0x7f070126;
    public static int ic_call_answer_low = 0x7f070127;
    public static int ic_call_answer_video = 0x7f070128;
    public static int ic_call_answer_video_low = 0x7f070129;
    public static int ic_call_decline = 0x7f07012a;
    public static int ic_call_decline_low = 0x7f07012b;
    public static int ic_clear_black_24 = 0x7f070130;
    public static int ic_clock_black_24dp = 0x7f070131;
    public static int ic_keyboard_black_24dp = 0x7f07014b;
    public static int ic_m3_chip_check = 0x7f070151;
    public static int ic_m3_chip_checked_circle = 0x7f070152;
    public static int ic_m3_chip_close = 0x7f070153;
    public static int ic_mtrl_checked_circle = 0x7f070154;
    public static int ic_mtrl_chip_checked_black = 0x7f070155;
    public static int ic_mtrl_chip_checked_circle = 0x7f070156;
    public static int ic_mtrl_chip_close_circle = 0x7f070157;
    public static int ic_search_black_24 = 0x7f07016b;
    public static int indeterminate_static = 0x7f070186;
    public static int m3_avd_hide_password = 0x7f07018b;
    public static int m3_avd_show_password = 0x7f07018c;
    public static int m3_bottom_sheet_drag_handle = 0x7f07018d;
    public static int m3_password_eye = 0x7f07018e;
    public static int m3_popupmenu_background_overlay = 0x7f07018f;
    public static int m3_radiobutton_ripple = 0x7f070190;
    public static int m3_selection_control_ripple = 0x7f070191;
    public static int m3_tabs_background = 0x7f070192;
    public static int m3_tabs_line_indicator = 0x7f070193;
    public static int m3_tabs_rounded_line_indicator = 0x7f070194;
    public static int m3_tabs_transparent_background = 0x7f070195;
    public static int material_cursor_drawable = 0x7f070196;
    public static int material_ic_calendar_black_24dp = 0x7f070197;
    public static int material_ic_clear_black_24dp = 0x7f070198;
    public static int material_ic_edit_black_24dp = 0x7f070199;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f07019a;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f07019b;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07019c;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f07019d;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f07019e;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f07019f;
    /**
     * The index jumps from 0x019f to 0x0243. Code that iterates by numeric range instead of by
     * field would hit entries that are not listed here.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f070243;
    public static int mtrl_checkbox_button = 0x7f070244;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f070245;
    public static int mtrl_checkbox_button_icon = 0x7f070246;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070247;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070248;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070249;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f07024a;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07024b;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07024c;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f07024d;
    public static int mtrl_dialog_background = 0x7f07024e;
    public static int mtrl_dropdown_arrow = 0x7f07024f;
    public static int mtrl_ic_arrow_drop_down = 0x7f070250;
    public static int mtrl_ic_arrow_drop_up = 0x7f070251;
    public static int mtrl_ic_cancel = 0x7f070252;
    public static int mtrl_ic_check_mark = 0x7f070253;
    public static int mtrl_ic_checkbox_checked = 0x7f070254;
    public static int mtrl_ic_checkbox_unchecked = 0x7f070255;
    public static int mtrl_ic_error = 0x7f070256;
    public static int mtrl_ic_indeterminate = 0x7f070257;
    public static int mtrl_navigation_bar_item_background = 0x7f070258;
    public static int mtrl_popupmenu_background = 0x7f070259;
    public static int mtrl_popupmenu_background_overlay = 0x7f07025a;
    public static int mtrl_switch_thumb = 0x7f07025b;
    public static int mtrl_switch_thumb_checked = 0x7f07025c;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f07025d;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f07025e;
    public static int mtrl_switch_thumb_pressed = 0x7f07025f;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f070260;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f070261;
    public static int mtrl_switch_thumb_unchecked = 0x7f070262;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f070263;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f070264;
    public static int mtrl_switch_track = 0x7f070265;
    public static int mtrl_switch_track_decoration = 0x7f070266;
    public static int mtrl_tabs_default_indicator = 0x7f070267;
    /**
     * The largest gap in this class, from 0x0267 to 0x0310. As elsewhere, names still ascend
     * together with their values, so a new field must be placed by its assigned value and not by
     * guesswork.
     */
    public static int navigation_empty_icon = 0x7f070310;
    public static int notification_action_background = 0x7f070311;
    public static int notification_bg = 0x7f070312;
    public static int notification_bg_low = 0x7f070313;
    public static int notification_bg_low_normal = 0x7f070314;
    public static int notification_bg_low_pressed = 0x7f070315;
    public static int notification_bg_normal = 0x7f070316;
    public static int notification_bg_normal_pressed = 0x7f070317;
    public static int notification_icon_background = 0x7f070318;
    public static int notification_oversize_large_icon_bg = 0x7f070319;
    public static int notification_template_icon_bg = 0x7f07031a;
    public static int notification_template_icon_low_bg = 0x7f07031b;
    public static int notification_tile_bg = 0x7f07031c;
    public static int notify_panel_notification_icon_bg = 0x7f07031d;
    /**
     * The final field, 0x7f070325, sits after another skip from 0x031d. Nothing in this class
     * marks an upper bound, so code must not treat this value as the highest drawable ID in the
     * package.
     */
    public static int test_level_drawable = 0x7f070325;
    public static int tooltip_frame_dark = 0x7f070326;
    public static int tooltip_frame_light = 0x7f070327;
}
