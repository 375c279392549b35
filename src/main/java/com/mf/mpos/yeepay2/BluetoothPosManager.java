/*
 * Adapts the card reader SDK's static Controller to the PosManagerListener callback interface.
 * Each public operation checks the link, and for most also the battery, then calls Controller and
 * stores what came back in instance fields. It then posts a Runnable to a Handler, so the listener
 * is called on the thread that built the manager. Most operations do their device calls on a new
 * background thread, while startCardReading and requestPinBlock block their caller. A card read
 * sets pan, which requestPinBlock and queryEncryptionData both require, so a card must be read
 * before PIN entry or sensitive-data encryption.
 */
package com.mf.mpos.yeepay2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.QrEncoder;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.MasterKeyResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.TlvDataResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.util.ByteUtils;
import com.yeepay.mpos.money.manager.PosManager;
import com.yeepay.mpos.money.manager.PosManagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There is no queuing or cancellation between operations: overlapping calls on separate worker
 * threads write the same fields and talk to the same Controller.
 */
public class BluetoothPosManager implements PosManager {

    private static final String TAG = "YeepayPosManager";

    // 回调给监听器的错误码
    private static final int ERROR_BATTERY_LOW = 100;
    private static final int ERROR_CARD_ERROR = 102;
    private static final int ERROR_NEED_TO_SWIPE = 106;
    private static final int ERROR_FORMAT_ERROR = 107;
    private static final int ERROR_NO_PAN = 108;
    private static final int ERROR_DEVICE_DISCONNECTED = 111;
    /**
     * Used as the fallback for failed device reads, unrecognised card result types and unexpected
     * PIN states.
     */
    private static final int ERROR_UNKNOWN = 999;

    /**
     * KSN前缀: 固定8位
     */
    private final String snPrefix = "00003103";

    /**
     * Created lazily by getInstance; the Context from the first call is kept and the argument of
     * later calls is ignored.
     */
    private static BluetoothPosManager instance;

    /**
     * May be null; every notifier and postError check it when they run, so callbacks posted while
     * no listener is set are dropped.
     */
    private PosManagerListener listener;

    /**
     * 终端厂商
     */
    private String terminalType;
    /**
     * 设备序列号
     */
    private String snNumber;
    /**
     * 敏感信息加密随机因子
     */
    private String randomFactor;
    /**
     * 敏感信息密文
     */
    private String result;
    /**
     * 终端版本号
     */
    private String appVersion;
    /**
     * 电池电量
     */
    private String batteryLevel;
    /**
     * 是否显示二维码
     */
    private boolean qrcodeShown;
    /**
     * pboc2次联机的处理结果
     */
    private String pbocSecondResult;
    /**
     * mac
     */
    private String mac;
    /**
     * MAC随机因子
     */
    private String macRandom;
    /**
     * 卡号
     */
    private String pan;
    /**
     * PIN密文
     */
    private String pinBlock;
    /**
     * 设备信息
     */
    private Map<String, String> deviceInfo;
    /**
     * 卡信息
     */
    private Map<String, String> cardInfo;
    /**
     * 扫描到的设备列表
     */
    private List<BluetoothDevice> scannedDevices = new ArrayList<BluetoothDevice>();

    /**
     * Only used to initialise Controller in init.
     */
    private Context context;
    /**
     * 主密钥更新结果
     */
    private boolean masterKeyUpdated;
    /**
     * 工作密钥更新结果
     */
    private boolean workingKeyUpdated;

