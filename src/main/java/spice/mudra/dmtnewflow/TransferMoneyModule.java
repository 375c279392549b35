/*
 * Runs the money-transfer screen: a toolbar, a two-tab pager for all senders and favourites, and a
 * one-time spotlight tutorial that points at a floating image. onCreate loads the default
 * preferences, binds the toolbar views, schedules the tutorial and then builds the pager and tabs,
 * in that order. The delayed tutorial runnable and the spotlight listener both read and write the
 * "agent_tutorial_key" preference through the static getPref and getFabView accessors. A
 * favourites list is kept on the activity and exposed through a getter and setter for other code
 * to share.
 */
package spice.mudra.dmtnewflow;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import spice.mudra.model.FavDtl;
import spice.mudra.utils.spotlight.SpotlightView;
import spice.mudra.utils.spotlight.utils.SpotlightListener;

public class TransferMoneyModule extends AppCompatActivity implements View.OnClickListener {
    /**
     * Five circle-background drawables, so valid indices run from 0 to 4; randInt(0,
     * randIntArray.length - 1) returns a value in exactly that range.
     */
    public int[] randIntArray = new int[]{
            R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_brown,
            R.drawable.circle_image_view_orange,
            R.drawable.circle_image_view_purple,

    };
    public boolean refreshFavSender = false;
    private Toolbar mToolbar;
    private View view;
    private int selectedVariable;
    private ImageView backArrowImage;
    private TextView wallet_balance;
    private LinearLayout walletView;
    private ProgressBar progressBar;
    private ImageView notificationIconToolbar;
    private FrameLayout notificationLayout;
    private SharedPreferences pref;
    private ImageView fabView;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private FloatingActionButton addSenderFab;
    private FrameLayout fabFrame;
    /**
     * Created in handleForShowIntro and kept in a field so that onDestroy can cancel the pending
     * tutorial callback.
     */
    private Handler handler;
    private TextView waletBalanceAgent;
    private TextView toolbarTitleText;

    /**
     * Returns the activity's tutorial target image, which stays null until initToolbar has run.
     */
    public static ImageView getFabView(TransferMoneyModule transferMoneyModule) {
        return transferMoneyModule.fabView;
    }

    /**
     * Starts as an empty list and is swapped out whole by setFavDtlsList, so a caller that kept
     * the old reference still sees the old list.
     */
    private List<FavDtl> favDtlsList = new ArrayList<>();

    public static SharedPreferences getPref(TransferMoneyModule transferMoneyModule) {
        return transferMoneyModule.pref;
    }

