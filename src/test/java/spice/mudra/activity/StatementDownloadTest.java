package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import in.calnoria.R;
import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.wallethistorynew.activity.DownloadTransactionActivity;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * Statement download: from the DMT 2.0 screen the agent opens the statement download,
 * chooses a file format and a date range, requests the statement, and finds it listed, ready to
 * download.
 */
@RunWith(RobolectricTestRunner.class)
public class StatementDownloadTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        AppDriver.goOnline();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestsADmtStatementAndListsIt() {
        // The dashboard has the statement reports fetched in the background.
        app.waitUntil("the statement reports", () -> server.log().stream().anyMatch(line -> line.contains("reportDownload/filtermdm -> 200")));
        app.openTile("DMT 2.0");
        app.followTo(DMTMainActivity.class);
        app.tap(R.id.downloadStatement);
        app.followTo(DownloadTransactionActivity.class);
        app.waitUntil("the DMT report", () -> app.shows("DMT 2.0 statement"));

        app.tapText("PDF");
        app.tapText("Date range");
        app.tap(R.id.relFromDate);
        app.answerDialog("OK");
        app.tap(R.id.relToDate);
        app.answerDialog("OK");
        app.tapText("Apply");
        app.tap(R.id.btnDownload);

        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        String statement = "DMT 2.0 statement, " + today + " to " + today + " (PDF)";
        app.waitUntil("the statement listed", () -> app.shows(statement));
        assertTrue(server.log().stream().anyMatch(line -> line.contains("reportDownload/repReq -> 200")));
        List<WalletMoneyPart.Statement> requested = WalletMoneyPart.current.statements(agent);
        assertEquals(1, requested.size());
        assertEquals("PDF", requested.get(0).fileFormat);
    }

    /** The screen is made anew (the phone turns) while the status filter is open: the status chosen then is the new screen's. */
    @Test
    public void aStatusChosenAfterTheScreenTurnsIsTheNewScreens() {
        app.waitUntil("the statement reports", () -> server.log().stream().anyMatch(line -> line.contains("reportDownload/filtermdm -> 200")));
        app.openTile("DMT 2.0");
        app.followTo(DMTMainActivity.class);
        app.tap(R.id.downloadStatement);
        app.followTo(DownloadTransactionActivity.class);
        app.waitUntil("the DMT report", () -> app.shows("DMT 2.0 statement"));

        app.tapText("Status");
        app.current().recreate();
        app.settle();
        app.tapText("FAILED");
        app.tapText("Apply");
        app.waitUntil("the status on the new screen", () -> app.shows("Status: Failed"));
    }
}
