// Stand-in server (see StandInServer): the endpoints of partner services (the generic
// service redirect that hands a dashboard tile on to its partner's page, the loyalty points the
// partner programme gives an agent, their redemption and its history, the KCC and India First
// insurance sessions, and the insurance, government and partner tiles of the dashboard).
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

import spice.mudra.dynamicDash.SpiceAllServices;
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

    /** The travel partner's app, which the travel tile hands the agent on to when the phone has it. */
    public static final String TU_APP_PACKAGE = "com.travel.partner";
    /** The ePAN tile's intro page. */
    public static final String EPAN_INTRO_URL = Constants.QUADALIN_CORE_URL + "partner/EPAN/intro";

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
        // The loyalty tile asks the service redirect for the programme's page.
        state.homeFlag("LOYALTY_REDIRECTION", LOYALTY_SERVICE + "|POINTS|WEBV");
        // The partner services the dashboard's handlers switch on, each with the service
        // redirect it asks for ("service|subService|action"): the credit bureau's score (the
        // score tile and the check tile), insurance, demat, microfinance, the TDS lead and the
        // travel app.
        state.homeFlag("CREDIT_ENABLED", "Y");
        state.homeFlag("CREDIT_REDIRECTION", "CREDIT_SCORE|SCORE|WEBV");
        state.homeFlag(SpiceAllServices.getCREDIT_SCORE_ENABLED(), "Y");
        state.homeFlag(SpiceAllServices.getCREDIT_SCORE_REDIRECTION(), "CREDIT_SCORE|CHECK|WEBV");
        state.homeFlag("RINSURANCE_ENABLED", "Y");
        state.homeFlag("RINSURANCE_REDIRECTION", "RINSURANCE|HEALTH|WEBV");
        state.homeFlag("india_first_enabled", "Y");
        state.homeFlag("india_first_video_flag", "N");
        state.homeFlag("religare_enabled", "Y");
        state.homeFlag(Constants.RELIGARE_REDIRECTION, "RELIGAREDEMET|DEMAT|WEBV");
        state.homeFlag("MFINRED_ENABLED", "Y");
        state.homeFlag("MFINRED_REDIRECTION", "MFINRED|MICROFINANCE|WEBV");
        state.homeFlag("NEWTDS_ENABLED", "Y");
        state.homeFlag("TDS_REDIRECTION", "TDSLEAD|LEAD|WEBV");
        state.homeFlag("TU_APP_ENABLED", "Y");
        state.homeFlag("TUAPP_PACKAGE", TU_APP_PACKAGE);
        state.homeFlag("TUAPP_APP_REDIRECTION_SERVICE", "TUAPP|TRAVEL|WEBV");
        state.homeFlag("TUAPP_HEADING", "Get the travel app");
        state.homeFlag("TUAPP_SUB_HEADING", "Book tickets for your customers from the travel app.");
        // Government services: the covid services, ePAN (its intro page), Umang and its help,
        // and Udyam registration.
        state.homeFlag("COVID_ENABLED", "Y");
        state.homeFlag("COVID_REDIRECTION", "COVID|VACCINE|WEBV");
        state.homeFlag("COVID_JANTA_ENABLED", "Y");
        state.homeFlag("COVID_JANTA_REDIRECTION", "COVIDJANTA|JANTA|WEBV");
        state.homeFlag("COVREG_APP_ENABLED", "Y");
        state.homeFlag("COVREGAPP_APP_REDIRECTION_SERVICE", "COVREG|REGISTER|WEBV");
        state.homeFlag("EPAN_ENABLED", "Y");
        state.homeFlag(Constants.INSTANCE.getRELIG_EPAN_INTRO_URL(), EPAN_INTRO_URL);
        state.homeFlag("UMANG_ENABLED", "Y");
        state.homeFlag("UMANG_REDIRECTION", "UMANG|REGISTER|WEBV");
        state.homeFlag("UMANG_HELP_ENABLED", "Y");
        state.homeFlag("UMANG_COUNT_REDIRECTION", "UMANGHELP|MANUAL|WEBV");
        state.homeFlag("udhyam_enabled", "Y");
        state.homeFlag(Constants.UDHYAM_REDIRECTION, "UDHYAM_MODULE|REGISTER|WEBV");
        state.tileGroup(StartChainPart.group("Credit Score & Partners", "11",
                StartChainPart.tile("creditScoreService", "Credit Score"),
                StartChainPart.tile("CHECK_CREDIT_SCORE", "Check Credit Score"),
                StartChainPart.tile("RINSURANCE", "Health Insurance"),
                StartChainPart.tile("indiaFirstServiceFlag", "Life Insurance"),
                StartChainPart.tile("RELIGAREDEMETSERVICE", "Demat Account"),
                StartChainPart.tile("MFINRED", "Microfinance"),
                StartChainPart.tile("TDSLEADSERVICE", "TDS Lead"),
                StartChainPart.tile("TUAPPService", "Travel App")));
        state.tileGroup(StartChainPart.group("Government Services", "12",
                StartChainPart.tile("COVIDSERVICE", "Covid Vaccination"),
                StartChainPart.tile("COVIDJANTASERVICE", "Janta Covid Care"),
                StartChainPart.tile("COVREGSERVICE", "Covid Registration"),
                StartChainPart.tile("EPAN", "ePAN Card"),
                StartChainPart.tile("UmangFlagVis", "Umang"),
                StartChainPart.tile("umangHelp", "Umang Help"),
                StartChainPart.tile("UDHYAM_MOD", "Udyam Registration")));
        routes.on(Constants.QUADALIN_CORE_URL + "utilredirect/v1", this::serviceRedirect)
                .on(Constants.CORE_URL_OTP_TEMP + "bc/common/kss/credCard/session", this::kccSession)
                .on(Constants.QUADALIN_CORE_URL + "indFirst/lifeInsuranceSession/v1", this::indiaFirstSession)
                .on(Constants.LOYALTY_POINTS_URL + "redeemInfo/req", this::redeemInfo)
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
     * The partner's page that the service redirect (utilredirect/v1) gives for this service and
     * sub-service, for this agent.
     */
    public static String partnerPage(String service, String subService, State.Agent agent) {
        if (LOYALTY_SERVICE.equals(service)) {
            return Constants.LOYALTY_POINTS_URL + "programme/" + agent.bcAgentId;
        }
        return Constants.QUADALIN_CORE_URL + "partner/" + service + "/" + subService + "?agent=" + agent.bcAgentId;
    }

    /**
     * The generic service redirect (utilredirect/v1) of the dashboard's tiles and banners: the
     * page of the service and sub-service asked for, opened in the app's web view. The TDS
     * certificate and the marketing kit give their document (a PDF); the loyalty programme's page
     * hands the agent on to the points screen.
     */
    private Reply serviceRedirect(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        String service = request.param("service");
        String subService = request.param("subService");
        if (service.isEmpty()) {
            return Reply.fl("01", "This service is not available");
        }
        if ("TDSCERT".equals(service) || "MARKETINGKIT".equals(service)) {
            return Reply.su(OnboardingPart.webRedirect(Constants.TDS_CERTFICATE + "document/" + agent.bcAgentId + "/" + subService + ".pdf",
                    service + "_" + subService + ".pdf"));
        }
        return Reply.su(OnboardingPart.webRedirect(partnerPage(service, subService, agent),
                LOYALTY_SERVICE.equals(service) ? "Loyalty Points" : service));
    }

    /**
     * The KCC (Kisan Credit Card) partner's session for the agent: the partner's address, to
     * which the session id is appended, opened in the app's web view ("WV").
     */
    private Reply kccSession(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("aggUrl", partnerPage("KCC", request.param("sessionCode"), agent) + "&session=");
        body.addProperty("sessionId", state.randomText(16));
        body.addProperty("redirectionType", "WV");
        return Reply.json(body);
    }

    /**
     * India First life insurance: the insurer's page for the agent's session (aggregator 902).
     */
    private Reply indiaFirstSession(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("aggregatorUrl", partnerPage("INDIAFIRST", request.param("aggregator"), agent));
        return Reply.su(payload);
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
