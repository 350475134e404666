package com.google.android.gms.common;

final class do_ extends fk {
    do_(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}
