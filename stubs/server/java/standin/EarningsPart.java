// Stand-in server (see StandInServer): the earnings endpoints (the earnings dashboard
// with its day, week and month charts and the month's milestones; the More tab's plans, preferred
// plans, service packs, voice alert plans, VIP membership, rank and sales family) and the
// dashboard's learning and growth tiles and training ticker.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.utils.Constants;

/**
 * The agent's earnings dashboard, counted from the agent's wallet ledger (WalletMoneyPart): a
 * debit is a transaction of its product, its amount the business done; a credit whose remarks
 * name a commission is an earning. The services are "ALL" and every product that has a
 * transaction. For the period asked (DAILY: the last 7 days, WEEKLY: the last 4 weeks, MONTHLY:
 * the last 6 months) each statistic (T transactions, B business, E earnings) has one bar a
 * period, the highest flagged.
 *
 * <p>Plans: the service packs an agent can buy (PACKS), priced together with a discount from two
 * packs on; the preferred plans (PREFERRED_PLANS), bought at once or half now (flexi EMI), the
 * agent's active one kept; the voice alert plans (VOICE_PLANS), switched off with a reason. VIP:
 * the plans of each category with their benefits, bought at once or half now, a member's
 * membership, and the agent's sales family (the contacts above the agent), kept per agent. A
 * purchase may be paid from the agent's wallet (debited at once) or its distributor's, once the
 * distributor gives the OTP sent to the distributor's mobile.
 */
public class EarningsPart implements Part {

    private static final String ALL = "ALL";

    /** The service packs on offer: id, pack, variant, one-time cost in rupees. */
    static final String[][] PACKS = {
            {"SP101", "AEPS Pack", "Cash withdrawal and balance", "299"},
            {"SP102", "Money Transfer Pack", "Transfers to any bank", "499"},
            {"SP103", "Recharge Pack", "Mobile and DTH", "199"}};
    /**
     * The month's milestone offers, a tag for each product (its id the product): the tag's name,
     * the offer, then each level as "target|reward". An agent's progress is the count of its
     * ledger entries of that product this month.
     */
    static final String[][] MILESTONES = {
            {"RECHARGE", "Recharge milestones", "Recharges this month", "5|Rs 25 cashback", "20|Rs 120 cashback", "50|Rs 400 cashback"},
            {"BBPS", "Bill payment milestones", "Bills paid this month", "5|Rs 30 cashback", "15|Rs 100 cashback"}};
    /**
     * The preferred plans (a rental plan paid ahead for a term): id, name, type, price in rupees,
     * months, card colour, popular; then what each gives, "text|Y" where the plan has it.
     */
    static final String[][] PREFERRED_PLANS = {
            {"PP1", "Monthly Plan", "Monthly", "249", "1", "#E3F2FD", "N"},
            {"PP3", "Quarterly Plan", "Quarterly", "699", "3", "#FFF3E0", "Y"},
            {"PP12", "Yearly Plan", "Yearly", "2499", "12", "#E8F5E9", "N"}};
    /** What the plans give, with what each plan (in PREFERRED_PLANS order) has. */
    static final String[][] PLAN_FEATURES = {
            {"No rental on your AEPS device", "Yes", "Yes", "Yes"},
            {"AEPS commission", "Standard", "Special", "Special"},
            {"Free device service", "No", "No", "Yes"}};
    /** The AEPS commission slabs of the plans with a special commission: slab, commission. */
    static final String[][] SPECIAL_SLABS = {{"100 - 999", "2"}, {"1000 - 2999", "6"}, {"3000 - 10000", "12"}};
    /** The ways to pay for a preferred plan: all at once, or flexi EMI (half now, half at mid-term). */
    static final String PLAN_ONE_TIME = "PPO1", PLAN_FLEXI = "PPO2";
    /** The auto-renewal choices. */
    static final String RENEW = "AR_Y", NO_RENEW = "AR_N";
    /**
     * The voice alert plans (the phone speaks each transaction's receipt): id, name, price in
     * rupees, per day, per month, months, discount, recommended.
     */
    static final String[][] VOICE_PLANS = {
            {"VA1", "Voice alert monthly", "49", "1.6", "49", "1", "0", "N"},
            {"VA3", "Voice alert quarterly", "129", "1.4", "43", "3", "12", "Y"}};
    /** Why an agent may switch voice alerts off: id, reason. */
    static final String[][] VOICE_OFF_REASONS = {
            {"R1", "I do not need voice alerts"}, {"R2", "The alerts disturb my customers"}, {"R3", "Too expensive"}};
    /** The academy's live training sessions, each every day: id, hour it starts, title. */
    static final String[][] TRAINING_SESSIONS = {{"301", "11", "Money transfer basics"}, {"302", "17", "Serving an AEPS customer step by step"}};
    /** The academy's courses, each ending in a certificate: product id, product. */
    static final String[][] ACADEMY_COURSES = {{"11", "AEPS"}, {"12", "BBPS"}, {"13", "NSDL"}};
    /** Percent off when two or more packs are bought together. */
    static final int BUNDLE_DISCOUNT = 10;

    /** The VIP membership plans, a year each: category, plan id, price in rupees. */
    static final String[][] VIP_PLANS = {{"BASIC", "VB1", "999"}, {"ADVANCE", "VA1", "1999"}, {"VIP", "VV1", "2999"}};
    /** The ways to pay for a plan: at once, or half now and half after six months. */
    static final String ONE_TIME = "VPO1", FLEXI = "VPO2";
    /** The wallets that pay: the agent's own, or its distributor's (who approves by OTP). */
    static final String MY_WALLET = "VPM1", DISTRIBUTOR_WALLET = "VPM2";

