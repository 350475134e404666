/*
 * Holds one purchase record. The two-argument constructor gives it row id -1, and rowId stays
 * writable so that it can be set later.
 */
package billing;

public final class PurchaseInfo
{
    public final String developerPayload;
    public long rowId;
    public final String productId;

    public PurchaseInfo(long l, String s, String s1)
    {
        rowId = l;
        productId = s;
        developerPayload = s1;
    }

    public PurchaseInfo(String s, String s1)
    {
        this(-1L, s, s1);
    }
}
