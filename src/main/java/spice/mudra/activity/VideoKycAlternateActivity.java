package spice.mudra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import in.calnoria.R;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;

/**
 * The document route of video KYC that DoVideoKycActivity offers when the server allows it: the
 * agent picks the KYC document (a photo or PDF), which is uploaded to the same endpoint as the
 * video ("docType" VIDEO_KYC, "requestType" DOC); on success the success screen opens with
 * "isDocsUploaded", otherwise the server's reason is shown. Going back returns to the video
 * screen, which stays open.
 */
public class VideoKycAlternateActivity extends AppCompatActivity {

    private static final int REQUEST_PICK_DOCUMENT = 1232;
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
        startActivityForResult(Intent.createChooser(intent, "Select Document"), REQUEST_PICK_DOCUMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_DOCUMENT) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        upload(data.getData());
    }

    private void upload(Uri document) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(body);
            String bcAgentId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "");
            JSONObject documents = new JSONObject();
            documents.put("token", CommonUtility.getAuth());
            documents.put("docType", "VIDEO_KYC");
            documents.put("requestType", "DOC");
            documents.put("requestMedium", "APP");
            documents.put("bcAgentId", bcAgentId);
            documents.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            documents.put("deviceId", CommonUtility.getDeviceId(this));
            textPart(out, "token", CommonUtility.getAuth());
            textPart(out, "bcAgentId", bcAgentId);
            String type = getContentResolver().getType(document);
            out.writeBytes("--" + boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"media\"; filename=\"videoKycDoc\"\r\n");
            out.writeBytes("Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
            try (InputStream in = getContentResolver().openInputStream(document)) {
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            out.writeBytes("\r\n");
            textPart(out, "documents", documents.toString());
            out.writeBytes("--" + boundary + "--\r\n");

            MultipartRequest request = new MultipartRequest(Constants.UPLOAD_VIDEO_DOC, null, "multipart/form-data;boundary=" + boundary,
                    body.toByteArray(), response -> onUploaded(new String(response.data)),
                    error -> AlertManagerKt.showAlertDialog(this, "", getString(R.string.something_wrong)));
            request.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 1, 1.0f));
            Volley.newRequestQueue(this).add(request);
        } catch (Exception e) {
            Crashlytics.logException(e);
            AlertManagerKt.showAlertDialog(this, "", getString(R.string.something_wrong));
        }
    }

    private void textPart(DataOutputStream out, String name, String value) throws java.io.IOException {
        out.writeBytes("--" + boundary + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        out.write(value.getBytes("UTF-8"));
        out.writeBytes("\r\n");
    }

    private void onUploaded(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String description = json.optString("responseDesc");
            if (json.optString("responseStatus").equalsIgnoreCase("SU")) {
                Intent success = new Intent(this, SuccessfulVideoKYCActivity.class);
                success.putExtra("message", description);
                success.putExtra("isDocsUploaded", true);
                startActivity(success);
                finish();
            } else if (json.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "", description);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            AlertManagerKt.showAlertDialog(this, "", getString(R.string.something_wrong));
        }
    }
}
