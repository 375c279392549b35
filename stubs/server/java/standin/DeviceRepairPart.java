// Stand-in server (see StandInServer): device repair past the request form: a pending
// request's details and its dispatch details, the maker's paid repair (its component charges, the
// agent's consent, the RMA form the maker issues), the service centres of a state, the place of
// a PIN code, and the replacement of a micro-ATM (its price and discount, confirmed by OTP).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * The requests themselves are the agent's repair requests that OnboardingPart keeps (repairsOf);
 * this part adds to them what the later steps send (dispatch details, the consent) and keeps the
 * RMA numbers the maker issued and the replacement offers waiting for their OTP. The component
 * prices, the service centres and the places of the PIN codes are the server's own master data.
 */
public class DeviceRepairPart implements Part {

    /** The instance serving the current server (tests read the RMA forms and offers through it). */
    public static volatile DeviceRepairPart current;

    /** The components of a fingerprint scanner the maker replaces, and their charges (rupees). */
    private static final String[][] COMPONENTS = {{"Sensor", "650"}, {"USB cable", "150"}, {"Casing", "100"}};
    public static final String SERVICE_CHARGES = "200";
    /** The service centres of thermal printers: name, address, city, PIN, state. */
    private static final String[][] CENTRES = {
            {"Pink City Repairs", "22 MI Road", "Jaipur", "302001", "Rajasthan"},
            {"Capital Printer Care", "5 Janpath", "New Delhi", "110001", "Delhi"},
            {"Awadh Service Point", "9 Hazratganj", "Lucknow", "226001", "Uttar Pradesh"}};
    /** A replacement micro-ATM's price and the discount on it (rupees). */
    public static final BigDecimal REPLACEMENT_COST = new BigDecimal("2999");
    public static final BigDecimal REPLACEMENT_DISCOUNT = new BigDecimal("1000");

