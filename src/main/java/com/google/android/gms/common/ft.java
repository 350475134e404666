/*
 * A static table of two CertificateHash objects, each built from an encodeLatin1 literal.
 */
package com.google.android.gms.common;

final class ft
{
	static final CertificateHash[] certificates = new CertificateHash[]{
			new fu(CertificateHash.encodeLatin1("")),
			new fv(CertificateHash.encodeLatin1(""))};
}
