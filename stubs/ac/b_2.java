package ac;

/**
 * Stand-in for the Google Maps SDK's marker icon and its factory (the SDK is not served here):
 * a(hue) gives the default marker tinted with that hue.
 */
public final class b_2 {

    public final float hue;

    private b_2(float hue) {
        this.hue = hue;
    }

    public static b_2 a(float hue) {
        return new b_2(hue);
    }
}
