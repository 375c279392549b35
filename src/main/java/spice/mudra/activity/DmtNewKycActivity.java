/*
 * Collects a sender's KYC documents (a selfie, an identity proof, an address proof and an optional
 * PAN image) and uploads them as one hand-built multipart/form-data request. Document types come
 * from preferences, or from built-in defaults, as parallel key and label lists that feed two
 * spinners. Spinner choices and the Aadhaar side callback set isAadhaarSelected, isAadhaarIdentity
 * and isVoterPassportSelected, which decide which views show, what submit checks and which image
 * fills each multipart field. A tile tap records the target slot in currentSelection; the camera
 * or gallery result then reaches ProceesImageAsync, which shrinks the image and stores JPEG bytes
 * in docDetails. Submit validates, may ask for Aadhaar consent, then sendMultiPartRequest builds
 * the body and hitMultiPartService posts it with Volley. On success the stored transactionAction
 * preference picks the next step: the dashboard, or resuming a transaction or beneficiary flow
 * through the OTP, nominee and transaction dialogs.
 */
package spice.mudra.activity;

import android.app.Activity;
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
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.BeneAdditionOTPDialog;
import spice.mudra.fragment.DoTransacDialog;
import spice.mudra.fragment.NomineeDetailsDialog;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.interfaces.AadhaarImageInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the click and spinner listener for its own views and as the VolleyResponse sink for
 * requests it starts. The BeneAdditionInterface callbacks receive OTP results, and the
 * AadhaarImageInterface callbacks aadhaarImageSide and nothingSelected set the Aadhaar flags.
 */
public class DmtNewKycActivity extends RuntimePermissionsActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, VolleyResponse, BeneAdditionInterface, AadhaarImageInterface {
    RelativeLayout identity_num_layout, adress_num_layout;
    ImageView check_box;
    EditText identity_number, address_number, edPanCard;
    Spinner idType, addressType;
    Intent mIntent;
    TextView txtAddressProof, impsButton, tvAddressProof, changeAadhaar, changeAadhaarAddress;
    /**
     * Distinct startActivityForResult codes. The four PICK_IMAGE values also serve as
     * currentSelection markers that name which document slot the next processed image fills.
     */
    private int PICK_IMAGE_REQUEST_SELF = 91;
    private int PICK_IMAGE_REQUEST_PAN = 92;
    private int PICK_IMAGE_REQUEST_ID = 93;
    /**
     * PIC_CAMERA_REQUEST is used for the file-URI camera path below Android N, and
     * PIC_CAMERA_REQUEST_HIGEHER for the FileProvider path on N and above. onActivityResult tells
     * the two apart by these codes.
     */
    private int PIC_CAMERA_REQUEST = 95;
    private int PIC_CAMERA_REQUEST_HIGEHER = 96;
    private int PICK_IMAGE_REQUEST_ADRESS = 94;
    /**
     * Progress indicator plus a non-cancellable overlay Dialog, in one pair for the upload and one
     * for image processing. Each pair is created just before its work starts and dismissed in that
     * work's completion callbacks.
     */
    ProgressBarHandler materialDialog, materialDialogAsync;
    Dialog mOverlayDialog, mOverlayDialogAsync;
    /**
     * Holds the processed JPEG bytes and the "uploaded" flags for each slot. initUI replaces it
     * with a fresh empty instance, so every call to initUI discards any picked images.
     */
    DocumentDetails docDetails;
    /**
     * idTypeArray holds the keys that are sent to the server, and idTypeDisplayArray holds the
     * spinner labels at the same index. Index 0 is always the "Select" placeholder, so the spinner
     * position indexes both lists directly.
     */
    ArrayList<String> idTypeArray = new ArrayList<>();
    ArrayList<String> idTypeDisplayArray = new ArrayList<>();
    ArrayList<String> addTypeArray = new ArrayList<>();
    ArrayList<String> addTypeDisplayArray = new ArrayList<>();
    Button submit;
    RelativeLayout idPic, adressPic, PANpic;
    LinearLayout panview, declarationView, llAddressProof, llIdProof;
    FrameLayout selfPic;
    /**
     * isAadhaarSelected is true when Aadhaar is picked as the ID or address type, and
     * isAadhaarIdentity is set by aadhaarImageSide when one Aadhaar image covers both proofs.
     * isVoterPassportSelected turns the address slot into the back side of the ID.
     */
    boolean isAadhaarIdentity, isAadhaarSelected, isVoterPassportSelected;
    private boolean checkFlag;
    private Pattern pattern;

    ImageView successIDpic, successAdresspic, successPANpic, successSelfPic;
    CircleImageView selfie;
    ImageView ivEditImage, impsEditImage, addressEditImage, panEditImage;
    ImageView imgIdPreview, imgAddressPreview, panIdPreview;
    CardView cardIdView, cardAddressView, cardPanView;
    TextInputLayout inputLayoutAddress;

