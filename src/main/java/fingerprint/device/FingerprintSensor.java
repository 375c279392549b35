/*
 * Base class for a USB fingerprint sensor: subclasses supply capture, image reading and
 * configuration, while this class issues vendor and standard control requests through the
 * UsbTransport made in the constructor. openMatchingDevice picks the device for that transport,
 * which needs a UsbManager set beforehand. Most helpers turn a failed request into status 2, and
 * several also store their result in status, which getLastStatus returns.
 */
package fingerprint.device;

import android.hardware.usb.UsbDevice;

import java.util.Collection;
import java.util.HashMap;

public abstract class FingerprintSensor {
	/**
	 * When false, setLedState always sends 0.
	 */
	public boolean brightnessFlag;
	/**
	 * Returned by getFingerState and passed to getFormat by scanFinger.
	 */
	public boolean fingerDetected;
	public boolean ready;
	public boolean supportsInfo;
	public byte[] buffer;
	public long deviceSerial;
	public int height;
	public int retryCount;
	public UsbTransport transport;
	/**
	 * Result of the last request made by methods that record it.
	 */
	public long status;
	public int bitsPerPixel;
	public int width;
	
	public abstract long captureFrame(int level, boolean autoScan);
	
	public abstract long setRange(long offset, long length);

	public abstract long readConfig(SensorConfig config);

	public abstract long readImage(byte[] dest);

	public abstract long readRegion(byte[] dest, int bufferOffset, boolean autoscan);

	public abstract long readWindow(byte[] dest, long left, long top, long length);

	public abstract long extractTemplate(byte[] ioBuffer, boolean checkLive, boolean debugMode, int[] qualityOut, int[] selfTestOut, boolean[] aliveOut);

	public abstract long getImageQuality(byte[] imageBuffer, boolean liveCheck, int[] qualityOut, int[] selfTestOut, boolean[] aliveOut);

	public abstract void setPixelMode(byte mode, byte depth);

	public abstract long getChecksum();

	public abstract long checkFinger(boolean[] detected);

	public abstract long setBrightness(long brightness);

	public abstract long close();

	public abstract long open();

	public FingerprintSensor() {
		this.transport = new UsbTransport();
	}

	public long getDeviceSerial() {
		return this.deviceSerial;
	}

	public long getLastStatus() {
		return this.status;
	}

	/**
	 * Returns 0 after giving the transport the first listed device with vendor id 4450 and a
	 * product id allowed by typeFilter: 4, 5 and 6 each admit one of 4096, 8192 and 8704, while
	 * 255 admits all three. Any other filter, or no match, returns 55 and stores it in status.
	 */
	public long openMatchingDevice(long typeFilter) {
		HashMap<String, UsbDevice> deviceList = getTransport().getUsbManager().getDeviceList();
		long result = 55L;
		if (deviceList.size() > 0) {
			Collection<UsbDevice> values = deviceList.values();
			for (int i = 0; i < values.size(); i++) {
				UsbDevice usbDevice = (UsbDevice) values.toArray()[i];
				int productId = usbDevice.getProductId();
				if (((typeFilter == 4L || typeFilter == 255L) && 4450 == usbDevice.getVendorId() && 4096 == productId)
						|| ((typeFilter == 5L || typeFilter == 255L) && 4450 == usbDevice.getVendorId() && 8192 == productId)
						|| ((typeFilter == 6L || typeFilter == 255L) && 4450 == usbDevice.getVendorId() && 8704 == productId)) {
					getTransport().setDevice(usbDevice);
					this.status = 0L;
					return 0L;
				}
			}
		}
		this.status = result;
		return result;
	}

	/**
	 * The request value is 1 only when brightnessFlag and enable are both true. A null transport
	 * or any nonzero transfer result yields 2.
	 */
	public long setLedState(boolean enable) {
		if (getTransport() == null) {
			this.status = 2L;
			return 2L;
		}
		this.status = 0L;
		int requestValue;
		if (!this.brightnessFlag) {
			requestValue = 0;
		}
		else if (enable) {
			requestValue = 1;
		}
		else {
			requestValue = 0;
		}

		this.status = getTransport().sendControl(0x40, 17, requestValue, 0, null, 0);

		if (this.status != 0) {
			this.status = 2L;
		}

		return this.status;
	}

	public long setDeviceId(long id) {
		// Big-endian order of the lower 32 bits
		byte[] data = new byte[4];
		// Example: id 0x123456789 sends bytes 0x23, 0x45, 0x67, 0x89; bits above 32 are dropped. A
		// failed request returns 51.
		data[0] = (byte) ((id & 0xff000000L) >> 24);
		data[1] = (byte) ((id & 0xff0000L) >> 16);
		data[2] = (byte) ((id & 0xff00L) >> 8);
		data[3] = (byte) (id & 0xffL);
		if (getTransport().sendControl(0x40, 0x40, 0, 0, data, 4) != 0) {
			return 51L;
		}
		return 0L;
	}

	public UsbTransport getTransport() {
		return this.transport;
	}
	
	/**
	 * Levels above 100 return 3 with no capture and leave status unchanged; any other level,
	 * negatives included, goes to captureFrame with autoScan true.
	 */
	public long applyLevel(int level) {
		if (level > 100) {
			return 3L;
		} else {
			this.status = captureFrame(level, true);
			return status;
		}
	}
	
	public long setLed(boolean flag) {
		return setLedState(flag);
	}
	
