/*
 * Checks that dk accepts only 25-byte arrays, and that a dk and a dn built from separate copies of
 * one array compare equal and share a hash code.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CertificateHashTest {

    @Test
    public void lengthCheckRefusesAllButTwentyFiveBytesAndEqualBytesGiveEqualEntries() {
        assertThrows(IllegalArgumentException.class, () -> new dk(new byte[24]));
        assertThrows(IllegalArgumentException.class, () -> new dk(new byte[26]));
        byte[] hash = new byte[25];
        hash[3] = 7;
        CertificateHash first = new dk(hash.clone());
        CertificateHash second = new dn(hash.clone());
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
