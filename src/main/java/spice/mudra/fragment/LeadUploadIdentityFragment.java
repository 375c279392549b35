/*
 * Runs one step of a lead-registration flow. It collects a customer photo, identity and address
 * proof images and an optional PAN card image, then uploads them with form fields as one multipart
 * POST. Tapping an image tile sets currentSelection and opens a camera-or-gallery chooser.
 * onActivityResult passes the chosen image to ProceesImageAsync, which scales, rotates and
 * JPEG-compresses it and stores the bytes in the DocumentDetails slot that currentSelection names.
 * Submit checks those slots and the spinners, may ask for Aadhaar consent, then
 * sendMultiPartRequest builds multipartBody and hitMultiPartService posts it; the host is cast to
 * NewLeadgenerationActivity throughout, so it must be that activity.
 */
package spice.mudra.fragment;

import android.app.Activity;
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
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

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
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.NewLeadgenerationActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.WebViewLoadData;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.AadhaarImageInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * One instance handles clicks, spinner selections, network results and callbacks from the
 * Aadhaar-side and OTP dialogs, because those dialogs and the request helper are handed this
 * fragment.
 */
public class LeadUploadIdentityFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, VolleyResponse, BeneAdditionInterface, AadhaarImageInterface {

    /**
     * The selected position of each spinner indexes the code and display lists below, so position
     * i maps to idTypeArray.get(i) or addTypeArray.get(i).
     */
    Spinner idType, addressType;
    /**
     * Each code list and its display list are filled in step in onCreateView, with a placeholder
     * at index 0. initUI binds the spinner adapters to the display lists themselves, so both lists
     * must be complete before initUI runs.
     */
    ArrayList<String> idTypeArray = new ArrayList<>(), idTypeDisplayArray = new ArrayList<>(),
            addTypeArray = new ArrayList<>(), addTypeDisplayArray = new ArrayList<>();

    /**
     * Holds the whole request body that sendMultiPartRequest builds; hitMultiPartService sends
     * whatever this holds, so it must be set first.
     */
    private byte[] multipartBody;
    /**
     * Created on the first upload and reused after that; onDestroy stops it and sets it back to
     * null.
     */
    private RequestQueue uploadQueue;
    /**
     * Kept so that onDestroyView can drop the keyboard-detection listener that initUI registers.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * The boundary is fixed once per fragment instance as apiclient- followed by the millisecond
     * clock. Each part opens with two hyphens, the boundary and CRLF; the body closes with two
     * hyphens, the boundary, two more hyphens and CRLF.
     */
    private final String twoHyphens                = "--", lineEnd = "\r\n", boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Sent as the request content type, so the server splits the body on the same boundary that
     * buildPart and buildTextPart write.
     */
    private final String mimeType                  = "multipart/form-data;boundary=" + boundary;
    RelativeLayout identity_num_layout, adress_num_layout, adressPic, PANpic, selfPic, idPic;
    LinearLayout                     panview;
    Button                           submit;
    DocumentDetails                  docDetails;
    /**
     * The last image tile tapped, holding one of the PICK_IMAGE_REQUEST_* values; 0 means none
     * yet. ProceesImageAsync reads it when it finishes to decide which document slot receives the
     * image.
     */
    int currentSelection             = 0;
    ImageView                        successIDpic, successAdresspic, successPANpic, successSelfPic;
    TextView                         changeAadhaar,impsButton,tvAddressProof;
    private LinearLayout             footerLL, emailLL, callLL;
    LinearLayout                     llAddressProof;
    View                             viewAddress,viewBelow;
    TextInputLayout                  inputLayoutAddress;
    /**
     * Set by openCameraIntentLower and openFrontCameraIntent to the file URI the camera writes to;
     * the PIC_CAMERA_REQUEST branch of onActivityResult reads it back.
     */
    private Uri                      imageToUploadUri;
    private Context                  mContext;
    CircleImageView selfie;
    EditText        identity_number, address_number, edPanCard;


    /**
     * Filled from fragment arguments in onCreateView and sent as text parts. They start as empty
     * strings but become null when an argument key is missing, because Bundle.getString returns
     * null then.
     */
    private String                      senderId                = "", storeCode = "", userId = "", merchantId = "", accessToken = "";
    private String                      mobileNum, name, mpin;
    private String                      adres1, adress2, city, dob, gender, pin, state;
    private String                      shopAdress1, shopAdress2, shop_city, shop_pin, shop_state;
    /**
     * The ID, address, PAN and selfie codes also serve as currentSelection markers. The camera
     * codes 95 and 96 pick the branch in onActivityResult for the older file-URI capture and the
     * FileProvider capture.
     */
    private              int            PICK_IMAGE_REQUEST_SELF = 91, PICK_IMAGE_REQUEST_PAN = 92, PICK_IMAGE_REQUEST_ID = 93;
    private              int            PIC_CAMERA_REQUEST      = 95;
    private              int            PIC_CAMERA_REQUEST_HIGEHER                         = 96;
    private              int            PICK_IMAGE_REQUEST_ADRESS                          = 94;
    ProgressBarHandler                  materialDialog;
    Intent                              mIntent;
    Dialog                              mOverlayDialog, mOverlayDialogAsync;
    SharedPreferences                   pref;
    private              String         rbiMandate             = "";
    ProgressBarHandler                  materialDialogAsync;
    boolean                             flagPANview            = false;
    private Pattern                     pattern;
    /**
     * isAadhaarSelected follows the ID spinner choosing AADHAAR_CARD. isAadhaarIdentity follows
     * the side dialog reporting a single-side image. isVoterPassportSelected follows voter ID or
     * passport. The submit checks use all three to skip address-proof rules.
     */
    boolean                             isAadhaarSelected, isAadhaarIdentity, isVoterPassportSelected;
    public static int WRITE_STORAGE      = 31;
    public static int CAMERA_PERMISSION  = 30;

