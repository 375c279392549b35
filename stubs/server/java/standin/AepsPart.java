// Stand-in server (see StandInServer): the AEPS and Aadhaar Pay endpoints (AEPS
// settings, cash withdrawal, balance enquiry, mini statement, cash deposit, Aadhaar Pay, the
// agent's daily biometric authentication and biometric device binding).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import spice.mudra.utils.Constants;

/**
 * AEPS through the agent's bank: the settings screen load (initApp, which hands out the key the
 * app encrypts the Aadhaar number and PID with), and the transactions, each a request with the
 * encrypted Aadhaar number, the captured PID block's fields and the transaction type (BE, CW, MS,
 * CD, AP). The server keeps each customer's account (by Aadhaar number, created with
 * {@link #OPENING_BALANCE}): a withdrawal or Aadhaar Pay lowers it and credits the agent's wallet,
 * a deposit raises it and debits the wallet. Refusals come back as the bank would give them
 * (respCode other than "00").
 */
public class AepsPart implements Part {

    public static final BigDecimal OPENING_BALANCE = new BigDecimal("12500.00");
    public static final BigDecimal MIN_AMOUNT = new BigDecimal("100");
    public static final BigDecimal MAX_AMOUNT = new BigDecimal("10000");
    public static final String BANK_IIN = "607094";

    /**
     * The banks' names by IIN, as the switch names them on a reply and as the AEPS bank list
     * (bank/iin/list/app) gives them, its most used first.
     */
    static final Map<String, String> BANK_NAMES = new java.util.LinkedHashMap<>();

    static {
        String[] banks = {"607094", "State Bank of India", "608112", "Allahabad Bank", "607027", "Punjab National Bank",
                "606985", "Bank of Baroda", "607184", "Corporation Bank", "508534", "ICICI Bank", "607152", "HDFC Bank",
                "607153", "Axis Bank", "990320", "Airtel Payments Bank", "608001", "Prathama UP Gramin Bank"};
        for (int i = 0; i < banks.length; i += 2) {
            BANK_NAMES.put(banks[i], banks[i + 1]);
        }
    }

    /**
     * The aggregator that carries Aadhaar Pay and the agent's authentication for each kind of
     * capture device (fingerprint FPD, iris IRIS, face FAD), as fetch/agg/app gives it.
     */
    public static final Map<String, String> AGGREGATORS = Map.of("FPD", "Finger Pay Bank", "IRIS", "Iris Pay Bank", "FAD", "Face Pay Bank");

    /** While true, the settings say the aggregator depends on the device (the app then asks fetch/agg/app). */
    public static volatile boolean aggregatorByDevice;

    /** While true, the settings say a transaction needs the agent's location (geoLoc "Y"). */
    public static volatile boolean locationMandatory;

    /** The encryption key handed to each session by initApp. */
    private static final Map<String, String> keys = new ConcurrentHashMap<>();
    /** Customer accounts by Aadhaar number, of the server last started. */
    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Each agent's bound biometric devices (serial number to device), by login id. */
    private static final Map<String, Map<String, JsonObject>> devices = new ConcurrentHashMap<>();
    /** Devices waiting for their binding OTP, by the transaction id handed out. */
    private static final Map<String, JsonObject> pendingDevices = new ConcurrentHashMap<>();

    /**
     * Disability forms by tracker id: the agent's login id, the transaction's request id, the
     * form's size once uploaded (-1 before) and whether the agent confirmed the upload.
     */
    public static final Map<String, String[]> forms = new ConcurrentHashMap<>();

    /**
     * Customers' digital IDs (the QR a customer shows instead of typing details): the Aadhaar
     * number, mobile number and bank IIN linked to each, as the bank issued them.
     */
    public static final Map<String, String[]> digitalIds = new ConcurrentHashMap<>();

    /** Each agent's transactions (see transactionsOf), by login id. */
    private static final Map<String, java.util.List<JsonObject>> transactions = new ConcurrentHashMap<>();

    /** Agents (by login id) whose daily biometric authentication is due. */
    private static final java.util.Set<String> authDue = ConcurrentHashMap.newKeySet();
    /** Agents (by login id) whose due authentication asks for an OTP after the fingerprint (BOTH). */
    private static final java.util.Set<String> otpFactor = ConcurrentHashMap.newKeySet();
    /** Fingerprint authentications that wait for their OTP: the agent's login id by request id, then the OTP's reference. */
    private static final Map<String, String[]> otpPending = new ConcurrentHashMap<>();

    /** The micro-ATM offers each agent took from a refused withdrawal (what the agent chose: MATM or Lead Generation), by login id. */
    public static final Map<String, java.util.List<String>> matmPromotions = new ConcurrentHashMap<>();

