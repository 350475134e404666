package com.cyvedex.wmnavigator;

/**
 * Holds the integer IDs of dimension resources. Each field is a compile-time constant, so javac
 * copies the number into every class that reads it. Changing a value here without recompiling
 * those classes leaves them using the old ID.
 */
public final class R$dimen {
  /**
   * The fields are listed by name, but their IDs are not in that order. For example, this one is
   * 2131361835, while the next name, default_height, is 2131361834. No code should assume that
   * neighbouring fields hold neighbouring IDs.
   */
  public static final int abc_action_bar_content_inset_material = 2131361835;
  public static final int abc_action_bar_default_height_material = 2131361834;
  public static final int abc_action_bar_default_padding_end_material = 2131361837;
  public static final int abc_action_bar_default_padding_start_material = 2131361836;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131361838;
  public static final int abc_action_bar_overflow_padding_end_material = 2131361843;
  public static final int abc_action_bar_overflow_padding_start_material = 2131361842;
  public static final int abc_action_bar_progress_bar_size = 2131361800;
  public static final int abc_action_bar_stacked_max_height = 2131361799;
  public static final int abc_action_bar_stacked_tab_max_width = 2131361798;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361840;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131361839;
  public static final int abc_action_button_min_height_material = 2131361846;
  public static final int abc_action_button_min_width_material = 2131361845;
  public static final int abc_action_button_min_width_overflow_material = 2131361844;
  public static final int abc_alert_dialog_button_bar_height = 2131361824;
  public static final int abc_button_inset_horizontal_material = 2131361812;
  public static final int abc_button_inset_vertical_material = 2131361811;
  public static final int abc_button_padding_horizontal_material = 2131361814;
  public static final int abc_button_padding_vertical_material = 2131361813;
  public static final int abc_config_prefDialogWidth = 2131361797;
  public static final int abc_control_corner_material = 2131361817;
  public static final int abc_control_inset_material = 2131361815;
  public static final int abc_control_padding_material = 2131361816;
  public static final int abc_dialog_fixed_height_major = 2131361809;
  public static final int abc_dialog_fixed_height_minor = 2131361810;
  public static final int abc_dialog_fixed_width_major = 2131361807;
  public static final int abc_dialog_fixed_width_minor = 2131361808;
  public static final int abc_dialog_list_padding_vertical_material = 2131361825;
  public static final int abc_dialog_min_width_major = 2131361827;
  public static final int abc_dialog_min_width_minor = 2131361828;
  public static final int abc_dialog_padding_material = 2131361822;
  public static final int abc_dialog_padding_top_material = 2131361823;
  public static final int abc_disabled_alpha_material_dark = 2131361864;
  public static final int abc_disabled_alpha_material_light = 2131361863;
  public static final int abc_dropdownitem_icon_width = 2131361806;
  public static final int abc_dropdownitem_text_padding_left = 2131361804;
  public static final int abc_dropdownitem_text_padding_right = 2131361805;
  public static final int abc_edit_text_inset_bottom_material = 2131361820;
  public static final int abc_edit_text_inset_horizontal_material = 2131361818;
  public static final int abc_edit_text_inset_top_material = 2131361819;
  public static final int abc_floating_window_z = 2131361862;
  public static final int abc_list_item_padding_horizontal_material = 2131361841;
  public static final int abc_panel_menu_list_width = 2131361801;
  public static final int abc_search_view_preferred_width = 2131361803;
  public static final int abc_search_view_text_min_width = 2131361802;
  public static final int abc_seekbar_track_background_height_material = 2131361865;
  public static final int abc_seekbar_track_progress_height_material = 2131361866;
  public static final int abc_select_dialog_padding_start_material = 2131361826;
  public static final int abc_switch_padding = 2131361821;
  public static final int abc_text_size_body_1_material = 2131361856;
  public static final int abc_text_size_body_2_material = 2131361855;
  public static final int abc_text_size_button_material = 2131361858;
  public static final int abc_text_size_caption_material = 2131361857;
  public static final int abc_text_size_display_1_material = 2131361850;
  public static final int abc_text_size_display_2_material = 2131361849;
  public static final int abc_text_size_display_3_material = 2131361848;
  public static final int abc_text_size_display_4_material = 2131361847;
  public static final int abc_text_size_headline_material = 2131361851;
  public static final int abc_text_size_large_material = 2131361859;
  public static final int abc_text_size_medium_material = 2131361860;
  public static final int abc_text_size_menu_material = 2131361854;
  public static final int abc_text_size_small_material = 2131361861;
  public static final int abc_text_size_subhead_material = 2131361853;
  public static final int abc_text_size_subtitle_material_toolbar = 2131361833;
  public static final int abc_text_size_title_material = 2131361852;
  public static final int abc_text_size_title_material_toolbar = 2131361832;
  public static final int disabled_alpha_material_dark = 2131361793;
  /**
   * This is the lowest ID in the class, 2131361792, which is 0x7F0A0000 in the Android
   * package/type/entry layout. Every dimen here shares the 0x7F0A high half and differs only in
   * the low entry bits.
   */
  public static final int disabled_alpha_material_light = 2131361792;
  public static final int faux_action_bar_size = 2131361867;
  public static final int highlight_alpha_material_colored = 2131361796;
  public static final int highlight_alpha_material_dark = 2131361795;
  public static final int highlight_alpha_material_light = 2131361794;
  public static final int list_detail_image_size = 2131361868;
  public static final int notification_large_icon_height = 2131361830;
  public static final int notification_large_icon_width = 2131361829;
  /**
   * The IDs in this class cover entries 0x0000 to 0x004C, which is 77 values with no gaps and no
   * duplicates. A new dimen must take an unused entry rather than reuse one.
   */
  public static final int notification_subtext_size = 2131361831;
}
