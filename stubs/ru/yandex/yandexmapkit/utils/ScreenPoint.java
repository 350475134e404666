package ru.yandex.yandexmapkit.utils;

/** Stand-in for Yandex MapKit's screen point (MapKit is not served here): pixels in the map view. */
public class ScreenPoint {

    private final float x;
    private final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
