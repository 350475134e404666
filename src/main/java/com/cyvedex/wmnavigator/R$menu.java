package com.cyvedex.wmnavigator;

/**
 * Menu identifiers under type 0x7F0F, running from entry 0 to entry 2.
 */
public final class R$menu {
    public static final int activity_screen_slide = 2131689472;
    public static final int wm_menu = 2131689473;
    public static final int wm_place_info_menu = 2131689474;
}
