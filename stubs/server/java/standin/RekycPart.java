// Stand-in server (see StandInServer): the agent re-KYC endpoints (the re-KYC dashboard's
// init, static content, the agent's re-KYC details, the PAN, address proof, selfie and workplace
// steps, the workplace's PIN code lookup, the live video, the final submit and the status after it).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spice.mudra.utils.Constants;

/**
 * Re-KYC: the server keeps, per agent, the last step done (stageParam: 1 PAN, 2 address proof,
 * 3 selfie, 4 workplace, 5 live video) and whether the re-KYC was submitted. The details answer
 * carries the stage and the agent's PAN on record; the PAN step checks the PAN typed against it
 * (the PAN holder's name, birth date and gender come back) and keeps the details confirmed. The
 * final submit is taken only once every step is done; the status then shows it under verification.
 */
public class RekycPart implements Part {

    /** The last re-KYC step each agent has done, by login id. */
    private static final Map<String, Integer> stages = new ConcurrentHashMap<>();
    /** The address proof each agent gave (the poaDetail request), by login id. */
    private static final Map<String, JsonObject> proofs = new ConcurrentHashMap<>();
    /** The PAN details each agent confirmed (the panDetail request), by login id. */
    private static final Map<String, JsonObject> pans = new ConcurrentHashMap<>();
    /** Agents whose re-KYC was submitted, with when (epoch milliseconds). */
    private static final Map<String, Long> submitted = new ConcurrentHashMap<>();
    /** How long the bank takes to verify a submitted re-KYC. */
    private static final long VERIFICATION_MILLIS = 24 * 60 * 60 * 1000L;

    public static final int LAST_STEP = 5;
    /** The address proofs the static content lists. */
    private static final java.util.List<String> PROOFS = java.util.List.of("Aadhaar Card", "Voter ID", "Passport");

    @Override
    public void register(Routes routes) {
        stages.clear();
        submitted.clear();
        proofs.clear();
        pans.clear();
        State state = routes.state();
        routes.on(Constants.REKYC + "initDashboard/v1", r -> StartChainPart.withSession(state, r, agent -> init()))
                .on(Constants.REKYC + "staticContent/v1", r -> StartChainPart.withSession(state, r, agent -> staticContent()))
                .on(Constants.REKYC + "fetchDtls/v1", r -> StartChainPart.withSession(state, r, this::details))
                .on(Constants.REKYC + "validate/Pan/v1", r -> StartChainPart.withSession(state, r, agent -> validatePan(agent, r.body())))
                .on(Constants.REKYC + "panDetail/v2", r -> StartChainPart.withSession(state, r, agent -> pan(agent, documents(r.part("documents")), r.part("panCardPic") != null)))
                .on(Constants.REKYC + "statusDtl/v1", r -> StartChainPart.withSession(state, r, this::status))
                .on(Constants.REKYC + "poaDetail/v2", r -> StartChainPart.withSession(state, r, agent -> proof(agent, r.body())))
                .on(Constants.REKYC + "selfieDetail/v1", r -> StartChainPart.withSession(state, r, agent ->
                        step(agent, documents(r.part("documents")), 3, r.part("selfieUrl") != null, "Please take your selfie")))
                .on(Constants.REKYC + "workPlace/v1", r -> StartChainPart.withSession(state, r, agent -> {
                    JsonObject work = documents(r.part("documents"));
                    boolean signed = work.has("shopName") && !work.get("shopName").getAsString().isEmpty() && r.part("signedConcent") != null;
                    return step(agent, work, 4, signed, "Please fill in your shop's details and sign the declaration");
                }))
                // The live video step: the recording comes as the "file" part.
                .on(Constants.REKYC + "workPlaceMedia/v1", r -> StartChainPart.withSession(state, r, agent ->
                        step(agent, documents(r.part("documents")), 5, r.part("file") != null && !r.part("file").isEmpty(), "Please record your video")))
                .on(Constants.REKYC + "finalSubmit/v1", r -> StartChainPart.withSession(state, r, this::submit))
                // The workplace step's PIN code lookup (sent without a session, as in onboarding).
                .on(Constants.AOB4 + "ws/pincodesearch/v1", r -> MoneyTransferPart.pincode(r.param("pinCode")));
    }

