// Stand-in server (see StandInServer): the endpoints of partner services (job 44: the loyalty
// points the partner programme gives an agent, their redemption and its history, and the
// service redirect to the programme's page).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import spice.mudra.utils.Constants;

/**
 * Loyalty points: each agent has a points balance; a redemption of at least MIN_REDEEM and at
 * most MAX_REDEEM points (and no more than the agent holds) takes them off the balance and is
 * kept, newest first, in the agent's history, which pages PAGE_SIZE rows at a time ("pageNo"
 * from 1).
 */
public class PartnerServicesPart implements Part {

    /** The instance serving the current server (tests give agents points through it). */
    public static volatile PartnerServicesPart current;

    /** The service the dashboard's loyalty tile asks the service redirect for. */
    public static final String LOYALTY_SERVICE = "LOYALTY";

    public static final long MIN_REDEEM = 500;
    public static final long MAX_REDEEM = 5000;
    static final int PAGE_SIZE = 10;

    private State state;
    private final Map<String, Long> points = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.LOYALTY_POINTS_URL + "redeemInfo/req", this::redeemInfo)
                .on(Constants.LOYALTY_POINTS_URL + "redeemPoints/req", this::redeemPoints)
                .on(Constants.LOYALTY_POINTS_URL + "redeemHistory/req", this::redeemHistory);
    }

    public void setLoyaltyPoints(State.Agent agent, long balance) {
        points.put(agent.loginId, balance);
    }

    public long loyaltyPoints(State.Agent agent) {
        return points.getOrDefault(agent.loginId, 0L);
    }

    /**
     * The service redirect (utilredirect/v1) of the loyalty programme tile: the partner's page,
     * opened in a web view, which hands the agent on to the points screen.
     */
    static JsonObject loyaltyRedirect(State.Agent agent) {
        return OnboardingPart.webRedirect(Constants.LOYALTY_POINTS_URL + "programme/" + agent.bcAgentId, "Loyalty Points");
    }

    private Reply redeemInfo(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return new Reply(401, Reply.envelope("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again."));
        }
        JsonObject body = new JsonObject();
        body.addProperty("loyaltyPoints", String.valueOf(loyaltyPoints(agent)));
        body.addProperty("minRedeem", String.valueOf(MIN_REDEEM));
        body.addProperty("maxRedeem", String.valueOf(MAX_REDEEM));
        return Reply.json(body);
    }

    private synchronized Reply redeemPoints(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return new Reply(401, Reply.envelope("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again."));
        }
        long asked;
        try {
            asked = Long.parseLong(request.param("rPoints"));
        } catch (NumberFormatException e) {
            return new Reply(400, Reply.envelope("FL", "01", "Please give the points to redeem"));
        }
        long held = loyaltyPoints(agent);
        if (asked < MIN_REDEEM || asked > MAX_REDEEM || asked > held) {
            return new Reply(400, Reply.envelope("FL", "02", "You can redeem " + MIN_REDEEM + " to " + Math.min(MAX_REDEEM, held) + " points"));
        }
        points.put(agent.loginId, held - asked);
        JsonObject row = new JsonObject();
        row.addProperty("lH1", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date()));
        row.addProperty("rH1", "");
        row.addProperty("sts", "Redeemed");
        row.addProperty("stsCode", "S");
        row.addProperty("points", String.valueOf(asked));
        row.addProperty("icon", "");
        row.addProperty("title1", "Points redeemed");
        row.addProperty("title2", agent.mobile);
        row.addProperty("title3", "");
        history.computeIfAbsent(agent.loginId, k -> new CopyOnWriteArrayList<>()).add(0, row);
        JsonObject body = new JsonObject();
        body.addProperty("title", "Points redeemed");
        body.addProperty("msg", asked + " points have been redeemed. " + (held - asked) + " points are left.");
        return Reply.json(body);
    }

    private Reply redeemHistory(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return new Reply(401, Reply.envelope("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again."));
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(request.param("pageNo")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<JsonObject> rows = history.getOrDefault(agent.loginId, new CopyOnWriteArrayList<>());
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        rows.subList(from, to).forEach(list::add);
        JsonObject body = new JsonObject();
        body.addProperty("eof", to >= rows.size() ? "Y" : "N");
        body.add("list", list);
        return Reply.json(body);
    }
}
