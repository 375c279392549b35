/*
 * Runs the add-sender screen. On creation it sets up the toolbar, reads the "response" and
 * "mobileNumber" intent extras, and hosts an RKBYBLAddSenderNewFragment in frame_container with
 * those two values as its arguments. The step indicator (percentage_progress, three tick images
 * and three labels), the title and the skip link can be changed from outside this class through
 * public methods and static getters. Setup stages sit in separate try blocks, so a failure in one
 * is logged to Crashlytics and the later stages still run.
 */
package spice.mudra.rbldmt.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.rkbYesModule.RKBYBLAddSenderNewFragment;
import spice.mudra.utils.Constants;

public class RBLDmtAddSenderActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrowImage;
    private TextView toolbarTitleText;
    private FrameLayout notificationLayout;
    private TextView wallet_balance, waletBalanceAgent, skipTv;

    private ImageView notificationIconToolbar;
    private Toolbar mToolbar;
    private View view;
    private LinearLayout walletView;
    private SharedPreferences pref;
    private ProgressBar percentage_progress;
    private FrameLayout frame_container;
    private ProgressBar progressBar;

    private ImageView tick1, tick2, tick3;
    private TextView text1, text2, text3;
    private String response, mobileNumber;

    public boolean showBackEnabled = true;

    /**
     * Every view is looked up from the toolbar's root view, so this must run after setContentView.
     * The wallet views are hidden, but the balance text is still filled from INIT_BALANCE; with no
     * stored value it shows only the currency sign.
     */
    private void initToolbar() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        mToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getRootView returns the window's top view, so these lookups find ids anywhere in the
        // inflated layout, not only inside the toolbar.
        view = mToolbar.getRootView();
        waletBalanceAgent = view.findViewById(R.id.walet_balance);
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.add_new_sender_));
        skipTv = view.findViewById(R.id.skip);
        skipTv.setOnClickListener(this);
        walletView = view.findViewById(R.id.wallet_click_view);
        walletView.setOnClickListener(this);
        walletView.setVisibility(View.GONE);
        wallet_balance = view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.GONE);
        wallet_balance.setOnClickListener(this);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.progressBar);
        notificationIconToolbar = view.findViewById(R.id.notification);
        notificationLayout = view.findViewById(R.id.notificationLayout);
        notificationIconToolbar.setVisibility(View.GONE);
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_add_sender_activity);
        // If initToolbar throws partway, fields such as toolbarTitleText or skipTv can stay null,
        // and addToolbarTitle or skipVisibility would then throw.
        try{
            initToolbar();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{
            // getStringExtra returns null for a missing extra, and any null is passed unchanged
            // into the fragment's arguments below.
            response = getIntent().getStringExtra("response");
            mobileNumber = getIntent().getStringExtra("mobileNumber");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        frame_container = findViewById(R.id.frame_container);
        percentage_progress = findViewById(R.id.percentage_progress);
        tick1 = findViewById(R.id.tick1);
        tick2 = findViewById(R.id.tick2);
        tick3 = findViewById(R.id.tick3);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        try{
            Fragment fragment = new RKBYBLAddSenderNewFragment();

            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", mobileNumber);
            bundle.putString("response", response);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The arguments are attached before the transaction is committed, so the fragment has
            // them when it is created.
            fragment.setArguments(bundle);
            // replace removes whatever fragment currently occupies frame_container before adding
            // this one.
            transaction.replace(R.id.frame_container, fragment).commit();
        }catch (Exception e){
            Crashlytics.logException(e);
        }



    }



    public void addToolbarTitle(String toolbarText) {
        toolbarTitleText.setText(toolbarText);
    }


    @Override
    public void onBackPressed(){
        // The default handling runs first, so the lookup below sees the container after the back
        // press has been processed.
        super.onBackPressed();
        Fragment addSender = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if(addSender instanceof RKBYBLAddSenderNewFragment){
        }

    }

    /**
     * Expects one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void skipVisibility(int visibility){
        skipTv.setVisibility(visibility);
    }

    /**
     * Only the back arrow has an action here; clicks on the skip link, wallet view and balance
     * reach this method but match no branch.
     */
    @Override
    public void onClick(View view) {
        try{
        // The view is compared by reference to the stored toolbar field, so the check depends on
        // initToolbar having assigned backArrowImage.
        if(view==backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * These static getters expose the private step labels and ticks of a given activity instance;
     * they return null if onCreate has not yet assigned the views.
     */
    public static TextView getText1(RBLDmtAddSenderActivity addSenderActivity){
        return addSenderActivity.text1;
    }

    public static TextView getText2(RBLDmtAddSenderActivity addSenderActivity){
        return addSenderActivity.text2;
    }

    public static TextView getText3(RBLDmtAddSenderActivity addSenderActivity){
        return addSenderActivity.text3;
    }

    public static ImageView getTick1(RBLDmtAddSenderActivity addSenderActivity){
        return addSenderActivity.tick1;
    }

    public static ImageView getTick2(RBLDmtAddSenderActivity addSenderActivity){
        return addSenderActivity.tick2;
    }

    public static ImageView getTick3(RBLDmtAddSenderActivity addSenderActivity){
        return addSenderActivity.tick3;
    }


    /**
     * Animates the progress bar from oi to i over 500 ms, then sets the ticks and labels for step
     * type. For example, type 1 with i 50 marks only tick1 as done and hides tick2. Type 1 with
     * any other i marks ticks 1 and 2 and hides text2. Type 2 shows all three ticks and marks the
     * first two. Type 3 only marks tick3. Any other type moves the bar alone.
     */
    public void animateProgress(final int type, int oi, final int i){
        try {
            ObjectAnimator animation = ObjectAnimator.ofInt(percentage_progress, "progress", oi, i);
            animation.setDuration(500); // 0.5 second
            animation.start();
            // The listener is added after start(), but the end callback fires only when the 500 ms
            // run finishes, so it is registered in time.
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // type is captured as a final parameter, so the callback uses the value from
                    // this call even if animateProgress is called again before it ends.
                    if(type==1){
                        tick1.setVisibility(View.VISIBLE);

                        tick2.setVisibility(View.GONE);
                        tick3.setVisibility(View.VISIBLE);

                        // The target value i decides the layout only for type 1; types 2 and 3
                        // ignore it.
                        if(i==50) {
                            tick1.setImageResource(R.drawable.progress);
                            tick2.setImageResource(R.drawable.no_progress);
                            tick3.setImageResource(R.drawable.no_progress);
                            text1.setTextColor(getResources().getColor(R.color.white));
                            text1.setAlpha(0.57f);
                            text2.setTextColor(getResources().getColor(R.color.white));
                            text2.setText(getString(R.string.details_text));
                            text3.setTextColor(getResources().getColor(R.color.white));
                            text3.setText(R.string.details_text);
                            text3.setAlpha(0.57f);
                        }else{
                            tick1.setImageResource(R.drawable.progress);
                            tick2.setImageResource(R.drawable.progress);
                            tick3.setImageResource(R.drawable.no_progress);
                            text1.setTextColor(getResources().getColor(R.color.white));
                            text1.setAlpha(0.57f);
                            text2.setTextColor(getResources().getColor(R.color.white));
                            text2.setText(getString(R.string.details_text));
                            text2.setAlpha(0.57f);
                            text3.setTextColor(getResources().getColor(R.color.white));
                            text3.setText(R.string.details_text);
                            text2.setVisibility(View.GONE);
                        }
                    }else if(type==2) {
                        tick1.setVisibility(View.VISIBLE);
                        tick2.setVisibility(View.VISIBLE);
                        tick3.setVisibility(View.VISIBLE);
                        tick1.setImageResource(R.drawable.progress);
                        tick2.setImageResource(R.drawable.progress);
                        tick3.setImageResource(R.drawable.no_progress);
                        text1.setTextColor(getResources().getColor(R.color.white));
                        text1.setAlpha(0.57f);
                        text2.setTextColor(getResources().getColor(R.color.white));
                        text3.setTextColor(getResources().getColor(R.color.white));
                        text2.setAlpha(0.57f);
                        // The label becomes the KYC text followed by four spaces.
                        text3.setText(getString(R.string.kyc_text) + "    ");
                    }else if(type==3){
                        // Only the third tick's image changes; visibility and label text stay as
                        // earlier calls left them.
                        tick3.setImageResource(R.drawable.progress);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }



}
