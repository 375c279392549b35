// Stand-in for com.pos.sdk.security.c_2, a class of the POS terminal SDK absent from com.pos.sdk
// (its names are the library's own short names): the terminal's PIN pad. The PIN pad is a device
// this build does not rebuild; with none present, every PIN entry request answers -1 at once and
// no PIN events follow.
package com.pos.sdk.security;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final List<b_2> listeners = new ArrayList<>();

    /** The terminal's PIN pad. */
    public static c_2 XE() {
        return INSTANCE;
    }

    /** Adds a listener for PIN pad events. */
    public void a(b_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener. */
    public void b(b_2 listener) {
        listeners.remove(listener);
    }

    /** Starts offline plain PIN entry. */
    public int b(int minLength, int flags, int timeoutMs, String keyOrder) {
        return -1;
    }

    /** Starts offline enciphered PIN entry with the card's key. */
    public int a(int minLength, int flags, int timeoutMs, String keyOrder, f_2 cardKey) {
        return -1;
    }

    /** Starts online PIN entry under a terminal key. */
    public int a(int keyType, int keyIndex, int flags, int timeoutMs, byte[] request, String keyOrder) {
        return -1;
    }

    /** Sets the on-screen key layout. */
    public void ar(byte[] keyRegions, int flags) {
    }

    /** PIN pad events. */
    public interface b_2 {
        default void a(c_2 hsm, int command, byte[] data) {
        }

        default void b(c_2 hsm, int status, byte[] data) {
        }

        default void a(c_2 hsm, byte[] keyValues, int flags) {
        }

        default void a(c_2 hsm, int pinLength) {
        }

        default void b(c_2 hsm, int operation, int errorCode) {
        }

        default void b(c_2 hsm, int result) {
        }

        default void a(c_2 hsm, int type, int result) {
        }

        default void c(c_2 hsm, int what, int extra) {
        }

        default void a(c_2 hsm, int sensor, byte[] data, byte[] extra) {
        }
    }
}
