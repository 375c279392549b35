package com.raltevan.sdk.util.preference;

import android.app.Application;

import ps.sharedpref.encrypted.EncryptedSharedPref;
import ps.sharedpref.encrypted.EncryptedSharedPref_Impl;

/**
 * Thin typed wrapper over an encrypted key-value store; every getter returns its stated default
 * when the key was never written.
 */
public class MPosSDK_PreferenceUtils {

    private final EncryptedSharedPref encryptedSharedPref;
    private static MPosSDK_PreferenceUtils sharedPref;

    private MPosSDK_PreferenceUtils(Application application) {
        encryptedSharedPref = EncryptedSharedPref_Impl.getInstance(application);
    }

    /**
     * Builds a new wrapper on every call rather than reusing sharedPref, so callers each get a
     * fresh instance over the same store.
     */
    public static MPosSDK_PreferenceUtils getInstance(Application application) {
        sharedPref = new MPosSDK_PreferenceUtils(application);
        return sharedPref;
    }

    /** Set merchant id in shared pref */
    public void setMerchantId(long merchantId) {
        encryptedSharedPref.putLong(PreferenceKeys.MERCHANT_ID, merchantId);
    }

    /** return merchant id */
    public long getMerchantId() {
        return encryptedSharedPref.getLong(PreferenceKeys.MERCHANT_ID, 0);
    }

    /** Set merchant name in shared pref */
    public  void setMerchantName(String merchantName) {
        encryptedSharedPref.putString(PreferenceKeys.MERCHANT_NAME, merchantName);
    }

    /** return merchant name */
    public  String getMerchantName() {
        return encryptedSharedPref.getString(PreferenceKeys.MERCHANT_NAME, null);
    }

    /** Set Payment Type in shared pref */
    public  void setPaymentType(String paymentType) {
        encryptedSharedPref.putString(PreferenceKeys.PAYMENT_TYPE, paymentType);
    }

    /** return Payment Type */
    public  String getPaymentType() {
        return encryptedSharedPref.getString(PreferenceKeys.PAYMENT_TYPE, null);
    }

    /** Set CurrentUser LoginId */
    public  boolean setCurrentUserLoginId(String userId) {
        // Always returns true; the result says nothing about whether the write succeeded.
        encryptedSharedPref.putString(PreferenceKeys.CURRENT_USER_LOGIN_ID, userId);
        return true;
    }

    /** return user loginId */
    public  String getCurrentUserLoginId() {
        return encryptedSharedPref.getString(PreferenceKeys.CURRENT_USER_LOGIN_ID, null);
    }

    /** Set the logs threshold limit  */
    public  void settxnLogThresholdLimit(long threshold) {
        encryptedSharedPref.putLong(PreferenceKeys.LOGS_THRESHOLD, threshold);
    }

    /** Get the logs threshold limit  */
    public  long gettxnLogThresholdLimit() {
        return encryptedSharedPref.getLong(PreferenceKeys.LOGS_THRESHOLD, 0);
    }

