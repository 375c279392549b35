/*
 * Hosts two tabs, existing loans and completed-loan history, in a ViewPager under a title bar with
 * back and refresh buttons. onCreate sets the layout, then calls initViews and then
 * setUpViewPager, which needs tabLayout already looked up. It also reads an optional "responce"
 * extra and sets buttonVisible from whether that extra's "loans" array has entries. The refresh
 * button asks the tab adapter for the fragment at the current pager position and calls that
 * fragment's own request method.
 */
package spice.mudra.happyLoans;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;

public class existingCompletedLoanActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView back_arrow;
    TextView title_text;
    String respone;
    boolean buttonVisible = false;
    private TabAdapter adapter;
    ImageView Refresh;

    /**
     * Method to Init Views
     */

    public void initViews() {
        try {
            viewPager = findViewById(R.id.viewPager);
            tabLayout = findViewById(R.id.tabLayout);
            back_arrow = findViewById(R.id.back_arrow);
            title_text = findViewById(R.id.title_text);
            try{
                // If the layout has no refresh view, the exception is logged and Refresh stays
                // null. The listener setup in onCreate then throws and is logged as well.
                Refresh = findViewById(R.id.refresh);
                Refresh.setVisibility(View.VISIBLE);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Method to call on Create
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen18);
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Loan history fragment", "Loan history fragment", "Loan history fragment");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            // If the extra is absent, respone stays null and buttonVisible keeps its false
            // default.
            respone = getIntent().getStringExtra("responce");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            initViews();
            setUpViewPager(viewPager);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{

            if (respone != null) {
                try {
                    JSONObject responce = new JSONObject(respone);
                    JSONArray loansObjects = responce.getJSONArray("loans");
                    // A loans array with at least one entry sets buttonVisible to true. A missing
                    // array or bad JSON is logged and leaves the earlier value.
                    if (loansObjects.length() > 0) {
                        buttonVisible = true;
                    } else {
                        buttonVisible = false;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            title_text.setText(getResources().getString(R.string.my_loans));

            // Back arrow clicks use the normal back handling, closing this screen.
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{

            Refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentTabPosition = viewPager.getCurrentItem();
                    // The fragment comes from the adapter's getItem for the current position. The
                    // instanceof checks pick which request method to call, and any other type does
                    // nothing.
                    Fragment fragmentForCurrentPage = existingCompletedLoanActivity.getTabAdapter(existingCompletedLoanActivity.this).getItem(currentTabPosition);
                    if (fragmentForCurrentPage != null) {
                        if (fragmentForCurrentPage instanceof ExistinLoansFragment) {
                            ((ExistinLoansFragment) fragmentForCurrentPage).existingLoans();
                        }
                        else if (fragmentForCurrentPage instanceof completedLoansFragment) {
                            ((completedLoansFragment) fragmentForCurrentPage).completedLoans();
                        }
                    }
                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }
    /**
     * Method to get SetUpViewPager
     * @param viewPager
     */
    public void setUpViewPager(ViewPager viewPager) {
        try {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            adapter = new TabAdapter(getSupportFragmentManager());
            // The order of the addFragment calls sets the tab order: existing loans at position 0,
            // history at position 1.
            adapter.addFragment(new ExistinLoansFragment(), getResources().getString(R.string.existing));
            adapter.addFragment(new completedLoansFragment(), getResources().getString(R.string.history));
            viewPager.setAdapter(adapter);
            // Links tab titles and tab selection to the pager's pages and current position.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Method to get TabAdapter
     * @param activity
     * @return
     */
    public static TabAdapter getTabAdapter(existingCompletedLoanActivity activity) {
        // Gives the refresh listener access to the private adapter. It is null if setUpViewPager
        // failed before creating it.
        return activity.adapter;
    }
}
