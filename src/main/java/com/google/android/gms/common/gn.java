/*
 * Subclass of CertificateHashEntry that hands its constructor bytes to the parent and returns its
 * own Latin-1 encoded bytes on request.
 */
package com.google.android.gms.common;

final class gn extends CertificateHashEntry {

	gn(final byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] encodedBytes() {
		final byte[] defaults = CertificateHash.encodeLatin1("");
		return defaults;
	}
}
