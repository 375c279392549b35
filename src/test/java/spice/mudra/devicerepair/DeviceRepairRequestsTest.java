package spice.mudra.devicerepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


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
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Job 40, from the README start: in settings (the dashboard's "More" tab), "My repair devices" opens device
 * repair; its pending requests tab lists the agent's repair requests, and a request opens its
 * details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceRepairRequestsTest {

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

    private RecyclerView requests() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPendingRequest && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recTransaction);
            }
        }
        return null;
    }

    @Test
    public void listsThePendingRequestsAndOpensOne() {
        app.logIn(server);
        app.openSettings();
        app.waitUntil("the repair row", () -> app.isShown(R.id.myRepairDevices));
        app.tap(R.id.myRepairDevices);
        app.followTo(DeviceRepairActivity.class);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
        app.waitUntil("the pending requests", () -> requests() != null && requests().getChildCount() == 1);
        assertTrue(app.visibleTexts().toString().contains("MFS100-2211457"));

        requests().getChildAt(0).findViewById(R.id.relItemClick).performClick();
        app.started(DeviceRepairPendingRequestActivity.class);
        assertEquals("DR" + agent.loginId + "001", DeviceRepairPendingRequestActivity.Companion.getMApiData().getTicketId());
    }
}
