/*
 * Sends JSON requests through Volley and hands each answer to a VolleyResponse listener as a
 * string tagged with the caller's result code. Each request method follows the same path: settle
 * the dialog message, optionally show a non-cancelable panel dialog and a ProgressBarHandler,
 * build a fresh RequestQueue, attach a request with its own header set and retry policy, then
 * enqueue it. In production most methods give the queue an OKHttpStack built from the URL's host,
 * and the others use Volley's default stack. On success the queue is stopped, the listener
 * receives the body text and the dialogs close. Error paths differ by method: most forward the
 * server's error body and then show an alert chosen by error type, and the
 * RESULT_CODE_VERIFY_PANCARD code always gets a longer timeout. One instance shares its context,
 * listener and dialog message across all of its calls.
 */
package spice.mudra.utils;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.workmanager.AppWorkManagerKt;

/**
 * * @description: This Class Handles Network Calls with All types of Request , Response and error handling
 *
 */
public class AEPSNetworkRequestClass {
    /**
     * Holds the text given to the ProgressBarHandler. The constructor replaces the literal with
     * the localized please_wait string. Any request method called with a Messageid overwrites this
     * field, and later calls on the same instance that pass no Messageid keep showing that text.
     * Example: a call with Messageid "Loading" followed by a call with none shows "Loading" both
     * times.
     */
    String dialogMessage = "Please Wait...";
    /**
     * This context is used for every dialog, toast, alert, resource lookup, shared-preference read
     * and new RequestQueue. Dialog and progress calls sit inside try blocks, so a context that
     * cannot host a dialog leaves nothing on screen, but the request is still sent.
     */
    Context mContext;
    /**
     * Receives each reported result as a string body plus the caller's resultCode, so one listener
     * can handle several requests made through this instance. Most callbacks check it for null
     * first. When it is null, success and error bodies are dropped.
     */
    VolleyResponse listener;


    /**
     * Constructor to Initialize Globals.
     *
     * @param resultContet : Listner Object for Response
     * @param context      : Context
     */

    public AEPSNetworkRequestClass(VolleyResponse resultContet, Context context) {
        try {
            this.mContext = context;
            this.listener = resultContet;
            // This lookup is the only step here that can fail on a bad context. Both fields are
            // assigned before it, so if getResources throws (for example because context is null),
            // the catch leaves mContext and listener set and dialogMessage at its literal default.
            this.dialogMessage = context.getResources().getString(R.string.please_wait);
        } catch (Exception e) {
        }
    }


    /**
     * Private Method to make all Params OK
     *
     * @param params : Parameters to handle as(null,blank or "")
     * @return : Params
     */

    private Map<String, String> checkParams(Map<String, String> params) {
        for (Map.Entry<String, String> pairs : params.entrySet()) {
            if (pairs.getValue() == null) {
                params.put(pairs.getKey(), "");

            }
        }
        return params;
    }

    /**
     * It is used for Certificate Pinning
     */

