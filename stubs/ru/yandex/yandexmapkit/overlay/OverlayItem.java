package ru.yandex.yandexmapkit.overlay;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/** Stand-in for Yandex MapKit's overlay item (MapKit is not served here): an icon at a point. */
public class OverlayItem {

    private final GeoPoint point;
    private final Drawable drawable;
    private BalloonItem balloon;

    public OverlayItem(GeoPoint point, Drawable drawable) {
        this.point = point;
        this.drawable = drawable;
    }

    public GeoPoint getGeoPoint() {
        return point;
    }

    public void setBalloonItem(BalloonItem balloon) {
        this.balloon = balloon;
        balloon.setOverlayItem(this);
    }

    public BalloonItem getBalloonItem() {
        return balloon;
    }
}
