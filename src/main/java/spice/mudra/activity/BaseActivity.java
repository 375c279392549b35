/*
 * A base activity that gives subclasses a shared progress dialog, status bar colouring, a
 * dp-to-pixel helper, bottom navigation styling and fragment swapping into frame_container.
 * onCreate creates the progress dialog and initialises the private preference stores, so the show,
 * hide and toggle methods need it to have run first. The earnings tab of the bottom navigation
 * follows the "earning_service_visibility" default preference: "Y" in any case shows earnings, and
 * anything else, including a missing key, shows settings.
 */
package spice.mudra.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.fragment.DashboardFragment;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.ProgressBarHandler;

public class BaseActivity extends AppCompatActivity{

    /**
     * Created in onCreate and null before then, so showDialog, hideDialog and toggleDialog must
     * not be called earlier.
     */
    private ProgressBarHandler materialDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        materialDialog = new ProgressBarHandler(BaseActivity.this);
        materialDialog.setMessage("Please wait...");

        // The DMT preference store is initialised first, then the not-null store, each time an
        // activity is created.
        PrivatePrefInstance.INSTANCE.initPreferences(getApplicationContext(), DmtConstants.getPRIVATE_DMT_PREFERENCE());
        PrivatePrefInstance.INSTANCE.initNotNullPref(getApplicationContext());
    }
    public void trackEvent(String catregory, String action, String Label, long value){
        try{
            // Forwards category, action and label to the application; a failure is logged and
            // never reaches the caller.
            MudraApplication.setGoogleEvent(catregory,action,Label);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    public void changeStatusBarColor(){
        try{
            // setStatusBarColor only takes effect when translucent status is cleared and the
            // window draws the system bar backgrounds, so the flags below must be set first.
            Window window = BaseActivity.this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(BaseActivity.this,R.color.color_primary_dark_blue));
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    public int convertDpToPx(int pixel){
        // Scales by densityDpi over the 160 dpi baseline and rounds; for example, 10 at 480 dpi
        // gives 10 × 3 = 30.
        return Math.round(pixel * ((float) getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
    @SuppressLint("RestrictedApi")
    public void customNavigationView(BottomNavigationView tabNavigationView, boolean checkDone) {
        // Child 0 of the BottomNavigationView is its menu view; this cast and the item views below
        // use library-internal classes, hence the RestrictedApi suppression.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) tabNavigationView.getChildAt(0);
        try {
            for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i);
                // Labels are shown on every item, and each item's checked state is synced with its
                // menu item.
                itemView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                itemView.setChecked(itemView.getItemData().isChecked());
                View view = bottomNavigationMenuView.getChildAt(i).findViewById(com.google.android.material.R.id.icon);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // 16 dip is converted to pixels for the current density and then truncated; at a
                // density of 2.0 the icon becomes 32 × 32 px.
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
                view.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
        // Runs even if the loop above threw, so icons and titles are still set.
        changeBarIconsOnClick(tabNavigationView, checkDone);
        // A null tint list stops the view from tinting icons, so each drawable shows its own
        // colours.
        tabNavigationView.setItemIconTintList(null);

    }
    public void changeBarIconsOnClick(BottomNavigationView tabNavigationView, boolean checkDone){

        try {
            // A missing key yields the empty default, which takes the settings branch.
            String earningVisibilityFlag = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).getString("earning_service_visibility", "");

            Menu menu = tabNavigationView.getMenu();

            // Each item's icon is reset to its fixed drawable; only the earnings item changes
            // between two variants.
            menu.findItem(R.id.action_home).setIcon(R.drawable.home_nav);
            if (earningVisibilityFlag != null && earningVisibilityFlag.equalsIgnoreCase("Y")) {
                menu.findItem(R.id.action_earnings).setIcon(R.drawable.earning_dashboard);
                menu.findItem(R.id.action_earnings).setTitle(getResources().getString(R.string.earning_earnings_tab));
            } else {
                menu.findItem(R.id.action_earnings).setIcon(R.drawable.settings_inactive);
                menu.findItem(R.id.action_earnings).setTitle(getResources().getString(R.string.settings));
            }
            menu.findItem(R.id.action_history).setIcon(R.drawable.history);
            menu.findItem(R.id.action_more_new).setIcon(R.drawable.menu);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    public void showDialog(){
        materialDialog.show();
    }
    public void hideDialog(){
        materialDialog.hide();
    }

    public void toggleDialog(){
        // Toggling depends on the progress dialog's own isShowing state, not on a separate flag.
        if (materialDialog.isShowing()){
            hideDialog();
        }else{
            showDialog();
        }
    }
    /**
     * A new DashboardFragment replaces whatever is in frame_container, with the item title passed
     * as "fragment_title"; a null title throws here.
     */
    public void replaceDashboardFragment(@NonNull MenuItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_title", item.getTitle().toString());
        Fragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).commit();

    }
    public void replaceDummyDashboardFragment(@NonNull MenuItem item) {

    }
    public void replaceDashboardFragmentWithAction(@NonNull MenuItem item, String action){
        Bundle bundle = new Bundle();

        // Unlike replaceDashboardFragment, a null title is skipped, but "ACTION" is always put,
        // even when null.
        if(item.getTitle() != null ) {
            bundle.putString("fragment_title", item.getTitle().toString());
        }
        bundle.putString("ACTION", action);
        Fragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).commit();

    }
    /**
     * Updates only the earnings item, by the same rule as changeBarIconsOnClick, leaving the other
     * icons untouched.
     */
    public void changeEarningIcon(BottomNavigationView tabNavigationView){
        try {
            String earningVisibilityFlag = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).getString("earning_service_visibility", "");
            Menu menu = tabNavigationView.getMenu();
            if (earningVisibilityFlag.equalsIgnoreCase("Y")) {
                menu.findItem(R.id.action_earnings).setIcon(R.drawable.earning_dashboard);
                menu.findItem(R.id.action_earnings).setTitle(getResources().getString(R.string.earning_earnings_tab));
            } else {
                menu.findItem(R.id.action_earnings).setIcon(R.drawable.settings_inactive);
                menu.findItem(R.id.action_earnings).setTitle(getResources().getString(R.string.settings));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

}
