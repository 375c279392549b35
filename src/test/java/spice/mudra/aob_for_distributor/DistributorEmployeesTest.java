package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import in.calnoria.R;
import spice.mudra.aob_for_distributor.fragments.FragmentDashEmployees;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the README start: a distributor opens their own dashboard (the distributor button)
 * and one of their employees (the Employees tab hands the employee's associate id to the detail
 * screen) and deactivates them; the server records it and the button offers to activate them
 * again. The distributor adds an employee: a registered mobile and a wrong OTP are refused, the
 * OTP is sent again, then the name, email and three photos; the server lists the new employee.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DistributorEmployeesTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        // The agent is a distributor: the home init's flag that shows the dashboard's distributor button.
        agent.flags.put("physical_veri_flag", "distlead");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView employees() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentDashEmployees && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_users);
            }
        }
        return null;
    }

    /** From the README start to the distributor's Employees tab. */
    private void openEmployees() {
        app.logIn(server);
        app.waitUntil("the distributor button", () -> app.isShown(R.id.fabdistributer));
        app.tap(R.id.fabdistributer);
        app.followTo(AobDistributorDashboard.class);
        ViewPager pages = app.current().findViewById(R.id.viewPager);
        app.waitUntil("the tabs", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        app.settle();
        app.waitUntil("the employees", () -> employees() != null && employees().getChildCount() > 0);
    }

    @Test
    public void deactivatesAnEmployee() {
        openEmployees();
        employees().getChildAt(0).findViewById(R.id.item_layout).performClick();
        TeamMemberDetailAfdScreen screen = app.followTo(TeamMemberDetailAfdScreen.class);
        app.waitUntil("the employee's details", () -> app.visibleTexts().contains("Ravi Kumar"));

        app.tap(R.id.tvdeactivate);
        OnboardingPart.Employee employee = OnboardingPart.employeesOf(agent).get("E" + agent.loginId + "1");
        app.waitUntil("the deactivation", () -> "DEACTIVE".equals(employee.status)
                && screen.getString(R.string.activate).contentEquals(((TextView) screen.findViewById(R.id.tvdeactivate)).getText()));
        assertEquals("DEACTIVE", FragmentDashEmployees.Companion.getEmpStatusChanged());
    }

    /** Picks a picture from the gallery for the photo with this id and confirms it. */
    private void pickPicture(int photoId, String name) {
        app.tap(photoId);
        app.openDialog().findViewById(R.id.galleryLL).performClick();
        app.settle();
        app.answerGallery(name + ".png");
        app.followTo(CommonImageDisplayActivity.class);
        app.tap(R.id.confirmLL);
        app.returnToPrevious();
    }

    @Test
    public void addsAnEmployee() {
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        openEmployees();
        ((View) employees().getParent()).findViewById(R.id.fabFrame).performClick();
        app.followTo(AddEmployeeAfdScreen.class);
        app.tap(R.id.cb_terms);
        app.type(R.id.mobileNo, "9811100002");
        app.tap(R.id.btnProceed);
        app.waitUntil("the refusal", () -> app.shows("This mobile number is already registered with a distributor"));
        app.answerDialog(app.current().getString(R.string.ok));

        String mobile = "9811100009";
        app.type(R.id.mobileNo, mobile);
        app.tap(R.id.btnProceed);
        app.followTo(AobEmpMobOtpVerificationActivity.class);
        String first = server.state().lastOtp(mobile);
        app.type(R.id.otp_view, first.equals("000000") ? "111111" : "000000");
        app.waitUntil("the wrong OTP", () -> app.shows("The OTP is not correct"));
        app.answerDialog(app.current().getString(R.string.ok));
        app.advance(Duration.ofSeconds(121));
        app.tap(R.id.resendOTP);
        app.waitUntil("a new OTP", () -> !first.equals(server.state().lastOtp(mobile)) && app.isShown(R.id.countDownTimer));
        app.type(R.id.otp_view, server.state().lastOtp(mobile));
        app.followTo(AddEmployeeDetailAfdScreen.class);

        app.type(R.id.edt_emp_name, "Mohan Lal");
        app.type(R.id.edt_emailId, "mohan.lal@example.com");
        pickPicture(R.id.rel_image_frame, "face");
        pickPicture(R.id.iv_proof1, "front");
        pickPicture(R.id.iv_proof2, "back");
        app.tap(R.id.btnSubmit);
        app.waitUntil("the added employee", () -> app.shows("is added to your team"));
        app.tap(R.id.btn_okay);
        assertTrue(app.current().isFinishing());
        assertTrue(OnboardingPart.employeesOf(agent).values().stream().anyMatch(e -> e.mobile.equals(mobile) && e.name.equals("Mohan Lal")));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
