package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import in.calnoria.R;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.fragments.BalanceEnquiryFragment;
import spice.mudra.aeps.fragments.CashDepositFragment;
import spice.mudra.aeps.fragments.MiniStatementFragment;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;
import standin.StandInServer;

/**
 * The dashboard's "AEPS Services" tiles, from the README start: balance enquiry, mini statement
 * and cash deposit open AEPS on their own tab (onAepsBEClick, onAepsMSClick, onAepsCDClick, then
 * aepsClicked and goToAeps) with its settings loaded; "Yes Bank eKYC" (onMCenterEkycClick) opens
 * the bank's eKYC home with the agent's eKYC modules.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsServicesTilesTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        // Storage too: AEPS asks for it as it opens (to read its bank list).
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTileOpensItsService() {
        opensAepsOn("AEPS Balance Enquiry", BalanceEnquiryFragment.class);
        opensAepsOn("AEPS Mini Statement", MiniStatementFragment.class);
        opensAepsOn("AEPS Cash Deposit", CashDepositFragment.class);

        app.openTile("Yes Bank eKYC");
        app.followTo(EKYCModuleActivity.class);
        app.waitUntil("the eKYC modules", () -> app.visibleTexts().contains("Aadhaar eKYC"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Complete your eKYC with Yes Bank to keep serving customers"));
        assertEquals(Collections.emptySet(), server.unanswered());
    }

    private void opensAepsOn(String tile, Class<? extends Fragment> tab) {
        app.openTile(tile);
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        Fragment shown = aeps.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(tile + " opened " + shown, tab.isInstance(shown));
        app.back();
    }
}
