/*
 * Part of the shop backend stand-in (see ShopServer): same-city delivery (function/tongcheng,
 * fragment/TongchengFragment): the orders by state (orderstatus 3 waiting for a courier, 4-6 being
 * delivered, 7 arrived, 8 done, 9 failed, 10-11 cancelled), an order's detail, sending it to a
 * courier, cancelling it, the search, the delivery platform's shops ("peisong": shops, their
 * categories, review), the areas, the list settings and the statistics summed from the orders.
 * The order rows and details are shared with YuncanApi and UpstairsApi. Seed: "tongcheng_orders",
 * "tongcheng_shops", "tongcheng_types", "tongcheng_areas", "tongcheng_settings"; couriers from
 * "couriers".
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves same-city delivery requests by registering handlers on the routes, with the list and
 * search handlers on both order path prefixes and the rest on one prefix each. Order handlers
 * start from orders(), which keeps the account's shops' rows sorted by order_date text, newest
 * first, then pick rows by orderstatus, flatten each with row() into the fixed TEXT and NUMBERS
 * fields (empty numbers become "0"), and slice 20 per page in page(). Distributing, cancelling,
 * settings and the shop and category handlers change the store's JsonObjects in place; cancel
 * checks every id's state before changing any, and settings() creates a per-username entry with
 * both sorts set to "1" on first read. Statistics make one bucket per day from begin_date to
 * end_date, then count each matching order in its day and add total_fee only for states 7 and 8.
 */
final class TongchengApi implements ShopServer.Api {

    static final String ORDERS = "tongcheng_orders";
    private static final String S = "/seller/tongchengorder/";
    private static final String S2 = "/seller/tongchengorderv2/";
    private static final String P = "/seller/peisong/";

    /** The string fields the order rows and details carry; numbers and flags default to "0". */
    private static final List<String> TEXT = Arrays.asList("address", "check_card_name", "complete_date",
            "courier_name", "courier_phone", "courier_time", "customer_address", "customer_name",
            "customer_phone", "customer_phone_ext", "delivered_date", "delivered_img", "delivered_qucan_date",
            "delivered_time", "delivery_time", "delivery_upstairs_id", "delivery_upstairs_name",
            "delivery_upstairs_phone", "delivery_upstairs_status", "errand_category_id", "errand_category_title", "errand_category_type",
            "errand_order_id", "estimated_delivery_time", "expected_delivery_time", "failed_reason", "id", "memo",
            "order_date", "order_no", "pickup_time", "pre_pickup_time", "privacy_phone", "qucan_deliver_time",
            "qucan_name", "qucan_phone", "qucan_time", "qucan_unusual_info", "receive_code", "remarks_images",
            "restaurant_number", "send_third_time", "service_order_no", "shop_address", "shop_id", "shop_name",
            "shop_nickname", "shop_phone", "tc_shop_id", "third_cancel_reason", "third_delivery",
            "third_out_trade_no", "time", "unusual_date", "unusual_user", "yuncan_complete_date",
            "yuncan_expect_date");
    private static final List<String> NUMBERS = Arrays.asList("charge_type", "courier_id", "courier_reward",
            "courier_type", "create_type", "delay_time", "delivery_mode", "distance",
            "district_fee", "food_price", "from_type", "is_apply_refund", "is_arrived", "is_book", "is_check_card",
            "is_eat_out", "is_food_delivery", "is_open_card", "is_open_shopincome", "is_pickup", "is_reserved",
            "is_robot", "is_selftake", "is_show_privacy_phone", "is_third_delivery",
            "need_delivered_photo", "open_receive_code", "order_num", "orderstatus", "pay_type",
            "platform_commission", "price", "qucan_overtime", "qucan_status", "receiver_lat", "receiver_lng",
            "refund_status", "robot_status", "service_duration", "shop_dabao_money", "shop_expend_value",
            "shop_pre_income", "shop_receiver_lat", "shop_receiver_lng", "shop_revenue_value", "shop_type",
            "special_fee", "state", "third_send_status", "third_type", "tip_fee", "total_fee", "total_price",
            "transfer_status", "weight_fee");

