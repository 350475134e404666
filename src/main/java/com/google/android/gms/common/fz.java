/*
 * A static table of a single ga entry built from an encodeLatin1 literal.
 */
package com.google.android.gms.common;

final class fz
{
	static final CertificateHash[] certificates = new CertificateHash[]{new ga(CertificateHash.encodeLatin1(""))};
}
