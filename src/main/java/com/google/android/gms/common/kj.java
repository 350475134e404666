package com.google.android.gms.common;

final class kj {
    static final j_2[] a = {new kk(j_2.a("")), new kl(j_2.a(""))};
}
