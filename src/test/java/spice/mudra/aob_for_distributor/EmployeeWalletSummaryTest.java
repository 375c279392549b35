package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.aob_for_distributor.cashcollection.FragmentDashCashCollection;
import spice.mudra.aob_for_distributor.fragments.EMPNewHistoryFragment;
import spice.mudra.start.AppDriver;
import spice.mudra.wallethistorynew.activity.WalletSummary;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * A distributor's employee's wallet summary, from the login screen's "Login as Distributor
 * Employee": the Cash Collection tab's History and its summary button show the distributor's
 * wallet, its money in and out of each service over the last days.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EmployeeWalletSummaryTest {

    private static final String MOBILE = "9811100001";
    private StandInServer server;
    private State.Agent distributor;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        distributor = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSummaryShowsTheDistributorsWallet() {
        WalletMoneyPart.current.record(distributor, new BigDecimal("450"), "Debit", "Mobile recharge 9876543210", "RECHARGE");
        app.toLogin(name -> { });
        app.tap(R.id.tvh_logAsDistEmp);
        app.followTo(AddEmployeeAfdScreen.class);
        app.type(R.id.mobileNo, MOBILE);
        app.tap(R.id.cb_terms);
        app.tap(R.id.btnProceed);
        app.followTo(AobEmpMobOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.followTo(AobDistributorDashboard.class);
        app.waitUntil("the employee's dashboard", () -> app.visibleTexts().contains("Ravi Kumar"));

        // The Cash Collection tab, and its History.
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(2);
        app.settle();
        Fragment history = null;
        for (Fragment tab : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof FragmentDashCashCollection) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    history = page instanceof EMPNewHistoryFragment ? page : history;
                }
            }
        }
        ((ViewPager) history.getView().getParent()).setCurrentItem(1);
        app.settle();
        history.getView().findViewById(R.id.fabFrame).performClick();
        app.settle();
        app.followTo(WalletSummary.class);
        app.waitUntil("the services", () -> app.shows("RECHARGE") && app.shows("Wallet"));
        app.waitUntil("the recharges", () -> app.shows("450"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
