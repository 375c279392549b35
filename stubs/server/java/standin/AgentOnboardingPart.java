// Stand-in server (see StandInServer): a new agent's onboarding (AOB 4.0), after the sign-up
// OTP of the login screen's join link (OnboardingPart): the onboarding dashboard's init, its static
// content, the agent's details, the eight steps (basic details, workplace, distributor, PAN,
// address proof, bank, photo and video, other details), the credit OTP and the final submit,
// which files the application that the status screen shows.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spice.mudra.utils.Constants;

/**
 * The onboarding form of each verified sign-up (by mobile number): the last step done (stageParam,
 * 1 to 8) and what each step sent, which the details answer gives back. A step is taken only
 * after the ones before it, with what it needs; the final submit only once all eight are done and
 * the credit OTP is confirmed.
 */
public class AgentOnboardingPart implements Part {

    /** The entity types an agent can onboard as: id, name, the value the app sends. */
    private static final String[][] ENTITY_TYPES = {{"1", "Individual", "INDIVIDUAL"}, {"2", "Proprietorship", "PROPRIETORSHIP"}};

    /**
     * The address proofs the static content lists (poaMapping): name, whether both sides and an
     * expiry are needed, the number's pattern.
     */
    private static final JsonArray PROOFS = new JsonArray();

    static {
        String[][] proofs = {{"Aadhaar Card", "Y", "N", ""}, {"Voter ID", "Y", "N", "^[A-Z]{3}[0-9]{7}$"},
                {"Passport", "Y", "Y", "^[A-Z][0-9]{7}$"}, {"Driving Licence", "N", "Y", ""}};
        for (int i = 0; i < proofs.length; i++) {
            JsonObject proof = new JsonObject();
            proof.addProperty("id", String.valueOf(i + 1));
            proof.addProperty("docName", proofs[i][0]);
            proof.addProperty("docNameToSend", proofs[i][0]);
            proof.addProperty("docDescription", "Your " + proofs[i][0] + " with your present address");
            proof.addProperty("docIconURL", "");
            proof.addProperty("isBothSidesRequired", proofs[i][1]);
            proof.addProperty("isDocExpiryRequired", proofs[i][2]);
            proof.addProperty("docNumberPattern", proofs[i][3]);
            PROOFS.add(proof);
        }
    }

    /** The banks an agent can pick: the bank code (its IFSCs' first four letters) and name; the first five are the popular ones. */
    private static final String[][] BANKS = {{"SBIN", "State Bank of India"}, {"HDFC", "HDFC Bank"}, {"ICIC", "ICICI Bank"},
            {"PUNB", "Punjab National Bank"}, {"BARB", "Bank of Baroda"}, {"UBIN", "Union Bank of India"}, {"CNRB", "Canara Bank"}};

    /** An onboarding form in progress. */
    public static final class Form {
        public final String mobile;
        public final String formId;
        /** The last step done. */
        public int stage;
        /** The agent's details as the details answer gives them (agentDtls). */
        public final JsonObject agent = new JsonObject();
        /** The bank account (bankDtls). */
        public final JsonObject bank = new JsonObject();
        /** The workplace (the details payload's shoName, wp... and weeks). */
        public final JsonObject workplace = new JsonObject();
        /** The other details' answers (submitQuestions), as sent. */
        public JsonArray answers;
        /** Whether the credit OTP sent for the final submit was confirmed. */
        public boolean creditOtpConfirmed;

        Form(String mobile, String formId) {
            this.mobile = mobile;
            this.formId = formId;
        }
    }

    private static final Map<String, Form> forms = new ConcurrentHashMap<>();

    /** The onboarding form of this mobile number, or null. */
    public static Form form(String mobile) {
        return forms.get(mobile);
    }

