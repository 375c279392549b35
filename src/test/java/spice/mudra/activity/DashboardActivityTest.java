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
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Job 6: the dashboard after login shows the agent, the wallet balance and the service tiles the
 * server sends; an ended session logs the agent out.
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
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit().putString(Constants.BC_AGENT_ID_KEY, agent.bcAgentId).apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheAgentBalanceAndTiles() {
        agent.balance = new BigDecimal("18250.50");
        CommonUtility.setAuth(server.state().openSession(agent));
        app.launch(DashboardActivity.class);
        app.waitUntil("the tiles", () -> app.visibleTexts().contains("Cash Withdrawal"));

        assertTrue(app.visibleTexts().contains(StartChainPart.DEMO_NAME));
        assertTrue(app.visibleTexts().contains("Rs. 18250.50"));
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList("Money Transfer", "Mobile Recharge")));
        assertEquals("18250.50", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.INIT_BALANCE, ""));
    }

    @Test
    public void endedSessionLogsOut() {
        CommonUtility.setAuth("a-token-the-server-no-longer-knows");
        app.launch(DashboardActivity.class);
        app.waitUntil("the logout message", () -> app.visibleTexts().contains("Your session has expired. Please log in again."));

        app.answerDialog("OK");
        assertEquals(LoginActivity.class.getName(), app.peekStarted().getComponent().getClassName());
    }
}
