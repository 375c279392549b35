package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.AepsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * A customer's digital ID on the Aadhaar Pay form: the agent scans the QR the customer shows, and
 * the form takes the customer's Aadhaar number from it and the mobile number and bank that the
 * server holds for the digital ID.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalIdTest {

    private static final String DIGITAL_ID = "DID778812";
    private static final String CUSTOMER_MOBILE = "9812345678";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        // The agent takes digital IDs; the customer linked one to an SBI account.
        agent.flags.put("DIGI_ID_AEPS_FLAG", "Y");
        AepsPart.digitalIds.put(DIGITAL_ID, new String[]{AepsTransactionTest.AADHAAR, CUSTOMER_MOBILE, AepsPart.BANK_IIN});
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theScannedDigitalIdFillsTheForm() {
        app.openTile("Aadhaar Pay");
        AadhaarPayBaseActivity screen = app.followTo(AadhaarPayBaseActivity.class);
        app.waitUntil("the digital ID button", () -> app.isShown(R.id.tvDigitalTd));
        app.tap(R.id.tvDigitalTd);
        // The scanner reads the customer's QR (made for this session, as the app reads it).
        ShadowActivity.IntentForResult scan = app.takeStartedForResult();
        String qr = CommonUtility.encryptData("{\"digitalId\":\"" + DIGITAL_ID + "\",\"aadhaarNo\":\"" + AepsTransactionTest.AADHAAR + "\"}",
                CommonUtility.getEncKey());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, qr).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        app.settle();

        app.waitUntil("the customer's mobile number", () -> CUSTOMER_MOBILE.equals(((EditText) app.findById(R.id.mobileNo)).getText().toString()));
        assertEquals(AepsTransactionTest.AADHAAR, ((EditText) app.findById(R.id.aid_no)).getText().toString());
        assertEquals("State Bank of India", ((android.widget.TextView) app.findById(R.id.txtSelectedBank)).getText().toString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
