// Part of the backend stand-in (see Backend.java): the credit applications, KYC flows and submissions, document and liveness uploads, answered from the seed's "kyc" section.
// Each product (BNPL, CARD, CASH) has its modules in the seed; a user's application keeps the step it has reached and the
// values each step submitted. A flow read gives the modules from that step on; a checked submission moves the step on;
// after the last one the seed's review rule decides the outcome, which the status read gives.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class KycRoutes {

    private static final List<DateTimeFormatter> DATES = List.of(DateTimeFormatter.ISO_LOCAL_DATE,
            DateTimeFormatter.ofPattern("dd/MM/yyyy"), DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    void register(Backend backend) {
        backend.route("GET", "api/credit-applications/flow/v2", call -> flow(call, product(call.query("paymentMethodType"))));
        backend.route("GET", "api/credit-applications/flow/v3", this::flowV3);
        backend.route("GET", "api/cash/kyc/flow", call -> flow(call, "CASH"));
        backend.route("GET", "api/card/credit-applications/flow", call -> flow(call, "CARD"));
        backend.route("POST", "api/credit-applications/submit", call -> submit(call, "BNPL"));
        backend.route("POST", "api/kyc/submit", call -> submit(call, null));
        backend.route("POST", "api/cash/kyc/submit", call -> submit(call, "CASH"));
        backend.route("POST", "api/card/credit-applications/submit", call -> submit(call, "CARD"));
        backend.route("GET", "api/credit-applications/status", this::status);
        backend.route("GET", "api/ndid/flow", this::ndidFlow);
        backend.route("POST", "api/ndid/submit", this::ndidSubmit);
        backend.route("POST", "api/images", call -> upload(call, call.query("type")));
        backend.route("POST", "api/card/images", call -> upload(call, call.query("type")));
        backend.route("GET", "api/images/{id}", this::image);
        backend.route("POST", "api/kyc-partners/ocr/analysis", this::ocr);
        backend.route("POST", "api/cash/ocr/image", this::ocr);
        backend.route("GET", "api/kyc-partners/liveness-detection/licence", call -> licence(call, "liveness"));
        backend.route("GET", "api/kyc-partners/iqa/licence", call -> licence(call, "iqa"));
        backend.route("POST", "api/kyc-partners/liveness-detection/images", this::liveness);
        backend.route("GET", "api/kyc-partners/myinfo/authorize", this::myInfoAuthorize);
        backend.route("GET", "api/kyc-partners/myinfo/data", this::myInfoData);
        backend.route("GET", "api/card/detail", this::cardDetail);
        backend.route("GET", "api/finance/contract/display", call -> {
            JsonElement contracts = kyc(call).getAsJsonObject("contracts").get(call.query("location"));
            JsonObject data = new JsonObject();
            data.add("displayContracts", contracts == null ? new JsonArray() : contracts);
            return data;
        });
    }

    // ---- flows and submissions

    /** The flow from the application's current step: its remaining modules as one row. */
    private Object flow(Call call, String product) {
        return flowOf(call, product, application(call, product));
    }

    private JsonObject flowOf(Call call, String product, JsonObject app) {
        JsonObject seed = productSeed(call, product);
        JsonObject flow = new JsonObject();
        flow.addProperty("type", seed.get("type").getAsString());
        flow.addProperty("creditApplicationId", app.get("creditApplicationId").getAsString());
        flow.add("creditInfoNewFlow", creditInfo(app));
        flow.add("userInfo", userInfo(call, product, app));
        JsonArray row = new JsonArray();
        JsonArray modules = seed.getAsJsonArray("modules");
        for (int i = app.get("step").getAsInt(); i < modules.size(); i++) {
            row.add(modules.get(i));
        }
        JsonArray matrix = new JsonArray();
        matrix.add(row);
        if (app.get("step").getAsInt() == 0 && seed.has("alternatives")) {
            seed.getAsJsonArray("alternatives").forEach(matrix::add);
        }
        flow.add("modules", matrix);
        for (String key : List.of("gpsAcquisition", "appListAcquisition", "icPhotoUploadType", "extra")) {
            flow.add(key, seed.get(key));
        }
        if (seed.has("redirect")) {
            // where the flow's end task goes: the product's entry link, as the app's deep links carry one (type and query, Base64 in q)
            JsonObject extra = seed.get("extra").isJsonObject() ? seed.getAsJsonObject("extra").deepCopy() : new JsonObject();
            String q = java.util.Base64.getEncoder().encodeToString(Backend.GSON.toJson(seed.get("redirect")).getBytes(StandardCharsets.UTF_8));
            extra.addProperty("redirectUrl", "exampleapp://app.example/entry?q=" + java.net.URLEncoder.encode(q, StandardCharsets.UTF_8));
            flow.add("extra", extra);
        }
        return flow;
    }

    /** v3: the BNPL state; while modules remain, the KYC_ENTRANCE error with the flow as its extra, which starts the KYC flow. */
    private Object flowV3(Call call) {
        JsonObject app = application(call, "BNPL");
        if (!remaining(call, "BNPL", app)) {
            JsonObject data = new JsonObject();
            data.addProperty("creditOrderStatus", app.get("status").getAsString());
            data.addProperty("creditApplicationId", app.get("creditApplicationId").getAsString());
            data.addProperty("type", productSeed(call, "BNPL").get("type").getAsString());
            data.add("creditInfoNewFlow", creditInfo(app));
            return data;
        }
        JsonObject body = Backend.envelope("KYC_ENTRANCE", "Complete your credit application first", null);
        body.add("extra", flowOf(call, "BNPL", app));
        return new Backend.Reply(200, "application/json; charset=utf-8", Backend.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Checks the submission against the current module (the application, the module, its required fields, the values' form) and keeps it. */
    private Object submit(Call call, String product) {
        JsonObject body = call.json();
        String applicationId = string(body, "creditApplicationId");
        if (product == null) {
            product = productOf(call, applicationId);
        }
        JsonObject app = application(call, product);
        if (!app.get("creditApplicationId").getAsString().equals(applicationId)) {
            throw new Backend.Failure("PARAMETER_ERROR", "This credit application is not yours or no longer open");
        }
        if (!remaining(call, product, app)) {
            throw new Backend.Failure("PARAMETER_ERROR", "This credit application has been submitted already");
        }
        JsonArray modules = productSeed(call, product).getAsJsonArray("modules");
        int step = app.get("step").getAsInt();
        JsonObject module = modules.get(step).getAsJsonObject();
        JsonArray submitted = body.getAsJsonArray("modules");
        String moduleId = submitted == null || submitted.isEmpty() ? null : string(submitted.get(0).getAsJsonObject(), "moduleId");
        // at the first step, the first module of an alternative row (e.g. MY_INFO) stands in for it
        JsonArray alternatives = productSeed(call, product).getAsJsonArray("alternatives");
        if (step == 0 && alternatives != null) {
            for (JsonElement alternative : alternatives) {
                JsonObject first = alternative.getAsJsonArray().get(0).getAsJsonObject();
                module = first.get("moduleId").getAsString().equals(moduleId) ? first : module;
            }
        }
        if (!module.get("moduleId").getAsString().equals(moduleId)) {
            throw new Backend.Failure("PARAMETER_ERROR", "This step is not the application's current step");
        }
        for (JsonObject field : withRelated(module.getAsJsonArray("fields"), body)) {
            String name = field.get("name").getAsString();
            String value = string(body, name);
            boolean required = !field.has("required") || field.get("required").getAsBoolean();
            if (required && (value == null || value.isBlank())) {
                throw new Backend.Failure("PARAMETER_ERROR", label(name) + " is required");
            }
            if (value != null && !value.isBlank()) {
                check(call, name, value.trim());
            }
        }
        app.getAsJsonObject("answers").add(module.get("moduleId").getAsString(), body);
        app.addProperty("step", step + 1);
        if (!remaining(call, product, app)) {
            app.addProperty("status", review(call, app));
            app.addProperty("statusReads", 0);
        }
        Backend.log("kyc: " + call.userId() + " " + product + " " + module.get("module").getAsString() + " submitted, status " + app.get("status").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("creditApplicationId", applicationId);
        result.addProperty("creditOrderStatus", app.get("status").getAsString());
        result.add("userInfo", userInfo(call, product, app));
        JsonArray row = new JsonArray();
        for (int i = step; i < modules.size(); i++) {
            row.add(modules.get(i));
        }
        JsonArray matrix = new JsonArray();
        matrix.add(row);
        result.add("modules", matrix);
        return result;
    }

    /** The fields, each with the related fields of the value the body gives it (e.g. an ID type's photos). */
    private static List<JsonObject> withRelated(JsonArray fields, JsonObject body) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement f : fields) {
            JsonObject field = f.getAsJsonObject();
            all.add(field);
            JsonArray related = field.getAsJsonArray("relatedFields");
            for (JsonElement r : related == null ? new JsonArray() : related) {
                if (r.getAsJsonObject().get("relatedValue").getAsString().equals(string(body, field.get("name").getAsString()))) {
                    all.addAll(withRelated(r.getAsJsonObject().getAsJsonArray("fields"), body));
                }
            }
        }
        return all;
    }

    private void check(Call call, String name, String value) {
        switch (name) {
            case "email" -> {
                if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Backend.Failure("PARAMETER_ERROR", "Please enter a valid email address");
                }
            }
            case "dateOfBirth" -> birthDate(value);
            case "idFrontPhoto", "idBackPhoto", "icFrontPath", "icBackPath", "icFrontPhotoPath", "icBackPhotoPath" -> {
                if (!images(call).has(value)) {
                    throw new Backend.Failure("PARAMETER_ERROR", "Please upload the photo again");
                }
            }
            case "livenessId" -> {
                if (!kyc(call).getAsJsonObject("livenessChecks").has(value)) {
                    throw new Backend.Failure("PARAMETER_ERROR", "Please take the face check again");
                }
            }
            default -> { }
        }
    }

    /** The seed's review rule: by the age the submitted date of birth gives, and a manual review's outcome after some status reads. */
    private String review(Call call, JsonObject app) {
        JsonObject rule = kyc(call).getAsJsonObject("review");
        String birth = null;
        for (var answer : app.getAsJsonObject("answers").entrySet()) {
            String value = string(answer.getValue().getAsJsonObject(), "dateOfBirth");
            birth = value != null ? value : birth;
        }
        if (birth == null) {
            return rule.get("withoutBirthDate").getAsString();
        }
        int age = Period.between(birthDate(birth), LocalDate.now()).getYears();
        if (age < rule.get("rejectBelowAge").getAsInt()) {
            return "REJECTED";
        }
        return age < rule.get("approveFromAge").getAsInt() ? "MANUAL_CHECKING" : "APPROVED";
    }

    /** The review state; a manual check ends with the seed's outcome once it has been read manualReviewReads times. */
    private Object status(Call call) {
        String id = call.query("creditApplicationId");
        JsonObject app = application(call, id == null || id.isEmpty() ? product(call.query("type")) : productOf(call, id));
        if ("MANUAL_CHECKING".equals(app.get("status").getAsString())) {
            JsonObject rule = kyc(call).getAsJsonObject("review");
            int reads = app.get("statusReads").getAsInt() + 1;
            app.addProperty("statusReads", reads);
            if (reads > rule.get("manualReviewReads").getAsInt()) {
                app.addProperty("status", rule.get("manualReviewOutcome").getAsString());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("creditOrderStatus", app.get("status").getAsString());
        data.add("popUpMessage", kyc(call).getAsJsonObject("review").getAsJsonObject("messages").get(app.get("status").getAsString()));
        return data;
    }

    // ---- NDID

    private Object ndidFlow(Call call) {
        JsonObject app = application(call, productOf(call, call.query("creditApplicationId")));
        JsonObject flow = new JsonObject();
        flow.add("creditApplicationId", app.get("creditApplicationId"));
        flow.add("modules", kyc(call).getAsJsonObject("ndid").get("modules"));
        flow.add("idpResult", app.get("idpResult"));
        return flow;
    }

    /** The DOPA check: the ID number, laser code and birth date must match a record of the seed's civil registry. */
    private Object ndidSubmit(Call call) {
        JsonObject body = call.json();
        JsonObject app = application(call, productOf(call, string(body, "creditApplicationId")));
        JsonObject data = body.getAsJsonObject("applicationData");
        if (data == null || string(data, "icNumber") == null) {
            throw new Backend.Failure("PARAMETER_ERROR", "ID number is required");
        }
        JsonObject record = kyc(call).getAsJsonObject("ndid").getAsJsonObject("registry").getAsJsonObject(string(data, "icNumber"));
        boolean pass = record != null && record.get("laserCode").getAsString().equalsIgnoreCase(String.valueOf(string(data, "laserCode")))
                && record.get("dateOfBirth").getAsString().equals(string(data, "dateOfBirth"));
        JsonObject dopa = new JsonObject();
        dopa.addProperty("status", pass ? "PASS" : "FAIL");
        app.add("dopaResult", dopa);
        JsonObject result = new JsonObject();
        result.add("dopaResult", dopa);
        result.add("idpResult", app.get("idpResult"));
        return result;
    }

    // ---- images, OCR, liveness, MyInfo, cards

    /** Keeps the multipart body's file and answers with its path and address, and for an ID front the seed's OCR reading. */
    private Object upload(Call call, String type) {
        byte[] file = filePart(call);
        if (file.length == 0) {
            throw new Backend.Failure("PARAMETER_ERROR", "The photo is empty");
        }
        String id = UUID.randomUUID().toString();
        JsonObject image = new JsonObject();
        image.addProperty("user", user(call));
        image.addProperty("type", type);
        image.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(file));
        // the address handed out is a signed link, as an image host's: its key lets the app's image loader (no session) fetch it
        image.addProperty("key", UUID.randomUUID().toString());
        images(call).add(id, image);
        JsonObject response = new JsonObject();
        response.addProperty("path", id);
        response.addProperty("url", "http://" + call.header("Host") + "/api/images/" + id + "?key=" + image.get("key").getAsString());
        JsonObject ocr = kyc(call).getAsJsonObject("ocr").getAsJsonObject(user(call));
        response.add("ocrResult", type != null && type.contains("FRONT") && ocr != null ? ocr : null);
        return response;
    }

    private Object image(Call call) {
        JsonObject image = images(call).getAsJsonObject(call.pathParam("id"));
        boolean signed = image != null && image.get("key").getAsString().equals(call.query("key"));
        if (image == null || !signed && !image.get("user").getAsString().equals(user(call))) {
            throw new Backend.Failure(404, "NOT_FOUND", "No such image");
        }
        return new Backend.Reply(200, "image/jpeg", java.util.Base64.getDecoder().decode(image.get("bytes").getAsString()));
    }

    /** Reads the uploaded ID photos: the user's record in the seed's "ocr", once both photos given are the user's uploads. */
    private Object ocr(Call call) {
        JsonObject body = call.json();
        for (String name : List.of("icFrontPhotoPath", "icBackPhotoPath")) {
            String path = string(body, name);
            JsonObject image = path == null ? null : images(call).getAsJsonObject(path);
            if (path != null && (image == null || !image.get("user").getAsString().equals(user(call)))) {
                throw new Backend.Failure("OCR_SCAN_FAILED", "We couldn't read your ID. Please take the photo again");
            }
        }
        JsonObject ocr = kyc(call).getAsJsonObject("ocr").getAsJsonObject(user(call));
        if (ocr == null || string(body, "icFrontPhotoPath") == null) {
            throw new Backend.Failure("OCR_SCAN_FAILED", "We couldn't read your ID. Please take the photo again");
        }
        return ocr;
    }

    /** What a licence server here gives: the seed's licence text (no vendor key, so the SDK's own check refuses it) and a token for the upload. */
    private Object licence(Call call, String sdk) {
        user(call);
        String token = UUID.randomUUID().toString();
        kyc(call).getAsJsonObject("licenceTokens").addProperty(token, sdk);
        JsonObject result = new JsonObject();
        result.add("license", kyc(call).getAsJsonObject("licences").get(sdk));
        result.addProperty("token", token);
        return result;
    }

    private Object liveness(Call call) {
        JsonObject body = call.json();
        String id = string(body, "livenessId");
        String token = string(body, "token");
        if (id == null || id.isBlank() || body.getAsJsonArray("images") == null || body.getAsJsonArray("images").isEmpty()) {
            throw new Backend.Failure("PARAMETER_ERROR", "The face check sent no images");
        }
        if (token != null && !kyc(call).getAsJsonObject("licenceTokens").has(token)) {
            throw new Backend.Failure("LIVENESS_TOKEN_INVALID", "The face check has expired. Please try again");
        }
        JsonObject check = new JsonObject();
        check.addProperty("user", user(call));
        check.add("source", body.get("source"));
        check.addProperty("images", body.getAsJsonArray("images").size());
        kyc(call).getAsJsonObject("livenessChecks").add(id, check);
        return null;
    }

    private Object myInfoAuthorize(Call call) {
        String state = UUID.randomUUID().toString();
        kyc(call).getAsJsonObject("myinfo").getAsJsonObject("states").addProperty(state, user(call));
        JsonObject result = new JsonObject();
        String redirect = call.query("redirectUrl");
        result.addProperty("authorizationUrl", "http://" + call.header("Host") + "/myinfo/authorize?state=" + state
                + (redirect == null ? "" : "&redirect_uri=" + java.net.URLEncoder.encode(redirect, StandardCharsets.UTF_8)));
        result.addProperty("requestUri", "urn:myinfo:request:" + state);
        result.addProperty("state", state);
        return result;
    }

    /** The MyInfo status of an authorization: success when the seed holds the user's person record (which then fills the application), else failed. */
    private Object myInfoData(Call call) {
        JsonObject myinfo = kyc(call).getAsJsonObject("myinfo");
        JsonElement owner = myinfo.getAsJsonObject("states").get(call.query("state"));
        if (owner == null || !owner.getAsString().equals(user(call))) {
            throw new Backend.Failure("PARAMETER_ERROR", "This MyInfo authorization is unknown");
        }
        JsonObject person = myinfo.getAsJsonObject("persons").getAsJsonObject(user(call));
        if (person != null) {
            application(call, "BNPL").add("myinfo", person);
        }
        JsonObject result = new JsonObject();
        result.addProperty("myinfoStatus", person != null ? "success" : "failed");
        return result;
    }

    private Object cardDetail(Call call) {
        JsonObject card = kyc(call).getAsJsonObject("cards").getAsJsonObject(call.query("cardId"));
        if (card == null || !card.get("user").getAsString().equals(user(call))
                || !card.get("productLine").getAsString().equals(call.query("productLine"))) {
            throw new Backend.Failure("CARD_NOT_FOUND", "This card can't be found");
        }
        return card;
    }

    // ---- shared helpers

    private static JsonObject kyc(Call call) {
        return call.backend.section("kyc");
    }

    private static String user(Call call) {
        String id = call.userId();
        if (id == null) {
            throw new Backend.Failure(401, "UNAUTHORIZED", "Please log in again");
        }
        return id;
    }

    private static String product(String paymentMethodType) {
        return "CARD".equals(paymentMethodType) || "CASH".equals(paymentMethodType) ? paymentMethodType : "BNPL";
    }

    private static JsonObject productSeed(Call call, String product) {
        return kyc(call).getAsJsonObject("products").getAsJsonObject(product);
    }

    /** The user's application for the product, opened on its first read. */
    private static JsonObject application(Call call, String product) {
        String user = user(call);
        JsonObject byUser = kyc(call).getAsJsonObject("applications");
        if (!byUser.has(user)) {
            byUser.add(user, new JsonObject());
        }
        JsonObject apps = byUser.getAsJsonObject(user);
        if (!apps.has(product)) {
            JsonObject app = new JsonObject();
            app.addProperty("creditApplicationId", "CA-" + user + "-" + product + "-" + (byUser.size() * 10 + apps.size() + 1));
            app.addProperty("step", 0);
            app.addProperty("status", "UN_APPLIED");
            app.addProperty("statusReads", 0);
            app.add("answers", new JsonObject());
            apps.add(product, app);
        }
        return apps.getAsJsonObject(product);
    }

    /** The product of one of the user's applications, by its id. */
    private static String productOf(Call call, String applicationId) {
        JsonObject apps = kyc(call).getAsJsonObject("applications").getAsJsonObject(user(call));
        if (apps != null) {
            for (var entry : apps.entrySet()) {
                if (entry.getValue().getAsJsonObject().get("creditApplicationId").getAsString().equals(applicationId)) {
                    return entry.getKey();
                }
            }
        }
        throw new Backend.Failure("PARAMETER_ERROR", "This credit application is not yours or no longer open");
    }

    private static boolean remaining(Call call, String product, JsonObject app) {
        return app.get("step").getAsInt() < productSeed(call, product).getAsJsonArray("modules").size();
    }

    /** The credit state the app reads: NORMAL once approved, else the application's state. */
    private static JsonObject creditInfo(JsonObject app) {
        JsonObject info = new JsonObject();
        String status = app.get("status").getAsString();
        info.addProperty("status", "APPROVED".equals(status) ? "NORMAL" : status);
        return info;
    }

    /** The user's details as the pages read them: the seed's profile, then the values submitted so far. */
    private static JsonObject userInfo(Call call, String product, JsonObject app) {
        JsonObject info = new JsonObject();
        JsonObject profile = kyc(call).getAsJsonObject("profiles").getAsJsonObject(user(call));
        if (profile != null) {
            profile.entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        }
        if (app.has("myinfo")) {
            app.getAsJsonObject("myinfo").entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        }
        for (var answer : app.getAsJsonObject("answers").entrySet()) {
            answer.getValue().getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                    .forEach(e -> info.add(e.getKey(), e.getValue()));
        }
        info.addProperty("id", user(call));
        info.addProperty("businessLine", product);
        info.add("creditApplicationId", app.get("creditApplicationId"));
        return info;
    }

    private static JsonObject images(Call call) {
        return kyc(call).getAsJsonObject("images");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String label(String fieldName) {
        String words = fieldName.replaceAll("([A-Z])", " $1").toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    private static LocalDate birthDate(String value) {
        for (DateTimeFormatter format : DATES) {
            try {
                return LocalDate.parse(value, format);
            } catch (RuntimeException ignored) {
                // the next form
            }
        }
        throw new Backend.Failure("PARAMETER_ERROR", "Please enter your date of birth as DD/MM/YYYY");
    }

    /** The first file of a multipart body (the bytes between its part's headers and the next boundary), or the body itself. */
    private static byte[] filePart(Call call) {
        String type = call.header("Content-Type");
        byte[] body = call.bodyBytes();
        if (type == null || !type.contains("boundary=")) {
            return body;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
        int end = text.indexOf("\r\n" + boundary, start + 4);
        return start < 0 || end < 0 ? new byte[0] : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
