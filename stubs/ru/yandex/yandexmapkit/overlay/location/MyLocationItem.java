package ru.yandex.yandexmapkit.overlay.location;

/** Stand-in for Yandex MapKit's my-location item (MapKit is not served here): no location kept. */
public class MyLocationItem {
}
