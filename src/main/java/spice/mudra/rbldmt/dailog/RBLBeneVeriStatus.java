/*
 * Shows the result of a beneficiary verification as a full-width dialog pinned to the bottom of
 * the screen and, on request, builds a PDF receipt and opens the system share sheet for it. The
 * transaction response arrives as the "data" argument, and onCreateView copies its payload into
 * the layout and decides which blocks are visible. Share taps go through a storage-permission
 * path, checked only from Android N up, whose result codes pass through onPermissionsGranted to
 * the GenerateDMTPDFDocument task. That task writes the PDF to a fixed name in the cache directory
 * on a background thread and then shares it on the UI thread, relying on mContext being set in
 * onAttach.
 */
package spice.mudra.rbldmt.dailog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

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

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.MyFooter;
import spice.mudra.rbldmt.responses.RBLTransactionResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NumToWords;
import spice.mudra.yblmodule.YBLBeneVerifyDialog;

/**
 * Acts as its own click listener for the close button, the share button and the share-invoice row.
 * The host supplies the verification callback through the three-argument constructor.
 */
public class RBLBeneVeriStatus extends DialogFragment implements View.OnClickListener {
    /**
     * Request code for the storage permission request. onPermissionsGranted treats it as the
     * signal to build the PDF, and a denial under this code is turned into 3101 or 3111.
     */
    private static final int WRITE_STORAGE = 31;
    private TextView bene_verified_name, senderMobile, beneName, beneIFSC, beneAcccNo, beneMobile, transId;
    private TextView totalCharges, dateTime;
    private TextView closeBtn, responseDescText, gstNumber;
    private TextView text_page;
    private ImageView ivImageName;
    private LinearLayout shareInvoice, llBeneficiary, llBeneVerifiedName;
    /**
     * Filled from the "status" argument in onCreateView, and stays empty if the arguments are
     * missing.
     */
    private String status = "";
    /**
     * Host activity captured in onAttach. Every permission check, preference read and PDF path
     * lookup goes through it, so it is null until the fragment is attached.
     */
    private Context mContext;
    private boolean hitApiOnCancel, doRefreshBalance;
    /**
     * Host callback run after the dialog closes through the close button or the back key. It is
     * null when the fragment was built with the no-argument constructor, and then only dismiss
     * runs.
     */
    private YBLBeneVerifyDialog.YBLBeneVerifyInterface yblBeneVerifyInterface;
    /**
     * Transaction response parcelled in the "data" argument. It is read in onCreateView and later
     * by the PDF task, which uses it without checking that it is set.
     */
    RBLTransactionResponse transConfrm;
    private Button share;
    LinearLayout senderLayout, layoutText, llTotalCharges, llGSTNo, verificationLayout;
    /**
     * Maps the most recent permission request code to its message string id. It is rebuilt on each
     * requestAppPermissions call, so it holds exactly one entry.
     */
    private SparseIntArray mErrorString;

    /**
     * Stores the callback and two flags. The annotation silences the lint rule against fragments
     * with argument constructors; a recreated fragment comes back through the empty constructor
     * and loses these values.
     */
    @SuppressLint("ValidFragment")
    public RBLBeneVeriStatus(YBLBeneVerifyDialog.YBLBeneVerifyInterface yblBeneVerifyInterface, boolean doRefreshBalance, boolean hitApiOnCancel) {
        this.yblBeneVerifyInterface = yblBeneVerifyInterface;
        this.doRefreshBalance = doRefreshBalance;
        this.hitApiOnCancel = hitApiOnCancel;
    }

    /**
     * Lets the framework recreate the fragment after a configuration change or a process restore.
     * Fields set by the other constructor then keep their default values.
     */
    public RBLBeneVeriStatus() {

    }

