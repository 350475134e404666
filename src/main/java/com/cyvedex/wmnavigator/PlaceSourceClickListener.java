/*
 * Applies the choice made in a radio group dialog by the checked button's position. Position 0
 * sets the NEW edit state and 2 sets SAVED. Position 1 re-sends the place the finder is currently
 * on.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyvedex.wmnavigator.places_addedit.PlaceEditState;
import com.cyvedex.wmnavigator.wmap.Place;

final class PlaceSourceClickListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;
    final RadioGroup group;
    
    PlaceSourceClickListener(LayersDemoActivity layersDemoActivity, RadioGroup pgroup) {
        activity = layersDemoActivity;
        group = pgroup;
    }
    

    public final void onClick(DialogInterface dialogInterface, int i) {
        int checkedId = group.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        // With no button checked the id is -1, so findViewById finds no view and indexOfChild
        // returns -1, which makes the default branch select SAVED.
        int index = group.indexOfChild(radioButton);
        PlaceEditState placeEditState;
        switch(index){
            default:
	        case 2: 
	        	
	             placeEditState = PlaceEditState.SAVED;
	            break;  
	                      
	        case 0:
	        	 placeEditState=PlaceEditState.NEW;
	        	break;
	        case 1:
	        	placeEditState= PlaceEditState.CURRENT;
	        	// The place id held by the finder handler is looked up on the map, and that place
	        	// is sent back as message 66 before the current place display is refreshed.
	        	Long placeId = activity.taskFragment.finderHandler.getPlaceId();
	            Place place =
	            		activity.taskFragment.mapManager.getPlaceOnMap(placeId).place;	                    
	            activity.taskFragment.finderHandler.obtainMessage(
	                    66, place)
	                    .sendToTarget();
	            LayersDemoActivity.refreshCurrentPlace(activity);

	        }
       
        // The current place is handled above and needs no edit state change
        if (placeEditState != PlaceEditState.CURRENT) {
	        LayersDemoActivity.setEditState(activity, placeEditState);      
	    }
    }
}
