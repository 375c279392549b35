package spice.mudra.yblekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.aeps.RdDevice;
import spice.mudra.start.AppDriver;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;
import spice.mudra.yblekyc.activity.YBLeKYCHomeActivity;
import standin.EkycPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The agent's Yes Bank eKYC: from the dashboard's "Yes Bank eKYC" tile (onMCenterEkycClick) to the
 * bank's eKYC home, whose open module leads to the three steps: the agent's details (as the bank
 * holds them) send an OTP to the agent's mobile, the OTP opens the capture, and the agent's
 * Aadhaar number and finger, captured through the RD service, complete the eKYC.
 */
@RunWith(RobolectricTestRunner.class)
public class YblAgentEkycTest {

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
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fingerprintEkycCompletesTheThreeSteps() {
        app.openTile("Yes Bank eKYC");
        app.followTo(EKYCModuleActivity.class);
        app.waitUntil("the eKYC module", () -> app.visibleTexts().contains("Aadhaar eKYC"));
        app.tap(R.id.relView);

        app.followTo(YBLeKYCHomeActivity.class);
        app.tap(R.id.btnStartCapture);

        app.waitUntil("the OTP step", () -> app.isShown(R.id.otpView));
        app.type(R.id.otpView, server.state().lastOtp(agent.mobile));
        app.tap(R.id.btnVerifyOtp);

        app.waitUntil("the capture step", () -> app.isShown(R.id.edAdharNumber));
        app.type(R.id.edAdharNumber, "234567890124");
        app.tap(R.id.checkAddahr);
        app.tap(R.id.btnVerifyOtp);
        RdDevice.answer(app);

        String done = "Your Yes Bank eKYC is complete, " + agent.name;
        app.waitUntil("the eKYC result", () -> done.contentEquals(((TextView) app.current().findViewById(R.id.tvSuccessDesc)).getText()));
        assertTrue(EkycPart.yblRequests.values().stream().anyMatch(ekyc -> ekyc.completed && ekyc.agent.equals(agent.loginId)));
    }

    /** The capture step's VID choice (bioSelectionOptions "1#Aadhaar|2#VID") switches the step to a VID number. */
    @Test
    public void theVidChoiceAsksForAVidNumber() {
        app.openTile("Yes Bank eKYC");
        app.followTo(EKYCModuleActivity.class);
        app.waitUntil("the eKYC module", () -> app.visibleTexts().contains("Aadhaar eKYC"));
        app.tap(R.id.relView);

        app.followTo(YBLeKYCHomeActivity.class);
        app.tap(R.id.btnStartCapture);

        app.waitUntil("the OTP step", () -> app.isShown(R.id.otpView));
        app.type(R.id.otpView, server.state().lastOtp(agent.mobile));
        app.tap(R.id.btnVerifyOtp);

        app.waitUntil("the capture step", () -> app.isShown(R.id.edAdharNumber));
        app.tap(R.id.rbVID);
        app.type(R.id.edAdharNumber, "234567890125");
        app.tap(R.id.btnVerifyOtp);

        assertEquals(AppDriver.app().getString(R.string.valid_vid_number), ShadowToast.getTextOfLatestToast());
    }
}
