package ru.yandex.yandexmapkit;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.MapLayer;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/**
 * Stand-in for Yandex MapKit's map controller (MapKit is not served here): keeps the camera
 * (centre and zoom), the overlays, the map layers and the HD flag, and tells the map listeners
 * when a move or zoom ends. Nothing is drawn. Screen and geo points convert linearly around the
 * centre, on a world 256 * 2^zoom pixels wide, degrees of latitude scaled by the centre's cosine.
 */
public class MapController {

    /** How far from an item, in pixels, a tap still hits it. */
    private static final float TOUCH_RADIUS = 16;

    private final View view;
    private final OverlayManager overlayManager = new OverlayManager();
    private final List<MapLayer> layers = Arrays.asList(new MapLayer("Map"), new MapLayer("Satellite"), new MapLayer("Hybrid"));
    private final List<OnMapListener> listeners = new ArrayList<OnMapListener>();
    public MapLayer currentMapLayer = layers.get(0);
    private GeoPoint center = new GeoPoint(0, 0);
    private float zoom = 2;
    private boolean hdMode;

    MapController(View view) {
        this.view = view;
    }

    public OverlayManager getOverlayManager() {
        return overlayManager;
    }

    public List<MapLayer> getListMapLayer() {
        return layers;
    }

    public void setCurrentMapLayer(MapLayer layer) {
        currentMapLayer = layer;
    }

    public void addMapListener(OnMapListener listener) {
        listeners.add(listener);
    }

    public void removeMapListener(OnMapListener listener) {
        listeners.remove(listener);
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    private double latitudeScale() {
        return Math.cos(Math.toRadians(center.getLat()));
    }

    public GeoPoint getGeoPoint(ScreenPoint point) {
        double degrees = degreesPerPixel();
        return new GeoPoint(center.getLat() - (point.getY() - getHeight() / 2.0) * degrees * latitudeScale(),
                center.getLon() + (point.getX() - getWidth() / 2.0) * degrees);
    }

    public ScreenPoint getScreenPoint(GeoPoint point) {
        double degrees = degreesPerPixel();
        return new ScreenPoint((float) (getWidth() / 2.0 + (point.getLon() - center.getLon()) / degrees),
                (float) (getHeight() / 2.0 - (point.getLat() - center.getLat()) / (degrees * latitudeScale())));
    }

    /** Moves the centre to point at the given zoom; the listeners get the end of a scroll. */
    public void setPositionNoAnimationTo(GeoPoint point, float zoom) {
        center = point;
        this.zoom = zoom;
        fire(MapEvent.MSG_SCROLL_END);
    }

    /** With nothing drawn, the same as a move without animation at the current zoom. */
    public void setPositionAnimationTo(GeoPoint point) {
        setPositionNoAnimationTo(point, zoom);
    }

    /** Zooms so that the spans fit the view (zoom 1 to 19); the listeners get the end of a zoom. */
    public void setZoomToSpan(double latitudeSpan, double longitudeSpan) {
        double degrees = Math.max(longitudeSpan / getWidth(), latitudeSpan / latitudeScale() / getHeight());
        zoom = (float) Math.max(1, Math.min(19, Math.log(360 / (256 * degrees)) / Math.log(2)));
        fire(MapEvent.MSG_ZOOM_END);
    }

    public float getZoomCurrent() {
        return zoom;
    }

    /** Nothing is drawn. */
    public void notifyRepaint() {
    }

    /** Opens the balloon: its listener is told. */
    public void showBalloon(BalloonItem balloon) {
        if (balloon.getOnBalloonListener() != null) {
            balloon.getOnBalloonListener().onBalloonShow(balloon);
        }
    }

    public boolean isHDMode() {
        return hdMode;
    }

    public void setHDMode(boolean hdMode) {
        this.hdMode = hdMode;
    }

    /**
     * A single tap at view pixels (x, y): the balloon of an item there opens; otherwise the
     * overlays, top first, are offered the tap until one takes it.
     */
    public void tap(float x, float y) {
        List<Overlay> overlays = new ArrayList<Overlay>(overlayManager.overlays);
        for (int i = overlays.size() - 1; i >= 0; i--) {
            for (OverlayItem item : overlays.get(i).getOverlayItems()) {
                ScreenPoint point = getScreenPoint(item.getGeoPoint());
                if (item.getBalloonItem() != null && Math.abs(point.getX() - x) <= TOUCH_RADIUS
                        && Math.abs(point.getY() - y) <= TOUCH_RADIUS) {
                    showBalloon(item.getBalloonItem());
                    return;
                }
            }
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i).onSingleTapUp(x, y)) {
                return;
            }
        }
    }

    private void fire(int msg) {
        for (OnMapListener listener : new ArrayList<OnMapListener>(listeners)) {
            listener.onMapActionEvent(new MapEvent(msg));
        }
    }
}
