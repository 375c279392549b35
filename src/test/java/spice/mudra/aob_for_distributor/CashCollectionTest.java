package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import java.util.function.Supplier;

import in.calnoria.R;
import spice.mudra.aob_for_distributor.cashcollection.FragmentSendRequestInFSE;
import spice.mudra.aob_for_distributor.fragments.EMPNewHistoryFragment;
import spice.mudra.aob_for_distributor.fragments.FragmentMyAdhikariList;
import spice.mudra.start.AppDriver;
import standin.DistributorPart;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * The field executive's work, from the login screen's "Login as Distributor Employee":
 * My Adhikari lists the retailers the employee serves and opens one's details; Cash Collection
 * checks the adhikari's id, sends an OTP to the employee's mobile and, with it, sends the cash
 * collected to the distributor; the History lists the request and opens its details. A wrong
 * OTP and an id that is not one of the employee's adhikaris are refused; the OTP can be sent
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashCollectionTest {

    private static final String MOBILE = "9811100001";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OnboardingPart.Employee employee() {
        return OnboardingPart.employeesOf(server.state().agent(StartChainPart.DEMO_LOGIN_ID)).values().stream()
                .filter(e -> e.mobile.equals(MOBILE)).findFirst().get();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        return find(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The employee logs in with the OTP sent to the employee's mobile and opens this dashboard tab. */
    private void openTab(int tab) {
        app.toLogin(shown -> { });
        app.tap(R.id.tvh_logAsDistEmp);
        app.followTo(AddEmployeeAfdScreen.class);
        app.type(R.id.mobileNo, MOBILE);
        app.tap(R.id.cb_terms);
        app.tap(R.id.btnProceed);
        app.followTo(AobEmpMobOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.followTo(AobDistributorDashboard.class);
        ViewPager tabs = app.current().findViewById(R.id.viewPager);
        app.waitUntil("the tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        tabs.setCurrentItem(tab);
        app.settle();
    }

    /** On the Cash Collection tab: the amount and remarks, the adhikari's id checked, the terms accepted, and Proceed. */
    private void requestCollection(String amount, String adhikariId) {
        openTab(2);
        app.waitUntil("the request form", () -> shown(FragmentSendRequestInFSE.class) != null && app.isShown(R.id.edAmount));
        app.type(R.id.edAmount, amount);
        app.type(R.id.edRemark, "Cash for the day");
        app.type(R.id.edAdhiId, adhikariId);
        app.tap(R.id.txtVerify);
    }

    /** Collects Rs. 1500 from Asha Stores and returns the OTP screen's first OTP. */
    private String collect() {
        requestCollection("1500", "SMA2001");
        app.waitUntil("the adhikari's details", () -> app.shows("Asha Stores") && app.isShown(R.id.ll_adhikari_details));
        app.tap(R.id.cb_terms);
        app.tap(R.id.btnProceed);
        app.followTo(AobEmpMobOtpVerificationActivity.class);
        return server.state().lastOtp(MOBILE);
    }

    private DistributorPart.Collection collection() {
        return DistributorPart.collectionsOf(employee()).values().iterator().next();
    }

    @Test
    public void showsAnAdhikarisDetails() {
        openTab(1);
        app.waitUntil("the adhikaris", () -> shown(FragmentMyAdhikariList.class) != null && app.visibleTexts().contains("Vinod Mobiles"));
        RecyclerView rows = shown(FragmentMyAdhikariList.class).getView().findViewById(R.id.rv_users);
        rows.getChildAt(1).findViewById(R.id.item_layout).performClick();
        app.followTo(AOBAdhikariDetailsScreen.class);
        app.waitUntil("the adhikari's details", () -> app.visibleTexts().contains("About Vinod Mobiles"));
        assertTrue(app.visibleTexts().contains("9800033344"));
        assertTrue(app.visibleTexts().contains("Uttar Pradesh"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void sendsCashCollectedFromAnAdhikari() {
        app.type(R.id.otp_view, collect());
        app.waitUntil("the request sent", () -> app.shows("is sent to " + server.state().agent(StartChainPart.DEMO_LOGIN_ID).name));
        assertTrue(app.shows("Request ID: " + collection().refNo));
        app.tap(R.id.btn_okay);
        assertTrue(app.current().isFinishing());
        assertEquals("PENDING", collection().status);
        assertEquals("1500", collection().amount.toPlainString());
        assertEquals("Asha Stores", collection().adhikari.name);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theHistoryListsTheRequestAndItsDetails() {
        app.type(R.id.otp_view, collect());
        app.waitUntil("the request sent", () -> app.shows("Request ID"));
        app.tap(R.id.btn_okay);
        app.returnToPrevious();

        ViewPager pages = (ViewPager) shown(FragmentSendRequestInFSE.class).getView().getParent();
        pages.setCurrentItem(1);
        app.settle();
        String refNo = collection().refNo;
        app.waitUntil("the request in the history", () -> shown(EMPNewHistoryFragment.class) != null && app.visibleTexts().contains(refNo));
        RecyclerView rows = shown(EMPNewHistoryFragment.class).getView().findViewById(R.id.recTransaction);
        rows.getChildAt(0).findViewById(R.id.relItemClick).performClick();
        app.followTo(EmpNewTransactionHistoryDetail.class);
        app.waitUntil("the request's details", () -> app.visibleTexts().contains("Cash collected from Asha Stores"));
        assertTrue(app.visibleTexts().contains(refNo));
        assertTrue(app.visibleTexts().contains("Rs. 1500"));
        app.waitUntil("the adhikari", () -> app.visibleTexts().contains("Asha Stores (SMA2001)"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aWrongOtpIsRefusedAndASecondOneWorks() {
        String first = collect();
        app.type(R.id.otp_view, first.equals("000000") ? "111111" : "000000");
        app.waitUntil("the refusal", () -> app.shows("The OTP is not correct"));
        app.answerDialog(app.current().getString(R.string.ok));
        assertEquals("OTP", collection().status);

        app.advance(Duration.ofSeconds(121));
        app.tap(R.id.resendOTP);
        Supplier<String> otp = () -> server.state().lastOtp(MOBILE);
        app.waitUntil("a new OTP", () -> !first.equals(otp.get()) && app.isShown(R.id.countDownTimer));
        assertNotEquals(first, otp.get());
        app.type(R.id.otp_view, otp.get());
        app.waitUntil("the request sent", () -> "PENDING".equals(collection().status));
    }

    @Test
    public void anIdThatIsNotTheEmployeesAdhikariIsRefused() {
        requestCollection("700", "SMA9999");
        app.waitUntil("the refusal", () -> app.shows("No adhikari of yours has the id SMA9999"));
        app.answerDialog(app.current().getString(R.string.ok));
        app.tap(R.id.btnProceed);
        assertTrue(DistributorPart.collectionsOf(employee()).isEmpty());
        assertTrue(View.GONE == app.current().findViewById(R.id.ll_adhikari_details).getVisibility());
    }
}
