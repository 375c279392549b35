// Stand-in server (see StandInServer): the money transfer endpoints (DMT 2.0, the
// older transfer flow, RBL and Yes Bank transfers, refunds, PPI assistance) and the dashboard's
// tiles of the other banks' transfers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Function;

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
    /** The GST number the transfer receipts print for the service provider. */
    static final String GST_NUMBER = "07AAACE1234F1Z5";
    /** An account number that the banks refuse: transfers to it fail and become refundable. */
    public static final String FAILING_ACCOUNT = "000000000000";
    /** A registered customer every server starts with, with one verified beneficiary. */
    public static final String DEMO_SENDER_MOBILE = "9812345670";
    public static final String DEMO_SENDER_NAME = "Sunita Devi";
    /** The MPIN the demo sender chose for the older wallet transfer. */
    public static final String DEMO_SENDER_MPIN = "2580";
    /** The monthly limits a wallet sender may choose, and the one a new sender starts with. */
    public static final int MIN_CHOSEN_LIMIT = 5000;
    public static final String DEMO_BENE_NAME = "Suresh Kumar";
    public static final String DEMO_BENE_ACC = "123456789012";
    public static final String DEMO_BENE_IFSC = "SBIN0001234";
    /** A sender who has used up this month's limit with RBL: RBL hands the transfer to Yes Bank. */
    public static final String DEMO_RBL_FULL_SENDER_MOBILE = "9812345671";
    /** A sender with KYC whom the bank holds inactive until the OTP sent to her activates her, and asks for a PAN or Form 60. */
    public static final String DEMO_INACTIVE_SENDER_MOBILE = "9812345672";
    /** A transfer of the demo agent to the demo customer that the bank refused, waiting for refund. */
    public static final String DEMO_FAILED_TXN = "TX1000";
    public static final BigDecimal DEMO_FAILED_AMOUNT = new BigDecimal("2000");
    /** A failed RBL transfer of the RBL-limited sender, for the same amount. */
    public static final String DEMO_RBL_FAILED_TXN = "RB1000";
    /** A failed Yes Bank (RKB) transfer of the same sender, for the same amount. */
    public static final String DEMO_YBL_FAILED_TXN = "YB1000";
    /** Older wallet transfers of the demo sender that IndusInd and Fino refused, waiting for refund. */
    public static final String DEMO_IBL_FAILED_TXN = "SP1000";
    public static final String DEMO_FINO_FAILED_TXN = "SP1001";
    /** The demo customer's PPI wallet balance, and the amounts a PPI refund may pay out. */
    public static final BigDecimal DEMO_PPI_BALANCE = new BigDecimal("3000");
    public static final int PPI_REFUND_MIN = 100;
    public static final int PPI_REFUND_MAX = 5000;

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
        /** The bank's word that the sender's KYC has expired: the sender login and beneficiary list say so (udf2 KYC_EXPIRE), also while her new documents are under review. */
        public boolean kycExpired;
        /** The KYC documents the sender's upload sent (each proof's type and number, the pictures), under review once there; empty before. */
        public final Map<String, String> kycDocuments = new ConcurrentHashMap<>();
        /** The PAN the sender's card upload verified, "" before one. */
        public String pan = "";
        /** The PAN card picture the sender's upload sent, under review once there; "" before one. */
        public String panCard = "";
        /** The bank's word on the sender's Form 60: "NU" asks for one, "P" once it is sent and under review, "" when none is asked. */
        public String form60 = "";
        /** False while the bank holds the sender inactive (her OTP activates her). */
        public boolean active = true;
        /** The sender's own bank account (bankName, accountNo, ifsc, logDateTime), empty before one is added. */
        public final Map<String, String> ownBank = new ConcurrentHashMap<>();
        public boolean registered;
        /** The SHA-256 of the MPIN the sender chose on the older wallet transfer; "" when none is set yet. */
        public String mpin = "";
        /** The monthly limit the sender chose on the older wallet transfer, or null for the bank's. */
        public BigDecimal chosenLimit;
        public BigDecimal used = BigDecimal.ZERO;
        /** The part of {@link #used} sent through RBL. */
        public BigDecimal rblUsed = BigDecimal.ZERO;
        /** The balance of the customer's PPI wallet, which PPI assistance pays out in cash. */
        public BigDecimal ppiBalance = BigDecimal.ZERO;
        /** The banks ("RBL", "YBL") that registered the sender: true once the sender's OTP confirmed it, false while it waits. */
        public final Map<String, Boolean> banks = new ConcurrentHashMap<>();
        public final List<Bene> benes = new ArrayList<>();

        Sender(String sid, String mobile) {
            this.sid = sid;
            this.mobile = mobile;
        }

        public BigDecimal monthlyLimit() {
            return chosenLimit != null ? chosenLimit : kyc ? MONTHLY_LIMIT_KYC : MONTHLY_LIMIT;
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
        /** False while the sender's OTP that confirms an RKB beneficiary is still to come. */
        public boolean otpConfirmed = true;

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
        /** The bank an older wallet transfer went through (BCIBL, FINO, FEDERAL). */
        public String bank = "";
        /** The agent's balance after the transfer was sent, and when it was refunded. */
        public BigDecimal balanceAfter;
        public Date refundedAt;
        /** The nominee of the insurance that comes with an older wallet transfer (name, mobile, age, gender, relation), empty before one is sent. */
        public final Map<String, String> nominee = new ConcurrentHashMap<>();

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
    static final String[][] BANKS = {
            {"SBIN", "State Bank of India", "SBIN0000001", "A"},
            {"HDFC", "HDFC Bank", "HDFC0000001", "A"},
            {"ICIC", "ICICI Bank", "ICIC0000001", "A"},
            {"PUNB", "Punjab National Bank", "PUNB0000001", "A"},
            {"UTIB", "Axis Bank", "UTIB0000001", "A"},
            {"BARB", "Bank of Baroda", "BARB0000001", "A"},
            {"PRTH", "Prathama UP Gramin Bank", "PRTH0000001", "G"},
            {"BGGB", "Baroda Gujarat Gramin Bank", "BARB0BGGBXX", "G"},
    };

    /** The instance serving the current server (the wallet part's DMT statements read its transfers). */
    public static volatile MoneyTransferPart current;

    private State state;
    final Map<String, Sender> senders = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, Transfer> transfers = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    @Override
    public void register(Routes routes) {
        current = this;
        state = routes.state();
        String dmt = Constants.BASE_URL_FOR_DMT2_0;
        routes.on(dmt + "initData/v1", r -> withAgent(r, agent -> dmtInit(agent)))
                .on(dmt + "staticContent/v1", r -> withAgent(r, agent -> staticContent()))
                .on(dmt + "fetchBanksList/v1", r -> withAgent(r, agent -> bankList()))
                .on(dmt + "fetchIfscDetails/v1/", r -> withAgent(r, agent -> ifscDetails(r.param("ifc"))))
                .on(dmt + "senderSearch/v1", r -> withAgent(r, agent -> senderSearch(r.param("smno"))))
                .on(dmt + "pincode/v1", r -> withAgent(r, agent -> pincode(r.param("pinCode"))))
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
                .on(dmt + "finalTransaction/v1", r -> withAgent(r, agent -> transferFinal(agent, r)))
                .on(dmt + "eligibleForRefund/v1", r -> withAgent(r, agent -> eligibleForRefund(agent, r)))
                .on(dmt + "refundInit/v1", r -> withAgent(r, agent -> refundInit(agent, r)))
                .on(dmt + "refundValidate/v1", r -> withAgent(r, agent -> refundValidate(agent, r)))
                .on(dmt + "fetchUnknownTrans/v1", r -> withAgent(r, agent -> unknownTransfers(agent)));
        registerRbl(routes);
        registerYbl(routes);
        registerWallet(routes);
        registerPpiRefund(routes);
        // The other banks' transfers and PPI assistance, switched on as their dashboard handlers
        // read them, with the PPI refund's limits ("min|max"), note and success title ("English|Hindi").
        for (String service : new String[] {"bcibl_enabled", "nsdl_enabled", "ybl_dmt_enabled", "ybl_dummy_dmt_enabled", "dmt_assitance_enabled"}) {
            state.homeFlag(service, "Y");
        }
        state.homeFlag("ppirefundlimit", PPI_REFUND_MIN + "|" + PPI_REFUND_MAX);
        state.homeFlag("ppirefundnote", "The amount is paid to the customer in cash and added to your wallet.");
        state.homeFlag("refsucessmiddle", "Refund of Rs. XXXX done|Rs. XXXX का रिफंड हो गया");
        // The refund OTP screen's note on a failed transfer's refund.
        state.homeFlag("refundnote", "The failed transfer's amount comes back to your wallet once the OTP sent to the customer is verified.");
        // Its prompt above the OTP boxes ("English|Hindi"; XXXX is the sender's mobile).
        state.homeFlag("refotpinitmess", "Enter the OTP sent to the customer's mobile XXXX|ग्राहक के मोबाइल XXXX पर भेजा गया OTP दर्ज करें");
        // The wallet transfer sender page's row for the sender's own bank account ("heading|remarks|status").
        state.homeFlag("sender_title", "Sender's bank account|Add the sender's own bank account|Not added");
        state.tileGroup(StartChainPart.group("More Money Transfer", "31",
                StartChainPart.tile("BCIBL", "IndusInd Money Transfer"),
                StartChainPart.tile("BCYBL", "Yes Bank Money Transfer"),
                StartChainPart.tile("BCNSDL", "NSDL Money Transfer"),
                StartChainPart.tile("PPIA", "PPI Assistance")));
        Sender demo = addSender(DEMO_SENDER_MOBILE, DEMO_SENDER_NAME);
        addBene(demo, DEMO_BENE_NAME, DEMO_BENE_ACC, DEMO_BENE_IFSC).verified = true;
        demo.ppiBalance = DEMO_PPI_BALANCE;
        demo.mpin = State.sha256(DEMO_SENDER_MPIN);
        // A beneficiary deleted since, whose bank refused a transfer: the transfer can be refunded.
        Bene deleted = new Bene("B" + ids.incrementAndGet(), "Anil Sharma", FAILING_ACCOUNT, "HDFC0001234");
        Transfer failed = new Transfer(DEMO_FAILED_TXN, StartChainPart.DEMO_LOGIN_ID, demo, deleted, DEMO_FAILED_AMOUNT, "IMPS", "BC1");
        failed.status = "FAILED";
        failed.rrn = "400000000999";
        transfers.put(failed.txnId, failed);
        Sender rblFull = addSender(DEMO_RBL_FULL_SENDER_MOBILE, "Kamla Devi");
        addBene(rblFull, DEMO_BENE_NAME, DEMO_BENE_ACC, DEMO_BENE_IFSC).verified = true;
        rblFull.rblUsed = rblFull.monthlyLimit();
        // An RBL transfer of hers that the bank refused: her sender ledger offers to refund it.
        Transfer rblFailed = new Transfer(DEMO_RBL_FAILED_TXN, StartChainPart.DEMO_LOGIN_ID, rblFull, deleted, DEMO_FAILED_AMOUNT, "IMPS", "RBL");
        rblFailed.status = "FAILED";
        rblFailed.rrn = "400000000998";
        transfers.put(rblFailed.txnId, rblFailed);
        // And a Yes Bank one: her Yes Bank sender ledger lists it and offers to refund it.
        Transfer yblFailed = new Transfer(DEMO_YBL_FAILED_TXN, StartChainPart.DEMO_LOGIN_ID, rblFull, deleted, DEMO_FAILED_AMOUNT, "IMPS", "YBL");
        yblFailed.status = "FAILED";
        yblFailed.rrn = "400000000997";
        transfers.put(yblFailed.txnId, yblFailed);
        // The demo sender's older wallet transfers that IndusInd and Fino refused.
        for (String[] bank : new String[][] {{DEMO_IBL_FAILED_TXN, "BCIBL", "400000000996"}, {DEMO_FINO_FAILED_TXN, "FINO", "400000000995"}}) {
            Transfer walletFailed = new Transfer(bank[0], StartChainPart.DEMO_LOGIN_ID, demo, deleted, DEMO_FAILED_AMOUNT, "IMPS", "WALLET");
            walletFailed.status = "FAILED";
            walletFailed.bank = bank[1];
            walletFailed.rrn = bank[2];
            transfers.put(walletFailed.txnId, walletFailed);
        }
        Sender inactive = addSender(DEMO_INACTIVE_SENDER_MOBILE, "Geeta Rani");
        inactive.kyc = true;
        inactive.active = false;
        inactive.form60 = "NU";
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

    // ---- DMT 2.0 ----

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
        keyValue(keyValues, "INC_TEXT", "incl. charges");
        keyValue(keyValues, "TDS_TEXT", "after TDS");
        // The customer eKYC's fingerprint capture options, the wadh in place of <<wadh>>.
        keyValue(keyValues, "KEY_PID_XML_BLOCK", "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" wadh=\"<<wadh>>\"/><CustOpts/></PidOptions>");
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

    /** Places of the PIN codes the stand-in knows: PIN, city, district, state. */
    private static final String[][] PLACES = {
            {"110001", "New Delhi", "New Delhi", "Delhi"},
            {"400001", "Mumbai", "Mumbai", "Maharashtra"},
            {"226001", "Lucknow", "Lucknow", "Uttar Pradesh"},
            {"800001", "Patna", "Patna", "Bihar"},
    };

    /**
     * The city and state of a PIN code; a PIN code that is not six digits, or unknown, is refused.
     */
    static Reply pincode(String pinCode) {
        for (String[] place : PLACES) {
            if (place[0].equals(pinCode)) {
                JsonObject dtl = new JsonObject();
                dtl.addProperty("pinCode", place[0]);
                dtl.addProperty("isCity", place[1]);
                dtl.addProperty("district", place[2]);
                dtl.addProperty("stateName", place[3]);
                dtl.addProperty("gramPanchayat", "");
                JsonArray dtls = new JsonArray();
                dtls.add(dtl);
                JsonObject payload = new JsonObject();
                payload.add("dtls", dtls);
                return dmt("SU", "00", "Success", payload);
            }
        }
        return dmt("FL", "PIN", "Please enter a valid PIN code", null);
    }

    public Sender sender(String mobile) {
        Sender sender = senders.get(mobile);
        return sender != null && sender.registered ? sender : null;
    }

    /** The registered sender whom this bank has registered too (confirmed or waiting for the OTP), or null. */
    Sender bankSender(String mobile, String bank) {
        Sender sender = sender(mobile);
        return sender != null && sender.banks.containsKey(bank) ? sender : null;
    }

    /**
     * Adds a registered sender (for tests and demos that start past registration).
     */
    public Sender addSender(String mobile, String name) {
        Sender sender = new Sender("S" + ids.incrementAndGet(), mobile);
        sender.name = name;
        sender.registered = true;
        sender.banks.put("RBL", true);
        sender.banks.put("YBL", true);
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

    /** The agent's transfers that were sent (confirmed), newest first. */
    public List<Transfer> sentTransfers(State.Agent agent) {
        List<Transfer> list = new ArrayList<>();
        for (Transfer t : transfers.values()) {
            if (t.agentLoginId.equals(agent.loginId) && !"INIT".equals(t.status)) {
                list.add(t);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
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

    Sender senderById(String sid) {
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
     * Penny drop: the bank returns the account holder's name (the one the state holds for the
     * account, else the typed one); the agent pays the fee. An account of zeros is refused.
     */
    private Reply beneVerification(State.Agent agent, Request request) {
        String acc = request.param("acc").trim();
        String ifsc = request.param("ifsc").trim();
        if (!validIfsc(ifsc) || acc.isEmpty()) {
            return dmt("FL", "IFSC", "Invalid account details", null);
        }
        return chargedAccountCheck(agent, acc, ifsc, (code, desc) -> dmt("FL", code, desc, null), holder -> {
            String name = holder;
            if (name == null) {
                name = request.param("bname").trim().isEmpty() ? "ACCOUNT HOLDER" : request.param("bname").trim().toUpperCase(Locale.ROOT);
            }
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
        });
    }

    /**
     * The bank's account check of DMT 2.0, RBL and Yes Bank: an account of zeros is refused, as
     * is a wallet short of the fee (refused gets code and message); else the agent pays the fee
     * and verified gets the account holder's name the state holds (null when it holds none).
     */
    private Reply chargedAccountCheck(State.Agent agent, String acc, String ifsc,
            BiFunction<String, String, Reply> refused, Function<String, Reply> verified) {
        if (acc.equals(FAILING_ACCOUNT)) {
            return refused.apply("ACC", "The bank could not verify this account");
        }
        if (agent.balance.compareTo(VERIFY_CHARGES) < 0) {
            return refused.apply("BAL", "Insufficient balance in your wallet");
        }
        agent.balance = agent.balance.subtract(VERIFY_CHARGES);
        return verified.apply(state.accountHolderOf(acc, ifsc));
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
        txn.addProperty("eup", amount.add(CHARGES).toPlainString()); // what the customer pays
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

    /** The agent's transfer with this id held for this channel's final step, or null. */
    private Transfer held(State.Agent agent, String txnId, String channel) {
        Transfer t = transfers.get(txnId);
        return t == null || !t.agentLoginId.equals(agent.loginId) || !"INIT".equals(t.status) || !channel.equals(t.channel) ? null : t;
    }

    /**
     * Sends a held transfer: the agent pays amount and fee and the bank gives a reference; a
     * transfer to the refused account fails, any other adds to the sender's monthly use. Returns
     * whether the money went.
     */
    private boolean send(State.Agent agent, Transfer transfer) {
        agent.balance = agent.balance.subtract(transfer.amount.add(CHARGES));
        transfer.balanceAfter = agent.balance;
        transfer.rrn = String.valueOf(400000000000L + ids.incrementAndGet());
        boolean ok = !transfer.bene.acc.equals(FAILING_ACCOUNT);
        transfer.status = ok ? "SUCCESS" : "FAILED";
        if (ok) {
            transfer.sender.used = transfer.sender.used.add(transfer.amount);
        }
        return ok;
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
        boolean ok = send(agent, transfer);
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
        payload.addProperty("gst", GST_NUMBER);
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

    // ---- refunds ----

    /** Channel name the refund screens use for DMT 2.0 transfers. */
    public static final String REFUND_CHANNEL = "BCYBL";

    /**
     * The agent's failed transfers of this sender (smno), which can be refunded.
     */
    private Reply eligibleForRefund(State.Agent agent, Request request) {
        String mobile = request.param("smno").isEmpty() ? request.param("senderMobile") : request.param("smno");
        JsonArray list = new JsonArray();
        for (Transfer t : transfers.values()) {
            if (t.agentLoginId.equals(agent.loginId) && "FAILED".equals(t.status) && t.sender.mobile.equals(mobile) && !"RBL".equals(t.channel) && !"YBL".equals(t.channel) && !"WALLET".equals(t.channel)) {
                JsonObject item = new JsonObject();
                item.addProperty("bankName", bankName(t.bene.ifsc));
                item.addProperty("beneAccountNo", t.bene.acc);
                item.addProperty("beneIfscCode", t.bene.ifsc);
                item.addProperty("beneName", t.bene.name);
                item.addProperty("helpSection", "N");
                item.addProperty("otpByPassFlag", "N");
                item.addProperty("remitChannel", REFUND_CHANNEL);
                item.addProperty("remitCharges", CHARGES.toPlainString());
                item.addProperty("remitCommission", "0.00");
                item.addProperty("remittanceAmount", t.amount.toPlainString());
                item.addProperty("remittanceId", t.rrn);
                item.addProperty("remittanceMode", t.mode);
                item.addProperty("remittanceRemarks", "Failed at the beneficiary bank");
                item.addProperty("remittanceStatus", "FAILED");
                item.addProperty("senderId", t.sender.sid);
                item.addProperty("senderMobile", t.sender.mobile);
                item.addProperty("senderName", t.sender.name);
                item.addProperty("spiceTid", t.txnId);
                item.addProperty("transDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(t.time));
                item.addProperty("transTime", new SimpleDateFormat("HH:mm", Locale.ROOT).format(t.time));
                item.addProperty("transId", t.txnId);
                list.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("bcAgentId", agent.bcAgentId);
        payload.addProperty("clientId", "CL" + agent.loginId);
        payload.add("eligibleRefundLists", list);
        payload.addProperty("msg", list.size() == 0 ? "No transactions are eligible for refund" : "");
        payload.addProperty("yblAgentId", "YB" + agent.loginId);
        return dmt("SU", "00", "Success", payload);
    }

    /** The agent's transfers whose outcome is not known: initiated and never confirmed. */
    private Reply unknownTransfers(State.Agent agent) {
        JsonArray list = new JsonArray();
        for (Transfer t : transfers.values()) {
            if (t.agentLoginId.equals(agent.loginId) && "INIT".equals(t.status)) {
                JsonObject item = new JsonObject();
                item.addProperty("amount", t.amount.toPlainString());
                item.addProperty("remarks", "Status not known yet");
                item.addProperty("remittanceId", t.rrn);
                item.addProperty("rrn", t.rrn);
                item.addProperty("service", "DMT");
                item.addProperty("status", "UNKNOWN");
                item.addProperty("transDate", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT).format(t.time));
                item.addProperty("transId", t.txnId);
                item.addProperty("transMode", t.mode);
                item.addProperty("transType", "SEND");
                item.addProperty("beneName", t.bene.name);
                item.addProperty("beneAccount", t.bene.acc);
                item.addProperty("senderName", t.sender.name);
                list.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("transDtls", list);
        return dmt("SU", "00", "Success", payload);
    }

    /** Refunds waiting for the sender's OTP, by request id. */
    private final Map<String, Transfer> refunds = new ConcurrentHashMap<>();

    /**
     * Sends the refund OTP to the sender of a failed transfer (txnId); RESEND sends it again
     * for the same request.
     */
    private Reply refundInit(State.Agent agent, Request request) {
        Transfer t = transfers.get(request.param("txnId"));
        if (t == null || !t.agentLoginId.equals(agent.loginId)) {
            return dmt("FL", "TXN", "Transaction not found", null);
        }
        if (!"FAILED".equals(t.status)) {
            return dmt("FL", "REF", "This transaction is not eligible for refund", null);
        }
        String requestId = request.param("requestId");
        if (!"RESEND".equalsIgnoreCase(request.param("reqType")) || !refunds.containsKey(requestId)) {
            requestId = "RF" + ids.incrementAndGet();
            refunds.put(requestId, t);
        }
        sendOtp(t.sender.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("hc", "1");
        payload.addProperty("requestId", requestId);
        payload.addProperty("rs", "SU");
        return dmt("SU", "00", "OTP sent to " + t.sender.mobile, payload);
    }

    /**
     * Checks the sender's OTP and refunds the transfer: its amount goes back to the agent's
     * wallet and the transfer can't be refunded again.
     */
    private Reply refundValidate(State.Agent agent, Request request) {
        Transfer t = refunds.get(request.param("requestId"));
        if (t == null || !t.agentLoginId.equals(agent.loginId)) {
            return dmt("FL", "OTPEXP", "The request has expired. Please start again.", null);
        }
        return refundWithSendersOtp(agent, t, request.param("otp"), (code, desc) -> dmt("FL", code, desc, null), done -> {
            refunds.remove(request.param("requestId"));
            return dmt("SU", "00", done, null);
        });
    }

    /**
     * The refund of DMT 2.0, RBL and Yes Bank: a wrong sender's OTP is refused (refused gets code
     * and message); else the transfer's amount comes back to the agent's wallet, the transfer
     * can't be refunded again, and refunded gets the message.
     */
    private Reply refundWithSendersOtp(State.Agent agent, Transfer t, String otp,
            BiFunction<String, String, Reply> refused, Function<String, Reply> refunded) {
        String sent = state.lastOtp(t.sender.mobile);
        if (sent == null || !sent.equals(otp)) {
            return refused.apply("OTP", "Invalid OTP. Please try again.");
        }
        t.status = "REFUNDED";
        t.refundedAt = new Date();
        agent.balance = agent.balance.add(t.amount);
        return refunded.apply("Rs. " + t.amount.toPlainString() + " refunded to your wallet");
    }

    // ---- PPI assistance: the agent pays a customer's PPI wallet balance out in cash, confirmed
    // with the OTP sent to the customer; the amount leaves the wallet and comes to the agent's ----

    /** PPI refunds waiting for the customer's OTP, by their reference ("ot"). */
    private final Map<String, Object[]> ppiRefunds = new ConcurrentHashMap<>();

    private void registerPpiRefund(Routes routes) {
        routes.on(Constants.QUADALIN_CORE_URL + "sn/refundInit/v1", r -> withAgent(r, agent -> ppiRefundInit(r)))
                .on(Constants.QUADALIN_CORE_URL + "sn/refundValidate/v1", r -> withAgent(r, agent -> ppiRefundValidate(agent, r)));
    }

    /** TakeRefundInit: checks the amount against the limits and the wallet, and sends the OTP ("RESEND" keeps the reference). */
    private Reply ppiRefundInit(Request request) {
        Sender sender = sender(request.param("smno"));
        if (sender == null) {
            return Reply.fl("SNE", "No PPI wallet is registered with this mobile number");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amt").trim());
        } catch (NumberFormatException e) {
            return Reply.fl("AMT", "Please enter a valid amount");
        }
        if (amount.compareTo(BigDecimal.valueOf(PPI_REFUND_MIN)) < 0 || amount.compareTo(BigDecimal.valueOf(PPI_REFUND_MAX)) > 0) {
            return Reply.fl("AMT", "The amount must be from Rs. " + PPI_REFUND_MIN + " to Rs. " + PPI_REFUND_MAX);
        }
        if (amount.compareTo(sender.ppiBalance) > 0) {
            return Reply.fl("BAL", "The customer's PPI wallet holds Rs. " + sender.ppiBalance.toPlainString());
        }
        String ot = request.param("ot");
        if (!"RESEND".equalsIgnoreCase(request.param("action")) || !ppiRefunds.containsKey(ot)) {
            ot = "PR" + ids.incrementAndGet();
            ppiRefunds.put(ot, new Object[] {sender, amount});
        }
        sendOtp(sender.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("smno", sender.mobile);
        payload.addProperty("ot", ot);
        payload.addProperty("otpAccType", "S");
        payload.addProperty("waitTime", "120000");
        payload.addProperty("waitDesc", "Enter the OTP sent to the customer's mobile " + sender.mobile);
        return Reply.su("OTP sent to " + sender.mobile, payload);
    }

    /** TakeRefValidate: the customer's OTP pays the amount out of the PPI wallet into the agent's. */
    private Reply ppiRefundValidate(State.Agent agent, Request request) {
        Object[] held = ppiRefunds.get(request.param("ot"));
        if (held == null || !((Sender) held[0]).mobile.equals(request.param("smno"))) {
            return Reply.fl("OTPEXP", "The request has expired. Please start again.");
        }
        Sender sender = (Sender) held[0];
        BigDecimal amount = (BigDecimal) held[1];
        String sent = state.lastOtp(sender.mobile);
        if (sent == null || !sent.equals(request.param("otp"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        ppiRefunds.remove(request.param("ot"));
        sender.ppiBalance = sender.ppiBalance.subtract(amount);
        agent.balance = agent.balance.add(amount);
        JsonObject payload = new JsonObject();
        payload.addProperty("amt", amount.toPlainString());
        return Reply.su("Pay Rs. " + amount.toPlainString() + " to the customer in cash. The amount is added to your wallet.", payload);
    }

    // ---- RBL transfers: JSON requests {"requestFor", "remitterMobileNo" ...}, the
    // usual envelope (responseStatus, responseCode, responseDesc, payload) ----

    private void registerRbl(Routes routes) {
        routes.on(Constants.RBL_HOME_INIT, r -> withAgent(r, agent -> rblHome()))
                .on(Constants.RBL_DMT_AGENT_BAL, r -> withAgent(r, this::rblBalance))
                .on(Constants.RBL_DMT_SENDER_LOGIN, r -> withAgent(r, agent -> rblSenderSearch(r.param("remitterMobileNo"))))
                .on(Constants.RBL_DMT_TRANS_INIT, r -> withAgent(r, agent -> rblTransferInit(agent, r)))
                .on(Constants.RBL_DMT_TRANS_FINAL, r -> withAgent(r, agent -> rblTransferFinal(agent, r)))
                .on(Constants.RBL_DMT_FETCH_FAV_SENDERS, r -> withAgent(r, agent -> rblFavourite(r)))
                .on(Constants.RBL_DMT_BENE_BANK_VERIFY, r -> withAgent(r, agent -> rblBeneBankVerify(agent, r)))
                .on(Constants.RBL_DMT_REFUND_API, r -> withAgent(r, agent -> rblEligibleRefunds(agent, r.param("remitterMobileNo"))))
                .on(Constants.RBL_DMT_REFUND_INIT_OTP_API, r -> withAgent(r, agent -> rblRefundInit(agent, r.param("rblTransactionId"))))
                .on(Constants.RBL_DMT_REFUND_CONFIRM_OTP_API, r -> withAgent(r, agent -> rblRefundConfirm(agent, r)));
    }

    /** The agent's failed RBL transfer with this id (or bank reference), else null. */
    private Transfer failedRbl(State.Agent agent, String id) {
        for (Transfer t : transfers.values()) {
            if ((t.txnId.equals(id) || t.rrn.equals(id)) && t.agentLoginId.equals(agent.loginId)
                    && "RBL".equals(t.channel) && "FAILED".equals(t.status)) {
                return t;
            }
        }
        return null;
    }

    /** RBLRefundTransResponse: the sender's RBL transfers that failed, which the sender ledger offers to refund. */
    private Reply rblEligibleRefunds(State.Agent agent, String mobile) {
        Sender sender = sender(mobile);
        if (sender == null) {
            return Reply.fl("SNE", "Remitter not registered");
        }
        JsonArray list = new JsonArray();
        for (Transfer t : transfers.values()) {
            if (t.sender == sender && failedRbl(agent, t.txnId) == t) {
                JsonObject item = new JsonObject();
                item.addProperty("beneAccountNo", t.bene.acc);
                item.addProperty("beneName", t.bene.name);
                item.addProperty("ifsc", t.bene.ifsc);
                item.addProperty("rblBankTransactionId", t.rrn);
                item.addProperty("remittanceAmount", t.amount.toPlainString());
                item.addProperty("remittanceId", t.txnId);
                item.addProperty("remittanceMode", t.mode);
                item.addProperty("remittanceRemarks", "Failed at the beneficiary bank");
                item.addProperty("remittanceStatus", "FAILED");
                item.addProperty("remitterMobileNo", sender.mobile);
                item.addProperty("remitterName", sender.name);
                item.addProperty("respBankRefNo", t.rrn);
                item.addProperty("spiceTid", t.txnId);
                item.addProperty("transDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(t.time));
                item.addProperty("transId", t.txnId);
                item.addProperty("transTime", new SimpleDateFormat("HH:mm", Locale.ROOT).format(t.time));
                list.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("senderBalance", sender.monthlyLimit().subtract(sender.used).toPlainString());
        payload.add("eligibleTrans", list);
        return Reply.su(payload);
    }

    /** Sends the refund OTP to the sender of the failed RBL transfer (by its bank transaction id). */
    private Reply rblRefundInit(State.Agent agent, String rblTransactionId) {
        Transfer t = failedRbl(agent, rblTransactionId);
        if (t == null) {
            return Reply.fl("REF", "This transaction is not eligible for refund");
        }
        sendOtp(t.sender.mobile);
        return Reply.su("OTP sent to " + t.sender.mobile, null);
    }

    /** The sender's OTP refunds the failed RBL transfer (remittanceId): its amount comes back to the agent's wallet. */
    private Reply rblRefundConfirm(State.Agent agent, Request request) {
        Transfer t = failedRbl(agent, request.param("remittanceId"));
        if (t == null) {
            return Reply.fl("REF", "This transaction is not eligible for refund");
        }
        return refundWithSendersOtp(agent, t, request.param("verficationcode"), Reply::fl, done -> Reply.su(done, null));
    }

    /**
     * RBL's add beneficiary: the bank verifies the account (the agent pays the verification
     * charge) and the beneficiary joins the remitter's list under the name the bank holds.
     */
    private Reply rblBeneBankVerify(State.Agent agent, Request request) {
        Sender sender = sender(request.param("remitterMobileNo"));
        if (sender == null) {
            return Reply.fl("SNE", "Remitter not registered");
        }
        String acc = request.param("beneAccountNo").trim();
        String ifsc = request.param("ifsc").trim();
        String name = request.param("beneName").trim();
        Reply refused = newBeneRefusal(sender, acc, ifsc, name);
        if (refused != null) {
            return refused;
        }
        return chargedAccountCheck(agent, acc, ifsc, Reply::fl, holder -> {
            Bene bene = addBene(sender, holder == null ? name : holder, acc, ifsc);
            bene.verified = true;
            JsonObject payload = new JsonObject();
            payload.addProperty("beneId", bene.beneId);
            payload.addProperty("beneName", bene.name);
            payload.addProperty("beneAccountNo", bene.acc);
            payload.addProperty("ifsc", bene.ifsc);
            return Reply.su(payload);
        });
    }

    private Reply rblHome() {
        JsonArray details = new JsonArray();
        String[][] values = {{"rblBcAgentId", "RBLBC1001"}, {"rbl_min_limit", "100"},
                {"rblBeneVeriMsg", "Rs. " + VERIFY_CHARGES + " is charged to verify an account"}, {"rblBeneVeriMsg1", ""},
                {"rbl_bene_invoice", "N"}, {"rblTnCUrl", ""}};
        for (String[] kv : values) {
            JsonObject item = new JsonObject();
            item.addProperty("key", kv[0]);
            item.addProperty("value", kv[1]);
            details.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("details", details);
        return Reply.su(payload);
    }

    private Reply rblBalance(State.Agent agent) {
        JsonObject payload = new JsonObject();
        payload.addProperty("agentBal", agent.balance.toPlainString());
        payload.addProperty("totalBalance", agent.balance.toPlainString());
        payload.addProperty("settlementBalance", agent.balance.toPlainString());
        return Reply.su(payload);
    }

    /** RBLLoginResponse: the remitter and beneficiaries; an unknown number gets code "SNE". */
    private Reply rblSenderSearch(String mobile) {
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fl("MOB", "Please enter a valid mobile number");
        }
        Sender sender = bankSender(mobile, "RBL");
        if (sender == null || !sender.banks.get("RBL")) {
            boolean waiting = sender != null;
            JsonObject body = Reply.envelope("SU", waiting ? "SNV" : "SNE", waiting ? "Remitter not verified" : "Remitter not registered");
            JsonObject payload = new JsonObject();
            JsonObject remitter = new JsonObject();
            remitter.addProperty("remitterId", waiting ? sender.sid : "");
            remitter.addProperty("remitterMobileNo", mobile);
            payload.add("remitterDetails", remitter);
            body.add("payload", payload);
            return Reply.json(body);
        }
        return Reply.su(rblSenderPayload(sender));
    }

    private JsonObject rblSenderPayload(Sender sender) {
        BigDecimal left = sender.monthlyLimit().subtract(sender.used).max(BigDecimal.ZERO);
        JsonObject remitter = new JsonObject();
        remitter.addProperty("remitterId", sender.sid);
        remitter.addProperty("remitterMobileNo", sender.mobile);
        remitter.addProperty("remittername", sender.name);
        remitter.addProperty("remitteraddress1", sender.address);
        remitter.addProperty("pincode", sender.pincode);
        remitter.addProperty("cityname", sender.city);
        remitter.addProperty("state", sender.stateName);
        remitter.addProperty("limit", sender.monthlyLimit().toPlainString());
        remitter.addProperty("remaininglimit", left.toPlainString());
        remitter.addProperty("consumedLimit", sender.used.toPlainString());
        remitter.addProperty("kycstatus", sender.kyc ? "KYC" : "NON-KYC");
        remitter.addProperty("remitterWalletType", sender.kyc ? "KYC" : "NON-KYC");
        remitter.addProperty("remitterstatus", "ACTIVE");
        remitter.addProperty("kycremarks", "");
        remitter.addProperty("isFav", sender.favourite ? "TRUE" : "FALSE");
        JsonArray benes = new JsonArray();
        for (Bene bene : sender.benes) {
            if (!bene.active) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("beneId", bene.beneId);
            b.addProperty("beneName", bene.name);
            b.addProperty("beneAccountNo", bene.acc);
            b.addProperty("ifsc", bene.ifsc);
            b.addProperty("bankName", bankName(bene.ifsc));
            b.addProperty("beneBankVerifiedStatus", bene.verified ? "1" : "0");
            b.addProperty("beneBankVerifiedName", bene.verified ? bene.name : "");
            b.addProperty("beneImpsStatus", "1");
            b.addProperty("beneficiaryStatus", "1");
            b.addProperty("beneMobileNumber", "");
            b.addProperty("beneEmail", "");
            benes.add(b);
        }
        JsonObject payload = new JsonObject();
        payload.add("remitterDetails", remitter);
        payload.add("beneDetails", benes);
        return payload;
    }

    /** Checks the limits and the agent's balance, and holds the transfer for the final step. */
    private Reply rblTransferInit(State.Agent agent, Request request) {
        Sender sender = senderById(request.param("remitterId"));
        Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null || !bene.active) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount").trim());
        } catch (NumberFormatException e) {
            return Reply.fl("AMT", "Please enter a valid amount");
        }
        if (amount.compareTo(new BigDecimal("100")) < 0) {
            return Reply.fl("AMT", "The minimum amount is Rs. 100");
        }
        if (amount.compareTo(PER_TXN_LIMIT) > 0) {
            return Reply.fl("AMT", "The maximum amount per transfer is Rs. " + PER_TXN_LIMIT.toPlainString());
        }
        if (sender.rblUsed.add(amount).compareTo(sender.monthlyLimit()) > 0) {
            // Code 040: the app offers to send the transfer through Yes Bank instead.
            return Reply.fl("040", "The remitter's monthly limit with RBL is used up. Send through Yes Bank?");
        }
        if (sender.used.add(amount).compareTo(sender.monthlyLimit()) > 0) {
            return Reply.fl("LMT", "The remitter's monthly limit is used up");
        }
        if (agent.balance.compareTo(amount.add(CHARGES)) < 0) {
            return Reply.fl("BAL", "Insufficient balance in your wallet");
        }
        String mode = request.param("remitteMode").isEmpty() ? "IMPS" : request.param("remitteMode");
        Transfer transfer = new Transfer("RB" + ids.incrementAndGet(), agent.loginId, sender, bene, amount, mode, "RBL");
        transfers.put(transfer.txnId, transfer);
        JsonObject payload = new JsonObject();
        payload.addProperty("transId", transfer.txnId);
        payload.addProperty("amount", amount.toPlainString());
        payload.addProperty("charges", CHARGES.toPlainString());
        payload.addProperty("netCharges", CHARGES.toPlainString());
        payload.addProperty("totalAmount", amount.add(CHARGES).toPlainString());
        payload.addProperty("cb", "0.00");
        payload.addProperty("vflag", "N");
        return Reply.su("Please confirm the transfer", payload);
    }

    /** RBLTransactionResponse: status SU with code "S00" when the money went, FL when refused. */
    private Reply rblTransferFinal(State.Agent agent, Request request) {
        Transfer t = held(agent, request.param("transId"), "RBL");
        if (t == null) {
            return Reply.fl("TXN", "Transaction not found");
        }
        if (agent.balance.compareTo(t.amount.add(CHARGES)) < 0) {
            return Reply.fl("BAL", "Insufficient balance in your wallet");
        }
        boolean ok = send(agent, t);
        if (ok) {
            t.sender.rblUsed = t.sender.rblUsed.add(t.amount);
        }
        JsonObject leg = new JsonObject();
        leg.addProperty("amount", t.amount.toPlainString());
        leg.addProperty("bankRrn", t.rrn);
        leg.addProperty("dateTime", now());
        leg.addProperty("remittanceId", t.txnId + "-1");
        leg.addProperty("remitteMode", t.mode);
        leg.addProperty("remitteStatus", ok ? "SUCCESS" : "FAILED");
        leg.addProperty("statusDesc", ok ? "Success" : "Failed at the beneficiary bank");
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject payload = new JsonObject();
        payload.addProperty("transId", t.txnId);
        payload.addProperty("amount", t.amount.toPlainString());
        payload.addProperty("charges", CHARGES.toPlainString());
        payload.addProperty("totalAmount", t.amount.add(CHARGES).toPlainString());
        payload.addProperty("beneName", t.bene.name);
        payload.addProperty("beneAccountNo", t.bene.acc);
        payload.addProperty("beneBankName", t.bene.name);
        payload.addProperty("ifsc", t.bene.ifsc);
        payload.addProperty("remitteMode", t.mode);
        payload.addProperty("remitterName", t.sender.name);
        payload.addProperty("remitterMobileNo", t.sender.mobile);
        payload.addProperty("dateTime", now());
        payload.addProperty("gstNumber", "");
        payload.addProperty("lineData", "");
        payload.addProperty("remarks", ok ? "Success" : "Failed");
        payload.addProperty("refundStatus", ok ? "N" : "Y");
        payload.addProperty("moduleCode", "RBL");
        payload.add("transDtls", legs);
        JsonObject body = Reply.envelope(ok ? "SU" : "FL", ok ? "S00" : "F01", ok ? "Money transferred" : "Transaction failed");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** ADD or REMOVE the remitter from the agent's favourites. */
    private Reply rblFavourite(Request request) {
        Sender sender = sender(request.param("remitterMobileNo"));
        if (sender == null) {
            return Reply.fl("SNE", "Remitter not registered");
        }
        sender.favourite = !"REMOVE".equalsIgnoreCase(request.param("action"));
        return Reply.su(sender.favourite ? "Added to favourites" : "Removed from favourites", new JsonObject());
    }

    // ---- Yes Bank transfers through the RKB channel: form-like JSON requests
    // {"senderMobile", "senderId", "beneId" ...}; the transfer answers carry their fields beside
    // the envelope, as the app's RKB models read them ----

    private void registerYbl(Routes routes) {
        String rkb = Constants.YBL_RKB_CORE_URL;
        routes.on(rkb + "ep/ybl/init/v1", r -> withAgent(r, agent -> yblInit()))
                .on(Constants.YBL_INIT, r -> withAgent(r, agent -> yblInit()))
                .on(Constants.YBL_SENDER_LOGIN, r -> withAgent(r, agent -> yblModuleSender(r.param("senderMobile"))))
                .on(Constants.YBL_CORE_URL + "trans/initiateReq/v1", r -> withAgent(r, agent -> yblModuleTransferInit(agent, r)))
                .on(Constants.YBL_RKB_SENDER_LOGIN, r -> withAgent(r, agent -> yblSenderSearch(r.param("senderMobile"))))
                .on(rkb + "transInit/v1", r -> withAgent(r, agent -> yblTransferInit(agent, r, senderById(r.param("senderId")))))
                .on(rkb + "MoneyTrans/v1", r -> withAgent(r, agent -> yblTransferFinal(agent, r)))
                .on(Constants.FETCH_IFSC_DETAILS, r -> withAgent(r, agent -> yblIfscDetails(r.param("bankIfsc"))))
                .on(Constants.YBL_SENDER_ADD_BENE, r -> withAgent(r, agent -> yblAddBene(r)))
                .on(Constants.YBL_VERIFY_OTP, r -> withAgent(r, agent -> yblVerifyOtp(r)))
                .on(Constants.YBL_SENDER_BENE_VERIFY, r -> withAgent(r, agent -> yblBeneVerify(agent, r)))
                .on(Constants.YBL_RKB_HISTORY, r -> withAgent(r, agent -> yblSenderLedger(agent, r)))
                .on(Constants.YBL_RKB_SENDER_HISTORY, r -> withAgent(r, agent -> yblEligibleRefunds(agent, r)))
                .on(Constants.YBL_RKB_SENDER_REFUND_AMOUNT, r -> withAgent(r, agent -> yblRefundInit(agent, r)))
                .on(Constants.YBL_RKB_SENDER_REFUND_FINAL, r -> withAgent(r, agent -> yblRefundConfirm(agent, r)))
                .on(rkb + "outage/bank/*", r -> withAgent(r, agent -> bankOutage(r.param("ifsc"))))
                .on(Constants.OUTAGE_URL + "notifications/*", r -> outageNotices());
    }

    /** OutageNoti for a module's outage banner: the stand-in knows no outage, so it has no message. */
    private static Reply outageNotices() {
        JsonObject body = new JsonObject();
        body.add("msg", new JsonArray());
        return Reply.json(body);
    }

    /** OutageBank for the beneficiary's bank: "s"/"fs" "0" would mark an outage; the stand-in knows none. */
    private static Reply bankOutage(String ifsc) {
        JsonObject body = new JsonObject();
        body.addProperty("s", "1");
        body.addProperty("fs", "1");
        body.addProperty("messsage", ifsc == null || ifsc.isEmpty() ? "" : "No outage reported for " + ifsc.substring(0, Math.min(4, ifsc.length())));
        return Reply.json(body);
    }

    /** Why RBL or Yes Bank can't add this beneficiary to the sender's list, or null when it can. */
    private static Reply newBeneRefusal(Sender sender, String acc, String ifsc, String name) {
        if (acc.isEmpty() || name.isEmpty() || !validIfsc(ifsc)) {
            return Reply.fl("BENE", "Please enter the beneficiary's name, account number and a valid IFSC");
        }
        for (Bene bene : sender.benes) {
            if (bene.active && bene.acc.equals(acc) && bene.ifsc.equalsIgnoreCase(ifsc)) {
                return Reply.fl("DUP", "This beneficiary is already added");
            }
        }
        return null;
    }

    /** The branch of an IFSC, as the Yes Bank add-beneficiary form reads it. */
    private static Reply yblIfscDetails(String ifsc) {
        if (!validIfsc(ifsc)) {
            return Reply.fl("IFSC", "Invalid IFSC code");
        }
        String code = ifsc.toUpperCase(Locale.ROOT);
        JsonObject payload = new JsonObject();
        payload.addProperty("bankName", bankName(code));
        payload.addProperty("bankBranch", "Branch " + code.substring(5));
        payload.addProperty("bankCity", "New Delhi");
        payload.addProperty("bankState", "Delhi");
        payload.addProperty("bankAddress", "Main Road, Branch " + code.substring(5));
        return Reply.su(payload);
    }

    /**
     * The Yes Bank module's add beneficiary: the fields are checked and an OTP goes to the
     * sender; the payload's beneId and verifyCode come back with it to {@link #yblVerifyOtp}.
     */
    private Reply yblAddBene(Request request) {
        Sender sender = sender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        String acc = request.param("beneAccNo").trim();
        String ifsc = request.param("bankIfsc").trim();
        String name = request.param("beneName").trim();
        Reply refused = newBeneRefusal(sender, acc, ifsc, name);
        if (refused != null) {
            return refused;
        }
        Pending p = newPending("YBL_BENE_ADD", sender, new Bene("B" + ids.incrementAndGet(), name, acc, ifsc.toUpperCase(Locale.ROOT)), null);
        JsonObject payload = new JsonObject();
        payload.addProperty("beneId", p.bene.beneId);
        payload.addProperty("verifyCode", p.id);
        return Reply.su("OTP sent to " + sender.mobile, payload);
    }

    /** The OTP sent by {@link #yblAddBene}: when right, the beneficiary joins the sender's list. */
    private Reply yblVerifyOtp(Request request) {
        if ("SV".equals(request.param("reqFor"))) {
            return BankSenderPart.current.yblVerifySender(request);
        }
        Pending p = pending.get(request.param("verifyCode"));
        if (p == null || !p.purpose.equals("YBL_BENE_ADD") || !p.bene.beneId.equals(request.param("beneId"))
                || !p.sender.mobile.equals(request.param("senderMobile"))) {
            return Reply.fl("OTPEXP", "The request has expired. Please start again.");
        }
        String sent = state.lastOtp(p.sender.mobile);
        if (sent == null || !sent.equals(request.param("otp"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        pending.remove(p.id);
        p.sender.benes.add(p.bene);
        return Reply.su("Beneficiary added", new JsonObject());
    }

    /**
     * The Yes Bank account check of a beneficiary (YBLBeneTransactionModel): the agent pays the
     * verification charge and the bank gives the account holder's name.
     */
    private Reply yblBeneVerify(State.Agent agent, Request request) {
        Sender sender = sender(request.param("senderMobile"));
        Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null || !bene.acc.equals(request.param("beneAccNo").trim())) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        return chargedAccountCheck(agent, bene.acc, bene.ifsc, Reply::fl, holder -> {
            bene.verified = true;
            String txnId = "YV" + ids.incrementAndGet();
            JsonObject update = new JsonObject();
            update.addProperty("beneAccNo", bene.acc);
            update.addProperty("remittId", txnId);
            update.addProperty("transType", "IMPS");
            update.addProperty("slotAmount", "1");
            update.addProperty("status", "SUCCESS");
            update.addProperty("remark", "Account verified");
            JsonArray updates = new JsonArray();
            updates.add(update);
            JsonObject payload = new JsonObject();
            payload.add("transupdate", updates);
            payload.addProperty("verifiedBeneName", holder == null ? bene.name.toUpperCase(Locale.ROOT) : holder);
            payload.addProperty("senderMobileNo", sender.mobile);
            payload.addProperty("senderName", sender.name);
            payload.addProperty("beneName", bene.name);
            payload.addProperty("beneIfsc", bene.ifsc);
            payload.addProperty("beneAccNo", bene.acc);
            payload.addProperty("gstNumber", GST_NUMBER);
            payload.addProperty("amount", "0");
            payload.addProperty("charges", VERIFY_CHARGES.toPlainString());
            payload.addProperty("totAmount", VERIFY_CHARGES.toPlainString());
            payload.addProperty("transId", txnId);
            payload.addProperty("transMode", "IMPS");
            payload.addProperty("transDate", now());
            return Reply.su("Account verified", payload);
        });
    }

    /** The agent's Yes Bank transfers of the sender ("senderMobile") made from "fromDate" to "toDate" (dd-MM-yyyy, either end open), newest first. */
    private List<Transfer> yblTransfersOf(State.Agent agent, Request request) {
        String from = sortableDay(request.param("fromDate"));
        String to = request.param("toDate").isEmpty() ? "99999999" : sortableDay(request.param("toDate"));
        List<Transfer> list = new ArrayList<>();
        for (Transfer t : transfers.values()) {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(t.time);
            if (t.agentLoginId.equals(agent.loginId) && "YBL".equals(t.channel) && !"INIT".equals(t.status)
                    && t.sender.mobile.equals(request.param("senderMobile")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                list.add(t);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    /** A dd-MM-yyyy day as yyyyMMdd, which sorts as the days do; "" for anything else. */
    private static String sortableDay(String day) {
        return day.matches("\\d{2}-\\d{2}-\\d{4}") ? day.substring(6) + day.substring(3, 5) + day.substring(0, 2) : "";
    }

    /** RKBYBLHistorySenderModel: the Yes Bank sender ledger's transactions ("agentLedger"), all in one batch. */
    private Reply yblSenderLedger(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        for (Transfer t : yblTransfersOf(agent, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("sn", t.sender.name);
            item.addProperty("senderMobile", t.sender.mobile);
            item.addProperty("beneName", t.bene.name);
            item.addProperty("beneAccont", t.bene.acc);
            item.addProperty("bankIfscCode", t.bene.ifsc);
            item.addProperty("remitteMode", t.mode);
            item.addProperty("transDate", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT).format(t.time));
            item.addProperty("transId", t.txnId);
            item.addProperty("amount", t.amount.toPlainString());
            item.addProperty("remittanceStatus", t.status);
            item.addProperty("remittanceId", t.txnId + "-1");
            item.addProperty("bankRrn", t.rrn);
            item.addProperty("remittanceRemarks", "FAILED".equals(t.status) ? "Failed at the beneficiary bank" : "");
            list.add(item);
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("batchSize", String.valueOf(list.size()));
        body.addProperty("eof", "true");
        body.add("agentLedger", list);
        return Reply.json(body);
    }

    /** RefundTrnModel: the sender's failed Yes Bank transfers ("eligibleTrans"), which the ledger's second tab offers to refund. */
    private Reply yblEligibleRefunds(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        for (Transfer t : yblTransfersOf(agent, request)) {
            if ("FAILED".equals(t.status)) {
                JsonObject item = new JsonObject();
                item.addProperty("yesBankTransId", t.rrn);
                item.addProperty("transDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(t.time));
                item.addProperty("transTime", new SimpleDateFormat("HH:mm", Locale.ROOT).format(t.time));
                item.addProperty("remittanceId", t.txnId + "-1");
                item.addProperty("transId", t.txnId);
                item.addProperty("remittanceStatus", t.status);
                item.addProperty("remittanceAmount", t.amount.toPlainString());
                item.addProperty("respBankRefNo", t.rrn);
                item.addProperty("spiceTid", t.txnId);
                item.addProperty("beneName", t.bene.name);
                item.addProperty("beneIfscCode", t.bene.ifsc);
                item.addProperty("beneAccountNo", t.bene.acc);
                item.addProperty("remittanceMode", t.mode);
                item.addProperty("senderName", t.sender.name);
                item.addProperty("senderMobileNo", t.sender.mobile);
                item.addProperty("remittanceRemarks", "Failed at the beneficiary bank");
                list.add(item);
            }
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("eligibleTrans", list);
        return Reply.json(body);
    }

    /** Sends the refund OTP to the sender of the agent's failed Yes Bank transfer ("transId"); the "requestId" comes back with the OTP. */
    private Reply yblRefundInit(State.Agent agent, Request request) {
        Transfer t = transfers.get(request.param("transId"));
        if (t == null || !t.agentLoginId.equals(agent.loginId) || !"YBL".equals(t.channel) || !"FAILED".equals(t.status)) {
            return Reply.fl("REF", "This transaction is not eligible for refund");
        }
        String requestId = "RF" + ids.incrementAndGet();
        refunds.put(requestId, t);
        sendOtp(t.sender.mobile);
        JsonObject body = Reply.envelope("SU", "00", "OTP sent to " + t.sender.mobile);
        body.addProperty("requestId", requestId);
        return Reply.json(body);
    }

    /** The sender's OTP ("verificationCode") refunds the transfer of "requestId": its amount comes back to the agent's wallet. */
    private Reply yblRefundConfirm(State.Agent agent, Request request) {
        Transfer t = refunds.get(request.param("requestId"));
        if (t == null || !t.agentLoginId.equals(agent.loginId) || !t.txnId.equals(request.param("transId"))) {
            return Reply.fl("OTPEXP", "The request has expired. Please start again.");
        }
        return refundWithSendersOtp(agent, t, request.param("verificationCode"), Reply::fl, done -> {
            refunds.remove(request.param("requestId"));
            return Reply.su(done, null);
        });
    }

    private Reply yblInit() {
        JsonObject payload = new JsonObject();
        payload.addProperty("yblMinTxnAmt", "100");
        // The notice before a sender's KYC upgrade, and the RKB sender screen's KYC offer ("heading|button", "title|note|later").
        payload.addProperty("rbiMssg", "As the RBI requires, the sender's KYC is verified with the sender's Aadhaar to raise the monthly limit.");
        payload.addProperty("kycHeading", "Raise the sender's monthly limit|Do eKYC");
        payload.addProperty("kycNote", "Sender eKYC|An eKYC with the OTP sent to the sender's Aadhaar mobile raises the monthly limit to Rs. " + MONTHLY_LIMIT_KYC.toPlainString() + ".|Do it later");
        // The RKB sender eKYC's number types ("label#type|...") and fingerprint devices ("name#type#code|...").
        payload.addProperty("aadharType", "Aadhaar Number#A|Virtual ID#V");
        payload.addProperty("bioDevices", "Mantra#MANTRA#1|Morpho#MORPHO#2");
        payload.addProperty("rbiMandateFlag", "");
        payload.addProperty("rbiMandateTargetPt", "");
        payload.addProperty("beneVeriMsg1", "Rs. " + VERIFY_CHARGES + " is charged to verify an account");
        payload.addProperty("beneVeriMsg2", "Do you want to verify the beneficiary's bank account?");
        payload.addProperty("v", "1");
        return Reply.su(payload);
    }

    /** RBKYBLSenderSearchModel: the sender and beneficiaries; an unknown number gets code "SNE". */
    private Reply yblSenderSearch(String mobile) {
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fl("MOB", "Please enter a valid mobile number");
        }
        Sender sender = bankSender(mobile, "YBL");
        JsonObject payload = new JsonObject();
        payload.addProperty("senderMobile", mobile);
        if (sender == null || !sender.banks.get("YBL")) {
            JsonObject body = Reply.envelope("SU", "SNE", "Sender not registered");
            body.add("payload", payload);
            return Reply.json(body);
        }
        BigDecimal left = sender.monthlyLimit().subtract(sender.used).max(BigDecimal.ZERO);
        payload.addProperty("sn", sender.name);
        payload.addProperty("senderId", sender.sid);
        payload.addProperty("remitterStatus", "1");
        payload.addProperty("kycStatus", sender.kyc ? "Y" : "N");
        payload.addProperty("kycMode", "EKYC");
        payload.addProperty("kycDesc", sender.kyc ? "VERIFIED" : "PENDING");
        payload.addProperty("senderWalletType", sender.kyc ? "KYC" : "NON-KYC");
        payload.addProperty("eup", "N");
        payload.addProperty("monthlyLimit", sender.monthlyLimit().toPlainString());
        payload.addProperty("aviableLimit", left.toPlainString());
        payload.addProperty("transactionDone", sender.used.toPlainString());
        payload.addProperty("isFav", sender.favourite ? "Y" : "N");
        payload.addProperty("kycPromptFlag", "N");
        JsonArray benes = new JsonArray();
        for (Bene bene : sender.benes) {
            JsonObject b = new JsonObject();
            b.addProperty("beneid", bene.beneId);
            b.addProperty("beneName", bene.name);
            b.addProperty("accountNumber", bene.acc);
            b.addProperty("ifscode", bene.ifsc);
            b.addProperty("bank", bankName(bene.ifsc));
            b.addProperty("beneBankName", bene.name);
            b.addProperty("beneActiveDeactiveStatus", bene.active ? "1" : "0");
            b.addProperty("beneStatus", bene.otpConfirmed ? "1" : "0");
            b.addProperty("beneBankValidateStatus", bene.verified ? "1" : "0");
            b.addProperty("impsStatus", "1");
            b.addProperty("beneMobileNumber", "");
            b.addProperty("beneEmailid", "");
            benes.add(b);
        }
        payload.add("beneDetails", benes);
        return Reply.su(payload);
    }

    /**
     * YBLSenderSearchModel of the Yes Bank module (the dashboard's Yes Bank tile): the sender and
     * the beneficiaries; an unknown number gets code "SNE".
     */
    private Reply yblModuleSender(String mobile) {
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fl("MOB", "Please enter a valid mobile number");
        }
        Sender sender = bankSender(mobile, "YBL");
        JsonObject details = new JsonObject();
        details.addProperty("senderMobile", mobile);
        JsonObject payload = new JsonObject();
        payload.add("senderDetails", details);
        if (sender == null || !sender.banks.get("YBL")) {
            JsonObject body = Reply.envelope("SU", sender == null ? "SNE" : "SNV", sender == null ? "Sender not registered" : "Sender not verified");
            body.add("payload", payload);
            return Reply.json(body);
        }
        details.addProperty("senderId", sender.sid);
        details.addProperty("senderName", sender.name);
        details.addProperty("senderWalletType", sender.kyc ? "KYC" : "NON-KYC");
        details.addProperty("kycStatus", sender.kyc ? "VERIFIED" : "NA");
        details.addProperty("kycMode", "");
        details.addProperty("kycDesc", sender.kyc ? "KYC" : "NON-KYC");
        details.addProperty("monTfLimitLeft", sender.monthlyLimit().subtract(sender.used).max(BigDecimal.ZERO).toPlainString());
        details.addProperty("monTfFixedLimit", sender.monthlyLimit().toPlainString());
        details.addProperty("panCardStatus", "N");
        details.addProperty("senderDocRejectFlag", "N");
        JsonArray benes = new JsonArray();
        for (Bene bene : sender.benes) {
            JsonObject b = new JsonObject();
            b.addProperty("beneid", bene.beneId);
            b.addProperty("beneName", bene.name);
            b.addProperty("accountNumber", bene.acc);
            b.addProperty("ifscode", bene.ifsc);
            b.addProperty("bank", bankName(bene.ifsc));
            b.addProperty("beneBankName", bene.name);
            b.addProperty("bankName", bankName(bene.ifsc));
            b.addProperty("beneActiveDeactiveStatus", bene.active ? "1" : "0");
            b.addProperty("beneStatus", "1");
            b.addProperty("beneBankValidateStatus", bene.verified ? "1" : "0");
            b.addProperty("impsStatus", "1");
            b.addProperty("beneMobileNumber", "");
            b.addProperty("beneSource", "YBL");
            b.addProperty("isBeneVerified", String.valueOf(bene.verified));
            b.addProperty("otpVerified", "true");
            benes.add(b);
        }
        payload.add("beneDetails", benes);
        payload.addProperty("favourite", sender.favourite ? "Y" : "N");
        return Reply.su(payload);
    }

    /**
     * The Yes Bank module's transfer request (by the sender's mobile): checked and held as the
     * RKB one is, for the same MoneyTrans; the ids in the payload, the sums beside the envelope
     * for the confirmation sheet.
     */
    private Reply yblModuleTransferInit(State.Agent agent, Request request) {
        Sender sender = sender(request.param("senderMobile"));
        JsonObject body = sender == null ? Reply.envelope("FL", "SNE", "Sender not registered")
                : yblTransferInit(agent, request, sender).body.getAsJsonObject();
        if ("SU".equals(body.get("responseStatus").getAsString())) {
            JsonObject payload = new JsonObject();
            payload.addProperty("transId", body.get("transId").getAsString());
            payload.addProperty("seqId", "1");
            payload.addProperty("cb", "0.00");
            payload.addProperty("vFlag", "N");
            body.add("payload", payload);
        }
        return Reply.json(body);
    }

    /** Checks the limits and the agent's balance, and holds the transfer for MoneyTrans. */
    private Reply yblTransferInit(State.Agent agent, Request request, Sender sender) {
        Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null || !bene.active) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount").trim());
        } catch (NumberFormatException e) {
            return Reply.fl("AMT", "Please enter a valid amount");
        }
        if (amount.compareTo(new BigDecimal("100")) < 0 || amount.compareTo(PER_TXN_LIMIT) > 0) {
            return Reply.fl("AMT", "The amount must be from Rs. 100 to Rs. " + PER_TXN_LIMIT.toPlainString());
        }
        if (sender.used.add(amount).compareTo(sender.monthlyLimit()) > 0) {
            return Reply.fl("LMT", "The sender's monthly limit is used up");
        }
        if (agent.balance.compareTo(amount.add(CHARGES)) < 0) {
            return Reply.fl("BAL", "Insufficient balance in your wallet");
        }
        String mode = request.param("remittMode").isEmpty() ? "IMPS" : request.param("remittMode");
        Transfer transfer = new Transfer("YB" + ids.incrementAndGet(), agent.loginId, sender, bene, amount, mode, "YBL");
        transfers.put(transfer.txnId, transfer);
        JsonObject body = Reply.envelope("SU", "00", "Please confirm the transfer");
        body.addProperty("transId", transfer.txnId);
        body.addProperty("amount", amount.toPlainString());
        body.addProperty("charges", CHARGES.toPlainString());
        body.addProperty("totalAmount", amount.add(CHARGES).toPlainString());
        body.addProperty("cb", "0.00");
        body.addProperty("vFlag", "N");
        return Reply.json(body);
    }

    /** RKBYBLTransactionModel: status SU with code "S00" when the money went, FL when refused. */
    private Reply yblTransferFinal(State.Agent agent, Request request) {
        Transfer t = held(agent, request.param("transId"), "YBL");
        if (t == null) {
            return Reply.fl("TXN", "Transaction not found");
        }
        if (agent.balance.compareTo(t.amount.add(CHARGES)) < 0) {
            return Reply.fl("BAL", "Insufficient balance in your wallet");
        }
        boolean ok = send(agent, t);
        JsonObject leg = new JsonObject();
        leg.addProperty("amount", t.amount.toPlainString());
        leg.addProperty("remitteMode", t.mode);
        leg.addProperty("beneAccNo", t.bene.acc);
        leg.addProperty("remitteStatus", ok ? "SUCCESS" : "FAILED");
        leg.addProperty("remittanceId", t.txnId + "-1");
        leg.addProperty("bankRrn", t.rrn);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject body = Reply.envelope(ok ? "SU" : "FL", ok ? "S00" : "F01", ok ? "Money transferred" : "Transaction failed");
        body.addProperty("transId", t.txnId);
        body.addProperty("senderMobile", t.sender.mobile);
        body.addProperty("sn", t.sender.name);
        body.addProperty("beneName", t.bene.name);
        body.addProperty("beneAccont", t.bene.acc);
        body.addProperty("bankIfscCode", t.bene.ifsc);
        body.addProperty("remitteMode", t.mode);
        body.addProperty("amount", t.amount.toPlainString());
        body.addProperty("charges", CHARGES.toPlainString());
        body.addProperty("totalAmount", t.amount.add(CHARGES).toPlainString());
        body.addProperty("dateTime", now());
        body.addProperty("remarks", ok ? "Success" : "Failed");
        body.addProperty("refundStatus", ok ? "N" : "Y");
        body.addProperty("moduleCode", "YBL");
        body.addProperty("gstNumber", "");
        body.addProperty("lineData", "");
        body.add("transDtls", legs);
        return Reply.json(body);
    }

    // ---- The older wallet transfer: form requests {"senderMobile", "senderId",
    // "transId" ...}, the usual envelope (responseStatus, responseCode, responseDesc, payload) ----

    private void registerWallet(Routes routes) {
        routes.on(Constants.INIT_URL, r -> withAgent(r, agent -> walletInit(agent)))
                .on(Constants.SENDER_LOGIN, r -> withAgent(r, agent -> walletSenderLogin(r.param("senderMobile"))))
                .on(Constants.BENEFICIARY_LIST_URL, r -> withAgent(r, agent -> walletBeneList(r)))
                .on(Constants.TRANSC_CONF_ORL, r -> withAgent(r, agent -> walletTransferInit(agent, r)))
                .on(Constants.TRANSC_DO_ORL, r -> withAgent(r, agent -> walletTransferFinal(agent, r)))
                .on(Constants.NOMINEE_DETAILS_URL, r -> withAgent(r, agent -> walletNominee(agent, r)))
                .on(Constants.REGISTER_SENDER, r -> withAgent(r, agent -> walletRegister(r, true)))
                .on(Constants.REGISTER_SENDER_021, r -> withAgent(r, agent -> walletRegister(r, false)))
                .on(Constants.RESEND_OTP_DMT_REQUEST, r -> withAgent(r, agent -> walletSendOtp(r.param("senderMobile"), false)))
                .on(Constants.RESET_MPIN_DMT_REQUEST, r -> withAgent(r, agent -> walletSendOtp(r.param("senderMobile"), true)))
                .on(Constants.ADD_TO_FAVORITE, r -> withAgent(r, agent -> walletFavourite(r)))
                .on(Constants.DMT_MONTHLY_LIMIT, r -> withAgent(r, agent -> walletMonthlyLimit(r)))
                .on(Constants.DMT_VALIDATE_MONTHLY_LIMIT, r -> withAgent(r, agent -> walletValidateMonthlyLimit(r)))
                .on(Constants.BENE_SEARCH_API, r -> withAgent(r, agent -> walletBeneSearch(r)))
                .on(Constants.BENE_STATUS_CHANGE, r -> withAgent(r, agent -> walletBeneStatus(r)))
                .on(Constants.BENEFICIARY_ADDITION, r -> withAgent(r, agent -> walletBeneAddition(agent, r)))
                .on(Constants.SENDER_DETAIL_URL, r -> withAgent(r, agent -> walletImportList(r)))
                .on(Constants.IMPORT_BENE_DETAILS_URL, r -> withAgent(r, agent -> walletImport(r)))
                .on(Constants.GETALL_SENDER_DMT_REQUEST, r -> withAgent(r, this::walletAllSenders))
                .on(Constants.SESSION_DMT_REDIRECT, r -> withAgent(r, agent -> kycSessionRedirect(r)))
                .on(Constants.SESSION_DMT_LOGIN, r -> withAgent(r, agent -> kycSessionLogin(r)))
                .on(Constants.CORE_URL + "kyc/doc/upload/v1", r -> withAgent(r, agent -> kycUpload(r)))
                .on(Constants.QUADALIN_CORE_URL + "service/visibilty/v1", r -> withAgent(r, agent -> serviceVisibility(agent, r)))
                .on(Constants.QUADALIN_CORE_URL + "sender/bankVerfication/v1", r -> withAgent(r, agent -> walletSenderBank(r)))
                .on(Constants.CORE_URL_OTP_TEMP + "otp/req", r -> withAgent(r, agent -> activationOtp(r)))
                .on(Constants.CORE_URL_OTP_TEMP + "otp/validate", r -> withAgent(r, agent -> activate(r)))
                .on(Constants.DMT_CORE_URL_APIGEE + "bc/common/app/nu/agentFdtls/list/v1", r -> withAgent(r, agent -> walletFavourites()))
                .on(Constants.URL_AGENT_LEDGER, r -> withAgent(r, agent -> walletAgentLedger(agent, r)))
                .on(Constants.CORE_URL + "trans/ledger/fd", r -> withAgent(r, agent -> walletBankLedger(agent, r)))
                .on(Constants.CORE_URL_OTP_TEMP + "bc/ibl/common/fetchRefund/v1", r -> withAgent(r, agent -> walletRefunds(agent, r)))
                .on(Constants.CORE_URL_OTP_TEMP + "bc/ibl/refund/init", r -> withAgent(r, agent -> walletRefundInit(agent, r.param("tid"), "BCIBL")))
                .on(Constants.CORE_URL + "refund/initiate/fd", r -> withAgent(r, agent -> walletRefundInit(agent, r.param("transId"), "FN".equals(r.param("reqForModule")) ? "FINO" : "FEDERAL")))
                .on(Constants.CORE_URL_OTP_TEMP + "bc/ibl/final/refund/v1", r -> withAgent(r, agent -> walletRefund(agent, r.param("tid"), r.param("mhotp"), "BCIBL")))
                .on(Constants.CORE_URL + "final/sender/refund", r -> withAgent(r, agent -> walletRefund(agent, r.param("transId"), r.param("otp"), "FN".equals(r.param("reqForModule")) ? "FINO" : "FEDERAL")));
        // The monthly limits a sender may choose (the sender screen's limit change and the new
        // sender form, which starts at the bank's limit).
        state.homeFlag("min_threshhold_limit", String.valueOf(MIN_CHOSEN_LIMIT));
        state.homeFlag("max_threshhold_limit", MONTHLY_LIMIT.toPlainString());
        state.homeFlag("default_threshhold_limit", MONTHLY_LIMIT.toPlainString());
        // The sender screen's row for the sender's own bank account.
        state.homeFlag("sender_visibility", "Y");
    }

    /** The sender's own bank account: ADD or UPDATE keeps it, VIEW gives it (viewSenderDtls). */
    private Reply walletSenderBank(Request request) {
        Sender sender = senderById(request.param("senderId"));
        if (sender == null) {
            return Reply.fl("SID", "Sender not found");
        }
        if (!"VIEW".equals(request.param("action"))) {
            if (request.param("bankName").trim().isEmpty() || !request.param("accountNo").matches("[0-9]{9,18}") || !request.param("ifsc").matches("[A-Za-z]{4}0[A-Za-z0-9]{6}")) {
                return Reply.fl("BANK", "Please enter a valid bank, account number and IFSC");
            }
            sender.ownBank.put("bankName", request.param("bankName").trim());
            sender.ownBank.put("accountNo", request.param("accountNo"));
            sender.ownBank.put("ifsc", request.param("ifsc").toUpperCase(Locale.ROOT));
            sender.ownBank.put("logDateTime", now());
            return Reply.su("The bank account of " + sender.name + " is saved", null);
        }
        JsonArray details = new JsonArray();
        if (!sender.ownBank.isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty("senderId", sender.sid);
            sender.ownBank.forEach(d::addProperty);
            d.addProperty("status", "ACTIVE");
            details.add(d);
        }
        JsonObject payload = new JsonObject();
        payload.add("viewSenderDtls", details);
        return Reply.su(payload);
    }

    /** The sender activations waiting for the OTP sent to the sender, by otpId. */
    private final Map<String, Sender> activations = new ConcurrentHashMap<>();

    /** otp/req: an inactive sender's activation, which waits for the OTP sent to her (SEND, or RESEND of its otpId). */
    private Reply activationOtp(Request request) {
        Sender sender = senderById(request.param("senderId"));
        if (sender == null || sender.active) {
            return Reply.fl("SID", sender == null ? "Sender not found" : sender.name + " is already active");
        }
        String otpId = request.param("otpId");
        if (!"RESEND".equals(request.param("reqt")) || activations.get(otpId) != sender) {
            otpId = "AC" + ids.incrementAndGet();
        }
        activations.put(otpId, sender);
        sendOtp(sender.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("otpId", otpId);
        payload.addProperty("autoRead", "N");
        payload.addProperty("waitTime", "120000");
        payload.addProperty("waitDescription", "Enter the OTP sent to " + sender.mobile);
        return Reply.su("OTP sent to " + sender.mobile, payload);
    }

    /** otp/validate: the OTP (its SHA-256) of the activation under otpId activates the sender. */
    private Reply activate(Request request) {
        Sender sender = activations.get(request.param("otpId"));
        String otp = sender == null ? null : state.lastOtp(sender.mobile);
        if (otp == null || !State.sha256(otp).equals(request.param("hashOtp"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        activations.remove(request.param("otpId"));
        sender.active = true;
        return Reply.su(sender.name + " is active now", null);
    }

    /** InitResponse: the agent's DMT init that the transfer module shows and hands its senders. */
    private Reply walletInit(State.Agent agent) {
        JsonObject payload = new JsonObject();
        payload.addProperty("agentName", agent.name);
        payload.addProperty("agentMobileNo", agent.mobile);
        payload.addProperty("agentBal", agent.balance.toPlainString());
        return Reply.su(payload);
    }

    /**
     * SenderLoginResponse: the sender and limits (every module's sender search asks it). An unknown
     * number gets FL "020" and an OTP, whose seed and hash count come in the payload for the
     * registration.
     */
    private Reply walletSenderLogin(String mobile) {
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fl("MOB", "Please enter a valid mobile number");
        }
        Sender sender = sender(mobile);
        if (sender == null) {
            JsonObject body = Reply.envelope("FL", "020", "Sender not registered. OTP sent to " + mobile);
            body.add("payload", walletOtp(mobile));
            return Reply.json(body);
        }
        return Reply.su(walletSenderPayload(sender));
    }

    /** PayLoadSenderReg, as the sender login and the registrations give it. */
    private JsonObject walletSenderPayload(Sender sender) {
        BigDecimal left = sender.monthlyLimit().subtract(sender.used).max(BigDecimal.ZERO);
        JsonObject payload = new JsonObject();
        payload.addProperty("senderMobile", sender.mobile);
        payload.addProperty("seed", state.randomText(8));
        payload.addProperty("hashCount", "1");
        payload.addProperty("senderId", sender.sid);
        payload.addProperty("senderName", sender.name);
        payload.addProperty("walletType", sender.kyc ? "KYC" : "MIN KYC");
        payload.addProperty("senderBalance", left.toPlainString());
        payload.addProperty("transferLimit", left.toPlainString());
        payload.addProperty("mLimit", sender.monthlyLimit().toPlainString());
        payload.addProperty("bcLimit", left.toPlainString());
        payload.addProperty("senderValidity", sender.active ? "ACTIVE" : "INACTIVE");
        payload.addProperty("docStatus", sender.kyc ? "" : sender.kycDocuments.isEmpty() ? "nu" : "UR");
        payload.addProperty("panStatus", sender.pan.isEmpty() ? "NU" : sender.panCard.isEmpty() ? "A" : "P");
        payload.addProperty("form60Status", sender.form60);
        payload.addProperty("senderVerifyStatus", sender.ownBank.isEmpty() ? "NA" : "ACTIVE");
        payload.addProperty("senderBank", sender.ownBank.getOrDefault("bankName", ""));
        payload.addProperty("senderAccountNo", sender.ownBank.getOrDefault("accountNo", ""));
        payload.addProperty("senderIfsc", sender.ownBank.getOrDefault("ifsc", ""));
        payload.addProperty("udf2", kycStatus(sender));
        payload.addProperty("udf3", "NA");
        return payload;
    }

    /** udf2, "status#message": the sender's expired KYC, else none. */
    private static String kycStatus(Sender sender) {
        return sender.kycExpired ? "KYC_EXPIRE#The KYC of " + sender.name + " has expired. Please upload the customer's documents again." : "NA#NA";
    }

    // ---- The older wallet transfer's senders: registration and MPIN with the OTP sent to the
    // sender (sent as its salted hash: the seed and hash count of the last OTP sent), favourites,
    // the monthly limit, beneficiary search, status, addition and import ----

    /** The seed and hash count of the last OTP sent to each mobile for the wallet transfer. */
    private final Map<String, String[]> walletOtps = new ConcurrentHashMap<>();

    /** Sends an OTP to the mobile; the payload gives its seed and hash count. */
    private JsonObject walletOtp(String mobile) {
        String[] salt = {state.randomText(8), String.valueOf(1 + (int) (ids.incrementAndGet() % 3))};
        walletOtps.put(mobile, salt);
        sendOtp(mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("senderMobile", mobile);
        payload.addProperty("seed", salt[0]);
        payload.addProperty("hashCount", salt[1]);
        payload.addProperty("waitTime", "120000");
        payload.addProperty("waitDesc", "Enter the OTP sent to " + mobile);
        return payload;
    }

    /** Whether the hash is that of the last OTP sent to the mobile (which is then used up). */
    private boolean walletOtpMatches(String mobile, String hash) {
        String[] salt = walletOtps.get(mobile);
        String otp = state.lastOtp(mobile);
        if (salt == null || otp == null || !State.masterHash(State.sha256(otp), Integer.parseInt(salt[1]), salt[0]).equals(hash)) {
            return false;
        }
        walletOtps.remove(mobile);
        return true;
    }

    /**
     * register-sender: a new sender with the name, MPIN (its SHA-256) and the OTP sent at the
     * search; register-sender-021: a registered sender's new MPIN (one who forgot it).
     */
    private Reply walletRegister(Request request, boolean newSender) {
        String mobile = request.param("senderMobile");
        String name = request.param("senderName").trim();
        Sender sender = sender(mobile);
        if (newSender ? sender != null : sender == null) {
            return Reply.fl("REG", newSender ? "This sender is already registered" : "Sender not registered");
        }
        if (newSender && name.isEmpty()) {
            return Reply.fl("NAME", "Please enter the sender's name");
        }
        if (request.param("mpin").isEmpty() || request.param("mpin").equals(State.sha256(""))) {
            return Reply.fl("MPIN", "Please enter the MPIN");
        }
        if (!walletOtpMatches(mobile, request.param("otp"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        if (newSender) {
            sender = addSender(mobile, name);
        }
        sender.mpin = request.param("mpin");
        return Reply.su(newSender ? "Sender registered" : "MPIN changed", walletSenderPayload(sender));
    }

    /** getall-sender-dmt-request: the senders the agent has sent money for, which the module lists. */
    private Reply walletAllSenders(State.Agent agent) {
        JsonArray details = new JsonArray();
        List<Sender> listed = new ArrayList<>();
        for (Transfer t : sentTransfers(agent)) {
            if (!listed.contains(t.sender) && t.sender.registered) {
                listed.add(t.sender);
                JsonObject s = new JsonObject();
                s.addProperty("senderMobile", t.sender.mobile);
                s.addProperty("senderName", t.sender.name);
                details.add(s);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("details", details);
        return Reply.su(payload);
    }

    /** The sender KYC sessions opened (session-dmt-redirect), by access token: the sender and the session's password. */
    private final Map<String, Object[]> kycSessions = new ConcurrentHashMap<>();

    /** session-dmt-redirect: a KYC session for the sender of "userDetails1" (mobile|sender id). */
    private Reply kycSessionRedirect(Request request) {
        String[] user = request.param("userDetails1").split("\\|", -1);
        Sender sender = user.length == 2 ? sender(user[0]) : null;
        if (sender == null || !sender.sid.equals(user[1]) || !"SENDER_KYC".equals(request.param("reqFor"))) {
            return Reply.fl("SNE", "Sender not registered");
        }
        String token = state.randomText(16);
        String pwd = state.randomText(8);
        kycSessions.put(token, new Object[] {sender, pwd});
        JsonObject payload = new JsonObject();
        payload.addProperty("accessToken", token);
        payload.addProperty("merchantId", "M" + request.param("bcAgentId"));
        payload.addProperty("pwd", pwd);
        return Reply.su(payload);
    }

    /** session-dmt-login: the session opened for the sender's KYC, with its user and the consent the KYC screen shows. */
    private Reply kycSessionLogin(Request request) {
        Object[] session = kycSessions.get(request.param("accessToken"));
        if (session == null || !session[1].equals(request.param("pwd")) || !("M" + request.param("bcAgentId")).equals(request.param("merchantId"))) {
            return Reply.fl("SESS", "The KYC session has expired. Please start again.");
        }
        Sender sender = (Sender) session[0];
        JsonObject payload = new JsonObject();
        payload.addProperty("userId", sender.sid);
        payload.addProperty("storeCode", request.param("bcAgentId"));
        payload.addProperty("consent", "I, " + sender.name + ", agree to share my Aadhaar details for my KYC.");
        return Reply.su("Session opened", payload);
    }

    /**
     * kyc/doc/upload/v1 (multipart): the sender's KYC documents, sent in the KYC session opened for
     * her; they stay on the sender, whose KYC is then under review.
     */
    private Reply kycUpload(Request request) {
        Object[] session = kycSessions.get(String.valueOf(request.part("accessToken")));
        Sender sender = session == null ? null : (Sender) session[0];
        if (sender == null || !sender.sid.equals(request.part("senderId")) || !sender.sid.equals(request.part("userId"))
                || !sender.mobile.equals(request.part("senderMobileNo"))) {
            return Reply.fl("SESS", "The KYC session has expired. Please start again.");
        }
        Map<String, String> documents = new LinkedHashMap<>();
        for (String name : new String[] {"profilePic", "idProofDocType", "idProofNo", "idProofDocPic", "addrProofDocType", "addrProofDocNo", "addrProofDocPic"}) {
            String value = request.part(name);
            if (value == null || value.trim().isEmpty()) {
                return Reply.fl("DOC", "Please upload the customer's photo and both proofs");
            }
            documents.put(name, value);
        }
        sender.kycDocuments.putAll(documents);
        return Reply.su("The KYC documents of " + sender.name + " are under review", null);
    }

    /** The agent's choice to see a promotion of the money transfer screens or not (MAGICASH): the home init then carries it. */
    private Reply serviceVisibility(State.Agent agent, Request request) {
        if (!"MAGICASH".equals(request.param("serviceName")) || !request.param("visibilty").matches("[YN]")) {
            return Reply.fl("SRV", "Unknown service");
        }
        agent.flags.put("@#magicash_promotion_dmt", request.param("visibilty"));
        return Reply.su(null);
    }

    /** resend-otp-dmt-request and reset-mpin-dmt-request: an OTP to the sender's mobile. */
    private Reply walletSendOtp(String mobile, boolean registered) {
        if (!mobile.matches("[6-9][0-9]{9}") || registered && sender(mobile) == null) {
            return Reply.fl("MOB", registered ? "Sender not registered" : "Please enter a valid mobile number");
        }
        return Reply.su("OTP sent to " + mobile, walletOtp(mobile));
    }

    private Reply walletFavourite(Request request) {
        Sender sender = senderById(request.param("senderId"));
        if (sender == null) {
            return Reply.fl("SID", "Sender not found");
        }
        sender.favourite = !"remove".equalsIgnoreCase(request.param("reqType"));
        return Reply.su(sender.favourite ? sender.name + " is added to your favourites" : sender.name + " is removed from your favourites", null);
    }

    /** The monthly limit change: the new limit waits for the OTP sent to the sender (otpId). */
    private final Map<String, Object[]> limitChanges = new ConcurrentHashMap<>();

    private Reply walletMonthlyLimit(Request request) {
        Sender sender = sender(request.param("senderMobile"));
        if (sender == null) {
            return Reply.fl("SNE", "Sender not registered");
        }
        BigDecimal limit;
        try {
            limit = new BigDecimal(request.param("newLimit").trim());
        } catch (NumberFormatException e) {
            return Reply.fl("AMT", "Please enter a valid amount");
        }
        if (limit.compareTo(BigDecimal.valueOf(MIN_CHOSEN_LIMIT)) < 0 || limit.compareTo(MONTHLY_LIMIT) > 0) {
            return Reply.fl("AMT", "The monthly limit must be from Rs. " + MIN_CHOSEN_LIMIT + " to Rs. " + MONTHLY_LIMIT.toPlainString());
        }
        String otpId = request.param("otpId");
        if (!"RESEND".equalsIgnoreCase(request.param("requestType")) || !limitChanges.containsKey(otpId)) {
            otpId = "ML" + ids.incrementAndGet();
        }
        String hashCount = String.valueOf(1 + (int) (ids.get() % 3));
        limitChanges.put(otpId, new Object[] {sender, limit, hashCount});
        sendOtp(sender.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("otpId", otpId);
        payload.addProperty("waitTime", "120000");
        payload.addProperty("hashCount", hashCount);
        payload.addProperty("randomSeed", "");
        return Reply.su("OTP sent to " + sender.mobile, payload);
    }

    /** The OTP (hashed without a seed) sets the limit asked for. */
    private Reply walletValidateMonthlyLimit(Request request) {
        Object[] change = limitChanges.get(request.param("otpId"));
        if (change == null) {
            return Reply.fl("OTPEXP", "The request has expired. Please start again.");
        }
        Sender sender = (Sender) change[0];
        String otp = state.lastOtp(sender.mobile);
        if (otp == null || !State.masterHash(State.sha256(otp), Integer.parseInt((String) change[2]), "").equals(request.param("hashOtp"))) {
            return Reply.fl("OTP", "Invalid OTP. Please try again.");
        }
        limitChanges.remove(request.param("otpId"));
        sender.chosenLimit = (BigDecimal) change[1];
        return Reply.su(sender.name + "'s monthly limit is now Rs. " + sender.chosenLimit.toPlainString(), null);
    }

    /** bene-search-api: the beneficiaries other senders hold with this account number. */
    private Reply walletBeneSearch(Request request) {
        String acc = request.param("beneAccountNo").trim();
        JsonArray found = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (Sender sender : senders.values()) {
            for (Bene bene : sender.benes) {
                if (sender.registered && bene.acc.equals(acc) && !seen.contains(bene.ifsc)) {
                    seen.add(bene.ifsc);
                    JsonObject b = new JsonObject();
                    b.addProperty("beneAccountNo", bene.acc);
                    b.addProperty("beneIfscCode", bene.ifsc);
                    b.addProperty("beneName", bene.name);
                    b.addProperty("bankBeneName", bankName(bene.ifsc));
                    found.add(b);
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("alBeneListDetails", found);
        return Reply.su(found.size() == 0 ? "No beneficiary found" : "Success", payload);
    }

    /** bene-status-change: ACTIVE or DEACTIVE; the answer is the sender's beneficiary list. */
    private Reply walletBeneStatus(Request request) {
        Sender sender = senderById(request.param("senderId"));
        Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if (bene == null) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        bene.active = "ACTIVE".equalsIgnoreCase(request.param("requestAction"));
        return walletBeneList(request);
    }

    /** The imports offered by sender-detail-url: who imports, from whom, and the MPIN's salt. */
    private final Map<String, String[]> imports = new ConcurrentHashMap<>();

    /** sender-detail-url: the beneficiaries of the provider (another sender), to import with the provider's MPIN. */
    private Reply walletImportList(Request request) {
        Sender sender = senderById(request.param("senderId"));
        Sender provider = sender(request.param("providerMobile"));
        if (sender == null || provider == null || provider == sender) {
            return Reply.fl("SNE", "No other sender is registered with this mobile number");
        }
        JsonArray benes = new JsonArray();
        for (Bene bene : provider.benes) {
            if (bene.active && !sender.benes.stream().anyMatch(own -> own.acc.equals(bene.acc) && own.ifsc.equals(bene.ifsc))) {
                JsonObject b = new JsonObject();
                b.addProperty("beneId", bene.beneId);
                b.addProperty("beneName", bene.name);
                b.addProperty("beneAccNo", bene.acc);
                b.addProperty("bankIfsc", bene.ifsc);
                b.addProperty("isImps", "Y");
                b.addProperty("beneVeriStatus", bene.verified ? "VERIFIED" : "PENDING");
                benes.add(b);
            }
        }
        String[] salt = {state.randomText(8), String.valueOf(1 + (int) (ids.incrementAndGet() % 3))};
        imports.put(sender.sid + "|" + provider.mobile, salt);
        JsonObject payload = new JsonObject();
        payload.add("beneDetails", benes);
        payload.addProperty("eligForImport", benes.size());
        payload.addProperty("seed", salt[0]);
        payload.addProperty("hashCount", salt[1]);
        return Reply.su(payload);
    }

    /** import-bene-details-url: the chosen beneficiaries (beneIds) join the sender's list once the provider's MPIN is right. */
    private Reply walletImport(Request request) {
        Sender sender = senderById(request.param("senderId"));
        Sender provider = sender(request.param("providerMobile"));
        String[] salt = sender == null || provider == null ? null : imports.get(sender.sid + "|" + provider.mobile);
        if (salt == null) {
            return Reply.fl("OTPEXP", "The request has expired. Please start again.");
        }
        if (provider.mpin.isEmpty() || !State.masterHash(provider.mpin, Integer.parseInt(salt[1]), salt[0]).equals(request.param("mpin"))) {
            return Reply.fl("MPIN", "Invalid MPIN");
        }
        imports.remove(sender.sid + "|" + provider.mobile);
        int count = 0;
        for (String id : request.param("beneIds").split(",")) {
            Bene bene = provider.bene(id.trim());
            if (bene != null) {
                addBene(sender, bene.name, bene.acc, bene.ifsc).verified = bene.verified;
                count++;
            }
        }
        return Reply.su(count + " beneficiaries imported", null);
    }

    /** FavSenderResponse: the favourite senders ("Fdtls"), as the favourites tab lists them. */
    private Reply walletFavourites() {
        JsonArray list = new JsonArray();
        for (Sender sender : senders.values()) {
            if (sender.registered && sender.favourite) {
                JsonObject s = new JsonObject();
                s.addProperty("senderId", sender.sid);
                s.addProperty("senderMobile", sender.mobile);
                s.addProperty("senderName", sender.name);
                s.addProperty("walletType", sender.kyc ? "KYC" : "MIN KYC");
                s.addProperty("senderBalance", sender.monthlyLimit().subtract(sender.used).max(BigDecimal.ZERO).toPlainString());
                list.add(s);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("Fdtls", list);
        return Reply.su(list.size() == 0 ? "No favourite senders yet" : "Success", payload);
    }

    /** The agent's sent older wallet transfers of this bank ("" any) made from "from" to "to" (yyyy/MM/dd, either end open), newest first. */
    private List<Transfer> walletTransfers(State.Agent agent, String bank, String from, String to) {
        String first = from.replace("/", "");
        String last = to.isEmpty() ? "99999999" : to.replace("/", "");
        List<Transfer> list = new ArrayList<>();
        for (Transfer t : sentTransfers(agent)) {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(t.time);
            if ("WALLET".equals(t.channel) && (bank.isEmpty() || bank.equals(t.bank)) && day.compareTo(first) >= 0 && day.compareTo(last) <= 0) {
                list.add(t);
            }
        }
        return list;
    }

    /** The page of ten rows after recordNo, and whether it is the last. */
    private static <T> List<T> page(List<T> all, String recordNo, boolean[] last) {
        int from = recordNo.matches("\\d+") ? Math.min(Integer.parseInt(recordNo), all.size()) : 0;
        int to = Math.min(from + 10, all.size());
        last[0] = to == all.size();
        return all.subList(from, to);
    }

    /** AgentLedgerResponseModel: the module's ledger tab, the agent's older wallet transfers (each a debit of amount and fee). */
    private Reply walletAgentLedger(State.Agent agent, Request request) {
        boolean[] eof = new boolean[1];
        JsonArray rows = new JsonArray();
        for (Transfer t : page(walletTransfers(agent, "", request.param("dateFrom"), request.param("dateTo")), request.param("recordNo"), eof)) {
            JsonObject row = new JsonObject();
            row.addProperty("agentId", agent.loginId);
            row.addProperty("bankIfsc", t.bene.ifsc);
            row.addProperty("beneAccNo", t.bene.acc);
            row.addProperty("date", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(t.time));
            row.addProperty("time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(t.time));
            row.addProperty("remarks", t.status);
            row.addProperty("remittMode", t.mode);
            row.addProperty("runningBal", t.balanceAfter == null ? "" : t.balanceAfter.toPlainString());
            row.addProperty("senderMobile", t.sender.mobile);
            row.addProperty("transAmount", t.amount.add(CHARGES).toPlainString());
            row.addProperty("transId", t.txnId);
            row.addProperty("transType", "DEBIT");
            rows.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("isEof", String.valueOf(eof[0]));
        payload.add("transLedger", rows);
        return Reply.su(payload);
    }

    /** The sender ledger of the Fino (FN) or Federal (FB) transfers: the sender's transfers through that bank and their refunds. */
    private Reply walletBankLedger(State.Agent agent, Request request) {
        String bank = "FN".equals(request.param("reqForModule")) ? "FINO" : "FEDERAL";
        List<Transfer> own = new ArrayList<>();
        for (Transfer t : walletTransfers(agent, bank, request.param("fromDate"), request.param("toDate"))) {
            if (t.sender.mobile.equals(request.param("senderMobile"))) {
                own.add(t);
            }
        }
        boolean[] eof = new boolean[1];
        JsonArray rows = new JsonArray();
        for (Transfer t : page(own, request.param("recordNo"), eof)) {
            JsonObject row = new JsonObject();
            row.addProperty("date", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT).format(t.time));
            row.addProperty("senderMobile", t.sender.mobile);
            row.addProperty("senderName", t.sender.name);
            row.addProperty("transId", t.txnId);
            row.addProperty("remittMode", t.mode);
            row.addProperty("beneAccountNo", t.bene.acc);
            row.addProperty("beneName", t.bene.name);
            row.addProperty("bankIfsc", t.bene.ifsc);
            row.addProperty("remittanceAmount", t.amount.toPlainString());
            row.addProperty("remarks", "FAILED".equals(t.status) ? "Failed at the beneficiary bank" : "");
            row.addProperty("bankRrn", t.rrn);
            row.addProperty("refundDate", t.refundedAt == null ? "" : new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT).format(t.refundedAt));
            row.addProperty("remittanceStatus", t.status);
            rows.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("isEof", String.valueOf(eof[0]));
        payload.add("transLedgerFederal", rows);
        return Reply.su(payload);
    }

    /** Whether the sender ledger's refund row asked for ("requestFor": ALL, FN for Fino, FB for Federal) lists a transfer through this bank. */
    private static boolean refundListed(String requestFor, String bank) {
        return "ALL".equals(requestFor) || "FN".equals(requestFor) && "FINO".equals(bank) || "FB".equals(requestFor) && "FEDERAL".equals(bank);
    }

    /** CommonRefundModel: the sender's refused older wallet transfers of the banks asked for, each claimed through its bank. */
    private Reply walletRefunds(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        for (Transfer t : walletTransfers(agent, "", "", "")) {
            if ("FAILED".equals(t.status) && t.sender.mobile.equals(request.param("senderMobile")) && refundListed(request.param("requestFor"), t.bank)) {
                JsonObject item = new JsonObject();
                item.addProperty("remittanceId", t.rrn);
                item.addProperty("transId", t.txnId);
                item.addProperty("spiceTid", t.txnId);
                item.addProperty("utrNo", t.rrn);
                item.addProperty("remitCharges", CHARGES.toPlainString());
                item.addProperty("remitCommission", "0.00");
                item.addProperty("remittanceMode", t.mode);
                item.addProperty("remittanceStatus", "FAILED");
                item.addProperty("remittanceRemarks", "Failed at the beneficiary bank");
                item.addProperty("remitChannel", t.bank);
                item.addProperty("senderId", t.sender.sid);
                item.addProperty("senderMobile", t.sender.mobile);
                item.addProperty("sanderName", t.sender.name);
                item.addProperty("helpSection", "N");
                item.addProperty("otpByPassFlag", "N");
                item.addProperty("transDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(t.time));
                item.addProperty("transTime", new SimpleDateFormat("HH:mm", Locale.ROOT).format(t.time));
                item.addProperty("beneName", t.bene.name);
                item.addProperty("bankName", bankName(t.bene.ifsc));
                item.addProperty("remittanceAmount", t.amount.toPlainString());
                item.addProperty("beneIfscCode", t.bene.ifsc);
                item.addProperty("beneAccountNo", t.bene.acc);
                list.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("commonFetchEligibleRefundLists", list);
        payload.addProperty("yblAgentId", "YB" + agent.loginId);
        return Reply.su(list.size() == 0 ? "No transactions are eligible for refund" : "Success", payload);
    }

    /** The agent's refused older wallet transfer through this bank, or null. */
    private Transfer failedWallet(State.Agent agent, String txnId, String bank) {
        Transfer t = transfers.get(txnId);
        return t == null || !t.agentLoginId.equals(agent.loginId) || !"WALLET".equals(t.channel) || !bank.equals(t.bank) || !"FAILED".equals(t.status) ? null : t;
    }

    /** The salt of the IndusInd refund OTP (its hash count and random seed), by transfer. */
    private final Map<String, String[]> refundSalts = new ConcurrentHashMap<>();

    /** Sends the refund OTP to the sender; IndusInd's reply gives the hash count and seed its OTP is hashed with. */
    private Reply walletRefundInit(State.Agent agent, String txnId, String bank) {
        Transfer t = failedWallet(agent, txnId, bank);
        if (t == null) {
            return Reply.fl("REF", "This transaction is not eligible for refund");
        }
        String[] salt = {String.valueOf(1 + (int) (ids.incrementAndGet() % 3)), state.randomText(8)};
        refundSalts.put(t.txnId, salt);
        sendOtp(t.sender.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash", salt[0]);
        payload.addProperty("randomSeed", salt[1]);
        return Reply.su("OTP sent to " + t.sender.mobile, payload);
    }

    /** The sender's OTP (IndusInd: salted as CommonRefundAdapter.getMasterHash; Fino, Federal: its SHA-256) refunds the transfer to the agent's wallet. */
    private Reply walletRefund(State.Agent agent, String txnId, String otpHash, String bank) {
        Transfer t = failedWallet(agent, txnId, bank);
        String[] salt = t == null ? null : refundSalts.get(t.txnId);
        if (salt == null) {
            return Reply.fl("OTPEXP", "The request has expired. Please start again.");
        }
        String otp = state.lastOtp(t.sender.mobile);
        String expected = otp == null ? null : "BCIBL".equals(bank) ? refundHash(salt[1], State.sha256(otp), Integer.parseInt(salt[0])) : State.sha256(otp);
        return refundWithSendersOtp(agent, t, otpHash.equals(expected) ? otp : null, Reply::fl, done -> {
            refundSalts.remove(t.txnId);
            return Reply.su(done, null);
        });
    }

    /** The IndusInd refund OTP's hash: from the OTP's SHA-256, for i from the count down to 1 the seed's double hash put in at i of the hash, hashed again. */
    private static String refundHash(String seed, String otpHash, int count) {
        String text = otpHash;
        String seedHash = State.sha256(State.sha256(seed));
        for (int i = count; i > 0; i--) {
            String hash = State.sha256(text);
            text = State.sha256(hash.substring(0, i) + seedHash + hash.substring(i));
        }
        return text;
    }

    /** BeneficiaryListResponse: the sender's beneficiaries. */
    private Reply walletBeneList(Request request) {
        Sender sender = senderById(request.param("senderId"));
        if (sender == null) {
            return Reply.fl("SID", "Sender not found");
        }
        JsonArray benes = new JsonArray();
        for (Bene bene : sender.benes) {
            JsonObject b = new JsonObject();
            b.addProperty("beneId", bene.beneId);
            b.addProperty("beneName", bene.name);
            b.addProperty("beneAccNo", bene.acc);
            b.addProperty("bankIfsc", bene.ifsc);
            b.addProperty("beneActivationStatus", bene.active ? "ACTIVE" : "INACTIVE");
            b.addProperty("beneVeriStatus", bene.verified ? "VERIFIED" : "PENDING");
            b.addProperty("beneStatus", "1");
            b.addProperty("isImps", "Y");
            benes.add(b);
        }
        JsonObject payload = new JsonObject();
        payload.add("beneDetails", benes);
        payload.addProperty("walletType", sender.kyc ? "KYC" : "MIN KYC");
        payload.addProperty("docStatus", sender.kyc ? "" : sender.kycDocuments.isEmpty() ? "nu" : "UR");
        payload.addProperty("veriMsg1", "Rs. " + VERIFY_CHARGES + " is charged to verify an account");
        payload.addProperty("veriMsg2", "");
        payload.addProperty("udf2", kycStatus(sender));
        payload.addProperty("udf3", "NA");
        return Reply.su(payload);
    }

    /** TransacConfirmResponse: checks limits and balance and holds the transfer. */
    private Reply walletTransferInit(State.Agent agent, Request request) {
        Sender sender = senderById(request.param("senderId"));
        Bene bene = sender == null ? null : sender.bene(request.param("beneId"));
        if ("V".equals(request.param("remittType"))) {
            return walletBeneVerify(agent, sender, bene);
        }
        return walletTransferInit(agent, request, sender, bene);
    }

    /**
     * The sender screen's Verify (remittType "V", no amount): the agent pays the verification
     * charge, the beneficiary is marked verified and the reply gives the name the bank holds.
     */
    private Reply walletBeneVerify(State.Agent agent, Sender sender, Bene bene) {
        if (bene == null || !bene.active) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        return chargedAccountCheck(agent, bene.acc, bene.ifsc, Reply::fl, holder -> {
            bene.verified = true;
            String name = holder == null ? bene.name : holder;
            JsonObject payload = new JsonObject();
            payload.addProperty("transId", "SV" + ids.incrementAndGet());
            payload.addProperty("senderId", sender.sid);
            payload.addProperty("senderMobile", sender.mobile);
            payload.addProperty("senderName", sender.name);
            payload.addProperty("beneId", bene.beneId);
            payload.addProperty("beneName", name);
            payload.addProperty("beneAccNo", bene.acc);
            payload.addProperty("bankIfsc", bene.ifsc);
            payload.addProperty("remittAmount", "0");
            payload.addProperty("remittCharges", VERIFY_CHARGES.toPlainString());
            payload.addProperty("totalAmount", VERIFY_CHARGES.toPlainString());
            payload.addProperty("gstNumber", GST_NUMBER);
            payload.addProperty("beneVeriResp", "Y");
            payload.addProperty("beneVeriMsg", "The bank verified this account for " + name);
            payload.addProperty("dateTime", now());
            return Reply.su("Account verified", payload);
        });
    }

    /**
     * beneficiary-addition: the beneficiary typed in (beneName, beneAccNo, bankIfsc) joins the
     * sender's list and the transfer to it is held as for a listed one; a refused transfer adds
     * no beneficiary.
     */
    private Reply walletBeneAddition(State.Agent agent, Request request) {
        Sender sender = senderById(request.param("senderId"));
        if (sender == null) {
            return Reply.fl("SID", "Sender not found");
        }
        String acc = request.param("beneAccNo").trim();
        String ifsc = request.param("bankIfsc").trim();
        Reply refused = newBeneRefusal(sender, acc, ifsc, request.param("beneName").trim());
        if (refused != null) {
            return refused;
        }
        Bene bene = addBene(sender, request.param("beneName").trim(), acc, ifsc);
        Reply reply = walletTransferInit(agent, request, sender, bene);
        if (!"SU".equals(reply.body.getAsJsonObject().get("responseStatus").getAsString())) {
            sender.benes.remove(bene);
        } else {
            // The code the app reads for a beneficiary added with its transfer held.
            reply.body.getAsJsonObject().addProperty("responseCode", "000");
        }
        return reply;
    }

    private Reply walletTransferInit(State.Agent agent, Request request, Sender sender, Bene bene) {
        if (bene == null || !bene.active) {
            return Reply.fl("BENE", "Beneficiary not found");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("remittAmount").trim());
        } catch (NumberFormatException e) {
            return Reply.fl("AMT", "Please enter a valid amount");
        }
        if (amount.compareTo(new BigDecimal("100")) < 0 || amount.compareTo(PER_TXN_LIMIT) > 0) {
            return Reply.fl("AMT", "The amount must be from Rs. 100 to Rs. " + PER_TXN_LIMIT.toPlainString());
        }
        if (sender.used.add(amount).compareTo(sender.monthlyLimit()) > 0) {
            return Reply.fl("LMT", "The sender's monthly limit is used up");
        }
        if (agent.balance.compareTo(amount.add(CHARGES)) < 0) {
            return Reply.fl("BAL", "Insufficient balance in your wallet");
        }
        String mode = request.param("remittMode").isEmpty() ? "IMPS" : request.param("remittMode");
        Transfer transfer = new Transfer("SP" + ids.incrementAndGet(), agent.loginId, sender, bene, amount, mode, "WALLET");
        transfer.bank = "BCIBL";
        transfers.put(transfer.txnId, transfer);
        JsonObject payload = new JsonObject();
        payload.addProperty("transId", transfer.txnId);
        payload.addProperty("senderId", sender.sid);
        payload.addProperty("senderMobile", sender.mobile);
        payload.addProperty("senderName", sender.name);
        payload.addProperty("beneId", bene.beneId);
        payload.addProperty("beneName", bene.name);
        payload.addProperty("beneAccNo", bene.acc);
        payload.addProperty("bankIfsc", bene.ifsc);
        payload.addProperty("remittAmount", amount.toPlainString());
        payload.addProperty("remittCharges", CHARGES.toPlainString());
        payload.addProperty("netCharges", CHARGES.toPlainString());
        payload.addProperty("totalAmount", amount.add(CHARGES).toPlainString());
        payload.addProperty("remittMode", mode);
        payload.addProperty("cb", "0.00");
        payload.addProperty("vFlag", "N");
        payload.addProperty("beneVeriResp", bene.verified ? "Y" : "N");
        payload.addProperty("beneVeriMsg", bene.verified ? "The bank verified this account for " + bene.name : "");
        payload.addProperty("dateTime", now());
        // Whether the transfer comes with an insurance whose nominee the app asks for (the agent's offer, flag "dmt_insurance").
        payload.addProperty("insFlag", "Y".equals(agent.flags.get("dmt_insurance")) ? "Y" : "N");
        return Reply.su("Please confirm the transfer", payload);
    }

    /** nominee-details-url: the nominee of the insurance of the sender's held transfer ("transId"). */
    private Reply walletNominee(State.Agent agent, Request request) {
        Transfer t = held(agent, request.param("transId"), "WALLET");
        if (t == null || !t.sender.sid.equals(request.param("senderId"))) {
            return Reply.fl("TXN", "Transaction not found");
        }
        for (String field : new String[] {"nomName1", "nomMobile1", "nomAge1", "nomGender1", "nomRelation1"}) {
            t.nominee.put(field, request.param(field).trim());
        }
        return Reply.su(t.nominee.get("nomName1") + " (" + t.nominee.get("nomRelation1") + ") is the nominee of the insurance of transfer " + t.txnId, null);
    }

    /** TranscDoneResponse: SU when the money went, FL when the bank refused it. */
    private Reply walletTransferFinal(State.Agent agent, Request request) {
        Transfer t = held(agent, request.param("transId"), "WALLET");
        if (t == null) {
            return Reply.fl("TXN", "Transaction not found");
        }
        if (agent.balance.compareTo(t.amount.add(CHARGES)) < 0) {
            return Reply.fl("BAL", "Insufficient balance in your wallet");
        }
        boolean ok = send(agent, t);
        JsonObject payload = new JsonObject();
        payload.addProperty("transId", t.txnId);
        payload.addProperty("agentBal", agent.balance.toPlainString());
        payload.addProperty("agentCharges", CHARGES.toPlainString());
        payload.addProperty("agentName", agent.name);
        payload.addProperty("bankRrn", t.rrn);
        payload.addProperty("beneName", t.bene.name);
        payload.addProperty("beneAccNo", t.bene.acc);
        payload.addProperty("bankIfsc", t.bene.ifsc);
        payload.addProperty("remittMode", t.mode);
        payload.addProperty("remittFinalAmt", t.amount.toPlainString());
        payload.addProperty("remittTotAmt", t.amount.add(CHARGES).toPlainString());
        payload.addProperty("senderMobile", t.sender.mobile);
        payload.addProperty("senderName", t.sender.name);
        payload.addProperty("senderBalance", t.sender.monthlyLimit().subtract(t.sender.used).max(BigDecimal.ZERO).toPlainString());
        payload.addProperty("dateTime", now());
        payload.addProperty("gstNumber", "");
        payload.addProperty("lineData", "");
        JsonObject body = Reply.envelope(ok ? "SU" : "FL", ok ? "000" : "F01", ok ? "Money transferred" : "Transaction failed");
        body.add("payload", payload);
        return Reply.json(body);
    }
}
