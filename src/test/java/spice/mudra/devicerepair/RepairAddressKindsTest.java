package spice.mudra.devicerepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.matm_newdevice.ConfirmImageAcitivity;
import spice.mudra.start.AppDriver;
import standin.DeviceRepairPart;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The pick-up step of a repair request for each kind of device, from the README start (settings'
 * "My repair devices" and its form): a fingerprint scanner goes to its maker with the RMA form the
 * maker issues, which the request then shows; a thermal printer goes to a service centre of the
 * pick-up address's state (another address's PIN code gives its state); a micro-ATM is replaced,
 * its price less the discount paid from the wallet once the OTP sent to the agent confirms it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RepairAddressKindsTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openRepair() {
        app.logIn(server);
        app.openSettings();
        app.waitUntil("the repair row", () -> app.isShown(R.id.myRepairDevices));
        app.tap(R.id.myRepairDevices);
        app.followTo(DeviceRepairActivity.class);
    }

    private void choose(int spinnerId, String text) {
        Spinner spinner = app.current().findViewById(spinnerId);
        app.waitUntil("the choice " + text, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("No choice " + text);
    }

    /** Fills the form for this device (its front photo, the serial number when given) and submits it. */
    private void submitForm(String device, String serial) {
        openRepair();
        choose(R.id.spnDevices, device);
        app.tap(R.id.frontLL);
        app.tapText("Gallery");
        app.answerGallery("device.jpg");
        app.settle();
        app.followTo(ConfirmImageAcitivity.class);
        app.tapText("Confirm");
        app.returnToPrevious();
        app.tap(serial == null ? R.id.rbNo : R.id.rbYes);
        if (serial != null) {
            app.type(R.id.edSerialNumber, serial);
        }
        choose(R.id.spnIssues, "Does not switch on");
        app.type(R.id.edRemarks, "Stopped working");
        app.tap(R.id.check_box);
        app.tap(R.id.submitBT);
        app.followTo(RepairAddressActivity.class);
        app.waitUntil("the registered address", () -> app.shows("14 Market Road"));
        app.type(R.id.edMobileNumber, "9876543210");
    }

    /** Confirms the pick-up address, and the request is raised. */
    private void confirm(String raised) {
        app.tap(R.id.confirmBt);
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.returnToPrevious();
        app.waitUntil("the raised request", () -> app.shows(raised));
    }

    private Dialog sheet(String tag) {
        FragmentActivity screen = (FragmentActivity) app.current();
        app.waitUntil("the " + tag + " sheet", () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private JsonObject lastRequest() {
        com.google.gson.JsonArray requests = OnboardingPart.repairsOf(agent);
        return requests.get(requests.size() - 1).getAsJsonObject();
    }

    @Test
    public void aScannerGoesToItsMakerWithTheRmaForm() {
        submitForm("Fingerprint scanner", "MFS100-1234567");
        app.tap(R.id.tvh_generate);
        Dialog form = sheet("MantraRMAForm");
        String rma = DeviceRepairPart.current.rmaForms.keySet().iterator().next();
        assertTrue(app.shows("RMA no: " + rma));
        assertEquals("MFS100-1234567", DeviceRepairPart.current.rmaForms.get(rma).get("deviceSerialNo").getAsString());
        assertEquals("9876543210", DeviceRepairPart.current.rmaForms.get(rma).get("mobileNumber").getAsString());
        form.findViewById(R.id.iv_close).performClick();
        app.settle();
        confirm("Your repair request DR" + agent.loginId + "002 is raised");
        assertEquals(rma, lastRequest().get("rmaNo").getAsString());

        // The request shows the maker's form again.
        app.tap(R.id.btnProceed);
        app.waitUntil("both requests", () -> requests() != null && requests().getChildCount() == 2);
        requests().getChildAt(1).findViewById(R.id.relItemClick).performClick();
        app.followTo(DeviceRepairPendingRequestActivity.class);
        app.waitUntil("its details", () -> app.shows("MFS100-1234567"));
        app.tap(R.id.tvh_viewdownload);
        sheet("MantraForm");
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The maker's form reaches its page whole, with a "#" in the pick-up address. */
    @Test
    public void theRmaFormKeepsAHashInTheAddress() {
        submitForm("Fingerprint scanner", "MFS100-1234567");
        app.tap(R.id.rb_new_addr);
        app.type(R.id.edAddaddress, "Flat #4, 5 Janpath");
        app.type(R.id.edPincode, "110001");
        app.waitUntil("the PIN code's state", () -> "Delhi".equals(((EditText) app.current().findViewById(R.id.edState)).getText().toString()));
        app.tap(R.id.tvh_generate);
        Dialog form = sheet("MantraRMAForm");
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) form.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL();
        form.findViewById(R.id.iv_close).performClick();
        app.settle();
        confirm("We will pick the device up from Flat #4, 5 Janpath, New Delhi.");
        assertTrue(page != null && page.data.contains("<p>address: Flat #4, 5 Janpath</p>"));
    }

    private RecyclerView requests() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPendingRequest && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recTransaction);
            }
        }
        return null;
    }

    @Test
    public void aPrinterGoesToAServiceCentreOfAnotherAddresssState() {
        submitForm("Thermal printer", null);
        app.tap(R.id.rb_new_addr);
        app.type(R.id.edAddaddress, "5 Janpath");
        app.type(R.id.edPincode, "110001");
        app.waitUntil("the PIN code's state", () -> "Delhi".equals(((EditText) app.current().findViewById(R.id.edState)).getText().toString()));
        assertEquals("New Delhi", ((EditText) app.current().findViewById(R.id.edCity)).getText().toString());
        // The centres of the new state come: the field then offers them.
        app.waitUntil("Delhi's centre", () -> {
            app.tap(R.id.ed_avaiservcenters);
            PopupMenu offered = ShadowPopupMenu.getLatestPopupMenu();
            return offered != null && offered.getMenu().size() == 1
                    && "5 Janpath, New Delhi, Delhi, 110001".equals(offered.getMenu().getItem(0).getTitle().toString());
        });
        PopupMenu centres = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(centres).getOnMenuItemClickListener().onMenuItemClick(centres.getMenu().getItem(0));
        app.settle();
        app.waitUntil("the chosen centre", () -> app.shows("Capital Printer Care"));
        sheet("ServiceCenterSelected").findViewById(R.id.btnProceed).performClick();
        app.settle();
        confirm("We will pick the device up from 5 Janpath, New Delhi.");
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aPinCodeTheServerDoesNotKnowIsRefused() {
        submitForm("Thermal printer", null);
        app.tap(R.id.rb_new_addr);
        app.type(R.id.edPincode, "999999");
        app.waitUntil("the refusal", () -> app.shows("Please enter a valid PIN code"));
        assertEquals("", ((EditText) app.current().findViewById(R.id.edState)).getText().toString());
    }

    /** Asks for the micro-ATM's replacement and pays it: the OTP screen opens. */
    private void askForReplacement() {
        submitForm("Micro ATM", "MF12345678");
        app.tap(R.id.confirmBt);
        app.tapText(AppDriver.app().getString(R.string.proceed));
        Dialog offer = sheet("MATMDiscountBottomSheet");
        assertEquals("\u20b92999/-", ((TextView) offer.findViewById(R.id.tvl_mrp)).getText().toString());
        assertEquals("\u20b91000/-", ((TextView) offer.findViewById(R.id.tvl_exg_dis)).getText().toString());
        assertEquals("\u20b91999/-", ((TextView) offer.findViewById(R.id.tvl_amt_paid)).getText().toString());
        offer.findViewById(R.id.btnPay).performClick();
        app.settle();
        app.followTo(DmtCommonOtpVerificationActivity.class);
    }

    /** The OTP screen closes, then the address screen, which hands the request form the OTP. */
    private void closeOtpAndAddress() {
        app.returnToPrevious();
        app.returnToPrevious();
    }

    @Test
    public void aMicroAtmIsReplacedOnceTheOtpConfirmsThePayment() {
        BigDecimal before = agent.balance;
        askForReplacement();
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        closeOtpAndAddress();
        app.waitUntil("the replacement", () -> app.shows("Your replacement request DR" + agent.loginId + "002 is raised"));
        assertEquals(before.subtract(new BigDecimal("1999")), agent.balance);
        assertEquals("MF12345678", lastRequest().get("deviceSerialNo").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aWrongOtpReplacesNothing() {
        BigDecimal before = agent.balance;
        askForReplacement();
        String sent = server.state().lastOtp(agent.loginId);
        app.type(R.id.otp_view, sent.equals("000000") ? "111111" : "000000");
        closeOtpAndAddress();
        app.waitUntil("the refusal", () -> app.shows("The OTP is not correct"));
        assertEquals(before, agent.balance);
        assertEquals(1, OnboardingPart.repairsOf(agent).size());
    }
}
