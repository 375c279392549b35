/*
 * Adapts an SDK POS interface to a Bluetooth card terminal that is driven through static
 * Controller calls. createInstance must run first: it initializes Controller for Bluetooth, wraps
 * a DeviceOperations object in an AsyncInvoker, creates a main-thread Handler and registers the
 * discovery receiver, and later calls use all of these. During a search, startSearchDevice stores
 * the listener and starts adapter discovery; the receiver turns each found device into a
 * YLDeviceBaseInfo posted to that listener on the main thread, until a timeout or stopDiscovery
 * clears it. Most device commands go through connector.submit with a callback that casts the
 * returned Object and maps it to the SDK listener's success or error method. DeviceOperations
 * holds the blocking Controller calls and reports failure as null or false.
 */
package com.mf.mpos.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.elink.sdk.YLBasePos;
import com.elink.sdk.callback.AddAidListener;
import com.elink.sdk.callback.AddPubKeyListener;
import com.elink.sdk.callback.CalcMacListener;
import com.elink.sdk.callback.CancelCMDListener;
import com.elink.sdk.callback.ClearAidsListener;
import com.elink.sdk.callback.ClearPubKeysListener;
import com.elink.sdk.callback.DeviceSearchListener;
import com.elink.sdk.callback.DownloadCallback;
import com.elink.sdk.callback.EnterFirmwareUpdateModeListener;
import com.elink.sdk.callback.GetBatchSerialSnListener;
import com.elink.sdk.callback.GetDateTimeListener;
import com.elink.sdk.callback.GetDeviceElectricityListener;
import com.elink.sdk.callback.GetDeviceInfoListener;
import com.elink.sdk.callback.InputPinListener;
import com.elink.sdk.callback.LoadMainKeyListener;
import com.elink.sdk.callback.LoadWorkKeyListener;
import com.elink.sdk.callback.OpenDeviceListener;
import com.elink.sdk.callback.QueryMKeyListener;
import com.elink.sdk.callback.SetBatchSerialSnListener;
import com.elink.sdk.callback.StopPBOCListener;
import com.elink.sdk.callback.WaitingCardListener;
import com.elink.sdk.entity.YLBackCardData;
import com.elink.sdk.entity.YLBatchSerialSn;
import com.elink.sdk.entity.YLDeviceBaseInfo;
import com.elink.sdk.entity.YLDeviceInfo;
import com.elink.sdk.entity.YLEMVProgress;
import com.elink.sdk.entity.YLInputPin;
import com.elink.sdk.entity.YLKeyData;
import com.elink.sdk.entity.YLMasterKey;
import com.elink.sdk.entity.YLSwipCardInfo;
import com.elink.sdk.entity.YLTrackDataInfo;
import com.elink.sdk.enums.YLCardType;
import com.elink.sdk.enums.YLChannel;
import com.elink.sdk.enums.YLLogState;
import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.MasterKeyResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.TextResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.util.ByteUtils;
import com.mf.mpos.yeepay.KeyManager;
import com.mf.mpos.yj.AsyncInvoker;
import com.mf.mpos.yj.AsyncResultCallback;
import com.mf.yeepay.mpos.support.DeviceParam;

import java.util.ArrayList;
import java.util.Map;

public class BluetoothPos implements YLBasePos {

	/**
	 * createInstance returns this object while it is non-null; several callbacks below reset it to
	 * null, and the next createInstance call then initializes again.
	 */
	public static BluetoothPos instance = null;
	private String TAG = "DorvaFenPos";
	private Context context;
	private AsyncInvoker connector;
	public DeviceSearchListener searchListener;
	private Handler mainHandler ;
	/**
	 * Static, so a receiver registered by an earlier instance can still be unregistered before a
	 * new one is registered, keeping at most one registered across instances.
	 */
	private static BroadcastReceiver registeredReceiver;
	/**
	 * Kept so that a new search can remove the previous timeout before it fires in the middle of
	 * the new search.
	 */
	private Runnable searchTimeoutTask;


	@Override
	public boolean isReady(){
		// Reflects Controller's connection state, not whether the Bluetooth adapter is on.
		return Controller.isConnected();
	}
	@Override
	public String getVersion(){
		return Controller.getVersion();
	}
	@Override
	public void enterFirmwareUpdateMode(
			EnterFirmwareUpdateModeListener listener){
		
	}

	@Override
	public void download(String data, DownloadCallback callback) {
		
	}


