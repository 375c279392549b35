// Stand-in server (see StandInServer): the endpoints of the customer, video KYC and background
// work jobs (video KYC upload and status; Grahak app customers and promotions, CICO home,
// the broadcast tools that message them; heartbeat, push registration, AePS info and the
// risk-monitoring calls of RFMWorker).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import spice.mudra.utils.Constants;

/**
 * Each agent has a few customers linked through the Grahak app (one still without a name) whose
 * names the agent can set; a video KYC upload moves the agent's KYC to "under review"; the
 * background calls are recorded with what they sent, so a test can read them back through
 * {@link #received(String)}.
 */
public class CustomersBackgroundPart implements Part {

    /** The video KYC status an agent has before and after an upload ("flag|description"). */
    public static final String KYC_NOT_DONE = "N|Please complete your video KYC";
    public static final String KYC_UNDER_REVIEW = "I|Your video KYC is under review";

    /** What the app posted, by endpoint name as registered (last request last). */
    private static final Map<String, List<JsonObject>> RECEIVED = new ConcurrentHashMap<>();

    private State state;
    private final Map<String, Map<String, JsonObject>> customers = new ConcurrentHashMap<>();
    /** Each agent's broadcasts (as the app's Adds), by broadcast id; "channels" once published. */
    private final Map<String, Map<String, JsonObject>> broadcasts = new ConcurrentHashMap<>();

    /** The broadcast templates: id, title, message with its <key> fields, then each field "key|label|type". */
    private static final String[][] TEMPLATES = {
            {"T1", "Cash withdrawal at my shop", "Withdraw cash with your Aadhaar at <shop>, open from <time>", "shop|Shop name|text", "time|Opening time|text"},
            {"T2", "Shop offer", "<offer> at <shop> on every payment", "offer|Offer|text", "shop|Shop name|text"}};
    /** The channels a broadcast goes by: id, name, price for each customer reached. */
    private static final String[][] CHANNELS = {{"SMS", "SMS", "0.20"}, {"WA", "WhatsApp", "0.50"}};

