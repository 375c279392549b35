// Stand-in server (see StandInServer): the device jobs' endpoints (micro-ATM cash
// withdrawal and balance enquiry on a card reader, card sale on an mPOS reader), and the hosts the
// reader SDKs talk to (the micro-ATM SDK's and the mPOS SDK's, which the stand-in SDKs reach on
// this server through the "fino.host" and "rennetix.host" settings).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import spice.mudra.utils.Constants;

/**
 * What the server keeps for the device jobs: the customers' cards as their bank knows them
 * (number, PIN, account balance), the micro-ATM transactions an agent starts and the card sales.
 *
 * <p>Micro-ATM: "transactionInitApp" checks the amount against the limits "initApp" gave the app
 * and hands back the request for the SDK, encrypted under a key made for the transaction; the SDK
 * sends it with the card it read to the SDK host ("fino-sdk/transaction"), which checks card and
 * PIN, moves the money (a withdrawal lowers the card's account and raises the agent's wallet by
 * the cash the agent paid out) and answers with the result encrypted under that key, for the app.
 * Card sale: "rennetix-init-url" gives the SDK the merchant's credentials for one order; the SDK
 * host ("rennetix-host/sale") checks them and the card, charges the card and credits the agent.
 */
public class DevicesPart implements Part {

    /** The instance serving the current server (tests reach the cards and transactions through it). */
    public static volatile DevicesPart current;

    /** Limits of a micro-ATM cash withdrawal (the "156"/"171" entries of initApp's serviceList). */
    public static final BigDecimal CW_MIN = new BigDecimal("100");
    public static final BigDecimal CW_MAX = new BigDecimal("10000");
    /** The card the stand-in reader holds at first (reader.PresentedCard), as its bank knows it. */
    public static final String DEMO_CARD = "6521501234567891";
    public static final String DEMO_PIN = "1234";

    /** A card and the account behind it. */
    public static final class Card {
        public final String number;
        public final String pin;
        public BigDecimal balance;
        public boolean blocked;

        Card(String number, String pin, BigDecimal balance) {
            this.number = number;
            this.pin = pin;
            this.balance = balance;
        }
    }

    /** A micro-ATM transaction, from init to the SDK host's answer and the app's update. */
    public static final class MatmTransaction {
        public final String id;
        public final State.Agent agent;
        public final String type;
        public final BigDecimal amount;
        public final String mobile;
        final String requestKey;
        public String status = "P";
        public String rrn = "";
        public String cardNumber = "";
        public String message = "";
        public String update;
        public String time = "";

        MatmTransaction(String id, State.Agent agent, String type, BigDecimal amount, String mobile, String requestKey) {
            this.id = id;
            this.agent = agent;
            this.type = type;
            this.amount = amount;
            this.mobile = mobile;
            this.requestKey = requestKey;
        }
    }

    /** A card sale on an mPOS reader. */
    public static final class Sale {
        public final String orderId;
        public final State.Agent agent;
        final String username;
        final String pin;
        final String appKey;
        public final BigDecimal amount;
        public String status = "initiated";
        public String rrn = "";
        public String cardScheme = "";
        public String time = "";
        public String update;

        Sale(String orderId, State.Agent agent, String username, String pin, String appKey, BigDecimal amount) {
            this.orderId = orderId;
            this.agent = agent;
            this.username = username;
            this.pin = pin;
            this.appKey = appKey;
            this.amount = amount;
        }
    }

    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, MatmTransaction> matm = new LinkedHashMap<>();
    private final Map<String, Sale> sales = new LinkedHashMap<>();
    /** Card readers agents have registered, by device id. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Documents uploaded to the signed URLs handed out, by key. */
    private final Map<String, Integer> documents = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(100000);
    private State state;

