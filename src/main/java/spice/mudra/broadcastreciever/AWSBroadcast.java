package spice.mudra.broadcastreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.MultipartRequest;

/**
 * Fired every 12 hours by the alarm that MudraApplication (and ServiceStarter after a reboot) sets.
 * It uploads the activity logs that UploadAWSData collects as CSV files (Transaction.csv,
 * Registration.csv, ...) in the app's private notifications folder to the S3 upload endpoint, one
 * file per request, and deletes each file once the server has taken it. Nothing is sent without a
 * network connection; the files then wait for the next alarm.
 */
public class AWSBroadcast extends BroadcastReceiver {

    private static final String LINE_END = "\r\n";

    private static RequestQueue requestQueue;

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!CommonUtility.isNetworkAvailable(context)) {
                return;
            }
            File folder = new File(context.getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS);
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".csv"));
            if (files == null) {
                return;
            }
            String agentId = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, "");
            for (File file : files) {
                upload(context, file, agentId);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void upload(Context context, File file, String agentId) {
        try {
            String boundary = "apiclient-" + System.currentTimeMillis();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            writeText(body, boundary, "bcAgentId", agentId);
            writeText(body, boundary, "fileName", file.getName());
            body.write(("--" + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
            body.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes(StandardCharsets.UTF_8));
            body.write(("Content-Type: text/csv" + LINE_END + LINE_END).getBytes(StandardCharsets.UTF_8));
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
            }
            body.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8));

            MultipartRequest request = new MultipartRequest(Constants.S3_URL, null, "multipart/form-data;boundary=" + boundary, body.toByteArray(),
                    (NetworkResponse response) -> {
                        // Only a file the server has accepted is removed; new rows go to a fresh
                        // file.
                        if (response != null && response.statusCode == 200 && !file.delete()) {
                            Crashlytics.logException(new IllegalStateException("Could not delete " + file.getName()));
                        }
                    },
                    error -> Crashlytics.logException(error));
            getRequestQueue(context).add(request);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private static void writeText(ByteArrayOutputStream body, String boundary, String name, String value) throws java.io.IOException {
        body.write(("--" + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
        body.write(("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END + LINE_END).getBytes(StandardCharsets.UTF_8));
        body.write(((value == null ? "" : value) + LINE_END).getBytes(StandardCharsets.UTF_8));
    }
}
