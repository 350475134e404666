package com.google.android.gms.common;

final class CertificateSetC {
    static final j_2[] certificates = new j_2[]{
            new iz(j_2.a("")),
            new ja(j_2.a(""))};
}
