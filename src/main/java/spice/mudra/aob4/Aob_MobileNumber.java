package spice.mudra.aob4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.activity.WebViewActivity;
import spice.mudra.aob4.adapter.InstructionAdapter;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;

/**
 * Activity that collects a mobile number and hands it back to its caller through setResult:
 * RESULT_OK with the extras result and mobileNumber after a valid submit, or RESULT_CANCELED with
 * the last typed number on back. Around the input it shows an instruction bottom sheet, an
 * optional video card and a terms checkbox with a clickable link.
 */
public class Aob_MobileNumber extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {


    /**
     * Terms acceptance state. It starts true, so the terms count as accepted until the checkbox is
     * first tapped, and submit is refused while it is false.
     */
    public boolean checkFlag = true;
    TextView tvYoutubeTitle,instructiontext;
    ImageView termsCheck;
    TextView termsAndCond;
    private EditText mCustomerEd;
    /**
     * Set by the text watcher and on submit. The prefill from the launch intent runs before the
     * watcher is attached, so an untouched prefilled field leaves this null in a cancel result.
     */
    public String mobileNumber;
    private AlertDialog alertDialogWhatspp;
    private Button edButton;
    /**
     * Set to 2 only on a successful submit and sent back as the result extra.
     */
    int result;
    private LinearLayout insLL, numberlinearlayout, llYoutube;
    private ImageView ivCloseB, ivImageLogo, youtubeThumbnail;
    private YouTubePlayer player;
    private FrameLayout videoViewLL, opesidty, tubnailFrame;
    private ImageLoader imageLoader;
    /**
     * Video id read from the stored video JSON. It stays empty until then and is used for the
     * thumbnail, the open action and player loading.
     */
    private String youtubeId = "";
    private DisplayImageOptions optionsvideo;
    /**
     * Kept current by the player's fullscreen listener; while true, back leaves fullscreen instead
     * of closing the screen.
     */
    private boolean fullScreen;

