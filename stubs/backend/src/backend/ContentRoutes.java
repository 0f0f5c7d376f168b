// Part of the backend stand-in (see Backend.java): the home, merchants, search, favourites, deals, vouchers and messages, answered from the seed's "content" section.
// Shared records (brands, categories, outlets, products, campaigns, vouchers, deals, tasks, home, promos, pages) are
// read as the seed gives them; what belongs to one user (favourites, visits, vouchers, digital goods, task states,
// messages) lives under "users" by the session's user id. Brands carry the app's MerchantBrand fields plus
// "keywords", "followerCount", "tags" and "website", which the answers are built from.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;

final class ContentRoutes {
    private static final String API = "/api/content-operation/";
    private JsonObject content;

    void register(Backend backend) {
        content = backend.section("content");
        // home
        backend.route("GET", API + "pages/v4", this::homePage);
        backend.route("GET", API + "pages/merchant-brands", call -> page(call, brands(call, b -> true)));
        backend.route("GET", API + "promos", call -> content.getAsJsonObject("promos").get(call.query("location")));
        backend.route("POST", API + "campaigns/{id}/claim-reward", this::claimCampaign);
        backend.route("GET", "/api/pages", call -> pages(call.query("type")));
        backend.route("GET", "/api/merchants/recommendations", call -> page(call, recommendations()));
        backend.route("GET", API + "payment-page/merchant-brands", this::paymentRecommendations);
        // merchants
        backend.route("GET", API + "merchant-brands", call -> page(call, brands(call, b -> inCategory(b, call.query("categoryId")))));
        backend.route("GET", API + "merchant-brands/{id}/v2", call -> brand(call, brandRecord(call.pathParam("id"))));
        backend.route("GET", API + "merchant-brands/{id}/v5", this::brandHome);
        backend.route("GET", API + "merchant-brands/online-merchant", this::onlineMerchant);
        backend.route("GET", API + "merchant-brands/offline-merchants", call -> outlets(call.query("merchantBrandId")));
        backend.route("GET", API + "categories/{id}", call -> find(content.getAsJsonArray("categories"), "id", call.pathParam("id"), "CATEGORY_NOT_FOUND"));
        backend.route("GET", "/api/products", this::products);
        backend.route("GET", API + "histories", this::histories);
        backend.route("DELETE", API + "histories", call -> {
            user(call).add("visits", new JsonArray());
            return null;
        });
        backend.route("POST", API + "task-center/tasks/{id}/claim", call -> moveTask(call, "REGISTER", "ONGOING"));
        backend.route("POST", API + "task-center/rewards/{id}/claim", call -> moveTask(call, "CLAIM", "FINISHED"));
        // search
        backend.route("GET", API + "merchant-brands/keyword-search", this::suggestions);
        backend.route("GET", API + "merchant-brands/search/v3", this::search);
        backend.route("GET", "/api/search/hot-words", call -> {
            JsonObject hot = new JsonObject();
            hot.add("queries", content.getAsJsonArray("hotWords"));
            return hot;
        });
        // favourites
        backend.route("GET", API + "merchant-brands/favorite", call -> brands(call, b -> favorites(call).contains(b.get("id"))));
        backend.route("POST", API + "merchant-brands/favorite", this::follow);
        backend.route("POST", API + "merchant-brands/favorite-page", this::favoritePage);
        // deals and vouchers
        backend.route("GET", "/api/deals", this::deals);
        backend.route("GET", "/api/vouchers/list", call -> page(call, vouchers(call, false)));
        backend.route("GET", "/api/vouchers/history", call -> page(call, vouchers(call, true)));
        backend.route("GET", "/api/digital-goods/vouchers/detail", call -> digitalGood(call, call.query("transactionId")));
        backend.route("POST", "/api/digital-goods/mark-used", this::markUsed);
        backend.route("POST", API + "digital-goods/gift-card/mark-as-used", this::markUsed);
        // messages
        backend.route("GET", "/api/messages", this::messages);
        backend.route("POST", "/api/messages/readAll", call -> {
            messageList(call).forEach(m -> m.getAsJsonObject().addProperty("isRead", true));
            return null;
        });
        backend.route("POST", "/api/messages/{id}/{action}", this::readOrDelete);
    }

