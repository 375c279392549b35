/*
 * Lets the user pick a biometric capture option for AEPS, saves that choice and opens
 * NewAepsActivity with it. onCreate inflates the layout, sets up the toolbar, shows or hides the
 * optional rows from a static flag and a stored preference, and registers this activity as the
 * click listener for every tappable view. onClick sends each device row through deviceSelection
 * with a label string. deviceSelection logs analytics and matches that label to one of the
 * *Selected methods. Each of those methods writes the same "biometric_device" preference key,
 * passes the device type and the caller's "selected_item" extra to NewAepsActivity, and then
 * finishes this screen.
 */
package spice.mudra.aeps.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.aeps.models.BiometricDeviceSelectionModel;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * One listener handles every click on this screen, so onClick tells views apart by reference
 * identity, and every view that should react must be registered with this instance.
 */
public class AEPSDeviceSelectActivity extends AppCompatActivity implements View.OnClickListener{

    Button secugen;
    Button precision;
    private RelativeLayout layoutMorpho;
    private RelativeLayout layoutMantra;
    boolean isRebootSoft=false;
    TextView note_detail;
    private RelativeLayout next_plus;

    private Toolbar mToolbar;
    private View view;
    private TextView toolbarTitleText;
    private TextView txtExit,biometricTxt;
    TextView textViewCancel;
    private ImageView walletIcon,backArrowImage;
    private FrameLayout layoutMantra_back;
    private FrameLayout layoutMorpho_back;
    Intent intent;
    /**
     * Holds 0 until the user taps one of the older mantra or morpho layouts, which set 1 or 2; the
     * next_plus branch of onClick reads it to choose a route or show a prompt.
     */
    int selectedDevice=0;
    private String captureTag="Capture";
    private String enrollTag="Enroll";
    private String verifyTag="Verify";
    private String fingerPrintTag="FingerPrint";
    private String identifyTag="Identify";
    private String processTag="Process";
    private int PROCESS_TAB_INDEX=5;
    private TextView walletBalance;
    private Handler mHandler=new Handler();
    private MenuItem menuItemMSOConfiguration=null;
    private MenuItem menuItemLoggingParameters=null;
    /**
     * Device rows, each registered with this listener in onCreate; onClick turns each into a label
     * string for deviceSelection.
     */
    RelativeLayout relMantra,relMantraL1,relMorpho,relMorphoL1,relSecugen,relPrecsion,relEvolute,relStartek,relStartekL1,relAratek;
    RelativeLayout relTatvik,relNext, relFaceAuth;

