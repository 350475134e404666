package com.cyvedex.wmnavigator.appinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.cyvedex.wmnavigator.LayersDemoActivity;
import com.cyvedex.wmnavigator.R;

/**
 * Demonstrates a "screen-slide" animation using a {@link android.support.v4.view.ViewPager}. Because {@link
 * android.support.v4.view.ViewPager} automatically plays such an animation when calling {@link
 * android.support.v4.view.ViewPager#setCurrentItem(int)}, there isn't any animation-specific code in this sample.
 * <p/>
 * This sample shows a "next" button that advances the user to the next step in a wizard, animating the current screen
 * out (to the left) and the next screen in (from the right). The reverse animation is played when the user presses the
 * "previous" button.
 */
public class ScreenSlideActivity extends FragmentActivity {
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous and next wizard
     * steps.
     */
    private ViewPager pager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instantiate a ViewPager and a PagerAdapter.

        setContentView(R.layout.activity_screen_slide);
        pager = (ViewPager) findViewById(R.id.pager);
        // The platform fragment manager is passed because the adapter extends the v13
        // FragmentStatePagerAdapter, which works with android.app fragments.
        adapter = new ScreenSlidePagerAdapter(this, getFragmentManager());
        pager.setAdapter(adapter);
        
        // Each page change rebuilds the options menu, so the previous and next buttons follow the
        // current page.
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.slide, menu);

        MenuItem prev = menu.findItem(R.id.action_previous);
        // Previous is disabled only on the first page, index 0.
        prev.setEnabled(pager.getCurrentItem() > 0);
        
        // On the last page, index getCount() - 1 (4 with five pages), the button reads "finish"
        // but keeps the action_next id. Pressing it there closes the activity.
        int textId = pager.getCurrentItem() == adapter.getCount() - 1 ?
            R.string.action_finish : R.string.action_next ;
        
        // Add either a "next" or "finish" button to the action bar, depending on which page
        // is currently selected.
        MenuItem item = menu.add(Menu.NONE, R.id.action_next, Menu.NONE, textId);

        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_previous:
                // Go to the previous step in the wizard. If there is no previous step,
                // setCurrentItem will do nothing.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return true;

            case R.id.action_next:
                if (pager.getCurrentItem() == adapter.getCount() - 1) {
                    finish();
                    return true;
                }
                // Advance to the next step in the wizard. If there is no next step, setCurrentItem
                // will do nothing.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return true;
              
            case android.R.id.home:
                // Up always goes to LayersDemoActivity, whatever activity opened this one.
                NavUtils.navigateUpTo(this, new Intent(this, LayersDemoActivity.class));
                return true;                
        }

        return super.onOptionsItemSelected(item);
    }
  
}
