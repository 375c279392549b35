// Stand-in for com.tortebex.easylink.listener.FileDownloadListener: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.listener;

public interface FileDownloadListener {
    default boolean cancelDownload() { return false; }
    default void onDownloadProgress(int progress, int total) { }
}
