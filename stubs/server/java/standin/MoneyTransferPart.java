// Stand-in server (see StandInServer): the money transfer endpoints (jobs 13 to 17: DMT 2.0, the
// older transfer flow, RBL and Yes Bank transfers, refunds).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * Money transfer for walk-in customers ("senders"): a sender is found by mobile number or
 * registered with an OTP sent to that number, beneficiaries (bank accounts) are added with an OTP
 * and can be verified (penny drop), and a transfer is first initiated (limits and balance are
 * checked) and then confirmed, which lowers the agent's balance. Transfers that failed can be
 * refunded to the sender with an OTP.
 *
 * <p>The OTPs "sent" to a sender's mobile are kept in the shared state under the mobile number:
 * {@code state.lastOtp(mobile)}.
 */
public class MoneyTransferPart implements Part {

    /** Per-transfer and monthly limits of a sender without eKYC, and the monthly one with it. */
    public static final BigDecimal PER_TXN_LIMIT = new BigDecimal("5000");
    public static final BigDecimal MONTHLY_LIMIT = new BigDecimal("25000");
    public static final BigDecimal MONTHLY_LIMIT_KYC = new BigDecimal("200000");
    /** Fee per transfer, taken from the agent's wallet with the amount. */
    public static final BigDecimal CHARGES = new BigDecimal("10.00");
    /** Fee of an account verification (penny drop). */
    public static final BigDecimal VERIFY_CHARGES = new BigDecimal("4.00");
    /** An account number that the banks refuse: transfers to it fail and become refundable. */
    public static final String FAILING_ACCOUNT = "000000000000";

    /** A customer who sends money. */
    public static final class Sender {
        public final String sid;
        public final String mobile;
        public String name;
        public String dob = "";
        public String address = "";
        public String pincode = "";
        public String city = "";
        public String stateName = "";
        public boolean favourite;
        public boolean kyc;
        public boolean registered;
        public BigDecimal used = BigDecimal.ZERO;
        public final List<Bene> benes = new ArrayList<>();

        Sender(String sid, String mobile) {
            this.sid = sid;
            this.mobile = mobile;
        }

        public BigDecimal monthlyLimit() {
            return kyc ? MONTHLY_LIMIT_KYC : MONTHLY_LIMIT;
        }

        public Bene bene(String beneId) {
            for (Bene bene : benes) {
                if (bene.beneId.equals(beneId)) {
                    return bene;
                }
            }
            return null;
        }
    }

    /** A beneficiary: a bank account a sender sends money to. */
    public static final class Bene {
        public final String beneId;
        public final String name;
        public final String acc;
        public final String ifsc;
        public boolean verified;
        public boolean active = true;

        Bene(String beneId, String name, String acc, String ifsc) {
            this.beneId = beneId;
            this.name = name;
            this.acc = acc;
            this.ifsc = ifsc;
        }

        public String bankCode() {
            return ifsc.length() >= 4 ? ifsc.substring(0, 4).toUpperCase(Locale.ROOT) : "";
        }
    }

    /** A transfer, initiated and then confirmed. */
    public static final class Transfer {
        public final String txnId;
        public final String agentLoginId;
        public final Sender sender;
        public final Bene bene;
        public final BigDecimal amount;
        public final String mode;
        public final String channel;
        /** INIT, SUCCESS, FAILED, REFUNDED. */
        public String status = "INIT";
        public String rrn = "";
        public final Date time = new Date();

        Transfer(String txnId, String agentLoginId, Sender sender, Bene bene, BigDecimal amount, String mode, String channel) {
            this.txnId = txnId;
            this.agentLoginId = agentLoginId;
            this.sender = sender;
            this.bene = bene;
            this.amount = amount;
            this.mode = mode;
            this.channel = channel;
        }
    }

    /** Something waiting for the OTP sent to a sender's mobile. */
    private static final class Pending {
        final String id;
        final String purpose;
        final Sender sender;
        final Bene bene;
        final Transfer transfer;

        Pending(String id, String purpose, Sender sender, Bene bene, Transfer transfer) {
            this.id = id;
            this.purpose = purpose;
            this.sender = sender;
            this.bene = bene;
            this.transfer = transfer;
        }
    }