    @Override
    public void register(Routes routes) {
        current = this;
        state = routes.state();
        issueCard(DEMO_CARD, DEMO_PIN, new BigDecimal("25000.00"));
        // Money transfer through FINO is on, and the version of the mPOS shop categories (the
        // dashboard caches them again when the cached version differs).
        state.homeFlag("fino_enabled", "Y");
        state.homeFlag("mposapicategoryversion", "1");
        // The settings' row for adding a micro-ATM reader shows, and the agent may add one.
        state.homeFlag("deviceadditionvis", "Y");
        state.homeFlag("deviceadditioacess", "Y");

        routes.on(Constants.MICRO_ATM_URL + "initApp", r -> withFinoSession(r, agent -> initApp()))
                .on(Constants.MICRO_ATM_URL + "transactionInitApp", r -> withFinoSession(r, agent -> transactionInit(agent, r)))
                .on(Constants.MICRO_ATM_URL + "transactionUpdateApp", r -> withFinoSession(r, agent -> transactionUpdate(r)))
                .on(Constants.MICRO_ATM_URL + "transactionHistoryApp", r -> withFinoSession(r, agent -> history(agent)))
                .on("fino-sdk/transaction", this::finoHost)
                .on(Constants.RENNETIX_INIT_URL, r -> StartChainPart.withSession(state, r, agent -> saleInit(agent, r)))
                .on("rennetix-host/sale", this::saleHost)
                .on(Constants.CORE_URL_OTP_TEMP + "mpos/trans/dtls/v2", r -> StartChainPart.withSession(state, r, this::saleHistory))
                .on(Constants.CORE_URL_OTP_TEMP + "mpos/category/v1", r -> StartChainPart.withSession(state, r, agent -> shopCategories()))
                .on(Constants.MATMDEVICE_URL + "ws/sm/fetchDeviceDetails/v1", r -> deviceTypes())
                .on(Constants.MATMDEVICE_URL + "ws/sm/fetchDocUploadUrl/v1", this::docUploadUrl)
                .on("matm-device-docs/*", this::docUpload)
                .on(Constants.MATMDEVICE_URL + "ws/sm/devActDetails/v1", this::registerDevice)
                .on(Constants.MATMDEVICE_URL + "ws/sm/deviceHistory/v1", this::deviceHistory);
    }

    /** Gives a customer a card on an account with this balance. */
    public synchronized Card issueCard(String number, String pin, BigDecimal balance) {
        Card card = new Card(number, pin, balance);
        cards.put(number, card);
        return card;
    }

    public synchronized Card card(String number) {
        return cards.get(number);
    }

    public synchronized List<MatmTransaction> matmTransactions() {
        return new ArrayList<>(matm.values());
    }

    public synchronized List<Sale> sales() {
        return new ArrayList<>(sales.values());
    }

    /** The shop categories a card sale is made under (merchant category codes). */
    private static Reply shopCategories() {
        JsonArray categories = new JsonArray();
        String[][] codes = {{"5411", "Grocery"}, {"5912", "Pharmacy"}, {"5732", "Electronics"}};
        for (String[] code : codes) {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", code[0]);
            category.addProperty("categoryName", code[1]);
            categories.add(category);
        }
        JsonObject payload = new JsonObject();
        payload.add("curDetails", categories);
        return Reply.su(payload);
    }

    // ---- micro-ATM (the app's server) ----

    /**
     * The micro-ATM service settings the dashboard stores (FETCH_FINO_DATA): limits per service
     * ("id#visibility#error#min#max"), multiples, denominations and the static settings.
     */
    private Reply initApp() {
        JsonObject payload = new JsonObject();
        payload.addProperty("merchantId", "FINO" + sequence.incrementAndGet());
        payload.addProperty("version", "1");
        payload.addProperty("udf1", "Micro ATM is not available right now. Please try later.");
        payload.addProperty("udf2", "500|1000|2000|5000");
        payload.addProperty("udf3", "Y|100");
        payload.addProperty("swipeCard", "Y|Swipe card");
        payload.addProperty("insertCard", "Y|Chip card");
        payload.addProperty("updateFinoDevice", "N");
        String limits = CW_MIN.toPlainString() + "#" + CW_MAX.toPlainString();
        payload.addProperty("serviceList", "156#Y#Cash withdrawal is not available#" + limits
                + "|157#Y#Balance enquiry is not available"
                + "|171#Y#Cash withdrawal is not available#" + limits
                + "|172#Y#Balance enquiry is not available");
        payload.addProperty("paySwiffServiceList", "156#Y#Cash withdrawal is not available#" + limits + "|157#Y#Balance enquiry is not available");
        payload.addProperty("paySwiffMultiple", "Y|100");
        payload.addProperty("paySwiffAmtList", "500|1000|2000|5000");
        payload.addProperty("outageSectionCW", "");
        payload.addProperty("outageSectionBE", "");
        JsonObject staticPayload = new JsonObject();
        staticPayload.addProperty("whatsappShareFlag", "N");
        staticPayload.addProperty("mfFirmwareVisibility", "N");
        payload.add("staticPayload", staticPayload);
        return fino("S", "0", "Success", payload);
    }

