/*
 * Posts a transaction record to a remote endpoint on a background thread and reports the outcome
 * to a callback on the main thread. The base URL and key/secret pair come from the constructor or
 * the public fields. sendTransactionInfo builds a Basic auth header from that pair. It then sends
 * a multipart form with the app id, the transaction type and a log prefixed by the SDK version
 * label. Finally it posts onSuccess or onFailure through the main-looper handler.
 */
package com.zennetia.android.sdk.transactionsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.transactionsdk.internal.TransactionConstants;
import com.zennetia.android.sdk.transactionsdk.rest.MultipartUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class SDKTransactionManager {

    private static final String TAG = "com.zennetia.android.sdk.transactionsdk.SDKTransactionManager";
    public Handler handler;
    /**
     * The endpoint URL is baseUrl concatenated directly with saveTransactionMethod, so baseUrl
     * needs its trailing slash; the no-argument constructor leaves all three credential strings
     * empty.
     */
    public String baseUrl = "", apiKeyId = "", apiSecret = "", saveTransactionMethod = "torus/sdk/transaction_save";
    private int DEFAULT_CODE = 0;
    private String DEFAULT_MESSAGE = "";
    private int STATUS_FAILURE = 0, STATUS_SUCCESS = 1;

    public SDKTransactionManager() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public SDKTransactionManager(String baseURL, String apiKeyId, String apiSecret) {
        this.baseUrl = baseURL;
        this.apiKeyId = apiKeyId;
        this.apiSecret = apiSecret;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the version label from three pieces, the name followed by "_1.2.1" and "_release",
     * and this label prefixes every transaction log.
     */
    private String getTorusSdkVersion() {
        String sdkVersion = "Torus";
        sdkVersion += "_1.2.1";
        sdkVersion += "_release";
        return sdkVersion;
    }

    @Keep
    public void sendTransactionInfo(String appId, String txType, String txData, SDKTransactionCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    int value = TransactionConstants.DEFAULT_VALUE;
                    // hh is the 12-hour clock field with no AM/PM marker, so 15:30 and 03:30 give
                    // the same hour digits in this timestamp string.
                    String timeStamp = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                    String credentials = String.format("%s:%s", apiKeyId, apiSecret);

                    // Base64.DEFAULT inserts line breaks, which are stripped so the header stays
                    // on one line; e.g. credentials "id:secret" become "Basic aWQ6c2VjcmV0".
                    String basic_auth = String.format("Basic %s", Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT).replace("\n", ""));

                    String charset = "UTF-8";
                    MultipartUtility multipart = new MultipartUtility(baseUrl + saveTransactionMethod, charset, basic_auth, "" + timeStamp);

                    multipart.addFormField("app_id", appId);
                    multipart.addFormField("transaction_type", txType);
                    // The log field is the version label and the caller's data joined by a pipe,
                    // e.g. label|payload.
                    multipart.addFormField("transaction_log", String.format("%s|%s", getTorusSdkVersion(), txData));

                    // Any exception thrown while building or finishing the request lands in the
                    // outer catch and is reported as code 108, "Network Error".
                    multipart.finish();

                    try {

                        // Every callback is posted through the handler built on the main looper,
                        // so callers receive results on the UI thread; the inner catch only covers
                        // a failure of the post itself.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });

                    } catch (Exception ex) {
                        ex.printStackTrace();

                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                callback.onFailure(108, "Network Error");
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            callback.onFailure(108, "Network Error");
                        }
                    });
                }
            }
        }).start();


    }

}
