package com.raltevan.sdk.k206;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.pinpad.InputPinEntity;
import com.dorvovan.oaf.api.pinpad.OnInputPinListener;
import com.dorvovan.oaf.api.pinpad.PinPadEntity;
import com.raltevan.sdk.R;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.AcquirerBin;
import com.raltevan.sdk.vo.request.CardData;
import com.raltevan.sdk.vo.request.PinCheck;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.raltevan.sdk.vo.response.PinCheckResponse;

import java.io.IOException;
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
    // ----------------Variables Declaration Start-------------- //
    private final Transaction transaction = new Transaction();
    private final CardData cardData = new CardData();
    private static final WaitThreat waitPinInputThreat = new WaitThreat();
    private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();
    private boolean isCancelledByUSer;
    private String maskedPan;
    private boolean isBinCallNeeded;
    private PaymentApiService apiInterface;
    private MPosSDK_PreferenceUtils prefs;


    /**
     * Runs the pin-check request synchronously with call.execute(), so the caller must not be on
     * the main thread. Pin entry starts only when the host says a PIN is required; otherwise the
     * online request goes out without one.
     */
    private void Servicecall(final PinCheck vo, final String panBlock) throws ServiceCallException, IOException {

        logger.logEvent(Thread.currentThread().getStackTrace()[2], terminalId, "Pin Checking Service Call", "Transaction");
        apiInterface = new RetrofitClient.ApiClientBuilder(context).setBaseUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
        Call<PinCheckResponse> call = apiInterface.pinCheck(PaymentRequestBuilder.buildRequest(prefs, vo));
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
                        doPinInput(panBlock);
                    } else {
                        mHandler.sendMessage(Message.obtain(mHandler, -1, getString(R.string.swipe_pininput_fail)));
                    }
                } catch (Exception e) {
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
            return true;
        }
    }

    /**
     * Same return rule as checkEligibilityAndProceed: false means the online request was sent,
     * true means stop.
     */
    private boolean checkEmiBin() throws ServiceCallException {

        boolean returnValue = false;
        // A set flag skips the server BIN check for this one call.
        if (isBinCallNeeded) {
            returnValue = true;

        } else {
            try {
                returnValue = checkingEmiBin(maskedPan, emiDetailsVO.getAcquirerId());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reset every time, so the next call goes back to the server check unless the flag is set
        // again.
        isBinCallNeeded = false;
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

        AcquirerBin bin = new AcquirerBin();
        bin.setAcquirerId(acquirerId);
        bin.setMaskTrack(maskTrack);
        apiInterface = new RetrofitClient.ApiClientBuilder(context).setHostUrl(UtilManager.getHostPaymentURL(context)).create(PaymentApiService.class);
        final MPosSDK_PreferenceUtils prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
        Call<com.raltevan.sdk.vo.response.Response> call = apiInterface.emiBin(PaymentRequestBuilder.buildRequest(prefs, bin));
        Response<com.raltevan.sdk.vo.response.Response> response = call.execute();
        if (response.code() == 200) {

            com.raltevan.sdk.vo.response.Response responseVO = response.body();

            // A 200 with a non-"00" code drops the device connection before reporting, unlike the
            // 500 branch, which keeps it.
            if (responseVO.getResponseCode().equalsIgnoreCase("00")) {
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
            com.raltevan.sdk.vo.response.Response responseVO = new com.raltevan.sdk.vo.response.Response();
            if (response.body() != null) {
                com.raltevan.sdk.vo.response.Response bodyVO = response.body();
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
                cardData.setPinKsn(ByteUtils.bytesToHex(inputPinEntity.getPinKsn()).toUpperCase());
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
        iccTransactionResponse.setIccdata(null);
        iccTransactionResponse.setResponseMessage(updatedIccResponse.getResponseMessage());
        iccTransactionResponse.setResponseCode(updatedIccResponse.getResponseCode());
        return iccTransactionResponse;
    }


    private String getString(int stringId) {
        return context.getString(stringId);
    }

}
