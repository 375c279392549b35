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
import com.raltevan.sdk.enums.TerminalCountry;
import com.raltevan.sdk.enums.TransactionCurrency;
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
import unnamed.ByteUtils;
import unnamed.FileLogger;
import unnamed.LogSink;

/**
 * Card reader, device connection and EMV listeners for the K206 device.
 */

public class K206Listener extends K206Device {
    private final LogSink logger = new FileLogger(K206Listener.class);
    private final Transaction transaction = new Transaction();
    private final CardData cardData = new CardData();
    private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();

    private boolean isFallback = false;

    private boolean isTransactionDeclined = false;
    private boolean isTransactionApproved;
    private String updatedIccData;
    private String maskedPan;
    private int deviceCommMode;
    private String bannerName;
    private String appName = "", version = "";
    private MPosSDK_PreferenceUtils prefs;
    private EmiEligibleResponse emiEligibleResponse = new EmiEligibleResponse();
    private Application application;
    private boolean isBinCallNeeded = false;
    private boolean isCancelledByUSer = false;
    private final boolean isTxnCancelled = false;


    public K206Listener(final Context context, Application application, final int deviceCommMode,
                        final Handler handler, final String bluetoothMACAddress,
                        final String amount, final String transactionTypeString, final String paymentType,
                        final Customer customerDetails, final String merchantRefNo, final String cashBackAmount,
                        final String orderRefNo, final TerminalCountry terminalCountry,
                        final TransactionCurrency transactionCurrency, final EMI emiDetailsVO) {

        super(context, deviceCommMode, bluetoothMACAddress, handler, amount, transactionTypeString, paymentType,
                customerDetails, merchantRefNo, cashBackAmount, orderRefNo,emiDetailsVO);

        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId,
                "Constructor-K206Listener ", "Transaction");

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

    /*
     * Handles the card's result after the issuer response has been written back to it.
     */