    @Override
    public void register(ShopServer.Routes r) {
        for (String base : new String[]{S, S2}) {
            r.user(base + "getconfirmedlist", req -> sortedList(req, "wait_order_sort", "3"));
            r.user(base + "getDeliverylist", req -> sortedList(req, "delivery_order_sort", "4", "5", "6"));
            r.user(base + "getArrivedlist", req -> list(req, "7"));
            r.user(base + "getorderlist", req -> list(req, "9".equals(req.str("status")) ? new String[]{"9", "10", "11"} : new String[]{"8"}));
            r.user(base + "orderSearch", this::search);
        }
        r.user(S + "getorderInfo", this::detail);
        r.user(S + "orderdistribute", this::distribute);
        r.user(S + "cancelOrder", this::cancel);
        r.user("/seller/user/getareaset", req -> Json.ok(settings(req)));
        r.user("/seller/user/setordersort", this::setSettings);
        r.user("/seller/statistics/chartOrder", this::statistics);
        r.user("/seller/statistics/chartRevenue", this::statistics);
        r.user("/seller/statistics/gettcshop", this::shopNames);
        r.user("/seller/shop/getareainfo", req -> Json.ok(req.store().list("tongcheng_areas").deepCopy()));
        r.user(P + "getshoplist", this::shops);
        r.user(P + "getshop", this::shop);
        r.user(P + "createshop", this::createShop);
        r.user(P + "updateshop", this::updateShop);
        r.user(P + "auditshop", this::auditShop);
        r.user(P + "gettypelist", this::types);
        r.user(P + "createtype", this::createType);
        r.user(P + "updatetype", this::updateType);
        r.user(P + "deletetype", this::deleteType);
    }

    // ---- orders, shared with YuncanApi and UpstairsApi ----

    /** The account's same-city orders, newest first. */
    static List<JsonObject> orders(Req req) {
        List<JsonObject> out = req.store().ofShops(ORDERS, req.account());
        out.sort((a, b) -> Json.str(b, "order_date").compareTo(Json.str(a, "order_date")));
        return out;
    }

    /**
     * StatisticTodayBean.data's same-city delivery figures (tc_order_total, tc_money_total): today's
     * orders that did not fail and their delivery fees, given only to an account whose shops have
     * same-city orders (the home's statistics tab then leads to the same-city statistics).
     */
    static JsonObject withTodayFigures(Req req, JsonObject figures) {
        List<JsonObject> mine = orders(req);
        if (mine.isEmpty()) {
            return figures;
        }
        int n = 0;
        BigDecimal fees = BigDecimal.ZERO;
        for (JsonObject o : mine) {
            if (Json.str(o, "order_date").startsWith(Store.today()) && !inStates(o, "9", "10", "11")) {
                n++;
                fees = fees.add(Json.money(o, "total_fee"));
            }
        }
        figures.addProperty("tc_order_total", String.valueOf(n));
        figures.addProperty("tc_money_total", Json.money(fees));
        return figures;
    }

