package com.google.android.gms.common;

final class gi {
    static final j_2[] a = {
            new gj(j_2.a("")),
            new gk(j_2.a("")),
    };
}
