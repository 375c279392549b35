package spice.mudra.rekyc2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.RekycPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Job 20: the agent's re-KYC, opened the way the offline re-KYC sheet opens it. The dashboard
 * loads its settings and the agent's details, shows the step after the last one done and keeps
 * the later ones locked; with every step done the agent submits and the status screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RekycDashboardTest {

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
        CommonUtility.setAuth(server.state().openSession(agent));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RekycDashboard open() {
        Intent intent = new Intent(AppDriver.app(), RekycDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        RekycDashboard dashboard = app.launch(RekycDashboard.class, intent);
        app.waitUntil("the agent's re-KYC details", () -> dashboard.fetchModel != null);
        return dashboard;
    }

    @Test
    public void theCompletedReKycIsSubmittedAndTheStatusFollows() {
        RekycPart.setStage(agent, RekycPart.LAST_STEP);
        RekycDashboard dashboard = open();
        assertEquals(View.VISIBLE, dashboard.binding.buttonLL.getVisibility());

        app.tap(R.id.submitBT);

        app.waitUntil("the status screen", () -> app.peekStarted() != null);
        assertEquals(RekycStatusDetailsActivity.class.getName(), app.peekStarted().getComponent().getClassName());
        assertTrue(RekycPart.isSubmitted(agent));
    }

    @Test
    public void onlyTheStepAfterTheLastOneDoneOpens() {
        RekycPart.setStage(agent, 1);
        RekycDashboard dashboard = open();

        assertEquals(View.GONE, dashboard.binding.panboxLL.getVisibility());
        assertEquals(View.VISIBLE, dashboard.binding.poaboxLL.getVisibility());
        assertEquals(View.GONE, dashboard.binding.workboxLL.getVisibility());
        assertEquals(View.GONE, dashboard.binding.buttonLL.getVisibility());

        app.tap(R.id.poaproceed);
        app.waitUntil("the address proofs", () -> app.visibleTexts().contains("Voter ID"));
        assertFalse(RekycPart.isSubmitted(agent));
    }
}
