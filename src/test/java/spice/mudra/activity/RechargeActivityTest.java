package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.bbps.StandInCalls;
import spice.mudra.fragment.PrepaidOperatorsFragment;
import spice.mudra.rechargemodule.activity.NewNonBBPSBillPaymentActivity;
import spice.mudra.rechargemodule.response.RechargeSucessModel;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.RechargeBillPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Job 22: a mobile recharge from the dashboard's recharge tile, through the operator picker and
 * the confirmation, to the receipt; and the checks the recharge form and the server make.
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
        CommonUtility.setAuth(server.state().openSession(agent));
        // What the dashboard keeps from the bill categories.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putString(Constants.BC_AGENT_ID_KEY, agent.bcAgentId)
                .putString("mobile_prepaid_cat_id", RechargeBillPart.PREPAID_CATEGORY)
                .apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rechargesAMobileFromTheDashboardTile() {
        app.launch(DashboardActivity.class);
        app.waitUntil("the tiles", () -> app.visibleTexts().contains("Mobile Recharge"));
        app.tapText("Mobile Recharge");
        RechargeActivity recharge = app.followTo(RechargeActivity.class);

        pickOperator(recharge, "Airtel");
        fillMobileNumber(recharge, CUSTOMER);
        app.type(R.id.amount_edit, "199");
        app.tap(R.id.rechargeButton);
        tapInDialog(R.id.submit);

        app.waitUntil("the receipt", () -> app.peekStarted() != null);
        Intent receipt = app.peekStarted();
        assertEquals(NewNonBBPSBillPaymentActivity.class.getName(), receipt.getComponent().getClassName());
        RechargeSucessModel model = receipt.getParcelableExtra("payload");
        assertEquals("SUCCESS", model.getPayload().getPaymentStatus());
        assertEquals(CUSTOMER, model.getPayload().getMobileNo());
        assertEquals("199", model.getPayload().getAmount());
        assertEquals(new BigDecimal("801.00"), agent.balance);
    }

    @Test
    public void theFormNeedsAnOperatorAndAValidAmount() {
        RechargeActivity recharge = app.launch(RechargeActivity.class, rechargeIntent());
        app.tap(R.id.rechargeButton);
        app.waitUntil("the operator message", () -> app.visibleTexts().contains("Please select operator"));
        assertNull(app.openDialog());

        pickOperator(recharge, "Jio");
        fillMobileNumber(recharge, CUSTOMER);
        app.type(R.id.amount_edit, "050");
        app.tap(R.id.rechargeButton);
        String invalid = recharge.getString(R.string.enter_valid_amount);
        app.waitUntil("the amount message", () -> app.visibleTexts().contains(invalid));
        assertNull(app.openDialog());
    }

    @Test
    public void aRechargeOverTheBalanceIsRefused() {
        agent.balance = new BigDecimal("100.00");
        RechargeActivity recharge = app.launch(RechargeActivity.class, rechargeIntent());
        pickOperator(recharge, "Vi");
        fillMobileNumber(recharge, CUSTOMER);
        app.type(R.id.amount_edit, "299");
        app.tap(R.id.rechargeButton);
        tapInDialog(R.id.submit);

        app.waitUntil("the refusal", () -> app.visibleTexts().contains(RechargeBillPart.INSUFFICIENT_BALANCE));
        assertNull(app.peekStarted());
        assertEquals(new BigDecimal("100.00"), agent.balance);
    }

    @Test
    public void theHistoryListsTheRechargesMade() {
        StandInCalls.recharge(CUSTOMER, "Airtel", "199");
        StandInCalls.recharge("9812300001", "Jio", "299");
        app.launch(RechargeHistory.class);
        app.waitUntil("the recharges", () -> app.visibleTexts().contains(CUSTOMER) && app.visibleTexts().contains("9812300001"));
        assertEquals(new BigDecimal("502.00"), agent.balance);
    }

    /**
     * The recharge screen as the dashboard opens it, with the operators the dashboard stored.
     */
    private Intent rechargeIntent() {
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putString("rechareg_category_data", StandInCalls.categoryDetails(RechargeBillPart.PREPAID_CATEGORY)).apply();
        return new Intent(AppDriver.app(), RechargeActivity.class).putExtra("option_selected", 0);
    }

    /**
     * Taps the operator field, picks the operator in the picker it opens and hands the picker's
     * result back to the recharge screen.
     */
    private void pickOperator(RechargeActivity recharge, String operator) {
        app.tap(R.id.operator);
        Intent opened = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(PrepaidOperatorsFragment.class.getName(), opened.getComponent().getClassName());
        ActivityController<PrepaidOperatorsFragment> picker = Robolectric.buildActivity(PrepaidOperatorsFragment.class, opened).setup();
        ListView list = picker.get().findViewById(R.id.operator_list);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (operator.equals(((spice.mudra.bbps.bbpsnew.BillerMdmItem) list.getAdapter().getItem(i)).getBillerName())) {
                position = i;
            }
        }
        assertTrue("operator " + operator + " listed", position >= 0);
        list.performItemClick(list.getChildAt(position), position, position);
        assertTrue(picker.get().isFinishing());
        shadowOf(recharge).receiveResult(opened, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        app.settle();
    }

    /**
     * Types the number into the field the operator's parameters added to the form.
     */
    private void fillMobileNumber(RechargeActivity recharge, String number) {
        LinearLayout fields = recharge.findViewById(R.id.main_recharge_operator);
        EditText field = fields.findViewWithTag("edittext_ui");
        assertNotNull("the operator's number field", field);
        field.setText(number);
        app.settle();
    }

    private void tapInDialog(int id) {
        app.waitUntil("the confirmation", () -> app.openDialog() != null);
        Dialog dialog = app.openDialog();
        View button = dialog.getWindow().getDecorView().findViewById(id);
        assertNotNull(button);
        button.performClick();
        app.settle();
    }
}
