package spice.mudra.aob4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
 * From the README start: a new agent onboards from the login screen's join link (see
 * NewAgentOnboarding) and submits; once the server has verified the documents and created the
 * agent id, the app started again opens the status screen from the splash, which lists the
 * application's stages and offers the login.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AobStatusTest {

    private static final String MOBILE = "9876501234";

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

    private RecyclerView stages() {
        RecyclerView list = app.current().findViewById(R.id.recycler_view);
        app.waitUntil("the stages", () -> list.getAdapter() != null && list.getChildCount() == 3);
        return list;
    }

    @Test
    public void anApprovedApplicantGoesOnToLogin() throws Exception {
        new NewAgentOnboarding(app, server, MOBILE).all();
        stages();
        OnboardingPart.Application application = OnboardingPart.application(MOBILE);
        application.documentsVerified = true;
        application.approved = true;

        app.restart();
        app.followTo(AOBStatusActivity.class);
        RecyclerView list = stages();
        assertTrue(app.visibleTexts().contains("Agent ID created"));
        assertTrue(app.visibleTexts().contains(NewAgentOnboarding.NAME));

        View login = list.getChildAt(2).findViewById(R.id.baseboxLL);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        app.followTo(LoginActivity.class);
        assertEquals("[]", server.unanswered().toString());
    }
}
