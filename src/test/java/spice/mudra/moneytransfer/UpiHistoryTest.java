package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.TransactionSummaryUPI;
import spice.mudra.activity.UPIActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * The UPI screen, which a campaign banner on the recharge screen opens (the server shows it to
 * this agent): a collect request sent from its Home tab is listed on its History tab with what
 * the payer answered.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiHistoryTest {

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
        // The recharge screen's banner (shown 3 times) hands the agent on to UPI.
        agent.flags.put("recharge_splash", "true|3|1|N|0|5||60|#FFFFFF|Y|UPI|Collect money by UPI|NA|B7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The recharge tile, then its banner, which opens the UPI screen. */
    private void openUpi() {
        app.openTile("Mobile Recharge");
        RechargeActivity recharge = app.followTo(RechargeActivity.class);
        app.waitUntil("the UPI banner", () -> recharge.findViewById(R.id.relImageBanner).getVisibility() == View.VISIBLE);
        app.tap(R.id.relImageBanner);
        app.followTo(UPIActivity.class);
    }

    @Test
    public void theHistoryTabListsTheCollectRequestsSent() {
        app.logIn(server);
        app.waitUntil("the bill categories", () -> app.visibleTexts().contains("Electricity") && app.openDialog() == null);
        openUpi();
        app.type(R.id.vpa, "ravi.kumar@okbank");
        app.type(R.id.transaction_amt, "750");
        app.type(R.id.mobileNo, "9812345678");
        app.type(R.id.remarks, "Shop float");
        app.tap(R.id.btnStartCapture);
        app.followTo(TransactionSummaryUPI.class);
        WalletMoneyPart.Collect collect = WalletMoneyPart.current.collects(agent).get(0);
        WalletMoneyPart.current.payerAnswers(collect.txnId, true);
        app.back();

        openUpi();
        app.tapText(AppDriver.app().getString(R.string.history));
        app.waitUntil("the collect request", () -> app.shows(collect.txnId));
        assertTrue(app.describe(), app.shows("ravi.kumar@okbank") && app.shows("Success"));
        assertEquals("[]", server.unanswered().toString());
    }
}
