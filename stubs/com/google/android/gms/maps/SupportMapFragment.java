package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Maps SDK's map fragment (the SDK is not served here): its view is a
 * plain FrameLayout and getMap() gives the map kept for that view. Nothing is drawn.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        map = new GoogleMap(view);
        return view;
    }

    public final GoogleMap getMap() {
        return map;
    }
}
