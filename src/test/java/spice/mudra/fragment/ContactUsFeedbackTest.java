package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.calnoria.R;
import spice.mudra.activity.ContactusActivityNew;
import spice.mudra.start.AppDriver;
import standin.HelpProfilePart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Contact us after login, from the README start and the More tab's Contact us row: the agent's
 * feedback (the query form the home init offers) goes to the server, and the premium helpline
 * card gives a premium token for an expert's call back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactUsFeedbackTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ContactusActivityNew openContactUs() {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the contact row", () -> app.isShown(R.id.contactus));
        app.tap(R.id.contactus);
        ContactusActivityNew screen = app.followTo(ContactusActivityNew.class);
        app.waitUntil("the query button", () -> app.isShown(R.id.submit_contac));
        return screen;
    }

    /** The query form the Submit button opens, with this text typed. */
    private void writeQuery(String text) {
        app.tap(R.id.submit_contac);
        app.waitUntil("the query form", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.edit_query) != null);
        ((EditText) app.openDialog().findViewById(R.id.edit_query)).setText(text);
        app.answerDialog(app.current().getString(R.string.submit));
    }

    @Test
    public void theAgentsFeedbackIsSent() {
        openContactUs();
        writeQuery("The new receipts are easier to read");
        app.waitUntil("the thanks", () -> app.shows("Thank you for your feedback. Its reference is FB"));
        assertEquals(List.of("The new receipts are easier to read"), HelpProfilePart.current.feedback.get(agent.loginId));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void anEmptyFeedbackIsNotSent() {
        openContactUs();
        writeQuery("   ");
        assertEquals(app.current().getString(R.string.write_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(HelpProfilePart.current.feedback.isEmpty());
    }

    @Test
    public void thePremiumCardGivesAPremiumToken() {
        ContactusActivityNew screen = openContactUs();
        app.waitUntil("the premium card", () -> app.isShown(R.id.layoutPremiumGenrateToken) && app.shows("Get premium token"));
        app.tapText("Get premium token");
        FragmentActivity activity = screen;
        app.waitUntil("the token sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("GenerateTokenBottomSheet") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GenerateTokenBottomSheet")).getDialog() != null);
        Dialog sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GenerateTokenBottomSheet")).getDialog();
        app.waitUntil("the token", () -> textsOf(sheet).contains("An expert calls you on " + agent.mobile + "; quote this token"));
        assertTrue(textsOf(sheet).contains("Your premium token number"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    private static String textsOf(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(android.view.View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