    /** The part the stand-in runs, for a test to record what the academy decides. */
    public static volatile EarningsPart current;
    private State state;
    /** Agent login id -> the academy courses (products) whose exam the agent has passed. */
    private final Map<String, Set<String>> passedCourses = new ConcurrentHashMap<>();
    /** Agent login id -> the category of the VIP plan the agent bought. */
    private final Map<String, String> memberships = new ConcurrentHashMap<>();
    /**
     * Agent login id -> the VIP purchase waiting for the distributor's OTP: plan id, payment
     * option id, then (once sent) the OTP's authId and the OTP.
     */
    private final Map<String, String[]> vipAwaitingOtp = new ConcurrentHashMap<>();
    /** Agent login id -> the preferred plan the agent bought: plan id, valid till (dd MMM yyyy), auto-renew key. */
    private final Map<String, String[]> preferredPlans = new ConcurrentHashMap<>();
    /**
     * Agent login id -> the purchase waiting for the distributor's OTP: what it is for ("SPP" a
     * preferred plan, "SP" service packs), plan id or pack ids, amount, authId, OTP.
     */
    private final Map<String, String[]> awaitingDistributor = new ConcurrentHashMap<>();
    /** Agent login id -> the voice alert plan the agent has: plan id, from, till (dd MMM yyyy). */
    private final Map<String, String[]> voicePlans = new ConcurrentHashMap<>();
    /** Agent login id -> why the agent switched voice alerts off: reason id, reason. */
    private final Map<String, String[]> voiceSwitchedOff = new ConcurrentHashMap<>();
    /** Agent login id -> the language the agent chose for its voice alerts. */
    private final Map<String, String> voiceLanguages = new ConcurrentHashMap<>();
    /** Agent login id -> the ids of the service packs the agent bought. */
    private final Map<String, Set<String>> activePacks = new ConcurrentHashMap<>();
    /** Agent login id -> the sales family: name, role, phone, email. */
    private final Map<String, List<String[]>> families = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        // The More tab's plans, VIP and rank rows: VIP is offered (an agent who is a member has
        // "isVipUser" Y among its own flags, and then its family row shows instead of the
        // distributor's), the plans strip is on, and the home init carries the agent's rank as
        // the ranking reply the More tab reads.
        state.homeFlag("vipEnable", "Y");
        state.homeFlag("sppEnable", "Y|SPP");
        state.homeFlag("adrp_strip_flag", "Y");
        // The Earnings tab shows the month's milestone offers (fetched again when their version changes).
        state.homeFlag("milestone_visibility", "Y");
        state.homeFlag("milestonenewversion", new SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(new Date()));
        state.homeFlag(Constants.SPICERANKING_RESPONSE, "{\"rs\":\"S\",\"rank\":\"District #12|State #340|Center #7\"}");
        addFamilyContact(StartChainPart.DEMO_LOGIN_ID, "Suresh Traders", "Distributor", "9812300011", "suresh.traders@agents.example");
        addFamilyContact(StartChainPart.DEMO_LOGIN_ID, "Anita Verma", "Area Sales Manager", "", "anita.verma@agents.example");
        // The learning and growth tiles: each opens its programme's page through the service
        // redirect ("service|subService|action"), the academy its certificates; the services are on.
        state.homeFlag("yuva_enabled", "Y");
        state.homeFlag("yuva_redirection", "YUVA|yuvahome|WEBV");
        state.homeFlag("KAMAAL_REDIRECTION", Constants.QUADALIN_CORE_URL + "kamaal/home|WEBVIEW");
        state.homeFlag(SpiceAllServices.getSPICE_STAR_REDIRECTION(), "SPICE_STAR_MODULE|star|WEBV");
        state.homeFlag(SpiceAllServices.getIIBF_SESSION_REDIRECTION_STRIPE(), "iibfsession|iibfsessionredr|WEBV");
        state.homeFlag(SpiceAllServices.getIIBF_REDIRECTION(), "iibfcerti|certificate|WEBV");
        state.homeFlag(Constants.DATA_TOOLKIT_REDIRECTION, "SPICE_DATA|datakit|WEBV");
        state.homeFlag(Constants.TOOLKIT_REDIRECTION, "SPICE_MARKETING|toolkit|WEBV");
        // The dashboard's ticker counts down to the next live training session.
        state.homeFlag(SpiceAllServices.getIIBF_SESSION_VISIBILITY(), "Y");
        state.homeFlag(SpiceAllServices.getIIBF_SESSION_API_FLAG(), "Y");
        state.tileGroup(StartChainPart.group("Learning & Growth", "45",
                StartChainPart.tile("YUVA", "Yuva"), StartChainPart.tile("KAMAAL_KA_MAUKA", "Kamaal Ka Mauka"),
                StartChainPart.tile("SPICESTAR", "Star Programme"), StartChainPart.tile("smAcademyEnable", "Academy"),
                StartChainPart.tile("iibf_session", "Training Calendar"), StartChainPart.tile("iibfcerti_service", "IIBF Certification"),
                StartChainPart.tile("SPICE_DATA_KIT", "Data Toolkit"), StartChainPart.tile("SPICE_MARKETING_KIT", "Marketing Toolkit")));