    /** Banks of the bank list: code, name, universal IFSC, type (A all, G gramin). */
    private static final String[][] BANKS = {
            {"SBIN", "State Bank of India", "SBIN0000001", "A"},
            {"HDFC", "HDFC Bank", "HDFC0000001", "A"},
            {"ICIC", "ICICI Bank", "ICIC0000001", "A"},
            {"PUNB", "Punjab National Bank", "PUNB0000001", "A"},
            {"UTIB", "Axis Bank", "UTIB0000001", "A"},
            {"BARB", "Bank of Baroda", "BARB0000001", "A"},
            {"PRTH", "Prathama UP Gramin Bank", "PRTH0000001", "G"},
            {"BGGB", "Baroda Gujarat Gramin Bank", "BARB0BGGBXX", "G"},
    };

    private State state;
    private final Map<String, Sender> senders = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, Transfer> transfers = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        String dmt = Constants.BASE_URL_FOR_DMT2_0;
        routes.on(dmt + "initData/v1", r -> withAgent(r, agent -> dmtInit(agent)))
                .on(dmt + "staticContent/v1", r -> withAgent(r, agent -> staticContent()))
                .on(dmt + "fetchBanksList/v1", r -> withAgent(r, agent -> bankList()))
                .on(dmt + "fetchIfscDetails/v1/", r -> withAgent(r, agent -> ifscDetails(r.param("ifc"))))
                .on(dmt + "senderSearch/v1", r -> withAgent(r, agent -> senderSearch(r.param("smno"))))
                .on(dmt + "senderReg/v1", r -> withAgent(r, agent -> senderRegistration(r)))
                .on(dmt + "senderResendOtp/v1", r -> withAgent(r, agent -> resend(r.param("id"))))
                .on(dmt + "senderValidateOtp/v1", r -> withAgent(r, agent -> senderValidate(r)))
                .on(dmt + "beneReg/v1", r -> withAgent(r, agent -> beneRegistration(r)))
                .on(dmt + "beneResendOtp/v1", r -> withAgent(r, agent -> resend(r.param("id"))))
                .on(dmt + "beneValidateOtp/v1", r -> withAgent(r, agent -> beneValidate(r)))
                .on(dmt + "beneVerification/v1", r -> withAgent(r, agent -> beneVerification(agent, r)))
                .on(dmt + "beneDeleteInit/v1", r -> withAgent(r, agent -> beneDeleteInit(r)))
                .on(dmt + "beneDeleteResendOtp/v1", r -> withAgent(r, agent -> resend(r.param("id"))))
                .on(dmt + "beneDeleteValidate/v1", r -> withAgent(r, agent -> beneDeleteValidate(r)))
                .on(dmt + "beneActDeact/v1", r -> withAgent(r, agent -> beneActivate(r)))
                .on(dmt + "senderUnFav/v1", r -> withAgent(r, agent -> markFavourite(r)))
                .on(dmt + "senderFav/v1", r -> withAgent(r, agent -> favouriteSenders()))
                .on(dmt + "transactingSenders/v1", r -> withAgent(r, agent -> transactedSenders(agent)))
                .on(dmt + "bankOutageList/v1", r -> withAgent(r, agent -> dmt("SU", "00", "Success", outages())))
                .on(dmt + "bankOutageCheck/v1", r -> withAgent(r, agent -> dmt("SU", "00", "Success", new JsonObject())))
                .on(dmt + "bankOutage/check/v1", r -> withAgent(r, agent -> dmt("SU", "00", "Success", new JsonObject())))
                .on(dmt + "transaction/v1", r -> withAgent(r, agent -> transferInit(agent, r)))
                .on(dmt + "finalTransaction/v1", r -> withAgent(r, agent -> transferFinal(agent, r)));
    }

    /** The agent whose session the request carries, else the logout reply. */
    private Reply withAgent(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return dmt("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
        }
        synchronized (this) {
            return handler.apply(agent);
        }
    }

    /** The DMT 2.0 envelope: rs, rc, rd and payload. */
    static Reply dmt(String rs, String rc, String rd, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        if (payload != null) {
            body.add("payload", payload);
        }
        return Reply.json(body);
    }

    // ---- DMT 2.0 (job 13) ----

    private Reply dmtInit(State.Agent agent) {
        JsonObject init = new JsonObject();
        init.addProperty("bankList", "1");
        init.addProperty("cBal", agent.balance.toPlainString());
        init.addProperty("favVer", String.valueOf(senders.size()));
        init.addProperty("ifscCodes", "1");
        init.addProperty("staticInit", "1");
        init.addProperty("uniIfscs", "1");
        init.addProperty("sName", agent.name);
        init.addProperty("sAdress", "Shop 4, Main Market");
        init.addProperty("allTransactedVer", String.valueOf(transfers.size()));
        JsonObject body = new JsonObject();
        body.addProperty("rs", "SU");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.add("initData", init);
        return Reply.json(body);
    }

    private Reply staticContent() {
        JsonArray benefits = new JsonArray();
        String[] texts = {"Send up to Rs. 2,00,000 a month", "Higher limit per transfer", "No documents needed"};
        for (int i = 0; i < texts.length; i++) {
            JsonObject benefit = new JsonObject();
            benefit.addProperty("icon", "");
            benefit.addProperty("priority", String.valueOf(i + 1));
            benefit.addProperty("isEnabled", true);
            benefit.addProperty("text", texts[i]);
            benefits.add(benefit);
        }
        JsonArray keyValues = new JsonArray();
        keyValue(keyValues, "KEY_VERI_BENE_CHARGES_TEXT", "Rs. " + VERIFY_CHARGES + " is charged to verify an account");
        keyValue(keyValues, "verifyCharges", "Rs. " + VERIFY_CHARGES);
        keyValue(keyValues, "veriText", "will be charged for verification &amp; Rs. 1 will be credited to the beneficiary account");
        keyValue(keyValues, "bdm", "The bank is temporarily down");
        keyValue(keyValues, "LEXTITLE", "Do the customer's eKYC to raise the monthly limit to Rs. 2,00,000");
        JsonObject payload = new JsonObject();
        payload.add("benefits", benefits);
        payload.add("keyValues", keyValues);
        return dmt("SU", "00", "Success", payload);
    }

    private static void keyValue(JsonArray list, String k, String v) {
        JsonObject kv = new JsonObject();
        kv.addProperty("k", k);
        kv.addProperty("v", v);
        list.add(kv);
    }

    private Reply bankList() {
        JsonArray list = new JsonArray();
        for (String[] bank : BANKS) {
            JsonObject b = new JsonObject();
            b.addProperty("bct", bank[3]);
            b.addProperty("bc", bank[0]);
            b.addProperty("bn", bank[1]);
            b.addProperty("fb", "Y");
            b.addProperty("lu", "");
            b.addProperty("uif", bank[2]);
            list.add(b);
        }
        JsonObject payload = new JsonObject();
        payload.add("bList", list);
        return dmt("SU", "00", "Success", payload);
    }

    static String bankName(String ifsc) {
        String code = ifsc == null || ifsc.length() < 4 ? "" : ifsc.substring(0, 4).toUpperCase(Locale.ROOT);
        for (String[] bank : BANKS) {
            if (bank[0].equals(code)) {
                return bank[1];
            }
        }
        return code.isEmpty() ? "" : code + " Bank";
    }

    static boolean validIfsc(String ifsc) {
        return ifsc != null && ifsc.toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    private Reply ifscDetails(String ifsc) {
        if (!validIfsc(ifsc)) {
            return dmt("FL", "IFSC", "Invalid IFSC code", null);
        }
        String code = ifsc.toUpperCase(Locale.ROOT);
        JsonObject payload = new JsonObject();
        payload.addProperty("ifc", code);
        payload.addProperty("bc", code.substring(0, 4));
        payload.addProperty("bkb", "Branch " + code.substring(5));
        payload.addProperty("bad", "Main Road, Branch " + code.substring(5));
        payload.addProperty("cin", "New Delhi");
        payload.addProperty("stn", "Delhi");
        payload.addProperty("im", "Y");
        payload.addProperty("nf", "Y");
        return dmt("SU", "00", "Success", payload);
    }

    public Sender sender(String mobile) {
        Sender sender = senders.get(mobile);
        return sender != null && sender.registered ? sender : null;
    }

    /**
     * Adds a registered sender (for tests and demos that start past registration).
     */
    public Sender addSender(String mobile, String name) {
        Sender sender = new Sender("S" + ids.incrementAndGet(), mobile);
        sender.name = name;
        sender.registered = true;
        senders.put(mobile, sender);
        return sender;
    }

    public Bene addBene(Sender sender, String name, String acc, String ifsc) {
        Bene bene = new Bene("B" + ids.incrementAndGet(), name, acc, ifsc.toUpperCase(Locale.ROOT));
        sender.benes.add(bene);
        return bene;
    }

    public Transfer transfer(String txnId) {
        return transfers.get(txnId);
    }

    private JsonObject senderPayload(Sender sender) {
        JsonObject dtls = new JsonObject();
        BigDecimal left = sender.monthlyLimit().subtract(sender.used).max(BigDecimal.ZERO);
        dtls.addProperty("aLmt", left.toPlainString());
        dtls.addProperty("bal", left.toPlainString());
        dtls.addProperty("isFav", sender.favourite ? "Y" : "N");
        dtls.addProperty("kycTxt", sender.kyc ? "eKYC done" : "Monthly limit Rs. " + sender.monthlyLimit().toPlainString());
        dtls.addProperty("amtMn", "100");
        dtls.addProperty("kycSts", sender.kyc ? "Y" : "N");
        dtls.addProperty("kycFlag", sender.kyc ? "N" : "Y");
        dtls.addProperty("amtMx", PER_TXN_LIMIT.toPlainString());
        dtls.addProperty("mob", sender.mobile);
        dtls.addProperty("name", sender.name);
        dtls.addProperty("sid", sender.sid);
        dtls.addProperty("totLmt", sender.monthlyLimit().toPlainString());
        dtls.addProperty("add", sender.address);
        dtls.addProperty("pc", sender.pincode);
        dtls.addProperty("dob", sender.dob);
        JsonArray benes = new JsonArray();
        for (Bene bene : sender.benes) {
            JsonObject b = new JsonObject();
            b.addProperty("code", bene.bankCode());
            b.addProperty("im", "Y");
            b.addProperty("nf", "Y");
            b.addProperty("acc", bene.acc);
            b.addProperty("beneId", bene.beneId);
            b.addProperty("ifsc", bene.ifsc);
            b.addProperty("name", bene.name);
            b.addProperty("impsOtg", "N");
            b.addProperty("neftOtg", "N");
            b.addProperty("verSts", bene.verified ? "Y" : "N");
            b.addProperty("actStatus", bene.active ? "0" : "1");
            benes.add(b);
        }
        JsonObject payload = new JsonObject();
        payload.add("senderdtls", dtls);
        payload.add("beneList", benes);
        payload.addProperty("configBc", "BC1");
        return payload;
    }

    /**
     * A registered sender comes back with details and beneficiaries; an unknown number gets
     * rc "SNR" (not registered), which sends the app to registration.
     */
    private Reply senderSearch(String mobile) {
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return dmt("FL", "MOB", "Please enter a valid mobile number", null);
        }
        Sender sender = sender(mobile);
        if (sender == null) {
            JsonObject payload = new JsonObject();
            payload.addProperty("configBc", "BC1");
            return dmt("SU", "SNR", "Customer is not registered", payload);
        }
        return dmt("SU", "00", "Success", senderPayload(sender));
    }

    private String sendOtp(String mobile) {
        return state.newOtp(mobile);
    }

    private Pending newPending(String purpose, Sender sender, Bene bene, Transfer transfer) {
        Pending p = new Pending("R" + ids.incrementAndGet(), purpose, sender, bene, transfer);
        pending.put(p.id, p);
        sendOtp(sender.mobile);
        return p;
    }

    private Reply senderRegistration(Request request) {
        String mobile = request.param("mobNo");
        String name = request.param("name").trim();
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return dmt("FL", "MOB", "Please enter a valid mobile number", null);
        }
        if (name.isEmpty()) {
            return dmt("FL", "NAME", "Please enter the customer's name", null);
        }
        if (sender(mobile) != null) {
            return dmt("FL", "DUP", "This customer is already registered", null);
        }
        Sender sender = new Sender("S" + ids.incrementAndGet(), mobile);
        sender.name = name;
        sender.dob = request.param("dob");
        sender.address = request.param("addr");
        sender.pincode = request.param("pincode");
        sender.city = request.param("city");
        sender.stateName = request.param("state");
        senders.put(mobile, sender);
        Pending p = newPending("SENDER_REG", sender, null, null);
        JsonObject payload = new JsonObject();
        payload.addProperty("id", p.id);
        payload.addProperty("sid", sender.sid);
        payload.addProperty("skipOtp", "N");
        return dmt("SU", "00", "OTP sent to " + mobile, payload);
    }

    private Reply resend(String id) {
        Pending p = pending.get(id);
        if (p == null) {
            return dmt("FL", "OTPEXP", "The request has expired. Please start again.", null);
        }
        sendOtp(p.sender.mobile);
        return dmt("SU", "00", "OTP sent again to " + p.sender.mobile, null);
    }

    /** Checks the OTP of a pending request: null when right, else the failure reply. */
    private Reply checkOtp(Pending p, String purpose, String otp) {
        if (p == null || !p.purpose.equals(purpose)) {
            return dmt("FL", "OTPEXP", "The request has expired. Please start again.", null);
        }
        String sent = state.lastOtp(p.sender.mobile);
        if (sent == null || !sent.equals(otp)) {
            return dmt("FL", "OTP", "Invalid OTP. Please try again.", null);
        }
        pending.remove(p.id);
        return null;
    }

    private Reply senderValidate(Request request) {
        Pending p = pending.get(request.param("id"));
        Reply refused = checkOtp(p, "SENDER_REG", request.param("otp"));
        if (refused != null) {
            return refused;
        }
        p.sender.registered = true;
        JsonObject payload = new JsonObject();
        payload.addProperty("sId", p.sender.sid);
        payload.addProperty("reAttempt", "N");
        return dmt("SU", "00", "Customer registered", payload);
    }

    private Sender senderById(String sid) {
        for (Sender sender : senders.values()) {
            if (sender.sid.equals(sid) && sender.registered) {
                return sender;
            }
        }
        return null;
    }

    private Reply beneRegistration(Request request) {
        Sender sender = senderById(request.param("sid"));
        if (sender == null) {
            return dmt("FL", "SID", "Customer not found", null);
        }
        String acc = request.param("acc").trim();
        String ifsc = request.param("ifsc").trim();
        String name = request.param("bname").trim();
        if (acc.isEmpty() || name.isEmpty()) {
            return dmt("FL", "BENE", "Please enter the beneficiary's name and account number", null);
        }
        if (!validIfsc(ifsc)) {
            return dmt("FL", "IFSC", "Invalid IFSC code", null);
        }
        for (Bene bene : sender.benes) {
            if (bene.acc.equals(acc) && bene.ifsc.equalsIgnoreCase(ifsc)) {
                return dmt("FL", "DUP", "This beneficiary is already added", null);
            }
        }
        Bene bene = new Bene("B" + ids.incrementAndGet(), name, acc, ifsc.toUpperCase(Locale.ROOT));
        bene.verified = !request.param("vId").isEmpty();
        Pending p = newPending("BENE_REG", sender, bene, null);
        JsonObject payload = new JsonObject();
        payload.addProperty("id", p.id);
        payload.addProperty("sid", sender.sid);
        payload.addProperty("skipOtp", "N");
        return dmt("SU", "00", "OTP sent to " + sender.mobile, payload);
    }

    private Reply beneValidate(Request request) {
        Pending p = pending.get(request.param("id"));
        Reply refused = checkOtp(p, "BENE_REG", request.param("otp"));
        if (refused != null) {
            return refused;
        }
        p.sender.benes.add(p.bene);
        JsonObject payload = new JsonObject();
        payload.addProperty("sId", p.sender.sid);
        payload.addProperty("reAttempt", "N");
        return dmt("SU", "00", "Beneficiary added", payload);
    }

    /**
     * Penny drop: the bank returns the account holder's name; the agent pays the fee. An account
     * of zeros is refused.
     */
    private Reply beneVerification(State.Agent agent, Request request) {
        String acc = request.param("acc").trim();
        String ifsc = request.param("ifsc").trim();
        if (!validIfsc(ifsc) || acc.isEmpty()) {
            return dmt("FL", "IFSC", "Invalid account details", null);
        }
        if (acc.equals(FAILING_ACCOUNT)) {
            return dmt("FL", "ACC", "The bank could not verify this account", null);
        }
        if (agent.balance.compareTo(VERIFY_CHARGES) < 0) {
            return dmt("FL", "BAL", "Insufficient balance in your wallet", null);
        }
        agent.balance = agent.balance.subtract(VERIFY_CHARGES);
        String name = request.param("bname").trim().isEmpty() ? "ACCOUNT HOLDER" : request.param("bname").trim().toUpperCase(Locale.ROOT);
        Sender sender = senderById(request.param("sid"));
        if (sender != null) {
            Bene bene = sender.bene(request.param("bid"));
            if (bene != null) {
                bene.verified = true;
            }
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("acc", acc);
        payload.addProperty("chr", VERIFY_CHARGES.toPlainString());
        payload.addProperty("dt", now());
        payload.addProperty("ifsc", ifsc.toUpperCase(Locale.ROOT));
        payload.addProperty("name", name);
        payload.addProperty("powUrl", "");
        payload.addProperty("vid", "V" + ids.incrementAndGet());
        payload.addProperty("txnId", "T" + ids.incrementAndGet());
        return dmt("SU", "00", "Account verified", payload);
    }

    private Reply beneDeleteInit(Request request) {
        Sender sender = senderById(request.param("sid"));
        Bene bene = sender == null ? null : sender.bene(request.param("bid"));
        if (bene == null) {
            return dmt("FL", "BENE", "Beneficiary not found", null);
        }
        Pending p = newPending("BENE_DEL", sender, bene, null);
        JsonObject payload = new JsonObject();
        payload.addProperty("id", p.id);
        payload.addProperty("skipOtp", "N");
        return dmt("SU", "00", "OTP sent to " + sender.mobile, payload);
    }

    private Reply beneDeleteValidate(Request request) {
        Pending p = pending.get(request.param("id"));
        Reply refused = checkOtp(p, "BENE_DEL", request.param("otp"));
        if (refused != null) {
            return refused;
        }
        p.bene.active = false;
        return dmt("SU", "00", "Beneficiary deactivated", new JsonObject());
    }

    private Reply beneActivate(Request request) {
        for (Sender sender : senders.values()) {
            Bene bene = sender.bene(request.param("beneId"));
            if (bene != null) {
                bene.active = true;
                return dmt("SU", "00", "Beneficiary activated", new JsonObject());
            }
        }
        return dmt("FL", "BENE", "Beneficiary not found", null);
    }

    private Reply markFavourite(Request request) {
        Sender sender = senderById(request.param("sid"));
        if (sender == null) {
            return dmt("FL", "SID", "Customer not found", null);
        }
        sender.favourite = !sender.favourite;
        return dmt("SU", "00", sender.favourite ? "Marked as favourite" : "Removed from favourites", null);
    }

    private Reply favouriteSenders() {
        JsonArray list = new JsonArray();
        for (Sender sender : senders.values()) {
            if (sender.registered && sender.favourite) {
                JsonObject s = new JsonObject();
                s.addProperty("name", sender.name);
                s.addProperty("mob", sender.mobile);
                s.addProperty("sid", sender.sid);
                list.add(s);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("favSenderLists", list);
        return dmt("SU", "00", "Success", payload);
    }

    private Reply transactedSenders(State.Agent agent) {
        JsonArray list = new JsonArray();
        for (Sender sender : senders.values()) {
            boolean transacted = false;
            for (Transfer t : transfers.values()) {
                transacted |= t.sender == sender && t.agentLoginId.equals(agent.loginId) && !"INIT".equals(t.status);
            }
            if (transacted) {
                JsonObject s = new JsonObject();
                s.addProperty("name", sender.name);
                s.addProperty("mob", sender.mobile);
                s.addProperty("sid", sender.sid);
                list.add(s);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("allTransactedList", list);
        return dmt("SU", "00", "Success", payload);
    }

    private static JsonObject outages() {
        JsonObject payload = new JsonObject();
        payload.add("outageList", new JsonArray());
        return payload;
    }

    /**
     * Checks a transfer before it is made: the beneficiary, the amount against the per-transfer
     * and monthly limits (a sender without eKYC over the monthly limit gets rc DO_KYC) and the
     * agent's balance. The reply asks the app to confirm (action TRANSACTION).
     */
    private Reply transferInit(State.Agent agent, Request request) {
        Sender sender = senderById(request.param("msid"));
        Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null || !bene.active) {
            return dmt("FL", "BENE", "Beneficiary not found", null);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("txnAmt").trim());
        } catch (NumberFormatException e) {
            return dmt("FL", "AMT", "Please enter a valid amount", null);
        }
        if (amount.compareTo(new BigDecimal("100")) < 0) {
            return dmt("FL", "AMT", "The minimum amount is Rs. 100", null);
        }
        if (amount.compareTo(PER_TXN_LIMIT) > 0) {
            return dmt("FL", "AMT", "The maximum amount per transfer is Rs. " + PER_TXN_LIMIT.toPlainString(), null);
        }
        if (sender.used.add(amount).compareTo(sender.monthlyLimit()) > 0) {
            return sender.kyc ? dmt("FL", "LMT", "The customer's monthly limit is used up", null)
                    : dmt("FL", "DO_KYC", "The customer's monthly limit is used up. Do the customer's eKYC to raise it.", null);
        }
        if (agent.balance.compareTo(amount.add(CHARGES)) < 0) {
            return dmt("FL", "BAL", "Insufficient balance in your wallet", null);
        }
        String mode = request.param("remitMode").isEmpty() ? "IMPS" : request.param("remitMode");
        Transfer transfer = new Transfer("TX" + ids.incrementAndGet(), agent.loginId, sender, bene, amount, mode, "BC1");
        transfers.put(transfer.txnId, transfer);

        JsonObject txn = new JsonObject();
        txn.addProperty("acc", bene.acc);
        txn.addProperty("bName", bene.name);
        txn.addProperty("bc", bene.bankCode());
        txn.addProperty("eup", "N");
        txn.addProperty("ifsc", bene.ifsc);
        txn.addProperty("mode", mode);
        txn.addProperty("tagc", CHARGES.toPlainString());
        txn.addProperty("tcom", "0.00");
        txn.addProperty("txnAmt", amount.toPlainString());
        txn.addProperty("powUrl", "");
        txn.addProperty("bcModule", "BC1");
        txn.addProperty("txnId", transfer.txnId);
        JsonObject payload = new JsonObject();
        payload.add("txnDtls", txn);
        payload.add("beneList", new JsonArray());
        payload.add("senderdtls", new JsonArray());
        JsonObject body = new JsonObject();
        body.addProperty("rs", "SU");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Please confirm the transfer");
        body.addProperty("action", "TRANSACTION");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /**
     * Makes the transfer initiated before: the agent pays amount and fee, the sender's monthly
     * use grows. A transfer to the refused account fails (rc 01) and can be refunded.
     */
    private Reply transferFinal(State.Agent agent, Request request) {
        Transfer transfer = transfers.get(request.param("txnId"));
        if (transfer == null || !transfer.agentLoginId.equals(agent.loginId) || !"INIT".equals(transfer.status)) {
            return dmt("FL", "TXN", "Transaction not found", null);
        }
        if (agent.balance.compareTo(transfer.amount.add(CHARGES)) < 0) {
            return dmt("FL", "BAL", "Insufficient balance in your wallet", null);
        }
        agent.balance = agent.balance.subtract(transfer.amount.add(CHARGES));
        transfer.rrn = String.valueOf(400000000000L + ids.incrementAndGet());
        boolean ok = !transfer.bene.acc.equals(FAILING_ACCOUNT);
        transfer.status = ok ? "SUCCESS" : "FAILED";
        if (ok) {
            transfer.sender.used = transfer.sender.used.add(transfer.amount);
        }
        JsonObject leg = new JsonObject();
        leg.addProperty("amt", transfer.amount.toPlainString());
        leg.addProperty("dt", now());
        leg.addProperty("remarks", ok ? "Success" : "Failed at the beneficiary bank");
        leg.addProperty("rrn", transfer.rrn);
        leg.addProperty("status", ok ? "SUCCESS" : "FAILED");
        leg.addProperty("transId", transfer.txnId);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject payload = new JsonObject();
        payload.addProperty("desc", ok ? "Money transferred" : "Transaction failed");
        payload.addProperty("lineData", "");
        payload.addProperty("amount", transfer.amount.toPlainString());
        payload.addProperty("bname", transfer.bene.name);
        payload.addProperty("charges", CHARGES.toPlainString());
        payload.addProperty("dt", now());
        payload.addProperty("gst", "0.00");
        payload.addProperty("ifsc", transfer.bene.ifsc);
        payload.addProperty("remitMode", transfer.mode);
        payload.addProperty("rmks", ok ? "Success" : "Failed");
        payload.addProperty("totalAmt", transfer.amount.add(CHARGES).toPlainString());
        payload.add("txnDtls", legs);
        payload.addProperty("txnId", transfer.txnId);
        return dmt("SU", ok ? "00" : "01", ok ? "Money transferred" : "Transaction failed", payload);
    }

    static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
