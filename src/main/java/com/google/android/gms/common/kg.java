package com.google.android.gms.common;

final class kg {
    static final j_2[] a = {new kh(j_2.a("")), new ki(j_2.a(""))};
}
