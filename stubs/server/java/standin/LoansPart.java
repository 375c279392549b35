// Stand-in server (see StandInServer): the endpoints of loans (the loan offers an agent
// qualifies for, from which the loan application starts) and the dashboard's loan and credit
// tiles, which hand the agent on to the lenders' pages through the service redirect.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.utils.Constants;

/**
 * Each agent qualifies for the loan offers a lender has made to them (none at first); the offer
 * list also carries the application's rules: the smallest loan and the step loan amounts go in.
 */
public class LoansPart implements Part {

    /** The instance serving the current server (tests make offers through it). */
    public static volatile LoansPart current;

    public static final String MIN_LOAN = "5000";
    public static final String AMOUNT_STEP = "1000";

    private State state;
    private final Map<String, List<JsonObject>> offers = new ConcurrentHashMap<>();
    /** Each agent's loan applications, newest first, in the app's ledger shape. */
    private final Map<String, List<JsonObject>> loans = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong(300);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.LOAN_INIT, this::loanInit)
                .on(Constants.LOAN_AGENT_INFO, this::agentInfo)
                .on(Constants.LOAN_CREATE_LOAN, this::createLoan)
                .on(Constants.LOAN_EXISTING, this::agentLoans)
                .on(Constants.OKYC_CREDIT, this::offlineKyc);
        // The lenders' services the dashboard's handlers switch on, each with the service redirect
        // it asks for ("service|subService|action"; PartnerServicesPart answers it).
        state.homeFlag("kcc_enabled", "Y");
        state.homeFlag("kcc_agg_id", "KCC01");
        state.homeFlag("FAIRCENT_ENABLED", "Y");
        state.homeFlag("FAIRCENT_REDIRECTION", "FAIRCENTRED|LOAN|WEBV");
        state.homeFlag(SpiceAllServices.getDAILY_INSTALMENT_ENABLED(), "Y");
        state.homeFlag(SpiceAllServices.getDAILY_INSTALMENT_REDIRECTION(), "DAILY_INSTALMENT_MODULE|EMI|WEBV");
        state.homeFlag(SpiceAllServices.getMSL_CREDIT_ENABLED(), "Y");
        state.homeFlag(SpiceAllServices.getMSL_CREDIT_REDIRECTION(), "MSL_CREDIT|CREDITLINE|WEBV");
        state.homeFlag("CREDIT_AUTOMATION_ENABLED", "Y");
        state.homeFlag("CREDIT_AUTOMATION_REDIRECTION", "CREDIT_AUTOMATION|PREPAID|WEBV");
        state.homeFlag("ad_credit_enabled", "Y");
        state.homeFlag(Constants.AD_CREDIT_REDIRECTION, "ADVANCE_CREDIT|ADVANCE|WEBV");
        state.homeFlag("GOLDLOAN_SERVICE_ENABLED", "Y");
        state.homeFlag("GOLDLOAN_SERVICE_REDIRECTION", "AXIS_GOLD_LOAN|GOLD|WEBV");
        state.homeFlag(SpiceAllServices.getBNPLQR_ENABLED(), "Y");
        state.tileGroup(StartChainPart.group("Loans & Credit", "10",
                StartChainPart.tile("KCC", "Kisan Credit Card"),
                StartChainPart.tile("FAIRCENT_LOAN", "Adhikari Loan"),
                StartChainPart.tile("DAILY_INSTALMENT_MODULE", "Daily EMI Loan"),
                StartChainPart.tile("MSL_CREDIT", "Credit Line"),
                StartChainPart.tile("creditAutomation", "Prepaid Advance"),
                StartChainPart.tile("ADVANCE_CREDIT_MODULE", "Advance Credit"),
                StartChainPart.tile("AXIS_GOLD_LOAN", "Axis Gold Loan"),
                StartChainPart.tile("BNPLREDISERVICE", "BNPL QR")));
    }

    /** A lender's offer to the agent: up to amountOffered over tenure; returns its qualification id. */
    public String addLoanOffer(State.Agent agent, String provider, String productDesc, String amountOffered, String tenure) {
        String qualificationId = "Q" + sequence.incrementAndGet();
        JsonObject offer = new JsonObject();
        offer.addProperty("qualificationId", qualificationId);
        offer.addProperty("productId", "LP" + sequence.incrementAndGet());
        offer.addProperty("provider", provider);
        offer.addProperty("productDesc", productDesc);
        offer.addProperty("amountOffered", amountOffered);
        offer.addProperty("maxLoan", amountOffered);
        offer.addProperty("tenure", tenure);
        offers.computeIfAbsent(agent.loginId, k -> new CopyOnWriteArrayList<>()).add(offer);
        return qualificationId;
    }

    private Reply loanInit(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.addProperty("name", agent.name);
        body.addProperty("minLoanAmount", MIN_LOAN);
        body.addProperty("amountMultipleOf", AMOUNT_STEP);
        body.addProperty("spiceTermsAndConditions", "The loan is given by the lender named in the offer.");
        body.addProperty("kycInstructionMsg", "How to complete the lender's KYC");
        body.addProperty("kycInstructionLink", PartnerServicesPart.partnerPage("LOAN_KYC", "INSTRUCTIONS", agent));
        JsonObject details = new JsonObject();
        details.addProperty("loanAvalaibleFlag", loans(agent).isEmpty() ? "N" : "Y");
        body.add("dtls", details);
        JsonArray loans = new JsonArray();
        offers.getOrDefault(agent.loginId, new CopyOnWriteArrayList<>()).forEach(loans::add);
        body.add("loans", loans);
        return Reply.json(body);
    }

    /**
     * The agent's details for the application form of the offer picked ("qualiFicationId"): what
     * the server knows of the agent (name, mobile, e-mail), the rest left for the agent to enter.
     */
    private Reply agentInfo(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        String qualificationId = request.param("qualiFicationId");
        if (offers.getOrDefault(agent.loginId, new CopyOnWriteArrayList<>()).stream()
                .noneMatch(o -> o.get("qualificationId").getAsString().equals(qualificationId))) {
            return Reply.fl("01", "This loan offer is no longer available");
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        int space = agent.name.indexOf(' ');
        body.addProperty("firstName", space < 0 ? agent.name : agent.name.substring(0, space));
        body.addProperty("lastname", space < 0 ? "" : agent.name.substring(space + 1));
        body.addProperty("mobileNo", agent.mobile);
        body.addProperty("emailId", agent.email);
        for (String editable : new String[] {"firstNameEditable", "lastnameEditable", "dobEditable", "mobileEditable",
                "emailIdEditable", "addressEditable", "cityEditable", "stateEditable", "pincodeEditable",
                "joinedOnEditable", "panNoEditable"}) {
            body.addProperty(editable, "true");
        }
        return Reply.json(body);
    }

    /**
     * The customer's offline KYC for a loan (a multipart upload; the session in the headers): the
     * Aadhaar offline XML zip ("file") and its four-character share code ("phrase").
     */
    private Reply offlineKyc(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        String zip = request.part("file");
        if (zip == null || !zip.startsWith("PK")) {
            return Reply.fl("01", "Please upload the Aadhaar offline XML zip file");
        }
        String shareCode = request.part("phrase");
        if (shareCode == null || shareCode.trim().length() != 4) {
            return Reply.fl("02", "Please enter the 4 character share code of the zip file");
        }
        return Reply.su("The customer's Aadhaar details are received. The lender will verify them shortly.", new JsonObject());
    }

    /**
     * A loan the agent has with a lender, taken in the lender's own pages, in this state
     * ("DISBURSED", "CLOSED" ...); returns its id.
     */
    public String addLoan(State.Agent agent, String provider, String amount, String status, String statusDesc) {
        return loan(agent, provider, amount, status, statusDesc).get("uniqLoanId").getAsString();
    }

    /** A new loan of the agent, first in its list, in the app's ledger shape. */
    private JsonObject loan(State.Agent agent, String provider, String amount, String status, String statusDesc) {
        JsonObject loan = new JsonObject();
        loan.addProperty("uniqLoanId", "LN" + sequence.incrementAndGet());
        loan.addProperty("respLoanUid", provider + "-" + sequence.incrementAndGet());
        loan.addProperty("amntRequsted", amount);
        loan.addProperty("loanStatus", status);
        loan.addProperty("loanstatusDesc", statusDesc);
        loan.addProperty("longDateTime", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date()));
        loans(agent).add(0, loan);
        return loan;
    }

    /** The agent's loan applications, newest first, as the loan lists show them. */
    public List<JsonObject> loans(State.Agent agent) {
        return loans.computeIfAbsent(agent.loginId, k -> new CopyOnWriteArrayList<>());
    }

    /**
     * A loan application (multipart: the applicant's details as JSON in "documents", the photo and
     * the address proof's two sides, the PAN card's unless the lender holds it): for an offer the
     * agent has, of at least the smallest loan, at most the offer, in steps of the step amount.
     * The lender then reviews it.
     */
    private Reply createLoan(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        JsonObject documents;
        try {
            documents = com.google.gson.JsonParser.parseString(String.valueOf(request.part("documents"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fl("01", "Please fill in the application");
        }
        String qualificationId = documents.has("qualificationId") ? documents.get("qualificationId").getAsString() : "";
        JsonObject offer = offers.getOrDefault(agent.loginId, new CopyOnWriteArrayList<>()).stream()
                .filter(o -> o.get("qualificationId").getAsString().equals(qualificationId)).findFirst().orElse(null);
        if (offer == null) {
            return Reply.fl("02", "This loan offer is no longer available");
        }
        long amount;
        try {
            amount = Long.parseLong(documents.get("amount_requested").getAsString().trim());
        } catch (RuntimeException e) {
            return Reply.fl("03", "Please enter the loan amount");
        }
        if (amount < Long.parseLong(MIN_LOAN) || amount > Long.parseLong(offer.get("maxLoan").getAsString())
                || amount % Long.parseLong(AMOUNT_STEP) != 0) {
            return Reply.fl("03", "The loan amount must be from Rs. " + MIN_LOAN + " to Rs. " + offer.get("maxLoan").getAsString()
                    + " in steps of Rs. " + AMOUNT_STEP);
        }
        for (String photo : new String[]{"base64Photo", "base64AddressProofFront", "base64AddressProofBack"}) {
            String part = request.part(photo);
            if (part == null || part.isEmpty()) {
                return Reply.fl("04", "Please add your photo and both sides of your address proof");
            }
        }
        String provider = offer.get("provider").getAsString();
        JsonObject loan = loan(agent, provider, String.valueOf(amount), "APPLIED", "Under review by " + provider);
        loan.addProperty("productId", offer.get("productId").getAsString());
        return Reply.json(Reply.envelope("SU", "00", "Your application " + loan.get("uniqLoanId").getAsString() + " for Rs. " + amount
                + " is sent to " + offer.get("provider").getAsString() + ", who will review it."));
    }

    /**
     * The agent's loans: those still in progress ("requestType" existing, which excludes the
     * closed and rejected ones) or all of them (the history).
     */
    private Reply agentLoans(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        boolean existing = "existing".equalsIgnoreCase(request.param("requestType"));
        JsonArray ledger = new JsonArray();
        for (JsonObject loan : loans(agent)) {
            String status = loan.get("loanStatus").getAsString();
            if (!existing || !("CLOSED".equals(status) || "REJECTED".equals(status))) {
                ledger.add(loan);
            }
        }
        JsonObject body = Reply.envelope("SU", "00", "Success");
        body.add("ledger", ledger);
        return Reply.json(body);
    }
}
