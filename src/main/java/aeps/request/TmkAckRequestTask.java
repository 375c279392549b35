/*
 * Sends a terminal master key acknowledgement with the device's hardware serial number and reports
 * success or failure to a Handler. onPreExecute shows a ProgressDialog. sendRequest builds the
 * outer request with RequestBuilder2 and config fields, wraps it with buildRequestJson through
 * ResponseHandler.buildRequest and posts it. parseResponse turns the reply into a result string,
 * and onPostExecute messages the Handler. Of the reply, only the response code and ResponseMessage
 * affect the result.
 */
package aeps.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.ErrorSingletone;

import org.json.JSONException;
import org.json.JSONObject;

import builder.RequestBuilder2;
import config.AppConfig;
import config.TransactionResult2;
import http.HttpClient2;
import logging.TagLogger;
import network.ApiRequest;
import network.ApiResponse2;
import network.ResponseHandler;
import pinpad.AppConstants;
import pinpad.PinPadDebugLog;

public class TmkAckRequestTask extends AsyncTask<Object, Void, ApiResponse2> {
    public String endpointUrl;

    public Context context;
    public Handler handler;
    public AppConfig config;
    public String hardwareSerialNo;
    public TransactionResult2 resultBean;
    public String logTag = "TMKTwoRequestController";
    /**
     * Passed to RequestBuilder2.build as the request type for this call.
     */
    public int requestType = 42;
    public ProgressDialog progressDialog;

    public TmkAckRequestTask(Context context, Handler handler, String hardwareSerialNo) {
        this.context = context;
        this.handler = handler;
        this.hardwareSerialNo = hardwareSerialNo;
        this.config = AppConfig.getInstance();
        this.endpointUrl = "https://partner.example/PaymentBankBCAPI/UIService.svc/ProcessRequest/AckHSM";
        // Created here and sent as obj on success; nothing in this class fills it in.
        resultBean = new TransactionResult2();

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading keys...");
        progressDialog.show();
    }

    @Override
    public ApiResponse2 doInBackground(Object... objects) {

        return sendRequest();
    }

    /**
     * Inner body holding a fresh RRN generated from the merchant id, the hardware serial number
     * and an empty TerminalId.
     */
    public Object buildRequestJson() {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("RRN", Utils.generateRefID(config.getMerchantId()));
            String tid =  "" ;
            jsonObject.put("HwSrNo", hardwareSerialNo);
            jsonObject.put("TerminalId", tid);

        } catch (Exception ex) {

        }

        return jsonObject;
    }

    public final ApiResponse2 sendRequest() {
        ApiResponse2 apiResponse = new ApiResponse2();
        try {
            JSONObject jsonReq = RequestBuilder2.build(context, requestType, false);
            jsonReq.put("ClientRefID", config.getClientRefId());
            jsonReq.put("Version", config.getVersion());
            jsonReq.put("MerchantId", config.getMerchantId());
            jsonReq.put("ChannelID", AppConstants.CHANNEL_ID);
            jsonReq.put("SDKVersion", "1.0.7.8");
            jsonReq.put("TxnHash", "");
            // Blank details, with "0" in the third slot, are placed on the shared ResponseHandler
            // singleton before buildRequest runs on it.
            ResponseHandler.getInstance().setTransactionDetails("", "", "0", "", "", "", "", "");
            ApiRequest apiRequest = ResponseHandler.getInstance().buildRequest(2, jsonReq, buildRequestJson(), AppConstants.REQUEST_KEY);

            // An invalid request is never posted, and its error text becomes the result. Only
            // JSONException is caught around this block.
            if (apiRequest.valid) {
                PinPadDebugLog.log(logTag + " Request :" + apiRequest);
                String response = HttpClient2.post(endpointUrl, apiRequest.payload.toString().getBytes());
                apiResponse = parseResponse(response);
                PinPadDebugLog.log(logTag + " Response :" + response);
            } else {
                apiResponse.result = apiRequest.error;
            }
        } catch (JSONException ex) {
            apiResponse.result = ex.toString();
        }

        return apiResponse;
    }

    public final ApiResponse2 parseResponse(String response) {
        ApiResponse2 apiResponse = ResponseHandler.getInstance().parse(response);
        try {

            // If apiResponse.json is null, the first optString throws and the catch gives
            // PARSE_ERROR.
            JSONObject jsonObject = apiResponse.json;
            String requestId = jsonObject.optString("RequestId");
            String displayMessage = jsonObject.optString("DisplayMessage");
            String responseMessage = jsonObject.optString("ResponseMessage");
            String responseCode = jsonObject.optString("ResponseCode");
            String responseData = jsonObject.optString("ResponseData");
            TagLogger.log(logTag, "validateResponse: " + responseData);

            // Failures do not go through Utils.handleFailResponse here. For example, code "5" with
            // ResponseMessage "Key error" gives "failKey error", and a blank message gives "fail"
            // plus the STR_INVALID_RESPONSE string.
            if (responseCode.trim().equals("0")) {
                apiResponse.result = "success";
            } else if (responseMessage.trim().length() > 0) {
                apiResponse.result = "fail" + responseMessage;
            } else {
                apiResponse.result = "fail" + context.getString(R.string.STR_INVALID_RESPONSE);
            }

        } catch (Exception ex) {
            // Records the error text and exception details on ErrorSingletone.
            apiResponse.result = AppConstants.PARSE_ERROR;
            ErrorSingletone.getInstance().setErrorMessage(apiResponse.result);
            ErrorSingletone.getInstance().setErrorDtlsMessage(ex.toString());
        }

        return apiResponse;
    }

    @Override
    public void onPostExecute(ApiResponse2 apiResponse) {
        super.onPostExecute(apiResponse);
        // There is no null check because onPreExecute creates the dialog before this can run.
        progressDialog.dismiss();
        // On success the Handler gets arg1 1 with resultBean as obj; otherwise it gets arg1 0 with
        // the failure text. This match is case sensitive.
        if (apiResponse.result.equals("success")) {
            Message message = new Message();
            message.obj = resultBean;
            message.arg1 = 1;
            handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = apiResponse.result;
            message.arg1 = 0;
            handler.sendMessage(message);
        }
    }
}
