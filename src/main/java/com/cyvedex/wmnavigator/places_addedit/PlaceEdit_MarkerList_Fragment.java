/*
 * Lists the markers of the edited place, read from placeEditor.data.markers. Each row is a map
 * with padded display strings under number, latitude and longitude, plus the raw doubles under the
 * _org keys. A SimpleAdapter shows the display strings; syncToPlaces rebuilds data.markers from
 * the raw doubles and stores the selection in data.currentMarker. Adding and removing rows
 * renumbers the rows after them and updates the count and selected labels. The host activity must
 * implement PlaceEditMarkerCallback and is told the index of each deleted marker.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;

import geometry.GeoPoint2;
import com.cyvedex.wmnavigator.wmap.GeoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlaceEdit_MarkerList_Fragment extends Fragment {

    /* Log tag */
    final String logTag = "PlaceEdit_MarkerList_Fragment";

    /* Selected place ID */
    Long selectedPlaceId;

    /* Marker list data source */
    ArrayList markers;

    /* Current editing marker index */
    int selectedIndex;

    /* Marker list adapter */
    SimpleAdapter markerAdapter;

    /* Top-level view controls */
    Button addMarkerButton;  // Add marker button
    Button removeMarkerButton; // Remove marker button
    TextView countView; // Text view of total marker count
    TextView selectedNumberView; // Text view of currently selected marker
    /**
     * Set to single choice, so setItemChecked highlights at most one row.
     */
    ListView markerListView;

    /* Host activity callback */
    PlaceEditMarkerCallback listener;

    /**
     * A selectedIndex of -1 means no marker is selected; it is overwritten in onCreate from the
     * model.
     */
    public PlaceEdit_MarkerList_Fragment(){

        markerAdapter = null;
        selectedIndex = -1;
    }

    @Override
    public void onAttach(Activity activity){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        super.onAttach(activity);

        try {

            // removeSelectedMarker reports deletions through this callback.
            listener = (PlaceEditMarkerCallback) activity;
        }

        catch (ClassCastException e) {

            throw new ClassCastException(activity.toString() + " must implement I_PlaceEdit_MarkerListFragment Listeners");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        super.onCreate(savedInstanceState);

        /* Initialize the markers list from the data model */

        markers = new ArrayList();

        PlaceEditData data = TaskFragment.getInstance().placeEditor.data;
        // Row labels are 1-based, so the marker at index 2 is shown as "   3".
        int i = 1;
        for (GeoPoint2 position : data.markers){

            /* Write the marker to adapter */

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("number",  formatNumber(i++));
            map.put("latitude", formatCoordinate(position.latitude));
            map.put("longitude", formatCoordinate(position.longitude));

            /* Keep original coordinates for referencing in place editor */
            map.put("latitude_org", position.latitude);
            map.put("longitude_org", position.longitude);

            markers.add(map);
        }

        /* Initialize the currently selected marker index */

        selectedIndex = data.currentMarker;

        /* Get any creating arguments */

        if (getArguments() != null) {

            // Bundle.getLong returns 0 when the key is absent.
            selectedPlaceId = getArguments().getLong("SelectedPlaceID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        /* Inflate the view */
        View view = inflater.inflate(R.layout.fragment_edit_markers, container, false);

        /* Make local references for controls */
        addMarkerButton = (Button) view.findViewById(R.id.editMarkersAdd);
        addMarkerButton.setOnClickListener(new MarkerListFragmentClickListener(this));
        removeMarkerButton = (Button) view.findViewById(R.id.editMarkersRemove);
        removeMarkerButton.setOnClickListener(new MarkerRemoveClickListener(this));
        countView = (TextView) view.findViewById(R.id.editMarkersCount);
        selectedNumberView = (TextView) view.findViewById(R.id.editMarkerNumber);
        markerListView = (ListView) view.findViewById(R.id.editMarkersList);
        // Single choice lets selectMarker and addMarker show the edited row through
        // setItemChecked.
        markerListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        markerListView.setOnItemClickListener(new MarkerItemClickListener(this));
        markerListView.setOnItemSelectedListener(new PositionSpinnerListener(this));

        // These keys map in order to the three view IDs; the _org keys are never displayed.
        String[] keys = new String[]{"number", "latitude", "longitude"};
        markerAdapter = new SimpleAdapter(getActivity(), markers, R.layout.spinner_position_marker,
            keys, new int[]{R.id.marker_number, R.id.marker_latitude, R.id.marker_longitude});
        // The adapter keeps the markers list itself, so in-place changes appear after
        // notifyDataSetChanged.
        markerListView.setAdapter(markerAdapter);
        countView.setText(Integer.toString(markers.size()));

        /* Select an item to edit */

        selectMarker(selectedIndex);

        /* Done, return view back to activity */
        return view;
    }

    @Override
    public void onPause(){

        super.onPause();
        GeoUtils.Logger.log("testNested", logTag);
        // Pausing pushes the list and the selection back into the shared model.
        syncToPlaces();
    }

    /*===============================
        Marker formatting helpers
     ===============================*/

    private static String formatCoordinate(double degrees){

        // The pattern has no required integer digit and the decimal separator follows the default
        // locale. Rounding is to five places: 12.3456789 gives "12.34568", 0.5 gives ".50000" and
        // -3.2 gives "-3.20000".
        DecimalFormat df = new DecimalFormat(".00000");
        String longString = df.format(degrees);

        // Left-pads with spaces to a width of 10, so "12.34568" becomes "  12.34568". Strings
        // already 10 or more characters long are unchanged.
        for(int len = longString.length(); len < 10; len++){

            longString = " " + longString;
        }

        return longString;
    }

    /**
     * Left-pads to a width of 4, so 7 becomes "   7"; numbers with 4 or more digits are unchanged.
     */
    private static String formatNumber(Integer number){

        String shortString = number.toString();

        for(int len = shortString.length(); len < 4; len++){

            shortString = " " + shortString;
        }

        return shortString;
    }

    /*===================================
        Marker Adapter Array Management
     ===================================*/

    final void renumberFrom(int start, int adjust){

        // Sets row i's label to i+1+adjust, the number it will have after the shift. For removing
        // index 1 of 4 rows, rows 1 to 3 get 1, 2 and 3, and row 1 is then removed, leaving 1, 2,
        // 3. For inserting at 1 into 3 rows, rows 1 and 2 get 3 and 4, and the new row at 1 takes
        // 2.
        int i;
        for (i = start; i < markers.size(); i++){

            Map<String, Object> map = (Map<String, Object>)markers.get(i);
            map.put("number", formatNumber(i + 1 + adjust));
        }
    }

    /**
     * Does nothing while no marker is selected. Otherwise selectedIndex must be a valid row, or
     * remove throws IndexOutOfBoundsException.
     */
    void removeSelectedMarker(){

        if (selectedIndex != -1){

            // The checked state is cleared before the row goes, so it does not carry over to the
            // row that moves into this position.
            markerListView.setItemChecked(selectedIndex, false);

            /* Renumber following entries */

            if (selectedIndex < markers.size()){

                renumberFrom(selectedIndex, -1);
            }

            // selectedIndex is an int, so this calls ArrayList.remove(int) and removes by
            // position, not by value.
            markers.remove(selectedIndex);
            markerAdapter.notifyDataSetChanged();

            /* Update the total number and clear the selection */

            countView.setText(Integer.toString(markers.size()));
            selectedNumberView.setText("-");
            // The callback must receive the index before it is reset to -1 below.
            listener.onMarkerDeleted(selectedIndex);
            selectedIndex = -1;
        }
    }

    void showMarkerDialog(double latitude, double longitude){

        /* Show the marker coordinates in a dialog */

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_marker_edit, null);
        ((TextView) dialogView.findViewById(R.id.wm_edittext_marker_longitude)).setText(String.valueOf(latitude));
        ((TextView) dialogView.findViewById(R.id.wm_edittext_marker_latitude)).setText(String.valueOf(longitude));

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.marker_dialog_title)
                .setView(dialogView)
                .setPositiveButton(R.string.marker_dialog_ok, new DialogNoOpClickListener(this))
                .setNegativeButton(R.string.action_cancel, null)
                .create()
                .show();
    }

    /*=================
        Accessors
     =================*/

    public final void selectMarker(int index){

        // An index of -1 is ignored and leaves the current selection as it is. Other values are
        // not range-checked.
        if (index != -1) {

            /* Update local data model */

            selectedIndex = index;
            markerListView.setItemChecked(selectedIndex, true);
            selectedNumberView.setText(Integer.toString(selectedIndex + 1));
        }
    }

    public final void updateMarker(int index, double latitude, double longitude){

        // Only the coordinates change; the row keeps its number. The index must be a valid row.
        Map<String, Object> map = (Map<String, Object>)markers.get(index);
        map.remove("latitude");
        map.put("latitude", formatCoordinate(latitude));
        map.remove("longitude");
        map.put("longitude", formatCoordinate(longitude));
        // Internal storage of original coordinates to use in placeEditor data structure
        map.remove("latitude_org");
        map.put("latitude_org", latitude);
        map.remove("longitude_org");
        map.put("longitude_org", longitude);

        markerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns -1 when no marker is selected.
     */
    public final int getSelectedIndex(){

        return selectedIndex;
    }

    /**
     * afterIndex is the position the new row takes, from 0 to size; the new row is labelled
     * afterIndex+1 and becomes the selected marker.
     */
    public final void addMarker(int afterIndex, double latitude, double longitude){

        /* Create a hashmap for listview */

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("number",  formatNumber(afterIndex + 1));
        map.put("latitude", formatCoordinate(latitude));
        map.put("longitude", formatCoordinate(longitude));
        // Internal storage of original coordinates to use in placeEditor data structure
        map.put("latitude_org", latitude);
        map.put("longitude_org", longitude);

        /* Renumber following entries */

        if (afterIndex < markers.size()) {

            renumberFrom(afterIndex, 1);
        }

        /* Insert the new marker */

        markers.add(afterIndex, map);
        markerAdapter.notifyDataSetChanged();

        /* Update the total number */

        countView.setText(Integer.toString(markers.size()));

        /* Make this the new marker to be edited */

        selectedIndex = afterIndex;
        selectedNumberView.setText(Integer.toString(selectedIndex + 1));
        markerListView.setItemChecked(selectedIndex, true);
    }

    /**
     * Replaces data.markers with the list's rows in their current order, built from the raw _org
     * doubles. currentMarker becomes -1 when nothing is selected.
     */
    private void syncToPlaces(){

        PlaceEditData data = TaskFragment.getInstance().placeEditor.data;

        /* Clear old data */
        data.markers.clear();

        /* Re-add */
        for (Object entry : markers){

            Map<String, Object> markerMap = (Map<String, Object>)entry;

            Double latitude = (Double)markerMap.get("latitude_org");
            Double longitude = (Double)markerMap.get("longitude_org");

            GeoPoint2 point = new GeoPoint2(latitude, longitude);

            data.markers.add(point);
        }

        data.currentMarker = selectedIndex;
    }

    /**
     * Called by the parent's flushEditors.
     */
    public final void save(){

        syncToPlaces();
    }

}
