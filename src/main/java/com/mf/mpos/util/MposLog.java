/*
 * Logging facade with verbose, debug, info and error levels whose bodies are empty, so every call
 * returns without output even though DEBUG is true.
 */
package com.mf.mpos.util;

/**
 * Logger stub; messages are discarded.
 */
public class MposLog {

    public static final String TAG_PREFIX = "MPOS_";
    public static final boolean DEBUG = true;

    public static void v(String tag, String msg) {
        if (DEBUG) {
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
        }
    }
}
