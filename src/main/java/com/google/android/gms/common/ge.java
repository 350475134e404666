package com.google.android.gms.common;

final class ge {
    static final j_2[] a = {
            new gf(j_2.a("")),
            new gg(j_2.a("")),
            new gh(j_2.a("")),
    };
}
