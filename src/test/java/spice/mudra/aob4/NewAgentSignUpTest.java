package spice.mudra.aob4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;

/**
 * Job 4: a new agent signs up from the login screen's join link: types a mobile number, gets an
 * OTP on it, types the OTP, and goes on to the onboarding screens with the onboarding reference
 * the server gave kept for the next start.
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
        // As LoginActivity's join link opens it.
        app.launch(AOBLeadGenerationActivity.class, new Intent(AppDriver.app(), AOBLeadGenerationActivity.class)
                .putExtra("leadURL", "").putExtra("benefits", ""));
        app.type(R.id.ed_cust_mobile, MOBILE);
        app.tap(R.id.pay_btn);

        app.waitUntil("the OTP screen", () -> {
            View field = app.current().findViewById(R.id.panNumberEditText);
            return field != null && field.isShown();
        });
        OnboardingPart.Lead lead = OnboardingPart.lead(MOBILE);
        app.type(R.id.panNumberEditText, server.state().lastOtp(MOBILE));
        app.tap(R.id.nextButton);

        app.waitUntil("the onboarding screen", () -> app.peekStarted() != null);
        Intent next = app.peekStarted();
        assertEquals(AOB4Dashboard.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, next.getStringExtra("mobile"));
        assertEquals(lead.ot, next.getStringExtra("ot"));
        assertTrue(lead.verified);
        assertEquals(lead.ot, PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("AGENT_OT", ""));
    }
}
