/*
 * Shows a full-screen list of nine language options and stores the tapped one as the app language
 * preference. A tap on a language frame writes that language's constant under Constants.LANG_PREF,
 * shows only its tick, and styles its label red and bold while the other eight turn grey and
 * normal. A tap on the Next frame reads the stored value back, applies it to the process locale
 * through changeLanguage, and opens the next screen. On a first run that screen is
 * WelcomeActivity, after two analytics events. Otherwise it is LoginActivity or DashboardActivity,
 * chosen by whether CommonUtility.getAuth() is empty. The preference is the only state that links
 * the language taps to the Next tap.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.pritanor.android.Smartech;

import in.calnoria.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import spice.mudra.application.MudraApplication;
import spice.mudra.intro.WelcomeActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * The activity is its own click listener, so every registered view is dispatched through onClick
 * by comparing references.
 */
public class LanguageSelectionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Selection marks, one per language. The screen keeps exactly one of them VISIBLE and the
     * other eight INVISIBLE, so they keep their layout space.
     */
    ImageView hindiTick, englisTick, malyalamTick, tamilTick, telguTick, marathiTick, gujratiTick
            , kannadTick, bengaliTick;
    /**
     * Tappable rows, one per language. onClick compares the clicked view against these and against
     * nextFrame by reference.
     */
    FrameLayout hindiLang, englishLang, malyalamLang, tamilLang, telguLang, marathiLang
            , gujratiLang, kannadLang, bengaliLang;
    /**
     * Language labels. The selected one is drawn in R.color.new_red with a bold face, and the rest
     * in R.color.text_grey with a normal face.
     */
    TextView hindiTxt, englisTxt, malyalamTxt, tamilTxt, telguTxt, gujratiTxt, kannadTxt
            , marathiTxt, bengaliTxt;


    /**
     * Loaded once in onCreate and shared by every styling block. Each setTypeface call below
     * passes it, so it must be set before englishSelected or any click branch runs.
     */
    Typeface robotoRegular;
    RelativeLayout nextFrame;
    View view;
    ImageView  backArrowImage, walletIcon;
    TextView toolbarTitleText, walletBalance;


    /**
     * Inflates the layout, applies a locale, wires the listeners, then preselects English.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_selection_layout);

        try {

            // Stores HINDI_PREF and applies it at once. The layout is inflated a line earlier, so
            // this locale affects resources resolved after this point.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.HINDI_PREF).commit();
            changeLanguage(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF));

        } catch (Exception e) {
            // A failure here is only logged, and the screen goes on to load the font and wire the
            // views.
            Crashlytics.logException(e);
        }

        // This sits outside both try blocks, so the font is loaded even when the preference step
        // throws.
        robotoRegular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        // If any findViewById returns null, the following setOnClickListener throws. The catch
        // then leaves the later fields null and skips englishSelected.
        try {
            nextFrame = findViewById(R.id.next_frame);
            nextFrame.setOnClickListener(this);

            // Each frame gets this activity as its listener. These references are what onClick
            // matches against.
            hindiLang = findViewById(R.id.frame_hindi_top);
            hindiLang.setOnClickListener(this);
            englishLang = findViewById(R.id.frame_english_top);
            englishLang.setOnClickListener(this);
            malyalamLang = findViewById(R.id.frame_Malayalam_top);
            malyalamLang.setOnClickListener(this);
            marathiLang = findViewById(R.id.frame_Marathi_top);
            marathiLang.setOnClickListener(this);
            tamilLang = findViewById(R.id.frame_tamil_top);
            tamilLang.setOnClickListener(this);
            telguLang = findViewById(R.id.frame_telugu_top);
            telguLang.setOnClickListener(this);
            kannadLang = findViewById(R.id.frame_Kannada_top);
            kannadLang.setOnClickListener(this);
            gujratiLang = findViewById(R.id.frame_Gujarati_top);
            gujratiLang.setOnClickListener(this);
            bengaliLang = findViewById(R.id.frame_bengali_top);
            bengaliLang.setOnClickListener(this);

            // The tick views are also given this listener. onClick has no branch that compares
            // against them, so a tap that lands on a tick itself matches none of the conditions.
            bengaliTick = findViewById(R.id.lanugae_bengali_image_top);
            bengaliTxt = findViewById(R.id.bengali_txt);
            bengaliTick.setOnClickListener(this);

            gujratiTick = findViewById(R.id.lanugae_Gujarati_image_top);
            gujratiTxt = findViewById(R.id.gujrati_txt);
            gujratiTick.setOnClickListener(this);

            kannadTick = findViewById(R.id.lanugae_Kannada_image_top);
            kannadTxt = findViewById(R.id.kannad_txt);
            kannadTick.setOnClickListener(this);

            marathiTick = findViewById(R.id.lanugae_Marathi_image_top);
            marathiTxt = findViewById(R.id.marathi_txt);
            marathiTick.setOnClickListener(this);

            malyalamTick = findViewById(R.id.lanugae_Malayalam_image_top);
            malyalamTxt = findViewById(R.id.malayam_txt);
            malyalamTick.setOnClickListener(this);

            telguTick = findViewById(R.id.lanugae_telgu_image_top);
            telguTxt = findViewById(R.id.telgu_txt);
            telguTick.setOnClickListener(this);

            tamilTick = findViewById(R.id.lanugae_tamil_image_top);
            tamilTxt = findViewById(R.id.tamil_txt);
            tamilTick.setOnClickListener(this);

            englisTick = findViewById(R.id.lanugae_image_english_top);
            englisTxt = findViewById(R.id.english_txt);
            englisTick.setOnClickListener(this);

            hindiTick = findViewById(R.id.lanugae_hindi_image_top);
            hindiTxt = findViewById(R.id.hindi_txt);
            hindiTick.setOnClickListener(this);

            englishSelected();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets the initial screen state: it stores ENG_PREF, shows only the English tick, and styles
     * English as selected. Its body matches the englishLang branch in onClick.
     */
    private void englishSelected() {
        // commit() writes synchronously and its boolean result is ignored. The value is on disk
        // before Next reads it back.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.ENG_PREF).commit();
        hindiTick.setVisibility(View.INVISIBLE);
        englisTick.setVisibility(View.VISIBLE);
        malyalamTick.setVisibility(View.INVISIBLE);
        tamilTick.setVisibility(View.INVISIBLE);
        telguTick.setVisibility(View.INVISIBLE);
        marathiTick.setVisibility(View.INVISIBLE);
        gujratiTick.setVisibility(View.INVISIBLE);
        kannadTick.setVisibility(View.INVISIBLE);
        bengaliTick.setVisibility(View.INVISIBLE);

        // Every label is set explicitly, not just the selected one, so the result does not depend
        // on the previous selection.
        hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
        englisTxt.setTextColor(getResources().getColor(R.color.new_red));
        malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
        tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
        telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
        marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
        gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
        kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
        bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

        // All nine labels use the same font object. Only the style argument, BOLD for the chosen
        // language and NORMAL for the rest, marks the selection.
        hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        englisTxt.setTypeface(robotoRegular, Typeface.BOLD);
        malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
    }

    /**
     * Only restyles the labels. The hindiLang branch stores HINDI_PREF and sets the ticks before
     * calling this, so calling it alone would leave the stored preference and the ticks unchanged.
     */
    private void hindiSelected() {
        hindiTxt.setTextColor(getResources().getColor(R.color.new_red));
        englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
        malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
        tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
        telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
        marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
        gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
        kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
        bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

        // Hindi is the only bold label. The colour block above makes it the only red one.
        hindiTxt.setTypeface(robotoRegular, Typeface.BOLD);
        englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
    }

    /**
     * Applies a language code to the process default locale and to this activity's Resources.
     * Callers pass the stored LANG_PREF value, defaulting to HINDI_PREF when it is absent.
     */
    public void changeLanguage(String lang) {
        // The stored preference string is used directly as the language argument of the Locale
        // constructor, with no country part.
        Locale myLocale = new Locale(lang);
        // Changes the JVM-wide default, so later Locale-sensitive formatting anywhere in the
        // process uses this language.
        Locale.setDefault(myLocale);
        // A fresh Configuration is built, and only its locale field is set before it is passed on.
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        // updateConfiguration updates this Resources object in place. Later getString or layout
        // lookups through it resolve against the new locale.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Dispatches by reference identity. nextFrame starts navigation, and each language frame
     * stores its constant and redraws the selection. Any other view falls through every condition
     * with no effect.
     */
    @Override
    public void onClick(View view) {

        // Handles the Next frame: it applies the stored language, records flags, and then starts
        // one of three activities.
        if (view == nextFrame) {
            // Reapplies the locale from the stored value. This picks up whichever language was
            // tapped last, or ENG_PREF from englishSelected if none was tapped.
            changeLanguage(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF));

            // intro_flag_s defaults to true, so a device that has never written it takes the
            // first-run path to WelcomeActivity.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("intro_flag_s" , true)){

                // Both paths that do not lead to the dashboard store key_intent as "log". Only the
                // dashboard path below stores "init".
                PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).edit().putString("key_intent", "log").commit();
                // lan_flag_spice_check is set to "Y" on all three navigation paths.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("lan_flag_spice_check" , "Y").commit();
                // The analytics chain is in its own try block, so a failure here is logged and
                // navigation still proceeds.
                try {
                    // Each branch re-reads LANG_PREF and compares it case-insensitively. For
                    // example, TAMIL_PREF skips the first five tests and reports the label
                    // "Tamil".
                    if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                        // The event category is the class's simple name plus "- Language
                        // Selected". Only the label and action text differ between branches.
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "English", "Selected Language English");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MALYALAM_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Malayalam", "Selected Language Malayalam");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Marathi", "Selected Language Marathi");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.KANNAD_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Kannada", "Selected Language Kannada");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.GUJRATI_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Gujarati", "Selected Language Gujarati");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TAMIL_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Tamil", "Selected Language Tamil");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TELGU_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Telugu", "Selected Language Telugu");
                    } else if (PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.BENGALI_PREF)) {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Bengali", "Selected Language Bengali");
                    } else {
                        // Reached for HINDI_PREF and for any stored value that matches none of the
                        // eight constants above. All of them are reported as Hindi.
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Language Selected", "Hindi", "Selected Language Hindi");
                    }
                }catch (Exception e){
                    // Logged only. The tracker event and the navigation below still run.
                    Crashlytics.logException(e);
                }

                try {

                    // The payload carries the raw stored preference value, not a display label,
                    // under the key "Language selection".
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Language selection", PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF));
                    // The activity is passed inside a WeakReference, so the tracker does not hold
                    // a strong reference to this screen, which is finished just below.
                    Smartech.getInstance(new WeakReference<>(LanguageSelectionActivity.this)).trackEvent("language_selection", map);


                } catch (Exception e) {
                    // A tracking failure is logged and does not block the move to WelcomeActivity.
                    Crashlytics.logException(e);
                }

                // Set only on the first-run path, after both analytics steps.
                PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).edit().putString("lang_selected", "Y").commit();
                // Opens WelcomeActivity and finishes this activity, so Back does not return to the
                // language list.
                Intent intent = new Intent(LanguageSelectionActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }else{

                // Any other result than an empty string routes to the dashboard. An empty result
                // routes to login.
                if(CommonUtility.getAuth().equals("")) {
                    // Sets the same two flags as the first-run path but skips analytics and
                    // lang_selected.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("lan_flag_spice_check", "Y").commit();
                    PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).edit().putString("key_intent", "log").commit();
                    // Opens login and finishes this activity.
                    Intent intent = new Intent(LanguageSelectionActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    // Already-authenticated route: key_intent becomes "init" instead of "log".
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("lan_flag_spice_check" , "Y").commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent" , "init").commit();
                    // Opens the dashboard and finishes this activity, so the language screen
                    // leaves the back stack.
                    Intent intent = new Intent(LanguageSelectionActivity.this, DashboardActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }  else if (view == hindiLang) {
            // Stores HINDI_PREF and shows only the Hindi tick. hindiSelected then applies the
            // label styling.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.HINDI_PREF).commit();
            hindiTick.setVisibility(View.VISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiSelected();

        } else if (view == englishLang) {
            // Repeats englishSelected inline: it stores ENG_PREF, shows the English tick, and
            // turns English red and bold.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.ENG_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.VISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.new_red));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.BOLD);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == kannadLang) {
            // Kannada branch. Like every language branch, it sets all nine ticks, colours and
            // faces, so exactly one language looks selected whatever was chosen before.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.KANNAD_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.VISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.new_red));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.BOLD);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == malyalamLang) {
            // Malayalam branch. It stores MALYALAM_PREF, which the analytics chain later reports
            // as "Malayalam".
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.MALYALAM_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.VISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);


            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.new_red));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.BOLD);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == gujratiLang) {
            // Gujarati branch. It stores GUJRATI_PREF and marks only the Gujarati row as selected.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.GUJRATI_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.VISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.new_red));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.BOLD);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == telguLang) {
            // Telugu branch. It stores TELGU_PREF and marks only the Telugu row as selected.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.TELGU_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.VISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.new_red));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.BOLD);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == tamilLang) {
            // Tamil branch. It stores TAMIL_PREF and marks only the Tamil row as selected.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.TAMIL_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.VISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.new_red));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.BOLD);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == marathiLang) {
            // Marathi branch. It stores MARATHI_PREF and marks only the Marathi row as selected.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.MARATHI_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.VISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.new_red));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.text_grey));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.BOLD);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            bengaliTxt.setTypeface(robotoRegular, Typeface.NORMAL);
        } else if (view == bengaliLang) {


            // Bengali branch. Adding a language means adding a field set, a branch like this one,
            // a line in every other branch, englishSelected and hindiSelected, and a test in the
            // analytics chain.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.LANG_PREF, Constants.BENGALI_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.VISIBLE);

            hindiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            englisTxt.setTextColor(getResources().getColor(R.color.text_grey));
            malyalamTxt.setTextColor(getResources().getColor(R.color.text_grey));
            tamilTxt.setTextColor(getResources().getColor(R.color.text_grey));
            telguTxt.setTextColor(getResources().getColor(R.color.text_grey));
            marathiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            gujratiTxt.setTextColor(getResources().getColor(R.color.text_grey));
            kannadTxt.setTextColor(getResources().getColor(R.color.text_grey));
            bengaliTxt.setTextColor(getResources().getColor(R.color.new_red));

            hindiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            englisTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            malyalamTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            tamilTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            telguTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            marathiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            gujratiTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            kannadTxt.setTypeface(robotoRegular, Typeface.NORMAL);
            // The selection is stored before the styling, so the stored value is already updated
            // even if a styling call throws.
            bengaliTxt.setTypeface(robotoRegular, Typeface.BOLD);


        }
    }
}
