package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import spice.mudra.wallethistorynew.activity.BankPageWebActivity;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;
import standin.ServicesRestPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * The agent tops the wallet up from the dashboard's "Add Money" tile: an amount, then a
 * UPI collect request to the payer's VPA; once the payer approves it in the UPI app, the status
 * screen shows the credit and the wallet is higher by the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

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
        agent.balance = new BigDecimal("1000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = firstField(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The README start, then the dashboard's "Add Money" tile: the amount, then UPI, whose form
     * opens with the amount.
     */
    private UPIBanking openUpi(String amount) {
        app.logIn(server);
        app.openTile("Add Money");
        AddMoneyActivity addMoney = app.followTo(AddMoneyActivity.class);
        firstField(addMoney.getWindow().getDecorView()).setText(amount);
        app.tapText("UPI");
        return app.followTo(UPIBanking.class);
    }

    /** Sends a collect request for the amount from the UPI form and opens the status screen. */
    private WalletMoneyPart.Collect requestByUpi(String amount) {
        UPIBanking upi = openUpi(amount);
        assertEquals(amount, ((EditText) upi.findViewById(R.id.transaction_amt)).getText().toString());
        app.type(R.id.vpa, "ravi.kumar@okbank");
        app.type(R.id.mobileNo, "9812345678");
        app.type(R.id.remarks, "Shop float");
        app.tap(R.id.btnStartCapture);
        app.followTo(TransactionSummaryUPI.class);
        return WalletMoneyPart.current.collects(agent).get(0);
    }

    @Test
    public void topsUpTheWalletByUpiCollectFromTheDashboard() {
        WalletMoneyPart.Collect collect = requestByUpi("500");
        assertEquals("ravi.kumar@okbank", collect.payerVpa);
        assertEquals(0, new BigDecimal("500").compareTo(collect.amount));

        WalletMoneyPart.current.payerAnswers(collect.txnId, true);
        app.advance(Duration.ofSeconds(5));
        String credited = app.current().getString(R.string.spice_money);
        app.waitUntil("the credit", () -> app.visibleTexts().contains(credited));
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.Rs) + "500"));
        assertEquals(new BigDecimal("1500.00"), agent.balance);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aBadVpaOrAnAmountOutsideTheLimitsSendsNoRequest() {
        openUpi("5000");
        app.type(R.id.mobileNo, "9812345678");
        app.type(R.id.remarks, "Shop float");

        app.type(R.id.vpa, "ravi.kumar");
        app.tap(R.id.btnStartCapture);
        assertEquals(app.current().getString(R.string.enter_vpa), ShadowToast.getTextOfLatestToast());

        app.type(R.id.vpa, "ravi.kumar@okbank");
        app.tap(R.id.btnStartCapture);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2000"));

        app.type(R.id.transaction_amt, "0500");
        app.type(R.id.mobileNo, "98123");
        app.tap(R.id.btnStartCapture);
        assertEquals(app.current().getString(R.string.invalid_mobile_no), ShadowToast.getTextOfLatestToast());

        assertNull(app.peekStarted());
        assertTrue(WalletMoneyPart.current.collects(agent).isEmpty());
    }

    @Test
    public void aDeclinedRequestCreditsNothing() {
        WalletMoneyPart.Collect collect = requestByUpi("800");
        WalletMoneyPart.current.payerAnswers(collect.txnId, false);
        app.advance(Duration.ofSeconds(5));
        String declined = app.current().getString(R.string.declined_upi);
        app.waitUntil("the refusal", () -> app.visibleTexts().contains(declined));
        assertEquals(new BigDecimal("1000.00"), agent.balance);
    }

    @Test
    public void showsTheBankAccountToTransferTheMoneyTo() {
        app.logIn(server);
        app.openTile("Add Money");
        app.followTo(AddMoneyActivity.class);
        app.tapText(app.current().getString(R.string.bank_acc_details));
        app.followTo(InstantAddMoneyActivity.class);
        assertTrue(app.visibleTexts().contains(WalletMoneyPart.DEPOSIT_BANK_NAME));
        assertTrue(app.visibleTexts().contains("30012345678"));
        assertTrue(app.visibleTexts().contains("SBIN0000691"));
    }

    /**
     * An agent whose wallet top-up is the newer screen (the agent's WALLET_RECHARGE_FLAG) pays by
     * net banking from the registered bank account: the charges are shown, the bank's page opens,
     * and once the bank confirms the payment the wallet is higher by the amount. The screen loads
     * the app's native library, which is not in the tree: Robolectric takes System.loadLibrary
     * as done for the classes it instruments.
     */
    @Test
    @Config(instrumentedPackages = "spice.mudra.wallethistorynew.activity")
    public void topsUpTheWalletByNetBankingFromTheRegisteredAccount() throws Exception {
        agent.flags.put("WALLET_RECHARGE_FLAG", "Y");
        app.logIn(server);
        app.openTile("Add Money");
        app.followTo(WalletRevampActivity.class);
        app.waitUntil("the net banking tab", () -> app.shows("Net Banking"));
        app.tapText("Net Banking");
        app.waitUntil("the registered account", () -> app.shows("HDFC BANK"));
        app.type(R.id.edAmount, "2000");
        app.tapRow("HDFC BANK", R.id.layoutblueLL);
        app.waitUntil("the charges", () -> app.shows("Rs.2023.60"));
        app.tap(R.id.btnApply);
        app.followTo(BankPageWebActivity.class);

        ServicesRestPart.NetBankingPayment payment = ServicesRestPart.current.netBankingPayments(agent).get(0);
        assertEquals("50100012345678", payment.accountNumber);
        ServicesRestPart.current.bankPays(payment.transId, true);
        // The bank sends the agent back to the payment service's success page, which tells the app
        // that the payment went through.
        WebView web = app.current().findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, Constants.WALLET_PAYU_URL + "netbankingpayu/ws/netbanking/success", null);
        Object page = shadowOf(web).getJavascriptInterface("app");
        page.getClass().getMethod("onSuccessClick").invoke(page);
        app.returnToPrevious();
        assertEquals(new BigDecimal("3000.00"), agent.balance);
        assertEquals("[]", server.unanswered().toString());
    }

    /** A page of another site, reached from the bank's page, cannot report the payment as made. */
    @Test
    public void aPageOfAnotherSiteCannotReportTheNetBankingPaymentAsMade() {
        BankPageWebActivity bank = app.launch(BankPageWebActivity.class,
                new Intent(AppDriver.app(), BankPageWebActivity.class).putExtra("data", "<html><body>Redirecting to HDFC BANK...</body></html>"));
        WebView web = bank.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/paid", null);
        ((BankPageWebActivity.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("app")).onSuccessClick();
        assertNotEquals(2711, shadowOf(bank).getResultCode());
        assertFalse(bank.isFinishing());
    }

    /** The newer top-up screen's instant cash credit: the bank's account, and its deposit slip for the agent. */
    @Test
    @Config(instrumentedPackages = "spice.mudra.wallethistorynew.activity")
    public void downloadsTheInstantCashCreditBankSlip() throws Exception {
        agent.flags.put("WALLET_RECHARGE_FLAG", "Y");
        app.logIn(server);
        app.openTile("Add Money");
        app.followTo(WalletRevampActivity.class);
        app.tapText("Instant Cash Credit");
        app.waitUntil("the bank's account", () -> app.shows("30012345678"));
        app.tap(R.id.tvBankSlip);
        File slip = new File(app.current().getCacheDir(), "Deposit_slip_" + agent.bcAgentId + ".pdf");
        app.waitUntil("the slip", () -> slip.length() > 0);
        assertTrue(new String(Files.readAllBytes(slip.toPath()), StandardCharsets.ISO_8859_1).contains(agent.name));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The UPI form's VPA lookup, once answered, leaves none of its network threads running. */
    @Test
    public void theVpaLookupLeavesNoNetworkThreadsRunning() {
        app.logIn(server);
        app.openTile("Add Money");
        AddMoneyActivity addMoney = app.followTo(AddMoneyActivity.class);
        firstField(addMoney.getWindow().getDecorView()).setText("500");
        java.util.Set<Thread> before = volleyThreads();
        app.tapText("UPI");
        app.followTo(UPIBanking.class);
        app.waitUntil("the VPA lookup", () -> server.log().stream().anyMatch(line -> line.contains("upi/freq/vpa/v1 -> 200")));
        app.waitUntil("its network threads ended", () -> before.containsAll(volleyThreads()));
    }

    private static java.util.Set<Thread> volleyThreads() {
        java.util.Set<Thread> threads = new java.util.HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof com.android.volley.NetworkDispatcher || thread instanceof com.android.volley.CacheDispatcher) {
                threads.add(thread);
            }
        }
        return threads;
    }
}
