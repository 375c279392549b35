/*
 * Shows the result of a beneficiary verification as a full-width dialog anchored at the bottom of
 * the screen, filled from a parcelable response passed in the arguments, and can turn that
 * response into a PDF receipt handed to a share chooser. onCreateView reads the "data" parcelable
 * and the "senderName" argument. It shows the charge, GST and verified-name rows only for a status
 * of "s" or "su", and the invoice row only when a stored preference is "Y". Tapping share runs a
 * storage permission check (requestAppPermissions, onRequestPermissionsResult,
 * onPermissionsGranted) that ends in GenerateDMTPDFDocument, which writes the file to the cache
 * directory on a worker thread and shares it on the UI thread. Closing by button or back key
 * dismisses the dialog and notifies the listener given to the constructor.
 */
package spice.mudra.rkbYesModule;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.MyFooter;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NumToWords;

/**
 * Implements View.OnClickListener itself, so closeBtn, shareInvoice and share all route into one
 * onClick, which tells them apart by comparing the clicked view against the stored references.
 */
public class RKBYBLBeneVeriStatus extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used for resources, preferences, assets and permission checks; the
     * permission code casts it to Activity, which holds because onAttach stores the Activity it
     * receives.
     */
    private Context mContext;
    private TextView closeBtn;
    private String status = "";
    private String senderName = "";
    private TextView beneAcccNo, senderMobile, responseDescText, gstNumber;
    private TextView beneName, beneIFSC, beneMobile, transId;
    private TextView text_page, totalCharges, dateTime,bene_verified_name;
    private ImageView ivImageName;
    private LinearLayout llTotalCharges, llGSTNo, shareInvoice, llBeneficiary, llBeneVerifiedName;
    /**
     * Listener notified when the dialog is closed by button or back key; only the three-argument
     * constructor sets it, so it stays null for a fragment built through the no-argument
     * constructor, and closing then only dismisses.
     */
    private RKBYBLBeneVerifyDialog.YBLBeneVerifyInterface yblBeneVerifyInterface;
    private boolean doRefreshBalance;
    private boolean hitApiOnCancel;
    private Button share;
    /**
     * Response shown on screen and printed in the PDF; read from the "data" parcelable in
     * onCreateView, so the PDF task relies on onCreateView having run and on this not being null.
     */
    RKBYBLTransacConfirmResponse transConfrm;
    /**
     * Maps a permission request code to a string resource id; requestAppPermissions replaces it
     * with a fresh map on every call, so it holds only the latest request.
     */
    private SparseIntArray mErrorString;
    /**
     * Request code for the storage request; onRequestPermissionsResult and onPermissionsGranted
     * both branch on it to start PDF generation once access is granted.
     */
    private static final int WRITE_STORAGE = 31;
    LinearLayout layoutText,verificationLayout;

    /**
     * No-argument constructor used when Android recreates the fragment; a fragment built this way
     * has no listener and both flags stay false.
     */
    public RKBYBLBeneVeriStatus() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The close button dismisses first and then calls the listener; when no listener was
            // supplied, the else branch calls dismiss again, so a close ends with a dismissed
            // dialog either way.
            if (v == closeBtn) {
                try {
                    MudraApplication.setGoogleEvent(RKBYBLBeneVeriStatus.this.getClass().getSimpleName() + "- Do Transaction close clicked",
                            "clicked", "Do Transaction close clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                dismiss();
                try {
                    if (yblBeneVerifyInterface != null) {
                        yblBeneVerifyInterface.yblBeneVerifyListener();
                    }else
                        dismiss();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            } else if (v == shareInvoice || v == share) {
                try {
                    MudraApplication.setGoogleEvent(RKBYBLBeneVeriStatus.this.getClass().getSimpleName() + "- DMT Bene invoice generated",
                            "Clicked", "DMT Bene invoice generated");
                } catch (Exception e) {
                }
                try {
                    // On API 24 and above the storage permissions are checked first, and the inner
                    // API 23 test is always true there. Below API 24 the PDF is generated with no
                    // permission check. When permissions are not held, requestAppPermissions asks
                    // for them under WRITE_STORAGE and generation resumes from
                    // onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                                new GenerateDMTPDFDocument().execute();
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE);
                            }
                        }
                    } else {
                        new GenerateDMTPDFDocument().execute();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog window receives its content, which is why it
        // sits here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Touching outside does not dismiss, so the dialog closes only through the close
            // button or the back-key handler set in onResume.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bene_verification_status, container, false);
        try {
            // Window styling has its own try, so a failure here still lets the views below be
            // bound.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // All view lookups share one try block: if any of them throws, the remaining bindings
            // and the click listeners at the end of the block are skipped, while the text-filling
            // block after it still runs.
            layoutText = (LinearLayout) view.findViewById(R.id.layout_text);
            llTotalCharges = (LinearLayout) view.findViewById(R.id.llTotalCharges);
            llGSTNo = (LinearLayout) view.findViewById(R.id.llGSTNo);
            shareInvoice = view.findViewById(R.id.shareInvoice);
            share = view.findViewById(R.id.share);
            senderMobile = view.findViewById(R.id.sender_mobile);
            beneName = view.findViewById(R.id.bene_name);
            beneIFSC = view.findViewById(R.id.bene_ifsc);
            beneAcccNo = view.findViewById(R.id.bene_acc_no);
            beneMobile = view.findViewById(R.id.beneMobile);
            transId = view.findViewById(R.id.transId);
            gstNumber = view.findViewById(R.id.gstNumber);
            totalCharges = view.findViewById(R.id.totalCharges);
            dateTime = view.findViewById(R.id.dateTime);
            ivImageName = view.findViewById(R.id.ivImageName);
            llBeneVerifiedName = view.findViewById(R.id.llBeneVerifiedName);
            llBeneficiary = view.findViewById(R.id.llBeneficiary);
            bene_verified_name = view.findViewById(R.id.bene_verified_name);
            // The beneficiary section is hidden here and no code in this class shows it again.
            llBeneficiary.setVisibility(View.GONE);

            try {
                ivImageName.setImageResource(R.drawable.yes);
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                // If getArguments() returns null, the exception is logged and both fields keep
                // their empty defaults; if the bundle exists but lacks a key, getString returns
                // null instead. senderName is later printed as the "Name:" line of the PDF.
                status = getArguments().getString("status");
                senderName = getArguments().getString("senderName");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            text_page = (TextView) view.findViewById(R.id.text_page);
            closeBtn = (TextView) view.findViewById(R.id.closeButton);
            closeBtn.setOnClickListener(this);
            responseDescText = view.findViewById(R.id.descText);
            // This read is not individually guarded, so a null arguments bundle ends the whole
            // binding block here, before the listeners are attached.
            transConfrm = getArguments().getParcelable("data");

            String invoiceValue = "";
            try {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                // Flag deciding whether the invoice row is offered; when the key is absent the
                // empty default hides the row.
                invoiceValue = sharedPrefs.getString("ybl_bene_invoice", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Success means a response status of "su" or "s" in any letter case, so "SU" shows
                // the charges, GST and verified-name rows; any other status, or a null response,
                // hides them together with the invoice row. A null status string throws here and
                // leaves the visibilities as inflated.
                if (transConfrm != null && (transConfrm.getResponseStatus().equalsIgnoreCase("su") || transConfrm.getResponseStatus().equalsIgnoreCase("s"))) {
                    gstNumber.setVisibility(View.VISIBLE);
                    totalCharges.setVisibility(View.VISIBLE);
                    llTotalCharges.setVisibility(View.VISIBLE);
                    llGSTNo.setVisibility(View.VISIBLE);
                    llBeneVerifiedName.setVisibility(View.VISIBLE);
                    // The invoice row appears only on success and only when the flag equals "Y",
                    // ignoring case.
                    if (invoiceValue != null && invoiceValue.equalsIgnoreCase("Y")) {
                        shareInvoice.setVisibility(View.VISIBLE);
                    } else {
                        shareInvoice.setVisibility(View.GONE);
                    }
                } else {
                    gstNumber.setVisibility(View.GONE);
                    totalCharges.setVisibility(View.GONE);
                    llTotalCharges.setVisibility(View.GONE);
                    llGSTNo.setVisibility(View.GONE);
                    shareInvoice.setVisibility(View.GONE);
                    llBeneVerifiedName.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Listeners go on both the invoice row and the inner share button; onClick treats the
            // two the same.
            shareInvoice.setOnClickListener(this);
            share.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // Fills every field from the response: the sender mobile is prefixed with two spaces,
            // the total with the rupee string resource, and the description and remarks are
            // rendered from HTML. With a null response all fields keep their layout text.
            if (transConfrm != null) {
                senderMobile.setText("  "+transConfrm.getSenderMobile());
                String beneNameVal = transConfrm.getBeneName();
                beneName.setText(beneNameVal);
                beneIFSC.setText(transConfrm.getBankIfscCode());
                beneAcccNo.setText(transConfrm.getBeneAccont());
                transId.setText(transConfrm.getTransId());
                totalCharges.setText(mContext.getResources().getString(R.string.rupayy)+transConfrm.getTotalAmount());
                dateTime.setText(transConfrm.getDateTime());
                gstNumber.setText(transConfrm.getGstNumber());
                bene_verified_name.setText(transConfrm.getBeneBankName());
                responseDescText.setText(Html.fromHtml(transConfrm.getResponseDesc()));
                text_page.setVisibility(View.VISIBLE);
                text_page.setText(Html.fromHtml(transConfrm.getRemarks()));
                layoutText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Dispatches on real request codes as well as codes produced by onRequestPermissionsResult:
     * 3111 reopens a prompt whose Proceed retries generation, 3101 offers to open the app's
     * settings page, and WRITE_STORAGE starts the PDF task. Any other code, such as 201, 3000 to
     * 3003, 6712, 6713 or 99, matches no branch and leads to no action.
     */
    public void onPermissionsGranted(final int requestCode) {
        try {
            if (requestCode == 3111) {
                String title = getString(R.string.read_write_storage_title);
                String description = getString(R.string.to_share_invoice);
                promptDialogPermission(title, description, false);
            } else if (requestCode == 3101) {
                String title = getString(R.string.read_write_storage_title);
                String description = getString(R.string.read_write_storage_app_setting);
                dialogPermissionWithoutProceed(title, description);
            } else if (requestCode == WRITE_STORAGE) {
                new GenerateDMTPDFDocument().execute();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when every
        // result is granted; for example, results {0, -1} sum to -1 and fall through to the
        // request-code branches. An empty result array, which Android delivers when a request is
        // interrupted, also fails the length test.
        int permissionCheck = 0;
        for (final int permission : grantResults) {
            permissionCheck += permission;
        }
        if ((grantResults.length > 0) && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else if (requestCode == 20 || requestCode == 70 || requestCode == 80) {
            onPermissionsGranted(201);
        }
        else if (requestCode == 30) {
            // Checked in order: camera not granted with no rationale to show maps to 3001, camera
            // still not granted maps to 3000, then the storage checks map to 3002 and 3003, and
            // anything else maps to 3000.
            if (!hasPermissions(mContext, CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, CAMERA)) {
                onPermissionsGranted(3001);
            } else if (!hasPermissions(mContext, CAMERA)) {
                onPermissionsGranted(3000);
            } else if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(3002);
            } else if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(3003);
            } else {
                onPermissionsGranted(3000);
            }
        } else if (requestCode == WRITE_STORAGE) {
            // A refused storage request goes to 3101, the settings prompt, when
            // CommonUtility.hasPermissionsWithRational returns false, and otherwise to 3111, the
            // retry prompt.
            if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(3101);
            } else {
                onPermissionsGranted(3111);
            }
        } else if (requestCode == 32) {
            // Location counts as refused for good when it is not granted and Android would not
            // show a rationale for it.
            boolean isDeniedPermission = !hasPermissions(mContext, ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, ACCESS_FINE_LOCATION);
            if (isDeniedPermission) {
                onPermissionsGranted(6712);
            } else {
                onPermissionsGranted(6713);
            }

        } else {
            // Every other refused request code ends at 99.
            onPermissionsGranted(99);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable in touch mode and hold focus, or the key listener
        // below receives no key events; each resume replaces the previously set listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of back is handled. Returning true consumes it, so the dialog
                // does not also run its own back handling for that event; every other key returns
                // false and passes through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        dismiss();
                        if (yblBeneVerifyInterface != null) {
                            yblBeneVerifyInterface.yblBeneVerifyListener();
                        }else
                            dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Non-default constructor, hence the lint suppression; Android recreates fragments through the
     * no-argument constructor, so the listener and flags set here do not survive recreation.
     */
    @SuppressLint("ValidFragment")
    public RKBYBLBeneVeriStatus(RKBYBLBeneVerifyDialog.YBLBeneVerifyInterface yblBeneVerifyInterface, boolean doRefreshBalance, boolean hitApiOnCancel) {
        this.yblBeneVerifyInterface = yblBeneVerifyInterface;
        this.doRefreshBalance = doRefreshBalance;
        this.hitApiOnCancel = hitApiOnCancel;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        try {
            // getDialog() is null when the fragment is not shown as a dialog, and there is then no
            // window to size.
            if (dialog == null) return;

            int width = mContext.getResources().getDisplayMetrics().widthPixels;

            // A factor of 1.0 makes the dialog exactly the screen width, for example 1080 pixels
            // on a display 1080 pixels wide; the height wraps the content and the gravity below
            // pins it to the bottom.
            int dialogWidth = (int) (width * 1.0f);

            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Returns true without checking below API 23, where permissions are granted at install, or
     * when context or the array is null; otherwise it stops at the first permission not granted.
     * An empty array also yields true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        // Records the message resource for this request code, then sums the check results the same
        // way onRequestPermissionsResult does. A total of 0 means all are granted, and
        // onPermissionsGranted runs at once, which for WRITE_STORAGE starts the PDF task. Any
        // refusal asks through the fragment's own requestPermissions, so the answer returns to
        // this fragment's onRequestPermissionsResult.
        mErrorString = new SparseIntArray();
        mErrorString.put(requestCode, stringId);
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (final String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(mContext, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission);
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(requestedPermissions, requestCode);
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * Shows a two-button permission dialog; on Proceed it repeats the same API-level and
     * permission checks as onClick, so a user who has now granted access gets the PDF and is
     * otherwise asked again.
     */
    private void promptDialogPermission(String title, String description, boolean isWebView) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit),
                    R.layout.permission_dialog, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isOk) {
                            if (isOk) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                                                new GenerateDMTPDFDocument().execute();
                                            } else {
                                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                                        R.string.app_name, WRITE_STORAGE);
                                            }
                                        }
                                    } else {
                                        new GenerateDMTPDFDocument().execute();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * On Proceed it opens this app's system details page, addressed by a package URI built from
     * the app's own package name; when the callback reports false, nothing happens.
     */
    private void dialogPermissionWithoutProceed(String title, String description) {
        try {

            String positiveBtnName = "Proceed";
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, positiveBtnName, getString(R.string.exit),
                    R.layout.permission_dialog, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isOk) {
                            if (isOk) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the receipt in three steps: a progress dialog on the UI thread, the file write on a
     * worker thread, then dismissal and sharing on the UI thread. As an inner class it reads
     * mContext, senderName and transConfrm from the enclosing fragment, so the fragment must still
     * be attached; requireContext throws otherwise.
     */
    public class GenerateDMTPDFDocument extends AsyncTask<Void, Void, Void> {

        /**
         * Progress dialog created in onPreExecute and dismissed in onPostExecute; if creation
         * fails it stays null, and the later dismiss call throws and is logged.
         */
        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = AlertManagerKt.simpleDialog(mContext, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null)
                    dialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... params) {

            // pdfComplete turns true only after document.close() returns; the finally block uses
            // it to delete a half-written file, which lets onPostExecute tell success from failure
            // with exists().
            FileOutputStream pdfStream = null;
            boolean pdfComplete = false;
            try {
                // A4 page with 40-point margins on every side, leaving 515 points of width for
                // content.
                Document document = new Document(PageSize.A4, 40.0f, 40.0f, 40.0f, 40.0f);
                String outPath = requireContext().getCacheDir().getAbsolutePath();
                // Fixed file name in the cache directory, so each run overwrites the previous
                // receipt; the cleanup and onPostExecute rebuild the same path from that name.
                String pdfPath = new File(outPath, "YBL Bene Invoice.pdf").getAbsolutePath();
                pdfStream = new FileOutputStream(pdfPath);
                // The writer is bound to the document before open(), so everything added
                // afterwards is written to pdfStream.
                PdfWriter writer = PdfWriter.getInstance(document, pdfStream);

                int footerHeight;
                // Two-column table handed to MyFooter; its columns are fixed at 36 and 500 points,
                // 536 in total, and locked so those widths are used instead of the percentage.
                PdfPTable headerTable = new PdfPTable(2);
                headerTable.setWidthPercentage(100f);
                float documentWidth = document.getPageSize().getWidth();
                headerTable.setTotalWidth(new float[]{36f, 500f});
                headerTable.setLockedWidth(true);

                // With the stored flag "Y", the table gets an extra first row of icon and message
                // and the footer height becomes 102; otherwise it holds only the shield row and
                // the height is 52. An absent key reads as empty and takes the 52 branch.
                String isDisplay = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pdfTransVisiblity", "");
                if (isDisplay.equalsIgnoreCase("Y")) {
                    try {
                        final AssetManager assetManager = mContext.getAssets();
                        InputStream inp = assetManager.open("whatsapp_icon_pdf.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(inp);
                        inp.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Each asset is decoded to a Bitmap and re-encoded as PNG bytes, because
                        // iText's Image.getInstance is given a byte array, not an Android Bitmap.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image imgValue = Image.getInstance(stream.toByteArray());
                        PdfPCell cellValue = new PdfPCell(imgValue);
                        // The icon cell has left, top and bottom borders and the message cell top,
                        // bottom and right, so together they form one boxed row.
                        cellValue.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.TOP);
                        cellValue.setPadding(8f);
                        cellValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cellValue.setHorizontalAlignment(Element.ALIGN_LEFT);
                        headerTable.addCell(cellValue);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String message = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pdfTransMessage", "");
                        Font postColonFont = FontFactory.getFont("Helvetica-Bold", 12);
                        final Phrase phrase = new Phrase(10f, message, postColonFont);
                        PdfPCell cellValue1 = new PdfPCell(phrase);
                        cellValue1.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
                        cellValue1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cellValue1.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cellValue1.setPaddingRight(5f);
                        cellValue1.setPaddingLeft(18f);
                        headerTable.addCell(cellValue1);
                        footerHeight = 102;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure while building the message cell returns early; the finally
                        // block still runs with pdfComplete false, deletes the file, and
                        // onPostExecute then shows the unable-to-share alert.
                        return null;
                    }
                } else
                    footerHeight = 52;
                try {
                    final AssetManager assetManager = mContext.getAssets();
                    InputStream inp = assetManager.open("shield.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(inp);
                    inp.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image imgValue = Image.getInstance(stream.toByteArray());
                    PdfPCell cellValue = new PdfPCell(imgValue);
                    cellValue.setPaddingTop(15f);
                    cellValue.setBorder(Rectangle.NO_BORDER);
                    cellValue.setVerticalAlignment(Element.ALIGN_CENTER);
                    cellValue.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    headerTable.addCell(cellValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Company name comes from preferences with a fixed fallback; this cell completes
                // the shield row.
                String org = "Your money is secure with " + PreferenceManager.getDefaultSharedPreferences(mContext).getString("company_name", "Example Pay");
                Phrase phraseEmpty = new Phrase(org);
                PdfPCell cel = new PdfPCell(phraseEmpty);
                cel.setBorder(Rectangle.NO_BORDER);
                cel.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel.setHorizontalAlignment(Element.ALIGN_LEFT);
                cel.setPaddingTop(15f);
                headerTable.addCell(cel);
                // The footer table and its height go to MyFooter, which is registered as the
                // writer's page event before document.open(), so it is in place from the first
                // page.
                MyFooter myFooter = new MyFooter(headerTable, footerHeight);

                writer.setPageEvent(myFooter);
                document.open();
                Chunk glue = new Chunk(new VerticalPositionMark());
                Font fontPos = FontFactory.getFont("Helvetica-Bold", 12);

                final Phrase phrasePos = new Phrase(10f, " ", fontPos);
                Paragraph space = new Paragraph(phrasePos);

                // Top header row: the logo scaled to 165 by 30 points on the left and an empty
                // right-aligned cell in the second column, since a two-column PdfPTable draws only
                // complete rows.
                PdfPTable headerTable1 = new PdfPTable(2);
                headerTable1.setWidthPercentage(100f);

                try {
                    final AssetManager assetManager = mContext.getAssets();
                    InputStream inp = assetManager.open("yes_pdf.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(inp);
                    inp.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image imgValue = Image.getInstance(stream.toByteArray());
                    imgValue.scaleAbsolute(165, 30);
                    PdfPCell cellValue = new PdfPCell(imgValue);
                    cellValue.setBorder(Rectangle.NO_BORDER);
                    cellValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    headerTable1.addCell(cellValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                space.add(new Chunk(glue));
                try {
                    Font headFont1 = FontFactory.getFont("Helvetica-Bold", 15);
                    final Phrase phrase2 = new Phrase(60f, "", headFont1);
                    Paragraph heading1 = new Paragraph(phrase2);
                    PdfPCell cellValue1 = new PdfPCell(heading1);
                    cellValue1.setBorder(Rectangle.NO_BORDER);
                    cellValue1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    headerTable1.addCell(cellValue1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                document.add(headerTable1);

                Font headFont = FontFactory.getFont("Helvetica-Bold", 15);
                final Phrase phrasee = new Phrase(40f, "Sender Details", headFont);
                Paragraph head = new Paragraph(phrasee);
                head.setAlignment(Element.ALIGN_LEFT);
                document.add(head);

                // The name comes from the fragment argument, not the response; the local variable
                // shadows the field, hence the explicit RKBYBLBeneVeriStatus.this.
                String senderName = "Name: " + RKBYBLBeneVeriStatus.this.senderName;
                Font dateFont = FontFactory.getFont("Helvetica", 13);
                Phrase datePh = new Phrase(senderName, dateFont);
                Paragraph dateCurrent = new Paragraph(datePh);
                dateCurrent.setAlignment(Element.ALIGN_LEFT);
                document.add(dateCurrent);

                // The value is getBeneBankName, the same value shown in bene_verified_name on
                // screen.
                String senderName1 = "Bank Verified Name: " + transConfrm.getBeneBankName();
                Font dateFont1 = FontFactory.getFont("Helvetica", 13);
                Phrase datePh1 = new Phrase(senderName1, dateFont1);
                Paragraph dateCurrent1 = new Paragraph(datePh1);
                dateCurrent1.setAlignment(Element.ALIGN_LEFT);
                document.add(dateCurrent1);

                String senderMobile = "Mobile: " + transConfrm.getSenderMobile();
                Font dateFont2 = FontFactory.getFont("Helvetica", 13);
                Phrase datePh2 = new Phrase(senderMobile, dateFont2);
                Paragraph dateCurrent2 = new Paragraph(datePh2);
                dateCurrent2.setAlignment(Element.ALIGN_LEFT);
                document.add(dateCurrent2);

                String gstNumber = "GST Number: " + transConfrm.getGstNumber();
                Font dateFont3 = FontFactory.getFont("Helvetica", 13);
                Phrase datePh3 = new Phrase(gstNumber, dateFont3);
                Paragraph dateCurrent3 = new Paragraph(datePh3);
                dateCurrent3.setAlignment(Element.ALIGN_LEFT);
                document.add(dateCurrent3);

                // Date line without a label; concatenating with "" turns a null date into the text
                // "null".
                String dateTime = "" + transConfrm.getDateTime();
                Font dateFont4 = FontFactory.getFont("Helvetica", 13);
                Phrase datePh4 = new Phrase(dateTime, dateFont4);
                Paragraph dateCurrent4 = new Paragraph(datePh4);
                dateCurrent4.setAlignment(Element.ALIGN_LEFT);
                document.add(dateCurrent4);

                // The VerticalPositionMark chunk acts as glue: it pushes the response description
                // added after it to the right edge of the transaction id's line.
                Chunk gluee = new Chunk(new VerticalPositionMark());
                String transId = "Trans. ID: " + transConfrm.getTransId();
                Font dateFont5 = FontFactory.getFont("Helvetica", 13);
                Phrase datePh5 = new Phrase(30f, transId, dateFont5);
                Paragraph dateCurrent5 = new Paragraph(datePh5);
                dateCurrent5.add(new Chunk(gluee));
                dateCurrent5.add(transConfrm.getResponseDesc());
                document.add(dateCurrent5);

                // A blank line with 30-point leading separates the details from the amount table.
                Font headFontt = FontFactory.getFont("Helvetica", 15);
                final Phrase phraset = new Phrase(30f, " ", headFontt);
                Paragraph headt = new Paragraph(phraset);
                document.add(headt);

                // Four-column table: the first four calls fill the bold header row, and the next
                // four fill one value row in the same column order.
                PdfPTable loadTable = new PdfPTable(4);
                loadTable.setWidthPercentage(100f);

                setUpBillerTable("Beneficiary", null, loadTable, 1, true);
                setUpBillerTable("Amount (INR)", null, loadTable, 1, true);
                setUpBillerTable("Charges (INR)", null, loadTable, 1, true);
                setUpBillerTable("Total Amount (INR)", null, loadTable, 1, true);

                setUpBillerTable(transConfrm.getBeneName(), null, loadTable, 1, false);
                setUpBillerTable(transConfrm.getAmount(), null, loadTable, 1, false);
                setUpBillerTable(transConfrm.getCharges(), null, loadTable, 1, false);
                String totalAmntStr = transConfrm.getTotalAmount();
                setUpBillerTable(totalAmntStr, null, loadTable, 1, false);

                document.add(loadTable);

                // The total is turned into words from its string form by NumToWords.
                String totalAmntWrds = NumToWords.convert(totalAmntStr);

                // The label column is the label's width, measured in iText's default base font at
                // 12 points, plus 18 points; the value column takes 519 minus that width, so the
                // two always total 537 points. For example, a label measuring 130 points gives
                // columns of 148 and 389.
                float amntInWrds = BaseFont.createFont().getWidthPoint("   Total Amount in Words:", 12);
                PdfPTable totalAmntTable = new PdfPTable(2);
                totalAmntTable.setSpacingBefore(3);
                totalAmntTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                totalAmntTable.setTotalWidth(new float[]{18 + amntInWrds, 519 - amntInWrds});
                totalAmntTable.setLockedWidth(true);
                Font accountNumFont = FontFactory.getFont("Helvetica-Bold", 12);
                final Phrase accountNumPhrase = new Phrase("   Total Amount in Words:", accountNumFont);
                PdfPCell descCell = new PdfPCell(accountNumPhrase);
                descCell.setBorder(Rectangle.NO_BORDER);
                descCell.setPaddingTop(20f);
                totalAmntTable.addCell(descCell);

                Font accountNoValFont = FontFactory.getFont("Helvetica", 12);
                final Phrase accountNoValPhrase = new Phrase(totalAmntWrds, accountNoValFont);
                PdfPCell accountNoValCell = new PdfPCell(accountNoValPhrase);
                accountNoValCell.setBorder(Rectangle.NO_BORDER);
                accountNoValCell.setPaddingTop(20f);
                totalAmntTable.addCell(accountNoValCell);

                document.add(totalAmntTable);


                // Same label-and-value pattern with 15 points added, 534 in total; each detail row
                // has its own try, so a failure drops only that row and the document continues.
                try {
                    String accountNum = transConfrm.getBeneAccont();
                    float accountNumWidth = BaseFont.createFont().getWidthPoint("  Account Number: ", 12);
                    PdfPTable accountNumTable = new PdfPTable(2);
                    accountNumTable.setSpacingBefore(10);
                    accountNumTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    accountNumTable.setTotalWidth(new float[]{15 + accountNumWidth, 519 - accountNumWidth});
                    accountNumTable.setLockedWidth(true);
                    Font accountNumFont1 = FontFactory.getFont("Helvetica-Bold", 12);
                    final Phrase accountNumPhrase1 = new Phrase("  Account Number: ", accountNumFont1);
                    PdfPCell descCell1 = new PdfPCell(accountNumPhrase1);
                    descCell1.setBorder(Rectangle.NO_BORDER);
                    accountNumTable.addCell(descCell1);

                    Font accountNoValFont1 = FontFactory.getFont("Helvetica", 12);
                    final Phrase accountNoValPhrase1 = new Phrase(accountNum, accountNoValFont1);
                    PdfPCell accountNoValCell1 = new PdfPCell(accountNoValPhrase1);
                    accountNoValCell1.setBorder(Rectangle.NO_BORDER);
                    accountNumTable.addCell(accountNoValCell1);

                    document.add(accountNumTable);
                }catch (Exception e){
                    e.printStackTrace();
                }


                // IFSC row adds 6 points to its label, giving 525 in total.
                try {
                    String bankIFSC = transConfrm.getBankIfscCode();
                    float bankIFSCWidth = BaseFont.createFont().getWidthPoint(" IFSC Code: ", 12);
                    PdfPTable bankIFSCTable = new PdfPTable(2);
                    bankIFSCTable.setSpacingBefore(10);
                    bankIFSCTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    bankIFSCTable.setTotalWidth(new float[]{6 + bankIFSCWidth, 519 - bankIFSCWidth});
                    bankIFSCTable.setLockedWidth(true);
                    Font bankIFSCNoFont = FontFactory.getFont("Helvetica-Bold", 12);
                    final Phrase accountNumPhrase1 = new Phrase(" IFSC Code: ", bankIFSCNoFont);
                    PdfPCell descCell1 = new PdfPCell(accountNumPhrase1);
                    descCell1.setBorder(Rectangle.NO_BORDER);
                    bankIFSCTable.addCell(descCell1);

                    Font bankIFSCValFont = FontFactory.getFont("Helvetica", 12);
                    final Phrase accountNoValPhrase1 = new Phrase(bankIFSC, bankIFSCValFont);
                    PdfPCell accountNoValCell1 = new PdfPCell(accountNoValPhrase1);
                    accountNoValCell1.setBorder(Rectangle.NO_BORDER);
                    bankIFSCTable.addCell(accountNoValCell1);

                    document.add(bankIFSCTable);
                }catch (Exception e){
                    e.printStackTrace();
                }



                // Remittance row adds 16 points to its label, giving 535 in total.
                try {
                    String remitteMode = transConfrm.getRemitteMode();
                    float remitNumWidth = BaseFont.createFont().getWidthPoint("  Remittance Type: ", 12);
                    PdfPTable remitTable = new PdfPTable(2);
                    remitTable.setSpacingBefore(10);
                    remitTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    remitTable.setTotalWidth(new float[]{16 + remitNumWidth, 519 - remitNumWidth});
                    remitTable.setLockedWidth(true);
                    Font remitNumFont1 = FontFactory.getFont("Helvetica-Bold", 12);
                    final Phrase accountNumPhrase1 = new Phrase("  Remittance Type: ", remitNumFont1);
                    PdfPCell descCell1 = new PdfPCell(accountNumPhrase1);
                    descCell1.setBorder(Rectangle.NO_BORDER);
                    remitTable.addCell(descCell1);

                    Font remitNumValFont1 = FontFactory.getFont("Helvetica", 12);
                    final Phrase accountNoValPhrase1 = new Phrase(remitteMode, remitNumValFont1);
                    PdfPCell accountNoValCell1 = new PdfPCell(accountNoValPhrase1);
                    accountNoValCell1.setBorder(Rectangle.NO_BORDER);
                    remitTable.addCell(accountNoValCell1);

                    document.add(remitTable);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                Font gstFont = FontFactory.getFont("Helvetica", 13);
                Phrase datePh7 = new Phrase("Transaction charges are inclusive of GST.", gstFont);
                Paragraph gstText =new Paragraph(datePh7);
                gstText.setAlignment(Element.ALIGN_LEFT);
                document.add(gstText);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                // The note row adds 6 points to its label and leaves 40 points of space above it.
                float noteFontWidth = BaseFont.createFont().getWidthPoint(" Note:", 12);
                PdfPTable disNoteTable = new PdfPTable(2);
                disNoteTable.setSpacingBefore(40);
                disNoteTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                disNoteTable.setTotalWidth(new float[]{6 + noteFontWidth, 519 - noteFontWidth});
                disNoteTable.setLockedWidth(true);
                Font disclaimerFont = FontFactory.getFont("Helvetica-Bold", 12);
                final Phrase accountNumPhrase1 = new Phrase(" Note:", disclaimerFont);
                PdfPCell descCell1 = new PdfPCell(accountNumPhrase1);
                descCell1.setBorder(Rectangle.NO_BORDER);
                disNoteTable.addCell(descCell1);

                Font disclaimerFont2 = FontFactory.getFont("Helvetica", 12);
                final Phrase accountNumPhrase2 = new Phrase("This is a computer generated receipt and does not require any physical signature.", disclaimerFont2);
                PdfPCell descCell21 = new PdfPCell(accountNumPhrase2);
                descCell21.setBorder(Rectangle.NO_BORDER);
                disNoteTable.addCell(descCell21);
                document.add(disNoteTable);
                // close() finishes writing the document, and only after it returns is the file
                // marked complete.
                document.close();
                pdfComplete = true;

            }  catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (pdfStream != null)
                        pdfStream.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // After any failure, including the early return above, the partial file is
                // deleted, so onPostExecute finds no file and shows the unable-to-share alert.
                if (!pdfComplete) {
                    new File(mContext.getCacheDir(), "YBL Bene Invoice.pdf").delete();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // dialog is null if onPreExecute failed; the resulting exception is logged and
                // sharing still goes ahead.
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Both branches share the cached file through FileProvider as a content URI in a
                // chooser, and both show an alert when the file does not exist; only the branch
                // below API 24 adds FLAG_GRANT_READ_URI_PERMISSION.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    String fileName = "YBL Bene Invoice.pdf";
                    File outputFile = new File(requireContext().getCacheDir().getAbsolutePath(), fileName);
                    if (outputFile.exists()) {
                        Uri shareUri = FileProvider.getUriForFile(mContext, "in.calnoria.fileprovider", outputFile);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
                    } else {
                        AlertManagerKt.showDismissAlertDialog(mContext, "", getResources().getString(R.string.share_unable_receipt));
                    }
                } else {
                    try {
                        String fileName = "YBL Bene Invoice.pdf";
                        File outputFile = new File(requireContext().getCacheDir().getAbsolutePath(), fileName);
                        if (outputFile.exists()) {
                            Uri pdfUri = FileProvider.getUriForFile(mContext, "in.calnoria.fileprovider", outputFile);
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("application/pdf");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
                        } else {
                            AlertManagerKt.showDismissAlertDialog(mContext, "", getResources().getString(R.string.share_unable_receipt));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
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
    }

    /**
     * Adds one cell to the given table. Bold cells use Helvetica-Bold 15 with 10 points of padding
     * on every side; plain cells use Helvetica 15 with 20 points above and below and 10 on the
     * left. colspan is applied only when above 1.
     */
    private void setUpBillerTable(String accountNoVal, PdfPCell loadTableCell, PdfPTable loadTable, int colspan, boolean boldFont) {

        Font footerFont;
        if (boldFont)
            footerFont = FontFactory.getFont("Helvetica-Bold", 15);
        else
            footerFont = FontFactory.getFont("Helvetica", 15);
        PdfPCell sNoHdr = new PdfPCell(new Phrase(accountNoVal, footerFont));
        if (colspan > 1) {
            sNoHdr.setColspan(colspan);
        }
        sNoHdr.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (!boldFont) {
            sNoHdr.setPaddingTop(20f);
            sNoHdr.setPaddingBottom(20f);
            sNoHdr.setPaddingLeft(10f);
        } else {
            sNoHdr.setPadding(10f);
        }
        loadTable.addCell(sNoHdr);
    }
}