    @Override
    public void register(Routes routes) {
        forms.clear();
        State state = routes.state();
        routes.on(Constants.AOB4 + "ws/initDashboard/v1", r -> withForm(state, r, form -> init()))
                .on(Constants.AOB4 + "ws/loadStaticContent/v1", r -> withForm(state, r, form -> Reply.su(staticContent())))
                .on(Constants.AOB4 + "ws/fetchAgent/dtls/v1", r -> withForm(state, r, form -> Reply.su(details(form))))
                .on(Constants.AOB4 + "ws/basicDetail/v1", r -> withForm(state, r, form -> basicDetails(form, r)))
                .on(Constants.AOB4 + "ws/workPlace/v1", r -> withForm(state, r, form -> workplace(form, r)))
                .on(Constants.AOB4 + "ws/mapDistributorId/v1", r -> withForm(state, r, form -> distributor(state, form, r.body())))
                .on(Constants.AOB4 + "ws/panDetail/v1", r -> withForm(state, r, form -> pan(form, r)))
                .on(Constants.AOB4 + "ws/poaDetail/v1", r -> withForm(state, r, form -> addressProof(form, r)))
                .on(Constants.AOB4 + "ws/bankDetail/v1", r -> withForm(state, r, form -> bank(form, r)))
                .on(Constants.AOB4 + "ws/photovideo/submit/v1", r -> withForm(state, r, form -> photoAndVideo(form, r)))
                .on(Constants.AOB_SURVEY_DOMAIN + "questions", r -> withForm(state, r, form -> Reply.json(survey(form))))
                .on(Constants.AOB_SURVEY_DOMAIN + "uploadFile", r -> withForm(state, r, form -> surveyPhoto(state, form, r)))
                .on(Constants.AOB_SURVEY_DOMAIN + "files/*", r -> Reply.json(new JsonObject()))
                .on(Constants.AOB_SURVEY_DOMAIN + "submitQuestions", r -> withForm(state, r, form -> answers(form, r)))
                .on(Constants.AOB_SURVEY_DOMAIN + "updateQuestions", r -> withForm(state, r, form -> answers(form, r)))
                .on(Constants.AOB4 + "ws/fetch/creditOtp/v1", r -> withForm(state, r, form -> creditOtp(state, form)))
                .on(Constants.AOB4 + "ws/validate/creditOtp/v1", r -> withForm(state, r, form -> checkCreditOtp(state, form, r.param("otp"))))
                .on(Constants.AOB4 + "ws/finaSubmit/v1", r -> withForm(state, r, AgentOnboardingPart::submit))
                .on(Constants.AOBURL + "bc/common/expireOt", r -> endOnboarding(r));
    }

    /**
     * Runs the handler with the form of the request's verified sign-up (its mobile number and
     * onboarding reference "ot", in the body or the headers); anyone else's session has ended.
     */
    private static Reply withForm(State state, Request request, java.util.function.Function<Form, Reply> handler) {
        String mobile = request.param("mobileNo").isEmpty() ? request.param("mbNo") : request.param("mobileNo");
        OnboardingPart.Lead lead = OnboardingPart.lead(mobile);
        if (lead == null || !lead.verified || !lead.ot.equals(request.param("ot"))) {
            return Reply.sessionExpired();
        }
        return handler.apply(forms.computeIfAbsent(mobile, m -> new Form(m, "AF" + state.randomText(8))));
    }

    /** The dashboard's settings: the on-device face SDK, two scan attempts, the helpline. */
    private static Reply init() {
        JsonObject details = new JsonObject();
        details.addProperty("sdktype", "0");
        details.addProperty("sdkCount", "2");
        details.addProperty("foruskey", "");
        JsonObject versions = new JsonObject();
        versions.addProperty("fullOnboarding", "1");
        JsonObject care = new JsonObject();
        care.addProperty("name", "Customer care");
        care.addProperty("mobileNumber", StartChainPart.CARE_NUMBER);
        care.addProperty("role", "Helpline");
        JsonArray contacts = new JsonArray();
        contacts.add(care);
        JsonObject payload = new JsonObject();
        payload.add("details", details);
        payload.add("versions", versions);
        payload.add("contactDetails", contacts);
        return Reply.su(payload);
    }

