package spice.mudra.utils;

/**
 * Told the name of the person the face recognition found in the camera frame.
 */
public interface FaceResopnse {
    void FaceResult(String name);
}
