/*
 * Posts the client response held in ClientSession to the client-response URL from AppConfig and
 * tells a Handler whether the server accepted it. The body is plain JSON from buildRequestBody,
 * posted directly without ResponseHandler wrapping, and parseResponse reads only ResponseCode. The
 * request code passed to execute is kept in the requestCode field and comes back in arg2 of the
 * Handler message.
 */
package aeps.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import config.ClientSession;
import http.HttpClient2;
import logging.TagLogger;
import network.ApiResponse2;
import pinpad.AppConstants;
import pinpad.PinPadDebugLog;
import ui.LoadingDialog;

public class SendClientResponseTask extends AsyncTask<Object, Void, ApiResponse2> {
    public String endpointUrl;

    public Context context;
    public Handler handler;
    public ClientSession dataStore;
    public String logTag = "SendClientResponseControllerSDK";
    /**
     * Set from the first execute argument in doInBackground and echoed in arg2, so the Handler can
     * tell which call finished.
     */
    public int requestCode;

    public LoadingDialog progressDialog;

    public SendClientResponseTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.endpointUrl = AppConfig.getInstance().getClientResponseUrl();
        this.dataStore = ClientSession.getSharedInstance();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new LoadingDialog(context, context.getString(R.string.STR_PLEASE_WAIT_SEND_CLIENT_RESPONSE));
        progressDialog.show();
    }

    @Override
    public ApiResponse2 doInBackground(Object... objects) {
        // The first argument must be an Integer; anything else, or no argument at all, makes this
        // line throw.
        requestCode = (int) objects[0];
        return sendRequest();
    }

    /**
     * Reads four values from the session getters when it is called, so it picks up whatever was
     * stored last.
     */
    public final String buildRequestBody() {
        JSONObject json = null;

        try {
            json = new JSONObject();
            json.put("ClientResponse", dataStore.getClientResponse());
            json.put("DisplayMessage", dataStore.getDisplayMessage());
            json.put("ResponseCode", dataStore.getResponseCode());
            json.put("ClientRefID", dataStore.getClientRefId());

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json.toString();
    }

    public final ApiResponse2 sendRequest() {
        ApiResponse2 apiResponse = new ApiResponse2();
        String body = buildRequestBody();
        PinPadDebugLog.log(logTag + " Request :" + body);
        // There is no try here: the body is posted as its default-charset bytes, and the raw reply
        // goes straight to parseResponse.
        String response = HttpClient2.post(endpointUrl, body.getBytes());
        apiResponse = parseResponse(response);
        PinPadDebugLog.log(logTag + " Response :" + response);

        return apiResponse;
    }

    public final ApiResponse2 parseResponse(String response) {
        ApiResponse2 apiResponse = new ApiResponse2();

        try {
            TagLogger.log(logTag, "validateResponse: " + response);
            // A null or non-JSON reply throws here, and the result becomes PARSE_ERROR.
            JSONObject jsonObject = new JSONObject(response);

            String responseCode = jsonObject.optString("ResponseCode");

            // "0" or "1" means success. Any other value, including a missing code that reads as
            // "", gives "fail".
            if (responseCode.equalsIgnoreCase("0") || responseCode.equalsIgnoreCase("1")) {
                apiResponse.result = "success";
                return apiResponse;
            }

            apiResponse.result = "fail";
            return apiResponse;

        } catch (Exception ex) {
            apiResponse.result = AppConstants.PARSE_ERROR;
        }

        return apiResponse;
    }

    @Override
    public void onPostExecute(ApiResponse2 apiResponse) {
        super.onPostExecute(apiResponse);
        
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // On success obj stays null, and only arg1 1 and arg2 carry information.
        if (apiResponse.result.equals("success")) {
            Message message = new Message();
            message.arg1 = 1;
            message.arg2 = requestCode;
            handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = apiResponse.result;
            message.arg1 = 0;
            message.arg2 = requestCode;
            handler.sendMessage(message);
        }
    }
}
