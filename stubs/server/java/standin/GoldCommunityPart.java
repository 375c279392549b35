// Stand-in server (see StandInServer): the endpoints of digital gold (customer login by
// OTP, registration, rates, balance, buying, selling, the passbook and the invoices) and of the community feed
// (the Adda posts of each kind (text, image, video, poll), likes, shares, comments, video views and
// poll answers, and the agent's stories with their view counts).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * Gold: each customer (by mobile number) holds grams of gold; an agent logs a customer in with an
 * OTP sent to the customer's mobile (or registers a new one) and gets a customer token, then buys
 * gold for the customer at the current rate: the agent's wallet pays the amount, GST included, and
 * the customer's grams grow. A sale of the customer's grams at the sell rate lowers them and
 * credits the agent's wallet with the amount (the agent pays the customer). Each purchase and sale
 * is a passbook row with its invoice, which the invoice's link shows to anyone. Feed: posts the
 * server holds (text, image, video or poll), paged by the app's limit and token; likes and shares
 * are counted per post, one like per agent (csp_id); comments are kept per post, oldest first; a
 * video counts each play, a poll one answer per agent. Stories: each agent's own, built from its
 * ledger (yesterday's business), with the views agents report.
 */
public class GoldCommunityPart implements Part {

    /** The instance serving the current server (tests reach customers and posts through it). */
    public static volatile GoldCommunityPart current;

    /** The market the stand-in quotes, rupees a gram, and the GST on a purchase, percent. */
    public static final BigDecimal BUY_PRICE = new BigDecimal("6000.00");
    public static final BigDecimal SELL_PRICE = new BigDecimal("5800.00");
    public static final BigDecimal GST_PERCENT = new BigDecimal("3");

    /** A gold customer: name, mobile, grams held, the purchases made. */
    public static final class GoldCustomer {
        public final String mobile;
        public final String name;
        public volatile BigDecimal grams;
        public final List<JsonObject> transactions = new CopyOnWriteArrayList<>();

        GoldCustomer(String mobile, String name, BigDecimal grams) {
            this.mobile = mobile;
            this.name = name;
            this.grams = grams;
        }
    }

    /** A post of the feed. */
    public static final class Post {
        public final String id;
        /** Text, Image (content: the picture's link), Video (content: the video's id) or Poll. */
        public final String type;
        public final String author;
        public final String content;
        public final String caption;
        public final long seconds = System.currentTimeMillis() / 1000;
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
        public volatile int shares;
        /** Plays of a video counted here. */
        public volatile int views;
        /** The comments, oldest first: [agent client id, name, text, seconds]. */
        public final List<String[]> comments = new CopyOnWriteArrayList<>();
        /** A poll's answers, its number, and each agent's answer (client id -> index in answers). */
        public final List<String> answers = new CopyOnWriteArrayList<>();
        public final int pollId;
        public final Map<String, Integer> votes = new ConcurrentHashMap<>();

        Post(String id, String type, String author, String content, String caption, int pollId) {
            this.id = id;
            this.type = type;
            this.author = author;
            this.content = content;
            this.caption = caption;
            this.pollId = pollId;
        }
    }

    private State state;
    private final Map<String, GoldCustomer> customers = new ConcurrentHashMap<>();
    /** Customer token -> mobile. */
    private final Map<String, String> goldSessions = new ConcurrentHashMap<>();
    /** Purchase (or sale) txnId -> [mobile, referenceNo, amount, grams, gst, agent login id]. */
    private final Map<String, String[]> pendingBuys = new ConcurrentHashMap<>();
    private final Map<String, String[]> pendingSales = new ConcurrentHashMap<>();
    /** Invoice id -> the passbook row of its purchase or sale. */
    private final Map<String, JsonObject> invoices = new ConcurrentHashMap<>();
    private final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Story post id -> the views agents reported. */
    private final Map<String, Integer> storyViews = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong(7100000);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        // The home init's limits of one purchase in rupees, which the buy page shows and checks.
        state.homeFlag("buy_gold_min", "100");
        state.homeFlag("buy_gold_max", "200000");
        String gold = Constants.DIGI_GOLD_URL;
        routes.on(gold + "custlogin/web/v1", r -> withAgent(r, a -> sendLoginOtp(r)))
                .on(gold + "custlogin/validateOtp/web/v1", r -> withAgent(r, a -> validateOtp(r)))
                .on(gold + "custregistration/web/v1", r -> withAgent(r, a -> registerCustomer(r)))
                .on(gold + "gold/buy/price/v1", r -> withCustomer(r, (a, c) -> rates()))
                .on(gold + Constants.FETCH_GOLD_AGENT_BALANCE_CODE_URL, r -> withCustomer(r, (a, c) -> balance(c)))
                .on(gold + Constants.Verify_GOLD_url, r -> withCustomer(r, (a, c) -> verifyBuy(r, a, c)))
                .on(gold + Constants.CONFIRM_GOLD_url, r -> withCustomer(r, (a, c) -> confirmBuy(r, a, c)))
                .on(gold + Constants.TRANS_HISTORY_GOLD_url, r -> withCustomer(r, (a, c) -> passbook(c)))
                .on(gold + Constants.GOLD_INVOICE_url, r -> withCustomer(r, (a, c) -> invoice(r, c)))
                .on(gold + "gold/sell/verify/v1", r -> withCustomer(r, (a, c) -> verifySell(r, a, c)))
                .on(gold + "gold/sell/confirm/v1", r -> withCustomer(r, (a, c) -> confirmSell(r, a, c)))
                .on(gold + "invoice/*", this::invoicePage);
        // The feed shows the comment buttons and the agents' stories.
        state.homeFlag("ADDA_COMMENT_VISIBILITY", "Y");
        state.homeFlag("adda_story_visibility", "Y");
        routes.on(Constants.LOCKDOWN_URL + "v1-fetchPosts", this::fetchPosts)
                .on(Constants.LOCKDOWN_URL + "addLike", this::addLike)
                .on(Constants.LOCKDOWN_URL + "addShare", this::addShare)
                .on(Constants.LOCKDOWN_URL + "v1-fetchComments", this::fetchComments)
                .on(Constants.LOCKDOWN_URL + "v1-addComment", this::addComment)
                .on(Constants.LOCKDOWN_URL + "vdViewCount", this::countVideoView)
                .on(Constants.ADDA_UPDATE_ANSWER_POLL, r -> withSession(r, a -> answerPoll(r, a)))
                .on(Constants.ADDA_INIT, r -> withSession(r, a -> storiesVersion(a)))
                .on(Constants.ADDA_FETCH_DATA_URL, r -> withSession(r, a -> Reply.su(stories(a, true))))
                .on(Constants.ADDA_UPDATE_VIEW, r -> withSession(r, a -> countStoryViews(r)))
                .on(Constants.ADDA_FETCHTOTAL_VIEW, this::storyViewTotals);
    }

    /** Opens a gold account for this mobile (as a registration would). */
    public GoldCustomer addGoldCustomer(String mobile, String name, String grams) {
        GoldCustomer customer = new GoldCustomer(mobile, name, new BigDecimal(grams));
        customers.put(mobile, customer);
        return customer;
    }

    public GoldCustomer goldCustomer(String mobile) {
        return customers.get(mobile);
    }

    /** Publishes a text post on the feed; newest first. */
    public Post addPost(String author, String content) {
        return publish(new Post("post" + sequence.incrementAndGet(), "Text", author, content, "", 0));
    }

    /** Publishes a video (by its id on the video site) with its caption. */
    public Post addVideoPost(String author, String videoId, String caption) {
        return publish(new Post("post" + sequence.incrementAndGet(), "Video", author, videoId, caption, 0));
    }

    /** Publishes a poll: the question and its answers. */
    public Post addPoll(String author, String question, String... answers) {
        long number = sequence.incrementAndGet();
        Post post = new Post("post" + number, "Poll", author, question, "", (int) (number % 100000));
        post.answers.addAll(java.util.Arrays.asList(answers));
        return publish(post);
    }

    private Post publish(Post post) {
        posts.add(0, post);
        return post;
    }

    public Post post(String id) {
        for (Post post : posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        return null;
    }

    // --- gold ---

    private interface CustomerHandler {
        Reply handle(State.Agent agent, GoldCustomer customer);
    }

    /** The agent of a gold request: its session token travels in handSetDtls. */
    private Reply withAgent(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            JsonElement handset = request.body().get("handSetDtls");
            if (handset != null && handset.isJsonObject() && handset.getAsJsonObject().has("token")) {
                JsonObject probe = new JsonObject();
                probe.addProperty("token", handset.getAsJsonObject().get("token").getAsString());
                agent = state.agentOf(new Request("POST", request.path, "", null, probe.toString()));
            }
        }
        if (agent == null) {
            JsonObject body = Reply.envelope("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.");
            body.addProperty("isLogout", "1");
            return Reply.json(body);
        }
        return handler.apply(agent);
    }

    private Reply withCustomer(Request request, CustomerHandler handler) {
        return withAgent(request, agent -> {
            String mobile = goldSessions.get(request.param("custToken"));
            GoldCustomer customer = mobile == null ? null : customers.get(mobile);
            if (customer == null) {
                return Reply.fl("ICS", "The customer's gold session has ended. Please log the customer in again.");
            }
            return handler.handle(agent, customer);
        });
    }

    private Reply sendLoginOtp(Request request) {
        String mobile = request.param("custMobNo");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fl("01", "Please enter a valid mobile number");
        }
        JsonObject payload = new JsonObject();
        if (customers.containsKey(mobile)) {
            payload.addProperty("custExistsFlag", "Y");
            payload.addProperty("verifyOtpId", state.sendReferencedOtp(mobile, "GOLD_LOGIN"));
        } else {
            payload.addProperty("custExistsFlag", "N");
        }
        return Reply.su("OTP sent", payload);
    }

    private Reply validateOtp(Request request) {
        String mobile = request.param("custMobNo");
        if (!customers.containsKey(mobile)
                || !state.checkReferencedOtp(request.param("verifyOtpId"), mobile, "GOLD_LOGIN", request.param("otp"))) {
            return Reply.fl("02", "Invalid OTP");
        }
        return Reply.su(customerSession(mobile));
    }

    private Reply registerCustomer(Request request) {
        String mobile = request.param("custMobNo");
        String name = request.param("custName").trim();
        if (!mobile.matches("[6-9][0-9]{9}") || name.isEmpty()) {
            return Reply.fl("03", "Please enter the customer's name and mobile number");
        }
        if (customers.containsKey(mobile)) {
            return Reply.fl("04", "This mobile number already has a gold account");
        }
        addGoldCustomer(mobile, name, "0");
        return Reply.su("Registered", customerSession(mobile));
    }

    private JsonObject customerSession(String mobile) {
        String token = state.randomText(24);
        goldSessions.put(token, mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("custToken", token);
        return payload;
    }

    private Reply rates() {
        JsonObject payload = new JsonObject();
        payload.addProperty("buyCurrentPrice", BUY_PRICE.toPlainString());
        payload.addProperty("sellCurrentPrice", SELL_PRICE.toPlainString());
        payload.addProperty("buyApplicableTax", GST_PERCENT.toPlainString());
        return Reply.su(payload);
    }

    private Reply balance(GoldCustomer customer) {
        JsonObject payload = new JsonObject();
        payload.addProperty("custName", customer.name);
        payload.addProperty("custGoldBal", customer.grams.setScale(4, RoundingMode.DOWN).toPlainString());
        return Reply.su(payload);
    }

    /** Prices a purchase of this many rupees (GST included): GST off the top, grams at the rate. */
    private Reply verifyBuy(Request request, State.Agent agent, GoldCustomer customer) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("goldAmount"));
        } catch (NumberFormatException e) {
            return Reply.fl("05", "Please enter an amount");
        }
        if (amount.signum() <= 0) {
            return Reply.fl("05", "Please enter an amount");
        }
        if (!request.param("buyCurrentPrice").isEmpty() && new BigDecimal(request.param("buyCurrentPrice")).compareTo(BUY_PRICE) != 0) {
            return Reply.fl("06", "The gold rate has changed. Please refresh the rate.");
        }
        BigDecimal gst = amount.multiply(GST_PERCENT).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
        BigDecimal grams = amount.subtract(gst).divide(BUY_PRICE, 4, RoundingMode.DOWN);
        String txnId = "GB" + sequence.incrementAndGet();
        String reference = state.randomText(10);
        pendingBuys.put(txnId, new String[]{customer.mobile, reference, amount.toPlainString(), grams.toPlainString(),
                gst.toPlainString(), agent.loginId});
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", txnId);
        payload.addProperty("referenceNo", reference);
        payload.addProperty("goldAmount", grams.toPlainString());
        payload.addProperty("gstAmount", gst.toPlainString());
        payload.addProperty("buyPrice", BUY_PRICE.toPlainString());
        return Reply.su(payload);
    }

    /** Carries out a priced purchase: the agent's wallet pays, the customer's grams grow. */
    private Reply confirmBuy(Request request, State.Agent agent, GoldCustomer customer) {
        String txnId = request.param("txnId");
        String[] buy = pendingBuys.get(txnId);
        if (buy == null || !buy[0].equals(customer.mobile) || !buy[1].equals(request.param("referenceNo"))
                || !buy[5].equals(agent.loginId)) {
            return Reply.fl("07", "No such purchase");
        }
        BigDecimal amount = new BigDecimal(buy[2]);
        synchronized (agent) {
            if (agent.balance.compareTo(amount) < 0) {
                return Reply.fl("08", "Insufficient wallet balance");
            }
            agent.balance = agent.balance.subtract(amount);
        }
        pendingBuys.remove(txnId);
        customer.grams = customer.grams.add(new BigDecimal(buy[3]));
        JsonObject payload = passbookRow(customer, "BUY", txnId, buy);
        return Reply.su("Gold purchased", payload);
    }

    /** Prices a sale of this many grams at the sell rate; the customer must hold them. */
    private Reply verifySell(Request request, State.Agent agent, GoldCustomer customer) {
        BigDecimal grams;
        try {
            grams = new BigDecimal(request.param("goldQuantity")).setScale(4, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return Reply.fl("05", "Please enter the grams to sell");
        }
        if (grams.signum() <= 0) {
            return Reply.fl("05", "Please enter the grams to sell");
        }
        if (!request.param("sellCurrentPrice").isEmpty() && new BigDecimal(request.param("sellCurrentPrice")).compareTo(SELL_PRICE) != 0) {
            return Reply.fl("06", "The gold rate has changed. Please refresh the rate.");
        }
        if (grams.compareTo(customer.grams) > 0) {
            return Reply.fl("09", "The customer holds only " + customer.grams.setScale(4, RoundingMode.DOWN).toPlainString() + " g of gold");
        }
        String txnId = "GS" + sequence.incrementAndGet();
        String reference = state.randomText(10);
        pendingSales.put(txnId, new String[]{customer.mobile, reference, grams.multiply(SELL_PRICE).setScale(2, RoundingMode.DOWN).toPlainString(),
                grams.toPlainString(), "0", agent.loginId});
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", txnId);
        payload.addProperty("referenceNo", reference);
        payload.addProperty("goldAmount", grams.toPlainString());
        return Reply.su(payload);
    }

    /** Carries out a priced sale: the customer's grams fall, the agent's wallet gets the amount. */
    private Reply confirmSell(Request request, State.Agent agent, GoldCustomer customer) {
        String txnId = request.param("txnId");
        String[] sale = pendingSales.get(txnId);
        if (sale == null || !sale[0].equals(customer.mobile) || !sale[1].equals(request.param("referenceNo"))
                || !sale[5].equals(agent.loginId)) {
            return Reply.fl("07", "No such sale");
        }
        synchronized (customer) {
            if (customer.grams.compareTo(new BigDecimal(sale[3])) < 0) {
                return Reply.fl("09", "The customer no longer holds this gold");
            }
            customer.grams = customer.grams.subtract(new BigDecimal(sale[3]));
        }
        pendingSales.remove(txnId);
        synchronized (agent) {
            agent.balance = agent.balance.add(new BigDecimal(sale[2]));
        }
        return Reply.su("Gold sold", passbookRow(customer, "SELL", txnId, sale));
    }

    /**
     * Puts a purchase or sale in the customer's passbook (the fields the passbook list reads) with
     * its invoice; returns its txnId and invoiceId.
     */
    private JsonObject passbookRow(GoldCustomer customer, String type, String txnId, String[] deal) {
        String invoiceId = "INV" + txnId.substring(2);
        JsonObject row = new JsonObject();
        row.addProperty("txnId", txnId);
        row.addProperty("requestId", txnId);
        row.addProperty("invoiceId", invoiceId);
        row.addProperty("transType", type);
        row.addProperty("goldAmt", deal[3]);
        row.addProperty("buyPrice", deal[2]);
        row.addProperty("goldRate", ("BUY".equals(type) ? BUY_PRICE : SELL_PRICE).toPlainString());
        row.addProperty("applicableTax", deal[4]);
        row.addProperty("custMobNo", customer.mobile);
        row.addProperty("logDateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
        row.addProperty("finalStatus", "SUCCESS");
        customer.transactions.add(0, row);
        invoices.put(invoiceId, row);
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", txnId);
        payload.addProperty("invoiceId", invoiceId);
        return payload;
    }

    /** The link to a purchase's invoice, which the invoice screen shares. */
    private Reply invoice(Request request, GoldCustomer customer) {
        for (JsonObject row : customer.transactions) {
            if (row.get("txnId").getAsString().equals(request.param("txnId"))) {
                JsonObject payload = new JsonObject();
                payload.addProperty("invoiceLink", Constants.DIGI_GOLD_URL + "invoice/" + row.get("invoiceId").getAsString());
                return Reply.su(payload);
            }
        }
        return Reply.fl("07", "No such purchase");
    }

    /** The invoice the shared link shows: the purchase or sale with the customer's name. */
    private Reply invoicePage(Request request) {
        String invoiceId = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject row = invoices.get(invoiceId);
        if (row == null) {
            return new Reply(404, Reply.fl("07", "No such invoice").body);
        }
        JsonObject invoice = row.deepCopy();
        invoice.addProperty("custName", customers.get(row.get("custMobNo").getAsString()).name);
        return Reply.su(invoice);
    }

    private Reply passbook(GoldCustomer customer) {
        JsonObject payload = new JsonObject();
        JsonArray rows = new JsonArray();
        customer.transactions.forEach(rows::add);
        payload.add("dtls", rows);
        return Reply.su(payload);
    }

    // --- feed ---

    /** One page of posts from the "nextToken" position, "limit" long; the token of the next page. */
    private Reply fetchPosts(Request request) {
        String agentId = request.param("csp_id");
        int from = 0;
        try {
            from = request.param("nextToken").isEmpty() ? 0 : Integer.parseInt(request.param("nextToken"));
        } catch (NumberFormatException e) {
            from = 0;
        }
        int limit = 10;
        try {
            limit = Math.max(1, Integer.parseInt(request.param("limit")));
        } catch (NumberFormatException e) {
            limit = 10;
        }
        List<Post> all = new ArrayList<>(posts);
        JsonArray documents = new JsonArray();
        int to = Math.min(all.size(), from + limit);
        for (int i = from; i < to; i++) {
            documents.add(document(all.get(i), agentId));
        }
        JsonObject body = new JsonObject();
        body.add("documents", documents);
        body.addProperty("nextToken", to < all.size() ? String.valueOf(to) : "");
        return Reply.json(body);
    }

    private static JsonObject document(Post post, String agentId) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", post.id);
        doc.addProperty("name", post.id);
        doc.addProperty("type", post.type);
        doc.addProperty("acc_name", post.author);
        doc.addProperty("acc_avatar", "");
        doc.addProperty("caption", post.caption);
        doc.addProperty("content", post.content);
        if ("Video".equals(post.type)) {
            doc.addProperty("sma_views", String.valueOf(post.views));
            doc.addProperty("yt_views", String.valueOf(post.views));
        }
        if ("Poll".equals(post.type)) {
            doc.addProperty("poll_id", post.pollId);
            doc.addProperty("poll_type", "Poll");
            doc.addProperty("pollQuestion", post.content);
            doc.addProperty("pollDay", "Poll of the day");
            doc.addProperty("thanks", "Thank you for answering");
            doc.addProperty("editable", false);
            doc.addProperty("created_at", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(post.seconds * 1000)));
            doc.addProperty("count", post.votes.size());
            JsonArray answers = new JsonArray();
            for (int i = 0; i < post.answers.size(); i++) {
                int chosen = 0;
                for (Integer vote : post.votes.values()) {
                    chosen += vote == i ? 1 : 0;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("id", i);
                answer.addProperty("text", post.answers.get(i));
                answer.addProperty("count", chosen);
                answer.addProperty("countPercent", post.votes.isEmpty() ? 0.0 : chosen * 100.0 / post.votes.size());
                answers.add(answer);
            }
            doc.add("answers", answers);
            if (post.votes.containsKey(agentId)) {
                doc.addProperty("userAnswer", String.valueOf(post.votes.get(agentId)));
            }
        }
        JsonObject date = new JsonObject();
        date.addProperty("seconds", post.seconds);
        date.addProperty("nanoseconds", 0);
        doc.add("date", date);
        doc.addProperty("liked", post.likedBy.contains(agentId));
        doc.addProperty("no_of_likes", String.valueOf(post.likedBy.size()));
        doc.addProperty("no_of_shares", String.valueOf(post.shares));
        doc.addProperty("no_of_comments", String.valueOf(post.comments.size()));
        doc.addProperty("order", "");
        return doc;
    }

    private Reply addLike(Request request) {
        Post post = post(request.param("doc_id"));
        if (post == null) {
            return feedError("No such post");
        }
        if (Boolean.parseBoolean(request.param("liking"))) {
            post.likedBy.add(request.param("csp_id"));
        } else {
            post.likedBy.remove(request.param("csp_id"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("no_of_likes", post.likedBy.size());
        body.addProperty("code", 200);
        body.addProperty("message", "success");
        return Reply.json(body);
    }

    private Reply addShare(Request request) {
        Post post = post(request.param("doc_id"));
        if (post == null) {
            return feedError("No such post");
        }
        post.shares++;
        JsonObject body = new JsonObject();
        body.addProperty("no_of_shares", post.shares);
        body.addProperty("code", 200);
        body.addProperty("message", "success");
        return Reply.json(body);
    }

    /**
     * One page of a post's comments: "limit" of them, newest first, from "recordNo" (the count the
     * app has shown), with suggestions to reply with.
     */
    private Reply fetchComments(Request request) {
        Post post = post(request.param("doc_id"));
        if (post == null) {
            return feedError("No such post");
        }
        int from = number(request.param("recordNo"), 0);
        int limit = Math.max(1, number(request.param("limit"), 20));
        List<String[]> newestFirst = new ArrayList<>(post.comments);
        java.util.Collections.reverse(newestFirst);
        JsonArray comments = new JsonArray();
        for (int i = from; i < Math.min(newestFirst.size(), from + limit); i++) {
            String[] comment = newestFirst.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("acc_name", comment[1]);
            item.addProperty("acc_avatar", "");
            item.addProperty("text", comment[2]);
            JsonObject date = new JsonObject();
            date.addProperty("seconds", comment[3]);
            date.addProperty("nanoseconds", "0");
            item.add("date", date);
            item.addProperty("is_approved", true);
            item.addProperty("has_replies", false);
            comments.add(item);
        }
        JsonArray suggestions = new JsonArray();
        suggestions.add("Well done!");
        suggestions.add("Thanks for sharing");
        JsonObject body = new JsonObject();
        body.add("comments", comments);
        body.add("comments_suggestions", suggestions);
        return Reply.json(body);
    }

    /** Adds the agent's comment (csp_id, acc_name, comment) to the post. */
    private Reply addComment(Request request) {
        Post post = post(request.param("doc_id"));
        String text = request.param("comment").trim();
        if (post == null || text.isEmpty()) {
            return feedError(post == null ? "No such post" : "Please write a comment");
        }
        post.comments.add(new String[]{request.param("csp_id"), request.param("acc_name"), text,
                String.valueOf(System.currentTimeMillis() / 1000)});
        JsonObject body = new JsonObject();
        body.addProperty("no_of_comments", post.comments.size());
        body.addProperty("code", 200);
        body.addProperty("message", "success");
        return Reply.json(body);
    }

    /** Counts one play of a video post. */
    private Reply countVideoView(Request request) {
        Post post = post(request.param("doc_id"));
        if (post == null || !"Video".equals(post.type)) {
            return feedError("No such video");
        }
        post.views++;
        JsonObject body = new JsonObject();
        body.addProperty("sma_views", post.views);
        body.addProperty("code", 200);
        body.addProperty("message", "success");
        return Reply.json(body);
    }

    /** The agent's answer (an index of the poll's answers) to the poll with this number; one answer an agent. */
    private Reply answerPoll(Request request, State.Agent agent) {
        for (Post post : posts) {
            if ("Poll".equals(post.type) && String.valueOf(post.pollId).equals(request.param("pollId"))) {
                int answer = number(request.param("answerId"), -1);
                if (answer < 0 || answer >= post.answers.size()) {
                    return Reply.fl("02", "Please choose an answer");
                }
                if (post.votes.putIfAbsent(request.param("clientId"), answer) != null) {
                    return Reply.fl("03", "You have answered this poll");
                }
                return Reply.su("Thank you for answering", new JsonObject());
            }
        }
        return Reply.fl("01", "No such poll");
    }

    /** The thoughts of the day, one a day in turn. */
    static final String[] THOUGHTS = {
            "A customer served well brings the next one.",
            "Small steps every day make a big business.",
            "Trust is the first thing a customer counts."};

    /**
     * The agent's stories: the thought of the day (the same for every agent, its views counted
     * here) and the agent's business yesterday (transactions, business, earnings from its
     * ledger), each a day's.
     */
    private JsonObject stories(State.Agent agent, boolean withViews) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(day.getTime());
        int count = 0;
        BigDecimal business = BigDecimal.ZERO;
        BigDecimal earnings = BigDecimal.ZERO;
        if (WalletMoneyPart.current != null) {
            for (WalletMoneyPart.Entry entry : WalletMoneyPart.current.ledger(agent)) {
                if (entry.dateTime == null || !entry.dateTime.startsWith(yesterday)) {
                    continue;
                }
                if ("Debit".equals(entry.type)) {
                    count++;
                    business = business.add(entry.amount);
                } else if (entry.remarks != null && entry.remarks.toLowerCase(Locale.ENGLISH).contains("commission")) {
                    earnings = earnings.add(entry.amount);
                }
            }
        }
        JsonArray details = new JsonArray();
        details.add(storyDetail("T", "Transactions", String.valueOf(count)));
        details.add(storyDetail("B", "Business", "Rs." + business.stripTrailingZeros().toPlainString()));
        details.add(storyDetail("E", "Earnings", "Rs." + earnings.stripTrailingZeros().toPlainString()));
        String postId = "GTB-" + agent.loginId + "-" + yesterday;
        JsonObject detail = new JsonObject();
        detail.addProperty("postId", postId);
        detail.addProperty("label", "Your business");
        detail.addProperty("captionText", "Your business on " + new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(day.getTime()));
        detail.addProperty("descText", "");
        detail.addProperty("mainData", "");
        detail.addProperty("backgroundColor", "#FFFFFF");
        detail.addProperty("backgroundImage", "");
        detail.addProperty("dashboardDisplay", "N");
        detail.addProperty("isViewedOrNot", "N");
        detail.addProperty("recordString1", "");
        detail.addProperty("recordString2", "");
        detail.addProperty("share", "N");
        detail.addProperty("showInDetailText", "Y|See your earnings");
        detail.addProperty("storyInterval", "5");
        detail.addProperty("milestoneAnimationFlag", "N");
        detail.addProperty("totalViews", "0");
        detail.add("details", details);
        JsonArray post = new JsonArray();
        Calendar today = Calendar.getInstance();
        String thoughtId = "T-" + new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(today.getTime());
        JsonObject thought = detail.deepCopy();
        thought.addProperty("postId", thoughtId);
        thought.addProperty("label", "Thought of the day");
        thought.addProperty("captionText", THOUGHTS[today.get(Calendar.DAY_OF_YEAR) % THOUGHTS.length]);
        thought.addProperty("showInDetailText", "N|");
        thought.addProperty("share", "Y");
        thought.addProperty("totalViews", String.valueOf(withViews ? storyViews(thoughtId) : 0));
        thought.add("details", new JsonArray());
        post.add(story("T", thought));
        post.add(story("GTB", detail));
        JsonObject payload = new JsonObject();
        payload.add("post", post);
        return payload;
    }

    private static JsonObject story(String identifier, JsonObject detail) {
        JsonArray postDetails = new JsonArray();
        postDetails.add(detail);
        JsonObject story = new JsonObject();
        story.addProperty("identifier", identifier);
        story.add("postDetails", postDetails);
        return story;
    }

    private static JsonObject storyDetail(String dataFor, String label, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("dataFor", dataFor);
        item.addProperty("label", label);
        item.addProperty("txnCount", value);
        item.addProperty("yesterdayCount", "");
        item.addProperty("yesterdayCountText", "Yesterday");
        return item;
    }

    /** The version of the agent's stories: it changes with what they say. */
    private Reply storiesVersion(State.Agent agent) {
        JsonObject payload = new JsonObject();
        payload.addProperty("addaInitVersion", Integer.toHexString(stories(agent, false).toString().hashCode()));
        return Reply.su(payload);
    }

    /** Adds the views the app counted ("post": [{postId, count}]). */
    private Reply countStoryViews(Request request) {
        JsonElement post = request.body().get("post");
        JsonArray views = post == null ? new JsonArray()
                : post.isJsonArray() ? post.getAsJsonArray() : com.google.gson.JsonParser.parseString(post.getAsString()).getAsJsonArray();
        for (JsonElement view : views) {
            JsonObject item = view.getAsJsonObject();
            storyViews.merge(item.get("postId").getAsString(), item.get("count").getAsInt(), Integer::sum);
        }
        return Reply.su("Views counted", new JsonObject());
    }

    /** The views of each story post asked for (a JSON array of post ids). */
    private Reply storyViewTotals(Request request) {
        JsonArray totals = new JsonArray();
        for (JsonElement id : com.google.gson.JsonParser.parseString(request.rawBody.isEmpty() ? "[]" : request.rawBody).getAsJsonArray()) {
            JsonObject stats = new JsonObject();
            stats.addProperty("comment", 0);
            stats.addProperty("view", storyViews.getOrDefault(id.getAsString(), 0));
            JsonObject item = new JsonObject();
            item.addProperty("postId", id.getAsString());
            item.add("statsPost", stats);
            totals.add(item);
        }
        return Reply.json(totals);
    }

    /** The views agents reported for this story post. */
    public int storyViews(String postId) {
        return storyViews.getOrDefault(postId, 0);
    }

    /** Runs the handler for the agent whose session token the request carries. */
    private Reply withSession(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? Reply.sessionExpired() : handler.apply(agent);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Reply feedError(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 404);
        body.addProperty("message", message);
        return new Reply(404, body);
    }
}