    private final OnEmvProcessCompleteListener onCardWritebackListener = new OnEmvProcessCompleteListener() {

        @Override
        public void onEmvProcessCompleteResult(
                final EmvProcessCompleteResultEntity icCardWriteResultEntity) {
            isSecondGenRequested = false;

            final String resultCode = ByteUtils.getTlvValue(
                    ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF75");
            if (transaction.getTransactionMode().equals("CTLESSEMV")
                    || transaction.getTransactionMode().equals("CTLESSMSR")) {
                if (!TextUtils.isEmpty(resultCode)) {
                    if ("01".equals(resultCode)) { //approved
                        displayDynamicMessage(getString(R.string.aprrove), 5);
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
                        mHandler.sendMessage(Message.obtain(mHandler, 1001, formTransactionResponse(iccTransactionResponse)));
                    } else if ("02".equals(resultCode)) { //declined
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
                    }  else if ("06".equals(resultCode)) {
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        transaction.setIccDeclinedReason(0);
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    }else if ("03".equals(resultCode)) {
                        transaction.setTerminalTransactionStatus("APPROVED");
                        iccTransactionResponse.setTransactionStatus("APPROVED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "APPROVED", "Transaction");
                        isTransactionApproved = true;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    } else {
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
                if (isTransactionDeclined) {
                    isTransactionDeclined = false;// reset
                    displayDynamicMessage(iccTransactionResponse.getResponseMessage().length() > 61
                            ? getString(R.string.decline) : iccTransactionResponse.getResponseMessage(), 5);
                    mHandler.sendMessage(Message.obtain(mHandler, 1002, formTransactionResponse(iccTransactionResponse)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                } else if (!TextUtils.isEmpty(resultCode)) {
                    if ("01".equals(resultCode)) { //approved
                        transaction.setTerminalTransactionStatus("APPROVED");
                        iccTransactionResponse.setTransactionStatus("APPROVED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "APPROVED", "Transaction");
                        isTransactionApproved = true;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        sendTerminalUpdatedICCData();
                    } else if ("02".equals(resultCode)) { //declined
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        if (ByteUtils.getTlvValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                            transaction.setIccDeclinedReason(0);
                        } else transaction.setIccDeclinedReason(1);
                        sendTerminalUpdatedICCData();
                    } else { //default declined
                        transaction.setTerminalTransactionStatus("DECLINED");
                        iccTransactionResponse.setTransactionStatus("DECLINED");
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                        isTransactionApproved = false;
                        updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                        if (ByteUtils.getTlvValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                            transaction.setIccDeclinedReason(0);
                        } else transaction.setIccDeclinedReason(1);
                        sendTerminalUpdatedICCData();
                    }
                } else { //default declined
                    transaction.setTerminalTransactionStatus("DECLINED");
                    iccTransactionResponse.setTransactionStatus("DECLINED");
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "DECLINED", "Transaction");
                    isTransactionApproved = false;
                    updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                    if (ByteUtils.getTlvValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                        transaction.setIccDeclinedReason(0);
                    } else transaction.setIccDeclinedReason(1);
                    sendTerminalUpdatedICCData();
                }
            }

            resetTerminal();
        }
    };

    private final OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {

        private final OnGetTerminalInfoListener onGetTerminalInfoListenerPackage = new OnGetTerminalInfoListener() {

            @Override
            public void onReceiveBatteryState(boolean isBatteryEnough) {}

            @Override
            public void onGetTerminalTime(DateTimeEntity s) {}

            @Override
            public void onGetTerminalInfo(TerminalInfoEntity terminalInfoEntity) {
                prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
                final String sn = terminalInfoEntity.getSn();// Compare with earlier saved bannername.
                final String prefDeviceBannerName = prefs.getDeviceBannerName(sn);
                if (prefDeviceBannerName == null || prefDeviceBannerName.isEmpty() || !prefDeviceBannerName.equals(bannerName)) {
                    prefs.setDeviceBannerName(sn, bannerName);
                    updateBannerName(bannerName);
                }
                onRequestTime();
            }
        }; //OnGetTerminalInfoListener

        @Override
        public void onDeviceConnected() {
            if (communication.getConnectionStatus()) {
                if (isLanguageSelection) {// only the terminal is needed
                    terminal = communication.getTerminal();
                } else {
                    mEmvHandler = new K206EmvHandler(communication.getEmvHandler());
                    mCardReader = communication.getCardReader();
                    mDisplay = communication.getDisplay();
                    terminal = communication.getTerminal();
                    pinPad = communication.getPinPad();
                    if (bannerName != null && !bannerName.isEmpty()) {
                        terminal.getTerminalInfo(onGetTerminalInfoListenerPackage);
                    } else
                        onRequestTime();

                }
            }
        }

        @Override
        public void onDeviceDisConnected() {
            if (!isInTransaction) {
                mHandler.sendMessage(Message.obtain(mHandler, 1008, getString(R.string.device_not_detected)));
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Card reader bluetooth not connected or not in range/switched off.", "Bluetooth");
            } else {//show only while the second generation is pending
                if (isSecondGenRequested) {
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.chip_second_gen_response_fail)));
                }
            }
        }

        @Override
        public void onNeedUpdate() {}

    }; //OnDeviceConnectListener

    private final OnCardReaderListener onCardReaderListener = new OnCardReaderListener() {

        @Override
        public void onSearchFail(int i) {
            disconnectDevice();
            switch (i) {
                case 16:// cancelled
                case 1:
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction cancelled by Merchant/Customer.", "Transaction");
                    break;
                case 2://time out
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
                    break;
                default:
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Search Fail Result: " + i));
                    break;
            }
        }

        @Override
        public void onSearchResult(CardInfoEntity cardInfoEntity) {
            if (cardInfoEntity != null) {

                switch (cardInfoEntity.getCardType()) {
                    case MSR:
                        // card fields are read but not used here
                        cardInfoEntity.getCardNumber();
                        cardInfoEntity.getTrack1();
                        cardInfoEntity.getTrack2();
                        cardInfoEntity.getTrack3();
                        cardInfoEntity.getServiceCode();
                        cardInfoEntity.getExpandField1().toUpperCase();
                        onRequestTransactionType();
                        transaction.setAmount(Double.parseDouble(amount));
                        onSwipeMagneticCardData(cardInfoEntity);

                        break;
                    case ICC:
                        final EmvAttributeEntity emvAttributeEntity = new EmvAttributeEntity();
                        emvAttributeEntity.setAuthAccount(K206Util.formBinaryFromString(amount, 12));
                        if (cashBackAmount != null) {
                            emvAttributeEntity.setAuthAccountOther(K206Util.formBinaryFromString(cashBackAmount, 12));
                        }
                        emvAttributeEntity.setEmvProcess(EmvTransFlowEnum.FULL);  //EMV全流程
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
                        if ("MICROATM".equalsIgnoreCase(transactionType) ||
                                "BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                            emvAttributeEntity.setTerminalTypeEnum(EmvTerminalTypeEnum.INSTITUTION_ONLY_ONLINE);
                        } else {
                            emvAttributeEntity.setTerminalTypeEnum(EmvTerminalTypeEnum.MERCHANT_ONLINE_OFFLINE);
                        }

                        emvAttributeEntity.setForceOnLine(false);
                        emvAttributeEntity.setIsRf(false);
                        byte[] tek2 = new byte[16];
                        Arrays.fill(tek2, (byte) 0x31);  // Fill all elements with '1'
                        emvAttributeEntity.setTEK2_TEXT(tek2);
                        onRequestTransactionType();
                        mEmvHandler.startEmvProcess(CardType.CONTACT, emvAttributeEntity, emvProcessListener);
                        break;
                    case RF:
                        if ("MICROATM".equalsIgnoreCase(transactionType) ||
                                "BalanceEnquiry".equalsIgnoreCase(transactionType)) {
                            resetAndDisConnect();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.matm_transaction_not_allowed)));
                        } else {
                            EmvAttributeEntity emvAttributeEntity_RF = new EmvAttributeEntity();

                            emvAttributeEntity_RF.setAuthAccount(K206Util.formBinaryFromString(amount, 12));
                            if (cashBackAmount != null) {
                                emvAttributeEntity_RF.setAuthAccountOther(K206Util.formBinaryFromString(cashBackAmount, 12));
                            }
                            emvAttributeEntity_RF.setEmvProcess(EmvTransFlowEnum.FULL);  //EMV全流程
                            if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                                emvAttributeEntity_RF.setTradeType(TradeTypeEnum.SALE_WITH_CASHBACK);
                            } else if ("CashAtPOS".equalsIgnoreCase(transactionType)) {
                                emvAttributeEntity_RF.setTradeType(TradeTypeEnum.CASH);
                            } else if ("PreAuth".equalsIgnoreCase(transactionType)) {
                                emvAttributeEntity_RF.setTradeType(TradeTypeEnum.PRE_AUTH);
                            } else {
                                emvAttributeEntity_RF.setTradeType(TradeTypeEnum.SALE);
                            }
                            emvAttributeEntity_RF.setForceOnLine(false);
                            emvAttributeEntity_RF.setIsRf(true);
                            onRequestTransactionType();
                            mEmvHandler.startEmvProcess(CardType.CONTACTLESS, emvAttributeEntity_RF, emvProcessListener);
                        }
                        break;
                    default:
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Card Type: " + cardInfoEntity.getCardType()));
                        break;
                }

            }
        }
    };

    private final EmvProcessListener emvProcessListener = new EmvProcessListener() {


        @Override
        public void contactProcessResult(final ICCardEntity icCardEntity) {
            if (icCardEntity != null) {

                icCardEntity.getTerminalDealResult();
                icCardEntity.getIcData();
                icCardEntity.getTrack2();
                if (icCardEntity.getTerminalDealResult() == -8019) {

                    isInTransaction = true;

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                cardData.setEncICCData(ByteUtils.hexToBytes(icCardEntity.getIcDataFull().toUpperCase()));
                                transaction.setTerminalSerialNumber(terminalId);
                                transaction.setTransactionMode("EMV");
                                transaction.setAmount(Double.parseDouble(amount));
                                transaction.setCustomer(customerDetails);
                                transaction.setCardData(cardData);
                                transaction.setMerchantRefNo(merchantRefNo);
                                transaction.setOrderRefNo(orderRefNo);
                                if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                                    transaction.setOtherAmount(Double.parseDouble(cashBackAmount));//Optional, only for cash back
                                }
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "EncICCData: " + Arrays.toString(ByteUtils.hexToBytes(icCardEntity.getIcData())) + " TerminalSerialNumber: " + transaction.getTerminalSerialNumber() + " TransactionMode: " + transaction.getTransactionMode() + " Customer-mobile: " + (customerDetails != null ? customerDetails.getMobile() : "") + " MerchantRefNo: " + transaction.getMerchantRefNo() + " OrderRefNo: " + transaction.getOrderRefNo(), null);
                                maskedPan = ByteUtils.getTlvValue(icCardEntity.getIcDataFull(), "C4");
                                if ("EMI".equalsIgnoreCase(transactionType)
                                        || "Emi Eligibility Check".equalsIgnoreCase(transactionType)) {
                                    /**
                                     * Verifying EMI bin eligibility for Emi Eligibility check request, proceed only if eligible
                                     */
                                    if ("Emi Eligibility Check".equalsIgnoreCase(transactionType)) { // check response here
                                        final String eligibilityCheckResponse = makeEligibilityCheckAPI();
                                        if (checkEligibilityAndProceed(eligibilityCheckResponse)) return;
                                    } else { //check only for EMI transaction Type
                                        if (checkEmiBin()) return;
                                    }
                                } else
                                    sendOnlineRequest(transaction);

                                if (iccTransactionResponse != null && iccTransactionResponse.getIccdata() != null) {

                                    final byte[] temp = Base64.decode(iccTransactionResponse.getIccdata(), Base64.NO_WRAP);
                                    final String iccData = ISOUtil.hexString(temp);
                                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "iccData: " + iccData + " ", null);

                                    secondIssuanceRequest(onCardWritebackListener, iccData);

                                } else {//2nd Issuance not required as already declined from server
                                    clearScreen();//card Removed
                                    resetAndDisConnect();
                                    mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());
                                }
                            } catch (ServiceCallException serviceCallException) {
                                clearScreen();//card Removed
                                resetAndDisConnect();
                                mHandler.sendMessage(Message.obtain(mHandler, 1034, serviceCallException.getMessage()));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, serviceCallException.getMessage(), "Transaction");

                            } catch (Exception e) {
                                clearScreen();//card Removed
                                resetAndDisConnect();
                                mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, e.getMessage(), "Transaction");
                            }
                        }
                    }).start();
                } else if (icCardEntity.getTerminalDealResult() == -8014) {// fallback
                    isFallback = true;
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Fall back : If swipe card inserted in Chip slot", "Transaction");
                    /**Here next operation is Research, so it is important to reset the previous search operation */
                    resetTerminal();
                    onPosInfoResultAndPosIdResult(onCardReaderListener, false, true);
                } else if (icCardEntity.getTerminalDealResult() == 4) {// transaction denied
                    displayMessageOnPos(R.string.msg_trans_denial);
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "The transaction is denial.", "Transaction");
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_denial)));

                } else if (icCardEntity.getTerminalDealResult() == -7004) {// transaction cancelled
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction cancelled by Merchant/Customer.", "Transaction");
                } else if (icCardEntity.getTerminalDealResult() == -7009) {// transaction timeout
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");
                } else if (icCardEntity.getTerminalDealResult() == -8020) {// transaction timeout
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction time out!", "Transaction");

                } else if (icCardEntity.getTerminalDealResult() == -8017) {// app expired
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_app_expired)));

                } else if (icCardEntity.getTerminalDealResult() == -8013) {// app block
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_app_block)));

                } else if (icCardEntity.getTerminalDealResult() == -8010) {// card block
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_card_block)));

                } else if (icCardEntity.getTerminalDealResult() == -8021) {// declined
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, "EMV Declined"));

                } else {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + icCardEntity.getTerminalDealResult()));
                }
            }
        }

        @Override
        public void contactLessProcessResult(final ICCardEntity icCardEntity) {
            if (icCardEntity != null) {

                if (icCardEntity.getTerminalDealResult() == -8019 || icCardEntity.getTerminalDealResult() == -8007) {
                    isInTransaction = true;
                    if (icCardEntity.isMSD()) {
                        transaction.setTransactionMode("CTLESSMSR");
                        transaction.setAmount(Double.parseDouble(amount));
                        onTapMSRCard(icCardEntity);
                    } else {
                        onTapChipCard(icCardEntity);
                    }
                } else if (icCardEntity.getTerminalDealResult() == 4) {// transaction denied
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_denial)));
                } else if (icCardEntity.getTerminalDealResult() == -7004) {// transaction cancelled
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.emv_transaction_cancel)));

                } else if (icCardEntity.getTerminalDealResult() == -7009) {// transaction timeout
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.transaction_timeout)));

                } else if (icCardEntity.getTerminalDealResult() == -8031) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.try_another_interface)));
                } else if (icCardEntity.getTerminalDealResult() == -8029) {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.try_another_interface)));

                } else {
                    resetAndDisConnect();
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + icCardEntity.getTerminalDealResult()));
                }
            }
        }
    };

    private final Handler sdkHandler = new Handler() {//once aid and capk updated
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2:

                    prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
                    prefs.setK206AIDANDCAPKInjected(true);
                    onPosInfoResultAndPosIdResult(onCardReaderListener, true, false);
                    break;
                default:
                    break;
            }
        }
    };
}