    /**
     * 检测到的卡类型
     */
    private int detectedCardType;
    /**
     * 错误码
     */
    private int errorCode;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first calls getInstance; that thread must have a Looper, and every notifier runs on it.
     */
    private Handler handler;
    /**
     * Each notifier reads the shared fields when it runs, not when it is posted. If a field is
     * overwritten before the post runs, the listener sees the newer value. Error codes are
     * passed to the listener as they were when posted.
     */
    private Runnable connectedNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onDeviceConnected();
            }
        }
    };

    private Runnable connectFailedNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onDeviceConnectedFailed();
            }
        }
    };

    private Runnable disconnectedNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onDeviceDisconnected();
            }
        }
    };

    /**
     * Hands over the cardInfo map itself; saveCardInfo replaces the field with a new map on each
     * successful read.
     */
    private Runnable cardInfoNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onReturnCardInfo(cardInfo);
            }
        }
    };

    /**
     * detectedCardType is 0 for magnetic, 1 for contactless and 2 for chip, as set by the status
     * callback in startCardReading.
     */
    private Runnable detectedCardNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onDetectedCard(detectedCardType);
            }
        }
    };

    private Runnable deviceInfoNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onReturnDeviceInfo(deviceInfo);
            }
        }
    };

    private Runnable waitingSwipeNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onWaitingForCardSwipe();
            }
        }
    };

    /**
     * Shared by card reading and PIN entry, for both a timeout state and a timeout card or PIN
     * status.
     */
    private Runnable timeoutNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onTimeout();
            }
        }
    };

    private Runnable errorNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onError(errorCode);
            }
        }
    };

    private Runnable insertIcNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onNeedInsertICCard();
            }
        }
    };


    /**
     * pinBlock is an empty string when no encryption was requested or the PIN length was zero,
     * otherwise the hex of the device's block.
     */
    private Runnable pinNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onEncryptPin(pinBlock);
            }
        }
    };

    /**
     * Both values are set together by calculateMac just before this is posted.
     */
    private Runnable pinMacNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onPinMac(mac,macRandom);
            }
        }
    };
    /**
     * Posted for a cancel during card reading or PIN entry, and also for card result type 0.
     */
    private Runnable cancelNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onPressCancelKey();
            }
        }
    };

    /**
     * The five values are written together by queryEncryptionData just before this is posted.
     */
    private Runnable encryptionNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onEncryptionData(terminalType,snNumber,randomFactor,result,appVersion);
            }
        }
    };

    private Runnable batteryNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onBatteryElectricity(batteryLevel);
            }
        }
    };

    private Runnable qrcodeNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onDevQrcode(qrcodeShown);
            }
        }
    };

    /**
     * Always reports true; backToHome posts it once queryBoot returns.
     */
    private Runnable homeNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onBackMposHome(true);
            }
        }
    };

    private Runnable pbocNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onPBOCSecondResult(pbocSecondResult);
            }
        }
    };

    private Runnable masterKeyNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onUpdateMasterKey(masterKeyUpdated);
            }
        }
    };

    private Runnable workingKeyNotifier = new Runnable() {
        @Override
        public void run() {
            if(listener != null) {
                listener.onUpdateWorkingKey(workingKeyUpdated);
            }
        }
    };

    /**
     * Runs only once, on the first getInstance, so Controller.init is also called once per
     * process.
     */
    private BluetoothPosManager(Context context) {
        this.context = context;
        handler = new Handler();
        init();
    }


    private  void init(){
        Controller.init(context, PosConstants.ConnectionType.BLUETOOTH, 41);
    }

    public static BluetoothPosManager getInstance(Context context) {
        if(instance == null) {
            instance = new BluetoothPosManager(context);
        }
        return instance;
    }

    /**
     * Takes effect for posts already queued too, since the notifiers read the field when they run.
     */
    public void setListener(PosManagerListener listener) {
        this.listener = listener;
    }


    /**
     * 断开蓝牙连接
     */
    public void disconnect() {
        // The disconnected callback is posted whatever the state of the link, even when nothing
        // was connected.
        Controller.resetConnection();
        handler.post(disconnectedNotifier);
    }

    /**
     * 查询设备信息
     */
    public synchronized void queryDeviceInfo() {
        // The synchronized modifier covers only building and starting this thread; the device
        // calls below run outside the lock, so two calls can overlap on the device.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                // deviceInfo is replaced before the read. If the read fails, an error is posted
                // and the map stays empty.
                deviceInfo = new HashMap<String, String>();
                DeviceInfoResult result = Controller.readPosInfo();
                //电池电量信息
                if(result.state != PosConstants.ConnectState.NOERROR) {
                    postError(ERROR_UNKNOWN);
                    return;
                }
                // A battery state of 0 or 1 counts as low; the map then stays empty and no device
                // info callback follows.
                if(result.batteryState <= 1) {
                    postError(ERROR_BATTERY_LOW);
                    return;
                }
                //KSN
                deviceInfo.put("KSN", snPrefix + result.snNumber);
                // KSN and TERMINALSN get the same value, the fixed 8-character prefix followed by
                // the device serial.
                deviceInfo.put("APPVERSION",result.appVersion);
                deviceInfo.put("FWVERSION",result.appVersion);
                deviceInfo.put("TERMINALSN",snPrefix + result.snNumber);
                deviceInfo.put("HARDWAREVERSION",result.appVersion);
                //主密钥
                if(result.keyStatus == PosConstants.KeyStatus.WORKKEYLOAD){
                    // ISTMK and ISTWK flag loaded master and working keys with "01": a working-key
                    // load sets both, a main-key load only ISTMK, and DEFAULT or any other status
                    // neither.
                    deviceInfo.put("ISTMK","01");
                    deviceInfo.put("ISTWK","01");
                }else if(result.keyStatus == PosConstants.KeyStatus.MAINKEYLOAD){
                    deviceInfo.put("ISTMK","01");
                    deviceInfo.put("ISTWK","00");
                }else if(result.keyStatus == PosConstants.KeyStatus.DEFAULT){
                    deviceInfo.put("ISTMK","00");
                    deviceInfo.put("ISTWK","00");
                }else{
                    deviceInfo.put("ISTMK","00");
                    deviceInfo.put("ISTWK","00");
                }
                handler.post(deviceInfoNotifier);
            }

        };
        new Thread(runnable).start();
    }

    /**
     * 查询电池电量
     */
    public synchronized void queryBatteryState() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                // Unlike queryDeviceInfo, a low battery is not an error here; the level is
                // reported whatever it is.
                DeviceInfoResult result = Controller.readPosInfo();
                if(result.state != PosConstants.ConnectState.NOERROR) {
                    postError(ERROR_UNKNOWN);
                    return;
                }
                // The raw battery state is formatted once the read has succeeded.
                batteryLevel = FormatUtils.formatBatteryLevel(result.batteryState);
                handler.post(batteryNotifier);
            }

        };
        new Thread(runnable).start();
    }

    /**
     * 扫描蓝牙设备
     */
    public void startScan() {
        // Returns with ERROR_DEVICE_DISCONNECTED when no link is up; otherwise it only calls
        // Controller.setAudioMode.
        if(!isConnected()) {
            postError(ERROR_DEVICE_DISCONNECTED);
            return;
        }
        Controller.setAudioMode();
    }

    /**
     * 停止扫描设备
     */
    @Override
    public void stopScan() {
        Controller.cancelBluetoothScan();
    }

    /**
     * 延时后停止扫描并返回设备列表
     * @param deviceNames 设备名称
     * @param delay 延时(毫秒)
     */
    public void refreshDeviceList(String[] deviceNames, long delay) {
        // A new Handler is made on the calling thread, so that thread needs a Looper; after delay
        // milliseconds the scan is cancelled and the listener gets the current scannedDevices
        // list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Controller.cancelBluetoothScan();
                if(listener != null) {
                    listener.onDeviceListRefresh(scannedDevices);
                }
            }
        }, delay);
    }

    /**
     * 查询数据加密
     */
    public synchronized void queryEncryptionData() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                // checkBatteryLow posts its own error, so returning here needs no further post.
                if(checkBatteryLow()) return ;
                // pan comes from startCardReading, which clears it to an empty string at the start
                // of each reading, so a card must be read first.
                if(pan == null || pan.isEmpty()) {
                    postError(ERROR_NO_PAN);
                    return;
                }
                // posInfo supplies only the version; tdr, read for the current pan, supplies the
                // serial, random factor and ciphertext.
                DeviceInfoResult posInfo = Controller.readPosInfo();
                TlvDataResult tdr = Controller.readTermInfo(pan);
                // The terminal type is the constant "03" for every request.
                terminalType = "03";
                snNumber = tdr.tusnValue;
                randomFactor = tdr.randomValue;
                result=tdr.sndataValue;
                appVersion = posInfo.appVersion ;
                 handler.post(encryptionNotifier);

            }

        };
        new Thread(runnable).start();
    }

    /**
     * 连接指定地址的设备
     *@param timeout 超时时间
     * @param address 设备地址
     */
    public void connectDevice(final String address, final long timeout) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Any existing link is reset first, so connecting to a new address drops the old
                // device.
                if (Controller.isConnected()) {
                    Controller.resetConnection();
                }

                // The outcome is reported only through the connected or connect-failed callbacks,
                // never through onError.
                if(Controller.connectPos(address).success) {
                    handler.post(connectedNotifier);
                } else {
                    handler.post(connectFailedNotifier);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 是否已连接设备
     *
     * @return 已连接返回true
     */
    @Override
    public boolean isConnected() {
        return Controller.isConnected();
    }

    public void backToHome() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                if(checkBatteryLow()) return ;
                // The result of queryBoot is not examined; homeNotifier is posted once the call
                // returns.
                Controller.queryBoot();
                handler.post(homeNotifier);
            }
        };
        new Thread(runnable).start();
    }


    /**
     * 显示二维码
     */
    public synchronized void showQrcode(final String qrcode,final int offset) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                if(checkBatteryLow()) return ;
                // A width of zero or less means the text could not be encoded; the listener then
                // gets false and nothing is sent to the device.
                QrEncoder.QrCodeData qrData = QrEncoder.encode(qrcode);
                if(qrData.width > 0) {
                    // offset is passed to the device as given, together with the encoded width and
                    // pixels.
                    Controller.sendDataBlock(qrData.width, offset, qrData.pixels);
                    qrcodeShown = true;
                    handler.post(qrcodeNotifier);
                } else {
                    qrcodeShown = false;
                    handler.post(qrcodeNotifier);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 更新主密钥
     *
     * @param keyType 加密方式 ： 0表示DES  1 表示双倍长DES  2表示三倍长DES
     * @param mainKey 加密主密钥
     */
    public synchronized void updateMainKey(int keyType, String mainKey) {


        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                if(checkBatteryLow()) return ;
                // keyType must be 0, 1 or 2 and mainKey non-empty; the checks run on the worker
                // thread, so a bad argument arrives as ERROR_FORMAT_ERROR through the listener,
                // not as an exception.
                if(keyType < 0 || keyType > 2 || mainKey == null || mainKey.isEmpty()) {
                    postError(ERROR_FORMAT_ERROR);
                    return;
                }


                byte[] kekD1, kekD2, kvc;
                // Offsets and lengths count hex characters, matching the length checks: type 0
                // expects 24 = 16 + 8 and gives the same 16 characters to both halves of the
                // double-length load; type 1 expects 40 = 16 + 16 + 8.
                if(keyType == 0) {
                    if(mainKey.length() != 24){
                        postError(ERROR_FORMAT_ERROR);
                        return;
                    }
                    kekD1 = ByteUtils.hexSlice(mainKey, 0,16,0);
                    kekD2 = ByteUtils.hexSlice(mainKey, 0,16,0);
                    kvc = ByteUtils.hexSlice(mainKey, 16,8,0);
                } else if(keyType==1) {
                    if(mainKey.length() != 40){
                        postError(ERROR_FORMAT_ERROR);
                        return;
                    }
                    kekD1 = ByteUtils.hexSlice(mainKey, 0, 16,0);
                    kekD2 = ByteUtils.hexSlice(mainKey, 16, 16,0);
                    kvc = ByteUtils.hexSlice(mainKey, 32, 8,0);
                } else {
                    // Type 2 is split with the same 16 + 16 + 8 layout as type 1.
                    kekD1 = ByteUtils.hexSlice(mainKey, 0, 16,0);
                    kekD2 = ByteUtils.hexSlice(mainKey, 16, 16,0);
                    kvc = ByteUtils.hexSlice(mainKey, 32, 8,0);
                }


                // Every key type is loaded as a double-length KEK at index 0; masterKeyUpdated
                // takes the outcome the device reports.
                MasterKeyResult result = Controller.loadKeys(PosConstants.KeyType.KEK,PosConstants.KeyIndex.INDEX0,PosConstants.KeyFormat.DOUBLE,kekD1,kekD2,kvc);
                masterKeyUpdated = result.masterKey;
                handler.post(masterKeyNotifier);


            }

        };
        new Thread(runnable).start();
    }

    /**
     * 更新工作密钥
     *
     * @param macKey mac 密钥
     * @param desKey des 密钥
     * @param pinKey pin 密钥
     */
    public synchronized void updateWorkingKey(final String macKey, String desKey, final String pinKey) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                if(checkBatteryLow()) return ;
                // Working keys always go to index 0, whatever the master key type.
                PosConstants.KeyIndex index = PosConstants.KeyIndex.INDEX0;
                // All three keys must be non-null and the same length, because the concatenation
                // below treats them symmetrically.
                if(macKey == null || pinKey == null || desKey == null || macKey.length() != pinKey.length()
                        || desKey.length() != pinKey.length()) {
                    postError(ERROR_FORMAT_ERROR);
                    return;
                }
                String key ;
                if(pinKey.length() == 24){
                    // For 24-character keys each key becomes its first 16 characters followed by
                    // the full key. With all three keys of 24 characters this gives 40 + 40 +
                    // 40 = 120 hex characters, or 60 bytes.
                    key = pinKey.substring(0,pinKey.length()-8)+pinKey+macKey.substring(0,macKey.length()-8)+
                          macKey+desKey.substring(0,desKey.length()-8)+desKey;
                }else{
                    // For any other length the keys are joined as they are. With 40-character keys
                    // this is also 40 + 40 + 40 = 120 characters.
                    key = pinKey+macKey+desKey;
                }
                // keyArrays holds the pin, mac and des keys in that order, and its full length is
                // passed along with it.
                byte[] keyArrays =  ByteUtils.hexToBytes(key);

                // CryptoMode.DOUBLEMAG is used for every key length.
                WorkKeyResult result = Controller.loadWorkingKey(index, PosConstants.CryptoMode.DOUBLEMAG, keyArrays, keyArrays.length);
                workingKeyUpdated = result.workKey;

                handler.post(workingKeyNotifier);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 启动刷卡
     *
     * @param transType         交易类型
     * @param amt               金额
     * @param timeout           超时时间
     * @param supportedCardType 交易流水号
     */
    public synchronized void startCardReading(int transType, String amt, int timeout, String supportedCardType) {
        // Runs on the caller's thread and blocks until readCard returns; if called on the
        // Handler's own thread, every callback posted below is delivered only after this method
        // returns.
        if(!isConnected()) {
            postError(ERROR_DEVICE_DISCONNECTED);
            return;
        }
        if(checkBatteryLow()) return ;
        Controller.queryBoot();
        // Clearing pan here makes requestPinBlock and queryEncryptionData fail until a card is
        // read successfully.
        setPan("");
        handler.post(waitingSwipeNotifier);

        // amt is parsed with Long.parseLong before the try block, so a null or non-numeric amount
        // throws NumberFormatException to the caller instead of reaching onError; timeout is
        // narrowed to a byte, so 200 becomes -56.
        TransactionParam info = new TransactionParam();
        info.setSwipeEnabled(true);
        //设置交易金额
        info.setAmount(Long.parseLong(amt));
        info.setAccountType((byte) 0);
        info.setEntryMode((byte) 6);
        //设置寻卡超时
        info.setTimeout((byte)timeout );
        //设置交易类型
         switch (transType){
             // transType 0, 1 and 2 select sale, balance and void; 3 and any other value leave the
             // function unset and set empty extra data.
             case 0:
                 //消费
                 info.setFunction(PosConstants.TradeFunction.FUNC_SALE);
                 break;
             case 1:
                  //查询
                  info.setFunction(PosConstants.TradeFunction.FUNC_BALANCE);
                  break;
             case 2:
                  //撤销
                  info.setFunction(PosConstants.TradeFunction.FUNC_VOID_SALE);
                 break;
             case 3:
                 info.setExtraData("");
                 break;
             default:
                 info.setExtraData("");
                 break;
         }

        // Called during readCard as the device reports status; only statuses 5, 6 and 7 post a
        // callback, and the parseInt calls simply yield 2, 1 and 0.
        TransactionParam.StatusCallback callback = new TransactionParam.StatusCallback() {
            @Override
            public void onCardStatus(byte status) {
                switch (status) {
                    case 5:
                        // ic card
                        detectedCardType = Integer.parseInt("2");
                        handler.post(detectedCardNotifier);
                        break;
                    case 7:
                        // rf card
                        detectedCardType = Integer.parseInt("1");
                        handler.post(detectedCardNotifier);
                        break;
                    case 6:
                        // magnetic
                        detectedCardType = Integer.parseInt("0");
                        handler.post(detectedCardNotifier);
                        break;
                }
            }
        };
        info.setCallback(callback);
        // supportedCardType is sent as the transaction log number.
        info.setTranLogNo(supportedCardType);
        try {
            CardReadResult result = Controller.readCard(info);
            // NOERROR only means the exchange worked; result.cardType then picks the outcome, with
            // 0 treated as a cancel.
            if(result.state.equals(PosConstants.ConnectState.NOERROR)) {
                String cardType = null;
                switch (result.cardType) {
                    case 0:
                        handler.post(cancelNotifier);
                        break;
                    case 1:
                    case 2:
                    // Device types 1, 2 and 3 become "2", "0" and "1", the same codes as the
                    // status callback; for example device type 2 yields "0" for magnetic.
                    case 3:
                        // 设备返回的卡类型转换为接口的卡类型
                        cardType = result.cardType == 1 ? "2" : result.cardType == 2 ? "0" : "1";
                        // pan is stored before the callback is posted, so a PIN request made from
                        // onReturnCardInfo already sees it.
                        setPan(result.pan);
                        saveCardInfo(cardType, result.pan, result.expiryDate, result.panSequence, result.track2, result.track3, result.icData);
                        handler.post(cardInfoNotifier);
                        break;
                    // Type 4 asks for the chip card to be inserted, 5 is a timeout and 6 a card
                    // error.
                    case 4:
                        handler.post(insertIcNotifier);
                        break;
                    case 5:
                        handler.post(timeoutNotifier);
                        break;
                    case 6:
                        postError(ERROR_CARD_ERROR);
                        break;
                    default:
                        postError(ERROR_UNKNOWN);
                        break;
                }
            } else {
                // TIMEOUT and CANCEL become listener callbacks, a broken link becomes
                // ERROR_DEVICE_DISCONNECTED and any other state becomes ERROR_CARD_ERROR.
                if(result.state == PosConstants.ConnectState.TIMEOUT) {
                    handler.post(timeoutNotifier);
                } else if(result.state == PosConstants.ConnectState.CONNDISCONNECT){
                    postError(ERROR_DEVICE_DISCONNECTED);
                } else if(result.state == PosConstants.ConnectState.CANCEL){
                    handler.post(cancelNotifier);
                } else {
                    postError(ERROR_CARD_ERROR);
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            // Both catches report ERROR_CARD_ERROR, so exceptions from the read itself never reach
            // the caller.
            e.printStackTrace();
            postError(ERROR_CARD_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            postError(ERROR_CARD_ERROR);
        }
    }

    /**
     * 申请mac
     * @param data
     *            参与计算mac的数据
     */
    public synchronized void calculateMac(final String data) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!isConnected()) {
                    postError(ERROR_DEVICE_DISCONNECTED);
                    return;
                }
                if(checkBatteryLow()) return ;
                // data must be non-null, since a null throws inside the worker thread and no
                // callback follows; its character count is passed to stringToBytes.
                byte[] encBuff = ByteUtils.stringToBytes(data, data.length(),0);
                CryptoResult result0 = Controller.calcMac(PosConstants.EncryptionType.ENCRYPTION_MAC_UPAY, encBuff , encBuff.length);
                if(result0.state.equals(PosConstants.ConnectState.NOERROR)){
                    // mac is built from the returned bytes with the platform default charset,
                    // while macRandom is hex-encoded.
                    mac = new String(result0.mac);
                    macRandom = ByteUtils.bytesToHex(result0.macRandom);
                    handler.post(pinMacNotifier);
                }else{
                    postError(ERROR_UNKNOWN);
                }
            }

        };
        new Thread(runnable).start();
    }

    /**
     * 申请pin
     * @param type 加密方式 0:不加密
     * @param workKeyIndex 工作秘钥的索引号
     */
    public synchronized void requestPinBlock(int type, int workKeyIndex) {
        // Runs on the caller's thread and blocks while the PIN is entered on the device.
        if(!isConnected()) {
            postError(ERROR_DEVICE_DISCONNECTED);
            return;
        }
        if(checkBatteryLow()) return ;
        // Type 0 reports an empty PIN block without asking the device or needing a card.
        if(type == 0) {
            pinBlock = "";
            handler.post(pinNotifier);
            return;
        }

        if(pan == null || pan.isEmpty()) {
            postError(ERROR_NEED_TO_SWIPE);
            return;
        }

        // workKeyIndex is narrowed to a byte, and the pan from the last card read is sent with it.
        PinEntryResult result = Controller.inputPin((byte) 6, (byte) workKeyIndex, pan);
        if(result.state == PosConstants.ConnectState.NOERROR) {
            // A PIN status other than OK, CANCEL or TIMEOUT posts nothing, so the listener hears
            // no result.
            if(result.pinStatus.equals(PosConstants.PinStatus.OK)) {
                // A zero PIN length gives an empty string instead of the hex of result.pinBlock.
                if(result.pinLength == 0) {
                    pinBlock = "";
                } else {
                    pinBlock = ByteUtils.bytesToHex(result.pinBlock);
                }
                handler.post(pinNotifier);
            } else if(result.pinStatus.equals(PosConstants.PinStatus.CANCEL)) {
                handler.post(cancelNotifier);
            } else if(result.pinStatus.equals(PosConstants.PinStatus.TIMEOUT)) {
                handler.post(timeoutNotifier);
            }
        } else if(result.state == PosConstants.ConnectState.TIMEOUT) {
            handler.post(timeoutNotifier);
        } else if(result.state == PosConstants.ConnectState.CONNDISCONNECT) {
            postError(ERROR_DEVICE_DISCONNECTED);
        } else if(result.state == PosConstants.ConnectState.CANCEL) {
            handler.post(cancelNotifier);
        } else {
            postError(ERROR_UNKNOWN);
        }
    }

    /**
     * Returns true only when the device is reachable, its info read succeeds and the battery state
     * is 0 or 1; on a missing link or a failed read it returns false so the caller carries on, and
     * being synchronized it serialises battery reads across worker threads.
     */
    private synchronized boolean checkBatteryLow() {
        if(!isConnected()) {
            // just return false
            return false;
        }
        DeviceInfoResult result = Controller.readPosInfo();
        if(result.state != PosConstants.ConnectState.NOERROR) return false;
        if(result.batteryState <= 1) {
            postError(ERROR_BATTERY_LOW);
            return true;
        }
        return false;
    }


    /**
     * A fresh map per read, so a map already handed to the listener is not changed by a later
     * read.
     */
    private void saveCardInfo(String cardType,String pan,String expData,String panSn,String track2,String track3,String icData) {
        cardInfo = new HashMap<String, String>();
        cardInfo.put("CARDTYPE", cardType);
        cardInfo.put("CARDNUMBER", pan);
        cardInfo.put("EXPIRED", expData);
        cardInfo.put("CRDSQN", panSn);
        cardInfo.put("TRACK2", track2);
        cardInfo.put("TRACK3", track3);
        cardInfo.put("ICDATA", icData);
    }

    private void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * The code is captured by this Runnable, so each post delivers its own code even if another
     * error follows before it runs; errorCode only keeps the latest one.
     */
    private void postError(final int code) {
        errorCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(listener != null) {
                    listener.onError(code);
                }
            }
        });
    }

}
