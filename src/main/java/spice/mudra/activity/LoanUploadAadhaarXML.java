/*
 * Runs a screen where the user picks an offline Aadhaar XML zip file, types a four-part share
 * code, ticks a consent box and uploads both to a server. onActivityResult resolves the chosen
 * file, rejects it if it is larger than 3.0 MB, and otherwise reads its bytes into imageArray. A
 * tap on Proceed with consent given calls getShareCode, which calls newMultiPartRequest; that
 * method builds the multipart body by hand with buildPart and buildTextPart and hands it to
 * NewhitMultiPartService, which posts it through Volley. A success response deletes the local file
 * and moves on to another activity. The fields path, imageArray, shareCode, checkFlag and
 * multipartBody carry state between these steps, so each step depends on the previous one having
 * filled them.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.FileUtils;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Collects storage permission through RuntimePermissionsActivity before opening the file picker.
 * Both dialog fields, mOverlayDialog and materialDialog, are created on the first upload and
 * reused for every later upload.
 */
public class LoanUploadAadhaarXML extends RuntimePermissionsActivity implements View.OnClickListener {
    /**
     * Request code for the zip picker. onActivityResult handles results that carry this code and
     * ignores all others.
     */
    private static final int FILE_SELECT_CODE = 1002;
    private ImageView iv_back;
    private LinearLayout llay_1;
    private LinearLayout llay_2;
    private LinearLayout llay_3;
    private TextView tv_fileName;
    private ProgressBarHandler materialDialog;
    /**
     * Filesystem path resolved from the picked URI in onActivityResult. It is read directly below
     * API 29, and after a successful upload it is used to delete the file.
     */
    private String path;
    /**
     * Raw bytes of the accepted zip, filled by convertFileToByte. It stays null until a read
     * succeeds, and a failed read leaves the previous value in place.
     */
    private byte[] imageArray;
    /**
     * Complete encoded request body: file part, text part and closing delimiter, built by
     * newMultiPartRequest or sendMultiPartRequest.
     */
    private byte[] multipartBody;
    private final String twoHyphens = "--";

    private final String lineEnd = "\r\n";
    /**
     * Computed once per activity instance from the clock. mimeType and every part delimiter
     * written by buildPart and buildTextPart must use this same string, or the server cannot split
     * the parts.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * Permission request code passed to requestAppPermissions. onPermissionsGranted matches it and
     * opens the picker.
     */
    int WRITE_STORAGE=31;

    private LinearLayout lay_edit;
    private EditText ed_first;
    private EditText ed_second;
    private EditText ed_third;
    private EditText ed_forth;
    private ScrollView scrollView;
    private LinearLayout termsLayout;
    private Button btnProceed;
    View up_view;
    /**
     * Concatenation of the four code boxes, set in getShareCode and sent as the "phrase" part or
     * the "password" JSON field.
     */
    private String shareCode;
    private ImageView check_box;
    private TextView tv_aadharConcent;
    /**
     * Consent state toggled by check_box. btnProceed only proceeds when it is true, and the
     * size-reject path in onActivityResult resets it to false together with the checkbox image.
     */
    private boolean checkFlag;
    private Dialog mOverlayDialog, mOverlayDialogAsync;
    /**
     * Picked file size in megabytes, parsed back from the human-readable size string. It is not
     * reset between selections.
     */
    private double sizeDefined;
    /**
     * Holds the result of Double.compare (negative, zero or positive) against the 3.0 MB limit,
     * not a byte count.
     */
    private int fileSize;
    private String sizeLimit;
    private double limit = 0;
    private String senderMobile;
    private String senderId;
    /**
     * Created lazily by NewhitMultiPartService, reused for later uploads and stopped in onDestroy.
     */
    private RequestQueue uploadQueue;

    /**
     * Writes one file part in this order: opening boundary, Content-Disposition with field name
     * and file name, a content-type line, a blank line, the raw bytes and a trailing CRLF. Any
     * exception is logged rather than rethrown, so the caller keeps whatever was already written
     * to the stream.
     */
    private void buildPart(DataOutputStream dataOutputStream, String key, byte[] fileData, String filenmae) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + filenmae + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            // The empty line ends the part's header block, so everything after it is read as
            // content.
            dataOutputStream.writeBytes(lineEnd);

