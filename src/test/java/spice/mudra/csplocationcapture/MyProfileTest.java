package spice.mudra.csplocationcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.csplocationcapture.activities.MapLocationActivity;
import spice.mudra.csplocationcapture.activities.MyProfileActivity;
import spice.mudra.csplocationcapture.activities.SuccessfulLocationUpdate;
import spice.mudra.csplocationcapture.fragments.CSPShopInfoFragment;
import spice.mudra.csplocationcapture.fragments.CSPWorkingCapitalFragment;
import spice.mudra.start.AppDriver;
import standin.HelpProfilePart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * My Profile, from the README start and the settings' My Profile row: the Shop Details tab takes
 * the shop's name, PIN code (the server gives its city, district and state) and address, saved
 * with the shop's geotag from the map, or without it when the agent is somewhere else; the
 * Working Capital tab takes the amount the agent keeps and a few answers about the business.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyProfileTest {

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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The README start, settings' My Profile and its tab of this class. */
    private Fragment openTab(int index, Class<? extends Fragment> tab) {
        app.logIn(server);
        app.openSettings();
        app.tap(R.id.my_profile);
        app.followTo(MyProfileActivity.class);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(index);
        app.settle();
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("No " + tab.getSimpleName() + " on " + app.describe());
    }

    /** The shop's name, PIN code (once the server has placed it) and address, then Mark shop location. */
    private void enterShop(String pincode) {
        Fragment shop = openTab(1, CSPShopInfoFragment.class);
        app.type(R.id.shopName, "Ramesh Kirana Store");
        app.type(R.id.pinCode, pincode);
        app.waitUntil("the PIN code's place", () -> ((Spinner) shop.getView().findViewById(R.id.state)).getSelectedItem() != null);
        app.type(R.id.shopAddress, "14 Market Road");
        app.tap(R.id.btnMarkShopLocation);
    }

    @Test
    public void theShopIsSavedWithoutItsLocation() {
        enterShop("302001");
        app.waitUntil("the location question", () -> app.shows("14 Market Road, Jaipur, Jaipur, Jaipur, Rajasthan, 302001"));
        app.tap(R.id.txtSomewhereElse);
        app.followTo(SuccessfulLocationUpdate.class);
        assertTrue(app.shows("Your shop details are saved. Mark your shop's location when you are there."));
        JsonObject saved = HelpProfilePart.current.shops.get(agent.loginId);
        assertEquals("Ramesh Kirana Store", saved.get("shopName").getAsString());
        assertEquals("Rajasthan", saved.get("state").getAsString());
        assertEquals("", saved.get("geoCode").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theShopIsSavedWithItsLocationFromTheMap() {
        // The phone knows where it is: at the shop.
        LocationManager locations = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.9124);
        here.setLongitude(75.7873);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);

        enterShop("302001");
        app.waitUntil("the location question", () -> app.isShown(R.id.btnGetMoreBusiness) && app.shows("No, I"));
        app.tapText(app.current().getString(R.string.yes_i_m_at_my_shop));
        app.followTo(MapLocationActivity.class);
        app.tap(R.id.btnConfirm);
        app.followTo(SuccessfulLocationUpdate.class);
        assertTrue(app.shows("Your shop's details and location are saved."));
        assertEquals("26.9124,75.7873", HelpProfilePart.current.shops.get(agent.loginId).get("geoCode").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aPinCodeTheServerDoesNotKnowIsRefused() {
        Fragment shop = openTab(1, CSPShopInfoFragment.class);
        app.type(R.id.shopName, "Ramesh Kirana Store");
        app.type(R.id.pinCode, "999999");
        app.waitUntil("the refusal", () -> app.shows("Please enter a valid PIN code"));
        app.answerDialog("Ok");
        app.type(R.id.shopAddress, "14 Market Road");
        app.tap(R.id.btnMarkShopLocation);
        assertEquals(app.current().getString(R.string.enter_valid_pincode),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) shop.getView().findViewById(R.id.tilPincode)).getError()));
        assertFalse(HelpProfilePart.current.shops.containsKey(agent.loginId));
    }

    /** The working capital tab once its questions have come. */
    private Fragment openWorkingCapital() {
        Fragment capital = openTab(2, CSPWorkingCapitalFragment.class);
        app.waitUntil("the questions", () -> ((RecyclerView) capital.getView().findViewById(R.id.rv_question)).getChildCount() == 2);
        return capital;
    }

    @Test
    public void theWorkingCapitalIsDeclared() {
        Fragment capital = openWorkingCapital();
        app.type(R.id.ed_amount, "25000");
        RecyclerView questions = capital.getView().findViewById(R.id.rv_question);
        ((Spinner) questions.getChildAt(0).findViewById(R.id.spn_occupation)).setSelection(1);
        app.settle();
        ((android.widget.EditText) questions.getChildAt(1).findViewById(R.id.editTextView)).setText("5000");
        ((CheckBox) capital.getView().findViewById(R.id.check_box)).setChecked(true);
        app.tap(R.id.btn_update);
        app.answerDialog(app.current().getString(R.string.confirm));
        app.waitUntil("the declaration", () -> app.shows("Your working capital is updated"));
        Map<String, String> declared = HelpProfilePart.current.workingCapital.get(agent.loginId);
        assertEquals("25000", declared.get("workingCapitalAmount"));
        assertEquals("Bank account", declared.get("capitalSource"));
        assertEquals("5000", declared.get("dailyPayout"));
        app.tap(R.id.btn_ok);
        app.followTo(DashboardActivity.class);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theWorkingCapitalNeedsAnAmountInItsLimitsAndTheDeclaration() {
        Fragment capital = openWorkingCapital();
        app.type(R.id.ed_amount, "500");
        app.tap(R.id.btn_update);
        assertEquals("Please enter an amount from Rs. 1000 to Rs. 500000", ShadowToast.getTextOfLatestToast());
        app.type(R.id.ed_amount, "25000");
        app.tap(R.id.btn_update);
        assertEquals("Please accept the declaration", ShadowToast.getTextOfLatestToast());
        assertFalse(HelpProfilePart.current.workingCapital.containsKey(agent.loginId));
    }
}
