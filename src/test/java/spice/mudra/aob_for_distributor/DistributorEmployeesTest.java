package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.aob_for_distributor.fragments.FragmentDashEmployees;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Job 48, from the README start: a distributor opens their own dashboard (the distributor button)
 * and one of their employees (the Employees tab hands the employee's associate id to the detail
 * screen) and deactivates them; the server records it and the button offers to activate them
 * again.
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
        // The agent is a distributor: the home init's flag that shows the dashboard's distributor button.
        agent.flags.put("physical_veri_flag", "distlead");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView employees() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentDashEmployees && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_users);
            }
        }
        return null;
    }

    @Test
    public void deactivatesAnEmployee() {
        app.logIn(server);
        app.waitUntil("the distributor button", () -> app.isShown(R.id.fabdistributer));
        app.tap(R.id.fabdistributer);
        app.followTo(AobDistributorDashboard.class);
        ViewPager pages = app.current().findViewById(R.id.viewPager);
        app.waitUntil("the tabs", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        app.settle();
        app.waitUntil("the employees", () -> employees() != null && employees().getChildCount() > 0);
        employees().getChildAt(0).findViewById(R.id.item_layout).performClick();
        TeamMemberDetailAfdScreen screen = app.followTo(TeamMemberDetailAfdScreen.class);
        app.waitUntil("the employee's details", () -> app.visibleTexts().contains("Ravi Kumar"));

        app.tap(R.id.tvdeactivate);
        OnboardingPart.Employee employee = OnboardingPart.employeesOf(agent).get("E" + agent.loginId + "1");
        app.waitUntil("the deactivation", () -> "DEACTIVE".equals(employee.status)
                && screen.getString(R.string.activate).contentEquals(((TextView) screen.findViewById(R.id.tvdeactivate)).getText()));
        assertEquals("DEACTIVE", FragmentDashEmployees.Companion.getEmpStatusChanged());
    }
}
