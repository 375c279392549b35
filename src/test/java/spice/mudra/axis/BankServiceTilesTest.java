package spice.mudra.axis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.axis.activity.AxisSmsServicesScreen;
import spice.mudra.axis.activity.check_status.ActivityStatusCheck;
import spice.mudra.axis.activity.newactivity.ActivityIntroAxis;
import spice.mudra.nsdl.activity.check_status.ActivityStatusCheckNsdl;
import spice.mudra.nsdl.activity.esign.WebviewActivityNsdlEsign;
import spice.mudra.nsdl.activity.history.ActivityNsdlHistory;
import spice.mudra.spicepayqrscan.SpicePayQRMainActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.upipos.payment.AccceptPaymentMainActivity;
import spice.mudra.upiwithdraw.activity.UPIWithdrawIntroActivity;
import spice.mudra.utils.Constants;
import standin.BankProductsPart;
import standin.PartnerServicesPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * The bank products' other dashboard services (the tile groups "Bank Account Services" and "UPI
 * Services"): from the start, each tile opens the screen or page that its handler opens; the
 * agent signs his NSDL declaration from its tile.
 */
@RunWith(RobolectricTestRunner.class)
public class BankServiceTilesTest {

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

    /** Taps the tile (a moment after the last tap, as a person does) and follows to its screen. */
    private <T extends Activity> T open(String tile, Class<T> screen) {
        app.advance(Duration.ofSeconds(1));
        app.openTile(tile);
        return app.followTo(screen);
    }

    private void backToDashboard() {
        while (!(app.current() instanceof DashboardActivity)) {
            app.back();
        }
    }


    @Test
    public void bankAccountServicesOpenTheirScreens() {
        open("NSDL Account Status", ActivityStatusCheckNsdl.class);
        assertTrue(app.shows("View Status & Insta Kit"));
        backToDashboard();
        open("NSDL Account History", ActivityNsdlHistory.class);
        app.waitUntil("the empty history", () -> app.isShown(in.calnoria.R.id.empty));
        backToDashboard();
        Activity esign = open("NSDL eSign", WebviewActivityNsdlEsign.class);
        assertTrue(AppDriver.loadedPage(esign), AppDriver.loadedPage(esign).startsWith(Constants.CORE_URL_NSDL_CASA + "esign/page/"));
        backToDashboard();
        open("Axis Account Status", ActivityStatusCheck.class);
        backToDashboard();
        ActivityIntroAxis intro = open("Axis Current Account", ActivityIntroAxis.class);
        assertEquals("CA", intro.getIntent().getStringExtra("type"));
        backToDashboard();
        open("Axis SMS Banking", AxisSmsServicesScreen.class);
        app.waitUntil("the SMS services", () -> app.shows("Balance enquiry"));
        backToDashboard();
        Activity online = open("Axis Account Online", WebViewActivity.class);
        assertEquals(PartnerServicesPart.partnerPage("AXISACCOUNT", "CURRENT", server.state().agent(StartChainPart.DEMO_LOGIN_ID)), AppDriver.loadedPage(online));
        backToDashboard();
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The Axis status tile tells, by the customer's mobile, the step the application waits at. */
    @Test
    public void theAxisStatusTellsTheStepAnApplicationWaitsAt() {
        BankProductsPart.AxisApplication application = BankProductsPart.current.axisApplication("9822005566", "SA", "CDD");
        open("Axis Account Status", ActivityStatusCheck.class);
        app.type(in.calnoria.R.id.editTextMobileNoET, "9822005566");
        app.tap(in.calnoria.R.id.btnSubmit);
        app.waitUntil("the status", () -> app.shows("Application " + application.aplRefId + " of " + application.applied + ": Aadhaar link pending"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The agent signs his NSDL declaration on the eSign page; the bank keeps it, and the tile then says so. */
    @Test
    public void theAgentSignsTheNsdlDeclaration() {
        Activity esign = open("NSDL eSign", WebviewActivityNsdlEsign.class);
        // The eSign page sends the agent, once signed, back to its return address.
        WebView page = esign.findViewById(in.calnoria.R.id.web_view);
        shadowOf(page).getWebViewClient().onPageFinished(page, BankProductsPart.nsdlEsignReturn(AppDriver.loadedPage(esign)));
        app.waitUntil("the eSign page to close", esign::isFinishing);
        app.back();

        app.advance(Duration.ofSeconds(1));
        app.openTile("NSDL eSign");
        app.waitUntil("the signed declaration", () -> app.shows("Your NSDL declaration is already signed"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void upiServicesOpenTheirScreens() {
        open("Accept UPI Payments", AccceptPaymentMainActivity.class);
        app.waitUntil("the agent's UPI id", () -> app.shows("ag100234@agents"));
        backToDashboard();
        Activity intro = open("UPI Cash Withdrawal", UPIWithdrawIntroActivity.class);
        assertEquals(Constants.UPI_CW_URL + "intro", AppDriver.loadedPage(intro));
        backToDashboard();
        Activity referral = open("SpicePay Referral", SpicePayQRMainActivity.class);
        assertEquals(Constants.QUADALIN_CORE_URL + "spay/referral/page", AppDriver.loadedPage(referral));
        assertTrue(app.shows("Proceed with refer & earn"));
        backToDashboard();
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