    /** The bodies the app posted to this endpoint (as registered, e.g. CORE_URL + "user/track/action"). */
    public static List<JsonObject> received(String endpoint) {
        List<JsonObject> list = RECEIVED.get(key(endpoint));
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    private static String key(String endpoint) {
        return endpoint.replaceFirst("^https?://[^/]+/", "");
    }

    @Override
    public void register(Routes routes) {
        state = routes.state();
        RECEIVED.clear();
        // A tile group of the shop's and its customers' services: FINO money transfer, card sale,
        // the Grahak loans and consumer app, inventory and the online shop. The last five open the
        // page that the service redirect gives for the service named here
        // ("service|subService|action").
        state.homeFlag("GRAHAK_CONS_REDIRECTION", "GRAHAKLOANRED|CONSENT|OPEN");
        state.homeFlag("GRAHAK_REDIRECTION", "GRAHAKLOANRED|LOAN|OPEN");
        state.homeFlag("CONSUMER_APP_REDIRECTION", "CONSUMERAPP|HOME|OPEN");
        state.homeFlag("INVENTORY_CONS_REDIRECTION", "INVENTORY|STOCK|OPEN");
        state.homeFlag("ECOMMERCE_REDIRECTION", "SMARTSHOPRED|HOME|OPEN");
        state.tileGroup(StartChainPart.group("Shop and Customers", "21",
                StartChainPart.tile("FINO", "Fino Money Transfer"), StartChainPart.tile("MPOS", "Card Sale"),
                StartChainPart.tile("GRAHAK_LOAN_CONSENT", "Grahak Loan Consent"), StartChainPart.tile("GRAHAK_LOAN", "Grahak Loan"),
                StartChainPart.tile("CONSUMER_APP", "Consumer App"), StartChainPart.tile("INVENTORY_MODULE", "Inventory"),
                StartChainPart.tile("SMART_SHOP", "Smart Shop")));
        String grahak = Constants.GRAHAK_APP_URL;
        String rfm = Constants.QUADALIN_CORE_URL + "rfm/";
        routes.on(grahak + "transaction/adhikari/aboutInfo", r -> grahak(r, agent -> intro(agent)))
                .on(grahak + "promotions/adhikari", r -> grahak(r, agent -> promotions()))
                .on(grahak + "account/adhikari/updateCustomer", r -> grahak(r, agent -> updateCustomer(agent, r)))
                .on(Constants.CICO_CORE_URL + "home/v1", r -> recorded(Constants.CICO_CORE_URL + "home/v1", r,
                        agent -> Reply.su(new JsonObject())))
                .on(Constants.UPLOAD_VIDEO_DOC, this::videoUpload)
                .on(Constants.QUADALIN_CORE_URL + "videoKycFlag/v1", r -> recorded(Constants.QUADALIN_CORE_URL + "videoKycFlag/v1", r,
                        agent -> videoKycFlag(agent)))
                .on(Constants.CORE_URL + "user/track/action", r -> trackAction(r))
                .on(Constants.GCM_REGISTER_URL, r -> recorded(Constants.GCM_REGISTER_URL, r,
                        agent -> Reply.su("Device registered", new JsonObject())))
                .on(Constants.CORE_URL_OTP_TEMP + "apes/info/v2", r -> recorded(Constants.CORE_URL_OTP_TEMP + "apes/info/v2", r,
                        agent -> Reply.su(new JsonObject())))
                .on(rfm + "home/init", r -> recorded(rfm + "home/init", r, agent -> rfmHomeInit()))
                .on(rfm + "odr", r -> recorded(rfm + "odr", r, agent -> rfmOdr()))
                .on(rfm + "trans/log", r -> recorded(rfm + "trans/log", r, agent -> rfmTransLog()))
                .on(rfm + "rk/score", r -> recorded(rfm + "rk/score", r, agent -> Reply.su(new JsonObject())));
        // The broadcast tools: templates and channels, the agent's customers by category, the price
        // of a message, its saving and publishing, and the agent's broadcasts, live or expired.
        routes.on(Constants.mockApiConfig + "broadcast/config/*", r -> withAgent(r, agent -> broadcastConfig()))
                .on(Constants.msgConfigUser + "user/cust/cat/v", r -> withAgent(r, agent -> version(categories(agent))))
                .on(Constants.msgConfigUser + "user/cust/cat", r -> withAgent(r, agent -> {
                    JsonArray categories = categories(agent);
                    JsonObject body = version(categories);
                    body.add("custCat", categories);
                    body.addProperty("version", body.remove("v").getAsString());
                    return body;
                }))
                .on(Constants.msgConfig + "pricing/message", r -> withAgent(r, agent -> price(r)))
                .on(Constants.msgConfig + "broadcast/message", r -> withAgent(r, agent -> saveBroadcast(agent, r)))
                .on(Constants.msgConfig + "broadcast/publish", r -> withAgent(r, agent -> publish(agent, r)))
                .on(Constants.msgConfig + "broadcast/*", r -> withAgent(r, agent -> {
                    boolean expired = r.path.contains("broadcast/true/");
                    String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
                    JsonArray list = new JsonArray();
                    for (JsonObject broadcast : broadcastsOf(agent).values()) {
                        if (broadcast.has("channels") && broadcast.get("endDate").getAsString().compareTo(today) < 0 == expired) {
                            list.add(broadcast);
                        }
                    }
                    return list;
                }));
    }

    /** Answers for the session's agent; a handler's plain message is a refusal. */
    private Reply withAgent(Request request, java.util.function.Function<State.Agent, JsonElement> handler) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        synchronized (this) {
            JsonElement body = handler.apply(agent);
            return body.isJsonPrimitive() ? new Reply(400, Reply.envelope("FL", "01", body.getAsString())) : Reply.json(body);
        }
    }

    private Map<String, JsonObject> broadcastsOf(State.Agent agent) {
        return broadcasts.computeIfAbsent(agent.loginId, id -> new LinkedHashMap<>());
    }

    private static JsonObject broadcastConfig() {
        JsonArray ads = new JsonArray();
        for (String[] template : TEMPLATES) {
            JsonArray fields = new JsonArray();
            for (int i = 3; i < template.length; i++) {
                String[] field = template[i].split("\\|");
                JsonObject item = new JsonObject();
                item.addProperty("key", field[0]);
                item.addProperty("displayVal", field[1]);
                item.addProperty("dataType", field[2]);
                item.addProperty("vals", "");
                fields.add(item);
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("id", template[0]);
            ad.addProperty("title", template[1]);
            ad.addProperty("msgTemplate", template[2]);
            ad.addProperty("msg", "");
            ad.addProperty("broadcastId", "");
            ad.addProperty("bkgImg", "");
            ad.addProperty("startDate", "");
            ad.addProperty("endDate", "");
            ad.add("fields", fields);
            ads.add(ad);
        }
        JsonArray channels = new JsonArray();
        for (String[] channel : CHANNELS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", channel[0]);
            item.addProperty("name", channel[1]);
            item.addProperty("price", channel[2]);
            item.addProperty("visibility", true);
            channels.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("adsList", ads);
        body.add("channelList", channels);
        body.addProperty("v", String.valueOf(ads.toString().hashCode()));
        return body;
    }

    /** The agent's customers by category: all of them, and those who paid 3 times or more. */
    private JsonArray categories(State.Agent agent) {
        JsonArray all = new JsonArray();
        JsonArray regular = new JsonArray();
        for (JsonObject customer : customersOf(agent).values()) {
            JsonObject user = new JsonObject();
            user.addProperty("id", customer.get("customer_id").getAsString());
            user.addProperty("mob", customer.get("mobile_number").getAsString());
            user.addProperty("name", customer.get("name").getAsString());
            all.add(user);
            if (Integer.parseInt(customer.get("transactions").getAsString()) >= 3) {
                regular.add(user);
            }
        }
        JsonArray categories = new JsonArray();
        for (Object[] category : new Object[][] {{"ALL", "All customers", all}, {"REGULAR", "Regular customers", regular}}) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (String) category[0]);
            item.addProperty("displayName", (String) category[1]);
            item.addProperty("custCount", ((JsonArray) category[2]).size());
            item.add("userList", (JsonArray) category[2]);
            categories.add(item);
        }
        return categories;
    }

