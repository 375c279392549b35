/*
 * Sends GET, PATCH and POST requests through Volley and reports each result to the VolleyResponse
 * given at construction, as onResult(text, code). Every request method builds a fresh
 * RequestQueue. In production, makeGetRequest, makeGetRequestObject, makePostRequest and
 * makePostRequestObjetMap use an OKHttpStack built from the URL's host; everything else uses
 * Volley's default stack. A call can optionally show a non-cancelable overlay with a progress
 * indicator, and the callbacks dismiss them. Success passes the body under the caller's
 * responseCode. Failures pass error text or a parsed error body under fixed or caller codes, and
 * some methods also raise timeout or no-internet alerts. The dialogMessage, listener, requestCode
 * and params fields persist on the instance, so state from one call can carry into the next.
 */
package spice.mudra.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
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
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;

/**
 * Request methods use mContext to build the queue, the dialogs and the alerts. They report through
 * listener, which each method copies from resultContext just before queuing, and which the
 * anonymous callbacks read later on Volley's delivery thread.
 */
public class NetworkRequestClass {
    /**
     * Default progress text. The two-argument constructor replaces it with the localized
     * please_wait string. Any request that passes a message argument overwrites it, and the new
     * text stays for every later call on this instance that passes none.
     */
    String dialogMessage = "Please Wait...";
    Context mContext;
    /**
     * Form fields for makePostRequest. Its getParams reads this field when Volley builds the body,
     * not when the method is called.
     */
    HashMap<String, String> params;
    /**
     * Callback supplied at construction; each request method copies it into listener before the
     * request is added to the queue.
     */
    VolleyResponse resultContext;
    /**
     * Read by the Volley callbacks. When it is null, no onResult call is made, though alerts and
     * dialog dismissal still run where the method has them.
     */
    VolleyResponse listener;
    /**
     * Set to the caller's code at the start of each request. The callbacks use the final
     * responseCode parameter they captured, not this field.
     */
    String requestCode;

    /**
     * mContext and resultContext are assigned before getString runs. If getString throws (for
     * example on a null context), both are already set, the exception is only logged, and
     * dialogMessage keeps its default text.
     */
    public NetworkRequestClass(VolleyResponse resultContet, Context context) {
        try {
            mContext = context;
            this.resultContext = resultContet;
            dialogMessage = context.getString(R.string.please_wait);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only params is initialised. The argument is not stored, so mContext, resultContext and
     * listener stay null on an instance built this way.
     */
    public NetworkRequestClass(VolleyResponse context) {
        params = new HashMap<>();
    }

    /**
     * Replaces each null value with an empty string in place and returns the same map; for example
     * {amount=null, id=7} becomes {amount=, id=7}. For a HashMap, overwriting the value of an
     * existing key is not a structural change, so the entry-set iterator stays valid during the
     * loop.
     */
    private Map<String, String> checkParams(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                map.put(entry.getKey(), "");
            }
        }
        return map;
    }

