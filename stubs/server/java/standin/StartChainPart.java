// Stand-in server (see StandInServer): the start chain's endpoints (splash
// and home init, login with password hash and OTP, pattern, forgot/change password, dashboard).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.utils.Constants;

/**
 * Pre-login settings, the three login steps (login id, salted password hash, OTP), the
 * transaction pattern, password reset, home init with the dashboard's flags and tiles, the
 * wallet balance, language change and logout. One agent exists from the start:
 * {@link #DEMO_LOGIN_ID} with {@link #DEMO_PASSWORD}; tests add others through the state.
 */
public class StartChainPart implements Part {

    public static final String DEMO_LOGIN_ID = "AG100234";
    public static final String DEMO_PASSWORD = "Kirana@2024";
    public static final String DEMO_NAME = "Ramesh Kumar";
    public static final String DEMO_MOBILE = "9812345670";
    /** The customer care number the login screen shows (from the pre-login settings). */
    public static final String CARE_NUMBER = "18001234567";

    @Override
    public void register(Routes routes) {
        State state = routes.state();
        if (state.agent(DEMO_LOGIN_ID) == null) {
            state.addAgent(DEMO_LOGIN_ID, DEMO_NAME, DEMO_MOBILE, DEMO_PASSWORD, "25000.00");
        }

        // The home init's flags that switch the dashboard's services on, and its tile groups:
        // each tile names the service the dashboard opens for it (the serviceName codes of
        // DashboardFragment.dashTileCallback).
        state.homeFlag("newInitFlag", "Y");
        state.homeFlag("earning_service_visibility", "Y");
        state.homeFlag("dmt_enabled", "Y");
        state.homeFlag("ONEBC_enabled", "Y");
        state.homeFlag("rbl_dmt_enabled", "Y");
        // The agent's other services, switched on as the dashboard's handlers and screens read
        // them: AEPS, Aadhaar Pay, micro-ATM (by the FINO entry), card sale, recharge, bills,
        // add money, UPI, gold, loans, LIC, fund requests, RBL eKYC, the QR services, the
        // certificates, the settings' devices row and device repair, no service-pack gate and a
        // trusted device for NSDL accounts.
        for (String service : new String[] {"aeps_enabled", "aeps_cw_enabled", "aadhaar_pay_enabled",
                "matm_enabled", "matm_fino_service_visibility", "mpos_enabled", "recharge_enabled",
                "bbps_enabled", "add_money_enabled", "upi_enabled", "digi_gold_enabled", "loan_enabled",
                "lic_enabled", "lic_video_flag", "REQ_DISTRIBUTOR_ENABLED", "AGENT_EKYC_RBL_ENABLED",
                SpiceAllServices.getSPICEPAYADDCASH_ENABLED(), SpiceAllServices.getSPICEPAYQRSCAN_ENABLED(),
                "tds_certficate_visibility", "mmkskmxskd888822122", Constants.CASA_TRUST_FLAG}) {
            state.homeFlag(service, "Y");
        }
        state.homeFlag("matm_fino_service_text", "FINO Bank");
        state.homeFlag("DEVICE_REPAIR", "Y|Y|Device repair is not available now.|1|1");
        state.homeFlag(Constants.SPP_RESTRICTION, "N|N|N|N|N|N|N|N");
        state.tileGroup(group("Banking Services", "1",
                tile("AEPS_CW", "Cash Withdrawal"), tile("PPI", "Money Transfer"),
                tile("AADHAARPAY", "Aadhaar Pay"), tile("MATM", "Micro ATM")));
        // Group "5": the dashboard adds a tile for each bill category to it once it has them.
        state.tileGroup(group("Recharge & Bill Payments", "5",
                tile("RECHARGE", "Mobile Recharge")));
        state.tileGroup(group("Wallet", "4",
                tile("ADD_MONEY", "Add Money"), tile("UPI", "UPI")));
        // AEPS, Aadhaar Pay and biometric KYC.
        state.tileGroup(group("Aadhaar Services", "2",
                tile("AGENTEKYC", "Agent eKYC")));
        // Money transfer.
        state.tileGroup(group("Money Transfer Services", "3",
                tile("DMT_ONE_BC", "DMT 2.0"), tile("BCRBL", "RBL Money Transfer")));
        // Wallet and money movement.
        state.tileGroup(group("Wallet Services", "6",
                tile("revload_DistVisibility", "Move to Distributor"), tile("reqDistributor", "Fund Request")));
        // Bank products.
        state.tileGroup(group("Bank Accounts", "7",
                tile("axissatilevisibility", "Axis Account"), tile("NSDL_OPEN_ACC", "NSDL Account"),
                tile("axisfdtilevisibility", "Axis Fixed Deposit"), tile("axiscdtilevisibility", "Axis Cash Deposit"),
                tile("FULL_PPI_EKYC_S", "Full KYC Account"), tile("SP_QRCD", "QR Add Cash"), tile("SP_QRCW", "QR Cash Withdrawal")));
        // Earnings, loans, partner services, customers and video KYC.
        state.tileGroup(group("More Services", "9",
                tile("DIGIGOLD", "Digital Gold"), tile("HAPPY_LOAN", "Loans"), tile("GRAHAK_APP", "Grahak"),
                tile("loyaltyVisibilyflag", "Loyalty Points"), tile("licServiceFlag", "LIC"), tile("SETTLEREPLACESERV", "Adda")));

        routes.on(Constants.PRE_LOGIN_INFO, this::preLogin)
                .on(Constants.CORE_URL_LOGIN + "agentLogin/v1", r -> loginId(state, r))
                .on(Constants.CORE_URL_LOGIN + "agentPassword/v1", r -> password(state, r))
                .on(Constants.CORE_URL_LOGIN + "agentotpValidate/v1", r -> otp(state, r))
                .on(Constants.PATTERN_URL, r -> pattern(state, r))
                .on(Constants.FORGOT_CORE_URL + "agentForgotPwd/v1", r -> forgotPassword(state, r))
                .on(Constants.FORGOT_CORE_URL + "agentForgotPwdValidate/v1", r -> changePassword(state, r))
                .on(Constants.BASE_DYNAMIC_DASHBOARD_STATIC_CONTENT + "agent/postgres/init/v1", r -> homeInit(state, r))
                .on(Constants.FETCH_AGENT_BALANCE_URL, r -> balance(state, r))
                .on(Constants.LANG_CHANGE_API, r -> withSession(state, r, agent -> Reply.su("Language updated", new JsonObject())))
                .on(Constants.LEAD_GEN_REQUEST_API, r -> Reply.su("Request recorded", new JsonObject()))
                .on(Constants.SELF_CARE_URL + "createSession", r -> selfCare(state, r))
                .on(Constants.LOGOUT_URL, r -> logout(state, r))
                .on(Constants.QUADALIN_CORE_URL + "agentApp/logout/v1", r -> logout(state, r));
    }

