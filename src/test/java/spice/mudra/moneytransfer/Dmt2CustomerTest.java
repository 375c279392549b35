package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.dmt2_0.AddCustomerBeneficiary;
import spice.mudra.dmt2_0.AddNewCustomerActivity;
import spice.mudra.dmt2_0.DMTBankSelectionActivity;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.dmt2_0.DmtCommonSuccessScreen;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The rules DMT 2.0 rests on, from the dashboard's "DMT 2.0" tile: an unknown number leads to registration, the customer form refuses
 * empty fields, registration needs the OTP sent to the customer (a wrong one is refused), and a
 * transfer above the per-transfer limit is refused without touching the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class Dmt2CustomerTest {

    private static final String NEW_CUSTOMER = "9876500001";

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

    private AddNewCustomerActivity searchUnknownNumber() {
        Dmt2TransferTest.openDmt(app);
        app.waitUntil("the mobile number field", () -> app.findById(R.id.mobileNo) != null);
        app.type(R.id.mobileNo, NEW_CUSTOMER);
        return app.followTo(AddNewCustomerActivity.class);
    }

    @Test
    public void registersAnUnknownNumberOnlyWithTheRightOtp() {
        searchUnknownNumber();
        app.type(R.id.custname, "Meena Kumari");
        app.type(R.id.dob, "05-01-1990");
        app.type(R.id.custaddress, "12 Gandhi Nagar");
        app.type(R.id.pincode, "110001");
        app.waitUntil("the city from the pincode", () -> app.shows("New Delhi"));
        app.tap(R.id.btn_proceed);

        app.followTo(DmtCommonOtpVerificationActivity.class);
        String sent = server.state().lastOtp(NEW_CUSTOMER);
        assertNotNull("no OTP was sent to the customer", sent);
        String wrong = sent.equals("000000") ? "111111" : "000000";
        app.type(R.id.otp_view, wrong);
        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertTrue(app.current() instanceof DmtCommonOtpVerificationActivity);

        app.answerDialog("OK");
        app.type(R.id.otp_view, sent);
        app.followTo(DmtCommonSuccessScreen.class);
        assertTrue(app.describe(), app.shows("Customer Registered"));
    }

    @Test
    public void emptyCustomerFormIsNotSent() {
        searchUnknownNumber();
        int before = server.log().size();
        app.tap(R.id.btn_proceed);

        TextInputLayout name = (TextInputLayout) app.findById(R.id.tilcustname);
        assertNotNull(name.getError());
        assertTrue(app.current() instanceof AddNewCustomerActivity);
        for (String request : server.log().subList(before, server.log().size())) {
            assertFalse(request, request.contains("senderReg"));
        }
    }

    @Test
    public void transferAboveTheLimitIsRefused() {
        BigDecimal before = agent.balance;
        Dmt2TransferTest.openCustomer(app, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.relImage);
        app.type(R.id.edAmount, "6000");
        app.tap(R.id.btnSend);

        app.waitUntil("the refusal", () -> app.shows("can't be more than " + MoneyTransferPart.PER_TXN_LIMIT));
        assertEquals(before, agent.balance);
    }

    /**
     * Add beneficiary: the bank list's search narrows to the bank typed, the row fills the bank
     * and its IFSC, and verifying the account shows and keeps the name the bank holds for it.
     */
    @Test
    public void addsAVerifiedBeneficiaryFromTheBankSearch() {
        server.state().accountHolder("55550001111", "BARB0000001", "RAMESH YADAV");
        Dmt2TransferTest.openCustomer(app, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.fabFrame);
        app.followTo(AddCustomerBeneficiary.class);
        app.tap(R.id.tvSelectBank);
        app.followTo(DMTBankSelectionActivity.class);
        app.waitUntil("the bank list", () -> app.findById(R.id.searchBank) != null);
        app.type(R.id.searchBank, "baro");
        app.advance(Duration.ofSeconds(1));
        app.waitUntil("the search results", () -> !app.shows("HDFC Bank") && app.shows("Baroda Gujarat Gramin Bank"));
        app.tapRow("Bank of Baroda", R.id.relFavbank);
        app.advance(Duration.ofSeconds(1));
        app.returnToPrevious();

        app.waitUntil("the bank's IFSC", () -> app.shows("BARB0000001"));
        app.type(R.id.beneaccnumber, "55550001111");
        app.type(R.id.benename, "Ramesh");
        app.tap(R.id.llverifiy_acc);
        app.waitUntil("the verified name", () -> app.shows("RAMESH YADAV"));
        app.tap(R.id.btnApply);
        app.followTo(DmtCommonOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.followTo(DmtCommonSuccessScreen.class);
        assertTrue(MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE).benes.stream()
                .anyMatch(b -> b.name.equals("RAMESH YADAV") && b.verified));
    }

    /** The beneficiary's lock icon, confirmed and then the OTP sent to the customer, deactivates it on the server. */
    @Test
    public void deactivatesABeneficiaryWithTheCustomersOtp() {
        Dmt2TransferTest.openCustomer(app, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.ivDel);
        assertTrue(app.describe(), app.shows(MoneyTransferPart.DEMO_BENE_NAME));
        app.tap(R.id.btnConfirm);
        app.followTo(DmtCommonOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.followTo(DmtCommonSuccessScreen.class);
        assertFalse(MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE).benes.get(0).active);
    }
}
