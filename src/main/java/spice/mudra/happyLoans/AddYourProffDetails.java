/*
 * Runs the screen where a loan applicant enters a PAN number and an address-proof number and
 * captures document images, then submits everything as one multipart upload. Applicant details
 * arrive as intent extras in getdata and are kept in string fields. The images are read from
 * static byte arrays and bitmaps, which the static setImagesAsPerUI shows in static view fields.
 * Pressing proceed runs checkAll, which calls sendMultiPartRequest only after every check passes.
 * sendMultiPartRequest builds the body with the buildPart and buildTextPart helpers, and
 * hitMultiPartService posts it with Volley and opens DetailActivity on success. The pan card flag
 * decides whether a PAN image must be captured here or is shown from a URL.
 */
package spice.mudra.happyLoans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DetailActivity;
import spice.mudra.activity.Happyloans_CameraActivity;
import spice.mudra.activity.LoanprofileActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Activity holding the form, the capture buttons and the upload. It is its own spinner selection
 * listener, and the permission results are routed through onPermissionsGranted.
 */
public class AddYourProffDetails extends RuntimePermissionsActivity implements AdapterView.OnItemSelectedListener {
    String[] name = {"Driving License", "Aadhaar Card", "Voter card"};
    ImageView back_arrow;
    /**
     * These views are static so that the static setImagesAsPerUI can reach them without an
     * instance. InitViews reassigns them each time an instance is created, so they always point at
     * the latest instance's layout.
     */
    static ImageView front_poaIV;
    static ImageView back_poaIV ;
    TextView title_text;
    static ImageView panIV;
    String panedit ="";
    static ImageView paneditIV;
    Spinner spin;
    public static byte[] dataSent;
    private ProgressBarHandler materialDialogAsync;
    private Dialog mOverlayDialogAsync;
    /**
     * Captured document bitmaps for the PAN card, the proof front and the proof back. This class
     * only reads them, in setImagesAsPerUI. It never assigns or clears them.
     */
    public static Bitmap panImage,front_image,backimage;
    LinearLayout base;
    RelativeLayout proceedLL, relative_main, relative_front, relative_back;
    /**
     * Applicant details copied from the intent extras by getdata. Each stays null if its extra is
     * missing. sendMultiPartRequest copies them into the JSON part, and the terms dialog and the
     * DetailActivity name are built from them.
     */
    String firstname_value,lastname_value,dob_value,email_value
            ,father_value,gender_value,mobile_value,address_value,city_value
            ,state_value
            ,pin_value,joined_spice_value;
    private String amount_requested;
    private String respone;
    private String productId;
    private String qualificationId;
    /**
     * Terms acceptance state. It starts true, so the terms count as accepted until the checkbox is
     * tapped. checkAll refuses to submit while it is false.
     */
    public boolean checkFlag = true;
    TextView termsAndCond;
    ImageView termsCheck;
    static CardView front_cardview, back_cardview,pan_cardview;
    EditText EditPan;
    EditText EditDoc;
    TextView auther;
    private EditText testET;
    private TextInputLayout document_details;
    private SharedPreferences pref;
    private DisplayImageOptions options;
    /**
     * Image bytes for the PAN card and for the front and back of the address proof. This class
     * never assigns them; it reads them only in checkAll and sendMultiPartRequest. Being static,
     * they keep their values across instances of this screen.
     */
    public static byte[] pan_bytearray,poa_f_bytearray,poa_b_bytearray;
    static ImageView poa_b_IV,poa_f_IV;
    private String typeofdocs;
    /**
     * panCardflag comes from the "panCardflag" extra. "Y" (any case) means the PAN image is shown
     * from panCardUrl and is not captured or uploaded here. Any other non-null value means the PAN
     * image must be captured and sent.
     */
    private String panCardflag,panCardUrl;
    /**
     * multipartBody holds the finished request body that hitMultiPartService sends. fileData1
     * keeps the photo bytes passed into sendMultiPartRequest.
     */
    private byte[] multipartBody,fileData1;
    /**
     * Created the first time hitMultiPartService runs and reused after that. onDestroy stops it
     * and sets it back to null.
     */
    private RequestQueue uploadQueue;
    private String pan;
    /**
     * Request codes handed to requestAppPermissions. onPermissionsGranted matches them to open the
     * camera directly once permission is granted.
     */
    public static int CAMERA_PERMISSION = 30;
    public static int WRITE_STORAGE = 31;
    /**
     * Which capture was tapped last: "1" PAN, "2" proof front, "3" proof back. It is stored so
     * that a later permission callback reopens the same capture. It is also the type passed to the
     * camera activity.
     */
    String clickfrom = "1";

