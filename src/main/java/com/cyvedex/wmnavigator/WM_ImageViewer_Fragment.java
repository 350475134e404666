/*
 * Builds a ViewPager in code over the photo list held by TaskFragment's instance, moves it to the
 * index the activity was started with, and titles the activity with that photo's position. Each
 * page is a plain ImageView filled by Picasso.
 */
package com.cyvedex.wmnavigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvedex.wmnavigator.wmap.Photo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages through the opened place's photos (TaskFragment.placeInfo), starting at the activity's
 * "index" extra; the title tells which photo is shown.
 */
public class WM_ImageViewer_Fragment extends Fragment {

    ViewPager pager;
    List photos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same list object as placeInfo.photos, read once per view creation; the adapter
        // counts and indexes it directly.
        photos = TaskFragment.getInstance().placeInfo.photos;
        pager = new ViewPager(getActivity());
        pager.setAdapter(new PhotoPagerAdapter());
        pager.addOnPageChangeListener(new ImagePageChangeListener(this));
        // Without the extra the pager opens on the first photo; the index is 0-based.
        int index = getActivity().getIntent().getIntExtra("index", 0);
        pager.setCurrentItem(index);
        showPhotoInfo(index);
        return pager;
    }

    final void showPhotoInfo(int position) {
        // The shown position is 1-based while the pager's is 0-based: position 2 with 5 photos
        // formats photo_position with 3 and 5.
        getActivity().setTitle(getString(R.string.photo_position, position + 1, photos.size()));
    }

    /** One ImageView a photo, loaded from its full-size address. */
    private final class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a view matches only
            // its own object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            // Picasso loads asynchronously into the ImageView, showing the placeholder while
            // loading and the error drawable if the load fails.
            Picasso.with(container.getContext()).load(((Photo) photos.get(position)).bigUrl)
                    .placeholder(R.drawable.placeholder).error(R.drawable.error).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view, so it is removed from the container directly.
            container.removeView((View) object);
        }
    }
}
