/*
 * A CertificateHashEntry whose encodedBytes override encodes a string literal via encodeLatin1.
 */
package com.google.android.gms.common;

final class fr extends CertificateHashEntry
{
	fr(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected final byte[] encodedBytes()
	{
		return CertificateHash.encodeLatin1("");
	}
}
