package spice.mudra.upipos.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import in.calnoria.R;
import in.calnoria.databinding.UpiPosActivityBinding;
import spice.mudra.network.Status;
import spice.mudra.rblekyc.response.EkycDtls;
import spice.mudra.upipos.fragment.DownloadQrFragment;
import spice.mudra.upipos.fragment.GenerateQrFragment;
import spice.mudra.upipos.responses.UPIFetchConfigurations;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel;

/**
 * UPI POS, opened from the dashboard UPI tile: it fetches the agent's UPI configuration, then shows
 * two tabs that read it from here, one with the agent's static QR to download or share
 * (DownloadQrFragment) and one to ask a customer for an amount by a generated QR
 * (GenerateQrFragment).
 */
public class UpiPosActivity extends AppCompatActivity {

    private UpiPosActivityBinding upiPosActivityBinding;
    private UPIFetchConfigurations upiFetchConfigurations;
    private String upiYoutubeVideo = "";
    private WalletRevampViewModel walletRevampViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upiPosActivityBinding = DataBindingUtil.setContentView(this, R.layout.upi_pos_activity);
        upiPosActivityBinding.setLifecycleOwner(this);
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel.class);
        upiPosActivityBinding.backLayout.setOnClickListener(v -> finish());
        upiPosActivityBinding.backArrow.setOnClickListener(v -> finish());
        attachObserver();
        fetchConfiguration();
    }

    public UpiPosActivityBinding getUpiPosActivityBinding() {
        return upiPosActivityBinding;
    }

    public UPIFetchConfigurations getUpiFetchConfigurations() {
        return upiFetchConfigurations;
    }

    public String getUpiYoutubeVideo() {
        return upiYoutubeVideo;
    }

    public void setUpiYoutubeVideo(String upiYoutubeVideo) {
        this.upiYoutubeVideo = upiYoutubeVideo;
    }

    public HashMap<String, String> getHeaderMap() {
        return CommonUtility.getCustomHeaderParams(this);
    }

    private void fetchConfiguration() {
        try {
            JsonObject jsonObject = CommonUtility.commonParam();
            jsonObject.addProperty("token", CommonUtility.getAuth());
            jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonObject.addProperty("clientType", "APP");
            jsonObject.addProperty("reqMode", "APP");
            jsonObject.addProperty("service", "");
            walletRevampViewModel.upiFetchConfigurationAPI(jsonObject, getHeaderMap());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void attachObserver() {
        walletRevampViewModel.getUpiFetchConfigurationAPI().observe(this, resource -> {
            if (resource == null) {
                AlertManagerKt.showAlertDialog(this, getString(R.string.error), getString(R.string.something_wrong));
                return;
            }
            upiPosActivityBinding.setResource(resource.getStatus());
            if (resource.getStatus() == Status.ERROR) {
                CommonUtility.handleError(this, resource.getMessage());
            } else if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                upiFetchConfigurations = resource.getData();
                storeSettings();
                setUpPager();
            }
        });
    }

    /**
     * Keeps the agent's UPI settings from the configuration where the QR tabs and the waiting
     * screen read them, under the names that the accept-payment screen stores them with.
     */
    private void storeSettings() {
        if (upiFetchConfigurations.getDetailsList() == null) return;
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        for (EkycDtls detail : upiFetchConfigurations.getDetailsList()) {
            if ("upiDemon".equalsIgnoreCase(detail.getKey())) {
                editor.putString("UPI_DEMON", detail.getValue());
            } else if ("appTransactionPoolTime".equalsIgnoreCase(detail.getKey())) {
                editor.putString("UPI_POOL_TIME", detail.getValue());
            } else if ("appTransactionWaitTime".equalsIgnoreCase(detail.getKey())) {
                editor.putString("UPI_WAIT_TIME", detail.getValue());
            } else if ("upiPoweredBy".equalsIgnoreCase(detail.getKey())) {
                editor.putString("UPI_POWERED_BY", detail.getValue());
            }
        }
        editor.apply();
    }

    private void setUpPager() {
        try {
            if (upiPosActivityBinding.viewPager.getAdapter() != null) return;
            PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
            // GenerateQrFragment sets itself up when it becomes the shown page, which needs its view
            // made already: as the second page it is, being next to the first.
            adapter.addFragment(DownloadQrFragment.Companion.getInstance(), "Download QR");
            adapter.addFragment(GenerateQrFragment.Companion.getInstance(), "Generate QR");
            upiPosActivityBinding.viewPager.setAdapter(adapter);
            upiPosActivityBinding.tabLayout.setupWithViewPager(upiPosActivityBinding.viewPager);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the user-visible-hint behaviour: GenerateQrFragment sets itself up when it is shown.
     */
    @SuppressWarnings("deprecation")
    static class PagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        PagerAdapter(FragmentManager manager) {
            super(manager);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