    /**
     * Posts one runnable that fires 2000 ms later and shows the spotlight on fabView only while
     * the tutorial preference is still true.
     */
    private void handleForShowIntro() {
        try {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A missing key counts as true, so the tutorial shows on first run; the
                    // spotlight click listener writes false, which stops it from showing again.
                    if (getPref(TransferMoneyModule.this).getBoolean("agent_tutorial_key",true)) {
                        showTutorialIntro(TransferMoneyModule.this, TransferMoneyModule.getFabView(TransferMoneyModule.this), "fab");

                    }

                }
            }, 2000);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Static entry point that forwards to the private showIntro of the given activity.
     */
    public static void showTutorialIntro(TransferMoneyModule transferMoneyModule, View view, String usageID) {
        transferMoneyModule.showIntro(view, usageID);
    }

    /**
     * Must run after setContentView so the lookups resolve, and before setupViewPager because it
     * is the method that assigns viewPager.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        fabView = (ImageView) findViewById(R.id.fabView);
        setSupportActionBar(mToolbar);
        // The toolbar's root view is the window root, so these lookups search the whole activity
        // layout, not just the toolbar.
        view = mToolbar.getRootView();
        waletBalanceAgent = view.findViewById(R.id.walet_balance);
        toolbarTitleText =(TextView) view.findViewById(R.id.title_text);
        try {
            // A "title" extra equal to "Money_Transfer" in any letter case picks the
            // money-transfer heading, and any other value picks cash deposit; with no extras the
            // call throws, the exception is logged, and the title is left unset.
            if (getIntent().getExtras().getString("title").equalsIgnoreCase("Money_Transfer")) {
                toolbarTitleText.setText(R.string.money_transfer);
            } else {
                toolbarTitleText.setText(R.string.cash_deposit);
            }
        }catch(Exception ex){
            Crashlytics.logException(ex);
        }

        walletView = (LinearLayout) view.findViewById(R.id.wallet_click_view);
        walletView.setOnClickListener(this);

        // The clickable wallet container is hidden while the plain balance text stays visible.
        walletView.setVisibility(View.GONE);
        wallet_balance = (TextView) view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.VISIBLE);
        wallet_balance.setOnClickListener(this);

        backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);

        progressBar = view.findViewById(R.id.progressBar);
        notificationIconToolbar = view.findViewById(R.id.notification);
        notificationLayout = view.findViewById(R.id.notificationLayout);
        notificationIconToolbar.setVisibility(View.GONE);
        notificationIconToolbar.setOnClickListener(this);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), PorterDuff.Mode.SRC_IN);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        addSenderFab = findViewById(R.id.add_sender_fab);
        addSenderFab.setOnClickListener(this);
        fabFrame = findViewById(R.id.fabFrame);

    }


    /**
     * Returns a uniform value in [min, max] with both ends included. For example, randInt(0, 4)
     * calls nextInt(5), which gives 0 to 4, and adding 0 leaves 0 to 4. If max < min, the bound is
     * 0 or less, nextInt throws IllegalArgumentException, the exception is logged, and 0 is
     * returned.
     */
    public static int randInt(int min, int max) {

        int rand = 0;
        try {
            // nextInt is normally exclusive of the top value,
            // so add 1 to make it inclusive
            rand = new Random().nextInt((max - min) + 1) + min;
        }catch(Exception e){
            Crashlytics.logException(e);
        }

        return rand;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout is set outside the try block so that every later findViewById has views to
        // find.
        setContentView(R.layout.transfermoney);
        try {
            // pref is assigned before handleForShowIntro so the delayed runnable never reads a
            // null preferences object.
            pref = PreferenceManager.getDefaultSharedPreferences(TransferMoneyModule.this);
            initToolbar();

            handleForShowIntro();
            try {
                setupViewPager(viewPager);

                tabLayout = findViewById(R.id.tabLayout);
                // The tabs are linked only after the adapter is set, so they take their labels
                // from getPageTitle.
                tabLayout.setupWithViewPager(viewPager);
                // Unselected tabs use translucent white and the selected tab uses solid white.
                tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), getResources().getColor(R.color.white));
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
            }catch(Exception ex){
                Crashlytics.logException(ex);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the pending tutorial runnable so it cannot call showIntro after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The order of adding fixes the positions: 0 is all senders and 1 is favourites.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new QuadaLinDMTFragment(), getString(R.string.all_senders));
        adapter.addFragment(new YesBankDMTFragment(), getString(R.string.favourites));
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds and shows the spotlight overlay around the given view, with usageID passed to the
     * library as the overlay's identifier.
     */
    private void showIntro(View view, String usageID) {

        new SpotlightView.Builder(this)
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String s) {
                        // On a tap, hides the image and saves false with commit, a synchronous
                        // write, so later launches skip the tutorial.
                        getFabView(TransferMoneyModule.this).setVisibility(View.GONE);
                        getPref(TransferMoneyModule.this).edit().putBoolean("agent_tutorial_key", false).commit();
                    }
                })
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#3f8edd"))
                .headingTvSize(32)
                .headingTvText(getString(R.string.add_sender))
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText(getString(R.string.click_sign_to_add))
                .maskColor(Color.parseColor("#dc000000"))
                .target(view)
                .lineAnimDuration(400)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(usageID) //UNIQUE ID
                .show();
    }

    @Override
    public void onClick(View v) {
    }

    public List<FavDtl> getFavDtlsList() {
        return favDtlsList;
    }

    public void setFavDtlsList(List<FavDtl> favDtlsList) {
        this.favDtlsList = favDtlsList;
    }

    /**
     * Passes any View visibility constant, such as View.GONE or View.VISIBLE, straight to the fab
     * frame.
     */
    public void hideFabFrame(int visible){
        fabFrame.setVisibility(visible);
    }

    /**
     * Keeps two parallel lists that addFragment always appends to together, so one position
     * indexes both a page and its title.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed on
         * notifyDataSetChanged, so it rebuilds pages from getItem instead of keeping its old
         * fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
