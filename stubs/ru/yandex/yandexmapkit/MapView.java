package ru.yandex.yandexmapkit;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Yandex MapKit's map view (MapKit is not served here): an empty view group whose
 * controller keeps the map's state. The API key is not checked and nothing is drawn.
 */
public class MapView extends FrameLayout {

    private final MapController mapController;
    public boolean builtInScreenButtons;

    public MapView(Context context, String apiKey) {
        super(context);
        mapController = new MapController(this);
    }

    public MapController getMapController() {
        return mapController;
    }

    public void showBuiltInScreenButtons(boolean show) {
        builtInScreenButtons = show;
    }
}
