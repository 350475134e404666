package ru.yandex.yandexmapkit.overlay.balloon;

import android.view.View;

/** Stand-in for Yandex MapKit's balloon listener (MapKit is not served here). */
public interface OnBalloonListener {
    void onBalloonViewClick(BalloonItem item, View view);

    void onBalloonShow(BalloonItem item);

    void onBalloonHide(BalloonItem item);

    void onBalloonAnimationStart(BalloonItem item);

    void onBalloonAnimationEnd(BalloonItem item);
}
