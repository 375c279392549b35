/*
 * Reports USB devices being attached or detached as analytics events through
 * MudraApplication.setGoogleEvent, labelling each event with the device's manufacturer and product
 * names. Intents without a device extra are ignored, and any exception while sending is logged to
 * Crashlytics rather than left to crash the receiver.
 */
package spice.mudra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import com.crashlytics.android.Crashlytics

import spice.mudra.application.MudraApplication

class USBDetector : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Every attached USB device is reported as a biometric device; its type is not checked.
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
            val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            if (usbDevice != null) {
                try {
                    // A null manufacturer or product name appears as "null" in the label.
                    MudraApplication.setGoogleEvent("Attached biometric device", "attached", "Attached biometric device- " + usbDevice.manufacturerName + " - " + usbDevice.productName)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
            val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            if (usbDevice != null) {
                try {
                    MudraApplication.setGoogleEvent("Detached biometric device", "detached", "Detached biometric device- " + usbDevice.manufacturerName + " - " + usbDevice.productName)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }
}
