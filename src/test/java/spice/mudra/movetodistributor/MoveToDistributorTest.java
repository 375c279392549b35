package spice.mudra.movetodistributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.movetodistributor.Activities.IntroScreenActivity;
import spice.mudra.movetodistributor.Activities.OtpVerificationActivity;
import spice.mudra.movetodistributor.Activities.QuadaLinWallet;
import spice.mudra.movetodistributor.Activities.SuccessfulDistibutorMoneyTransfer;
import spice.mudra.movetodistributor.Activities.TermsAndConditionsActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * The agent moves money from the wallet back to the distributor. From the dashboard's
 * "Move to Distributor" tile (the tests start at the dashboard and tap it) the intro screen
 * opens; the agent accepts the terms, enters an amount,
 * confirms it with the OTP sent to the phone and gets the receipt; the wallet is lower by the
 * amount.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoveToDistributorTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("5000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the transfer form the way a first-time agent reaches it: the README start, then the
     * dashboard's tile.
     */
    private QuadaLinWallet openTransferForm() {
        app.logIn(server);
        app.openTile("Move to Distributor");
        app.followTo(IntroScreenActivity.class);
        app.tap(R.id.activateMoveToDistributor);
        app.followTo(TermsAndConditionsActivity.class);
        app.tap(R.id.llAgree);
        // The request's blocking progress dialog shows first; the message comes with the reply.
        app.waitUntil("the activation message", () -> app.findById(R.id.activatePlan) != null && app.findById(R.id.activatePlan).isShown());
        app.openDialog().findViewById(R.id.activatePlan).performClick();
        QuadaLinWallet wallet = app.followTo(QuadaLinWallet.class);
        app.waitUntil("the distributor", () -> app.visibleTexts().contains(WalletMoneyPart.DIST_NAME));
        return wallet;
    }

    @Test
    public void movesMoneyToTheDistributor() {
        openTransferForm();
        app.type(R.id.transaction_amt, "1200");
        app.tap(R.id.llSendOTP);

        app.followTo(OtpVerificationActivity.class);
        app.type(R.id.otpView, server.state().lastOtp(agent.loginId));
        app.tap(R.id.llSendOTP);

        SuccessfulDistibutorMoneyTransfer receipt = app.followTo(SuccessfulDistibutorMoneyTransfer.class);
        assertTrue(((TextView) receipt.findViewById(R.id.txtAmountTransferred)).getText().toString().contains("1200"));
        assertEquals(new BigDecimal("3800.00"), agent.balance);
        assertEquals("3800.00", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.INIT_BALANCE, ""));
        assertEquals("Debit", WalletMoneyPart.current.ledger(agent).get(0).type);
    }

    @Test
    public void amountsOutsideTheLimitsOrTheBalanceAreRefusedBeforeAnyOtp() {
        openTransferForm();

        app.type(R.id.transaction_amt, "50");
        app.tap(R.id.llSendOTP);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(WalletMoneyPart.MOVE_MIN.toPlainString()));

        app.type(R.id.transaction_amt, "6000");
        app.tap(R.id.llSendOTP);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5000"));

        assertEquals(null, app.peekStarted());
        assertEquals(new BigDecimal("5000.00"), agent.balance);
    }

    @Test
    public void aWrongOtpMovesNothing() {
        openTransferForm();
        app.type(R.id.transaction_amt, "1000");
        app.tap(R.id.llSendOTP);
        app.followTo(OtpVerificationActivity.class);

        String otp = server.state().lastOtp(agent.loginId);
        app.type(R.id.otpView, otp.equals("000000") ? "111111" : "000000");
        app.tap(R.id.llSendOTP);

        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Invalid OTP. Please try again."));
        assertEquals(new BigDecimal("5000.00"), agent.balance);
    }
}
