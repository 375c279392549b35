package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * A new sender of the older money transfer, from the dashboard's "Money Transfer" tile: the
 * search finds no sender with the number, "Search sender" opens the new sender form, and the
 * sender's name, MPIN and the OTP sent to the number register the sender, whose screen opens;
 * once the form's countdown has run out the OTP can be sent again, and the new one registers the
 * sender; a wrong OTP registers nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSenderTest {

    /** The new sender's number, which no sender of the stand-in has. */
    static final String NEW_SENDER = "9876512399";
    static final String NEW_SENDER_NAME = "Meena Kumari";
    static final String NEW_SENDER_MPIN = "1470";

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

    /** From the tile to the new sender form for this number, whose OTP the search sent. */
    static NewAddSenderActivity openNewSenderForm(AppDriver app, String mobile) {
        app.openTile("Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, mobile);
        app.waitUntil("no sender found", () -> app.shows("We could not find any sender"));
        app.tap(R.id.search_sender_btn);
        return app.followTo(NewAddSenderActivity.class);
    }

    /** Fills the new sender form and registers; the sender's screen opens. */
    static SenderActivity registerNewSender(AppDriver app, StandInServer server) {
        openNewSenderForm(app, NEW_SENDER);
        app.type(R.id.edSenderName, NEW_SENDER_NAME);
        app.type(R.id.edSendermpin, NEW_SENDER_MPIN);
        app.type(R.id.edSenderconfirmMpin, NEW_SENDER_MPIN);
        app.type(R.id.edSenderotp, server.state().lastOtp(NEW_SENDER));
        app.tap(R.id.pay_btn);
        SenderActivity screen = app.followTo(SenderActivity.class);
        app.waitUntil("the new sender's screen", () -> app.shows(NEW_SENDER_NAME));
        return screen;
    }

    @Test
    public void registersANewSenderWithTheOtpSentToTheNumber() {
        registerNewSender(app, server);

        MoneyTransferPart.Sender sender = MoneyTransferPart.current.sender(NEW_SENDER);
        assertNotNull("the sender is registered", sender);
        assertEquals(NEW_SENDER_NAME, sender.name);
        assertTrue(app.shows(NEW_SENDER));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void theOtpSentAgainRegistersTheSender() {
        openNewSenderForm(app, NEW_SENDER);
        // The form offers to send the OTP again once its countdown has run out.
        app.advance(Duration.ofSeconds(46));
        app.tap(R.id.resendOTP);
        app.waitUntil("the countdown again", () -> app.isShown(R.id.llTimerOTP) && !app.isShown(R.id.resendOTP));
        app.type(R.id.edSenderName, NEW_SENDER_NAME);
        app.type(R.id.edSendermpin, NEW_SENDER_MPIN);
        app.type(R.id.edSenderconfirmMpin, NEW_SENDER_MPIN);
        app.type(R.id.edSenderotp, server.state().lastOtp(NEW_SENDER));
        app.tap(R.id.pay_btn);

        app.followTo(SenderActivity.class);
        assertNotNull(MoneyTransferPart.current.sender(NEW_SENDER));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aWrongOtpRegistersNobody() {
        openNewSenderForm(app, NEW_SENDER);
        String otp = server.state().lastOtp(NEW_SENDER);
        app.type(R.id.edSenderName, NEW_SENDER_NAME);
        app.type(R.id.edSendermpin, NEW_SENDER_MPIN);
        app.type(R.id.edSenderconfirmMpin, NEW_SENDER_MPIN);
        app.type(R.id.edSenderotp, "000000".equals(otp) ? "111111" : "000000");
        app.tap(R.id.pay_btn);

        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertNull(MoneyTransferPart.current.sender(NEW_SENDER));
        assertTrue(app.current() instanceof NewAddSenderActivity);
    }
}
