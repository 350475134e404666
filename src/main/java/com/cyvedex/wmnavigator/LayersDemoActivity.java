package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.appinfo.AppInfoActivity;
import com.cyvedex.wmnavigator.placesmarkers.MarkerSelectionListener;
import com.cyvedex.wmnavigator.placesmarkers.OnMarkerSelectedListener;
import com.cyvedex.wmnavigator.placesmarkers.WM_MarkersList_Fragment;
import com.cyvedex.wmnavigator.placesmarkers.WM_PlacesAndMarkersList_Fragment;
import com.cyvedex.wmnavigator.places_addedit.PlaceEditMarkerCallback;
import com.cyvedex.wmnavigator.places_addedit.PlaceEditMode;
import com.cyvedex.wmnavigator.places_addedit.PlaceEditState;
import com.cyvedex.wmnavigator.places_addedit.PlaceEdit_Categories_Fragment;
import com.cyvedex.wmnavigator.places_addedit.PlaceEdit_ParentViewPagerFragment;
import com.cyvedex.wmnavigator.wmap.ApiResponse;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.PlaceStorageStats;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RegionRequest;
import com.cyvedex.wmnavigator.wmap.RequestType;
import com.cyvedex.wmnavigator.wmap.ViewState;
import com.cyvedex.wmnavigator.wmap.WM_PreferenceActivity;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;
import com.cyvedex.wmnavigator.yandexmaps.YandexMapsFragment;

import java.util.ArrayList;
import java.util.List;

import billing.IabHelper;
import billing.IabInventory;
import geometry.GeoPoint2;

/**
 * The main screen: the map layer of the chosen source, its options panel, and the place engine
 * (the retained TaskFragment) whose results it draws on the layer.
 */
