package parcelable;

import com.google.android.gms.internal.qt;

/**
 * Stand-in for the ads SDK's source of the ad web view that ViewAttacher attaches.
 */
interface ViewSource {

    qt getView();
}
