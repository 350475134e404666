package com.google.android.gms.common;

final class hw {
    static final j_2[] a = new j_2[]
            {new hx(j_2.a("")), 
             new hy(j_2.a(""))};

}
