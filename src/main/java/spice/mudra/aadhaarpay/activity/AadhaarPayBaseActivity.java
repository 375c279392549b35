package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.ArrayList;
import java.util.List;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.rennetix.callbacks.UpdateFragments;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Pager adapter backed by two parallel lists; pages appear in the order addFragment was
     * called.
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
            // The page count follows the fragment list only, which is why addFragment must be the
            // sole way to add pages.
            return mFragmentList.size();
        }

        /**
         * The fragment and its title are added as a pair, so both lists stay the same length and
         * an index from getItem always matches getPageTitle.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position at or past getCount, so callers must
            // stay inside the size of the fragment list.
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager discard and re-create every page on each
            // notifyDataSetChanged, so fragments added or replaced in the lists show up at once;
            // without it stale pages would stay cached.
            return POSITION_NONE;
        }
    }
    /**
     * Request code for the account permission; it must differ from other request codes handled by
     * this activity so results are not confused.
     */
    private static final int ACCOUNT_PERMISSION = 21;
    Animation animBlink;
    ImageView imgContactUs,imgPlanText,backArrowImage;
    EditText aid_no, mobileNo, amount;
    /**
     * These dialogs are static, so they outlive any one instance of the activity and keep a
     * reference to the context that created them until they are reassigned.
     */
    public static Dialog dialog_next, dialog_RdService, dialog_aratek, dialog_secugen, dialog_precision, dialog_tatvik, dialog_details, dialog_evolute, dialog_startek;
    /**
     * Starts with balance enquiry as the selected action until the user picks another.
     */
    String selectedActionType = "Balance Enquiry";
    ProgressDialog progress;
    Intent intent;
    protected static final String TAG = "LocationOnOff";
    /**
     * Request code for the location-settings prompt; the result handler must compare against this
     * same value.
     */
    private final static int REQUEST_LOCATION = 1000;
    Button btnStartCapture;
    ProgressBar progressBar;
    /**
     * Static flag shared across instances; it keeps its value when a new instance of the activity
     * is created.
     */
    public static boolean isYouTubePlayerFullScreen = false;
    public static int showAppToast = 0;
    private GoogleApiClient googleApiClient;
    private LocationManager locationManager;
    private LocationRequest locationRequest;
    private LocationSettingsRequest.Builder locationSettingsRequest;

    private com.google.android.gms.common.api.PendingResult<LocationSettingsResult> pendingResult;
    RelativeLayout change_rel, rlDacsPlan, rlCrossService;
    private ProgressBarHandler materialDialogLocation;
    private TextView ivBannerCross;
    private ImageView ivImageView;
    private RelativeLayout relImageBanner;

    public static String response_code = "";
    String freshFactor = "";
    private BroadcastReceiver locationReceiver;
    private Dialog mOverlayDialogLocation;
    PidDataMorpho pidDataMorpho = null;
    public static ImageView installImageFIrst, installImageSecond;
    public static TextView installstatusFIrst, installstatusSecond;
    public static Button installFirst, installSecond;
    DBClass db_operator;
    private Handler handler;
    private TextView phishingData;
    private ProgressBar progressBar1;
    private Handler handlerPlans;
    private LinearLayout innerView, outerView;
    CustomDialogNetworkRequest request;


    // MATM
    private AlertDialog alertDialogMatmService;
    TextView walletBalance,txtCrossService;
    ImageView walletIcon;
    private final String bank;
    TextView toolbarTitleText;
    boolean isLogin;
    /**
     * A static Context field holds its activity past destruction unless it is cleared or
     * reassigned.
     */
    public static Context serviceContext;

    public static String isLogout = "";
    String selectedBankID = "";

    private Boolean statusOTPPassword = true;
    int WRITE_STORAGE, WRITE_LOACTION;

    public static String bankSelected = "", bankImage = "", deviceType = "";


    public boolean apiStatus;
    public boolean isCWPopUpDisplayed;
    public boolean isBEPopUpDisplayed;
    public boolean isAPPopUpDisplayed;
    public static Dialog dialog_rd;
    private TextView wallet_balance,skipText;

    private UpdateFragments mUpdateFragCallback;
    private DisplayImageOptions options;

    /**
     * One receiver per device service; each registered receiver needs a matching unregister before
     * the activity goes away.
     */
    BroadcastReceiver receiveMantraServiceAEPS,receiveMorphoServiceAEPS,receivePrecisionServiceAEPS,receiveSecuganServiceAEPS,receiveEvoluteServiceAEPS,receiveStartekServiceAEPS,receiveTatvikServiceAEPS,receiveNextServiceAEPS,receiveAratekServiceAEPS;


    Toolbar mToolbar;
    public static boolean selectedDigitalId = false;

    private String mMCCCOde;

    RelativeLayout txtSelectBank;
    public int itemSelected;
    String address;

    /**
     * The player is static and shared by every instance, so a new instance sees whatever player
     * the last one left here.
     */
    public static YouTubePlayer youTubePlayer;
    private ViewPagerAdapter adapter;
    int bankPosition;
    private Button btnNext;
    List<BankList> categoriesBankListPopular;
    private CheckBox check_box;
    private CountDownTimer countDownTimer;
    ImageView imgBank;
    ImageView imgDacsCommisionPlans;
    LinearLayout ll_cardamount;
    Context mContext;
    LinearLayout popularBankLayout;
    SharedPreferences pref;
    LinearLayout selectedLayout;
    private TabLayout tabLayout;
    TextView txtSelectedBank;
    View view;
    private ViewPager viewPager;
    LinearLayout wallet_click_view;

    private boolean isInResumeStateActivity;
    private final OnDialogClickCallback mCallbackShopSelection;


}
