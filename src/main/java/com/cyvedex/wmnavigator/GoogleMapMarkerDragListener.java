/*
 * Keeps the polylines of GoogleMapFragment's marker ring attached while a marker is dragged.
 * During the drag the marker is dimmed to half opacity. At the end it is restored, and its index
 * and final latitude and longitude are reported to mapListener.
 */
package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.OnMarkerDragListener;

import java.util.List;

import geometry.MapMarker;
import geometry.MapPolyline;

final class GoogleMapMarkerDragListener implements OnMarkerDragListener {
    final GoogleMapFragment fragment;
    
    GoogleMapMarkerDragListener(GoogleMapFragment googleMapFragment) {
        fragment = googleMapFragment;
    }

    public final void onMarkerDragStart(MapMarker mapMarker) {
        mapMarker.setAlpha(0.5F);
    }

    public final void onMarkerDrag(MapMarker mapMarker) {
        // Moves the shared ends of the polylines joining the dragged marker to its neighbours
        if(fragment.markerNodes.size() != 1){
	        MapPolyline draggedPolyline = ((MarkerNode) fragment.markerNodes.get(mapMarker.getId())).polyline;
	        // Markers are ordered by markerIds and wrap around. With three markers, dragging index
	        // 0 updates the polyline of index 2, and dragging index 1 updates that of index 0.
	        int previousIndex = fragment.markerIds.indexOf(mapMarker.getId());
	        if(previousIndex == 0)
	            previousIndex = fragment.markerIds.size() - 1;
	        else
	            previousIndex--;
	        MapPolyline previousPolyline = ((MarkerNode) fragment.markerNodes.get(fragment.markerIds.get(previousIndex))).polyline;
	        List list = previousPolyline.getPoints();
	        // Point 1 of the previous marker's polyline ends at this marker, while point 0 of this
	        // marker's own polyline starts here.
	        list.set(1, mapMarker.getPosition());
	        previousPolyline.setPoints(list);
	        list = draggedPolyline.getPoints();
	        list.set(0, mapMarker.getPosition());
	        draggedPolyline.setPoints(list);
        }
    }

    public final void onMarkerDragEnd(MapMarker mapMarker) {
        mapMarker.setAlpha(1.0F);
        fragment.mapListener.onMarkerDragged(fragment.markerIds.indexOf(mapMarker.getId()), mapMarker.getPosition().latitude, mapMarker.getPosition().longitude);
    }
}
