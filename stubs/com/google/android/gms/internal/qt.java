package com.google.android.gms.internal;

import android.view.View;

/**
 * Stand-in for the ads SDK's ad web view: b() gives the view to show; n() and t() give the two
 * values an overlay keeps.
 */
public interface qt {

    View b();

    Object n();

    Object t();
}
