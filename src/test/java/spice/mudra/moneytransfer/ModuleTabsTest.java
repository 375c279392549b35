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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.BottomTransactionSummary;
import spice.mudra.activity.ConfirmPattern;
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
 * the app goes back to the dashboard; where her KYC has expired instead, a transfer she left at its
 * confirmation comes back once her documents are sent, asking first for its insurance's nominee.
 * Ledger: the agent's transfers with what each took from the wallet.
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
        sendKycDocuments();

        app.waitUntil("the review", () -> app.shows("The KYC documents of " + MoneyTransferPart.DEMO_SENDER_NAME + " are under review"));
        app.answerDialog("OK");
        app.followTo(DashboardActivity.class);
        MoneyTransferPart.Sender sender = MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE);
        assertEquals("DL0420110149646", sender.kycDocuments.get("idProofNo"));
        assertEquals("NREGA_CARD", sender.kycDocuments.get("addrProofDocType"));
        assertEquals("[]", server.unanswered().toString());
    }

    /** A PAN not in the card's format (five letters, four digits, a letter) is refused at submit, and nothing is uploaded. */
    @Test
    public void anInvalidPanIsNotUploaded() {
        agent.flags.put("rbi_mandate_flag", "m");
        agent.flags.put("rbi_mandate_target", "SENDER_LOGIN");
        openFavourites();
        app.tapText(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));
        sendKycDocuments("PAN", "ABCDE12345");

        assertEquals(AppDriver.app().getString(R.string.valid_pan), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().stream().noneMatch(line -> line.contains("kyc/doc/upload")));
    }

    /**
     * Where the sender's KYC has expired and the agent's offer of the transfer's insurance is on, a
     * transfer to a new beneficiary closed at its confirmation is held: the next one asks for her
     * KYC, and once her documents are sent the held transfer comes back with its insurance's
     * nominee asked first (the name is needed), then goes through.
     */
    @Test
    public void anExpiredKycHoldsTheTransferUntilHerDocumentsAndTheNominee() {
        agent.flags.put("ekyc_mandate_flag##", "m");
        agent.flags.put("ekyc_mandate_target##", "TRANSACTION");
        agent.flags.put("dmt_insurance", "Y");
        MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE).kycExpired = true;
        BigDecimal before = agent.balance;
        app.logIn(server);
        SenderScreenTest.openDemoSender(app);
        app.tap(R.id.add_bene_fab);
        app.waitUntil("the beneficiary form", () -> shownInDialog(R.id.beneficiaryNameEditText));
        app.type(R.id.beneficiaryNameEditText, "Ramesh Yadav");
        app.type(R.id.beneficiaryAccountNumberEditText, "555566667777");
        app.type(R.id.ifscEditText, "HDFC0001234");
        app.waitUntil("the branch", () -> app.shows("HDFC Bank"));
        app.type(R.id.amountEditText, "1000");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> shownInDialog(R.id.close));
        app.tap(R.id.close);
        app.waitUntil("the new beneficiary", () -> app.shows("555566667777"));
        app.tapRow("555566667777", R.id.item_layout);
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));
        sendKycDocuments();
        app.waitUntil("the review", () -> app.shows("The KYC documents of " + MoneyTransferPart.DEMO_SENDER_NAME + " are under review"));
        app.answerDialog("OK");

        app.waitUntil("the nominee form", () -> shownInDialog(R.id.edt_nom_name));
        app.type(R.id.edt_nom_age, "45");
        app.type(R.id.edt_nom_number, "9876512345");
        app.tap(R.id.edt_nom_gender);
        app.tapText(AppDriver.app().getString(R.string.male));
        app.tap(R.id.edt_nom_relation);
        app.tapText(AppDriver.app().getString(R.string.brother));
        app.tap(R.id.submit);
        assertEquals(AppDriver.app().getString(R.string.enter_name_validation), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().stream().noneMatch(line -> line.contains("nominee-details-url")));
        app.type(R.id.edt_nom_name, "Mohan Lal");
        app.tap(R.id.submit);
        app.waitUntil("the transfer's confirmation", () -> shownInDialog(R.id.close));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Mohan Lal (Brother) is the nominee"));
        app.tap(R.id.submit);
        app.followTo(ConfirmPattern.class);
        app.drawPattern(AppDriver.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(BottomTransactionSummary.class);

        assertTrue(app.describe(), app.shows(AppDriver.app().getString(R.string.transaction_suuccessful)));
        assertEquals(before.subtract(new BigDecimal("1000")).subtract(MoneyTransferPart.CHARGES), agent.balance);
        assertEquals("[]", server.unanswered().toString());
    }

    /** On the KYC screen: her photo, her driving licence (ID proof) and NREGA job card (address proof), from the gallery, sent. */
    private void sendKycDocuments() {
        sendKycDocuments("Driving license", "DL0420110149646");
    }

    /** As above, with this ID proof and its number. */
    private void sendKycDocuments(String idProof, String idNumber) {
        app.followTo(DmtNewKycActivity.class);
        app.waitUntil("the KYC form", () -> app.shows("Select ID Proof") && app.shows("Select Address Proof"));
        app.tap(R.id.self_pic);
        app.tapText("Gallery");
        app.allowRequestedPermissions();
        app.answerGallery("customer.jpg");
        app.waitUntil("her photo", () -> !app.isShown(R.id.sucess_self));
        choose(R.id.id_type, idProof);
        app.type(R.id.identity_number, idNumber);
        pickPicture(R.id.id_pic, "licence.jpg", R.id.sucess_poi);
        choose(R.id.adress_type, "Nrega card");
        app.type(R.id.address_number, "UP-01-001-001-001/12");
        pickPicture(R.id.address_pic, "job_card.jpg", R.id.sucess_poa);
        app.tap(R.id.submit_details);
    }

    /** Whether the view with this id shows, on the screen or in its open dialog. */
    private boolean shownInDialog(int viewId) {
        return app.findById(viewId) != null && app.findById(viewId).isShown();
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