    /**
     * Writes one file part with the fixed form field name "uploaded_file". The part is a boundary
     * line, a Content-Disposition line with the file name, a Content-Type line, a blank line, the
     * bytes, and a closing CRLF. Exceptions are logged and not rethrown, so the caller keeps
     * writing the next part.
     */
    private void buildPart(DataOutputStream dataOutputStream,byte[] fileData,String fileName) throws IOException {
        try {
            dataOutputStream.writeBytes("--" + boundary + "\r\n");
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + "uploaded_file" +
                    "\"; filename=\"" + fileName + "\"" + "\r\n");
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8\r\n");
            dataOutputStream.writeBytes("\r\n");

            // Copies the bytes in chunks of at most 1 MiB (1048576 bytes). For example, a 2.5 MiB
            // array is written as 1 MiB, 1 MiB, then 0.5 MiB. After that, available() returns 0,
            // the zero-length read returns 0, and the loop ends.
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();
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
     * Same part layout as the other overload, except the caller picks the form field name.
     * sendMultiPartRequest uses this overload for every image part, for example key "base64Photo"
     * with file name "base64Photo.jpg".
     */
    private void buildPart(DataOutputStream dataOutputStream,String key,byte[] fileData,String fileName) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                    key + "\"; filename=\"" + fileName
                    + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            // If fileData is null, the stream constructor throws after the three header lines and
            // the blank line are already written. The catch logs it, and the part is left without
            // a body or closing CRLF. An empty array writes the headers followed directly by the
            // closing CRLF.
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();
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

    // Keys and values for form parameters
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        // A text part carries no filename, only the field name and the value, which ends with
        // CRLF. Like buildPart, it logs its own exceptions instead of passing them to the caller.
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

    // Defines boundary for distinguishing form params
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed once per activity instance from the current time in milliseconds. Every part, and the
     * closing "--boundary--" line, must use this same value.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Content type passed to MultipartRequest. It carries the same boundary string the body was
     * written with; without it, the server could not split the parts.
     */
    private final String mimeType = "multipart/form-data;boundary=" + boundary;

    /**
     * Parallel lists filled by getdata from the typeOfDocs extra: codes in idTypeArray and display
     * labels in idTypeDisplayArray. Only the display list feeds the spinner. The addType lists are
     * not filled in this class.
     */
    ArrayList<String> idTypeArray = new ArrayList<>();
    ArrayList<String> idTypeDisplayArray = new ArrayList<>();
    ArrayList<String> addTypeArray = new ArrayList<>();
    ArrayList<String> addTypeDisplayArray = new ArrayList<>();

    /**
     * Checks the form in a fixed order and shows a toast for the first problem only. The order is:
     * PAN number, proof number, PAN image (only when the flag is not "Y"), proof front, proof
     * back, terms. Only when all pass does it call sendMultiPartRequest with
     * LoanprofileActivity.i_data as the photo bytes.
     */
    private void checkAll() {
        // This line is outside the inner try. A null panCardflag throws here, and the exception
        // reaches the catch in the proceed click listener, so nothing is submitted.
        if(panCardflag.equalsIgnoreCase("Y") ){
            try {
                // An empty PAN number blocks submission only when panedit is "true". When getdata
                // disabled the field (panedit "false"), an empty PAN passes this check.
                if (EditPan.getText().toString().length() < 1 && panedit.equalsIgnoreCase("true")) {
                    Toast.makeText(AddYourProffDetails.this, getString(R.string.enter_pan_card_number), Toast.LENGTH_SHORT).show();
                } else if (EditDoc.getText().toString().length() < 1) {
                    Toast.makeText(AddYourProffDetails.this, getString(R.string.add_your_poa_details), Toast.LENGTH_SHORT).show();
                } else if (poa_f_bytearray != null && front_cardview.getVisibility() != View.GONE) {

                    if (poa_b_bytearray != null && back_cardview.getVisibility() != View.GONE) {
                        if (!checkFlag) {
                            Toast.makeText(AddYourProffDetails.this, getString(R.string.accept_terms), Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                sendMultiPartRequest(LoanprofileActivity.i_data);

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else {
                        Toast.makeText(AddYourProffDetails.this, getString(R.string.upload_document_back_side), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(AddYourProffDetails.this, getString(R.string.upload_document_front_side), Toast.LENGTH_SHORT).show();
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }
        else {
            try {
                if (EditPan.getText().toString().length() < 1 && panedit.equalsIgnoreCase("true")) {
                    Toast.makeText(AddYourProffDetails.this, getString(R.string.enter_pan_card_number), Toast.LENGTH_SHORT).show();
                } else if (EditDoc.getText().toString().length() < 1) {
                    Toast.makeText(AddYourProffDetails.this, getString(R.string.add_your_poa_details), Toast.LENGTH_SHORT).show();
                } else if (pan_bytearray != null && pan_cardview.getVisibility() != View.GONE) {
                    if (poa_f_bytearray != null && front_cardview.getVisibility() != View.GONE) {
                        if (poa_b_bytearray != null && back_cardview.getVisibility() != View.GONE) {
                            if (!checkFlag) {
                                Toast.makeText(AddYourProffDetails.this, getString(R.string.accept_terms), Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    sendMultiPartRequest(LoanprofileActivity.i_data);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else {
                            Toast.makeText(AddYourProffDetails.this, getString(R.string.upload_document_back_side), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(AddYourProffDetails.this, getString(R.string.upload_document_front_side), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddYourProffDetails.this, getString(R.string.upload_pan_card_img), Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }


    }

    /**
     * Shows the server's responseDesc in a dialog with an empty title.
     */
    private void errorMessageDialog(String desc) {
        AlertManagerKt.showAlertDialog(AddYourProffDetails.this,"",desc);
    }

    /**
     * Copies every intent extra into fields, each in its own try. One missing or failing extra
     * then leaves only that field null, and the rest still load. It must run after InitViews has
     * found EditPan and spin, because it sets the PAN text, may disable EditPan, and installs the
     * spinner adapter.
     */
    private void getdata() {
        Bundle b = null;
        try {
            // If there are no extras, b stays null. Every b.getString below then throws and is
            // logged, which leaves all the bundle-based fields null.
            b = getIntent().getExtras();
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }
        try {
            firstname_value = b.getString("firstname_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            lastname_value = b.getString("lastname_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            dob_value = b.getString("dob_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            panCardflag = b.getString("panCardflag");
            // Both pan card values are also saved to preferences with commit. sendMultiPartRequest
            // reads them from there, not from the fields, when it builds the body.
            pref.edit().putString("panCardflag",panCardflag).commit();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            panCardUrl = b.getString("panCardUrl");
            pref.edit().putString("panCardUrl",panCardUrl).commit();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            email_value = b.getString("email_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            father_value = b.getString("father_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            gender_value = b.getString("gender_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mobile_value = b.getString("mobile_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            address_value = b.getString("address_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            city_value = b.getString("city_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            state_value = b.getString("state_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            pin_value = b.getString("pin_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            joined_spice_value = b.getString("joined_spice_value");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            typeofdocs = b.getString("typeOfDocs");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            panedit = b.getString("panedit");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Only the exact text "false" (any case) disables PAN editing. A null panedit throws
            // here and is logged, and the field stays editable.
            if(panedit.equalsIgnoreCase("false")){
                EditPan.setEnabled(false);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The extra key is spelled "responce", and senders must use that exact spelling. The
            // value is kept in respone.
            respone = getIntent().getStringExtra("responce");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            productId = getIntent().getStringExtra("productId");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            qualificationId = getIntent().getStringExtra("qualificationId");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            amount_requested = getIntent().getStringExtra("amount_requested");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            pan = getIntent().getStringExtra("pan");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Prefills the PAN number from the "pan" extra. The user can still edit it unless
            // panedit disabled the field above.
            EditPan.setText(pan);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String docsAtt = typeofdocs;
            try {
                // typeOfDocs is a list of code#label entries separated by "|". For example,
                // "X1#First|X2#Second" gives idTypeArray [X1, X2] and idTypeDisplayArray [First,
                // Second]. A null typeofdocs throws here, so both lists keep their earlier
                // contents, empty on first load.
                String[] arrmain = docsAtt.split("\\|");
                if (arrmain != null && arrmain.length > 0) {
                    idTypeArray = new ArrayList<>();
                    idTypeDisplayArray = new ArrayList<>();
                    try {
                        for (int i = 0; i < arrmain.length; i++) {
                            // An entry without "#" makes arr[1] throw after arr[0] has been added.
                            // The catch then ends the whole loop. Earlier entries are kept, later
                            // ones are dropped, and idTypeArray ends up one item longer than the
                            // display list.
                            String arr[] = arrmain[i].split("\\#");
                            idTypeArray.add(arr[0]);
                            idTypeDisplayArray.add(arr[1]);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The adapter holds the same list object as idTypeDisplayArray, not a copy. An empty
            // list gives a spinner with no items.
            CustomAdapter customAdapter = new CustomAdapter(getApplicationContext(), idTypeDisplayArray);
            spin.setAdapter(customAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Called when the create-loan response carries the logout response code. It hands the user to
     * the shared logout flow, which clears the task.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(AddYourProffDetails.this,"","","",false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Spinner adapter that shows one label per row from the list it was given. Only getCount and
     * getView matter to the spinner here.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> Names;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, ArrayList<String> names) {
            this.context = applicationContext;
            this.Names = names;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            return Names.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            try {
                // A new row is inflated on every call, and the recycled view passed in is ignored.
                // This is acceptable for the few document types the list holds.
                view = inflter.inflate(R.layout.spin_layout_happy, null);
                TextView book = view.findViewById(R.id.textView);
                view.findViewById(R.id.divider);
                book.setText(Names.get(i));
            } catch (Exception e) {
                // If inflation or the lookup fails, the adapter returns null for that row instead
                // of a view.
                return null;
            }
            return view;
        }
    }

    /**
     * Starts the capture screen as single-top, with type "1", "2" or "3" for which document to
     * capture. Request code 33 is used; onActivityResult passes every result to the superclass
     * only.
     */
    private void openCustomCamera(String type) {
        try {
            Intent mainIntent = new Intent(AddYourProffDetails.this, Happyloans_CameraActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.putExtra("type", type);
            startActivityForResult(mainIntent, 33);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Disables the view for 2000 ms, so a quick double tap cannot start the camera twice. The
     * posted runnable enables it again.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 2000);

    }

    /**
     * Waits 200 ms so that layout (for example the keyboard appearing) can settle. It then scrolls
     * the ScrollView down by the proceed button's height, keeping the button visible under the
     * proof number field.
     */
    private void scrollUp() {
        try {
            final ScrollView myscrollview = findViewById(R.id.topbar);
            myscrollview.postDelayed(new Runnable() {
                public void run() {
                    myscrollview.smoothScrollBy(0, proceedLL.getHeight());
                }
            }, 200);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Finds every view, wires the back, proceed, terms and proof-number listeners, logs a progress
     * analytics event, and calls getdata last. One outer try logs any failure, and a failure stops
     * the remaining setup.
     */
    public void InitViews() {
        try {

            back_arrow = findViewById(R.id.back_arrow);
            testET = findViewById(R.id.testET);
            document_details = findViewById(R.id.document_details);
            front_cardview = findViewById(R.id.front_cardview);
            back_cardview = findViewById(R.id.back_cardview);
            pan_cardview = findViewById(R.id.pan_cardview);
            poa_b_IV = findViewById(R.id.poa_b_IV);
            poa_f_IV = findViewById(R.id.poa_f_IV);
            panIV = findViewById(R.id.panIV);
            back_poaIV = findViewById(R.id.back_poaIV);
            paneditIV = findViewById(R.id.paneditIV);
            front_poaIV = findViewById(R.id.front_poaIV);
            back_poaIV = findViewById(R.id.back_poaIV);


            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  onBackPressed();
                }
            });

            title_text = findViewById(R.id.title_text);
            title_text.setText(getResources().getString(R.string.enter_details_below));
            spin = findViewById(R.id.spinnerLL);
            spin.setOnItemSelectedListener(this);


            EditPan = findViewById(R.id.editPan);
            EditDoc = findViewById(R.id.editDoc);
            auther = findViewById(R.id.auther);
            base = findViewById(R.id.base);
            proceedLL = findViewById(R.id.proceedLL);
            relative_main = findViewById(R.id.relative_main);
            relative_front = findViewById(R.id.relative_front);
            relative_back = findViewById(R.id.realtive_back);

            // The only path to submission. checkAll is wrapped again here so that an exception it
            // does not catch itself, such as a null panCardflag, is logged instead of crashing.
            proceedLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        checkAll();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }
            });

            try {
                termsCheck = findViewById(R.id.check_box);
                termsAndCond = findViewById(R.id.terms_and_cond);
            } catch (Exception ignored) {

            }

            // changing font color
            try {
                // Makes part of the localized terms text a black, underlined link. The highlight
                // colour is transparent so that tapping leaves no coloured block.
                String termsConditatext = getResources().getString(R.string.terms_cond_only);
                SpannableString ss = new SpannableString(termsConditatext);
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        try {
                            // The terms text is stored in preferences under LOANTERMS. "<<P1>>" is
                            // replaced with first and last name joined by a space; for example,
                            // "X" and "Y" give "X Y". If the preference is missing, an empty
                            // dialog is shown.
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AddYourProffDetails.this);
                            String terms = defaultSharedPreferences.getString(Constants.LOANTERMS, "");
                            terms = terms.replace("<<P1>>", firstname_value +" "+ lastname_value);
                            AlertManagerKt.showAlertDialog(AddYourProffDetails.this,"",terms);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true); // set to false to remove underline
                        ds.setColor(getResources().getColor(R.color.black));
                    }
                };

                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                String prefLang = defaultSharedPreferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                // The link range depends on the chosen language, and Hindi is the default when no
                // preference is set. In Hindi it spans characters 2 to 18 (end 19 is exclusive, so
                // 17 characters); otherwise it spans 11 to 29 (19 characters). If the string is
                // shorter, setSpan throws and the text is never set.
                if (prefLang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                    ss.setSpan(clickableSpan, 2, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ss.setSpan(clickableSpan, 11, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                termsAndCond.setText(ss);
                termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
                termsAndCond.setHighlightColor(Color.TRANSPARENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Toggles checkFlag and swaps the checkbox image to match. Because checkFlag starts
            // true, the first tap unchecks.
            termsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (checkFlag) {

                        termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;
                    } else {

                        termsCheck.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;
                    }

                }
            });


            try {
                final View activityRootView = findViewById(R.id.topbar);

                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityRootView.getRootView().getHeight();

                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Focus and click both scroll, so the proceed button comes into view when the proof
            // number field is first entered and also when it is tapped again while already
            // focused.
            EditDoc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        try {
                            scrollUp();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

            EditDoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        scrollUp();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // Records an analytics event each time this screen's views are set up.
            try {
                String classname = getClass().getSimpleName() + "- POA upload progress";
                String action = "Poa upload progress";
                String label = "Poa upload progress";
                MudraApplication.setGoogleEvent(classname, action, label);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Runs after every findViewById above, because getdata writes to EditPan and spin.
                getdata();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_your_proff_details);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(AddYourProffDetails.this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        InitViews();
        try {
            final View activityRootView = findViewById(R.id.parent);

            // Treats the keyboard as open when the hidden part of the screen is more than 15% of
            // the root height. For example, with a height of 2000 and r.bottom 1200, 800 > 300, so
            // auther hides and base shows. With r.bottom 1900, 100 is under 300, so the reverse
            // happens.
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = activityRootView.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;


                    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                        auther.setVisibility(View.GONE);
                        base.setVisibility(View.VISIBLE);
                    } else {
                        auther.setVisibility(View.VISIBLE);
                        base.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try{
            // With "Y", the PAN card is shown from panCardUrl and relative_main gets no listener,
            // so no PAN capture is possible. A null flag throws and is logged, and neither branch
            // runs.
            if(panCardflag.equalsIgnoreCase("Y") ){
                try {
                    pan_cardview.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // While the PAN image loads, and on an empty URL or a failure, the loader
                    // shows the upload placeholder. Images are cached in memory only, not on disk.
                    options = new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.upload_front_side) // resource or drawable
                            .showImageForEmptyUri(R.drawable.upload_front_side) // resource or drawable
                            .showImageOnFail(R.drawable.upload_front_side) // resource or drawable
                            .bitmapConfig(Bitmap.Config.ARGB_8888)
                            .cacheInMemory(true)
                            .cacheOnDisc(false)
                            .build();
                    ImageLoader.getInstance().displayImage(panCardUrl, panIV, options);

                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            else {

                // PAN capture, type "1". From API 24 (N) upward, the camera opens only when the
                // camera and write permissions are already held; otherwise they are requested with
                // CAMERA_PERMISSION, and onPermissionsGranted reopens the camera. Below N the
                // camera opens directly.
                relative_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            preventTwoClick(relative_main);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        clickfrom = "1";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(AddYourProffDetails.this, CommonUtility.permissionsCamraWriteValues())) {
                                openCustomCamera(clickfrom);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }

                        } else {
                            openCustomCamera("1");

                        }
                    }
                });
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }


        try{
            // Proof front capture, type "2". It uses the same permission gate as the PAN capture.
            // clickfrom is set first so the permission callback knows which capture to reopen.
            relative_front.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        preventTwoClick(relative_front);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    clickfrom = "2";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (hasPermissions(AddYourProffDetails.this, CommonUtility.permissionsCamraWriteValues())) {
                            openCustomCamera(clickfrom);
                        } else {
                            requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                        }

                    } else {
                        openCustomCamera("2");

                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{
            // Proof back capture, type "3". It uses the same flow as the front capture.
            relative_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        preventTwoClick(relative_back);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    clickfrom = "3";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (hasPermissions(AddYourProffDetails.this, CommonUtility.permissionsCamraWriteValues())) {
                            openCustomCamera(clickfrom);
                        } else {
                            requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                        }

                    } else {
                        openCustomCamera("3");

                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows a non-cancelable full-screen panel dialog, which blocks touches, and the progress
     * indicator on top of it. Each show has its own try so that one failing does not stop the
     * other.
     */
    private void showDialog() {
        try {
            materialDialogAsync = new ProgressBarHandler(this);
            materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
            mOverlayDialogAsync = new Dialog(this, android.R.style.Theme_Panel);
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
     * Dismisses the overlay and hides the progress indicator, each in its own try. It acts on the
     * most recent dialogs created by showDialog.
     */
    private void hideProgressDialogs() {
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
    }

    @Override
    public void onBackPressed() {
        try {
            AlertManagerKt.showNeutralAlertDialog(this,"",getString(R.string.cancel_process),getResources().getString(R.string.cancel),()->{
                try{
                        Intent i = new Intent(AddYourProffDetails.this, DashboardActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }
                return null;
            } );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts multipartBody to Constants.LOAN_CREATE_LOAN. It must run after sendMultiPartRequest
     * has built the body and shown the dialogs, because both listeners start by hiding them.
     */
    public void hitMultiPartService() {
        MultipartRequest multipartRequest = null;
        try {
            multipartRequest = new MultipartRequest(Constants.LOAN_CREATE_LOAN, null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {

                    hideProgressDialogs();
                    try {
                        // The body is decoded as UTF-8 JSON. If responseStatus, responseDesc or
                        // responseCode is missing, getString throws and the catch only logs; the
                        // dialogs are already hidden, and nothing is shown to the user.
                        String responseData = new String(response.data, "UTF-8");
                        JSONObject json = new JSONObject(responseData);
                        String responseStatus;
                        String responseDesc;
                        String responseCode;

                        responseStatus = json.getString("responseStatus");
                        responseDesc = json.getString("responseDesc");
                        responseCode = json.getString("responseCode");

                        // "SU" or "S" (any case) means success. Any other status leads either to
                        // logout, when the code equals LOGOUT_RESPONSE_CODE, or to the server's
                        // description in a dialog.
                        if (!responseStatus.equalsIgnoreCase("SU") && !responseStatus.equalsIgnoreCase("S")) {
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                logoutUser();
                            } else {
                                errorMessageDialog(responseDesc);
                            }
                        } else {

                            try {
                                String classname = getClass().getSimpleName() + "- Create Loan Sucess";
                                String action = "Create Loan sucess";
                                String label = "Create loan sucess";
                                MudraApplication.setGoogleEvent(classname, action, label);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Intent intent = new Intent(AddYourProffDetails.this, DetailActivity.class);
                                intent.putExtra("response", responseData);
                                // A last name of exactly "--" is treated as absent. For example,
                                // "X" and "--" give "X", while "X" and "Y" give "X Y". This screen
                                // stays on the back stack under DetailActivity.
                                String name = firstname_value + " " + lastname_value;
                                try {
                                    if (lastname_value.equalsIgnoreCase("--")) {
                                        name = firstname_value;
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                intent.putExtra("name", name);

                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley failure to a dialog. A timeout shows the timeout text. A
                    // missing connection shows the timeout text if the device reports a network,
                    // and the no-internet text if not. Anything else shows a generic message.
                    hideProgressDialogs();

                    try {
                        new String(error.toString());
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(
                                    AddYourProffDetails.this,
                                    getResources().getString(R.string.timeout_error_title),
                                    getResources().getString(R.string.timeout_error_string)
                            );
                        } else if (error instanceof NoConnectionError) {

                            // This indicates that the reason of the error is of no network available

                            if (CheckInternetConnection.haveNetworkConnection(AddYourProffDetails.this)) {
                                AlertManagerKt.showAlertDialog(
                                        AddYourProffDetails.this,
                                        getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string)
                                );
                            } else {
                                AlertManagerKt.showAlertDialog(
                                        AddYourProffDetails.this,
                                        getResources().getString(R.string.no_internet_title),
                                        getResources().getString(R.string.no_internet_message)
                                );
                            }
                        } else {

                            AlertManagerKt.showAlertDialog(AddYourProffDetails.this,"","Something went wrong. Please try again.");
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


            // The initial timeout is 300000 ms (five minutes), with one retry. Under Volley's
            // policy, the 1.0 backoff multiplier raises the timeout by 100% for that retry.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

            // The queue is built once per instance. Outside production it uses Volley's default
            // stack; in production it uses an OKHttpStack built from the host of the request URL.
            if (uploadQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    new String(multipartRequest.getBody());
                    uploadQueue = Volley.newRequestQueue(this);
                } else {


                    OKHttpStack httpStack = new OKHttpStack(
                            new URL(multipartRequest.getUrl())
                                    .getHost()
                    );
                    uploadQueue = Volley.newRequestQueue(AddYourProffDetails.this, httpStack);

                }
            }
            // This only enqueues the request. The listeners above run later on the main thread.
            uploadQueue.add(multipartRequest);


        } catch (Exception e) {
            // If the request or the queue cannot be built, for example because of a malformed URL,
            // the dialogs are closed here, since no listener will run.
            Crashlytics.logException(e);
            hideProgressDialogs();
        }

    }

    /**
     * Offers to open this app's page in system settings, built with a "package:" URI of the
     * package name. It is used when permission must be granted there by hand.
     */
    public void dialogPermissionWithoutProceed(String title, String description) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(AddYourProffDetails.this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, b -> {

                if (b) {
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
     * A spinner selection changes nothing in the request. The JSON sends address_proof_type as the
     * fixed value "voter_id".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        // Stopping the queue ends its dispatch threads. Setting it to null makes any later call
        // build a new one.
        if (uploadQueue != null) {
            uploadQueue.stop();
            uploadQueue = null;
        }
        // The static views are cleared only when panIV belongs to this window. If a newer
        // instance's InitViews has already pointed them at its own layout, this instance leaves
        // them alone. The static bitmaps and byte arrays are not cleared here.
        if (panIV != null && panIV.getRootView() == getWindow().getDecorView()) {
            front_poaIV = null;
            back_poaIV = null;
            panIV = null;
            paneditIV = null;
            front_cardview = null;
            back_cardview = null;
            pan_cardview = null;
            poa_b_IV = null;
            poa_f_IV = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a captured image and reveals its card, using the same codes as clickfrom. After this,
     * checkAll accepts the image, because the card is no longer GONE. Any null static view, such
     * as after onDestroy, throws inside a try and is logged.
     */
    public static void setImagesAsPerUI(String flag) {

        try {
            // The PAN case runs only when panImage is non-null. For cases "2" and "3" a null
            // bitmap still reveals the card, with no image set.
            if (flag.equalsIgnoreCase("1") && panImage != null) {

                try {
                    pan_cardview.setVisibility(View.VISIBLE);
                    paneditIV.setVisibility(View.VISIBLE);
                    panIV.setImageBitmap(panImage);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (flag.equalsIgnoreCase("2")) {
                try {
                    front_poaIV.setVisibility(View.VISIBLE);
                    front_cardview.setVisibility(View.VISIBLE);
                    poa_f_IV.setImageBitmap(front_image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (flag.equalsIgnoreCase("3")) {

                try {
                    back_cardview.setVisibility(View.VISIBLE);
                    poa_b_IV.setImageBitmap(backimage);
                    back_poaIV.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows an explanation dialog. On Proceed, from API 24 upward, it opens the camera if the
     * needed permissions are already held; otherwise it requests them. cameraOpen true checks
     * camera and write permissions with CAMERA_PERMISSION; false checks read and write with
     * WRITE_STORAGE. Below API 24, the camera opens either way.
     */
    public void promptDialogPermission(String title, String description,final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(AddYourProffDetails.this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, b -> {
                if (b) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if(cameraOpen){
                                if (hasPermissions(AddYourProffDetails.this, CommonUtility.permissionsCamraWriteValues())) {
                                    openCustomCamera(clickfrom);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                }
                            }
                            else {
                                if (hasPermissions(AddYourProffDetails.this, CommonUtility.permissionsReadWriteValues())) {
                                    openCustomCamera(clickfrom);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                }
                            }

                        }
                        else {
                            if(cameraOpen){
                                openCustomCamera(clickfrom);
                            }else
                                openCustomCamera(clickfrom);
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
    public void onPermissionsGranted(int requestCode) {
        try {
            // Dispatches on requestCode. 3000, 3003 and 3111 show the explanation prompt (the
            // first two for the camera flow, 3111 for storage). 3001, 3002 and 3101 point to app
            // settings. CAMERA_PERMISSION and WRITE_STORAGE reopen the camera for the last
            // clickfrom.
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
            }
            else if (requestCode == CAMERA_PERMISSION) {
                openCustomCamera(clickfrom);
            }
            else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            }
            else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
            else if (requestCode == WRITE_STORAGE) {
                openCustomCamera(clickfrom);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Builds the multipart body in this order: optional PAN image, photo, proof back, proof front,
     * tokenId, reqMode, bcAgentId, the documents JSON, clientId, and the closing boundary. It then
     * calls hitMultiPartService. fileData is the photo sent as "base64Photo".
     */
    public void sendMultiPartRequest(byte[] fileData) {

        // The blocking dialogs are shown before the body is built. They are dismissed in the
        // Volley response and error listeners, or when the request cannot be built or sent.
        showDialog();
        // multipartBody is reset first, so a body left from an earlier attempt can never be sent
        // if building fails this time.
        fileData1 = fileData;
        multipartBody = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            try {

                // The flag is read from preferences, where getdata saved it, not from the
                // panCardflag field. A missing value gives "", which counts as not "Y", so the PAN
                // image part is added.
                String PanCardflag = pref.getString("panCardflag", "").toString();
                if(!PanCardflag.equalsIgnoreCase("Y")) {
                    buildPart(dos, "base64PanCard", pan_bytearray, "base64PanCard.jpg");
                }

                // The photo part comes after the optional PAN part. Part order only affects the
                // layout of the body, since the server finds each part by its name.
                buildPart(dos, "base64Photo", fileData1, "base64Photo.jpg");
                Bitmap selfie = BitmapFactory.decodeByteArray(fileData1, 0, fileData1.length);

                // Both proof images are always added. checkAll has already required both byte
                // arrays to be non-null.
                buildPart(dos,"base64AddressProofBack",poa_b_bytearray,"base64AddressProofBack.jpg");
                buildPart(dos,"base64AddressProofFront",poa_f_bytearray,"base64AddressProofFront.jpg");
                // These text parts repeat tokenId, reqMode and bcAgentId outside the JSON. The
                // same values appear again inside the documents object built below.
                buildTextPart(dos, "tokenId", CommonUtility.getAuth());
                buildTextPart(dos, "reqMode", "APP");
                buildTextPart(dos, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));

            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            JSONObject JsonObj=null;
            try{
                // Applicant fields, device details and fixed fields are collected into one object
                // that becomes the "documents" text part. JSONObject.put removes a key whose value
                // is null, so a missing extra drops that key from the object.
                JsonObj = new JSONObject();
                JsonObj.put("tokenId",CommonUtility.getAuth());
                JsonObj.put("token",CommonUtility.getAuth());
                JsonObj.put("reqMode","APP");
                JsonObj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                // Only the pan card flag is URL-encoded before it is put into the JSON; the other
                // values go in as read. The PAN and proof numbers come from the edit texts at the
                // moment of sending.
                JsonObj.put("panCardflag", URLEncoder.encode(pref.getString("panCardflag","").toString(), "UTF-8"));
                JsonObj.put("panCardUrl",pref.getString("panCardUrl","").toString());
                JsonObj.put("productId",productId);
                JsonObj.put("bank_account_number","");
                JsonObj.put("risk_score","");
                JsonObj.put("product_category","");
                JsonObj.put("street_address",address_value);
                JsonObj.put("amount_requested","" + amount_requested);
                JsonObj.put("qualificationId",qualificationId);
                // Gender is sent as the fixed value "male", not from gender_value, and
                // t_consented, locality and the bank fields are sent empty.
                JsonObj.put("gender","male");
                JsonObj.put("city",city_value);
                JsonObj.put("date_of_birth",dob_value);

                JsonObj.put("t_consented","");
                JsonObj.put("joined_on",joined_spice_value);
                JsonObj.put("state",state_value);
                JsonObj.put("first_name",firstname_value);
                JsonObj.put("email",email_value);
                JsonObj.put("pincode",pin_value);
                JsonObj.put("mobile",mobile_value);
                JsonObj.put("locality","");

                JsonObj.put("last_name",lastname_value);
                JsonObj.put("address_proof_type","voter_id");
                JsonObj.put("pan_card_no",EditPan.getText().toString());
                JsonObj.put("bank_account_name","");
                JsonObj.put("bank_ifsc_code","");

                JsonObj.put("father_name",father_value);

                JsonObj.put("address_proof_number",EditDoc.getText().toString());
                JsonObj.put("clientId","" + PreferenceManager.getDefaultSharedPreferences(this).getString(
                        "client_id", ""));
                JsonObj.put("deviceId",CommonUtility.getDeviceId(this));
                JsonObj.put("deviceType","mobile");
                JsonObj.put("imei",CommonUtility.getImeiNumber(this));
                JsonObj.put("handsetModel",CommonUtility.encodeString(Build.MODEL));
                JsonObj.put("handsetMake",CommonUtility.encodeString(Build.MANUFACTURER));
                JsonObj.put("mobileOS","Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
                JsonObj.put("isMobileApp","true");
                JsonObj.put("celId",CommonUtility.getCellID(this));
                JsonObj.put("appVer",CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
                JsonObj.put("agentEmail",CommonUtility.getEmailId(this));
                JsonObj.put("mcc",CommonUtility.encodeString(CommonUtility.getMCC(this)));
                JsonObj.put("mnc",CommonUtility.getMNC(this));
                JsonObj.put("lac",CommonUtility.encodeString(CommonUtility.getLAC(this)));
                JsonObj.put("userAgent",PreferenceManager.getDefaultSharedPreferences(this).getString("userAgent",""));
                JsonObj.put("udf1", "");
                JsonObj.put("udf2", "");
                JsonObj.put("udf3", "");
                JsonObj.put("udf4", "");
                JsonObj.put("udf5", "");
                JsonObj.put("udf6", "");
                JsonObj.put("udf7", "");
                JsonObj.put("udf8", "");
                JsonObj.put("udf9", "");
                JsonObj.put("udf10", "");

                try{
                    // Location has its own try, so a failure leaves out only geoCode and keeps the
                    // rest of the object.
                    JsonObj.put("geoCode", CommonUtility.fetchLocation());
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }


            }
            catch (JSONException e){
                Crashlytics.logException(e);
            }
            catch (UnsupportedEncodingException e) {
                Crashlytics.logException(e);
            } catch (Exception e){
                Crashlytics.logException(e);
            }

            // The whole JSON object travels as a single text part named "documents". If the try
            // block above failed before JsonObj was created, it is still null here, and the outer
            // catch skips straight to the analytics event; no request is sent.
            JsonObj.toString();
            try {
                //send document
                buildTextPart(dos, "documents", JsonObj.toString());
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            try {
                // clientId is also written as its own text part after the JSON. The closing
                // "--boundary--" line must be written last, after every part, before the bytes are
                // taken.
                buildTextPart(dos, "clientId", "" + PreferenceManager.getDefaultSharedPreferences(this).getString(
                        "client_id", ""));

                // send multipart form data necesssary after file data...
                dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                // multipartBody is read by hitMultiPartService. If an exception is thrown before
                // this line, it stays null.
                multipartBody = bos.toByteArray();
            }
            catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The "Create loan" analytics event is logged on every submission attempt, including one
        // whose body failed to build.
        try {
            String classname = getClass().getSimpleName() + "- Create Loan ";
            String action = "Clicked";
            String label = "Create loan";
            MudraApplication.setGoogleEvent(classname, action, label);
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

       try{
           // The request is sent only if the body was built. Otherwise the dialogs are closed.
           if (multipartBody == null) {
               hideProgressDialogs();
               return;
           }
           hitMultiPartService();
       }
       catch (Exception e){
           Crashlytics.logException(e);
       }
    }



}
