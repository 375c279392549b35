/*
 * Implements IMposDevice for the MF60 as one shared instance. Most calls hand their arguments and
 * a callback to an AsyncInvoker built around a Mf60DeviceBridge, and the callback turns the result
 * into listener calls. Each callback casts the result to one of the types the bridge's methods
 * return, and reports null, false or a failure status as an error. reset, setLogEnabled,
 * startBluetooth, displayLines and closeDevice act on Controller directly or answer at once.
 * Device name and MAC are stored on a successful connect, and Controller.deviceListener is
 * switched between two listeners so that only statusListener reports a lost device.
 */
package com.mf.mpos.mf60device;

import android.content.Context;

import com.cnepay.cnepayinterfacelib.CalculateMacListener;
import com.cnepay.cnepayinterfacelib.CallbackPBOCData;
import com.cnepay.cnepayinterfacelib.CardInfo;
import com.cnepay.cnepayinterfacelib.CloseDeviceListener;
import com.cnepay.cnepayinterfacelib.ConnectDeviceListener;
import com.cnepay.cnepayinterfacelib.DeviceLoseListener;
import com.cnepay.cnepayinterfacelib.DisplayLineBean;
import com.cnepay.cnepayinterfacelib.DisplayLinesListener;
import com.cnepay.cnepayinterfacelib.FetchDevInfo;
import com.cnepay.cnepayinterfacelib.FetchDevInfoListener;
import com.cnepay.cnepayinterfacelib.IMposDevice;
import com.cnepay.cnepayinterfacelib.InputPinBean;
import com.cnepay.cnepayinterfacelib.InputPinListener;
import com.cnepay.cnepayinterfacelib.NotifyPBOCData;
import com.cnepay.cnepayinterfacelib.OnLineICProcessListener;
import com.cnepay.cnepayinterfacelib.PbocStopListener;
import com.cnepay.cnepayinterfacelib.ReadCipherListener;
import com.cnepay.cnepayinterfacelib.ReadICListener;
import com.cnepay.cnepayinterfacelib.SwipeCardBean;
import com.cnepay.cnepayinterfacelib.UpdateICPublicKeyListener;
import com.cnepay.cnepayinterfacelib.UpdateWorkingKeyListener;
import com.cnepay.cnepayinterfacelib.WaitCardListener;
import com.cnepay.cnepayinterfacelib.WorkKeyData;
import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.Controller.DevicePluginListener;
import com.mf.mpos.pub.PosConstants.ConnectState;
import com.mf.mpos.pub.PosConstants.ConnectionType;
import com.mf.mpos.pub.result.ConnectResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.yj.AsyncInvoker;
import com.mf.mpos.yj.AsyncResultCallback;

/**
 * 
 * Mf60的实现
 *
 */
public class Mf60DeviceImpl implements IMposDevice{
    private static final String TAG = "MF60DeviceImpl";
    private Context context;
    /**
     * Empty until connect succeeds; getName and getMac read these fields for getDeviceInfo.
     */
    private String deviceName = "";
    private String deviceMac = "";
    /**
     * Created lazily by getInstance; the Context from the first call is kept and contexts passed
     * later are ignored.
     */
    private static Mf60DeviceImpl instance = null;
    private SwipeCardBean swipeCardBean = null;
    /**
     * Built once around a new Mf60DeviceBridge, which holds the card bean and cached key parts
     * across calls; every submit goes through this one invoker.
     */
    private final AsyncInvoker dispatcher;

