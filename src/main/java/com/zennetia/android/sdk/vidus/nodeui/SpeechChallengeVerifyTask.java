/*
 * Uploads a recorded audio file to a speech-to-text endpoint and compares the digits it returns
 * with the expected challenge code. The match result is stored on the workflow activity's result
 * for its first node id. The audio file is deleted on every path. A match and a mismatch both
 * continue to uploadVideo, while a non-success status reports error 811 and any exception reports
 * 804.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.provider.Settings;
import android.util.Base64;

import com.zennetia.android.sdk.vidus.pipeline.output.ChallengeCodeNodeResult;
import com.zennetia.android.sdk.vidus.rest.VidusHttpMultipartUtility;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.utils.FileUtils;

import java.io.File;

import org.json.JSONObject;

public final class SpeechChallengeVerifyTask implements Runnable{
    public final VidusWorkflowActivity activity;
    public final String audioPath;
    public final String augmentedContent;

    public SpeechChallengeVerifyTask(VidusWorkflowActivity workflowActivity, String filePath, String content){
        this.activity = workflowActivity;
        this.audioPath = filePath;
        this.augmentedContent = content;
    }

    @Override
    public final void run(){
        int executionId;

        try{
            // The timestamp is in whole seconds since the epoch and is sent to the multipart
            // utility along with the Basic header.
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
            String credentials = String.format("%s:%s", new Object[] { this.activity.config.getVidusApiCredentials().getApiCredentialId1(), this.activity.config.getVidusApiCredentials().getApiCredentialId2() });
            // Base64.DEFAULT inserts line breaks, which are removed so the header stays on a
            // single line.
            String basicAuth = String.format("Basic %s", new Object[] { Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT).replace("\n", "") });
            // The device's ANDROID_ID is passed to the multipart utility together with the
            // credentials.
            String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
            VidusHttpMultipartUtility httpMultipartUtility = new VidusHttpMultipartUtility(this.activity.config.getVidusApiCredentials().getBaseUrl() + "vidus/speech/extract_text", "UTF-8", basicAuth, timeStamp, androidId);
            httpMultipartUtility.addFormField("reference_id", this.activity.config.getVidusApiCredentials().getReferenceId());
            httpMultipartUtility.addFormField("node_type", "VIDEO-CHALLENGE-CODE");
            httpMultipartUtility.addFormField("type", "SPEECH-DATA");
            httpMultipartUtility.addFilePart("audio_file", new File(this.audioPath));
            executionId = VidusWorkflowActivity.defaultCode;
            this.activity.config.getVidusApiCredentials().getReferenceId();
            String httpResponseStr = httpMultipartUtility.finish();
            JSONObject jsonObject = new JSONObject(httpResponseStr);
            String status = jsonObject.getString("status");
            if (status.equalsIgnoreCase("success")) {
                JSONObject data = jsonObject.getJSONObject("data");
                String s = data.getString("extracted_numeric");
                boolean det;

                // Dashes are stripped from the expected code, and the check passes when the
                // extracted digits contain it; e.g. expected "12-34" becomes "1234" and matches an
                // extracted "991234".
                if (s.equals(this.augmentedContent.replace("-", "").trim())||s.contains(this.augmentedContent.replace("-","").trim())) {
                    det = true;
                } else {
                    det = false;
                }

                // Set Codeverified status
                ((ChallengeCodeNodeResult)this.activity.resultArray.get(this.activity.config.getVidusNode().getNodeIdList().get(0))).setCodeVerified(det);
                // The first node's result is cast to ChallengeCodeNodeResult above, so that node
                // must be a challenge-code node; both branches delete the audio and go on to
                // uploadVideo, leaving the flag to carry the outcome.
                if (det) {
                    FileUtils.deleteFile(new File(this.audioPath));
                    this.activity.uploadVideo();
                } else {
                    FileUtils.deleteFile(new File(this.audioPath));
                    this.activity.uploadVideo();
                }
            } else {
                // Any status other than "success", compared ignoring case, deletes the audio and
                // reports 811.
                FileUtils.deleteFile(new File(this.audioPath));
                this.activity.reportError(811);
            }
        }catch (Exception e){
            // Any exception, including a response without a status or data field, deletes the
            // audio and reports 804.
            e.printStackTrace();
            FileUtils.deleteFile(new File(this.audioPath));
            this.activity.reportError(804);
        }
    }
}
