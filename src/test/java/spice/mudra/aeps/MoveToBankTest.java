package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aeps.fragments.MoveToBankAeps;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.AepsServicesPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Move to bank, from the dashboard's "Aadhaar Pay" tile and its "Move to Bank" tab: the tab shows
 * the agent's primary bank account and wallet balance, the agent types an amount, confirms, and
 * the money leaves the wallet for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveToBankTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The micro-ATM screen needs a spinner that tells of a selection only when it changes (see
        // MicroAtmTest).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The "Aadhaar Pay" tile and its "Move to Bank" tab; returns the tab's page. */
    private View openMoveToBank() {
        app.openTile("Aadhaar Pay");
        return moveToBankTab(app.followTo(AadhaarPayBaseActivity.class));
    }

    private View moveToBankTab(FragmentActivity screen) {
        String tab = AppDriver.app().getString(R.string.move_to_bank_small);
        app.waitUntil("the tabs", () -> app.shows(tab));
        app.tapText(tab);
        app.waitUntil("the account", () -> app.shows("50100012345678"));
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoveToBankAeps).findFirst().get().getView();
    }

    /** Types the amount in the tab's field and taps its Transfer button. */
    private void transfer(View page, String amount) {
        ((EditText) page.findViewById(R.id.transaction_amt)).setText(amount);
        page.findViewById(R.id.btnStartCapture).performClick();
        app.settle();
    }

    @Test
    public void movesWalletMoneyToTheAgentsBank() {
        BigDecimal wallet = agent.balance;
        transfer(openMoveToBank(), "1500");
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.waitUntil("the confirmation", () -> app.shows("moved to A/c 50100012345678"));
        assertEquals(wallet.subtract(new BigDecimal("1500")), agent.balance);
        assertEquals("IMPS", AepsServicesPart.current.transfers(agent).get(0).mode);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** Cancel on the confirmation sends nothing: no transfer reaches the server, the wallet keeps its money. */
    @Test
    public void cancellingTheConfirmationMovesNoMoney() {
        BigDecimal wallet = agent.balance;
        transfer(openMoveToBank(), "1500");
        app.answerDialog(AppDriver.app().getString(R.string.confirm_trans_dialog_cancel));
        // A transfer sent anyway keeps its progress, then its result, on screen.
        app.waitUntil("the page, or the transfer", () -> app.openDialog() == null
                || server.log().stream().anyMatch(entry -> entry.contains("initiateAepsBuisApp")));
        assertTrue(server.log().toString(), server.log().stream().noneMatch(entry -> entry.contains("initiateAepsBuisApp")));
        assertTrue(AepsServicesPart.current.transfers(agent).isEmpty());
        assertEquals(wallet, agent.balance);
    }

    /** The micro-ATM screen's own "Move to Bank" tab, here sending by NEFT. */
    @Test
    public void movesWalletMoneyByNeftFromTheMicroAtmScreen() {
        BigDecimal wallet = agent.balance;
        app.openTile("Micro ATM");
        app.followTo(MicroATMIntroduction.class);
        app.tap(R.id.btnNext);
        View page = moveToBankTab(app.followTo(SpiceATMActivity.class));
        Spinner modes = page.findViewById(R.id.spinner);
        modes.setSelection(1);
        app.settle();
        transfer(page, "2000");
        app.waitUntil("the NEFT confirmation", () -> app.shows("by NEFT within two hours"));
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.waitUntil("the result", () -> app.shows("moved to A/c 50100012345678 (HDFC BANK) by NEFT"));
        assertEquals(wallet.subtract(new BigDecimal("2000")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** While the bank's IMPS is down, the agent queues the transfer from the outage dialog. */
    @Test
    public void anImpsTransferIsQueuedWhileTheBankIsDown() {
        AepsServicesPart.current.impsDown = true;
        BigDecimal wallet = agent.balance;
        transfer(openMoveToBank(), "1500");
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.waitUntil("the outage dialog", () -> app.shows("IMPS is down at your bank"));
        app.findById(R.id.rlQueue).performClick();
        app.tap(R.id.btn_confirm);
        app.waitUntil("the queued transfer", () -> app.shows("Transfer queued"));
        assertEquals("QUEUED", AepsServicesPart.current.transfers(agent).get(0).status);
        assertEquals(wallet.subtract(new BigDecimal("1500")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** An amount under the mode's minimum is stopped by the app; one over the wallet, by the server. */
    @Test
    public void refusesAnAmountUnderTheMinimumOrOverTheWallet() {
        agent.balance = new BigDecimal("1000.00");
        View page = openMoveToBank();
        transfer(page, "50");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Amount must be between 100 and "));
        transfer(page, "5000");
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.waitUntil("the refusal", () -> app.shows("Insufficient balance in your wallet"));
        assertEquals(new BigDecimal("1000.00"), agent.balance);
        assertTrue(AepsServicesPart.current.transfers(agent).isEmpty());
    }
}
