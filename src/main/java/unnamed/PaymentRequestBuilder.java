/*
 * Builds and sends the JSON HTTP requests an mPOS client makes to its payment, signature, report
 * and micro ATM hosts and to caller-supplied URLs, with one static method per call. Nearly every
 * method follows the same sequence: create an HttpJsonClient for a URL, set headers, serialize a
 * value object with ObjectMapperUtil, log, and, when serialization produced bytes, send them as
 * one ByteArrayEntity. The client is then handed back so the caller can read the reply. Calls made
 * for a logged-in user go through buildRequest, which wraps the payload in a Request envelope
 * holding the session token and user reference taken from the shared MPosSDK_PreferenceUtils
 * singleton. Four methods (sendEmiTransaction, sendSignatureAck and the two notification senders)
 * read the status code and body themselves and turn them into a response object or a
 * ServiceCallException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.util.DeviceInformation;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.BaseVO;
import com.raltevan.sdk.vo.CFGFilesVO;
import com.raltevan.sdk.vo.FileRequestVO;
import com.raltevan.sdk.vo.RKI_Checkvo;
import com.raltevan.sdk.vo.RkiVO;
import com.raltevan.sdk.vo.request.AckTransaction;
import com.raltevan.sdk.vo.request.AcquirerBin;
import com.raltevan.sdk.vo.request.BaseRequestVO;
import com.raltevan.sdk.vo.request.EMI;
import com.raltevan.sdk.vo.request.EMITransaction;
import com.raltevan.sdk.vo.request.FallbackTransaction;
import com.raltevan.sdk.vo.request.Login;
import com.raltevan.sdk.vo.request.NotifyRequest;
import com.raltevan.sdk.vo.request.PinCheck;
import com.raltevan.sdk.vo.request.Request;
import com.raltevan.sdk.vo.request.Source;
import com.raltevan.sdk.vo.request.Transaction;
import com.raltevan.sdk.vo.request.TransactionRequest;
import com.raltevan.sdk.vo.response.EMITransactionResponse;
import com.raltevan.sdk.vo.response.NotifyResponse;
import com.raltevan.sdk.vo.response.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

/**
 * All members are static, and each method that sends creates its own HttpJsonClient, so calls
 * share only the header constants and LOGGER.
 */
public class PaymentRequestBuilder implements PaymentTransactionConstants, MessageStrings {
	
	/**
	 * Media type sent as Content-Type on every request built here, either directly or through
	 * addAuthHeaders.
	 */
	public static final String JSON_CONTENT_TYPE = "application/json";
	public static final String CONTENT_TYPE_HEADER = "Content-Type";

