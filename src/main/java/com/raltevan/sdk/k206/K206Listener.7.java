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
import com.raltevan.sdk.R;
import com.raltevan.sdk.enums.DeviceLanguage;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.CardData;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.response.EmiEligibleResponse;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import java.util.Arrays;
import unnamed.ByteUtils;
import unnamed.FileLogger;
import unnamed.LogSink;

public class K206Listener extends K206Device {

    private final LogSink logger = new FileLogger(K206Listener.class);

    private final Transaction transaction = new Transaction();

    private final CardData cardData = new CardData();

    private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();

    private MPosSDK_PreferenceUtils prefs;

    private boolean isFallback = false;

    private boolean isTransactionDeclined = false;

    private String maskedPan;

    private String bannerName;

    private String appName;

    private String version;

    private boolean isTransactionApproved;

    private EmiEligibleResponse emiEligibleResponse;

    private String updatedIccData;

    private boolean isBinCallNeeded;

    private boolean isCancelledByUSer;

    private final boolean isTxnCancelled;

    /**
     * @param context       the context of application
     * @param handler       the handler for callbacks
     * @param btMACAddress  the bluetooth MAC address
     * @param deviceLanguage the language for device display messages
     */
    public K206Listener(final Context context, final Handler handler, final String btMACAddress, final DeviceLanguage deviceLanguage) {
        super(context, handler, btMACAddress);
        appName = "";
        version = "";
        emiEligibleResponse = new EmiEligibleResponse();
        isBinCallNeeded = false;
        isCancelledByUSer = false;
        isTxnCancelled = false;
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Constructor-K206Listener ", "Transaction");
        this.deviceLanguage = deviceLanguage;
        initProcess();
    }