    private SSLSocketFactory newSslSocketFactory(String url) {
        try {

            char[] password = "android".toCharArray();
            KeyStore trusted = KeyStore.getInstance("BKS");
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);

            try {
                trusted.load(in, password);
            } finally {
                in.close();
            }
            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(defaultAlgorithm);
            tmf.init(trusted);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private SSLSocketFactory newSslSocketFactoryFino(String url) {
        try {

            char[] password = "android".toCharArray();
            KeyStore trusted = KeyStore.getInstance("BKS");
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.new_payments);

            try {
                trusted.load(in, password);
            } finally {
                in.close();
            }
            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(defaultAlgorithm);
            tmf.init(trusted);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with GET Request
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makeGetRequest(final String url, final Boolean showDialog, final String resultCode, String dialogMsgId, String... Messageid) {

        // Logs the full URL at assert priority under the Request_url tag. This happens before any
        // dialog or queue work, so a URL that later fails to parse is still recorded.
        Log.wtf("Request_url", url);

        /**
         * Manage the Message
         */
        try {
            // Only the first Messageid is read, and any further ones are ignored. The array is
            // null only when a caller passes an explicit null. The resulting exception is logged
            // to Crashlytics and dialogMessage keeps its previous value.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        final ProgressBarHandler pd;
        // A handler and a dialog are created on every call, even when showDialog is false, because
        // both callbacks capture them as finals. The callbacks only touch them when showDialog is
        // true.
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        // The panel-themed dialog is non-cancelable, so a back press does not close it. Only the
        // success or error callback dismisses it, and the progress handler is shown and hidden
        // alongside it.
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog is a boxed Boolean and is unboxed here. A null value throws
        // NullPointerException before any queue is built, so callers must pass true or false.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                // Each show sits in its own try, so if one fails the other still runs and the
                // request is still sent. The failure is dropped without logging.
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }


        RequestQueue requestQueue = null;
        // Only this method checks for CERTKEY_URL. That URL, which the SSL-failure branches
        // elsewhere hand to the certificate work manager, goes through Volley's default stack even
        // in production. Any other production URL gets an OKHttpStack made from new
        // URL(url).getHost(), which keeps only the host name and drops scheme, port, path and
        // query.
        if (Constants.IS_PRODUCTION && !url.equalsIgnoreCase(Constants.CERTKEY_URL)) {
            try {
                // A malformed URL makes the URL constructor throw before the queue exists. The
                // exception is logged and requestQueue stays null, so the null check before add
                // skips sending and neither callback runs.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        } else {
            // A new queue is created on every call and stopped once its request is answered.
            requestQueue = Volley.newRequestQueue(this.mContext);
        }
        // requestQueue is assigned on more than one path, so it is not effectively final and
        // anonymous listeners cannot capture it. This final copy is the reference both callbacks
        // use to stop the queue.
        final RequestQueue queue = requestQueue;
        // A GET with a null JSON body. Volley delivers both listeners on the main thread, so the
        // dialog and toast calls inside them run on the UI thread.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The queue is stopped before the listener runs, which ends the dispatcher threads
                // of this call's queue. The queue only ever held this one request, so no other
                // call is affected, and a listener that starts a new request gets a fresh queue
                // from its own call.
                queue.stop();
                if (listener != null) {
                    // response + "" turns the parsed JSONObject back into compact JSON text, so
                    // the listener receives a String and must parse it again. resultCode is passed
                    // back unchanged so the listener can tell which request answered.
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            // Dismissal runs after the listener returns. If the listener opens a
                            // screen or starts another request, it does so while this dialog and
                            // the progress handler are still shown.
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This handler never calls the listener, whatever the error type, so a caller of
                // makeGetRequest learns of failure only through the toast, and only when
                // showDialog is true. The error body, status and type are all discarded.
                queue.stop();
                if (showDialog) {
                    try {
                        // Each error type gets the same literal toast text. There is no timeout,
                        // SSL or connectivity branch in this GET handler, unlike the POST methods
                        // further down.
                        Toast.makeText(mContext, "Something went wrong ,Please try again later", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
            }
        }) {
        };

        // Worked numbers, using Volley's DefaultRetryPolicy with one retry and
        // DEFAULT_BACKOFF_MULT of 1. The RESULT_CODE_VERIFY_PANCARD code waits 180000 ms on the
        // first try, and its one retry waits 180000 + 180000 × 1 = 360000 ms, about 540 s in all.
        // Any other code waits 120000 ms, then 240000 ms, about 360 s. resultCode must not be
        // null, because equalsIgnoreCase is called on it before anything is sent.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            // setShouldCache(false) sends the request straight to the network dispatcher and keeps
            // its answer out of the cache. Clearing the cache as well removes entries that earlier
            // requests may have left in the queue's cache store.
            jsnRequest.setShouldCache(false);
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                // Enqueueing happens inside a try that only logs. If adding throws, the request is
                // never sent and no callback reaches the listener.
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * It is used to Handle Network Calls which call with GET Request with  headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters as JSON
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */
    public void makeGetRequestJsonHeader(final HashMap<String, String> header, final String url, final Boolean showDialog, JSONObject params, final String resultCode, String dialogMsgId,
                                         String... Messageid) {
        // Logs the URL under the same Request_url tag as makeGetRequest, before the dialog message
        // is settled and before the queue exists.
        Log.wtf("Request_url", url);

        try {
            // As in makeGetRequest, a failure while reading Messageid is logged to Crashlytics.
            // Most of the POST methods below drop that failure without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler are shown only for showDialog true, and the callbacks
        // check the same flag before closing them, so the two stay paired.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }

        RequestQueue requestQueue = null;
        // Unlike makeGetRequest, there is no CERTKEY_URL exception here. In production every URL,
        // that one included, gets an OKHttpStack built from its host.
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {
            try {
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }

        final RequestQueue queue = requestQueue;
        // The caller's JSONObject params is handed to JsonObjectRequest as the JSON body of this
        // GET. The caller's header map supplies all request headers through getHeaders below.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.GET, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops this call's private queue before the listener runs, as in makeGetRequest.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Only the CAMPAIGN_FETCH code, matched case-insensitively, hears about errors,
                // and then only as an empty string. For every other code the listener gets
                // nothing, and the body and error type are discarded.
                if (resultCode.equalsIgnoreCase("CAMPAIGN_FETCH")) {
                    listener.onResult("", resultCode);
                }

                if (showDialog) {

                    try {
                        // With showDialog, every error type gets the same literal toast before the
                        // dialogs close. This method shows no error-specific alert.
                        Toast.makeText(mContext, "Something went wrong ,Please try again later", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns the caller's map itself rather than a copy. getHeaders runs when the
                // request is performed, so changes the caller makes to the map after this call but
                // before sending end up in the headers.
                return header;
            }
        };

        // Same retry numbers as makeGetRequest: 180000 ms then 360000 ms for the
        // RESULT_CODE_VERIFY_PANCARD code, and 120000 ms then 240000 ms for the rest.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // requestQueue can be null only in the production branch, after a malformed URL. In
            // that case nothing is enqueued and neither callback runs.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * It is used to Handle Network Calls which call with Post Request
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequest(final String url, final Boolean showDialog, HashMap<String, String> params, final String resultCode, String dialogMsgId,
                                String... Messageid) {

        try {
            // Messageid is null only when a caller passes an explicit null array. The resulting
            // NullPointerException is caught and dropped without logging, and dialogMessage keeps
            // whatever it held before.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // Shows both progress indicators only when showDialog is true. A null showDialog throws on
        // unboxing here, before any queue exists.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }

        RequestQueue requestQueue = null;
        // Outside production Volley's default stack is used. In production each URL gets an
        // OKHttpStack keyed by its host, and a malformed URL leaves the queue null.
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {
            try {

                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // new JSONObject(params) turns the String map into the JSON body, so every value goes out
        // as a JSON string. Example: an entry amount → "100" is sent as {"amount":"100"}, so any
        // number the server expects must already be text.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the queue before the success listener is called, so the queue's threads
                // are gone by the time the listener runs.
                queue.stop();
                if (listener != null) {

                    // The body is passed on as compact JSON text together with the unchanged
                    // resultCode, and the dialogs are closed only afterwards.
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // The listener gets the server's error body re-serialized as JSON, or "" when the
                // body is empty, missing or not JSON. A PAN timeout skips this and gets only the
                // synthesized response below.
                if (listener != null && !(error instanceof TimeoutError && resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD))) {
                    try {
                        JSONObject object;
                        // networkResponse is the raw HTTP answer. It is present when the server
                        // replied, for example with a 4xx or 5xx status, and usually absent when
                        // no answer arrived. When it is missing or has no data, the listener gets
                        // "".
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            // The bytes are decoded as UTF-8 whatever charset the response
                            // declares. A JSON body is then parsed and written back out compactly.
                            // Example: a body of { "code" : "E1" } reaches the listener as
                            // {"code":"E1"}.
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            // equalsIgnoreCase("") is true only for the empty string, so a body of
                            // only spaces passes this test and then fails in the JSONObject
                            // constructor. The JSONException route then gives the listener "".
                            if (!result.equalsIgnoreCase("")) {
                                // If the error body is not valid JSON, the JSONException below is
                                // caught and the listener gets "".
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener has seen the error result, so a listener
                // reacting to an error body does so with the dialog still up.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                // Error-type handling runs after the listener has already been called, except on a
                // PAN timeout, whose only callback is the synthesized JSON below.
                try {
                    // The error-type checks are chained with else-if, so at most one of the two
                    // branches runs. Errors that are neither TimeoutError nor NoConnectionError,
                    // for example a ServerError for a 500 status, get no alert at all.
                    if (error instanceof TimeoutError) {
                        try {
                            // Lower-casing makes the test case-insensitive. Example: a message
                            // containing "SSLHandshake" becomes "sslhandshake", matches, and
                            // records an event through MudraApplication.setGoogleEvent. A null
                            // message skips the check. The event does not change what the user
                            // sees or what the listener receives.
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // The synthesized reply has the shape
                        // {"responseStatus":"TO","responseCode":"-1","responseDesc":<localized
                        // pan_card_timeout text>}. responseCode is the string "-1", not a number,
                        // so listeners reading it must compare it as text.
                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            // For any other result code a timeout shows the generic timeout alert
                            // through AlertManagerKt, and no synthesized reply is built.
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // fillInStackTrace() returns the same error object, so getCause() is the
                        // error's own cause, the lower-level exception that Volley wrapped. A
                        // peer-verification failure during the TLS handshake surfaces as
                        // SSLPeerUnverifiedException and takes this branch.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            // Schedules background work with CERTKEY_URL and CERTKEY_RESPONSE
                            // through AppWorkManagerKt, then shows the ssl_error text under the
                            // timeout title. The return ends the handler, so the connectivity
                            // alerts below are not shown as well.
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        // Any other NoConnectionError is split by CheckInternetConnection. If the
                        // device reports a network, the user sees the timeout alert. If not, the
                        // user sees the no-internet alert with its own title and message.
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Builds a new map each time getHeaders runs, so the value from
                // CommonUtility.getAuth and the agent id stored under BC_AGENT_ID_KEY are read
                // when the request is performed, not when it was built. A missing agent id is sent
                // as an empty mcd header.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("tkn", CommonUtility.getAuth());
                headers.put("mcd", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                return headers;
            }
        };
        // Sets the same PAN-versus-default retry policy as the GET methods. It is applied before
        // enqueueing, because Volley reads the policy when the request is performed.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // requestQueue can be null only after a malformed production URL, and then nothing is
            // sent.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with Post Request
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestArray(final String url, final Boolean showDialog, JSONArray params, final String resultCode, String dialogMsgId,
                                     String... Messageid) {
        try {

            // Only the first Messageid is used. A failure here is dropped without logging, unlike
            // makeGetRequest.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog must not be null, because the unboxing here runs before the queue and request
        // are built.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        // This method has no production switch. It always uses Volley's default stack, so
        // requestQueue is never null and no URL parsing can fail.
        requestQueue = Volley.newRequestQueue(this.mContext);
        final RequestQueue queue = requestQueue;
        // Both the body and the success reply are JSONArrays. response + "" gives the array's
        // compact JSON text, for example [{"id":1}], which the listener must parse as an array.
        JsonArrayRequest jsnRequest = new JsonArrayRequest(Request.Method.POST, url, params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Stops the private queue before the listener sees the array text.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // There is no PAN-timeout guard here, unlike makePostRequest. On a
                // RESULT_CODE_VERIFY_PANCARD timeout the listener is called first from this block
                // and then again with the synthesized reply further down, so it receives two
                // results for one request.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                // The error body is parsed as an object even though successes are
                                // arrays. An array body fails the parse and the listener gets "".
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener has run, the same order as in
                // makePostRequest.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the same error-type handling as makePostRequest: an SSL-message event
                    // and a synthesized reply or timeout alert for timeouts, and the certificate
                    // work plus ssl_error alert or a connectivity alert for NoConnectionError.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // For the RESULT_CODE_VERIFY_PANCARD code this is the listener's second
                        // callback on a timeout. The first came from the body block above and was
                        // usually "", because a timeout normally carries no response body.
                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // The return here skips the connectivity alerts, so an SSL peer failure
                        // produces exactly one alert.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Uses the same tkn and mcd pair as makePostRequest, rebuilt each time the request
                // is performed, so the values are read at send time.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("tkn", CommonUtility.getAuth());
                headers.put("mcd", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                return headers;
            }


        };
        // Applies the usual retry numbers: 180000 ms plus one 360000 ms retry for the
        // RESULT_CODE_VERIFY_PANCARD code, and 120000 ms plus 240000 ms for all others.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // There is no null check, because the queue comes from Volley.newRequestQueue in every
            // case above. The try still catches and logs a failure while clearing the cache or
            // adding the request.
            requestQueue.getCache().clear();
            requestQueue.add(jsnRequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with Post Request with Headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestJsonHeader(final HashMap<String, String> header, final String url, final Boolean showDialog, JSONObject params, final String resultCode, String dialogMsgId, String... Messageid) {
        try {
            // A failure while reading Messageid is logged here, one of the two POST methods that
            // log it.
            if (Messageid.length != 0) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler are shown here and closed in both callbacks when
        // showDialog is true.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }

        RequestQueue requestQueue = null;
        // Outside production the default stack is used. In production an OKHttpStack is built from
        // the URL's host, and a malformed URL leaves the queue null.
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {
            try {
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // The caller's JSONObject is sent as given, so typed values keep their JSON type. Example:
        // an int 5 goes out as 5, not as "5" as it would through the String-map methods.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the success listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();


                // On error no alert is shown. The dialog is dismissed and the listener gets "".
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                // On error the dialogs close before the listener is told, the reverse of the
                // success order. The listener gets "" for every error type, so it cannot tell a
                // timeout from a server error or read an error body. A runtime exception from the
                // listener is logged.
                if (listener != null) {
                    try {
                        listener.onResult("", resultCode);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns the caller's header map directly, read when the request is performed.
                return header;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when a malformed production URL left the queue null.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with Post Request with Headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestJsonRBL(final String url, final Boolean showDialog, JSONObject params, final String resultCode, String dialogMsgId, String... Messageid) {

        // Much the same error handling as makePostRequest, with its own header set.
        try {
            // As in makePostRequestJsonHeader, a failure while reading Messageid is logged to
            // Crashlytics.
            if (Messageid.length != 0) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog is unboxed here and must not be null.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }

        RequestQueue requestQueue = null;
        // Same stack choice as the other POST methods: the default stack outside production, and
        // an OKHttpStack keyed by host in production.
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {
            try {
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // The caller's JSONObject is sent as the body, keeping its value types.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // No PAN-timeout guard wraps this block. A RESULT_CODE_VERIFY_PANCARD timeout
                // first passes the body step, usually giving "", and then receives the synthesized
                // reply built further down.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            // The error body is decoded as UTF-8 and must be a JSON object. An
                            // array or plain-text body ends in the JSONException branch, and the
                            // listener gets "".
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener has received the error result.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // TimeoutError and NoConnectionError are the only two types that produce an
                    // alert or a synthesized reply. Any other Volley error stops after the
                    // listener callback above.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // Builds the same three-key timeout reply as the other POST methods. Its
                        // responseDesc comes from the pan_card_timeout resource of the current
                        // context.
                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        // Without an SSL cause, the alert depends on whether
                        // CheckInternetConnection reports a network on the device.
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The header names differ from the tkn/mcd set. The value from
                // CommonUtility.getAuth goes under shieldKey, Authorization carries the client_id
                // preference (empty if that preference is unset), and mode is the literal RBLAPP.
                // The map is rebuilt each time the request is performed.
                headers.put("shieldKey", CommonUtility.getAuth());
                headers.put("Authorization", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                headers.put("mode", "RBLAPP");
                return headers;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when a malformed production URL left the queue null.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to POST
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMap(final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                        String... Messageid) {

        try {

            // Messageid failures are dropped here without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler appear only when showDialog is true, and showDialog must
        // not be null.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            // This catch takes any Exception, not just MalformedURLException, so a failure inside
            // the OKHttpStack constructor is also logged. The queue stays null and the request is
            // not sent.
            try {
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        final RequestQueue queue = requestQueue;
        // HashMap<String, ?> lets values be any type JSONObject can wrap. Example: an Integer 5 is
        // sent as 5, and a nested Map becomes a nested JSON object.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the success listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // On any error except a PAN timeout the listener gets "" and the server's error
                // body is thrown away. The alert handling below still runs.
                if (listener != null && !(error instanceof TimeoutError && resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD))) {
                    try {
                        listener.onResult("", resultCode);

                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }

                // The dialogs close after the listener's "" callback, and the alert chosen by
                // error type follows.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // The timeout branch is the only place a RESULT_CODE_VERIFY_PANCARD caller
                    // gets a reply on error here. Because of the guard above, that caller's one
                    // callback is the synthesized JSON.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // Builds the standard timeout reply with responseStatus TO and
                        // responseCode "-1", plus the localized pan_card_timeout text.
                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // An SSL peer-verification cause schedules the certificate work with
                        // CERTKEY_URL, shows the ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        // Chooses between the timeout alert and the no-internet alert by whether
                        // the device reports a network connection.
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sends the same tkn and mcd headers as makePostRequest, read when the request is
                // performed. An unset agent id gives an empty mcd value.
                headers.put("tkn", CommonUtility.getAuth());
                headers.put("mcd", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                return headers;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a failed production setup.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request For SSL DIspalay
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to POST
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMapCertificate(final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                                   String... Messageid) {

        try {

            // Messageid failures are dropped here without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog must not be null, because it is unboxed here before the request is built.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }

        final RequestQueue queue = requestQueue;
        // The map body is wrapped by JSONObject, so non-String values keep their JSON type.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // No PAN-timeout guard wraps this block, so a RESULT_CODE_VERIFY_PANCARD timeout
                // reaches the listener twice: first from the body step, then with the synthesized
                // reply.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the same timeout and no-connection handling as makePostRequest: an
                    // SSL-message event, a synthesized reply or timeout alert, then the
                    // certificate work or connectivity alerts.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The header names here are tokendata and bcagentid instead of tkn and mcd, and
                // the puts sit in a try. If getAuth throws, the map goes out empty. If only the
                // preference read throws, tokendata is sent alone.
                HashMap<String, String> headers = new HashMap<String, String>();
                try {
                    headers.put("tokendata", CommonUtility.getAuth());
                    headers.put("bcagentid", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                return headers;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when a malformed production URL left the queue null.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request with the basic URL params as headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to POST
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMapCustomHeader(final String url, final Boolean showDialog, HashMap<String, String> params, final String resultCode, String dialogMsgId,
                                                    String... Messageid) {

        try {

            // Messageid failures are dropped here without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler are shown only when showDialog is true.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));


            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // The String map becomes the JSON body, so every value is sent as a JSON string.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Forwards the server's error body as compact JSON text, or "" when the body is
                // missing, empty or not a JSON object. There is no PAN-timeout guard here.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // A timeout either records the SSL-message event and builds the synthesized
                    // reply for the RESULT_CODE_VERIFY_PANCARD code, or shows the timeout alert
                    // for every other code.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every header comes from CommonUtility.getBasicUrlParamsAddTools(mContext),
                // copied into a new map each time getHeaders runs. If that call throws, the
                // failure is logged and the request goes out with an empty header map instead of
                // failing.
                HashMap<String, String> dynamicHeaders = new HashMap<String, String>();
                try {
                    dynamicHeaders.putAll(CommonUtility.getBasicUrlParamsAddTools(mContext));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return dynamicHeaders;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request FINO PAY BANK
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to POST
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMapFino(final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                            String... Messageid) {

        try {

            // Messageid failures are dropped here without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog must not be null, because it is unboxed here.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }

        final RequestQueue queue = requestQueue;
        // The map is wrapped by JSONObject for the body, so values keep their JSON type.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // Every error gives the listener "", with no PAN-timeout guard and no body
                // parsing. A RESULT_CODE_VERIFY_PANCARD timeout therefore gets "" first and the
                // synthesized reply second.
                if (listener != null) {
                    try {
                        listener.onResult("", resultCode);

                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }

                // The dialogs close after the "" callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // The timeout branch records the SSL-message event, then either builds the
                    // synthesized reply for the RESULT_CODE_VERIFY_PANCARD code or shows the
                    // timeout alert.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sends the same tkn and mcd headers as makePostRequest, rebuilt each time the
                // request is performed.
                headers.put("tkn", CommonUtility.getAuth());
                headers.put("mcd", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                return headers;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request NSDL
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to POST
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMapNSDL(final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                            String... Messageid) {

        try {

            // Messageid failures are dropped here without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler appear only when showDialog is true.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }

        final RequestQueue queue = requestQueue;
        // The map is wrapped by JSONObject for the body, so values keep their JSON type.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // Forwards the error body as compact JSON text or "". There is no PAN-timeout
                // guard, so a RESULT_CODE_VERIFY_PANCARD timeout is reported twice.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the standard timeout handling: an SSL-message event, then the
                    // synthesized reply for the RESULT_CODE_VERIFY_PANCARD code or the timeout
                    // alert for other codes.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends six headers. The getAuth value goes under both tkn and token, the agent id
                // from BC_AGENT_ID_KEY under both bcAgentId and mcd, and the client_id preference
                // under clientId, with mode set to the literal APP. If a step throws, the headers
                // put before it are still sent.
                HashMap<String, String> headers = new HashMap<String, String>();
                try {
                    headers.put("tkn", CommonUtility.getAuth());
                    headers.put("token", CommonUtility.getAuth());
                    headers.put("mode", "APP");
                    headers.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    headers.put("mcd", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    headers.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                return headers;
            }
        };

        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with SelfCare  with Post Request with Headers
     * One more header is added from tokenKey and tokenValue
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMapSelfcare(final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                                String tokenKey, String tokenValue, String... Messageid) {

        try {

            // Messageid comes after tokenKey and tokenValue in this signature, so the first extra
            // string argument is the dialog message. Failures are dropped without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog must not be null, because it is unboxed here.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // The map is wrapped by JSONObject for the body, so values keep their JSON type.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Forwards the error body as compact JSON text or "", with no PAN-timeout guard.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the standard timeout handling: an SSL-message event, then the
                    // synthesized reply or the timeout alert.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("tkn", CommonUtility.getAuth());
                headers.put("mcd", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                // The caller's pair is put last, so if tokenKey is tkn or mcd its value replaces
                // the default one. Example: tokenKey mcd with tokenValue X sends mcd X. tokenKey
                // and tokenValue are effectively final parameters, which is what lets this
                // anonymous class capture them.
                headers.put(tokenKey, tokenValue);
                return headers;
            }
        };
        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request without Headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to POST
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestObjetMapWithoutHeader(final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                                     String... Messageid) {

        // Logs the URL at assert priority under its own hit_url tag, so these calls are traced
        // apart from the Request_url GET calls.
        Log.wtf("hit_url", url);
        try {

            // Messageid failures are dropped here without logging.
            if (0 != Messageid.length) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler are shown only when showDialog is true.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }

        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {

            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // The anonymous subclass below has an empty body, so getHeaders is Volley's Request
        // default and no tkn, mcd or caller headers are sent. The map body keeps its JSON value
        // types.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // Forwards the error body as compact JSON text or "", with no PAN-timeout guard.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the standard timeout handling: an SSL-message event, then the
                    // synthesized reply or the timeout alert.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {

        };
        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request with Headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestWithBodyHeader(final HashMap<String, String> header, final String url, final Boolean showDialog, HashMap<String, String> params, final String resultCode, String dialogMsgId,
                                              String... Messageid) {

        try {
            // Messageid failures are dropped here without logging.
            if (Messageid.length != 0) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // showDialog must not be null, because it is unboxed here.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {
            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // The String map becomes the JSON body with every value as a string, and the caller's own
        // map supplies every header.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Forwards the error body as compact JSON text or "", with no PAN-timeout guard.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the standard timeout handling: an SSL-message event, then the
                    // synthesized reply or the timeout alert.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns the caller's header map itself, read when the request is performed.
                return header;
            }
        };
        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * It is used to Handle Network Calls which call with POST Request with Headers
     *
     * @param url         URl of the Network Call
     * @param showDialog  Flag to enable or Diable Progress Dialog
     * @param params      Parameters to Post
     * @param resultCode  Result Code To Identify the response
     * @param dialogMsgId Message to show while ProgressDialog is shown
     */

    public void makePostRequestWithHeader(final HashMap<String, String> header, final String url, final Boolean showDialog, HashMap<String, ?> params, final String resultCode, String dialogMsgId,
                                          String... Messageid) {
        try {
            // Messageid failures are dropped here without logging.
            if (Messageid.length != 0) {
                dialogMessage = Messageid[0];
            }
        } catch (Exception e) {
        }
        final ProgressBarHandler pd;
        pd = new ProgressBarHandler(mContext);
        pd.setMessage(dialogMessage);
        final Dialog d = new Dialog(mContext, android.R.style.Theme_Panel);
        d.setCancelable(false);
        // The dialog and progress handler appear only when showDialog is true.
        if (showDialog) {
            /**
             * if showDialog is true, then show the dialog
             */
            try {
                d.show();
            } catch (Exception e) {
            }
            try {
                pd.show();
            } catch (Exception e) {
            }
        }

        RequestQueue requestQueue = null;
        if (!Constants.IS_PRODUCTION) {
            requestQueue = Volley.newRequestQueue(this.mContext);
        } else {
            try {
                // In production the stack is built from the URL's host. A malformed URL is logged
                // and leaves the queue null.
                requestQueue = Volley.newRequestQueue(this.mContext, new OKHttpStack(new URL(url).getHost()));

            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
            }
        }
        final RequestQueue queue = requestQueue;
        // It differs from makePostRequestWithBodyHeader only in taking HashMap<String, ?>, so body
        // values keep their JSON type instead of all becoming strings.
        JsonObjectRequest jsnRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops the private queue before the listener runs.
                queue.stop();
                if (listener != null) {
                    listener.onResult(response + "", resultCode);
                    if (showDialog) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {
                        }
                        try {
                            pd.hide();
                        } catch (Exception ex) {
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Forwards the error body as compact JSON text or "", with no PAN-timeout guard.
                if (listener != null) {
                    try {
                        JSONObject object;
                        NetworkResponse netRes = error.networkResponse;
                        if (netRes != null && netRes.data != null) {
                            String result = new String(netRes.data, StandardCharsets.UTF_8);
                            if (!result.equalsIgnoreCase("")) {
                                object = new JSONObject(result);
                                listener.onResult(object + "", resultCode);
                            } else {
                                listener.onResult("", resultCode);
                            }

                        } else {
                            listener.onResult("", resultCode);

                        }

                    } catch (JSONException e) {
                        listener.onResult("", resultCode);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


                // The dialogs close after the listener's error callback.
                if (showDialog) {
                    try {
                        d.dismiss();
                    } catch (Exception ex) {
                    }
                    try {
                        pd.hide();
                    } catch (Exception ex) {
                    }

                }
                try {
                    // Uses the standard timeout handling: an SSL-message event, then the
                    // synthesized reply or the timeout alert.
                    if (error instanceof TimeoutError) {
                        try {
                            if (!(error.getMessage() == null) && error.getMessage().toLowerCase().contains("ssl")) {
                                try {
                                    MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
                            JSONObject object = new JSONObject();
                            object.put("responseStatus", "TO");
                            object.put("responseCode", "-1");
                            object.put("responseDesc", mContext.getResources().getString(R.string.pan_card_timeout));

                            if (listener != null) {
                                listener.onResult(object.toString(), resultCode);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        }
                    } else if (error instanceof NoConnectionError) {
                        // A peer-verification cause schedules the certificate work, shows the
                        // ssl_error alert and returns early.
                        if (error.fillInStackTrace().getCause() instanceof SSLPeerUnverifiedException) {
                            AppWorkManagerKt.startAppWorkManagerForSSLCertApi(Constants.CERTKEY_URL, null, Constants.CERTKEY_RESPONSE);
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.ssl_error));
                            return;
                        }

                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), mContext.getResources().getString(R.string.timeout_error_string));
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.no_internet_title), mContext.getResources().getString(R.string.no_internet_message));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns the caller's header map directly, read when the request is performed.
                return header;
            }
        };
        // Sets the usual PAN-versus-default retry policy before the request is enqueued.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VERIFY_PANCARD)) {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(180000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            jsnRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        try {
            jsnRequest.setShouldCache(false);
            // Nothing is sent when the queue is null after a malformed production URL.
            if (requestQueue != null) {
                requestQueue.getCache().clear();
                requestQueue.add(jsnRequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Spins the given ImageView in place without end and touches no request state, so it can be
     * used with or without the dialogs above.
     */
    public void startAnimation(ImageView iv) {
        // Pivot values of 0.5f relative to self place the axis at the view's center, so the image
        // turns in place instead of around a corner.
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A linear interpolator keeps the speed constant, so there is no easing at the start or
        // end of each turn and the joins between turns do not show.
        rotate.setInterpolator(new LinearInterpolator());
        // INFINITE repeats the turn until the animation is cleared or replaced on the view.
        rotate.setRepeatCount(Animation.INFINITE);
        // Each full 360 degree turn takes 2000 ms, which gives 180 degrees per second.
        rotate.setDuration(2000);
        iv.setAnimation(rotate);
        // setAnimation attaches the animation to the view and startAnimation begins it at once.
        // Calling this again on the same view replaces the running rotation.
        iv.startAnimation(rotate);
    }


}
