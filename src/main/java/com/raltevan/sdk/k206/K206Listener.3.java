package com.raltevan.sdk.k206;
import android.app.Application;
import android.os.Message;

import com.dorvovan.oaf.api.cardReader.CardInfoEntity;
import com.dorvovan.oaf.api.cardReader.OnCardReaderListener;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.raltevan.sdk.R;
import com.raltevan.sdk.enums.TransactionTypeEnum;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.CardData;
import com.raltevan.sdk.vo.request.EMI;
import com.raltevan.sdk.vo.request.EMITransaction;
import com.raltevan.sdk.vo.request.PinCheck;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.response.EMITransactionResponse;
import com.raltevan.sdk.vo.response.EmiEligibleResponse;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AbstractDeviceDriver;
import unnamed.FileLogger;
import unnamed.LogSink;
import unnamed.PaymentApiService;
import unnamed.PaymentRequestBuilder;
import unnamed.RetrofitClient;

public class K206Listener extends K206Device {

    private final LogSink logger = new FileLogger(K206Listener.class);
    private final Transaction transaction = new Transaction();
    private final CardData cardData = new CardData();

    private final OnDeviceConnectListener onDeviceConnectListener;
    private final OnCardReaderListener onCardReaderListener;
    private ICCTransactionResponse iccTransactionResponse;
    private ICCTransactionResponse updatedIccResponse;
    private EmiEligibleResponse emiEligibleResponse;
    private boolean isTokenExpired;
    private MPosSDK_PreferenceUtils prefs;
    private PaymentApiService apiInterface;
    private Call<EmiEligibleResponse> emiEligibleResponseCall;
    private Date serverTime;
    private String maskedPan;

    {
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
        emiTransaction.setTransactionRefNo(iccTransactionResponse.getReferenceNumber());
        final EMI emi = new EMI();
        emi.setAcquirerId(emiDetailsVO.getAcquirerId());
        emi.setAcquirerEmiMappingId(emiDetailsVO.getAcquirerEmiMappingId());
        emiTransaction.setEmi(emi);
        emiTransaction.setAmount(iccTransactionResponse.getAmount());
        emiTransaction.setCustomer(customerDetails);
        mHandler.sendMessage(Message.obtain(mHandler, -2, this.getString(R.string.emi_initiated)));
        Response<EMITransactionResponse> callEMITransaction = null;
        // Preferences hold the values PaymentRequestBuilder wraps around the request body.
        prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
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
                    mHandler.sendMessage(Message.obtain(mHandler, -1, response.getResponseMessage()));
                } else if (callEMITransaction.errorBody() != null) {
                    response = new com.raltevan.sdk.vo.response.Response();
                    // The 500 error body is parsed from JSON into a fresh Response, so
                    // responseCode and responseMessage come from the server's error payload.
                    response = (com.raltevan.sdk.vo.response.Response) ObjectMapperUtil.convertJSONToObject(callEMITransaction.errorBody().bytes(), response);
                    logger.logHttp(Thread.currentThread().getStackTrace()[2], null, null, response.getResponseCode() + ":" + response.getResponseMessage());
                    mHandler.sendMessage(Message.obtain(mHandler, -1, response.getResponseMessage()));
                } else {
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
                initCommunicationProcess(onDeviceConnectListener);
            }
        }).start();
    }


    /**
     * Blocking eligibility check; call it only from a worker thread. Every failure path clears the
     * read block so the reader can take the next card. Every path except token expiry and
     * IOException also drops the device connection.
     */
    private String makeEligibilityCheckAPI() {


        final MPosSDK_PreferenceUtils prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
        transaction.setAcquirerBankId(emiDetailsVO.getAcquirerId());
        transaction.setAcquirerMappingId(emiDetailsVO.getAcquirerEmiMappingId());
        try {
            apiInterface = new RetrofitClient.ApiClientBuilder(context).buildRetrofit(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
            emiEligibleResponseCall = apiInterface.checkEmiEligibility(PaymentRequestBuilder.buildRequest(prefs, transaction));
            Response<EmiEligibleResponse> work = emiEligibleResponseCall.execute();
            if (work.code() == 200) {
                if (work.body() != null) {
                    emiEligibleResponse = work.body();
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
                AbstractDeviceDriver.setIsDataReadBlocked(false);
                mHandler.sendMessage(Message.obtain(mHandler, -1, emiEligibleResponse.getResponseMessage() + " : " + emiEligibleResponse.getResponseCode()));
                disconnectDevice();
            } else {

                isTokenExpired = Boolean.parseBoolean(work.headers().get("isTokenExpired"));
                if (isTokenExpired) {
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
            sendResponse("Oops! Something went wrong. Please try again.".getBytes());
            mHandler.sendMessage(Message.obtain(mHandler, -1, "Oops! Something went wrong. Please try again."));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Oops! Something went wrong. Please try again.", "Transaction");
            disconnectDevice();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Reached after a caught IOException or ServiceCallException as well, so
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

                transaction.setPaymentMode("CashAtPOS");
                transaction.setTransactionType(TransactionTypeEnum.CashAtPOS.toString());
            } else if ("EMI".equalsIgnoreCase(transactionType)) {

                transaction.setPaymentMode("POS");
                transaction.setTransactionType(TransactionTypeEnum.EMI.toString());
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

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final PinCheck pinCheck = new PinCheck();
                        pinCheck.setPan(cardInfoEntity.getCardNumber());
                        pinCheck.setServiceCode(cardInfoEntity.getServiceCode());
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

            disconnectDevice();
            mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.card_no_response)));
            logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "No data received from card, Please try again.", "Transaction");
        }
    }


}
