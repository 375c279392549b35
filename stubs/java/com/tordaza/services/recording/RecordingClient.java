// Stand-in for com.tordaza.services.recording.RecordingClient: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.services.recording;

public class RecordingClient {
    public android.graphics.Bitmap lastBitmap;
    public android.os.Messenger messenger;
    public RecordingClient() {}
    public static android.os.Message toMessage(com.tordaza.services.screenshot.ScreenshotFrame frame) throws android.os.DeadObjectException { return null; }
}