    /**
     * Pre-login settings (LoginActivity caches them; "respStatus"/"respCode" as PreLoginModel
     * reads). No VPN or location demand.
     */
    private Reply preLogin(Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("respStatus", "SU");
        body.addProperty("respCode", "00");
        body.addProperty("respDesc", "Success");
        body.addProperty("v", "1");
        body.addProperty("enableVpnCheckFlag", "N");
        body.addProperty("geoLoginMandateFlag", "N");
        body.addProperty("forgotAgentVis", "Y");
        body.addProperty("selfcareVisibilityflag", "Y");
        body.addProperty("mobileNumber", CARE_NUMBER + "|18007654321");
        body.addProperty("emailId", "care@agents.example");
        // "flag|access|message" (LoginActivity splits them): login by mobile number is not
        // offered; joining as a new agent is (the join link opens the sign-up).
        body.addProperty("loginMobile", "N|N|Login with a mobile number is not available.");
        body.addProperty("loginJoinUs", "Y|Y|Join us as a new agent.");
        return Reply.json(body);
    }

    /**
     * Step 1: the login id. A known agent gets the salt for the password hash (hashCnt,
     * randomSeed) and an authId for this attempt; an agent whose password has expired gets code
     * 51 (change the password first).
     */
    private Reply loginId(State state, Request request) {
        State.Agent agent = state.agent(request.param("loginId"));
        if (agent == null) {
            return Reply.fl("01", "Invalid login ID. Please check and try again.");
        }
        if (agent.passwordExpired) {
            JsonObject body = Reply.envelope("SU", "51", "Your password has expired. Please set a new password.");
            body.add("payload", new JsonObject());
            return Reply.json(body);
        }
        State.LoginAttempt attempt = state.startLogin(agent);
        JsonObject payload = new JsonObject();
        payload.addProperty("hashCnt", String.valueOf(attempt.hashCount));
        payload.addProperty("randomSeed", attempt.randomSeed);
        payload.addProperty("authId", attempt.authId);
        payload.addProperty("authSeed", attempt.authSeed);
        payload.addProperty("firstLoginStatus", agent.hasPattern() ? "N" : "Y");
        return Reply.su(payload);
    }

