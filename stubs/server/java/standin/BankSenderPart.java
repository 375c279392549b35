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

    /** The instance serving the current server (MoneyTransferPart hands it the Yes Bank sender OTPs). */
    public static volatile BankSenderPart current;

    private State state;
    private final Map<String, Waiting> waiting = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(5000);

    @Override
    public void register(Routes routes) {
        current = this;
        state = routes.state();
        // The PIN code lookup carries no session (the app sends it without a token).
        routes.on(Constants.CORE_URL_OTP_TEMP + "mer/pincode/search", r -> pincode(r.param("pincode")))
                .on(Constants.RBL_DMT_SENDER_REGISTRATION, r -> withAgent(r, agent -> rblRegister(r)))
                .on(Constants.RBL_DMT_REMITTER_RESEND_OTP, r -> withAgent(r, agent -> rblResend(r)))
                .on(Constants.RBL_DMT_REGISTER_VALIDATE_OTP, r -> withAgent(r, agent -> rblValidate(r)))
                .on(Constants.RBL_DMT_BENE_DELETE_API, r -> withAgent(r, agent -> rblDeleteInit(r)))
                .on(Constants.RBL_DMT_BENE_DELETE_VALIDATE, r -> withAgent(r, agent -> rblDeleteValidate(r)));
        String ybl = Constants.YBL_CORE_URL;
        routes.on(ybl + "generate/otp/v1", r -> withAgent(r, agent -> yblOtp(r)))
                .on(Constants.YBL_GENERATE_OTP, r -> withAgent(r, agent -> yblOtp(r)))
                .on(ybl + "delete/beneficiaryInfo/v1", r -> withAgent(r, agent -> yblDelete(r)))
                .on(ybl + "favorite/data/v1", r -> withAgent(r, agent -> favourite(r.param("senderMobile"), r.param("action"))))
                .on(Constants.YBL_FAV_SENDER, r -> withAgent(r, agent -> yblFavourites()))
                .on(Constants.YBL_SENDER_REGISTRATION, r -> withAgent(r, agent -> yblRegister(r)))
                .on(Constants.YBL_SENDER_IMPORT, r -> withAgent(r, agent -> yblImport(r)))
                .on(Constants.YBL_SENDER_LEDGER, r -> withAgent(r, agent -> yblLedger(agent, r)))
                .on(Constants.YBL_SENDER_HISTORY, r -> withAgent(r, agent -> yblHistory(agent, r)))
                .on(ybl + "eKYC/initiate/v1", r -> withAgent(r, agent -> yblEkycInitiate(r)))
                .on(ybl + "eKYC/ValidateInfo/v1", r -> withAgent(r, agent -> yblEkycValidate(r)))
                .on(ybl + "acknowledgement/ekyc/v1", r -> withAgent(r, agent -> yblEkycAcknowledge(r)));
        String rkb = Constants.YBL_RKB_CORE_URL;
        routes.on(rkb + "beneDeactivate/v1", r -> withAgent(r, agent -> rkbBeneActive(r, false)))
                .on(rkb + "beneActivate/v1", r -> withAgent(r, agent -> rkbBeneActive(r, true)))
                .on(Constants.YBL_RKB_FAV_SENDER, r -> withAgent(r, agent -> rkbFavourite(r)))
                .on(Constants.YBL_RKB_PRE_FILLED_DARA, r -> withAgent(r, agent -> rkbPrefilled(r.param("senderMobile"))))
                .on(Constants.YBL_RKB_SENDER_REGISTRATION, r -> withAgent(r, agent -> rkbRegister(r)))
                .on(Constants.YBL_RKB_SENDER_ADD_BENE, r -> withAgent(r, agent -> rkbAddBene(r)))
                .on(Constants.YBL_RKB_GENERATE_OTP, r -> withAgent(r, agent -> rkbBeneOtp(r)))
                .on(Constants.YBL_RKB_VERIFY_OTP, r -> withAgent(r, agent -> rkbVerifyBene(r)))
                .on(Constants.EKYC_SN_OTP_INIT_API, r -> withAgent(r, agent -> rkbEkycOtp(r)))
                .on(rkb + "sn/otp/init/v1", r -> withAgent(r, agent -> rkbEkycOtp(r)))
                .on(rkb + "rdService/init/v1", r -> withAgent(r, agent -> rkbEkycWadh(r)))
                .on(Constants.EKYC_CONFIRM_API, r -> withAgent(r, agent -> rkbEkycConfirm(r)));
        String dmt = Constants.BASE_URL_FOR_DMT2_0;
        routes.on(dmt + "ekyc/otpInit/v1", r -> withDmtAgent(r, () -> dmtEkycOtp(r)))
                .on(dmt + "fetchWadh/v1", r -> withDmtAgent(r, () -> dmtEkycWadh(r)))
                .on(dmt + "doekyc/v1", r -> withDmtAgent(r, () -> dmtDoEkyc(r)))
                .on(dmt + "ekycConfirm/v1", r -> withDmtAgent(r, () -> dmtEkycConfirm(r)));
        routes.on(Constants.VERIFY_PANCARD, r -> withAgent(r, agent -> verifyPan(r)))
                .on(Constants.CORE_URL_DMT + "declaration/income/v1", r -> withAgent(r, agent -> incomeDeclaration(r)))
                .on(Constants.UPLOAD_PAN_URL, r -> withAgent(r, agent -> panCard(r.part("senderMobile"), r.part("idProofNumber"), r.part("uploaded_file"))))
                .on(ybl + "pan/upload/v1", r -> yblPanCard(r, RekycPart.documents(r.part("documents"))))
                // The Form 60 comes without the agent's session (the app sends no token with it):
                // the sender's mobile and id name her.
                .on(ybl + "form60/upload/v1", r -> form60(r));
        // The RKB sender screen offers a sender without KYC the eKYC upgrade.
        state.homeFlag("rkb_ybl_ekyc", "Y");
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

    /** The DMT 2.0 request's agent session, else DMT 2.0's logout reply. */
    private Reply withDmtAgent(Request request, java.util.function.Supplier<Reply> handler) {
        if (state.agentOf(request) == null) {
            return MoneyTransferPart.dmt("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
        }
        synchronized (transfers()) {
            return handler.get();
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

    // ---- Yes Bank (the dashboard's Yes Bank tile): the sender's registration with a first
    // beneficiary, confirmed by the sender's OTP; a beneficiary's deletion by OTP; favourites;
    // the ledgers; beneficiaries imported from another sender; the sender's eKYC by fingerprint ----

    /** A sender Yes Bank has registered and confirmed, or null. */
    private static MoneyTransferPart.Sender yblSender(String mobile) {
        MoneyTransferPart.Sender sender = transfers().bankSender(mobile, "YBL");
        return sender != null && sender.banks.get("YBL") ? sender : null;
    }

    /**
     * Sends the sender an OTP for a beneficiary's deletion ("BD") or, for a registration that
     * waits for it, the sender's verification ("SV"); the payload's verifyCode comes back with it.
     */
    private Reply yblOtp(Request request) {
        String reqFor = request.param("reqFor");
        MoneyTransferPart.Sender sender = transfers().bankSender(request.param("senderMobile"), "YBL");
        if (sender == null || !("BD".equals(reqFor) && sender.banks.get("YBL") || "SV".equals(reqFor) && !sender.banks.get("YBL"))) {
            return Reply.fl("REQ", "No OTP can be sent for this request");
        }
        MoneyTransferPart.Bene bene = null;
        String earlier = waitingFor("YBL_" + reqFor, sender);
        if (earlier != null) {
            bene = waiting.remove(earlier).bene;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("verifyCode", sendOtp("YBL_" + reqFor, sender, bene));
        return Reply.su("OTP sent to " + sender.mobile, payload);
    }

    /** The sender's OTP deletes the beneficiary: it leaves the sender's list. */
    private Reply yblDelete(Request request) {
        Waiting w = confirm(request.param("verifyCode"), "YBL_BD", request.param("otp"));
        MoneyTransferPart.Bene bene = w == null ? null : w.sender.bene(request.param("beneId"));
        if (bene == null || !w.sender.mobile.equals(request.param("senderMobile"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        w.sender.benes.remove(bene);
        return Reply.su("Beneficiary deleted", null);
    }

    /** The sender's OTP ("SV") confirms the Yes Bank registration, whose first beneficiary joins the list. */
    Reply yblVerifySender(Request request) {
        Waiting w = confirm(request.param("verifyCode"), "YBL_SV", request.param("otp"));
        if (w == null || !w.sender.mobile.equals(request.param("senderMobile"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        w.sender.banks.put("YBL", true);
        if (w.bene != null) {
            w.sender.benes.add(w.bene);
        }
        return Reply.su("Sender verified", new JsonObject());
    }

    /** ADD or REMOVE the sender from the agent's favourites. */
    private static Reply favourite(String mobile, String action) {
        MoneyTransferPart.Sender sender = transfers().sender(mobile);
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        sender.favourite = !"REMOVE".equalsIgnoreCase(action);
        return Reply.su(sender.favourite ? "Added to favourites" : "Removed from favourites", new JsonObject());
    }

    /** The favourite senders Yes Bank has registered ("favoriteDtls"). */
    private static Reply yblFavourites() {
        JsonArray list = new JsonArray();
        for (MoneyTransferPart.Sender sender : transfers().senders.values()) {
            if (sender.favourite && yblSender(sender.mobile) != null) {
                JsonObject item = new JsonObject();
                item.addProperty("senderMobile", sender.mobile);
                item.addProperty("senderName", sender.name);
                list.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("favoriteDtls", list);
        return Reply.su(payload);
    }

    /**
     * Registers the sender with Yes Bank with a first beneficiary; both wait for the OTP sent to
     * the sender (its verifyCode and the beneficiary's id come back with it).
     */
    private Reply yblRegister(Request request) {
        MoneyTransferPart.Sender sender = transfers().sender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Customer not found");
        }
        if (sender.banks.containsKey("YBL")) {
            return Reply.fl("DUP", "The sender is already registered with Yes Bank");
        }
        String name = (request.param("senderFName").trim() + " " + request.param("senderLName").trim()).trim();
        String acc = request.param("beneAccNo").trim();
        String ifsc = request.param("bankIfsc").trim();
        String beneName = request.param("beneName").trim();
        if (name.isEmpty() || request.param("pinCode").trim().isEmpty() || acc.isEmpty() || beneName.isEmpty() || !MoneyTransferPart.validIfsc(ifsc)) {
            return Reply.fl("REG", "Please enter the sender's and the beneficiary's details");
        }
        sender.name = name;
        sender.dob = request.param("dob");
        sender.address = request.param("address").trim();
        sender.pincode = request.param("pinCode").trim();
        sender.city = request.param("city").trim();
        sender.stateName = request.param("state").trim();
        sender.banks.put("YBL", false);
        MoneyTransferPart.Bene bene = new MoneyTransferPart.Bene("B" + ids.incrementAndGet(), beneName, acc, ifsc.toUpperCase(java.util.Locale.ROOT));
        JsonObject payload = new JsonObject();
        payload.addProperty("verifyCode", sendOtp("YBL_SV", sender, bene));
        payload.addProperty("beneId", bene.beneId);
        return Reply.su("Enter the OTP sent to the sender's mobile " + sender.mobile, payload);
    }

    /** Another Yes Bank sender's ("providerMobile") beneficiaries that this sender has not, offered to import. */
    private static Reply yblImport(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        MoneyTransferPart.Sender provider = yblSender(request.param("providerMobile"));
        if (sender == null || provider == null || provider == sender) {
            return Reply.fl("SNE", "No Yes Bank sender is registered with this mobile number");
        }
        JsonArray others = new JsonArray();
        for (MoneyTransferPart.Bene bene : provider.benes) {
            boolean known = false;
            for (MoneyTransferPart.Bene own : sender.benes) {
                known |= own.acc.equals(bene.acc) && own.ifsc.equals(bene.ifsc);
            }
            if (bene.active && !known) {
                JsonObject item = new JsonObject();
                item.addProperty("beneName", bene.name);
                item.addProperty("beneAccNo", bene.acc);
                item.addProperty("bankIfsc", bene.ifsc);
                item.addProperty("beneSource", "YBL");
                item.addProperty("otpVerified", "false");
                others.add(item);
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("senderMobile", sender.mobile);
        details.addProperty("senderName", sender.name);
        JsonObject payload = new JsonObject();
        payload.add("senderDetails", details);
        payload.add("otherBeneDetails", others);
        return Reply.su(payload);
    }

    /** The agent's Yes Bank transfers, newest first, of the sender ("senderMobile") when one is given. */
    private static java.util.List<MoneyTransferPart.Transfer> yblTransfers(State.Agent agent, String mobile) {
        java.util.List<MoneyTransferPart.Transfer> list = new java.util.ArrayList<>();
        for (MoneyTransferPart.Transfer t : transfers().sentTransfers(agent)) {
            if ("YBL".equals(t.channel) && (mobile.isEmpty() || t.sender.mobile.equals(mobile))) {
                list.add(t);
            }
        }
        return list;
    }

    private static String day(java.util.Date time) {
        return new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm", java.util.Locale.ROOT).format(time);
    }

    /** YBLAgentResponseModel: the module's ledger of the agent's Yes Bank transfers, in one page. */
    private static Reply yblLedger(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        if ("0".equals(request.param("recordNo")) || request.param("recordNo").isEmpty()) {
            for (MoneyTransferPart.Transfer t : yblTransfers(agent, request.param("senderMobile"))) {
                JsonObject item = new JsonObject();
                item.addProperty("transId", t.txnId);
                item.addProperty("transDate", day(t.time));
                item.addProperty("senderName", t.sender.name);
                item.addProperty("beneName", t.bene.name);
                item.addProperty("amount", t.amount.toPlainString());
                item.addProperty("remittMode", t.mode);
                item.addProperty("transStatus", t.status);
                item.addProperty("transRemarks", "FAILED".equals(t.status) ? "Failed at the beneficiary bank" : t.status);
                list.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("isEof", "true");
        payload.add("transLedger", list);
        return Reply.su(payload);
    }

    /** YBLHistorySenderModel: the sender's Yes Bank transfers ("txnDetails"), the failed ones offered to refund. */
    private static Reply yblHistory(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        for (MoneyTransferPart.Transfer t : yblTransfers(agent, request.param("senderMobile"))) {
            JsonObject item = new JsonObject();
            item.addProperty("sn", t.sender.name);
            item.addProperty("senderMobile", t.sender.mobile);
            item.addProperty("remitteMode", t.mode);
            item.addProperty("transDate", day(t.time));
            item.addProperty("beneName", t.bene.name);
            item.addProperty("beneAccont", t.bene.acc);
            item.addProperty("bankIfscCode", t.bene.ifsc);
            item.addProperty("transId", t.txnId);
            item.addProperty("amount", t.amount.toPlainString());
            item.addProperty("remittanceStatus", t.status);
            item.addProperty("transStatus", t.status);
            item.addProperty("remittanceId", t.txnId + "-1");
            item.addProperty("bankRrn", t.rrn);
            item.addProperty("remittanceRemarks", "FAILED".equals(t.status) ? "Failed at the beneficiary bank" : "");
            list.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("txnDetails", list);
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("eof", "true");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The eKYCs started, by the sender's mobile: the wadh the fingerprint capture is to carry. */
    private final Map<String, String> ekycWadh = new ConcurrentHashMap<>();

    /** Starts the sender's eKYC: the wadh for the capture and the consent text (udf1, the Aadhaar number in place of XXXXXX). */
    private Reply yblEkycInitiate(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        if (sender.kyc) {
            return Reply.fl("KYC", "The sender's KYC is already done");
        }
        String wadh = state.randomText(24);
        ekycWadh.put(sender.mobile, wadh);
        JsonObject payload = new JsonObject();
        payload.addProperty("wadh", wadh);
        payload.addProperty("udf1", "I, " + sender.name + ", agree to share the details of my Aadhaar XXXXXX with Yes Bank for my eKYC.");
        return Reply.su(payload);
    }

    /**
     * The fingerprint capture with the sender's Aadhaar (or VID) number: the Aadhaar details come
     * back (the name, birth date and address the sender registered with), with the verifyCode and
     * reqToken that acknowledge them.
     */
    private Reply yblEkycValidate(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        if (sender == null || !ekycWadh.containsKey(sender.mobile)) {
            return Reply.fl("EKYC", "Please start the sender's eKYC again");
        }
        if (!request.param("custAadhaarNo").matches("[0-9]{12}|[0-9]{16}")) {
            return Reply.fl("AADHAAR", "Please enter a valid Aadhaar number");
        }
        if (request.param("deviceDataXml").isEmpty()) {
            return Reply.fl("PID", "Fingerprint capture failed. Please try again.");
        }
        ekycWadh.remove(sender.mobile);
        String reference = sendlessReference("YBL_EKYC", sender);
        JsonObject payload = new JsonObject();
        payload.addProperty("aadhaarName", sender.name);
        payload.addProperty("dob", sender.dob);
        payload.addProperty("gender", "");
        payload.addProperty("houseNo", sender.address);
        payload.addProperty("location", "-");
        payload.addProperty("street", "");
        payload.addProperty("city", sender.city);
        payload.addProperty("state", sender.stateName);
        payload.addProperty("pinCode", sender.pincode);
        payload.addProperty("aadhaarPhoto", "");
        payload.addProperty("verifyCode", reference);
        payload.addProperty("reqToken", state.randomText(16));
        return Reply.su(payload);
    }

    /** The agent confirms the sender's Aadhaar details: the sender's KYC is done (a higher monthly limit). */
    private Reply yblEkycAcknowledge(Request request) {
        Waiting w = waiting.get(request.param("verifyCode"));
        if (w == null || !"YBL_EKYC".equals(w.purpose) || !w.sender.mobile.equals(request.param("senderMobile"))) {
            return Reply.fl("EKYC", "Please start the sender's eKYC again");
        }
        waiting.remove(request.param("verifyCode"));
        w.sender.kyc = true;
        return Reply.su("The sender's KYC is complete", null);
    }

    /** Keeps what waits under a new reference without sending an OTP (a step the app confirms itself). */
    private String sendlessReference(String purpose, MoneyTransferPart.Sender sender) {
        String reference = "W" + ids.incrementAndGet();
        waiting.put(reference, new Waiting(purpose, sender, null));
        return reference;
    }

    // ---- RKB (Yes Bank through RKB, which RBL hands a sender over to): a beneficiary switched
    // off and on, favourites, the sender's registration (from the details the platform holds),
    // beneficiaries confirmed by the sender's OTP, and the sender's eKYC (an OTP to the sender,
    // then the fingerprint) ----

    private static Reply rkbBeneActive(Request request, boolean active) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        MoneyTransferPart.Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        bene.active = active;
        return Reply.su(active ? "Beneficiary activated" : "Beneficiary deactivated", null);
    }

    /** GET lists the favourite RKB senders ("fav", beside the envelope); ADD or REMOVE marks one. */
    private static Reply rkbFavourite(Request request) {
        if (!"GET".equalsIgnoreCase(request.param("action"))) {
            return favourite(request.param("senderMobile"), request.param("action"));
        }
        JsonArray list = new JsonArray();
        for (MoneyTransferPart.Sender sender : transfers().senders.values()) {
            if (sender.favourite && yblSender(sender.mobile) != null) {
                JsonObject item = new JsonObject();
                item.addProperty("sMobNo", sender.mobile);
                item.addProperty("senderName", sender.name);
                list.add(item);
            }
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("fav", list);
        return Reply.json(body);
    }

    /** The details the platform holds for the number ("senderDetails", beside the envelope), which fill the RKB form. */
    private static Reply rkbPrefilled(String mobile) {
        MoneyTransferPart.Sender sender = transfers().sender(mobile);
        if (sender == null) {
            return Reply.fl("SNE", "No details are held for this number");
        }
        JsonObject details = new JsonObject();
        details.addProperty("sn", sender.name);
        details.addProperty("dob", sender.dob);
        details.addProperty("senderAddress1", sender.address);
        details.addProperty("senderAddress2", "");
        details.addProperty("state", sender.stateName);
        details.addProperty("city", sender.city);
        details.addProperty("pinCode", sender.pincode);
        JsonArray list = new JsonArray();
        list.add(details);
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("senderDetails", list);
        return Reply.json(body);
    }

    /** Registers the sender with Yes Bank through RKB with the form's details (no OTP). */
    private static Reply rkbRegister(Request request) {
        MoneyTransferPart.Sender sender = transfers().sender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Customer not found");
        }
        if (sender.banks.containsKey("YBL")) {
            return Reply.fl("DUP", "The sender is already registered with Yes Bank");
        }
        String name = request.param("sn").trim();
        if (name.isEmpty() || request.param("pinCode").trim().isEmpty() || request.param("senderAddress1").trim().isEmpty()) {
            return Reply.fl("REG", "Please enter the sender's name, address and PIN code");
        }
        sender.name = name;
        sender.dob = request.param("dob");
        sender.address = request.param("senderAddress1").trim();
        sender.pincode = request.param("pinCode").trim();
        sender.city = request.param("city").trim();
        sender.stateName = request.param("state").trim();
        sender.banks.put("YBL", true);
        return Reply.su("Sender registered", null);
    }

    /** Adds the beneficiary, which waits for the OTP sent to the sender ("beneid", beside the envelope). */
    private Reply rkbAddBene(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        String acc = request.param("beneAccNo").trim();
        String ifsc = request.param("bankIfsc").trim();
        String name = request.param("beneName").trim();
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        if (acc.isEmpty() || name.isEmpty() || !MoneyTransferPart.validIfsc(ifsc)) {
            return Reply.fl("BENE", "Please enter the beneficiary's name, account number and a valid IFSC");
        }
        for (MoneyTransferPart.Bene known : sender.benes) {
            if (known.acc.equals(acc) && known.ifsc.equalsIgnoreCase(ifsc)) {
                return Reply.fl("DUP", "This beneficiary is already added");
            }
        }
        MoneyTransferPart.Bene bene = transfers().addBene(sender, name, acc, ifsc);
        bene.otpConfirmed = false;
        forget("RKB_BV", sender);
        sendOtp("RKB_BV", sender, bene);
        JsonObject body = Reply.envelope("SU", "00", "Enter the OTP sent to the sender's mobile " + sender.mobile);
        body.addProperty("beneid", bene.beneId);
        return Reply.json(body);
    }

    /** Sends the sender the OTP again for a beneficiary that still waits for it. */
    private Reply rkbBeneOtp(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        MoneyTransferPart.Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null || bene.otpConfirmed) {
            return Reply.fl("BENE", "No beneficiary waits for an OTP");
        }
        forget("RKB_BV", sender);
        sendOtp("RKB_BV", sender, bene);
        return Reply.su("Enter the OTP sent to the sender's mobile " + sender.mobile, null);
    }

    /** The sender's OTP ("verificationCode") confirms the beneficiary. */
    private Reply rkbVerifyBene(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        String reference = sender == null ? null : waitingFor("RKB_BV", sender);
        Waiting w = reference == null || !waiting.get(reference).bene.beneId.equals(request.param("beneId")) ? null
                : confirm(reference, "RKB_BV", request.param("verificationCode"));
        if (w == null) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        w.bene.otpConfirmed = true;
        return Reply.su("Beneficiary confirmed", null);
    }

    /** The details the sender gave for the eKYC, by the reference of its OTP and then of its fingerprint step. */
    private final Map<String, String[]> rkbEkycDetails = new ConcurrentHashMap<>();

    /** Sends the sender the eKYC OTP (again); its authId, beside the envelope, comes back with the OTP. */
    private Reply rkbEkycOtp(Request request) {
        MoneyTransferPart.Sender sender = yblSender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        if (sender.kyc) {
            return Reply.fl("KYC", "The sender's KYC is already done");
        }
        String[] details = {request.param("sn").trim(), request.param("dob").trim(), request.param("gender").trim()};
        if (details[0].isEmpty() || details[1].isEmpty() || details[2].isEmpty()) {
            return Reply.fl("EKYC", "Please enter the sender's name, date of birth and gender as on the Aadhaar");
        }
        forget("RKB_EKYC", sender);
        String authId = sendOtp("RKB_EKYC", sender, null);
        rkbEkycDetails.put(authId, details);
        JsonObject body = Reply.envelope("SU", "00", "OTP sent to " + sender.mobile);
        body.addProperty("authId", authId);
        return Reply.json(body);
    }

    /** The sender's OTP: the wadh the fingerprint is captured with, and the reference (auth) the capture comes back with. */
    private Reply rkbEkycWadh(Request request) {
        String authId = request.param("authId");
        Waiting w = confirm(authId, "RKB_EKYC", request.param("otp"));
        if (w == null || !w.sender.mobile.equals(request.param("senderMobile"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        String reference = sendlessReference("RKB_EKYC_PID", w.sender);
        rkbEkycDetails.put(reference, rkbEkycDetails.remove(authId));
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("wadh", state.randomText(24));
        body.addProperty("auth", reference);
        body.addProperty("sessionid", reference);
        body.addProperty("timeout", "10000");
        return Reply.json(body);
    }

    /**
     * The fingerprint with the Aadhaar number: the sender's KYC is done, and the Aadhaar details
     * (the name, birth date and gender the sender gave, the address the sender registered) come
     * back beside the envelope for the agent to see.
     */
    private Reply rkbEkycConfirm(Request request) {
        Waiting w = waiting.get(request.param("authId"));
        if (w == null || !"RKB_EKYC_PID".equals(w.purpose) || !w.sender.mobile.equals(request.param("senderMobile"))) {
            return Reply.fl("EKYC", "Please start the sender's eKYC again");
        }
        if (!request.param("aadhaarNumber").matches("[0-9]{12}|[0-9]{16}")) {
            return Reply.fl("AADHAAR", "Please enter a valid Aadhaar number");
        }
        if (request.param("deviceDataXml").isEmpty()) {
            return Reply.fl("PID", "Fingerprint capture failed. Please try again.");
        }
        waiting.remove(request.param("authId"));
        String[] details = rkbEkycDetails.remove(request.param("authId"));
        w.sender.kyc = true;
        JsonObject body = Reply.envelope("SU", "00", "The sender's eKYC is complete");
        body.addProperty("name", details[0]);
        body.addProperty("dob", details[1]);
        body.addProperty("gender", details[2]);
        body.addProperty("address", String.join(", ", java.util.stream.Stream.of(w.sender.address, w.sender.city, w.sender.stateName, w.sender.pincode)
                .filter(part -> !part.isEmpty()).toArray(String[]::new)));
        return Reply.json(body);
    }

    // ---- DMT 2.0: the customer's eKYC (the customer's Aadhaar name, birth date and gender, the
    // OTP sent to the customer, the fingerprint with the Aadhaar number, the agent's confirmation
    // of the details the bank returns) ----

    /** DMT 2.0's reply envelope. */
    private static Reply dmt(String rs, String rc, String rd, JsonObject payload) {
        return MoneyTransferPart.dmt(rs, rc, rd, payload);
    }

    /**
     * Without the customer's Aadhaar name, birth date and gender the reply asks for them (flag Y);
     * with them, the OTP goes to the customer, and its session (sessId) comes back with it.
     */
    private Reply dmtEkycOtp(Request request) {
        MoneyTransferPart.Sender sender = transfers().senderById(request.param("sid"));
        if (sender == null) {
            return dmt("FL", "SID", "Customer not found", null);
        }
        if (sender.kyc) {
            return dmt("FL", "KYC", "The customer's eKYC is already done", null);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("bcModule", request.param("bcModule"));
        String[] details = {request.param("name").trim(), request.param("dob").trim(), request.param("gender").trim()};
        if (details[0].isEmpty() || details[1].isEmpty() || details[2].isEmpty()) {
            payload.addProperty("flag", "Y");
            return dmt("SU", "00", "Enter the customer's details as on the Aadhaar", payload);
        }
        forget("DMT_EKYC", sender);
        String session = sendOtp("DMT_EKYC", sender, null);
        rkbEkycDetails.put(session, details);
        payload.addProperty("flag", "N");
        payload.addProperty("otpByPass", "N");
        payload.addProperty("sessId", session);
        return dmt("SU", "00", "OTP sent to " + sender.mobile, payload);
    }

    /** The customer's OTP: the wadh the fingerprint is captured with, and the session the capture comes back with. */
    private Reply dmtEkycWadh(Request request) {
        String session = request.param("sessId");
        Waiting w = confirm(session, "DMT_EKYC", request.param("otp"));
        if (w == null || !w.sender.sid.equals(request.param("msid"))) {
            return dmt("FL", "OTP", "Invalid OTP. Please try again.", null);
        }
        String next = sendlessReference("DMT_EKYC_PID", w.sender);
        rkbEkycDetails.put(next, rkbEkycDetails.remove(session));
        JsonObject payload = new JsonObject();
        payload.addProperty("wadh", state.randomText(24));
        payload.addProperty("sessId", next);
        payload.addProperty("bcModule", request.param("bcModule"));
        return dmt("SU", "00", "Success", payload);
    }

    /** The fingerprint with the Aadhaar number: the Aadhaar details come back with the seqNo the agent's confirmation carries. */
    private Reply dmtDoEkyc(Request request) {
        String session = request.param("sessId");
        Waiting w = waiting.get(session);
        if (w == null || !"DMT_EKYC_PID".equals(w.purpose) || !w.sender.sid.equals(request.param("sid"))) {
            return dmt("FL", "EKYC", "Please start the customer's eKYC again", null);
        }
        if (!request.param("ano").matches("[0-9]{12}")) {
            return dmt("FL", "AADHAAR", "Please enter a valid Aadhaar number", null);
        }
        if (request.param("ddx").isEmpty()) {
            return dmt("FL", "PID", "Fingerprint capture failed. Please try again.", null);
        }
        waiting.remove(session);
        String[] details = rkbEkycDetails.remove(session);
        String seqNo = sendlessReference("DMT_EKYC_CONFIRM", w.sender);
        JsonObject payload = new JsonObject();
        payload.addProperty("name", details[0]);
        payload.addProperty("dob", details[1]);
        payload.addProperty("gen", details[2]);
        payload.addProperty("addr", String.join(", ", java.util.stream.Stream.of(w.sender.address, w.sender.city, w.sender.stateName, w.sender.pincode)
                .filter(part -> !part.isEmpty()).toArray(String[]::new)));
        JsonObject body = dmt("SU", "00", "Please confirm the customer's Aadhaar details", payload).body.getAsJsonObject();
        body.addProperty("seqNo", seqNo);
        return Reply.json(body);
    }

    /** The agent confirms the Aadhaar details (seqId): the customer's eKYC is done. */
    private Reply dmtEkycConfirm(Request request) {
        Waiting w = waiting.get(request.param("seqId"));
        if (w == null || !"DMT_EKYC_CONFIRM".equals(w.purpose) || !w.sender.sid.equals(request.param("sid"))) {
            return dmt("FL", "EKYC", "Please start the customer's eKYC again", null);
        }
        waiting.remove(request.param("seqId"));
        w.sender.kyc = true;
        return dmt("SU", "00", "The customer's eKYC is complete", null);
    }

    // ---- The sender's PAN card (the sender screen's Upload PAN): the PAN verified, or instead
    // the sender's declaration that the income stays below the taxable limit ----

    /** The declarations the senders made, by mobile number. */
    private final Map<String, String> declarations = new ConcurrentHashMap<>();

    private static Reply verifyPan(Request request) {
        MoneyTransferPart.Sender sender = transfers().sender(request.param("senderMobile"));
        String pan = request.param("panNo").trim().toUpperCase(java.util.Locale.ROOT);
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Reply.fl("PAN", "Please enter a valid PAN");
        }
        sender.pan = pan;
        return Reply.su("PAN " + pan + " of " + sender.name + " is verified", null);
    }

    /** The PAN card's picture and number: the PAN is under review (panStatus P). */
    private static Reply panCard(String mobile, String pan, String picture) {
        MoneyTransferPart.Sender sender = transfers().sender(String.valueOf(mobile));
        pan = String.valueOf(pan).trim().toUpperCase(java.util.Locale.ROOT);
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]") || picture == null || picture.isEmpty()) {
            return Reply.fl("PAN", "Please enter a valid PAN and take a photo of the PAN card");
        }
        sender.pan = pan;
        sender.panCard = picture;
        return Reply.su("The PAN card " + pan + " of " + sender.name + " is under review", null);
    }

    /** The Yes Bank PAN upload: the session, sender and PAN in its "documents" JSON, the picture in "pancardImagePath". */
    private Reply yblPanCard(Request request, JsonObject documents) {
        String token = documents.has("token") ? documents.get("token").getAsString() : "";
        JsonObject card = documents.has("documents") ? documents.getAsJsonArray("documents").get(0).getAsJsonObject() : new JsonObject();
        return withAgent(new Request("POST", request.path, "", null, "token=" + token), agent -> panCard(documents.has("senderMobile") ? documents.get("senderMobile").getAsString() : "",
                card.has("proofNumber") ? card.get("proofNumber").getAsString() : "", request.part("pancardImagePath")));
    }

    /** The sender's Form 60 (mobile and id, the form with both signatures): under review (form60Status P). */
    private static Reply form60(Request request) {
        MoneyTransferPart.Sender sender = transfers().sender(request.param("senderMobile"));
        JsonObject form = request.body().has("form60") ? request.body().getAsJsonObject("form60") : new JsonObject();
        if (sender == null || !sender.sid.equals(request.param("senderId"))) {
            return Reply.fl("SNE", "Sender not registered");
        }
        for (String field : new String[] {"fullName", "userAddress", "dateOfBirth", "transactionAmount", "poiNumber", "poaNumber", "agentSignature", "customerSignature"}) {
            if (!form.has(field) || form.get(field).getAsString().trim().isEmpty()) {
                return Reply.fl("F60", "Please fill in the whole Form 60 and sign it");
            }
        }
        sender.form60 = "P";
        return Reply.su("The Form 60 of " + form.get("fullName").getAsString() + " is under review", null);
    }

    private Reply incomeDeclaration(Request request) {
        MoneyTransferPart.Sender sender = transfers().sender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        declarations.put(sender.mobile, request.param("declarationText"));
        return Reply.su("The declaration of " + sender.name + " is recorded", null);
    }
}
