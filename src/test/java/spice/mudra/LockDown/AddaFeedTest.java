package spice.mudra.LockDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.calnoria.R;
import spice.mudra.Lockdownengagment;
import spice.mudra.activity.CommentAddaActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.story.StoryDynamicActivity;
import spice.mudra.services.LockdownIntentService;
import spice.mudra.start.AppDriver;
import standin.GoldCommunityPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The community feed (Adda), opened from the dashboard's Adda tile: the agent sees the
 * posts the server holds and likes one; the like reaches the server through the app's
 * background service. The agent comments on a post and finds the comment again, watches the
 * thought of the day among its stories (the view is counted), plays a video post (the play is
 * counted) and answers a poll.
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
    /** The dashboard's Adda tile: the feed, once it shows this text. */
    private void openFeed(String shown) {
        app.openTile("Adda");
        app.followTo(Lockdownengagment.class);
        app.waitUntil(shown, () -> app.visibleTexts().contains(shown));
    }

    /** The feed's row that shows this text. */
    private View row(String text) {
        RecyclerView feed = app.current().findViewById(R.id.recylerview);
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (shows(feed.getChildAt(i), text)) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("No row showing " + text + " on " + app.describe());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the feed's background service on the requests the screen handed it, as the system does. */
    private void runFeedService() {
        Intent next = shadowOf(AppDriver.app()).getNextStartedService();
        for (; next != null; next = shadowOf(AppDriver.app()).getNextStartedService()) {
            if (next.getComponent() != null && LockdownIntentService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildIntentService(LockdownIntentService.class, next).create().handleIntent();
            }
        }
    }

    private static String clientId() {
        return PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("client_id", "");
    }

    @Test
    public void commentsOnAPostAndSeesItAgain() {
        GoldCommunityPart.Post post = GoldCommunityPart.current.addPost("Spice Team", "How do you keep cash for the day?");
        app.logIn(server);
        openFeed("How do you keep cash for the day?");
        row("How do you keep cash for the day?").findViewById(R.id.llComments).performClick();
        app.followTo(CommentAddaActivity.class);
        app.waitUntil("the empty thread", () -> app.isShown(R.id.tvCommentsNo));

        app.type(R.id.edComments, "I keep it in two lockers");
        app.tap(R.id.ivSend);
        app.waitUntil("the comment on the server", () -> post.comments.size() == 1);
        assertEquals("I keep it in two lockers", post.comments.get(0)[2]);
        assertTrue(app.describe(), app.visibleTexts().contains("I keep it in two lockers"));
        assertEquals("", ((EditText) app.current().findViewById(R.id.edComments)).getText().toString());

        app.tap(R.id.ivBackButton);
        app.returnToPrevious();
        app.waitUntil("the count", () -> app.visibleTexts().contains("Comments (1)"));
        row("How do you keep cash for the day?").findViewById(R.id.llComments).performClick();
        app.followTo(CommentAddaActivity.class);
        app.waitUntil("the comment fetched", () -> app.visibleTexts().contains("I keep it in two lockers"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        GoldCommunityPart.Post post = GoldCommunityPart.current.addPost("Spice Team", "Share a tip");
        app.logIn(server);
        openFeed("Share a tip");
        row("Share a tip").findViewById(R.id.llComments).performClick();
        app.followTo(CommentAddaActivity.class);
        app.waitUntil("the empty thread", () -> app.isShown(R.id.tvCommentsNo));
        app.tap(R.id.ivSend);
        assertEquals(AppDriver.app().getString(R.string.enter_comments), ShadowToast.getTextOfLatestToast());
        assertTrue(post.comments.isEmpty());
    }

    @Test
    public void watchesTheThoughtOfTheDayAndItsViewIsCounted() {
        app.logIn(server);
        openFeed("Thought of the day");
        app.tapText("Thought of the day");
        app.followTo(StoryDynamicActivity.class);
        app.waitUntil("the story's views", () -> app.visibleTexts().contains("0 " + AppDriver.app().getString(R.string.views)));

        app.current().onBackPressed();
        app.returnToPrevious();
        app.back();
        // Leaving the feed, the app opens the dashboard afresh.
        assertTrue(app.follow() instanceof DashboardActivity);
        runFeedService();
        String postId = "T-" + new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        app.waitUntil("the view on the server", () -> GoldCommunityPart.current.storyViews(postId) == 1);

        // Back in the feed, the stories kept from before show the views the server counted.
        openFeed("Thought of the day");
        // A moment later (the feed ignores a tap within half a second of the last one).
        app.advance(java.time.Duration.ofSeconds(1));
        app.tapText("Thought of the day");
        app.followTo(StoryDynamicActivity.class);
        app.waitUntil("the story's views", () -> app.visibleTexts().contains("1 " + AppDriver.app().getString(R.string.views)));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theStoriesPlayAndCloseOnTheirOwn() {
        app.logIn(server);
        openFeed("Thought of the day");
        app.tapText("Thought of the day");
        app.followTo(StoryDynamicActivity.class);
        app.waitUntil("the story's views", () -> app.visibleTexts().contains("0 " + AppDriver.app().getString(R.string.views)));

        // Left alone past the stories' time, the story screen closes after the last one, back to the feed.
        app.advance(java.time.Duration.ofSeconds(30));
        assertTrue(app.returnToPrevious() instanceof Lockdownengagment);
    }

    @Test
    public void playsAVideoAndCountsThePlay() {
        GoldCommunityPart.Post video = GoldCommunityPart.current.addVideoPost("Spice Team", "aepsDemo01", "How to take a cash withdrawal");
        app.logIn(server);
        openFeed("How to take a cash withdrawal");
        row("How to take a cash withdrawal").findViewById(R.id.youtube_thumbnail).performClick();
        app.waitUntil("the play on the server", () -> {
            runFeedService();
            return video.views == 1;
        });
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void answersAPoll() {
        GoldCommunityPart.Post poll = GoldCommunityPart.current.addPoll("Spice Team", "Which service do your customers ask for most?",
                "Cash withdrawal", "Money transfer");
        app.logIn(server);
        openFeed("Which service do your customers ask for most?");
        app.tapText("Money transfer");
        runFeedService();
        app.waitUntil("the answer on the server", () -> Integer.valueOf(1).equals(poll.votes.get(clientId())));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
