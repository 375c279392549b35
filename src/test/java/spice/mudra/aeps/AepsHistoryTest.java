package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.FilterAadaarActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.fragments.MoveToBankAeps;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The AEPS history (the history link of the AEPS and Aadhaar Pay forms): the month's transactions
 * with each kind's total, the transactions of the days picked (of one customer when the Aadhaar
 * filter is set), and the self C2B history of the agent's move to bank transfers.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsHistoryTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A balance enquiry from the "AEPS Balance Enquiry" tile, then the form's history link. */
    private void balanceEnquiryThenHistory() {
        app.openTile("AEPS Balance Enquiry");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.type(R.id.aid_no, AepsTransactionTest.AADHAAR);
        app.type(R.id.mobileNo, "9876543210");
        app.tap(R.id.llSpinner);
        app.followTo(BankListActivity.class);
        app.type(R.id.searchBank, "state");
        app.tapRow("State Bank of India", R.id.selectedBank);
        app.returnToPrevious();
        app.tap(R.id.check_box);
        app.tap(R.id.btnStartCapture);
        RdDevice.answer(app);
        String balance = AppDriver.app().getString(R.string.rupayy) + " 12500.00";
        app.waitUntil("the balance", () -> app.visibleTexts().contains(balance));
        app.tap(R.id.gotoHistory);
        app.followTo(AEPSActivity.class);
    }

    @Test
    public void theMonthsHistoryListsTheBalanceEnquiry() {
        balanceEnquiryThenHistory();
        app.waitUntil("the enquiry in the month's list", () -> app.shows("Balance Enquiry") && app.shows("XXXXXXXX0124"));
        assertTrue(app.visibleTexts().toString(), app.shows("State Bank of India"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The days picked, then one customer's transactions by the Aadhaar filter. */
    @Test
    public void theDatesAndAadhaarFiltersListTheCustomersTransactions() {
        balanceEnquiryThenHistory();
        app.waitUntil("the month's list", () -> app.shows("XXXXXXXX0124"));
        app.tap(R.id.rel_from_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.waitUntil("the date filter", () -> app.shows("Date Filter Applied") && app.shows("XXXXXXXX0124"));

        app.tap(R.id.filterFab);
        app.followTo(FilterAadaarActivity.class);
        app.type(R.id.edCustomField, "999988887777");
        app.tap(R.id.btnApply);
        app.returnToPrevious();
        app.waitUntil("the other customer's empty list", () -> app.isShown(R.id.llNoRecord) && !app.shows("XXXXXXXX0124"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** After a move to bank transfer (Aadhaar Pay's tab), the history's self C2B mode lists it. */
    @Test
    public void theSelfC2BHistoryListsTheMoveToBankTransfer() {
        app.openTile("Aadhaar Pay");
        AadhaarPayBaseActivity screen = app.followTo(AadhaarPayBaseActivity.class);
        String tab = AppDriver.app().getString(R.string.move_to_bank_small);
        app.waitUntil("the tabs", () -> app.shows(tab));
        app.tapText(tab);
        app.waitUntil("the account", () -> app.shows("50100012345678"));
        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoveToBankAeps).findFirst().get().getView();
        ((EditText) page.findViewById(R.id.transaction_amt)).setText("1500");
        page.findViewById(R.id.btnStartCapture).performClick();
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.waitUntil("the confirmation", () -> app.shows("moved to A/c 50100012345678"));
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.returnToPrevious();

        // Aadhaar Pay hides its history link: the AEPS form's opens the same history.
        app.openTile("Cash Withdrawal");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.tap(R.id.gotoHistory);
        app.followTo(AEPSActivity.class);
        app.tap(R.id.rel_filter);
        app.waitUntil("the modes", () -> app.findById(R.id.rdMoveToBank) != null);
        ((RadioButton) app.findById(R.id.rdMoveToBank)).setChecked(true);
        app.settle();
        app.waitUntil("the transfer", () -> app.shows("1500") && app.shows("50100012345678"));
        assertEquals(1, standin.AepsServicesPart.current.transfers(agent).size());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