    /** The AOB threshold: an agent's business in a service (AEPS, AADHARPAY) a month, and the months of it, before the service stops. */
    public static final BigDecimal AOB_MAX_AMOUNT = new BigDecimal("50000");
    public static final int AOB_MAX_MONTHS = 3;

    /** How many devices an agent may bind. */
    public static final int DEVICE_LIMIT = 2;

    /**
     * A customer's bank account as AEPS sees it: its balance and last transactions (the first, the
     * opening deposit).
     */
    public static final class Account {
        public BigDecimal balance = OPENING_BALANCE;
        /** The bank knows the customer as divyang (disabled): a transaction asks for the disability form. */
        public boolean divyang;
        public final JsonArray statement = new JsonArray();

        Account() {
            record(this, "Credit", "Opening deposit", OPENING_BALANCE);
        }
    }

    @Override
    public void register(Routes routes) {
        keys.clear();
        aggregatorByDevice = false;
        locationMandatory = false;
        accounts.clear();
        devices.clear();
        pendingDevices.clear();
        authDue.clear();
        otpFactor.clear();
        otpPending.clear();
        transactions.clear();
        forms.clear();
        digitalIds.clear();
        matmPromotions.clear();
        State state = routes.state();
        // The dashboard's other AEPS services and the Yes Bank eKYC, with the flags their handlers
        // read (the balance enquiry, the mini statement and the eKYC home are switched on; cash
        // deposit is off, with the message its screen shows).
        state.homeFlag("aeps_b_enabled", "Y");
        state.homeFlag("aeps_ms_enabled", "Y");
        state.homeFlag("aeps_ms_visibility", "Y");
        state.homeFlag("aeps_cd_message", "Cash deposit is not available for your account yet.");
        state.homeFlag("MCENTER_KYC_ENABLED", "Y");
        state.tileGroup(StartChainPart.group("AEPS Services", "AEPS",
                StartChainPart.tile("AEPS_BE", "AEPS Balance Enquiry"), StartChainPart.tile("AEPS_MS", "AEPS Mini Statement"),
                StartChainPart.tile("AEPS_CD", "AEPS Cash Deposit"), StartChainPart.tile("MCENTEREKYCSERVICE", "Yes Bank eKYC")));
        routes.on(Constants.CORE_URL_AEPS_INIT + "initApp", r -> StartChainPart.withSession(state, r, agent -> initApp(r)))
                // The AEPS step of a bill payment (BBPSAepsActivity) loads the same settings.
                .on(Constants.AEPS_CORE_URL + "rbl/initApp", r -> StartChainPart.withSession(state, r, agent -> initApp(r)))
                .on(Constants.AEPS_COMMON_TRANS_URL, r -> StartChainPart.withSession(state, r, agent -> transaction(agent, r)))
                .on(Constants.AEPS_CORE_URL + "device/map/fetch/app", r -> StartChainPart.withSession(state, r, agent -> deviceList(agent)))
                .on(Constants.AEPS_CORE_URL + "device/map/init/app", r -> StartChainPart.withSession(state, r, agent -> bindDevice(state, agent, r)))
                .on(Constants.AEPS_CORE_URL + "device/map/validate/app", r -> StartChainPart.withSession(state, r, agent -> validateDevice(state, agent, r)))
                .on(Constants.AEPS_CORE_URL + "auth/init/APP", r -> StartChainPart.withSession(state, r, agent -> authInit(agent, r)))
                .on(Constants.AEPS_CORE_URL + "auth/bio/APP", r -> StartChainPart.withSession(state, r, agent -> authBio(agent, r)))
                .on(Constants.AEPS_CORE_URL + "divyang/form/upload/app", r -> StartChainPart.withSession(state, r, agent -> disabilityForm(state, agent, r)))
                .on(Constants.AEPS_CORE_URL + "divyang/form/file/*", this::disabilityFormFile)
                .on(Constants.DIGITALID_URL + "csp/aeps", r -> StartChainPart.withSession(state, r, agent -> digitalId(r)))
                .on(Constants.Core_Url_Pricing + "fetch/agg/app", r -> StartChainPart.withSession(state, r, agent -> aggregator(r)))
                .on(Constants.AEPS_CORE_URL + "auth/otp/initiate/APP", r -> StartChainPart.withSession(state, r, agent -> authOtp(state, agent, r)))
                .on(Constants.AEPS_CORE_URL + "auth/otp/val/APP", r -> StartChainPart.withSession(state, r, agent -> authOtpValidate(state, agent, r)))
                .on(Constants.CORE_URL_OTP_TEMP + "aeps/trans/ack", r -> StartChainPart.withSession(state, r, agent -> receiptSms(agent, r)))
                .on(Constants.AEPS_MATM_PROMOTION, r -> StartChainPart.withSession(state, r, agent -> matmPromotion(agent, r)))
                .on(Constants.AOB_SERVICE_THRESHOLD + "block/service/v1", r -> StartChainPart.withSession(state, r, agent -> threshold(agent, r)));
    }

