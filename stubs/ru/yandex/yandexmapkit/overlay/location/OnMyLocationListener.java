package ru.yandex.yandexmapkit.overlay.location;

/** Stand-in for Yandex MapKit's my-location listener (MapKit is not served here). */
public interface OnMyLocationListener {
    void onMyLocationChange(MyLocationItem location);
}
