/*
 * Fragment that lists the map manager's markers under a search box. populateAdapter builds the
 * list from the shared TaskFragment's map manager each time it runs, and clearMarkers drops it.
 * selectMarker checks the row for a place id, so it needs an adapter first. A place id passed as
 * the SelectedPlaceID argument is selected when the view is created. Row taps and search submits
 * go to the host activity, which must implement OnMarkerSelectedListener.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.GeoUtils;
import com.cyvedex.wmnavigator.wmap.PlaceListAdapter;
import com.cyvedex.wmnavigator.R;

public class WM_MarkersList_Fragment extends Fragment {

	/**
	 * Host activity, set in onAttach; receives row selections and the clear that comes before a
	 * search.
	 */
	OnMarkerSelectedListener listener;
	final String tag = "WM_MarkersList_Fragment";
	SearchView searchView = null;
	ListView listView = null;
	private PlaceListAdapter adapter = null;
	private Long selectedPlaceId;
	private final SearchView.OnQueryTextListener queryListener = new MarkerQueryListener(this);

	public final void clearMarkers() {
		adapter = null;
		listView.setAdapter(null);
	}

	public final void selectMarker(Long placeId) {
		if (placeId != null) {
			selectedPlaceId = placeId;
			// Needs a non-null adapter, so callers populate before they select.
			int itemIndex = adapter.indexOfKey(selectedPlaceId);
			listView.setItemChecked(itemIndex, true);
		}
	}

	public final void populateAdapter() {
		// Builds a new adapter on each call, so the list shows the map manager's markers at that
		// moment.
		adapter = new PlaceListAdapter(TaskFragment.getInstance().mapManager.getMarkers());
		listView.setAdapter(adapter);
	}

	public final void resetSelection() {
		selectedPlaceId = null;
		// clearChoices unchecks the rows; notifying the adapter below redraws them.
		listView.clearChoices();

		if (adapter != null) {
			GeoUtils.Logger.log("newtest", "WM_MarkersList_Fragment",
					new String[] { "adapter != null" });
			adapter.notifyDataSetChanged();
		}
	}

	public WM_MarkersList_Fragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			listener = (OnMarkerSelectedListener) activity;
			return;
		} catch (ClassCastException classCastException) {
		}
		// Reached only when the cast failed; the message names the activity.
		throw new ClassCastException((new StringBuilder()).append(activity.toString()).append(" must implement I_MarkersListFragment_OnMarkerSelectedListener").toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// If the bundle exists but lacks the key, getLong gives 0.
			selectedPlaceId = Long.valueOf(args.getLong("SelectedPlaceID"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.wm_markerlist_fr, container, false);
		searchView = (SearchView) fragmentView.findViewById(R.id.markers_searchview);
		searchView.setIconifiedByDefault(false);
		searchView.setQueryHint(getString(R.string.markers_search_hint));
		searchView.setOnQueryTextListener(queryListener);
		listView = (ListView) fragmentView.findViewById(R.id.wm_lv_markerslist);
		// Single choice, so at most one row stays checked.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		populateAdapter();
		// Runs after populateAdapter, since selectMarker looks the id up in the adapter; a null id
		// leaves no row checked.
		selectMarker(selectedPlaceId);
		listView.setOnItemClickListener(new MarkerItemClickListener(this));
		return fragmentView;
	}

}
