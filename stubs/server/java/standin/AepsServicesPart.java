// Stand-in server (see StandInServer): the AEPS, Aadhaar Pay and micro-ATM screens' other
// requests: move to bank and its history, the AEPS history.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * Move to bank (the Aadhaar Pay and micro-ATM screens' tab): the agent's wallet money goes to the
 * agent's primary settlement account (WalletMoneyPart's accounts) by IMPS or NEFT; while the
 * bank's IMPS is down (set by a test, as the bank's situation) an IMPS transfer is refused with
 * the outage code and the agent sends it by NEFT or queues it. Each transfer is kept for the
 * agent's self C2B history.
 */
public class AepsServicesPart implements Part {

    public static volatile AepsServicesPart current;

    public static final BigDecimal IMPS_MIN = new BigDecimal("100");
    public static final BigDecimal IMPS_MAX = new BigDecimal("25000");
    public static final BigDecimal NEFT_MIN = new BigDecimal("1000");
    public static final BigDecimal NEFT_MAX = new BigDecimal("200000");

    /** Shop types (catId, category, its merchant category code, sub-category), for the Aadhaar Pay merchant. */
    private static final String[][] SHOP_TYPES = {
            {"1", "Retail", "5411", "Grocery store"}, {"2", "Retail", "5912", "Pharmacy"},
            {"3", "Food", "5812", "Restaurant"}, {"4", "Services", "4814", "Mobile recharge shop"},
            {"5", "Retail", "5999", "General store"}};

    /**
     * The commission plans of AEPS and micro-ATM (planId, title, subtitle, description, then
     * amount slab and commission pairs); a new agent is on the first.
     */
    private static final String[][] PLANS = {
            {"STD", "Standard", "Commission on each withdrawal", "Earn on every withdrawal of Rs. 500 or more",
                    "500 - 2999", "Rs. 3", "3000 - 10000", "Rs. 6"},
            {"PCT", "Percentage", "A share of each withdrawal", "Earn a share of every withdrawal of Rs. 500 or more",
                    "500 - 2999", "0.20%", "3000 - 10000", "0.30%"},
            {"FLAT", "Flat", "One rate for every withdrawal", "Earn the same on every withdrawal of Rs. 100 or more",
                    "100 - 10000", "Rs. 4"}};

    /** The commission plan each agent chose, by login id and service (AEPS, MATM). */
    private final Map<String, String> plans = new ConcurrentHashMap<>();

    /** A move to bank transfer. */
    public static final class Transfer {
        public final String requestId;
        public final String mode;
        public final String accountNumber;
        public final String ifsc;
        public final BigDecimal amount;
        public final String time;
        /** The day it was made, yyyy/MM/dd as the history's date filter sends days. */
        public final String day = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(new Date());
        /** SUCCESS, or QUEUED until the bank's IMPS is back. */
        public String status;

