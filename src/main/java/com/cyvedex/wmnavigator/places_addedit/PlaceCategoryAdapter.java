/*
 * Backs a checkbox list of place categories. Rows show the entries of the map given at
 * construction, while a private copy of that map tracks the items still kept; both share the same
 * CategoryItem objects. CategoryCheckListener, created per row in getView, flips an item's
 * selected flag and mirrors it into selectedEntries, and removeSelected drops flagged items from
 * the rows and the copy. The display mode only changes the row label.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaceCategoryAdapter extends BaseAdapter {

    private final CategoryDisplayMode mode;

    final ArrayList<Map.Entry<String, CategoryItem>> visibleEntries;

    /**
     * Ordered by first check; unchecking removes by key, and removeSelected leaves this map
     * untouched.
     */
    LinkedHashMap<String, CategoryItem> selectedEntries;

    private LinkedHashMap<String, CategoryItem> allItems = new LinkedHashMap<>();

    public PlaceCategoryAdapter(LinkedHashMap<String, CategoryItem> initialSet, CategoryDisplayMode displayMode) {

        allItems.putAll(initialSet);

        mode = displayMode;

        visibleEntries = new ArrayList<Map.Entry<String, CategoryItem>>();

        selectedEntries = new LinkedHashMap<String, CategoryItem>();

        for(Map.Entry<String,CategoryItem> entry : initialSet.entrySet()) {
            visibleEntries.add(entry);
        }
    }

    public final LinkedHashMap<String, CategoryItem> getAllItems() {
        return allItems;
    }

    public final Map.Entry<String, CategoryItem> getEntry(int position) {
        return visibleEntries.get(position);
    }

    public final LinkedHashMap<String, CategoryItem> getSelectedEntries() {
        return selectedEntries;
    }

    /**
     * Decides by each item's selected flag, not by selectedEntries; removing through the iterator
     * keeps the loop valid while the list shrinks.
     */
    public final void removeSelected() {

        Iterator<Map.Entry<String, CategoryItem>> discardIterator = visibleEntries.iterator();

        while(discardIterator.hasNext()) {

            final Map.Entry<String, CategoryItem> entry = discardIterator.next();

            if (entry.getValue().selected) {

                discardIterator.remove();
                allItems.remove(entry.getKey());
            }
        }
    }

    @Override
    public final int getCount() {
        return visibleEntries.size();
    }

    @Override
    public final Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.view_category_item, parent, false);
        }

        final Map.Entry<String, CategoryItem> entry = getEntry(position);

        if (mode == CategoryDisplayMode.FILTERED) {

            final TextView firstView = (TextView) convertView.findViewById(R.id.view_category_item_name);
            final String category = entry.getValue().name;
            // A null count prints as "null"; for name Cafe and count 12 the label reads "Cafe
            // (12)".
            final String countStr = String.valueOf(entry.getValue().count);

            final String labelStr = category + " (" + countStr + ")";

            firstView.setText(labelStr);

        } else {
            final TextView firstView = (TextView) convertView.findViewById(R.id.view_category_item_name);
            firstView.setText(entry.getValue().name);
        }

        final CheckBox checkboxView = (CheckBox) convertView.findViewById(R.id.view_category_item_checkbox);

        // Detaching first stops setChecked from firing the listener a recycled row still carries,
        // which would change the item of the row it showed before.
        checkboxView.setOnCheckedChangeListener(null);

        checkboxView.setChecked(entry.getValue().selected);

        // CategoryCheckListener parses this tag to find the row's entry.
        checkboxView.setTag(position);

        checkboxView.setOnCheckedChangeListener(new CategoryCheckListener(this));

        return convertView;
    }
}
