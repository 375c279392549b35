package spice.mudra.ekycsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import in.calnoria.R;
import spice.mudra.ekycsdk.ui.authentication.OTPBasedActivity;
import spice.mudra.ekycsdk.ui.authsuccess.KYCSuccessActivity;
import spice.mudra.ekycsdk.ui.products.ProductListActivity;
import spice.mudra.ekycsdk.utils.PreferenceHelper;
import spice.mudra.start.AppDriver;
import standin.EkycPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The eKYC SDK, started with the extras its caller gives (env, token, the app's ids and
 * the Aadhaar consent text; no screen of the app starts it, so the test opens it): the session lists the products, the agent picks Aadhaar OTP
 * authentication, types the customer's Aadhaar number, reads and accepts the consent, the OTP is
 * sent and typed, and the SDK ends on its success screen. The OTP travels only inside the PID
 * block, encrypted for the authority's certificate (the stand-in's, src/main/assets/uidai_auth_encrypt.cer),
 * so a wrong one is refused by the authority and the SDK starts its form afresh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerOtpEkycTest {

    private static final String AADHAAR = "234567890124";

    private StandInServer server;
    private String token;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        token = server.state().openSession(agent);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the SDK on its Aadhaar OTP authentication, types the customer's number, accepts the
     * consent and sends the OTP; returns the OTP sent to the customer.
     */
    private String sendOtp() {
        StringBuilder consent = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            consent.append("I agree that my Aadhaar number is used to authenticate me for this eKYC. ");
        }
        Intent intent = new Intent(AppDriver.app(), ProductListActivity.class)
                .putExtra("env", "UAT")
                .putExtra("token", token)
                .putExtra("appID", "in.calnoria")
                .putExtra("appVer", "1.0")
                .putExtra("id", StartChainPart.DEMO_LOGIN_ID)
                .putExtra("lang", "EN")
                .putExtra("sdkVer", "2.0")
                .putExtra("aadhaarConsent", consent.toString());
        app.launch(ProductListActivity.class, intent);
        app.waitUntil("the products", () -> app.current().findViewById(R.id.cardOTPAuth).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, app.current().findViewById(R.id.cardOTPDemo).getVisibility());
        app.tap(R.id.cardOTPAuth);

        app.followTo(OTPBasedActivity.class);
        app.waitUntil("the product settings", () -> !PreferenceHelper.INSTANCE.getPref(AppDriver.app()).getString("encK", "").isEmpty());
        app.type(R.id.edAadhaarNumber, AADHAAR);
        acceptConsent();
        app.tap(R.id.btnSendOTP);
        String verify = AppDriver.app().getString(R.string.verify);
        app.waitUntil("the OTP", () -> verify.contentEquals(((TextView) app.current().findViewById(R.id.btnSendOTP)).getText()));
        return server.state().lastOtp(AADHAAR);
    }

    @Test
    public void aadhaarOtpAuthenticationEndsOnTheSuccessScreen() {
        app.type(R.id.edOTP, sendOtp());
        app.tap(R.id.btnSendOTP);

        app.followTo(KYCSuccessActivity.class);
        assertEquals("Aadhaar XXXXXXXX0124 authenticated successfully",
                String.valueOf(((TextView) app.current().findViewById(R.id.txtMessage)).getText()));
        assertTrue(EkycPart.sdkAuths.values().stream().anyMatch(a -> a.authenticated && AADHAAR.equals(a.aadhaar)));
    }

    @Test
    public void aWrongOtpIsRefused() {
        String sent = sendOtp();
        app.type(R.id.edOTP, String.format("%06d", (Integer.parseInt(sent) + 1) % 1_000_000));
        app.tap(R.id.btnSendOTP);

        app.waitUntil("the refusal", () -> "Invalid OTP value".equals(ShadowToast.getTextOfLatestToast()));
        // The SDK opens its form afresh for a new OTP, not the success screen.
        assertEquals(OTPBasedActivity.class.getName(), app.peekStarted().getComponent().getClassName());
        assertFalse(EkycPart.sdkAuths.values().stream().anyMatch(a -> a.authenticated));
    }

    /**
     * Opens the consent, ticks it, reads it to its end (which enables Agree) and agrees.
     */
    private void acceptConsent() {
        app.tap(R.id.constTermsCondCheckBox);
        app.waitUntil("the consent", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btnAgree) != null);
        Dialog dialog = app.openDialog();
        dialog.findViewById(R.id.imgCheckBox).performClick();
        NestedScrollView text = dialog.findViewById(R.id.nestedScroll);
        text.scrollTo(0, text.getChildAt(0).getHeight());
        // The next drawn frame tells the scroll's listeners; the host draws no frames, so tell them here.
        try {
            Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
            dispatch.setAccessible(true);
            dispatch.invoke(text.getViewTreeObserver());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.settle();
        View agree = dialog.findViewById(R.id.btnAgree);
        assertTrue("Agree is enabled once the consent is read to its end", agree.isEnabled());
        agree.performClick();
        app.settle();
    }
}
