package com.google.android.gms.common;

final class CertificateSetD {
    static final j_2[] certificates = new j_2[]{
            new jc(j_2.a("")),
            new jd(j_2.a(""))};
}
