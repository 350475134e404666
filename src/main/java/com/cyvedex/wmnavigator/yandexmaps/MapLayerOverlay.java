package com.cyvedex.wmnavigator.yandexmaps;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

/** The overlay that takes the taps on the map no item took and hands them to its listener. */
final class MapLayerOverlay extends Overlay {
    private MapTapListener tapListener;

    MapLayerOverlay(MapController mapController) {
        super(mapController);
    }

    final void setTapListener(MapTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public final boolean onSingleTapUp(float x, float y) {
        tapListener.onTap(x, y);
        return true;
    }
}
