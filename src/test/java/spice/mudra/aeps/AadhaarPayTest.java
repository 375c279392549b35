package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aadhaarpay.activity.AadhaarPaySummary;
import spice.mudra.start.AppDriver;
import spice.mudra.start.PlayServices;
import spice.mudra.utils.CommonUtility;
import standin.AepsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Aadhaar Pay, from the dashboard's "Aadhaar Pay" tile (aadhaarPayClicked,
 * onAadhaarPayLaunch): the settings load with the aggregator of the agent's device, the agent fills in the customer's Aadhaar and mobile numbers, the bank and
 * the amount, the customer's finger is captured through the RD service, and the receipt shows the
 * amount paid and the customer's new balance, which the bank has debited and the agent's wallet
 * credited.
 */
@RunWith(RobolectricTestRunner.class)
public class AadhaarPayTest {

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

    /** On the Aadhaar Pay form: the customer's details, the bank, the consent, the capture. */
    private void pay() {
        app.waitUntil("the Aadhaar Pay form", () -> app.current().findViewById(R.id.aid_no) != null);
        // The agent picks the customer's ID type (the settings offer "Aadhaar Number|VID").
        app.tap(R.id.displayValueEdt);
        ListView idTypes = (ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        idTypes.performItemClick(idTypes.getAdapter().getView(0, null, idTypes), 0, idTypes.getAdapter().getItemId(0));
        app.settle();
        app.type(R.id.aid_no, AepsTransactionTest.AADHAAR);
        app.type(R.id.mobileNo, "9876543210");
        app.type(R.id.transaction_amt, "1500");

        app.tap(R.id.txtSelectBank);
        Activity activity = app.current();
        ShadowActivity.IntentForResult list = app.takeStartedForResult();
        assertEquals("AP", list.intent.getStringExtra("SERVICE_TYPE"));
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, new Intent()
                .putExtra("BANK_IIN", AepsPart.BANK_IIN)
                .putExtra("BANK_NAME", "Example Bank"));
        app.settle();
        app.tap(R.id.check_box);

        app.tap(R.id.btnStartCapture);
        // Where the location is mandatory, the screen waits for the GPS tracker it started.
        app.runStartedServices();
        app.waitUntil("the confirmation", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        Dialog dialog = app.openDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        app.settle();
        RdDevice.answer(app);
        app.followTo(AadhaarPaySummary.class);
    }

    @Test
    public void aadhaarPayEndsOnTheReceipt() {
        BigDecimal wallet = agent.balance;
        app.openTile("Aadhaar Pay");
        app.followTo(AadhaarPayBaseActivity.class);
        pay();
        String rupee = AppDriver.app().getString(R.string.rupee_symbol);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Amount Paid: " + rupee + "1500"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Account Balance: " + rupee + "11000.00"));
        assertEquals(new BigDecimal("11000.00"), AepsPart.account(AepsTransactionTest.AADHAAR).balance);
        assertEquals(wallet.add(new BigDecimal("1500.00")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /**
     * Where the settings say the aggregator depends on the capture device, the form asks for the
     * fingerprint device's, and the payment goes through it.
     */
    @Test
    public void thePaymentGoesThroughTheDevicesAggregator() {
        AepsPart.aggregatorByDevice = true;
        app.openTile("Aadhaar Pay");
        app.followTo(AadhaarPayBaseActivity.class);
        pay();
        assertEquals(AepsPart.AGGREGATORS.get("FPD"), AepsPart.transactionsOf(agent).get(0).get("aggregator").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /**
     * Where the settings make the agent's location mandatory, the payment waits for the phone's
     * fix and then goes on to the confirmation and the receipt.
     */
    @Test
    @Config(shadows = {PlayServices.Installed.class, PlayServices.Connecting.class, PlayServices.FusedLocation.class})
    public void aPaymentWhereLocationIsMandatoryGoesThrough() {
        AepsPart.locationMandatory = true;
        AppDriver.phoneAt(28.6139, 77.2090);
        app.openTile("Aadhaar Pay");
        app.followTo(AadhaarPayBaseActivity.class);
        pay();
        assertEquals(new BigDecimal("11000.00"), AepsPart.account(AepsTransactionTest.AADHAAR).balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