	/**
	 * Logger shared by every builder; the logHttp calls pass a stack frame, then the target URL,
	 * an optional request dump and an optional response summary, while logEvent calls pass a
	 * message and the label Transaction.
	 */
	public static final LogSink LOGGER = new FileLogger(PaymentRequestBuilder.class);
	
	
	/**
	 * Sends the Login object serialized as it is, without the buildRequest envelope, so no token
	 * or user reference is attached; the host name is used directly as the request URL.
	 */
	public static HttpJsonClient buildLoginRequest(Context context,
			String hostName, Login transactionVO)
			throws ServiceCallException {

		MPosSDK_PreferenceUtils
				.getInstance((Application) context
						.getApplicationContext());
		
		HttpJsonClient service = new HttpJsonClient(hostName);
		
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(transactionVO);
		ISOUtil.dumpString(jsonRequest);

		// The frame handed to the logger is read from the current thread's stack trace at a fixed
		// depth, so moving this call into a helper method would change which frame is logged; only
		// the URL is passed here, not the request body.
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], hostName, null,null);
		// If serialization yields null, nothing is sent but the client is still returned, so a
		// caller reading its response must allow for a request that never went out; every builder
		// below uses the same guard.
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			// The whole JSON document goes as a single entity in the list handed to send.
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Fills in the caller's Transaction from the stored session before sending: the user id
	 * resolved from the current login id, the merchant id, and a Source holding the txn source,
	 * device IMEI and IP address. The Transaction passed in is modified in place, so the caller
	 * sees these fields set after the call.
	 */
	public static HttpJsonClient buildSaleRequest(Context context, String hostName,
			Transaction transactionVO)
			throws ServiceCallException {
		
		LOGGER.logHttp(Thread.currentThread().getStackTrace()[2], null, " Sale/Cash@Pos/PreAuth Transaction Initiated", "Transaction");
		
		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		// The user id is looked up from the current login id, the same lookup buildRequest repeats
		// for the envelope's userRefNo, so both carry the same value as long as the stored login
		// does not change between the two reads.
		transactionVO.setUserId(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()));
		transactionVO.setMerchantId(preferenceUtils.getMerchantId());

		Source txnSourceVO = new Source();
		txnSourceVO.setTxnSource(preferenceUtils.getTxnSource());
		DeviceInformation deviceInfo = new DeviceInformation(context);
		txnSourceVO.setTxnSource(preferenceUtils.getTxnSource());
		// IMEI and IP are read as one step: if either lookup throws, both fields are set to empty
		// strings, so an IMEI already read is overwritten with an empty one when only the IP
		// lookup fails, and the request still goes out.
		try {
			txnSourceVO.setImeiMac(deviceInfo.getIMEINo());
			txnSourceVO.setIpAddress(DeviceInformation.getIPAddress(true));
		} catch (Exception e) {
			txnSourceVO.setImeiMac("");
			txnSourceVO.setIpAddress("");
		}

		// The Source has to be attached before buildRequest runs so that it is serialized inside
		// the envelope's data.
		transactionVO.setSource(txnSourceVO);

		HttpJsonClient service = new HttpJsonClient(hostName);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		// build the complete request
		Request request = buildRequest(preferenceUtils, transactionVO);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(request);
		ISOUtil.dumpString(jsonRequest);

		// Unlike the other builders, this one records the URL through logEvent rather than
		// logHttp.
		LOGGER.logEvent(Thread.currentThread()
				.getStackTrace()[2], hostName, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Serializes the BaseVO by itself, with no envelope and no session fields, and logs a dump of
	 * the request body along with the URL; the context argument is not read.
	 */
	public static HttpJsonClient buildBaseRequest(Context context, BaseVO vo, String url)
		throws ServiceCallException {

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(vo);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, ISOUtil.dumpString(jsonRequest), null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Wraps the Transaction unchanged in the session envelope; unlike buildSaleRequest it sets no
	 * user, merchant or source fields on the transaction itself.
	 */
	public static HttpJsonClient buildTransactionRequest(Context context, String hostName, Transaction transactionVO)
			throws ServiceCallException {
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());

		HttpJsonClient service = new HttpJsonClient(hostName);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(buildRequest(preferenceUtils, transactionVO));
		LOGGER.logHttp(Thread.currentThread().getStackTrace()[2], hostName, null, null);

		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}
	
	/**
	 * Like buildTransactionRequest, but first replaces the transaction's Source with a new one
	 * that carries only the stored txn source, with no IMEI or IP address.
	 */
	public static HttpJsonClient buildSourcedTransactionRequest(Context context, String hostName, Transaction transactionVO)
			throws ServiceCallException {
		
		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		Source txnSourceVO = new Source();
		txnSourceVO.setTxnSource(preferenceUtils.getTxnSource());
		transactionVO.setSource(txnSourceVO);
		
		HttpJsonClient service = new HttpJsonClient(hostName);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		// build the complete request
		Request request = buildRequest(preferenceUtils, transactionVO);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(request);
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], hostName, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}
	/**
	 * Request Builder for Payment modes
	 */
	public static HttpJsonClient buildPaymentModesRequest(Context context,
			String url, Transaction transactionVO)
			throws ServiceCallException {

		// Posts the enveloped transaction, unchanged, to the URL the caller passes in.
		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, "Payment Modes Initiated", "Transaction");
		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());
		
		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		// build the complete request
		Request request = buildRequest(preferenceUtils, transactionVO);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(request);
		
		UtilManager.getHostPaymentURL(context);

		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Sends an envelope whose data is null, so the body carries only the session token and user
	 * reference; whether a null data field appears in the JSON depends on how ObjectMapperUtil
	 * serializes nulls.
	 */
	public static HttpJsonClient buildUrlRequest(Context context, String hostName)
			throws ServiceCallException {

		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		HttpJsonClient service = new HttpJsonClient(hostName);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		// build the complete request
		Request request = buildRequest(preferenceUtils, null);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(request);
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], hostName, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Marked deprecated. Stamps user id, merchant id and a Source holding only the txn source onto
	 * the transaction before wrapping it.
	 */
	@Deprecated
	public static HttpJsonClient buildEmiPaymentRequest(Context context, String url,
			Transaction transactionVO, EMI emiVO)
			throws ServiceCallException {

		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		transactionVO.setUserId(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()));
		transactionVO.setMerchantId(preferenceUtils.getMerchantId());

		Source txnSourceVO = new Source();
		txnSourceVO.setTxnSource(preferenceUtils.getTxnSource());
		transactionVO.setSource(txnSourceVO);

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		// the transaction request and the EMI details are sent together as one JSON array
		List<Object> requestItems = new ArrayList<Object>();
		// Only the first array element gets the token and user reference; the EMI object in the
		// second slot is serialized bare, outside any envelope.
		requestItems.add(buildRequest(preferenceUtils, transactionVO));
		requestItems.add(emiVO);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(requestItems);
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Sets the user and merchant ids on the transaction but leaves its Source as the caller set
	 * it, then posts the envelope; here the URL is the last parameter, whereas buildSaleRequest
	 * takes it second.
	 */
	public static HttpJsonClient buildChipTransactionRequest(Context context,
			Transaction transactionVO, String url)
			throws ServiceCallException {

		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " Chip Transaction Initiated", "Transaction");
		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		transactionVO.setUserId(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()));
		transactionVO.setMerchantId(preferenceUtils.getMerchantId());

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils, transactionVO));
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Marked deprecated; it performs the same steps as buildBaseRequest, including logging the
	 * full request body.
	 */
	@Deprecated
	public static HttpJsonClient buildLegacyBaseRequest(Context context, BaseVO vo, String url)
			throws ServiceCallException {

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(vo);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, ISOUtil.dumpString(jsonRequest), null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Wraps the PinCheck object in the session envelope and posts it to the given URL without
	 * adding fields to it.
	 */
	public static HttpJsonClient buildPinCheckRequest(Context context,
			PinCheck pinCheckVO, String url)
			throws ServiceCallException {

		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " Pin Prompt Service initiated", "Transaction");
		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils, pinCheckVO));
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Creates the envelope used by most builders: token, userRefNo and the payload as data. The
	 * token is stored under a key made from the numeric user id plus the suffix token, so user id
	 * 42 reads key 42token. data may be any object, including null, as buildUrlRequest passes.
	 */
	public static Request buildRequest(MPosSDK_PreferenceUtils preferenceUtils,
			Object data) {
		Request request = new Request();
		request.setToken(preferenceUtils.getToken(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId())
				+ "token"));
		request.setUserRefNo(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()));
		request.setData(data);
		return request;
	}

	/**
	 * Unlike the build methods, this one sends the request and interprets the reply itself,
	 * returning a parsed EMITransactionResponse instead of the client.
	 */
	public static EMITransactionResponse sendEmiTransaction(Context context,EMITransaction transactionVO )
			throws ServiceCallException {
		
		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, "EMI  Transaction Initiated", "Transaction");
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		// The endpoint is fixed: the payment host followed by /payments/emi.
		String url = UtilManager.getHostPaymentURL(context) + "/payments/emi";

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils,
						transactionVO));

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}

		// Get the response body and the response code
		byte[] responseBody = service.getResponseBody();
		// Status and body are read from the same client right after send, and the body is logged
		// in full before any status check.
		int responseCode = service.getResponseCode();

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], null,null,ISOUtil.dumpString(responseBody));

		EMITransactionResponse emiTransactionResponse = null;

		// HTTP 200 and 500 are handled alike: the body is parsed and returned, so a failure the
		// host reports with 500 reaches the caller as a normal return and has to be recognised
		// from the response code inside the object. Any other status, for example 404, throws a
		// ServiceCallException whose message begins with 404 and a colon.
		if (responseCode == 200) {
			// Convert the response body to Transaction response object
			emiTransactionResponse = (EMITransactionResponse) ObjectMapperUtil
					.convertJSONToObject(responseBody,
							new EMITransactionResponse());
			LOGGER.logHttp(Thread.currentThread()
					.getStackTrace()[2], null,null,emiTransactionResponse.getResponseCode()+":"+emiTransactionResponse.getResponseMessage());

		} else if (responseCode == 500) {
			emiTransactionResponse = (EMITransactionResponse) ObjectMapperUtil
					.convertJSONToObject(responseBody,
							new EMITransactionResponse());
			LOGGER.logHttp(Thread.currentThread()
					.getStackTrace()[2], null,null,emiTransactionResponse.getResponseCode()+":"+emiTransactionResponse.getResponseMessage());

		} else {
			throw new ServiceCallException(responseCode
					+ " : Oops! Something went wrong. Please try again.");
		}

		return emiTransactionResponse;
	}

	/**
	 * Posts the enveloped EMI object to the payment host's /emi/eligibleAcquirerBanksForEMI path;
	 * the URL comes from the context, not from a parameter.
	 */
	public static HttpJsonClient buildEmiBankListRequest(Context context, EMI transactionVO)
		throws ServiceCallException {
		
		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " EmiBank List service Initiated", "Transaction");
		
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());

		String url = UtilManager.getHostPaymentURL(context) + "/emi/eligibleAcquirerBanksForEMI";

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(buildRequest(preferenceUtils, transactionVO));
		LOGGER.logHttp(Thread.currentThread().getStackTrace()[2], url, null,null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Sends the Transaction without the session envelope to the signature host's
	 * /receipt/printReceipt path and dumps the full request body into the log.
	 */
	public static HttpJsonClient buildReceiptPrintRequest(Context context, Transaction transactionVO)
		throws ServiceCallException {

		MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());

		String url = UtilManager.getHostPaymentSigURL(context) + "/receipt/printReceipt";

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(transactionVO);

		LOGGER.logHttp(Thread.currentThread().getStackTrace()[2], url, ISOUtil.dumpString(jsonRequest),null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Builds a TransactionRequest for one page of the report instead of the Request envelope, and
	 * sends the session credentials twice: in the body and as headers through addAuthHeaders.
	 */
	public static HttpJsonClient buildTransactionReportRequest(Context context,
			String serialNumber, int pGCount) throws ServiceCallException {

		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		// The report date is today on the device clock, formatted as eight digits (year, then
		// month, then day); a fixed locale keeps the output independent of the device locale.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd",
				Locale.US);
		Date date = new Date();
		String todayDate = dateFormatter.format(date);
		// request
		TransactionRequest request = new TransactionRequest();
		request.setDeviceSerialNumber(serialNumber);
		request.setPageNumber(pGCount);
		request.setReportDate(todayDate);
		request.setToken(preferenceUtils.getToken(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId())
				+ "token"));
		request.setUserId(preferenceUtils.getUserIdByEmailOrMobileNo(preferenceUtils.getCurrentUserLoginId()));

		// set data not restricted
		request.setNonRestrictedData(true);

		// Report endpoint: the transaction report host followed by /transactionReport.
		String hostName = UtilManager
				.getHostTransactionReportandSummery(context)
				+ "/transactionReport";

		HttpJsonClient service = new HttpJsonClient(hostName);
		// addAuthHeaders also sets Content-Type, so no separate header call is needed here.
		addAuthHeaders(service, preferenceUtils);
		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(request);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], hostName, null,null);
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Adds four headers: the JSON content type, authtoken read with the same user-id-plus-token
	 * key that buildRequest uses, and userId and merchantId as decimal strings. For example, user
	 * 42 with merchant 7 gives userId 42 and merchantId 7. The values come from the login stored
	 * at the moment of the call.
	 */
	public static void addAuthHeaders(HttpJsonClient service, MPosSDK_PreferenceUtils preferenceUtils) {

		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);
		service.addHeader("authtoken",preferenceUtils.getToken(preferenceUtils.getUserIdByEmailOrMobileNo(preferenceUtils.getCurrentUserLoginId())+ "token"));
		service.addHeader("userId", Long.toString(preferenceUtils.getUserIdByEmailOrMobileNo(preferenceUtils.getCurrentUserLoginId())));
		service.addHeader("merchantId", Long.toString(preferenceUtils.getMerchantId()));
	}

	/**
	 * Posts the enveloped AckTransaction to the signature host's /receipt/signature path and maps
	 * the reply. A 200 with a body returns the parsed Response, and a 200 without a body returns
	 * null. A 500 is parsed and then thrown as a ServiceCallException, and any other status throws
	 * with the HTTP code in the message.
	 */
	public static Response sendSignatureAck(Context responseContext, AckTransaction vo)
			throws ServiceCallException {
		Response response = null ;
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) responseContext.getApplicationContext());

		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " Signature service Initiated", "Transaction");
		
		String url = UtilManager.getHostPaymentSigURL(responseContext) + "/receipt/signature";

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils,vo));

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}

		// Get the response body and the response code
		byte[] responseBody = service.getResponseBody();
		int responseCode = service.getResponseCode();

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], null,null,ISOUtil.dumpString(responseBody));

		if (responseCode == 200) {
			if (responseBody != null) {
				response = (Response) ObjectMapperUtil.convertJSONToObject(
						responseBody, new Response());
				LOGGER.logHttp(Thread.currentThread()
						.getStackTrace()[2], null,null,response.getResponseCode()+":"+response.getResponseMessage());
			}

		} else if (responseCode == 500) {
				response = (Response) ObjectMapperUtil.convertJSONToObject(
						responseBody, new Response());
				LOGGER.logHttp(Thread.currentThread()
						.getStackTrace()[2], null,null,response.getResponseCode()+":"+response.getResponseMessage());
				// Unlike sendEmiTransaction, a 500 here never returns normally; the parsed body
				// only supplies the exception message, which is the host message, a colon, and the
				// host code.
				throw new ServiceCallException(response.getResponseMessage()+ " : "
						+ response.getResponseCode());
		} else {
			throw new ServiceCallException(responseCode
					+ " : Oops! Something went wrong. Please try again.");
		}

		return response;
	}

	/**
	 * Build Fallback Details
	 */
	public static HttpJsonClient buildFallbackRequest(Context context, String url, FallbackTransaction transactionVO) 
			throws ServiceCallException {
		
		// Fills the FallbackTransaction the same way buildSaleRequest fills a sale. It sets the
		// user and merchant ids from the session, plus a Source with txn source, IMEI and IP, and
		// blanks both of the last two if either lookup throws.
		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " Fallback Initiated", "Transaction");
		
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());


		transactionVO.setUserId(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()));
		transactionVO.setMerchantId(preferenceUtils.getMerchantId());

		Source txnSourceVO = new Source();
		txnSourceVO.setTxnSource(preferenceUtils.getTxnSource());
		
		DeviceInformation deviceInfo = new DeviceInformation(context);
		txnSourceVO.setTxnSource(preferenceUtils.getTxnSource());
		
		try {
			txnSourceVO.setImeiMac(deviceInfo.getIMEINo());
			txnSourceVO.setIpAddress(DeviceInformation.getIPAddress(true));
		} catch (Exception e) {
			txnSourceVO.setImeiMac("");
			txnSourceVO.setIpAddress("");
		}

		transactionVO.setSource(txnSourceVO);

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		// build the complete request
		Request request = buildRequest(preferenceUtils, transactionVO);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(request);
		
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	public static HttpJsonClient buildEmiBinRequest(Context context,
			String url, AcquirerBin transactionVO)
			throws ServiceCallException {
		
		// Wraps the AcquirerBin in the envelope unchanged and posts it to the caller's URL.
		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " EMI Bin Initiated", "Transaction");
		// Get the preference utils
				MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());
		
		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);
		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils, transactionVO));
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Performs the same steps as buildTransactionRequest: the transaction goes into the envelope
	 * exactly as given, and no session fields are stamped on it.
	 */
	public static HttpJsonClient buildTransactionPostRequest(Context context, String url,Transaction transactionVO)
			throws ServiceCallException {

		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils, transactionVO));
		
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Sends the RKI_Checkvo bare, without the envelope, and logs the full request body with the
	 * host name.
	 */
	public static HttpJsonClient buildRkiCheckRequest(Context context, String hostName,
			RKI_Checkvo transactionVO) throws ServiceCallException {

		HttpJsonClient service = new HttpJsonClient(hostName);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(transactionVO);
		
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], hostName, ISOUtil.dumpString(jsonRequest),null);
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * Marked deprecated. It declares no checked exception: a ServiceCallException from
	 * serialization or sending is printed and swallowed, and the client is returned either way, so
	 * the caller learns of a failure only from the client's state.
	 */
	@Deprecated
	public static HttpJsonClient buildRkiRequest(Context context, String hostName,
			RkiVO vo) {

		HttpJsonClient service = new HttpJsonClient(hostName);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);
		try {

			byte[] jsonRequest = ObjectMapperUtil
					.convertObjectToJSONByteArray(vo);

			// Set the fields and send the request to host for processing
			if (jsonRequest != null) {
				List<HttpEntity> parameters = new ArrayList<HttpEntity>();
				parameters.add(new ByteArrayEntity(jsonRequest));
				service.send(parameters);
			}
		} catch (ServiceCallException e) {
			e.printStackTrace();
		}
		return service;
	}

	/**
	 * Generic request builder EMI Tenure request processor
	 */
	public static HttpJsonClient buildEmiTenureRequest(Context context, EMITransaction transactionVO)
		throws ServiceCallException {
		
		// Posts the enveloped EMITransaction to the payment host's /emi/acquirerEmiTenurDetails
		// path and returns the client for the caller to read.
		LOGGER.logEvent(Thread.currentThread().getStackTrace()[2], null, " EmiBank Tenure service Initiated", "Transaction");
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		String url = UtilManager.getHostPaymentURL(context) + "/emi/acquirerEmiTenurDetails";

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(buildRequest(preferenceUtils,
						transactionVO));
		
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null,null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * This method handles SMS And Email Notification Request
	 * 
	 * @return notifyResponse
	 */
	@Deprecated
	public static NotifyResponse sendSmsAndEmailNotification(Context responseContext, NotifyRequest request)
			throws ServiceCallException {

		// Marked deprecated. It always posts to the payment host's
		// /merchantConfiguration/smsAndEmail path, while sendPaymentModeNotification can route the
		// same payload to the micro ATM host instead.
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) responseContext.getApplicationContext());

		String url = UtilManager.getHostPaymentURL(responseContext) + "/merchantConfiguration/smsAndEmail";

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(buildRequest(preferenceUtils, request));
		
		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url,null, null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}

		// Get the response body and the response code
		byte[] responseBody = service.getResponseBody();
		int responseCode = service.getResponseCode();

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], null,null,ISOUtil.dumpString(responseBody));
		
		NotifyResponse notifyResponse  = null;
		
		// A 200 without a body returns null, while a 200 with a body and a 500 both return the
		// parsed NotifyResponse without throwing. Any other status throws with the HTTP code in
		// the message.
		if (responseCode == 200) {
			if (responseBody != null) {
				notifyResponse = (NotifyResponse) ObjectMapperUtil.convertJSONToObject(responseBody, new NotifyResponse());
				LOGGER.logHttp(Thread.currentThread()
						.getStackTrace()[2], null, null,
						notifyResponse.getResponseCode() + ":" + notifyResponse.getResponseMessage());
			}
		} else if (responseCode == 500) {
			notifyResponse = (NotifyResponse) ObjectMapperUtil.convertJSONToObject(responseBody, new NotifyResponse());
			LOGGER.logHttp(Thread.currentThread()
					.getStackTrace()[2], null,null,notifyResponse.getResponseCode()+":"+notifyResponse.getResponseMessage());
		} else {
			throw new ServiceCallException(responseCode + " : Oops! Something went wrong. Please try again.");
		}

		return notifyResponse;
	}

	/**
	 * This method builds the payment status request
	 */
	@Deprecated
	public static HttpJsonClient buildPaymentStatusRequest(Context context, Transaction eMITransaction)
		throws ServiceCallException {
		
		// Marked deprecated. It always targets the payment host's /payments/status path, whereas
		// buildPaymentModeStatusRequest chooses between that path and the micro ATM status path.
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
		
		String url = UtilManager.getHostPaymentURL(context) + "/payments/status";
		
		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);
		
		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(buildRequest(preferenceUtils, eMITransaction));
		LOGGER.logHttp(Thread.currentThread().getStackTrace()[2], url, null,null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}

	/**
	 * This method send dailyTransactionSummary Request
	 */
	public static HttpJsonClient buildDailyTransactionSummaryRequest(Context context, String serialNumber)
		throws ServiceCallException {
		
		// Sends a BaseRequestVO carrying device serial, token, user id and merchant id to the
		// report host's /dailyTransactionSummary path, and addAuthHeaders repeats the same
		// credentials as headers.
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				"yyyyMMdd", Locale.getDefault());
		Date date = new Date();
		dateFormatter.format(date);

		BaseRequestVO baseRequest = new BaseRequestVO();
		baseRequest.setDeviceSerialNumber(serialNumber);
		baseRequest.setToken(preferenceUtils.getToken(
				preferenceUtils.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()) + "token"));
		baseRequest.setUserId(preferenceUtils
				.getUserIdByEmailOrMobileNo(preferenceUtils
						.getCurrentUserLoginId()));
		// Unlike buildTransactionReportRequest, this body also carries the merchant id.
		baseRequest.setMerchantId(preferenceUtils.getMerchantId());

		String dailyTransactionSummeryUrl = UtilManager
				.getHostTransactionReportandSummery(context)
				+ "/dailyTransactionSummary";

		HttpJsonClient service = new HttpJsonClient(dailyTransactionSummeryUrl);
		addAuthHeaders(service, preferenceUtils);
		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(baseRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], dailyTransactionSummeryUrl,null, null);
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
	}


	/**
	 * This method handles SMS And Email Notification Request
	 * 
	 * @return notifyResponse
	 */
	public static NotifyResponse sendPaymentModeNotification(Context responseContext, NotifyRequest notifyRequest,
                                                             String payementMode )
			throws ServiceCallException {

		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) responseContext.getApplicationContext());

		// The test below groups as (non-null, non-empty and equal to MICROATM) or equal to
		// BalanceEnquiry, both ignoring case. Tracing it, MICROATM, microatm and balanceenquiry go
		// to the micro ATM host, while null, the empty string or CARD fall to the payment host.
		// Null is handled because calling equalsIgnoreCase on a literal with a null argument
		// returns false.
		String url = null;
		
		// explicitly check for MICROATM / BalanceEnquiry
		if ( (payementMode != null && !payementMode.equalsIgnoreCase(null) && !payementMode.isEmpty()) &&
				("MICROATM".equalsIgnoreCase(payementMode)) || "BalanceEnquiry".equalsIgnoreCase(payementMode)) {
			
			url = UtilManager.getHostMicroAtmURL(responseContext) + "/merchantConfiguration/microatm/smsAndEmail";
		} else {
			 url = UtilManager.getHostPaymentURL(responseContext) + "/merchantConfiguration/smsAndEmail";
		}

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(buildRequest(preferenceUtils, notifyRequest));
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url,null, null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}

		// Get the response body and the response code
		byte[] responseBody = service.getResponseBody();
		int responseCode = service.getResponseCode();

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], null,null,ISOUtil.dumpString(responseBody));
		
		NotifyResponse notifyResponse  = null;
		
		// Reply handling matches sendSmsAndEmailNotification: parsed and returned on 200 or 500,
		// null on a 200 without a body, and an exception for any other status.
		if (responseCode == 200) {
			if (responseBody != null) {
				notifyResponse = (NotifyResponse) ObjectMapperUtil.convertJSONToObject(responseBody, new NotifyResponse());
				LOGGER.logHttp(Thread.currentThread()
						.getStackTrace()[2], null, null,
						notifyResponse.getResponseCode() + ":" + notifyResponse.getResponseMessage());
			}
		} else if (responseCode == 500) {
			notifyResponse = (NotifyResponse) ObjectMapperUtil.convertJSONToObject(responseBody, new NotifyResponse());
			LOGGER.logHttp(Thread.currentThread()
					.getStackTrace()[2], null,null,notifyResponse.getResponseCode()+":"+notifyResponse.getResponseMessage());
		} else {
			throw new ServiceCallException(responseCode + " : Oops! Something went wrong. Please try again.");
		}

		return notifyResponse;
	}
	
	/**
	 * Generic request builder
	 * Payment Mode Status request processor
	 * MICROATM or BalanceEnquiry go to the micro ATM host, everything else to the payment host
	 * 
	 * @see Transaction
	 */
	public static HttpJsonClient buildPaymentModeStatusRequest(Context context, Transaction transactionVo, String payementMode )
			throws ServiceCallException {

		// Get the preference utils
		MPosSDK_PreferenceUtils preferenceUtils = MPosSDK_PreferenceUtils
				.getInstance((Application) context.getApplicationContext());

		// Uses the same routing test as sendPaymentModeNotification. MICROATM or BalanceEnquiry,
		// in any letter case, select the micro ATM host's /payments/mircoatmstatus path, and any
		// other mode, including null, selects the payment host's /payments/status path.
		String url = null;
		// explicitly check for MICROATM / BalanceEnquiry
		if ( (payementMode != null && !payementMode.equalsIgnoreCase(null) && !payementMode.isEmpty()) &&
				("MICROATM".equalsIgnoreCase(payementMode)) || "BalanceEnquiry".equalsIgnoreCase(payementMode)) {
			url = UtilManager.getHostMicroAtmURL(context) + "/payments/mircoatmstatus";
		} else {
			url = UtilManager.getHostPaymentURL(context) + "/payments/status";
		}

		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(buildRequest(preferenceUtils, transactionVo));
		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, null, null);
		
		// Set the fields and send the request to host for processing
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}

		return service;
	}
	
	/**
	 * This method process FileRequestVO object
	 * 
	 * @return HttpJsonClient
	 */
	public static HttpJsonClient buildFileRequest(Context context,
			FileRequestVO vo, String url) throws ServiceCallException {

		// Sends the FileRequestVO bare to the given URL and logs its full body together with the
		// URL.
		HttpJsonClient service = new HttpJsonClient(url);

		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(vo);

		ISOUtil.dumpString(jsonRequest);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, ISOUtil.dumpString(jsonRequest), null);
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
		
	}

	/**Request Builder for a BaseVO; the request body is not logged
	 */
	public static HttpJsonClient buildBaseRequestNoLog(Context context, BaseVO vo, String url)
			throws ServiceCallException {

		// Performs the same steps as buildBaseRequest minus the logging, so neither the URL nor
		// the body reaches LOGGER.
		HttpJsonClient service = new HttpJsonClient(url);
		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);
		
		byte[] jsonRequest = ObjectMapperUtil.convertObjectToJSONByteArray(vo);

		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		return service;
		
	}

	/**Request Builder for CFGFilesVO
	 */
	public static HttpJsonClient buildConfigFileRequest(Context context, CFGFilesVO vo, String url)
			throws ServiceCallException {

		// Sends the CFGFilesVO bare to the given URL and logs its body alongside the URL before
		// sending.
		HttpJsonClient service = new HttpJsonClient(url);

		service.addHeader(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);

		byte[] jsonRequest = ObjectMapperUtil
				.convertObjectToJSONByteArray(vo);

		LOGGER.logHttp(Thread.currentThread()
				.getStackTrace()[2], url, ISOUtil.dumpString(jsonRequest),null);
		
		if (jsonRequest != null) {
			List<HttpEntity> parameters = new ArrayList<HttpEntity>();
			parameters.add(new ByteArrayEntity(jsonRequest));
			service.send(parameters);
		}
		
		return service;
		
	}
}
