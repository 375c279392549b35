package spice.mudra.aob4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.activity.LoginActivity;
import spice.mudra.start.AppDriver;
import standin.AgentOnboardingPart;
import standin.OnboardingPart;
import standin.StandInServer;

/**
 * From the README start's login screen: a new agent signs up from its join link
 * (types a mobile number, gets an OTP on it, types the OTP), goes through every step of the
 * onboarding dashboard (see NewAgentOnboarding) and submits: the status screen shows the
 * application in the name typed in the first step, and its back logs the agent out.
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
    public void aNewAgentOnboardsFromTheJoinLinkToTheStatusScreen() throws Exception {
        new NewAgentOnboarding(app, server, MOBILE).all();
        assertTrue(app.visibleTexts().contains(NewAgentOnboarding.NAME));

        // What each step sent is what the server keeps.
        AgentOnboardingPart.Form form = AgentOnboardingPart.form(MOBILE);
        assertEquals(NewAgentOnboarding.NAME, form.agent.get("basicDetailName").getAsString());
        assertEquals("14/03/1990", form.agent.get("basicDetailDob").getAsString());
        assertEquals("Female", form.agent.get("basicDetailGender").getAsString());
        assertEquals("INDIVIDUAL", form.agent.get("entityType").getAsString());
        assertEquals(NewAgentOnboarding.SHOP, form.workplace.get("shoName").getAsString());
        assertEquals("26.8467", form.workplace.get("wpShopLat").getAsString());
        assertEquals(NewAgentOnboarding.DISTRIBUTOR_ID, form.agent.get("distId").getAsString());
        assertEquals(NewAgentOnboarding.PAN, form.agent.get("panNumber").getAsString());
        assertEquals("Aadhaar Card", form.agent.get("proofName").getAsString());
        assertEquals(NewAgentOnboarding.AADHAAR_DIGITS, form.agent.get("proofNo").getAsString());
        assertEquals(NewAgentOnboarding.ACCOUNT, form.bank.get("accountNo").getAsString());
        assertEquals("State Bank of India", form.bank.get("bankName").getAsString());
        assertEquals("Y", form.agent.get("videoPath").getAsString());
        assertEquals(NewAgentOnboarding.OTHER_BUSINESS, form.answers.get(1).getAsJsonObject().getAsJsonArray("answers").get(0).getAsString());
        assertEquals(8, form.stage);

        // The status screen's back asks to log out; the onboarding reference then no longer works.
        app.current().onBackPressed();
        app.answerDialog(app.current().getString(R.string.ok));
        app.followTo(LoginActivity.class);
        assertFalse(OnboardingPart.lead(MOBILE).verified);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("AGENT_OT", ""));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aProprietorshipSendsItsFirmAndRegistrationCertificate() {
        NewAgentOnboarding onboarding = new NewAgentOnboarding(app, server, MOBILE);
        onboarding.join();
        onboarding.basicDetailsOfAFirm("Asha Traders");

        AgentOnboardingPart.Form form = AgentOnboardingPart.form(MOBILE);
        assertEquals("PROPRIETORSHIP", form.agent.get("entityType").getAsString());
        assertEquals("Asha Traders", form.agent.get("nameOfFirm").getAsString());
        assertEquals("SHOP_REGISTRATION", form.agent.get("entityProofName1").getAsString());
        assertEquals(1, form.stage);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void anUnknownDistributorIsRefusedAndTheAgentGoesOnWithoutOne() throws Exception {
        NewAgentOnboarding onboarding = new NewAgentOnboarding(app, server, MOBILE);
        AOB4Dashboard dashboard = onboarding.join();
        onboarding.basicDetails();
        onboarding.workplace();
        app.tap(R.id.distproceed);
        app.waitUntil("the distributor form", () -> app.isShown(R.id.enterDistributorID));
        app.type(R.id.enterDistributorID, "999999");
        app.tap(R.id.procedLL);
        app.waitUntil("the refusal", () -> app.shows("No distributor has the ID 999999"));
        app.answerDialog(app.current().getString(R.string.ok));
        assertEquals(2, AgentOnboardingPart.form(MOBILE).stage);

        app.tap(R.id.donthave);
        app.waitUntil("the PAN step", () -> dashboard.binding.panboxLL.getVisibility() == android.view.View.VISIBLE);
        assertFalse(AgentOnboardingPart.form(MOBILE).agent.has("distId"));
        assertEquals(3, AgentOnboardingPart.form(MOBILE).stage);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aWrongOtpDoesNotSubmitTheApplication() throws Exception {
        NewAgentOnboarding onboarding = new NewAgentOnboarding(app, server, MOBILE);
        onboarding.allSteps();
        onboarding.toTheOtp();
        String wrong = server.state().lastOtp(MOBILE).equals("000000") ? "111111" : "000000";
        app.type(R.id.otp_view, wrong);
        app.tap(R.id.proceed);

        app.waitUntil("the refusal", () -> app.shows("The OTP is not correct"));
        assertTrue(app.current() instanceof AOB4Dashboard);
        assertNull(OnboardingPart.application(MOBILE));
        assertFalse(AgentOnboardingPart.form(MOBILE).creditOtpConfirmed);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void anEmptyShopNameIsRefused() {
        NewAgentOnboarding onboarding = new NewAgentOnboarding(app, server, MOBILE);
        onboarding.join();
        onboarding.basicDetails();
        onboarding.signedWorkplace();
        app.type(R.id.edshopname, "");
        app.tap(R.id.proceedLL);

        assertEquals(app.current().getString(R.string.please_enter_shop_name_val), ShadowToast.getTextOfLatestToast());
        assertTrue(app.isShown(R.id.edshopname));
        assertFalse(app.findById(R.id.btnGetMoreBusiness) != null && app.findById(R.id.btnGetMoreBusiness).isShown());
        assertEquals(1, AgentOnboardingPart.form(MOBILE).stage);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void theBasicDetailsAreNotSentWithoutALivePhoto() {
        new NewAgentOnboarding(app, server, MOBILE).join();
        app.tap(R.id.newbasicproceed);
        app.waitUntil("the basic details form", () -> app.isShown(R.id.edname));
        app.type(R.id.edname, NewAgentOnboarding.NAME);
        ((Spinner) app.findById(R.id.entity_type)).setSelection(1);
        app.settle();
        app.tap(R.id.proceed);

        assertEquals(app.current().getString(R.string.click_selfie), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().stream().noneMatch(entry -> entry.contains("basicDetail")));
        assertEquals(0, AgentOnboardingPart.form(MOBILE).stage);
        assertEquals("[]", server.unanswered().toString());
    }

    /** The mobile number screen closed at once shows no instructions over the closed screen. */
    @Test
    public void theMobileNumberScreenClosedAtOnceShowsNoInstructions() {
        app.toLogin(name -> { });
        app.waitUntil("the join link", () -> app.isShown(R.id.joinLL));
        app.tap(R.id.partner_layout);
        app.followTo(AOBLeadGenerationActivity.class);
        app.tap(R.id.mainLL);
        app.followTo(Aob_MobileNumber.class);
        app.back();
        app.advance(java.time.Duration.ofSeconds(1));

        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.recylerview) != null));
    }
}
