package com.raltevan.sdk.k206;
import android.app.Application;
import android.os.Message;
import android.os.SystemClock;
import com.dorvovan.oaf.api.cardReader.OnCardReaderListener;
import com.dorvovan.oaf.api.emv.ICCardEntity;
import com.raltevan.sdk.R;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.CardData;
import com.raltevan.sdk.vo.request.FallbackTransaction;
import com.raltevan.sdk.vo.request.PinCheck;
import com.raltevan.sdk.vo.request.Source;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.raltevan.sdk.vo.response.PinCheckResponse;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ByteUtils;
import unnamed.FileLogger;
import unnamed.LogSink;
import unnamed.PaymentApiService;
import unnamed.PaymentRequestBuilder;
import unnamed.RetrofitClient;

public class K206Listener extends K206Device {
    private final LogSink logger = new FileLogger(K206Listener.class);

    private PaymentApiService apiInterface;
    private final Transaction transaction = new Transaction();
    private final CardData cardData = new CardData();
    private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();
    private ICCTransactionResponse updatedIccResponse = new ICCTransactionResponse();
    private Call<ICCTransactionResponse> iccTransactionResponseCall;
    private Date serverTime;
    private boolean isFallback = false;
    private boolean isTokenExpired;
    private Application application;
    private boolean isPinVerified;

    private final OnCardReaderListener onCardReaderListener;

