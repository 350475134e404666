/*
 * Robolectric tests for the overlay package: an AdOverlayInfo carried through a parcelled Intent,
 * IntentLauncher starting what an IntentInfo describes, and the close button and repeating task
 * reaching their listeners.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.AdClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.PlayPolicy;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts listener calls; JUnit makes a fresh test instance for each method, so each test
     * starts from 0.
     */
    private final int[] count = new int[1];

    /**
     * Only the component and flags vary between tests; the other fields are fixed.
     */
    private static IntentInfo info(String component, String flags) {
        return new IntentInfo(1, null, "https://example.com/ad", "text/html", "com.example",
                component, flags, null);
    }

    @Test
    public void overlayInfoCrossesAnIntentParcelled() {
        AdClient client = new AdClient() {};
        AdListener adListener = new AdListener() {};
        IntentLaunchListener listener = () -> count[0]++;
        Intent intent = new Intent();
        AdOverlayInfo.toIntent(intent, new AdOverlayInfo(info("com.example/.Ad", "4"), client,
                adListener, listener, new PlayPolicy()));
        // Writing the whole intent to a Parcel and rewinding before reading makes fromIntent read
        // a rebuilt Intent, not the one that was filled.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);

        AdOverlayInfo back = AdOverlayInfo.fromIntent(Intent.CREATOR.createFromParcel(p));
        assertEquals(4, back.type);
        assertEquals(-1, back.flags);
        assertEquals("com.example/.Ad", back.intentInfo.componentName);
        assertEquals("text/html", back.intentInfo.mimeType);
        // assertSame shows the client and listeners come back as the very objects passed in, not
        // as copies.
        assertSame(client, back.adClient);
        assertSame(adListener, back.adListener);
        assertSame(listener, back.listener);
        assertNull(back.webView);
        assertTrue(back.playPolicy != null);
        assertNull(AdOverlayInfo.fromIntent(new Intent()));
    }

    @Test
    public void launcherStartsDescribedIntentAndRefusesBadComponent() {
        // The flags are passed as a decimal string.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        assertTrue(IntentLauncher.launchIntent(app, info("com.example/com.example.Ad", "" + flags),
                () -> count[0]++));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/ad", started.getDataString());
        assertEquals("text/html", started.getType());
        assertEquals("com.example.Ad", started.getComponent().getClassName());
        // The launcher keeps NO_HISTORY but strips the read-URI grant from the flags it was given.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        assertEquals(0, started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals(1, count[0]);

        // A component with no slash is refused: false is returned, no activity starts, and the
        // listener is not called, so the count stays at 1.
        assertFalse(IntentLauncher.launchIntent(app, info("no-slash", null), () -> count[0]++));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, count[0]);
    }

    @Test
    public void closeClicksReachListenerAndTaskTicksUntilCancelled() {
        CloseButtonLayout layout = new CloseButtonLayout(app, 32, () -> count[0]++);
        // Clicks on the layout itself and on its first child both reach the listener, giving 2.
        layout.performClick();
        layout.getChildAt(0).performClick();
        assertEquals(2, count[0]);

        RepeatingTask task = new RepeatingTask(() -> count[0]++);
        task.schedule();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        // 750 ms of main-looper time yields three ticks, taking the count from 2 to 5; after
        // cancel the same wait adds none.
        assertEquals(5, count[0]);
        task.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(5, count[0]);
    }
}
