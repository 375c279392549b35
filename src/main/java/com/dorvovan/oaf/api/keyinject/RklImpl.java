package com.dorvovan.oaf.api.keyinject;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorvovan.oaf.api.TerminalImpl;
import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.rkl.OnDownloadRklListener;
import com.dorvovan.oaf.api.rkl.Rkl;
import com.dorvovan.oaf.api.rkl.RklResultEntity;
import com.dorvovan.oaf.api.rkl.RklStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

/**
 * Remote key loading state machine. Device replies arrive through EventBus on the main thread, and
 * server replies arrive through the HTTP callbacks. Both move `step` forward. Order:
 * CERT_BIND_REQUEST, CERT_BIND_RESPONSE, GET_KEY_TYPE, then KEY_DOWNLOAD_REQUEST and
 * KEY_DOWNLOAD_RESPONSE for each key type (at most two), then UPLOAD_KEY_RESULT.
 */
public class RklImpl implements Rkl {

	/**
	 * Static, so a URL set on one instance applies to all of them. Each new instance resets it to
	 * the default.
	 */
	private static String serverUrl;

	private OnDownloadRklListener listener;
	private String taskId;
	private String sn;
	private String firmwareVersion;
	private String appVersion;
	private String currentKeyType;
	/**
	 * Lets the second key type download at most once per key-type fetch.
	 */
	private boolean allowNextKey = true;
	private boolean downloadReady = true;
	private String[] keyTypes = null;
	private List<RklResultEntity> results = new ArrayList<>();
	private RklStep step;
	private RklResponse lastKeyResponse;

