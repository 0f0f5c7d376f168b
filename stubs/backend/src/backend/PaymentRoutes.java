// Part of the backend stand-in (see Backend.java): the orders, bills, payment intents, payment methods and repayments, answered from the seed's "payments" section.
// A payment is checked against the merchant and the user's available credit; an order made from it lowers that credit and
// shows in the bills; a repayment pays bills and gives the credit back. Per-user data sits under "users" by user id.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class PaymentRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private Backend backend;

    void register(Backend backend) {
        this.backend = backend;
        normaliseSeed();
        backend.route("GET", "/api/merchants/{id}", c -> merchantInfo(merchant(c.pathParam("id"))));

        // Payments: an amount for a merchant, checked before any order is made.
        backend.route("POST", "/api/payment", this::createPayment);
        backend.route("GET", "/api/payment/public", c -> publicPayment(c.query("token")));
        backend.route("POST", "/api/payment/public/check", this::checkQr);
        backend.route("POST", "/api/vouchers/apply", this::applyVouchers);
        backend.route("POST", "/api/order-plans", c -> orderPlan(c, payment(c, c.field("paymentId"))));

        // Orders and their bills.
        backend.route("POST", "/api/orders", this::createOrder);
        backend.route("GET", "/api/orders", c -> {
            JsonObject user = user(c);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement o : arr(user, "orders")) {
                orders.add(orderJson(user, o.getAsJsonObject()));
            }
            orders.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            orders.forEach(list::add);
            return list;
        });
        backend.route("GET", "/api/orders/{id}/detail", c -> orderJson(user(c), order(c, c.pathParam("id"))));
        backend.route("GET", "/api/orders/{id}/placement", c -> orderJson(user(c), order(c, c.pathParam("id"))));
        backend.route("POST", "/api/orders/{id}/cancel", this::cancelOrder);
        backend.route("POST", "/api/orders/{id}/confirm-payment", this::confirmOrder);
        backend.route("POST", "/api/orders/{id}/otp", this::sendESignOtp);
        backend.route("GET", "/api/consolidated-bills/home", this::billsHome);
        backend.route("GET", "/api/finance/tabs", this::financeTabs);

        // Repayments.
        backend.route("POST", "/api/payment-intent", this::repayBills);
        backend.route("POST", "/api/payment-intent/result", c -> repaymentResult(c, repayment(c, c.field("paymentReferenceId"))));
        backend.route("GET", "/api/payment-intent/repayment/detail", c -> repaymentDetail(c, repayment(c, c.query("paymentReferenceId"))));
        backend.route("GET", "/api/user/overdue-info", this::overdueInfo);
        backend.route("POST", "/api/card-bill/repayment/manualRepayIntent", c -> repayLine(c, "card"));
        backend.route("POST", "/api/card-bill/repayment/{id}/result", c -> lineResult(c, c.pathParam("id")));
        backend.route("POST", "/api/cash/manual-repay", c -> repayLine(c, "cash"));
        backend.route("POST", "/api/cash/repayment/{id}/result", c -> lineResult(c, c.pathParam("id")));

        // Payment methods and bank accounts.
        backend.route("GET", "/api/payment-methods", this::paymentMethods);
        backend.route("POST", "/api/payment-methods/set-as-default", c -> {
            setDefault(user(c), asset(c, c.field("aaclubPaymentInstrumentId")));
            return null;
        });
        backend.route("POST", "/api/payment-methods/delete", this::deleteMethod);
        backend.route("POST", "/api/payment-methods/delete/result", this::deleteResult);
        backend.route("POST", "/api/payment-methods/binding/init", this::bindingInit);
        backend.route("POST", "/api/payment-methods/binding/result", this::bindingResult);
        backend.route("GET", "/api/payment-methods/payment-entity-details", this::entityDetails);
        backend.route("POST", "/api/payment-cards/add", this::addCard);
        backend.route("GET", "/api/payment-card/default-card", this::defaultCard);
        backend.route("GET", "/api/bank-accounts/bank-list", c -> section().getAsJsonArray("banks"));
        backend.route("POST", "/api/bank-accounts/binding", this::bindBankAccount);
        backend.route("GET", "/api/bank-accounts/binding/result", this::bankBindingResult);
        backend.route("GET", "/api/bank-accounts/default", this::defaultBankAccount);

        // Card QR payout, parcel tracking from the user's mail, and the mini-game login.
        backend.route("POST", "/api/open-loop-payout/qr-code/consult-payout", this::consultPayout);
        backend.route("GET", "/api/connect/aftership/info/hasTracking", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("isHasTracking", arr(tracking(c), "orders").size() > 0);
            return r;
        });
        backend.route("GET", "/api/connect/aftership/auth/user_email_auth_info", this::emailAuthInfo);
        backend.route("POST", "/api/connect/aftership/auth/save_auth_code", this::saveAuthCode);
        backend.route("GET", "/api/connect/v1/oauth2/authorize", this::authorize);
        backend.route("GET", "/api/connect/v1/oauth2/consent", this::consentPage);
        backend.route("GET", "/api/connect/v1/oauth2/consent/allow", this::allow);

        // The pay code screen's WebSocket (see PayCodeSocket).
        backend.route("GET", "/api/app-endpoint/barcode", this::payCode);
    }

    // ---- data ----

    private JsonObject section() {
        return backend.section("payments");
    }

    /** The session's user record; a request without a session is refused as the app's session end. */
    private JsonObject user(Call c) {
        String id = c.userId();
        if (id == null) {
            throw new Backend.Failure("UNAUTHORIZED", "Please log in again.");
        }
        return userById(id);
    }

    private JsonObject userById(String id) {
        JsonObject users = obj(section(), "users");
        if (!users.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("creditLimit", 0);
            fresh.addProperty("availableCredit", 0);
            users.add(id, fresh);
        }
        return users.getAsJsonObject(id);
    }

    private static JsonArray arr(JsonObject o, String name) {
        if (!(o.get(name) instanceof JsonArray)) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static JsonObject obj(JsonObject o, String name) {
        if (!(o.get(name) instanceof JsonObject)) {
            o.add(name, new JsonObject());
        }
        return o.getAsJsonObject(name);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static <T> T found(T value, String code, String message) {
        if (value == null) {
            throw new Backend.Failure(code, message);
        }
        return value;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String date(long time) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(time));
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    private String currency() {
        return str(section(), "currency");
    }

    private static double amountOf(Call c) {
        try {
            return Double.parseDouble(c.field("amount"));
        } catch (RuntimeException e) {
            throw new Backend.Failure("INVALID_AMOUNT", "Enter an amount.");
        }
    }

    /** Seed times are given in days from now ("daysAgo" on orders, "dueInDays" on bills): they become times here. */
    private void normaliseSeed() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> u : obj(section(), "users").entrySet()) {
            for (JsonElement o : arr(u.getValue().getAsJsonObject(), "orders")) {
                JsonObject order = o.getAsJsonObject();
                if (order.has("daysAgo")) {
                    order.addProperty("createTime", now - order.remove("daysAgo").getAsLong() * DAY);
                }
                for (JsonElement b : arr(order, "bills")) {
                    JsonObject bill = b.getAsJsonObject();
                    if (bill.has("dueInDays")) {
                        bill.addProperty("dueDatetime", now + bill.remove("dueInDays").getAsLong() * DAY);
                    }
                }
            }
        }
    }

    // ---- merchants and payments ----

    private JsonObject merchant(String id) {
        return found(find(arr(section(), "merchants"), "id", id), "MERCHANT_NOT_FOUND", "This merchant can't be found.");
    }

    private static JsonObject merchantInfo(JsonObject m) {
        JsonObject info = new JsonObject();
        for (String key : new String[] {"id", "name", "logoUrl", "coverUrl", "actionUrl", "merchantBrandId", "customizedContractUrl"}) {
            info.add(key, m.has(key) ? m.get(key) : JsonNull.INSTANCE);
        }
        info.add("consents", new JsonArray());
        return info;
    }

    /** The rules a payment meets before it is made and again before its order: merchant open, minimum spend, credit. */
    private void checkSpend(JsonObject user, JsonObject merchant, double amount) {
        if (!"ACTIVE".equals(str(merchant, "status"))) {
            throw new Backend.Failure("ORDER_MERCHANT_BLOCKED", str(merchant, "name") + " can't take payments right now.");
        }
        if ("BLOCKED".equals(str(user, "status"))) {
            throw new Backend.Failure("ORDER_USER_BLOCKED", "Your account can't make payments right now.");
        }
        if (amount <= 0 || amount < num(merchant, "minSpend")) {
            throw new Backend.Failure("ORDER_INVALID_MIN_SPEND", "The minimum spend at " + str(merchant, "name") + " is "
                    + currency() + " " + money(num(merchant, "minSpend")) + ".");
        }
        if (amount > num(user, "availableCredit")) {
            throw new Backend.Failure("PAYMENT_CANNOT_ORDER", "The amount is above your available credit of "
                    + currency() + " " + money(num(user, "availableCredit")) + ".");
        }
    }

    private Object createPayment(Call c) {
        JsonObject user = user(c);
        JsonObject merchant = merchant(c.field("merchantId"));
        double amount = cents(amountOf(c));
        String currency = c.field("currency");
        if (currency != null && !currency.isEmpty() && !currency.equals(currency())) {
            throw new Backend.Failure("INVALID_CURRENCY", "Payments here are in " + currency() + ".");
        }
        checkSpend(user, merchant, amount);
        JsonObject p = new JsonObject();
        p.addProperty("paymentId", newId("p"));
        p.addProperty("token", newId("t"));
        p.addProperty("userId", c.userId());
        p.addProperty("merchantId", str(merchant, "id"));
        p.addProperty("amount", amount);
        p.addProperty("discount", 0);
        p.add("voucherUserRecordIds", new JsonArray());
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("status", "CREATED");
        arr(section(), "payments").add(p);
        JsonObject r = new JsonObject();
        r.add("paymentId", p.get("paymentId"));
        r.add("token", p.get("token"));
        return r;
    }

    /** A payment of the session's user, by id. */
    private JsonObject payment(Call c, String paymentId) {
        user(c);
        JsonObject p = find(arr(section(), "payments"), "paymentId", paymentId);
        if (p == null || !c.userId().equals(str(p, "userId"))) {
            throw new Backend.Failure("PAYMENT_NOT_FOUND", "This payment can't be found.");
        }
        return p;
    }

    private int tenor(JsonObject user) {
        return user.has("tenor") ? user.get("tenor").getAsInt() : section().get("tenor").getAsInt();
    }

    /** The instalments of an amount: equal parts a month apart, the first due today, the last taking the rest. */
    private JsonArray schedule(String userId, String loanId, double amount, int tenor, long start) {
        JsonArray bills = new JsonArray();
        double part = cents(amount / tenor);
        for (int i = 0; i < tenor; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", loanId + "-" + i);
            b.addProperty("seq", i);
            b.addProperty("amount", i == tenor - 1 ? cents(amount - part * (tenor - 1)) : part);
            b.addProperty("repaidAmount", 0);
            b.addProperty("dueDatetime", start + i * 30L * DAY);
            bills.add(b);
        }
        return bills;
    }

    private JsonObject billJson(String userId, JsonObject order, JsonObject b) {
        double amount = num(b, "amount");
        double repaid = num(b, "repaidAmount");
        long due = b.get("dueDatetime").getAsLong();
        boolean overdue = repaid < amount && due < System.currentTimeMillis() - DAY;
        JsonObject j = new JsonObject();
        j.add("id", b.get("id"));
        j.add("loanId", order.get("loanId"));
        j.add("seq", b.get("seq"));
        j.addProperty("amount", amount);
        j.addProperty("amountString", money(amount));
        j.addProperty("principal", amount);
        j.addProperty("currency", currency());
        j.addProperty("dueDatetime", due);
        j.addProperty("dueDatetimeString", date(due));
        j.addProperty("daysPastDue", overdue ? (int) ((System.currentTimeMillis() - due) / DAY) : 0);
        j.addProperty("outstandingAmount", cents(amount - repaid));
        j.addProperty("outstandingAmountString", money(amount - repaid));
        j.addProperty("repaidAmount", repaid);
        j.addProperty("repaidAmountString", money(repaid));
        j.addProperty("waivedAmount", 0);
        j.addProperty("waivedAmountString", "0.00");
        j.addProperty("processingFee", "0.00");
        j.addProperty("status", repaid >= amount ? "PAID" : overdue ? "OVERDUE" : "UNPAID");
        j.addProperty("type", "INSTALMENT");
        j.addProperty("userId", userId);
        j.add("tenor", order.get("tenor"));
        return j;
    }

    private static double outstanding(JsonObject order) {
        double sum = 0;
        for (JsonElement b : arr(order, "bills")) {
            sum += num(b.getAsJsonObject(), "amount") - num(b.getAsJsonObject(), "repaidAmount");
        }
        return cents(sum);
    }

    /** An order in the form both the bills list and the order screens read (OrdersResponseItem, Order). */
    private JsonObject orderJson(JsonObject user, JsonObject order) {
        String userId = userIdOf(user);
        JsonObject merchant = find(arr(section(), "merchants"), "id", str(order, "merchantId"));
        JsonArray bills = new JsonArray();
        JsonObject next = null;
        boolean overdue = false;
        for (JsonElement e : arr(order, "bills")) {
            JsonObject b = billJson(userId, order, e.getAsJsonObject());
            bills.add(b);
            if (next == null && !"PAID".equals(str(b, "status"))) {
                next = b;
            }
            overdue |= "OVERDUE".equals(str(b, "status"));
        }
        String status = str(order, "status");
        String loanStatus = "REFUNDED".equals(status) ? "REFUNDED" : "PENDING".equals(status) ? "INITIAL"
                : next == null ? "REPAID" : overdue ? "OVERDUE" : "ONGOING";
        double amount = num(order, "amount");
        double loan = cents(amount - num(order, "discount"));
        long created = order.get("createTime").getAsLong();
        JsonObject j = new JsonObject();
        j.add("id", order.get("id"));
        j.add("loanId", order.get("loanId"));
        j.add("merchantId", order.get("merchantId"));
        j.add("merchant", merchant == null ? JsonNull.INSTANCE : merchantInfo(merchant));
        j.addProperty("merchantActionUrl", merchant == null ? null : str(merchant, "actionUrl"));
        j.addProperty("userId", userId);
        j.addProperty("status", status);
        j.addProperty("loanStatus", loanStatus);
        j.addProperty("currency", currency());
        j.addProperty("amountString", money(amount));
        j.addProperty("totalAmount", money(amount));
        j.addProperty("orderAmountFormatted", money(amount));
        j.addProperty("loanAmount", money(loan));
        j.addProperty("loanAmountDecimal", loan);
        j.addProperty("payableAmount", money(loan));
        j.addProperty("payableAmountDecimal", loan);
        j.addProperty("voucherDiscount", money(num(order, "discount")));
        j.addProperty("appliedVoucherCount", arr(order, "voucherUserRecordIds").size());
        j.addProperty("appliedAtomePlusPoints", 0);
        j.addProperty("processingFee", "0.00");
        j.addProperty("processingFeeRate", "0");
        j.addProperty("createTime", created);
        j.addProperty("createTimeString", date(created));
        j.add("tenor", order.get("tenor"));
        j.add("bills", bills);
        j.addProperty("nextDueSeq", next == null ? bills.size() : next.get("seq").getAsInt());
        j.addProperty("nextDueAmount", next == null ? 0 : num(next, "outstandingAmount"));
        j.addProperty("nextDueAmountString", next == null ? "0.00" : str(next, "outstandingAmountString"));
        j.addProperty("nextDueDateTime", next == null ? 0 : next.get("dueDatetime").getAsLong());
        j.addProperty("nextDueDateTimeString", next == null ? "" : str(next, "dueDatetimeString"));
        j.addProperty("daysPastDue", next == null ? 0 : next.get("daysPastDue").getAsInt());
        j.addProperty("needFirstPayment", false);
        j.addProperty("payTodayAmount", "0.00");
        j.addProperty("canRepayInAdvance", next != null);
        j.add("paymentMethodType", order.get("paymentMethodType"));
        j.add("signId", order.get("signId"));
        j.add("revokeReason", order.get("cancelReason"));
        j.add("orderType", JsonNull.INSTANCE);
        return j;
    }

    private String userIdOf(JsonObject user) {
        for (Map.Entry<String, JsonElement> e : obj(section(), "users").entrySet()) {
            if (e.getValue() == user) {
                return e.getKey();
            }
        }
        return null;
    }

    private JsonObject publicPayment(String token) {
        JsonObject p = found(find(arr(section(), "payments"), "token", token), "PAYMENT_NOT_FOUND", "This payment link has expired.");
        JsonObject merchant = merchant(str(p, "merchantId"));
        double amount = num(p, "amount");
        JsonObject j = new JsonObject();
        j.add("paymentId", p.get("paymentId"));
        j.addProperty("amount", amount);
        j.addProperty("amountString", money(amount));
        j.addProperty("currency", currency());
        j.add("createTime", p.get("createTime"));
        j.add("merchantInfo", merchantInfo(merchant));
        JsonObject user = userById(str(p, "userId"));
        j.add("bills", planBills(str(p, "userId"), amount - num(p, "discount"), tenor(user)));
        j.addProperty("shouldApply", String.valueOf(num(user, "creditLimit") <= 0));
        return j;
    }

    private JsonArray planBills(String userId, double amount, int tenor) {
        JsonObject plan = new JsonObject();
        plan.addProperty("loanId", "plan");
        plan.addProperty("tenor", tenor);
        plan.add("bills", schedule(userId, "plan", amount, tenor, System.currentTimeMillis()));
        JsonArray out = new JsonArray();
        for (JsonElement b : arr(plan, "bills")) {
            out.add(billJson(userId, plan, b.getAsJsonObject()));
        }
        return out;
    }

    /** A scanned QR: a merchant's code gives the link that opens its payment page. */
    private Object checkQr(Call c) {
        String url = String.valueOf(c.field("fullUrl"));
        JsonObject merchant = null;
        for (JsonElement e : arr(section(), "merchants")) {
            String code = str(e.getAsJsonObject(), "qrCode");
            if (code != null && (url.equals(code) || url.endsWith("/" + code))) {
                merchant = e.getAsJsonObject();
            }
        }
        found(merchant, "INVALID_FORMAT", "This QR code can't be used to pay here.");
        if (!"ACTIVE".equals(str(merchant, "status"))) {
            throw new Backend.Failure("EXPIRED", str(merchant, "name") + " can't take payments right now.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("redirectUrl", entryLink("PAY_TO_MERCHANT", str(merchant, "id"), "QRCODE"));
        return r;
    }

    /** The app's entry link: its JSON (id, type, status, query) in Base64 in the q parameter. */
    private static String entryLink(String type, String id, String source) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("type", type);
        info.addProperty("status", "ENABLED");
        JsonObject query = new JsonObject();
        query.addProperty("PaymentSource", source);
        info.add("query", query);
        String q = Base64.getEncoder().encodeToString(info.toString().getBytes(StandardCharsets.UTF_8));
        return "exampleapp://deeplink.example/entry?q=" + java.net.URLEncoder.encode(q, StandardCharsets.UTF_8);
    }

    /** The content section's voucher records of the user, each with its voucher. */
    private List<JsonObject> vouchers(String userId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject content = backend.section("content");
        JsonObject users = content == null ? null : content.getAsJsonObject("users");
        JsonObject user = users == null ? null : users.getAsJsonObject(userId);
        JsonArray used = arr(userById(userId), "usedVoucherRecordIds");
        for (JsonElement e : user == null ? new JsonArray() : arr(user, "vouchers")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject v = find(arr(content, "vouchers"), "id", str(record, "voucher"));
            if (v != null && "AVAILABLE".equals(str(record, "status")) && !used.contains(record.get("voucherUserRecordId"))) {
                JsonObject j = v.deepCopy();
                j.add("voucherUserRecordId", record.get("voucherUserRecordId"));
                out.add(j);
            }
        }
        return out;
    }

    private static double discountOf(JsonObject voucher, double amount) {
        double d = "PERCENTAGE".equals(str(voucher, "discountType")) ? amount * num(voucher, "discount") / 100 : num(voucher, "discount");
        return cents(Math.min(d, voucher.has("maxDiscountAmount") ? num(voucher, "maxDiscountAmount") : d));
    }

    private static boolean usableAt(JsonObject voucher, JsonObject merchant, double amount) {
        JsonElement brands = voucher.get("merchantBrandIds");
        boolean shop = brands == null || brands.isJsonNull() || brands.getAsJsonArray().contains(merchant.get("merchantBrandId"));
        return shop && amount >= num(voucher, "minimalSpend") && voucher.get("validTo").getAsLong() > System.currentTimeMillis();
    }

    /** Vouchers on a payment: DISPLAY shows what the chosen ones would take off, APPLY keeps them on the payment. */
    private Object applyVouchers(Call c) {
        JsonObject p = payment(c, c.field("paymentId"));
        JsonObject merchant = merchant(str(p, "merchantId"));
        double amount = num(p, "amount");
        JsonArray chosen = c.json().get("selectedVoucherUserRecordIds") instanceof JsonArray a ? a : new JsonArray();
        JsonArray list = new JsonArray();
        double discount = 0;
        for (JsonObject v : vouchers(c.userId())) {
            boolean usable = usableAt(v, merchant, amount);
            boolean selected = usable && chosen.contains(v.get("voucherUserRecordId"));
            v.addProperty("isSelected", selected);
            v.addProperty("status", usable ? "AVAILABLE" : "UNAVAILABLE");
            v.addProperty("discountedAmount", money(discountOf(v, amount)));
            v.addProperty("minSpendDifference", money(Math.max(0, num(v, "minimalSpend") - amount)));
            list.add(v);
            if (selected) {
                discount += discountOf(v, amount);
            }
        }
        for (JsonElement id : chosen) {
            if (find(list, "voucherUserRecordId", id.getAsString()) == null) {
                throw new Backend.Failure("VOUCHER_INVALID", "This voucher can't be used.");
            }
        }
        discount = cents(Math.min(discount, amount));
        if ("APPLY".equals(c.field("operation"))) {
            p.addProperty("discount", discount);
            p.add("voucherUserRecordIds", chosen);
        }
        JsonObject r = new JsonObject();
        r.add("paymentId", p.get("paymentId"));
        r.add("selectedVoucherUserRecordIds", chosen);
        r.addProperty("selectedAtomePlusPoints", 0);
        r.addProperty("originalAmount", money(amount));
        r.addProperty("totalDiscount", money(discount));
        r.addProperty("amount", money(amount - discount));
        r.addProperty("currency", currency());
        r.add("bills", planBills(c.userId(), amount - discount, tenor(user(c))));
        r.add("vouchers", list);
        r.add("claimableVouchers", new JsonArray());
        r.addProperty("availableVoucherCount", list.size());
        return r;
    }

    /** The plan the checkout shows for a payment: its instalments, merchant and amounts. */
    private Object orderPlan(Call c, JsonObject p) {
        JsonObject user = user(c);
        JsonObject merchant = merchant(str(p, "merchantId"));
        double amount = num(p, "amount");
        double loan = cents(amount - num(p, "discount"));
        int tenor = tenor(user);
        JsonArray bills = planBills(c.userId(), loan, tenor);
        JsonObject plan = new JsonObject();
        plan.addProperty("productId", "BNPL_" + tenor);
        plan.addProperty("tenor", tenor);
        plan.addProperty("membershipFee", 0);
        plan.addProperty("totalAmount", money(loan));
        plan.addProperty("payableAmount", money(loan));
        plan.addProperty("payTodayAmount", "0.00");
        plan.addProperty("processingFee", "0.00");
        plan.addProperty("processingFeeRate", "0");
        plan.addProperty("needFirstPayment", false);
        plan.add("bills", bills);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        JsonObject r = new JsonObject();
        r.add("paymentId", p.get("paymentId"));
        r.addProperty("userId", c.userId());
        r.add("merchantInfo", merchantInfo(merchant));
        r.addProperty("currency", currency());
        r.addProperty("orderAmount", money(amount));
        r.addProperty("loanAmount", money(loan));
        r.addProperty("voucherDiscount", money(num(p, "discount")));
        r.addProperty("appliedVoucherCount", arr(p, "voucherUserRecordIds").size());
        r.add("appliedVoucherUserRecordIds", arr(p, "voucherUserRecordIds"));
        r.addProperty("appliedAtomePlusPoints", 0);
        r.add("creatTime", p.get("createTime"));
        r.add("bills", bills);
        r.add("plans", plans);
        return r;
    }

    // ---- orders ----

    /** Places the order of a payment: checked again, the loan's bills made, the available credit lowered by it. */
    private Object createOrder(Call c) {
        JsonObject user = user(c);
        JsonObject p = payment(c, c.field("paymentId"));
        if (!"CREATED".equals(str(p, "status"))) {
            throw new Backend.Failure("PAYMENT_CANNOT_ORDER", "This payment has already been made.");
        }
        JsonObject merchant = merchant(str(p, "merchantId"));
        double amount = num(p, "amount");
        double loan = cents(amount - num(p, "discount"));
        checkSpend(user, merchant, loan);
        String type = c.field("paymentMethodType");
        String assetId = c.field("aaclubPaymentInstrumentId");
        if (assetId != null && !assetId.isEmpty()) {
            JsonObject asset = asset(c, assetId);
            if (!flag(asset, "usable")) {
                throw new Backend.Failure("CANNOT_USE", "This payment method can't be used right now.");
            }
        }
        JsonObject order = new JsonObject();
        String id = String.valueOf(10000 + arr(section(), "payments").size() * 7 + RANDOM.nextInt(7));
        order.addProperty("id", id);
        order.addProperty("loanId", "L" + id);
        order.add("paymentId", p.get("paymentId"));
        order.add("merchantId", p.get("merchantId"));
        order.addProperty("amount", amount);
        order.addProperty("discount", num(p, "discount"));
        order.add("voucherUserRecordIds", arr(p, "voucherUserRecordIds"));
        order.addProperty("paymentMethodType", type);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("status", "NORMAL");
        order.addProperty("tenor", tenor(user));
        order.add("bills", schedule(c.userId(), "L" + id, loan, tenor(user), System.currentTimeMillis()));
        arr(user, "orders").add(order);
        for (JsonElement v : arr(p, "voucherUserRecordIds")) {
            arr(user, "usedVoucherRecordIds").add(v);
        }
        user.addProperty("availableCredit", cents(num(user, "availableCredit") - loan));
        p.addProperty("status", "ORDERED");
        p.addProperty("orderId", id);
        Backend.log("order " + id + " for " + currency() + " " + money(amount) + " at " + str(merchant, "name")
                + "; available credit now " + money(num(user, "availableCredit")));
        return orderJson(user, order);
    }

    private JsonObject order(Call c, String id) {
        JsonObject user = user(c);
        return found(find(arr(user, "orders"), "id", id), "ORDER_NOT_FOUND", "This order can't be found.");
    }

    /** Cancels an order none of whose bills is paid; its credit comes back. */
    private Object cancelOrder(Call c) {
        JsonObject user = user(c);
        JsonObject order = order(c, c.pathParam("id"));
        for (JsonElement b : arr(order, "bills")) {
            if (num(b.getAsJsonObject(), "repaidAmount") > 0) {
                throw new Backend.Failure("ORDER_CANNOT_CANCEL", "An order with paid bills can't be cancelled.");
            }
        }
        if (!"REFUNDED".equals(str(order, "status"))) {
            user.addProperty("availableCredit", cents(num(user, "availableCredit") + outstanding(order)));
            order.addProperty("status", "REFUNDED");
            order.addProperty("cancelReason", c.field("reason"));
        }
        return null;
    }

    /** The user's answer to a pending order: CONFIRM places it, CANCEL drops it and gives its credit back. */
    private Object confirmOrder(Call c) {
        JsonObject user = user(c);
        JsonObject order = order(c, c.pathParam("id"));
        JsonObject action = c.json().getAsJsonObject("action");
        String type = action == null ? null : str(action, "type");
        if ("PENDING".equals(str(order, "status"))) {
            if ("CANCEL".equals(type)) {
                user.addProperty("availableCredit", cents(num(user, "availableCredit") + outstanding(order)));
                order.addProperty("status", "REFUNDED");
            } else {
                order.addProperty("status", "NORMAL");
            }
        }
        return orderJson(user, order);
    }

    /** The e-sign OTP of an order: a new one per request, "sent" to the log; {@link #verifyESign} checks it. */
    private Object sendESignOtp(Call c) {
        JsonObject order = order(c, c.pathParam("id"));
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String signId = newId("s");
        order.addProperty("signId", signId);
        order.addProperty("signOtp", otp);
        order.addProperty("signed", false);
        Backend.log("e-sign OTP for order " + str(order, "id") + " (user " + c.userId() + "): " + otp);
        JsonObject r = new JsonObject();
        r.addProperty("signId", signId);
        return r;
    }

    /** Whether the OTP is the one last sent for the e-sign request signId; a right one signs the order. */
    static boolean verifyESign(Backend backend, String signId, String otp) {
        for (Map.Entry<String, JsonElement> u : backend.section("payments").getAsJsonObject("users").entrySet()) {
            JsonObject order = find(arr(u.getValue().getAsJsonObject(), "orders"), "signId", signId);
            if (order != null && otp != null && otp.equals(str(order, "signOtp"))) {
                order.addProperty("signed", true);
                order.remove("signOtp");
                return true;
            }
        }
        return false;
    }

    /** The bills home: what is due in the nearest cycle and all that is still owed. */
    private Object billsHome(Call c) {
        JsonObject user = user(c);
        double all = 0;
        double current = 0;
        long due = Long.MAX_VALUE;
        boolean overdue = false;
        for (JsonElement o : arr(user, "orders")) {
            JsonObject j = orderJson(user, o.getAsJsonObject());
            if ("REFUNDED".equals(str(j, "status"))) {
                continue;
            }
            for (JsonElement e : j.getAsJsonArray("bills")) {
                JsonObject b = e.getAsJsonObject();
                if (!"PAID".equals(str(b, "status"))) {
                    all += num(b, "outstandingAmount");
                    due = Math.min(due, b.get("dueDatetime").getAsLong());
                    overdue |= "OVERDUE".equals(str(b, "status"));
                }
            }
        }
        for (JsonElement o : arr(user, "orders")) {
            if (!"REFUNDED".equals(str(o.getAsJsonObject(), "status"))) {
                for (JsonElement e : arr(o.getAsJsonObject(), "bills")) {
                    JsonObject b = e.getAsJsonObject();
                    if (num(b, "repaidAmount") < num(b, "amount") && b.get("dueDatetime").getAsLong() < due + 30 * DAY) {
                        current += num(b, "amount") - num(b, "repaidAmount");
                    }
                }
            }
        }
        boolean clear = all == 0;
        JsonObject cur = new JsonObject();
        cur.addProperty("outstandingBillAmount", money(current));
        cur.addProperty("dueDatetime", clear ? null : due);
        cur.addProperty("dueDateString", clear ? null : date(due));
        cur.addProperty("status", clear ? "CLEAR" : overdue ? "OVERDUE" : "UNPAID");
        cur.addProperty("clearBill", clear);
        JsonObject total = new JsonObject();
        total.addProperty("outstandingBillAmount", money(all));
        JsonObject r = new JsonObject();
        r.addProperty("hasBill", arr(user, "orders").size() > 0);
        r.addProperty("clearBill", clear);
        r.add("currentBillsInfo", cur);
        r.add("allBillsInfo", total);
        r.addProperty("currency", currency());
        return r;
    }

    /** The finance tabs: pay-later always, card and cash when the user has them; a reminder where something is due within 3 days. */
    private Object financeTabs(Call c) {
        JsonObject user = user(c);
        boolean bnplDue = false;
        for (JsonElement o : arr(user, "orders")) {
            for (JsonElement e : arr(o.getAsJsonObject(), "bills")) {
                JsonObject b = e.getAsJsonObject();
                bnplDue |= !"REFUNDED".equals(str(o.getAsJsonObject(), "status")) && num(b, "repaidAmount") < num(b, "amount")
                        && b.get("dueDatetime").getAsLong() < System.currentTimeMillis() + 3 * DAY;
            }
        }
        JsonArray tabs = new JsonArray();
        tabs.add(tab("PAYLATER", true, bnplDue));
        for (String line : new String[] {"card", "cash"}) {
            JsonObject l = user.getAsJsonObject(line);
            tabs.add(tab(line.toUpperCase(Locale.US), l != null, l != null && num(l, "outstanding") > 0
                    && l.get("dueInDays").getAsInt() <= 3));
        }
        JsonObject r = new JsonObject();
        r.add("tabs", tabs);
        return r;
    }

    private static JsonObject tab(String line, boolean on, boolean reminder) {
        JsonObject t = new JsonObject();
        t.addProperty("businessLine", line);
        t.addProperty("businessOn", on);
        t.addProperty("displayReminder", reminder);
        return t;
    }

    // ---- repayments ----

    /** A repayment's method: the asset given (the default one if none), or a convenience store's code for PC. */
    private JsonObject methodOf(Call c, JsonObject user, String type, String assetId, String store) {
        JsonObject m = new JsonObject();
        if ("PC".equals(type)) {
            JsonObject pc = new JsonObject();
            pc.addProperty("pcBrand", store);
            pc.addProperty("displayName", store);
            pc.addProperty("paymentCode", String.format("%010d", RANDOM.nextInt(1_000_000_000)));
            m.addProperty("type", "PC");
            m.add("pc", pc);
            return m;
        }
        JsonObject asset = assetId == null || assetId.isEmpty() ? defaultAsset(user) : asset(c, assetId);
        found(asset, "PAYMENT_METHOD_REQUIRED", "Add a payment method to pay your bills.");
        if (!flag(asset, "usable")) {
            throw new Backend.Failure("CANNOT_USE", "This payment method can't be used right now.");
        }
        m.add("type", asset.get("paymentMethodType"));
        m.add("assetId", asset.get("aaclubPaymentInstrumentId"));
        if ("EDDA".equals(str(asset, "paymentMethodType"))) {
            JsonObject bank = new JsonObject();
            bank.add("bankAccountId", asset.get("aaclubPaymentInstrumentId"));
            bank.add("bankCode", asset.get("bankCode"));
            bank.add("bankName", asset.get("bankName"));
            bank.add("last4", asset.get("last4"));
            m.add("bankAccountInfo", bank);
        } else {
            m.add("card", cardJson(asset));
        }
        return m;
    }

    /** Pays bills: the ones named, else the unpaid ones of the order named, else every bill that is due. */
    private Object repayBills(Call c) {
        JsonObject user = user(c);
        JsonObject body = c.json();
        String orderId = str(body, "orderId");
        JsonArray billIds = body.get("billIds") instanceof JsonArray a ? a : null;
        List<JsonObject[]> picked = new ArrayList<>();
        for (JsonElement o : arr(user, "orders")) {
            JsonObject order = o.getAsJsonObject();
            if ("REFUNDED".equals(str(order, "status")) || (orderId != null && !orderId.equals(str(order, "id")))) {
                continue;
            }
            for (JsonElement e : arr(order, "bills")) {
                JsonObject b = e.getAsJsonObject();
                boolean due = b.get("dueDatetime").getAsLong() < System.currentTimeMillis() + DAY;
                boolean wanted = billIds != null ? billIds.contains(b.get("id")) : orderId != null || due;
                if (wanted && num(b, "repaidAmount") < num(b, "amount")) {
                    picked.add(new JsonObject[] {order, b});
                }
            }
        }
        if (picked.isEmpty()) {
            throw new Backend.Failure("NO_BILL_TO_PAY", "There is no bill to pay.");
        }
        JsonObject method = methodOf(c, user, str(body, "paymentMethodType"), str(body, "aaclubPaymentInstrumentId"), str(body, "pcBrand"));
        boolean store = "PC".equals(str(method, "type"));
        double amount = 0;
        JsonArray bills = new JsonArray();
        for (JsonObject[] ob : picked) {
            amount += num(ob[1], "amount") - num(ob[1], "repaidAmount");
            JsonObject ref = new JsonObject();
            ref.add("orderId", ob[0].get("id"));
            ref.add("billId", ob[1].get("id"));
            bills.add(ref);
        }
        JsonObject r = new JsonObject();
        r.addProperty("paymentReferenceId", newId("r"));
        r.addProperty("chargeId", newId("ch"));
        r.addProperty("amount", cents(amount));
        r.addProperty("time", System.currentTimeMillis());
        r.addProperty("type", str(body, "type"));
        r.add("bills", bills);
        r.add("paymentMethod", method);
        r.addProperty("status", store ? "PROCESSING" : "SUCCESS");
        if (!store) {
            settle(user, r);
        }
        arr(user, "repayments").add(r);
        JsonObject j = new JsonObject();
        j.add("status", r.get("status"));
        j.add("chargeId", r.get("chargeId"));
        j.add("paymentReferenceId", r.get("paymentReferenceId"));
        j.add("paymentMethodType", method.get("type"));
        j.add("paymentMethodId", method.get("assetId"));
        j.add("paymentMethod", method);
        j.add("amount", r.get("amount"));
        j.addProperty("requiresTds", false);
        return j;
    }

    /** Marks a repayment's bills paid and gives their amount back to the available credit. */
    private void settle(JsonObject user, JsonObject repayment) {
        for (JsonElement e : repayment.getAsJsonArray("bills")) {
            JsonObject order = find(arr(user, "orders"), "id", str(e.getAsJsonObject(), "orderId"));
            JsonObject b = find(arr(order, "bills"), "id", str(e.getAsJsonObject(), "billId"));
            double left = num(b, "amount") - num(b, "repaidAmount");
            b.addProperty("repaidAmount", num(b, "amount"));
            user.addProperty("availableCredit", cents(Math.min(num(user, "creditLimit"), num(user, "availableCredit") + left)));
        }
        repayment.addProperty("status", "SUCCESS");
        Backend.log("repayment " + str(repayment, "paymentReferenceId") + " of " + currency() + " " + money(num(repayment, "amount"))
                + "; available credit now " + money(num(user, "availableCredit")));
    }

    private JsonObject repayment(Call c, String ref) {
        return found(find(arr(user(c), "repayments"), "paymentReferenceId", ref), "PAYMENT_NOT_FOUND", "This repayment can't be found.");
    }

    /** Bills ({orderId, billId}) grouped by order, in the form the overdue pages read (OverdueOrder). */
    private JsonArray overdueOrders(JsonObject user, JsonArray billRefs) {
        JsonArray orders = new JsonArray();
        for (JsonElement e : billRefs) {
            String orderId = str(e.getAsJsonObject(), "orderId");
            JsonObject order = find(arr(user, "orders"), "id", orderId);
            JsonObject bill = find(arr(order, "bills"), "id", str(e.getAsJsonObject(), "billId"));
            JsonObject o = find(orders, "orderId", orderId);
            if (o == null) {
                JsonObject merchant = find(arr(section(), "merchants"), "id", str(order, "merchantId"));
                o = new JsonObject();
                o.addProperty("orderId", orderId);
                o.addProperty("merchantName", str(merchant, "name"));
                o.addProperty("merchantProfilePhotoUrl", str(merchant, "logoUrl"));
                o.addProperty("amount", money(num(order, "amount")));
                o.add("tenor", order.get("tenor"));
                o.add("installments", new JsonArray());
                orders.add(o);
            }
            JsonObject i = new JsonObject();
            i.add("seq", bill.get("seq"));
            i.addProperty("outstandingAmount", num(bill, "amount"));
            i.addProperty("outstandingAmountString", money(num(bill, "amount")));
            i.addProperty("outstandingLateFee", 0);
            i.addProperty("outstandingLateFeeString", "0.00");
            i.addProperty("outstandingAmountAfterWaiver", money(num(bill, "amount")));
            i.addProperty("currency", currency());
            o.getAsJsonArray("installments").add(i);
        }
        return orders;
    }

    /** What the user owes past due: the overdue bills by order and their total (no late fees here). */
    private Object overdueInfo(Call c) {
        JsonObject user = user(c);
        JsonArray refs = new JsonArray();
        double total = 0;
        for (JsonElement o : arr(user, "orders")) {
            JsonObject j = orderJson(user, o.getAsJsonObject());
            for (JsonElement e : "REFUNDED".equals(str(j, "status")) ? new JsonArray() : j.getAsJsonArray("bills")) {
                if ("OVERDUE".equals(str(e.getAsJsonObject(), "status"))) {
                    JsonObject ref = new JsonObject();
                    ref.add("orderId", j.get("id"));
                    ref.add("billId", e.getAsJsonObject().get("id"));
                    refs.add(ref);
                    total += num(e.getAsJsonObject(), "outstandingAmount");
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("currency", currency());
        r.addProperty("userId", c.userId());
        r.add("orders", overdueOrders(user, refs));
        r.addProperty("outstandingInstallmentAmount", cents(total));
        r.addProperty("outstandingInstallmentAmountString", money(total));
        r.addProperty("outstandingLateFee", 0);
        r.addProperty("outstandingLateFeeString", "0.00");
        r.addProperty("totalCharge", cents(total));
        r.addProperty("totalChargeString", money(total));
        r.addProperty("totalChargeAfterWaiver", money(total));
        return r;
    }

    private Object repaymentResult(Call c, JsonObject r) {
        JsonObject user = user(c);
        JsonObject j = new JsonObject();
        j.add("updateTime", r.get("time"));
        j.add("amount", r.get("amount"));
        j.addProperty("amountString", money(num(r, "amount")));
        j.addProperty("currency", currency());
        j.add("status", r.get("status"));
        j.add("type", r.get("type"));
        j.add("paymentMethod", r.get("paymentMethod"));
        j.add("orders", overdueOrders(user, r.getAsJsonArray("bills")));
        j.addProperty("repaymentDate", date(r.get("time").getAsLong()));
        JsonObject first = find(arr(user, "orders"), "id", str(r.getAsJsonArray("bills").get(0).getAsJsonObject(), "orderId"));
        JsonObject extra = new JsonObject();
        extra.add("orderDetail", orderJson(user, first));
        j.add("extra", extra);
        return j;
    }

    private Object repaymentDetail(Call c, JsonObject r) {
        JsonObject j = new JsonObject();
        j.add("paymentMethod", r.get("paymentMethod"));
        j.addProperty("currency", currency());
        j.add("orders", overdueOrders(user(c), r.getAsJsonArray("bills")));
        j.addProperty("outstandingInstallmentAmountString", money(num(r, "amount")));
        j.addProperty("outstandingLateFeeString", "0.00");
        j.addProperty("totalChargeAfterWaiver", money(num(r, "amount")));
        j.addProperty("repaymentDate", date(r.get("time").getAsLong()));
        return j;
    }

    /** Repays the card bill or the cash loan ("card"/"cash" of the user): up to what is owed, by the method given. */
    private Object repayLine(Call c, String line) {
        JsonObject user = user(c);
        JsonObject l = found(user.getAsJsonObject(line), "ACCOUNT_NOT_FOUND", "There is no " + line + " account to repay.");
        double amount = cents(amountOf(c));
        if (amount <= 0 || amount > num(l, "outstanding")) {
            throw new Backend.Failure("AMOUNT_EXCEEDS_LIMIT", "Enter an amount up to " + currency() + " " + money(num(l, "outstanding")) + ".");
        }
        String cardId = c.field("cardId");
        boolean asset = cardId != null && find(arr(user, "paymentMethods"), "aaclubPaymentInstrumentId", cardId) != null;
        JsonObject method = methodOf(c, user, c.field("paymentMethodType"), asset ? cardId : null, c.field("pcBrand"));
        JsonObject r = new JsonObject();
        r.addProperty("paymentReferenceId", newId("r"));
        r.addProperty("line", line);
        r.addProperty("amount", amount);
        r.addProperty("time", System.currentTimeMillis());
        r.add("paymentMethod", method);
        boolean store = "PC".equals(str(method, "type"));
        r.addProperty("status", store ? "PROCESSING" : "SUCCESS");
        if (!store) {
            l.addProperty("outstanding", cents(num(l, "outstanding") - amount));
        }
        arr(user, "lineRepayments").add(r);
        Backend.log(line + " repayment " + str(r, "paymentReferenceId") + " of " + money(amount) + "; owed now " + money(num(l, "outstanding")));
        JsonObject j = new JsonObject();
        j.add("status", r.get("status"));
        j.add("chargeId", r.get("paymentReferenceId"));
        j.add("paymentReferenceId", r.get("paymentReferenceId"));
        j.add("paymentMethodType", method.get("type"));
        j.add("paymentMethodId", method.get("assetId"));
        j.add("paymentMethod", method);
        j.addProperty("amount", amount);
        j.addProperty("clientSecret", "");
        j.addProperty("requiresTds", false);
        return j;
    }

    private Object lineResult(Call c, String ref) {
        JsonObject user = user(c);
        JsonObject r = found(find(arr(user, "lineRepayments"), "paymentReferenceId", ref), "PAYMENT_NOT_FOUND", "This repayment can't be found.");
        JsonObject l = user.getAsJsonObject(str(r, "line"));
        double amount = num(r, "amount");
        JsonObject details = new JsonObject();
        details.addProperty("totalAmount", amount);
        details.addProperty("totalAmountStr", money(amount));
        details.addProperty("amount", amount);
        details.addProperty("amountStr", money(amount));
        details.add("fees", new JsonArray());
        JsonObject j = new JsonObject();
        j.add("status", r.get("status"));
        j.addProperty("amount", amount);
        j.addProperty("amountStr", money(amount));
        j.addProperty("transactionDateStr", date(r.get("time").getAsLong()));
        j.add("paymentMethodType", r.getAsJsonObject("paymentMethod").get("type"));
        j.add("cardId", l.get("id"));
        j.add("paymentMethod", r.get("paymentMethod"));
        j.add("amountDetails", details);
        return j;
    }

    // ---- payment methods ----

    private JsonObject asset(Call c, String id) {
        return found(find(arr(user(c), "paymentMethods"), "aaclubPaymentInstrumentId", id), "PAYMENT_METHOD_NOT_FOUND",
                "This payment method can't be found.");
    }

    private static JsonObject defaultAsset(JsonObject user) {
        for (JsonElement e : arr(user, "paymentMethods")) {
            if (num(e.getAsJsonObject(), "rank") == 1) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Makes the asset the default (rank 1); the others keep their order after it. */
    private static void setDefault(JsonObject user, JsonObject asset) {
        int rank = 2;
        for (JsonElement e : arr(user, "paymentMethods")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("rank", a == asset ? 1 : rank++);
            a.addProperty("asDefault", a == asset);
        }
    }

    private static JsonObject cardJson(JsonObject asset) {
        JsonObject card = new JsonObject();
        card.add("id", asset.get("aaclubPaymentInstrumentId"));
        card.add("sourceId", asset.get("aaclubPaymentInstrumentId"));
        for (String key : new String[] {"brand", "last4", "expMonth", "expYear", "funding", "country", "issuer", "agent"}) {
            card.add(key, asset.has(key) ? asset.get(key) : JsonNull.INSTANCE);
        }
        card.add("brandLogoUrl", asset.get("logoUrl"));
        card.addProperty("isDefault", num(asset, "rank") == 1);
        return card;
    }

    /** The user's methods with the types this market offers: linked where the user has one, bindable as the seed says.
     *  A method whose status has an entry in the seed's suspendConfigs (an expired card) carries it: the app then offers
     *  to remove it. */
    private Object paymentMethods(Call c) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : arr(user(c), "paymentMethods")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonElement suspend = section().getAsJsonObject("suspendConfigs").get(str(a, "status"));
            a.add("suspendConfig", suspend == null ? JsonNull.INSTANCE : suspend);
            mine.add(a);
        }
        JsonArray infos = new JsonArray();
        JsonArray types = new JsonArray();
        for (JsonElement e : arr(section(), "paymentMethodTypes")) {
            JsonObject info = e.getAsJsonObject().deepCopy();
            String type = str(info, "paymentMethodType");
            JsonArray assets = new JsonArray();
            for (JsonElement a : mine) {
                if (type.equals(str(a.getAsJsonObject(), "paymentMethodType"))) {
                    assets.add(a);
                }
            }
            info.addProperty("linked", assets.size() > 0);
            info.add("paymentAssets", assets);
            infos.add(info);
            types.add(type);
        }
        JsonObject config = new JsonObject();
        config.addProperty("switchResult", "SUCCESS");
        config.add("supportedPaymentMethodTypes", types);
        config.add("paymentMethodInfo", infos);
        JsonObject r = new JsonObject();
        r.addProperty("switchResult", "SUCCESS");
        r.add("paymentAssets", mine);
        r.add("paymentConfig", config);
        return r;
    }

    /** Removes a method; a bank account (EDDA) is unlinked at the bank first (the action form of its page), and goes when the result is asked for. */
    private Object deleteMethod(Call c) {
        JsonObject user = user(c);
        JsonObject asset = asset(c, c.field("aaclubPaymentInstrumentId"));
        if (arr(user, "paymentMethods").size() == 1 && hasUnpaid(user)) {
            throw new Backend.Failure("PAYMENT_METHOD_CANNOT_DELETE", "Keep one payment method while you have bills to pay.");
        }
        JsonObject del = new JsonObject();
        del.addProperty("referenceNo", newId("d"));
        del.add("paymentMethodType", asset.get("paymentMethodType"));
        del.add("aaclubPaymentInstrumentId", asset.get("aaclubPaymentInstrumentId"));
        boolean bank = "EDDA".equals(str(asset, "paymentMethodType"));
        del.addProperty("deleteStatus", bank ? "ACTION" : "SUCCESS");
        if (bank) {
            del.add("actionForm", bankPageForm(str(del, "referenceNo"), "EDDA", "EDDA"));
        } else {
            remove(user, asset);
        }
        arr(user, "deletions").add(del);
        return del;
    }

    private Object deleteResult(Call c) {
        JsonObject user = user(c);
        JsonObject del = found(find(arr(user, "deletions"), "referenceNo", c.field("referenceNo")), "PAYMENT_METHOD_NOT_FOUND",
                "This request can't be found.");
        JsonObject asset = find(arr(user, "paymentMethods"), "aaclubPaymentInstrumentId", str(del, "aaclubPaymentInstrumentId"));
        if (asset != null) {
            remove(user, asset);
        }
        del.addProperty("deleteStatus", "SUCCESS");
        return del;
    }

    private static void remove(JsonObject user, JsonObject asset) {
        boolean wasDefault = num(asset, "rank") == 1;
        arr(user, "paymentMethods").remove(asset);
        arr(user, "bankAccounts").remove(find(arr(user, "bankAccounts"), "bankAccountId", str(asset, "aaclubPaymentInstrumentId")));
        JsonArray left = arr(user, "paymentMethods");
        if (left.size() > 0) {
            setDefault(user, wasDefault ? left.get(0).getAsJsonObject() : defaultAsset(user));
        }
    }

    private static boolean hasUnpaid(JsonObject user) {
        for (JsonElement o : arr(user, "orders")) {
            if (!"REFUNDED".equals(str(o.getAsJsonObject(), "status")) && outstanding(o.getAsJsonObject()) > 0) {
                return true;
            }
        }
        return false;
    }

    private JsonObject typeInfo(String type) {
        JsonObject info = find(arr(section(), "paymentMethodTypes"), "paymentMethodType", type);
        if (info == null || !flag(info, "bindable")) {
            throw new Backend.Failure("PAYMENT_METHOD_UNAVAILABLE", "This payment method can't be added here.");
        }
        return info;
    }

    /** Starts adding a method: the action the app runs with the channel the seed names for its type, then asks for the result.
     *  A bank account's bank must be one of the type's schemes. */
    private Object bindingInit(Call c) {
        JsonObject user = user(c);
        String type = c.field("paymentMethodType");
        JsonObject info = typeInfo(type);
        if ("EDDA".equals(type) && find(arr(info, "supportedSchemes"), "supportedBrand", c.field("bankCode")) == null) {
            throw new Backend.Failure("BANK_NOT_SUPPORTED", "This bank can't be linked here.");
        }
        JsonObject b = new JsonObject();
        b.addProperty("referenceNo", newId("b"));
        b.addProperty("paymentMethodType", type);
        b.addProperty("bankCode", c.field("bankCode"));
        b.add("cashier", c.json().get("cashier"));
        b.addProperty("bindingStatus", "ACTION");
        arr(user, "bindings").add(b);
        return bindingJson(b, bankPageForm(str(b, "referenceNo"), type, str(info, "channel")), null);
    }

    /** The action the app runs for a method's provider: open its page for this request, then ask for the result. */
    private static JsonObject bankPageForm(String referenceNo, String type, String channel) {
        JsonObject form = new JsonObject();
        form.addProperty("id", newId("af"));
        form.addProperty("actionType", "REDIRECT");
        form.addProperty("operateType", "PAYMENT_METHOD");
        form.addProperty("paymentMethodType", type);
        form.addProperty("channel", channel);
        JsonObject redirect = new JsonObject();
        redirect.addProperty("redirectType", "URL");
        redirect.addProperty("redirectUrl", "https://bank.example/authorise?reference=" + referenceNo);
        form.add("redirectInfo", redirect);
        return form;
    }

    private static JsonObject bindingJson(JsonObject b, JsonObject form, JsonObject asset) {
        JsonObject r = new JsonObject();
        r.add("referenceNo", b.get("referenceNo"));
        r.add("paymentMethodType", b.get("paymentMethodType"));
        r.add("aaclubPaymentInstrumentId", asset == null ? JsonNull.INSTANCE : asset.get("aaclubPaymentInstrumentId"));
        r.add("bindingStatus", b.get("bindingStatus"));
        r.add("actionForm", form == null ? JsonNull.INSTANCE : form);
        r.add("paymentAsset", asset == null ? JsonNull.INSTANCE : asset);
        return r;
    }

    /** The result of adding a method: the new asset, the default if asked or if it is the first. */
    private Object bindingResult(Call c) {
        JsonObject user = user(c);
        JsonObject b = found(find(arr(user, "bindings"), "referenceNo", c.field("referenceNo")), "PAYMENT_METHOD_NOT_FOUND",
                "This request can't be found.");
        JsonObject asset = find(arr(user, "paymentMethods"), "aaclubPaymentInstrumentId", str(b, "assetId"));
        if (asset == null) {
            JsonObject cashier = b.get("cashier") instanceof JsonObject o ? o : new JsonObject();
            String number = String.valueOf(str(cashier, "cardNumber") != null ? str(cashier, "cardNumber") : "0000" + RANDOM.nextInt(10000));
            JsonObject bank = find(arr(section(), "banks"), "bankCode", str(b, "bankCode"));
            asset = newAsset(user, str(b, "paymentMethodType"), number.substring(number.length() - 4), bank);
            b.addProperty("assetId", str(asset, "aaclubPaymentInstrumentId"));
            b.addProperty("bindingStatus", "SUCCESS");
            if ("true".equals(c.field("asDefault")) || arr(user, "paymentMethods").size() == 1) {
                setDefault(user, asset);
            }
        }
        return bindingJson(b, null, asset);
    }

    private JsonObject newAsset(JsonObject user, String type, String last4, JsonObject bank) {
        JsonObject a = new JsonObject();
        a.addProperty("aaclubPaymentInstrumentId", newId("pm"));
        a.addProperty("paymentMethodType", type);
        a.addProperty("rank", arr(user, "paymentMethods").size() + 1);
        a.addProperty("usable", true);
        a.addProperty("status", "ACTIVE");
        a.addProperty("last4", last4);
        a.addProperty("createTime", System.currentTimeMillis());
        if (bank != null) {
            a.add("bankCode", bank.get("bankCode"));
            a.add("bankName", bank.get("bankName"));
            a.add("displayName", bank.get("bankName"));
            a.add("bankLogoUrl", bank.get("bankLogoUrl"));
            a.addProperty("maskedAccountNo", "****" + last4);
        } else {
            a.addProperty("brand", last4.hashCode() % 2 == 0 ? "VISA" : "MASTERCARD");
            a.addProperty("funding", "CREDIT");
            a.addProperty("displayName", str(a, "brand") + " •••• " + last4);
        }
        arr(user, "paymentMethods").add(a);
        Backend.log("payment method " + str(a, "aaclubPaymentInstrumentId") + " (" + type + " " + last4 + ") added");
        return a;
    }

    /** The entity that takes card details in this market, with the card BINs it doesn't take (the add-card screen refuses those). */
    private Object entityDetails(Call c) {
        JsonArray out = new JsonArray();
        JsonObject entity = new JsonObject();
        JsonObject extra = new JsonObject();
        extra.addProperty("paymentMethodType", c.query("paymentMethodType"));
        extra.addProperty("entityCode", c.query("entityCode"));
        extra.add("entityName", section().get("entityName"));
        extra.add("cardBinBlackList", arr(section(), "cardBinBlackList"));
        entity.addProperty("extraData", extra.toString());
        out.add(entity);
        return out;
    }

    /** Adds a card the app has tokenised: its holder, expiry and number's last digits from the request. */
    private Object addCard(Call c) {
        JsonObject user = user(c);
        typeInfo("USER_CARD");
        JsonObject extra = c.json().get("extra") instanceof JsonObject o ? o : new JsonObject();
        String number = str(extra, "cardNumber");
        if (number == null || number.replace(" ", "").length() < 12) {
            throw new Backend.Failure("CARD_INVALID", "Check the card number.");
        }
        number = number.replace(" ", "");
        JsonObject asset = newAsset(user, "USER_CARD", number.substring(number.length() - 4), null);
        asset.add("expMonth", extra.get("expMonth"));
        asset.add("expYear", extra.get("expYear"));
        asset.add("paymentHoldName", extra.get("cardholderName"));
        asset.add("agent", c.json().get("agent"));
        if ("true".equals(c.field("setAsDefault")) || arr(user, "paymentMethods").size() == 1) {
            setDefault(user, asset);
        }
        return asset;
    }

    private Object defaultCard(Call c) {
        JsonObject user = user(c);
        JsonObject d = defaultAsset(user);
        return d == null || !"USER_CARD".equals(str(d, "paymentMethodType")) ? null : cardJson(d);
    }

    /** Links a bank account: the bank's page to open, then its result makes the account (an EDDA method). */
    private Object bindBankAccount(Call c) {
        JsonObject user = user(c);
        JsonObject bank = found(find(arr(section(), "banks"), "bankCode", c.field("bankCode")), "BANK_NOT_SUPPORTED",
                "This bank can't be linked here.");
        String ic = c.field("icNumber");
        if (ic == null || ic.isBlank()) {
            throw new Backend.Failure("INVALID_IC_NUMBER", "Enter your ID number.");
        }
        JsonObject b = new JsonObject();
        b.addProperty("bindAccountId", newId("ba"));
        b.add("bankCode", bank.get("bankCode"));
        b.addProperty("asDefault", "true".equals(c.field("asDefault")));
        b.addProperty("last4", ic.length() >= 4 ? ic.substring(ic.length() - 4) : ic);
        arr(user, "bankBindings").add(b);
        JsonObject r = new JsonObject();
        r.addProperty("redirectUrl", "https://bank.example/authorise?reference=" + str(b, "bindAccountId"));
        r.add("eddarBank", bank.get("bankCode"));
        r.add("bindAccountId", b.get("bindAccountId"));
        r.addProperty("externalBrowser", false);
        return r;
    }

    private Object bankBindingResult(Call c) {
        JsonObject user = user(c);
        JsonObject b = found(find(arr(user, "bankBindings"), "bindAccountId", c.query("bindAccountId")), "PAYMENT_METHOD_NOT_FOUND",
                "This request can't be found.");
        JsonObject asset = find(arr(user, "paymentMethods"), "aaclubPaymentInstrumentId", str(b, "assetId"));
        if (asset == null) {
            JsonObject bank = find(arr(section(), "banks"), "bankCode", str(b, "bankCode"));
            asset = newAsset(user, "EDDA", str(b, "last4"), bank);
            b.add("assetId", asset.get("aaclubPaymentInstrumentId"));
            JsonObject account = new JsonObject();
            account.add("bankAccountId", asset.get("aaclubPaymentInstrumentId"));
            account.add("bankCode", bank.get("bankCode"));
            account.add("bankName", bank.get("bankName"));
            account.add("last4", asset.get("last4"));
            account.add("bankLogoUrl", bank.get("bankLogoUrl"));
            arr(user, "bankAccounts").add(account);
            if (flag(b, "asDefault") || arr(user, "paymentMethods").size() == 1) {
                setDefault(user, asset);
            }
        }
        JsonObject r = new JsonObject();
        r.add("bank", asset);
        return r;
    }

    private Object defaultBankAccount(Call c) {
        JsonObject user = user(c);
        JsonObject first = null;
        for (JsonElement e : arr(user, "bankAccounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            JsonObject asset = find(arr(user, "paymentMethods"), "aaclubPaymentInstrumentId", str(account, "bankAccountId"));
            account.addProperty("asDefault", asset != null && num(asset, "rank") == 1);
            if (first == null || flag(account, "asDefault")) {
                first = account;
            }
        }
        return first;
    }

    // ---- card QR, parcel tracking, mini-game login ----

    /** A card holder's scan of a merchant's QR: the merchant and what the card can spend there. */
    private Object consultPayout(Call c) {
        JsonObject user = user(c);
        JsonObject card = found(user.getAsJsonObject("card"), "CREDIT_ACCOUNT_ABNORMAL", "Your card can't pay by QR yet.");
        JsonObject merchant = found(find(arr(section(), "merchants"), "qrCode", c.field("qrCode")), "INVALID_FORMAT",
                "This QR code can't be used to pay here.");
        if (!"ACTIVE".equals(str(merchant, "status"))) {
            throw new Backend.Failure("EXPIRED", str(merchant, "name") + " can't take payments right now.");
        }
        JsonObject r = new JsonObject();
        r.add("merchantId", merchant.get("id"));
        r.add("merchantName", merchant.get("name"));
        r.addProperty("currency", currency());
        r.addProperty("availableAmount", money(num(card, "limit") - num(card, "outstanding")));
        r.add("scanFrom", c.json().get("scanFrom"));
        return r;
    }

    private JsonObject tracking(Call c) {
        String id = c.userId() != null ? c.userId() : c.header("x-atome-user-id");
        if (id == null) {
            user(c);
        }
        return obj(userById(id), "tracking");
    }

    private Object emailAuthInfo(Call c) {
        JsonObject t = tracking(c);
        JsonArray authed = arr(t, "emails");
        JsonArray categories = arr(section(), "emailCategories");
        JsonArray icons = new JsonArray();
        for (JsonElement e : authed) {
            JsonObject cat = find(categories, "emailCategory", str(e.getAsJsonObject(), "emailCategory"));
            icons.add(cat == null ? JsonNull.INSTANCE : cat.get("iconUrl"));
        }
        JsonObject account = new JsonObject();
        account.add("iconUrlList", icons);
        account.addProperty("num", arr(t, "orders").size());
        account.addProperty("isHasTracking", arr(t, "orders").size() > 0);
        JsonObject r = new JsonObject();
        r.add("userEmailAuthList", authed);
        r.add("authUrlList", categories);
        r.add("accountInfo", account);
        return r;
    }

    /** The code the mail provider's consent page gave: the mailbox is connected and its parcels are tracked. */
    private Object saveAuthCode(Call c) {
        JsonObject t = tracking(c);
        String category = c.field("emailCategory");
        JsonObject cat = found(find(arr(section(), "emailCategories"), "emailCategory", category), "INVALID_EMAIL_CATEGORY",
                "This mail service can't be connected.");
        if (c.field("code") == null || c.field("code").isBlank()) {
            throw new Backend.Failure("INVALID_AUTH_CODE", "The mail service didn't give access. Try again.");
        }
        JsonObject mail = find(arr(t, "emails"), "emailCategory", category);
        if (mail == null) {
            mail = new JsonObject();
            mail.addProperty("id", newId("e"));
            mail.addProperty("emailCategory", category);
            mail.addProperty("email", (c.userId() != null ? c.userId() : "user") + "@" + str(cat, "domain"));
            mail.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            arr(t, "emails").add(mail);
        }
        mail.addProperty("status", "AUTHORIZED");
        for (JsonElement o : arr(t, "mailOrders")) {
            if (category.equals(str(o.getAsJsonObject(), "emailCategory")) && !arr(t, "orders").contains(o)) {
                arr(t, "orders").add(o);
            }
        }
        return null;
    }

    /** Mini-game login (OAuth 2 with PKCE): a client the seed knows, for a logged-in user, gets a code at its redirect;
     *  a user who hasn't allowed that client yet goes to the consent page first. */
    private Object authorize(Call c) {
        JsonObject client = find(arr(section(), "oauthClients"), "clientId", c.query("client_id"));
        String redirect = c.query("redirect_uri");
        if (client == null || redirect == null) {
            return redirect(c, redirect == null ? "about:blank" : withQuery(redirect, "error=invalid_client&error_description="
                    + enc("Unknown client") + "&state=" + enc(c.query("state"))));
        }
        String userId = c.userId();
        if (userId == null) {
            JsonObject body = Backend.envelope("UNAUTHORIZED", "Please log in again.", null);
            return new Backend.Reply(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!arr(userById(userId), "oauthGrants").contains(client.get("clientId"))) {
            return redirect(c, withQuery("http://" + c.header("Host") + "/api/connect/v1/oauth2/consent", c.rawQuery()));
        }
        return redirect(c, issueCode(userId, c));
    }

    private String issueCode(String userId, Call c) {
        String code = newId("code");
        JsonObject grant = new JsonObject();
        grant.addProperty("code", code);
        grant.addProperty("userId", userId);
        grant.addProperty("clientId", c.query("client_id"));
        grant.addProperty("codeChallenge", c.query("code_challenge"));
        grant.addProperty("codeChallengeMethod", c.query("code_challenge_method"));
        arr(section(), "oauthCodes").add(grant);
        return withQuery(c.query("redirect_uri"), "code=" + code + "&state=" + enc(c.query("state")));
    }

    /** The consent page: the client's name and what it asks for, with Allow and Deny links. */
    private Object consentPage(Call c) {
        JsonObject client = found(find(arr(section(), "oauthClients"), "clientId", c.query("client_id")), "INVALID_CLIENT", "Unknown client");
        String q = c.rawQuery();
        String deny = withQuery(c.query("redirect_uri"), "error=access_denied&state=" + enc(c.query("state")));
        String html = "<html><body><h3>" + str(client, "name") + "</h3><p>wants to use your account (" + c.query("scope")
                + ").</p><p><a href=\"/api/connect/v1/oauth2/consent/allow?" + q + "\">Allow</a> <a href=\"" + deny
                + "\">Deny</a></p></body></html>";
        return new Backend.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object allow(Call c) {
        JsonObject user = user(c);
        JsonObject client = found(find(arr(section(), "oauthClients"), "clientId", c.query("client_id")), "INVALID_CLIENT", "Unknown client");
        if (!arr(user, "oauthGrants").contains(client.get("clientId"))) {
            arr(user, "oauthGrants").add(client.get("clientId"));
        }
        return redirect(c, issueCode(c.userId(), c));
    }

    // ---- the pay code ----

    private PayCodeSocket payCodeSocket;

    /**
     * The pay code screen's socket: a new code for the session's user (the seed's payCode: prefix, digits), kept among
     * the user's payCodes, with the socket's messages: the code, and WEBSOCKET_SESSION_EXPIRED when it lapses after
     * validSeconds. The answer redirects the upgrade to the socket server with the ticket that names them.
     */
    private Object payCode(Call c) throws InterruptedException {
        JsonObject user = user(c);
        JsonObject rule = section().getAsJsonObject("payCode");
        StringBuilder code = new StringBuilder(str(rule, "prefix"));
        while (code.length() < rule.get("digits").getAsInt()) {
            code.append(RANDOM.nextInt(10));
        }
        long valid = rule.get("validSeconds").getAsLong() * 1000;
        JsonObject data = new JsonObject();
        data.addProperty("barcodeContent", code.toString());
        if (payCodeSocket == null) {
            payCodeSocket = PayCodeSocket.listening();
        }
        String ticket = payCodeSocket.ticket(Backend.GSON.toJson(Backend.envelope("SUCCESS", "", data)),
                Backend.GSON.toJson(Backend.envelope("WEBSOCKET_SESSION_EXPIRED", "This code has expired.", null)), valid);
        JsonObject record = new JsonObject();
        record.addProperty("code", code.toString());
        record.addProperty("expiresAt", System.currentTimeMillis() + valid);
        arr(user, "payCodes").add(record);
        Backend.log("pay code " + code + " for user " + c.userId());
        String host = c.header("Host").replaceFirst(":\\d+$", "");
        return redirect(c, 307, "http://" + host + ":" + payCodeSocket.getPort() + "/api/app-endpoint/barcode?ticket=" + ticket);
    }

    private static Backend.Reply redirect(Call c, String location) {
        return redirect(c, 302, location);
    }

    private static Backend.Reply redirect(Call c, int status, String location) {
        c.replyHeader("Location", location);
        return new Backend.Reply(status, "text/plain; charset=utf-8", location.getBytes(StandardCharsets.UTF_8));
    }

    private static String withQuery(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
    }
}