	public void setTransport(UsbTransport usbTransport) {
		this.transport = usbTransport;
	}
	
	/**
	 * data must hold at least 15 bytes. A failed transfer (sendControl returns 2) reports 2.
	 */
	public long writeEeprom(byte[] data) {
		// The 15 data bytes are sent at the even positions of a 30-byte buffer
		byte[] buffer = new byte[30];
		int i;
		for (i = 0; i < buffer.length; i += 1) {
			buffer[i] = 0;
		}

		// Example: data[3] lands in buffer[6]; odd positions stay 0 and bytes past index 14 are
		// ignored.
		for (i = 0; i < 15; i += 1) {
			buffer[i * 2] = data[i];
		}
    	if (getTransport().sendControl(0x40, 37, 0, 0, buffer, buffer.length) != 0) {
    		return 2L;
    	}
		return 0L;
	}
	
	public long setSmartMode(boolean val) {
		int nValue = val ? 1 : 0;
		// Unlike setLedState, the raw transfer result is stored and returned, not mapped to 2.
		this.status = getTransport().sendControl(0x40, 18, nValue, 0, null, 0);
		return status;
	}

	// Reads the standard 18-byte USB device descriptor
	public long readDeviceInfo(ApduUtil apduUtil) {
		byte[] buffer = new byte[18];
    	// Request 6 with type 0x80 is the standard USB GET_DESCRIPTOR; value 256 puts descriptor
    	// type 1 (device) in the high byte and index 0 in the low byte.
    	if (getTransport().sendControl(0x80, 6, 256, 0, buffer, buffer.length) != 0) {
    		return 2L;
    	}
    	apduUtil.length = buffer[0];
    	apduUtil.descriptorType = buffer[1];
    	// Multi-byte fields are little-endian; masking the low byte keeps its sign from spreading,
    	// so bytes 0x80, 0x01 give 0x0180 rather than a negative value.
    	apduUtil.usbVersion = (short) (((buffer[3] << 8) & 0xFF00) | (buffer[2] & 0xFF));
    	apduUtil.deviceClass = buffer[4];
    	apduUtil.deviceSubClass = buffer[5];
    	apduUtil.deviceProtocol = buffer[6];
    	apduUtil.maxPacketSize = buffer[7];
    	apduUtil.vendorId = (short) (((buffer[9] << 8) & 0xFF00) | (buffer[8] & 0xFF));
    	apduUtil.productId = (short) (((buffer[11] << 8) & 0xFF00) | (buffer[10] & 0xFF));
    	apduUtil.deviceVersion = (short) (((buffer[13] << 8) & 0xFF00) | (buffer[12] & 0xFF));
    	apduUtil.manufacturerIndex = buffer[14];
    	apduUtil.productIndex = buffer[15];
    	apduUtil.serialNumberIndex = buffer[16];
    	apduUtil.configurationCount = buffer[17];
		return 0L;
	}

	public long readEeprom(byte[] data) {
		byte[] buffer = new byte[30];
    	if (getTransport().sendControl(0xC0, 37, 0, 0, buffer, buffer.length) != 0) {
    		return 2L;
    	}

    	// Takes the even positions of the 30-byte reply, the layout writeEeprom sends; data needs
    	// room for 15 bytes and is left untouched when the request fails.
    	for (int i = 0; i < 15; i += 1) {
    		data[i] = buffer[i * 2];
    	}
		return 0L;
	}

	public boolean isFourBytes(long format) {
		return format == 4;
	}

	public long getFormat(boolean flag) {
		return 4L;
	}

	public long transferEeprom(byte[] data, boolean write) {
		if (write) {
			return writeEeprom(data);
		}
		return readEeprom(data);
	}

	/**
	 * A null array gives 3; otherwise the cached fingerDetected is copied and 0 returned.
	 */
	public long getFingerState(boolean[] state) {
		long result = 0;
		if (state == null) {
			result = 3;
		}
		if (result == 0) {
			state[0] = this.fingerDetected;
		}
		return result;
	}

	public long getDeviceVersion() {
		ApduUtil info = new ApduUtil();
		// Returns the descriptor's device version, or 0 when reading the descriptor fails.
		return readDeviceInfo(info) == 0L ? info.deviceVersion : (short) 0;
	}

	/**
	 * In this class getFormat ignores its flag, so the result is 4 and no request is sent.
	 */
	public long scanFinger() {
		return getFormat(this.fingerDetected);
	}
	
	/**
	 * Asks for one byte only when supportsInfo is set; no support or a failed request returns 1.
	 * The byte is signed, so values from 0x80 come back negative.
	 */
	public int readVersion() {
		if (this.supportsInfo) {
			byte[] buf = new byte[4];
			if (getTransport().sendControl(0xC0, 49, 0, 0, buf, 1) == 0L) {
				return buf[0];
			}
        }
        return 1;
	}
	
	/**
	 * Vendor requests 1 here and 2 in reset carry no data; any failure is reported as 2.
	 */
	public long initialize() {
		if (getTransport().sendControl(0x40, 1, 0, 0, null, 0) != 0) {
			return 2L;
		}
		return 0L;
	}

	public long reset() {
		if (getTransport().sendControl(0x40, 2, 0, 0, null, 0) != 0) {
			return 2L;
		}
		return 0L;
	}

	public long getProtocol() {
		return 4;
	}

	@Override
	public void finalize() throws Throwable {
		this.transport = null;
		this.buffer = null;
		super.finalize();
	}
}
