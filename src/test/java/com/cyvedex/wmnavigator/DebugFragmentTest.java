/*
 * Attaches WM_Debug_Fragment to a bare FragmentActivity that implements DebugCallback, clicks its
 * three buttons and the tilt checkbox, and checks the calls that arrive, in order. HostActivity
 * turns each call into a string so the whole sequence is compared as one list.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugFragmentTest {

    /** Stands where the main screen will host the panel; records what reaches DebugCallback. */
    public static class HostActivity extends FragmentActivity implements DebugCallback {
        /**
         * refresh is logged by name; setOption as the action name, a space and the flag.
         */
        final List<String> calls = new ArrayList<String>();

        public void refresh() {
            calls.add("refresh");
        }

        public void setOption(DebugAction action, boolean flag) {
            calls.add(action + " " + flag);
        }
    }

    @Test
    public void buttonsAndTiltReachTheCallback() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for findViewById on
        // the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WM_Debug_Fragment()).commitNow();

        host.findViewById(R.id.button_WMap_request1).performClick();
        host.findViewById(R.id.button_WMap_request2).performClick();
        host.findViewById(R.id.button_WMap_draw).performClick();
        // Clicked twice so both TILT true and TILT false are recorded.
        host.findViewById(R.id.checkBoxTilt).performClick();
        host.findViewById(R.id.checkBoxTilt).performClick();

        // Five clicks yield six calls, so one of the button clicks must produce two of them.
        assertEquals(Arrays.asList("refresh", "MOVE_2_PREDEFINED_PLACE false",
                "MOVE_2_PREDEFINED_PLACE true", "DRAW_VISIBLE_REGION false", "TILT true",
                "TILT false"), host.calls);
    }
}
