/*
 * Fetches a single current device location and saves it for the rest of the app. Each handled
 * intent puts the service in the foreground on Android O and up. It then checks location
 * permissions, network, GPS hardware, the GPS provider setting and Play Services, and starts
 * connecting a GoogleApiClient. When the client connects, onConnected asks the fused location
 * client for one high-accuracy fix and passes it, or zeros on a null or failed result, to
 * setFinalLoc. setFinalLoc writes the fix into default SharedPreferences and sends a local
 * "locationReceiver" broadcast. onDestroy removes updates for this listener and disconnects the
 * client.
 */
package spice.mudra.utils;

import android.Manifest;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import in.calnoria.R;

import java.util.Locale;

import spice.mudra.application.MudraApplication;

public class GPSTracker extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,LocationListener {
    // We want to show notification to user when foreground service is running
    // Add a Persistent user notification ----------------------------------------------------------
    private boolean isMock;
    /**
     * Assigned in onHandleIntent only after both permission checks pass; setFinalLoc dereferences
     * it whenever latitude is nonzero, so it must be set before any fix arrives.
     */
    SharedPreferences pref;

    @Override
    public void onConnectionSuspended ( int i ) {

    }

    @Override
    public void onConnectionFailed ( @NonNull ConnectionResult connectionResult ) {

    }


    /**
     * Writes only when iLat is nonzero, so the zero calls made for null or failed lookups store
     * nothing. The coordinates go to both the regular and the pending keys. Accuracy is formatted
     * with Locale.ENGLISH so the separator is a dot on any device locale, e.g. 12.3456 becomes
     * "12.35".
     */
    private void setFinalLoc(double acrcy,double iLat, double iLong,boolean isMock,String fusionProvider)
    {
        if (iLat != 0) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(Constants.LATITUDE_LOCATION, String.valueOf(iLat));
            editor.putString(Constants.LONGITUDE_LOCATION, String.valueOf(iLong));
            editor.putString("accuracy_location", String.format(Locale.ENGLISH, "%.2f", (acrcy)));
            editor.putString(Constants.LATPENDING, String.valueOf(iLat));
            editor.putString(Constants.LONGPENDING, String.valueOf(iLong));
            editor.putString(Constants.IS_MOCK_LOCATION, String.valueOf(isMock));
            editor.putString(Constants.FUSION_PROVIDER, fusionProvider);
            // Time the value was stored, taken from the clock here, not the fix's own timestamp.
            editor.putLong(Constants.LOCATION_TIME, System.currentTimeMillis());
            editor.apply();
        }

        // Sent on every call, including zero calls that wrote nothing, so receivers may read
        // values left from an earlier fix.
        Intent i = new Intent("locationReceiver");
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * Builds a notification on channel "spa_noti_id" and promotes the service with id 1. On O and
     * up the channel is created first; creating it again with the same values does nothing.
     */
    private void startInForeground() {
        int notificationId = 1;
        // Intent with no target; it only serves as the notification's content intent.
        Intent notificationIntent = new Intent();

        String channelId =  "spa_noti_id";
        PendingIntent pLocationIntent = null;
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // passed there and flags 0 on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pLocationIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            pLocationIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, 0);
        }


        Notification notification =
                new NotificationCompat.Builder(this,channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Spice money")
                        .setContentText("Fetching location")
                        .setTicker("TICKER")
                        .setContentIntent(pLocationIntent)
                        .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "spa_noti_name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription("spa_noti_desc");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }


        startForeground(notificationId, notification);
    }
    // ---------------------------------------------------------------------------------------------

    // LifeCycle Service level operations for start, destroy, running and error  --------------------

      public GPSTracker() {
        // Name given to the IntentService worker thread.
        super("GPSTracker");
    }

