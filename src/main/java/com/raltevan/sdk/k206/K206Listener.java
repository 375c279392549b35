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

public class K206Listener extends K206Device {


    private final LogSink logger = new FileLogger(K206Listener.class);
    // Payment
    private final Transaction transaction = new Transaction();
    private final CardData cardData = new CardData();

    private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();
    private ICCTransactionResponse updatedIccResponse = new ICCTransactionResponse();
    private Call<ICCTransactionResponse> iccTransactionResponseCall;

    private String updatedIccData, maskedPan;
    private boolean isTokenExpired, isFallback = false, isTransactionDeclined = false;

    private String appName = "", version = "";

    private PaymentApiService apiInterface;

    private Call<EmiEligibleResponse> emiEligibleResponseCall;
    private EmiEligibleResponse emiEligibleResponse = new EmiEligibleResponse();
    private boolean isBinCallNeeded, isCancelledByUSer = false, isPinVerified;
    private Call<ICCTransactionResponse> updatedIccResponse1;
    private boolean isTransactionApproved;

    private Date serverTime;
    private MPosSDK_PreferenceUtils prefs;
    private Application application;
    private String bannerName;
    private int deviceCommMode;

    private final boolean isTxnCancelled = false;
    private static final WaitThreat waitPinInputThreat = new WaitThreat();


    private final OnEmvProcessCompleteListener onCardWritebackListener = new OnEmvProcessCompleteListener() {
        @Override
        public void onEmvProcessCompleteResult(EmvProcessCompleteResultEntity icCardWriteResultEntity) {
            String tag = "DF75";
            isSecondGenRequested = false;

            String tlvData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
            String resultCode = ByteUtils.getTagValue(tlvData, tag);
            if (transaction.getTransactionMode().equals("CTLESSEMV") || transaction.getTransactionMode().equals("CTLESSMSR")) {
                if (!TextUtils.isEmpty(resultCode)) {
                    if ("01".equals(resultCode)) {
                        displayDynamicMessage(getString(R.string.aprrove), 5);
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
                        mHandler.sendMessage(Message.obtain(mHandler, 1001, formTransactionResponse(iccTransactionResponse)));

                    } else if ("02".equals(resultCode)) {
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
                // Normal EMV
                if (isTransactionDeclined) {
                    displayDynamicMessage(iccTransactionResponse.getResponseMessage().length() > 61 ? getString(R.string.decline) : iccTransactionResponse.getResponseMessage(), 5);
                    isTransactionDeclined = false;
                    mHandler.sendMessage(Message.obtain(mHandler, 1002, formTransactionResponse(iccTransactionResponse)));
                    logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());


                } else if (!TextUtils.isEmpty(resultCode)) {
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
                        if (ByteUtils.getTagValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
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
                    updatedIccData = ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData());
                    if (ByteUtils.getTagValue(ByteUtils.bytesToHex(icCardWriteResultEntity.getResultTlvData()), "DF77").equals("00")) {
                        transaction.setIccDeclinedReason(0);
                    } else {
                        transaction.setIccDeclinedReason(1);
                    }
                    sendTerminalUpdatedICCData();


                }

            }
            resetTerminal();

        }
    };


    private final OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {
        private final OnGetTerminalInfoListener onGetTerminalInfoListenerPackage = new OnGetTerminalInfoListener() {
            @Override
            public void onGetTerminalInfo(TerminalInfoEntity terminalInfoEntity) {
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
                onRequestTime();

            }

            @Override
            public void onGetTerminalTime(DateTimeEntity dateTimeEntity) {

            }

            @Override
            public void onReceiveBatteryState(boolean b) {

            }


        };

        @Override
        public void onDeviceConnected() {

            if (communication.getConnectionStatus()) {
                if (isLanguageSelection) {
                    terminal = communication.getTerminal();
                } else {
                    mEmvHandler = new K206EmvHandler(communication.getEmvHandler());
                    mCardReader = communication.getCardReader();
                    mDisplay = communication.getDisplay();
                    terminal = communication.getTerminal();
                    pinPad = communication.getPinPad();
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
    private final OnCardReaderListener onCardReaderListener = new OnCardReaderListener() {
        @Override
        public void onSearchResult(CardInfoEntity cardInfoEntity) {
            if (cardInfoEntity == null) {
                return;
            }

            switch (cardInfoEntity.getCardType()) {
                case ICC: {

                    EmvAttributeEntity emvAttr;
                    emvAttr = new EmvAttributeEntity();
                    emvAttr.setAuthAccount(K206Util.formBinaryFromString(amount, 12));

                    if (cashBackAmount != null) {
                        emvAttr.setAuthAccountOther(K206Util.formBinaryFromString(cashBackAmount, 12));

                    }

                    emvAttr.setEmvProcess(EmvTransFlowEnum.FULL);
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
                    if ("MICROATM".equalsIgnoreCase(transactionType) || "BalanceEnquiry".equalsIgnoreCase(transactionType))
                        emvAttr.setTerminalTypeEnum(EmvTerminalTypeEnum.INSTITUTION_ONLY_ONLINE);
                    else
                        emvAttr.setTerminalTypeEnum(EmvTerminalTypeEnum.MERCHANT_ONLINE_OFFLINE);
                    emvAttr.setForceOnLine(false);
                    emvAttr.setIsRf(false);
                    byte[] mTek = new byte[16];
                    Arrays.fill(mTek, (byte) '1');
                    emvAttr.setTEK2_TEXT(mTek);

                    onRequestTransactionType();
                    mEmvHandler.startEmvProcess(CardType.CONTACT, emvAttr, emvProcessListener);
                }
                break;
                case RF: {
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
                    onRequestTransactionType();
                    transaction.setAmount(Double.parseDouble(amount));
                    onSwipeMagneticCardData(cardInfoEntity);
                }
                break;
                default: {
                    mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Card Type: " + cardInfoEntity.getCardType()));

                }
                break;
            }
        }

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
    private final EmvProcessListener emvProcessListener = new EmvProcessListener() {
        @Override
        public void contactLessProcessResult(final ICCardEntity icCardEntity) {
            if (null == icCardEntity) {
                return;
            }
            if (icCardEntity.getTerminalDealResult() == -8019 || icCardEntity.getTerminalDealResult() == -8007) {
                isInTransaction = true;
                if (icCardEntity.isMSD()) {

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
                                transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
                            }
                            logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "EncICCData: " + Arrays.toString(ByteUtils.hexToBytes(icCardEntity.getIcData())) + " TerminalSerialNumber: " + transaction.getTerminalSerialNumber() + " TransactionMode: " + transaction.getTransactionMode()
                                    + " Customer-mobile: " + (customerDetails != null ? customerDetails.getMobile() : "") + " MerchantRefNo: " + transaction.getMerchantRefNo() + " OrderRefNo: " + transaction.getOrderRefNo(), null);
                            maskedPan = ByteUtils.getTagValue(icCardEntity.getIcDataFull(), "C4");
                            if ("EMI".equalsIgnoreCase(transactionType)) {
                                if (checkEmiBin()) {
                                    return;
                                }
                            } else {
                                if ("Emi Eligibility Check".equalsIgnoreCase(transactionType)) {
                                    String eligibilityResponse = makeEligibilityCheckAPI();
                                    if (checkEligibilityAndProceed(eligibilityResponse)) {
                                        return;
                                    }

                                }
                                else {
                                    sendOnlineRequest(transaction);
                                }
                            }
                            if (iccTransactionResponse != null && iccTransactionResponse.getIccdata() != null) {
                                String mIssScript = ISOUtil.hexString(Base64.decode(iccTransactionResponse.getIccdata(), Base64.NO_WRAP));
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, "iccData: " + mIssScript + " ", null);
                                secondIssuanceRequest(onCardWritebackListener, mIssScript);
                            } else {

                                clearScreen();
                                resetAndDisConnect();
                                mHandler.sendMessage(Message.obtain(mHandler, 1002, iccTransactionResponse));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Declined", "Transaction");
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, iccTransactionResponse.getResponseCode() + iccTransactionResponse.getResponseMessage());

                            }
                        } catch (ServiceCallException kotExceptionCall) {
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
                isFallback = true;
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Fall back : If swipe card inserted in Chip slot", "Transaction");
                resetTerminal();
                onPosInfoResultAndPosIdResult(onCardReaderListener, false, true);
            } else if (icCardEntity.getTerminalDealResult() == 4) {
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
                mHandler.sendMessage(Message.obtain(mHandler, -1, "EMV Declined"));
            } else {
                resetAndDisConnect();
                mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_reader_unknow_exception) + "Terminal Result: " + icCardEntity.getTerminalDealResult()));
            }
        }

    };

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

