/*
 * Runs one card-payment session against an external card reader and reports every step as a
 * message to the caller's mHandler. Construction connects to the device on a worker thread. The
 * connect callback gathers the device handles, optionally syncs the banner name, sets the reader
 * clock from server time and starts a card search. Contact chip, contactless and magnetic-stripe
 * reads each fill the shared transaction and cardData objects and send them to the payment host
 * through blocking Retrofit calls on new threads. Swipes first pass a PIN-required check that may
 * drive the PIN pad, and contact chip approvals write the host's issuer data back to the card and
 * then post the card's updated ICC data. The response fields, the shared transaction and the
 * static wait object are mutable state touched from several threads, so each step relies on the
 * previous one having filled them.
 */
package com.raltevan.sdk.k206;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.dorvovan.oaf.api.cardReader.CardInfoEntity;
import com.dorvovan.oaf.api.cardReader.OnCardReaderListener;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.emv.EmvAttributeEntity;
import com.dorvovan.oaf.api.emv.EmvProcessCompleteResultEntity;
import com.dorvovan.oaf.api.emv.EmvTerminalTypeEnum;
import com.dorvovan.oaf.api.emv.EmvTransFlowEnum;
import com.dorvovan.oaf.api.emv.ICCardEntity;
import com.dorvovan.oaf.api.emv.OnEmvProcessCompleteListener;
import com.dorvovan.oaf.api.emv.TradeTypeEnum;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import in.calnoria.R;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.CardData;
import com.raltevan.sdk.vo.request.Customer;
import com.raltevan.sdk.vo.request.EMI;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.response.EmiEligibleResponse;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import java.util.Arrays;
import java.util.Date;

import retrofit2.Call;

import unnamed.ByteUtils;
import unnamed.FileLogger;
import unnamed.LogSink;
import unnamed.PaymentApiService;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.pinpad.InputPinEntity;
import com.dorvovan.oaf.api.pinpad.OnInputPinListener;
import com.dorvovan.oaf.api.pinpad.PinPadEntity;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.vo.request.AcquirerBin;
import com.raltevan.sdk.vo.request.PinCheck;
import com.raltevan.sdk.vo.response.PinCheckResponse;
import java.io.IOException;
import retrofit2.Response;
import unnamed.PaymentRequestBuilder;
import unnamed.RetrofitClient;
import com.raltevan.sdk.enums.TransactionTypeEnum;
import com.raltevan.sdk.vo.request.EMITransaction;
import com.raltevan.sdk.vo.response.EMITransactionResponse;
import unnamed.AbstractDeviceDriver;
import android.os.SystemClock;
import com.raltevan.sdk.vo.request.FallbackTransaction;
import com.raltevan.sdk.vo.request.Source;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.raltevan.sdk.k206.keysinjection.K206RemoteKeyInjection;
import com.raltevan.sdk.util.CardReaderUtility;
import org.apache.commons.lang.ArrayUtils;
import com.raltevan.sdk.enums.TerminalCountry;
import com.raltevan.sdk.enums.TransactionCurrency;
import com.raltevan.sdk.enums.DeviceLanguage;

/**
 * Fields used here without a declaration, such as context, mHandler, communication, terminal,
 * pinPad, mEmvHandler, amount, transactionType, terminalId, emiDetailsVO, isInTransaction and
 * isSecondGenRequested, come from the K206Device hierarchy, together with the display, reset and
 * search helpers.
 */
public class K206Listener extends K206Device {


    /**
     * Every logEvent, logHttp, info and debug call in this class goes through this one sink.
     */
    private final LogSink logger = new FileLogger(K206Listener.class);
    // Payment
    // ----------------Variables Declaration Start-------------- //
    private final Transaction transaction = new Transaction();
    /**
     * Collects the encrypted ICC data, tracks, KSN, masked number and PIN fields for the request.
     * The card paths attach it to transaction, and the PIN success callback attaches it again
     * after adding the PIN block and KSN.
     */
    private final CardData cardData = new CardData();

    /**
     * Holds the latest host reply for the authorisation. sendOnlineRequest replaces it on HTTP 200
     * with a body and on 500. formTransactionResponse rewrites and returns this same instance, so
     * handler messages built through it all carry this one object.
     */
    private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();
    /**
     * Reply to the updated-ICC post. A 200 body replaces this object, while the 500 and
     * other-status branches of sendTerminalUpdatedICCData read whatever it held before, which
     * starts as an empty response.
     */
    private ICCTransactionResponse updatedIccResponse = new ICCTransactionResponse();
    /**
     * Set by sendOnlineRequest to whichever endpoint call matched the fallback flag and
     * transaction type, and executed there straight away.
     */
    private Call<ICCTransactionResponse> iccTransactionResponseCall;

    /**
     * updatedIccData is the hex form of the card's write-back result, stored before each
     * updated-ICC post. maskedPan takes tag C4 of the chip data, or the swiped card number once
     * the PIN check returns.
     */
    private String updatedIccData, maskedPan;
    /**
     * isFallback is set only when a contact read reports -8014 and is not cleared anywhere in this
     * class. isTokenExpired records the last header read by the eligibility and authorisation
     * calls.
     */
    private boolean isTokenExpired, isFallback = false, isTransactionDeclined = false;

    private String appName = "", version = "";

    /**
     * Rebuilt before each request from the current host URL. Worker threads share it, so it holds
     * the client of whichever call was built last.
     */
    private PaymentApiService apiInterface;

    /**
     * Kept only for the eligibility call; the reply is read through emiEligibleResponse.
     */
    private Call<EmiEligibleResponse> emiEligibleResponseCall;
    /**
     * Starts as an empty object. makeEligibilityCheckAPI replaces it with the 200 body, the 500
     * body or the parsed 500 error body, and showErrorMessage and the eligibility result read it.
     */
    private EmiEligibleResponse emiEligibleResponse = new EmiEligibleResponse();
	/**
	 * Set when the user declines the EMI dialog; it is read after waitPinInputThreat is released.
	 */
    private boolean isBinCallNeeded, isCancelledByUSer = false, isPinVerified;
    /**
     * Call object for the updated-ICC post, created for either the micro-ATM host or the payment
     * host and then executed at once.
     */
    private Call<ICCTransactionResponse> updatedIccResponse1;
    /**
     * Written by the write-back listener from the card's result code before
     * sendTerminalUpdatedICCData starts its thread. The worker reads it to choose between
     * approval, bank decline and failure.
     */
    private boolean isTransactionApproved;

    /**
     * Set only by serverTimeRequest on a 200 reply with code "00". onRequestTime treats null as a
     * failed sync. Otherwise the field keeps the value from an earlier successful call.
     */
    private Date serverTime;
    /**
     * Reassigned from the application context in several methods just before use; Servicecall
     * reads it without assigning it, so an earlier step must have set it.
     */
    private MPosSDK_PreferenceUtils prefs;
    /**
     * Read by pinCheckingServicecall to fetch preferences. The first two constructors set it, and
     * so does setApplication.
     */
    private Application application;
    /**
     * When non-empty, the connect flow reads terminal info first so the stored banner can be
     * compared with it. When null or empty, it goes straight to the time sync.
     */
    private String bannerName;
    /**
     * sendResponse writes to the device only when this is 3.
     */
    private int deviceCommMode;

    private boolean isTxnCancelled = false;
	/**
	 * Static, so all listener instances share one wait object for the EMI confirmation.
	 */
    private static final WaitThreat waitPinInputThreat = new WaitThreat();


    /**
     * Receives the card's answer after secondIssuanceRequest has written the host's issuer data
     * back. Tag DF75 of the result TLV picks the outcome, and contactless and contact EMV read
     * different code sets. Branches that set a terminal status store the raw TLV and start
     * sendTerminalUpdatedICCData, which sends the final handler message. The other branches report
     * directly.
     */
    private final OnEmvProcessCompleteListener onCardWritebackListener = new OnEmvProcessCompleteListener() {
        @Override
        public void onEmvProcessCompleteResult(EmvProcessCompleteResultEntity icCardWriteResultEntity) {
            String tag = "DF75";
            // Cleared first, so a disconnect from now on is no longer reported as a failed
            // second-generation response by onDeviceDisConnected.
            isSecondGenRequested = false;

            // Tag lookups work on this uppercase-independent hex string of the result bytes.
            String tlvData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
            // A missing or empty DF75 value goes to the decline branches below in both modes.
            String resultCode = ByteUtils.getTagValue(tlvData, tag);
            // The two contactless modes use codes 01, 02, 03, 05 and 06. Any other value, and an
            // empty one, reports a 1002 decline with no updated-ICC post.
            if (transaction.getTransactionMode().equals("CTLESSEMV") || transaction.getTransactionMode().equals("CTLESSMSR")) {
                if (!TextUtils.isEmpty(resultCode)) {
                    // In contactless mode, 01 is reported as an approval straight away: the
                    // trimmed response goes out as 1001 and no updated-ICC post is made.
                    if ("01".equals(resultCode)) {
                        displayDynamicMessage(getString(R.string.aprrove), 5);
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
                        mHandler.sendMessage(Message.obtain(mHandler, 1001, formTransactionResponse(iccTransactionResponse)));

                    } else if ("02".equals(resultCode)) {
                        // Codes 02 and 06 record decline reason 0 and code 05 records reason 1.
                        // All three post the card's TLV so the host learns of the terminal decline
                        // before the final message.
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        transaction.setIccDeclinedReason(0);
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();


                    } else if ("05".equals(resultCode)) {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        transaction.setIccDeclinedReason(1);
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();


                    } else if ("06".equals(resultCode)) {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        transaction.setIccDeclinedReason(0);
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());

                        sendTerminalUpdatedICCData();


                    } else if ("03".equals(resultCode)) {
                        // 03 is the contactless code that approves through the updated-ICC post.
                        // The final message then depends on the host codes checked in
                        // sendTerminalUpdatedICCData.
                        transaction.setTerminalTransactionStatus("APPROVED");
                        iccTransactionResponse.setTransactionStatus("APPROVED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "APPROVED", "Transaction");
                        isTransactionApproved = true;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();

                    } else {
                        // Unlisted codes skip both the post and formTransactionResponse, so the
                        // 1002 message carries the reply with its ICC data still in place.
                        displayDynamicMessage(getString(R.string.decline), 5);
                        mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                        logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());


                    }
                } else {
                    displayDynamicMessage(getString(R.string.decline), 5);
                    mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());


                }

            } else {
                // Normal EMV
                if (isTransactionDeclined) {
                    // Host messages longer than 61 characters are swapped for the generic decline
                    // text. The flag is cleared so the next write-back on this listener does not
                    // take this branch again.
                    displayDynamicMessage(iccTransactionResponse.getResponseMessage().length() > 61 ? getString(R.string.decline) : iccTransactionResponse.getResponseMessage(), 5);
                    isTransactionDeclined = false;
                    mHandler.sendMessage(Message.obtain(mHandler, 1002, formTransactionResponse(iccTransactionResponse)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());


                } else if (!TextUtils.isEmpty(resultCode)) {
                    // For contact EMV only 01 approves. Every other DF75 value is a decline whose
                    // reason comes from tag DF77.
                    if ("01".equals(resultCode)) {
                        transaction.setTerminalTransactionStatus("APPROVED");
                        iccTransactionResponse.setTransactionStatus("APPROVED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "APPROVED", "Transaction");
                        isTransactionApproved = true;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();

                    } else {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        // For example, DF77 = 00 records reason 0, and DF77 = 01 or any other
                        // value records reason 1.
                        if (ByteUtils.getTagValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                            transaction.setIccDeclinedReason(0);
                        } else {
                            transaction.setIccDeclinedReason(1);
                        }
                        sendTerminalUpdatedICCData();


                    }
                } else {
                    // An empty DF75 in contact mode is handled exactly like a non-01 code,
                    // including the DF77 reason lookup and the post.
                    transaction.setTerminalTransactionStatus("DECLINED");
                    iccTransactionResponse.setTransactionStatus("DECLINED");
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                    isTransactionApproved = false;
                    updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                    if (ByteUtils.getTagValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                        transaction.setIccDeclinedReason(0);
                    } else {
                        transaction.setIccDeclinedReason(1);
                    }
                    sendTerminalUpdatedICCData();


                }

            }
            // Runs at the end of every branch, even though sendTerminalUpdatedICCData is still
            // working on its own thread at this point.
            resetTerminal();

        }
    };