    /**
     * The static content: the entity types (a proprietorship also gives the firm's name and
     * GST number and a registration certificate), the shop declaration, the address proofs.
     */
    static JsonObject staticContent() {
        JsonArray options = new JsonArray();
        JsonArray mappings = new JsonArray();
        for (String[] type : ENTITY_TYPES) {
            JsonObject option = new JsonObject();
            option.addProperty("id", type[0]);
            option.addProperty("name", type[1]);
            option.addProperty("value", type[2]);
            options.add(option);
            JsonObject mapping = new JsonObject();
            mapping.addProperty("entityId", type[0]);
            mapping.addProperty("mandatoryDocuments", type[0].equals("1") ? "0" : "1");
            if (!type[0].equals("1")) {
                JsonArray fields = new JsonArray();
                fields.add(field("nameOfFirm", "Name of the firm", "Y", "e.g. Sharma Traders", ""));
                fields.add(field("gstNumber", "GST number", "N", "e.g. 08ABCDE1234F1Z5", "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]{3}$"));
                mapping.add("fields", fields);
                JsonObject document = new JsonObject();
                document.addProperty("documentName", "Shop registration certificate");
                document.addProperty("documentNameToSend", "SHOP_REGISTRATION");
                document.addProperty("isMandatory", "Y");
                document.addProperty("mandatoryDesc", "Please upload the shop registration certificate");
                JsonArray documents = new JsonArray();
                documents.add(document);
                mapping.add("documents", documents);
            }
            mappings.add(mapping);
        }
        JsonObject dropdowns = new JsonObject();
        dropdowns.add("entityTypeOptions", options);
        JsonObject descriptions = new JsonObject();
        descriptions.addProperty("shopConsentHeader", "Shop address self declaration");
        descriptions.addProperty("shopConsentBody", "I, #NAME#, declare that my shop #SHOP_NAME# is at "
                + "#SHOP_ADDRESS#, #DISTRICT#, #STATE# #PINCODE#, and that I run my business from there.");
        JsonObject fullOnboarding = new JsonObject();
        fullOnboarding.addProperty("version", "1");
        fullOnboarding.add("descriptions", descriptions);
        fullOnboarding.add("dropdowns", dropdowns);
        fullOnboarding.add("entityTypeMapping", mappings);
        JsonObject poaMappingDetails = new JsonObject();
        poaMappingDetails.add("poaMapping", PROOFS.deepCopy());
        JsonArray banks = new JsonArray();
        JsonArray popular = new JsonArray();
        for (int i = 0; i < BANKS.length; i++) {
            JsonObject bank = new JsonObject();
            bank.addProperty("srno", String.valueOf(i + 1));
            bank.addProperty("bankcode", BANKS[i][0]);
            bank.addProperty("bankname", BANKS[i][1]);
            bank.addProperty("bankNickName", BANKS[i][0]);
            bank.addProperty("iin", String.valueOf(607000 + i));
            bank.addProperty("isEnabled", "1");
            bank.addProperty("logo", "");
            (i < 5 ? popular : banks).add(bank);
        }
        JsonObject bankDetails = new JsonObject();
        bankDetails.add("bankList", banks);
        bankDetails.add("popularBankList", popular);
        JsonObject payload = new JsonObject();
        payload.add("fullOnboarding", fullOnboarding);
        payload.add("poaMappingDetails", poaMappingDetails);
        payload.add("bankDetails", bankDetails);
        return payload;
    }

    private static JsonObject field(String id, String name, String mandatory, String placeholder, String pattern) {
        JsonObject field = new JsonObject();
        field.addProperty("id", id);
        field.addProperty("name", name);
        field.addProperty("isMandatory", mandatory);
        field.addProperty("placeholder", placeholder);
        field.addProperty("pattern", pattern);
        return field;
    }

    /** The agent's details: the form's steps as sent, the last step done, the shop's open days. */
    private static JsonObject details(Form form) {
        JsonObject agent = form.agent.deepCopy();
        agent.addProperty("agentFormId", form.formId);
        agent.addProperty("basicDetailMobileNumber", form.mobile);
        agent.addProperty("stageParam", form.stage);
        JsonObject payload = form.workplace.deepCopy();
        if (!payload.has("weeks")) {
            JsonArray weeks = new JsonArray();
            for (String day : new String[]{"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"}) {
                JsonObject week = new JsonObject();
                week.addProperty("day", day);
                week.addProperty("isholiday", "N");
                weeks.add(week);
            }
            payload.add("weeks", weeks);
        }
        payload.add("agentDtls", agent);
        payload.add("bankDtls", form.bank.deepCopy());
        return payload;
    }

