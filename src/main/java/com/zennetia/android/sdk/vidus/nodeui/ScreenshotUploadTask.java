/*
 * Uploads one captured screenshot for a PivFragment as a multipart form and reports the outcome
 * through PivFragment's static callbacks. The Basic authorization header is built from the
 * fragment's configured credentials, and the device's Android ID is sent when an activity is
 * available. On a success status, the returned reference id is stored in the fragment's node
 * result before the success callback runs. Any other status, an unparsable response or any
 * exception leads to the failure callback. The image file is deleted once the request returns,
 * before the response is checked.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.provider.Settings;
import android.util.Base64;

import com.zennetia.android.sdk.vidus.rest.VidusHttpMultipartUtility;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public final class ScreenshotUploadTask implements Runnable {

    public final PivFragment fragment;
    public final String requestId;
    public final String referenceId;
    public final String imagePath;

    public ScreenshotUploadTask(PivFragment fragment, String requestId, String referenceId,
                         String imagePath) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.referenceId = referenceId;
        this.imagePath = imagePath;
    }

    @Override
    public void run(){

        try {
            // The credentials are joined as id1:id2 and Base64 encoded; the DEFAULT flag can
            // insert line breaks, so they are stripped to keep the header on one line.
            String auth = String.format("Basic %s", Base64.encodeToString(String.format("%s:%s", fragment.vidusConfig.getVidusApiCredentials().getApiCredentialId1(), fragment.vidusConfig.getVidusApiCredentials().getApiCredentialId2()).getBytes(), Base64.DEFAULT).replace("\n",""));
            String charset = "UTF-8";
            String androidId = "1234";
            try {
                // Without an attached activity, the value preset on the line above is sent as the
                // device id.
                if (fragment.getActivity() != null) {
                    androidId = Settings.Secure.getString(fragment.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                VidusHttpMultipartUtility multipart = new VidusHttpMultipartUtility(fragment.vidusConfig.getVidusApiCredentials().getBaseUrl() + "vidus/customer/save/image" , charset, auth, requestId, androidId);

                multipart.addFormField("type", "VIDEO-SCREENSHOTS");
                multipart.addFormField("reference_id", referenceId);
                multipart.addFormField("node_type", "PIVC");
                multipart.addFormField("reference_data", "SCREEN_SHOT");
                multipart.addFilePart("image", new File(imagePath));
                String response = multipart.finish(); // response from server.

                // Delete the captured screenshot after upload
                if (new File(imagePath).exists()) {
                    new File(imagePath).delete();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status other than success calls the failure callback.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // getJSONObject and getString throw when a key is missing, so a response
                        // without data or reference_id ends in the catch below and reports
                        // failure.
                        if (data != null) {
                            String orientationImageId = data.getString("reference_id");
                            PivFragment.getNodeResult(fragment).setSetImageReferenceId(orientationImageId);
                        }
                        PivFragment.onScreenshotUploaded(fragment);
                    } else {
                        PivFragment.onScreenshotUploadFailed(fragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PivFragment.onScreenshotUploadFailed(fragment);
                }

            } catch (IOException e) {
                e.printStackTrace();
                PivFragment.onScreenshotUploadFailed(fragment);
            }
        }
        catch(Exception e){
            e.printStackTrace();
            PivFragment.onScreenshotUploadFailed(fragment);
        }
    }
}
