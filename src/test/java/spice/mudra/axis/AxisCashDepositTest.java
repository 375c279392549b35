package spice.mudra.axis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.axis.activity.AxisCDOTPActivity;
import spice.mudra.axis.activity.AxisCDTransactionActivity;
import spice.mudra.axis.activity.AxisCashDepositActivity;
import spice.mudra.axis.activity.newactivity.ActivityIntroAxis;
import spice.mudra.start.AppDriver;
import standin.BankProductsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Cash deposit into a customer's Axis Bank account, from the dashboard's cash deposit tile
 * (which fetches the deposit limits) and the intro screen it opens: account number twice, amount, the account holder's OTP, and the
 * receipt; the agent's wallet pays for the deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisCashDepositTest {

    private static final String ACCOUNT = "918010012345678";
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
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fillForm(String account, String again, String amount) {
        app.openTile("Axis Cash Deposit");
        app.followTo(ActivityIntroAxis.class);
        app.tap(R.id.constraintBottom);
        app.followTo(AxisCashDepositActivity.class);
        app.type(R.id.edtAccnumber, account);
        app.type(R.id.edtReEnterAccnumber, again);
        app.type(R.id.edtAmount, amount);
        app.tap(R.id.btnContinue);
    }

    @Test
    public void depositsCashWithTheCustomersOtp() {
        BigDecimal before = agent.balance;
        fillForm(ACCOUNT, ACCOUNT, "1500");

        app.followTo(AxisCDOTPActivity.class);
        BankProductsPart.CashDeposit deposit = BankProductsPart.current.lastDepositStarted();
        app.type(R.id.otp_view, server.state().lastOtp(deposit.partnerReferenceId));
        app.tap(R.id.proceed);

        app.followTo(AxisCDTransactionActivity.class);
        assertTrue(deposit.transferred);
        assertEquals(0, before.subtract(new BigDecimal("1500")).compareTo(agent.balance));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(deposit.referenceId));
    }

    /**
     * The account number must be typed the same twice; a wrong OTP moves no money.
     */
    @Test
    public void checksTheAccountNumberAndTheOtp() {
        BigDecimal before = agent.balance;
        fillForm(ACCOUNT, "918010012345679", "1500");
        app.waitUntil("the alert", () -> app.visibleTexts().contains(AppDriver.app().getString(R.string.valid_ac_nd_re_ac_same)));
        assertNull(app.peekStarted());
        assertNull(BankProductsPart.current.lastDepositStarted());

        app.openDialog().dismiss();
        app.type(R.id.edtReEnterAccnumber, ACCOUNT);
        app.tap(R.id.btnContinue);
        app.followTo(AxisCDOTPActivity.class);
        BankProductsPart.CashDeposit deposit = BankProductsPart.current.lastDepositStarted();
        String otp = server.state().lastOtp(deposit.partnerReferenceId);
        app.type(R.id.otp_view, otp.equals("111111") ? "222222" : "111111");
        app.tap(R.id.proceed);
        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertTrue(app.current() instanceof AxisCDOTPActivity);
        assertFalse(deposit.depositOtpValid);
        assertEquals(0, before.compareTo(agent.balance));
    }
}
