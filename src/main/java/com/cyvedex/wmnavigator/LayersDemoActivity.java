package com.cyvedex.wmnavigator;

import android.util.DisplayMetrics;

public class LayersDemoActivity extends android.support.v7.app.ActionBarActivity {
    public static DisplayMetrics displayMetrics;
}
