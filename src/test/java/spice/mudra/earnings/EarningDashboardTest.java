package spice.mudra.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import spice.mudra.activity.EarningDashboardActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.custom_bar_chart.BarChart;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * From the dashboard's earnings tab (the home init switches it on): the earnings
 * dashboard: a tab for all services and one for each service the agent transacted in, and the
 * day chart with a bar for each of the last seven days; an ended session logs the agent out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EarningDashboardTest {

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

    /** The dashboard's earnings tab. */
    private EarningDashboardActivity tapEarningsTab() {
        app.tap(R.id.action_earnings);
        return app.followTo(EarningDashboardActivity.class);
    }

    @Test
    public void showsATabPerServiceAndTodaysBars() {
        WalletMoneyPart wallet = WalletMoneyPart.current;
        wallet.record(agent, new BigDecimal("299.00"), "Debit", "Mobile recharge 9876543210", "RECHARGE");
        wallet.record(agent, new BigDecimal("1200.00"), "Debit", "Electricity bill", "BBPS");
        wallet.record(agent, new BigDecimal("6.50"), "Credit", "Commission on recharge", "RECHARGE");

        app.logIn(server);
        EarningDashboardActivity screen = tapEarningsTab();
        TabLayout tabs = screen.findViewById(R.id.tab_layouts);
        app.waitUntil("the service tabs", () -> tabs.getTabCount() == 3);
        assertEquals("All", String.valueOf(tabs.getTabAt(0).getText()));
        List<String> services = new ArrayList<>();
        services.add(String.valueOf(tabs.getTabAt(1).getText()));
        services.add(String.valueOf(tabs.getTabAt(2).getText()));
        assertTrue(services.contains("RECHARGE"));
        assertTrue(services.contains("BBPS"));

        app.waitUntil("the day chart's bars", () -> chartWithData(screen.getWindow().getDecorView()) != null);
        BarChart chart = chartWithData(screen.getWindow().getDecorView());
        assertNotNull(chart);
        assertEquals(7, chart.getData().getEntryCount());
    }

    @Test
    public void showsTheMonthsMilestonesWithTheAgentsProgress() {
        WalletMoneyPart wallet = WalletMoneyPart.current;
        for (int i = 0; i < 6; i++) {
            wallet.record(agent, new BigDecimal("199.00"), "Debit", "Mobile recharge 98765432" + i + "0", "RECHARGE");
        }

        app.logIn(server);
        tapEarningsTab();
        app.waitUntil("the milestone offers", () -> app.visibleTexts().contains("Recharges this month"));
        assertTrue(app.describe(), app.visibleTexts().contains("Rs 120 cashback"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void anEndedSessionLogsOut() {
        app.logIn(server);
        // The server ends the agent's session (it timed out there).
        server.state().endSession(CommonUtility.getAuth());
        tapEarningsTab();
        app.followTo(LoginActivity.class);
    }

    /** The first chart on screen that has bars. */
    private static BarChart chartWithData(View view) {
        List<View> queue = new ArrayList<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View next = queue.remove(0);
            if (next instanceof BarChart && ((BarChart) next).getData() != null
                    && ((BarChart) next).getData().getEntryCount() > 0) {
                return (BarChart) next;
            }
            if (next instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) next).getChildCount(); i++) {
                    queue.add(((ViewGroup) next).getChildAt(i));
                }
            }
        }
        return null;
    }
}
