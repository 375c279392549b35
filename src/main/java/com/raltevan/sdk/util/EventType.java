/*
 * Defines string tags naming what triggered a device log; the tag passed to getDeviceData becomes
 * the GeoLocation event type when LocationData is supplied.
 */
package com.raltevan.sdk.util;

public interface EventType {
    String INIT_TRANSACTION = "init_transaction";
    String BOOT_COMPLETED = "boot_completed";
    String SAVE_TRANSACTION_DETAILS = "save_transaction_details";
    String APP_LAUNCH = "app_launch";
    String SEND_DEVICE_DATA = "send_device_data";
    String DEVICE_TIMER = "device_timer";
    String TROUBLESHOOT = "troubleshoot";
}
