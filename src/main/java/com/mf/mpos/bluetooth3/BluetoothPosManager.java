/*
 * Adapts a card-reader terminal reached over Bluetooth to a callback interface. Each public
 * PosManager call hands off to the inner PosOperations object, which runs the blocking Controller
 * or PosChannel exchange; on success the outer method forwards the result to the delegate, and
 * failures go to onReceiveErrorCode with a numeric code. The delegate sits in a static field that
 * the constructor and getInstance overwrite, so callbacks reach the most recently supplied
 * delegate. A broadcast receiver registered in the constructor reports found devices through a
 * main-looper handler, and it restarts discovery once the adapter turns on if startScan had to
 * enable it.
 */
package com.mf.mpos.bluetooth3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.ProgressStream;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.BaseResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.EmvWritebackResult;
import com.mf.mpos.pub.result.FlaggedTextResult;
import com.mf.mpos.pub.result.MasterKeyResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.TlvDataResult;
import com.mf.mpos.pub.result.TransactionSetResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.util.ByteUtils;
import com.mf.mpos.yj.AsyncInvoker;
import com.dorvafen.protocol.PosChannel;
import com.dorvafen.protocol.PosCommand;
import com.dorvafen.protocol.PosResponse;
import com.zfzf.depend.PosManager;
import com.zfzf.depend.PosManagerDelegate;
import com.zfzf.depend.entity.CardInfoEntity;
import com.zfzf.depend.entity.CardReadEntity;
import com.zfzf.depend.entity.DeviceInfoEntity;
import com.zfzf.depend.entity.EMVOnlineData;
import com.zfzf.depend.entity.InputInfoEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class BluetoothPosManager implements PosManager {

	/**
	 * Shared by every instance and replaced by both the constructor and getInstance; reportError
	 * and the receiver read it through getDelegate.
	 */
	private static PosManagerDelegate delegate;
	/**
	 * Bound to the main looper in the constructor. It carries scan results, the scan timeout and
	 * the executor's posts.
	 */
	private Handler handler = null;
	/**
	 * Kept so that unregisterReceiver2 can remove the same object that registerReceiver4
	 * registered.
	 */
	private DeviceDiscoveryReceiver discoveryReceiver;
	private final Context context;
	/**
	 * Built with its own PosOperations instance and given the main-looper handler.
	 */
	private final AsyncInvoker executor;
	/**
	 * Used by the outer methods, which call it synchronously on the caller's thread.
	 */
	private final PosOperations operations;
	/**
	 * Filled only by getInstance; a manager built directly with the constructor is not stored
	 * here.
	 */
	public static BluetoothPosManager instance;
	public static final String TAG = ("MFPosManager");

	/**
	 * PAN of the last successful readCardInfo. getCardNumber returns it, and it stays empty until
	 * a read succeeds.
	 */
	private String cardNumber = "";

	/**
	 * Set by startScan when it must enable the adapter, and cleared by stopScan or by the receiver
	 * once it starts discovery. Being volatile makes those writes visible across threads.
	 */
	private volatile boolean scanPending = false;

	/**
	 * Each method performs one blocking exchange with the terminal and reports its own failures
	 * through reportError, returning null, false or an empty string. Success callbacks are left to
	 * the outer methods, except in getTransactionInfo and setTransactionInfo.
	 */
	public class PosOperations {
		private PosOperations() {
		}

		/**
		 * Goes through getDelegate, so errors reach whichever delegate was set last.
		 */
		public void reportError(int code, String error) {
			getDelegate().onReceiveErrorCode(code, error);
		}

		/**
		 * Wraps the firmware file so that Controller.updateFirmware can read from it and report
		 * progress back to the delegate.
		 */
		public class ProgressInputStream implements ProgressStream {
			public InputStream in;

			public ProgressInputStream(InputStream in) {
				this.in = in;
			}

			@Override
			public void onProgress(int total, int remaining) {
				// Float division gives the fraction still remaining: total 200 and remaining 50
				// gives 0.25.
				getDelegate().onUpdateFirmwareProcess((float) remaining / total);
			}

			@Override
			public int read(byte[] buffer, int idx, int len) throws IOException {
				return in.read(buffer, idx, len);
			}

			@Override
			public int available() throws IOException {
				return in.available();
			}

		}

		public void disconnect() {
			Controller.resetConnection();
		}

		/**
		 * An entity is built only for a NOERROR state. Any other state reports code 5 and returns
		 * null, and queryDeviceInfo then sends no callback.
		 */
		public DeviceInfoEntity getDeviceInfo() {
			DeviceInfoResult infoResult = Controller.readPosInfo();
			if (infoResult.state == PosConstants.ConnectState.NOERROR) {
				DeviceInfoEntity info = new DeviceInfoEntity();
				info.setDeviceType(0);
				info.setKsn(infoResult.ksn);
				info.setCurrentElePer(infoResult.batteryLevel);
				info.setFirmwareVer(infoResult.firmwareVersion);
				return info;
			}
			reportError(5, "Error getting device information");
			return null;

		}

		public Boolean isBatterySufficient() {
			DeviceInfoResult infoResult = Controller.readPosInfo();
			// A level above 2 counts as sufficient: level 3 gives true, level 2 gives false.
			boolean batterySufficient = infoResult.batteryLevel > 2;
			return batterySufficient;
		}

		/**
		 * A link error reports code 22 with the state's description. A set flag sends the text to
		 * the delegate and returns it. A clear flag reports code 22 with a fixed message.
		 */
		public String getTransactionInfo() {
			FlaggedTextResult ticketResult = Controller.readFileBlock();
			if (ticketResult.state != PosConstants.ConnectState.NOERROR) {
				reportError(22, ticketResult.state.getDescription());
				return null;
			}
			if (ticketResult.flag) {
				getDelegate().onGetTransactionInfoSuccess(ticketResult.text);
				return ticketResult.text;
			}
			reportError(22, "Error storing transaction data");
			return null;
		}

		public byte[] rsaEncrypt(final byte[] plaintext, final PublicKey key) {
			try {
				// Uses the provider's default transformation for the plain "RSA" name. Any
				// exception is printed and turned into a null result.
				Cipher cipher = Cipher.getInstance("RSA");
				cipher.init(Cipher.ENCRYPT_MODE, key);

				byte[] ciphertext = cipher.doFinal(plaintext);
				return ciphertext;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * Trade type 1 and trade type 0 each get a title, while other types leave it unset. Only
		 * type 0 selects the sale function, and every other type selects balance. On success the
		 * PAN is cached and a second exchange fetches the terminal data.
		 */
		public CardInfoEntity readCardInfo(CardReadEntity param1) {
			TransactionParam param = new TransactionParam();
			param.setMode((byte) 0);
			if (param1.getTradeType() == 1) {
				param.setTitle("Get card number");
			} else if (param1.getTradeType() == 0) {
				param.setTitle("consumption");
			}
			param.setTimeout((byte) param1.getTimeout());
			// An amount that is not set is left unset. Long.parseLong throws on a non-numeric
			// amount, and the read never starts.
			String amount = param1.getAmount();
			if (amount != null && amount.length() > 0)
				param.setAmount(Long.parseLong(amount));
			param.setFallback(param1.isSupportFallback());
			if (param1.getTradeType() == 0)
				param.setTradeFunction(PosConstants.TradeFunction.FUNC_SALE);
			else {
				param.setTradeFunction(PosConstants.TradeFunction.FUNC_BALANCE);
			}
			CardReadResult readResult = Controller.startReadCard(param);
			if (readResult.isSuccess()) {

				cardNumber = readResult.pan;

				CardInfoEntity info = new CardInfoEntity();
				info.setCardNumber(readResult.pan);
				// map the reader's card type to the delegate's card type codes
				if (readResult.cardType == 1)
					info.setCardType(0);
				else if (readResult.cardType == 2)
					info.setCardType(1);
				else if (readResult.cardType == 3)
					info.setCardType(2);
				else {
					// Any other reader type is passed through unchanged.
					info.setCardType(readResult.cardType);
				}
				info.setTrack1("");
				// pad odd-length track data to a whole byte
				if (((readResult.track2Len % 2 == 1)) && ((readResult.track2.length() % 2 == 1)))
					readResult.track2 += 'F';
				if (((readResult.track3Len % 2 == 1)) && ((readResult.track3.length() % 2 == 1)))
					readResult.track3 += 'F';
				info.setTrack2(readResult.track2);
				// A missing track 3 is stored as an empty string rather than null.
				if (readResult.track3 == null)
					info.setTrack3("");
				else {
					info.setTrack3(readResult.track3);
				}
				info.setExpDate(readResult.expDate);

				info.setEncryptPin(readResult.encryptedPin);
				info.setCsn(readResult.cardSeqNo);
				info.setIc55Data(readResult.icData);
				// Uses the PAN just read. The state of this second result is not checked before
				// its fields are copied.
				TlvDataResult tlvResult = Controller.readTermInfo(readResult.pan);
				info.setTusn(tlvResult.tusn);
				info.setEncryptedSN(tlvResult.encryptedSn);
				info.setKsn(tlvResult.ksn);
				info.setDeviceType("03");
				return info;
			}
			// Every failure path returns null. A link error reports code 11. Otherwise card type 5
			// means timeout (code 11), 0 means cancel (code 13) and 6 means a failed read (code
			// 11); any other type reports nothing.
			if (!(readResult.state.equals(PosConstants.ConnectState.NOERROR)))
				reportError(11, "Swipe error");
			else {
				switch (readResult.cardType) {
				case 5:
					reportError(11, "Card timeout");
					break;
				case 0:
					reportError(13, "Cancel card reading");
					break;
				case 6:
					reportError(11, "Card reading failed");
				}

			}

			return null;
		}

		public PublicKey buildPublicKey(String exponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
			final BigInteger modulus = new BigInteger("010001", 16);
			BigInteger publicExponent = new BigInteger(exponent, 16);

			RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(publicExponent, modulus);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");

			PublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
			return publicKey;
		}

		/**
		 * The hex input is sent as raw bytes. On NOERROR the response is read as a 4-byte block
		 * followed by a 128-byte block.
		 */
		public String fetchSessionKey(final String modulus) {
			try {
				byte[] pubkey = ByteUtils.hexToBytes(modulus);

				ByteUtils.logHex("MFPosManager", "pubkey", pubkey);

				PosCommand cmd = new PosCommand(36884);
				cmd.putBytes(pubkey);

				PosResponse resp = PosChannel.send(cmd);
				PosConstants.ConnectState result = resp.getResult();
				if (result == PosConstants.ConnectState.NOERROR) {
					byte[] key = resp.readBytes(4);
					byte[] encryptedKey = resp.readBytes(128);

					// The 128-byte block comes first in the string. At two hex digits per byte
					// that gives 256 characters and then 8, 264 in all.
					String keyString = ByteUtils.bytesToHex(encryptedKey) + ByteUtils.bytesToHex(key);
					return keyString;

				}
				// A link error reports code 14 and an exception reports code 6. Both fall through
				// to the empty string, which getSessionKey treats as no key.
				reportError(14, result.getDescription());
			} catch (Exception e) {
				reportError(6, e.getMessage());
			}
			return "";
		}

		/**
		 * The whole string goes through ascToBcd. Only NOERROR counts as success; otherwise code 9
		 * is reported. addRid works the same way with code 10.
		 */
		public Boolean addAid(String reader) {
			byte[] aid = ByteUtils.ascToBcd(reader, reader.length(), 0);
			BaseResult result = Controller.updateAid(PosConstants.AidAction.ADD, aid);
			if (result.state.equals(PosConstants.ConnectState.NOERROR))
				return true;
			reportError(9, result.state.getDescription());
			return false;
		}

		public Boolean addRid(String reader) {
			byte[] rid = ByteUtils.ascToBcd(reader, reader.length(), 0);
			BaseResult result = Controller.updateRid(PosConstants.RidAction.ADD, rid);
			if (result.state.equals(PosConstants.ConnectState.NOERROR))
				return true;
			reportError(10, result.state.getDescription());
			return false;

		}

		/**
		 * Slices the input at offsets 0, 16 and 32 with lengths 16, 16 and 8, as passed to
		 * hexSubstringToBytes. The three parts are loaded as a double-length key at index 0.
		 */
		public Boolean updateMasterKey(String reader) {
			byte[] m1 = ByteUtils.hexSubstringToBytes(reader, 0, 16, 0);
			byte[] m2 = ByteUtils.hexSubstringToBytes(reader, 16, 16, 0);
			byte[] m3 = ByteUtils.hexSubstringToBytes(reader, 32, 8, 0);

			MasterKeyResult result = Controller.loadKeys(PosConstants.KeyType.KEK, PosConstants.KeyIndex.INDEX0,
					PosConstants.KeyLength.DOUBLE, m1, m2, m3);
			// Success needs both a NOERROR state and the loaded flag; both kinds of failure report
			// code 7.
			if (result.state.equals(PosConstants.ConnectState.NOERROR)) {
				if (result.loaded)
					return true;
				reportError(7, "Update master key error");
			} else {
				reportError(7, result.state.getDescription());
			}
			return false;
		}

		public Boolean updateWorkingKey(String reader) {
			int klen = reader.length();
			new StringBuilder().append("updateWorkingKey: klen=").append(klen);
			byte[] kek = null;
			byte[] pin = null;
			byte[] mac = null;
			byte[] edc = null;

			// Start of the section after the 40-long first slice taken at offset 0.
			int offset = 40;

			kek = ByteUtils.hexSubstringToBytes(reader, 0, offset, 0);

			// For length 64 or 104, pin is taken at 40 with length 16 and mac at 56 with length 8,
			// which leaves the offset at 64.
			if ((klen == 64) || (klen == 104)) {
				pin = ByteUtils.hexSubstringToBytes(reader, offset, 16, 0);
				mac = ByteUtils.hexSubstringToBytes(reader, offset + 16, 8, 0);
				offset += 24;
			}

			// For length 80 or 120, pin is taken at 40, the next 16 positions are skipped so that
			// mac starts at 72, and the offset ends at 80.
			if ((klen == 80) || (klen == 120)) {
				pin = ByteUtils.hexSubstringToBytes(reader, offset, 16, 0);
				offset += 32;
				mac = ByteUtils.hexSubstringToBytes(reader, offset, 8, 0);
				offset += 8;
			}

			// The trailing 40-long slice starts at 64 for length 104 and at 80 for length 120.
			if ((klen == 120) || (klen == 104))
				edc = ByteUtils.hexSubstringToBytes(reader, offset, 40, 0);
			PosConstants.CryptoMode mode = PosConstants.CryptoMode.DOUBLE;
			byte[] keys = new byte[40];
			// With the extra slice the buffer grows from 40 to 60 bytes and the mode changes to
			// DOUBLEMAG.
			if (edc != null) {
				mode = PosConstants.CryptoMode.DOUBLEMAG;
				keys = new byte[60];
			}

			ByteUtils.copyBytes(keys, 0, kek, 0, 20);

			// The same 8 pin bytes are written twice, filling bytes 20 to 35; mac then fills bytes
			// 36 to 39.
			ByteUtils.copyBytes(keys, 20, pin, 0, 8);
			ByteUtils.copyBytes(keys, 28, pin, 0, 8);

			ByteUtils.copyBytes(keys, 36, mac, 0, 4);
			if (edc != null) {
				ByteUtils.copyBytes(keys, 40, edc, 0, 20);
			}
			WorkKeyResult result = Controller.loadWorkKey(PosConstants.KeyIndex.INDEX0, mode, keys, keys.length);
			// Success needs both NOERROR and the loaded flag; both failures report code 8.
			if (result.state.equals(PosConstants.ConnectState.NOERROR)) {
				if (result.loaded)
					return true;
				reportError(8, "Update work key error");
			} else {
				reportError(8, result.state.getDescription());
			}
			return false;
		}

		/**
		 * The result bytes come back as hex. Any non-NOERROR state reports code 18 and returns
		 * null, and the outer calcMac then sends no callback.
		 */
		public String calcMac(String reader) {
			byte[] data = ByteUtils.ascToBcd(reader, reader.length(), 0);
			CryptoResult result = Controller.calcMac(PosConstants.EncryptionType.ENCRYPTION_MAC_UPAY, data, data.length);
			if (result.state.equals(PosConstants.ConnectState.NOERROR)) {
				return ByteUtils.bytesToHex(result.data);
			}
			reportError(18, result.state.getDescription());
			return null;
		}

		/**
		 * If the file fails to open, the stream stays null and code 19 is reported. Otherwise the
		 * finally block closes the stream whether the update completes or throws. An incomplete
		 * update returns false without an error code.
		 */
		public Boolean updateFirmware(String path) {
			InputStream in = null;
			try {
				in = new FileInputStream(path);
				in.available();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (in == null) {
				reportError(19, "File failed to open:" + path);
			} else {
				try {
					if (Controller.updateFirmware(new ProgressInputStream(in)).isComplete()) {
						return true;
					}
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return false;
		}

		/**
		 * A link error reports code 21 with its description, and a clear flag reports code 21 with
		 * a fixed message. Only a set flag notifies the delegate here.
		 */
		public Boolean setTransactionInfo(String ticket) {
			TransactionSetResult ticketResponse = Controller.setFirmwareKey(ticket);
			if (ticketResponse.state != PosConstants.ConnectState.NOERROR) {
				reportError(21, ticketResponse.state.getDescription());
				return false;
			}
			if (ticketResponse.flag) {
				getDelegate().onSetTransactionInfoSuccess();
				return true;
			}
			reportError(21, "Error storing transaction data");
			return false;
		}

		public void connect(String address) {
			// Discovery is cancelled before connecting, as the Android Bluetooth guidance advises,
			// because an active scan slows connection setup.
			BluetoothPosManager.this.stopScan();
			Controller.connectPos(address);
		}

		/**
		 * Only the NOERROR state of the send is checked; any failure reports code 20.
		 */
		public Boolean generateQrCode(int v, String content) {
			if (Controller.sendDataBlock(56, v, Controller.encodeQrCode(56, content)).state
					.equals(PosConstants.ConnectState.NOERROR))
				return true;
			reportError(20, "Generate QR code failed");
			return false;
		}

		public Boolean writeBackIcCard(EMVOnlineData param) {
			byte[] iccData = ByteUtils.ascToBcd(param.getOnlineData(), param.getOnlineData().length(), 0);

			// A response code of "00" becomes the approval flag passed to the terminal.
			EmvWritebackResult response = Controller.writeBackOnlineData(param.getResponseCode().equals("00"), iccData,
					iccData.length);
			// Success needs a NOERROR state and a SUCC write-back status; any other outcome
			// reports code 16.
			if (response.state.equals(PosConstants.ConnectState.NOERROR))
				if (response.status.equals(PosConstants.WritebackStatus.SUCC))
					return true;
				else
					reportError(16, "Write back IC card information error");
			else
				reportError(16, response.state.getDescription());
			return false;
		}

		/**
		 * Type 1 reads a PIN and type 0 reads an amount. Any other type, and every failure,
		 * returns an empty string, which readInput treats as no result.
		 */
		public String readInputData(InputInfoEntity input) {
			if (input.getInputType() == 1) {
				PinEntryResult pr = Controller.inputPin((byte) 12,
						(byte) input.getTimeout(), input.getPan());

				if (pr.pinStatus == PosConstants.PinStatus.OK) {
					// An accepted entry of zero length returns a fixed all-F block of 16
					// characters instead of a PIN block.
					if (pr.pinLength == 0) {
						return "FFFFFFFFFFFFFFFF";
					}

					return ByteUtils.bytesToHex(pr.pinBlock);

				}
				// Only timeout and cancel report code 14; any other PIN status returns the empty
				// string silently.
				if (pr.pinStatus == PosConstants.PinStatus.TIMEOUT)
					reportError(14, "Enter password timeout");
				else if (pr.pinStatus == PosConstants.PinStatus.CANCEL) {
					reportError(14, "Cancel password entry");
				}
			} else if (input.getInputType() == 0) {
				PosCommand cmd = new PosCommand(32781);
				cmd.putByte((byte) input.getTimeout());
				cmd.putString("Please enter the amount");
				// The channel waits 10 seconds past the terminal's own timeout: a timeout of 30
				// gives 40000 ms.
				PosResponse resp = PosChannel.sendWithTimeout(cmd, (input.getTimeout() + 10) * 1000);
				PosConstants.ConnectState result = resp.getResult();
				if (result == PosConstants.ConnectState.NOERROR) {
					// A status byte of 0 means the 12 amount bytes follow; 1 is cancel and 2 is
					// timeout.
					int err = resp.readByte();
					if (err == 0) {
						byte[] res = resp.readBytes(12);

						// Decoded with the platform default charset.
						return new String(res);
					}
					if (err == 1)
						reportError(14, "Cancel entry amount");
					else if (err == 2) {
						reportError(14, "Entering amount timed out");
					}
				} else {
					reportError(14, result.getDescription());
				}
			}
			return "";
		}
	}

	private void logMessage(String message) {
	}

	/**
	 * Controller.init must run before anything else touches the terminal. The receiver is
	 * registered and the main-looper handler created before the operations objects are built. Only
	 * the plug-out event reaches the delegate.
	 */
	public BluetoothPosManager(Context context, PosManagerDelegate delegate) {
		Controller.init(context, PosConstants.ConnectionType.BLUETOOTH, 16);

		this.context = context;
		BluetoothPosManager.delegate = delegate;
		registerReceiver4();
		this.handler = new Handler(context.getMainLooper());
		this.executor = new AsyncInvoker(new PosOperations(), context);
		this.executor.handler = this.handler;
		this.operations = new PosOperations();
		Controller.deviceListener = new Controller.DevicePluginListener() {
			@Override
			public void onDevicePlugin(String deviceAddr) {
				new StringBuilder().append("listener device_Plugin ").append(deviceAddr);
			}

			@Override
			public void onDevicePlugout(String deviceAddr) {
				new StringBuilder().append("listener device_Plugout ").append(deviceAddr);
				getDelegate().onDeviceDisConnected();
			}
		};

	}

	public class DeviceDiscoveryReceiver extends BroadcastReceiver {

		public DeviceDiscoveryReceiver() {
		}

		/**
		 * ACTION_FOUND forwards the device to the delegate. A state change to STATE_ON while a
		 * scan is pending clears the flag and starts the discovery that startScan asked for while
		 * the adapter was still off.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			try {

				String action = intent.getAction();
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					if (device != null) {
						logFromReceiver("Find Bluetooth device " + device.getName() + " " + device.getAddress());
						Handler h = getHandler(BluetoothPosManager.this);
						// Posting defers the delegate call to the main looper instead of running
						// it inside onReceive.
						h.post(new Runnable() {
							public void run() {
								getDelegate().onScannerResult(device);
							}
						});
					}
				} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
					if (scanPending && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
							BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
						scanPending = false;
						BluetoothAdapter.getDefaultAdapter().startDiscovery();
					}
				} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
				}
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Registered on the application context, so unregisterReceiver2 must unregister on that same
	 * context. A failed registration is only printed.
	 */
	private void registerReceiver4() {
		try {
			discoveryReceiver = new DeviceDiscoveryReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			context.getApplicationContext().registerReceiver(discoveryReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The delegate is told of the disconnect regardless of the reset's outcome.
	 */
	@Override
	public void disconnect() {
		operations.disconnect();
		delegate.onDeviceDisConnected();
	}

	@Override
	public void queryDeviceInfo() {

		DeviceInfoEntity info = operations.getDeviceInfo();
		if (info != null)
			delegate.onGetDeviceInfo(info);
	}

	@Override
	public void setTransactionInfo() {
		operations.getTransactionInfo();
	}

	@Override
	public void queryBattery() {
		boolean batterySufficient = operations.isBatterySufficient();
		delegate.onGetDeviceBattery(batterySufficient);
	}

	@Override
	public void cancelReadCard() {
		Controller.setAudioMode();
		delegate.onCancelReadCard();
	}

	@Override
	public void unregisterReceiver2() {
		try {
			context.getApplicationContext()
					.unregisterReceiver(discoveryReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An adapter that is off is asked to enable and scanPending is set, so the receiver can
	 * restart discovery once the state reaches STATE_ON. Cancelling before starting lets a
	 * repeated call restart the scan.
	 */
	@Override
	public void startScan(int timeout) {
		BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
		if (!ba.isEnabled()) {
			scanPending = true;
			ba.enable();
		}
		Controller.resetConnection();
		logMessage("Searching for devices.");
		ba.cancelDiscovery();
		ba.startDiscovery();
		// The timeout is in seconds: 12 schedules stopScan after 12000 ms.
		this.handler.postDelayed(new Runnable() {
			public void run() {
				BluetoothPosManager.this.stopScan();
			}
		}, timeout * 1000);
	}

	/**
	 * The timeout is ignored. It returns the PAN cached by the last successful read, or an empty
	 * string if no read has succeeded.
	 */
	public void getCardNumber(int timeout) {
		delegate.onGetCardNumber(this.cardNumber);
	}

	public void updateMasterKey(String key) {
		if (operations.updateMasterKey(key))
			delegate.onUpdateMasterKeySuccess();
	}

	public void updateWorkingKey(String key) {
		if (operations.updateWorkingKey(key))
			delegate.onUpdateWorkingKeySuccess();
	}

	public void addAid(String aid) {
		if (this.operations.addAid(aid))
			delegate.onAddAidSuccess();
	}

	public void addRid(String rid) {
		if (this.operations.addRid(rid))
			delegate.onAddRidSuccess();
	}

	public void calcMac(String data) {
		String value = this.operations.calcMac(data);
		if (value != null)
			delegate.onGetCalcMacResult(value);
	}

	public void updateFirmware(String key) {
		if (this.operations.updateFirmware(key))
			delegate.onUpdateFirmwareSuccess();
	}

	public void setTransactionInfo(String str) {
		this.operations.setTransactionInfo(str);
	}

	public boolean isConnected() {
		return Controller.isConnected();
	}

	/**
	 * The connect call blocks, so the connection state can be checked right after it; a failure
	 * reports code 2.
	 */
	@Override
	public void connect(String address) {
		operations.connect(address);
		if (Controller.isConnected())
			delegate.onDeviceConnected();
		else
			delegate.onReceiveErrorCode(2, "Connected device error");
	}

	@Override
	public void getSessionKey(String modulus) {
		String keyString = operations.fetchSessionKey(modulus);
		// An empty string means fetchSessionKey already reported the failure, so no key callback
		// is sent.
		if (keyString.length() > 0) {
			delegate.onGetTransportSessionKey(keyString);
		}
	}

	@Override
	public void stopScan() {
		// Clearing the flag stops a later STATE_ON broadcast from starting discovery again.
		scanPending = false;
		BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
		ba.cancelDiscovery();
	}

	public void generateQrCode(int timeout, String qrcode) {
		if (operations.generateQrCode(timeout, qrcode))
			delegate.onGenerateQRCodeSuccess();
	}

	/**
	 * The manager is created on the first call only; later calls ignore the context but still
	 * replace the delegate.
	 */
	public static BluetoothPosManager getInstance(Context context,
			PosManagerDelegate delegate) {

		if (instance == null) {
			instance = new BluetoothPosManager(context, delegate);
		}
		BluetoothPosManager.delegate = delegate;

		return instance;
	}

	public static PosManagerDelegate getDelegate() {

		return BluetoothPosManager.delegate;
	}

	public static Handler getHandler(BluetoothPosManager receiver) {

		return receiver.handler;
	}

	private void logFromReceiver(String device) {
		logMessage(device);
	}

	public void readCard(CardReadEntity param) {
		CardInfoEntity info = operations.readCardInfo(param);
		if (info != null)
			delegate.onGetReadCardInfo(info);
	}

	@Override
	public void readInput(InputInfoEntity input) {
		String infoResult = operations.readInputData(input);
		// Null or empty input results carry no callback, because readInputData has already
		// reported the cause.
		if ((infoResult != null) && (infoResult.length() > 0)) {
			getDelegate().onGetReadInputInfo(infoResult);
		}
	}

	@Override
	public void writeBackIcCard(EMVOnlineData param) {
		boolean info = operations.writeBackIcCard(param);
		// The callback is made only on success, so it always receives true.
		if (info)
			getDelegate().onGetICCardWriteback(info);
	}

	@Override
	public void onErrorCode(int code, String error) {
	}

}
