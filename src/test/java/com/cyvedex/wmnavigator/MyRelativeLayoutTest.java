/*
 * Checks that a MyRelativeLayout given a down event at x 10 and then an up event at x 300, with no
 * move between them, ends flush with its parent's right edge and keeps the y of 40 it was given.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRelativeLayoutTest {

    @Test
    public void sidewaysDragSnapsToTheSideAndKeepsTheHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        MyRelativeLayout panel = new MyRelativeLayout(activity);
        parent.addView(panel, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        // Runs the pending layout so the parent has its real width before the panel is placed and
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        panel.setY(40);

        long now = SystemClock.uptimeMillis();
        panel.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 10, 0));
        // Moves the main looper's clock on by a second, so work the panel posts there, delayed or
        // not, is done before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The expected x is the parent width less the panel's 100: a 320-wide parent gives 220.
        assertEquals(parent.getWidth() - 100f, panel.getX(), 0);
        assertEquals(40f, panel.getY(), 0);
    }
}
