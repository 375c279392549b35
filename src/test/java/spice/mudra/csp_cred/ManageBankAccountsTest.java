package spice.mudra.csp_cred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * The agent's settlement bank accounts, where move-to-bank settlements are paid (the
 * tests start at the dashboard and open them from the micro-ATM move-to-bank tab). An account
 * that waits for verification is verified with the OTP sent to the agent's phone, and then shows
 * as active.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ManageBankAccountsTest {

    private static final String NEW_ACCOUNT = "112233445566";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The micro-ATM screens need a spinner that tells of a selection only when it changes
        // (see MicroAtmTest).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        WalletMoneyPart.current.addAccount(agent, NEW_ACCOUNT, "ICIC0001122", "ICICI BANK", "INACTIVE");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * The README start, the dashboard's "Micro ATM" tile (its introduction on first use), its
     * move-to-bank tab and the tab's "change bank", which opens the bank accounts; then the
     * account that waits for verification.
     */
    private void openTheInactiveAccount() {
        app.logIn(server);
        app.openTile("Micro ATM");
        app.followTo(MicroATMIntroduction.class);
        app.tap(R.id.btnNext);
        app.followTo(SpiceATMActivity.class);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(3);
        app.settle();
        app.tap(R.id.tvChangeBank);
        app.followTo(ManageBankAccountsActivity.class);
        app.waitUntil("the accounts", () -> app.visibleTexts().contains(NEW_ACCOUNT));
        RecyclerView inactive = app.current().findViewById(R.id.inactiveAccList);
        app.waitUntil("the account row", () -> inactive.getChildCount() > 0);
        inactive.getChildAt(0).findViewById(R.id.banktile).performClick();
        app.settle();
        app.tap(R.id.inActiveAccVerify_btn);
        app.waitUntil("the OTP step", () -> app.current().findViewById(R.id.otp_view) != null);
    }

    @Test
    public void verifiesAnAccountWithTheOtp() {
        openTheInactiveAccount();
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        app.tap(R.id.proceed);

        app.waitUntil("the confirmation", () -> app.visibleTexts().contains("Bank account verified"));
        assertEquals("ACTIVE", WalletMoneyPart.current.account(agent, NEW_ACCOUNT).status);
        app.answerDialog("OK");
        RecyclerView active = app.current().findViewById(R.id.activeAccList);
        app.waitUntil("the account among the active ones", () -> active.getAdapter() != null && active.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aWrongOtpLeavesTheAccountWaiting() {
        openTheInactiveAccount();
        String otp = server.state().lastOtp(agent.loginId);
        app.type(R.id.otp_view, otp.equals("000000") ? "111111" : "000000");
        app.tap(R.id.proceed);

        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Invalid OTP. Please try again."));
        assertEquals("INACTIVE", WalletMoneyPart.current.account(agent, NEW_ACCOUNT).status);
        View otp2 = app.current().findViewById(R.id.otp_view);
        assertTrue(otp2 != null);
    }
}
