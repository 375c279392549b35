/*
 * Shows the result of a beneficiary verification transaction in a bottom dialog and can share it
 * as a PDF receipt. onAttach stores the host context, onCreateView fills the views and the payload
 * fields from the argument bundle, and GenerateDMTPDFDocument later reads those same fields on a
 * worker thread to write the PDF to the cache directory, then opens a share chooser. On API 24 and
 * up, sharing first goes through a permission check: requestAppPermissions,
 * onRequestPermissionsResult and onPermissionsGranted pass a request code along that decides
 * whether to build the PDF or show a dialog. The PDF can only be built after onCreateView has set
 * the payload.
 */
package spice.mudra.fragment;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import spice.mudra.activity.SenderActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.MyFooter;
import spice.mudra.model.PayloadTranssConfirm;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NumToWords;

/**
 * Full-width dialog fragment anchored to the bottom of the screen. Its close button and the back
 * key both dismiss it and ask the host SenderActivity to refresh beneficiaries. The share controls
 * start the receipt flow.
 */
public class BeneVeriStatus extends DialogFragment implements View.OnClickListener {
    private Button share;
    private LinearLayout shareInvoice;
    /**
     * Views looked up in onCreateView; several are hidden or shown depending on status and
     * preferences.
     */
    private TextView senderMobile, beneName, beneIFSC, beneAcccNo, beneMobile, transId, totalCharges, gstNumber, dateTime, closeBtn, text_page, responseDescText;
    /**
     * Transaction status from the "status" argument; only "su" (any case) shows the charges, GST
     * and share rows. If the key is absent, Bundle.getString makes this null, which is treated
     * like any non-success value.
     */
    private String status = "";
    LinearLayout verificationLayout;
    /**
     * Sender name from the arguments; it appears only in the PDF, read there through
     * getSenderName.
     */
    private String senderName = "";
    /**
     * Request code for the storage permission. A grant routes to onPermissionsGranted(31), which
     * starts the PDF task. A denial goes through the code-31 branch of onRequestPermissionsResult.
     */
    private static final int WRITE_STORAGE = 31;
    /**
     * Recreated on every requestAppPermissions call, so it only holds the latest request code and
     * its string resource id.
     */
    private SparseIntArray mErrorString;

    LinearLayout senderLayout, layoutText, llTotalCharges, llGSTNo;

    /**
     * Payload of transConfrm. It is set in onCreateView and read by doInBackground for every
     * sender, beneficiary and amount field of the PDF.
     */
    PayloadTranssConfirm payloadTranssConfirm;
    TransacConfirmResponse transConfrm;
    /**
     * Host activity stored in onAttach. Code here casts it to Activity for permission calls and to
     * SenderActivity for refreshBene.
     */
    private Context mContext;

    /**
     * Static accessor the inner AsyncTask uses to reach the host context, for assets, preferences
     * and the cache directory.
     */
    public static Context getHostContext(BeneVeriStatus companyProfile) {
        return companyProfile.mContext;
    }

    public static String getSenderName(BeneVeriStatus companyProfile) {
        return companyProfile.senderName;
    }

    /**
     * Forwards one table cell to setUpBillerTable; callers in this file pass null for cell.
     */
    public static void addBillerCell(BeneVeriStatus status, String key, PdfPCell cell, PdfPTable frameCommonTable, int cellN, boolean headerBold) {
        status.setUpBillerTable(key, cell, frameCommonTable, cellN, headerBold);
    }

