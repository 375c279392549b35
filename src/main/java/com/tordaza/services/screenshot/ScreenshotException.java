/*
 * Unchecked exception that ScreenshotCapturer throws to abandon a frame; its catch blocks log it.
 */
package com.tordaza.services.screenshot;

public final class ScreenshotException extends RuntimeException {
    public ScreenshotException(String message) {
        super(message);
    }
}
