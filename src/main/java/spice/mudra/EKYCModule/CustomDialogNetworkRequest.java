/*
 * Sends one JSON request per call through Volley and passes the reply, as text, to the
 * VolleyResponse given at construction, together with the caller's request code. Each request
 * method follows the same order: take optional dialog text from the extra arguments, optionally
 * block the screen with a non-cancelable dialog and a progress bar, build a fresh RequestQueue,
 * attach headers and a retry policy, then enqueue with caching off. The queue uses an OKHttpStack
 * bound to the URL's host when Constants.IS_PRODUCTION is set, and Volley's default stack
 * otherwise. Success delivers the response JSON's string form. Failure delivers either an empty
 * string or, in the variants that read the error body, that body when it parses as JSON; most POST
 * variants then show an alert chosen by the error type. The listener, request code and dialog text
 * are instance fields, and each call overwrites them.
 */
package spice.mudra.EKYCModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.workmanager.AppWorkManagerKt;

/**
 * Wraps Volley JSON requests with an optional blocking dialog and progress bar, and reports
 * results to a VolleyResponse keyed by the caller's request code. Each make* method builds a new
 * RequestQueue per call and stops it once its request is answered.
 */
public class CustomDialogNetworkRequest {

    /**
     * Listener passed to the constructor. Every request method copies it into listener before
     * building its request.
     */
    VolleyResponse resultContext = null;
    /**
     * The callbacks read this field when they fire, not a copy taken at enqueue time. A later call
     * on the same instance that assigns it again therefore also redirects replies still in flight.
     */
    VolleyResponse listener = null;
    Context mContext = null;
    /**
     * Text for the progress bar. The constructor replaces this default with the please_wait
     * string. A call whose first extra argument is given overwrites it, and that text then stays
     * for later calls on the same instance that pass no extra argument.
     */
    String dialogMessage = "Please Wait...";
    /**
     * Holds the code of the most recent call only. The callbacks use their own captured
     * responseCode, so two overlapping calls on one instance still each report their own code.
     */
    String requestCode;
    JSONObject params;

    /**
     * Call this constructor to set dialog as default message.
     *
     * @param resultContet the result context
     * @param context      the context
     */
    public CustomDialogNetworkRequest(VolleyResponse resultContet, Context context) {
        // If the string lookup throws, for example for a null context, the exception is swallowed
        // and dialogMessage keeps its built-in default. mContext and resultContext are assigned
        // before the lookup, so they hold the given values even then.
        try {
            this.mContext = context;
            resultContext = resultContet;
            dialogMessage = context.getResources().getString(R.string.please_wait);
        } catch (Exception e) {

        }

    }

    private Map<String, String> checkParams(Map<String, String> map) {
        for (Map.Entry<String, String> pairs : map.entrySet()) {
            if (pairs.getValue() == null) {
                map.put(pairs.getKey(), "");
            }
        }
        return map;
    }

