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

    /** A move to bank transfer. */
    public static final class Transfer {
        public final String requestId;
        public final String mode;
        public final String accountNumber;
        public final String ifsc;
        public final BigDecimal amount;
        public final String time;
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
        // Move to bank is on for every agent, with the texts of the IMPS outage dialog.
        state.homeFlag("movetobank_enabled", "Y");
        state.homeFlag(Constants.NEFT_DESC, "Send by NEFT|The money reaches your account within two hours");
        state.homeFlag(Constants.QUEUE_DESC, "Add to queue|The money is sent by IMPS as soon as the bank is back");
        state.homeFlag("mb_change_mode_title@#@#@@#", "IMPS is down at your bank");
        state.homeFlag("mb_change_mode_res@#@#@@#", "Choose how to send the money");
        routes.on(Constants.AEPS_CORE_URL + "rbl/fetchAepsBuisApp", r -> StartChainPart.withSession(state, r, agent -> moveToBankDetails(agent)))
                .on(Constants.AEPS_CORE_URL + "rbl/initiateAepsBuisApp", r -> StartChainPart.withSession(state, r, agent -> moveToBank(agent, r)))
                .on(Constants.CORE_URL_AEPS_INIT + "initiateAepsBuis/addToQueue/app", r -> StartChainPart.withSession(state, r, agent -> addToQueue(agent, r)))
                .on(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", r -> StartChainPart.withSession(state, r, agent -> selfC2BHistory(agent)));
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

    /** The agent's move to bank transfers, newest first. */
    private Reply selfC2BHistory(State.Agent agent) {
        JsonArray list = new JsonArray();
        for (Transfer transfer : transfers(agent)) {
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

    private static Reply status(String status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", status);
        body.addProperty("responseCode", code);
        body.addProperty("responseDescription", description);
        return Reply.json(body);
    }
}
