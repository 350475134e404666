/*
 * Shows rows with an address, a bracketed title and a radio button. selectedPosition is set by
 * RadioItemClickListener on a tap, or by getView on the first drawn title match.
 * RadioDialogOkListener reads it through getSelectedItem when the dialog is confirmed.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.wmap.PlaceInfo;

import java.util.ArrayList;

/**
 * Single-choice list of PlaceInfo rows; the first drawn row whose title equals the initial
 * suggestion gets preselected, unless a row was tapped before it was drawn.
 */
public class RadioListAdapter extends BaseAdapter {

    final String logTag = RadioListAdapter.class.getName();

    private String initialValue;
    private final ArrayList<PlaceInfo> items;

    /**
     * Stays -1 until a row is clicked or matched; getSelectedItem gives null while it is -1.
     */
    private int selectedPosition = -1;
    /**
     * Once true, getView stops matching rows against initialValue.
     */
    private boolean selectionMade = false;

    public RadioListAdapter(ArrayList<PlaceInfo> initialSet, String initialSuggestion) {

        initialValue = initialSuggestion;

        items = new ArrayList<PlaceInfo>();

        // Copies the given list, so later changes to it do not reach the rows.
        items.addAll(initialSet);
    }

    private PlaceInfo itemAt(int i) {
        return items.get(i);
    }

    public final PlaceInfo getSelectedItem() {
        // setSelectedPosition takes any int, so a stored position must be a valid row index here.
        return selectedPosition == -1 ? null : items.get(selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        selectionMade = true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.fragment_place_edit_fields_list, parent, false);
        }

        final PlaceInfo info = itemAt(position);

        ((TextView)convertView.findViewById(R.id.fragment_place_edit_fields_address_item)).setText(info.address);
        ((TextView)convertView.findViewById(R.id.fragment_place_edit_fields_title_item)).setText("(" + info.title + ")");

        final RadioButton selectButton = ((RadioButton)convertView.findViewById(R.id.fragment_place_edit_fields_radio_button));

        // check only first occurrence of initial value in list
        if (!selectionMade && info.title.equals(initialValue)) {
            // A matching row that is never drawn leaves the selection at -1, so confirming the
            // dialog then changes nothing.
            selectedPosition = position;
            selectionMade = true;
        }

        // The button is set in both directions, so a recycled view drops the check of the row it
        // showed before.
        if (selectedPosition == position) {

            selectButton.setChecked(true);

        } else {

            selectButton.setChecked(false);
        }

        return convertView;
    }
}
