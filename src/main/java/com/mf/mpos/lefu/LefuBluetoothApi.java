/*
 * Adapts a Bluetooth card-reader interface onto the static Controller facade. Each public method
 * issues one or a few synchronous Controller calls and turns the result into either a success
 * callback or onError. For onError, the ConnectState ordinal is the code and its message is the
 * text. Construction initialises Controller for Bluetooth and registers a broadcast receiver; that
 * receiver passes found devices to the callback stored by scanDevices, so devices reach a caller
 * only after a scan has set it. The card number captured by the track-data readers and startPboc
 * is held in currentCardNo and later used by queryAccountInfo, so a card read must come before
 * that call.
 */
package com.mf.mpos.lefu;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.EmvTag;
import com.mf.mpos.pub.TlvElement;
import com.mf.mpos.pub.PosEnums.AidOp;
import com.mf.mpos.pub.PosEnums.CardKind;
import com.mf.mpos.pub.PosEnums.ConnectState;
import com.mf.mpos.pub.PosEnums.ConnectionType;
import com.mf.mpos.pub.PosEnums.CryptoMode;
import com.mf.mpos.pub.PosEnums.DisplayMode;
import com.mf.mpos.pub.PosEnums.EncryptionType;
import com.mf.mpos.pub.PosEnums.KeyIndex;
import com.mf.mpos.pub.PosEnums.KeyLength;
import com.mf.mpos.pub.PosEnums.KeyType;
import com.mf.mpos.pub.PosEnums.MaskMode;
import com.mf.mpos.pub.PosEnums.PbocStatus;
import com.mf.mpos.pub.PosEnums.PinBypass;
import com.mf.mpos.pub.PosEnums.PinStatus;
import com.mf.mpos.pub.PosEnums.PublicKeyOp;
import com.mf.mpos.pub.PosEnums.ReadMode;
import com.mf.mpos.pub.PosEnums.TrackMode;
import com.mf.mpos.pub.PosEnums.TradeFunction;
import com.mf.mpos.pub.PosEnums.YesNo;
import com.mf.mpos.pub.result.BaseResult;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.EmvDataResult;
import com.mf.mpos.pub.result.MasterKeyResult;
import com.mf.mpos.pub.result.PbocResult;
import com.mf.mpos.pub.result.PinBlockResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.TextResult;
import com.mf.mpos.pub.result.TrackDataResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.util.GbkByteUtil;
import com.mf.mpos.util.ByteUtils;
import com.mf.mpos.yeepay.KeyManager;
import com.mf.yeepay.mpos.support.DeviceParamType;
import com.dorvafen.device.PosChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * lefu POS API.
 * 
 */
public class LefuBluetoothApi {

	/**
	 * Context passed to the constructor; reused when scanDevices re-initialises Controller before
	 * discovery.
	 */
	public Context context;
	/**
	 * Set back to false at the start of each scan.
	 */
	private boolean cancelled = false;

	/**
	 * Scan callback kept between calls so BluetoothReceiver, which runs on broadcast delivery, can
	 * report found devices to it; null until the first scanDevices call, and each new scan
	 * replaces it.
	 */
	private DeviceScanCallback callback = null;

	public static String TAG = "LefuApi";

	private BluetoothReceiver receiver;

	/**
	 * コンストラクタ
	 */
	public LefuBluetoothApi(Context con) {
		// Controller.init runs before the receiver is registered and before any other Controller
		// call made through this object.
		context = con;
		Controller.init(context, ConnectionType.BLUETOOTH);
		registerReceiver3(con);
	}

