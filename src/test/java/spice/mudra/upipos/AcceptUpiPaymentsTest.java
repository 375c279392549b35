package spice.mudra.upipos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.network.Status;
import spice.mudra.start.AppDriver;
import spice.mudra.upipos.payment.AccceptMobilePaymentActivity;
import spice.mudra.upipos.payment.AccceptPaymentMainActivity;
import spice.mudra.upipos.payment.AccceptPaymentSuccessActivity;
import spice.mudra.upipos.payment.AccceptStartAcceptingPayment;
import spice.mudra.upipos.payment.AccceptSuccessGstActivity;
import spice.mudra.wallethistorynew.activity.UPISuccessActivity;
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel;
import standin.BankProductsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;
import standin.WalletMoneyPart;

/**
 * Accepting UPI payments, from the dashboard's tile (the agent's UPI collection is set up): the
 * amount, the guidelines shown once, the customer's mobile, the QR for that amount, and the
 * receipt once the customer has paid; the wallet grows by the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptUpiPaymentsTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptsAPaymentForTheAmount() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BigDecimal before = agent.balance;
        app.logIn(server);
        app.openTile("Accept UPI Payments");
        AccceptPaymentMainActivity main = app.followTo(AccceptPaymentMainActivity.class);
        app.waitUntil("the agent's UPI id", () -> app.shows("ag100234@agents"));
        assertTrue(app.shows("\u20B950000.00 of \u20B950000.00 transfer limit left"));
        assertEquals("\u20B90.00", ((TextView) app.findById(R.id.tv_todayAmount)).getText().toString());
        assertEquals("\u20B90.00", ((TextView) app.findById(R.id.tv_mthAmount)).getText().toString());
        assertEquals("HDFC BANK", ((TextView) app.findById(R.id.textBankName)).getText().toString());
        app.type(R.id.edAmount, "300");
        app.tap(R.id.btnProceed);
        app.waitUntil("the guidelines", () -> guidelines(main) != null && guidelines(main).getDialog() != null
                && guidelines(main).getDialog().isShowing());
        guidelines(main).getDialog().findViewById(R.id.btnProceed).performClick();
        app.settle();
        app.tap(R.id.btnProceed);

        app.followTo(AccceptMobilePaymentActivity.class);
        app.type(R.id.edMobileNumber, "9876543210");
        app.tap(R.id.btnProceed);
        app.followTo(AccceptPaymentSuccessActivity.class);
        BankProductsPart.UpiCollection payment = BankProductsPart.current.upiCollections().get(0);
        assertEquals(new BigDecimal("300"), payment.amount);

        assertTrue(BankProductsPart.current.customerPays(payment.transactionId, "sunita@upi"));
        app.advance(Duration.ofSeconds(6));
        app.followTo(UPISuccessActivity.class);
        assertTrue(app.shows("Payment received"));
        assertEquals(0, before.add(new BigDecimal("300")).compareTo(agent.balance));
    }

    @Test
    public void changesTheBankThePaymentsAreSettledTo() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        WalletMoneyPart.current.addAccount(agent, "001101234567", "ICIC0001122", "ICICI BANK", "ACTIVE");
        app.logIn(server);
        app.openTile("Accept UPI Payments");
        app.followTo(AccceptPaymentMainActivity.class);
        app.waitUntil("the settlement bank", () -> app.shows("HDFC BANK"));
        app.tap(R.id.txtChangeBank);
        app.waitUntil("the agent's accounts", () -> app.shows("ICICI BANK"));
        app.tapText("ICICI BANK");
        app.tapText("Save Bank Account");
        app.waitUntil("the new bank", () -> app.shows("ICICI BANK") && app.shows("001101234567"));
        assertEquals("ICICI BANK", ((TextView) app.findById(R.id.textBankName)).getText().toString());
    }

    /** Increase, a GST number: the limit the GST number gives. */
    @Test
    public void raisesTheLimitWithAGstNumber() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        openIncrease();
        app.tapText("GST number (limit 100000.00)");
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.type(R.id.edGstNumber, "27ABCDE1234F1Z5");
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.followTo(AccceptSuccessGstActivity.class);
        assertTrue(app.shows("Your UPI collection limit is now \u20B9100000.00"));
        app.advance(Duration.ofSeconds(2));
        app.followTo(AccceptPaymentMainActivity.class);
        app.waitUntil("the new limit", () -> app.shows("\u20B9100000.00 of \u20B9100000.00 transfer limit left"));
        assertEquals("27ABCDE1234F1Z5", BankProductsPart.current.upiMerchant(agent, false).gstn);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** Increase, KYC: an OTP to the agent's mobile, then the KYC limit; nothing is left to increase. */
    @Test
    public void raisesTheLimitWithKycByOtp() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        AccceptPaymentMainActivity main = openIncrease();
        app.tapText("KYC (limit 200000.00)");
        app.tapText(AppDriver.app().getString(R.string.proceed));
        awaitOtpReply(app, main);
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        app.tap(R.id.proceed);
        app.followTo(AccceptSuccessGstActivity.class);
        assertTrue(app.shows("Your UPI collection limit is now \u20B9200000.00"));
        app.advance(Duration.ofSeconds(2));
        app.followTo(AccceptPaymentMainActivity.class);
        app.waitUntil("the new limit", () -> app.shows("\u20B9200000.00 of \u20B9200000.00 transfer limit left"));
        assertFalse(app.isShown(R.id.btnIncrease));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** An agent the switch has not onboarded yet scans his QR sticker; payments then go to its UPI id. */
    @Test
    public void linksTheQrStickerOfANewMerchant() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        BankProductsPart.current.upiMerchant(server.state().agent(StartChainPart.DEMO_LOGIN_ID), false).onboarded = false;
        app.logIn(server);
        app.openTile("Accept UPI Payments");
        Activity start = app.followTo(AccceptStartAcceptingPayment.class);
        app.tap(R.id.btnProceed);
        Intent scan = shadowOf(start).getNextStartedActivityForResult().intent;
        shadowOf(start).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, "upi://pay?pa=kirana.store@icici&pn=Kirana").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        app.answerDialog(AppDriver.app().getString(R.string.proceed));
        app.followTo(AccceptPaymentMainActivity.class);
        app.waitUntil("the sticker's UPI id", () -> app.shows("kirana.store@icici"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The README start, the tile, and Increase on the payment screen. */
    private AccceptPaymentMainActivity openIncrease() {
        app.logIn(server);
        app.openTile("Accept UPI Payments");
        AccceptPaymentMainActivity main = app.followTo(AccceptPaymentMainActivity.class);
        app.waitUntil("the agent's limit", () -> app.visibleTexts().stream().anyMatch(t -> t.endsWith("transfer limit left")) && app.isShown(R.id.btnIncrease));
        app.tap(R.id.btnIncrease);
        return main;
    }

    /**
     * Waits for the answer to the OTP dialog's request (OtpFragment): the OTP's reference comes
     * with it, and the app must have it before the OTP is sent back.
     */
    public static void awaitOtpReply(AppDriver app, FragmentActivity screen) {
        WalletRevampViewModel model = new ViewModelProvider(screen).get(WalletRevampViewModel.class);
        app.waitUntil("the OTP", () -> model.getotpInitresp().getValue() != null
                && model.getotpInitresp().getValue().getStatus() == Status.SUCCESS);
    }

    private static DialogFragment guidelines(FragmentActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogGstGuidelines");
    }
}
