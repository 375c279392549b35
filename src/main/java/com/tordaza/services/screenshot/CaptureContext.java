/*
 * Marker type for the capture host; ScreenshotCapturer casts it to RecordingClient.
 */
package com.tordaza.services.screenshot;

public interface CaptureContext {
}