    private void onTapChipCard(final ICCardEntity icCardEntity) {
        resetTerminal();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    cardData.setEncICCData(ByteUtils.convert(icCardEntity.getIcDataFull()));
                    transaction.setTerminalSerialNumber(terminalId);
                    transaction.setTransactionMode("CTLESSEMV");
                    transaction.setAmount(Double.parseDouble(amount));
                    transaction.setCustomer(customerDetails);
                    transaction.setCardData(cardData);
                    transaction.setMerchantRefNo(merchantRefNo);
                    transaction.setOrderRefNo(orderRefNo);
                    transaction.setTransactionType(transactionType);
                    if ("Sale with cash back".equalsIgnoreCase(transactionType)) {
                        transaction.setOtherAmount(Double.parseDouble(cashBackAmount));
                    }

                    // Check if EMI Transaction
                    if ("EMI".equalsIgnoreCase(transactionType)) {
                        String cardNumber = ByteUtils.getTagValue(icCardEntity.getIcDataFull(),"C4");
                        if(!checkingEmiBin(cardNumber,emiDetailsVO.getAcquirerId())){
                            return;
                        }
                        sendOnlineRequest(transaction);
                    } else
                        sendOnlineRequest(transaction);

                    if (iccTransactionResponse != null
                            && iccTransactionResponse.getResponseCode().equalsIgnoreCase("00")) {
                        if(transactionType.equalsIgnoreCase("EMI")){
                            initEMITransactionRequest(1);
                        }
                        mHandler.sendMessage(Message.obtain(mHandler, -2, getString(R.string.transaction_completed)));
                        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Chip Transaction Completed", "Transaction");
                        disconnectDevice();
                        mHandler.sendMessage(Message.obtain(mHandler, 1001,
                                formTransactionResponse(updatedIccResponse)));

                    } else if (iccTransactionResponse != null) {
                        if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("54") || iccTransactionResponse.getResponseCode().equalsIgnoreCase("55")) {
                            mHandler.sendMessage(Message.obtain(mHandler, 1032,
                                    formTransactionResponse(updatedIccResponse)));
                            disconnectDevice();
                        } else if (iccTransactionResponse.getResponseCode().equalsIgnoreCase("65")) {
                            reInitiateContactTransaction();
                        } else {
                            clearScreen();
                            disconnectDevice();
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
                }
            }
        }).start();
    }

    private void onTapMSRCard(final ICCardEntity icCardEntity) {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Getting MSD Data", "Transaction");
        if(icCardEntity!= null){
            cardData.setKsn(ByteUtils.getTagValue(icCardEntity.getIcData(), "C3").toUpperCase());
            cardData.setEncTrack1(ByteUtils.getTagValue(icCardEntity.getIcData(), "C1").toUpperCase());
            cardData.setEncTrack2(ByteUtils.getTagValue(icCardEntity.getIcData(), "C2").toUpperCase());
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
                            vo.setServiceCode(new String(ByteUtils.convert(ByteUtils.getTagValue(icCardEntity.getIcData(), "C5"))));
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
            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_no_response)));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "No data received from card, Please try again.", "Transaction");
            disconnectDevice();
        }

    }


    private void pinCheckingServicecall(PinCheck vo,String maskedPan) throws ServiceCallException, IOException {
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin Checking Service Call", "Transaction");
        apiInterface = new RetrofitClient.ApiClientBuilder(context)
                .setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
        final MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils.getInstance(application);
        Call<PinCheckResponse> ResponseCall = apiInterface.checkPin(PaymentRequestBuilder.buildRequest(preferenceUtils, vo));
        Response<PinCheckResponse> response = ResponseCall.execute();

        if (response.code() == 200) {
            final PinCheckResponse pinCheckResponse = response.body();
            if (pinCheckResponse.isPinRequired()) {
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Request Pos to ask pin ", "Transaction");
                try {
                    if (communication != null && communication.getConnectionStatus()) {
                        displayInputPin();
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
                                mHandler.sendMessage(Message.obtain(mHandler, 1032,
                                        formTransactionResponse(iccTransactionResponse)));
                                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Transaction Failed", "Transaction");
                                logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null,
                                        iccTransactionResponse.getResponseCode() + " : " + iccTransactionResponse.getResponseMessage());


                            }
                        } catch (ServiceCallException e) {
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
            mHandler.sendMessage(Message.obtain(mHandler, -3, "Token Expired"));
        } else {
            mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops something went wrong", "Transaction");
            throw new ServiceCallException(response.code() + " : Oops! Something went wrong. Please try again.");
        }
    }

    private void reInitiateContactTransaction() {
        resetTerminal();
        onPosInfoResultAndPosIdResult(onCardReaderListener, true, false);
    }

    private void resetAndDisConnect() {
        resetTerminal();
        SystemClock.sleep(300);
        disconnectDevice();
    }



    private void sendOnlineRequest(Transaction transaction) throws ServiceCallException {
        Response<ICCTransactionResponse> response;
        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Service request for payment completion", "Transaction");
        try {
            MPosSDK_PreferenceUtils pref = MPosSDK_PreferenceUtils.getInstance((Application)context.getApplicationContext());
            transaction.setUserId(pref.getUserIdByEmailOrMobileNo(pref.getCurrentUserLoginId()));
            transaction.setMerchantId(pref.getMerchantId());
            Source source = new Source();
            source.setTxnSource(pref.getTxnSource());
            transaction.setSource(source);
            if (isFallback) {
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Fall Back transaction", "Transaction");
                FallbackTransaction fallbackTransaction = new FallbackTransaction();
                fallbackTransaction.setFallbackTransaction(true);
                setTransactionDetails(transaction, fallbackTransaction);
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
                    if (iccTransactionResponse.getResponseMessage() != null && !iccTransactionResponse.getResponseMessage().isEmpty()) {
                        if (iccTransactionResponse.getResponseMessage().length() > 61) {
                            displayDynamicMessage(getString(R.string.decline), 5);
                        } else {
                            displayDynamicMessage(iccTransactionResponse.getResponseMessage(), 5);
                        }
                    } else {
                        displayDynamicMessage(getString(R.string.decline), 5);
                    }

                if (response.body()!= null)
                    iccTransactionResponse = response.body();
                else
                    iccTransactionResponse = (ICCTransactionResponse) ObjectMapperUtil.convertJSONToObject(response.errorBody().bytes(),iccTransactionResponse);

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
                logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, UtilManager.getErrorMessage(response.code()), "Transaction");
                throw new ServiceCallException(response.code() + " : Oops! Something went wrong. Please try again.");
            }
        } catch (IOException e) {
            logger.logEvent(Thread.currentThread().getStackTrace()[2], null, e.getMessage(), e.getMessage());
        }
    }

}
