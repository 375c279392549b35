package spice.mudra.bbps;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * A complaint raised from the dashboard's BBPS complaints on a payment the agent made,
 * and the checks of the complaint form; the status tab lists the complaint. The tests start at
 * the README start and tap the dashboard's complaints view; a listed complaint opens its
 * details, whose Track status tells its status.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    private static final String CUSTOMER = "9876543211";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();
    private String transactionId;

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("1000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void raisesAComplaintOnAPayment() {
        openTransactionComplaint();
        app.type(R.id.edTransactionID, transactionId.toLowerCase());
        app.tap(R.id.submit_contac);
        app.waitUntil("the payment", () -> app.visibleTexts().contains("Trans ID: " + transactionId));

        fillComplaint(1, "Recharge not received", CUSTOMER);
        app.tap(R.id.submit_contac);

        app.waitUntil("the registered complaint", () -> app.visibleTexts().stream()
                .anyMatch(text -> text.startsWith("Complaint CC") && text.contains(transactionId)));
    }

    @Test
    public void theComplaintNeedsAReasonADescriptionAndAKnownPayment() {
        TransactionComplaintCategory form = openTransactionComplaint();
        app.type(R.id.edTransactionID, "RCH1");
        app.tap(R.id.submit_contac);
        app.waitUntil("the unknown payment", () -> app.visibleTexts().contains("No transaction found for this transaction ID"));
        app.answerDialog("OK");

        app.type(R.id.edTransactionID, transactionId);
        app.tap(R.id.submit_contac);
        app.waitUntil("the payment", () -> app.visibleTexts().contains("Trans ID: " + transactionId));

        app.tap(R.id.submit_contac);
        app.waitUntil("the reason message", () -> app.visibleTexts().contains("Please select complaint issue"));

        fillComplaint(2, "", CUSTOMER);
        app.tap(R.id.submit_contac);
        String describe = form.getString(R.string.enter_description);
        app.waitUntil("the description message", () -> app.visibleTexts().contains(describe));
        assertTrue(server.log().stream().noneMatch(line -> line.contains("raise-complaint")));
    }

    @Test
    public void theStatusTabListsTheComplaints() {
        openTransactionComplaint();
        app.type(R.id.edTransactionID, transactionId);
        app.tap(R.id.submit_contac);
        app.waitUntil("the payment", () -> app.visibleTexts().contains("Trans ID: " + transactionId));
        fillComplaint(1, "Recharge not received", CUSTOMER);
        app.tap(R.id.submit_contac);
        app.waitUntil("the registered complaint", () -> app.visibleTexts().stream().anyMatch(text -> text.startsWith("Complaint CC")));

        // Its OK goes back to the dashboard, whose complaints now list it.
        app.answerDialog("OK");
        app.followTo(DashboardActivity.class);
        BBPSComplaintActivity complaints = tapComplaints();
        androidx.viewpager.widget.ViewPager pager = complaints.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        app.settle();
        app.waitUntil("the complaint list", () -> app.visibleTexts().contains(transactionId));
        app.tapRow(transactionId, R.id.linearView);
        app.followTo(TrackComplaintStatus.class);
        app.tap(R.id.track_status_btn);
        app.waitUntil("the complaint's status", () -> app.visibleTexts().stream()
                .anyMatch(text -> text.startsWith("Complaint CC") && text.endsWith("is ASSIGNED.")));
    }

    /**
     * The README start and a recharge the agent made, then the dashboard's BBPS complaints.
     */
    private BBPSComplaintActivity openComplaints() {
        app.logIn(server);
        transactionId = StandInCalls.recharge(CUSTOMER, "Airtel", "199");
        return tapComplaints();
    }

    private BBPSComplaintActivity tapComplaints() {
        app.waitUntil("the complaints link", () -> app.visibleTexts().contains("Complaint"));
        app.tapText("Complaint");
        return app.followTo(BBPSComplaintActivity.class);
    }

    /**
     * The complaints screen as the dashboard opens it, then its transaction complaint.
     */
    private TransactionComplaintCategory openTransactionComplaint() {
        openComplaints();
        app.tap(R.id.rel_transaction);
        return app.followTo(TransactionComplaintCategory.class);
    }

    private void fillComplaint(int reason, String description, String mobile) {
        Spinner spinner = app.current().findViewById(R.id.spinner);
        spinner.setSelection(reason);
        app.settle();
        app.type(R.id.descrption, description);
        app.type(R.id.edMobileNumber, mobile);
    }
}
