package spice.mudra.upipos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.upipos.activity.UpiPosActivity;
import spice.mudra.upipos.activity.WaitUPITransaction;
import spice.mudra.wallethistorynew.activity.UPISuccessActivity;
import standin.BankProductsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * From the dashboard's UPI tile, the agent asks a customer for a UPI payment by QR (UPI
 * POS), waits while the customer pays, and gets the receipt; the wallet grows by the
 * amount.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpiPosTest {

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
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openGenerateQr() {
        app.openTile("UPI");
        app.followTo(UpiPosActivity.class);
        app.waitUntil("the agent's UPI settings", () -> ((ViewPager) app.current().findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
    }

    @Test
    public void collectsAPaymentByQr() {
        openGenerateQr();
        app.type(R.id.edMblNumber, "9876543210");
        app.tap(R.id.plus_2000); // the buttons take UPI_DEMON by position: the third shows 500
        app.tap(R.id.btnProceed);

        app.followTo(WaitUPITransaction.class);
        assertEquals(1, BankProductsPart.current.upiCollections().size());
        BankProductsPart.UpiCollection collection = BankProductsPart.current.upiCollections().get(0);
        assertEquals(new BigDecimal("500"), collection.amount);

        // Still waiting: the first poll finds it unpaid.
        app.advance(Duration.ofSeconds(6));
        app.waitUntil("the first poll", () -> server.log().stream().anyMatch(line -> line.contains("upi-pos-url/fetchStatus")));
        assertTrue(app.current() instanceof WaitUPITransaction);

        assertTrue(BankProductsPart.current.customerPays(collection.transactionId, "sunita@upi"));
        // The app asks again a poll interval after it has the first answer: time passes, a second
        // at a time, until it opens the receipt.
        app.waitUntil("the receipt", () -> {
            app.advance(Duration.ofSeconds(1));
            return app.peekStarted() != null && app.peekStarted().getComponent().getClassName().equals(UPISuccessActivity.class.getName());
        });
        app.followTo(UPISuccessActivity.class);
        assertTrue(app.visibleTexts().contains("Payment received"));
        assertTrue(app.visibleTexts().contains("sunita@upi"));
        assertEquals(new BigDecimal("1500.00"), agent.balance);
    }

    /**
     * The form asks for a ten-digit mobile and an amount before anything is sent, and the server
     * refuses an amount over the agent's UPI limit.
     */
    @Test
    public void refusesAnIncompleteRequestAndAnAmountOverTheLimit() {
        openGenerateQr();
        app.tap(R.id.btnProceed);
        assertEquals(AppDriver.app().getString(R.string.customer_mobile_num), ShadowToast.getTextOfLatestToast());
        app.type(R.id.edMblNumber, "98765");
        app.tap(R.id.btnProceed);
        assertEquals(AppDriver.app().getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        app.type(R.id.edMblNumber, "9876543210");
        app.tap(R.id.btnProceed);
        assertEquals(AppDriver.app().getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(BankProductsPart.current.upiCollections().isEmpty());

        app.type(R.id.transaction_amt, "5000");
        app.tap(R.id.btnProceed);
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("The amount is more than your limit of \u20B92000"));
        assertTrue(BankProductsPart.current.upiCollections().isEmpty());
        assertFalse(app.peekStarted() != null && app.peekStarted().getComponent().getClassName().equals(WaitUPITransaction.class.getName()));
    }
}