    /** Sets the last step an agent has done. */
    public static void setStage(State.Agent agent, int stage) {
        stages.put(agent.loginId, stage);
    }

    public static boolean isSubmitted(State.Agent agent) {
        return submitted.containsKey(agent.loginId);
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
        for (String proof : PROOFS) {
            JsonObject mapping = new JsonObject();
            mapping.addProperty("docName", proof);
            mapping.addProperty("docNameToSend", proof);
            mapping.addProperty("isBothSidesRequired", "Y");
            mapping.addProperty("isDocExpiryRequired", proof.equals("Passport") ? "Y" : "N");
            proofs.add(mapping);
        }
        JsonObject poaMappingDetails = new JsonObject();
        poaMappingDetails.add("poaMapping", proofs);
        // The shop declaration the workplace step shows and signs (its placeholders are the form's values).
        JsonObject descriptions = new JsonObject();
        descriptions.addProperty("shopConsentHeader", "Shop address self declaration");
        descriptions.addProperty("shopConsentBody", "I, #NAME#, declare that my shop #SHOP_NAME# is at "
                + "#SHOP_ADDRESS#, #DISTRICT#, #STATE# #PINCODE#, and that I run my business from there.");
        JsonObject fullOnboarding = new JsonObject();
        fullOnboarding.add("descriptions", descriptions);
        JsonObject payload = new JsonObject();
        payload.add("poaMappingDetails", poaMappingDetails);
        payload.add("fullOnboarding", fullOnboarding);
        return Reply.su(payload);
    }