	/**
	 * Blocking operations behind the AsyncInvoker; each maps any result code other than NOERROR to
	 * null or false, which the callbacks in the outer class turn into onError.
	 */
	public class DeviceOperations {
		public KeyManager keyHelper;

		public DeviceOperations() {
			keyHelper = new KeyManager();
		}

		public String getDeviceId(){
			// The text from Controller.readDate is returned unchanged as the identifier; an error
			// result gives null.
			TextResult result = Controller.readDate();
			if (result.resultCode == PosConstants.ConnectState.NOERROR) {
					return result.text;
			} else {
				return null;
			}
		}

		public YLDeviceInfo readDeviceInfo() {
			DeviceInfoResult result = Controller.readPosInfo();
			if (result.resultCode == com.mf.mpos.pub.PosConstants.ConnectState.NOERROR) {
				YLDeviceInfo obj = new YLDeviceInfo();
				// Model and type are fixed strings; only version, hardware serial and customer
				// number come from the device.
				obj.setDeviceModel("MF60");
				obj.setUserSoftVer(result.version);
				obj.setHardwareSN(result.sn);
				obj.setCustormerSN(result.customNO);
				obj.setDeviceType("MF60");
				return obj;
			} else {
				return null;
			}
		}

		public YLBatchSerialSn readBatchSerialSn() {
			YLBatchSerialSn obj = new YLBatchSerialSn();
			ArrayList<DeviceParam> list = new ArrayList<DeviceParam>();
			// An empty parameter list is passed, and the batch and flow numbers are then looked up
			// in the returned map; map.get yields null for any key the map lacks.
			Map<DeviceParam, String> map = keyHelper.readDeviceParams(list);
			obj.setBatchNo(map.get(DeviceParam.DeviceParamBatchNo));
			obj.setSerialNo(map.get(DeviceParam.DeviceParamFlowNo));
			// Device info is read separately for the customer serial; if that read fails, the
			// batch and serial values already read are discarded and null is returned.
			DeviceInfoResult result = Controller.readPosInfo();
			if (result.resultCode == com.mf.mpos.pub.PosConstants.ConnectState.NOERROR) {
				obj.setCustormerSN(result.customNO);
			} else {
				return null;
			}
			return obj;
		}

		public Boolean checkBatchSerialSn(YLBatchSerialSn ylBatchSerialSn) {
			return false;
		}

		public Boolean checkDevice(YLDeviceBaseInfo deviceInfo) {
			// The identifier is the Bluetooth address that DeviceFoundReceiver stores, and the
			// result is Controller's success flag.
			return Controller.connectPos(deviceInfo.getDeviceIndentifier()).success;
		}

		public Boolean resetDevice() {
			Controller.resetConnection();
			return false;
		}

		public Boolean loadKek(String keyData) {
			// keyData is sliced at offsets 0, 16 and 32 with lengths 16, 16 and 8 into the three
			// values loadMasterKey takes, so the input must cover at least 40 units at those
			// offsets.
			byte[] midKsn = ByteUtils.subBytes(keyData, 0, 16, 0);
			byte[] tmp3des = ByteUtils.subBytes(keyData, 16, 16, 0);
			byte[] checkv = ByteUtils.subBytes(keyData, 32, 8, 0);

			MasterKeyResult re = Controller
					.loadMasterKey(
							PosConstants.KeyType.KEK,
							PosConstants.KeyIndex.INDEX0,
							PosConstants.KeyLength.DOUBLE,
							midKsn, tmp3des, checkv);

			// Success needs both a NOERROR code and the result's own success flag.
			if (re.resultCode.equals(PosConstants.ConnectState.NOERROR)
					&& re.success) {
				return true;
			} else {
				return false;
			}
		}

		public void clearAidsStub(ClearAidsListener listener) {

		}

		public void clearPubKeysStub(ClearPubKeysListener listener) {

		}

		public void enterUpdateModeStub(EnterFirmwareUpdateModeListener listener) {

		}

		public void stopPbocStub(StopPBOCListener listener) {

		}

		public void addAidStub(String value, AddAidListener listener) {

		}

		public void addPubKeyStub(String value, AddPubKeyListener listener) {

		}

		public void downloadStub(String ret, DownloadCallback listener) {

		}

		public byte[] calcMacBytes(String data) {
			// getBytes uses the platform default charset, and the MAC is computed over exactly
			// that many bytes.
			byte[] macData = data.getBytes();
			CryptoResult result = Controller.encrypt(
					PosConstants.EncryptionType.ENCRYPTION_MAC_UPAY, macData,
					macData.length);
			if (result.resultCode == com.mf.mpos.pub.PosConstants.ConnectState.NOERROR) {
				return result.output;
			} else {
				return null;
			}
		}

