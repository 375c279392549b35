/*
 * Shows a four-page welcome carousel and then sends the user on to login, the dashboard or a
 * permission screen. A ViewPager gets one GenericFragment per page from PagerAdapter.
 * PagerTransform moves and fades views inside each page as it scrolls, and PageListner blends the
 * background colour between pages. A listener on the indicator shows the skip link on the first
 * three pages and the get-started button only on the last. Both click handlers write the same
 * preference, pick the next activity from stored flags and granted permissions, and finish this
 * activity. On creation it also starts ReferralIntentServiceNew unless both UTM preferences hold
 * non-empty values.
 */
package spice.mudra.intro;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.RequiredPermissionActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.services.ReferralIntentServiceNew;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Takes hasPermissions from RuntimePermissionsActivity to route the user. Nothing in this class
 * requests permissions, so onPermissionsGranted is left empty.
 */
public class WelcomeActivity extends RuntimePermissionsActivity {

    /**
     * Shared with PageListner, which uses it to blend two neighbouring entries of colorList on
     * each scroll frame.
     */
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    Button getStartedButtonMain;
    FrameLayout frameBottom;
    TextView skip_intro;
    /**
     * One colour per page, indexed by page position. It holds five entries for four pages, so
     * colorList[i + 1] exists even when i is the last page index 3. All entries are the same
     * colour at present, so the blend leaves the background unchanged.
     */
    int[] colorList;
    ViewPager mPager;
    PagerAdapter adapter;
    private boolean flag;

