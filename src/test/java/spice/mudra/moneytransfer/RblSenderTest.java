package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.dmt2_0.AddNewCustomerActivity;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.dmt2_0.DmtCommonSuccessScreen;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rkbYesModule.RKBYBLAddSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * The RBL sender screen past a transfer, from the dashboard's "RBL Money Transfer" tile: a
 * beneficiary deleted with the OTP sent to the remitter, and a customer new to RBL (registered
 * before through DMT 2.0) registered with RBL with the OTP sent to the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class RblSenderTest {

    private static final String NEW_CUSTOMER = "9876500011";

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

    /** The beneficiary row's Delete, confirmed and then the remitter's OTP: the beneficiary leaves the list. */
    @Test
    public void deletesABeneficiaryWithTheRemittersOtp() {
        String mobile = MoneyTransferPart.DEMO_SENDER_MOBILE;
        RblTransferTest.openRblSender(app, mobile);
        deleteTheBeneficiary();
        app.type(R.id.edit_query, server.state().lastOtp(mobile));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the beneficiary to leave the list", () -> !app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        assertFalse(MoneyTransferPart.current.sender(mobile).benes.get(0).active);
        assertEquals("[]", server.unanswered().toString());
    }

    /** Delete on the demo beneficiary's row, confirmed: the OTP dialog. */
    private void deleteTheBeneficiary() {
        app.tapText(AppDriver.app().getString(R.string.delete));
        app.answerDialog(AppDriver.app().getString(R.string.yes));
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
    }

    /** A wrong OTP keeps the beneficiary. */
    @Test
    public void aWrongOtpDeletesNothing() {
        String mobile = MoneyTransferPart.DEMO_SENDER_MOBILE;
        RblTransferTest.openRblSender(app, mobile);
        deleteTheBeneficiary();
        String sent = server.state().lastOtp(mobile);
        app.type(R.id.edit_query, sent.equals("000000") ? "111111" : "000000");
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertTrue(MoneyTransferPart.current.sender(mobile).benes.get(0).active);
    }

    /** A new customer registered through DMT 2.0 with the OTP sent to the customer; back on the dashboard. */
    static void registerCustomer(AppDriver app, StandInServer server, String mobile) {
        Dmt2TransferTest.openDmt(app);
        app.waitUntil("the mobile number field", () -> app.findById(R.id.mobileNo) != null);
        app.type(R.id.mobileNo, mobile);
        app.followTo(AddNewCustomerActivity.class);
        app.type(R.id.custname, "Meena Kumari");
        app.type(R.id.dob, "05-01-1990");
        app.type(R.id.custaddress, "12 Gandhi Nagar");
        app.type(R.id.pincode, "110001");
        app.waitUntil("the city from the pincode", () -> app.shows("New Delhi"));
        app.tap(R.id.btn_proceed);
        app.followTo(DmtCommonOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(mobile));
        app.followTo(DmtCommonSuccessScreen.class);
        app.advance(Duration.ofSeconds(2));
        app.follow();
        while (!(app.current() instanceof DashboardActivity)) {
            app.back();
        }
    }

    /** From this dashboard tile, the customer found and tapped in the module's list: the screen the bank's login leads to. */
    static void tapSenderInModule(AppDriver app, String tile, String mobile) {
        app.openTile(tile);
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, mobile);
        app.returnToPrevious();
        app.followTo(SenderActivity.class);
        app.back();
        app.waitUntil("the sender in the list", () -> app.shows(mobile));
        app.tapRow(mobile, R.id.item_layout);
    }

    /** The RBL registration form of a customer RBL does not know, filled and sent: the OTP dialog. */
    private void registerWithRbl() {
        registerCustomer(app, server, NEW_CUSTOMER);
        tapSenderInModule(app, "RBL Money Transfer", NEW_CUSTOMER);
        app.followTo(RKBYBLAddSenderActivity.class);
        app.waitUntil("the registration form", () -> app.findById(R.id.edSenderFirstName) != null);
        app.type(R.id.edSenderFirstName, "Meena Kumari");
        app.type(R.id.edpincode, "110001");
        app.waitUntil("the state from the pincode", () -> app.shows("Delhi"));
        app.type(R.id.edaddress, "12 Gandhi Nagar");
        app.tap(R.id.pay_btn);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
    }

    /** The OTP sent to the customer confirms the registration, and the RBL sender screen opens. */
    @Test
    public void registersANewCustomerWithRbl() {
        registerWithRbl();
        app.type(R.id.edit_query, server.state().lastOtp(NEW_CUSTOMER));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.followTo(RBLSenderActivity.class);
        app.waitUntil("the remitter", () -> app.shows("Meena Kumari"));
        assertTrue(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("RBL"));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The OTP dialog left: the customer's next RBL login resends the OTP, which confirms the registration. */
    @Test
    public void resendsTheOtpOfAnUnconfirmedRegistration() {
        registerWithRbl();
        String first = server.state().lastOtp(NEW_CUSTOMER);
        app.answerDialog(AppDriver.app().getString(R.string.cancel));
        app.returnToPrevious();
        app.tapRow(NEW_CUSTOMER, R.id.item_layout);
        app.waitUntil("the OTP sent again", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        assertFalse(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("RBL"));
        app.type(R.id.edit_query, server.state().lastOtp(NEW_CUSTOMER));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.followTo(RBLSenderActivity.class);
        assertTrue(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("RBL"));
        assertEquals("[]", server.unanswered().toString());
    }
}
