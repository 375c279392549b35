package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DmtNewKycActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.MonetTransferFavSenderFragment;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The older money transfer module's tabs (the "Money Transfer" tile). All senders: the MagiCash
 * promotion closed there stays closed. Favourites: a sender added to the favourites on her screen
 * is listed, and a tap there opens her screen again; where the RBI's KYC mandate applies to a
 * sender's login, a sender tapped there is offered her KYC, which opens the KYC screen's document
 * form with a session opened for her; her photo and proofs sent from there are under review, and
 * the app goes back to the dashboard. Ledger: the agent's transfers with what each took from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleTabsTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // As on a device, a spinner tells its listener of a selection only when it changes (the
        // KYC screen selects its first address proof again from onItemSelected).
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

    /** The module's All senders page, shown once the tile is tapped after the README start. */
    private void openModule() {
        app.logIn(server);
        app.openTile("Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
    }

    @Test
    public void theKycMandateOffersTheSenderHerKyc() {
        agent.flags.put("rbi_mandate_flag", "m");
        agent.flags.put("rbi_mandate_target", "SENDER_LOGIN");
        agent.flags.put("rbi_message", "Complete the customer's KYC to keep sending money");
        openFavourites();
        app.tapText(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));

        Intent kyc = app.started(DmtNewKycActivity.class);
        assertEquals(MoneyTransferPart.DEMO_SENDER_MOBILE, kyc.getStringExtra("senderMobile"));
        assertTrue(kyc.getStringExtra("consent").contains(MoneyTransferPart.DEMO_SENDER_NAME));
        app.followTo(DmtNewKycActivity.class);
        app.waitUntil("the KYC form", () -> app.shows("Select ID Proof") && app.shows("Select Address Proof"));

        // Her photo, her driving licence (ID proof) and NREGA job card (address proof), from the gallery.
        app.tap(R.id.self_pic);
        app.tapText("Gallery");
        app.allowRequestedPermissions();
        app.answerGallery("customer.jpg");
        app.waitUntil("her photo", () -> !app.isShown(R.id.sucess_self));
        choose(R.id.id_type, "Driving license");
        app.type(R.id.identity_number, "DL0420110149646");
        pickPicture(R.id.id_pic, "licence.jpg", R.id.sucess_poi);
        choose(R.id.adress_type, "Nrega card");
        app.type(R.id.address_number, "UP-01-001-001-001/12");
        pickPicture(R.id.address_pic, "job_card.jpg", R.id.sucess_poa);
        app.tap(R.id.submit_details);

        app.waitUntil("the review", () -> app.shows("The KYC documents of " + MoneyTransferPart.DEMO_SENDER_NAME + " are under review"));
        app.answerDialog("OK");
        app.followTo(DashboardActivity.class);
        MoneyTransferPart.Sender sender = MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE);
        assertEquals("DL0420110149646", sender.kycDocuments.get("idProofNo"));
        assertEquals("NREGA_CARD", sender.kycDocuments.get("addrProofDocType"));
        assertEquals("[]", server.unanswered().toString());
    }

    private void choose(int spinnerId, String text) {
        Spinner spinner = app.current().findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("No choice " + text);
    }

    /** Picks a picture from the gallery for this box of the KYC form; its empty mark goes once it is taken. */
    private void pickPicture(int boxId, String name, int emptyId) {
        app.tap(boxId);
        app.tapText("Gallery");
        app.answerGallery(name);
        app.waitUntil(name, () -> !app.isShown(emptyId));
    }

    @Test
    public void aClosedMagicashPromotionStaysClosed() {
        agent.flags.put("@#magicash_promotion_dmt", "Y");
        agent.flags.put("@#magicash_promotion_skip", "Y");
        openModule();
        app.waitUntil("the promotion", () -> app.isShown(R.id.rlMagiCash));
        app.tap(R.id.imageView_close);

        app.waitUntil("the promotion to close", () -> !app.isShown(R.id.rlMagiCash));
        assertEquals("N", server.state().homeFlags(agent).get("@#magicash_promotion_dmt"));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aFavouriteSenderIsListedOnTheFavouritesTab() {
        openFavourites();
        app.tapText(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.followTo(SenderActivity.class);
        app.waitUntil("her beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The demo sender added to the favourites on her screen, then the Favourites tab listing her. */
    private void openFavourites() {
        app.logIn(server);
        SenderScreenTest.openDemoSender(app);
        app.tap(R.id.addToFavoriteTextView);
        app.waitUntil("the favourite", () -> MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE).favourite);
        app.back();
        app.tap(R.id.llFavourites);
        app.waitUntil("the favourite sender", () -> favourites() != null && favourites().getView().findViewById(R.id.benelist).isShown());
    }

    /** The Favourites tab's page once it is the one shown, else null. */
    private MonetTransferFavSenderFragment favourites() {
        Fragment shown = ((NewMoneyTransferModule) app.current()).getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return shown instanceof MonetTransferFavSenderFragment ? (MonetTransferFavSenderFragment) shown : null;
    }

    @Test
    public void theLedgerTabListsTheAgentsTransfers() {
        openModule();
        app.tap(R.id.llLedger);

        app.waitUntil("the refused transfers", () -> app.shows(MoneyTransferPart.DEMO_IBL_FAILED_TXN) && app.shows(MoneyTransferPart.DEMO_FINO_FAILED_TXN));
        assertTrue(app.shows(MoneyTransferPart.DEMO_FAILED_AMOUNT.add(MoneyTransferPart.CHARGES).toPlainString()));
        assertEquals("[]", server.unanswered().toString());
    }
}
