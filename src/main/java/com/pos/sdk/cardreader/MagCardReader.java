/*
 * Opens a remote card reader service in one of two device types through openDevice, then reads
 * per-track byte data from it. open() uses type 1 with -1 for the track mask, read mode and
 * encrypt mode, and 0x30 as the key index; openWithSettings uses type 2 with the caller's values.
 * The opened flag is set only when the service returns 0, and each other call checks it. The
 * byte[] readers return null when the reader is closed or the remote call fails.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.Logger2;

public class MagCardReader {
	private static final String TAG = "PosMagCardReader";
	private MagCardReaderService cardReader;
	private boolean opened;
	/**
	 * Same token object is passed to open and close.
	 */
	private IBinder token;

	public MagCardReader(IBinder service) {
		this.cardReader = MagCardReaderService.MagCardReaderStub.asInterface(service);
		opened = false;
		token = new Binder();
	}

	public static final int TRACK_MASK_THREE = 0x3;

	public static final int TRACK_ONE = 0x1;
	public static final int TRACK_TWO = 0x2;
	public static final int TRACK_THREE = 0x3;
	public static final int TRACK_FOUR = 0x4;

	public static final int READ_MODE_ONE = 0x1;
	public static final int READ_MODE_TWO = 0x2;
	public static final int READ_MODE_THREE = 0x3;
	public static final int READ_MODE_FOUR = 0x4;
	public static final int READ_MODE_FIVE = 0x5;

	public static final int ENCRYPT_NONE = 0x0;
	public static final int ENCRYPT_ONE = 0x1;
	public static final int ENCRYPT_TWO = 0x2;

	public static final int ENCRYPT_FLAG = 0x1;
	public static final int ENCRYPT_THREE = 0x2;

	/**
	 * No work key is sent; a null is passed through to the service.
	 */
	public int open() {
		return openDevice(1, -1, -1, -1, (byte) 0x30, null);
	}

	/**
	 * Arguments are forwarded unvalidated; the service result decides whether the reader opens.
	 */
	public int openWithSettings(int trackMask, int readMode, int encryptMode,
			byte masterKeyIdx, byte[] workKey) {
		return openDevice(2, trackMask, readMode, encryptMode,
				masterKeyIdx, workKey);
	}

	/**
	 * A non-zero service result keeps the reader marked open, so close can be retried.
	 */
	public int close() {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.close(token);
					// still open if closing failed
					opened = (res != 0);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "close:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	public int detect() {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.detect();
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "detect:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Returns null rather than an empty array when closed or on remote failure.
	 */
	public byte[] getTraceData(int track) {
		if (cardReader != null) {
			if (opened) {
				byte[] res = null;
				try {
					res = cardReader.getTraceData(track);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return res;
			}
			Logger2.log(TAG, "getTraceData:: device is not opened!");
			return null;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Same null rules as getTraceData, using the service's KSN variant.
	 */
	public byte[] getTraceDataKsn(int track) {
		if (cardReader != null) {
			if (opened) {
				byte[] res = null;
				try {
					res = cardReader.getTraceDataKsn(track);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return res;
			}
			Logger2.log(TAG, "getTraceDataKsn:: device is not opened!");
			return null;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Same null rules as getTraceData, for the masked track data.
	 */
	public byte[] getTraceMaskData(int track) {
		if (cardReader != null) {
			if (opened) {
				byte[] res = null;
				try {
					res = cardReader.getTraceMaskData(track);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return res;
			}
			Logger2.log(TAG, "getTraceMaskData:: device is not opened!");
			return null;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Public, so callers can also open with other device types; it rejects a second open with -1
	 * before contacting the service.
	 */
	public int openDevice(int deviceType, int trackMask, int readMode,
			int encryptMode, byte masterKeyIdx, byte[] workKey) {
		if (cardReader != null) {
			if (opened) {
				Logger2.log(TAG, "open:: device is already opened!");
				return -1;
			}
			try {
				int res = cardReader.open(deviceType, trackMask, readMode,
						encryptMode, masterKeyIdx, workKey, token);
				// Only a 0 result marks the reader opened; a RemoteException returns -1 and leaves
				// it closed.
				opened = (res == 0);
				return res;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * On a remote failure info stays null, so the return value matches the closed-reader case.
	 */
	public CardReaderInfo getCardReaderInfo() {
		if (cardReader != null) {
			if (opened) {
				CardReaderInfo info = null;
				try {
					info = cardReader.getCardReaderInfo();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return info;
			}
			Logger2.log(TAG, "getCardReaderInfo:: device is not opened!");
			return null;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

}
