/*
 * Launches the manifest's launcher activity once, after starting PlacesApiServer and pointing
 * WikimapiaApi's static baseUrl and siteUrl at it. Because the URLs are set before the activity is
 * built, its requests go to that server. After the looper is drained, visible texts of every
 * still-showing dialog and of the activity window are printed, and the window is rendered into a
 * bitmap. NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.cyvedex.wmnavigator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.PlacesApiServer;

/**
 * The app's start (README "Start"), not a test: the places API stand-in up, the app's hosts
 * pointed at it, the manifest's launcher activity started, and what the screen shows written out
 * (texts to the console, the window to target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PlacesApiServer server = PlacesApiServer.start();
        WikimapiaApi.baseUrl = server.apiUrl();
        WikimapiaApi.siteUrl = server.siteUrl();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the launch Intent. If the package has no launcher,
        // getLaunchIntentForPackage returns null and this line throws; asSubclass throws if the
        // class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the activity visible; the idle after it runs
        // what those steps posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already dismissed, so only those still showing
            // are printed.
            if (!dialog.isShowing()) continue;
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        printTexts(activity.getWindow().getDecorView());

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/start-screen.png");
        server.stop();
    }

    /**
     * Walks the tree depth first, printing non-empty TextView text indented by two spaces. A view
     * that is not shown is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
