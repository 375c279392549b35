/*
 * Declares a processing step that can be switched on or off, takes an input and an output image
 * descriptor, and accepts a listener typed on sample coordinates.
 */
package com.zennetia.android.sdk.octus.decode;

public interface ScanCallback<Input extends ImageDescriptor, Output extends ImageDescriptor> {

    void setEnabled(boolean scanEnabled);

    void process(Input scanInput, Output scanOutput);

    void setListener(CoordinateMapper<SampleCoordinate> scanSectorListener);

}
