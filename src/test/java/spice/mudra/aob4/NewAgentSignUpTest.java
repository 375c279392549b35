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
import spice.mudra.activity.LoginActivity;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;

/**
 * Job 4, from the login screen: a new agent signs up from its join link: types a mobile number, gets an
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
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewAgentVerifiesTheNumberAndGoesOnToOnboarding() {
        app.launch(LoginActivity.class);
        app.waitUntil("the join link", () -> app.current().findViewById(R.id.joinLL).isShown());
        app.tap(R.id.partner_layout);
        app.followTo(AOBLeadGenerationActivity.class);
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
