package logging;

import android.util.Log;

/**
 * The ads library's log. The calls keep only their priority (a android.util.Log level); the line
 * names the calling place.
 */
public final class Logger {
    static final String TAG = "Ads";

    public static void log(int priority) {
        Log.println(priority, TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }
}
