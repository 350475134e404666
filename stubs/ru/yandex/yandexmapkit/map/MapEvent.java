package ru.yandex.yandexmapkit.map;

/**
 * Stand-in for Yandex MapKit's map event (MapKit is not served here): what the map did, as a
 * message number; the ends of a scroll, a zoom and a pinch scale are 3, 6 and 9.
 */
public class MapEvent {

    public static final int MSG_SCROLL_END = 3;
    public static final int MSG_ZOOM_END = 6;
    public static final int MSG_SCALE_END = 9;

    private final int msg;

    public MapEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
