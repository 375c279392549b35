/*
 * Collects a customer photo, a PAN number and an address-proof type and number, then forwards them
 * inside a FemaleDetailsModel to FemaleSignDetailActivity. The upload frame opens selectImage,
 * which either checks permissions and launches the camera or gallery, or asks for permissions
 * whose outcome comes back through onPermissionsGranted. onActivityResult sends gallery and older
 * camera results through ProcessImage and newer camera results straight to ProceesImageAsync. That
 * task scales and re-encodes the image on a worker thread, stores the JPEG bytes in
 * imageSavedPath, and then shows the preview and sets imageSaved, which btnNext checks before its
 * other validations.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.Unit;

import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FemaleDetailsModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;

public class FemaleDetailsActivity extends RuntimePermissionsActivity implements View.OnClickListener {
    private TextInputLayout proofDoc, proofOtherName;
    private EditText edProofDocument, edProofOtherName;
    private EditText panEditText;
    private TextInputLayout panTextInputLayout;
    /**
     * Set true only in onPostExecute, once bytes were decoded into the preview while
     * currentSelection equals PICK_IMAGE_REQUEST_SELF; the btnNext validation stops at its first
     * check until then.
     */
    private boolean imageSaved;
    /**
     * Holds encoded JPEG bytes rather than a path; it is written from the worker thread in
     * doInBackground and later handed to the model through setImagePath.
     */
    private byte[] imageSavedPath;
    private FemaleDetailsModel femaleDetailsModel;
    private Spinner spinner;
    private Pattern pattern;

    /**
     * Stays 0 until the upload frame is tapped, then becomes PICK_IMAGE_REQUEST_SELF (91);
     * onPostExecute shows the preview only when it holds that value.
     */
    int currentSelection = 0;
    /**
     * Request code for the gallery chooser, reused as the marker value stored in currentSelection.
     */
    private int PICK_IMAGE_REQUEST_SELF = 91;
    /**
     * Set only by openCameraIntentLower together with file, and read back in onActivityResult when
     * the PIC_CAMERA_REQUEST result arrives.
     */
    private Uri imageToUploadUri;
    private Dialog mOverlayDialogAsync;
    private ProgressBarHandler materialDialogAsync;
    private FrameLayout fmUploadImage;
    private ImageView ivUploadImage, ivClose;
    private File file;

    /**
     * Passed to requestAppPermissions and returned by the base class to onPermissionsGranted,
     * where it opens the FileProvider camera path.
     */
    public static int CAMERA_PERMISSION = 30;
    /**
     * Same round trip as CAMERA_PERMISSION, but it leads onPermissionsGranted to open the gallery
     * chooser.
     */
    public static int WRITE_STORAGE = 31;

    /**
     * Used by the camera path that writes to a plain file URI (below Android N); 96 is used by the
     * FileProvider path on N and later.
     */
    private int PIC_CAMERA_REQUEST = 95;
    private int PIC_CAMERA_REQUEST_HIGEHER = 96;

    /**
     * Filled by createImageFile before the camera starts, and read when the
     * PIC_CAMERA_REQUEST_HIGEHER result comes back.
     */
    String mCurrentPhotoPath = "";
    private boolean frontCamera;

    /**
     * Index 0 holds the placeholder and the later entries come from the preference, so a spinner
     * position is used directly as an index into this list.
     */
    ArrayList<String> idTypeDisplayArray = new ArrayList<>();
    /**
     * Updated by the spinner listener and compared case-insensitively with "AADHAAR" and "OTHER"
     * when btnNext validates and builds the proof name.
     */
    private String itemSelected = "";
    private Button btnNext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.female_details_layout);
        try {
            // If the extra is missing or has another type, the field stays null; a failed cast is
            // only logged.
            this.femaleDetailsModel = (FemaleDetailsModel) getIntent().getSerializableExtra("femaleDetails");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initUI();
            // A value such as "AADHAAR|OTHER" produces the list ["Select Address Proof",
            // "AADHAAR", "OTHER"].
            String aadhaarVideoTypes = PreferenceManager.getDefaultSharedPreferences(this).getString("poa_vedio_verify", "");
            // The spinner list is filled when the preference holds one or more '|'-separated
            // types. Without any the list stays empty and btnNext refuses every position.
            if (aadhaarVideoTypes != null && aadhaarVideoTypes.length() > 0) {
                idTypeDisplayArray.add("Select Address Proof");
                // split takes a regular expression, so the pipe must be escaped; a bare "|" would
                // split between every character.
                String[] idTypeDisplayArrayCombo = aadhaarVideoTypes.split("\\|");

                for (int i = 0; i < idTypeDisplayArrayCombo.length; i++) {
                    idTypeDisplayArray.add(idTypeDisplayArrayCombo[i]);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // The adapter is backed by idTypeDisplayArray, so the position passed to the listener
            // below indexes that same list.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, idTypeDisplayArray);
            dataAdapter.setDropDownViewResource(R.layout.drop_down_custom_spinner);
            spinner.setAdapter(dataAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Choosing any value other than OTHER hides the extra name field but keeps
                        // the text already typed in it.
                        itemSelected = idTypeDisplayArray.get(i);
                        if (itemSelected.equalsIgnoreCase("OTHER")) {
                            proofOtherName.setVisibility(View.VISIBLE);
                        } else {
                            proofOtherName.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        //keyboard up visibility
        try {
            // This listener runs on every layout pass, so the button's visibility follows the
            // keyboard as it opens and closes.
            final View activityRootView = findViewById(R.id.scrollView); //RootElementId
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //r will be populated with the coordinates of your view that area still visible.
                    activityRootView.getWindowVisibleDisplayFrame(r);

                    // The difference is the screen height covered below the visible frame. For
                    // example, a root height of 2000 and r.bottom of 1200 give 800, which is above
                    // 300 (15%), so the button is hidden.
                    int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        btnNext.setVisibility(View.GONE);
                    } else {
                        btnNext.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Must run after setContentView and before the spinner setup in onCreate, because it assigns
     * spinner and btnNext. The AllCaps filter upper-cases typed letters, which the PAN pattern in
     * onClick requires.
     */
    public void initUI() {
        fmUploadImage = findViewById(R.id.fmUploadImage);
        panTextInputLayout = findViewById(R.id.tilPanCard);
        proofDoc = findViewById(R.id.proofDoc);
        proofOtherName = findViewById(R.id.proofOtherName);
        panEditText = findViewById(R.id.edPanCard);
        panEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edProofDocument = findViewById(R.id.edProofDocument);
        edProofOtherName = findViewById(R.id.edProofOtherName);
        ivUploadImage = findViewById(R.id.ivUploadImage);
        ivClose = findViewById(R.id.ivClose);
        spinner = findViewById(R.id.spinner);
        btnNext = findViewById(R.id.btnNext);
        fmUploadImage.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClose.setImageResource(R.drawable.back_black);
    }

    //CAMERA UPLOAD STUFF BELOW HERE

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The order of branches matters: any OK result that carries a data URI is treated as a
        // gallery pick, whatever the request code, and returns early. Only after that are the two
        // camera codes and cancellation examined.
        super.onActivityResult(requestCode, resultCode, data);

        //code for gallery
        try {
            if (resultCode == Activity.RESULT_OK) {
                if ((data != null) && (data.getData() != null)) {
                    try {
                        Uri uri = data.getData();
                        ProcessImage(uri);
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                    return;
                }
            }

            //Code for camera for lowest level

            if ((resultCode == Activity.RESULT_OK) && (requestCode == (PIC_CAMERA_REQUEST))) {
                try {
                    getContentResolver().notifyChange(imageToUploadUri, null);
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
                try {
                    ProcessImage(imageToUploadUri);
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }

                //Delete the original image
                try {
                    if (file.exists())
                        file.delete();
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
            } else if ((resultCode == Activity.RESULT_OK) && (requestCode == (PIC_CAMERA_REQUEST_HIGEHER))) {
                //GET IMAGE FROM CAMERA
                try {
                    // Newer devices go straight to compression using the temp file path recorded
                    // by createImageFile; no intermediate copy is made.
                    new ProceesImageAsync().execute(mCurrentPhotoPath);
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }

                }
            } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == (PIC_CAMERA_REQUEST))) {
                try {
                    //delete cached and external files if exist on cancel
                    if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                        File cache = getExternalCacheDir();
                        File files = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                        if (cache != null && cache.isDirectory()) {
                            String[] children = cache.list();

                            for (int i = 0; i < children.length; i++) {
                                new File(cache, children[i]).delete();
                            }
                        }
                        if (files != null && files.isDirectory()) {
                            String[] children = files.list();

                            for (int i = 0; i < children.length; i++) {
                                new File(files, children[i]).delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
            }
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id of the three views registered in initUI.
        switch (v.getId()) {
            case R.id.fmUploadImage:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload image doc KYC option", "clicked", "Upload Image doc KYC option");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    frontCamera = true;
                    selectImage();
                    // selectImage only shows a dialog and returns, so this value is already set by
                    // the time any image result arrives.
                    currentSelection = PICK_IMAGE_REQUEST_SELF;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.btnNext:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- step 2 doc KYC option", "clicked", "step 2 doc KYC option");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The whole trimmed text must match five uppercase letters, four digits and
                    // one uppercase letter; "ABCDE1234F" passes and "ABCD1234F" fails.
                    pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    // Checks run in this order and the first failure shows its toast and stops, so
                    // later checks only apply once the earlier ones pass.
                    if (!imageSaved) {
                        Toast.makeText(this, getResources().getString(R.string.please_pload_customer_pic), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(panEditText.getText().toString())) {
                        Toast.makeText(this, getString(R.string.enter_pan_), Toast.LENGTH_SHORT).show();
                    } else if (!pattern.matcher(panEditText.getText().toString().trim()).matches()) {
                        Toast.makeText(this, getResources().getString(R.string.valid_pan), Toast.LENGTH_SHORT).show();
                    } else if (spinner.getSelectedItemPosition() <= 0) {
                        Toast.makeText(this, getResources().getString(R.string.add_proof_type_requireds), Toast.LENGTH_SHORT).show();
                    } else if (itemSelected.equalsIgnoreCase("AADHAAR") && TextUtils.isEmpty(edProofDocument.getText().toString())) {
                        Toast.makeText(this, getResources().getString(R.string.aadhar_verify_12_digits_number), Toast.LENGTH_SHORT).show();
                    } else if (itemSelected.equalsIgnoreCase("AADHAAR") && edProofDocument.getText().toString().length() != 12) {
                        Toast.makeText(this, getResources().getString(R.string.aadhar_verify_12_digits_number), Toast.LENGTH_SHORT).show();
                    } else if (itemSelected.equalsIgnoreCase("AADHAAR") && !VerhoeffAlgorithm.validateVerhoeff(edProofDocument.getText().toString())) {
                        Toast.makeText(this, getResources().getString(R.string.sender_valid_adar_num), Toast.LENGTH_SHORT).show();

                    } else if (itemSelected.equalsIgnoreCase("OTHER") && TextUtils.isEmpty(edProofOtherName.getText().toString())) {
                        Toast.makeText(this, getString(R.string.enter_doc_np), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edProofDocument.getText().toString())) {
                        Toast.makeText(this, getString(R.string.enter_doc_np), Toast.LENGTH_SHORT).show();
                    } else {
                        // All checks passed: the fields are copied into the model received at
                        // startup and the next screen is opened. This activity is not finished, so
                        // going back returns here with the entered values intact.
                        femaleDetailsModel.setImagePath(imageSavedPath);
                        femaleDetailsModel.setPanCard(panEditText.getText().toString().trim());
                        // With OTHER selected and "Rent deed" typed, the stored proof name is
                        // "OTHER - Rent deed"; for other types, the list entry is stored as it is.
                        if (itemSelected.equalsIgnoreCase("OTHER"))
                            femaleDetailsModel.setProofName(itemSelected + " - " + edProofOtherName.getText().toString());
                        else
                            femaleDetailsModel.setProofName(itemSelected);
                        femaleDetailsModel.setProofDocumentNumber(edProofDocument.getText().toString());
                        Intent intent = new Intent(FemaleDetailsActivity.this, FemaleSignDetailActivity.class);
                        intent.putExtra("femaleDetails", femaleDetailsModel);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.ivClose:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Called by the base class with the code given to requestAppPermissions. Codes 3000 and
        // 3003 reopen the explanation dialog for the camera flow and 3111 for the gallery flow,
        // while 3001, 3002 and 3101 offer the settings page. 30 and 31 launch the camera or
        // gallery directly.
        try {
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
            } else if (requestCode == CAMERA_PERMISSION) { //30
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) { //31
                sendFileIntent(PICK_IMAGE_REQUEST_SELF);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * When the user confirms, it re-checks permissions on Android N and later and either launches
     * the capture or requests again. On older versions it launches without checking. The lambda
     * returns null to satisfy the Kotlin callback's Unit return type.
     */
    private void promptDialogPermission(String title, String desc, final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(FemaleDetailsActivity.this,
                    title,
                    desc,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    isGranted -> {
                        if (isGranted) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (cameraOpen) {
                                        if (CommonUtility.hasPermissions(FemaleDetailsActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                            openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                        } else {
                                            requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                        }
                                    } else {
                                        if (CommonUtility.hasPermissions(FemaleDetailsActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                            sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                                        } else {
                                            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                        }
                                    }
                                } else {
                                    if (cameraOpen) {
                                        openCameraIntentLower(PIC_CAMERA_REQUEST);
                                    } else {
                                        sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Items are matched by their display text; Cancel dismisses explicitly, and setCancelable lets
     * back or an outside tap close the dialog as well.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Add Image");
            builder.setCancelable(true);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if (items[item].equals("Camera")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload image from camera doc KYC option", "clicked", "Upload Image from camera doc KYC option");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(FemaleDetailsActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                }
                            } else {
                                openCameraIntentLower(PIC_CAMERA_REQUEST);
                            }
                        } else if (items[item].equals("Gallery")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload image from gallery doc KYC option", "clicked", "Upload Image from gallery doc KYC option");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            if (CommonUtility.hasPermissions(FemaleDetailsActivity.this, CommonUtility.permissionsReadWriteValues())) {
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

    /**
     * If no app can handle image capture, nothing happens and no message is shown. The temp file
     * is created before launch so that mCurrentPhotoPath is ready when the result returns, and the
     * camera writes into it through the content URI.
     */
    public void openCameraIntent(int requestCode) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    Uri photoURI = FileProvider.getUriForFile(FemaleDetailsActivity.this,
                            "in.calnoria.fileprovider",
                            photoFile);
                    if (photoFile != null) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, requestCode);

                    }
                } catch (IOException e) {
                    Crashlytics.logException(e);
                    // Error occurred while creating the File

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * createTempFile inserts a generated number between prefix and suffix, so each capture gets a
     * new file in the app's external pictures directory; its absolute path is kept for
     * onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "exemption_pic";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Uses one fixed file name at the external storage root, which each capture overwrites. The
     * file and its URI are kept in fields so onActivityResult can process the file and delete it.
     */
    public void openCameraIntentLower(int requestCode) {
        try {
            Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "exemption_pic.jpg");
            imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(imageIntent, requestCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The chooser's result comes back with a content URI in its data, which the first branch of
     * onActivityResult picks up.
     */
    public void sendFileIntent(int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    //Compress Image
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {

        /*
     * The maximum width and height values. Larger images are scaled down.
     */
        private static final float maxWidth = 1280.0f;//1280
        private static final float maxHeight = 1280.0f;//1280
        private Context context;
        /**
         * Result bytes shared between doInBackground and onPostExecute; reset to null in
         * onPreExecute so a failed run leaves the preview untouched.
         */
        byte[] imageArray;

        /**
         * Picks a decode subsampling factor from the bounds-only size in options. For example,
         * 4000x3000 with a target of 1280x960 gives both ratios round(3.125)=3, so the factor is
         * 3. Images already within the target keep 1.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            int inSampleSize = 1;
            try {
                final int height = options.outHeight;
                final int width = options.outWidth;

                if (height > reqHeight || width > reqWidth) {

                    // Calculate ratios of height and width to requested height and width
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);

                    // Choose the smallest ratio as inSampleSize value, this will guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }

                // This offers some additional logic in case the image has a strange
                // aspect ratio. For example, a panorama may have a much larger
                // width than height. In these cases the total pixels might still
                // end up being too large to fit into the memory allocated to our app,
                // so we check that it fits with a 2x buffer (4 in total) to give us
                // some wiggle room for caching additional resources, etc.
                final float totalPixels = width * height;

                // Anything more than 2x the requested pixels we'll sample down further
                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                // Raises the factor until the pixels per sample fit within twice the target area.
                // With 12,000,000 pixels and a cap of 2,457,600, a factor of 3 gives about
                // 1,333,333, so the loop does not run.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return inSampleSize;
        }

        @SuppressWarnings("resource")
        public byte[] compressImage(String imagePath) {

            Bitmap scaledBitmap = null;
            byte[] imageBytesArray = null;

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no pixels are decoded and only outWidth and outHeight
            // are filled.
            Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float imgRatio;
            float iActualHeightRatio = (float) actualHeight;
            float iActualWidthRatio = (float) actualWidth;
            float iRoundRatio = 1280;

            // The ratio is kept. 4000 wide by 3000 tall gives 1280x960, 3000 wide by 4000 tall
            // gives 960x1280, and a 2000x2000 square keeps the 1280x1280 set first. An image
            // within 1280 on both sides keeps its size.
            if (iActualHeightRatio > iRoundRatio || iActualWidthRatio > iRoundRatio) {
                actualHeight = 1280;
                actualWidth = 1280;
                imgRatio = iActualWidthRatio / iActualHeightRatio;
                if (imgRatio < 1.0f) {
                    actualWidth = (int) (((float) iRoundRatio / iActualHeightRatio) * iActualWidthRatio);
                    actualHeight = (int) iRoundRatio;
                } else if (imgRatio > 1.0f) {
                    actualHeight = (int) (((float) iRoundRatio / iActualWidthRatio) * iActualHeightRatio);
                    actualWidth = (int) iRoundRatio;
                }
            }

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
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }

            // After the second decode, outWidth and outHeight describe the subsampled bitmap, so
            // these ratios take it to the target size; a decoded width of 2000 going to 1280 gives
            // 0.64.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            // Scaling about the centre, combined with drawing the bitmap centred on that same
            // point, maps the decoded image exactly onto the whole target canvas.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            // The decoded bitmap's pixels are released once they have been drawn onto the scaled
            // copy.
            bmp.recycle();
            ExifInterface exif;
            try {
                exif = new ExifInterface(imagePath);
                // Orientation values 6, 3 and 8 give 90, 180 and 270 degree rotations; any other
                // value, including the default 0, leaves the identity matrix. A 90 or 270 rotation
                // swaps width and height.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            try {

                // Writes a copy to a fixed name in the app's external files directory, replacing
                // it each time; the returned bytes come from the separate in-memory compress
                // below.
                File ff = new File(getExternalFilesDir(null), "photo_" + ".jpg");
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(ff);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                // These bytes become the model's image; if encoding throws, the method returns
                // null.
                imageBytesArray = stream.toByteArray();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return imageBytesArray;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            imageArray = null;

            try {
                FemaleDetailsActivity.this.materialDialogAsync = new ProgressBarHandler(FemaleDetailsActivity.this);
                FemaleDetailsActivity.this.materialDialogAsync.setMessage(FemaleDetailsActivity.this.getResources().getString(R.string.please_wait));
                FemaleDetailsActivity.this.mOverlayDialogAsync = new Dialog(FemaleDetailsActivity.this, android.R.style.Theme_Panel);
                FemaleDetailsActivity.this.mOverlayDialogAsync.setCancelable(false);

                try {
                    FemaleDetailsActivity.this.mOverlayDialogAsync.show();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    FemaleDetailsActivity.this.materialDialogAsync.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(String... params) {
            try {
                if (params.length != 0) {
                    String imagePathIs = params[0];
                    if (imagePathIs != null) {
                        byte[] profilePic = compressImage(imagePathIs);
                        imageArray = profilePic;
                        FemaleDetailsActivity.this.imageSavedPath = profilePic;
                        return null;
                    }
                    return null;
                }
                return null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                FemaleDetailsActivity.this.mOverlayDialogAsync.dismiss();
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
            try {
                try {
                    FemaleDetailsActivity.this.materialDialogAsync.hide();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (imageArray != null && currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
                        ivUploadImage.setImageBitmap(bitmap);
                        imageSaved = true;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    }

    /**
     * Loads the full bitmap behind the URI through the content resolver and re-encodes it at
     * quality 100 into a fixed file in the app's external files directory. It then compresses that
     * copy asynchronously, because compressImage reads from a file path.
     */
    public void ProcessImage(Uri uri) {

        try {
            Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            File file = new File(getExternalFilesDir(null), "exemption_pic.jpg");
            try {
                FileOutputStream fOut = new FileOutputStream(file);
                selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The concatenated path names the same file written just above.
                new ProceesImageAsync().execute(getExternalFilesDir(null) + "/exemption_pic.jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * On confirmation it opens this package's app details page in system settings so permissions
     * can be granted by hand; no result is awaited, and declining does nothing.
     */
    private void dialogPermissionWithoutProceed(String title, String desc) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(FemaleDetailsActivity.this,
                    title,
                    desc,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    isGranted -> {
                        if (isGranted) {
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
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
