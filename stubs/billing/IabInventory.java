package billing;

/** Stand-in for an owned in-app item (the store is not served here): its SKU. */
public final class IabInventory {
    private final String sku;

    IabInventory(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
