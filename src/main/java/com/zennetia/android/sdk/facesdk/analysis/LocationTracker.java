/*
 * Looks up a one-off device location from the last fix known to the network or GPS provider and
 * keeps its coordinates in public fields. The constructor runs requestLocation at once. The
 * listener callbacks are empty, and the listener is unregistered before requestLocation returns,
 * so later position changes never reach this object.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationTracker implements LocationListener {
    public final Context context;

    public boolean gpsEnabled = false;

    public boolean networkEnabled = false;

    /**
     * Latitude and longitude keep their previous values (0.0 initially) when no last-known
     * location is found.
     */
    public double latitude;

    public double longitude;

    public Location lastLocation = null;

    public LocationManager locationManager;

    public LocationTracker(Context context) {
        this.context = context;
        requestLocation();
    }

    @SuppressLint("MissingPermission")
    public Location requestLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Network is tried first; GPS is consulted only when the network step left
            // lastLocation null.
            if (gpsEnabled || networkEnabled) {
                if (networkEnabled) {
                    // Registers for updates at a 60 s or 50 m interval, which is removed again
                    // below; the stored coordinates come only from getLastKnownLocation.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 50, this);

                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                if (gpsEnabled) {
                    // lastLocation persists across calls, so a repeat call with only GPS enabled
                    // keeps the earlier fix and does not query GPS again.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 50, this);

                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }

            locationManager.removeUpdates(this);
        } catch (Exception e) {
            // Any exception, such as a SecurityException when location permission is missing, is
            // printed and swallowed. The method then returns whatever lastLocation held, possibly
            // null.
            e.printStackTrace();
        }

        return lastLocation;
    }

    /**
     * Refreshes latitude from lastLocation when one exists; otherwise it returns the stored value.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }

        return latitude;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }
}
