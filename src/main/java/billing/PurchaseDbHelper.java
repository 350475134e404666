/*
 * Opens the purchase database at schema version 4 and creates its table from
 * PurchaseStore.CREATE_TABLE_STATEMENT on first use. Any version change drops and recreates the
 * table, so stored purchase records are lost on upgrade.
 */
package billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger;

public final class PurchaseDbHelper extends SQLiteOpenHelper
{

    public PurchaseDbHelper(PurchaseStore purchasestore, Context context, String s)
    {
        super(context, s, null, 4);
        store = purchasestore;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        sqlitedatabase.execSQL(PurchaseStore.CREATE_TABLE_STATEMENT);
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        String s = "Database updated from version " + i + " to version " + j;
        Logger.log(4);
        // The table is dropped before onCreate runs so that the create statement does not clash
        // with the existing table.
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS InAppPurchase");
        onCreate(sqlitedatabase);
    }
    final PurchaseStore store;
}