    /**
     * The customer's account (opened with the opening balance on first use).
     */
    public static Account account(String aadhaar) {
        return accounts.computeIfAbsent(aadhaar, a -> new Account());
    }

    private Reply initApp(Request request) {
        String key = keys.computeIfAbsent(request.token(), t -> randomKey());
        JsonObject payload = new JsonObject();
        payload.addProperty("aepsMinAmt", MIN_AMOUNT.toPlainString());
        payload.addProperty("aepsMaxAmt", MAX_AMOUNT.toPlainString());
        payload.addProperty("csrId", "CSR" + request.param("bcAgentId"));
        payload.addProperty("deviceErrMsg", "Please connect a registered biometric device");
        payload.addProperty("denominations", "500|1000|2000|5000");
        payload.addProperty("advisoryText", "Never share the customer's Aadhaar number or OTP");
        payload.addProperty("env", "P");
        payload.addProperty("aggregatorBankName", "Example Bank");
        payload.addProperty("geoLoc", locationMandatory ? "Y" : "N");
        payload.addProperty("outageCheck", "N");
        payload.addProperty("outageUrl", "");
        payload.addProperty("divyangjanDForm", "N");
        payload.addProperty("consentFlag", "Y|Y|Y|Y");
        payload.addProperty("enConsentMsg", "I allow my Aadhaar number and fingerprint to be used to authenticate me with UIDAI for this transaction.");
        payload.addProperty("hiConsentMsg", "");
        payload.addProperty("aepsDisplayValues", "Aadhaar Number|VID");
        payload.addProperty("aviData", key);
        // Each vendor's capture settings, per AEPS transaction (mantraCwObject ...) and for
        // Aadhaar Pay (mantraApayObject ...).
        JsonObject biometric = new JsonObject();
        JsonObject aadhaarPay = new JsonObject();
        for (String vendor : new String[]{"mantra", "morpho", "secugen", "precision", "tatvik", "evolute", "startek", "next", "aratek"}) {
            for (String transaction : new String[]{"Cw", "Be", "Cd", "Ms"}) {
                biometric.add(vendor + transaction + "Object", captureSettings());
            }
            aadhaarPay.add(vendor + "ApayObject", captureSettings());
        }
        payload.add("aepsBiometricDataPayload", biometric);
        payload.add("aPayBiometricDataPayload", aadhaarPay);
        payload.addProperty("aadhaarPayAggr", "Example Bank|N|NA");
        payload.addProperty("aepsBioDevice", "MANTRA");
        JsonObject staticPayload = new JsonObject();
        staticPayload.addProperty("checkAggr", aggregatorByDevice ? "Y" : "N");
        payload.add("staticPayload", staticPayload);
        payload.addProperty("authFlag", authDue.contains(request.param("bcAgentId")) ? "Y" : "N");
        JsonObject body = Reply.envelope("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /**
     * The disability form of a divyang customer's transaction: INITIATE (with the transaction's
     * requestId) gives the address to put the form's picture at and a tracker id; UPDATE (with the
     * tracker id) says it is there, and the form is received once its picture is.
     */
    private Reply disabilityForm(State state, State.Agent agent, Request request) {
        if (request.param("status").equals("INITIATE")) {
            for (JsonObject row : transactionsOf(agent)) {
                if (row.get("udf2").getAsString().equals(request.param("requestId"))) {
                    String tracker = "DF" + digits(8);
                    forms.put(tracker, new String[]{agent.loginId, request.param("requestId"), "-1", "N"});
                    JsonObject payload = new JsonObject();
                    payload.addProperty("formUrl", Constants.AEPS_CORE_URL + "divyang/form/file/" + tracker);
                    payload.addProperty("formPath", "divyang/" + tracker + "/" + request.param("formName"));
                    payload.addProperty("trkrId", tracker);
                    return statusReply("S", "00", "Upload the form", payload);
                }
            }
            return statusReply("F", "02", "No transaction " + request.param("requestId"), new JsonObject());
        }
        String[] form = forms.get(request.param("trkrId"));
        if (form == null || !form[0].equals(agent.loginId) || form[2].equals("-1")) {
            return statusReply("F", "03", "The form has not been uploaded", new JsonObject());
        }
        form[3] = "Y";
        return statusReply("S", "00", "Disability form received for request " + form[1], new JsonObject());
    }

