package ru.yandex.yandexmapkit;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.overlay.Overlay;

/** Stand-in for Yandex MapKit's overlay manager (MapKit is not served here): the overlays, bottom first. */
public class OverlayManager {

    public final List<Overlay> overlays = new ArrayList<Overlay>();

    public void addOverlay(Overlay overlay) {
        overlays.add(overlay);
    }

    public void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
}
