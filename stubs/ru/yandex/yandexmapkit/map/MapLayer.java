package ru.yandex.yandexmapkit.map;

/** Stand-in for Yandex MapKit's map layer (MapKit is not served here): a named kind of map. */
public class MapLayer {

    public final String name;

    public MapLayer(String name) {
        this.name = name;
    }
}