	/**
	 * 引数の情報をフォーマットへ変換します
	 */
	public static void formatArgs(Object... args) {
		// Renders each argument followed by a space: null as "null", byte arrays as spaced hex of
		// at most their first 100 bytes, anything else via toString; e.g. a 250-byte array
		// contributes hex for bytes 0 to 99 only.
		int length = args.length;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			if (args[i] == null) {
				sb.append("null");
			} else if (args[i].getClass().getCanonicalName().equals("byte[]")) {
				byte[] bytes = (byte[]) args[i];
				int desiredLength = 100;
				if (bytes.length <= 100) {
					desiredLength = bytes.length;
				}
				String s = "";
				s = GbkByteUtil.toHexWithSpaces(bytes, desiredLength);
				sb.append(s);
			} else {
				sb.append(args[i].toString());
			}
			sb.append(" ");
		}
	}

	/**
	 * エラーメッセージをコールバックへ通知します。
	 * 
	 */
	public void reportError(ErrorListener v, String msg) {
		// Always uses OTHERERR's ordinal as the code, so these locally detected failures are told
		// apart only by their message text.
		v.onError(ConnectState.OTHERERR.ordinal(), msg);
	}

	/**
	 * Empty body, like showStatus and the other on...Event and onDataReceived methods below that
	 * have no statements; calls to them have no effect.
	 */
	public void onDeviceEvent(byte type, DeviceEventCallback listener) {

	}

	/**
	 * Empty body, so the progress messages passed by scanning, connecting, card reading and PBOC
	 * processing are dropped.
	 */
	public void showStatus(String msg) {

	}

	public void onDataReceived(byte type, byte[] data, DataCallback listener) {

	}

	/**
	 * Registers on the application context rather than the passed one, so the receiver is tied to
	 * the application's lifetime; any exception during registration is printed and otherwise
	 * ignored.
	 */
	public void registerReceiver3(Context context) {
		try {
			BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
			intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

			// register the receiver to the application context
			context.getApplicationContext().registerReceiver(bluetoothReceiver, intentFilter);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void closeSession() {
		// Switches Controller to audio mode; closeConnection and shutdownDevice do exactly the
		// same.
		Controller.setAudioMode();
	}

	public void closeConnection() {
		Controller.setAudioMode();
	}

	public void onInfoEvent(int displaytype, InfoCallback listener) {

	}

	public void onCommandResult(int commandType, int result, CommandCallback listener) {

	}

	public void onResultEvent(int resultCode, ResultCallback listener) {

	}

	public void onStateEvent(int state, StateCallback listener) {

	}

	public void onRecordsEvent(int contract, ArrayList<Record> records, int record, RecordsCallback listener) {

	}

	public void onBytesEventO(int resultCode, byte[] codes, BytesOCallback Listener) {

	}

	public void onBytesEventR(int resultCode, byte[] codes, BytesRCallback Listener) {

	}

	public void onBytesEventC(int resultCode, byte[] codes, BytesCCallback Listener) {

	}

	public void onReceiverEvent(ReceiverEvent event) {

	}

	public void onNotifyEvent(NotifyCallback Callback) {

	}

	public void onGeneralEvent(GeneralCallback Callback) {

	}

	public void onQueryEvent(QueryRequest request, QueryCallback callback) {

	}

	public void onActionEvent(ActionRequest request, ActionCallback callback) {

	}

	public void onUpdateEvent(UpdateCallback callback) {

	}

	public void onSettingEvent(SettingCallback callback) {

	}

	public void onProgressEvent(ProgressCallback callback) {

	}

	public void onStopEvent(StopCallback callback) {

	}

	public void onStringByteEvent(String uicode, byte data, ByteCallback callback) {

	}

	public void onStringEvent(String data, StringCallback callback) {

	}

	public void onBytesEvent(byte[] data, BytesCallback callback) {

	}

	/**
	 * Bluetoothデバイスを検索し、終了後にコールバックへ完了を通知します。
	 */
	public void scanDevices(DeviceScanCallback setcallback, boolean allow, boolean isNeed, long time) {
		// State is reset and the callback stored before discovery starts, so the receiver forwards
		// devices to this scan's callback from the first broadcast.
		cancelled = false;
		this.callback = setcallback;
		PosChannel.setEnabled(false);

		// When isNeed is false no discovery runs and onScanComplete fires straight away.
		if (isNeed) {
			Controller.init(context, ConnectionType.BLUETOOTH);

			// Enable Bluetooth device
			BluetoothAdapter btAdapt = BluetoothAdapter.getDefaultAdapter();
			// The adapter is switched on only when it is currently off.
			if (!btAdapt.isEnabled()) // enable device
				btAdapt.enable();

			// Start device discovery
			showStatus("Searching for devices...");

			btAdapt.startDiscovery();

			// Polls every 500 ms until PosChannel.scanStopped is set or time milliseconds have
			// passed; e.g. time = 5000 with no stop gives about ten checks before the timeout
			// branch breaks. The calling thread is blocked for the whole wait.
			long startTime = System.currentTimeMillis();

			// 停止フラグが立つかタイムアウトになるまで待機します
			while (true) {
				if ((System.currentTimeMillis() - startTime) < time) {
					if (PosChannel.scanStopped) {
						break;
					}
					ByteUtils.sleep(500L);
				} else {
					break;
				}
			}

			// Discovery is cancelled on both exit paths, stop flag or timeout.
			btAdapt.cancelDiscovery();
		}
		// Reached on every path, including when no scan ran.
		setcallback.onScanComplete();

	}

	/**
	 * Static accessor the inner receiver uses to read the current scan callback.
	 */
	public static DeviceScanCallback getCallback(LefuBluetoothApi api) {
		return api.callback;
	}

	/**
	 * Handles ACTION_FOUND by building a Bluetooth DeviceItem from the device's address and name
	 * and passing it to onDeviceFound; ACTION_ACL_DISCONNECTED is matched but does nothing. Any
	 * exception while handling is swallowed.
	 */
	public class BluetoothReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();

				// When discovery finds a device
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					// Get the BluetoothDevice object from the Intent
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					// The device extra may be absent, in which case the broadcast is ignored.
					if (device != null) {
						DeviceItem item = new DeviceItem();
						item.setType(ConnectionType.BLUETOOTH);
						item.setAddress(device.getAddress());
						item.setName(device.getName());

						// Checked because broadcasts can arrive before any scanDevices call has
						// stored a callback; the device is then dropped.
						if (getCallback(LefuBluetoothApi.this) != null) {
							getCallback(LefuBluetoothApi.this).onDeviceFound(item);
						}

						showStatus("Found Bluetooth device" + device.getName());
					}
				}// when the BT device is disconnected
				else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
				}
			} catch (Exception e) {
			}
		}
	}

	public void connectDevice(DeviceItem item, ConnectCallback callback) {
		// connectDevice always uses duplex mode.
		connectWithMode(ConnectMode.MODE_DUPLEX, item, callback);

	}

	public void connectWithMode(ConnectMode mode, DeviceItem item, ConnectCallback callback) {
		showStatus("Connecting device...");
		// connectPos is synchronous; success is judged afterwards from isConnected, and a failure
		// is reported as CONNFAIL.
		Controller.connectPos(item.getAddress());
		if (Controller.isConnected()) {
			callback.onConnected();
		} else {
			callback.onError(ConnectState.CONNFAIL.ordinal(), ConnectState.CONNFAIL.getMessage());
		}
	}

	public void shutdownDevice() {
		Controller.setAudioMode();
	}

	public boolean isConnected() {
		return Controller.isConnected();
	}

	public void finishSession(CloseCallback callback) {
		// onClosed follows resetConnection unconditionally, since no result from the reset is
		// checked.
		Controller.resetConnection();
		callback.onClosed();
	}

	public void queryDeviceInfo(DateCallback callback) {

		// Reads the device date as text and returns it through onDate.
		TextResult r = Controller.readDate();

		if (r.code.equals(ConnectState.NOERROR)) {
			callback.onDate(r.text);
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());

	}

	public void queryBatteryLevel(BatteryCallback callback) {
		// Stays null for any battery byte not matched below, and that null is what onBattery
		// receives; e.g. 0x02 gives NORMAL_BATTERY, 0x07 gives null.
		BatteryLevel enumBaLev = null;
		DeviceInfoResult r = Controller.readPosInfo();

		if (r.code.equals(ConnectState.NOERROR)) {
			byte batLev = r.batteryLevel;
			switch (batLev) {
			case 0x00:
				enumBaLev = BatteryLevel.BAD_BATTERY;
				break;
			case 0x01:
				enumBaLev = BatteryLevel.NEED_CHARGE;
				break;
			case 0x02:
				enumBaLev = BatteryLevel.NORMAL_BATTERY;
				break;
			case 0x03:
				enumBaLev = BatteryLevel.HIGH_BATTERY;
				break;
			case 0x04:
				enumBaLev = BatteryLevel.FULL_BATTERY;
				break;
			case 0x05:
				enumBaLev = BatteryLevel.HIGH_BATTERY;
				break;
			}

			callback.onBattery(enumBaLev);

		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void queryTerminalInfo(TerminalInfoCallback callback) {

		// vendor is left empty; the byte forms of the device ID and hardware version come from
		// getBytes with the platform default charset.
		DeviceInfoResult r = Controller.readPosInfo();

		if (r.code.equals(ConnectState.NOERROR)) {
			DeviceInfo device = new DeviceInfo();
			device.vendor = "";
			device.deviceId = r.deviceId;
			device.serialNo = r.serialNo;
			device.model = r.model;
			device.deviceIdBytes = r.deviceId.getBytes();
			device.hardwareBytes = r.hardwareVersion.getBytes();
			callback.onInfo(device);
		}else
			callback.onError(r.code.ordinal(), r.code.getMessage());

	}

	public void getDeviceParam(int paramid, ValueCallback callback, int len) {
		// paramid 0 returns batch number followed by flow number, paramid 1 returns the device
		// serial number, and any other id leaves retInfo null, which is then passed to onValue.
		int mDeviceParamBatchNo = 0;
		int mDeviceParamFlowNo = 1;

		String batchno = null;
		String flowno = null;
		String serialno = null;
		String retInfo = null;

		KeyManager km = new KeyManager();

		DeviceInfoResult r;
		if (paramid == mDeviceParamBatchNo) {

			String batchno2 = km.readParam(DeviceParamType.DeviceParamBatchNo);

			// A missing value or one shorter than six characters becomes "000000"; e.g. batch
			// "000123" and flow "45" produce "000123000000".
			if (batchno2 != null && batchno2.length() >= 6) {
				batchno = batchno2;
			} else
				batchno = "000000";

			String flowno2 = km.readParam(DeviceParamType.DeviceParamFlowNo);

			if (flowno2 != null && flowno2.length() >= 6) {
				flowno = flowno2;
			} else
				flowno = "000000";

			retInfo = batchno + flowno;

		} else if (paramid == mDeviceParamFlowNo) {

			r = Controller.readPosInfo();
			if (r.code.equals(ConnectState.NOERROR)) {
				serialno = r.serialNo;
				if (Controller.manufacturerId == 19) {
					serialno = "" + serialno;
				}
			} else {
				callback.onError(r.code.ordinal(), r.code.getMessage());
			}

			retInfo = serialno;

		}
		callback.onValue(retInfo);

	}

	public void setDeviceParam(int paramid, String value, ParamCallback callback, int len) {

		// Same id mapping as getDeviceParam: 0 writes the batch number, 1 the flow number;
		// onParamSet is called without checking what writeParam did.
		int mDeviceParamBatchNo = 0;
		int mDeviceParamFlowNo = 1;

		KeyManager keyManager = new KeyManager();

		if (paramid == mDeviceParamBatchNo) {
			keyManager.writeParam(DeviceParamType.DeviceParamBatchNo, value);

		} else if (paramid == mDeviceParamFlowNo) {
			keyManager.writeParam(DeviceParamType.DeviceParamFlowNo, value);
		} else {
			keyManager.writeParam(null, value);
		}

		callback.onParamSet();

	}

	public void waitForCard(CardType cardType, String amountStr, String pinKeyIndex, int timeout, CardCallback callback) {

		// MAGNETIC_IC_CARD selects MAG_IC_RFID, MAGNETIC_CARD selects MAGCARD, IC_CARD selects
		// IC_RFID, and any other CardType keeps COMBINED.
		ReadMode mode = ReadMode.COMBINED;

		if (cardType == CardType.MAGNETIC_IC_CARD)
			mode = ReadMode.MAG_IC_RFID;
		else if (cardType == CardType.MAGNETIC_CARD)
			mode = ReadMode.MAGCARD;
		else if (cardType == CardType.IC_CARD)
			mode = ReadMode.IC_RFID;

		// amountStr must be a plain integer string, e.g. "1000" gives 1000; null, blank or decimal
		// text such as "10.00" throws NumberFormatException before the device is contacted.
		long amount = Long.parseLong(amountStr);

		showStatus("Waiting for insert or swipe card ...");

		// queryBoot is issued before readCard and its result is not checked.
		Controller.queryBoot();

		CardReadResult r = Controller.readCard(pinKeyIndex, amount, timeout, mode, "");

		if (r.code.equals(ConnectState.NOERROR)) {
			// ICCARD, RFID and MAGCARD map to session constants; any other kind is reported as
			// OTHERERR with the kind's description.
			if (r.cardKind.equals(CardKind.ICCARD)) {
				callback.onCard(SessionData.IC_CARD);
			} else if (r.cardKind.equals(CardKind.RFID)) {
				callback.onCard(SessionData.RF_CARD);
			} else if (r.cardKind.equals(CardKind.MAGCARD)) {
				callback.onCard(SessionData.MAGNETIC_CARD);
			} else {
				callback.onError(ConnectState.OTHERERR.ordinal(), r.cardKind.getDescription());
			}
		} else {
			callback.onError(r.code.ordinal(), r.code.getMessage());
		}

	}

	public void verifyMasterKey(Byte keySet, byte[] keys, MasterKeyCallback callback) {
		// keys must hold at least 20 bytes: an 8-byte master key at offset 0, an 8-byte PIN key at
		// offset 8 and a 4-byte check value at offset 16.
		int masterkeylength = 8;
		int pinkeylength = 8;
		int checknumlength = 4;

		byte[] masterkey = new byte[masterkeylength];
		byte[] pinkey = new byte[pinkeylength];
		byte[] checknumer = new byte[checknumlength];
		ByteUtils.copy(masterkey, 0, keys, 0, masterkeylength);
		ByteUtils.copy(pinkey, 0, keys, masterkeylength, pinkeylength);
		ByteUtils.copy(checknumer, 0, keys, pinkeylength + masterkeylength, checknumlength);

		// Always loaded as a double-length KEK at INDEX0.
		MasterKeyResult r = Controller.loadKeys(KeyType.KEK, KeyIndex.INDEX0, KeyLength.DOUBLE, masterkey, pinkey, checknumer);

		if (r.code.equals(ConnectState.NOERROR)) {
			// A command can complete yet report a failed check; that case goes through reportError
			// as OTHERERR, separate from the transport error path.
			if (r.verified) {
				callback.onMasterKeyOk();
			} else
				reportError(callback, "Master key verification failed");
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());

	}

	public void verifyPinKey(Byte keySet, byte[] key, PinKeyCallback callback) {
		// keySet is used as a KeyIndex ordinal, so it must be non-null and within the enum's
		// range; key uses the same 8 + 8 + 4 layout as verifyMasterKey. The byte argument is 1
		// here, 2 in verifyMacKey and 3 in verifyTrackKey; otherwise the three methods match.
		WorkKeyResult r = Controller.checkKey(KeyIndex.values()[keySet], CryptoMode.DOUBLE, (byte) 1, ByteUtils.subBytes(key, 0, 8), ByteUtils.subBytes(key, 8, 8), ByteUtils.subBytes(key, 16, 4));
		if (r.code.equals(ConnectState.NOERROR)) {
			if (r.verified) {
				callback.onPinKeyOk();
			} else
				reportError(callback, "PIN key verification failed");
		} else {
			callback.onError(r.code.ordinal(), r.code.getMessage());
		}
	}

	public void verifyMacKey(Byte keySet, byte[] key, MacKeyCallback callback) {
		WorkKeyResult r = Controller.checkKey(KeyIndex.values()[keySet], CryptoMode.DOUBLE, (byte) 2, ByteUtils.subBytes(key, 0, 8), ByteUtils.subBytes(key, 8, 8), ByteUtils.subBytes(key, 16, 4));
		if (r.code.equals(ConnectState.NOERROR)) {
			if (r.verified) {
				callback.onMacKeyOk();
			} else
				reportError(callback, "MAC key check failed");
		} else {
			callback.onError(r.code.ordinal(), r.code.getMessage());
		}
	}

	public void verifyTrackKey(Byte keySet, byte[] key, TrackKeyCallback callback) {
		WorkKeyResult r = Controller.checkKey(KeyIndex.values()[keySet], CryptoMode.DOUBLE, (byte) 3, ByteUtils.subBytes(key, 0, 8), ByteUtils.subBytes(key, 8, 8), ByteUtils.subBytes(key, 16, 4));
		if (r.code.equals(ConnectState.NOERROR)) {
			if (r.verified) {
				callback.onTrackKeyOk();
			} else
				reportError(callback, "Track key check failed");
		} else {
			callback.onError(r.code.ordinal(), r.code.getMessage());
		}
	}

	/**
	 * PAN of the last card read, set by getTrackDataCipher, getTrackDataPlain and startPboc and
	 * passed to calcPin by queryAccountInfo; empty until one of them succeeds.
	 */
	public String currentCardNo = "";

	public void onApduEvent(byte[] data, ApduCallback callback) {
		
		// Passes the whole data array to calcMac with UCB and returns the computed bytes as the
		// response.
		CryptoResult r = Controller.calcMac(EncryptionType.UCB, data, data.length);
		if (r.code.equals(ConnectState.NOERROR)) {
			callback.onResponse(r.data);
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void queryEncryptedData(EncryptedDataRequest req, EncryptedDataCallback callback) {
		// Sends command byte 6 with 0x3C and the request's command; a non-OK PIN status is
		// reported through reportError with the status name.
		PinEntryResult r = Controller.sendCommand((byte) 6, (byte) 0x3C, req.command);
		if (r.code.equals(ConnectState.NOERROR)) {
			if (r.pinStatus.equals(PinStatus.OK)) {
				callback.onData(r.pinBlock);
			} else
				reportError(callback, r.pinStatus.name());
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void getTrackDataCipher(TrackCipherCallback callback) {
		// The cipher and plain variants differ only in TrackMode (COMBINED versus COMBINED_N);
		// both pass an empty track 1 and update currentCardNo.
		TrackDataResult r = Controller.readTrackData(TrackMode.COMBINED, MaskMode.NOMASK);

		if (r.code.equals(ConnectState.NOERROR)) {
			currentCardNo = r.cardNo;
			callback.onTrackCipher("", r.track2, r.track3);
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void getTrackDataPlain(TrackPlainCallback callback) {
		TrackDataResult r = Controller.readTrackData(TrackMode.COMBINED_N, MaskMode.NOMASK);

		if (r.code.equals(ConnectState.NOERROR)) {
			currentCardNo = r.cardNo;
			callback.onTrackPlain("", r.track2, r.track3);
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void getPinBlockInput(String pinKey, PinBlockCallback callback) {
		// An OK status with pinLength 0 yields onPinBlock(null) for a zero-length PIN; any non-OK
		// PIN status becomes the fixed code 99.
		PinEntryResult r = Controller.sendCommand((byte) (0x0c), (byte) 0x3C, pinKey);

		if (r.code.equals(ConnectState.NOERROR)) {
			if (r.pinStatus == PinStatus.OK) {
				if (r.pinLength == 0) {
					callback.onPinBlock(null);
				} else {
					callback.onPinBlock(r.pinBlock);
				}
			} else
				callback.onError(99, "User canceled");

		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void addPublicKey(byte[] data, PublicKeyCallback callback) {
		// addPublicKey, clearPublicKeys, addAid and clearAids share this shape: one Controller
		// call, then success callback or onError.
		BaseResult r = Controller.managePublicKeys(PublicKeyOp.ADD, data);
		if (r.code.equals(ConnectState.NOERROR))
			callback.onKeysAdded();
		else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void clearPublicKeys(ClearPublicKeysCallback callback) {
		BaseResult r = Controller.managePublicKeys(PublicKeyOp.CLEAR, null);
		if (r.code.equals(ConnectState.NOERROR))
			callback.onPublicKeysCleared();
		else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void addAid(byte[] data, AidCallback callback) {
		BaseResult r = Controller.manageAids(AidOp.ADD, data);
		if (r.code.equals(ConnectState.NOERROR))
			callback.onAidAdded();
		else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void clearAids(ClearAidsCallback callback) {
		BaseResult r = Controller.manageAids(AidOp.CLEAR, null);
		if (r.code.equals(ConnectState.NOERROR))
			callback.onAidsCleared();
		else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void startPboc(PbocRequest req, EmvCallback emvCallback, PbocCallback callback) {
		// Both amounts must parse as long, as in waitForCard; otherAmount is passed as the cash
		// amount.
		long amount = Long.parseLong(req.amount);
		long cash = Long.parseLong(req.otherAmount);

		TradeFunction func = TradeFunction.FUNC_SALE;
		PinBypass pinOption = PinBypass.FORBIT;
		DisplayMode mode = DisplayMode.FULL;
		YesNo isSupportPboc = YesNo.NO;
		// tradeType 0x00 selects sale, 0x20 void sale and 0x30 balance; any other value stays
		// sale. PIN bypass is always FORBIT, and req.pinBypass only sets the final YesNo argument.
		switch (req.tradeType) {
		case 0x00:
			func = TradeFunction.FUNC_SALE;
			break;
		case 0x20:
			func = TradeFunction.FUNC_VOID_SALE;
			break;
		case 0x30:
			func = TradeFunction.FUNC_BALANCE;
			break;
		default:
			break;
		}
		if (req.pinBypass) {
			isSupportPboc = YesNo.YES;
		} else {
			isSupportPboc = YesNo.NO;
		}
		showStatus("Process PBOC...");

		PbocResult r = Controller.pbocTransaction(amount, cash, func, pinOption, mode, isSupportPboc);

		if (r.code.equals(ConnectState.NOERROR)) {
			PbocStatus status = r.pbocStatus;
			// SUCC, ONLINE and ACCEPT go on to read EMV data; any other status is reported as
			// OTHERERR with the status name.
			if (status.equals(PbocStatus.SUCC) || status.equals(PbocStatus.ONLINE) || status.equals(PbocStatus.ACCEPT)) {
				showStatus("Get emv data...");
				EmvDataResult emvresult = Controller.readEmvData(func, true);
				if (emvresult.code.equals(ConnectState.NOERROR)) {
					PbocData data = new PbocData();
					currentCardNo = emvresult.pan;

					/**
					 * 判断是否需要补充必要项
					 */

					boolean requireData = false;
					Vector<TlvElement> elements = new Vector<TlvElement>();
					byte[] carddata = emvresult.emvData;
					// Parses the returned EMV bytes as TLV to find whether any element matches
					// EmvTag.REQUIRED.
					ByteUtils.parseTlv(elements, carddata, carddata.length);
					for (TlvElement element : elements) {
						if (element.matches(EmvTag.REQUIRED)) {
							requireData = true;
							break;
						}
					}

					byte[] bufts2 = null;

					// Without a matching element, six bytes built from an empty sequence number
					// are appended; e.g. emvLength 120 gives a 126-byte buffer, while a match
					// leaves it at 120.
					if (requireData == false) {
						bufts2 = new byte[emvresult.emvLength + 6];
						ByteUtils.arrayCopy(bufts2, emvresult.emvData, emvresult.emvLength);
						String sequenceNo = "";
						byte[] paramData = ByteUtils.padding(sequenceNo);
						ByteUtils.copy(bufts2, emvresult.emvLength, paramData, 0, 6);
					} else {
						bufts2 = new byte[emvresult.emvLength];
						ByteUtils.arrayCopy(bufts2, emvresult.emvData, emvresult.emvLength);
					}

					ByteUtils.logBytes(TAG, "setICCardData", bufts2);
					data.setIcData(bufts2);
					TrackData trackdata = new TrackData();
					trackdata.setCardSeq(emvresult.cardSeq);// カードのシーケンス番号
					trackdata.setTrack2(emvresult.track2);// 磁気トラック 2
					trackdata.setCardSn(emvresult.cardSn);

					// Track data goes to emvCallback before the IC data goes to callback.
					emvCallback.onTrackData(trackdata);

					callback.onPbocData(data);
				} else
					callback.onError(emvresult.code.ordinal(), emvresult.code.getMessage());
			} else
				callback.onError(ConnectState.OTHERERR.ordinal(), status.name());
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void readCardData(CardReadRequest cardrq, CardReadCallback callback) {

		// With no request or no data, no card response is sent and only the fixed tag list is
		// read.
		if (cardrq == null || cardrq.data == null) {

			EmvData data = new EmvData();
			List<byte[]> tags = new ArrayList<byte[]>();
			tags.add(new byte[] { (byte) 0x9F, 0x26 });
			tags.add(new byte[] { (byte) 0x95 });
			tags.add(new byte[] { (byte) 0x4F });
			tags.add(new byte[] {});
			tags.add(new byte[] { (byte) 0x9B });
			tags.add(new byte[] { (byte) 0x9F, 0x36 });
			tags.add(new byte[] { (byte) 0x82 });
			tags.add(new byte[] { (byte) 0x9F, 0x37 });
			tags.add(new byte[] { (byte) 0x50 });
			EmvDataResult emvresult = Controller.readEmvTags(tags, false);
			if (emvresult.code.equals(ConnectState.NOERROR)) {
				data.setEmvData(emvresult.emvData);
				callback.onEmvData(data);

			}
			return;

		}

		// cardrq.data is hex text turned into bytes; mode "00" passes true to sendCardData, any
		// other mode passes false.
		byte[] apdu = ByteUtils.hexToBytes(cardrq.data, (cardrq.data).length(), 1);

		BaseResult r = Controller.sendCardData(cardrq.mode.equals("00") ? true : false, apdu, apdu.length);

		if (r.code.equals(ConnectState.NOERROR)) {
			EmvData data = new EmvData();
			List<byte[]> tags = new ArrayList<byte[]>();

			tags.add(new byte[] { (byte) 0x9F, 0x26 });
			tags.add(new byte[] { (byte) 0x95 });
			tags.add(new byte[] { (byte) 0x4F });
			tags.add(new byte[] {});
			tags.add(new byte[] { (byte) 0x9B });
			tags.add(new byte[] { (byte) 0x9F, 0x36 });
			tags.add(new byte[] { (byte) 0x82 });
			tags.add(new byte[] { (byte) 0x9F, 0x37 });
			tags.add(new byte[] { (byte) 0x50 });
			// After the card response is sent, reads the same nine-entry tag list as the
			// no-request path.
			EmvDataResult emvresult = Controller.readEmvTags(tags, false);
			if (emvresult.code.equals(ConnectState.NOERROR)) {
				data.setEmvData(emvresult.emvData);
				callback.onEmvData(data);
			} else
				callback.onError(emvresult.code.ordinal(), emvresult.code.getMessage());
		} else
			callback.onError(r.code.ordinal(), r.code.getMessage());
	}

	public void resetDevice(ResetCallback callback) {
		// Only a lightweight status query runs; onReset is reported when it succeeds.
		BaseResult r = Controller.queryStatusLite();
		if (r.code.equals(ConnectState.NOERROR)) {
			callback.onReset();
		} else {
			callback.onError(r.code.ordinal(), r.code.getMessage());
		}
	}

	public void queryAccountInfo(String info, PinBlockCallback callback) {
		// Uses currentCardNo from the latest card read; info becomes bytes through the platform
		// default charset.
		PinBlockResult r = Controller.calcPin(info.getBytes(), currentCardNo);
		if (r.code.equals(ConnectState.NOERROR)) {
			callback.onPinBlock(r.pinBlock);
		} else {
			callback.onError(r.code.ordinal(), r.code.getMessage());
		}
	}

}
