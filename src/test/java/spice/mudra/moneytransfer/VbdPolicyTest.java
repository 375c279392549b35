package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.BottomTransactionSummary;
import spice.mudra.activity.ConfirmPattern;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.TransactionSummaryActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.vbd.activity.InitiateVbdPolicyActivity;
import spice.mudra.vbd.activity.VBDTransactionActivity;
import standin.MoneyTransferPart;
import standin.ServicesRestPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The VBD policy offered with the older money transfer: after login the app caches the policy's
 * content (the home init names its version); the sender screen asks whether the sender may be
 * offered it, and the transfer's summary then offers it. The agent books it on the transfer, takes
 * the holder's details, the holder confirms with the OTP sent to the holder's mobile, and the
 * policy is issued (the wallet pays the premium and gets the agent's earning); its details can be
 * sent to the holder again.
 */
@RunWith(RobolectricTestRunner.class)
public class VbdPolicyTest {

    private static final String HOLDER_MOBILE = "9812300456";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        AppDriver.goOnline();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("10000.00");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The README start, a transfer to the demo sender's beneficiary, and the summary's policy offer opened. */
    private void openThePolicyOfferAfterATransfer() {
        app.waitUntil("the policy's content", () -> !PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                .getString("vbdStaticResponse", "").isEmpty());
        app.openTile("Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.followTo(SenderActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.submit) != null && app.findById(R.id.submit).isShown());
        app.tap(R.id.submit);
        app.followTo(ConfirmPattern.class);
        app.drawPattern(AppDriver.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(BottomTransactionSummary.class);
        app.advance(Duration.ofSeconds(3));
        app.followTo(TransactionSummaryActivity.class);
        app.waitUntil("the policy offer", () -> app.isShown(R.id.relVbd));
        app.tap(R.id.relVbd);
        app.followTo(InitiateVbdPolicyActivity.class);
        app.waitUntil("the premium", () -> app.shows(AppDriver.app().getString(R.string.Rs) + ServicesRestPart.VBD_PREMIUM));
    }

    private void enterTheHolder() {
        app.type(R.id.edPolicyHilder, "Meena Sharma");
        app.type(R.id.edDOB, "12-05-1988");
        app.type(R.id.edMobile, HOLDER_MOBILE);
        ((CheckBox) app.current().findViewById(R.id.checkAddahr)).setChecked(true);
        app.tap(R.id.btnOtp);
        app.waitUntil("the OTP field", () -> app.isShown(R.id.otpView));
    }

    @Test
    public void theSenderOfATransferIsInsuredWithTheHoldersOtp() {
        openThePolicyOfferAfterATransfer();
        enterTheHolder();
        app.type(R.id.otpView, server.state().lastOtp(HOLDER_MOBILE));
        BigDecimal before = agent.balance;
        app.tap(R.id.btnVerifyOtp);
        app.returnToPrevious();
        app.followTo(VBDTransactionActivity.class);

        ServicesRestPart.VbdPolicy policy = ServicesRestPart.current.vbdPolicies(agent).get(0);
        assertTrue(app.describe(), app.visibleTexts().contains(policy.policyNumber));
        assertTrue(app.visibleTexts().contains("Meena Sharma"));
        assertEquals(MoneyTransferPart.DEMO_SENDER_MOBILE, policy.senderMobile);
        assertEquals(before.subtract(ServicesRestPart.VBD_PREMIUM).add(ServicesRestPart.VBD_EARNING), agent.balance);

        app.tap(R.id.btnSMS);
        app.waitUntil("the SMS sent", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(HOLDER_MOBILE));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aWrongOtpIssuesNoPolicy() {
        openThePolicyOfferAfterATransfer();
        enterTheHolder();
        app.type(R.id.otpView, "000000".equals(server.state().lastOtp(HOLDER_MOBILE)) ? "111111" : "000000");
        BigDecimal before = agent.balance;
        app.tap(R.id.btnVerifyOtp);
        app.waitUntil("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The OTP is not correct"));
        assertTrue(app.current() instanceof InitiateVbdPolicyActivity);
        assertEquals(before, agent.balance);
        assertTrue(!ServicesRestPart.current.vbdPolicies(agent).get(0).issued());
    }
}
