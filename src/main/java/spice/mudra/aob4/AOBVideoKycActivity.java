/*
 * Records a spoken video declaration through the Vidus SDK and returns the recorded file's path to
 * the calling screen once the file fits a size limit. A granted location permission leads,
 * directly or through a GPS settings check, to startLocationBroadcast, which starts GPSTracker and
 * waits for a local "locationReceiver" broadcast. That broadcast opens VideoInstructionDialog, and
 * its sendData callback starts the SDK with a script picked from preferences by the "isFrom"
 * extra. onVidusSuccess hands the video to ProceesImageAsync, which measures it in MB against
 * videoSizeLimit, loads an accepted file into the static imageArray, and either finishes with
 * RESULT_OK and a "path" extra or shows a size alert. One shared loader and two overlay dialogs
 * cover both waits.
 */
package spice.mudra.aob4;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNode;
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNodeBuilder;
import com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode;
import com.zennetia.android.sdk.vidus.pipeline.output.DeclarationNodeResult;
import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult;
import com.zennetia.android.sdk.vidus.response.VidusResultCallback;
import com.zennetia.android.sdk.vidus.settings.Vidus;
import com.zennetia.android.sdk.vidus.settings.VidusConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import in.calnoria.R;
import in.calnoria.databinding.ActivityAOBVideoKycBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import spice.mudra.activity.VideoInstructionDialog;
import spice.mudra.aob4.sucessModel.ContactDetail;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.GPSTracker;
import spice.mudra.utils.PathUtil;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.videocompressor.engine.VideoResolutionChanger;

/**
 * Acts as the listener for the instruction dialog, the SDK result callback and the Google API
 * client callbacks, so each of those reports back into this one activity.
 */
