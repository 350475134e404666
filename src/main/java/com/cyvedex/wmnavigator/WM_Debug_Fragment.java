/*
 * Inflates the debug panel, hooks three buttons and the tilt check box to listeners that each
 * receive this fragment, and asks the host activity to refresh every time the fragment resumes.
 */
package com.cyvedex.wmnavigator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

/**
 * Debug panel: its buttons and the tilt check box send DebugActions to the host activity, which
 * implements DebugCallback and fills the place counters on refresh().
 */
public class WM_Debug_Fragment extends Fragment {
    DebugCallback fragmentCallbacks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host does not implement DebugCallback;
        // onAttach runs before onCreateView and onResume, so the field is set when they use it.
        fragmentCallbacks = (DebugCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.debug_fragment_content, container, false);
        view.findViewById(R.id.button_WMap_request1).setOnClickListener(new MoveClickListener(this));
        view.findViewById(R.id.button_WMap_request2).setOnClickListener(new MoveAnimatedClickListener(this));
        view.findViewById(R.id.button_WMap_draw).setOnClickListener(new DrawRegionClickListener(this));
        ((CheckBox) view.findViewById(R.id.checkBoxTilt)).setOnCheckedChangeListener(new TiltToggleListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the counters are refilled after coming back
        // from another screen.
        fragmentCallbacks.refresh();
    }
}
