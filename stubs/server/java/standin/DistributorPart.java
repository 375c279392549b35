// Stand-in server (see StandInServer): the distributor app's leads and the field executive's cash
// collection: the new agents' applications a distributor approves, their physical
// verification by the distributor or an employee (questions, photos and video, the workplace
// check, the verdict), the leads submitted for approval, and an employee's adhikaris (the
// retailers the employee serves) and the cash the employee collects from them; and the fund
// requests of a distributor's retailers, which the distributor approves or rejects.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * A distributor's leads are the onboarding applications of new agents who chose the distributor:
 * each distributor starts with four applicants at different stages, and every application filed
 * on this server ({@link OnboardingPart#applications()}) joins as a new lead. A new lead waits for
 * the distributor's approval, then for its physical verification (by the distributor or one of
 * the distributor's employees: the answers to the verification questions, the video and the two
 * workplace photos, then approved or rejected); an approved verification marks the application's
 * documents verified and waits for the server's decision ({@link Lead#decide}). An accepted lead
 * becomes an adhikari of the employee who verified it. Each employee starts with two adhikaris,
 * and collects cash from them: a request with an amount is confirmed with an OTP sent to the
 * employee's mobile and listed in the employee's history. A distributor starts with a fund
 * request from each of two retailers; an approved one moves its amount out of the distributor's
 * wallet.
 */
public class DistributorPart implements Part {

    /** The product of the employee's cash collection history, and its filters (distributor/static's ccHistoryFltrStr). */
    public static final String CASH_COLLECTION = "CASH COLLECTION";
    public static final String CASH_COLLECTION_FILTERS = "[{\"product\":\"" + CASH_COLLECTION + "\",\"tileName\":\"Cash Collection\","
            + "\"dwldEnabled\":\"N\",\"dwldText\":\"\",\"reportId\":\"\",\"filter\":[]}]";

    /** How near (metres) to a lead's workplace the verifier has to be. */
    static final double NEAR_METRES = 500;
    /** The video and the two workplace photos a physical verification uploads (their labels). */
    static final String[] MEDIA = {"videoPath", "workspacefront", "insideworkPlace"};
    /** What the distributor's wallet must hold to onboard a verified lead. */
    static final BigDecimal ONBOARDING_BALANCE = new BigDecimal("500");

    /** A lead: a new agent's application, and how far the distributor's side has taken it. */
    public static final class Lead {
        public final String leadId;
        public final OnboardingPart.Application application;
        public final String location;
        public final double lat;
        public final double lng;
        /** The onboarding version: AOB5 leads have their workplace checked when opened. */
        public final String aobFlag;
        public final String requestTime;
        /** NEW, VERIFICATION (waiting for physical verification), PENDING (submitted), ACCEPTED or REJECTED. */
        public volatile String status;
        public volatile String remarks = "";
        /** The verification answers as the app sent them, and the labels of the media uploaded. */
        public volatile JsonArray answers;
        public final Set<String> media = ConcurrentHashMap.newKeySet();
        /** The associate id of the employee who verified it ("" for the distributor). */
        public volatile String verifiedBy = "";

        Lead(String leadId, OnboardingPart.Application application, String location, double lat, double lng, String aobFlag, String status) {
            this.leadId = leadId;
            this.application = application;
            this.location = location;
            this.lat = lat;
            this.lng = lng;
            this.aobFlag = aobFlag;
            this.status = status;
            this.requestTime = now();
        }

        /** The server's decision on a submitted lead: accepted (the agent id is made) or rejected. */
        public void decide(boolean accepted, String remarks) {
            status = accepted ? "ACCEPTED" : "REJECTED";
            this.remarks = remarks;
            application.approved = accepted;
        }
    }

    /** An adhikari: a retailer an employee serves. */
    public static final class Adhikari {
        public final String id;
        public final String name;
        public final String mobile;
        public final String city;
        public final String state;
        public final String address;

        Adhikari(String id, String name, String mobile, String city, String state, String address) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.city = city;
            this.state = state;
            this.address = address;
        }
    }

    /** Cash an employee collects from an adhikari for the distributor. */
    public static final class Collection {
        public final String refNo;
        public final Adhikari adhikari;
        public final BigDecimal amount;
        public final String remarks;
        public final String time = now();
        /** OTP (waiting for the OTP), then PENDING (sent to the distributor). */
        public volatile String status = "OTP";
        volatile String otpId;

        Collection(String refNo, Adhikari adhikari, BigDecimal amount, String remarks) {
            this.refNo = refNo;
            this.adhikari = adhikari;
            this.amount = amount;
            this.remarks = remarks;
        }
    }

    /** A retailer's request to the distributor for money in the retailer's wallet. */
    public static final class FundRequest {
        public final String reqId;
        public final Adhikari retailer;
        public final BigDecimal amount;
        public final String date;
        public final String time;
        /** PENDING, APPROVED or REJECTED. */
        public volatile String status = "PENDING";
        public volatile String remarks = "";

        FundRequest(String reqId, Adhikari retailer, BigDecimal amount) {
            this.reqId = reqId;
            this.retailer = retailer;
            this.amount = amount;
            Date now = new Date();
            this.date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(now);
            this.time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(now);
        }
    }

    /** The service of the fund requests screen's first tab (WalletMoneyPart's REQ_DISTRI_HISTRY). */
    public static final String FUND_REQUESTS = "FUND REQUEST HISTORY";
    /** The reasons a distributor may reject a fund request for. */
    static final String[] REJECT_REASONS = {"Amount not received", "Wrong amount"};

    private static final Map<String, Map<String, FundRequest>> fundRequests = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Lead>> leads = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Adhikari>> adhikaris = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Collection>> collections = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(4100);

    /**
     * The distributor's leads by id: the four applicants each distributor starts with (one new,
     * two waiting for physical verification, one submitted), then each application filed since.
     */
    public static Map<String, Lead> leadsOf(State.Agent distributor) {
        Map<String, Lead> list = leads.computeIfAbsent(distributor.loginId, id -> {
            Map<String, Lead> seeded = new LinkedHashMap<>();
            add(seeded, OnboardingPart.apply("9876500011", "Meena Devi"), "Lajpat Nagar, New Delhi", 28.5677, 77.2433, "AOB4", "NEW");
            add(seeded, OnboardingPart.apply("9876500022", "Rakesh Yadav"), "Karol Bagh, New Delhi", 28.6519, 77.1909, "AOB4", "VERIFICATION");
            add(seeded, OnboardingPart.apply("9876500033", "Pooja Sharma"), "Rajouri Garden, New Delhi", 28.6492, 77.1226, "AOB5", "VERIFICATION");
            add(seeded, OnboardingPart.apply("9876500044", "Arjun Singh"), "Laxmi Nagar, New Delhi", 28.6304, 77.2777, "AOB4", "PENDING")
                    .application.documentsVerified = true;
            return seeded;
        });
        synchronized (list) {
            for (OnboardingPart.Application application : OnboardingPart.applications()) {
                if (list.values().stream().noneMatch(lead -> lead.application.mobile.equals(application.mobile))) {
                    add(list, application, "", 0, 0, "AOB4", "NEW");
                }
            }
        }
        return list;
    }

    private static Lead add(Map<String, Lead> list, OnboardingPart.Application application, String location, double lat, double lng,
            String aobFlag, String status) {
        Lead lead = new Lead("LD" + ids.incrementAndGet(), application, location, lat, lng, aobFlag, status);
        list.put(lead.leadId, lead);
        return lead;
    }

    /** The employee's adhikaris by id: the two retailers each employee starts with, then the leads the employee verified and the server accepted. */
    public static Map<String, Adhikari> adhikarisOf(State state, OnboardingPart.Employee employee) {
        Map<String, Adhikari> list = adhikaris.computeIfAbsent(employee.asscId, id -> {
            Map<String, Adhikari> seeded = new LinkedHashMap<>();
            seeded.put("SMA2001", new Adhikari("SMA2001", "Asha Stores", "9800011122", "New Delhi", "Delhi", "12 Main Market, Patel Nagar"));
            seeded.put("SMA2002", new Adhikari("SMA2002", "Vinod Mobiles", "9800033344", "Ghaziabad", "Uttar Pradesh", "4 Station Road, Sahibabad"));
            return seeded;
        });
        State.Agent distributor = OnboardingPart.employerOf(state, employee);
        if (distributor != null) {
            for (Lead lead : leadsOf(distributor).values()) {
                if ("ACCEPTED".equals(lead.status) && employee.asscId.equals(lead.verifiedBy)) {
                    String id = "AG" + lead.application.mobile.substring(4);
                    list.putIfAbsent(id, new Adhikari(id, lead.application.name, lead.application.mobile, lead.location, "", lead.location));
                }
            }
        }
        return list;
    }

    /** The employee's cash collections by reference, newest last. */
    public static Map<String, Collection> collectionsOf(OnboardingPart.Employee employee) {
        return collections.computeIfAbsent(employee.asscId, id -> new LinkedHashMap<>());
    }

    /** The fund requests the distributor's retailers sent (two retailers' each distributor starts with), by id. */
    public static Map<String, FundRequest> fundRequestsOf(State.Agent distributor) {
        return fundRequests.computeIfAbsent(distributor.loginId, id -> {
            Map<String, FundRequest> seeded = new LinkedHashMap<>();
            for (FundRequest request : new FundRequest[] {
                    new FundRequest("FR" + ids.incrementAndGet(), new Adhikari("SMA2001", "Asha Stores", "9800011122", "New Delhi", "Delhi", ""), new BigDecimal("2000")),
                    new FundRequest("FR" + ids.incrementAndGet(), new Adhikari("SMA2002", "Vinod Mobiles", "9800033344", "Ghaziabad", "Uttar Pradesh", ""), new BigDecimal("1200"))}) {
                seeded.put(request.reqId, request);
            }
            return seeded;
        });
    }

    /**
     * The fund requests tab's history (WalletMoneyPart's service history for {@link #FUND_REQUESTS}),
     * filtered by a request id ("key" 1) when the screen refreshes one row; a refresh without the
     * id is refused.
     */
    static Reply fundRequestHistory(State.Agent distributor, Request request) {
        JsonObject payload = request.body().getAsJsonObject("payload");
        String only = "";
        if (payload != null && payload.has("filter") && payload.get("filter").isJsonArray()) {
            for (JsonElement filter : payload.getAsJsonArray("filter")) {
                if ("1".equals(filter.getAsJsonObject().get("key").getAsString())) {
                    JsonElement id = filter.getAsJsonObject().get("value");
                    if (id == null || id.isJsonNull()) {
                        return history("F", "01", "Request id is missing", null);
                    }
                    only = id.getAsString();
                }
            }
        }
        boolean firstPage = payload == null || !payload.has("recordNo") || "0".equals(payload.get("recordNo").getAsString());
        JsonArray rows = new JsonArray();
        for (FundRequest fund : firstPage ? fundRequestsOf(distributor).values() : java.util.List.<FundRequest>of()) {
            if (only.isEmpty() || only.equals(fund.reqId)) {
                JsonObject row = new JsonObject();
                row.addProperty("transactionId", fund.reqId);
                row.addProperty("transactionType", "FUND REQUEST");
                row.addProperty("leftHeader1", fund.reqId);
                row.addProperty("rightHeader1", "Rs. " + fund.amount.toPlainString());
                row.addProperty("leftHeader2", fund.date + " " + fund.time);
                row.addProperty("rightHeader2", fund.status);
                row.addProperty("transactionStatus", "APPROVED".equals(fund.status) ? "S" : "REJECTED".equals(fund.status) ? "F" : "P");
                row.addProperty("header", fund.retailer.name);
                row.addProperty("body", fund.retailer.id + " " + fund.retailer.mobile);
                row.addProperty("footer", fund.status);
                row.addProperty("isClickable", "Y");
                row.addProperty("icon", "");
                row.addProperty("reopen", "N");
                row.addProperty("product", FUND_REQUESTS);
                row.addProperty("refundSec", "N");
                row.addProperty("helpSec", "N");
                row.addProperty("unkSec", "N");
                row.addProperty("helpSection", "N");
                row.addProperty("remarks", fund.remarks);
                rows.add(row);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("eof", true);
        page.addProperty("notClickableMsg", "Details are not available for this request");
        page.add("list", rows);
        return history("S", "00", "Success", page);
    }

    /** A fund request's details with its actions while pending, or null when the id is none of the distributor's fund requests. */
    static Reply fundRequestDetail(State.Agent distributor, String reqId) {
        FundRequest fund = fundRequestsOf(distributor).get(reqId);
        if (fund == null) {
            return null;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", fund.reqId);
        payload.addProperty("txnAmount", "Rs. " + fund.amount.toPlainString());
        payload.addProperty("txnMessage", fund.retailer.name + " requests Rs. " + fund.amount.toPlainString());
        payload.addProperty("txnResult", fund.status);
        payload.addProperty("noteDescription", "");
        payload.add("certificates", new JsonArray());
        payload.addProperty("printReceipt", "N");
        payload.addProperty("shareReceipt", "N");
        payload.addProperty("ticketSection", "N");
        payload.addProperty("timelineTitle", "");
        payload.addProperty("displayWallet", "N");
        payload.addProperty("canRequest", "N");
        boolean pending = "PENDING".equals(fund.status);
        payload.addProperty("issAction", pending ? "Y" : "N");
        payload.addProperty("displayAction", pending ? "Y#APPROVE#Approve|Y#REJECT#Reject|N#EDIT#Edit" : "");
        payload.add("images", new JsonArray());
        payload.add("summaryDetails", new JsonArray());
        JsonObject txnDetails = new JsonObject();
        txnDetails.addProperty("m_keyName", "Fund Request");
        txnDetails.addProperty("m_keyValue", fund.date + " " + fund.time);
        txnDetails.addProperty("m_visibility", "Y");
        txnDetails.addProperty("m_icon", "");
        JsonArray rows = new JsonArray();
        rows.add(txnRow("Request ID", fund.reqId));
        rows.add(txnRow("Retailer", fund.retailer.name + " (" + fund.retailer.id + ")"));
        rows.add(txnRow("Status", fund.status));
        txnDetails.add("payload", rows);
        payload.add("txnDetails", txnDetails);
        return history("S", "00", "Success", payload);
    }

    private static String now() {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /** The distributor app's envelope: rs, rc, rd and payLoad. */
    private static Reply aob(String rs, String rc, String rd, JsonElement payLoad) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        if (payLoad != null) {
            body.add("payLoad", payLoad);
        }
        return Reply.json(body);
    }

    private static Reply list(JsonArray payLoad, String eof) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", "SU");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.addProperty("eof", eof);
        body.add("payLoad", payLoad);
        return Reply.json(body);
    }

    private static Reply loggedOut() {
        return aob("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
    }

    /** The distributor whose leads the request works on: the agent signed in, or the employee's employer. */
    private static State.Agent distributorOf(State state, Request request) {
        State.Agent agent = state.agentOf(request);
        OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
        return agent != null ? agent : employee == null ? null : OnboardingPart.employerOf(state, employee);
    }

    private static boolean firstPage(Request request) {
        String recordNo = request.header("recordNo");
        return recordNo == null || recordNo.equals("0");
    }

    private static boolean matches(Lead lead, String text) {
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return wanted.isEmpty() || lead.application.name.toLowerCase(Locale.ROOT).contains(wanted) || lead.application.mobile.contains(wanted);
    }

    /** Metres between two points on the earth. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whether the point sent (as text) lies near the lead's workplace; a phone without a fix sends "0". */
    private static boolean near(Lead lead, String lat, String lng) {
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            return latitude != 0 && metres(lead.lat, lead.lng, latitude, longitude) <= NEAR_METRES;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The verification questions: the shop's type, what it offers, and its owner's experience. */
    private static JsonArray questions() {
        JsonArray list = new JsonArray();
        list.add(question("Q1", "RADIO", "Is the workplace a shop open to customers?", "Yes", "No"));
        list.add(question("Q2", "CHECKBOX", "What does the shop sell?", "Groceries", "Mobile recharges", "Stationery"));
        list.add(question("Q3", "FREETEXT", "How many years has the owner run this shop?", ""));
        return list;
    }

    private static JsonObject question(String id, String type, String text, String... options) {
        JsonObject question = new JsonObject();
        question.addProperty("id", id);
        question.addProperty("isMandatory", "Y");
        question.addProperty("text", text);
        question.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (int i = 0; i < options.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", id + "O" + (i + 1));
            option.addProperty("text", options[i]);
            list.add(option);
        }
        question.add("options", list);
        return question;
    }

    /** The problem with the answers sent (each question answered once, with its own options), or null. */
    private static String checkAnswers(JsonElement sent) {
        if (sent == null || !sent.isJsonArray()) {
            return "Please answer all questions";
        }
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement element : questions()) {
            byId.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject());
        }
        Set<String> answered = new LinkedHashSet<>();
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject question = byId.get(answer.has("qid") ? answer.get("qid").getAsString() : "");
            if (question == null) {
                return "Unknown question";
            }
            Set<String> options = new LinkedHashSet<>();
            question.getAsJsonArray("options").forEach(option -> options.add(option.getAsJsonObject().get("id").getAsString()));
            String ids = answer.has("ansId") ? answer.get("ansId").getAsString() : "";
            for (String id : ids.split("\\|")) {
                if (!options.contains(id)) {
                    return "Please answer: " + question.get("text").getAsString();
                }
            }
            if ("FREETEXT".equals(question.get("type").getAsString())
                    && (!answer.has("freeText") || answer.get("freeText").getAsString().isBlank())) {
                return "Please answer: " + question.get("text").getAsString();
            }
            answered.add(question.get("id").getAsString());
        }
        return answered.size() == byId.size() ? null : "Please answer all questions";
    }

    @Override
    public void register(Routes routes) {
        leads.clear();
        fundRequests.clear();
        adhikaris.clear();
        collections.clear();
        State state = routes.state();
        String aob = Constants.BASE_URL_FOR_AOB + "distributor/";

        // The distributor's new leads (not for employees), a lead's application, and the
        // distributor's approval or rejection of it.
        routes.on(aob + "newLeadRequest", request -> {
            State.Agent distributor = state.agentOf(request);
            if (distributor == null) {
                return loggedOut();
            }
            JsonArray payLoad = new JsonArray();
            for (Lead lead : firstPage(request) ? leadsOf(distributor).values() : java.util.List.<Lead>of()) {
                if ("NEW".equals(lead.status) && matches(lead, request.param("filterVal"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("leadId", lead.leadId);
                    row.addProperty("name", lead.application.name);
                    row.addProperty("mobileNO", lead.application.mobile);
                    row.addProperty("requestTime", lead.requestTime);
                    row.addProperty("profilePhoto", "");
                    row.addProperty("remarks", "");
                    row.addProperty("otId", "OT" + lead.leadId);
                    payLoad.add(row);
                }
            }
            return list(payLoad, "false");
        });
        routes.on(Constants.AOBFETCH + "ws/api/v1/distributor/leadDetails", request -> {
            State.Agent distributor = state.agentOf(request);
            Lead lead = distributor == null ? null : leadsOf(distributor).get(request.param("agentFormId"));
            JsonObject body = Reply.envelope(lead == null ? "FL" : "S", lead == null ? "01" : "00",
                    lead == null ? "No such lead" : "Success");
            if (lead != null) {
                JsonObject details = new JsonObject();
                details.addProperty("agentFormId", lead.leadId);
                details.addProperty("basicDetailName", lead.application.name);
                details.addProperty("basicDetailMobileNumber", lead.application.mobile);
                details.addProperty("poaAddress", lead.location);
                // The distributor's ID: the number of its agent id, as the onboarding takes it (AG100234 is 100234).
                details.addProperty("distId", Long.parseLong(distributor.loginId.replaceAll("\\D", "")));
                details.addProperty("distName", distributor.name);
                details.addProperty("distMobileNumber", distributor.mobile);
                JsonObject payload = new JsonObject();
                payload.add("agentDtls", details);
                body.add("payload", payload);
            }
            return Reply.json(body);
        });
        routes.on(aob + "leadRequest/approval", request -> {
            State.Agent distributor = state.agentOf(request);
            if (distributor == null) {
                return loggedOut();
            }
            Lead lead = leadsOf(distributor).get(request.param("leadId"));
            String action = request.param("action");
            if (lead == null || !"NEW".equals(lead.status)) {
                return aob("FL", "01", "This lead is not waiting for your approval", null);
            }
            if ("REJECT".equals(action) && request.param("comments").isBlank()) {
                return aob("FL", "02", "Please give the reason", null);
            }
            if (!"APPROVE".equals(action) && !"REJECT".equals(action)) {
                return aob("FL", "03", "Unknown action", null);
            }
            lead.status = "APPROVE".equals(action) ? "VERIFICATION" : "REJECTED";
            lead.remarks = request.param("comments");
            return aob("SU", "00", lead.application.name + ("APPROVE".equals(action) ? " is waiting for physical verification" : " is rejected"),
                    new JsonObject());
        });

        // The leads waiting for physical verification (the dashboards' Pending Verification tab),
        // and those submitted (Submitted by Partner), by status.
        routes.on(aob + "search/filterData/v1", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            JsonArray payLoad = new JsonArray();
            for (Lead lead : firstPage(request) ? leadsOf(distributor).values() : java.util.List.<Lead>of()) {
                if ("VERIFICATION".equals(lead.status) && matches(lead, request.param("filterValue"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("leadId", lead.leadId);
                    row.addProperty("name", lead.application.name);
                    row.addProperty("mobileNo", lead.application.mobile);
                    row.addProperty("requestTime", lead.requestTime);
                    row.addProperty("status", lead.status);
                    row.addProperty("remarks", lead.remarks);
                    row.addProperty("profilePhoto", "");
                    row.addProperty("workspaceLat", String.valueOf(lead.lat));
                    row.addProperty("workspaceLong", String.valueOf(lead.lng));
                    row.addProperty("workspaceLocation", lead.location);
                    row.addProperty("aobFlag", lead.aobFlag);
                    payLoad.add(row);
                }
            }
            return list(payLoad, "false");
        });
        routes.on(aob + "submittedLeadRequest", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            String wanted = request.param("status");
            JsonArray payLoad = new JsonArray();
            for (Lead lead : firstPage(request) ? leadsOf(distributor).values() : java.util.List.<Lead>of()) {
                boolean submitted = "PENDING".equals(lead.status) || "ACCEPTED".equals(lead.status)
                        || "REJECTED".equals(lead.status) && lead.answers != null;
                if (submitted && ("ALL".equals(wanted) || wanted.equals(lead.status))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("leadId", lead.leadId);
                    row.addProperty("name", lead.application.name);
                    row.addProperty("requestTime", lead.requestTime);
                    row.addProperty("status", "ACCEPTED".equals(lead.status) ? "Approved" : lead.status.charAt(0) + lead.status.substring(1).toLowerCase(Locale.ROOT));
                    row.addProperty("stsClr", "ACCEPTED".equals(lead.status) ? "#2E7D32" : "REJECTED".equals(lead.status) ? "#D0021B" : "#F5A623");
                    row.addProperty("remarks", lead.remarks);
                    row.addProperty("profilePhoto", "");
                    payLoad.add(row);
                }
            }
            return list(payLoad, "false");
        });

        // A physical verification: the questions and the answers, the video and photos, the
        // workplace check, the distributor's balance, and the verdict.
        routes.on(aob + "leadVerification/questions", request -> distributorOf(state, request) == null ? loggedOut()
                : list(questions(), "true"));
        routes.on(aob + "lead/verification/answers", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            Lead lead = leadsOf(distributor).get(request.param("leadId"));
            if (lead == null || !"VERIFICATION".equals(lead.status)) {
                return aob("FL", "01", "This lead is not waiting for physical verification", null);
            }
            String problem = checkAnswers(request.body().get("questionAnswers"));
            if (problem != null) {
                return aob("FL", "02", problem, null);
            }
            lead.answers = request.body().getAsJsonArray("questionAnswers");
            JsonObject payLoad = new JsonObject();
            payLoad.addProperty("title", "Answers saved");
            payLoad.addProperty("message", "Now record the video at " + lead.location);
            return aob("SU", "00", "Success", payLoad);
        });
        routes.on(aob + "lead/verification/media", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            Lead lead = leadsOf(distributor).get(request.part("leadId"));
            String label = request.part("label");
            if (lead == null || !"VERIFICATION".equals(lead.status)) {
                return aob("FL", "01", "This lead is not waiting for physical verification", null);
            }
            if (label == null || !java.util.Arrays.asList(MEDIA).contains(label) || request.part("media") == null) {
                return aob("FL", "02", "Please upload the video and the workplace photos", null);
            }
            lead.media.add(label);
            return aob("SU", "00", "Uploaded", new JsonObject());
        });
        routes.on(aob + "lead/physicalVerification/validateLatLong", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            Lead lead = leadsOf(distributor).get(request.param("leadId"));
            if (lead == null) {
                return aob("FL", "01", "No such lead", null);
            }
            return near(lead, request.param("currentLat"), request.param("currentLong")) ? aob("SU", "00", "You are at the lead's workplace", null)
                    : aob("FL", "02", "You are not at the lead's workplace. Please verify " + lead.application.name + " at " + lead.location, null);
        });
        routes.on(Constants.AOBFETCH + "ws/balance/check/v1", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            Lead lead = leadsOf(distributor).get(request.param("leadId"));
            JsonObject body = new JsonObject();
            boolean enough = distributor.balance.compareTo(ONBOARDING_BALANCE) >= 0;
            body.addProperty("rs", lead == null ? "FL" : enough ? "SU" : "FL");
            body.addProperty("rc", lead == null ? "01" : enough ? "00" : "FLINVBAL");
            body.addProperty("rd", lead == null ? "No such lead" : enough ? "Success" : "Low wallet balance");
            body.addProperty("titleText", "Low wallet balance");
            body.addProperty("descText", "Your wallet needs Rs. " + ONBOARDING_BALANCE.toPlainString() + " to onboard "
                    + (lead == null ? "the lead" : lead.application.name) + "; it holds Rs. " + distributor.balance.toPlainString());
            return Reply.json(body);
        });
        routes.on(aob + "lead/physicalVerification/approval", request -> {
            State.Agent distributor = distributorOf(state, request);
            if (distributor == null) {
                return loggedOut();
            }
            Lead lead = leadsOf(distributor).get(request.param("leadId"));
            String action = request.param("action");
            if (lead == null || !"VERIFICATION".equals(lead.status)) {
                return aob("FL", "01", "This lead is not waiting for physical verification", null);
            }
            if ("APPROVE".equals(action)) {
                if (lead.answers == null || !lead.media.containsAll(java.util.Arrays.asList(MEDIA))) {
                    return aob("FL", "02", "Please answer the questions and upload the video and the workplace photos", null);
                }
                lead.status = "PENDING";
                lead.application.documentsVerified = true;
            } else if ("REJECT".equals(action) && !request.param("comments").isBlank()) {
                lead.status = "REJECTED";
                lead.remarks = request.param("comments");
                if (lead.answers == null) {
                    lead.answers = new JsonArray();
                }
            } else {
                return aob("FL", "03", "Please give the reason", null);
            }
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            lead.verifiedBy = employee == null ? "" : employee.asscId;
            return aob("SU", "00", "Submitted", new JsonObject());
        });

        // A retailer's fund request, which the distributor approves (the amount goes from the
        // distributor's wallet to the retailer's) or rejects for one of the server's reasons.
        routes.on(Constants.BASE_FR_DISTRIBUTOR_URL + "agentDetails", request -> {
            State.Agent distributor = state.agentOf(request);
            JsonObject payload = request.body().getAsJsonObject("payload");
            FundRequest fund = distributor == null || payload == null || !payload.has("reqId") ? null
                    : fundRequestsOf(distributor).get(payload.get("reqId").getAsString());
            if (distributor == null || fund == null || !"PENDING".equals(fund.status)) {
                return history("F", distributor == null ? Reply.LOGOUT_CODE : "01",
                        distributor == null ? "Your session has expired. Please log in again." : "This request is not pending", null);
            }
            JsonObject approve = new JsonObject();
            approve.addProperty("adhikariName", fund.retailer.name);
            approve.addProperty("adhikariId", fund.retailer.id);
            approve.addProperty("requestAmt", fund.amount.toPlainString());
            approve.addProperty("requestDate", fund.date);
            approve.addProperty("requestTime", fund.time);
            approve.addProperty("retailerId", fund.retailer.id);
            JsonObject edit = new JsonObject();
            edit.addProperty("adhikariName", fund.retailer.name);
            edit.addProperty("adhikariId", fund.retailer.id);
            edit.addProperty("requestAmt", fund.amount.toPlainString());
            edit.addProperty("editedAmount", fund.amount.toPlainString());
            edit.addProperty("retailerId", fund.retailer.id);
            JsonObject details = new JsonObject();
            details.add("approveData", single(approve));
            details.add("editData", single(edit));
            JsonArray reasons = new JsonArray();
            for (String reason : REJECT_REASONS) {
                reasons.add(reason);
            }
            details.add("rejectData", reasons);
            return history("S", "00", "Success", details);
        });
        routes.on(Constants.BASE_FR_DISTRIBUTOR_URL + "processRequest", request -> {
            State.Agent distributor = state.agentOf(request);
            JsonObject payload = request.body().getAsJsonObject("payload");
            if (distributor == null || payload == null) {
                return history("F", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
            }
            FundRequest fund = fundRequestsOf(distributor).get(payload.has("requestId") ? payload.get("requestId").getAsString() : "");
            String action = payload.has("action") ? payload.get("action").getAsString() : "";
            String remarks = payload.has("remarks") && !payload.get("remarks").isJsonNull() ? payload.get("remarks").getAsString() : "";
            if (fund == null || !"PENDING".equals(fund.status)) {
                return history("F", "01", "This request is not pending", null);
            }
            String message;
            if ("APPROVE".equals(action)) {
                if (distributor.balance.compareTo(fund.amount) < 0) {
                    return history("F", "02", "Your wallet balance is not enough to approve Rs. " + fund.amount.toPlainString(), null);
                }
                distributor.balance = distributor.balance.subtract(fund.amount);
                fund.status = "APPROVED";
                message = "Rs. " + fund.amount.toPlainString() + " sent to " + fund.retailer.name;
            } else if ("REJECT".equals(action) && java.util.Arrays.asList(REJECT_REASONS).contains(remarks)) {
                fund.status = "REJECTED";
                message = "Request of " + fund.retailer.name + " rejected";
            } else {
                return history("F", "03", "Please select reason", null);
            }
            fund.remarks = remarks;
            JsonObject body = new JsonObject();
            body.addProperty("rs", "S");
            body.addProperty("rc", "00");
            body.addProperty("rd", message);
            body.addProperty("smsg", message);
            body.addProperty("agentId", fund.retailer.id);
            body.addProperty("reqId", fund.reqId);
            body.addProperty("note", "Your wallet balance is Rs. " + distributor.balance.toPlainString());
            return Reply.json(body);
        });

        // The employee's adhikaris: the list (by mobile number or id), one's details, and the
        // check of an id typed for a cash collection.
        String fse = Constants.BASE_URL_FOR_FSE_AOB + "fse/";
        routes.on(fse + "adhikariList", request -> {
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            if (employee == null) {
                return loggedOut();
            }
            JsonArray list = new JsonArray();
            for (Adhikari adhikari : firstPage(request) ? adhikarisOf(state, employee).values() : java.util.List.<Adhikari>of()) {
                if (adhikari.mobile.contains(request.param("mobNo")) && adhikari.id.toUpperCase(Locale.ROOT).contains(request.param("cid").toUpperCase(Locale.ROOT))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", adhikari.id);
                    row.addProperty("nm", adhikari.name);
                    row.addProperty("mno", adhikari.mobile);
                    list.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("rs", "SU");
            body.addProperty("rc", "00");
            body.addProperty("rd", "Success");
            body.addProperty("eof", true);
            body.add("adhikariList", list);
            return Reply.json(body);
        });
        routes.on(fse + "adhikariDetails", request -> adhikari(state, request, (adhikari, details) -> {
            details.addProperty("cd", adhikari.city);
            details.addProperty("pc", "");
            details.addProperty("pic", "");
            details.addProperty("email", adhikari.id.toLowerCase(Locale.ROOT) + "@agents.example");
            details.addProperty("address", adhikari.address);
            details.addProperty("sts", "ACTIVE");
        }));
        routes.on(fse + "viewAdhikari", request -> adhikari(state, request, (adhikari, details) -> details.addProperty("city", adhikari.city)));

        // A cash collection: its OTP (sent to the employee's mobile, again on request), its
        // confirmation, the history and a collection's details.
        routes.on(fse + "cashCollections/otpInit", request -> {
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            if (employee == null) {
                return loggedOut();
            }
            Adhikari adhikari = adhikarisOf(state, employee).get(request.param("clientId"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.param("amount"));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (adhikari == null) {
                return aob("FL", "01", "No adhikari with the id " + request.param("clientId"), null);
            }
            if (amount.signum() <= 0) {
                return aob("FL", "02", "Please enter a valid amount", null);
            }
            Collection collection = new Collection("CC" + ids.incrementAndGet(), adhikari, amount, request.param("remarks"));
            collectionsOf(employee).put(collection.refNo, collection);
            return collectionOtp(state, employee, collection);
        });
        routes.on(fse + "cashCollections/resendOtp", request -> {
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            if (employee == null) {
                return loggedOut();
            }
            Collection collection = waitingFor(employee, request.param("otpId"));
            return collection == null ? aob("FL", "03", "Please start the request again", null) : collectionOtp(state, employee, collection);
        });
        routes.on(fse + "cashCollections/otpValidate", request -> {
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            if (employee == null) {
                return loggedOut();
            }
            Collection collection = waitingFor(employee, request.param("otpId"));
            if (collection == null) {
                return aob("FL", "03", "Please start the request again", null);
            }
            JsonObject payload = new JsonObject();
            if (!request.param("otp").equals(state.lastOtp(employee.mobile))) {
                payload.addProperty("reAttempt", "Y");
                return collectionReply("FL", "04", "The OTP is not correct", payload);
            }
            collection.status = "PENDING";
            collection.otpId = null;
            payload.addProperty("reAttempt", "N");
            payload.addProperty("refNo", collection.refNo);
            State.Agent distributor = OnboardingPart.employerOf(state, employee);
            return collectionReply("SU", "00", "Request of Rs. " + collection.amount.toPlainString() + " collected from " + collection.adhikari.name
                    + " is sent to " + (distributor == null ? "your distributor" : distributor.name), payload);
        });
        routes.on(fse + "cashCollections/transactionHistory", request -> {
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            if (employee == null) {
                return history("F", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
            }
            JsonObject payload = request.body().getAsJsonObject("payload");
            int from = payload == null || !payload.has("recordNo") ? 0 : Integer.parseInt(payload.get("recordNo").getAsString());
            JsonArray rows = new JsonArray();
            java.util.List<Collection> sent = new java.util.ArrayList<>();
            for (Collection collection : collectionsOf(employee).values()) {
                if (!"OTP".equals(collection.status)) {
                    sent.add(0, collection);
                }
            }
            for (int i = from; i < sent.size(); i++) {
                rows.add(historyRow(sent.get(i)));
            }
            JsonObject page = new JsonObject();
            page.addProperty("eof", true);
            page.addProperty("notClickableMsg", "Details are not available for this request");
            page.add("list", rows);
            return history("S", "00", "Success", page);
        });
        routes.on(fse + "cashCollections/transactionDetails", request -> {
            OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
            if (employee == null) {
                return history("F", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
            }
            Collection collection = sentCollection(employee, request);
            return collection == null ? history("F", "01", "No such request", new JsonObject()) : history("S", "00", "Success", details(collection));
        });
    }

    /** An adhikari of the employee (query "cid") in the app's shape, with what the screen adds. */
    private static Reply adhikari(State state, Request request, java.util.function.BiConsumer<Adhikari, JsonObject> more) {
        OnboardingPart.Employee employee = OnboardingPart.employeeOf(request);
        if (employee == null) {
            return loggedOut();
        }
        Adhikari adhikari = adhikarisOf(state, employee).get(request.param("cid").trim().toUpperCase(Locale.ROOT));
        if (adhikari == null) {
            return aob("FL", "01", "No adhikari of yours has the id " + request.param("cid"), null);
        }
        JsonObject details = new JsonObject();
        details.addProperty("id", adhikari.id);
        details.addProperty("nm", adhikari.name);
        details.addProperty("mno", adhikari.mobile);
        details.addProperty("state", adhikari.state);
        more.accept(adhikari, details);
        JsonObject body = new JsonObject();
        body.addProperty("rs", "SU");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.add("details", details);
        return Reply.json(body);
    }

    /** Sends a new OTP for the collection to the employee's mobile, under a new OTP id. */
    private static Reply collectionOtp(State state, OnboardingPart.Employee employee, Collection collection) {
        collection.otpId = state.randomText(12);
        state.newOtp(employee.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("otpId", collection.otpId);
        payload.addProperty("obdFlag", "N");
        payload.addProperty("autoRead", "N");
        payload.addProperty("waitTime", 120);
        return collectionReply("SU", "00", "OTP sent to " + employee.mobile, payload);
    }

    private static Collection waitingFor(OnboardingPart.Employee employee, String otpId) {
        for (Collection collection : collectionsOf(employee).values()) {
            if ("OTP".equals(collection.status) && otpId.equals(collection.otpId)) {
                return collection;
            }
        }
        return null;
    }

    /** The sent collection named by the request's payload ("txnId"), or null. */
    private static Collection sentCollection(OnboardingPart.Employee employee, Request request) {
        JsonObject payload = request.body().getAsJsonObject("payload");
        Collection collection = payload == null || !payload.has("txnId") ? null : collectionsOf(employee).get(payload.get("txnId").getAsString());
        return collection == null || "OTP".equals(collection.status) ? null : collection;
    }

    /** The cash collection OTP replies' envelope: rs, rc, rd and payload. */
    private static Reply collectionReply(String rs, String rc, String rd, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The history replies' envelope: rs, rc, rd and payload. */
    private static Reply history(String rs, String rc, String rd, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        if (payload != null) {
            body.add("payload", payload);
        }
        return Reply.json(body);
    }

    /** A collection as a history row (item_wallet_history). */
    private static JsonObject historyRow(Collection collection) {
        JsonObject row = new JsonObject();
        row.addProperty("transactionId", collection.refNo);
        row.addProperty("transactionType", "CASH COLLECTION");
        row.addProperty("leftHeader1", collection.refNo);
        row.addProperty("rightHeader1", "Rs. " + collection.amount.toPlainString());
        row.addProperty("leftHeader2", collection.time);
        row.addProperty("rightHeader2", "Pending");
        row.addProperty("transactionStatus", "P");
        row.addProperty("header", "Cash Collection");
        row.addProperty("body", collection.adhikari.name + " (" + collection.adhikari.id + ")");
        row.addProperty("footer", "Pending");
        row.addProperty("isClickable", "Y");
        row.addProperty("icon", "");
        row.addProperty("reopen", "N");
        row.addProperty("product", CASH_COLLECTION);
        row.addProperty("refundSec", "N");
        row.addProperty("helpSec", "N");
        row.addProperty("unkSec", "N");
        row.addProperty("helpSection", "N");
        row.addProperty("remarks", collection.remarks);
        return row;
    }

    /** A collection's details (EmpNewTransactionHistoryDetail). */
    private static JsonObject details(Collection collection) {
        JsonObject payload = new JsonObject();
        payload.addProperty("txnId", collection.refNo);
        payload.addProperty("txnAmount", "Rs. " + collection.amount.toPlainString());
        payload.addProperty("txnMessage", "Cash collected from " + collection.adhikari.name);
        payload.addProperty("txnResult", "PENDING");
        payload.addProperty("noteDescription", "");
        payload.add("certificates", new JsonArray());
        payload.addProperty("printReceipt", "N");
        JsonObject details = new JsonObject();
        details.addProperty("visibility", "N");
        payload.add("details", details);
        payload.addProperty("shareReceipt", "N");
        payload.addProperty("ticketSection", "N");
        payload.addProperty("receiptUrl", "");
        payload.addProperty("ticketStatus", "");
        payload.addProperty("ticketProduct", CASH_COLLECTION);
        payload.addProperty("ticketId", "");
        payload.addProperty("timelineTitle", "");
        payload.addProperty("displayWallet", "N");
        payload.addProperty("canRequest", "N");
        payload.addProperty("issAction", "N");
        payload.addProperty("displayAction", "");
        payload.add("images", new JsonArray());
        payload.add("summaryDetails", new JsonArray());
        JsonObject txnDetails = new JsonObject();
        txnDetails.addProperty("m_keyName", "Cash Collection");
        txnDetails.addProperty("m_keyValue", collection.time);
        txnDetails.addProperty("m_visibility", "Y");
        txnDetails.addProperty("m_icon", "");
        JsonArray rows = new JsonArray();
        rows.add(txnRow("Request ID", collection.refNo));
        rows.add(txnRow("Adhikari", collection.adhikari.name + " (" + collection.adhikari.id + ")"));
        rows.add(txnRow("Remarks", collection.remarks));
        txnDetails.add("payload", rows);
        payload.add("txnDetails", txnDetails);
        return payload;
    }

    private static JsonArray single(JsonObject element) {
        JsonArray list = new JsonArray();
        list.add(element);
        return list;
    }

    private static JsonObject txnRow(String header, String body) {
        JsonObject row = new JsonObject();
        row.addProperty("header", header);
        row.addProperty("body", body);
        row.addProperty("blockId", "1");
        return row;
    }
}
