package spice.mudra.csp_profilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints;
import spice.mudra.moneytransfer.Dmt2TransferTest;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The survey after a transaction: with a survey waiting at the money transfer touch point, the
 * receipt of a DMT 2.0 transfer asks its first question; the agent picks an answer and submits
 * it, gets the next question and answers it too; the server keeps both answers, and after the
 * last one the receipt thanks the agent.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptSurveyTest {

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
        agent.surveys.put(SurveyTouchPoints.DMT.getId(), OnboardingPart.survey(7, "Help us serve you better",
                new String[] {"How easy was this transfer?", "Very easy", "Difficult"},
                new String[] {"Would you use it again?", "Yes", "No"}));
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answersTheSurveyOnTheTransferReceipt() {
        Dmt2TransferTest.sendToTheReceipt(app);

        app.waitUntil("the survey", () -> app.shows("How easy was this transfer?"));
        assertTrue(app.describe(), app.shows("Help us serve you better"));
        app.tapText("Very easy");
        app.tap(R.id.btnApply);
        app.waitUntil("the next question", () -> app.shows("Would you use it again?"));
        app.tapText("Yes");
        app.tap(R.id.btnApply);
        app.waitUntil("the thanks", () -> app.shows("Thank you for your feedback"));

        assertEquals(2, agent.surveyAnswers.size());
        JsonObject first = agent.surveyAnswers.get(0);
        assertEquals(71, first.get("question").getAsInt());
        assertEquals("Very easy", first.getAsJsonArray("answers").get(0).getAsString());
        assertEquals("Yes", agent.surveyAnswers.get(1).getAsJsonArray("answers").get(0).getAsString());
        assertTrue(agent.surveys.isEmpty());
        assertFalse(app.describe(), app.shows("Would you use it again?"));
        assertTrue(server.unanswered().toString(), server.unanswered().stream().noneMatch(path -> path.contains("profiling")));
    }
}
