package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.dmt2_0.AfterTransferMoneyDetail;
import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.dmt2_0.DMTSenderDashboardActivity;
import spice.mudra.dmt2_0.DmtCommonSuccessScreen;
import spice.mudra.dmt2_0.pattern.PatternBeforeTransaction;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * DMT 2.0, from the dashboard: the "DMT 2.0" tile opens DMTMainActivity, where the agent finds a registered customer by mobile number, opens a beneficiary, sends
 * money, confirms with the pattern, and gets the success screen and then the receipt, which
 * shares its PDF invoice and switches the agent's voice receipts.
 */
@RunWith(RobolectricTestRunner.class)
public class Dmt2TransferTest {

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
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the dashboard's "DMT 2.0" tile to DMTMainActivity. */
    static DMTMainActivity openDmt(AppDriver app) {
        app.openTile("DMT 2.0");
        return app.followTo(DMTMainActivity.class);
    }

    /** From the dashboard through DMTMainActivity to the dashboard of a registered customer. */
    static DMTSenderDashboardActivity openCustomer(AppDriver app, String mobile) {
        openDmt(app);
        app.waitUntil("the mobile number field", () -> app.findById(R.id.mobileNo) != null);
        assertEquals("Unknown", ((TabLayout) app.findById(R.id.tabLayout)).getTabAt(2).getText().toString());
        app.type(R.id.mobileNo, mobile);
        DMTSenderDashboardActivity dashboard = app.followTo(DMTSenderDashboardActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_NAME));
        return dashboard;
    }

    /** From the dashboard, sends 1500 to the demo customer's beneficiary, up to the receipt. */
    public static void sendToTheReceipt(AppDriver app) {
        openCustomer(app, MoneyTransferPart.DEMO_SENDER_MOBILE);

        app.tap(R.id.relImage);
        app.type(R.id.edAmount, "1500");
        app.tap(R.id.btnSend);
        app.waitUntil("the confirmation", () -> app.findById(R.id.btnApply) != null);
        app.tap(R.id.btnApply);

        app.followTo(PatternBeforeTransaction.class);
        app.drawPattern(1, 4, 7, 8, 9); // a wrong pattern first: the grid takes the right one after it
        app.drawPattern(AppDriver.PATTERN);
        app.returnToPrevious();

        app.followTo(DmtCommonSuccessScreen.class);
        app.advance(Duration.ofSeconds(2));
        app.followTo(AfterTransferMoneyDetail.class);
        app.waitUntil("the receipt", () -> app.shows("1500"));
    }

    @Test
    public void sendsMoneyToABeneficiaryAndShowsTheReceipt() {
        BigDecimal before = agent.balance;
        sendToTheReceipt(app);

        assertTrue(app.describe(), app.shows(MoneyTransferPart.DEMO_BENE_NAME));
        assertTrue(app.describe(), app.shows("Transaction Summary"));
        assertEquals(before.subtract(new BigDecimal("1500")).subtract(MoneyTransferPart.CHARGES), agent.balance);
    }

    /**
     * Share on the receipt, once storage is allowed, offers the transfer's PDF invoice, whole:
     * its transaction, its logo and its footer beside the shield.
     */
    @Test
    public void sharesTheReceiptAsAPdfInvoice() throws Exception {
        sendToTheReceipt(app);
        String transaction = ((TextView) app.findById(R.id.transID)).getText().toString();
        app.tapText("Share");
        app.allowRequestedPermissions();

        app.waitUntil("the share", () -> app.peekStarted() != null && Intent.ACTION_CHOOSER.equals(app.peekStarted().getAction()));
        Intent send = app.peekStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        PdfReader invoice = new PdfReader(AppDriver.app().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        String text = new PdfTextExtractor(invoice).getTextFromPage(1);
        assertTrue(text, text.contains("Trans. ID: " + transaction));
        assertTrue(text, text.contains("Your money is secure with"));
        assertEquals(2, invoice.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size());
    }

    /** The receipt's voice icon switches the agent's voice receipts for transfers on, then off, on the server. */
    @Test
    public void switchesVoiceReceiptsFromTheReceipt() {
        sendToTheReceipt(app);
        ImageView voice = (ImageView) app.findById(R.id.imgVoiceFeature);

        app.tap(R.id.imgVoiceFeature);
        app.waitUntil("voice receipts on", () -> shadowOf(voice.getDrawable()).getCreatedFromResId() == R.drawable.green_voice_on);
        app.tap(R.id.imgVoiceFeature);
        app.waitUntil("voice receipts off", () -> shadowOf(voice.getDrawable()).getCreatedFromResId() == R.drawable.green_voice_off);
        assertEquals("N", OnboardingPart.voiceFlagOf(agent, "DMT"));
    }
}
