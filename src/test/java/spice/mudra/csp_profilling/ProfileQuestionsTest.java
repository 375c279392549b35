package spice.mudra.csp_profilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.csp_profilling.activity.AboutMe;
import spice.mudra.csp_profilling.activity.CspProfilingActivity;
import spice.mudra.csp_profilling.activity.SuccessProfile;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the README start: in settings (the dashboard's "More" tab), "About me" lists the agent's profile
 * questions; an unanswered one opens the profiling pager on it, the agent picks an answer and goes
 * through the pages, and the last page submits the answers, which the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileQuestionsTest {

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

    /** The pager page that shows this question. */
    private View page(CspProfilingActivity screen, String question) {
        ViewGroup pager = screen.banner_pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = pager.getChildAt(i).findViewById(R.id.questTV);
            if (text != null && question.contentEquals(text.getText())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("No page for " + question + " on " + app.describe());
    }

    @Test
    public void answersAQuestionFromAboutMe() {
        app.logIn(server);
        app.openSettings();
        app.waitUntil("the About me row", () -> app.isShown(R.id.about_me));
        app.tap(R.id.about_me);
        app.followTo(AboutMe.class);
        RecyclerView list = app.current().findViewById(R.id.recylerview);
        app.waitUntil("the questions", () -> list.getAdapter() != null && list.getChildCount() == 3);
        assertTrue(app.visibleTexts().contains("How many customers visit your shop in a day?"));

        list.getChildAt(0).findViewById(R.id.card).performClick();
        CspProfilingActivity screen = app.followTo(CspProfilingActivity.class);
        app.waitUntil("the question pages", () -> screen.banner_pager.getAdapter() != null
                && screen.banner_pager.getChildCount() > 0);

        app.tapText("20 to 50");
        String[] questions = {"How many customers visit your shop in a day?", "Which services do you offer?",
                "What is the main business of your shop?"};
        for (String question : questions) {
            page(screen, question).findViewById(R.id.nextBT).performClick();
            app.settle();
        }

        app.followTo(SuccessProfile.class);
        JsonArray saved = OnboardingPart.questionsOf(agent);
        JsonObject first = saved.get(0).getAsJsonObject();
        assertEquals("True", first.get("is_answered").getAsString());
        assertEquals("True", first.getAsJsonArray("optionsList").get(1).getAsJsonObject().get("isSelected").getAsString());
        assertEquals("False", saved.get(1).getAsJsonObject().get("is_answered").getAsString());
        assertEquals(30, OnboardingPart.answeredWeightage(saved));
    }
}
