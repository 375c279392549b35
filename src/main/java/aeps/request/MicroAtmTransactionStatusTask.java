/*
 * Fetches the status of a card transaction and fills the MicroAtmBean and ClientSession obtained
 * through getInstance with what the server returns. onPreExecute shows a LoadingDialog, and
 * doInBackground runs sendRequest, which wraps the request with the headers from buildHeaders,
 * posts it and passes the reply to parseResponse. onPostExecute then checks the response with
 * ResponseHandler and either messages the Handler or lets ResponseHandler handle the error. The
 * Handler receives the bean object itself rather than separate values.
 */
package aeps.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.ErrorSingletone;
import com.ralvario.finosdk.models.MicroAtmBean;

import org.json.JSONException;
import org.json.JSONObject;

import builder.RequestBuilder2;
import config.AppConfig;
import config.ClientSession;
import http.HttpClient2;
import logging.TagLogger;
import network.ApiRequest;
import network.ApiResponse2;
import network.ResponseHandler;
import pinpad.AppConstants;
import pinpad.PinPadDebugLog;
import ui.LoadingDialog;

public class MicroAtmTransactionStatusTask extends AsyncTask<Object, Void, ApiResponse2> {
    public String endpointUrl;
    public MicroAtmBean microAtmBean;

    public Context context;
    public Handler handler;
    public AppConfig config;
    public ClientSession dataStore;
    public String logTag = "MAtmTransactionStatusControllerSDK";
    public LoadingDialog progressDialog;

    /**
     * Passed to RequestBuilder2.build as the request type. It stays 0 unless a caller changes this
     * public field before execute.
     */
    public int transactionType =0;

    public MicroAtmTransactionStatusTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.endpointUrl =
                "https://partner.example/PaymentBankBCAPI/UIService.svc/ProcessRequest/CardTransactionStatus";

        this.config = AppConfig.getInstance();
        this.microAtmBean = MicroAtmBean.getInstance();
        this.dataStore = ClientSession.getInstance();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new LoadingDialog(context, context.getString(R.string.STR_PLEASE_WAIT));
        progressDialog.show();
    }

    @Override
    public ApiResponse2 doInBackground(Object... objects) {
        return sendRequest();
    }
    /**
     * Builds the outer request the same way as the other tasks, but wraps it with mode 1 and the
     * buildHeaders object. An invalid request skips the network call and returns the request's
     * error text, and a JSONException returns its toString. The raw response is logged only after
     * it has been parsed.
     */
    public final ApiResponse2 sendRequest() {

        ApiResponse2 apiResponse = new ApiResponse2();
        try {
            JSONObject jsonReq = RequestBuilder2.build(context, transactionType, false);
            jsonReq.put("ClientRefID", config.getClientRefId());
            jsonReq.put("Version", config.getVersion());
            jsonReq.put("MerchantId", config.getMerchantId());
            jsonReq.put("Version", config.getVersion());
            jsonReq.put("ChannelID", AppConstants.CHANNEL_ID);
            jsonReq.put("SDKVersion", "1.0.7.8");

            ApiRequest apiRequest =
                    ResponseHandler.getInstance().buildRequest(1, jsonReq, buildHeaders(), AppConstants.REQUEST_KEY);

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
        // If apiResponse.json is null, the first optString throws and the catch sets PARSE_ERROR.
        ApiResponse2 apiResponse = ResponseHandler.getInstance().parse(response);
        try {
            JSONObject jsonObject = apiResponse.json;
            String requestId = jsonObject.optString("RequestId");
            String displayMessage = jsonObject.optString("DisplayMessage");
            String responseCode = jsonObject.optString("ResponseCode");
            String clientRefID = jsonObject.optString("ClientRefID");
            String responseMessage = jsonObject.optString("ResponseMessage");
            String responseData = jsonObject.optString("ResponseData");
            // These are stored before the code is checked, so the session holds DisplayMessage,
            // ResponseCode and ClientRefID even for failed replies.
            dataStore.setDisplayMessage(displayMessage);
            dataStore.setResponseCode(responseCode);
            dataStore.setClientRefId(clientRefID);

            TagLogger.log(logTag, "validateResponse: " + responseData);
            // Codes "0" and "1" both count as success. With empty or "null" ResponseData the
            // result is still "success", but the bean and ClientRes are not updated.
            if(responseCode.trim().equals("0") || responseCode.trim().equals("1")) {
                if (responseData != null && !responseData.equals("null") && responseData != "" && !(responseData.length() == 0)) {
                    // ResponseData holds JSON text whose Uires member is again JSON text, so two
                    // parses are needed. A missing Uires yields "", and new JSONObject("") throws,
                    // which gives PARSE_ERROR even though the session fields above were already
                    // written.
                    JSONObject jbData = new JSONObject(responseData);
                    String uires = jbData.optString("Uires");
                    JSONObject jbuires = new JSONObject(uires);
                    microAtmBean.setStatus(jbuires.optString("status"));
                    microAtmBean.setAmount(jbuires.optString("Amount"));
                    microAtmBean.setTxnDateTime(jbuires.optString("Localdate"));
                    microAtmBean.setTransactionRefID(jbuires.optString("RRN"));

                    microAtmBean.setTransactionType(jbuires.optString("TransactionType"));

                    // ClientRes is written both to the bean and to the session's client response
                    // field.
                    microAtmBean.setClientRes(jbData.optString("ClientRes"));
                    dataStore.setClientResponse(jbData.optString("ClientRes"));
                }

                apiResponse.result = "success";
            } else {
                apiResponse.result = Utils.handleFailResponse(context, responseCode, displayMessage);
            }


        } catch (Exception ex) {
            apiResponse.result = AppConstants.PARSE_ERROR;
            ErrorSingletone.getInstance().setErrorMessage(apiResponse.result);
            ErrorSingletone.getInstance().setErrorDtlsMessage(ex.toString());
        }

        return apiResponse;
    }

    /**
     * Header object for buildRequest, with an empty TerminalId and the configured client reference
     * id as X_CORRELATION_ID.
     */
    public Object buildHeaders() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("TerminalId", "");
            jsonObject.put("X_CORRELATION_ID", config.getClientRefId());
        } catch (Exception ex) {

        }

        return jsonObject;
    }

    @Override
    public void onPostExecute(ApiResponse2 apiResponse) {
        super.onPostExecute(apiResponse);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // If ResponseHandler rejects the response, it handles the error with the context, and the
        // Handler gets no message at all.
        if (ResponseHandler.getInstance().isValid(apiResponse)) {
            // On success the Handler gets the MicroAtmBean in obj with arg1 1; otherwise it gets
            // the failure text with arg1 0. This match is case sensitive.
            if (apiResponse.result.equals("success")) {
                Message message = new Message();
                message.obj = microAtmBean;
                message.arg1 = 1;
                handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.obj = apiResponse.result;
                message.arg1 = 0;
                handler.sendMessage(message);
            }
        } else {
            ResponseHandler.getInstance().handleError(context, apiResponse);
        }
    }

}
