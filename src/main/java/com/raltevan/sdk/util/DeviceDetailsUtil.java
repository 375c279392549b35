/*
 * Builds a device report from the active connection type, SIM and cell identifiers, signal
 * strength, battery and charging values from prefs, and a location fix, then optionally adds
 * stored transaction rows and posts the result to the stats URL held in prefs. The public
 * getDeviceData first asks LocationUtils for a fix and builds the device part inside its callback.
 * A disk-IO executor then reads the transaction table, and a new thread performs the HTTP call.
 * After any HTTP response the device alarm is cancelled and, while device capture stays on in
 * prefs, set again, so collection repeats one alarm at a time. Location and charging state persist
 * across calls in fields written by listeners, and results go back through the optional Handler.
 */
package com.raltevan.sdk.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.raltevan.sdk.database.room.MpaySdkDatabase;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.receivers.DeviceTimer;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.terminal.BatteryStatus;
import com.raltevan.sdk.vo.request.terminal.GeoLocation;
import com.raltevan.sdk.vo.request.terminal.Network;
import com.raltevan.sdk.vo.request.terminal.TerminalLogVO;
import com.raltevan.sdk.vo.request.terminal.TransactionDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ps.module.location.LocationData;
import ps.module.location.LocationUtils;
import ps.module.network.models.DataStatus;
import ps.module.utils.AppExecutors;

import retrofit2.Response;

import unnamed.PaymentApiService;
import unnamed.FileLogger;
import unnamed.RetrofitClient;
import unnamed.LogSink;
import unnamed.TransactionRecord;

/**
 * Collects network, battery and location data into a TerminalLogVO and posts it to the stats URL.
 * It also schedules the next collection through an exact alarm. Each call builds its own log and
 * hands it to sendDataToHost together with the id of the last stored row it carries.
 */
public class DeviceDetailsUtil implements PaymentTransactionConstants {
    private final LogSink log4j = new FileLogger(DeviceDetailsUtil.class);
    private final Context context;
    private final MPosSDK_PreferenceUtils prefs;
    private boolean chargingStatus;
    /**
     * Shared by getLocation and locationListener. Once it is non-null, getLocation skips every
     * provider and reports this fix. The listener replaces it with each update it receives.
     */
    private Location updatedLocation;
    /**
     * Set only when a GPS or passive fix has latitude and longitude both above zero. Nothing in
     * this class clears it, so it holds for the rest of this instance's life.
     */
    private boolean isLocationAvailable = false;
    private final int singalStrength = 0;
    /**
     * Optional, and set only by the two-argument constructor. When it is null,
     * sendMessageBackToApp drops its messages.
     */
    private Handler handler = null;

    /**
     * Prefs come from the application-wide instance. The context's application context must
     * therefore be an Application, or the cast throws.
     */
    public DeviceDetailsUtil(Context context) {
        this.context = context;
        this.prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
    }

    /**
     * Same as the one-argument constructor, but the outcome messages from sendDataToHost are
     * posted to this handler.
     */
    public DeviceDetailsUtil(Context cont, Handler handler) {
        this.context = cont;
        this.handler = handler;
        this.prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
    }

