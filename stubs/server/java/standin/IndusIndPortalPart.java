// Stand-in server (see StandInServer): the IndusInd money transfer portal's session
// (ppi/ibl/session/v1), which the offers banner of IndusInd's transfer opens in the app's web view.
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spice.mudra.utils.Constants;

/**
 * A session on IndusInd's transfer portal for an agent the bank's transfer is open to
 * ("bcibl_enabled"): the portal's address, the session id and the hash of session and agent that
 * the app's page posts there (with the agent's id) to log the agent in.
 */
public class IndusIndPortalPart implements Part {

    /** IndusInd's transfer portal, which the app's page posts the session to. */
    public static final String PORTAL_URL = Constants.CORE_URL_OTP_TEMP + "ppi/ibl/portal/login";

    /** The instance serving the current server (tests read the sessions through it). */
    public static volatile IndusIndPortalPart current;

    private State state;
    /** The sessions opened: session id -> the agent's BC id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", this::session);
    }

    private Reply session(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        if (!"Y".equalsIgnoreCase(state.homeFlags(agent).get("bcibl_enabled")) || !agent.bcAgentId.equals(request.param("bcAgentId"))) {
            return Reply.fl("01", "IndusInd money transfer is not available for your account");
        }
        String sessionId = state.randomText(20);
        sessions.put(sessionId, agent.bcAgentId);
        JsonObject payload = new JsonObject();
        payload.addProperty("url", PORTAL_URL);
        payload.addProperty("strSessionId", sessionId);
        payload.addProperty("strHashPwd", State.sha256(sessionId + agent.bcAgentId));
        return Reply.su(payload);
    }
}
