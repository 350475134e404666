package core;

import android.content.pm.ActivityInfo;

import billing.BillingHelper;

import com.google.android.gms.internal.ov;

/**
 * The ads library's single holder of the helpers the purchase flow uses.
 */
public final class BillingManager {
    private static BillingManager instance;

    private final BillingHelper billingHelper = new BillingHelper();
    private final DeviceUtils deviceUtils = new DeviceUtils();
    private final ov payloadGenerator = new ov();
    private final AppSettings appSettings = new AppSettings();

    private BillingManager() {
    }

    /** Makes the holder on first use and returns it. */
    public static synchronized BillingManager initialize() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static BillingHelper getBillingHelper() {
        return initialize().billingHelper;
    }

    public static DeviceUtils getDeviceUtils() {
        return initialize().deviceUtils;
    }

    public static ov getPayloadGenerator() {
        return initialize().payloadGenerator;
    }

    public static AppSettings getAppSettings() {
        return initialize().appSettings;
    }

    /** The orientations a full-screen purchase activity is locked to. */
    public static final class DeviceUtils {
        public int getLandscapeOrientation() {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }

        public int getPortraitOrientation() {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
    }

    /** Settings learned at run time. */
    public static final class AppSettings {
        private boolean inAppBillingSupported;

        public synchronized void setInAppBillingSupported(boolean supported) {
            inAppBillingSupported = supported;
        }
    }
}