    /** The JSON a multipart step carries in its "documents" part ({} when there is none). */
    private static JsonObject documents(Request request) {
        return RekycPart.documents(request.part("documents"));
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /**
     * Takes step n when the steps before it are done and it has what it needs: what it sent is
     * kept, the stage moves on and the reply names it.
     */
    private static Reply step(Form form, JsonObject sent, int n, boolean complete, String missing, Runnable keep) {
        if (!String.valueOf(n).equals(text(sent, "stageParam")) || form.stage < n - 1) {
            return Reply.fl("02", "Please complete the earlier steps first");
        }
        if (!complete) {
            return Reply.fl("01", missing);
        }
        keep.run();
        form.stage = Math.max(form.stage, n);
        JsonObject payload = new JsonObject();
        payload.addProperty("stagParam", String.valueOf(form.stage));
        return Reply.su("Saved", payload);
    }

    /**
     * Step 1: the agent's name, birth date, gender, entity type (and its fields and documents) and
     * live photo.
     */
    private static Reply basicDetails(Form form, Request request) {
        JsonObject sent = documents(request);
        boolean typed = false;
        for (String[] type : ENTITY_TYPES) {
            typed |= type[2].equals(text(sent, "entityType"));
        }
        boolean photo = request.part("agentPic") != null || !text(sent, "selfieUrl").isEmpty();
        boolean complete = typed && photo && !text(sent, "name").isEmpty() && !text(sent, "dob").isEmpty();
        return step(form, sent, 1, complete, "Please give your name, birth date, entity type and live photo", () -> {
            form.agent.addProperty("basicDetailName", text(sent, "name"));
            form.agent.addProperty("basicDetailDob", text(sent, "dob"));
            form.agent.addProperty("basicDetailGender", text(sent, "gender"));
            for (String name : new String[]{"entityType", "panOfEntity", "nameOfFirm", "dateOfIncorporation", "gstNumber",
                    "dateOfCommencement", "placeOfIncorporation", "registrationNumber", "selfieUrl"}) {
                form.agent.addProperty(name, text(sent, name));
            }
            // The entity's documents: each name kept with its picture (entityProof1 to 6).
            for (int i = 1; i <= 6; i++) {
                if (request.part("entityProof" + i) != null) {
                    form.agent.addProperty("entityProofName" + i, text(sent, "entityProofName" + i));
                }
            }
        });
    }

    /**
     * Step 2: the shop's name, hours, address and PIN code with its open days, where the agent
     * stood (when at the shop), and an address proof or the signed shop declaration.
     */
    private static Reply workplace(Form form, Request request) {
        JsonObject sent = documents(request);
        boolean proof = request.part("proofFront") != null || !text(sent, "proofPathFrontUrl").isEmpty();
        boolean complete = !text(sent, "shopName").isEmpty() && !text(sent, "address").isEmpty()
                && text(sent, "pinCode").matches("\\d{6}") && (proof || request.part("signedConcent") != null);
        return step(form, sent, 2, complete, "Please give your shop's name, address and PIN code, and an address proof or the signed declaration", () -> {
            String[][] names = {{"shoName", "shopName"}, {"wpAddress", "address"}, {"wpCity", "city"}, {"wpDistrict", "district"},
                    {"wpState", "state"}, {"wpPincode", "pinCode"}, {"wpGrampanchayat", "gramPanchayat"}, {"wpOpenTime", "openTime"},
                    {"wpCloseTime", "closeTime"}, {"wpShopLat", "latitude"}, {"wpShopLong", "longitude"}, {"wpProofName", "proofName"},
                    {"wpproofNumber", "proofNo"}, {"wpProofExpiry", "proofExpiry"}, {"wpStagFlag", "flag"}};
            for (String[] name : names) {
                form.workplace.addProperty(name[0], text(sent, name[1]));
            }
            form.workplace.addProperty("signedConcent", request.part("signedConcent") != null ? "Y" : "N");
            if (sent.has("weeks") && sent.get("weeks").isJsonArray()) {
                form.workplace.add("weeks", sent.get("weeks"));
            }
        });
    }

    /**
     * Step 3: "FETCH" finds the distributor with the ID the agent typed (a distributor is an
     * agent, its ID the number of its agent id: AG100234 is 100234); "CONFIRM" maps the agent to
     * it, or to none when no ID is given.
     */
    private static Reply distributor(State state, Form form, JsonObject sent) {
        String id = text(sent, "distId");
        State.Agent distributor = id.matches("\\d+") ? state.agent("AG" + id) : null;
        if (!id.isEmpty() && distributor == null) {
            return distributorRefused("03", "No distributor has the ID " + id);
        }
        JsonObject payload = new JsonObject();
        if (distributor != null) {
            payload.addProperty("name", distributor.name);
            payload.addProperty("mobileNo", distributor.mobile);
            payload.addProperty("udf1", id);
        }
        if ("FETCH".equals(text(sent, "action"))) {
            return distributor == null ? distributorRefused("03", "Please enter your distributor's ID") : Reply.su(payload);
        }
        if (!"CONFIRM".equals(text(sent, "action"))) {
            return distributorRefused("04", "Please fetch or confirm the distributor");
        }
        Reply reply = step(form, sent, 3, true, "", () -> {
            form.agent.addProperty("distName", distributor == null ? "" : distributor.name);
            // The details read the distributor's ID and mobile as numbers: none without a distributor.
            form.agent.remove("distId");
            form.agent.remove("distMobileNumber");
            if (distributor != null) {
                form.agent.addProperty("distId", id);
                form.agent.addProperty("distMobileNumber", distributor.mobile);
            }
        });
        if (form.stage >= 3) {
            payload.addProperty("stagFlag", String.valueOf(form.stage));
            return Reply.su("Saved", payload);
        }
        return reply;
    }

    /** A refusal of the distributor step, whose reply the app reads its reason from as responseDescription. */
    private static Reply distributorRefused(String code, String desc) {
        JsonObject body = Reply.envelope("FL", code, desc);
        body.remove("responseDesc");
        body.addProperty("responseDescription", desc);
        body.add("payload", new JsonObject());
        return Reply.json(body);
    }

    /** Step 4: the PAN (its number, name, father's name and birth date) with its picture. */
    private static Reply pan(Form form, Request request) {
        JsonObject sent = documents(request);
        boolean picture = request.part("panCardPic") != null || !text(sent, "panUrl").isEmpty();
        boolean complete = picture && text(sent, "panNumber").matches("[A-Z]{5}[0-9]{4}[A-Z]") && !text(sent, "panName").isEmpty()
                && !text(sent, "panFatherName").isEmpty() && !text(sent, "panDob").isEmpty();
        return step(form, sent, 4, complete, "Please give a valid PAN with its name, father's name, birth date and picture", () -> {
            for (String name : new String[]{"panNumber", "panName", "panFatherName", "panDob", "panGender", "panUrl"}) {
                form.agent.addProperty(name, text(sent, name));
            }
            form.agent.addProperty("panFlag", text(sent, "flag"));
        });
    }

    /** Step 5: an address proof the static content lists, its number, name, address and pictures. */
    private static Reply addressProof(Form form, Request request) {
        JsonObject sent = documents(request);
        JsonObject proof = null;
        for (JsonElement listed : PROOFS) {
            if (text(listed.getAsJsonObject(), "docNameToSend").equals(text(sent, "proofName"))) {
                proof = listed.getAsJsonObject();
            }
        }
        boolean front = request.part("permanentAddressPicFront") != null || !text(sent, "proofPathFrontUrl").isEmpty();
        boolean back = request.part("permanentAddressPicBack") != null || !text(sent, "proofPathBackUrl").isEmpty()
                || (proof != null && !"Y".equals(text(proof, "isBothSidesRequired")));
        boolean complete = proof != null && front && back && !text(sent, "proofNo").isEmpty() && !text(sent, "name").isEmpty()
                && !text(sent, "address").isEmpty();
        return step(form, sent, 5, complete, "Please give a listed address proof with its number, name, address and pictures", () -> {
            String[][] names = {{"proofName", "proofName"}, {"proofNo", "proofNo"}, {"proofExpiry", "proofExpiry"},
                    {"poaAddress", "address"}, {"poaName", "name"}, {"poaGender", "gender"}, {"poaFlag", "flag"}};
            for (String[] name : names) {
                form.agent.addProperty(name[0], text(sent, name[1]));
            }
        });
    }

    /** Step 6: the bank account (number, IFSC, bank, type) in the agent's name, with its proof. */
    private static Reply bank(Form form, Request request) {
        JsonObject sent = documents(request);
        boolean proof = request.part("bankDocument") != null || !text(sent, "photoFrontUrl").isEmpty();
        boolean listed = false;
        for (String[] bank : BANKS) {
            listed |= bank[1].equals(text(sent, "bankName")) && text(sent, "ifsc").startsWith(bank[0]);
        }
        boolean complete = proof && listed && text(sent, "accountNo").matches("\\d{9,18}") && text(sent, "ifsc").matches("[A-Z]{4}0[A-Z0-9]{6}")
                && text(sent, "accountHolderName").equalsIgnoreCase(text(form.agent, "basicDetailName"));
        return step(form, sent, 6, complete, "Please give an account in your name at a listed bank, with its branch's IFSC and a proof", () -> {
            for (String name : new String[]{"accountNo", "ifsc", "bankName", "accountType", "gstNumber", "proofName", "flag"}) {
                form.bank.addProperty(name, text(sent, name));
            }
        });
    }

    /** Step 7: the agent's recorded declaration and photos of the workplace from outside and inside. */
    private static Reply photoAndVideo(Form form, Request request) {
        JsonObject sent = documents(request);
        boolean complete = request.part("videoDeclaration") != null && request.part("photoOutside") != null && request.part("photoInside") != null;
        return step(form, sent, 7, complete, "Please record your declaration and take both workplace photos", () -> {
            form.agent.addProperty("videoPath", "Y");
            form.agent.addProperty("photoOutside", "Y");
            form.agent.addProperty("photoInside", "Y");
        });
    }

    /** A survey reply (statusCode, message, results). */
    private static JsonObject surveyReply(String message, JsonElement results) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", "200");
        body.addProperty("message", message);
        body.add("results", results);
        return body;
    }

