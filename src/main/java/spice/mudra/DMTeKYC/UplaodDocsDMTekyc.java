/*
 * Collects a sender's KYC documents and uploads them in one multipart POST: a selfie, an ID proof,
 * an address proof, an optional PAN card image, and the matching document numbers. Each image tile
 * opens a camera/gallery chooser. The chosen picture is re-saved to a local file, then
 * ProceesImageAsync shrinks it off the UI thread and stores the JPEG bytes in the DocumentDetails
 * slot named by currentSelection. On submit, the fields are checked in a fixed order,
 * sendMultiPartRequest writes the body into multipartBody, and hitMultiPartService posts it
 * through a lazily created Volley queue. After a successful upload, the app either returns to the
 * dashboard or resumes a transaction flow whose data is read back from default shared preferences.
 */
package spice.mudra.DMTeKYC;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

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
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.DMTeKYC.UplaodDocDetailsDMTekyc;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.DoTransacDialog;
import spice.mudra.fragment.NomineeDetailsDialog;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;

/**
 * The activity is its own click listener for every tile and button. It is also registered as the
 * spinner listener, but both spinner callbacks are empty, so the selected positions are read only
 * at submit time through getSelectedItemPosition.
 */
public class UplaodDocsDMTekyc extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    RelativeLayout idPic, adressPic, selfPic, PANpic;
    RelativeLayout identity_num_layout, adress_num_layout;

    EditText edPanCard, identity_number, address_number;
    private Pattern pattern;
    Button submit;
    Spinner addressType, idType;
    ImageView successSelfPic, successAdresspic, successIDpic, successPANpic;
    /**
     * Created once in initUI and never reset, so a second pick for the same slot replaces the
     * earlier bytes instead of adding to them.
     */
    DocumentDetails docDetails;
    /**
     * mOverlayDialog covers the screen while the upload runs and mOverlayDialogAsync while an
     * image is compressed. Each is a non-cancelable panel shown together with a
     * ProgressBarHandler, and the matching listeners dismiss them.
     */
    Dialog mOverlayDialog, mOverlayDialogAsync;
    ImageView info_poi, info_poa;

    /**
     * These three strings frame the multipart body. The boundary is fixed once per activity
     * instance from its creation time. Every part delimiter and the Content-Type header in
     * mimeType must use that same value, or the server cannot split the parts. For example, each
     * part starts with "--apiclient-<millis>\r\n" and the body ends with
     * "--apiclient-<millis>--\r\n".
     */
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * Parallel arrays: spinner position i shows idTypeDisplayArray[i] and sends idTypeArray[i].
     * Index 0 is the prompt row, which submit rejects. Both arrays must keep the same length and
     * order, and the same holds for the two address arrays below.
     */
    String[] idTypeArray = new String[]{"Select ID Proof", "PASSPORT", "VOTER_ID", "DRIVING_LICENCE", "AADHAAR_CARD", "NREGA_CARD", "PAN_CARD"};
    String[] idTypeDisplayArray = new String[]{"Select ID Proof", "Passport", "Voter ID", "Driving license", "Aadhaar", "Nrega card", "PAN"};
    /**
     * Position 3 here is AADHAAR_CARD. The submit check hard-codes that index for the Verhoeff
     * checksum, so reordering this array would move the check onto a different document type.
     */
    String[] addTypeArray = {"Select Address Proof", "VOTER_ID", "DRIVING_LICENCE", "AADHAAR_CARD", "NREGA_CARD"};
    String[] addTypeDisplayArray = {"Select Address Proof", "Voter ID", "Driving license", "Aadhaar", "Nrega card"};
    /**
     * Names the slot that the next processed image fills. It is set when a tile is clicked and
     * read in onPostExecute. Its initial 0 matches no slot, so an image that arrives before any
     * tile click is dropped.
     */
    int currentSelection = 0;
    /**
     * Written by sendMultiPartRequest and handed to the request in hitMultiPartService, so the
     * body must be built before the service is hit.
     */
    private byte[] multipartBody;
    /**
     * Created on the first upload, reused by later submits, and stopped in onDestroy.
     */
    private RequestQueue uploadQueue;
    ProgressBarHandler materialDialog,materialDialogAsync;
    /**
     * Replaced in onCreate by the intent extras and forwarded unchanged as text parts.
     * getStringExtra yields null for an absent extra, and buildTextPart then sends the text
     * "null".
     */
    private String senderId = "", storeCode = "", userId = "", merchantId = "", accessToken = "", mpin;
    private Toolbar mToolbar;
    private TextView toolbarTitleText;
    private View view;
    private ImageView walletIcon;
    private TextView walletBalance;
    private ImageView backArrowImage;
    /**
     * The four PICK_IMAGE_REQUEST values double as slot identifiers for currentSelection, while
     * PIC_CAMERA_REQUEST only marks a camera return in onActivityResult. All five must stay
     * distinct so the comparisons in onPostExecute and onActivityResult do not collide.
     */
    private int PICK_IMAGE_REQUEST_SELF = 91;
    private int PICK_IMAGE_REQUEST_PAN = 92;
    private int PICK_IMAGE_REQUEST_ID = 93;
    private int PIC_CAMERA_REQUEST = 95;
    private int PICK_IMAGE_REQUEST_ADRESS = 94;

    /**
     * Set by openCameraIntent so that onActivityResult can find the camera output afterwards and
     * delete it.
     */
    private File file;
    private Uri imageToUploadUri;

    Intent mIntent;
    SharedPreferences pref;
    /**
     * A value of "m" (any case) sends the user straight to the dashboard after a successful
     * upload, ahead of any pending transaction flow. The null check covers an absent extra.
     */
    private String rbiMandate = "";

    /**
     * Filled from intent extras in onCreate. The sender fields are sent as text parts, and the two
     * address lines are joined with a single space into one "address" field.
     */
    private String name, mobileNum, adres1, adress2, pin, shopAdress1, shopAdress2, shop_pin, city, state, shop_city, shop_state, gender, dob;

    /**
     * Writes one file part: the boundary line, a Content-Disposition naming the field and
     * filename, a content-type line, a blank line, the raw bytes and a closing CRLF. The caller
     * must write the final closing boundary after the last part.
     */
    private void buildPart(DataOutputStream dataOutputStream, String key, byte[] fileData, String name) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + name + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            // ByteArrayInputStream.available() is the count of bytes still unread, so each read
            // fills the buffer exactly. For a 2.5 MiB image, the copy runs in chunks of 1 MiB, 1
            // MiB and 0.5 MiB, after which available() is 0.
            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            // An empty array makes the first read return no positive count, so only the headers
            // and the trailing CRLF are written. sendMultiPartRequest relies on this for the empty
            // PAN part.
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            dataOutputStream.writeBytes(lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes one plain-text form field: the boundary line, a Content-Disposition with the field
     * name, a content-type line, a blank line, then the value and CRLF. The value is
     * string-concatenated, so null is written as "null".
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.writeBytes(parameterValue + lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows desc in an alert with an empty title. It is used for a server failure message and for
     * Volley errors that are neither a timeout nor a connection error.
     */
    private void errorMessageDialog(String desc) {
        AlertManagerKt.showAlertDialog(UplaodDocsDMTekyc.this, "", desc);
    }

    /**
     * Binds the views, sets the toolbar title, hides the wallet views, gives each spinner an
     * adapter over its display array, and registers this activity as the click listener. It must
     * run after setContentView. Everything sits in one try, so a failure is logged and the
     * remaining bindings are skipped.
     */
    private void initUI() {
        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);

            setSupportActionBar(mToolbar);

            view = mToolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            toolbarTitleText.setText(R.string.upload_docs);
            identity_number = (EditText) findViewById(R.id.identity_number);
            address_number = (EditText) findViewById(R.id.address_number);

            walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
            walletBalance = (TextView) view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            // onPostExecute and the submit checks both dereference docDetails, so it has to exist
            // before any tile can be tapped.
            docDetails = new DocumentDetails();

            identity_num_layout = (RelativeLayout) findViewById(R.id.identity_num_layout);
            adress_num_layout = (RelativeLayout) findViewById(R.id.adress_num_layout);

            submit = (Button) findViewById(R.id.submit_details);
            successIDpic = (ImageView) findViewById(R.id.sucess_poi);
            successAdresspic = (ImageView) findViewById(R.id.sucess_poa);
            successPANpic = (ImageView) findViewById(R.id.sucess_pan);
            successSelfPic = (ImageView) findViewById(R.id.sucess_self);
            edPanCard = (EditText) findViewById(R.id.pan_number);

            idPic = (RelativeLayout) findViewById(R.id.id_pic);
            adressPic = (RelativeLayout) findViewById(R.id.address_pic);
            selfPic = (RelativeLayout) findViewById(R.id.self_pic);
            PANpic = (RelativeLayout) findViewById(R.id.pan_pic);

            idType = (Spinner) findViewById(R.id.id_type);
            idType.setOnItemSelectedListener(UplaodDocsDMTekyc.this);

            // The spinner shows only display labels. The code that is sent comes from idTypeArray
            // at the same position.
            ArrayAdapter<String> aa = new ArrayAdapter<>(UplaodDocsDMTekyc.this, android.R.layout.simple_spinner_item, idTypeDisplayArray);
            aa.setDropDownViewResource(R.layout.docs_spinner_item);
            idType.setAdapter(aa);


            addressType = (Spinner) findViewById(R.id.adress_type);
            addressType.setOnItemSelectedListener(UplaodDocsDMTekyc.this);

            // Same pattern for the address spinner, over addTypeDisplayArray with addTypeArray as
            // its code array.
            ArrayAdapter<String> aa1 = new ArrayAdapter<>(UplaodDocsDMTekyc.this, android.R.layout.simple_spinner_item, addTypeDisplayArray);
            aa1.setDropDownViewResource(R.layout.docs_spinner_item);
            addressType.setAdapter(aa1);

            submit.setOnClickListener(UplaodDocsDMTekyc.this);
            backArrowImage.setOnClickListener(this);
            idPic.setOnClickListener(UplaodDocsDMTekyc.this);
            adressPic.setOnClickListener(UplaodDocsDMTekyc.this);
            selfPic.setOnClickListener(UplaodDocsDMTekyc.this);
            PANpic.setOnClickListener(UplaodDocsDMTekyc.this);
            info_poi.setOnClickListener(UplaodDocsDMTekyc.this);
            info_poa.setOnClickListener(UplaodDocsDMTekyc.this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(UplaodDocsDMTekyc.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private SSLSocketFactory newSslSocketFactory() {
        try {
            @SuppressWarnings("SpellCheckingInspection")
            char[] passphrase = "android".toCharArray();
            KeyStore ks = KeyStore.getInstance("BKS");
            try (InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin)) {
                ks.load(in, passphrase);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Shows a non-cancelable Camera/Gallery/Cancel chooser. show() returns at once, so the caller
     * sets currentSelection before the user picks. The request code passed on does not decide the
     * slot: Gallery always uses PICK_IMAGE_REQUEST_SELF, and the image is routed by
     * currentSelection.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(UplaodDocsDMTekyc.this);
            builder.setTitle("Add Image");
            builder.setCancelable(false);

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        // Entries are matched by their label text, so renaming an item in the
                        // array also requires changing these comparisons.
                        if (items[item].equals("Camera")) {
                            openCameraIntent(PIC_CAMERA_REQUEST);
                        } else if (items[item].equals("Gallery")) {

                            sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            builder.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Loads the full bitmap from the Uri on the calling thread and re-encodes it as a quality-100
     * JPEG named photo_cme.jpg in the app's external files folder. It then starts
     * ProceesImageAsync on that path. Because of this copy, the background task always reads a
     * plain file path, whether the source was the camera file or a gallery content Uri. Each pick
     * overwrites the same file name.
     */
    public void ProcessImage(Uri imagePath) {
        try {
            Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                    imagePath);
            File file = new File(getExternalFilesDir(null), "photo_cme.jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // This path string must name the same file written above: the external files
                // folder plus "/photo_cme.jpg".
                new ProceesImageAsync().execute(getExternalFilesDir(null) + "/photo_cme.jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Parses the stored transaction JSON and picks the next screen. Code "000" sets the
     * beneficiary refresh flag, then opens NomineeDetailsDialog when insFlag is "Y" and
     * DoTransacDialog otherwise. Code "030" opens DoTransacDialog without touching the flag. Any
     * other code shows responseDesc and, once dismissed, marks kycrefresh, sets the flag and
     * finishes the activity.
     */
    public void handleBeneAdditionRespo(String dataResponse, String balance, String sendID, String senderName) {
        try {
            TransacConfirmResponse data = new Gson().fromJson(dataResponse, TransacConfirmResponse.class);

            // A null response code or an unparsable string throws here. The outer catch logs it
            // and no dialog is shown.
            if (data.getResponseCode().equalsIgnoreCase("000")) {
                try {
                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                    if (data.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                        // The nominee route also passes transId from the payload, while the
                        // DoTransacDialog routes pass fromKYC=true instead.
                        NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        bundle.putString("id", sendID);
                        bundle.putString("transId", data.getPayload().getTransId());
                        bundle.putString("senderName", senderName);
                        bundle.putString("senderBalance", balance);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        DoTransacDialog dialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        bundle.putString("id", sendID);
                        bundle.putString("senderBalance", balance);
                        bundle.putBoolean("fromKYC", true);
                        bundle.putString("senderName", senderName);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (data.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog dialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    bundle.putString("id", sendID);
                    bundle.putString("senderBalance", balance);
                    bundle.putBoolean("fromKYC", true);
                    bundle.putString("senderName", senderName);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // responseDesc is rendered through Html.fromHtml, so markup in the server text is
                // shown formatted.
                AlertManagerKt.showSpannedAlertDialog(
                        UplaodDocsDMTekyc.this,
                        "",
                        Html.fromHtml(data.getResponseDesc()),
                        "",
                        () -> {
                            try {
                                // apply() writes in the background, so finish() does not wait for
                                // the preference to reach disk. The Bv variant uses commit() for
                                // the same key.
                                pref.edit().putBoolean("kycrefresh", true).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            finish();
                            return null;
                        }
                );
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Takes the same routes as handleBeneAdditionRespo for "000", "030" and other codes. Here each
     * dialog branch has its own try, so a failure in one is logged on its own, and the kycrefresh
     * preference is written synchronously with commit().
     */
    public void handleBeneAdditionRespoBv(String dataResponse, String senderBal, String senderId, String senderName) {
        try {
            TransacConfirmResponse data = new Gson().fromJson(dataResponse, TransacConfirmResponse.class);

            if (data.getResponseCode().equalsIgnoreCase("000")) {
                try {
                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                    if (data.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                        try {
                            NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", data);
                            bundle.putString("id", senderId);
                            bundle.putString("transId", data.getPayload().getTransId());
                            bundle.putString("senderBalance", senderBal);
                            bundle.putString("senderName", senderName);
                            dialog.setArguments(bundle);
                            dialog.show(getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            DoTransacDialog dialog = new DoTransacDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", data);
                            bundle.putString("id", senderId);
                            bundle.putString("senderBalance", senderBal);
                            bundle.putBoolean("fromKYC", true);
                            bundle.putString("senderName", senderName);
                            dialog.setArguments(bundle);
                            dialog.show(getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (data.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog dialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    bundle.putString("id", senderId);
                    bundle.putString("senderBalance", senderBal);
                    bundle.putBoolean("fromKYC", true);
                    bundle.putString("senderName", senderName);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                AlertManagerKt.showSpannedAlertDialog(UplaodDocsDMTekyc.this, "", Html.fromHtml(data.getResponseDesc()), "", () -> {
                    try {
                        pref.edit().putBoolean("kycrefresh", true).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                    finish();
                    return null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only code "030" is singled out and always leads to DoTransacDialog. Every other code, "000"
     * included, goes through the insFlag check. Unlike the beneficiary handlers, no branch
     * finishes the activity or shows the description text.
     */
    public void handleTransconfirmRespo(String dataResponse, String senderBal, String sendrID, String senderName) {
        try {
            TransacConfirmResponse data = new Gson().fromJson(dataResponse, TransacConfirmResponse.class);
            // getPayload() is read for every code except "030". An absent payload throws, which
            // the outer catch logs, and no dialog appears.
            if (!data.getResponseCode().equalsIgnoreCase("030")) {
                if (data.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        bundle.putString("id", sendrID);
                        bundle.putString("transId", data.getPayload().getTransId());
                        bundle.putString("senderName", senderName);
                        bundle.putString("senderBalance", senderBal);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog dialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        bundle.putString("id", sendrID);
                        bundle.putString("senderBalance", senderBal);
                        bundle.putBoolean("fromKYC", true);
                        bundle.putString("senderName", senderName);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                try {
                    DoTransacDialog dialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    bundle.putString("id", sendrID);
                    bundle.putString("senderBalance", senderBal);
                    bundle.putString("senderName", senderName);
                    bundle.putBoolean("fromKYC", true);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes exactly like handleTransconfirmRespo. The bundles carry the same keys and values,
     * only put in a different order.
     */
    public void handleTransconfirmRespoBv(String dataResponse, String senderBal, String snedrID, String senderName) {
        try {
            TransacConfirmResponse data = new Gson().fromJson(dataResponse, TransacConfirmResponse.class);

            if (!data.getResponseCode().equalsIgnoreCase("030")) {

                if (data.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        bundle.putString("id", snedrID);
                        bundle.putString("senderName", senderName);
                        bundle.putString("transId", data.getPayload().getTransId());
                        bundle.putString("senderBalance", senderBal);

                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog dialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", data);
                        bundle.putString("id", snedrID);
                        bundle.putString("senderName", senderName);
                        bundle.putString("senderBalance", senderBal);
                        bundle.putBoolean("fromKYC", true);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                try {
                    DoTransacDialog dialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    bundle.putString("id", snedrID);
                    bundle.putString("senderBalance", senderBal);
                    bundle.putString("senderName", senderName);
                    bundle.putBoolean("fromKYC", true);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts multipartBody to CORE_URL plus "kyc/doc/upload/v1" with the shared boundary in the
     * Content-Type. The body is captured when the request object is built, so sendMultiPartRequest
     * must fill the field first. The analytics event has its own try so that its failure cannot
     * block the upload.
     */
    public void hitMultiPartService() {

        try {
            MudraApplication.setGoogleEvent(UplaodDocsDMTekyc.this.getClass().getSimpleName() + "- Upload registration docs entered-DMT", "Submitted", "Upload registration docs entered-DMT");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MultipartRequest mMultipartRequest = new MultipartRequest(Constants.CORE_URL + "kyc/doc/upload/v1", null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        // Each dismissal has its own try, so a failure of one still lets the other
                        // close and the response be parsed.
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The body is decoded as UTF-8. getString throws if responseStatus,
                        // responseDesc or responseCode is absent; that is logged, and with the
                        // progress already hidden the user sees no message.
                        String json = new String(response.data, "UTF-8");
                        JSONObject obj = new JSONObject(json);

                        String status = obj.getString("responseStatus");
                        String msg = obj.getString("responseDesc");
                        String code = obj.getString("responseCode");


                        // Status is compared case-insensitively. A status other than "SU" or "FL"
                        // produces no UI at all.
                        if (status.equalsIgnoreCase("SU")) {
                            // The follow-up runs in the alert's callback, so navigation waits
                            // until the user acknowledges the success message.
                            AlertManagerKt.showAlertDialog(UplaodDocsDMTekyc.this, "", msg, () -> {
                                if (rbiMandate != null && rbiMandate.equalsIgnoreCase("m")) {
                                    Intent intent = new Intent(UplaodDocsDMTekyc.this, DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF")) {
                                    handleTransconfirmRespo(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION")) {
                                    handleBeneAdditionRespo(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF_BV")) {
                                    handleTransconfirmRespoBv(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION_BV")) {
                                    handleBeneAdditionRespoBv(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                } else {

                                    try {
                                        // Fallback: the dashboard opens with NEW_TASK|CLEAR_TASK,
                                        // which closes the existing task's activities. key_intent
                                        // is then committed as "init" for the next screen to read.
                                        Intent intent = new Intent(UplaodDocsDMTekyc.this, DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        pref.edit().putString("key_intent", "init").commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                return null;
                            });
                        } else if (status.equalsIgnoreCase("FL")) {
                            // The logout code is checked only when the status is "FL". Any other
                            // failure code shows responseDesc instead.
                            if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(UplaodDocsDMTekyc.this, "", "", "", false);
                            } else {
                                errorMessageDialog(msg);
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
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String json = new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Volley errors map to three messages: a timeout error, a connection
                        // error, and a generic "something wrong" message for everything else.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(UplaodDocsDMTekyc.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            // A NoConnectionError while the device still reports a network is
                            // shown with the timeout text. Only when no network is found does the
                            // user get the no-internet message.
                            if (CheckInternetConnection.haveNetworkConnection(UplaodDocsDMTekyc.this)) {
                                AlertManagerKt.showAlertDialog(UplaodDocsDMTekyc.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(UplaodDocsDMTekyc.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            errorMessageDialog(getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // Each attempt may take up to 300000 ms (five minutes). Volley's default retry count
            // and backoff apply, so a timed-out attempt is retried with a longer timeout and the
            // same body can reach the server more than once.
            mMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                    300000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The queue is built on first use only. Production builds pass an OKHttpStack built
            // from the request URL's host, while other builds use Volley's default stack. A URL
            // that cannot be parsed throws, is logged, and the request is never queued.
            if (uploadQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    uploadQueue = Volley.newRequestQueue(this);
                } else {
                    uploadQueue = Volley.newRequestQueue(this, new OKHttpStack(new URL(mMultipartRequest.getUrl()).getHost()));
                }
            }
            uploadQueue.add(mMultipartRequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Any RESULT_OK that carries a data Uri goes to ProcessImage, whatever the request code, which
     * covers gallery picks. A camera return without a Uri uses the one prepared in
     * openCameraIntent. Cancelled results leave every slot unchanged.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        try {
            if (resCode == RESULT_OK && data != null && data.getData() != null) {
                try {
                    ProcessImage(data.getData());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resCode == RESULT_OK && reqCode == PIC_CAMERA_REQUEST) {

                try {
                    Uri imagePath = imageToUploadUri;
                    // Notifies observers of that Uri that its content has changed before it is
                    // read.
                    getContentResolver().notifyChange(imagePath, null);
                    ProcessImage(imageToUploadUri);
                    // the camera file is only removed once it has been handed over
                    try {
                        // ProcessImage has already decoded this picture and re-saved it into the
                        // app folder on this thread, so deleting the camera file does not affect
                        // the background task that follows.
                        if (file.exists())
                            file.delete();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Dispatches on the identity of the clicked view. Every branch logs its own exceptions, so one
     * failing branch never crashes the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == selfPic) {
                try {
                    // selectImage only shows the chooser and returns, so currentSelection is set
                    // before the user decides. Tapping another tile before choosing switches the
                    // slot that the next image fills.
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_SELF;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(UplaodDocsDMTekyc.this.getClass().getSimpleName() + "- Click a selfie-DMT", "Clicked", "Click a selfie-DMT");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == adressPic) {
                try {
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_ADRESS;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(UplaodDocsDMTekyc.this.getClass().getSimpleName() + "- Upload Address Proof-DMT", "Clicked", "Upload Address Proof-DMT");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == idPic) {
                try {
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_ID;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(UplaodDocsDMTekyc.this.getClass().getSimpleName() + "- Upload Identity Proof-DMT", "Clicked", "Upload Identity Proof-DMT");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == PANpic) {
                try {
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_PAN;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(UplaodDocsDMTekyc.this.getClass().getSimpleName() + "- Upload Pan Card-DMT", "Clicked", "Upload Pan Card-DMT");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == submit) {
                try {
                    // The PAN format is five uppercase letters, four digits and one uppercase
                    // letter, and matches() requires the whole trimmed text to fit. For example,
                    // "ABCDE1234F" passes, while "abcde1234f" and "ABCDE1234" fail.
                    pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    // The checks run in a fixed order: selfie, ID type, ID number, ID image,
                    // address type, Aadhaar checksum, address number, address image, then the PAN
                    // checks. The first one that fails shows its toast and stops, so each tap
                    // reports at most one problem.
                    if (!docDetails.isselfImageUpload()) {
                        Toast.makeText(UplaodDocsDMTekyc.this, R.string.upload_image, Toast.LENGTH_SHORT).show();
                    } else if (idType.getSelectedItemPosition() == 0) {
                        Toast.makeText(UplaodDocsDMTekyc.this, R.string.id_proof_type_requireds, Toast.LENGTH_SHORT).show();
                    } else if (identity_number.getText().toString().length() == 0) {
                        Toast.makeText(UplaodDocsDMTekyc.this, "Please enter " + idTypeDisplayArray[idType.getSelectedItemPosition()] + " number", Toast.LENGTH_SHORT).show();
                    } else if (!docDetails.isidProofUpload()) {
                        Toast.makeText(UplaodDocsDMTekyc.this, R.string.upload_id, Toast.LENGTH_SHORT).show();
                    } else if (addressType.getSelectedItemPosition() == 0) {
                        Toast.makeText(UplaodDocsDMTekyc.this, R.string.add_proof_type_requireds, Toast.LENGTH_SHORT).show();
                    } else if (addressType.getSelectedItemPosition() == 3 && !VerhoeffAlgorithm.validateVerhoeff(address_number.getText().toString())) {
                        Toast.makeText(UplaodDocsDMTekyc.this, getResources().getString(R.string.sender_valid_adar_num), Toast.LENGTH_SHORT).show();
                    } else if (address_number.getText().toString().length() == 0) {
                        Toast.makeText(UplaodDocsDMTekyc.this, "Please enter " + addTypeDisplayArray[addressType.getSelectedItemPosition()] + " number", Toast.LENGTH_SHORT).show();
                    } else if (!docDetails.isadressImage()) {
                        Toast.makeText(UplaodDocsDMTekyc.this, R.string.upload_address_proof, Toast.LENGTH_SHORT).show();
                    } else if (docDetails.ispanCradImage()) {
                        try {
                            if (edPanCard.getText().toString().length() == 0) {
                                Toast.makeText(UplaodDocsDMTekyc.this, R.string.please_enter_pan_num, Toast.LENGTH_SHORT).show();
                            } else {
                                if (!pattern.matcher(edPanCard.getText().toString().trim()).matches()) {
                                    Toast.makeText(UplaodDocsDMTekyc.this, getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();
                                } else {
                                    sendMultiPartRequest();
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        sendMultiPartRequest();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == info_poi) {
                try {
                    AlertManagerKt.showAlertDialog(
                            UplaodDocsDMTekyc.this,
                            "",
                            "",
                            () -> null);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Inflates the layout and runs initUI before reading the extras, so every view exists before
     * any handler can fire.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_docs_cont_activity);
        initUI();
        try {
            senderId = getIntent().getStringExtra(UplaodDocDetailsDMTekyc.SENDER_ID);
            storeCode = getIntent().getStringExtra(UplaodDocDetailsDMTekyc.STORE_CODE);
            userId = getIntent().getStringExtra(UplaodDocDetailsDMTekyc.USER_ID);
            merchantId = getIntent().getStringExtra(UplaodDocDetailsDMTekyc.MERCHANT_ID);
            accessToken = getIntent().getStringExtra(UplaodDocDetailsDMTekyc.ACCESS_TOKEN);
            mpin = getIntent().getStringExtra(UplaodDocDetailsDMTekyc.MPIN);
            rbiMandate = getIntent().getStringExtra("rbiMandate");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // pref is assigned before the extras are read, so it is available to the response
            // handlers even if getExtras() returns null and the rest of this block throws.
            pref = PreferenceManager.getDefaultSharedPreferences(UplaodDocsDMTekyc.this);

            mIntent = getIntent();
            name = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.NAME);
            mobileNum = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.MOBILE_NUMBER);
            adres1 = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.MAIN_ADDRESS_1);
            adress2 = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.MAIN_ADDRESS_2);
            pin = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.PIN_CD0E);
            shopAdress1 = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.SHOP_ADDRESS_1);
            shopAdress2 = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.SHOP_ADDRESS_2);
            shop_pin = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.SHOP_PIN_CD0E);
            city = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.CITY);
            state = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.STATE);
            shop_city = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.SHOP_CITY);
            shop_state = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.SHOP_STATE);
            gender = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.GENDER);
            dob = mIntent.getExtras().getString(UplaodDocDetailsDMTekyc.DOB);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops the queue's dispatchers so that a request still pending is not processed further once
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (uploadQueue != null) {
            uploadQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Asks the camera to write its picture to photo_cme.jpg in the external storage root. This is
     * the same name as ProcessImage's copy but in a different folder. The file and its Uri are
     * kept for onActivityResult.
     */
    public void openCameraIntent(int CAMERA_REQUEST) {
        try {
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(intentPicture, CAMERA_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void sendFileIntent(int GALLERY_REQUEST) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows the overlay and progress dialogs, builds the whole multipart body into multipartBody,
     * then calls hitMultiPartService. The dialogs are closed only by the upload's response or
     * error listener.
     */
    public void sendMultiPartRequest() {
        try {
            materialDialog = new ProgressBarHandler(UplaodDocsDMTekyc.this);
            materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);
            try {
                mOverlayDialog.show();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                materialDialog.show();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // All three image parts use the filename "idProofFile.jpg", so the server can tell
            // them apart only by field name. The submit checks guarantee these three slots already
            // hold bytes.
            buildPart(dos, "addrProofDocPic", docDetails.getAdressImage(), "idProofFile.jpg");
            buildPart(dos, "idProofDocPic", docDetails.getIdimage(), "idProofFile.jpg");
            buildPart(dos, "profilePic", docDetails.getSelfImage(), "idProofFile.jpg");

            if (docDetails.ispanCradImage()) {
                buildPart(dos, "panCardImg", docDetails.getPANimage(), "idProofFile.jpg");
            } else {
                buildPart(dos, "panCardImg", new byte[0], "");
            }

            buildTextPart(dos, "tnc", "1");
            // The spinner positions index the code arrays, not the display arrays. Submit has
            // already rejected position 0.
            buildTextPart(dos, "addrProofDocType", addTypeArray[addressType.getSelectedItemPosition()]);
            buildTextPart(dos, "addrProofDocNo", address_number.getText().toString());
            buildTextPart(dos, "idProofDocType", idTypeArray[idType.getSelectedItemPosition()]);
            buildTextPart(dos, "idProofNo", identity_number.getText().toString());
            buildTextPart(dos, "token", CommonUtility.getAuth());
            buildTextPart(dos, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(UplaodDocsDMTekyc.this).getString("bcAgentId", ""));
            buildTextPart(dos, "merchantId", merchantId);
            buildTextPart(dos, "storeCode", storeCode);
            // Uses the current time in milliseconds, so each submit carries a new uniqueId.
            buildTextPart(dos, "uniqueId", System.currentTimeMillis() + "");
            buildTextPart(dos, "userId", userId);
            buildTextPart(dos, "accessToken", accessToken);
            buildTextPart(dos, "senderId", senderId);
            buildTextPart(dos, "mpin", mpin);
            buildTextPart(dos, "requestType", "SELF");
            buildTextPart(dos, "requestMedium", "APP");
            buildTextPart(dos, "senderName", name);
            buildTextPart(dos, "gender", gender);
            buildTextPart(dos, "dob", dob);
            buildTextPart(dos, "address", adres1 + " " + adress2);
            buildTextPart(dos, "state", state);
            buildTextPart(dos, "city", city);
            buildTextPart(dos, "pincode", pin);
            buildTextPart(dos, "panCardNo", edPanCard.getText().toString().trim());

            buildTextPart(dos, "deviceId", CommonUtility.getDeviceId(UplaodDocsDMTekyc.this));
            buildTextPart(dos, "deviceType", "mobile");
            buildTextPart(dos, "imei", CommonUtility.getImeiNumber(UplaodDocsDMTekyc.this));
            buildTextPart(dos, "handsetModel", CommonUtility.encodeString(android.os.Build.MODEL));
            buildTextPart(dos, "handsetMake", CommonUtility.encodeString(android.os.Build.MANUFACTURER));
            buildTextPart(dos, "mobileOS", "Android" + CommonUtility.encodeString(android.os.Build.VERSION.RELEASE));
            buildTextPart(dos, "isMobileApp", "true");
            buildTextPart(dos, "celId", CommonUtility.getCellID(UplaodDocsDMTekyc.this));
            buildTextPart(dos, "appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(UplaodDocsDMTekyc.this)));
            buildTextPart(dos, "agentEmail", CommonUtility.getEmailId(UplaodDocsDMTekyc.this));
            buildTextPart(dos, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(UplaodDocsDMTekyc.this)));
            buildTextPart(dos, "mnc", CommonUtility.getMNC(UplaodDocsDMTekyc.this));
            buildTextPart(dos, "lac", CommonUtility.encodeString(CommonUtility.getLAC(UplaodDocsDMTekyc.this)));
            buildTextPart(dos, "userAgent", PreferenceManager.getDefaultSharedPreferences(UplaodDocsDMTekyc.this).getString("userAgent", ""));
            buildTextPart(dos, "geoCode", CommonUtility.fetchLocation());
            buildTextPart(dos, "geoAccuracy", PreferenceManager.getDefaultSharedPreferences(UplaodDocsDMTekyc.this).getString("accuracy_location", ""));
            buildTextPart(dos, "senderMobileNo", mobileNum);
            buildTextPart(dos, "batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
            buildTextPart(dos, "mobileOperator", "");

            try {
                buildTextPart(dos, "internetType", CommonUtility.isConected(UplaodDocsDMTekyc.this));
                // These three fields sit in their own try, so a failure among them is logged and
                // the udf fields and closing boundary are still written.
                buildTextPart(dos, "isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                buildTextPart(dos, "locProvider", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The ten udf fields are always sent as empty strings.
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

            // The closing delimiter, boundary followed by "--", must come after the last part.
            // DataOutputStream has no buffer of its own, so toByteArray already holds every byte
            // written without a flush.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            multipartBody = bos.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            hitMultiPartService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Holds four image slots, each made of a flag and a JPEG byte array. onPostExecute sets the
     * flag and the bytes together, submit checks only the flags, and sendMultiPartRequest reads
     * only the bytes.
     */
    public class DocumentDetails {

        public byte[] adressImage;
        public boolean isidProofUpload = false;
        public byte[] Idimage;
        public boolean isselfImageUpload = false;
        public byte[] selfImage;
        public boolean isadressImage = false;
        public boolean ispanCradImage = false;
        public byte[] PANimage;

        public byte[] getAdressImage() {
            return adressImage;
        }

        public byte[] getIdimage() {
            return Idimage;
        }

        public byte[] getPANimage() {
            return PANimage;
        }

        public byte[] getSelfImage() {
            return selfImage;
        }

        public boolean isadressImage() {
            return isadressImage;
        }

        public boolean isidProofUpload() {
            return isidProofUpload;
        }

        public boolean ispanCradImage() {
            return ispanCradImage;
        }

        public boolean isselfImageUpload() {
            return isselfImageUpload;
        }

        public void setAdressImage(byte[] adressImage) {
            this.adressImage = adressImage;
        }

        public void setIdimage(byte[] idimage) {
            Idimage = idimage;
        }

        public void setIsadressImage(boolean adressImage) {
            isadressImage = adressImage;
        }

        public void setIsidProofUpload(boolean idProofUpload) {
            isidProofUpload = idProofUpload;
        }

        public void setIspanCradImage(boolean panCradImage) {
            ispanCradImage = panCradImage;
        }

        public void setIsselfImageUpload(boolean selfImageUpload) {
            isselfImageUpload = selfImageUpload;
        }

        public void setPANimage(byte[] PANimage) {
            this.PANimage = PANimage;
        }

        public void setSelfImage(byte[] selfImage) {
            this.selfImage = selfImage;
        }
    }

    /**
     * Shrinks one picked image off the UI thread. onPreExecute shows a blocking overlay,
     * doInBackground fills imageArray with compressed JPEG bytes, and onPostExecute stores them in
     * the slot named by currentSelection.
     */
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {

        private Context context;
        byte[] imageArray;
        /**
         * Bounding box for the output. Images larger than this in either dimension are fitted
         * inside it with their aspect ratio kept.
         */
        private final static float maxHeight = 1280.0f;
        private final static float maxWidth = 1280.0f;

        /**
         * First takes the smaller of the rounded height and width ratios, then raises the factor
         * until the decoded pixel count is at most twice the target area. For example, a 4000x3000
         * source with a 1280x960 target gives round(3.125)=3 for both ratios. 12,000,000/9 is
         * about 1.33 million, under the 2,457,600 cap, so 3 is returned.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            final int height;
            final int width;
            int inSampleSize = 1;

            try {
                height = options.outHeight;
                width = options.outWidth;

                if (height > reqHeight || width > reqWidth) {

                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                // If reading the sizes fails, a factor of 1 decodes at full size.
                return 1;
            }
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // This second pass keeps a rounded-down ratio from loading too much. If the ratios had
            // given 2, then 12,000,000/4 = 3,000,000 would exceed 2,457,600, and the factor would
            // rise to 3.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
            return inSampleSize;
        }

        /**
         * Reads the image bounds, fits the target size into 1280x1280 and decodes with sampling.
         * It then draws the result scaled onto an RGB_565 canvas, rotates it by the EXIF
         * orientation, saves a side copy and returns quality-80 JPEG bytes. It returns null only
         * when that final encode fails.
         */
        public byte[] compressImage(String filePath) {
            // Get the dimensions of the bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();

            // By setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            // you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            // the compressed image is at most 1280x1280

            float imgRatio = (float) actualWidth / actualHeight;
            float maxRatio = maxWidth / maxHeight;

            // width and height values are set maintaining the aspect ratio of the image

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // A ratio below 1 means a tall image, so the height is pinned to 1280 and the
                // width scaled by the same factor. For example, 3000x4000 gives a factor of
                // 1280/4000 = 0.32, a width of 960 and a height of 1280.
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    // A wide image pins the width instead. For example, 4000x3000 gives a factor
                    // of 0.32, a height of 960 and a width of 1280.
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    // An oversized square image becomes exactly 1280x1280. An image no larger than
                    // 1280 on both sides skips this block and keeps its own size.
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

            // setting inSampleSize value allows to load a scaled down version of the original image

            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

            // inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false;
            options.inDither = false;

            // this options allow android to claim the bitmap memory if it runs low on memory
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A 16 KiB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];

            // If this decode runs out of memory, the error is logged and bmp stays null. The
            // drawing step then throws, and doInBackground's catch leaves the slot unfilled.
            try {
                //  load the bitmap from its path
                bmp = BitmapFactory.decodeFile(filePath, options);

            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }
            Bitmap scaledBitmap = null;

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }

            // After the sampled decode, options.outWidth and outHeight hold the decoded bitmap's
            // size, so these ratios map it onto the target. For example, 4000x3000 sampled by 3
            // decodes to about 1333x1000, giving a ratioX of about 1280/1333, or 0.96.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            // Scaling about the canvas centre, combined with drawing the bitmap centred on that
            // same point, makes the scaled image cover the canvas exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            // The source bitmap is released as soon as it has been drawn, since only scaledBitmap
            // is used from here on.
            bmp.recycle();

            // check the rotation of the image and display it properly
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);

                // EXIF orientation values 6, 3 and 8 mean the picture must turn 90, 180 and 270
                // degrees clockwise. Any other value, including the default 0, leaves the matrix
                // as the identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // The rotation swaps width and height for the 90 and 270 cases, so a 1280x960
                // canvas becomes 960x1280.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            try {
                // The side copy photo_.jpg goes to the app's external files folder. The returned
                // bytes come from a separate encode below, not from this file.
                File file = new File(getExternalFilesDir(null), "photo_.jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Re-encodes at quality 80 into memory. These bytes become the slot's content and
                // the multipart file part.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                byte[] bmpData = bos.toByteArray();
                return bmpData;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        /**
         * Runs on the UI thread before the work starts. imageArray is cleared so that a previous
         * run's bytes cannot be stored again if this run produces none.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            imageArray = null;
            try {
                materialDialogAsync = new ProgressBarHandler(UplaodDocsDMTekyc.this);
                materialDialogAsync.setMessage(getResources().getString(R.string.image_confirmation));
                mOverlayDialogAsync = new Dialog(UplaodDocsDMTekyc.this, android.R.style.Theme_Panel);
                mOverlayDialogAsync.setCancelable(false);
                try {
                    mOverlayDialogAsync.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    materialDialogAsync.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Only the first parameter is used. A null or absent path leaves imageArray null, and any
         * exception during compression is logged with the same result.
         */
        @Override
        public Void doInBackground(String... params) {
            try {
                if (params.length != 0) {
                    String imagePath = params[0];

                    if (imagePath != null) {
                        imageArray = compressImage(imagePath);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        /**
         * Closes both dialogs, then files the bytes under currentSelection as it stands now, not
         * as it stood when the task started. A null imageArray changes no slot and shows no tick.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                mOverlayDialogAsync.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                materialDialogAsync.hide();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (imageArray != null) {

                    // Each branch shows the slot's tick, sets its flag and stores the bytes. The
                    // flag and the bytes must change together, because submit checks only the flag
                    // while the request body reads only the bytes.
                    if (currentSelection == PICK_IMAGE_REQUEST_ADRESS) {
                        try {
                            successAdresspic.setVisibility(View.VISIBLE);
                            docDetails.setIsadressImage(true);
                            docDetails.setAdressImage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (currentSelection == PICK_IMAGE_REQUEST_ID) {
                        try {
                            successIDpic.setVisibility(View.VISIBLE);
                            docDetails.setIsidProofUpload(true);
                            docDetails.setIdimage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (currentSelection == PICK_IMAGE_REQUEST_PAN) {
                        try {
                            successPANpic.setVisibility(View.VISIBLE);
                            docDetails.setIspanCradImage(true);
                            docDetails.setPANimage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        try {
                            successSelfPic.setVisibility(View.VISIBLE);
                            docDetails.setIsselfImageUpload(true);
                            docDetails.setSelfImage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
