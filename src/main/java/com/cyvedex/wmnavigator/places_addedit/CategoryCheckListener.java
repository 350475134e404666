/*
 * Mirrors a category checkbox change into its adapter. The row position comes from the checkbox
 * tag, the entry at that position gets the new selected flag, and the same entry is added to or
 * removed from selectedEntries under its key.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.widget.CompoundButton;

import java.util.Map;

final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PlaceCategoryAdapter adapter;

    CategoryCheckListener(PlaceCategoryAdapter caller) {
        adapter = caller;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The tag is the Integer position that the adapter's getView sets; any other tag throws
        // NumberFormatException here.
        final int position = Integer.parseInt(buttonView.getTag().toString());

        final Map.Entry<String, CategoryItem> entry = adapter.getEntry(position);

        entry.getValue().selected = isChecked;

        Map.Entry<String, CategoryItem> listEntry = adapter.visibleEntries.get(position);

        if (isChecked) {

            adapter.selectedEntries.put(listEntry.getKey(), listEntry.getValue());

        } else {

            adapter.selectedEntries.remove(listEntry.getKey());
        }
    }
}
