package com.cyvedex.wmnavigator;

/**
 * Raw resource identifiers under type 0x7F06, entries 0 to 5. They are passed to resource lookups
 * to open the bundled file, not used as file contents.
 */
public final class R$raw {
    public static final int appinfo_changes = 2131099648;
    public static final int appinfo_external_soft = 2131099649;
    public static final int appinfo_faq = 2131099650;
    public static final int appinfo_general = 2131099651;
    public static final int gtm_analytics = 2131099652;
    public static final int wm_icon = 2131099653;
}
