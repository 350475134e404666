/*
 * Implements the app's map view contract on top of MapKit. onCreate builds the map view with a
 * marker overlay and a layer overlay, and lists the map layer names for the task fragment. Markers
 * go into the shared item overlay, with each item's string mapped to its place id so that balloon
 * events can find the place again; place outlines are overlays of their own. refreshRegion turns
 * the visible region and zoom into a view-change request for the callback. Map events post redraw
 * messages through the handler once reset has set ready. The retained fragment detaches its map
 * view in onStop, where it also saves the region for moveToSavedRegion, and reattaches it in
 * onResume.
 */
package com.cyvedex.wmnavigator.yandexmaps;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.LayersDemoActivity;
import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.MapViewController;
import com.cyvedex.wmnavigator.MapPosition;
import com.cyvedex.wmnavigator.MapViewListener;
import com.cyvedex.wmnavigator.wmap.HttpConfig;
import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.SessionInfo;
import com.cyvedex.wmnavigator.wmap.ViewState;
import com.cyvedex.wmnavigator.wmap.Place;

import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;
import com.cyvedex.wmnavigator.wmap.GeoUtils;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.MapLayer;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.overlay.balloon.OnBalloonListener;
import ru.yandex.yandexmapkit.overlay.location.MyLocationItem;
import ru.yandex.yandexmapkit.overlay.location.OnMyLocationListener;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class YandexMapsFragment extends Fragment implements MapViewController, MapTapListener, OnMapListener, OnBalloonListener, OnMyLocationListener {
    private MapViewListener callback;
    MapController mapController;
    FrameLayout container;
    Overlay itemOverlay;
    ToggleButton hdToggle;
    MapLayerOverlay layerOverlay;
    List mapLayers;
    private MapView mapView;
    private ArrayList layerNames;
    private boolean ready;
    private final String logTag = "YandexMapsFragment logMethod";
    /**
     * Maps OverlayItem.toString() of each marker added by addMarker to its place id. removeTarget
     * deletes the entry.
     */
    private HashMap overlayItemIds = new HashMap();
    private MapPosition pendingRequest = null;
    /**
     * Cleared by onSaveInstanceState, so a view rebuilt after a state save does not post message
     * 18.
     */
    private boolean shouldReload = true;
    /**
     * Only ever set to true, so onLayersReady sends the map types and calls reset at most once per
     * instance.
     */
    private boolean layersSent = false;
    private boolean tapPending = false;
    boolean mapMoved = false;
    private Handler handler = new MapHandler(this);

    public YandexMapsFragment() {
    }

    private static GeoPoint2 toGeoCoordinate(GeoPoint point) {
        return new GeoPoint2(point.getLat(), point.getLon());
    }

    // Moves the map to the region saved in the task fragment and zooms to its span
    static void moveToSavedRegion(YandexMapsFragment fragment) {
        Logger.log("YandexMapsFragment logMethod");
        // Nothing happens until onStop has stored a region.
        CameraPosition saved = TaskFragment.getInstance().viewBounds;
        if (saved != null) {
            double latitude = GeoUtils.RegionMath.centerOf(saved.bounds).latitude;
            double longitude = GeoUtils.RegionMath.centerOf(saved.bounds).longitude;
            // Centres the map at zoom 10 first, then setZoomToSpan fits the saved extent. For
            // example, bounds of 55.5 to 56.0 by 37.3 to 37.9 give spans of 0.5 and 0.6.
            fragment.mapController.setPositionNoAnimationTo(new GeoPoint(latitude, longitude), 10.0f);
            double latitudeSpan = saved.bounds.max.latitude - saved.bounds.min.latitude;
            double longitudeSpan = saved.bounds.max.longitude - saved.bounds.min.longitude;
            fragment.mapController.setZoomToSpan(latitudeSpan, longitudeSpan);
        }
    }

    /**
     * Posts only after reset() has set ready. onDestroy clears ready and drops what is still
     * posted, so nothing runs after teardown.
     */
    private void scheduleRedraw() {
        if (this.ready) {
            Logger.log("YandexMapsFragment logMethod");
            Logger.log();
            this.handler.obtainMessage(17, null).sendToTarget();
        }
    }

    private CameraPosition currentRegion() {
        // Each screen corner is mapped to a geographic point. The box starts from two opposite
        // corners and is extended by the other two, so it holds all four whatever their order on
        // the globe.
        int height = this.mapController.getHeight();
        int width = this.mapController.getWidth();
        ScreenPoint topLeft = new ScreenPoint(0.0f, (float) height);
        GeoPoint vTopLeft = this.mapController.getGeoPoint(topLeft);
        ScreenPoint topRight = new ScreenPoint((float) width, (float) height);
        GeoPoint vTopRight = this.mapController.getGeoPoint(topRight);
        ScreenPoint bottomLeft = new ScreenPoint(0.0f, 0.0f);
        GeoPoint vBottomLeft = this.mapController.getGeoPoint(bottomLeft);
        ScreenPoint bottomRight = new ScreenPoint((float) width, 0.0f);
        GeoPoint vBottomRight = this.mapController.getGeoPoint(bottomRight);
        BoundingBox bounds = new BoundingBox(toGeoCoordinate(vTopLeft), toGeoCoordinate(vBottomRight));
        bounds.extend(toGeoCoordinate(vTopRight));
        bounds.extend(toGeoCoordinate(vBottomLeft));
        return new CameraPosition(toGeoCoordinate(vTopLeft), toGeoCoordinate(vTopRight), toGeoCoordinate(vBottomLeft), toGeoCoordinate(vBottomRight), bounds);
    }

    @Override
    public final Object addMarker(Place place) {
        Resources res = this.getResources();
        // place.bounds supplies the anchor point. The balloon sends show and click events back to
        // this fragment.
        OverlayItem item = new OverlayItem(new GeoPoint(place.bounds.lat, place.bounds.lon), res.getDrawable(R.drawable.balloon_circle));
        BalloonItem balloon = new BalloonItem(this.getActivity(), item.getGeoPoint());
        balloon.setText(place.title);
        balloon.setOnBalloonListener(this);
        item.setBalloonItem(balloon);
        this.itemOverlay.addOverlayItem(item);
        // The balloon callbacks look this key up to get back to the place id.
        this.overlayItemIds.put(item.toString(), place.id);
        return item;
    }

    public final void onLayersReady() {
        // Needs a callback and a live controller. layersSent stops a second run.
        if (this.callback != null && this.mapController != null && !this.layersSent) {
            TaskFragment.getInstance().setMapTypes(this.layerNames);
            this.callback.showMapTypes(true);
            this.layersSent = true;
            // The layer is live from here: place loading already on at the start loads the view.
            reset();
        }
    }

    @Override
    public final void onTap(float x, float y) {
        Logger.log("balloonbug", this.logTag, new String[0]);
        this.tapPending = false;
        GeoPoint point = this.mapController.getGeoPoint(new ScreenPoint(x, y));
        this.callback.onMapClick(new GeoPoint2(point.getLat(), point.getLon()));
    }

    @Override
    public final void setMapType(int type) {
        // type indexes the MapKit layer list, in the same order the names were collected in
        // onCreate.
        this.mapController.setCurrentMapLayer((MapLayer) this.mapLayers.get(type));
    }

    @Override
    public final void setViewListener(MapViewListener listener) {
        this.callback = listener;
    }

    @Override
    public final void removePolygon(Object polygon) {
        LayerItemOverlay overlay = (LayerItemOverlay) polygon;
        this.mapController.getOverlayManager().removeOverlay(overlay);
    }

    @Override
    public final void setPolygonState(Object polygon, int state) {
        LayerItemOverlay overlay = (LayerItemOverlay) polygon;
        // state is the selection state: 0 not selected, 1 selected; then the map is repainted.
        overlay.paint.setColor(state == 0 ? HttpConfig.normalColor : state == 1 ? HttpConfig.activeColor : 0);
        this.mapController.notifyRepaint();
    }

    @Override
    public final void setTilted(boolean tilted) {
    }

    public final boolean setCameraState(MapPosition position) {
        // Only stores the position; the camera is not moved, and false is returned.
        this.pendingRequest = position;
        return false;
    }

    final void refreshRegion() {
        Logger.log("YandexMapsFragment logMethod");
        Logger.log();
        float zoom = this.mapController.getZoomCurrent();
        // Loads only when TaskFragment.loadWikimapia is set, its pendingRequest and resumed flags
        // are clear, the zoom is above 6 and a callback is attached. For example, zoom 6.0 loads
        // nothing and 6.5 does.
        boolean shouldLoad = TaskFragment.getInstance().loadWikimapia && !TaskFragment.getInstance().pendingRequest && !TaskFragment.getInstance().resumed && zoom > 6.0f && this.callback != null;
        if (shouldLoad) {
            SessionInfo session = new SessionInfo(currentRegion(), zoom);
            ViewState state = new ViewState();
            state.session = session;
            state.metrics = LayersDemoActivity.displayMetrics;
            state.count = 1;
            this.callback.onViewChanged(state);
        }
    }

    @Override
    public final void highlightMarker(int index) {
    }

    @Override
    public final void moveCameraTo(GeoPoint2 center) {
        this.mapController.setPositionAnimationTo(new GeoPoint(center.latitude, center.longitude));
    }

    @Override
    public final void showPlace(Place place) {
        // The slot at the Yandex_Maps ordinal minus one holds this map's item. When the slot is
        // null, no balloon is shown.
        OverlayItem overlayItem = (OverlayItem) place.attributeCache[MapSource.Yandex_Maps.ordinal() - 1];
        if (overlayItem != null) {
            this.mapController.showBalloon(overlayItem.getBalloonItem());
        }
    }

    @Override
    public final void removeTarget(Object target) {
        // Null is ignored. The id entry goes with the item, so later balloon lookups for it miss.
        if (target != null) {
            OverlayItem overlayItem = (OverlayItem) target;
            this.itemOverlay.removeOverlayItem(overlayItem);
            this.overlayItemIds.remove(overlayItem.toString());
        }
    }

    @Override
    public final void moveToPredefinedPlace(boolean first) {
    }

    @Override
    public final CameraPosition getCameraPosition() {
        return currentRegion();
    }

    @Override
    public final Object addPlace(Place place) {
        // The returned overlay is what removePolygon and setPolygonState cast back.
        LayerItemOverlay overlay = new LayerItemOverlay(this.mapController, place.polygon);
        this.mapController.getOverlayManager().addOverlay(overlay);
        this.mapController.notifyRepaint();
        return overlay;
    }

    @Override
    public final void unhighlightMarker(int position) {
    }

    @Override
    public final void clear() {
        Logger.log("balloonbug", this.logTag, new String[0]);
    }

    @Override
    public final void removeMarker(int index) {
    }

    @Override
    public final void reset() {
        this.ready = true;
        // Loads the current view when refreshRegion's conditions hold. onLayersReady calls this
        // once the layers are sent.
        refreshRegion();
    }

    @Override
    public final void moveCameraToMarker(int index) {
    }

    @Override
    public final void drawViewBounds() {
    }

    @Override
    public final void toggleMarkerEditing() {
        this.mapMoved = true;
    }

    @Override
    public final void showEditMarkers() {
    }

    @Override
    public final void removeEditMarkers() {
    }

    @Override
    public final boolean isReady() {
        // Same threshold that refreshRegion uses: zoom must be above 6.
        return this.mapController.getZoomCurrent() > 6.0f;
    }

    @Override
    public void onBalloonAnimationEnd(BalloonItem item) {
    }

    @Override
    public void onBalloonAnimationStart(BalloonItem item) {
    }

    @Override
    public void onBalloonHide(BalloonItem item) {
        Logger.log("balloonbug", this.logTag, new String[0]);
    }

    @Override
    public void onBalloonShow(BalloonItem item) {
        Logger.log("balloonbug", this.logTag, new String[0]);
        TaskFragment.getInstance().stopFinder();
        OverlayItem overlayItem = item.getOverlayItem();
        // Looked up by the item's string, which is the key addMarker stored.
        Long placeId = (Long) this.overlayItemIds.get(overlayItem.toString());
        Place place = null;
        // The id is null for balloons not created by addMarker. onMarkerTapped is still
        // called with it.
        if (placeId != null) {
            place = TaskFragment.getInstance().mapManager.getMarker(placeId).place;
        }
        if (place != null) {
            TaskFragment.getInstance().finderHandler.obtainMessage(67, place).sendToTarget();
        }
        TaskFragment.onMarkerTapped(placeId);
    }

    @Override
    public void onBalloonViewClick(BalloonItem balloonItem, View view) {
        Logger.log("balloonbug", this.logTag, new String[0]);
        // Same lookup as onBalloonShow, but the finder is not stopped and no tap is reported.
        Long placeId = (Long) this.overlayItemIds.get(balloonItem.getOverlayItem().toString());
        Place place = null;
        if (placeId != null) {
            place = TaskFragment.getInstance().mapManager.getMarker(placeId).place;
        }
        if (place != null) {
            TaskFragment.getInstance().finderHandler.obtainMessage(67, place).sendToTarget();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log("YandexMapsFragment logMethod");
        this.mapView = new MapView(this.getActivity(), "YOUR_YANDEX_MAPKIT_API_KEY");
        this.mapView.setId(R.id.mapview);
        this.mapController = this.mapView.getMapController();
        this.mapView.showBuiltInScreenButtons(true);
        this.itemOverlay = new Overlay(this.mapController);
        this.mapController.getOverlayManager().addOverlay(this.itemOverlay);
        this.layerOverlay = new MapLayerOverlay(this.mapController);
        this.mapController.getOverlayManager().addOverlay(this.layerOverlay);
        this.mapLayers = this.mapController.getListMapLayer();
        this.layerOverlay.setTapListener(this);
        this.mapController.addMapListener(this);
        this.layerNames = new ArrayList();
        // Names are collected in list order, so an index given to setMapType picks the matching
        // layer.
        for (Object layerObject : this.mapLayers) {
            MapLayer layer = (MapLayer) layerObject;
            this.layerNames.add(layer.name);
        }
        TaskFragment.getInstance().setMapTypes(this.layerNames);
        super.onCreate(savedInstanceState);
        // A retained fragment is not created again on a configuration change, so this map view and
        // its overlays outlive the activity. onCreateView then adds the same view to the new
        // layout.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Logger.log("YandexMapsFragment logMethod");
        View view = inflater.inflate(R.layout.yandexmap_layout, parent, false);
        this.container = (FrameLayout) view.findViewById(R.id.map_content);
        // Index 0 places the map beneath any other children of the container.
        this.container.addView(this.mapView, 0);
        this.hdToggle = (ToggleButton) view.findViewById(R.id.hdToggle);
        this.hdToggle.setOnCheckedChangeListener(new HdToggleListener(this));
        // The toggle starts from the controller's current HD mode.
        this.hdToggle.setChecked(this.mapController.isHDMode());
        // Skipped when onSaveInstanceState has cleared shouldReload.
        if (this.shouldReload) {
            this.handler.obtainMessage(18, null).sendToTarget();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        Logger.log("YandexMapsFragment logMethod");
        this.callback = null;
        this.ready = false;
        this.handler.removeCallbacksAndMessages(null);
        // The listener and the layer overlay are detached from the controller before it is
        // released. The item overlay is not removed here.
        this.mapController.removeMapListener(this);
        this.mapController.getOverlayManager().removeOverlay(this.layerOverlay);
        this.mapController = null;
        this.layerOverlay = null;
        this.mapView = null;
        super.onDestroy();
    }

    @Override
    public void onMapActionEvent(MapEvent event) {
        // Schedule a redraw on these map events
        switch (event.getMsg()) {
            // Any other event code does nothing.
            case 3:
                scheduleRedraw();
                break;
            case 6:
                scheduleRedraw();
                break;
            case 9:
                scheduleRedraw();
                break;
        }
    }

    @Override
    public void onMyLocationChange(MyLocationItem location) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("YandexMapsFragment logMethod");
        // onStop detaches the view, so it is added back only when missing; a view that still has a
        // parent cannot be added a second time.
        if (this.container.findViewById(R.id.mapview) == null) {
            this.container.addView(this.mapView, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With the callback gone, refreshRegion sends nothing and onLayersReady does nothing until
        // setViewListener attaches a new one.
        this.callback = null;
        this.shouldReload = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("YandexMapsFragment logMethod");
        if (currentRegion() != null) {
            // Saves the visible region for moveToSavedRegion at the next start.
            TaskFragment.getInstance().viewBounds = currentRegion();
            TaskFragment.getInstance().saveSettings();
        }
        // Detached so that onResume can add the same view to the container again.
        this.container.removeView(this.mapView);
    }
}
