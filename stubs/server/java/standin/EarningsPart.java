// Stand-in server (see StandInServer): the earnings endpoints (job 41: the earnings dashboard
// with its day, week and month charts; the More tab's plans, service packs, VIP membership, rank
// and sales family) and the dashboard's learning and growth tiles.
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
 * packs on. VIP: the plans of each category with their benefits, a member's membership, and the
 * agent's sales family (the contacts above the agent), kept per agent.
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
    /** Percent off when two or more packs are bought together. */
    static final int BUNDLE_DISCOUNT = 10;

    /** The VIP membership plans, a year each: category, plan id, price in rupees. */
    static final String[][] VIP_PLANS = {{"BASIC", "VB1", "999"}, {"ADVANCE", "VA1", "1999"}, {"VIP", "VV1", "2999"}};
    /** The ways to pay for a plan: at once, or half now and half after six months. */
    static final String ONE_TIME = "VPO1", FLEXI = "VPO2";
    /** The wallets that pay: the agent's own, or its distributor's (who approves by OTP). */
    static final String MY_WALLET = "VPM1", DISTRIBUTOR_WALLET = "VPM2";

    private State state;
    /** Agent login id -> the category of the VIP plan the agent bought. */
    private final Map<String, String> memberships = new ConcurrentHashMap<>();
    /**
     * Agent login id -> the VIP purchase waiting for the distributor's OTP: plan id, payment
     * option id, then (once sent) the OTP's authId and the OTP.
     */
    private final Map<String, String[]> vipAwaitingOtp = new ConcurrentHashMap<>();
    /** Agent login id -> the ids of the service packs the agent bought. */
    private final Map<String, Set<String>> activePacks = new ConcurrentHashMap<>();
    /** Agent login id -> the sales family: name, role, phone, email. */
    private final Map<String, List<String[]>> families = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        state = routes.state();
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
        state.tileGroup(StartChainPart.group("Learning & Growth", "45",
                StartChainPart.tile("YUVA", "Yuva"), StartChainPart.tile("KAMAAL_KA_MAUKA", "Kamaal Ka Mauka"),
                StartChainPart.tile("SPICESTAR", "Star Programme"), StartChainPart.tile("smAcademyEnable", "Academy"),
                StartChainPart.tile("iibf_session", "Training Calendar"), StartChainPart.tile("iibfcerti_service", "IIBF Certification"),
                StartChainPart.tile("SPICE_DATA_KIT", "Data Toolkit"), StartChainPart.tile("SPICE_MARKETING_KIT", "Marketing Toolkit")));

        routes.on(Constants.QUADALIN_CORE_URL + "earningDashbaord/v1", this::dashboard)
                .on(Constants.MILESTONES_URL + "offers/none", r -> withAgent(r, this::milestones))
                .on(Constants.ADVANCE_RENTAL_URL + "fetch/plan/details/v1", r -> withAgent(r, a -> planTabs()))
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

    /** Adds a contact to the sales family of the agent with this login id. */
    void addFamilyContact(String loginId, String name, String role, String phone, String email) {
        families.computeIfAbsent(loginId.toUpperCase(Locale.ENGLISH), k -> new CopyOnWriteArrayList<>()).add(new String[]{name, role, phone, email});
    }

    /** The plans screen's tabs: service packs only (no voice plans, not the SPP3 flow). */
    private Reply planTabs() {
        JsonObject body = plain("S", "00", "Success");
        body.addProperty("udf2", "N");
        body.addProperty("udf4", "Y");
        body.addProperty("udf5", "N");
        return Reply.json(body);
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
