package spice.mudra.aob4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;

/**
 * Job 4, from the README start's login screen: a new agent signs up from its join link: types a
 * mobile number, gets an OTP on it, types the OTP, and goes on to the onboarding screens with the
 * onboarding reference the server gave kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewAgentSignUpTest {

    private static final String MOBILE = "9876512345";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewAgentVerifiesTheNumberAndGoesOnToOnboarding() {
        app.toLogin(name -> { });
        app.joinAs(server, MOBILE);

        Intent next = app.started(AOB4Dashboard.class);
        OnboardingPart.Lead lead = OnboardingPart.lead(MOBILE);
        assertEquals(MOBILE, next.getStringExtra("mobile"));
        assertEquals(lead.ot, next.getStringExtra("ot"));
        assertTrue(lead.verified);
        assertEquals(lead.ot, PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("AGENT_OT", ""));
    }
}
