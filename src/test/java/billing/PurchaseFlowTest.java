/*
 * Checks the billing pieces under Robolectric: PurchaseVerifier against purchases signed with an
 * RSA key made for the run, PurchaseStore's rows in the InAppPurchase table, and a purchase flow
 * that ends with BILLING_UNAVAILABLE. signedPurchase builds the result Intent the verifier reads.
 * It signs one string and carries another, so a test can pair purchase data with a signature made
 * over different content. The flow test puts a PlaceEntry into an activity's launch Intent, starts
 * the flow, then drains the main looper before asserting.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.internal.ko;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    /**
     * Signs signedData with SHA1withRSA under the private key but carries data as
     * INAPP_PURCHASE_DATA. Passing two different strings therefore gives a signature that does not
     * match the carried data. The signature travels Base64-encoded under INAPP_DATA_SIGNATURE.
     */
    private static Intent signedPurchase(KeyPair keys, String data, String signedData) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(signedData.getBytes());
        return new Intent().putExtra("INAPP_PURCHASE_DATA", data)
                .putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signature.sign(), Base64.DEFAULT));
    }

    @Test
    public void verifierAcceptsOnlyASignedPurchaseWithItsPayload() throws Exception {
        // A new key pair is made per run; the verifier gets only the Base64 of the public key's
        // encoded form.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        PurchaseVerifier verifier = new PurchaseVerifier(
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT));
        String data = "{\"productId\":\"premium\",\"developerPayload\":\"p1\",\"purchaseToken\":\"t1\"}";

        // The three calls each change one input. Matching payload and signature pass. Payload p2,
        // which differs from the purchase's p1, fails. A signature made over data whose productId
        // was replaced fails even with the right payload.
        assertTrue(verifier.verifyPurchase("p1", signedPurchase(keys, data, data)));
        assertFalse(verifier.verifyPurchase("p2", signedPurchase(keys, data, data)));
        assertFalse(verifier.verifyPurchase("p1", signedPurchase(keys, data, data.replace("premium", "other"))));
    }

    @Test
    public void storeRecordsAndRemovesAPurchase() {
        // The store comes from getInstance on the application context, and its table is counted
        // directly through dbHelper.
        PurchaseStore store = PurchaseStore.getInstance(RuntimeEnvironment.getApplication());
        PurchaseInfo purchase = new PurchaseInfo("premium", "p1");
        store.addPurchase(purchase);
        // SQLite's insert returns -1 on failure, so a different value means a row was written and
        // its id kept in the purchase.
        assertNotEquals(-1L, purchase.rowId);
        assertEquals(1, DatabaseUtils.queryNumEntries(store.dbHelper.getReadableDatabase(), "InAppPurchase"));
        // Removing the same PurchaseInfo must bring the count back to 0.
        store.removePurchase(purchase);
        assertEquals(0, DatabaseUtils.queryNumEntries(store.dbHelper.getReadableDatabase(), "InAppPurchase"));
    }

    @Test
    public void flowEndsUnpaidWhenTheStoreAnswersUnavailable() {
        List<Object> finished = new ArrayList<>();
        // A one-element array lets the anonymous class write back, since captured locals must be
        // effectively final; -1 means nothing was recorded.
        int[] recorded = {-1};
        ko purchase = new ko() {
            @Override
            public String a() {
                return "premium";
            }

            @Override
            public void b(int responseCode) {
                recorded[0] = responseCode;
            }
        };
        Intent intent = new Intent();
        // The listener appends productId, verified and resultCode in call order, so the last
        // assert compares them as one list.
        new PlaceEntry((productId, verified, resultCode, data, info) -> {
            finished.add(productId);
            finished.add(verified);
            finished.add(resultCode);
        }, new PurchaseVerifier(null), purchase, RuntimeEnvironment.getApplication()).putInto(intent);
        // The activity is built from the Intent that putInto filled, so the entry is attached
        // before the activity exists.
        Activity activity = Robolectric.buildActivity(Activity.class, intent).create().get();

        new PurchaseFlow(activity).a();
        // Drains work posted to the main looper, so results delivered later are in place before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BillingServiceConnection.BILLING_UNAVAILABLE, recorded[0]);
        // Expected order: "premium" as returned by the anonymous purchase, false for verified,
        // then the same unavailable code.
        assertEquals(List.of("premium", false, BillingServiceConnection.BILLING_UNAVAILABLE), finished);
        assertTrue(activity.isFinishing());
    }
}