    /**
     * Builds a fresh bottom sheet on each call. The text starts as built-in English, is replaced
     * by PRELOGIN_INSTRUC from default preferences when that holds a language split, and is then
     * cut on '|' into one adapter row per piece.
     */
    public void helpSupport() {
        try {
            String instr = "1. Make sure mobile number should be on your name|2. Be at your Workshop/Shop.|3. Proof of address: Clear & Original Photo of Aadhaar Card.|4. Proof of identity: Clear & Original Photo of PAN Card.|5. Cancelled cheque of your own bank account.";
            String instruc = PreferenceManager.getDefaultSharedPreferences(Aob_MobileNumber.this).getString("PRELOGIN_INSTRUC", "1. Make sure mobile number should be on your name|2. Be at your Workshop/Shop.|3. Proof of address: Clear & Original Photo of Aadhaar Card.|4. Proof of identity: Clear & Original Photo of PAN Card.|5. Cancelled cheque of your own bank account.");
            // A stored value of "Null" in any case, or an empty one, is treated as missing.
            if (instruc.equalsIgnoreCase("Null") || instruc.equalsIgnoreCase("")) {
                instruc = "1. Make sure mobile number should be on your name|2. Be at your Workshop/Shop.|3. Proof of address: Clear & Original Photo of Aadhaar Card.|4. Proof of identity: Clear & Original Photo of PAN Card.|5. Cancelled cheque of your own bank account.";
            }
            try {
                // the stored instructions replace the default only when they hold both languages
                if (instruc.contains("##")) {
                    // Example: "A|B##C|D" splits into ["A|B", "C|D"]; Hindi takes "C|D" and any
                    // other language "A|B". A value with nothing after "##" yields one element
                    // because split drops trailing empties, so index 1 throws, the error is
                    // logged, and the default stays.
                    String instructionSplit[] = instruc.split("\\##");
                    // An unset language preference counts as Hindi.
                    if(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF,Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                        instr = instructionSplit[1];
                    }else{
                        instr = instructionSplit[0];
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Each '|'-separated piece becomes one row, in order; text with no '|' gives a single
            // row.
            List<String> itemsList = Arrays.asList(instr.split("\\|"));

            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View dialogView = inflater.inflate(R.layout.instruct_layout, null);

            // The cross button dismisses only this instance, so each call needs its own dismissal.
            final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recylerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            ImageView cross = dialogView.findViewById(R.id.cross);

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            recyclerView.setLayoutManager(layoutManager);
            if(itemsList != null && !itemsList.isEmpty()) {
                InstructionAdapter adapter = new InstructionAdapter(Aob_MobileNumber.this, itemsList);
                recyclerView.setAdapter(adapter);
            }

            dialog.setContentView(dialogView);
            dialog.show();

        } catch (JsonSyntaxException je) {
            Crashlytics.logException(je);
        }


    }

    @Override
    public void onBackPressed() {
        try {
            // The player field is set only after a fresh initialization, so this branch applies
            // only to that player.
            if (fullScreen && player != null) {
                player.setFullscreen(false);
            } else {
                try {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("mobileNumber", mobileNumber);
                    setResult(Activity.RESULT_CANCELED, returnIntent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                super.onBackPressed();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aob__mobile_number);

        try {
            // Thumbnail options use the same placeholder while loading, for an empty URI and on
            // failure, with caching in memory and on disk.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
            builder.showImageOnLoading(R.drawable.placeholder_with_family);
            builder.showImageForEmptyUri(R.drawable.placeholder_with_family);
            builder.showImageOnFail(R.drawable.placeholder_with_family);
            builder.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisk(true);
            optionsvideo = builder.build();

            imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        numberlinearlayout = findViewById(R.id.number_linearlayout);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open as the screen is created, before the field itself is
        // focused below.
        imm.toggleSoftInputFromWindow(numberlinearlayout.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);

        ivCloseB = findViewById(R.id.ivCloseB);
        insLL = findViewById(R.id.insLL);
        ivImageLogo = findViewById(R.id.ivImageLogo);
        llYoutube = findViewById(R.id.llYoutube);
        tvYoutubeTitle = findViewById(R.id.tvYoutubeTitle);
        instructiontext = findViewById(R.id.instructiontext);
        videoViewLL = findViewById(R.id.videoViewLL);
        opesidty = findViewById(R.id.opesidty);
        tubnailFrame = findViewById(R.id.tubnailFrame);
        youtubeThumbnail = findViewById(R.id.youtube_thumbnail);
        ivImageLogo.setVisibility(View.VISIBLE);
        ivCloseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        insLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    helpSupport();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        mCustomerEd = findViewById(R.id.ed_cust_mobile);
        try {
            Handler handler = new Handler();
            // The delay lets the activity window attach before the bottom sheet is shown over it;
            // a screen already closed by then shows none.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        helpSupport();
                    }
                }
            }, 500);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // LOGIN_AOB_VIDEO holds a JSON array string, and only its first object is read. With
            // visibility "Y" in any case, the card shows its title and a thumbnail built from the
            // url field used as a video id; any other value hides it. An empty array leaves the
            // card as the layout sets it, and malformed JSON is logged.
            String data = PreferenceManager.getDefaultSharedPreferences(Aob_MobileNumber.this).getString("LOGIN_AOB_VIDEO", "");
            if (!TextUtils.isEmpty(data)) {
                JSONArray jso = new JSONArray(data);
                if (jso.length() > 0) {
                    JSONObject object = jso.getJSONObject(0);
                    String visibility = object.optString("visibility");
                    if (visibility.equalsIgnoreCase("Y")) {
                        llYoutube.setVisibility(View.VISIBLE);
                        String title = object.optString("title");
                        tvYoutubeTitle.setText(title);
                        youtubeId = object.optString("url");
                        String imageUrl = "https://img.youtube.com/vi/" + youtubeId + "/mqdefault.jpg";
                        imageLoader.displayImage(imageUrl, youtubeThumbnail, optionsvideo);
                        youtubeThumbnail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A thumbnail tap passes the id to a shared helper rather than
                                // loading it into this activity's player.
                                KotlinCommonUtilityKt.openYoutube(Aob_MobileNumber.this, youtubeId);
                            }
                        });
                    } else {
                        llYoutube.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mCustomerEd.requestFocus();
            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.showSoftInput(mCustomerEd, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Prefills from the launch extra "mob"; if the extra is missing, the field is left
            // empty.
            String mobileNum = getIntent().getStringExtra("mob");
            mCustomerEd.setText(mobileNum);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            termsCheck = findViewById(R.id.check_box);
            termsAndCond = findViewById(R.id.terms_and_cond);
        } catch (Exception e) {

        }

        try {
            // The clickable part opens a web view with the consent URL stored under
            // Constants.lightOnboardinConsent, which is empty if unset.
            SpannableString ss = new SpannableString(getResources().getString(R.string.terms_credit));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    String url=PreferenceManager.getDefaultSharedPreferences(Aob_MobileNumber.this).getString(Constants.lightOnboardinConsent, "");
                    try {
                        Intent intent = new Intent(Aob_MobileNumber.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", getString(R.string.terms_conditions));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.black));
                }
            };
            // The span bounds are fixed character offsets into R.string.terms_credit: 2 to 19 for
            // Hindi, which is also the default when no language is set, and 11 to 30 otherwise.
            // Editing either translation needs matching offsets; a string too short makes setSpan
            // throw, which is logged and leaves the terms text as the layout set it.
            if(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF,Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                ss.setSpan(clickableSpan, 2, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                ss.setSpan(clickableSpan, 11, 30, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            termsAndCond.setText(ss);
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the press colour that LinkMovementMethod draws on the
            // tapped span.
            termsAndCond.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Each tap flips checkFlag and swaps the image. Because the flag starts true, the first
        // tap unchecks.
        termsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkFlag) {
                    termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                    checkFlag = false;
                } else {
                    termsCheck.setImageResource(R.drawable.checkbox_checked);
                    checkFlag = true;
                }
            }
        });

        // Moves the caret to the end of any prefilled text; the watcher repeats this after every
        // edit, so the caret always stays at the end.
        Selection.setSelection(mCustomerEd.getText(), mCustomerEd.getText().length());
        mCustomerEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Selection.setSelection(mCustomerEd.getText(), mCustomerEd.getText().length());
                // Tracks every edit, so a cancel returns whatever was typed last.
                mobileNumber = mCustomerEd.getText().toString();
            }
        });
        edButton = findViewById(R.id.pay_btn);
        edButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty, length not exactly 10, leading zero, terms
                // unchecked. Only the first failure shows a toast; for example, "0123456789"
                // passes the length check and stops at the leading zero.
                if (mCustomerEd.getText().toString().isEmpty()) {
                    Toast.makeText(Aob_MobileNumber.this, getString(R.string.customer_mobile_num_ber), Toast.LENGTH_LONG).show();
                } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().length() != 10) {
                    Toast.makeText(Aob_MobileNumber.this, getString(R.string.digits_mbl_number), Toast.LENGTH_LONG).show();
                } else if ((mCustomerEd.getText().toString() != null) && mCustomerEd.getText().toString().startsWith("0")) {
                    Toast.makeText(Aob_MobileNumber.this, getString(R.string.invalid_customer_numer), Toast.LENGTH_LONG).show();
                } else if (!checkFlag) {
                    Toast.makeText(Aob_MobileNumber.this, getString(R.string.accept_terms), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // On success the caller gets RESULT_OK with result 2 and the number, and a
                        // fade-out is applied as the screen finishes.
                        mobileNumber = mCustomerEd.getText().toString();
                        result = 2;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", result);
                        returnIntent.putExtra("mobileNumber", mobileNumber);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                        overridePendingTransition(0, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });
        try {
            Handler handler = new Handler();
            // This post uses the same 500 ms delay as the instruction sheet's timer and is queued
            // after it, so the field is refocused after the sheet is requested.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mCustomerEd.setFocusable(true);
                        mCustomerEd.setFocusableInTouchMode(true);
                        mCustomerEd.requestFocus();
                        mCustomerEd.setPressed(true);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, 500);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        try {

            if (youTubeInitializationResult.isUserRecoverableError()) {
                youTubeInitializationResult.getErrorDialog(this, 1).show();
            } else {
                String errorMessage = "Error";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Method called when the player is initialised.
     * It decides whether this is a new initialisation or a reinitialisation into a new Activity.
     */

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        try {
            // The flag is the library's wasRestored value. On a fresh start the player is kept and
            // the stored id is loaded; a restored player is not assigned to the field. The
            // fullscreen listener is attached in both cases.
            if (!b) {
                player = youTubePlayer;
                player.loadVideo(youtubeId);
            }

            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean _isFullScreen) {
                    fullScreen = _isFullScreen;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("mobileNumber", mobileNumber);
                setResult(Activity.RESULT_CANCELED, returnIntent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
