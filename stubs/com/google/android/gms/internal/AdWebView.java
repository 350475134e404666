package com.google.android.gms.internal;

import android.view.View;

/**
 * Stand-in for the ads SDK's ad web view: getView() gives the view to show; n() and t() give the
 * two values an overlay keeps.
 */
public interface AdWebView {

    View getView();

    Object n();

    Object t();
}