    /**
     * Step 8's questions: whether the shop has another business (a yes asks which), and an
     * optional photo of the shop's signboard; once answered, each comes back with its answer.
     */
    private static JsonObject survey(Form form) {
        JsonArray questions = new JsonArray();
        questions.add(question("101", "Single Choice", "Do you run any other business from your shop?", "1", "1",
                new String[][]{{"1011", "Yes", "102"}, {"1012", "No", ""}}));
        questions.add(question("102", "Free Text", "Which other business do you run?", "0", "1",
                new String[][]{{"1021", "e.g. Mobile repairs", ""}}));
        questions.add(question("103", "Image File", "A photo of your shop's signboard", "1", "0",
                new String[][]{{"1031", "Upload a photo", ""}}));
        for (JsonElement element : form.answers == null ? new JsonArray() : form.answers) {
            JsonObject answer = element.getAsJsonObject();
            for (JsonElement asked : questions) {
                JsonObject question = asked.getAsJsonObject();
                if (text(question, "id").equals(text(answer, "question"))) {
                    JsonArray selected = new JsonArray();
                    JsonArray ids = answer.getAsJsonArray("answer_ids");
                    for (int i = 0; i < ids.size(); i++) {
                        JsonObject chosen = new JsonObject();
                        chosen.add("id", ids.get(i));
                        chosen.add("answer", answer.getAsJsonArray("answers").get(i));
                        chosen.add("next_question", answer.get("next_question"));
                        selected.add(chosen);
                    }
                    question.add("selectedAnswers", selected);
                    question.addProperty("isUpdate", true);
                    question.addProperty("isVisbile", "1");
                }
            }
        }
        return surveyReply("Success", questions);
    }