    /** The account's order named by the field, else a failure. */
    static JsonObject order(Req req, String field) {
        String id = req.need(field);
        for (JsonObject o : orders(req)) {
            if (Json.str(o, "id").equals(id)) {
                return o;
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    /** The account's orders named by a comma list of ids (all must be its own). */
    static List<JsonObject> ordersByIds(Req req, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject found = null;
            for (JsonObject o : orders(req)) {
                if (Json.str(o, "id").equals(id.trim())) {
                    found = o;
                }
            }
            if (found == null) {
                throw new Json.Fail(10001, "订单不存在");
            }
            out.add(found);
        }
        return out;
    }

    /** An order as the lists and details read it: every field there, goods as order_item text. */
    static JsonObject row(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : TEXT) {
            o.addProperty(k, Json.str(order, k));
        }
        for (String k : NUMBERS) {
            String v = Json.str(order, k);
            o.addProperty(k, v.isEmpty() ? "0" : v);
        }
        o.addProperty("is_upstairs", Json.str(order, "is_upstairs").isEmpty() ? "1" : Json.str(order, "is_upstairs"));
        o.addProperty("customer_address", Json.str(order, "address"));
        o.addProperty("order_item", order.has("items") ? order.get("items").toString() : "[]");
        o.add("remark", new JsonArray());
        o.add("individuation_fee", new JsonArray());
        o.add("service_content", new JsonArray());
        o.add("qucan_operator", new JsonArray());
        o.add("yuncan_operator", order.has("yuncan_operator") ? order.get("yuncan_operator").deepCopy() : new JsonArray());
        o.add("qucan_unusual_imgs", new JsonArray());
        JsonObject unusual = new JsonObject();
        for (String k : new String[]{"imgs", "qucan_unusual_info", "unusual_date", "unusual_user"}) {
            unusual.addProperty(k, "");
        }
        unusual.add("qucan_unusual_imgs", new JsonArray());
        o.add("unusual_info", unusual);
        JsonObject qucan = new JsonObject();
        for (String k : new String[]{"id", "tc_order_id", "qucan_status", "qucan_time", "deliver_status", "qucan_deliver_time"}) {
            qucan.addProperty(k, "");
        }
        o.add("qucan_info", qucan);
        // extra fields a part keeps on the order (station, building, upstairs address...)
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (!o.has(e.getKey()) && e.getValue().isJsonPrimitive()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** {count, rows} of one page (20 a page, as the lists count a full page). */
    static JsonObject page(Req req, List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            rows.add(row(o));
        }
        int page = Math.max(1, req.num("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
            out.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.add("rows", out);
        return data;
    }

    static boolean inStates(JsonObject order, String... states) {
        return Arrays.asList(states).contains(Json.str(order, "orderstatus"));
    }

    private JsonObject list(Req req, String... states) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if (inStates(o, states)) {
                out.add(o);
            }
        }
        return Json.ok(page(req, out));
    }

    /** The orders in the states as the account's setting sorts them: "1" newest first, "2" by delivery time, soonest first. */
    private JsonObject sortedList(Req req, String sortSetting, String... states) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if (inStates(o, states)) {
                out.add(o);
            }
        }
        if ("2".equals(Json.str(settings(req), sortSetting))) {
            out.sort((a, b) -> Json.str(a, "delivery_time").compareTo(Json.str(b, "delivery_time")));
        }
        return Json.ok(page(req, out));
    }

    private JsonObject detail(Req req) {
        return Json.ok(row(order(req, "id")));
    }

    /** Sends a waiting order (or re-sends one on its way) to a courier of the shop. */
    private JsonObject distribute(Req req) {
        JsonObject order = order(req, "id");
        if (!inStates(order, "3", "4", "5", "6")) {
            throw new Json.Fail(10001, "该订单不能分配配送员");
        }
        JsonObject courier = req.store().find("couriers", "id", req.need("courier_id"));
        if (courier == null) {
            throw new Json.Fail(10001, "配送员不存在");
        }
        order.addProperty("courier_id", Json.str(courier, "id"));
        order.addProperty("courier_name", Json.str(courier, "name"));
        order.addProperty("courier_phone", Json.str(courier, "phone"));
        order.addProperty("courier_time", Store.now());
        order.addProperty("orderstatus", "4");
        return Json.ok(new JsonObject());
    }

