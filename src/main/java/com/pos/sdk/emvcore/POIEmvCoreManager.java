/*
 * Gives apps one shared entry point to the emv core system service. Each public method fetches the
 * binder registered as com.pos.service.emvcore from ServiceManager at call time, wraps it with
 * EmvCoreService.EmvCoreServiceStub.asInterface and forwards its arguments, so no connection or
 * state is cached between calls. When the binder call throws RemoteException, the trace is printed
 * and a fallback is returned: 255 for every int method, null for lists and byte arrays, an empty
 * string for strings, and nothing for void methods. The nested classes group string keys and int
 * options by topic for callers.
 */
package com.pos.sdk.emvcore;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.ServiceManager;

import java.util.List;

/***
 * 1. emv core 接口是poi device 提供服务接口
 * 2. 主要的功能是根据接口的指示 运行emv 流程
 */
public class POIEmvCoreManager {
    private static final String TAG = "POIEmvCoreManager";

    //emv core 模块有三种，接触式，非接触，磁条卡
    public static final int FEATURE_CONTACT = 0x01;
    public static final int FEATURE_CONTACTLESS = 0x02;
    public static final int FEATURE_MAGSTRIPE = 0x04;

    //启动emvcore 流程状态
    public static final int STATE_1 = 1;//已连接
    public static final int STATE_2 = 2;//已配置
    public static final int STATE_3 = 3;//已载入公钥，关键数据
    public static final int STATE_4 = 4;//已载入aids
    public static final int STATE_5 = 5;//已设置交易参
    public static final int STATE_6 = 6;//正在执行交易
    public static final int STATE_7 = 7;//交易等待数据中
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;
    public static final int STATE_14 = 14;
    public static final int STATE_15 = 15;
    public static final int STATE_16 = 16;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;

    public static final int RESULT_0 = 0;
    public static final int RESULT_1 = 1;
    public static final int RESULT_2 = 2;
    public static final int RESULT_3 = 3;
    public static final int RESULT_4 = 4;
    public static final int RESULT_5 = 5;
    public static final int RESULT_6 = 6;
    public static final int RESULT_7 = 7;
    public static final int RESULT_8 = 8;
    public static final int RESULT_16 = 16;

    /**
     * The private constructor and the eagerly created INSTANCE make getInstance return one shared
     * object. The manager has no instance fields, so sharing it carries no mutable state between
     * callers.
     */
    private POIEmvCoreManager() {
    }

    private static POIEmvCoreManager INSTANCE = new POIEmvCoreManager();

    public static POIEmvCoreManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the service anew on every call instead of keeping it in a field, so a call made
     * after the service restarts reaches the new binder without any reconnect step. The callers
     * below use the result directly and catch only RemoteException, so any other exception from
     * this lookup or the call passes on to the app.
     */
    private EmvCoreService getEmvCoreService() {
        return EmvCoreService.EmvCoreServiceStub.asInterface(ServiceManager.getService("com.pos.service.emvcore"));
    }

