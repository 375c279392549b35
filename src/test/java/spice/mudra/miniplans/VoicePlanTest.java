package spice.mudra.miniplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.miniplans.view.MiniPlanSuccessActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import spice.mudra.voicefeatures.SetVoiceLang;
import spice.mudra.voicefeatures.VoiceReceiptSettingsMore;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the More tab's voice receipts row (the home init shows it): an agent without voice
 * alerts sees the voice alert plans and buys one from its wallet, choosing the language they
 * speak; an agent with them switches
 * them off in the voice settings, giving a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlanTest {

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

    /** The More tab's voice receipts row. */
    private void tapVoiceRow() {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the voice receipts row", () -> app.isShown(R.id.rlVoiceReceiptSettings));
        app.tap(R.id.rlVoiceReceiptSettings);
    }

    /** Waits for the open dialog's view with this id and taps it. */
    private void tapInDialog(int viewId) {
        app.waitUntil("the dialog's " + AppDriver.app().getResources().getResourceEntryName(viewId), () -> dialogView(viewId) != null);
        dialogView(viewId).performClick();
        app.settle();
    }

    private View dialogView(int viewId) {
        android.app.Dialog dialog = app.openDialog();
        View view = dialog == null || dialog.getWindow() == null ? null : dialog.getWindow().getDecorView().findViewById(viewId);
        return view != null && view.isShown() ? view : null;
    }

    @Test
    public void buysAVoiceAlertPlanFromTheWallet() {
        // The agent has no voice alerts yet.
        agent.flags.put(Constants.VOICE_ACTIVATION_FLAG, "N");
        BigDecimal before = agent.balance;
        tapVoiceRow();
        app.waitUntil("the voice plans", () -> app.visibleTexts().contains("Voice alert quarterly"));
        RecyclerView plans = (RecyclerView) app.findById(R.id.recyclerViewChoosePlan);
        View row = null;
        for (int i = 0; i < plans.getChildCount(); i++) {
            TextView name = plans.getChildAt(i).findViewById(R.id.txtMPPlanName);
            if (name != null && "Voice alert quarterly".contentEquals(name.getText())) {
                row = plans.getChildAt(i);
            }
        }
        row.findViewById(R.id.btnBuyNow).performClick();
        tapInDialog(R.id.llConfirm);
        tapInDialog(R.id.btn_confirm);
        // A first plan asks for the language the alerts speak.
        app.followTo(SetVoiceLang.class);
        app.tapText("English");
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.returnToPrevious();
        app.followTo(MiniPlanSuccessActivity.class);
        assertEquals(before.subtract(new BigDecimal("129")), agent.balance);
        assertEquals("Y", agent.flags.get(Constants.VOICE_ACTIVATION_FLAG));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void switchesVoiceAlertsOffGivingAReason() {
        tapVoiceRow();
        if (!(app.current() instanceof VoiceReceiptSettingsMore)) {
            // The voice settings are fetched on the first tap; the second opens them.
            app.waitUntil("the voice settings fetched", () -> !android.preference.PreferenceManager
                    .getDefaultSharedPreferences(AppDriver.app()).getString(Constants.VOICE_DATA, "").isEmpty());
            app.advance(java.time.Duration.ofSeconds(1));
            app.tap(R.id.rlVoiceReceiptSettings);
        }
        app.followTo(VoiceReceiptSettingsMore.class);
        app.waitUntil("the deactivate row", () -> app.isShown(R.id.rlDeactivate));
        app.tap(R.id.rlDeactivate);
        app.waitUntil("the reasons", () -> app.openDialog() != null && app.findById(R.id.spnReason) != null
                && ((Spinner) app.findById(R.id.spnReason)).getCount() == 3);
        ((Spinner) app.findById(R.id.spnReason)).setSelection(1);
        app.tap(R.id.btnDeactivate);
        app.waitUntil("voice alerts off on the server", () -> server.state().agent(StartChainPart.DEMO_LOGIN_ID).flags.containsKey(Constants.VOICE_ACTIVATION_FLAG));
        assertEquals("N", agent.flags.get(Constants.VOICE_ACTIVATION_FLAG));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
