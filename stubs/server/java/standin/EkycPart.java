// Stand-in server (see StandInServer): the agent's and the customer's eKYC: the
// agent's RBL eKYC (home, the bank's onboarding page, the biometric KYC data and its check), the
// Yes Bank eKYC (home, details, OTP, wadh, biometric KYC) and the eKYC SDK's own service
// (session, product settings, Aadhaar OTP initiate and validate).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import spice.mudra.utils.Constants;

/**
 * RBL agent eKYC: the home hands out the agent's RBL id, texts and capture settings; the
 * redirection opens an eKYC request (its unique reference) for the bank's onboarding page; the
 * biometric KYC data (a captured PID block for that reference) returns the agent's Aadhaar
 * details; the check of those details completes the eKYC, or, for an agent whom the bank asks
 * for consent by OTP, opens the bank's consent page, whose Status completes it once consented.
 * The RBL calls carry the session token in the "shieldkey" header.
 *
 * <p>Yes Bank agent eKYC: the home lists the eKYC module and the settings of its three steps; the
 * agent's details open a request and send an OTP to the mobile given, the OTP gives the request's
 * kyc token and its wadh, and the agent's Aadhaar number with a captured PID block completes it.
 *
 * <p>The eKYC SDK: the session lists the products, the product settings hand each session its
 * key (encK) that the SDK encrypts the Aadhaar number and the PID block with; the OTP initiate
 * takes the encrypted number and "sends" an OTP (kept in the state under the Aadhaar number); the
 * validation takes the PID block for that transaction. The PID block's session key is encrypted
 * for the Aadhaar authority; this stand-in plays the authority with the private key of the
 * stand-in certificate that the app ships ({@link #AUTHORITY_KEY}, src/main/assets/uidai_auth_encrypt.cer),
 * reads the OTP inside the block and authenticates only the OTP that it sent for that transaction.
 * Its failures come back as HTTP 400 with errorCode and errorMsg, as the SDK reads them.
 */
public class EkycPart implements Part {

    /** An agent's RBL eKYC request, by unique reference. */
    public static final class RblEkyc {
        public final String agent;
        public boolean captured;
        /** The agent entered the consent OTP on the bank's page (the bank's own record). */
        public boolean consented;
        public boolean completed;

        RblEkyc(String agent) {
            this.agent = agent;
        }
    }

    /** An SDK OTP authentication, by transaction id. */
    public static final class SdkAuth {
        public final String token;
        public final String aadhaar;
        /** The OTP sent for this transaction, and when. */
        final String otp;
        final long sentAt = System.currentTimeMillis();
        public boolean authenticated;

        SdkAuth(String token, String aadhaar, String otp) {
            this.token = token;
            this.aadhaar = aadhaar;
            this.otp = otp;
        }
    }

    /**
     * The private key of the stand-in authority certificate (PKCS#8, PEM), made once with openssl
     * beside the certificate the app ships as src/main/assets/uidai_auth_encrypt.cer.
     */
    static final Path AUTHORITY_KEY = Paths.get("stubs", "server", "uidai_auth_encrypt.key");

    /** An agent's Yes Bank eKYC, by the kyc token handed out once its OTP is checked. */
    public static final class YblEkyc {
        public final String agent;
        final String wadh;
        public boolean completed;

        YblEkyc(String agent, String wadh) {
            this.agent = agent;
            this.wadh = wadh;
        }
    }

