/*
 * Shows four history tabs in a ViewPager, sends barcode scan results to the tab on screen, handles
 * a balance response, and may show a rating dialog on resume. Views are built lazily.
 * setUserVisibleHint and onCreateView share three flags, so initViews runs when the fragment
 * becomes visible while already resumed, or when its view is created after a visible hint arrived.
 * onActivityResult takes the current page from the adapter and calls setAdhaarNo for CODE_128
 * scans or processScannedData for QR_CODE scans on the matching tab type. onResult parses
 * GetBalance, stores the agent balance on "SU" and logs out on the logout response code.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.activity.FeedbackActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class HistoryAepsFragment extends Fragment implements VolleyResponse {
    LinearLayout wallet_click_view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    SharedPreferences pref;
    Context context;
    View view;
    public String mantraActionType = "";
    /**
     * Label that onResult writes the balance into, as R.string.Rs followed by the agent balance.
     */
    private TextView wallet_balance;
    /**
     * Created in setupViewPager, and onActivityResult reads the current page fragment from it, so
     * it is null until initViews has run; the resulting exception is caught and logged there.
     */
    private ViewPagerAdapter adapter;
    /**
     * Built in onCreateView with this fragment as its VolleyResponse listener, so its responses
     * arrive in onResult.
     */
    NetworkRequestClass request;
    /**
     * Set by setUserVisibleHint when initViews has already run because the fragment became visible
     * while resumed; onCreateView then skips building the views.
     */
    private boolean fragmentResume = false;
    /**
     * True when a visible hint arrived before resume, which tells onCreateView it must build the
     * views itself.
     */
    private boolean fragmentVisible = false;
    /**
     * Set once any visible hint has arrived; an invisible hint clears the other two flags only
     * when this is set.
     */
    private boolean fragmentOnCreated = false;

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment, so index i of each
     * list describes the same tab.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so onActivityResult can
            // cast exactly the object the pager shows.
            return mFragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it drops and re-adds the page fragments instead of reusing them.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The call order sets the tab order, and the fragment and its title are added together so
         * both lists stay the same length.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Adds the tabs in a fixed order: 0 EKYCHistory, 1 EKYCInitiateTransaction, 2
     * EKYCTransitTransaction, 3 EKYCSettleTransaction. If getResources fails, the exception is
     * logged and the pager is left without an adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new EKYCHistory(), getResources().getString(R.string.all_history));
            adapter.addFragment(new EKYCInitiateTransaction(), getResources().getString(R.string.allowed_history));
            adapter.addFragment(new EKYCTransitTransaction(), getResources().getString(R.string.in_transit_history));
            adapter.addFragment(new EKYCSettleTransaction(), getResources().getString(R.string.settled_history));

            viewPager.setAdapter(adapter);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    public void initViews(View view) {
        try {
            viewPager = view.findViewById(R.id.viewPagerHistory);
            setupViewPager(viewPager);
            // With four pages, no page has more than three neighbours, so a limit of 4 keeps every
            // page alive once created and each tab keeps its state when the user switches.
            viewPager.setOffscreenPageLimit(4);

            tabLayout = view.findViewById(R.id.tabLayout);
            // setupWithViewPager takes the tab labels from getPageTitle, so it has to follow
            // setupViewPager.
            tabLayout.setupWithViewPager(viewPager);

            // Unselected tabs use grey and the selected tab uses blue_background; the indicator
            // colour comes from a fixed hex string parsed at runtime.
            tabLayout.setTabTextColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.blue_background));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ed1b24"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 49374 is parsed as a scan; results with any other code are ignored
        // here.
        if (requestCode == 49374) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            // A null parse result means there is nothing to handle.
            if (scanResult != null) {
                // handle scan result
                String scanContent = scanResult.getContents();
                String scanFormat = scanResult.getFormatName();

                // Null or empty content shows "Scan Cancelled". Non-empty content with a null
                // format does nothing, and any format other than CODE_128 or QR_CODE also shows
                // "Scan Cancelled".
                if (scanContent != null && !scanContent.isEmpty()) {
                    if (scanFormat != null) {
                        if (scanFormat.equalsIgnoreCase("CODE_128")) {
                            try {
                                // The scan goes to the tab on screen: on tab 2 a CODE_128 scan
                                // calls EKYCTransitTransaction.setAdhaarNo with the scanned text.
                                int position = viewPager.getCurrentItem();
                                Fragment fragment = adapter.getItem(position);
                                if (fragment instanceof EKYCHistory) {
                                    ((EKYCHistory) fragment).setAdhaarNo(scanContent);
                                } else if (fragment instanceof EKYCInitiateTransaction) {
                                    ((EKYCInitiateTransaction) fragment).setAdhaarNo(scanContent);
                                } else if (fragment instanceof EKYCTransitTransaction) {
                                    ((EKYCTransitTransaction) fragment).setAdhaarNo(scanContent);
                                } else if (fragment instanceof EKYCSettleTransaction) {
                                    ((EKYCSettleTransaction) fragment).setAdhaarNo(scanContent);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (scanFormat.equalsIgnoreCase("QR_CODE")) {
                            try {
                                // Same routing as the CODE_128 branch, except the text is passed
                                // to processScannedData on the visible tab.
                                int position = viewPager.getCurrentItem();
                                Fragment fragment = adapter.getItem(position);
                                if (fragment instanceof EKYCHistory) {
                                    ((EKYCHistory) fragment).processScannedData(scanContent);
                                } else if (fragment instanceof EKYCInitiateTransaction) {
                                    ((EKYCInitiateTransaction) fragment).processScannedData(scanContent);
                                } else if (fragment instanceof EKYCTransitTransaction) {
                                    ((EKYCTransitTransaction) fragment).processScannedData(scanContent);
                                } else if (fragment instanceof EKYCSettleTransaction) {
                                    ((EKYCSettleTransaction) fragment).processScannedData(scanContent);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else
                            Toast.makeText(context, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // onCreateView replaces this with getActivity(), so both refer to the host activity.
            this.context = activity;
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.history_aeps, container, false);
        try {
            context = getActivity();
            pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Casting the context to FragmentActivity throws if the host is of another type; the
            // catch logs it and leaves pref or request unset, depending on where it failed.
            request = new NetworkRequestClass(this, (FragmentActivity) context);
            // Views are built here only when a visible hint came before the view existed and
            // setUserVisibleHint has not already built them.
            if (!fragmentResume && fragmentVisible) {
                initViews(view);
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
        return view;
    }

    @Override
    public void onResult(String result, String requestNo) {
        try {
            GetBalance getBalance = new Gson().fromJson(result, GetBalance.class);
            // equalsIgnoreCase means "su" also counts as success. For a balance of "1500.00", the
            // label shows R.string.Rs followed by "1500.00".
            if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                wallet_balance.setText(getResources().getString(R.string.Rs)+getBalance.getPayload().getAgentBal());
                // commit writes synchronously, so INIT_BALANCE is stored before this method
                // returns.
                pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).commit();
            } else {
                try {
                    // Logs out only when the response code matches Constants.LOGOUT_RESPONSE_CODE,
                    // ignoring case; any other failure code is dropped without feedback.
                    if (getBalance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception exception) {
            // Malformed JSON, a null status or a null payload all end here and are only logged.
            try {
                Crashlytics.logException(exception);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The dialog appears only if SHOULD_SHOW_RATEUS is true (default false) and
            // isRatingDialogShow is true (default true).
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOULD_SHOW_RATEUS", false) && pref.getBoolean("isRatingDialogShow", true)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                // A host that is not NewAepsActivity throws here; the outer catch logs it, no
                // dialog is shown and SHOULD_SHOW_RATEUS stays set.
                LayoutInflater inflater = ((NewAepsActivity) context).getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.fragment_rate_us_dialog, null);
                builder.setView(dialogView);

                final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);

                final TextView buttonRemindMeLatter = (TextView) dialogView.findViewById(R.id.buttonRemindMeLatter);

                final TextView buttonNoThanks = (TextView) dialogView.findViewById(R.id.buttonNoThankx);
                final TextView buttonRateNow = (TextView) dialogView.findViewById(R.id.buttonRateNow);

                final AlertDialog alertDialogRateUs = builder.create();

                if (alertDialogRateUs != null) {

                    // The dialog is sized to 95 percent of the screen width; for example, 1080 px
                    // gives (int) 1026.0 = 1026 px.
                    int width = getResources().getDisplayMetrics().widthPixels;


                    alertDialogRateUs.getWindow().setLayout((int) (width * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);

                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {

                    buttonNoThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Setting isRatingDialogShow to false keeps the dialog from appearing
                            // again, even if SHOULD_SHOW_RATEUS is later set to true.
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    buttonRateNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A rating of 0 means no star was chosen; the toast appears and the
                            // dialog stays open.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(context, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating",
                                            "Press", "Rate Value");
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A rating of 3 or less opens FeedbackActivity, and anything
                                // higher opens the store page for this package; for example, 3.5
                                // goes to the store.
                                if (ratingBar.getRating() <= 3) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        Intent intent = new Intent(context, FeedbackActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        // If no app can handle the market URI, startActivity
                                        // throws; the dialog is already dismissed and the
                                        // exception is only logged.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationInfo().packageName)));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            }

                        }
                    });

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Only dismisses the dialog and leaves both preferences unchanged, so the
                    // dialog can return the next time SHOULD_SHOW_RATEUS is set.
                    buttonRemindMeLatter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }

                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                            ratingBar.setRating(v);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                // Clearing the flag right after showing means each time SHOULD_SHOW_RATEUS is set
                // yields at most one dialog, whichever button the user presses.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && isResumed()) {
                // Already resumed: set up the views right away
                // Otherwise onCreateView sets them up once the view exists
                fragmentResume = true;
                fragmentVisible = false;
                fragmentOnCreated = true;

                initViews(view);
            } else if (isVisibleToUser) {
                fragmentResume = false;
                fragmentVisible = true;
                fragmentOnCreated = true;
            } else if (!isVisibleToUser && fragmentOnCreated) {
                fragmentVisible = false;
                fragmentResume = false;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
