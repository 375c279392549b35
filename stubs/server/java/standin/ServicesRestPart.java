// Stand-in server (see StandInServer): the endpoints of the remaining services: the
// travel partner's flight page, a distributor's settlement details, adding money by net banking,
// the VBD policy offered with a money transfer and the end of the IFFCO partner's session.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * What these flows build on lives with the parts whose flows create it (the settlements and bank
 * accounts with WalletMoneyPart, the transfers with MoneyTransferPart); this part keeps what its
 * own flows add: the net banking payments, the VBD policies, the partner sessions ended.
 */
public class ServicesRestPart implements Part {

    /** The instance serving the current server. */
    public static volatile ServicesRestPart current;

    /** The flight partner an agent's Flights tile goes to when the agent's flight_redirection names it. */
    public static final String YATRA = "YATRA";

    private State state;
    private final AtomicLong ids = new AtomicLong(880001);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.CORE_URL_OTP_TEMP + "redirection/yatra", r -> withAgent(r, this::yatra))
                .on(Constants.BASE_FR_SETTLEMENT + "transDetail", r -> withAgent(r, this::settlementDetail));
        String nb = Constants.WALLET_PAYU_URL + "netbankingpayu/ws/";
        routes.on(nb + "getbank/list/v1", r -> withAgent(r, this::netBankingBanks))
                .on(nb + "getLiveBank/list", r -> withAgent(r, this::liveBanks))
                .on(nb + "getCalculated/amount/v1", r -> withAgent(r, this::netBankingCharges))
                .on(nb + "netbanking/redirect/v1", r -> withAgent(r, this::netBankingRedirect));
        // The VBD policy offered to a money transfer's sender: where the app shows it (the home
        // init's VBD_PRE_API_STATIC_VER is the version of its content, which the app caches).
        state.homeFlag("VBD_MODULE_FLAG", "Y");
        state.homeFlag("VBD_PRE_API_STATIC_VER", "1");
        routes.on(Constants.VBD_URL + "staticInit", r -> withAgent(r, this::vbdContent))
                .on(Constants.TDS_CERTFICATE + "vbd/eligibilty/senderApp", r -> withAgent(r, this::vbdEligibility))
                .on(Constants.VBD_URL + "initiate/booking", r -> withAgent(r, this::vbdBooking))
                .on(Constants.VBD_URL + "otp/initiate", r -> withAgent(r, this::vbdOtp))
                .on(Constants.VBD_URL + "otp/validate", r -> withAgent(r, this::vbdIssue))
                .on(Constants.VBD_URL + "vbd/getsms", r -> withAgent(r, this::vbdSms));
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

    // ------------------------------------------------------------------ net banking

    public static final BigDecimal NB_MIN = new BigDecimal("100");
    public static final BigDecimal NB_MAX = new BigDecimal("100000");
    /** The gateway's charge on a net banking payment, in per cent of the amount; GST is added to it. */
    public static final BigDecimal NB_CHARGE_PERCENT = new BigDecimal("1");
    public static final BigDecimal GST_PERCENT = new BigDecimal("18");

    /** The banks whose net banking the gateway takes: IFSC bank code, name. */
    static final String[][] NB_BANKS = {{"HDFC", "HDFC Bank"}, {"ICIC", "ICICI Bank"}, {"SBIN", "State Bank of India"},
            {"UTIB", "Axis Bank"}, {"KKBK", "Kotak Mahindra Bank"}, {"PUNB", "Punjab National Bank"}};

    /** A net banking payment into an agent's wallet. */
    public static final class NetBankingPayment {
        public final String transId;
        public final String loginId;
        public final BigDecimal amount;
        public final BigDecimal charge;
        public final BigDecimal total;
        public final String bankName;
        public String bankCode = "";
        public String accountNumber = "";
        /** CHARGED (charges given), AT_BANK (the agent was sent to the bank), PAID or FAILED. */
        public volatile String status = "CHARGED";

        NetBankingPayment(String transId, String loginId, BigDecimal amount, BigDecimal charge, BigDecimal total, String bankName) {
            this.transId = transId;
            this.loginId = loginId;
            this.amount = amount;
            this.charge = charge;
            this.total = total;
            this.bankName = bankName;
        }
    }

    private final Map<String, NetBankingPayment> payments = new ConcurrentHashMap<>();

    /** The net banking way of adding money, as the wallet's home init lists it (WalletMoneyPart). */
    static JsonObject netBankingMethod() {
        JsonObject method = new JsonObject();
        method.addProperty("serviceId", "NETBANKING");
        method.addProperty("serviceName", "Net Banking");
        method.addProperty("optionIndex", "2");
        method.addProperty("serviceVisibility", "1");
        method.addProperty("minAmount", NB_MIN.toPlainString());
        method.addProperty("maxAmount", NB_MAX.toPlainString());
        method.addProperty("commission", "0");
        method.addProperty("commType", "P");
        method.addProperty("processingFees", NB_CHARGE_PERCENT.toPlainString());
        method.addProperty("defaultService", "N");
        method.addProperty("chargesType", "");
        return method;
    }

    /** Its limits, as the wallet's home init lists them. */
    static JsonObject netBankingLimit() {
        JsonObject limit = new JsonObject();
        limit.addProperty("sid", "NETBANKING");
        limit.addProperty("modeId", "2");
        limit.addProperty("walletType", "MAIN");
        limit.addProperty("min", NB_MIN.toPlainString());
        limit.addProperty("max", NB_MAX.toPlainString());
        return limit;
    }

    /** The agent's net banking payments. */
    public java.util.List<NetBankingPayment> netBankingPayments(State.Agent agent) {
        java.util.List<NetBankingPayment> list = new java.util.ArrayList<>();
        for (NetBankingPayment payment : payments.values()) {
            if (payment.loginId.equals(agent.loginId)) {
                list.add(payment);
            }
        }
        return list;
    }

    /**
     * The bank's answer to the agent's payment on its page: a paid one credits the agent's wallet
     * with the amount (the charge goes to the gateway).
     */
    public void bankPays(String transId, boolean paid) {
        NetBankingPayment payment = payments.get(transId);
        if (payment == null || !"AT_BANK".equals(payment.status)) {
            return;
        }
        payment.status = paid ? "PAID" : "FAILED";
        if (paid) {
            WalletMoneyPart.current.record(state.agent(payment.loginId), payment.amount, "Credit",
                    "Add money by net banking from " + payment.bankName + " a/c " + payment.accountNumber, "NETBANKING");
        }
    }

    private static String bankName(String code) {
        for (String[] bank : NB_BANKS) {
            if (bank[0].equalsIgnoreCase(code)) {
                return bank[1];
            }
        }
        return null;
    }

    private static JsonObject nbBody(String status, String code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("resStatus", status);
        body.addProperty("resCode", code);
        body.addProperty("respDesc", desc);
        return body;
    }

    /**
     * The agent's verified bank accounts from which the wallet can be paid by net banking (each
     * says whether the gateway takes its bank's net banking), the agent's details the gateway
     * needs, and where the gateway returns to.
     */
    private Reply netBankingBanks(State.Agent agent, Request request) {
        JsonObject body = nbBody("S", "00", "Success");
        body.addProperty("note", "Pay only from your own bank account registered here.");
        JsonArray agentDetails = new JsonArray();
        JsonObject details = new JsonObject();
        int space = agent.name.indexOf(' ');
        details.addProperty("firstName", space < 0 ? agent.name : agent.name.substring(0, space));
        details.addProperty("lastName", space < 0 ? "" : agent.name.substring(space + 1));
        details.addProperty("email", agent.email);
        details.addProperty("phoneNumber", agent.mobile);
        details.addProperty("address", "");
        details.addProperty("city", "");
        details.addProperty("state", "");
        details.addProperty("zip", "");
        details.addProperty("udf1", agent.bcAgentId);
        agentDetails.add(details);
        body.add("agentDtlList", agentDetails);
        JsonArray banks = new JsonArray();
        for (WalletMoneyPart.Account account : WalletMoneyPart.current.accounts(agent)) {
            if ("ACTIVE".equals(account.status)) {
                String code = account.ifsc.substring(0, 4).toUpperCase(java.util.Locale.ROOT);
                JsonObject bank = new JsonObject();
                bank.addProperty("accountNumber", account.accountNumber);
                bank.addProperty("accountType", "SAVINGS");
                bank.addProperty("bankCode", code);
                bank.addProperty("bankLogo", "");
                bank.addProperty("bankName", account.bankName);
                bank.addProperty("supportNetBanking", bankName(code) == null ? "N#" : "Y#");
                bank.addProperty("primaryFlag", account.primary ? "Y" : "N");
                banks.add(bank);
            }
        }
        body.add("bankDtlList", banks);
        JsonArray urls = new JsonArray();
        JsonObject url = new JsonObject();
        url.addProperty("surl", Constants.WALLET_PAYU_URL + "netbankingpayu/ws/netbanking/success");
        url.addProperty("furl", Constants.WALLET_PAYU_URL + "netbankingpayu/ws/netbanking/failure");
        urls.add(url);
        body.add("urls", urls);
        return Reply.json(body);
    }

    /** The banks whose net banking the gateway takes now. */
    private Reply liveBanks(State.Agent agent, Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.addProperty("note", "Net banking of these banks is available now.");
        JsonArray list = new JsonArray();
        for (String[] bank : NB_BANKS) {
            JsonObject row = new JsonObject();
            row.addProperty("bankName", bank[1]);
            row.addProperty("bankUrl", "");
            list.add(row);
        }
        body.add("list", list);
        return Reply.json(body);
    }

    /** The charge on an amount ("amount") paid from a bank ("bank"), with the payment's id. */
    private Reply netBankingCharges(State.Agent agent, Request request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount").trim());
        } catch (NumberFormatException e) {
            return Reply.json(nbBody("F", "01", "Please enter a valid amount"));
        }
        if (amount.compareTo(NB_MIN) < 0 || amount.compareTo(NB_MAX) > 0) {
            return Reply.json(nbBody("F", "02", "The amount must be from Rs. " + NB_MIN + " to Rs. " + NB_MAX));
        }
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal charge = amount.multiply(NB_CHARGE_PERCENT).divide(hundred, 2, RoundingMode.HALF_UP);
        BigDecimal total = amount.add(charge).add(charge.multiply(GST_PERCENT).divide(hundred, 2, RoundingMode.HALF_UP));
        NetBankingPayment payment = new NetBankingPayment("NB" + ids.getAndIncrement(), agent.loginId, amount, charge, total, request.param("bank"));
        payments.put(payment.transId, payment);
        JsonObject body = nbBody("S", "00", "Success");
        body.addProperty("amountBeforeGst", amount.toPlainString());
        body.addProperty("charge", charge.toPlainString());
        body.addProperty("totalAmt", total.toPlainString());
        body.addProperty("transId", payment.transId);
        body.addProperty("note", "Rs. " + amount.toPlainString() + " will be added to your wallet.");
        return Reply.json(body);
    }

    /**
     * Sends the agent on to the bank for a payment whose charges were given ("txnid", "amount" the
     * total), from one of the agent's accounts ("bankcode", "beneficiarydetail"): the page that
     * posts the payment to the bank's net banking on this machine.
     */
    private Reply netBankingRedirect(State.Agent agent, Request request) {
        NetBankingPayment payment = payments.get(request.param("txnid"));
        if (payment == null || !payment.loginId.equals(agent.loginId) || !"CHARGED".equals(payment.status)) {
            return Reply.json(nbBody("F", "03", "This payment is not found"));
        }
        String account = "";
        if (request.body().has("beneficiarydetail") && request.body().get("beneficiarydetail").isJsonObject()) {
            JsonObject bene = request.body().getAsJsonObject("beneficiarydetail");
            account = bene.has("beneficiaryAccountNumber") ? bene.get("beneficiaryAccountNumber").getAsString() : "";
        }
        WalletMoneyPart.Account from = WalletMoneyPart.current.account(agent, account);
        String bank = bankName(request.param("bankcode"));
        if (from == null || bank == null || !"ACTIVE".equals(from.status)) {
            return Reply.json(nbBody("F", "04", "Please pay from your own registered bank account"));
        }
        if (!payment.total.toPlainString().equals(request.param("amount"))) {
            return Reply.json(nbBody("F", "05", "The amount does not match the payment"));
        }
        payment.bankCode = request.param("bankcode");
        payment.accountNumber = account;
        payment.status = "AT_BANK";
        String action = Constants.WALLET_PAYU_URL + "netbankingpayu/bank/" + payment.bankCode + "/pay";
        JsonObject body = nbBody("S", "00", "Success");
        body.addProperty("nbBanksPage", "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                + action + "\"><input type=\"hidden\" name=\"txnid\" value=\"" + payment.transId + "\"/>"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + request.param("amount") + "\"/>"
                + "<input type=\"hidden\" name=\"surl\" value=\"" + request.param("surl") + "\"/>"
                + "<input type=\"hidden\" name=\"furl\" value=\"" + request.param("furl") + "\"/>"
                + "<p>Redirecting to " + bank + "...</p></form></body></html>");
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ VBD policy

    /** The yearly premium of a VBD policy, which the agent's wallet pays, and the agent's earning on it. */
    public static final BigDecimal VBD_PREMIUM = new BigDecimal("99");
    public static final BigDecimal VBD_EARNING = new BigDecimal("15");
    /** Seconds before the customer's OTP may be sent again. */
    static final String VBD_OTP_WAIT = "30";

    /** A VBD policy booked on a transfer for its sender. */
    public static final class VbdPolicy {
        public final String vbdId;
        public final String txnId;
        public final String loginId;
        public final String senderMobile;
        public String holderName = "";
        public String dob = "";
        public String mobile = "";
        public String policyNumber = "";
        public String issuedOn = "";
        public String validFrom = "";
        public String validTo = "";

        VbdPolicy(String vbdId, String txnId, String loginId, String senderMobile) {
            this.vbdId = vbdId;
            this.txnId = txnId;
            this.loginId = loginId;
            this.senderMobile = senderMobile;
        }

        public boolean issued() {
            return !policyNumber.isEmpty();
        }
    }

    private final Map<String, VbdPolicy> policies = new ConcurrentHashMap<>();

    public java.util.List<VbdPolicy> vbdPolicies(State.Agent agent) {
        java.util.List<VbdPolicy> list = new java.util.ArrayList<>();
        for (VbdPolicy policy : policies.values()) {
            if (policy.loginId.equals(agent.loginId)) {
                list.add(policy);
            }
        }
        return list;
    }

    /** A sender whose mobile has an issued policy is not offered another. */
    private boolean insured(String senderMobile) {
        return policies.values().stream().anyMatch(p -> p.issued() && p.senderMobile.equals(senderMobile));
    }

    private static JsonObject keyValue(String name, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("n", name);
        kv.addProperty("v", value);
        return kv;
    }

    /** The policy's content: where it is offered, its banners and its terms. */
    private Reply vbdContent(State.Agent agent, Request request) {
        JsonArray keyValues = new JsonArray();
        keyValues.add(keyValue("senderScreenVisibility", "Y"));
        keyValues.add(keyValue("txnScreenVisibility", "Y"));
        keyValues.add(keyValue("knowMoreLink", PartnerServicesPart.partnerPage("VBD", "KNOWMORE", agent)));
        keyValues.add(keyValue("knowMoreBannerApp", ""));
        keyValues.add(keyValue("getPolicyApp", ""));
        JsonArray bullets = new JsonArray();
        bullets.add("One year's cover for Rs. " + VBD_PREMIUM.toPlainString());
        bullets.add("The customer confirms the policy with the OTP sent to the mobile number given");
        bullets.add("You earn Rs. " + VBD_EARNING.toPlainString() + " on each policy");
        JsonObject body = new JsonObject();
        body.add("keyValues", keyValues);
        body.add("bullets", bullets);
        return Reply.json(body);
    }

    /** Whether the sender ("sMob") may be offered the policy: one who has none yet may. */
    private Reply vbdEligibility(State.Agent agent, Request request) {
        String mobile = request.param("sMob");
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("eFlag", mobile.matches("[6-9][0-9]{9}") && !insured(mobile) ? "Y" : "N");
        body.addProperty("sMob", mobile);
        return Reply.json(body);
    }

    private static Reply vbdError(String description) {
        return new Reply(400, Reply.envelope("FL", "01", description));
    }

    /** Books a policy on one of the agent's sent transfers ("txnId") for its sender: its id and premium. */
    private Reply vbdBooking(State.Agent agent, Request request) {
        MoneyTransferPart.Transfer transfer = MoneyTransferPart.current.transfer(request.param("txnId"));
        if (transfer == null || !transfer.agentLoginId.equals(agent.loginId) || !"SUCCESS".equals(transfer.status)) {
            return vbdError("The policy is offered only on a successful transfer");
        }
        if (insured(transfer.sender.mobile)) {
            return vbdError("This customer already has a policy");
        }
        VbdPolicy policy = new VbdPolicy("VBD" + ids.getAndIncrement(), transfer.txnId, agent.loginId, transfer.sender.mobile);
        policies.put(policy.vbdId, policy);
        JsonObject body = new JsonObject();
        body.addProperty("vbdId", policy.vbdId);
        body.addProperty("premium", VBD_PREMIUM.toPlainString());
        body.addProperty("charges", "0");
        body.addProperty("tds", "0");
        return Reply.json(body);
    }

    private VbdPolicy booked(State.Agent agent, Request request) {
        VbdPolicy policy = policies.get(request.param("vbdId"));
        return policy == null || !policy.loginId.equals(agent.loginId) || policy.issued()
                || !policy.txnId.equals(request.param("txnId")) ? null : policy;
    }

    /** Takes the policy holder's name, birth date and mobile, and sends the holder an OTP. */
    private Reply vbdOtp(State.Agent agent, Request request) {
        VbdPolicy policy = booked(agent, request);
        if (policy == null) {
            return vbdError("Please book the policy again");
        }
        String mobile = request.param("mobile");
        if (request.param("name").trim().isEmpty() || request.param("dob").trim().isEmpty() || !mobile.matches("[6-9][0-9]{9}")) {
            return vbdError("Please enter the policy holder's name, date of birth and mobile number");
        }
        policy.holderName = request.param("name").trim();
        policy.dob = request.param("dob").trim();
        policy.mobile = mobile;
        state.newOtp(mobile);
        JsonObject body = new JsonObject();
        body.addProperty("wTime", VBD_OTP_WAIT);
        body.addProperty("readFlag", "N");
        body.add("route", new JsonArray());
        return Reply.json(body);
    }

    /** The holder's OTP ("otp") issues the policy: the wallet pays its premium and gets the agent's earning. */
    private Reply vbdIssue(State.Agent agent, Request request) {
        VbdPolicy policy = booked(agent, request);
        if (policy == null || policy.mobile.isEmpty() || !policy.mobile.equals(request.param("mobile"))) {
            return vbdError("Please book the policy again");
        }
        if (!request.param("otp").equals(state.lastOtp(policy.mobile))) {
            return vbdError("The OTP is not correct");
        }
        if (agent.balance.compareTo(VBD_PREMIUM) < 0) {
            return vbdError("Insufficient balance in your wallet");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
        policy.policyNumber = "POL" + policy.vbdId.substring(3);
        policy.issuedOn = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        policy.validFrom = today.format(day);
        policy.validTo = today.plusYears(1).minusDays(1).format(day);
        WalletMoneyPart.current.record(agent, VBD_PREMIUM, "Debit", "VBD policy " + policy.policyNumber + " for " + policy.holderName, "VBD");
        WalletMoneyPart.current.record(agent, VBD_EARNING, "Credit", "Earning on VBD policy " + policy.policyNumber, "VBD");
        JsonObject body = new JsonObject();
        body.addProperty("name", policy.holderName);
        body.addProperty("pNo", policy.policyNumber);
        body.addProperty("pDate", policy.issuedOn);
        body.addProperty("vbdId", policy.vbdId);
        body.addProperty("earning", VBD_EARNING.toPlainString());
        body.addProperty("vfrom", policy.validFrom);
        body.addProperty("vTo", policy.validTo);
        body.addProperty("pAmt", VBD_PREMIUM.toPlainString());
        return Reply.json(body);
    }

    /** Sends the policy's details again to the holder's mobile ("mobile"). */
    private Reply vbdSms(State.Agent agent, Request request) {
        String mobile = request.param("mobile");
        for (VbdPolicy policy : policies.values()) {
            if (policy.loginId.equals(agent.loginId) && policy.issued() && policy.mobile.equals(mobile)) {
                JsonObject body = new JsonObject();
                body.addProperty("msg", "The details of policy " + policy.policyNumber + " are sent to " + mobile);
                return Reply.json(body);
            }
        }
        return vbdError("No policy is issued to this mobile number");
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