    private static JsonObject question(String id, String type, String text, String visible, String mandatory, String[][] answers) {
        JsonObject question = new JsonObject();
        question.addProperty("id", id);
        question.addProperty("survey_id", "10");
        question.addProperty("question", text);
        question.addProperty("question_type", type);
        question.addProperty("isVisbile", visible);
        question.addProperty("isMainVisible", visible);
        question.addProperty("is_mandatory", mandatory);
        question.addProperty("next_question", "");
        JsonArray list = new JsonArray();
        for (String[] answer : answers) {
            JsonObject option = new JsonObject();
            option.addProperty("id", answer[0]);
            option.addProperty("answer", answer[1]);
            option.addProperty("next_question", answer[2]);
            list.add(option);
        }
        question.add("answers", list);
        return question;
    }

    /** A photo for a question of step 8: kept under a path that the answer then names. */
    private static Reply surveyPhoto(State state, Form form, Request request) {
        String question = request.part("question_id");
        if (question == null || question.isEmpty() || request.part("file") == null) {
            JsonObject body = surveyReply("Please choose a photo", new JsonObject());
            body.addProperty("statusCode", "400");
            return new Reply(400, body);
        }
        String path = "aob/" + form.formId + "/" + question.trim() + "-" + state.randomText(6) + ".jpg";
        JsonObject result = new JsonObject();
        result.addProperty("path", path);
        result.addProperty("signedUrl", Constants.AOB_SURVEY_DOMAIN + "files/" + path);
        return Reply.json(surveyReply("Uploaded", result));
    }

