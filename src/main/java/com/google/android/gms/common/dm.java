package com.google.android.gms.common;

final class dm {
    static final j_2[] a = new j_2[]{new dn(j_2.a("")), new do_(j_2.a(""))};
}
