package ac;

/**
 * Stand-in for the Google Maps SDK's marker icon and its factory (the SDK is not served here):
 * defaultMarker(hue) gives the default marker tinted with that hue.
 */
public final class BitmapDescriptor {

    public final float hue;

    private BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
