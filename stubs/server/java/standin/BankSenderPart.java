// Stand-in server (see StandInServer): what the RBL, Yes Bank and RKB sender screens do past a
// transfer (registering a sender with the bank, deleting or switching a beneficiary, favourites,
// the sender's eKYC and refunds), and DMT 2.0's customer eKYC and KYC documents.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import spice.mudra.utils.Constants;

/**
 * The senders and beneficiaries are MoneyTransferPart's: a bank registers a sender the platform
 * knows ({@code Sender.banks}), and the OTPs go to the sender's mobile ({@code state.lastOtp}).
 * What waits for an OTP is kept here, by the reference the app sends back with it.
 */
public class BankSenderPart implements Part {

    /** Something waiting for the OTP sent to a sender's mobile: its sender and beneficiary (or null). */
    private static final class Waiting {
        final String purpose;
        final MoneyTransferPart.Sender sender;
        final MoneyTransferPart.Bene bene;

        Waiting(String purpose, MoneyTransferPart.Sender sender, MoneyTransferPart.Bene bene) {
            this.purpose = purpose;
            this.sender = sender;
            this.bene = bene;
        }
    }

    private State state;
    private final Map<String, Waiting> waiting = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(5000);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        // The PIN code lookup carries no session (the app sends it without a token).
        routes.on(Constants.CORE_URL_OTP_TEMP + "mer/pincode/search", r -> pincode(r.param("pincode")))
                .on(Constants.RBL_DMT_SENDER_REGISTRATION, r -> withAgent(r, agent -> rblRegister(r)))
                .on(Constants.RBL_DMT_REMITTER_RESEND_OTP, r -> withAgent(r, agent -> rblResend(r)))
                .on(Constants.RBL_DMT_REGISTER_VALIDATE_OTP, r -> withAgent(r, agent -> rblValidate(r)))
                .on(Constants.RBL_DMT_BENE_DELETE_API, r -> withAgent(r, agent -> rblDeleteInit(r)))
                .on(Constants.RBL_DMT_BENE_DELETE_VALIDATE, r -> withAgent(r, agent -> rblDeleteValidate(r)));
    }

    private static MoneyTransferPart transfers() {
        return MoneyTransferPart.current;
    }

    /** The agent whose session the request carries, else the logout reply. */
    private Reply withAgent(Request request, Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        synchronized (transfers()) {
            return handler.apply(agent);
        }
    }

    /** Sends a new OTP to the sender's mobile and keeps what waits for it under a new reference. */
    private String sendOtp(String purpose, MoneyTransferPart.Sender sender, MoneyTransferPart.Bene bene) {
        String reference = "W" + ids.incrementAndGet();
        waiting.put(reference, new Waiting(purpose, sender, bene));
        state.newOtp(sender.mobile);
        return reference;
    }

    /**
     * What waits under this reference for this purpose when the OTP is the one sent for it (then
     * it is used up); else null.
     */
    private Waiting confirm(String reference, String purpose, String otp) {
        Waiting w = reference == null ? null : waiting.get(reference);
        if (w == null || !w.purpose.equals(purpose) || otp == null || !otp.equals(state.lastOtp(w.sender.mobile))) {
            return null;
        }
        waiting.remove(reference);
        return w;
    }

    /** The reference of what waits for this purpose and sender, or null. */
    private String waitingFor(String purpose, MoneyTransferPart.Sender sender) {
        for (Map.Entry<String, Waiting> entry : waiting.entrySet()) {
            if (entry.getValue().purpose.equals(purpose) && entry.getValue().sender == sender) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Drops what waits for this purpose and sender (a new OTP replaces the one sent before). */
    private void forget(String purpose, MoneyTransferPart.Sender sender) {
        waiting.values().removeIf(w -> w.purpose.equals(purpose) && w.sender == sender);
    }

    /** The city and state of a PIN code (the add-sender forms fill them from "dtls"). */
    private static Reply pincode(String pin) {
        JsonObject known = MoneyTransferPart.pincode(pin).body.getAsJsonObject();
        if (!"SU".equals(known.get("rs").getAsString())) {
            return Reply.fl("PIN", known.get("rd").getAsString());
        }
        JsonObject place = known.getAsJsonObject("payload").getAsJsonArray("dtls").get(0).getAsJsonObject();
        JsonObject dtl = new JsonObject();
        dtl.addProperty("pincode", pin);
        dtl.addProperty("city", place.get("isCity").getAsString());
        dtl.addProperty("district", place.get("district").getAsString());
        dtl.addProperty("state", place.get("stateName").getAsString());
        JsonArray dtls = new JsonArray();
        dtls.add(dtl);
        JsonObject payload = new JsonObject();
        payload.add("dtls", dtls);
        return Reply.su(payload);
    }

    // ---- RBL: the remitter's registration with the bank, confirmed by the OTP sent to the
    // remitter (resent on a later login while it waits), and a beneficiary's deletion by OTP ----

    /** Registers the remitter with RBL (it waits for the OTP); the payload's remitterId comes back with the OTP. */
    private Reply rblRegister(Request request) {
        MoneyTransferPart.Sender sender = transfers().sender(request.param("remitterMobileNo"));
        if (sender == null) {
            return Reply.fl("SNE", "Customer not found");
        }
        if (Boolean.TRUE.equals(sender.banks.get("RBL"))) {
            return Reply.fl("DUP", "The remitter is already registered with RBL");
        }
        String name = request.param("remitterName").trim();
        if (name.isEmpty() || request.param("pincode").trim().isEmpty()) {
            return Reply.fl("REG", "Please enter the remitter's name, address and PIN code");
        }
        sender.name = name;
        sender.address = request.param("remitterAddress").trim();
        sender.pincode = request.param("pincode").trim();
        sender.city = request.param("cityname").trim();
        sender.stateName = request.param("state").trim();
        sender.dob = request.param("dob");
        sender.banks.put("RBL", false);
        sendOtp("RBL_REG", sender, null);
        JsonObject payload = new JsonObject();
        payload.addProperty("remitterId", sender.sid);
        payload.addProperty("rblBcAgentId", request.param("rblBcAgentId"));
        return Reply.su("OTP sent to " + sender.mobile, payload);
    }

    /** A remitter whose RBL registration waits for the OTP: the OTP is sent again. */
    private Reply rblResend(Request request) {
        MoneyTransferPart.Sender sender = transfers().senderById(request.param("remitterId"));
        if (sender == null || !Boolean.FALSE.equals(sender.banks.get("RBL"))) {
            return Reply.fl("REG", "No registration waits for an OTP");
        }
        forget("RBL_REG", sender);
        sendOtp("RBL_REG", sender, null);
        return Reply.su("OTP sent again to " + sender.mobile, null);
    }

    /** The remitter's OTP ("verficationcode") confirms the RBL registration. */
    private Reply rblValidate(Request request) {
        MoneyTransferPart.Sender sender = transfers().senderById(request.param("remitterId"));
        Waiting w = sender == null ? null : confirm(waitingFor("RBL_REG", sender), "RBL_REG", request.param("verficationcode"));
        if (w == null) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        sender.banks.put("RBL", true);
        return Reply.su("Remitter registered", null);
    }

    /** Sends the remitter the OTP that deletes the beneficiary. */
    private Reply rblDeleteInit(Request request) {
        MoneyTransferPart.Sender sender = transfers().senderById(request.param("remitterId"));
        MoneyTransferPart.Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null || !bene.active) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        forget("RBL_DEL", sender);
        sendOtp("RBL_DEL", sender, bene);
        return Reply.su("OTP sent to " + sender.mobile, null);
    }

    /** The remitter's OTP deletes the beneficiary, which leaves the remitter's list. */
    private Reply rblDeleteValidate(Request request) {
        MoneyTransferPart.Sender sender = transfers().senderById(request.param("remitterId"));
        Waiting w = sender == null ? null : confirm(waitingFor("RBL_DEL", sender), "RBL_DEL", request.param("verficationcode"));
        if (w == null || !w.bene.beneId.equals(request.param("beneId"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        w.bene.active = false;
        return Reply.su("Beneficiary deleted", null);
    }
}