            // A null fileData fails here, after the headers are already written; the exception
            // goes to the catch below.
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();
            new StringBuilder().append(bytesAvailable).append("");
            int maxBufferSize = 1024 * 1024;
            // Data is copied in chunks of at most 1 MiB. Example: 2.5 MiB of data is written as 1
            // MiB, 1 MiB and 0.5 MiB; empty data gives a buffer of size 0, the first read returns
            // 0 and nothing is written.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                // A ByteArrayInputStream fills the whole requested length whenever that many bytes
                // remain, so here bytesRead equals bufferSize.
                dataOutputStream.write(buffer, 0, bufferSize);
                bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            // CRLF after the content, so the next boundary starts on its own line.
            dataOutputStream.writeBytes(lineEnd);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Writes one plain-text form field. DataOutputStream.writeBytes keeps only the low eight bits
     * of each char, so the value must be ASCII to arrive unchanged; share-code digits and the JSON
     * built in sendMultiPartRequest are passed through here.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.writeBytes(parameterValue + lineEnd);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Reads the whole picked file into imageArray. Below API 29 it opens path as a File; from API
     * 29 it opens uri through the ContentResolver. imageArray is assigned only after the loop
     * reaches end of stream, so any failure part-way leaves the previous value untouched.
     */
    private void convertFileToByte(String path, Uri uri) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis;
        try {
            int bufSize = 1024;
            // This branch requires a non-null path; onActivityResult only calls this method after
            // checking that path is not null.
            if (Build.VERSION.SDK_INT < 29) {
                fis = new FileInputStream(new File(path));
                try {
                    byte[] buf = new byte[bufSize];
                    int readNum;
                    // Copies the file 1 KiB at a time until read returns -1 at end of stream.
                    while ((readNum = fis.read(buf)) != -1) {
                        bos.write(buf, 0, readNum);
                    }
                    imageArray = bos.toByteArray();
                } finally {
                    fis.close();
                }
            }
            else {
                // From Android 10 on the selected file is read through the content resolver
                ContentResolver contentResolver=getApplicationContext()
                        .getContentResolver();
                // Kept outside the try so the finally block can close it; it stays null if
                // openInputStream throws.
                InputStream iStream = null;
                try {
                    iStream = contentResolver.openInputStream(uri);
                    byte[] buf = new byte[bufSize];
                    int readNum;
                    while ((readNum = iStream.read(buf)) != -1) {
                        bos.write(buf, 0, readNum);
                    }
                    imageArray = bos.toByteArray();
                } catch (FileNotFoundException fne) {
                    Crashlytics.logException(fne);
                } finally {
                    // The null check is needed because openInputStream may have thrown before
                    // iStream was assigned.
                    if (iStream != null) {
                        iStream.close();
                    }
                }
            }
        } catch (FileNotFoundException fne) {
            Crashlytics.logException(fne);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Shows the permission dialog. If the user chooses Proceed, it opens the system app-details
     * screen so the permission can be granted there. A choice of Exit does nothing.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(LoanUploadAadhaarXML.this, title, message, "Proceed",
                    getString(R.string.exit), R.layout.permission_dialog, proceed -> {
                        if (proceed) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI carrying this app's package name makes the
                                // settings intent open this app's own page.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        // The callback has to return a value, so it returns null after handling
                        // the choice.
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows the consent text stored in preferences under OFFLINEADCONSENT, rendered as HTML. Both
     * buttons only close the dialog and leave checkFlag unchanged. An unset preference shows an
     * empty body.
     */
    private void doEkycConsent() {
        try {
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
            String concentText = preference.getString(Constants.OFFLINEADCONSENT, "");
            AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,getString(R.string.customer_concent),Html.fromHtml(concentText),getString(R.string.agree_continue),
                    getString(R.string.cancel),okProceed->{
                        return null;
                    });
        } catch (Exception r) {
        }
    }


    /**
     * Returns the file length as a display string such as "3.5 MB"; onActivityResult splits that
     * string to recover the number and the unit.
     */
    private String fileSize(File file) {
        return readableFileSize(file.length());
    }

    /**
     * Joins the four boxes. Only a total length under four is rejected, and characters are not
     * checked. Example: "1", "2", "3", "4" gives "1234" and goes on to newMultiPartRequest, while
     * three filled boxes give length 3 and only show a toast.
     */
    private void getShareCode() {
        shareCode = ed_first.getText().toString() + ed_second.getText().toString() + ed_third.getText().toString() + ed_forth.getText().toString();
        if (shareCode.length() < 4) {
            Toast.makeText(this, "Please enter a valid Share Code", Toast.LENGTH_SHORT).show();
        } else {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload Aadhaar XML", "Submit", "Upload Aadhaar XML");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            newMultiPartRequest();
        }

    }

    /**
     * Opens a chooser limited to application/zip. CATEGORY_OPENABLE asks for URIs that can be
     * opened as a stream, which convertFileToByte needs from API 29. The result comes back to
     * onActivityResult with FILE_SELECT_CODE.
     */
    private void getZipFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/zip");
        startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILE_SELECT_CODE);
    }

