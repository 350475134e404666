package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.l_2;
import com.cyvedex.wmnavigator.wmap.Place;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import geometry.MapMarker;

final class GoogleMapMarkerClickListener implements l_2 {
    final GoogleMapFragment fragment;
    
    GoogleMapMarkerClickListener(GoogleMapFragment googlemapfragment) {
        fragment = googlemapfragment;
    }
    /**
     * Always returns true, both in toggled mode and otherwise.
     */
    public final boolean a(MapMarker mapmarker) {
        Place place;
    	Logger.log("GoogleMapFragment", new String[] {
            (new StringBuilder("marker ID = ")).append(mapmarker.getId()).toString()
        });
        // In toggled mode a tap moves the selection: the old index is passed to unhighlightMarker, the
        // tapped one to highlightMarker. Tapping the selected marker does nothing.
        if(fragment.toggled) {
            String s = mapmarker.getId();
            int i = fragment.markerIds.indexOf(s);
            int j = fragment.mapListener.getSelectedIndex();
            if(i != j) {
                fragment.unhighlightMarker(j);
                fragment.highlightMarker(i);
                fragment.mapListener.setSelectedIndex(i);
            }
        } else {
            mapmarker.showInfoWindow();
            TaskFragment taskfragment=TaskFragment.getInstance();
            // Payload may be null for markers without a place id; it is passed on unchanged.
            taskfragment.onMarkerTapped((Long) fragment.markerPayloads.get(mapmarker.getId()));
	        Long Pid= (Long)fragment.markerPayloads.get(mapmarker.getId());
	        if (Pid!=null && TaskFragment.getInstance().mapManager.getRemovedPlace(Pid)!=null)
	        {     place = TaskFragment.getInstance().mapManager.getRemovedPlace(Pid).place;
	        }          	
	        else
	        	place=null;
             // Message 67 is sent only when a place was found.
             if(place != null)
            	 TaskFragment.getInstance().finderHandler.obtainMessage(67, place).sendToTarget();
        }
        return true;
    }
}
