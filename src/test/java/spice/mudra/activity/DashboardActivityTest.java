package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import in.calnoria.R;

import spice.mudra.bbps.BBPSTransactionActivity;
import spice.mudra.bbps.NewBBPSPassbookActivity;
import spice.mudra.bbps.StandInCalls;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The dashboard that the README start reaches shows the agent (name and login id), the
 * wallet balance and the service tiles the server sends; the bill payments section's passbook
 * lists the agent's payments.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheAgentBalanceAndTiles() {
        agent.balance = new BigDecimal("18250.50");
        app.logIn(server);
        app.waitUntil("the agent's login id", () -> app.visibleTexts().contains("(" + StartChainPart.DEMO_LOGIN_ID + ")"));

        assertTrue(app.visibleTexts().contains(StartChainPart.DEMO_NAME));
        assertTrue(app.visibleTexts().contains("Rs. 18250.50"));
        assertEquals("the dashboard's wallet panel", "Rs. 18250.50", ((TextView) app.findById(R.id.wallet_balance)).getText().toString());
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList("Money Transfer", "Mobile Recharge")));
        assertEquals("18250.50", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.INIT_BALANCE, ""));
    }

    @Test
    public void theBillSectionsPassbookListsThePayments() {
        app.logIn(server);
        String recharge = StandInCalls.recharge("9876543211", "Airtel", "199");
        app.waitUntil("the bill payments section", () -> app.visibleTexts().contains("Recharge & Bill Payments"));
        // Only the bill payments section has the link.
        List<String> texts = app.visibleTexts();
        assertTrue(texts.indexOf("Passbook") > texts.indexOf("Recharge & Bill Payments"));

        app.tapText("Passbook");
        app.followTo(NewBBPSPassbookActivity.class);
        app.waitUntil("the recharge", () -> app.visibleTexts().contains("Trans ID: " + recharge));
        assertTrue(app.visibleTexts().contains("Recharge of 9876543211 of Airtel"));

        app.tapText("Trans ID: " + recharge);
        app.followTo(BBPSTransactionActivity.class);
        assertTrue(app.visibleTexts().contains(recharge));
    }
}