    /**
     * Step 2: the salted password hash ("mHash") for the attempt's salt. When it matches, an OTP
     * is sent to the agent's mobile and the reply names the number; a wrong password is refused.
     * requestType RESEND sends a new OTP for an attempt whose password was already checked.
     */
    private Reply password(State state, Request request) {
        State.LoginAttempt attempt = state.attempt(request.param("authId"));
        State.Agent agent = attempt == null ? null : state.agent(attempt.loginId);
        if (agent == null || !agent.loginId.equalsIgnoreCase(request.param("loginId"))) {
            return Reply.fl("02", "Your login session has timed out. Please log in again.");
        }
        boolean resend = "RESEND".equalsIgnoreCase(request.param("requestType")) && attempt.passwordChecked;
        if (!resend && !State.masterHash(agent.passwordHash, attempt.hashCount, attempt.randomSeed).equals(request.param("mHash"))) {
            return Reply.fl("03", "Invalid password. Please try again.");
        }
        attempt.passwordChecked = true;
        attempt.otp = state.newOtp(agent.loginId);
        JsonObject netcore = new JsonObject();
        netcore.addProperty("mobileNo", agent.mobile);
        netcore.addProperty("email", agent.email);
        netcore.addProperty("netcoreId", agent.bcAgentId);
        netcore.addProperty("contactName", agent.name);
        netcore.addProperty("registrationFlag", "Y");
        JsonObject payload = new JsonObject();
        payload.addProperty("skey", "N");
        payload.add("netcoreList", netcore);
        return Reply.su("OTP sent to your registered mobile number", payload);
    }

    /**
     * Step 3: the OTP. The right one opens a session; the reply carries the token, the agent and
     * whether a pattern is set (LoginResponseModel / PayloadLogin).
     */
    private Reply otp(State state, Request request) {
        State.LoginAttempt attempt = state.attempt(request.param("authId"));
        State.Agent agent = attempt == null ? null : state.agent(attempt.loginId);
        if (agent == null || !attempt.passwordChecked) {
            return Reply.fl("02", "Your login session has timed out. Please log in again.");
        }
        if (attempt.otp == null || !attempt.otp.equals(request.param("otp"))) {
            return Reply.fl("04", "Invalid OTP. Please enter the OTP sent to your mobile number.");
        }
        state.endAttempt(attempt.authId);
        JsonObject payload = new JsonObject();
        payload.addProperty("token", state.openSession(agent));
        payload.addProperty("bcAgentId", agent.bcAgentId);
        payload.addProperty("agentName", agent.name);
        payload.addProperty("forDisplay", agent.name + " (" + agent.loginId + ")");
        payload.addProperty("isPatternSet", agent.hasPattern() ? "Y" : "N");
        payload.addProperty("pattern", agent.pattern);
        payload.addProperty("serviceName", "");
        payload.addProperty("welcomeVideo", "N");
        return Reply.su("Login successful", payload);
    }

    /**
     * The transaction pattern (SetPattern, a form post): stored for the session's agent.
     */
    private Reply pattern(State state, Request request) {
        return withSession(state, request, agent -> {
            String pattern = request.param("pattern");
            if (pattern.isEmpty()) {
                return Reply.fl("05", "Please draw a pattern.");
            }
            agent.pattern = pattern;
            return Reply.su("Pattern set successfully", new JsonObject());
        });
    }

