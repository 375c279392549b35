package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.wallethistorynew.activity.WalletSummaryDeatilsActivity;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * The wallet history the dashboard's wallet view opens (the tests start at the README
 * start and tap it): every credit and debit of the agent's wallet, newest first, a page at a time,
 * or of the days between the dates picked; an ended session logs the agent out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletHistoryTest {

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
        agent.balance = new BigDecimal("2000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The README start, then the dashboard's wallet view. */
    private WalletHistoryActivity openHistory() {
        app.logIn(server);
        app.tap(R.id.rel_wallet);
        return app.followTo(WalletHistoryActivity.class);
    }

    @Test
    public void listsTheWalletEntriesNewestFirst() {
        WalletMoneyPart wallet = WalletMoneyPart.current;
        wallet.record(agent, new BigDecimal("450.00"), "Debit", "Mobile recharge 9876543210", "RECHARGE");
        WalletMoneyPart.Entry credit = wallet.record(agent, new BigDecimal("1000.00"), "Credit", "Cash deposit", "Wallet");

        WalletHistoryActivity history = openHistory();
        app.waitUntil("the entries", () -> app.visibleTexts().contains("Cash deposit"));

        ListView list = history.findViewById(R.id.transaction_list);
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertTrue(app.visibleTexts().contains(AppDriver.app().getString(R.string.trans_id) + credit.walletTransId));
        assertTrue(app.visibleTexts().contains("Mobile recharge 9876543210"));
        assertTrue(app.visibleTexts().contains("Opening balance"));
    }

    @Test
    public void loadsTheNextPageUntilTheLastOne() {
        for (int i = 1; i <= 14; i++) {
            WalletMoneyPart.current.record(agent, new BigDecimal(i), "Debit", "Entry " + i, "Wallet");
        }

        WalletHistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.transaction_list);
        // The next page is asked for when the agent scrolls to the end of the list.
        app.waitUntil("all fifteen entries", () -> {
            list.setSelection(list.getCount() - 1);
            return list.getAdapter().getCount() - list.getFooterViewsCount() == 15;
        });
        list.setSelection(0);
        app.settle();
        assertTrue(app.visibleTexts().contains("Entry 14"));
    }

    @Test
    public void copiesAnEntrysTransactionId() {
        WalletMoneyPart.Entry credit = WalletMoneyPart.current.record(agent, new BigDecimal("1000.00"), "Credit", "Cash deposit", "Wallet");
        WalletHistoryActivity history = openHistory();
        app.waitUntil("the entries", () -> app.visibleTexts().contains("Cash deposit"));
        ListView list = history.findViewById(R.id.transaction_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView remarks = list.getChildAt(i).findViewById(R.id.remarks);
            if (remarks != null && remarks.getText().toString().equals("Cash deposit")) {
                list.getChildAt(i).findViewById(R.id.ivCopy).performClick();
            }
        }
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(credit.walletTransId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(history.getString(R.string.trans_copied), ShadowToast.getTextOfLatestToast());
    }

    /** Picks this day in the date picker that the date field opens. */
    public static void pick(AppDriver app, int dateField, LocalDate day) {
        app.tap(dateField);
        app.waitUntil("the date picker", () -> app.openDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) app.openDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        app.answerDialog("OK");
    }

    @Test
    public void theDatesPickedListOnlyTheirDaysEntries() {
        WalletMoneyPart.current.record(agent, new BigDecimal("450.00"), "Debit", "Mobile recharge 9876543210", "RECHARGE");
        WalletHistoryActivity history = openHistory();
        app.waitUntil("the entries", () -> app.visibleTexts().contains("Mobile recharge 9876543210"));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        pick(app, R.id.from_date_edit_text, yesterday);
        pick(app, R.id.to_date_edit_text, yesterday);
        ListView list = history.findViewById(R.id.transaction_list);
        app.waitUntil("yesterday's entries: none", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 0);

        pick(app, R.id.to_date_edit_text, LocalDate.now());
        app.waitUntil("today's entries", () -> app.visibleTexts().contains("Mobile recharge 9876543210"));
        assertTrue(app.visibleTexts().contains("Opening balance"));
    }

    @Test
    public void aSummaryLineOpensWithItsCategoryAndAmount() {
        app.logIn(server);
        // What a wallet summary row hands on when tapped.
        Intent line = new Intent(AppDriver.app(), WalletSummaryDeatilsActivity.class)
                .putExtra("categoryName", "Recharge").putExtra("amount", "450.00").putExtra("productID", "WALLET");
        app.launch(WalletSummaryDeatilsActivity.class, line);
        assertTrue(app.visibleTexts().contains("Recharge  " + AppDriver.app().getString(R.string.rupee_symbol) + "450.00"));
    }

    @Test
    public void anEndedSessionLogsOut() {
        app.logIn(server);
        // The session ends on the server while the dashboard is open.
        server.state().endSession(CommonUtility.getAuth());
        app.tap(R.id.rel_wallet);
        app.followTo(WalletHistoryActivity.class);
        app.followTo(LoginActivity.class);
        assertEquals("", CommonUtility.getAuth());
    }
}
