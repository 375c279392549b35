package spice.mudra.happyLoans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.EnterLoanAmountActivity;
import spice.mudra.activity.HappyLoanIntroActivity;
import spice.mudra.activity.EditdetailActivity;
import spice.mudra.activity.LoanprofileActivity;
import spice.mudra.start.AppDriver;
import standin.LoansPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * A loan, from the dashboard's loans tile: the loan init opens the loans introduction
 * (first time) and then the loan types screen, where the agent sees the offers a lender made,
 * picks one, enters an amount and is handed on to the application form with the offer and the
 * amount, and then to the application form, which holds the agent's details.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyLoansTest {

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

    @Test
    public void picksAnOfferAndAnAmount() {
        String offer = LoansPart.current.addLoanOffer(agent, "Lender One", "Business loan", "50000", "12 months");

        app.logIn(server);
        app.openTile("Loans");
        app.followTo(HappyLoanIntroActivity.class);
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.followTo(Type_of_loans.class);
        app.waitUntil("the offers", () -> app.visibleTexts().contains("Business loan  50000"));
        RecyclerView offers = app.current().findViewById(R.id.recycler);
        offers.getChildAt(0).performClick();
        app.settle();
        app.tap(R.id.proceed_intro);

        app.followTo(EnterLoanAmountActivity.class);
        app.type(R.id.amount_edit, "25000");
        app.tap(R.id.proceed);
        Intent form = app.peekStarted();
        assertEquals(LoanprofileActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("25000", form.getStringExtra("amount_requested"));
        assertEquals(offer, form.getStringExtra("qualificationId"));

        // The form shows the agent's details the server holds, each in its row under its label; the
        // agent edits one, and the form shows it.
        app.followTo(LoanprofileActivity.class);
        app.waitUntil("the agent's details", () -> app.visibleTexts().contains(agent.mobile));
        assertTrue(app.describe(), app.visibleTexts().contains(AppDriver.app().getString(R.string.mobile_number)));
        app.tap(R.id.fatherll);
        app.followTo(EditdetailActivity.class);
        app.type(R.id.editET, "Ramesh Kumar");
        app.tap(R.id.save);
        app.returnToPrevious();
        assertEquals("Ramesh Kumar", ((TextView) app.current().findViewById(R.id.father_value)).getText().toString());
    }

    /**
     * An agent who has loans (taken in the lenders' pages) gets them from the Loans tile: the
     * Existing tab lists those still running, History all of them, and a loan opens its details.
     */
    @Test
    public void listsTheAgentsExistingAndCompletedLoans() {
        String running = LoansPart.current.addLoan(agent, "Lender One", "40000", "DISBURSED", "Disbursed by Lender One");
        String repaid = LoansPart.current.addLoan(agent, "Lender Two", "15000", "CLOSED", "Repaid to Lender Two");

        app.logIn(server);
        app.openTile("Loans");
        app.followTo(existingCompletedLoanActivity.class);
        String rupee = AppDriver.app().getString(R.string.rupayy);
        app.waitUntil("the running loan", () -> app.shows(rupee + "40000  Disbursed by Lender One"));
        assertTrue(app.describe(), !app.shows(repaid));
        app.tapText(AppDriver.app().getString(R.string.history));
        app.waitUntil("the repaid loan in the history", () -> app.shows(rupee + "15000  Repaid to Lender Two"));
        app.tapText(rupee + "15000  Repaid to Lender Two");
        ExistingLoans details = app.followTo(ExistingLoans.class);
        assertEquals(repaid, details.getIntent().getStringExtra("u_LoanId"));
        assertTrue(running.startsWith("LN"));
        assertEquals("[]", server.unanswered().toString());
    }
}
