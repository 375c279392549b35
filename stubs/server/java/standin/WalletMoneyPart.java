// Stand-in server (see StandInServer): the wallet and money-movement endpoints (wallet
// top-up, wallet and transaction history, reverse transfer to the distributor, fund
// requests and distributor settlement, move-to-bank settlement accounts).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

import spice.mudra.utils.Constants;

/**
 * The agent's wallet and the money that moves in and out of it. What the server keeps, per
 * agent: a ledger of wallet entries (every credit and debit this server made, newest first), the
 * distributor the agent moves money back to, the settlement bank accounts, the bank deposits
 * submitted for a wallet credit, and the fund requests and settlement requests of the agent's
 * retailers (for an agent who is a distributor). Money moves on the shared state's agent balance:
 * a transfer to the distributor lowers it, an approved fund request lowers it, an approved
 * settlement raises it.
 *
 * <p>OTPs go to the agent's mobile through the shared state ({@code state.lastOtp(loginId)}).
 */
public class WalletMoneyPart implements Part {

    /** The instance serving the current server (tests reach the ledger and accounts through it). */
    public static volatile WalletMoneyPart current;

    /** Limits of a reverse transfer to the distributor. */
    public static final BigDecimal MOVE_MIN = new BigDecimal("100");
    public static final BigDecimal MOVE_MAX = new BigDecimal("50000");

    /** The services whose histories the app's screens filter: the product they send, and its name. */
    private static final String[][] FILTERED_SERVICES = {
            {BankProductsPart.UPI_CW_PRODUCT, "UPI Cash Withdrawal"}, {BankProductsPart.UPI_POS_PRODUCT, "UPI Payments"}};
    /** The key of the history filter by the entry's type; the date range has key "0". */
    private static final String TYPE_FILTER = "transactionType";
    /** The day of a ledger entry's time, and of the date range a history filter sends. */
    private static final DateTimeFormatter DAYS = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    /** One wallet entry. */
    public static final class Entry {
        public final String walletTransId;
        public final BigDecimal amount;
        /** "Credit" or "Debit". */
        public final String type;
        public final String dateTime;
        public final String remarks;
        public final String product;

        Entry(String walletTransId, BigDecimal amount, String type, String dateTime, String remarks, String product) {
            this.walletTransId = walletTransId;
            this.amount = amount;
            this.type = type;
            this.dateTime = dateTime;
            this.remarks = remarks;
            this.product = product;
        }
    }

    /** A settlement bank account of the agent. */
    public static final class Account {
        public final String accountNumber;
        public final String ifsc;
        public final String bankName;
        public String actType = "SELF";
        /** ACTIVE, or INACTIVE until verified. */
        public String status;
        public boolean primary;

        Account(String accountNumber, String ifsc, String bankName, String status) {
            this.accountNumber = accountNumber;
            this.ifsc = ifsc;
            this.bankName = bankName;
            this.status = status;
        }
    }

    /** A UPI collect request sent to a payer's UPI app for a wallet top-up. */
    public static final class Collect {
        public final String txnId;
        public final String loginId;
        public final String payerVpa;
        public final BigDecimal amount;
        /** PENDING until the payer answers, then APPROVED or DECLINED. */
        public volatile String status = "PENDING";
        public final Date time = new Date();

        Collect(String txnId, String loginId, String payerVpa, BigDecimal amount) {
            this.txnId = txnId;
            this.loginId = loginId;
            this.payerVpa = payerVpa;
            this.amount = amount;
        }
    }

    /** A transfer or change waiting for its OTP. */
    private static final class Pending {
        final String loginId;
        final String kind;
        final Map<String, String> fields;

        Pending(String loginId, String kind, Map<String, String> fields) {
            this.loginId = loginId;
            this.kind = kind;
            this.fields = fields;
        }
    }

    private final Map<String, List<Entry>> ledgers = new ConcurrentHashMap<>();
    private final Map<String, List<Account>> accounts = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, Collect> collects = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(7100000001L);
    private State state;

    @Override
    public void register(Routes routes) {
        current = this;
        state = routes.state();
        // The home init's settings these jobs read: the UPI top-up's limits and its status checks
        // (for two minutes, every five seconds), the move-to-distributor intro, and the fund
        // requests' static data (no filters; the reasons a settlement may be rejected for).
        state.homeFlag(Constants.UPI_MIN_VAL, "10");
        state.homeFlag(Constants.UPI_MAX_VAL, "2000");
        state.homeFlag(Constants.UPI_STATUS_CHECK, "120|5");
        state.homeFlag("move_to_dis_benefit_title", "Move money to your distributor|Get cash back at once");
        state.homeFlag("move_to_dis_desc", "Your distributor pays you cash for the amount");
        state.homeFlag("move_to_dis_benefit_list", "Instant|Safe");
        // The older add-money screen's bank transfer details (InstantAddMoneyActivity): bank,
        // account name, account number, IFSC, a heading and a note; the bank deposit's account.
        state.homeFlag("manual_bank_details", DEPOSIT_BANK_NAME + "|" + DEPOSIT_ACCOUNT_NAME + "|" + DEPOSIT_ACCOUNT + "|" + DEPOSIT_IFSC
                + "|Add money by bank transfer (IMPS/NEFT/RTGS)|The wallet is credited once the bank confirms the transfer");
        // The service of the fund requests screen's first tab, the retailers' fund requests (kept
        // by DistributorPart).
        state.homeFlag("REQ_DISTRI_HISTRY", "FUND REQUEST HISTORY");
        state.homeFlag("FUND_REQUESTS_STATIC_RESPONSE",
                "{\"productFilters\":[],\"details\":[{\"k\":\"rejRes\",\"v\":\"Amount not received|Wrong amount\"}]}");

        // The older wallet history (WalletHistoryActivity).
        routes.on(Constants.WALLET_URL_HISTORY, r -> session(r, this::walletHistoryOld));

        // Reverse transfer to the distributor (InitiateOTPRepository).
        routes.on(Constants.MOVE_TO_DIS_CORE_URL + "fetchDistDetails/app", r -> session(r, this::distributorDetails))
                .on(Constants.MOVE_TO_DIS_CORE_URL + "reverseWalletTnc/app", r -> session(r, this::acceptTerms))
                .on(Constants.MOVE_TO_DIS_CORE_URL + "reverseWalletTrans/app", r -> session(r, this::startTransfer))
                .on(Constants.MOVE_TO_DIS_CORE_URL + "sendOtp/app", r -> session(r, this::resendTransferOtp))
                .on(Constants.MOVE_TO_DIS_CORE_URL + "validateOtp/app", r -> session(r, this::validateTransfer));

        // The wallet top-up screen (WalletRevampViewModel) and its bank deposit.
        routes.on(Constants.WALLET_REVAMP_URL + "walletRevamp/ws/staticInit", r -> session(r, this::walletStatic))
                .on(Constants.WALLET_REVAMP_URL + "walletRevamp/ws/homeInit", r -> session(r, this::walletHome))
                .on(Constants.WALLET_REVAMP_URL + "walletRevamp/ws/bankMaster", r -> session(r, this::bankMaster))
                .on(Constants.WALLET_REVAMP_URL + "walletRevamp/ws/getOutage", r -> session(r, this::bankOutage))
                .on(Constants.WALLET_REVAMP_URL + "walletRevamp/ws/bankDeposit", r -> session(r, this::bankDeposit))
                .on(Constants.WALLET_REWAMP + "downloadBankPdf", r -> session(r, this::bankSlip));
        // The receipt printing of a partner's page (WebViewActivity's PrintReceipt): a transaction's receipt lines.
        routes.on(Constants.Printer_CORE_URL, r -> session(r, this::receiptPrint));

        // A top-up by UPI collect (UPIBanking, then TransactionSummaryUPI polls).
        routes.on(Constants.CORE_URL_OTP_TEMP + "ppi/pg/upi/collect/v1", r -> session(r, this::upiCollect))
                .on(Constants.CORE_URL_OTP_TEMP + "ppi/pg/upi/check/txn/status/v1", r -> session(r, this::upiCollectStatus))
                .on(Constants.CORE_URL_OTP_TEMP + "ppi/pg/upi/freq/vpa/v1", r -> session(r, (a, q) -> frequentPayers(a)));

        // The wallet and service histories (WalletHistoryViewModel) and a transaction's
        // details.
        routes.on(Constants.WALLET_HISTORY_URL + "historyService/fetch/history/wallet", r -> session(r, this::historyList))
                .on(Constants.WALLET_HISTORY_URL + "historyService/fetch/history/transaction", r -> session(r, this::historyList))
                .on(Constants.WALLET_HISTORY_URL + "historyService/fetch/transaction/summary", r -> session(r, this::transactionDetail))
                .on(Constants.WALLET_HISTORY_URL + "historyService/download/history/pdf", r -> session(r, this::receiptPdf))
                .on(Constants.WALLET_HISTORY_URL + "historyService/fetch/receipt/details", r -> session(r, this::receiptPrint))
                .on(Constants.WALLET_HISTORY_URL + "historyService/fetch/queryType/list/v1", r -> session(r, (a, q) -> queryTypes()))
                .on(Constants.WALLET_HISTORY_URL + "historyService/submit/queryType/v1", r -> session(r, this::raiseQuery));
        // The service histories' filters, which the dashboard has HistoryFilterService
        // fetch again when the home init's filter version is not the one the app keeps.
        state.homeFlag("history_filter_version", "1");
        routes.on(Constants.WALLET_HISTORY_URL + "historyService/fetch/history/filter", r -> session(r, (a, q) -> historyFilter()));
        // Statement downloads (DownloadTransactionActivity): the reports, which the same
        // HistoryFilterService fetches, a statement requested, the statements requested, and the
        // link to one's file, which the download service fetches without the session.
        String reports = Constants.DOWNLOAD_WALLET_CORE_URL + "reportDownload/";
        routes.on(reports + "filtermdm", r -> session(r, (a, q) -> reportList()))
                .on(reports + "repReq", r -> session(r, this::requestStatement))
                .on(reports + "history/*", r -> session(r, this::statementList))
                .on(reports + "downloadlink", r -> session(r, this::statementLink))
                .on(reports + "file", this::statementFile);

        // Settlement requests of the distributor's retailers (FundRequestViewModel).
        routes.on(Constants.BASE_FR_SETTLEMENT + "settlementHistory", r -> session(r, this::settlementListing))
                .on(Constants.BASE_FR_SETTLEMENT + "smaSettlementHistory", r -> session(r, this::smaSettlements))
                .on(Constants.BASE_FR_SETTLEMENT + "downloadPdf", r -> session(r, this::settlementPdf))
                .on(Constants.BASE_FR_SETTLEMENT + "appRejLog", r -> session(r, this::approveOrReject));

        // Settlement bank accounts (csp_cred BankRepository).
        routes.on(Constants.MOVE_TO_DIS_CORE_URL + "bankUpdate/fetchBank/APP", r -> session(r, this::fetchBanks))
                .on(Constants.AEPS_CORE_URL + "bankUpdate/fetchBankConfDtls/APP", r -> session(r, this::bankEligibility))
                .on(Constants.AEPS_CORE_URL + "bankUpdate/initUpdate/APP", r -> session(r, this::initBankUpdate))
                .on(Constants.MOVE_TO_DIS_CORE_URL + "bankUpdate/sendOtp/APP", r -> session(r, this::resendBankOtp))
                .on(Constants.AEPS_CORE_URL + "bankUpdate/logBank/APP", r -> session(r, this::verifyBankUpdate));
    }