public class LayersDemoActivity extends ActionBarActivity
        implements TaskCallback, MapViewListener, DebugCallback,
        PlaceSelectionListener, OnMarkerSelectedListener, MarkerSelectionListener, PlaceEditMarkerCallback {

    static final String TASK_FRAGMENT_TAG = "task_fragment";
    static final String MAP_FRAGMENT_TAG = "map_fragment";
    static final String DEBUG_FRAGMENT_TAG = "debug_fragment";

    public static DisplayMetrics displayMetrics;

    TaskFragment taskFragment;
    Menu optionsMenu;
    MenuItem warningMenuItem;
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
            findViewById(R.id.wm_layout_map_loading).setVisibility(View.GONE);
        } else if (taskFragment.savedMapSource != MapSource.NO_SOURCE) {
            pendingRestore = true;
        } else {
            showMapSourceDialog();
        }

        LinearLayout baseLayout = (LinearLayout) findViewById(R.id.wm_layout_base);
        baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, baseLayout));

        ((Spinner) findViewById(R.id.layers_spinner)).setOnItemSelectedListener(new MapTypeSpinnerListener(this));
        ToggleClickListener toggleListener = new ToggleClickListener(this);
        setToggle(R.id.traffic, taskFragment.showTraffic, toggleListener);
        setToggle(R.id.my_location, taskFragment.showMyLocation, toggleListener);
        setToggle(R.id.loadWMdata, taskFragment.loadWikimapia, toggleListener);
        findViewById(R.id.action_layer_list).setOnClickListener(new ButtonClickListener(this));
        refreshCounters();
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
                yandexLayer.setCameraState(position);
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
        applyTrafficAndMyLocation();
        MapViewController layer = currentLayer();
        if (layer != null && taskFragment.loadWikimapia) {
            layer.reset();
        }
    }

    private MapViewController currentLayer() {
        int index = taskFragment.getMapSourceIndex();
        return index < 0 ? null : taskFragment.layers[index];
    }

    static void clearPendingPlace(LayersDemoActivity activity) {
        activity.currentPlaceEditPending = false;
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
        warningMenuItem = menu.findItem(R.id.action_debuginfo_indicator);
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
            case R.id.action_user_login:
                showLoginDialog();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, WM_PreferenceActivity.class));
                return true;
            case R.id.action_upgrade:
                item.setEnabled(false);
                billingHelper.launchPurchaseFlow(SKU_PREMIUM, new PurchaseFinishedListener(this));
                return true;
            case R.id.action_place:
                showPlaceEditOptions();
                return true;
            case R.id.action_categories:
                showCategoryFilter();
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
            entry.place.attributeCache[index] = layer.addMarker(entry.place);
        }
    }

    @Override
    public void removePlaceMarker(RegionEntry entry) {
        MapViewController layer = currentLayer();
        if (layer == null) return;
        int index = taskFragment.getMapSourceIndex();
        if (entry.region.requestType == RequestType.VIEW) {
            if (entry.place.attributes[index] != null) layer.removePolygon(entry.place.attributes[index]);
            entry.place.attributes[index] = null;
        } else {
            layer.removeTarget(entry.place.attributeCache[index]);
            entry.place.attributeCache[index] = null;
        }
    }

    @Override
    public Object createMarker(Place place, boolean flag) {
        MapViewController layer = currentLayer();
        return layer == null ? null : layer.addMarker(place);
    }

    @Override
    public void updateSelection(Object obj, int operation) {
        MapViewController layer = currentLayer();
        if (layer != null) layer.setPolygonState(obj, operation);
    }

    /** The selection has left a place (or a marker): its list drops the checked row. */
    @Override
    public void clearListSelection(MapItemType type) {
        for (Fragment list : listFragments()) {
            if (type == MapItemType.PLACE && list instanceof WM_PlaceList_FragmentV2) ((WM_PlaceList_FragmentV2) list).clearSelection();
            if (type == MapItemType.MARKER && list instanceof WM_MarkersList_Fragment) ((WM_MarkersList_Fragment) list).resetSelection();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPlaceLoading(String name) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(name == null ? getString(R.string.place_loading) : name);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new CancelPlaceDialogListener(this, name));
        progressDialog.show();
    }

    /**
     * The place's info has arrived (in taskFragment.placeInfo): opens the editor on it when an
     * edit of the current place is pending, else its info screen.
     */
    @Override
    public void showPlaceInfo(ObjectInfo info) {
        dismissProgressDialog();
        if (currentPlaceEditPending) {
            currentPlaceEditPending = false;
            setEditState(this, PlaceEditState.CURRENT);
            return;
        }
        startActivity(new Intent(this, WM_PlaceInfo_Activity.class));
    }

    @Override
    public void showApiResponse(ApiResponse response) {
        dismissProgressDialog();
        if (response != null && response.message != null) showMessage(response.message);
        if (warningMenuItem != null) new IconAnimationTask(this).execute();
    }

    @Override
    public void endPlaceLoading() {
        dismissProgressDialog();
        refreshCounters();
    }

    /** Shows the place counters: places drawn on the map and search markers. */
    @Override
    public void refreshCounters() {
        TextView counters = (TextView) findViewById(R.id.info);
        PlaceStorageStats stats = taskFragment == null || taskFragment.mapManager == null
                ? null : taskFragment.mapManager.stats;
        counters.setText(getString(R.string.place_counters,
                stats == null ? 0 : stats.placesOnMap, stats == null ? 0 : stats.markersOnMap));
    }

    /** The engine has drawn its places and markers: the lists are built anew from them. */
    @Override
    public void refreshLists() {
        for (Fragment list : listFragments()) {
            if (list instanceof WM_PlaceList_FragmentV2) ((WM_PlaceList_FragmentV2) list).loadAdapter();
            if (list instanceof WM_MarkersList_Fragment) ((WM_MarkersList_Fragment) list).populateAdapter();
        }
    }

    /** All places are drawn or removed: the counters and the lists show them. */
    @Override
    public void refreshMap() {
        refreshCounters();
        refreshLists();
    }

    @Override
    public void showProgress() {
        findViewById(R.id.toolbar_progress_bar_places).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.toolbar_progress_bar_places).setVisibility(View.GONE);
    }

    /** A marker tapped on the map: the marker lists check its row. */
    @Override
    public void onMarkerTapped(Long id) {
        for (Fragment list : listFragments()) {
            if (list instanceof WM_MarkersList_Fragment) ((WM_MarkersList_Fragment) list).selectMarker(id);
        }
    }

    /** A login or logout has finished: the account item shows the state; a failed login, the server's message. */
    @Override
    public void showLoginResult(LoginResult result) {
        MenuItem item = optionsMenu.findItem(R.id.action_user_login);
        MenuItemCompat.setActionView(item, (View) null);
        item.setEnabled(true);
        item.setIcon(result.loggedIn ? R.drawable.ic_action_person_logged_in : R.drawable.ic_action_person);
        if (!result.loggedIn && result.errorMessage.length() > 0) showMessage(result.errorMessage);
    }

    /** My location has just been loaded from the settings. */
    @Override
    public void onShowMyLocationLoaded() {
        showSetting(R.id.my_location, taskFragment.showMyLocation);
    }

    /** Traffic has just been loaded from the settings. */
    @Override
    public boolean onShowTrafficLoaded() {
        showSetting(R.id.traffic, taskFragment.showTraffic);
        return false;
    }

    /** A setting's toggle and the Google map follow the value just loaded. */
    private void showSetting(int toggleId, boolean checked) {
        ((ToggleButton) findViewById(toggleId)).setChecked(checked);
        applyTrafficAndMyLocation();
    }

    /** The engine's traffic and my-location values to the Google map. */
    private void applyTrafficAndMyLocation() {
        MapViewController layer = currentLayer();
        if (layer instanceof GoogleMapFragment) {
            ((GoogleMapFragment) layer).applyShowTraffic();
            ((GoogleMapFragment) layer).applyShowMyLocation();
        }
    }

    @Override
    public void updateButtons() {
    }

    /** With "show regions" on, a region's box is drawn on the Google map in its download state's colour. */
    @Override
    public void addPolygon(RegionRequest region) {
        MapViewController layer = currentLayer();
        if (taskFragment.showRegions && layer instanceof GoogleMapFragment) {
            region.colorListener = ((GoogleMapFragment) layer).addRegion(region.source);
        }
    }

    @Override
    public void removePolygon(RegionRequest region) {
        MapViewController layer = currentLayer();
        if (region.colorListener != null && layer instanceof GoogleMapFragment) layer.removePolygon(region.colorListener);
    }

    @Override
    public void showDetails() {
    }

    @Override
    public void zoomToFit() {
    }

    // ---------------------------------------------------------------- MapViewListener

    @Override
    public void onMapClick(GeoPoint2 point) {
        taskFragment.findObjectAt(point);
    }

    @Override
    public void onViewChanged(ViewState state) {
        taskFragment.requestRefresh(state);
    }

    /** Fills the map-type spinner with the layer's types once the layer is ready. */
    @Override
    public void showMapTypes(boolean ready) {
        List items = ready ? taskFragment.getMapTypes().names : new ArrayList();
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInitialized = false;
        ((Spinner) findViewById(R.id.layers_spinner)).setAdapter(adapter);
    }

    @Override
    public int getSelectedIndex() {
        PlaceEdit_ParentViewPagerFragment editor = placeEditor();
        return editor == null ? -1 : editor.getSelectedMarkerIndex();
    }

    @Override
    public void onMarkerAdded(int index, double latitude, double longitude) {
        PlaceEdit_ParentViewPagerFragment.addMarker(index, latitude, longitude);
    }

    @Override
    public void onMarkerDragged(int index, double latitude, double longitude) {
        PlaceEdit_ParentViewPagerFragment.updateMarker(index, latitude, longitude);
    }

    @Override
    public void setSelectedIndex(int index) {
        PlaceEdit_ParentViewPagerFragment.selectMarker(index);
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
                layer.setTilted(flag);
                break;
            case 2:
                layer.moveToPredefinedPlace(flag);
                break;
            case 3:
                layer.drawViewBounds();
                break;
        }
    }

    /** Fills the debug panel's counters: places on the map and search markers. */
    @Override
    public void refresh() {
        PlaceStorageStats stats = taskFragment.mapManager.stats;
        ((TextView) findViewById(R.id.wm_label_markers_on_map_count)).setText(String.valueOf(stats.placesOnMap));
        ((TextView) findViewById(R.id.wm_label_marker_delete_queue_count)).setText(String.valueOf(stats.markersOnMap));
    }

    // ---------------------------------------------------------------- account, key warning, premium

    static final String SKU_PREMIUM = "premium_flag";

    IabHelper billingHelper;
    final InventoryQueryListener inventoryListener = new InventoryQueryListener(this);
    boolean isPremium;

    @Override
    protected void onResume() {
        super.onResume();
        if (billingHelper == null) {
            billingHelper = new IabHelper();
            billingHelper.startSetup(new BillingSetupListener(this));
        }
        if (taskFragment.useDefaultKey && taskFragment.showDefaultKeyWarning && !dialogShown) {
            showDefaultKeyWarning();
        }
    }

    /** Log in when logged out (login, password, "save" box); log out when logged in. */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.action_user_login);
        if (taskFragment.loginResult.loggedIn) {
            View view = getLayoutInflater().inflate(R.layout.dialog_user_authorized, null);
            ((TextView) view.findViewById(R.id.wm_label_login_state_text))
                    .setText(getString(R.string.login_state, taskFragment.loginResult.userName));
            builder.setView(view).setPositiveButton(R.string.action_logout, new LogoutDialogListener(this))
                    .setNegativeButton(R.string.action_cancel, null);
        } else {
            View view = getLayoutInflater().inflate(R.layout.dialog_user_not_authorized, null);
            EditText login = (EditText) view.findViewById(R.id.wm_edittext_login);
            EditText password = (EditText) view.findViewById(R.id.wm_edittext_password);
            login.setText(taskFragment.login);
            password.setText(taskFragment.password);
            builder.setView(view).setPositiveButton(R.string.action_login, new LoginDialogListener(this, login, password, view))
                    .setNegativeButton(R.string.action_cancel, new DialogDismissClickListener(this));
        }
        builder.show();
    }

    /** Warns that the shared default key is in use; the box keeps the warning away from then on. */
    private void showDefaultKeyWarning() {
        dialogShown = true;
        View view = getLayoutInflater().inflate(R.layout.dont_show_again_checkbox, null);
        ((CheckBox) view.findViewById(R.id.dont_show_again_checkbox)).setOnCheckedChangeListener(new DefaultKeyWarningCheckListener(this));
        new AlertDialog.Builder(this).setMessage(R.string.default_key_warning).setView(view)
                .setPositiveButton(R.string.ok, new DialogDismissClickListener(this)).show();
    }

    /** Billing's messages, which come with no activity at hand. */
    static void toast(String message) {
        if (TaskFragment.callback != null) TaskFragment.callback.showMessage(message);
    }

    void complain(String message) {
        Logger.log("test_bill", "LayersDemoActivity", "Error: " + message);
        alert("Error: " + message);
    }

    void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(R.string.ok, null).show();
    }

    void processPurchase(IabInventory purchase) {
        Logger.log("test_bill", "LayersDemoActivity", "Owned: " + purchase.getSku());
    }

    /** The upgrade item is offered only while the app is not premium. */
    void updateUi() {
        if (optionsMenu != null) optionsMenu.findItem(R.id.action_upgrade).setVisible(!isPremium);
    }

    /** The upgrade item can be used again once a purchase attempt is over. */
    void enableMainUi() {
        if (optionsMenu != null) optionsMenu.findItem(R.id.action_upgrade).setEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        updateUi();
        return super.onPrepareOptionsMenu(menu);
    }

    // ---------------------------------------------------------------- place and marker lists

    /**
     * The toolbar's places and markers toggles choose the list beside the map: the places drawn
     * on the map, the marker search, or both in the places-and-markers panel.
     */
    public void showLists(View toggle) {
        boolean places = ((ToggleButton) findViewById(R.id.action_togglebutton_places)).isChecked();
        boolean markers = ((ToggleButton) findViewById(R.id.action_togglebutton_markers)).isChecked();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment list : listFragments()) transaction.remove(list);
        Fragment list = places && markers ? new WM_PlacesAndMarkersList_Fragment()
                : places ? new WM_PlaceList_FragmentV2() : markers ? new WM_MarkersList_Fragment() : null;
        if (list != null) transaction.add(R.id.wm_layout_placelist, list);
        transaction.commit();
    }

    /** The list fragments shown, the panel's own lists among them. */
    private List<Fragment> listFragments() {
        List<Fragment> lists = new ArrayList<Fragment>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WM_PlaceList_FragmentV2 || fragment instanceof WM_MarkersList_Fragment
                    || fragment instanceof WM_PlacesAndMarkersList_Fragment) lists.add(fragment);
        }
        return lists;
    }

    /** A place tapped in the place list: the engine selects it on the map. */
    @Override
    public void selectPlace(Place place) {
        taskFragment.finderHandler.obtainMessage(66, place).sendToTarget();
    }

    /** A search result tapped in the marker list: the engine selects its marker. */
    @Override
    public void onMarkerSelected(Place place) {
        taskFragment.finderHandler.obtainMessage(67, place).sendToTarget();
    }

    /** A new search drops the old results, so a selected result marker is taken off the map. */
    @Override
    public void onMarkersCleared() {
        Long id = taskFragment.finderHandler.getPlaceId();
        RegionEntry marker = id == null ? null : taskFragment.mapManager.getMarker(id);
        if (marker != null && !taskFragment.mapManager.hasPlaceOnMap(id)) {
            taskFragment.mainHandler.obtainMessage(88, marker.place).sendToTarget();
            taskFragment.finderHandler.clear();
        }
    }

    /** A child of the panel's list: a place drawn on the map, or else a search result. */
    @Override
    public void onMarkerChosen(Place place) {
        int message = taskFragment.mapManager.hasPlaceOnMap(place.id) ? 66 : 67;
        taskFragment.finderHandler.obtainMessage(message, place).sendToTarget();
    }

    // ---------------------------------------------------------------- place editor and category filter

    static final String EDIT_FRAGMENT_TAG = "edit_fragment";
    static final String CATEGORIES_FRAGMENT_TAG = "categories_fragment";

    /** Set when the current place's info is asked for to edit it (refreshCurrentPlace). */
    boolean currentPlaceEditPending;

    /** Asks what to edit: a new place, the current place or the saved draft. */
    private void showPlaceEditOptions() {
        View view = getLayoutInflater().inflate(R.layout.dialog_place_edit_options_selection, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.wm_place_edit_option_group);
        new AlertDialog.Builder(this)
                .setTitle(R.string.action_place)
                .setView(view)
                .setPositiveButton(R.string.action_ok, new PlaceSourceClickListener(this, group))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    /** The current place's info has been asked for: its arrival opens the editor on it. */
    static void refreshCurrentPlace(LayersDemoActivity activity) {
        activity.currentPlaceEditPending = true;
    }

    /** Opens the place editor in the given state and turns the layer's marker editing on. */
    static void setEditState(LayersDemoActivity activity, PlaceEditState state) {
        if (activity.placeEditor() != null) activity.onBackPressed();
        Bundle args = new Bundle();
        args.putSerializable("option", state);
        PlaceEdit_ParentViewPagerFragment editor = new PlaceEdit_ParentViewPagerFragment();
        editor.setArguments(args);
        activity.currentLayer().toggleMarkerEditing();
        activity.showEditPanel(editor, EDIT_FRAGMENT_TAG);
    }

    /** Opens the categories page alone on the map's category filter. */
    private void showCategoryFilter() {
        Bundle args = new Bundle();
        args.putSerializable(PlaceEditMode.class.getName(), PlaceEditMode.JUST_CATEGORIES);
        PlaceEdit_Categories_Fragment filter = new PlaceEdit_Categories_Fragment();
        filter.setArguments(args);
        showEditPanel(filter, CATEGORIES_FRAGMENT_TAG);
    }

    private void showEditPanel(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.wm_layout_edit, fragment, tag).addToBackStack(tag).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    private PlaceEdit_ParentViewPagerFragment placeEditor() {
        return (PlaceEdit_ParentViewPagerFragment) getSupportFragmentManager().findFragmentByTag(EDIT_FRAGMENT_TAG);
    }

    /**
     * Back takes the editor away (its markers leave the map, taps select places again) or the
     * category filter (the map reloads with the chosen categories).
     */
    @Override
    public void onBackPressed() {
        boolean editing = placeEditor() != null;
        boolean filtering = getSupportFragmentManager().findFragmentByTag(CATEGORIES_FRAGMENT_TAG) != null;
        super.onBackPressed();
        if (editing) {
            currentLayer().toggleMarkerEditing();
            currentLayer().removeEditMarkers();
        }
        if (filtering) {
            WikimapiaApi.setCategory();
            taskFragment.refreshLayers();
        }
    }

    /** A row of the editor's marker list was chosen: the map marks it instead of the old one. */
    @Override
    public void onMarkerMoved(int position, int currentPosition) {
        currentLayer().unhighlightMarker(position);
        currentLayer().highlightMarker(currentPosition);
    }

    @Override
    public void onMarkerSelected(int position) {
    }

    /** The editor's selected marker was removed: it leaves the map too. */
    @Override
    public void onMarkerDeleted(int position) {
        currentLayer().removeMarker(position);
    }
}