	public RklImpl() {
		ReaderSdkLogger.debug("RklImpl--------");
		serverUrl = "https://keyserver.example:10001/";
		// The check prevents registering twice, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			ReaderSdkLogger.debug("BeeperImpl,this:{}", this);
			EventBus.getDefault().register(this);
		}
	}

	public static String setSn(RklImpl rkl, String sn) {
		rkl.sn = sn;
		return sn;
	}

	public static String setFirmwareVersion(RklImpl rkl, String firmwareVersion) {
		rkl.firmwareVersion = firmwareVersion;
		return firmwareVersion;
	}

	public static String setAppVersion(RklImpl rkl, String appVersion) {
		rkl.appVersion = appVersion;
		return appVersion;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(APIResultEntity event) {
		ReaderSdkLogger.debug("event:{}", event);
		if (event == null) {
			return;
		}
		APIResultEntity.InstructionEmum instructionEmum = event.getInstruction();
		if (instructionEmum != APIResultEntity.InstructionEmum.RKL) {
			return;
		}
		ReaderSdkLogger.debug("receive state:{} dataLen:{}", event.getState(), event.getData() == null ? 0 : event.getData().length);
		// Any non-zero device state aborts the flow. The step is included in the message so the
		// failing stage can be identified.
		if (event.getState() != 0) {
      listener.onRklResult(-10007, "Device ble command error, step:" + step + " errCode:" + event.getState(), null);
			return;
		}
		// `step` is only ever set by this class. A device reply in START, GET_KEY_TYPE or
		// UPLOAD_KEY_RESULT is ignored.
		switch (step) {
			case CERT_BIND_REQUEST:
				requestCertBind(RklStep.CERT_BIND_RESPONSE, event.getData());
				break;
			case CERT_BIND_RESPONSE:
				requestKeyType();
				break;
			case KEY_DOWNLOAD_REQUEST:
				requestKeyDownload(RklStep.KEY_DOWNLOAD_RESPONSE, currentKeyType, event.getData());
				break;
			case KEY_DOWNLOAD_RESPONSE: {
				// lastKeyResponse was stored when the server key data was sent. If it is still
				// null, processKeyData throws on the short-data path.
				processKeyData(lastKeyResponse, event.getData(), 0);
				downloadReady = true;
				ReaderSdkLogger.debug("response key download dataLen:{}", event.getLength());
				// Only the second entry of keyTypes is ever downloaded. Any third or later types
				// from the server are not requested.
				if (allowNextKey && keyTypes != null && keyTypes.length > 1) {
					ReaderSdkLogger.debug("request second key, keyType is :{}", keyTypes[1]);
					allowNextKey = false;
					requestKeyDownload(RklStep.KEY_DOWNLOAD_REQUEST, keyTypes[1], null);
					return;
				}
				// The listener receives the same list instance that uploadKeyResult then rewrites
				// to 1000/1300 codes.
				listener.onRklResult(0, "", results);
				uploadKeyResult();
			}
			break;
			default:
				break;

		}
	}

	@Override
	public void setRklUrl(String url) {
		ReaderSdkLogger.debug("setRklUrl url:{}", url);
		// A null or empty URL keeps the previous server URL.
		if (!TextUtils.isEmpty(url)) {
			serverUrl = url;
		}
	}

	@Override
	public void startRkl(OnDownloadRklListener listener) {
		if (listener == null) {
			ReaderSdkLogger.info("OnDownloadRklListener is null");
			return;
		}
		this.listener = listener;
		step = RklStep.START;
		ReaderSdkLogger.info("--------startRkl------- sn:{}", sn);
		// Without a serial number, the terminal is queried first, and its callback continues the
		// flow at CERT_BIND_REQUEST.
		if (TextUtils.isEmpty(sn)) {
			TerminalImpl terminalModule = new TerminalImpl();
			terminalModule.getTerminalInfo(new TerminalInfoCallback(this));
		} else {
			requestCertBind(RklStep.CERT_BIND_REQUEST, null);
		}
	}

	/**
	 * Despite its name, this only routes to requestCertBind, so only the two cert-bind steps are
	 * meaningful here.
	 */
	public static void dispatchStep(RklImpl rkl, RklStep step, byte[] data) {
		rkl.requestCertBind(step, data);
	}

	private void uploadKeyResult() {
		ReaderSdkLogger.trace("uploadKeyResult--------------");
		listener.onCurrentStatus(RklStatusEnum.FINISH_RKL);
		step = RklStep.UPLOAD_KEY_RESULT;
		KeyRequest requestBean = new KeyRequest();
		requestBean.setTaskId(taskId);
		requestBean.setSn(sn);
		for (RklResultEntity resultEntity : results) {
			// Maps a device result of 0 to server code 1000, and any other value to 1300. Entries
			// already mapped to 1000 by an earlier run keep that code.
			if (resultEntity.getResult() == 0 || resultEntity.getResult() == 1000) {
				resultEntity.setResult(1000);
			} else {
				resultEntity.setResult(1300);
			}
		}
		requestBean.setResults(results);
		ReaderSdkLogger.debug("uploadKeyResult requestBean:{}", new Gson().toJson(requestBean));
		PostRequest.create()
				.url(serverUrl + "posapi/uploadkeyresult/")
				.body(new Gson().toJson(requestBean))
				.enqueue(new UploadResultCallback(this));
	}

	public static void deliverResponse(RklImpl rkl, RklResponse response) {
		rkl.handleResponse(response);
	}

	/**
	 * The reply body as an RklResponse. A body that is not JSON gives null, which handleResponse
	 * reports as a network error.
	 */
	static RklResponse parseResponse(String json) {
		try {
			return new Gson().fromJson(json, RklResponse.class);
		} catch (JsonParseException e) {
			ReaderSdkLogger.debug("reply parse error: {}", e.getMessage());
			return null;
		}
	}

	private void postRequestData(byte[] tid, byte[] request) {
		EventBus.getDefault().post(new RequestData(tid, request));
	}

	// Packet layout: marker word, tid, data length, data.
	private void sendPacket(int tid, byte[] data) {
		// The buffer is sized for a 10-byte header ahead of the payload, so the three header
		// fields must add up to 10 bytes.
		byte[] sendBuf = new byte[data.length + 10];

		int offset = 0;
		// Integer.MIN_VALUE is the marker word.
		byte[] lengthData = ByteUtils.intToBytes(Integer.MIN_VALUE);
		System.arraycopy(lengthData, 0, sendBuf, offset, lengthData.length);
		offset += lengthData.length;

		lengthData = ByteUtils.intToBytes(tid);
		System.arraycopy(lengthData, 0, sendBuf, offset, lengthData.length);
		offset += lengthData.length;

		lengthData = ByteUtils.lengthToBytes(data.length);
		System.arraycopy(lengthData, 0, sendBuf, offset, lengthData.length);
		offset += lengthData.length;
		System.arraycopy(data, 0, sendBuf, offset, data.length);
		postRequestData(PackageUtils.CMD_DUKPT_RKL, sendBuf);
	}

	private void handleResponse(RklResponse response) {
		try {
			// Only code "1000" advances the flow. Any other code, or a null response, becomes
			// error -10005.
			if (response != null && response.getCode().equals("1000")) {
				ReaderSdkLogger.debug("currentStep:{}  response status: {}", step, response.getStatus());
				switch (step) {
					// The certificate returned by the server is hex text. It is sent to the device
					// as packet type 5.
					case CERT_BIND_RESPONSE: {
						byte[] keyData = ByteUtils.hexToBytes(response.getCertData());
						listener.onCurrentStatus(RklStatusEnum.BIND_CERT_SUCCESS);
						sendPacket(5, keyData);
					}
					break;
					case GET_KEY_TYPE: {
						allowNextKey = true;
						String keyType = response.getKeyType();
						taskId = response.getTaskId();
						if (TextUtils.isEmpty(keyType)) {
							listener.onRklResult(-10003, "Get keyType is null", null);
							return;
						} else {
							listener.onCurrentStatus(RklStatusEnum.GET_KEY_TYPE_SUCCESS);
						}

						// Multiple key types arrive separated by "|". For example, "A|B" gives
						// {"A","B"}, and A is downloaded first.
						if (keyType.contains("|")) {
							keyTypes = keyType.split("\\|");
						} else {
							keyTypes = new String[1];
							keyTypes[0] = keyType;
						}
						ReaderSdkLogger.debug("KeyType:{}", Arrays.toString(keyTypes));
						requestKeyDownload(RklStep.KEY_DOWNLOAD_REQUEST, keyTypes[0], null);
					}
					break;
					case KEY_DOWNLOAD_RESPONSE: {
						byte[] keyData = ByteUtils.hexToBytes(response.getKeyData());
						ReaderSdkLogger.debug("key length:{}", keyData.length);
						sendPacket(7, keyData);
						// Kept so that the device's injection reply can be tagged with this key's
						// type, version and time.
						lastKeyResponse = response;
					}
					break;
					case UPLOAD_KEY_RESULT:
						// Results are cleared only after a successful upload, so a failed upload
						// leaves them to add to the next run.
						results.clear();
						ReaderSdkLogger.info("---------Finish RKL---------");
						break;
					default:
						listener.onRklResult(-10999, "unknown error", null);
						break;
				}
			} else {
				ReaderSdkLogger.debug("receive error");
				if (response != null && !TextUtils.isEmpty(response.getCode())) {
					listener.onRklResult(-10005, "NetWork Error:" + new Gson().toJson(response), null);
				} else {
					listener.onRklResult(-10005, "Network Error", null);
				}
			}
		} catch (NullPointerException e) {
			ReaderSdkLogger.info("Have exception", e);
			listener.onRklResult(-10999, "unknown error", null);
		}
	}

	private void requestCertBind(RklStep step, byte[] data) {
		ReaderSdkLogger.trace("requestCertBind--------------step:{}", step);
		this.step = step;
		listener.onCurrentStatus(RklStatusEnum.START_BIND_CERT);
		if (step == RklStep.CERT_BIND_REQUEST) {
			// Packet type 4 with an empty payload asks the device for its certificate. The reply
			// comes back through onEventMainThread.
			sendPacket(4, new byte[0]);
		} else if (step == RklStep.CERT_BIND_RESPONSE) {
			// An empty certificate from the device ends the flow with -10001.
			if (data == null || data.length == 0) {
				listener.onRklResult(-10001, "Get Cert Data error", null);
				return;
			}
			KeyRequest requestBean = new KeyRequest();
			requestBean.setSn(sn);
			requestBean.setCertData(ByteUtils.toHexString(data));
			listener.onCurrentStatus(RklStatusEnum.BINDING_CERT);
			ReaderSdkLogger.debug("requestCertBind sn:{}", sn);
			PostRequest.create().url(serverUrl + "posapi/exchangecert/")
					.body(new Gson().toJson(requestBean))
					.enqueue(new CertBindCallback(this));
		} else {
			listener.onRklResult(-10999, "Request binding cert other error", null);
		}
	}

	private void requestKeyType() {
		ReaderSdkLogger.trace("getKeyType--------------sn:{}", sn);
		listener.onCurrentStatus(RklStatusEnum.START_GET_KEY_TYPE);
		step = RklStep.GET_KEY_TYPE;
		KeyRequest requestBean = new KeyRequest();
		requestBean.setSn(sn);
		requestBean.setFirmwareVersion(firmwareVersion);
		requestBean.setAppVersion(appVersion);
		ReaderSdkLogger.debug("getKeyType requestBean:{}", new Gson().toJson(requestBean));
		PostRequest.create()
				.url(serverUrl + "posapi/getkeytype/")
				.body(new Gson().toJson(requestBean))
				.enqueue(new KeyTypeCallback(this));
	}

	private void requestKeyDownload(RklStep step, String keyType, byte[] data) {
		ReaderSdkLogger.trace("rkl requestKeyDownload-----------------step:{}", step);
		listener.onCurrentStatus(RklStatusEnum.START_DOWNLOAD_KEY);
		this.step = step;
		if (step == RklStep.KEY_DOWNLOAD_REQUEST) {
			currentKeyType = keyType;
			// Packet type 6 asks the device for key request data. The key type is remembered for
			// the server call that follows.
			sendPacket(6, new byte[0]);
		} else if (step == RklStep.KEY_DOWNLOAD_RESPONSE) {
			KeyRequest requestBean = new KeyRequest();
			requestBean.setTaskId(taskId);
			requestBean.setSn(sn);
			requestBean.setKeyType(currentKeyType);
			requestBean.setKeyData(ByteUtils.toHexString(data));
			listener.onCurrentStatus(RklStatusEnum.DOWNLOADING_KEY);
			ReaderSdkLogger.debug("request key download sn:{} keyType:{}", sn, currentKeyType);
			PostRequest.create().url(serverUrl + "posapi/getkeyinfo/")
					.body(new Gson().toJson(requestBean))
					.enqueue(new KeyDownloadCallback(this));
		}
	}

	// After a 3-byte header, each 15-byte record holds the result at offset 0,
	// the algorithm at offset 2, the key index at offset 8 and the KCV at offset 12.
	private void processKeyData(RklResponse response, byte[] dataBeans, int ret) {
		// `ret` is always 0 from the current caller. Short or missing device data produces a
		// single failure entry with code -10004.
		if (dataBeans == null || dataBeans.length < 18 || ret != 0) {
			RklResultEntity failEntity = new RklResultEntity();
			failEntity.setInjectTime(response.getInjectTime());
			failEntity.setKeyType(response.getKeyType());
			failEntity.setKeyVersion(response.getKeyVersion());
			failEntity.setResult(-10004);
			failEntity.setDesc("inject key fail, return " + ret);
			results.add(failEntity);
			return;
		}

		try {
			int indexNum = (dataBeans.length - 3) / 15;
			int realTime;
			int byteNum = 3;
			for (int i = 0; i < indexNum; i++) {
				RklResultEntity entity = new RklResultEntity();
				entity.setInjectTime(response.getInjectTime());
				entity.setKeyType(response.getKeyType());
				entity.setKeyVersion(response.getKeyVersion());
				// For the first record, the result is at byte 3, the algorithm at 5, the index at
				// 11 to 14, and the KCV at 15 to 17. The next record starts at 18.
				entity.setResult(dataBeans[byteNum]);
				byteNum += 2;
				realTime = byteNum;
				byteNum++;
				if (dataBeans[realTime] == 0) {
					entity.setAlgorithmType("DES");
				} else if (dataBeans[realTime] == 0x03) {
					entity.setAlgorithmType("SM4");
				} else {
					entity.setAlgorithmType("AES");
				}
				byteNum += 5;
				byte[] index = new byte[4];
				System.arraycopy(dataBeans, byteNum, index, 0, index.length);
				byteNum += 4;
				entity.setKeyIndex(bytesToInt(index));

				byte[] kcv = new byte[3];
				System.arraycopy(dataBeans, byteNum, kcv, 0, kcv.length);
				byteNum += 3;
				entity.setKcv(ByteUtils.toHexString(kcv));
				results.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Little-endian: {0x01,0x00,0x00,0x00} gives 1. The array must hold at least 4 bytes.
	 */
	private int bytesToInt(byte[] bytes) {
		return (bytes[0] & 0xFF) |
				((bytes[1] & 0xFF) << 8) |
				((bytes[2] & 0xFF) << 16) |
				((bytes[3] & 0xFF) << 24);
	}

	/**
	 * The declaration order does not follow flow order. GET_KEY_TYPE comes after the download
	 * steps here, so do not compare ordinals.
	 */
	public enum RklStep {
		START,
		CERT_BIND_REQUEST,
		CERT_BIND_RESPONSE,
		KEY_DOWNLOAD_REQUEST,
		KEY_DOWNLOAD_RESPONSE,
		GET_KEY_TYPE,
		UPLOAD_KEY_RESULT
	}
}
