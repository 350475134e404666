/*
 * A static table of two CertificateHash objects, each built from an encodeLatin1 literal.
 */
package com.google.android.gms.common;

final class gb
{
	static final CertificateHash[] certificates = new CertificateHash[]{
			new gc(CertificateHash.encodeLatin1("")),
			new gd(CertificateHash.encodeLatin1(""))};
}
