package util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the ads SDK's display helper: converts dp to pixels for the context's display.
 */
public final class DisplayUtil {

    private DisplayUtil() {}

    public static int dipToPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
