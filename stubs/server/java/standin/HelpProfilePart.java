// Stand-in server (see StandInServer): help and the agent's own profile: the contact screens'
// e-mail requests, feedback and premium helpline tokens, My Profile's shop details and working
// capital, the physical verification of a retailer by OTP, and the PIN code search of the loan
// form's KYC details.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * What the server keeps here, per agent: the feedback sent, the e-mail requests made before
 * login (by the number to call back), the shop details and geotag saved, the working capital
 * declared and the physical verifications done. The places of the PIN codes it knows are its own
 * master data.
 */
public class HelpProfilePart implements Part {

    /** The instance serving the current server (tests read what the flows left through it). */
    public static volatile HelpProfilePart current;

    /** The places of the PIN codes the server knows: PIN, city, taluka, district, state. */
    private static final String[][] PLACES = {
            {"302001", "Jaipur", "Jaipur", "Jaipur", "Rajasthan"},
            {"110001", "New Delhi", "Connaught Place", "New Delhi", "Delhi"},
            {"226001", "Lucknow", "Lucknow", "Lucknow", "Uttar Pradesh"},
    };
    /** The working capital an agent may declare, in rupees. */
    public static final BigDecimal CAPITAL_MIN = new BigDecimal("1000");
    public static final BigDecimal CAPITAL_MAX = new BigDecimal("500000");

