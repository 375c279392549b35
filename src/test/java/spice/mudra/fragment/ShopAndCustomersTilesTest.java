package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.IIFLWebviewActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.start.AppDriver;
import standin.PartnerServicesPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * The dashboard's "Shop and Customers" tiles, each tapped from the start: FINO money transfer
 * opens the transfer module through FINO, card sale the reader choice, and the Grahak loans, the
 * consumer app, inventory and the online shop the page that the service redirect gives for the
 * agent, each in the web view its service is shown in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAndCustomersTilesTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTileOpensItsService() {
        app.openTile("Fino Money Transfer");
        assertTrue(app.followTo(NewMoneyTransferModule.class).getIntent().getBooleanExtra("FINO", false));
        // Back first leaves the module's sender screen (on the module's back stack), then the module.
        app.current().onBackPressed();
        app.back();
        app.openTile("Card Sale");
        app.followTo(MPOSDeviceSelection.class);
        app.back();

        page("Grahak Loan Consent", IIFLWebviewActivity.class, "GRAHAKLOANRED", "CONSENT");
        page("Grahak Loan", IIFLWebviewActivity.class, "GRAHAKLOANRED", "LOAN");
        page("Consumer App", WebViewActivity.class, "CONSUMERAPP", "HOME");
        page("Inventory", WebViewActivity.class, "INVENTORY", "STOCK");
        page("Smart Shop", FlutterRedirectionWebview.class, "SMARTSHOPRED", "HOME");
        assertTrue("unanswered: " + server.unanswered(), server.unanswered().isEmpty());
    }

    /** Taps the tile and checks that this screen shows the agent's page of this service. */
    private void page(String tile, Class<? extends Activity> screen, String service, String subService) {
        app.openTile(tile);
        Activity web = app.followTo(screen);
        app.waitUntil("the page of " + tile, () -> AppDriver.loadedPage(web) != null);
        assertEquals(PartnerServicesPart.partnerPage(service, subService, server.state().agent(StartChainPart.DEMO_LOGIN_ID)),
                AppDriver.loadedPage(web));
        app.back();
    }
}