    /**
     * Returns BatteryManager's capacity property unchanged, which getBatteryStatus stores as the
     * current battery level string.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int getBatteryLevel() {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Fills a BatteryStatus mostly from values saved in prefs (charging flag, connect and
     * disconnect times, level before charge), plus the live level. Registering the receiver lets
     * it refresh the charging flag in prefs, and the receiver unregisters itself after its first
     * broadcast.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private BatteryStatus getBatteryStatus() throws Exception {

        BatteryStatus battery = new BatteryStatus();

        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.getApplicationContext().registerReceiver(broadcastreceiver, iFilter);

        // The charging field is written only when the stored flag is true; otherwise it keeps
        // BatteryStatus's default.
        if (prefs.isCharging()) {
            battery.setCharging(prefs.isCharging());
        }

        if (!TextUtils.isEmpty(prefs.getChargeConnectTime())) {
            battery.setChargeInTime(prefs.getChargeConnectTime());
        }

        if (!TextUtils.isEmpty(prefs.getChargeDisconnectTime())) {
            battery.setChargeOutTime(prefs.getChargeDisconnectTime());
        }

        // The duration is the absolute gap between the two stored millisecond timestamps, in
        // seconds. For example, connect "1000" and disconnect "6500" give "5.5". Both strings must
        // parse as longs, or NumberFormatException propagates out to getDeviceData's catch.
        if (!TextUtils.isEmpty(prefs.getChargeConnectTime())
                && !TextUtils.isEmpty(prefs.getChargeDisconnectTime())) {
            String duration = String.valueOf(Math.abs(
                    Long.parseLong(prefs.getChargeDisconnectTime()) - Long.parseLong(prefs.getChargeConnectTime()))
                    / (double) 1000);

            if (!TextUtils.isEmpty(duration)) {
                battery.setDuration(duration);
            }
        }

        if (!TextUtils.isEmpty(prefs.getBatteryLevelBeforeCharge())) {
            battery.setBatteryLevelBeforeChargeIn(prefs.getBatteryLevelBeforeCharge());
        }

        String batteryLevel = String.valueOf(getBatteryLevel());
        if (!TextUtils.isEmpty(batteryLevel)) {
            battery.setBatteryLevel(batteryLevel);
        }

        return battery;
    }

    /**
     * Returns the same string as getNetworkMode. On GSM phones it also reads the LAC and cell id
     * from the current cell location.
     */
    @SuppressLint("MissingPermission")
    private String getCellid_Lac() throws Exception {
        String networkMode = "";
        TelephonyManager telMan = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        networkMode = getNetworkMode();
        Network network = new Network();

        if ((telMan.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)) {
            GsmCellLocation cellLocation = ((GsmCellLocation) telMan.getCellLocation());

            String lac = "";

            if (cellLocation != null) {
                lac = String.valueOf(cellLocation.getLac());
            }

            if (!TextUtils.isEmpty(lac)) {
                network.setLac(lac);
            }

            String cellId = String.valueOf(cellLocation.getCid());

            if (!TextUtils.isEmpty(cellId)) {
                network.setCellId(cellId);
            }
        }
        return networkMode;
    }

    /**
     * Builds the Network block. For any mode other than WIFI, including the empty string when
     * offline, it first reads SIM and device identifiers and the cell location. A SIM operator
     * string that is null or shorter than five characters returns the empty Network at once, so
     * mode and signal strength are not set. The later block records the mode and a signal
     * strength, and logs and swallows its own failures.
     */
    @SuppressLint("MissingPermission")
    private Network getDeviceDetails() throws Exception {
        String networkMode = "";
        TelephonyManager telMan = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        networkMode = getNetworkMode();
        Network network = new Network();
        if (!networkMode.equalsIgnoreCase("WIFI")) {
            String simOpr = telMan.getSimOperator();

            if ((simOpr == null) || (simOpr.length() < 5)) {
                return network;
            }

            String imsi = telMan.getSubscriberId();

            if (!TextUtils.isEmpty(imsi)) {
                network.setImsi(imsi);
            }

            String imei = telMan.getDeviceId();

            if (!TextUtils.isEmpty(imei)) {
                network.setImei(imei);
            }

            String iccid = telMan.getSimSerialNumber();

            if (!TextUtils.isEmpty(iccid)) {
                network.setIccid(iccid);
            }

            // The operator string is the MCC followed by the MNC: the first three digits are the
            // MCC and the rest the MNC. For example, "12345" gives "123" and "45".
            String mcc = simOpr.substring(0, 3);

            if (!TextUtils.isEmpty(mcc)) {
                network.setMcc(mcc);
            }

            String mnc = simOpr.substring(3);

            if (!TextUtils.isEmpty(mnc)) {
                network.setMnc(mnc);
            }

            if ((telMan.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)) {
                GsmCellLocation cellLocation = ((GsmCellLocation) telMan.getCellLocation());

                String lac = "";
                String cellId = "";

                // With no cell location both values stay empty, so neither field is set.
                if (cellLocation != null) {
                    lac = String.valueOf(cellLocation.getLac());
                    cellId = String.valueOf(cellLocation.getCid());
                }
                if (!TextUtils.isEmpty(lac)) {
                    network.setLac(lac);
                }

                if (!TextUtils.isEmpty(cellId)) {
                    network.setCellId(cellId);
                }
            }

            // The SIM operator name is what goes into the networkType field.
            String networkType = telMan.getSimOperatorName();

            if (!TextUtils.isEmpty(networkType)) {
                network.setNetworkType(networkType);
            }
        }

        // Failures from here on are logged only, so the identifiers already set are still
        // returned.
        try {
            if (!TextUtils.isEmpty(networkMode)) {
                network.setNetworkMode(networkMode);
            }

            if (!networkMode.isEmpty()) {
                String signalStrength = "";
                // On Wi-Fi the strength is a percentage. On mobile it is the absolute dBm of a
                // registered cell, so a reading of -95 dBm is stored as "95".
                if (networkMode.equalsIgnoreCase("WIFI")) {
                    signalStrength = String.valueOf(getWifiStrengthPercentage());
                } else {
                    List<CellInfo> cellInfo = telMan.getAllCellInfo();
                    if (cellInfo != null && cellInfo.size() > 0) {
                        for (int i = 0; i < cellInfo.size(); i++) {
                            if (cellInfo.get(i).isRegistered() == true) {
                                if (cellInfo.get(i) instanceof CellInfoWcdma) {
                                    CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) cellInfo.get(i)).getCellSignalStrength();
                                    signalStrength = String.valueOf(Math.abs(wcdma.getDbm()));
                                } else if (cellInfo.get(i) instanceof CellInfoGsm) {
                                    CellSignalStrengthGsm gsm = ((CellInfoGsm) cellInfo.get(i)).getCellSignalStrength();
                                    signalStrength = String.valueOf(Math.abs(gsm.getDbm()));
                                } else if (cellInfo.get(i) instanceof CellInfoLte) {
                                    CellSignalStrengthLte lte = ((CellInfoLte) cellInfo.get(i)).getCellSignalStrength();
                                    signalStrength = String.valueOf(Math.abs(lte.getDbm()));
                                } else if (cellInfo.get(i) instanceof CellInfoCdma) {
                                    CellSignalStrengthCdma cdma = ((CellInfoCdma) cellInfo.get(i)).getCellSignalStrength();
                                    signalStrength = String.valueOf(Math.abs(cdma.getDbm()));
                                }
                                // The loop stops at the first registered cell giving a value other
                                // than empty or "0". Until then each later registered cell of a
                                // known type overwrites the value.
                                if (!TextUtils.isEmpty(signalStrength) && !TextUtils.equals(signalStrength, "0")) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(signalStrength)) {
                    network.setSignalStrength(signalStrength);
                }
            }
        } catch (Exception e) {
            log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                    "Exception in getting device data", "getting data failed");
        }


        return network;
    }

