/*
 * Static helpers for one Bluetooth device: they check whether it is connected or bonded, and start
 * pairing. Each returns false for a null device. Both state checks delegate to ErrorMessages and
 * return true if that call throws.
 */
package com.gardazo.xpos.utils;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceUtils {
    private static final String TAG = "";

    /**
     * 查询是否与设备连接
     * @param device  BluetoothDevice对象
     * @return boolean
     */
    public static boolean isDeviceConnected(BluetoothDevice device)
    {
        if(null == device)
            return false;
        try
        {
            return  ErrorMessages.isConnected(BluetoothDevice.class, device);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return true;
        }
    }


    /**
     * 与设备配对
     * @param device  BluetoothDevice对象
     * @return boolean 是否完成配对
     */
    public static boolean pairDevice(BluetoothDevice device) {
        if(null == device)
            return false;
        // createBond only reports whether bonding could be started; the bond itself completes
        // later.
        boolean result = device.createBond();
        return  result;
    }

    /**
     * 查询是否与设备配对
     * @param device  BluetoothDevice对象
     * @return boolean
     */
    public static boolean isDeviceBonded(BluetoothDevice device) {
        if(null == device)
            return false;

        try
        {
            return ErrorMessages.isBonded(BluetoothDevice.class,device);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return true;
        }
    }
}