    public static Mf60DeviceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new Mf60DeviceImpl(context);
        }
        return instance;
    }

    private Mf60DeviceImpl(Context context) {
        this.context = context;
        this.dispatcher = new AsyncInvoker(new Mf60DeviceBridge(context), this.context);
    }

    /**
     * 关闭设备
     */
    public void close() {
        // Switches to audio mode directly, then submits with no arguments and no callback, so
        // close gives no result to its caller.
        Controller.setAudioMode();
        this.dispatcher.submit();
    }

    /**
     *
     * 复位读卡
     */
    public void reset() {
        // Calls the Controller synchronously, bypassing the dispatcher.
        Controller.resetReader();
    }

    /**
     * 设置是否要打开log
     * @param isEnable true 打开 false 关闭
     */
    public void setLogEnabled(boolean isEnable){
        Controller.setDebugEnabled(isEnable);
    }

    public void startBluetooth(Context ctx) {
        // The ctx parameter is not used; the context stored by the constructor is passed along
        // with the BLUETOOTH connection type.
        Controller.init(context, ConnectionType.BLUETOOTH, 28);
    }

    /**
     * 连接设备
     * @param name 设备名称
     * @param mac 设备地址
     * @param listener 启动结果监听
     */
    public void connect(final String name, final String mac, final ConnectDeviceListener listener){
        // Name and MAC are saved only when the ConnectResult says connected. A failed connect
        // keeps the previous values, "" at first, and reports code 0.
        this.dispatcher.submit(name, mac, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                ConnectResult conResult = (ConnectResult)result;
                if(conResult.connected){
                    Mf60DeviceImpl.this.deviceName = name;
                    Mf60DeviceImpl.this.deviceMac = mac;
                    listener.openSucc();
                }else{
                    listener.openFail(0, "connect error");
                }
            }
        });
    }

    /**
     * 更新公钥信息
     * @param list 需要更新的公钥列表
     * @param listener 更新结果监听
     */
    public void updateRid(final String[] list,final UpdateICPublicKeyListener listener){
        // The Boolean result is unboxed, so a null result would throw NullPointerException; false
        // maps to code -1.
        this.dispatcher.submit(list, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                Boolean conResult = (Boolean)result;
                if(conResult){
                    listener.onSuccess();
                }else{
                    listener.onError(-1, "updateRid");
                }
            }
        });
    }

    /**
     * 获取设备信息
     * @param listener 获取设备信息结果监听
     */
    public void getDeviceInfo(FetchDevInfoListener listener){
        this.dispatcher.submit(new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                DeviceInfoResult conResult = (DeviceInfoResult)result;
                // Only NOERROR builds a FetchDevInfo, with device type and model set to the fixed
                // text MF60; any other status reports its ordinal as the error code.
                if(conResult.status == ConnectState.NOERROR){
                    FetchDevInfo fetchDevInfo = new FetchDevInfo();
                    fetchDevInfo.ksn = conResult.ksn;
                    fetchDevInfo.hardwareVer = conResult.hardwareVersion;
                    // Name and MAC are read from fields that start as empty strings and are
                    // assigned when connect succeeds, so these report "" before that.
                    fetchDevInfo.mac = getMac(Mf60DeviceImpl.this);
                    fetchDevInfo.name = getName(Mf60DeviceImpl.this);
                    fetchDevInfo.deviceType = "MF60";
                    fetchDevInfo.deviceModel = "MF60";
                    listener.onSuccess(fetchDevInfo);
                }else{
                    listener.onFailed(conResult.status.ordinal(), "getDeviceInfo error");
                }
            }
        });
    }

    /**
     * 更新工作密钥
     * @param key 更新工作密钥
     * @param listener 更新结果监听
     */
    public void updateWorkingKey(WorkKeyData key, final UpdateWorkingKeyListener listener){
        // Two results count as success: null, and a non-null result with NOERROR status and
        // success set.
        this.dispatcher.submit(key, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                WorkKeyResult checkWorkKeyResult = (WorkKeyResult) result;
                if (checkWorkKeyResult == null) {
                    // 仅缓存了密钥分量，尚未下发到设备
                    listener.onSuccess();
                } else {
                    // When the status is not NOERROR onError is called with the status ordinal.
                    checkWorkKeyResult.status.check();
                    if (checkWorkKeyResult.status.equals(ConnectState.NOERROR)) {
                        // A NOERROR status with success false still goes to onError, with the
                        // NOERROR ordinal as the code.
                        if (checkWorkKeyResult.success) {
                            listener.onSuccess();
                        } else {
                            listener.onError(checkWorkKeyResult.status.ordinal(), "updateWorkingKey error");
                        }
                    } else {
                        listener.onError(checkWorkKeyResult.status.ordinal(), "updateWorkingKey error");
                    }
                }
            }
        });
    }

    /**
     * 更新AID信息
     * @param list 需要更新的AID列表
     * @param listener 更新结果监听
     */
    public void updateAid(final String[] list,final UpdateICPublicKeyListener listener){
        // Same mapping as updateRid, with "updateAid" as the error message.
        this.dispatcher.submit(list, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                Boolean conResult = (Boolean)result;
                if(conResult){
                    listener.onSuccess();
                }else{
                    listener.onError(-1, "updateAid");
                }
            }
        });
    }

    /**
     * 开启等待刷卡
     * @param bean 参数
     * @param listener 等待刷卡结果监听
     */
    public void startWaitingCard(SwipeCardBean bean, final WaitCardListener listener){
        this.swipeCardBean = bean;
        this.dispatcher.submit(bean, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                // The Integer result is unboxed to int. -999 maps to error code -1 and -998 to -2.
                // Any other value goes to onSuccess, including the -2 that the bridge's waitCard
                // returns for an RFID card, so callers see 1 for magnetic, 0 for IC and -2 for
                // RFID.
                int ret = (int)result;
                if(ret == -999){
                    listener.onError(-1, "startWaitingCard error");
                }else if(ret == -998){
                    listener.onError(-2, "cardType error");
                }else{
                    listener.onSuccess(ret);
                }
            }
        });
    }

    /**
     * 读取IC卡数据
     * @param listener 读取结果监听
     */
    public void readICData(final ReadICListener listener){
        // Takes no arguments; a non-null CardInfo is success, and null is reported as code -1 with
        // the same message that readCipher uses.
        this.dispatcher.submit(new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                CardInfo conResult = (CardInfo)result;
                if(conResult != null){
                    listener.onSuccess(conResult);
                }else{
                    listener.onError(-1, "startPBOCReadICData error");
                }
            }
        });
    }

    /**
     * 读取卡串
     * @param listener 结果监听
     */
    public void readCipher(final ReadCipherListener listener){
        // Handled exactly like readICData, including the error text.
        this.dispatcher.submit(new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                CardInfo conResult = (CardInfo)result;
                if(conResult != null){
                    listener.onSuccess(conResult);
                }else{
                    listener.onError(-1, "startPBOCReadICData error");
                }
            }
        });
    }

    /**
     * 输入PIN
     * @param data 参数
     * @param listener 输入结果监听
     */
    public void inputPin(final InputPinBean data, final InputPinListener listener){
        this.dispatcher.submit(data, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                // In the bridge's inputPin, null covers every outcome other than NOERROR with
                // PinStatus.OK, and here it maps to code -1.
                CardInfo conResult = (CardInfo)result;
                if(conResult != null){
                    listener.onSuccess(conResult);
                }else{
                    listener.onError(-1, "inputPin error");
                }
            }
        });
    }

    /**
     * 计算MAC
     * @param data 参数
     * @param listener 结果监听
     */
    public void calculateMac(final String data, final CalculateMacListener listener){
        this.dispatcher.submit(data, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                // The MAC bytes are passed on unchanged; null maps to code -1.
                byte[] conResult = (byte[])result;
                if(conResult != null){
                    listener.onSuccess(conResult);
                }else{
                    listener.onError(-1, "calculateMac error");
                }
            }
        });
    }

    /**
     * 进行在线处理
     * @param bean 参数
     * @param listener 结果监听
     */
    public void onLineICProcess(CallbackPBOCData bean, final OnLineICProcessListener listener){
        this.dispatcher.submit(bean, new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                // A non-null NotifyPBOCData is success; null is reported through onEorror with
                // code -1.
                NotifyPBOCData conResult = (NotifyPBOCData)result;
                if (conResult != null) {
                    listener.onSuccess(conResult);
                } else {
                    listener.onEorror(-1, "onLineICProcess error");
                }
            }
        });
    }

    /**
     * 双行显示（直接回调成功）
     * @param bean 参数
     * @param listener 显示结果监听
     */
    public void displayLines(DisplayLineBean bean, final DisplayLinesListener listener){
        // Does not go through the dispatcher, so success is reported synchronously on the calling
        // thread.
        listener.success();
    }

    /**
     * 关闭连接
     * @param listener 关闭结果监听
     */
    public void closeDevice(final CloseDeviceListener listener){
        // Sets pluginListener as the device listener for the reset, so a plug-out reported while
        // resetConnection runs reaches a listener that never calls deviceLose. onSuccess is called
        // without checking the reset, and statusListener is installed afterwards even if
        // setDeviceLoseListener was never called.
        Controller.deviceListener = this.pluginListener;
        Controller.resetConnection();
        listener.onSuccess();
        Controller.deviceListener = this.statusListener;
    }

    /**
     * 停止PBOC流程
     * @param listener 停止结果监听
     */
    public void stopPboc(final PbocStopListener listener) {
        this.dispatcher.submit(new AsyncResultCallback() {
            @Override
            public void onResult(Object result) {
                listener.success();
            }
        });
    }

    /**
     * Notified by statusListener on plug-out; it may stay null, and then plug-outs are ignored.
     */
    public DeviceLoseListener deviceLoseListener = null;

    /**
     * 设备是否丢失监听
     * @param listener 监听回调接口
     */
    public void setDeviceLoseListener(DeviceLoseListener listener){
        // Also installs statusListener as Controller.deviceListener, because that plug-out
        // callback is the only path to this listener; passing null keeps statusListener installed
        // but makes it do nothing.
        this.deviceLoseListener = listener;
        Controller.deviceListener = this.statusListener;
    }

    /*****************************************
     名称：pluginListener
     功能：监听设备插拔的回调接口
     *****************************************/
    public DevicePluginListener pluginListener = new DevicePluginListener() {

        /**
         * 设备插入监听
         * @param deviceID 设备ID
         */
        @Override
        public void onDevicePlugin(String deviceID) {
            new StringBuilder().append("listener device_Plugin ").append(deviceID);
        }

        /**
         * 设备拔出监听
         * @param deviceID 设备ID
         */
        @Override
        public void onDevicePlugout(String deviceID) {
            new StringBuilder().append("listener device_Plugout ").append(deviceID);
        }
    };

    /*****************************************
     名称：statusListener
     功能：动态监听连接状态的回调接口
     *****************************************/
    public DevicePluginListener statusListener = new DevicePluginListener() {

        /**
         * 设备插入监听
         * @param deviceID 设备ID
         */
        @Override
        public void onDevicePlugin(String deviceID) {
            new StringBuilder().append("deviceStatusObserverlistener device_Plugin ").append(deviceID);
        }

        /**
         * 设备拔出监听
         * @param deviceID 设备ID
         */
        @Override
        public void onDevicePlugout(String deviceID) {
            new StringBuilder().append("deviceStatusObserverlistener device_Plugout ").append(deviceID);
            // The field is read once into a local, so the null check and the call use the same
            // reference even if setDeviceLoseListener runs in between.
            DeviceLoseListener listener = Mf60DeviceImpl.this.deviceLoseListener;
            if (listener != null) {
                listener.deviceLose();
            }
        }
    };

    /**
     * 获得设备Mac地址
     * @param device 此MPOS
     * @return Mac地址
     */
    public static String getMac(Mf60DeviceImpl device){
        // Returns the field that connect sets, which is "" before the first successful connect.
        return device.deviceMac;
    }

    /**
     * 获得设备名称
     * @param device 此MPOS
     * @return 蓝牙名称
     */
    public static String getName(Mf60DeviceImpl device){
        // Like getMac, returns "" until a connect succeeds.
        return device.deviceName;
    }

}
