package com.google.android.gms.internal;

import android.content.Intent;

/**
 * The purchase activity's delegate: its create, activity-result and destroy steps.
 */
public abstract class kv {
    /** The activity is created. */
    public abstract void a();

    /** An activity started for a result has returned. */
    public abstract void a(int requestCode, int resultCode, Intent data);

    /** The activity is destroyed. */
    public abstract void b();
}
