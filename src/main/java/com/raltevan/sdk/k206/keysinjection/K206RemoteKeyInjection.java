/*
 * Drives a card terminal through two separate setup jobs and reports each outcome to Android
 * handlers. Key injection starts at doGetPK: the pin pad's RSA public key arrives in
 * onGetRSAPublicKeyListener, is hex-encoded and posted with terminal and user details to a remote
 * service on a worker thread, and a returned envelope is handed to the pin pad's DUKPT injection,
 * whose listener reports the result. EMV setup starts at doAddAid: it clears the stored AIDs and
 * public keys, adds each AID as a hex TLV record, then loads CA public keys on another thread.
 * Failures go to mHandler as what -1 with a text and close communication; successes go out as what
 * -2, and the CA key job sends -2 only to sdkHandler.
 */
package com.raltevan.sdk.k206.keysinjection;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dorvovan.oaf.api.communication.Communication;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.emv.OnLoadEmvAttributeListener;
import com.dorvovan.oaf.api.emv.OperateCodeEnum;
import com.dorvovan.oaf.api.pinpad.OnDukptInjectKeyListener;
import com.dorvovan.oaf.api.pinpad.OnGetRSAPublicKeyListener;
import com.dorvovan.oaf.api.pinpad.PinPad;
import in.calnoria.R;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.RKI_Checkvo;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ByteUtils;
import unnamed.FileLogger;
import unnamed.HttpJsonClient;
import unnamed.LogSink;
import unnamed.MessageStrings;
import unnamed.PaymentApiService;
import unnamed.RetrofitClient;

/**
 * Keeps no progress state between steps; each step is chained from the previous step's callback or
 * call, so the order above comes from those call sites rather than from any flag in this class.
 */
public class K206RemoteKeyInjection implements PaymentTransactionConstants, MessageStrings, AidKeysProduction {
    private final Context context;
    private final PinPad pinPad;
    private final EmvHandler mEmvHandler;
    private final String terminalId;
    private final Handler mHandler;
    /**
     * Every logEvent call passes a frame taken from the current stack trace, so the log records a
     * code location along with the terminal id and a category string.
     */
    private final LogSink logger = new FileLogger(K206RemoteKeyInjection.class);
    /**
     * Left non-final and package-visible, unlike the other collaborators; disConnectCommunication
     * checks it for null before use.
     */
    Communication communication;
    private final Handler sdkHandler;
    /**
     * Source of the login id, user id and token placed in the key request.
     */
    private final MPosSDK_PreferenceUtils prefs;
    private HttpJsonClient baseService;
    /**
     * Reassigned on every updateRKIKeys run, so each run builds a fresh Retrofit client.
     */
    private PaymentApiService apiInterface;

    public K206RemoteKeyInjection(Context context, PinPad pinPad, EmvHandler mEmvHandler, String terminalId, Handler mHandler, Communication communication, Handler sdkHandler) {
        this.context = context;
        this.pinPad = pinPad;
        this.mEmvHandler = mEmvHandler;
        this.terminalId = terminalId;
        this.mHandler = mHandler;
        this.communication = communication;
        this.sdkHandler = sdkHandler;
        // getApplicationContext returns a Context, so the cast requires it to be an Application
        // instance; otherwise the constructor throws ClassCastException.
        this.prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
    }

    /**
     * Called on every failure path in this class, so any error in either job also drops the device
     * link.
     */
    public void disConnectCommunication() {
        // A null communication makes this a no-op, so failure paths can call it without checking
        // first.
        if (communication != null) communication.disConnect(null);
    }

    /**
     * Entry point of key injection; the result arrives asynchronously in
     * onGetRSAPublicKeyListener, which either reports failure or continues into updateRKIKeys.
     */
    public void doGetPK() {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Get device public key form POS", "Transaction");
        pinPad.getRSAPublicKey(onGetRSAPublicKeyListener);
    }

