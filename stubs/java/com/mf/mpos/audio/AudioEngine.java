// Stand-in for com.mf.mpos.audio.AudioEngine: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.audio;

public class AudioEngine {
    public static com.mf.mpos.audio.AudioDevice device;
    public static int maxVolume;
    public static boolean running;
    public static int sendLeading;
    public static int sendLeading2;
    public static int sendMode;
    public static int sendPackSize;
    public AudioEngine() {}
    public static void init(android.content.Context a0) { }
    public static boolean isConnected() { return false; }
    public static void release() { }
    public static void send(byte[] a0) { }
    public static void start() { }
}