    /** The version of the agent's categories: it changes when its customers do. */
    private static JsonObject version(JsonArray categories) {
        JsonObject body = new JsonObject();
        body.addProperty("v", Integer.toHexString(categories.toString().hashCode()));
        return body;
    }

    /** What a message costs: each channel's price for each customer it reaches. */
    private static JsonElement price(Request request) {
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        java.math.BigDecimal count = new java.math.BigDecimal(request.param("count").isEmpty() ? "0" : request.param("count"));
        for (JsonElement id : request.body().getAsJsonArray("channel")) {
            String[] channel = channel(id.getAsString());
            if (channel == null) {
                return new JsonPrimitive("No such channel: " + id.getAsString());
            }
            amount = amount.add(new java.math.BigDecimal(channel[2]).multiply(count));
        }
        JsonObject body = new JsonObject();
        body.addProperty("amount", amount.doubleValue());
        return body;
    }

    private static String[] channel(String id) {
        for (String[] channel : CHANNELS) {
            if (channel[0].equals(id)) {
                return channel;
            }
        }
        return null;
    }

    /** A template filled in with the agent's words and dates: a new broadcast, or its change. */
    private JsonElement saveBroadcast(State.Agent agent, Request request) {
        JsonObject template = null;
        for (JsonElement ad : broadcastConfig().getAsJsonArray("adsList")) {
            if (ad.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                template = ad.getAsJsonObject();
            }
        }
        String broadcastId = request.param("broadcastId");
        JsonObject fields = request.body().getAsJsonObject("fields");
        if (template == null || fields == null || request.param("startDate").isEmpty() || request.param("endDate").isEmpty()) {
            return new JsonPrimitive("Please choose a template, fill in its fields and the dates");
        }
        String msg = template.get("msgTemplate").getAsString();
        for (JsonElement field : template.getAsJsonArray("fields")) {
            String key = field.getAsJsonObject().get("key").getAsString();
            String value = fields.has(key) ? fields.get(key).getAsString() : "";
            field.getAsJsonObject().addProperty("vals", value);
            msg = msg.replace("<" + key + ">", value);
        }
        if (broadcastId.isEmpty() || !broadcastsOf(agent).containsKey(broadcastId)) {
            broadcastId = "B" + state.randomText(8);
        }
        template.addProperty("broadcastId", broadcastId);
        template.addProperty("msg", msg);
        template.addProperty("startDate", request.param("startDate"));
        template.addProperty("endDate", request.param("endDate"));
        JsonObject before = broadcastsOf(agent).get(broadcastId);
        if (before != null && before.has("channels")) {
            template.add("channels", before.get("channels"));
        }
        broadcastsOf(agent).put(broadcastId, template);
        JsonObject body = new JsonObject();
        body.addProperty("broadcastId", broadcastId);
        return body;
    }

