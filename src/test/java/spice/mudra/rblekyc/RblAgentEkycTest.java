package spice.mudra.rblekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.RdDevice;
import spice.mudra.rblekyc.activity.RBLEkycBiometricActivity;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.rblekyc.activity.RblEkycBioDetailsActivity;
import spice.mudra.rblekyc.activity.RblEkycSuccessActivity;
import spice.mudra.start.AppDriver;
import standin.EkycPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * The agent's RBL eKYC, from the dashboard's "Agent eKYC" tile (onAgentEKycClick, with the
 * service switched on) to the intro screen: the eKYC home loads, Proceed opens the bank's onboarding page, the page hands back to the biometric
 * screen, the agent's finger is captured through the RD service, the Aadhaar details come back,
 * and their confirmation ends on the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RblAgentEkycTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fingerprintEkycEndsOnTheSuccessScreen() {
        String reference = captureTheFinger();
        app.tap(R.id.btnProceed);

        app.followTo(RblEkycSuccessActivity.class);
        assertTrue(EkycPart.rblRequests.get(reference).completed);
        assertEquals("eKYC completed", String.valueOf(((android.widget.TextView) app.current().findViewById(R.id.tvMessageHeading)).getText()));
        assertTrue(server.unanswered().isEmpty());
    }

    /** The bank offers one device only: the capture goes through it. */
    @Test
    public void aSingleDeviceOfferedCapturesTheFinger() {
        EkycPart.rblBioDevices = "Mantra#MANTRA#1";
        captureTheFinger();
    }

    /** The bank asks this agent's consent by OTP on its page; the page's Status then ends the eKYC. */
    @Test
    public void consentByOtpEndsOnTheSuccessScreenThroughTheStatus() {
        EkycPart.rblConsentByOtp.add(StartChainPart.DEMO_LOGIN_ID);
        String reference = captureTheFinger();
        app.tap(R.id.btnProceed);

        app.followTo(WebViewActivity.class);
        assertFalse(EkycPart.rblRequests.get(reference).completed);
        EkycPart.rblRequests.get(reference).consented = true; // the agent's OTP, entered on the bank's page
        app.tap(R.id.tvStatus);

        app.followTo(RblEkycSuccessActivity.class);
        assertTrue(EkycPart.rblRequests.get(reference).completed);
        assertEquals("eKYC completed", String.valueOf(((android.widget.TextView) app.current().findViewById(R.id.tvMessageHeading)).getText()));
        assertTrue(server.unanswered().isEmpty());
    }

    /** From the tile through the bank's onboarding page to the captured Aadhaar details. */
    private String captureTheFinger() {
        app.openTile("Agent eKYC");
        app.followTo(RBLekycIntroActivity.class);
        app.waitUntil("the eKYC home", () -> app.current().findViewById(R.id.btnProceed).isEnabled());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Complete your eKYC with RBL Bank"));
        app.tap(R.id.btnProceed);

        // The bank's onboarding page, which hands back to the app through its script interface.
        WebViewActivity page = app.followTo(WebViewActivity.class);
        String reference = Uri.parse(page.getIntent().getStringExtra("url")).getQueryParameter("uniqueRefNo");
        assertTrue(EkycPart.rblRequests.containsKey(reference));
        WebView web = page.findViewById(R.id.web_view);
        ((WebViewActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("app")).rblRedirectionEkyc(reference, "");
        app.settle();

        app.followTo(RBLEkycBiometricActivity.class);
        app.tap(R.id.checkAddahr);
        app.tap(R.id.btnStartCapture);
        RdDevice.answer(app);

        app.followTo(RblEkycBioDetailsActivity.class);
        assertTrue(EkycPart.rblRequests.get(reference).captured);
        return reference;
    }
}
