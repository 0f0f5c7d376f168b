// Part of the backend stand-in (see Backend.java): the login, security verification, user, passcode, biometrics, config, device and event paths, answered from the seed's "account" section.
// Users are found by phone or by the session's user id. A login, and the other writes the seed's "challenges" name, first
// answer NEED_SECURITY_VERIFICATION with the challenges to pass (OTP, passcode, date of birth, ...); each challenge is
// checked against the user's data (an OTP is made per request and written to the log, where an SMS gateway would send
// it), and once all are passed the same request from the same device goes through.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AccountRoutes {

    /** One security verification the server asked for: its challenges, what is passed, the codes it sent. */
    private static final class Verification {
        final String token = UUID.randomUUID().toString();
        String scenario, userId, phone, deviceId, otp, emailOtp, licence;
        JsonArray challenges;
        final Set<String> passed = new HashSet<>();
        int wrongTries;
        boolean used;

        boolean done() {
            for (JsonElement c : challenges) {
                boolean any = passed.contains(str(c.getAsJsonObject(), "main"));
                for (JsonElement alt : array(c.getAsJsonObject(), "alternatives")) {
                    any |= passed.contains(alt.getAsString());
                }
                if (!any) {
                    return false;
                }
            }
            return true;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Verification> verifications = new HashMap<>();
    /** Each phone's OTP send times (ms), within the seed's window. */
    private final Map<String, ArrayDeque<Long>> otpSends = new HashMap<>();
    private final Map<String, String> loginOtps = new HashMap<>();
    private JsonObject account;

    void register(Backend backend) {
        account = backend.section("account");
        // the start
        backend.route("GET", "/api/global-config", call -> account.get("globalConfig"));
        backend.route("GET", "/api/broadcasts", this::broadcasts);
        backend.route("GET", "/api/reminders", this::reminders);
        backend.route("POST", "/api/public/integrity/check", call -> null);
        backend.route("POST", "/api/device-token", this::deviceToken);
        backend.route("POST", "/api/app-event", call -> logEvent(call, "app event"));
        backend.route("POST", "/api/marketing-event", call -> logEvent(call, "marketing event"));
        backend.route("POST", "/api/af/user-click", call -> logEvent(call, "attribution click"));
        backend.route("POST", "/collect", call -> logEvent(call, "analytics events"));
        backend.route("POST", "/api/data-collection/device-info", call -> logEvent(call, "device info"));
        backend.route("POST", "/api/recaptcha", this::recaptcha);
        backend.route("GET", "/api/field-option/enums/multi-types", this::enums);
        backend.route("POST", "/offline/diversion", this::offlineDiversion);
        backend.route("GET", "/offline/packages/{mode}/{file}", this::offlinePackage);
        backend.route("GET", "/plugin/{version}/plugin.js", this::webPlugin);
        // login
        backend.route("POST", "/api/login/v2", this::loginV2);
        backend.route("POST", "/api/login/default-type", this::loginDefaultType);
        backend.route("POST", "/api/otp/send", this::loginOtpSend);
        backend.route("POST", "/api/login", this::loginWith2FA);
        backend.route("GET", "/api/logout", call -> {
            call.logout();
            return null;
        });
        // security verification
        backend.route("POST", "/api/security-verification/otp", this::sendOtp);
        backend.route("POST", "/api/security-verification/otp/verification", this::verifyOtp);
        backend.route("POST", "/api/security-verification/email-otp", this::sendEmailOtp);
        backend.route("POST", "/api/security-verification/email-otp/verification", this::verifyEmailOtp);
        backend.route("POST", "/api/security-verification/secure-passcode/verification", call ->
                pass(call, "IVS_SECURE_PASSCODE", v -> passcodeMatches(user(v), call.field("passcode")), "PASSCODE_INCORRECT", "The passcode is incorrect."));
        backend.route("POST", "/api/security-verification/dob/verification", call ->
                pass(call, "IVS_DOB", v -> sameDate(user(v), call.field("dateOfBirth")), "DOB_INCORRECT", "The date of birth doesn't match our records."));
        backend.route("POST", "/api/security-verification/ic-number/verification", call ->
                pass(call, "IC_NUMBER", v -> sameIc(user(v), call.field("icNumber")), "IC_NUMBER_INCORRECT", "The ID number doesn't match our records."));
        backend.route("POST", "/api/security-verification/ic-number-dob/verification", call ->
                pass(call, "IVS_IC_DOB", v -> sameIc(user(v), call.field("icNumber")) && sameDate(user(v), call.field("dateOfBirth")),
                        "IC_DOB_INCORRECT", "The ID number or date of birth doesn't match our records."));
        backend.route("POST", "/api/security-verification/device-biometrics/verification", call ->
                pass(call, "IVS_DEVICE_BIOMETRICS", v -> biometricsEnabled(user(v))
                                && signedByDevice(call, str(user(v).getAsJsonObject("biometrics"), "publicKey"), call.field("signature"), call.field("timestamp")),
                        "BIO_INCORRECT", "Biometric verification failed."));
        backend.route("POST", "/api/security-verification/face-recognition/license", this::faceLicence);
        backend.route("POST", "/api/security-verification/face-recognition/verification", call ->
                pass(call, "IVS_FACE_RECOGNITION", v -> v.licence != null && call.field("livenessId") != null && !call.field("livenessId").isEmpty(),
                        "FACE_NOT_MATCH", "Face verification failed."));
        // user
        backend.route("GET", "/api/user/info", call -> userInfo(sessionUser(call)));
        backend.route("GET", "/api/user/address", call -> sessionUser(call).get("address"));
        backend.route("POST", "/api/user/address", this::saveAddress);
        backend.route("GET", "/api/user/area", this::area);
        backend.route("POST", "/api/user/delete-account", this::deleteAccount);
        backend.route("POST", "/api/user/verify-current-email", this::verifyCurrentEmail);
        backend.route("POST", "/api/user/verify-email", this::verifyEmail);
        backend.route("POST", "/api/user/forget-email", call -> {
            JsonObject user = sessionUser(call);
            Backend.log("Mail to " + str(user, "email") + ": a link to change the email of your account");
            return null;
        });
        backend.route("POST", "/api/notification/preferences/promotion/toggle", this::togglePromotion);
        // secure passcode
        backend.route("POST", "/api/secure-passcode", this::createPasscode);
        backend.route("POST", "/api/secure-passcode/change/step1", call -> {
            verified(call, "CHANGE_PASSCODE", sessionUser(call));
            return null;
        });
        backend.route("POST", "/api/secure-passcode/change/step2", this::changePasscode);
        backend.route("POST", "/api/public/secure-passcode/forget/step1/v2", this::forgetPasscodeStep1);
        backend.route("POST", "/api/public/secure-passcode/forget/v2", this::forgetPasscode);
        backend.route("POST", "/api/secure-passcode/payment", call -> {
            sessionUser(call).addProperty("passcodeForPayment", "true".equals(call.field("enabled")));
            return null;
        });
        // device biometrics
        backend.route("POST", "/api/device-biometrics/enable/step1", call -> {
            verified(call, "ENABLE_BIOMETRICS", sessionUser(call));
            return null;
        });
        backend.route("POST", "/api/device-biometrics/enable/step2", this::enableBiometrics);
        backend.route("POST", "/api/device-biometrics/disable", call -> {
            JsonObject bio = sessionUser(call).getAsJsonObject("biometrics");
            bio.addProperty("enabled", false);
            bio.add("publicKey", null);
            bio.add("deviceId", null);
            return null;
        });
    }

    // ---- the start

    private Object broadcasts(Call call) {
        String location = call.query("location");
        JsonArray shown = new JsonArray();
        for (JsonElement b : array(account, "broadcasts")) {
            if (location == null || array(b.getAsJsonObject(), "locations").contains(new JsonPrimitive(location))) {
                shown.add(b);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("broadcasts", shown);
        return resp;
    }

    private Object reminders(Call call) {
        JsonObject user = sessionUser(call);
        JsonObject reminders = account.getAsJsonObject("reminders").getAsJsonObject(str(user, "id"));
        return reminders == null ? new JsonObject() : reminders.deepCopy();
    }

    private Object deviceToken(Call call) {
        JsonObject body = call.json();
        String userId = call.userId();
        if (userId != null) {
            user(userId).add("device", body);
        }
        Backend.log("push token for " + (userId == null ? "device " + str(body, "deviceId") : userId) + ": " + str(body, "firebaseToken"));
        return null;
    }

    private Object logEvent(Call call, String what) {
        Backend.log(what + " from " + (call.userId() == null ? "a guest" : call.userId()) + ": " + call.bodyBytes().length + " bytes");
        return null;
    }

    private Object recaptcha(Call call) {
        String token = call.field("reCaptchaToken");
        if (token == null || token.isBlank()) {
            throw new Backend.Failure("CAPTCHA_INVALID", "The captcha could not be verified.");
        }
        return null;
    }

    /** Each type asked for, as the first section of the seed whose "enums" list it (account's, then the KYC fields' lists) gives it. */
    private Object enums(Call call) {
        JsonObject resp = new JsonObject();
        for (String type : call.queries("types")) {
            resp.add(type, new JsonArray());
            for (String section : call.backend.data.keySet()) {
                JsonElement enums = call.backend.section(section).get("enums");
                if (enums != null && enums.isJsonObject() && enums.getAsJsonObject().has(type)) {
                    resp.add(type, enums.getAsJsonObject().get(type));
                    break;
                }
            }
        }
        return resp;
    }

    /** The offline web packages (seed "offline": mode key, version, files): each mode's latest version, its zip's address and MD5. */
    private Object offlineDiversion(Call call) {
        String base = "http://" + call.header("Host") + "/offline/packages/";
        JsonObject resp = new JsonObject();
        for (String mode : account.getAsJsonObject("offline").keySet()) {
            String version = str(account.getAsJsonObject("offline").getAsJsonObject(mode), "version");
            String md5 = HexFormat.of().formatHex(md5(zip(mode)));
            JsonObject details = new JsonObject();
            details.addProperty("useIncrementalUpdate", false);
            details.addProperty("latestVersion", version);
            details.addProperty("latestVersionUrl", base + mode + "/" + version + ".zip");
            details.addProperty("latestVersionHash", md5);
            details.addProperty("latestVersionZipHash", md5);
            details.add("versionList", new JsonArray());
            resp.add(mode, details);
        }
        Backend.log("offline packages asked for (the app has " + call.field("webVersion") + ")");
        return resp;
    }

    private Object offlinePackage(Call call) {
        String mode = call.pathParam("mode");
        JsonObject pack = account.getAsJsonObject("offline").getAsJsonObject(mode);
        if (pack == null || !call.pathParam("file").equals(str(pack, "version") + ".zip")) {
            throw new Backend.Failure(404, "NOT_FOUND", "No such package");
        }
        return new Backend.Reply(200, "application/zip", zip(mode));
    }

    /** The web plugin script of that version (seed "webPlugins"), which the main screen fetches and keeps. */
    private Object webPlugin(Call call) {
        JsonElement script = account.getAsJsonObject("webPlugins").get(call.pathParam("version"));
        if (script == null) {
            throw new Backend.Failure(404, "NOT_FOUND", "No such plugin version");
        }
        return new Backend.Reply(200, "application/javascript", script.getAsString().getBytes(StandardCharsets.UTF_8));
    }

    /** The mode's files as a zip, with fixed entry times so that the same files give the same bytes (and MD5). */
    private byte[] zip(String mode) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                JsonObject files = account.getAsJsonObject("offline").getAsJsonObject(mode).getAsJsonObject("files");
                for (String name : files.keySet()) {
                    ZipEntry entry = new ZipEntry(name);
                    entry.setTime(0);
                    zip.putNextEntry(entry);
                    zip.write(files.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- login

    private Object loginV2(Call call) {
        JsonObject body = call.json();
        String phone = str(body, "mobileNumber");
        JsonObject bio = body.getAsJsonObject("biometricsLoginVerificationParams");
        if ((phone == null || phone.isBlank()) && bio != null) {
            // the biometric login names no number: the user is the one whose biometrics are on with this device's key
            JsonObject user = userByDevice(call.header("Device-Id"));
            checkSignature(call, user, bio);
            checkStatus(user);
            return loggedIn(call, user, false);
        }
        if (phone == null || phone.isBlank()) {
            throw new Backend.Failure("INVALID_PARAM", "Please enter your mobile number.");
        }
        JsonObject user = userByPhone(phone);
        boolean firstLogin = user == null;
        if (user == null) {
            user = newUser(phone);
        }
        checkStatus(user);
        if (bio != null && biometricsEnabled(user)) {
            checkSignature(call, user, bio);
        } else {
            verified(call, "LOGIN", user);
        }
        if (firstLogin) {
            array(account, "users").add(user);
        }
        return loggedIn(call, user, firstLogin);
    }

    private Object loggedIn(Call call, JsonObject user, boolean firstLogin) {
        String userId = str(user, "id");
        String token = call.login(userId);
        Backend.log("login: " + userId + " (" + str(user, "phone") + ")");
        JsonObject resp = new JsonObject();
        resp.addProperty("JWT", token);
        resp.addProperty("userId", userId);
        resp.addProperty("isFirstLogin", firstLogin ? "True" : "False");
        resp.addProperty("needSetPasscode", !hasPasscode(user));
        resp.addProperty("canEnableDeviceBio", !biometricsEnabled(user));
        return resp;
    }

    private Object loginDefaultType(Call call) {
        JsonObject user = userByPhone(call.field("mobileNumber"));
        JsonObject resp = new JsonObject();
        resp.addProperty("defaultType", user != null && biometricsEnabled(user) ? "BIOMETRICS" : "OTP");
        resp.addProperty("usePaymentPassword", user != null && hasPasscode(user));
        resp.add("otpChannels", account.getAsJsonObject("otp").get("channels"));
        return resp;
    }

    private Object loginOtpSend(Call call) {
        String phone = call.field("mobileNumber");
        if (phone == null || phone.isBlank()) {
            throw new Backend.Failure("INVALID_PARAM", "Please enter your mobile number.");
        }
        limitOtp(phone);
        String otp = code();
        loginOtps.put(phone, otp);
        Backend.log(channel(call.field("type")) + " to " + phone + ": your login code is " + otp);
        return null;
    }

    private Object loginWith2FA(Call call) {
        JsonObject params = call.json().getAsJsonObject("verificationParams");
        String phone = params == null ? null : str(params, "mobileNumber");
        String otp = loginOtps.get(phone);
        if (otp == null || !otp.equals(str(params, "verifyCode"))) {
            throw new Backend.Failure("OTP_INCORRECT", "The code is incorrect.");
        }
        loginOtps.remove(phone);
        JsonObject user = userByPhone(phone);
        boolean firstLogin = user == null;
        if (user == null) {
            user = newUser(phone);
            array(account, "users").add(user);
        }
        checkStatus(user);
        return loggedIn(call, user, firstLogin);
    }

    private void checkStatus(JsonObject user) {
        String status = str(user, "status");
        if ("BANNED".equals(status)) {
            throw new Backend.Failure("BANNED_USER", str(user, "statusMessage"));
        }
        if ("INACTIVE".equals(status) || "DELETED".equals(status)) {
            throw new Backend.Failure("INACTIVE_USER", "This account is no longer active.");
        }
    }

    private JsonObject newUser(String phone) {
        JsonObject user = account.getAsJsonObject("newUsers").deepCopy();
        user.addProperty("id", "u" + (2000 + array(account, "users").size()));
        user.addProperty("phone", phone);
        user.addProperty("emailStatus", "UNVERIFIED");
        JsonObject bio = new JsonObject();
        bio.addProperty("enabled", false);
        user.add("biometrics", bio);
        return user;
    }

    // ---- security verification

    /**
     * Goes on when the seed asks no challenge for this scenario, or when the user passed a verification for it from
     * this device (used once); otherwise answers NEED_SECURITY_VERIFICATION with a new one.
     */
    private void verified(Call call, String scenario, JsonObject user) {
        JsonObject perUser = user.getAsJsonObject("challenges");
        JsonArray challenges = perUser != null && perUser.has(scenario) ? perUser.getAsJsonArray(scenario)
                : account.getAsJsonObject("challenges").getAsJsonArray(scenario);
        if (challenges == null || challenges.isEmpty()) {
            return;
        }
        String device = String.valueOf(call.header("Device-Id"));
        for (Verification v : verifications.values()) {
            if (!v.used && v.done() && scenario.equals(v.scenario) && str(user, "phone").equals(v.phone) && device.equals(v.deviceId)) {
                v.used = true;
                return;
            }
        }
        Verification v = new Verification();
        v.scenario = scenario;
        v.userId = str(user, "id");
        v.phone = str(user, "phone");
        v.deviceId = device;
        v.challenges = challenges;
        verifications.put(v.token, v);
        JsonObject extra = new JsonObject();
        extra.addProperty("referenceId", v.token.substring(0, 8));
        extra.addProperty("scenario", scenario);
        extra.add("challenges", challenges);
        extra.addProperty("token", v.token);
        extra.addProperty("passed", false);
        JsonObject data = new JsonObject();
        data.addProperty("mobileNumber", mask(v.phone));
        data.addProperty("email", str(user, "email"));
        extra.add("data", data);
        JsonObject additional = new JsonObject();
        additional.add("otpChannels", account.getAsJsonObject("otp").get("channels"));
        additional.addProperty("ivsDisplayStyle", "FULL_SCREEN");
        extra.add("additionalData", additional);
        Backend.log("security verification " + scenario + " for " + v.userId + ": " + challenges);
        throw new Backend.Failure(200, "NEED_SECURITY_VERIFICATION", "Please verify it's you.", extra);
    }

    private interface Check {
        boolean test(Verification v);
    }

    private Verification verification(Call call) {
        Verification v = verifications.get(call.field("token"));
        if (v == null || v.used) {
            throw new Backend.Failure("TOKEN_EXPIRED", "This verification has expired. Please start again.");
        }
        return v;
    }

    /** Checks one challenge's answer: right marks it passed, wrong answers the error with the tries left, the last one blocks. */
    private Object pass(Call call, String challenge, Check check, String wrongCode, String wrongMessage) {
        Verification v = verification(call);
        if (!check.test(v)) {
            v.wrongTries++;
            int left = account.getAsJsonObject("otp").get("maxWrongTries").getAsInt() - v.wrongTries;
            if (left <= 0) {
                v.used = true;
                throw new Backend.Failure(200, "IVS_ACCOUNT_BLOCK", "Too many failed attempts. Please try again later.",
                        alert("Too many failed attempts", "Too many failed attempts. Please try again later.", "POPUP", "VERIFICATION_TERMINATED"));
            }
            String message = wrongMessage + " " + left + (left == 1 ? " try" : " tries") + " left.";
            throw new Backend.Failure(200, wrongCode, message, alert(null, message, "TOAST", null));
        }
        v.passed.add(challenge);
        Backend.log("security verification " + v.scenario + " for " + v.userId + ": " + challenge + " passed" + (v.done() ? ", all passed" : ""));
        JsonObject resp = new JsonObject();
        resp.addProperty("token", v.token);
        resp.addProperty("userId", v.userId);
        return resp;
    }

    private Object sendOtp(Call call) {
        Verification v = verification(call);
        limitOtp(v.phone);
        v.otp = code();
        Backend.log(channel(call.field("type")) + " to " + v.phone + ": your verification code is " + v.otp);
        JsonObject resp = new JsonObject();
        resp.addProperty("token", v.token);
        resp.addProperty("userId", v.userId);
        return resp;
    }

    private Object verifyOtp(Call call) {
        return pass(call, "OTP", v -> v.otp != null && v.otp.equals(call.field("otp")), "OTP_INCORRECT", "The code is incorrect.");
    }

    private Object sendEmailOtp(Call call) {
        Verification v = verification(call);
        v.emailOtp = code();
        Backend.log("Mail to " + str(user(v), "email") + ": your verification code is " + v.emailOtp);
        JsonObject resp = new JsonObject();
        resp.addProperty("token", v.token);
        resp.addProperty("userId", v.userId);
        return resp;
    }

    private Object verifyEmailOtp(Call call) {
        return pass(call, "IVS_EMAIL_OTP", v -> v.emailOtp != null && v.emailOtp.equals(call.field("otp")), "OTP_INCORRECT", "The code is incorrect.");
    }

    private Object faceLicence(Call call) {
        Verification v = verification(call);
        v.licence = UUID.randomUUID().toString();
        JsonObject resp = new JsonObject();
        resp.addProperty("license", v.licence);
        resp.addProperty("token", v.token);
        return resp;
    }

    private void limitOtp(String phone) {
        JsonObject otp = account.getAsJsonObject("otp");
        long now = System.currentTimeMillis();
        ArrayDeque<Long> sent = otpSends.computeIfAbsent(phone, p -> new ArrayDeque<>());
        // sends older than the window no longer count
        while (!sent.isEmpty() && sent.peekFirst() <= now - otp.get("sendWindowSeconds").getAsLong() * 1000) {
            sent.removeFirst();
        }
        if (sent.size() >= otp.get("maxSendsPerPhone").getAsInt()) {
            throw new Backend.Failure(429, "API_RATE_LIMITING", "Too many requests", account.get("rateLimited"));
        }
        sent.addLast(now);
    }

    private String code() {
        int digits = account.getAsJsonObject("otp").get("digits").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private static String channel(String type) {
        return "WA".equals(type) ? "WhatsApp message" : "SMS";
    }

    private static JsonObject alert(String title, String message, String showType, String action) {
        JsonObject alert = new JsonObject();
        alert.addProperty("title", title);
        alert.addProperty("message", message);
        alert.addProperty("showType", showType);
        JsonArray buttons = new JsonArray();
        if (action != null) {
            JsonObject button = new JsonObject();
            button.addProperty("text", "OK");
            button.addProperty("action", action);
            button.addProperty("positive", true);
            buttons.add(button);
        }
        alert.add("buttons", buttons);
        JsonObject extra = new JsonObject();
        extra.add("interactiveAlert", alert);
        return extra;
    }

    // ---- user

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        JsonObject credit = user.getAsJsonObject("credit");
        info.add("creditInfoNewFlow", credit);
        JsonObject personal = new JsonObject();
        personal.addProperty("id", str(user, "id"));
        personal.addProperty("mobileNumber", str(user, "phone"));
        for (String key : new String[] {"firstName", "lastName", "fullName", "email", "emailStatus", "dateOfBirth", "icNumber", "gender"}) {
            personal.addProperty(key, str(user, key));
        }
        personal.addProperty("userStatus", str(user, "status"));
        info.add("personalInfo", personal);
        info.addProperty("userId", str(user, "id"));
        info.addProperty("completed", credit != null && "NORMAL".equals(str(credit, "status")));
        JsonObject paymentPassword = new JsonObject();
        paymentPassword.addProperty("exist", hasPasscode(user));
        info.add("paymentPassword", paymentPassword);
        JsonObject passcode = new JsonObject();
        passcode.addProperty("exist", hasPasscode(user));
        passcode.addProperty("usedForPayment", user.has("passcodeForPayment") && user.get("passcodeForPayment").getAsBoolean());
        info.add("securePasscode", passcode);
        JsonObject binding = new JsonObject();
        binding.addProperty("exist", biometricsEnabled(user));
        binding.addProperty("hadEnabledDeviceBio", biometricsEnabled(user));
        info.add("deviceBindingInfo", binding);
        return info;
    }

    private Object saveAddress(Call call) {
        JsonObject user = sessionUser(call);
        JsonObject address = call.json();
        for (String key : new String[] {"givenName", "familyName", "addressLine1", "country"}) {
            String value = str(address, key);
            if (value == null || value.isBlank()) {
                throw new Backend.Failure("INVALID_PARAM", "Please fill in " + key + ".");
            }
        }
        user.add("address", address);
        return null;
    }

    /** The next level of the area tree under the levels given (level1, level2, level3). */
    private Object area(Call call) {
        JsonElement node = account.get("areas");
        for (String level : new String[] {"level1", "level2", "level3"}) {
            String name = call.query(level);
            if (name == null || name.isEmpty()) {
                break;
            }
            node = node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
            if (node == null) {
                throw new Backend.Failure("NOT_FOUND", "No such area: " + name);
            }
        }
        JsonArray names = new JsonArray();
        if (node.isJsonObject()) {
            node.getAsJsonObject().keySet().forEach(names::add);
        } else {
            names = node.getAsJsonArray();
        }
        return names;
    }

    private Object deleteAccount(Call call) {
        JsonObject user = sessionUser(call);
        JsonObject credit = user.getAsJsonObject("credit");
        if (credit != null && (credit.get("hasUnpaidBills").getAsBoolean() || credit.get("isOverdue").getAsBoolean())) {
            throw new Backend.Failure("HAS_UNPAID_BILLS", "Please repay your bills before deleting your account.");
        }
        verified(call, "DELETE_ACCOUNT", user);
        user.addProperty("status", "DELETED");
        call.logout();
        Backend.log("account deleted: " + str(user, "id"));
        return null;
    }

    private Object verifyCurrentEmail(Call call) {
        JsonObject user = sessionUser(call);
        JsonObject resp = new JsonObject();
        resp.addProperty("result", call.field("email") != null && call.field("email").equalsIgnoreCase(str(user, "email")));
        return resp;
    }

    /** Sends the link that verifies an email; the mail's link is followed here at once, so the address is the user's, verified, on the next read. */
    private Object verifyEmail(Call call) {
        JsonObject user = sessionUser(call);
        String email = call.field("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Backend.Failure("INVALID_EMAIL", "Please enter a valid email address.");
        }
        for (JsonElement other : array(account, "users")) {
            if (other != user && email.equalsIgnoreCase(str(other.getAsJsonObject(), "email"))) {
                throw new Backend.Failure("EMAIL_EXIST", "This email is already used by another account.");
            }
        }
        Backend.log("Mail to " + email + ": confirm this address for your account (" + call.field("scenario") + ")");
        user.addProperty("email", email);
        user.addProperty("emailStatus", "VERIFIED");
        return null;
    }

    private Object togglePromotion(Call call) {
        JsonObject user = sessionUser(call);
        if (!user.has("notifications")) {
            user.add("notifications", new JsonObject());
        }
        user.getAsJsonObject("notifications").addProperty(call.field("category"), "true".equals(call.field("enabled")));
        return null;
    }

    // ---- passcode

    private Object createPasscode(Call call) {
        JsonObject user = sessionUser(call);
        if (hasPasscode(user)) {
            throw new Backend.Failure("EXIST", "A passcode is already set.");
        }
        setPasscode(user, call.field("passcode"));
        return null;
    }

    private Object changePasscode(Call call) {
        JsonObject user = sessionUser(call);
        verified(call, "CHANGE_PASSCODE", user);
        if (passcodeMatches(user, call.field("passcode"))) {
            throw new Backend.Failure("SAME_PASSCODE", "The new passcode must differ from the current one.");
        }
        setPasscode(user, call.field("passcode"));
        return null;
    }

    private Object forgetPasscodeStep1(Call call) {
        JsonObject user = call.field("userId") != null ? user(call.field("userId")) : userByPhone(call.field("mobileNumber"));
        if (user == null) {
            throw new Backend.Failure("NOT_FOUND", "No account has this mobile number.");
        }
        verified(call, "FORGET_PASSCODE", user);
        JsonObject resp = new JsonObject();
        resp.addProperty("stageToken", UUID.randomUUID().toString());
        resp.addProperty("hasDob", str(user, "dateOfBirth") != null);
        resp.addProperty("hasIc", str(user, "icNumber") != null);
        resp.addProperty("userId", str(user, "id"));
        return resp;
    }

    private Object forgetPasscode(Call call) {
        JsonObject user = call.field("userId") != null ? user(call.field("userId")) : userByPhone(call.field("mobileNumber"));
        if (user == null) {
            throw new Backend.Failure("NOT_FOUND", "No account has this mobile number.");
        }
        verified(call, "FORGET_PASSCODE", user);
        setPasscode(user, call.field("passcode"));
        return null;
    }

    private void setPasscode(JsonObject user, String hash) {
        if (hash == null || hash.isBlank()) {
            throw new Backend.Failure("INVALID_PARAM", "Please enter a passcode.");
        }
        user.add("passcode", null);
        user.addProperty("passcodeHash", hash);
        Backend.log("passcode set for " + str(user, "id"));
    }

    /**
     * The app sends HMAC-SHA256(passcode, key = HMAC-SHA256(passcode, key = user id)) in hex; the seed may give the
     * digits themselves, which are hashed the same way (with the user id, or "paylater" as the app does with no user).
     */
    private static boolean passcodeMatches(JsonObject user, String sent) {
        if (sent == null) {
            return false;
        }
        String hash = str(user, "passcodeHash");
        if (hash != null) {
            return hash.equalsIgnoreCase(sent);
        }
        String digits = str(user, "passcode");
        return digits != null && (hmac(digits, hmac(digits, str(user, "id"))).equalsIgnoreCase(sent)
                || hmac(digits, hmac(digits, "paylater")).equalsIgnoreCase(sent));
    }

    private static String hmac(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().withUpperCase().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean hasPasscode(JsonObject user) {
        return str(user, "passcodeHash") != null || str(user, "passcode") != null;
    }

    // ---- biometrics

    private Object enableBiometrics(Call call) {
        JsonObject user = sessionUser(call);
        String publicKey = call.field("publicKey");
        if (publicKey == null || publicKey.isBlank() || call.field("signature") == null) {
            throw new Backend.Failure("INVALID_PARAM", "The device key is missing.");
        }
        if (!signedByDevice(call, publicKey, call.field("signature"), call.field("timestamp"))) {
            throw new Backend.Failure("BIO_INCORRECT", "Biometric verification failed.");
        }
        JsonObject bio = user.getAsJsonObject("biometrics");
        bio.addProperty("enabled", true);
        bio.addProperty("publicKey", publicKey);
        bio.addProperty("deviceId", call.header("Device-Id"));
        Backend.log("biometric login enabled for " + str(user, "id") + " on device " + call.header("Device-Id") + ", public key " + publicKey);
        return null;
    }

    /** A biometric login's signature, made with the key the user's biometrics were turned on with; else BIO_INCORRECT, which the app handles. */
    private static void checkSignature(Call call, JsonObject user, JsonObject bio) {
        if (user == null || !signedByDevice(call, str(user.getAsJsonObject("biometrics"), "publicKey"), str(bio, "signature"), str(bio, "timestamp"))) {
            throw new Backend.Failure("BIO_INCORRECT", "Biometric verification failed.");
        }
    }

    /**
     * Whether the signature (Base64) is the SHA256withRSA signature, by the device key whose public key (Base64 X.509)
     * is given, of what the app signs: the request's Device-Id header and the timestamp it sends, "<Device-Id>:<timestamp>".
     */
    private static boolean signedByDevice(Call call, String publicKey, String signature, String timestamp) {
        if (publicKey == null || signature == null || timestamp == null) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Signature check = Signature.getInstance("SHA256withRSA");
            check.initVerify(key);
            check.update((call.header("Device-Id") + ":" + timestamp).getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean biometricsEnabled(JsonObject user) {
        JsonObject bio = user.getAsJsonObject("biometrics");
        return bio != null && bio.get("enabled").getAsBoolean();
    }

    // ---- users and helpers

    /** The user whose session the request carries; none (or one closed) answers UNAUTHORIZED. */
    private JsonObject sessionUser(Call call) {
        String userId = call.userId();
        JsonObject user = userId == null ? null : user(userId);
        if (user == null || "DELETED".equals(str(user, "status"))) {
            throw new Backend.Failure("UNAUTHORIZED", "Please log in again.");
        }
        return user;
    }

    private JsonObject user(Verification v) {
        return user(v.userId) != null ? user(v.userId) : userByPhone(v.phone);
    }

    private JsonObject user(String id) {
        for (JsonElement u : array(account, "users")) {
            if (id != null && id.equals(str(u.getAsJsonObject(), "id"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose biometrics are on with this device (the Device-Id it turned them on from). */
    private JsonObject userByDevice(String deviceId) {
        for (JsonElement u : array(account, "users")) {
            JsonObject user = u.getAsJsonObject();
            if (deviceId != null && biometricsEnabled(user) && deviceId.equals(str(user.getAsJsonObject("biometrics"), "deviceId"))
                    && !"DELETED".equals(str(user, "status"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "").replaceFirst("^0", "");
        for (JsonElement u : array(account, "users")) {
            JsonObject user = u.getAsJsonObject();
            // a deleted account keeps its number: its login is refused (checkStatus)
            if (!digits.isEmpty() && digits.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    private static boolean sameDate(JsonObject user, String sent) {
        return sent != null && str(user, "dateOfBirth") != null && dateDigits(sent).equals(dateDigits(str(user, "dateOfBirth")));
    }

    /** A date as yyyyMMdd, from yyyy-MM-dd or dd/MM/yyyy. */
    private static String dateDigits(String date) {
        String[] parts = date.trim().split("[-/. ]");
        if (parts.length == 3 && parts[2].length() == 4) {
            return parts[2] + parts[1] + parts[0];
        }
        return date.replaceAll("\\D", "");
    }

    private static boolean sameIc(JsonObject user, String sent) {
        return sent != null && sent.trim().equalsIgnoreCase(str(user, "icNumber"));
    }

    private static String mask(String phone) {
        return phone.length() <= 4 ? phone : "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 4);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
