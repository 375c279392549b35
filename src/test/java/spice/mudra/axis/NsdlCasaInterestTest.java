package spice.mudra.axis;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.StandInServer;

/**
 * The NSDL account interest tile: an eligible agent says he is interested and how many accounts
 * he expects to open; the server's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NsdlCasaInterestTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean dialogShows(int viewId) {
        View view = app.findById(viewId);
        return view != null && view.isShown();
    }

    @Test
    public void interestedAgentIsThanked() {
        app.openTile("NSDL Account Interest");
        app.waitUntil("the interest question", () -> dialogShows(R.id.textYes));
        app.tap(R.id.textYes);
        app.tap(R.id.text25);
        app.tap(R.id.btnConfirm);
        app.waitUntil("the server's thanks", () -> app.shows("open 25 NSDL accounts"));
        app.tap(R.id.btn_okay);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
