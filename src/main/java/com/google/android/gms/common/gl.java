package com.google.android.gms.common;

final class gl {
    static final j_2[] a = {
            new gm(j_2.a("")),
            new gn(j_2.a("")),
    };
}