    /**
     * Used when storage permission was denied and CommonUtility.hasPermissionsWithRational returns
     * false. Proceed opens this app's system details page, addressed by a package URI built from
     * mContext's package name, so the user can grant access there.
     */
    private void dialogPermissionWithoutProceed(String title, String des) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, des, "Proceed", getString(R.string.exit), R.layout.permission_dialog, enable -> {
                if (enable) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
                // The callback's Java form must return a value, and null stands for no result.
                return null;
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Static bridge the background PDF task uses to add one cell to a table. The cell argument is
     * replaced inside setUpBillerTable, so callers can pass null.
     */
    public static void addBillerRow(RBLBeneVeriStatus rblBeneVeriStatus, String text, PdfPCell pdfPCell, PdfPTable pdfPTable, int colspan, boolean bold) {
        rblBeneVeriStatus. setUpBillerTable(text, pdfPCell, pdfPTable, colspan, bold);
    }

    /**
     * Shown when storage was denied but the rationale check passed. Proceed retries: below N, or
     * when access is already granted, it builds the PDF at once; otherwise it asks again with
     * WRITE_STORAGE, and a further denial can lead back to this dialog.
     */
    private void promptDialogPermission(String title, String des, final boolean isDocumentPermission) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, des, "Proceed", getString(R.string.exit), R.layout.permission_dialog, enable -> {
                if (enable) {
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            if (hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                                new GenerateDMTPDFDocument().execute();
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            new GenerateDMTPDFDocument().execute();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
                return null;
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds one cell of the four-column amount table in 15-point Helvetica. Bold header cells get
     * 10 points of padding all round, while value cells get 20 above and below and 10 on the left,
     * so value rows stand taller. Colspan is set only when it is above one, because one is the
     * default.
     */
    private void setUpBillerTable(String address, PdfPCell cell, PdfPTable table, int colspan, boolean bBoldFont) {
        Font font;
        if (bBoldFont) {
            font = FontFactory.getFont("Helvetica-Bold", 15);
        } else {
            font = FontFactory.getFont("Helvetica", 15);
        }
        // Reassigning the parameter never changes the caller's reference, so each call adds a
        // fresh cell to the table.
        cell = new PdfPCell(new Phrase(address, font));

        if (colspan > 1) {
            cell.setColspan(colspan);
        }
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        if (bBoldFont) {
            cell.setPadding(10.0f);
        } else {
            cell.setPaddingTop(20.0f);
            cell.setPaddingBottom(20.0f);
            cell.setPaddingLeft(10.0f);
        }
        table.addCell(cell);
    }

    /**
     * Returns false as soon as one permission is missing. Below Android M there are no runtime
     * permissions, so the loop is skipped and true is returned; a null context or a null array
     * also yields true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }


    @Override
    public void onClick(View view) {
        try {
            // Close path: log an analytics event, dismiss, then notify the host so it can continue
            // its own flow. With no callback it simply dismisses again.
            if (view == closeBtn) {
                try {
                    MudraApplication.setGoogleEvent("" + this.getClass().getSimpleName() + "- Do Transaction close clicked", "clicked", "Do Transaction close clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                dismiss();
                try {
                    if (yblBeneVerifyInterface != null) {
                        yblBeneVerifyInterface.yblBeneVerifyListener();
                    }else {
                        dismiss();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (view == shareInvoice || view == share) {
                try {
                    MudraApplication.setGoogleEvent("" + this.getClass().getSimpleName() + "- RBL Bene invoice generated", "Clicked", "RBL Bene invoice generated");
                } catch (Exception e) {
                    // analytics failures are ignored
                }
                try {
                    // The share button and the invoice row both arrive here. From Android N up,
                    // the read/write permissions must already be granted; otherwise they are
                    // requested with WRITE_STORAGE, and onPermissionsGranted builds the PDF after
                    // the grant. Older versions build at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                            new GenerateDMTPDFDocument().execute();
                        } else {
                            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                        }
                    } else {
                        new GenerateDMTPDFDocument().execute();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window content is set, which DialogFragment does
        // after this method returns; calling it later throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Outside taps are ignored, so the result stays on screen until it is closed on
            // purpose.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bene_verification_status, container, false);

        try {
            // A transparent background lets the layout's own shape show through. The dim amount
            // comes from Constants.DIALOG_BACK_RANGE.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            senderLayout = view.findViewById(R.id.sender_layout);
            layoutText = view.findViewById(R.id.layout_text);
            llTotalCharges = view.findViewById(R.id.llTotalCharges);
            llGSTNo = view.findViewById(R.id.llGSTNo);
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
            // The beneficiary block is always hidden here, while the verified-name block is
            // switched on or off by the status check below.
            llBeneficiary.setVisibility(View.GONE);
            try {
                ivImageName.setImageResource(R.drawable.rblbank);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // getArguments returns null when no arguments were set; the catch absorbs the
                // failure and status keeps its empty default.
                status = getArguments().getString("status");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            text_page = view.findViewById(R.id.text_page);
            closeBtn = view.findViewById(R.id.closeButton);
            closeBtn.setOnClickListener(this);
            responseDescText = view.findViewById(R.id.descText);
            // Unlike the status read, this one is guarded only by the outer try. Missing arguments
            // therefore skip the rest of the binding, including the share listeners, but the close
            // button still works because its listener was set above.
            transConfrm = (RBLTransactionResponse) getArguments().getParcelable("data");
            String isPrintInvoice = "";
            try {
                // The share-invoice row appears only when the stored "rbl_bene_invoice" preference
                // equals "Y", ignoring case. Any other value, or a failed read, leaves the row
                // hidden.
                isPrintInvoice = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bene_invoice", "");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // Success means a status of "su" or "s" in any case, for example "SU" or "S", and
                // only then are charges, GST and the verified name shown. A null status string
                // throws and is caught, leaving the layout's default visibility.
                if (transConfrm != null && (transConfrm.getResponseStatus().equalsIgnoreCase("su") || transConfrm.getResponseStatus().equalsIgnoreCase("s"))) {
                    gstNumber.setVisibility(View.VISIBLE);
                    totalCharges.setVisibility(View.VISIBLE);
                    llTotalCharges.setVisibility(View.VISIBLE);
                    llGSTNo.setVisibility(View.VISIBLE);
                    llBeneVerifiedName.setVisibility(View.VISIBLE);
                    if (isPrintInvoice != null && isPrintInvoice.equalsIgnoreCase("Y")) {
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
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            shareInvoice.setOnClickListener(this);
            share.setOnClickListener(this);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // Fills the fields in order. If a getter chain fails, such as an empty transDtls list
            // at the last step, fields already set keep their values and the rest keep the
            // layout's text.
            if (transConfrm != null) {
                senderMobile.setText("  " + transConfrm.getPayload().getRemitterMobileNo());
                String beneficiaryName = transConfrm.getPayload().getBeneName();
                beneName.setText(beneficiaryName);
                beneIFSC.setText(transConfrm.getPayload().getIfsc());
                beneAcccNo.setText(transConfrm.getPayload().getBeneAccountNo());
                transId.setText(transConfrm.getPayload().getTransId());
                totalCharges.setText(mContext.getResources().getString(R.string.rupayy) + transConfrm.getPayload().getTotalAmount());
                dateTime.setText(transConfrm.getPayload().getDateTime());
                gstNumber.setText(transConfrm.getPayload().getGstNumber());
                bene_verified_name.setText(transConfrm.getPayload().getBeneBankName());
                // The response text and the status text may carry HTML markup, so both pass
                // through Html.fromHtml.
                responseDescText.setText(Html.fromHtml(transConfrm.getResponseDesc()));
                text_page.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.VISIBLE);
                // Only the first transDtls entry is shown.
                text_page.setText(Html.fromHtml(transConfrm.getPayload().getTransDtls().get(0).getStatusDesc()));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return view;
    }

    /**
     * Dispatch point for every permission outcome, including denials that
     * onRequestPermissionsResult turns into follow-up codes. Three codes act: 3111 re-prompts,
     * 3101 offers the settings page and WRITE_STORAGE builds the PDF. Any other code, such as 201,
     * 99 or 3000, does nothing here.
     */
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_share_invoice), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                new GenerateDMTPDFDocument().execute();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int PermissionsCount = 0;
        for (int i : grantResults) {
            PermissionsCount += i;
        }

        if (grantResults.length > 0 && PermissionsCount == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else {
            // Denials are mapped to follow-up codes. In this fragment only the WRITE_STORAGE
            // branch leads to an action; the other request codes map to values that
            // onPermissionsGranted ignores.
            if (requestCode == 20 || requestCode == 70 || requestCode == 80) {
                int resCode = 201;
                onPermissionsGranted(resCode);
            } else if (requestCode == 30) {
                if (!hasPermissions(mContext, Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)) {
                    onPermissionsGranted(3001);
                } else if (!hasPermissions(mContext, Manifest.permission.CAMERA)) {
                    onPermissionsGranted(3000);
                } else if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                    onPermissionsGranted(3002);
                } else if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                    onPermissionsGranted(3003);
                } else {
                    onPermissionsGranted(3000);
                }
            } else if (requestCode == WRITE_STORAGE) {
                // When CommonUtility.hasPermissionsWithRational returns false, the user is steered
                // to app settings (3101). Otherwise a rationale dialog offers to try again (3111).
                if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                    onPermissionsGranted(3101);
                } else {
                    onPermissionsGranted(3111);
                }
            } else if (requestCode == 32) {
                if (!hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    onPermissionsGranted(6712);
                } else {
                    onPermissionsGranted(6713);

                }
            } else {
                onPermissionsGranted(99);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP fires once per press instead of on both down and up.
                // Returning true consumes the event, so the default cancel does not also run.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                             dismiss();
                            if (getVerifyInterface(RBLBeneVeriStatus.this) != null) {
                                getVerifyInterface(RBLBeneVeriStatus.this).yblBeneVerifyListener();
                            } else {
                                dismiss();
                            }

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            Dialog dialog = getDialog();
            // getDialog is null when the fragment is shown embedded rather than as a dialog, and
            // then there is no window to size.
            if (dialog == null) {
                return;
            }

            int width = mContext.getResources().getDisplayMetrics().widthPixels;

            // Multiplying by 1f keeps the full screen width. Height wraps the content, and bottom
            // gravity pins the window to the lower edge.
            getDialog().getWindow().setLayout((int) ((float) width * 1f), ViewGroup.LayoutParams.WRAP_CONTENT);

            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Adds up the checkSelfPermission results starting from GRANTED (0). Any denied entry (-1)
     * makes the sum negative; for example, two permissions with one denied gives -1 and triggers a
     * system request made through the fragment, so the result returns to this fragment's
     * onRequestPermissionsResult. If everything is granted it goes straight to
     * onPermissionsGranted with the same code.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        mErrorString = new SparseIntArray();
        mErrorString.put(requestCode, stringId);

        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(mContext, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission);
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(requestedPermissions, requestCode);
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * Builds the receipt PDF off the UI thread and shares it afterwards. It is an inner class so
     * it can reach transConfrm and the fragment's context. If the fragment is no longer attached
     * when onPostExecute starts the share intent, the resulting exception is only logged.
     */
    public class GenerateDMTPDFDocument extends AsyncTask<Void, Void, Void> {
        /**
         * Progress dialog shown in onPreExecute and dismissed in onPostExecute. It stays null if
         * creation failed, and the catch around dismiss covers that case.
         */
        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Runs on the UI thread before doInBackground, so the dialog is visible for the
                // whole build.
                dialog = AlertManagerKt.simpleDialog(getHostContext(RBLBeneVeriStatus.this), "", getResources().getString(R.string.creating_invoice));
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            FileOutputStream fos = null;
            File file = null;
            boolean completed = false;
            try {
                // A4 page with 40-point margins on every side, which leaves about 515 points of
                // width for content.
                Document document = new Document(PageSize.A4, 40, 40, 40, 40);
                String filename = "RBL Bene Invoice.pdf";
                String file_path = getHostContext(RBLBeneVeriStatus.this).getCacheDir().getAbsolutePath();
                file = new File(file_path, filename);

                fos = new FileOutputStream(file.getAbsolutePath());
                PdfWriter writer = PdfWriter.getInstance(document, fos);
                // Two-column footer table with a narrow 36-point icon column and a 500-point text
                // column. Locking the width makes these absolute points rather than ratios.
                PdfPTable table = new PdfPTable(2);
                table.setWidthPercentage(100);
                float[] myWidths = new float[]{36, 500};
                table.setTotalWidth(myWidths);
                table.setLockedWidth(true);
                // Footer height passed to MyFooter. It is 52 for the shield row alone and rises to
                // 102 when the optional message row is added above it.
                int rowheightvalue = 52;
                // When the "pdfTransVisiblity" preference equals "Y", a first footer row is added
                // with an icon and the "pdfTransMessage" text. The two cells split the borders
                // between them, so the row reads as one boxed block.
                if (PreferenceManager.getDefaultSharedPreferences(getHostContext(RBLBeneVeriStatus.this)).getString("pdfTransVisiblity", "").equalsIgnoreCase("Y")) {
                    try {
                        InputStream ims = getHostContext(RBLBeneVeriStatus.this).getAssets().open("whatsapp_icon_pdf.png");
                        Bitmap bmp = BitmapFactory.decodeStream(ims);
                        ims.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Re-encodes the decoded asset as PNG bytes for Image.getInstance; the
                        // quality value has no effect for PNG.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image imgWhatsapp = Image.getInstance(stream.toByteArray());

                        PdfPCell whatsAppImg = new PdfPCell(imgWhatsapp);
                        whatsAppImg.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                        whatsAppImg.setPadding(8);
                        whatsAppImg.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        whatsAppImg.setHorizontalAlignment(Element.ALIGN_LEFT);
                        table.addCell(whatsAppImg);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    String strpdfMsg = PreferenceManager.getDefaultSharedPreferences(getHostContext(RBLBeneVeriStatus.this)).getString("pdfTransMessage", "");
                    Font boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    // A leading of 10 keeps the message lines tight inside the boxed row.
                    Phrase myPhrase = new Phrase(10, strpdfMsg, boldFont);
                    PdfPCell whatsAppNumber = new PdfPCell(myPhrase);
                    whatsAppNumber.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                    whatsAppNumber.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    whatsAppNumber.setHorizontalAlignment(Element.ALIGN_LEFT);
                    whatsAppNumber.setPaddingRight(5);
                    whatsAppNumber.setPaddingLeft(18);

                    table.addCell(whatsAppNumber);
                    rowheightvalue = 102;
                }

                try {
                    InputStream ims = getHostContext(RBLBeneVeriStatus.this).getAssets().open("shield.png");
                    Bitmap bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image imgShield = Image.getInstance(stream.toByteArray());

                    PdfPCell shieldImgCell = new PdfPCell(imgShield);
                    shieldImgCell.setPaddingTop(15);
                    shieldImgCell.setBorder(PdfPCell.NO_BORDER);
                    shieldImgCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    shieldImgCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    table.addCell(shieldImgCell);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Falls back to a built-in name when "company_name" is not stored.
                String strCompName = PreferenceManager.getDefaultSharedPreferences(getHostContext(RBLBeneVeriStatus.this)).getString("company_name", "Acme Remit");
                String strmsg = "Your money is secure with " + strCompName;

                Phrase myPhrase1 = new Phrase(strmsg);
                PdfPCell paracell1 = new PdfPCell(myPhrase1);
                paracell1.setBorder(PdfPCell.NO_BORDER);
                paracell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                paracell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                paracell1.setPaddingTop(15);
                table.addCell(paracell1);
                // Registered before document.open so the footer is in place when the first page
                // starts.
                MyFooter event = new MyFooter(table, rowheightvalue);
                writer.setPageEvent(event);

                document.open();

                Chunk glue = new Chunk(new VerticalPositionMark());
                Font boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase myPhrase = new Phrase(10, " ", boldFont);
                Paragraph para = new Paragraph(myPhrase);

                // Two-column header row: the bank logo, scaled to 165 by 30 points, on the left
                // and an empty cell on the right. PdfPTable does not render incomplete rows, so
                // the empty cell is what lets the logo row appear.
                PdfPTable logoTable = new PdfPTable(2);
                logoTable.setWidthPercentage(100);

                try {
                    InputStream ims = getHostContext(RBLBeneVeriStatus.this).getAssets().open("rblbank.png");
                    Bitmap bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image bankImage = Image.getInstance(stream.toByteArray());
                    bankImage.scaleAbsolute(165f, 30f);

                    PdfPCell bankImgCell = new PdfPCell(bankImage);
                    bankImgCell.setBorder(PdfPCell.NO_BORDER);
                    bankImgCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    logoTable.addCell(bankImgCell);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                para.add(new Chunk(glue));

                try {
                    boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                    Phrase myPhrase2 = new Phrase(60, "", boldFont);
                    Paragraph para2 = new Paragraph(myPhrase2);

                    PdfPCell cashcell1 = new PdfPCell(para2);
                    cashcell1.setBorder(PdfPCell.NO_BORDER);
                    cashcell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    logoTable.addCell(cashcell1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                document.add(logoTable);

                boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                // A leading of 40 adds space above the heading.
                Phrase myPhrase3 = new Phrase(40, "Sender Details", boldFont);
                Paragraph para3 = new Paragraph(myPhrase3);
                para3.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(para3);

                // transConfrm is used without a null check; if it is null, the outer catch stops
                // the build and the unfinished file is deleted.
                String strMsg = "Name: " + transConfrm.getPayload().getRemitterName();
                Font normalFont = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase myPhrase4 = new Phrase(strMsg, normalFont);
                Paragraph para4 = new Paragraph(myPhrase4);
                para4.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(para4);

                String bobileno = "Bank Verified Name: " + transConfrm.getPayload().getBeneBankName();
                Font normalFont2 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase myPhrase5 = new Phrase(bobileno, normalFont2);
                Paragraph para5 = new Paragraph(myPhrase5);
                para5.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(para5);

                String mobile = "Mobile: " + transConfrm.getPayload().getRemitterMobileNo();
                Font normalFont3 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase myPhrase6 = new Phrase(mobile, normalFont3);
                Paragraph para6 = new Paragraph(myPhrase6);
                para6.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(para6);

                String gsnumber = "GST Number: " + transConfrm.getPayload().getGstNumber();
                Font normalFont4 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase myPhrase7 = new Phrase(gsnumber, normalFont4);
                Paragraph para7 = new Paragraph(myPhrase7);
                para7.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(para7);

                // Prints the date and time alone, with no label.
                String strTxnId = "" + transConfrm.getPayload().getDateTime();
                Font normalFont5 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase myPhrase8 = new Phrase(strTxnId, normalFont5);
                Paragraph para8 = new Paragraph(myPhrase8);
                para8.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(para8);

                // The VerticalPositionMark glue pushes what follows to the right margin, so the
                // trans ID sits on the left and the response description on the right of the same
                // line.
                Chunk copyGlue = new Chunk(new VerticalPositionMark());
                String strOrderId = "Trans. ID: " + transConfrm.getPayload().getTransId();
                Font normalFont6 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase invoicePhrase = new Phrase(30, strOrderId, normalFont6);
                Paragraph orderNumber = new Paragraph(invoicePhrase);
                orderNumber.add(new Chunk(copyGlue));
                orderNumber.add(transConfrm.getResponseDesc());
                document.add(orderNumber);
                try {
                    boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                    Phrase myPhrase10 = new Phrase(40, "Agent Details", boldFont);
                    Paragraph para10 = new Paragraph(myPhrase10);
                    para3.setAlignment(Paragraph.ALIGN_LEFT);
                    document.add(para10);

                    // Agent name and mobile come from stored preferences and are empty when
                    // missing. A failure in this block is logged and the build carries on.
                    String agentNameLine = "Name: " + PreferenceManager.getDefaultSharedPreferences(getHostContext(RBLBeneVeriStatus.this)).getString(Constants.AGENT_NAME, "");
                    Font normalFont2z = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    Phrase myPhrase11z = new Phrase(agentNameLine, normalFont2z);
                    Paragraph para11z = new Paragraph(myPhrase11z);
                    para6.setAlignment(Paragraph.ALIGN_LEFT);
                    document.add(para11z);

                    String agentMobileLine = "Mobile: " + PreferenceManager.getDefaultSharedPreferences(getHostContext(RBLBeneVeriStatus.this)).getString(Constants.MOBILENUMBER_USER, "");
                    Font normalFont3z = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    Phrase myPhrase12z = new Phrase(agentMobileLine, normalFont3z);
                    Paragraph para12z = new Paragraph(myPhrase12z);
                    para6.setAlignment(Paragraph.ALIGN_LEFT);
                    document.add(para12z);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                boldFont = FontFactory.getFont(FontFactory.HELVETICA, 15);
                Phrase myPhrase11 = new Phrase(30, " ", boldFont);
                Paragraph para11 = new Paragraph(myPhrase11);
                document.add(para11);

                // Four columns filled row by row: four bold headers, then the beneficiary name,
                // amount, charges and total from the payload. That makes exactly two full rows.
                PdfPTable billerTable = new PdfPTable(4);
                billerTable.setWidthPercentage(100);

                PdfPCell billerTypeCell = null;
                addBillerRow(RBLBeneVeriStatus.this, "Beneficiary", billerTypeCell, billerTable, 1, true);
                addBillerRow(RBLBeneVeriStatus.this, "Amount (INR)", billerTypeCell, billerTable, 1, true);
                addBillerRow(RBLBeneVeriStatus.this, "Charges (INR)", billerTypeCell, billerTable, 1, true);
                addBillerRow(RBLBeneVeriStatus.this, "Total Amount (INR)", billerTypeCell, billerTable, 1, true);
                addBillerRow(RBLBeneVeriStatus.this, transConfrm.getPayload().getBeneName(), billerTypeCell, billerTable, 1, false);
                addBillerRow(RBLBeneVeriStatus.this, transConfrm.getPayload().getAmount(), billerTypeCell, billerTable, 1, false);
                addBillerRow(RBLBeneVeriStatus.this, transConfrm.getPayload().getCharges(), billerTypeCell, billerTable, 1, false);
                String strAmount = transConfrm.getPayload().getTotalAmount();
                addBillerRow(RBLBeneVeriStatus.this, strAmount, billerTypeCell, billerTable, 1, false);

                document.add(billerTable);

                // The words come from NumToWords.convert applied to the same total string shown in
                // the table's last column.
                String amountInWords = NumToWords.convert(strAmount);

                String amountInWordsTitle = "   Total Amount in Words:";
                BaseFont bfxx = BaseFont.createFont();
                // Measures the label in the default base font at 12 points so the first column
                // fits it, and the second column takes the rest. For example, a 140-point label
                // gives columns of 158 and 379; the two always total 537.
                float widthxx = bfxx.getWidthPoint(amountInWordsTitle, 12);

                PdfPTable table1 = new PdfPTable(2);
                table1.setSpacingBefore(3);
                PdfPCell cell;
                table1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                float[] columnWidthsxx = new float[]{widthxx + 18, 519 - widthxx};
                table1.setTotalWidth(columnWidthsxx);
                table1.setLockedWidth(true);
                boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase myPhrase4zz = new Phrase("   Total Amount in Words:", boldFont);
                cell = new PdfPCell(myPhrase4zz);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(20);
                table1.addCell(cell);
                normalFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase myPhrase3YYY = new Phrase(amountInWords, normalFont);
                cell = new PdfPCell(myPhrase3YYY);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(20);
                table1.addCell(cell);
                document.add(table1);

                // The account, IFSC and remittance-type rows repeat the same measure-the-label
                // pattern with extra widths of 15, 6 and 16. Each sits in its own try, so a
                // failing row is skipped without stopping the document.
                try {
                    String account_no = transConfrm.getPayload().getBeneAccountNo();
                    String account_static = "  Account Number: ";
                    BaseFont bfxxzx = BaseFont.createFont();
                    float widthxxzx = bfxxzx.getWidthPoint(account_static, 12);

                    PdfPTable table11 = new PdfPTable(2);
                    table11.setSpacingBefore(10);
                    PdfPCell kcell;
                    table11.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    float[] columnWidthsxy = new float[]{widthxxzx + 15, 519 - widthxxzx};
                    table11.setTotalWidth(columnWidthsxy);
                    table11.setLockedWidth(true);
                    boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase myPhrase444zz = new Phrase(account_static, boldFont);
                    kcell = new PdfPCell(myPhrase444zz);
                    kcell.setBorder(Rectangle.NO_BORDER);
                    table11.addCell(kcell);
                    normalFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase myPhrase3YYZ = new Phrase(account_no, normalFont);
                    kcell = new PdfPCell(myPhrase3YYZ);
                    kcell.setBorder(Rectangle.NO_BORDER);
                    table11.addCell(kcell);
                    document.add(table11);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String ifscp_no = transConfrm.getPayload().getIfsc();
                    String ifsc_static = " IFSC Code: ";
                    BaseFont bfxxzy = BaseFont.createFont();
                    float widthxxzy = bfxxzy.getWidthPoint(ifsc_static, 12);

                    PdfPTable table11 = new PdfPTable(2);
                    table11.setSpacingBefore(10);
                    PdfPCell kcell;
                    table11.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    float[] columnWidthsxy = new float[]{widthxxzy + 6, 519 - widthxxzy};
                    table11.setTotalWidth(columnWidthsxy);
                    table11.setLockedWidth(true);
                    boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase myPhrase444zz = new Phrase(ifsc_static, boldFont);
                    kcell = new PdfPCell(myPhrase444zz);
                    kcell.setBorder(Rectangle.NO_BORDER);
                    table11.addCell(kcell);
                    normalFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase myPhrase3YYZ = new Phrase(ifscp_no, normalFont);
                    kcell = new PdfPCell(myPhrase3YYZ);
                    kcell.setBorder(Rectangle.NO_BORDER);
                    table11.addCell(kcell);
                    document.add(table11);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String remittanceType = transConfrm.getPayload().getModuleCode();
                    String remittance_type = "  Remittance Type: ";
                    BaseFont bfxxzya = BaseFont.createFont();
                    float widthxxzya = bfxxzya.getWidthPoint(remittance_type, 12);

                    PdfPTable table11 = new PdfPTable(2);
                    table11.setSpacingBefore(10);
                    PdfPCell kcella;
                    table11.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    float[] columnWidthsxy = new float[]{widthxxzya + 16, 519 - widthxxzya};
                    table11.setTotalWidth(columnWidthsxy);
                    table11.setLockedWidth(true);
                    boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase myPhrase444zza = new Phrase(remittance_type, boldFont);
                    kcella = new PdfPCell(myPhrase444zza);
                    kcella.setBorder(Rectangle.NO_BORDER);
                    table11.addCell(kcella);
                    normalFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase myPhrase3YYZa = new Phrase(remittanceType, normalFont);
                    kcella = new PdfPCell(myPhrase3YYZa);
                    kcella.setBorder(Rectangle.NO_BORDER);
                    table11.addCell(kcella);
                    document.add(table11);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Font normalFont5za = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    String strSomeText = "Transaction charges are inclusive of GST.";
                    Phrase phraseText = new Phrase(strSomeText, normalFont5za);
                    Paragraph para1Text = new Paragraph(phraseText);
                    para1Text.setAlignment(Paragraph.ALIGN_LEFT);
                    document.add(para1Text);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Closing note, spaced 40 points below the rows above. It is not in its own try,
                // so a failure here abandons the whole file.
                String noteoo = " Note:";
                BaseFont bfxxzo = BaseFont.createFont();
                float widthxxzo = bfxxzo.getWidthPoint(noteoo, 12);

                PdfPTable table112 = new PdfPTable(2);
                table112.setSpacingBefore(40);
                PdfPCell kcello;
                table112.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                float[] columnWidthsxyo = new float[]{widthxxzo + 6, 519 - widthxxzo};
                table112.setTotalWidth(columnWidthsxyo);
                table112.setLockedWidth(true);
                boldFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase myPhrase444zzo = new Phrase(noteoo, boldFont);
                kcello = new PdfPCell(myPhrase444zzo);
                kcello.setBorder(Rectangle.NO_BORDER);
                table112.addCell(kcello);
                normalFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase myPhrase3YYZo = new Phrase("This is a computer generated receipt and does not require any physical signature.", normalFont);
                kcello = new PdfPCell(myPhrase3YYZo);
                kcello.setBorder(Rectangle.NO_BORDER);
                table112.addCell(kcello);
                document.add(table112);

                // Closing the document flushes the last page and fires the page events. The file
                // is marked complete only after this succeeds.
                document.close();
                completed = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An early return or exception leaves an unfinished PDF, which must not be shared.
                if (!completed && file != null)
                    file.delete();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                // Below Android N the intent also grants read access to the URI explicitly.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                    String filename = "RBL Bene Invoice.pdf";
                    String file_path = getHostContext(RBLBeneVeriStatus.this).getCacheDir().getAbsolutePath();
                    File file = new File(file_path, filename);
                    if (file.exists()) {
                        Uri path = FileProvider.getUriForFile(getHostContext(RBLBeneVeriStatus.this), "in.calnoria.fileprovider", file);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
                    } else {
                        AlertManagerKt.showDismissAlertDialog(getHostContext(RBLBeneVeriStatus.this), "", getResources().getString(R.string.share_unable_receipt));
                    }

                } else {
                    String filename = "RBL Bene Invoice.pdf";
                    String file_path = getHostContext(RBLBeneVeriStatus.this).getCacheDir().getAbsolutePath();
                    File file = new File(file_path, filename);
                    if (file.exists()) {
                        Uri uriInvoice = FileProvider.getUriForFile(getHostContext(RBLBeneVeriStatus.this), "in.calnoria.fileprovider", file);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uriInvoice);
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
                    } else {
                        AlertManagerKt.showDismissAlertDialog(getHostContext(RBLBeneVeriStatus.this), "", getResources().getString(R.string.share_unable_receipt));
                    }
                }
            } catch (Exception e1) {
                try {
                    Crashlytics.logException(e1);
                } catch (Exception e2) {
                    try {
                        Crashlytics.logException(e2);
                    } catch (Exception e3) {
                        Crashlytics.logException(e3);
                    }
                }
            }
        }
    }

    /**
     * Static accessor that lets the inner task and the lambdas read mContext. It returns null
     * before onAttach.
     */
    public static Context getHostContext(RBLBeneVeriStatus rb) {
        return rb.mContext;
    }

    /**
     * Returns the host callback, which is null after the fragment is recreated through the empty
     * constructor.
     */
    public static YBLBeneVerifyDialog.YBLBeneVerifyInterface getVerifyInterface(RBLBeneVeriStatus rb) {
        return rb.yblBeneVerifyInterface;
    }
}
