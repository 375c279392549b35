/*
 * Shows a captured PAN or Form 60 image for confirmation and uploads it as a multipart form.
 * onCreate takes the capture bytes handed over through PANCardImageActivity.dataSent, decodes a
 * reduced preview and turns it by the EXIF orientation stored in photo_.jpg. Confirm writes those
 * bytes to photo_.jpg and runs ImageCompression, which fits the image within 1280 pixels, applies
 * the EXIF turn and re-encodes it as JPEG. Back on the UI thread it builds one of two bodies: flat
 * text fields for the PAN upload URL, or a single JSON documents field for the YBL path when the
 * TYPE extra is YBL. Both bodies share the boundary in mimeType and the multipartBody field, so a
 * body must be built before its hit method sends it.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;

/**
 * Instance fields carry state between the lifecycle callbacks, the click listeners,
 * ImageCompression and the Volley listeners; apart from ImageCompression.doInBackground, all of
 * these run on the UI thread.
 */
public class ConfirmPANImage extends Activity {
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The boundary is fixed once per activity instance from the clock, and mimeType embeds the
     * same string, so every delimiter written by buildPart, buildTextPart and the closing line
     * matches the Content-Type sent with the request.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * Filled by sendMultiPartRequest or sendYBLMultiPartRequest and read by the matching hit
     * method; if building the body throws, the field keeps whatever it held before.
     */
    private byte[] multipartBody;
    private ImageView confirmButton;
    private ImageView confirmationView;
    private ImageView retryButton;
    private byte[] fileData1;
    Bitmap realImage;
    /**
     * Original capture bytes, kept for the life of the screen because each confirm tap writes them
     * back to photo_.jpg before compression starts.
     */
    byte[] data = null;
    /**
     * Created in ImageCompression.onPreExecute together with materialDialog; both are closed by
     * the response and error listeners of either upload.
     */
    Dialog mOverlayDialog;
    ProgressBarHandler materialDialog;
    ProgressBarHandler mProgressBarHandler;
    /**
     * Each queue is created on the first upload of its kind and reused; onDestroy stops whichever
     * exists.
     */
    private RequestQueue panRequestQueue;
    private RequestQueue yblRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pan_card_confirm);
        retryButton = (ImageView) findViewById(R.id.retry_button);
        confirmButton = (ImageView) findViewById(R.id.confirm_button);
        confirmationView = (ImageView) findViewById(R.id.person_Image);
        try {
            // Static hand-off from the capture screen; clearing it drops the shared reference once
            // this screen holds the bytes. If it was already null, data.length throws into the
            // outer catch and neither the preview nor the button listeners get set.
            data = PANCardImageActivity.dataSent;
            PANCardImageActivity.dataSent = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The preview asks the decoder for a reduction of 5 on each side; it is only for
            // display, and the upload is rebuilt from the file in ImageCompression.
            options.inSampleSize = 5;
            options.inPurgeable = true;
            options.inInputShareable = true;
            realImage = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            ExifInterface ei = null;

            try {
                // Orientation comes from photo_.jpg in the app's external files directory, not
                // from data. If opening it fails, ei stays null, the next block throws into its
                // catch, and the preview keeps its decoded orientation.
                ei = new ExifInterface(getExternalFilesDir(null) + "/photo_.jpg");
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            try {
                ei.getAttribute(ExifInterface.TAG_ORIENTATION);
                // Orientation 6 gets a 90 degree turn, 8 gets 270, 3 gets 180 and 0 gets 90; any
                // other value (for example 1), or a missing tag, leaves the preview as decoded. A
                // missing tag makes getAttribute return null, and the null check by
                // equalsIgnoreCase throws into the catch below.
                if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                    realImage = rotate(realImage, 90);
                } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                    realImage = rotate(realImage, 270);
                } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                    realImage = rotate(realImage, 180);
                } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                    realImage = rotate(realImage, 90);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Set after the EXIF block so the shown bitmap is the turned one; the listeners are
            // wired only when everything above succeeded.
            confirmationView.setImageBitmap(realImage);
            confirmButtonClickListner();
            retakeButtonClickListner();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Either queue is still null if its upload never ran on this screen.
        if (panRequestQueue != null)
            panRequestQueue.stop();
        if (yblRequestQueue != null)
            yblRequestQueue.stop();
        super.onDestroy();
    }


    private void confirmButtonClickListner() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The analytics call has its own try so that a failure there cannot stop the
                    // upload below.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- PAN Card Image Upload Confirm", "clicked", "PAN Card Image Upload Confirm");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // Writes the original capture bytes back to photo_.jpg. ImageCompression
                    // reads this file next, so the upload starts from the full capture and applies
                    // its EXIF turn there. The stream is closed even when the write throws.
                    File file = new File(getExternalFilesDir(null), "photo_.jpg");
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            out.write(data);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // Each tap starts a new task; onPreExecute puts up blocking dialogs before the
                    // background compression begins.
                    new ImageCompression().execute(getExternalFilesDir(null) + "/photo_.jpg");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        });
    }

    private SSLSocketFactory newSslSocketFactory() {
        try {
            // Get an instance of the Bouncy Castle KeyStore format
            char[] password="android".toCharArray();
            KeyStore trusted = KeyStore.getInstance("BKS");
            // Get the raw resource, which contains the keystore with
            // your trusted certificates (root and any intermediate certs)
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);
            try {
                // Initialize the keystore with the provided trusted certificates
                // Provide the password of the keystore
                trusted.load(in,password);
            } finally {
                in.close();
            }
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
            tmf.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void retakeButtonClickListner() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- PAN Card Image Upload Cancel", "clicked", "PAN Card Image Upload Cancel");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // Disabled first so that a second tap before finish cannot open a second
                    // capture screen. Only these three extras are forwarded to the new capture
                    // screen.
                    retryButton.setEnabled(false);
                    Intent newActivity = new Intent(ConfirmPANImage.this, PANCardImageActivity.class);
                    newActivity.putExtra("sender_mobile", getIntent().getStringExtra("sender_mobile"));
                    newActivity.putExtra("pan_number", getIntent().getStringExtra("pan_number"));
                    newActivity.putExtra("idProofReqSrc", getIntent().getStringExtra("idProofReqSrc"));
                    startActivity(newActivity);
                    finish();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        });
    }

    /**
     * Returns a new bitmap turned by the given degrees; for 90 or 270, width and height swap, e.g.
     * 600 x 800 becomes 800 x 600. If createBitmap throws, including for a null bitmap, the
     * exception is logged and null is returned.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Bitmap rotated_bitmap=null;
        try {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            rotated_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return rotated_bitmap;
    }

    /**
     * Sends multipartBody to UPLOAD_PAN_URL and routes the reply to alerts and navigation; it must
     * run after sendMultiPartRequest has built the body.
     */
    public void hitMultiPartService() {

        try {
            Request request = new MultipartRequest(Constants.UPLOAD_PAN_URL, null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    // Each dialog is closed in its own try, so a failure on one still lets the
                    // other close and the reply be read.
                    try {
                        mOverlayDialog.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        // All three keys are read with getString, which throws when any is
                        // missing; the catch then logs it and no alert appears. A status other
                        // than SU or FL also shows nothing.
                        String resultResponse = new String(response.data, "UTF-8");
                        JSONObject obj = new JSONObject(resultResponse);
                        String status = obj.getString("responseStatus");
                        String message = obj.getString("responseDesc");
                        String respcode = obj.getString("responseCode");

                        if (status.equalsIgnoreCase("SU")) {
                            // On SU the screen moves on only after the user dismisses the alert.
                            // key_intent is reset to init and the next screen starts in a cleared
                            // task. ASSISTANCE opens the dashboard and any other TYPE opens the
                            // money transfer module; a null TYPE throws into the catch and nothing
                            // starts.
                            AlertManagerKt.showAlertDialog(ConfirmPANImage.this, "", message, () -> {
                                try {
                                    if (getIntent().getStringExtra("TYPE").equalsIgnoreCase("ASSISTANCE")) {
                                        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(ConfirmPANImage.this);
                                        shared.edit().putString("key_intent", "init").commit();
                                        Intent intent = new Intent(ConfirmPANImage.this, DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(ConfirmPANImage.this);
                                        shared.edit().putString("key_intent", "init").commit();
                                        Intent intent = new Intent(ConfirmPANImage.this, NewMoneyTransferModule.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });

                        } else if (status.equalsIgnoreCase("FL")) {
                            // FL with code 037 uses showAlertDialogFinish; any other FL code shows
                            // the message and finishes this screen when the alert is dismissed.
                            if(respcode.equalsIgnoreCase("037")){
                                AlertManagerKt.showAlertDialogFinish(ConfirmPANImage.this, "", message);
                            }else {
                                try {
                                AlertManagerKt.showAlertDialog(ConfirmPANImage.this, "", message, () -> {
                                    finish();
                                    return null;
                                });
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        mOverlayDialog.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    String json = null;
                    try {
                        json = new String(error.toString());
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        // A TimeoutError, or a NoConnectionError while the device still reports a
                        // network, shows the timeout text; a NoConnectionError without a network
                        // shows the no-internet text; any other error shows the generic message.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(ConfirmPANImage.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(ConfirmPANImage.this)) {
                                AlertManagerKt.showAlertDialog(ConfirmPANImage.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(ConfirmPANImage.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(ConfirmPANImage.this, "", getResources().getString(R.string.something_wrong));
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });



            // 300000 ms per attempt with one retry; Volley's backoff adds the current timeout
            // times 1.0, so the retry waits up to 600000 ms, roughly fifteen minutes in all before
            // the error listener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
            RequestQueue requestQueue;

            // Outside production the default stack is used. Production goes through OKHttpStack
            // keyed on the upload host. One queue is made on the first call and reused until the
            // screen is destroyed.
            if (!Constants.IS_PRODUCTION) {
                if (panRequestQueue == null)
                    panRequestQueue = Volley.newRequestQueue(this);
                requestQueue= panRequestQueue;
                requestQueue.add(request);
            } else {
                URL url = new URL(request.getUrl());
                if (panRequestQueue == null)
                    panRequestQueue = Volley.newRequestQueue(this,new OKHttpStack(url.getHost()));
                requestQueue= panRequestQueue;
                requestQueue.add(request);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Same flow as hitMultiPartService, but against YBL_CORE_URL plus pan/upload/v1 with its own
     * queue; on SU it only finishes this screen after the alert, without touching preferences or
     * opening another screen.
     */
    public void hitMultiPartYBLService() {


        try {
            Request request = new MultipartRequest(Constants.YBL_CORE_URL + "pan/upload/v1", null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        mOverlayDialog.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        String resultResponse = new String(response.data, "UTF-8");
                        JSONObject obj = new JSONObject(resultResponse);
                        String status = obj.getString("responseStatus");
                        String message = obj.getString("responseDesc");
                        String respcode = obj.getString("responseCode");

                        if (status.equalsIgnoreCase("SU")) {
                            AlertManagerKt.showAlertDialog(ConfirmPANImage.this, "", message, () -> {
                                    finish();
                                return null;
                            });

                        } else if (status.equalsIgnoreCase("FL")) {
                            if(respcode.equalsIgnoreCase("037")){
                                AlertManagerKt.showAlertDialogFinish(ConfirmPANImage.this, "", message);
                            }else {
                                try {
                                    AlertManagerKt.showAlertDialog(ConfirmPANImage.this, "", message, () -> {
                                        finish();
                                        return null;
                                    });
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        mOverlayDialog.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    String json = null;
                    try {
                        json = new String(error.toString());
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(ConfirmPANImage.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(ConfirmPANImage.this)) {
                                AlertManagerKt.showAlertDialog(ConfirmPANImage.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(ConfirmPANImage.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(ConfirmPANImage.this, "", getResources().getString(R.string.something_wrong));
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });



            request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
            RequestQueue requestQueue;

            // Same queue rule as the PAN upload: the default stack outside production, OKHttpStack
            // keyed on the request host in production, one queue per screen.
            if (!Constants.IS_PRODUCTION) {
                if (yblRequestQueue == null)
                    yblRequestQueue = Volley.newRequestQueue(this);
                requestQueue= yblRequestQueue;
                requestQueue.add(request);
            } else {
                URL url = new URL(request.getUrl());
                if (yblRequestQueue == null)
                    yblRequestQueue = Volley.newRequestQueue(this,new OKHttpStack(url.getHost()));
                requestQueue= yblRequestQueue;
                requestQueue.add(request);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the flat PAN body, with the image part first, then one text part per field, then the
     * closing boundary, and sends it. bitarray comes from ImageCompression and is null when
     * compression failed; buildPart then writes only the part headers.
     */
    public void sendMultiPartRequest(byte[] bitarray) {
        fileData1 = bitarray;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            buildPart(dos, fileData1, "idProofFile.jpg");
            buildTextPart(dos, "token", CommonUtility.getAuth());
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
            String bcAgentId = shared.getString(Constants.BC_AGENT_ID_KEY, "");
            buildTextPart(dos, "bcAgentId", bcAgentId);
            // upload_type FORM60 changes two fields: idProofCode becomes FORM_60 and idProofNumber
            // is sent empty. Any other or missing upload_type sends PAN_CARD with the pan_number
            // extra.
            if (getIntent().getStringExtra("upload_type") != null && getIntent().getStringExtra("upload_type").equalsIgnoreCase("FORM60"))
                buildTextPart(dos, "idProofCode", "FORM_60");
            else
                buildTextPart(dos, "idProofCode", "PAN_CARD");
            // A missing extra reaches buildTextPart as null and is written as the text null, since
            // string concatenation renders null that way.
            buildTextPart(dos, "senderMobile", getIntent().getStringExtra("sender_mobile"));
            if (getIntent().getStringExtra("upload_type") != null && getIntent().getStringExtra("upload_type").equalsIgnoreCase("FORM60"))
                buildTextPart(dos, "idProofNumber", "");
            else
                buildTextPart(dos, "idProofNumber", getIntent().getStringExtra("pan_number"));
            buildTextPart(dos, "idProofReqSrc", getIntent().getStringExtra("idProofReqSrc"));
            buildTextPart(dos, "deviceId", CommonUtility.getDeviceId(this));
            buildTextPart(dos, "deviceType", "mobile");
            buildTextPart(dos, "imei", CommonUtility.getImeiNumber(this));
            buildTextPart(dos, "handsetModel", CommonUtility.encodeString(Build.MODEL));
            buildTextPart(dos, "handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            buildTextPart(dos, "mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            buildTextPart(dos, "isMobileApp", "true");
            buildTextPart(dos, "celId", CommonUtility.getCellID(this));
            buildTextPart(dos, "appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
            buildTextPart(dos, "agentEmail", CommonUtility.getEmailId(this));
            buildTextPart(dos, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));
            buildTextPart(dos, "mnc", CommonUtility.getMNC(this));
            buildTextPart(dos, "lac", CommonUtility.encodeString(CommonUtility.getLAC(this)));
            buildTextPart(dos, "userAgent", shared.getString("userAgent", ""));
            // The ten udf fields are always sent, each with an empty value.
            buildTextPart(dos, "udf1", "");
            buildTextPart(dos, "udf2", "");
            buildTextPart(dos, "udf3", "");
            buildTextPart(dos, "udf4", "");
            buildTextPart(dos, "udf5", "");
            buildTextPart(dos, "udf6", "");
            buildTextPart(dos, "udf7", "");
            buildTextPart(dos, "udf8", "");
            buildTextPart(dos, "udf9", "");
            buildTextPart(dos, "udf10", "");


            // closing boundary of the multipart body
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            // Taken after the closing line so the body holds every part; if something in this
            // block throws first, multipartBody is not replaced.
            multipartBody = bos.toByteArray();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            hitMultiPartService();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the YBL body from exactly two parts: a file part named pancardImagePath, which the
     * documentFile value in the JSON points to, and a text part named documents that carries the
     * whole JSON object.
     */
    public void sendYBLMultiPartRequest(byte[] bitarray) {
        fileData1 = bitarray;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            JSONObject main = new JSONObject();
            JSONArray productDetails = new JSONArray();
            JSONObject product = new JSONObject();
            product.put("documentFile", "pancardImagePath");
            product.put("documentType", "199");
            product.put("documentName", "Pan Card");
            product.put("proofNumber", getIntent().getStringExtra("pan_number"));
            product.put("customerName", getIntent().getStringExtra("sender_name"));
            productDetails.put(product);
            main.put("documents",productDetails);
            main.put("token", CommonUtility.getAuth());
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
            String bcAgentId = shared.getString("bcAgentId", "");
            main.put("bcAgentId", bcAgentId);
            main.put("yblAgentId", shared.getString("ybl_agent_id", ""));
            main.put("senderMobile", getIntent().getStringExtra("sender_mobile"));
            main.put("clientId", shared.getString("client_id", ""));
            main.put("deviceId", CommonUtility.getDeviceId(this));
            main.put("deviceType", "mobile");
            main.put("imei", CommonUtility.getImeiNumber(this));
            main.put("handsetModel", CommonUtility.encodeString(Build.MODEL));
            main.put("handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            main.put("mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            main.put("isMobileApp", "true");
            main.put("celId", CommonUtility.getCellID(this));
            main.put("appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
            main.put("agentEmail", CommonUtility.getEmailId(this));
            main.put("mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));
            main.put("mnc", CommonUtility.getMNC(this));
            // JSONObject.put replaces an existing key, so the userAgent value sent is the one read
            // from preferences further down.
            main.put("userAgent", CommonUtility.getAuth());
            main.put("geoCode",CommonUtility.fetchLocation());
            main.put("geoAccuracy",shared.getString("accuracy_location", ""));
            main.put("lac", CommonUtility.encodeString(CommonUtility.getLAC(this)));
            main.put("userAgent", shared.getString("userAgent", ""));
            main.put("batteryStatus",KotlinCommonUtilityKt.getBatteryStatus());
            // The mock-location and provider values have their own try, so a failure reading them
            // still leaves the rest of the JSON in place.
            try {
                main.put("isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                main.put("locProvider", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            // The file part is written before the JSON text part, and both use the same boundary
            // as the closing line.
            buildPart(dos, "pancardImagePath", fileData1, "idProofFile.jpg");
            buildTextPart(dos, "documents", main.toString());

            // closing boundary of the multipart body
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            multipartBody = bos.toByteArray();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            hitMultiPartYBLService();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes a file part with the field name uploaded_file: boundary line, headers, blank line,
     * bytes, then CRLF. Bytes go in chunks of at most 1048576: a 2,500,000-byte array is written
     * as 1048576, 1048576 and 402848. An empty array gives headers and CRLF only, since the first
     * zero-length read returns 0.
     */
    private void buildPart(DataOutputStream dataOutputStream, byte[] fileData, String fileName) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\"; filename=\"" + fileName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                // bufferSize equals the bytes read here because a ByteArrayInputStream read
                // returns all requested bytes when bufferSize is no more than what is available.
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            dataOutputStream.writeBytes(lineEnd);
        }catch (Exception e){
            // Failures are logged here and not passed up, so the caller goes on to write later
            // parts.
            Crashlytics.logException(e);
        }
    }

    /**
     * Same layout as the other buildPart, except the form field name comes from key;
     * sendYBLMultiPartRequest uses it to name the part pancardImagePath.
     */
    private void buildPart(DataOutputStream dataOutputStream, String key, byte[] fileData, String fileName) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            dataOutputStream.writeBytes(lineEnd);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Every text part is labelled UTF-8, and its value is written as UTF-8 bytes.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        try {
            // Headers go through writeBytes, which keeps only the low byte of each char, so
            // parameterName must be ASCII.
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.write((parameterValue + lineEnd).getBytes("UTF-8"));
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Runs as an inner class of the activity: onPreExecute shows the dialogs on the UI thread,
     * doInBackground compresses the file off it, and onPostExecute builds and sends the body back
     * on it. Being non-static, it reads the activity's intent and sets its dialog fields.
     */
    public class ImageCompression extends AsyncTask<String, Void, Void> {

        private Context context;
        byte[] imageArray = null;
        /**
         * A larger image is scaled so that its longer side becomes 1280 and the other side keeps
         * the aspect ratio.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                String customMessage = "";
                if (getIntent().getStringExtra("upload_type") != null && getIntent().getStringExtra("upload_type").equalsIgnoreCase("FORM60"))
                    customMessage = getString(R.string.form_60_image_server_msg);
                else
                    customMessage = getString(R.string.pan_card_confirmation);

                // The progress handler and the non-cancelable Theme_Panel overlay stay up until a
                // response or error listener closes them.
                materialDialog = new ProgressBarHandler(ConfirmPANImage.this);
                materialDialog.setMessage(customMessage);
                mOverlayDialog = new Dialog(ConfirmPANImage.this, android.R.style.Theme_Panel);
                mOverlayDialog.setCancelable(false);
                try{
                    mOverlayDialog.show();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try{
                    materialDialog.show();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                // With no path, imageArray stays null and onPostExecute still sends, with an image
                // part that has no data.
                if (strings.length == 0 || strings[0] == null)
                    return null;

                imageArray = compressImage(strings[0]);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // TYPE YBL picks the JSON-style body and the YBL URL; any other TYPE picks the
                // flat PAN body. A missing TYPE throws into the catch and no request is built.
                if (getIntent().getStringExtra("TYPE").equalsIgnoreCase("YBL"))
                    sendYBLMultiPartRequest(imageArray);
                else
                    sendMultiPartRequest(imageArray);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * Fits the image at imagePath within 1280 x 1280 with its aspect ratio kept, turns it by
         * its EXIF orientation, overwrites photo_.jpg with a quality-80 JPEG and returns the same
         * JPEG as bytes, or null if the final encode fails.
         */
        public byte[] compressImage(String imagePath) {

            Bitmap scaledBitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();

//       by setting this field as true, the actual bitmap pixels are not loaded in the memory.
//       Just the bounds are loaded. If you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

            // After the bounds-only decode these hold the full size of the file, e.g. 3000 wide
            // and 4000 high.
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            float imgRatio = (float) actualWidth / (float) actualHeight;

//       width and height values are set maintaining the aspect ratio of the image

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // Portrait 3000 x 4000: imgRatio 0.75, so the scale is 1280/4000 = 0.32, giving
                // width 960 and height 1280. Landscape 4000 x 3000 gives 1280 x 960, and a square
                // 2000 x 2000 gives 1280 x 1280. An image within 1280 on both sides keeps its
                // size.
                if (imgRatio < 1) {
                    imgRatio = maxWidth / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxWidth;
                } else if (imgRatio > 1) {
                    imgRatio = maxHeight / actualWidth;
                    actualWidth = (int) maxHeight;
                    actualHeight = (int) (imgRatio * actualHeight);
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

//       setting inSampleSize value allows to load a scaled down version of the original image

            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//       inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false;

//       this options allow android to claim the bitmap memory if it runs low on memory
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A 16 KiB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];

            try {
//           load the bitmap from its path
                bmp = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }
            try {
                // RGB_565 uses two bytes per pixel with no alpha, so a 960 x 1280 target takes
                // 2,457,600 bytes; the JPEG output has no alpha anyway.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }

            // After the full decode, outWidth and outHeight hold the size of the decoded bitmap,
            // not the file, so these ratios map the sampled bitmap exactly onto the target; a
            // decode 1000 wide into a 960 target gives ratioX 0.96.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            // Scaling is around the target's centre, and the bitmap is drawn centred on that
            // point, so after scaling it covers the target from edge to edge.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            // The decoded bitmap is freed once drawn; only scaledBitmap is used after this.
            bmp.recycle();

            ExifInterface exif;
            try {
                exif = new ExifInterface(imagePath);
                // Read from the file before it is overwritten below. A missing tag gives 0; 6, 3
                // and 8 turn by 90, 180 and 270, and any other value keeps the identity matrix.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // Filtering smooths the turned pixels; for 90 or 270 the sides swap, e.g. 960 x
                // 1280 becomes 1280 x 960.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            try {
                // Overwrites the input file with the compressed JPEG; the next confirm tap writes
                // data back first, so a repeated tap starts again from the full capture.
                File file = new File(getExternalFilesDir(null), "photo_.jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // Encoded again in memory at the same quality; these bytes become imageArray and
                // are what the upload sends.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                return out.toByteArray();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            return null;
        }

        /**
         * Starts at 1. When the file is larger than the target on either side, it takes the
         * smaller of the rounded height and width ratios, then adds one while the pixel count
         * divided by its square exceeds twice the target's pixels. For a 3000 x 4000 file and a
         * 960 x 1280 target, both ratios are round(3.125) = 3, and 12,000,000 / 9 = 1,333,333 is
         * within 2,457,600, so 3 is returned.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
//        raw height and width of image
            int inSampleSize = 1;
            try {
                final int height = options.outHeight;
                final int width = options.outWidth;


                // A file already within the target skips the ratio step; a 1000 x 1000 file with
                // the same target stays at 1, since 1,000,000 pixels is below the cap.
                if (height > reqHeight || width > reqWidth) {

                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);


                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }

                final float totalPixels = width * height;


                final float totalReqPixelsCap = reqWidth * reqHeight * 2;


                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            return inSampleSize;
        }
    }
}
