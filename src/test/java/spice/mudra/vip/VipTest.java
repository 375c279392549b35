package spice.mudra.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.vip.view.SpiceFamilyActivity;
import spice.mudra.vip.view.VipNewPlanActivity;
import spice.mudra.vip.view.VipOTPVerification;
import spice.mudra.vip.view.VipPaymentModeActivity;
import spice.mudra.vip.view.VipPlanSuccessActivity;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the More tab (the home init offers VIP and gives the agent's rank): the tab shows
 * the rank; the VIP row opens the plans with the benefits of each category; a member's family row
 * lists the agent's sales contacts and calls the one tapped. An agent becomes a member: it picks
 * the VIP plan, a way to pay (at once, or flexi EMI) and a wallet: its own pays at once; its
 * distributor's pays once the distributor gives the OTP sent to the distributor's mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The dashboard's More tab, once it shows the row. */
    private void openMoreTab(int row) {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the More tab's row", () -> app.isShown(row));
    }

    @Test
    public void showsThePlansAndTheBenefitsOfEach() {
        openMoreTab(R.id.rlVip);
        assertEquals("#12", ((TextView) app.current().findViewById(R.id.txtDistrictRank)).getText().toString());

        app.tap(R.id.rlVip);
        app.followTo(VipNewPlanActivity.class);
        app.waitUntil("the basic plan's benefits", () -> app.visibleTexts().contains("Priority support"));
        app.tap(R.id.radioVipPlan);
        app.waitUntil("the VIP plan's benefits", () -> app.visibleTexts().contains("Accident insurance cover"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void familyListsTheContactsAndCallsOne() {
        // The agent is a VIP member.
        server.state().agent(StartChainPart.DEMO_LOGIN_ID).flags.put("isVipUser", "Y");
        openMoreTab(R.id.rlSpiceFamily);
        app.tap(R.id.rlSpiceFamily);
        app.followTo(SpiceFamilyActivity.class);
        app.waitUntil("the sales family", () -> app.visibleTexts().contains("Suresh Traders"));
        assertTrue(app.describe(), app.visibleTexts().contains("Distributor"));

        app.tapText("9812300011");
        Intent call = app.peekStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9812300011", call.getDataString());
    }

    /** From the More tab's VIP row: the VIP plan, Become VIP, the payment screen with its ways to pay. */
    private void chooseTheVipPlan() {
        openMoreTab(R.id.rlVip);
        app.tap(R.id.rlVip);
        app.followTo(VipNewPlanActivity.class);
        app.waitUntil("the basic plan's benefits", () -> app.visibleTexts().contains("Priority support"));
        app.tap(R.id.radioVipPlan);
        app.waitUntil("the VIP plan's benefits", () -> app.visibleTexts().contains("Accident insurance cover"));
        app.tap(R.id.btnBecomeVip);
        app.followTo(VipPaymentModeActivity.class);
        app.waitUntil("the ways to pay", () -> app.isShown(R.id.constraintOneTime) && app.isShown(R.id.constraintFlexi));
    }

    /** In the confirmation sheet: picks the wallet row, confirms, and says yes to "are you sure". */
    private void payFrom(int walletRow) {
        app.waitUntil("the confirmation sheet", () -> app.openDialog() != null && app.findById(walletRow) != null && app.findById(walletRow).isShown());
        app.tap(walletRow);
        app.tap(R.id.btnConfirm);
        app.waitUntil("are you sure", () -> app.findById(R.id.btn_confirm) != null && app.findById(R.id.btn_confirm).isShown());
        app.tap(R.id.btn_confirm);
    }

    @Test
    public void becomesAMemberPayingFromTheWallet() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BigDecimal before = agent.balance;
        chooseTheVipPlan();
        assertTrue(app.describe(), app.visibleTexts().contains(AppDriver.app().getString(R.string.rupee_symbol) + "2999/-"));

        app.tap(R.id.constraintOneTime);
        app.tap(R.id.btnOneTime);
        payFrom(R.id.llMyWallet);

        app.followTo(VipPlanSuccessActivity.class);
        assertEquals("Welcome to the VIP plan", ((TextView) app.current().findViewById(R.id.txtWelcome)).getText().toString());
        assertEquals(before.subtract(new BigDecimal("2999")), agent.balance);
        assertEquals("Y", agent.flags.get("isVipUser"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void becomesAMemberPaidByTheDistributorOnItsOtp() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BigDecimal before = agent.balance;
        chooseTheVipPlan();
        app.tap(R.id.constraintFlexi);
        app.tap(R.id.btnFlexiConfirm);
        payFrom(R.id.llDistributorWallet);

        app.followTo(VipOTPVerification.class);
        app.waitUntil("the OTP message", () -> app.visibleTexts().contains("An OTP is sent to your distributor Suresh Traders on 9812300011"));
        app.type(R.id.otp_view, server.state().lastOtp("9812300011"));
        app.tap(R.id.btnSubmit);

        app.followTo(VipPlanSuccessActivity.class);
        assertTrue(app.describe(), ((TextView) app.current().findViewById(R.id.txtSuccess)).getText().toString().startsWith("Rs 1500 is paid from your distributor's wallet"));
        assertEquals(before, agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aWrongOtpIsRefused() {
        chooseTheVipPlan();
        app.tap(R.id.constraintOneTime);
        app.tap(R.id.btnOneTime);
        payFrom(R.id.llDistributorWallet);
        app.followTo(VipOTPVerification.class);
        String otp = server.state().lastOtp("9812300011");
        app.type(R.id.otp_view, otp.equals("000000") ? "111111" : "000000");
        app.tap(R.id.btnSubmit);
        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertTrue(app.current() instanceof VipOTPVerification);
        assertEquals("N", server.state().agent(StartChainPart.DEMO_LOGIN_ID).flags.getOrDefault("isVipUser", "N"));
    }
}