    /** The form's picture, put at the address INITIATE gave (HTTP 200 once kept). */
    private Reply disabilityFormFile(Request request) {
        String[] form = forms.get(request.path.substring(request.path.lastIndexOf('/') + 1));
        if (form == null || !request.method.equals("PUT") || request.rawBody.isEmpty()) {
            return new Reply(404, statusReply("F", "04", "No such form", new JsonObject()).body);
        }
        form[2] = String.valueOf(request.rawBody.length());
        return statusReply("S", "00", "Stored", new JsonObject());
    }

    /** The customer a scanned digital ID belongs to: mobile number and the bank linked for AEPS. */
    private Reply digitalId(Request request) {
        String[] customer = digitalIds.get(request.param("digitalId"));
        if (customer == null) {
            return statusReply("F", "02", "Unknown digital ID", new JsonObject());
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("id", request.param("digitalId"));
        bank.addProperty("alias", BANK_NAMES.getOrDefault(customer[2], customer[2]));
        bank.addProperty("bankIin", customer[2]);
        bank.addProperty("bankName", BANK_NAMES.getOrDefault(customer[2], customer[2]));
        bank.addProperty("aadhaarNumber", "XXXXXXXX" + customer[0].substring(customer[0].length() - 4));
        JsonObject aeps = new JsonObject();
        aeps.add("bank", bank);
        JsonObject services = new JsonObject();
        services.add("aeps", aeps);
        JsonObject body = new JsonObject();
        body.addProperty("mobileNo", customer[1]);
        body.add("services", services);
        return Reply.json(body);
    }

    /** The aggregator of the capture device type asked about (deviceType FPD, IRIS or FAD). */
    private Reply aggregator(Request request) {
        String name = AGGREGATORS.get(request.param("deviceType"));
        if (name == null) {
            return statusReply("F", "02", "Unknown device type", new JsonObject());
        }
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", "S");
        body.addProperty("responseCode", "00");
        body.addProperty("responseMessage", "Success");
        for (String service : new String[]{"cwAggr", "beAggr", "cdAggr", "msAggr", "aadhaarPayAggr", "authAggr"}) {
            body.addProperty(service, name + "|N|NA");
        }
        return Reply.json(body);
    }

    /**
     * Makes the agent's daily biometric authentication due (as at the start of a day): initApp
     * then asks for it, until the agent passes auth/bio/APP.
     */
    public static void dueForAuthentication(State.Agent agent) {
        authDue.add(agent.bcAgentId);
    }

    /**
     * Makes the agent's daily authentication due with both factors: the fingerprint, then an OTP
     * sent to the agent's mobile.
     */
    public static void dueForAuthenticationWithOtp(State.Agent agent) {
        authDue.add(agent.bcAgentId);
        otpFactor.add(agent.bcAgentId);
    }

    public static boolean authenticationDue(State.Agent agent) {
        return authDue.contains(agent.bcAgentId);
    }

    /**
     * What the daily authentication asks of the agent (fingerprint, authType BIO), with the texts
     * of the prompt and of the capture screen, for the service and transaction type asked about.
     */
    private Reply authInit(State.Agent agent, Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", "S");
        body.addProperty("responseCode", "00");
        body.addProperty("responseDescription", "Authentication required");
        body.addProperty("authType", otpFactor.contains(agent.bcAgentId) ? "BOTH" : "BIO");
        String service = request.param("serviceId").equals("200") ? "Aadhaar Pay" : "AEPS";
        JsonObject authData = new JsonObject();
        authData.addProperty("header", "Daily authentication for " + service);
        authData.addProperty("body", "Authenticate with your fingerprint once a day to continue " + request.param("transType"));
        authData.addProperty("benefitsTxt", "Authentication keeps your account safe");
        authData.addProperty("btnTxt", "Scan");
        body.add("authData", authData);
        JsonObject bioData = new JsonObject();
        bioData.addProperty("header", "Authenticate " + agent.name);
        bioData.addProperty("body", "Enter your Aadhaar number and place your finger on the device");
        bioData.addProperty("btnTxt", "Capture");
        bioData.addProperty("aadhaarTxt", "Aadhaar Number");
        bioData.addProperty("uidAllowed", "Y");
        body.add("bioData", bioData);
        JsonArray icons = new JsonArray();
        for (String name : new String[]{"Higher limits", "Incentives", "Lower charges"}) {
            JsonObject icon = new JsonObject();
            icon.addProperty("name", name);
            icon.addProperty("url", "");
            icons.add(icon);
        }
        body.add("beneIconList", icons);
        return Reply.json(body);
    }

    /**
     * The agent's fingerprint authentication: the Aadhaar number must decrypt with the session's
     * key and pass the Verhoeff check, and the capture must be a good one; then the day's
     * authentication is done.
     */
    private Reply authBio(State.Agent agent, Request request) {
        String aadhaar = decrypt(request.param("uid"), keys.getOrDefault(request.token(), ""));
        if (aadhaar == null || !verhoeff(aadhaar)) {
            return statusReply("F", "U1", "Invalid Aadhaar number", new JsonObject());
        }
        if (!"0".equals(request.param("errorCode")) || request.param("data").isEmpty()) {
            return statusReply("F", "300", "Biometric data did not match", new JsonObject());
        }
        String requestId = "AUTH" + digits(10);
        if (otpFactor.contains(agent.bcAgentId)) {
            otpPending.put(requestId, new String[]{agent.loginId, ""});
        } else {
            authDue.remove(agent.bcAgentId);
        }
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", "S");
        body.addProperty("responseCode", "00");
        body.addProperty("responseDescription", "Authentication successful for " + agent.name);
        body.addProperty("requestId", requestId);
        return Reply.json(body);
    }

    /**
     * The second factor: an OTP (otpType SEND or RESEND) to the agent's mobile for a fingerprint
     * authentication that passed, with the texts of the OTP screen.
     */
    private Reply authOtp(State state, State.Agent agent, Request request) {
        String[] pending = otpPending.get(request.param("requestId"));
        JsonObject body = new JsonObject();
        if (pending == null || !pending[0].equals(agent.loginId)) {
            body.addProperty("responseStatus", "F");
            body.addProperty("responseCode", 1);
            body.addProperty("responseDescription", "Authenticate with your fingerprint first");
            return Reply.json(body);
        }
        pending[1] = state.sendReferencedOtp(agent.loginId, "aeps-auth");
        String mobile = agent.mobile.substring(agent.mobile.length() - 4);
        JsonObject otpData = new JsonObject();
        otpData.addProperty("txnId", pending[1]);
        otpData.addProperty("time", "30");
        otpData.addProperty("header", "Daily authentication");
        otpData.addProperty("body", "Enter the OTP sent to your mobile number ending " + mobile);
        otpData.addProperty("otpHeader", "Enter OTP");
        otpData.addProperty("resendAllow", "Y");
        otpData.addProperty("resendText", "Did not get the OTP?|Resend OTP");
        body.addProperty("responseStatus", "S");
        body.addProperty("responseCode", 0);
        body.addProperty("responseDescription", "OTP sent to your mobile number ending " + mobile);
        body.add("otpData", otpData);
        return Reply.json(body);
    }

    /** The OTP typed for a fingerprint authentication: right, and the day's authentication is done. */
    private Reply authOtpValidate(State state, State.Agent agent, Request request) {
        String[] pending = otpPending.get(request.param("requestId"));
        JsonObject body = new JsonObject();
        if (pending == null || !pending[0].equals(agent.loginId)
                || !state.checkReferencedOtp(pending[1], agent.loginId, "aeps-auth", request.param("otp"))) {
            body.addProperty("responseStatus", "F");
            body.addProperty("responseCode", "01");
            body.addProperty("responseDescription", "Invalid OTP. Please try again.");
            return Reply.json(body);
        }
        otpPending.remove(request.param("requestId"));
        authDue.remove(agent.bcAgentId);
        body.addProperty("responseStatus", "S");
        body.addProperty("responseCode", "00");
        body.addProperty("responseDescription", "Authentication successful for " + agent.name);
        return Reply.json(body);
    }

    /** The receipt of the agent's transaction (transId, its RRN) sent by SMS to the customer's mobile (custMno). */
    private Reply receiptSms(State.Agent agent, Request request) {
        String mobile = request.param("custMno");
        for (JsonObject row : transactionsOf(agent)) {
            if (row.get("rrn").getAsString().equals(request.param("transId")) && mobile.matches("[6-9][0-9]{9}")) {
                row.addProperty("smsTo", mobile);
                return Reply.su("Receipt sent by SMS to " + mobile, new JsonObject());
            }
        }
        return Reply.fl("01", "No transaction " + request.param("transId") + " to send");
    }

    /** The agent took the micro-ATM offer of a refused withdrawal: MATM, or a lead for a micro ATM (redirectTo). */
    private Reply matmPromotion(State.Agent agent, Request request) {
        matmPromotions.computeIfAbsent(agent.loginId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(request.param("redirectTo"));
        return Reply.su("Recorded", new JsonObject());
    }

    /**
     * The agent's business in a service (udf1: AEPS, withdrawals and the rest; AADHARPAY, Aadhaar
     * Pay) this month, and the months in which the agent used it, against the AOB threshold.
     */
    private Reply threshold(State.Agent agent, Request request) {
        String service = request.param("udf1");
        String month = new SimpleDateFormat("yyyy/MM", Locale.ENGLISH).format(new Date());
        BigDecimal amount = BigDecimal.ZERO;
        java.util.Set<String> months = new java.util.HashSet<>();
        for (JsonObject row : transactionsOf(agent)) {
            if (service.equals("AADHARPAY") == row.get("transType").getAsString().equals("Aadhaar Pay")) {
                String time = row.get("logDateTime").getAsString();
                months.add(time.substring(0, 7));
                amount = time.startsWith(month) ? amount.add(new BigDecimal(row.get("transAmt").getAsString())) : amount;
            }
        }
        String name = service.equals("AADHARPAY") ? "Aadhaar Pay" : service;
        JsonObject payload = new JsonObject();
        payload.addProperty("serviceType", service);
        payload.addProperty("udf1", service);
        payload.addProperty("titleTxt", "You can use " + name + " up to its limits|Your " + name + " limit is reached");
        payload.addProperty("descTxt", name + " is open to you up to Rs. " + AOB_MAX_AMOUNT + " a month for " + AOB_MAX_MONTHS
                + " months. Open your account with us to use it without limits.");
        payload.addProperty("firstStepText", "Open your account from Bank Accounts on the home screen");
        payload.addProperty("secondStepText", "Complete its KYC");
        payload.addProperty("noteText", "You have done Rs. " + amount.toPlainString() + " this month");
        payload.addProperty("currAmt", amount.toPlainString());
        payload.addProperty("maxAmt", AOB_MAX_AMOUNT.toPlainString());
        payload.addProperty("currMonth", String.valueOf(months.size()));
        payload.addProperty("maxMonth", String.valueOf(AOB_MAX_MONTHS));
        return Reply.su(payload);
    }

    /**
     * The biometric devices bound to the agent.
     */
    public static Map<String, JsonObject> devicesOf(State.Agent agent) {
        return devices.computeIfAbsent(agent.loginId, id -> new ConcurrentHashMap<>());
    }

    private Reply deviceList(State.Agent agent) {
        JsonArray list = new JsonArray();
        devicesOf(agent).values().forEach(list::add);
        JsonObject payload = new JsonObject();
        payload.add("deviceList", list);
        payload.addProperty("limit", String.valueOf(DEVICE_LIMIT));
        payload.addProperty("deviceTitle", "Device limit reached");
        payload.addProperty("deviceMessage", "You can bind up to " + DEVICE_LIMIT + " devices. Remove one to add another.");
        payload.addProperty("note", "Only bound devices can be used for AEPS");
        return statusReply("S", "00", "Success", payload);
    }

    /**
     * Starts binding (actionType ADD) or removing a device: an OTP goes to the agent's mobile and
     * the transaction id to confirm it with comes back. Adding past the limit is refused.
     */
    private Reply bindDevice(State state, State.Agent agent, Request request) {
        String serial = request.param("deviceSerialNumber");
        if (serial.isEmpty()) {
            return statusReply("F", "01", "Device serial number is missing", new JsonObject());
        }
        boolean adding = !request.param("actionType").equalsIgnoreCase("REMOVE");
        if (adding && devicesOf(agent).size() >= DEVICE_LIMIT && !devicesOf(agent).containsKey(serial)) {
            return statusReply("F", "ALE", "Device limit reached", new JsonObject());
        }
        String transId = state.sendReferencedOtp(agent.loginId, "device");
        JsonObject device = new JsonObject();
        device.addProperty("deviceName", request.param("deviceName"));
        device.addProperty("deviceSerialNumber", serial);
        device.addProperty("mi", request.param("mi"));
        device.addProperty("deviceStatus", adding ? "ACTIVE" : "REMOVE");
        device.addProperty("deregisterFlag", "Y");
        device.addProperty("lastUsed", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        pendingDevices.put(transId, device);
        JsonObject payload = new JsonObject();
        payload.addProperty("transId", transId);
        payload.addProperty("otpId", transId);
        payload.addProperty("autoRead", "N");
        payload.addProperty("waitTime", "30");
        payload.addProperty("waitDesc", "Resend OTP in");
        payload.addProperty("deviceTitle", request.param("deviceName"));
        payload.addProperty("deviceMessage", "OTP sent to your registered mobile number");
        return statusReply("S", "00", "OTP sent", payload);
    }

    private Reply validateDevice(State state, State.Agent agent, Request request) {
        String transId = request.param("transId");
        JsonObject device = pendingDevices.get(transId);
        if (device == null || !state.checkReferencedOtp(transId, agent.loginId, "device", request.param("otp"))) {
            return statusReply("F", "01", "Invalid OTP", new JsonObject());
        }
        pendingDevices.remove(transId);
        String serial = device.get("deviceSerialNumber").getAsString();
        if (device.get("deviceStatus").getAsString().equals("REMOVE")) {
            devicesOf(agent).remove(serial);
        } else {
            devicesOf(agent).put(serial, device);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("deviceName", device.get("deviceName").getAsString());
        payload.addProperty("mi", device.get("mi").getAsString());
        boolean removed = device.get("deviceStatus").getAsString().equals("REMOVE");
        payload.addProperty("deviceMessage", "Device " + serial + (removed ? " is removed from your account" : " is bound to your account"));
        return statusReply("S", "00", "Success", payload);
    }

    private static Reply statusReply(String status, String code, String description, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", status);
        body.addProperty("responseCode", code);
        body.addProperty("responseDescription", description);
        body.add("payload", payload);
        return Reply.json(body);
    }

    static JsonObject captureSettings() {
        JsonObject settings = new JsonObject();
        settings.addProperty("fingerCount", "1");
        settings.addProperty("fingerType", "0");
        settings.addProperty("iCount", "0");
        settings.addProperty("iType", "0");
        settings.addProperty("pCount", "0");
        settings.addProperty("pType", "0");
        settings.addProperty("optVer", "1.0");
        settings.addProperty("env", "P");
        settings.addProperty("pidVer", "2.0");
        settings.addProperty("pos", "UNKNOWN");
        settings.addProperty("timeOut", "10000");
        settings.addProperty("fingerFormat", "0");
        return settings;
    }

    /**
     * One AEPS transaction. The Aadhaar number must decrypt with the session's key and pass the
     * Verhoeff check, the capture must be a good one (errorCode "0"), and an amount must lie
     * between the limits and, for a withdrawal, within the customer's balance.
     */
    private Reply transaction(State.Agent agent, Request request) {
        String type = request.param("transType");
        String aadhaar = decrypt(request.param("aadhaarNumber"), keys.getOrDefault(request.token(), ""));
        if (aadhaar == null || !verhoeff(aadhaar)) {
            return refusal("U1", "Invalid Aadhaar number");
        }
        if (!"0".equals(request.param("errorCode")) || request.param("data").isEmpty()) {
            return refusal("300", "Biometric data did not match");
        }
        Account account = account(aadhaar);
        BigDecimal amount = BigDecimal.ZERO;
        if (type.equals("CW") || type.equals("CD") || type.equals("AP")) {
            try {
                amount = new BigDecimal(request.param("amount").trim()).setScale(2, RoundingMode.HALF_UP);
            } catch (RuntimeException e) {
                return refusal("13", "Invalid amount");
            }
            if (amount.compareTo(MIN_AMOUNT) < 0 || amount.compareTo(MAX_AMOUNT) > 0) {
                return refusal("61", "Amount must be between Rs. " + MIN_AMOUNT + " and Rs. " + MAX_AMOUNT);
            }
        }
        synchronized (account) {
            if (type.equals("CW") || type.equals("AP")) {
                if (amount.compareTo(account.balance) > 0) {
                    return refusal("51", "Insufficient funds in customer's account");
                }
                account.balance = account.balance.subtract(amount);
                agent.balance = agent.balance.add(amount);
                record(account, "Debit", type.equals("AP") ? "Aadhaar Pay" : "AEPS Withdrawal", amount);
            } else if (type.equals("CD")) {
                if (amount.compareTo(agent.balance) > 0) {
                    return refusal("51", "Insufficient balance in your wallet");
                }
                account.balance = account.balance.add(amount);
                agent.balance = agent.balance.subtract(amount);
                record(account, "Credit", "AEPS Deposit", amount);
            }
        }
        Date now = new Date();
        JsonObject body = new JsonObject();
        body.addProperty("respCode", "00");
        body.addProperty("errorCode", "00");
        body.addProperty("status", "Success");
        body.addProperty("message", "Transaction successful");
        body.addProperty("balance", account.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        body.addProperty("rrn", digits(12));
        body.addProperty("stan", digits(6));
        body.addProperty("uidai", digits(6));
        body.addProperty("terminalId", "T" + agent.bcAgentId);
        body.addProperty("requestId", "AEPS" + digits(10));
        body.addProperty("matmReqId", "");
        body.addProperty("bcName", agent.name);
        body.addProperty("bcLocation", "Example Market");
        body.addProperty("date", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(now));
        body.addProperty("time", new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
        body.addProperty("bankLogo", "N|NA");
        // The app sends the bank's IIN as bankName.
        body.addProperty("custBankName", BANK_NAMES.getOrDefault(request.param("bankName"), request.param("bankName")));
        // Aadhaar Pay goes through the aggregator the app was given for its device (agre).
        String aggregator = request.param("agre").isEmpty() ? "Example Bank" : request.param("agre");
        body.addProperty("receiptAggregator", aggregator);
        body.addProperty("freshnessFactor", String.valueOf(now.getTime()));
        body.addProperty("divyangjanUForm", account.divyang ? "Y|Upload the customer's disability form|दिव्यांग फॉर्म अपलोड करें" : "N");
        body.addProperty("isLogout", "0");
        if (type.equals("MS")) {
            JsonObject ministatement = new JsonObject();
            ministatement.addProperty("msRawFormat", body.get("requestId").getAsString());
            ministatement.add("transactionList", account.statement.deepCopy());
            body.add("miniStatement", ministatement);
        }
        JsonObject row = new JsonObject();
        row.addProperty("transType", TYPE_NAMES.get(type));
        row.addProperty("status", "Success");
        row.addProperty("rrn", body.get("rrn").getAsString());
        row.addProperty("custBankName", body.get("custBankName").getAsString());
        row.addProperty("transAmt", amount.toPlainString());
        row.addProperty("logDateTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(now));
        row.addProperty("custAadhaarNo", "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4));
        row.addProperty("udf2", body.get("requestId").getAsString());
        row.addProperty("aggregator", aggregator);
        transactionsOf(agent).add(0, row);
        return Reply.json(body);
    }

    private static final Map<String, String> TYPE_NAMES = Map.of("BE", "Balance Enquiry", "CW", "Cash Withdrawal",
            "MS", "Mini Statement", "CD", "Cash Deposit", "AP", "Aadhaar Pay");

    /**
     * The agent's AEPS and Aadhaar Pay transactions, newest first, in the shape of the AEPS
     * history's rows (transType, status, rrn, custBankName, transAmt, logDateTime yyyy/MM/dd
     * HH:mm:ss, custAadhaarNo masked).
     */
    public static java.util.List<JsonObject> transactionsOf(State.Agent agent) {
        return transactions.computeIfAbsent(agent.loginId, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    static void record(Account account, String transType, String category, BigDecimal amount) {
        JsonObject line = new JsonObject();
        String date = new SimpleDateFormat("dd/MM", Locale.ENGLISH).format(new Date());
        line.addProperty("date", date);
        line.addProperty("receiptDate", date);
        line.addProperty("transType", transType);
        line.addProperty("receiptTransType", transType.substring(0, 1));
        line.addProperty("category", category);
        line.addProperty("amount", amount.toPlainString());
        account.statement.add(line);
        while (account.statement.size() > 10) {
            account.statement.remove(0);
        }
    }

    private static Reply refusal(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("respCode", code);
        body.addProperty("errorCode", code);
        body.addProperty("status", "Failed");
        body.addProperty("message", message);
        body.addProperty("isLogout", "0");
        return Reply.json(body);
    }

    /**
     * The app's field encryption: Base64 of the 12-byte IV then AES/GCM ciphertext, with the
     * key's first 16 UTF-8 bytes (zero-padded) as AES key. Null when it does not decrypt.
     */
    static String decrypt(String text, String key) {
        try {
            byte[] message = Base64.getDecoder().decode(text);
            byte[] secret = new byte[16];
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(keyBytes, 0, secret, 0, Math.min(keyBytes.length, secret.length));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, message, 0, 12));
            return new String(cipher.doFinal(message, 12, message.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static final int[][] D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /**
     * The Verhoeff check of an Aadhaar number (12 digits) or VID (16 digits).
     */
    static boolean verhoeff(String number) {
        if (!number.matches("\\d{12}|\\d{16}")) {
            return false;
        }
        int c = 0;
        for (int i = 0; i < number.length(); i++) {
            c = D[c][P[i % 8][number.charAt(number.length() - 1 - i) - '0']];
        }
        return c == 0;
    }

    private static String randomKey() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        java.security.SecureRandom random = new java.security.SecureRandom();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        java.util.concurrent.ThreadLocalRandom random = java.util.concurrent.ThreadLocalRandom.current();
        sb.append(1 + random.nextInt(9));
        for (int i = 1; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
