package ru.yandex.yandexmapkit.overlay.balloon;

import android.content.Context;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * Stand-in for Yandex MapKit's balloon (MapKit is not served here): the text shown over an item
 * and the listener told when the map shows it. Nothing is drawn.
 */
public class BalloonItem {

    private final GeoPoint point;
    private CharSequence text;
    private OnBalloonListener listener;
    private OverlayItem overlayItem;

    public BalloonItem(Context context, GeoPoint point) {
        this.point = point;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setOnBalloonListener(OnBalloonListener listener) {
        this.listener = listener;
    }

    public OnBalloonListener getOnBalloonListener() {
        return listener;
    }

    /** Set by the item the balloon is given to. */
    public void setOverlayItem(OverlayItem overlayItem) {
        this.overlayItem = overlayItem;
    }

    public OverlayItem getOverlayItem() {
        return overlayItem;
    }
}
