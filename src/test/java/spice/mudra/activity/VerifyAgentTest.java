package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.HelpProfilePart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * The physical verification of a retailer, from the README start and the dashboard's "Verify
 * agent" button: the agent enters one of the retailer's mobile numbers, the OTP sent to it proves
 * the agent is with the retailer, and the video verification follows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VerifyAgentTest {

    private StandInServer server;
    private State.Agent agent;
    private String retailer;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        retailer = WalletMoneyPart.current.settlements(agent).get(0).smaMobile;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void askForOtp(String mobile) {
        app.logIn(server);
        app.tap(R.id.btnVerifyAgent);
        app.followTo(CSPEnterMobileNumber.class);
        app.type(R.id.edtMobielNumber, mobile);
        app.tap(R.id.btnVerifyNumber);
    }

    @Test
    public void aRetailerIsVerifiedByTheOtpSentToThem() {
        askForOtp(retailer);
        app.followTo(CSPVerifyMobileNumber.class);
        app.waitUntil("the OTP note", () -> app.shows("We have sent an OTP to " + retailer));
        app.type(R.id.otpView, server.state().lastOtp(retailer));
        app.tap(R.id.llSendOTP);
        Intent video = app.started(DistributorVideoVerificationActivity.class);
        assertEquals(retailer, video.getStringExtra("MOBILENUMBER"));
        assertEquals(List.of(retailer), HelpProfilePart.current.verified.get(agent.loginId));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aWrongOtpLeavesTheRetailerUnverified() {
        askForOtp(retailer);
        app.followTo(CSPVerifyMobileNumber.class);
        String sent = server.state().lastOtp(retailer);
        app.type(R.id.otpView, sent.equals("000000") ? "111111" : "000000");
        app.tap(R.id.llSendOTP);
        app.waitUntil("the refusal", () -> app.shows("The OTP is not correct"));
        assertNull(HelpProfilePart.current.verified.get(agent.loginId));

        // The retailer reads out the right one.
        app.type(R.id.otpView, sent);
        app.tap(R.id.llSendOTP);
        app.started(DistributorVideoVerificationActivity.class);
    }

    @Test
    public void onlyTheAgentsRetailersCanBeVerified() {
        askForOtp("9700000001");
        app.waitUntil("the refusal", () -> app.shows("The number 9700000001 is not of one of your retailers"));
        assertNull(app.peekStarted());
    }
}
