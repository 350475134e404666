package com.cyvedex.wmnavigator;

/**
 * Layout identifiers under type 0x7F03 for inflating views. Entries run without gaps from
 * 0x7F030000 (2130903040) to 0x7F03005D (2130903133), which is 94 layouts.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    public static final int activity_main = 2130903065;
    public static final int activity_screen_slide = 2130903066;
    public static final int add_comment_working = 2130903067;
    public static final int advertise = 2130903068;
    public static final int appinfo = 2130903069;
    public static final int debug_fragment_content = 2130903070;
    public static final int dialog_add_comment = 2130903071;
    public static final int dialog_marker_edit = 2130903072;
    public static final int dialog_place_edit_language_item = 2130903073;
    public static final int dialog_place_edit_language_selection = 2130903074;
    public static final int dialog_place_edit_options_selection = 2130903075;
    public static final int dialog_user_authorized = 2130903076;
    public static final int dialog_user_not_authorized = 2130903077;
    /**
     * Shares its name with a view id in R$id but has a different number. Inflate with this one,
     * and find the view inside with the id one.
     */
    public static final int dont_show_again_checkbox = 2130903078;
    public static final int editplace_categories = 2130903079;
    public static final int editplace_categories_progressbar = 2130903080;
    public static final int editplace_fields = 2130903081;
    public static final int editplace_filtered_item = 2130903082;
    public static final int editplace_languages_progressbar = 2130903083;
    public static final int editplace_markerlist = 2130903084;
    public static final int editplace_save_progressbar = 2130903085;
    public static final int fragment_child = 2130903086;
    public static final int fragment_screen_slide_page = 2130903087;
    public static final int fragment_tabs = 2130903088;
    public static final int layers_demo = 2130903089;
    public static final int layers_demo_comment_item = 2130903090;
    public static final int layers_demo_comments_list = 2130903091;
    public static final int layers_demo_debug = 2130903092;
    public static final int layers_demo_image_viewer = 2130903093;
    public static final int layers_demo_options = 2130903094;
    public static final int layers_demo_options_wm = 2130903095;
    public static final int layers_demo_place_info = 2130903096;
    public static final int list_group = 2130903097;
    /**
     * Shares its name with an id in R$id. The layout value is 2130903098 and the id value is
     * 2131492943, so they are not interchangeable.
     */
    public static final int list_item = 2130903098;
    public static final int login_working = 2130903099;
    public static final int main = 2130903100;
    public static final int map_loading = 2130903101;
    public static final int markers_list = 2130903102;
    public static final int notification_media_action = 2130903103;
    public static final int notification_media_cancel_action = 2130903104;
    public static final int notification_template_big_media = 2130903105;
    public static final int notification_template_big_media_narrow = 2130903106;
    public static final int notification_template_lines = 2130903107;
    public static final int notification_template_media = 2130903108;
    public static final int notification_template_part_chronometer = 2130903109;
    public static final int notification_template_part_time = 2130903110;
    public static final int place_info_activity = 2130903111;
    public static final int places_addedit_fr_parent_viewpager = 2130903112;
    public static final int places_addedit_fr_parent_viewpager_constant = 2130903113;
    public static final int places_list = 2130903114;
    public static final int placestorage_adapter_item = 2130903115;
    public static final int select_dialog_item_material = 2130903116;
    public static final int select_dialog_multichoice_material = 2130903117;
    public static final int select_dialog_singlechoice_material = 2130903118;
    public static final int support_simple_spinner_dropdown_item = 2130903119;
    public static final int tab_indicator = 2130903120;
    public static final int test_fragment = 2130903121;
    public static final int toolbar = 2130903122;
    public static final int wm_actionbar_placecounter = 2130903123;
    public static final int wm_editplace_markerlist_fr = 2130903124;
    public static final int wm_editplace_markerlist_fr_item = 2130903125;
    public static final int wm_editplace_markerlist_header = 2130903126;
    public static final int wm_markerlist_fr = 2130903127;
    public static final int wm_placelist_fr = 2130903128;
    public static final int wm_placelist_fr_delete_it = 2130903129;
    public static final int wm_places_markers_fragment = 2130903130;
    public static final int yandexmaps_fragment = 2130903131;
    public static final int ymk_balloon_default_layout = 2130903132;
    public static final int ymk_screen_buttons_layout = 2130903133;
}