    /** The RMA forms the maker issued, by RMA number: the request's details as the app sent them. */
    public final Map<String, JsonObject> rmaForms = new ConcurrentHashMap<>();
    /** The replacement offers waiting for their OTP, by reference: agent, serial number, amount, OTP. */
    private final Map<String, String[]> offers = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(81000);
    private State state;

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        String url = Constants.DEVICE_REPAIR_URL;
        routes.on(url + "view-pending-request", r -> StartChainPart.withSession(state, r, a -> viewRequest(a, r)))
                .on(url + "update-pending-details", r -> StartChainPart.withSession(state, r, a -> dispatch(a, r)))
                .on(url + "getComponentCharges", r -> StartChainPart.withSession(state, r, a -> componentCharges()))
                .on(url + "saveSMAConsent", r -> StartChainPart.withSession(state, r, a -> consent(a, r)))
                .on(url + "submitRequestToMantra", r -> StartChainPart.withSession(state, r, a -> issueRma(a, r)))
                .on(url + "rmaForm/*", r -> StartChainPart.withSession(state, r, a -> rmaForm(r)))
                .on(url + "device-serial-location", r -> StartChainPart.withSession(state, r, a -> centres(r)))
                .on(url + "getPincode", r -> StartChainPart.withSession(state, r, a -> place(r)))
                .on(url + "deviceDiscount", r -> StartChainPart.withSession(state, r, a -> replacementOffer(a, r)))
                .on(url + "send-resend-otp", r -> StartChainPart.withSession(state, r, a -> offerOtp(a, r)))
                .on(url + "deviceReplacement", r -> StartChainPart.withSession(state, r, a -> replace(a, r)));
    }

    /** A refusal as an HTTP error, whose body the app reads as errorCode and errorMsg (CommonUtility.handleError). */
    private static Reply refused(String description) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", "400");
        body.addProperty("errorMsg", description);
        return new Reply(400, body);
    }

    /** Device repair's envelope: rs, rc and rd. */
    private static JsonObject reply(String rs, String rc, String rd) {
        JsonObject body = new JsonObject();
        body.addProperty("rs", rs);
        body.addProperty("rc", rc);
        body.addProperty("rd", rd);
        return body;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The agent's repair request of this ticket id, or null. */
    private static JsonObject ticket(State.Agent agent, String ticketId) {
        for (JsonElement request : OnboardingPart.repairsOf(agent)) {
            if (text(request.getAsJsonObject(), "ticketId").equals(ticketId)) {
                return request.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A request's details ("requestId"): what it was raised with and, once sent, its dispatch
     * details; a paid repair the maker quoted ("totalPrice") waits for the agent's consent.
     */
    private Reply viewRequest(State.Agent agent, Request request) {
        JsonObject ticket = ticket(agent, request.param("requestId"));
        if (ticket == null) {
            return Reply.json(reply("FL", "01", "No such repair request"));
        }
        JsonObject details = ticket.deepCopy();
        boolean dispatched = !text(ticket, "dispatchPod").isEmpty();
        details.addProperty("status", dispatched ? "DISPATCHED" : "PARTIALLY PENDING");
        details.addProperty("statusName", dispatched ? "Sent to the repair centre" : "Waiting for its dispatch details");
        if (!details.has("totalPrice")) {
            details.addProperty("totalPrice", "0");
        }
        details.addProperty("noteForConsentNo", "Without your consent the maker returns the device unrepaired");
        if (!details.has("mobileNumber")) {
            details.addProperty("mobileNumber", Long.parseLong(agent.mobile));
        }
        JsonObject body = reply("SU", "00", "Success");
        JsonArray list = new JsonArray();
        list.add(details);
        body.add("historyDetailsList", list);
        return Reply.json(body);
    }

    /** The dispatch details of a request ("requestId"): its date, courier and tracking number. */
    private Reply dispatch(State.Agent agent, Request request) {
        JsonObject ticket = ticket(agent, request.param("requestId"));
        String date = request.param("dispatchDate");
        String partner = request.param("dispatchPartner");
        String pod = request.param("dispatchPod");
        if (ticket == null || date.isEmpty() || partner.isEmpty() || pod.isEmpty()) {
            return Reply.json(reply("FL", "01", ticket == null ? "No such repair request" : "The dispatch date, courier and tracking number are needed"));
        }
        ticket.addProperty("dispatchDate", date);
        ticket.addProperty("dispatchPartner", partner);
        ticket.addProperty("dispatchPod", pod);
        ticket.addProperty("status", "DISPATCHED");
        JsonObject body = reply("SU", "00", "Dispatch details saved");
        body.addProperty("ticketId", text(ticket, "ticketId"));
        body.addProperty("note", "We will track " + pod + " with " + partner);
        return Reply.json(body);
    }

    /** The maker's charges for each component of a fingerprint scanner, and its service charges. */
    private static Reply componentCharges() {
        JsonArray list = new JsonArray();
        for (String[] component : COMPONENTS) {
            JsonObject item = new JsonObject();
            item.addProperty("componentName", component[0]);
            item.addProperty("charges", component[1]);
            list.add(item);
        }
        JsonObject body = reply("SU", "00", "Success");
        body.add("componentAndChargesModelList", list);
        body.addProperty("serviceCharges", SERVICE_CHARGES);
        body.addProperty("note", "Service charges of Rs. " + SERVICE_CHARGES + " apply to every repair");
        return Reply.json(body);
    }

    /**
     * The agent's answer ("isSmaAgree" Y or N) to the maker's quote for a request ("ticketId"):
     * with a yes the quoted amount is taken from the wallet and the repair goes ahead.
     */
    private Reply consent(State.Agent agent, Request request) {
        JsonObject ticket = ticket(agent, request.param("ticketId"));
        BigDecimal price = ticket == null ? BigDecimal.ZERO : new BigDecimal(text(ticket, "totalPrice").isEmpty() ? "0" : text(ticket, "totalPrice"));
        if (ticket == null || price.signum() <= 0 || ticket.has("smaConsent")) {
            return Reply.json(reply("FL", "01", ticket == null ? "No such repair request" : "This request waits for no consent"));
        }
        boolean agreed = "Y".equalsIgnoreCase(request.param("isSmaAgree"));
        if (agreed && agent.balance.compareTo(price) < 0) {
            return Reply.json(reply("FL", "02", "Your wallet balance is not enough for the repair charges of Rs. " + price.toPlainString()));
        }
        ticket.addProperty("smaConsent", agreed ? "Y" : "N");
        if (agreed) {
            WalletMoneyPart.current.record(agent, price, "Debit", "Repair charges " + text(ticket, "ticketId"), "Device repair");
        }
        JsonObject body = reply("SU", "00", agreed ? "Your consent for the repair of " + text(ticket, "ticketId") + " is recorded"
                : "The device of " + text(ticket, "ticketId") + " will be returned unrepaired");
        body.addProperty("ticketId", text(ticket, "ticketId"));
        body.addProperty("note", agreed ? "Rs. " + price.toPlainString() + " is taken from your wallet" : "No charges are taken");
        return Reply.json(body);
    }

    /**
     * The maker's RMA for a fingerprint scanner (its "RequestDetails": serial number and problem;
     * the contact, "Mobile", and address): a new RMA number, with its form.
     */
    private Reply issueRma(State.Agent agent, Request request) {
        JsonElement details = request.body().get("RequestDetails");
        JsonObject device = details != null && details.isJsonArray() && details.getAsJsonArray().size() > 0
                ? details.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        if (text(device, "SrNo").isEmpty() || request.param("Mobile").isEmpty() || request.param("PinCode").isEmpty()) {
            return Reply.json(reply("FL", "01", "The serial number, a mobile number and the address are needed"));
        }
        JsonObject form = new JsonObject();
        String rma = "RMA" + ids.incrementAndGet();
        form.addProperty("rmaNumber", rma);
        form.addProperty("uniqueCode", "U" + state.randomText(6).toUpperCase());
        form.addProperty("deviceSerialNo", text(device, "SrNo"));
        form.addProperty("problemType", text(device, "ProblemTypeCodeDesc"));
        form.addProperty("problemDesc", text(device, "ProblemDescription"));
        form.addProperty("contactPerson", request.param("ContactPerson"));
        form.addProperty("mobileNumber", request.param("Mobile"));
        form.addProperty("address", request.param("Address"));
        form.addProperty("city", request.param("City"));
        form.addProperty("state", request.param("State"));
        form.addProperty("pincode", request.param("PinCode"));
        rmaForms.put(rma, form);
        return Reply.json(rmaReply(form));
    }

    /** An RMA form: its number and code, and the form as HTML and as a PDF (in base64). */
    private static JsonObject rmaReply(JsonObject form) {
        List<String> lines = new ArrayList<>();
        lines.add("RMA " + text(form, "rmaNumber") + " (" + text(form, "uniqueCode") + ")");
        for (String field : new String[]{"deviceSerialNo", "problemType", "problemDesc", "contactPerson", "mobileNumber", "address", "city", "state", "pincode"}) {
            lines.add(field + ": " + text(form, field));
        }
        JsonObject body = reply("SU", "00", "Success");
        body.addProperty("rmaNumber", text(form, "rmaNumber"));
        body.addProperty("uniqueCode", text(form, "uniqueCode"));
        body.addProperty("html", "<html><body><p>" + String.join("</p><p>", lines) + "</p></body></html>");
        body.addProperty("pdfName", text(form, "rmaNumber") + ".pdf");
        body.addProperty("pdfBytes", java.util.Base64.getEncoder().encodeToString(String.join("\n", lines).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        body.add("deviceDetail", form);
        return body;
    }

    /** The RMA form of the number in the path. */
    private Reply rmaForm(Request request) {
        JsonObject form = rmaForms.get(request.path.substring(request.path.lastIndexOf('/') + 1));
        return Reply.json(form == null ? reply("FL", "01", "No such RMA") : rmaReply(form));
    }

    /** The thermal printer service centres of a state ("state"). */
    private Reply centres(Request request) {
        JsonArray list = new JsonArray();
        for (String[] centre : CENTRES) {
            if (centre[4].equalsIgnoreCase(request.param("state"))) {
                JsonObject item = new JsonObject();
                item.addProperty("aspName", centre[0]);
                item.addProperty("address", centre[1]);
                item.addProperty("city", centre[2]);
                item.addProperty("pin", centre[3]);
                item.addProperty("state", centre[4]);
                item.addProperty("locationId", "LOC" + centre[3]);
                list.add(item);
            }
        }
        JsonObject body = reply("SU", "00", list.size() == 0 ? "No service centre in this state" : "Success");
        body.add("centerListList", list);
        return Reply.json(body);
    }

    /** The city, district and state of the PIN code in the "pincode" header; an unknown one is refused. */
    private Reply place(Request request) {
        for (String[] centre : CENTRES) {
            if (centre[3].equals(request.param("pincode"))) {
                JsonObject body = new JsonObject();
                body.addProperty("pincode", centre[3]);
                body.addProperty("city", centre[2]);
                body.addProperty("district", centre[2]);
                body.addProperty("state", centre[4]);
                return Reply.json(body);
            }
        }
        return refused("Please enter a valid PIN code");
    }

    /**
     * The replacement of a micro-ATM ("serial-no" header): its price, the discount and what the
     * agent pays, under a reference the OTP confirms.
     */
    private Reply replacementOffer(State.Agent agent, Request request) {
        String serial = request.param("serial-no");
        if (serial.isEmpty()) {
            return Reply.json(reply("FL", "01", "The device's serial number is needed"));
        }
        BigDecimal amount = REPLACEMENT_COST.subtract(REPLACEMENT_DISCOUNT);
        String reference = "RR" + ids.incrementAndGet();
        offers.put(reference, new String[]{agent.loginId, serial, amount.toPlainString(), ""});
        JsonObject body = reply("SU", "00", "Success");
        body.addProperty("refId", reference);
        body.addProperty("productCost", REPLACEMENT_COST.toPlainString());
        body.addProperty("productDiscount", REPLACEMENT_DISCOUNT.toPlainString());
        body.addProperty("productFinalAmount", amount.toPlainString());
        body.addProperty("note", "A new device replaces " + serial + "; the amount is taken from your wallet");
        return Reply.json(body);
    }

    /** Sends (again, with "resend") the OTP that confirms a replacement offer ("refId") to the agent's mobile. */
    private Reply offerOtp(State.Agent agent, Request request) {
        String[] offer = offers.get(request.param("refId"));
        if (offer == null || !offer[0].equals(agent.loginId)) {
            return Reply.json(reply("FL", "01", "Please ask for the replacement again"));
        }
        offer[3] = state.newOtp(agent.loginId);
        JsonObject body = reply("SU", "00", "OTP sent to " + agent.mobile);
        body.addProperty("refId", request.param("refId"));
        return Reply.json(body);
    }

    /**
     * The replacement request (a multipart form): its offer ("refId") confirmed by the OTP sent
     * ("otp"); the amount is taken from the wallet and the request joins the agent's.
     */
    private Reply replace(State.Agent agent, Request request) {
        String[] offer = offers.get(part(request, "refId"));
        if (offer == null || !offer[0].equals(agent.loginId)) {
            return refused("Please ask for the replacement again");
        }
        if (offer[3].isEmpty() || !offer[3].equals(part(request, "otp"))) {
            return refused("The OTP is not correct");
        }
        BigDecimal amount = new BigDecimal(offer[2]);
        if (agent.balance.compareTo(amount) < 0) {
            return refused("Your wallet balance is not enough for Rs. " + offer[2]);
        }
        offers.remove(part(request, "refId"));
        JsonArray list = OnboardingPart.repairsOf(agent);
        String ticketId = String.format("DR%s%03d", agent.loginId, list.size() + 1);
        WalletMoneyPart.current.record(agent, amount, "Debit", "Device replacement " + ticketId, "Device repair");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticketId", ticketId);
        ticket.addProperty("creationDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
        ticket.addProperty("deviceSerialNo", offer[1]);
        ticket.addProperty("productName", "Micro ATM");
        ticket.addProperty("productId", part(request, "productId"));
        ticket.addProperty("status", "PENDING_DISPATCH");
        ticket.addProperty("rmaNo", "");
        ticket.addProperty("remarks", part(request, "remarks"));
        list.add(ticket);
        JsonObject body = new JsonObject();
        body.addProperty("ticketId", ticketId);
        body.addProperty("blueTitle", "Replacement requested");
        body.addProperty("message", "Your replacement request " + ticketId + " is raised. Rs. " + offer[2]
                + " is taken from your wallet; the new device goes to " + part(request, "address") + ", " + part(request, "city") + ".");
        return Reply.json(body);
    }

    private static String part(Request request, String name) {
        String value = request.part(name);
        return value == null ? "" : value;
    }
}