    /**
     * Connection callbacks from the communication layer. On connect it gathers the device handles
     * and starts either the banner check or the time sync. On disconnect it reports only outside a
     * transaction, or while a second-generation response is pending.
     */
    private final OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {
        // Used only when a banner name was given. It stores the banner under the device serial
        // number and pushes it to the device only when the stored value is missing or different.
        // For example, stored "A" with bannerName "B" stores and sends "B", while stored "B" sends
        // nothing.
        private final OnGetTerminalInfoListener onGetTerminalInfoListenerPackage = new OnGetTerminalInfoListener() {
            @Override
            public void onGetTerminalInfo(TerminalInfoEntity terminalInfoEntity) {
                // Looked up here so prefs is set before the time sync and the later steps that
                // read it.
                prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
                String deviceSerial = terminalInfoEntity.getSn();
                String savedBanner = prefs.getDeviceBannerName(deviceSerial);
                if (savedBanner == null || savedBanner.isEmpty()) {
                    prefs.setDeviceBannerName(deviceSerial, bannerName);
                    updateBannerName(bannerName);
                } else if (!savedBanner.equals(bannerName)) {
                    prefs.setDeviceBannerName(deviceSerial, bannerName);
                    updateBannerName(bannerName);
                }
                // The time request follows in every case, so the card search starts whether or not
                // the banner changed.
                onRequestTime();

            }

            // Left empty because the clock is written through setTerminalTime in onRequestTime and
            // never read back here.
            @Override
            public void onGetTerminalTime(DateTimeEntity dateTimeEntity) {

            }

            @Override
            public void onReceiveBatteryState(boolean b) {

            }


        };

        @Override
        public void onDeviceConnected() {

            // When the status check fails, this callback does nothing and the caller receives no
            // message from it.
            if (communication.getConnectionStatus()) {
                // In language-selection mode only the terminal handle is taken. The EMV handler,
                // reader, display and PIN pad stay unset, and neither the time sync nor a card
                // search starts.
                if (isLanguageSelection) {
                    terminal = communication.getTerminal();
                } else {
                    // The raw EMV handler is wrapped in K206EmvHandler, whose startEmvProcess the
                    // card listener later calls with emvProcessListener.
                    mEmvHandler = new K206EmvHandler(communication.getEmvHandler());
                    mCardReader = communication.getCardReader();
                    mDisplay = communication.getDisplay();
                    terminal = communication.getTerminal();
                    pinPad = communication.getPinPad();
                    // A null or empty banner skips the terminal-info round trip and goes straight
                    // to the time sync.
                    if (bannerName == null || bannerName.isEmpty()) {
                        onRequestTime();
                    } else {
                        terminal.getTerminalInfo(onGetTerminalInfoListenerPackage);
                    }
                }

            }

        }

        @Override
        public void onDeviceDisConnected() {

            // Outside a transaction, a disconnect posts 1008 with the not-detected text. Inside
            // one, it posts only while isSecondGenRequested is set, and is otherwise silent.
            if (!isInTransaction) {
                mHandler.sendMessage(Message.obtain(mHandler, 1008, getString(R.string.device_not_detected)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Card reader bluetooth not connected or not in range/switched off.", "Bluetooth");

            } else if (isSecondGenRequested) {
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.chip_second_gen_response_fail)));
            }


        }