    /** Sends a saved broadcast by the channels chosen to the customers chosen, or to all of the categories chosen. */
    private JsonElement publish(State.Agent agent, Request request) {
        JsonObject broadcast = broadcastsOf(agent).get(request.param("broadcastId"));
        JsonArray channels = request.body().getAsJsonArray("channel");
        if (broadcast == null || channels == null || channels.size() == 0) {
            return new JsonPrimitive("Please save the message and choose a channel");
        }
        java.util.Set<String> reached = new java.util.TreeSet<>();
        for (JsonElement id : request.body().getAsJsonArray("userId")) {
            reached.add(id.getAsString());
        }
        if (reached.isEmpty()) {
            for (JsonElement category : categories(agent)) {
                if (request.body().getAsJsonArray("service").contains(category.getAsJsonObject().get("displayName"))) {
                    category.getAsJsonObject().getAsJsonArray("userList").forEach(user -> reached.add(user.getAsJsonObject().get("id").getAsString()));
                }
            }
        }
        if (reached.isEmpty()) {
            return new JsonPrimitive("Please choose the customers");
        }
        List<String> names = new ArrayList<>();
        for (JsonElement id : channels) {
            String[] channel = channel(id.getAsString());
            if (channel == null) {
                return new JsonPrimitive("No such channel: " + id.getAsString());
            }
            names.add(channel[1]);
        }
        broadcast.add("channels", channels);
        JsonObject body = new JsonObject();
        body.addProperty("displayMsg", "Your message goes to " + reached.size() + " customers by " + String.join(", ", names)
                + " from " + broadcast.get("startDate").getAsString() + " to " + broadcast.get("endDate").getAsString());
        return body;
    }

    /** Records the body of an open session and answers for its agent; ends any other session. */
    private Reply recorded(String endpoint, Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        RECEIVED.computeIfAbsent(key(endpoint), k -> new CopyOnWriteArrayList<>()).add(request.body());
        return handler.apply(agent);
    }

    /**
     * Heartbeats and install tracking: recorded with or without a session (the app sends one
     * before login, on install).
     */
    private Reply trackAction(Request request) {
        RECEIVED.computeIfAbsent(key(Constants.CORE_URL + "user/track/action"), k -> new CopyOnWriteArrayList<>()).add(request.body());
        return Reply.su("Action recorded", new JsonObject());
    }

    /** The agent of the request's session token, at the top of the body or in its "handSetDtls". */
    private State.Agent agentOf(Request request) {
        State.Agent agent = state.agentOf(request);
        com.google.gson.JsonElement details = request.body().get("handSetDtls");
        if (details != null && details.isJsonPrimitive() && details.getAsString().trim().startsWith("{")) {
            details = JsonParser.parseString(details.getAsString());
        }
        JsonObject handset = details != null && details.isJsonObject() ? details.getAsJsonObject() : null;
        if (agent == null && handset != null && handset.has("token")) {
            agent = state.agentOf(new Request("POST", request.path, "token=" + handset.get("token").getAsString(), null, ""));
        }
        return agent;
    }

    // ---- Grahak app (replies in its own envelope: statusCode, message, data) ----

