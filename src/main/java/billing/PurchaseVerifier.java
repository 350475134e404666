/*
 * Decides whether a purchase result intent is genuine. The intent must carry purchase data and an
 * INAPP_DATA_SIGNATURE, the data's developer payload must equal the expected one, and, when a
 * public key was supplied, the signature must verify against it. A null key skips the signature
 * check, so a payload match alone returns true.
 */
package billing;

import android.content.Intent;
import android.text.TextUtils;

import core.BillingManager;
import logging.Logger;

public final class PurchaseVerifier
{
    private final String publicKey;

    public PurchaseVerifier(String publicKey)
    {
        super();
        this.publicKey = publicKey;
    }

    /**
     * Returns false for a null payload or intent, missing data or signature, a payload mismatch,
     * or a failed signature check.
     */
    public final boolean verifyPurchase(String s, Intent intent)
    {
        boolean flag = false;
        if (s != null && intent != null)
        {
            BillingManager.getBillingHelper();
            String s1 = BillingHelper.getPurchaseData(intent);
            BillingManager.getBillingHelper();
            String s2;
            if (intent == null)
            {
                s2 = null;
            } else
            {
                s2 = intent.getStringExtra("INAPP_DATA_SIGNATURE");
            }
            if (s1 != null && s2 != null)
            {
                BillingManager.getBillingHelper();
                // The purchase must carry the payload this flow generated
                if (!s.equals(BillingHelper.getDeveloperPayload(s1)))
                {
                    Logger.log(5);
                } else
                {
                    if (publicKey != null)
                    {
                        String key = publicKey;
                        boolean verified;
                        // An empty data, key or signature string counts as a failed check, and no
                        // verification is attempted.
                        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(s2))
                        {
                            verified = SecurityUtils.verifySignature(SecurityUtils.generatePublicKey(key), s1, s2);
                        } else
                        {
                            Logger.log(6);
                            verified = false;
                        }
                        if (!verified)
                        {
                            Logger.log(5);
                            return flag;
                        }
                    }
                    flag = true;
                }
            }
        }
        return flag;
    }
}
