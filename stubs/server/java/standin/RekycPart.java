// Stand-in server (see StandInServer): the agent re-KYC endpoints (job 20: the re-KYC dashboard's
// init, static content, the agent's re-KYC details and the final submit).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spice.mudra.utils.Constants;

/**
 * Re-KYC: the server keeps, per agent, the last step done (stageParam: 1 PAN, 2 address proof,
 * 3 selfie, 4 workplace, 5 live video) and whether the re-KYC was submitted. The details answer
 * carries the stage; the final submit is taken only once every step is done.
 */
public class RekycPart implements Part {

    /** The last re-KYC step each agent has done, by login id. */
    private static final Map<String, Integer> stages = new ConcurrentHashMap<>();
    /** Agents whose re-KYC was submitted. */
    private static final Map<String, Boolean> submitted = new ConcurrentHashMap<>();

    public static final int LAST_STEP = 5;

    @Override
    public void register(Routes routes) {
        stages.clear();
        submitted.clear();
        State state = routes.state();
        routes.on(Constants.REKYC + "initDashboard/v1", r -> StartChainPart.withSession(state, r, agent -> init()))
                .on(Constants.REKYC + "staticContent/v1", r -> StartChainPart.withSession(state, r, agent -> staticContent()))
                .on(Constants.REKYC + "fetchDtls/v1", r -> StartChainPart.withSession(state, r, this::details))
                .on(Constants.REKYC + "finalSubmit/v1", r -> StartChainPart.withSession(state, r, this::submit));
    }

    /** Sets the last step an agent has done. */
    public static void setStage(State.Agent agent, int stage) {
        stages.put(agent.loginId, stage);
    }

    public static boolean isSubmitted(State.Agent agent) {
        return submitted.getOrDefault(agent.loginId, false);
    }

    private Reply init() {
        JsonObject details = new JsonObject();
        details.addProperty("sdkCount", "2");
        details.addProperty("foruskey", "");
        details.addProperty("octuskey", "");
        details.addProperty("sdktype", "0");
        JsonObject payload = new JsonObject();
        payload.add("details", details);
        payload.add("contactDetails", new JsonArray());
        return Reply.su(payload);
    }

    private Reply staticContent() {
        JsonArray proofs = new JsonArray();
        for (String proof : new String[]{"Aadhaar Card", "Voter ID", "Passport"}) {
            JsonObject mapping = new JsonObject();
            mapping.addProperty("docName", proof);
            mapping.addProperty("docNameToSend", proof);
            mapping.addProperty("isBothSidesRequired", "Y");
            mapping.addProperty("isDocExpiryRequired", proof.equals("Passport") ? "Y" : "N");
            proofs.add(mapping);
        }
        JsonObject poaMappingDetails = new JsonObject();
        poaMappingDetails.add("poaMapping", proofs);
        JsonObject payload = new JsonObject();
        payload.add("poaMappingDetails", poaMappingDetails);
        return Reply.su(payload);
    }

    private Reply details(State.Agent agent) {
        JsonObject panPoa = new JsonObject();
        panPoa.addProperty("stageParam", String.valueOf(stages.getOrDefault(agent.loginId, 0)));
        panPoa.addProperty("panName", agent.name);
        JsonObject payload = new JsonObject();
        payload.add("panPoa", panPoa);
        payload.add("weeks", new JsonArray());
        return Reply.su(payload);
    }

    private Reply submit(State.Agent agent) {
        if (stages.getOrDefault(agent.loginId, 0) < LAST_STEP) {
            return Reply.fl("01", "Please complete all the re-KYC steps");
        }
        submitted.put(agent.loginId, true);
        return Reply.su("Re-KYC submitted", new JsonObject());
    }
}
