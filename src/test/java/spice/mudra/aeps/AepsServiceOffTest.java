package spice.mudra.aeps;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * An agent whose cash withdrawal and balance enquiry are off, as cash deposit is for the demo
 * agent: each AEPS tab shows the home init's message and offers no capture button.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsServiceOffTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.flags.put("aeps_cw_enabled", "N");
        agent.flags.put("aeps_cw_message", "Cash withdrawal is not available for your account yet.");
        agent.flags.put("aeps_b_enabled", "N");
        agent.flags.put("aeps_b_message", "Balance enquiry is not available for your account yet.");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachServiceWhenOffOffersNoCapture() {
        app.openTile("Cash Withdrawal");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the withdrawal's message", () -> aeps.apiStatus && app.shows("Cash withdrawal is not available for your account yet."));
        assertFalse(app.findById(R.id.btnStartCapture).isShown());
        app.tap(R.id.llBalEnq);
        app.waitUntil("the balance enquiry's message", () -> app.shows("Balance enquiry is not available for your account yet."));
        assertFalse(app.findById(R.id.btnStartCapture).isShown());
        app.tap(R.id.llDeposit);
        app.waitUntil("the deposit's message", () -> app.shows("Cash deposit is not available for your account yet."));
        assertFalse(app.findById(R.id.btnStartCapture).isShown());
    }
}