    /**
     * Builds the screen in a fixed order: layout, toolbar, view lookups with listeners,
     * optional-row visibility, note text, then the listeners for the older buttons.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            getWindow().getDecorView();
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below. Without it the lookups return null, and the
        // setOnClickListener calls from relMantra onward sit outside any try block, so the
        // activity would crash.
        setContentView(R.layout.new_dialog_device_select);
        initializeToolbar();
        secugen =findViewById(R.id.secugenBtn);
        precision=findViewById(R.id.precisonBtn);
        layoutMorpho=findViewById(R.id.layoutMorpho);
        layoutMantra=findViewById(R.id.layoutMantra);
        layoutMantra_back=findViewById(R.id.layoutMantra_back);
        layoutMorpho_back=findViewById(R.id.layoutMorpho_back);
        textViewCancel=findViewById(R.id.txtExit);
        next_plus = findViewById(R.id.next_frame);
        note_detail=findViewById(R.id.note_detail);
        biometricTxt = findViewById(R.id.boimetric_txt);
        relMantra = findViewById(R.id.relMantra);
        relMantra.setOnClickListener(this);
        relMantraL1 = findViewById(R.id.relMantraL1);
        relMantraL1.setOnClickListener(this);
        // Reads a static flag once, at creation time; changing it later leaves this screen
        // unchanged until the activity is created again.
        if (Constants.IS_MANTRA_L1_ENABLE){
            relMantraL1.setVisibility(View.VISIBLE);
        } else {
            relMantraL1.setVisibility(View.GONE);
        }
        relMorpho = findViewById(R.id.relMorpho);
        relMorpho.setOnClickListener(this);
        relMorphoL1 = findViewById(R.id.relMorphoL1);
        relMorphoL1.setOnClickListener(this);
        relSecugen = findViewById(R.id.relSecugen);
        relSecugen.setOnClickListener(this);
        relPrecsion = findViewById(R.id.relPrecsion);
        relPrecsion.setOnClickListener(this);
        relEvolute = findViewById(R.id.relEvolute);
        relEvolute.setOnClickListener(this);
        relStartek = findViewById(R.id.relStartek);
        relStartek.setOnClickListener(this);
        relStartekL1 = findViewById(R.id.relStartekL1);
        relStartekL1.setOnClickListener(this);
        relTatvik = findViewById(R.id.relTatvik);
        relTatvik.setOnClickListener(this);
        relNext = findViewById(R.id.relNext);
        relNext.setOnClickListener(this);
        relAratek =  findViewById(R.id.relAratek);
        relAratek.setOnClickListener(this);
        TextView textView = findViewById(R.id.txtFaceScanHeader);
        relFaceAuth = findViewById(R.id.relFaceAuth);
        relFaceAuth.setOnClickListener(this);
        // The default value "" means a missing key hides the face option. Because the match
        // ignores case, both "Y" and "y" show the header and the row together.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
        String faceAuthFlag = pref.getString("faceauthenableflag%$^&^","");
        if(faceAuthFlag.equalsIgnoreCase("Y")){
            textView.setVisibility(View.VISIBLE);
            relFaceAuth.setVisibility(View.VISIBLE);
        } else{
            textView.setVisibility(View.GONE);
            relFaceAuth.setVisibility(View.GONE);
        }

        // Keeps the launching intent in a field; the selection methods call getIntent() themselves
        // when they forward "selected_item".
        try {
            intent = getIntent();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // Puts a bold note heading in front of the detail text, then renders the result as
            // HTML. If a resource lookup fails, the error is logged and the rest of the screen
            // still loads.
            String noteStr = "<b>" + getResources().getString(R.string.note) + "</b> " + getResources().getString(R.string.note_detail);
            note_detail.setText(Html.fromHtml(noteStr));
            biometricTxt.setText(Html.fromHtml(getResources().getString(R.string.biometric_device)));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Must come after the lookups above, because it dereferences those fields. A null field
        // there is caught and logged, and the listeners after it in that method are then left
        // unset.
        setUpListeners();
    }


    /**
     * Installs the layout toolbar as the support action bar, sets its title, hides the wallet icon
     * and balance, and wires the back arrow to onClick. It all runs in one try, so a failed lookup
     * skips every later step, for example leaving the back arrow without a listener.
     */
    private void initializeToolbar() {
        try {

            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Views inside the toolbar are looked up from its root view, which is the whole window
            // hierarchy, so ids outside the toolbar itself can be found this way too.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            txtExit = view.findViewById(R.id.txtExit);
            toolbarTitleText.setText(R.string.select_biometric_device_);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Has two routes. The older layouts (layoutMantra, layoutMorpho, next_plus and the secugen and
     * precision buttons) call the selection methods directly. The rel* rows pass a label to
     * deviceSelection, which does the matching and logging in one place.
     */
    @Override
    public void onClick(View v) {
        // Shows the selected background, records selectedDevice = 1, logs analytics, and then
        // opens the next screen right away, so no separate confirm tap is needed.
        if (v == layoutMantra) {
            selectedDevice = 1;
            layoutMantra_back.setVisibility(View.VISIBLE);
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Mantra device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Mantra device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            mantraSelected();

        } else if (v == textViewCancel) {
            try {
                finish();
            } catch (Exception ignored) {

            }
        } else if (v == secugen) {
            secugenSelected();
        } else if (v == precision) {
            precisionSelected();
        } else if (v == layoutMorpho) {
            selectedDevice = 2;
            layoutMorpho_back.setVisibility(View.VISIBLE);
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Morpho device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Morpho device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            morphoSelected();
        } else if (v == next_plus) {

            try {
                if (selectedDevice == 1) {
                    mantraSelected();
                } else if (selectedDevice == 2) {

                    morphoSelected();
                } else {
                    Toast.makeText(this, R.string.please_select, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (v == backArrowImage) {
            onBackPressed();
        } else if (v == relMantra) {
            deviceSelection(getResources().getString(R.string.mantra_title));
        } else if (v == relMantraL1) {
            // The L1 rows pass Constants values rather than resource strings, and deviceSelection
            // compares them with those same constants.
            deviceSelection(Constants.MANTRA_L1);
        } else if (v == relMorpho) {
            deviceSelection(getResources().getString(R.string.morpho_title));
        } else if (v == relMorphoL1) {
            deviceSelection(Constants.MORPHO_L1);
        } else if (v == relSecugen) {
            deviceSelection(getResources().getString(R.string.secugen_title));
        } else if (v == relPrecsion) {
            deviceSelection(getResources().getString(R.string.precision_title));
        } else if (v == relEvolute) {
            deviceSelection(getString(R.string.evolute_title));
        } else if (v == relStartek) {
            deviceSelection(getString(R.string.startek_title));
        } else if (v == relStartekL1) {
            deviceSelection(Constants.STARTEK_L1);
        } else if (v == relTatvik) {
            deviceSelection(getString(R.string.tatvik_title));
        } else if (v == relNext) {
            deviceSelection("Next");

        } else if (v == relAratek) {
            deviceSelection(getString(R.string.aratek_biometric));
        } else if (v == relFaceAuth) {
            // This row is only visible when the face preference read in onCreate is "Y".
            deviceSelection(getResources().getString(R.string.face_scan));
        }


    }
    /**
     * Sends a pubsub event carrying the label and then tests the label against each known value in
     * order, ignoring case; the first match decides the route. Example: a tap on relMorphoL1
     * passes Constants.MORPHO_L1, fails the mantra-title, MANTRA_L1 and morpho-title checks, and
     * matches the fourth test, so morphoL1Selected runs, provided those strings all differ.
     */
    private void deviceSelection(String type){
        try {
            // Analytics errors are caught here so that a failed event never stops the navigation
            // below.
            MudraApplication.setEventView(new PubsubReqestModel("AEPS- Device selected","Clicked",AEPSDeviceSelectActivity.class.getSimpleName(),"",type));
            TordaZa.logEvent("AEPSDeviceSelectActivity Device selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Each branch logs a device-specific Google event and a TordaZa event in its own try, then
        // navigates. A logging failure is reported to Crashlytics and does not block the move.
        if (type.equalsIgnoreCase(getResources().getString(R.string.mantra_title))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Mantra device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Mantra device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            mantraSelected();
        } else if (type.equalsIgnoreCase(Constants.MANTRA_L1)) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Mantra L1 device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Mantra L1 device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            mantraL1Selected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.morpho_title))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Morpho device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Morpho device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            morphoSelected();
        } else if (type.equalsIgnoreCase(Constants.MORPHO_L1)) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Morpho L1 device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Morpho L1 device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            morphoL1Selected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.secugen_title))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Secugen device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Secugen device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            secugenSelected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.evolute_title))) {
            try {
                // From this branch onward the Google event action is the device name instead of
                // "Selected", which changes how these selections group in analytics.
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Evolute", "Evolute device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Evolute device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            evoluteSelected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.startek_title))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Startek", "Startek device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Startek device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startekSelected();
        } else if (type.equalsIgnoreCase(Constants.STARTEK_L1)) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Startek L1 device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Startek L1 device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startekL1Selected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.tatvik_title))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Tatvik", "Tatvik device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Tatvik device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            tatvikSelected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.aratek_biometric))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Aratek", "Aratek device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Aratek device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            aratekSelected();
        } else if (type.equalsIgnoreCase(getResources().getString(R.string.face_scan))) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Face Scan", "Face Scan selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Face Scan device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            faceScanSelected();
        } else {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Device selected-AEPS", "Selected", "Precision device selected");
                TordaZa.logEvent("AEPSDeviceSelectActivity Precision device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            precisionSelected();
        }
    }

    /**
     * Registers the older layouts and buttons that onCreate did not wire. The lookups in onCreate
     * must already have run, and a null view stops the remaining registrations because they share
     * one try.
     */
    private void setUpListeners() {
        try {
            layoutMantra.setOnClickListener(this);
            layoutMorpho.setOnClickListener(this);
            textViewCancel.setOnClickListener(this);
            next_plus.setOnClickListener(this);
            secugen.setOnClickListener(this);
            precision.setOnClickListener(this);
            precision.setOnClickListener(this);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
    private void prepareLanguageModel(ArrayList<BiometricDeviceSelectionModel>modelArrayList){
        try {

            BiometricDeviceSelectionModel biometricDeviceSelectionModel;

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.mantra_select_new);
            biometricDeviceSelectionModel.setTitile(getResources().getString(R.string.mantra_title));
            biometricDeviceSelectionModel.setSubTitle(getResources().getString(R.string.mantra_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.morpho_select_new);
            biometricDeviceSelectionModel.setTitile(getResources().getString(R.string.morpho_title));
            biometricDeviceSelectionModel.setSubTitle(getResources().getString(R.string.morpho_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.secugen_select_new);
            biometricDeviceSelectionModel.setTitile(getResources().getString(R.string.secugen_title));
            biometricDeviceSelectionModel.setSubTitle(getResources().getString(R.string.secugen_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.precision_select_new);
            biometricDeviceSelectionModel.setTitile(getResources().getString(R.string.precision_title));
            biometricDeviceSelectionModel.setSubTitle(getResources().getString(R.string.precision_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.evolute_bio);
            biometricDeviceSelectionModel.setTitile(getString(R.string.evolute_title));
            biometricDeviceSelectionModel.setSubTitle(getString(R.string.evolute_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.startek);
            biometricDeviceSelectionModel.setTitile(getString(R.string.startek_title));
            biometricDeviceSelectionModel.setSubTitle(getString(R.string.startek_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.tatvik_select_new);
            biometricDeviceSelectionModel.setTitile(getString(R.string.tatvik_title));
            biometricDeviceSelectionModel.setSubTitle(getString(R.string.tatvik_subtitle));
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.next);
            biometricDeviceSelectionModel.setTitile("Next");
            biometricDeviceSelectionModel.setSubTitle("NEXT Biometrics NB-3023-U-UID");
            modelArrayList.add(biometricDeviceSelectionModel);

            biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
            biometricDeviceSelectionModel.setDeviceImage(R.drawable.aratek);
            biometricDeviceSelectionModel.setTitile(getString(R.string.aratek_biometric));
            biometricDeviceSelectionModel.setSubTitle(getString(R.string.aratek_company));
            modelArrayList.add(biometricDeviceSelectionModel);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            String faceAuthFlag = pref.getString("faceauthenableflag%$^&^","");
            if(faceAuthFlag.equalsIgnoreCase("Y")) {
                biometricDeviceSelectionModel = new BiometricDeviceSelectionModel();
                biometricDeviceSelectionModel.setDeviceImage(R.drawable.ic_face_auth_);
                biometricDeviceSelectionModel.setTitile(getString(R.string.face_scan));
                biometricDeviceSelectionModel.setSubTitle("Authenticate transaction using mobile camera");
                modelArrayList.add(biometricDeviceSelectionModel);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets the selection and hands off: it saves the choice, builds the intent, forwards the
     * caller's tab index, starts NewAepsActivity and finishes. Every other *Selected method
     * follows this pattern with its own device value.
     */
    private void mantraSelected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            // commit writes synchronously, so the key is saved before the next activity starts;
            // any later reader of the default preferences gets "MANTRA".
            pref.edit().putString("biometric_device", "MANTRA").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, if NewAepsActivity already exists in the task, the
            // activities above it are removed and that instance receives the intent through
            // onNewIntent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "MANTRA");
            try {
                // Forwards the tab index the caller supplied, defaulting to 0 when the extra is
                // absent, so NewAepsActivity can reopen the same item.
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // finish comes after startActivity so this picker is removed from the back stack;
            // pressing back from NewAepsActivity then skips it.
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void mantraIrisSelected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", Constants.MANTRA_L1_IRIS).apply();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1_IRIS);
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Same hand-off as mantraSelected, but the stored value and the DEVICE_TYPE extra both come
     * from Constants.MANTRA_L1.
     */
    private void mantraL1Selected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so readers in the same process see the new value right after this call,
            // even though the disk write has not finished.
            pref.edit().putString("biometric_device", Constants.MANTRA_L1).apply();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1);
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Same hand-off with "FACE SCAN", but no intent flags are set, so the launch follows
     * NewAepsActivity's declared launch mode instead of clearing back to an existing instance.
     */
    private void faceScanSelected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            // commit makes the face choice durable before the camera-based flow is started.
            pref.edit().putString("biometric_device", "FACE SCAN").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.putExtra("DEVICE_TYPE", "FACE SCAN");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Shared by the older layoutMorpho path, the next_plus confirm with selectedDevice 2, and the
     * morpho row. It saves "MORPHO" and opens NewAepsActivity with the clearing flags.
     */
    private void morphoSelected() {
        try {

            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "MORPHO").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "MORPHO");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Same hand-off as morphoSelected, using Constants.MORPHO_L1 for both the stored key value and
     * the extra, and saving with apply instead of commit.
     */
    private void morphoL1Selected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", Constants.MORPHO_L1).apply();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", Constants.MORPHO_L1);
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Reached from the older secugen button and from the secugen row; it stores and sends
     * "SECUGEN" with the same flags and extra forwarding as mantraSelected.
     */
    private void secugenSelected() {

        try {
            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "SECUGEN").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "SECUGEN");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Reached from the older precision button and from the final else branch of deviceSelection,
     * so any unmatched label also saves "PRECISION".
     */
    private void precisionSelected() {
        try {

            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "PRECISION").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "PRECISION");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Stores and sends "EVOLUTE", then clears back to an existing NewAepsActivity if there is one
     * and finishes this picker.
     */
    private void evoluteSelected() {
        try {

            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "EVOLUTE").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "EVOLUTE");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Stores and sends "STARTEK" with commit. The extra and the preference hold the same literal,
     * so both readers get one value.
     */
    private void startekSelected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "STARTEK").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "STARTEK");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * L1 variant of startekSelected: it uses Constants.STARTEK_L1 for both values and saves with
     * apply.
     */
    private void startekL1Selected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", Constants.STARTEK_L1).apply();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", Constants.STARTEK_L1);
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Stores and sends "TATVIK" with the same clearing flags and tab forwarding as the other
     * device methods.
     */
    private void tatvikSelected() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "TATVIK").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "TATVIK");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Stores and sends "ARATEK". Like the others, it keeps any failure inside the outer try, so a
     * failed launch leaves this screen open rather than crashing.
     */
    private void aratekSelected(){
        try{

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AEPSDeviceSelectActivity.this);
            pref.edit().putString("biometric_device", "ARATEK").commit();
            Intent intent = new Intent(this, NewAepsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEVICE_TYPE", "ARATEK");
            try {
                intent.putExtra("selected_item", getIntent().getIntExtra("selected_item", 0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            startActivity(intent);
            finish();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