    private SSLSocketFactory newSslSocketFactory(String ssl) {

        try {
            // Get an instance of the Bouncy Castle KeyStore format
            char[] ks_password = "android".toCharArray();
            KeyStore trusted = KeyStore.getInstance("BKS");
            // Get the raw resource, which contains the keystore with
            // your trusted certificates (root and any intermediate certs)
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);
            try {
                // Initialize the keystore with the provided trusted certificates
                // Also provide the password of the keystore
                trusted.load(in, ks_password);
            } finally {
                in.close();
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * GET request with the given headers.
     *
     * @param url
     * @param isBlockUI
     * @param params
     * @param responseCode
     * @param dialogMsg    pass dialog message to show while hitting request
     */

    public void makeGMSRequestJsonHeader(final HashMap<String, String> param, String url, final Boolean isBlockUI, JSONObject params, final String responseCode, String dialogMsg, String... otherArgs) {

        this.requestCode = responseCode;
        try {
            // Only otherArgs[0] is read, and it becomes the dialog text; further extra arguments
            // are ignored. An empty varargs array keeps the current dialogMessage, which may be
            // text left from an earlier call.
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
        // The progress handler and the dialog are created even when isBlockUI is false. They are
        // only shown and hidden when it is true.
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        // Dialog with no content view, made non-cancelable so the back key can't close it. It
        // stays up until one of the callbacks dismisses it.
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        // isBlockUI is a boxed Boolean, so passing null throws a NullPointerException at this
        // unboxing, before any request is built.
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception e) {
            }
            try {
                pBar.show();
            } catch (Exception e) {

            }
        }
        this.requestCode = responseCode;
        this.listener = resultContext;
        RequestQueue queue;
        // Non-production builds use Volley's default network stack. Production builds route
        // through an OKHttpStack built for the URL's host, so url must parse as a java.net.URL
        // there.
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                // With an unparseable url in production the queue stays null. The add step at the
                // end then skips enqueueing, and no request is sent.
                queue = null;
            }
        }
        // Final copy so the anonymous callbacks can capture it. It can be null only when the
        // request is never enqueued, in which case the callbacks never run.
        final RequestQueue requestQueue = queue;
        // JsonObjectRequest parses the reply into a JSONObject before onResponse runs. A reply
        // that is not a JSON object reaches the error listener as a parse error instead, and the
        // caller then sees "".
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // Each call owns its queue, so the queue is stopped as soon as its one reply
                // arrives. Stopping ends the dispatcher threads that Volley.newRequestQueue
                // started, which would otherwise keep running after the request is done.
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(object).append("");
                    // object + "" gives the JSONObject's compact string form, e.g.
                    // {"status":"OK"}. The listener receives text and must parse it again.
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // The queue is stopped first, before the listener or UI code that might throw, so
                // its threads end on every failure path.
                requestQueue.stop();


