package parcelable;

import com.google.android.gms.internal.AdWebView;

/**
 * Stand-in for the ads SDK's source of the ad web view that ViewAttacher attaches.
 */
interface ViewSource {

    AdWebView getWebView();
}
