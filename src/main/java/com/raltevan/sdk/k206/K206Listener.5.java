package com.raltevan.sdk.k206;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import com.raltevan.sdk.R;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.k206.keysinjection.K206RemoteKeyInjection;
import com.raltevan.sdk.util.CardReaderUtility;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.CardData;
import com.raltevan.sdk.vo.request.FallbackTransaction;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.response.EmiEligibleResponse;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.PaymentApiService;
import unnamed.FileLogger;
import unnamed.RetrofitClient;
import unnamed.AbstractDeviceDriver;
import unnamed.PaymentRequestBuilder;
import unnamed.ByteUtils;
import unnamed.LogSink;

// Device listener that runs the chip transaction flow, sends updated ICC data to the server,
// builds the transaction details, shows the EMI confirmation dialog and manages the related
// UI and device state.
public class K206Listener extends K206Device {
	private final LogSink logger = new FileLogger(K206Listener.class);


	/**
	 * Static, so all listener instances share one wait object for the EMI confirmation.
	 */
	private static final WaitThreat waitPinInputThreat = new WaitThreat();

	private PaymentApiService apiInterface;
	private boolean isTransactionApproved;
	private MPosSDK_PreferenceUtils prefs;
	private Date serverTime;
	private String updatedIccData;
	private Call<ICCTransactionResponse> updatedIccResponse1;
	private final Transaction transaction = new Transaction();
	private ICCTransactionResponse iccTransactionResponse = new ICCTransactionResponse();
	private ICCTransactionResponse updatedIccResponse = new ICCTransactionResponse();
	private String appName;
	private String version;
	private final Handler sdkHandler;
	private Application application;
	private int deviceCommMode;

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
						final Transaction cardTransaction = new Transaction();
						final CardData updatedCardData = new CardData();
						if (updatedIccData != null) {
							// The updated ICC data is sent only when the terminal produced it;
							// otherwise the card data goes out without it.
							updatedCardData.setEncUpdatedIccData(ByteUtils.encrypt(updatedIccData.toUpperCase()));
						}
						cardTransaction.setTransactionRefNo(iccTransactionResponse.getReferenceNumber());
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
		Call<com.raltevan.sdk.vo.response.Response> paymentResponse = apiInterface.getServerTime(context);
		try {
			Response<com.raltevan.sdk.vo.response.Response> rspCall = paymentResponse.execute();
			if (rspCall.code() == 200) {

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
				writeData(ArrayUtils.addAll(response, ("\n").getBytes()));
			} catch (Exception e) {
				logger.info(Thread.currentThread().getStackTrace()[2], terminalId, " Oops something went wrong", "Transaction");
			}
	}

	private void setPaymentNotSupport() {
		disconnectDevice();
		mHandler.sendMessage(Message.obtain(mHandler,
				-1, "Payment type doesn't support"));
	}

	/**
	 * Set when the user declines the EMI dialog; it is read after waitPinInputThreat is released.
	 */
	private boolean isCancelledByUSer;
	private EmiEligibleResponse emiEligibleResponse;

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

	private String bannerName;
}
