/*
 * Looks up a reference id from the service and stores it in the activity's API credentials. run()
 * builds an HTTP Basic header from the two credential ids and performs the GET on the calling
 * thread. It then posts the JSON parsing and the credential update to the UI thread. Every
 * exception is caught and printed, so on any failure the credentials keep their previous reference
 * id.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.text.TextUtils;
import android.util.Base64;

import com.zennetia.android.sdk.vidus.rest.VidusHttpGetUtility;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import java.io.IOException;

import org.json.JSONObject;

public final class ReferenceIdFetcher implements Runnable{

    public final String referenceId;
    public final VidusWorkflowActivity activity;

    public ReferenceIdFetcher(VidusWorkflowActivity activity, String referenceId) {
        this.activity = activity;
        this.referenceId = referenceId;
    }

    @Override
    public void run() {
        try {
            String array = String.format("%s:%s", this.activity.config.getVidusApiCredentials().getApiCredentialId1(), this.activity.config.getVidusApiCredentials().getApiCredentialId2());
            // The ids are joined as id1:id2 per the Basic scheme. Base64.DEFAULT ends its output
            // with a line break, which is removed so the header stays on one line.
            final String basicAuth = String.format("Basic %s", Base64.encodeToString(array.getBytes(), Base64.DEFAULT).replace("\n", ""));
            int i = VidusWorkflowActivity.defaultCode;
            try {
                this.activity.config.getVidusApiCredentials().getBaseUrl();
                // The string returned by finish() is captured for the UI-thread runnable below; an
                // IOException skips the update entirely.
                final String result = new VidusHttpGetUtility(this.activity.config.getVidusApiCredentials().getBaseUrl() + "vidus/customer/request/id", "UTF-8", basicAuth, referenceId, true).finish();
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A null or empty body leaves the credentials unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            try {

                                final JSONObject jsonObject = new JSONObject(result);
                                // Only a success status with a non-empty data.reference_id, and a
                                // non-null config, updates the credentials. A missing key throws a
                                // JSONException, which is caught below.
                                if (jsonObject.getString("status").equals("success")) {
                                    jsonObject.getString("response_timestamp");
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if(data == null) return;
                                    String referenceId = data.getString("reference_id");
                                    if (activity.config != null && !TextUtils.isEmpty(referenceId)) {
                                        activity.config.getVidusApiCredentials().setReferenceId(referenceId);
                                    }
                                } else {
                                    JSONObject error = jsonObject.getJSONObject("error");
                                    error.getString("code");
                                    error.getString("message");
                                }
                                int code = VidusWorkflowActivity.defaultCode;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
