package overlay;

/**
 * Stand-in for the ads SDK's tick callback that RepeatingTask runs; not the maps PurchaseCallback.
 */
public interface PurchaseCallback {

    void onTick();
}
