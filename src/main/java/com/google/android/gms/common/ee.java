package com.google.android.gms.common;

final class ee {
    static final CertificateHash[] certificates;

    static {
        ef firstProvider = new ef(CertificateHash.encodeLatin1(""));
        eg secondProvider = new eg(CertificateHash.encodeLatin1(""));
        certificates = new CertificateHash[]{firstProvider, secondProvider};
    }
}
