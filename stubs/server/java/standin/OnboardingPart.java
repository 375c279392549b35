// Stand-in server (see StandInServer): the onboarding, profile and settings endpoints: the new
// agent's sign-up OTP, the onboarding application status, the agent's
// profile questions (settings "About me" and the profiling pager), the surveys that receipts ask
// (pending per touch point in State.Agent.surveys), the certificates of the "more"
// screen, the notification screen's updates, the device repair requests, the distributor app's
// employees (and their own login), the More tab's distributor details, voice receipts and
// services-on-web code, the support tiles' service redirects, and the contact screen's helpline
// tokens.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spice.mudra.utils.Constants;

/**
 * The agent's profile questions: each agent starts with the same three unanswered questions (a
 * single choice, a multiple choice with an "Other" text field, and a free text); a submit stores
 * the options the agent selected and the text typed, marks a question answered when one of its
 * options is selected, and adds its weightage to the answered weightage the next fetch reports.
 * The certificates are listed per request and each opens through the service redirect as a
 * document on this server.
 */
public class OnboardingPart implements Part {

    /** The agent's BC certificate, which the settings' certificate row opens. */
    public static final String BC_CERTIFICATE_URL = Constants.TDS_CERTFICATE + "nu/retailer/bc/certificate";
    /** Where a customer invited by an agent joins (the agent's login id follows). */
    public static final String CUSTOMER_INVITE_URL = Constants.QUADALIN_CORE_URL + "invite/customer?agent=";

    /** Onboarding applications by the applicant's mobile number, of the server last started. */
    private static final Map<String, Application> applications = new ConcurrentHashMap<>();

    /**
     * An agent's onboarding application (AOB): who applied and how far it has gone. Once approved
     * the agent id exists and the status screen offers the login.
     */
    public static final class Application {
        public final String mobile;
        public final String name;
        public boolean documentsVerified;
        public boolean approved;

        Application(String mobile, String name) {
            this.mobile = mobile;
            this.name = name;
        }
    }

    /** Files an application for this mobile number (the onboarding's final submit, AgentOnboardingPart). */
    public static Application apply(String mobile, String name) {
        Application application = new Application(mobile, name);
        applications.put(mobile, application);
        return application;
    }

    /** Where each distributor took the photo the distributor screens asked for ("latitude,longitude"), by login id. */
    private static final Map<String, String> distributorPhotos = new ConcurrentHashMap<>();

    /** Where this distributor took its photo, or null when none was sent. */
    public static String distributorPhoto(State.Agent agent) {
        return distributorPhotos.get(agent.loginId);
    }

    /** The banks (IFSC prefixes) that ask for a document of a settlement account before they verify it. */
    private static final java.util.Set<String> DOCUMENT_BANKS = java.util.Set.of("KARB");

    /** Whether the bank of this IFSC asks for a document of a new settlement account. */
    public static boolean asksForDocument(String ifsc) {
        return ifsc.length() >= 4 && DOCUMENT_BANKS.contains(ifsc.substring(0, 4));
    }

    /**
     * The reply to a settlement account's OTP when its bank asks for a document (udf1 "DOC"): the
     * documents it takes, their file types and largest size in MB, and the change's log id.
     */
    public static JsonObject documentAsked(String logId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("udf1", "DOC");
        payload.addProperty("logId", logId);
        payload.addProperty("maxDocSize", "2");
        payload.addProperty("allowedFileType", "jpg#jpeg#png#pdf");
        payload.addProperty("allowedDocType", "Cancelled cheque#Passbook#Bank statement");
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", "S");
        body.addProperty("responseCode", "00");
        body.addProperty("responseDescription", "Your bank asks for a document of the account");
        body.addProperty("confirmationTitle", "Please upload a document of the account");
        body.add("payload", payload);
        return body;
    }

    /** The documents put at the upload places s3-url gave (path to its size in bytes). */
    private static final Map<String, Integer> uploads = new ConcurrentHashMap<>();

    /** Each settlement account's document, by account number: the document's name and path. */
    private static final Map<String, String> accountDocuments = new ConcurrentHashMap<>();

    /** The document sent for this settlement account ("name|path"), or null. */
    public static String accountDocument(String accountNumber) {
        return accountDocuments.get(accountNumber);
    }

    /** The application filed for this mobile number, or null. */
    public static Application application(String mobile) {
        return applications.get(mobile);
    }

    /** The onboarding applications filed so far (the distributor app lists them as leads). */
    static java.util.Collection<Application> applications() {
        return applications.values();
    }

    /** New agents' sign-ups (the login screen's join link) by mobile number. */
    private static final Map<String, Lead> leads = new ConcurrentHashMap<>();

    /**
     * A new agent signing up with a mobile number: the reference and salt of the OTP sent to the
     * number, the onboarding reference ("ot") the app keeps, and whether the number is verified.
     */
    public static final class Lead {
        public final String mobile;
        public final String refId;
        public final String ot;
        public final String seed;
        public final int hashCount;
        public boolean verified;

        Lead(String mobile, String refId, String ot, String seed, int hashCount) {
            this.mobile = mobile;
            this.refId = refId;
            this.ot = ot;
            this.seed = seed;
            this.hashCount = hashCount;
        }
    }

    /** The sign-up of this mobile number, or null. */
    public static Lead lead(String mobile) {
        return leads.get(mobile);
    }

    /** Each distributor's employees (associate id to employee), by login id. */
    private static final Map<String, Map<String, Employee>> employees = new ConcurrentHashMap<>();

    /**
     * A distributor's employee (field sales executive) as the distributor app lists them; the
     * distributor can deactivate and activate them again.
     */
    public static final class Employee {
        public final String asscId;
        public final String name;
        public final String mobile;
        public String status = "ACTIVE";

        Employee(String asscId, String name, String mobile) {
            this.asscId = asscId;
            this.name = name;
            this.mobile = mobile;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("asscId", asscId);
            json.addProperty("id", asscId);
            json.addProperty("name", name);
            json.addProperty("mob", mobile);
            json.addProperty("email", name.toLowerCase().replace(' ', '.') + "@example.com");
            json.addProperty("pic", "");
            json.addProperty("proof1", "");
            json.addProperty("proof2", "");
            json.addProperty("status", status);
            return json;
        }
    }

    /** The distributor's employees, the two the stand-in starts each distributor with. */
    public static Map<String, Employee> employeesOf(State.Agent agent) {
        return employees.computeIfAbsent(agent.loginId, id -> {
            Map<String, Employee> list = new LinkedHashMap<>();
            list.put("E" + id + "1", new Employee("E" + id + "1", "Ravi Kumar", "9811100001"));
            list.put("E" + id + "2", new Employee("E" + id + "2", "Sunita Yadav", "9811100002"));
            return list;
        });
    }

    /**
     * A distributor's new employee being added: the mobile number the OTP went to (auth id to
     * addition), until the distributor gives the name, email and photos.
     */
    private static final class Addition {
        final String loginId;
        final String mobile;
        boolean verified;

        Addition(String loginId, String mobile) {
            this.loginId = loginId;
            this.mobile = mobile;
        }
    }

    private static final Map<String, Addition> additions = new ConcurrentHashMap<>();

    /** Sends the OTP for an employee being added to their mobile, under this auth id. */
    private static Reply additionOtp(State state, String authId, Addition addition) {
        additions.put(authId, addition);
        state.newOtp(addition.mobile);
        JsonObject payLoad = new JsonObject();
        payLoad.addProperty("otpid", authId);
        payLoad.addProperty("authId", authId);
        payLoad.addProperty("obdFlag", "N");
        payLoad.addProperty("autoRead", "N");
        payLoad.addProperty("waitTime", 120);
        return aob("SU", "00", "OTP sent to " + addition.mobile, payLoad);
    }

    /** Employees' login OTPs in flight (otp id to employee) and open employee sessions (token to employee). */
    private static final Map<String, Employee> employeeOtps = new ConcurrentHashMap<>();
    private static final Map<String, Employee> employeeSessions = new ConcurrentHashMap<>();

    /** The employee with this mobile number among all distributors' employees (the demo agent's included), or null. */
    static Employee employeeByMobile(State state, String mobile) {
        State.Agent demo = state.agent(StartChainPart.DEMO_LOGIN_ID);
        if (demo != null) {
            employeesOf(demo);
        }
        for (Map<String, Employee> list : employees.values()) {
            for (Employee employee : list.values()) {
                if (employee.mobile.equals(mobile)) {
                    return employee;
                }
            }
        }
        return null;
    }