    /**
     * Forgot password, step 1: an OTP to the agent's mobile; its reference "ot" comes back in
     * the payload for step 2.
     */
    private Reply forgotPassword(State state, Request request) {
        State.Agent agent = state.agent(request.param("loginId"));
        if (agent == null) {
            return Reply.fl("01", "Invalid login ID. Please check and try again.");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("ot", state.sendReferencedOtp(agent.loginId, "PWD_FRGT"));
        payload.addProperty("mno", agent.mobile);
        payload.addProperty("name", agent.name);
        payload.addProperty("validateType", "OTP");
        payload.addProperty("otpAccType", "S");
        payload.addProperty("obdFlag", "N");
        payload.addProperty("waitTime", "30");
        payload.addProperty("waitDesc", "Waiting for the OTP sent to " + agent.mobile);
        payload.addProperty("agentMob", "");
        return Reply.su("OTP sent to your registered mobile number", payload);
    }

    /**
     * Forgot password, step 2: the OTP (the app sends it as "otp-check") and the new password's
     * SHA-256. The new password replaces the old one.
     */
    private Reply changePassword(State state, Request request) {
        State.Agent agent = state.agent(request.param("loginId"));
        String otp = request.param("otp");
        int dash = otp.indexOf('-');
        if (dash >= 0) {
            otp = otp.substring(0, dash);
        }
        if (agent == null || !state.checkReferencedOtp(request.param("ot"), request.param("loginId"), "PWD_FRGT", otp)) {
            return Reply.fl("04", "Invalid OTP. Please try again.");
        }
        agent.passwordHash = request.param("password");
        agent.passwordExpired = false;
        return Reply.su("Your password has been changed. Please log in with the new password.", new JsonObject());
    }

    /**
     * Home init: the agent's details, the flags (key/value) that switch the dashboard's services
     * on, and the dashboard's tile groups. An unknown or ended session gets the logout code.
     */
    private Reply homeInit(State state, Request request) {
        return withSession(state, request, agent -> {
            JsonObject agentDetails = new JsonObject();
            agentDetails.addProperty("agentName", agent.name);
            agentDetails.addProperty("agentBal", agent.balance.toPlainString());
            agentDetails.addProperty("agentMobileNo", agent.mobile);
            agentDetails.addProperty("appUpdFlag", "N");
            // A number, as the move to bank request sends it (MoveToBankAeps.moveToBankdata).
            agentDetails.addProperty("clientId", String.valueOf(agent.loginId.hashCode() & 0x7fffffff));
            agentDetails.addProperty("optionalTabs", "");
            agentDetails.addProperty("yblAgentId", "YB" + agent.loginId);

            JsonObject details = new JsonObject();
            details.addProperty("aviData", state.randomText(32));
            // The contact screen offers its query form, not a chat ("R").
            details.addProperty("chatFlag", "R");
            details.addProperty("ekycInput", "Y|Y");
            details.addProperty("referalData", "");

            JsonArray flags = new JsonArray();
            // The agent's login id (shown beside the name) and distributor (the More tab's card
            // and call button), then the flags.
            flag(flags, "SUPERINIT_LOGINID", agent.loginId);
            flag(flags, Constants.DIST_NAME, OnboardingPart.distributorOf(agent).name);
            flag(flags, Constants.DIST_NUMBER, OnboardingPart.distributorOf(agent).mobile);
            OnboardingPart.profileCard(agent).forEach((key, value) -> flag(flags, key, value));
            state.homeFlags(agent).forEach((key, value) -> flag(flags, key, value));

            JsonObject bbps = new JsonObject();
            bbps.addProperty("mdmVersion", "1");

            JsonObject payload = new JsonObject();
            payload.add("agentDetails", agentDetails);
            payload.add("details", details);
            payload.add("details2", flags);
            payload.add("bbps", bbps);
            JsonArray groups = new JsonArray();
            state.tileGroups().forEach(groups::add);
            payload.add("dynamicServices", groups);
            return Reply.su(payload);
        });
    }

    private static void flag(JsonArray flags, String key, String value) {
        JsonObject flag = new JsonObject();
        flag.addProperty("key", key);
        flag.addProperty("value", value);
        flags.add(flag);
    }

    /** A tile group of the dashboard (DynamicCategories) with these tiles. */
    public static JsonObject group(String name, String catId, JsonObject... tiles) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("catId", catId);
        JsonArray services = new JsonArray();
        for (JsonObject tile : tiles) {
            services.add(tile);
        }
        group.add("services", services);
        group.addProperty("dynaExpFeature", "N|8");
        group.addProperty("showMore", true);
        return group;
    }

    /** A dashboard tile that opens this service (a serviceName code) under this label. */
    public static JsonObject tile(String serviceName, String tileName) {
        JsonObject tile = new JsonObject();
        tile.addProperty("serviceName", serviceName);
        tile.addProperty("serviceDtls", "S|" + serviceName);
        tile.addProperty("serviceP", "");
        tile.addProperty("tileName", tileName);
        tile.addProperty("tbvs", "N");
        tile.addProperty("whichCall", "");
        return tile;
    }

    /**
     * The wallet balance (GetBalance): the agent's balance, all of it settled.
     */
    private Reply balance(State state, Request request) {
        return withSession(state, request, agent -> {
            JsonObject payload = new JsonObject();
            payload.addProperty("agentBal", agent.balance.toPlainString());
            payload.addProperty("agentName", agent.name);
            payload.addProperty("settlementBalance", agent.balance.toPlainString());
            payload.addProperty("totalBalance", agent.balance.toPlainString());
            return Reply.su(payload);
        });
    }

    /**
     * A self-care web session ("S" status, as LoginActivity expects): the page and its token.
     */
    private Reply selfCare(State state, Request request) {
        JsonObject payload = new JsonObject();
        payload.addProperty("aggUrl", Constants.SELF_CARE_URL + "page?service=" + request.param("service"));
        payload.addProperty("token", state.randomText(24));
        JsonObject body = Reply.envelope("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    private Reply logout(State state, Request request) {
        state.endSession(request.token());
        return Reply.su("Logged out", new JsonObject());
    }

    /**
     * Runs the handler for the request's agent, or answers with the logout code when the
     * request's session token is unknown or ended.
     */
    static Reply withSession(State state, Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? Reply.sessionExpired() : handler.apply(agent);
    }
}
