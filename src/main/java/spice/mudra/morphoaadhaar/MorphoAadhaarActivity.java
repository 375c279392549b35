/*
 * Shows an Aadhaar verification screen that hosts an AadhaarValidateMorpho fragment in R.id.frame.
 * onCreate copies the "stid", "uid" and "ot" extras from the launching intent into fields. It then
 * calls initViews, which sets up the toolbar and passes those three fields to the fragment as
 * arguments under the same keys. Because the argument bundle is built from the fields at that
 * moment, the extras must be read before initViews runs. An exit link in the toolbar logs an
 * analytics event and then asks for confirmation before finishing the activity.
 */
package spice.mudra.morphoaadhaar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.NetworkRequestClass;

public class MorphoAadhaarActivity extends AppCompatActivity {

    private static final int CONTENT_VIEW_ID = 10101010;
    ProgressBar progressBar;
    boolean isRebootSoft = false;
    SharedPreferences pref;
    String otp;
    ImageView backArrowImage;
    LinearLayout wallet_view;
    Intent intent;
    TextView walletBalance, title_text2, toolbarTitleText;
    ImageView walletIcon;
    NetworkRequestClass request;
    Context context;
    private Handler mHandler = new Handler();
    /**
     * Holds the "stid" extra and is forwarded unchanged to the fragment. It is null when the
     * launching intent did not carry that extra.
     */
    public String stid;
    LinearLayout left_arrow_title;
    TextView txtExit;
    Toolbar mToolbar;
    private MenuItem menuItemMSOConfiguration = null;
    private MenuItem menuItemLoggingParameters = null;
    View view;
    /**
     * The empty default is replaced in onCreate by getStringExtra, which returns null when "uid"
     * is absent. The fragment can therefore receive null rather than an empty string.
     */
    private String aadhaarNumber = "";

    private void alert(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(MorphoAadhaarActivity.this).create();
        dialog.setTitle(getResources().getString(R.string.morphosample));
        dialog.setMessage(msg);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
        dialog.show();
    }
    private void enableDisableBoutton(boolean enabled){

        if (menuItemMSOConfiguration != null) {
            menuItemMSOConfiguration.setEnabled(enabled);
        }

        if (menuItemLoggingParameters != null) {
            menuItemLoggingParameters.setEnabled(enabled);
        }
    }
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Static entry point that forwards to the private instance method. The exit link's click
     * listener reaches the prompt through this method.
     */
    public static void showExitPromptFor(MorphoAadhaarActivity activity) {
        activity.showExitPrompt();
    }

    private void showExitPrompt() {
        // The activity finishes only when the dialog callback receives true. The callback must
        // return a value to satisfy its function type, so it returns null.
        AlertManagerKt.showAlertDialog(this, "",
                getResources().getString(R.string.exit_prompt), getResources().getString(R.string.ok), getResources().getString(R.string.cancel),(Boolean b)->{
                    if (b){
                        try{
                            finish();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                    return null;
                });
    }

    /**
     * Expects stid, otp and aadhaarNumber to be set already, because the fragment arguments are
     * copied from them here. onCreate guarantees this by reading the extras first.
     */
    public void initViews() {
        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            pref = PreferenceManager.getDefaultSharedPreferences(this);

            // The title, back-arrow and exit views are found from the toolbar's root view, so they
            // can sit anywhere in the window rather than only inside the toolbar.
            view = mToolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            left_arrow_title = (LinearLayout) view.findViewById(R.id.left_arrow_title);
            left_arrow_title.setVisibility(View.VISIBLE);
            title_text2 = (TextView) view.findViewById(R.id.title_text2);
            title_text2.setVisibility(View.GONE);
            txtExit = view.findViewById(R.id.txtExit);
            // The exit link is made visible only when CommonUtility.getAuth() is non-empty.
            // Otherwise it keeps the visibility set in the layout.
            if (!CommonUtility.getAuth().equalsIgnoreCase(""))
                txtExit.setVisibility(View.VISIBLE);

            toolbarTitleText.setText(getResources().getString(R.string.aadhaar_veri));

            walletIcon = view.findViewById(R.id.wallet_icon);
            walletIcon.setVisibility(View.GONE);

            // Tapping the back arrow takes the same path as the system back button.
            left_arrow_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {

                    }
                }
            });
            // The keys "ot", "stid" and "uid" match the intent extra names read in onCreate. The
            // values pass straight through to the fragment.
            Bundle bundle = new Bundle();
            bundle.putString("ot", otp);
            bundle.putString("stid", stid);
            bundle.putString("uid", aadhaarNumber);
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentById(R.id.frame) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new AadhaarValidateMorpho();
            fragment.setArguments(bundle);
            // Only when the frame is empty, so a recreated activity keeps the validation fragment
            // it restored.
            transaction.replace(R.id.frame, fragment);
            transaction.commit();
            }

        } catch (Exception e) {

        }

        // This listener is registered outside the try block, so it is still attached when a step
        // after the txtExit lookup threw inside that block.
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Analytics logging has its own try, so a failure there does not stop the exit
                    // prompt from showing.
                    MudraApplication.setGoogleEvent(
                            MorphoAadhaarActivity.this.getClass().getSimpleName() + "- Exit from EKYC Morpho device-UR",
                            "clicked",
                            "Exit clicked on EKYC through Morpho device");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    showExitPromptFor(MorphoAadhaarActivity.this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        pref = PreferenceManager.getDefaultSharedPreferences(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morphoaadhaar);

        try {
            // Each extra read is wrapped so that a failure is logged and the screen still
            // continues to initViews.
            stid = getIntent().getStringExtra("stid");
            aadhaarNumber = getIntent().getStringExtra("uid");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            context = this;

            try {
                otp = getIntent().getStringExtra("ot");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Called only after all three extras are read. Moving this call earlier would hand the
            // fragment null arguments.
            initViews();


        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }





}