		public Boolean loadWorkKeys(YLKeyData keyData) {
			byte[] pinkeyHex = ByteUtils.hexToBytes(keyData.getPinKeyData());
			byte[] mackeyHex = ByteUtils.hexToBytes(keyData.getMacKeyData());
			byte[] tdkkeyHex = ByteUtils.hexToBytes(keyData.getTrack2KeyData());
			// Example: three 32-character hex keys decode to 16 bytes each, so keyHex is 48 bytes
			// with the MAC key at offset 16 and the track key at offset 32.
			int len = pinkeyHex.length + mackeyHex.length + tdkkeyHex.length;
			// PIN key, MAC key and track key joined in that order
			byte[] keyHex = new byte[len];
			System.arraycopy(pinkeyHex, 0, keyHex, 0, pinkeyHex.length);
			System.arraycopy(mackeyHex, 0, keyHex, pinkeyHex.length,
					mackeyHex.length);
			System.arraycopy(tdkkeyHex, 0, keyHex, pinkeyHex.length
					+ mackeyHex.length, tdkkeyHex.length);
			WorkKeyResult result = Controller.loadWorkKey(
					PosConstants.KeyIndex.INDEX0, PosConstants.CryptoMode.DOUBLEMAG, keyHex,
					keyHex.length);
			if (result.resultCode.equals(PosConstants.ConnectState.NOERROR)
					&& result.success) {
				return true;
			} else {
				return false;
			}
		}

		public YLBackCardData readCard(YLSwipCardInfo swipCardInfo) {
			TransactionParam param = new TransactionParam();
			// A timeout of 0 keeps TransactionParam's default; other values are cast to byte, so
			// only the low eight bits reach the device.
			if(swipCardInfo.getTimeout()!=0){
				param.setTimeout((byte) swipCardInfo.getTimeout());
			}
			param.setTradeFunction(PosConstants.TradeFunction.FUNC_SALE);
			// moneyNum must be a decimal integer string, or parseLong throws before any device
			// call is made.
			param.setAmount(Long.parseLong(swipCardInfo.getMoneyNum()));

			param.setMode((byte) 0);// 默认0
			CardReadResult result = Controller.startTransaction(param);
			if (result.resultCode == PosConstants.ConnectState.NOERROR) {
				if (result.isSuccess()) {
					YLBackCardData data = new YLBackCardData();
					// Codes 1, 2 and 3 map to magnetic, chip and contactless; any other code
					// leaves the card type unset, but the data is still returned.
					switch (result.cardType) {
						case 3:
							data.setYlCardType(YLCardType.RF);
							break;
						case 1:
							data.setYlCardType(YLCardType.MAGNETIC);
							break;
						case 2:
							data.setYlCardType(YLCardType.ICC);
							break;
						default:
							break;
					}
					// Track 2 is copied into both the EMV data and the track info, so callers can
					// read it from either.
					YLEMVProgress emv = new YLEMVProgress();
					emv.setPanSerialNO(result.panSerialNo);// 序列号
					emv.setCardExpired(result.expiryDate);
					emv.setTlv(result.tlv);
					emv.setTrack2data(result.track2);
					emv.setYlPan(result.pan);
					data.setEmvProgressData(emv);
					YLTrackDataInfo track = new YLTrackDataInfo();
					track.setSecondTrack(result.track2);
					track.setThirdTrack(result.track3);
					data.setTrackDataInfo(track);
					return data;
				} else{
					return null;
				}

			} else {
				return null;
			}
		}

		public byte[] readPin(YLInputPin inputPin) {
			PinEntryResult pinresult;
			// The timeout is cast to byte like the card-read timeout; the PAN is passed through
			// unchanged.
			pinresult = Controller.inputPin((byte)0x06,
					(byte) inputPin.getTimeout(), inputPin.getPan());

			if (pinresult.resultCode == PosConstants.ConnectState.NOERROR) {
				// A PIN block is returned only when the transport succeeded and the pad reported
				// OK status; cancel or timeout statuses give null.
				if (pinresult.status == PosConstants.PinStatus.OK) {
					return pinresult.pinValue;
				} else
					return null;
			} else {
				return null;
			}
		}

