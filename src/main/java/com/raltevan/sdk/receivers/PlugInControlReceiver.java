/*
 * Tracks charging state in the SDK preferences from battery broadcasts. A charging or full status,
 * or power connected, records the current battery percentage and the connect time and clears the
 * disconnect time. A discharging status or power disconnected records the disconnect time instead.
 * Each of these cases also stores a charging flag.
 */
package com.raltevan.sdk.receivers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;

public class PlugInControlReceiver extends BroadcastReceiver {

    /**
     * Method Used to get the Battery Level
     * @return The Battery Level.
     */

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int getBatteryLevel(Context context) {

        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as an integer percentage;
        // getIntProperty needs API 21, hence the LOLLIPOP requirement.
        return ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Stores the battery level before charging and the charge connect time, and clears the disconnect time.
     * @param pref It Holds reference for the {@link MPosSDK_PreferenceUtils} class
     */

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void handleCharge(Context context, MPosSDK_PreferenceUtils pref){

        pref.setBatteryLevelBeforeCharge(String.valueOf(getBatteryLevel(context)));
        pref.setChargeConnectTime(String.valueOf(System.currentTimeMillis()));
        // Each call replaces all three values, and because ACTION_BATTERY_CHANGED repeats while
        // charging, the stored level and connect time follow the latest such broadcast.
        pref.setChargeDisConnectTime("");
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(Context context, Intent intent) {

        try{
            // A null action throws on the equals calls below and is swallowed by the catch, as is
            // any other failure.
            String action = intent.getAction();

            MPosSDK_PreferenceUtils pref = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());

            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

                // A missing status yields -1, and statuses such as not charging or unknown match
                // no case; both leave isCharging false and touch no timestamps before the flag is
                // written.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean isCharging = false;

                switch (status){
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        handleCharge(context, pref);
                        isCharging = true;
                        break;

                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        pref.setChargeDisConnectTime(String.valueOf(System.currentTimeMillis()));
                        isCharging = false;
                        break;

                    case BatteryManager.BATTERY_STATUS_FULL:
                        handleCharge(context, pref);
                        isCharging = true;
                        break;
                }
                pref.setCharging(isCharging);

            } else if(action.equals(Intent.ACTION_POWER_CONNECTED)){

                handleCharge(context, pref);
                pref.setCharging(true);
            }
            else if(action.equals(Intent.ACTION_POWER_DISCONNECTED)){

                pref.setChargeDisConnectTime(String.valueOf(System.currentTimeMillis()));
                pref.setCharging(false);
            }

        }catch(Exception e){
            //ignore
        }
    }
}