    private Reply details(State.Agent agent) {
        JsonObject panPoa = new JsonObject();
        int stage = stages.getOrDefault(agent.loginId, 0);
        panPoa.addProperty("stageParam", String.valueOf(stage));
        panPoa.addProperty("panNumber", EkycPart.pan(agent));
        JsonObject pan = pans.get(agent.loginId);
        if (pan != null) {
            for (String name : new String[]{"panName", "panFatherName", "panDob", "panGender"}) {
                panPoa.add(name, pan.get(name));
            }
        } else if (stage > 0) {
            panPoa.addProperty("panName", agent.name);
        }
        JsonObject proof = proofs.get(agent.loginId);
        if (proof != null) {
            for (String name : new String[]{"proofName", "proofNo", "proofExpiry", "poaAddress", "poaName"}) {
                if (proof.has(name)) {
                    panPoa.add(name, proof.get(name));
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("panPoa", panPoa);
        payload.add("weeks", new JsonArray());
        return Reply.su(payload);
    }

    /** The JSON a multipart step carries in its "documents" part ({} when there is none). */
    static JsonObject documents(String part) {
        try {
            return part == null ? new JsonObject() : com.google.gson.JsonParser.parseString(part).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Takes a step only as the one after the last done, with what it needs; the stage moves on. */
    private Reply step(State.Agent agent, JsonObject request, int step, boolean complete, String missing) {
        String stageParam = request.has("stageParam") ? request.get("stageParam").getAsString() : "";
        if (!String.valueOf(step).equals(stageParam) || stages.getOrDefault(agent.loginId, 0) != step - 1) {
            return Reply.fl("02", "Please complete the earlier re-KYC steps first");
        }
        if (!complete) {
            return Reply.fl("01", missing);
        }
        stages.put(agent.loginId, step);
        return Reply.su("Saved", new JsonObject());
    }

    /** The PAN typed on the PAN step: the agent's on record gives the holder's details (the father's name is the agent's to give). */
    private Reply validatePan(State.Agent agent, JsonObject body) {
        String typed = body.has("panNumber") ? body.get("panNumber").getAsString().trim() : "";
        if (!EkycPart.pan(agent).equalsIgnoreCase(typed)) {
            return Reply.fl("03", "This PAN does not match your account");
        }
        JsonObject holder = new JsonObject();
        holder.addProperty("panNumber", EkycPart.pan(agent));
        holder.addProperty("name", agent.name);
        holder.addProperty("fatherName", "");
        holder.addProperty("dob", "01-01-1985");
        holder.addProperty("gender", "M");
        JsonObject reply = Reply.envelope("SU", "00", "PAN verified");
        reply.add("agentDtl", holder);
        reply.add("payload", new JsonObject());
        return Reply.json(reply);
    }

    /**
     * The PAN step: the agent's PAN, the holder's and father's names, and the card's picture (sent,
     * or the one the bank holds: panFlag s3url).
     */
    private Reply pan(State.Agent agent, JsonObject documents, boolean picture) {
        java.util.function.Function<String, String> field = name -> documents.has(name) ? documents.get(name).getAsString().trim() : "";
        if (!EkycPart.pan(agent).equalsIgnoreCase(field.apply("panNumber"))) {
            return Reply.fl("03", "This PAN does not match your account");
        }
        boolean complete = !field.apply("panName").isEmpty() && !field.apply("panFatherName").isEmpty()
                && (picture || "s3url".equals(field.apply("panFlag")));
        Reply reply = step(agent, documents, 1, complete, "Please fill in your PAN details");
        if (stages.getOrDefault(agent.loginId, 0) == 1) {
            pans.put(agent.loginId, documents.deepCopy());
        }
        return reply;
    }

    /** The submitted re-KYC: submitted, and under verification until the bank has looked at it. */
    private Reply status(State.Agent agent) {
        Long at = submitted.get(agent.loginId);
        if (at == null) {
            return Reply.fl("01", "Your re-KYC is not submitted yet");
        }
        JsonArray steps = new JsonArray();
        JsonObject done = new JsonObject();
        done.addProperty("key", "Re-KYC submitted");
        done.addProperty("flag", "A");
        done.addProperty("dateTime", new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH).format(new java.util.Date(at)));
        steps.add(done);
        JsonObject verification = new JsonObject();
        verification.addProperty("key", "Verification by the bank");
        verification.addProperty("flag", "U");
        steps.add(verification);
        JsonObject payload = new JsonObject();
        payload.add("finalStatusListPojo", steps);
        payload.add("contactDetails", new JsonArray());
        payload.addProperty("udf1", agent.name);
        payload.addProperty("udf2", Math.max(0, at + VERIFICATION_MILLIS - System.currentTimeMillis()));
        return Reply.su(payload);
    }

    /** The address proof: a proof the static content lists, its number, the name, the address and a six-digit PIN code. */
    private Reply proof(State.Agent agent, JsonObject body) {
        java.util.function.Function<String, String> field = name -> body.has(name) ? body.get(name).getAsString().trim() : "";
        boolean listed = PROOFS.contains(field.apply("proofName"));
        boolean complete = listed && !field.apply("proofNo").isEmpty() && !field.apply("poaName").isEmpty()
                && !field.apply("poaAddress").isEmpty() && field.apply("pincode").matches("\\d{6}");
        int before = stages.getOrDefault(agent.loginId, 0);
        Reply reply = step(agent, body, 2, complete, "Please fill in your address proof's details");
        if (before == 1 && stages.getOrDefault(agent.loginId, 0) == 2) {
            proofs.put(agent.loginId, body.deepCopy());
        }
        return reply;
    }

    /** The address proof the agent gave, or null. */
    public static JsonObject proof(State.Agent agent) {
        return proofs.get(agent.loginId);
    }

    private Reply submit(State.Agent agent) {
        if (stages.getOrDefault(agent.loginId, 0) < LAST_STEP) {
            return Reply.fl("01", "Please complete all the re-KYC steps");
        }
        submitted.put(agent.loginId, System.currentTimeMillis());
        return Reply.su("Re-KYC submitted", new JsonObject());
    }
}
