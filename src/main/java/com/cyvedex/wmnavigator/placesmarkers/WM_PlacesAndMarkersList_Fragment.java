/*
 * Fragment with two toggle buttons that swap the places and markers list fragments in a shared
 * container, above an expandable list that groups the map manager's places and markers. The
 * listener classes in this package read its fields: the list groups and children, the toggles, the
 * selected place id and the child fragments. The instance is retained across configuration
 * changes, and the host activity must implement MarkerSelectionListener.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.PlaceGroupAdapter;
import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.WM_PlaceList_FragmentV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import com.cyvedex.wmnavigator.R;

public class WM_PlacesAndMarkersList_Fragment extends Fragment {

	ExpandableListView placesList;
	ExpandableListView markersList;
	/**
	 * Group header strings; index 0 is places and index 1 is markers.
	 */
	List groups;
	/**
	 * Maps each group header to its list of map entries from the map manager.
	 */
	HashMap children;
	PlaceGroupAdapter groupAdapter;
	ToggleButton placesToggle;
	ToggleButton markersToggle;
	/**
	 * Place to pre-select, from the SelectedPlaceID argument; passed on to a new markers fragment.
	 */
	Long selectedPlaceId;
	WM_PlaceList_FragmentV2 placesFragment;
	WM_MarkersList_Fragment markersFragment;
	final String placesTag = "WM_PlacesList_Fragment";
	/**
	 * Tag the places toggle uses to find and add the place list fragment.
	 */
	final String placesExTag = "PLACELIST_EX_FRAGMENT_TAG";
	/**
	 * Tag the markers toggle uses to find and add the markers fragment.
	 */
	final String markersTag = "MARKERLIST_FRAGMENT_TAG";
	MarkerSelectionListener listener;
	
	public WM_PlacesAndMarkersList_Fragment() {
		super();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			listener = (MarkerSelectionListener) activity;
			return;
		} catch (ClassCastException classCastException) {
		}
		throw new ClassCastException((new StringBuilder()).append(activity.toString()).append(" must implement I_PlacesList_OnItemSelectedListener").toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because the instance is retained, its fields survive a configuration change while
		// onCreateView runs again.
		setRetainInstance(true);
		Bundle args = getArguments();
		if (args != null) {
			// If the bundle lacks the key, getLong yields 0.
			selectedPlaceId = Long.valueOf(args.getLong("SelectedPlaceID"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.activity_main, container, false);
		placesList = (ExpandableListView) fragmentView.findViewById(R.id.lvPlacesList);
		placesList.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
		markersList = (ExpandableListView) fragmentView.findViewById(R.id.lvMarkersList);
		groups = new ArrayList();
		children = new HashMap();
		List childList = new ArrayList();
		// Entry sets are copied into lists so that children can be indexed by position; the order
		// follows the map's iteration order.
		Set childSet = TaskFragment.getInstance().mapManager.getPlaces().entrySet();
		childList.addAll(childSet);
		groups.add("Places:");
		// groups.get(0) is used as the key, so the lookup in the child listeners by group header
		// finds this list.
		children.put(groups.get(0), childList);
		childList = new ArrayList();
		childSet = TaskFragment.getInstance().mapManager.getMarkers().entrySet();
		childList.addAll(childSet);
		groups.add("Markers:");
		children.put(groups.get(1), childList);
		groupAdapter = new PlaceGroupAdapter(getActivity(), groups, children);
		placesList.setAdapter(groupAdapter);
		placesToggle = (ToggleButton) fragmentView.findViewById(R.id.button_places);
		markersToggle = (ToggleButton) fragmentView.findViewById(R.id.button_search);
		// The group listeners leave expanding and collapsing to the list.
		placesList.setOnGroupClickListener(new GroupClickListener(this));
		placesList.setOnGroupExpandListener(new GroupExpandListener(this));
		placesList.setOnGroupCollapseListener(new GroupCollapseListener(this));
		placesList.setOnChildClickListener(new PlaceChildClickListener(this));
		markersList.setOnChildClickListener(new MarkerChildClickListener(this));
		placesToggle.setOnClickListener(new PlacesToggleClickListener(this));
		markersToggle.setOnClickListener(new MarkersToggleClickListener(this));
		return fragmentView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("curChoice", 12);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