    private CirclePageIndicator mIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing view would fail at its first
        // use.
        setContentView(R.layout.welcome_viewpager);
        skip_intro = (TextView) findViewById(R.id.skip_intro);
        getStartedButtonMain = (Button) findViewById(R.id.getStartedButton);
        // Routes on two things: whether an auth value is present, and whether the permissions the
        // app needs are already granted.
        getStartedButtonMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this);
                    // commit() writes synchronously, so the flag is stored before any navigation
                    // starts.
                    prefs.edit().putBoolean("intro_flag_s", false).commit();
                    // An empty auth value leads toward LoginActivity, and any other value leads
                    // toward DashboardActivity (the else branch at 112). Both sides use the same
                    // permission tree.
                    if (CommonUtility.getAuth().equals("")) {

                        // Runtime permissions exist only from API 23 (M). On older devices the
                        // branch at 105 goes straight to login with no permission check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            boolean checkBoolean = sharedPreferences.getBoolean(Constants.PERMISSON_CHECK, false);

                            // A true PERMISSON_CHECK preference skips all permission checks. An
                            // unset value defaults to false and falls through to them.
                            if (checkBoolean) {
                                Intent i = new Intent(WelcomeActivity.this, LoginActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                // If either location permission is granted, only
                                // otherPermissions() must also be held. Otherwise the full
                                // permissionsValues() set is checked. Any missing permission sends
                                // the user to RequiredPermissionActivity instead of login.
                                if (hasPermissions(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(WelcomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                                    if (!hasPermissions(WelcomeActivity.this, CommonUtility.otherPermissions())) {
                                        Intent dashBoard = new Intent(WelcomeActivity.this, RequiredPermissionActivity.class);
                                        // MoveLogin tells RequiredPermissionActivity that this
                                        // path is headed for login. The signed-in branch passes
                                        // DashBoard instead.
                                        dashBoard.putExtra("MoveLogin", true);
                                        startActivity(dashBoard);
                                        finish();

                                    } else {
                                        Intent i = new Intent(WelcomeActivity.this, LoginActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                } else {

                                    if (!hasPermissions(WelcomeActivity.this, CommonUtility.permissionsValues())) {
                                        Intent dashBoard = new Intent(WelcomeActivity.this, RequiredPermissionActivity.class);
                                        dashBoard.putExtra("MoveLogin", true);
                                        startActivity(dashBoard);
                                        finish();
                                    }else{
                                        Intent i = new Intent(WelcomeActivity.this, LoginActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                }
                            }

                        } else {
                            Intent i = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                        }

                    } else {

                        // Same decision tree as the empty-auth branch, but every exit that skips
                        // RequiredPermissionActivity opens DashboardActivity. Every intent here
                        // carries DashBoard=true, including the one sent to
                        // RequiredPermissionActivity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            boolean checkBoolean = sharedPreferences.getBoolean(Constants.PERMISSON_CHECK, false);

                            if (checkBoolean) {
                                Intent dashBoard = new Intent(WelcomeActivity.this, DashboardActivity.class);
                                dashBoard.putExtra("DashBoard", true);
                                startActivity(dashBoard);
                                finish();

                            } else {
                                if (hasPermissions(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(WelcomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                                    if (!hasPermissions(WelcomeActivity.this, CommonUtility.otherPermissions())) {
                                        Intent dashBoard = new Intent(WelcomeActivity.this, RequiredPermissionActivity.class);
                                        dashBoard.putExtra("DashBoard", true);
                                        startActivity(dashBoard);
                                        finish();

                                    } else {
                                        Intent dashBoard = new Intent(WelcomeActivity.this, DashboardActivity.class);
                                        dashBoard.putExtra("DashBoard", true);
                                        startActivity(dashBoard);
                                        finish();
                                    }
                                } else {

                                    if (!hasPermissions(WelcomeActivity.this, CommonUtility.permissionsValues())) {
                                        Intent dashBoard = new Intent(WelcomeActivity.this, RequiredPermissionActivity.class);
                                        dashBoard.putExtra("DashBoard", true);
                                        startActivity(dashBoard);
                                        finish();
                                    } else {
                                        Intent dashBoard = new Intent(WelcomeActivity.this, DashboardActivity.class);
                                        dashBoard.putExtra("DashBoard", true);
                                        startActivity(dashBoard);
                                        finish();

                                    }
                                }
                            }

                        } else {
                            Intent dashBoard = new Intent(WelcomeActivity.this, DashboardActivity.class);
                            dashBoard.putExtra("DashBoard", true);
                            startActivity(dashBoard);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while routing is only logged. The activity is not finished, so
                    // the user stays on the carousel.
                    Crashlytics.logException(e);
                }
            }
        });
        frameBottom = (FrameLayout) findViewById(R.id.frame_bottom);
        // Must have at least getCount() + 1 entries, because PageListner reads colorList[i + 1].
        colorList = new int[]{
                ContextCompat.getColor(this, R.color.blue_background),
                ContextCompat.getColor(this, R.color.blue_background),
                ContextCompat.getColor(this, R.color.blue_background),
                ContextCompat.getColor(this, R.color.blue_background),
                ContextCompat.getColor(this, R.color.blue_background),
        };
        mPager = (ViewPager) findViewById(R.id.pager);
        adapter = new PagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(this.adapter);
        // PageListner drives the background colour, and PagerTransform animates the page contents.
        mPager.addOnPageChangeListener(new PageListner(this));
        // Passing true makes the pager draw pages from last to first, as the transformer asks.
        mPager.setPageTransformer(true, new PagerTransform(this));
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        mPager.setAdapter(adapter);

        try {
                // Binds the dots to the pager and styles them. A missing colour resource is
                // ignored, and the indicator keeps its default look.
                mIndicator.setViewPager(mPager);
                mIndicator.setFillColor(getResources().getColor(R.color.blue_background));
                mIndicator.setRadius(9f);
                mIndicator.setStrokeColor(getResources().getColor(R.color.blue_background));
            } catch (Resources.NotFoundException notFound) {
            }

        // Unlike get-started, this handler does not check the auth value. Every exit leads to
        // LoginActivity, either directly or through RequiredPermissionActivity with MoveLogin.
        skip_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this);
                    prefs.edit().putBoolean("intro_flag_s", false).commit();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        boolean checkBoolean = sharedPreferences.getBoolean(Constants.PERMISSON_CHECK, false);
                        if (checkBoolean) {
                            Intent dashBoard = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(dashBoard);
                            finish();

                        } else {
                            if (hasPermissions(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(WelcomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                if (!hasPermissions(WelcomeActivity.this, CommonUtility.otherPermissions())) {
                                    Intent dashBoard = new Intent(WelcomeActivity.this, RequiredPermissionActivity.class);
                                    dashBoard.putExtra("MoveLogin", true);
                                    startActivity(dashBoard);
                                    finish();

                                } else {
                                    Intent dashBoard = new Intent(WelcomeActivity.this, LoginActivity.class);
                                    startActivity(dashBoard);
                                    finish();
                                }
                            } else {
                                if (!hasPermissions(WelcomeActivity.this, CommonUtility.permissionsValues())) {
                                    Intent dashBoard = new Intent(WelcomeActivity.this, RequiredPermissionActivity.class);
                                    dashBoard.putExtra("MoveLogin", true);
                                    startActivity(dashBoard);
                                    finish();
                                }else{
                                    Intent dashBoard = new Intent(WelcomeActivity.this, LoginActivity.class);
                                    startActivity(dashBoard);
                                    finish();
                                }
                            }
                        }
                    }else{
                        Intent dashBoard = new Intent(WelcomeActivity.this, LoginActivity.class);
                        startActivity(dashBoard);
                        finish();

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        // Pages 0 to 2 show the skip link and bottom frame and hide get-started. Page 3 does the
        // reverse, so the last page offers only the get-started button. Any other index leaves
        // visibility as it was.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                String a = "" + i;
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    String a = "" + i;
                    if (i == 0) {
                        skip_intro.setVisibility(View.VISIBLE);
                        frameBottom.setVisibility(View.VISIBLE);
                        frameBottom.setVisibility(View.VISIBLE);
                        getStartedButtonMain.setVisibility(View.GONE);
                    } else if (i == 1) {
                        skip_intro.setVisibility(View.VISIBLE);
                        frameBottom.setVisibility(View.VISIBLE);
                        getStartedButtonMain.setVisibility(View.GONE);
                    } else if (i == 2) {
                        skip_intro.setVisibility(View.VISIBLE);
                        frameBottom.setVisibility(View.VISIBLE);
                        getStartedButtonMain.setVisibility(View.GONE);
                    } else if (i == 3) {
                        skip_intro.setVisibility(View.GONE);
                        frameBottom.setVisibility(View.GONE);
                        getStartedButtonMain.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }
        });
        try {
            // The service starts when either UTM value is missing, or when both exist and at least
            // one is empty. For example, source "a" with medium "" gives !(true && false), which
            // is true, so it starts. Only two non-empty values skip it.
            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constants.UTM_SOURCE, null) != null && PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constants.UTM_MEDIUM, null) != null) {
                if (!(!"".equals(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constants.UTM_SOURCE, null)) && !"".equals(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constants.UTM_MEDIUM, null)))) {
                    //If UTM Values are empty then only make an Api call
                    Intent referalIntentService = new Intent(this, ReferralIntentServiceNew.class);
                    startService(referalIntentService);
                    // The event call has its own catch, so a failure there is logged without
                    // undoing the service start above it.
                    try {
                        MudraApplication.setGoogleEvent("REFERAL", "ReferralIntentServiceNew started from Welcome Activity", "ReferralIntentServiceNew started");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                //If UTM  Values are null then only make an Api call
                Intent referalIntentService = new Intent(this, ReferralIntentServiceNew.class);
                startService(referalIntentService);
                try {
                    MudraApplication.setGoogleEvent("REFERAL", "ReferralIntentServiceNew started from Welcome Activity", "ReferralIntentServiceNew started");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            // Catches failures from reading preferences or starting the service, so onCreate still
            // finishes and the carousel stays usable.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called for each visible page on every scroll frame. Views are looked up by id each time, and
     * ids missing from a layout come back null and are skipped, so one transformer serves all four
     * page layouts.
     */
    public class PagerTransform implements ViewPager.PageTransformer {
        final WelcomeActivity activity;

        public PagerTransform(WelcomeActivity welcomeActivity) {
            activity = welcomeActivity;
        }

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageheight = page.getHeight();
            View imageIcon = page.findViewById(R.id.imageIcon);
            View scanner = page.findViewById(R.id.scanner);
            View overlayFone = page.findViewById(R.id.overlay_fone);
            View imageCoin2 = page.findViewById(R.id.imageCoin2);
            View imageVerticalHand2 = page.findViewById(R.id.imageVerticalHand2);
            View note = page.findViewById(R.id.note);
            View images = page.findViewById(R.id.images);
            View heading = page.findViewById(R.id.heading);
            View content = page.findViewById(R.id.content);
            View imageCloud = page.findViewById(R.id.imageCloud);
            View imageCloudDots = page.findViewById(R.id.imageCloudDots);
            View imageCellphone = page.findViewById(R.id.imageCellphone);
            View imageDesktop = page.findViewById(R.id.imageDesktop);

            // Position in [0, 1) is a page at or right of centre. The page is shifted by -position
            // × width so it stays in place while its views slide instead. For example, with width
            // 1080 and position 0.5, the page moves -540 while heading and content move +540 at
            // alpha 0.5.
            if (0 <= position && position < 1) {
                page.setTranslationX(pageWidth * -position);
                if (heading != null) {
                    heading.setTranslationX(pageWidth * position);
                    content.setTranslationX(pageWidth * position);
                    heading.setAlpha(1 - Math.abs(position));
                    content.setAlpha(1 - Math.abs(position));
                }
                if (imageCoin2 != null) {
                    // These images slide at two-thirds of the page width. With width 1080 and
                    // position 0.5, that gives 1080 / 1.5 × 0.5 = 360 px, while alpha falls to
                    // 0.5.
                    imageCoin2.setTranslationX((float) (pageWidth / 1.5 * position));
                    imageCoin2.setAlpha(1 - position);
                }

                if (imageVerticalHand2 != null) {
                    imageVerticalHand2.setTranslationX((float) (pageWidth / 1.5 * position));
                    imageVerticalHand2.setAlpha(1 - position);
                }

                if (overlayFone != null) {
                    overlayFone.setTranslationX((float) (pageWidth / 1.5 * position));
                    overlayFone.setAlpha(1 - position);
                }

                if (imageCellphone != null) {
                    // setY and setX set absolute positions in the parent rather than offsets from
                    // the layout. With width 1080 and position 0.5, the cellphone's Y becomes -360
                    // and the cloud's X becomes -360.
                    imageCellphone.setY((float) (pageWidth / 1.5 * -position));
                }

                if (imageCloudDots != null) {
                    imageCloudDots.setAlpha(1 - position);
                }

                if (imageCloud != null) {
                    imageCloud.setX((float) (pageWidth / 1.5 * -position));
                }

                if (imageDesktop != null) {
                    imageDesktop.setX((float) (pageWidth / 1.5 * position));
                }
            }

            // Position in (-1, 0) is a page moving off to the left. It is pinned the same way, and
            // its heading and content fade as they slide.
            if (-1 < position && position < 0) {
                if (heading != null) {
                    heading.setTranslationX(pageWidth * position);
                    content.setTranslationX(pageWidth * position);
                    heading.setAlpha(1 - Math.abs(position));
                    content.setAlpha(1 - Math.abs(position));
                }

                page.setTranslationX(pageWidth * -position);
                if (imageCoin2 != null) {
                    // The coin drops vertically by 1.8 × width × |position| and fades only halfway
                    // by the edge. At position -0.5 with width 1080, it moves 972 px at alpha
                    // 0.75.
                    imageCoin2.setTranslationY((float) (pageWidth * 1.8 * -position));
                    imageCoin2.setAlpha(1 + position / 2);
                }

                if (note != null) {
                    note.setTranslationY((float) ((double) pageWidth * -position));
                }

                if (scanner != null) {
                    scanner.setTranslationY((float) ((double) pageWidth * -position));
                    // Alpha is 1 + 8 × position, so it reaches 0 at position -0.125. At -0.1 it is
                    // already 0.2, so the scanner fades early in the swipe.
                    scanner.setAlpha(1 + position / (1f / 8));
                }
            }

            // Applies to pages on both sides but not to a centred page. These views fade linearly,
            // for example to alpha 0.7 at position ±0.3.
            if (position > -1 && position < 1 && position != 0) {
                if (images != null) {
                    images.setAlpha(1 - Math.abs(position));
                }
                if (imageIcon != null) {
                    imageIcon.setAlpha(1 - Math.abs(position));
                }
            }
        }
    }

    /**
     * Gets the left page index i and the offset v in [0, 1). The white_back view is coloured v of
     * the way from colorList[i] to colorList[i + 1]. For example, i = 1 and v = 0.25 gives a
     * colour a quarter of the way toward page 2's colour.
     */
    public class PageListner implements ViewPager.OnPageChangeListener {

        final WelcomeActivity activity;

        public PageListner(WelcomeActivity welcomeActivity) {
            activity = welcomeActivity;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
            int adaptedColor = (int) argbEvaluator.evaluate(v, colorList[i], colorList[i + 1]);
            // Looks the background view up again on every scroll frame instead of keeping a field
            // for it.
            findViewById(R.id.white_back).setBackgroundColor(adaptedColor);
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * FragmentStatePagerAdapter can destroy off-screen fragments and save their state, so pages
     * come from getItem again when revisited. The count of 4 must match the switch cases here and
     * the page-3 handling in the indicator listener.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return GenericFragment.getInstance(R.layout.welcome1);
                case 1:
                    return GenericFragment.getInstance(R.layout.welcome2);
                case 2:
                    return GenericFragment.getInstance(R.layout.welcom3);
                case 3:
                    return GenericFragment.getInstance(R.layout.welcome4);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Left empty, since nothing in this class requests permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
