package spice.mudra.grahakApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.calnoria.R;
import spice.mudra.activity.LoginActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.CustomersBackgroundPart;
import standin.StandInServer;

/**
 * The dashboard's Grahak app tile opens ActivityGrahakIntro, which lists the customers
 * linked to the agent; the agent names a customer who has none, and the list shows the name the
 * server now keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGrahakIntroTest {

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

    /** From the dashboard's Grahak tile (DashboardFragment.onGrahakAppClick). */
    private void open() {
        app.openTile("Grahak");
        app.followTo(ActivityGrahakIntro.class);
    }

    @Test
    public void namesALinkedCustomer() {
        open();
        app.waitUntil("the linked customers", () -> app.visibleTexts().contains("Sunita Devi"));
        assertTrue(app.visibleTexts().contains("(+91)9876500022"));

        tapVisible(R.id.tvAddName);
        Dialog dialog = dialog("AddCustomerDialog");
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("Ramu Kirana Store");
        dialog.findViewById(R.id.btnSave).performClick();
        app.waitUntil("the named customer", () -> app.visibleTexts().contains("Ramu Kirana Store"));

        List<JsonObject> sent = CustomersBackgroundPart.received(Constants.GRAHAK_APP_URL + "account/adhikari/updateCustomer");
        assertEquals(1, sent.size());
        assertEquals("C1002", sent.get(0).get("customer_id").getAsString());
        assertEquals("Ramu Kirana Store", sent.get(0).get("name").getAsString());
    }

    @Test
    public void blankNameIsNotSent() {
        open();
        app.waitUntil("the linked customers", () -> app.visibleTexts().contains("Sunita Devi"));
        tapVisible(R.id.tvAddName);
        Dialog dialog = dialog("AddCustomerDialog");
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("   ");
        dialog.findViewById(R.id.btnSave).performClick();
        app.settle();

        assertEquals("Please enter valid customer name/description.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(CustomersBackgroundPart.received(Constants.GRAHAK_APP_URL + "account/adhikari/updateCustomer").isEmpty());
    }

    @Test
    public void endedSessionLogsOut() {
        // The session the login opened ends while the dashboard is open.
        server.state().endSession(CommonUtility.getAuth());
        app.openTile("Grahak");
        app.followTo(ActivityGrahakIntro.class);
        app.waitUntil("the logout", () -> app.peekStarted() != null
                && LoginActivity.class.getName().equals(app.peekStarted().getComponent().getClassName()));
    }

    /** Taps the shown view with this id (the list's rows each have one). */
    private void tapVisible(int id) {
        View view = findShown(app.current().getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("No shown view " + id + " on " + app.describe());
        }
        view.performClick();
        app.settle();
    }

    private static View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog of the DialogFragment shown under this tag, once it is showing. */
    private Dialog dialog(String tag) {
        FragmentActivity activity = (FragmentActivity) app.current();
        app.waitUntil("the " + tag, () -> {
            Fragment fragment = findFragment(activity, tag);
            return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing();
        });
        return ((DialogFragment) findFragment(activity, tag)).getDialog();
    }

    private static Fragment findFragment(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            for (Fragment child : activity.getSupportFragmentManager().getFragments()) {
                fragment = child.getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    break;
                }
            }
        }
        return fragment;
    }
}
