/*
 * Lets the user pick a zip file with the system picker and checks its size against the megabyte
 * limit passed in the launching intent. It then reads the file's bytes and collects a
 * four-character share code typed one character per field, plus a consent checkbox. With these it
 * builds a multipart/form-data body by hand and posts it with Volley. State moves through shared
 * fields in a fixed order: onActivityResult sets path, convertFileToByte fills imageArray,
 * getShareCode sets shareCode, sendMultiPartRequest builds multipartBody, and hitMultiPartService
 * sends it. On a success status it deletes the picked file and opens AadhaarDetails with fields
 * from the response.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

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
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

import in.calnoria.R;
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
 * Permission requests go through the inherited requestAppPermissions and return through the
 * overridden onPermissionsGranted. Taps on the picker area, back icon, Proceed button and edit
 * link all arrive at this class's onClick.
 */
public class UploadAadhaarXML extends RuntimePermissionsActivity implements View.OnClickListener {

    private TextView tv_fileName;
    private LinearLayout llay_1, llay_2, llay_3, lay_edit;
    /**
     * path is the filesystem path resolved from the picked Uri. It is used for the size check, for
     * reading below Android Q, and for deletion after a successful upload. sizeLimit is the raw
     * intent extra and is parsed as megabytes on every pick.
     */
    private String path, sizeLimit;
    /**
     * Holds the picked file's bytes. convertFileToByte resets it to null before reading, and
     * sendMultiPartRequest refuses to build a body while it is null.
     */
    private byte[] imageArray;
    private EditText ed_first, ed_second, ed_third, ed_forth;
    private ImageView check_box;
    /**
     * Mirrors the consent checkbox image. Proceed only submits while it is true, and it is reset
     * to false when a previously accepted file is replaced by an oversized one.
     */
    private boolean checkFlag;
    private static final int FILE_SELECT_CODE = 1002;
    View up_view;
    private Button btnProceed;
    private ImageView iv_back;
    private TextView tv_aadharConcent;
    /**
     * The picked file's size in megabytes. It is updated only when the readable size ends in KB or
     * MB; otherwise it keeps its previous value, which starts at 0.
     */
    private double sizeDefined;
    /**
     * Result of Double.compare(sizeDefined, limit): positive means the file is over the limit, and
     * zero or negative means it is accepted.
     */
    private int fileSize;
    private double limit = 0;
    private ProgressBarHandler materialDialog;
    private ScrollView scrollView;
    private LinearLayout termsLayout;
    /**
     * The four field values joined in order. It is sent as the "password" entry of the JSON part.
     */
    private String shareCode;
    /**
     * The complete request body built by sendMultiPartRequest. It is set to null when building
     * fails, so no stale body is sent from that call.
     */
    private byte[] multipartBody;
    private String senderId, senderMobile;
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The boundary is fixed once per activity instance, and mimeType embeds the same string. The
     * Content-Type header and the delimiter lines written by buildPart, buildTextPart and the
     * closing line therefore always agree. With boundary "apiclient-123", each part starts with
     * "--apiclient-123" and the body ends with "--apiclient-123--".
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * mOverlayDialog is a non-cancelable Theme_Panel dialog shown together with the progress bar
     * while an upload runs. Both are dismissed in the response and error listeners.
     */
    private Dialog mOverlayDialog, mOverlayDialogAsync;
    /**
     * Created lazily on the first upload and reused after that. onDestroy stops it and clears the
     * reference.
     */
    private RequestQueue requestQueue;
    /**
     * Request code passed to requestAppPermissions. When onPermissionsGranted receives it, the
     * file picker opens.
     */
    int WRITE_STORAGE = 31;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_aadhaar_xml);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                senderId = extras.getString("senderId");
                senderMobile = extras.getString("senderMobile");
                sizeLimit = extras.getString("sizeLimit");
            } catch (NumberFormatException e) {
                Crashlytics.logException(e);
            }

        }
        try {
            // Clears any stored "aadhaar_req_id" to an empty string each time the screen is
            // created. commit writes it synchronously before the views are set up.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aadhaar_req_id", "").commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initView();
    }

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

        // Scrolls to 20 px below the bottom edge that termsLayout reports at this point.
        scrollView.smoothScrollTo(0, termsLayout.getBottom() + 20);

        // The file name view stays empty until a file passes the size check. Until then Proceed is
        // disabled and dimmed, and the edit link is hidden.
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
            // The HTML consent string is wrapped in a SpannableString so that a ClickableSpan can
            // mark part of it as a link that opens the consent dialog.
            SpannableString linkingAadhaarNumber = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    doEkycConsent();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.blue_background));
                }
            };
            // The span offsets are hard-coded character positions inside each translation, so
            // editing either string resource requires new offsets. The span covers characters 4 to
            // 14 for Hindi and 12 to 26 otherwise, because the end index is exclusive. If the text
            // is shorter than the end offset, setSpan throws and the rest of this try is skipped.
            String language = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF);
            if (language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                linkingAadhaarNumber.setSpan(clickableSpan2, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                linkingAadhaarNumber.setSpan(clickableSpan2, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_aadharConcent.setText(linkingAadhaarNumber);
            // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent
            // highlight removes the colored box shown while the link is pressed.
            tv_aadharConcent.setMovementMethod(LinkMovementMethod.getInstance());
            tv_aadharConcent.setHighlightColor(Color.TRANSPARENT);

            // The checkbox listener is attached inside the same try as the span setup, so it is
            // registered only if the steps above succeed. Each tap flips checkFlag and swaps the
            // drawable to match.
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


        // The four fields hold the share code one character each. As soon as the first field has
        // one non-blank character, focus moves on to the second.
        ed_first.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed_first.getText().toString().trim().length() == 1) {
                    ed_second.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Typing into the second field while the first is empty clears the input and sends focus
        // back to the first, so characters cannot skip a field. A single character moves focus on
        // to the third field. When this field becomes empty, for example after backspace, focus
        // returns to the first.
        ed_second.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed_first.getText().toString().trim().length() == 0) {
                    ed_second.getText().clear();
                    ed_first.requestFocus();
                } else if (ed_second.getText().toString().trim().length() == 1) {
                    ed_third.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ed_first.requestFocus();
                }
            }
        });

        // Checks the earlier fields in order. If the first or second field is empty, the input
        // here is cleared and focus goes to the earliest empty field. Once all are filled, one
        // character moves focus to the fourth field, and emptying this field moves focus back to
        // the second.
        ed_third.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed_first.getText().toString().trim().length() == 0) {
                    ed_third.getText().clear();
                    ed_first.requestFocus();
                } else if (ed_second.getText().toString().trim().length() == 0) {
                    ed_third.getText().clear();
                    ed_second.requestFocus();
                } else if (ed_first.getText().toString().trim().length() == 0 && ed_second.getText().toString().trim().length() == 0) {
                    ed_third.getText().clear();
                    ed_first.requestFocus();
                } else if (ed_third.getText().toString().trim().length() == 1) {
                    ed_forth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ed_second.requestFocus();
                }
            }
        });

        // The last field applies the same guard against earlier empty fields but has no field to
        // advance to. Emptying it moves focus back to the third field.
        ed_forth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed_first.getText().toString().trim().length() == 0) {
                    ed_forth.getText().clear();
                    ed_first.requestFocus();
                } else if (ed_second.getText().toString().trim().length() == 0) {
                    ed_forth.getText().clear();
                    ed_second.requestFocus();
                } else if (ed_third.getText().toString().trim().length() == 0) {
                    ed_forth.getText().clear();
                    ed_third.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ed_third.requestFocus();
                }
            }
        });
    }


    /**
     * The picker area logs an analytics event, then opens the picker directly if read/write
     * permissions are already held. Otherwise it requests them with WRITE_STORAGE, and the picker
     * opens later from onPermissionsGranted. The back icon asks for confirmation first. The lambda
     * returns null to satisfy the Kotlin Unit-returning callback type.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llay_1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-Offline Aadhaar kyc XML", "clicked", "Offline Aadhaar kyc XML");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                getZipFile();
            } else {
                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
            }
        } else if (id == R.id.iv_back) {
            AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.aadhaar_exit_text), () -> {
                finish();
                return null;
            });
        } else if (id == R.id.btnProceed) {
            // Consent must be checked before the share code is validated and the upload starts.
            if (checkFlag) {
                getShareCode();
            } else {
                Toast.makeText(UploadAadhaarXML.this, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.lay_edit) {
            getZipFile();
        }
    }

    /**
     * Shown when onPermissionsGranted receives 3111. On the positive button, Android N and above
     * re-check permissions and either open the picker or request them again with WRITE_STORAGE;
     * older versions open the picker directly.
     */
    private void promptDialogPermission(String title, String msg, final boolean redirectSettings) {
        try {
            String btnName = "Proceed";
            String titleCallback = getString(R.string.exit);
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, msg, btnName, titleCallback, R.layout.permission_dialog, onPositiveCallback -> {
                if (onPositiveCallback) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                getZipFile();
                            } else {
                                super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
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
     * Asks any app handling ACTION_GET_CONTENT for an openable file of type application/zip, shown
     * through a chooser. The result arrives in onActivityResult under FILE_SELECT_CODE.
     */
    private void getZipFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/zip");
        startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILE_SELECT_CODE);

    }

    @Override
    public void onBackPressed() {
        AlertManagerKt.showAlertDialog(UploadAadhaarXML.this, "", getResources().getString(R.string.aadhaar_exit_text), () -> {
            super.onBackPressed();
            finish();
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * File.length returns 0 for a file that cannot be read, which readableFileSize turns into "0
     * B".
     */
    private String fileSize(File file) {
        long length = file.length();
        return readableFileSize(length);
    }

    /**
     * Chooses the unit from floor(log10(size) / log10(1024)) and formats with US symbols, so the
     * grouping separator is always "," and a space separates number and unit. For 524288 bytes:
     * 5.72 / 3.01 gives 1, so the result is "512 KB". For 1500000 bytes: 6.18 / 3.01 gives 2, and
     * 1500000 / 1048576 gives "1.43 MB". For 1000 bytes the group is 0, giving "1,000 B".
     */
    private String readableFileSize(long size) {
        if (size <= 0) return size + " B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        // If resolution throws URISyntaxException, path keeps the value from the
                        // previous pick.
                        path = FileUtils.getPath(this, uri);
                    } catch (URISyntaxException e) {
                        Crashlytics.logException(e);
                    }
                    new StringBuilder().append("").append(path).toString();
                    if (path != null) {
                        String length = null;
                        String[] fileLength = new String[0];
                        try {
                            // The readable size is split on whitespace into number and unit, for
                            // example "1,023 KB" into ["1,023", "KB"].
                            length = fileSize(new File(path));
                            fileLength = length.split("\\s+");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (fileLength[1].equalsIgnoreCase("KB") || fileLength[1].equalsIgnoreCase("MB")) {

                                if (fileLength[1].equalsIgnoreCase("KB")) {
                                    // Converts KB to MB so the value can be compared with
                                    // sizeLimit, which is read as megabytes. For example, "512" KB
                                    // becomes 0.5 MB. The DecimalFormat grouping comma ("1,023")
                                    // is removed before parseDouble.
                                    sizeDefined = Double.parseDouble(fileLength[0].replace(",", "")) / 1024;

                                } else {
                                    // MB values are already in the limit's unit, so "1.43" becomes
                                    // 1.43.
                                    sizeDefined = Double.parseDouble(fileLength[0].replace(",", ""));

                                }
                                new StringBuilder().append(sizeDefined).append(" ok").toString();
                            }
                        } catch (NumberFormatException e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Compares the file size with the limit. With a limit of 2, a 1.43 MB
                            // file gives -1 and is accepted, 2.0 gives 0 and is also accepted by
                            // the final branch, and 2.5 gives 1 and is rejected.
                            limit = Double.parseDouble(sizeLimit);
                            fileSize = Double.compare(sizeDefined, limit);
                        } catch (NumberFormatException e) {
                            Crashlytics.logException(e);
                        }

                        if (fileSize > 0) {
                            // This local String shadows the double field limit and holds the
                            // language preference. When no preference is stored it defaults to
                            // Hindi.
                            String limit = PreferenceManager.getDefaultSharedPreferences(UploadAadhaarXML.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);

                            if (limit.equalsIgnoreCase(Constants.HINDI_PREF)) {
                                String coapplicantErrorString = "आप अधिकतम लिमिट ";
                                // The limit is printed as a parsed double, so a sizeLimit of "2"
                                // appears as "2.0".
                                coapplicantErrorString = coapplicantErrorString + Double.parseDouble(sizeLimit) + "MB की फ़ाइल अपलोड कर सकते है|";
                                AlertManagerKt.showAlertDialog(UploadAadhaarXML.this,"",coapplicantErrorString);
                            } else {
                                AlertManagerKt.showAlertDialog(UploadAadhaarXML.this,"","You can upload a file max size " + Double.parseDouble(sizeLimit) + "Mb");
                            }
                            try {
                                // The screen is reset to its initial state only if a file had been
                                // accepted earlier (llay_3 visible). The reset clears the name,
                                // hides the edit link, disables Proceed and unchecks consent.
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
                            // Accepted file: the picker area is swapped for the file details, the
                            // name comes from FileUtils.fileName, and Proceed is enabled. The
                            // bytes are read now so that they are ready when Proceed is pressed.
                            llay_1.setVisibility(View.GONE);
                            llay_2.setVisibility(View.VISIBLE);
                            llay_3.setVisibility(View.VISIBLE);
                            lay_edit.setVisibility(View.VISIBLE);
                            tv_fileName.setText(FileUtils.fileName);
                            btnProceed.setEnabled(true);
                            btnProceed.setAlpha(1f);
                            convertFileToByte(path, uri);

                        } else {
                            // A size exactly equal to the limit takes this branch, which behaves
                            // the same as the under-limit case.
                            llay_1.setVisibility(View.GONE);
                            llay_2.setVisibility(View.VISIBLE);
                            llay_3.setVisibility(View.VISIBLE);
                            lay_edit.setVisibility(View.VISIBLE);
                            tv_fileName.setText(FileUtils.fileName);
                            btnProceed.setEnabled(true);
                            btnProceed.setAlpha(1f);
                            convertFileToByte(path, uri);
                        }

                    }
                }
                break;
        }
    }


    /**
     * Below Android Q the file is read by its path. From Q on it is read through the
     * ContentResolver using the picked Uri. Data is copied in chunks of up to 1024 bytes, and
     * imageArray is assigned only after the whole stream has been read. An open or read failure
     * therefore leaves it null, and sendMultiPartRequest then aborts.
     */
    private void convertFileToByte(String path, Uri uri) {
        imageArray = null;
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                FileInputStream fis = new FileInputStream(new File(path));
                byte[] buf = new byte[1024];
                int n;
                while (-1 != (n = fis.read(buf)))
                    byteBuffer.write(buf, 0, n);
                imageArray = byteBuffer.toByteArray();
                fis.close();
            } else {
                ContentResolver cr = getApplicationContext().getContentResolver();
                try {
                    InputStream fis = cr.openInputStream(uri);
                    byte[] buf = new byte[1024];
                    int n;
                    // openInputStream can return null, which would throw a NullPointerException
                    // here. Both streams are closed after reading.
                    while (-1 != (n = fis.read(buf)))
                        byteBuffer.write(buf, 0, n);
                    imageArray = byteBuffer.toByteArray();
                    fis.close();
                } catch (FileNotFoundException e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (FileNotFoundException e) {
            Crashlytics.logException(e);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * Writes one file part: the "--boundary" line, a Content-Disposition carrying the field name
     * and filename, a Content-Type line, a blank line, the raw bytes and a closing CRLF. Bytes are
     * copied in chunks of at most 1 MiB. For a 2,621,440-byte array the chunks are 1,048,576, then
     * 1,048,576, then 524,288. The next available() is 0, so read returns 0 and the loop ends. An
     * empty array writes only the headers and the CRLF.
     */
    private void buildPart(DataOutputStream dataOutputStream, String param, byte[] fileData, String filename) {
        String pos = "";
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + param + "\"; filename=\"" + filename + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();
            pos += bytesAvailable + "";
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes one text part: delimiter, Content-Disposition with the name, a text/plain header, a
     * blank line, then the value and CRLF. writeBytes keeps only the low byte of each char, so a
     * value arrives unchanged only if its characters are in the range 0 to 255.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) {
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
     * Creates the progress handler and overlay dialog once, reusing them on later submits, and
     * shows both before the body is built. Any failure while building clears multipartBody, hides
     * both dialogs, shows the generic alert and returns without sending.
     */
    public void sendMultiPartRequest() {
        try{
            if (materialDialog == null) {
                materialDialog = new ProgressBarHandler(UploadAadhaarXML.this);

                materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            }

            if (mOverlayDialog == null) {
                mOverlayDialog = new Dialog(UploadAadhaarXML.this, android.R.style.Theme_Panel);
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

        // the file part
         try{
        // Throwing here routes a missing file into the same catch as any other build failure.
        if (imageArray == null) {
            throw new IOException("No file data");
        }
        // The file goes under the part name "proofOfkycXmlFile", using the displayed file name as
        // its filename.
        buildPart(dos, "proofOfkycXmlFile", imageArray, tv_fileName.getText().toString());

        //the text parameter

             JSONObject jsonobj = new JSONObject();

             jsonobj.put("deviceId", CommonUtility.getDeviceId(UploadAadhaarXML.this));
             jsonobj.put("deviceType", "mobile");
             jsonobj.put("imei", CommonUtility.getImeiNumber(UploadAadhaarXML.this));
             jsonobj.put("handsetModel", CommonUtility.encodeString(Build.MODEL));
             jsonobj.put("handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
             jsonobj.put("mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
             jsonobj.put("isMobileApp", "true");
             jsonobj.put("celId", CommonUtility.getCellID(UploadAadhaarXML.this));
             jsonobj.put("appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(UploadAadhaarXML.this)));
             jsonobj.put("agentEmail", CommonUtility.getEmailId(UploadAadhaarXML.this));
             jsonobj.put("mcc",  CommonUtility.encodeString(CommonUtility.getMCC(UploadAadhaarXML.this)));
             jsonobj.put("mnc", CommonUtility.getMNC(UploadAadhaarXML.this));
             jsonobj.put("userAgent", PreferenceManager.getDefaultSharedPreferences(UploadAadhaarXML.this).getString("userAgent", ""));
             jsonobj.put("mobileNo", CommonUtility.getMobileNo(UploadAadhaarXML.this));
             jsonobj.put("otpSource", "");
             try {
                 jsonobj.put("internetType", CommonUtility.isConected(UploadAadhaarXML.this));

             } catch (Exception e) {
                 Crashlytics.logException(e);
             }
             jsonobj.put("mobileOperator", "");
             jsonobj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(UploadAadhaarXML.this).getString("bcAgentId", ""));
             jsonobj.put("token", CommonUtility.getAuth());
             jsonobj.put("udf1", "");
             jsonobj.put("udf2", "");
             jsonobj.put("udf3", "");
             jsonobj.put("udf4", "");
             jsonobj.put("udf5", "");
             jsonobj.put("password", shareCode);
             jsonobj.put("uid", "");
             jsonobj.put("sid", "");
             jsonobj.put("senderMobile", senderMobile);
             jsonobj.put("requestType", "APP");
             jsonobj.put("requestFrom", "SDL002");
             jsonobj.put("bcaid", "");
             jsonobj.put("smnoId", senderId);


        // The whole JSON object is sent as one text part named "documents", placed after the file
        // part.
        buildTextPart(dos,"documents", jsonobj.toString());

        // closing boundary after the last part
        dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

        // pass to multipart body
        multipartBody = bos.toByteArray();
         } catch (Exception e) {
             Crashlytics.logException(e);
             multipartBody = null;
             try {
                 mOverlayDialog.dismiss();
                 materialDialog.hide();
             } catch (Exception ex) {
                 Crashlytics.logException(ex);
             }
             AlertManagerKt.showAlertDialog(UploadAadhaarXML.this, "", getResources().getString(R.string.something_wrong));
             return;
         }

         // The request is sent only after the body was built without error.
         try {
            // Reached only when the body was built.
            hitMultiPartService();
         } catch (Exception e) {
             Crashlytics.logException(e);
         }

    }

    /**
     * Posts multipartBody with the boundary-carrying mimeType to Constants.UPLOAD_AADHAAR_XML.
     * Both listeners first dismiss the overlay and progress dialogs. A success response is parsed
     * as JSON with responseCode, responseDesc and responseStatus; a missing key throws
     * JSONException, which is logged, and the screen stays open.
     */
    public void hitMultiPartService() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Offline Aadhaar XML", "Submitted", " Offline Aadhaar XML");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MultipartRequest multipartRequest = new MultipartRequest(Constants.UPLOAD_AADHAAR_XML, null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        mOverlayDialog.dismiss();
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String resultResponse = new String(response.data, "UTF-8");
                        JSONObject jsonObject = new JSONObject(resultResponse);
                        String code = jsonObject.getString("responseCode");
                        String desc = jsonObject.getString("responseDesc");
                        String status = jsonObject.getString("responseStatus");

                        // "SU" deletes the picked file, then opens AadhaarDetails. "FL" either
                        // logs out when the code equals Constants.LOGOUT_RESPONSE_CODE or shows
                        // responseDesc. Any other status shows nothing.
                        if (status.equalsIgnoreCase("SU")) {
                            try {
                                // Deletion is attempted through the canonical file first. If the
                                // file still exists, Context.deleteFile is tried with its bare
                                // name, which only reaches files in the app's private files
                                // directory.
                                File fdelete = new File(path).getAbsoluteFile();

                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (fdelete.exists()) {
                                        getApplicationContext().deleteFile(fdelete.getName());
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // All six getString calls must succeed before startActivity. A missing
                            // key skips navigation, even though the file has already been deleted
                            // above.
                            Intent intent = new Intent(UploadAadhaarXML.this, AadhaarDetails.class);
                            intent.putExtra("requestId", jsonObject.getString("requestId"));
                            intent.putExtra("pic", jsonObject.getString("pic"));
                            intent.putExtra("dob", jsonObject.getString("dob"));
                            intent.putExtra("address", jsonObject.getString("address"));
                            intent.putExtra("name", jsonObject.getString("name"));
                            intent.putExtra("uid", jsonObject.getString("uid"));
                            startActivity(intent);
                            finish();
                        } else {
                            if (status.equalsIgnoreCase("FL")) {
                                if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(UploadAadhaarXML.this, "", "", "", false);
                                } else {
                                    AlertManagerKt.showAlertDialog(UploadAadhaarXML.this, "", desc);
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
                    try
                    {
                        mOverlayDialog.dismiss();
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                    try {
                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String ErrorResponse = new String(error.toString());

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(UploadAadhaarXML.this,getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(UploadAadhaarXML.this)) {
                                AlertManagerKt.showAlertDialog(UploadAadhaarXML.this,getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(UploadAadhaarXML.this,getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(UploadAadhaarXML.this,"", getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


            // Allows 300000 ms (five minutes) per attempt, with Volley's default retry count and
            // backoff multiplier.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The queue is built once. Non-production builds use Volley's default stack;
            // production builds use OKHttpStack, constructed with the host taken from the request
            // URL.
            if (requestQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    requestQueue = Volley.newRequestQueue(this);
                } else {
                    requestQueue = Volley.newRequestQueue(this, new OKHttpStack(new URL(multipartRequest.getUrl()).getHost()));
                }
            }
            requestQueue.add(multipartRequest);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Joins the four fields in order. Any result shorter than four characters is rejected, for
     * example "a", "b", "" and "d" give "abd" of length 3. No upper length is checked here.
     */
    private void getShareCode() {
        shareCode = ed_first.getText().toString() + ed_second.getText().toString() + ed_third.getText().toString() + ed_forth.getText().toString();

        if (shareCode.length() < 4) {
            Toast.makeText(this, "Please enter a valid Share Code", Toast.LENGTH_SHORT).show();
        } else {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload Aadhaar XML", "Submit", "Upload Aadhaar XML");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            sendMultiPartRequest();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                getZipFile();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The positive button opens this package's application details screen in system settings,
     * where the user can grant permissions by hand.
     */
    private void dialogPermissionWithoutProceed(String title, String msgg) {
        try {
            String btnName = "Proceed";
            String titleCallback = getString(R.string.exit);
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, msgg, btnName, titleCallback, R.layout.permission_dialog, onPositiveCallback -> {
                if (onPositiveCallback) {
                    try {
                        Intent settingsIntent = new Intent();
                        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(settingsIntent);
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
     * Shows the HTML consent text stored under "aadhaar_offline_consent", which is empty if
     * nothing is stored. The positive callback does nothing, so agreeing here does not set
     * checkFlag; consent is recorded only through the checkbox. Exceptions are swallowed without
     * logging.
     */
    private void doEkycConsent() {
        try {
            String consentLabelText = getString(R.string.customer_concent);
            String consentMessage = PreferenceManager.getDefaultSharedPreferences(this).getString("aadhaar_offline_consent", "");
            String startProcess = getString(R.string.agree_continue);
            String cancelText = getString(R.string.cancel);
            AlertManagerKt.showAlertDialog(this, consentLabelText, Html.fromHtml(consentMessage), startProcess, cancelText, onPositiveCallback -> null);
        } catch (Exception e) {
        }
    }

}
