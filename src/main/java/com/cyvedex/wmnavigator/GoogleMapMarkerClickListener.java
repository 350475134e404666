/*
 * Handles marker taps for GoogleMapFragment in two modes chosen by its toggled flag. In toggled
 * mode, taps move the highlighted selection among the fragment's ordered marker ids. Otherwise,
 * the tap shows the marker's info window and reports the marker's place id to TaskFragment. When
 * the map manager also knows that id, the place is sent to the finder handler as message 67. The
 * listener returns true in both modes.
 */
package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.OnMarkerClickListener;
import com.cyvedex.wmnavigator.wmap.Place;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import geometry.MapMarker;

final class GoogleMapMarkerClickListener implements OnMarkerClickListener {
    final GoogleMapFragment fragment;
    
    GoogleMapMarkerClickListener(GoogleMapFragment googleMapFragment) {
        fragment = googleMapFragment;
    }
    public final boolean onMarkerClick(MapMarker mapMarker) {
        Place place;
    	Logger.log("GoogleMapFragment", new String[] {
            (new StringBuilder("marker ID = ")).append(mapMarker.getId()).toString()
        });
        // In toggled mode a tap moves the selection: the old index is passed to unhighlightMarker, the
        // tapped one to highlightMarker. Tapping the selected marker does nothing.
        if(fragment.toggled) {
            String tappedId = mapMarker.getId();
            int tappedIndex = fragment.markerIds.indexOf(tappedId);
            int selectedIndex = fragment.mapListener.getSelectedIndex();
            if(tappedIndex != selectedIndex) {
                fragment.unhighlightMarker(selectedIndex);
                fragment.highlightMarker(tappedIndex);
                fragment.mapListener.setSelectedIndex(tappedIndex);
            }
        } else {
            mapMarker.showInfoWindow();
            // markerPayloads maps a marker id to a Long place id. A marker without an entry gives
            // null here, which leaves place null below, so no message is sent.
            TaskFragment.onMarkerTapped((Long) fragment.markerPayloads.get(mapMarker.getId()));
	        Long placeId= (Long)fragment.markerPayloads.get(mapMarker.getId());
	        if (placeId!=null && TaskFragment.getInstance().mapManager.getMarker(placeId)!=null)
	        {     place = TaskFragment.getInstance().mapManager.getMarker(placeId).place;
	        }          	
	        else
	        	place=null;
             if(place != null)
            	 TaskFragment.getInstance().finderHandler.obtainMessage(67, place).sendToTarget();
        }
        return true;
    }
}
