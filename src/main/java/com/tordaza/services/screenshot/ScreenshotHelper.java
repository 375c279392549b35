/*
 * Declares a final class with no fields or methods.
 */
package com.tordaza.services.screenshot;

public final class ScreenshotHelper {
}
