// Stand-in server (see StandInServer): the endpoints of loans (job 42: the loan offers an agent
// qualifies for, from which the loan application starts).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * Each agent qualifies for the loan offers a lender has made to them (none at first); the offer
 * list also carries the application's rules: the smallest loan and the step loan amounts go in.
 */
public class LoansPart implements Part {

    /** The instance serving the current server (tests make offers through it). */
    public static volatile LoansPart current;

    public static final String MIN_LOAN = "5000";
    public static final String AMOUNT_STEP = "1000";

    private State state;
    private final Map<String, List<JsonObject>> offers = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong(300);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.LOAN_INIT, this::loanInit);
    }

    /** A lender's offer to the agent: up to amountOffered over tenure; returns its qualification id. */
    public String addLoanOffer(State.Agent agent, String provider, String productDesc, String amountOffered, String tenure) {
        String qualificationId = "Q" + sequence.incrementAndGet();
        JsonObject offer = new JsonObject();
        offer.addProperty("qualificationId", qualificationId);
        offer.addProperty("productId", "LP" + sequence.incrementAndGet());
        offer.addProperty("provider", provider);
        offer.addProperty("productDesc", productDesc);
        offer.addProperty("amountOffered", amountOffered);
        offer.addProperty("maxLoan", amountOffered);
        offer.addProperty("tenure", tenure);
        offers.computeIfAbsent(agent.loginId, k -> new CopyOnWriteArrayList<>()).add(offer);
        return qualificationId;
    }

    private Reply loanInit(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("name", agent.name);
        body.addProperty("minLoanAmount", MIN_LOAN);
        body.addProperty("amountMultipleOf", AMOUNT_STEP);
        body.addProperty("spiceTermsAndConditions", "The loan is given by the lender named in the offer.");
        JsonObject details = new JsonObject();
        details.addProperty("loanAvalaibleFlag", "N");
        body.add("dtls", details);
        JsonArray loans = new JsonArray();
        offers.getOrDefault(agent.loginId, new CopyOnWriteArrayList<>()).forEach(loans::add);
        body.add("loans", loans);
        return Reply.json(body);
    }
}