        Transfer(String requestId, String mode, String accountNumber, String ifsc, BigDecimal amount, String status) {
            this.requestId = requestId;
            this.mode = mode;
            this.accountNumber = accountNumber;
            this.ifsc = ifsc;
            this.amount = amount;
            this.status = status;
            this.time = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date());
        }
    }

    /** While true, the bank's IMPS is down: IMPS transfers are refused with OUTAGE_IMPS. */
    public volatile boolean impsDown;

    private final Map<String, List<Transfer>> transfers = new ConcurrentHashMap<>();
    /** Transfers refused for the IMPS outage, by the unique id handed back, until queued. */
    private final Map<String, Transfer> refused = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(880000000001L);

    @Override
    public void register(Routes routes) {
        current = this;
        State state = routes.state();
        // The version of the shop types (MCC) list, which the Aadhaar Pay screen fetches when it has
        // another; the balance enquiry's mini statement promotion is shown up to three times.
        state.homeFlag("MCC_CODE_VERSION_", "1");
        state.homeFlag("BE_PROMO_COUNT_", "3");
        // Move to bank is on for every agent, with the texts of the IMPS outage dialog.
        state.homeFlag("movetobank_enabled", "Y");
        state.homeFlag(Constants.NEFT_DESC, "Send by NEFT|The money reaches your account within two hours");
        state.homeFlag(Constants.QUEUE_DESC, "Add to queue|The money is sent by IMPS as soon as the bank is back");
        state.homeFlag("mb_change_mode_title@#@#@@#", "IMPS is down at your bank");
        state.homeFlag("mb_change_mode_res@#@#@@#", "Choose how to send the money");
        routes.on(Constants.AEPS_CORE_URL + "rbl/fetchAepsBuisApp", r -> StartChainPart.withSession(state, r, agent -> moveToBankDetails(agent)))
                .on(Constants.AEPS_CORE_URL + "rbl/initiateAepsBuisApp", r -> StartChainPart.withSession(state, r, agent -> moveToBank(agent, r)))
                .on(Constants.CORE_URL_AEPS_INIT + "initiateAepsBuis/addToQueue/app", r -> StartChainPart.withSession(state, r, agent -> addToQueue(agent, r)))
                .on(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", r -> StartChainPart.withSession(state, r, agent -> selfC2BHistory(agent, r)))
                .on(Constants.MICRO_ATM_URL + "fetchMcc", r -> StartChainPart.withSession(state, r, agent -> shopTypes()))
                .on(Constants.MICRO_ATM_URL + "updateMcc", r -> StartChainPart.withSession(state, r, agent -> setShopType(agent, r)))
                .on(Constants.CORE_URL_AEPS_INIT + "app/fetchCommission", r -> StartChainPart.withSession(state, r, agent -> commissionPlans(agent, r)))
                .on(Constants.CORE_URL_AEPS_INIT + "app/setCommission", r -> StartChainPart.withSession(state, r, agent -> setCommissionPlan(agent, r)))
                .on(Constants.AEPS_MINI_REDIRECTION, r -> StartChainPart.withSession(state, r, agent -> miniStatementPromotion(r)))
                .on(Constants.LIC_REDIRECTION, r -> StartChainPart.withSession(state, r, agent -> licPage(agent)))
                .on(Constants.CORE_URL_AEPS_INIT + "updateFlag/app", r -> StartChainPart.withSession(state, r, agent -> updateFlag(agent, r)))
                .on(Constants.AEPS_CORE_URL + "bank/iin/list/app", r -> StartChainPart.withSession(state, r, agent -> aepsBanks()))
                .on(Constants.CORE_URL_OTP_TEMP + "mer/fetch/banklist/dmt", r -> StartChainPart.withSession(state, r, agent -> dmtBanks()))
                .on(Constants.CORE_URL_OFFLINE_KYC + "app/nu/universal/ifsc/v1", r -> StartChainPart.withSession(state, r, agent -> universalBanks()))
                .on(Constants.CORE_URL_SUMMERY_TMP, r -> StartChainPart.withSession(state, r, agent -> monthHistory(agent, r)))
                .on(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", r -> StartChainPart.withSession(state, r, agent -> datedHistory(agent, r)));
    }

    public List<Transfer> transfers(State.Agent agent) {
        return transfers.computeIfAbsent(agent.loginId, id -> new CopyOnWriteArrayList<>());
    }

    /** The agent's primary settlement account while it is active, else null. */
    private static WalletMoneyPart.Account primary(State.Agent agent) {
        for (WalletMoneyPart.Account account : WalletMoneyPart.current.accounts(agent)) {
            if (account.primary && "ACTIVE".equals(account.status)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account the money goes to, the limits of each mode ("udf1": IMPS on, NEFT on, -, NEFT
     * minimum, NEFT maximum, -, NEFT and IMPS confirmation) and the wallet balance that can be
     * moved ("udf5"). An agent without an active primary account is asked to add one (AHB).
     */
    private Reply moveToBankDetails(State.Agent agent) {
        WalletMoneyPart.Account account = primary(agent);
        if (account == null) {
            return status("F", "AHB", "Add your bank account to move money to it");
        }
        JsonObject body = status("S", "00", "Success").body.getAsJsonObject();
        body.addProperty("accountNumber", account.accountNumber);
        body.addProperty("ifsc", account.ifsc);
        body.addProperty("primaryBankName", account.bankName);
        body.addProperty("udf7", account.actType);
        body.addProperty("minAmount", IMPS_MIN.toPlainString());
        body.addProperty("maxAmount", IMPS_MAX.toPlainString());
        body.addProperty("charges", "0");
        body.addProperty("udf1", "1|1|Y|" + NEFT_MIN.toPlainString() + "|" + NEFT_MAX.toPlainString() + "|N"
                + "|The money will reach A/c " + account.accountNumber + " by NEFT within two hours."
                + "|The money will reach A/c " + account.accountNumber + " by IMPS at once.");
        String balance = agent.balance.toPlainString();
        body.addProperty("udf5", balance + "|!Wallet balance|!" + balance + "|!Can be moved|!Move to bank is free of charge");
        body.addProperty("udf3", "IMPS transfers reach your account at once");
        body.addProperty("stripeMessage", "N|");
        body.addProperty("sbiMode", "0");
        body.addProperty("outageSectionCW", "N||");
        return Reply.json(body);
    }

    /**
     * A transfer to the agent's primary account: the amount must lie within the mode's limits and
     * the wallet's balance; the wallet is debited at once.
     */
    private Reply moveToBank(State.Agent agent, Request request) {
        WalletMoneyPart.Account account = primary(agent);
        if (account == null || !account.accountNumber.equals(request.param("accountNumber"))
                || !account.ifsc.equalsIgnoreCase(request.param("ifsc"))) {
            return status("F", "01", "This account is not your primary bank account");
        }
        String mode = request.param("udf1").equalsIgnoreCase("NEFT") ? "NEFT" : "IMPS";
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("c2Bamount").trim());
        } catch (RuntimeException e) {
            return status("F", "13", "Invalid amount");
        }
        BigDecimal min = mode.equals("NEFT") ? NEFT_MIN : IMPS_MIN;
        BigDecimal max = mode.equals("NEFT") ? NEFT_MAX : IMPS_MAX;
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return status("F", "61", mode + " amount must be between Rs. " + min + " and Rs. " + max);
        }
        if (amount.compareTo(agent.balance) > 0) {
            return status("F", "51", "Insufficient balance in your wallet");
        }
        String requestId = String.valueOf(ids.getAndIncrement());
        if (mode.equals("IMPS") && impsDown) {
            refused.put(requestId, new Transfer(requestId, mode, account.accountNumber, account.ifsc, amount, "QUEUED"));
            JsonObject body = status("F", "OUTAGE_IMPS", "IMPS is down at " + account.bankName).body.getAsJsonObject();
            body.addProperty("uniqueId", requestId);
            return Reply.json(body);
        }
        Transfer transfer = new Transfer(requestId, mode, account.accountNumber, account.ifsc, amount, "SUCCESS");
        WalletMoneyPart.current.record(agent, amount, "Debit", "Move to bank " + requestId, "MOVE_TO_BANK");
        transfers(agent).add(0, transfer);
        return status("S", "00", "Rs. " + amount.toPlainString() + " moved to A/c " + account.accountNumber
                + " (" + account.bankName + ") by " + mode + ". Ref " + requestId);
    }

    /** Queues the transfer that the IMPS outage refused: the wallet is debited, the bank pays it later. */
    private Reply addToQueue(State.Agent agent, Request request) {
        Transfer transfer = refused.remove(request.param("uniqueId"));
        JsonObject body = new JsonObject();
        if (transfer == null || !transfer.accountNumber.equals(request.param("accountNumber"))) {
            body.addProperty("respStatus", "F");
            body.addProperty("respCode", "02");
            body.addProperty("respDesc", "No transfer to queue");
            return Reply.json(body);
        }
        if (transfer.amount.compareTo(agent.balance) > 0) {
            body.addProperty("respStatus", "F");
            body.addProperty("respCode", "51");
            body.addProperty("respDesc", "Insufficient balance in your wallet");
            return Reply.json(body);
        }
        WalletMoneyPart.current.record(agent, transfer.amount, "Debit", "Move to bank " + transfer.requestId, "MOVE_TO_BANK");
        transfers(agent).add(0, transfer);
        body.addProperty("respStatus", "S");
        body.addProperty("respCode", "00");
        body.addProperty("respTitle", "Transfer queued");
        body.addProperty("respDesc", "Rs. " + transfer.amount.toPlainString() + " will reach A/c " + transfer.accountNumber
                + " by IMPS when the bank is back. Ref " + transfer.requestId);
        return Reply.json(body);
    }

    /** The agent's move to bank transfers between fromDate and toDate (yyyy/MM/dd), newest first. */
    private Reply selfC2BHistory(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        for (Transfer transfer : transfers(agent)) {
            if (transfer.day.compareTo(request.param("fromDate")) < 0 || transfer.day.compareTo(request.param("toDate")) > 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("requestId", transfer.requestId);
            row.addProperty("transferType", transfer.mode);
            row.addProperty("bankAccountNo", transfer.accountNumber);
            row.addProperty("ifsc", transfer.ifsc);
            row.addProperty("amount", transfer.amount.toPlainString());
            row.addProperty("status", transfer.status);
            row.addProperty("time", transfer.time);
            row.addProperty("remarks", "Move to bank");
            list.add(row);
        }
        JsonObject body = status("S", "00", "Success").body.getAsJsonObject();
        body.add("selfC2Blist", list);
        return Reply.json(body);
    }

    /**
     * The AEPS banks (GetBankList keeps them for the bank picker): each with its IIN and the
     * transactions it takes (cash deposit at none, as the settings say).
     */
    private static Reply aepsBanks() {
        JsonArray banks = new JsonArray();
        int serial = 1;
        for (Map.Entry<String, String> bank : AepsPart.BANK_NAMES.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("srno", String.valueOf(serial++));
            row.addProperty("bankname", bank.getValue());
            row.addProperty("iin", bank.getKey());
            row.addProperty("acquirerid", bank.getKey());
            row.addProperty("bankcode", bank.getKey());
            row.addProperty("logo", "");
            row.addProperty("isEnabled", "1");
            row.addProperty("bankNickName", bank.getValue());
            for (String flag : new String[]{"cwFlag", "beFlag", "msFlag", "apFlag"}) {
                row.addProperty(flag, "Y");
            }
            row.addProperty("cdFlag", "N");
            banks.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("bnkDtls", banks);
        return Reply.su(payload);
    }

    /** The money transfer banks (GetBankList keeps them for the beneficiary forms): name and code. */
    private static Reply dmtBanks() {
        JsonArray banks = new JsonArray();
        for (String[] bank : MoneyTransferPart.BANKS) {
            JsonObject row = new JsonObject();
            row.addProperty("bankname", bank[1]);
            row.addProperty("bankcode", bank[0] + "0");
            banks.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("bnkDtls", banks);
        return Reply.su(payload);
    }

    /** The same banks with their universal IFSC, for the universal money transfer. */
    private static Reply universalBanks() {
        JsonArray banks = new JsonArray();
        for (String[] bank : MoneyTransferPart.BANKS) {
            JsonObject row = new JsonObject();
            row.addProperty("bankName", bank[1]);
            row.addProperty("bankIfsc", bank[2]);
            banks.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("bankDtls", banks);
        return Reply.su(payload);
    }

    /** The shop types the Aadhaar Pay merchant chooses from (the MCC list). */
    private static Reply shopTypes() {
        JsonArray list = new JsonArray();
        for (String[] type : SHOP_TYPES) {
            JsonObject row = new JsonObject();
            row.addProperty("catId", Integer.parseInt(type[0]));
            row.addProperty("category", type[1]);
            row.addProperty("mcc", Integer.parseInt(type[2]));
            row.addProperty("subCategory", type[3]);
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("list", list);
        JsonObject body = new JsonObject();
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.addProperty("eof", true);
        body.add("payload", payload);
        return Reply.json(body);
    }

    /**
     * The agent's shop type (catId): kept as the agent's own flags, so that the home init no
     * longer asks for it (MCIF_ N), says it is set (MCTF_ Y) and gives it (MCC_CODE_).
     */
    private static Reply setShopType(State.Agent agent, Request request) {
        String catId = request.param("catId");
        JsonObject body = new JsonObject();
        String subCategory = null;
        for (String[] type : SHOP_TYPES) {
            if (type[0].equals(catId)) {
                subCategory = type[3];
            }
        }
        if (subCategory == null) {
            body.addProperty("rs", "F");
            body.addProperty("rc", "02");
            body.addProperty("respCode", "02");
            body.addProperty("rd", "Choose your shop type");
            return Reply.json(body);
        }
        agent.flags.put("MCIF_", "N");
        agent.flags.put("MCTF_", "Y");
        agent.flags.put("MCC_CODE_", catId);
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("respCode", "00");
        body.addProperty("rd", "Shop type set to " + subCategory);
        return Reply.json(body);
    }

    private String planOf(State.Agent agent, String service) {
        return plans.getOrDefault(agent.loginId + "|" + service, PLANS[0][0]);
    }

    /** The commission plans of the service asked for, the agent's own marked CURRENT. */
    private Reply commissionPlans(State.Agent agent, Request request) {
        String service = request.param("service");
        JsonArray list = new JsonArray();
        for (String[] plan : PLANS) {
            JsonObject row = new JsonObject();
            row.addProperty("planId", plan[0]);
            row.addProperty("planTitle", plan[1]);
            row.addProperty("planSubTitle", plan[2]);
            row.addProperty("planDescription", plan[3]);
            row.addProperty("type", plan[0].equals(planOf(agent, service)) ? "CURRENT" : "OTHER");
            row.addProperty("isSpecialPlan", "N");
            JsonArray slabs = new JsonArray();
            for (int i = 4; i + 1 < plan.length; i += 2) {
                JsonObject slab = new JsonObject();
                slab.addProperty("amount", plan[i]);
                slab.addProperty("commisssion", plan[i + 1]);
                slabs.add(slab);
            }
            row.add("slabs", slabs);
            list.add(row);
        }
        JsonObject body = status("S", "00", "Success").body.getAsJsonObject();
        body.addProperty("activityDesc", "Choose your " + service + " commission plan");
        body.addProperty("introDesc", "Your plan decides what you earn on each transaction");
        body.addProperty("daxTitle", "Commission plans");
        body.addProperty("daxDesc", "You can change your plan once a month");
        body.addProperty("confirmationTitle", "Change your plan?");
        body.addProperty("confirmationResponse", "The new plan applies from your next transaction");
        body.addProperty("slabName", "Amount|Commission");
        body.addProperty("tnc", "Commission is paid into your wallet|Plans may change with notice");
        body.add("plans", list);
        return Reply.json(body);
    }

    /** Puts the agent on the plan chosen (planId) for the service. */
    private Reply setCommissionPlan(State.Agent agent, Request request) {
        for (String[] plan : PLANS) {
            if (plan[0].equals(request.param("planId"))) {
                plans.put(agent.loginId + "|" + request.param("service"), plan[0]);
                JsonObject body = status("S", "00", "Plan changed").body.getAsJsonObject();
                body.addProperty("responseTitle", plan[1] + " plan activated");
                body.addProperty("confirmationMessage", "You now earn by the " + plan[1] + " plan on each " + request.param("service") + " transaction");
                return Reply.json(body);
            }
        }
        return status("F", "02", "Choose a plan");
    }

    /** The mini statement the balance enquiry offers for the customer's bank (iin). */
    private static Reply miniStatementPromotion(Request request) {
        String bank = AepsPart.BANK_NAMES.getOrDefault(request.param("iin"), "the customer's bank");
        JsonObject payload = new JsonObject();
        payload.addProperty("redirectionText", "redirectTo|MS|Get the last transactions at " + bank + " with a mini statement|Mini Statement");
        return Reply.su(payload);
    }

    /** The insurer's page for the agent, which the LIC tile opens. */
    private static Reply licPage(State.Agent agent) {
        JsonObject payload = new JsonObject();
        payload.addProperty("htmlAttribute", Constants.QUADALIN_CORE_URL + "partner/LIC/POLICY?agent=" + agent.bcAgentId);
        payload.addProperty("htmlTitle", "LIC");
        JsonObject body = new JsonObject();
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The face authentication intro, once seen, is not shown to the agent again (flagName introFaceAuth). */
    private static Reply updateFlag(State.Agent agent, Request request) {
        if (!request.param("flagName").equals("introFaceAuth")) {
            return status("F", "02", "Unknown flag");
        }
        agent.flags.put("faceintroflag%$^&^", "N");
        return status("S", "00", "Updated");
    }

    /** The months as the AEPS history's month picker names them. */
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "April", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};

    /**
     * The AEPS history of the current month (requestType CM) or of the month picked (MW,
     * requestDate "Mar-2025"), a page of ten from recordNo, with each kind's total for the month.
     */
    private Reply monthHistory(State.Agent agent, Request request) {
        java.time.YearMonth month = java.time.YearMonth.now();
        if (request.param("requestType").equalsIgnoreCase("MW")) {
            String[] picked = request.param("requestDate").split("-");
            month = java.time.YearMonth.of(Integer.parseInt(picked[1]), java.util.Arrays.asList(MONTHS).indexOf(picked[0]) + 1);
        }
        String prefix = String.format("%04d/%02d/", month.getYear(), month.getMonthValue());
        List<JsonObject> rows = new java.util.ArrayList<>();
        Map<String, BigDecimal> totals = new java.util.LinkedHashMap<>();
        for (JsonObject row : AepsPart.transactionsOf(agent)) {
            if (row.get("logDateTime").getAsString().startsWith(prefix)) {
                rows.add(row);
                totals.merge(row.get("transType").getAsString(), new BigDecimal(row.get("transAmt").getAsString()), BigDecimal::add);
            }
        }
        JsonArray details = new JsonArray();
        details.add(detail("DATE", MONTHS[month.getMonthValue() - 1] + " " + month.getYear()));
        totals.forEach((type, total) -> details.add(detail(type, total.toPlainString())));
        return historyPage(rows, request, details);
    }

    /**
     * The AEPS transactions between frmDate and toDate (yyyy/MM/dd), of one customer when an
     * Aadhaar number is given (its last four digits), a page of ten from recordNo.
     */
    private Reply datedHistory(State.Agent agent, Request request) {
        String from = request.param("frmDate");
        String to = request.param("toDate") + " 99";
        String aadhaar = request.param("aadhaarNumber").trim();
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : AepsPart.transactionsOf(agent)) {
            String time = row.get("logDateTime").getAsString();
            if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0
                    && (aadhaar.length() < 4 || row.get("custAadhaarNo").getAsString().endsWith(aadhaar.substring(aadhaar.length() - 4)))) {
                rows.add(row);
            }
        }
        return historyPage(rows, request, new JsonArray());
    }

    private static Reply historyPage(List<JsonObject> rows, Request request, JsonArray details) {
        int from = request.param("recordNo").isEmpty() ? 0 : Integer.parseInt(request.param("recordNo"));
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + 10); i++) {
            page.add(rows.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.add("transDetails", page);
        payload.addProperty("isEof", String.valueOf(from + 10 >= rows.size()));
        payload.add("details", details);
        return Reply.su(payload);
    }

    private static JsonObject detail(String key, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("key", key);
        detail.addProperty("value", value);
        return detail;
    }

    private static Reply status(String status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", status);
        body.addProperty("responseCode", code);
        body.addProperty("responseDescription", description);
        return Reply.json(body);
    }
}
