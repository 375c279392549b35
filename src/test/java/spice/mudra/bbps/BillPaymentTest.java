package spice.mudra.bbps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.activity.WebviewActivityBbps;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.RechargeBillPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * An electricity bill found by the customer's mobile number, paid from the bill-fetch
 * screen the dashboard's bill category opens, to the receipt and its PDF invoice; and the rules
 * the payment rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    /** Its pending electricity bill is 100 + 211 = Rs 311.00. */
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
    public void paysAPendingBillFoundByMobileNumber() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, CUSTOMER);
        tapFirstPendingBill();

        app.followTo(FetchBillandPayActivity.class);
        assertTrue(app.visibleTexts().contains(AppDriver.app().getString(R.string.rupayy) + " 311.00"));
        app.tap(R.id.btnPay);
        tapInDialog(R.id.submit);

        BBPSBillPaymentActivity receipt = app.followTo(BBPSBillPaymentActivity.class);
        app.waitUntil("the receipt", () -> app.visibleTexts().contains("Bill payment successful"));
        assertTrue(app.visibleTexts().contains(AppDriver.app().getString(R.string.rupayy) + " 311.00"));
        assertEquals(new BigDecimal("684.00"), agent.balance);

        File invoice = receipt.invoiceFile();
        invoice.delete();
        app.tap(R.id.btn_share_invoice);
        app.waitUntil("the invoice's share", () -> app.peekStarted() != null && Intent.ACTION_CHOOSER.equals(app.peekStarted().getAction()));
        assertTrue(invoice.length() > 0);
    }

    /** A biller picked by category and state; its bill fetched by consumer number and paid. */
    @Test
    public void paysABillFetchedByConsumerNumber() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, "9876543210");
        app.followTo(SelectStateActivity.class);
        app.tapText("Uttar Pradesh");
        app.followTo(SelectOperatorActivity.class);
        app.tapText("Uttar Pradesh Power Corporation");
        app.followTo(RechargeOperator.class);
        LinearLayout fields = app.current().findViewById(R.id.main_recharge_operator);
        fields.<EditText>findViewWithTag("edittext_ui").setText("1234567123");
        app.settle();
        app.tapText("Fetch Bill");

        app.followTo(FetchBillandPayActivity.class);
        String bill = AppDriver.app().getString(R.string.rupayy) + " 223.00";
        app.waitUntil("the fetched bill", () -> app.visibleTexts().contains(bill));
        app.tap(R.id.btnPay);
        tapInDialog(R.id.submit);
        app.followTo(BBPSBillPaymentActivity.class);
        app.waitUntil("the receipt", () -> app.visibleTexts().contains("Bill payment successful"));
        assertEquals(new BigDecimal("772.00"), agent.balance);
    }

    /**
     * A biller that lists its billing units (the Maharashtra board): the unit is picked from its
     * list as the agent types, and the bill is fetched for the consumer number at that unit.
     */
    @Test
    public void aBillingUnitPickedFromTheBillersListFetchesTheBill() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, "9876543210");
        app.followTo(SelectStateActivity.class);
        app.tapText("Maharashtra");
        app.followTo(SelectOperatorActivity.class);
        app.tapText("Maharashtra State Electricity Distribution");
        app.followTo(RechargeOperator.class);
        LinearLayout fields = app.current().findViewById(R.id.main_recharge_operator);
        // The form is built once the biller's billing units have come.
        app.waitUntil("the biller's fields", () -> fields.findViewWithTag("edittext_ui") != null);
        fields.<EditText>findViewWithTag("edittext_ui").setText("123456789012");
        // The form's second field (its id, the parameter's index), the billing unit.
        android.widget.AutoCompleteTextView unit = fields.findViewById(1);
        unit.requestFocus();
        unit.setText("Parvati");
        app.waitUntil("the billing units", () -> unit.getAdapter().getCount() == 1);
        // The list drops down under the field (Robolectric's window has no focus to show it by itself).
        unit.showDropDown();
        ListView units = (ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        units.performItemClick(units.getChildAt(0), 0, 0);
        app.settle();
        assertEquals("Pune Parvati-0638", unit.getText().toString());
        app.tapText("Fetch Bill");

        app.followTo(FetchBillandPayActivity.class);
        String bill = AppDriver.app().getString(R.string.rupayy) + " 112.00";
        app.waitUntil("the fetched bill", () -> app.visibleTexts().contains(bill));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** On the confirmation: the fee slabs, and the agent's choice of charging the convenience fee kept for the biller. */
    @Test
    public void theConfirmationShowsTheFeeSlabsAndKeepsTheFeeChoice() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, CUSTOMER);
        tapFirstPendingBill();
        app.followTo(FetchBillandPayActivity.class);
        app.tap(R.id.btnPay);

        tapInDialog(R.id.relCommSlab);
        app.waitUntil("the fee slabs", () -> app.shows("The convenience fee and your commission on each bill payment"));
        String rupee = AppDriver.app().getString(R.string.rupayy);
        assertTrue(app.describe(), app.visibleTexts().contains(rupee + "5.00") && app.visibleTexts().contains(rupee + "2.00"));
        tapInDialog(R.id.dialogClose);

        tapInDialog(R.id.termsLayout);
        app.waitUntil("the fee choice kept", () -> "Y".equals(RechargeBillPart.ccfFlag(agent, "UPPCL0000UTP01")));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aNumberWithoutPendingBillsGoesOnToTheStates() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, "9876543210");
        app.waitUntil("the states", () -> app.peekStarted() != null
                && SelectStateActivity.class.getName().equals(app.peekStarted().getComponent().getClassName()));
        assertEquals("Electricity", app.peekStarted().getStringExtra("selectedItem"));
    }

    @Test
    public void theAmountMustBeGivenAndPositive() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, CUSTOMER);
        tapFirstPendingBill();
        FetchBillandPayActivity bill = app.followTo(FetchBillandPayActivity.class);

        app.type(R.id.ed_amount, " ");
        app.tap(R.id.btnPay);
        assertEquals(bill.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        app.type(R.id.ed_amount, "0");
        app.tap(R.id.btnPay);
        assertEquals(bill.getString(R.string.enter_valid_amount), ShadowToast.getTextOfLatestToast());
        app.type(R.id.ed_amount, "12a");
        app.tap(R.id.btnPay);
        assertEquals(bill.getString(R.string.enter_valid_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().stream().noneMatch(line -> line.contains(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2.replaceAll(".*/", ""))));
    }

    /**
     * A typed amount with paise above the biller's range (Tata Power Delhi takes Rs 10 to
     * 2,00,000) is refused on the biller's form, and the payment does not go on to its fee and
     * confirmation.
     */
    @Test
    public void aDecimalAmountOverTheBillersMaximumIsRefused() {
        openElectricity();
        app.type(R.id.ed_cust_mobile, "9876543210");
        app.followTo(SelectStateActivity.class);
        app.tapText("Delhi");
        app.followTo(SelectOperatorActivity.class);
        app.tapText("Tata Power Delhi Distribution");
        app.followTo(RechargeOperator.class);
        LinearLayout fields = app.current().findViewById(R.id.main_recharge_operator);
        fields.<EditText>findViewWithTag("edittext_ui").setText("60012345678");
        app.settle();
        app.type(R.id.ed_amount, "200000.50");
        app.tapText("Pay Now");

        assertTrue(app.describe(), app.shows("Amount should be in between 10 and 200000"));
        assertTrue(server.log().stream().noneMatch(line -> line.contains(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2.replaceAll(".*/", ""))));
        assertNull(app.openDialog());
    }

    @Test
    public void aPaymentOverTheBalanceIsRefusedAndNothingIsTaken() {
        agent.balance = new BigDecimal("300.00");
        openElectricity();
        app.type(R.id.ed_cust_mobile, CUSTOMER);
        tapFirstPendingBill();
        app.followTo(FetchBillandPayActivity.class);
        app.tap(R.id.btnPay);
        tapInDialog(R.id.submit);

        app.waitUntil("the refusal", () -> app.visibleTexts().contains(RechargeBillPart.INSUFFICIENT_BALANCE));
        assertNull(app.peekStarted());
        assertEquals(new BigDecimal("300.00"), agent.balance);
    }

    /** A link on the bill payment course's page to another site opens in the browser, not in the app's page. */
    @Test
    public void theCoursePageOpensAnotherSitesLinkInTheBrowser() {
        String course = Constants.SPICE_ACADEMY + "productDashboard?product=BBPS&lang=english";
        WebviewActivityBbps page = app.launch(WebviewActivityBbps.class, new Intent(AppDriver.app(), WebviewActivityBbps.class)
                .putExtra("bbps", true).putExtra("url", course).putExtra("hideWebToolbar", true));
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/offer");
        assertEquals(course, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/offer", app.peekStarted().getDataString());
    }

    /**
     * The README start, then the dashboard's Electricity tile, one of the bill categories the
     * dashboard adds to its recharge and bills group once it has them.
     */
    private void openElectricity() {
        app.logIn(server);
        app.waitUntil("the bill categories", () -> app.visibleTexts().contains("Electricity") && app.openDialog() == null);
        app.openTile("Electricity");
        app.followTo(PreFetchBillActivity.class);
    }

    private void tapFirstPendingBill() {
        app.waitUntil("the pending bills", () -> app.openDialog() != null
                && app.openDialog().getWindow().getDecorView().findViewById(R.id.recyclerView) != null);
        Dialog dialog = app.openDialog();
        RecyclerView list = dialog.getWindow().getDecorView().findViewById(R.id.recyclerView);
        app.waitUntil("a pending bill", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.mainView).performClick();
        app.settle();
    }

    private void tapInDialog(int id) {
        app.waitUntil("the confirmation", () -> app.openDialog() != null
                && app.openDialog().getWindow().getDecorView().findViewById(id) != null);
        View button = app.openDialog().getWindow().getDecorView().findViewById(id);
        button.performClick();
        app.settle();
    }
}
