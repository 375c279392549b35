package spice.mudra.start;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import in.calnoria.R;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.EarningDashboardActivity;
import standin.StandInServer;

/**
 * The README start on a phone of 360 by 740 dp, by touch: each tap is a finger's touch on the
 * view's middle, which reaches it only where it is on the screen and nothing covers it, and each
 * screen and dialog touched on is first checked for a shown text or control that is 0 px, off the
 * screen, covered, or in its background's colour (AppDriver.layoutFaults).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreenWalkTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        RuntimeEnvironment.setQualifiers("w360dp-h740dp-xxhdpi");
        AppDriver.goOnline();
        AppDriver.freshProcess();
        server = StandInServer.start();
        app.byTouch = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStartItsTabsAndATileWorkByTouchOnASmallPhone() {
        app.logIn(server);
        app.tap(R.id.action_earnings);
        app.followTo(EarningDashboardActivity.class);
        app.waitUntil("the month's milestones", () -> app.shows("Recharges this month"));
        assertEquals(Collections.emptyList(), app.layoutFaults());
        app.back();
        for (int tab : new int[] {R.id.action_history, R.id.action_more_new, R.id.action_home}) {
            app.tap(tab);
            if (app.peekStarted() != null) {
                // A tab that opens its own screen (the history) is seen there, then left.
                app.follow();
                assertEquals(Collections.emptyList(), app.layoutFaults());
                app.back();
            }
            assertEquals(Collections.emptyList(), app.layoutFaults());
        }
        app.openTile("Add Money");
        app.followTo(AddMoneyActivity.class);
        assertEquals(Collections.emptyList(), app.layoutFaults());
    }
}