    /**
     * Offers to open the system settings page for this app. On "Proceed" (it == true) it fires
     * ACTION_APPLICATION_DETAILS_SETTINGS; on exit it does nothing. The lambda returns null
     * because the callback's return value is an object type.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(BeneVeriStatus.this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (it)->{
                if (it){
                    try {
                        Intent intent = new Intent();
                        intent.setAction ( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                        // Settings needs a "package:<name>" URI to open the details page of this
                        // particular app rather than a generic list.
                        Uri uri = Uri.fromParts ( "package", mContext.getPackageName ( ), null );
                        intent.setData ( uri );
                        startActivity ( intent );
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
     * Re-asks for storage access after an earlier denial. On "Proceed" it checks again and either
     * builds the PDF at once or calls requestAppPermissions with WRITE_STORAGE, which starts the
     * same request cycle again.
     */
    private void promptDialogPermission(String title, String message, final boolean isProceedWithPer) {
        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(BeneVeriStatus.this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (it)->{
                if (it){
                    try {
                        // Below API 24 no check is made here, and the PDF task starts directly.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            boolean permissionStatus=hasPermissions(mContext,CommonUtility.permissionsReadWriteValues());
                            if (permissionStatus){
                                new GenerateDMTPDFDocument().execute();
                            }else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE);
                            }
                        }else {
                            new GenerateDMTPDFDocument().execute();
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
     * Returns false at the first permission not granted, and true otherwise. It also returns true
     * without checking when the API level is below 23 (install-time grants), or when context or
     * permissions is null. Example: with two permissions where the second is denied, the loop
     * returns false on the second pass.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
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
        // Stored here so that later callbacks (permission results, the PDF task, onStart) have a
        // context even before the view exists.
        mContext = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            // Close path. The analytics call is isolated so a failure there cannot stop the
            // dismiss. The refreshBene call is in its own try, because a host that is not a
            // SenderActivity makes the cast throw; that is only logged.
            if (v == closeBtn) {
                try {
                    MudraApplication.setGoogleEvent( getClass().getSimpleName() + "- Do Transaction close clicked", "clicked", "Do Transaction close clicked"  );
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                dismiss ( );
                try {
                    ((SenderActivity)mContext).refreshBene();
                } catch (Exception e) {
                    Crashlytics.logException( e );
                }

            } else if (v == shareInvoice || v == share) {
                try {
                    MudraApplication.setGoogleEvent( getClass().getSimpleName() + "- DMT Bene invoice generated", "Clicked", "DMT Bene invoice generated"  );

                } catch (Exception e) {
                }
                try {
                    // Same gate as promptDialogPermission: on API 24 and up, build only when the
                    // read/write permissions are held; otherwise request them with WRITE_STORAGE,
                    // and the grant continues in onPermissionsGranted.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                        boolean permissionStatus=hasPermissions(mContext,CommonUtility.permissionsReadWriteValues());
                        if (permissionStatus){
                            new GenerateDMTPDFDocument().execute();
                        }else {
                            requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                    R.string.app_name, WRITE_STORAGE);
                        }
                    }else {
                        new GenerateDMTPDFDocument().execute();
                    }
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException( e1 );
                    }
                }

            }
        } catch (Exception e) {
            Crashlytics.logException( e );
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is added, which is why the title
        // is removed here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Touches outside do not dismiss it. The close button and back key remain as exits,
            // and both also refresh the host.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException( e );
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.bene_verification_status, container, false);

        try {
            // A transparent window background lets the layout's own shape show. Any keyboard stays
            // hidden, and the dim behind the dialog comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException( e );
        }

