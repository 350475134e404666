/*
 * A static table of two CertificateHash objects, each built from an encodeLatin1 literal.
 */
package com.google.android.gms.common;

final class fw
{
	static final CertificateHash[] certificates = new CertificateHash[]{
			new fx(CertificateHash.encodeLatin1("")),
			new fy(CertificateHash.encodeLatin1(""))};
}
