/*
 * Runs a video KYC upload: the user picks a video from device storage or records one with the
 * recording SDK, after an instruction dialog in both cases. The chosen video is size-checked, read
 * into memory, posted as a hand-built multipart body, and a follow-up status request decides
 * whether the success screen opens. Control runs onClick → showInstraction → the dialog's sendData
 * → onActivityResult or onVidusSuccess → ProceesImageAsync → sendMultiPartRequest →
 * hitMultiPartService → videoKYCStatusCheck → onResult. The steps hand work on through fields such
 * as diffrence, frsvideoPath, selectedImageUri, path, imageArray, fileSize, multipartBody and
 * description, so each step relies on the one before having set them. Almost every step catches
 * its own exceptions and logs them to Crashlytics, so a failure usually ends in an alert or in
 * nothing at all rather than a crash.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNode;
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNodeBuilder;
import com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode;
import com.zennetia.android.sdk.vidus.pipeline.output.DeclarationNodeResult;
import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult;
import com.zennetia.android.sdk.vidus.response.VidusResultCallback;
import com.zennetia.android.sdk.vidus.settings.Vidus;
import com.zennetia.android.sdk.vidus.settings.VidusConfig;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.PathUtil;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.videocompressor.engine.VideoResolutionChanger;

/**
 * The base class supplies hasPermissions, requestAppPermissions and the onPermissionsGranted
 * callback. The dialog listener brings in sendData, the SDK callback brings in onVidusSuccess and
 * onVidusFailure, and VolleyResponse brings in onResult for the status check.
 */
public class VideoKYCInstructionsActivity extends RuntimePermissionsActivity implements View.OnClickListener, VideoInstructionDialog.MyListener, VidusResultCallback, VolleyResponse {

