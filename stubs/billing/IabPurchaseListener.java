package billing;

/** Stand-in for the in-app billing helper's purchase callback (the store is not served here). */
public interface IabPurchaseListener {
    void onPurchaseFinished(BillingResult result, IabInventory purchase);
}
