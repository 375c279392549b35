package spice.mudra.happyLoans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import in.calnoria.R;
import spice.mudra.activity.CommonSucessActivity;
import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.IIFLWebviewActivity;
import spice.mudra.activity.LoanCenterWebviewActivity;
import spice.mudra.activity.LoanOfflineXML_Tutorial;
import spice.mudra.activity.LoanUploadAadhaarXML;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.start.WebPermissionRequest;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

import static standin.PartnerServicesPart.partnerPage;

/**
 * From the dashboard's "Loans & Credit" tiles: each hands the agent on to its lender's
 * page (the app's web views, or the browser for the credit line and the BNPL QR); Udyam
 * registration goes on with the customer's offline KYC in the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTilesTest {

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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loansAndCreditTilesOpenTheLendersPages() {
        app.logIn(server);
        WebViewActivity kcc = opens("Kisan Credit Card", WebViewActivity.class);
        String kccPage = kcc.getIntent().getStringExtra("url");
        assertTrue(kccPage, kccPage.startsWith(partnerPage("KCC", "KCC01", agent) + "&session="));
        app.back();
        opensPage("Adhikari Loan", LoanCenterWebviewActivity.class, partnerPage("FAIRCENTRED", "LOAN", agent));
        opensPage("Daily EMI Loan", FlutterRedirectionWebview.class, partnerPage("DAILY_INSTALMENT_MODULE", "EMI", agent));
        opensBrowser("Credit Line", partnerPage("MSL_CREDIT", "CREDITLINE", agent));
        opensPage("Prepaid Advance", WebViewActivity.class, partnerPage("CREDIT_AUTOMATION", "PREPAID", agent));
        opensPage("Advance Credit", WebViewActivity.class, partnerPage("ADVANCE_CREDIT", "ADVANCE", agent));
        opensPage("Axis Gold Loan", WebViewActivity.class, partnerPage("AXIS_GOLD_LOAN", "GOLD", agent));
        opensBrowser("BNPL QR", Constants.BNPL_QR_URL);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void udyamRegistrationTakesTheCustomersOfflineKyc() throws Exception {
        File zip = new File(AppDriver.app().getCacheDir(), "offlineaadhaar.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("offlineaadhaar.xml"));
            out.write("<OfflinePaperlessKyc referenceId=\"1234\"/>".getBytes("UTF-8"));
            out.closeEntry();
        }
        app.logIn(server);
        IIFLWebviewActivity page = opens("Udyam Registration", IIFLWebviewActivity.class);
        assertEquals(partnerPage("UDHYAM_MODULE", "REGISTER", agent), page.getIntent().getStringExtra("url"));
        // The registration page asks the app for the customer's offline KYC.
        WebView web = page.findViewById(R.id.web_view);
        ((IIFLWebviewActivity.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("app")).initiateOKYC();
        app.followTo(LoanOfflineXML_Tutorial.class);
        app.tapText("Proceed");
        LoanUploadAadhaarXML upload = app.followTo(LoanUploadAadhaarXML.class);

        // The agent picks the customer's zip file (allowing the storage access asked for).
        app.tap(R.id.llay_1);
        app.allowRequestedPermissions();
        Intent chooser = app.takeStartedForResult().intent;
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        app.settle();
        assertEquals("offlineaadhaar.zip", ((android.widget.TextView) upload.findViewById(R.id.tv_fileName)).getText().toString());
        app.type(R.id.ed_first, "A");
        app.type(R.id.ed_second, "B");
        app.type(R.id.ed_third, "1");
        app.type(R.id.ed_forth, "2");
        app.tap(R.id.check_box);
        app.tap(R.id.btnProceed);

        app.followTo(CommonSucessActivity.class);
        app.waitUntil("the lender's answer", () -> app.shows("The customer's Aadhaar details are received."));
    }

    /** The loan's page is given the camera and location it asks for; another site shown in its web view is not. */
    @Test
    public void theDailyEmiPageAloneIsGivenTheCameraAndLocation() {
        app.logIn(server);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        WebView web = opens("Daily EMI Loan", FlutterRedirectionWebview.class).findViewById(R.id.web_view);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        WebPermissionRequest loan = new WebPermissionRequest(partnerPage("DAILY_INSTALMENT_MODULE", "EMI", agent));
        WebPermissionRequest other = new WebPermissionRequest("https://other.example/page");
        chrome.onPermissionRequest(loan);
        chrome.onPermissionRequest(other);
        boolean[] located = {true};
        chrome.onGeolocationPermissionsShowPrompt("https://other.example/", (origin, allow, retain) -> located[0] = allow);
        assertEquals("granted", loan.answer);
        assertEquals("denied", other.answer);
        assertFalse(located[0]);
    }

    /** Taps the tile and follows to the screen of this class that it opens. */
    private <T extends Activity> T opens(String tile, Class<T> screen) {
        app.openTile(tile);
        return app.followTo(screen);
    }

    /** The tile opens this screen with this page; back goes to the dashboard. */
    private void opensPage(String tile, Class<? extends Activity> screen, String page) {
        assertEquals(tile, page, opens(tile, screen).getIntent().getStringExtra("url"));
        app.back();
    }

    /** The tile opens this page in the phone's browser. */
    private void opensBrowser(String tile, String page) {
        app.openTile(tile);
        app.waitUntil("the browser for " + tile, () -> app.peekStarted() != null && Intent.ACTION_VIEW.equals(app.peekStarted().getAction()));
        Intent view = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(tile, Intent.ACTION_VIEW, view.getAction());
        assertEquals(tile, page, view.getDataString());
    }
}
