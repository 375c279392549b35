/*
 * Wraps the Android USB host API for one fingerprint device: setUsbManager and setDevice supply
 * the manager and device, openDevice opens and claims it, and sendControl and bulkTransfer then
 * move data. The connection field is static, so every instance shares one open connection and
 * opening a device closes any earlier one.
 */
package fingerprint.device;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class UsbTransport {
	public static UsbDeviceConnection connection;
	public UsbDevice device;
	public UsbEndpoint endpoint;
	public UsbManager usbManager;
	
	public void setDevice(UsbDevice usbDevice) {
		this.device = usbDevice;
	}
	
	public void setUsbManager(UsbManager manager) {
		this.usbManager = manager;
	}
	
	/**
	 * Accepts only a device with exactly one interface holding exactly one endpoint of type 2, the
	 * bulk type in Android's constants, and requires granted permission; each failed check returns
	 * 2. The endpoint is kept for bulkTransfer, and if claiming the interface fails the new
	 * connection is closed.
	 */
	public long openDevice() {
		if (this.device == null) {
			return 2L;
		}
		if (this.device.getInterfaceCount() != 1) {
			return 2L;
		}
		UsbInterface effectiveInterface = this.device.getInterface(0);
		if (effectiveInterface.getEndpointCount() != 1) {
			return 2L;
		}
		UsbEndpoint ep = effectiveInterface.getEndpoint(0);
		if (ep.getType() != 2) {
			return 2L;
		}
		this.endpoint = ep;
		if (!this.usbManager.hasPermission(this.device)) {
			return 2L;
		}
		if (connection != null) {
			closeConnection();
		}
		connection = this.usbManager.openDevice(this.device);
		if (connection == null) {
			return 2L;
		}
		boolean claimed = connection.claimInterface(effectiveInterface, true);
		if (claimed) {
			if (connection == null || !claimed) {
				connection = null;
				return 2L;
			}

			return 0L;
		}
		closeConnection();
		return 2L;
	}
	
	public long sendControl(int requesttype, int request, int value, int index, byte[] data, int length) {
		synchronized (this) {
			// A length larger than the buffer is cut to its size, so 30 with an 18-byte buffer
			// sends 18.
			if (data != null && length > data.length) {
				length = data.length;
			}
			if (UsbTransport.connection != null) {
				// Timeout is 2000 ms; a negative transfer count is logged and returned as 2, any
				// other count becomes 0.
				if (UsbTransport.connection.controlTransfer(requesttype, request, value, index, data, length, 2000) < 0) {
					FingerprintDebugLog.logError("SecuGen.Driver.SGUsbInterface", "fduUSBControlMessage() request failed");
					FingerprintDebugLog.logError("SecuGen.Driver.SGUsbInterface", "fduUSBControlMessage() requestType["
							+ Integer.toHexString(requesttype) + "] request[" + Integer.toHexString(request) + "] value["
							+ Integer.toHexString(value) + "] index[" + Integer.toHexString(index) + "]length["
							+ Integer.toHexString(length) + "]");
					return 2L;
				}
			}

			return 0L;
		}
	}

	public long bulkTransfer(int length, byte[] data) {
		// Returns Android's byte count or a negative value; the shared connection must already be
		// open.
		return UsbTransport.connection.bulkTransfer(this.endpoint, data, length, 2000);
	}
	
	public void closeConnection() {
		if (connection != null) {
			connection.close();
		}
		connection = null;
	}
	
	public UsbDevice getDevice() {
		return this.device;
	}
	
	public UsbManager getUsbManager() {
		return this.usbManager;
	}
}