                // On failure the listener gets an empty string with the request code, and the UI
                // is unblocked.
                if (listener != null) {
                    try {
                        // An exception thrown by the listener's own handling is logged here, and
                        // the UI is still unblocked afterwards.
                        listener.onResult("", responseCode);
                    } catch (Exception ee) {
                        Crashlytics.logException(ee);
                    }
                }
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception e) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception e) {
                    }
                }
            }
        }) {



            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // The caller's map is returned as is, so it alone decides the headers; nothing
                // such as a token or content type is added here.
                return param;
            }

        };
        // equalsIgnoreCase means a code that differs from the PAN verification constant only in
        // letter case still gets the longer timeout.
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            // 3 * 60000 gives 180000 ms per attempt. With Volley's default of one retry and
            // backoff multiplier 1, the retry's timeout doubles to 360000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    3 * 60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            // Other codes get 2 * 60000 = 120000 ms, then 240000 ms on the single default retry.
            // Two timed-out attempts therefore take 120000 + 240000 ms before the error callback
            // runs.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    2 * 60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            // Caching is turned off for this request, and the cache is cleared before adding.
            // Volley.newRequestQueue backs it with a disk cache in the app's cache directory, so
            // clearing also drops entries stored there by other queues.
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                queue.getCache().clear();
                // Volley.newRequestQueue has already started the queue, so adding is enough to
                // send. The callbacks then run on the main thread.
                queue.add(jsonObjectRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Same flow as makeGMSRequestJsonHeader, but this one sends POST with the given JSONObject
     * body and caller-supplied headers. Errors unblock the UI and pass "" to the listener.
     */
    public void makeGetRequestJsonHeader(final HashMap<String, String> param, String url, final Boolean isBlockUI, JSONObject params, final String responseCode, String dialogMsg, String... otherArgs) {

        this.requestCode = responseCode;
        try {
            // The text from otherArgs[0] becomes the dialog text for this call and for later calls
            // that pass none. An explicit null array throws on length, and that exception is
            // logged.
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        // Like the GET variant, this shows the progress bar without checking that mContext is an
        // Activity; any failure is dropped by the empty catch.
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception e) {
            }
            try {
                pBar.show();
            } catch (Exception e) {

            }
        }
        this.requestCode = responseCode;
        this.listener = resultContext;
        RequestQueue queue;
        // Queue selection matches the GET variant. In production a malformed url leaves the queue
        // null, and the request is never sent.
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;
        // params goes out unchanged as the JSON body. A null params gives a POST with no body,
        // since JsonObjectRequest only serialises a non-null object.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // Stopping the per-call queue here ends its threads once the single reply is in.
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(object).append("");
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();


                if (listener != null) {
                    try {
                        // No alert follows a failure here, whatever the error type. The caller
                        // only sees the empty result string under its request code.
                        listener.onResult("", responseCode);
                    } catch (Exception ee) {
                        Crashlytics.logException(ee);
                    }
                }
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception e) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception e) {
                    }
                }
            }
        }) {



            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return param;
            }

        };
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            // Same two timeout choices as the GET variant: 180000 ms per attempt for the PAN
            // verification code, 120000 ms otherwise.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    3 * 60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    2 * 60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            // Caching is off and the shared Volley disk cache is cleared before adding, as in the
            // GET variant.
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Post request with application/json added as header.
     *
     * @param url
     * @param isBlockUI
     * @param params
     * @param responseCode
     * @param dialogMsg    pass dialog message to show while hitting request
     */

    public void makePostHeaderRequestObjetMap(String url, final Boolean isBlockUI, HashMap<String, ?> params, final String responseCode, String dialogMsg, String... otherArgs) {
        // Log.wtf writes the URL to the system log on every call.
        Log.wtf("hitUrl_header", url);
        // If otherArgs is passed as an explicit null array, the length check throws. That
        // exception is swallowed without logging, and the old dialog text stays.
        this.requestCode = responseCode;
        try {
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ee) {

        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception ee) {

            }
            try {
                // The progress bar is shown only for an Activity context. The empty blocking
                // dialog above is still attempted for any context.
                if (mContext instanceof Activity) {
                    pBar.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
        // Final copy of url so the error callback can write it to the log.
        final String hitUrl = url;
        this.requestCode = responseCode;
        this.listener = resultContext;
        RequestQueue queue;
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (Exception ee) {
                Crashlytics.logException(ee);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;
        // The HashMap body is converted with new JSONObject(params). On Android, nested maps and
        // collections are wrapped into nested JSON; for example, values 100 and a list of 1 and 2
        // become a number and a JSON array.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // The per-call queue is stopped as soon as the reply arrives, before the listener
                // runs.
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(hitUrl).append("");
                    new StringBuilder().append(object).append("");
                    // The listener gets the JSON text; the two StringBuilder lines before it
                    // produce nothing that is kept.
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // The queue is stopped first so its threads end even if the logging or listener
                // code below throws.
                requestQueue.stop();

                Log.wtf("hitUrl", "" + hitUrl);
                new StringBuilder().append(error.getMessage()).append("");
                if (listener != null) {

                    try {
                        // Every failure gives the listener "", even when the server sent an error
                        // body. Only the variants that read networkResponse pass that body on.
                        listener.onResult("", responseCode);

                    } catch (Exception ee) {
                        Crashlytics.logException(ee);

                    }

                }

                // Unblocking happens before the alert choice, and the alert code has its own try,
                // so an exception there can't leave the screen blocked.
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception ee) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception ee) {
                    }
                }


                // Only TimeoutError and NoConnectionError lead to an alert. Server, auth and parse
                // errors end with just the empty result.
                try {
                    if (error instanceof TimeoutError) {
                        try {
                            // A timeout whose message contains ssl in any letter case is also
                            // reported through setGoogleEvent. The null checks keep a timeout with
                            // no message from throwing.
                            if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }
                        // The timeout alert is shown only for an Activity context. From any other
                        // context the failure is silent apart from the empty result.
                        if (mContext instanceof Activity) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }

                    } else if (error instanceof NoConnectionError) {
                        // fillInStackTrace returns the error itself, so getCause is the exception
                        // Volley wrapped. When that cause is SSLPeerUnverifiedException, the
                        // peer's identity could not be verified during the TLS handshake.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            // This branch schedules the certificate API work through
                            // AppWorkManagerKt with the CERTKEY constants, then alerts with
                            // ssl_error. Unlike the other alerts here, it does not check for an
                            // Activity context.
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            // Without the SSL cause, haveNetworkConnection decides the wording. A
                            // device that is online gets the timeout text, because the server was
                            // unreachable. An offline device gets the no-internet title and
                            // message.
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                                }

                            } else {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                                }

                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                try {
                    map.put("Content-Type", "application/json; charset=UTF-8");
                    map.put("mode", "APP");
                    // If getAuth throws, the exception is logged, and the map still goes out with
                    // only Content-Type and mode. The request is then sent without a token header.
                    map.put("token", CommonUtility.getAuth());
                } catch (Exception ee) {
                    Crashlytics.logException(ee);
                }


                return map;
            }

        };
        // No request code gets the longer PAN timeout here: every call waits 120000 ms per
        // attempt, doubling on Volley's default single retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                // The shared disk cache is cleared and the request added only when a queue exists.
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
    }

    /**
     * Post request with application/json added as header.
     *
     * @param url
     * @param isBlockUI
     * @param params
     * @param responseCode
     * @param dialogMsg    pass dialog message to show while hitting request
     */

    public void makePostRequestObjetMap(String url, final Boolean isBlockUI, HashMap<String, ?> params, final String responseCode, String dialogMsg, String... otherArgs) {

        this.requestCode = responseCode;
        try {
            // The dialog text comes from otherArgs[0] when present. A null varargs array is
            // swallowed, and the previous text stays.
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ww) {

        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);


        this.requestCode = responseCode;
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception ww) {

            }
            try {
                // As in makePostHeaderRequestObjetMap, the progress bar needs an Activity context,
                // while the dialog is attempted for any context.
                if (mContext instanceof Activity) {
                    pBar.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
        // The listener is refreshed from resultContext. The callbacks read it when they fire, so a
        // later call's assignment also applies to replies still pending.
        this.listener = resultContext;
        RequestQueue queue;
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newUrl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newUrl.getHost());
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (Exception ee) {
                Crashlytics.logException(ee);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;
        // The map body is wrapped into a JSONObject the same way as in
        // makePostHeaderRequestObjetMap.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                requestQueue.stop();

                if (listener != null) {
                    // The success text is the JSONObject's string form. The dialog and progress
                    // bar are cleared only after onResult returns.
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception ww) {

                        }
                        try {
                            pBar.hide();
                        } catch (Exception ww) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();

                if (listener != null) {

                    try {
                        // Every failure reports "" to the listener, whatever the server sent back,
                        // before the UI is unblocked.
                        listener.onResult("", responseCode);

                    } catch (Exception ee) {
                        Crashlytics.logException(ee);

                    }

                }

                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception ww) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception ww) {
                    }
                }


                try {
                    // Same alert choice as makePostHeaderRequestObjetMap. A timeout or lost
                    // connection alerts only for an Activity context. An SSL peer failure also
                    // schedules the certificate work and always alerts.
                    if (error instanceof TimeoutError) {
                        try {
                            if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }
                        if (mContext instanceof Activity) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }

                    } else if (error instanceof NoConnectionError) {
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                                }

                            } else {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                                }

                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                try {
                    // Content-Type is left out when url contains the staging host literal. For
                    // every other URL it is set to JSON with UTF-8. mode is added outside the try,
                    // so it is always present.
                    if (!url.contains("https://staging.payments-app.example")) {
                        map.put("Content-Type", "application/json; charset=UTF-8");
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                map.put("mode", "APP");

                return map;
            }

        };
        // Every call here waits 120000 ms per attempt; the PAN timeout applies only in the two
        // header-map methods.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
    }

    /**
     * Post request with the common custom header params.
     *
     * @param url
     * @param isBlockUI
     * @param params
     * @param responseCode
     * @param dialogMsg    pass dialog message to show while hitting request
     */

    public void makePostRequestObjetMapForSmaSurvey(String url, final Boolean isBlockUI, HashMap<String, ?> params, final String responseCode, String dialogMsg, String... otherArgs) {

        this.requestCode = responseCode;
        try {
            // Only the first extra argument is read, as the new dialog text, which stays on the
            // instance for later calls.
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ee) {

        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception e) {
            }
            try {
                // The progress bar is shown for any context here, without the Activity check used
                // in the two map POST methods above.
                pBar.show();
            } catch (Exception e) {

            }


        }
        this.requestCode = responseCode;
        this.listener = resultContext;
        RequestQueue queue;
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                // In production the OKHttpStack is built for the URL's host. Only a
                // MalformedURLException is caught, and it leaves queue null so the request is not
                // sent.
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;


        // The body is the map wrapped as a JSONObject. The reply must itself be a JSON object, or
        // the parse error is handled by the error listener below.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(object).append("");
                    // The listener gets the reply's JSON text with the caller's request code.
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();


                if (listener != null) {


                    try {

                        // A failed response that carried a body is decoded as UTF-8 before
                        // parsing. For example, an HTTP 400 with body {"message":"bad"} reaches
                        // the listener as that JSON text, with the same request code a success
                        // would use, so callers must tell them apart by content.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (!response.equalsIgnoreCase("")) {
                                // A non-JSON error body throws JSONException, and the listener
                                // then gets "".
                                JSONObject object = new JSONObject(response);
                                listener.onResult(object + "", responseCode);
                                new StringBuilder().append(error).append("");

                            } else {
                                // An empty error body is handled like no body at all: the listener
                                // gets "".
                                listener.onResult("", responseCode);

                            }


                        } else {
                            listener.onResult("", responseCode);
                        }


                    } catch (JSONException ignored) {
                        listener.onResult("", responseCode);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                // The UI is unblocked after the listener call whatever happened in it, because
                // that code has its own catch.
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception e) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception e) {
                    }
                }


                try {
                    // Alerts in this method are shown without the Activity check that several
                    // other POST variants apply. A non-Activity context is passed straight to
                    // showAlertDialog.
                    if (error instanceof TimeoutError) {
                        try {
                            // Timeouts whose message mentions ssl in any case are also sent as an
                            // analytics event before the alert.
                            if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }

                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));

                    } else if (error instanceof NoConnectionError) {
                        // An SSLPeerUnverifiedException cause, which fillInStackTrace leaves
                        // reachable because it returns the error itself, schedules the certificate
                        // API work and shows the ssl_error text.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            // Without the SSL cause, connectivity picks the text: an online device
                            // gets the timeout wording, an offline one gets the no-internet
                            // wording.
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // The headers come entirely from CommonUtility.getCustomHeaderParams; no mode or
                // Content-Type entry is added here.
                return CommonUtility.getCustomHeaderParams(mContext);
            }

        };

        // A fixed 120000 ms per attempt, doubled on Volley's one default retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Post request with the given headers.
     *
     * @param url
     * @param isBlockUI
     * @param params
     * @param responseCode
     * @param dialogMsg    pass dialog message to show while hitting request
     */

    public void makePostRequestObjetMapNsdl(String url, final Boolean isBlockUI, HashMap<String, ?> params, HashMap<String, String> headersMain, final String responseCode, String dialogMsg, String... otherArgs) {

        // The URL is written to the log on every call.
        Log.wtf("hitUrl_header", url);
        this.requestCode = responseCode;
        try {
            // otherArgs[0], when present, becomes the dialog text for this and later calls. A null
            // varargs array is swallowed.
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ee) {

        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception ee) {

            }
            try {
                // The progress bar appears only for an Activity context; the blocking dialog is
                // tried for any context.
                if (mContext instanceof Activity) {
                    pBar.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
        // Final copy of url so both callbacks can refer to it.
        final String hitUrl = url;
        this.requestCode = responseCode;
        this.listener = resultContext;
        RequestQueue queue;
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (Exception ee) {
                // Any exception while building the production stack leaves queue null, and the
                // request is then never added.
                Crashlytics.logException(ee);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;
        // POST with the map body wrapped as a JSONObject; the reply must parse as a JSON object to
        // reach onResponse.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // The per-call queue is stopped once the reply is in, ending its threads.
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(hitUrl).append("");
                    new StringBuilder().append(object).append("");
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // The queue is stopped before anything else so its threads end even if later steps
                // throw.
                requestQueue.stop();

                Log.wtf("hitUrl", "" + hitUrl);
                new StringBuilder().append(error.getMessage()).append("");
                if (listener != null) {

                    try {

                        // Same error-body handling as the survey variant: a JSON body is passed on
                        // as text, and an empty, absent or non-JSON body gives "".
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (!response.equalsIgnoreCase("")) {
                                JSONObject object = new JSONObject(response);
                                listener.onResult(object + "", responseCode);
                                new StringBuilder().append(hitUrl).append("");
                                new StringBuilder().append(error).append("");
                            } else {
                                listener.onResult("", responseCode);
                            }
                        } else {
                            listener.onResult("", responseCode);
                        }


                    } catch (JSONException ignored) {
                        // A body that is not JSON, such as an HTML error page, lands here and
                        // gives "".
                        listener.onResult("", responseCode);
                    } catch (Exception ee) {
                        Crashlytics.logException(ee);
                    }
                }

                // Unblocking runs after the listener step regardless of its outcome, since that
                // step catches its own exceptions.
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception ee) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception ee) {
                    }
                }


                try {
                    // Timeout and no-connection handling matches makePostHeaderRequestObjetMap,
                    // including the Activity checks. The SSL peer branch alerts regardless of
                    // context.
                    if (error instanceof TimeoutError) {
                        try {
                            if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }
                        if (mContext instanceof Activity) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }

                    } else if (error instanceof NoConnectionError) {
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                                }

                            } else {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                                }

                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                // headersMain is returned as the whole header set, so the caller decides every
                // header, including any token or content type.
                return headersMain;
            }

        };
        // 120000 ms per attempt, with no special timeout for any request code.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
    }


    /**
     * Post request with the session token, client id and agent id as headers.
     *
     * @param url
     * @param isBlockUI
     * @param params
     * @param responseCode
     * @param dialogMsg    pass dialog message to show while hitting request
     */

    public void makePostRequestObjetMapSession(String url, final Boolean isBlockUI, HashMap<String, ?> params, final String responseCode, String dialogMsg, String... otherArgs) {

        this.requestCode = responseCode;
        try {
            // The first extra argument, if any, replaces the dialog text on the instance for this
            // and later calls.
            if (otherArgs.length != 0) {
                dialogMessage = otherArgs[0];
            }
        } catch (Exception ee) {

        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception e) {
            }
            try {
                // The progress bar is shown for any context here. Failures, such as a context
                // without a window, are dropped silently.
                pBar.show();
            } catch (Exception e) {

            }


        }
        this.requestCode = responseCode;
        this.listener = resultContext;
        RequestQueue queue;
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                // OKHttpStack for the URL's host in production. A malformed url leaves queue null,
                // and nothing is sent.
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;
        // The map body is sent as a JSONObject; non-object replies go to the error listener as
        // parse errors.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // Stopping the per-call queue on success ends its dispatcher threads.
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(object).append("");
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();

                if (listener != null) {


                    try {

                        // Error bodies are passed on when they parse as JSON. Empty, absent or
                        // non-JSON bodies give "".
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (!response.equalsIgnoreCase("")) {
                                JSONObject object = new JSONObject(response);
                                listener.onResult(object + "", responseCode);
                                new StringBuilder().append(error).append("");

                            } else {
                                listener.onResult("", responseCode);

                            }


                        } else {
                            listener.onResult("", responseCode);
                        }


                    } catch (JSONException ignored) {
                        listener.onResult("", responseCode);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                // The screen is unblocked after the listener step, whose exceptions are caught
                // inside it.
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception e) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception e) {
                    }
                }


                try {
                    if (error instanceof TimeoutError) {
                        try {
                            if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }

                        // Timeouts always show the alert here. The no-connection branches below
                        // still require an Activity, except for the SSL peer case.
                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));

                    } else if (error instanceof NoConnectionError) {
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                                }
                            } else {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();

                // token comes from CommonUtility.getAuth. clientId and bcAgentId are read from the
                // default SharedPreferences each time the headers are built, falling back to ""
                // when a key is absent, so those headers are sent with empty values rather than
                // left out.
                map.put("token", CommonUtility.getAuth());
                map.put("clientId", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString("client_id", ""));
                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.BC_AGENT_ID_KEY, ""));

                return map;
            }

        };

        // 120000 ms per attempt for every request code.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            if (queue != null) {
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * POST with a JSON body, fixed mode and Content-Type headers, and the session variant's
     * error-body handling. The queue always uses Volley's default stack, whatever
     * Constants.IS_PRODUCTION says.
     */
    public void makePostRequestObjetMapWithoutPinning(String url, final Boolean isBlockUI, HashMap<String, ?> params, final String responseCode, String dialogMsg, String... otherArgs) {

        this.requestCode = responseCode;
        try {
            if (otherArgs.length != 0) {
                // The dialog text is taken from otherArgs[0] when given and stays on the instance.
                // A null varargs array is swallowed.
                dialogMessage = otherArgs[0];
            }
        } catch (Exception e) {

        }
        ProgressBarHandler pBar = new ProgressBarHandler(mContext);
        pBar.setMessage(dialogMessage);
        final Dialog iDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        iDialog.setCancelable(false);

        this.requestCode = responseCode;
        if (isBlockUI) {
            try {
                // Show your own custom progressbar like spinner
                iDialog.show();
            } catch (Exception e) {
            }
            try {
                // The progress bar is shown for any context, with failures dropped silently.
                pBar.show();
            } catch (Exception e) {

            }


        }
        this.requestCode = responseCode;
        this.listener = resultContext;
        // Built directly from the default stack, so queue is never null here, and the add step
        // below has no null check.
        RequestQueue queue = Volley.newRequestQueue(mContext);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // The callbacks capture queue itself, which is effectively final, instead of a
                // separate final copy.
                queue.stop();

                if (listener != null) {
                    new StringBuilder().append(object).append("");
                    listener.onResult(object + "", responseCode);
                    if (isBlockUI) {
                        try {
                            iDialog.dismiss();
                        } catch (Exception e) {
                        }
                        try {
                            pBar.hide();
                        } catch (Exception e) {

                        }

                    }


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                if (listener != null) {


                    try {

                        // An error body that parses as JSON reaches the listener as text. An
                        // empty, absent or non-JSON body gives "".
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (!response.equalsIgnoreCase("")) {
                                JSONObject object = new JSONObject(response);
                                listener.onResult(object + "", responseCode);
                                new StringBuilder().append(error).append("");

                            } else {
                                listener.onResult("", responseCode);

                            }


                        } else {
                            listener.onResult("", responseCode);
                        }


                    } catch (JSONException ignored) {
                        listener.onResult("", responseCode);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                // Unblocking comes after the listener step and before the alert choice.
                if (isBlockUI) {
                    try {
                        iDialog.dismiss();
                    } catch (Exception e) {

                    }
                    try {
                        pBar.hide();
                    } catch (Exception e) {
                    }
                }


                try {
                    if (error instanceof TimeoutError) {
                        try {
                            // The message is not null-checked in this copy. A timeout with no
                            // message throws inside this test, the inner catch logs it, and the
                            // alert below is still shown.
                            if (error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }

                        // The alerts in this method are shown without any Activity check on
                        // mContext.
                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));

                    } else if (error instanceof NoConnectionError) {
                        // An SSLPeerUnverifiedException cause schedules the certificate API work
                        // and shows the ssl_error alert. Other no-connection errors pick timeout
                        // or no-internet wording from the device's connectivity.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                // The headers are fixed: JSON Content-Type and mode APP, with no token or client
                // ids.
                map.put("Content-Type", "application/json; charset=UTF-8");
                map.put("mode", "APP");
                return map;
            }

        };

        // 120000 ms per attempt, doubled on Volley's single default retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            // The shared disk cache is cleared before the request is added, and caching is off for
            // the request itself.
            queue.getCache().clear();
            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Spins imageView endlessly at constant speed, one full turn every 2000 ms. Nothing here stops
     * it, so the caller must end it when the view is no longer needed.
     */
    public void startAnimation(ImageView imageView) {
        Animation anim;
        // The pivot values of 0.5 RELATIVE_TO_SELF place the pivot at half the view's width and
        // height; for example, a 48 by 48 view turns about point 24, 24.
        anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        // Animation.INFINITE repeats the turn without end, and the linear interpolator keeps the
        // speed even, with no slowdown at each 360-degree wrap.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(2000);
        imageView.setAnimation(anim);
        imageView.startAnimation(anim);


    }

    /**
     * Background POST: it takes a ready JSONObject body, shows no dialog or progress bar, and
     * reports through the same listener and request code.
     */
    public void makePostRequestObjetMap(String url, final JSONObject params, final String responseCode) {


        this.requestCode = responseCode;

        this.listener = resultContext;
        RequestQueue queue;
        if (!Constants.IS_PRODUCTION) {
            queue = Volley.newRequestQueue(mContext);
        } else {
            // In production, any exception while building the OKHttpStack leaves queue null, and
            // the request is never added.
            try {
                URL newurl = new URL(url);
                OKHttpStack stack = new OKHttpStack(newurl.getHost());
                queue = Volley.newRequestQueue(mContext, stack);
            } catch (Exception ee) {
                Crashlytics.logException(ee);
                queue = null;
            }
        }
        final RequestQueue requestQueue = queue;
        // Final copy of url so the error callback can write it to the log.
        final String urlF = url;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // The per-call queue is stopped as soon as the reply arrives.
                requestQueue.stop();

                if (listener != null) {
                    new StringBuilder().append(urlF).append("");
                    new StringBuilder().append(params).append("");
                    new StringBuilder().append(object).append("");
                    // On success the JSON text is the only effect; there is no UI to clear.
                    listener.onResult(object + "", responseCode);


                }
            }


        }, new com.android.volley.Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // The queue is stopped first, then the URL is written to the log with Log.wtf.
                requestQueue.stop();
                Log.wtf("hitUrl", "" + urlF);
                new StringBuilder().append(params).append("");
                new StringBuilder().append(error.getMessage()).append("");
                if (listener != null) {

                    try {

                        // Error bodies that parse as JSON are passed on. Empty, absent or non-JSON
                        // bodies give "".
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (!response.equalsIgnoreCase("")) {
                                JSONObject object = new JSONObject(response);
                                listener.onResult(object + "", responseCode);
                            } else {
                                listener.onResult("", responseCode);

                            }


                        } else {
                            listener.onResult("", responseCode);
                        }


                    } catch (JSONException ignored) {
                        listener.onResult("", responseCode);
                    } catch (Exception ee) {
                        Crashlytics.logException(ee);
                    }

                }


                try {
                    // Timeout and no-connection alerts need an Activity context, except in the SSL
                    // peer branch, which schedules the certificate work and always alerts.
                    if (error instanceof TimeoutError) {
                        try {
                            if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");

                                } catch (Exception ee) {
                                    Crashlytics.logException(ee);
                                }

                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }
                        if (mContext instanceof Activity) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }

                    } else if (error instanceof NoConnectionError) {
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                        } else {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                                }

                            } else {
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                                }

                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // The map from getCustomHeaderParams gets mode set to APP, which replaces any mode
                // entry it already held.
                Map<String, String> map = CommonUtility.getCustomHeaderParams(mContext);
                map.put("mode", "APP");

                return map;
            }

        };


        // 120000 ms per attempt; no request code gets a longer timeout in this method.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        try {
            jsonObjectRequest.setShouldCache(false);
            // The request is added, and the shared disk cache cleared, only when a queue was
            // built.
            if (queue != null) {
                queue.getCache().clear();
                queue.add(jsonObjectRequest);
            }
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
    }
}
