// Stand-in for com.pos.sdk.security.f_2, a class of the POS terminal SDK absent from com.pos.sdk
// (its name is the library's own short name): the card's RSA public key for an enciphered PIN.
package com.pos.sdk.security;

public class f_2 {
    public final byte[] modulus;
    public final byte[] exponent;
    public final byte[] random;

    public f_2(byte[] modulus, byte[] exponent, byte[] random) {
        this.modulus = modulus;
        this.exponent = exponent;
        this.random = random;
    }
}