    /**
     * 查询版本版本
     */
    public int getVersion() {
        try {
            // Returns the version the service reports. If the call throws RemoteException, it
            // returns 255, the same value as EmvErrorCodes.ERR_255.
            return getEmvCoreService().getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 获取emvcore 状态
     */
    public int getStatus() {
        try {
            // A new empty Bundle is built for each query because the service method takes one
            // while this public method takes no arguments. Nothing is read back from it here.
            Bundle in = new Bundle();
            return getEmvCoreService().getStatus(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 查询已加载AIDS
     */
    public List<EmvTransInfo> getTransInfoList() {
        try {
            Bundle in = new Bundle();
            // Returns the service's list as it arrives. On a RemoteException it returns null, not
            // an empty list, so callers must test for null before iterating.
            return getEmvCoreService().getTransInfoList(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 查询EMVPINpad的状态
     */
    public int getPinStatus() {
        try {
            // Test for 255 before comparing the result with a status constant, since 255 is what a
            // failed binder call yields here.
            Bundle in = new Bundle();
            return getEmvCoreService().getPinStatus(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 查询已加载CA 公钥列表
     */
    public List<CaPublicKeyInfo> getCaPublicKeyList() {
        try {
            Bundle in = new Bundle();
            // Like getTransInfoList, it yields null rather than an empty list when the remote call
            // fails.
            return getEmvCoreService().getCaPublicKeyList(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /***
     * 查询ICC卡的在位状态
     */
    public int getCardStatus() {
        try {
            // This class keeps no copy of the card state, so each call is a fresh lookup and
            // binder round trip.
            Bundle in = new Bundle();
            return getEmvCoreService().getCardStatus(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 查询所有的水平参数
     */
    public List<BytePairParcel> getConfigList() {
        try {
            Bundle in = new Bundle();
            // Returns the BytePairParcel entries as the service sends them, or null when the call
            // fails.
            return getEmvCoreService().getConfigList(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 检测密匙是否已安装
     */
    public int getKernelStatus() {
        try {
            Bundle in = new Bundle();
            return getEmvCoreService().getKernelStatus(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 查询所有的水平参
     */
    public List<RidRecordParcel> getTagList() {
        try {
            Bundle in = new Bundle();
            // The list items are RidRecordParcel, the same type that addRidRecord sends.
            return getEmvCoreService().getTagList(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /***
     * 查询交易流程状态
     */
    public int getTransStatus() {
        try {
            // Each poll of the transaction state repeats the ServiceManager lookup and a binder
            // call.
            Bundle in = new Bundle();
            return getEmvCoreService().getTransStatus(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 255;
    }

    /**
     * 设置交易参数流程状态
     */
    public int setTransInfo(EmvTransInfo info) {
        try {
            // The EmvTransInfo crosses in its Parcelable form, so only the fields that its
            // writeToParcel writes reach the service.
            return getEmvCoreService().setTransInfo(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;

    /**
     * Returns 0xFF from inside the catch block rather than after it. 0xFF equals 255, so callers
     * see the same failure value as from the other int methods. The feature int and the caller's
     * Bundle are passed through unchanged.
     */
    public int configure(int feature, Bundle in) {
        try {
            return getEmvCoreService().configure(feature, in);
        } catch (RemoteException r) {
            r.printStackTrace();
            return 0xFF;
        }
    }

    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;

    public static final int FLAG_16 = 16;
    public static final int FLAG_17 = 17;

    /**
     * Mirrors configure: the feature int and the caller's Bundle go to the service, and 0xFF comes
     * back if the call throws.
     */
    public int deleteConfig(int feature, Bundle in) {
        try {
            return getEmvCoreService().deleteConfig(feature, in);
        } catch (RemoteException r) {
            r.printStackTrace();
            return 0xFF;
        }
    }

    /**
     * 应答服务给emvcore数据
     */
    public void sendData(byte[] message) {
        // This is a void call, so a failed send is only printed and the caller gets no signal that
        // the service did not receive the message.
        try {
            getEmvCoreService().sendData(message);
        } catch (RemoteException r) {
            r.printStackTrace();
        }
    }

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    /**
     * Same shape as configure. It returns the service's int on success and 0xFF on a
     * RemoteException.
     */
    public int enableFeature(int feature, Bundle in) {
        try {
            return getEmvCoreService().enableFeature(feature, in);
        } catch (RemoteException r) {
            r.printStackTrace();
            return 0xFF;
        }
    }

    /**
     * 获取 需获取的内容配置，
     * 比如获取塔号名，发卡行脚本，应用版本等可能需要响应emv core 配置的参数
     */
    public int getConfig(int feature, Bundle in) {
        try {
            // Passes the caller's Bundle rather than a fresh one, and returns 255 when the call
            // throws.
            return getEmvCoreService().getConfig(feature, in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 获取emv 额外的数据tag
     */
    public String getTagString(int value) {
        try {
            // Returns an empty string, not null, when the remote call fails, so an empty result
            // alone cannot tell a failure from an empty value.
            return getEmvCoreService().getTagString(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取配置体系 tag 的内容
     */
    public String getTagValue(int tag) {
        try {
            // Uses the same fallback as getTagString: an empty string when the call throws.
            return getEmvCoreService().getTagValue(tag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 设置 tag的内容
     */
    public void setTagValue(int tag) {
        try {
            // Only the tag number is sent. Because this is a void call, a failed send leaves
            // nothing but the printed trace.
            getEmvCoreService().setTagValue(tag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务的状态
     */
    public int queryStatus(int feature) {
        try {
            Bundle in = new Bundle();
            // Unlike getConfig, it takes no caller Bundle and sends a new empty one alongside the
            // feature int.
            return getEmvCoreService().queryStatus(feature, in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * 获取 tag 中的内容
     */
    public byte[] getTlvData(String[] in) {
        try {
            // The tag names go to the service as a String array and the reply is a raw byte array.
            // It returns null when the call fails.
            return getEmvCoreService().getTlvData(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int stopTransaction(Bundle in) {
        // The manager keeps no transaction state of its own, so stopping depends wholly on the
        // service. It returns 255 if the call throws.
        try {
            return getEmvCoreService().stopTransaction(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int setTerminalConfig(Bundle in) {
        try {
            return getEmvCoreService().setTerminalConfig(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * setExtraConfig, setServiceConfig, setCommonParams, setTransResult and setTransConfig all
     * forward the caller's Bundle unchanged. Each returns the service's int, or 255 after a
     * RemoteException.
     */
    public int setExtraConfig(Bundle in) {
        try {
            return getEmvCoreService().setExtraConfig(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int setServiceConfig(Bundle in) {
        try {
            return getEmvCoreService().setServiceConfig(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int setCommonParams(Bundle in) {
        try {
            return getEmvCoreService().setCommonParams(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int setTransResult(Bundle in) {
        try {
            return getEmvCoreService().setTransResult(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int setTransConfig(Bundle in) {
        try {
            return getEmvCoreService().setTransConfig(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * sendOnlineResponse, sendPinResponse and sendCardResponse are void, so a failed delivery is
     * visible only in the printed stack trace.
     */
    public void sendOnlineResponse(Bundle in) {
        try {
            getEmvCoreService().sendOnlineResponse(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendPinResponse(Bundle in) {
        try {
            getEmvCoreService().sendPinResponse(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendCardResponse(Bundle in) {
        try {
            getEmvCoreService().sendCardResponse(in);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The key record crosses in its Parcelable form, so hashAlgo and pkAlgo travel after checksum,
     * in the order that CaPublicKeyInfo.writeToParcel uses.
     */
    public int addCaPublicKey(CaPublicKeyInfo info) {
        try {
            return getEmvCoreService().addCaPublicKey(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * addConfig and addRidRecord each send one Parcelable record per call and return the service's
     * int, or 255 on failure.
     */
    public int addConfig(BytePairParcel config) {
        try {
            return getEmvCoreService().addConfig(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int addRidRecord(RidRecordParcel record) {
        try {
            return getEmvCoreService().addRidRecord(record);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    public int startTransaction(Bundle in, EmvCoreListener listener) {
        try {
            // This class keeps no reference to the listener after handing it over with the Bundle.
            // It returns 255 if the call throws.
            return getEmvCoreService().startTransaction(in, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 255;
    }

    /**
     * emv 协议版本
     */
    public static class CommonParams {
        /**
         * DATA is "data", the same string as TransDataKeys.DATA.
         */
        public static final String DATA = "data";

        public static final int PROTOCOL_0 = 0;
        public static final int PROTOCOL_1 = 1;

        //当前pos 支持功能
        public static final int CAPABILITY_0 = 0;
        public static final int CAPABILITY_1 = 1;
        public static final int CAPABILITY_2 = 2;
        public static final int CAPABILITY_3 = 3;

        /**
         * Tags are kept here as hex text, while getTagValue, setTagValue and getTagString take an
         * int. For example, Integer.parseInt(TAG_9F25, 16) gives 0x9F25, which is 40741.
         */
        public static final String TAG_DF01 = "DF01";
        public static final String TAG_9F25 = "9F25";
        public static final String TAG_9F29 = "9F29";
        public static final String TAG_9F2B = "9F2B";

        public static final String PROTOCOL_KEY = "protocol";
        public static final String CAPABILITY_KEY = "capability";
    }

    //emv core 服务配置
    public static class ConfigKeys {
        /**
         * CONFIG is "Config" here and also in ExtraConfigKeys and TerminalConfigKeys, so all three
         * constants name the same string.
         */
        public static final String CONFIG = "Config";

        public static final String TAG_DF01 = "DF01";
        public static final String TAG_DF16 = "DF16";
        public static final String TAG_DF17 = "DF17";
        public static final String TAG_DF18 = "DF18";
        public static final String TAG_DF19 = "DF19";
        public static final String TAG_DF20 = "DF20";
        public static final String TAG_DF21 = "DF21";
        public static final String TAG_DF02 = "DF02";
        public static final String TAG_DF30 = "DF30";
        public static final String TAG_DF31 = "DF31";
        public static final String TAG_DF32 = "DF32";
    }

    //额外emv  服务配置
    public static class ExtraConfigKeys {
        public static final String CONFIG = "Config";
        public static final int OPTION_1 = 1;
        public static final int OPTION_2 = 2;

        public static final String TAG_DF01 = "DF01";
        public static final String TAG_9F5A = "9F5A";
        public static final String TAG_DF23 = "DF23";
        public static final String TAG_DF24 = "DF24";
        public static final String TAG_DF25 = "DF25";
        public static final String TAG_DF30 = "DF30";
        public static final String TAG_DF32 = "DF32";
    }

    /**
     * 终端拥有权限
     */
    public static class TerminalConfigKeys {
        public static final String PSE = "Pse";
        public static final String CONFIG = "Config";
        public static final String MERCHANT_CATEGORY_CODE = "MerchantCategoryCode";
        public static final String MERCHANT_NAME = "MerchantName";
        public static final String TRANS_CURRENCY_CODE = "TransCurrencyCode";
        public static final String TRANS_CURRENCY_EXP = "TransCurrencyExp";
        public static final String TRANS_REFER_CURRENCY_CODE = "TransReferCurrencyCode";
        public static final String TRANS_REFER_CURRENCY_EXP = "TransReferCurrencyExp";
        public static final String IFD_SERIAL_NUMBER = "IfdSerialNumber";
        public static final String TERMINAL_TYPE = "TerminalType";
        public static final String TERMINAL_CAPABILITY = "TerminalCapability";
        public static final String TERMINAL_EX_CAPABILITY = "TerminalExCapability";

        public static final String CARD_HOLDER_CONFIRM = "CardHolderConfirm";
        public static final String LANGUAGE_SELECT = "LanguageSelect";

        public static final String DEFAULT_DDOL = "DefaultDDOL";
        public static final String DEFAULT_TDOL = "DefaultTDOL";
        public static final String BYPASS_PIN_ENTRY = "BypassPINEntry";
        public static final String SUBSEQUENT_BYPASS_PIN_ENTRY = "SubsequentBypassPINEntry";
        public static final String GET_DATA_FOR_PIN_COUNTER = "GetDataForPINCounter";
        public static final String FLOOR_LIMIT_CHECKING = "FloorLimitChecking";
        public static final String RANDOM_TRANSACTION_SELECTION = "RandomTransactionSelection";
        public static final String VELOCITY_CHECKING = "VelocityChecking";
        public static final String EXCEPTION_FILE = "ExceptionFile";
        public static final String REVOCATION_ISSUER_PUBLIC_KEY = "RevocationIssuerPublicKey";
        public static final String ISSUER_REFERRAL = "IssuerReferral";
        public static final String UNABLE_TO_GO_ONLINE = "UnableToGoOnline";
        public static final String FORCED_ONLINE = "ForcedOnline";
        public static final String FORCED_ACCEPT = "ForcedAccept";

        /**
         * OPTION_1 to OPTION_10 run from 0x01 to 0x0A, which is 1 to 10 in decimal.
         */
        public static final int OPTION_1 = 0x01;
        public static final int OPTION_2 = 0x02;
        public static final int OPTION_3 = 0x03;
        public static final int OPTION_4 = 0x04;
        public static final int OPTION_5 = 0x05;
        public static final int OPTION_6 = 0x06;
        public static final int OPTION_7 = 0x07;
        public static final int OPTION_8 = 0x08;
        public static final int OPTION_9 = 0x09;
        public static final int OPTION_10 = 0X0A;

        public static final String TERMINAL_ID = "TerminalId";
        public static final String TERMINAL_COUNTRY_CODE = "TerminalCountryCode";
        public static final String TERMINAL_ENTRY_MODE = "TerminalEntryMode";
        public static final String MERCHANT_ID = "MerchantId";

        /**
         * Several constants here share a string. TAG_9F66, TAG_9F66_2, TAG_9F66_4 and TAG_9F66_5
         * are all "9F66", and the DF30, DF32 and DF1B groups repeat the same way. As map or Bundle
         * keys they address one entry, so a later put replaces an earlier one.
         */
        public static final String TAG_9F66 = "9F66";
        public static final String TAG_DF1B = "DF1B";
        public static final String TAG_DF30 = "DF30";
        public static final String TAG_DF32 = "DF32";

        public static final String TAG_9F66_2 = "9F66";
        public static final String TAG_DF30_2 = "DF30";
        public static final String TAG_DF32_2 = "DF32";

        public static final String TAG_DF8118 = "DF8118";
        public static final String TAG_DF8119 = "DF8119";
        public static final String TAG_DF811E = "DF811E";
        public static final String TAG_DF812C = "DF812C";
        public static final String TAG_9F6D = "9F6D";
        public static final String TAG_9F7E = "9F7E";
        public static final String TAG_DF810C = "DF810C";
        public static final String TAG_DF811A = "DF811A";
        public static final String TAG_DF811B = "DF811B";
        public static final String TAG_DF8132 = "DF8132";
        public static final String TAG_DF8133 = "DF8133";
        public static final String TAG_DF8134 = "DF8134";
        public static final String TAG_DF8135 = "DF8135";
        public static final String TAG_DF8136 = "DF8136";
        public static final String TAG_DF8137 = "DF8137";

        public static final String TAG_9F66_4 = "9F66";
        public static final String TAG_DF30_4 = "DF30";
        public static final String TAG_DF32_4 = "DF32";

        public static final String TAG_9F6E = "9F6E";
        public static final String TAG_DF1B_2 = "DF1B";
        public static final String TAG_DF30_5 = "DF30";
        public static final String TAG_DF32_5 = "DF32";

        public static final String TAG_9F66_5 = "9F66";
        public static final String TAG_DF30_6 = "DF30";
        public static final String TAG_DF32_6 = "DF32";
    }

    public static class TransResultKeys {
        /**
         * EMV_DATA, ENCRYPT_RESULT, ENCRYPT_DATA and the three APPLE_ keys hold the same strings
         * as in TransOutputKeys, so either class's constant names the same entry.
         */
        public static final String CVM = "cvm";
        // 脱机返回结果
        public static final String EMV_DATA = "emvData";
        //密文结果
        public static final String ENCRYPT_RESULT = "encryptResult";
        public static final String ENCRYPT_DATA = "encryptData";

        public static final String APPLE_RESULT = "appleResult";
        public static final String APPLE_DATA = "appleData";
        public static final String APPLE_MERCHANT = "appleMerchant";

        public static final String SCRIPT_RESULT = "scriptResult";
        public static final String SECOND_TAP_RESULT = "secondTapResult";

        public static final int RESULT_0 = 0;
        public static final int RESULT_1 = 1;
        public static final int RESULT_2 = 2;

        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
    }

    /**
     * 0脱机 1 ，处理失败 2 拒绝 3 正在处理
     */
    public static class TransOutputKeys {
        /**
         * The four outcomes are the consecutive ints 0 to 3, so they are alternatives rather than
         * bits that could be combined.
         */
        public static final int EMV_ONLINE_APPROVE = 0;
        public static final int EMV_ONLINE_FAIL = 1;
        public static final int EMV_ONLINE_DENIAL = 2;
        public static final int EMV_ONLINE_PENDING = 3;

        public static final String EMV_DATA = "emvData";

        //密文结果
        public static final String ENCRYPT_RESULT = "encryptResult";
        public static final String ENCRYPT_DATA = "encryptData";

        public static final String APPLE_RESULT = "appleResult";
        public static final String APPLE_DATA = "appleData";
        public static final String APPLE_MERCHANT = "appleMerchant";

        public static final String OUT_AUTH_RESP_CODE = "outAuthRespCode";
        public static final String OUT_AUTH_DATA = "outAuthData";
        public static final String OUT_AUTH_CODE = "outAuthCode";

        public static final String OUT_ISSUER_SCRIPT = "outIssuerScript";
        public static final String OUT_SPECIAL_AUTH_RESP_CODE = "outSpecialAuthRespCode";
    }

    /***
     * 输入密码 输出密码
     */
    public static class PinKeys {
        //需要pin
        public static final int PIN_TYPE_0 = 0;
        //卡密码
        public static final int PIN_TYPE_1 = 1;// 联机
        //发送pin 块
        public static final int PIN_TYPE_2 = 2;

        public static final int PIN_TYPE_3 = 3;// 脱机加密
        public static final int PIN_TYPE_4 = 4;//脱机不加密

        public static final String PIN_TYPE = "pinType";
        public static final String PIN_ENCRYPT = "pinEncrypt";

        public static final String PIN_CARD = "pinCard";
        public static final String PIN_BYPASS = "pinBypass";
        public static final String PIN_COUNTER = "pinCounter";
        public static final String PIN_CARD_RANDOM = "pinCardRandom";
        public static final String PIN_MODULE = "pinModule";
        public static final String PIN_EXPONENT = "pinExponent";

        public static final String OUT_PIN_BLOCK = "outPinBlock";
        public static final String OUT_PIN_TRY_COUNTER = "outPinTryCounter";
        public static final String OUT_PIN_VERIFY_RESULT = "outPinVerifyResult";
    }

    /***
     * 交易数据
     */
    public static class TransDataKeys {
        public static final String DATA = "data";
        public static final String TRACK1 = "track1";
        public static final String TRACK2 = "track2";
        public static final String TRACK3 = "track3";
        public static final String CARD = "card";
        public static final String CONFIRM = "confirm";
        public static final String AMOUNT = "amount";
        public static final String AMOUNT_OTHER = "amountOther";
        public static final String TVR = "tvr";
        public static final String TLV = "tlv";
    }

    /***
     * 交易的配置项
     */
    public static class TransConfigKeys {
        public static final String TRANS_TYPE = "transType";
        public static final int OPTION_0 = 0;// 需要明文，使用于 APPLE_VAS 或googleSmartTap为true
        public static final int OPTION_1 = 1;// 选择qpboc 指定
        public static final int OPTION_2 = 2;// 选择暂停
        public static final int OPTION_3 = 3;// 选择暂停*

        /**
         * FLAG_1, FLAG_2 and FLAG_4 take separate bits, so FLAG_1 | FLAG_4 = 5 can be split back
         * into both. The OPTION_, SCOPE_ and SOURCE_ values are consecutive and cannot be combined
         * that way: for example, OPTION_1 | OPTION_2 = 3 equals OPTION_3.
         */
        public static final int FLAG_1 = 1; // 设置第二次tap标志位 塔普交易
        public static final int FLAG_2 = 2;// 金融等优先交易
        public static final int FLAG_4 = 4;// 交易流程设置为脱机数据认证

        public static final int LEVEL_1 = 1;

        public static final int SCOPE_1 = 1;
        public static final int SCOPE_2 = 2;
        public static final int SCOPE_3 = 3;
        public static final int SCOPE_4 = 4;
        public static final int SCOPE_5 = 5;
        public static final int SCOPE_6 = 6;

        public static final int SOURCE_1 = 1;
        public static final int SOURCE_2 = 2;

        public static final String APPLE_VAS = "appleVas";
        public static final String GOOGLE_SMART_TAP = "googleSmartTap";
        public static final String TRANS_AMOUNT = "transAmount";
        public static final String TRANS_AMOUNT_OTHER = "transAmountOther";
        public static final String TRANS_DATE = "transDate";
        public static final String TRANS_TIME = "transTime";
        public static final String TRANS_MODE = "transMode";
        public static final String TRANS_TIMEOUT = "transTimeout";
        public static final String TRANS_FALLBACK = "transFallback";

        public static final String AMOUNT_CONFIG = "amountConfig";
        public static final String SPECIAL_CONTACT = "specialContact";
        public static final String SPECIAL_MAGSTRIPE = "specialMagstripe";

        public static final String ACCOUNT_MASK_HEAD = "accountMaskHead";
        public static final String ACCOUNT_MASK_TAIL = "accountMaskTail";
        public static final String USE_FILTER = "useFilter";
        public static final String USE_SPECIAL_AID_SELECTION = "useSpecialAIDSelection";

        //0-不需要特殊处理 1- 特殊处理，可以设置以下参数
        public static final String SPECIAL_CONTACT_TIME = "specialContactTime";
        public static final String SPECIAL_MAGSTRIPE_TIME = "specialMagstripeTime";
        public static final String SPECIAL_TYPE = "specialType";
        public static final String SPECIAL_START_MODE = "specialStartMode";
        public static final String OPEN_ENCRYPT = "openEncrypt";
        /**
         * ENCRYPT_CONTACT, ENCRYPT_CONTACTLESS and ENCRYPT_MAGSTRIPE give one key for each of the
         * three interfaces that the FEATURE_ constants name.
         */
        public static final String ENCRYPT_CONTACT = "encryptContact";
        public static final String ENCRYPT_CONTACTLESS = "encryptContactless";
        public static final String ENCRYPT_MAGSTRIPE = "encryptMagstripe";
        public static final String ENCRYPT_KEY_MODE = "encryptKeyMode";
        public static final String ENCRYPT_KEY_INDEX = "encryptKeyIndex";
        public static final String ENCRYPT_TYPE = "encryptType";
        public static final String ENCRYPT_MODE = "encryptMode";
        public static final String ENCRYPT_PADDING = "encryptPadding";
        public static final String ENCRYPT_VECTOR = "encryptVector";
        public static final String RSA_TRANS_ARMOR_POS_ID = "rsaTransArmorPosId";
        public static final String RSA_TRANS_ARMOR_KEY_ID = "rsaTransArmorKeyId";
        //DFDC
        public static final String ENCRYPT_EMV_DATA = "encryptEmvData";
        //DFD7
        public static final String ENCRYPT_SHA1 = "encryptSHA1";
        //DFD8
        public static final String ENCRYPT_BASE64 = "encryptBase64";
    }
}
