/*
 * Shows a loan applicant's personal profile, lets the user fill in or edit missing fields and
 * capture a selfie, and then hands everything to the proof details screen. On creation the
 * activity reads its launch extras, wires up its views and posts a profile request. onResult
 * parses the reply into the GetAgentInfo model, and setData fills the fields, marking empty
 * editable ones with a placeholder. Tapping an editable row opens EditdetailActivity, and
 * seteditableData writes its result back. A camera or gallery image goes through
 * ProceesImageAsync, which downscales it to JPEG bytes kept in the static i_data. The proceed
 * button checks the selfie and every required field, checks permissions and then opens
 * AddYourProffDetails.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import in.calnoria.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.happyLoans.AddYourProffDetails;
import spice.mudra.model.LoanAgentInfo.GetAgentInfo;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

// Used in loan journey
public class LoanprofileActivity extends RuntimePermissionsActivity implements VolleyResponse {

    private SharedPreferences pref;
    /**
     * Content URI of the photo file used by the pre-API-24 camera path; openCameraIntentLower sets
     * it and the PIC_CAMERA_REQUEST result branch reads it.
     */
    private Uri imageToUploadUri;
    private LinearLayout proceed;
    TextView title_text, firstname_value, lastname_value, dob_value, email_value,
            father_value, gender_value, mobile_value, address_value, city_value,
            state_value, pin_value, joined_spice_value;
    LinearLayout fnameImage, lnameImage, dobnameImage, fatnameImage, emailnameImage,
            genderImage, mobile_numberImage, addressImage, cityImage, stateImage, pinImage,
            joinnameImage, mainLL, firstll, flastll, dobll, emailLL,
            fatherll, genderll, mobilell, addressll, pinll, uploadImage, joinedLL;

    /**
     * Profile returned by the agent info request. It is assigned only in onResult, so the row
     * click listeners, the editable checks and gotoCamera depend on that response having arrived.
     */
    GetAgentInfo model;
    /**
     * Which picker started the current image flow; onPostExecute shows the bitmap in the selfie
     * view only when this equals PICK_IMAGE_REQUEST_SELF.
     */
    int currentSelection = 0;
    private int PICK_IMAGE_REQUEST_SELF = 91;
    ImageView back_arrow, imgtick, tooltext;
    CircleImageView selfie;
    String respone, amount_requested, productId, qualificationId;
    /**
     * Compressed JPEG bytes of the last processed image. Being static, the value outlives this
     * activity instance, which is why proceed also checks that the tick icon is visible rather
     * than relying on i_data alone.
     */
    public static byte[] i_data;
    /**
     * Progress indicator created in onPreExecute and hidden in onPostExecute; the static accessors
     * at the end of the class also read and replace it.
     */
    private ProgressBarHandler materialDialogAsync;
    /**
     * Request code for camera plus write permissions. It is used both when opening the camera and
     * when proceeding, and onPermissionsGranted tells the two apart by whether a selfie is
     * present.
     */
    public static int CAMERA_PERMISSION = 30;
    boolean frontCamera;
    /**
     * File the pre-API-24 camera writes into; after the result has been processed it is deleted in
     * onActivityResult.
     */
    private File file;
    /**
     * Absolute path of the temp file created for the API 24+ camera; ProceesImageAsync is run on
     * this path when PIC_CAMERA_REQUEST_HIGEHER returns.
     */
    String mCurrentPhotoPath = "";
    private LinearLayout cityLL, stateLL;
    private int PICK_IMAGE_REQUEST_PAN = 92, PICK_IMAGE_REQUEST_ID = 93,
            PIC_CAMERA_REQUEST = 95, PIC_CAMERA_REQUEST_HIGEHER = 96,
            PICK_IMAGE_REQUEST_ADRESS = 94;

    /**
     * Request code for the gallery storage permission; when onPermissionsGranted receives it, the
     * gallery picker opens.
     */
    public static int WRITE_STORAGE = 31;

    /**
     * Both values come from the "responce" extra JSON: the link is opened in WebViewActivity and
     * the message is shown underlined as the link text.
     */
    String instructionLink, kycInstructionMsg;
    TextView kycLinkl, kycLink;

    /**
     * Reads every launch extra in its own try block, so a missing or malformed extra is logged and
     * the remaining ones are still read before initUI runs. The raw "responce" string is kept in
     * respone and later forwarded to the next screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_personal_deteails);

        try {
            respone = getIntent().getStringExtra("responce");
            // optString gives an empty string for an absent key, while a non-JSON or null extra
            // throws here and leaves both KYC fields null.
            JSONObject object = new JSONObject(respone);
            instructionLink = object.optString("kycInstructionLink");
            kycInstructionMsg = object.optString("kycInstructionMsg");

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
            initUI();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }



    }

    /**
     * Binds views, attaches a click listener to each field row, the upload row and proceed, and
     * finally calls loanAgentinfo. The listeners must be in place before that call, because the
     * response fills the same views they read.
     */
    private void initUI() {

        try {
            // Kept in a field, although loanAgentinfo reads preferences again itself.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            firstname_value = findViewById(R.id.firstname_value);
            lastname_value = findViewById(R.id.lastname_value);
            dob_value = findViewById(R.id.dob_value);
            email_value = findViewById(R.id.email_value);
            father_value = findViewById(R.id.father_value);
            gender_value = findViewById(R.id.gender_value);
            mobile_value = findViewById(R.id.mobile_value);
            address_value = findViewById(R.id.address_value);
            gender_value = findViewById(R.id.gender_value);
            city_value = findViewById(R.id.city_value);
            state_value = findViewById(R.id.state_value);
            pin_value = findViewById(R.id.pin_value);
            joined_spice_value = findViewById(R.id.joined_spice_value);

            // Set up in a nested try so that a failure with the KYC link still lets the remaining
            // views be bound.
            try {
                kycLink = findViewById(R.id.kycLink);
                kycLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(LoanprofileActivity.this, WebViewActivity.class);
                            intent.putExtra("url", instructionLink);
                            intent.putExtra("title", getResources().getString(R.string.kyc_instructions));
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                });
                try {
                    // SpannableString needs a non-null source, so if the KYC message was never
                    // read this throws and the link keeps its layout text.
                    SpannableString content = new SpannableString(kycInstructionMsg);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    kycLink.setText(content);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            fnameImage = findViewById(R.id.fnameImage);
            imgtick = findViewById(R.id.imgtick);
            dobnameImage = findViewById(R.id.dobnameImage);
            lnameImage = findViewById(R.id.lnameImage);
            emailnameImage = findViewById(R.id.emailnameImage);
            fatnameImage = findViewById(R.id.fatnameImage);
            genderImage = findViewById(R.id.genderImage);

            mobile_numberImage = findViewById(R.id.mobile_numberImage);
            addressImage = findViewById(R.id.addressImage);


            cityImage = findViewById(R.id.cityImage);
            stateImage = findViewById(R.id.stateImage);
            pinImage = findViewById(R.id.pinImage);
            joinnameImage = findViewById(R.id.joinnameImage);
            proceed = findViewById(R.id.cnfbt);
            mainLL = findViewById(R.id.mainLL);

            back_arrow = findViewById(R.id.back_arrow);
            title_text = findViewById(R.id.title_text);
            firstll = findViewById(R.id.firstll);
            flastll = findViewById(R.id.flastll);
            dobll = findViewById(R.id.dobll);
            emailLL = findViewById(R.id.emailLL);
            fatherll = findViewById(R.id.fatherll);
            firstll = findViewById(R.id.firstll);
            genderll = findViewById(R.id.genderll);
            mobilell = findViewById(R.id.mobilell);
            addressll = findViewById(R.id.addressll);
            pinll = findViewById(R.id.pinll);
            uploadImage = findViewById(R.id.uploadImage);
            joinedLL = findViewById(R.id.joinedLL);
            cityLL = findViewById(R.id.cityLL);
            stateLL = findViewById(R.id.stateLL);

            selfie = findViewById(R.id.selfie);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        title_text.setText(getResources().getString(R.string.add_personal));

        // Each guarded row opens the edit screen only when the model marks that field with the
        // string "true", compared case-insensitively; any other value, including "false", makes
        // the row inert.
        firstll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getFirstNameEditable().equalsIgnoreCase("true")) {
                    // prevText turns the placeholder into an empty string, so the edit screen
                    // opens blank instead of prefilled with the prompt text.
                    gotoEdit("fname", prevText(firstname_value));
                }
            }
        });
        joinedLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getJoinedOnEditable().equalsIgnoreCase("true")) {
                    gotoEdit("joined", prevText(joined_spice_value));
                }
            }
        });
        flastll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getLastnameEditable().equalsIgnoreCase("true")) {
                    gotoEdit("lname", prevText(lastname_value));
                }
            }
        });

        dobll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getDobEditable().equalsIgnoreCase("true")) {
                    gotoEdit("dob", prevText(dob_value));
                }

            }
        });
        emailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getEmailIdEditable().equalsIgnoreCase("true")) {
                    gotoEdit("email", prevText(email_value));
                }

            }
        });
        // Father name and gender have no editable flag check, matching setData, which treats both
        // as editable.
        fatherll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEdit("father", prevText(father_value));
            }
        });
        genderll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEdit("gender", prevText(gender_value));
            }
        });
        mobilell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getMobileEditable().equalsIgnoreCase("true")) {
                    gotoEdit("mobile", prevText(mobile_value));
                }
            }
        });
        pinll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getPincodeEditable().equalsIgnoreCase("true")) {
                    gotoEdit("pin", prevText(pin_value));
                }
            }
        });
        addressll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getAddressEditable().equalsIgnoreCase("true")) {
                    gotoEdit("address", prevText(address_value));
                }

            }
        });

        cityLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getCityEditable().equalsIgnoreCase("true")) {
                    gotoEdit("city", prevText(city_value));
                }

            }
        });
        stateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getStateEditable().equalsIgnoreCase("true")) {
                    gotoEdit("state", prevText(state_value));
                }
            }
        });

        // Marks the flow as a selfie upload. currentSelection is set after the dialog is shown,
        // but the dialog does not block and the result comes back later, so the value is in place
        // when onPostExecute reads it.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    frontCamera = true;
                    selectImage();
                    currentSelection = PICK_IMAGE_REQUEST_SELF;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        });

        // Validates in a fixed order and shows only the first failure: selfie, first name, last
        // name, date of birth, mobile, father, gender, address, state, city, PIN presence, PIN
        // length, joined date. Email is not checked. When every check passes it starts the
        // permission check that leads to gotoCamera.
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A selfie counts only when bytes exist and the tick icon was made visible by
                    // onPostExecute for the selfie selection.
                    if (i_data == null || imgtick.getVisibility() == View.GONE) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.upload_image), Toast.LENGTH_SHORT).show();
                    } else if (prevText(firstname_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.valid_first_name), Toast.LENGTH_SHORT).show();
                    } else if (prevText(lastname_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.valid_last_name), Toast.LENGTH_SHORT).show();
                    } else if (prevText(dob_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.dob_enter), Toast.LENGTH_SHORT).show();
                    } else if (prevText(mobile_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.please_enter_mobile_number), Toast.LENGTH_SHORT).show();
                    } else if (prevText(father_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.father_name), Toast.LENGTH_SHORT).show();
                    } else if (prevText(gender_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
                    } else if (prevText(address_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.enter_your_add), Toast.LENGTH_SHORT).show();
                    } else if (prevText(state_value).length() == 0) {
                        // Unlike the other fields, state is not trimmed, so whitespace alone
                        // passes this check.
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.enter_state), Toast.LENGTH_SHORT).show();
                    } else if (prevText(city_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.enter_city), Toast.LENGTH_SHORT).show();
                    } else if (prevText(pin_value).equalsIgnoreCase("")) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.enter_pincode), Toast.LENGTH_SHORT).show();
                    } else if (prevText(pin_value).trim().length() < 6) {
                        // Rejects PINs shorter than six characters after trimming; for example a
                        // five-digit value fails here, while longer values are not rejected.
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.enter_valid_pincode), Toast.LENGTH_SHORT).show();
                    } else if (prevText(joined_spice_value).trim().length() == 0) {
                        Toast.makeText(LoanprofileActivity.this,
                                getString(R.string.enter_joined_spice), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // Runs checkPermis through the static helper; despite its name,
                            // gotoCamera there opens the proof details screen.
                            startPermissionCheck(LoanprofileActivity.this);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        });


        // Sent last so that the views and listeners above exist before the response is applied.
        loanAgentinfo();
    }

    /**
     * On API 24 and up, proceeds directly if camera and write permissions are held and otherwise
     * requests them under CAMERA_PERMISSION; because a selfie is present at that point,
     * onPermissionsGranted then calls gotoCamera. Older versions skip the check.
     */
    private void checkPermis() {
        if (Build.VERSION.SDK_INT >= 24) {
            if (hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                gotoCamera();
            } else {
                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                        R.string.app_name, CAMERA_PERMISSION);
            }
        } else {
            gotoCamera();
        }
    }

    /**
     * Creates a uniquely named, empty JPEG file in the app-specific Pictures directory and records
     * its path for the camera result. If the camera is cancelled, onActivityResult clears that
     * directory again.
     */
    private File createImageFile() throws IOException {
        File image = File.createTempFile("photo_cme", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens the field editor under request code 45. onActivityResult matches that code and expects
     * "key" and "value" extras back, where key is the same edit tag passed here.
     */
    private void gotoEdit(String edit, String prev_value) {
        try {
            Intent intent = new Intent(LoanprofileActivity.this, EditdetailActivity.class);
            intent.putExtra("edit", edit);
            intent.putExtra("prev_value", prev_value);
            startActivityForResult(intent, 45);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Clears the task and logs the user out; onResult calls it when the server returns the logout
     * response code.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(LoanprofileActivity.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void errorMessageDialog(String msg) {
        AlertManagerKt.showAlertDialog(LoanprofileActivity.this, "", msg);
    }

    /**
     * Acts only on fields that are still empty after setData. An editable field gets the
     * placeholder text in the highlight colour and shows its edit icon, while a read-only field
     * shows "--" with the icon hidden.
     */
    private void setEmptyDetails(TextView textView, String editable, LinearLayout imageview) {
        if (textView.getText().toString().length() < 1) {
            if (editable.equalsIgnoreCase("true")) {
                try {
                    textView.setTextColor(Color.parseColor("#273896"));
                    imageview.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                textView.setText(getResources().getString(R.string.enter_y_details));
            } else {
                // prevText returns "--" unchanged, so a read-only empty field passes the non-empty
                // checks in the proceed listener.
                textView.setText("--");
                imageview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills every text view from the model first, then runs setEmptyDetails on each field; the
     * order matters because setEmptyDetails only marks fields that are still empty. Both dates are
     * converted from yyyy-MM-dd to display form and become empty if parsing fails.
     */
    private void setData(GetAgentInfo model) {
        try {
            firstname_value.setText(model.getFirstName());
            lastname_value.setText(model.getLastname());
            father_value.setText(model.getFatherName());
            mobile_value.setText(model.getMobileNo());
            email_value.setText(model.getEmailId());
            gender_value.setText(model.getGender());
            pin_value.setText(model.getPinCode());
            state_value.setText(model.getState());
            city_value.setText(model.getCity());
            dob_value.setText(parseDateToddMMyyyy(model.getDob(), 0));
            address_value.setText(model.getAddress());
            joined_spice_value.setText(parseDateToddMMyyyy(model.getJoinedOn(), 0));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The field groups are split across separate try blocks so that one failing getter does
        // not stop the remaining groups from being marked.
        try {
            setEmptyDetails(firstname_value, model.getFirstNameEditable(), fnameImage);
            setEmptyDetails(lastname_value, model.getLastnameEditable(), lnameImage);
            setEmptyDetails(dob_value, model.getDobEditable(), dobnameImage);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Father and gender are passed "true" directly, so when empty they always show the
            // placeholder and the edit icon.
            setEmptyDetails(father_value, "true", fatnameImage);
            setEmptyDetails(gender_value, "true", genderImage);
            setEmptyDetails(address_value, model.getAddressEditable(), addressImage);
            setEmptyDetails(mobile_value, model.getMobileEditable(), mobile_numberImage);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            setEmptyDetails(joined_spice_value, model.getJoinedOnEditable(), joinnameImage);
            setEmptyDetails(city_value, model.getCityEditable(), cityImage);
            setEmptyDetails(state_value, model.getStateEditable(), stateImage);
            setEmptyDetails(pin_value, model.getPincodeEditable(), pinImage);
            setEmptyDetails(email_value, model.getEmailIdEditable(), emailnameImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Applies a value returned by the edit screen to the field named by key and resets the text
     * colour to black, overriding the placeholder highlight. An unknown key matches no case and
     * changes nothing.
     */
    private void seteditableData(String key, String prev_value) {
        switch (key) {
            case "fname":
                try {
                    firstname_value.setText(prev_value);
                    firstname_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "lname":
                try {
                    lastname_value.setText(prev_value);
                    lastname_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "email":
                try {
                    email_value.setText(prev_value);
                    email_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "dob":
                try {
                    dob_value.setText(prev_value);
                    dob_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "mobile":
                try {
                    mobile_value.setText(prev_value);
                    mobile_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "father":
                try {
                    father_value.setText(prev_value);
                    father_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "gender":
                try {
                    gender_value.setText(prev_value);
                    gender_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "address":
                try {
                    address_value.setText(prev_value);
                    address_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "joined":
                try {
                    joined_spice_value.setText(prev_value);
                    joined_spice_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "city":
                try {
                    city_value.setText(prev_value);
                    city_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "state":
                try {
                    state_value.setText(prev_value);
                    state_value.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "pin":
                try {
                    // The PIN case sets the colour before the text; the result is the same as in
                    // the other cases.
                    pin_value.setTextColor(Color.parseColor("#000000"));
                    pin_value.setText(prev_value);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }


    }

    /**
     * Offers Camera, Gallery or Cancel. Each choice either starts its intent directly when
     * permissions are held or requests them, and the granted result comes back through
     * onPermissionsGranted to continue the same flow.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    LoanprofileActivity.this);
            builder.setTitle("Add Image");
            builder.setCancelable(true);
            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if (items[item].equals("Camera")) {
                            // API 24 and up uses a FileProvider content URI, which needs the
                            // camera and write permission check first; older versions use a plain
                            // file URI without a check.
                            if (Build.VERSION.SDK_INT >= 24) {
                                if (hasPermissions(LoanprofileActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                                            R.string.app_name, CAMERA_PERMISSION);
                                }
                            } else {
                                openCameraIntentLower(PIC_CAMERA_REQUEST);
                            }
                        } else if (items[item].equals("Gallery")) {
                            // The request uses the WRITE_STORAGE constant from
                            // NewAddSenderActivity rather than this class's own field.
                            if (hasPermissions(LoanprofileActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, NewAddSenderActivity.WRITE_STORAGE);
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
     * Treats the placeholder text as empty so that validation, the edit screen and the email extra
     * never see the prompt string as a real value. Any other text, including "--", is returned as
     * is.
     */
    public String prevText(TextView view) {
        if (view.getText().toString().equalsIgnoreCase(getResources().getString(R.string.enter_y_details))) {
            return "";
        }
        return view.getText().toString();
    }

    /**
     * Loads the chosen image as a full bitmap, saves it as a quality-100 JPEG in the app files
     * directory and then compresses that copy in the background. The copy gives ProceesImageAsync
     * a file path to decode and read EXIF from, and it is written before the task starts, so the
     * caller can delete its source afterwards.
     */
    public void ProcessImage(Uri imageUri) {

        try {
            Bitmap cummulitiveBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            // Fixed name, so each new image overwrites the previous copy.
            File file = new File(LoanprofileActivity.this.getExternalFilesDir(null), "photo_cme.jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                cummulitiveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                new ProceesImageAsync().execute(getExternalFilesDir(null) + "/photo_cme.jpg");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows a permission explanation dialog whose accept action opens this app's system settings
     * page; onPermissionsGranted uses it for the request codes that send the user to settings.
     */
    public void dialogPermissionWithoutProceed(String title, String description) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed",
                    getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog),
                    accepted -> {
                        if (accepted) {
                            // open this app's system settings page
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        // The Kotlin callback expects Unit, so returning null completes it from
                        // Java.
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a permission explanation and, on accept, retries the chosen action: camera when
     * cameraOpen is true, otherwise gallery. On API 24 and up it opens the picker if the
     * permissions are held and otherwise requests them again; older versions open the picker
     * directly.
     */
    public void promptDialogPermission(String title, String description, final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed",
                    getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog),
                    accepted -> {
                        if (accepted) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                if (cameraOpen) {
                                    if (hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                                                R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } else if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                            R.string.app_name, WRITE_STORAGE);
                                }
                            } else if (cameraOpen) {
                                openCameraIntentLower(PIC_CAMERA_REQUEST);
                            } else {
                                sendFileIntent(PICK_IMAGE_REQUEST_SELF);
                            }
                        }
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts the camera only if some app can handle the capture intent. The photo is written to a
     * fresh temp file shared through the FileProvider, and its path is recorded by createImageFile
     * for the result branch.
     */
    public void openCameraIntent(int requestCode) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    File photoFile = createImageFile();
                    // A content URI is used instead of a file URI because the camera app writes
                    // through it; the authority string must match the provider declared for the
                    // app.
                    Uri photoUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile);
                    if (photoFile != null) {
                        // "output" is the extra key the capture intent uses for the destination
                        // URI; with it set, the photo lands in the temp file rather than coming
                        // back in the result intent.
                        intent.putExtra("output", photoUri);
                        startActivityForResult(intent, requestCode);
                    }
                } catch (IOException e) {
                    Crashlytics.logException(e);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Pre-API-24 camera path: the photo is written to a fixed file in external storage and its URI
     * is kept in imageToUploadUri for the PIC_CAMERA_REQUEST result branch.
     */
    public void openCameraIntentLower(int requestCode) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            intent.putExtra("output", Uri.fromFile(file));
            imageToUploadUri = Uri.fromFile(file);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Lets the user pick any image through a chooser; the picked content URI comes back as the
     * result data and is handled by the first branch of onActivityResult.
     */
    public void sendFileIntent(int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Downscales and re-encodes an image file off the main thread. onPreExecute blocks the screen
     * with dialogs, doInBackground produces JPEG bytes from the given path, and onPostExecute
     * stores them in i_data and shows the selfie.
     */
    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {
        /**
         * Largest target edge in pixels; compressImage fits the longer side to this value.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;
        private Context context;

        byte[] imageArray;
        private Dialog mOverlayDialogAsync;

        /**
         * Clears any earlier bytes and shows a non-cancelable full-screen panel dialog plus the
         * progress indicator, so the user cannot interact until onPostExecute dismisses them.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            imageArray = null;

            try {
                materialDialogAsync = new ProgressBarHandler(LoanprofileActivity.this);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                mOverlayDialogAsync = new Dialog(LoanprofileActivity.this, android.R.style.Theme_Panel);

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
         * Returns without work when no path or a null path is given, which leaves imageArray null
         * so onPostExecute changes nothing.
         */
        @Override
        public Void doInBackground(String... strings) {
            try {
                if (strings.length == 0 || strings[0] == null) {
                    return null;
                }
                String imgPath = strings[0];
                imageArray = compressImage(imgPath);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        /**
         * Picks the decode subsampling factor: the smaller of the rounded height and width ratios,
         * then raised until the sampled pixel count is at most twice the requested area. For a
         * 4000x3000 photo with a 1280x960 target both ratios round to 3, and 12,000,000 / 9 ≈
         * 1,333,333 is under the cap of 2,457,600, so the result is 3. Returns 1 if anything
         * throws.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            try {
                final int height = options.outHeight;
                final int width = options.outWidth;
                int inSampleSize = 1;
                float totalPixels = width * height;
                float totalReqPixelsCap = reqWidth * reqHeight * 2;
                if (height > reqHeight || width > reqWidth) {
                    // Calculate ratios of height and width to requested height and width
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

                }

                // Each step reduces the decoded size by the square of the factor, since both edges
                // shrink.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }
                return inSampleSize;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return 1;
        }

        /**
         * Decodes the file bounds only, computes target dimensions that fit within 1280 pixels
         * while keeping the aspect ratio, decodes a subsampled bitmap, scales it onto a canvas of
         * exactly the target size, rotates it per EXIF, writes a quality-80 copy to photo_.jpg and
         * returns the same bitmap as quality-80 JPEG bytes, or null if that final encoding fails.
         */
        public byte[] compressImage(String imgPath) {
            Bitmap bmp;
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel
            // memory is allocated.
            bmpFactoryOptions.inJustDecodeBounds = true;
            bmp = BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);

            int actualHeight = bmpFactoryOptions.outHeight;
            int actualWidth = bmpFactoryOptions.outWidth;

            float imgRatio = (float) actualWidth / (float) actualHeight;

            // Images within 1280 on both edges keep their dimensions. For a 3000x4000 portrait the
            // ratio is 0.75, so the width becomes (1280 / 4000) * 3000 = 960 and the height 1280;
            // a 4000x3000 landscape becomes 1280x960; a large square becomes 1280x1280.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                int curHeight = actualHeight;
                int curWidth = actualWidth;
                if (imgRatio < 1) { //portrait
                    actualWidth = (int) ((maxHeight / curHeight) * curWidth);
                    actualHeight = 1280;
                } else if (imgRatio > 1) { //landscape
                    actualHeight = (int) ((maxWidth / curWidth) * curHeight);
                    actualWidth = 1280;
                } else { // square
                    actualHeight = 1280;
                    actualWidth = 1280;
                }
            }

            // The sample factor is computed against the target size, then the options are switched
            // to a real decode; inTempStorage supplies a 16 KB working buffer to the decoder.
            bmpFactoryOptions.inSampleSize = calculateInSampleSize(bmpFactoryOptions, actualWidth, actualHeight);
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inDither = false;
            bmpFactoryOptions.inPurgeable = true;
            bmpFactoryOptions.inInputShareable = true;
            bmpFactoryOptions.inTempStorage = new byte[16 * 1024];

            try {
                bmp = BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            }

            Bitmap scaledBitmap = null;

            try {
                // RGB_565 uses two bytes per pixel and has no alpha channel, which is sufficient
                // for a JPEG photo.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            }

            // After the real decode, outWidth and outHeight describe the subsampled bitmap, so
            // these ratios stretch it to exactly the target size; for 1333x1000 drawn onto
            // 1280x960 both ratios are about 0.96.
            float ratioX = actualWidth / (float) bmpFactoryOptions.outWidth;
            float ratioY = actualHeight / (float) bmpFactoryOptions.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is drawn centred on the canvas and the matrix scales around that same
            // centre, so the scaled image fills the target area.
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            // The decoded source is no longer needed once drawn, so its pixel memory is released
            // at once.
            bmp.recycle();

            ExifInterface exif;
            try {
                exif = new ExifInterface(imgPath);
                // EXIF orientation 6, 3 and 8 mark images stored rotated by 90, 180 and 270
                // degrees; any other value leaves the matrix as identity, so the copy below keeps
                // the same pixels.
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
                // The disk copy goes to a separate file name from photo_cme.jpg, so it does not
                // overwrite the input of this task.
                File file = new File(LoanprofileActivity.this.getExternalFilesDir(null), "photo_.jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ByteArrayOutputStream outputStreambyte = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStreambyte);
                return outputStreambyte.toByteArray();
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }

        }

        /**
         * Removes both dialogs, publishes the bytes to the static i_data and, for a selfie
         * selection, decodes them into the selfie view and shows the tick icon that the proceed
         * check requires. If compression produced nothing, i_data and the tick keep their earlier
         * state.
         */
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
                if (imageArray != null) {
                    i_data = imageArray;
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        try {
                            Bitmap bmp = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
                            selfie.setImageBitmap(bmp);
                            imgtick.setVisibility(View.VISIBLE);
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
     * Results are matched in order: any OK result with a data URI (gallery), the old camera path,
     * the new camera path, the edit screen, and then a cancelled camera. Because the data URI
     * check comes first, the edit-screen branch runs only when that result carries no data URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
                try {
                    Uri imageUri = intent.getData();
                    ProcessImage(imageUri);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                // Notifies content observers that the photo file changed, processes it, and then
                // deletes the camera file; ProcessImage has already written its own copy, so the
                // deletion does not affect the background task.
                try {
                    if (getContentResolver() != null) {
                        getContentResolver().notifyChange(imageToUploadUri, null);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    ProcessImage(imageToUploadUri);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                // The photo was written to the temp file from createImageFile, so the recorded
                // path is compressed directly without the ProcessImage copy step.
                try {
                    new ProceesImageAsync().execute(mCurrentPhotoPath);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resultCode == RESULT_OK && requestCode == 45) {
                // A PIN edit can also return state and city; each is applied only when non-empty,
                // and then the PIN itself is applied through seteditableData.
                try {
                    String key = intent.getStringExtra("key");
                    String value = intent.getStringExtra("value");
                    if (key.equalsIgnoreCase("pin")) {
                        try {
                            String statet = intent.getStringExtra("state");
                            String city = intent.getStringExtra("city");
                            if (statet.length() > 0) {
                                state_value.setText(statet);
                            }
                            if (city.length() > 0) {
                                city_value.setText(city);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    seteditableData(key, value);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (resultCode == RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
                // After a cancelled capture, removes every file in the external cache directory
                // and in the app Pictures directory, which includes the empty temp file
                // createImageFile made. This runs only while the read/write permissions are held.
                try {
                    if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                        File cache = getExternalCacheDir();
                        File outDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (cache != null) {
                            if (cache.isDirectory()) {
                                String[] children = cache.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(cache, children[i]).delete();
                                }
                            }
                        }
                        if (outDir != null) {
                            if (outDir.isDirectory()) {
                                String[] children = outDir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(outDir, children[i]).delete();
                                }
                            }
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

    /**
     * Posts the agent profile request with the product and qualification ids from the launch
     * extras plus the stored agent and client ids; the reply arrives in onResult tagged with
     * Loan_AGENT_INFO_API.
     */
    public void loanAgentinfo() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            // The same auth value is sent under both tokenId and token.
            jsonParams.put("tokenId", CommonUtility.getAuth());
            jsonParams.put("loanType", productId);
            jsonParams.put("qualiFicationId", qualificationId);
            jsonParams.put("reqMode", "App");
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("requestFrom", "sdl002");
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", ""));
            jsonParams.put("udf1", "");
            jsonParams.put("udf2", "");
            jsonParams.put("udf3", "");
            jsonParams.put("udf4", "");
            jsonParams.put("udf5", "");
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(
                    Constants.LOAN_AGENT_INFO, true, jsonParams, Constants.Loan_AGENT_INFO_API, "");
            try {

                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Getting loan profile", "Getting loan profile", "Loan profile");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Handles only the agent info response. A status of "SU" or "S" reveals the main layout and
     * maps the whole response onto GetAgentInfo before filling the fields; otherwise the logout
     * code logs the user out, and any other code shows responseDesc in a dialog.
     */
    @Override
    public void onResult(String response, String responseCode) {
        try {
            if (responseCode == Constants.Loan_AGENT_INFO_API) {
                try {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String resStatus = jsonObj.optString("responseStatus");
                        String resDesc = jsonObj.optString("responseDesc");
                        String resCode = jsonObj.optString("responseCode");
                        jsonObj.optString("payload");

                        // The status check is case-insensitive, so "su" and "s" also count as
                        // success.
                        if (resStatus.equalsIgnoreCase("SU") || resStatus.equalsIgnoreCase("S")) {
                            try {
                                mainLL.setVisibility(View.VISIBLE);
                                // The main layout is made visible before parsing, so it shows even
                                // if Gson fails and model stays unset.
                                model = new Gson().fromJson(response, GetAgentInfo.class);
                            } catch (JsonSyntaxException e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                setData(model);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            if (resCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                logoutUser();
                            } else {
                                errorMessageDialog(resDesc);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // type 0 converts yyyy-MM-dd to dd MMM yyyy, any other type converts back
    public String parseDateToddMMyyyy(String time, int type) {
        // Input and output patterns swap for any non-zero type, so type 0 turns a yyyy-MM-dd value
        // into day, abbreviated month name and year, and type 1 reverses that.
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        if (type != 0) {
            inputPattern = "dd MMM yyyy";
            outputPattern = "yyyy-MM-dd";
        }
        // The formats use the device default locale, so month names in the display form follow
        // that locale, and parsing back with type 1 expects the same language.
        DateFormat inputFormat = new SimpleDateFormat(inputPattern);
        DateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Returns null when the input is null or does not match the pattern, for example the
        // placeholder text or "--".
        return str;
    }

    /**
     * Opens the proof details screen rather than a camera, forwarding every field, the PAN details
     * from the model, the launch extras and the raw response. The dates are converted back to
     * yyyy-MM-dd, and model must be set by this point.
     */
    public void gotoCamera() {
        try {
            Intent i = new Intent(LoanprofileActivity.this, AddYourProffDetails.class);
            i.putExtra("firstname_value", firstname_value.getText().toString());
            i.putExtra("lastname_value", lastname_value.getText().toString());
            i.putExtra("pin_value", pin_value.getText().toString());
            i.putExtra("father_value", father_value.getText().toString());
            // Email is the one optional field, so it goes through prevText to send an empty string
            // instead of the placeholder; the other fields have passed validation.
            i.putExtra("email_value", prevText(email_value));
            i.putExtra("joined_spice_value", parseDateToddMMyyyy(joined_spice_value.getText().toString(), 1));
            i.putExtra("dob_value", parseDateToddMMyyyy(dob_value.getText().toString(), 1));
            i.putExtra("state_value", state_value.getText().toString());
            i.putExtra("city_value", city_value.getText().toString());
            i.putExtra("gender_value", gender_value.getText().toString());
            i.putExtra("address_value", address_value.getText().toString());
            i.putExtra("mobile_value", mobile_value.getText().toString());
            // Concatenating with an empty string turns a null getter result into the text "null"
            // rather than a null extra.
            i.putExtra("typeOfDocs", "" + model.getTypeOfDocs());
            i.putExtra("panedit", "" + model.getPanNoEditable());
            i.putExtra("panCardflag", "" + model.getPanCardflag());
            i.putExtra("panCardUrl", "" + model.getPanCardUrl());
            i.putExtra("productId", productId);
            i.putExtra("qualificationId", qualificationId);
            i.putExtra("respone", respone);
            i.putExtra("amount_requested", amount_requested);
            i.putExtra("pan", model.getPanNo());
            startActivity(i);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog; only on confirm does it
     * start the dashboard in a cleared task and finish this screen, so back never simply pops this
     * activity.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertManagerKt.showAlertDialog(LoanprofileActivity.this, "", getResources().getString(R.string.cancel_process), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {

                        Intent intent = new Intent(LoanprofileActivity.this, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Dispatches on the request code of a granted permission. Codes 3000 and 3003 re-prompt with
     * the camera flow, 3111 re-prompts with the gallery flow, and 3001, 3002 and 3101 show the
     * dialog that leads to app settings. CAMERA_PERMISSION either opens the camera or proceeds,
     * and WRITE_STORAGE opens the gallery.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title),
                        getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title),
                        getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description), true);
            } else if (requestCode == CAMERA_PERMISSION) {
                // The same CAMERA_PERMISSION code is requested from two places: the image picker
                // and the proceed path through checkPermis. With no selfie shown yet, the grant
                // opens the camera. Once i_data holds an image and the tick is visible, the grant
                // continues to the proof details screen instead.
                if (i_data == null || imgtick.getVisibility() == View.GONE) {
                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER);
                } else {
                    gotoCamera();
                }
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                sendFileIntent(PICK_IMAGE_REQUEST_SELF);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Static accessors giving outside callers access to this instance's private request codes,
     * progress handler and private methods; startPermissionCheck is also what the proceed listener
     * calls.
     */
    public static int getSelfImageRequestCode(LoanprofileActivity loanprofileActivity) {
        return loanprofileActivity.PICK_IMAGE_REQUEST_SELF;
    }

    public static ProgressBarHandler getMaterialDialogAsync(LoanprofileActivity loanprofileActivity) {
        return loanprofileActivity.materialDialogAsync;
    }

    public static void setMaterialDialogAsync(LoanprofileActivity loanprofileActivity, ProgressBarHandler progressBarHandler) {
        loanprofileActivity.materialDialogAsync = progressBarHandler;
    }

    public static int getCameraRequestCode(LoanprofileActivity loanprofileActivity) {
        return loanprofileActivity.PIC_CAMERA_REQUEST;
    }

    public static void startPermissionCheck(LoanprofileActivity loanprofileActivity) {
        loanprofileActivity.checkPermis();
    }

    public static int getHigherCameraRequestCode(LoanprofileActivity loanprofileActivity) {
        return loanprofileActivity.PIC_CAMERA_REQUEST_HIGEHER;
    }

    public static void openEditScreen(LoanprofileActivity loanprofileActivity, String edit, String prev_value) {
        loanprofileActivity.gotoEdit(edit, prev_value);
    }

    public static void openImageSelector(LoanprofileActivity loanprofileActivity) {
        loanprofileActivity.selectImage();
    }
}