    /**
     * Builds a TLS socket factory that trusts only the certificates in the bundled BKS keystore
     * R.raw.latest_quadalin, not the device's default trust store. Any failure (missing
     * resource, wrong password, bad keystore) is rethrown as an AssertionError. That is an Error,
     * so callers' catch (Exception) blocks will not intercept it.
     */
    private SSLSocketFactory newSslSocketFactory(String url) {
        try {

            char[] password = "android".toCharArray();// Keystore password

            // BKS is the Bouncy Castle keystore format that Android's security providers can load.
            KeyStore keystore = KeyStore.getInstance("BKS");

            // The raw resource stream is closed in the finally block even when load throws; the
            // failure then reaches the outer catch.
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);

            try {
                keystore.load(in, password);

            } finally {
                in.close();
            }

            // creating tmfactory with keystore
            TrustManagerFactory tmfactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            tmfactory.init(keystore);


            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented. A null SecureRandom lets
            // the provider choose its default source.
            context.init(null, tmfactory.getTrustManagers(), null);

            return context.getSocketFactory();

        } catch (Exception e) {

            throw new AssertionError(e);

        }

    }

    /**
     * Plain GET whose body arrives as a String. This is the only method here that stops its queue
     * in both callbacks. The optional message supplies the progress text.
     */
    public void makeGetRequest(final String url, final Boolean showDialog, final String responseCode, String... message) {
        try {
            // An empty varargs array leaves dialogMessage as the constructor or an earlier call
            // left it.
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // The progress handler and the overlay are created on every call, even when showDialog is
        // false, so the error callback can dismiss both without checking the flag.
        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        requestCode = responseCode;
        // Full-panel dialog that the back key cannot cancel. It is shown before the progress
        // indicator and stays up until a callback dismisses it.
        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        // showDialog is a boxed Boolean, so a null argument throws NullPointerException here on
        // unboxing.
        if (showDialog) {
            try {
                mOverlayDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                mProgressDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        RequestQueue mQueue;
        listener = resultContext;

        // Non-production builds use Volley's default network stack; production passes only the
        // URL's host to OKHttpStack. A malformed URL is logged and leaves mQueue null.
        if (!Constants.IS_PRODUCTION) {
            mQueue = Volley.newRequestQueue(mContext);
        } else {
            try {
                mQueue = Volley.newRequestQueue(mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                mQueue = null;
            }
        }
        // A final copy is needed because mQueue is assigned on more than one path, so the
        // anonymous listeners cannot capture it directly.
        final RequestQueue requestQueue = mQueue;

        Request<String> grequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Each call owns its queue, so stopping it here ends that queue's
                        // dispatcher threads once the single response has arrived.
                        requestQueue.stop();
                        if (listener != null) {
                            // The raw body goes out under the caller's code. The dialogs are
                            // dismissed only after onResult returns, and only when showDialog was
                            // set.
                            listener.onResult(response, responseCode);

                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Stops this call's queue on failure, as the success path does.
                        requestQueue.stop();
                        if (listener != null) {
                            // Every failure reaches the listener as error.toString() under the
                            // fixed code "-111", before any alert is raised.
                            listener.onResult(error.toString(), "-111");
                        }

                        // Dismissed whether or not showDialog was set; dismissing a dialog that is
                        // not showing has no effect.
                        try {
                            mOverlayDialog.dismiss();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            mProgressDialog.hide();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {

                            // Only timeouts and connection errors raise an alert; server errors
                            // reach the listener alone. A timeout whose message contains "ssl", in
                            // any letter case, is also recorded as an analytics event.
                            if (error instanceof TimeoutError) {
                                try {
                                    if (error.getMessage().toLowerCase().contains("ssl")) {
                                        try {
                                            MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                .getString(R.string.timeout_error_title),
                                        mContext.getResources().getString(R.string.timeout_error_string));
                            } else if (error instanceof NoConnectionError) {
                                // A NoConnectionError while the device still reports a network is
                                // shown with the timeout texts. With no network, the no-internet
                                // texts are shown instead.
                                if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                    .getString(R.string.timeout_error_title),
                                            mContext.getResources().getString(R.string.timeout_error_string));
                                } else {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                    .getString(R.string.no_internet_title),
                                            mContext.getResources().getString(R.string.no_internet_message));
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
        ) {

        };

        // First attempt times out after 120000 ms, with one retry. The backoff multiplier of 1.0
        // adds the current timeout to itself, so the retry waits 240000 ms.
        grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        try {
            // Caching is turned off for this request and the new queue's disk cache is emptied, so
            // a response is never served from cache.
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * GET that sends the caller's header map. When showDialog is true, a server error body is
     * parsed for errorMsg and mapped to a logout or API-error code. The queue is not stopped after
     * delivery.
     */
    public void makeGetRequestObject(final HashMap<String, String> headerParams, final String url, final Boolean showDialog, final String responseCode, String... message) {
        try {
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        requestCode = responseCode;
        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        if (showDialog) {
            try {
                mOverlayDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                mProgressDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        RequestQueue mQueue;
        // Copied before the request is built, so the callbacks report to the resultContext current
        // at this moment.
        listener = resultContext;

        if (!Constants.IS_PRODUCTION) {
            mQueue = Volley.newRequestQueue(mContext);
        } else {
            try {
                mQueue = Volley.newRequestQueue(mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                mQueue = null;
            }
        }

        Request<String> grequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The successful body is passed through unchanged under the caller's
                        // responseCode.
                        if (listener != null) {
                            listener.onResult(response, responseCode);

                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // With showDialog false the body is never parsed, and the error text goes
                        // out under "-111".
                        if (listener != null) {
                            if (showDialog) {
                                try {
                                    // Timeouts and connection failures carry no networkResponse,
                                    // so this line throws and the catch reports error.toString()
                                    // with "-111". A body that is not JSON reaches the same catch
                                    // through JSONException.
                                    String errorString = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                    JSONObject errorJSONObject = new JSONObject(errorString);
                                    // optString returns an empty string when errorMsg is absent.
                                    // Example: status 403 with body {"errorMsg":"Session expired"}
                                    // gives onResult("Session expired", LOGOUT_RESPONSE_CODE);
                                    // status 500 with the same body gives onResult("Session
                                    // expired", "API_ERROR").
                                    String message = errorJSONObject.optString("errorMsg");
                                    if (error.networkResponse.statusCode == 403) {
                                        listener.onResult(message, Constants.LOGOUT_RESPONSE_CODE);
                                    } else {
                                        listener.onResult(message, "API_ERROR");
                                    }
                                } catch (Exception e) {
                                    listener.onResult(error.toString(), "-111");
                                    Crashlytics.logException(e);
                                }
                            } else {
                                listener.onResult(error.toString(), "-111");
                            }
                        }

                        try {
                            mOverlayDialog.dismiss();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            mProgressDialog.hide();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {

                            if (error instanceof TimeoutError) {
                                try {
                                    // The null check keeps the lower-casing from throwing on a
                                    // timeout that has no message.
                                    if (error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                        try {
                                            MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The alert needs an Activity window, so any other kind of context
                                // skips it.
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                    .getString(R.string.timeout_error_title),
                                            mContext.getResources().getString(R.string.timeout_error_string));
                                }
                            } else if (error instanceof NoConnectionError) {
                                if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                    if (mContext instanceof Activity) {
                                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                        .getString(R.string.timeout_error_title),
                                                mContext.getResources().getString(R.string.timeout_error_string));
                                    }
                                } else {
                                    // The no-internet alert is also skipped once the Activity is
                                    // finishing.
                                    if (mContext instanceof Activity && !(((Activity) mContext).isFinishing())) {
                                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                        .getString(R.string.no_internet_title),
                                                mContext.getResources().getString(R.string.no_internet_message));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The caller's map is returned as the request headers exactly as given.
                return headerParams;
            }
        };

        grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        try {
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Same flow as makeGetRequest, but it always uses Volley's default stack, whatever
     * Constants.IS_PRODUCTION says, and it does not stop its queue after the callback.
     */
    public void makeGetRequestWithoutPinning(String url, final Boolean showDialog, final String responseCode, String... message) {
        try {
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        requestCode = responseCode;
        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        if (showDialog) {
            try {
                mOverlayDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                mProgressDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        RequestQueue mQueue;
        listener = resultContext;
        // No OKHttpStack here, so a malformed URL cannot leave the queue null the way it can in
        // the production branch of the other GET methods.
        mQueue = Volley.newRequestQueue(mContext);

        Request<String> grequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (listener != null) {
                            listener.onResult(response, responseCode);

                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Failures are reported as error.toString() under "-111". Alerts follow
                        // for timeouts and connection errors only.
                        if (listener != null) {
                            listener.onResult(error.toString(), "-111");
                        }

                        try {
                            mOverlayDialog.dismiss();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            mProgressDialog.hide();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {

                            if (error instanceof TimeoutError) {
                                try {
                                    if (error.getMessage().toLowerCase().contains("ssl")) {
                                        try {
                                            MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                .getString(R.string.timeout_error_title),
                                        mContext.getResources().getString(R.string.timeout_error_string));
                            } else if (error instanceof NoConnectionError) {
                                if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                    .getString(R.string.timeout_error_title),
                                            mContext.getResources().getString(R.string.timeout_error_string));
                                } else {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                    .getString(R.string.no_internet_title),
                                            mContext.getResources().getString(R.string.no_internet_message));
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
        ) {

        };

        grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        try {
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * PATCH that sends params serialised into a JSON object body, on Volley's default stack.
     * Failures reach the listener with no alert and no dialog dismissal.
     */
    public void makePatchRequest(String url, final Boolean showDialog, HashMap<String, ?> params, final String responseCode, String... message) {
        try {
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        requestCode = responseCode;
        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        // dialogs are not shown for patch requests
        if (showDialog) {
        }
        RequestQueue mQueue;
        listener = resultContext;
        mQueue = Volley.newRequestQueue(mContext);
        // new JSONObject(params) copies the mappings into a new object, so later changes to the
        // caller's map do not alter this body.
        Request<JSONObject> grequest = new JsonObjectRequest(Request.Method.PATCH, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (listener != null) {
                            // Concatenating with an empty string turns the JSONObject into its
                            // JSON text for the String callback.
                            listener.onResult(response + "", responseCode);

                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    // A failed PATCH is reported to the listener with the fixed code "-111".
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onResult(error.toString(), "-111");
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");

                return headers;

            }

            @Override
            public Map<String, String> getParams() {
                // getParams reads the instance field, not the params argument. JsonObjectRequest
                // sends the JSONObject passed to its constructor as the body.
                return checkParams(NetworkRequestClass.this.params);
            }

        };

        // 120000 ms first attempt and 240000 ms for the single retry, as in the GET methods.
        grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        try {
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * JSON POST on Volley's default stack. authKey becomes the Authorization header and params
     * becomes the JSON body. No alerts are raised on failure.
     */
    public void makePostAddaRequestObjetMap(final String url, final Boolean showDialog, HashMap<String, ?> params, final String responseCode, String authKey, String... message) {
        try {
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
        }

        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        requestCode = responseCode;
        if (showDialog) {
            try {
                mOverlayDialog.show();
            } catch (Exception ex) {
            }
            try {
                mProgressDialog.show();
            } catch (Exception ex) {
            }
        }

        requestCode = responseCode;
        listener = resultContext;
        RequestQueue mQueue;
        mQueue = Volley.newRequestQueue(mContext);

        Request<JSONObject> grequest = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Success text is the JSON response rendered as a string, under the
                        // caller's responseCode.
                        if (listener != null) {
                            listener.onResult(response + "", responseCode);

                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (listener != null) {
                            try {
                                // A parsed error body is passed on as JSON text under the caller's
                                // own responseCode, the same code success uses, so the listener
                                // must tell the two apart by content.
                                String errorString = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                                JSONObject errorJSONObject = new JSONObject(errorString);

                                listener.onResult(errorJSONObject + "", responseCode);

                            } catch (JSONException jsonexception) {

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Unlike the GET methods, this error path dismisses the dialogs only when
                        // showDialog was set.
                        if (showDialog) {
                            try {
                                mOverlayDialog.dismiss();
                            } catch (Exception ex) {
                            }
                            try {
                                mProgressDialog.hide();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // authKey is sent verbatim as the Authorization value, with no scheme prefix
                // added.
                headers.put("Authorization", authKey);

                return headers;

            }
        };

        grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        try {
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Form POST of string fields. The map is stored in the params field and encoded by getParams
     * when Volley builds the body, with null values turned into empty strings. Transaction calls
     * get a longer timeout.
     */
    public void makePostRequest(final String url, final Boolean showDialog, HashMap<String, String> params, final String responseCode, String... message) {
        try {
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        requestCode = responseCode;
        if (showDialog) {
            try {
                mOverlayDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                mProgressDialog.show();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Stored on the instance so the anonymous request's getParams can reach it. A later
        // makePostRequest on the same instance replaces it, and any of this instance's requests
        // not yet encoded would then send the newer map.
        this.params = params;
        RequestQueue mQueue;
        listener = resultContext;

        if (!Constants.IS_PRODUCTION) {
            mQueue = Volley.newRequestQueue(mContext);
        } else {
            try {
                mQueue = Volley.newRequestQueue(mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                mQueue = null;
            }
        }

        Request<String> grequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (listener != null) {
                            listener.onResult(response, responseCode);
                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (listener != null) {
                            // Every failure goes to the listener as error.toString() under "-111".
                            // The alerts below are extra.
                            listener.onResult(error.toString(), "-111");
                        }

                        // Dismissed only when showDialog was set, unlike makeGetRequest, which
                        // dismisses on every error.
                        if (showDialog) {
                            try {
                                mOverlayDialog.dismiss();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                mProgressDialog.hide();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                        try {

                            if (error instanceof TimeoutError) {
                                try {
                                    if (error.getMessage() != null && error.getMessage().toLowerCase().contains("ssl")) {
                                        try {
                                            MudraApplication.setGoogleEvent("SSL Certificate API fail", "FAIL", "SSL Certificate API fail");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Timeout and connection alerts need an Activity context. Unlike
                                // makeGetRequestObject, the finishing state is not checked.
                                if (mContext instanceof Activity) {
                                    AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                    .getString(R.string.timeout_error_title),
                                            mContext.getResources().getString(R.string.timeout_error_string));
                                }
                            } else if (error instanceof NoConnectionError) {
                                if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                    if (mContext instanceof Activity) {
                                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                        .getString(R.string.timeout_error_title),
                                                mContext.getResources().getString(R.string.timeout_error_string));
                                    }
                                } else {
                                    if (mContext instanceof Activity) {
                                        AlertManagerKt.showAlertDialog(mContext, mContext.getResources()
                                                        .getString(R.string.no_internet_title),
                                                mContext.getResources().getString(R.string.no_internet_message));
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

                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "text/plain; charset=UTF-8");

                return headers;

            }


            @Override
            public Map<String, String> getParams() {
                // Null values become empty strings before encoding; for example {mobile=null,
                // pin=1234} is sent as mobile= and pin=1234.
                return checkParams(NetworkRequestClass.this.params);

            }

        };

        // Requests under RESULT_CODE_TRANSC_DO get 300000 ms, and 600000 ms for their one retry;
        // all other codes get 120000 ms and then 240000 ms.
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_DO)) {
            grequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        } else {
            grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        }
        try {
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * JSON POST through the production pinned stack. JSON error bodies reach the listener under
     * responseCode; other failures are reported with "-111".
     */
    public void makePostRequestObjetMap(final String url, final Boolean showDialog, HashMap<String, ?> params, final String responseCode, String... message) {
        try {
            if (message.length != 0)
                dialogMessage = message[0];
        } catch (Exception ex) {
        }

        final ProgressBarHandler mProgressDialog = new ProgressBarHandler(mContext);
        mProgressDialog.setMessage(dialogMessage);

        final Dialog mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        requestCode = responseCode;
        if (showDialog) {
            try {
                mOverlayDialog.show();
            } catch (Exception ex) {
            }
            try {
                mProgressDialog.show();
            } catch (Exception ex) {
            }
        }

        requestCode = responseCode;
        listener = resultContext;

        RequestQueue mQueue;

        // Same stack choice as the other production-aware methods; a malformed URL is logged and
        // leaves mQueue null.
        if (!Constants.IS_PRODUCTION) {
            mQueue = Volley.newRequestQueue(mContext);
        } else {
            try {
                mQueue = Volley.newRequestQueue(mContext, new OKHttpStack(new URL(url).getHost()));
            } catch (MalformedURLException e) {
                Crashlytics.logException(e);
                mQueue = null;
            }
        }

        // params is serialised once here into the JSON request body.
        Request<JSONObject> grequest = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (listener != null) {
                            listener.onResult(response + "", responseCode);

                            if (showDialog) {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception ex) {
                                }
                                try {
                                    mProgressDialog.hide();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Timeouts and connection errors have no networkResponse. The resulting
                        // exception is printed, and the listener gets error.toString() with "-111".
                        if (listener != null) {

                            try {
                                String errorString = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                JSONObject errorJSONObject = new JSONObject(errorString);

                                // Example: status 400 with body {"code":"E1"} reaches the listener
                                // as the text {"code":"E1"} under the caller's responseCode.
                                listener.onResult(errorJSONObject + "", responseCode);

                            } catch (JSONException jsonexception) {
                                // A body that is present but not JSON falls back to the error text
                                // under "-111".
                                listener.onResult(error.toString(), "-111");
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onResult(error.toString(), "-111");
                            }
                        }

                        if (showDialog) {
                            try {
                                mOverlayDialog.dismiss();
                            } catch (Exception ex) {
                            }
                            try {
                                mProgressDialog.hide();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Content-Type is sent without a charset, unlike the header in makePatchRequest.
                headers.put("Content-Type", "application/json");

                return headers;

            }
        };

        grequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        try {
            grequest.setShouldCache(false);
            mQueue.getCache().clear();
            mQueue.add(grequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Static access to the private null-to-empty replacement. The map is changed in place and
     * returned. Raw Map types mean the compiler does not check that keys and values are Strings.
     */
    public static Map checkRequestParams(NetworkRequestClass context, Map map) {
        return context.checkParams(map);
    }


}
