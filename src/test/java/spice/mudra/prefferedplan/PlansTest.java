package spice.mudra.prefferedplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.miniplans.view.MiniPlanSuccessActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the More tab's plans row (the home init switches the plans strip on): the plans
 * screen lists the service packs on offer, and the pack the agent ticks is priced by the server;
 * the agent buys it from the wallet. An agent not offered VIP has the preferred plans there: it
 * compares them, sees a plan's special commission and buys one from its wallet; an agent on the
 * plans with payment choices picks a way to pay (at once or flexi EMI) and a wallet: its own, or
 * its distributor's, who approves with an OTP; it buys service packs choosing the wallet too.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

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

    @Test
    public void ticksAServicePackAndSeesItsPrice() {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the plans row", () -> app.isShown(R.id.rlAdrpSettings));
        app.tap(R.id.rlAdrpSettings);
        app.followTo(PlansActivity.class);
        app.waitUntil("the service packs", () -> app.visibleTexts().contains("Buy a pack once and use its services all year"));

        packRow("Money Transfer Pack").findViewById(R.id.relAddValueCheck).performClick();
        String price = AppDriver.app().getString(R.string.rupee_symbol) + "499.0";
        app.waitUntil("the pack's price", () -> app.visibleTexts().contains(price));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void buysAPackFromTheWallet() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BigDecimal before = agent.balance;
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the plans row", () -> app.isShown(R.id.rlAdrpSettings));
        app.tap(R.id.rlAdrpSettings);
        app.followTo(PlansActivity.class);
        app.waitUntil("the service packs", () -> app.visibleTexts().contains("Buy a pack once and use its services all year"));
        packRow("Recharge Pack").findViewById(R.id.relAddValueCheck).performClick();
        String price = AppDriver.app().getString(R.string.rupee_symbol) + "199.0";
        app.waitUntil("the pack's price", () -> app.visibleTexts().contains(price));

        app.tap(R.id.btnBuyPack);
        // One pack: the offer of a bundle discount; the agent goes on without adding one.
        app.waitUntil("the discount offer", () -> app.openDialog() != null);
        app.openDialog().findViewById(R.id.btnCancel).performClick();
        app.waitUntil("the review", () -> app.visibleTexts().contains("Confirm buy"));
        app.openDialog().findViewById(R.id.btnConfirmBuy).performClick();
        app.waitUntil("the last confirmation", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        app.openDialog().findViewById(R.id.btn_confirm).performClick();

        app.followTo(MiniPlanSuccessActivity.class);
        assertEquals(before.subtract(new BigDecimal("199")), agent.balance);
    }

    /** The More tab's plans row: the plans screen, once it shows this text. */
    private void openPlans(String shown) {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the plans row", () -> app.isShown(R.id.rlAdrpSettings));
        app.tap(R.id.rlAdrpSettings);
        app.followTo(PlansActivity.class);
        app.waitUntil(shown, () -> app.visibleTexts().contains(shown));
    }

    /** An agent not offered VIP: its plans screen has the preferred plans (its own flags). */
    private State.Agent agentOfferedPreferredPlans(boolean withPayChoices) {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.flags.put("vipEnable", "N");
        agent.flags.put("vipStripeEnable", "N");
        if (withPayChoices) {
            agent.flags.put("spp3", "Y");
        }
        return agent;
    }

    /** Taps the card of this preferred plan. */
    private void pickPlan(String name) {
        app.scrollListTo(R.id.recyclerviewPlanList, name);
        RecyclerView cards = app.current().findViewById(R.id.recyclerviewPlanList);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView planName = cards.getChildAt(i).findViewById(R.id.txtPlanName);
            if (planName != null && name.contentEquals(planName.getText())) {
                cards.getChildAt(i).findViewById(R.id.constraintButtonDuration).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("No card for " + name + " on " + app.describe());
    }

    /** Waits for the open dialog's view with this id and taps it. */
    private void tapInDialog(int viewId) {
        app.waitUntil("the dialog's " + AppDriver.app().getResources().getResourceEntryName(viewId), () -> dialogView(viewId) != null);
        dialogView(viewId).performClick();
        app.settle();
    }

    private View dialogView(int viewId) {
        android.app.Dialog dialog = app.openDialog();
        View view = dialog == null || dialog.getWindow() == null ? null : dialog.getWindow().getDecorView().findViewById(viewId);
        return view != null && view.isShown() ? view : null;
    }

    @Test
    public void buysAPreferredPlanFromTheWallet() {
        State.Agent agent = agentOfferedPreferredPlans(false);
        BigDecimal before = agent.balance;
        openPlans("Monthly Plan");
        pickPlan("Quarterly Plan");
        tapInDialog(R.id.btnConfirm);
        tapInDialog(R.id.btn_confirm);
        app.waitUntil("the plan's start", () -> app.shows("Your Quarterly Plan is active till"));
        assertEquals(before.subtract(new BigDecimal("699")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void seesTheSpecialCommissionOfAPlan() {
        agentOfferedPreferredPlans(false);
        openPlans("Monthly Plan");
        app.waitUntil("the comparison", () -> app.visibleTexts().contains("AEPS commission"));
        app.tapText("Special plan");
        app.waitUntil("the slabs", () -> app.visibleTexts().contains(AppDriver.app().getString(R.string.rupayy) + "1000 - 2999"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void choosesAWayToPayAndPaysFromTheWallet() {
        State.Agent agent = agentOfferedPreferredPlans(true);
        BigDecimal before = agent.balance;
        openPlans("Monthly Plan");
        pickPlan("Monthly Plan");
        app.followTo(spice.mudra.spp3.view.PreferredPlanDetailsActivity.class);
        app.waitUntil("the ways to pay", () -> app.isShown(R.id.rbOneTime));
        app.tap(R.id.rbOneTime);
        app.tap(R.id.btnOneTime);
        tapInDialog(R.id.llMyWallet);
        tapInDialog(R.id.llAutoRenewalYes);
        tapInDialog(R.id.btnConfirm);
        tapInDialog(R.id.btn_confirm);
        app.waitUntil("the plan's start", () -> app.shows("Your Monthly Plan is active till"));
        assertEquals(before.subtract(new BigDecimal("249")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void hasTheDistributorPayForAPlanOnItsOtp() {
        State.Agent agent = agentOfferedPreferredPlans(true);
        BigDecimal before = agent.balance;
        openPlans("Monthly Plan");
        pickPlan("Yearly Plan");
        app.followTo(spice.mudra.spp3.view.PreferredPlanDetailsActivity.class);
        app.waitUntil("the ways to pay", () -> app.isShown(R.id.rbFlexi));
        app.tap(R.id.rbFlexi);
        app.tap(R.id.btnFlexiConfirm);
        tapInDialog(R.id.llDistributorWallet);
        tapInDialog(R.id.llAutoRenewalNo);
        tapInDialog(R.id.btnConfirm);
        tapInDialog(R.id.btn_confirm);
        app.followTo(spice.mudra.prefferedplan.view.DistributorOTPVerification.class);
        app.waitUntil("the OTP message", () -> app.shows("An OTP is sent to your distributor Suresh Traders"));
        app.type(R.id.otp_view, server.state().lastOtp("9812300011"));
        app.tap(R.id.proceed);
        app.waitUntil("the plan's start", () -> app.current().isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your Yearly Plan is active till"));
        assertEquals(before, agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void buysAPackChoosingTheWallet() {
        State.Agent agent = agentOfferedPreferredPlans(true);
        BigDecimal before = agent.balance;
        openPlans("Monthly Plan");
        TabLayout tabs = app.current().findViewById(R.id.planTabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        app.waitUntil("the service packs", () -> app.visibleTexts().contains("Buy a pack once and use its services all year"));
        packRow("Recharge Pack").findViewById(R.id.relAddValueCheck).performClick();
        String price = AppDriver.app().getString(R.string.rupee_symbol) + "199.0";
        app.waitUntil("the pack's price", () -> app.visibleTexts().contains(price));
        app.tap(R.id.btnBuyPack);
        app.waitUntil("the discount offer", () -> app.openDialog() != null);
        app.openDialog().findViewById(R.id.btnCancel).performClick();
        tapInDialog(R.id.llMyWallet);
        tapInDialog(R.id.btnConfirmBuy);
        tapInDialog(R.id.btn_confirm);
        app.followTo(MiniPlanSuccessActivity.class);
        assertEquals(before.subtract(new BigDecimal("199")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aWrongDistributorOtpIsRefused() {
        agentOfferedPreferredPlans(true);
        openPlans("Monthly Plan");
        pickPlan("Monthly Plan");
        app.followTo(spice.mudra.spp3.view.PreferredPlanDetailsActivity.class);
        app.waitUntil("the ways to pay", () -> app.isShown(R.id.rbOneTime));
        app.tap(R.id.rbOneTime);
        app.tap(R.id.btnOneTime);
        tapInDialog(R.id.llDistributorWallet);
        tapInDialog(R.id.llAutoRenewalNo);
        tapInDialog(R.id.btnConfirm);
        tapInDialog(R.id.btn_confirm);
        app.followTo(spice.mudra.prefferedplan.view.DistributorOTPVerification.class);
        String otp = server.state().lastOtp("9812300011");
        app.type(R.id.otp_view, otp.equals("000000") ? "111111" : "000000");
        app.tap(R.id.proceed);
        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertTrue(app.current() instanceof spice.mudra.prefferedplan.view.DistributorOTPVerification);
    }

    /** The row of the service pack list that shows this pack. */
    private View packRow(String pack) {
        app.scrollListTo(R.id.recyclerviewServices, pack);
        RecyclerView list = app.current().findViewById(R.id.recyclerviewServices);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txPacksValue);
            if (name != null && name.isShown() && pack.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row for " + pack + " on " + app.describe());
    }
}