    /** The employee whose session the request carries, or null. */
    static Employee employeeOf(Request request) {
        return employeeSessions.get(request.token());
    }

    /** The distributor (an agent) this employee works for, or null. */
    static State.Agent employerOf(State state, Employee employee) {
        for (Map.Entry<String, Map<String, Employee>> list : employees.entrySet()) {
            if (list.getValue().containsValue(employee)) {
                return state.agent(list.getKey());
            }
        }
        return null;
    }

    /** Whether the request carries an agent's session or a distributor's employee's. */
    private static boolean signedIn(State state, Request request) {
        return state.agentOf(request) != null || employeeSessions.containsKey(request.token());
    }

    /** Each agent's distributor, by login id. */
    private static final Map<String, Distributor> distributors = new ConcurrentHashMap<>();

    /** The distributor an agent belongs to (the More tab's details and call button), with the distributor's lead. */
    public static final class Distributor {
        public String name = "Shree Ganesh Distributors";
        public String mobile = "9811200001";
        public String email = "ganesh.distributors@example.com";
        public String leadName = "Anil Sharma";
        public String leadMobile = "9811200002";
    }

    public static Distributor distributorOf(State.Agent agent) {
        return distributors.computeIfAbsent(agent.loginId, id -> new Distributor());
    }

    /** Each agent's settlement choice (autoCash "Y" or "N"), by login id. */
    private final Map<String, String> autoCash = new ConcurrentHashMap<>();

    /** Each agent's device repair requests, by login id. */
    private static final Map<String, JsonArray> repairs = new ConcurrentHashMap<>();

    /**
     * The agent's device repair requests: the stand-in starts each agent with one fingerprint
     * scanner sent for repair and waiting to be dispatched.
     */
    public static JsonArray repairsOf(State.Agent agent) {
        return repairs.computeIfAbsent(agent.loginId, id -> {
            JsonArray list = new JsonArray();
            JsonObject request = new JsonObject();
            request.addProperty("ticketId", "DR" + id + "001");
            request.addProperty("creationDate", "10 Dec 2026");
            request.addProperty("deviceSerialNo", "MFS100-2211457");
            request.addProperty("productName", "Fingerprint scanner");
            request.addProperty("productId", "BIO_MACHINE");
            request.addProperty("status", "PENDING_DISPATCH");
            request.addProperty("rmaNo", "");
            request.addProperty("remarks", "Scanner does not read fingers");
            list.add(request);
            return list;
        });
    }

    /** Device repair's form data: five devices, three issues, the address text, two couriers and "Others". */
    private static JsonObject repairStatic() {
        JsonObject body = new JsonObject();
        JsonArray products = new JsonArray();
        products.add(repairProduct("CARD_READER", "Card reader", "Y", "Y", "^[A-Z0-9]{10}$", "10"));
        products.add(repairProduct("SOUNDBOX", "Sound box", "Y", "N", "^SB[0-9]{8}$", "10"));
        products.add(repairProduct("BIO_MACHINE", "Fingerprint scanner", "Y", "N", "^MFS100-[0-9]{7}$", "14"));
        products.add(repairProduct("THERMAL_P", "Thermal printer", "Y", "N", "^TP[0-9]{8}$", "10"));
        products.add(repairProduct("MORE_FUN", "Micro ATM", "Y", "N", "^MF[0-9]{8}$", "10"));
        body.add("products", products);
        JsonArray reasons = new JsonArray();
        String[][] issues = {{"1", "NOPOWER", "Does not switch on"}, {"2", "NOREAD", "Does not read cards"}, {"3", "BROKEN", "Broken body or screen"}};
        for (String[] issue : issues) {
            JsonObject reason = new JsonObject();
            reason.addProperty("id", issue[0]);
            reason.addProperty("reasonCode", issue[1]);
            reason.addProperty("desc", issue[2]);
            reasons.add(reason);
        }
        body.add("reasons", reasons);
        JsonArray keyValues = new JsonArray();
        JsonObject address = new JsonObject();
        address.addProperty("n", "address");
        address.addProperty("v", "The device will be picked up from this address");
        keyValues.add(address);
        body.add("keyValues", keyValues);
        JsonArray partners = new JsonArray();
        for (String name : new String[] {"India Post", "Blue Dart", "Others"}) {
            JsonObject partner = new JsonObject();
            partner.addProperty("name", name);
            partners.add(partner);
        }
        body.add("partnerDetails", partners);
        return body;
    }

    private static JsonObject repairProduct(String id, String name, String frontPhoto, String backPhoto, String serialPattern, String maxLength) {
        JsonObject product = new JsonObject();
        product.addProperty("prdId", id);
        product.addProperty("prdName", name);
        product.addProperty("fimgReq", frontPhoto);
        product.addProperty("bimgReq", backPhoto);
        product.addProperty("dsnoPattern", serialPattern);
        product.addProperty("errorMsg", "Please enter the serial number printed on the " + name.toLowerCase());
        product.addProperty("maxLength", maxLength);
        return product;
    }

