/*
 * Opens the photo for a tapped comment row by passing the row position straight to the adapter's
 * openPhoto; the id argument and the held fragment play no part in this.
 */
package com.cyvedex.wmnavigator;

import android.view.View;
import android.widget.AdapterView;

import com.cyvedex.wmnavigator.picasso.CommentListAdapter;

final class CommentClickListener implements AdapterView.OnItemClickListener {
    final WM_PlaceInfo_Fragment fragment;
    final CommentListAdapter adapter;
    
    CommentClickListener(WM_PlaceInfo_Fragment fragment, CommentListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        adapter.openPhoto(index);
    }
}