    /**
     * On O and up this only drops the foreground state and removes the notification (true); older
     * versions call stopSelf instead. Any exception is logged.
     */
    private void stopService(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);

            } else {
                stopSelf();
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removal and disconnect happen only while connected; if removal throws, the catch
            // still tries to disconnect.
            if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(this.mGoogleApiClient, this);
                mGoogleApiClient.disconnect();
            }
        }catch (Exception e)
        {
            if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }


        stopService();
    }

    //---------------------------------------------------------------------------------------------
    //--------------Variables-----------------------------
    //---------GPS---------------------------------------
    // flag for GPS status
    private boolean isGPSEnabled = false;

    // flag for network status
    private boolean isNWEnabled = false;

    /**
     * latitude, longitude and locationProvider hold the last fix accepted by onLocationChanged.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String locationProvider = "";

    private LocationManager locationManager;
    private LocationRequest mLocationRequest;
    private float geoAccuracy = 0;
    /**
     * Built only when Play Services reports SUCCESS and stays null otherwise, so every use checks
     * for null.
     */
    private GoogleApiClient mGoogleApiClient;

    //---------------------------------------------------------------------------------------------


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null: the service is only started, never bound.
        return null;
    }

    /**
     * Runs on the worker thread. Each failed gate (permission, network, GPS hardware, GPS setting,
     * Play Services) ends the request without connecting, so nothing is stored or broadcast for
     * it.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Start Foreground service
            try {
                // If going foreground throws, stopSelf is requested but handling still continues.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInForeground();
                }
            }catch (Exception e){stopSelf();}

            // Both fine and coarse permission are required; if either is missing, it returns
            // before pref is assigned.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            long timeMillis = System.currentTimeMillis();
            pref = PreferenceManager.getDefaultSharedPreferences(GPSTracker.this);
            SharedPreferences.Editor editor = pref.edit();
            // Records the attempt time before the network check, so it is written even when no fix
            // follows.
            editor.putLong("LOCATION_TIME", timeMillis);
            editor.apply();

            Context ctx = MudraApplication.getAppContext();
            if (!CommonUtility.isNetworkAvailable(ctx)) {
                return;
            }

            try {
                boolean isGpsAvailable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);

                if(!isGpsAvailable){
                    return;
                }

                try {
                    // Without SUCCESS the client stays null and the connect step below is skipped.
                    if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(GPSTracker.this)==ConnectionResult.SUCCESS){
                        mGoogleApiClient = new GoogleApiClient.Builder(GPSTracker.this)
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(GPSTracker.this)
                                .addOnConnectionFailedListener(GPSTracker.this)
                                .build();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                locationManager = (LocationManager) this .getSystemService(LOCATION_SERVICE);
                if(locationManager!=null){
                    // The GPS provider must be switched on in settings; otherwise nothing further
                    // happens for this request.
                    isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if(isGPSEnabled){
                        try{
                            if(mGoogleApiClient!=null){
                                // Connecting is asynchronous; the outcome arrives later in
                                // onConnected or onConnectionFailed.
                                mGoogleApiClient.connect();
                            }
                        }catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in the gates disconnects a client that already got connected.
                if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.disconnect();
                }
            }
        }catch (Exception e){
            if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }


}

    /**
     * Accepts only a non-null fix with both coordinates nonzero; for example, latitude 0 with
     * longitude 77 is dropped. If reading the provider or mock flag throws, the earlier values are
     * reused. Any other exception disconnects the client and calls stopService.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                geoAccuracy = location.getAccuracy();
                try {
                    locationProvider = location.getProvider();
                    isMock = location.isFromMockProvider();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                setFinalLoc(location.getAccuracy(), location.getLatitude(), location.getLongitude(), isMock, locationProvider);
                Log.wtf("TAG", "onLocationChanged: "+location.isFromMockProvider()+" - "+ location.getProvider()+" -"+ location.getAccuracy()+"-  "+location.getLatitude()+","+location.getLongitude());
            }
        }catch (Exception e){
            Crashlytics.logException(e);
            if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
            stopService();
        }
    }

    /**
     * Both branches check the same two permissions. A location is requested only when both are
     * granted and the client is still connected.
     */
    @Override
    public void onConnected( Bundle bundle) {
        try {
            int hasWriteCoarseLocation = 0;
            int hasWriteFineLocation = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                hasWriteFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                hasWriteCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                hasWriteFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                hasWriteCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            boolean requestLocation = false;
            if (hasWriteFineLocation == PackageManager.PERMISSION_GRANTED
                    && hasWriteCoarseLocation == PackageManager.PERMISSION_GRANTED
                    ) {
                requestLocation = true;

            }

            if (requestLocation) {
                mLocationRequest = LocationRequest.create();
                // Values are in milliseconds: a 10 s interval with a 2 s fastest interval.
                mLocationRequest.setInterval(10000);
                mLocationRequest.setFastestInterval(2000);

                if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                    FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                    // Asks for one high-accuracy fix. The token never reports cancellation, so the
                    // request lasts until the fused client completes it.
                    fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY , new CancellationToken() {
                        @Override
                        public boolean isCancellationRequested() {
                            Log.wtf("TAG", "isCancellationRequested: " );
                            return false;
                        }

                        @NonNull
                        @Override
                        public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener onTokenCanceledListener) {
                            Log.wtf("TAG", "onCanceledRequested: " );
                            return null;
                        }
                    }).addOnSuccessListener(location -> {
                        try {
                            if (location != null) {


                                setFinalLoc(location.getAccuracy(), location.getLatitude(), location.getLongitude(), location.isFromMockProvider(), location.getProvider());
                                Log.wtf("TAG", "onConnected: "+location.isFromMockProvider()+" - "+ location.getProvider()+" -"+ location.getAccuracy()+"-  "+location.getLatitude()+","+location.getLongitude());
                            } else {
                                // A null result is passed on as zeros: setFinalLoc stores nothing,
                                // but listeners still get the broadcast.
                                setFinalLoc(0.0, 0.0, 0.0, false, "");

                            }

                        } catch (Exception e) {
                            setFinalLoc(0.0, 0.0, 0.0, false, "");

                            Crashlytics.logException(e);
                        }
                    }).addOnFailureListener(e -> {
                        // A failed lookup takes the same zero path and logs the error.
                        setFinalLoc(0.0, 0.0, 0.0, false, "");
                        Crashlytics.logException(e);
                    });

                }
            }
        }catch (Exception e){
            // On any error, the client is disconnected if still connected, and the exception is
            // logged.
            if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
            Crashlytics.logException(e);
        }

    }
}