    /**
     * Holds the whole video file as bytes. doInBackground fills it only when the size is within
     * the limit, and sendMultiPartRequest reads it. A null value after processing means the video
     * cannot be uploaded.
     */
    byte[] imageArray;
    private SharedPreferences pref;
    /**
     * Absolute path of the file that is measured and read. It is set at the start of
     * doInBackground from either the recording path or the resolved gallery file.
     */
    private String path;
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed once for each activity instance. The same string must appear both in mimeType, which
     * is sent as the request's content type, and in every part delimiter written by buildPart,
     * buildTextPart and the closing line, or the server cannot split the parts.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    private ImageView imgCross;
    private RelativeLayout galleryLayout, cameraLayout;
    /**
     * Request code that ties the video chooser result back to onActivityResult. Both sendData and
     * promptDialogPermission launch the chooser with it.
     */
    int REQUEST_TAKE_GALLERY_VIDEO = 1231;
    /**
     * The finished request body, written by sendMultiPartRequest and passed to MultipartRequest in
     * hitMultiPartService.
     */
    private byte[] multipartBody;
    /**
     * Created on first upload and reused by later uploads; onDestroy stops it.
     */
    private RequestQueue uploadQueue;
    /**
     * Two overlay and progress pairs: the Async pair covers video processing and the other covers
     * the upload, so each is closed by its own callback.
     */
    private Dialog mOverlayDialog, mOverlayDialogAsync;
    private ProgressBarHandler materialDialog, materialDialogAsync;
    private Uri selectedImageUri;
    private String filemanagerstring = "";
    private long videoSize;
    /**
     * Video size in MB as parsed from the readable size text, compared against videoSizeLimit.
     */
    private double sizeDefined;
    /**
     * Licence key read from the "frs_video_kyc" preference and passed to the SDK config in
     * sendData.
     */
    private String LICENCE_KEY_VIDEOID;
    private int VIDEO_SDK_INTENT = 200;
    /**
     * Recording path from the SDK. When it is non-empty, doInBackground uses it instead of
     * selectedImageUri. A gallery pick clears it.
     */
    private String frsvideoPath;
    /**
     * Node id used both when the declaration node is added in sendData and when its result is
     * looked up in onVidusSuccess, so the two must match.
     */
    int DECLARATION_NODE = 104;
    String videoKYCData="";
    /**
     * Filled from fields 5, 6 and 3 of the "video_verify" preference. Only instructionMessage is
     * used later, as the script for both the gallery dialog and the recorded declaration.
     */
    String instructionFlag="",instructionSet="",instructionMessage="";
    /**
     * Request code for the storage permission request. onPermissionsGranted matches on it to
     * reopen the gallery instructions.
     */
    int WRITE_STORAGE = 31;
    TextView txtGuidance;
    /**
     * Despite the name, holds the result of Double.compare(size, limit): positive means over the
     * limit, negative or zero means loadable. onPreExecute resets it to 0, so 0 also stands for
     * "not checked".
     */
    private int fileSize=0;
    /**
     * Stays 0 when the "video_verify" preference is empty or cannot be parsed. A limit of 0 makes
     * every video whose size is given in KB, MB or GB count as over the limit.
     */
    private double videoSizeLimit=0;
    /**
     * Either "Gallery" or "Camera". It is set before the instruction dialog opens and read by
     * sendData to decide which capture path to start.
     */
    private String diffrence;
    private VideoInstructionDialog dialog;
    /**
     * Response description from the upload. It is shown on failure and passed to the success
     * screen by onResult.
     */
    String description="";
    private View mView;
    boolean is_cico = false;
    /**
     * Sent as the "service" value in videoKYCStatusCheck. It becomes "CICO" only when the IS_CICO
     * extra is true.
     */
    String serviceName = "COMMON";
    private static final int CHECK_DEPENDENCY = 1002;
    /**
     * "Y" (any case) lets the user leave through back or the close icon. Any other value hides the
     * icon and makes onBackPressed do nothing.
     */
    String skipFlag = "Y";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each setup step below sits in its own try block, so a failure in one still lets the
        // later steps run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_kyc_instruction);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Empty string when the preference is absent; the SDK then receives an empty licence
            // key.
            LICENCE_KEY_VIDEOID = pref.getString("frs_video_kyc", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            // A missing extra leaves the defaults is_cico = false and serviceName = "COMMON".
            if (getIntent().hasExtra("IS_CICO")) {
                is_cico = getIntent().getBooleanExtra("IS_CICO", false);
                if (is_cico) {
                    serviceName = "CICO";
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{
            if(getIntent().hasExtra("skipFlag")){
                skipFlag = getIntent().getStringExtra("skipFlag");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            // Keeps the close icon in step with onBackPressed: when skipping is not allowed, both
            // ways out are closed.
            if(!skipFlag.equalsIgnoreCase("Y")) {
                imgCross.setVisibility(View.GONE);
            }else {
                imgCross.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }



    }

    /**
     * Binds the views and loads the instruction settings. Because all of this shares one try
     * block, an exception on any line stops the remaining lines.
     */
    private void initViews() {
        try {
            imgCross = findViewById(R.id.imgCross);
            galleryLayout = findViewById(R.id.galleryLayout);
            cameraLayout = findViewById(R.id.cameraLayout);
            mView = findViewById(R.id.mView);

            // The camera option and its divider view appear only on API 23 (M) and above; older
            // devices see only the gallery option.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                cameraLayout.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
            } else {
                cameraLayout.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
            }
            galleryLayout.setOnClickListener(VideoKYCInstructionsActivity.this);
            imgCross.setOnClickListener(this);
            cameraLayout.setOnClickListener(VideoKYCInstructionsActivity.this);
            // The preference is a '|'-separated list, and indexes 5, 6, 3 and 14 are read in that
            // order. For example, with 15 fields where field 14 is "25", the limit becomes 25 MB.
            // With fewer than 15 fields an index error is caught after some fields are already
            // set, and the limit stays 0.
            videoKYCData = pref.getString("video_verify", "");
            if (!videoKYCData.equalsIgnoreCase("")) {
                String[] videoKYCDatasplit;
                videoKYCDatasplit = videoKYCData.split("\\|");
                instructionFlag = videoKYCDatasplit[5].trim();
                instructionSet = videoKYCDatasplit[6].trim();
                instructionMessage = videoKYCDatasplit[3].trim();
                // The limit is read as megabytes, the unit sizeDefined is converted into in
                // doInBackground.
                videoSizeLimit = Double.parseDouble(videoKYCDatasplit[14].trim());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes the three clickable views. The gallery option first checks storage permission, the
     * camera option opens its dialog directly, and the close icon defers to onBackPressed.
     */
    @Override
    public void onClick(View v) {
        try{
            if(v == galleryLayout) {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "-Video KYC from gallery","clicked","Video KYC from gallery");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }


        if (v == galleryLayout) {
            try {
                // Without read/write permission the gallery dialog is not shown yet. The request
                // uses WRITE_STORAGE, and onPermissionsGranted opens the dialog once permission is
                // granted.
                if (hasPermissions(VideoKYCInstructionsActivity.this, CommonUtility.permissionsReadWriteValues())) {
                    diffrence = "Gallery";
                    showInstraction(diffrence);
                } else {
                    super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == cameraLayout) {
            try {
                // No storage permission check on this path; the SDK is started without one.
                diffrence = "Camera";
                showInstraction(diffrence);
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "-Video KYC from camera","clicked","Video KYC from camera");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (v == imgCross) {
            onBackPressed();
        }
    }


    /**
     * The dialog calls back into sendData. It is kept in a field so sendData can dismiss it. Only
     * the gallery variant receives the script text; the camera variant speaks the script through
     * the SDK node instead.
     */
    private void showInstraction(final String difrence) {
        dialog = new VideoInstructionDialog();
        Bundle bundle = new Bundle();
        if (difrence.equalsIgnoreCase("Gallery")) {
            bundle.putString("selectMethod", "Gallery");
            bundle.putString("videoScript", instructionMessage);
        } else if (difrence.equalsIgnoreCase("Camera")) {
            bundle.putString("selectMethod", "Camera");
        }
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "VideoKYC");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
            if (resultCode == RESULT_OK) {
                // Clears any earlier camera recording path, so doInBackground uses this URI.
                frsvideoPath = null;
                // The content URI is resolved to a file path later, inside doInBackground, using
                // PathUtil.
                selectedImageUri = data.getData();
                filemanagerstring = selectedImageUri.getPath();
                new ProceesImageAsync().execute("");
            }
        }
    }


    @Override
    public void onBackPressed() {
        try {
            if(skipFlag.equalsIgnoreCase("Y")) {
                super.onBackPressed();
            }
        } catch (Exception c) {
            Crashlytics.logException(c);
        }

    }

    @Override
    public void onVidusSuccess(VidusResult vidusResult) {
        try {
            DeclarationNodeResult result = vidusResult.getDeclarationNodeById(DECLARATION_NODE);
            frsvideoPath = vidusResult.getVideoPath();
            new StringBuilder().append("onVidusSuccess: VideoPath:").append(frsvideoPath).append(" NodeResult:").append(result.toString());
            new ProceesImageAsync().execute("");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onVidusFailure(int errorcode) {
        try {
            AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, "", getErrorDescription(errorcode));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps known SDK error codes to messages. For example, 809 gives "No Internet Available",
     * while an unlisted code such as 810 keeps the default text.
     */
    public String getErrorDescription(int errorCode) {
        String error = "Some thing went wrong";
        try {
            switch (errorCode) {
                case 803:
                    error = "Permission denied";
                    break;
                case 805:
                    error = "Vidus SDK License expired";
                    break;
                case 806:
                    error = "Vidus SDK License was invalid";
                    break;
                case 807:
                    error = "Invalid Config";
                    break;
                case 808:
                    error = "Transaction Failed";
                    break;
                case 804:
                    error = "SDK was interrupted";
                    break;
                case 809:
                    error = "No Internet Available";
                    break;
                case 811:
                    error = "Network Error";
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return error;

    }

    @Override
    public void sendData() {
        if (diffrence.equalsIgnoreCase("Gallery")) {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
            dialog.dismiss();
        } else if (diffrence.equalsIgnoreCase("Camera")) {
            VidusNode vidusNode = null;
            VidusConfig config = null;
            try {
                // The spoken declaration uses instructionMessage, or falls back to the
                // "video_instruction" preference when the message is empty, at a text speed of 35.
                vidusNode = new VidusNodeBuilder()
                        .addNode(DECLARATION_NODE, new DeclarationNode()
                                .setShowFaceOverlay(false)
                                .setVideoDeclarationSpokenMethod(1)
                                .setVideoDeclarationVoiceType(1)
                                .setVideoDeclarationText(!instructionMessage.isEmpty() ? instructionMessage : pref.getString("video_instruction", ""))
                                .setVideoTextSpeed(35.0F)
                                .setShowFaceOverlay(false)
                        ).build();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The instruction screen is turned off because this activity has already shown its
                // own instructions. screenRecord and showPreview are both switched on.
                config = new VidusConfig.Builder()
                        .setLicenseKey(LICENCE_KEY_VIDEOID)
                        .setShowInstruction(false)
                        .screenRecord(true)
                        .showPreview(true)
                        .setVidusNode(vidusNode)
                        .build();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This activity is both the context and the result callback, so results arrive in
            // onVidusSuccess or onVidusFailure.
            Vidus vidus = new Vidus(config);
            vidus.start(this, this);
            dialog.dismiss();
        }
    }

    /**
     * Writes one file part: the delimiter, headers with the field name and filename, a blank line,
     * then the bytes copied in chunks of at most 1 MB, then a line end. For example, a 2.5 MB
     * array is written as 1 MB, 1 MB and 0.5 MB, and the next read returns no bytes. An empty
     * array writes only the headers and the blank line.
     */
    private void buildPart(DataOutputStream dataOutputStream, String attachmentName, byte[] imageArry, String name) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\"; filename=\"" + name + "\"" + lineEnd);
            String type = "multipart-form-data; charset=UTF-8";
            dataOutputStream.writeBytes("Content-Type: " + type + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(imageArry);
            int bytesAvailable = fileInputStream.available();
            new StringBuilder().append(bytesAvailable).append("");

            int maxBufferSize = 1 * 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffers = new byte[bufferSize];


            int bytesRead = fileInputStream.read(buffers, 0, bufferSize);


            while (bytesRead > 0) {
                dataOutputStream.write(buffers, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffers, 0, bufferSize);
            }
            dataOutputStream.writeBytes(lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Writes one text part in the form --boundary CRLF, Content-Disposition with the field name
     * CRLF, Content-Type text/plain CRLF, an empty line, then the value and CRLF. Exceptions are
     * caught here, so the caller cannot tell whether a part was written.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String attachmentName, String attchmentValue) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\"" + lineEnd);
            String type;
            type = "text/plain; charset=UTF-8";
            dataOutputStream.writeBytes("Content-Type: " + type + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            dataOutputStream.writeBytes(attchmentValue + lineEnd);


        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Shows the upload progress, builds the body as token, bcAgentId, the media file and a JSON
     * "documents" part, then sends it. The progress dialogs stay open until a listener in
     * hitMultiPartService closes them.
     */
    public void sendMultiPartRequest() {
        try {
            try {
                if (materialDialog == null) {
                    materialDialog = new ProgressBarHandler(this);
                    materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
                }
                if (mOverlayDialog == null) {
                    mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
                }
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
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {

                // The parts are written in this order, and the closing delimiter must come after
                // the last one.
                buildTextPart(dataOutputStream, "token", CommonUtility.getAuth());
                buildTextPart(dataOutputStream, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString("bcAgentId", ""));
                // The filename is always "videoKyc_.mp4", whatever format the source video had.
                buildPart(dataOutputStream, "media", imageArray, "videoKyc_" + ".mp4");

                // Device, network and location details sent as one JSON string in the "documents"
                // part. The request is marked as a self-initiated VIDEO_KYC upload from the app.
                JSONObject jUdyamData = new JSONObject();
                jUdyamData.put("token", CommonUtility.getAuth());
                jUdyamData.put("docType", "VIDEO_KYC");
                jUdyamData.put("requestType", "SELF");
                jUdyamData.put("requestMedium", "APP");
                jUdyamData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString("bcAgentId", ""));
                jUdyamData.put("clientId", PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString("client_id", ""));
                jUdyamData.put("deviceId", CommonUtility.getDeviceId(this));
                jUdyamData.put("deviceType", "mobile");
                jUdyamData.put("imei", CommonUtility.getImeiNumber(this));
                jUdyamData.put("handsetModel", CommonUtility.encodeString(android.os.Build.MODEL));
                jUdyamData.put("handsetMake", CommonUtility.encodeString(android.os.Build.MANUFACTURER));
                jUdyamData.put("mobileOS", "Android" + CommonUtility.encodeString(android.os.Build.VERSION.RELEASE));
                jUdyamData.put("isMobileApp", "true");
                jUdyamData.put("celId", CommonUtility.getCellID(this));
                jUdyamData.put("appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
                jUdyamData.put("agentEmail", CommonUtility.getEmailId(this));
                jUdyamData.put("mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));
                jUdyamData.put("mnc", CommonUtility.getMNC(this));
                jUdyamData.put("userAgent", CommonUtility.getAuth());
                jUdyamData.put("geoCode", CommonUtility.fetchLocation());
                jUdyamData.put("geoAccuracy", PreferenceManager.getDefaultSharedPreferences(this).getString("accuracy_location", ""));
                jUdyamData.put("lac", CommonUtility.encodeString(CommonUtility.getLAC(this)));

                // Puts "userAgent" a second time; JSONObject.put replaces the earlier value, so
                // the stored preference value is what gets sent.
                jUdyamData.put("userAgent", PreferenceManager.getDefaultSharedPreferences(this).getString("userAgent", ""));
                jUdyamData.put("batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
                try{
                        // The mock-location flag and location provider are read from app-wide
                        // preferences; empty strings are sent when they are absent.
                        jUdyamData.put("isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                        jUdyamData.put("locProvider",  PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));

                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                buildTextPart(dataOutputStream, "documents", jUdyamData.toString());
                // The closing delimiter ends with two extra hyphens, which marks the end of a
                // multipart body.
                dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                multipartBody = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Runs even if building the body threw, so multipartBody may be null or left over
                // from an earlier attempt.
                hitMultiPartService();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Prepares the chosen video off the main thread. onPreExecute resets state and shows progress,
     * doInBackground picks the file and loads it only if it fits the limit, and onPostExecute
     * decides between an alert and an upload. It reads and writes the activity's fields directly.
     */
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Reset so that a previous video's bytes and size result are never reused for a new attempt.
            imageArray = null;
            fileSize = 0;
            try {
                if (materialDialogAsync == null) {
                    materialDialogAsync = new ProgressBarHandler(VideoKYCInstructionsActivity.this);
                    materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                }
                if (mOverlayDialogAsync == null) {
                    mOverlayDialogAsync = new Dialog(VideoKYCInstructionsActivity.this, android.R.style.Theme_Panel);
                }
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
        public Void doInBackground(String... params) {
            try {
                try {
                    // A non-empty recording path wins. Otherwise the gallery URI is resolved to a
                    // file and passed through the resolution changer.
                    if (frsvideoPath != null && !frsvideoPath.isEmpty()) {
                        path = frsvideoPath;
                    } else {
                        File file;
                        File file1 = new File(PathUtil.getPath(VideoKYCInstructionsActivity.this, selectedImageUri));
                        String inputVideoPath = "";
                        try {
                            // Whatever path changeResolution returns is used. Any Throwable,
                            // errors included, falls back to the original gallery file.
                            VideoResolutionChanger vd = new VideoResolutionChanger();
                            inputVideoPath = vd.changeResolution(VideoKYCInstructionsActivity.this, file1);
                        } catch (Throwable e) {
                            Crashlytics.logException(e);
                            inputVideoPath = file1.getAbsolutePath();
                        }
                        file = new File(inputVideoPath);
                        path = file.getAbsolutePath();
                    }
                } catch (URISyntaxException e) {
                    Crashlytics.logException(e);
                    return null;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
            try {
                // The size check works on the readable text. For example, a 1,536,000-byte file
                // gives "1.46 MB", which splits into ["1.46", "MB"].
                String fileSizeText = fileSize(new File(path));
                String[] arrOfStr = fileSizeText.split("\\s+");

                try {
                    // Only KB, MB and GB sizes are checked and loaded into memory here.
                    if (arrOfStr[1].equalsIgnoreCase("KB") || arrOfStr[1].equalsIgnoreCase("MB") || arrOfStr[1].equalsIgnoreCase("GB")) {
                        try {
                            if (arrOfStr[1].equalsIgnoreCase("KB")) {
                                // Converts to MB. For example, "750 KB" becomes 750 / 1024 ≈ 0.732
                                // MB, and "2 GB" becomes 2048 MB.
                                sizeDefined = Double.parseDouble(arrOfStr[0]) / 1024;
                            } else if (arrOfStr[1].equalsIgnoreCase("GB")) {
                                sizeDefined = Double.parseDouble(arrOfStr[0]) * 1024;
                            } else {
                                sizeDefined = Double.parseDouble(arrOfStr[0]);
                            }
                            new StringBuilder().append(sizeDefined).append(" ok");

                        } catch (NumberFormatException e) {
                            Crashlytics.logException(e);
                        }

                        try {

                            // For example, 1.46 MB against a 25 MB limit gives -1, so the file is
                            // loaded. The same size against a limit of 0 gives 1, so nothing is
                            // loaded.
                            fileSize =  Double.compare( sizeDefined, videoSizeLimit);
                            // Over the limit: nothing is read, imageArray stays null, and
                            // onPostExecute shows the size-limit message.
                            if (fileSize > 0) {
                            } else if (fileSize < 0) {

                                // Reads the whole file into memory in 1 KB chunks. The stream
                                // closes through try-with-resources even if a read fails.
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                try (FileInputStream fileInputStream = new FileInputStream(new File(path))) {
                                    int buffSize = 1024;
                                    byte[] buff = new byte[buffSize];
                                    int len = 0;
                                    while ((len = fileInputStream.read(buff)) != -1) {
                                        byteArrayOutputStream.write(buff, 0, len);
                                    }
                                }
                                imageArray = byteArrayOutputStream.toByteArray();

                            } else {

                                // Equal to the limit counts as allowed and loads the file the same
                                // way.
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                try (FileInputStream fileInputStream = new FileInputStream(new File(path))) {
                                    int buffSize = 1024;
                                    byte[] buff = new byte[buffSize];
                                    int len = 0;
                                    while ((len = fileInputStream.read(buff)) != -1) {
                                        byteArrayOutputStream.write(buff, 0, len);
                                    }
                                }
                                imageArray = byteArrayOutputStream.toByteArray();

                            }
                        } catch (IOException e) {
                            Crashlytics.logException(e);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                mOverlayDialogAsync.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    materialDialogAsync.hide();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (fileSize > 0) {
                        String Text="";
                        if(PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                            // Chooses the Hindi or English text from the language preference,
                            // which defaults to Hindi. videoSizeLimit is printed as a double, so
                            // 25 appears as "25.0".
                            Text = "आप अधिकतम लिमिट " + videoSizeLimit + "MB का वीडियो अपलोड कर सकते है|";
                        }else{
                            Text = "You can upload a video max size " + videoSizeLimit + "Mb";
                        }
                        AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, "", Text);
                    } else if (imageArray == null) {
                        AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, "", getResources().getString(R.string.something_wrong));
                    } else if (fileSize < 0) {
                        // Negative and zero comparison results both lead to the upload.
                        sendMultiPartRequest();
                    } else {
                        sendMultiPartRequest();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Sends multipartBody to the upload URL with the boundary-bearing content type. The success
     * listener closes progress, parses the JSON reply and cleans up files. The error listener
     * closes progress and shows an alert chosen by the error type.
     */
    public void hitMultiPartService() {
        try{
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Video KYC", "Submitted", "Video KYC");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            String url;
            url = Constants.UPLOAD_VIDEO_DOC;
            // The null second argument is passed as-is; mimeType must carry the same boundary used
            // inside multipartBody.
            MultipartRequest mu = new MultipartRequest(url, null, mimeType, multipartBody,
                    new Response.Listener<NetworkResponse>() {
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
                                byte[] htmlBodyBytes = response.data;
                                String CommonStuff = new String(htmlBodyBytes, "UTF-8");
                                JSONObject jsonObject = new JSONObject(CommonStuff);
                                // getString throws if any of the three keys is missing; the catch
                                // below then skips both the status handling and the UploadAWSData
                                // service.
                                String status = jsonObject.getString("responseStatus");
                                description = jsonObject.getString("responseDesc");
                                String ResponseCode = jsonObject.getString("responseCode");
                                // Only "SU" leads on to the status check, and the success screen
                                // opens only from onResult. "FL" with the logout code ends the
                                // session; other "FL" codes show the server's description.
                                if (status.equalsIgnoreCase("SU")) {
                                    try{
                                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Video KYC", "SUCESS", "Video KYC SUCESS");
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }
                                    videoKYCStatusCheck();
                                } else if (status.equalsIgnoreCase("FL")) {
                                    if (ResponseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                        KotlinCommonUtilityKt.logoutWithClearTask(VideoKYCInstructionsActivity.this, "","","",false);
                                    } else {
                                        AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, "", description);
                                    }
                                }

                                try {

                                    // Started for any reply that parsed, whatever its status,
                                    // carrying the status and description.
                                    Intent videoIntent = new Intent(VideoKYCInstructionsActivity.this, UploadAWSData.class);
                                    videoIntent.putExtra("STEP", "AOB using upload docs- step 4-DMT");
                                    videoIntent.putExtra("STATUS", status);
                                    videoIntent.putExtra("DESCRIPTION", description);
                                    videoIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                                    startService(videoIntent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }



                            // Deletes the top-level entries of the app's external cache folder and
                            // its external Pictures folder after each upload reply. File.delete
                            // does not remove a non-empty subfolder, and a null folder (no
                            // external storage) throws into the catch.
                            try {
                                File cacheDir = VideoKYCInstructionsActivity.this.getExternalCacheDir();
                                File files = VideoKYCInstructionsActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                if (cacheDir.isDirectory()) {
                                    String[] children = cacheDir.list();
                                    for (int i = 0; i < children.length; i++) {
                                        new File(cacheDir, children[i]).delete();
                                    }
                                }
                                if (files.isDirectory()) {
                                    String[] children = files.list();
                                    for (int i = 0; i < children.length; i++) {
                                        new File(files, children[i]).delete();
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error listener receives no reply body.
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
                                String body = new String(error.toString());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Timeouts, and no-connection errors while the device still
                                // reports a network, both show the timeout message. With no
                                // network at all, the no-internet message appears. Any other error
                                // shows the generic message.
                                if (error instanceof TimeoutError) {
                                    AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                                } else if (error instanceof NoConnectionError) {
                                    if (CheckInternetConnection.haveNetworkConnection(VideoKYCInstructionsActivity.this)) {
                                        AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                                    } else {
                                        AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                                    }
                                } else {
                                    AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, "", getResources().getString(R.string.something_wrong));
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
            );
            // Volley's policy here waits 5 minutes, retries once, and with a multiplier of 1.0
            // doubles the wait to 10 minutes for the retry.
            mu.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 1, 1.0f));
            // Outside production the default Volley stack is used. In production an OKHttpStack
            // built with the upload URL's host is used. Either way the queue is built only once,
            // so the stack chosen on the first upload stays in place.
            if (!Constants.IS_PRODUCTION) {
                if (uploadQueue == null) uploadQueue = Volley.newRequestQueue(this);
                uploadQueue.add(mu);
            } else {
                if (uploadQueue == null) uploadQueue = Volley.newRequestQueue(this, new OKHttpStack(new URL(mu.getUrl()).getHost()));
                uploadQueue.add(mu);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Picks the largest 1024-based unit that keeps the value at 1 or more. For example, 1023 bytes
     * gives digitGroups 0 and "1023 B", while 1,536,000 bytes gives log10 ratio ≈ 2.05, so 2, and
     * 1,536,000 / 1,048,576 ≈ 1.46 "MB".
     */
    private String readableFileSize(long size) {
        // A size of zero or less, such as an empty or missing file, gives "0 B". Because "B" is
        // not an accepted unit, doInBackground then loads nothing.
        if (size <= 0) return size + " B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The "0.##" pattern uses no grouping and a '.' decimal separator, for example
        // "1023.5 KB".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    private String fileSize(File file) {
        // File.length() returns 0 for a missing file, so a bad path reaches the "0 B" case.
        return readableFileSize(file.length());
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so replies still in flight are not
        // delivered to the listeners.
        if (uploadQueue != null) {
            uploadQueue.stop();
        }
        super.onDestroy();
    }


    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == WRITE_STORAGE) {
                diffrence = "Gallery";
                showInstraction(diffrence);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the permission dialog. On "Proceed" it opens this app's system settings page, built
     * from a package: URI of the app's own package name. Exit does nothing here.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            int resource = R.layout.permission_dialog;
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message, "Proceed", getString(R.string.exit), resource, (proceed) -> {
                Boolean proceed1 = proceed;
                if (proceed1) {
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

    /**
     * On "Proceed" it opens the video chooser directly. On N and above it first checks the
     * permissions again and asks for them if they are missing. isSettingPermission does not affect
     * the flow.
     */
    private void promptDialogPermission(String title, String message, final boolean isSettingPermission) {
        try {
            int resource = R.layout.permission_dialog;
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message, "Proceed", getString(R.string.exit), resource, (proceed) -> {
                if (proceed) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(VideoKYCInstructionsActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                Intent intent = new Intent();
                                intent.setType("video/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
                            } else {
                                super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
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

    @Override
    public void onResult(String result, String transactionCode) {
        try {
            if (result != null) {
                if (transactionCode == Constants.CHECK_VIDEO_KYC_STATUS) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("SU")) {
                            // The payload's kycStatus is '|'-separated, for example "A|desc": part
                            // 0 is saved as the flag and part 1 as the description. Without a '|',
                            // the second save throws after the first is committed, and the success
                            // screen does not open.
                            String kycStatus = object.optJSONObject("payload").optString("kycStatus");

                            String[] kycStatusSplit;
                            kycStatusSplit = kycStatus.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).edit().putString("magicash_video_flag", kycStatusSplit[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).edit().putString("magicash_video_desc", kycStatusSplit[1]).commit();


                            // Shows the description from the upload reply, not from the status
                            // reply, then finishes so back does not return here.
                            Intent intent = new Intent(VideoKYCInstructionsActivity.this, SuccessfulVideoKYCActivity.class);
                            intent.putExtra("message", description);
                            intent.putExtra("isDocsUploaded", false);
                            startActivity(intent);
                            finish();
                        } else if (object.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(VideoKYCInstructionsActivity.this, "","","",false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject(result);
                            String errorMessage = jsonObject.optString("responseDesc");
                            AlertManagerKt.showAlertDialog(VideoKYCInstructionsActivity.this, getString(R.string.login_error), errorMessage);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the common request parameters plus token, agent id, client id, upper-cased language
     * and serviceName to the videoKycFlag/v1 endpoint. The reply comes back through onResult under
     * CHECK_VIDEO_KYC_STATUS. uniqueId is the current time in milliseconds.
     */
    private void videoKYCStatusCheck() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(VideoKYCInstructionsActivity.this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("uniqueId", System.currentTimeMillis());
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString("client_id", ""));
            jsonParams.put("lang", PreferenceManager.getDefaultSharedPreferences(VideoKYCInstructionsActivity.this).getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            jsonParams.put("requestMedium", "APP");
            jsonParams.put("service", serviceName);
            AEPSNetworkRequestClass cd = new AEPSNetworkRequestClass(VideoKYCInstructionsActivity.this, this);
            String CHECK_VIDEO_KYC_URL = Constants.QUADALIN_CORE_URL + "videoKycFlag/v1";
            cd.makePostRequestObjetMap(CHECK_VIDEO_KYC_URL, true, jsonParams, Constants.CHECK_VIDEO_KYC_STATUS, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