        routes.on(Constants.QUADALIN_CORE_URL + "earningDashbaord/v1", this::dashboard)
                .on(Constants.TRAINING_CERTIFICATE + "academy/getproduct", r -> withAgent(r, this::academyCourses))
                .on(Constants.TRAINING_CERTIFICATE + "academy/getcertificate", r -> withAgent(r, a -> certificate(a, r)))
                .on(Constants.MILESTONES_URL + "offers/none", r -> withAgent(r, this::milestones))
                .on(Constants.IIBF_CER + "iibf/trainingSession/ticker/schedules", r -> withAgent(r, a -> trainingSessions()))
                .on(Constants.ADVANCE_RENTAL_URL + "fetch/plan/details/v1", r -> withAgent(r, this::planTabs))
                .on(Constants.ADVANCE_RENTAL_URL + "advance/rental/planComparison", r -> withAgent(r, a -> planComparison()))
                .on(Constants.ADVANCE_RENTAL_URL + "special/plan/v1", r -> withAgent(r, a -> specialPlan(r)))
                .on(Constants.ADVANCE_RENTAL_URL + "add/plan/v1", r -> withAgent(r, a -> addPlan(a, r)))
                .on(Constants.SERVICE_PACK_URL + "payment/mode/pack/v1", r -> withAgent(r, a -> planPayOptions(r)))
                .on(Constants.ADVANCE_RENTAL_URL + "confirm/review/v1", r -> withAgent(r, a -> reviewPlan(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "payment/confirmation/v1", r -> withAgent(r, a -> payForPlan(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "otp/init/v1", r -> withAgent(r, a -> sendDistributorOtp(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "otp/resend/v1", r -> withAgent(r, a -> sendDistributorOtp(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "otp/validate/v1", r -> withAgent(r, a -> validateDistributorOtp(a, r)))
                .on(Constants.VOICE_ALERT + "voice/plan", r -> withAgent(r, this::voicePlanList))
                .on(Constants.ADVANCE_RENTAL_URL + "voice/plan", r -> withAgent(r, this::voicePlanList))
                .on(Constants.ADVANCE_RENTAL_URL + "voice/review", r -> withAgent(r, a -> reviewVoicePlan(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "voice/lang", r -> withAgent(r, a -> voiceLanguage(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "voice/type", r -> withAgent(r, a -> voicePlanChange(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "voice/reasons", r -> withAgent(r, a -> voiceOffReasons()))
                .on(Constants.SERVICE_PACK_URL + "selected/pack/details/v2", r -> withAgent(r, a -> pricePacksForWallets(a, r)))
                .on(Constants.SERVICE_PACK_URL + "review/selected/pack/v2", r -> withAgent(r, a -> reviewPacksForWallets(a, r)))
                .on(Constants.SERVICE_PACK_URL + "activate/plan/v2", r -> withAgent(r, a -> activatePacks(a, r)))
                .on(Constants.SERVICE_PACK_URL + "service/plan/info/details/v1", r -> withAgent(r, a -> servicePacks(a, new JsonArray())))
                .on(Constants.SERVICE_PACK_URL + "selected/pack/details/v1", r -> withAgent(r, a -> pricePacks(a, r)))
                .on(Constants.SERVICE_PACK_URL + "review/selected/pack/v1", r -> withAgent(r, a -> reviewPacks(a, r)))
                .on(Constants.SERVICE_PACK_URL + "activate/plan/v1", r -> withAgent(r, a -> activatePacks(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/planDetails", r -> withAgent(r, this::vipPlanDetails))
                .on(Constants.SERVICE_PACK_URL + "spiceVip/otherDetails", r -> withAgent(r, this::vipOtherDetails))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/staticInit", r -> withAgent(r, a -> vipBenefits()))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/spiceFamily", r -> withAgent(r, this::family))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/paymentOptions", r -> withAgent(r, a -> vipPaymentOptions(r)))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/paymentModes", r -> withAgent(r, a -> vipPaymentModes(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/paymentConfirmation", r -> withAgent(r, a -> vipConfirm(a, r)))
                .on(Constants.ADVANCE_RENTAL_URL + "spiceVip/initiateOtp", r -> withAgent(r, a -> vipSendOtp(a, r)))
                .on(Constants.SERVICE_PACK_URL + "spiceVip/validateOtp", r -> withAgent(r, a -> vipValidateOtp(a, r)));
    }

    /** The month's milestone offers with the agent's progress on each level. */
    private Reply milestones(State.Agent agent) {
        Calendar month = Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("MM-yyyy", Locale.ENGLISH).format(month.getTime());
        List<WalletMoneyPart.Entry> ledger = WalletMoneyPart.current == null
                ? new ArrayList<WalletMoneyPart.Entry>() : WalletMoneyPart.current.ledger(agent);
        JsonArray tags = new JsonArray();
        for (String[] milestone : MILESTONES) {
            long done = 0;
            for (WalletMoneyPart.Entry entry : ledger) {
                if (milestone[0].equals(entry.product) && entry.dateTime != null && entry.dateTime.startsWith(thisMonth, 3)
                        && !(entry.remarks != null && entry.remarks.toLowerCase(Locale.ENGLISH).contains("commission"))) {
                    done++;
                }
            }
            JsonArray levels = new JsonArray();
            for (int i = 3; i < milestone.length; i++) {
                String[] level = milestone[i].split("\\|");
                long target = Long.parseLong(level[0]);
                JsonObject item = new JsonObject();
                item.addProperty("id", milestone[0] + "-L" + (i - 2));
                item.addProperty("rewardDesc", level[1]);
                item.addProperty("status", done >= target);
                item.addProperty("target", target);
                item.addProperty("currVal", done);
                item.addProperty("currValDesc", done + " done");
                item.addProperty("targetDesc", target + " " + milestone[2].split(" ")[0].toLowerCase(Locale.ENGLISH));
                item.addProperty("percentage", (int) Math.min(100, done * 100 / target));
                levels.add(item);
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("oId", milestone[0] + "-" + thisMonth);
            offer.addProperty("name", milestone[2]);
            offer.addProperty("currVal", done);
            offer.addProperty("currValDesc", done + " done");
            offer.add("offerLevels", levels);
            offer.addProperty("onTop", true);
            offer.addProperty("tnc", "Counted from your transactions this month");
            JsonArray offers = new JsonArray();
            offers.add(offer);
            JsonObject tag = new JsonObject();
            tag.addProperty("tgId", milestone[0]);
            tag.addProperty("name", milestone[1]);
            tag.addProperty("earningPlacement", "top");
            tag.addProperty("tnc", "Rewards are paid to the wallet at the end of the month");
            tag.add("offers", offers);
            tags.add(tag);
        }
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", "SU");
        body.addProperty("statusCode", 200);
        body.add("offerTags", tags);
        body.addProperty("version", new SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(month.getTime()));
        return Reply.json(body);
    }

    /** The coming live training sessions, the next first, with the seconds until each starts. */
    private Reply trainingSessions() {
        List<JsonObject> sessions = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        for (String[] session : TRAINING_SESSIONS) {
            Calendar start = (Calendar) now.clone();
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(session[1]));
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            if (!start.after(now)) {
                start.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(session[0]));
            item.addProperty("start_time", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(start.getTime()));
            item.addProperty("time_left_in_secs", (int) ((start.getTimeInMillis() - now.getTimeInMillis()) / 1000));
            item.addProperty("title", session[2]);
            item.addProperty("open_type", "WEBV");
            item.addProperty("link", "");
            sessions.add(item);
        }
        sessions.sort(java.util.Comparator.comparingInt(item -> item.get("time_left_in_secs").getAsInt()));
        JsonArray data = new JsonArray();
        sessions.forEach(data::add);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("message", "Success");
        body.addProperty("statusCode", 200);
        return Reply.json(body);
    }

    /** Adds a contact to the sales family of the agent with this login id. */
    void addFamilyContact(String loginId, String name, String role, String phone, String email) {
        families.computeIfAbsent(loginId.toUpperCase(Locale.ENGLISH), k -> new CopyOnWriteArrayList<>()).add(new String[]{name, role, phone, email});
    }

    /**
     * The plans screen: the preferred plans (their cards, the agent's active one marked, its next
     * charge), the service packs tab, no voice plans; udf5 Y for an agent on the plans with
     * payment choices (its own "spp3" flag), whose purchases go through the pay options.
     */
    private Reply planTabs(State.Agent agent) {
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("udf2", "N");
        body.addProperty("udf4", "Y");
        body.addProperty("udf5", "Y".equals(agent.flags.get("spp3")) ? "Y" : "N");
        String[] active = preferredPlans.get(agent.loginId);
        JsonArray banners = new JsonArray();
        for (int i = 0; i < PREFERRED_PLANS.length; i++) {
            String[] plan = PREFERRED_PLANS[i];
            boolean isActive = active != null && active[0].equals(plan[0]);
            JsonObject banner = new JsonObject();
            banner.addProperty("planId", plan[0]);
            banner.addProperty("planName", plan[1]);
            banner.addProperty("planDetails", plan[2] + "|" + plan[3] + "|" + plan[4]);
            banner.addProperty("amountPaid", plan[3]);
            banner.addProperty("colorCode", plan[5]);
            banner.addProperty("isPopularPlan", plan[6]);
            banner.addProperty("isActivePlan", isActive ? "Y" : "N");
            banner.addProperty("expiryDate", isActive ? active[1] : "");
            banner.addProperty("skipFlexi", "N");
            JsonArray points = new JsonArray();
            for (String[] feature : PLAN_FEATURES) {
                JsonObject point = new JsonObject();
                point.addProperty("planId", plan[0]);
                point.addProperty("text", feature[0] + ": " + feature[i + 1]);
                point.addProperty("isStrike", "No".equals(feature[i + 1]) ? "Y" : "N");
                points.add(point);
            }
            banner.add("planPoints", points);
            banners.add(banner);
        }
        JsonArray dates = new JsonArray();
        if (active != null) {
            JsonObject next = new JsonObject();
            next.addProperty("k", "Next charge");
            next.addProperty("v", active[1]);
            dates.add(next);
        }
        JsonObject payload = new JsonObject();
        payload.add("planBannerDetails", banners);
        payload.add("planDate", dates);
        payload.add("planDetails", new JsonArray());
        body.add("payload", payload);
        return Reply.json(body);
    }

    private static String[] preferredPlan(String planId) {
        for (String[] plan : PREFERRED_PLANS) {
            if (plan[0].equals(planId)) {
                return plan;
            }
        }
        return null;
    }

    /** The plans side by side: a header a plan, then a row a feature; the special commission row opens its slabs. */
    private Reply planComparison() {
        JsonArray header = new JsonArray();
        for (String[] plan : PREFERRED_PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("name", plan[1]);
            item.addProperty("price", plan[3]);
            item.addProperty("duration", plan[4] + " months");
            header.add(item);
        }
        JsonArray data = new JsonArray();
        for (String[] feature : PLAN_FEATURES) {
            JsonObject row = new JsonObject();
            row.addProperty("name", String.join("|", feature));
            boolean special = java.util.Arrays.asList(feature).contains("Special");
            row.addProperty("specialPlan", special ? "Y" : "N");
            if (special) {
                for (int i = 0; i < PREFERRED_PLANS.length; i++) {
                    if ("Special".equals(feature[i + 1])) {
                        row.addProperty("id", PREFERRED_PLANS[i][0]);
                        break;
                    }
                }
            }
            data.add(row);
        }
        JsonObject body = plain("S", "00", "Success");
        body.add("header", header);
        body.add("data", data);
        return Reply.json(body);
    }

    /** The special commission slabs of the plan asked for. */
    private Reply specialPlan(Request request) {
        String[] plan = preferredPlan(request.param("planId"));
        if (plan == null) {
            return Reply.json(plain("F", "01", "No such plan"));
        }
        JsonArray payload = new JsonArray();
        for (String[] slab : SPECIAL_SLABS) {
            JsonObject item = new JsonObject();
            item.addProperty("txnSlab", slab[0]);
            item.addProperty("commission", slab[1]);
            payload.add(item);
        }
        JsonObject body = plain("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** Buys the plan at its price (amt) from the agent's wallet: it becomes the agent's active plan. */
    private Reply addPlan(State.Agent agent, Request request) {
        String[] plan = preferredPlan(request.param("planId"));
        if (plan == null || !request.param("amt").equals(plan[3])) {
            return Reply.json(plain("F", "01", plan == null ? "No such plan" : "The price of the plan has changed"));
        }
        return startPlan(agent, plan, new BigDecimal(plan[3]), NO_RENEW, "your wallet");
    }

    /** Debits the wallet (when the agent pays) and starts the plan for its term. */
    private Reply startPlan(State.Agent agent, String[] plan, BigDecimal paid, String autoRenew, String paidFrom) {
        if (paidFrom.equals("your wallet")) {
            synchronized (agent) {
                if (agent.balance.compareTo(paid) < 0) {
                    return Reply.json(plain("F", "02", "Your wallet balance is too low for this plan"));
                }
                WalletMoneyPart.current.record(agent, paid, "Debit", plan[1] + " " + plan[0], "PREFERREDPLAN");
            }
        }
        String till = day(Integer.parseInt(plan[4]));
        preferredPlans.put(agent.loginId, new String[]{plan[0], till, autoRenew});
        JsonObject body = plain("S", "00", "Your " + plan[1] + " is active till " + till + "; Rs " + plain(paid) + " is paid from " + paidFrom);
        body.addProperty("udf2", body.get("rd").getAsString());
        body.addProperty("udf3", plan[1] + " activated");
        return Reply.json(body);
    }

    /** What is paid now for the plan: all of it, or with flexi EMI half (rounded up). */
    private static BigDecimal planPayableNow(String[] plan, String optionId) {
        BigDecimal price = new BigDecimal(plan[3]);
        return PLAN_FLEXI.equals(optionId) ? price.divide(new BigDecimal(2), 0, java.math.RoundingMode.UP) : price;
    }

    /** The ways to pay for the plan asked for: at once, or flexi EMI in two instalments. */
    private Reply planPayOptions(Request request) {
        String[] plan = preferredPlan(request.param("planId"));
        if (plan == null) {
            return Reply.json(plain("F", "01", "No such plan"));
        }
        int months = Integer.parseInt(plan[4]);
        BigDecimal first = planPayableNow(plan, PLAN_FLEXI);
        JsonArray options = new JsonArray();
        JsonObject once = payOption("One Time Payment", PLAN_ONE_TIME, plan[3], day(months), "");
        JsonArray whole = new JsonArray();
        whole.add(instalment("I1", 1, plan[3], months * 30, day(months), ""));
        once.add("data", whole);
        options.add(once);
        JsonObject flexi = payOption("Flexi EMI", PLAN_FLEXI, plan[3], day(months), "");
        JsonArray parts = new JsonArray();
        int half = months * 15;
        parts.add(instalment("I1", 1, plain(first), half, daysFromNow(half), daysFromNow(half)));
        parts.add(instalment("I2", 2, plain(new BigDecimal(plan[3]).subtract(first)), months * 30 - half, day(months), ""));
        flexi.add("data", parts);
        options.add(flexi);
        JsonObject body = plain("S", "00", "Success");
        body.add("payOption", options);
        return Reply.json(body);
    }

    private static JsonObject payOption(String name, String id, String amount, String validTill, String nextExpiry) {
        JsonObject option = new JsonObject();
        option.addProperty("payOptionName", name);
        option.addProperty("payOptionId", id);
        option.addProperty("status", "ACTIVE");
        option.addProperty("amount", amount);
        option.addProperty("validTill", validTill);
        option.addProperty("nextExpiry", nextExpiry);
        return option;
    }

    private static JsonObject instalment(String id, int number, String amount, int days, String validTill, String nextExpiry) {
        JsonObject item = new JsonObject();
        item.addProperty("instalmentId", id);
        item.addProperty("instalmentNo", number);
        item.addProperty("instalmentAmount", amount);
        item.addProperty("validityDays", days);
        item.addProperty("validTill", validTill);
        item.addProperty("nextExpiry", nextExpiry);
        return item;
    }

    /**
     * The plan and way to pay chosen, for the agent to confirm: the wallets that can pay (its
     * distributor's when it has one), the term, the auto-renewal choices, the terms.
     */
    private Reply reviewPlan(State.Agent agent, Request request) {
        String[] plan = preferredPlan(request.param("planId"));
        String option = request.param("payOptionId");
        if (plan == null || !(PLAN_ONE_TIME.equals(option) || PLAN_FLEXI.equals(option))) {
            return Reply.json(plain("F", "01", "Please choose a plan and a way to pay"));
        }
        BigDecimal now = planPayableNow(plan, option);
        String[] distributor = distributorOf(agent);
        JsonObject modes = new JsonObject();
        modes.addProperty("ownWallet", "Y");
        modes.addProperty("distributorWallet", distributor != null ? "Y" : "N");
        modes.addProperty("planStartDate", day(0));
        modes.addProperty("planEndDate", day(Integer.parseInt(plan[4])));
        JsonArray payModes = new JsonArray();
        payModes.add(modes);
        JsonArray renewal = new JsonArray();
        for (String[] choice : new String[][]{{RENEW, "Yes, renew my plan when it ends"}, {NO_RENEW, "No, I will renew myself"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("key", choice[0]);
            item.addProperty("value", choice[1]);
            renewal.add(item);
        }
        JsonArray tnc = new JsonArray();
        JsonObject term = new JsonObject();
        term.addProperty("value", "The plan starts today and runs for " + plan[4] + " months.");
        tnc.add(term);
        JsonObject body = plain("S", "00", "Success");
        body.add("payModes", payModes);
        body.add("autoRenewal", renewal);
        body.add("tnc", tnc);
        if (distributor != null) {
            body.addProperty("distId", Integer.parseInt(distributor[2].substring(distributor[2].length() - 6)));
        }
        body.addProperty("udf2", "Rs " + plain(now) + " will be paid from your wallet for the " + plan[1]);
        body.addProperty("udf3", distributor == null ? "" : "Rs " + plain(now) + " will be paid from the wallet of " + distributor[0]);
        return Reply.json(body);
    }

    /** Pays for the plan from the agent's own wallet (ownWalletFlag Y): the plan starts. */
    private Reply payForPlan(State.Agent agent, Request request) {
        String[] plan = preferredPlan(request.param("planId"));
        String option = request.param("payOptionId");
        if (plan == null || !(PLAN_ONE_TIME.equals(option) || PLAN_FLEXI.equals(option)) || !"Y".equals(request.param("ownWalletFlag"))) {
            return Reply.json(plain("F", "01", "Please choose a plan, a way to pay and your wallet"));
        }
        return startPlan(agent, plan, planPayableNow(plan, option), request.param("autoId"), "your wallet");
    }

    /**
     * Sends the OTP for a purchase from the distributor's wallet to the distributor's mobile
     * (otpFor SPP: the plan the agent reviewed; SP: the packs it priced); again on a resend.
     */
    private Reply sendDistributorOtp(State.Agent agent, Request request) {
        String[] distributor = distributorOf(agent);
        String distId = request.param("distId");
        if (distributor == null || !distributor[2].endsWith(distId)) {
            return Reply.json(plain("F", "04", "Your distributor can't pay for this"));
        }
        String[] waiting = awaitingDistributor.computeIfAbsent(agent.loginId, k -> new String[5]);
        waiting[0] = request.param("otpFor").isEmpty() ? waiting[0] : request.param("otpFor");
        waiting[3] = state.randomText(12);
        waiting[4] = state.newOtp(distributor[2]);
        JsonObject body = plain("S", "00", "An OTP is sent to your distributor " + distributor[0] + " on " + distributor[2]);
        body.addProperty("authId", waiting[3]);
        body.addProperty("waitTime", 60);
        return Reply.json(body);
    }

    /** The distributor's OTP: right, the distributor's wallet pays and the plan (or the packs) start. */
    private Reply validateDistributorOtp(State.Agent agent, Request request) {
        String[] waiting = awaitingDistributor.get(agent.loginId);
        if (waiting == null || waiting[3] == null || !waiting[3].equals(request.param("authId"))) {
            return Reply.json(plain("F", "04", "No payment is waiting for an OTP"));
        }
        if (!waiting[4].equals(request.param("otp"))) {
            return Reply.json(plain("F", "05", "Invalid OTP"));
        }
        awaitingDistributor.remove(agent.loginId);
        if ("SP".equals(waiting[0])) {
            JsonArray ids = request.body().has("planIds") ? request.body().getAsJsonArray("planIds") : new JsonArray();
            Set<String> bought = activePacks.computeIfAbsent(agent.loginId, k -> ConcurrentHashMap.newKeySet());
            for (int i = 0; i < ids.size(); i++) {
                bought.add(ids.get(i).getAsString());
            }
            JsonObject body = plain("S", "00", "Plan activated successfully");
            body.addProperty("udf2", "The packs are paid from your distributor's wallet");
            return Reply.json(body);
        }
        String[] plan = preferredPlan(request.param("planId"));
        if (plan == null) {
            return Reply.json(plain("F", "01", "No such plan"));
        }
        return startPlan(agent, plan, new BigDecimal(request.param("amt").isEmpty() ? plan[3] : request.param("amt")), request.param("autoId"), "your distributor's wallet");
    }

    /**
     * The packs on offer and those picked (planInfo: [{planId}]), unknown ids left out; with none
     * picked, the packs the agent bought.
     */
    private Reply servicePacks(State.Agent agent, JsonArray picked) {
        Set<String> bought = activePacks.getOrDefault(agent.loginId, Set.of());
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("udf1", "Buy a pack once and use its services all year");
        JsonArray plans = new JsonArray();
        JsonArray selected = new JsonArray();
        for (String[] pack : PACKS) {
            JsonObject plan = new JsonObject();
            plan.addProperty("planId", pack[0]);
            plan.addProperty("packs", pack[1]);
            plan.addProperty("variant", pack[2]);
            plan.addProperty("oneTimeCost", Integer.parseInt(pack[3]));
            plan.addProperty("isPopular", "N");
            plan.addProperty("priority", "1");
            plans.add(plan);
            if (picked.size() == 0 && bought.contains(pack[0])) {
                selected.add(plan.deepCopy());
            }
            for (int i = 0; i < picked.size(); i++) {
                JsonObject pick = picked.get(i).getAsJsonObject();
                if (pick.has("planId") && pack[0].equals(pick.get("planId").getAsString())) {
                    selected.add(plan.deepCopy());
                }
            }
        }
        body.add("planDetails", plans);
        body.add(picked.size() == 0 ? "activePlan" : "selectedPlan", selected);
        return Reply.json(body);
    }

    /** Prices the packs picked: the sum of their costs, less BUNDLE_DISCOUNT percent from two on. */
    private Reply pricePacks(State.Agent agent, Request request) {
        JsonArray picked = request.body().has("planInfo") && request.body().get("planInfo").isJsonArray()
                ? request.body().getAsJsonArray("planInfo") : new JsonArray();
        JsonObject body = servicePacks(agent, picked).body.getAsJsonObject();
        JsonArray selected = body.getAsJsonArray("selectedPlan");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < selected.size(); i++) {
            total = total.add(new BigDecimal(selected.get(i).getAsJsonObject().get("oneTimeCost").getAsInt()));
        }
        int discount = selected.size() >= 2 ? BUNDLE_DISCOUNT : 0;
        total = total.multiply(new BigDecimal(100 - discount)).divide(new BigDecimal(100));
        body.addProperty("totalAmount", total.doubleValue());
        body.addProperty("discount", String.valueOf(discount));
        body.addProperty("udf1", selected.size() == 1 ? "Y|Add one more pack to save " + BUNDLE_DISCOUNT + "%" : "N|");
        body.addProperty("udf2", String.valueOf(BUNDLE_DISCOUNT));
        body.addProperty("udf3", plain(total));
        body.addProperty("payOptionId", "WALLET");
        return Reply.json(body);
    }

    /**
     * The packs picked, priced, for the agent to confirm: status, code, desc; the agent's wallet
     * balance and the terms of the packs.
     */
    private Reply reviewPacks(State.Agent agent, Request request) {
        JsonObject priced = pricePacks(agent, request).body.getAsJsonObject();
        JsonObject body = new JsonObject();
        if (priced.getAsJsonArray("selectedPlan").size() == 0) {
            body.addProperty("status", "FL");
            body.addProperty("code", "01");
            body.addProperty("desc", "Please choose a pack");
            return Reply.json(body);
        }
        body.addProperty("status", "SU");
        body.addProperty("code", "00");
        body.addProperty("desc", "Success");
        body.addProperty("walletBal", plain(agent.balance));
        body.add("selectedPlan", priced.getAsJsonArray("selectedPlan"));
        JsonArray terms = new JsonArray();
        JsonObject term = new JsonObject();
        term.addProperty("tnc", "The packs are paid from the wallet and stay active for a year.");
        terms.add(term);
        body.add("termCondition", terms);
        return Reply.json(body);
    }

    /**
     * The packs picked, priced (as v1), for an agent who pays from a wallet it chooses: the
     * messages of paying from its own wallet and from its distributor's.
     */
    private Reply pricePacksForWallets(State.Agent agent, Request request) {
        JsonObject body = pricePacks(agent, request).body.getAsJsonObject();
        String[] distributor = distributorOf(agent);
        String total = body.get("udf3").getAsString();
        body.addProperty("udf4", "Rs " + total + " will be paid from your wallet for the packs");
        body.addProperty("udf5", distributor == null ? "" : "Rs " + total + " will be paid from the wallet of " + distributor[0]);
        body.addProperty("ownWalletFlag", "Y");
        body.addProperty("distributorWalletFlag", distributor == null ? "N" : "Y");
        return Reply.json(body);
    }

    /** The packs for the agent to confirm (as v1), with the distributor who can pay for them. */
    private Reply reviewPacksForWallets(State.Agent agent, Request request) {
        JsonObject body = reviewPacks(agent, request).body.getAsJsonObject();
        String[] distributor = distributorOf(agent);
        if (distributor != null && "SU".equals(body.get("status").getAsString())) {
            body.addProperty("distributorId", Integer.parseInt(distributor[2].substring(distributor[2].length() - 6)));
        }
        return Reply.json(body);
    }

    /**
     * Buys the packs picked at the price the server gives them (totalAmt must match it): the
     * wallet is debited and the packs become the agent's active packs.
     */
    private Reply activatePacks(State.Agent agent, Request request) {
        JsonObject priced = pricePacks(agent, request).body.getAsJsonObject();
        JsonArray selected = priced.getAsJsonArray("selectedPlan");
        BigDecimal total = new BigDecimal(priced.get("udf3").getAsString());
        JsonObject body = new JsonObject();
        String error = selected.size() == 0 ? "Please choose a pack"
                : total.compareTo(new BigDecimal(request.param("totalAmt"))) != 0 ? "The price of the packs has changed"
                : agent.balance.compareTo(total) < 0 ? "Your wallet balance is too low for these packs" : null;
        if (error != null) {
            body.addProperty("status", "FL");
            body.addProperty("code", "01");
            body.addProperty("desc", error);
            return Reply.json(body);
        }
        Set<String> bought = activePacks.computeIfAbsent(agent.loginId, k -> ConcurrentHashMap.newKeySet());
        for (int i = 0; i < selected.size(); i++) {
            bought.add(selected.get(i).getAsJsonObject().get("planId").getAsString());
        }
        WalletMoneyPart.current.record(agent, total, "Debit", "Service packs", "SERVICEPACK");
        body.addProperty("status", "SU");
        body.addProperty("code", "00");
        body.addProperty("desc", "Plan activated successfully");
        return Reply.json(body);
    }

    /** The voice alert plans on offer (the agent's own marked active), with what they give. */
    private Reply voicePlanList(State.Agent agent) {
        String[] active = voicePlans.get(agent.loginId);
        JsonArray plans = new JsonArray();
        for (String[] plan : VOICE_PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("planId", plan[0]);
            item.addProperty("planName", plan[1]);
            item.addProperty("planRate", plan[2]);
            item.addProperty("perDayPlanRate", plan[3]);
            item.addProperty("perMonthPlanRate", plan[4]);
            item.addProperty("validityMonths", plan[5]);
            item.addProperty("discount", plan[6] + "%");
            item.addProperty("isActive", active != null && active[0].equals(plan[0]) ? "Y" : "N");
            item.addProperty("isRecommended", "Y".equals(plan[7]) ? "1" : "0");
            plans.add(item);
        }
        JsonArray terms = new JsonArray();
        for (String feature : new String[]{"Your phone speaks the amount of each transaction", "Alerts for cash withdrawal and money transfer"}) {
            JsonObject item = new JsonObject();
            item.addProperty("feature", feature);
            terms.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("udf1", "Voice alerts");
        data.addProperty("udf2", "Hear every transaction");
        data.add("planInfo", plans);
        data.add("terms", terms);
        return voiceReply("S", "00", "Success", data);
    }

    private static String[] voicePlan(String planId) {
        for (String[] plan : VOICE_PLANS) {
            if (plan[0].equals(planId)) {
                return plan;
            }
        }
        return null;
    }

    /** The plan asked for, from today for its months, with its terms; udf4 N until the agent has chosen a voice language. */
    private Reply reviewVoicePlan(State.Agent agent, Request request) {
        String[] plan = voicePlan(request.param("planId"));
        if (plan == null) {
            return voiceReply("F", "01", "No such plan", null);
        }
        JsonArray info = new JsonArray();
        JsonObject term = new JsonObject();
        term.addProperty("termAndCond", "Rs " + plan[2] + " is paid from your wallet for " + plan[5] + " months of voice alerts");
        info.add(term);
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("udf1", day(0));
        data.addProperty("udf2", day(Integer.parseInt(plan[5])));
        data.addProperty("udf4", voiceLanguages.containsKey(agent.loginId) ? "Y" : "N");
        return voiceReply("S", "00", "Success", data);
    }

    /** The language the agent's voice alerts speak, one of those voice receipts have. */
    private Reply voiceLanguage(State.Agent agent, Request request) {
        if (!OnboardingPart.VOICE_SAMPLES.containsKey(request.param("language"))) {
            return voiceReply("F", "04", "Please choose a language", null);
        }
        voiceLanguages.put(agent.loginId, request.param("language"));
        return voiceReply("S", "00", "Your voice alerts speak your language", null);
    }

    /**
     * udf1 A: buys the voice alert plan (planId at its price) from the wallet and switches voice
     * alerts on; udf1 D: switches them off for the reason given (udf2 its id, udf3 its text).
     */
    private Reply voicePlanChange(State.Agent agent, Request request) {
        if ("D".equals(request.param("udf1"))) {
            String reason = request.param("udf2");
            boolean known = false;
            for (String[] item : VOICE_OFF_REASONS) {
                known |= item[0].equals(reason);
            }
            if (!known) {
                return voiceReply("F", "02", "Please choose a reason", null);
            }
            voicePlans.remove(agent.loginId);
            voiceSwitchedOff.put(agent.loginId, new String[]{reason, request.param("udf3")});
            agent.flags.put(Constants.VOICE_ACTIVATION_FLAG, "N");
            return voiceReply("S", "00", "Voice alerts are switched off", null);
        }
        String[] plan = voicePlan(request.param("planId"));
        if (plan == null || !plan[2].equals(request.param("price"))) {
            return voiceReply("F", "01", plan == null ? "No such plan" : "The price of the plan has changed", null);
        }
        BigDecimal price = new BigDecimal(plan[2]);
        synchronized (agent) {
            if (agent.balance.compareTo(price) < 0) {
                return voiceReply("F", "03", "Your wallet balance is too low for this plan", null);
            }
            WalletMoneyPart.current.record(agent, price, "Debit", plan[1] + " " + plan[0], "VOICEALERT");
        }
        voicePlans.put(agent.loginId, new String[]{plan[0], day(0), day(Integer.parseInt(plan[5]))});
        voiceSwitchedOff.remove(agent.loginId);
        agent.flags.put(Constants.VOICE_ACTIVATION_FLAG, "Y");
        return voiceReply("S", "00", "Voice alert activated", null);
    }

    /** Why an agent may switch voice alerts off. */
    private Reply voiceOffReasons() {
        JsonArray reasons = new JsonArray();
        for (String[] item : VOICE_OFF_REASONS) {
            JsonObject reason = new JsonObject();
            reason.addProperty("id", item[0]);
            reason.addProperty("reason", item[1]);
            reasons.add(reason);
        }
        return voiceReply("S", "00", "Success", reasons);
    }

    /** The voice services' envelope: status, code, desc, data. */
    private static Reply voiceReply(String status, String code, String desc, com.google.gson.JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("code", code);
        body.addProperty("desc", desc);
        if (data != null) {
            body.add("data", data);
        }
        return Reply.json(body);
    }

    /** Whether the agent is a VIP member (its own "isVipUser" flag, set when it buys a plan). */
    private boolean isMember(State.Agent agent) {
        return "Y".equals(state.homeFlags(agent).get("isVipUser"));
    }

    /** The VIP plan with this id (category, id, price), or null. */
    private static String[] vipPlan(String planId) {
        for (String[] plan : VIP_PLANS) {
            if (plan[1].equals(planId)) {
                return plan;
            }
        }
        return null;
    }

    /** What is paid now for the plan with this option: all of it, or (flexi) half, rounded up. */
    private static BigDecimal payableNow(String[] plan, String optionId) {
        BigDecimal price = new BigDecimal(plan[2]);
        return FLEXI.equals(optionId) ? price.divide(new BigDecimal(2), 0, java.math.RoundingMode.UP) : price;
    }

    /** The agent's distributor in its sales family (name, role, phone, email), or null. */
    private String[] distributorOf(State.Agent agent) {
        for (String[] contact : families.getOrDefault(agent.loginId.toUpperCase(Locale.ENGLISH), new ArrayList<>())) {
            if ("Distributor".equals(contact[1]) && !contact[2].isEmpty()) {
                return contact;
            }
        }
        return null;
    }

    private static String daysFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(day.getTime());
    }

    private static String day(int monthsFromNow) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, monthsFromNow);
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(day.getTime());
    }

    /** The ways to pay for the plan asked for: at once, or flexi EMI in two halves. */
    private Reply vipPaymentOptions(Request request) {
        String[] plan = vipPlan(request.param("planId"));
        if (plan == null) {
            return Reply.json(plain("F", "01", "Please choose a plan"));
        }
        BigDecimal now = payableNow(plan, FLEXI);
        JsonArray options = new JsonArray();
        JsonObject oneTime = new JsonObject();
        oneTime.addProperty("id", ONE_TIME);
        oneTime.addProperty("name", "ONE TIME PAYMENT");
        oneTime.add("details", new JsonArray());
        options.add(oneTime);
        JsonObject flexi = new JsonObject();
        flexi.addProperty("id", FLEXI);
        flexi.addProperty("name", "FLEXI EMI");
        JsonArray details = new JsonArray();
        details.add(instalment("Pay now", plain(now), day(0), "Membership starts today", "Today"));
        details.add(instalment("Pay after 6 months", plain(new BigDecimal(plan[2]).subtract(now)), day(6), "Valid till " + day(12), ""));
        flexi.add("details", details);
        options.add(flexi);
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("showAddress", "N");
        body.add("paymentOptionsList", options);
        return Reply.json(body);
    }

    private static JsonObject instalment(String description, String amount, String date, String udf1, String udf2) {
        JsonObject item = new JsonObject();
        item.addProperty("description", description);
        item.addProperty("amount", amount);
        item.addProperty("date", date);
        item.addProperty("udf1", udf1);
        item.addProperty("udf2", udf2);
        return item;
    }

    /** The plan and option chosen, priced, and the wallets that can pay: the agent's, its distributor's. */
    private Reply vipPaymentModes(State.Agent agent, Request request) {
        String[] plan = vipPlan(request.param("planId"));
        String option = request.param("paymentOptionId");
        if (plan == null || !(ONE_TIME.equals(option) || FLEXI.equals(option))) {
            return Reply.json(plain("F", "01", "Please choose a plan and a way to pay"));
        }
        JsonObject details = new JsonObject();
        details.addProperty("plan", plan[0] + " 12 months");
        details.addProperty("planAmount", plain(payableNow(plan, option)));
        details.addProperty("categoryName", plan[0]);
        details.addProperty("paymentOption", FLEXI.equals(option) ? "FLEXI EMI" : "ONE TIME PAYMENT");
        details.addProperty("planValidity", "12 months");
        details.addProperty("autoRenewalFlag", "N");
        JsonArray detailList = new JsonArray();
        detailList.add(details);
        JsonArray methods = new JsonArray();
        JsonObject own = new JsonObject();
        own.addProperty("id", MY_WALLET);
        own.addProperty("name", "My Wallet");
        own.addProperty("walletBal", plain(agent.balance));
        methods.add(own);
        String[] distributor = distributorOf(agent);
        if (distributor != null) {
            JsonObject theirs = new JsonObject();
            theirs.addProperty("id", DISTRIBUTOR_WALLET);
            theirs.addProperty("name", "Distributor Wallet");
            theirs.addProperty("distributorName", distributor[0]);
            methods.add(theirs);
        }
        JsonObject body = plain("S", "00", "Success");
        body.add("paymentDetails", detailList);
        body.add("paymentMethods", methods);
        return Reply.json(body);
    }

    /**
     * Pays for the plan: from the agent's wallet at once (the membership starts), or from the
     * distributor's wallet once the distributor gives the OTP (showOtpScreen Y).
     */
    private Reply vipConfirm(State.Agent agent, Request request) {
        String[] plan = vipPlan(request.param("planId"));
        String option = request.param("paymentOptionId");
        String mode = request.param("paymentModeId");
        if (plan == null || !(ONE_TIME.equals(option) || FLEXI.equals(option))) {
            return Reply.json(plain("F", "01", "Please choose a plan and a way to pay"));
        }
        BigDecimal amount = payableNow(plan, option);
        if (DISTRIBUTOR_WALLET.equals(mode) && distributorOf(agent) != null) {
            vipAwaitingOtp.put(agent.loginId, new String[]{plan[1], option, "", ""});
            JsonObject body = plain("S", "00", "Your distributor approves the payment with an OTP");
            body.addProperty("showOtpScreen", "Y");
            return Reply.json(body);
        }
        if (!MY_WALLET.equals(mode)) {
            return Reply.json(plain("F", "02", "Please choose the wallet to pay from"));
        }
        synchronized (agent) {
            if (agent.balance.compareTo(amount) < 0) {
                return Reply.json(plain("F", "03", "Your wallet balance is too low for this plan"));
            }
            WalletMoneyPart.current.record(agent, amount, "Debit", plan[0] + " membership " + plan[1], "SPICEVIP");
        }
        return vipWelcome(agent, plan, amount, "your wallet");
    }

    /** Starts the membership and says so (udf3 the title, udf2 the message). */
    private Reply vipWelcome(State.Agent agent, String[] plan, BigDecimal amount, String paidFrom) {
        memberships.put(agent.loginId, plan[0]);
        agent.flags.put("isVipUser", "Y");
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("showOtpScreen", "N");
        body.addProperty("udf3", "Welcome to the " + plan[0] + " plan");
        body.addProperty("udf2", "Rs " + plain(amount) + " is paid from " + paidFrom + "; your membership is valid till " + day(12));
        return Reply.json(body);
    }

    /** Sends (action SEND) or sends again (RESEND) the OTP for a purchase to the distributor's mobile. */
    private Reply vipSendOtp(State.Agent agent, Request request) {
        String[] waiting = vipAwaitingOtp.get(agent.loginId);
        String[] distributor = distributorOf(agent);
        if (waiting == null || distributor == null || !waiting[0].equals(request.param("planId"))) {
            return Reply.json(plain("F", "04", "No payment is waiting for an OTP"));
        }
        waiting[2] = state.randomText(12);
        waiting[3] = state.newOtp(distributor[2]);
        JsonObject body = plain("S", "00", "An OTP is sent to your distributor " + distributor[0] + " on " + distributor[2]);
        body.addProperty("authId", waiting[2]);
        body.addProperty("waitTime", 60);
        return Reply.json(body);
    }

    /** The distributor's OTP for the purchase waiting: right, the distributor's wallet pays and the membership starts. */
    private Reply vipValidateOtp(State.Agent agent, Request request) {
        String[] waiting = vipAwaitingOtp.get(agent.loginId);
        if (waiting == null || waiting[2].isEmpty() || !waiting[2].equals(request.param("authId"))
                || !waiting[0].equals(request.param("planId")) || !waiting[1].equals(request.param("paymentOptionId"))) {
            return Reply.json(plain("F", "04", "No payment is waiting for an OTP"));
        }
        if (!waiting[3].equals(request.param("otp"))) {
            return Reply.json(plain("F", "05", "Invalid OTP"));
        }
        vipAwaitingOtp.remove(agent.loginId);
        String[] plan = vipPlan(waiting[0]);
        return vipWelcome(agent, plan, payableNow(plan, waiting[1]), "your distributor's wallet");
    }

    /**
     * The agent's membership: a member gets its category (VIP), status and validity (a year from
     * the first of this month); any other agent the categories' plans to choose from.
     */
    private Reply vipPlanDetails(State.Agent agent) {
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("staticInitVersion", "1");
        body.addProperty("udf3", "N");
        if (isMember(agent)) {
            Calendar till = Calendar.getInstance();
            till.set(Calendar.DAY_OF_MONTH, 1);
            till.add(Calendar.YEAR, 1);
            body.addProperty("category", memberships.getOrDefault(agent.loginId, "VIP"));
            body.addProperty("status", "ACTIVE");
            body.addProperty("udf2", "Valid till " + new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(till.getTime()));
            body.addProperty("earnedCommission", "0");
        }
        JsonArray categories = new JsonArray();
        for (String[] plan : VIP_PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", plan[1]);
            item.addProperty("name", plan[0] + " 12 months");
            item.addProperty("duration", "12");
            item.addProperty("actualAmount", plan[2]);
            item.addProperty("discountedAmount", plan[2]);
            item.addProperty("discountPer", "0");
            item.addProperty("showAddressFlag", "N");
            JsonObject category = new JsonObject();
            category.addProperty("name", plan[0]);
            category.add("features", new JsonArray());
            JsonArray list = new JsonArray();
            list.add(item);
            category.add("plans", list);
            categories.add(category);
        }
        body.add("categories", categories);
        body.add("benefitsEarned", new JsonArray());
        return Reply.json(body);
    }

    /** The member's policy number (its insurance benefit). */
    private Reply vipOtherDetails(State.Agent agent) {
        JsonObject body = plain("S", "00", "Success");
        JsonArray values = new JsonArray();
        if (isMember(agent)) {
            JsonObject policy = new JsonObject();
            policy.addProperty("key", "policyNo");
            policy.addProperty("value", "VIP-" + agent.bcAgentId);
            values.add(policy);
        }
        body.add("keyValueList", values);
        return Reply.json(body);
    }

    /** The benefits of each category, as text ("data") holding {"categories": [...]}. */
    private Reply vipBenefits() {
        String[][] categories = {
                {"Basic Plan", "Priority support", "N"},
                {"Advanced Plan", "Higher AEPS commission", "N"},
                {"Vip Plan", "Accident insurance cover", "Y"}};
        JsonArray list = new JsonArray();
        for (String[] category : categories) {
            JsonObject benefit = new JsonObject();
            benefit.addProperty("type", "BENEFIT");
            benefit.addProperty("header", category[1]);
            JsonArray description = new JsonArray();
            description.add(category[1] + " for the whole membership");
            benefit.add("description", description);
            benefit.addProperty("display", "Y");
            benefit.addProperty("specialPreviledges", category[2]);
            JsonArray benefits = new JsonArray();
            benefits.add(benefit);
            JsonObject item = new JsonObject();
            item.addProperty("name", category[0]);
            item.add("benifits", benefits);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("categories", list);
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("data", data.toString());
        return Reply.json(body);
    }

    /** The agent's sales family, nearest first. */
    private Reply family(State.Agent agent) {
        JsonArray payload = new JsonArray();
        for (String[] contact : families.getOrDefault(agent.loginId.toUpperCase(Locale.ENGLISH), new ArrayList<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("name", contact[0]);
            item.addProperty("userRole", contact[1]);
            item.addProperty("contact", contact[2]);
            item.addProperty("email", contact[3]);
            payload.add(item);
        }
        JsonObject body = plain("S", "00", "Success");
        body.add("payload", payload);
        return Reply.json(body);
    }

    /** Runs the handler for the request's agent; an unknown session gets the logout code. */
    private Reply withAgent(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        State.Agent agent = state.agentOf(request);
        return agent == null ? Reply.json(plain("FL", Reply.LOGOUT_CODE, "Your session has expired. Please log in again."))
                : handler.apply(agent);
    }

    /** The plan and VIP services' envelope: rs, rc, rd. */
    private static JsonObject plain(String rs, String rc, String rd) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        return body;
    }

    private Reply dashboard(Request request) {
        JsonObject body = request.body();
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        String service = text(body, "service");
        if (service.isEmpty()) {
            service = ALL;
        }
        String period = text(body, "graphType").toUpperCase(Locale.ENGLISH);
        if (!period.equals("DAILY") && !period.equals("WEEKLY") && !period.equals("MONTHLY")) {
            return Reply.fl("01", "Unknown graph type " + period);
        }
        List<WalletMoneyPart.Entry> ledger = WalletMoneyPart.current == null
                ? new ArrayList<WalletMoneyPart.Entry>() : WalletMoneyPart.current.ledger(agent);

        Set<String> products = new LinkedHashSet<>();
        for (WalletMoneyPart.Entry entry : ledger) {
            if ("Debit".equals(entry.type) && entry.product != null) {
                products.add(entry.product);
            }
        }
        if (!service.equals(ALL) && !products.contains(service)) {
            return Reply.fl("02", "No transactions for " + service);
        }

        JsonObject payload = new JsonObject();
        JsonArray services = new JsonArray();
        services.add(service(ALL, "All"));
        for (String product : products) {
            JsonObject item = service(product, product);
            for (String[] milestone : MILESTONES) {
                if (milestone[0].equals(product)) {
                    item.addProperty("milestoneSid", product);
                }
            }
            services.add(item);
        }
        payload.add("services", services);

        JsonObject subServices = new JsonObject();
        subServices.add("subServiceList", new JsonArray());
        subServices.addProperty("visibilityFlag", "N");
        subServices.addProperty("subServiceTitle", "");
        payload.add("subServices", subServices);

        // Period starts, oldest first; the last is the current period.
        int count = period.equals("DAILY") ? 7 : period.equals("WEEKLY") ? 4 : 6;
        List<Date> starts = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (period.equals("WEEKLY")) {
            cal.add(Calendar.DAY_OF_MONTH, -6);
        } else if (period.equals("MONTHLY")) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < count; i++) {
            starts.add(0, cal.getTime());
            if (period.equals("DAILY")) {
                cal.add(Calendar.DAY_OF_MONTH, -1);
            } else if (period.equals("WEEKLY")) {
                cal.add(Calendar.DAY_OF_MONTH, -7);
            } else {
                cal.add(Calendar.MONTH, -1);
            }
        }

        BigDecimal[] txns = new BigDecimal[count];
        BigDecimal[] business = new BigDecimal[count];
        BigDecimal[] earnings = new BigDecimal[count];
        for (int i = 0; i < count; i++) {
            txns[i] = BigDecimal.ZERO;
            business[i] = BigDecimal.ZERO;
            earnings[i] = BigDecimal.ZERO;
        }
        for (WalletMoneyPart.Entry entry : ledger) {
            if (!service.equals(ALL) && !service.equals(entry.product)) {
                continue;
            }
            int bucket = bucketOf(entry.dateTime, starts);
            if (bucket < 0) {
                continue;
            }
            if ("Debit".equals(entry.type)) {
                txns[bucket] = txns[bucket].add(BigDecimal.ONE);
                business[bucket] = business[bucket].add(entry.amount);
            } else if (entry.remarks != null && entry.remarks.toLowerCase(Locale.ENGLISH).contains("commission")) {
                earnings[bucket] = earnings[bucket].add(entry.amount);
            }
        }

        SimpleDateFormat label = new SimpleDateFormat(period.equals("MONTHLY") ? "MMM-yyyy" : "dd-MMM", Locale.ENGLISH);
        JsonArray statistics = new JsonArray();
        statistics.add(statistic("T", "Transactions", txns, starts, label));
        statistics.add(statistic("B", "Business", business, starts, label));
        statistics.add(statistic("E", "Earnings", earnings, starts, label));
        payload.add("statistics", statistics);
        payload.addProperty("lastUpdateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        payload.addProperty("footerText", "Counted from your wallet ledger");
        return Reply.su(payload);
    }

    private static JsonObject service(String name, String display) {
        JsonObject item = new JsonObject();
        item.addProperty("serviceName", name);
        item.addProperty("displayName", display);
        item.addProperty("milestoneSid", "");
        return item;
    }

    /** The academy (its course pages) records that the agent passed this course's exam. */
    public void passCourse(State.Agent agent, String product) {
        passedCourses.computeIfAbsent(agent.loginId, k -> ConcurrentHashMap.newKeySet()).add(product);
    }

    /** The academy's courses with the agent's progress on each: a passed one has its certificate. */
    private Reply academyCourses(State.Agent agent) {
        Set<String> passed = passedCourses.getOrDefault(agent.loginId, Set.of());
        JsonArray courses = new JsonArray();
        for (String[] course : ACADEMY_COURSES) {
            boolean done = passed.contains(course[1]);
            JsonObject item = new JsonObject();
            item.addProperty("productId", Integer.parseInt(course[0]));
            item.addProperty("product", course[1]);
            item.addProperty("userId", agent.bcAgentId);
            item.addProperty("verified", done);
            item.addProperty("questionsStatus", done);
            item.addProperty("videoStatus", done);
            item.addProperty("status", done ? "pass" : "pending");
            item.addProperty("percentage", done ? "100" : "0");
            courses.add(item);
        }
        JsonObject body = certificateEnvelope("SU", "00", "Success");
        body.add("allProductArray", courses);
        return Reply.json(body);
    }

    /** The certificate of a course the agent passed, as a one-page PDF naming the agent and the course. */
    private Reply certificate(State.Agent agent, Request request) {
        JsonObject body = request.body();
        String id = body.has("productId") ? body.get("productId").getAsString() : "";
        String product = null;
        for (String[] course : ACADEMY_COURSES) {
            if (course[0].equals(id)) {
                product = course[1];
            }
        }
        if (product == null || !passedCourses.getOrDefault(agent.loginId, Set.of()).contains(product)) {
            return Reply.json(certificateEnvelope("FL", "01", "Complete the course to get its certificate."));
        }
        byte[] pdf = BankProductsPart.pdf(agent.name + " has completed the " + product + " course on "
                + new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        JsonArray bytes = new JsonArray();
        for (byte b : pdf) {
            bytes.add(b);
        }
        JsonObject file = new JsonObject();
        file.addProperty("type", "application/pdf");
        file.add("data", bytes);
        JsonObject data = new JsonObject();
        data.add("certificateData", file);
        JsonObject reply = certificateEnvelope("SU", "00", "Success");
        reply.add("data", data);
        return Reply.json(reply);
    }

    /** The academy's envelope: respStatus, respCode, respDesc. */
    private static JsonObject certificateEnvelope(String status, String code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("respStatus", status);
        body.addProperty("respCode", code);
        body.addProperty("respDesc", desc);
        return body;
    }

    private static JsonObject statistic(String id, String name, BigDecimal[] values, List<Date> starts, SimpleDateFormat label) {
        int highest = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < values.length; i++) {
            total = total.add(values[i]);
            if (values[i].compareTo(values[highest]) > 0) {
                highest = i;
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("identifier", id);
        stat.addProperty("label", name);
        stat.addProperty("tableLabel", name);
        stat.addProperty("graphLabel", name);
        stat.addProperty("todayCount", plain(values[values.length - 1]));
        stat.addProperty("yesterdayCount", values.length > 1 ? plain(values[values.length - 2]) : "0");
        stat.addProperty("yesterdayTotalText", "Total " + plain(total));
        stat.addProperty("projectedTxnCount", plain(values[values.length - 1]));
        stat.addProperty("recordString", "Best: " + label.format(starts.get(highest)));
        JsonArray graph = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject bar = new JsonObject();
            bar.addProperty("txnDate", label.format(starts.get(i)));
            bar.addProperty("txnCount", plain(values[i]));
            bar.addProperty("highestFlag", i == highest && values[i].signum() > 0 ? "Y" : "N");
            graph.add(bar);
        }
        stat.add("graphData", graph);
        return stat;
    }

    /** Index of the period the entry's time ("dd-MM-yyyy HH:mm:ss") falls in, or -1. */
    private static int bucketOf(String dateTime, List<Date> starts) {
        Date when;
        try {
            when = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
        if (when.before(starts.get(0))) {
            return -1;
        }
        for (int i = starts.size() - 1; i >= 0; i--) {
            if (!when.before(starts.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String text(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
