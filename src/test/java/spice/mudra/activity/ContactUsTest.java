package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.HelpProfilePart;
import standin.StandInServer;

/**
 * Help before login, from the login screen: its e-mail row asks for an e-mail account and, when
 * the agent enters one by hand instead, takes the number to call back and a remark, which the
 * server answers; its Contact Us offers the helplines but no feedback, which needs a session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactUsTest {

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

    /** The login screen's e-mail row: the agent leaves the account choice and enters the e-mail by hand. */
    private void openEmailForm() {
        app.toLogin(name -> { });
        app.tap(R.id.llEmail);
        ShadowActivity.IntentForResult accounts = app.takeStartedForResult();
        shadowOf(app.current()).receiveResult(accounts.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        app.answerDialog(app.current().getString(R.string.email_manually));
        app.waitUntil("the e-mail form", () -> app.shows("Send"));
    }

    @Test
    public void anEmailRequestIsAnsweredWithTheCallBack() {
        openEmailForm();
        app.type(R.id.ed_email, "ramesh@shop.example");
        app.type(R.id.ed_mobile, "+91-9876543210");
        app.type(R.id.ed_remark, "Please call me about a new card reader");
        app.tap(R.id.btn_send);
        app.waitUntil("the answer", () -> app.shows("Thank you. Our team will call you on 9876543210 and write to ramesh@shop.example."));
        assertEquals("Please call me about a new card reader", HelpProfilePart.current.contactRequests.get(0).get("remarks").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void anEmailRequestNeedsAFullNumber() {
        openEmailForm();
        app.type(R.id.ed_email, "ramesh@shop.example");
        app.type(R.id.ed_mobile, "+91-98765");
        app.tap(R.id.btn_send);
        assertEquals(app.current().getString(R.string.digits_mbl), ShadowToast.getTextOfLatestToast());
        assertTrue(HelpProfilePart.current.contactRequests.isEmpty());
    }

    @Test
    public void anEmailRequestNeedsANumberThatDoesNotStartWithZero() {
        openEmailForm();
        app.type(R.id.ed_email, "ramesh@shop.example");
        app.type(R.id.ed_mobile, "+91-0987654321");
        app.tap(R.id.btn_send);
        assertEquals(app.current().getString(R.string.invalid_customer_num), ShadowToast.getTextOfLatestToast());
        assertTrue(HelpProfilePart.current.contactRequests.isEmpty());
    }

    @Test
    public void contactUsBeforeLoginHasNoFeedbackForm() {
        app.toLogin(name -> { });
        app.tap(R.id.contactus_button);
        app.followTo(ContactUsActivity.class);
        assertTrue(app.shows("Call our care helpline"));
        assertFalse(app.isShown(R.id.feedback));
        assertFalse(app.isShown(R.id.submit_contac));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