    /**
     * Second-generation (writeback) result for chip and contactless cards. The outcome is read
     * from tag DF75 of the result TLV. Contactless modes map "01" to a direct completion without
     * another upload. "03" is approved and re-sent. "02", "05" and "06" are declined and re-sent,
     * with DF77-free decline reasons.
     */
    private final OnEmvProcessCompleteListener onCardWritebackListener = new OnEmvProcessCompleteListener() {
        @Override
        public void onEmvProcessCompleteResult(final EmvProcessCompleteResultEntity icCardWriteResultEntity) {
            // Cleared first so that a disconnect arriving after this point is not reported as a
            // failed second-gen response.
            isSecondGenRequested = false;
            String txnStatus = ByteUtils.getTlvValue(ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData()), "DF75");
            // Contactless modes are checked before the isTransactionDeclined flag, so that flag is
            // never consulted or cleared on this path.
            if (transaction.getTransactionMode().equals("CTLESSEMV") || transaction.getTransactionMode().equals("CTLESSMSR")) {
                if (!TextUtils.isEmpty(txnStatus)) {
                    // For contactless, "01" goes straight to code 1001 without calling
                    // sendTerminalUpdatedICCData, unlike "03" below.
                    if ("01".equals(txnStatus)) {
                        displayDynamicMessage(getString(R.string.aprrove), 5);
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
                        mHandler.sendMessage(Message.obtain(mHandler, 1001, formTransactionResponse(iccTransactionResponse)));
                    } else if ("02".equals(txnStatus)) {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        // Decline reason 0 is used for "02" and "06", and 1 for "05".
                        transaction.setIccDeclinedReason(0);
                        updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    } else if ("05".equals(txnStatus)) {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        transaction.setIccDeclinedReason(1);
                        updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    } else if ("06".equals(txnStatus)) {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        transaction.setIccDeclinedReason(0);
                        updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    } else if ("03".equals(txnStatus)) {
                        transaction.setTerminalTransactionStatus("APPROVED");
                        iccTransactionResponse.setTransactionStatus("APPROVED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "APPROVED", "Transaction");
                        isTransactionApproved = true;
                        updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    } else {
                        displayDynamicMessage(getString(R.string.decline), 5);
                        mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                        logger.logDebug(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                    }
                } else {
                    displayDynamicMessage(getString(R.string.decline), 5);
                    mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                    logger.logDebug(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                }
            } else {
                // Set elsewhere when the host declined. The flag is reset here so the next
                // transaction starts clean. The card result is then ignored and the host response
                // is reported.
                if (isTransactionDeclined) {
                    isTransactionDeclined = false;
                    // Host messages longer than 61 characters are replaced by the generic decline
                    // text, presumably to fit the terminal display.
                    displayDynamicMessage(iccTransactionResponse.getResponseMessage().length() > 61 ? getString(R.string.decline) : iccTransactionResponse.getResponseMessage(), 5);
                    mHandler.sendMessage(Message.obtain(mHandler, 1002, formTransactionResponse(iccTransactionResponse)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                    logger.logDebug(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                } else {
                    if (!TextUtils.isEmpty(txnStatus)) {
                        if ("01".equals(txnStatus)) {
                            transaction.setTerminalTransactionStatus("APPROVED");
                            iccTransactionResponse.setTransactionStatus("APPROVED");
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "APPROVED", "Transaction");
                            isTransactionApproved = true;
                            updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                            sendTerminalUpdatedICCData();
                        } else {
                            transaction.setTerminalTransactionStatus("DECLINED");
                            iccTransactionResponse.setTransactionStatus("DECLINED");
                            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                            isTransactionApproved = false;
                            updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                            // DF77 "00" gives decline reason 0, any other value gives 1. If DF77
                            // is absent, getTlvValue may return null and equals would then throw.
                            if (ByteUtils.getTlvValue(ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                                transaction.setIccDeclinedReason(0);
                            } else {
                                transaction.setIccDeclinedReason(1);
                            }
                            sendTerminalUpdatedICCData();
                        }
                    } else {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        updatedIccData = ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData());
                        if (ByteUtils.getTlvValue(ByteUtils.toHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                            transaction.setIccDeclinedReason(0);
                        } else {
                            transaction.setIccDeclinedReason(1);
                        }
                        sendTerminalUpdatedICCData();
                    }
                }
            }
            // Runs on every path, so the terminal is reset even after approval.
            resetTerminal();
        }
    };

    private final OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {

        private final OnGetTerminalInfoListener onGetTerminalInfoListenerPackage = new OnGetTerminalInfoListener() {
            @Override
            public void onGetTerminalInfo(final TerminalInfoEntity terminalInfoEntity) {
                // Keeps the banner name per device serial number, so the update is pushed to the
                // reader only when the stored name is empty or differs.
                prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
                final String deviceSrl = terminalInfoEntity.getSn();
                final String deviceBannerName = prefs.getDeviceBannerName(deviceSrl);
                if (deviceBannerName == null || deviceBannerName.isEmpty() || !deviceBannerName.equals(bannerName)) {
                    prefs.setDeviceBannerName(deviceSrl, bannerName);
                    updateBannerName(bannerName);
                }
                // Time request continues the connection sequence whether or not the banner
                // changed.
                onRequestTime();
            }

            @Override
            public void onGetTerminalTime(DateTimeEntity dateTimeEntity) {
            }

            @Override
            public void onReceiveBatteryState(boolean isBatteryEnough) {
            }
        };

        @Override
        public void onDeviceDisConnected() {
            // Outside a transaction a disconnect is reported as code 1008. Inside one, it is
            // reported only while waiting for the second-gen response, otherwise it is silent.
            if (!isInTransaction) {
                mHandler.sendMessage(Message.obtain(mHandler, 1008, getString(R.string.device_not_detected)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Card reader bluetooth not connected or not in range/switched off.", "Bluetooth");
            } else {
                if (isSecondGenRequested) {
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.chip_second_gen_response_fail)));
                }
            }
        }

        @Override
        public void onNeedUpdate() {
        }

        @Override
        public void onDeviceConnected() {
            // Language selection only needs the terminal handle, so the EMV, card reader, display
            // and PIN pad handles are not refreshed in that mode.
            if (communication.getConnectionStatus()) {
                if (isLanguageSelection) {
                    terminal = communication.getTerminal();
                } else {
                    mEmvHandler = new K206EmvHandler(communication.getEmvHandler());
                    mCardReader = communication.getCardReader();
                    mDisplay = communication.getDisplay();
                    terminal = communication.getTerminal();
                    pinPad = communication.getPinPad();
                    // Terminal info is fetched only to sync a non-empty banner name. Both branches
                    // end in onRequestTime.
                    if (bannerName != null && !bannerName.isEmpty()) {
                        terminal.getTerminalInfo(onGetTerminalInfoListenerPackage);
                    } else {
                        onRequestTime();
                    }
                }
            }
        }
    };


    private final OnCardReaderListener onCardReaderListener = new OnCardReaderListener() {
        @Override
        public void onSearchResult(CardInfoEntity cardInfoEntity) {
            if (cardInfoEntity != null) {
                switch (cardInfoEntity.getCardType()) {
                    case RF: {
                        // MICROATM and balance enquiry are not allowed on contactless and end the
                        // session before any EMV processing.
                        if ("MICROATM".equalsIgnoreCase(transactionType) ||
                                "BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                            resetAndDisConnect();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.matm_transaction_not_allowed)));
                            return;
                        }
                        EmvAttributeEntity emvAttributeEntity = new EmvAttributeEntity();
                        // Amounts are passed as 12-digit values to formBinaryFromString, matching
                        // the EMV numeric amount field width.
                        byte[] bamount0 = K206Util.formBinaryFromString(amount, 12);
                        emvAttributeEntity.setAuthAccount(bamount0);
                        if (cashBackAmount != null) {
                            byte[] bamount1 = K206Util.formBinaryFromString(cashBackAmount, 12);
                            emvAttributeEntity.setAuthAccountOther(bamount1);
                        }
                        emvAttributeEntity.setEmvProcess(EmvTransFlowEnum.FULL);

                        // Unlike the contact branch, MICROATM and balance enquiry never reach
                        // here, so no CASH or CHECK_BALANCE mapping is needed.
                        if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.SALE_WITH_CASHBACK);
                        } else if ("CashAtPOS".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.CASH);
                        } else if ("PreAuth".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.PRE_AUTH);
                        } else {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.SALE);
                        }
                        emvAttributeEntity.setForceOnLine(false);
                        emvAttributeEntity.setIsRf(true);
                        onRequestTransactionType();
                        mEmvHandler.startEmvProcess(CardType.CONTACTLESS, emvAttributeEntity, emvProcessListener);
                        break;
                    }
                    case ICC: {
                        EmvAttributeEntity emvAttributeEntity = new EmvAttributeEntity();
                        byte[] txnAmount = K206Util.formBinaryFromString(amount, 12);
                        emvAttributeEntity.setAuthAccount(txnAmount);

                        if (cashBackAmount != null) {
                            byte[] cashBackAmount1 = K206Util.formBinaryFromString(cashBackAmount, 12);
                            emvAttributeEntity.setAuthAccountOther(cashBackAmount1);
                        }
                        emvAttributeEntity.setEmvProcess(EmvTransFlowEnum.FULL);
                        if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.SALE_WITH_CASHBACK);
                        } else if ("CashAtPOS".equalsIgnoreCase(transactionType) || "MICROATM".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.CASH);
                        } else if ("PreAuth".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.PRE_AUTH);
                        } else if ("BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.CHECK_BALANCE);
                        } else {
                            emvAttributeEntity.setTradeType(TradeTypeEnum.SALE);
                        }
                        // Cash-withdrawal style transactions use an online-only terminal type. All
                        // others allow online and offline.
                        if ("MICROATM".equalsIgnoreCase(transactionType) || "BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTerminalTypeEnum(EmvTerminalTypeEnum.INSTITUTION_ONLY_ONLINE);
                        } else {
                            emvAttributeEntity.setTerminalTypeEnum(EmvTerminalTypeEnum.MERCHANT_ONLINE_OFFLINE);
                        }
                        emvAttributeEntity.setForceOnLine(false);
                        emvAttributeEntity.setIsRf(false);
                        // TEK2_TEXT is filled with sixteen ASCII '1' bytes.
                        byte[] tek2TextArr = new byte[16];
                        Arrays.fill(tek2TextArr, (byte) '1');
                        emvAttributeEntity.setTEK2_TEXT(tek2TextArr);
                        onRequestTransactionType();
                        mEmvHandler.startEmvProcess(CardType.CONTACT, emvAttributeEntity, emvProcessListener);
                        break;
                    }
                    case MSR: {
                        String pan = cardInfoEntity.getCardNumber();
                        String track1 = cardInfoEntity.getTrack1();
                        String track2 = cardInfoEntity.getTrack2();
                        String track3 = cardInfoEntity.getTrack3();
                        String serviceCode = cardInfoEntity.getServiceCode();
                        // getExpandField1 is uppercased without a null check, so a missing value
                        // throws here.
                        String expiryDate = cardInfoEntity.getExpandField1().toUpperCase();
                        onRequestTransactionType();
                        // The amount must be parseable as a double, otherwise
                        // NumberFormatException escapes this callback.
                        transaction.setAmount(Double.parseDouble(amount));
                        onSwipeMagneticCardData(cardInfoEntity);

                        break;
                    }
                    default: {
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Card Type: " + cardInfoEntity.getCardType()));
                        break;
                    }
                }
            }
        }

        @Override
        public void onSearchFail(int err) {
            // The device is disconnected before any error code is examined, for every failure.
            disconnectDevice();
            switch (err) {
                // Codes 1 and 16 both mean cancellation. The inner break exits the switch, so they
                // do not fall through to the timeout case.
                case 1:
                case 16: {
                    {
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction cancelled by Merchant/Customer.", "Transaction");
                        break;
                    }
                }
                case 2: {
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
                    break;
                }
                default: {
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Search Fail Result: " + err));
                    break;
                }
            }
        }
    };


    /**
     * EmvProcessListener interface..
     */
    private final EmvProcessListener emvProcessListener = new EmvProcessListener() {
        @Override
        public void contactLessProcessResult(final ICCardEntity slotActionEntity) {
            if (slotActionEntity != null) {
                // Both -8019 and -8007 are treated as a successful card read. MSD cards take the
                // magnetic-stripe-data contactless path, and others take the chip path.
                if ((slotActionEntity.getTerminalDealResult() == -8019) ||
                        (slotActionEntity.getTerminalDealResult() == -8007)) {
                    // Set before handing off so that a disconnect from now on is handled as
                    // in-transaction.
                    isInTransaction = true;
                    if (slotActionEntity.isMSD()) {
                        transaction.setTransactionMode("CTLESSMSR");
                        transaction.setAmount(Double.parseDouble(amount));
                        onTapMSRCard(slotActionEntity);
                    } else {
                        onTapChipCard(slotActionEntity);
                    }

                } else if (slotActionEntity.getTerminalDealResult() == 4) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_denial)));
                } else if (slotActionEntity.getTerminalDealResult() == -7004) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                } else if (slotActionEntity.getTerminalDealResult() == -7009) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                } else if (slotActionEntity.getTerminalDealResult() == -8029) {
                    resetAndDisConnect();
                    // -8029 and -8031 both ask the cardholder to use another interface.
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.try_another_interface)));
                } else if (slotActionEntity.getTerminalDealResult() == -8031) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.try_another_interface)));
                } else {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + slotActionEntity.getTerminalDealResult()));
                }
            }
        }

        @Override
        public void contactProcessResult(final ICCardEntity slotActionEntity) {
            if (slotActionEntity != null) {
                int actionResult = slotActionEntity.getTerminalDealResult();
                final String icData = slotActionEntity.getIcData();
                final String track2 = slotActionEntity.getTrack2();

                // Only -8019 continues to online authorisation. The network work runs on a new
                // thread to keep it off the callback thread.
                if (slotActionEntity.getTerminalDealResult() == -8019) {
                    isInTransaction = true;
                    // Obtain an implicit Runnable object
                    Runnable runner = new Runnable() {
                        public void run() {
                            try {
                                // The full IC data, uppercased, is what gets encoded and sent. The
                                // debug log below encodes the shorter getIcData instead.
                                cardData.setEncICCData(ByteUtils.encode(slotActionEntity.getIcDataFull().toUpperCase()));
                                transaction.setTerminalSerialNumber(terminalId);
                                transaction.setTransactionMode("EMV");
                                transaction.setAmount(Double.parseDouble(amount));
                                transaction.setCustomer(customerDetails);
                                transaction.setCardData(cardData);
                                transaction.setMerchantRefNo(merchantRefNo);
                                transaction.setOrderRefNo(orderRefNo);

                                if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                                    // Cash-back amount is parsed only for this type. A null
                                    // cashBackAmount here throws and is reported through the
                                    // generic catch.
                                    transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
                                }

                                logger.logDebug(Thread.currentThread().getStackTrace()[2], null, "EncICCData: " + Arrays.toString(ByteUtils.encode(slotActionEntity.getIcData())) + " TerminalSerialNumber: " + transaction.getTerminalSerialNumber() + " TransactionMode: " + transaction.getTransactionMode() + " Customer-mobile: " + (customerDetails != null ? customerDetails.getMobile() : "") + " MerchantRefNo: " + transaction.getMerchantRefNo() + " OrderRefNo: " + transaction.getOrderRefNo(), null);
                                // The masked PAN is taken from tag C4 of the full IC data.
                                maskedPan = ByteUtils.getTlvValue(slotActionEntity.getIcDataFull(), "C4");

                                if ("EMI".equalsIgnoreCase(transactionType)
                                        || "Emi Eligibility Check".equalsIgnoreCase(transactionType)) {
                                    if ("Emi Eligibility Check".equalsIgnoreCase(transactionType)) {
                                        String response = makeEligibilityCheckAPI();
                                        // A true result means the eligibility flow has handled the
                                        // outcome itself, so no second-gen step follows.
                                        if (checkEligibilityAndProceed(response)) {
                                            return;
                                        }
                                    } else {
                                        // A true result means the EMI BIN check has already ended
                                        // the flow.
                                        if (checkEmiBin()) {
                                            return;
                                        }
                                    }
                                } else {
                                    sendOnlineRequest(transaction);
                                }
                                // The issuer ICC data (Base64) is decoded and hex-encoded for the
                                // second-gen request. Without it the transaction is reported
                                // declined with code 1002 and the card is not written back.
                                if (iccTransactionResponse != null && iccTransactionResponse.getIccdata() != null) {
                                    byte[] iccData1 = Base64.decode(iccTransactionResponse.getIccdata(), Base64.NO_WRAP);
                                    String hexStr1 = ISOUtil.hexString(iccData1);
                                    logger.logDebug(Thread.currentThread().getStackTrace()[2], null, "iccData: " + hexStr1 + " ", null);
                                    secondIssuanceRequest(onCardWritebackListener, hexStr1);
                                } else {
                                    clearScreen();
                                    resetAndDisConnect();
                                    mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                                    logger.logDebug(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                                }
                            } catch (ServiceCallException e) {
                                clearScreen();
                                resetAndDisConnect();
                                mHandler.sendMessage(Message.obtain(mHandler, 1034, e.getMessage()));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                            } catch (Exception e) {
                                clearScreen();
                                resetAndDisConnect();
                                mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                            }
                        }
                    };

                    // Create a new Thread object
                    Thread newThread = new Thread(runner);

                    // Start the thread
                    newThread.start();

                } else if (slotActionEntity.getTerminalDealResult() == -8014) {
                    // -8014 means a swipe card in the chip slot. The terminal is reset and the
                    // search restarts with fallback enabled, marked by isFallback.
                    isFallback = true;
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Fall back : If swipe card inserted in Chip slot", "Transaction");
                    resetTerminal();
                    onPosInfoResultAndPosIdResult(onCardReaderListener, false, true);
                } else if (slotActionEntity.getTerminalDealResult() == 4) {
                    displayMessageOnPos(R.string.msg_trans_denial);
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "The transaction is denial.", "Transaction");
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_denial)));
                } else if (slotActionEntity.getTerminalDealResult() == -7004) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction cancelled by Merchant/Customer.", "Transaction");
                } else if (slotActionEntity.getTerminalDealResult() == -7009) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
                } else if (slotActionEntity.getTerminalDealResult() == -8020) {
                    // -8020 is reported as a timeout, the same as -7009.
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
                } else if (slotActionEntity.getTerminalDealResult() == -8017) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_app_expired)));
                } else if (slotActionEntity.getTerminalDealResult() == -8013) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_app_block)));
                } else if (slotActionEntity.getTerminalDealResult() == -8010) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_card_block)));
                } else if (slotActionEntity.getTerminalDealResult() == -8021) {
                    resetAndDisConnect();
                    // This message is a literal rather than a string resource, so it is not
                    // localised.
                    mHandler.sendMessage(Message.obtain(mHandler, -1, "EMV Declined"));
                } else {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + slotActionEntity.getTerminalDealResult()));
                }
            }
        }

    };

    private void writeData(byte[] responseTemplate) {
    }

    /**
     * Message -2 signals that the AIDs and CAPKs were loaded. The flag is saved so it is not
     * repeated, and the card search then starts.
     */
    private final Handler sdkHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2: {
                    prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
                    prefs.setK206AIDANDCAPKInjected(true);
                    onPosInfoResultAndPosIdResult(onCardReaderListener, true, false);
                }
                break;
            }
        }
    };


    /**
     * Wait threat.
     */
    public static class WaitThreat {

        final Object syncObj = new Object();

        public void notifyThread() {
            synchronized (syncObj) {
                syncObj.notify();
            }
        }

        public void waitForRslt() throws InterruptedException {
            synchronized (syncObj) {
                syncObj.wait();
            }
        }
    }
}
