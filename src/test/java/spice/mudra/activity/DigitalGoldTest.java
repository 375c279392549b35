package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.fragment.BuyGoldFragment;
import spice.mudra.fragment.SellGoldFragment;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.GoldCommunityPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Digital gold, from the dashboard's gold tile: the agent logs the
 * customer in with the OTP sent to the customer's mobile, sees the customer's gold, buys gold
 * worth 1,000 rupees for the customer and gets the invoice; the agent's wallet pays. The agent
 * sells the customer's gold (the wallet gets its worth), shares the invoice's link, and the
 * passbook lists the sale.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalGoldTest {

    private static final String CUSTOMER = "9876501234";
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buysGoldForACustomerLoggedInByOtp() {
        GoldCommunityPart.GoldCustomer customer = GoldCommunityPart.current.addGoldCustomer(CUSTOMER, "RAVI KUMAR", "1.5");
        BigDecimal before = agent.balance;

        app.logIn(server);
        app.openTile("Digital Gold");
        app.followTo(DigiGoldNewRegistration.class);
        app.type(R.id.mobileNo, CUSTOMER);
        app.tap(R.id.btnStartCapture);
        app.waitUntil("the OTP field", () -> app.current().findViewById(R.id.rlOTP).getVisibility() == View.VISIBLE);
        app.type(R.id.otp, server.state().lastOtp(CUSTOMER));
        app.tap(R.id.btnStartCapture);

        GoldBuySellActivity gold = app.followTo(GoldBuySellActivity.class);
        app.waitUntil("the customer's gold", () -> app.visibleTexts().contains("1.5000 g"));
        assertTrue(app.describe(), app.visibleTexts().contains("Ravi kumar"));

        View buy = buyFragment(gold).getView();
        EditText amount = buy.findViewById(R.id.amountET);
        amount.requestFocus();
        amount.setText("50");
        buy.findViewById(R.id.sellLL).performClick();
        assertEquals("Please enter an amount between Rs.100 and Rs.200000", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        buy.findViewById(R.id.sellLL).performClick();
        app.waitUntil("the purchase summary", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        Dialog summary = app.openDialog();
        summary.findViewById(R.id.btn_confirm).performClick();

        app.followTo(InvoiceActivity.class);
        // 1,000 rupees with 3% GST: 970 rupees of gold at 6,000 a gram.
        assertEquals(0, new BigDecimal("1.6616").compareTo(customer.grams));
        assertEquals(0, before.subtract(new BigDecimal("1000")).compareTo(agent.balance));
        String txnId = customer.transactions.get(0).get("txnId").getAsString();
        assertTrue(app.describe(), app.visibleTexts().contains(txnId));
        app.waitUntil("the invoice's link, with no error", () -> server.log().stream().anyMatch(line -> line.contains("gold-invoice-url -> 200")) && app.openDialog() == null);
    }

    @Test
    public void aResentOtpLogsTheCustomerIn() {
        GoldCommunityPart.current.addGoldCustomer(CUSTOMER, "RAVI KUMAR", "1.5");

        app.logIn(server);
        app.openTile("Digital Gold");
        app.followTo(DigiGoldNewRegistration.class);
        app.type(R.id.mobileNo, CUSTOMER);
        app.tap(R.id.btnStartCapture);
        app.waitUntil("the OTP field", () -> app.current().findViewById(R.id.rlOTP).getVisibility() == View.VISIBLE);
        String first = server.state().lastOtp(CUSTOMER);
        app.tapText("Resend");
        // The app sends the OTP with the reference that the resend's reply brings (its loader closes then).
        app.waitUntil("a new OTP", () -> !first.equals(server.state().lastOtp(CUSTOMER)) && app.openDialog() == null);
        app.type(R.id.otp, server.state().lastOtp(CUSTOMER));
        app.tap(R.id.btnStartCapture);
        app.followTo(GoldBuySellActivity.class);
    }

    /** From the dashboard, the gold tile and the customer logged in by OTP: the customer's gold shows. */
    private GoldBuySellActivity logInCustomer(String grams) {
        app.openTile("Digital Gold");
        app.followTo(DigiGoldNewRegistration.class);
        app.type(R.id.mobileNo, CUSTOMER);
        app.tap(R.id.btnStartCapture);
        app.waitUntil("the OTP field", () -> app.current().findViewById(R.id.rlOTP).getVisibility() == View.VISIBLE);
        app.type(R.id.otp, server.state().lastOtp(CUSTOMER));
        app.tap(R.id.btnStartCapture);
        GoldBuySellActivity gold = app.followTo(GoldBuySellActivity.class);
        app.waitUntil("the customer's gold", () -> app.visibleTexts().contains(grams + " g"));
        return gold;
    }

    /** On the SELL tab, types the grams to sell and taps Sell. */
    private void sell(GoldBuySellActivity gold, String grams) {
        app.tapText("SELL");
        View sell = null;
        for (Fragment fragment : gold.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SellGoldFragment) {
                sell = fragment.getView();
            }
        }
        EditText weight = sell.findViewById(R.id.gramsET);
        weight.requestFocus();
        weight.setText(grams);
        sell.findViewById(R.id.sellLL).performClick();
        app.settle();
    }

    @Test
    public void sellsTheCustomersGoldAndSharesTheInvoice() throws Exception {
        GoldCommunityPart.GoldCustomer customer = GoldCommunityPart.current.addGoldCustomer(CUSTOMER, "RAVI KUMAR", "1.5");
        BigDecimal before = agent.balance;
        app.logIn(server);
        GoldBuySellActivity gold = logInCustomer("1.5000");

        sell(gold, "0.5");
        app.waitUntil("the sale summary", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        app.openDialog().findViewById(R.id.btn_confirm).performClick();
        app.followTo(InvoiceActivity.class);

        // 0.5 g at 5,800 a gram: the customer's gold falls, the agent's wallet gets 2,900 rupees.
        assertEquals(0, new BigDecimal("1.0").compareTo(customer.grams));
        assertEquals(0, before.add(new BigDecimal("2900")).compareTo(agent.balance));
        assertTrue(app.describe(), app.shows("Ravi kumar sold 0.5000g gold for ₹2900.00"));
        String invoiceId = customer.transactions.get(0).get("invoiceId").getAsString();
        app.waitUntil("the invoice's link", () -> server.log().stream().anyMatch(line -> line.contains("gold-invoice-url -> 200")) && app.openDialog() == null);
        app.tap(R.id.shareinvoiceBT);
        Intent shared = app.peekStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(Constants.DIGI_GOLD_URL + "invoice/" + invoiceId, link);
        // The customer opens the link: the invoice of this sale.
        try (java.io.InputStream page = new java.net.URL(link).openStream()) {
            String invoice = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(invoice, invoice.contains("\"transType\":\"SELL\"") && invoice.contains("\"goldAmt\":\"0.5000\""));
        }
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void thePassbookListsTheCustomersSale() {
        GoldCommunityPart.current.addGoldCustomer(CUSTOMER, "RAVI KUMAR", "1.5");
        app.logIn(server);
        sell(logInCustomer("1.5000"), "0.5");
        app.waitUntil("the sale summary", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        app.openDialog().findViewById(R.id.btn_confirm).performClick();
        app.followTo(InvoiceActivity.class);
        // Back from the invoice: the dashboard, and the customer's gold again.
        app.back();
        app.followTo(DashboardActivity.class);
        logInCustomer("1.0000");

        app.tapText("PASSBOOK");
        app.waitUntil("the sale in the passbook", () -> app.visibleTexts().contains("Gold sold"));
        assertTrue(app.describe(), app.visibleTexts().contains("(0.5000 g)"));
        assertTrue(app.describe(), app.visibleTexts().contains("SUCCESS"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aSaleOfMoreGoldThanTheCustomerHoldsIsRefused() {
        GoldCommunityPart.GoldCustomer customer = GoldCommunityPart.current.addGoldCustomer(CUSTOMER, "RAVI KUMAR", "1.5");
        BigDecimal before = agent.balance;
        app.logIn(server);
        sell(logInCustomer("1.5000"), "2");
        app.waitUntil("the refusal", () -> app.shows("The customer holds only 1.5000 g of gold"));
        assertEquals(0, new BigDecimal("1.5").compareTo(customer.grams));
        assertEquals(0, before.compareTo(agent.balance));
    }

    private static BuyGoldFragment buyFragment(GoldBuySellActivity gold) {
        for (Fragment fragment : gold.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BuyGoldFragment) {
                return (BuyGoldFragment) fragment;
            }
        }
        throw new AssertionError("No buy tab on " + gold);
    }
}
