/*
 * Lets the user pick or photograph a proof document for a bank account, checks its extension and
 * size, uploads the bytes with an HTTP PUT and then reports the upload to the server. Intent
 * extras read in responceParsing supply the allowed extensions, the document names in the spinner,
 * the size limit and the account details. A chosen file arrives in onActivityResult: images are
 * recompressed on a background task into imageArray, other files are size-checked and read
 * straight into imageArray, and getS3Url asks for an upload URL that onResult stores in docUrl and
 * docPath. Submit runs putRequest, which PUTs imageArray to docUrl and, on a 200 reply, calls
 * docUpdateApi; that call's success reply opens a review dialog that returns to
 * ManageBankAccountsActivity. The nested and anonymous task classes share imageArray, the dialogs
 * and the file name through the activity's fields and static accessors.
 */
package spice.mudra.csp_cred;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.CspAccReviewDialog;

/**
 * Implements VolleyResponse so that replies to the CustomDialogNetworkRequest calls made here come
 * back to onResult. Permission grants come back to onPermissionsGranted, which overrides a method
 * of the base activity.
 */
public class CspUploadDocumentActivityJava extends RuntimePermissionsActivity implements VolleyResponse {

    /**
     * Bounds in pixels used by compressImage: the longer side of a picture is fitted into 1280
     * before JPEG encoding.
     */
    private final static float maxHeight = 1280.0f;
    private final static float maxWidth = 1280.0f;
    /**
     * Kept as a field so that putRequest's background step can still read the response code after
     * the block that writes the body, even when that block failed.
     */
    HttpURLConnection connection;
    /**
     * Bytes that putRequest uploads. They are filled by the image task or by reading a picked
     * file, and cleared by the cross button, by a failed size check and at the start of each image
     * task. Null means nothing is ready to submit.
     */
    byte[] imageArray;
    ImageView cross, icon;
    TextView fileNameTV,bankname, acc_no;
    Spinner spinner;
    String docType;
    Button submitB;
    String fileType;
    LinearLayout submitDocLL;
    /**
     * splitType holds the allowed extensions and splitDoc the document names, both split on '#'
     * from intent extras. splitted holds the chosen file name split on dots, and its last element
     * is taken as the extension.
     */
    private String[] splitType, splitDoc, splitted;
    private ProgressDialog progressDialog;
    private File file, outputFile;
    private Dialog mOverlayDialogAsync;
    ArrayList<String> idTypeDisplayArray = new ArrayList<>();
    private ArrayAdapter adapter;
    TextView supportedTyp;
    private ProgressBarHandler materialDialogAsync;
    String responceCode;
    private TextView confirmationTitleTV;
    RelativeLayout relativehalf;
    private ImageView back_arrow;
    /**
     * Request codes passed to requestAppPermissions. When onPermissionsGranted receives them, it
     * resumes the camera or the file picker.
     */
    int CAMERA_PERMISSION = 30, WRITE_STORAGE = 31;
    private byte[] imageSavedPath;
    Boolean frontCamera=false;
    String mCurrentPhotoPath;
    private Uri photoURI;
    private String filename;
    Uri imageToUploadUri;
    int PICK_PDF_CODE=89;
    private Uri selectedPdf;
    /**
     * maxDocSizeString is the raw size-limit extra. maxDocSize keeps only the first number found
     * in it, which checkFileSize reads as megabytes.
     */
    String maxDocSizeString = "";
    String maxDocSize = "";
    /**
     * Both come from the upload-URL reply. docUrl is the PUT target in putRequest, and docPath is
     * sent as docImagePath in docUpdateApi.
     */
    private String docPath,docUrl;
    RelativeLayout upload;
    private String confirmationTitle;
    private TextView title_text;
    private String req;
    String name = "";
    String ifsc = "";
    String acc = "";
    /**
     * Both camera request codes are 96, so results from either camera path land in the
     * PIC_CAMERA_REQUEST branch of onActivityResult.
     */
    int PIC_CAMERA_REQUEST = 96;
    int PIC_CAMERA_REQUEST_HIGEHER = 96;
    int currentSelection = 0;
    int PICK_IMAGE_REQUEST_SELF = 91;
    /**
     * supported and supportedCamera hold the extension check for picked files and for camera
     * photos. size holds the latest checkFileSize result.
     */
    private boolean supported = false;
    private boolean size = false;
    boolean supportedCamera = false;
    private int fileSize = 0;
    /**
     * fileSize keeps the Double.compare result of the file size against the limit. sizeDefined is
     * the file size in megabytes, and ImageSizeLimit is the parsed limit.
     */
    private double ImageSizeLimit = 0, sizeDefined;
    /**
     * logId from the launching response payload; docUpdateApi sends it back to the server.
     */
    private String logid="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before responceParsing, because parsing writes into the views that
        // initViews finds. Each later block has its own try, so one failure does not stop the
        // remaining listeners from being set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_csp_upload_document);
        /**
         * initializing view
         */
        try {
            initViews();
            /*making view for dynamic data*/
            responceParsing();
        } catch (Exception e){
            Crashlytics.logException(e);
        }

