package ru.yandex.yandexmapkit.overlay;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;

/**
 * Stand-in for Yandex MapKit's overlay (MapKit is not served here): a layer of items over the map
 * that may take a single tap. Nothing is drawn.
 */
public class Overlay {

    protected final MapController mapController;
    private final List<OverlayItem> items = new ArrayList<OverlayItem>();

    public Overlay(MapController mapController) {
        this.mapController = mapController;
    }

    public void addOverlayItem(OverlayItem item) {
        items.add(item);
    }

    public void removeOverlayItem(OverlayItem item) {
        items.remove(item);
    }

    public List<OverlayItem> getOverlayItems() {
        return items;
    }

    /** A single tap at view pixels (x, y) that no item took; true when this overlay handles it. */
    public boolean onSingleTapUp(float x, float y) {
        return false;
    }
}