    /**
     * A withdrawal (service 156 swipe, 171 chip) or balance enquiry (157, 172): checks the
     * customer's mobile and the amount, and hands back the SDK's request under new keys.
     */
    private synchronized Reply transactionInit(State.Agent agent, Request request) {
        String serviceId = request.param("serviceId");
        boolean withdrawal = "156".equals(serviceId) || "171".equals(serviceId);
        String mobile = request.param("mobileNo");
        if (!mobile.matches("[6-9]\\d{9}")) {
            return fino("F", "2", "Please enter a valid customer mobile number.", null);
        }
        BigDecimal amount = BigDecimal.ZERO;
        if (withdrawal) {
            try {
                amount = new BigDecimal(request.param("amount"));
            } catch (NumberFormatException e) {
                return fino("F", "2", "Please enter a valid amount.", null);
            }
            if (amount.compareTo(CW_MIN) < 0 || amount.compareTo(CW_MAX) > 0) {
                return fino("F", "2", "Amount should be between " + CW_MIN.toPlainString() + " and " + CW_MAX.toPlainString() + ".", null);
            }
        }
        String id = "FN" + sequence.incrementAndGet();
        String requestKey = state.randomText(16);
        String headerKey = state.randomText(16);
        MatmTransaction transaction = new MatmTransaction(id, agent, withdrawal ? "CW" : "BE", amount, mobile, requestKey);
        matm.put(id, transaction);

        JsonObject requestData = new JsonObject();
        requestData.addProperty("ClientRefID", id);
        requestData.addProperty("ServiceID", serviceId);
        requestData.addProperty("Amount", amount.toPlainString());
        requestData.addProperty("CustomerMobileNo", mobile);
        JsonObject header = new JsonObject();
        header.addProperty("ClientRefID", id);
        header.addProperty("AuthKey", encrypt(headerKey, agent.bcAgentId));

        JsonObject payload = new JsonObject();
        payload.addProperty("udf1", id);
        payload.addProperty("requestEncryptionKey", requestKey);
        payload.addProperty("headerEncryptionKey", headerKey);
        payload.addProperty("requestData", encrypt(requestKey, requestData.toString()));
        payload.addProperty("headerData", Base64.getEncoder().encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)));
        return fino("S", "0", "Success", payload);
    }

    /** The app reports the SDK's result (decrypted reply, or the error) for its record. */
    private synchronized Reply transactionUpdate(Request request) {
        MatmTransaction transaction = matm.get(request.param("transactionId"));
        Sale sale = sales.get(request.param("transactionId"));
        if (transaction != null) {
            transaction.update = request.param("data");
        } else if (sale != null) {
            sale.update = request.param("data");
        } else {
            return fino("F", "3", "Transaction not found.", null);
        }
        return fino("S", "0", "Transaction updated", new JsonObject());
    }

    /** The agent's micro-ATM transactions, newest first (FinoATMLedger). */
    private synchronized Reply history(State.Agent agent) {
        JsonArray list = new JsonArray();
        List<MatmTransaction> all = new ArrayList<>(matm.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            MatmTransaction t = all.get(i);
            if (t.agent != agent || "P".equals(t.status)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("mobileNo", t.mobile);
            row.addProperty("clientRefId", t.id);
            row.addProperty("rrn", t.rrn);
            row.addProperty("logDateTime", t.time);
            row.addProperty("displayMessage", t.message);
            row.addProperty("serviceDesc", "CW".equals(t.type) ? "Cash Withdrawal" : "Balance Enquiry");
            row.addProperty("status", t.status);
            row.addProperty("statusCheck", "S".equals(t.status) ? "Success" : "Failed");
            row.addProperty("amount", t.amount.toPlainString());
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("list", list);
        JsonObject body = Reply.envelope("S", "0", "Success");
        body.addProperty("rs", "S");
        body.addProperty("rc", "0");
        body.addProperty("rd", "Success");
        body.addProperty("isEof", "true");
        body.add("payload", payload);
        return Reply.json(body);
    }

    // ---- the micro-ATM SDK's host ----

    /**
     * The SDK's request with the card it read: the transaction (by the header's ClientRefID),
     * the card and its PIN block. Answers {"ClientResponse": encrypted result} or {"ErrorDtls"}.
     */
    private synchronized Reply finoHost(Request request) {
        JsonObject reply = new JsonObject();
        MatmTransaction transaction;
        try {
            JsonObject header = JsonParser.parseString(new String(Base64.getDecoder().decode(request.param("HeaderData")), StandardCharsets.UTF_8)).getAsJsonObject();
            transaction = matm.get(header.get("ClientRefID").getAsString());
            JsonObject requestData = JsonParser.parseString(decrypt(transaction.requestKey, request.param("RequestData"))).getAsJsonObject();
            if (!transaction.id.equals(requestData.get("ClientRefID").getAsString())) {
                throw new IllegalArgumentException("request of another transaction");
            }
        } catch (RuntimeException e) {
            reply.addProperty("ErrorDtls", "Invalid request");
            return Reply.json(reply);
        }
        if (!"P".equals(transaction.status)) {
            reply.addProperty("ErrorDtls", "Duplicate transaction");
            return Reply.json(reply);
        }
        String refusal = checkCard(request.param("CardNumber"), request.param("PinBlock"), transaction.amount);
        transaction.cardNumber = masked(request.param("CardNumber"));
        transaction.time = now();
        if (refusal != null) {
            transaction.status = "F";
            transaction.message = refusal;
            reply.addProperty("ErrorDtls", refusal);
            return Reply.json(reply);
        }
        Card card = cards.get(request.param("CardNumber"));
        if ("CW".equals(transaction.type)) {
            card.balance = card.balance.subtract(transaction.amount);
            transaction.agent.balance = transaction.agent.balance.add(transaction.amount);
        }
        transaction.status = "S";
        transaction.rrn = rrn();
        transaction.message = "Available balance " + card.balance.toPlainString();
        JsonObject result = new JsonObject();
        result.addProperty("RRN", transaction.rrn);
        result.addProperty("CardNumber", transaction.cardNumber);
        result.addProperty("TxnAmt", transaction.amount.toPlainString());
        result.addProperty("AvailableBalance", card.balance.toPlainString());
        result.addProperty("AccountNo", "XXXXXXXX" + card.number.substring(card.number.length() - 4));
        result.addProperty("TransactionDatetime", transaction.time);
        result.addProperty("ClientRefID", transaction.id);
        reply.addProperty("ClientResponse", encrypt(transaction.requestKey, result.toString()));
        return Reply.json(reply);
    }

    // ---- card sale (the app's server and the mPOS SDK's host) ----

    /**
     * A card sale's start: the merchant's credentials for the SDK and the order's references
     * (what SaleMosambiFragment reads from the payload).
     */
    private synchronized Reply saleInit(State.Agent agent, Request request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount"));
        } catch (NumberFormatException e) {
            return Reply.fl("02", "Please enter a valid amount.");
        }
        if (amount.signum() <= 0) {
            return Reply.fl("02", "Please enter a valid amount.");
        }
        String orderId = "MP" + sequence.incrementAndGet();
        Sale sale = new Sale(orderId, agent, "M" + agent.loginId, String.valueOf(1000 + sequence.get() % 9000),
                state.randomText(24), amount);
        sales.put(orderId, sale);
        JsonObject payload = new JsonObject();
        payload.addProperty("username", sale.username);
        payload.addProperty("pin", sale.pin);
        payload.addProperty("appKey", sale.appKey);
        payload.addProperty("merchantRefNum", orderId);
        payload.addProperty("orderId", orderId);
        return Reply.su(payload);
    }

    /**
     * The mPOS SDK's sale: merchant credentials, order, amount and the card read. Approves
     * ({"result": true, "transactionData": the receipt's data}) or refuses ({"result": false,
     * "reason"}).
     */
    private synchronized Reply saleHost(Request request) {
        JsonObject reply = new JsonObject();
        Sale sale = sales.get(request.param("orderId"));
        if (sale == null || !sale.username.equals(request.param("username")) || !sale.pin.equals(request.param("pin"))
                || !sale.appKey.equals(request.param("appKey"))) {
            reply.addProperty("result", false);
            reply.addProperty("reason", "Merchant authentication failed");
            return Reply.json(reply);
        }
        if (!"initiated".equals(sale.status)) {
            reply.addProperty("result", false);
            reply.addProperty("reason", "Duplicate transaction");
            return Reply.json(reply);
        }
        String refusal = new BigDecimal(request.param("amount")).compareTo(sale.amount) != 0 ? "Amount mismatch"
                : checkCard(request.param("cardNumber"), request.param("pinBlock"), sale.amount);
        sale.time = now();
        sale.cardScheme = request.param("cardType");
        if (refusal != null) {
            sale.status = "declined";
            reply.addProperty("result", false);
            reply.addProperty("reason", refusal);
            return Reply.json(reply);
        }
        Card card = cards.get(request.param("cardNumber"));
        card.balance = card.balance.subtract(sale.amount);
        sale.agent.balance = sale.agent.balance.add(sale.amount);
        sale.status = "authorized";
        sale.rrn = rrn();
        String[] time = sale.time.split(" ");
        JsonObject data = new JsonObject();
        String mode = request.param("transactionMode");
        data.addProperty("transactionMode", mode);
        data.addProperty("result", "success");
        data.addProperty("responseCode", "00");
        data.addProperty("transactionStatus", "Transaction Approved");
        data.addProperty("transactionId", sale.rrn);
        data.addProperty("orderId", sale.orderId);
        data.addProperty("merchantId", sale.username);
        data.addProperty("transType", request.param("transType"));
        data.addProperty("amount", sale.amount.toPlainString());
        data.addProperty("cardNumber", masked(card.number));
        data.addProperty("cardHolderName", request.param("cardHolderName"));
        data.addProperty("cardType", sale.cardScheme);
        data.addProperty("date", time[0]);
        data.addProperty("time", time[1]);
        if ("chip".equalsIgnoreCase(mode)) {
            data.addProperty("tvr", "0000000000");
        }
        reply.addProperty("result", true);
        reply.add("transactionData", data);
        return Reply.json(reply);
    }

    /** The agent's card sales, newest first (RennetixMpos). */
    private synchronized Reply saleHistory(State.Agent agent) {
        JsonArray rows = new JsonArray();
        List<Sale> all = new ArrayList<>(sales.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Sale sale = all.get(i);
            if (sale.agent != agent || "initiated".equals(sale.status)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("spiceLogDate", sale.time);
            row.addProperty("amount", sale.amount.toPlainString());
            row.addProperty("externalRefNo", sale.orderId);
            row.addProperty("desc", "Sale");
            row.addProperty("rrn", sale.rrn);
            row.addProperty("status", sale.status);
            row.addProperty("paymentMode", sale.cardScheme);
            rows.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("transDetails", rows);
        payload.addProperty("isEof", "true");
        return Reply.su(payload);
    }

    // ---- micro-ATM device registration (the app's server, JSON bodies as the models read) ----

    /** The readers an agent can register (FetchDeviceDetails). */
    private Reply deviceTypes() {
        JsonArray list = new JsonArray();
        list.add(deviceType("Mini Magic", "MINI_MAGIC", "10"));
        list.add(deviceType("Dorvafen", "DORVAFEN", "12"));
        JsonObject body = new JsonObject();
        body.add("deviceList", list);
        return Reply.json(body);
    }

    private static JsonObject deviceType(String name, String type, String idLength) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceName", name);
        device.addProperty("deviceType", type);
        device.addProperty("deviceIdLength", idLength);
        device.addProperty("deviceIcon", "");
        device.addProperty("isImageRequired", "Y");
        device.addProperty("isImageOptional", "N");
        device.addProperty("bankFormRequired", "N");
        device.addProperty("isBankFormOptional", "Y");
        device.addProperty("bankFormUrl", "");
        return device;
    }

    /** A URL to PUT a document to (GetDocUrl), for the key the app names. */
    private synchronized Reply docUploadUrl(Request request) {
        String key = request.param("keyPath").replaceAll("[^A-Za-z0-9._-]", "_");
        if (key.isEmpty()) {
            key = "doc" + sequence.incrementAndGet();
        }
        JsonObject body = new JsonObject();
        body.addProperty("signedUrl", System.getProperty("mudra.server", StandInServer.DEFAULT_BASE) + "matm-device-docs/" + key);
        return Reply.json(body);
    }

    private synchronized Reply docUpload(Request request) {
        documents.put(request.path.substring(request.path.lastIndexOf('/') + 1), request.rawBody.length());
        return Reply.json(new JsonObject());
    }

    /** Registers a reader for the agent (DevActDetails): a new device id of a known type. */
    private synchronized Reply registerDevice(Request request) {
        JsonObject body = new JsonObject();
        String deviceId = request.param("deviceId");
        String type = request.param("deviceType");
        if (deviceId.isEmpty() || type.isEmpty()) {
            body.addProperty("message", "Please enter the device serial number.");
            return new Reply(400, body);
        }
        if (devices.containsKey(deviceId)) {
            body.addProperty("message", "This device is already registered.");
            return new Reply(400, body);
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        device.addProperty("deviceType", type);
        device.addProperty("deviceName", "MINI_MAGIC".equals(type) ? "Mini Magic" : type);
        device.addProperty("deviceImage", request.param("deviceImage"));
        device.addProperty("bankForm", request.param("bankForm"));
        device.addProperty("deviceIcon", "");
        device.addProperty("date", now().replace(' ', '|'));
        device.addProperty("status", "Pending");
        devices.put(deviceId, device);
        body.addProperty("message", "Device " + deviceId + " submitted for activation.");
        return Reply.json(body);
    }

    /** The agent's registered readers (MATMDeviceHistory), newest first. */
    private synchronized Reply deviceHistory(Request request) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>(devices.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            list.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("deviceHistory", list);
        body.addProperty("eof", "Y");
        return Reply.json(body);
    }

    // ---- shared ----

    /** Why the card's bank refuses this amount, or null when it pays it. */
    private String checkCard(String number, String pinBlock, BigDecimal amount) {
        Card card = cards.get(number);
        if (card == null) {
            return "Invalid card";
        }
        if (card.blocked) {
            return "Card blocked";
        }
        if (!pinBlock(card.pin, card.number).equalsIgnoreCase(pinBlock)) {
            return "Incorrect PIN";
        }
        if (card.balance.compareTo(amount) < 0) {
            return "Insufficient funds";
        }
        return null;
    }

    /** ISO 9564 format 0, as the reader's pin pad makes it. */
    static String pinBlock(String pin, String pan) {
        StringBuilder pinField = new StringBuilder("0").append(pin.length()).append(pin);
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String account = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        StringBuilder block = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int digit = Character.digit(pinField.charAt(i), 16) ^ Character.digit(account.charAt(i), 16);
            block.append(Character.toUpperCase(Character.forDigit(digit, 16)));
        }
        return block.toString();
    }

    private Reply withFinoSession(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? fino("F", "1", "Your session has expired. Please log in again.", null) : handler.apply(agent);
    }

    /** The micro-ATM endpoints' envelope: rs ("S"/"F"), rc ("1" ends the session), rd, payload. */
    private static Reply fino(String rs, String rc, String rd, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        if (payload != null) {
            body.add("payload", payload);
        }
        return Reply.json(body);
    }

    private String rrn() {
        return String.format(Locale.ROOT, "%012d", sequence.incrementAndGet() * 7919L % 1000000000000L);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String masked(String number) {
        if (number == null || number.length() < 10) {
            return number == null ? "" : number;
        }
        return number.substring(0, 6) + "XXXXXX".substring(0, number.length() - 10) + number.substring(number.length() - 4);
    }

    /** AES/CBC/PKCS5Padding under the key's UTF-8 bytes with a zero IV, Base64 (as the SDK's AES_BC reads it). */
    static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
