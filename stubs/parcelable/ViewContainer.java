package parcelable;

import android.view.ViewGroup;

/**
 * Stand-in for the ads SDK's ad view container: the layout that ViewAttacher adds the ad's view to.
 */
final class ViewContainer {

    final ViewGroup layout;

    ViewContainer(ViewGroup layout) {
        this.layout = layout;
    }
}
