// Stand-in for com.mf.mpos.pub.DataItem: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public enum DataItem {
    TAG_55, TAG_57, TAG_5A, TAG_5F24, TAG_5F28, TAG_5F2A, TAG_5F34, TAG_82, TAG_84, TAG_95, TAG_9A, TAG_9C, TAG_9F02, TAG_9F06, TAG_9F09, TAG_9F10, TAG_9F1A, TAG_9F33, TAG_9F35, TAG_9F36, TAG_9F7C;
}