    // ---- shared ----

    private Reply session(Request request, BiFunction<State.Agent, Request, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? Reply.sessionExpired() : handler.apply(agent, request);
    }

    /** The "S"/"F" envelope of the move-to-distributor and bank-update calls. */
    private static JsonObject statusBody(String status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", status);
        body.addProperty("responseCode", code);
        body.addProperty("responseDescription", description);
        return body;
    }

    private static Reply failed(String code, String description) {
        return Reply.json(statusBody("F", code, description));
    }

    private static String now() {
        return time(new Date());
    }

    private static String time(Date time) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(time);
    }

    private static BigDecimal amountOf(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The agent's ledger; it opens with the balance the agent had when it was first asked for.
     */
    public List<Entry> ledger(State.Agent agent) {
        return ledgers.computeIfAbsent(agent.loginId, id -> {
            List<Entry> list = new CopyOnWriteArrayList<>();
            list.add(new Entry(String.valueOf(ids.getAndIncrement()), agent.balance, "Credit", now(), "Opening balance", "Wallet"));
            return list;
        });
    }

    /**
     * Moves money in ("Credit") or out ("Debit") of the agent's wallet and enters it in the ledger
     * (tests add earlier transactions this way).
     */
    public Entry record(State.Agent agent, BigDecimal amount, String type, String remarks, String product) {
        List<Entry> ledger = ledger(agent);
        Entry entry = new Entry(String.valueOf(ids.getAndIncrement()), amount, type, now(), remarks, product);
        ledger.add(0, entry);
        if ("Credit".equals(type)) {
            agent.balance = agent.balance.add(amount);
        } else {
            agent.balance = agent.balance.subtract(amount);
        }
        return entry;
    }

    private String startOtp(State.Agent agent, String kind, Map<String, String> fields) {
        String transId = String.valueOf(ids.getAndIncrement());
        state.newOtp(agent.loginId);
        pending.put(transId, new Pending(agent.loginId, kind, fields));
        return transId;
    }

    // ---- older wallet history ----

    /**
     * A page of ten entries from "recordNo", of the days from "dateFrom" to "dateTo" (yyyy/MM/dd,
     * the screen's date fields) when both are given; isEof "true" on the last page.
     */
    private Reply walletHistoryOld(State.Agent agent, Request request) {
        List<Entry> ledger = new ArrayList<>();
        DateTimeFormatter picked = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.ENGLISH);
        boolean ranged = !request.param("dateFrom").isEmpty() && !request.param("dateTo").isEmpty();
        for (Entry entry : ledger(agent)) {
            if (!ranged || within(entry, LocalDate.parse(request.param("dateFrom"), picked), LocalDate.parse(request.param("dateTo"), picked))) {
                ledger.add(entry);
            }
        }
        int from = 0;
        try {
            from = Integer.parseInt(request.param("recordNo"));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + 10, ledger.size()); i++) {
            Entry entry = ledger.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("walletTransId", entry.walletTransId);
            row.addProperty("agentId", agent.bcAgentId);
            row.addProperty("transAmt", entry.amount.toPlainString());
            row.addProperty("transType", entry.type);
            row.addProperty("dateTime", entry.dateTime);
            row.addProperty("remarks", entry.remarks);
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("pgTransDtls", list);
        payload.addProperty("isEof", from + 10 >= ledger.size() ? "true" : "false");
        return Reply.su(payload);
    }

    // ---- reverse transfer to the distributor ----

    /** The distributor an agent moves money back to. */
    public static final String DIST_ID = "DS10045";
    public static final String DIST_NAME = "Ravi Traders";
    public static final String DIST_MOBILE = "9811122233";

    private Reply distributorDetails(State.Agent agent, Request request) {
        JsonObject body = statusBody("S", "00", "Success");
        body.addProperty("distributorName", DIST_NAME);
        body.addProperty("distributorId", DIST_ID);
        body.addProperty("distributorMobileNo", DIST_MOBILE);
        body.addProperty("distriChangeNotification", "N");
        body.addProperty("informatoryNote", "");
        body.addProperty("confirmationTitle", "Move money to " + DIST_NAME);
        body.addProperty("tncUrl", Constants.MOVE_TO_DIS_CORE_URL + "tnc");
        body.addProperty("minAmount", MOVE_MIN.toPlainString());
        body.addProperty("maxAmount", MOVE_MAX.toPlainString());
        // The app reads it as a whole number of rupees.
        body.addProperty("elgBal", agent.balance.setScale(0, java.math.RoundingMode.DOWN).toPlainString());
        body.addProperty("multipleOf", "N|1");
        body.addProperty("tncDefaultAcceptanceflag", "Y");
        body.addProperty("multipleAmountValues", "500|1000|2000|5000");
        body.addProperty("tnc", "I agree to move the amount to my distributor.");
        return Reply.json(body);
    }

    private Reply acceptTerms(State.Agent agent, Request request) {
        JsonObject body = statusBody("S", "00", "Move to distributor is activated");
        body.addProperty("confirmationTitle", "Move to distributor activated|!You can now move money to your distributor."
                + "|!Move to distributor activated|!Your retailers can now move money to you.");
        return Reply.json(body);
    }

    /**
     * Checks the amount against the limits and the balance, then sends the OTP; the reply's
     * transId names the transfer for the OTP check.
     */
    private Reply startTransfer(State.Agent agent, Request request) {
        BigDecimal amount = amountOf(request.param("amount"));
        if (amount == null || amount.signum() <= 0) {
            return failed("01", "Please enter a valid amount");
        }
        if (amount.compareTo(MOVE_MIN) < 0 || amount.compareTo(MOVE_MAX) > 0) {
            return failed("02", "Amount should be between " + MOVE_MIN + " and " + MOVE_MAX);
        }
        if (amount.compareTo(agent.balance) > 0) {
            return failed("03", "Insufficient wallet balance");
        }
        Map<String, String> fields = new ConcurrentHashMap<>();
        fields.put("amount", amount.toPlainString());
        String transId = startOtp(agent, "MOVE_TO_DISTRIBUTOR", fields);
        JsonObject payload = new JsonObject();
        payload.addProperty("charges", "0");
        payload.addProperty("transferAmount", amount.toPlainString());
        payload.addProperty("totalAmount", amount.toPlainString());
        payload.addProperty("waitTime", "30000");
        payload.addProperty("waitDesc", "OTP sent to your registered mobile number");
        payload.addProperty("autoRead", "N");
        payload.addProperty("transId", transId);
        JsonObject body = statusBody("S", "00", "OTP sent");
        body.add("payload", payload);
        return Reply.json(body);
    }

    private Reply resendTransferOtp(State.Agent agent, Request request) {
        Pending transfer = pending.get(request.param("transId"));
        if (transfer == null || !transfer.loginId.equals(agent.loginId)) {
            return failed("04", "Transaction not found");
        }
        state.newOtp(agent.loginId);
        return Reply.json(statusBody("S", "00", "OTP sent"));
    }

    /**
     * A right OTP moves the amount out of the wallet; a wrong one leaves the transfer open.
     */
    private Reply validateTransfer(State.Agent agent, Request request) {
        String transId = request.param("transId");
        Pending transfer = pending.get(transId);
        if (transfer == null || !transfer.loginId.equals(agent.loginId) || !"MOVE_TO_DISTRIBUTOR".equals(transfer.kind)) {
            return failed("04", "Transaction not found");
        }
        if (!request.param("otp").equals(state.lastOtp(agent.loginId))) {
            return failed("05", "Invalid OTP. Please try again.");
        }
        pending.remove(transId);
        BigDecimal amount = new BigDecimal(transfer.fields.get("amount"));
        if (amount.compareTo(agent.balance) > 0) {
            return failed("03", "Insufficient wallet balance");
        }
        Entry entry = record(agent, amount, "Debit", "Moved to distributor " + DIST_ID, "Move to Distributor");
        JsonObject payload = new JsonObject();
        payload.addProperty("walletBalance", agent.balance.toPlainString());
        payload.addProperty("distributorMob", DIST_MOBILE);
        payload.addProperty("distributorName", DIST_NAME);
        payload.addProperty("distributorId", DIST_ID);
        payload.addProperty("transAmount", amount.toPlainString());
        payload.addProperty("transDateTime", entry.dateTime);
        payload.addProperty("transId", entry.walletTransId);
        JsonObject body = statusBody("S", "00", "Amount moved to your distributor");
        body.add("payload", payload);
        return Reply.json(body);
    }

    // ---- settlement bank accounts ----

    /**
     * The agent's settlement accounts; a new agent starts with one verified primary account.
     */
    public List<Account> accounts(State.Agent agent) {
        return accounts.computeIfAbsent(agent.loginId, id -> {
            List<Account> list = new CopyOnWriteArrayList<>();
            Account first = new Account("50100012345678", "HDFC0001234", "HDFC BANK", "ACTIVE");
            first.primary = true;
            list.add(first);
            return list;
        });
    }

    /** Adds a settlement account in this state ("ACTIVE" or "INACTIVE"), as an earlier request would have. */
    public Account addAccount(State.Agent agent, String accountNumber, String ifsc, String bankName, String status) {
        Account account = new Account(accountNumber, ifsc, bankName, status);
        accounts(agent).add(account);
        return account;
    }

    public Account account(State.Agent agent, String accountNumber) {
        for (Account account : accounts(agent)) {
            if (account.accountNumber.equals(accountNumber)) {
                return account;
            }
        }
        return null;
    }

    private Reply fetchBanks(State.Agent agent, Request request) {
        JsonArray list = new JsonArray();
        for (Account account : accounts(agent)) {
            boolean active = "ACTIVE".equals(account.status);
            JsonObject row = new JsonObject();
            row.addProperty("bankName", account.bankName);
            row.addProperty("accountNumber", account.accountNumber);
            row.addProperty("ifsc", account.ifsc);
            row.addProperty("actType", account.actType);
            row.addProperty("status", account.status);
            row.addProperty("remarks", active ? "" : "Verification pending");
            row.addProperty("primary", account.primary);
            JsonObject action = new JsonObject();
            action.addProperty("removable", !account.primary);
            action.addProperty("setAsDefault", active && !account.primary);
            action.addProperty("verificationAllowed", !active);
            row.add("action", action);
            list.add(row);
        }
        JsonObject body = statusBody("S", "00", "Success");
        body.add("bankList", list);
        body.addProperty("removeDesc", "The account will no longer receive your settlements.");
        body.addProperty("priRemoveDesc", "Choose another account as primary before removing this one.");
        body.addProperty("note", "Settlements are paid into your primary account.");
        return Reply.json(body);
    }

    private Reply bankEligibility(State.Agent agent, Request request) {
        JsonObject payload = new JsonObject();
        payload.addProperty("eligibility", "Y");
        payload.addProperty("enConsentText", "I, ##ACCOUNT HOLDER NAME##, allow settlements into account ##ACCOUNT NUMBER##.");
        payload.addProperty("hiConsentText", "I, ##ACCOUNT HOLDER NAME##, allow settlements into account ##ACCOUNT NUMBER##.");
        payload.addProperty("consentCode", "C1");
        payload.addProperty("visibility", "Y");
        payload.addProperty("infoMessage", "Add an account in your own name|Or in a family member's name");
        payload.addProperty("bankTypes", "SELF|OTHER");
        JsonObject body = statusBody("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /**
     * Starts a change of an account (requestType ADD, VERIFY, DEFAULT or REMOVE) and sends its
     * OTP; the reply carries the OTP reference ("ot") and the log id the check sends back.
     */
    private Reply initBankUpdate(State.Agent agent, Request request) {
        String type = request.param("requestType").toUpperCase(Locale.ROOT);
        String accountNumber = request.param("accountNumber").trim();
        String ifsc = request.param("ifscCode").trim().toUpperCase(Locale.ROOT);
        if (accountNumber.isEmpty() || !accountNumber.matches("\\d{9,18}")) {
            return failed("11", "Please enter a valid account number");
        }
        switch (type) {
            case "ADD":
                if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                    return failed("12", "Please enter a valid IFSC code");
                }
                if (account(agent, accountNumber) != null) {
                    return failed("13", "This account is already added");
                }
                break;
            case "VERIFY":
            case "DEFAULT":
            case "REMOVE":
                Account account = account(agent, accountNumber);
                if (account == null) {
                    return failed("14", "Account not found");
                }
                if ("REMOVE".equals(type) && account.primary) {
                    return failed("15", "The primary account can't be removed");
                }
                break;
            default:
                return failed("16", "Unknown request");
        }
        Map<String, String> fields = new ConcurrentHashMap<>();
        fields.put("requestType", type);
        fields.put("accountNumber", accountNumber);
        fields.put("ifscCode", ifsc);
        fields.put("bankName", request.param("bankName"));
        fields.put("actType", request.param("actType").isEmpty() ? "SELF" : request.param("actType"));
        String logId = startOtp(agent, "BANK_UPDATE", fields);
        JsonObject payload = new JsonObject();
        payload.addProperty("ot", "OT" + logId);
        payload.addProperty("logId", logId);
        payload.addProperty("otpAccType", "M");
        payload.addProperty("waitTime", "30000");
        payload.addProperty("waitDesc", "OTP sent to your registered mobile number");
        payload.addProperty("mno", agent.mobile);
        payload.addProperty("validateType", "OTP");
        JsonObject body = statusBody("S", "00", "OTP sent");
        body.add("payload", payload);
        return Reply.json(body);
    }

    private Reply resendBankOtp(State.Agent agent, Request request) {
        state.newOtp(agent.loginId);
        JsonObject payload = new JsonObject();
        payload.addProperty("ot", request.param("authId"));
        JsonObject body = statusBody("S", "00", "OTP sent");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /**
     * A right OTP applies the change: an added account waits for verification, a verified one is
     * active, a default one becomes the only primary, a removed one is gone.
     */
    private Reply verifyBankUpdate(State.Agent agent, Request request) {
        String logId = request.param("logId");
        Pending change = pending.get(logId);
        if (change == null || !change.loginId.equals(agent.loginId) || !"BANK_UPDATE".equals(change.kind)) {
            return failed("17", "Request not found");
        }
        if (!request.param("otp").equals(state.lastOtp(agent.loginId))) {
            return failed("05", "Invalid OTP. Please try again.");
        }
        pending.remove(logId);
        Map<String, String> fields = change.fields;
        String description;
        switch (fields.get("requestType")) {
            case "ADD":
                Account added = new Account(fields.get("accountNumber"), fields.get("ifscCode"), fields.get("bankName"), "INACTIVE");
                added.actType = fields.get("actType");
                accounts(agent).add(added);
                description = "Bank account added successfully";
                if (OnboardingPart.asksForDocument(added.ifsc)) {
                    return Reply.json(OnboardingPart.documentAsked(logId));
                }
                break;
            case "VERIFY":
                account(agent, fields.get("accountNumber")).status = "ACTIVE";
                description = "Bank account verified";
                break;
            case "DEFAULT":
                for (Account account : accounts(agent)) {
                    account.primary = account.accountNumber.equals(fields.get("accountNumber"));
                }
                description = "Primary account changed";
                break;
            default:
                accounts(agent).remove(account(agent, fields.get("accountNumber")));
                description = "Bank account removed";
                break;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("udf1", "");
        JsonObject body = statusBody("S", "00", description);
        body.addProperty("confirmationTitle", description);
        body.add("payload", payload);
        return Reply.json(body);
    }

    // ---- wallet and service histories ----

    /** A JSON string field of the request body's "payload", else of the body. */
    private static String payloadParam(Request request, String name) {
        com.google.gson.JsonElement payload = request.body().get("payload");
        if (payload != null && payload.isJsonObject() && payload.getAsJsonObject().has(name)
                && payload.getAsJsonObject().get(name).isJsonPrimitive()) {
            return payload.getAsJsonObject().get(name).getAsString();
        }
        return request.param(name);
    }

    /** The DMT 2.0 ledger (its history tab): the agent's DMT transfers, filtered like the DMT statement. */
    private static final String DMT_HISTORY = "DMT-BC";
    /** The fund requests screen's settlement history tab: the settlements of the agent's retailers. */
    private static final String SETTLEMENT_HISTORY = "REQUEST FUND SETTLEMENT HISTORY";

    /**
     * For each filtered service and the DMT 2.0 ledger: a date range and the entry's type (credit
     * or debit; a transfer's status for the ledger), which {@link #historyList} applies.
     */
    private Reply historyFilter() {
        List<String[]> filtered = new ArrayList<>(java.util.Arrays.asList(FILTERED_SERVICES));
        filtered.add(new String[]{DMT_HISTORY, "DMT 2.0"});
        JsonArray services = new JsonArray();
        for (String[] service : filtered) {
            JsonArray filters = dateAndTypeFilters(DMT_HISTORY.equals(service[0]) ? DMT_REPORT : service[0], "Date", "Entries between");
            JsonObject payload = new JsonObject();
            payload.addProperty("product", service[0]);
            payload.addProperty("tileName", service[1]);
            payload.addProperty("dwldEnabled", "N");
            payload.addProperty("dwldText", "");
            payload.addProperty("reportId", "");
            payload.add("filter", filters);
            services.add(payload);
        }
        JsonObject body = new JsonObject();
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.add("payload", services);
        return Reply.json(body);
    }

    /**
     * A history's or a report's filters: its dates (named so) and the type of its entries, or a
     * transfer's status for the DMT ones.
     */
    private static JsonArray dateAndTypeFilters(String report, String dateName, String dateDescription) {
        JsonArray ends = new JsonArray();
        ends.add(option("From date", "fromDate"));
        ends.add(option("To date", "toDate"));
        JsonArray types = new JsonArray();
        for (String type : reportTypes(report)) {
            types.add(option(type, type));
        }
        JsonArray filters = new JsonArray();
        filters.add(filter("0", dateName, "date", dateDescription, ends));
        filters.add(filter(TYPE_FILTER, DMT_REPORT.equals(report) ? "Status" : "Type", "radio", "Show only", types));
        return filters;
    }

    private static JsonObject filter(String key, String name, String inputType, String description, JsonArray values) {
        JsonObject filter = new JsonObject();
        filter.addProperty("filterName", name);
        filter.addProperty("filterEnableFlag", "Y");
        filter.addProperty("filterIndex", key);
        filter.addProperty("filterInputType", inputType);
        filter.addProperty("filterMaxLength", "");
        filter.addProperty("filterDesc", description);
        filter.addProperty("filterButtonText", "Apply");
        filter.addProperty("filterValue", "Please choose one");
        filter.add("filterList", values);
        return filter;
    }

    /** The value of one of the request's history filters ({key, value} in "filter"), else "". */
    private static String filterValue(Request request, String key) {
        com.google.gson.JsonElement payload = request.body().get("payload");
        com.google.gson.JsonElement filters = payload != null && payload.isJsonObject() ? payload.getAsJsonObject().get("filter") : null;
        if (filters != null && filters.isJsonArray()) {
            for (com.google.gson.JsonElement filter : filters.getAsJsonArray()) {
                JsonObject pair = filter.getAsJsonObject();
                if (key.equals(pair.get("key").getAsString())) {
                    return pair.get("value").getAsString();
                }
            }
        }
        return "";
    }

    /** A day of the request's date range, or null when that end is open. */
    private static LocalDate day(Request request, String name) {
        String day = payloadParam(request, name);
        return day.isEmpty() ? null : LocalDate.parse(day, DAYS);
    }

    /** Whether the entry's day lies between from and to (either may be null: open). */
    private static boolean within(Entry entry, LocalDate from, LocalDate to) {
        return within(entry.dateTime, from, to);
    }

    /**
     * A page of twenty history rows from "recordNo": the whole wallet for the wallet history, the
     * agent's DMT transfers for the DMT 2.0 ledger, the settlements of the agent's retailers for
     * the fund requests' settlement history, the entries of one product ("product") for a service
     * history; of the type (or status) and dates that its filters ask for.
     */
    private Reply historyList(State.Agent agent, Request request) {
        String product = payloadParam(request, "product");
        if (!request.path.endsWith("/wallet") && product.equalsIgnoreCase(DistributorPart.FUND_REQUESTS)) {
            return DistributorPart.fundRequestHistory(agent, request);
        }
        boolean wallet = request.path.endsWith("/wallet") || product.equalsIgnoreCase("Wallet") || product.isEmpty();
        String type = filterValue(request, TYPE_FILTER);
        LocalDate fromDay = day(request, "fromDate");
        LocalDate toDay = day(request, "toDate");
        List<JsonObject> rows = new ArrayList<>();
        if (!wallet && product.equalsIgnoreCase(DMT_HISTORY)) {
            for (MoneyTransferPart.Transfer t : transfers(agent, type, fromDay, toDay)) {
                rows.add(historyRow(t.txnId, t.amount, time(t.time), t.status, transferDetails(t),
                        t.sender.name + " " + t.sender.mobile, t.status, DMT_HISTORY, ""));
            }
        } else if (!wallet && product.equalsIgnoreCase(SETTLEMENT_HISTORY)) {
            for (Settlement settlement : settlements(agent)) {
                if ((type.isEmpty() || settlement.status.equalsIgnoreCase(type)) && within(settlement.date, fromDay, toDay)) {
                    rows.add(historyRow(settlement.tid, settlement.amount, settlement.date, settlement.status,
                            "Settlement from " + settlement.smaName + " (" + settlement.mode + ")", settlement.smaId + " " + settlement.smaMobile,
                            settlement.status, SETTLEMENT_HISTORY, settlement.remarks));
                }
            }
        } else {
            for (Entry entry : ledger(agent)) {
                if ((wallet || entry.product.equalsIgnoreCase(product)) && (type.isEmpty() || entry.type.equalsIgnoreCase(type))
                        && within(entry, fromDay, toDay)) {
                    rows.add(historyRow(entry.walletTransId, entry.amount, entry.dateTime, entry.type, entry.remarks, entry.dateTime,
                            "S", entry.product, entry.remarks));
                }
            }
        }
        int from = 0;
        try {
            from = Integer.parseInt(payloadParam(request, "recordNo"));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + 20, rows.size()); i++) {
            JsonObject query = queries.get(agent.loginId + "|" + rows.get(i).get("transactionId").getAsString());
            rows.get(i).addProperty("queryButton", wallet || query != null ? "N" : "Y|Raise query|" + QUERY_ACTION);
            rows.get(i).addProperty("queryStatus", query == null ? "NA" : query.get("queryStatus").getAsString());
            list.add(rows.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("eof", from + 20 >= rows.size());
        payload.addProperty("notClickableMsg", "Details are not available for this entry");
        payload.add("list", list);
        return Reply.json(shortBody("S", "00", "Success", payload));
    }

    /** Whether the day of a "dd-MM-yyyy ..." time lies between from and to (either may be null: open). */
    private static boolean within(String dateTime, LocalDate from, LocalDate to) {
        LocalDate day = LocalDate.parse(dateTime.substring(0, 10), DAYS);
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    /** The agent's sent DMT transfers of this status ("" for any) and days, newest first. */
    private static List<MoneyTransferPart.Transfer> transfers(State.Agent agent, String status, LocalDate from, LocalDate to) {
        List<MoneyTransferPart.Transfer> list = new ArrayList<>();
        for (MoneyTransferPart.Transfer t : MoneyTransferPart.current.sentTransfers(agent)) {
            if ((status.isEmpty() || t.status.equalsIgnoreCase(status)) && within(time(t.time), from, to)) {
                list.add(t);
            }
        }
        return list;
    }

    /** A DMT transfer as the ledger, its details and the statement name it: its beneficiary and mode. */
    private static String transferDetails(MoneyTransferPart.Transfer t) {
        return "To " + t.bene.name + " " + t.bene.acc + " (" + t.mode + ")";
    }

    /**
     * A history row: a service history's row (AdapterNewHistory, item_wallet_history) heads it with
     * the id, amount, time and type, names it by "header" under "body", colours its status (S a
     * success) and shows its remarks when there are any; the wallet's row shows header, body and
     * footer.
     */
    private static JsonObject historyRow(String id, BigDecimal amount, String dateTime, String type, String header, String body,
            String status, String product, String remarks) {
        JsonObject row = new JsonObject();
        row.addProperty("transactionId", id);
        row.addProperty("transactionType", type.toUpperCase(Locale.ROOT));
        row.addProperty("leftHeader1", id);
        row.addProperty("rightHeader1", "Rs. " + amount.toPlainString());
        row.addProperty("leftHeader2", dateTime);
        row.addProperty("rightHeader2", type);
        row.addProperty("transactionStatus", status);
        row.addProperty("header", header);
        row.addProperty("body", body);
        row.addProperty("footer", "S".equals(status) ? "Rs. " + amount.toPlainString() : status);
        row.addProperty("isClickable", "Y");
        row.addProperty("icon", "");
        row.addProperty("reopen", "N");
        row.addProperty("product", product);
        row.addProperty("refundSec", "N");
        row.addProperty("helpSec", "N");
        row.addProperty("unkSec", "N");
        row.addProperty("helpSection", "N");
        row.addProperty("remarks", remarks);
        return row;
    }

    /** The {rs, rc, rd, payload} envelope of the history calls. */
    private static JsonObject shortBody(String status, String code, String description, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", status);
        body.addProperty("rc", code);
        body.addProperty("rd", description);
        body.add("payload", payload);
        return body;
    }

    /**
     * The details of a history row ("txnId"): a wallet entry, a DMT transfer of the ledger or a
     * retailer's settlement, as {@link #historyList} lists them.
     */
    private Reply transactionDetail(State.Agent agent, Request request) {
        String transId = payloadParam(request, "txnId");
        Reply fundRequest = DistributorPart.fundRequestDetail(agent, transId);
        if (fundRequest != null) {
            return fundRequest;
        }
        Entry found = transaction(agent, transId);
        if (found == null) {
            return Reply.json(shortBody("F", "01", "Transaction not found", new JsonObject()));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", found.walletTransId);
        payload.addProperty("txnAmount", "Rs. " + found.amount.toPlainString());
        payload.addProperty("txnMessage", found.remarks);
        payload.addProperty("txnResult", "Credit".equals(found.type) || "Debit".equals(found.type) ? "SUCCESS" : found.type);
        payload.addProperty("noteDescription", "");
        payload.add("certificates", new JsonArray());
        payload.addProperty("printReceipt", "Y|Print Receipt");
        JsonObject details = new JsonObject();
        details.addProperty("visibility", "N");
        details.addProperty("description", "");
        details.addProperty("buttonVisibility", "N");
        details.addProperty("title", "");
        payload.add("details", details);
        payload.addProperty("shareReceipt", "Y|Share Receipt");
        JsonObject query = queries.get(agent.loginId + "|" + found.walletTransId);
        payload.addProperty("ticketSection", query == null ? "Y|Need help with this transaction?|" + QUERY_ACTION + "|" : "N");
        payload.addProperty("receiptUrl", "");
        payload.addProperty("ticketStatus", "");
        payload.addProperty("ticketProduct", "");
        payload.addProperty("ticketId", "");
        payload.addProperty("timelineTitle", "");
        payload.addProperty("displayWallet", "N");
        payload.addProperty("canRequest", "N");
        payload.addProperty("issAction", "N");
        payload.addProperty("displayAction", "");
        payload.add("images", new JsonArray());
        payload.add("summaryDetails", new JsonArray());
        JsonObject txnDetails = new JsonObject();
        txnDetails.addProperty("m_keyName", found.product);
        txnDetails.addProperty("m_keyValue", found.dateTime);
        txnDetails.addProperty("m_visibility", "Y");
        txnDetails.addProperty("m_icon", "");
        JsonArray rows = new JsonArray();
        rows.add(txnRow("Transaction Id", found.walletTransId, "1"));
        rows.add(txnRow("Type", found.type, "1"));
        rows.add(txnRow("Date", found.dateTime, "2"));
        txnDetails.add("payload", rows);
        payload.add("txnDetails", txnDetails);
        return Reply.json(shortBody("S", "00", "Success", payload));
    }

    /**
     * One of the agent's transactions by its id, as the histories list it: a wallet entry, a DMT
     * transfer of the ledger or a retailer's settlement; null when the agent has none of that id.
     */
    private Entry transaction(State.Agent agent, String transId) {
        Entry found = null;
        for (Entry entry : ledger(agent)) {
            if (entry.walletTransId.equals(transId)) {
                found = entry;
            }
        }
        MoneyTransferPart.Transfer transfer = MoneyTransferPart.current.transfer(transId);
        if (found == null && transfer != null && transfer.agentLoginId.equals(agent.loginId) && !"INIT".equals(transfer.status)) {
            found = new Entry(transfer.txnId, transfer.amount, transfer.status, time(transfer.time),
                    transferDetails(transfer), DMT_HISTORY);
        }
        for (Settlement settlement : settlements(agent)) {
            if (found == null && settlement.tid.equals(transId)) {
                found = new Entry(settlement.tid, settlement.amount, settlement.status, settlement.date,
                        "Settlement from " + settlement.smaName + " (" + settlement.mode + ")", SETTLEMENT_HISTORY);
            }
        }
        return found;
    }

    /** The action of a transaction's "raise a query" (the history row's query button, the details' help). */
    private static final String QUERY_ACTION = "RAISE";
    /** The kinds of query the care team takes on a transaction: the app's key, and its name. */
    private static final String[][] QUERY_TYPES = {{"101", "Amount not received"}, {"102", "Amount debited twice"},
            {"103", "Wrong amount"}, {"104", "Receipt not generated"}, {"106", "Issue not listed"}};
    /** The queries raised on transactions, by "loginId|transaction id": ticketId, query, queryStatus. */
    private final Map<String, JsonObject> queries = new ConcurrentHashMap<>();

    /** The transaction's receipt ("transId") as a one-page PDF, in base64. */
    private Reply receiptPdf(State.Agent agent, Request request) {
        Entry found = transaction(agent, payloadParam(request, "transId"));
        if (found == null) {
            return Reply.json(shortBody("F", "01", "Transaction not found", new JsonObject()));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Receipt - " + agent.name + " (" + agent.bcAgentId + ")");
        for (String[] line : receiptLines(found)) {
            lines.add(line[0] + ": " + line[1]);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("pdfName", "Receipt_" + found.walletTransId + ".pdf");
        payload.addProperty("pdfBytes", java.util.Base64.getEncoder().encodeToString(pdf(lines)));
        return Reply.json(shortBody("S", "00", "Success", payload));
    }

    /** A receipt's lines: the transaction's id, kind, amount, status and remarks. */
    private static String[][] receiptLines(Entry entry) {
        return new String[][]{{"Transaction Id", entry.walletTransId}, {"Service", entry.product},
                {"Amount", "Rs. " + entry.amount.toPlainString()}, {"Status", entry.type}, {"Remarks", entry.remarks}};
    }

    /** The transaction's receipt ("transId") as the printer prints it: the shop, the time, its lines. */
    private Reply receiptPrint(State.Agent agent, Request request) {
        Entry found = transaction(agent, payloadParam(request, "transId"));
        if (found == null) {
            return Reply.json(shortBody("F", "01", "Transaction not found", new JsonObject()));
        }
        JsonObject payload = new JsonObject();
        payload.add("address", strings(agent.name, "Agent id " + agent.bcAgentId));
        payload.addProperty("date", found.dateTime.substring(0, 10));
        payload.addProperty("time", found.dateTime.substring(11));
        payload.add("header", strings("Transaction receipt"));
        JsonArray details = new JsonArray();
        for (String[] line : receiptLines(found)) {
            JsonObject detail = new JsonObject();
            detail.addProperty("keyName", line[0]);
            detail.addProperty("keyValue", line[1]);
            detail.addProperty("blockId", "Remarks".equals(line[0]) ? "2" : "1");
            details.add(detail);
        }
        payload.add("details", details);
        payload.add("footer", strings("Thank you"));
        return Reply.json(shortBody("S", "00", "Success", payload));
    }

    private static Reply queryTypes() {
        JsonArray list = new JsonArray();
        for (String[] type : QUERY_TYPES) {
            JsonObject item = new JsonObject();
            item.addProperty("key", Integer.parseInt(type[0]));
            item.addProperty("value", type[1]);
            list.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("queryDataList", list);
        return Reply.json(shortBody("S", "00", "Success", payload));
    }

    /**
     * A query on one of the agent's transactions ("transId"), of a kind of {@link #QUERY_TYPES}
     * ("queryId", "query" its name): a ticket opens for it; one query a transaction.
     */
    private Reply raiseQuery(State.Agent agent, Request request) {
        Entry found = transaction(agent, payloadParam(request, "transId"));
        String type = null;
        for (String[] known : QUERY_TYPES) {
            if (known[0].equals(payloadParam(request, "queryId"))) {
                type = known[1];
            }
        }
        if (found == null || type == null) {
            return Reply.json(shortBody("F", "01", found == null ? "Transaction not found" : "Please choose the kind of query", new JsonObject()));
        }
        String key = agent.loginId + "|" + found.walletTransId;
        if (queries.containsKey(key)) {
            return Reply.json(shortBody("F", "02", "A query is already open on this transaction: " + queries.get(key).get("ticketId").getAsString(), new JsonObject()));
        }
        JsonObject query = new JsonObject();
        query.addProperty("ticketId", "Q" + ids.getAndIncrement());
        query.addProperty("query", type);
        query.addProperty("queryStatus", "Open");
        queries.put(key, query);
        return Reply.json(shortBody("S", "00", "Your query (" + type + ") on transaction " + found.walletTransId
                + " is raised as ticket " + query.get("ticketId").getAsString(), query));
    }

    private static JsonObject txnRow(String header, String body, String blockId) {
        JsonObject row = new JsonObject();
        row.addProperty("header", header);
        row.addProperty("body", body);
        row.addProperty("blockId", blockId);
        return row;
    }

    // ---- statement downloads ----

    /** The DMT statement's report id: its rows are the agent's DMT transfers (the other reports' are the filtered services' wallet entries). */
    private static final String DMT_REPORT = "DMT";
    /** The file formats of a statement: its id and name. */
    private static final String[][] FILE_FORMATS = {{"PDF", "PDF"}, {"CSV", "CSV (Excel)"}};

    /** A statement the agent requested: the rows of one report between two days, as a file. */
    public static final class Statement {
        public final String requestId;
        public final String report;
        public final String fileFormat;
        public final List<String> remarks;
        public final String text;
        public final String fileName;
        public final byte[] file;
        /** The secret part of the file's link, which the download service fetches without the session. */
        final String key;

        Statement(String requestId, String report, String fileFormat, List<String> remarks, String text, String fileName, byte[] file, String key) {
            this.requestId = requestId;
            this.report = report;
            this.fileFormat = fileFormat;
            this.remarks = remarks;
            this.text = text;
            this.fileName = fileName;
            this.file = file;
            this.key = key;
        }
    }

    private final Map<String, List<Statement>> statements = new ConcurrentHashMap<>();

    /** The statements the agent requested, newest first. */
    public List<Statement> statements(State.Agent agent) {
        return statements.computeIfAbsent(agent.loginId, id -> new CopyOnWriteArrayList<>());
    }

    /** The reports' names: DMT, then the filtered services. */
    private static String reportName(String report) {
        if (DMT_REPORT.equals(report)) {
            return "DMT 2.0";
        }
        for (String[] service : FILTERED_SERVICES) {
            if (service[0].equals(report)) {
                return service[1];
            }
        }
        return null;
    }

    /** The values of a report's type filter: a transfer's status for DMT, else the entry's type. */
    private static String[] reportTypes(String report) {
        return DMT_REPORT.equals(report) ? new String[]{"SUCCESS", "FAILED", "REFUNDED"} : new String[]{"Credit", "Debit"};
    }

    /** Each report with its filters (a date range, which is needed, and the type) and file formats. */
    private Reply reportList() {
        List<String> ids = new ArrayList<>();
        ids.add(DMT_REPORT);
        for (String[] service : FILTERED_SERVICES) {
            ids.add(service[0]);
        }
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonArray filters = dateAndTypeFilters(id, "Date range", "Transactions between");
            JsonArray formats = new JsonArray();
            for (String[] format : FILE_FORMATS) {
                JsonObject fileFormat = new JsonObject();
                fileFormat.addProperty("fmId", format[0]);
                fileFormat.addProperty("fmName", format[1]);
                formats.add(fileFormat);
            }
            JsonObject report = new JsonObject();
            report.addProperty("reportId", id);
            report.addProperty("reportName", reportName(id) + " statement");
            report.addProperty("reportDesc", "Choose a date range and a file format for your " + reportName(id) + " transactions");
            report.addProperty("note", "Your statement is listed below once it is ready");
            report.add("fileFormats", formats);
            report.add("filters", filters);
            list.add(report);
        }
        JsonObject body = new JsonObject();
        body.addProperty("reportMdmVer", "1");
        body.add("reportMdmList", list);
        return Reply.json(body);
    }

    /** A history filter's value: its name and code. */
    private static JsonObject option(String name, String code) {
        JsonObject value = new JsonObject();
        value.addProperty("filterDisplayName", name);
        value.addProperty("filterDisplayCode", code);
        return value;
    }

    private static JsonObject trigger(String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("description", description);
        body.addProperty("statusCode", code);
        return body;
    }

    /**
     * A statement of a report ("product") between "fromDate" and "toDate" (dd-MM-yyyy, to at most
     * today), of the type its filter asks for, in the chosen file format: made at once from the
     * agent's transfers or wallet entries, and kept with the agent's statements.
     */
    private Reply requestStatement(State.Agent agent, Request request) {
        String report = request.param("product");
        String format = request.param("fileFormat");
        if (reportName(report) == null) {
            return Reply.json(trigger("01", "There is no statement of this service"));
        }
        boolean known = false;
        for (String[] fileFormat : FILE_FORMATS) {
            known |= fileFormat[0].equals(format);
        }
        if (!known) {
            return Reply.json(trigger("01", "Please choose a file format"));
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(request.param("fromDate"), DAYS);
            to = LocalDate.parse(request.param("toDate"), DAYS);
        } catch (RuntimeException e) {
            return Reply.json(trigger("01", "Please choose the dates of your statement"));
        }
        if (from.isAfter(to) || to.isAfter(LocalDate.now())) {
            return Reply.json(trigger("01", "Please choose dates from the past, the first before the last"));
        }
        String type = filterValue(request, TYPE_FILTER);
        List<String[]> rows = new ArrayList<>();
        if (DMT_REPORT.equals(report)) {
            for (MoneyTransferPart.Transfer t : transfers(agent, type, from, to)) {
                rows.add(new String[]{t.txnId, time(t.time), t.status, transferDetails(t), t.amount.toPlainString()});
            }
        } else {
            for (Entry entry : ledger(agent)) {
                if (entry.product.equalsIgnoreCase(report) && (type.isEmpty() || entry.type.equalsIgnoreCase(type))
                        && within(entry.dateTime, from, to)) {
                    rows.add(new String[]{entry.walletTransId, entry.dateTime, entry.type, entry.remarks, entry.amount.toPlainString()});
                }
            }
        }
        String range = from.format(DAYS) + " to " + to.format(DAYS);
        List<String> lines = new ArrayList<>();
        lines.add(reportName(report) + " statement of " + agent.bcAgentId + ", " + range);
        lines.add("Transaction id,Date,Status,Details,Amount (Rs.)");
        for (String[] row : rows) {
            lines.add(String.join(",", row));
        }
        List<String> remarks = new ArrayList<>();
        remarks.add(range);
        if (!type.isEmpty()) {
            remarks.add(type);
        }
        remarks.add(rows.size() + (rows.size() == 1 ? " transaction" : " transactions"));
        String requestId = String.valueOf(ids.getAndIncrement());
        String fileName = report.replaceAll("[^A-Za-z0-9]", "") + "_statement_" + requestId + "." + format.toLowerCase(Locale.ROOT);
        byte[] file = "PDF".equals(format) ? pdf(lines) : String.join("\n", lines).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        statements(agent).add(0, new Statement(requestId, report, format, remarks,
                reportName(report) + " statement, " + range + " (" + format + ")", fileName, file, java.util.UUID.randomUUID().toString()));
        return Reply.json(trigger("00", "Your statement is ready to download"));
    }

    /** A one-page PDF of these lines (ASCII): BankProductsPart.pdf, the stand-in's PDF writer. */
    private static byte[] pdf(List<String> lines) {
        return BankProductsPart.pdf(lines.toArray(new String[0]));
    }

    /** A page of ten of the agent's statements of the report in the path, from "recordNo". */
    private Reply statementList(State.Agent agent, Request request) {
        String report = request.path.substring(request.path.lastIndexOf('/') + 1);
        List<Statement> rows = new ArrayList<>();
        for (Statement statement : statements(agent)) {
            if (statement.report.equalsIgnoreCase(report)) {
                rows.add(statement);
            }
        }
        int from = 0;
        try {
            from = Integer.parseInt(request.param("recordNo"));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + 10, rows.size()); i++) {
            Statement statement = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("reportId", statement.report);
            row.addProperty("status", "COMPLETED");
            row.addProperty("statusRemarks", "Ready to download");
            row.addProperty("filetype", statement.fileFormat);
            JsonArray remarks = new JsonArray();
            statement.remarks.forEach(remarks::add);
            row.add("filterRemarks", remarks);
            row.addProperty("requestId", statement.requestId);
            row.addProperty("statementText", statement.text);
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("eof", String.valueOf(from + 10 >= rows.size()));
        body.add("recList", list);
        return Reply.json(body);
    }

    /** The link to the file of the agent's statement "requestId" (none for another's or an unknown one). */
    private Reply statementLink(State.Agent agent, Request request) {
        JsonObject body = new JsonObject();
        for (Statement statement : statements(agent)) {
            if (statement.requestId.equals(request.param("requestId"))) {
                body.addProperty("link", Constants.DOWNLOAD_WALLET_CORE_URL + "reportDownload/file?requestId=" + statement.requestId + "&key=" + statement.key);
                body.addProperty("fileType", statement.fileFormat);
                body.addProperty("statusCode", "00");
                body.addProperty("fileName", statement.fileName);
                return Reply.json(body);
            }
        }
        body.addProperty("link", "");
        body.addProperty("fileType", "");
        body.addProperty("statusCode", "01");
        body.addProperty("fileName", "");
        return Reply.json(body);
    }

    /** A statement's file, by its link: its name and its bytes in base64 (what DownloadFileTask saves). */
    private Reply statementFile(Request request) {
        for (List<Statement> list : statements.values()) {
            for (Statement statement : list) {
                if (statement.requestId.equals(request.param("requestId")) && statement.key.equals(request.param("key"))) {
                    JsonObject payload = new JsonObject();
                    payload.addProperty("pdfName", statement.fileName);
                    payload.addProperty("pdfBytes", java.util.Base64.getEncoder().encodeToString(statement.file));
                    return Reply.json(shortBody("S", "00", "Success", payload));
                }
            }
        }
        return Reply.json(shortBody("F", "01", "No such statement", new JsonObject()));
    }

    // ---- settlement requests of the distributor's retailers ----

    /** A retailer's (SMA's) request to settle an amount with the distributor. */
    public static final class Settlement {
        public final String tid;
        public final String smaId;
        public final String smaName;
        public final String smaMobile;
        public final BigDecimal amount;
        public final String mode;
        public final String date;
        /** PENDING, APPROVED or REJECTED. */
        public String status = "PENDING";
        public String remarks = "";

        Settlement(String tid, String smaId, String smaName, String smaMobile, BigDecimal amount, String mode, String date) {
            this.tid = tid;
            this.smaId = smaId;
            this.smaName = smaName;
            this.smaMobile = smaMobile;
            this.amount = amount;
            this.mode = mode;
            this.date = date;
        }
    }

    private final Map<String, List<Settlement>> settlements = new ConcurrentHashMap<>();

    /**
     * The settlement requests sent to this agent; a new agent has pending ones from two retailers.
     */
    public List<Settlement> settlements(State.Agent agent) {
        return settlements.computeIfAbsent(agent.loginId, id -> {
            List<Settlement> list = new CopyOnWriteArrayList<>();
            list.add(new Settlement(String.valueOf(ids.getAndIncrement()), "SMA2001", "Asha Stores", "9800011122", new BigDecimal("1500"), "CASH", now()));
            list.add(new Settlement(String.valueOf(ids.getAndIncrement()), "SMA2001", "Asha Stores", "9800011122", new BigDecimal("700"), "UPI", now()));
            list.add(new Settlement(String.valueOf(ids.getAndIncrement()), "SMA2002", "Vinod Mobiles", "9800033344", new BigDecimal("2500"), "CASH", now()));
            return list;
        });
    }

    /** The retailers with settlement requests, each with its pending count and amount. */
    private Reply settlementListing(State.Agent agent, Request request) {
        Map<String, JsonObject> bySma = new java.util.LinkedHashMap<>();
        BigDecimal pendingTotal = BigDecimal.ZERO;
        for (Settlement settlement : settlements(agent)) {
            JsonObject row = bySma.computeIfAbsent(settlement.smaId, sma -> {
                JsonObject r = new JsonObject();
                r.addProperty("smaId", sma);
                r.addProperty("id", "ID:" + sma);
                r.addProperty("n", settlement.smaName);
                r.addProperty("mob", settlement.smaMobile);
                r.addProperty("amt", "0");
                r.addProperty("pcnt", "0");
                // cc is the colour of the row's amount (WidgetViewBinding.setDynamicColorOnText).
                r.addProperty("cc", "#39b54a");
                r.addProperty("ic", "");
                r.addProperty("msg", "");
                return r;
            });
            if ("PENDING".equals(settlement.status)) {
                row.addProperty("amt", new BigDecimal(row.get("amt").getAsString()).add(settlement.amount).toPlainString());
                row.addProperty("pcnt", String.valueOf(Integer.parseInt(row.get("pcnt").getAsString()) + 1));
                pendingTotal = pendingTotal.add(settlement.amount);
            }
        }
        JsonArray list = new JsonArray();
        bySma.values().forEach(list::add);
        JsonObject body = new JsonObject();
        body.addProperty("eof", "Y");
        body.addProperty("pntAmt", pendingTotal.toPlainString());
        body.add("list", list);
        return Reply.json(body);
    }

    /**
     * One retailer's settlement requests of the days asked (dd-MM-yyyy, either end open): all of
     * them for its history ("product" SMA_SETTLEMENT_HISTORY), the pending ones, which carry the
     * approve and reject actions, for its requested tab (SMA_REQUESTED_HISTORY).
     */
    private Reply smaSettlements(State.Agent agent, Request request) {
        String smaId = request.param("smaId");
        boolean requested = "SMA_REQUESTED_HISTORY".equalsIgnoreCase(request.param("product"));
        LocalDate fromDay = day(request, "fromDate");
        LocalDate toDay = day(request, "toDate");
        JsonArray list = new JsonArray();
        BigDecimal pendingTotal = BigDecimal.ZERO;
        for (Settlement settlement : settlements(agent)) {
            if (!smaId.isEmpty() && !settlement.smaId.equals(smaId)) {
                continue;
            }
            boolean pendingOne = "PENDING".equals(settlement.status);
            if (pendingOne) {
                pendingTotal = pendingTotal.add(settlement.amount);
            }
            if (requested && !pendingOne || !within(settlement.date, fromDay, toDay)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", settlement.date);
            row.addProperty("tid", settlement.tid);
            row.addProperty("typ", settlement.mode);
            // s and r are the amounts sent and received; only a pending request has actions.
            row.addProperty("s", settlement.amount.toPlainString());
            row.addProperty("r", "APPROVED".equals(settlement.status) ? settlement.amount.toPlainString() : "0");
            row.addProperty("ft", "");
            row.addProperty("amt", settlement.amount.toPlainString());
            if (pendingOne) {
                row.addProperty("act", "APPROVED|REJECTED");
            }
            // A decided settlement's row in the history opens its details (transDetail).
            row.addProperty("clk", requested || pendingOne ? "N" : "Y");
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        body.addProperty("pntAmt", pendingTotal.toPlainString());
        body.addProperty("eof", "Y");
        return Reply.json(body);
    }

    /**
     * The download of one retailer's settlement history ("smaId"), of the days from "fromDate" to
     * "toDate" (dd-MM-yyyy): a PDF, in base64, of its settlement requests.
     */
    private Reply settlementPdf(State.Agent agent, Request request) {
        String smaId = request.param("smaId");
        LocalDate fromDay = day(request, "fromDate");
        LocalDate toDay = day(request, "toDate");
        List<String> lines = new ArrayList<>();
        lines.add("Settlement history of " + smaId + ", " + request.param("fromDate") + " to " + request.param("toDate"));
        lines.add("Request id,Date,Mode,Amount (Rs.),Status");
        for (Settlement settlement : settlements(agent)) {
            if (settlement.smaId.equals(smaId) && within(settlement.date, fromDay, toDay)) {
                lines.add(String.join(",", settlement.tid, settlement.date, settlement.mode, settlement.amount.toPlainString(), settlement.status));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("pdf", java.util.Base64.getEncoder().encodeToString(pdf(lines)));
        return Reply.json(body);
    }

    /**
     * Approves or rejects a pending settlement ("tid", "act"): an approved one credits the
     * distributor's wallet with its amount.
     */
    private Reply approveOrReject(State.Agent agent, Request request) {
        String tid = request.param("tid");
        String action = request.param("act").toUpperCase(Locale.ROOT);
        Settlement found = null;
        for (Settlement settlement : settlements(agent)) {
            if (settlement.tid.equals(tid)) {
                found = settlement;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("agentId", found == null ? "" : found.smaId);
        body.addProperty("reqId", tid);
        body.addProperty("note", "");
        body.addProperty("adhId", found == null ? "" : found.smaId);
        if (found == null || !"PENDING".equals(found.status)) {
            body.addProperty("rs", "F");
            body.addProperty("rc", "21");
            body.addProperty("rd", found == null ? "Request not found" : "This request is already " + found.status.toLowerCase(Locale.ROOT));
            body.addProperty("smsg", "");
            return Reply.json(body);
        }
        if ("REJECTED".equals(action) && request.param("rmk").trim().isEmpty()) {
            body.addProperty("rs", "F");
            body.addProperty("rc", "22");
            body.addProperty("rd", "Please select a reason");
            body.addProperty("smsg", "");
            return Reply.json(body);
        }
        found.remarks = request.param("rmk");
        if ("APPROVED".equals(action)) {
            found.status = "APPROVED";
            record(agent, found.amount, "Credit", "Settlement from " + found.smaName, "Settlement");
            body.addProperty("smsg", "Settlement of Rs. " + found.amount.toPlainString() + " approved");
        } else {
            found.status = "REJECTED";
            body.addProperty("smsg", "Settlement rejected");
        }
        BigDecimal pendingTotal = BigDecimal.ZERO;
        for (Settlement settlement : settlements(agent)) {
            if ("PENDING".equals(settlement.status)) {
                pendingTotal = pendingTotal.add(settlement.amount);
            }
        }
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", body.get("smsg").getAsString());
        body.addProperty("msg", body.get("smsg").getAsString());
        body.addProperty("pntAmt", pendingTotal.toPlainString());
        return Reply.json(body);
    }

    // ---- wallet top-up ----

    /** The banks an agent can deposit cash into for a wallet credit (bank master). */
    public static final String DEPOSIT_BANK_ID = "11";
    public static final String DEPOSIT_BANK_NAME = "STATE BANK OF INDIA";
    /** The wallet's collection account at that bank. */
    static final String DEPOSIT_ACCOUNT_NAME = "Acme Pay Collections", DEPOSIT_ACCOUNT = "30012345678", DEPOSIT_IFSC = "SBIN0000691";
    /** Limits of a bank deposit. */
    public static final BigDecimal DEPOSIT_MIN = new BigDecimal("100");
    public static final BigDecimal DEPOSIT_MAX = new BigDecimal("200000");

    /** A bank deposit the agent reported, waiting for the bank's confirmation. */
    public static final class Deposit {
        public final String txnId;
        public final BigDecimal amount;
        public final String bankName;
        public final String mode;
        public final String reference;
        public final boolean slipAttached;

        Deposit(String txnId, BigDecimal amount, String bankName, String mode, String reference, boolean slipAttached) {
            this.txnId = txnId;
            this.amount = amount;
            this.bankName = bankName;
            this.mode = mode;
            this.reference = reference;
            this.slipAttached = slipAttached;
        }
    }

    public final List<Deposit> deposits = new CopyOnWriteArrayList<>();

    private static JsonObject kv(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty("k", k);
        o.addProperty("v", v);
        return o;
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** The top-up screen's texts: the ways to add money, their notes, and the page texts. */
    private Reply walletStatic(State.Agent agent, Request request) {
        JsonArray modes = new JsonArray();
        JsonObject deposit = new JsonObject();
        deposit.addProperty("mid", "BANK_DEPOSIT");
        deposit.addProperty("name", "Bank Deposit");
        deposit.addProperty("icon", "");
        deposit.add("doandDonts", strings("Deposit in the bank shown", "Keep the slip"));
        deposit.add("notes", strings("The wallet is credited once the bank confirms the deposit.", ""));
        deposit.addProperty("index", 1);
        deposit.addProperty("visibilty", "1");
        deposit.addProperty("errorMsg", "");
        deposit.addProperty("helpVideo", "N|");
        modes.add(deposit);
        JsonObject body = new JsonObject();
        body.add("modes", modes);
        body.add("services", new JsonArray());
        body.add("banners", new JsonArray());
        body.add("videos", new JsonArray());
        body.addProperty("quesAns", "");
        body.add("productFilters", new JsonArray());
        JsonArray details = new JsonArray();
        details.add(kv("bankDepositHeader", "Deposit cash at the bank and upload the slip"));
        body.add("details", details);
        return Reply.json(body);
    }

    /** The ways the agent may top up now, with their limits, and the balance. */
    private Reply walletHome(State.Agent agent, Request request) {
        JsonArray methods = new JsonArray();
        JsonObject deposit = new JsonObject();
        deposit.addProperty("serviceId", "BANK_DEPOSIT");
        deposit.addProperty("serviceName", "Bank Deposit");
        deposit.addProperty("optionIndex", "1");
        deposit.addProperty("serviceVisibility", "1");
        deposit.addProperty("minAmount", DEPOSIT_MIN.toPlainString());
        deposit.addProperty("maxAmount", DEPOSIT_MAX.toPlainString());
        deposit.addProperty("commission", "0");
        deposit.addProperty("commType", "F");
        deposit.addProperty("processingFees", "0");
        deposit.addProperty("defaultService", "Y");
        deposit.addProperty("chargesType", "");
        methods.add(deposit);
        methods.add(ServicesRestPart.netBankingMethod());
        // Instant cash credit: cash paid in at the deposit bank's branch with its slip.
        JsonObject cash = new JsonObject();
        cash.addProperty("serviceId", "INSTANT_CASH_CREDIT");
        cash.addProperty("serviceName", "Instant Cash Credit");
        cash.addProperty("optionIndex", "3");
        cash.addProperty("serviceVisibility", "1");
        cash.addProperty("defaultService", "N");
        methods.add(cash);
        JsonObject cashBank = new JsonObject();
        cashBank.addProperty("bankName", DEPOSIT_BANK_NAME);
        cashBank.addProperty("accNumber", DEPOSIT_ACCOUNT);
        cashBank.addProperty("accName", DEPOSIT_ACCOUNT_NAME);
        cashBank.addProperty("ifscCode", DEPOSIT_IFSC);
        cashBank.addProperty("bankLogo", "");
        cashBank.addProperty("bankSlip", Constants.WALLET_REWAMP + "downloadBankPdf");
        cashBank.add("helpVideo", strings("N|"));
        cashBank.addProperty("slipExt", "pdf");
        JsonArray cashBanks = new JsonArray();
        cashBanks.add(cashBank);
        JsonArray limits = new JsonArray();
        JsonObject limit = new JsonObject();
        limit.addProperty("sid", "BANK_DEPOSIT");
        limit.addProperty("modeId", "1");
        limit.addProperty("walletType", "MAIN");
        limit.addProperty("min", DEPOSIT_MIN.toPlainString());
        limit.addProperty("max", DEPOSIT_MAX.toPlainString());
        limits.add(limit);
        limits.add(ServicesRestPart.netBankingLimit());
        JsonObject body = new JsonObject();
        body.add("paymentMethods", methods);
        body.add("limitList", limits);
        body.add("registeredBanks", new JsonArray());
        body.add("ccBankDetails", cashBanks);
        body.add("bobBankDetails", new JsonArray());
        body.add("servicesList", new JsonArray());
        body.addProperty("bankMasterVersion", "1");
        body.addProperty("balance", agent.balance.toPlainString());
        body.addProperty("clientType", "RETAILER");
        body.addProperty("advFlag", "N");
        body.add("otherDetails", new JsonArray());
        body.add("cashVpaBankDetails", new JsonArray());
        return Reply.json(body);
    }

    /** The cash deposit slip of the instant cash credit's bank ("bankName"), filled in for the agent. */
    private Reply bankSlip(State.Agent agent, Request request) {
        if (!DEPOSIT_BANK_NAME.equals(request.param("bankName"))) {
            return BankProductsPart.error(400, "No deposit slip for this bank");
        }
        JsonObject body = new JsonObject();
        body.addProperty("pdfName", "Deposit_slip_" + agent.bcAgentId + ".pdf");
        body.addProperty("pdfBytes", java.util.Base64.getEncoder().encodeToString(pdf(List.of("Cash deposit slip - " + DEPOSIT_BANK_NAME,
                "Account: " + DEPOSIT_ACCOUNT_NAME + ", " + DEPOSIT_ACCOUNT + ", " + DEPOSIT_IFSC, "Deposited for " + agent.name + " (" + agent.bcAgentId + ")"))));
        return Reply.json(body);
    }

    /** The deposit bank and the deposit modes (cash at the branch), for the main wallet. */
    private Reply bankMaster(State.Agent agent, Request request) {
        JsonArray banks = new JsonArray();
        JsonObject bank = new JsonObject();
        bank.addProperty("accountName", DEPOSIT_ACCOUNT_NAME);
        bank.addProperty("accountNumber", DEPOSIT_ACCOUNT);
        bank.addProperty("bankId", DEPOSIT_BANK_ID);
        bank.addProperty("bankLogo", "");
        bank.addProperty("bankName", DEPOSIT_BANK_NAME);
        bank.addProperty("branch", "Connaught Place");
        bank.addProperty("ifscCode", DEPOSIT_IFSC);
        bank.addProperty("slipLink", "");
        banks.add(bank);
        JsonArray modes = new JsonArray();
        JsonObject mode = new JsonObject();
        mode.addProperty("bankId", DEPOSIT_BANK_ID);
        mode.addProperty("modeId", "1");
        mode.addProperty("modeName", "CASH");
        mode.addProperty("type", "NOCHARGES");
        mode.addProperty("walletType", "MAIN");
        mode.addProperty("refNoText", "Deposit reference number");
        mode.addProperty("transDateText", "Deposit date");
        mode.addProperty("remarksText", "Remarks");
        mode.addProperty("uploadRecieptText", "Upload the deposit slip");
        mode.addProperty("bankBranchText", "Branch name");
        mode.addProperty("defaultRemarkText", "Depositor name");
        modes.add(mode);
        JsonArray wallets = new JsonArray();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("name", "Main Wallet");
        wallet.addProperty("wtype", "MAIN");
        wallets.add(wallet);
        JsonObject body = new JsonObject();
        body.add("bankDetails", banks);
        body.addProperty("bankMasterVersion", "1");
        body.add("modeDetails", modes);
        body.addProperty("resCode", "00");
        body.addProperty("resStatus", "S");
        body.addProperty("respDesc", "Success");
        body.add("walletDetails", wallets);
        body.addProperty("walletFlag", "N");
        return Reply.json(body);
    }

    private Reply bankOutage(State.Agent agent, Request request) {
        JsonObject body = new JsonObject();
        body.add("outageDataList", new JsonArray());
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "No outage");
        return Reply.json(body);
    }

    /** A named text part of a multipart body, or "". */
    private static String part(String raw, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("name=\"" + java.util.regex.Pattern.quote(name) + "\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)")
                .matcher(raw);
        return m.find() ? m.group(1) : "";
    }

    /**
     * A deposit slip for a wallet credit (multipart: amount, bank, mode, reference, slip image).
     * The deposit waits for the bank's confirmation; the reply confirms the request.
     */
    private Reply bankDeposit(State.Agent agent, Request request) {
        String raw = request.rawBody == null ? "" : request.rawBody;
        BigDecimal amount = amountOf(part(raw, "amount"));
        JsonObject body = new JsonObject();
        body.addProperty("txnDateTime", now());
        if (amount == null || amount.compareTo(DEPOSIT_MIN) < 0 || amount.compareTo(DEPOSIT_MAX) > 0) {
            body.addProperty("resStatus", "F");
            body.addProperty("resCode", "31");
            body.addProperty("resDesc", "Amount should be between " + DEPOSIT_MIN + " and " + DEPOSIT_MAX);
            return Reply.json(body);
        }
        String reference = part(raw, "documentNo");
        if (reference.trim().isEmpty()) {
            body.addProperty("resStatus", "F");
            body.addProperty("resCode", "32");
            body.addProperty("resDesc", "Please enter the deposit reference number");
            return Reply.json(body);
        }
        Deposit deposit = new Deposit(String.valueOf(ids.getAndIncrement()), amount, part(raw, "bankName"),
                part(raw, "documentType"), reference, raw.contains("filename="));
        deposits.add(deposit);
        body.addProperty("resStatus", "S");
        body.addProperty("resCode", "00");
        body.addProperty("resDesc", "Your deposit request of Rs. " + amount.toPlainString() + " is submitted. Request id " + deposit.txnId);
        body.addProperty("udf1", deposit.txnId);
        body.addProperty("udf2", amount.toPlainString());
        return Reply.json(body);
    }

    // ---- UPI collect ----

    /** The collect requests sent for the agent, newest last. */
    public List<Collect> collects(State.Agent agent) {
        List<Collect> list = new ArrayList<>();
        for (Collect collect : collects.values()) {
            if (collect.loginId.equals(agent.loginId)) {
                list.add(collect);
            }
        }
        list.sort((a, b) -> a.txnId.compareTo(b.txnId));
        return list;
    }

    /** The payers the agent has sent collect requests to, once each, for UPIBanking's suggestions. */
    private Reply frequentPayers(State.Agent agent) {
        JsonArray data = new JsonArray();
        Set<String> payers = new LinkedHashSet<>();
        for (Collect collect : collects(agent)) {
            if (payers.add(collect.payerVpa)) {
                JsonObject row = new JsonObject();
                row.addProperty("payerVpa", collect.payerVpa);
                data.add(row);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        return Reply.su(payload);
    }

    /**
     * The payer's answer in the UPI app: an approval credits the agent's wallet with the amount,
     * once; a request already answered stays as it is.
     */
    public void payerAnswers(String txnId, boolean approve) {
        Collect collect = collects.get(txnId);
        if (collect == null || !"PENDING".equals(collect.status)) {
            return;
        }
        collect.status = approve ? "APPROVED" : "DECLINED";
        if (approve) {
            record(state.agent(collect.loginId), collect.amount, "Credit", "Add money by UPI from " + collect.payerVpa, "UPI_COLLECT");
        }
    }

    private static JsonObject upiBody(String status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", status);
        body.addProperty("responseCode", code);
        body.addProperty("responseDesc", description);
        return body;
    }

    /** Sends a collect request to the payer's VPA for "txnAmount". */
    private Reply upiCollect(State.Agent agent, Request request) {
        String vpa = request.param("payerVPA").trim();
        BigDecimal amount = amountOf(request.param("txnAmount"));
        if (!vpa.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}")) {
            return Reply.json(upiBody("FL", "01", "Invalid VPA " + vpa));
        }
        if (amount == null || amount.signum() <= 0) {
            return Reply.json(upiBody("FL", "02", "Invalid amount"));
        }
        String txnId = String.valueOf(ids.getAndIncrement());
        collects.put(txnId, new Collect(txnId, agent.loginId, vpa, amount));
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", txnId);
        payload.addProperty("bankRrn", String.valueOf(400000000000L + Long.parseLong(txnId) % 100000000000L));
        JsonObject body = upiBody("SU", "00", "Collect request sent to " + vpa);
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** "000" once the payer approved, "001" once declined, "002" while waiting. */
    private Reply upiCollectStatus(State.Agent agent, Request request) {
        Collect collect = collects.get(request.param("transId"));
        if (collect == null || !collect.loginId.equals(agent.loginId)) {
            return Reply.json(upiBody("FL", "404", "No such transaction"));
        }
        switch (collect.status) {
            case "APPROVED":
                return Reply.json(upiBody("SU", "000", "Transaction successful"));
            case "DECLINED":
                return Reply.json(upiBody("SU", "001", "Declined by the payer"));
            default:
                return Reply.json(upiBody("SU", "002", "Waiting for the payer"));
        }
    }
}
