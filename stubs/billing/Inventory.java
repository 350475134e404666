package billing;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the in-app billing helper's inventory (the store is not served here): owned items by SKU. */
public final class Inventory {
    final Map<String, IabInventory> purchases = new HashMap<>();

    /** The owned item of that SKU, or null when it is not owned. */
    public IabInventory getPurchase(String sku) {
        return purchases.get(sku);
    }
}