    /** return tipFlag */
    public  boolean getTipFlag() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.TIP_FLAG, false);
    }

    /** return Logs Send Frequency */
    public  long getCaptureDeviceLogFrequency() {
        return encryptedSharedPref.getLong(PreferenceKeys.LOGS_SENDING_FREQUENCY, 0);
    }

    /** set log send frequency */
    public  void setCaptureDeviceLogFrequency(long logSendFreq) {
        encryptedSharedPref.putLong(PreferenceKeys.LOGS_SENDING_FREQUENCY, logSendFreq);
    }

    /** Get Transaction Type **/
    public  String getTransactionType() {
        return encryptedSharedPref.getString(PreferenceKeys.TRANSACTION_TYPE, "SALE");
    }

    /** Set Transaction Type **/
    public  void setTransactionType(String txnType) {
        encryptedSharedPref.putString(PreferenceKeys.TRANSACTION_TYPE, txnType);
    }

    /** Get Terminal Id **/
    public  String getTerminalId() {
        return encryptedSharedPref.getString(PreferenceKeys.TERMINAL_ID, null);
    }

    /** Get Txn Source **/
    public  String getTxnSource() {
        return encryptedSharedPref.getString(PreferenceKeys.TXN_SOURCE, null);
    }

    /** Set Txn Source **/
    public  void setTxnSource(String id) {
        encryptedSharedPref.putString(PreferenceKeys.TXN_SOURCE, id);
    }

    /**
     * The argument is used directly as the storage key, so any string can read any entry,
     * including fixed keys below.
     */
    public  String getToken(String token) {
        return encryptedSharedPref.getString(token, null);
    }

    public  void setToken(String token , String response) {
        encryptedSharedPref.putString(token, response);
    }

    /** return capture_device_log flag */
    public  boolean getCaptureDeviceLog() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.IS_CAPTURE_DEVICE_LOG, false);
    }

    /** return capture_txn_log flag */
    public  boolean getCaptureTxnLog() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.IS_CAPTURE_TXN_LOG, false);
    }

    /**  logs captured if capture_device_log is true */
    public  void setCaptureDeviceLog(boolean isLogsRequre) {
        encryptedSharedPref.putBoolean(PreferenceKeys.IS_CAPTURE_DEVICE_LOG, isLogsRequre);
    }

    /**  logs captured if capture_txn_log is true */
    public  void setCaptureTxnLog(boolean isLogsRequre) {
        encryptedSharedPref.putBoolean(PreferenceKeys.IS_CAPTURE_TXN_LOG, isLogsRequre);
    }

    /** Get user id by EmailId or Mobile No  **/
    public  long getUserIdByEmailOrMobileNo(String Email_or_MobileNo) {
        // The email or mobile number itself is the key and the merchant id the value, as written
        // by setUserEmailId and setUserMobileNo; unknown users read as 0.
        return encryptedSharedPref.getLong(Email_or_MobileNo, 0);
    }

    /** Set user EmailId  **/
    public  void setUserEmailId(String userEmailId, long merchantId) {
        encryptedSharedPref.putLong(userEmailId, merchantId);
    }

    /** Set user Mobile No  **/
    public  void setUserMobileNo(String mobilenum, long merchantId) {
        encryptedSharedPref.putLong(mobilenum, merchantId);
    }

    /** Set IP and Port */
    public  void setIPandPort(String ipandport) {
        // Stored under a literal key, not PreferenceKeys.IP_PORT; that constant holds the default
        // address, not a key name.
        encryptedSharedPref.putString("ipandport", ipandport);
    }

    /** Return IP and Port */
    public  String  getIPandPort() {
        return encryptedSharedPref.getString("ipandport", "192.168.2.253:9900");
    }



    /** AIDANDCAPK injected or not in N910 device */
    public  void setN910AIDANDCAPKInjected(boolean aidcapk) {
        encryptedSharedPref.putBoolean(PreferenceKeys.N910_AID_CAPK, aidcapk);
    }
    public  boolean getN910AIDANDCAPKInjected() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.N910_AID_CAPK, false);
    }

    /** AIDANDCAPK injected or not in K206 device */
    public  void setK206AIDANDCAPKInjected(boolean aidcapk) {
        encryptedSharedPref.putBoolean(PreferenceKeys.K206_AID_CAPK, aidcapk);
    }
    public  boolean getK206AIDANDCAPKInjected() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.K206_AID_CAPK, false);
    }

    /** AIDANDCAPK injected or not in device */
    public  void setAIDANDCAPKInjected(boolean aidcapk) {
        // Shares the N910 key, so this flag and the N910 flag are one value: setting either
        // changes both.
        encryptedSharedPref.putBoolean(PreferenceKeys.N910_AID_CAPK, aidcapk);  // single key used for multiple field values

    }
    public  boolean getAIDANDCAPKInjected() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.N910_AID_CAPK, false);  // single key used for multiple field values
    }

    // Key Updations
    public  String getDeviceEmivKeyUpdate(String DeviceSN) {
        // The device serial number is the key, and getloadRKIkeysME30SUpdate uses the same key, so
        // both methods read and write one shared entry per device.
        return encryptedSharedPref.getString(DeviceSN, null);
    }

    public  void setDeviceEmivKeyUpdate(String DeviceSN, String success) {
        encryptedSharedPref.putString(DeviceSN, success);
    }

    public  String getloadRKIkeysME30SUpdate(String DeviceSN) {
        return encryptedSharedPref.getString(DeviceSN, null);
    }

    public  void setloadRKIkeysME30SUpdate(String DeviceSN, String success) {
        encryptedSharedPref.putString(DeviceSN, success);
    }

    // -----------    Banners Preferences ---------------------//

    /** get Banner Name **/
    public String getDeviceBannerName(String BannerName) {
        return encryptedSharedPref.getString(BannerName, null);
    }

    /** Set Banner Name **/
    public void setDeviceBannerName(String BannerName, String tittle) {
        encryptedSharedPref.putString(BannerName, tittle);
    }

    /** Set App Version  **/
    public void setAppVersion(String appVersions) {
        encryptedSharedPref.putString(PreferenceKeys.APP_VERSION, appVersions);
    }

    /** return AppVersion */
    public  String getAppVersion() {
        return encryptedSharedPref.getString(PreferenceKeys.APP_VERSION, "");
    }

    /** Set  XTMS APP Version  **/
    public void setXTMSAppVersion(String xtmsAppVersions) {
        encryptedSharedPref.putString(PreferenceKeys.XTMS_APP_VERSION, xtmsAppVersions);
    }

    /** return XTMS App Version **/
    public  String getXTMSAppVersion() {
        return encryptedSharedPref.getString(PreferenceKeys.XTMS_APP_VERSION, "");
    }

    /** Set App Name  **/
    public void setAppName(String appName) {
        encryptedSharedPref.putString(PreferenceKeys.APP_NAME,appName );
    }

    /** return App Name */
    public  String getAppName() {
        return encryptedSharedPref.getString(PreferenceKeys.APP_NAME, "");
    }

    /** Set Device Serial No\ SN */
    public void setDeviceSn(String deviceSN) {
        encryptedSharedPref.putString(PreferenceKeys.DEVICE_SN, deviceSN);
    }

    /** return Device Serial No\ SN */
    public  String getDeviceSn() {
        return encryptedSharedPref.getString(PreferenceKeys.DEVICE_SN, "");
    }

    /** set Stats URL  **/
    public  void setStatsURL(String statsURL) {
        encryptedSharedPref.putString(PreferenceKeys.STATS_URL, statsURL);
    }

    /** Get Stats URL  **/
    public  String getStatsURL() {
        return encryptedSharedPref.getString(PreferenceKeys.STATS_URL, "");
    }

    // ------------------    Power Stats -------------------    //

    /** Set Timer Running flag  **/
    public  void setTimerRunning(boolean isTimerRunning) {
        encryptedSharedPref.putBoolean(PreferenceKeys.TIMER_RUNNING, isTimerRunning);
    }

    /** Get Timer Running flag  **/
    public  boolean isTimerRunning() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.TIMER_RUNNING, false);
    }

    /** Set IsCharging flag  **/
    public  void setCharging(boolean isCharging) {
        encryptedSharedPref.putBoolean(PreferenceKeys.IS_CHARGING, isCharging);
    }

    /** Get IsCharging flag  **/
    public  boolean isCharging() {
        return encryptedSharedPref.getBoolean(PreferenceKeys.IS_CHARGING, false);
    }

    /** Set ChargeConnectTime  **/
    public  void setChargeConnectTime(String time) {
        encryptedSharedPref.putString(PreferenceKeys.CHARGE_CONNECT, time);
    }

    /** Get ChargeConnectTime  **/
    public  String getChargeConnectTime() {
        return encryptedSharedPref.getString(PreferenceKeys.CHARGE_CONNECT, "");
    }

    /** Set ChargeDisConnectTime  **/
    public  void setChargeDisConnectTime(String time) {
        encryptedSharedPref.putString(PreferenceKeys.CHARGE_DICONNECT, time);
    }

    /** Get ChargeDisConnectTime  **/
    public  String getChargeDisconnectTime() {
        return encryptedSharedPref.getString(PreferenceKeys.CHARGE_DICONNECT, "");
    }

    /** Get Before Charge Level **/
    public  String getBatteryLevelBeforeCharge() {
        return encryptedSharedPref.getString(PreferenceKeys.BATTERY_BEFORE_CHARGE, "");
    }

    /** Set Before Charge Level  **/
    public  void setBatteryLevelBeforeCharge(String time) {
        encryptedSharedPref.putString(PreferenceKeys.BATTERY_BEFORE_CHARGE, time);
    }

    /** Get txn count **/
    public  int getTxnCount() {
        return encryptedSharedPref.getInteger(PreferenceKeys.TXN_COUNT, 0);
    }

    /** Set Txn count  **/
    public   void setTxnCount(int txn) {
        encryptedSharedPref.putInteger(PreferenceKeys.TXN_COUNT, txn);
    }


    public  String getSecurityToken(long merchant_id) {
        // Key is the merchant id followed by "security_token", e.g. 42 gives "42security_token";
        // nothing in this class writes it.
        return encryptedSharedPref.getString(merchant_id + "security_token", "");
    }



}
