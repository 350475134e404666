package core;

/**
 * Stand-in for the ads SDK's registry of shared services; initialize() gives the one registry,
 * made on first use (an ads service is not rebuilt here).
 */
public final class BillingManager {

    private static BillingManager instance;

    private BillingManager() {}

    public static synchronized BillingManager initialize() {
        if (instance == null) instance = new BillingManager();
        return instance;
    }
}