    /**
     * Set only by the file-URI camera openers, and read back in onActivityResult for
     * PIC_CAMERA_REQUEST.
     */
    private Uri imageToUploadUri;
    private String pin, mobileNum, name, state, city, adres1, adress2, dob, gender, shop_pin, shop_state, shop_city, shopAdress1, shopAdress2, rbiMandate;
    /**
     * twoHyphens, lineEnd and boundary are the framing pieces for every part written by
     * buildTextPart and buildPart. mimeType carries the same boundary in the Content-Type header,
     * so both are computed once per instance and must stay in step for the server to split the
     * parts.
     */
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    private File file;
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * Filled by sendMultiPartRequest just before hitMultiPartService hands it to MultipartRequest
     * as the raw body.
     */
    private byte[] multipartBody;
    /**
     * Created lazily on the first upload and reused for later submissions; onDestroy stops it.
     */
    private RequestQueue mKycRequestQueue;
    /**
     * Starts at 0, which matches no PICK_IMAGE code, so an image processed before any tile tap is
     * not stored in any slot.
     */
    int currentSelection = 0;
    SharedPreferences pref;
    /**
     * Transaction parameters decoded from preferences after a successful upload; getIBLCredentials
     * later reads beneficiary and remittance fields from it.
     */
    HashMap<String, String> testHashMap2;
    /**
     * Defaults to "" so that the multipart fields stay non-null when onCreate cannot read the
     * intent extras.
     */
    private String senderId = "", storeCode = "", userId = "", merchantId = "", accessToken = "", mpin;
    /**
     * Request codes passed to requestAppPermissions; onPermissionsGranted matches them to reopen
     * the camera or the gallery once access is granted.
     */
    public static int CAMERA_PERMISSION = 30, WRITE_STORAGE = 31;
    View viewAddress, viewBelow;
    private Context mContext;
    boolean frontCamera, flagPANview = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_ppi_docs);
        mContext = this;
        // If the launching intent has no extras, getExtras() returns null, the first call throws,
        // and the catch leaves the remaining fields at their defaults.
        try {
            mIntent = getIntent();
            senderId = mIntent.getExtras().getString("senderID");
            storeCode = mIntent.getExtras().getString("storeCode");
            userId = mIntent.getExtras().getString("userId");
            merchantId = mIntent.getExtras().getString("merchantId");
            accessToken = mIntent.getExtras().getString("accessToken");
            mobileNum = mIntent.getExtras().getString("senderMobile");
            name = mIntent.getExtras().getString("senderName");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // pref is used across the activity for the document lists, the transactionAction
            // routing and the sender values. If this line fails, pref stays null and the list
            // parsing below throws into its catch.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                rbiMandate = pref.getString("rbi_mandate_flag", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // ppi_doc_poa has the form KEY#Label|KEY#Label. For example, "VOTER_ID#Voter
            // ID|DRIVING_LICENCE#Driving license" gives keys [Select Address Proof, VOTER_ID,
            // DRIVING_LICENCE] and labels [Select Address Proof, Voter ID, Driving license].
            if (pref.getString("ppi_doc_poa", "") != null && !pref.getString("ppi_doc_poa", "").equalsIgnoreCase("")) {
                String docPOA = pref.getString("ppi_doc_poa", "");
                String docPOAKeysArr[] = docPOA.split("\\|");
                if (docPOAKeysArr != null && docPOAKeysArr.length > 0) {
                    // The lists are recreated so that the placeholder stays at index 0. An entry
                    // without '#' makes docTypes[1] throw, and the catch keeps whatever entries
                    // were added before it.
                    addTypeArray = new ArrayList<>();
                    addTypeDisplayArray = new ArrayList<>();
                    addTypeArray.add("Select Address Proof");
                    addTypeDisplayArray.add("Select Address Proof");
                    for (int i = 0; i < docPOAKeysArr.length; i++) {
                        String docTypes[] = docPOAKeysArr[i].split("\\#");
                        addTypeArray.add(docTypes[0]);
                        addTypeDisplayArray.add(docTypes[1]);
                    }
                } else {
                    addTypeArray.add("Select Address Proof");
                    addTypeArray.add("VOTER_ID");
                    addTypeArray.add("DRIVING_LICENCE");
                    addTypeArray.add("NREGA_CARD");
                    addTypeDisplayArray.add("Select Address Proof");
                    addTypeDisplayArray.add("Voter ID");
                    addTypeDisplayArray.add("Driving license");
                    addTypeDisplayArray.add("Nrega card");
                }
            } else {
                addTypeArray.add("Select Address Proof");
                addTypeArray.add("VOTER_ID");
                addTypeArray.add("DRIVING_LICENCE");
                addTypeArray.add("NREGA_CARD");
                addTypeDisplayArray.add("Select Address Proof");
                addTypeDisplayArray.add("Voter ID");
                addTypeDisplayArray.add("Driving license");
                addTypeDisplayArray.add("Nrega card");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Same KEY#Label|KEY#Label format and placeholder rule as the address list, read from
            // ppi_doc_poi for identity proofs.
            if (pref.getString("ppi_doc_poi", "") != null && !pref.getString("ppi_doc_poi", "").equalsIgnoreCase("")) {
                String docPOI = pref.getString("ppi_doc_poi", "");
                String docArr[] = docPOI.split("\\|");
                if (docArr != null && docArr.length > 0) {
                    idTypeArray = new ArrayList<>();
                    idTypeDisplayArray = new ArrayList<>();
                    idTypeArray.add("Select ID Proof");
                    idTypeDisplayArray.add("Select ID Proof");
                    for (int i = 0; i < docArr.length; i++) {
                        String docTypes[] = docArr[i].split("\\#");
                        idTypeArray.add(docTypes[0]);
                        idTypeDisplayArray.add(docTypes[1]);
                    }
                } else {
                    idTypeArray.add("Select ID Proof");
                    idTypeArray.add("PASSPORT");
                    idTypeArray.add("VOTER_ID");
                    idTypeArray.add("DRIVING_LICENCE");
                    idTypeArray.add("NREGA_CARD");
                    idTypeArray.add("PAN_CARD");
                    idTypeDisplayArray.add("Select ID Proof");
                    idTypeDisplayArray.add("Passport");
                    idTypeDisplayArray.add("Voter ID");
                    idTypeDisplayArray.add("Driving license");
                    idTypeDisplayArray.add("Nrega card");
                    idTypeDisplayArray.add("PAN");
                }
            } else {
                idTypeArray.add("Select ID Proof");
                idTypeArray.add("PASSPORT");
                idTypeArray.add("VOTER_ID");
                idTypeArray.add("DRIVING_LICENCE");
                idTypeArray.add("NREGA_CARD");
                idTypeArray.add("PAN_CARD");
                idTypeDisplayArray.add("Select ID Proof");
                idTypeDisplayArray.add("Passport");
                idTypeDisplayArray.add("Voter ID");
                idTypeDisplayArray.add("Driving license");
                idTypeDisplayArray.add("Nrega card");
                idTypeDisplayArray.add("PAN");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The lists must be complete before this call, because initUI builds the spinner adapters
        // from them.
        initUI();
        try {
            // Deletes the top-level files left in the app's external cache and Pictures
            // directories by earlier captures, so that stale photo_cme files are not picked up. It
            // runs only when read/write permission is already held; a null directory throws into
            // the catch.
            if (hasPermissions(DmtNewKycActivity.this, CommonUtility.permissionsReadWriteValues())) {
                File cacheDir = getExternalCacheDir();
                File appDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (cacheDir.isDirectory()) {
                    String[] children = cacheDir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(cacheDir, children[i]).delete();
                    }
                }
                if (appDir.isDirectory()) {
                    String[] children = appDir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(appDir, children[i]).delete();
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Runs initUI a second time. This re-finds the views, re-attaches the adapters and
            // listeners, and replaces docDetails with a new empty instance.
            initUI();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds every view, creates an empty DocumentDetails, wires the spinners to the parallel
     * display lists, registers this activity as click listener for the submit button and upload
     * tiles, and hides submit while the soft keyboard is open.
     */
    private void initUI() {
        try {
            docDetails = new DocumentDetails();
            identity_num_layout = findViewById(R.id.identity_num_layout);
            adress_num_layout = findViewById(R.id.adress_num_layout);
            identity_number = findViewById(R.id.identity_number);
            address_number = findViewById(R.id.address_number);
            submit = findViewById(R.id.submit_details);
            successIDpic = findViewById(R.id.sucess_poi);
            successAdresspic = findViewById(R.id.sucess_poa);
            successPANpic = findViewById(R.id.sucess_pan);
            successSelfPic = findViewById(R.id.sucess_self);
            selfie = findViewById(R.id.selfie);
            ivEditImage = findViewById(R.id.ivEditImage);
            edPanCard = findViewById(R.id.pan_number);
            idPic = findViewById(R.id.id_pic);
            adressPic = findViewById(R.id.address_pic);
            selfPic = findViewById(R.id.self_pic);
            PANpic = findViewById(R.id.pan_pic);
            panview = findViewById(R.id.panview);
            declarationView = findViewById(R.id.declarationView);
            llAddressProof = findViewById(R.id.llAddressProof);
            llIdProof = findViewById(R.id.llIdProof);
            changeAadhaar = findViewById(R.id.changeAadhaar);
            txtAddressProof = findViewById(R.id.txtAddressProof);
            impsButton = findViewById(R.id.impsButton);
            tvAddressProof = findViewById(R.id.tvAddressProof);
            changeAadhaarAddress = findViewById(R.id.changeAadhaarAddress);
            viewAddress = findViewById(R.id.viewAddress);
            viewBelow = findViewById(R.id.viewBelow);
            inputLayoutAddress = findViewById(R.id.inputLayoutAddress);

            imgIdPreview = findViewById(R.id.imgIdPreview);
            impsEditImage = findViewById(R.id.impsEditImage);
            addressEditImage = findViewById(R.id.addressEditImage);
            imgAddressPreview = findViewById(R.id.imgAddressPreview);
            panEditImage = findViewById(R.id.panEditImage);
            panIdPreview = findViewById(R.id.panIdPreview);
            check_box = findViewById(R.id.check_box);
            cardIdView = findViewById(R.id.cardIdView);
            cardAddressView = findViewById(R.id.cardAddressView);
            cardPanView = findViewById(R.id.cardPanView);

            // Toggles checkFlag and swaps the checkbox image. isCheckFlag and setCheckFlag expose
            // the same flag to other code.
            check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkFlag) {
                        check_box.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;
                    } else {
                        check_box.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;
                    }
                }
            });
            idType = findViewById(R.id.id_type);
            // Both spinners share this activity as listener; onItemSelected tells them apart by
            // the parent view's id.
            idType.setOnItemSelectedListener(this);
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter =   new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, idTypeDisplayArray);
            dataAdapter.setDropDownViewResource(R.layout.docs_spinner_item);
            // attaching data adapter to spinner
            idType.setAdapter(dataAdapter);
            addressType = findViewById(R.id.adress_type);
            addressType.setOnItemSelectedListener(this);
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter1 =  new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, addTypeDisplayArray);
            dataAdapter1.setDropDownViewResource(R.layout.docs_spinner_item);
            // attaching data adapter to spinner
            addressType.setAdapter(dataAdapter1);
            submit.setOnClickListener(this);
            idPic.setOnClickListener(this);
            adressPic.setOnClickListener(this);
            selfPic.setOnClickListener(this);
            PANpic.setOnClickListener(this);
            addressEditImage.setOnClickListener(this);
            impsEditImage.setOnClickListener(this);
            panEditImage.setOnClickListener(this);
            ivEditImage.setOnClickListener(this);

            try {
                // Keyboard closing and opening listener

                final View activityRootView = findViewById(R.id.scrollView);
                // Runs on every layout pass of the scroll view to detect the soft keyboard by how
                // much of the window it covers.
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        // heightDiff is the root height minus the visible frame bottom. For a 2000
                        // px root and a visible bottom of 1200, the difference of 800 is above 15%
                        // (300), so the keyboard counts as open and submit is hidden.
                        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                        if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                            submit.setVisibility(View.GONE);
                        } else {
                            submit.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // Each tile opens the Camera/Gallery chooser and then records its slot. Setting
            // currentSelection after selectImage works because selectImage only shows a dialog;
            // the image arrives later and is routed by this value.
            if (view == selfPic || view == ivEditImage) {
                try {
                    frontCamera = true;
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_SELF;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (view == adressPic || view == addressEditImage) {
                try {
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_ADRESS;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (view == idPic || view == impsEditImage) {
                try {
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_ID;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (view == PANpic || view == panEditImage) {
                try {
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_PAN;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (view == submit) {
                try {
                    // Matches a ten-character upper-case PAN shape: five letters, four digits, one
                    // letter, as in "ABCDE1234F". Only the trimmed ID number is checked, and only
                    // when PAN_CARD is the selected ID type.
                    pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    // The checks run in a fixed order and show only the first failure: selfie, ID
                    // type, ID number, PAN format, ID image, address type, address number, address
                    // image.
                    if (!docDetails.isselfImageUpload()) {
                        Toast.makeText(DmtNewKycActivity.this, getResources().getString(R.string.please_pload_customer_pic), Toast.LENGTH_SHORT).show();
                    } else if (idType.getSelectedItemPosition() == 0) {
                        Toast.makeText(DmtNewKycActivity.this, getResources().getString(R.string.id_proof_type_requireds), Toast.LENGTH_SHORT).show();
                    } else if (identity_number.getText().toString().length() == 0) {
                        Toast.makeText(DmtNewKycActivity.this, "Please enter " + idTypeDisplayArray.get(idType.getSelectedItemPosition()) + " number", Toast.LENGTH_SHORT).show();
                    } else if (idTypeArray.get(idType.getSelectedItemPosition()).equalsIgnoreCase("PAN_CARD") && !pattern.matcher(identity_number.getText().toString().trim()).matches()) {
                        Toast.makeText(DmtNewKycActivity.this, getResources().getString(R.string.valid_pan), Toast.LENGTH_SHORT).show();
                    } else if (!docDetails.isidProofUpload()) {
                        Toast.makeText(DmtNewKycActivity.this, getResources().getString(R.string.upload_id), Toast.LENGTH_SHORT).show();
                    } else if (!isAadhaarSelected && !isAadhaarIdentity && !isVoterPassportSelected && addressType.getSelectedItemPosition() == 0) {
                        Toast.makeText(DmtNewKycActivity.this, getResources().getString(R.string.add_proof_type_requireds), Toast.LENGTH_SHORT).show();
                    } else if (!isAadhaarSelected && !isAadhaarIdentity && !isVoterPassportSelected && address_number.getText().toString().length() == 0) {
                        Toast.makeText(DmtNewKycActivity.this, "Please enter " + addTypeDisplayArray.get(addressType.getSelectedItemPosition()) + " number", Toast.LENGTH_SHORT).show();
                    } else if (!isAadhaarIdentity && !docDetails.isadressImage()) {
                        Toast.makeText(DmtNewKycActivity.this, getResources().getString(R.string.upload_address_proof), Toast.LENGTH_SHORT).show();
                    } else {
                        // If Aadhaar is chosen for either proof, the consent dialog comes first
                        // and the upload starts only after the user agrees; otherwise the upload
                        // starts at once.
                        if (idTypeArray.get(idType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD") || addTypeArray.get(addressType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD")) {
                            doEkycConsent();
                        } else {
                            sendMultiPartRequest();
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

    /**
     * Builds the consent text in Hindi and English, ordered by the LANG_PREF preference and
     * separated by a blank line, and shows it in a two-button dialog. Agreeing calls
     * sendMultiPartRequest; cancelling ends the flow with nothing sent.
     */
    private void doEkycConsent() {
        try {
            String message1;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            String language = prefs.getString(Constants.LANG_PREF, Constants.ENG_PREF);
            String message2 = "मैं पुष्टि करता हूं कि मैंने घरेलू मनी ट्रांसफर (डीएमटी) सेवाओं तक पहुंचने के लिए आरबीआई द्वारा नियंत्रित एक इकाई एक्मे पेमेंट्स कॉर्प ('एक्मे') से संपर्क किया है और इस संबंध में एक्मे को मेरे आधार नंबर को इकट्ठा करने और उपयोग करने के लिए मेरी सहमति की आवश्यकता है एक्मे के माध्यम से मेरे द्वारा किए जाने वाले घरेलू मनी ट्रांसफर लेनदेन के संबंध में मेरी एक्मे वॉलेट बनाने के लिए मेरी पहचान प्रमाणित करना। एक्मे ने मुझे सूचित किया है कि कहा गया है कि आधार कार्ड की प्रति एन्क्रिप्टेड रूप में संग्रहित की जाएगी।";
            String englishMessage = "I confirm that I have approached " +
                    "Acme Payments Corp (‘Acme’), " +
                    "an entity regulated by RBI, " +
                    "to access Domestic Money Transfer (DMT) Services " +
                    "and in this connection, Acme requires my consent to collect and use my Aadhaar number " +
                    "for the purpose of authenticating my identity in order to create my Acme wallet " +
                    "in respect of domestic money transfer transactions " +
                    "to be undertaken by me through Acme. Acme has informed me that said copy of Aadhaar card shall be stored in encrypted form.";
            // The preferred language comes first, the other one follows
            if (language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                message1 = message2 + System.getProperty("line.separator") + System.getProperty("line.separator") + englishMessage;
            } else {
                message1 = englishMessage + System.getProperty("line.separator") + System.getProperty("line.separator") + message2;
            }

            // The Kotlin callback gets true for the positive button. Returning null satisfies its
            // Unit return type.
            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), message1, getString(R.string.agree_continue), getString(R.string.cancel), dialog -> {
                try {
                    if (dialog) {
                        try {
                            sendMultiPartRequest();
                        } catch (Exception ex) {

                        }
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return null;
            });
        } catch (Exception ex) {

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A choice on the ID spinner reshapes the form and resets the Aadhaar and voter/passport
        // flags to match the new choice.
        if (parent.getId() == R.id.id_type) {
            if (idTypeArray.get(position).equalsIgnoreCase("PAN_CARD")) {
                flagPANview = false;
                panview.setVisibility(View.GONE);
            } else {
                panview.setVisibility(View.GONE);
                flagPANview = true;
            }
            // Aadhaar as ID hides the ID number, the ID picture tile and the whole address
            // section. The Aadhaar images are then handled through the AadhaarImageInterface
            // callbacks.
            if (idTypeArray.get(position).equalsIgnoreCase("AADHAAR_CARD")) {
                isAadhaarSelected = true;
                isVoterPassportSelected = false;
                changeAadhaar.setVisibility(View.VISIBLE);
                identity_num_layout.setVisibility(View.GONE);
                idPic.setVisibility(View.GONE);
                llAddressProof.setVisibility(View.GONE);
                adress_num_layout.setVisibility(View.GONE);
                addressType.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);
            } else if (idTypeArray.get(position).equalsIgnoreCase("VOTER_ID") || idTypeArray.get(position).equalsIgnoreCase("PASSPORT")) {
                adress_num_layout.setVisibility(View.GONE);
                addressType.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);
                identity_num_layout.setVisibility(View.VISIBLE);
                idPic.setVisibility(View.VISIBLE);
                changeAadhaar.setVisibility(View.GONE);
                isAadhaarIdentity = false;
                isVoterPassportSelected = true;
                isAadhaarSelected = false;

                llAddressProof.setVisibility(View.VISIBLE);
                impsButton.setText(getString(R.string.upload_front_side));
                tvAddressProof.setText(getString(R.string.upload_back_side));
            } else {
                adress_num_layout.setVisibility(View.VISIBLE);
                addressType.setVisibility(View.VISIBLE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);

                isAadhaarSelected = false;
                isVoterPassportSelected = false;
                isAadhaarIdentity = false;
                impsButton.setText(getString(R.string.proof_of_identity));
                identity_num_layout.setVisibility(View.VISIBLE);
                idPic.setVisibility(View.VISIBLE);
                tvAddressProof.setText(getString(R.string.proof_of_address));
                changeAadhaar.setVisibility(View.GONE);
                llAddressProof.setVisibility(View.VISIBLE);
                address_number.setText("");
                addressType.setSelection(0);
            }
        } else if (parent.getId() == R.id.adress_type) {
            // Aadhaar as address proof hides the address number and picture and the ID proof
            // section.
            if (addTypeArray.get(position).equalsIgnoreCase("AADHAAR_CARD")) {
                isAadhaarSelected = true;
                isVoterPassportSelected = false;
                changeAadhaarAddress.setVisibility(View.VISIBLE);
                adress_num_layout.setVisibility(View.GONE);
                adressPic.setVisibility(View.GONE);
                llIdProof.setVisibility(View.GONE);
                adress_num_layout.setVisibility(View.GONE);
                addressType.setVisibility(View.VISIBLE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);
            } else {
                adress_num_layout.setVisibility(View.VISIBLE);
                addressType.setVisibility(View.VISIBLE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);

                isAadhaarSelected = false;
                isVoterPassportSelected = false;
                isAadhaarIdentity = false;

                impsButton.setText(getString(R.string.proof_of_identity));
                adress_num_layout.setVisibility(View.VISIBLE);
                adressPic.setVisibility(View.VISIBLE);
                llIdProof.setVisibility(View.VISIBLE);
                tvAddressProof.setText(getString(R.string.proof_of_address));
                changeAadhaarAddress.setVisibility(View.GONE);
                llAddressProof.setVisibility(View.VISIBLE);
                address_number.setText("");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads when the activity goes away. The queue exists only
        // if an upload was started.
        if (mKycRequestQueue != null) {
            mKycRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts multipartBody to the document-upload endpoint. The success listener closes the
     * progress UI, reads responseStatus, responseDesc and responseCode, shows the outcome, reports
     * it to UploadAWSData, and clears the temporary image directories. The error listener closes
     * the progress UI and maps the Volley error type to a message.
     */
    public void hitMultiPartService() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload registration docs entered-UR", "Submitted", "Upload registration docs entered");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        MultipartRequest multipartRequest = null;
        try {
            multipartRequest = new MultipartRequest(Constants.CORE_URL + "kyc/doc/upload/v1", null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        // The progress UI is closed first, in separate try blocks, so that a
                        // failure to close one part does not stop the response handling.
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
                        // getString throws when any of the three keys is missing. The outer catch
                        // then skips the alerts and the UploadAWSData reports, but the directory
                        // cleanup below still runs.
                        String jsonString = new String(response.data, "UTF-8");
                        JSONObject mainJson = new JSONObject(jsonString);
                        String statusString = mainJson.getString("responseStatus");
                        String descString = mainJson.getString("responseDesc");
                        String response_code = mainJson.getString("responseCode");
                        // The next step runs only after the user dismisses the success message,
                        // inside the dialog's callback.
                        if (statusString.equalsIgnoreCase("SU")) {
                            AlertManagerKt.showAlertDialog(DmtNewKycActivity.this, "", descString, () -> {
                                // With the rbi mandate flag "m", every branch ends on a fresh
                                // dashboard task. Only the non-manual branch first decodes the
                                // saved transactionData into testHashMap2, which getIBLCredentials
                                // reads later.
                                if (getRbiMandate(DmtNewKycActivity.this) != null && getRbiMandate(DmtNewKycActivity.this).equalsIgnoreCase("m")) {
                                    if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_MANUAL")) {
                                        try {
                                            pref.edit().putString("key_intent", "init").commit();
                                            Intent mIntent = new Intent(DmtNewKycActivity.this, DashboardActivity.class);
                                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(mIntent);
                                            finish();
                                        } catch (Exception e1) {
                                            Crashlytics.logException(e1);
                                        }
                                    } else {
                                        try {
                                            String res = CommonUtility.decodeData("transactionData");
                                            Gson gson = new Gson();
                                            final Type stringStringMap = new TypeToken<HashMap<String, String>>() {
                                            }.getType();
                                            testHashMap2 = gson.fromJson(res, stringStringMap);
                                        } catch (Exception e2) {
                                            Crashlytics.logException(e2);
                                        }
                                        try {
                                            pref.edit().putString("key_intent", "init").commit();
                                            Intent mIntent = new Intent(DmtNewKycActivity.this, DashboardActivity.class);
                                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(mIntent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } else {
                                    try {
                                        // Without the mandate flag, the saved transactionAction
                                        // decides how to resume. For MIN_KYC, the saved
                                        // transaction is posted again to the confirmation
                                        // endpoint, and its reply comes back through onResult with
                                        // RESULT_CODE_TRANSC_CONF.
                                        if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_MIN_KYC")) {
                                            try {
                                                NetworkRequestClass nrc = new NetworkRequestClass(DmtNewKycActivity.this, getContext(DmtNewKycActivity.this));
                                                Gson gson = new Gson();
                                                final Type stringStringMap = new TypeToken<HashMap<String, String>>() {
                                                }.getType();
                                                /** Get transaction data from prefrences **/
                                                testHashMap2 = gson.fromJson(pref.getString("transactionData", ""), stringStringMap);
                                                nrc.makePostRequest(Constants.TRANSC_CONF_ORL, Boolean.TRUE, testHashMap2, Constants.RESULT_CODE_TRANSC_CONF);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF")) {
                                            // These branches replay the response stored in
                                            // preferences through the matching handler, together
                                            // with the sender balance, id and name saved under
                                            // senderBal, sendrID and senderName.
                                            handleTransconfirmRespo(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                        } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION")) {
                                            handleBeneAdditionRespo(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                        } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF_BV")) {
                                            handleTransconfirmRespoBv(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                        } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION_BV")) {
                                            handleBeneAdditionRespoBv(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                                        } else {
                                            try {
                                                pref.edit().putString("key_intent", "init").commit();
                                                Intent mIntent = new Intent(DmtNewKycActivity.this, DashboardActivity.class);
                                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(mIntent);
                                                finish();

                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                return null;
                            });
                        } else if (statusString.equalsIgnoreCase("FL")) {
                            if (response_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(DmtNewKycActivity.this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(DmtNewKycActivity.this, "", descString);
                            }
                        }
                        // Reports the upload result and the customer details to UploadAWSData.
                        // This runs for every parsed response, whatever its status.
                        try {
                            Intent mIntent = new Intent(DmtNewKycActivity.this, UploadAWSData.class);
                            mIntent.putExtra("STATUS", statusString);
                            mIntent.putExtra("DESCRIPTION", descString);
                            mIntent.putExtra("MOBILE_NUMBER", getMobileNum(DmtNewKycActivity.this));
                            mIntent.putExtra("AADHAAR_NUMBER", "");
                            mIntent.putExtra("REGISTARTION_TYPE", "UPLOAD_DOCS-DMT");
                            mIntent.putExtra("CUSTOMER_NAME", getCustomerName(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_STATE", getState(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_CITY", getCity(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_PINCODE", getPin(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_GENDER", getGender(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_DOB", getDob(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_ADDRESS", getAdres1(DmtNewKycActivity.this) + " " + getAdress2(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_SHOP_ADDRESS", getShopAddress1(DmtNewKycActivity.this) + " " + getShopAddress2(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_SHOP_STATE", getShopState(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_SHOP_CITY", getShopCity(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_SHOP_PINCODE", getShopPin(DmtNewKycActivity.this));
                            mIntent.putExtra("CUSTOMER_PAN_CARD_NUMBER", edPanCard.getText().toString().trim());
                            mIntent.putExtra("UPLOAD_TYPE", "REGISTRATION");
                            startService(mIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // A second report that records this as a step in the registration process.
                        try {
                            Intent mIntent = new Intent(DmtNewKycActivity.this, UploadAWSData.class);
                            mIntent.putExtra("STEP", "AOB using upload docs- step 4-DMT");
                            mIntent.putExtra("STATUS", statusString);
                            mIntent.putExtra("DESCRIPTION", descString);
                            mIntent.putExtra("MOBILE_NUMBER", getMobileNum(DmtNewKycActivity.this));
                            mIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                            startService(mIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Deletes the captured and compressed image files once the server has
                    // answered, subject to the same permission check as in onCreate.
                    try {
                        if (hasPermissions(DmtNewKycActivity.this, CommonUtility.permissionsReadWriteValues())) {
                            File cacheDir = getExternalCacheDir();
                            File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            if (cacheDir.isDirectory()) {
                                String[] children = cacheDir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(cacheDir, children[i]).delete();
                                }
                            }
                            if (filesDir.isDirectory()) {
                                String[] children = filesDir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(filesDir, children[i]).delete();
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
                    // Both dialogs are closed before the message is chosen, so the screen is never
                    // left locked after a failure.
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
                        String errorData = new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // A NoConnectionError while the device still reports a network is shown as
                        // a timeout. Without a network, the no-internet message is shown instead.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(DmtNewKycActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(DmtNewKycActivity.this))
                                AlertManagerKt.showAlertDialog(DmtNewKycActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            else
                                AlertManagerKt.showAlertDialog(DmtNewKycActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                        } else {
                            AlertManagerKt.showAlertDialog(DmtNewKycActivity.this, "", getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (multipartRequest != null) {
            try {
                // Allows a 300 second timeout with one retry and a backoff multiplier of 1, which
                // suits large image bodies.
                multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));
                // Outside production the queue uses Volley's default stack. In production it uses
                // OKHttpStack, built for the upload URL's host. The choice is fixed when the queue
                // is first created.
                if (!Constants.IS_PRODUCTION) {
                    if (mKycRequestQueue == null) {
                        mKycRequestQueue = Volley.newRequestQueue(this);
                    }
                    mKycRequestQueue.add(multipartRequest);
                } else {
                    if (mKycRequestQueue == null) {
                        mKycRequestQueue = Volley.newRequestQueue(this, new OKHttpStack(new URL(multipartRequest.getUrl()).getHost()));
                    }
                    mKycRequestQueue.add(multipartRequest);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Per-slot storage for compressed JPEG bytes and flags. The flags are set together with the
     * bytes in ProceesImageAsync.onPostExecute; submit checks the flags, and sendMultiPartRequest
     * reads the bytes.
     */
    public class DocumentDetails {


        /**
         * Each array stays null until its slot receives a processed image. A repeat pick replaces
         * the bytes.
         */
        public byte[] selfImage = null;
        public byte[] PANimage = null;
        public byte[] adressImage = null;
        public byte[] Idimage = null;
        /**
         * Each flag turns true the first time its slot is filled and nothing in the shown flow
         * resets it, except a new DocumentDetails built by initUI.
         */
        public boolean isselfImageUpload = false, ispanCradImage = false, isidProofUpload = false, isadressImage = false;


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

        public void setIsadressImage(boolean isadressImage) {
            this.isadressImage = isadressImage;
        }

        public void setIsidProofUpload(boolean isidProofUpload) {
            this.isidProofUpload = isidProofUpload;
        }

        public void setIspanCradImage(boolean ispanCradImage) {
            this.ispanCradImage = ispanCradImage;
        }

        public void setIsselfImageUpload(boolean isselfImageUpload) {
            this.isselfImageUpload = isselfImageUpload;
        }

        public void setPANimage(byte[] PANimage) {
            this.PANimage = PANimage;
        }

        public void setSelfImage(byte[] selfImage) {
            this.selfImage = selfImage;
        }
    }

    @Override
    public void aadhaarImageSide(boolean oneSide, boolean twoSide) {
        try {
            if (oneSide) {
                isAadhaarIdentity = true;
                llAddressProof.setVisibility(View.GONE);
            } else {
                isAadhaarIdentity = false;
                llAddressProof.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void nothingSelected() {
        try {
            idType.setSelection(0);
            isAadhaarSelected = false;
            isAadhaarIdentity = false;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Hashes the OTP with SHA-256, then for n = hashCount down to 1 inserts the seed after the
     * first n hex characters and hashes again. For hashCount 2 and seed "s", this gives H(h[0..2)
     * + "s" + h[2..]) and then the same with the split after 1. A hashCount of 0 or less returns
     * the plain OTP hash.
     */
    public String getMasterHash(int hashCount, String seed, String otp) {
        String hash = null;
        //Hashing entered OTP with SHA256 algorithm
        hash = getHashedString(otp);
        //Hashing with seed for Master Hash

        while (hashCount > 0) {
            try {
                // substring throws if hashCount is greater than the 64-character hash length. The
                // catch logs it, and that round leaves hash unchanged.
                String temp = hash.substring(0, hashCount) + seed + hash.substring(hashCount);
                hash = getHashedString(temp);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;
        }

        return hash;
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, or "" if
     * hashing throws.
     */
    public String getHashedString(String str) {
        String ret = "";
        try {
            // SHA-256 digest as lowercase hex
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(str.getBytes(Charset.forName("UTF-8")));
            final byte[] resultByte = md.digest();
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < resultByte.length; ++i) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // which zero-pads each byte. For example, 0x0a gives 266, "10a" and then "0a".
                sb.append(Integer.toString((resultByte[i] & 0xff) + 0x100, 16).substring(1));
            }
            ret = sb.toString();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return ret;
    }

    /**
     * Three-argument variant of the beneficiary-addition handler. It passes fromKYC true to
     * DoTransacDialog and sends no sender name.
     */
    public void handleBeneAdditionRespoBv(String responseGot, String senderBalance, String sendrID) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(responseGot, TransacConfirmResponse.class);
            // Code "000" marks the beneficiary list for refresh, then opens the nominee dialog
            // when insFlag is "Y" and the transaction dialog otherwise. Code "030" goes straight
            // to the transaction dialog. Any other code shows the description and closes this
            // screen.
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", sendrID);
                        bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                        bundle.putString("senderBalance", senderBalance);
                        nomineeDetailsDialog.setArguments(bundle);
                        nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", sendrID);
                        bundle.putBoolean("fromKYC", true);
                        bundle.putString("senderBalance", senderBalance);
                        doTransacDialog.setArguments(bundle);
                        doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putBoolean("fromKYC", true);
                    bundle.putString("senderBalance", senderBalance);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // The description is rendered as HTML. When the user dismisses the dialog,
                // kycrefresh is set and the beneficiary list is marked for refresh before finish.
                AlertManagerKt.showSpannedAlertDialog(this, "", Html.fromHtml(transacConfirmResponse.getResponseDesc()), "", () -> {
                    try {
                        pref.edit().putBoolean("kycrefresh", true).apply();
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
     * Variant used when transactionAction is RESULT_CODE_BENEFICIARY_ADDITION_BV. It follows the
     * same code rules and also passes senderName into the dialogs.
     */
    public void handleBeneAdditionRespoBv(String responseGot, String senderBalance, String sendID, String senderName) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(responseGot, TransacConfirmResponse.class);
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", sendID);
                        bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                        bundle.putString("senderBalance", senderBalance);
                        bundle.putString("senderName", senderName);
                        nomineeDetailsDialog.setArguments(bundle);
                        nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", sendID);
                        bundle.putString("senderBalance", senderBalance);
                        bundle.putString("senderName", senderName);
                        doTransacDialog.setArguments(bundle);
                        doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendID);
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                AlertManagerKt.showSpannedAlertDialog(this, "", Html.fromHtml(transacConfirmResponse.getResponseDesc()), "", () -> {
                    try {
                        pref.edit().putBoolean("kycrefresh", true).apply();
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
     * Used for RESULT_CODE_BENEFICIARY_ADDITION. It follows the same routing and writes kycrefresh
     * with commit, so the flag is on disk before finish. The Bv variants use apply.
     */
    public void handleBeneAdditionRespo(String responseGot, String senderBalance, String sendID, String senderName) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(responseGot, TransacConfirmResponse.class);
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", sendID);
                        bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                        bundle.putString("senderName", senderName);
                        bundle.putString("senderBalance", senderBalance);
                        nomineeDetailsDialog.setArguments(bundle);
                        nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", sendID);
                        bundle.putString("senderBalance", senderBalance);
                        bundle.putString("senderName", senderName);
                        doTransacDialog.setArguments(bundle);
                        doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendID);
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                AlertManagerKt.showSpannedAlertDialog(this, "", Html.fromHtml(transacConfirmResponse.getResponseDesc()), "", () -> {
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

    @Override
    public void resendOTP() {

    }

    @Override
    public void beneOTPSend(String otp, int retry, TransacConfirmResponse transacConfirmResponse, boolean isOTPEnteredManually) {

    }

    /**
     * Receives the OTP entered in BeneAdditionOTPDialog, opened from onResult. Every branch passes
     * getMasterHash of that OTP with the payload's hash count and seed. The sender id, name and
     * balance come from preferences.
     */
    @Override
    public void beneOTPSend(String otp, int retry, TransacConfirmResponse transacConfirmResponse) {
        // "030" goes to the transaction dialog even when insFlag is "Y". Otherwise insFlag "Y"
        // opens the nominee dialog. A non-numeric hash count makes parseInt throw into the
        // branch's catch, so no dialog opens.
        if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", transacConfirmResponse);
                bundle.putString("id", pref.getString("sendrID", ""));
                bundle.putString("otp", getMasterHash(Integer.parseInt(transacConfirmResponse.getPayload().getHashCount()), transacConfirmResponse.getPayload().getSeed(), otp));
                bundle.putString("senderName", pref.getString("senderName", ""));
                bundle.putString("senderBalance", pref.getString("senderBal", ""));
                doTransacDialog.setArguments(bundle);
                doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
            try {
                NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", transacConfirmResponse);
                bundle.putString("id", pref.getString("sendrID", ""));
                bundle.putString("otp", getMasterHash(Integer.parseInt(transacConfirmResponse.getPayload().getHashCount()), transacConfirmResponse.getPayload().getSeed(), otp));
                bundle.putString("senderName", pref.getString("senderName", ""));
                bundle.putString("senderBalance", pref.getString("senderBal", ""));
                bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                nomineeDetailsDialog.setArguments(bundle);
                nomineeDetailsDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", transacConfirmResponse);
                bundle.putString("id", pref.getString("sendrID", ""));
                bundle.putString("otp", getMasterHash(Integer.parseInt(transacConfirmResponse.getPayload().getHashCount()), transacConfirmResponse.getPayload().getSeed(), otp));
                bundle.putString("senderName", pref.getString("senderName", ""));
                bundle.putString("senderBalance", pref.getString("senderBal", ""));
                doTransacDialog.setArguments(bundle);
                doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void beneOTPSend(String otp, String fundTransferResponse) {

    }


    /**
     * Loads the picked or captured image as a full bitmap and re-encodes it at JPEG quality 100
     * into photo_cme.jpg under the app's external files directory. ProceesImageAsync then
     * compresses that copy. Because the task reads the copy, the source file can be deleted right
     * after this returns.
     */
    public void ProcessImage(Uri contentURI) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
            File file = new File(getExternalFilesDir(null), "photo_cme" + ".jpg");

            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                new ProceesImageAsync().execute(getExternalFilesDir(null) + "/photo_cme" + ".jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Offers Camera, Gallery or Cancel. Permissions are checked first, and a missing permission
     * triggers a request whose result onPermissionsGranted handles. The slot that receives the
     * image is chosen by currentSelection, not by the request code.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};


            AlertDialog.Builder builder = new AlertDialog.Builder(DmtNewKycActivity.this);
            builder.setTitle("Add Image");
            builder.setCancelable(true);

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if (items[item].equals("Camera")) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (spice.mudra.utils.CommonUtility.hasPermissions(DmtNewKycActivity.this, spice.mudra.utils.CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                } else {
                                    requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                }
                            } else {
                                openCameraIntentLower(PIC_CAMERA_REQUEST);
                            }


                        } else if (items[item].equals("Gallery")) {
                            if (hasPermissions(DmtNewKycActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                // The gallery is always opened with PICK_IMAGE_REQUEST_SELF.
                                // onActivityResult sends any OK result carrying a data URI to
                                // ProcessImage whatever the code, so this works for every slot.
                                sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }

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

    public void sendFileIntent(int pick_image_request) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), pick_image_request);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Creates a unique temporary file and passes its FileProvider URI as the camera output.
     * onActivityResult then reads mCurrentPhotoPath for this request code. Nothing starts when no
     * camera app resolves the intent.
     */
    public void openCameraIntent(int PIC_CAMERA_REQUEST) {
        try {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                    // The authority string must match a FileProvider declared in the app manifest,
                    // or getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(mContext,
                            "in.calnoria.fileprovider",
                            imageFile);
                    if (imageFile != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(intent, PIC_CAMERA_REQUEST);
                    }
                } catch (IOException ex) {
                    Crashlytics.logException(ex);
                } catch (Exception exception) {
                    Crashlytics.logException(exception);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void openFrontCameraIntent(int PIC_CAMERA_REQUEST) {
        try {
            Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme" + ".jpg");
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(camera_intent, PIC_CAMERA_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Used below Android N. The camera writes to photo_cme.jpg in external storage through a plain
     * file URI, which is kept in file and imageToUploadUri for onActivityResult.
     */
    public void openCameraIntentLower(int PIC_CAMERA_REQUEST) {
        try {
            Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme" + ".jpg");
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(camera_intent, PIC_CAMERA_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Absolute path of the latest FileProvider capture target. It is written by createImageFile
     * and read when PIC_CAMERA_REQUEST_HIGEHER returns.
     */
    String mCurrentPhotoPath = "";

    /**
     * createTempFile inserts random characters between the prefix and ".jpg", so each capture gets
     * its own file in the app's Pictures directory. The Pictures cleanup later removes these
     * files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "photo_cme";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any OK result that carries a data URI is handled here first, whatever the request
            // code. This covers the gallery and camera apps that return a URI.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try {
                    ProcessImage(data.getData());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if ((resultCode == Activity.RESULT_OK) && (requestCode == PIC_CAMERA_REQUEST)) {
                try {
                    getContentResolver().notifyChange(imageToUploadUri, null);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    ProcessImage(imageToUploadUri);
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if ((resultCode == Activity.RESULT_OK) && (requestCode == PIC_CAMERA_REQUEST_HIGEHER)) {
                try {
                    new ProceesImageAsync().execute(mCurrentPhotoPath);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if ((resultCode == Activity.RESULT_CANCELED) && ((requestCode == PIC_CAMERA_REQUEST_HIGEHER) || (requestCode == PIC_CAMERA_REQUEST))) {
                try {
                    if (hasPermissions(DmtNewKycActivity.this, CommonUtility.permissionsReadWriteValues())) {
                        File cacheDir = getExternalCacheDir();
                        File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (cacheDir != null) {
                            if (cacheDir.isDirectory()) {
                                String[] children = cacheDir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(cacheDir, children[i]).delete();
                                }
                            }
                        }
                        if (filesDir != null) {
                            if (filesDir.isDirectory()) {
                                String[] children = filesDir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(filesDir, children[i]).delete();
                                }
                            }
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

    /**
     * Compresses one image off the main thread. onPreExecute shows the blocking progress UI,
     * doInBackground resizes and re-encodes the file at the given path, and onPostExecute stores
     * the bytes in the docDetails slot named by currentSelection.
     */
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {
        /**
         * Bounds for the output. The longer side is scaled down to 1280 px and the aspect ratio is
         * kept.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;
        private Context context;

        /**
         * Result of doInBackground. It stays null when no path was given or compression failed,
         * and onPostExecute then changes nothing.
         */
        byte studentImage[];

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            studentImage = null;
            try {
                materialDialogAsync = new ProgressBarHandler(DmtNewKycActivity.this);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                mOverlayDialogAsync = new Dialog(DmtNewKycActivity.this, android.R.style.Theme_Panel);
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

        @Override
        public Void doInBackground(String... str) {
            try {
                if (str.length != 0) {
                    String path = str[0];
                    if (path != null) {
                        studentImage = compressImage(path);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }


        /**
         * Reads the image size, picks a target size within 1280×1280, decodes with a sample size,
         * draws the result into an RGB_565 bitmap of exactly that size, applies the EXIF rotation,
         * writes a copy to photo_.jpg, and returns JPEG bytes at quality 80.
         */
        public byte[] compressImage(String imagePath) {
            Bitmap scaledBitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeFile returns null and only fills outWidth and
            // outHeight. This reads the size without allocating the pixels.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            float imgRatio = (float) actualWidth / (float) actualHeight;
            float maxRatio = maxWidth / maxHeight;

            // Example for 4000×3000: imgRatio 1.33 is above maxRatio 1, so the scale is 1280/4000
            // = 0.32, giving 1280×960. Portrait 3000×4000 gives 960×1280, and square 2000×2000
            // gives 1280×1280. Images within both bounds keep their size.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

            // The sample size must be set before the real decode, so the decoder can skip pixels
            // instead of loading the full image.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];

            try {
                bmp = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }
            try {
                // RGB_565 uses two bytes per pixel and no alpha, which halves memory against
                // ARGB_8888. If allocation fails, scaledBitmap stays null and the Canvas below
                // throws out of this method.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }

            // After the real decode, outWidth and outHeight hold the sampled size, so these ratios
            // stretch the sampled bitmap to exactly the target size.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is drawn centred at the canvas midpoint, and the matrix scales it about
            // that same point, so it fills the canvas evenly.
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


            // The sampled bitmap is freed at once, because only scaledBitmap is used from here on.
            bmp.recycle();
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                // EXIF orientation codes 6, 3 and 8 mean the stored pixels need a 90, 180 or 270
                // degree turn to be upright. Other values leave the matrix as identity.
                if (orientation == 6) {
                    //rotate to 90 degree...
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    //rotate to 180 degree...
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    //rotate to 270 degree...
                    matrix.postRotate(270);
                }
                // Rebuilds the bitmap with the rotation applied. Width and height swap for 90 and
                // 270 degrees.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException exception) {
                Crashlytics.logException(exception);
            }


            try {
                // Writes a copy to photo_.jpg in the app's external files directory at quality 80.
                // The returned bytes are encoded separately below.
                File myDir = new File(getExternalFilesDir(null), "photo_" + ".jpg");

                try {
                    FileOutputStream out = new FileOutputStream(myDir);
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
                // These in-memory bytes are what onPostExecute stores in docDetails and what is
                // later uploaded.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                byte byteArray[] = out.toByteArray();
                return byteArray;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }

        }


        /**
         * Returns the smaller of the rounded width and height ratios, then raises it until the
         * decoded pixel count is at most twice the requested count. It returns 1 when the image
         * already fits.
         */
        public int calculateInSampleSize(

                BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            int inSampleSize = 1;
            try {
                final int height = options.outHeight;
                final int width = options.outWidth;

                if (height > reqHeight || width > reqWidth) {

                    // Calculate ratios of height and width to requested height and width
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);

                    // Choose the smallest ratio as inSampleSize value
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }

                // Example: 4000×3000 against 1280×960 gives rounded ratios 3 and 3, so the sample
                // size is 3. Then 12,000,000 / 9 ≈ 1,333,333 is within the cap of 2,457,600, so 3
                // is kept.
                final float totalPixels = width * height;

                // This change allows the image to be 2 times larger than requested.
                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                while (((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap)) {
                    inSampleSize++;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return inSampleSize;
        }

        /**
         * Runs on the main thread, so it can update views. The progress UI closes whether or not
         * an image was produced.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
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
                // Stores the bytes, sets the uploaded flag, shows the preview and edit icon, and
                // hides the pending marker in the slot named by currentSelection at this moment. A
                // tile tapped while processing was running would therefore receive this image.
                if (studentImage != null) {
                    if (currentSelection == PICK_IMAGE_REQUEST_ADRESS) {
                        try {
                            successAdresspic.setVisibility(View.GONE);
                            addressEditImage.setVisibility(View.VISIBLE);
                            docDetails.setIsadressImage(true);
                            docDetails.setAdressImage(studentImage);
                            cardAddressView.setVisibility(View.VISIBLE);

                            Bitmap bmp = BitmapFactory.decodeByteArray(studentImage, 0, studentImage.length);
                            imgAddressPreview.setImageBitmap(bmp);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (currentSelection == PICK_IMAGE_REQUEST_ID) {
                        try {
                            successIDpic.setVisibility(View.GONE);
                            impsEditImage.setVisibility(View.VISIBLE);
                            docDetails.setIsidProofUpload(true);
                            docDetails.setIdimage(studentImage);
                            cardIdView.setVisibility(View.VISIBLE);
                            Bitmap bmp = BitmapFactory.decodeByteArray(studentImage, 0, studentImage.length);
                            imgIdPreview.setImageBitmap(bmp);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (currentSelection == PICK_IMAGE_REQUEST_PAN) {
                        try {
                            successPANpic.setVisibility(View.GONE);
                            panEditImage.setVisibility(View.VISIBLE);
                            docDetails.setIspanCradImage(true);
                            docDetails.setPANimage(studentImage);
                            cardPanView.setVisibility(View.VISIBLE);
                            Bitmap bmp = BitmapFactory.decodeByteArray(studentImage, 0, studentImage.length);
                            panIdPreview.setImageBitmap(bmp);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        try {
                            successSelfPic.setVisibility(View.GONE);
                            ivEditImage.setVisibility(View.VISIBLE);
                            docDetails.setIsselfImageUpload(true);
                            docDetails.setSelfImage(studentImage);
                            Bitmap bmp = BitmapFactory.decodeByteArray(studentImage, 0, studentImage.length);
                            selfie.setImageBitmap(bmp);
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

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
            } else if (requestCode == CAMERA_PERMISSION) {
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                sendFileIntent(PICK_IMAGE_REQUEST_SELF);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Ends the session and clears the task through the shared logout helper, with empty extras.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(DmtNewKycActivity.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Loads a BKS trust store from a raw resource, initialises a TrustManagerFactory with it, and
     * returns a TLS socket factory that trusts only those certificates. Any failure is rethrown as
     * an unchecked AssertionError.
     */
    private SSLSocketFactory newSslSocketFactory() {
        try {
            char[] password = "android".toCharArray();
            KeyStore trustStore = KeyStore.getInstance("BKS");
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);
            try {
                trustStore.load(in, password);
            } finally {
                in.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_CONF)) {
            try {
                TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(result, TransacConfirmResponse.class);
                // A successful confirmation opens the OTP dialog, whose entered OTP comes back
                // through beneOTPSend with this response.
                if (transacConfirmResponse.getResponseStatus().equalsIgnoreCase("SU")) {
                    try {
                        // Bene addition verifyOtp
                        BeneAdditionOTPDialog beneAdditionOTPDialog = new BeneAdditionOTPDialog(this);
                        Bundle bundle = new Bundle();
                        bundle.putString("authMessage", transacConfirmResponse.getPayload().getAuthMessage());
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("authType", transacConfirmResponse.getPayload().getAuthType());
                        bundle.putString("SHOW_TIMER", "N");
                        bundle.putString("VALUE_SEND", "2");
                        beneAdditionOTPDialog.setArguments(bundle);
                        beneAdditionOTPDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (transacConfirmResponse.getResponseStatus().equalsIgnoreCase("FL")) {
                    try {
                        if (transacConfirmResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("036")) {
                            try {
                                PANCardDialog panDialog = new PANCardDialog();
                                Bundle args = new Bundle();
                                args.putString("sender_mobile", SenderActivity.mobile);
                                args.putString("idProofReqSrc", "TRANS");
                                args.putString("panDesc", transacConfirmResponse.getResponseDesc());
                                args.putString("TYPE", "");
                                panDialog.setArguments(args);
                                panDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.trans_confirm), transacConfirmResponse.getResponseDesc());
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        if (transacConfirmResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AlertManagerKt.showAlertDialog(mContext, mContext.getString(R.string.trans_confirm), transacConfirmResponse.getResponseDesc());
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode == Constants.FETCH_IBL_DATA) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String message = jsonObject.optString("responseDesc");
                String status = jsonObject.optString("responseStatus");
                JSONObject jsonObjectPayload = jsonObject.optJSONObject("payload");
                if (status.equalsIgnoreCase("SU")) {
                    String pwd = jsonObjectPayload.optString("strHashPwd");
                    String sessionID = jsonObjectPayload.optString("strSessionId");
                    String url = jsonObjectPayload.optString("url");

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    String agentID = prefs.getString(Constants.BC_AGENT_ID_KEY, "");

                    // Values are HTML-escaped before being placed into the auto-submitting form
                    String formdata = "<html> <body onload='document.frmTransaction.submit();'> <form name='frmTransaction' method='POST' action='" + TextUtils.htmlEncode(url) + "'> <input type='hidden' name='bcaid' value= '" + TextUtils.htmlEncode(agentID) + "' /> <input type='hidden' name='bcsid' value='" + TextUtils.htmlEncode(sessionID) + "'/> <input type='hidden' name='rmks' value='" + TextUtils.htmlEncode(pwd) + "'/> <input type='hidden' name='tkid' value=' '/> </form> </body></html>";

                    try {
                        Intent intent = new Intent(mContext, WebViewLoadData.class);
                        intent.putExtra("url", formdata);
                        intent.putExtra("title", getResources().getString(R.string.indusind_dmt));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // On failure, the logout code ends the session. Otherwise the message is
                        // shown, and dismissing it marks the beneficiary list for refresh and
                        // clears the task back to the dashboard.
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", message, () -> {
                                try {
                                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                    Intent mIntent = new Intent(this, DashboardActivity.class);
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mIntent);
                                    finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });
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

    /**
     * Replays a saved transaction-confirmation response. "030" opens the transaction dialog,
     * insFlag "Y" opens the nominee dialog, and anything else opens the transaction dialog. Both
     * transaction dialog calls pass fromKYC true.
     */
    public void handleTransconfirmRespoBv(String transacConfirmResponseStr, String senderBalance, String sendrID, String senderName) {
        try {
            final TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(transacConfirmResponseStr, TransacConfirmResponse.class);
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    bundle.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                try {
                    NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                    bundle.putString("senderName", senderName);
                    bundle.putString("senderBalance", senderBalance);
                    nomineeDetailsDialog.setArguments(bundle);
                    nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    bundle.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Same routing as handleTransconfirmRespoBv, used when transactionAction is
     * RESULT_CODE_TRANSC_CONF.
     */
    public void handleTransconfirmRespo(String transacConfirmResponseStr, String senderBalance, String sendrID, String senderName) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(transacConfirmResponseStr, TransacConfirmResponse.class);
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    bundle.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                try {
                    NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    nomineeDetailsDialog.setArguments(bundle);
                    nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", sendrID);
                    bundle.putString("senderBalance", senderBalance);
                    bundle.putString("senderName", senderName);
                    bundle.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Writes one text field as the boundary line, a Content-Disposition line with the name, a
     * text/plain header, a blank line, then the value and CRLF. DataOutputStream.writeBytes emits
     * only the low eight bits of each char, one byte per char.
     */
    private void buildTextPart(DataOutputStream request, String parameterName,
                               String parameterValue) throws IOException {
        try {
            request.writeBytes(twoHyphens + boundary + lineEnd);
            request.writeBytes("Content-Disposition: form-data; name=\""
                    + parameterName + "\"" + lineEnd);
            request.writeBytes("Content-Type: text/plain; charset=UTF-8\r\n");
            request.writeBytes(lineEnd);
            request.writeBytes(parameterValue + lineEnd);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes one file part with the field name and file name in its header, then the bytes in
     * chunks of up to 1 MiB, then CRLF. A null fileData makes ByteArrayInputStream throw after the
     * headers are written, and the catch only logs it.
     */
    private void buildPart(DataOutputStream request, String parameterName,
                           byte[] fileData, String fileName) throws IOException {
        try {
            request.writeBytes(twoHyphens + boundary + lineEnd);
            request.writeBytes("Content-Disposition: form-data; name=\""
                    + parameterName + "\"; filename=\"" + fileName + "\"" + lineEnd);
            request.writeBytes("Content-Type: multipart-form-data; charset=UTF-8\r\n");

            request.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(
                    fileData);
            // available() on a ByteArrayInputStream is the count of unread bytes. This sizes each
            // chunk exactly to what is left, up to the cap.
            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);

            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            // Example: a 2.5 MiB image is written as 1 MiB, 1 MiB and 0.5 MiB. Then available() is
            // 0, so read asks for 0 bytes and returns 0, which ends the loop. A 300 KB image goes
            // out in one chunk.
            while (bytesRead > 0) {

                request.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            }
            request.writeBytes(lineEnd);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows the blocking progress UI, writes every file and text part into an in-memory stream,
     * closes it with the final boundary, stores the bytes in multipartBody, and calls
     * hitMultiPartService.
     */
    public void sendMultiPartRequest() {
        // Analytics record whether Aadhaar was uploaded as one image or two. No event is sent when
        // Aadhaar is not selected.
        if (isAadhaarSelected && isAadhaarIdentity) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar one side proof", "Selected", "Aadhaar one side proof");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (isAadhaarSelected && !isAadhaarIdentity) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar two side proof", "Selected", "Aadhaar two side proof");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        try {
            materialDialog = new ProgressBarHandler(DmtNewKycActivity.this);
            materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            mOverlayDialog = new Dialog(DmtNewKycActivity.this, android.R.style.Theme_Panel);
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

        // The body is built entirely in memory, because MultipartRequest takes it as a byte array.
        DataOutputStream request;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        request = new DataOutputStream(bos);
        try {
            // addrProofDocPic takes the ID image when one Aadhaar image covers both proofs, and
            // the back-side address image for voter ID or passport, in both cases named after the
            // ID type. Otherwise it takes the address image named after the address type, for
            // example "DRIVING_LICENCE_POA_<senderId>.jpg".
            if (isAadhaarIdentity && isAadhaarSelected) {
                buildPart(request, "addrProofDocPic", docDetails.getIdimage(), idTypeArray.get(idType.getSelectedItemPosition()) + "_POA_" + senderId + ".jpg");
            } else if (isVoterPassportSelected) {
                buildPart(request, "addrProofDocPic", docDetails.getAdressImage(), idTypeArray.get(idType.getSelectedItemPosition()) + "_POA_" + senderId + ".jpg");
            } else {
                buildPart(request, "addrProofDocPic", docDetails.getAdressImage(), addTypeArray.get(addressType.getSelectedItemPosition()) + "_POA_" + senderId + ".jpg");
            }

            // The ID image is always sent, named after the selected ID key with a _POI_ marker and
            // the sender id.
            buildPart(request, "idProofDocPic", docDetails.getIdimage(), idTypeArray.get(idType.getSelectedItemPosition()) + "_POI_" + senderId + ".jpg");
            buildPart(request, "profilePic", docDetails.getSelfImage(), "ProfilePic_" + senderId + ".jpg");
            // The PAN image part is added only when that slot was filled.
            if (docDetails.ispanCradImage()) {
                buildPart(request, "panCardImg", docDetails.getPANimage(), "idProofFile.jpg");
            }
            buildTextPart(request, "tnc", "1");
            // With Aadhaar or voter ID/passport selected, the address proof type and number repeat
            // the ID type and ID number. Otherwise they come from the address spinner and field.
            if (isAadhaarSelected || isVoterPassportSelected) {
                buildTextPart(request, "addrProofDocType", idTypeArray.get(idType.getSelectedItemPosition()));
                buildTextPart(request, "addrProofDocNo", identity_number.getText().toString());
            } else {
                buildTextPart(request, "addrProofDocType", addTypeArray.get(addressType.getSelectedItemPosition()));
                buildTextPart(request, "addrProofDocNo", address_number.getText().toString());
            }

            buildTextPart(request, "idProofDocType", idTypeArray.get(idType.getSelectedItemPosition()));
            buildTextPart(request, "idProofNo", identity_number.getText().toString());
            buildTextPart(request, "token", CommonUtility.getAuth());
            buildTextPart(request, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("bcAgentId", ""));
            buildTextPart(request, "merchantId", merchantId);
            buildTextPart(request, "storeCode", storeCode);
            // The current time in milliseconds serves as a per-submission unique id.
            buildTextPart(request, "uniqueId", "" + System.currentTimeMillis());
            buildTextPart(request, "userId", userId);
            buildTextPart(request, "accessToken", accessToken);
            buildTextPart(request, "senderId", senderId);
            buildTextPart(request, "requestType", "SELF");
            buildTextPart(request, "requestMedium", "APP");
            buildTextPart(request, "senderName", name);
            buildTextPart(request, "panCardNo", edPanCard.getText().toString().trim());
            buildTextPart(request, "deviceId", CommonUtility.getDeviceId(this));
            buildTextPart(request, "deviceType", "mobile");
            buildTextPart(request, "imei", CommonUtility.getImeiNumber(this));
            buildTextPart(request, "handsetModel", CommonUtility.encodeString(Build.MODEL));
            buildTextPart(request, "handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            buildTextPart(request, "mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            buildTextPart(request, "isMobileApp", "true");
            buildTextPart(request, "celId", CommonUtility.getCellID(this));
            buildTextPart(request, "appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
            buildTextPart(request, "agentEmail", CommonUtility.getEmailId(this));
            buildTextPart(request, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));
            buildTextPart(request, "mnc", CommonUtility.getMNC(this));
            buildTextPart(request, "lac", CommonUtility.encodeString(CommonUtility.getLAC(this)));
            buildTextPart(request, "userAgent", PreferenceManager.getDefaultSharedPreferences(this).getString("userAgent", ""));
            buildTextPart(request, "geoCode", CommonUtility.fetchLocation());
            buildTextPart(request, "geoAccuracy", PreferenceManager.getDefaultSharedPreferences(this).getString("accuracy_location", ""));
            buildTextPart(request, "senderMobileNo", mobileNum);
            buildTextPart(request, "batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
            buildTextPart(request, "reqFor", "SENDER_KYC");
            buildTextPart(request, "ot", "");
            buildTextPart(request, "mobileOperator", "");
            // These three fields have their own try, so a failure here skips only the rest of them
            // and the udf fields are still written.
            try {
                buildTextPart(request, "internetType", CommonUtility.isConected(this));
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext());
                buildTextPart(request, "isMock", prefs.getString(Constants.IS_MOCK_LOCATION, ""));
                buildTextPart(request, "locProvider", prefs.getString(Constants.FUSION_PROVIDER, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            buildTextPart(request, "udf1", "");
            buildTextPart(request, "udf2", "");
            buildTextPart(request, "udf3", "");
            buildTextPart(request, "udf4", "");
            buildTextPart(request, "udf5", "");
            buildTextPart(request, "udf6", "");
            buildTextPart(request, "udf7", "");
            buildTextPart(request, "udf8", "");
            buildTextPart(request, "udf9", "");
            buildTextPart(request, "udf10", "");
            request.writeBytes("--" + boundary + "--\r\n");    // end of the form data segment
            // The body is captured only when every part was written. If an earlier step threw,
            // multipartBody keeps its previous value, null on a first attempt.
            multipartBody = bos.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // The request is sent even when building the body threw.
            hitMultiPartService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Static accessors that take the activity and return or set one of its private fields.
     * Callbacks such as the verifyBene listener and the upload success path use them.
     */
    public static Context getContext(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.mContext;
    }

    public static int getPicCameraRequest(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.PIC_CAMERA_REQUEST;
    }

    public static int getPicCameraRequestHigher(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.PIC_CAMERA_REQUEST_HIGEHER;
    }

    public static int getPickImageRequestSelf(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.PICK_IMAGE_REQUEST_SELF;
    }

    public static int getPickImageRequestId(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.PICK_IMAGE_REQUEST_ID;
    }

    public static int getPickImageRequestPan(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.PICK_IMAGE_REQUEST_PAN;
    }

    public static int getPickImageRequestAddress(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.PICK_IMAGE_REQUEST_ADRESS;
    }

    public static String getMobileNum(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.mobileNum;
    }

    public static String getCustomerName(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.name;
    }

    public static String getState(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.state;
    }

    public static String getCity(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.city;
    }

    public static boolean isCheckFlag(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.checkFlag;
    }

    public static String getAdres1(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.adres1;
    }

    public static String getAdress2(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.adress2;
    }

    public static String getPin(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.pin;
    }

    public static String getDob(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.dob;
    }

    public static String getGender(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.gender;
    }

    public static String getShopPin(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.shop_pin;
    }

    public static String getShopCity(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.shop_city;
    }

    public static String getShopAddress1(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.shopAdress1;
    }

    public static String getShopAddress2(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.shopAdress2;
    }

    public static String getShopState(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.shop_state;
    }

    public static String getRbiMandate(DmtNewKycActivity dmtNewKycActivity) {
        return dmtNewKycActivity.rbiMandate;
    }

    public static void setCheckFlag(DmtNewKycActivity dmtNewKycActivity, boolean flag) {
        dmtNewKycActivity.checkFlag = flag;
    }

    /**
     * Static bridge that lets outside code show the service-not-available alert on a given
     * instance.
     */
    public static void callServiceNotAvailable(DmtNewKycActivity dmtNewKycActivity, String message) {
        dmtNewKycActivity.serviceNotAvailable(message);
    }

    /**
     * Shows the message, and on dismissal marks the beneficiary list for refresh and clears the
     * task back to the dashboard.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message, () -> {
                try {
                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                    Intent mIntent = new Intent(this, DashboardActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mIntent);
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the sender status dialog. When b is true it shows the HTML rbi_message and the
     * complete-KYC option; otherwise it shows the document-verification text without that option.
     * Cancel returns to the dashboard, and verifyBene starts the IBL session only when
     * bcibl_enabled is "Y".
     */
    private void proceddWithNormalFlow(boolean b) {
        try {
            final Dialog dailog = new Dialog(mContext, R.style.ConfirmDialog);
            dailog.setCancelable(false);
            dailog.getWindow().setGravity(Gravity.CENTER);
            dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dailog.setContentView(R.layout.sender_status_dialog);

            TextView rbiMsg, rbiText, completeKYC, verifyBene, cancel;
            rbiMsg = dailog.findViewById(R.id.rbiMsg);
            rbiText = dailog.findViewById(R.id.rbiText);
            completeKYC = dailog.findViewById(R.id.completeKYC);
            verifyBene = dailog.findViewById(R.id.verifyBene);
            cancel = dailog.findViewById(R.id.cancel);

            if (b) {
                rbiMsg.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", "")));
                completeKYC.setVisibility(View.VISIBLE);
            } else {
                rbiMsg.setText(mContext.getResources().getString(R.string.verify_doc_status));
                completeKYC.setVisibility(View.GONE);
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                        dailog.dismiss();
                        Intent mIntent = new Intent(DmtNewKycActivity.this, DashboardActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                        finish();
                    } catch (Exception e) {

                    }
                }
            });

            verifyBene.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dailog.dismiss();
                    try {
                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                        // The bcibl_enabled flag picks between requesting IBL credentials and
                        // showing the bcibl_message alert through callServiceNotAvailable.
                        String ibl_status = PreferenceManager.getDefaultSharedPreferences(DmtNewKycActivity.getContext(DmtNewKycActivity.this)).getString("bcibl_enabled", "");
                        if (ibl_status != null && ibl_status.equalsIgnoreCase("Y")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                getIBLCredentials();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            DmtNewKycActivity.callServiceNotAvailable(DmtNewKycActivity.this, PreferenceManager.getDefaultSharedPreferences(DmtNewKycActivity.getContext(DmtNewKycActivity.this)).getString("bcibl_message", ""));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            dailog.show();

        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Builds the base parameters plus token, agent id and requestType TXN, and adds a txnDetails
     * JSON taken from testHashMap2. It posts them through CustomDialogNetworkRequest, whose reply
     * comes back to onResult as FETCH_IBL_DATA. If testHashMap2 was never filled, the get calls
     * throw and the catch only logs it.
     */
    public void getIBLCredentials() {
        try {
            HashMap<String, String> testHashMap = CommonUtility.getBasicUrlParamsJson(this);
            testHashMap.put("token", CommonUtility.getAuth());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String agentID = prefs.getString(Constants.BC_AGENT_ID_KEY, "");
            testHashMap.put("bcAgentId", agentID);
            testHashMap.put("requestType", "TXN");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("beneAccNo", testHashMap2.get("beneAccNo"));
            jsonObject.put("bankIfsc", testHashMap2.get("bankIfsc"));
            jsonObject.put("senderMobile", testHashMap2.get("senderMobile"));
            jsonObject.put("remittAmount", testHashMap2.get("remittAmount"));
            jsonObject.put("remittMode", testHashMap2.get("remittMode"));
            jsonObject.put("remittRemarks", testHashMap2.get("remittRemarks"));
            jsonObject.put("udf1", "");
            jsonObject.put("udf2", "");
            jsonObject.put("udf3", "");
            jsonObject.put("udf4", "");
            jsonObject.put("udf5", "");
            testHashMap.put("txnDetails", jsonObject.toString());
            CustomDialogNetworkRequest customDialog = new CustomDialogNetworkRequest(this, mContext);
            customDialog.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP
                    + "ppi/ibl/session/v1", Boolean.TRUE, testHashMap, Constants.FETCH_IBL_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Explains why a permission is needed. On Proceed it checks the permission again and opens the
     * camera or gallery, or requests the permission once more. Below Android N it opens them
     * without checking.
     */
    private void promptDialogPermission(String title, String body, final boolean isCamera) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, body, "Proceed", getString(R.string.exit), R.layout.permission_dialog, dialog -> {
                try {
                    if (dialog) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (isCamera) {
                                    if (hasPermissions(DmtNewKycActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } else {
                                    if (hasPermissions(DmtNewKycActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                        sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                    }
                                }
                            } else {
                                if (isCamera) {
                                    openCameraIntentLower(PIC_CAMERA_REQUEST);
                                } else {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * On Proceed, opens this app's system settings page so the user can grant a permission that
     * the normal request flow cannot grant anymore.
     */
    private void dialogPermissionWithoutProceed(String title, String body) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, body, "Proceed", getString(R.string.exit), R.layout.permission_dialog, dialog -> {
                try {
                    if (dialog) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows desc in an alert with an empty title.
     */
    private void errorMessageDialog(String desc) {
        AlertManagerKt.showAlertDialog(this, "", desc);
    }
}