    public static final Map<String, RblEkyc> rblRequests = new ConcurrentHashMap<>();
    /** Agents (login ids) whom the bank asks to give their consent by OTP on its own page. */
    public static final java.util.Set<String> rblConsentByOtp = ConcurrentHashMap.newKeySet();
    /** The fingerprint devices the bank offers for the RBL eKYC ("name#type#value", "|" between). */
    public static String rblBioDevices;
    public static final Map<String, YblEkyc> yblRequests = new ConcurrentHashMap<>();
    /** Yes Bank eKYC requests waiting for their OTP: the otp token to the agent, mobile and OTP sent. */
    private static final Map<String, String[]> yblOtps = new ConcurrentHashMap<>();
    public static final Map<String, SdkAuth> sdkAuths = new ConcurrentHashMap<>();
    private static final Map<String, String> sdkKeys = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        rblRequests.clear();
        rblConsentByOtp.clear();
        rblBioDevices = "Mantra#MANTRA#1|Morpho#MORPHO#2";
        yblRequests.clear();
        yblOtps.clear();
        sdkAuths.clear();
        sdkKeys.clear();
        State state = routes.state();
        String rbl = Constants.RBL_EKYC_CORE_URL;
        routes.on(rbl + "dmt/bc/home/init/v1", r -> withShieldKey(state, r, agent -> rblHome(agent)))
                .on(rbl + "dmt/bc/agentkyc/redirection/v1", r -> withShieldKey(state, r, agent -> rblRedirection(state, agent, r)))
                .on(rbl + "dmt/bc/ekyc/boiData/v1", r -> withShieldKey(state, r, agent -> rblBiometric(agent, r)))
                .on(rbl + "dmt/bc/ekyc/ekycComDtls/v1", r -> withShieldKey(state, r, agent -> rblVerify(agent, r)))
                .on(rbl + "dmt/bc/ekyc/agentConsentStatus/v1", r -> withShieldKey(state, r, agent -> rblConsentStatus(agent, r)));
        String ybl = Constants.YBL_EKYC_CORE_URL;
        routes.on(ybl + "agent/homeInit/v1", r -> StartChainPart.withSession(state, r, this::yblHome))
                .on(ybl + "agent/create/request/v1", r -> StartChainPart.withSession(state, r, agent -> yblCreate(state, agent, r)))
                .on(ybl + "agent/otp/validate/v1", r -> StartChainPart.withSession(state, r, agent -> yblOtp(state, agent, r)))
                .on(ybl + "fetch/agent/wadh/v1", r -> StartChainPart.withSession(state, r, agent -> yblWadh(agent, r)))
                .on(ybl + "agent/boiKyc/v1", r -> StartChainPart.withSession(state, r, agent -> yblBiometric(agent, r)));
        for (String sdk : new String[]{spice.mudra.ekycsdk.utils.Constants.UAT_BASE_URL, spice.mudra.ekycsdk.utils.Constants.PROD_BASE_URL}) {
            routes.on(sdk + "init/session", r -> StartChainPart.withSession(state, r, agent -> sdkSession()))
                    .on(sdk + "init/product", r -> StartChainPart.withSession(state, r, agent -> sdkProduct(state, r)))
                    .on(sdk + "transaction/init/auth/otp/initiate", r -> StartChainPart.withSession(state, r, agent -> sdkOtpInitiate(state, r)))
                    .on(sdk + "transaction/init/auth/otp/val", r -> StartChainPart.withSession(state, r, agent -> sdkOtpValidate(r)));
        }
    }

    private static Reply withShieldKey(State state, Request request, java.util.function.Function<State.Agent, Reply> handler) {
        String key = request.header("shieldkey");
        Request session = new Request(request.method, request.path, null, Map.of("token", List.of(key == null ? "" : key)), "");
        return StartChainPart.withSession(state, session, handler);
    }

    private static String rblId(State.Agent agent) {
        return "RBL" + agent.bcAgentId;
    }

    private Reply rblHome(State.Agent agent) {
        JsonArray details = new JsonArray();
        detail(details, "RBL_EKYC_BC_AGENT_ID", rblId(agent));
        detail(details, "RBL_EKYC_TITLE", "Complete your eKYC with RBL Bank");
        detail(details, "RBL_EKYC_DESC", "Verify your Aadhaar with your fingerprint to keep serving customers.");
        detail(details, "RBL_EKYC_AADHAAR_CONSENT", "I agree to share my Aadhaar details with the bank for my eKYC.");
        detail(details, "rbl_bio_devices", rblBioDevices);
        JsonObject devices = new JsonObject();
        for (String vendor : new String[]{"secugen", "tatvik", "mantra", "startek", "aratek", "morpho", "next", "evolute"}) {
            devices.add(vendor + "CwObject", captureSettings());
        }
        devices.add("precisionCdObject", captureSettings());
        JsonObject payload = new JsonObject();
        payload.add("ekycDtls", details);
        payload.add("boiDevices", devices);
        return Reply.su(payload);
    }

    private static void detail(JsonArray details, String key, String value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.addProperty("value", value);
        details.add(entry);
    }

    /** The AEPS capture settings, with no WADH. */
    private static JsonObject captureSettings() {
        JsonObject settings = AepsPart.captureSettings();
        settings.addProperty("wadh", "");
        return settings;
    }

    private Reply rblRedirection(State state, State.Agent agent, Request request) {
        if (!rblId(agent).equals(request.param("rblBcAgentId"))) {
            return Reply.fl("02", "Your RBL agent details were not found. Please try again.");
        }
        String reference = "RBLK" + state.randomText(10).toUpperCase();
        rblRequests.put(reference, new RblEkyc(agent.loginId));
        JsonObject payload = new JsonObject();
        payload.addProperty("url", Constants.RBL_EKYC_CORE_URL + "onboarding?uniqueRefNo=" + reference);
        payload.addProperty("mobileNo", agent.mobile);
        payload.addProperty("uniqueRefNo", reference);
        return Reply.su(payload);
    }

    private Reply rblBiometric(State.Agent agent, Request request) {
        RblEkyc ekyc = rblRequests.get(request.param("uniqueRefNo"));
        if (ekyc == null || !ekyc.agent.equals(agent.loginId) || !rblId(agent).equals(request.param("rblBcAgentId"))) {
            return Reply.fl("03", "Your eKYC request was not found. Please start again.");
        }
        if (request.param("consent").isEmpty()) {
            return Reply.fl("04", "Please accept the Aadhaar consent.");
        }
        if (request.param("pid").isEmpty() || request.param("skey").isEmpty() || request.param("hmac").isEmpty()) {
            return Reply.fl("05", "Fingerprint capture failed. Please try again.");
        }
        ekyc.captured = true;
        JsonObject payload = new JsonObject();
        payload.addProperty("name", agent.name);
        payload.addProperty("careOf", "");
        payload.addProperty("gender", "M");
        payload.addProperty("dob", "01-01-1985");
        payload.addProperty("cpUniqueRefNo", request.param("uniqueRefNo"));
        payload.addProperty("address", "12 Market Road");
        payload.addProperty("city", "Jaipur");
        payload.addProperty("state", "Rajasthan");
        payload.addProperty("pin", "302001");
        payload.addProperty("country", "India");
        payload.addProperty("photo", "");
        return Reply.su(payload);
    }

    private Reply rblVerify(State.Agent agent, Request request) {
        String reference = request.param("uniqueRefNo");
        RblEkyc ekyc = rblRequests.get(reference);
        if (ekyc == null || !ekyc.agent.equals(agent.loginId) || !ekyc.captured) {
            return Reply.fl("06", "Your Aadhaar details were not found. Please capture your fingerprint again.");
        }
        JsonObject payload = new JsonObject();
        JsonObject body = Reply.envelope("SU", "00", "Success");
        if (rblConsentByOtp.contains(agent.loginId) && !ekyc.consented) {
            // The bank's consent page, where the agent enters the OTP sent to the agent's mobile.
            body.addProperty("otpPageFlag", "Y");
            body.addProperty("otpUrl", Constants.RBL_EKYC_CORE_URL + "consent?uniqueRefNo=" + reference);
            body.add("payload", payload);
            return Reply.json(body);
        }
        ekyc.completed = true;
        payload.addProperty("onBoardingFalg", "Y");
        payload.addProperty("onBoardingMsg", rblDoneMessage(reference));
        body.addProperty("otpPageFlag", "N");
        body.add("payload", payload);
        return Reply.json(body);
    }

    private static String rblDoneMessage(String reference) {
        return "eKYC completed|Your RBL Bank eKYC is complete. Reference " + reference;
    }

    /** The consent page's Status: completes the eKYC once the agent gave the consent on that page. */
    private Reply rblConsentStatus(State.Agent agent, Request request) {
        String reference = request.param("uniqueRefNo");
        RblEkyc ekyc = rblRequests.get(reference);
        if (ekyc == null || !ekyc.agent.equals(agent.loginId) || !ekyc.captured) {
            return Reply.fl("03", "Your eKYC request was not found. Please start again.");
        }
        if (!ekyc.consented) {
            return Reply.fl("07", "Your consent is pending. Please enter the OTP sent to your mobile.");
        }
        ekyc.completed = true;
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("udf1", rblDoneMessage(reference));
        return Reply.json(body);
    }

    /**
     * The Yes Bank eKYC home (EkycHomeInitResponse): its message, the agent's details, the eKYC
     * module (open, or done once the agent's eKYC is complete), the settings fields the steps read
     * (genders, the capture time, the Aadhaar/VID choice, the devices) and each device's capture
     * settings.
     */
    private Reply yblHome(State.Agent agent) {
        JsonObject module = new JsonObject();
        module.addProperty("moduleCode", "AADHAAR_EKYC");
        module.addProperty("moduleName", "Aadhaar eKYC");
        module.addProperty("moduleSubTitle", "Verify your Aadhaar with your fingerprint");
        boolean done = yblRequests.values().stream().anyMatch(e -> e.completed && e.agent.equals(agent.loginId));
        module.addProperty("moduleMessage", done ? "Your Aadhaar eKYC is complete" : "Your Aadhaar eKYC is pending");
        module.addProperty("moduleStatus", done ? "C" : "P");
        module.addProperty("moduleAccessibility", "Y");
        module.addProperty("moduleImage", "");
        JsonArray modules = new JsonArray();
        modules.add(module);
        JsonObject details = new JsonObject();
        details.addProperty("agentPan", pan(agent));
        details.addProperty("yblAgentId", "YB" + agent.loginId);
        details.addProperty("agentName", agent.name);
        details.addProperty("agentMobile", agent.mobile);
        details.addProperty("dob", "01-01-1985");
        details.addProperty("gender", "M");
        details.addProperty("shopName", agent.name + " Kirana Store");
        JsonObject body = new JsonObject();
        body.addProperty("displayMessage", "Complete your eKYC with Yes Bank to keep serving customers");
        body.addProperty("ekycOf", "eKYC of ***");
        body.add("dashboardDtls", modules);
        body.addProperty("screen1Note", "Check your details, ***. An OTP goes to your mobile.");
        body.addProperty("screen3AadharNote", "Enter your Aadhaar number and place your finger on the device");
        JsonArray fields = new JsonArray();
        yblField(fields, "gender", "Male#M|Female#F");
        yblField(fields, "detailsEditable", "N");
        yblField(fields, "bioExpiryTime", "300");
        yblField(fields, "bioSelectDeviceText", "Select your biometric device");
        yblField(fields, "aadhaarConsent", "I agree to share my Aadhaar details with Yes Bank for my eKYC.");
        yblField(fields, "bioSelectionOptions", "1#Aadhaar|2#VID");
        yblField(fields, "BIO_DEVICES", "Mantra#MANTRA#1|Morpho#MORPHO#2");
        body.add("fields", fields);
        JsonObject devices = new JsonObject();
        for (String vendor : new String[]{"secugen", "tatvik", "mantra", "startek", "aratek", "morpho", "next", "evolute"}) {
            devices.add(vendor + "CwObject", captureSettings());
        }
        devices.add("precisionCdObject", captureSettings());
        JsonObject bio = new JsonObject();
        bio.add("boiDevices", devices);
        body.add("staticBioObject", bio);
        body.add("agentDetails", details);
        return Reply.json(body);
    }

    private static void yblField(JsonArray fields, String key, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("key", key);
        field.addProperty("KeyVal", value);
        fields.add(field);
    }

    /** The agent's PAN as the bank holds it. */
    public static String pan(State.Agent agent) {
        String digits = agent.loginId.replaceAll("\\D", "");
        return "ABCPK" + (digits + "0000").substring(0, 4) + "F";
    }

    /**
     * Step 1: the agent's details (name, date of birth, mobile, PAN, shop) open an eKYC request;
     * an OTP goes to the mobile given and the otp token to check it with comes back. The PAN must
     * be the agent's.
     */
    private Reply yblCreate(State state, State.Agent agent, Request request) {
        String mobile = request.param("agentMobile");
        if (!mobile.matches("[6-9]\\d{9}")) {
            return sdkError("Y-01", "Please enter a valid mobile number");
        }
        if (!pan(agent).equalsIgnoreCase(request.param("agentPan"))) {
            return sdkError("Y-02", "The PAN does not match your account");
        }
        if (request.param("agentName").isEmpty() || request.param("dob").isEmpty() || request.param("shopName").isEmpty()) {
            return sdkError("Y-03", "Please fill in all your details");
        }
        String otpToken = "YOT" + state.randomText(12);
        yblOtps.put(otpToken, new String[]{agent.loginId, mobile, state.newOtp(mobile)});
        JsonObject body = new JsonObject();
        body.addProperty("otpToken", otpToken);
        body.addProperty("displayMessage", "OTP sent to " + mobile);
        body.addProperty("requestId", "YBLK" + state.randomText(10).toUpperCase());
        return Reply.json(body);
    }

    /** Step 2: the OTP sent for that otp token; the kyc token of the request comes back. */
    private Reply yblOtp(State state, State.Agent agent, Request request) {
        String[] sent = yblOtps.get(request.param("otpToken"));
        if (sent == null || !sent[0].equals(agent.loginId) || !sent[1].equals(request.param("agentMobile"))) {
            return sdkError("Y-04", "Your eKYC request was not found. Please start again.");
        }
        if (!sent[2].equals(request.param("otp"))) {
            return sdkError("Y-05", "Invalid OTP");
        }
        yblOtps.remove(request.param("otpToken"));
        String kycToken = "YKT" + state.randomText(16);
        yblRequests.put(kycToken, new YblEkyc(agent.loginId, state.randomText(24)));
        JsonObject body = new JsonObject();
        body.addProperty("kycToken", kycToken);
        body.addProperty("displayMessage", "OTP verified");
        body.addProperty("requestId", kycToken);
        return Reply.json(body);
    }

    /** The wadh (the authority's hash for an eKYC capture) of the request. */
    private Reply yblWadh(State.Agent agent, Request request) {
        YblEkyc ekyc = yblRequests.get(request.param("kycToken"));
        if (ekyc == null || !ekyc.agent.equals(agent.loginId)) {
            return sdkError("Y-04", "Your eKYC request was not found. Please start again.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("wadh", ekyc.wadh);
        body.addProperty("displayMessage", "");
        body.addProperty("requestId", request.param("kycToken"));
        return Reply.json(body);
    }

    /**
     * Step 3: the agent's Aadhaar number (Verhoeff-checked), consent and captured PID block for the
     * request and its wadh complete the eKYC.
     */
    private Reply yblBiometric(State.Agent agent, Request request) {
        YblEkyc ekyc = yblRequests.get(request.param("kycToken"));
        if (ekyc == null || !ekyc.agent.equals(agent.loginId) || !ekyc.wadh.equals(request.param("wadh"))) {
            return sdkError("Y-04", "Your eKYC request was not found. Please start again.");
        }
        String aadhaar = request.param("aadhaarNumber");
        if (!AepsPart.verhoeff(aadhaar)) {
            return sdkError("Y-06", "Invalid Aadhaar number");
        }
        if (!"Y".equals(request.param("consent"))) {
            return sdkError("Y-07", "Please accept the Aadhaar consent");
        }
        String pid = request.param("deviceDataXml");
        if (!pid.contains("errCode=\"0\"") || !pid.contains("<Data")) {
            return sdkError("Y-08", "Fingerprint capture failed. Please try again.");
        }
        ekyc.completed = true;
        JsonObject body = new JsonObject();
        body.addProperty("uidName", agent.name);
        body.addProperty("displayMessage", "Your Yes Bank eKYC is complete, " + agent.name);
        body.addProperty("requestId", request.param("kycToken"));
        body.addProperty("address", "12 Market Road, Jaipur, Rajasthan 302001");
        body.addProperty("gender", "M");
        body.addProperty("dob", "01-01-1985");
        body.addProperty("uidToken", "UT" + aadhaar.substring(8));
        body.addProperty("emailId", agent.email);
        return Reply.json(body);
    }

    private Reply sdkSession() {
        JsonObject body = new JsonObject();
        JsonArray products = new JsonArray();
        products.add("AUTHOTP");
        products.add("AUTHBIO");
        body.add("products", products);
        return Reply.json(body);
    }

    private Reply sdkProduct(State state, Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("fusFing", "N");
        body.addProperty("consentVer", "1");
        body.addProperty("rdDevVer", "1");
        JsonArray devices = new JsonArray();
        devices.add("MANTRA");
        body.add("deviceType", devices);
        body.addProperty("encK", sdkKeys.computeIfAbsent(request.token(), t -> state.randomText(16)));
        body.addProperty("callAll", "N");
        body.addProperty("screenResp", "N");
        body.addProperty("otp", "Y");
        JsonArray types = new JsonArray();
        types.add("UID");
        types.add("VID");
        body.add("utypes", types);
        return Reply.json(body);
    }

    private Reply sdkOtpInitiate(State state, Request request) {
        String key = sdkKeys.get(request.token());
        String aadhaar = key == null ? null : decrypt(request.param("uid"), key);
        if (aadhaar == null || !AepsPart.verhoeff(aadhaar)) {
            return sdkError("K-100", "Invalid Aadhaar number");
        }
        if (!"Y".equals(request.param("consentCheck"))) {
            return sdkError("K-101", "Please accept the Aadhaar consent");
        }
        String txnId = "TXN" + state.randomText(12).toUpperCase();
        sdkAuths.put(txnId, new SdkAuth(request.token(), aadhaar, state.newOtp(aadhaar)));
        JsonObject body = new JsonObject();
        body.addProperty("status", "S");
        body.addProperty("txnId", txnId);
        body.addProperty("otpMessage", "OTP sent to the mobile number linked with Aadhaar XXXXXXXX" + aadhaar.substring(8));
        return Reply.json(body);
    }

    private Reply sdkOtpValidate(Request request) {
        SdkAuth auth = sdkAuths.get(request.param("txnId"));
        String key = sdkKeys.get(request.token());
        if (auth == null || !auth.token.equals(request.token())) {
            return sdkError("K-102", "Transaction not found. Please send the OTP again.");
        }
        String pid = key == null ? null : decrypt(request.param("rdData"), key);
        String otp = pid == null ? null : pidOtp(pid, auth.sentAt);
        if (otp == null) {
            return sdkError("K-103", "Invalid OTP data");
        }
        if (!otp.equals(auth.otp)) {
            return sdkError("K-104", "Invalid OTP value");
        }
        auth.authenticated = true;
        JsonObject body = new JsonObject();
        body.addProperty("status", "S");
        body.addProperty("txnId", request.param("txnId"));
        body.addProperty("message", "Aadhaar XXXXXXXX" + auth.aadhaar.substring(8) + " authenticated successfully");
        return Reply.json(body);
    }

    private static Reply sdkError(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "F");
        body.addProperty("errorCode", code);
        body.addProperty("errorMsg", message);
        return new Reply(400, body);
    }

    /**
     * The OTP in this PidData (see the SDK's Crypto and PidOtpCreator): the session key (Skey)
     * decrypted with the authority's private key (RSA/ECB/PKCS1), the PID block (Data) and its
     * Hmac decrypted with it by AES/GCM, whose IV and AAD are the last 12 and 16 bytes of the
     * block's own timestamp (yyyy-MM-dd'T'HH:mm:ss). The timestamp travels only inside the block,
     * so each second from the OTP's sending to now is tried: a block made outside that time is
     * refused as the authority refuses a stale one. The Hmac must be the block's SHA-256. Null
     * when any part does not decrypt or match.
     */
    static String pidOtp(String pidData, long since) {
        try {
            Element root = parse(pidData);
            byte[] skey = Base64.getDecoder().decode(text(root, "Skey"));
            byte[] block = Base64.getDecoder().decode(text(root, "Data"));
            byte[] hmac = Base64.getDecoder().decode(text(root, "Hmac"));
            String pem = new String(Files.readAllBytes(AUTHORITY_KEY), StandardCharsets.US_ASCII)
                    .replaceAll("(?s).*-----BEGIN PRIVATE KEY-----|-----END PRIVATE KEY-----.*", "").replaceAll("\\s", "");
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, key);
            SecretKeySpec sessionKey = new SecretKeySpec(rsa.doFinal(skey), "AES");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            for (long time = since - 1000; time <= System.currentTimeMillis() + 1000; time += 1000) {
                byte[] ts = format.format(new Date(time)).getBytes(StandardCharsets.UTF_8);
                byte[] pid = gcm(sessionKey, ts, block);
                if (pid != null) {
                    if (!Arrays.equals(gcm(sessionKey, ts, hmac), MessageDigest.getInstance("SHA-256").digest(pid))) {
                        return null;
                    }
                    NodeList pv = parse(new String(pid, StandardCharsets.UTF_8)).getElementsByTagName("Pv");
                    return pv.getLength() == 0 ? null : ((Element) pv.item(0)).getAttribute("otp");
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Element parse(String xml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        return document.getDocumentElement();
    }

    private static String text(Element root, String tag) {
        NodeList list = root.getElementsByTagName(tag);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
    }

    /** AES/GCM decryption with the timestamp's last 12 bytes as IV and last 16 as AAD; null when it fails. */
    private static byte[] gcm(SecretKeySpec key, byte[] ts, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, ts, ts.length - 12, 12));
            cipher.updateAAD(ts, ts.length - 16, 16);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses the SDK's encryptData: Base64 of a 12-byte IV and the AES/GCM cipher text, keyed
     * with the first 16 bytes of encK. Null when it doesn't decrypt.
     */
    static String decrypt(String text, String encK) {
        try {
            byte[] message = Base64.getDecoder().decode(text);
            byte[] key = new byte[16];
            byte[] given = encK.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(given, 0, key, 0, Math.min(given.length, key.length));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, message, 0, 12));
            return new String(cipher.doFinal(message, 12, message.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
