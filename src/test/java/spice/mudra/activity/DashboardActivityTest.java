package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Job 6: the dashboard that the README start reaches shows the agent (name and login id), the
 * wallet balance and the service tiles the server sends.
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
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList("Money Transfer", "Mobile Recharge")));
        assertEquals("18250.50", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.INIT_BALANCE, ""));
    }
}
