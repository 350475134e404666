package com.google.android.gms.common;

/**
 * A certificate hash whose encoded bytes come from the entry's own b().
 */
abstract class fk extends j_2 {
    fk(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] b();

    @Override
    final byte[] getEncodedCert() {
        return b();
    }
}