    /**
     * Writes one file part: the boundary line, a Content-Disposition naming the field and file, a
     * content-type line, a blank line, the bytes and a closing CRLF. A null array is treated as
     * empty, so the part still appears with headers and no data. Any exception is logged and
     * swallowed, so one failed part does not stop the parts after it.
     */
    private void buildPart(DataOutputStream dataOutputStream, String parameterName, byte[] parameterValue, String fileName) throws IOException {

        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"; filename=\"" + fileName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(parameterValue != null ? parameterValue : new byte[0]);
            int bytesAvailable = fileInputStream.available();

            // The copy works in chunks of at most 1 MiB. A 2,500,000-byte image is read as
            // 1,048,576, then 1,048,576, then 402,848 bytes, with available() shrinking after each
            // read.
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // When parameterValue is null or empty, bufferSize is 0 and this read returns 0, so the loop
            // never runs and the part carries headers only.
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            // The loop ends once available() reaches 0, because bufferSize then becomes 0 and the
            // read returns 0.
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            // This CRLF ends the part's content, so the next boundary starts on its own line.
            dataOutputStream.writeBytes(lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Writes one plain-text field in the same layout as buildPart but without a filename. For name
     * tnc and value 1 it writes the boundary line, the disposition line for tnc, the content-type
     * line, an empty line and then 1 followed by CRLF. The value is joined as a string, so a null
     * value is sent as the text null.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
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
     * Absolute path of the last file made by createImageFile; the PIC_CAMERA_REQUEST_HIGEHER
     * branch of onActivityResult compresses this path.
     */
    String mCurrentPhotoPath = "";

    /**
     * createTempFile inserts a unique part between the prefix and .jpg, so repeated captures never
     * overwrite one another. The file sits in the app's external Pictures folder, which
     * onCreateView, a cancelled capture and a finished upload all empty. getActivity() must be
     * non-null here.
     */
    private File createImageFile() throws IOException {

        String imageFileName = "photo_cme";

        File image = File.createTempFile(imageFileName, ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Shows the Aadhaar consent text in Hindi and English, with the user's language first. Only a
     * true answer from the dialog goes on to sendMultiPartRequest; cancelling leaves the form
     * untouched so the user can submit again.
     */
    private void doEkycConsent() {
        try {
            String message ="";
            // The language preference defaults to ENG_PREF, so only an explicit Hindi setting puts
            // the Hindi text first.
            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF))
                message = "मैं पुष्टि करता हूं कि मैंने घरेलू मनी ट्रांसफर (डीएमटी) सेवाओं तक पहुंचने के लिए आरबीआई द्वारा नियंत्रित एक इकाई एक्मी पेमेंट्स कॉर्प ('एक्मी') से संपर्क किया है और इस संबंध में एक्मी को मेरे आधार नंबर को इकट्ठा करने और उपयोग करने के लिए मेरी सहमति की आवश्यकता है एक्मी के माध्यम से मेरे द्वारा किए जाने वाले घरेलू मनी ट्रांसफर लेनदेन के संबंध में मेरी एक्मी वॉलेट बनाने के लिए मेरी पहचान प्रमाणित करना। एक्मी ने मुझे सूचित किया है कि कहा गया है कि आधार कार्ड की प्रति एन्क्रिप्टेड रूप में संग्रहित की जाएगी।"
                    + System.getProperty("line.separator") + System.getProperty("line.separator") +
                    "I confirm that I have approached Acme Payments Corp (‘Acme’), an entity regulated by RBI, to access Domestic Money Transfer (DMT) Services and in this connection, Acme requires my consent to collect and use my Aadhaar number for the purpose of authenticating my identity in order to create my Acme wallet in respect of domestic money transfer transactions to be undertaken by me through Acme. Acme has informed me that said copy of Aadhaar card shall be stored in encrypted form.";
            else
                message = "I confirm that I have approached Acme Payments Corp (‘Acme’), an entity regulated by RBI, to access Domestic Money Transfer (DMT) Services and in this connection, Acme requires my consent to collect and use my Aadhaar number for the purpose of authenticating my identity in order to create my Acme wallet in respect of domestic money transfer transactions to be undertaken by me through Acme. Acme has informed me that said copy of Aadhaar card shall be stored in encrypted form."
                        + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "मैं पुष्टि करता हूं कि मैंने घरेलू मनी ट्रांसफर (डीएमटी) सेवाओं तक पहुंचने के लिए आरबीआई द्वारा नियंत्रित एक इकाई एक्मी पेमेंट्स कॉर्प ('एक्मी') से संपर्क किया है और इस संबंध में एक्मी को मेरे आधार नंबर को इकट्ठा करने और उपयोग करने के लिए मेरी सहमति की आवश्यकता है एक्मी के माध्यम से मेरे द्वारा किए जाने वाले घरेलू मनी ट्रांसफर लेनदेन के संबंध में मेरी एक्मी वॉलेट बनाने के लिए मेरी पहचान प्रमाणित करना। एक्मी ने मुझे सूचित किया है कि कहा गया है कि आधार कार्ड की प्रति एन्क्रिप्टेड रूप में संग्रहित की जाएगी।";
            // The callback returns null to satisfy the Kotlin Unit result type. Any exception
            // thrown while building or sending the upload is swallowed here.
            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), message,
                    getResources().getString(R.string.agree_continue), getResources().getString(R.string.cancel), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            if (aBoolean) {
                                try {
                                    sendMultiPartRequest();
                                } catch (Exception ignored) {
                                    ignored.toString();
                                }
                            }
                            return null;
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the server text in an alert with no title, tied to this fragment.
     */
    private void errorMessageDialog(String serverMessage) {
        AlertManagerKt.showAlertDialog(LeadUploadIdentityFragment.this,
                "", serverMessage);
    }

    /**
     * These static accessors return request codes from a given instance; ProceesImageAsync
     * compares currentSelection against them.
     */
    public static int getAddressPickRequest(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.PICK_IMAGE_REQUEST_ADRESS;
    }

    public static int getIdPickRequest(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.PICK_IMAGE_REQUEST_ID;
    }

    public static int getPanPickRequest(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.PICK_IMAGE_REQUEST_PAN;
    }


    // Method to initilise the UI variables
    private void initUI(View v) {
        // Binds the views and attaches the spinner adapters to the display lists filled in
        // onCreateView. It sends taps on the four image tiles and on submit to onClick. A new
        // DocumentDetails is created here, so any images held earlier are dropped whenever the
        // view is rebuilt. If a lookup throws, the outer catch logs it and the views after that
        // point stay unbound.
        try {

            docDetails = new DocumentDetails();
            identity_num_layout = v.findViewById(R.id.identity_num_layout);
            adress_num_layout = v.findViewById(R.id.adress_num_layout);

            identity_number = v.findViewById(R.id.identity_number);
            address_number = v.findViewById(R.id.address_number);

            submit = v.findViewById(R.id.submit_details);
            successIDpic = v.findViewById(R.id.sucess_poi);
            successAdresspic = v.findViewById(R.id.sucess_poa);
            successPANpic = v.findViewById(R.id.sucess_pan);
            successSelfPic = v.findViewById(R.id.sucess_self);
            selfie = v.findViewById(R.id.selfie);
            edPanCard = v.findViewById(R.id.pan_number);
            idPic = v.findViewById(R.id.id_pic);
            adressPic = v.findViewById(R.id.address_pic);
            selfPic = v.findViewById(R.id.self_pic);
            PANpic = v.findViewById(R.id.pan_pic);
            panview = v.findViewById(R.id.panview);
            footerLL = v.findViewById(R.id.footerLL);
            llAddressProof = v.findViewById(R.id.llAddressProof);
            callLL = v.findViewById(R.id.callLL);
            emailLL = v.findViewById(R.id.emailLL);
            changeAadhaar = v.findViewById(R.id.changeAadhaar);
            impsButton = v.findViewById(R.id.impsButton);
            tvAddressProof = v.findViewById(R.id.tvAddressProof);
            viewAddress = v.findViewById(R.id.viewAddress);
            viewBelow = v.findViewById(R.id.viewBelow);
            inputLayoutAddress = v.findViewById(R.id.inputLayoutAddress);

            // Html.fromHtml lets the string resource carry markup for the change-Aadhaar link
            // text.
            changeAadhaar.setText(Html.fromHtml(getResources().getString(R.string.change_aadhaar_type)));
            idType = v.findViewById(R.id.id_type);
            idType.setOnItemSelectedListener(this);

            ArrayAdapter<String> idTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, idTypeDisplayArray);
            idTypeAdapter.setDropDownViewResource(R.layout.docs_spinner_item);
            idType.setAdapter(idTypeAdapter);


            addressType = v.findViewById(R.id.adress_type);
            addressType.setOnItemSelectedListener(this);

            ArrayAdapter<String> addTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, addTypeDisplayArray);
            addTypeAdapter.setDropDownViewResource(R.layout.docs_spinner_item);
            addressType.setAdapter(addTypeAdapter);

            // The email and call rows cast mContext to NewLeadgenerationActivity; any other host
            // would throw ClassCastException on tap.
            emailLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewLeadgenerationActivity)mContext).emailCustomercare();
                }
            });

            callLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewLeadgenerationActivity)mContext).callCustomercare();
                }
            });

            // Reopens the Aadhaar side chooser; its answer comes back through aadhaarImageSide or
            // nothingSelected.
            changeAadhaar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle args = new Bundle();
                        AadhaarImageVerification fragment = new AadhaarImageVerification(LeadUploadIdentityFragment.this);
                        fragment.setArguments(args);
                        fragment.show(getFragmentManager(), "fragmentDialog");
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });


            submit.setOnClickListener(this);
            idPic.setOnClickListener(this);
            adressPic.setOnClickListener(this);
            selfPic.setOnClickListener(this);
            PANpic.setOnClickListener(this);

            try {
                // Uses the scroll view's layout passes to detect the soft keyboard.
                final View activityRootView = v.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override

                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);
                                // Example: a root view 2000 px tall with the visible frame ending
                                // at 1400 px gives heightDiff 600. That is above 0.15 × 2000 =
                                // 300, so submit and the footer hide; when the keyboard closes and
                                // the bottom returns near 2000, both show again.
                                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                                if (heightDiff > (activityRootView.getRootView().getHeight()) * 0.15) {
                                    // more than 15% of the screen is covered, the keyboard is probably showing
                                    submit.setVisibility(View.GONE);
                                    footerLL.setVisibility(View.GONE);
                                } else {
                                    footerLL.setVisibility(View.VISIBLE);
                                    submit.setVisibility(View.VISIBLE);

                                }
                            }

                        });
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }


    }


    /**
     * The selfie code also serves as the request code for every gallery pick in selectImage. The
     * data branch of onActivityResult ignores the request code, so currentSelection alone decides
     * the slot.
     */
    public static int getSelfPickRequest(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.PICK_IMAGE_REQUEST_SELF;
    }

    public static int getCameraRequest(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.PIC_CAMERA_REQUEST;
    }

    /**
     * Request code for the FileProvider capture path that selectImage uses on Android N and above.
     */
    public static int getCameraRequestHigher(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.PIC_CAMERA_REQUEST_HIGEHER;
    }

    /**
     * Logs the user out through logoutWithClearTask with empty strings and false; any failure is
     * only logged.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }
    }

    /**
     * Static accessor for the footer row that the keyboard listener hides and shows.
     */
    public static LinearLayout getFooterLayout(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.footerLL;
    }


    /**
     * Static accessor for the context stored in onAttach, which is null before attach.
     */
    public static Context getFragmentContext(LeadUploadIdentityFragment cmeUploadDocs) {
        return cmeUploadDocs.mContext;
    }

    /**
     * Builds an SSL socket factory whose trust manager accepts only the certificates in a Bouncy
     * Castle keystore. The keystore is loaded from a raw resource with a fixed password. Any
     * failure, such as a missing resource or bad format, is rethrown as AssertionError, so callers
     * get an Error and not a checked exception.
     */
    private SSLSocketFactory newSslSocketFactory() {
        try {
            String BKS_PASS = "android";
            // Get an instance of the Bouncy Castle KeyStore format
            KeyStore trusted = KeyStore.getInstance("BKS");
            // Get the raw resource, which contains the keystore with
            // the trusted certificates
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);
            // The finally block closes the resource stream whether or not load succeeds.
            try {
                // Initialize the keystore with the provided trusted certificates
                // Also provide the password of the keystore
                trusted.load(in, BKS_PASS.toCharArray());
            } finally {
                in.close();
            }
            // Trust only the certificates of the keystore
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(trusted);

            SSLContext context = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is offered; a null SecureRandom
            // lets the platform choose one.
            context.init(null, factory.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Static bridge so callers holding only the fragment can reach the private
     * serviceNotAvailable.
     */
    public static void notifyServiceUnavailable(LeadUploadIdentityFragment dmtHomeActivity, String bcibl_message) {
        dmtHomeActivity.serviceNotAvailable(bcibl_message);
    }

    /**
     * Shows a centred status dialog that cannot be cancelled. When RBImandate is true it shows the
     * rbi_message preference as HTML along with the complete-KYC option; otherwise it shows a
     * fixed verify text and hides that option. Cancel leads to the dashboard. The verify button
     * opens the external money-transfer session when bcibl_enabled is Y, and otherwise shows
     * bcibl_message.
     */
    private void proceddWithNormalFlow(boolean RBImandate) {
        try {
            final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // requestWindowFeature has to come before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.sender_status_dialog);

            TextView rbiMsg = dialog.findViewById(R.id.rbiMsg);
            final TextView rbiText = dialog.findViewById(R.id.rbiText);
            final TextView completeKYC = dialog.findViewById(R.id.completeKYC);
            final TextView verifyBene = dialog.findViewById(R.id.verifyBene);
            final TextView cancel = dialog.findViewById(R.id.cancel);


            if (RBImandate) {
                rbiMsg.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("rbi_message", "")));
                completeKYC.setVisibility(View.VISIBLE);
            } else {
                rbiMsg.setText(mContext.getResources().getString(R.string.verify_doc_status));
                completeKYC.setVisibility(View.GONE);
            }


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Every exit path in this file sets the shared
                        // AddBeneMoneyTransferDialog.refreshBeneListFlag to 1 before leaving the
                        // screen.
                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                        dialog.dismiss();
                        Intent dashboard = new Intent(getActivity(), DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards the back stack, so Back
                        // cannot return into this flow; the current activity is also finished.
                        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(dashboard);
                        getActivity().finish();

                    } catch (Exception ignored) {

                    }
                }
            });

            verifyBene.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    dialog.dismiss();
                    try {
                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                        String iblEnable = PreferenceManager
                                .getDefaultSharedPreferences(getFragmentContext(LeadUploadIdentityFragment.this))
                                .getString("bcibl_enabled", "");
                        // Only Y, in any case, starts the session request. A missing key yields an
                        // empty string and falls through to serviceNotAvailable.
                        if (iblEnable != null && iblEnable.equalsIgnoreCase("Y")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");

                            } catch (Exception ignored) {
                                Crashlytics.logException(ignored);

                            }

                            try {
                                getIBLCredentials();
                            } catch (Exception ignored) {
                                Crashlytics.logException(ignored);

                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                            } catch (Exception ignored) {
                                Crashlytics.logException(ignored);

                            }
                            notifyServiceUnavailable(LeadUploadIdentityFragment.this, PreferenceManager
                                    .getDefaultSharedPreferences(getFragmentContext(LeadUploadIdentityFragment.this))
                                    .getString("bcibl_message", ""));
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);

                    }
                }

            });

            dialog.show();
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e2) {
                Crashlytics.logException(e2);

            }
        }
    }

    /**
     * Offers Camera, Gallery or Cancel. On Android N and above, Camera needs camera and write
     * permissions and uses the FileProvider capture; below N it uses a plain file URI. Gallery
     * needs read and write permissions. When a permission is missing, the host activity is asked
     * to request it and no picker opens on this tap.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setCancelable(true);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        // Items are matched by their label text, so renaming an entry in items
                        // means changing these comparisons too.
                        if (items[item].equals("Camera")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(getCameraRequestHigher(LeadUploadIdentityFragment.this));
                                } else {
                                    ((NewLeadgenerationActivity) getFragmentContext(LeadUploadIdentityFragment.this)).requestAppPermissions(
                                            CommonUtility.permissionsCamraWriteValues(),
                                            R.string.app_name, NewLeadgenerationActivity.CAMERA_PERMISSION);
                                }
                            } else {
                                openCameraIntentLower(getCameraRequest(LeadUploadIdentityFragment.this));
                            }

                        } else if (items[item].equals("Gallery")) {
                            if (((NewLeadgenerationActivity) getFragmentContext(LeadUploadIdentityFragment.this)).hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                                sendFileIntent(getSelfPickRequest(LeadUploadIdentityFragment.this));
                            } else {
                                ((NewLeadgenerationActivity) getFragmentContext(LeadUploadIdentityFragment.this)).requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, NewLeadgenerationActivity.WRITE_STORAGE);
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
        } catch (Exception e) {

            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the given message with no title; confirming clears the task and opens the dashboard.
     */
    private void serviceNotAvailable(String bcibl_message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", bcibl_message,
                    () -> {
                        try {
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            Intent dashboard = new Intent(getActivity(), DashboardActivity.class);
                            dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(dashboard);
                            getActivity().finish();
                        } catch (Exception ignored) {

                        }
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Decodes the whole image from the content URI on the calling thread and writes it at JPEG
     * quality 100 to photo_cme.jpg in the app's external files folder. It then starts
     * ProceesImageAsync on that path, so gallery images and older-camera images reach
     * compressImage as a file path, just like N+ captures. If the write fails, the task still runs
     * on whatever file is already there.
     */
    public void ProcessImage(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

            File f = new File(getActivity().getExternalFilesDir(null), "photo_cme.jpg");
            try {
                FileOutputStream fOut = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            try {
                new ProceesImageAsync().execute(getActivity().getExternalFilesDir(null) + "/photo_cme.jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } catch (Exception e2) {
            Crashlytics.logException(e2);

        }
    }

    /**
     * onPreExecute shows a blocking overlay and a progress message. doInBackground compresses the
     * file. onPostExecute stores the bytes in the docDetails slot named by currentSelection as it
     * stands when the task finishes, and shows that tile's tick. Each run needs a new instance,
     * since an AsyncTask executes once.
     */
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {
        /**
         * Neither side of the stored image exceeds 1280 px before rotation.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth  = 1280.0f;

        private Context context;
        byte[] imageArray;

        /**
         * Picks the decoder subsampling factor for the requested size. Example: a 150 × 1000
         * source with a 100 × 100 request gives heightRatio 10 and widthRatio 2, so it starts at
         * 2. The pixel cap is 20,000, and 150,000 / 4 = 37,500 is above it, so it rises to 3,
         * where 150,000 / 9 ≈ 16,667 fits. Any exception returns the value reached so far, at
         * least 1.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int inSampleSize = 1;
            try {

                // Raw height and width of image
                final int height = options.outHeight;
                final int width = options.outWidth;

                if (height > reqHeight || width > reqWidth) {

                    // Calculate ratios of height and width to requested height and width
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    // The smaller ratio is chosen so the decoded image stays at least as large as
                    // the request on both sides; the while loop below can still raise it.
                    final int widthRatio = Math.round((float) width / (float) reqWidth);

                    // Choose the smallest ratio as inSampleSize value, this will guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }

                // In case of a strange aspect ratio the total pixels might still
                // be too large, so sample down further.
                final float totalPixels = width * height;

                // Anything more than 2x the requested pixels we'll sample down further
                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                // With normal aspect ratios the loop rarely runs. A 4000 × 3000 source at sample 3
                // gives 1,333,333 pixels, under the 2,457,600 cap of a 1280 × 960 request.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }

                return inSampleSize;
            } catch (Exception e) {
                Crashlytics.logException(e);

            }


            return inSampleSize;

        }

        /**
         * Reads only the bounds first, then computes a target that fits 1280 × 1280 while keeping
         * the aspect ratio. It decodes a subsampled bitmap, draws it scaled onto an RGB_565 bitmap
         * of exactly the target size, and rotates it per EXIF. It saves a quality-80 copy to
         * photo_.jpg and returns the quality-80 JPEG bytes, or null if that final compress fails.
         */
        public byte[] compressImage(String filePath) {


            Bitmap scaledBitmap = null;
            Bitmap bmp = null;
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile returns no pixels but fills outWidth and
            // outHeight.
            bmp = BitmapFactory.decodeFile(filePath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            float imgRatio = (float) actualWidth / actualHeight;
            float maxRatio = maxWidth / maxHeight;
            // Example: 4000 × 3000 has ratio 1.33, above 1, so the scale is 1280 / 4000 = 0.32,
            // giving 1280 × 960. A 3000 × 4000 portrait gives 960 × 1280, and a large square gives
            // 1280 × 1280. Images within 1280 on both sides keep their size.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

            // For the 4000 × 3000 example, the target 1280 × 960 gives ratios of 3.125, rounded to
            // 3.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A 16 KB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];

            try {
                // After this decode, outWidth and outHeight hold the subsampled size, which is
                // what ratioX and ratioY divide by.
                bmp = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);

            }
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);

            }

            // Example: a decoded width of 2000 with a target of 1280 gives ratioX 0.64.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            // Scaling about the target's centre and drawing the source centred on that point makes
            // the image fill the target exactly. A source of width W drawn at middleX − W/2 covers
            // W × ratioX = actualWidth around middleX.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            // Recycling frees the decoded pixels at once, since only scaledBitmap is used from
            // here on.
            bmp.recycle();
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);
                // EXIF orientations 6, 3 and 8 are the standard values for rotations of 90, 180
                // and 270 degrees. Any other value leaves the matrix as identity, so createBitmap
                // returns the same picture. If EXIF cannot be read, the bitmap stays unrotated.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // A 90 or 270 degree turn swaps the sides, so 1280 × 960 becomes 960 × 1280.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
            } catch (IOException e) {
                Crashlytics.logException(e);

            }


            try {
                // The file copy and the returned bytes come from separate compress calls, so a
                // failed file write does not change the result.
                File f = new File(getActivity().getExternalFilesDir(null), "photo_.jpg");
                try {
                    FileOutputStream fOut = new FileOutputStream(f);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } catch (Exception e2) {
                Crashlytics.logException(e2);

            }
            try {
                // These bytes are what DocumentDetails keeps and what the upload sends for this
                // slot.
                ByteArrayOutputStream out11 = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out11);
                return out11.toByteArray();
            } catch (Exception e2) {
                Crashlytics.logException(e2);

                return null;
            }


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Reset first, so a failed background run leaves null and onPostExecute stores
            // nothing.
            imageArray = null;
            try {
                materialDialogAsync = new ProgressBarHandler(getActivity());
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                // A panel-themed dialog that cannot be cancelled is shown alongside the progress
                // handler; onPostExecute dismisses both.
                mOverlayDialogAsync = new Dialog(getActivity(), android.R.style.Theme_Panel);
                mOverlayDialogAsync.setCancelable(false);

                try {
                    mOverlayDialogAsync.show();
                } catch (Exception e2) {
                    Crashlytics.logException(e2);

                }
                try {
                    materialDialogAsync.show();
                } catch (Exception e2) {
                    Crashlytics.logException(e2);

                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                // With no path argument there is nothing to compress, and imageArray stays null.
                if (strings.length == 0 || strings[0] == null)
                    return null;
                else {
                    // imageArray is written on the worker thread; AsyncTask runs onPostExecute on
                    // the main thread only after doInBackground returns, so the value is visible
                    // there.
                    imageArray = compressImage(strings[0]);
                    return null;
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
                try {
                    mOverlayDialogAsync.dismiss();
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);

                }
                try {
                    materialDialogAsync.hide();
                    materialDialogAsync.hide();
                } catch (Exception e2) {
                    Crashlytics.logException(e2);

                }
                // When compression failed, no slot, flag or tick changes, and the user has to pick
                // the image again.
                if (imageArray != null) {
                    if (currentSelection == getAddressPickRequest(LeadUploadIdentityFragment.this)) {
                        try {
                            successAdresspic.setVisibility(View.VISIBLE);
                            docDetails.setIsadressImage(true);
                            docDetails.setAdressImage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    } else if (currentSelection == getIdPickRequest(LeadUploadIdentityFragment.this)) {
                        try {
                            successIDpic.setVisibility(View.VISIBLE);
                            docDetails.setIsidProofUpload(true);
                            docDetails.setIdimage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    } else if (currentSelection == getPanPickRequest(LeadUploadIdentityFragment.this)) {
                        try {
                            successPANpic.setVisibility(View.VISIBLE);
                            docDetails.setIspanCradImage(true);
                            docDetails.setPANimage(imageArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    } else if (currentSelection == getSelfPickRequest(LeadUploadIdentityFragment.this)) {
                        try {
                            successSelfPic.setVisibility(View.VISIBLE);
                            docDetails.setIsselfImageUpload(true);
                            docDetails.setSelfImage(imageArray);

                            // The selfie preview is decoded back from the compressed bytes, so it
                            // shows exactly what will be uploaded.
                            Bitmap bm = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
                            selfie.setImageBitmap(bm);
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

    }


    /**
     * Receives the choice from the Aadhaar side dialog; the branch depends on isSingleSide alone.
     * A single-side image counts as both identity and address proof, so the address-proof section
     * hides and the labels read identity and address. Otherwise the address section shows,
     * relabelled front and back, so the address tile carries the card's back side.
     */
    @Override
    public void aadhaarImageSide(boolean isSingleSide, boolean isDoubleSide) {
        try {
            if (isSingleSide) {
                isAadhaarIdentity = true;
                llAddressProof.setVisibility(View.GONE);
                impsButton.setText(getString(R.string.proof_of_identity));
                tvAddressProof.setText(getString(R.string.proof_of_address));
            } else {
                isAadhaarIdentity = false;
                llAddressProof.setVisibility(View.VISIBLE);
                impsButton.setText(getString(R.string.upload_front_side));
                tvAddressProof.setText(getString(R.string.upload_back_side));
            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void beneOTPSend(String beneOTPSend, int token, TransacConfirmResponse data, boolean isOtpEnteredManually) {

    }

    /**
     * Holds the four image slots and their upload flags. onPostExecute sets each flag together
     * with its bytes, submit checks the flags, and sendMultiPartRequest reads the bytes. An empty
     * slot gives null, which buildPart sends as a part with no data.
     */
    public class DocumentDetails {
        public byte[] Idimage;
        public byte[] adressImage;
        public byte[] PANimage;
        public boolean isidProofUpload     = false;
        public byte[]  selfImage;
        public boolean isselfImageUpload   = false;
        public boolean isadressImage       = false;
        public boolean ispanCradImage      = false;

        public byte[] getAdressImage() {
            return adressImage;
        }

        public byte[] getIdimage() {
            return Idimage;
        }

        public byte[] getPANimage() {
            return PANimage;
        }

        public byte[] getSelfImage() {
            return selfImage;
        }

        public boolean isadressImage() {
            return isadressImage;
        }

        public boolean isidProofUpload() {
            return isidProofUpload;
        }

        public boolean ispanCradImage() {
            return ispanCradImage;
        }

        public boolean isselfImageUpload() {
            return isselfImageUpload;
        }

        public void setAdressImage(byte[] adressImage) {
            this.adressImage = adressImage;
        }

        public void setIdimage(byte[] idimage) {
            Idimage = idimage;
        }

        public void setIsadressImage(boolean isadressImage) {
            this.isadressImage = isadressImage;
        }

        public void setIsidProofUpload(boolean isidProofUpload) {
            this.isidProofUpload = isidProofUpload;
        }

        public void setIspanCradImage(boolean ispanCradImage) {
            this.ispanCradImage = ispanCradImage;
        }

        public void setIsselfImageUpload(boolean isselfImageUpload) {
            this.isselfImageUpload = isselfImageUpload;
        }

        public void setPANimage(byte[] PANimage) {
            this.PANimage = PANimage;
        }

        public void setSelfImage(byte[] selfImage) {
            this.selfImage = selfImage;
        }

    }

    @Override
    public void beneOTPSend(String beneOTPSend, String refId) {

    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes: always 64 characters, or an empty
     * string when hashing throws, including for null input.
     */
    public String getHashedString(String stringToBeHashed) {
        String strCipher = "";
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(stringToBeHashed.getBytes(Charset.forName("UTF-8")));

            final byte[] hash = digest.digest();


            final StringBuffer hexString = new StringBuffer();
            // Adding 0x100 forces three hex digits so the leading one can be cut off. Byte 0x0a
            // gives 10 + 256 = 266, which is 10a, which becomes 0a.
            for (int i = 0; i < hash.length; i++) {
                // two lower-case hex digits per byte
                hexString.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
            strCipher = hexString.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);

            strCipher = "";
        }
        return strCipher;


    }

    /**
     * Builds the session request from the auth token, the stored agent id, request type TXN and a
     * txnDetails JSON copied from testHashMap2, with udf1 to udf5 empty.
     * CustomDialogNetworkRequest posts it with flag FETCH_IBL_DATA, so the reply arrives in
     * onResult.
     */
    public void getIBLCredentials() {
        try {

            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager
                    .getDefaultSharedPreferences(getActivity())
                    .getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("requestType", "TXN");
            JSONObject obj = new JSONObject();
            obj.put("beneAccNo", testHashMap2.get("beneAccNo"));
            obj.put("bankIfsc", testHashMap2.get("bankIfsc"));
            obj.put("senderMobile", testHashMap2.get("senderMobile"));
            obj.put("remittAmount", testHashMap2.get("remittAmount"));
            obj.put("remittMode", testHashMap2.get("remittMode"));
            obj.put("remittRemarks", testHashMap2.get("remittRemarks"));
            obj.put("udf1", "");
            obj.put("udf2", "");
            obj.put("udf3", "");
            obj.put("udf4", "");
            obj.put("udf5", "");
            params.put("txnDetails", obj.toString());
            CustomDialogNetworkRequest vlDoInstantVerfication = new CustomDialogNetworkRequest(this, mContext);
            vlDoInstantVerfication.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", true, params, Constants.FETCH_IBL_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    // Re-hashes hashCount times, each time inserting the seed at the current count position
    public String getMasterHash(int hashCount, String seedNum, String inputStr) {
        // Hashes once, then re-hashes hashCount more times, each time splicing seedNum in at index
        // hashCount before decrementing. With hashCount 2 and seed 7, the 64-character hash h
        // becomes SHA(h[0..2] + 7 + h[2..]); that result r then becomes SHA(r[0] + 7 + r[1..]).
        // That makes three hashes in all, and zero or a negative count gives a single hash.
        String output = getHashedString(inputStr);
        while (hashCount > 0) {
            try {
                // If hashCount exceeds the current output length, for example an empty result
                // after a failed hash, substring throws; that round is logged and skipped with
                // output unchanged.
                String part1 = output.substring(0, hashCount);
                String part2 = output.substring(hashCount);
                String merge = part1 + seedNum + part2;
                output = getHashedString(merge);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            hashCount--;

        }
        return output;
    }

    /**
     * Code 000 sets the refresh flag. insFlag Y then opens NomineeDetailsDialog with the
     * transaction id; anything else opens DoTransacDialog. Code 030 goes straight to
     * DoTransacDialog. Any other code shows the description as HTML, and confirming sets
     * kycrefresh and finishes the activity.
     */
    public void handleBeneAdditionRespo(String response, String balance, String sendrID, String senderNameKyc) {
        try {
            TransacConfirmResponse transferResponse = new Gson().fromJson(response, TransacConfirmResponse.class);


            if (transferResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                boolean transStatus;
                try {
                    // A missing payload or insFlag throws here; it is logged and the method
                    // returns without showing any dialog.
                    transStatus = transferResponse.getPayload().getInsFlag().equalsIgnoreCase("Y");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
                if (transStatus) {
                    try {
                        NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", transferResponse);
                        args.putString("id", sendrID);
                        args.putString("transId", transferResponse.getPayload().getTransId());
                        args.putString("senderName", senderNameKyc);
                        args.putString("senderBalance", balance);
                        doTransacDialog.setArguments(args);
                        doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", transferResponse);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", balance);
                        args.putString("senderName", senderNameKyc);
                        doTransacDialog.setArguments(args);
                        doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (transferResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", transferResponse);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", balance);
                    args.putString("senderName", senderNameKyc);
                    doTransacDialog.setArguments(args);
                    doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                AlertManagerKt.showSpannedAlertDialog(mContext, "",
                        Html.fromHtml(transferResponse.getResponseDesc()), "",
                        () -> {
                            try {
                                pref.edit().putBoolean("kycrefresh", true).apply();
                            } catch (Exception ignored) {
                                Crashlytics.logException(ignored);
                            }
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            getActivity().finish();
                            return null;
                        });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Routes the same codes as handleBeneAdditionRespo, but without a sender name, and the
     * DoTransacDialog paths add fromKYC true. A missing insFlag reaches the outer catch and shows
     * nothing.
     */
    public void handleBeneAdditionRespoBv(String response, String balance, String sendrID) {
        try {
            TransacConfirmResponse transferResponse = new Gson().fromJson(response, TransacConfirmResponse.class);


            if (transferResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (transferResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", transferResponse);
                        args.putString("id", sendrID);
                        args.putString("transId", transferResponse.getPayload().getTransId());
                        args.putString("senderBalance", balance);
                        doTransacDialog.setArguments(args);
                        doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", transferResponse);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", balance);
                        args.putBoolean("fromKYC", true);
                        doTransacDialog.setArguments(args);
                        doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (transferResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", transferResponse);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", balance);
                    args.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(args);
                    doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                AlertManagerKt.showSpannedAlertDialog(mContext, "",
                        Html.fromHtml(transferResponse.getResponseDesc()), "",
                        () -> {
                            try {
                                pref.edit().putBoolean("kycrefresh", true).apply();
                            } catch (Exception ignored) {
                                Crashlytics.logException(ignored);
                            }
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            getActivity().finish();
                            return null;
                        });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Routes like handleBeneAdditionRespo and passes senderName to every dialog, without fromKYC;
     * payload errors fall to the outer catch.
     */
    public void handleBeneAdditionRespoBv(String response, String balance, String sendrID, String senderName) {
        try {
            TransacConfirmResponse transferResponse = new Gson().fromJson(response, TransacConfirmResponse.class);


            if (transferResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (transferResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", transferResponse);
                        args.putString("id", sendrID);
                        args.putString("transId", transferResponse.getPayload().getTransId());
                        args.putString("senderBalance", balance);
                        args.putString("senderName", senderName);
                        doTransacDialog.setArguments(args);
                        doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", transferResponse);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", balance);
                        args.putString("senderName", senderName);
                        doTransacDialog.setArguments(args);
                        doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (transferResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", transferResponse);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", balance);
                    args.putString("senderName", senderName);
                    doTransacDialog.setArguments(args);
                    doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                AlertManagerKt.showSpannedAlertDialog(mContext, "",
                        Html.fromHtml(transferResponse.getResponseDesc()), "",
                        () -> {
                            try {
                                pref.edit().putBoolean("kycrefresh", true).apply();
                            } catch (Exception ignored) {
                                Crashlytics.logException(ignored);
                            }
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            getActivity().finish();
                            return null;
                        });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Code 030 is checked first and always ends the method after showing DoTransacDialog with
     * fromKYC. Parse failures and a missing insFlag also return after logging. Otherwise insFlag Y
     * picks NomineeDetailsDialog, and any other value picks DoTransacDialog with fromKYC.
     */
    public void handleTransconfirmRespo(String response, String balance, String sendrID, String senderName) {
        TransacConfirmResponse data;
        try {
            data = new Gson().fromJson(response, TransacConfirmResponse.class);
            if (data.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", data);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", balance);
                    args.putString("senderName", senderName);
                    args.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(args);
                    doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }
        boolean transStatus;
        try {
            transStatus = data.getPayload().getInsFlag().equalsIgnoreCase("Y");
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        if (transStatus) {
            try {
                NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", sendrID);
                args.putString("transId", data.getPayload().getTransId());
                args.putString("senderName", senderName);
                args.putString("senderBalance", balance);
                doTransacDialog.setArguments(args);
                doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", sendrID);
                args.putString("senderBalance", balance);
                args.putBoolean("fromKYC", true);
                args.putString("senderName", senderName);
                doTransacDialog.setArguments(args);
                doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Follows the same routing and passes the same arguments as handleTransconfirmRespo.
     */
    public void handleTransconfirmRespoBv(String response, String balance, String sendrID, String senderName) {
        TransacConfirmResponse data;
        try {
            data = new Gson().fromJson(response, TransacConfirmResponse.class);
            if (data.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", data);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", balance);
                    args.putString("senderName", senderName);
                    args.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(args);
                    doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }
        boolean transStatus;
        try {
            transStatus = data.getPayload().getInsFlag().equalsIgnoreCase("Y");
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        if (transStatus) {
            try {
                NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", sendrID);
                args.putString("transId", data.getPayload().getTransId());
                args.putString("senderName", senderName);
                args.putString("senderBalance", balance);
                doTransacDialog.setArguments(args);
                doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", sendrID);
                args.putString("senderBalance", balance);
                args.putString("senderName", senderName);
                args.putBoolean("fromKYC", true);
                doTransacDialog.setArguments(args);
                doTransacDialog.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Posts multipartBody as a Volley multipart request. On a response it dismisses the progress
     * dialogs, routes on respStatus, then empties the temporary image folders. On an error it
     * dismisses them and shows a message chosen by error type.
     */
    public void hitMultiPartService() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Upload registration docs entered-UR", "Submitted", "Upload registration docs entered");
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }
        try {
            // The null argument is the header map; mimeType carries the boundary that matches the
            // body.
            MultipartRequest multipartRequest = new MultipartRequest(Constants.CORE_URL_SENDER_SEARCH + "bc/ybl/lead/generation/v1", null, mimeType, multipartBody,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            try {
                                try {
                                    mOverlayDialog.dismiss();
                                } catch (Exception e2) {
                                    Crashlytics.logException(e2);

                                }
                                try {
                                    materialDialog.hide();
                                } catch (Exception e2) {
                                    Crashlytics.logException(e2);

                                }


                                try {
                                    // getString throws when respStatus, respDesc or respCode is
                                    // missing. The catch then skips every dialog, although the
                                    // progress has already been dismissed.
                                    String jsonResponseStr = new String(response.data, "UTF-8");
                                    JSONObject jsonObject = new JSONObject(jsonResponseStr);
                                    String respStatus = jsonObject.getString("respStatus");
                                    String respDesc = jsonObject.getString("respDesc");
                                    String responseCode = jsonObject.getString("respCode");
                                    // On success, showDialog displays respDesc, and its OK button
                                    // restarts at login.
                                    if (respStatus.equalsIgnoreCase("S")) {
                                        if (respDesc != null) {

                                            try {
                                                showDialog(respDesc);
                                            } catch (Exception ignored) {
                                                Crashlytics.logException(ignored);

                                            }

                                        }
                                    } else if (respStatus.equalsIgnoreCase("FL") || (respStatus.equalsIgnoreCase("F"))) {
                                        // A LOGOUT_RESPONSE_CODE failure logs the user out; other
                                        // F or FL failures, and any unknown status, show respDesc
                                        // and then restart at login.
                                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                            KotlinCommonUtilityKt.logoutWithClearTask(
                                                    LeadUploadIdentityFragment.this, "", "", ""
                                                    , false);
                                        } else {
                                            AlertManagerKt.showAlertDialog(LeadUploadIdentityFragment.this, "",
                                                    respDesc,
                                                    () -> {
                                                        try {
                                                            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                                                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                            startActivity(loginIntent);
                                                            getActivity().finish();
                                                        } catch (Exception ignored) {
                                                            Crashlytics.logException(ignored);

                                                        }
                                                        return null;
                                                    });
                                        }
                                    } else {
                                        AlertManagerKt.showAlertDialog(LeadUploadIdentityFragment.this, "",
                                                respDesc,
                                                () -> {
                                                    try {
                                                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        startActivity(loginIntent);
                                                        getActivity().finish();
                                                    } catch (Exception ignored) {
                                                        Crashlytics.logException(ignored);

                                                    }
                                                    return null;
                                                });
                                    }


                                } catch (Exception e2) {
                                    Crashlytics.logException(e2);

                                }

                                try {
                                    // With read and write permissions granted, every file in the
                                    // external cache and Pictures folders is deleted after any
                                    // response, including the createImageFile captures.
                                    if (((NewLeadgenerationActivity) getFragmentContext(LeadUploadIdentityFragment.this)).hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                                        File externalCacheDir = getActivity().getExternalCacheDir();
                                        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                                        if (externalCacheDir.isDirectory()) {
                                            String[] children = externalCacheDir.list();
                                            for (int i = 0; i < children.length; i++) {
                                                new File(externalCacheDir, children[i]).delete();
                                            }
                                        }
                                        if (dir.isDirectory()) {
                                            String[] children = dir.list();
                                            for (int i = 0; i < children.length; i++) {
                                                new File(dir, children[i]).delete();
                                            }
                                        }
                                    }
                                } catch (Exception e2) {
                                    Crashlytics.logException(e2);

                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                        }
                    }, new Response.ErrorListener() {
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

                        String er = new String(error.toString());

                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    try {
                        // A timeout is shown as a timeout. A no-connection error is also shown as
                        // a timeout while some network is present, and as no internet when none
                        // is. Any other error gets a generic message.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(requireActivity(), getResources().getString(R.string.timeout_error_title),
                                    getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(getActivity())) {
                                AlertManagerKt.showAlertDialog(requireActivity(), getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(requireActivity(), getResources().getString(R.string.no_internet_title),
                                        getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(requireActivity(), "",
                                    getResources().getString(R.string.something_wrong));
                        }

                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);

                    }


                }
            });
            // The 5 × 60 × 1000 = 300,000 ms timeout gives large uploads five minutes per attempt,
            // with Volley's default retry count and backoff.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The queue is built once and reused. Outside production it uses Volley's default
            // stack; in production it uses an OKHttpStack given the upload URL's host.
            if (uploadQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    uploadQueue = Volley.newRequestQueue(getActivity());
                } else {
                    uploadQueue = Volley.newRequestQueue(getActivity(), new OKHttpStack(new URL(multipartRequest.getUrl()).getHost()));
                }
            }
            uploadQueue.add(multipartRequest);
            try {
                multipartRequest.getBody().toString();
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);

            }
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }
    }

    @Override
    public void nothingSelected() {
        try{
            idType.setSelection(0);
            isAadhaarSelected = false;
            isAadhaarIdentity = false;
        }catch(Exception e){
            Crashlytics.logException(e);

        }
    }

    /**
     * Any OK result carrying a data URI goes to ProcessImage whatever the request code, so gallery
     * picks and cameras that return a URI share that path. The camera-code branches are reached
     * only when no data URI comes back.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent returnedIntent) {


        super.onActivityResult(requestCode, resultCode, returnedIntent);
        try {
            if (resultCode == Activity.RESULT_OK && returnedIntent != null && returnedIntent.getData() != null) {
                try {
                    ProcessImage(returnedIntent.getData());
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                try {
                    Uri selectedImage = imageToUploadUri;
                    // Notifies content observers that the captured file at this URI has changed
                    // before it is decoded.
                    getActivity().getContentResolver().notifyChange(selectedImage, null);
                    ProcessImage(imageToUploadUri);
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                    return;

                }
                try {
                    // ProcessImage decodes and copies the capture before starting its task, so the
                    // original file can be deleted here.
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);

                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try {
                    new ProceesImageAsync().execute(mCurrentPhotoPath);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
                try {
                    if (((NewLeadgenerationActivity) mContext).hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                        File externalCacheDir = getActivity().getExternalCacheDir();
                        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (externalCacheDir != null && externalCacheDir.isDirectory()) {
                            String[] children = externalCacheDir.list();
                            for (int i = 0; i < children.length; i++) {
                                new File(externalCacheDir, children[i]).delete();
                            }

                        }
                        if (dir != null && dir.isDirectory()) {
                            String[] children = dir.list();
                            for (int i = 0; i < children.length; i++) {
                                new File(dir, children[i]).delete();
                            }

                        }
                    }
                } catch (Exception ignored) {

                    Crashlytics.logException(ignored);

                }
            }
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

    /**
     * Target file of the older file-URI capture; the PIC_CAMERA_REQUEST branch deletes it after
     * processing.
     */
    private File file;

    /**
     * Launches the capture only when some app can handle it. The camera writes into a temp file
     * exposed through FileProvider, and the result comes back with the PIC_CAMERA_REQUEST
     * argument, which shadows the field of the same name.
     */
    public void openCameraIntent(int PIC_CAMERA_REQUEST) {

        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    // The authority string has to match a FileProvider declared by the app, or
                    // getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(mContext,
                            "in.calnoria.fileprovider",
                            photoFile);
                    if (photoFile != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(cameraIntent, PIC_CAMERA_REQUEST);
                    }
                } catch (IOException ex) {
                    Crashlytics.logException(ex);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception igonred) {
            Crashlytics.logException(igonred);

        }
    }

    public void openCameraIntentLower(int PIC_CAMERA_REQUEST) {
        try {
            Intent cameraImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            cameraImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(cameraImageIntent, PIC_CAMERA_REQUEST);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }
    }

    /**
     * Builds the same capture intent and target file as openCameraIntentLower, with no extra that
     * selects a particular camera.
     */
    public void openFrontCameraIntent(int PIC_CAMERA_REQUEST) {
        try {
            Intent cameraFrontImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            cameraFrontImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(cameraFrontImageIntent, PIC_CAMERA_REQUEST);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }
    }

    /**
     * Opens a chooser for any image; the picked content URI comes back in
     * returnedIntent.getData().
     */
    public void sendFileIntent(int PIC_CAMERA_REQUEST) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PIC_CAMERA_REQUEST);

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Shows the progress dialogs, writes the file parts and then the text parts into one buffer,
     * closes it with the final boundary and calls hitMultiPartService. A failure while building is
     * logged; multipartBody then keeps its previous value, null at first, and the request is still
     * sent.
     */
    public void sendMultiPartRequest() {

        // These branches only record which Aadhaar proof style was used; they do not affect the
        // upload.
        if (isAadhaarSelected && isAadhaarIdentity) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar one side proof","Selected", "Aadhaar one side proof");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }else if (isAadhaarSelected && !isAadhaarIdentity) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar two side proof","Selected", "Aadhaar two side proof");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
        try {
            materialDialog = new ProgressBarHandler(getActivity());
            materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            // These dialogs stay up until the response or error listener in hitMultiPartService
            // dismisses them.
            mOverlayDialog = new Dialog(getActivity(), android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);

            try {
                mOverlayDialog.show();
            } catch (Exception e2) {
                Crashlytics.logException(e2);

            }
            try {
                materialDialog.show();
            } catch (Exception e2) {
                Crashlytics.logException(e2);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }


        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {

            // The address file name starts with the selected address code, for example
            // VOTER_ID_POA_.jpg. When the address spinner is hidden and left at 0, the placeholder
            // text becomes the prefix.
            buildPart(dos, "proofOfAddrFile", docDetails.getAdressImage(), addTypeArray.get(addressType.getSelectedItemPosition()) + "_POA_.jpg");
            buildPart(dos, "proofOfIdentityFile", docDetails.getIdimage(), "idProofFile.jpg");
            buildPart(dos, "photograph", docDetails.getSelfImage(), "ProfilePic_.jpg");
            // The PAN file part is sent only when a PAN image was captured; the selfie, identity
            // and address parts are always written.
            if (docDetails.ispanCradImage())
                buildPart(dos, "pancardFile", docDetails.getPANimage(), "idProofFile.jpg");
            buildTextPart(dos, "tnc", "1");

            // The documents JSON mixes form input with values from earlier steps in the activity's
            // mainhashMap. clientype is put twice, and the later put replaces the first, so
            // retailer is sent. firstName and lastName both take the name entry.
            JSONObject param1 = new JSONObject();
            param1.put("pancardNo", edPanCard.getText().toString());
            param1.put("proofOfIdentity", "PAN_CARD");
            param1.put("proofOfIdentityNo", edPanCard.getText().toString());

            param1.put("proofOfAddr", addTypeArray.get(addressType.getSelectedItemPosition()));
            param1.put("proofOfAddrNO", address_number.getText().toString());
            param1.put("clientype", edPanCard.getText().toString());
            param1.put("serviceIds", ((NewLeadgenerationActivity) mContext).mainhashMap.get("serviceid"));
            param1.put("firstName", ((NewLeadgenerationActivity) mContext).mainhashMap.get("name"));
            param1.put("lastName", ((NewLeadgenerationActivity) mContext).mainhashMap.get("name"));
            param1.put("mobileNo", ((NewLeadgenerationActivity) mContext).mainhashMap.get("mob"));
            param1.put("emaiId", ((NewLeadgenerationActivity) mContext).mainhashMap.get("email"));
            param1.put("city", ((NewLeadgenerationActivity) mContext).mainhashMap.get("city"));
            param1.put("state", ((NewLeadgenerationActivity) mContext).mainhashMap.get("state"));
            param1.put("pincode", ((NewLeadgenerationActivity) mContext).mainhashMap.get("pin"));
            param1.put("clientype", "retailer");
            param1.put("alterNo", "");
            buildTextPart(dos, "documents", param1.toString());
            buildTextPart(dos, "token", CommonUtility.getAuth());
            buildTextPart(dos, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
            buildTextPart(dos, "merchantId", merchantId);
            buildTextPart(dos, "storeCode", storeCode);
            // The millisecond clock gives each request a fresh uniqueId.
            buildTextPart(dos, "uniqueId", String.valueOf(System.currentTimeMillis()));
            buildTextPart(dos, "userId", userId);
            buildTextPart(dos, "accessToken", accessToken);
            buildTextPart(dos, "senderId", senderId);
            buildTextPart(dos, "requestType", "SELF");
            buildTextPart(dos, "requestMedium", "APP");
            buildTextPart(dos, "senderName", name);
            buildTextPart(dos, "panCardNo", edPanCard.getText().toString().trim());

            buildTextPart(dos, "deviceId", CommonUtility.getDeviceId(getActivity()));
            buildTextPart(dos, "deviceType", "mobile");
            buildTextPart(dos, "imei", CommonUtility.getImeiNumber(getActivity()));
            buildTextPart(dos, "handsetModel", CommonUtility.encodeString(Build.MODEL));
            buildTextPart(dos, "handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            buildTextPart(dos, "mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            buildTextPart(dos, "isMobileApp", "true");
            buildTextPart(dos, "celId", CommonUtility.getCellID(getActivity()));
            buildTextPart(dos, "appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(getActivity())));
            buildTextPart(dos, "agentEmail", CommonUtility.getEmailId(getActivity()));
            buildTextPart(dos, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(getActivity())));
            buildTextPart(dos, "mnc", CommonUtility.getMNC(getActivity()));
            buildTextPart(dos, "lac", CommonUtility.encodeString(CommonUtility.getLAC(getActivity())));
            buildTextPart(dos, "userAgent", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("userAgent", ""));
            buildTextPart(dos, "geoCode", CommonUtility.fetchLocation());
            buildTextPart(dos, "senderMobileNo", mobileNum);
            buildTextPart(dos, "geoAccuracy", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("accuracy_location", ""));
            buildTextPart(dos, "reqFor", "SENDER_KYC");
            buildTextPart(dos, "ot", "");
            buildTextPart(dos, "batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
            buildTextPart(dos, "mobileOperator", "");
            // If reading one of these three values throws, the rest of this group is skipped, but
            // the udf parts and the closing boundary are still written.
            try {
                buildTextPart(dos, "internetType", CommonUtility.isConected(getActivity()));
                buildTextPart(dos, "isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                buildTextPart(dos, "locProvider", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);

            }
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

            // Two extra hyphens after the boundary mark the end of the multipart body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            multipartBody = bos.toByteArray();

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            hitMultiPartService();
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }

    }


    /**
     * Shows the server's success text in a dialog that cannot be cancelled. OK clears the task and
     * opens LoginActivity, so the flow always restarts at login after a successful upload.
     */
    public void showDialog( String serverMeesage) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.aob_sucess_dialog);
        TextView text = dialog.findViewById(R.id.messdesc);
        text.setText(serverMeesage);
        TextView ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent loginIntent = new Intent(getFragmentContext(LeadUploadIdentityFragment.this), LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                getActivity().finish();

            }
        });

        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        mContext = context;

    }

    @Override
    public void onClick(View v) {
        try {
            if (v == selfPic) {
                try {
                    frontCamera = true;
                    selectImage();
                    // Setting currentSelection after selectImage still comes before any result,
                    // because selectImage only shows a dialog and the image arrives later through
                    // onActivityResult.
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
                    // PAN format: five uppercase letters, four digits, one uppercase letter.
                    // ABCDE1234F matches; abcde1234f and ABCD1234F do not.
                    pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    // Checks run in order and stop at the first failure: selfie, address type,
                    // address number, address image, then the PAN rules. The address type and
                    // number checks apply only when neither Aadhaar nor voter ID or passport is
                    // chosen. The address image check is skipped only for a single-side Aadhaar.
                    if (docDetails.isselfImageUpload() == false) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_pload_customer_pic), Toast.LENGTH_SHORT).show();

                    } else if (!isAadhaarSelected && !isAadhaarIdentity && !isVoterPassportSelected &&  addressType.getSelectedItemPosition() ==0) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.add_proof_type_requireds), Toast.LENGTH_SHORT).show();
                    } else if (!isAadhaarSelected && !isAadhaarIdentity && !isVoterPassportSelected && address_number.getText().toString().length() == 0) {
                        Toast.makeText(getActivity(), "Please enter " + addTypeDisplayArray.get(addressType.getSelectedItemPosition()) + " number", Toast.LENGTH_SHORT).show();
                    } else if (!isAadhaarIdentity && docDetails.isadressImage() == false) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.upload_address_proof), Toast.LENGTH_SHORT).show();

                    } else if (edPanCard.getText().toString().trim().length() > 0 && pattern.matcher(edPanCard.getText().toString().trim()).matches()) {
                        try {
                            if (docDetails.ispanCradImage() == false)
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.upload_pan_card_img), Toast.LENGTH_SHORT).show();
                            else {
                                // Choosing Aadhaar in either spinner sends the flow through the
                                // consent dialog first; any other choice uploads at once.
                                if (idTypeArray.get(idType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD") ||
                                        addTypeArray.get(addressType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD")) {
                                    doEkycConsent();
                                } else
                                    sendMultiPartRequest();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    }
                    else {
                        // With no valid PAN number, a PAN image forces a non-empty, valid number;
                        // with neither, PAN is optional and the upload goes ahead.
                        if (docDetails.ispanCradImage()) {
                            if (edPanCard.getText().toString().length()==0) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_enter_pan_num), Toast.LENGTH_SHORT).show();

                            } else if (!pattern.matcher(edPanCard.getText().toString().trim()).matches()) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();
                            } else {
                                if (idTypeArray.get(idType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD") ||
                                        addTypeArray.get(addressType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD")) {
                                    doEkycConsent();
                                } else
                                    sendMultiPartRequest();
                            }
                        } else {
                            if (idTypeArray.get(idType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD") ||
                                    addTypeArray.get(addressType.getSelectedItemPosition()).equalsIgnoreCase("AADHAAR_CARD")) {
                                doEkycConsent();
                            } else
                                sendMultiPartRequest();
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

    boolean frontCamera = false;
    /**
     * Source of the transaction fields that getIBLCredentials copies into txnDetails.
     */
    HashMap<String, String> testHashMap2;


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reads the arguments and preferences, builds the two proof lists, binds the views and
        // clears leftover temporary images before returning the view.
        View v = inflater.inflate(R.layout.lead_upload_identity, container, false);


        try {
            senderId = getArguments().getString("senderID");
            storeCode = getArguments().getString("storeCode");
            userId = getArguments().getString("userId");
            merchantId = getArguments().getString("merchantId");
            accessToken = getArguments().getString("accessToken");
            mobileNum = getArguments().getString("senderMobile");
            name = getArguments().getString("senderName");
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }


        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            try {
                rbiMandate = pref.getString("rbi_mandate_flag", "");
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            ((NewLeadgenerationActivity)mContext).animateProgress(2, 50, 100);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);

        }

        try {
            // lead_poa holds entries split by | with code and label split by #. For example
            // VOTER_ID#Voter ID|DRIVING_LICENCE#Driving license gives codes [Select Address Proof,
            // VOTER_ID, DRIVING_LICENCE] and labels [Select Address Proof, Voter ID, Driving
            // license]. A missing or empty value falls back to a fixed voter, licence and NREGA
            // list.
            if (pref.getString("lead_poa", "") != null && !pref.getString("lead_poa", "").equalsIgnoreCase("")) {
                String[] doctypes = pref.getString("lead_poa", "").split("\\|");
                if (doctypes != null && doctypes.length > 0) {
                    addTypeArray = new ArrayList<>();
                    addTypeDisplayArray = new ArrayList<>();
                    addTypeArray.add("Select Address Proof");
                    addTypeDisplayArray.add("Select Address Proof");
                    for (int i = 0; i < doctypes.length; i++) {
                        String[] types = doctypes[i].split("\\#");
                        addTypeArray.add(types[0]);
                        addTypeDisplayArray.add(types[1]);
                    }
                } else {
                    addTypeArray.add("Select Address Proof");
                    addTypeArray.add("VOTER_ID");
                    addTypeArray.add("DRIVING_LICENCE");
                    addTypeArray.add("NREGA_CARD");
                    addTypeDisplayArray.add("Select Address Proof");
                    addTypeDisplayArray.add("Voter ID");
                    addTypeDisplayArray.add("Driving license");
                    addTypeDisplayArray.add("Nrega card");
                }
            } else {
                addTypeArray.add("Select Address Proof");
                addTypeArray.add("VOTER_ID");
                addTypeArray.add("DRIVING_LICENCE");
                addTypeArray.add("NREGA_CARD");
                addTypeDisplayArray.add("Select Address Proof");
                addTypeDisplayArray.add("Voter ID");
                addTypeDisplayArray.add("Driving license");
                addTypeDisplayArray.add("Nrega card");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // ppi_doc_poi uses the same code#label|… format. Without it, the fallback lists
            // passport, voter ID, driving licence, NREGA and PAN.
            if (pref.getString("ppi_doc_poi", "") != null && !pref.getString("ppi_doc_poi", "").equalsIgnoreCase("")) {
                String[] doctypes = pref.getString("ppi_doc_poi", "").split("\\|");
                if (doctypes != null && doctypes.length > 0) {
                    idTypeArray = new ArrayList<>();
                    idTypeDisplayArray = new ArrayList<>();
                    idTypeArray.add("Select ID Proof");
                    idTypeDisplayArray.add("Select ID Proof");
                    for (int i = 0; i < doctypes.length; i++) {
                        String[] types = doctypes[i].split("\\#");
                        idTypeArray.add(types[0]);
                        idTypeDisplayArray.add(types[1]);
                    }
                } else {
                    idTypeArray.add("Select ID Proof");
                    idTypeArray.add("PASSPORT");
                    idTypeArray.add("VOTER_ID");
                    idTypeArray.add("DRIVING_LICENCE");
                    idTypeArray.add("NREGA_CARD");
                    idTypeArray.add("PAN_CARD");
                    idTypeDisplayArray.add("Select ID Proof");
                    idTypeDisplayArray.add("Passport");
                    idTypeDisplayArray.add("Voter ID");
                    idTypeDisplayArray.add("Driving license");
                    idTypeDisplayArray.add("Nrega card");
                    idTypeDisplayArray.add("PAN");
                }
            } else {
                idTypeArray.add("Select ID Proof");
                idTypeArray.add("PASSPORT");
                idTypeArray.add("VOTER_ID");
                idTypeArray.add("DRIVING_LICENCE");
                idTypeArray.add("NREGA_CARD");
                idTypeArray.add("PAN_CARD");
                idTypeDisplayArray.add("Select ID Proof");
                idTypeDisplayArray.add("Passport");
                idTypeDisplayArray.add("Voter ID");
                idTypeDisplayArray.add("Driving license");
                idTypeDisplayArray.add("Nrega card");
                idTypeDisplayArray.add("PAN");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }


        // This has to follow the list building, because initUI binds the adapters to these lists.
        initUI(v);

        try {
            // Clears files left in the cache and Pictures folders from earlier sessions, but only
            // when read and write permissions are already granted.
            if (((NewLeadgenerationActivity) mContext).hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                File dir1 = getActivity().getExternalCacheDir();
                File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                if (dir1.isDirectory()) {
                    String[] children = dir1.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir1, children[i]).delete();
                    }
                }
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        return v;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        if (parent.getId() == R.id.id_type) {
            // The PAN view is hidden either way; only flagPANview differs.
            if (idTypeArray.get(pos).equalsIgnoreCase("PAN_CARD")) {
                flagPANview = false;
                panview.setVisibility(View.GONE);
            }
            else {
                panview.setVisibility(View.GONE);
                flagPANview = true;
            }
            // Aadhaar hides the address-type inputs and opens the side chooser, whose answer comes
            // back through aadhaarImageSide or nothingSelected.
            if (idTypeArray.get(pos).equalsIgnoreCase("AADHAAR_CARD")) {
                isAadhaarSelected = true;
                isVoterPassportSelected = false;
                changeAadhaar.setVisibility(View.VISIBLE);
                adress_num_layout.setVisibility(View.GONE);
                addressType.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);
                Bundle args = new Bundle();
                AadhaarImageVerification fragment = new AadhaarImageVerification(this);
                fragment.setArguments(args);
                fragment.show(getFragmentManager(), "fragmentDialog");
            } else if (idTypeArray.get(pos).equalsIgnoreCase("VOTER_ID") ||
                    idTypeArray.get(pos).equalsIgnoreCase("PASSPORT")){
                adress_num_layout.setVisibility(View.GONE);
                addressType.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);
                viewBelow.setVisibility(View.GONE);
                changeAadhaar.setVisibility(View.GONE);
                isAadhaarIdentity = false;
                isVoterPassportSelected = true;
                isAadhaarSelected = false;
                llAddressProof.setVisibility(View.VISIBLE);
                impsButton.setText(getString(R.string.upload_front_side));
                tvAddressProof.setText(getString(R.string.upload_back_side));
            }
            else {
                // Any other ID, including the placeholder, restores the full address inputs and
                // clears the address number and spinner, so an earlier address choice is not
                // reused.
                adress_num_layout.setVisibility(View.VISIBLE);
                addressType.setVisibility(View.VISIBLE);
                viewAddress.setVisibility(View.VISIBLE);
                viewBelow.setVisibility(View.VISIBLE);
                isAadhaarSelected = false;
                isVoterPassportSelected = false;
                isAadhaarIdentity = false;
                impsButton.setText(getString(R.string.proof_of_identity));
                tvAddressProof.setText(getString(R.string.proof_of_address));
                changeAadhaar.setVisibility(View.GONE);
                llAddressProof.setVisibility(View.VISIBLE);
                address_number.setText("");
                addressType.setSelection(0);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onResult(String mResponse, String apiFlag) {
        if (apiFlag.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_CONF)) {
            TransacConfirmResponse data = null;
            try {
                data = new Gson().fromJson(mResponse, TransacConfirmResponse.class);
                // For a non-SU status, FL is handled and returns: logout code, code 036 opens the
                // PAN dialog, and anything else shows the description. Other non-SU statuses log
                // out on the logout code and still show the description.
                if (!data.getResponseStatus().equalsIgnoreCase("SU")) {
                    if (data.getResponseStatus().equalsIgnoreCase("FL")) {
                        try {
                            if (data.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else if (data.getResponseCode().equalsIgnoreCase("036")) {
                                try {
                                    PANCardDialog doTransacDialog = new PANCardDialog();
                                    Bundle args = new Bundle();
                                    args.putString("sender_mobile", SenderActivity.mobile);
                                    args.putString("idProofReqSrc", "TRANS");
                                    args.putString("panDesc", data.getResponseDesc());
                                    args.putString("TYPE", "");
                                    doTransacDialog.setArguments(args);
                                    doTransacDialog.show((((AppCompatActivity) mContext).getSupportFragmentManager()), "fragmentDialog");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else
                                AlertManagerKt.showAlertDialog(mContext, getString(R.string.trans_confirm),
                                        data.getResponseDesc());
                        } catch (Exception ignored) {
                            Crashlytics.logException(ignored);
                        }
                        return;
                    }
                    try {
                        if (data.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                    AlertManagerKt.showAlertDialog(mContext, mContext.getString(R.string.trans_confirm),
                            data.getResponseDesc());
                    return;

                }
                try {
                    // On SU the OTP dialog gets this fragment as callback, so the entered OTP
                    // returns through beneOTPSend.
                    BeneAdditionOTPDialog btnOtpDailog = new BeneAdditionOTPDialog(this);
                    Bundle args = new Bundle();
                    args.putString("authMessage", data.getPayload().getAuthMessage());
                    args.putParcelable("data", data);
                    args.putString("authType", data.getPayload().getAuthType());
                    args.putString("SHOW_TIMER", "N");
                    args.putString("VALUE_SEND", "2");
                    btnOtpDailog.setArguments(args);
                    btnOtpDailog.show((((AppCompatActivity) mContext).getSupportFragmentManager()), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (apiFlag == Constants.FETCH_IBL_DATA) {
            try {
                JSONObject obj = new JSONObject(mResponse);
                String respDesc = obj.optString("responseDesc");
                String respStatus = obj.optString("responseStatus");
                JSONObject payload = obj.optJSONObject("payload");
                if (respStatus.equalsIgnoreCase("SU")) {
                    String strHashPwd = payload.optString("strHashPwd");
                    String strSessionId = payload.optString("strSessionId");
                    String url = payload.optString("url");
                    String bcAgentId = PreferenceManager
                            .getDefaultSharedPreferences(getActivity())
                            .getString(Constants.BC_AGENT_ID_KEY, "");
                    // Builds a page that submits a hidden POST form to the returned URL as soon as
                    // it loads. The agent id, session id and hash are HTML-escaped into the form
                    // fields, and WebViewLoadData loads the page.
                    String html = "<html> <body onload='document.frmTransaction.submit();'> <form name='frmTransaction' method='POST' action='" + TextUtils.htmlEncode(url) + "'> " +
                            "<input type='hidden' name='bcaid' value= '" + TextUtils.htmlEncode(bcAgentId) + "' />" +
                            " <input type='hidden' name='bcsid' value='" + TextUtils.htmlEncode(strSessionId) + "'/> <input type='hidden' name='rmks' value='" + TextUtils.htmlEncode(strHashPwd) + "'/>" +
                            " <input type='hidden' name='tkid' value=' '/> </form> </body></html>";
                    try {
                        Intent intent = new Intent(mContext, WebViewLoadData.class);
                        intent.putExtra("url", html);
                        intent.putExtra("title", getResources().getString(R.string.indusind_dmt));
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                } else {

                    try {
                        // A missing response-code key makes getString throw, which is logged, and
                        // no dialog is shown.
                        if (obj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "",
                                    respDesc, () -> {
                                        try {
                                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                            Intent dashboard = new Intent(getActivity(), DashboardActivity.class);
                                            dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(dashboard);
                                            getActivity().finish();
                                        } catch (Exception ignored) {

                                        }

                                        return null;
                                    });
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

    }


    @Override
    public void beneOTPSend(String beneOTPSend, int token, TransacConfirmResponse data) {
        if (data.getResponseCode().equalsIgnoreCase("030")) {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", pref.getString("sendrID", ""));
                // The hash count arrives as text. A value such as 3 gives three seeded re-hashes,
                // and non-numeric text throws NumberFormatException, which is logged with no
                // dialog shown.
                args.putString("otp", getMasterHash(Integer.parseInt(data.getPayload().getHashCount()),
                        data.getPayload().getSeed(), beneOTPSend));
                args.putString("senderName", pref.getString("senderName", ""));
                args.putString("senderBalance", pref.getString("senderBal", ""));
                doTransacDialog.setArguments(args);
                doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (data.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
            try {
                NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", pref.getString("sendrID", ""));
                args.putString("otp", getMasterHash(Integer.parseInt(data.getPayload().getHashCount()),
                        data.getPayload().getSeed(), beneOTPSend));
                args.putString("senderName", pref.getString("senderName", ""));
                args.putString("senderBalance", pref.getString("senderBal", ""));
                args.putString("transId", data.getPayload().getTransId());
                doTransacDialog.setArguments(args);
                doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", data);
                args.putString("id", pref.getString("sendrID", ""));
                args.putString("otp", getMasterHash(Integer.parseInt(data.getPayload().getHashCount()),
                        data.getPayload().getSeed(), beneOTPSend));
                args.putString("senderName", pref.getString("senderName", ""));
                args.putString("senderBalance", pref.getString("senderBal", ""));
                doTransacDialog.setArguments(args);
                doTransacDialog.show(getFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void resendOTP() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes the stored keyboard listener through the activity's decor view observer, then
        // clears the field so it is not held after the view is gone.
        try {
            if (globalLayoutListener != null && getActivity() != null) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stopping the upload queue ends its dispatchers, so results that arrive after the
        // fragment is destroyed are not processed.
        if (uploadQueue != null) {
            uploadQueue.stop();
            uploadQueue = null;
        }
        super.onDestroy();
    }

}
