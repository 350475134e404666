package billing;

/** Stand-in for the in-app billing helper's inventory query callback (the store is not served here). */
public interface IabSetupListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
