package com.google.android.gms.common;

final class eh {
    static final CertificateHash[] certificates;

    static {
        ei thirdProvider = new ei(CertificateHash.encodeLatin1(""));
        ej fourthProvider = new ej(CertificateHash.encodeLatin1(""));
        certificates = new CertificateHash[]{thirdProvider, fourthProvider};
    }
}
