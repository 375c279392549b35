package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.util.function.Predicate;

import in.calnoria.R;
import spice.mudra.activity.CMSWebViewActivity;
import spice.mudra.activity.IRCTCConfirmationActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.activity.YouTubeBottomSheet;
import spice.mudra.bbps.StandInCalls;
import spice.mudra.start.AppDriver;
import spice.mudra.start.WebPermissionRequest;
import spice.mudra.utils.Constants;
import standin.RechargeBillPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The dashboard's travel and collection tiles (flights and hotels by TBO or the travel partner,
 * the PAN card, the IRCTC agent ID, cash collection), each from the README start; and the two of
 * them whose job goes on in the app's own screens: the PAN card's intro and the IRCTC ID's status.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelAndCollectionTilesTest {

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

    @Test
    public void eachTileOpensItsService() {
        app.logIn(server);
        buyIrctcId();
        open("Flights", "the TBO flight page", browser(Constants.CORE_URL_KYC + "tbo/flight?session="));
        open("Hotels", "the TBO hotel page", browser(Constants.CORE_URL_KYC + "tbo/hotel?session="));
        open("Apply PAN Card", "the PAN card intro", screen(YouTubeBottomSheet.class, "URL", Constants.CORE_URL_OTP_TEMP + "pan/apply"));
        String travelPage = Constants.QUADALIN_CORE_URL + "partner/" + RechargeBillPart.TRAVEL_SERVICE + "/";
        for (String tile : new String[]{"Travel Booking", "Flight Booking", "Hotel Booking"}) {
            open(tile, "the travel partner's page", screen(WebViewActivity.class, "url", travelPage));
        }
        open("IRCTC", "the IRCTC ID's status", screen(IRCTCConfirmationActivity.class, "action", "IRCTCOTPSTATUS"));
        open("Cash Collection", "the cash collection page", screen(CMSWebViewActivity.class, "url", "<html>"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The cash collection screen shows the form that posts the agent's token to the collection partner's page. */
    @Test
    public void theCashCollectionScreenShowsItsFormToThePartner() {
        app.logIn(server);
        app.openTile("Cash Collection");
        WebView web = app.followTo(CMSWebViewActivity.class).findViewById(R.id.web_view);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), page != null && page.data.contains("action='" + Constants.CMS_URL + "/collect'"));
    }

    /** The collection partner's page is given the camera it asks for; another site shown in its web view is not. */
    @Test
    public void theCashCollectionPageAloneIsGivenTheCamera() {
        app.logIn(server);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        app.openTile("Cash Collection");
        WebView web = app.followTo(CMSWebViewActivity.class).findViewById(R.id.web_view);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        WebPermissionRequest collection = new WebPermissionRequest(Constants.CMS_URL + "/collect");
        WebPermissionRequest other = new WebPermissionRequest("https://other.example/page");
        chrome.onPermissionRequest(collection);
        chrome.onPermissionRequest(other);
        assertEquals("granted", collection.answer);
        assertEquals("denied", other.answer);
    }

    @Test
    public void aPanCardIsAppliedForAfterItsIntroduction() {
        app.logIn(server);
        app.openTile("Apply PAN Card");
        app.followTo(YouTubeBottomSheet.class);
        assertTrue(app.visibleTexts().contains("Apply for a PAN card"));
        app.tapText("Don't show this again");
        app.tapText("Proceed");
        String page = Constants.CORE_URL_OTP_TEMP + "pan/apply?agent=" + agent.bcAgentId;
        assertEquals(page, shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());

        // Once the agent has asked not to see it again, the tile goes straight to the page.
        app.returnToPrevious();
        open("Apply PAN Card", "the PAN card page", browser(page));
    }

    @Test
    public void theIrctcTileShowsTheStatusOfTheAgentsId() {
        app.logIn(server);
        buyIrctcId();
        app.openTile("IRCTC");
        app.followTo(IRCTCConfirmationActivity.class);
        app.waitUntil("the request", () -> app.shows("is in progress"));
        assertTrue(app.visibleTexts().contains(RechargeBillPart.IRCTC_PRODUCT));
        assertTrue(app.shows("Activation in progress for IMEI 356938035643809"));

        app.tap(R.id.tvCall);
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + RechargeBillPart.IRCTC_HELPLINE, dial.getDataString());
    }

    @Test
    public void anAgentWhoseFlightsGoToTheTravelPartnerGetsItsPage() {
        agent.flags.put("flight_redirection", standin.ServicesRestPart.YATRA);
        app.logIn(server);
        String page = Constants.QUADALIN_CORE_URL + "partner/" + standin.ServicesRestPart.YATRA + "/FLIGHT?agent=" + agent.bcAgentId;
        open("Flights", "the travel partner's flight page", screen(YouTubeBottomSheet.class, "URL", page));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The agent's IRCTC agent ID, bought earlier in the partner's pages for this handset. */
    private static void buyIrctcId() {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("productId", "564");
        purchase.addProperty("imei", "356938035643809");
        purchase.addProperty("action", "IRCTCOTPTRANSACT");
        StandInCalls.post(Constants.TDS_CERTFICATE + "irctc/subscription", purchase);
    }

    /** Taps the tile and takes what the app starts for it, once it is what is expected. */
    private void open(String tile, String what, Predicate<Intent> expected) {
        app.openTile(tile);
        app.waitUntil(what, () -> app.peekStarted() != null && expected.test(app.peekStarted()));
        shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    private static Predicate<Intent> browser(String page) {
        return intent -> Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString().startsWith(page);
    }

    private static Predicate<Intent> screen(Class<?> screen, String extra, String value) {
        return intent -> intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())
                && String.valueOf(intent.getStringExtra(extra)).contains(value);
    }
}
