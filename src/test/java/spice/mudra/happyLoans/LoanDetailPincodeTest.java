package spice.mudra.happyLoans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.activity.EditdetailActivity;
import spice.mudra.activity.EnterLoanAmountActivity;
import spice.mudra.activity.HappyLoanIntroActivity;
import spice.mudra.activity.LoanprofileActivity;
import spice.mudra.start.AppDriver;
import standin.LoansPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The PIN code of the loan form's KYC details, from the README start and the dashboard's Loans
 * tile: the PIN code the agent types gives its state and city, which the form then shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoanDetailPincodeTest {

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

    /** The loan form of a lender's offer: the Loans tile, the offer and an amount. */
    private void openLoanForm() {
        LoansPart.current.addLoanOffer(agent, "Lender One", "Business loan", "50000", "12 months");
        app.logIn(server);
        app.openTile("Loans");
        app.followTo(HappyLoanIntroActivity.class);
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.followTo(Type_of_loans.class);
        app.waitUntil("the offers", () -> app.visibleTexts().contains("Business loan  50000"));
        ((RecyclerView) app.current().findViewById(R.id.recycler)).getChildAt(0).performClick();
        app.settle();
        app.tap(R.id.proceed_intro);
        app.followTo(EnterLoanAmountActivity.class);
        app.type(R.id.amount_edit, "25000");
        app.tap(R.id.proceed);
        app.followTo(LoanprofileActivity.class);
        app.waitUntil("the agent's details", () -> app.visibleTexts().contains(agent.mobile));
    }

    @Test
    public void thePinCodeGivesItsStateAndCity() {
        openLoanForm();
        app.tap(R.id.pinll);
        app.followTo(EditdetailActivity.class);
        // The form holds no PIN code yet: the lookup of the empty one is refused.
        app.answerDialog("Ok");
        app.type(R.id.editET, "302001");
        app.waitUntil("the state and city", () -> app.isShown(R.id.edState)
                && "Rajasthan".equals(((TextView) app.current().findViewById(R.id.edState)).getText().toString()));
        assertEquals("Jaipur", ((TextView) app.current().findViewById(R.id.edCity)).getText().toString());
        app.tap(R.id.save);
        app.returnToPrevious();
        assertEquals("302001", ((TextView) app.current().findViewById(R.id.pin_value)).getText().toString());
        assertEquals("Rajasthan", ((TextView) app.current().findViewById(R.id.state_value)).getText().toString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aPinCodeTheServerDoesNotKnowIsCleared() {
        openLoanForm();
        app.tap(R.id.pinll);
        app.followTo(EditdetailActivity.class);
        app.answerDialog("Ok");
        app.type(R.id.editET, "999999");
        app.waitUntil("the refusal", () -> app.shows("Please enter a valid PIN code"));
        assertEquals("", ((TextView) app.current().findViewById(R.id.editET)).getText().toString());
    }
}
