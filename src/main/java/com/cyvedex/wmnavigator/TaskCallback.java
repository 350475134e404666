package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.ApiResponse;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RegionRequest;

/**
 * UI side of TaskFragment. Calls come from TaskMessageHandler and from the onPostExecute of
 * LoginTask and LogoutTask.
 */
interface TaskCallback
{

    /**
     * The handler passes 1 after clearing the layer's selection and 0 otherwise.
     */
    public abstract void updateSelection( Object obj, int operation);

    public abstract void addPlaceMarker(RegionEntry regionEntry);
    public abstract void addPolygon(RegionRequest regionRequest);
    public abstract void onShowMyLocationLoaded();
    /**
     * The returned object is stored in Place.attributes at the current source index and later
     * passed to the layer's removeTarget.
     */
    public abstract Object createMarker(Place place, boolean flag);
    public abstract void removePlaceMarker(RegionEntry regionEntry);
    public abstract void removePolygon(RegionRequest regionRequest);
    public abstract void onMarkerTapped(Long id);
    public abstract void clearListSelection(MapItemType mapItemType);
    public abstract void showDetails();
    public abstract void showLoginResult(LoginResult loginResult);
    public abstract void showApiResponse(ApiResponse apiResponse);
    public abstract void zoomToFit();
    public abstract void endPlaceLoading();
    public abstract void refreshCounters();
    public abstract void refreshLists();
    public abstract void showMessage(String message);
    public abstract void showPlaceLoading(String name);
    public abstract void refreshMap();
    public abstract void showProgress();
    public abstract void hideProgress();
    public abstract void showPlaceInfo(ObjectInfo objectInfo);
    /** TaskFragment calls it when a new view refresh starts. */
    public abstract void updateButtons();
    /** TaskFragment calls it after reloading the traffic setting. */
    public abstract boolean onShowTrafficLoaded();
}
