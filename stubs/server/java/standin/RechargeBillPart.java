// Stand-in server (see StandInServer): the recharge and bill payment endpoints (mobile
// and DTH recharge, BBPS bill payment, BBPS complaints).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * Recharges and bill payments made by the agent for walk-in customers, and their complaints.
 *
 * <p>The billers are a fixed catalogue, grouped in categories (Mobile Prepaid is category "13",
 * as the recharge screen expects). A recharge lowers the agent's balance by its amount (less a
 * coupon's discount) and is kept in the agent's recharge history. A bill is found either by the
 * customer's mobile number (pending bills: every number has one unpaid bill per bill category,
 * except numbers ending in 0, which have none) or by its biller's consumer number; its amount is
 * made from the digits it was found by. Paying a bill takes two requests, as the app makes them:
 * the quick-pay request checks it and returns a bill reference, and the bill-pay request with
 * that reference lowers the balance (amount plus convenience fee), marks the bill paid and puts
 * the payment in the agent's BBPS passbook. A bill paid by AEPS (the customer's fingerprint,
 * Aadhaar number and bank, sent as aepsParams) is paid from the customer's bank account
 * ({@link AepsPart#account}) instead of the agent's wallet. A complaint is raised against a payment of the
 * passbook by its transaction id and can then be tracked.
 *
 * <p>The agent's other bookings and payments served beside them: TBO's flight and hotel pages, the
 * PAN card application page, the IRCTC agent ID (bought once for a handset; its status after)
 * and the cash-collection partner's page.
 *
 * <p>Amounts over the agent's balance are refused ("Insufficient balance", code 301, which the
 * app treats as final); the coupon {@link #COUPON_CODE} takes {@link #COUPON_AMOUNT} off a
 * recharge of at least {@link #COUPON_MIN_AMOUNT}.
 */
public class RechargeBillPart implements Part {

    public static final String COUPON_CODE = "RCH10";
    public static final BigDecimal COUPON_AMOUNT = new BigDecimal("10");
    public static final BigDecimal COUPON_MIN_AMOUNT = new BigDecimal("100");
    /** Convenience fee of a bill payment. */
    public static final BigDecimal BILL_FEE = new BigDecimal("5.00");
    /** The agent's commission on a bill payment, shown on the confirmation. */
    public static final BigDecimal BILL_COMMISSION = new BigDecimal("2.00");
    public static final String INSUFFICIENT_BALANCE = "Insufficient balance in your wallet";
    /** The customer's bank refusing an AEPS bill payment over their balance. */
    public static final String AEPS_INSUFFICIENT_FUNDS = "Insufficient funds in customer's account";

    /** Categories: id, name, biller criteria. */
    private static final String[][] CATEGORIES = {
            {"13", "Mobile Prepaid", "COND0"},
            {"14", "Mobile Postpaid", "COND0"},
            {"15", "DTH", "COND0"},
            {"21", "Electricity", "COND1"},
            {"22", "Water", "COND1"},
    };

    /**
     * Billers: category id, biller id, name, BBPS flag, parameter name, parameter length, bill
     * fetch ("M": the bill is fetched before it is paid; "NS": the agent types the amount), and
     * where given: its plans' fetch (fetchPlanMdm: MANDATORY, the agent picks one of its plans;
     * CONDITIONAL, the subscriber's plans once the number is validated; see BILLER_PLANS) and
     * the parameter whose values the biller lists (autofill; see SUBDIVISIONS).
     */
    private static final String[][] BILLERS = {
            {"13", "AIRT00000NAT01", "Airtel", "N", "Mobile Number", "10", "NS"},
            {"13", "JIO000000NAT01", "Jio", "N", "Mobile Number", "10", "NS"},
            {"13", "VODA00000NAT01", "Vi", "N", "Mobile Number", "10", "NS"},
            {"13", "BSNL00000NAT01", "BSNL", "N", "Mobile Number", "10", "NS"},
            {"14", "AIRT00000NAT02", "Airtel Postpaid", "Y", "Mobile Number", "10", "M"},
            {"15", "DISH00000NAT01", "Dish TV", "N", "Subscriber Number", "11", "NS"},
            {"21", "UPPCL0000UTP01", "Uttar Pradesh Power Corporation", "Y", "Consumer Number", "10", "M"},
            {"21", "BESCOM000KAR01", "Bangalore Electricity Supply Company", "Y", "Account ID", "10", "M"},
            {"21", "TPDDL0000DEL01", "Tata Power Delhi Distribution", "Y", "CA Number", "11", "NS"},
            {"22", "DJB000000DEL01", "Delhi Jal Board", "Y", "K Number", "10", "M"},
            {"15", "TATA00000NAT01", "Tata Play", "Y", "Subscriber ID", "10", "NS", "MANDATORY"},
            {"15", "SUND00000NAT01", "Sun Direct", "Y", "Smart Card Number", "11", "NS", "CONDITIONAL"},
            {"21", "MSEDC0000MAH01", "Maharashtra State Electricity Distribution", "Y", "Consumer Number", "12", "M",
                    "NOT_SUPPORTED", "Billing Unit"},
    };

    /** The plans of the billers that have them: type, name, amount, validity. */
    private static final Map<String, String[][]> BILLER_PLANS = Map.of(
            "TATA00000NAT01", new String[][]{{"Monthly", "Hindi Basic", "249", "30 days"}, {"Monthly", "Hindi Smart", "349", "30 days"},
                    {"Annual", "Hindi Basic Annual", "2490", "365 days"}},
            "SUND00000NAT01", new String[][]{{"Monthly", "Tamil Value", "199", "30 days"}, {"Monthly", "Tamil Super", "299", "30 days"}});

    /** The values a biller lists for its autofill parameter: name shown, value. */
    private static final Map<String, String[][]> SUBDIVISIONS = Map.of(
            "MSEDC0000MAH01", new String[][]{{"Pune Rasta Peth", "0637"}, {"Pune Parvati", "0638"}, {"Nashik Urban", "4641"},
                    {"Nagpur Civil Lines", "4381"}});

    private static final String[][] CIRCLES = {
            {"1", "Delhi NCR"}, {"2", "Mumbai"}, {"3", "Karnataka"}, {"4", "Uttar Pradesh (East)"},
    };

    private static final String[] STATES = {"Delhi", "Karnataka", "Maharashtra", "Uttar Pradesh"};

    /** A bill of a customer at a biller. */
    public static final class Bill {
        public final String billId;
        public final String billerId;
        public final String consumerNo;
        public final String mobile;
        public final String customerName;
        public final BigDecimal amount;
        public String status = "UNPAID";

        Bill(String billId, String billerId, String consumerNo, String mobile, String customerName, BigDecimal amount) {
            this.billId = billId;
            this.billerId = billerId;
            this.consumerNo = consumerNo;
            this.mobile = mobile;
            this.customerName = customerName;
            this.amount = amount;
        }
    }

    /** A bill payment accepted by the quick-pay request and not yet carried out. */
    private static final class PendingPayment {
        final String agentLoginId;
        final String[] biller;
        final String consumerNo;
        final String mobile;
        final String customerName;
        final BigDecimal amount;
        final BigDecimal fee;
        final String paymentMode;
        final Bill bill;
        /** The customer's Aadhaar number when their bank account pays by AEPS, else null (the agent's wallet). */
        String aadhaar;
        JsonObject done;

        PendingPayment(String agentLoginId, String[] biller, String consumerNo, String mobile, String customerName,
                       BigDecimal amount, BigDecimal fee, String paymentMode, Bill bill) {
            this.agentLoginId = agentLoginId;
            this.biller = biller;
            this.consumerNo = consumerNo;
            this.mobile = mobile;
            this.customerName = customerName;
            this.amount = amount;
            this.fee = fee;
            this.paymentMode = paymentMode;
            this.bill = bill;
        }
    }

    /** A complaint raised against a payment. */
    private static final class Complaint {
        final String complaintId;
        final String agentLoginId;
        final String txnRefId;
        final String disposition;
        final String description;
        final String time;
        String status = "ASSIGNED";

        Complaint(String complaintId, String agentLoginId, String txnRefId, String disposition, String description, String time) {
            this.complaintId = complaintId;
            this.agentLoginId = agentLoginId;
            this.txnRefId = txnRefId;
            this.disposition = disposition;
            this.description = description;
            this.time = time;
        }
    }

    private State state;
    private final AtomicLong ids = new AtomicLong(5000);
    private final Map<String, Bill> bills = new ConcurrentHashMap<>();
    private final Map<String, Bill> fetches = new ConcurrentHashMap<>();
    private final Map<String, PendingPayment> payments = new ConcurrentHashMap<>();
    private final Map<String, Complaint> complaints = new ConcurrentHashMap<>();
    /** Whether each agent charges customers the convenience fee at a biller ("Y"/"N"), by "login id|biller id". */
    private static final Map<String, String> ccfFlags = new ConcurrentHashMap<>();
    private final List<JsonObject> recharges = new CopyOnWriteArrayList<>();
    private final List<JsonObject> passbook = new CopyOnWriteArrayList<>();

    @Override
    public void register(Routes routes) {
        state = routes.state();
        ccfFlags.clear();
        // The waits, in seconds, between a payment's or complaint's status checks.
        state.homeFlag("bbps_ack_attempt", "1|1|1");
        // Travel, PAN card, IRCTC and cash collection: on, as their handlers read it (TBO for the
        // older flight and hotel tiles, the travel partner's page for the newer ones, the PAN
        // card's intro video, the IRCTC agent ID's status).
        for (String service : new String[]{"flight_enabled", "TBO_HOTELS_ENABLED", "pancard_enabled",
                "pan_intro_video_visibility", "VERCHASKA_ENABLED", "VERCHASKA_FLIGHTS_ENABLED",
                "VERCHASKA_HOTELS_ENABLED", "IRCTC_PAYMENT_STATIS_FLAG", "CMS_enabled"}) {
            state.homeFlag(service, "Y");
        }
        state.homeFlag("flight_redirection", "TBO");
        state.homeFlag("pan_intro_video_url", "PANINTRO01");
        state.homeFlag("pan_intro_video_text", "Apply for a PAN card|Don't show this again|Proceed");
        state.homeFlag("FLIGHT_VER_REDIRECTION", TRAVEL_SERVICE + "|Travel Booking|BOOK");
        state.homeFlag("IRCTC_PRODUCT_NAME", IRCTC_PRODUCT);
        state.tileGroup(StartChainPart.group("Travel & Collections", "24",
                StartChainPart.tile("FLIGHT", "Flights"), StartChainPart.tile("TBOHOTEL", "Hotels"),
                StartChainPart.tile("PANCARD", "Apply PAN Card"), StartChainPart.tile("VERCHASKA", "Travel Booking"),
                StartChainPart.tile("VERCHASKA_FLIGHTS", "Flight Booking"), StartChainPart.tile("VERCHASKA_HOTELS", "Hotel Booking"),
                StartChainPart.tile("IRCTC_APP", "IRCTC"), StartChainPart.tile("CMS", "Cash Collection")));
        routes.on(Constants.CORE_URL_KYC + "tbo/redirect/v1", r -> withAgent(r, agent -> tboRedirect(r)))
                .on(Constants.CORE_URL_OTP_TEMP + "redirection/pan", r -> withAgent(r, this::panRedirect))
                .on(Constants.TDS_CERTFICATE + "irctc/subscription", r -> withAgent(r, agent -> irctc(agent, r)))
                .on(Constants.CMS_URL, r -> withAgent(r, agent -> cashCollection()));
        routes.on(Constants.BBPS_CATEGORY + "*", r -> withAgent(r, agent -> categories()))
                .on(Constants.BBPS_CATEGORY_DETAILS + "*", r -> withAgent(r, agent -> categoryDetails(r)))
                .on(Constants.LAST_PREPAID_REQUEST_API, r -> withAgent(r, agent -> lastPrepaid(agent, r)))
                .on(Constants.RECENT_PREPAID_REQUEST_API, r -> withAgent(r, agent -> recentPrepaid(agent, r)))
                .on(Constants.FETCH_PREPAID_PLANS_REQUEST_API, r -> withAgent(r, agent -> plans(r)))
                .on(Constants.FETCH_PLAN_BBPS + "*", r -> withAgent(r, agent -> billerPlans(r)))
                .on(Constants.FETCH_PLAN_BBPS_VALIDATION, r -> withAgent(r, agent -> validatePlans(r)))
                .on(Constants.BBPS_AUTOFILL_API + "*", r -> withAgent(r, agent -> autofill(r)))
                .on(Constants.FETCH_COUPON_API, r -> withAgent(r, agent -> coupons(r)))
                .on(Constants.VALIDATE_COUPON_API, r -> withAgent(r, agent -> validateCoupon(r)))
                .on(Constants.NON_BBPS_RECHARGE_REQUEST_API, r -> withAgent(r, agent -> recharge(agent, r)))
                .on(Constants.RECHARGE_URL_HISTORY, r -> withAgent(r, agent -> rechargeHistory(agent, r)))
                .on(Constants.QUICKI_PAY_NEW_URL, r -> withAgent(r, agent -> quickPay(agent, r)))
                .on(Constants.QUICK_PAY_BILL_REQUEST_API, r -> withAgent(r, agent -> quickPay(agent, r)))
                .on(Constants.QUICKI_PAY_NEW_URL_RESPONSE, r -> withAgent(r, agent -> payBill(agent, r)))
                .on(Constants.FETCH_PENDING_BILL_API, r -> withAgent(r, agent -> pendingBills(r)))
                .on(Constants.FETCH_MDM_REQUEST_API, r -> withAgent(r, agent -> startBillFetch(r)))
                .on(Constants.FETCH_BILL_REQUEST_API, r -> withAgent(r, agent -> fetchedBill(r)))
                .on(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, r -> withAgent(r, agent -> convenienceFee(r)))
                .on(Constants.TRANS_SLAB_API, r -> withAgent(r, agent -> feeSlabs()))
                .on(Constants.UPDATE_CON_FEE_API, r -> withAgent(r, agent -> saveCcfFlag(agent, r)))
                .on(Constants.TRANSACTION_HISTORY_REQUEST_API, r -> withAgent(r, agent -> transactionHistory(agent, r)))
                .on(Constants.RAISE_COMPLAINT_REQUEST_API, r -> withAgent(r, agent -> raiseComplaint(agent, r)))
                .on(Constants.STATUS_COMPLAINT_REQUEST_API, r -> withAgent(r, agent -> trackComplaint(agent, r)))
                .on(Constants.FETCH_COMPLAINT_REQUEST_API, r -> withAgent(r, agent -> complaintResult(r)))
                .on(Constants.COMPLAINT_HISTORY_REQUEST_API, r -> withAgent(r, agent -> complaintHistory(agent, r)));
    }

    // ------------------------------------------------------------------ travel, PAN, IRCTC, CMS

    /** The travel partner's service, as the newer flight and hotel tiles ask the service redirect for it. */
    public static final String TRAVEL_SERVICE = "TRAVEL";
    public static final String IRCTC_PRODUCT = "IRCTC Agent ID";
    /** The price of an IRCTC agent ID (product 564). */
    public static final String IRCTC_PRICE = "999";
    public static final String IRCTC_HELPLINE = "18001234567";

    /** The agents' IRCTC agent ID requests, by login id (IRCTCReceiptDetails fields). */
    private final Map<String, JsonObject> irctcRequests = new ConcurrentHashMap<>();

    /**
     * The TBO booking page for a flight or a hotel ("actionTaken"): its address and a session
     * that the app appends to it.
     */
    private Reply tboRedirect(Request request) {
        String product = request.param("actionTaken");
        if (!product.equals("FLIGHT") && !product.equals("HOTEL")) {
            return Reply.fl("01", "This product is not available");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("url", Constants.CORE_URL_KYC + "tbo/" + product.toLowerCase(Locale.ROOT) + "?session=");
        payload.addProperty("strSessionId", state.randomText(16));
        return Reply.su(payload);
    }

    /** The PAN card application page of the agent. */
    private Reply panRedirect(State.Agent agent) {
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("url", Constants.CORE_URL_OTP_TEMP + "pan/apply?agent=" + agent.bcAgentId);
        return Reply.json(body);
    }

    /**
     * The IRCTC agent ID (product 564): "IRCTCOTPTRANSACT" buys it for the handset's IMEI (the
     * wallet pays its price), "IRCTCOTPSTATUS" tells the state of the agent's request.
     */
    private Reply irctc(State.Agent agent, Request request) {
        String action = request.param("action");
        JsonObject details = irctcRequests.get(agent.loginId);
        if (action.equals("IRCTCOTPTRANSACT")) {
            if (!digits(request.param("imei")).matches("[0-9]{15}")) {
                return Reply.fl("01", "Please enter a valid IMEI number");
            }
            BigDecimal price = new BigDecimal(IRCTC_PRICE);
            if (details == null) {
                if (agent.balance.compareTo(price) < 0) {
                    return Reply.fl("301", INSUFFICIENT_BALANCE);
                }
                agent.balance = agent.balance.subtract(price);
                details = new JsonObject();
                details.addProperty("productName", IRCTC_PRODUCT);
                details.addProperty("productPrice", IRCTC_PRICE);
                details.addProperty("priceInwords", "Rupees Nine Hundred Ninety Nine Only");
                details.addProperty("requestId", "IR" + ids.incrementAndGet());
                details.addProperty("requestDateTime", now());
                details.addProperty("IdActivationDateTme", "Within 48 hours");
                details.addProperty("callUs", IRCTC_HELPLINE);
                details.addProperty("mailUs", "irctc@agents.example");
                details.addProperty("statusMsg", "Activation in progress for IMEI " + digits(request.param("imei")));
                irctcRequests.put(agent.loginId, details);
            }
        } else if (!action.equals("IRCTCOTPSTATUS")) {
            return Reply.fl("01", "Unknown request");
        } else if (details == null) {
            return Reply.fl("01", "You have not applied for an IRCTC agent ID yet");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("udf1", "N|");
        payload.addProperty("udf2", "");
        payload.addProperty("udf3", "");
        JsonArray receipts = new JsonArray();
        receipts.add(details);
        payload.add("receiptDetails", receipts);
        return Reply.su("Your IRCTC agent ID request " + details.get("requestId").getAsString() + " is in progress", payload);
    }

    /** The cash-collection (CMS) partner's page and a one-time token for it. */
    private Reply cashCollection() {
        JsonObject payload = new JsonObject();
        payload.addProperty("aggUrl", Constants.CMS_URL + "/collect");
        payload.addProperty("clientId", ids.incrementAndGet());
        payload.addProperty("tokenId", ids.incrementAndGet());
        return Reply.su(payload);
    }

    private Reply withAgent(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? Reply.sessionExpired() : handler.apply(agent);
    }

    // ------------------------------------------------------------------ catalogue

    private static JsonObject resp(String status, String code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("respStatus", status);
        body.addProperty("respCode", code);
        body.addProperty("respDesc", desc);
        return body;
    }

    /** The bill categories and the states (BbpsCategoryResponse; the dashboard keeps them on "S"). */
    private Reply categories() {
        JsonObject body = resp("S", "00", "Success");
        body.addProperty("masterVer", "1");
        JsonArray categories = new JsonArray();
        for (String[] c : CATEGORIES) {
            JsonObject category = new JsonObject();
            category.addProperty("catId", c[0]);
            category.addProperty("catName", c[1]);
            category.addProperty("catDisplayName", c[1]);
            category.addProperty("billerMdmCriteria", c[2]);
            category.addProperty("billerMdmCacheFlag", "Y");
            category.addProperty("uiStateFilter", "N");
            category.addProperty("iconURL", "");
            category.addProperty("isNewFlight", false);
            category.addProperty("isNewItem", false);
            categories.add(category);
        }
        body.add("categoryMdm", categories);
        JsonArray states = new JsonArray();
        for (String s : STATES) {
            states.add(s);
        }
        body.add("states", states);
        body.add("cityMapping", new JsonArray());
        return Reply.json(body);
    }

    private static String[] biller(String billerId) {
        for (String[] b : BILLERS) {
            if (b[1].equalsIgnoreCase(billerId)) {
                return b;
            }
        }
        return null;
    }

    private static String[] billerByName(String name) {
        for (String[] b : BILLERS) {
            if (b[2].equalsIgnoreCase(name)) {
                return b;
            }
        }
        return null;
    }

    private static String categoryName(String catId) {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(catId)) {
                return c[1];
            }
        }
        return "";
    }

    private static String categoryId(String nameOrId) {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(nameOrId) || c[1].equalsIgnoreCase(nameOrId)) {
                return c[0];
            }
        }
        return "";
    }

    private static JsonObject billerJson(String[] b) {
        boolean bbps = "Y".equals(b[3]);
        JsonObject biller = new JsonObject();
        biller.addProperty("billerId", b[1]);
        biller.addProperty("billerName", b[2]);
        biller.addProperty("billerDisplayName", b[2]);
        biller.addProperty("billerIcon", "");
        biller.addProperty("catId", b[0]);
        biller.addProperty("billCategory", categoryName(b[0]));
        biller.addProperty("isBBPS", b[3]);
        biller.addProperty("serviceCode", b[1].substring(0, 4));
        // AEPS (the customer's fingerprint pays from their bank account) where the biller's form
        // takes the payment itself: the app pays a fetched bill in cash.
        biller.addProperty("paymentMode", !bbps ? "Cash" : "M".equals(b[6]) ? "Cash|Wallet" : "Cash|Wallet|AEPS");
        biller.addProperty("billFetchFlag", b[6]);
        biller.addProperty("fetchPlanMdm", b.length > 7 ? b[7] : "NOT_SUPPORTED");
        biller.addProperty("billerResponseType", b.length > 7 && b[7].equals("CONDITIONAL") ? "SELECTIVE" : "SINGLE");
        biller.addProperty("billValidationSupported", "N");
        biller.addProperty("amountExactness", "M".equals(b[6]) ? "Exact" : "");
        biller.addProperty("adhocPayment", "false");
        biller.addProperty("minAmount", "10");
        biller.addProperty("maxAmount", "200000");
        biller.addProperty("autofillFlag", b.length > 8 ? "Y" : "N");
        biller.addProperty("rechargeTypes", "");
        biller.addProperty("state", "all");
        JsonArray params = new JsonArray();
        JsonObject param = new JsonObject();
        param.addProperty("billerId", b[1]);
        param.addProperty("paramName", b[4]);
        param.addProperty("dataType", "NUMERIC");
        param.addProperty("optional", "n");
        param.addProperty("minLength", b[5]);
        param.addProperty("maxLength", b[5]);
        param.addProperty("regex", "^[0-9]{" + b[5] + "}$");
        param.addProperty("visibility", "true");
        param.addProperty("prefix", "");
        param.addProperty("postfix", "");
        param.addProperty("helpText", "Enter the " + b[4]);
        params.add(param);
        if (b.length > 8) {
            JsonObject autofill = param.deepCopy();
            autofill.addProperty("paramName", b[8]);
            autofill.addProperty("dataType", "ALPHANUMERIC");
            autofill.addProperty("minLength", "1");
            autofill.addProperty("maxLength", "50");
            autofill.addProperty("regex", "");
            autofill.addProperty("helpText", "Choose the " + b[8]);
            params.add(autofill);
        }
        biller.add("billerParam", params);
        return biller;
    }

    /** The billers of a category (CategoryBillerDetailsResponse), with the circles for recharges. */
    private Reply categoryDetails(Request request) {
        String catId = categoryId(request.param("catId"));
        if (catId.isEmpty()) {
            return Reply.json(resp("FL", "01", "Unknown category"));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("catVer", "1");
        JsonArray billers = new JsonArray();
        for (String[] b : BILLERS) {
            if (b[0].equals(catId)) {
                billers.add(billerJson(b));
            }
        }
        payload.add("billerMdm", billers);
        JsonArray circles = new JsonArray();
        for (String[] c : CIRCLES) {
            JsonObject circle = new JsonObject();
            circle.addProperty("circleId", c[0]);
            circle.addProperty("circleName", c[1]);
            circles.add(circle);
        }
        payload.add("circleData", circles);
        payload.add("mapping", new JsonArray());
        JsonObject body = resp("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ recharge

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("[6-9][0-9]{9}");
    }

    /** The operator of a number: the one the number was last recharged with, else by its digits. */
    private String[] operatorOf(State.Agent agent, String mobile) {
        for (int i = recharges.size() - 1; i >= 0; i--) {
            JsonObject r = recharges.get(i);
            if (r.get("agent").getAsString().equals(agent.loginId) && r.get("deviceNo").getAsString().equals(mobile)) {
                String[] b = billerByName(r.get("operatorName").getAsString());
                if (b != null) {
                    return b;
                }
            }
        }
        return BILLERS[Character.getNumericValue(mobile.charAt(mobile.length() - 1)) % 4];
    }

    /** The number's operator and circle and its last recharges (LastPrepaidResponse). */
    private Reply lastPrepaid(State.Agent agent, Request request) {
        String mobile = digits(request.param("custMobileNo"));
        if (!validMobile(mobile)) {
            return Reply.fl("01", "Please enter a valid mobile number");
        }
        String[] operator = operatorOf(agent, mobile);
        String[] circle = CIRCLES[Character.getNumericValue(mobile.charAt(1)) % CIRCLES.length];
        JsonObject body = Reply.envelope("SU", "00", "Success");
        JsonArray payload = new JsonArray();
        for (JsonObject r : recharges) {
            if (r.get("agent").getAsString().equals(agent.loginId) && r.get("deviceNo").getAsString().equals(mobile)) {
                JsonObject last = new JsonObject();
                last.addProperty("amount", r.get("rechgAmount").getAsString());
                last.addProperty("operatorId", operator[1]);
                last.addProperty("operatorName", operator[2]);
                last.addProperty("circleId", circle[0]);
                last.addProperty("circle", circle[1]);
                last.addProperty("planId", "");
                last.addProperty("planCode", "");
                last.addProperty("rechargeDate", r.get("dateTime").getAsString());
                payload.add(last);
            }
        }
        body.add("payload", payload);
        JsonObject details = new JsonObject();
        details.addProperty("operatorId", operator[1]);
        details.addProperty("operatorName", operator[2]);
        details.addProperty("circleId", circle[0]);
        details.addProperty("circleName", circle[1]);
        body.add("prepaidDetails", details);
        return Reply.json(body);
    }

    /** The amounts the number was recharged with lately, newest first. */
    private Reply recentPrepaid(State.Agent agent, Request request) {
        String mobile = digits(request.param("mobileNumber"));
        JsonArray payload = new JsonArray();
        for (int i = recharges.size() - 1; i >= 0 && payload.size() < 3; i--) {
            JsonObject r = recharges.get(i);
            if (r.get("agent").getAsString().equals(agent.loginId) && r.get("deviceNo").getAsString().equals(mobile)) {
                JsonObject amount = new JsonObject();
                amount.addProperty("amount", r.get("rechgAmount").getAsString());
                payload.add(amount);
            }
        }
        return Reply.su(payload);
    }

    /** The operator's plans (NewTariffPlansActivity reads them by plan name). */
    private Reply plans(Request request) {
        String[] operator = biller(request.param("operatorId"));
        if (operator == null) {
            return Reply.fl("01", "Plans are not available for this operator");
        }
        JsonArray payload = new JsonArray();
        String[][] plans = {
                {"Unlimited", "299", "28 days", "Unlimited", "1.5 GB/day, unlimited calls, 100 SMS/day"},
                {"Unlimited", "719", "84 days", "Unlimited", "1.5 GB/day, unlimited calls, 100 SMS/day"},
                {"Data", "19", "1 day", "NA", "1 GB data"},
                {"Talktime", "100", "NA", "81.75", "Talktime of Rs 81.75"},
        };
        int id = 1;
        for (String[] p : plans) {
            JsonObject plan = new JsonObject();
            plan.addProperty("planName", p[0]);
            plan.addProperty("amount", p[1]);
            plan.addProperty("validity", p[2]);
            plan.addProperty("talktime", p[3]);
            plan.addProperty("planDesc", p[4]);
            plan.addProperty("planId", operator[1] + "-" + id);
            plan.addProperty("planCode", "P" + id);
            id++;
            payload.add(plan);
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The biller's plans in the shape of PlanResponse (type, Id, amountInRupees, planResponseParams). */
    private static JsonArray billerPlans(String[] b) {
        JsonArray plans = new JsonArray();
        int id = 1;
        for (String[] p : BILLER_PLANS.get(b[1])) {
            JsonObject plan = new JsonObject();
            plan.addProperty("type", p[0]);
            plan.addProperty("Id", b[1] + "-" + id++);
            plan.addProperty("amountInRupees", p[2]);
            JsonArray params = new JsonArray();
            for (String[] nv : new String[][]{{"Pack", p[1]}, {"Validity", p[3]}}) {
                JsonObject param = new JsonObject();
                param.addProperty("name", nv[0]);
                param.addProperty("value", nv[1]);
                params.add(param);
            }
            plan.add("planResponseParams", params);
            plans.add(plan);
        }
        return plans;
    }

    /** The value of the biller's parameter in the request's list (name/value keys), "" when absent. */
    private static String paramValue(Request request, String list, String nameKey, String valueKey, String name) {
        JsonElement params = request.body().get(list);
        for (JsonElement e : params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray()) {
            JsonObject param = e.getAsJsonObject();
            if (param.has(nameKey) && param.get(nameKey).getAsString().equalsIgnoreCase(name) && param.has(valueKey)) {
                return param.get(valueKey).getAsString();
            }
        }
        return "";
    }

    /** The plans of a biller whose plans are fetched (MANDATORY), for its subscriber (filters). */
    private Reply billerPlans(Request request) {
        String[] b = biller(request.param("billerId"));
        if (b == null || !BILLER_PLANS.containsKey(b[1])) {
            return Reply.json(resp("FL", "01", "Plans are not available for this biller"));
        }
        if (digits(paramValue(request, "filters", "filterTag", "filterValue", b[4])).length() != Integer.parseInt(b[5])) {
            return Reply.json(resp("FL", "01", "Please enter a valid " + b[4]));
        }
        JsonObject payload = new JsonObject();
        payload.add("plans", billerPlans(b));
        JsonObject body = resp("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The subscriber's plans at a biller whose plans follow the subscription (CONDITIONAL), with the validation's reference. */
    private Reply validatePlans(Request request) {
        String[] b = biller(request.param("billerId"));
        if (b == null || !BILLER_PLANS.containsKey(b[1])) {
            return Reply.fl("01", "Plans are not available for this biller");
        }
        String subscriber = digits(paramValue(request, "billerParam", "paramName", "paramValue", b[4]));
        if (subscriber.length() != Integer.parseInt(b[5])) {
            return Reply.fl("01", "Please enter a valid " + b[4]);
        }
        JsonObject payload = new JsonObject();
        payload.add("planResponse", billerPlans(b));
        payload.addProperty("valRefId", "VR" + ids.incrementAndGet());
        return Reply.su("Plans of " + subscriber, payload);
    }

    /** The values the biller lists for its autofill parameter (AutoFillDataModel). */
    private Reply autofill(Request request) {
        String[] b = biller(request.param("billerId"));
        if (b == null || b.length < 9) {
            return Reply.json(resp("FL", "01", "This biller has no list"));
        }
        JsonArray data = new JsonArray();
        for (String[] value : SUBDIVISIONS.get(b[1])) {
            JsonObject item = new JsonObject();
            item.addProperty("paramName", b[8]);
            item.addProperty("autofillDisplay", value[0]);
            item.addProperty("autofillValue", value[1]);
            data.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("subDivisionData", data);
        JsonObject body = resp("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The agent's coupons for a recharge of this amount (FetchCouponModel). */
    private Reply coupons(Request request) {
        BigDecimal amount = amountOf(request.param("udf2"));
        JsonObject payload = new JsonObject();
        JsonArray active = new JsonArray();
        if (amount != null && amount.compareTo(COUPON_MIN_AMOUNT) >= 0) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponCode", COUPON_CODE);
            coupon.addProperty("couponTitle", "Rs " + COUPON_AMOUNT.toPlainString() + " off");
            coupon.addProperty("amount", COUPON_AMOUNT.toPlainString());
            coupon.addProperty("minimumAmount", COUPON_MIN_AMOUNT.toPlainString());
            coupon.addProperty("coupondesc", "Rs " + COUPON_AMOUNT.toPlainString() + " off a recharge of Rs "
                    + COUPON_MIN_AMOUNT.toPlainString() + " or more");
            coupon.addProperty("status", "ACTIVE");
            active.add(coupon);
        }
        payload.add("active", active);
        payload.add("coupon", active);
        payload.addProperty("activeCount", String.valueOf(active.size()));
        return Reply.su(payload);
    }

    private static BigDecimal amountOf(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The discount of a coupon on this amount, or null when the coupon does not apply. */
    private static BigDecimal discount(String couponCode, BigDecimal amount) {
        if (couponCode == null || !couponCode.equalsIgnoreCase(COUPON_CODE) || amount == null
                || amount.compareTo(COUPON_MIN_AMOUNT) < 0) {
            return null;
        }
        return COUPON_AMOUNT;
    }

    private Reply validateCoupon(Request request) {
        BigDecimal amount = amountOf(request.param("udf1"));
        BigDecimal off = discount(request.param("couponCode"), amount);
        if (off == null) {
            return Reply.fl("01", "This coupon cannot be used for this recharge");
        }
        JsonObject body = Reply.envelope("SU", "00", "Coupon applied");
        body.addProperty("couponAmt", off.toPlainString());
        body.addProperty("reducedAmt", amount.subtract(off).toPlainString());
        body.addProperty("cashbackText", "Rs " + off.toPlainString() + " off applied");
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    private String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** A recharge (or a non-BBPS bill payment): the result the receipt shows (RechargeSucessModel). */
    private Reply recharge(State.Agent agent, Request request) {
        String mobile = digits(request.param("custMobileNo"));
        if (!validMobile(mobile)) {
            return Reply.fl("01", "Please enter a valid mobile number");
        }
        BigDecimal amount = amountOf(request.param("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Reply.fl("01", "Please enter a valid amount");
        }
        String[] operator = billerByName(request.param("operator"));
        if (operator == null) {
            return Reply.fl("01", "Please select operator");
        }
        BigDecimal off = discount(request.param("couponCode"), amount);
        BigDecimal debit = off == null ? amount : amount.subtract(off);
        if (agent.balance.compareTo(debit) < 0) {
            return Reply.fl("301", INSUFFICIENT_BALANCE);
        }
        agent.balance = agent.balance.subtract(debit);
        String transId = "RCH" + ids.incrementAndGet();
        String time = now();

        JsonObject record = new JsonObject();
        record.addProperty("agent", agent.loginId);
        record.addProperty("deviceNo", mobile);
        record.addProperty("operatorName", operator[2]);
        record.addProperty("rechgAmount", amount.toPlainString());
        record.addProperty("transId", transId);
        record.addProperty("dateTime", time);
        record.addProperty("remarks", "Recharge successful");
        recharges.add(record);
        passbook.add(passbookEntry(agent, operator, mobile, mobile, amount, transId, "CASH", false));

        JsonObject payload = new JsonObject();
        payload.addProperty("agentId", agent.bcAgentId);
        payload.addProperty("amount", amount.toPlainString());
        payload.addProperty("totalAmount", debit.toPlainString());
        payload.addProperty("billerName", operator[2]);
        payload.addProperty("category", categoryName(operator[0]));
        String consumerNo = digits(firstParamValue(request));
        payload.addProperty("consumerCode", consumerNo.isEmpty() ? mobile : consumerNo);
        payload.addProperty("mobileNo", mobile);
        payload.addProperty("paymentMode", "Cash");
        payload.addProperty("paymentStatus", "SUCCESS");
        payload.addProperty("transId", transId);
        payload.addProperty("transReferenceId", transId);
        payload.addProperty("transactionDate", time);
        payload.addProperty("totalBusiness", agent.balance.toPlainString());
        payload.addProperty("promoLink", "");
        payload.addProperty("isInctvEnabled", "N");
        return Reply.su("Recharge successful", payload);
    }

    /** One page (20 records from "recordNo") of the agent's recharges, newest first. */
    private Reply rechargeHistory(State.Agent agent, Request request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : recharges) {
            if (r.get("agent").getAsString().equals(agent.loginId)) {
                mine.add(r);
            }
        }
        Collections.reverse(mine);
        int from = parseInt(request.param("recordNo"));
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && page.size() < 20; i++) {
            page.add(mine.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("isEof", from + page.size() >= mine.size() ? "true" : "false");
        payload.add("rechgTransDtls", page);
        return Reply.su(payload);
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ bills

    private static String customerName(String digits) {
        String[] names = {"Sunita Devi", "Mohan Lal", "Anita Sharma", "Rakesh Yadav", "Pooja Verma"};
        return names[Math.abs(digits.hashCode()) % names.length];
    }

    /** A bill amount made from the digits it was found by: 100 plus the last three digits. */
    private static BigDecimal billAmount(String digits) {
        String tail = digits.length() > 3 ? digits.substring(digits.length() - 3) : digits;
        return new BigDecimal(100 + parseInt(tail)).setScale(2, RoundingMode.UNNECESSARY);
    }

    private Bill bill(String billerId, String consumerNo, String mobile) {
        return bills.computeIfAbsent(billerId + "|" + consumerNo, key -> new Bill("B" + ids.incrementAndGet(), billerId,
                consumerNo, mobile, customerName(consumerNo), billAmount(consumerNo)));
    }

    private JsonObject billJson(Bill bill) {
        String[] b = biller(bill.billerId);
        JsonObject json = new JsonObject();
        json.addProperty("responseStatus", "SU");
        json.addProperty("billerId", bill.billerId);
        json.addProperty("billerName", b[2]);
        json.addProperty("billerCategory", categoryName(b[0]));
        json.addProperty("billerUrl", "");
        json.addProperty("billId", bill.billId);
        json.addProperty("billStatus", bill.status);
        json.addProperty("amount", bill.amount.toPlainString());
        json.addProperty("customerName", bill.customerName);
        json.addProperty("consumerCode", bill.consumerNo);
        json.addProperty("billDate", "01-01-2026");
        json.addProperty("dueDate", "28-01-2026");
        json.addProperty("billPeriod", "MONTHLY");
        json.addProperty("payeeMobileNo", bill.mobile);
        json.addProperty("transPaymentMode", "Cash");
        json.addProperty("referenceId", fetchRef(bill));
        JsonArray fields = new JsonArray();
        JsonObject field = new JsonObject();
        field.addProperty("paramName", b[4]);
        field.addProperty("paramValue", bill.consumerNo);
        fields.add(field);
        json.add("dynamicFields", fields);
        JsonArray tags = new JsonArray();
        JsonObject tag = new JsonObject();
        tag.addProperty("name", "Bill Number");
        tag.addProperty("value", bill.billId);
        tags.add(tag);
        json.add("billResponseTag", tags);
        return json;
    }

    private String fetchRef(Bill bill) {
        for (Map.Entry<String, Bill> e : fetches.entrySet()) {
            if (e.getValue() == bill) {
                return e.getKey();
            }
        }
        String ref = "FB" + ids.incrementAndGet();
        fetches.put(ref, bill);
        return ref;
    }

    /**
     * The customer's bills in a category, found by mobile number: one bill per biller of the
     * category the number pays at (its first biller), unless the number ends in 0.
     */
    private Reply pendingBills(Request request) {
        String mobile = digits(request.param("mobileNumber"));
        if (!validMobile(mobile)) {
            return Reply.fl("01", "Please enter a valid mobile number");
        }
        String catId = categoryId(request.param("categoryName"));
        JsonArray payload = new JsonArray();
        if (!mobile.endsWith("0")) {
            for (String[] b : BILLERS) {
                if (b[0].equals(catId) && "M".equals(b[6])) {
                    String consumerNo = (mobile + "0000000000").substring(0, Integer.parseInt(b[5]));
                    payload.add(billJson(bill(b[1], consumerNo, mobile)));
                    break;
                }
            }
        }
        JsonObject body = Reply.envelope("SU", "00", payload.size() == 0 ? "No pending bills" : "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    private static String firstParamValue(Request request) {
        JsonElement params = request.body().get("billerParam");
        if (params != null && params.isJsonArray() && params.getAsJsonArray().size() > 0) {
            JsonObject first = params.getAsJsonArray().get(0).getAsJsonObject();
            return first.has("paramValue") ? first.get("paramValue").getAsString() : "";
        }
        return "";
    }

    /** Starts a bill fetch for the consumer number given; the bill is read with the reference. */
    private Reply startBillFetch(Request request) {
        String[] b = biller(request.param("billerId"));
        if (b == null) {
            return Reply.fl("01", "Unknown biller");
        }
        String consumerNo = digits(firstParamValue(request));
        if (consumerNo.length() != Integer.parseInt(b[5])) {
            return Reply.fl("01", "Please enter a valid " + b[4]);
        }
        if (b.length > 8 && java.util.Arrays.stream(SUBDIVISIONS.get(b[1])).noneMatch(v -> v[1].equals(paramValue(request, "billerParam", "paramName", "paramValue", b[8])))) {
            return Reply.fl("01", "Please enter a valid " + b[8]);
        }
        Bill bill = bill(b[1], consumerNo, digits(request.param("customerMobileNo")));
        JsonObject payload = new JsonObject();
        payload.addProperty("fetchBillRefId", fetchRef(bill));
        return Reply.su(payload);
    }

    private Reply fetchedBill(Request request) {
        Bill bill = fetches.get(request.param("fetchBillRefId"));
        if (bill == null) {
            return Reply.fl("301", "No bill was found for this reference");
        }
        if ("PAID".equals(bill.status)) {
            return Reply.fl("301", "This bill is already paid");
        }
        return Reply.su(billJson(bill));
    }

    private Reply convenienceFee(Request request) {
        BigDecimal amount = amountOf(request.param("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Reply.fl("01", "Please enter a valid amount");
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("convenienceFee", BILL_FEE.toPlainString());
        body.addProperty("agentComm", BILL_COMMISSION.toPlainString());
        body.addProperty("totalAmount", amount.add(BILL_FEE).toPlainString());
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    /** The fee schedule of a bill payment: the convenience fee and the agent's commission on it. */
    private Reply feeSlabs() {
        JsonObject slab = new JsonObject();
        slab.addProperty("billAmt", "Any amount");
        slab.addProperty("ccf", BILL_FEE.toPlainString());
        slab.addProperty("commission", BILL_COMMISSION.toPlainString());
        JsonArray slabs = new JsonArray();
        slabs.add(slab);
        JsonObject payload = new JsonObject();
        payload.addProperty("textMsg", "The convenience fee and your commission on each bill payment");
        payload.add("commDetails", slabs);
        return Reply.su(payload);
    }

    /** The agent's choice of charging the convenience fee at a biller, kept. */
    private Reply saveCcfFlag(State.Agent agent, Request request) {
        if (biller(request.param("billerId")) == null || !request.param("ccfFlag").matches("[YN]")) {
            return Reply.fl("01", "Unknown biller");
        }
        ccfFlags.put(agent.loginId + "|" + request.param("billerId"), request.param("ccfFlag"));
        return Reply.su("Saved", new JsonObject());
    }

    /** The agent's last choice of charging the convenience fee at this biller, or null. */
    public static String ccfFlag(State.Agent agent, String billerId) {
        return ccfFlags.get(agent.loginId + "|" + billerId);
    }

    /**
     * Accepts a bill payment (BBPS quick pay, or a BBPS prepaid recharge) and returns its bill
     * reference; the money moves with the bill-pay request.
     */
    private Reply quickPay(State.Agent agent, Request request) {
        String[] b = biller(request.param("billerId"));
        if (b == null) {
            b = billerByName(request.param("billerName"));
        }
        if (b == null) {
            return Reply.fl("01", "Unknown biller");
        }
        BigDecimal amount = amountOf(request.param("billAmount"));
        if (amount == null || amount.signum() <= 0) {
            return Reply.fl("01", "Please enter a valid amount");
        }
        Bill bill = fetches.get(request.param("fetchBillRefId"));
        if (bill != null && "PAID".equals(bill.status)) {
            return Reply.fl("301", "This bill is already paid");
        }
        String consumerNo = bill != null ? bill.consumerNo : digits(firstParamValue(request));
        BigDecimal fee = "Y".equals(b[3]) ? BILL_FEE : BigDecimal.ZERO;
        String aadhaar = null;
        if ("AEPS".equalsIgnoreCase(request.param("paymentMode"))) {
            // The customer's bank account pays: the Aadhaar number, bank and fingerprint captured
            // on the AEPS step (aepsParams).
            JsonElement aeps = request.body().get("aepsParams");
            JsonObject pid = aeps != null && aeps.isJsonObject() ? aeps.getAsJsonObject() : new JsonObject();
            aadhaar = pid.has("uid") ? pid.get("uid").getAsString() : "";
            if (!AepsPart.verhoeff(aadhaar)) {
                return Reply.fl("01", "Invalid Aadhaar number");
            }
            if (!pid.has("iin") || !AepsPart.BANK_NAMES.containsKey(pid.get("iin").getAsString())) {
                return Reply.fl("01", "Please select the customer's bank");
            }
            if (!pid.has("data") || pid.get("data").getAsString().isEmpty()) {
                return Reply.fl("01", "Biometric data did not match");
            }
            if (AepsPart.account(aadhaar).balance.compareTo(amount.add(fee)) < 0) {
                return Reply.fl("301", AEPS_INSUFFICIENT_FUNDS);
            }
        } else if (agent.balance.compareTo(amount.add(fee)) < 0) {
            return Reply.fl("301", INSUFFICIENT_BALANCE);
        }
        String mobile = digits(request.param("customerMobileNo"));
        String ref = "BR" + ids.incrementAndGet();
        PendingPayment pending = new PendingPayment(agent.loginId, b, consumerNo, mobile.isEmpty() ? consumerNo : mobile,
                bill != null ? bill.customerName : customerName(consumerNo), amount, fee, request.param("paymentMode"), bill);
        pending.aadhaar = aadhaar;
        payments.put(ref, pending);
        JsonObject payload = new JsonObject();
        payload.addProperty("billRefId", ref);
        payload.addProperty("rudf1", ref);
        return Reply.su("Bill payment accepted", payload);
    }

    /** Carries out an accepted payment: the receipt (PaymentPayload and RechargeSucessModel fields). */
    private Reply payBill(State.Agent agent, Request request) {
        String ref = request.param("fetchBillRefId");
        PendingPayment payment = payments.get(ref);
        if (payment == null || !payment.agentLoginId.equals(agent.loginId)) {
            return Reply.fl("301", "No bill payment was found for this reference");
        }
        synchronized (payment) {
            if (payment.done == null) {
                BigDecimal total = payment.amount.add(payment.fee);
                if (payment.aadhaar != null) {
                    AepsPart.Account account = AepsPart.account(payment.aadhaar);
                    synchronized (account) {
                        if (account.balance.compareTo(total) < 0) {
                            return Reply.fl("301", AEPS_INSUFFICIENT_FUNDS);
                        }
                        account.balance = account.balance.subtract(total);
                        AepsPart.record(account, "Debit", "Bill payment", total);
                    }
                } else if (agent.balance.compareTo(total) < 0) {
                    return Reply.fl("301", INSUFFICIENT_BALANCE);
                } else {
                    agent.balance = agent.balance.subtract(total);
                }
                if (payment.bill != null) {
                    payment.bill.status = "PAID";
                }
                String txnId = "BBPS" + ids.incrementAndGet();
                String time = now();
                String[] b = payment.biller;
                JsonObject payload = new JsonObject();
                payload.addProperty("paymentStatus", "SUCCESS");
                payload.addProperty("transreferenceId", txnId);
                payload.addProperty("transId", txnId);
                payload.addProperty("transReferenceId", txnId);
                payload.addProperty("approvalNo", "AP" + txnId.substring(4));
                payload.addProperty("customerName", payment.customerName);
                payload.addProperty("consumerCode", payment.consumerNo);
                payload.addProperty("mobileNumber", payment.mobile);
                payload.addProperty("mobileNo", payment.mobile);
                payload.addProperty("paymentMode", payment.paymentMode.isEmpty() ? "Cash" : payment.paymentMode);
                payload.addProperty("paymentChannel", "AGT");
                payload.addProperty("amount", payment.amount.toPlainString());
                payload.addProperty("otherCharges", payment.fee.toPlainString());
                payload.addProperty("totalAmount", total.toPlainString());
                payload.addProperty("transactionDate", time);
                payload.addProperty("agentAddress", agent.name);
                payload.addProperty("agentId", agent.bcAgentId);
                payload.addProperty("billerName", b[2]);
                payload.addProperty("category", categoryName(b[0]));
                payload.addProperty("totalBusiness", agent.balance.toPlainString());
                payload.addProperty("promoLink", "");
                payload.addProperty("isInctvEnabled", "N");
                payment.done = payload;
                passbook.add(passbookEntry(agent, b, payment.consumerNo, payment.mobile, payment.amount, txnId,
                        payload.get("paymentMode").getAsString(), "Y".equals(b[3])));
            }
        }
        return Reply.su("Bill payment successful", payment.done);
    }

    private JsonObject passbookEntry(State.Agent agent, String[] b, String consumerNo, String mobile, BigDecimal amount,
                                     String txnId, String paymentMode, boolean bbps) {
        JsonObject entry = new JsonObject();
        entry.addProperty("agent", agent.loginId);
        entry.addProperty("txnRefId", txnId);
        entry.addProperty("approvalRefNo", "AP" + txnId.replaceAll("[^0-9]", ""));
        entry.addProperty("billerId", b[1]);
        entry.addProperty("billerName", b[2]);
        entry.addProperty("billerIcon", "");
        entry.addProperty("category", categoryName(b[0]));
        entry.addProperty("isBBPS", bbps ? "Y" : "N");
        entry.addProperty("amount", amount.toPlainString());
        entry.addProperty("customerMobile", mobile);
        entry.addProperty("customerName", customerName(consumerNo));
        entry.addProperty("paymentMode", paymentMode);
        entry.addProperty("paymentDate", now());
        entry.addProperty("logTime", now());
        entry.addProperty("txnStatus", "SUCCESS");
        entry.addProperty("responseReason", "Successful");
        entry.addProperty("udf2", "");
        entry.addProperty("udf4", bbps ? "0" : "1");
        JsonArray dynamicData = new JsonArray();
        JsonObject data = new JsonObject();
        data.addProperty("paramName", b[4]);
        data.addProperty("paramValue", consumerNo);
        dynamicData.add(data);
        entry.add("dynamicData", dynamicData);
        return entry;
    }

    /**
     * The agent's payments, newest first, 20 from "recordNo"; narrowed to one transaction id
     * ("transRefid") or one customer mobile number when given.
     */
    private Reply transactionHistory(State.Agent agent, Request request) {
        String txnId = request.param("transRefid");
        String mobile = digits(request.param("customerMobileNo"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : passbook) {
            if (entry.get("agent").getAsString().equals(agent.loginId)
                    && (txnId.isEmpty() || entry.get("txnRefId").getAsString().equalsIgnoreCase(txnId))
                    && (mobile.isEmpty() || entry.get("customerMobile").getAsString().equals(mobile))) {
                found.add(entry);
            }
        }
        if (found.isEmpty()) {
            return Reply.fl("01", txnId.isEmpty() ? "No transactions found" : "No transaction found for this transaction ID");
        }
        Collections.reverse(found);
        int from = parseInt(request.param("recordNo"));
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && page.size() < 20; i++) {
            page.add(found.get(i));
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("billHistoryList", page);
        body.addProperty("recordExist", from + page.size() < found.size() ? "Y" : "N");
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ complaints

    private Reply raiseComplaint(State.Agent agent, Request request) {
        String txnId = request.param("transRefId");
        JsonObject payment = null;
        for (JsonObject entry : passbook) {
            if (entry.get("agent").getAsString().equals(agent.loginId) && entry.get("txnRefId").getAsString().equalsIgnoreCase(txnId)) {
                payment = entry;
            }
        }
        if (payment == null) {
            return Reply.fl("01", "No transaction found for this transaction ID");
        }
        String description = request.param("description");
        if (description.trim().isEmpty()) {
            return Reply.fl("01", "Please describe the complaint");
        }
        String complaintId = "CC" + ids.incrementAndGet();
        complaints.put(complaintId, new Complaint(complaintId, agent.loginId, payment.get("txnRefId").getAsString(),
                request.param("disposition"), description, now()));
        JsonObject body = Reply.envelope("SU", "00", "Complaint received");
        body.addProperty("complaintRefId", complaintId);
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    private Reply trackComplaint(State.Agent agent, Request request) {
        Complaint complaint = complaints.get(request.param("complaintId").toUpperCase(Locale.ROOT));
        if (complaint == null || !complaint.agentLoginId.equals(agent.loginId)) {
            return Reply.fl("01", "No complaint found for this complaint ID");
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("complaintRefId", complaint.complaintId);
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    /** The outcome of a raised or tracked complaint, by its reference. */
    private Reply complaintResult(Request request) {
        Complaint complaint = complaints.get(request.param("complaintRefId"));
        if (complaint == null) {
            return Reply.fl("301", "No complaint found for this reference");
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("message", "Complaint " + complaint.complaintId + " on transaction " + complaint.txnRefId
                + " is " + complaint.status + ".");
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    /** The agent's complaints, newest first, 20 from "recordNo" (ComplaintResponseModel). */
    private Reply complaintHistory(State.Agent agent, Request request) {
        List<Complaint> mine = new ArrayList<>();
        for (Complaint c : complaints.values()) {
            if (c.agentLoginId.equals(agent.loginId)) {
                mine.add(c);
            }
        }
        if (mine.isEmpty()) {
            return Reply.fl("01", "No complaints found");
        }
        mine.sort((a, b) -> b.complaintId.compareTo(a.complaintId));
        int from = parseInt(request.param("recordNo"));
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && page.size() < 20; i++) {
            Complaint c = mine.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("reqComplaintId", c.complaintId);
            json.addProperty("remarks", c.description);
            json.addProperty("udf1", "TRANSACTION");
            json.addProperty("udf2", c.txnRefId);
            json.addProperty("serviceReason", c.disposition);
            json.addProperty("logDateTime", c.time);
            json.addProperty("complaintData", c.status);
            page.add(json);
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("recordExist", from + page.size() < mine.size() ? "Y" : "N");
        body.add("payload", page);
        return Reply.json(body);
    }
}
