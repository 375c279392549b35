// Stand-in server (see StandInServer): the endpoints of the remaining services (issue 62): the
// travel partner's flight page, a distributor's settlement details and the end of the IFFCO
// partner's session.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spice.mudra.utils.Constants;

/**
 * What these flows build on lives with the parts whose flows create it (the settlements and bank
 * accounts with WalletMoneyPart, the transfers with MoneyTransferPart); this part keeps what its
 * own flows add: the partner sessions ended.
 */
public class ServicesRestPart implements Part {

    /** The instance serving the current server. */
    public static volatile ServicesRestPart current;

    /** The flight partner an agent's Flights tile goes to when the agent's flight_redirection names it. */
    public static final String YATRA = "YATRA";

    private State state;

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.CORE_URL_OTP_TEMP + "redirection/yatra", r -> withAgent(r, this::yatra))
                .on(Constants.BASE_FR_SETTLEMENT + "transDetail", r -> withAgent(r, this::settlementDetail));
        routes.on(Constants.SPICE_IFFCO_URL + "pservices/session/expire", r -> withAgent(r, this::endPartnerSession));
    }

    private Reply withAgent(Request request, java.util.function.BiFunction<State.Agent, Request, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? Reply.sessionExpired() : handler.apply(agent, request);
    }

    // ------------------------------------------------------------------ travel

    /** The travel partner's flight booking page for the agent. */
    private Reply yatra(State.Agent agent, Request request) {
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("url", PartnerServicesPart.partnerPage(YATRA, "FLIGHT", agent));
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ settlement details

    /**
     * The details of one settlement of a retailer ("tid", "smaId"), once the distributor has
     * decided it (a pending one is acted on from its row, and its row opens nothing): who paid, how
     * much, by what mode, and what became of it.
     */
    private Reply settlementDetail(State.Agent agent, Request request) {
        WalletMoneyPart.Settlement found = null;
        for (WalletMoneyPart.Settlement settlement : WalletMoneyPart.current.settlements(agent)) {
            if (settlement.tid.equals(request.param("tid")) && settlement.smaId.equals(request.param("smaId"))) {
                found = settlement;
            }
        }
        if (found == null || "PENDING".equals(found.status)) {
            return new Reply(404, Reply.envelope("FL", "01", "No settlement details for this request"));
        }
        boolean approved = "APPROVED".equals(found.status);
        JsonObject body = new JsonObject();
        body.addProperty("head", found.date);
        body.addProperty("txnAmount", found.amount.toPlainString());
        body.addProperty("txnMessage", "Settlement " + found.status.toLowerCase(java.util.Locale.ROOT) + " for " + found.smaName);
        body.addProperty("txnResult", approved ? "S" : "F");
        JsonArray details = new JsonArray();
        details.add(detail("Request ID", found.tid));
        details.add(detail("Retailer", found.smaName + " (" + found.smaId + ")"));
        details.add(detail("Mobile number", found.smaMobile));
        details.add(detail("Mode", found.mode));
        details.add(detail("Status", found.status));
        if (!found.remarks.isEmpty()) {
            details.add(detail("Remarks", found.remarks));
        }
        body.add("details", details);
        JsonArray summary = new JsonArray();
        JsonObject credited = new JsonObject();
        credited.addProperty("h", approved ? "Credited to your wallet" : "Not credited");
        credited.addProperty("b", found.smaName);
        credited.addProperty("f", found.mode);
        credited.addProperty("ic", "");
        credited.addProperty("txnAmt", approved ? found.amount.toPlainString() : "0");
        summary.add(credited);
        body.add("summaryDetails", summary);
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ partner session

    /** The agents whose IFFCO partner session was ended from the app, by login id, with how often. */
    private final Map<String, Integer> partnerSessionsEnded = new ConcurrentHashMap<>();

    public int partnerSessionsEnded(State.Agent agent) {
        return partnerSessionsEnded.getOrDefault(agent.loginId, 0);
    }

    /** Ends the agent's session with the IFFCO partner's pages (the app's session, "tokenId", stays). */
    private Reply endPartnerSession(State.Agent agent, Request request) {
        partnerSessionsEnded.merge(agent.loginId, 1, Integer::sum);
        return Reply.json(Reply.envelope("SU", "00", "You are logged out of IFFCO Bazar"));
    }

    private static JsonObject detail(String key, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("k", key);
        detail.addProperty("v", value);
        detail.addProperty("bid", "");
        return detail;
    }
}
