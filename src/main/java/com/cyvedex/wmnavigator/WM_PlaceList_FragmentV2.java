/*
 * Fragment that shows the places from TaskFragment's mapManager in a single-choice list and marks
 * one selected place by its id. The host activity must implement PlaceSelectionListener, which
 * onAttach checks. A place id can come from the fragment arguments at creation, and it is applied
 * once onCreateView has built the list. Later selections come through selectPlace, and
 * clearSelection unchecks everything.
 */
package com.cyvedex.wmnavigator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvedex.wmnavigator.wmap.PlaceListAdapter;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

public class WM_PlaceList_FragmentV2 extends Fragment {

    final String TAG = "WM_PlaceList_FragmentV2";
    ListView listView;
    PlaceSelectionListener listener;
    Long selectedPlaceId;
    PlaceListAdapter adapter = null;
    public final void resetAdapter() {
        adapter = null;
    }
    public final void selectPlace(Long placeId) {
        if (placeId != null) {
            selectedPlaceId = placeId;
            // adapter and listView must be non-null here. This works only after onCreateView, and
            // not between resetAdapter and loadAdapter.
            int index = adapter.indexOfKey(selectedPlaceId);
            listView.setItemChecked(index, true);
        }
    }
    public final void loadAdapter() {
        adapter =  new PlaceListAdapter(TaskFragment.getInstance().mapManager.getPlaces());
        listView.setAdapter(adapter);
    }
    public final void clearSelection() {
        selectedPlaceId = null;
        listView.clearChoices();
        // Unlike selectPlace, this accepts a null adapter, but listView must already exist.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.log("testMarkerSave", TAG, new String[0]);
        super.onAttach(activity);
        try {
            listener = (PlaceSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement I_PlacesListFragment_OnPlaceSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log("testMarkerSave", TAG, new String[0]);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 when the key is absent. Any arguments bundle therefore sets
            // selectedPlaceId, even one without that key.
            selectedPlaceId = getArguments().getLong("SelectedPlaceID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("testMarkerSave", TAG, new String[0]);
        View rootView = inflater.inflate(R.layout.wm_placelist_fr, container, false);
        listView = (ListView)rootView.findViewById(R.id.WM_Fragment_PlaceList_ListView);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter =  new PlaceListAdapter(TaskFragment.getInstance().mapManager.getPlaces());
        listView.setAdapter(adapter);
        selectPlace(selectedPlaceId);
        listView.setOnItemClickListener(new PlaceListClickListener(this));
        return rootView;
    }
}
