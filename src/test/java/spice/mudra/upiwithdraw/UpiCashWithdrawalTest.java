package spice.mudra.upiwithdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.upipos.AcceptUpiPaymentsTest;
import spice.mudra.upiwithdraw.activity.UPIWithdrawIntroActivity;
import spice.mudra.upiwithdraw.activity.UPIWithdrawMainActivity;
import spice.mudra.upiwithdraw.activity.UPIWithdrawTransactionSummary;
import spice.mudra.upiwithdraw.activity.UpiCWScanQR;
import standin.BankProductsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;
import standin.WalletMoneyPart;

/**
 * UPI cash withdrawal, from the dashboard's tile (no service-pack gate on it) through its intro:
 * the customer's mobile and the amount, the QR the customer pays by UPI, and the summary once
 * paid; the agent hands over the cash and the wallet grows by the amount. Its history tab lists the
 * withdrawals with the filters the dashboard fetched in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiCashWithdrawalTest {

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
    public void withdrawsCashPaidByUpi() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BigDecimal before = agent.balance;
        app.logIn(server);
        app.openTile("UPI Cash Withdrawal");
        app.followTo(UPIWithdrawIntroActivity.class);
        app.tap(R.id.btnProceed);
        app.followTo(UPIWithdrawMainActivity.class);
        String preset = AppDriver.app().getString(R.string.rupee_symbol) + "500";
        app.waitUntil("the preset amounts", () -> app.shows(preset));
        assertEquals("\u20B90.00", ((TextView) app.findById(R.id.tv_todayAmount)).getText().toString());
        app.type(R.id.mobileNo, "9876543210");
        app.tap(R.id.layout_3); // the third preset, 500
        app.tap(R.id.btnProceed);

        app.followTo(UpiCWScanQR.class);
        BankProductsPart.UpiCollection withdrawal = BankProductsPart.current.upiCollections().get(0);
        assertTrue(withdrawal.withdrawal);
        assertEquals(new BigDecimal("500"), withdrawal.amount);
        assertTrue(app.shows(withdrawal.transactionId));

        assertTrue(BankProductsPart.current.customerPays(withdrawal.transactionId, "sunita@upi"));
        app.advance(Duration.ofSeconds(6));
        app.followTo(UPIWithdrawTransactionSummary.class);
        assertTrue(app.shows("Cash withdrawal successful"));
        assertTrue(app.shows("sunita@upi"));
        assertEquals(0, before.add(new BigDecimal("500")).compareTo(agent.balance));
    }

    /** The switch settles the agent's withdrawals to his bank: the screen offers the wallet, by an OTP to his mobile. */
    @Test
    public void settlesTheWithdrawalsToTheWalletByOtp() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BankProductsPart.current.upiMerchant(agent, true).walletSettled = false;
        app.logIn(server);
        app.openTile("UPI Cash Withdrawal");
        app.followTo(UPIWithdrawIntroActivity.class);
        app.tap(R.id.btnProceed);
        UPIWithdrawMainActivity main = app.followTo(UPIWithdrawMainActivity.class);
        app.answerDialog(AppDriver.app().getString(R.string.get_otp));
        AcceptUpiPaymentsTest.awaitOtpReply(app, main);
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        app.tap(R.id.proceed);
        app.answerDialog(AppDriver.app().getString(R.string.okay));
        assertTrue(app.isShown(R.id.layWallet));
        assertTrue(BankProductsPart.current.upiMerchant(agent, true).walletSettled);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theHistoryTabFiltersTheEntriesByType() {
        AppDriver.goOnline();
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        WalletMoneyPart.current.record(agent, new BigDecimal("500"), "Credit", "9876543210", BankProductsPart.UPI_CW_PRODUCT);
        WalletMoneyPart.current.record(agent, new BigDecimal("200"), "Debit", "9812345678", BankProductsPart.UPI_CW_PRODUCT);
        app.logIn(server);
        // The dashboard's home init has the filters fetched a few seconds later, and the app keeps them.
        app.advance(Duration.ofSeconds(3));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        app.waitUntil("the history filters", () -> pref.contains("history_filter"));
        app.openTile("UPI Cash Withdrawal");
        app.followTo(UPIWithdrawIntroActivity.class);
        app.tap(R.id.btnProceed);
        app.followTo(UPIWithdrawMainActivity.class);
        String preset = AppDriver.app().getString(R.string.rupee_symbol) + "500";
        app.waitUntil("the withdrawal's settings", () -> app.shows(preset));
        app.tapText(AppDriver.app().getString(R.string.history));
        app.waitUntil("the withdrawals", () -> app.shows("Mobile 9876543210") && app.shows("Mobile 9812345678"));

        app.tapText("Type");
        app.tapText("Debit");
        app.tap(R.id.btnApply);
        app.waitUntil("the debits only", () -> !app.shows("Mobile 9876543210"));
        assertTrue(app.shows("Mobile 9812345678"));
        assertTrue(app.shows("Type: Debit"));
    }

    /** The filter applied on the history tab keeps its chip after another tab was shown. */
    @Test
    public void theHistoryFilterStaysShownAfterAnotherTab() {
        theHistoryTabFiltersTheEntriesByType();
        ViewPager tabs = (ViewPager) app.findById(R.id.viewPagerUpi);
        tabs.setCurrentItem(0);
        app.settle();
        tabs.setCurrentItem(1);
        app.settle();
        assertTrue(app.shows("Type: Debit"));
        assertTrue(!app.shows("Mobile 9876543210"));
    }
}
