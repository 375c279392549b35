package spice.mudra.csp_cred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.newbank.Activities.NewbankActivity;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * From the README start: the agent adds a settlement account at a bank that asks for a document
 * of the account (Karnataka Bank): after the OTP the upload screen opens, the agent picks a
 * cancelled cheque's picture from the gallery and submits it; the document goes to the place the
 * server gave and the account waits for the bank's check.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BankAccountDocumentTest {

    private static final String ACCOUNT = "550011223344";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The micro-ATM screens need a spinner that tells of a selection only when it changes
        // (see MicroAtmTest).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void anAccountsDocumentIsUploadedWhenItsBankAsks() {
        app.logIn(server);
        app.openTile("Micro ATM");
        app.followTo(MicroATMIntroduction.class);
        app.tap(R.id.btnNext);
        app.followTo(SpiceATMActivity.class);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(3);
        app.settle();
        app.tap(R.id.tvChangeBank);
        app.followTo(ManageBankAccountsActivity.class);
        app.tap(R.id.fab);
        app.followTo(NewbankActivity.class);
        app.allowRequestedPermissions();
        app.waitUntil("the banks", () -> app.shows("Bank of Baroda"));
        app.scrollListTo(R.id.bankList, "Karnataka Bank");
        app.tapText("Karnataka Bank");
        app.followTo(CspAddAccDetail.class);
        app.type(R.id.acc_no, ACCOUNT);
        app.type(R.id.ifsc, "KARB0000123");
        app.tap(R.id.button);
        app.waitUntil("the OTP step", () -> app.current().findViewById(R.id.otp_view) != null && app.isShown(R.id.otp_view));
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        app.tap(R.id.proceed);

        app.followTo(CspUploadDocumentActivityJava.class);
        app.tap(R.id.upload);
        ListView sources = ((AlertDialog) app.openDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        app.settle();
        app.answerGallery("cheque.png");
        app.waitUntil("the picked document, ready to send", () -> app.current().findViewById(R.id.icon).getVisibility() == View.GONE
                && server.log().stream().anyMatch(entry -> entry.contains("s3-url -> 200")));
        app.tap(R.id.submitDoc);
        app.waitUntil("the confirmation", () -> app.shows("Document uploaded"));

        assertTrue(OnboardingPart.accountDocument(ACCOUNT).startsWith("Cancelled cheque|bank-documents/"));
        assertEquals("INACTIVE", WalletMoneyPart.current.account(agent, ACCOUNT).status);
        assertEquals("[]", server.unanswered().toString());
    }
}
