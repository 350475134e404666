package billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.ko;

import z.RemoteObject;
import z.RemoteObjectStub;

/**
 * What the purchase activity is started with: the listener to tell, the verifier, the purchase
 * and the app's context. It rides in the activity's Intent as a binder, so it reaches an activity
 * in the same process unparcelled.
 */
public final class PlaceEntry extends RemoteObjectStub {
    private static final String EXTRA = "billing.PlaceEntry";

    public final PurchaseListener listener;
    public final PurchaseVerifier verifier;
    public final ko purchase;
    public final Context context;

    public PlaceEntry(PurchaseListener listener, PurchaseVerifier verifier, ko purchase, Context context) {
        this.listener = listener;
        this.verifier = verifier;
        this.purchase = purchase;
        this.context = context;
    }

    public void putInto(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putBinder(EXTRA, this);
        intent.putExtra(EXTRA, bundle);
    }

    /** The entry an Intent carries, or null. */
    public static PlaceEntry fromIntent(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra(EXTRA);
        RemoteObject entry = bundle == null ? null : RemoteObjectStub.toRemoteObject(bundle.getBinder(EXTRA));
        return entry instanceof PlaceEntry ? (PlaceEntry) entry : null;
    }
}