    /**
     * Step 8's answers (a list of question, answer ids and answers): the first question must be
     * answered, and a yes needs the business named.
     */
    private static Reply answers(Form form, Request request) {
        JsonArray sent;
        try {
            sent = JsonParser.parseString(request.rawBody).getAsJsonArray();
        } catch (RuntimeException e) {
            sent = new JsonArray();
        }
        java.util.Map<String, String> chosen = new java.util.HashMap<>();
        for (JsonElement element : sent) {
            JsonObject answer = element.getAsJsonObject();
            JsonArray ids = answer.getAsJsonArray("answer_ids");
            chosen.put(text(answer, "question"), ids == null || ids.size() == 0 ? "" : ids.get(0).getAsString());
        }
        boolean complete = chosen.containsKey("101") && (!"1011".equals(chosen.get("101")) || chosen.containsKey("102"));
        JsonObject stageParam = new JsonObject();
        stageParam.addProperty("stageParam", "8");
        JsonArray answers = sent;
        Reply reply = step(form, stageParam, 8, complete, "Please answer all the questions", () -> form.answers = answers);
        if (form.stage < 8 || !complete) {
            JsonObject body = surveyReply(reply.body.getAsJsonObject().get("responseDesc").getAsString(), new JsonObject());
            body.addProperty("statusCode", "400");
            return Reply.json(body);
        }
        JsonObject results = new JsonObject();
        results.addProperty("stageParam", "8");
        results.addProperty("stagFlag", "8");
        return Reply.json(surveyReply("Your details are saved", results));
    }

    /** The OTP that confirms the final submit, sent to the agent's mobile once every step is done. */
    private static Reply creditOtp(State state, Form form) {
        if (form.stage < 8) {
            return Reply.fl("05", "Please complete all the steps first");
        }
        form.creditOtpConfirmed = false;
        state.newOtp(form.mobile);
        JsonObject payload = new JsonObject();
        payload.addProperty("message", "OTP sent to " + form.mobile);
        return Reply.su("OTP sent to " + form.mobile, payload);
    }

    private static Reply checkCreditOtp(State state, Form form, String otp) {
        String sent = state.lastOtp(form.mobile);
        if (form.stage < 8 || sent == null) {
            return Reply.fl("06", "Please ask for a new OTP");
        }
        if (!sent.equals(otp)) {
            return Reply.fl("07", "The OTP is not correct");
        }
        form.creditOtpConfirmed = true;
        return Reply.su("OTP verified", new JsonObject());
    }

    /** The final submit: the application (in the name of step 1) is filed for the status screen. */
    private static Reply submit(Form form) {
        if (form.stage < 8 || !form.creditOtpConfirmed) {
            return Reply.fl("08", "Please complete all the steps and confirm the OTP");
        }
        OnboardingPart.apply(form.mobile, text(form.agent, "basicDetailName"));
        JsonObject payload = new JsonObject();
        payload.addProperty("stagParam", "FULL_ONBOARDING_COMPLETE");
        payload.addProperty("message", "Your application is submitted");
        return Reply.su("Your application is submitted", payload);
    }

    /** Ends the sign-up's onboarding session (the status screen's logout): its reference no longer works. */
    private static Reply endOnboarding(Request request) {
        OnboardingPart.Lead lead = OnboardingPart.lead(request.param("mobileNo"));
        if (lead == null || !lead.ot.equals(request.param("ot"))) {
            return Reply.sessionExpired();
        }
        lead.verified = false;
        JsonObject payload = new JsonObject();
        payload.addProperty("message", "You are logged out");
        return Reply.su("You are logged out", payload);
    }
}