    public K206Listener(Context context, Application application, int deviceCommMode, String bluetoothMACAddress,
                        Handler handlerfDeviceConnect, String amount, String transactionType,
                        String PAYMENT_TYPE, Customer customerDetails, String merchantRefNo, String cashBackAmount, String orderRefNo, EMI emiDetailsVO) {
        super(context, deviceCommMode, bluetoothMACAddress, handlerfDeviceConnect, amount, transactionType, PAYMENT_TYPE,
                customerDetails, merchantRefNo, cashBackAmount, orderRefNo, emiDetailsVO);
        this.application = application;
        this.deviceCommMode = deviceCommMode;
        logger.logEvent(Thread.currentThread().getStackTrace()[2], null, "bluetoothMACAddress: " + bluetoothMACAddress + " DEVICE_COMMUNICATION_MODE: " + deviceCommMode + "Amount: " + amount + "  Transaction Type: " + transactionType + " PAYMENT_TYPE: " + PAYMENT_TYPE + " Customer Details-Mobile: " + (customerDetails != null ? customerDetails.getMobile() : "") + " Reference No: " + merchantRefNo + " cashBackAmount: "
                + cashBackAmount + " orderRefNo: " + orderRefNo + " Emi Details-EmiMapping Id: " + (emiDetailsVO != null ? emiDetailsVO.getAcquirerEmiMappingId() : "") + " Emi Details-EmiAcquirer Id: " + (emiDetailsVO != null ? emiDetailsVO.getAcquirerId() : ""), null);
        initProcess();

    }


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
