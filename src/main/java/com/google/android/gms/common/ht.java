package com.google.android.gms.common;

final class ht {
    static final j_2[] a = new j_2[]
            {new hu(j_2.a("")), 
             new hv(j_2.a(""))};

}
