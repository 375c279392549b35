package spice.mudra.devicerepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * A pending device repair request, from the README start: settings' "My repair devices", its
 * pending requests tab and the agent's fingerprint scanner there. Its details take the dispatch
 * details (date, courier, tracking number); when the maker has quoted a paid repair they ask for
 * the agent's consent to the charges, with the maker's component charges.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PendingRepairRequestTest {

    private StandInServer server;
    private State.Agent agent;
    private JsonObject scanner;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        scanner = OnboardingPart.repairsOf(agent).get(0).getAsJsonObject();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The README start, My repair devices, the pending requests tab and the scanner's details. */
    private DeviceRepairPendingRequestActivity openScanner() {
        app.logIn(server);
        app.openSettings();
        app.waitUntil("the repair row", () -> app.isShown(R.id.myRepairDevices));
        app.tap(R.id.myRepairDevices);
        app.followTo(DeviceRepairActivity.class);
        // The request form is open first; its static data is what the later screens read.
        app.waitUntil("the form's devices", () -> app.current().findViewById(R.id.spnDevices) != null
                && ((android.widget.Spinner) app.current().findViewById(R.id.spnDevices)).getAdapter() != null);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
        app.waitUntil("the pending requests", () -> requests() != null && requests().getChildCount() == 1);
        requests().getChildAt(0).findViewById(R.id.relItemClick).performClick();
        DeviceRepairPendingRequestActivity details = app.followTo(DeviceRepairPendingRequestActivity.class);
        app.waitUntil("the request's details", () -> app.shows("MFS100-2211457") || app.shows("Total Payable Charges"));
        return details;
    }

    private RecyclerView requests() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPendingRequest && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recTransaction);
            }
        }
        return null;
    }

    private void choosePartner(String name) {
        app.tap(R.id.ed_dd_partner);
        PopupMenu partners = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < partners.getMenu().size(); i++) {
            if (name.equals(partners.getMenu().getItem(i).getTitle().toString())) {
                shadowOf(partners).getOnMenuItemClickListener().onMenuItemClick(partners.getMenu().getItem(i));
            }
        }
        app.settle();
    }

    @Test
    public void theDispatchDetailsAreSent() {
        openScanner();
        app.tap(R.id.ed_dd_date);
        app.answerDialog("OK");
        choosePartner("Blue Dart");
        app.type(R.id.ed_dd_tr_num, "BD12345678");
        app.tap(R.id.btnSubmit);

        app.waitUntil("the saved dispatch", () -> app.shows("Dispatch details saved"));
        assertTrue(app.shows(scanner.get("ticketId").getAsString()));
        assertEquals("BD12345678", scanner.get("dispatchPod").getAsString());
        assertEquals("Blue Dart", scanner.get("dispatchPartner").getAsString());
        app.tap(R.id.btnProceed);
        assertEquals(1011, shadowOf(app.current()).getResultCode());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theDispatchNeedsItsTrackingNumber() {
        openScanner();
        app.tap(R.id.btnSubmit);
        assertEquals("Please select dispatch date", ShadowToast.getTextOfLatestToast());
        app.tap(R.id.ed_dd_date);
        app.answerDialog("OK");
        choosePartner("India Post");
        app.tap(R.id.btnSubmit);
        assertEquals("Please enter tracking number", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.has("dispatchPod"));
    }

    /** The sheet of this tag once it shows. */
    private Dialog sheet(String tag) {
        FragmentActivity screen = (FragmentActivity) app.current();
        app.waitUntil("the " + tag + " sheet", () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void theAgentConsentsToThePaidRepairTheMakerQuoted() {
        // The repair centre found the scanner needs a paid repair.
        scanner.addProperty("totalPrice", "850");
        BigDecimal before = agent.balance;
        DeviceRepairPendingRequestActivity details = openScanner();
        app.waitUntil("the consent", () -> details.getBinding().layoutRmaConsent.rmRoot.isShown());
        assertEquals("Total Payable Charges: Rs 850.0", details.getBinding().layoutRmaConsent.tvTpcharges.getText().toString());
        app.waitUntil("the maker's charges", () -> CreateRepairFragment.mCompWiseCharges != null);

        details.getBinding().layoutRmaConsent.btnSubmit.performClick();
        app.settle();
        Dialog consent = sheet("MantraConsentBottomSheet");
        assertTrue(((TextView) consent.findViewById(R.id.tv_note)).getText().toString().contains("Service charges of Rs. 200"));
        consent.findViewById(R.id.btnConfirm).performClick();
        app.waitUntil("the recorded consent", () -> app.shows("Your consent for the repair of " + scanner.get("ticketId").getAsString() + " is recorded"));
        assertEquals(before.subtract(new BigDecimal("850")), agent.balance);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aDeclinedRepairTakesNoCharges() {
        scanner.addProperty("totalPrice", "850");
        BigDecimal before = agent.balance;
        DeviceRepairPendingRequestActivity details = openScanner();
        app.waitUntil("the consent", () -> details.getBinding().layoutRmaConsent.rmRoot.isShown());
        details.getBinding().layoutRmaConsent.btnSubmit.performClick();
        app.settle();
        sheet("MantraConsentBottomSheet").findViewById(R.id.btnCancel).performClick();
        app.settle();
        sheet("MantraConsentNotBottomSheet").findViewById(R.id.btnConfirm).performClick();
        app.waitUntil("the declined repair", () -> app.shows("will be returned unrepaired"));
        assertEquals(before, agent.balance);
        assertEquals("N", scanner.get("smaConsent").getAsString());
    }
}
