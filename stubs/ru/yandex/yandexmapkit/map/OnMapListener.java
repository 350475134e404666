package ru.yandex.yandexmapkit.map;

/** Stand-in for Yandex MapKit's map listener (MapKit is not served here). */
public interface OnMapListener {
    void onMapActionEvent(MapEvent event);
}
