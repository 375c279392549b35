/*
 * Downloads a receipt PDF, saves it under a receipts folder on external storage and announces it.
 * onHandleIntent stores the caller's ResultReceiver and issues a GET for the given url. onResult
 * is called back on this same object: it decodes the Base64 pdfBytes from the JSON payload, writes
 * the file, posts a notification that opens it, and then sends SUCCESS to the receiver. The
 * receiver field is the state shared by these two calls, so onHandleIntent must set it before the
 * reply is handled.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.VolleyResponse;

public class DownloadFileTask extends IntentService implements VolleyResponse {
    private ResultReceiver resultReceiver;

    public static final int SUCCESS = 1;
    public static final int FAIL = 0;

    public DownloadFileTask() {
        super("DownloadFileTask");
    }

    /**
     * Builds the URI the viewer will open. On API 24 and above this is a FileProvider content URI,
     * and below that a Uri parsed from the path. If FileProvider throws, for example for a file
     * outside its configured paths, the parsed path is used instead.
     */
    private void pushNotification(File rootPath) {
        try {
            NotificationUtils notificationUtils = new NotificationUtils(this);
            Uri destinationUri = null;
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    destinationUri  = FileProvider.getUriForFile(
                            this, "in.calnoria.fileprovider", rootPath);
                } else {
                    destinationUri = Uri.parse(rootPath.toString());
                }

            } catch (Exception e) {
                destinationUri = Uri.parse(rootPath.toString());
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The data is set before the chooser is built, so the chooser carries the read grant.
                intent.setDataAndType(destinationUri, "application/pdf");
                Intent openReceiptListIntent = Intent.createChooser(intent, "Open receipt using");
                // Guards against posting a notification that has no file to open.
                if (destinationUri != null) {
                    notificationUtils.showNotificationMessage("1", "Receipt downloaded", "Receipt downloaded successfully", openReceiptListIntent);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        try {
            String url = intent.getStringExtra("url");
            String fileName = intent.getStringExtra("fileName");
            // Kept in a field because the result arrives later in onResult, which reports back
            // through it.
            resultReceiver = intent.getParcelableExtra("receiver");
            NetworkRequestClass request = new NetworkRequestClass(this, this);
            // onResult matches on this response code to recognise the download reply.
            request.makeGetRequest(url, false, "PATCH_RESPONSE", "Please wait!");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    JSONObject object = new JSONObject(result);
                    String rc = object.optString("rc");
                    String rs = object.optString("rs");
                    String rd = object.optString("rd");
                    // A file is written only when rs is S, compared ignoring case. Any other
                    // status ends quietly and sends nothing to the receiver.
                    if (rs != null && rs.equalsIgnoreCase("S")) {
                        String payload = object.optString("payload");
                        // payload is itself a JSON string, so it is parsed a second time to reach
                        // pdfName and pdfBytes.
                        JSONObject payloadObject = new JSONObject(payload);
                        String pdfName = payloadObject.optString("pdfName");
                        String pdfBytes = payloadObject.optString("pdfBytes");
                        byte[] decoded = new byte[0];
                        File pdfFile = null;
                        try {
                            // Malformed Base64 throws IllegalArgumentException, which the
                            // IOException catch below does not handle. It reaches the outer catch,
                            // so nothing is written and no notification or SUCCESS follows.
                            decoded = Base64.decode(pdfBytes, Base64.DEFAULT);
                            File path = new File(Environment.getExternalStorageDirectory() + "/receipts");
                            if (!path.exists()) {
                                path.mkdir();
                            }
                            pdfFile = new File(path, pdfName);
                            // Comparing canonical paths rejects names that resolve outside the
                            // receipts folder. For example, a pdfName of ../x.pdf resolves to the
                            // parent of receipts, fails the prefix test and throws before any
                            // write.
                            if (!pdfFile.getCanonicalPath().startsWith(path.getCanonicalPath() + File.separator)) {
                                throw new IOException("Invalid file name: " + pdfName);
                            }
                            // The file is opened in overwrite mode, so downloading the same pdfName
                            // again replaces the old content.
                            FileOutputStream os = new FileOutputStream(pdfFile, false);
                            try {
                                os.write(decoded);
                                os.flush();
                            } finally {
                                os.close();
                            }
                        } catch (IOException e) {
                            Crashlytics.logException(e);
                            // Returning here means a failed write produces neither a notification
                            // nor a result for the receiver.
                            return;
                        }
                        try {
                            pushNotification(pdfFile);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Bundle result_bundle = new Bundle();
                            // SUCCESS (1) is sent with an empty bundle, so the receiver learns
                            // only that the file was saved, not where.
                            resultReceiver.send(SUCCESS, result_bundle);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
