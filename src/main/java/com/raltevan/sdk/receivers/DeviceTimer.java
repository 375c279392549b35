/*
 * Broadcast receiver that, on any intent it receives, gets the SDK preferences with the
 * Application and then asks DeviceDetailsUtil to gather device data tagged "device_timer".
 */
package com.raltevan.sdk.receivers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raltevan.sdk.util.DeviceDetailsUtil;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;

import unnamed.FileLogger;
import unnamed.LogSink;

public class DeviceTimer extends BroadcastReceiver {

    private final LogSink log4j = new FileLogger(DeviceTimer.class);

    @Override
    public void onReceive(Context context, Intent intent) {

        try{

            MPosSDK_PreferenceUtils.getInstance((Application)context.getApplicationContext());
            DeviceDetailsUtil deviceDetailsUtil = new DeviceDetailsUtil(context);
            deviceDetailsUtil.getDeviceData(false, "device_timer");

        }catch(Exception exception){
            // Any failure, including an application context that is not an Application, is
            // swallowed here and logged with fixed text; the exception itself is not recorded.
            log4j.logEvent(Thread.currentThread().getStackTrace()[2],null,"DeviceTimer Exception","sending data failed");
        }
    }
}
