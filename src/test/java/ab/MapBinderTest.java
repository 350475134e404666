/*
 * Checks that map listener stubs and the camera update factory deliver values across binder
 * transactions under Robolectric. The first test builds request parcels by hand, with an interface
 * token, an int of 1 and then the parcelled value. It calls transact with code 1 on each stub and
 * expects the listener override to receive equal values. The second test wraps a stub through
 * toCameraUpdateFactoryDelegate, calls the returned proxy, and records in order what reaches the
 * stub. Both tests depend on the descriptor strings and transaction codes matching what the stubs
 * expect.
 */
package ab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.IBinder;
import android.os.Parcel;

import ac.CameraState;
import geometry.BoundingBox;
import geometry.GeoPoint2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import z.RemoteObject;
import z.RemoteObjectStub;

@RunWith(RobolectricTestRunner.class)
public class MapBinderTest {

    /**
     * The interface token comes first, then the int 1 that precedes the argument value the caller
     * writes next.
     */
    private static Parcel request(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        data.writeInt(1);
        return data;
    }

    @Test
    public void mapClickAndCameraChangeReachTheirListenersWithTheParcelledValues() throws Exception {
        // Both listeners add to this one list, so index 0 holds the click point and index 1 holds
        // the camera state.
        List<Object> received = new ArrayList<>();
        MapClickListenerStub clicks = new MapClickListenerStub() {
            @Override
            public void onMapClick(GeoPoint2 point) {
                received.add(point);
            }
        };
        CameraChangeListenerStub cameras = new CameraChangeListenerStub() {
            @Override
            public void onCameraChange(CameraState camera) {
                received.add(camera);
            }
        };
        Parcel click = request("com.google.android.gms.maps.internal.IOnMapClickListener");
        new GeoPoint2(55.75, 37.62).writeToParcel(click, 0);
        // Rewinding to 0 lets transact read from the token onward, not from the end of the written
        // data.
        click.setDataPosition(0);
        // A fresh reply parcel is passed, and flags 0 makes this an ordinary two-way call.
        clicks.transact(1, click, Parcel.obtain(), 0);
        Parcel camera = request("com.google.android.gms.maps.internal.IOnCameraChangeListener");
        new CameraState(new GeoPoint2(1, 2), 12f, 30f, 90f).writeToParcel(camera, 0);
        camera.setDataPosition(0);
        cameras.transact(1, camera, Parcel.obtain(), 0);

        assertEquals(new GeoPoint2(55.75, 37.62), received.get(0));
        CameraState state = (CameraState) received.get(1);
        assertEquals(new GeoPoint2(1, 2), state.target);
        assertEquals(12f, state.zoom, 0f);
        assertEquals(90f, state.bearing, 0f);
    }

    @Test
    public void cameraUpdateCallsCrossFromProxyToStubInOrder() throws Exception {
        List<Object> calls = new ArrayList<>();
        // An anonymous stub gives a distinct instance, so assertSame can check that the proxy
        // returns the very object the stub produced.
        RemoteObject update = new RemoteObjectStub() { };
        CameraUpdateFactoryDelegateStub factory = new CameraUpdateFactoryDelegateStub() {
            // Returning the stub itself keeps the calls in this process.
            public IBinder asBinder() {
                return this;
            }

            public RemoteObject zoomIn() {
                return null;
            }

            public RemoteObject zoomOut() {
                return null;
            }

            public RemoteObject scrollBy(float x, float y) {
                calls.add(x + "," + y);
                return update;
            }

            public RemoteObject zoomTo(float zoom) {
                return null;
            }

            public RemoteObject zoomBy(float amount) {
                return null;
            }

            public RemoteObject zoomBy(float amount, int x, int y) {
                return null;
            }

            public RemoteObject newCameraState(CameraState cameraState) {
                return null;
            }

            public RemoteObject newPoint(GeoPoint2 point) {
                return null;
            }

            public RemoteObject newPointZoom(GeoPoint2 point, float zoom) {
                calls.add(point);
                calls.add(zoom);
                return null;
            }

            public RemoteObject newBounds(BoundingBox bounds, int padding) {
                calls.add(bounds.min);
                calls.add(bounds.max);
                calls.add(padding);
                return update;
            }

            public RemoteObject newBounds(BoundingBox bounds, int width, int height, int padding) {
                return null;
            }
        };
        CameraUpdateFactoryDelegate proxy = CameraUpdateFactoryDelegateStub.toCameraUpdateFactoryDelegate(factory);

        assertSame(update, proxy.scrollBy(1f, 2f));
        // A null point crosses the proxy as null, so the calls list receives null and then 3f.
        assertNull(proxy.newPointZoom(null, 3f));
        assertSame(update, proxy.newBounds(new BoundingBox(new GeoPoint2(1, 2), new GeoPoint2(3, 4)), 7));
        // The expected order is "1.0,2.0" from scrollBy's float concatenation, then null and 3f
        // from newPointZoom, then min, max and 7 from newBounds.
        assertEquals(Arrays.asList("1.0,2.0", null, 3f, new GeoPoint2(1, 2), new GeoPoint2(3, 4), 7), calls);
    }
}
