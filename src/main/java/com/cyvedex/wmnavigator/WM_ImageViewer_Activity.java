package com.cyvedex.wmnavigator;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Full-size photos of the opened place, from the one at the "index" extra on.
 */
public class WM_ImageViewer_Activity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layers_demo_image_viewer);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.wm_image_viewer, new WM_ImageViewer_Fragment()).commit();
        }
    }
}