        /*custom google event*/
        try {
            MudraApplication.setGoogleEvent("bank_doc_uploadview", "Auto", "bank_doc_uploadview");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        /*back arrow press action*/
        try {
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing ManageBankAccountsActivity in the
                    // task is brought forward and every activity above it, this one included, is
                    // finished.
                    Intent intent=new Intent(CspUploadDocumentActivityJava.this, ManageBankAccountsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        /*action for cross press*/
        try {
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns the picker to its empty state. Clearing imageArray makes putRequest
                    // show the missing-proof toast until a new file is chosen.
                    icon.setVisibility(View.VISIBLE);
                    cross.setVisibility(View.GONE);
                    imageArray = null;
                    fileNameTV.setText(getResources().getString(R.string.upload_proof));
                    relativehalf.setVisibility(View.INVISIBLE);
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        /*initiating intent to select file type*/
        try {
            upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to upload doc", "initaited", "Request to upload doc initaited");
                    }catch (Exception e){}
                    /*show the image source chooser*/
                    try {
                        frontCamera = false;
                        // This only shows the source chooser; the chosen file arrives later in
                        // onActivityResult.
                        launchImageSelection(CspUploadDocumentActivityJava.this);
                        currentSelection = PICK_IMAGE_REQUEST_SELF;

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        /*intiating adapter for spinner*/
        try {
            // The adapter wraps idTypeDisplayArray, which responceParsing has already filled, so
            // the spinner lists the allowed document names from the start.
            adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, idTypeDisplayArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        /*initiating put request on doc upload*/
        try {
            submitB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "initiated", "Request to add Doc to S3 initiated");
                    }catch (Exception e){}

                    // The upload only reaches the right place once onResult has stored docUrl for
                    // the current file.
                    putRequest();
                }
            });
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors let the nested task classes read the private fields of a given activity
     * instance.
     */
    public static String getFilename(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.filename;
    }

    public static Dialog getOverlayDialog(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.mOverlayDialogAsync;
    }

    public static ProgressBarHandler getMaterialDialog(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.materialDialogAsync;
    }

    public static File getOutputFile(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.outputFile;
    }

    public static String getDocUrl(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.docUrl;
    }

    public static ProgressDialog getProgressDialog(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.progressDialog;
    }

    public static boolean isSize(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.size;
    }

    public static String[] getSplitted(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        return cspUploadDocumentActivityJava.splitted;
    }

    /**
     * Matching setters, used by the task classes to place dialogs and results on the activity.
     */
    public static void setOverlayDialog(CspUploadDocumentActivityJava cspUploadDocumentActivityJava, Dialog dialog) {
        cspUploadDocumentActivityJava.mOverlayDialogAsync = dialog;
    }

    public static void setMaterialDialog(CspUploadDocumentActivityJava cspUploadDocumentActivityJava, ProgressBarHandler progressBarHandler) {
        cspUploadDocumentActivityJava.materialDialogAsync = progressBarHandler;
    }

    public static void setOutputFile(CspUploadDocumentActivityJava cspUploadDocumentActivityJava, File file) {
        cspUploadDocumentActivityJava.outputFile = file;
    }

    public static void setProgressDialog(CspUploadDocumentActivityJava cspUploadDocumentActivityJava, ProgressDialog progressDialog) {
        cspUploadDocumentActivityJava.progressDialog = progressDialog;
    }

    public static void setSize(CspUploadDocumentActivityJava cspUploadDocumentActivityJava, boolean size) {
        cspUploadDocumentActivityJava.size = size;
    }

    /**
     * Static entry point that the upload button's listener calls to open the image chooser.
     */
    public static void launchImageSelection(CspUploadDocumentActivityJava cspUploadDocumentActivityJava) {
        cspUploadDocumentActivityJava.selectImage();
    }

    /**
     * Creates an empty .jpg in the app's external pictures directory for the camera to write into,
     * using the fixed prefix plus the digits createTempFile adds, and records its path. Returns
     * null on failure so that openCameraIntent skips the launch.
     */
    private File createImageFile() throws IOException {
        try {

            String imageFileName = "photo_cme";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imag = File.createTempFile(
                    imageFileName,  // prefix
                    ".jpg",         // suffix
                    storageDir      // directory
            );

            // Save a file: path for use with ACTION_VIEW intents
            mCurrentPhotoPath = imag.getAbsolutePath();
            return imag;
        }catch (Exception e){
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Formats the file length as text; checkFileSize later parses the number and unit back out of
     * this text.
     */
    private String fileSize(File file) {

        return readableFileSize(file.length());
    }
    /**
     * Picks the unit from the base-1024 logarithm and keeps at most two decimals. US symbols keep
     * the decimal point a dot, so Double.parseDouble can read it. Example: 1536000 bytes gives
     * about 2.06, so digitGroups is 2, and 1536000 / 1048576 ≈ 1.46 prints as "1.46 MB". Zero or
     * negative sizes return early, because the logarithm gives no usable group for them.
     */
    private String readableFileSize(long size) {

        if(size <= 0) return size + " B";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
    /**
     * Three-item chooser. Camera and Gallery first check permissions, and otherwise request them
     * with a code that onPermissionsGranted turns back into the same action. Cancel only closes
     * the dialog.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery",
                    "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Add Image");
            builder.setCancelable(true);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if (items[item].equals("Camera")) {
                            // From Android N on, the camera gets a FileProvider Uri and needs
                            // camera and write permission. Below N, openCameraIntentLower passes a
                            // file Uri, with no permission check at this point.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    if (CommonUtility.hasPermissions(CspUploadDocumentActivityJava.this, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    openCameraIntentLower(PIC_CAMERA_REQUEST);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                        } else if (items[item].equals("Gallery")) {

                            // checkpermissionPDF repeats this check before it launches the picker.
                            if (hasPermissions(CspUploadDocumentActivityJava.this, CommonUtility.permissionsReadWriteValues())) {
                                checkpermissionPDF();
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
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Copies the picked or captured image into a fixed file at JPEG quality 100, because the
     * compression task works from a file path: it decodes the file and reads its EXIF data. The
     * task then runs on that path. imageArray is replaced asynchronously, so callers must not read
     * it right after this method returns.
     */
    public void ProcessImage(Uri imageUri) {
        try {

            Bitmap newBitmap = MediaStore.Images.Media.getBitmap(CspUploadDocumentActivityJava.this.getContentResolver(), imageUri);
            // The same name is used each time, so every pick overwrites the previous copy.
            File file = new File(getExternalFilesDir(null), "aob_self_pic" + ".jpg");
            FileOutputStream fOut;
            try {
                fOut = new FileOutputStream(file);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();

                fOut.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                new ProceesImageAsync().execute(getExternalFilesDir(null) + "/aob_self_pic" + ".jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Returns the decode step for BitmapFactory: the smaller of the rounded height and width
     * ratios, raised until the sampled pixel count is at most twice the requested area. Example: a
     * 4000x3000 source with 1280x960 requested gives round(3.125) = 3 for both ratios. 12,000,000
     * / 9 ≈ 1,333,333 is under the cap of 2,457,600, so the result is 3. When the source already
     * fits, the result is 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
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
            // end up being too large to fit into the memory allocation.
            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }

            return inSampleSize;
        } catch ( Exception e){
            Crashlytics.logException(e);
        }
        return inSampleSize;
    }
    // size limit
    public Boolean checkFileSize(String filePath){
        // Returns whether the file is within maxDocSize megabytes, by parsing the text from
        // fileSize. A size in "B" always passes, "KB" is divided by 1024, "MB" is used as is, and
        // any other unit fails. Example: 3.4 MB against "2" gives Double.compare = 1, so false;
        // 512 KB becomes 0.5 and passes.
        try {
            String fileS = "";
            String[] fileInByte = {};
            try {
                File file = new File(filePath);
                fileS = fileSize(file);
                fileInByte = fileS.split("\\s+");
            } catch ( Exception e){
                Crashlytics.logException(e);
            }
            try {
                if (fileInByte[1].equalsIgnoreCase("KB") || fileInByte[1].equalsIgnoreCase("MB")) {
                    if (fileInByte[1].equalsIgnoreCase("KB"))
                        sizeDefined = Double.parseDouble(fileInByte[0]) / 1024;
                    else
                        sizeDefined = Double.parseDouble(fileInByte[0]);
                    String sizeInM=sizeDefined+" ok";
                } else {
                    return fileInByte[1].equalsIgnoreCase("B");
                }
            } catch ( Exception e){
                Crashlytics.logException(e);
            }
            try {
                // A non-numeric or unparsable limit falls back to 2 megabytes, either through this
                // check or through the catch below.
                if (!KotlinCommonUtilityKt.isNumeric(maxDocSize)){
                    maxDocSize = "2";
                }
                ImageSizeLimit = Double.parseDouble(maxDocSize);
            } catch (Exception e){
                maxDocSize = "2";
                ImageSizeLimit = Double.parseDouble(maxDocSize);
                Crashlytics.logException(e);
            }
            try {
                // A size equal to the limit counts as within it.
                fileSize = Double.compare(sizeDefined, ImageSizeLimit);
                if (fileSize > 0) {
                    return false;

                } else if (fileSize < 0) {
                    return true;

                } else if (fileSize == 0) {
                    return true;

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return false;
    }
    // checking permission

    public void checkpermissionPDF() {
        try {

            if (!hasPermissions(this, CommonUtility.permissionsReadWriteValues()))

                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);


            else {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Document is choosen from", "Gallery", "Document is choosen from Gallery");
                }catch (Exception e){}
                try {
                    Intent intent = new Intent();
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select FILE"), PICK_PDF_CODE);
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads only the dimensions first. The picture is then scaled so its longer side is at most
     * 1280, keeping the aspect ratio, decoded with a sample step, and drawn centred into an
     * RGB_565 bitmap of the target size. After EXIF rotation it is written as JPEG quality 80 to a
     * fixed file and returned as JPEG bytes, or null on failure. Example: 4000x3000 has imgRatio
     * 1.33, so the width becomes 1280 and the height 0.32 × 3000 = 960.
     */
    public byte[] compressImage(String imagePath) {

        Bitmap scaledBitmap;
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile returns no pixels and only fills outWidth
            // and outHeight.
            Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float imgRatio = (float) actualWidth / (float) actualHeight;

            // Portrait pictures are fitted by height, landscape pictures by width, and square ones
            // become 1280x1280. Pictures already within both bounds keep their size.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < 1) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                }else if (imgRatio > 1) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;
                }
            }


            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            // These two flags are deprecated in the Android SDK and ignored on current versions.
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
                scaledBitmap = null;

            }

            // After the second decode, outWidth and outHeight hold the sampled bitmap's size, so
            // these ratios stretch that bitmap to the target size. Example: if the decode comes
            // out 2000 wide for a target of 1280, ratioX is 0.64.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The sampled bitmap is placed with its centre at the canvas centre, and the matrix
            // scales around that same point, so the picture fills the target bitmap exactly.
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            bmp.recycle();
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // EXIF orientation values 6, 3 and 8 are ExifInterface's ROTATE_90, ROTATE_180 and
                // ROTATE_270. Any other value leaves the matrix as identity, so the copy is not
                // rotated.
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
            FileOutputStream out = null;
            File file = null;
            try {

                // A fixed name, overwritten on every call.
                file = new File(getExternalFilesDir(null), "aob_self_pic_" + ".jpg");

                try {
                    out = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // The returned bytes are a second encoding of the same bitmap at quality 80, not a
                // read of the file written above.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                return stream.toByteArray();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /*Dialog permission */
    public void dialogPermissionWithoutProceed(String title, String message){
        // A positive answer opens this app's details page in system settings, built from its
        // package name, where permissions can be changed. A negative answer does nothing here.
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,message, getString(R.string.proceed),getString(R.string.exit),R.layout.permission_dialog, isPositive -> {
                if (isPositive) {
                    try {
                        final Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /*API for doc update to server*/

    public void docUpdateApi(){
        // Reports the uploaded document to the server. It sends the bank details from the intent,
        // the selected spinner entry as docName, docPath from the upload-URL reply, and logId. The
        // reply returns to onResult under the tag passed as the fourth argument.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Document" + spinner.getSelectedItem().toString(), "Successfully uploaded", "Document Successfully uploaded");
        }catch (Exception e){}
        try {
            HashMap<String, Object> jsonParamsObject = new HashMap<>();
            jsonParamsObject.put("requestType", "DOCUPDATE");
            jsonParamsObject.put("ifscCode", ifsc);
            jsonParamsObject.put("accountNumber", acc);
            jsonParamsObject.put("bankName", name);
            jsonParamsObject.put("docName",spinner.getSelectedItem().toString());
            jsonParamsObject.put("docImagePath",docPath);
            jsonParamsObject.put("logId",logid);

            // clientId and bcAgentId come from the default shared preferences and fall back to
            // empty strings.
            jsonParamsObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(CspUploadDocumentActivityJava.this).getString("client_id", ""));
            jsonParamsObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(CspUploadDocumentActivityJava.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParamsObject.put("token", CommonUtility.getAuth());
            jsonParamsObject.put("service", "AEPS");

            new CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(Constants.DOC_UPDATE_AOB, true, jsonParamsObject, "sdsddffdfvdcfaefded","");


        } catch ( Exception e){
            Crashlytics.logException(e);
        }
    }

    /*For fetching the filename with extension type*/

    public String getFileName(Uri uri) {
        // For content Uris, the provider's DISPLAY_NAME is used. Otherwise, or when the query
        // finds nothing, the text after the last '/' of the path is used. Example: a path ending
        // in /Download/proof.pdf gives "proof.pdf". Any exception returns null.
        try {
            String result = null;
            if (uri.getScheme().equals("content")) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
                cursor.close();
            }
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
            return result;
        }catch (Exception e){
            Crashlytics.logException(e);
            return null;
        }
    }

    public String getRealPathFromURI(Uri uri) {
        // Turns a media document Uri into a file path. The document id is split at ':', and its
        // second part (e.g. "1234" from "image:1234") is looked up as _ID in external images to
        // read the DATA column. Returns "" when no row matches.
        String filePath="";
        Cursor cursor = null;
        try {
            // This method has no catch, so a malformed id or a failed query throws to the caller;
            // the finally block still closes the cursor.
            String wholeID = DocumentsContract.getDocumentId(uri);
            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];
            String[] column = {MediaStore.Images.Media.DATA};
            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";
            cursor = getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(column[0]);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /*Api for getting s3 url for specific */

    public void getS3Url(String fileType){
        // Asks the server for an upload URL for the given extension. It starts from
        // CommonUtility's basic parameters and adds the agent ids, token and service. onResult
        // stores docUrl and docPath from a successful reply.
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(CspUploadDocumentActivityJava.this).getString("client_id",""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(CspUploadDocumentActivityJava.this).getString(Constants.BC_AGENT_ID_KEY,""));
            params.put("token",CommonUtility.getAuth());
            params.put("service","AEPS");
            params.put("fileType",fileType);
            new CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(Constants.S3_URL, true, params, "ddsysfgvsducuf","");
        } catch ( Exception e){
            Crashlytics.logException(e);

        }
    }

    /**
     * initializing views
     *
     * */

    public void initViews() {
        // Looks up the views used by the other methods. The title and the back arrow each have
        // their own try, so a failure there does not skip the rest.
        try{
            spinner = findViewById(R.id.spinner);
            upload = findViewById(R.id.upload);
            cross = findViewById(R.id.cross);
            supportedTyp = findViewById(R.id.supportedTyp);
            submitB = findViewById(R.id.submitDoc);
            submitDocLL = findViewById(R.id.submitDocLL);
            fileNameTV = findViewById(R.id.fileName);
            icon = findViewById(R.id.icon);
            confirmationTitleTV = findViewById(R.id.confirmationTitle);
            bankname = findViewById(R.id.bankname);
            acc_no = findViewById(R.id.acc_no);

            relativehalf = findViewById(R.id.relativehalf);
            try {
                title_text = findViewById(R.id.title_text);
                title_text.setText(getResources().getString(R.string.bank_account_verification));
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                back_arrow = findViewById(R.id.back_arrow);

            } catch ( Exception e){
                Crashlytics.logException(e);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles two result sources: the file picker (PICK_PDF_CODE) and the camera (request code
     * 96). In both, the last dot-separated part of the file name must equal one of the allowed
     * extensions, ignoring case. Images are passed to ProcessImage, while other picked files are
     * size-checked and read directly. Each accepted file triggers getS3Url with its extension.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A cancelled picker (result 0) or a missing intent is ignored.
            if (requestCode == PICK_PDF_CODE && resultCode == RESULT_OK && data != null) {
                {
                    try {
                        selectedPdf = data.getData();
                        // filename drives the extension check and the text shown on the picker.
                        filename = FileUtil.getFileName(CspUploadDocumentActivityJava.this, selectedPdf);

                        FileUtil.splitFileName(FileUtil.getFileName(CspUploadDocumentActivityJava.this, selectedPdf));
                        if (filename != null) {
                            // Example: "scan.final.PDF" splits into scan, final and PDF. Only
                            // "PDF" is compared, and the case-insensitive match accepts it when
                            // "pdf" is allowed. A name without a dot is compared whole.
                            splitted = filename.split("\\.");
                            // supported ends true only on a match: the loop breaks at the first
                            // match, and every mismatch before it sets the flag to false.
                            for (int i = 0; i< splitType.length; i++ ) {
                                if (splitted[splitted.length-1].equalsIgnoreCase(splitType[i])) {
                                    supported = true;
                                    break;
                                } else {
                                    supported = false;
                                }
                            }
                            if (supported) {
                                // jpg, jpeg and png go to the background image task, which
                                // replaces imageArray when it finishes.
                                if (splitted[splitted.length - 1].equalsIgnoreCase("jpg") || splitted[splitted.length - 1].equalsIgnoreCase("jpeg") || splitted[splitted.length - 1].equalsIgnoreCase("png")) {
                                    ProcessImage(selectedPdf);
                                } else {
                                    File file = FileUtil.from(CspUploadDocumentActivityJava.this, selectedPdf);
                                    // size is set only after the check. The bytes are read only
                                    // when the file is within maxDocSize, otherwise a toast is
                                    // shown and imageArray is cleared.
                                    size = checkFileSize(file.getAbsolutePath());
                                    if (size) {
                                        // Reads the whole file into memory in 1 KB chunks. A read
                                        // error keeps the bytes read so far.
                                        FileInputStream fileInputStream = new FileInputStream(file);
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                        byte[] buf = new byte[1024];
                                        try {
                                            for (int readNum; (readNum = fileInputStream.read(buf)) != -1; ) {
                                                bos.write(buf, 0, readNum);
                                            }
                                        } catch (IOException ex) {
                                            Crashlytics.logException(ex);
                                        }
                                        fileInputStream.close();

                                        imageArray = bos.toByteArray();
                                        if (imageArray != null) {
                                            icon.setVisibility(View.GONE);
                                            cross.setVisibility(View.VISIBLE);
                                            // Names longer than 12 characters are shortened to
                                            // their first 8 characters, "..", and the extension.
                                            // Example: "bank_statement.pdf" shows as
                                            // "bank_sta..pdf".
                                            if (filename.length() > 12) {
                                                fileNameTV.setText(filename.substring(0, 8) + ".." + splitted[splitted.length - 1]);
                                                relativehalf.setVisibility(View.GONE);
                                            } else {
                                                fileNameTV.setText(filename);
                                                relativehalf.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        imageArray = null;
                                        Toast.makeText(this, getResources().getString(R.string.size), Toast.LENGTH_LONG).show();
                                    }
                                }


                                // Runs for every allowed extension, including when the size check
                                // failed or the image task is still running.
                                getS3Url(splitted[splitted.length-1]);
                            } else {

                                Toast.makeText(this, getResources().getString(R.string.valid_file_type), Toast.LENGTH_LONG).show();
                            }


                        }

                    } catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }


            } else if (requestCode == PIC_CAMERA_REQUEST && resultCode == RESULT_OK) {
                try {

                    // photoURI was set when the camera was launched. Both camera paths name a .jpg
                    // file, so jpg must be among the allowed extensions for a photo to be
                    // accepted.
                    filename = FileUtil.getFileName(CspUploadDocumentActivityJava.this, photoURI);
                    if (filename != null) {
                        splitted = filename.split("\\.");

                        for (int i = 0; i< splitType.length; i++ ) {
                            if (splitted[splitted.length-1].equalsIgnoreCase(splitType[i])) {
                                supportedCamera = true;
                                break;
                            } else {
                                supportedCamera = false;
                            }
                        }
                        if (supportedCamera) {
                            if (splitted[splitted.length - 1].equalsIgnoreCase("jpg") || splitted[splitted.length - 1].equalsIgnoreCase("jpeg") || splitted[splitted.length - 1].equalsIgnoreCase("png")) {
                                ProcessImage(photoURI);
                            }
                            getS3Url(splitted[splitted.length-1]);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.valid_file_type), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * A req of "VERIFY" (any case) or a missing req gives plain back navigation. Any other value
     * first brings ManageBankAccountsActivity forward with CLEAR_TOP, then closes this screen
     * through the normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (req!=null) {
            if (req.equalsIgnoreCase("VERIFY")){
                super.onBackPressed();
            } else {
                try {
                    Intent intent = new Intent(CspUploadDocumentActivityJava.this, ManageBankAccountsActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    super.onBackPressed();
                } catch (Exception e3){
                    Crashlytics.logException(e3);
                }
            }
        }else {
            super.onBackPressed();
        }
    }



    /**
     * Called with the request code of a permission flow. CAMERA_PERMISSION and WRITE_STORAGE
     * resume the camera or the file picker. The fixed codes 3000 and 3003 open
     * promptDialogPermission, and 3001, 3002 and 3101 open the settings dialog.
     */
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
            } else if (requestCode == WRITE_STORAGE) {
                checkpermissionPDF();
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Routes replies by the tag given to makePostRequestObjetMap. The getS3Url tag stores docUrl
     * and docPath, and the docUpdateApi tag opens the success dialog. A responseStatus of "S" or
     * "SU", in any case, counts as success; anything else shows responseDescription in an alert. A
     * missing key throws inside the inner try and is only logged.
     */
    @Override
    public void onResult(String resultString, String requestType) {
        try {
            if (requestType == "ddsysfgvsducuf") {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String responseStatus = jsonObject.getString("responseStatus");
                    String message = jsonObject.getString("responseDescription");

                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {

                        JSONObject payloadObject = jsonObject.getJSONObject("payload");
                        docUrl=payloadObject.getString("docUrl");
                        docPath=payloadObject.getString("docPath");
                    }

                    else {
                        try {
                            AlertManagerKt.showAlertDialog(this, "", message, () -> {
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestType == "sdsddffdfvdcfaefded") {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String responseStatus = jsonObject.getString("responseStatus");
                    String message = jsonObject.getString("responseDescription");

                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                        try {
                            successDialog(message, jsonObject.getString("confirmationTitle"));
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }


                    }
                    else {
                        try {
                            AlertManagerKt.showAlertDialog(this, "", message, () -> {
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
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
    /*logic for opening camera*/
    public void openCameraIntent(int request)   {
        // Launches a camera app that writes the full-size photo to a new temp file, exposed
        // through a FileProvider content Uri as Android requires from N on. Nothing happens when
        // no app handles ACTION_IMAGE_CAPTURE.
        try {
            Intent pictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
            if(pictureIntent.resolveActivity(getPackageManager()) != null){

                try {

                    File photoFile  = createImageFile();

                    // photoURI is kept in a field because a capture that uses EXTRA_OUTPUT may
                    // return no Uri in its result intent; onActivityResult reads the field
                    // instead.
                    photoURI = FileProvider.getUriForFile(this,
                            "in.calnoria.fileprovider",
                            photoFile);

                    if(photoFile != null) {
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(pictureIntent, request);
                    }
                } catch (IOException e) {
                    Crashlytics.logException(e);
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }

    }
    /*logic for opening camera for lower devices*/
    public void openCameraIntentLower(int request) {
        // Pre-N path: a fixed file in the external storage root is passed as a file Uri, and each
        // capture overwrites it.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(),
                    "photo_cme.jpg");
            Uri tempURI = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempURI);
            photoURI=tempURI;
            startActivityForResult(intent, request);


        } catch ( Exception e){
            Crashlytics.logException(e);
        }
    }

    // compress image to  byte
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {

        /**
         * Background task that compresses the image at the given path into imageArray, with a
         * non-cancelable overlay and progress dialog shown while it runs. Its own
         * calculateInSampleSize and compressImage shadow the activity's methods. Its compressImage
         * also enforces maxDocSize and returns null when the result is too large.
         */
        private final static float maxHeight = 1280.0f;
        private final static float maxWidth = 1280.0f;
        private Context context;

        public ProceesImageAsync() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared first so that a failed or oversized compression leaves no earlier file ready
            // to submit.
            imageArray = null;
            try {
                materialDialogAsync = new ProgressBarHandler(CspUploadDocumentActivityJava.this);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                mOverlayDialogAsync = new Dialog(CspUploadDocumentActivityJava.this, android.R.style.Theme_Panel);
                // The overlay cannot be cancelled by the user; onPostExecute dismisses it whatever
                // the outcome.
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
            } catch ( Exception e){
                Crashlytics.logException(e);
            }


        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                // Only the first path is used. An empty call or a null path leaves imageArray
                // null, which onPostExecute reports as an error.
                if (strings.length == 0 || strings[0] == null)
                    return null;

                // Written on the background thread and read in onPostExecute on the UI thread.
                imageArray = compressImage(strings[0]);
                if (imageArray == null)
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
                // Null covers every failure, including a compressed picture over the size limit,
                // so in those cases the user sees the generic error alert.
                if (imageArray != null) {
                    try {
                        icon.setVisibility(View.GONE);
                        cross.setVisibility(View.VISIBLE);
                        // Same shortening rule as in onActivityResult: more than 12 characters
                        // become 8 characters, "..", and the extension.
                        if (getFilename(CspUploadDocumentActivityJava.this).length() > 12) {
                            fileNameTV.setText(getFilename(CspUploadDocumentActivityJava.this).substring(0, 8) + ".." + getSplitted(CspUploadDocumentActivityJava.this)[getSplitted(CspUploadDocumentActivityJava.this).length - 1]);
                            relativehalf.setVisibility(View.GONE);
                        } else {
                            fileNameTV.setText(getFilename(CspUploadDocumentActivityJava.this));
                            relativehalf.setVisibility(View.GONE);
                        }
                    } catch (Exception e){
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        AlertManagerKt.showAlertDialog(CspUploadDocumentActivityJava.this, "", getResources().getString(R.string.something_wrong), () -> {
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The progress handler is hidden and then the overlay is dismissed, on both the
                // success and the error path.
                if (getMaterialDialog(CspUploadDocumentActivityJava.this) != null && getMaterialDialog(CspUploadDocumentActivityJava.this).isShowing()) {
                    getMaterialDialog(CspUploadDocumentActivityJava.this).hide();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getOverlayDialog(CspUploadDocumentActivityJava.this).dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        /**
         * Same computation as the activity's calculateInSampleSize, kept inside the task.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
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
                // end up being too large to fit into the memory allocation.
                final float totalPixels = width * height;

                // Anything more than 2x the requested pixels we'll sample down further
                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }

                return inSampleSize;

            } catch ( Exception e){
                Crashlytics.logException(e);
            }
            return inSampleSize;
        }


        /**
         * Same resize, EXIF rotation and quality-80 encoding as the activity's compressImage. It
         * writes to a different fixed file, stores that file in outputFile, and returns bytes only
         * when checkFileSize passes for that file; the check also sets the activity's size field.
         */
        public byte[] compressImage(String imagePath) {

            Bitmap scaledBitmap;
            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

                int actualHeight = options.outHeight;
                int actualWidth = options.outWidth;
                float imgRatio = (float) actualWidth / (float) actualHeight;

                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    if (imgRatio < 1) {
                        imgRatio = maxHeight / actualHeight;
                        actualWidth = (int) (imgRatio * actualWidth);
                        actualHeight = (int) maxHeight;
                    }else if (imgRatio > 1) {
                        imgRatio = maxWidth / actualWidth;
                        actualHeight = (int) (imgRatio * actualHeight);
                        actualWidth = (int) maxWidth;
                    } else {
                        actualHeight = (int) maxHeight;
                        actualWidth = (int) maxWidth;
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
                    scaledBitmap = null;

                }

                float ratioX = actualWidth / (float) options.outWidth;
                float ratioY = actualHeight / (float) options.outHeight;
                float middleX = actualWidth / 2.0f;
                float middleY = actualHeight / 2.0f;

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(scaleMatrix);
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
                bmp.recycle();
                try {
                    ExifInterface exif = new ExifInterface(imagePath);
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
                    // outputFile is overwritten on every call.
                    outputFile = new File(getExternalFilesDir(null), "photo_" + ".jpg");
                    try {


                        FileOutputStream out = new FileOutputStream(outputFile);
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.flush();
                        out.close();


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // The size checked is that of the re-encoded JPEG, not the picked original, so a
                // large photo can pass once shrunk. Example: an original that encodes to 400 KB
                // becomes 400 / 1024 ≈ 0.39 MB and passes a limit of 2.
                size = checkFileSize(outputFile.getAbsolutePath());

                if (size) {
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        // The returned bytes are a fresh encoding at the same quality, not the
                        // contents of outputFile.
                        return stream.toByteArray();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                } else {

                    return null;

                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }


    }
    /**
     * Its background step is empty. The task shows the shared progress dialog, then updates the
     * picker from whatever imageArray already holds, for example bytes from pdfToByteM.
     */
    public void pdfToByte(final String path)
    {

        new AsyncTask<Void, Void, Void>() {


            @Override
            public Void doInBackground(Void... contents) {

                return null;
            }


            @Override
            public void onPreExecute() {
                super.onPreExecute();
                try {
                    // The progress dialog is created once and then reused by pdfToByte and
                    // putRequest through the accessors.
                    if(getProgressDialog(CspUploadDocumentActivityJava.this) == null) {
                        setProgressDialog(CspUploadDocumentActivityJava.this, new ProgressDialog(CspUploadDocumentActivityJava.this));
                        getProgressDialog(CspUploadDocumentActivityJava.this).setMessage(getResources().getString(R.string.please_wait));
                        getProgressDialog(CspUploadDocumentActivityJava.this).setCanceledOnTouchOutside(false);
                        getProgressDialog(CspUploadDocumentActivityJava.this).setCancelable(false);
                    }
                    if (getProgressDialog(CspUploadDocumentActivityJava.this) != null) {
                        getProgressDialog(CspUploadDocumentActivityJava.this).show();
                    }
                } catch (Exception e){
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    if (imageArray != null) {
                        icon.setVisibility(View.GONE);
                        cross.setVisibility(View.VISIBLE);
                        if (getFilename(CspUploadDocumentActivityJava.this).length() > 12) {
                            fileNameTV.setText(getFilename(CspUploadDocumentActivityJava.this).substring(0, 8) + ".." + getSplitted(CspUploadDocumentActivityJava.this)[getSplitted(CspUploadDocumentActivityJava.this).length - 1]);
                            relativehalf.setVisibility(View.GONE);
                        } else {
                            fileNameTV.setText(getFilename(CspUploadDocumentActivityJava.this));
                            relativehalf.setVisibility(View.GONE);
                        }

                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(CspUploadDocumentActivityJava.this, "", getResources().getString(R.string.something_wrong), () -> {
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (getProgressDialog(CspUploadDocumentActivityJava.this) != null && getProgressDialog(CspUploadDocumentActivityJava.this).isShowing()) {
                        getProgressDialog(CspUploadDocumentActivityJava.this).dismiss();
                    }
                }
                catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


        }.execute();

    }
    /**
     * Reads the whole file at path into imageArray in 1 KB chunks and returns it. A read error
     * keeps the bytes read so far. A failure to open the file returns null and leaves imageArray
     * as it was.
     */
    public byte[] pdfToByteM (String path){

        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            try {
                for (int readNum; (readNum = fileInputStream.read(buf)) != -1; ) {
                    bos.write(buf, 0, readNum);

                }
            } catch (IOException ex) {
                Crashlytics.logException(ex);
            }
            imageArray = bos.toByteArray();
            return imageArray;
        } catch (Exception e){
            try {
                Crashlytics.logException(e);
                return null;
            } catch (Exception e1){
                Crashlytics.logException(e1);
                return imageArray;
            }

        }
    }
    public void promptDialogPermission(String title, String message ,boolean isNeed) {
        // Explains a permission and, on a positive answer, retries the action. isNeed true means
        // the camera flow and false means the file picker, with the same Android N split as
        // selectImage. Below N, checkpermissionPDF still checks storage permission itself.
        try {
            boolean finalIsNeed = isNeed;
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isPositive -> {
                if (isPositive) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                if (finalIsNeed) {
                                    if (CommonUtility.hasPermissions(CspUploadDocumentActivityJava.this, CommonUtility.permissionsCamraWriteValues())) {

                                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } else {
                                    if (CommonUtility.hasPermissions(CspUploadDocumentActivityJava.this, CommonUtility.permissionsReadWriteValues())) {

                                        checkpermissionPDF();
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                    }
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if (finalIsNeed) {
                                    openCameraIntentLower(PIC_CAMERA_REQUEST);
                                } else {
                                    checkpermissionPDF();
                                }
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
        } catch (Exception e){
            Crashlytics.logException(e);
        }


    }
    // put request
    public void putRequest() {
        // Uploads imageArray to docUrl as a raw PUT body with Content-Type
        // application/octet-stream, in 4 KB chunks. Only response code 200 counts as success: the
        // progress dialog is then dismissed and docUpdateApi reports the file. With no file
        // selected, it shows a toast and sends nothing.
        try {
            if (imageArray != null) {
                new AsyncTask<Void, Void, Void>() {


                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        try {
                            if (getProgressDialog(CspUploadDocumentActivityJava.this) == null) {
                                setProgressDialog(CspUploadDocumentActivityJava.this, new ProgressDialog(CspUploadDocumentActivityJava.this));
                                getProgressDialog(CspUploadDocumentActivityJava.this).setMessage(getResources().getString(R.string.please_wait));
                                getProgressDialog(CspUploadDocumentActivityJava.this).setCanceledOnTouchOutside(false);
                                getProgressDialog(CspUploadDocumentActivityJava.this).setCancelable(false);
                            }
                            if (getProgressDialog(CspUploadDocumentActivityJava.this) != null) {
                                getProgressDialog(CspUploadDocumentActivityJava.this).show();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }

                    @Override
                    public Void doInBackground(Void... contents) {

                        try {

                            // docUrl must already be set by the upload-URL reply; a null or
                            // malformed URL throws here and is only logged.
                            URL url = new URL(getDocUrl(CspUploadDocumentActivityJava.this));
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setDoOutput(true);
                            connection.setRequestMethod("PUT");
                            connection.setRequestProperty("Content-Type", "application/octet-stream");

                            OutputStream os = connection.getOutputStream();
                            InputStream in = new ByteArrayInputStream(imageArray);
                            byte[] buf = new byte[4096];
                            int len = 0;
                            while ((len = in.read(buf)) > 0) {
                                os.write(buf, 0, len);
                            }
                            os.flush();
                            os.close();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (connection != null) {

                                // The code is kept as text and compared with "200" in
                                // onPostExecute.
                                responceCode = "" + connection.getResponseCode();
                                connection.disconnect();


                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    }


                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);

                        try {
                            if ("200".equalsIgnoreCase(responceCode)) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "Successful", "Request to add Doc to S3 Successful");
                                } catch (Exception e) {
                                }
                                try {

                                    // docUpdateApi is called only inside this check, so it runs
                                    // only while the progress dialog is still showing.
                                    if (getProgressDialog(CspUploadDocumentActivityJava.this) != null && getProgressDialog(CspUploadDocumentActivityJava.this).isShowing()) {
                                        getProgressDialog(CspUploadDocumentActivityJava.this).dismiss();
                                        docUpdateApi();

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "Failed", "Request to add Doc to S3 Failed");
                                } catch (Exception e) {
                                }
                                try {
                                    if (getProgressDialog(CspUploadDocumentActivityJava.this) != null && getProgressDialog(CspUploadDocumentActivityJava.this).isShowing()) {
                                        getProgressDialog(CspUploadDocumentActivityJava.this).dismiss();
                                        try {
                                            AlertManagerKt.showAlertDialog(CspUploadDocumentActivityJava.this, "", getResources().getString(R.string.something_wrong), () -> {
                                                return null;
                                            });
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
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


                }.execute();
            } else {
                Toast.makeText(this, getResources().getString(R.string.valid_account_proof), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /*parsing API details*/
    public void responceParsing(){
        // Reads the launch extras into fields and views: req for back handling, and the JSON
        // response for logId and confirmationTitle. It also reads the '#'-separated
        // allowedFileType and allowedDocType, the bank name, IFSC, account number and maxDocSize.
        // Each extra has its own try, so one bad value does not stop the rest.
        try {
            try {
                req = getIntent().getStringExtra("req");
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                String response = getIntent().getStringExtra("response");
                if (response!=null) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects payload.logId and a top-level confirmationTitle. A missing key
                    // throws and leaves the values after it unset.
                    JSONObject payloadObject = jsonObject.getJSONObject("payload");
                    logid = payloadObject.getString("logId");
                    confirmationTitle = jsonObject.getString("confirmationTitle");
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                confirmationTitleTV.setText(confirmationTitle);
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // getStringExtra returns null rather than throwing when an extra is absent, so a
                // missing value stays null. The empty-string fallbacks here apply only when
                // reading throws.
                fileType=getIntent().getStringExtra("allowedFileType");
            } catch (Exception e){
                fileType="";
                Crashlytics.logException(e);
            }
            try {
                docType=getIntent().getStringExtra("allowedDocType");
            } catch (Exception e){
                docType="";
                Crashlytics.logException(e);
            }
            try {
                name = getIntent().getStringExtra("name");
            } catch (Exception e){
                name = "";
                Crashlytics.logException(e);
            }
            try {
                ifsc = getIntent().getStringExtra("ifsc");
            } catch (Exception e){
                ifsc = "";
                Crashlytics.logException(e);
            }

            try {
                acc = getIntent().getStringExtra("ac");
            } catch (Exception e){
                acc = "";
                Crashlytics.logException(e);
            }
            try {
                if (acc!=null) {
                    acc_no.setText(getResources().getString(R.string.account_short) + " : " + acc);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            // Example: a value such as "Max 2.5 MB" yields "2.5". If no number is found,
            // maxDocSize keeps its default and checkFileSize falls back to 2.
            maxDocSizeString = getIntent().getStringExtra("maxDocSize");
            if (maxDocSizeString!=null) {
                try {
                    // The first number found is kept. checkFileSize later replaces a non-numeric
                    // result with "2".
                    Matcher matcher = Pattern.compile("([0-9]+(?:\\.[0-9]+)?)").matcher(maxDocSizeString);
                    if (matcher.find()) {
                        maxDocSize=matcher.group();
                    }
                } catch (Exception e){
                    maxDocSize="2";
                    Crashlytics.logException(e);
                }
            }
            try {
                if (name != null) {
                    bankname.setText(name);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            // Both lists are set only when both extras are present. Otherwise splitType stays null
            // and no picked file passes the extension check in onActivityResult.
            if (fileType!=null&&docType!=null){
                splitType=fileType.split("#");
                splitDoc= docType.split("#");
                // Example: "pdf#jpg#png" is shown as "pdf, jpg, png".
                supportedTyp.setText(getResources().getString(R.string.supported_file_type)+" "+fileType.replace("#",", "));
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            if (splitDoc!=null){
                // Filled here, before onCreate builds the spinner adapter over this list.
                Collections.addAll(idTypeDisplayArray, splitDoc);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /*Intent for selecting file*/
    public void sendFileIntent(int requestCode) {
        // Opens a chooser limited to images; the result returns under the given request code.
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public void  successDialog(String message,String title){
        // Shows the server message in a review dialog. Whatever the answer, its callback dismisses
        // the dialog, brings ManageBankAccountsActivity forward with CLEAR_TOP and finishes this
        // screen.
        try{
            CspAccReviewDialog reviewDialog=new CspAccReviewDialog(CspUploadDocumentActivityJava.this,message, title);
            reviewDialog.show();
            reviewDialog.setCallback(isConfirmed -> {
                if (reviewDialog!=null) {
                    try {
                        reviewDialog.dismiss();
                    } catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                try {
                    Intent intent = new Intent(CspUploadDocumentActivityJava.this, ManageBankAccountsActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } catch ( Exception e){
                    Crashlytics.logException(e);
                }
                return null;
            });
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
