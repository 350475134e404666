package util;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger: whether messages of a level are logged under its tag.
 */
public final class Logger {

    private Logger() {}

    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }
}
