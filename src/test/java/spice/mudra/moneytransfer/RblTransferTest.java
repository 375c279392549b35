package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.rbldmt.activity.RBLBottomTransactionSummary;
import spice.mudra.rbldmt.activity.RBLConfirmPattern;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Job 15, RBL money transfer: the module opened for a sender the way the older sender screen
 * switches it to RBL (NewMoneyTransferModule with "RBL" and the sender's number) finds the sender,
 * lists the beneficiaries, and a transfer to one, confirmed on the transfer sheet and with the
 * agent's pattern, ends on the summary while the agent's wallet pays amount and charges.
 */
@RunWith(RobolectricTestRunner.class)
public class RblTransferTest {

    private StandInServer server;
    private State.Agent agent;
    private final TransferDriver app = new TransferDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        Dmt2TransferTest.signIn(server, agent);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsMoneyToABeneficiaryAndShowsTheSummary() {
        BigDecimal before = agent.balance;
        app.launch(NewMoneyTransferModule.class, new Intent(TransferDriver.app(), NewMoneyTransferModule.class)
                .putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false)
                .putExtra("IBL", false).putExtra("RBL", true).putExtra("DMT_SELECTED", 1)
                .putExtra("ppiMobileNumber", MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.followTo(RBLSenderActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));

        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.submit) != null && app.findById(R.id.submit).isShown());
        app.tap(R.id.submit);

        app.followTo(RBLConfirmPattern.class);
        app.drawPattern(Dmt2TransferTest.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(RBLBottomTransactionSummary.class);

        assertTrue(app.describe(), app.shows(TransferDriver.app().getString(R.string.transaction_suuccessful)));
        assertEquals(before.subtract(new BigDecimal("1500")).subtract(MoneyTransferPart.CHARGES), agent.balance);
    }
}
