/*
 * Shows a list of fingerprint devices for an Aadhaar eKYC flow and opens the activity for the
 * chosen device, passing on the "stid", "ot" and "uid" extras this screen was started with.
 * onCreate reads two of the extras, sets up the toolbar, builds the RecyclerView adapter over four
 * device entries and wires the click handlers. A choice arrives either from the adapter callback,
 * which matches the entry's title, or from the Mantra and Morpho tiles and the next button, which
 * share the selectedDevice field. initViews must run before prepareLanguageModel and
 * setUpListeners because both use mAdapter.
 */
package spice.mudra.morphoaadhaar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.activity.MFS100Test;
import spice.mudra.activity.PrecisionDeviceEKYC;
import spice.mudra.activity.SecugenDeviceEKYC;
import spice.mudra.aeps.adapters.BiometricSelectionAdapter;
import spice.mudra.aeps.models.BiometricDeviceSelectionModel;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.OnBiometricSelectionListener;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;

public class AadhaarSelectDevice extends AppCompatActivity implements View.OnClickListener {

    Context context;
    boolean isRebootSoft = false;
    ImageView backArrowImage;
    TextView note_detail;
    TextView textViewCancel;
    Intent intent;
    public String stid;
    TextView toolbarTitleText;
    Toolbar mToolbar;
    TextView txtExit;
    ImageView walletIcon;
    View view;
    private RelativeLayout next_plus;
    private String captureTag = "Capture";
    private String enrollTag = "Enroll";
    private String verifyTag = "Verify";
    private String fingerPrintTag = "FingerPrint";
    private String identifyTag = "Identify";
    private String processTag = "Process";
    TextView walletBalance;
    private int PROCESS_TAB_INDEX = 5;
    private Handler mHandler = new Handler();
    private MenuItem menuItemMSOConfiguration = null;
    private MenuItem menuItemLoggingParameters = null;
    String result = "";
    /**
     * Tile choice read by the next button: 0 means nothing chosen yet, 1 is Mantra, 2 is Morpho;
     * nothing resets it, so it keeps the last tile tapped.
     */
    private int selectedDevice = 0;
    private TextView biometricTxt;
    private String aadhaarNumber = "";
    RecyclerView recyclerView;
    BiometricSelectionAdapter mAdapter;
    /**
     * Shared with the adapter by reference: initViews hands this list to the adapter before
     * prepareLanguageModel fills it, so the adapter shows whatever entries are added here.
     */
    ArrayList<BiometricDeviceSelectionModel> modelArrayList = new ArrayList<BiometricDeviceSelectionModel>();
    private RelativeLayout layoutMorpho;
    private RelativeLayout layoutMantra;
    private FrameLayout layoutMantra_back;
    private FrameLayout layoutMorpho_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isRebootSoft) {
            isRebootSoft = false;
            finish();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dialog_device_select);
        try {
            context = this;
        } catch (Exception e) {
        }
        try {
            // getStringExtra returns null when the extra is absent, so stid and aadhaarNumber can
            // be null and are then forwarded as null to the device activities.
            stid = getIntent().getStringExtra("stid");

            aadhaarNumber = getIntent().getStringExtra("uid");

        } catch (Exception crashlytics_exception) {
            Crashlytics.logException(crashlytics_exception);
        }

        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);

            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            txtExit = view.findViewById(R.id.txtExit);
            // The title is set twice in a row; the choose_device text from the later call is the
            // one that shows.
            toolbarTitleText.setText(R.string.select_biometric_device_);

            // The exit link is shown only when CommonUtility.getAuth() returns a non-empty value;
            // otherwise it keeps its layout visibility.
            if (!CommonUtility.getAuth().equalsIgnoreCase(""))
                txtExit.setVisibility(View.VISIBLE);

            toolbarTitleText.setText(R.string.choose_device);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletIcon.setVisibility(View.GONE);

        } catch (Exception crashlytics_exception) {

        }

        layoutMorpho = (RelativeLayout) findViewById(R.id.layoutMorpho);
        layoutMantra = (RelativeLayout) findViewById(R.id.layoutMantra);
        layoutMantra_back = findViewById(R.id.layoutMantra_back);
        layoutMorpho_back = findViewById(R.id.layoutMorpho_back);
        // Looked up by the same id as txtExit; if both resolve to one view, the listener set near
        // the end of onCreate replaces the one setUpListeners gives it, because a view holds a
        // single click listener.
        textViewCancel = (TextView) findViewById(R.id.txtExit);
        next_plus = findViewById(R.id.next_frame);
        note_detail = findViewById(R.id.note_detail);
        biometricTxt = findViewById(R.id.boimetric_txt);

        // Creates mAdapter and the layout manager; the adapter is attached only after the list is
        // filled in the next step.
        initViews();

        try {
            prepareLanguageModel(modelArrayList);
            recyclerView.setAdapter(mAdapter);
        } catch (Exception err) {
            Crashlytics.logException(err);
        }

        try {
            // The note label is wrapped in <b> and rendered with Html.fromHtml, so only the label
            // is bold and the detail text follows it in normal weight.
            String result = "<b>" + getResources().getString(R.string.note) + "</b> " + getResources().getString(R.string.note_detail);
            note_detail.setText(Html.fromHtml(result));
            String title = getResources().getString(R.string.biometric_device);
            biometricTxt.setText(Html.fromHtml(title));
        } catch (Exception err) {
            Crashlytics.logException(err);
        }

        setUpListeners();


        try {
            // Read after the listeners are wired, which still comes before any launch because
            // clicks are dispatched only after onCreate returns; a missing "ot" extra replaces the
            // "" default with null.
            result = getIntent().getStringExtra("ot");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Exit asks for confirmation through showExitPrompt, unlike the system back button, which
        // closes the screen directly.
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Exit from EKYC select device-UR", "clicked", "Exit clicked on EKYC select device activity");
                } catch (Exception ed) {
                    Crashlytics.logException(ed);
                }
                try {
                   showExitPrompt();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        });
    }

    private void initViews() {
        try {
            // The adapter keeps the same modelArrayList instance, which is still empty at this
            // point.
            mAdapter = new BiometricSelectionAdapter(AadhaarSelectDevice.this, modelArrayList);
            recyclerView = findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AadhaarSelectDevice.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        } catch (Exception w) {
            Crashlytics.logException(w);
        }
    }

    /**
     * Appends four entries in display order: Mantra, Morpho, SecuGen, Precision. If a resource
     * lookup throws partway, the entries added before it stay in the list. Each call appends
     * another four, so calling it twice would show duplicates.
     */
    private void prepareLanguageModel(ArrayList<BiometricDeviceSelectionModel> countryList) {
        try {
            BiometricDeviceSelectionModel model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.mantra_select_new);
            model.setTitile(getResources().getString(R.string.mantra_title));
            model.setSubTitle(getResources().getString(R.string.mantra_subtitle));
            countryList.add(model);
            model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.morpho_select_new);
            model.setTitile(getResources().getString(R.string.morpho_title));
            model.setSubTitle(getResources().getString(R.string.morpho_subtitle));
            countryList.add(model);

            model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.secugen_select_new);
            model.setTitile(getResources().getString(R.string.secugen_title));
            model.setSubTitle(getResources().getString(R.string.secugen_subtitle));
            countryList.add(model);

            model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.precision_select_new);
            model.setTitile(getResources().getString(R.string.precision_title));
            model.setSubTitle(getResources().getString(R.string.precision_subtitle));
            countryList.add(model);
        } catch (Exception w) {
            Crashlytics.logException(w);
        }
    }

    /**
     * The two tiles and the next button go to onClick below; list rows go through the adapter
     * callback registered here.
     */
    private void setUpListeners() {
        layoutMantra.setOnClickListener(this);
        layoutMorpho.setOnClickListener(this);
        textViewCancel.setOnClickListener(this);
        next_plus.setOnClickListener(this);

        try {
            mAdapter.OnBiometricSectionListener(new OnBiometricSelectionListener() {
                @Override
                public void onItemClick(BiometricDeviceSelectionModel model) {
                    // Rows are told apart by comparing the title with the localized title strings,
                    // ignoring case. Three titles are checked, and any other row falls through to
                    // Precision. Example: a row titled with secugen_title fails the Mantra and
                    // Morpho checks, matches the third and calls secugenSelected.
                    if (model.getTitile().equalsIgnoreCase(getResources().getString(R.string.mantra_title))) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-UR", "Selected", "Mantra device selected");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        mantraSelected();
                    } else if (model.getTitile().equalsIgnoreCase(getResources().getString(R.string.morpho_title))) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-UR", "Selected", "Morpho device selected");

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        morphoSelected();
                    } else if (model.getTitile().equalsIgnoreCase(getResources().getString(R.string.secugen_title))) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-UR", "Selected", "Secugen device selected");

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        secugenSelected();
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-UR", "Selected", "Precision device selected");

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        precisionSelected();
                    }


                }
            });

        } catch (Exception err) {
            Crashlytics.logException(err);
        }


    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onClick(View v) {
        // Example: tapping the Mantra tile sets selectedDevice to 1, shows its highlight frame and
        // opens MFS100Test at once; tapping next afterwards opens MFS100Test again because
        // selectedDevice is still 1.
        if (v == layoutMantra) {
            selectedDevice = 1;

            // Nothing in this class hides a highlight frame after it is shown, so tapping one tile
            // and then the other leaves both frames visible.
            layoutMantra_back.setVisibility(View.VISIBLE);
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-UR", "Selected", "Mantra device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            mantraSelected();


        } else if (v == layoutMorpho) {
            selectedDevice = 2;

            // Tapping the Morpho tile opens MorphoAadhaarActivity directly, while the next button
            // with selectedDevice 2 only shows the morpho_error dialog.
            layoutMorpho_back.setVisibility(View.VISIBLE);
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-UR", "Selected", "Morpho device selected");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            morphoSelected();
        } else if (v == next_plus) {

            if (selectedDevice == 1) {


                mantraSelected();
            } else if (selectedDevice == 2) {

                spice.mudra.EKYCModule.CommonUtility.showDialogError(this, getString(R.string.morpho_error));

            } else {
                // Reached when next is tapped with selectedDevice still 0, meaning no tile has
                // been tapped.
                Toast.makeText(this, R.string.please_select, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts MFS100Test with the three forwarded extras. This screen is not finished, so returning
     * from the device activity lands back here. Any exception is caught without logging, so the
     * user stays on this screen with no message.
     */
    private void mantraSelected() {
        try {
            Intent intent = new Intent(this, MFS100Test.class);
            intent.putExtra("stid", stid);
            intent.putExtra("ot", result);
            intent.putExtra("uid", aadhaarNumber);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Same forwarding as mantraSelected, aimed at MorphoAadhaarActivity; this screen likewise
     * stays on the back stack.
     */
    private void morphoSelected() {
        try {
            Intent intent = new Intent(this, MorphoAadhaarActivity.class);
            intent.putExtra("stid", stid);
            intent.putExtra("ot", result);
            intent.putExtra("uid", aadhaarNumber);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        // The default behaviour closes this screen without the confirmation dialog that the exit
        // link shows.
        super.onBackPressed();


    }

    private void showExitPrompt() {
        // The lambda returns null because it implements a Kotlin function type returning Unit.
        // finish runs only when param is true, which the OK button is expected to supply;
        // otherwise the dialog just closes.
        AlertManagerKt.showAlertDialog(AadhaarSelectDevice.this, "", getResources().getString(R.string.exit_prompt), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), param -> {
            if (param) {
                try {
                    finish();
                } catch (Exception exp) {
                    Crashlytics.logException(exp);
                }

            }
            return null;
        });
    }

    /**
     * Reached from the adapter's fallback branch, so a row whose title matches none of the three
     * checked strings also lands here.
     */
    private void precisionSelected() {
        try {
            Intent intent = new Intent(this, PrecisionDeviceEKYC.class);
            intent.putExtra("stid", stid);
            intent.putExtra("ot", result);
            intent.putExtra("uid", aadhaarNumber);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Forwards stid, ot and uid to SecugenDeviceEKYC, catching exceptions the same way as the
     * other launch methods.
     */
    private void secugenSelected() {
        try {
            Intent intent = new Intent(this, SecugenDeviceEKYC.class);
            intent.putExtra("stid", stid);
            intent.putExtra("ot", result);
            intent.putExtra("uid", aadhaarNumber);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }


}
