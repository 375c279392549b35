package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;

import in.calnoria.R;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.MonetTransferFavSenderFragment;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * The older money transfer module's tabs (the "Money Transfer" tile): a sender added to the
 * favourites on her screen is listed on the Favourites tab, and a tap there opens her screen
 * again; the Ledger tab lists the agent's transfers with what each took from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleTabsTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFavouriteSenderIsListedOnTheFavouritesTab() {
        SenderScreenTest.openDemoSender(app);
        app.tap(R.id.addToFavoriteTextView);
        app.waitUntil("the favourite", () -> MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE).favourite);
        app.back();

        app.tap(R.id.llFavourites);
        app.waitUntil("the favourite sender", () -> favourites() != null && favourites().getView().findViewById(R.id.benelist).isShown());
        app.tapText(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.followTo(SenderActivity.class);
        app.waitUntil("her beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The Favourites tab's page once it is the one shown, else null. */
    private MonetTransferFavSenderFragment favourites() {
        Fragment shown = ((NewMoneyTransferModule) app.current()).getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return shown instanceof MonetTransferFavSenderFragment ? (MonetTransferFavSenderFragment) shown : null;
    }

    @Test
    public void theLedgerTabListsTheAgentsTransfers() {
        app.openTile("Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the tabs", () -> app.findById(R.id.llLedger) != null);
        app.tap(R.id.llLedger);

        app.waitUntil("the refused transfers", () -> app.shows(MoneyTransferPart.DEMO_IBL_FAILED_TXN) && app.shows(MoneyTransferPart.DEMO_FINO_FAILED_TXN));
        assertTrue(app.shows(MoneyTransferPart.DEMO_FAILED_AMOUNT.add(MoneyTransferPart.CHARGES).toPlainString()));
        assertEquals("[]", server.unanswered().toString());
    }
}
