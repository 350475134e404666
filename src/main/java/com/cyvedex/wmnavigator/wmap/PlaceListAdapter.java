/*
 * Backs a list view with the entries of a LinkedHashMap keyed by Long with RegionEntry values,
 * kept in the map's order. Each row shows the key in text1 and the place title in text2.
 */
package com.cyvedex.wmnavigator.wmap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaceListAdapter extends BaseAdapter {
    /**
     * Filled once from the map's entry set, so later additions to or removals from the map don't
     * change the row count.
     */
    private final ArrayList entries = new ArrayList();

    public PlaceListAdapter(LinkedHashMap map) {
        this.entries.addAll(map.entrySet());
    }

    private Map.Entry getEntry(int position) {
        return (Map.Entry) this.entries.get(position);
    }

    /**
     * Linear scan that returns -1 when the key is absent. Example: keys 5, 9, 3 give indexOfKey(9)
     * = 1.
     */
    public final int indexOfKey(Long key) {
        int index = 0;

        while (index < this.entries.size()) {
            if (((Map.Entry) this.entries.get(index)).getKey().equals(key)) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    public final int getCount() {
        return this.entries.size();
    }

    public final Object getItem(int position) {
        return this.getEntry(position);
    }

    /**
     * Every row reports id 0.
     */
    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused; a row is inflated only when convertView is null.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.placestorage_adapter_item, parent, false);
        }

        Map.Entry entry = this.getEntry(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(entry.getKey().toString());
        ((TextView) view.findViewById(android.R.id.text2)).setText(((RegionEntry) entry.getValue()).place.title);
        return view;
    }
}
