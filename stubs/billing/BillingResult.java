package billing;

/**
 * Stand-in for the in-app billing helper's result (the store is not served here): the store's
 * response code and a message. 0 is OK; any other code is a failure.
 */
public final class BillingResult {
    public final int response;
    public final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + response + ")";
    }
}
