package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.BottomTransactionSummary;
import spice.mudra.activity.ConfirmPattern;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The older money transfer, from the dashboard: the "Money Transfer" tile opens the wallet
 * module (NewMoneyTransferModule), where the agent searches the sender by mobile number, sees the beneficiaries, sends money to one, confirms the
 * transfer and the pattern, and gets the summary while the agent's wallet pays amount and charges.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {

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

    @Test
    public void findsTheSenderAndSendsMoneyToABeneficiary() {
        BigDecimal before = agent.balance;
        app.openTile("Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, MoneyTransferPart.DEMO_SENDER_MOBILE);

        app.followTo(SenderActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.submit) != null && app.findById(R.id.submit).isShown());
        assertTrue(app.describe(), app.shows("The bank verified this account for " + MoneyTransferPart.DEMO_BENE_NAME));
        app.tap(R.id.submit);

        app.followTo(ConfirmPattern.class);
        app.drawPattern(1, 4, 7, 8, 9);
        assertTrue(app.describe(), app.shows("Wrong pattern, try again"));
        app.drawPattern(AppDriver.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(BottomTransactionSummary.class);

        assertTrue(app.describe(), app.shows(AppDriver.app().getString(R.string.transaction_suuccessful)));
        assertEquals(before.subtract(new BigDecimal("1500")).subtract(MoneyTransferPart.CHARGES), agent.balance);
    }
}
