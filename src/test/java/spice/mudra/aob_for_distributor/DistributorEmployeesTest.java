package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.aob_for_distributor.fragments.FragmentDashEmployees;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Job 48: a distributor opens one of their employees (the dashboard's Employees tab hands the
 * employee's associate id to the detail screen) and deactivates them; the server records it and
 * the button offers to activate them again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DistributorEmployeesTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putString(Constants.BC_AGENT_ID_KEY, agent.bcAgentId)
                .putString("client_id", agent.loginId)
                .apply();
        CommonUtility.setAuth(server.state().openSession(agent));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deactivatesAnEmployee() {
        TeamMemberDetailAfdScreen.Companion.setAssociateId("E" + agent.loginId + "1");
        TeamMemberDetailAfdScreen screen = app.launch(TeamMemberDetailAfdScreen.class);
        app.waitUntil("the employee's details", () -> app.visibleTexts().contains("Ravi Kumar"));

        app.tap(R.id.tvdeactivate);
        OnboardingPart.Employee employee = OnboardingPart.employeesOf(agent).get("E" + agent.loginId + "1");
        app.waitUntil("the deactivation", () -> "DEACTIVE".equals(employee.status)
                && screen.getString(R.string.activate).contentEquals(((TextView) screen.findViewById(R.id.tvdeactivate)).getText()));
        assertEquals("DEACTIVE", FragmentDashEmployees.Companion.getEmpStatusChanged());
    }
}