        @Override
        public void onNeedUpdate() {

        }
    };
    /**
     * Result of the card search. Contact chip and contactless start the EMV process with the
     * amounts formatted by K206Util.formBinaryFromString to length 12. A magnetic stripe goes to
     * onSwipeMagneticCardData, and any other card type reports an error with its type appended.
     */
    private final OnCardReaderListener onCardReaderListener = new OnCardReaderListener() {
        @Override
        public void onSearchResult(CardInfoEntity cardInfoEntity) {
            // A null result returns without a handler message, so the caller sees nothing for that
            // search.
            if (cardInfoEntity == null) {
                return;
            }

            switch (cardInfoEntity.getCardType()) {
                case ICC: {

                    EmvAttributeEntity emvAttr;
                    emvAttr = new EmvAttributeEntity();
                    emvAttr.setAuthAccount(K206Util.formBinaryFromString(amount, 12));

                    // Cash-back is added only when a value was given; the main amount is always
                    // set and must not be null.
                    if (cashBackAmount != null) {
                        emvAttr.setAuthAccountOther(K206Util.formBinaryFromString(cashBackAmount, 12));

                    }

                    emvAttr.setEmvProcess(EmvTransFlowEnum.FULL);
                    // The trade type follows the caller's type string, ignoring case. CashAtPOS
                    // and MICROATM both map to CASH, and any unknown string maps to SALE.
                    if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                        emvAttr.setTradeType(TradeTypeEnum.SALE_WITH_CASHBACK);
                    } else if ("CashAtPOS".equalsIgnoreCase(transactionType)) {
                        emvAttr.setTradeType(TradeTypeEnum.CASH);
                    } else if ("MICROATM".equalsIgnoreCase(transactionType)) {
                        emvAttr.setTradeType(TradeTypeEnum.CASH);
                    } else if ("PreAuth".equalsIgnoreCase(transactionType)) {
                        emvAttr.setTradeType(TradeTypeEnum.PRE_AUTH);
                    } else if ("BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                        emvAttr.setTradeType(TradeTypeEnum.CHECK_BALANCE);
                    } else {
                        emvAttr.setTradeType(TradeTypeEnum.SALE);
                    }
                    // Only MICROATM and BalanceEnquiry use the online-only terminal type. Every
                    // other contact transaction uses the online-and-offline type.
                    if ("MICROATM".equalsIgnoreCase(transactionType) || "BalanceEnquiry".equalsIgnoreCase(transactionType))
                        emvAttr.setTerminalTypeEnum(EmvTerminalTypeEnum.INSTITUTION_ONLY_ONLINE);
                    else
                        emvAttr.setTerminalTypeEnum(EmvTerminalTypeEnum.MERCHANT_ONLINE_OFFLINE);
                    // Online is not forced here. The contact result listener starts the online
                    // request only when the process reports -8019.
                    emvAttr.setForceOnLine(false);
                    emvAttr.setIsRf(false);
                    byte[] mTek = new byte[16];
                    Arrays.fill(mTek, (byte) '1');
                    // Only the contact path sets TEK2_TEXT; the contactless attribute set leaves
                    // it unset.
                    emvAttr.setTEK2_TEXT(mTek);

                    // Sets type and payment mode on transaction before the EMV process starts,
                    // because the contact result path builds the request without calling it again.
                    onRequestTransactionType();
                    mEmvHandler.startEmvProcess(CardType.CONTACT, emvAttr, emvProcessListener);
                }
                break;
                case RF: {
                    // Contactless reads are refused for MICROATM and BalanceEnquiry. The device is
                    // reset and disconnected before the not-allowed message is posted.
                    if ("MICROATM".equalsIgnoreCase(transactionType) || "BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                        resetAndDisConnect();
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.matm_transaction_not_allowed)));
                    } else {
                        EmvAttributeEntity emvAttr = new EmvAttributeEntity();
                        emvAttr.setAuthAccount(K206Util.formBinaryFromString(amount, 12));

                        if (cashBackAmount != null) {
                            emvAttr.setAuthAccountOther(K206Util.formBinaryFromString(cashBackAmount, 12));

                        }

                        emvAttr.setEmvProcess(EmvTransFlowEnum.FULL);
                        // The contactless mapping has no MICROATM or BalanceEnquiry case, since
                        // those types never reach it.
                        if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                            emvAttr.setTradeType(TradeTypeEnum.SALE_WITH_CASHBACK);
                        } else if ("CashAtPOS".equalsIgnoreCase(transactionType)) {
                            emvAttr.setTradeType(TradeTypeEnum.CASH);
                        } else if ("PreAuth".equalsIgnoreCase(transactionType)) {
                            emvAttr.setTradeType(TradeTypeEnum.PRE_AUTH);
                        } else {
                            emvAttr.setTradeType(TradeTypeEnum.SALE);
                        }
                        emvAttr.setForceOnLine(false);
                        // Marks the attribute set as contactless, matching the CONTACTLESS card
                        // type passed to startEmvProcess below.
                        emvAttr.setIsRf(true);

                        onRequestTransactionType();
                        mEmvHandler.startEmvProcess(CardType.CONTACTLESS, emvAttr, emvProcessListener);
                    }


                }
                break;
                case MSR: {

                    cardInfoEntity.getCardNumber();
                    cardInfoEntity.getTrack1();
                    cardInfoEntity.getTrack2();
                    cardInfoEntity.getTrack3();
                    cardInfoEntity.getServiceCode();
                    cardInfoEntity.getExpandField1().toUpperCase();
                    // Type and mode are set before the amount and swipe data, and the swipe path
                    // does not set them again.
                    onRequestTransactionType();
                    // amount must parse as a double. A null or non-numeric value throws inside
                    // this callback before the swipe handling starts.
                    transaction.setAmount(Double.parseDouble(amount));
                    onSwipeMagneticCardData(cardInfoEntity);
                }
                break;
                default: {
                    // The card type is appended to the unknown-error text so the caller can see
                    // which type arrived.
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Card Type: " + cardInfoEntity.getCardType()));

                }
                break;
            }
        }

        // Every search failure disconnects first, which also resets the terminal. Code 2 is
        // reported as a timeout, 1 and 16 as a cancellation, and any other code is appended to the
        // unknown-error text.
        @Override
        public void onSearchFail(int errorCode) {
            disconnectDevice();
            switch (errorCode) {
                case 2:
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
                    break;

                case 1:
                case 16:
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction cancelled by Merchant/Customer.", "Transaction");
                    break;

                default:
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Search Fail Result: " + errorCode));
                    break;
            }
        }
    };
    /**
     * EMV process results for both interfaces. A deal result of -8019, and for contactless also
     * -8007, moves on to the online part. Every other listed value resets, disconnects and posts
     * its own message, and unlisted values are appended to the unknown-error text.
     */
    private final EmvProcessListener emvProcessListener = new EmvProcessListener() {
        @Override
        public void contactLessProcessResult(final ICCardEntity icCardEntity) {
            if (null == icCardEntity) {
                return;
            }
            if (icCardEntity.getTerminalDealResult() == -8019 || icCardEntity.getTerminalDealResult() == -8007) {
                // Set before any network call, so from here on a disconnect is handled by the
                // in-transaction branch of onDeviceDisConnected.
                isInTransaction = true;
                // Contactless magnetic-stripe data (isMSD) takes the PIN-check path; otherwise the
                // chip data goes online through onTapChipCard.
                if (icCardEntity.isMSD()) {

                    // onTapMSRCard later sets the mode to MSR, so this value is replaced before
                    // the request is built.
                    transaction.setTransactionMode("CTLESSMSR");
                    transaction.setAmount(Double.parseDouble(amount));
                    onTapMSRCard(icCardEntity);
                } else {
                    onTapChipCard(icCardEntity);
                }

            } else if (icCardEntity.getTerminalDealResult() == 4) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_denial)));
            } else if (icCardEntity.getTerminalDealResult() == -7004) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
            } else if (icCardEntity.getTerminalDealResult() == -7009) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
            } else if (icCardEntity.getTerminalDealResult() == -8029) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.try_another_interface)));
            } else if (icCardEntity.getTerminalDealResult() == -8031) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.try_another_interface)));
            } else {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + icCardEntity.getTerminalDealResult()));
            }
        }

        // For a contact chip, -8019 starts the online flow on a new thread. -8014 switches to
        // fallback and restarts the search for a swipe. The other listed results end the session
        // with a specific message.
        @Override
        public void contactProcessResult(final ICCardEntity icCardEntity) {
            if (null == icCardEntity) {
                return;
            }
            int terminalRslt = icCardEntity.getTerminalDealResult();
            icCardEntity.getIcData();
            icCardEntity.getTrack2();

            if (terminalRslt == -8019) {
                isInTransaction = true;
                // The online part makes blocking network calls, so it runs on its own thread and
                // reports only through mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The full ICC data is uppercased and turned from hex into bytes, and
                            // these bytes are the card data the host receives.
                            cardData.setEncICCData(ByteUtils.hexToBytes(icCardEntity.getIcDataFull().toUpperCase()));
                            transaction.setTerminalSerialNumber(terminalId);
                            transaction.setTransactionMode("EMV");
                            transaction.setAmount(Double.parseDouble(amount));
                            transaction.setCustomer(customerDetails);
                            transaction.setCardData(cardData);
                            transaction.setMerchantRefNo(merchantRefNo);
                            transaction.setOrderRefNo(orderRefNo);
                            if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                                // cashBackAmount must parse as a double for this type; a bad value
                                // throws and is reported by the generic catch below as -1.
                                transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
                            }
                            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "EncICCData: " + Arrays.toString(ByteUtils.hexToBytes(icCardEntity.getIcData())) + " TerminalSerialNumber: " + transaction.getTerminalSerialNumber() + " TransactionMode: " + transaction.getTransactionMode()
                                    + " Customer-mobile: " + (customerDetails != null ? customerDetails.getMobile() : "") + " MerchantRefNo: " + transaction.getMerchantRefNo() + " OrderRefNo: " + transaction.getOrderRefNo(), null);
                            // Tag C4 of the full ICC data fills maskedPan, which checkEmiBin sends
                            // for the BIN check.
                            maskedPan = ByteUtils.getTagValue(icCardEntity.getIcDataFull(), "C4");
                            // EMI runs the BIN check, which also sends the request when it passes.
                            // Eligibility checks call the eligibility API, then ask the user
                            // before sending, and every other type sends at once. Each early
                            // return skips the write-back because the stopping step has already
                            // reported.
                            if ("EMI".equalsIgnoreCase(transactionType)) {
                                if (checkEmiBin()) {
                                    return;
                                }
                            } else {
                                if ("Emi Eligibility Check".equalsIgnoreCase(transactionType)) {
                                    // A null result means the network call failed and has already
                                    // been reported and disconnected.
                                    String eligibilityResponse = makeEligibilityCheckAPI();
                                    if (eligibilityResponse == null || checkEligibilityAndProceed(eligibilityResponse)) {
                                        return;
                                    }

                                }
                                else {
                                    sendOnlineRequest(transaction);
                                }
                            }
                            // Only a host reply with ICC data leads to the write-back. The Base64
                            // issuer data becomes a hex string for secondIssuanceRequest, whose
                            // result arrives in onCardWritebackListener.
                            if (iccTransactionResponse != null && iccTransactionResponse.getIccdata() != null) {
                                String mIssScript = ISOUtil.hexString(Base64.decode(iccTransactionResponse.getIccdata(), Base64.NO_WRAP));
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "iccData: " + mIssScript + " ", null);
                                secondIssuanceRequest(onCardWritebackListener, mIssScript);
                            } else {

                                // Without ICC data the reply counts as a decline. It is sent as
                                // 1002 without formTransactionResponse, so it keeps its fields as
                                // received.
                                clearScreen();
                                resetAndDisConnect();
                                mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());

                            }
                        } catch (ServiceCallException kotExceptionCall) {
                            // A ServiceCallException from the host calls becomes 1034 and any
                            // other exception -1. Both clear the screen and end the session first.
                            clearScreen();
                            resetAndDisConnect();
                            mHandler.sendMessage(Message.obtain(mHandler, 1034, kotExceptionCall.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, kotExceptionCall.getMessage(), "Transaction");
                        } catch (Exception excpetion) {
                            clearScreen();
                            resetAndDisConnect();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, excpetion.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, excpetion.getMessage(), "Transaction");

                        }

                    }
                }).start();

            } else if (icCardEntity.getTerminalDealResult() == -8014) {
                // Once set, the flag stays true for this listener, so every later
                // sendOnlineRequest from it goes to the fallback endpoint.
                isFallback = true;
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Fall back : If swipe card inserted in Chip slot", "Transaction");
                resetTerminal();
                // Restarts the card search with the same listener but with the arguments false,
                // true instead of the true, false used for a normal search.
                onPosInfoResultAndPosIdResult(onCardReaderListener, false, true);
            } else if (icCardEntity.getTerminalDealResult() == 4) {
                // The denial is also shown on the device before the reset, unlike the other
                // contact errors, which only post to the handler.
                displayMessageOnPos(R.string.msg_trans_denial);
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "The transaction is denial.", "Transaction");
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_denial)));
            } else if (icCardEntity.getTerminalDealResult() == -7004) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction cancelled by Merchant/Customer.", "Transaction");
            } else if (icCardEntity.getTerminalDealResult() == -7009) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
            } else if (icCardEntity.getTerminalDealResult() == -8020) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
            } else if (icCardEntity.getTerminalDealResult() == -8017) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_app_expired)));
            } else if (icCardEntity.getTerminalDealResult() == -8013) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_app_block)));
            } else if (icCardEntity.getTerminalDealResult() == -8010) {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_card_block)));
            } else if (icCardEntity.getTerminalDealResult() == -8021) {
                resetAndDisConnect();
                // This decline text is a literal rather than a string resource, so it is not
                // localised with the others.
                mHandler.sendMessage(Message.obtain(mHandler, -1, "EMV Declined"));
            } else {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + icCardEntity.getTerminalDealResult()));
            }
        }

    };

    /**
     * Passed to the key-injection flow in initRKIProcess. A -2 message from it marks the AID and
     * CAPK load as done in preferences and starts the card search; other codes are ignored. It is
     * built with the no-argument Handler constructor, so the listener must be constructed on a
     * thread that has a Looper.
     */
    private final Handler sdkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == -2) {
                prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
                prefs.setK206AIDANDCAPKInjected(true);


                onPosInfoResultAndPosIdResult(onCardReaderListener, true, false);


            }
        }

    };

    /**
     * Stores the application and mode, logs the session parameters and starts connecting straight
     * away; there is no separate start call.
     */
    public K206Listener(Context context, Application application, int deviceCommMode, String bluetoothMACAddress,
                        Handler handlerfDeviceConnect, String amount, String transactionType,
                        String PAYMENT_TYPE, Customer customerDetails, String merchantRefNo, String cashBackAmount, String orderRefNo, EMI emiDetailsVO) {
        super(context, deviceCommMode, bluetoothMACAddress, handlerfDeviceConnect, amount, transactionType, PAYMENT_TYPE,
                customerDetails, merchantRefNo, cashBackAmount, orderRefNo, emiDetailsVO);
        this.application = application;
        this.deviceCommMode = deviceCommMode;
        logger.logEvent(Thread.currentThread().getStackTrace()[2], null, "bluetoothMACAddress: " + bluetoothMACAddress + " DEVICE_COMMUNICATION_MODE: " + deviceCommMode + "Amount: " + amount + "  Transaction Type: " + transactionType + " PAYMENT_TYPE: " + PAYMENT_TYPE + " Customer Details-Mobile: " + (customerDetails != null ? customerDetails.getMobile() : "") + " Reference No: " + merchantRefNo + " cashBackAmount: "
                + cashBackAmount + " orderRefNo: " + orderRefNo + " Emi Details-EmiMapping Id: " + (emiDetailsVO != null ? emiDetailsVO.getAcquirerEmiMappingId() : "") + " Emi Details-EmiAcquirer Id: " + (emiDetailsVO != null ? emiDetailsVO.getAcquirerId() : ""), null);
        // The connection starts on a worker thread, so this constructor returns before the device
        // is connected.
        initProcess();

    }


    /**
     * Wait threat.
     */
    public static class WaitThreat {
        /**
         * Lock and monitor shared by notifyThread and waitForRslt; both must hold it for wait and
         * notify to be legal.
         */
        final Object syncObj = new Object();

        /**
         * notify wakes one waiting thread and is not remembered. A notifyThread that runs before
         * waitForRslt is lost, and the later wait blocks until another notify arrives.
         */
        public void notifyThread() {
            synchronized (syncObj) {
                syncObj.notify();
            }
        }

        /**
         * Blocks the calling thread until notifyThread. It must not run on the main thread,
         * because the dialog that calls notifyThread is posted to that thread.
         */
        public void waitForRslt() throws InterruptedException {
            synchronized (syncObj) {
                syncObj.wait();
            }
        }
    }


    /**
     * Runs the pin-check request synchronously with call.execute(), so the caller must not be on
     * the main thread. Pin entry starts only when the host says a PIN is required; otherwise the
     * online request goes out without one.
     */
    private void Servicecall(final PinCheck vo, final String panBlock) throws ServiceCallException, IOException {

        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin Checking Service Call", "Transaction");
        // The client is built with setBaseUrl against the payment host URL for this request only.
        apiInterface = new RetrofitClient.ApiClientBuilder(context).setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
        // PaymentRequestBuilder wraps the body with values from the prefs field, which an earlier
        // step must have set.
        Call<PinCheckResponse> call = apiInterface.pinCheck(PaymentRequestBuilder.buildRequest(prefs, vo));
        // An IOException from the blocking call is passed up to the caller.
        Response<PinCheckResponse> response = call.execute();
        // Only HTTP 200 reads the body. Any other status either reports an expired token or throws
        // after notifying the handler.
        if (response.code() == 200) {
            if (response.body().isPinRequired()) {
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Request Pos to ask pin ", "Transaction");
                try {
                    // Pin entry needs a live device link; without one the handler gets a failure
                    // message and no request is sent.
                    if (communication != null && communication.getConnectionStatus()) {
                        // The pin prompt is shown before the pin pad is armed, so the prompt is on
                        // screen when input starts.
                        displayInputPin();
                        // panBlock is passed to the PIN pad as the account number for the PIN
                        // block.
                        doPinInput(panBlock);
                    } else {
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.swipe_pininput_fail)));
                    }
                } catch (Exception e) {
                    // A failure while starting PIN entry disconnects and posts -1; the exception
                    // does not reach the caller.
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                }
            } else {
                // The online request blocks, so the pinless path runs it on its own thread and
                // reports back only through mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin less transaction", "Transaction");
                            sendOnlineRequest(transaction);
                            // Only response code "00" counts as success; every other code,
                            // including "54" and "55", ends in the 1032 failure message.
                            if (iccTransactionResponse != null && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00")) {
                                mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Sale Transaction Completed", "Transaction");

                                // When EMI details are present, the EMI request takes over after
                                // approval and the 1003 approval message is not sent here.
                                if (emiDetailsVO != null) {
                                    //Getting EMI Details
                                    initEMITransactionRequest(1);
                                } else {

                                    // The approval text is shown on the device only in the non-EMI
                                    // branch.
                                    displayDynamicMessage(getString(R.string.aprrove), 5);
                                    mHandler.sendMessage(Message.obtain(mHandler, 1003, formTransactionResponse(iccTransactionResponse)));
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Swipe Transaction Approved", "Transaction");
                                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + " : " + iccTransactionResponse.getResponseMessage());
                                }
                            } else {
                                // "54" and "55" get their own device messages; other failure codes
                                // show nothing extra before the failure message.
                                if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("54")) {
                                    displayDynamicMessage(getString(R.string.msg_expired_card), 5);
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Expired Card", "Transaction");

                                } else if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("55")) {
                                    displayDynamicMessage(getString(R.string.msg_incorrect_pin), 5);
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Incorrect PIN", "Transaction");
                                }
                                mHandler.sendMessage(Message.obtain(mHandler, 1032, formTransactionResponse(iccTransactionResponse)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + " : " + iccTransactionResponse.getResponseMessage());
                            }
                        } catch (ServiceCallException e) {
                            // Both exception types become 1034 after a disconnect, and neither
                            // reaches the caller of Servicecall.
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                        }catch (IOException e) {
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                        }
                    }
                }).start();
            }
        } else {
            // A true "isTokenExpired" header sends -3 and returns without throwing, so the caller
            // can refresh the token instead of treating it as a failure.
            if (Boolean.parseBoolean(response.headers().get("isTokenExpired"))) {
                mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
            } else {
                mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops something went wrong", "Transaction");
                // The exception text carries the HTTP status, for example "401 : Oops! ...".
                throw new ServiceCallException(response.code() + " : Oops! Something went wrong. Please try again.");
            }

        }
    }

    /**
     * Returns true when the flow stops here (user cancelled or eligibility failed) and false once
     * the online request has been sent.
     */
    private boolean checkEligibilityAndProceed(final String respCode) throws ServiceCallException {

        //Eligibility Check is Success
        if ("00".equalsIgnoreCase(respCode)) {
            //Disabling Eligibility Check
            transaction.setEligibilityCheckRequired(false);
            //Showing Confirmation Screen
            showConfirmDialog();
            //Wait until the user answers the confirmation
            try {
                // Blocks until the confirmation answer arrives. The waiter is static and shared by
                // all listeners, so only one confirmation can be pending at a time.
                waitPinInputThreat.waitForRslt();
                // Nothing in this flow resets isCancelledByUSer, so once No has been pressed it
                // stays true for this listener, and later checks also stop here.
                if (isCancelledByUSer) {
                    return true;
                }
            } catch (Exception e) {
                // An interrupted wait is only logged; the flow then goes on to send the request as
                // if it had been confirmed.
                e.printStackTrace();
            }
            //Proceeding with the transaction after confirmation
            sendOnlineRequest(transaction);
            return false;
        } else {
            //Showing Error screen
            showErrorMessage();
            // showErrorMessage reads emiEligibleResponse, which makeEligibilityCheckAPI has just
            // filled.
            return true;
        }
    }

    /**
     * Same return rule as checkEligibilityAndProceed: false means the online request was sent,
     * true means stop.
     */
    private boolean checkEmiBin() throws ServiceCallException {

        // Stays false when the BIN call throws, so that case also ends by returning true.
        boolean returnValue = false;
        // A set flag skips the server BIN check for this one call.
        if (isBinCallNeeded) {
            returnValue = true;

        } else {
            try {
                // emiDetailsVO must be non-null here; EMI transactions rely on the caller having
                // supplied it.
                returnValue = checkingEmiBin(maskedPan, emiDetailsVO.getAcquirerId());
            } catch (IOException e) {
                // An IOException is reported and treated like a failed check. returnValue stays
                // false, so the method returns true and the caller stops.
                e.printStackTrace();
                disconnectDevice();
                mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "EMI Bin Failed ", "Transaction");
            }
        }

        // Reset every time, so the next call goes back to the server check unless the flag is set
        // again.
        isBinCallNeeded = false;
        // For example, a set flag or a passing check sends the request and returns false, while a
        // failing check returns true and sends nothing.
        if (returnValue) {
            sendOnlineRequest(transaction);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only for HTTP 200 with response code "00". Other 200 responses and 500 return
     * false after notifying the handler; any other status throws.
     */
    private boolean checkingEmiBin(String maskTrack, Long acquirerId) throws ServiceCallException, IOException {

        // The BIN request carries only the acquirer id and the masked card number.
        AcquirerBin bin = new AcquirerBin();
        bin.setAcquirerId(acquirerId);
        bin.setMaskTrack(maskTrack);
        // Built with setHostUrl, and prefs is a local lookup here, so this method does not rely on
        // the prefs field.
        apiInterface = new RetrofitClient.ApiClientBuilder(context).setHostUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
        final MPosSDK_PreferenceUtils prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
        Call<com.raltevan.sdk.vo.response.Response> call = apiInterface.emiBin(PaymentRequestBuilder.buildRequest(prefs, bin));
        Response<com.raltevan.sdk.vo.response.Response> response = call.execute();
        // Both the 200 branch and the 500 branch return false on failure and post -1 with "code :
        // message"; only other statuses throw.
        if (response.code() == 200) {

            com.raltevan.sdk.vo.response.Response responseVO = response.body();

            // A 200 with a non-"00" code drops the device connection before reporting, unlike the
            // 500 branch, which keeps it.
            if (responseVO.getResponseCode().equalsIgnoreCase("00")) {
                // Nothing is shown on the device for a passing check; the caller goes on to the
                // authorisation.
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "EMI Bin Success", "Transaction");
                return true;
            } else {
                disconnectDevice();
                mHandler.sendMessage(Message.obtain(mHandler, -1, responseVO.getResponseCode() + " : " + responseVO.getResponseMessage()));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "EMI Bin Failed ", "Transaction");
                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, responseVO.getResponseCode() + " : " + responseVO.getResponseMessage());
                return false;
            }
        } else if (response.code() == 500) {
            // For example, a 500 with no body and an error body holding a code and a message is
            // parsed into responseVO. The -1 message then reads "code : message".
            com.raltevan.sdk.vo.response.Response responseVO = new com.raltevan.sdk.vo.response.Response();
            if (response.body() != null) {
                responseVO = response.body();
            } else {
                // Without a body, the server's message is parsed from the error body into
                // responseVO.
                responseVO = (com.raltevan.sdk.vo.response.Response) ObjectMapperUtil.convertJSONToObject(response.errorBody().bytes(), responseVO);
            }
            // A null or empty server message falls back to the generic decline text on the device.
            if (responseVO.getResponseMessage() == null ||
                    (responseVO.getResponseMessage() != null && responseVO.getResponseMessage().isEmpty())) {
                displayDynamicMessage(getString(R.string.decline), 5);
            } else {
                // Messages over 61 characters are replaced by the decline text, presumably to fit
                // the device display.
                displayDynamicMessage(
                        (responseVO.getResponseMessage().length() > 61) ?
                                getString(R.string.decline) :
                                responseVO.getResponseMessage(), 5);
            }
            // This branch keeps the device connected, so the reader stays usable after a 500.
            mHandler.sendMessage(Message.obtain(mHandler, -1, responseVO.getResponseCode() + " : " + responseVO.getResponseMessage()));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "EMI Bin Failed ", "Transaction");
            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, responseVO.getResponseCode() + " : " + responseVO.getResponseMessage());
            return false;
        } else {
            com.raltevan.sdk.vo.response.Response responseVO = new com.raltevan.sdk.vo.response.Response();
            // The message is parsed from the error body and shown on the device before the
            // exception is thrown.
            responseVO = (com.raltevan.sdk.vo.response.Response) ObjectMapperUtil.convertJSONToObject(response.errorBody().bytes(), responseVO);
            if (responseVO.getResponseMessage() == null ||
                    (responseVO.getResponseMessage() != null && responseVO.getResponseMessage().isEmpty())) {
                displayDynamicMessage(getString(R.string.decline), 5);
            } else {

                displayDynamicMessage(
                        (responseVO.getResponseMessage().length() > 61) ?
                                getString(R.string.decline) :
                                responseVO.getResponseMessage(), 5);
            }
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops something went wrong", "Transaction");
            throw new ServiceCallException(response.code() + " : Oops! Something went wrong. Please try again.");
        }
    }

    /**
     * The terminal is reset before the link is closed, so it is left idle rather than mid-prompt.
     */
    private void disconnectDevice() {
        resetTerminal();
        disConnectCommunication();
    }

    /**
     * Arms the PIN pad for the given account number. The success callback stores the PIN block and
     * KSN and sends the online request on a new thread, and a failure ends the session with 1032.
     */
    private void doPinInput(String panBlock) {
        // The pin pad settings are passed through exactly as the device expects them.
        PinPadEntity pinPadEntity = new PinPadEntity(30,
                3,
                DisplayModeEnum.POSITIVE_DISPLAY);
        pinPad.inputPin(pinPadEntity, 1, panBlock, new OnInputPinListener() {
            @Override
            public void onInputPinSuccess(InputPinEntity inputPinEntity) {

                // The PIN block and KSN are stored as uppercase hex strings on the card data
                // before the request is built.
                cardData.setEncPINData(ByteUtils.bytesToHex(inputPinEntity.getPinBlock()).toUpperCase());
                // The KSN is stored next to the PIN block so the host can use the pair together.
                cardData.setPinKsn(ByteUtils.bytesToHex(inputPinEntity.getPinKsn()).toUpperCase());
                // Attached again so the request built next carries the PIN fields just added.
                transaction.setCardData(cardData);
                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "EncPin Data and PinKsn received", null);
                // The terminal is reset as soon as the PIN is captured, before the network call.
                resetTerminal();
                // The pin callback may come on a device thread, so the blocking online request
                // runs on a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            sendOnlineRequest(transaction);
                            if (iccTransactionResponse != null && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00")) {
                                // On success the device disconnects before the handler is told, so
                                // later EMI handling runs without the device link.
                                disconnectDevice();

                                // -2 carries progress text. The 1003 result follows here only when
                                // no EMI details are present; otherwise initEMITransactionRequest
                                // reports it.
                                mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Sale Transaction Completed", "Transaction");
                                if (emiDetailsVO != null) {
                                    //Getting EMI Details
                                    initEMITransactionRequest(1);
                                } else {
                                    mHandler.sendMessage(Message.obtain(mHandler, 1003, formTransactionResponse(iccTransactionResponse)));
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Swipe Transaction Approved", "Transaction");
                                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                                }
                            } else {
                                // The screen is cleared first, so the expired-card or wrong-PIN
                                // message is the only text shown.
                                clearScreen();
                                if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("54")) {
                                    // The device message is written before disconnectDevice resets
                                    // the terminal.
                                    displayMessageOnPos(R.string.msg_expired_card);
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Expired Card", "Transaction");
                                } else if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("55")) {
                                    displayMessageOnPos(R.string.msg_incorrect_pin);
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Incorrect PIN", "Transaction");
                                }
                                disconnectDevice();

                                mHandler.sendMessage(Message.obtain(mHandler, 1032, formTransactionResponse(iccTransactionResponse)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                            }
                        } catch (ServiceCallException e) {
                            // Exceptions are split as elsewhere: 1034 for ServiceCallException and
                            // -1 for anything else, each after clearing and disconnecting.
                            clearScreen();
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                        } catch (Exception e) {
                            clearScreen();
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                        }
                    }
                }).start();
            }

            @Override
            public void onInputPinFail(int errCode) {
                // Any pin pad error resets and disconnects, then reports a generic device error
                // with code 1032.
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, 1032, getString(R.string.device_unknown_error)));
            }

            // A bypass sends no handler message and starts no request.
            @Override
            public void onInputBypass() {

            }
        });
    }

    /**
     * Reuses and returns the iccTransactionResponse field rather than a new object. ICC data is
     * always cleared; code and message are copied from the argument, so passing the field itself
     * only clears the ICC data.
     */
    private ICCTransactionResponse formTransactionResponse(final ICCTransactionResponse updatedIccResponse) {
        // For example, formTransactionResponse(updatedIccResponse) copies that reply's code and
        // message into iccTransactionResponse and returns it. The 1001 message then carries
        // iccTransactionResponse, not updatedIccResponse.
        iccTransactionResponse.setIccdata(null);
        iccTransactionResponse.setResponseMessage(updatedIccResponse.getResponseMessage());
        iccTransactionResponse.setResponseCode(updatedIccResponse.getResponseCode());
        return iccTransactionResponse;
    }


    /**
     * Resolves string resources through the context given at construction.
     */
    private String getString(int stringId) {
        return context.getString(stringId);
    }

    {
        // Instance initializers run after super() returns, in textual order after the field
        // initializers above. So both responses are replaced with fresh empty objects before any
        // constructor body runs.
        iccTransactionResponse = new ICCTransactionResponse();
        updatedIccResponse = new ICCTransactionResponse();
    }


    /**
     * Sends the EMI request for a card transaction the host has already answered. It uses that
     * transaction's reference number and amount plus the chosen acquirer mapping. It runs the call
     * synchronously, so it must stay off the main thread.
     */
    private void initEMITransactionRequest(int transactionType) throws IOException {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Initiating EMI Trannsaction request", "Transaction");
        final EMITransaction emiTransaction = new EMITransaction();
        // The reference number and amount come from the authorisation reply, so this must run
        // after a sendOnlineRequest that returned "00".
        emiTransaction.setTransactionRefNo(iccTransactionResponse.getReferenceNumber());
        final EMI emi = new EMI();
        emi.setAcquirerId(emiDetailsVO.getAcquirerId());
        emi.setAcquirerEmiMappingId(emiDetailsVO.getAcquirerEmiMappingId());
        emiTransaction.setEmi(emi);
        emiTransaction.setAmount(iccTransactionResponse.getAmount());
        emiTransaction.setCustomer(customerDetails);
        // Posts progress before the call, so the caller knows the EMI step has started even if it
        // then fails.
        mHandler.sendMessage(Message.obtain(mHandler, -2, this.getString(R.string.emi_initiated)));
        Response<EMITransactionResponse> callEMITransaction = null;
        // Preferences hold the values PaymentRequestBuilder wraps around the request body.
        prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
        // Only ServiceCallException is caught here. An IOException from execute or from reading
        // the error body goes to the caller, whose own catch reports it.
        try {

            // The client is rebuilt on every call from the current host URL.
            apiInterface = new RetrofitClient.ApiClientBuilder(context).buildRetrofit(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
            callEMITransaction = apiInterface.initiateEmiTransaction(PaymentRequestBuilder.buildRequest(prefs, emiTransaction)).execute();

            if (callEMITransaction.code() == 200) {

               // No null check on the body, unlike the eligibility call. An empty 200 reply fails
               // on the next line.
               final EMITransactionResponse emiResponse = callEMITransaction.body();
                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, emiResponse.getResponseCode() + ":" + emiResponse.getResponseMessage());
                // The comparison is made on the server's response code, so a null code in a 200
                // body throws a NullPointerException that is not caught here.
                if (emiResponse.getResponseCode().equalsIgnoreCase("00")) {

                    // The EMI reply's transaction status is shown on the device as it arrives.
                    displayDynamicMessage(emiResponse.getTransactionStatus(), 5);
                    mHandler.sendMessage(Message.obtain(mHandler, -2, this.getString(R.string.emi_success)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "EMI Transaction Success ", "Transaction");
                    // Only the swipe result gets the APPROVED status. The chip path sends
                    // updatedIccResponse, which this method does not touch.
                    iccTransactionResponse.setTransactionStatus("APPROVED");


                    // transactionType 1 is a swipe and reports the original iccTransactionResponse
                    // with 1003. Type 2 is chip and reports updatedIccResponse with 1001. Any
                    // other value sends no approval message at all.
                    if (transactionType == 1) {
                        mHandler.sendMessage(Message.obtain(mHandler, 1003, formTransactionResponse(iccTransactionResponse)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Swipe Transaction Approved ", "Transaction");
                        logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                    }

                    if (transactionType == 2) {
                        mHandler.sendMessage(Message.obtain(mHandler, 1001, formTransactionResponse(updatedIccResponse)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Approved ", "Transaction");
                        logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, updatedIccResponse.getResponseCode() + updatedIccResponse.getResponseMessage());
                    }

                } else {
                    // Clearing iccdata keeps chip data from the declined EMI out of the 1032
                    // response. Code and message come from the EMI reply, not from the card
                    // authorisation.
                    iccTransactionResponse.setTransactionStatus("DECLINED");
                    iccTransactionResponse.setIccdata(null);
                    iccTransactionResponse.setResponseMessage(emiResponse.getResponseMessage());
                    iccTransactionResponse.setResponseCode(emiResponse.getResponseCode());
                    mHandler.sendMessage(Message.obtain(mHandler, 1032, formTransactionResponse(iccTransactionResponse)));
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                }
            } else  if (callEMITransaction.code() == 500) {
                      // The body is declared as EMITransactionResponse but assigned to the base
                      // Response type, so it must extend that type.
                      com.raltevan.sdk.vo.response.Response response = null;
                if (callEMITransaction.body() != null) {
                    response = callEMITransaction.body();
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, response.getResponseCode() + ":" + response.getResponseMessage());
                    // With a 500 body, only the server message is posted with -1, without its
                    // code.
                    mHandler.sendMessage(Message.obtain(mHandler, -1, response.getResponseMessage()));
                } else if (callEMITransaction.errorBody() != null) {
                    response = new com.raltevan.sdk.vo.response.Response();
                    // The 500 error body is parsed from JSON into a fresh Response, so
                    // responseCode and responseMessage come from the server's error payload.
                    response = (com.raltevan.sdk.vo.response.Response) ObjectMapperUtil.convertJSONToObject(callEMITransaction.errorBody().bytes(), response);
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, response.getResponseCode() + ":" + response.getResponseMessage());
                    mHandler.sendMessage(Message.obtain(mHandler, -1, response.getResponseMessage()));
                } else {
                    // With neither a body nor an error body, the status code is posted with the
                    // generic text.
                    mHandler.sendMessage(Message.obtain(mHandler, -1, callEMITransaction.code() + " : Oops! Something went wrong. Please try again."));

                }

         }
                else {

                    // Any status other than 200 or 500 is read for an "isTokenExpired" header. If
                    // the header is missing, parseBoolean returns false and the call is treated as
                    // a generic failure.
                    final boolean isTokenExpired = Boolean.parseBoolean(callEMITransaction.headers().get("isTokenExpired"));
                    if (isTokenExpired) {
                        // A -3 message tells the handler that re-authentication is needed. This
                        // path neither throws nor logs an event.
                        mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
                    } else {
                        mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));

                        throw new ServiceCallException(callEMITransaction.code() + " : Oops! Something went wrong. Please try again.");
                    }
                }
        } catch (ServiceCallException exception) {
            exception.printStackTrace();
            // Only reached from the throw in the last else branch, so callEMITransaction is
            // already set. The user therefore sees the generic error twice, once before the throw
            // and once here.
            mHandler.sendMessage(Message.obtain(mHandler, -1, callEMITransaction.code() + " : Oops! Something went wrong. Please try again."));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops Something went wrong ", "Transaction");
        }


    }


    /**
     * Device connection runs on its own thread so the caller never blocks on it.
     */
    private void initProcess() {

        /*The {@link Thread#start()} method of a thread calls the run method of 
        that thread.*/
        new Thread(new Runnable() {

            @Override
            public void run() {
                // initCommunicationProcess comes from the K206Device hierarchy;
                // onDeviceConnectListener receives its outcome.
                initCommunicationProcess(onDeviceConnectListener);
            }
        }).start();
    }


    /**
     * Blocking eligibility check; call it only from a worker thread. Every failure path clears the
     * read block so the reader can take the next card. Every path except token expiry also drops
     * the device connection. A network failure returns null.
     */
    private String makeEligibilityCheckAPI() {


        final MPosSDK_PreferenceUtils prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
        // The acquirer ids are written onto the shared transaction before the call, so both this
        // request and the later sendOnlineRequest carry them.
        transaction.setAcquirerBankId(emiDetailsVO.getAcquirerId());
        transaction.setAcquirerMappingId(emiDetailsVO.getAcquirerEmiMappingId());
        try {
            apiInterface = new RetrofitClient.ApiClientBuilder(context).buildRetrofit(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
            // The shared transaction is the request body, so it already holds the chip data and
            // references filled by the contact path.
            emiEligibleResponseCall = apiInterface.checkEmiEligibility(PaymentRequestBuilder.buildRequest(prefs, transaction));
            Response<EmiEligibleResponse> work = emiEligibleResponseCall.execute();
            if (work.code() == 200) {
                if (work.body() != null) {
                    emiEligibleResponse = work.body();
                    // A "00" here leads checkEligibilityAndProceed to the confirmation dialog. Any
                    // other code is returned and leads to showErrorMessage.
                    if (emiEligibleResponse.getResponseCode().equalsIgnoreCase("00")) {

                        mHandler.sendMessage(Message.obtain(mHandler, -2, "Card is eligible for EMI Transaction"));
                    } else {
                        // An ineligible card is not a transport error. The server message is shown
                        // on the terminal and the device stays connected.
                        AbstractDeviceDriver.setIsDataReadBlocked(false);
                        sendResponse(emiEligibleResponse.getResponseMessage().getBytes());
                        mHandler.sendMessage(Message.obtain(mHandler, -1, emiEligibleResponse.getResponseMessage() + " : " + emiEligibleResponse.getResponseCode()));

                    }
                } else {
                    // A 200 with no body is a failure: the read block is cleared, -1 is posted and
                    // the device disconnects.
                    AbstractDeviceDriver.setIsDataReadBlocked(false);
                    mHandler.sendMessage(Message.obtain(mHandler, -1, "Something went wrong"));
                    disconnectDevice();
                }
            } else if (work.code() == 500) {
                if (work.body() != null) {
                    emiEligibleResponse = work.body();
                } else {
                    // If the field is still null here, the converter gets a null target. The 500
                    // branch assumes an error body is present whenever the body is null.
                    emiEligibleResponse = (EmiEligibleResponse) ObjectMapperUtil.convertJSONToObject(work.errorBody().bytes(), emiEligibleResponse);
                }
                // On a 500 the server code and message are posted as "message : code", the reverse
                // of the order used by the BIN check.
                AbstractDeviceDriver.setIsDataReadBlocked(false);
                mHandler.sendMessage(Message.obtain(mHandler, -1, emiEligibleResponse.getResponseMessage() + " : " + emiEligibleResponse.getResponseCode()));
                disconnectDevice();
            } else {

                // The header result is kept in the field isTokenExpired.
                isTokenExpired = Boolean.parseBoolean(work.headers().get("isTokenExpired"));
                if (isTokenExpired) {
                    // Token expiry only clears the read block and posts -3. The device stays
                    // connected and the method then returns the code held in emiEligibleResponse.
                    AbstractDeviceDriver.setIsDataReadBlocked(false);
                    mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
                } else {
                    AbstractDeviceDriver.setIsDataReadBlocked(false);
                    mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
                    // Logged before the throw, because the catch below logs only the generic text.
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, UtilManager.getErrorMessage(work.code()), "Transaction");
                    throw new ServiceCallException(work.code() + " : Oops! Something went wrong. Please try again.");

                }
            }
        } catch (ServiceCallException exception) {
            exception.printStackTrace();
            AbstractDeviceDriver.setIsDataReadBlocked(false);
            // The generic text is also written to the device through sendResponse, which takes
            // effect only in communication mode 3.
            sendResponse("Oops! Something went wrong. Please try again.".getBytes());
            mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops! Something went wrong. Please try again.", "Transaction");
            disconnectDevice();
        } catch (IOException exception) {
            exception.printStackTrace();
            AbstractDeviceDriver.setIsDataReadBlocked(false);
            mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, exception.getMessage(), "Transaction");
            disconnectDevice();
            // Only this catch returns null, which checkEligibilityAndProceed's caller treats as a
            // reported failure.
            return null;
        }
        // Reached after a caught ServiceCallException as well, so
        // emiEligibleResponse may still hold a value from an earlier call, or be null if no call
        // has ever set it.
        return emiEligibleResponse.getResponseCode();
    }


    /**
     * Fetches the server time on a worker thread, writes it to the terminal clock, then asks for
     * POS info. Any failure disconnects and reports through the handler.
     */
    private void onRequestTime() {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Service request tpo get server time", "Servertime");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // serverTimeRequest catches its own errors, so a failed request shows up here
                    // only as serverTime being null or unchanged.
                    serverTimeRequest();
                    if (serverTime != null) {
                        // The formatted string is read as 8 date characters followed by 6 time
                        // characters. For example, "20240131235959" splits into "20240131" and
                        // "235959".
                        String dateString = K206Util.convertStringFormatToDateandTime(serverTime.getTime());
                        String adate = dateString.substring(0, 8);
                        String time = dateString.substring(8, 14);
                        DateTimeEntity dateTime = new DateTimeEntity(adate, time);
                        //giving server time to the device.
                        if(isConnected()) {
                            terminal.setTerminalTime(dateTime);
                            // The card search starts only after the clock has been set.
                            onPosInfoResultAndPosIdResult(onCardReaderListener, true, false);
                        }
                        else {
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.device_unknown_error)));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Technical error. Please try again.", "Servertime");
                        }

                    } else {
                        disconnectDevice();
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.device_unknown_error)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Technical error. Please try again.", "Servertime");
                    }

                } catch (ServiceCallException exception) {
                    // All three catches do the same thing: disconnect, then post -1 with the
                    // exception message.
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, exception.getMessage()));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, exception.getMessage(), "Servertime");
                } catch (NullPointerException exception) {
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, exception.getMessage()));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, exception.getMessage(), "Servertime");
                } catch (Exception exception) {
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, exception.getMessage()));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, exception.getMessage(), "Servertime");
                }
            }
        }).start();
    }

    /**
     * Maps the caller's transaction type string, ignoring case, onto the request's type and
     * payment mode. "Sale" and "vasSale" both map to Sale. "EMI" and "Emi Eligibility Check" both
     * send type EMI and also copy the acquirer ids. An unknown string leaves the fields as they
     * were.
     */
    private void onRequestTransactionType() {
        try {

            if ("Sale".equalsIgnoreCase(transactionType) || "vasSale".equalsIgnoreCase(transactionType)) {
                transaction.setTransactionType(TransactionTypeEnum.Sale.toString());
                transaction.setPaymentMode("POS");
            } else if ("PreAuth".equalsIgnoreCase(transactionType)) {

                transaction.setTransactionType(TransactionTypeEnum.PreAuth.toString());
                transaction.setPaymentMode("POS");
            } else if ("Sale with cash back".equalsIgnoreCase(transactionType)) {

                transaction.setTransactionType(TransactionTypeEnum.SaleWithCashBack.toString());
                transaction.setPaymentMode("POS");
            } else if ("CashAtPOS".equalsIgnoreCase(transactionType)) {

                // CashAtPOS is the only type whose payment mode is neither POS nor MICROATM.
                transaction.setPaymentMode("CashAtPOS");
                transaction.setTransactionType(TransactionTypeEnum.CashAtPOS.toString());
            } else if ("EMI".equalsIgnoreCase(transactionType)) {

                transaction.setPaymentMode("POS");
                transaction.setTransactionType(TransactionTypeEnum.EMI.toString());
                // emiDetailsVO must be non-null for the EMI types. A null throws after type and
                // mode are already set, and the catch only prints it, so the request goes out
                // without acquirer ids.
                transaction.setAcquirerBankId(emiDetailsVO.getAcquirerId());
                transaction.setAcquirerMappingId(emiDetailsVO.getAcquirerEmiMappingId());
            } else if ("MICROATM".equalsIgnoreCase(transactionType)) {

                transaction.setPaymentMode("MICROATM");
                transaction.setTransactionType(TransactionTypeEnum.MICROATM.toString());
            } else if ("BalanceEnquiry".equalsIgnoreCase(transactionType)) {

                transaction.setPaymentMode("MICROATM");
                transaction.setTransactionType(TransactionTypeEnum.BalanceEnquiry.toString());
            } else if ("Emi Eligibility Check".equalsIgnoreCase(transactionType)) {

                transaction.setPaymentMode("POS");
                transaction.setTransactionType(TransactionTypeEnum.EMI.toString());
                transaction.setAcquirerBankId(emiDetailsVO.getAcquirerId());
                transaction.setAcquirerMappingId(emiDetailsVO.getAcquirerEmiMappingId());
            }
        } catch (Exception exception) {
            // Exceptions here are printed only; the caller continues with whatever the transaction
            // now holds.
            exception.printStackTrace();
        }
    }

    /**
     * Fills the shared transaction from a magnetic swipe, then runs the PIN check on a new thread.
     * A null card entity disconnects and reports no response from the card.
     */
    private void onSwipeMagneticCardData(final CardInfoEntity cardInfoEntity) {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Getting MSd Data", "Transaction");
        if (null != cardInfoEntity) {
            // The KSN comes from expandField1 in upper case. A null value throws here, on the
            // caller's thread, outside any catch.
            cardData.setKsn(cardInfoEntity.getExpandField1().toUpperCase());
            // The tracks are stored as the reader delivered them, and the masked number comes from
            // getCardNumber below.
            cardData.setEncTrack1(cardInfoEntity.getTrack1());
            cardData.setEncTrack2(cardInfoEntity.getTrack2());
            transaction.setTransactionMode("MSR");
            transaction.setTerminalSerialNumber(terminalId);
            transaction.setCustomer(customerDetails);
            cardData.setMaskedData(cardInfoEntity.getCardNumber());
            transaction.setCardData(cardData);
            transaction.setMerchantRefNo(merchantRefNo);
            transaction.setOrderRefNo(orderRefNo);
            if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                // cashBackAmount must parse as a double. A null or non-numeric value throws
                // NumberFormatException on the caller's thread.
                transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
            }

            logger.logEvent(Thread.currentThread().getStackTrace()[2], null, "Track KSN: " + cardData.getKsn() + "  Transaction Mode: "
                    + transaction.getTransactionMode() + " Terminal Serial No: " + transaction.getTerminalSerialNumber()
                    + " Reference No: " + transaction.getMerchantRefNo() + " orderRefNo: "
                    + transaction.getOrderRefNo() + " ", null);

            // The PIN check blocks on the network, so it runs on a new thread. Any exception there
            // disconnects and posts -1.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final PinCheck pinCheck = new PinCheck();
                        pinCheck.setPan(cardInfoEntity.getCardNumber());
                        pinCheck.setServiceCode(cardInfoEntity.getServiceCode());
                        // The card number is used both as the PAN in the request and as the
                        // account number for PIN entry.
                        pinCheckingServicecall(pinCheck,cardInfoEntity.getCardNumber());
                        // Set only after pinCheckingServicecall returns, so code running during
                        // the PIN check sees the previous card's value.
                        maskedPan=cardInfoEntity.getCardNumber();
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], null, "Pin check requested", null);
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Swipe Data", "Transaction");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], null, null, "Card type：magnetic card\n" +
                                "Track KSN：" + cardInfoEntity.getExpandField1().toUpperCase());
                    } catch (Exception exception) {
                        disconnectDevice();
                        mHandler.sendMessage(Message.obtain(mHandler, -1, exception.getMessage()));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, exception.getMessage(), "Transaction");
                    }
                }
            }).start();
        } else {

            // No card data means disconnect and report; no request is sent.
            disconnectDevice();
            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_no_response)));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "No data received from card, Please try again.", "Transaction");
        }
    }

    /**
     * Contactless chip flow: the terminal is reset, then a worker fills transaction as CTLESSEMV
     * and sends it. Unlike the contact path, "00" is reported directly without writing issuer data
     * back to the card. "54" and "55" end with 1032, "65" restarts the card search, and other
     * codes end with 1002.
     */
    private void onTapChipCard(final ICCardEntity icCardEntity) {
        resetTerminal();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // ByteUtils.convert turns the full ICC data into bytes here, without the
                    // uppercase step the contact path applies.
                    cardData.setEncICCData(ByteUtils.convert(icCardEntity.getIcDataFull()));
                    transaction.setTerminalSerialNumber(terminalId);
                    transaction.setTransactionMode("CTLESSEMV");
                    transaction.setAmount(Double.parseDouble(amount));
                    transaction.setCustomer(customerDetails);
                    transaction.setCardData(cardData);
                    transaction.setMerchantRefNo(merchantRefNo);
                    transaction.setOrderRefNo(orderRefNo);
                    // Sets type and mode again; the values match the earlier call made when the
                    // card was found.
                    onRequestTransactionType();
                    if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                        transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
                    }

                    // Check if EMI Transaction
                    if ("EMI".equalsIgnoreCase(transactionType)) {
                        String cardNumber = ByteUtils.getTagValue(icCardEntity.getIcDataFull(),"C4");
                        // Calls checkingEmiBin directly, not checkEmiBin, so isBinCallNeeded is
                        // ignored and the request is sent here after a passing check.
                        if(!checkingEmiBin(cardNumber,emiDetailsVO.getAcquirerId())){
                            return;
                        }
                        sendOnlineRequest(transaction);
                    } else
                        sendOnlineRequest(transaction);

                    if (iccTransactionResponse != null
                            && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00")) {
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
                        disconnectDevice();
                        // EMI goes on to initEMITransactionRequest(1), so its final approval
                        // arrives as 1003, not the 1001 used for other types.
                        if(transactionType.equalsIgnoreCase("EMI")){
                            initEMITransactionRequest(1);
                        } else {
                            mHandler.sendMessage(Message.obtain(mHandler, 1001,
                                    formTransactionResponse(iccTransactionResponse)));
                        }

                    } else if (iccTransactionResponse != null) {
                        if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("54") || iccTransactionResponse.getResponseCode().equalsIgnoreCase("55")) {
                            mHandler.sendMessage(Message.obtain(mHandler, 1032,
                                    formTransactionResponse(iccTransactionResponse)));
                            disconnectDevice();
                        } else if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("65")) {
                            // Code 65 restarts the card search with the normal arguments and posts
                            // nothing to the handler first.
                            reInitiateContactTransaction();
                        } else {
                            clearScreen();
                            disconnectDevice();
                            // Sent without formTransactionResponse, so the reply keeps its ICC
                            // data.
                            mHandler.sendMessage(Message.obtain(mHandler, 1002,
                                    iccTransactionResponse));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null,iccTransactionResponse.getResponseCode()+iccTransactionResponse.getResponseMessage());
                        }
                    }
                } catch (ServiceCallException e) {
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                }
            }
        }).start();
    }

    /**
     * Contactless magnetic-stripe flow. Tags C3, C1, C2 and C4 of the ICC data fill the KSN, the
     * two tracks and the masked number, and C5 gives the service code. The PIN check then runs on
     * a worker thread, as for a swipe.
     */
    private void onTapMSRCard(final ICCardEntity icCardEntity) {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Getting MSD Data", "Transaction");
        if(icCardEntity!= null){
            cardData.setKsn(ByteUtils.getTagValue(icCardEntity.getIcData(), "C3").toUpperCase());
            cardData.setEncTrack1(ByteUtils.getTagValue(icCardEntity.getIcData(), "C1").toUpperCase());
            cardData.setEncTrack2(ByteUtils.getTagValue(icCardEntity.getIcData(), "C2").toUpperCase());
            // Replaces the CTLESSMSR mode set in contactLessProcessResult, so the request goes out
            // with mode MSR.
            transaction.setTransactionMode("MSR");
            transaction.setTerminalSerialNumber(terminalId);
            transaction.setCustomer(customerDetails);
            transaction.setCardData(cardData);
            transaction.setMerchantRefNo(merchantRefNo);
            transaction.setOrderRefNo(orderRefNo);
            if ("Sale with cash back".equalsIgnoreCase(transactionType))
                transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
            cardData.setMaskedData(ByteUtils.getTagValue(icCardEntity.getIcData(), "C4"));
            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "Track KSN: " + cardData.getKsn() + " EncTrack1: " + cardData.getEncTrack1() + "EncTrack2: " + cardData.getEncTrack2() + "  Transaction Mode: "
                    + transaction.getTransactionMode() + " Terminal Serial No: " + transaction.getTerminalSerialNumber() + " Reference No: " + transaction.getMerchantRefNo()
                    + " masked Data: " + cardData.getMaskedData() + " orderRefNo: " + transaction.getOrderRefNo() + " Card Data: " + transaction.getCardData() + " ", null);


                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            PinCheck vo = new PinCheck();
                            vo.setPan(ByteUtils.getTagValue(icCardEntity.getIcData(), "C4"));
                            // The C5 value is hex. convert turns it into bytes, and new String
                            // decodes those bytes with the platform default charset.
                            vo.setServiceCode(new String(ByteUtils.convert(ByteUtils.getTagValue(icCardEntity.getIcData(), "C5"))));
                            // The C4 value is both the PAN in the request and the account number
                            // for PIN entry.
                            pinCheckingServicecall(vo,ByteUtils.getTagValue(icCardEntity.getIcData(), "C4"));
                            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "Service Code: " + vo.getServiceCode() + " ", null);
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Swipe Data", "Transaction");
                            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null,
                                    "Card type：magnetic card\n" +
                                            "Terminal Deal Result：" + icCardEntity.getTerminalDealResult()

                            );
                        }catch (Exception e) {
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                            logger.logEvent(
                                    Thread.currentThread().getStackTrace()[2],
                                    terminalId, e.getMessage(), "Transaction");
                        }
                    }
                }).start();

            }
        else {
            // Unlike the swipe path, the message is posted before the device disconnects.
            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_no_response)));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "No data received from card, Please try again.", "Transaction");
            disconnectDevice();
        }

    }


    /**
     * Same steps as Servicecall, but it uses the checkPin endpoint and preferences taken from the
     * application field. The maskedPan parameter hides the field of the same name, which this
     * method does not change.
     */
    private void pinCheckingServicecall(PinCheck vo,String maskedPan) throws ServiceCallException, IOException {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin Checking Service Call", "Transaction");
        apiInterface = new RetrofitClient.ApiClientBuilder(context)
                .setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
        // Needs application to be set, which only the first two constructors and setApplication
        // do.
        final MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils.getInstance(application);
        Call<PinCheckResponse> ResponseCall = apiInterface.checkPin(PaymentRequestBuilder.buildRequest(preferenceUtils, vo));
        Response<PinCheckResponse> response = ResponseCall.execute();

        if (response.code() == 200) {
            final PinCheckResponse pinCheckResponse = response.body();
            // A 200 with no body throws here; the swipe callers catch it and post -1.
            if (pinCheckResponse.isPinRequired()) {
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Request Pos to ask pin ", "Transaction");
                try {
                    if (communication != null && communication.getConnectionStatus()) {
                        displayInputPin();
                        // PIN entry is started here on the calling worker thread, and its result
                        // arrives later in doPinInput's listener.
                        doPinInput(maskedPan);
                    } else {
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.swipe_pininput_fail)));
                    }
                } catch (Exception e) {
                    disconnectDevice();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                }
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin less transaction", "Transaction");
                            sendOnlineRequest(transaction);
                            if (iccTransactionResponse != null
                                    && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00")) {
                                mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Sale Transaction Completed", "Transaction");
                                // With EMI details the result comes from
                                // initEMITransactionRequest(1), which reports 1003 when the EMI
                                // request succeeds.
                                if(emiDetailsVO!= null)
                                    initEMITransactionRequest(1);
                                else{
                                    displayDynamicMessage(getString(R.string.aprrove), 5);
                                    mHandler.sendMessage(Message.obtain(mHandler, 1003,
                                            formTransactionResponse(iccTransactionResponse)));
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Swipe Transaction Approved", "Transaction");
                                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null,
                                            iccTransactionResponse.getResponseCode() + " : " + iccTransactionResponse.getResponseMessage());
                                }
                            } else {
                                if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("54")) {
                                    displayDynamicMessage(getString(R.string.msg_expired_card), 5);
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Expired Card", "Transaction");
                                } else if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("55")) {
                                    displayDynamicMessage(getString(R.string.msg_incorrect_pin), 5);
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Incorrect PIN", "Transaction");
                                }
                                // Any code other than "00" ends as 1032. "54" and "55" only add a
                                // device message first.
                                mHandler.sendMessage(Message.obtain(mHandler, 1032,
                                        formTransactionResponse(iccTransactionResponse)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null,
                                        iccTransactionResponse.getResponseCode() + " : " + iccTransactionResponse.getResponseMessage());


                            }
                        } catch (ServiceCallException e) {
                            // Both exception types become 1034 after a disconnect.
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                        } catch (IOException e) {
                            disconnectDevice();
                            mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                        }
                    }
                }).start();
            }
        } else if (Boolean.parseBoolean(response.headers().get("isTokenExpired"))) {
            // Token expiry posts -3 and returns normally, so the swipe caller goes on to log "Pin
            // check requested".
            mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
        } else {
            mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops something went wrong", "Transaction");
            // The -1 message is posted before the throw, and the caller's catch then posts the
            // exception text as another -1.
            throw new ServiceCallException(response.code() + " : Oops! Something went wrong. Please try again.");
        }
    }

    private void reInitiateContactTransaction() {
        resetTerminal();
        // Uses the normal search arguments (true, false), the same as the first search after the
        // time sync.
        onPosInfoResultAndPosIdResult(onCardReaderListener, true, false);
    }

    private void resetAndDisConnect() {
        resetTerminal();
        // Sleeps 300 ms on the calling thread between the reset and the disconnect, and
        // disconnectDevice resets once more before closing.
        SystemClock.sleep(300);
        disconnectDevice();
    }



    /**
     * Fills user, merchant and source from preferences, picks the endpoint, executes synchronously
     * and stores the reply in iccTransactionResponse; callers read that field, not a return value.
     * 200 only stores the body. 500 also shows the message and posts 1032. A true token header
     * posts -3, other statuses post -1 and throw, and an IOException is rethrown as
     * ServiceCallException.
     */
    private void sendOnlineRequest(Transaction transaction) throws ServiceCallException {
        Response<ICCTransactionResponse> response;
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Service request for payment completion", "Transaction");
        try {
            MPosSDK_PreferenceUtils pref = MPosSDK_PreferenceUtils.getInstance((Application)context.getApplicationContext());
            // The user id is looked up from the current login id stored in preferences.
            transaction.setUserId(pref.getUserIdByEmailOrMobileNo(pref.getCurrentUserLoginId()));
            transaction.setMerchantId(pref.getMerchantId());
            Source source = new Source();
            source.setTxnSource(pref.getTxnSource());
            transaction.setSource(source);
            // The fallback flag takes priority over the transaction type. The body is the
            // FallbackTransaction itself and is not wrapped by PaymentRequestBuilder.
            if (isFallback) {
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Fall Back transaction", "Transaction");
                FallbackTransaction fallbackTransaction = new FallbackTransaction();
                fallbackTransaction.setFallbackTransaction(true);
                setTransactionDetails(transaction, fallbackTransaction);
                // In fallback, MICROATM and BalanceEnquiry go to the micro-ATM host and every
                // other type to the payment host.
                if ("MICROATM".equalsIgnoreCase(transactionType) || "BalanceEnquiry".equalsIgnoreCase(transactionType))
                    apiInterface = new RetrofitClient.ApiClientBuilder(context)
                            .setBaseUrl(UtilManager.getHostMicroAtmURL(context)).create(PaymentApiService.class);
                else
                    apiInterface = new RetrofitClient.ApiClientBuilder(context)
                            .setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
                iccTransactionResponseCall = apiInterface.fallbackTransaction(fallbackTransaction);
                String txnDate = String.valueOf(serverTime);

            } else if ("PreAuth".equalsIgnoreCase(transactionType)) {
                apiInterface = new RetrofitClient.ApiClientBuilder(context)
                        .setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
                iccTransactionResponseCall = apiInterface.preAuth(PaymentRequestBuilder.buildRequest(pref,transaction));
            } else if ("vasSale".equalsIgnoreCase(transactionType)) {
                apiInterface = new RetrofitClient.ApiClientBuilder(context)
                        .setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
                iccTransactionResponseCall = apiInterface.vasSale(PaymentRequestBuilder.buildRequest(pref,transaction));
            } else if ("BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                apiInterface = new RetrofitClient.ApiClientBuilder(context)
                        .setBaseUrl(UtilManager.getHostMicroAtmURL(context)).create(PaymentApiService.class);
                iccTransactionResponseCall = apiInterface.balanceEnquiry(PaymentRequestBuilder.buildRequest(pref,transaction));
            } else if ("MICROATM".equalsIgnoreCase(transactionType)) {
                apiInterface = new RetrofitClient.ApiClientBuilder(context)
                        .setBaseUrl(UtilManager.getHostMicroAtmURL(context)).create(PaymentApiService.class);
                iccTransactionResponseCall = apiInterface.processPayment(PaymentRequestBuilder.buildRequest(pref,transaction));
            }else {
                apiInterface = new RetrofitClient.ApiClientBuilder(context)
                        .setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
                iccTransactionResponseCall = apiInterface.processPayment(PaymentRequestBuilder.buildRequest(pref,transaction));
            }

            response = iccTransactionResponseCall.execute();
            // A 200 with a null body leaves iccTransactionResponse unchanged, so callers then read
            // the previous reply.
            if (response.code() == 200) {
                if (response.body() != null) {
                    iccTransactionResponse = response.body();
                    if(iccTransactionResponse!= null)
                    isPinVerified = iccTransactionResponse.isSignatureRequired();
                    if (isPinVerified) {
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.pin_received)));
                    }
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin Received", "Transaction");
                }
            } else if (response.code() == 500) {
                // The 500 body, or the parsed error body, replaces the field. The method then
                // returns normally, so the caller's own response-code check still runs afterwards.
                if (response.body()!= null)
                    iccTransactionResponse = response.body();
                else
                    iccTransactionResponse = (ICCTransactionResponse) ObjectMapperUtil.convertJSONToObject(response.errorBody().bytes(),iccTransactionResponse);

                    if (iccTransactionResponse.getResponseMessage() != null && !iccTransactionResponse.getResponseMessage().isEmpty()) {
                        if (iccTransactionResponse.getResponseMessage().length() > 61) {
                            displayDynamicMessage(getString(R.string.decline), 5);
                        } else {
                            displayDynamicMessage(iccTransactionResponse.getResponseMessage(), 5);
                        }
                    } else {
                        displayDynamicMessage(getString(R.string.decline), 5);
                    }

                mHandler.sendMessage(Message.obtain(mHandler, 1032, formTransactionResponse(iccTransactionResponse)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null,
                        iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());

            } else if (isTokenExpired = Boolean.parseBoolean(response.headers().get("isTokenExpired"))) {
                mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
                    if (iccTransactionResponse.getResponseMessage() != null && !iccTransactionResponse.getResponseMessage().isEmpty()) {
                        if (iccTransactionResponse.getResponseMessage().length() > 61) {
                            displayDynamicMessage(getString(R.string.decline), 5);
                        } else {
                            displayDynamicMessage(iccTransactionResponse.getResponseMessage(), 5);
                        }
                    } else {
                        displayDynamicMessage(getString(R.string.decline), 5);
                    }
            } else {
                mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
                // The detailed status text goes only to the log, while the handler gets the
                // generic text.
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, UtilManager.getErrorMessage(response.code()), "Transaction");
                throw new ServiceCallException(response.code() + " : Oops! Something went wrong. Please try again.");
            }
        } catch (IOException e) {
            // Network errors and error-body read failures become ServiceCallException with the
            // same message, which the callers here report as 1034.
            logger.logEvent(Thread.currentThread().getStackTrace()[2], null, e.getMessage(), e.getMessage());
            throw new ServiceCallException(e.getMessage());
        }
    }

	/**
	 * Runs the network call on a new thread because Call.execute blocks; every outcome is reported
	 * through mHandler, not returned.
	 */
	private void sendTerminalUpdatedICCData() {
		logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Send updated icc data to server", "Transaction");
		try {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// A fresh request carrying only reference number, mode, type, terminal
						// status, decline reason and the updated card data; the shared transaction
						// is not sent.
						final Transaction cardTransaction = new Transaction();
						final CardData updatedCardData = new CardData();
						if (updatedIccData != null) {
							// The updated ICC data is sent only when the terminal produced it;
							// otherwise the card data goes out without it.
							updatedCardData.setEncUpdatedIccData(ByteUtils.encrypt(updatedIccData.toUpperCase()));
						}
						// The reference number from the first authorisation reply ties this post
						// to it.
						cardTransaction.setTransactionRefNo(iccTransactionResponse.getReferenceNumber());
						// The mode is always EMV here, also when the write-back came from a
						// contactless read.
						cardTransaction.setTransactionMode("EMV");
						cardTransaction.setTransactionType(transaction.getTransactionType());
						cardTransaction.setTerminalTransactionStatus(transaction.getTerminalTransactionStatus());
						cardTransaction.setIccDeclinedReason(transaction.getIccDeclinedReason());
						cardTransaction.setCardData(updatedCardData);

						prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
						// MICROATM and BalanceEnquiry go to the micro-ATM host and every other
						// type to the payment host; both send the same request.
						if ("MICROATM".equalsIgnoreCase(transactionType) || "BalanceEnquiry".equalsIgnoreCase(transactionType)) {
							apiInterface = new RetrofitClient.ApiClientBuilder(context)
									.buildRetrofit(UtilManager.getHostMicroAtmURL(context))
									.create(PaymentApiService.class);
							updatedIccResponse1 = apiInterface.updateIccData(PaymentRequestBuilder.buildRequest(prefs, cardTransaction));

						} else {
							apiInterface = new RetrofitClient.ApiClientBuilder(context)
									.buildRetrofit(UtilManager.getHostPaymentURL(context))
									.create(PaymentApiService.class);
							updatedIccResponse1 = apiInterface.updateIccData(PaymentRequestBuilder.buildRequest(prefs, cardTransaction));
						}
						Response<ICCTransactionResponse> rspCall = updatedIccResponse1.execute();
						if (rspCall.code() == 200) {
							updatedIccResponse = rspCall.body();
							// Approved only when the terminal approved and both the first ICC
							// response and this updated-ICC response carry code "00"; a null
							// response code from either throws and lands in the generic catch,
							// which reports -1.
							if (isTransactionApproved && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00") && updatedIccResponse.getResponseCode().equalsIgnoreCase("00")) {
								mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
								logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
								// The device is disconnected before the EMI or balance follow-up
								// steps run, so those steps must not need the reader.
								disconnectDevice();
								// An EMI transaction hands off to the EMI request instead of
								// posting the approval message itself.
								if (emiDetailsVO != null)
									initEMITransactionRequest(2);
								else if ("balance update".equalsIgnoreCase(transactionType)) {
									String balanceValue = ByteUtils.getTagValue(updatedIccData.toUpperCase(), "9F10");
									if (balanceValue != null) {
										// Characters 22 to 33 of the 9F10 value hold the balance
										// digits; substring throws if the tag value is shorter
										// than 34 characters, which reaches the generic catch.
										String temp = CardReaderUtility.removeLeftZero(balanceValue.substring(22, 34));
										// The last two digits become the decimal part, so "12345"
										// gives "INR 123.45"; a value with fewer than two digits
										// after zero-stripping throws here.
										String balance = "INR " + temp.substring(0, temp.length() - 2) + "." + temp.substring(temp.length() - 2);
										displayDynamicMessage("Available Balance: " + balance, 5);
										mHandler.sendMessage(Message.obtain(mHandler,
												1001, formTransactionResponse(updatedIccResponse)));
										logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Approved", "Transaction");
										logger.info(Thread.currentThread().getStackTrace()[2], null, null, updatedIccResponse.getResponseCode() + " : " + updatedIccResponse.getResponseMessage());
									}
								} else {
									displayDynamicMessage(getString(R.string.aprrove), 5);
									mHandler.sendMessage(Message.obtain(mHandler,
											1001, formTransactionResponse(updatedIccResponse)));
									logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Approved", "Transaction");
									logger.info(Thread.currentThread().getStackTrace()[2], null, null, updatedIccResponse.getResponseCode() + " : " + updatedIccResponse.getResponseMessage());
								}

							} else if (!isTransactionApproved && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00") && updatedIccResponse.getResponseCode().equalsIgnoreCase("00")) {
								updatedIccResponse.setTransactionStatus("Transaction declined by Customer bank.");
								logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction declined by Customer bank.", "Transaction");

								if (updatedIccResponse.getResponseCode().equalsIgnoreCase("54")) {
									displayDynamicMessage(getString(R.string.msg_expired_card), 5);
									logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Expired Card", "Transaction");
								} else if (updatedIccResponse.getResponseCode().equalsIgnoreCase("55")) {
									displayDynamicMessage(getString(R.string.msg_incorrect_pin), 5);
									logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Incorrect PIN", "Transaction");
								} else {
									displayDynamicMessage(getString(R.string.decline), 5);
								}
								mHandler.sendMessage(Message.obtain(mHandler,
										1002, formTransactionResponse(updatedIccResponse)));
								logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
								logger.debug(Thread.currentThread().getStackTrace()[2], null, null, updatedIccResponse.getResponseCode() + " : " + updatedIccResponse.getResponseMessage());
							} else {
								// Messages longer than 61 characters are replaced by the generic
								// decline text instead of being shown to the user.
								if (updatedIccResponse.getResponseMessage().length() > 61) {
									displayDynamicMessage(getString(R.string.decline), 5);
								} else {
									displayDynamicMessage(updatedIccResponse.getResponseMessage(), 5);
								}
								mHandler.sendMessage(Message.obtain(mHandler,
										1032, formTransactionResponse(updatedIccResponse)));
								logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
								logger.debug(Thread.currentThread().getStackTrace()[2], null, null, updatedIccResponse.getResponseCode() + " : " + updatedIccResponse.getResponseMessage());
							}

						} else if (rspCall.code() == 500) {
							// On HTTP 500 the body is not read, so this checks the response held
							// from earlier, initially an empty ICCTransactionResponse.
							if (updatedIccResponse.getResponseMessage() != null && !updatedIccResponse.getResponseMessage().isEmpty()) {
								if (updatedIccResponse.getResponseMessage().length() > 61) {
									displayDynamicMessage(getString(R.string.decline), 5);
								} else {
									displayDynamicMessage(updatedIccResponse.getResponseMessage(), 5);
								}
							} else {
								displayDynamicMessage(getString(R.string.decline), 5);
							}
							// Here -1 carries the response object rather than a string, unlike the
							// other -1 messages.
							mHandler.sendMessage(Message.obtain(mHandler,
									-1, formTransactionResponse(updatedIccResponse)));
							logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
							logger.debug(Thread.currentThread().getStackTrace()[2], null, null,
									UtilManager.formErrorResponse(Thread.currentThread().getStackTrace()[2], rspCall));
						} else {
							// A non-200, non-500 reply is treated as an expired session only when
							// the server sets the isTokenExpired header to "true"; a missing
							// header parses as false.
							if (Boolean.parseBoolean(rspCall.headers().get("isTokenExpired"))) {
								mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
							} else {
								if (updatedIccResponse.getResponseMessage() != null && !updatedIccResponse.getResponseMessage().isEmpty()) {
									if (updatedIccResponse.getResponseMessage().length() > 61) {
										displayDynamicMessage(getString(R.string.decline), 5);
									} else {
										displayDynamicMessage(updatedIccResponse.getResponseMessage(), 5);
									}
								} else {
									displayDynamicMessage(getString(R.string.decline), 5);
								}
								mHandler.sendMessage(Message.obtain(mHandler,
										-1, rspCall.code() + " : Oops! Something went wrong. Please try again."));
								logger.info(Thread.currentThread().getStackTrace()[2], terminalId, " Oops something went wrong", "Transaction");
							}

						}
					} catch (ServiceCallException e) {
						disconnectDevice();
						mHandler.sendMessage(Message.obtain(mHandler,
								1034, e.getMessage()));
						logger.info(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
					} catch (Exception e) {
						disconnectDevice();
						mHandler.sendMessage(Message.obtain(mHandler,
								-1, e.getMessage()));
						logger.info(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
					}
				}

			}).start();
		} catch (Exception e) {
			// Catches only a failure to start the thread; errors inside it are handled by the
			// thread's own catches.
			disconnectDevice();
			mHandler.sendMessage(Message.obtain(mHandler,
					-1, getString(R.string.device_unknown_error)));
			logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Technical error. Please try again.", "Transaction");
		}

	}

	/**
	 * Despite its name, this starts the Add AID step of the remote key injection flow.
	 */
	@Override
	public void initRKIProcess() {
		mHandler.sendMessage(Message.obtain(mHandler,
				-2, "Please wait Add AID is in progress"));
		// The injection flow gets sdkHandler, whose -2 reply marks AID and CAPK as injected and
		// starts the card search.
		K206RemoteKeyInjection remoteKeyInjection = new K206RemoteKeyInjection(context , pinPad,
				mEmvHandler , terminalId , mHandler , communication , sdkHandler);
		remoteKeyInjection.doAddAid();
	}

	/**
	 * Sets serverTime only on HTTP 200 with response code "00". The ServiceCallException thrown
	 * for other status codes is caught and logged below, so callers never see it and serverTime
	 * keeps its earlier value.
	 */
	private void serverTimeRequest() throws ServiceCallException {
		apiInterface = new RetrofitClient.ApiClientBuilder(context).buildRetrofit(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
		// The context is passed to getServerTime directly, without a PaymentRequestBuilder body.
		Call<com.raltevan.sdk.vo.response.Response> paymentResponse = apiInterface.getServerTime(context);
		try {
			Response<com.raltevan.sdk.vo.response.Response> rspCall = paymentResponse.execute();
			if (rspCall.code() == 200) {

				// A 200 whose code is not "00" leaves serverTime unchanged and logs nothing.
				if (rspCall.body().getResponseCode().equalsIgnoreCase("00")) {
					serverTime = rspCall.body().getDateTime();
				}
			} else {
				logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Oops! Something went wrong. Please try again.", "Transaction");
				throw new ServiceCallException(rspCall.code() + " : Oops! Something went wrong. Please try again.");
			}
		} catch (Exception e) {
			logger.info(Thread.currentThread().getStackTrace()[2], null, e.getMessage(), e.getMessage());
		}

	}

	/**
	 * Writes are sent only in communication mode 3; in any other mode the response is dropped. A
	 * newline is appended as a terminator.
	 */
	private void sendResponse(byte[] response) {
		if (deviceCommMode == 3)
			try {
				// ArrayUtils.addAll returns a new array with the newline appended; for example the
				// bytes of "OK" become those of "OK\n".
				writeData(ArrayUtils.addAll(response, ("\n").getBytes()));
			} catch (Exception e) {
				logger.info(Thread.currentThread().getStackTrace()[2], terminalId, " Oops something went wrong", "Transaction");
			}
	}

	/**
	 * Ends the session, then posts -1 with a fixed not-supported text.
	 */
	private void setPaymentNotSupport() {
		disconnectDevice();
		mHandler.sendMessage(Message.obtain(mHandler,
				-1, "Payment type doesn't support"));
	}

	/**
	 * Shows a non-cancelable dialog on the UI thread; both buttons release the thread waiting on
	 * waitPinInputThreat, so the dialog cannot leave that thread blocked.
	 */
	private void showConfirmDialog() {

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("EMI transaction");
				builder.setMessage("Are you sure want to proceed with EMI transaction?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Yes only wakes the waiter, and checkEligibilityAndProceed then sends the
						// online request.
						waitPinInputThreat.notifyThread();
						dialog.dismiss();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// The flag is set before the notify so the woken thread sees the
						// cancellation.
						isCancelledByUSer = true;
						waitPinInputThreat.notifyThread();
						mHandler.sendMessage(Message.obtain(mHandler,
								-1, "EMI cancelled by the user"));
						// No also ends the session from the UI thread, while the woken worker
						// returns true and sends nothing.
						disconnectDevice();
						dialog.dismiss();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

	}

	@Override
	public void disConnectDeviceCommunication() {
		// Public way to end the session, with the same reset and disconnect as the internal paths.
		disconnectDevice();
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String version) {
		this.version = version;
	}

	/**
	 * Clears the read block before reporting, so device reads can resume after an EMI eligibility
	 * failure; emiEligibleResponse must be set before this is called.
	 */
	private void showErrorMessage() {
		AbstractDeviceDriver.setIsDataReadBlocked(false);
		mHandler.sendMessage(Message.obtain(mHandler,
				-2, emiEligibleResponse.getResponseMessage()));
		disconnectDevice();
	}

	/**
	 * Copies the fields of the source transaction into the fallback request one by one; fields not
	 * listed here are not carried over.
	 */
	private void setTransactionDetails(Transaction fallBackTxnObj, FallbackTransaction tempFallbackTransaction) {
		logger.info(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Details", "Transaction");
		tempFallbackTransaction.setMerchantId(fallBackTxnObj.getMerchantId());
		tempFallbackTransaction.setUserId(fallBackTxnObj.getUserId());
		tempFallbackTransaction.setAmount(fallBackTxnObj.getAmount());
		// The card data and customer are taken from the shared transaction as set by the card path
		// that led to fallback.
		tempFallbackTransaction.setCardData(fallBackTxnObj.getCardData());
		tempFallbackTransaction.setCustomer(fallBackTxnObj.getCustomer());
		tempFallbackTransaction.setMerchantRefNo(fallBackTxnObj.getMerchantRefNo());
		tempFallbackTransaction.setOrderRefNo(fallBackTxnObj.getOrderRefNo());
		tempFallbackTransaction.setOtherAmount(fallBackTxnObj.getOtherAmount());
		tempFallbackTransaction.setPaymentMode(fallBackTxnObj.getPaymentMode());
		tempFallbackTransaction.setTransactionMode(fallBackTxnObj.getTransactionMode());
		tempFallbackTransaction.setTransactionType(fallBackTxnObj.getTransactionType());
		tempFallbackTransaction.setTerminalSerialNumber(fallBackTxnObj.getTerminalSerialNumber());
		tempFallbackTransaction.setTransactionRefNo(fallBackTxnObj.getTransactionRefNo());
		logger.debug(Thread.currentThread().getStackTrace()[2], null, "MerchantId: " + tempFallbackTransaction.getMerchantId() + " UserId: " + tempFallbackTransaction.getUserId() + "Amount: " + tempFallbackTransaction.getAmount()
				+ "  CardData: " + tempFallbackTransaction.getCardData() + " Customer: "
				+ tempFallbackTransaction.getCustomer() + " MerchantRefNo: " + tempFallbackTransaction.getMerchantRefNo()
				+ " OrderRefNo: " + tempFallbackTransaction.getOrderRefNo() + " OtherAmount: "
				+ tempFallbackTransaction.getOtherAmount() + " PaymentMode: " + tempFallbackTransaction.getPaymentMode()
				+ " TransactionMode: " + tempFallbackTransaction.getTransactionMode() + " TransactionType "
				+ tempFallbackTransaction.getTransactionType() + " TerminalSerialNumber "
				+ tempFallbackTransaction.getTerminalSerialNumber() + " TransactionRefNo "
				+ tempFallbackTransaction.getTransactionRefNo() + " ", null);

	}

	public void setDeviceBanner(String bannerName) {
		this.bannerName = bannerName;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}


    /**
     * Multi-currency variant: it marks the session as multi-currency and stores country and
     * currency. It connects only when both are given; otherwise it posts -1 and never connects.
     */
    public K206Listener(final Context context, Application application, final int deviceCommMode,
                        final Handler handler, final String bluetoothMACAddress,
                        final String amount, final String transactionTypeString, final String paymentType,
                        final Customer customerDetails, final String merchantRefNo, final String cashBackAmount,
                        final String orderRefNo, final TerminalCountry terminalCountry,
                        final TransactionCurrency transactionCurrency, final EMI emiDetailsVO) {

        // The superclass takes the address before the handler, the reverse of this constructor's
        // own parameter order.
        super(context, deviceCommMode, bluetoothMACAddress, handler, amount, transactionTypeString, paymentType,
                customerDetails, merchantRefNo, cashBackAmount, orderRefNo,emiDetailsVO);

        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId,
                "Constructor-K206Listener ", "Transaction");

        // Set before initProcess, so the connection flow already sees the multi-currency values.
        isMulticurrencyTransaction = true;
        this.terminalCountry = terminalCountry;
        this.application = application;
        this.transactionCurrency = transactionCurrency;
        this.deviceCommMode = deviceCommMode;

        logger.logEvent(Thread.currentThread().getStackTrace()[2], null, "bluetoothMACAddress: "
                        + bluetoothMACAddress + " DEVICE_COMMUNICATION_MODE: " + deviceCommMode
                        + "Amount: " + amount + "  Transaction Type: " + transactionTypeString + " PAYMENT_TYPE: " + paymentType
                        + " Customer " +
                        "Details-Mobile: " + (customerDetails != null ? customerDetails.getMobile() : "")
                        + " Reference No: " + merchantRefNo + " cashBackAmount: " + cashBackAmount + " orderRefNo: " + orderRefNo
                        + " Emi Details-EmiMapping Id: " + (emiDetailsVO != null ? emiDetailsVO.getAcquirerEmiMappingId() : "") +
                        " Emi Details-EmiAcquirer Id: " + (emiDetailsVO != null ? emiDetailsVO.getAcquirerId() : "") +
                        "Terminal Country: " + (terminalCountry != null ? terminalCountry.getCountryCode() : "") +
                        " TransactionCurrency: " + (transactionCurrency != null ? transactionCurrency.getCurrencyCode() : " "),
                null);
        if ((terminalCountry == null) || (transactionCurrency == null)) {
            mHandler.sendMessage(Message.obtain(mHandler, -1, context.getString(R.string.unsupport_multi_currency_transaction)));
        } else {
            initProcess();
        }
    }

    /**
     * @param context       the context of application
     * @param handler       the handler for callbacks
     * @param btMACAddress  the bluetooth MAC address
     * @param deviceLanguage the language for device display messages
     */
    public K206Listener(final Context context, final Handler handler, final String btMACAddress, final DeviceLanguage deviceLanguage) {
        // Connection-only variant with no amount or transaction details. deviceCommMode is not set
        // here and stays 0, so sendResponse writes nothing.
        super(context, handler, btMACAddress);
        appName = "";
        version = "";
        emiEligibleResponse = new EmiEligibleResponse();
        isBinCallNeeded = false;
        isCancelledByUSer = false;
        isTxnCancelled = false;
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Constructor-K206Listener ", "Transaction");
        // The display language is stored before initProcess, so it is in place when the connect
        // flow runs.
        this.deviceLanguage = deviceLanguage;
        initProcess();
    }

    private void writeData(byte[] responseTemplate) {
    }
}
