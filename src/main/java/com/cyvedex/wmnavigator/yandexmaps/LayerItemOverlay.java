package com.cyvedex.wmnavigator.yandexmaps;

import android.graphics.Paint;

import com.cyvedex.wmnavigator.wmap.HttpConfig;

import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

/**
 * The overlay of one place: its polygon (GeoPoint3 points) and the paint it is filled with, in
 * the colour of a place not selected until the selection recolours it.
 */
public final class LayerItemOverlay extends Overlay {
    final List polygon;
    public final Paint paint = new Paint();

    LayerItemOverlay(MapController mapController, List polygon) {
        super(mapController);
        this.polygon = polygon;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(HttpConfig.normalColor);
    }
}
