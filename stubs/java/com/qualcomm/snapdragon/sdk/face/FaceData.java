// Part of the stand-in for the Snapdragon face SDK (device-specific, not served): one face found in
// a frame; the app only holds arrays of them.
package com.qualcomm.snapdragon.sdk.face;

public class FaceData {
}