    /**
     * Binds the views and sets the no-file state: Proceed disabled and dimmed, edit link hidden.
     * It then builds the clickable consent text and the checkbox toggle, and links the four code
     * boxes so focus moves forward on input and back on deletion.
     */
    private void initView() {
        termsLayout = findViewById(R.id.termsLayout);
        iv_back = findViewById(R.id.iv_back);
        llay_1 = findViewById(R.id.llay_1);
        llay_2 = findViewById(R.id.llay_2);
        llay_3 = findViewById(R.id.llay_3);
        tv_fileName = findViewById(R.id.tv_fileName);
        ed_first = findViewById(R.id.ed_first);
        ed_second = findViewById(R.id.ed_second);
        ed_third = findViewById(R.id.ed_third);
        ed_forth = findViewById(R.id.ed_forth);
        scrollView = findViewById(R.id.scrollView);
        lay_edit = findViewById(R.id.lay_edit);
        btnProceed = findViewById(R.id.btnProceed);
        up_view = findViewById(R.id.up_view);
        check_box = findViewById(R.id.check_box);
        tv_aadharConcent = findViewById(R.id.tv_aadharConcent);
        scrollView.smoothScrollTo(0, termsLayout.getBottom() + 20);
        // With no file name shown yet, Proceed is disabled. onActivityResult enables it once a
        // file is accepted.
        if (tv_fileName.getText().toString().isEmpty()) {
            btnProceed.setEnabled(false);
            btnProceed.setAlpha(0.5f);
            lay_edit.setVisibility(View.GONE);
        }

        btnProceed.setOnClickListener(this);
        llay_1.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        lay_edit.setOnClickListener(this);

        try {
            String text = getResources().getString(R.string.aeps_consent_msg);
            // The consent message is parsed from HTML first, so the span offsets below count
            // characters of the rendered text, not of the markup.
            SpannableString ss = new SpannableString(Html.fromHtml(text));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    doEkycConsent();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.blue_background));
                }
            };
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            String language = settings.getString(Constants.LANG_PREF, Constants.ENG_PREF);
            // The span ranges are fixed character offsets into each language's rendered string. If
            // that text changes, the offsets must change too; if an end offset passes the text
            // length, setSpan throws, and because the checkbox listener is attached later in this
            // same try, the checkbox would then never react.
            if (language.equalsIgnoreCase(Constants.HINDI_PREF))
                ss.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                ss.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_aadharConcent.setText(ss);
            tv_aadharConcent.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the span from showing a coloured background when
            // tapped.
            tv_aadharConcent.setHighlightColor(Color.TRANSPARENT);

            // Each tap flips both the image and checkFlag, so the two always agree. Any other code
            // that resets one must reset the other, as the size-reject path does.
            check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkFlag) {
                        check_box.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;
                    } else {
                        check_box.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        ed_first.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the first box holds one non-space character, focus moves to the second box.
                if (ed_first.getText().toString().trim().length() == 1) {
                    ed_second.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_second.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input in the second box while the first is empty is discarded and focus goes
                // back to the first box, so the code is filled from left to right.
                if (ed_first.getText().toString().trim().length() == 0) {
                    ed_second.getText().clear();
                    ed_first.requestFocus();
                    return;
                }
                if (ed_second.getText().toString().trim().length() == 1) {
                    ed_third.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // When the second box becomes empty, for example after a backspace, focus returns
                // to the first box. This also runs after the clear above.
                if (s.length() == 0)
                    ed_first.requestFocus();

            }
        });

        ed_third.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each earlier box is checked in order. Example: first "1", second empty, typing
                // in the third clears it and focuses the second.
                if (ed_first.getText().toString().trim().length() == 0) {
                    ed_third.getText().clear();
                    ed_first.requestFocus();
                    return;
                }
                if (ed_second.getText().toString().trim().length() == 0) {
                    ed_third.getText().clear();
                    ed_second.requestFocus();
                    return;
                }
                if (ed_first.getText().toString().trim().length() == 0 && ed_second.getText().toString().trim().length() == 0) {
                    ed_third.getText().clear();
                    ed_first.requestFocus();
                    return;
                }
                // A single character in the third box moves focus on to the fourth.
                if (ed_third.getText().toString().trim().length() == 1) {
                    ed_forth.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    ed_second.requestFocus();

            }
        });


        ed_forth.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fourth box has nowhere further to go, so it only enforces that boxes one to
                // three are filled, sending focus to the first empty one.
                if (ed_first.getText().toString().trim().length() == 0) {
                    ed_forth.getText().clear();
                    ed_first.requestFocus();
                    return;
                }
                if (ed_second.getText().toString().trim().length() == 0) {
                    ed_forth.getText().clear();
                    ed_second.requestFocus();
                    return;
                }
                if (ed_third.getText().toString().trim().length() == 0) {
                    ed_forth.getText().clear();
                    ed_third.requestFocus();
                    return;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the last character of the fourth box moves focus back to the third.
                if (s.length() == 0)
                    ed_third.requestFocus();

            }
        });

    }

    /**
     * Permission explanation dialog. On Proceed, from API 24 it checks the read/write permissions
     * again and either opens the picker or requests them; below API 24 it opens the picker
     * directly.
     */
    private void promptDialogPermission(String title, String message, final boolean isCameraPermission) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(LoanUploadAadhaarXML.this, title, message, "Proceed",
                    getString(R.string.exit), R.layout.permission_dialog, allow -> {
                    if (allow) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                    getZipFile();
                                } else {
                                    // The grant for this request comes back to
                                    // onPermissionsGranted with WRITE_STORAGE, which opens the
                                    // picker.
                                    LoanUploadAadhaarXML.super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                }
                            } else {
                                getZipFile();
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
     * Picks the largest 1024-based unit that keeps the value at 1 or above. Example: 3,670,016
     * bytes gives log10(3670016)/log10(1024) ≈ 2.17, truncated to 2; 3670016 / 1024² = 3.5, so the
     * result is "3.5 MB". Sizes of 0 or below return as plain bytes, such as "0 B".
     */
    private String readableFileSize(long size) {
        if (size <= 0) return size + " B";
        // Index 0 to 4 matches digitGroups, so the table covers sizes below 1024⁵ bytes.
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern rounds to at most two decimals and groups thousands, which is why
        // onActivityResult strips commas before parsing.
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Sends multipartBody to OKYC_CREDIT. The map given to MultipartRequest carries the auth
     * token, the bcAgentId and clientId preferences, and the upper-cased language. On SU it
     * deletes the picked file and opens CommonSucessActivity with responseDesc. On FL it either
     * logs out or shows the message.
     */
    public void NewhitMultiPartService() {
        HashMap<String, String> authparam = new HashMap<String, String>();
        String token = CommonUtility.getAuth();
        authparam.put("token", token);
        authparam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, ""));
        authparam.put("clientId", PreferenceManager.getDefaultSharedPreferences(this)
                .getString("client_id", ""));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(LoanUploadAadhaarXML.this);
        // Falls back to the Hindi preference constant when no language is stored, then upper-cases
        // it.
        String language = (preferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF)).toUpperCase();
        authparam.put("lang", language);
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Offline Aadhaar XML", "Submitted", " Offline Aadhaar XML");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // Both listeners dismiss the overlay and the progress dialog first, each in its own
            // try, so a failure closing one still lets the other close and the screen does not
            // stay blocked.
            Request multipartRequest = new MultipartRequest(Constants.OKYC_CREDIT, authparam, mimeType, multipartBody, new com.android.volley.Response.Listener<NetworkResponse>() {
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
                        String resultResponse = new String(response.data, "UTF-8");
                        JSONObject result = new JSONObject(resultResponse);
                        // getString throws if any of these three keys is missing. The catch at the
                        // end then only logs it, so the user sees no message after the dialogs
                        // close.
                        String status = result.getString("responseStatus");
                        String responseDesc = result.getString("responseDesc");
                        String responseCode = result.getString("responseCode");
                        // Only "SU" and "FL" are handled, compared without case; any other status
                        // closes the dialogs and shows nothing.
                        if (status.equalsIgnoreCase("SU")) {
                            try {
                                // Deletion is tried first through the File itself. If the file
                                // still exists, Context.deleteFile is tried with its bare name,
                                // which only reaches files in the app's private files directory.
                                File file = new File(path).getAbsoluteFile();
                                if (file.exists()) {
                                    // Attempt to delete it with a File object.
                                    try {
                                        // The result of delete is ignored, which is why existence
                                        // is checked again just below.
                                        file.getCanonicalFile().delete();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // Nothing we can do here...
                                    }

                                    if (file.exists()) {
                                        // Attempt to delete it with the Application object.
                                        getApplicationContext().deleteFile(file.getName());
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    Crashlytics.logException(ex);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            try {
                                Intent intent = new Intent(LoanUploadAadhaarXML.this, CommonSucessActivity.class);
                                intent.putExtra("msg", "" + responseDesc);
                                startActivity(intent);
                                // finish() removes this screen so Back from the success screen
                                // does not return to a finished upload.
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (status.equalsIgnoreCase("FL")) {
                            // The logout response code ends the session with a cleared task. Any
                            // other FL code shows the server's description.
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(LoanUploadAadhaarXML.this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,"",responseDesc);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }, new com.android.volley.Response.ErrorListener() {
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
                        new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Errors map to messages this way: a timeout, or NoConnectionError while a
                        // network is still reported, shows the timeout message; NoConnectionError
                        // with no network shows the no-internet message; anything else shows the
                        // generic error.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,getResources().getString(R.string.timeout_error_title),
                                    getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(LoanUploadAadhaarXML.this)) {
                                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,getResources().getString(R.string.no_internet_title),
                                        getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,"",
                                    getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // The first attempt waits up to 300,000 ms, and one retry follows. With a backoff
            // multiplier of 1 the retry waits 300,000 + 300,000 = 600,000 ms, and it resends the
            // whole body.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
            // Production builds send through an OKHttpStack built with the request URL's host;
            // other builds use Volley's default stack.
            if (Constants.IS_PRODUCTION) {
                URL url = new URL(multipartRequest.getUrl());
                // The queue is created only once, so in production the host given to OKHttpStack
                // comes from the first upload's URL.
                if (uploadQueue == null) {
                    uploadQueue = Volley.newRequestQueue(this, new OKHttpStack(url.getHost()));
                }
                uploadQueue.add(multipartRequest);
            } else {
                if (uploadQueue == null) {
                    uploadQueue = Volley.newRequestQueue(this);
                }
                RequestQueue rQueue = uploadQueue;
                rQueue.add(multipartRequest);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts multipartBody to UPLOAD_AADHAAR_XML with no map. On SU it deletes the picked file and
     * passes requestId, pic, dob, address, name and uid to AadhaarDetails. FL and error handling
     * match NewhitMultiPartService. sendMultiPartRequest is the method that prepares its body.
     */
    public void hitMultiPartService() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Offline Aadhaar XML", "Submitted", " Offline Aadhaar XML");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            Request multipartRequest = new MultipartRequest(Constants.UPLOAD_AADHAAR_XML, null, mimeType, multipartBody, new com.android.volley.Response.Listener<NetworkResponse>() {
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
                        String resultResponse = new String(response.data, "UTF-8");
                        JSONObject result = new JSONObject(resultResponse);
                        String status = result.getString("responseStatus");
                        String responseDesc = result.getString("responseDesc");
                        String responseCode = result.getString("responseCode");
                        if (status.equalsIgnoreCase("SU")) {
                            try {
                                File file = new File(path).getAbsoluteFile();
                                if (file.exists()) {
                                    // Attempt to delete it with a File object.
                                    try {
                                        file.getCanonicalFile().delete();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // Nothing we can do here...
                                    }

                                    if (file.exists()) {
                                        // Attempt to delete it with the Application object.
                                        getApplicationContext().deleteFile(file.getName());
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            // The six getString calls run after the file has been deleted. If any
                            // key is missing, they throw before startActivity, and the screen
                            // stays open without the file on disk.
                            Intent intent = new Intent(LoanUploadAadhaarXML.this, AadhaarDetails.class);
                            intent.putExtra("requestId", result.getString("requestId"));
                            intent.putExtra("pic", result.getString("pic"));
                            intent.putExtra("dob", result.getString("dob"));
                            intent.putExtra("address", result.getString("address"));
                            intent.putExtra("name", result.getString("name"));
                            intent.putExtra("uid", result.getString("uid"));
                            startActivity(intent);
                            finish();
                        } else if (status.equalsIgnoreCase("FL")) {
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(LoanUploadAadhaarXML.this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,"",responseDesc);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }, new com.android.volley.Response.ErrorListener() {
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
                        new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,getResources().getString(R.string.timeout_error_title),
                                    getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(LoanUploadAadhaarXML.this)) {
                                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this, getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this, getResources().getString(R.string.no_internet_title),
                                        getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this, "",
                                    getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));

            if (Constants.IS_PRODUCTION) {
                URL url = new URL(multipartRequest.getUrl());
                // Each call here creates a new request queue. It is not stored in uploadQueue, so
                // onDestroy does not stop it.
                Volley.newRequestQueue(this, new OKHttpStack(url.getHost())).add(multipartRequest);
            } else {
                RequestQueue rQueue = Volley.newRequestQueue(this);
                rQueue.add(multipartRequest);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a full-screen, non-cancelable overlay and a progress dialog, then builds the body from
     * a "file" part (imageArray under the shown file name) and a "phrase" part (shareCode). It
     * then sends the body with NewhitMultiPartService. The dialogs are dismissed only by the
     * response or error listener.
     */
    public void newMultiPartRequest() {
        try {
            if (materialDialog == null) {
                materialDialog = new ProgressBarHandler(this);
                materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            }
            if (mOverlayDialog == null) {
                // The Theme_Panel dialog, made non-cancelable, covers the screen and blocks
                // touches while the upload runs.
                mOverlayDialog = new Dialog(LoanUploadAadhaarXML.this, android.R.style.Theme_Panel);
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

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);


        try {
            buildPart(dos, "file", imageArray, tv_fileName.getText().toString());
            buildTextPart(dos, "phrase", shareCode);
            // The closing delimiter "--boundary--" marks the end of the body and must follow the
            // last part.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            // If building throws before this line, multipartBody keeps its previous value, which
            // is null on the first attempt, and the send below still runs.
            multipartBody = bos.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            NewhitMultiPartService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                try {
                    // path stays null if resolution throws or returns null, and then the rest of
                    // this method is skipped, leaving the screen as it was.
                    path = FileUtils.getPathCredit(this, uri);
                } catch (URISyntaxException e) {
                    Crashlytics.logException(e);
                }
                new StringBuilder().append("").append(path);


                if (path != null) {

                    String[] separated = {};
                    try {
                        // Splitting on whitespace turns "3.5 MB" into ["3.5", "MB"]. Index 0 is
                        // the number and index 1 is the unit.
                        separated = fileSize(new File(path)).split("\\s+");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The size is converted to MB. Example: "512 KB" gives 512 / 1024 = 0.5.
                        // For sizes shown in B, sizeDefined keeps its previous value.
                        if (separated[1].equalsIgnoreCase("KB") || separated[1].equalsIgnoreCase("MB")
                                || separated[1].equalsIgnoreCase("GB") || separated[1].equalsIgnoreCase("TB")) {
                            double sizeValue = Double.parseDouble(separated[0].replace(",", ""));
                            if (separated[1].equalsIgnoreCase("KB")) {
                                sizeDefined = sizeValue / 1024;
                            } else if (separated[1].equalsIgnoreCase("MB")) {
                                sizeDefined = sizeValue;
                            } else if (separated[1].equalsIgnoreCase("GB")) {
                                sizeDefined = sizeValue * 1024;
                            } else {
                                sizeDefined = sizeValue * 1024 * 1024;
                            }
                            new StringBuilder().append(sizeDefined).append(" ok");

                        }
                    } catch (NumberFormatException e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The limit is fixed at 3.0 MB here, which replaces any sizeLimit received
                        // in the intent extras.
                        sizeLimit = "3.0";
                        limit = Double.parseDouble("3.0");
                        // Example: 3.5 MB compared with 3.0 gives a positive result and is
                        // rejected; exactly 3.0 gives 0 and falls to the accepting else branch,
                        // the same as anything smaller.
                        fileSize = Double.compare(sizeDefined, limit);
                    } catch (NumberFormatException e) {
                        Crashlytics.logException(e);
                    }


                    // The rejection message is shown in Hindi or English depending on the stored
                    // language, which defaults to Hindi here.
                    if (fileSize > 0) {
                        String msg = "";
                        try {
                            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
                            String language = preference.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                            if (language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                                msg = "आप अधिकतम लिमिट " + Double.parseDouble(sizeLimit) + "MB की फ़ाइल अपलोड कर सकते है|";
                            } else {
                                msg = "You can upload a file max size " + Double.parseDouble(sizeLimit) + "Mb";
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this, "", msg);
                        try {
                            // A file that was already accepted is cleared only when the
                            // file-chosen layout is showing. This returns the screen to its
                            // no-file state and removes consent, so Proceed cannot send the old
                            // bytes.
                            if (llay_3.getVisibility() == View.VISIBLE) {
                                llay_3.setVisibility(View.GONE);
                                lay_edit.setVisibility(View.GONE);
                                lay_edit.setVisibility(View.GONE);
                                tv_fileName.setText("");
                                llay_2.setVisibility(View.GONE);
                                llay_1.setVisibility(View.VISIBLE);
                                btnProceed.setEnabled(false);
                                btnProceed.setAlpha(0.5f);
                                check_box.setImageResource(R.drawable.checkbox_unchecked);
                                checkFlag = false;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (fileSize < 0) {
                        // A file under the limit switches to the file-chosen layout and enables
                        // Proceed. The shown name is read from FileUtils.fileName.
                        llay_1.setVisibility(View.GONE);
                        llay_2.setVisibility(View.VISIBLE);
                        llay_3.setVisibility(View.VISIBLE);
                        lay_edit.setVisibility(View.VISIBLE);
                        tv_fileName.setText(FileUtils.fileName);
                        btnProceed.setEnabled(true);
                        btnProceed.setAlpha(1.0f);
                        // The file is read on the main thread right away, so imageArray is ready
                        // before Proceed can be tapped.
                        convertFileToByte(path, uri);
                    } else {
                        llay_1.setVisibility(View.GONE);
                        llay_2.setVisibility(View.VISIBLE);
                        llay_3.setVisibility(View.VISIBLE);
                        lay_edit.setVisibility(View.VISIBLE);
                        tv_fileName.setText(FileUtils.fileName);
                        btnProceed.setEnabled(true);
                        btnProceed.setAlpha(1.0f);
                        convertFileToByte(path, uri);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops only the shared queue. The queues that hitMultiPartService creates for each call
        // are not tracked here.
        if (uploadQueue != null) {
            uploadQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation. OK runs the default back handling and then finishes; Cancel
        // keeps the screen.
        String msg = getResources().getString(R.string.aadhaar_exit_text);
        AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,"", msg, getString(R.string.ok), getString(R.string.cancel),ok->{
           if(ok){
               try {
                   // Inside this lambda, super refers to the activity's superclass, so this runs
                   // the framework's back behaviour and not this override again.
                   super.onBackPressed();
                   finish();
               } catch (Exception e) {
                   Crashlytics.logException(e);
               }
           }
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llay_1:
                 {
                     try {
                         MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-Offline Aadhaar kyc XML", "clicked", "Offline Aadhaar kyc XML");
                     } catch (Exception ex) {
                         Crashlytics.logException(ex);
                     }

                     // With read/write permissions already held, the picker opens at once.
                     // Otherwise the request result reaches onPermissionsGranted, where
                     // WRITE_STORAGE opens the picker.
                     if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                         getZipFile();
                     } else {
                         requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                     }
                 }
                break;
            case R.id.iv_back:
                // The back icon asks the same question as the Back key, but on OK it only calls
                // finish().
                String msg = getResources().getString(R.string.aadhaar_exit_text);
                AlertManagerKt.showAlertDialog(LoanUploadAadhaarXML.this,"", msg, getString(R.string.ok), getString(R.string.cancel),ok->{
                    if(ok){
                        try {
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    return null;
                });
                break;
            case R.id.btnProceed:
                // Proceed works only after the consent checkbox is ticked; otherwise it shows a
                // toast and nothing is sent.
                if (checkFlag)
                    getShareCode();
                else
                    Toast.makeText(this, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                break;
            case R.id.lay_edit:
                // The edit link is hidden until a file has been accepted, so the permission check
                // from the llay_1 path has already run before this opens the picker.
                getZipFile();
                break;
        }


    }

    /**
     * Inflates the layout and reads senderId, senderMobile and sizeLimit from the extras; the
     * sender values are used only by sendMultiPartRequest. It then clears the stored
     * "aadhaar_req_id" before initView sets up the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_aadhaar_xml);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                senderId = bundle.getString("senderId");
                senderMobile = bundle.getString("senderMobile");
                sizeLimit = bundle.getString("sizeLimit");
            } catch (NumberFormatException e) {
                Crashlytics.logException(e);
            }
        }

        try {
            // commit() writes the empty value synchronously, so it is stored before anything on
            // the screen runs.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aadhaar_req_id", "").commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        initView();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                getZipFile();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the same blocking dialogs as newMultiPartRequest, then builds a body with the file
     * under "proofOfkycXmlFile" and a "documents" text part. That part holds a JSON object of
     * device details, the auth token, the share code as "password", senderMobile, and senderId as
     * "smnoId". The body is then sent with hitMultiPartService.
     */
    public void sendMultiPartRequest() {
        try {
            if (materialDialog == null) {
                materialDialog = new ProgressBarHandler(this);
                materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            }
            if (mOverlayDialog == null) {
                mOverlayDialog = new Dialog(LoanUploadAadhaarXML.this, android.R.style.Theme_Panel);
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
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            buildPart(dos, "proofOfkycXmlFile", imageArray, tv_fileName.getText().toString());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", CommonUtility.getDeviceId(this));
            jsonObject.put("deviceType", "mobile");
            jsonObject.put("imei", CommonUtility.getImeiNumber(this));
            jsonObject.put("handsetModel", CommonUtility.encodeString(Build.MODEL));
            jsonObject.put("handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            jsonObject.put("mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            jsonObject.put("isMobileApp", "true");
            jsonObject.put("celId", CommonUtility.getCellID(this));
            jsonObject.put("appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
            jsonObject.put("agentEmail", CommonUtility.getEmailId(this));
            jsonObject.put("mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));
            jsonObject.put("mnc", CommonUtility.getMNC(this));
            jsonObject.put("userAgent", PreferenceManager.getDefaultSharedPreferences(this).getString("userAgent", ""));
            jsonObject.put("mobileNo", CommonUtility.getMobileNo(this));
            jsonObject.put("otpSource", "");
            try {
                // Kept in its own try so a failure reading the connection type does not abandon
                // the rest of the JSON.
                jsonObject.put("internetType", CommonUtility.isConected(this));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            jsonObject.put("mobileOperator", "");
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("bcAgentId", ""));
            String token = CommonUtility.getAuth();
            jsonObject.put("token", token);
            jsonObject.put("udf1", "");
            jsonObject.put("udf2", "");
            jsonObject.put("udf3", "");
            jsonObject.put("udf4", "");
            jsonObject.put("udf5", "");
            jsonObject.put("password", shareCode);
            jsonObject.put("uid", "");
            jsonObject.put("sid", "");
            jsonObject.put("senderMobile", senderMobile);
            jsonObject.put("requestType", "APP");
            jsonObject.put("requestFrom", "SDL002");
            jsonObject.put("bcaid", "");
            jsonObject.put("smnoId", senderId);

            // The JSON text goes through buildTextPart and therefore writeBytes, so its characters
            // must be ASCII to reach the server unchanged.
            buildTextPart(dos, "documents", jsonObject.toString());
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
}
