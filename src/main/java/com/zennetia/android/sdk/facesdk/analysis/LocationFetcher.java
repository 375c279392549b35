/*
 * Reads the device position through a LocationTracker built from the activity. It publishes the
 * result as text in latitudes[0], in longitudes[0], and joined in activity.latLong. The arrays
 * serve as one-slot outputs shared with the caller, so each needs at least one element.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.location.Location;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

public class LocationFetcher implements Runnable {

    public final FaceCaptureActivity activity;
    public final String[] latitudes;
    public final String[] longitudes;

    public LocationFetcher(FaceCaptureActivity activity, String[] latitudes, String[] longitudes) {
        this.activity = activity;
        this.latitudes = latitudes;
        this.longitudes = longitudes;
    }

    @Override
    public void run() {
        LocationTracker locationTracker = new LocationTracker(activity);
        String.valueOf(locationTracker.getLatitude());
        if (!(String.valueOf(locationTracker.getLatitude()).isEmpty())) {
            latitudes[0] = String.valueOf(locationTracker.getLatitude());
            Location location = locationTracker.lastLocation;
            // When the tracker has a last known location, its longitude overwrites the tracker's
            // longitude field. Otherwise the field's existing value is used.
            if (location != null) {
                locationTracker.longitude = location.getLongitude();
            }
            longitudes[0] = String.valueOf(locationTracker.longitude);
            // Example: latitude 12.5 and longitude 77.25 give "12.5, 77.25".
            activity.latLong = latitudes[0] + ", " + longitudes[0];
        }
    }
}
