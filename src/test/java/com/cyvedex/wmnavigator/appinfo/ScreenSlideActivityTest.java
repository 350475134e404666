/*
 * Walks the screen-slide pager through the next and previous items of its menu, checking the page
 * text and the next item's title at each step. pageText reads the current page's fragment through
 * the adapter. nextTitle builds a fresh menu on every call, so the title it returns matches the
 * current page.
 */
package com.cyvedex.wmnavigator.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreenSlideActivityTest {

    private static String pageText(ViewPager pager) {
        ScreenSlidePagerAdapter adapter = (ScreenSlidePagerAdapter) pager.getAdapter();
        // Asks the adapter for the page at the current index and reads its label from text1.
        android.app.Fragment page = (android.app.Fragment) adapter.instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(android.R.id.text1)).getText().toString();
    }

    private static String nextTitle(ScreenSlideActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_next).getTitle().toString();
    }

    @Test
    public void pagesThroughAndFinishClosesOnTheLastPage() {
        ScreenSlideActivity activity = Robolectric.buildActivity(ScreenSlideActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals("Page 1", pageText(pager));

        // Next moves to page 2, and Previous goes back to page 1.
        shadowOf(activity).clickMenuItem(R.id.action_next);
        assertEquals("Page 2", pageText(pager));
        shadowOf(activity).clickMenuItem(R.id.action_previous);
        assertEquals("Page 1", pageText(pager));

        // Four more Next clicks from page 1 reach page 5, and the item reads Next on every page
        // before the last.
        for (int i = 0; i < 4; i++) {
            assertEquals("Next", nextTitle(activity));
            shadowOf(activity).clickMenuItem(R.id.action_next);
        }
        assertEquals("Page 5", pageText(pager));
        // On the last page the item reads Finish, and clicking it finishes the activity instead of
        // turning the page.
        assertEquals("Finish", nextTitle(activity));
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.action_next);
        assertTrue(activity.isFinishing());
    }
}