    /**
     * Module is the device public key as a hex string, produced by
     * onGetRSAPublicKeyListener.onSuccess.
     */
    private void updateRKIKeys(final String Module) {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "RKI Process", "RKI");
        // repoCall.execute() below blocks until the server answers, so the request runs on its own
        // thread instead of the thread that delivered the key.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RKI_Checkvo vo = new RKI_Checkvo();
                    vo.setRsaPublicKey(Module);
                    vo.setTerminalID(terminalId);
                    // The token key is the user id with "token" appended, e.g. a user id of 42
                    // reads the token stored under "42token"; the user id is looked up from the
                    // current login id twice, here and on the next line.
                    vo.setToken(prefs.getToken(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId()) + "token"));
                    vo.setUserID(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId()));
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "RSA public key: " + vo.getRsaPublicKey() + " TerminalID: " + vo.getTerminalID() + " User ID: " + vo.getUserID() + " ", null);
                    apiInterface = new RetrofitClient.ApiClientBuilder(context).baseUrl("https://rki-qa.service.example/rki/DigiEnvelopeRKI").create(PaymentApiService.class);
                    // The request object carries the key module, terminal id, token and user id
                    // set above.
                    Call<RKI_Checkvo> repoCall = apiInterface.submitRkiRequest(vo);
                    Response<RKI_Checkvo> response = repoCall.execute();
                    // Only HTTP 200 goes on to read the body; any other status is turned into a
                    // message by UtilManager.errorMessage and sent as what -1.
                    if (response.code() == 200) {
                        RKI_Checkvo checkvo = response.body();
                        // Only a non-empty response code equal to "000", ignoring case, counts as
                        // accepted; anything else falls to the "service not available" branch.
                        if (checkvo.getResponseCode() != null && !checkvo.getResponseCode().isEmpty() && (checkvo.getResponseCode().equalsIgnoreCase("000"))) {
                            // The envelope must be non-null, non-empty and not the literal text
                            // "null"; only then is it passed on for injection.
                            if (checkvo.getDigitalEnvelope() != null && !checkvo.getDigitalEnvelope().isEmpty() && !checkvo.getDigitalEnvelope().equals("null")) {
                                // Starts injection on another thread and returns at once, so the
                                // success log on the next line means the envelope was handed over,
                                // not that the pin pad accepted it.
                                doLoadDukptKey(checkvo.getDigitalEnvelope());
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "RKI Process Success", "RKI");
                            } else {
                                disConnectCommunication();
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Software update failed. please contact support team.", "RKI");
                                // The handler text joins code and message with a colon, e.g. code
                                // "05" and message "x" give "05:x".
                                mHandler.sendMessage(mHandler.obtainMessage(-1, checkvo.getResponseCode() + ":" + checkvo.getResponseMessage()));
                            }
                        } else {
                            disConnectCommunication();
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Temporarily service not avaliable", "RKI");
                            mHandler.sendMessage(mHandler.obtainMessage(-1, checkvo.getResponseCode() + ":" + checkvo.getResponseMessage()));
                        }
                    } else {
                        disConnectCommunication();
                        mHandler.sendMessage(mHandler.obtainMessage(-1, UtilManager.errorMessage(response)));
                    }
                } catch (Exception e) {
                    disConnectCommunication();
                    mHandler.sendMessage(mHandler.obtainMessage(-1, e.getMessage()));
                }
            }
        }).start();
    }

    /**
     * Entry point of EMV setup; it runs on the caller's thread up to doLoadCAPkey, which moves CA
     * key loading onto a worker thread.
     */
    public void doAddAid() {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Request to AID loading", "RKI");
        try {
            // CLEAN_ALL with an empty payload wipes the stored AID list first, so the ADD_ONE
            // calls below rebuild it from scratch instead of adding to old entries.
            mEmvHandler.loadAID(OperateCodeEnum.CLEAN_ALL, new byte[]{}, onLoadEmvAttributeListener);
            // The stored public keys are wiped here as well, before any AID is added, so
            // doLoadCAPkey starts from an empty key list.
            mEmvHandler.loadPublicKey(OperateCodeEnum.CLEAN_ALL, new byte[]{}, onLoadEmvAttributeListener);
            // Each call builds one AID record from constants inherited from AidKeysProduction;
            // per-result failures come back through onLoadEmvAttributeListener.onUpdateAID, not as
            // exceptions here.
            startAddAid(visa1Aid, false, visaAppVersionNumberTerminal, visaTacDefault, visaTacOnLine, visaTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, visaDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, visaNciccTransLimit, visaNciccCVMLimit, 1, 4);
            startAddAid(visa2Aid, false, visaAppVersionNumberTerminal, visaTacDefault, visaTacOnLine, visaTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, visaDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, visaNciccTransLimit, visaNciccCVMLimit, 1, 4);
            startAddAid(visa3Aid, false, visaAppVersionNumberTerminal, visaTacDefault, visaTacOnLine, visaTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, visaDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, visaNciccTransLimit, visaNciccCVMLimit, 1, 4);
            // These two calls end with a byte array, so they bind to the second startAddAid
            // overload, which has no EcTransLimit parameter and adds the extra tag from this last
            // argument.
            startAddAid(master1Aid, false, masterAppVersionNumberTerminal, masterTacDefault, masterTacOnLine, masterTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, masterDefaultDDOL, true, nciccOffLineFloorLimit, masterNciccTransLimit, masterNciccCVMLimit, 1, 8, master1RiskManagmentData);
            startAddAid(master2Aid, false, masterAppVersionNumberTerminal, masterTacDefault, masterTacOnLine, masterTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, masterDefaultDDOL, true, nciccOffLineFloorLimit, masterNciccTransLimit, masterNciccCVMLimit, 1, 8, master2RiskManagmentData);
            // The amex entries use their own floor limit and version constants, and the second
            // boolean differs per entry: true for amex2, amex4, amex5 and amex6, false for amex1
            // and amex3.
            startAddAid(amex1Aid, false, amex1AppVersionNumberTerminal, amexTacDefault, amexTacOnLine, amexTacDenial, amexTerminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, amexDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 32);
            startAddAid(amex2Aid, true, amex2AppVersionNumberTerminal, amexTacDefault, amexTacOnLine, amexTacDenial, amexTerminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, amexDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 32);
            startAddAid(amex3Aid, false, amex3AppVersionNumberTerminal, amexTacDefault, amexTacOnLine, amexTacDenial, amexTerminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, amexDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 32);
            startAddAid(amex4Aid, true, amex4AppVersionNumberTerminal, amexTacDefault, amexTacOnLine, amexTacDenial, amexTerminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, amexDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 32);
            startAddAid(amex5Aid, true, amex5AppVersionNumberTerminal, amexTacDefault, amexTacOnLine, amexTacDenial, amexTerminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, amex5DefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 32);
            startAddAid(amex6Aid, true, amex6AppVersionNumberTerminal, amexTacDefault, amexTacOnLine, amexTacDenial, amexTerminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, amex6DefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 32);
            // The last argument differs per scheme: 4 for visa and cup, 8 for master, 32 for amex,
            // 136 for rupay and 16 for jcb.
            startAddAid(rupay1Aid, false, rupay1AppVersionNumberTerminal, rupayTacDefault, rupayTacOnLine, rupayTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, rupayDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 136);
            startAddAid(rupay2Aid, false, rupay2AppVersionNumberTerminal, rupayTacDefault, rupayTacOnLine, rupayTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, rupayDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 136);
            startAddAid(rupay3Aid, false, rupay3AppVersionNumberTerminal, rupayTacDefault, rupayTacOnLine, rupayTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, rupayDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 136);
            startAddAid(cup1Aid, false, cupAppVersionNumberTerminal, cupTacDefault, cupTacOnLine, cupTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, cupDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 4);
            startAddAid(cup2Aid, false, cupAppVersionNumberTerminal, cupTacDefault, cupTacOnLine, cupTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, cupDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 4);
            startAddAid(cup3Aid, false, cupAppVersionNumberTerminal, cupTacDefault, cupTacOnLine, cupTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, cupDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 4);
            startAddAid(jcb1Aid, false, jcbAppVersionNumberTerminal, jcbTacDefault, jcbTacOnLine, jcbTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, jcbDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 16);
            startAddAid(jcb2Aid, true, jcbAppVersionNumberTerminal, jcbTacDefault, jcbTacOnLine, jcbTacDenial, terminalFloorLimit, thresholdValueForBiasedRandomSelection, 0, 0, jcbDefaultDDOL, true, ecTransLimit, nciccOffLineFloorLimit, nciccTransLimit, nciccCVMLimit, 1, 16);
            // Called only after every AID call above has returned without throwing; the CA key
            // thread does not wait for AID listener results.
            doLoadCAPkey();
        } catch (Exception e) {
            disConnectCommunication();
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "RKI");
            mHandler.sendMessage(mHandler.obtainMessage(-1, e.getMessage()));
        }
    }

    /**
     * Runs on a new thread, so doAddAid returns before any CA key is loaded.
     */
    private void doLoadCAPkey() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Request for CAP loading", "CAP KEYS");
                    // Each call adds one key built from index, modulus, shared exponent, checksum,
                    // an expiry string and the scheme's RID; all keys use the same
                    // produ_PkExponent.
                    startCapkeysLoading(ProductionCapKey.produ_visaindex1, ProductionCapKey.produ_visaPkModule1, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_visaCheckSum1, "20241231", ProductionCapKey.produ_visaRid);
                    startCapkeysLoading(ProductionCapKey.produ_visaindex2, ProductionCapKey.produ_visaPkModule2, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_visaCheckSum2, "20241231", ProductionCapKey.produ_visaRid);
                    startCapkeysLoading(ProductionCapKey.produ_visaindex3, ProductionCapKey.produ_visaPkModule3, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_visaCheckSum3, "20281231", ProductionCapKey.produ_visaRid);
                    startCapkeysLoading(ProductionCapKey.produ_visaindex4, ProductionCapKey.produ_visaPkModule4, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_visaCheckSum4, "20311219", ProductionCapKey.produ_visaRid);

                    startCapkeysLoading(ProductionCapKey.produ_Masterindex1, ProductionCapKey.produ_MasterPkModule1, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_MasterCheckSum1, "20311217", ProductionCapKey.produ_MasterRid);
                    startCapkeysLoading(ProductionCapKey.produ_Masterindex2, ProductionCapKey.produ_MasterPkModule2, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_MasterCheckSum2, "20311223", ProductionCapKey.produ_MasterRid);
                    startCapkeysLoading(ProductionCapKey.produ_Masterindex3, ProductionCapKey.produ_MasterPkModule3, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_MasterCheckSum3, "20311223", ProductionCapKey.produ_MasterRid);

                    startCapkeysLoading(ProductionCapKey.produ_amexindex1, ProductionCapKey.produ_amexPkModule1, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_amexCheckSum1, "20311231", ProductionCapKey.produ_amexRid);
                    startCapkeysLoading(ProductionCapKey.produ_amexindex2, ProductionCapKey.produ_amexPkModule2, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_amexCheckSum2, "20251231", ProductionCapKey.produ_amexRid);
                    startCapkeysLoading(ProductionCapKey.produ_amexindex3, ProductionCapKey.produ_amexPkModule3, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_amexCheckSum3, "20221231", ProductionCapKey.produ_amexRid);
                    startCapkeysLoading(ProductionCapKey.produ_amexindex4, ProductionCapKey.produ_amexPkModule4, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_amexCheckSum4, "20311231", ProductionCapKey.produ_amexRid);

                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex1, ProductionCapKey.produ_RupayPkModule1, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum1, "20311222", ProductionCapKey.produ_RupayRid);
                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex2, ProductionCapKey.produ_RupayPkModule2, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum2, "20311222", ProductionCapKey.produ_RupayRid);
                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex3, ProductionCapKey.produ_RupayPkModule3, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum3, "20311222", ProductionCapKey.produ_RupayRid);
                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex4, ProductionCapKey.produ_RupayPkModule4, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum4, "20311222", ProductionCapKey.produ_RupayRid);
                    // The last three rupay keys use produ_RupayRid2 rather than produ_RupayRid.
                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex5, ProductionCapKey.produ_RupayPkModule5, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum5, "20241231", ProductionCapKey.produ_RupayRid2);
                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex6, ProductionCapKey.produ_RupayPkModule6, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum6, "20241231", ProductionCapKey.produ_RupayRid2);
                    startCapkeysLoading(ProductionCapKey.produ_Rupayindex7, ProductionCapKey.produ_RupayPkModule7, ProductionCapKey.produ_PkExponent, ProductionCapKey.produ_RupayCheckSum7, "20241231", ProductionCapKey.produ_RupayRid2);
                    // Sent once all the loading calls have returned without throwing; it is not
                    // tied to the results delivered to onUpdatePublicKey, which reports failures
                    // to mHandler on its own.
                    sdkHandler.sendMessage(sdkHandler.obtainMessage(-2, ""));
                } catch (Exception e) {
                    disConnectCommunication();
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "RKI");
                    mHandler.sendMessage(mHandler.obtainMessage(-1, e.getMessage()));
                }
            }
        }).start();
    }

    /**
     * Builds one CA key record as concatenated TLVs and hands it to the EMV handler with ADD_ONE,
     * so it relies on doAddAid having cleared the old keys first.
     */
    private void startCapkeysLoading(byte[] caPublicKeyIndex, byte[] pkmodule, byte[] pkExponent, byte[] sha1CheckSum, String expdate, byte[] Rid) {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Loading CAP Keys", "CAP KEYS");
        // Each field is TLV-encoded, hex-encoded and concatenated, then decoded back to bytes on
        // the last line, so the record is the plain sequence of TLVs in this order; the expiry
        // text is hex-decoded too, so an eight-digit string becomes four bytes, and DF06 and DF07
        // are always the single byte 0x01.
        String publicKey = ByteUtils.toHexString(ByteUtils.tlv("9F06", Rid)) + ByteUtils.toHexString(ByteUtils.tlv("9F22", caPublicKeyIndex))
                + ByteUtils.toHexString(ByteUtils.tlv("DF05", ByteUtils.toBytes(expdate))) + ByteUtils.toHexString(ByteUtils.tlv("DF06", new byte[]{0x01}))
                + ByteUtils.toHexString(ByteUtils.tlv("DF07", new byte[]{0x01})) + ByteUtils.toHexString(ByteUtils.tlv("DF02", pkmodule))
                + ByteUtils.toHexString(ByteUtils.tlv("DF04", pkExponent)) + ByteUtils.toHexString(ByteUtils.tlv("DF03", sha1CheckSum));
        mEmvHandler.loadPublicKey(OperateCodeEnum.ADD_ONE, ByteUtils.toBytes(publicKey), onLoadEmvAttributeListener);
    }


    /**
     * First overload, taking EcTransLimit as a parameter; both overloads have eighteen parameters,
     * so Java picks one by the argument types in the trailing positions.
     */
    private void startAddAid(byte[] Aid, boolean AppSelectIsFullMatch, byte[] AppVersionNumberTerminal, byte[] TacDefault, byte[] TacOnLine, byte[] TacDenial, byte[] TerminalFloorLimit,
                             byte[] ThresholdValueForBiasedRandomSelection, int MaxTargetPercentageForBiasedRandomSelection, int TargetPercentageForRandomSelection, byte[] DefaultDDOL, boolean OnLinePinCapability,
                             byte[] EcTransLimit, byte[] NciccOffLineFloorLimit, byte[] NciccTransLimit, byte[] NciccCVMLimit, int EcCapability, int CoreConfigType) {

        // The booleans become a single byte 0x01 or 0x00; the int fields go through String.valueOf
        // and then toBytes, which decodes hex text, so decimal digits are read as hex, e.g. 32
        // gives the byte 0x32 and 16 gives 0x16.
        String aidString = ByteUtils.toHexString(ByteUtils.tlv("9F06", Aid))
                + ByteUtils.toHexString(ByteUtils.tlv("DF01", AppSelectIsFullMatch ? new byte[]{0x01} : new byte[]{0x00}))
                + ByteUtils.toHexString(ByteUtils.tlv("9F09", AppVersionNumberTerminal))
                + ByteUtils.toHexString(ByteUtils.tlv("DF11", TacDefault))
                + ByteUtils.toHexString(ByteUtils.tlv("DF12", TacOnLine))
                + ByteUtils.toHexString(ByteUtils.tlv("DF13", TacDenial))
                + ByteUtils.toHexString(ByteUtils.tlv("9F1B", TerminalFloorLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF15", ThresholdValueForBiasedRandomSelection))
                + ByteUtils.toHexString(ByteUtils.tlv("DF16", ByteUtils.toBytes(String.valueOf(MaxTargetPercentageForBiasedRandomSelection))))
                + ByteUtils.toHexString(ByteUtils.tlv("DF17", ByteUtils.toBytes(String.valueOf(TargetPercentageForRandomSelection))))
                + ByteUtils.toHexString(ByteUtils.tlv("DF14", DefaultDDOL))
                + ByteUtils.toHexString(ByteUtils.tlv("DF18", OnLinePinCapability ? new byte[]{0x01} : new byte[]{0x00}))
                + ByteUtils.toHexString(ByteUtils.tlv("9F7B", EcTransLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF19", NciccOffLineFloorLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF20", NciccTransLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF21", NciccCVMLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF24", ByteUtils.toBytes(String.valueOf(EcCapability))))
                + ByteUtils.toHexString(ByteUtils.tlv("DF25", ByteUtils.toBytes(String.valueOf(CoreConfigType))));
        // ADD_ONE appends this record to the AID list that doAddAid emptied with CLEAN_ALL.
        mEmvHandler.loadAID(OperateCodeEnum.ADD_ONE, ByteUtils.toBytes(aidString), onLoadEmvAttributeListener);
    }

    /**
     * Second overload: no EcTransLimit parameter, and the final byte array is appended as a 9F1D
     * TLV after all the other fields.
     */
    private void startAddAid(byte[] Aid, boolean AppSelectIsFullMatch, byte[] AppVersionNumberTerminal, byte[] TacDefault, byte[] TacOnLine, byte[] TacDenial, byte[] TerminalFloorLimit,
                             byte[] ThresholdValueForBiasedRandomSelection, int MaxTargetPercentageForBiasedRandomSelection, int TargetPercentageForRandomSelection, byte[] DefaultDDOL, boolean OnLinePinCapability,
                             byte[] NciccOffLineFloorLimit, byte[] NciccTransLimit, byte[] NciccCVMLimit, int EcCapability, int CoreConfigType, byte[] master9f1d_1) {

        String aidString = ByteUtils.toHexString(ByteUtils.tlv("9F06", Aid))
                + ByteUtils.toHexString(ByteUtils.tlv("DF01", AppSelectIsFullMatch ? new byte[]{0x01} : new byte[]{0x00}))
                + ByteUtils.toHexString(ByteUtils.tlv("9F09", AppVersionNumberTerminal))
                + ByteUtils.toHexString(ByteUtils.tlv("DF11", TacDefault))
                + ByteUtils.toHexString(ByteUtils.tlv("DF12", TacOnLine))
                + ByteUtils.toHexString(ByteUtils.tlv("DF13", TacDenial))
                + ByteUtils.toHexString(ByteUtils.tlv("9F1B", TerminalFloorLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF15", ThresholdValueForBiasedRandomSelection))
                + ByteUtils.toHexString(ByteUtils.tlv("DF16", ByteUtils.toBytes(String.valueOf(MaxTargetPercentageForBiasedRandomSelection))))
                + ByteUtils.toHexString(ByteUtils.tlv("DF17", ByteUtils.toBytes(String.valueOf(TargetPercentageForRandomSelection))))
                + ByteUtils.toHexString(ByteUtils.tlv("DF14", DefaultDDOL))
                + ByteUtils.toHexString(ByteUtils.tlv("DF18", OnLinePinCapability ? new byte[]{0x01} : new byte[]{0x00}))
                + ByteUtils.toHexString(ByteUtils.tlv("9F7B", masterEcTransLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF19", NciccOffLineFloorLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF20", NciccTransLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF21", NciccCVMLimit))
                + ByteUtils.toHexString(ByteUtils.tlv("DF24", ByteUtils.toBytes(String.valueOf(EcCapability))))
                + ByteUtils.toHexString(ByteUtils.tlv("DF25", ByteUtils.toBytes(String.valueOf(CoreConfigType))))
                + ByteUtils.toHexString(ByteUtils.tlv("9F1D", master9f1d_1));
        mEmvHandler.loadAID(OperateCodeEnum.ADD_ONE, ByteUtils.toBytes(aidString), onLoadEmvAttributeListener);
    }

    /**
     * digitalEnvelop is the hex string returned by the server; it is decoded to bytes before
     * injection.
     */
    private void doLoadDukptKey(final String digitalEnvelop) {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Sending server generated digital envelop to POS", "RKI");
        new Thread(new Runnable() {
            @Override
            public void run() {

                    // The result arrives in onDukptInjectKeyListener; the first argument 1 is
                    // passed as-is, and this thread has no catch of its own.
                    pinPad.dukptInjectKey(1, ByteUtils.toBytes(digitalEnvelop), onDukptInjectKeyListener);
            }
        }).start();
    }


    /**
     * Shared by every doGetPK call; it either stops the job with a localized failure text or
     * continues into updateRKIKeys.
     */
    private final OnGetRSAPublicKeyListener onGetRSAPublicKeyListener = new OnGetRSAPublicKeyListener() {
        @Override
        public void onFail(int errCode) {
            disConnectCommunication();
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Software update failed. please contact support team.", "Transaction");
            // The handler text comes from the app's string resources, not from errCode, so the pin
            // pad's error code is not passed on.
            mHandler.sendMessage(mHandler.obtainMessage(-1, context.getString(R.string.device_emv_keys_update_failed)));
        }

        @Override
        public void onSuccess(byte[] bytes) {

            ISOUtil.hexString(bytes);
            // The raw key bytes are hex-encoded and become the RSA key field of the server
            // request.
            updateRKIKeys(ISOUtil.hexString(bytes));
        }

    };

    /**
     * Shared by every AID and CA key call in this class; only non-zero error codes are acted on,
     * and successes are not reported.
     */
    private final OnLoadEmvAttributeListener onLoadEmvAttributeListener = new OnLoadEmvAttributeListener() {
        @Override
        public void onGetTlv(int errCode, byte[] bytes) {

        }
        @Override
        public void onSetTlv(int errCode) {

        }
        @Override
        public void onUpdateAID(int errCode, byte[] bytes) {
            // Any non-zero code closes communication and reports a failure, once per failed
            // record, so several failed AIDs send several messages.
            if (errCode != 0) {
                disConnectCommunication();
                mHandler.sendMessage(mHandler.obtainMessage(-1, "AID Key loading failed"));
            }
        }
        @Override
        public void onUpdatePublicKey(int errCode, byte[] bytes) {
            // Failures for both the CLEAN_ALL wipe and each added CA key arrive here, with the
            // same text.
            if (errCode != 0) {
                disConnectCommunication();
                mHandler.sendMessage(mHandler.obtainMessage(-1, "Cap Key loading failed"));
            }
        }
    };

    /**
     * Final step of key injection; a code of 0 is the only success value.
     */
    private final OnDukptInjectKeyListener onDukptInjectKeyListener = new OnDukptInjectKeyListener() {
        @Override
        public void onInjectKeyResult(int code) {
            if (code == 0) {
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Software update successfully done.", "RKI");
                // Success is reported twice: a text to mHandler and an empty what -2 message to
                // sdkHandler, matching the signal the CA key job sends.
                mHandler.sendMessage(mHandler.obtainMessage(-2, "Software update successfully done."));
                sdkHandler.sendMessage(sdkHandler.obtainMessage(-2, ""));
            } else {
                disConnectCommunication();
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops! Something went wrong. Please try again.", "RKI");
                // The error code is appended directly to the text with no separator, e.g. code 3
                // ends the message with "again.3".
                mHandler.sendMessage(mHandler.obtainMessage(-1, "Oops! Something went wrong. Please try again." + code));
            }
        }
    };

}
