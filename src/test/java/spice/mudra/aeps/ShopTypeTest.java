package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The Aadhaar Pay merchant's shop type (MCC), from the dashboard's "Aadhaar Pay" tile: an agent
 * who has none yet is shown the server's shop types as the screen opens, picks one, and the form
 * then names it under "Change MCC".
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTypeTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        // The agent has not told the bank its shop type yet.
        agent.flags.put("MCIF_", "Y");
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
        app.openTile("Aadhaar Pay");
        app.followTo(AadhaarPayBaseActivity.class);
        app.waitUntil("the shop types", () -> app.openDialog() != null && app.shows("Pharmacy"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theChosenShopTypeIsKeptAndShown() {
        app.tapText("Pharmacy");
        app.tap(R.id.btnApply);
        app.waitUntil("the confirmation", () -> app.isShown(R.id.btn_okay) || app.openDialog() != null && app.openDialog().findViewById(R.id.btn_okay) != null);
        app.tap(R.id.btn_okay);
        app.waitUntil("the shop type on the form", () -> app.isShown(R.id.tv_sub_category) && app.shows("Pharmacy"));
        assertEquals("2", agent.flags.get("MCC_CODE_"));
        assertEquals("N", agent.flags.get("MCIF_"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
