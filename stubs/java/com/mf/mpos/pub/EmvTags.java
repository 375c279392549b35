// Stand-in for com.mf.mpos.pub.EmvTags: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class EmvTags {
    public static final byte[] TAG_4F = null;
    public static final byte[] TAG_50 = null;
    public static final byte[] TAG_57 = null;
    public static final byte[] TAG_5A = null;
    public static final byte[] TAG_5F20 = null;
    public static final byte[] TAG_5F24 = null;
    public static final byte[] TAG_5F2A = null;
    public static final byte[] TAG_5F34 = null;
    public static final byte[] TAG_82 = null;
    public static final byte[] TAG_84 = null;
    public static final byte[] TAG_8A = null;
    public static final byte[] TAG_95 = null;
    public static final byte[] TAG_9A = null;
    public static final byte[] TAG_9C = null;
    public static final byte[] TAG_9F02 = null;
    public static final byte[] TAG_9F03 = null;
    public static final byte[] TAG_9F06 = null;
    public static final byte[] TAG_9F09 = null;
    public static final byte[] TAG_9F10 = null;
    public static final byte[] TAG_9F11 = null;
    public static final byte[] TAG_9F12 = null;
    public static final byte[] TAG_9F1A = null;
    public static final byte[] TAG_9F1E = null;
    public static final byte[] TAG_9F26 = null;
    public static final byte[] TAG_9F27 = null;
    public static final byte[] TAG_9F33 = null;
    public static final byte[] TAG_9F34 = null;
    public static final byte[] TAG_9F35 = null;
    public static final byte[] TAG_9F36 = null;
    public static final byte[] TAG_9F37 = null;
    public static final byte[] TAG_9F41 = null;
    public static final byte[] TAG_9F63 = null;
    public static final byte[] TAG_9F74 = null;
    public static final byte[] TAG_DF31 = null;
    public EmvTags() {}
}
