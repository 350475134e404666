package com.google.android.gms.common;

final class CertificateSetA {
    static final j_2[] certificates = new j_2[]{
            new CertHashVariantC(j_2.a(""))};
}
