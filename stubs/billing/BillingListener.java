package billing;

/** Stand-in for the in-app billing helper's setup callback (the store is not served here). */
public interface BillingListener {
    void onSetupFinished(BillingResult result);
}