        try{
            senderLayout = view1.findViewById ( R.id.sender_layout );
            layoutText = view1.findViewById ( R.id.layout_text );
            llTotalCharges = view1.findViewById ( R.id.llTotalCharges );
            llGSTNo = view1.findViewById ( R.id.llGSTNo );
            shareInvoice = view1.findViewById(R.id.shareInvoice);
            share = view1.findViewById(R.id.share);
            senderMobile = view1.findViewById(R.id.sender_mobile);
            beneName = view1.findViewById(R.id.bene_name);
            beneIFSC = view1.findViewById(R.id.bene_ifsc);
            beneAcccNo = view1.findViewById(R.id.bene_acc_no);
            beneMobile = view1.findViewById(R.id.beneMobile);
            transId = view1.findViewById(R.id.transId);
            gstNumber = view1.findViewById(R.id.gstNumber);
            totalCharges = view1.findViewById(R.id.totalCharges);
            dateTime = view1.findViewById(R.id.dateTime);
            try {
                // If there are no arguments, getArguments() is null and the NPE is logged. status
                // then keeps "" and senderName keeps "".
                status = getArguments().getString("status");
                senderName = getArguments().getString("senderName");

            }catch (Exception e){
                Crashlytics.logException(e);
            }
            //verification

            try {
                // When "isBeneVerified" is "No" (any case), the beneficiary fields are filled from
                // their own argument keys. A valid "data" parcel further down overwrites name,
                // IFSC and account number.
                if (getArguments().getString("isBeneVerified") != null) {
                    if (getArguments().getString("isBeneVerified").equalsIgnoreCase("No")) {
                        if (verificationLayout != null)
                            verificationLayout.setVisibility(View.VISIBLE);
                        String beneNameS = getArguments().getString("beneName");
                        try {
                            // Upper-cases only the first character, e.g. "abc" becomes "Abc". An
                            // empty or null name throws here; the catch keeps the value unchanged,
                            // so setText shows it as is.
                            String Capital = beneNameS.substring(0, 1).toString().toUpperCase() + beneNameS.substring(1, beneNameS.length());
                            beneNameS = Capital;
                        }catch (Exception e){}
                        beneName.setText(beneNameS);
                        beneIFSC.setText(getArguments().getString("bankIfsc"));
                        beneAcccNo.setText(getArguments().getString("beneAccNo"));
                    }
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }
            text_page = view1.findViewById(R.id.text_page);
            closeBtn = view1.findViewById(R.id.closeButton);
            closeBtn.setOnClickListener(this);
            responseDescText = view1.findViewById(R.id.descText);
            String share_invoice = "";
            try {
                // The share row appears only when preference "ppi_bene_invoice" equals "Y" (any
                // case) and the status is a success.
                share_invoice = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ppi_bene_invoice", "");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // Success shows the charges and GST rows. Every other status, including null,
                // hides them together with the share row, so a failed verification never offers a
                // receipt.
                if(status!=null && status.equalsIgnoreCase("su")){
                    gstNumber.setVisibility(View.VISIBLE);
                    totalCharges.setVisibility(View.VISIBLE);
                    llTotalCharges.setVisibility(View.VISIBLE);
                    llGSTNo.setVisibility(View.VISIBLE);
                    if(share_invoice!=null && share_invoice.equalsIgnoreCase("Y")){
                        shareInvoice.setVisibility(View.VISIBLE);
                    }else{
                        shareInvoice.setVisibility(View.GONE);
                    }

                }else{
                    gstNumber.setVisibility(View.GONE);
                    totalCharges.setVisibility(View.GONE);
                    llTotalCharges.setVisibility(View.GONE);
                    llGSTNo.setVisibility(View.GONE);
                    shareInvoice.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Listeners are attached whatever the visibility; a hidden view simply gets no clicks.
            shareInvoice.setOnClickListener(this);
            share.setOnClickListener(this);
            try {
                // Reads the TransacConfirmResponse parcel under "data" and copies its payload into
                // the views. Any exception here, for example from an absent parcel, is logged, and
                // the views keep what was set earlier or their layout defaults.
                transConfrm = getArguments().getParcelable("data");
                payloadTranssConfirm = transConfrm.getPayload();
                if(transConfrm!=null){
                    // The two leading spaces separate the number from the label beside it in the
                    // layout.
                    senderMobile.setText("  "+payloadTranssConfirm.getSenderMobile());
                    String capsName = payloadTranssConfirm.getBeneName();
                    beneName.setText ( capsName );
                    beneIFSC.setText(payloadTranssConfirm.getBankIfsc());
                    beneAcccNo.setText(payloadTranssConfirm.getBeneAccNo());
                    transId.setText(payloadTranssConfirm.getTransId());
                    // The rupee sign comes from a string resource and is prepended to the raw
                    // total string, e.g. a total of "105.00" shows as the sign followed by 105.00.
                    totalCharges.setText(mContext.getResources().getString(R.string.rupayy)+payloadTranssConfirm.getTotalAmount());
                    dateTime.setText(payloadTranssConfirm.getDateTime());
                    gstNumber.setText(payloadTranssConfirm.getGstNumber());
                    // Html.fromHtml lets the server's description and verification message carry
                    // markup instead of showing tags as text.
                    responseDescText.setText(Html.fromHtml(transConfrm.getResponseDesc()));
                    text_page.setVisibility(View.VISIBLE);
                    text_page.setText(Html.fromHtml(payloadTranssConfirm.getBeneVeriMsg()));
                    layoutText.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException( e );
        }

        return view1;
    }

    /**
     * Dispatch on the code chosen by onRequestPermissionsResult. 3111 re-offers the request
     * through promptDialogPermission. 3101 offers the app settings page. WRITE_STORAGE (31) builds
     * the PDF. Any other code, such as 201, 3000 to 3003, 6712, 6713 or 99, does nothing here.
     */
    public void onPermissionsGranted(final int requestCode) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_share_invoice), false );
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }else if (requestCode == WRITE_STORAGE) {
                new GenerateDMTPDFDocument().execute();
            }
        } catch (Exception e) {
            Crashlytics.logException( e );
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when every
        // result is granted. Example: [0, -1] sums to -1, which counts as a denial.
        int sum = 0;
        for (int check : grantResults) {
            sum += check;
        }

        // The length check matters because an interrupted request returns an empty array, whose
        // sum is also 0. Without it, an interrupted request would count as granted.
        if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else if (requestCode == 20 || requestCode == 70 || requestCode == 80) {
            onPermissionsGranted(201);
        } else if (requestCode == 30) {

            if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, Manifest.permission.CAMERA)) {
                onPermissionsGranted(3001);
            } else if (!hasPermissions(mContext, Manifest.permission.CAMERA)) {
                onPermissionsGranted(3000);
            }  else if (!CommonUtility.hasPermissionsWithRational((Activity) mContext,CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(3002);
            } else if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(3003);
            } else {
                onPermissionsGranted(3000);
            }
        } else if (requestCode == 31) {
            if (!CommonUtility.hasPermissionsWithRational((Activity) mContext,CommonUtility.permissionsReadWriteValues()))
                onPermissionsGranted(3101);
            else
                onPermissionsGranted(3111);
        } else if (requestCode == 32) {
            if (!CommonUtility.hasPermissionsWithRational((Activity) mContext,Manifest.permission.ACCESS_FINE_LOCATION))
                onPermissionsGranted(6712);
            else
                onPermissionsGranted(6713);
        } else {
            onPermissionsGranted(99);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view has to hold focus to receive key events, so it is made focusable and
        // focused each time the fragment resumes.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts only on ACTION_UP so one back press is handled once, not on both down and
                // up. Returning true consumes it, so the default dialog cancel does not also run.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    try {
                        dismiss ( );
                        ((SenderActivity)mContext).refreshBene();
                    } catch (Exception e) {
                        Crashlytics.logException( e );
                    }
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    public void onStart() {
        super.onStart();
        try {

            // There is no dialog when the fragment is shown embedded rather than as a dialog, so
            // there is no window to size.
            if (getDialog() == null)
                return;
            final int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // The width is the full screen width in pixels (factor 1f) and the height wraps the
            // content. Gravity BOTTOM and the animation style make it slide in as a bottom sheet.
            getDialog().getWindow().setLayout((int) (dialogWidth * (1f)), ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException( e );
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);

            } catch (Exception e) {
                Crashlytics.logException( e );
            }
        } catch (Exception e) {
            Crashlytics.logException( e );
        }
    }


    /**
     * Adds the checkSelfPermission results onto PERMISSION_GRANTED (0). Any denied permission adds
     * -1, e.g. two permissions with one denied give 0 + 0 - 1 = -1. A non-zero total asks the
     * system through the fragment, so the answer comes back to this fragment's
     * onRequestPermissionsResult. If everything is already granted, it skips the system prompt and
     * goes straight to onPermissionsGranted(requestCode).
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        mErrorString = new SparseIntArray();
        mErrorString.put(requestCode, stringId);
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(mContext, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale ||
                    ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission);
        }
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(requestedPermissions, requestCode);
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * Adds one cell to the amounts table. Headers use 15 pt Helvetica-Bold with 10 pt padding on
     * every side; values use 15 pt Helvetica with 20 pt above and below and 10 pt on the left. A
     * cellN above 1 spans that many columns.
     */
    private void setUpBillerTable(String key, PdfPCell cell, PdfPTable frameCommonTable, int cellN, boolean headerBold) {

        Font font = null;
        if (headerBold) {
            font = FontFactory.getFont("Helvetica-Bold", 15);
        } else {
            font = FontFactory.getFont("Helvetica", 15);
        }

        PdfPCell tempCell = new PdfPCell(new Phrase(key, font));

        if (cellN > 1)
            tempCell.setColspan(cellN);
        tempCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (!headerBold) {
            tempCell.setPaddingTop(20f);
            tempCell.setPaddingBottom(20f);
            tempCell.setPaddingLeft(10f);
        } else {
            tempCell.setPadding(10f);

        }
        frameCommonTable.addCell(tempCell);
    }

    /**
     * Builds the receipt in three stages. onPreExecute shows a progress dialog on the UI thread.
     * doInBackground writes the PDF to the cache file. onPostExecute dismisses the dialog and
     * shares the file if it exists. As an inner class it reads the outer payload fields directly.
     */
    public class GenerateDMTPDFDocument extends AsyncTask<Void, Void, Void> {

        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog may stay null if creation throws; onPostExecute wraps dismiss in its
                // own try for that case.
                dialog = AlertManagerKt.simpleDialog(BeneVeriStatus.getHostContext(BeneVeriStatus.this),"",getResources().getString(R.string.creating_invoice));
                if (dialog != null)
                    dialog.show();
            } catch (Exception e) {
                Crashlytics.logException( e );
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            FileOutputStream fos = null;
            File file = null;
            boolean completed = false;
            try {
                // A4 page with 40 pt margins on every side.
                Document document = new Document(PageSize.A4, 40, 40, 40, 40);
                // Passed to MyFooter together with the footer table; it becomes 102 when the
                // optional message row is added to that table.
                int footer = 52;
                File dir = new File(BeneVeriStatus.getHostContext(BeneVeriStatus.this).getCacheDir().getAbsolutePath());
                // A fixed name in the app cache directory, so each run overwrites the last
                // invoice. onPostExecute looks up this same path when sharing.
                file = new File(dir, "DMT Bene Invoice.pdf");
                String filePath = file.getAbsolutePath();
                fos = new FileOutputStream(filePath);
                // Binds the document to the file stream; nothing is written until document.open().
                PdfWriter writer = PdfWriter.getInstance(document, fos);
                // Footer table of two columns locked at 36 and 500 pt. Cells fill it row by row:
                // first the optional icon and message, then the shield and the "secure" line.
                PdfPTable table = new PdfPTable(2);
                table.setWidthPercentage(100);
                float[] widths = new float[]{36f, 500f};
                table.setTotalWidth(widths);
                table.setLockedWidth(true);

                // Preference "pdfTransVisiblity" equal to "Y" (any case) adds the icon and message
                // row at the top of the footer.
                boolean isWhatsAppShared= PreferenceManager.getDefaultSharedPreferences(BeneVeriStatus.getHostContext(BeneVeriStatus.this)).getString("pdfTransVisiblity","").equalsIgnoreCase("Y");
                if(isWhatsAppShared){
                    try {

                        // Each asset is decoded to a Bitmap and re-encoded as PNG bytes, the form
                        // Image.getInstance(byte[]) accepts. The shield and logo below use the
                        // same steps.
                        InputStream ims = BeneVeriStatus.getHostContext(BeneVeriStatus.this).getAssets().open("whatsapp_icon_pdf.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(ims);
                        ims.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        Image signature = Image.getInstance(byteArray);
                        PdfPCell whatsAppcell = new PdfPCell(signature);
                        // The icon cell has no right border and the message cell has no left
                        // border, so the two cells read as one boxed row.
                        whatsAppcell.setBorder(PdfPCell.TOP | PdfPCell.LEFT | PdfPCell.BOTTOM);
                        whatsAppcell.setPadding(8);
                        whatsAppcell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        whatsAppcell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        table.addCell(whatsAppcell);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {

                        String message= PreferenceManager.getDefaultSharedPreferences(BeneVeriStatus.getHostContext(BeneVeriStatus.this)).getString("pdfTransMessage","");
                        Font huge = FontFactory.getFont("Helvetica-Bold", 12);
                        Phrase praterPhrase = new Phrase(10, message, huge);
                        PdfPCell contentCell = new PdfPCell(praterPhrase);
                        contentCell.setBorder(PdfPCell.TOP | PdfPCell.RIGHT | PdfPCell.BOTTOM);
                        contentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        contentCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        contentCell.setPaddingRight(5);
                        contentCell.setPaddingLeft(18);
                        table.addCell(contentCell);
                        footer = 102;
                    }catch (Exception e){
                        e.printStackTrace();
                        // Leaving here skips document.close(), so completed stays false and the
                        // finally block deletes the file. onPostExecute then finds no file and
                        // shows the "unable to share" alert.
                        return null;
                    }

                }

                try {

                    // If the shield image fails it is only printed, and the "secure" text cell is
                    // still added.
                    InputStream ims = BeneVeriStatus.getHostContext(BeneVeriStatus.this).getAssets().open("shield.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Image signature = Image.getInstance(byteArray);
                    PdfPCell secureCell = new PdfPCell(signature);
                    secureCell.setPaddingTop(15);
                    secureCell.setBorder(0);
                    secureCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    secureCell.setHorizontalAlignment(Element.ALIGN_RIGHT);

                    table.addCell(secureCell);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Company name from preferences, with a fixed default when the key is missing.
                String msg="Your money is secure with "+ PreferenceManager.getDefaultSharedPreferences(BeneVeriStatus.getHostContext(BeneVeriStatus.this)).getString("company_name","Acme Pay");
                Phrase developPhrase=new Phrase(msg);
                PdfPCell contentCell2 = new PdfPCell(developPhrase);
                contentCell2.setBorder(0);
                contentCell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                contentCell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                contentCell2.setPaddingTop(15);
                table.addCell(contentCell2);


                // The footer event is registered before open() so it is in place when the first
                // page starts.
                writer.setPageEvent(new MyFooter(table,footer));
                document.open();

                Chunk textSpacing = new Chunk(new VerticalPositionMark());

                Font Period =  FontFactory.getFont("Helvetica-Bold", 12);
                Phrase praterPhrase = new Phrase(10, " ", Period);
                Paragraph contentCell3 = new Paragraph(praterPhrase);

                // Header row: the logo on the left and an empty right-aligned cell on the right,
                // filling both columns of the table.
                PdfPTable logoTable = new PdfPTable(2);
                logoTable.setWidthPercentage(100);
                try {
                    InputStream ims = BeneVeriStatus.getHostContext(BeneVeriStatus.this).getAssets().open("invoice_logo.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Image signature = Image.getInstance(byteArray);
                    // Fixed 165 by 30 pt whatever the asset's pixel size, so the header height
                    // does not vary with the image.
                    signature.scaleAbsolute(165f, 30f);

                    PdfPCell logoCell = new PdfPCell(signature);
                    logoCell.setBorder(0);
                    logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    logoTable.addCell(logoCell);
                }catch (Exception e){
                    e.printStackTrace();
                }

                contentCell3.add(new Chunk(textSpacing));
                try {
                    Font huge = FontFactory.getFont("Helvetica-Bold", 15);
                    // An empty phrase with 60 pt leading in the right-hand cell.
                    Phrase praterPhrase2 = new Phrase(60, "", huge);
                    Paragraph contentCell5 = new Paragraph(praterPhrase2);
                    PdfPCell logoCell1 = new PdfPCell(contentCell5);
                    logoCell1.setBorder(0);
                    logoCell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    logoTable.addCell(logoCell1);
                }catch (Exception e){
                    e.printStackTrace();
                }

                document.add(logoTable);

                Font huge = FontFactory.getFont("Helvetica-Bold", 15);
                // Leading of 40 pt leaves space above the section heading.
                Phrase praterPhrase1 = new Phrase(40, "Sender Details", huge);
                Paragraph contentCell = new Paragraph(praterPhrase1);
                contentCell.setAlignment(Element.ALIGN_LEFT);
                document.add(contentCell);

                // The sender block prints name, mobile, GST number and date as separate 13 pt
                // paragraphs, in that order.
                String senderName = "Name: "+BeneVeriStatus.getSenderName(BeneVeriStatus.this);
                Font heavy = FontFactory.getFont("Helvetica", 13);
                Phrase praterPhrase3 = new Phrase(senderName, heavy);
                Paragraph contentCell16 = new Paragraph(praterPhrase3);
                contentCell16.setAlignment(Element.ALIGN_LEFT);
                document.add(contentCell16);

                String senderMobile = "Mobile: " + payloadTranssConfirm.getSenderMobile();
                Font heavy1 = FontFactory.getFont("Helvetica", 13);
                Phrase praterPhrase4 = new Phrase(senderMobile, heavy1);
                Paragraph contentCell4 = new Paragraph(praterPhrase4);
                contentCell4.setAlignment(Element.ALIGN_LEFT);
                document.add(contentCell4);

                String gstNo = "GST Number: " + payloadTranssConfirm.getGstNumber();
                Font heavy2 = FontFactory.getFont("Helvetica", 13);
                Phrase praterPhrase5 = new Phrase(gstNo, heavy2);
                Paragraph contentCell6 = new Paragraph(praterPhrase5);
                contentCell6.setAlignment(Element.ALIGN_LEFT);
                document.add(contentCell6);

                String trDate = "" + payloadTranssConfirm.getDateTime();
                Font heavy3 = FontFactory.getFont("Helvetica", 13);
                Phrase praterPhrase6 = new Phrase(trDate, heavy3);
                Paragraph contentCell7 = new Paragraph(praterPhrase6);
                contentCell7.setAlignment(Element.ALIGN_LEFT);
                document.add(contentCell7);

                Chunk textSpacing2 = new Chunk(new VerticalPositionMark());
                // The VerticalPositionMark chunk acts as glue: the ID stays at the left margin and
                // the response description is pushed to the right edge of the same line.
                String tr = "Trans. ID: " + payloadTranssConfirm.getTransId();
                Font heavy4 = FontFactory.getFont("Helvetica", 13);
                Phrase praterPhrase7 = new Phrase(30, tr, heavy4);
                Paragraph contentCell8 = new Paragraph(praterPhrase7);
                contentCell8.add(new Chunk(textSpacing2));
                contentCell8.add(transConfrm.getResponseDesc());
                document.add(contentCell8);


                // Agent block built from stored preferences, with empty defaults. A failure here
                // is only logged, so the amounts table still follows.
                try {
                    Font huge1 = FontFactory.getFont("Helvetica-Bold", 15);
                    Phrase praterPhrase11 = new Phrase(40, "Agent Details", huge1);
                    Paragraph contentCell11 = new Paragraph(praterPhrase11);
                    contentCell.setAlignment(Element.ALIGN_LEFT);
                    document.add(contentCell11);

                    String agentName = "Name: "+PreferenceManager.getDefaultSharedPreferences(BeneVeriStatus.getHostContext(BeneVeriStatus.this)).getString(Constants.AGENT_NAME,"");
                    Font heavyY = FontFactory.getFont("Helvetica", 13);
                    Phrase praterPhrase12 = new Phrase(agentName, heavyY);
                    Paragraph contentCell15 = new Paragraph(praterPhrase12);
                    contentCell7.setAlignment(Element.ALIGN_LEFT);
                    document.add(contentCell15);

                    String senderMobile1 = "Mobile: " + PreferenceManager.getDefaultSharedPreferences(BeneVeriStatus.getHostContext(BeneVeriStatus.this)).getString(Constants.MOBILENUMBER_USER,"");
                    Font heavy12 = FontFactory.getFont("Helvetica", 13);
                    Phrase praterPhrase14 = new Phrase(senderMobile1, heavy12);
                    Paragraph contentCell14 = new Paragraph(praterPhrase14);
                    contentCell7.setAlignment(Element.ALIGN_LEFT);
                    document.add(contentCell14);

                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                /* user bill info table */
                Font Period1 = FontFactory.getFont("Helvetica", 15);
                // A single space with 30 pt leading serves as a vertical spacer.
                Phrase praterPhrase9 = new Phrase(30, " ", Period1);
                Paragraph contentCell9 = new Paragraph(praterPhrase9);
                document.add(contentCell9);

                // addCell fills rows left to right, so four bold headers make the first row and
                // the four matching values the second.
                PdfPTable frameCommonTable = new PdfPTable(4);
                frameCommonTable.setWidthPercentage(100);
                addBillerCell(BeneVeriStatus.this,"Beneficiary", null, frameCommonTable, 1, true);
                addBillerCell(BeneVeriStatus.this,"Amount (INR)", null, frameCommonTable, 1, true);
                addBillerCell(BeneVeriStatus.this,"Charges (INR)", null, frameCommonTable, 1, true);
                addBillerCell(BeneVeriStatus.this,"Total Amount (INR)", null, frameCommonTable, 1, true);

                addBillerCell(BeneVeriStatus.this,payloadTranssConfirm.getBeneName(), null, frameCommonTable, 1, false);
                addBillerCell(BeneVeriStatus.this,payloadTranssConfirm.getRemittAmount(), null, frameCommonTable, 1, false);
                addBillerCell(BeneVeriStatus.this,payloadTranssConfirm.getNetCharges(), null, frameCommonTable, 1, false);
                // The total is kept as a string because NumToWords.convert below takes the same
                // value that is printed in the table.
                String transAmount = payloadTranssConfirm.getTotalAmount();
                addBillerCell(BeneVeriStatus.this,transAmount, null, frameCommonTable, 1, false);

                document.add(frameCommonTable);

                try {

                    // Unlike the rows after it, this section aborts the whole receipt if it fails:
                    // the early return leaves completed false, so the file is deleted and nothing
                    // is shared.
                    String a = NumToWords.convert(transAmount);
                    BaseFont bf = BaseFont.createFont();
                    // Label rows size their first column from the label's width in the default
                    // base font at 12 pt, plus a small constant, and give the second column 519
                    // minus that width. Example: a label measuring 130 pt gives columns of 148 and
                    // 389 pt.
                    float lewidth = bf.getWidthPoint("   Total Amount in Words:", 12);

                    PdfPTable table3 = new PdfPTable(2);
                    table3.setSpacingBefore(3f);
                    table3.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
                    // The constant added to the label width differs per row (18, 15, 6, 16), set
                    // to fit each label's leading spaces and padding.
                    widths = new float[]{lewidth + 18, 519  - lewidth};
                    table3.setTotalWidth(widths);
                    table3.setLockedWidth(true);

                    Font Period2 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase praterPhrase11 = new Phrase("   Total Amount in Words:", Period2);
                    PdfPCell contentCell11 = new PdfPCell(praterPhrase11);
                    contentCell11.setBorder(0);
                    contentCell11.setPaddingTop(20);
                    table3.addCell(contentCell11);

                    Font Period3 = FontFactory.getFont("Helvetica", 12);
                    Phrase praterPhrase12 = new Phrase(a, Period3);
                    PdfPCell contentCell12 = new PdfPCell(praterPhrase12);
                    contentCell12.setBorder(0);
                    contentCell12.setPaddingTop(20);
                    table3.addCell(contentCell12);

                /* add table3 to document */
                    document.add(table3);
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }

                // Beneficiary account number row. A failure here, and in the IFSC and remittance
                // rows, is only printed, and the document continues without that row.
                try {
                    String accNumber = payloadTranssConfirm.getBeneAccNo();
                    BaseFont bf = BaseFont.createFont();
                    float lewidth = bf.getWidthPoint("  Account Number: ", 12);

                    PdfPTable table3 = new PdfPTable(2);
                    table3.setSpacingBefore(10f);
                    table3.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
                    widths = new float[]{lewidth + 15, 519  - lewidth};
                    table3.setTotalWidth(widths);
                    table3.setLockedWidth(true);

                    Font Period2 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase praterPhrase11 = new Phrase("  Account Number: ", Period2);
                    PdfPCell contentCell11 = new PdfPCell(praterPhrase11);
                    contentCell11.setBorder(0);
                    table3.addCell(contentCell11);

                    Font Period3 = FontFactory.getFont("Helvetica", 12);
                    Phrase praterPhrase12 = new Phrase(accNumber, Period3);
                    PdfPCell contentCell12 = new PdfPCell(praterPhrase12);
                    contentCell12.setBorder(0);
                    table3.addCell(contentCell12);

                /* add table3 to document */
                    document.add(table3);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    String rm = payloadTranssConfirm.getBankIfsc();
                    BaseFont bf = BaseFont.createFont();
                    float lewidth = bf.getWidthPoint(" IFSC Code: ", 12);

                    PdfPTable table3 = new PdfPTable(2);
                    table3.setSpacingBefore(10f);
                    table3.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
                    widths = new float[]{lewidth + 6, 519  - lewidth};
                    table3.setTotalWidth(widths);
                    table3.setLockedWidth(true);

                    Font Period2 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase praterPhrase11 = new Phrase(" IFSC Code: ", Period2);
                    PdfPCell contentCell11 = new PdfPCell(praterPhrase11);
                    contentCell11.setBorder(0);
                    table3.addCell(contentCell11);

                    Font Period3 = FontFactory.getFont("Helvetica", 12);
                    Phrase praterPhrase12 = new Phrase(rm, Period3);
                    PdfPCell contentCell12 = new PdfPCell(praterPhrase12);
                    contentCell12.setBorder(0);
                    table3.addCell(contentCell12);

                /* add table3 to document */
                    document.add(table3);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // Holds the remittance mode, despite its name.
                    String amt = payloadTranssConfirm.getRemittMode();

                    BaseFont bf = BaseFont.createFont();
                    float lewidth = bf.getWidthPoint("  Remittance Type: ", 12);

                    PdfPTable table3 = new PdfPTable(2);
                    table3.setSpacingBefore(10f);
                    table3.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
                    widths = new float[]{16 + lewidth, 519  - lewidth};
                    table3.setTotalWidth(widths);
                    table3.setLockedWidth(true);

                    Font Period2 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase praterPhrase11 = new Phrase("  Remittance Type: ", Period2);
                    PdfPCell contentCell11 = new PdfPCell(praterPhrase11);
                    contentCell11.setBorder(0);
                    table3.addCell(contentCell11);

                    Font Period3 = FontFactory.getFont("Helvetica", 12);
                    Phrase praterPhrase12 = new Phrase(amt, Period3);
                    PdfPCell contentCell12 = new PdfPCell(praterPhrase12);
                    contentCell12.setBorder(0);
                    table3.addCell(contentCell12);

                /* add table3 to document */
                    document.add(table3);
                }catch (Exception e){
                    e.printStackTrace();
                }


                try {
                    Font huge1 = FontFactory.getFont("Helvetica", 13);
                    // Fixed statement that the charges include GST, logged and skipped on failure.
                    Phrase praterPhrase11 = new Phrase("Transaction charges are inclusive of GST.", huge1);
                    Paragraph contentCell11 = new Paragraph(praterPhrase11);
                    contentCell11.setAlignment(Element.ALIGN_LEFT);
                    document.add(contentCell11);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                /* NOTE ---------*/
                BaseFont bf2 = BaseFont.createFont();
                // The Note row uses the same label-width sizing and has 40 pt of space before it.
                float lewidth2 = bf2.getWidthPoint(" Note:", 12);

                PdfPTable table5 = new PdfPTable(2);
                table5.setSpacingBefore(40f);
                table5.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
                widths = new float[]{6 + lewidth2, 519  - lewidth2};
                table5.setTotalWidth(widths);
                table5.setLockedWidth(true);

                Font Period4 = FontFactory.getFont("Helvetica-Bold", 12);
                Phrase praterPhrase10 = new Phrase(" Note:", Period4);
                PdfPCell contentCell10 = new PdfPCell(praterPhrase10);
                contentCell10.setBorder(0);
                table5.addCell(contentCell10);

                Font Period5 = FontFactory.getFont("Helvetica", 12);
                Phrase praterPhrase15 = new Phrase("This is a computer generated receipt and does not require any physical signature.", Period5);
                PdfPCell contentCell5 = new PdfPCell(praterPhrase15);
                contentCell5.setBorder(0);
                table5.addCell(contentCell5);

                document.add(table5);

                // close() writes the rest of the PDF. completed is set only after it succeeds, so
                // any earlier exception leads to the delete in finally.
                document.close();
                completed = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path; iText may already have closed it through
                // document.close(), and any error from closing again is only printed.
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

            // The result is always null; success is signalled only by whether the file exists.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Runs on the UI thread. The progress dialog is dismissed first, and a null dialog
                // only logs.
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Rebuilds the exact path doInBackground wrote, so the file lookup matches.
                File dir = new File(BeneVeriStatus.getHostContext(BeneVeriStatus.this).getCacheDir().getAbsolutePath());
                File newFile = new File(dir, "DMT Bene Invoice.pdf");
                if (newFile.exists()) {
                    // A FileProvider content URI for the app's authority is shared instead of a
                    // raw path, because other apps cannot open files in this app's cache directory
                    // by path.
                    Uri contentUri = FileProvider.getUriForFile(BeneVeriStatus.getHostContext(BeneVeriStatus.this), "in.calnoria.fileprovider", newFile);
                    Intent shareInvoiceIntent = new Intent();
                    shareInvoiceIntent.setAction(Intent.ACTION_SEND);
                    shareInvoiceIntent.setType("application/pdf");
                    shareInvoiceIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    // The chooser lets the user pick the target app, with the share_invoice string
                    // as its title.
                    startActivity(Intent.createChooser(shareInvoiceIntent,getString(R.string.share_invoice)));
                } else {
                    // Reached when generation returned early or failed and the file was deleted.
                    AlertManagerKt.showDismissAlertDialog( BeneVeriStatus.getHostContext(BeneVeriStatus.this),"",getResources().getString(R.string.share_unable_receipt));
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

}
