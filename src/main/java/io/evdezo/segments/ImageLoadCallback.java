/*
 * Single-method callback that receives an array of banner strings.
 */
package io.evdezo.segments;

public interface ImageLoadCallback {
    void onImageLoaded(String[] banners ) ;
}
