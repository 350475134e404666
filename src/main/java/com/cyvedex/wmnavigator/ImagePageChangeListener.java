/*
 * Pager listener that reacts only when a page becomes selected. It asks the image viewer fragment
 * to show the info of the photo at that position, and it ignores scroll events.
 */
package com.cyvedex.wmnavigator;

import android.support.v4.view.ViewPager;

final class ImagePageChangeListener
        implements ViewPager.OnPageChangeListener
{
    final WM_ImageViewer_Fragment fragment;

    public final void onPageScrollStateChanged(int state)
    {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public final void onPageSelected(int position)
    {
        fragment.showPhotoInfo(position);
    }

    ImagePageChangeListener(WM_ImageViewer_Fragment imageViewerFragment)
    {
        fragment = imageViewerFragment;
    }
}
