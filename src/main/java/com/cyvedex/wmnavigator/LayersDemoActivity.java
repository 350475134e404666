package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.appinfo.AppInfoActivity;
import com.cyvedex.wmnavigator.wmap.ApiResponse;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.PlaceStorageStats;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RegionRequest;
import com.cyvedex.wmnavigator.wmap.RequestType;
import com.cyvedex.wmnavigator.wmap.ViewState;
import com.cyvedex.wmnavigator.yandexmaps.YandexMapsFragment;

import java.util.ArrayList;
import java.util.List;

import geometry.GeoPoint2;

/**
 * The main screen: the map layer of the chosen source, its options panel, and the place engine
 * (the retained TaskFragment) whose results it draws on the layer.
 */
public class LayersDemoActivity extends ActionBarActivity
        implements TaskCallback, MapViewListener, DebugCallback {

    static final String TASK_FRAGMENT_TAG = "task_fragment";
    static final String MAP_FRAGMENT_TAG = "map_fragment";
    static final String DEBUG_FRAGMENT_TAG = "debug_fragment";

    public static DisplayMetrics displayMetrics;

    TaskFragment taskFragment;
    Menu optionsMenu;
    MenuItem refreshMenuItem;
    boolean spinnerInitialized;
    int layoutWidth;
    int layoutHeight;
    boolean pendingRestore;
    boolean layoutReady;
    boolean dialogShown;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layers_demo);
        displayMetrics = getResources().getDisplayMetrics();

        FragmentManager fm = getSupportFragmentManager();
        taskFragment = (TaskFragment) fm.findFragmentByTag(TASK_FRAGMENT_TAG);
        if (taskFragment == null) {
            taskFragment = new TaskFragment();
            fm.beginTransaction().add(taskFragment, TASK_FRAGMENT_TAG).commitNow();
        }

        MapViewController layer = (MapViewController) fm.findFragmentByTag(MAP_FRAGMENT_TAG);
        if (layer != null) {
            layer.setViewListener(this);
            taskFragment.layers[taskFragment.getMapSourceIndex()] = layer;
        } else if (taskFragment.savedMapSource != MapSource.NO_SOURCE) {
            pendingRestore = true;
        } else {
            showMapSourceDialog();
        }

        LinearLayout baseLayout = (LinearLayout) findViewById(R.id.wm_layout_base);
        baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, baseLayout));

        ((Spinner) findViewById(R.id.layers_spinner)).setOnItemSelectedListener(new SpinnerSelectionListener(this));
        ToggleClickListener toggleListener = new ToggleClickListener(this);
        setToggle(R.id.traffic, taskFragment.showTraffic, toggleListener);
        setToggle(R.id.my_location, taskFragment.showMyLocation, toggleListener);
        setToggle(R.id.loadWMdata, taskFragment.loadWikimapia, toggleListener);
        findViewById(R.id.action_layer_list).setOnClickListener(new ButtonClickListener(this));
        refreshRouteButton();
    }

    private void setToggle(int id, boolean checked, View.OnClickListener listener) {
        ToggleButton toggle = (ToggleButton) findViewById(id);
        toggle.setChecked(checked);
        toggle.setOnClickListener(listener);
    }

    /**
     * Builds the layer of the given source, hands it the layout size and the saved view, and puts
     * it into the map container.
     */
    static void setMapSource(LayersDemoActivity activity, MapSource source) {
        MapPosition position = new MapPosition();
        position.camera = activity.taskFragment.viewBounds;
        position.pixelWidth = activity.layoutWidth;
        position.pixelHeight = activity.layoutHeight;
        MapViewController layer;
        switch (SwitchMaps.$SwitchMap$com$cyvedex$wmnavigator$wmap$MapSource[source.ordinal()]) {
            case 1:
                GoogleMapFragment googleLayer = new GoogleMapFragment();
                googleLayer.setCameraState(position);
                layer = googleLayer;
                break;
            case 2:
                YandexMapsFragment yandexLayer = new YandexMapsFragment();
                yandexLayer.setRoute(position);
                layer = yandexLayer;
                break;
            default:
                return;
        }
        layer.setViewListener(activity);
        activity.taskFragment.layers[source.ordinal() - 1] = layer;
        activity.taskFragment.mapSource = source;
        activity.taskFragment.saveSettings();
        activity.findViewById(R.id.wm_layout_map_loading).setVisibility(View.GONE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.wm_layout_map, (Fragment) layer, MAP_FRAGMENT_TAG).commit();
    }

    final void showMapSourceDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.map_source_title)
                .setSingleChoiceItems(R.array.map_sources, Math.max(0, taskFragment.getMapSourceIndex()), null)
                .setPositiveButton(R.string.ok, new LayerDialogClickListener(this))
                .setNegativeButton(R.string.action_cancel, new LayersDialogNoOpListener(this))
                .show();
    }

    /** Shows or hides the options panel. */
    final void onActionButtonClick() {
        View panel = findViewById(R.id.wm_options3);
        if (panel.getVisibility() == View.VISIBLE) {
            panel.animate().alpha(0f).setListener(new HideViewOnAnimationEndListener(this, panel));
        } else {
            panel.setAlpha(1f);
            panel.setVisibility(View.VISIBLE);
        }
    }

    /** Applies the traffic, my-location and place-loading toggles to the engine and the layer. */
    final void updateActiveLayers() {
        taskFragment.showTraffic = ((ToggleButton) findViewById(R.id.traffic)).isChecked();
        taskFragment.showMyLocation = ((ToggleButton) findViewById(R.id.my_location)).isChecked();
        taskFragment.loadWikimapia = ((ToggleButton) findViewById(R.id.loadWMdata)).isChecked();
        MapViewController layer = currentLayer();
        if (layer instanceof GoogleMapFragment) {
            ((GoogleMapFragment) layer).restoreCameraZoom();
            ((GoogleMapFragment) layer).restoreCameraPosition();
        }
        if (layer != null && taskFragment.loadWikimapia) {
            layer.reset();
        }
    }

    private MapViewController currentLayer() {
        int index = taskFragment.getMapSourceIndex();
        return index < 0 ? null : taskFragment.layers[index];
    }

    static void clearPendingPlace(LayersDemoActivity activity) {
        activity.dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wm_menu, menu);
        optionsMenu = menu;
        refreshMenuItem = menu.findItem(R.id.action_debuginfo_indicator);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_map_type:
                showMapSourceDialog();
                return true;
            case R.id.action_debug_fragment:
                toggleDebugPanel();
                return true;
            case R.id.action_appinfo:
                startActivity(new Intent(this, AppInfoActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ---------------------------------------------------------------- TaskCallback

    @Override
    public void addPlaceMarker(RegionEntry entry) {
        MapViewController layer = currentLayer();
        if (layer == null) return;
        int index = taskFragment.getMapSourceIndex();
        if (entry.region.requestType == RequestType.VIEW) {
            entry.place.attributes[index] = layer.addPlace(entry.place);
        } else {
            entry.place.attributeCache[index] = layer.getMarkerForPlace(entry.place);
        }
    }

    @Override
    public void removePlaceMarker(RegionEntry entry) {
        MapViewController layer = currentLayer();
        if (layer == null) return;
        int index = taskFragment.getMapSourceIndex();
        if (entry.region.requestType == RequestType.VIEW) {
            if (entry.place.attributes[index] != null) layer.setTarget(entry.place.attributes[index]);
            entry.place.attributes[index] = null;
        } else {
            layer.removeTarget(entry.place.attributeCache[index]);
            entry.place.attributeCache[index] = null;
        }
    }

    @Override
    public Object createMarkerTile(Place place, boolean flag) {
        MapViewController layer = currentLayer();
        return layer == null ? null : layer.getMarkerForPlace(place);
    }

    @Override
    public void updateSelection(Object obj, int operation) {
        MapViewController layer = currentLayer();
        if (layer != null) layer.setTargetAt(obj, operation);
    }

    @Override
    public void setSelectionMode(MapItemType type) {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openPlaceNamed(String name) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(name == null ? getString(R.string.place_loading) : name);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new CancelPlaceDialogListener(this, name));
        progressDialog.show();
    }

    /** The place's info has arrived (in taskFragment.overlayView): opens its info screen. */
    @Override
    public void setRouteMode(ObjectInfo info) {
        dismissProgressDialog();
        startActivity(new Intent(this, WM_PlaceInfo_Activity.class));
    }

    @Override
    public void showRoute(ApiResponse response) {
        dismissProgressDialog();
        if (response != null && response.message != null) showMessage(response.message);
        if (refreshMenuItem != null) new IconAnimationTask(this).execute();
    }

    @Override
    public void refreshPoiButton() {
        refreshRouteButton();
    }

    /** Shows the place counters: places drawn on the map and search markers. */
    @Override
    public void refreshRouteButton() {
        TextView counters = (TextView) findViewById(R.id.info);
        PlaceStorageStats stats = taskFragment == null || taskFragment.mapManager == null
                ? null : taskFragment.mapManager.stats;
        counters.setText(getString(R.string.place_counters,
                stats == null ? 0 : stats.placesOnMap, stats == null ? 0 : stats.removedPlaces));
    }

    @Override
    public void updateDirectionList() {
    }

    @Override
    public void refreshMap() {
        refreshRouteButton();
    }

    @Override
    public void showProgress() {
        findViewById(R.id.toolbar_progress_bar_places).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.toolbar_progress_bar_places).setVisibility(View.GONE);
    }

    @Override
    public void selectPlace(Long id) {
    }

    @Override
    public void showPlaceResult(PlaceResult result) {
    }

    @Override
    public void clearMarkers() {
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public void updateButtons() {
    }

    @Override
    public void addPolygon(RegionRequest region) {
    }

    @Override
    public void removePolygon(RegionRequest region) {
    }

    @Override
    public void showDetails() {
    }

    @Override
    public void zoomToFit() {
    }

    // ---------------------------------------------------------------- MapViewListener

    @Override
    public void handleEvent(GeoPoint2 point) {
        taskFragment.findObjectAt(point);
    }

    @Override
    public void handleOverlay(ViewState state) {
        taskFragment.requestRefresh(state);
    }

    /** Fills the map-type spinner with the layer's types once the layer is ready. */
    @Override
    public void setLocked(boolean ready) {
        List items = ready ? taskFragment.getOverlayState().items : new ArrayList();
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInitialized = false;
        ((Spinner) findViewById(R.id.layers_spinner)).setAdapter(adapter);
    }

    @Override
    public int getSelectedIndex() {
        return -1;
    }

    @Override
    public void setPosition(int index, double latitude, double longitude) {
    }

    @Override
    public void updatePosition(int index, double latitude, double longitude) {
    }

    @Override
    public void setSelectedIndex(int index) {
    }

    // ---------------------------------------------------------------- DebugCallback

    /** Shows the debug panel over the map, or takes it away. */
    private void toggleDebugPanel() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment panel = fm.findFragmentByTag(DEBUG_FRAGMENT_TAG);
        if (panel == null) {
            fm.beginTransaction().add(R.id.wm_debug_info, new WM_Debug_Fragment(), DEBUG_FRAGMENT_TAG).commit();
        } else {
            fm.beginTransaction().remove(panel).commit();
        }
    }

    @Override
    public void setOption(DebugAction action, boolean flag) {
        MapViewController layer = currentLayer();
        if (layer == null) return;
        switch (SwitchMaps.$SwitchMap$com$cyvedex$wmnavigator$DemoAction[action.ordinal()]) {
            case 1:
                layer.setEnabled(flag);
                break;
            case 2:
                layer.setVisible(flag);
                break;
            case 3:
                layer.startTracking();
                break;
        }
    }

    /** Fills the debug panel's counters: places on the map and search markers. */
    @Override
    public void refresh() {
        PlaceStorageStats stats = taskFragment.mapManager.stats;
        ((TextView) findViewById(R.id.wm_label_markers_on_map_count)).setText(String.valueOf(stats.placesOnMap));
        ((TextView) findViewById(R.id.wm_label_marker_delete_queue_count)).setText(String.valueOf(stats.removedPlaces));
    }
}