    private Reply grahak(Request request, java.util.function.Function<State.Agent, JsonObject> handler) {
        RECEIVED.computeIfAbsent(key(request.path), k -> new CopyOnWriteArrayList<>()).add(request.body());
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.json(grahakBody(Constants.LOGOUT_RESPONSE_CODE, "Your session has expired. Please log in again.", null));
        }
        synchronized (this) {
            return Reply.json(handler.apply(agent));
        }
    }

    private static JsonObject grahakBody(String code, String message, com.google.gson.JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", code);
        body.addProperty("message", message);
        body.addProperty("responseStatus", "200".equals(code) ? "SU" : "FL");
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    /** The agent's customers, made on first use: two named after their QR payments, one not yet named. */
    private Map<String, JsonObject> customersOf(State.Agent agent) {
        return customers.computeIfAbsent(agent.loginId, id -> {
            Map<String, JsonObject> list = new LinkedHashMap<>();
            list.put("C1001", customer("C1001", "+919876500011", "Sunita Devi", "3", "15"));
            list.put("C1002", customer("C1002", "+919876500022", "", "1", "5"));
            return list;
        });
    }

    private static JsonObject customer(String id, String mobile, String name, String transactions, String reward) {
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_id", id);
        customer.addProperty("mobile_number", mobile);
        customer.addProperty("name", name);
        customer.addProperty("transactions", transactions);
        customer.addProperty("reward", reward);
        return customer;
    }

    private JsonObject intro(State.Agent agent) {
        JsonArray linked = new JsonArray();
        int commission = 0;
        for (JsonObject customer : customersOf(agent).values()) {
            linked.add(customer.deepCopy());
            commission += Integer.parseInt(customer.get("reward").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("appInstalls", String.valueOf(linked.size()));
        data.addProperty("commission", commission + ".00");
        data.addProperty("customer_reward", 5);
        data.addProperty("adhikari_reward", 5);
        data.add("linkedCustomers", linked);
        return grahakBody("200", "Success", data);
    }

    private JsonObject promotions() {
        JsonArray offers = new JsonArray();
        offers.add(offer("Refer and earn", "Earn Rs. 5 for every customer who pays by the Grahak app QR"));
        offers.add(offer("Festive cashback", "Customers get 2% back on QR payments this month"));
        return grahakBody("200", "Success", offers);
    }

    private static JsonObject offer(String name, String desc) {
        JsonObject offer = new JsonObject();
        offer.addProperty("offer_name", name);
        offer.addProperty("offer_desc", desc);
        offer.addProperty("image_url", "");
        offer.addProperty("signedUrl", "");
        return offer;
    }

    private JsonObject updateCustomer(State.Agent agent, Request request) {
        JsonObject customer = customersOf(agent).get(request.param("customer_id"));
        String name = request.param("name").trim();
        if (customer == null) {
            return grahakBody("404", "Customer not found", null);
        }
        if (name.isEmpty()) {
            return grahakBody("400", "Please enter valid customer name/description.", null);
        }
        customer.addProperty("name", name);
        return grahakBody("200", "Customer name updated", new JsonObject());
    }

    // ---- video KYC ----

    /**
     * The multipart upload: a "documents" part (JSON with the session token and docType) and a
     * non-empty "media" part (the video).
     */
    private Reply videoUpload(Request request) {
        JsonObject recorded = new JsonObject();
        JsonObject documents = new JsonObject();
        String docs = request.part("documents");
        if (docs != null && docs.trim().startsWith("{")) {
            documents = JsonParser.parseString(docs.trim()).getAsJsonObject();
        }
        String media = request.part("media");
        recorded.add("documents", documents);
        recorded.addProperty("mediaBytes", media == null ? 0 : media.length());
        RECEIVED.computeIfAbsent(key(Constants.UPLOAD_VIDEO_DOC), k -> new CopyOnWriteArrayList<>()).add(recorded);
        String token = documents.has("token") ? documents.get("token").getAsString() : "";
        State.Agent agent = token.isEmpty() ? null
                : state.agentOf(new Request("POST", request.path, "", null, "token=" + token));
        if (agent == null) {
            return Reply.sessionExpired();
        }
        if (media == null || media.isEmpty()) {
            return Reply.fl("01", "No video was received. Please record the video again.");
        }
        agent.videoKyc = KYC_UNDER_REVIEW;
        return Reply.su("Your video has been received and will be verified shortly.", new JsonObject());
    }

    private Reply videoKycFlag(State.Agent agent) {
        JsonObject payload = new JsonObject();
        payload.addProperty("kycStatus", agent.videoKyc.isEmpty() ? KYC_NOT_DONE : agent.videoKyc);
        return Reply.su(payload);
    }

    // ---- risk monitoring (RFMWorker) ----

    /** RFMWorker makes its next call (ODR after the home init, the trans log after ODR) a second after each reply. */
    private static final long RFM_NEXT_CALL_MILLIS = 1000;

    private Reply rfmHomeInit() {
        state.followUpAfter(RFM_NEXT_CALL_MILLIS + 500);
        JsonObject details = new JsonObject();
        details.addProperty("blockStatus", "N");
        details.addProperty("catid", "1");
        details.addProperty("cwAmtCheck", "10000");
        details.addProperty("radius", "5");
        details.addProperty("servicenames", "AEPS|AADHAARPAY");
        details.addProperty("videostatusflag", "N");
        details.addProperty("videostatustext", "");
        JsonObject payload = new JsonObject();
        payload.add("details", details);
        payload.add("timeLine", new JsonArray());
        return Reply.su(payload);
    }

    private Reply rfmOdr() {
        state.followUpAfter(RFM_NEXT_CALL_MILLIS + 500);
        JsonObject payload = new JsonObject();
        JsonArray biometric = new JsonArray();
        biometric.add("MANTRA-MFS100");
        payload.add("biometric", biometric);
        payload.add("device", new JsonArray());
        payload.addProperty("frcFlag", "Green");
        JsonArray latlog = new JsonArray();
        JsonObject place = new JsonObject();
        place.addProperty("lat", "28.6139");
        place.addProperty("log", "77.2090");
        latlog.add(place);
        payload.add("latlog", latlog);
        return Reply.su(payload);
    }

    private Reply rfmTransLog() {
        JsonObject ttData = new JsonObject();
        ttData.addProperty("cwTxnCount", "4");
        ttData.addProperty("lsCount", "3");
        ttData.addProperty("lfCount", "1");
        ttData.addProperty("apiStatusCount", "0");
        ttData.addProperty("apiStatusType", "");
        JsonObject payload = new JsonObject();
        payload.add("ttData", ttData);
        return Reply.su(payload);
    }
}
