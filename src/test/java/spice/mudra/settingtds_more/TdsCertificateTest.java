package spice.mudra.settingtds_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the README start: on the dashboard's "More" tab, "Retailer certificate download" lists the
 * agent's TDS certificates; tapping one asks the service redirect for it and opens the document.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TdsCertificateTest {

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

    @Test
    public void opensATdsCertificate() {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the certificate row", () -> app.isShown(R.id.tdsLetter));
        app.tap(R.id.tdsLetter);
        app.followTo(SettingTDSCertificateActivity.class);
        RecyclerView list = app.current().findViewById(R.id.recyclerTds);
        app.waitUntil("the certificates", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertTrue(app.visibleTexts().contains("TDS certificate Q3 FY 2025-26"));

        list.getChildAt(0).findViewById(R.id.constraintMain).performClick();
        Intent opened = app.started(WebViewActivity.class);
        assertEquals(Constants.TDS_CERTFICATE + "document/" + agent.bcAgentId + "/Q3FY2526.pdf",
                opened.getStringExtra("url"));
    }
}