    /**
     * One-shot receiver. It maps the battery status extra to a charging flag: charging and full
     * count as true, and every other status, including a missing extra (-1), counts as false. It
     * stores the flag in prefs, then unregisters itself through the context that delivered the
     * broadcast.
     */
    private final BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceive(Context arg0, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    chargingStatus = true;
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    chargingStatus = false;
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    chargingStatus = true;
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    chargingStatus = false;
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    chargingStatus = false;
                    break;
                default:
                    chargingStatus = false;
                    break;
            }

            prefs.setCharging(chargingStatus);

            if (broadcastreceiver != null) {
                arg0.unregisterReceiver(broadcastreceiver);
            }
        }
    };

    /**
     * Each call builds a PendingIntent aimed at DeviceTimer with the same request code.
     * FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent before creating the new one,
     * which both startDeviceTimer and cancelDeviceAlarm rely on.
     */
    private static PendingIntent getDevicePendingIntent(Context ctxt) {

        Intent i = new Intent(ctxt, DeviceTimer.class);

        return (PendingIntent.getBroadcast(ctxt, 2, i, PendingIntent.FLAG_CANCEL_CURRENT));

    }

    /**
     * Scans the enabled providers and keeps the last-known fix with the smallest accuracy radius.
     * It returns null when no provider has a fix.
     */
    private Location getLastKnownLocation(LocationManager mLocationManager) {
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }

            if (bestLocation == null
                    || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }

        return bestLocation;
    }

    /**
     * Returns "WIFI", a "GPRS" label for mobile data, or an empty string when there is no active
     * network, it is not connected, or it is of another type. getDeviceDetails treats the empty
     * string as offline and then records neither mode nor signal strength.
     */
    private String getNetworkMode() throws Exception {
        String networkMode = "";
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnected()) {

                final int networkType = info.getType();
                final int telephonyNetworkType = info.getSubtype();

                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    networkMode = "WIFI";
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    // mobile network subtypes grouped by generation
                    switch (telephonyNetworkType) {
                        // Subtype codes are grouped into three labels. For example, subtype 13
                        // gives "GPRS - 4G", and a subtype not listed here, such as 0, falls to
                        // the plain "GPRS" default.
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            networkMode = "GPRS - 2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            networkMode = "GPRS - 3G";
                            break;
                        case 13:
                            networkMode = "GPRS - 4G";
                            break;
                        default:
                            networkMode = "GPRS";
                            break;
                    }
                } else
                    networkMode = "";
            } else
                networkMode = "";
        }
        return networkMode;
    }

    /**
     * Buckets the RSSI into ten levels (0 to 9) and scales by ten. For example, level 7 becomes 7
     * / 10.0 * 100 = 70. Any failure, such as a missing service, returns 0.
     */
    private int getWifiStrengthPercentage() {

        int percentage = 0;

        try {

            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            int strength = WifiManager.calculateSignalLevel(info.getRssi(), 10);
            percentage = (int) ((strength / 10.0) * 100);

        } catch (Exception e) {

        }
        return percentage;
    }

    /**
     * The running flag in prefs is cleared before cancelling, so it reads false even if cancelling
     * throws. Failures are only logged.
     */
    public void cancelDeviceAlarm() {

        try {
            prefs.setTimerRunning(false);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
            PendingIntent pendingIntent = getDevicePendingIntent(context);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                    "Cancel timer Exception", "Cancelling timer failed");
        }
    }

    /**
     * Convenience form with forcing off, so device data is gathered only when a capture pref is
     * on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getDeviceData(boolean isTxnDetailsRequired, String eventType) {
        getDeviceData(isTxnDetailsRequired, eventType, false);
    }

    /**
     * Fallback used when no LocationData is supplied. With no provider enabled it returns 0.0/0.0.
     * Otherwise it tries GPS, then passive, then network, and each step registers for updates and
     * reads that provider's last-known fix.
     */
    @SuppressLint("MissingPermission")
    public GeoLocation getLocation() {
        GeoLocation geoLocation = new GeoLocation();
        double latitude = 0, longitude = 0;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            android.location.Location location = null;

            if (!(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) && !(lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) && !(lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER))) {

                geoLocation.setLatitude(String.valueOf(latitude));
                geoLocation.setLongitude(String.valueOf(longitude));
                return geoLocation;
            } else {
                boolean isGPSProvider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isPassiveProvider = lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
                boolean isNetworkProvider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (!isGPSProvider && !isNetworkProvider && !isPassiveProvider) {

                    geoLocation.setLatitude(String.valueOf(latitude));
                    geoLocation.setLongitude(String.valueOf(longitude));
                } else {
                    // Each step also registers for updates (10 s, 10 m) on the main looper, so
                    // later calls may use updatedLocation from the listener. Once updatedLocation
                    // is set, later calls skip every provider and return it.
                    if (isGPSProvider && (updatedLocation == null)) {
                        // The arguments are a minimum of 10000 ms between updates and a minimum
                        // distance of 10000 metres.
                        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10000, locationListener, Looper.getMainLooper());
                        location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // updatedLocation takes the last-known fix even when it is null, so a null
                        // here lets the next provider be tried.
                        updatedLocation = location;

                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            if (latitude > 0.0 && longitude > 0.0) {
                                isLocationAvailable = true;
                            }
                        }
                    }

                    if (isPassiveProvider && (updatedLocation == null)) {
                        if (!isLocationAvailable) {
                            lm.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 10000, 10000, locationListener, Looper.getMainLooper());
                            location = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                            updatedLocation = location;

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                if (latitude > 0.0 && longitude > 0.0) {
                                    isLocationAvailable = true;
                                }
                            }
                        }
                    }
                    if (isNetworkProvider && (updatedLocation == null)) {
                        if (!isLocationAvailable) {
                            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 10000, locationListener, Looper.getMainLooper());

                            location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            updatedLocation = location;

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }

                    // When this call read no fix but an earlier call or the listener left
                    // updatedLocation set, that stored fix is reported. With nothing stored, the
                    // result stays 0.0/0.0.
                    if (location == null && updatedLocation != null) {
                        latitude = updatedLocation.getLatitude();
                        longitude = updatedLocation.getLongitude();
                    }

                    geoLocation.setLatitude(String.valueOf(latitude));
                    geoLocation.setLongitude(String.valueOf(longitude));
                }

            }
        } catch (Exception e) {
            // Failures, such as a SecurityException from missing location permission, are logged,
            // and the GeoLocation filled so far is returned.
            log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                    "Location Exception", "getting location failed");
            e.printStackTrace();
        }
        return geoLocation;
    }

    /**
     * Requests a fix from LocationUtils first, and the rest of the work runs in its callback with
     * that LocationData. If the request fails, nothing is collected or sent, and the error message
     * is only shown as a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getDeviceData(boolean isTxnDetailsRequired, String eventType, boolean foreUpdate) {

        LocationUtils.requestLocation(((Application) context.getApplicationContext()), response -> {
            if (response instanceof DataStatus.Success) {
                LocationData location =
                        ((DataStatus.Success<LocationData>) response).getData();

                getDeviceData(isTxnDetailsRequired, eventType, location, foreUpdate);

            } else {
                DataStatus.Error error = (DataStatus.Error) response;
                Toast.makeText(context, error.getException().getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same as the four-argument form, with forcing off.
     */
    private void getDeviceData(boolean isTxnDetailsRequired, String eventType, LocationData locationData) {
        getDeviceData(isTxnDetailsRequired, eventType, locationData, false);
    }


    /**
     * Collects the device part on the current thread, then hands database reading and sending to
     * the disk-IO executor. When capture is not forced, no capture pref is on and no transaction
     * details are requested, both logs stay null and nothing is sent.
     */
    private void getDeviceData(final boolean isTxnDetailsRequired, String eventType,
                               LocationData locationData, boolean foreUpdate) {
        try {

            // Network, battery and location are gathered only when forced or when capture is
            // enabled in prefs. Otherwise no device data is included in this call's log.
            TerminalLogVO collectedLog = null;
            if (foreUpdate ||
                    prefs.getCaptureDeviceLog() ||
                    prefs.getCaptureTxnLog()) {

                collectedLog = new TerminalLogVO();

                Network network = getDeviceDetails();
                collectedLog.setNetwork(network);

                BatteryStatus battery = getBatteryStatus();
                collectedLog.setBatteryStatus(battery);

                GeoLocation geoLocation;

                // A supplied LocationData is used as is, tagged with eventType. Only without one
                // does getLocation query LocationManager directly.
                if (locationData == null) {
                    geoLocation = getLocation();
                } else {
                    geoLocation = new GeoLocation(
                            eventType,
                            locationData.getProvider(),
                            locationData.getLatitude(),
                            locationData.getLongitude(),
                            locationData.getAccuracy(),
                            locationData.getTime()
                    );
                }

                collectedLog.setGeoLocation(geoLocation);
            }

            // This final copy is what the executor lambda captures.
            final TerminalLogVO deviceLog = collectedLog;
            AppExecutors appExecutors = new AppExecutors();
            appExecutors.diskIO().execute(() -> {
                TerminalLogVO logToSend = deviceLog;
                // -1 means no rows were read, so sendDataToHost leaves the table alone. Otherwise
                // it holds the highest id read. For example, ids 4, 9 and 7 give 9, and rows with
                // id up to 9 are deleted after a 200 response.
                int lastSentId = -1;
                if (isTxnDetailsRequired) {
                    List<TransactionRecord> transactionDetailsList = MpaySdkDatabase.getInstance(context)
                            .transactionDao()
                            .getAll();

                    List<TransactionDetails> records = new ArrayList<>();
                    for (TransactionRecord x : transactionDetailsList) {
                        records.add(x.getTransactionDetails());
                        lastSentId = Math.max(lastSentId, x.getId());
                    }

                    // A request for transaction details always produces a log, even without device
                    // data. In that case it carries only the app fields and any rows.
                    logToSend = logToSend == null ? new TerminalLogVO() : logToSend;

                    // Rows are attached only when there are some; only the rows read here are
                    // cleared after a successful send.
                    if (!records.isEmpty()) {
                        logToSend.setTransactionDetails(records);
                    }

                }
                // App name, serial number and version from prefs are stamped on each log just
                // before it is handed to sendDataToHost.
                if (logToSend != null) {
                    logToSend.setAppName(prefs.getAppName());
                    logToSend.setSerialNo(prefs.getDeviceSn());
                    logToSend.setVersion(prefs.getAppVersion());

                    sendDataToHost(logToSend, lastSentId);
                }
            });
        } catch (Exception e) {
            log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                    "Terminal log Exception", "preparing data failed");
            e.printStackTrace();
        }
    }

    /**
     * Only location changes are handled: each update replaces updatedLocation, which getLocation
     * reports on later calls. Updates arrive on the main looper, as requested in getLocation.
     */
    private final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(android.location.Location location) {
            updatedLocation = location;
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Inserts the record on the caller's thread, then starts a send with transaction details. The
     * send happens only when transaction capture is on and the count in prefs equals the
     * threshold. This method does not change the count; a 200 response in sendDataToHost resets it
     * to 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void saveTxnDataIntoDBOrSendHost(TransactionDetails transactionDetails) {
        TransactionRecord dataModel = new TransactionRecord(transactionDetails);
        MpaySdkDatabase.getInstance(context).transactionDao().insert(dataModel);
        if (prefs.getCaptureTxnLog() && prefs.getTxnCount() == prefs.gettxnLogThresholdLimit()) {
            getDeviceData(true, EventType.SAVE_TRANSACTION_DETAILS);
        }
    }

    public void startDeviceTimer(long deviceLogFrequency) {

        try {
            prefs.setTimerRunning(true);

            // Minutes to milliseconds: for example, a frequency of 15 gives 900000 ms. setExact
            // fires a single alarm, and sendDataToHost sets the next one after each response.
            long firstLong = (deviceLogFrequency * 60) * 1000;

            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                            + firstLong,
                    getDevicePendingIntent(context));
        } catch (Exception e) {
            log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                    "Start timer Exception", "Starting timer failed");
        }
    }


    /**
     * Runs the POST on a new thread. An empty stats URL returns before sending and leaves the
     * alarm untouched. Any HTTP response, success or not, cancels and may restart the device
     * alarm, while an IOException is only logged and restarts nothing.
     */
    private void sendDataToHost(final TerminalLogVO terminalLog, final int lastSentId) {

        Thread thread = new Thread(new Runnable() {

            public void run() {

                if (prefs.getStatsURL().length() == 0) return;

                RetrofitClient.ApiClientBuilder clientBuilder = new RetrofitClient.ApiClientBuilder(context);
                // The stats URL serves both as the base URL, with a trailing slash added, and as
                // the full URL passed to postTerminalLog.
                PaymentApiService patmentApiService = clientBuilder.baseUrl(prefs.getStatsURL() + "/").create(PaymentApiService.class);

                try {
                    Response<?> response = patmentApiService.postTerminalLog(prefs.getStatsURL(), terminalLog)
                            .execute();

                    if (response.code() == 200) {
                        sendMessageBackToApp(response.message());
                        // Runs only when rows were attached. Rows with id up to lastSentId are
                        // deleted through a bound parameter, and the prefs counter goes back to 0
                        // so the threshold check in saveTxnDataIntoDBOrSendHost starts over.
                        if (lastSentId >= 0) {
                            prefs.setTxnCount(0);
                            MpaySdkDatabase.getInstance(context).getOpenHelper().getWritableDatabase()
                                    .execSQL("DELETE FROM tbl_transaction WHERE id <= ?", new Object[]{lastSentId});
                        }
                    } else if (response.code() == 500) {
                        log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                                "Data send failed: 500", "Sending data failed");

                        sendMessageBackToApp(response.code() + " : Failed to send");
                    } else {
                        log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                                "Data send failed", "Sending data failed");

                        sendMessageBackToApp(response.code() + " : Failed to send");
                    }

                    // Cancelling first means at most one alarm is set from this path. The next one
                    // uses the frequency currently stored in prefs.
                    cancelDeviceAlarm();
                    if (prefs.getCaptureDeviceLog()) {
                        startDeviceTimer(prefs.getCaptureDeviceLogFrequency());
                    }
                } catch (IOException exception) {
                    log4j.logEvent(Thread.currentThread().getStackTrace()[2], null,
                            "Data send Exception", "Sending data failed");
                }

            }

        });
        thread.start();
    }

    /**
     * The text becomes the message object with what set to -2. Without a handler the message is
     * dropped.
     */
    private void sendMessageBackToApp(String message) {
        if (handler != null) {
            Message mess = Message.obtain(handler, -2, message);
            handler.sendMessage(mess);
        }
    }
}
