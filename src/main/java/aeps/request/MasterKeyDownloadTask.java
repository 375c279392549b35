/*
 * Requests a new master key for the device identified by a hardware serial number and reports the
 * key back to a caller's Handler. onPreExecute shows a progress dialog on the UI thread.
 * sendRequest then builds and posts the request on a background thread, using buildRequestJson for
 * the inner fields and parseResponse for the reply, and onPostExecute hands the outcome to the
 * Handler. parseResponse stores the key in the newMasterKey field, which onPostExecute reads
 * afterwards.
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

public class MasterKeyDownloadTask extends AsyncTask<Object, Void, ApiResponse2> {
    public String endpointUrl;

    public Context context;
    public Handler handler;
    public AppConfig config;
    public String hardwareSerialNo;
    public String logTag = "TMKTwoRequestController";
    /**
     * Passed to RequestBuilder2.build as the request type for this call.
     */
    public int requestType = 41;
    public ProgressDialog progressDialog;
    public TransactionResult2 resultBean;
    /**
     * Written by parseResponse on the background thread and read in onPostExecute. It stays null
     * unless a reply arrives with code 0 and non-empty ResponseData.
     */
    public String newMasterKey;
    public MasterKeyDownloadTask(Context context, Handler handler, String hardwareSerialNo) {
        this.context = context;
        this.handler = handler;
        this.hardwareSerialNo = hardwareSerialNo;
        this.endpointUrl = "https://partner.example/PaymentBankBCAPI/UIService.svc/ProcessRequest/HSMDownloadKey";
        this.config = AppConfig.getInstance();
        resultBean = new TransactionResult2();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Log On Request...");
        progressDialog.show();
    }

    @Override
    public ApiResponse2 doInBackground(Object... objects) {
        return sendRequest();
    }

    /**
     * Inner body passed as the third argument to buildRequest. It holds a fresh RRN from
     * Utils.generateRefID on the merchant id, the hardware serial number, and an empty TerminalId.
     */
    public Object buildRequestJson() {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("RRN", Utils.generateRefID(config.getMerchantId()));
            String tid = "" ;
            jsonObject.put("HwSrNo", hardwareSerialNo);
            jsonObject.put("TerminalId", tid);

        } catch (Exception ex) {

        }

        return jsonObject;
    }

    /**
     * Builds the outer request from RequestBuilder2 plus config fields, wraps it with
     * buildRequest, posts it and parses the reply. If buildRequest marks the request invalid, no
     * network call is made and the request's error text becomes the result. A JSONException while
     * building becomes its toString.
     */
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
            // Puts blank details, with "0" in the third slot, on the shared ResponseHandler
            // singleton before buildRequest is called on it.
            ResponseHandler.getInstance().setTransactionDetails("", "", "0", "", "", "", "", "");
            ApiRequest apiRequest = ResponseHandler.getInstance().buildRequest(2, jsonReq, buildRequestJson(), AppConstants.REQUEST_KEY);
            if (apiRequest.valid) {
                PinPadDebugLog.log(logTag + " Request :" + apiRequest);
                String response = HttpClient2.post(endpointUrl, apiRequest.payload.toString().getBytes());
                apiResponse = parseResponse(response);
                PinPadDebugLog.log(logTag + " Response received");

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

            // If apiResponse.json is null, the first optString call throws and the catch below
            // sets PARSE_ERROR.
            JSONObject jsonObject = apiResponse.json;
            String requestId = jsonObject.optString("RequestId");
            String displayMessage = jsonObject.optString("DisplayMessage");
            String responseMessage = jsonObject.optString("ResponseMessage");
            String responseCode = jsonObject.optString("ResponseCode");
            String responseData = jsonObject.optString("ResponseData");
            TagLogger.log(logTag, "validateResponse: " + responseCode);

            // Only code "0" after trimming counts as success. Any other code goes to
            // Utils.handleFailResponse together with the DisplayMessage.
            if (responseCode.trim().equals("0")) {
                // optString yields "" for a missing key and can yield the text "null" for a JSON
                // null. Both are treated as no data, and the result then starts with "fail".
                if ((responseData == null) || (responseData.equals("null")) || (responseData == "")
                        || (responseData.length() == 0)) {
                    apiResponse.result = "fail" + context.getString(R.string.STR_DATA_NOT_FOUND);
                } else {

                    // ResponseData is itself JSON text, and if it does not parse the catch below
                    // sets PARSE_ERROR. A missing New_Master_Key still gives "success", with an
                    // empty key.
                    JSONObject jbObj= new JSONObject(responseData);
                    newMasterKey = jbObj.optString("New_Master_Key");

                    apiResponse.result = "success";
                }
            } else {
                apiResponse.result = Utils.handleFailResponse(context, responseCode, displayMessage);
            }

        } catch (Exception ex) {
            // Records the error text and the exception details on ErrorSingletone.
            apiResponse.result = AppConstants.PARSE_ERROR;
            ErrorSingletone.getInstance().setErrorMessage(apiResponse.result);
            ErrorSingletone.getInstance().setErrorDtlsMessage(ex.toString());
        }

        return apiResponse;
    }

    @Override
    public void onPostExecute(ApiResponse2 apiResponse) {
        super.onPostExecute(apiResponse);
        // There is no null check because onPreExecute runs before this through execute, so the
        // dialog already exists.
        progressDialog.dismiss();
        // On success the Handler gets arg1 1 with the key as obj; otherwise it gets arg1 0 with
        // the failure text. The match ignores case.
        if (apiResponse.result.equalsIgnoreCase("success")) {
            Message message = new Message();
            message.obj = newMasterKey;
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
