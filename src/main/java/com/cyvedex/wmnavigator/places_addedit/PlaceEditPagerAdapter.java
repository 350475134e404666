/*
 * Supplies the three pages of the place editor, whose titles come from string resources through
 * the parent fragment's context. getItem builds a new fields, categories or marker-list fragment
 * and also stores it in the matching static field of the parent class, so those fields point at
 * the page created last.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvedex.wmnavigator.R;

public final class PlaceEditPagerAdapter extends FragmentPagerAdapter {

    PlaceEdit_ParentViewPagerFragment parentFragment;

    public PlaceEditPagerAdapter(FragmentManager fm, PlaceEdit_ParentViewPagerFragment parent) {
        super(fm);
        parentFragment = parent;
    }

    @Override
    public int getCount() { return 3; }

    /**
     * FragmentPagerAdapter calls this only when the manager has no fragment for the position yet,
     * so a reused page keeps the static field set when it was first made.
     */
    @Override
    public Fragment getItem(int position) {
        final Bundle args = new Bundle();
        args.putInt("FragmentPositionKey", position);

        switch (position) {

            case 0: {
                PlaceEdit_ParentViewPagerFragment.fieldsFragment = new PlaceEdit_Fields_Fragment();
                return PlaceEdit_ParentViewPagerFragment.fieldsFragment;
            }
            case 1: {
                PlaceEdit_ParentViewPagerFragment.categoriesFragment = new PlaceEdit_Categories_Fragment();
                return PlaceEdit_ParentViewPagerFragment.categoriesFragment;
            }
            case 2: {
                PlaceEdit_ParentViewPagerFragment.markerListFragment = new PlaceEdit_MarkerList_Fragment();
                return PlaceEdit_ParentViewPagerFragment.markerListFragment;
            }
            // Unreached while getCount is 3; this fragment is not stored in any static field.
            default: {
                return new PlaceEdit_Fields_Fragment();
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: {
                // getContext is null while the parent is detached, and this line would then throw.
                return parentFragment.getContext().getResources().getString(R.string.main_general_fields_label);
            }
            case 1: {
                return parentFragment.getContext().getResources().getString(R.string.main_categories_label);
            }
            case 2: {
                return parentFragment.getContext().getResources().getString(R.string.main_marker_list_label);
            }
            default: {
                return "Information";
            }
        }
    }
}
