package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import in.calnoria.R;
import spice.mudra.fragment.PrepaidOperatorsFragment;
import spice.mudra.rechargemodule.activity.NewNonBBPSBillPaymentActivity;
import spice.mudra.rechargemodule.response.RechargeSucessModel;
import spice.mudra.start.AppDriver;
import standin.RechargeBillPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * A mobile recharge from the dashboard's recharge tile, through the operator picker and
 * the confirmation, to the receipt and back home; and the checks the recharge form and the server make.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private static final String CUSTOMER = "9876543211";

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
        agent.balance = new BigDecimal("1000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rechargesAMobileFromTheDashboardTile() {
        openRecharge();
        pickOperator("Airtel");
        fillMobileNumber(CUSTOMER);
        app.type(R.id.amount_edit, "199");
        app.tap(R.id.rechargeButton);
        tapInDialog(R.id.submit);

        app.waitUntil("the receipt", () -> app.peekStarted() != null
                && NewNonBBPSBillPaymentActivity.class.getName().equals(app.peekStarted().getComponent().getClassName()));
        RechargeSucessModel model = app.peekStarted().getParcelableExtra("payload");
        assertEquals("SUCCESS", model.getPayload().getPaymentStatus());
        assertEquals(CUSTOMER, model.getPayload().getMobileNo());
        assertEquals("199", model.getPayload().getAmount());
        assertEquals(new BigDecimal("801.00"), agent.balance);
    }

    /** The receipt shows the recharge, and its back arrow returns to the dashboard. */
    @Test
    public void theReceiptShowsTheRechargeAndLeadsHome() {
        openRecharge();
        pickOperator("Airtel");
        fillMobileNumber(CUSTOMER);
        app.type(R.id.amount_edit, "199");
        app.tap(R.id.rechargeButton);
        tapInDialog(R.id.submit);

        app.followTo(NewNonBBPSBillPaymentActivity.class);
        assertTrue(app.describe(), app.visibleTexts().containsAll(List.of("Airtel", CUSTOMER, AppDriver.app().getString(R.string.rupayy) + " 199")));
        app.tap(R.id.back_arrow);
        app.followTo(DashboardActivity.class);
        app.waitUntil("the dashboard's tiles", () -> app.shows("Mobile Recharge"));
    }

    /** The operator's plans open from the form, and the plan picked fills the amount. */
    @Test
    public void aPlanPickedFromTheOperatorsPlansFillsTheAmount() {
        RechargeActivity recharge = openRecharge();
        pickOperator("Airtel");
        fillMobileNumber(CUSTOMER);
        app.tap(R.id.textViewPlans);
        app.followTo(NewTariffPlansActivity.class);
        app.tapText(recharge.getString(R.string.Rs) + "719");
        app.returnToPrevious();
        assertEquals("719", ((EditText) recharge.findViewById(R.id.amount_edit)).getText().toString());
    }

    /** A DTH recharge from the dashboard's DTH tile: the operator's form takes the subscriber number. */
    @Test
    public void rechargesADthSubscriberFromItsTile() {
        openDthOperator("Dish TV");
        fillMobileNumber("01234567890");
        app.type(R.id.ed_amount, "350");
        app.tapText("Pay Now");
        tapInDialog(R.id.submit);

        app.followTo(NewNonBBPSBillPaymentActivity.class);
        assertTrue(app.describe(), app.visibleTexts().containsAll(List.of("Dish TV", "01234567890", AppDriver.app().getString(R.string.rupayy) + " 350")));
        assertEquals(new BigDecimal("650.00"), agent.balance);
    }

    /** A DTH operator whose plans are fetched (Tata Play): the amount lists its plans, and the plan picked fills it. */
    @Test
    public void aDthPlanPickedFromTheOperatorsPlansFillsTheAmount() {
        openDthOperator("Tata Play");
        fillMobileNumber("1234567890");
        app.tap(R.id.ed_amount);
        app.followTo(spice.mudra.bbps.fetchplan.activity.FetchPlanBbpsActivity.class);
        app.tapText(AppDriver.app().getString(R.string.Rs) + " 349");
        app.returnToPrevious();
        assertEquals("349", ((EditText) app.findById(R.id.ed_amount)).getText().toString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** A DTH operator whose plans follow the subscription (Sun Direct): the subscriber's plans, once validated, and the plan picked fills the amount. */
    @Test
    public void aDthSubscribersPlanPickedAfterValidationFillsTheAmount() {
        openDthOperator("Sun Direct");
        fillMobileNumber("01234567891");
        app.tap(R.id.ed_amount);
        app.followTo(spice.mudra.bbps.fetchplan.activity.bbpsvalidation.FetchPlanBbpsValidationActivity.class);
        app.tapText(AppDriver.app().getString(R.string.Rs) + " 299");
        app.returnToPrevious();
        assertEquals("299", ((EditText) app.findById(R.id.ed_amount)).getText().toString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theFormNeedsAnOperatorAndAValidAmount() {
        RechargeActivity recharge = openRecharge();
        app.tap(R.id.rechargeButton);
        app.waitUntil("the operator message", () -> app.visibleTexts().contains("Please select operator"));
        assertNull(confirmation());

        pickOperator("Jio");
        fillMobileNumber(CUSTOMER);
        app.type(R.id.amount_edit, "050");
        app.tap(R.id.rechargeButton);
        String invalid = recharge.getString(R.string.enter_valid_amount);
        app.waitUntil("the amount message", () -> app.visibleTexts().contains(invalid));
        assertNull(confirmation());
    }

    @Test
    public void aRechargeOverTheBalanceIsRefused() {
        agent.balance = new BigDecimal("100.00");
        openRecharge();
        pickOperator("Vi");
        fillMobileNumber(CUSTOMER);
        app.type(R.id.amount_edit, "299");
        app.tap(R.id.rechargeButton);
        tapInDialog(R.id.submit);

        app.waitUntil("the refusal", () -> app.visibleTexts().contains(RechargeBillPart.INSUFFICIENT_BALANCE));
        assertNull(app.peekStarted());
        assertEquals(new BigDecimal("100.00"), agent.balance);
    }

    /**
     * The README start, then the recharge tile once the dashboard has its bill categories (the
     * recharge tile asks for the operators of the prepaid category among them).
     */
    private RechargeActivity openRecharge() {
        app.logIn(server);
        app.waitUntil("the bill categories", () -> app.visibleTexts().contains("Electricity") && app.openDialog() == null);
        app.openTile("Mobile Recharge");
        return app.followTo(RechargeActivity.class);
    }

    /** The README start, then the DTH tile, up to this operator's form. */
    private void openDthOperator(String operator) {
        app.logIn(server);
        app.waitUntil("the bill categories", () -> app.visibleTexts().contains("DTH") && app.openDialog() == null);
        app.openTile("DTH");
        app.followTo(spice.mudra.bbps.PreFetchBillActivity.class);
        app.type(R.id.ed_cust_mobile, "9876543210");
        app.followTo(spice.mudra.bbps.SelectOperatorActivity.class);
        app.tapText(operator);
        app.followTo(spice.mudra.bbps.RechargeOperator.class);
    }

    /**
     * Taps the operator field, picks the operator in the picker it opens and comes back to the
     * recharge screen with it.
     */
    private void pickOperator(String operator) {
        app.tap(R.id.operator);
        PrepaidOperatorsFragment picker = app.followTo(PrepaidOperatorsFragment.class);
        ListView list = picker.findViewById(R.id.operator_list);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (operator.equals(((spice.mudra.bbps.bbpsnew.BillerMdmItem) list.getAdapter().getItem(i)).getBillerName())) {
                position = i;
            }
        }
        assertTrue("operator " + operator + " listed", position >= 0);
        list.performItemClick(list.getChildAt(position), position, position);
        app.returnToPrevious();
    }

    /**
     * Types the number into the field the operator's parameters added to the form.
     */
    private void fillMobileNumber(String number) {
        LinearLayout fields = app.current().findViewById(R.id.main_recharge_operator);
        EditText field = fields.findViewWithTag("edittext_ui");
        assertNotNull("the operator's number field", field);
        field.setText(number);
        app.settle();
    }

    /** The confirmation's button of this id, once a shown dialog holds it. */
    private void tapInDialog(int id) {
        app.waitUntil("the confirmation", () -> app.openDialog() != null && app.openDialog().findViewById(id) != null);
        app.openDialog().findViewById(id).performClick();
        app.settle();
    }

    /** The confirmation's submit button when a confirmation is shown, else null. */
    private View confirmation() {
        Dialog dialog = app.openDialog();
        return dialog == null ? null : dialog.findViewById(R.id.submit);
    }
}
