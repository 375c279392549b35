package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import in.calnoria.R;
import spice.mudra.activity.fundrequests.ScreenFundRequests;
import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.printer.PrintReceiptTest;
import spice.mudra.start.AppDriver;
import spice.mudra.wallethistorynew.activity.DownloadTransactionActivity;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * A transaction's receipt and queries, from the README start: the dashboard's "Fund Request"
 * tile, its Settlement History tab, and a retailer's settlement there. Its details share the
 * receipt as a PDF, print it on a Bluetooth printer and, under Help, raise a query of one of the
 * server's kinds; the row's own query button raises one too, and the row then shows the query's
 * status.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransactionReceiptTest {

    private StandInServer server;
    private State.Agent agent;
    private WalletMoneyPart.Settlement settlement;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        AppDriver.goOnline();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        settlement = WalletMoneyPart.current.settlements(agent).get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The README start, the Fund Request tile and its Settlement History tab, with its rows. */
    private RecyclerView openSettlementHistory() {
        app.logIn(server);
        // The dashboard has the history filters fetched in the background; the history needs them.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        app.waitUntil("the history filters", () -> pref.contains("history_filter"));
        app.openTile("Fund Request");
        app.followTo(ScreenFundRequests.class);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
        RecyclerView rows = settlementRows();
        app.waitUntil("the settlements", () -> rows.getChildCount() == 3);
        return rows;
    }

    /** The list of the Settlement History tab, the tab shown. */
    private RecyclerView settlementRows() {
        for (Fragment tab : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (tab.isMenuVisible() && tab.getView() != null) {
                return tab.getView().findViewById(R.id.recTransaction);
            }
        }
        throw new AssertionError("No history tab on " + app.describe());
    }

    /** The first settlement's details, opened from its row. */
    private NewTransactionHistoryDetail openDetails(RecyclerView rows) {
        rows.getChildAt(0).findViewById(R.id.relItemClick).performClick();
        NewTransactionHistoryDetail details = app.followTo(NewTransactionHistoryDetail.class);
        app.waitUntil("the details", () -> app.isShown(R.id.relShare) && app.shows(settlement.tid));
        return details;
    }

    /** The raise-query sheet once it shows, with the reason of this name chosen when one is given. */
    private Dialog querySheet(String reason) {
        FragmentActivity screen = (FragmentActivity) app.current();
        app.waitUntil("the query sheet", () -> screen.getSupportFragmentManager().findFragmentByTag("RaiseQueryRequest") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RaiseQueryRequest")).getDialog() != null);
        Dialog sheet = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RaiseQueryRequest")).getDialog();
        if (reason != null) {
            sheet.findViewById(R.id.edtReason).performClick();
            PopupMenu reasons = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < reasons.getMenu().size(); i++) {
                if (reason.equals(reasons.getMenu().getItem(i).getTitle().toString())) {
                    shadowOf(reasons).getOnMenuItemClickListener().onMenuItemClick(reasons.getMenu().getItem(i));
                }
            }
        }
        return sheet;
    }

    @Test
    public void theReceiptIsSharedAsAPdf() throws Exception {
        openDetails(openSettlementHistory());
        app.tap(R.id.relShare);
        app.waitUntil("the share choice", () -> app.peekStarted() != null && Intent.ACTION_CHOOSER.equals(app.peekStarted().getAction()));
        Intent chooser = app.peekStarted();
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(app.current().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), pdf.getLastPathSegment());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("Transaction Id: " + settlement.tid));
        assertTrue(text.contains("Amount: Rs. " + settlement.amount.toPlainString()));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theReceiptIsPrintedOnABluetoothPrinter() throws IOException {
        ByteArrayOutputStream printed = PrintReceiptTest.printerOverBluetooth();
        openDetails(openSettlementHistory());
        app.tap(R.id.relPrint);
        // The phone's Bluetooth is off: the app asks to turn it on, then for the printer.
        app.waitUntil("the request to turn Bluetooth on", () -> app.peekStarted() != null
                && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(app.peekStarted().getAction()));
        Intent enable = app.takeStartedForResult().intent;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.current()).receiveResult(enable, Activity.RESULT_OK, null);
        PrintReceiptTest.pickPrinter(app);
        app.returnToPrevious();

        app.waitUntil("the printout", () -> printed.toString().contains("Transaction receipt"));
        assertTrue(printed.toString().contains(settlement.tid));
        assertTrue(printed.toString().contains(settlement.amount.toPlainString()));
        // The screen goes on answering taps.
        app.tap(R.id.relHelp);
        querySheet(null);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void helpRaisesAQueryOnTheTransaction() {
        openDetails(openSettlementHistory());
        app.tap(R.id.relHelp);
        querySheet("Amount not received").findViewById(R.id.btnApply).performClick();
        app.waitUntil("the raised query", () -> app.shows("Your query (Amount not received) on transaction " + settlement.tid + " is raised as ticket Q"));
        app.answerDialog("Ok");

        // A transaction takes one query: its details offer no Help any more.
        app.back();
        openDetails(settlementRows());
        assertFalse(app.isShown(R.id.relHelp));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aRowsQueryButtonRaisesAQueryAndTheRowShowsItsStatus() {
        RecyclerView rows = openSettlementHistory();
        View row = rows.getChildAt(0);
        assertEquals("Raise query", ((TextView) row.findViewById(R.id.tvQuerySec)).getText().toString());
        row.findViewById(R.id.tvQuerySec).performClick();
        querySheet("Wrong amount").findViewById(R.id.btnApply).performClick();
        app.waitUntil("the raised query", () -> app.shows("Query : Wrong amount"));
        assertTrue(app.shows("Ticket ID : Q"));
        app.answerDialog("OK");

        app.waitUntil("the row's query status", () -> rows.getChildAt(0).findViewById(R.id.rlQueryStatus).isShown());
        assertEquals("Open", ((TextView) rows.getChildAt(0).findViewById(R.id.tvQueryStatus)).getText().toString());
        assertFalse(rows.getChildAt(0).findViewById(R.id.tvQuerySec).isShown());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aQueryNeedsItsKind() {
        openDetails(openSettlementHistory());
        app.tap(R.id.relHelp);
        Dialog sheet = querySheet(null);
        sheet.findViewById(R.id.btnApply).performClick();
        app.settle();
        assertEquals(app.current().getString(R.string.select_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertFalse(server.log().toString().contains("submit/queryType"));
    }

    /** A downloaded statement's notification lets the viewer the agent picks read its PDF. */
    @Test
    public void aDownloadedStatementsNotificationGrantsTheViewerItsPdf() {
        app.logIn(server);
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
        app.waitUntil("the statement listed", () -> app.isShown(R.id.textViewDone));
        app.tap(R.id.textViewDone);
        app.waitUntil("the download", () -> shadowOf(AppDriver.app()).peekNextStartedService() != null);
        app.runStartedServices();
        NotificationManager notifications = AppDriver.app().getSystemService(NotificationManager.class);
        app.waitUntil("the notification", () -> shadowOf(notifications).size() == 1);
        Intent chooser = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(pdf, chooser.getClipData().getItemAt(0).getUri());
    }
}
