package billing;

import android.content.ContentValues;
import android.content.Context;

/**
 * The purchases in progress, kept in the InAppPurchase table so that a purchase the store has
 * not yet answered for survives a restart.
 */
public final class PurchaseStore {
    static final String TABLE = "InAppPurchase";
    static final String CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (purchase_id INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT NOT NULL,"
            + " developer_payload TEXT)";
    private static PurchaseStore instance;

    final PurchaseDbHelper dbHelper;

    private PurchaseStore(Context context) {
        dbHelper = new PurchaseDbHelper(this, context, "inapp_purchase.db");
    }

    public static synchronized PurchaseStore getInstance(Context context) {
        if (instance == null) {
            instance = new PurchaseStore(context.getApplicationContext());
        }
        return instance;
    }

    /** Stores the purchase and gives it its row id. */
    public synchronized void addPurchase(PurchaseInfo purchase) {
        if (purchase == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("product_id", purchase.productId);
        values.put("developer_payload", purchase.developerPayload);
        purchase.rowId = dbHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized void removePurchase(PurchaseInfo purchase) {
        if (purchase == null) {
            return;
        }
        dbHelper.getWritableDatabase().delete(TABLE, "purchase_id = ?",
                new String[]{String.valueOf(purchase.rowId)});
    }
}
