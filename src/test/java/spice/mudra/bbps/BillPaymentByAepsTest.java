package spice.mudra.bbps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.aeps.RdDevice;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.AepsPart;
import standin.RechargeBillPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * A bill paid by AEPS: a biller whose form takes the payment itself offers AEPS as a payment
 * mode; the customer's fingerprint, captured on the AEPS step (BBPSAepsActivity), pays the bill
 * and its fee from the customer's bank account, and the agent's wallet is not touched; a bill
 * over the customer's balance is refused by their bank.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentByAepsTest {

    /** A customer's Aadhaar number (it passes the Verhoeff check). */
    private static final String AADHAAR = "234567890124";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        // Storage too: the AEPS step reads its bank list as it opens.
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        RdDevice.install("com.mantra.rdservice");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCustomersFingerprintPaysTheBillFromTheirBank() {
        BigDecimal wallet = agent.balance;
        payByAeps("450");

        app.followTo(BBPSBillPaymentActivity.class);
        app.waitUntil("the receipt", () -> app.visibleTexts().contains("Bill payment successful"));
        assertTrue(app.describe(), app.visibleTexts().contains(AppDriver.app().getString(R.string.rupayy) + " 450"));
        assertEquals(AepsPart.OPENING_BALANCE.subtract(new BigDecimal("455.00")), AepsPart.account(AADHAAR).balance);
        assertEquals(wallet, agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aBillOverTheCustomersBalanceIsRefusedByTheirBank() {
        BigDecimal wallet = agent.balance;
        payByAeps("13000");

        app.waitUntil("the refusal", () -> app.visibleTexts().contains(RechargeBillPart.AEPS_INSUFFICIENT_FUNDS));
        assertEquals(AepsPart.OPENING_BALANCE, AepsPart.account(AADHAAR).balance);
        assertEquals(wallet, agent.balance);
    }

    /**
     * The README start, the dashboard's Electricity tile, the biller picked by state, its form
     * filled for this amount with AEPS chosen, the payment confirmed, and the customer's
     * fingerprint captured on the AEPS step.
     */
    private void payByAeps(String amount) {
        app.logIn(server);
        app.waitUntil("the bill categories", () -> app.visibleTexts().contains("Electricity") && app.openDialog() == null);
        app.openTile("Electricity");
        app.followTo(PreFetchBillActivity.class);
        app.type(R.id.ed_cust_mobile, "9876543210");
        app.followTo(SelectStateActivity.class);
        app.tapText("Delhi");
        app.followTo(SelectOperatorActivity.class);
        app.tapText("Tata Power Delhi Distribution");
        app.followTo(RechargeOperator.class);
        LinearLayout fields = app.current().findViewById(R.id.main_recharge_operator);
        fields.<EditText>findViewWithTag("edittext_ui").setText("60012345678");
        app.settle();
        assertTrue(app.describe(), app.isShown(R.id.ed_amount));
        app.type(R.id.ed_amount, amount);
        app.tapText("AEPS");
        app.tapText("Pay Now");
        app.waitUntil("the confirmation", () -> app.openDialog() != null
                && app.openDialog().getWindow().getDecorView().findViewById(R.id.submit) != null);
        View submit = app.openDialog().getWindow().getDecorView().findViewById(R.id.submit);
        submit.performClick();
        app.settle();

        app.followTo(BBPSAepsActivity.class);
        app.type(R.id.mobileNo, "9812345678");
        app.type(R.id.aid_no, AADHAAR);
        app.tap(R.id.bankLayoutOne);
        app.tap(R.id.btnStartCapture);
        app.answerDialog(AppDriver.app().getString(R.string.agree_continue));
        app.tap(R.id.btn_confirm);
        RdDevice.answer(app);
        app.returnToPrevious();
    }
}
