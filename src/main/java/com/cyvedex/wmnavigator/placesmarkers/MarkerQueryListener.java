/*
 * Turns a submitted search into a marker search: clears the current markers, packs the query with
 * the active map layer's camera position, and posts it to the splitter handler.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.SearchArea;

final class MarkerQueryListener
        implements android.support.v7.widget.SearchView.OnQueryTextListener {

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // The activity's listener is told before the fragment's list loses its adapter.
        this.fragment.listener.onMarkersCleared();
        this.fragment.clearMarkers();
        SearchArea searchPoint = new SearchArea();
        searchPoint.view = TaskFragment.getInstance().layers[TaskFragment.getInstance().getMapSourceIndex()].getCameraPosition();
        searchPoint.title = query;
        TaskFragment.getInstance().splitterHandler.obtainMessage(1111, searchPoint).sendToTarget();
        this.fragment.searchView.clearFocus();
        // True marks the submit as handled, so SearchView takes no default action.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Typing alone triggers nothing; only submitting starts a search.
        return true;
    }

    MarkerQueryListener(WM_MarkersList_Fragment markersListFragment) {
        fragment = markersListFragment;
    }

    final WM_MarkersList_Fragment fragment;
}
