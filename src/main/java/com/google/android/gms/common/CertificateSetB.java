package com.google.android.gms.common;

final class CertificateSetB {
    static final j_2[] certificates = new j_2[]{
            new iw(j_2.a("")),
            new ix(j_2.a(""))};
}