    /** Cancels orders not yet arrived (orderstatus 10), with the reason given. */
    private JsonObject cancel(Req req) {
        String ids = req.str("ids", req.str("id"));
        if (ids.isEmpty()) {
            throw new Json.Fail(10001, "缺少参数 id");
        }
        List<JsonObject> orders = ordersByIds(req, ids);
        for (JsonObject o : orders) {
            if (!inStates(o, "3", "4", "5", "6")) {
                throw new Json.Fail(10001, "订单 " + Json.str(o, "order_no") + " 不能取消");
            }
        }
        for (JsonObject o : orders) {
            o.addProperty("orderstatus", "10");
            o.addProperty("failed_reason", req.str("failed_reason"));
            o.addProperty("complete_date", Store.now());
        }
        return Json.ok(new JsonObject());
    }

    private JsonObject search(Req req) {
        String no = req.str("search_order_no");
        String number = req.str("search_restaurant_number");
        String name = req.str("search_nickname");
        String phone = req.str("search_phone");
        String last = req.str("search_phone_last");
        String from = req.str("search_start_time");
        String to = req.str("search_end_time");
        String tcShop = req.str("search_tc_shop_id");
        String courier = req.str("search_courier_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            String day = Json.str(o, "order_date");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (Json.str(o, "order_no").contains(no)
                    && (number.isEmpty() || Json.str(o, "restaurant_number").equals(number))
                    && Json.str(o, "customer_name").contains(name)
                    && Json.str(o, "customer_phone").contains(phone)
                    && Json.str(o, "customer_phone").endsWith(last)
                    && (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)
                    && (all(tcShop) || Json.str(o, "tc_shop_id").equals(tcShop))
                    && (all(courier) || Json.str(o, "courier_id").equals(courier))) {
                out.add(o);
            }
        }
        return Json.ok(page(req, out));
    }

    /** "" and "0" stand for all (the pickers' "全部" rows). */
    static boolean all(String id) {
        return id.isEmpty() || "0".equals(id);
    }

    // ---- settings ----

    private static JsonObject settings(Req req) {
        JsonObject all = req.store().section("tongcheng_settings");
        String user = Json.str(req.account(), "username");
        if (!all.has(user)) {
            JsonObject s = new JsonObject();
            s.addProperty("wait_order_sort", "1");
            s.addProperty("delivery_order_sort", "1");
            all.add(user, s);
        }
        return all.getAsJsonObject(user);
    }

    private JsonObject setSettings(Req req) {
        JsonObject s = settings(req);
        for (String k : new String[]{"wait_order_sort", "delivery_order_sort"}) {
            String v = req.need(k);
            if (!v.equals("1") && !v.equals("2")) {
                throw new Json.Fail(10001, "排序方式不正确");
            }
            s.addProperty(k, v);
        }
        return Json.ok(new JsonObject());
    }

    // ---- statistics ----

    /** Orders and turnover of each day from begin_date to end_date, of a shop (tc_shop_ids) or an area. */
    private JsonObject statistics(Req req) {
        LocalDate begin = LocalDate.parse(req.need("begin_date").substring(0, 10));
        LocalDate end = LocalDate.parse(req.need("end_date").substring(0, 10));
        if (begin.isAfter(end)) {
            throw new Json.Fail(10001, "开始时间不能晚于结束时间");
        }
        String shop = req.str("tc_shop_ids");
        String area = req.str("area_id");
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, BigDecimal> fees = new LinkedHashMap<>();
        for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
            counts.put(d.toString(), new int[3]);
            fees.put(d.toString(), BigDecimal.ZERO);
        }
        for (JsonObject o : orders(req)) {
            String day = Json.str(o, "order_date");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!counts.containsKey(day) || !(all(shop) || Json.str(o, "tc_shop_id").equals(shop))
                    || !(all(area) || Json.str(o, "area_id").equals(area))) {
                continue;
            }
            int[] c = counts.get(day);
            c[0]++;
            if (inStates(o, "7", "8")) {
                c[1]++;
                fees.put(day, fees.get(day).add(Json.money(o, "total_fee")));
            } else if (inStates(o, "9", "10", "11")) {
                c[2]++;
            }
        }
        JsonArray list = new JsonArray();
        int orders = 0, success = 0, fail = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            int[] c = e.getValue();
            JsonObject d = new JsonObject();
            d.addProperty("id", e.getKey());
            d.addProperty("day", e.getKey());
            d.addProperty("order_num", String.valueOf(c[0]));
            d.addProperty("success_order_num", String.valueOf(c[1]));
            d.addProperty("fail_order_num", String.valueOf(c[2]));
            d.addProperty("total_fee", Json.money(fees.get(e.getKey())));
            d.addProperty("balance_total_fee", "0.00");
            d.addProperty("online_total_fee", Json.money(fees.get(e.getKey())));
            list.add(d);
            orders += c[0];
            success += c[1];
            fail += c[2];
            total = total.add(fees.get(e.getKey()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_num", String.valueOf(orders));
        data.addProperty("success_order_num", String.valueOf(success));
        data.addProperty("fail_order_num", String.valueOf(fail));
        data.addProperty("total_fee", Json.money(total));
        data.addProperty("balance_total_fee", "0.00");
        data.addProperty("online_total_fee", Json.money(total));
        data.add("list", list);
        return Json.ok(data);
    }

    // ---- the delivery platform's shops and their categories ----

    /** The approved shops (is_delete "0"), of an area if area_id is given, for the pickers. */
    private JsonObject shopNames(Req req) {
        String area = req.str("area_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.store().rows("tongcheng_shops")) {
            if ("0".equals(Json.str(s, "is_delete")) && (all(area) || Json.str(s, "area_id").equals(area))) {
                rows.add(shopRow(s));
            }
        }
        JsonObject data = Json.page(rows, req);
        data.add("datas", data.remove("rows"));
        return Json.ok(data);
    }

    private static JsonObject shopRow(JsonObject s) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "shopname", "shopaddress", "orderphone", "balance"}) {
            row.addProperty(k, Json.str(s, k));
        }
        row.addProperty("name", Json.str(s, "shopname"));
        return row;
    }

    /** The shops of one kind (is_delete "0" approved, "2" waiting for review), or found by name. */
    private JsonObject shops(Req req) {
        String kind = req.str("is_delete", "0");
        String name = req.str("shop_name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.store().rows("tongcheng_shops")) {
            if (Json.str(s, "is_delete").equals(kind) && Json.str(s, "shopname").contains(name)) {
                rows.add(shopRow(s));
            }
        }
        return Json.ok(Json.page(rows, req));
    }

    private static JsonObject tcShop(Req req, String field) {
        JsonObject s = req.store().find("tongcheng_shops", "id", req.need(field));
        if (s == null) {
            throw new Json.Fail(10001, "店铺不存在");
        }
        return s;
    }

    /** ShopBasicInfoResponse: the shop, its category and area by name. */
    private JsonObject shop(Req req) {
        JsonObject s = tcShop(req, "shop_id");
        JsonObject data = Json.without(s, "id", "passwd");
        JsonObject type = req.store().find("tongcheng_types", "id", Json.str(s, "type_id"));
        data.addProperty("type_name", Json.str(type, "name"));
        data.addProperty("area_name", areaName(req, Json.str(s, "area_id")));
        data.addProperty("coordinate_x", Json.str(s, "lat"));
        data.addProperty("coordinate_y", Json.str(s, "lng"));
        return Json.ok(data);
    }

    private static String areaName(Req req, String id) {
        return Json.str(req.store().find("tongcheng_areas", "id", id), "area_name");
    }

    private static JsonObject type(Req req, String id) {
        JsonObject t = req.store().find("tongcheng_types", "id", id);
        if (t == null) {
            throw new Json.Fail(10001, "店铺分类不存在");
        }
        return t;
    }

    /** A new approved shop with its merchant account (the account name must be free). */
    private JsonObject createShop(Req req) {
        String name = req.need("shopname");
        JsonObject type = type(req, req.need("type_id"));
        String account = req.need("account");
        String passwd = req.need("passwd");
        if (req.store().find("tongcheng_shops", "account", account) != null) {
            throw new Json.Fail(10001, "商户账号已存在");
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", req.store().nextId("tongcheng_shops"));
        s.addProperty("shopname", name);
        s.addProperty("type_id", Json.str(type, "id"));
        s.addProperty("area_id", Json.str(type, "area_id"));
        s.addProperty("legal_person", req.str("legal_person"));
        s.addProperty("orderphone", req.need("orderphone"));
        s.addProperty("shopaddress", req.need("shopaddress"));
        s.addProperty("lat", req.str("lat"));
        s.addProperty("lng", req.str("lng"));
        s.addProperty("account", account);
        s.addProperty("passwd", passwd);
        s.addProperty("balance", "0.00");
        s.addProperty("is_delete", "0");
        req.store().list("tongcheng_shops").add(s);
        return Json.ok(new JsonObject());
    }

    private JsonObject updateShop(Req req) {
        JsonObject s = tcShop(req, "shop_id");
        s.addProperty("shopname", req.need("shopname"));
        JsonObject type = type(req, req.need("type_id"));
        s.addProperty("type_id", Json.str(type, "id"));
        s.addProperty("area_id", Json.str(type, "area_id"));
        for (String k : new String[]{"orderphone", "shopaddress", "legal_person", "lat", "lng"}) {
            s.addProperty(k, req.str(k));
        }
        return Json.ok(new JsonObject());
    }

    /** Passes ("1") or refuses a shop waiting for review. */
    private JsonObject auditShop(Req req) {
        JsonObject s = tcShop(req, "id");
        if (!"2".equals(Json.str(s, "is_delete"))) {
            throw new Json.Fail(10001, "该店铺不在待审核状态");
        }
        s.addProperty("is_delete", "1".equals(req.need("status")) ? "0" : "3");
        s.addProperty("audit_reason", req.str("reason"));
        return Json.ok(new JsonObject());
    }

    /** ShopClassifyResponse: the categories with their areas' names (datas). */
    private JsonObject types(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : req.store().rows("tongcheng_types")) {
            JsonObject row = t.deepCopy();
            row.addProperty("type_id", Json.str(t, "id"));
            row.addProperty("area_name", areaName(req, Json.str(t, "area_id")));
            rows.add(row);
        }
        JsonObject data = Json.page(rows, req);
        data.add("datas", data.remove("rows"));
        return Json.ok(data);
    }

    private JsonObject createType(Req req) {
        String name = req.need("name");
        String area = req.need("area_id");
        if (req.store().find("tongcheng_areas", "id", area) == null) {
            throw new Json.Fail(10001, "分区不存在");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", req.store().nextId("tongcheng_types"));
        t.addProperty("name", name);
        t.addProperty("tag", req.str("tag"));
        t.addProperty("area_id", area);
        req.store().list("tongcheng_types").add(t);
        return Json.ok(new JsonObject());
    }

    private JsonObject updateType(Req req) {
        JsonObject t = type(req, req.need("type_id"));
        t.addProperty("name", req.need("name"));
        t.addProperty("tag", req.str("tag"));
        if (!req.str("area_id").isEmpty()) {
            t.addProperty("area_id", req.str("area_id"));
        }
        return Json.ok(new JsonObject());
    }

    /** Deletes a category no shop is in. */
    private JsonObject deleteType(Req req) {
        JsonObject t = type(req, req.need("type_id"));
        if (req.store().find("tongcheng_shops", "type_id", Json.str(t, "id")) != null) {
            throw new Json.Fail(10001, "该分类下还有店铺，不能删除");
        }
        JsonArray list = req.store().list("tongcheng_types");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject() == t) {
                list.remove(i);
                break;
            }
        }
        return Json.ok(new JsonObject());
    }
}
