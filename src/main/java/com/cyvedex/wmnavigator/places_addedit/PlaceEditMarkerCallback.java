package com.cyvedex.wmnavigator.places_addedit;

public interface PlaceEditMarkerCallback 
{
	/**
	 * position is the previous index and current_position is the newly chosen one.
	 */
	void onMarkerMoved(int position, int current_position);
	void onMarkerSelected(int position);
	void onMarkerDeleted(int position);
}