		public YLMasterKey getMasterKey() {
			return null;
		}
	}
	
	
	public class DeviceFoundReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			try {
				String action = intent.getAction();

				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					// 当发现新设备时
					BluetoothDevice device = intent
							.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					if (device != null) {
						if (searchListener != null) {
							final YLDeviceBaseInfo deviceInfo =new YLDeviceBaseInfo();
							deviceInfo.setDeviceChannel(YLChannel.BLUETOOTH);
							deviceInfo.setDeviceName(device.getName());
							deviceInfo.setDeviceIndentifier(device.getAddress());
							// The device info is built on the broadcast thread and delivered on
							// the main looper through mainHandler.
							getHandler().post(
									new Runnable() {
										@Override
										public void run() {
											// The listener is read again inside the runnable
											// because stopDiscovery may null it between post and
											// run, so late devices are dropped.
											DeviceSearchListener cb = searchListener;
											if (cb != null) {
												cb.discoverOneDevice(deviceInfo);
											}
										}

									}
							);
						}
					}
				} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
					// 与蓝牙设备断开连接
				} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
					// Restarts discovery once the adapter reports ON during a search; this covers
					// startSearchDevice enabling the adapter, since discovery cannot start while
					// it is off.
					if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
							&& searchListener != null) {
						BluetoothAdapter.getDefaultAdapter().startDiscovery();
					}
				}

			} catch (Exception ex) {
				// no handler
			}
		}
		
	}

	/**
	 * Null until createInstance has created the handler.
	 */
	private Handler getHandler(){
		return this.mainHandler;
	}

	public BluetoothPos() {
	}

	@Override
	public YLBasePos createInstance(Context context) {
		// Only the first call, or the first after instance is reset, initializes; other calls
		// return the existing instance and ignore their context.
		if (instance == null) {
			Controller.init(context, PosConstants.ConnectionType.BLUETOOTH);
			connector = new AsyncInvoker(new DeviceOperations(), context);
			this.context = context.getApplicationContext();
			instance = this;
			// The handler is created before the receiver is registered, so the first broadcast
			// already finds a handler to post to.
			mainHandler = new Handler(context.getMainLooper());
			// Must come after context is assigned, because registration dereferences it.
			registerDiscoveryReceiver();
		}
		return instance;
	}

	public void registerDiscoveryReceiver() {
		try {
			// Unregisters the previous receiver first, so repeated initialization never leaves two
			// receivers delivering duplicate devices.
			if (registeredReceiver != null) {
				context.getApplicationContext().unregisterReceiver(registeredReceiver);
				registeredReceiver = null;
			}
			DeviceFoundReceiver discoveryReceiver = new DeviceFoundReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			context.getApplicationContext().registerReceiver(discoveryReceiver, filter);
			registeredReceiver = discoveryReceiver;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void startSearchDevice(DeviceSearchListener searchListener,
			long searchTimeout) {
		// Stored before discovery starts, so devices found right away are delivered.
		this.searchListener = searchListener;
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (!mBluetoothAdapter.isEnabled()) {
			// enable does not wait for the adapter to turn on; if discovery cannot start yet, the
			// STATE_CHANGED branch of the receiver starts it later.
			mBluetoothAdapter.enable();
		}
		Controller.resetConnection();
		// Cancelling first restarts a scan that is already running instead of leaving it to
		// finish.
		mBluetoothAdapter.cancelDiscovery();
		mBluetoothAdapter.startDiscovery();
		if (searchTimeoutTask != null) {
			mainHandler.removeCallbacks(searchTimeoutTask);
		}
		// searchTimeout is in milliseconds because it is passed to postDelayed; the task ends the
		// search and then reports completion.
		mainHandler.postDelayed(searchTimeoutTask = new Runnable() {
			@Override
			public void run() {
				// stopDiscovery clears the listener, so keep it first
				DeviceSearchListener current = BluetoothPos.this.searchListener;
				stopDiscovery();
				if (current != null) {
					current.discoverComplete();
				}
			}

		}, searchTimeout);
	}

	@Override
	public void stopDiscovery() {
		// Clearing the listener stops delivery of found devices; a pending timeout still runs
		// later, but it then finds a null listener and skips discoverComplete.
		searchListener = null;
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		mBluetoothAdapter.cancelDiscovery();
	}

	@Override
	public void openDevice(final YLDeviceBaseInfo deviceInfo,
			final OpenDeviceListener listener) {

		connector.submit(deviceInfo, new AsyncResultCallback() {

			@Override
			public void onResult(Object result) {
				// A true result calls openDeviceSucc; false reports -1 with a fixed message.
				boolean success =  (Boolean)result;
				if (success) {
					listener.openDeviceSucc();
				} else {
					listener.onError(-1, "Connection failed");
				}
			}

		});
	}

	@Override
	public void getDateTime(final GetDateTimeListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				// The string is passed to the listener as is, including null.
				String date = (String) returnValue;
				listener.onGetDateTimeSucc(date);
			}

		});

	}

	@Override
	public void setLogState(YLLogState state) {
		// Only OPEN_COM_TRADE_LOG turns debugging on; any other state, including null, turns it
		// off.
		if (state == YLLogState.OPEN_COM_TRADE_LOG) {
			Controller.setDebugEnabled(true);
		} else {
			Controller.setDebugEnabled(false);
		}
	}

	@Override
	public void getDeviceElectricity(final GetDeviceElectricityListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});
	}

	@Override
	public void getDeviceInfo(final GetDeviceInfoListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				YLDeviceInfo obj = (YLDeviceInfo) returnValue;
				if (obj != null) {
					listener.onGetDeviceInfoSucc(obj);
				} else {
					listener.onError(1, "Reading information failed");
				}
			}

		});

	}

	@Override
	public void getBatchSerialSn(final GetBatchSerialSnListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void setBatchSerialSn(YLBatchSerialSn obj,
			final SetBatchSerialSnListener listener) {
		connector.submit(obj, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void cancelCommand(CancelCMDListener listener) {
		// Runs on the caller's thread, not through the connector.
		Controller.setAudioMode();
		Controller.queryBoot();

	}

	@Override
	public void queryMasterKey(final QueryMKeyListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void loadMainKey(String keyData, final LoadMainKeyListener listener) {
		connector.submit(keyData, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				// A true result reports success; false reports error code -1.
				boolean ret = (Boolean) returnValue;
				if (ret) {
					listener.onLoadMasterKeySucc();
				} else {
					listener.onError(-1, "loadMainKey error");
				}

			}

		});

	}

	@Override
	public void loadWorkKey(YLKeyData keyData,
			final LoadWorkKeyListener listener) {
		connector.submit(keyData, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				// Same mapping as loadMainKey: true reports success and false reports -1.
				boolean ret = (Boolean) returnValue;
				if (ret) {
					listener.onLoadWorkKeySucc();
				} else {
					listener.onError(-1, "loadWorkKeyMacKey error");
				}
			}
		});
	}

	@Override
	public void waitingCard(YLSwipCardInfo swipCardInfo,
			final WaitingCardListener listener) {
		connector.submit(swipCardInfo, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				YLBackCardData backCardData = (YLBackCardData) returnValue;
				// A null result, from a device error, failed read or missing card data, maps to
				// error code 1.
				if (backCardData != null) {
					listener.onWaitingCardSucc(backCardData);
				} else {
					listener.onError(1, "Card reading failed");
				}
			}

		});
	}

	@Override
	public void inputPin(YLInputPin inputPin, final InputPinListener listener) {
		connector.submit(inputPin, new AsyncResultCallback() {
			@Override
			public void onResult(java.lang.Object returnValue) {
				byte[] pinBlock = (byte[]) returnValue;
				// Null comes from a transport error or a non-OK PIN status, and both are reported
				// as error code 1.
				if (pinBlock != null) {
					listener.onInputPinSucc(pinBlock);
				} else {
					listener.onError(1, "PIN entry failed");
				}
			}
		});
	}

	@Override
	public void addAid(final String value, final AddAidListener listener) {
		connector.submit(value, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void addPubKey(final String value, final AddPubKeyListener listener) {
		connector.submit(value, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void clearAids(final ClearAidsListener listener) {
		connector.submit(new AsyncResultCallback() {
			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void clearPubKeys(final ClearPubKeysListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}

		});

	}

	@Override
	public void stopPboc(final StopPBOCListener listener) {
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				instance = null;
			}
		});

	}

	@Override
	public void calcMac(String macData, final CalcMacListener listener) {
		connector.submit(macData, new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
				byte[] arr = (byte[]) returnValue;
				// Null means the encrypt call returned an error code; otherwise the raw MAC bytes
				// are passed on.
				if (arr == null) {
					listener.onError(1, "Failed to calculate MAC");
				} else {
					listener.onCalcMacSucc(arr);
				}
			}

		});
	}

	@Override
	public void disconnect() {
		// Submits with no argument, and the result is ignored.
		connector.submit(new AsyncResultCallback() {

			@Override
			public void onResult(java.lang.Object returnValue) {
			}

		});
	}

}