public class AOBVideoKycActivity extends RuntimePermissionsActivity implements VideoInstructionDialog.MyListener, VidusResultCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code that, once granted, starts the location flow in onPermissionsGranted.
     */
    private static final int ACCOUNT_PERMISSION = 21;
    /**
     * Id under which sendData registers the declaration node and onVidusSuccess looks up its
     * result, so both places must use the same value.
     */
    int DECLARATION_NODE = 104;
    ActivityAOBVideoKycBinding binding;
    @Nullable
    public static byte[] imageArray;
    private GoogleApiClient googleApiClient;
    /**
     * Passed to startResolutionForResult. onActivityResult continues only for this code with
     * RESULT_OK, so declining the GPS dialog stops the flow.
     */
    private static final int REQUEST_LOCATION = 1000;
    private LocationRequest locationRequest;
    private LocationManager locationManager;
    private LocationSettingsRequest.Builder locationSettingsRequest;
    private PendingResult<LocationSettingsResult> pendingResult;
    private SharedPreferences pref;
    private VideoInstructionDialog dialog;
    /**
     * Loader shared by the location wait and the video processing. It is created lazily by
     * whichever of the two runs first.
     */
    private ProgressBarHandler materialDialogAsync;
    private Dialog mOverlayDialogAsync;
    private Dialog mOverlayDialogLocation;
    /**
     * frsvideoPath is set by onVidusSuccess. path is the file that is measured, read and returned
     * to the caller.
     */
    private String frsvideoPath, path;
    private Uri selectedImageUri;
    /**
     * Size of the video in MB, derived from the readable size string in doInBackground.
     */
    private double sizeDefined;
    /**
     * Maximum size in MB, read from preferences in onCreate. If the stored value fails to parse it
     * keeps the default of 0.0, and then every video with a positive size is rejected.
     */
    private double videoSizeLimit;
    String LICENCE_KEY_VIDEOID;
    ImageView back_arrow;
    TextView title_text;
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The current time in milliseconds makes the boundary differ between instances.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Holds the result of Double.compare(sizeDefined, videoSizeLimit). A positive value rejects
     * the video and zero or negative accepts it. It is written in doInBackground and read in
     * onPostExecute.
     */
    private int fileSize = 0;
    boolean showflag = true, hideFlag = false;
    public ArrayList<ContactDetail> contactDetails = new ArrayList<>();
    /**
     * videoScript is the declaration text spoken in the SDK. It stays "" when isFrom matches none
     * of the known sources.
     */
    private String videoScript = "", instructionMessage = "", isFrom = "";
    /**
     * Waits for GPSTracker's broadcast. It is registered only by startLocationBroadcast.
     */
    private BroadcastReceiver locationReceiver;
    /**
     * Starts true and gates processing in onVidusSuccess.
     */
    private boolean isInResumeStateActivity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_a_o_b_video_kyc);
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Stored as a string, so a value such as "30" becomes 30.0 MB. The default "50.0"
            // applies only when the key is absent.
            videoSizeLimit = Double.parseDouble(pref.getString("aob_video_kyc_size", "50.0"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (getIntent().getExtras() != null) {
                // getStringExtra returns null when extras exist without "isFrom". The
                // equalsIgnoreCase calls below then throw, the exception is caught, and
                // videoScript stays "".
                isFrom = getIntent().getStringExtra("isFrom");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            back_arrow = binding.getRoot().findViewById(R.id.back_arrow);
            back_arrow.setOnClickListener(view -> {
                try {
                    onBackPressed();
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            title_text = binding.getRoot().findViewById(R.id.title_text);
            title_text.setText(getResources().getString(R.string.video_tittle));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String videoInstruction = pref.getString("video_verify", "");
            if (!videoInstruction.equalsIgnoreCase("")) {
                // The preference is pipe separated, and the fourth field is the instruction text.
                // With fewer than four fields, the index throws, the exception is caught, and
                // instructionMessage stays "".
                String[] surl = videoInstruction.split("\\|");
                instructionMessage = surl[3].trim();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // instructionMessage is only the default, used when no script is stored under
            // M2_VID_SCRIPT.
            String videoScriptNew = myPreferences.getString(Constants.M2_VID_SCRIPT, instructionMessage);
            if (isFrom.equalsIgnoreCase("CPV")) {
                if (videoScriptNew != null && !videoScriptNew.isEmpty()) {
                    videoScript = videoScriptNew;
                } else {
                    // A single period is used when the CPV script is empty, so the declaration
                    // text passed to the SDK is never empty for this source.
                    videoScript = ".";
                }
            } else if (isFrom.equalsIgnoreCase("onBoarding")) {
                videoScript = pref.getString("video_instruction", "");
            } else if (isFrom.equalsIgnoreCase("Rekyc")) {
                videoScript = pref.getString("videokycScript", "");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            LICENCE_KEY_VIDEOID = pref.getString("frs_video_kyc", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This button calls sendData directly, so recording starts without the location and
        // instruction steps.
        binding.newuserLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        try {
            // The receiver removes itself first, so a later broadcast cannot open a second
            // instruction dialog. It then clears the location overlay and loader before showing
            // the instructions.
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        if (locationReceiver != null) {
                            LocalBroadcastManager.getInstance(AOBVideoKycActivity.this).unregisterReceiver(locationReceiver);
                        }

                        try {
                            mOverlayDialogLocation.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            materialDialogAsync.hide();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        showInstraction();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Runs after a successful recording. onPreExecute shows the loaders, doInBackground picks,
     * measures and reads the file, and onPostExecute either rejects the file with an alert or
     * returns its path and finishes.
     */
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared so that a rejected or failed run cannot leave the previous video's bytes
            // behind.
            imageArray = null;
            try {
                // Both dialogs are created on first use and then reused on later runs.
                if (materialDialogAsync == null) {
                    materialDialogAsync = new ProgressBarHandler(AOBVideoKycActivity.this);
                    materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                }

                if (mOverlayDialogAsync == null) {
                    mOverlayDialogAsync = new Dialog(AOBVideoKycActivity.this, android.R.style.Theme_Panel);
                }
                // Not cancelable, so the back key cannot remove the overlay while processing runs.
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
         * The result is conveyed through the fields fileSize, path and imageArray rather than
         * through a return value.
         */
        @Override
        public Void doInBackground(String... arg0) {
            try {
                // Treated as over the limit until the size check below completes.
                fileSize = 1;
                String[] separated;
                try {
                    // The SDK's own video path wins. Otherwise the file behind selectedImageUri is
                    // resized, and the original file is used if the resize throws.
                    if (frsvideoPath != null && !frsvideoPath.isEmpty()) {
                        path = frsvideoPath;
                    } else {
                        String fullPath = PathUtil.getPath(AOBVideoKycActivity.this, selectedImageUri);
                        File originalMediaFile = new File(fullPath);
                        String outputPath;
                        try {
                            outputPath = new VideoResolutionChanger().changeResolution(AOBVideoKycActivity.this, originalMediaFile);
                        } catch (Throwable e) {
                            Crashlytics.logException(e);
                            outputPath = originalMediaFile.getAbsolutePath();
                        }
                        File mediaFile = new File(outputPath);
                        path = mediaFile.getAbsolutePath();
                    }
                    // Empty until the size is read. If fileSize() throws, separated[1] below
                    // throws too, the outer catch returns, and fileSize stays 1, so the size alert
                    // is shown.
                    separated = new String[0];
                } catch (URISyntaxException e) {
                    Crashlytics.logException(e);
                    return null;
                }

                try {
                    // Gives a string such as "48.5 MB" or "800 KB", which is split into number and
                    // unit.
                    String size = fileSize(new File(path));
                    separated = size.split("\\s+");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Only KB and MB are handled. B and GB sizes return here, so fileSize keeps
                // the positive value set at the start of this run.
                if (!separated[1].equalsIgnoreCase("KB") && !separated[1].equalsIgnoreCase("MB")) {
                    return null;
                }

                try {
                    if (separated[1].equalsIgnoreCase("KB")) {
                        // KB is converted to MB, for example "800 KB" gives 800 / 1024 = 0.78125
                        // MB.
                        sizeDefined = Double.parseDouble(separated[0]) / 1024;
                    } else {
                        sizeDefined = Double.parseDouble(separated[0]);
                    }
                    String sizeMessage = sizeDefined + " ok";
                } catch (NumberFormatException e) {
                    Crashlytics.logException(e);
                }

                try {
                    // positive when the video is larger than the allowed limit
                    fileSize = Double.compare(sizeDefined, videoSizeLimit);
                    // For example, 48.5 against a limit of 50.0 gives -1 and 50.0 against 50.0
                    // gives 0, so both are read. 52.3 gives 1, so the file is skipped and
                    // imageArray stays null.
                    if (fileSize <= 0) {
                        if (fileSize < 0) {
                            // Reads the whole file into memory in 1 KB chunks.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            try (FileInputStream fis = new FileInputStream(new File(path))) {
                                byte[] buf = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = fis.read(buf)) != -1) {
                                    bos.write(buf, 0, bytesRead);
                                }
                            }
                            imageArray = bos.toByteArray();
                        } else {
                            ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                            try (FileInputStream fis = new FileInputStream(new File(path))) {
                                byte[] buf = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = fis.read(buf)) != -1) {
                                    bos2.write(buf, 0, bytesRead);
                                }
                            }
                            imageArray = bos2.toByteArray();
                        }
                    }
                    return null;
                } catch (IOException e) {
                    Crashlytics.logException(e);
                    return null;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                hideLoader();

                try {
                    // Also reached after an early return, such as a URISyntaxException or an
                    // unsupported unit, because fileSize then still holds 1.
                    if (fileSize > 0) {
                        String strErrorMessage = "";
                        // Hindi is the default, so the Hindi message is shown unless another
                        // language is saved.
                        String language = PreferenceManager.getDefaultSharedPreferences(AOBVideoKycActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                        if (language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                            strErrorMessage = "आप अधिकतम लिमिट " + videoSizeLimit + "MB का वीडियो अपलोड कर सकते है|";
                        } else {
                            strErrorMessage = "You can upload a video max size " + videoSizeLimit + "Mb";
                        }
                        // The callback returns null because the alert helper expects a value back.
                        // Dismissing the alert leaves the user on this screen.
                        AlertManagerKt.showAlertDialog(AOBVideoKycActivity.this, "", strErrorMessage, () -> {
                            return null;
                        });
                    } else {
                        // At or under the limit, the path is returned with RESULT_OK. Both
                        // branches put "path" on the intent before finish() delivers the result.
                        if (fileSize < 0) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            intent.putExtra("path", path);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("path", path);
                            setResult(RESULT_OK, intent);
                            finish();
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

    /**
     * Measures the file's length in bytes and turns it into a readable size string.
     */
    private String fileSize(File file) {
        return readableFileSize(file.length());
    }

    /**
     * Formats a byte count in powers of 1024 with up to two decimals. For example, 1536 gives "1.5
     * KB" and 5242880 gives "5 MB".
     */
    private String readableFileSize(long size) {
        // An empty file yields "0 B", which doInBackground treats as an unsupported unit.
        if (size <= 0) return size + " B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // This is the integer part of log base 1024. For 5242880 it is 6.72 / 3.01 ≈ 2.23, so the
        // index is 2, which is "MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // Locale.US fixes the decimal separator to a period, so Double.parseDouble in
        // doInBackground can read the number. Rounding to two decimals means 50.004 MB shows as
        // "50 MB" and compares equal to a 50.0 limit.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Dismisses only the processing overlay and the shared loader. The location overlay is
     * dismissed by locationReceiver.
     */
    private void hideLoader() {
        try {
            try {
                if (mOverlayDialogAsync != null)
                    mOverlayDialogAsync.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (materialDialogAsync != null)
                    materialDialogAsync.hide();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // After a pause, a location broadcast is not received until startLocationBroadcast
        // registers the receiver again.
        try {
            if (locationReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            startLocationBroadcast();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == ACCOUNT_PERMISSION) {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startLocationBroadcast();
                } else {
                    mEnableGps();
                }
            } else if (requestCode == 6712) {
                dialogPermissionWithoutProceed(getString(R.string.location_permission), getString(R.string.location_permissio_setting));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds and connects a client with the location API. mResult uses googleApiClient, so the
     * client must be assigned before mLocationSetting runs.
     */
    private void mEnableGps() {
        try {
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).
                    addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            googleApiClient.connect();
            mLocationSetting();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void dialogPermissionWithoutProceed(String title, String content) {
        try {
            // The lambda's parameter, named False, is true when the first button is chosen. The
            // app details settings page for this package then opens. The lambda returns null
            // because the helper expects a value back.
            AlertManagerKt.showPermissionDialogWithoutProceed(AOBVideoKycActivity.this, title, content, "Proceed", getString(R.string.exit), R.layout.permission_dialog, False -> {
                if (False) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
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
     * Describes a high-accuracy request at 1000 ms intervals and keeps the builder in a field so
     * that mResult can build the settings request from it.
     */
    public void mLocationSetting() {
        try {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            mResult();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks Play services whether current settings meet the request. Success starts tracking, and a
     * fixable state shows the system dialog, whose answer arrives in onActivityResult.
     */
    public void mResult() {
        try {
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest.build());
            pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final com.google.android.gms.common.api.Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        // Nothing is done, so no loader appears and the flow ends here.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                        case LocationSettingsStatusCodes.SUCCESS:
                            startLocationBroadcast();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(AOBVideoKycActivity.this, REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {
                                Crashlytics.logException(e);
                            }
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the location overlay and loader, then waits for GPSTracker to send "locationReceiver".
     * locationReceiver removes both dialogs when that broadcast arrives.
     */
    private void startLocationBroadcast() {
        try {
            try {
                if (materialDialogAsync == null) {
                    materialDialogAsync = new ProgressBarHandler(AOBVideoKycActivity.this);
                    materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                }

                if (mOverlayDialogLocation == null) {
                    mOverlayDialogLocation = new Dialog(AOBVideoKycActivity.this, android.R.style.Theme_Panel);
                }
                mOverlayDialogLocation.setCancelable(false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                mOverlayDialogLocation.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                materialDialogAsync.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The receiver is registered before the service starts, so a broadcast sent right
                // away is not missed.
                LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("locationReceiver"));
                // From API 26, Android limits background service starts, so the service is started
                // as a foreground service there.
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(new Intent(this, GPSTracker.class));
                } else {
                    startService(new Intent(this, GPSTracker.class));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onVidusFailure(int i) {
        switch (i) {
            case 803:
                Toast.makeText(AOBVideoKycActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
                break;
            case 804:
                Toast.makeText(AOBVideoKycActivity.this, "Service was interrupted. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 805:
                Toast.makeText(AOBVideoKycActivity.this, "License expired", Toast.LENGTH_SHORT).show();
                break;
            case 806:
                Toast.makeText(AOBVideoKycActivity.this, "License was invalid.", Toast.LENGTH_SHORT).show();
                break;
            case 807:
                Toast.makeText(AOBVideoKycActivity.this, "Invalid Config", Toast.LENGTH_SHORT).show();
                break;
            case 809:
                Toast.makeText(AOBVideoKycActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
                break;
            case 810:
                Toast.makeText(AOBVideoKycActivity.this, "Timeout Error. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 811:
                Toast.makeText(AOBVideoKycActivity.this, "Network Error. Please check your internet connection.", Toast.LENGTH_SHORT).show();
                break;
            case 812:
                Toast.makeText(AOBVideoKycActivity.this, "Camera Error.", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(AOBVideoKycActivity.this, "Service is not available at this moment. Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onVidusSuccess(VidusResult vidusResult) {
        try {
            // If no result exists under DECLARATION_NODE, nodeResult.toString() below throws, and
            // processing never starts.
            DeclarationNodeResult nodeResult = vidusResult.getDeclarationNodeById(DECLARATION_NODE);
            frsvideoPath = vidusResult.getVideoPath();

            String successMessage = "onVidusSuccess: VideoPath:" + frsvideoPath + " NodeResult:" + nodeResult.toString();


            if (!AOBVideoKycActivity.this.isFinishing()) {
                if (isInResumeStateActivity) {
                    new ProceesImageAsync().execute("");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            // Runs when processing failed, so no loader stays on screen.
            hideLoader();
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Shows the instructions with "selectMethod" set to "Camera". The dialog reports back through
     * sendData.
     */
    private void showInstraction() {
        try {
            dialog = new VideoInstructionDialog();
            Bundle args = new Bundle();
            args.putString("selectMethod", "Camera");
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "VideoKYC");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void sendData() {
        VidusNode vidusNode = null;
        try {
            // The SDK speaks videoScript, the script chosen in onCreate, as the declaration text.
            vidusNode = new VidusNodeBuilder().addNode(DECLARATION_NODE, new DeclarationNode()
                    .setShowFaceOverlay(false)
                    .setVideoDeclarationSpokenMethod(1)
                    .setVideoDeclarationVoiceType(1)
                    .setVideoDeclarationText(videoScript)).build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        VidusConfig config = null;
        try {
            // The SDK's own instructions are turned off because VideoInstructionDialog has already
            // shown them. Screen recording and preview are turned on.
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

        try {
            Vidus videoSDK = new Vidus(config);
            videoSDK.start(AOBVideoKycActivity.this, AOBVideoKycActivity.this);
            // The instruction dialog is dismissed only when start() returns without throwing.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
