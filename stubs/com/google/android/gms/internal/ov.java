package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the ads SDK's UI helpers: the main-thread handler a, starting an activity and a
 * fresh developer payload.
 */
public final class ov {

    public static final Handler a = new Handler(Looper.getMainLooper());

    private ov() {}

    /** Starts the activity; from outside an activity it starts in a new task. */
    public static void a(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String b() {
        return UUID.randomUUID().toString();
    }
}
