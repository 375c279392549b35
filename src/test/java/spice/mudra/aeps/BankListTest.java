package spice.mudra.aeps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutionException;

import in.calnoria.R;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * The bank lists: when the agent first opens AEPS and allows storage, the app fetches the AEPS,
 * money transfer and universal bank lists in the background and keeps them; the AEPS bank picker
 * then offers the server's banks.
 */
@RunWith(RobolectricTestRunner.class)
public class BankListTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.goOnline();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<WorkInfo> runs() {
        try {
            return WorkManager.getInstance(AppDriver.app()).getWorkInfosByTag("GetBankListTag").get();
        } catch (InterruptedException | ExecutionException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theBankPickerOffersTheServersBanks() {
        app.openTile("Cash Withdrawal");
        app.allowRequestedPermissions();
        app.waitUntil("the three bank list runs", () -> runs().size() == 3);
        app.advance(Duration.ofSeconds(6));
        app.waitUntil("the runs", () -> runs().stream().allMatch(run -> run.getState() == WorkInfo.State.SUCCEEDED));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        app.waitUntil("the lists kept", () -> pref.getBoolean(Constants.AEPS_BANK_UPDATE, false)
                && pref.getBoolean(Constants.DMT_BANK_UPDATE, false) && pref.getBoolean("universal_update_bank", false));

        // No fingerprint device is chosen yet: the agent picks the Mantra.
        app.followTo(AEPSDeviceSelectActivity.class);
        app.tap(R.id.relMantra);
        app.tap(R.id.next_frame);
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.tap(R.id.llSpinner);
        app.followTo(BankListActivity.class);
        app.waitUntil("the server's banks", () -> app.shows("Airtel Payments Bank"));
        app.type(R.id.searchBank, "hdfc");
        assertTrue(app.describe(), app.shows("HDFC Bank"));
        assertFalse(app.describe(), app.shows("State Bank of India"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
