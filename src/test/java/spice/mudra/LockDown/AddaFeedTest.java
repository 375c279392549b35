package spice.mudra.LockDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.Lockdownengagment;
import spice.mudra.services.LockdownIntentService;
import spice.mudra.start.AppDriver;
import standin.GoldCommunityPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Job 45: the community feed (Adda), opened from the dashboard's Adda tile: the agent sees the
 * posts the server holds and likes one; the like reaches the server through the app's
 * background service.
 */
@RunWith(RobolectricTestRunner.class)
public class AddaFeedTest {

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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePostsAndSendsALike() {
        GoldCommunityPart.current.addPost("Spice Team", "Cash withdrawals are up this week");
        GoldCommunityPart.Post newest = GoldCommunityPart.current.addPost("Spice Team", "Share your story with other agents");

        app.logIn(server);
        app.openTile("Adda");
        app.followTo(Lockdownengagment.class);
        app.waitUntil("the posts", () -> app.visibleTexts().contains("Cash withdrawals are up this week"));
        assertTrue(app.describe(), app.visibleTexts().contains("Share your story with other agents"));

        RecyclerView feed = app.current().findViewById(R.id.recylerview);
        feed.getChildAt(0).findViewById(R.id.llLikes).performClick();
        app.settle();
        assertTrue(app.describe(), app.visibleTexts().contains("Like (1)"));

        Intent like = shadowOf(AppDriver.app()).getNextStartedService();
        while (like != null && (like.getComponent() == null || !LockdownIntentService.class.getName().equals(like.getComponent().getClassName()))) {
            like = shadowOf(AppDriver.app()).getNextStartedService();
        }
        assertEquals(newest.id, like.getStringExtra("postId"));
        Robolectric.buildIntentService(LockdownIntentService.class, like).create().handleIntent();
        // The agent likes under the client id the home init gave (kept as "client_id").
        String clientId = PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("client_id", "");
        assertTrue(!clientId.isEmpty());
        app.waitUntil("the like on the server", () -> newest.likedBy.contains(clientId));
    }
}
