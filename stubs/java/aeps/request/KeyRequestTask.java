// Stand-in for aeps.request.KeyRequestTask, the micro-ATM SDK's PIN pad key request, absent from the
// tree beside MasterKeyDownloadTask and TmkAckRequestTask; written in their form. It asks the key
// service for the working key of the given hardware serial number and hands the handler a
// model.TransactionResult2 (arg1 1) or the failure text (arg1 0), as PinPadKeyManager expects.
package aeps.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import builder.RequestBuilder2;
import config.AppConfig;
import http.HttpClient2;
import model.TransactionResult2;
import network.ApiRequest;
import network.ApiResponse2;
import network.ResponseHandler;
import pinpad.AppConstants;

public class KeyRequestTask extends AsyncTask<Object, Void, ApiResponse2> {
    public String endpointUrl = "https://partner.example/PaymentBankBCAPI/UIService.svc/ProcessRequest/HSMKeyRequest";
    public Context context;
    public Handler handler;
    public AppConfig config;
    public String hardwareSerialNo;
    public int requestType = 43;
    public ProgressDialog progressDialog;
    public TransactionResult2 resultBean;

    public KeyRequestTask(Context context, Handler handler, String hardwareSerialNo) {
        this.context = context;
        this.handler = handler;
        this.hardwareSerialNo = hardwareSerialNo;
        this.config = AppConfig.getInstance();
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
        ApiResponse2 apiResponse = new ApiResponse2();
        try {
            JSONObject jsonReq = RequestBuilder2.build(context, requestType, false);
            jsonReq.put("ClientRefID", config.getClientRefId());
            jsonReq.put("Version", config.getVersion());
            jsonReq.put("MerchantId", config.getMerchantId());
            jsonReq.put("ChannelID", AppConstants.CHANNEL_ID);
            JSONObject body = new JSONObject();
            body.put("RRN", Utils.generateRefID(config.getMerchantId()));
            body.put("HwSrNo", hardwareSerialNo);
            ResponseHandler.getInstance().setTransactionDetails("", "", "0", "", "", "", "", "");
            ApiRequest apiRequest = ResponseHandler.getInstance().buildRequest(2, jsonReq, body, AppConstants.REQUEST_KEY);
            if (!apiRequest.valid) {
                apiResponse.result = apiRequest.error;
                return apiResponse;
            }
            apiResponse = ResponseHandler.getInstance().parse(HttpClient2.post(endpointUrl, apiRequest.payload.toString().getBytes()));
            JSONObject json = apiResponse.json;
            String responseData = json.optString("ResponseData");
            if (!json.optString("ResponseCode").trim().equals("0")) {
                apiResponse.result = Utils.handleFailResponse(context, json.optString("ResponseCode"), json.optString("DisplayMessage"));
            } else if (responseData.length() == 0 || responseData.equals("null")) {
                apiResponse.result = "fail" + context.getString(R.string.STR_DATA_NOT_FOUND);
            } else {
                JSONObject data = new JSONObject(responseData);
                resultBean = new TransactionResult2(data.optString("Flag"), data.optString("Key_Name"), data.optString("Key_Value"));
                apiResponse.result = "success";
            }
        } catch (JSONException ex) {
            apiResponse.result = ex.toString();
        } catch (Exception ex) {
            apiResponse.result = AppConstants.PARSE_ERROR;
        }
        return apiResponse;
    }

    @Override
    public void onPostExecute(ApiResponse2 apiResponse) {
        super.onPostExecute(apiResponse);
        progressDialog.dismiss();
        Message message = new Message();
        if ("success".equals(apiResponse.result)) {
            message.obj = resultBean;
            message.arg1 = 1;
        } else {
            message.obj = apiResponse.result;
            message.arg1 = 0;
        }
        handler.sendMessage(message);
    }
}