    /** Device repair's envelope: rs, rc and rd. */
    private static JsonObject repairReply(String rs, String rc, String rd) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        return body;
    }

    /** The text of the multipart part of this name, or "" when the form has none. */
    private static String part(Request request, String name) {
        String value = request.part(name);
        return value == null ? "" : value;
    }

    /** The distributor app's envelope: rs, rc, rd and payLoad. */
    private static Reply aob(String rs, String rc, String rd, JsonElement payLoad) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        body.addProperty("eof", "Y");
        if (payLoad != null) {
            body.add("payLoad", payLoad);
        }
        return Reply.json(body);
    }

    /** Each agent's questions, by login id, of the server last started. */
    private static final Map<String, JsonArray> profiles = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        profiles.clear();
        applications.clear();
        distributorPhotos.clear();
        uploads.clear();
        accountDocuments.clear();
        employees.clear();
        repairs.clear();
        leads.clear();
        employeeOtps.clear();
        employeeSessions.clear();
        additions.clear();
        distributors.clear();
        callTokens.clear();
        voiceFlags.clear();
        lastCallToken.set(1000);
        State state = routes.state();
        // The More tab's rows: the distributor's card, self care, services on the web, the
        // marketing kit, voice receipts (switched on, with their AEPS and money transfer rows), the
        // contact row's call-from-any-number note. The settings' profile card comes with each
        // agent's home init (profileCard).
        for (String flag : new String[] {Constants.DIST_DETAILS_FLAG, "selfcarevisibisett", "trustedDevice", "MAR_KIT_VISIBILITY",
                Constants.VOICE_FLAG, Constants.VOICE_ACTIVATION_FLAG, Constants.VOICE_AEPS_FLAG, Constants.VOICE_DMT_FLAG,
                "tokenFlowFeatureVisibility"}) {
            state.homeFlag(flag, "Y");
        }
        // Contact us: the helpline token card's words (no video link: the card shows no video).
        state.homeFlag("tokenFlowTitle", "Skip the helpline queue");
        state.homeFlag("tokenFlowDesc", "Get a token and quote it when you call the helpline");
        state.homeFlag("tokenFlowBtnTxt", "Get token");
        state.homeFlag("tokenFlowDisclaimer", "A token is valid for 5 minutes");
        state.homeFlag("tokenFlowFaq", "<b>How it works:</b> call the helpline and give your token; you are served first.");
        state.homeFlag("MAR_KIT_TITLE", "Marketing kit");
        state.homeFlag("MAR_KIT_DESCRIPTION", "Banners and posters for your shop");
        state.homeFlag("tds_certficate_title", "Retailer certificates");
        state.homeFlag("tds_certficate_description", "Your TDS certificates to download");
        // The settings' BC certificate link, and the invite screen's card for inviting customers.
        state.homeFlag("setting_certificate_link_&*&%&*^", BC_CERTIFICATE_URL);
        state.homeFlag("referal_flag", "Y");
        // The video KYC settings (video_verify): skipping allowed (1), the declaration (3), the
        // video (4), the instruction (5, 6), no document upload (8), no YouTube link (11), the
        // settings' KYC status row (13) and the largest video in MB (14).
        state.homeFlag("video_verify", "1|Y|x|I declare that I am the agent|https://video.example/kyc|Y|Record your video in a quiet, well lit place|x|N|x|x|N|x|Y|20");
        // The LIC video KYC's guidance, which that flow shows in place of the instruction above.
        state.homeFlag("lic_video_message", "Record your video in a quiet, well lit place");
        // The support tiles: self care, the broadcast tools, the agent's team and jobs (service
        // redirects), and AEPS settlement.
        state.homeFlag("sc_enabled", "Y");
        state.homeFlag("AGENT_BROADCAST_ENABLED", "Y");
        state.homeFlag("MY_TEAM_REDIRECTION", "MYTEAM|TEAMDASH|WEBVIEW");
        state.homeFlag("spice_job_enabled", "Y");
        state.homeFlag("spice_job_service", "SPICEJOBS");
        state.homeFlag("spice_job_subservice", "JOBLIST");
        state.homeFlag("spice_job_action", "WEBVIEW");
        state.tileGroup(StartChainPart.group("Agent Support", "10",
                StartChainPart.tile("SELFCARE", "Self Care"), StartChainPart.tile("AGENT_BROADCAST", "Broadcast Tools"),
                StartChainPart.tile("myTeam", "My Team"), StartChainPart.tile("SPICEJOB", "Jobs"),
                StartChainPart.tile("AGENT_H2H", "AEPS Settlement")));
        routes.on(Constants.AOBURL + "nu/reg/otp/init/v1", request -> signUpOtp(state, request));
        routes.on(Constants.AOBURL + "nu/reg/otp/validate/v1", request -> verifySignUp(state, request));
        // The agent's updates, 25 a page (pageNo from 1); totalCount is how many the page holds,
        // which the app compares with the page size to ask for the next.
        routes.on(Constants.SIP_NOTIFICATION + "reports/salesLead-adhikari-Interaction/fetchNotification", request -> StartChainPart.withSession(state, request, agent -> {
            int from = (Math.max(1, Integer.parseInt(request.param("pageNo").isEmpty() ? "1" : request.param("pageNo"))) - 1) * 25;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + 25, agent.updates.size()); i++) {
                page.add(agent.updates.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("responseStatus", "SU");
            body.addProperty("responseCode", "00");
            body.addProperty("responseDescription", "Success");
            body.add("interactions", page);
            body.addProperty("totalCount", String.valueOf(page.size()));
            body.addProperty("pageSize", "25");
            return Reply.json(body);
        }));
        // Opening an update marks it read.
        routes.on(Constants.SIP_NOTIFICATION + "reports/salesLead-adhikari-Interaction/updateNotificationStatus", request -> StartChainPart.withSession(state, request, agent -> {
            JsonObject body = new JsonObject();
            body.addProperty("responseStatus", "FL");
            body.addProperty("responseCode", "01");
            body.addProperty("responseDescription", "No such update");
            for (JsonObject update : agent.updates) {
                if (update.get("interactionId").getAsString().equals(request.param("interactionId"))) {
                    update.addProperty("status", "READ");
                    body.addProperty("responseStatus", "SU");
                    body.addProperty("responseCode", "00");
                    body.addProperty("responseDescription", "Success");
                }
            }
            return Reply.json(body);
        }));
        routes.on(Constants.DEVICE_REPAIR_URL + "pending-request-history", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            JsonObject body = repairReply("SU", "00", "Success");
            body.addProperty("batchSize", "100");
            body.add("historyDetailsList", repairsOf(agent));
            return Reply.json(body);
        });
        // Device repair's form: the devices the agent can send, each with the photos it needs and
        // its serial number's pattern, the issues, the pick-up address text and the couriers.
        routes.on(Constants.DEVICE_REPAIR_URL + "staticInit", request -> signedIn(state, request) ? Reply.json(repairStatic()) : Reply.sessionExpired());
        // A serial number can have one open repair request at a time.
        routes.on(Constants.DEVICE_REPAIR_URL + "checkSerial", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            String serial = request.param("serial-no");
            for (JsonElement open : repairsOf(agent)) {
                if (open.getAsJsonObject().get("deviceSerialNo").getAsString().equalsIgnoreCase(serial)) {
                    return Reply.json(repairReply("FL", "01", "A repair request is already open for " + serial));
                }
            }
            return Reply.json(repairReply("S", "00", "Success"));
        });
        // The agent's registered shop address, where the device is picked up.
        routes.on(Constants.DEVICE_REPAIR_URL + "device-repair-init", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            JsonObject address = new JsonObject();
            address.addProperty("address", agent.name + " Kirana Store, 14 Market Road");
            address.addProperty("city", "Jaipur");
            address.addProperty("pin", "302001");
            address.addProperty("district", "Jaipur");
            address.addProperty("state", "Rajasthan");
            JsonObject body = repairReply("S", "00", "Success");
            JsonArray details = new JsonArray();
            details.add(address);
            body.add("initDetails", details);
            return Reply.json(body);
        });
        // A new request (a multipart form): it joins the agent's requests, waiting for pick-up.
        routes.on(Constants.DEVICE_REPAIR_URL + "createTicket", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            String productId = part(request, "productId");
            String productName = null;
            for (JsonElement product : repairStatic().getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("prdId").getAsString().equals(productId)) {
                    productName = product.getAsJsonObject().get("prdName").getAsString();
                }
            }
            boolean photos = request.part("frontImage") != null;
            if (productName == null || part(request, "reasonId").isEmpty() || part(request, "mobileNumber").isEmpty() || !photos) {
                return new Reply(400, repairReply("FL", "02", "The device, its photo, the issue and a mobile number are needed"));
            }
            JsonArray list = repairsOf(agent);
            String ticketId = String.format("DR%s%03d", agent.loginId, list.size() + 1);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticketId", ticketId);
            ticket.addProperty("creationDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
            ticket.addProperty("deviceSerialNo", part(request, "deviceSerialNo"));
            ticket.addProperty("productName", productName);
            ticket.addProperty("productId", productId);
            ticket.addProperty("status", "PENDING_DISPATCH");
            ticket.addProperty("rmaNo", part(request, "rmaNo"));
            ticket.addProperty("remarks", part(request, "remarks"));
            list.add(ticket);
            JsonObject body = new JsonObject();
            body.addProperty("ticketId", ticketId);
            body.addProperty("blueTitle", "Request raised");
            body.addProperty("message", "Your repair request " + ticketId + " is raised. We will pick the device up from "
                    + part(request, "address") + ", " + part(request, "city") + ".");
            return Reply.json(body);
        });
        // The distributor app's static data: the same for anyone, an employee before login too.
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/static", request -> {
            JsonObject payLoad = new JsonObject();
            payLoad.add("entityTypeOptions", new JsonArray());
            payLoad.addProperty("asscTnc", Constants.BASE_URL_FOR_AOB + "terms/associate");
            payLoad.addProperty("otpDesc", "We have sent an OTP to <<mobNum>>");
            payLoad.addProperty("waitTime", 120);
            payLoad.add("ccFaq", new JsonArray());
            payLoad.addProperty("ccHistoryFltrStr", DistributorPart.CASH_COLLECTION_FILTERS);
            return aob("SU", "00", "Success", payLoad);
        });
        // A distributor's employee logs in with the mobile number the distributor gave, and the
        // OTP sent to it.
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/associate/otpInit", request -> employeeOtp(state, request.param("mobileno")));
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/associate/resendOTP", request -> {
            Employee employee = employeeOtps.remove(request.param("otpid"));
            return employee == null ? aob("FL", "03", "Please ask for a new OTP", null) : employeeOtp(state, employee.mobile);
        });
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/associate/otpValidate", request -> {
            Employee employee = employeeOtps.get(request.param("otpid"));
            if (employee == null || !employee.mobile.equals(request.param("mobileno"))) {
                return aob("FL", "03", "Please ask for a new OTP", null);
            }
            if (!request.param("otp").equals(state.lastOtp(employee.mobile))) {
                return aob("FL", "04", "The OTP is not correct", null);
            }
            employeeOtps.remove(request.param("otpid"));
            String token = state.randomText(24);
            employeeSessions.put(token, employee);
            JsonObject payLoad = new JsonObject();
            payLoad.addProperty("token", token);
            payLoad.addProperty("asscId", employee.asscId);
            payLoad.addProperty("sessionId", state.randomText(12));
            payLoad.addProperty("aggrId", "AG" + employee.asscId);
            payLoad.add("employee", employee.toJson());
            payLoad.addProperty("frsVideoKey", "");
            return aob("SU", "00", "Welcome " + employee.name, payLoad);
        });
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/associate/logout", request ->
                employeeSessions.remove(request.token()) == null ? Reply.sessionExpired() : aob("SU", "00", "Logged out", new JsonObject()));
        // The employee's dashboard: the lead buckets' thresholds (none), and the distributor
        // whose cash the employee collects (the leads and adhikaris: DistributorPart).
        routes.on(Constants.AOBFETCH + "ws/bucket/list/v1", request -> {
            if (!signedIn(state, request)) {
                return Reply.sessionExpired();
            }
            JsonObject body = new JsonObject();
            body.addProperty("rs", "SU");
            body.addProperty("rc", "00");
            body.addProperty("rd", "Success");
            body.addProperty("eof", "Y");
            body.add("payload", new JsonArray());
            return Reply.json(body);
        });
        routes.on(Constants.BASE_URL_FOR_FSE_AOB + "fse/cashCollections/init", request -> {
            Employee employee = employeeSessions.get(request.token());
            State.Agent distributor = employee == null ? null : employerOf(state, employee);
            if (distributor == null) {
                return aob("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again.", null);
            }
            JsonObject partner = new JsonObject();
            partner.addProperty("mno", distributor.mobile);
            partner.addProperty("pid", distributor.bcAgentId);
            partner.addProperty("pnm", distributor.name);
            JsonObject body = new JsonObject();
            body.addProperty("rs", "SU");
            body.addProperty("rc", "00");
            body.addProperty("rd", "Success");
            body.add("partnerDetails", partner);
            return Reply.json(body);
        });
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/list", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            // All of them on the first page (recordNo 0), none after; eof as the list reads it.
            JsonArray list = new JsonArray();
            if ("0".equals(request.header("recordNo"))) {
                employeesOf(agent).values().forEach(employee -> list.add(employee.toJson()));
            }
            JsonObject body = new JsonObject();
            body.addProperty("rs", "SU");
            body.addProperty("rc", "00");
            body.addProperty("rd", "Success");
            body.addProperty("eof", "true");
            body.add("payLoad", list);
            return Reply.json(body);
        });
        // The distributor adds an employee: an OTP to the employee's mobile (sent again on
        // request), its check, then the name, email and three photos.
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/mobileverification", request -> StartChainPart.withSession(state, request, agent -> {
            String mobile = request.param("mobileno");
            if (!mobile.matches("[6-9][0-9]{9}")) {
                return aob("FL", "01", "Please enter a valid mobile number", null);
            }
            if (employeeByMobile(state, mobile) != null) {
                return aob("FL", "02", "This mobile number is already registered with a distributor", null);
            }
            return additionOtp(state, state.randomText(12), new Addition(agent.loginId, mobile));
        }));
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/resentOTP", request -> StartChainPart.withSession(state, request, agent -> {
            Addition addition = additions.remove(request.param("authId"));
            if (addition == null || !addition.loginId.equals(agent.loginId)) {
                return aob("FL", "03", "Please ask for a new OTP", null);
            }
            return additionOtp(state, state.randomText(12), addition);
        }));
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/otpValidate", request -> StartChainPart.withSession(state, request, agent -> {
            Addition addition = additions.get(request.param("authId"));
            if (addition == null || !addition.loginId.equals(agent.loginId)) {
                return aob("FL", "03", "Please ask for a new OTP", null);
            }
            if (!request.param("otp").equals(state.lastOtp(addition.mobile))) {
                return aob("FL", "04", "The OTP is not correct", null);
            }
            addition.verified = true;
            JsonObject payLoad = new JsonObject();
            payLoad.addProperty("title", "Verified");
            payLoad.addProperty("message", addition.mobile + " is verified");
            return aob("SU", "00", "Success", payLoad);
        }));
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/add", request -> StartChainPart.withSession(state, request, agent -> {
            Addition addition = additions.get(part(request, "authId"));
            if (addition == null || !addition.verified || !addition.loginId.equals(agent.loginId)) {
                return aob("FL", "03", "Please verify the employee's mobile number first", null);
            }
            String name = part(request, "name").trim();
            if (name.isEmpty() || part(request, "email").isBlank()) {
                return aob("FL", "05", "Please give the employee's name and email", null);
            }
            for (String photo : new String[]{"profilePic", "proof1", "proof2"}) {
                if (request.part(photo) == null) {
                    return aob("FL", "06", "Please add the employee's photo and both ID proofs", null);
                }
            }
            if (employeeByMobile(state, addition.mobile) != null) {
                return aob("FL", "02", "This mobile number is already registered with a distributor", null);
            }
            additions.remove(part(request, "authId"));
            Map<String, Employee> list = employeesOf(agent);
            String asscId = "E" + agent.loginId + (list.size() + 1);
            Employee employee = new Employee(asscId, name, addition.mobile);
            list.put(asscId, employee);
            JsonObject payLoad = new JsonObject();
            payLoad.addProperty("title", "is added to your team");
            payLoad.addProperty("message", "They can now log in with " + addition.mobile + " and the OTP sent to it");
            payLoad.add("employee", employee.toJson());
            return aob("SU", "00", "Success", payLoad);
        }));
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/employeeDetails", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            Employee employee = employeesOf(agent).get(request.param("asscId"));
            return employee == null ? aob("FL", "01", "No such employee", null) : aob("SU", "00", "Success", employee.toJson());
        });
        routes.on(Constants.BASE_URL_FOR_AOB + "distributor/employee/activation", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            Employee employee = employeesOf(agent).get(request.param("asscId"));
            String action = request.param("action");
            if (employee == null) {
                return aob("FL", "01", "No such employee", null);
            }
            if (!"ACTIVATE".equals(action) && !"DEACTIVATE".equals(action)) {
                return aob("FL", "02", "Unknown action", null);
            }
            employee.status = "ACTIVATE".equals(action) ? "ACTIVE" : "DEACTIVE";
            JsonObject payLoad = new JsonObject();
            payLoad.addProperty("title", "Done");
            payLoad.addProperty("message", employee.name + " is now " + employee.status.toLowerCase());
            payLoad.add("employee", employee.toJson());
            return aob("SU", "00", "Success", payLoad);
        });
        // The distributor's own photo, which the distributor screens ask for first while the
        // agent's flag dist_photoflag is "Y" (a distributor the server has no photo of yet): the
        // place it was taken at is kept and the flag is cleared for the next home init.
        routes.on(Constants.AOB4 + "ws/distPhoto/capture/v1", request -> StartChainPart.withSession(state, request, agent -> {
            if (request.part("distPhoto") == null) {
                return aob("FL", "01", "Please take your photo", null);
            }
            JsonObject sent = com.google.gson.JsonParser.parseString(part(request, "documents").isEmpty() ? "{}" : part(request, "documents")).getAsJsonObject();
            distributorPhotos.put(agent.loginId, (sent.has("latitude") ? sent.get("latitude").getAsString() : "0") + ","
                    + (sent.has("longitude") ? sent.get("longitude").getAsString() : "0"));
            agent.flags.remove(Constants.DIST_PHOTOFLAG);
            return aob("SU", "00", "Your photo is saved", null);
        }));
        // A settlement account's document (its bank asked for one, see documentAsked): a place
        // to put the file (docUrl, on this server), the file put there, then the document's
        // name and path for the account, which then waits for the bank's check.
        routes.on(Constants.S3_URL, request -> StartChainPart.withSession(state, request, agent -> {
            String type = request.param("fileType").toLowerCase(java.util.Locale.ROOT);
            if (!type.matches("jpg|jpeg|png|pdf")) {
                return Reply.json(Reply.envelope("FL", "01", "Please choose a picture or a PDF"));
            }
            String path = "bank-documents/" + agent.loginId + "/" + state.randomText(10) + "." + type;
            JsonObject payload = new JsonObject();
            payload.addProperty("docUrl", Constants.S3_URL + "/" + path);
            payload.addProperty("docPath", path);
            JsonObject body = Reply.envelope("S", "00", "Success");
            body.addProperty("responseDescription", "Success");
            body.add("payload", payload);
            return Reply.json(body);
        }));
        routes.on(Constants.S3_URL + "/*", request -> {
            uploads.put(request.path.substring(request.path.indexOf('/') + 1), request.rawBody.length());
            return Reply.json(new JsonObject());
        });
        routes.on(Constants.DOC_UPDATE_AOB, request -> StartChainPart.withSession(state, request, agent -> {
            WalletMoneyPart.Account account = WalletMoneyPart.current.account(agent, request.param("accountNumber"));
            JsonObject body;
            if (account == null) {
                body = Reply.envelope("FL", "02", "Account not found");
            } else if (!uploads.containsKey(request.param("docImagePath")) || request.param("docName").isEmpty()) {
                body = Reply.envelope("FL", "03", "Please upload the document first");
            } else {
                accountDocuments.put(account.accountNumber, request.param("docName") + "|" + request.param("docImagePath"));
                body = Reply.envelope("S", "00", "Your " + request.param("docName").toLowerCase(java.util.Locale.ROOT)
                        + " is sent. The bank will verify the account.");
                body.addProperty("confirmationTitle", "Document uploaded");
            }
            body.addProperty("responseDescription", body.get("responseDesc").getAsString());
            return Reply.json(body);
        }));
        routes.on(Constants.AOB4 + "ws/statusDtl/v1", request -> {
            String mobile = request.param("mobileNo");
            Application application = applications.get(mobile);
            if (application == null) {
                return Reply.fl("01", "No application was found for this mobile number");
            }
            return Reply.json(statusReply(application));
        });
        // The credit nudge on the status screen (AOBSMACommonRedirectionApi): an applicant is
        // offered none, so the screen shows no banner.
        routes.on(Constants.AOB_SERVICE_THRESHOLD + "/banner/v1", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("rs", "S");
            body.addProperty("isEligible", "N");
            return Reply.json(body);
        });
        routes.on(Constants.FETCH_SETTINGS_URL, request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            // The agent's settings as SettingsFragment reads them: money stays in the wallet
            // until the agent chooses settlement to the bank, and the PAN's state with the bank.
            JsonObject payload = new JsonObject();
            payload.addProperty("autoCash", autoCash.getOrDefault(agent.loginId, "N"));
            payload.addProperty("panStatus", agent.panStatus);
            // The video KYC: "NU" (not uploaded) offers the Video KYC row, any other state shows its text.
            payload.addProperty("vedioKyc", agent.videoKyc.isEmpty() ? "NU|Please complete your video KYC" : agent.videoKyc);
            payload.addProperty("firmName", agent.name);
            payload.addProperty("cEmail", agent.email);
            return Reply.su(payload);
        });
        // The agent's bank and PAN details (a multipart form, from the settings PAN row): a PAN
        // sent again waits for the bank's check.
        routes.on(Constants.UPLOAD_PAN_URL_SIGNUP, request -> StartChainPart.withSession(state, request, agent -> {
            if (!part(request, "pan").matches("[A-Z]{5}[0-9]{4}[A-Z]") || part(request, "accNo").isEmpty() || part(request, "bankIfsc").isEmpty()) {
                return Reply.fl("02", "Please enter a valid PAN, account number and IFSC");
            }
            agent.panStatus = "p";
            return Reply.su("Your details are sent for verification", new JsonObject());
        }));
        routes.on(Constants.CORE_URL_OTP_TEMP + "mer/setting/upd", request -> StartChainPart.withSession(state, request, agent -> {
            // The settlement choice ("y": to the bank, "n": in the wallet), kept for the next fetch.
            autoCash.put(agent.loginId, request.param("autoCash").toUpperCase());
            return Reply.su(new JsonObject());
        }));
        routes.on(Constants.REFERAL_API, request -> StartChainPart.withSession(state, request, agent -> {
            JsonObject payload = new JsonObject();
            payload.addProperty("url", CUSTOMER_INVITE_URL + agent.loginId);
            payload.addProperty("urlText", "Join with my link");
            payload.addProperty("referTitle", "Invite your customers|Share your link and serve them at your shop");
            return Reply.su(payload);
        }));
        routes.on(Constants.TDS_CERTFICATE + "nu/retailer/cer/v1", request -> {
            if (state.agentOf(request) == null) {
                return Reply.sessionExpired();
            }
            return Reply.su(certificates(request.param("requestFor")));
        });
        routes.on(Constants.CSP_CORE_URL + Constants.FETCH_QUES, request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            return Reply.json(profileReply(questionsOf(agent)));
        });
        routes.on(Constants.CSP_CORE_URL + "submit/req", request -> {
            State.Agent agent = state.agentOf(request);
            if (agent == null) {
                return Reply.sessionExpired();
            }
            JsonArray questions = questionsOf(agent);
            JsonElement submitted = request.body().get("questionsLists");
            if (submitted != null && submitted.isJsonPrimitive()) {
                submitted = com.google.gson.JsonParser.parseString(submitted.getAsString());
            }
            if (submitted == null || !submitted.isJsonArray() || submitted.getAsJsonArray().size() == 0) {
                return Reply.fl("01", "Please answer at least one question");
            }
            for (JsonElement element : submitted.getAsJsonArray()) {
                JsonObject answer = element.getAsJsonObject();
                JsonObject question = find(questions, "question_id", answer.get("questionId").getAsString());
                if (question == null) {
                    return Reply.fl("02", "Unknown question");
                }
                boolean answered = false;
                for (JsonElement optionElement : answer.getAsJsonArray("optionsList")) {
                    JsonObject given = optionElement.getAsJsonObject();
                    JsonObject option = find(question.getAsJsonArray("optionsList"), "id", given.get("optionId").getAsString());
                    if (option == null) {
                        continue;
                    }
                    boolean selected = "true".equalsIgnoreCase(given.get("isSelected").getAsString());
                    option.addProperty("isSelected", selected ? "True" : "False");
                    option.addProperty("textValue", given.has("textValue") && !given.get("textValue").isJsonNull()
                            ? given.get("textValue").getAsString() : "");
                    answered |= selected;
                }
                question.addProperty("is_answered", answered ? "True" : "False");
            }
            JsonObject payload = new JsonObject();
            payload.addProperty("description", "Profile updated|Your profile is " + answeredWeightage(questions) + "% complete");
            payload.addProperty("superInitDetails", String.join("|", profileDetails(questions)));
            return Reply.su("Your profile has been updated", payload);
        });
        // The survey of a touch point (a receipt's survey panel, the dashboard's survey sheet):
        // the next question of the survey pending there, else none, and the app shows nothing.
        routes.on(Constants.BASE_PROFILING_QUESTIONS + "question", request -> StartChainPart.withSession(state, request, agent -> {
            JsonArray survey = agent.surveys.get(touchPoint(request.param("touchPoint")));
            return surveyReply(survey == null || survey.size() == 0 ? null : survey.get(0).getAsJsonObject());
        }));
        // An answer (or a skip) to a pending survey's question: kept as sent; the reply is the
        // question the app names next, and when there is none the survey is done.
        routes.on(Constants.BASE_PROFILING_QUESTIONS + "submitQuestion", request -> StartChainPart.withSession(state, request, agent -> {
            JsonObject body = request.body();
            String questionId = request.param("question");
            for (Map.Entry<Integer, JsonArray> pending : agent.surveys.entrySet()) {
                JsonArray survey = pending.getValue();
                JsonObject question = find(survey, "id", questionId);
                if (question == null || !question.get("survey_id").getAsString().equals(request.param("survey_id"))) {
                    continue;
                }
                JsonArray ids = body.has("answer_ids") ? body.getAsJsonArray("answer_ids") : new JsonArray();
                boolean skipped = ids.size() == 1 && ids.get(0).getAsInt() == 0 && question.get("is_mandatory").getAsInt() != 1;
                boolean chosen = ids.size() > 0;
                for (JsonElement id : ids) {
                    chosen &= find(question.getAsJsonArray("answers"), "id", id.getAsString()) != null;
                }
                if (!skipped && !chosen) {
                    return new Reply(400, surveyFailure("Please choose an answer"));
                }
                agent.surveyAnswers.add(body.deepCopy());
                JsonObject next = find(survey, "id", request.param("next_question"));
                if (next == null || next == question) {
                    agent.surveys.remove(pending.getKey());
                    return surveyReply(null);
                }
                // The question named next is asked first from now on; the one answered is done.
                JsonArray rest = new JsonArray();
                rest.add(next);
                for (JsonElement left : survey) {
                    if (left != next && left != question) {
                        rest.add(left);
                    }
                }
                agent.surveys.put(pending.getKey(), rest);
                return surveyReply(next);
            }
            return new Reply(400, surveyFailure("This survey is closed"));
        }));
        // The More tab: the agent's distributor, the voice receipts' settings, the code that
        // opens the agent's services on the web.
        routes.on(Constants.CORE_URL_OTP_TEMP + "agent/distributor/dtls", request -> StartChainPart.withSession(state, request, agent -> {
            Distributor distributor = distributorOf(agent);
            JsonObject payload = new JsonObject();
            payload.addProperty("distName", distributor.name);
            payload.addProperty("distNumber", distributor.mobile);
            payload.addProperty("distEmail", distributor.email);
            payload.addProperty("leadName", distributor.leadName);
            payload.addProperty("leadNumber", distributor.leadMobile);
            return Reply.su(payload);
        }));
        routes.on(Constants.QUADALIN_CORE_URL + "fetchVoiceFeature/v1", request -> StartChainPart.withSession(state, request, agent -> {
            JsonObject body = Reply.envelope("SU", "00", "Success");
            JsonArray details = new JsonArray();
            for (String service : new String[] {"AePS", "DMT", "Recharge", "BBPS", "mATM"}) {
                JsonObject detail = new JsonObject();
                detail.addProperty("service", service);
                detail.addProperty("flag", voiceFlagOf(agent, service));
                detail.addProperty("script", "Received rupees #AMOUNT# by " + service);
                details.add(detail);
            }
            body.add("details", details);
            JsonObject keyValues = new JsonObject();
            keyValues.addProperty("name", "en-IN-Standard-A");
            keyValues.addProperty("languageCode", "en-IN");
            keyValues.addProperty("pitch", "0");
            keyValues.addProperty("speakingRate", "1");
            body.add("keyValues", keyValues);
            return Reply.json(body);
        }));
        // A receipt's voice icon (or the voice settings) switches one service's voice receipt on or off.
        routes.on(Constants.QUADALIN_CORE_URL + "updateVoiceFeatureFlag/v1", request -> StartChainPart.withSession(state, request, agent -> {
            String service = request.param("serviceName");
            String flag = request.param("flag");
            if (service.isEmpty() || !(flag.equals("Y") || flag.equals("N"))) {
                return Reply.json(Reply.envelope("FL", "01", "Give a service and Y or N"));
            }
            voiceFlags.computeIfAbsent(agent.loginId, id -> new ConcurrentHashMap<>()).put(service, flag);
            return Reply.json(Reply.envelope("SU", "00", "Voice receipts for " + service + " switched " + (flag.equals("Y") ? "on" : "off")));
        }));
        routes.on(Constants.QUADALIN_CORE_URL + "get/voiceScript/v1", request -> StartChainPart.withSession(state, request, agent -> voiceSample(request.param("lang"))));
        routes.on(Constants.QUADALIN_CORE_URL + "get/callToken/v1", request -> StartChainPart.withSession(state, request, agent -> callToken(agent)));
        routes.on(Constants.CORE_URL_GENCODE + "ApplicationAuth/generatec/v1", request -> StartChainPart.withSession(state, request, agent -> {
            JsonObject body = new JsonObject();
            body.addProperty("responseCode", "00");
            body.addProperty("responseMessage", "Use this code on the web within 5 minutes");
            body.addProperty("code", String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000)));
            return Reply.json(body);
        }));
        // Changing the agent's mobile number or e-mail: an OTP to the present mobile first; for a
        // new mobile (with the agent's PAN) a second OTP to it, then the final update; for a new
        // e-mail a verification mail.
        String changes = Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/";
        routes.on(changes + "csp/details/update", request -> StartChainPart.withSession(state, request, agent -> {
            DetailsChange change = new DetailsChange(agent, request.param("actionType"), agent.mobile);
            String logId = state.randomText(12);
            detailsChanges.put(logId, change);
            JsonObject payload = change.sendOtp(state, logId);
            payload.addProperty("mno", agent.mobile);
            payload.addProperty("msgDesc", "Enter the PAN of your account to confirm it is you");
            return Reply.su("OTP sent", payload);
        }));
        routes.on(changes + "nu/senderKyc/otpValidate/v1", request -> StartChainPart.withSession(state, request, agent -> {
            DetailsChange change = detailsChanges.get(request.param("logId"));
            if (change == null || change.agent != agent) {
                return Reply.fl("03", "Please ask for a new OTP");
            }
            if (!state.checkReferencedOtp(request.param("ot"), change.sentTo, "DETAILS", request.param("otp"))) {
                return Reply.fl("04", "The OTP is not correct");
            }
            change.verified = change.sentTo;
            return Reply.su("OTP verified", new JsonObject());
        }));
        routes.on(changes + "nu/senderKyc/otpInit/v1", request -> StartChainPart.withSession(state, request, agent -> {
            DetailsChange change = detailsChanges.get(request.param("logId"));
            return change == null || change.agent != agent ? Reply.fl("03", "Please start again")
                    : Reply.su("OTP sent again", change.sendOtp(state, request.param("logId")));
        }));
        routes.on(changes + "csp/mobEmail/update", request -> StartChainPart.withSession(state, request, agent -> {
            DetailsChange change = detailsChanges.get(request.param("logId"));
            if (change == null || change.agent != agent || !agent.mobile.equals(change.verified)) {
                return Reply.fl("03", "Please verify your mobile number first");
            }
            if ("EMAIL".equals(change.action)) {
                String email = request.param("emailId");
                return Reply.su("We have sent a verification link to " + email + ". Open it to change your e-mail.", new JsonObject());
            }
            String mobile = request.param("newMobNo");
            if (!mobile.matches("[6-9]\\d{9}")) {
                return Reply.fl("05", "Please enter a valid mobile number");
            }
            if (!EkycPart.pan(agent).equalsIgnoreCase(request.param("panNo"))) {
                return Reply.fl("06", "The PAN does not match your account");
            }
            if (mobile.equals(agent.mobile)) {
                JsonObject payload = new JsonObject();
                payload.addProperty("msgDesc", "Please enter a number other than your present one");
                JsonObject body = Reply.envelope("FL", "MNV", "This mobile number is already registered");
                body.add("payload", payload);
                return Reply.json(body);
            }
            DetailsChange next = new DetailsChange(agent, "MOBILE", mobile);
            String logId = state.randomText(12);
            detailsChanges.put(logId, next);
            JsonObject payload = next.sendOtp(state, logId);
            payload.addProperty("udf1", logId);
            return Reply.su("OTP sent to " + mobile, payload);
        }));
        routes.on(changes + "details/final/update", request -> StartChainPart.withSession(state, request, agent -> {
            DetailsChange change = detailsChanges.get(request.param("logId"));
            if (change == null || change.agent != agent || !change.sentTo.equals(change.verified) || change.sentTo.equals(agent.mobile)) {
                return Reply.fl("03", "Please verify your new mobile number first");
            }
            detailsChanges.remove(request.param("logId"));
            agent.mobile = change.sentTo;
            return Reply.su("Your mobile number is changed to " + agent.mobile, new JsonObject());
        }));
    }

    /** A change of mobile number or e-mail under way: the mobile its OTP went to, and the one verified. */
    private static final class DetailsChange {
        final State.Agent agent;
        final String action;
        final String sentTo;
        String verified = "";

        DetailsChange(State.Agent agent, String action, String sentTo) {
            this.agent = agent;
            this.action = action;
            this.sentTo = sentTo;
        }

        /** Sends an OTP to the mobile and gives the OTP screen's fields. */
        JsonObject sendOtp(State state, String logId) {
            JsonObject payload = new JsonObject();
            payload.addProperty("otId", state.sendReferencedOtp(sentTo, "DETAILS"));
            payload.addProperty("logId", logId);
            payload.addProperty("waitTime", "120");
            payload.addProperty("waitDesc", "Enter the OTP sent to ******" + sentTo.substring(sentTo.length() - 4));
            payload.addProperty("autoRead", "N");
            return payload;
        }
    }

    private static final Map<String, DetailsChange> detailsChanges = new ConcurrentHashMap<>();

    /** The voice receipts each agent switched on ("Y") or off ("N"), by login id and service; a service not switched speaks. */
    private static final Map<String, Map<String, String>> voiceFlags = new ConcurrentHashMap<>();

    /** The languages voice receipts speak, each with the sample it plays. */
    public static final Map<String, String> VOICE_SAMPLES = Map.of("hi", "AePS से 500 रुपये प्राप्त हुए", "en", "Received rupees 500 by AePS");

    /**
     * The sample of the voice receipt in this language: the stand-in has no speech, so it speaks a
     * short tone for each word of the sample (a WAV, 8 kHz, 8 bits).
     */
    private static Reply voiceSample(String language) {
        String sample = VOICE_SAMPLES.get(language);
        JsonObject body = new JsonObject();
        body.addProperty("rs", sample == null ? "F" : "S");
        body.addProperty("rd", sample == null ? "Voice receipts do not speak this language yet" : sample);
        if (sample == null) {
            return Reply.json(body);
        }
        int rate = 8000;
        int word = rate * 35 / 100;
        byte[] wav = new byte[44 + sample.split(" ").length * word];
        java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(wav.length - 8)
                .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(wav.length - 44);
        for (int i = 44; i < wav.length; i++) {
            int t = (i - 44) % word;
            wav[i] = (byte) (t < rate / 4 ? 128 + 60 * Math.sin(2 * Math.PI * 440 * t / rate) : 128);
        }
        body.addProperty("script", java.util.Base64.getEncoder().encodeToString(wav));
        return Reply.json(body);
    }

    /** This agent's voice receipt flag for the service ("Y" until switched off). */
    public static String voiceFlagOf(State.Agent agent, String service) {
        return voiceFlags.getOrDefault(agent.loginId, Map.of()).getOrDefault(service, "Y");
    }

    /** The helpline tokens issued, by the agent's login id (the latest of each agent). */
    private static final Map<String, String> callTokens = new ConcurrentHashMap<>();
    /** The last helpline token number issued by the server last started. */
    private static final java.util.concurrent.atomic.AtomicInteger lastCallToken = new java.util.concurrent.atomic.AtomicInteger(1000);

    /** The helpline token last issued to this agent, or null. */
    public static String callTokenOf(State.Agent agent) {
        return callTokens.get(agent.loginId);
    }

    /**
     * Issues the agent a new helpline token (the contact screen's token card), valid for five
     * minutes, with the bottom sheet's words and the care number to call.
     */
    private static Reply callToken(State.Agent agent) {
        String token = String.valueOf(lastCallToken.incrementAndGet());
        callTokens.put(agent.loginId, token);
        JsonObject body = Reply.envelope("SU", "00", "Token generated");
        body.addProperty("token", token);
        body.addProperty("expiryTime", "300");
        JsonArray details = new JsonArray();
        String[][] words = {{"tokenNumber", token}, {"tokenNumberTxt", "Your token number"}, {"tokenExpireInText", "Expires in"},
                {"tokenExpired", "Your token has expired"}, {"tokenNote", "Give this token to the helpline executive when you call"},
                {"helplineNumber", StartChainPart.CARE_NUMBER}, {"tokenHelplineText", "Call helpline"}, {"tokenRegenerateText", "Get a new token"}};
        for (String[] word : words) {
            JsonObject detail = new JsonObject();
            detail.addProperty("key", word[0]);
            detail.addProperty("value", word[1]);
            details.add(detail);
        }
        body.add("details2", details);
        return Reply.json(body);
    }

    /**
     * Sends a login OTP to a distributor's employee's mobile number; an unknown number or an
     * employee the distributor has deactivated is refused.
     */
    private static Reply employeeOtp(State state, String mobile) {
        Employee employee = employeeByMobile(state, mobile);
        if (employee == null) {
            return aob("FL", "01", "This mobile number is not registered with a distributor", null);
        }
        if (!"ACTIVE".equals(employee.status)) {
            return aob("FL", "02", "Your distributor has deactivated your login", null);
        }
        String otpId = state.randomText(12);
        employeeOtps.put(otpId, employee);
        state.newOtp(employee.mobile);
        JsonObject payLoad = new JsonObject();
        payLoad.addProperty("otpid", otpId);
        payLoad.addProperty("authId", otpId);
        payLoad.addProperty("obdFlag", "N");
        payLoad.addProperty("autoRead", "N");
        payLoad.addProperty("waitTime", 120);
        return aob("SU", "00", "OTP sent to " + mobile, payLoad);
    }

    /**
     * Sends a sign-up OTP to the new agent's number ("SEND", or "RESEND" with the earlier ot); the
     * app sends it back salted with the seed and hash count given here.
     */
    private static Reply signUpOtp(State state, Request request) {
        String mobile = request.param("newUserMno");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fl("01", "Please enter a valid mobile number");
        }
        Lead earlier = leads.get(mobile);
        String ot = "RESEND".equals(request.param("reqType")) && earlier != null && earlier.ot.equals(request.param("ot"))
                ? earlier.ot : state.randomText(12);
        Lead lead = new Lead(mobile, state.randomText(10), ot, state.randomText(12),
                1 + java.util.concurrent.ThreadLocalRandom.current().nextInt(8));
        leads.put(mobile, lead);
        state.newOtp(mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("seed", lead.seed);
        payload.addProperty("hashCount", String.valueOf(lead.hashCount));
        payload.addProperty("waitTime", "120000");
        payload.addProperty("waitDesc", "You can ask for a new OTP in");
        payload.addProperty("otpAccType", "M");
        payload.addProperty("refId", lead.refId);
        payload.addProperty("flag", "HASH");
        payload.addProperty("ot", lead.ot);
        return Reply.su("OTP sent to " + mobile, payload);
    }

    /**
     * Checks the salted OTP of a sign-up; a verified number goes on to onboarding, or to its
     * application's status when one is filed.
     */
    private static Reply verifySignUp(State state, Request request) {
        Lead lead = leads.get(request.param("newUserMno"));
        if (lead == null || !lead.refId.equals(request.param("refId")) || !lead.ot.equals(request.param("ot"))) {
            return Reply.fl("02", "Please ask for a new OTP");
        }
        String otp = state.lastOtp(lead.mobile);
        if (otp == null || !State.masterHash(State.sha256(otp), lead.hashCount, lead.seed).equals(request.param("otp"))) {
            return Reply.fl("03", "The OTP is not correct");
        }
        lead.verified = true;
        Application application = applications.get(lead.mobile);
        JsonObject details = new JsonObject();
        details.addProperty("regInfoMsg", application == null ? "Your number is verified" : "Your application is in");
        JsonObject payload = new JsonObject();
        payload.addProperty("ot", lead.ot);
        payload.addProperty("stage", application == null ? "MOBILE_VERIFIED" : "FULL_ONBOARDING_COMPLETE");
        payload.addProperty("details", details.toString());
        payload.addProperty("netCoreId", "NC" + lead.mobile);
        return Reply.su(payload);
    }

    /**
     * The certificates an agent can download (settings, "more"): with requestFor "MARKETING" the
     * marketing kit, else the TDS certificates of the last quarters. Each names the service whose
     * redirect (utilredirect/v1) gives the document.
     */
    private static JsonObject certificates(String requestFor) {
        JsonArray list = new JsonArray();
        if ("MARKETING".equalsIgnoreCase(requestFor)) {
            list.add(certificate("Shop banner", "MARKETINGKIT", "BANNER"));
            list.add(certificate("Services poster", "MARKETINGKIT", "POSTER"));
        } else {
            list.add(certificate("TDS certificate Q3 FY 2025-26", "TDSCERT", "Q3FY2526"));
            list.add(certificate("TDS certificate Q2 FY 2025-26", "TDSCERT", "Q2FY2526"));
        }
        JsonObject payload = new JsonObject();
        payload.add("certificates", list);
        for (int i = 1; i <= 5; i++) {
            payload.addProperty("udf" + i, "");
        }
        return payload;
    }

    private static JsonObject certificate(String name, String service, String subService) {
        JsonObject certificate = new JsonObject();
        certificate.addProperty("cerName", name);
        certificate.addProperty("service", service);
        certificate.addProperty("subservice", subService);
        certificate.addProperty("serviceAction", "DOWNLOAD");
        return certificate;
    }

    private static JsonObject statusReply(Application application) {
        JsonArray stages = new JsonArray();
        stages.add(stage("Application submitted", "A", "N"));
        stages.add(stage("Documents verified", application.documentsVerified ? "A" : "P", "N"));
        stages.add(stage("Agent ID created", application.approved ? "A" : "P", application.approved ? "Y" : "N"));
        JsonObject payload = new JsonObject();
        payload.add("finalStatusListPojo", stages);
        payload.add("contactDetails", new JsonArray());
        payload.addProperty("udf1", application.name);
        payload.addProperty("stagFlag", application.approved ? "A" : "P");
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("payload", payload);
        return body;
    }

    private static JsonObject stage(String key, String flag, String loginFlag) {
        JsonObject stage = new JsonObject();
        stage.addProperty("key", key);
        stage.addProperty("flag", flag);
        stage.addProperty("loginFlag", loginFlag);
        stage.addProperty("dateTime", "A".equals(flag) ? "13 Dec 2026" : "");
        stage.addProperty("buttonAction", "");
        stage.addProperty("buttonText", "");
        stage.addProperty("remarks", "");
        stage.addProperty("udf1", "");
        return stage;
    }

    /** The agent's questions, made on first use. */
    public static JsonArray questionsOf(State.Agent agent) {
        return profiles.computeIfAbsent(agent.loginId, id -> newQuestions());
    }

    /** The profile's title: the questions screen's header and the profile card's title. */
    private static final String PROFILE_TITLE = "Tell us about your shop";

    /** The preferences the app stores the profile card's details under, in their order. */
    private static final String[] PROFILE_CARD_KEYS = {"DSDAGFWSDFBDGFSASDF", "FSRFR", "DFGRDFGSFVG", "FEGRRSFGEDG",
            "EFRGFDVB", "FHEUHFWEDHFFUHRUHH", "DSDAGFWSDFDGGFFBDGFSASDF", "FGFGFGFG", "SEETRET"};

    /**
     * The profile card's details as the app reads them (superInitDetails, in PROFILE_CARD_KEYS'
     * order): the dashboard card, the settings card and "About me" shown, the next unanswered
     * question and its id, the card's title, the answered weightage in percent, the number of
     * questions and how many are answered.
     */
    static String[] profileDetails(JsonArray questions) {
        JsonObject next = null;
        int answered = 0;
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            if ("true".equalsIgnoreCase(question.get("is_answered").getAsString())) {
                answered++;
            } else if (next == null) {
                next = question;
            }
        }
        if (next == null) {
            next = questions.get(0).getAsJsonObject();
        }
        return new String[] {"Y", "Y", "Y", next.get("q").getAsString(), next.get("question_id").getAsString(),
                PROFILE_TITLE, String.valueOf(answeredWeightage(questions)), String.valueOf(questions.size()),
                String.valueOf(answered)};
    }

    /** The agent's profile card for the home init, by the preference each detail is stored under. */
    public static Map<String, String> profileCard(State.Agent agent) {
        String[] details = profileDetails(questionsOf(agent));
        Map<String, String> card = new LinkedHashMap<>();
        for (int i = 0; i < PROFILE_CARD_KEYS.length; i++) {
            card.put(PROFILE_CARD_KEYS[i], details[i]);
        }
        return card;
    }

    public static int answeredWeightage(JsonArray questions) {
        int total = 0;
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            if ("true".equalsIgnoreCase(question.get("is_answered").getAsString())) {
                total += Integer.parseInt(question.get("weightage").getAsString());
            }
        }
        return total;
    }

    private static JsonObject profileReply(JsonArray questions) {
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("answeredWeightage", String.valueOf(answeredWeightage(questions)));
        body.addProperty("display_question_id", questions.get(0).getAsJsonObject().get("question_id").getAsString());
        body.addProperty("header_text", PROFILE_TITLE);
        body.add("questions", questions.deepCopy());
        return body;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static JsonArray newQuestions() {
        JsonArray questions = new JsonArray();
        Map<String, Boolean> visitors = new LinkedHashMap<>();
        visitors.put("Less than 20", false);
        visitors.put("20 to 50", false);
        visitors.put("More than 50", false);
        questions.add(question("101", "How many customers visit your shop in a day?", "30", "RB", visitors));
        Map<String, Boolean> services = new LinkedHashMap<>();
        services.put("Cash withdrawal", false);
        services.put("Money transfer", false);
        services.put("Bill payment", false);
        services.put("Other", true);
        questions.add(question("102", "Which services do you offer?", "40", "CB", services));
        Map<String, Boolean> business = new LinkedHashMap<>();
        business.put("Main business", true);
        questions.add(question("103", "What is the main business of your shop?", "30", "ET", business));
        return questions;
    }

    /** A question; each option maps to whether it shows a text field. */
    private static JsonObject question(String id, String text, String weightage, String fieldType, Map<String, Boolean> options) {
        JsonObject question = new JsonObject();
        question.addProperty("q", text);
        question.addProperty("weightage", weightage);
        question.addProperty("isEditable", "True");
        question.addProperty("question_id", id);
        question.addProperty("is_answered", "False");
        question.addProperty("fieldType", fieldType);
        question.addProperty("hasTextfield", options.containsValue(true) ? "True" : "False");
        JsonArray list = new JsonArray();
        int n = 1;
        for (Map.Entry<String, Boolean> entry : options.entrySet()) {
            JsonObject option = new JsonObject();
            option.addProperty("optionValue", entry.getKey());
            option.addProperty("id", id + n);
            option.addProperty("showtextField", entry.getValue() ? "True" : "False");
            option.addProperty("isSelected", "False");
            option.addProperty("textValue", "");
            option.addProperty("detailId", id + n);
            list.add(option);
            n++;
        }
        question.add("optionsList", list);
        return question;
    }

    /** The touch point's id of a survey request, or -1 when it has none. */
    private static int touchPoint(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A survey reply as the app reads it (ModelSMASurveyQuestion): this question, or none. */
    private static Reply surveyReply(JsonObject question) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", "Success");
        body.addProperty("timestamp", java.time.Instant.now().toString());
        JsonArray results = new JsonArray();
        if (question != null) {
            results.add(question.deepCopy());
        }
        body.add("results", results);
        return Reply.json(body);
    }

    private static JsonObject surveyFailure(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 400);
        body.addProperty("message", message);
        body.addProperty("timestamp", java.time.Instant.now().toString());
        return body;
    }

    /**
     * A survey as the app reads it, to put pending at a touch point (State.Agent.surveys): its
     * single-choice questions in order, each its text followed by its options, each option
     * leading to the next question; the last leads to none. Questions can be skipped or closed.
     */
    public static JsonArray survey(int surveyId, String heading, String[]... questions) {
        JsonArray survey = new JsonArray();
        for (int i = 0; i < questions.length; i++) {
            int id = surveyId * 10 + i + 1;
            int next = i + 1 < questions.length ? id + 1 : 0;
            JsonObject question = new JsonObject();
            question.addProperty("id", id);
            question.addProperty("survey_id", surveyId);
            question.addProperty("heading", heading);
            question.addProperty("question", questions[i][0]);
            question.addProperty("question_type", "Single Choice");
            question.addProperty("next_question", next);
            question.addProperty("is_mandatory", 0);
            question.addProperty("force_close", 1);
            question.addProperty("cooling_period", 7);
            question.addProperty("home_placement", 1);
            JsonArray answers = new JsonArray();
            for (int j = 1; j < questions[i].length; j++) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", id * 10 + j);
                answer.addProperty("answer", questions[i][j]);
                answer.addProperty("next_question", next);
                answers.add(answer);
            }
            question.add("answers", answers);
            survey.add(question);
        }
        return survey;
    }

    /**
     * A service redirect's payload (the redirect model's fields) that opens this page in the
     * app's web view, under this file name.
     */
    static JsonObject webRedirect(String url, String fileName) {
        JsonObject payload = new JsonObject();
        for (String key : new String[]{"dwdAction", "dwdFileCType", "headers", "methodName", "params",
                "redirectBreakMsg", "redirectMode", "redirectText", "redirectToken", "respContentType",
                "udf1", "udf2", "udf3", "udf4", "udf5"}) {
            payload.addProperty(key, "");
        }
        payload.addProperty("redirectAction", "WEBVIEW");
        payload.addProperty("redirectUrl", url);
        payload.addProperty("dwdFileName", fileName);
        return payload;
    }
}
