/*
 * Wraps a remote card reader service behind a local opened flag, so callers get int status codes
 * or null instead of remote exceptions. Every reader call except open requires a successful
 * open(), which sets the flag only when the service returns 0; close() clears it only on a 0
 * result. All polling goes through pollWithRequest, and the service and block commands convert
 * each byte[] argument into a PosByteArray list before forwarding. Parameters are sent to the
 * service as a flattened PropertyBag and rebuilt with unflatten when read back. A null service
 * proxy makes each reader call throw NullPointerException rather than return an error code.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PropertyBag;

import java.util.ArrayList;
import java.util.List;

public class FelicaCardReader {
	private static final String TAG = "PosFelicaCardReader";
	/**
	 * Proxy obtained from the stub's asInterface; if it is null, every reader method throws
	 * NullPointerException.
	 */
	private FelicaCardReaderService cardReader;
	/**
	 * Local record of whether this instance holds the reader open; only open() and close() change
	 * it, based on the service's result.
	 */
	private boolean opened;
	/**
	 * One token per instance, passed to both open and close so the service sees the same object on
	 * each call.
	 */
	private IBinder token;

	/**
	 * Starts closed, so open() must succeed before any other reader call does more than log and
	 * return -1 or null.
	 */
	public FelicaCardReader(IBinder service) {
		this.cardReader = FelicaCardReaderService.FelicaCardReaderStub
				.asInterface(service);
		opened = false;
		token = new Binder();
	}

	public static final int MODE_POLL_ONE = 1;
	public static final int MODE_POLL_TWO = 2;
	public static final int SLOT_LIMIT_A = 0x8;
	public static final int SLOT_LIMIT_B = 0x8;
	public static final int RETRY_SHORT = 2;
	public static final int RETRY_ONE = 1;
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_THREE = 2;
	public static final int CODE_THREE = 3;
	public static final int SIZE_SIXTEEN = 16;

	/**
	 * Typed accessors over fixed string keys; setParameters sends the bag through flatten() and
	 * getParameters rebuilds one with unflatten().
	 */
	public static class FelicaParameters extends PropertyBag {

		public static final String TYPE = "felica-type";
		public static final String READER_RATE = "felica-reader-rate";
		public static final String CARD_RATE = "felica-card-rate";
		public static final String FRAME_MODE = "felica-frame-mode";
		public static final String FRAME_WAIT_TIME = "felica-frame-wait-time";
		public static final String FRAME_GUARD_TIME = "felica-frame-guard-time";
		public static final String FRAME_SIZE = "felica-frame-size";
		public static final String CRC_ENABLE = "felica-crc-enable";

		public int getReaderRate() {
			return getInt(READER_RATE);
		}

		public int getCardRate() {
			return getInt(CARD_RATE);
		}

		public int getFrameMode() {
			return getInt(FRAME_MODE);
		}

		public int getFrameWaitTime() {
			return getInt(FRAME_WAIT_TIME);
		}

		public int getFrameGuardTime() {
			return getInt(FRAME_GUARD_TIME);
		}

		public int getFrameSize() {
			return getInt(FRAME_SIZE);
		}

		public boolean isCrcEnable() {
			return getBoolean(CRC_ENABLE);
		}

		public void setCrcEnable(boolean enable) {
			set(CRC_ENABLE, enable);
		}

		public int getType() {
			return getInt(TYPE);
		}

		public void setReaderRate(int rate) {
			set(READER_RATE, rate);
		}

		public void setCardRate(int rate) {
			set(CARD_RATE, rate);
		}

		public void setFrameMode(int mode) {
			set(FRAME_MODE, mode);
		}

		public void setFrameWaitTime(int time) {
			set(FRAME_WAIT_TIME, time);
		}

		public void setFrameGuardTime(int time) {
			set(FRAME_GUARD_TIME, time);
		}

		public void setFrameSize(int size) {
			set(FRAME_SIZE, size);
		}

		public void setType(int type) {
			set(TYPE, type);
		}
	}

	/**
	 * Passes the service result through unchanged, but only 0 marks the reader opened; a second
	 * open while already opened returns -1 without contacting the service.
	 */
	public int open() {
		if (cardReader != null) {
			if (!opened) {
				try {
					int res = cardReader.open(token);
					opened = (res == 0);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Reached only after a RemoteException, so opened stays false.
				return -1;
			}
			Logger2.log(TAG, "open:: device is already opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * A non-zero service result leaves opened set, so close can be called again.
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

	/**
	 * Sends the fixed two-byte request 0xFF 0xFF with MODE_POLL_ONE as the parameter; only the
	 * poll mode comes from the caller.
	 */
	public int pollSlot(int pollMode) {
		return pollWithRequest(new byte[] { (byte) 0xFF, (byte) 0xFF },
				FelicaCardReader.MODE_POLL_ONE, pollMode);
	}

	/**
	 * The local -1 for a closed reader or a remote failure cannot be told apart from a -1 returned
	 * by the service itself.
	 */
	public int pollWithRequest(byte[] request, int parameter, int pMode) {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.detect(request, parameter, pMode);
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
	 * Traces to pollSlot(0), which becomes cardReader.detect({0xFF, 0xFF}, 1, 0).
	 */
	public int detect() {
		return pollSlot(0x0);
	}

	public int removeCard() {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.removeCard();
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "removeCard:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * out is handed straight to the service call; the int result is the service status, or a local
	 * -1 when closed or on a remote failure.
	 */
	public int transmitRawCmd(byte[] in, PosByteArray out) {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.transmitRawCmd(in, out);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "transmitRawCmd:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Same gating and error mapping as transmitRawCmd, using the service's transmitCmd.
	 */
	public int transmitCmd(byte[] apdu, PosByteArray state) {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.transmitCmd(apdu, state);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "transmitCmd:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Returns null rather than an empty bag when closed or on remote failure, so callers must
	 * check for null before reading values.
	 */
	public FelicaParameters getParameters() {
		if (cardReader != null) {
			if (opened) {
				try {
					FelicaParameters params = new FelicaParameters();
					params.unflatten(cardReader.getParameters());
					return params;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return null;
			}
			Logger2.log(TAG, "getParameters:: device is not opened!");
			return null;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * flatten() runs before the remote call, so a null params throws NullPointerException, which
	 * the RemoteException catch does not handle.
	 */
	public int setParameters(FelicaParameters params) {
		if (cardReader != null) {
			if (opened) {
				try {
					int res = cardReader.setParameters(params.flatten());
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "setParameters:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * On a remote failure info keeps its initial null, so the method returns null, as it does when
	 * the reader is closed.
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

	/**
	 * Each key is wrapped together with its full length; a null list or null entry throws
	 * NullPointerException before the service is called.
	 */
	public int requestService(byte[] idm, List<byte[]> serviceKey,
			PosByteArray response) {
		if (cardReader != null) {
			if (opened) {
				try {
					List<PosByteArray> lst = new ArrayList<PosByteArray>();
					for (byte[] kSet : serviceKey) {
						PosByteArray arg = new PosByteArray(kSet, kSet.length);
						lst.add(arg);
					}
					int res = cardReader.requestService(idm, lst, response);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "requestService:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Both lists are converted in iteration order, so positions are preserved; an empty list is
	 * forwarded as an empty list.
	 */
	public int readNoSecure(byte[] idm, List<byte[]> serviceKey,
			List<byte[]> block, PosByteArray response) {
		if (cardReader != null) {
			if (opened) {
				try {
					List<PosByteArray> sk = new ArrayList<PosByteArray>();
					for (byte[] kSet : serviceKey) {
						PosByteArray arg = new PosByteArray(kSet, kSet.length);
						sk.add(arg);
					}
					List<PosByteArray> bl = new ArrayList<PosByteArray>();
					for (byte[] bSet : block) {
						PosByteArray arg = new PosByteArray(bSet, bSet.length);
						bl.add(arg);
					}
					int res = cardReader.readNoSecure(idm, sk, bl, response);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "readNoSecure:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}

	/**
	 * Uses the same conversion as readNoSecure plus a third list for blockData; the three lists
	 * are not checked for equal sizes here.
	 */
	public int writeNoSecure(byte[] idm, List<byte[]> serviceKey,
			List<byte[]> block, List<byte[]> blockData, PosByteArray response) {
		if (cardReader != null) {
			if (opened) {
				try {
					List<PosByteArray> sk = new ArrayList<PosByteArray>();
					for (byte[] kSet : serviceKey) {
						PosByteArray arg = new PosByteArray(kSet, kSet.length);
						sk.add(arg);
					}
					List<PosByteArray> bl = new ArrayList<PosByteArray>();
					for (byte[] bSet : block) {
						PosByteArray arg = new PosByteArray(bSet, bSet.length);
						bl.add(arg);
					}
					List<PosByteArray> bd = new ArrayList<PosByteArray>();
					for (byte[] ddSet : blockData) {
						PosByteArray arg = new PosByteArray(ddSet, ddSet.length);
						bd.add(arg);
					}
					int res = cardReader.writeNoSecure(idm, sk, bl, bd, response);
					return res;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return -1;
			}
			Logger2.log(TAG, "writeNoSecure:: device is not opened!");
			return -1;
		}
		throw new NullPointerException("mCardReader is null!!");
	}
}
