/*
 * Collects four document photos (self, ID proof, address proof and an optional PAN card) plus
 * customer details passed in by the previous screen, then uploads them in one multipart request.
 * Each tile opens a camera-or-gallery chooser. The chosen image is written to a file, scaled down
 * and rotated off the main thread by ProceesImageAsync, and the JPEG bytes are stored in
 * DocumentDetails under whichever tile currentSelection names. On submit, sendMultiPartRequest
 * validates and serialises every part into multipartBody, and hitMultiPartService posts it through
 * a lazily created Volley queue. The server status then decides the follow-up screen, and two
 * background UploadAWSData services are started.
 */
package spice.mudra.activity;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

import spice.mudra.application.MudraApplication;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.DMTeKYC.UplaodDocDetailsDMTekyc;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;

/**
 * Acts as its own click listener for the tiles, back arrow, submit button and info icon, and
 * routes every picker result back through onActivityResult.
 */
public class UploadDocsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the processed JPEG bytes and the per-document "uploaded" flags that submit validation
     * and the multipart body both read.
     */
    DocumentDetails docDetails;
    Intent mIntent;
    Button submit;
    SharedPreferences pref;
    private Pattern pattern;
    private ImageView backArrowImage;
    ImageView successIDpic, successAdresspic, successSelfPic, successPANpic;
    EditText edPanCard;
    RelativeLayout idPic, adressPic, selfPic, PANpic;

    /**
     * Camera output file on external storage, kept so onActivityResult can delete it once its
     * image has been copied into the app's own directory.
     */
    private File file;
    /**
     * Content URI handed to the camera app as EXTRA_OUTPUT; the camera result branch reads the
     * picture back from here because that intent may carry no data URI.
     */
    private Uri imageToUploadUri;
    ImageView info_poa, info_poi;
    /**
     * Request code of the tile last tapped; onPostExecute uses it to decide which document
     * receives the compressed bytes. The initial 0 matches no tile, so an image processed before
     * any tile is tapped is stored nowhere.
     */
    int currentSelection = 0;
    /**
     * Each flag is only set to true together with its byte array in onPostExecute, so a true flag
     * means the matching getter returns non-null compressed JPEG bytes.
     */
    public class DocumentDetails {

        /**
         * Flags start false; submit checks self, ID and address in that order, and the PAN flag
         * switches between the two PAN handling paths.
         */
        public boolean isidProofUpload = false;
        public boolean isselfImageUpload = false;
        public boolean isadressImage = false;
        public boolean ispanCradImage = false;
        public byte[] selfImage;
        public byte[] adressImage;
        public byte[] Idimage;
        public byte[] PANimage;

        public void setIsidProofUpload(boolean isidProofUpload) {
            this.isidProofUpload = isidProofUpload;
        }

        public void setIsselfImageUpload(boolean isselfImageUpload) {
            this.isselfImageUpload = isselfImageUpload;
        }

        public void setIsadressImage(boolean isadressImage) {
            this.isadressImage = isadressImage;
        }

        public void setIspanCradImage(boolean ispanCradImage) {
            this.ispanCradImage = ispanCradImage;
        }

        public void setSelfImage(byte[] selfImage) {
            this.selfImage = selfImage;
        }

        public void setAdressImage(byte[] adressImage) {
            this.adressImage = adressImage;
        }

        public void setIdimage(byte[] idimage) {
            Idimage = idimage;
        }

        public void setPANimage(byte[] PANimage) {
            this.PANimage = PANimage;
        }

        public boolean isidProofUpload() {
            return isidProofUpload;
        }

        public boolean isselfImageUpload() {
            return isselfImageUpload;
        }

        public boolean isadressImage() {
            return isadressImage;
        }

        public boolean ispanCradImage() {
            return ispanCradImage;
        }

        public byte[] getSelfImage() {
            return selfImage;
        }

        public byte[] getAdressImage() {
            return adressImage;
        }

        public byte[] getIdimage() {
            return Idimage;
        }

        public byte[] getPANimage() {
            return PANimage;
        }
    }

    /**
     * Codes 91 to 94 identify the four tiles through currentSelection, and 95 marks the camera
     * intent so its result can be told apart from a gallery result.
     */
    private int PICK_IMAGE_REQUEST_SELF = 91, PICK_IMAGE_REQUEST_PAN = 92, PICK_IMAGE_REQUEST_ID = 93, PIC_CAMERA_REQUEST = 95, PICK_IMAGE_REQUEST_ADRESS = 94;

    /**
     * Full-screen non-cancelable panels shown under the progress handlers to block touches; the
     * plain pair covers the upload and the Async pair covers image compression.
     */
    Dialog mOverlayDialog;
    Dialog mOverlayDialogAsync;
    ProgressBarHandler materialDialog;
    ProgressBarHandler materialDialogAsync;
    /**
     * Value of the "ot" extra, sent as otId; the "" prefix when it is sent turns a missing extra
     * into the text "null" rather than throwing.
     */
    String OT = "";
    private Toolbar mToolbar;
    private View view;
    private TextView toolbarTitleText;
    private ImageView walletIcon;
    private TextView walletBalance;

    /**
     * Filled from intent extras in onCreate and written both into the multipart form and into the
     * UploadAWSData intent after a response; any extra that is absent stays null.
     */
    private String name, mobileNum, adres1, adress2, pin, shopAdress1, shopAdress2, shop_city, shop_state, shop_pin, city, state, gender, dob;

    /**
     * Each branch has its own catch, so a failure in one action is logged and the screen stays
     * usable.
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

                    // The chooser dialog returns right away, so currentSelection is assigned
                    // before the user picks a source and is already set when the result arrives.
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_SELF;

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

            } else if (v == idPic) {

                try {

                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_ID;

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

            } else if (v == submit) {

                try {

                    // PAN format is five uppercase letters, four digits and one uppercase letter:
                    // "ABCDE1234F" matches, while "abcde1234f" or "ABCD1234F" does not.
                    pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");

                    // Checks run in a fixed order and stop at the first missing document, showing
                    // one toast for it.
                    if (!docDetails.isselfImageUpload()) {
                        Toast.makeText(this, R.string.upload_image, Toast.LENGTH_SHORT).show();
                    } else if (!docDetails.isidProofUpload()) {
                        Toast.makeText(this, R.string.upload_id, Toast.LENGTH_SHORT).show();
                    } else if (!docDetails.isadressImage()) {
                        Toast.makeText(this, R.string.upload_address_proof, Toast.LENGTH_SHORT).show();
                    } else if (!docDetails.ispanCradImage()) {
                        // With no PAN image the request is sent straight away and the PAN number
                        // field is not validated; whatever is typed is still sent as panCardNo.
                        sendMultiPartRequest();
                    } else {

                        try {
                            // The length check uses the raw text, so input of only spaces passes
                            // here but fails the pattern, because the pattern is matched against
                            // the trimmed text.
                            if (edPanCard.getText().toString().length() == 0) {

                                Toast.makeText(this, R.string.please_enter_pan_num, Toast.LENGTH_SHORT).show();

                            } else if (!pattern.matcher(edPanCard.getText().toString().trim()).matches()) {
                                Toast.makeText(this, getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();

                            } else {

                                sendMultiPartRequest();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == info_poi) {

                try {
                    // Shows the shared alert with an empty title and empty message.
                    AlertManagerKt.showAlertDialog(UploadDocsActivity.this, "", "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The layout and listeners must exist before the extras are read; if getExtras() is null the
     * first lookup throws, the catch logs it, and every customer field stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_docs_cont_activity);

        // Runs outside the try below so view setup happens even if reading the extras fails.
        initUI();

        try {

            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mIntent = getIntent();

            // Read with getIntent() directly, separately from the extras bundle used for the
            // remaining fields.
            OT = getIntent().getStringExtra("ot");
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

    /**
     * Binds the toolbar and form views, hides the wallet widgets, creates the empty
     * DocumentDetails and registers this activity as click listener; any exception stops the
     * remaining steps and is only logged.
     */
    private void initUI() {

        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(R.string.upload_docs);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            // Created here rather than in a field initialiser, so a later exception in this method
            // still leaves submit validation with an object to read.
            docDetails = new DocumentDetails();
            submit = (Button) findViewById(R.id.submit_details);
            successIDpic = findViewById(R.id.sucess_poi);
            successAdresspic = findViewById(R.id.sucess_poa);
            successPANpic = findViewById(R.id.sucess_pan);
            successSelfPic = findViewById(R.id.sucess_self);
            edPanCard = findViewById(R.id.pan_number);
            idPic = findViewById(R.id.id_pic);
            adressPic = findViewById(R.id.address_pic);
            selfPic = findViewById(R.id.self_pic);
            PANpic = findViewById(R.id.pan_pic);

            submit.setOnClickListener(this);
            backArrowImage.setOnClickListener(this);
            idPic.setOnClickListener(this);
            adressPic.setOnClickListener(this);
            selfPic.setOnClickListener(this);
            PANpic.setOnClickListener(this);
            info_poi.setOnClickListener(this);
            info_poa.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * Stopping the upload queue on destroy keeps a pending Volley request from delivering
     * callbacks to a finished activity.
     */
    @Override
    protected void onDestroy() {

        if (uploadQueue != null) {
            uploadQueue.stop();
        }
        super.onDestroy();
    }

    // This method shows a dialog box, has options to upload photo from camera or gallery
    private void selectImage() {

        try {
            // The chosen option is identified by comparing the label string, so these labels and
            // the comparisons below must change together.
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Add Image");
            builder.setCancelable(false);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    try {
                        if (items[item].equals("Camera")) {
                            openCameraIntent(PIC_CAMERA_REQUEST);
                        } else if (items[item].equals("Gallery")) {
                            // Gallery always starts with code 91, but onActivityResult does not
                            // look at the code when a data URI is returned, and the target tile
                            // comes from currentSelection.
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

    // This method selects the photo from gallery
    public void sendFileIntent(int result) {

        try {
            // ACTION_GET_CONTENT with an image MIME type wrapped in a chooser lets any installed
            // picker return a content URI in the result data.
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), result);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // This method open the camera to capture a photo
    public void openCameraIntent(int result) {

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its full-size picture to this fixed name at the external storage
            // root, so each capture overwrites the previous one.
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            // The camera app gets a FileProvider content URI for the file instead of a raw file
            // path; the authority string must match the provider declared for the app.
            imageToUploadUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri);
            startActivityForResult(intent, result);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * A result carrying a data URI is handled first whatever the request code, so a camera app
     * that also returns a URI takes that path; only a camera result without data falls back to the
     * stored output URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        try {
            // A cancelled picker or a non-OK result matches neither branch and changes nothing.
            if (resultCode == RESULT_OK && imageReturnedIntent != null && imageReturnedIntent.getData() != null) {

                try {
                    Uri imageUri = imageReturnedIntent.getData();
                    ProcessImage(imageUri);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {

                try {
                    // Signals observers that the camera file at this URI has changed before it is
                    // decoded.
                    getContentResolver().notifyChange(imageToUploadUri, null);
                    ProcessImage(imageToUploadUri);

                    try {
                        // Deleting happens after ProcessImage has decoded the capture and written
                        // its own copy under the app directory, so the compression step no longer
                        // needs this file.
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    // Image process method , retrieves bitmap from the image uri and save it in local storage, with the address of the file creates a Asynctask object
    // and executes the object. Asyntask object does the process of image and compression and triggers the next step of the process.
    public void ProcessImage(Uri imageUri) {

        // Runs on the main thread up to the point where it starts the async task; any failure here
        // only logs, and then no tile is marked.
        try {
            // Decodes the whole picked image at full resolution through the content resolver.
            Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            // Writes to the app's external files directory under a fixed name, so each new pick
            // overwrites the last one and the async task always reads the latest.
            File file = new File(getExternalFilesDir(null), "photo_cme.jpg");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // Called with the source URI and the written file, because compressImage later
                // takes its rotation only from the EXIF orientation of this file.
                KotlinCommonUtilityKt.copyOrientation(UploadDocsActivity.this, imageUri, file);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The path built here must name the same file written above, since the task
                // receives only a string path.
                new ProceesImageAsync().execute(getExternalFilesDir(null) + "/photo_cme.jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Asynctask class to Process,compress image.
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {

        /**
         * Scales an image file so its longer side is at most 1280 pixels, rotates it upright from
         * its EXIF tag and re-encodes it as JPEG quality 80; the resulting bytes go to the tile in
         * currentSelection.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;
        /**
         * Set on the background thread and read in onPostExecute; reset to null first so a failed
         * run never reuses bytes from an earlier image.
         */
        byte[] imageArray;
        private Context context;

        /**
         * Picks a decode subsample factor from the rounded ratio between the real and requested
         * size, then raises it until the decoded pixel count is at most twice the requested area.
         * Example: a 4000x3000 image with a 1280x960 target gives ratios of 3 each, and 12,000,000
         * / 9 is about 1,333,333, under the 2,457,600 cap, so the factor stays 3.
         */
        public int calculateInSampleSize(

                BitmapFactory.Options options, int reqWidth, int reqHeight) {

            int inSampleSize = 1;

            try {
                final int height = options.outHeight;
                final int width = options.outWidth;

                // Images already within the requested size keep a factor of 1 here, though the
                // pixel-cap loop below can still raise it.
                if (height > reqHeight || width > reqWidth) {
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);

                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }

                // Both products are computed as int before widening to float, so very large
                // dimensions would overflow before the conversion.
                final float totalPixels = width * height;

                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                // Each step squares the factor because subsampling divides both width and height.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return inSampleSize;
        }

        /**
         * Does a bounds-only decode, computes a target size, decodes subsampled, draws into an
         * RGB_565 bitmap of the target size, applies the EXIF rotation, then writes the JPEG both
         * to a file and to the returned byte array.
         */
        public byte[] compressImage(String imagePath) {

            Bitmap scaledBitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();

            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixel memory
            // is allocated.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            // Aspect ratio decides which side is pinned to 1280: a ratio under 1 means portrait
            // and pins the height, over 1 means landscape and pins the width, exactly 1 pins both.
            float imgRatio = (float) actualWidth / (float) actualHeight;

            // Example: 3000x4000 portrait has ratio 0.75, so the scale is 1280 / 4000 = 0.32,
            // giving a width of 960 and a height of 1280. Images within 1280 on both sides keep
            // their size.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < 1) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > 1) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;
                }
            }

            // Takes the target size just computed, while options still holds the original bounds
            // from the first decode.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

            // Must be switched off before the second decode or it would again return no pixels.
            options.inJustDecodeBounds = false;

            options.inDither = false;

            options.inPurgeable = true;

            options.inInputShareable = true;

            // Gives the decoder a 16 KB scratch buffer for this decode.
            options.inTempStorage = new byte[16 * 1024];

            try {

                // After this decode, options.outWidth and outHeight hold the subsampled size,
                // which the scale ratios below depend on.
                bmp = BitmapFactory.decodeFile(imagePath, options);

            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }

            try {

                // RGB_565 stores two bytes per pixel and has no alpha channel, which is enough for
                // a JPEG that is written next.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);

            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);
            }

            // Ratios map the decoded bitmap onto the target size; with a decoded width of 1334 and
            // a target of 1280, ratioX is about 0.96.
            float ratioX = actualWidth / (float) options.outWidth;

            float ratioY = actualHeight / (float) options.outHeight;

            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();

            // Scaling about the centre, combined with drawing the decoded bitmap centred on the
            // same point, makes it fill the target bitmap exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);

            canvas.setMatrix(scaleMatrix);

            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            // The decoded bitmap is no longer needed once drawn, so its pixels are released right
            // away.
            bmp.recycle();

            try {

                ExifInterface exif = new ExifInterface(imagePath);

                // 6, 3 and 8 are the EXIF orientation values this code pairs with 90, 180 and 270
                // degree turns; any other value, including a missing tag (0), leaves the matrix as
                // identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                Matrix matrix = new Matrix();

                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }

                // Creates a new bitmap with the rotation applied; for a 90 or 270 turn, width and
                // height swap.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),

                        scaledBitmap.getHeight(), matrix, true);

            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            FileOutputStream out = null;

            try {
                // Saves a quality-80 copy under a second fixed name; the upload uses only the byte
                // array produced below.
                File mFile = new File(getExternalFilesDir(null), "photo_.jpg");

                try {
                    out = new FileOutputStream(mFile);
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
                // These quality-80 JPEG bytes become imageArray and later one multipart file part.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                byte[] array = bos.toByteArray();
                return array;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Reached only when compressing to bytes fails, which leaves imageArray null, so no
            // tile is marked.
            return null;
        }

        /**
         * Runs on the main thread before the background work and blocks input with a panel and a
         * "please wait" progress dialog.
         */
        @Override
        public void onPreExecute() {

            super.onPreExecute();
            imageArray = null;

            try {
                materialDialogAsync = new ProgressBarHandler(UploadDocsActivity.this);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                mOverlayDialogAsync = new Dialog(UploadDocsActivity.this, android.R.style.Theme_Panel);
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
         * Only the first path is used; an empty argument list or a null path leaves imageArray
         * null.
         */
        @Override
        public Void doInBackground(String... params) {

            try {

                try {

                    if (params.length == 0) {
                        return null;
                    }

                    String imagePaths = params[0];

                    if (imagePaths != null) {
                        imageArray = compressImage(imagePaths);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        /**
         * Runs on the main thread, so it may touch views; it hides the progress UI whether or not
         * compression worked.
         */
        @Override
        public void onPostExecute(Void v) {

            super.onPostExecute(v);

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

                try {
                    // Each branch sets the tick icon, the flag and the bytes together; choosing
                    // the same tile again replaces the earlier bytes.
                    if (imageArray != null) {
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    // This method prepare the multipart_request body and volley request object and triggers the volley request
    public void sendMultiPartRequest() {

        // Shows a blocking progress panel, then writes every file and text part in a fixed order
        // into an in-memory buffer, closes the body with the final boundary and hands off to
        // hitMultiPartService. If building the body throws, multipartBody keeps its previous value
        // (null on the first submit) and the request is still sent.
        try {
            materialDialog = new ProgressBarHandler(UploadDocsActivity.this);
            materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            mOverlayDialog = new Dialog(UploadDocsActivity.this, android.R.style.Theme_Panel);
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

        // DataOutputStream over a byte buffer lets headers be written with writeBytes and values
        // with write, all collected into one array.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        DataOutputStream dos = new DataOutputStream(bos);

        try {

            // All four file parts use the same file name and differ only by field name.
            buildPart(dos, "addrProofImg", docDetails.getAdressImage(), "idProofFile.jpg");

            buildPart(dos, "idProofImg", docDetails.getIdimage(), "idProofFile.jpg");

            buildPart(dos, "custImg", docDetails.getSelfImage(), "idProofFile.jpg");

            // Without a PAN image a panCardImg part is still sent, with an empty file name and no
            // body bytes, so the server always receives the field.
            if (docDetails.ispanCradImage()) {
                buildPart(dos, "panCardImg", docDetails.getPANimage(), "idProofFile.jpg");
            } else {
                buildPart(dos, "panCardImg", new byte[0], "");
            }

            // Fixed request markers; custMobileNo and mobileOperator are always sent empty, while
            // the number from the previous screen goes as mobileNumber.
            buildTextPart(dos, "requestType", "SELF");
            buildTextPart(dos, "requestMedium", "APP");
            buildTextPart(dos, "custName", name);
            buildTextPart(dos, "gender", gender);
            buildTextPart(dos, "custMobileNo", "");

            buildTextPart(dos, "dob", dob);
            // The two address lines are joined with a space, so a missing line comes through as
            // the text "null".
            buildTextPart(dos, "addr1", adres1 + " " + adress2);
            buildTextPart(dos, "state", state);
            buildTextPart(dos, "city", city);
            buildTextPart(dos, "pinCode", pin);

            buildTextPart(dos, "shopAddr1", shopAdress1 + " " + shopAdress2);
            buildTextPart(dos, "shopState", shop_state);
            buildTextPart(dos, "shopCity", shop_city);
            buildTextPart(dos, "shopPincode", shop_pin);

            buildTextPart(dos, "panCardNo", edPanCard.getText().toString().trim());
            buildTextPart(dos, "otId", "" + OT);

            buildTextPart(dos, "deviceId", CommonUtility.getDeviceId(UploadDocsActivity.this));
            buildTextPart(dos, "deviceType", "mobile");
            buildTextPart(dos, "imei", CommonUtility.getImeiNumber(UploadDocsActivity.this));
            buildTextPart(dos, "handsetModel", CommonUtility.encodeString(android.os.Build.MODEL));
            buildTextPart(dos, "handsetMake", CommonUtility.encodeString(android.os.Build.MANUFACTURER));
            buildTextPart(dos, "mobileOS", "Android" + CommonUtility.encodeString(android.os.Build.VERSION.RELEASE));
            buildTextPart(dos, "isMobileApp", "true");
            buildTextPart(dos, "celId", CommonUtility.getCellID(UploadDocsActivity.this));
            buildTextPart(dos, "appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(UploadDocsActivity.this)));
            buildTextPart(dos, "agentEmail", CommonUtility.getEmailId(UploadDocsActivity.this));
            buildTextPart(dos, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(UploadDocsActivity.this)));
            buildTextPart(dos, "mnc", CommonUtility.getMNC(UploadDocsActivity.this));
            buildTextPart(dos, "lac", CommonUtility.encodeString(CommonUtility.getLAC(UploadDocsActivity.this)));
            // Values read from default shared preferences fall back to an empty string when the
            // key is absent.
            buildTextPart(dos, "userAgent", PreferenceManager.getDefaultSharedPreferences(this).getString("userAgent", ""));
            buildTextPart(dos, "geoCode", CommonUtility.fetchLocation());
            buildTextPart(dos, "geoAccuracy", PreferenceManager.getDefaultSharedPreferences(this).getString("accuracy_location", ""));
            buildTextPart(dos, "mobileNumber", mobileNum);
            buildTextPart(dos, "mobileOperator", "");

            try {
                // Wrapped on its own so a failure here only drops the internetType part and the
                // remaining parts are still written.
                buildTextPart(dos, "internetType", CommonUtility.isConected(this));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Ten placeholder fields are always sent empty.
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

            // The closing delimiter is the boundary with "--" on both sides, marking the end of
            // the whole body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            // Stored in a field because hitMultiPartService takes no arguments and reads the body
            // from here.
            multipartBody = bos.toByteArray();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            hitMultiPartService(); // Multi part request process started
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // This method adds the file into the dataoutputstream of multipart_Request.
    private void buildPart(DataOutputStream dataOutputStream, String MultipartParam, byte[] fileData, String fileName) throws IOException {

        // Writes one file part: boundary line, Content-Disposition with name and file name, a
        // content-type line, a blank line, then the bytes and a closing CRLF. Errors are logged,
        // so a failed part can leave a partial part in the body.
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);

            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + MultipartParam + "\"; filename=\""

                    + fileName + "\"" + lineEnd);

            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8"

                    + lineEnd);

            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);

            // For a ByteArrayInputStream, available() is the count of unread bytes, so a 300 KB
            // image is copied in one 300 KB chunk, while more than 1 MB would go in 1 MB chunks.
            int bytesAvailable = fileInputStream.available();

            int maxBufferSize = 1024 * 1024;

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);

            byte[] buffer = new byte[bufferSize];

            // For an empty array the buffer has length 0 and the read returns 0, so the loop is
            // skipped and only the headers and line endings are written.
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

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

    // This method adds the text values into the dataoutputstream of multipart_request.
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {

        // Writes one text field with a text/plain header; the value is encoded as UTF-8, and a
        // null value becomes the text "null".
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);

            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);

            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8"

                    + lineEnd);

            dataOutputStream.writeBytes(lineEnd);

            dataOutputStream.write((parameterValue + lineEnd).getBytes("UTF-8"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    //This multipartRequest declare the constants used in multipart_request method.
    private final String twoHyphens = "--";
    /**
     * CRLF is the line break multipart framing uses between headers and part bodies.
     */
    private final String lineEnd = "\r\n";
    /**
     * Computed once per activity instance from the clock, so every part and the closing line of
     * one body share it.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Sent as the request content type; it must carry the same boundary used while writing the
     * body, or the server cannot split the parts.
     */
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * Filled by sendMultiPartRequest and read by hitMultiPartService.
     */
    private byte[] multipartBody;
    /**
     * Created on first use and reused for later submits; onDestroy stops it.
     */
    private RequestQueue uploadQueue;


    //This method created the volley object and triggers this request
    public void hitMultiPartService() {

        // Logs an analytics event, then posts multipartBody to the document upload endpoint. On a
        // response it parses the JSON, picks the next screen from the status and starts two
        // UploadAWSData services; on an error it maps the Volley error type to an alert.
        try {

            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Upload registration docs entered-UR", "Submitted", "Upload registration docs entered");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // Passes null for headers and the boundary-bearing mimeType together with the prebuilt
            // body.
            MultipartRequest multipartRequest = new MultipartRequest(Constants.CORE_URL_OTP_TEMP + "mer/aob/doc/upload", null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {

                @Override
                public void onResponse(NetworkResponse response) {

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

                        // The response body is decoded as UTF-8 JSON; a missing responseStatus,
                        // responseDesc or responseCode key throws, which skips the alerts and both
                        // service starts below.
                        String jsonError = new String(response.data, "UTF-8");
                        JSONObject receivedOTPReponse = new JSONObject(jsonError);
                        String status = receivedOTPReponse.getString("responseStatus");
                        String description = receivedOTPReponse.getString("responseDesc");
                        String responseCode = receivedOTPReponse.getString("responseCode");

                        // "SU" shows the description and, once the alert is closed, starts a new
                        // task: LoginActivity when getAuth() is empty, DashboardActivity
                        // otherwise.
                        if (status.equalsIgnoreCase("SU")) {

                            AlertManagerKt.showAlertDialog(UploadDocsActivity.this, "", description, () -> {

                                if (CommonUtility.getAuth().equalsIgnoreCase("")) {
                                    Intent intent = new Intent(UploadDocsActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(UploadDocsActivity.this, DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                                return null;
                            });

                        } else if (status.equalsIgnoreCase("FL")) {

                            // On "FL", the logout response code clears the task through the shared
                            // logout helper, while any other code only shows the description;
                            // statuses other than "SU" and "FL" show nothing.
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(UploadDocsActivity.this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(UploadDocsActivity.this, "", description);
                            }
                        }

                        // Runs for every parsed response, whatever the status, and sends the
                        // customer details plus status to UploadAWSData.
                        try {

                            Intent intent = new Intent(UploadDocsActivity.this, UploadAWSData.class);
                            intent.putExtra("STATUS", status);
                            intent.putExtra("DESCRIPTION", description);
                            intent.putExtra("MOBILE_NUMBER", mobileNum);
                            intent.putExtra("AADHAAR_NUMBER", "");
                            intent.putExtra("REGISTARTION_TYPE", "UPLOAD_DOCS");
                            intent.putExtra("CUSTOMER_NAME", name);
                            intent.putExtra("CUSTOMER_STATE", state);
                            intent.putExtra("CUSTOMER_CITY", city);
                            intent.putExtra("CUSTOMER_PINCODE", pin);
                            intent.putExtra("CUSTOMER_GENDER", gender);
                            intent.putExtra("CUSTOMER_DOB", dob);
                            intent.putExtra("CUSTOMER_ADDRESS", adres1 + " " + adress2);
                            intent.putExtra("CUSTOMER_SHOP_ADDRESS", shopAdress1 + " " + shopAdress2);
                            intent.putExtra("CUSTOMER_SHOP_STATE", shop_state);
                            intent.putExtra("CUSTOMER_SHOP_CITY", shop_city);
                            intent.putExtra("CUSTOMER_SHOP_PINCODE", shop_pin);
                            intent.putExtra("CUSTOMER_PAN_CARD_NUMBER", edPanCard.getText().toString().trim());
                            intent.putExtra("UPLOAD_TYPE", "REGISTRATION");
                            startService(intent);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {

                            // A second service start carrying only the step label, status,
                            // description and mobile number.
                            Intent intent = new Intent(UploadDocsActivity.this, UploadAWSData.class);
                            intent.putExtra("STEP", "AOB using upload docs- step 4");
                            intent.putExtra("STATUS", status);
                            intent.putExtra("DESCRIPTION", description);
                            intent.putExtra("MOBILE_NUMBER", mobileNum);
                            intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                            startService(intent);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    // Both progress dialogs are hidden first so the alert is not left behind a
                    // blocking panel.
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

                    String jsonError = null;

                    try {
                        jsonError = new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Timeouts show the timeout alert; a NoConnectionError also shows it when
                        // the device does have a network, and shows the no-internet alert only
                        // when it has none.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(UploadDocsActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(UploadDocsActivity.this)) {
                                AlertManagerKt.showAlertDialog(UploadDocsActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(UploadDocsActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(UploadDocsActivity.this, "", getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // 300000 ms gives each attempt a five-minute timeout, with Volley's default retry
            // count and backoff.
            multipartRequest.setRetryPolicy(

                    new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The stack is fixed when the queue is first built, so changing IS_PRODUCTION later in
            // the session has no effect on an existing queue.
            if (uploadQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    uploadQueue = Volley.newRequestQueue(this);
                } else {
                    // In production the queue uses OKHttpStack, given the host parsed from the
                    // request URL.
                    uploadQueue = Volley.newRequestQueue(this, new OKHttpStack(new URL(multipartRequest.getUrl()).getHost()));
                }
            }
            uploadQueue.add(multipartRequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // This method implements the SSL certificate methods
    private SSLSocketFactory newSslSocketFactory() {

        // Builds a TLS socket factory that trusts only the certificates in a BKS keystore bundled
        // as a raw resource.
        try {

            char[] password = "android".toCharArray();
            KeyStore trusted = KeyStore.getInstance("BKS");
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);

            // The resource stream is closed in finally, so it is released even when loading the
            // keystore fails.
            try {
                trusted.load(in, password);
            } finally {
                in.close();
            }

            String algorithm = TrustManagerFactory.getDefaultAlgorithm();

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);

            trustManagerFactory.init(trusted);

            SSLContext context = SSLContext.getInstance("TLS");

            // A null key manager means no client certificate is offered, and null randomness lets
            // the platform use its default source.
            context.init(null, trustManagerFactory.getTrustManagers(), null);

            return context.getSocketFactory();

        } catch (Exception e) {

            // Any failure while loading or initialising becomes an unchecked AssertionError
            // instead of returning a factory.
            throw new AssertionError(e);
        }
    }

}
