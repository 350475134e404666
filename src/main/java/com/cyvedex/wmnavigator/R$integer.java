package com.cyvedex.wmnavigator;

/**
 * Resource identifiers for integer values under type 0x7F0B, not the integer values themselves.
 * Read the real number through the resources object.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427328;
    public static final int abc_max_action_buttons = 2131427332;
    public static final int cancel_button_image_alpha = 2131427331;
    public static final int google_play_services_version = 2131427333;
    public static final int status_bar_notification_info_maxnum = 2131427330;
    /**
     * 2131427334 is the id of the column count, not the count. Using it directly as a number of
     * columns would give a huge grid.
     */
    public static final int wm_column_count = 2131427334;
}