    // ---- users

    /** The session's user; the real server refuses these paths without one. */
    private static String userId(Call call) {
        String id = call.userId();
        if (id == null) {
            throw new Backend.Failure("UNAUTHORIZED", "Please log in again.");
        }
        return id;
    }

    /** The user's own records, made on first use. */
    private JsonObject user(Call call) {
        JsonObject users = content.getAsJsonObject("users");
        String id = userId(call);
        if (!users.has(id)) {
            users.add(id, new JsonObject());
        }
        return users.getAsJsonObject(id);
    }

    private JsonArray userList(Call call, String name) {
        JsonObject user = user(call);
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private JsonArray favorites(Call call) {
        return call.userId() == null ? new JsonArray() : userList(call, "favorites");
    }

    // ---- shared helpers

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject find(JsonArray list, String key, String value, String code) {
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(code, "Not found: " + value);
    }

    private static List<JsonObject> filter(JsonArray list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(e -> {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static int intQuery(Call call, String name, int fallback) {
        String value = call.query(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** The page that offset (or skip) and limit ask for. */
    private static JsonArray page(Call call, JsonArray all) {
        int offset = intQuery(call, "offset", intQuery(call, "skip", 0));
        int limit = intQuery(call, "limit", 20);
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static boolean matches(JsonObject brand, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        if (str(brand, "displayName").toLowerCase(Locale.ROOT).contains(k)) {
            return true;
        }
        for (JsonElement word : brand.has("keywords") ? brand.getAsJsonArray("keywords") : new JsonArray()) {
            if (word.getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    // ---- brands

    private JsonObject brandRecord(String id) {
        return find(content.getAsJsonArray("brands"), "id", id, "MERCHANT_BRAND_NOT_FOUND");
    }

    private static boolean inCategory(JsonObject brand, String categoryId) {
        return brand.has("opsCategories") && brand.getAsJsonArray("opsCategories").contains(new JsonPrimitive(categoryId));
    }

    /** A brand as the app's MerchantBrand reads it, for the calling user. */
    private JsonObject brand(Call call, JsonObject record) {
        JsonObject brand = record.deepCopy();
        String id = str(record, "id");
        brand.addProperty("isFavorite", favorites(call).contains(new JsonPrimitive(id)));
        brand.addProperty("hasOfflineMerchant", !outlets(id).isEmpty());
        JsonArray products = array(filter(content.getAsJsonArray("products"), p -> id.equals(str(p, "merchantBrand"))));
        brand.addProperty("hasSku", !products.isEmpty());
        brand.add("products", products);
        brand.add("onlineMerchant", onlineMerchantLink(record));
        JsonArray sales = new JsonArray();
        campaigns(id).forEach(c -> sales.add(campaign(call, c)));
        brand.add("salesCampaigns", sales);
        brand.add("opsCategories", categoryNames(record));
        return brand;
    }

    /** The brand's categories by name, as the app shows them (the seed lists their ids). */
    private JsonArray categoryNames(JsonObject record) {
        JsonArray names = new JsonArray();
        record.getAsJsonArray("opsCategories").forEach(c -> names.add(find(content.getAsJsonArray("categories"), "id", c.getAsString(), "CATEGORY_NOT_FOUND").get("categoryName")));
        return names;
    }

    private static JsonElement onlineMerchantLink(JsonObject record) {
        if (str(record, "website") == null) {
            return null;
        }
        JsonObject online = new JsonObject();
        online.addProperty("id", "online-" + str(record, "id"));
        // the app's WEB_VIEW entry link to the site, naming the brand whose sheets its web view shows (Base64 in q)
        Object link = java.util.Map.of("type", "WEB_VIEW", "query", java.util.Map.of("initialUrl", str(record, "website"),
                "extraInfo", List.of(java.util.Map.of("attr", "merchantBrandId", "value", str(record, "id")))));
        String q = java.util.Base64.getEncoder().encodeToString(Backend.GSON.toJson(link).getBytes(StandardCharsets.UTF_8));
        online.addProperty("actionUrl", "exampleapp://app.example/entry?q=" + java.net.URLEncoder.encode(q, StandardCharsets.UTF_8));
        return online;
    }

    private JsonArray brands(Call call, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        filter(content.getAsJsonArray("brands"), keep).forEach(b -> out.add(brand(call, b)));
        return out;
    }

    private JsonArray outlets(String brandId) {
        return array(filter(content.getAsJsonArray("outlets"), o -> brandId != null && brandId.equals(str(o, "merchantBrandId"))));
    }

    /** The brand page (v5): the brand with its tabs' modules, from its rewards, tasks, outlets and products. A visit is written to the user's history. */
    private Object brandHome(Call call) {
        JsonObject record = brandRecord(call.pathParam("id"));
        if (record.has("disabled") && record.get("disabled").getAsBoolean()) {
            throw new Backend.Failure("MERCHANT_BRAND_DISABLED_TOAST", str(record, "displayName") + " is not available right now.");
        }
        JsonObject brand = brand(call, record);
        String id = str(record, "id");
        JsonObject page = new JsonObject();
        for (String key : new String[] {"id", "displayName", "logoUrl", "imageUrl", "description", "isFavorite", "onlineMerchant", "distance"}) {
            page.add(key, brand.get(key));
        }
        page.addProperty("followerCount", record.get("followerCount").getAsInt() + (brand.get("isFavorite").getAsBoolean() ? 1 : 0));
        JsonArray outlets = outlets(id);
        page.addProperty("offlineCount", outlets.size());
        JsonObject tagInfo = new JsonObject();
        tagInfo.add("tags", record.has("tags") ? record.get("tags") : new JsonArray());
        tagInfo.add("shopViewMessage", record.get("promoString"));
        page.add("tagInfo", tagInfo);
        page.add("vouchers", voucherTemplates(brand.getAsJsonArray("salesCampaigns")));

        JsonArray modules = new JsonArray();
        if (!brand.getAsJsonArray("salesCampaigns").isEmpty()) {
            JsonObject reward = new JsonObject();
            reward.addProperty("type", "VOUCHERS");
            reward.add("voucherCampaigns", brand.getAsJsonArray("salesCampaigns"));
            modules.add(module("REWARDS", "rewardInfos", array(List.of(reward))));
        }
        JsonArray tasks = tasks(call, id);
        if (!tasks.isEmpty()) {
            JsonObject feed = new JsonObject();
            feed.addProperty("id", "tasks-" + id);
            feed.addProperty("type", "TASK_LIST");
            feed.add("tasks", tasks);
            modules.add(module("MARKETING_FEEDS", "marketingFeeds", array(List.of(feed))));
        }
        if (!outlets.isEmpty()) {
            modules.add(module("OFFLINE_ADDRESS", "offlineMerchants", outlets));
        }
        if (brand.get("hasSku").getAsBoolean()) {
            JsonObject tab = new JsonObject();
            tab.addProperty("tabName", "SKU");
            tab.addProperty("hasUpdates", false);
            modules.add(module("CONTENT", "contentTabs", array(List.of(tab))));
        }
        modules.add(module("ATOME_DESCRIPTION", null, null));
        JsonObject tab = new JsonObject();
        tab.addProperty("type", "UPDATES");
        tab.add("modules", modules);
        page.add("tabs", array(List.of(tab)));

        if (call.userId() != null) {
            JsonArray visits = userList(call, "visits");
            JsonObject visit = new JsonObject();
            visit.addProperty("merchantBrandId", id);
            visit.addProperty("time", System.currentTimeMillis());
            visits.add(visit);
        }
        return page;
    }

    private static JsonObject module(String type, String field, JsonElement value) {
        JsonObject module = new JsonObject();
        module.addProperty("type", type);
        if (field != null) {
            module.add(field, value);
        }
        return module;
    }

    /** The online shop sheet: the brand's website, favourite pages, vouchers and outlets. */
    private Object onlineMerchant(Call call) {
        JsonObject record = brandRecord(call.query("merchantBrandId"));
        JsonObject brand = brand(call, record);
        String id = str(record, "id");
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.add("displayName", record.get("displayName"));
        info.add("logoUrl", record.get("logoUrl"));
        info.add("isFavorite", brand.get("isFavorite"));
        JsonArray vouchers = voucherTemplates(brand.getAsJsonArray("salesCampaigns"));
        info.add("vouchers", vouchers);
        info.addProperty("totalPromoCount", vouchers.size());
        info.add("guidanceInfo", record.get("guidanceInfo"));
        info.add("offlineMerchants", outlets(id));
        info.add("favoritePages", call.userId() == null ? new JsonArray()
                : array(filter(userList(call, "favoritePages"), p -> id.equals(str(p, "merchantBrandId")))));
        return info;
    }

    private Object products(Call call) {
        String brandId = call.query("merchantBrand");
        List<JsonObject> products = filter(content.getAsJsonArray("products"), p -> brandId == null || brandId.equals(str(p, "merchantBrand")));
        if ("PRICE".equals(call.query("sortBy"))) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("sellingPrice").getAsDouble());
            products.sort("DESC".equalsIgnoreCase(call.query("order")) ? byPrice.reversed() : byPrice);
        }
        return page(call, array(products));
    }

    /** The user's visits, newest first, one group per day, each brand once per day. */
    private Object histories(Call call) {
        List<JsonObject> visits = filter(userList(call, "visits"), v -> true);
        visits.sort(Comparator.comparingLong((JsonObject v) -> v.get("time").getAsLong()).reversed());
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject visit : visits) {
            long day = LocalDate.ofEpochDay(visit.get("time").getAsLong() / 86_400_000L).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            if (group == null || group.get("date").getAsLong() != day) {
                group = new JsonObject();
                group.addProperty("date", day);
                group.add("merchantBrands", new JsonArray());
                groups.add(group);
            }
            JsonObject brand = brand(call, brandRecord(str(visit, "merchantBrandId")));
            JsonArray dayBrands = group.getAsJsonArray("merchantBrands");
            if (filter(dayBrands, b -> str(b, "id").equals(str(brand, "id"))).isEmpty()) {
                dayBrands.add(brand);
            }
        }
        return groups;
    }

    private JsonArray tasks(Call call, String brandId) {
        JsonObject states = call.userId() == null ? new JsonObject() : user(call).has("taskStates") ? user(call).getAsJsonObject("taskStates") : new JsonObject();
        JsonArray out = new JsonArray();
        filter(content.getAsJsonArray("tasks"), t -> brandId.equals(str(t, "merchantBrandId"))).forEach(t -> {
            JsonObject task = t.deepCopy();
            if (states.has(str(t, "id"))) {
                task.add("displayStatus", states.get(str(t, "id")));
            }
            out.add(task);
        });
        return out;
    }

    /** Registers for a task or claims its reward: the task must be in the state that allows it. */
    private Object moveTask(Call call, String from, String to) {
        JsonObject task = find(content.getAsJsonArray("tasks"), "id", call.pathParam("id"), "TASK_NOT_FOUND");
        String brandId = str(task, "merchantBrandId");
        JsonObject current = find(tasks(call, brandId), "id", str(task, "id"), "TASK_NOT_FOUND");
        if (!from.equals(str(current, "displayStatus"))) {
            throw new Backend.Failure("TASK_STATUS_INVALID", "This task can't be " + ("CLAIM".equals(from) ? "claimed" : "joined") + " now.");
        }
        JsonObject user = user(call);
        if (!user.has("taskStates")) {
            user.add("taskStates", new JsonObject());
        }
        user.getAsJsonObject("taskStates").addProperty(str(task, "id"), to);
        return null;
    }

    // ---- home

    /**
     * The home feed: the seed's top config and the feeds it lists, each filled from the shared records and the user's
     * favourites. The brands come "brandsShown" at a time: the first page (no requestId) has the other feeds too, and
     * the envelope's extra names the next page's requestId; the page past the last brand has no feeds, which ends the
     * app's paging (without a requestId it would ask for the first page again).
     */
    private Object homePage(Call call) {
        JsonObject home = content.getAsJsonObject("home");
        JsonArray brands = brands(call, b -> true);
        int from = call.query("requestId") == null ? 0 : Integer.parseInt(call.query("requestId"));
        int to = Math.min(brands.size(), from + home.get("brandsShown").getAsInt());
        JsonObject page = new JsonObject();
        page.add("topConfig", home.get("topConfig"));
        page.add("topPromos", home.get("topPromos"));
        page.addProperty("type", "HOME");
        JsonArray feeds = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("feeds")) {
            String type = e.getAsString();
            JsonObject feed = new JsonObject();
            feed.addProperty("type", type);
            switch (type) {
                case "CATEGORY" -> feed.add("categories", content.getAsJsonArray("categories"));
                case "DEALS" -> {
                    JsonObject block = new JsonObject();
                    JsonArray deals = content.getAsJsonArray("deals");
                    int shown = home.get("dealsShown").getAsInt();
                    block.addProperty("hasMore", deals.size() > shown);
                    block.add("deals", array(filter(deals, d -> true).subList(0, Math.min(shown, deals.size()))));
                    feed.add("dealBlock", block);
                }
                case "FOLLOWING_MERCHANT_BRAND" -> feed.add("followingMerchantBrands", brands(call, b -> favorites(call).contains(b.get("id"))));
                default -> { }
            }
            if (from == 0 && !"MERCHANT_BRAND".equals(type)) {
                feeds.add(feed);
            } else if ("MERCHANT_BRAND".equals(type)) {
                // One feed per brand; the first of all heads the section.
                for (int i = from; i < to; i++) {
                    JsonObject one = new JsonObject();
                    one.addProperty("type", type);
                    one.addProperty("isContainer", i == 0);
                    one.add("merchantBrand", brands.get(i));
                    feeds.add(one);
                }
            }
        }
        page.add("feeds", feeds);
        JsonObject body = Backend.envelope("SUCCESS", "", page);
        JsonObject extra = new JsonObject();
        extra.addProperty("nextRequestId", String.valueOf(to));
        body.add("extra", extra);
        return new Backend.Reply(200, "application/json; charset=utf-8", Backend.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A page of containers (api/pages): the seed's containers, a SKU container filled from the products. */
    private Object pages(String type) {
        JsonElement page = content.getAsJsonObject("pages").get(type);
        if (page == null) {
            return null;
        }
        JsonObject out = page.getAsJsonObject().deepCopy();
        for (JsonElement c : out.getAsJsonArray("containers")) {
            JsonObject container = c.getAsJsonObject();
            if ("SKU".equals(str(container, "type"))) {
                JsonArray contents = new JsonArray();
                content.getAsJsonArray("brands").forEach(b -> {
                    JsonObject brand = b.getAsJsonObject();
                    JsonArray skus = new JsonArray();
                    filter(content.getAsJsonArray("products"), p -> str(brand, "id").equals(str(p, "merchantBrand"))).forEach(p -> {
                        JsonObject sku = new JsonObject();
                        sku.add("productId", p.get("id"));
                        sku.add("imageUrl", p.get("profileUrl"));
                        sku.add("actionUrl", p.get("actionUrl"));
                        skus.add(sku);
                    });
                    if (!skus.isEmpty()) {
                        JsonObject item = new JsonObject();
                        for (String key : new String[] {"id", "displayName", "imageUrl", "actionUrl", "promoString"}) {
                            item.add(key, brand.get(key));
                        }
                        item.add("merchantLogoUrl", brand.get("logoUrl"));
                        item.add("skuList", skus);
                        contents.add(item);
                    }
                });
                container.add("contents", contents);
            }
        }
        return out;
    }

    /** Recommended merchants (the app's Merchant): the brands marked "recommended", with their SKUs. */
    private JsonArray recommendations() {
        JsonArray out = new JsonArray();
        filter(content.getAsJsonArray("brands"), b -> b.has("recommended") && b.get("recommended").getAsBoolean()).forEach(b -> {
            JsonObject m = new JsonObject();
            m.add("merchantId", b.get("id"));
            m.add("displayName", b.get("displayName"));
            m.add("imageUrl", b.get("imageUrl"));
            m.add("merchantLogoUrl", b.get("logoUrl"));
            m.add("actionUrl", b.get("actionUrl"));
            m.add("promoString", b.get("promoString"));
            String category = b.getAsJsonArray("opsCategories").get(0).getAsString();
            m.add("categoryName", find(content.getAsJsonArray("categories"), "id", category, "CATEGORY_NOT_FOUND").get("categoryName"));
            m.addProperty("type", "MERCHANT");
            out.add(m);
        });
        return out;
    }

    /** After a payment: the brands marked "recommended", under the seed's title. */
    private Object paymentRecommendations(Call call) {
        JsonArray recommendations = new JsonArray();
        filter(content.getAsJsonArray("brands"), b -> b.has("recommended") && b.get("recommended").getAsBoolean()).forEach(b -> {
            JsonObject item = new JsonObject();
            item.addProperty("type", "MERCHANT_BRAND");
            JsonObject brand = b.deepCopy();
            brand.addProperty("hasOfflineMerchant", !outlets(str(b, "id")).isEmpty());
            brand.addProperty("hasOnlineMerchant", b.has("website"));
            brand.add("onlineMerchant", onlineMerchantLink(b));
            brand.add("opsCategories", categoryNames(b));
            item.add("merchantBrand", brand);
            recommendations.add(item);
        });
        JsonObject out = new JsonObject();
        out.add("title", content.getAsJsonObject("home").get("recommendationTitle"));
        out.add("recommendations", recommendations);
        return out;
    }

    // ---- campaigns and vouchers

    private List<JsonObject> campaigns(String brandId) {
        return filter(content.getAsJsonArray("campaigns"), c -> brandId.equals(str(c, "merchantBrandId")));
    }

    /** A campaign as SalesCampaigns / VoucherCampaign read it, isClaimed for the calling user. */
    private JsonObject campaign(Call call, JsonObject record) {
        JsonObject campaign = new JsonObject();
        campaign.add("id", record.get("id"));
        boolean claimed = call.userId() != null && !filter(userList(call, "vouchers"), v -> str(record, "id").equals(str(v, "campaignId"))).isEmpty();
        campaign.addProperty("isClaimed", claimed);
        JsonArray vouchers = new JsonArray();
        record.getAsJsonArray("vouchers").forEach(v -> vouchers.add(voucherTemplate(v.getAsString())));
        campaign.add("vouchers", vouchers);
        return campaign;
    }

    private JsonObject voucherTemplate(String id) {
        return find(content.getAsJsonArray("vouchers"), "id", id, "VOUCHER_NOT_FOUND").deepCopy();
    }

    private static JsonArray voucherTemplates(JsonArray campaigns) {
        JsonArray out = new JsonArray();
        campaigns.forEach(c -> out.addAll(c.getAsJsonObject().getAsJsonArray("vouchers")));
        return out;
    }

    /** Claims a campaign's vouchers into the user's list, once per user. */
    private Object claimCampaign(Call call) {
        JsonObject record = find(content.getAsJsonArray("campaigns"), "id", call.pathParam("id"), "CAMPAIGN_NOT_FOUND");
        JsonObject result = new JsonObject();
        if (campaign(call, record).get("isClaimed").getAsBoolean()) {
            result.addProperty("canClaim", false);
            result.add("transactionId", null);
            return result;
        }
        String transaction = "claim-" + UUID.randomUUID();
        for (JsonElement v : record.getAsJsonArray("vouchers")) {
            JsonObject owned = new JsonObject();
            owned.addProperty("voucherUserRecordId", "vr-" + UUID.randomUUID());
            owned.addProperty("voucher", v.getAsString());
            owned.add("campaignId", record.get("id"));
            owned.addProperty("status", "AVAILABLE");
            owned.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            userList(call, "vouchers").add(owned);
        }
        result.addProperty("canClaim", true);
        result.addProperty("transactionId", transaction);
        return result;
    }

    /** The user's vouchers, newest first: usable ones, or (history) the used and expired ones. */
    private JsonArray vouchers(Call call, boolean history) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : userList(call, "vouchers")) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject voucher = voucherTemplate(str(owned, "voucher"));
            voucher.remove("id");
            owned.entrySet().forEach(kv -> voucher.add(kv.getKey(), kv.getValue()));
            if (voucher.get("validTo").getAsLong() < now && !"USED".equals(str(voucher, "status"))) {
                voucher.addProperty("status", "EXPIRED");
            } else if (voucher.get("validFrom").getAsLong() > now && "AVAILABLE".equals(str(voucher, "status"))) {
                voucher.addProperty("status", "NOT_STARTED");
            }
            boolean past = "USED".equals(str(voucher, "status")) || "EXPIRED".equals(str(voucher, "status"));
            if (past == history) {
                list.add(voucher);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject v) -> Long.parseLong(str(v, "createTime"))).reversed());
        return array(list);
    }

    private JsonObject digitalGood(Call call, String transactionId) {
        JsonObject good = find(userList(call, "digitalGoods"), "transactionId", transactionId, "TRANSACTION_NOT_FOUND");
        JsonObject detail = new JsonObject();
        for (String key : new String[] {"transactionId", "redirectUrl", "status"}) {
            detail.add(key, good.get(key));
        }
        return detail;
    }

    /** A bought voucher or gift card is marked used; a used or expired one can't be. */
    private Object markUsed(Call call) {
        JsonObject good = find(userList(call, "digitalGoods"), "transactionId", call.field("transactionId"), "TRANSACTION_NOT_FOUND");
        if (!"ACTIVE".equals(str(good, "status"))) {
            throw new Backend.Failure("DIGITAL_GOODS_STATUS_INVALID", "This voucher is already " + str(good, "status").toLowerCase(Locale.ROOT) + ".");
        }
        good.addProperty("status", "USED");
        return null;
    }

    private Object deals(Call call) {
        String type = call.query("type");
        return page(call, array(filter(content.getAsJsonArray("deals"), d -> type == null || type.equals(str(d, "type")))));
    }

    // ---- search

    /** Brand names and keywords that start with the typed text, the typed part in bold. */
    private Object suggestions(Call call) {
        String keyword = call.query("keyword").trim();
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject brand : filter(content.getAsJsonArray("brands"), b -> true)) {
            List<String> words = new ArrayList<>(List.of(str(brand, "displayName")));
            brand.getAsJsonArray("keywords").forEach(w -> words.add(w.getAsString()));
            for (String word : words) {
                // a name or keyword any of whose words starts with the text
                int at = (" " + word.toLowerCase(Locale.ROOT)).indexOf(" " + keyword.toLowerCase(Locale.ROOT));
                if (!keyword.isEmpty() && at >= 0 && !seen.contains(word)) {
                    seen.add(word);
                    JsonObject s = new JsonObject();
                    s.addProperty("text", word);
                    int end = at + keyword.length();
                    s.addProperty("hypertext", word.substring(0, at) + "<b>" + word.substring(at, end) + "</b>" + word.substring(end));
                    out.add(s);
                }
            }
        }
        return out;
    }

    private Object search(Call call) {
        String keyword = call.query("keyword").trim();
        JsonObject result = new JsonObject();
        result.add("merchantBrands", brands(call, b -> !keyword.isEmpty() && matches(b, keyword)));
        JsonObject extras = new JsonObject();
        extras.addProperty("extra", "{\"keyword\":\"" + keyword.replace("\"", "") + "\",\"searchLocation\":\"" + call.query("searchLocation") + "\"}");
        extras.addProperty("version", "v3");
        result.add("modelExtras", extras);
        return result;
    }

    // ---- favourites

    private Object follow(Call call) {
        JsonObject req = call.json();
        String id = str(brandRecord(str(req, "merchantBrandId")), "id");
        JsonArray favorites = userList(call, "favorites");
        JsonPrimitive key = new JsonPrimitive(id);
        boolean add = "ADD".equals(str(req, "action"));
        favorites.remove(key);
        if (add) {
            favorites.add(key);
        }
        JsonObject result = new JsonObject();
        result.addProperty("merchantBrandId", id);
        result.addProperty("isFavorite", add);
        return result;
    }

    /** Keeps (SAVE) or drops (REMOVE) a page of a brand's website in the user's favourite pages. */
    private Object favoritePage(Call call) {
        JsonObject req = call.json();
        JsonObject brand = brandRecord(str(req, "merchantBrandId"));
        JsonArray pages = userList(call, "favoritePages");
        String url = str(req, "url");
        List<JsonObject> same = filter(pages, p -> str(p, "merchantBrandId").equals(str(brand, "id")) && String.valueOf(url).equals(str(p, "url")));
        same.forEach(pages::remove);
        JsonObject page = same.isEmpty() ? new JsonObject() : same.get(0);
        if (same.isEmpty()) {
            page.addProperty("id", "fp-" + UUID.randomUUID());
            page.add("merchantBrandId", brand.get("id"));
            page.add("displayName", brand.get("displayName"));
            page.addProperty("url", url);
            page.addProperty("actionUrl", url);
            page.add("title", req.get("title"));
            page.add("imageUrl", req.get("imageUrl"));
            page.addProperty("createTime", System.currentTimeMillis());
        }
        if (!"REMOVE".equals(str(req, "action"))) {
            pages.add(page);
        }
        return page;
    }

    // ---- messages

    private JsonArray messageList(Call call) {
        return userList(call, "messages");
    }

    private int unread(Call call) {
        return filter(messageList(call), m -> !m.get("isRead").getAsBoolean()).size();
    }

    /** Newest first; scroll is where the next page starts (past the last message: the next page is empty, which ends the app's paging). */
    private Object messages(Call call) {
        List<JsonObject> all = filter(messageList(call), m -> true);
        all.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        int from = call.query("scroll") == null ? 0 : Integer.parseInt(call.query("scroll"));
        int to = Math.min(all.size(), from + intQuery(call, "limit", 20));
        JsonObject info = new JsonObject();
        info.add("messages", array(all.subList(Math.min(from, to), to)));
        info.addProperty("scroll", String.valueOf(to));
        return info;
    }

    private Object readOrDelete(Call call) {
        JsonObject message = find(messageList(call), "messageId", call.pathParam("id"), "MESSAGE_NOT_FOUND");
        switch (call.pathParam("action")) {
            case "read" -> message.addProperty("isRead", true);
            case "delete" -> messageList(call).remove(message);
            default -> throw new Backend.Failure(404, "NOT_FOUND", "No such action: " + call.pathParam("action"));
        }
        JsonObject count = new JsonObject();
        count.addProperty("unreadCount", unread(call));
        return count;
    }
}
