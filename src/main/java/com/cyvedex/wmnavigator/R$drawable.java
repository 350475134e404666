package com.cyvedex.wmnavigator;

/**
 * Holds drawable resource IDs as compile-time constants. javac inlines them into callers, so a
 * renumbered ID only reaches classes that are recompiled against it. Because they are constant
 * expressions, the values can also serve as switch case labels, and that use breaks if a field
 * stops being one.
 */
public final class R$drawable {
  /**
   * The first ID, 2130837504, is 0x7F020000. Its high half, 0x7F02, is shared by every drawable
   * here, and its low half is the entry. Entries run from 0x0000 to 0x00A4, giving 165 IDs with
   * none shared.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  public static final int abc_action_bar_item_background_material = 2130837505;
  public static final int abc_btn_borderless_material = 2130837506;
  public static final int abc_btn_check_material = 2130837507;
  /**
   * These frames are separate resources that happen to hold consecutive IDs, 2130837508 and
   * 2130837509. Code that needs one should name its field rather than add an offset to the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
  public static final int abc_btn_colored_material = 2130837510;
  public static final int abc_btn_default_mtrl_shape = 2130837511;
  public static final int abc_btn_radio_material = 2130837512;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
  public static final int abc_cab_background_internal_bg = 2130837519;
  public static final int abc_cab_background_top_material = 2130837520;
  public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
  public static final int abc_dialog_material_background_dark = 2130837522;
  public static final int abc_dialog_material_background_light = 2130837523;
  public static final int abc_edit_text_material = 2130837524;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837525;
  public static final int abc_ic_clear_mtrl_alpha = 2130837526;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837528;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837531;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
  public static final int abc_ic_search_api_mtrl_alpha = 2130837535;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837536;
  public static final int abc_item_background_holo_dark = 2130837537;
  public static final int abc_item_background_holo_light = 2130837538;
  public static final int abc_list_divider_mtrl_alpha = 2130837539;
  public static final int abc_list_focused_holo = 2130837540;
  public static final int abc_list_longpressed_holo = 2130837541;
  public static final int abc_list_pressed_holo_dark = 2130837542;
  public static final int abc_list_pressed_holo_light = 2130837543;
  public static final int abc_list_selector_background_transition_holo_dark = 2130837544;
  public static final int abc_list_selector_background_transition_holo_light = 2130837545;
  public static final int abc_list_selector_disabled_holo_dark = 2130837546;
  public static final int abc_list_selector_disabled_holo_light = 2130837547;
  public static final int abc_list_selector_holo_dark = 2130837548;
  public static final int abc_list_selector_holo_light = 2130837549;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837550;
  public static final int abc_popup_background_mtrl_mult = 2130837551;
  public static final int abc_ratingbar_full_material = 2130837552;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2130837553;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837554;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837555;
  public static final int abc_scrubber_primary_mtrl_alpha = 2130837556;
  public static final int abc_scrubber_track_mtrl_alpha = 2130837557;
  public static final int abc_seekbar_thumb_material = 2130837558;
  public static final int abc_seekbar_track_material = 2130837559;
  public static final int abc_spinner_mtrl_am_alpha = 2130837560;
  public static final int abc_spinner_textfield_background_material = 2130837561;
  public static final int abc_switch_thumb_material = 2130837562;
  public static final int abc_switch_track_mtrl_alpha = 2130837563;
  public static final int abc_tab_indicator_material = 2130837564;
  public static final int abc_tab_indicator_mtrl_alpha = 2130837565;
  public static final int abc_text_cursor_material = 2130837566;
  public static final int abc_textfield_activated_mtrl_alpha = 2130837567;
  public static final int abc_textfield_default_mtrl_alpha = 2130837568;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837569;
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837570;
  public static final int abc_textfield_search_material = 2130837571;
  /**
   * From here on the names lack the abc_ prefix, yet the IDs continue the same run without a
   * break. arrow takes 2130837572, directly after abc_textfield_search_material at 2130837571.
   */
  public static final int arrow = 2130837572;
  public static final int border = 2130837573;
  /**
   * The five cast_ic_notification IDs are consecutive, from 2130837574 to 2130837578. Their order
   * follows the names, so _connecting sits between _2 and _on.
   */
  public static final int cast_ic_notification_0 = 2130837574;
  public static final int cast_ic_notification_1 = 2130837575;
  public static final int cast_ic_notification_2 = 2130837576;
  public static final int cast_ic_notification_connecting = 2130837577;
  public static final int cast_ic_notification_on = 2130837578;
  public static final int common_full_open_on_phone = 2130837579;
  public static final int common_ic_googleplayservices = 2130837580;
  public static final int common_signin_btn_icon_dark = 2130837581;
  public static final int common_signin_btn_icon_disabled_dark = 2130837582;
  public static final int common_signin_btn_icon_disabled_focus_dark = 2130837583;
  public static final int common_signin_btn_icon_disabled_focus_light = 2130837584;
  public static final int common_signin_btn_icon_disabled_light = 2130837585;
  public static final int common_signin_btn_icon_focus_dark = 2130837586;
  public static final int common_signin_btn_icon_focus_light = 2130837587;
  public static final int common_signin_btn_icon_light = 2130837588;
  public static final int common_signin_btn_icon_normal_dark = 2130837589;
  public static final int common_signin_btn_icon_normal_light = 2130837590;
  public static final int common_signin_btn_icon_pressed_dark = 2130837591;
  public static final int common_signin_btn_icon_pressed_light = 2130837592;
  public static final int common_signin_btn_text_dark = 2130837593;
  public static final int common_signin_btn_text_disabled_dark = 2130837594;
  public static final int common_signin_btn_text_disabled_focus_dark = 2130837595;
  public static final int common_signin_btn_text_disabled_focus_light = 2130837596;
  public static final int common_signin_btn_text_disabled_light = 2130837597;
  public static final int common_signin_btn_text_focus_dark = 2130837598;
  public static final int common_signin_btn_text_focus_light = 2130837599;
  public static final int common_signin_btn_text_light = 2130837600;
  public static final int common_signin_btn_text_normal_dark = 2130837601;
  public static final int common_signin_btn_text_normal_light = 2130837602;
  public static final int common_signin_btn_text_pressed_dark = 2130837603;
  public static final int common_signin_btn_text_pressed_light = 2130837604;
  public static final int custom_info_bubble = 2130837605;
  public static final int error = 2130837606;
  public static final int exclamation = 2130837607;
  public static final int exclamation_blink = 2130837608;
  public static final int ic_action_about = 2130837609;
  public static final int ic_action_half_important = 2130837610;
  public static final int ic_action_important = 2130837611;
  public static final int ic_action_map = 2130837612;
  public static final int ic_action_new = 2130837613;
  public static final int ic_action_not_important = 2130837614;
  public static final int ic_action_not_secure = 2130837615;
  public static final int ic_action_person = 2130837616;
  public static final int ic_action_person_logged_in = 2130837617;
  public static final int ic_action_place = 2130837618;
  public static final int ic_action_refresh = 2130837619;
  public static final int ic_action_search = 2130837620;
  public static final int ic_action_select_all = 2130837621;
  public static final int ic_action_settings = 2130837622;
  public static final int ic_action_warning = 2130837623;
  public static final int ic_action_warning_red = 2130837624;
  public static final int ic_action_web_site = 2130837625;
  public static final int ic_launcher = 2130837626;
  public static final int ic_plusone_medium_off_client = 2130837627;
  public static final int ic_plusone_small_off_client = 2130837628;
  public static final int ic_plusone_standard_off_client = 2130837629;
  public static final int ic_plusone_tall_off_client = 2130837630;
  /**
   * This field is out of step with its neighbours. Its ID, 2130837668 (entry 0x00A4), is the
   * highest in the class. Meanwhile no_photo on the next line carries on the run at 2130837631,
   * directly after ic_plusone_tall_off_client at 2130837630. Any arithmetic on IDs across this
   * spot lands on the wrong drawable.
   */
  public static final int notification_template_icon_bg = 2130837668;
  public static final int no_photo = 2130837631;
  public static final int placeholder = 2130837632;
  public static final int powered_by_google_dark = 2130837633;
  public static final int powered_by_google_light = 2130837634;
  public static final int shop = 2130837635;
  public static final int wm_icon = 2130837636;
  public static final int ymk_balloon_black = 2130837637;
  public static final int ymk_balloon_tail_black = 2130837638;
  public static final int ymk_balloon_text_color = 2130837639;
  public static final int ymk_empty_image = 2130837640;
  public static final int ymk_find_me_drawable = 2130837641;
  public static final int ymk_no_map_image = 2130837642;
  public static final int ymk_scale = 2130837643;
  public static final int ymk_sgrayvga = 2130837644;
  public static final int ymk_sgreenvga = 2130837645;
  public static final int ymk_sredvga = 2130837646;
  public static final int ymk_stricolorvga = 2130837647;
  public static final int ymk_syellowvga = 2130837648;
  /**
   * The three ymk_tlight_no_level_loading frames hold 2130837654 to 2130837656, in the same order
   * as their numeric suffixes.
   */
  public static final int ymk_tlight_loading = 2130837649;
  public static final int ymk_tlight_no_level_active = 2130837650;
  public static final int ymk_tlight_no_level_active_pressed = 2130837651;
  public static final int ymk_tlight_no_level_inactive = 2130837652;
  public static final int ymk_tlight_no_level_inactive_pressed = 2130837653;
  public static final int ymk_tlight_no_level_loading_1 = 2130837654;
  public static final int ymk_tlight_no_level_loading_2 = 2130837655;
  public static final int ymk_tlight_no_level_loading_3 = 2130837656;
  public static final int ymk_user_location_gps = 2130837657;
  public static final int ymk_user_location_lbs = 2130837658;
  public static final int ymk_where_am_i = 2130837659;
  public static final int ymk_where_am_i_pressed = 2130837660;
  public static final int ymk_ya_logo = 2130837661;
  public static final int ymk_zoom_minus = 2130837662;
  public static final int ymk_zoom_minus_drawable = 2130837663;
  public static final int ymk_zoom_minus_pressed = 2130837664;
  public static final int ymk_zoom_plus = 2130837665;
  public static final int ymk_zoom_plus_drawable = 2130837666;
  /**
   * This is the last field by name but not the highest ID. At 2130837667, it sits one below
   * notification_template_icon_bg.
   */
  public static final int ymk_zoom_plus_pressed = 2130837667;
}
