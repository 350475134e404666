package com.cyvedex.wmnavigator.places_addedit;

public interface PlaceEditMarkerCallback 
{
	/**
	 * position is the previous index and currentPosition is the newly chosen one.
	 */
	void onMarkerMoved(int position, int currentPosition);
	void onMarkerSelected(int position);
	void onMarkerDeleted(int position);
}
