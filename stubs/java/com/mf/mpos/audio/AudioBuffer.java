// Stand-in for com.mf.mpos.audio.AudioBuffer: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.audio;

public class AudioBuffer {
    public static int audioSource;
    public static boolean dataReceived;
    public static java.util.concurrent.ConcurrentLinkedQueue<Byte> receiveQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public AudioBuffer() {}
    public static com.mf.mpos.pub.result.EmvStartResult.Status getStatus() { return com.mf.mpos.pub.result.EmvStartResult.Status.SUCCESS; }
    public static void setBpsBase(int a0) { }
    public static void setDeviceFlags(int[] a0) { }
    public static void setSaveOptions(boolean a0, boolean a1) { }
    public static void stop() { }
}