    /** The feedback the agents sent, by login id. */
    public final Map<String, List<String>> feedback = new ConcurrentHashMap<>();
    /** The e-mail requests made from the login screen: the number to call back, the e-mail and remarks. */
    public final List<JsonObject> contactRequests = new CopyOnWriteArrayList<>();
    /** The shop details each agent saved, as the app sent them (with the logId the server gave). */
    public final Map<String, JsonObject> shops = new ConcurrentHashMap<>();
    /** The working capital each agent declared, with the answers to its questions. */
    public final Map<String, Map<String, String>> workingCapital = new ConcurrentHashMap<>();
    /** The physical verifications waiting for their OTP, by reference: the agent, the mobile number. */
    private final Map<String, String[]> verifications = new ConcurrentHashMap<>();
    /** The retailers' mobile numbers each agent verified in person. */
    public final Map<String, List<String>> verified = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong(5200);
    private State state;

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        // Contact us: the e-mail request before login, the feedback after it, and the premium
        // helpline token (its card's words come with the home init).
        routes.on(Constants.CONTACT_EMAIL_API, this::contactEmail)
                .on(Constants.FEEDBACK_URL, r -> StartChainPart.withSession(state, r, a -> feedback(a, r)))
                .on(Constants.QUADALIN_CORE_URL + "get/premiumToken/v1", r -> StartChainPart.withSession(state, r, this::premiumToken));
        state.homeFlag("premiumTokenFlowFeatureVisibility", "Y");
        state.homeFlag("premiumTokenFlowTitle", "Premium helpline");
        state.homeFlag("premiumTokenFlowDesc", "Get a premium token and an expert calls you back");
        state.homeFlag("premiumTokenFlowBtnTxt", "Get premium token");
        state.homeFlag("premiumTokenFlowDisclaimer", "A premium token is valid for 5 minutes");
        state.homeFlag("premiumTokenFlowFaq", "<b>How it works:</b> quote the token when our expert calls you.");
        // My Profile: the shop's PIN code lookup and its details and geotag, and the working capital.
        routes.on(Constants.CSP_CORE_URL + "PinCode/csp/v1", r -> StartChainPart.withSession(state, r, a -> shopPincode(r)))
                .on(Constants.CSP_CORE_URL + "csp/location/v1", r -> StartChainPart.withSession(state, r, a -> saveShop(a, r)))
                .on(Constants.WORKING_CAPITAL_BASE + "workingcapitalapis/initapi", r -> StartChainPart.withSession(state, r, this::capitalInit))
                .on(Constants.WORKING_CAPITAL_BASE + "workingcapitalapis/logWorkingCapitalDetails",
                        r -> StartChainPart.withSession(state, r, a -> declareCapital(a, r)));
        // The dashboard's "Verify agent": a retailer's mobile number, checked by the OTP sent to it.
        routes.on(Constants.QUADALIN_CORE_URL + "agentPhy/otpInit/v1", r -> StartChainPart.withSession(state, r, a -> verificationOtp(a, r)))
                .on(Constants.QUADALIN_CORE_URL + "agentPhy/otpValidate/v1", r -> StartChainPart.withSession(state, r, a -> verify(a, r)));
        // The loan form's KYC details: the state and city of a PIN code.
        routes.on(Constants.CORE_URL_OTP_TEMP + "ppi/kyc/doc/pincode/search/v1", this::kycPincode);
    }

    /** The {responseStatus, responseCode, responseDesc} envelope of these calls. */
    private static JsonObject envelope(String status, String code, String description) {
        return Reply.envelope(status, code, description);
    }

    private static String[] place(String pincode) {
        for (String[] place : PLACES) {
            if (place[0].equals(pincode.trim())) {
                return place;
            }
        }
        return null;
    }

    // ---- contact us ----

    /**
     * A request, from the login screen, to be written to and called back ("altMobileNo", its
     * "remarks", the "agentEmail" when the app knows none): a ten-digit number is needed.
     */
    private Reply contactEmail(Request request) {
        String mobile = request.param("altMobileNo");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Reply.json(envelope("FL", "01", "Please enter a valid mobile number"));
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", mobile);
        contact.addProperty("email", request.param("agentEmail"));
        contact.addProperty("remarks", request.param("remarks"));
        contactRequests.add(contact);
        String email = request.param("agentEmail");
        return Reply.json(envelope("SU", "00", "Thank you. Our team will call you on " + mobile
                + (email.isEmpty() ? "" : " and write to " + email) + "."));
    }

    /** The agent's feedback ("feedbackDesc"), kept with a reference. */
    private Reply feedback(State.Agent agent, Request request) {
        String text = request.param("feedbackDesc").trim();
        if (text.isEmpty()) {
            return Reply.json(envelope("F", "01", "Please write your feedback"));
        }
        feedback.computeIfAbsent(agent.loginId, k -> new CopyOnWriteArrayList<>()).add(text);
        return Reply.json(envelope("S", "00", "Thank you for your feedback. Its reference is FB" + ids.incrementAndGet() + "."));
    }

    /** A premium helpline token for the agent, valid for five minutes, with its bottom sheet's words. */
    private Reply premiumToken(State.Agent agent) {
        String token = "P" + ids.incrementAndGet();
        JsonObject body = envelope("SU", "00", "Token generated");
        body.addProperty("token", token);
        body.addProperty("expiryTime", "300");
        JsonArray details = new JsonArray();
        String[][] words = {{"tokenNumber", token}, {"tokenNumberTxt", "Your premium token number"}, {"tokenExpireInText", "Expires in"},
                {"tokenExpired", "Your token has expired"}, {"premiumTokenNote", "An expert calls you on " + agent.mobile + "; quote this token"},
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

    // ---- My Profile ----

    /** The city, taluka, district and state of the shop's PIN code ("pinCode"). */
    private Reply shopPincode(Request request) {
        String[] place = place(request.param("pinCode"));
        if (place == null) {
            return Reply.json(envelope("FL", "01", "Please enter a valid PIN code"));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("city", place[1]);
        payload.add("talukas", strings(place[2]));
        payload.add("districts", strings(place[3]));
        payload.add("states", strings(place[4]));
        JsonObject body = envelope("SU", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /**
     * The shop's name, address and place, with its geotag ("geoCode", empty when the agent is not
     * at the shop): saved for the agent, and handed back in "udf1" as the app keeps it
     * (flag L with a geotag, A without; state, city, district, PIN, taluka, name, address, logId).
     */
    private Reply saveShop(State.Agent agent, Request request) {
        String[] place = place(request.param("pinCode"));
        if (place == null || request.param("shopName").trim().isEmpty() || request.param("shopAddress").trim().isEmpty()) {
            return Reply.json(envelope("FL", "01", place == null ? "Please enter a valid PIN code" : "Please enter the shop's name and address"));
        }
        JsonObject saved = shops.get(agent.loginId);
        JsonObject shop = new JsonObject();
        for (String field : new String[]{"shopName", "shopAddress", "pinCode", "city", "taluka", "district", "state", "geoCode", "action"}) {
            shop.addProperty(field, request.param(field));
        }
        shop.addProperty("logId", saved == null ? "CSPL" + ids.incrementAndGet() : saved.get("logId").getAsString());
        shops.put(agent.loginId, shop);
        String flag = request.param("geoCode").isEmpty() ? "A" : "L";
        JsonObject payload = new JsonObject();
        payload.addProperty("udf1", String.join("|", flag, place[4], request.param("city"), place[3], place[0], request.param("taluka"),
                request.param("shopName"), request.param("shopAddress"), shop.get("logId").getAsString()));
        JsonObject body = envelope("SU", "00", "A".equals(flag) ? "Your shop details are saved. Mark your shop's location when you are there."
                : "Your shop's details and location are saved.");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The working capital screen: its limits, its questions and the amount the agent declared last. */
    private Reply capitalInit(State.Agent agent) {
        Map<String, String> declared = workingCapital.get(agent.loginId);
        JsonArray questions = new JsonArray();
        questions.add(question("Where do you keep your working capital?", "capitalSource", "Please tell where you keep it",
                strings("Cash at the shop", "Bank account", "Other"), declared));
        questions.add(question("How much cash do you pay out in a day?", "dailyPayout", "", new JsonArray(), declared));
        JsonObject model = new JsonObject();
        model.addProperty("consentText", "I, {{smaName}}, declare that the amount above is my working capital.");
        model.addProperty("infoText", "Your working capital is the money you keep to serve your customers.");
        model.add("questions", questions);
        model.addProperty("workingCapitalAmt", declared == null ? "" : declared.get("workingCapitalAmount"));
        model.addProperty("queHeading", "A little about your business");
        model.addProperty("acceptConsent", "Please accept the declaration");
        model.addProperty("workingCapitalErrMsg", "Please enter your working capital");
        model.addProperty("workingCapAmount", "Rs. <>");
        model.addProperty("workingCapitalMinValue", CAPITAL_MIN.toPlainString());
        model.addProperty("workingCapitalMaxValue", CAPITAL_MAX.toPlainString());
        model.addProperty("workingCapitalValidationMsg", "Please enter an amount from Rs. <min> to Rs. <max>");
        JsonObject body = new JsonObject();
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Success");
        body.add("initContentModel", model);
        return Reply.json(body);
    }

    private static JsonObject question(String text, String key, String error, JsonArray options, Map<String, String> declared) {
        JsonObject question = new JsonObject();
        question.addProperty("question", text);
        question.addProperty("questionType", options.size() == 0 ? "TEXT" : "DROPDOWN");
        question.addProperty("providedAns", declared == null ? null : declared.get(key));
        question.addProperty("isOtherSelect", false);
        question.addProperty("requestKey", key);
        question.addProperty("errMsg", error);
        question.addProperty("mandatory", error.isEmpty() ? "N" : "Y");
        question.addProperty("feasibility", "Y");
        question.add("options", options);
        return question;
    }

    /** The working capital the agent declares ("workingCapitalAmount"), with the answers, within the limits. */
    private Reply declareCapital(State.Agent agent, Request request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("workingCapitalAmount").trim());
        } catch (NumberFormatException e) {
            amount = null;
        }
        JsonObject body = new JsonObject();
        if (amount == null || amount.compareTo(CAPITAL_MIN) < 0 || amount.compareTo(CAPITAL_MAX) > 0) {
            body.addProperty("rs", "F");
            body.addProperty("rc", "01");
            body.addProperty("rd", "Please enter an amount from Rs. " + CAPITAL_MIN + " to Rs. " + CAPITAL_MAX);
            return Reply.json(body);
        }
        Map<String, String> declared = new ConcurrentHashMap<>();
        request.body().entrySet().forEach(e -> declared.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        workingCapital.put(agent.loginId, declared);
        body.addProperty("rs", "S");
        body.addProperty("rc", "00");
        body.addProperty("rd", "Your working capital is updated");
        return Reply.json(body);
    }

    // ---- physical verification ----

    /**
     * Sends the OTP of a physical verification to a retailer's mobile number ("mobileNo"; a
     * "RESEND" sends a new one): only the agent's own retailers can be verified.
     */
    private Reply verificationOtp(State.Agent agent, Request request) {
        String mobile = request.param("mobileNo");
        boolean retailer = WalletMoneyPart.current.settlements(agent).stream().anyMatch(s -> s.smaMobile.equals(mobile));
        if (!retailer) {
            return Reply.json(envelope("FL", "01", "The number " + mobile + " is not of one of your retailers"));
        }
        if ("RESEND".equalsIgnoreCase(request.param("requestType"))) {
            verifications.remove(request.param("ot"));
        }
        String reference = state.randomText(10);
        verifications.put(reference, new String[]{agent.loginId, mobile, state.newOtp(mobile)});
        JsonObject payload = new JsonObject();
        payload.addProperty("ot", reference);
        payload.addProperty("waitTime", "30000");
        payload.addProperty("waitDesc", "We have sent an OTP to " + mobile);
        JsonObject body = envelope("SU", "00", "OTP sent to " + mobile);
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** The retailer's OTP ("otp", under the reference "ot"): the retailer is verified in person. */
    private Reply verify(State.Agent agent, Request request) {
        String mobile = request.param("mobileNo");
        String[] sent = verifications.get(request.param("ot"));
        if (sent == null || !sent[0].equals(agent.loginId) || !sent[1].equals(mobile)) {
            return Reply.json(envelope("FL", "02", "Please ask for a new OTP"));
        }
        if (!sent[2].equals(request.param("otp"))) {
            return Reply.json(envelope("FL", "IOTPW2", "The OTP is not correct"));
        }
        verifications.remove(request.param("ot"));
        verified.computeIfAbsent(agent.loginId, k -> new CopyOnWriteArrayList<>()).add(mobile);
        JsonObject body = envelope("SU", "00", "The retailer's mobile number is verified");
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    // ---- loan form ----

    /** The state and city of a PIN code ("pincode") of the KYC details. */
    private Reply kycPincode(Request request) {
        String[] place = place(request.param("pincode"));
        if (place == null) {
            return Reply.json(envelope("FL", "01", "Please enter a valid PIN code"));
        }
        JsonObject found = new JsonObject();
        found.addProperty("city", place[1]);
        found.addProperty("state", place[4]);
        JsonArray payload = new JsonArray();
        payload.add(found);
        JsonObject body = envelope("SU", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }
}
