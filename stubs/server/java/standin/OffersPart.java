// Stand-in server (see StandInServer): the endpoints of offers and campaigns (the flash
// sale's product list and orders, the daily offers, the offers of the month) and the dashboard's offers and
// shopping tiles.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.utils.Constants;

/**
 * The flash sale: products on sale in categories, each with its list price and sale price; the
 * list endpoint answers a logged-in agent with the categories in the order they were added, a
 * page of products each ("pageNo", PAGE_SIZE long). Daily offers: the offers an agent can
 * unlock, with what the agent earned and missed. Offers of the month: a banner for each service
 * on offer, naming the screen it opens ("TYPE|value").
 */
public class OffersPart implements Part {

    /** The instance serving the current server (tests put products on sale through it). */
    public static volatile OffersPart current;

    static final int PAGE_SIZE = 10;

    /** A product on sale. */
    public static final class Product {
        public final String id;
        public final String categoryId;
        public final String name;
        public final String originalPrice;
        public final String salePrice;

        Product(String id, String categoryId, String name, String originalPrice, String salePrice) {
            this.id = id;
            this.categoryId = categoryId;
            this.name = name;
            this.originalPrice = originalPrice;
            this.salePrice = salePrice;
        }
    }

    private State state;
    /** Category id -> name, in the order added. */
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final AtomicLong sequence = new AtomicLong(500);
    /** The orders placed: order id -> agent, product, quantity, amount paid, address. */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** The devices asked for from the month's offers: agent, device code, name, state, city. */
    public final List<JsonObject> deviceRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The agents (login ids) who have scanned their daily offer's code. */
    private final java.util.Set<String> scanned = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        // The offers and shopping tiles: the partner shops open their pages through the service
        // redirect ("service|subService|action"); the daily offers and the month's offers are on.
        state.homeFlag("amazon_easy_enabled", "Y");
        state.homeFlag("amazon_easy_service", "SAMAZON");
        state.homeFlag("amazon_easy_sub_service", "easy");
        state.homeFlag("amazon_easy_action", "WEBV");
        state.homeFlag("BADDA_BAZAR_REDIRECTION", "BADAABAZAAR|bazaar|WEBV");
        state.homeFlag(SpiceAllServices.getECOM_JMT_REDIRECTN_STRIP(), "JIOMARTSHOP|jiomart|WEBV");
        state.tileGroup(StartChainPart.group("Offers & Shopping", "46",
                StartChainPart.tile("goodMorningSpice", "Daily Offers"), StartChainPart.tile("MONTH_OFFERS", "Offers of the Month"),
                StartChainPart.tile("SAMAZON", "Amazon Easy"), StartChainPart.tile("BADAABAZAAR", "Bada Bazaar"),
                StartChainPart.tile("JIOMARTSERVICE", "JioMart")));
        routes.on(Constants.FETCH_PRODUCT_LIST_API, this::productList)
                .on(Constants.GM_SPICE_URL + "init", this::dailyOffersInit)
                .on(Constants.GM_SPICE_URL + "dashboard", this::dailyOffers)
                .on(Constants.GM_SPICE_URL + "qrscan", this::offerScan)
                .on(Constants.CORE_URL + "offers/month/v1", this::monthOffers)
                .on(Constants.CONFIRM_FLASH_PRODUCT_API, this::confirmOrder)
                .on(Constants.CORE_URL + "product/device/requested", this::deviceRequest);
    }

    /**
     * A device the agent asks to buy from an offer of the month ("requestCode" 102 a biometric
     * scanner, 101 a card machine), with the name, state and city the agent gave: kept for the
     * sales team, who call the agent back.
     */
    private Reply deviceRequest(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        if (!"purchase".equals(request.param("requestFor")) || !request.param("requestCode").matches("10[12]")
                || request.param("name").trim().isEmpty() || request.param("state").trim().isEmpty() || request.param("city").trim().isEmpty()) {
            return Reply.fl("01", "Please give the device, your name, state and city");
        }
        JsonObject asked = new JsonObject();
        asked.addProperty("agent", agent.loginId);
        for (String field : new String[] {"requestCode", "name", "state", "city"}) {
            asked.addProperty(field, request.param(field).trim());
        }
        deviceRequests.add(asked);
        return Reply.su("Your request is received; our team will call you on " + agent.mobile + ".", new JsonObject());
    }

    /** The daily offers' settings: no compliance certificate to scan, the welcome page. */
    private Reply dailyOffersInit(Request request) {
        if (state.agentOf(request) == null) {
            return Reply.json(gm(401, "Your session has expired. Please log in again."));
        }
        JsonObject data = new JsonObject();
        data.addProperty("scanComplianceCertificate", "N");
        data.addProperty("scanComplianceText", "");
        JsonArray statuses = new JsonArray();
        statuses.add("Active");
        statuses.add("Expired");
        data.add("statusOptions", statuses);
        data.addProperty("welcomeHtml", Constants.GM_SPICE_URL + "welcome");
        data.addProperty("gmsVideoUrl", "");
        data.addProperty("complianceErrorMessage", "");
        data.addProperty("complianceCertDesc", "");
        data.addProperty("complianceCertTitleDesc", "");
        data.addProperty("qrCertDesc", "Scan the offer's QR code at the shop");
        data.addProperty("qrCertTitleDesc", "Scan to unlock");
        JsonObject body = new JsonObject();
        body.addProperty("responseCode", 200);
        body.addProperty("responseStatus", "SUCCESS");
        body.addProperty("responseMessage", "Success");
        body.add("data", data);
        return Reply.json(body);
    }

    /** The agent's daily offers: one to unlock by scanning, with the day's earnings. */
    private Reply dailyOffers(Request request) {
        if (state.agentOf(request) == null) {
            return Reply.json(gm(401, "Your session has expired. Please log in again."));
        }
        String now = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        JsonObject offer = offer();
        JsonArray active = new JsonArray();
        active.add(offer);
        JsonObject scan = new JsonObject();
        scan.addProperty("serverTime", now);
        scan.addProperty("title", "Scan an offer QR code");
        JsonObject body = gm(200, "Success");
        body.addProperty("earnings", "0");
        body.addProperty("opportunityLoss", "0");
        body.add("scanOptions", scan);
        body.add("activeOffers", active);
        body.add("expiredOffers", new JsonArray());
        return Reply.json(body);
    }

    /** The code printed on the agent's daily offer, which the agent scans at the shop to unlock it. */
    public String offerCode(State.Agent agent) {
        return "GMS9001" + agent.bcAgentId;
    }

    /** A scanned code: the agent's daily offer it unlocks (first time or again), or a refusal. */
    private Reply offerScan(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.json(gm(401, "Your session has expired. Please log in again."));
        }
        if (!offerCode(agent).equals(request.param("qrcode"))) {
            return Reply.json(gm(404, "This code is not of any of your offers"));
        }
        boolean first = scanned.add(agent.loginId);
        JsonObject offer = offer();
        JsonObject body = gm(200, offer.get("description").getAsString());
        body.addProperty("firstTimeScan", first);
        body.addProperty("scanStatusMessage", first ? "Offer unlocked" : "Offer already unlocked");
        JsonArray details = new JsonArray();
        details.add(offer);
        body.add("offerDetails", details);
        return Reply.json(body);
    }

    /** The agent's daily offer. */
    private static JsonObject offer() {
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", 9001L);
        offer.addProperty("offerType", "SCAN");
        offer.addProperty("redemptionType", "WALLET");
        offer.addProperty("offerHeading", "Earn 20 on 5 cash withdrawals");
        offer.addProperty("description", "Do 5 cash withdrawals today and earn 20 rupees");
        offer.addProperty("status", "Active");
        offer.addProperty("startDate", today + " 00:00:00");
        offer.addProperty("expireDate", today + " 23:59:59");
        offer.addProperty("progressCount", 0.0);
        offer.addProperty("progressAmount", 0.0);
        offer.addProperty("earnings", 0);
        return offer;
    }

    private static JsonObject gm(int code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", code);
        body.addProperty("statusDesc", desc);
        return body;
    }

    /**
     * The offers of the month, each a banner that opens its screen: digital gold, IndusInd's money
     * transfer where the bank's transfer is open to the agent, and a biometric scanner and a card
     * machine to buy.
     */
    private Reply monthOffers(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        List<String> actions = new ArrayList<>(List.of("GOLD|Digital gold"));
        if ("Y".equalsIgnoreCase(state.homeFlags(agent).get("bcibl_enabled"))) {
            actions.add("BCIBL_MONEY_TRANSFER|IndusInd money transfer");
        }
        actions.add("BIOMETRIC|Buy a biometric device");
        actions.add("CREDITCARD|Buy a card machine");
        JsonArray banners = new JsonArray();
        for (String action : actions) {
            JsonObject banner = new JsonObject();
            banner.addProperty("bannerUrl", "");
            banner.addProperty("action", action);
            JsonArray list = new JsonArray();
            list.add(banner);
            JsonObject service = new JsonObject();
            service.addProperty("serviceType", action.substring(0, action.indexOf('|')));
            service.add("bannerList", list);
            banners.add(service);
        }
        JsonObject payload = new JsonObject();
        payload.add("serviceBanners", banners);
        return Reply.su(payload);
    }

    /**
     * Puts a product on sale in the named category (made on first use). While a sale is on, the
     * home init gives the recharge screen's banner (shown up to 3 times, version 1, for 60
     * seconds, no skip, no image) with the flash sale as its cross service.
     */
    public synchronized Product addFlashProduct(String category, String name, String originalPrice, String salePrice) {
        state.homeFlag("recharge_splash", "true|3|1|N|0|5||60|#FFFFFF|Y|FLASH|Flash sale|NA|B1");
        String categoryId = null;
        for (Map.Entry<String, String> entry : categories.entrySet()) {
            if (entry.getValue().equals(category)) {
                categoryId = entry.getKey();
            }
        }
        if (categoryId == null) {
            categoryId = "CAT" + sequence.incrementAndGet();
            categories.put(categoryId, category);
        }
        Product product = new Product("P" + sequence.incrementAndGet(), categoryId, name, originalPrice, salePrice);
        products.add(product);
        return product;
    }

    private synchronized Reply productList(Request request) {
        if (state.agentOf(request) == null) {
            return Reply.sessionExpired();
        }
        int page = 0;
        try {
            page = Math.max(0, Integer.parseInt(request.param("pageNo")));
        } catch (NumberFormatException e) {
            page = 0;
        }
        String only = request.param("categoryId");
        JsonArray catList = new JsonArray();
        boolean allEnded = true;
        for (Map.Entry<String, String> category : categories.entrySet()) {
            if (!only.isEmpty() && !only.equals("null") && !only.equals(category.getKey())) {
                continue;
            }
            List<Product> inCategory = new ArrayList<>();
            for (Product product : products) {
                if (product.categoryId.equals(category.getKey())) {
                    inCategory.add(product);
                }
            }
            int from = Math.min(inCategory.size(), page * PAGE_SIZE);
            int to = Math.min(inCategory.size(), from + PAGE_SIZE);
            JsonArray rows = new JsonArray();
            for (Product product : inCategory.subList(from, to)) {
                rows.add(row(product));
            }
            boolean ended = to >= inCategory.size();
            allEnded &= ended;
            JsonObject item = new JsonObject();
            item.addProperty("categoryId", category.getKey());
            item.addProperty("categoryName", category.getValue());
            item.addProperty("isEOF", ended);
            item.add("products", rows);
            item.add("upcomSalBann", new JsonArray());
            catList.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("catList", catList);
        list.addProperty("isEOF", allEnded);
        JsonObject payload = new JsonObject();
        payload.add("categories", list);
        return Reply.su(payload);
    }

    /**
     * An order for a product on sale: the quantity (1 to 100, as the quantity dialog allows) times
     * the sale price comes out of the agent's wallet ("SIB" when the balance is short, which sends
     * the app to add money); the order is kept and its id given back.
     */
    private synchronized Reply confirmOrder(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        Product product = null;
        for (Product each : products) {
            if (each.id.equals(request.param("productId"))) {
                product = each;
            }
        }
        if (product == null) {
            return orderFailed("FPN", "This product is no longer on sale.");
        }
        int quantity;
        try {
            quantity = Integer.parseInt(request.param("quantity"));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1 || quantity > 100) {
            return orderFailed("FQI", "Please choose a quantity from 1 to 100.");
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(product.salePrice).multiply(java.math.BigDecimal.valueOf(quantity));
        if (agent.balance.compareTo(amount) < 0) {
            return orderFailed("SIB", "Insufficient balance in your wallet. Please add money to place this order.");
        }
        String orderId = "FS" + sequence.incrementAndGet();
        WalletMoneyPart.current.record(agent, amount, "Debit", "Flash sale order " + orderId, "FLASHSALE");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("agent", agent.loginId);
        order.addProperty("productId", product.id);
        order.addProperty("quantity", quantity);
        order.addProperty("amount", amount.toPlainString());
        for (String field : new String[]{"addr1", "addr2", "city", "state", "pincode"}) {
            order.addProperty(field, request.param(field));
        }
        orders.put(orderId, order);
        JsonObject payload = new JsonObject();
        payload.addProperty("orderId", orderId);
        payload.addProperty("amount", amount.toPlainString());
        payload.addProperty("balance", agent.balance.toPlainString());
        return Reply.su("Your order " + orderId + " for " + quantity + " x " + product.name + " is placed; "
                + amount.toPlainString() + " is paid from your wallet.", payload);
    }

    /** A refused order: the confirmation screen shows "responseDescription". */
    private static Reply orderFailed(String code, String desc) {
        Reply reply = Reply.fl(code, desc);
        ((JsonObject) reply.body).addProperty("responseDescription", desc);
        return reply;
    }

    private static JsonObject row(Product product) {
        JsonObject row = new JsonObject();
        row.addProperty("productId", product.id);
        row.addProperty("productName", product.name);
        row.addProperty("productDesc", product.name);
        row.addProperty("benefit", "");
        row.add("imagePath", new JsonArray());
        row.addProperty("originalPrice", product.originalPrice);
        row.addProperty("eup", product.salePrice);
        java.math.BigDecimal off = new java.math.BigDecimal(product.originalPrice).subtract(new java.math.BigDecimal(product.salePrice));
        row.addProperty("discount", off.stripTrailingZeros().toPlainString());
        row.addProperty("discountType", "ABS");
        row.addProperty("discountPrice", off.stripTrailingZeros().toPlainString());
        row.addProperty("deliveryCharges", "0");
        row.addProperty("slotSize", "1");
        row.addProperty("endDate", "");
        return row;
    }
}
