/*
 * Sends ad requests and responses through AdRequestServiceProxy to an in-process stub. It checks
 * that the fields survive parcelling both ways and that the listener form delivers through a
 * callback wrapper that stops delivering once its callback has been collected. It also checks that
 * a response block with a shrunk size is refused. EchoService records each request and answers
 * with a body equal to the request's unit id, so one assertion proves both directions crossed.
 */
package app.adrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import x.ParcelParseException;

@RunWith(RobolectricTestRunner.class)
public class AdRequestServiceTest {

    /**
     * The later assertions read these positional values: unitId, 320 and 50 as screen sizes, the
     * "tpl" template list, true for useTemplates, 9L as elapsed time, and the flags parcel.
     */
    private static AdRequestParcel request(String unitId) {
        return new AdRequestParcel(5, null, null, null, unitId, null, null, "req-1", null, null,
                null, null, 3, Arrays.asList("tpl"), null, true, null, 320, 50, 2.0f, null, 7L,
                null, null, "slot", null, null, 9L, new FlagsParcel(1, true, false), null);
    }

    private static AdResponseParcel response(String body) {
        return new AdResponseParcel(2, "https://example.com/ad", body, Arrays.asList("click"), 0,
                null, 30L, false, 0L, null, 60L, 1, "320x50", 0L, null, true, null, null, false,
                true, false, false, false, 0, new AdResponseExtras(), null, null, true);
    }

    /** Answers each request with a response whose body is the request's unit id. */
    private static class EchoService extends AdRequestServiceStub {
        /**
         * The stub fills this list, so checking it shows the request was decoded on the receiving
         * side.
         */
        final List<AdRequestParcel> received = new ArrayList<>();

        @Override
        public AdResponseParcel fetchAdResponse(AdRequestParcel request) {
            received.add(request);
            return response(request.unitId);
        }

        @Override
        public void requestAd(AdRequestParcel request, AdResponseListener listener) throws android.os.RemoteException {
            // Routing through fetchAdResponse makes both forms record the request and echo its
            // unit id.
            listener.onAdResponse(fetchAdResponse(request));
        }
    }

    @Test
    public void requestAndResponseCrossTheBinderThroughTransact() throws Exception {
        EchoService service = new EchoService();
        AdResponseParcel back = new AdRequestServiceProxy(service).fetchAdResponse(request("unit-7"));

        AdRequestParcel got = service.received.get(0);
        assertEquals("unit-7", got.unitId);
        assertEquals(320, got.screenWidth);
        assertEquals(50, got.screenHeight);
        assertEquals(Arrays.asList("tpl"), got.nativeTemplates);
        assertEquals(9L, got.elapsedTime);
        assertTrue(got.useTemplates && got.flagsParcel.primaryEnabled && !got.flagsParcel.secondaryEnabled);
        assertEquals("unit-7", back.body);
        assertEquals("https://example.com/ad", back.url);
        assertEquals(Arrays.asList("click"), back.clickUrls);
        assertEquals(60L, back.refreshInterval);
        assertTrue(back.customRenderAllowed && back.isFluid && !back.isNative && back.isCached);
        assertTrue(back.extras != null);
    }

    @Test
    public void listenerFormDeliversResponseAndDropsCollectedCallback() throws Exception {
        EchoService service = new EchoService();
        List<AdResponseParcel> got = new ArrayList<>();
        AdResponseCallback callback = got::add;
        new AdRequestServiceProxy(service).requestAd(request("unit-8"), new WeakResponseCallback(callback));
        assertEquals("unit-8", got.get(0).body);

        WeakResponseCallback weak = new WeakResponseCallback(callback);
        // The probe lets the loop below stop as soon as the callback has been collected.
        WeakReference<Object> probe = new WeakReference<>(callback);
        callback = null;
        // Up to 50 collection requests are made. Later assertions assume the callback was
        // collected by then.
        for (int i = 0; i < 50 && probe.get() != null; i++) System.gc();
        weak.onAdResponse(response("late"));
        // The size stays 1, so the late response was not delivered after the callback was
        // collected.
        assertEquals(1, got.size());
    }

    @Test
    public void overrunPastObjectEndThrows() {
        Parcel p = Parcel.obtain();
        response("body").writeToParcel(p, 0);
        // The object header int sits at position 0, so position 4 holds the block size that
        // beginObjectHeader patched.
        p.setDataPosition(4);
        int size = p.readInt();
        p.setDataPosition(4);
        // Shrinking the size by 4 makes the last field end past the declared end, which the
        // creator's end check reports.
        p.writeInt(size - 4);
        p.setDataPosition(0);
        ParcelParseException e = assertThrows(ParcelParseException.class,
                () -> AdResponseParcelCreator.readAdResponseParcel(p));
        // The prefix matches the message that the creators' end check builds.
        assertTrue(e.getMessage().startsWith("Overread allowed size end="));
    }
}
