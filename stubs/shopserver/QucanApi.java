/*
 * Part of the shop backend stand-in (see ShopServer): the pickup station (function/qucan), whose
 * couriers (accounts of role_type 12) check in to orders waiting at the shops, pick them up (by
 * list, scanned code or the customer's phone tail), hand them over at the station's buildings and
 * areas, report exceptions, and keep their records; the insurance plan and the real-name
 * certification it asks for. An order's qucan_status: 0 waiting, 1 picked up, 2 handed over.
 * The courier's figures of today (account info today_*) follow the orders. Seed: section "qucan"
 * (couriers, guard_orders, identities) and the same-city orders ("tongcheng_orders", their
 * orderstatus 3 waiting, 4 picked up, 7 handed over); the accounts "qucan01", "qucan02".
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QucanApi implements ShopServer.Api {

    private static final String T = "/seller/tongchengorder/";
    private static final String U = "/seller/user/";
    /** The same-city orders (TongchengApi's too): the station's are those with a qucan_status. */
    static final String ORDERS = "tongcheng_orders";

    @Override
    public void register(ShopServer.Routes r) {
        r.user(T + "getwaitqucanlist", this::waitList);
        r.user(T + "getwaitqucancountbyshop", req -> byShop(req, waiting(req, true)));
        r.user(T + "bindqucan", this::pickUp);
        r.user(T + "getshorrtphonelist", this::byPhone);
        r.user(T + "getwaitcardlist", req -> Json.ok(page(req, toCheckIn(req))));
        r.user(T + "getwaitcardcountbyshop", req -> byShop(req, toCheckIn(req)));
        r.user(T + "checkcard", this::checkIn);
        r.user(T + "getqucanlist", this::pickedList);
        r.user(T + "getqucancountbyshop", req -> byShop(req, picked(req)));
        r.user(T + "orderdelivery", this::handOver);
        r.user(T + "allorderdelivery", this::handOverAll);
        r.user(T + "batchqucantransfer", this::transfer);
        r.user(T + "getotherqucanlist", this::others);
        r.user(T + "qucanstat", req -> byDay(req, mine(req, "qucan_name"), "qucan_time"));
        r.user(T + "qucanstatdetail", req -> ofDay(req, mine(req, "qucan_name"), "qucan_time"));
        r.user(T + "CardStat", req -> byDay(req, mine(req, "check_card_name"), "check_card_time"));
        r.user(T + "cardstatdetail", req -> ofDay(req, mine(req, "check_card_name"), "check_card_time"));
        r.user(T + "getqucandeliverlist", this::handedOver);
        r.user(T + "qucandeliverorderstatistics", req -> byDay(req, handedOverRows(req), "qucan_deliver_time"));
        r.user(T + "getordersbybuilding", this::byBuilding);
        r.user(T + "allotbuildingorder", this::allot);
        r.user(T + "qucanUnusualReport", this::report);
        r.user(U + "buyGuard", this::buyGuard);
        r.user(U + "queryGuardOrder", this::queryGuard);
        r.user(U + "guardorderlist", this::guardOrders);
        r.user(U + "guardorderinfo", this::guardOrder);
        r.user(U + "getIdentifyInfo", req -> Json.ok(identity(req)));
        r.user(U + "identify", this::certify);
    }

    // ---- the stored data

    private static JsonObject data(Req req) {
        return req.store().section("qucan");
    }

    private static List<JsonObject> rows(Req req, String name) {
        JsonObject d = data(req);
        if (!d.has(name)) {
            d.add(name, new JsonArray());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String me(Req req) {
        return Json.str(req.account(), "username");
    }

    /** The same-city orders of the shops the station serves (the account's shops). */
    private static List<JsonObject> orders(Req req) {
        return req.store().ofShops(ORDERS, req.account());
    }

    private static JsonObject order(Req req, String idOrCode) {
        for (JsonObject o : orders(req)) {
            if (idOrCode.equals(Json.str(o, "id")) || idOrCode.equals(Json.str(o, "order_no")) || idOrCode.equals(Json.str(o, "order_num"))) {
                return o;
            }
        }
        return null;
    }

    /** The ids of a field: "1,2", or a JSON array ["1","2"]. */
    private static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        s = s.trim();
        if (s.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(s).getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else {
            for (String id : s.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static List<JsonObject> mine(Req req, String by) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if (me(req).equals(Json.str(o, by))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The courier's figures of today, kept in its account info (getuserinfo shows them). */
    private static void today(Req req) {
        int wait = 0;
        int picked = 0;
        int handed = 0;
        for (JsonObject o : orders(req)) {
            String s = Json.str(o, "qucan_status");
            wait += "0".equals(s) ? 1 : 0;
            boolean mine = me(req).equals(Json.str(o, "qucan_name"));
            picked += mine && Json.str(o, "qucan_time").startsWith(Store.today()) ? 1 : 0;
            handed += mine && Json.str(o, "qucan_deliver_time").startsWith(Store.today()) ? 1 : 0;
        }
        JsonObject info = req.account().getAsJsonObject("info");
        info.addProperty("today_wait_qucan_count", String.valueOf(wait));
        info.addProperty("today_qucan_count", String.valueOf(picked));
        info.addProperty("today_qucan_deliver_count", String.valueOf(handed));
    }

    /** The texts and the flags (0 unless set) of a list row (GetTakeOutOrderResponse.TakeOutOrder). */
    private static final String[] TEXT = {"order_date", "delivery_time", "expected_delivery_time", "estimated_delivery_time",
            "order_no", "customer_name", "customer_phone", "check_card_name", "qucan_name", "qucan_phone", "qucan_time",
            "qucan_deliver_time", "courier_name", "courier_phone", "price", "address", "shop_name", "memo", "order_num",
            "restaurant_number", "shop_pre_income", "service_order_no", "tc_shop_id", "send_third_time", "third_delivery",
            "third_cancel_reason", "pre_pickup_time", "yuncan_complete_date", "yuncan_expect_date", "remarks_images", "privacy_phone"};
    private static final String[] FLAGS = {"is_open_card", "is_check_card", "shop_dabao_money", "is_eat_out",
            "is_open_shopincome", "refund_status", "is_apply_refund", "from_type", "is_pickup", "is_food_delivery", "delivery_mode",
            "is_reserved", "create_type", "third_send_status", "third_type", "is_third_delivery", "qucan_status", "is_selftake",
            "is_book", "is_robot", "robot_status", "is_show_privacy_phone"};

    /** An order as the lists read it (GetTakeOutOrderResponse.TakeOutOrder), every field given. */
    static JsonObject row(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.addProperty("order_item", o.has("items") ? o.get("items").toString() : "[]");
        for (String k : TEXT) {
            if (!r.has(k)) {
                r.addProperty(k, "");
            }
        }
        for (String k : FLAGS) {
            if (!r.has(k)) {
                r.addProperty(k, "0");
            }
        }
        if (!r.has("shop_type")) {
            r.addProperty("shop_type", "1");
        }
        if (!r.has("is_upstairs")) {
            r.addProperty("is_upstairs", "1");
        }
        if (!r.has("unusual_info")) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"imgs", "qucan_unusual_info", "unusual_date", "unusual_user"}) {
                u.addProperty(k, "");
            }
            u.add("qucan_unusual_imgs", new JsonArray());
            r.add("unusual_info", u);
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", Json.str(o, "id"));
        q.addProperty("tc_order_id", Json.str(o, "id"));
        q.addProperty("qucan_status", Json.str(r, "qucan_status"));
        q.addProperty("qucan_time", Json.str(r, "qucan_time"));
        q.addProperty("deliver_status", "2".equals(Json.str(r, "qucan_status")) ? "1" : "0");
        q.addProperty("qucan_deliver_time", Json.str(r, "qucan_deliver_time"));
        r.add("qucan_info", q);
        if (!r.has("remark")) {
            r.add("remark", new JsonArray());
        }
        return r;
    }

    private static JsonObject page(Req req, List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            out.add(row(o));
        }
        JsonObject p = Json.page(out, req);
        p.addProperty("can_upstairs_transfer", "");
        return p;
    }

    // ---- waiting at the shops

    /** The list's six kinds: all, own (from_type 0, 3, 4), Meituan (1), Eleme (2), Douyin (8), other. */
    private static boolean ofType(JsonObject o, String type) {
        String from = Json.str(o, "from_type");
        switch (type) {
            case "2":
                return from.equals("0") || from.equals("3") || from.equals("4");
            case "3":
                return from.equals("1");
            case "4":
                return from.equals("2");
            case "5":
                return from.equals("8");
            case "6":
                return !List.of("0", "1", "2", "3", "4", "8").contains(from);
            default:
                return true;
        }
    }

    /** Orders waiting to be picked up, of the type and (is_myslef "1") checked in by this courier. */
    private static List<JsonObject> waiting(Req req, boolean filtered) {
        String type = req.str("type", "1");
        boolean onlyMine = "1".equals(req.str("is_myslef"));
        String shop = req.str("shop_id");
        String tcShop = req.str("tc_shop_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if ("0".equals(Json.str(o, "qucan_status")) && (!filtered || ofType(o, type)
                    && (!onlyMine || me(req).equals(Json.str(o, "check_card_name")))
                    && (shop.isEmpty() || shop.equals(Json.str(o, "shop_id")))
                    && (tcShop.isEmpty() || tcShop.equals(Json.str(o, "tc_shop_id"))))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The counts of the waiting orders by kind, as the list's filters show them. */
    private static JsonArray counts(Req req) {
        JsonArray counts = new JsonArray();
        List<JsonObject> all = waiting(req, false);
        for (int t = 1; t <= 6; t++) {
            int n = 0;
            for (JsonObject o : all) {
                n += ofType(o, String.valueOf(t)) ? 1 : 0;
            }
            counts.add(n);
        }
        return counts;
    }

    private JsonObject waitList(Req req) {
        JsonObject p = page(req, waiting(req, true));
        p.add("counts", counts(req));
        return Json.ok(p);
    }

    /** QuShopListResponse: the orders grouped by shop, with the counts by kind. */
    private static JsonObject byShop(Req req, List<JsonObject> orders) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            JsonObject row = shops.get(Json.str(o, "shop_id"));
            if (row == null) {
                row = new JsonObject();
                JsonObject shop = new JsonObject();
                shop.addProperty("id", Json.str(o, "shop_id"));
                shop.addProperty("shopname", Json.str(o, "shop_name"));
                row.add("shop", shop);
                row.addProperty("type", Json.str(row(o), "shop_type"));
                row.addProperty("order_count", "0");
                shops.put(Json.str(o, "shop_id"), row);
            }
            row.addProperty("order_count", String.valueOf(Integer.parseInt(Json.str(row, "order_count")) + 1));
        }
        JsonObject d = new JsonObject();
        JsonArray rows = new JsonArray();
        shops.values().forEach(rows::add);
        d.add("rows", rows);
        d.add("counts", counts(req));
        d.add("station", new JsonArray());
        return Json.ok(d);
    }

    /** Picks up the orders named (ids: their ids, or a scanned order number): they move to records. */
    private JsonObject pickUp(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids(req.need("ids"))) {
            JsonObject o = order(req, id);
            if (o == null) {
                throw new Json.Fail(1, "未找到该订单");
            }
            if (!"0".equals(Json.str(o, "qucan_status"))) {
                throw new Json.Fail(1, "该订单已取餐");
            }
            found.add(o);
        }
        for (JsonObject o : found) {
            o.addProperty("qucan_status", "1");
            o.addProperty("orderstatus", "4");
            o.addProperty("qucan_name", me(req));
            o.addProperty("qucan_time", Store.now());
        }
        today(req);
        return Json.ok(new JsonObject());
    }

    /** The orders of customers whose phone ends in short_phone: to check in (type 1) or pick up. */
    private JsonObject byPhone(Req req) {
        String tail = req.need("short_phone");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : "1".equals(req.str("type")) ? toCheckIn(req) : waiting(req, false)) {
            if (Json.str(o, "customer_phone").endsWith(tail)) {
                out.add(o);
            }
        }
        return Json.ok(page(req, out));
    }

    // ---- checking in (grabbing) orders

    private static List<JsonObject> toCheckIn(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if ("0".equals(Json.str(o, "qucan_status")) && "1".equals(Json.str(o, "is_open_card"))
                    && !"1".equals(Json.str(o, "is_check_card"))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject checkIn(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids(req.need("id"))) {
            JsonObject o = order(req, id);
            if (o == null || !toCheckIn(req).contains(o)) {
                throw new Json.Fail(1, "该订单已被抢");
            }
            found.add(o);
        }
        for (JsonObject o : found) {
            o.addProperty("is_check_card", "1");
            o.addProperty("check_card_name", me(req));
            o.addProperty("check_card_time", Store.now());
        }
        return Json.ok(new JsonObject());
    }

    // ---- picked up, to hand over

    private static List<JsonObject> picked(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(req, "qucan_name")) {
            if ("1".equals(Json.str(o, "qucan_status"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** What a place (area, building, building type) is called by its key. */
    private static final String[][] PLACES = {{"area", "area_delivery_id", "area_name"}, {"building", "building_id", "building_name"},
            {"building_type", "building_type_id", "building_type_name"}};

    /**
     * The courier's picked-up orders: all of them, those of one place (area_delivery_id,
     * building_id, building_type_id), or grouped by a kind of place (group_mode).
     */
    private JsonObject pickedList(Req req) {
        List<JsonObject> mine = picked(req);
        for (String[] p : PLACES) {
            if (!req.str(p[1]).isEmpty()) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : mine) {
                    if (req.str(p[1]).equals(Json.str(o, p[1]))) {
                        out.add(o);
                    }
                }
                return Json.ok(page(req, out));
            }
            if (p[0].equals(req.str("group_mode"))) {
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonObject o : mine) {
                    JsonObject g = groups.computeIfAbsent(Json.str(o, p[1]), k -> {
                        JsonObject n = new JsonObject();
                        n.addProperty("building_id", k);
                        n.addProperty("building_name", Json.str(o, p[2]));
                        n.add("order_ids", new JsonArray());
                        return n;
                    });
                    g.getAsJsonArray("order_ids").add(Json.str(o, "id"));
                    g.addProperty("num", String.valueOf(g.getAsJsonArray("order_ids").size()));
                }
                JsonObject d = new JsonObject();
                JsonArray rows = new JsonArray();
                groups.values().forEach(rows::add);
                d.add("rows", rows);
                d.addProperty("can_upstairs_transfer", "");
                return Json.ok(d);
            }
        }
        return Json.ok(page(req, mine));
    }

    private static void handOver(Req req, List<JsonObject> orders) {
        for (JsonObject o : orders) {
            o.addProperty("qucan_status", "2");
            o.addProperty("orderstatus", "7");
            o.addProperty("qucan_deliver_time", Store.now());
        }
        today(req);
    }

    /** Hands over the picked-up orders named (ids or order_ids). */
    private JsonObject handOver(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids(req.str("ids", req.str("order_ids")))) {
            JsonObject o = order(req, id);
            if (o == null || !picked(req).contains(o)) {
                throw new Json.Fail(1, "该订单不能交付");
            }
            found.add(o);
        }
        if (found.isEmpty()) {
            throw new Json.Fail(10001, "缺少参数 ids");
        }
        handOver(req, found);
        return Json.ok(new JsonObject());
    }

    /** Hands over all the courier's picked-up orders of one place. */
    private JsonObject handOverAll(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!req.str(p[1]).isEmpty()) {
                for (JsonObject o : picked(req)) {
                    if (req.str(p[1]).equals(Json.str(o, p[1]))) {
                        found.add(o);
                    }
                }
            }
        }
        if (found.isEmpty()) {
            throw new Json.Fail(1, "没有可交付的订单");
        }
        handOver(req, found);
        return Json.ok(new JsonObject());
    }

    private static JsonObject courier(Req req, String id) {
        for (JsonObject c : rows(req, "couriers")) {
            if (id.equals(Json.str(c, "id"))) {
                return c;
            }
        }
        throw new Json.Fail(1, "取餐员不存在");
    }

    /**
     * Gives picked-up orders (order_ids) to another courier (qucan_id); a cloud kitchen's grabbed
     * orders (YuncanApi) pass to the courier the same way.
     */
    private JsonObject transfer(Req req) {
        JsonObject to = courier(req, req.need("qucan_id"));
        for (String id : ids(req.need("order_ids"))) {
            JsonObject o = order(req, id);
            if (o != null && YuncanApi.mine(req).contains(o)) {
                o.addProperty("yuncan_account", Json.str(to, "account"));
                continue;
            }
            if (o == null || !picked(req).contains(o)) {
                throw new Json.Fail(1, "该订单不能转单");
            }
            o.addProperty("qucan_name", Json.str(to, "account"));
        }
        today(req);
        return Json.ok(new JsonObject());
    }

    /** QucanListResponse: the station's other couriers. */
    private JsonObject others(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows(req, "couriers")) {
            if (!me(req).equals(Json.str(c, "account"))) {
                list.add(c);
            }
        }
        JsonObject d = new JsonObject();
        d.add("qucan_list", list);
        return Json.ok(d);
    }

    // ---- records

    /** QucanRecordResponse: the orders by day (of the time field), newest day first. */
    private static JsonObject byDay(Req req, List<JsonObject> orders, String time) {
        Map<String, Integer> days = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            String t = Json.str(o, time);
            if (t.length() >= 10) {
                days.merge(t.substring(0, 10), 1, Integer::sum);
            }
        }
        List<String> keys = new ArrayList<>(days.keySet());
        keys.sort((a, b) -> b.compareTo(a));
        JsonArray out = new JsonArray();
        for (String day : keys) {
            JsonObject r = new JsonObject();
            r.addProperty("id", day);
            r.addProperty("date", day);
            r.addProperty("day", LocalDate.parse(day).getDayOfWeek().toString());
            r.addProperty("income", "0.00");
            r.addProperty("num", String.valueOf(days.get(day)));
            r.addProperty("order_num", String.valueOf(days.get(day)));
            out.add(r);
        }
        return Json.ok(out);
    }

    /** QucanStaResponse: the orders of a day (date) or a time span, by shop and a page of them. */
    private static JsonObject ofDay(Req req, List<JsonObject> orders, String time) {
        String date = req.str("date");
        String start = req.str("start_date");
        String end = req.str("end_date");
        String shop = req.str("shop_id");
        List<JsonObject> out = new ArrayList<>();
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            String t = Json.str(o, time);
            if (!date.isEmpty() && !t.startsWith(date) || !start.isEmpty() && t.compareTo(start) < 0 || !end.isEmpty() && t.compareTo(end) > 0) {
                continue;
            }
            JsonObject s = shops.computeIfAbsent(Json.str(o, "shop_id"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("shop_id", k);
                n.addProperty("shop_name", Json.str(o, "shop_name"));
                n.addProperty("shop_type", Json.str(row(o), "shop_type"));
                n.addProperty("num", "0");
                return n;
            });
            s.addProperty("num", String.valueOf(Integer.parseInt(Json.str(s, "num")) + 1));
            if (shop.isEmpty() || shop.equals(Json.str(o, "shop_id"))) {
                out.add(o);
            }
        }
        JsonObject d = page(req, out);
        JsonArray stat = new JsonArray();
        shops.values().forEach(stat::add);
        d.add("shop_stat", stat);
        return Json.ok(d);
    }

    private static List<JsonObject> handedOverRows(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(req, "qucan_name")) {
            if ("2".equals(Json.str(o, "qucan_status"))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject handedOver(Req req) {
        return ofDay(req, handedOverRows(req), "qucan_deliver_time");
    }

    // ---- handing over by building

    /** BuildOrderResponse: the station's picked-up orders by building, and its couriers. */
    private JsonObject byBuilding(Req req) {
        Map<String, JsonObject> buildings = new LinkedHashMap<>();
        for (JsonObject o : orders(req)) {
            if (!"1".equals(Json.str(o, "qucan_status")) || Json.str(o, "building_id").isEmpty()) {
                continue;
            }
            JsonObject b = buildings.computeIfAbsent(Json.str(o, "building_id"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("id", k);
                n.addProperty("building_name", Json.str(o, "building_name"));
                n.add("orders", new JsonArray());
                return n;
            });
            JsonObject info = new JsonObject();
            info.addProperty("id", Json.str(o, "id"));
            info.addProperty("order_no", Json.str(o, "order_no"));
            info.addProperty("trade_no", Json.str(o, "order_num"));
            info.addProperty("restaurant_number", Json.str(o, "restaurant_number"));
            b.getAsJsonArray("orders").add(info);
            b.addProperty("order_num", String.valueOf(b.getAsJsonArray("orders").size()));
        }
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        buildings.values().forEach(list::add);
        d.add("building_orders", list);
        JsonArray couriers = new JsonArray();
        rows(req, "couriers").forEach(couriers::add);
        d.add("couriers", couriers);
        return Json.ok(d);
    }

    /** Gives the chosen picked-up orders (order_ids) to a courier (courier_id) to hand over. */
    private JsonObject allot(Req req) {
        JsonObject to = courier(req, req.need("courier_id"));
        List<String> ids = ids(req.need("order_ids"));
        if (ids.isEmpty()) {
            throw new Json.Fail(1, "请选择订单");
        }
        for (String id : ids) {
            JsonObject o = order(req, id);
            if (o == null || !"1".equals(Json.str(o, "qucan_status"))) {
                throw new Json.Fail(1, "该订单不能分配");
            }
            o.addProperty("qucan_name", Json.str(to, "account"));
        }
        today(req);
        return Json.ok(new JsonObject());
    }

    // ---- exceptions

    /** An exception of an order reported (msg; imgs the photos' paths): added to what it had. */
    private JsonObject report(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        String msg = req.need("msg");
        if (o == null) {
            throw new Json.Fail(1, "订单不存在");
        }
        JsonObject u = row(o).getAsJsonObject("unusual_info");
        String before = Json.str(u, "qucan_unusual_info");
        u.addProperty("qucan_unusual_info", before.isEmpty() ? msg : before + "；" + msg);
        u.addProperty("unusual_date", Store.now());
        u.addProperty("unusual_user", me(req));
        if (!req.str("imgs").isEmpty()) {
            u.addProperty("imgs", Json.str(u, "imgs").isEmpty() ? req.str("imgs") : Json.str(u, "imgs") + "," + req.str("imgs"));
        }
        o.add("unusual_info", u);
        for (String k : new String[]{"qucan_unusual_info", "unusual_date", "unusual_user"}) {
            o.addProperty(k, Json.str(u, k));
        }
        return Json.ok(new JsonObject());
    }

    // ---- the insurance plan

    private static JsonObject info(Req req) {
        return req.account().getAsJsonObject("info");
    }

    /**
     * Buys a year of the plan, once certified: borne by the area (pay_type empty) it starts at
     * once; paid online (0 Alipay, else WeChat) it waits for the payment, which never comes here.
     */
    private JsonObject buyGuard(Req req) {
        if (!"2".equals(Json.str(info(req), "check_status"))) {
            throw new Json.Fail(1, "请先实名认证");
        }
        String pay = req.str("pay_type");
        JsonObject g = new JsonObject();
        g.addProperty("id", String.valueOf(7000 + rows(req, "guard_orders").size() + 1));
        g.addProperty("account", me(req));
        g.addProperty("order_no", "G" + System.currentTimeMillis());
        g.addProperty("guard_no", "BX" + Json.str(g, "id"));
        g.addProperty("guard_start_date", Store.today());
        g.addProperty("guard_end_date", LocalDate.now().plusYears(1).toString());
        g.addProperty("is_valid", pay.isEmpty() ? "1" : "0");
        g.addProperty("memo", pay.isEmpty() ? "区域承担" : "待支付");
        data(req).getAsJsonArray("guard_orders").add(g);
        JsonObject d = new JsonObject();
        if (pay.isEmpty()) {
            info(req).addProperty("guard_status", "2");
            return Json.ok(d);
        }
        d.addProperty("pay_money", Json.str(info(req), "guard_fee"));
        d.addProperty("url", "http://127.0.0.1/pay/" + Json.str(g, "order_no"));
        d.addProperty("order_no", Json.str(g, "order_no"));
        d.addProperty("order_id", Json.str(g, "id"));
        d.addProperty("paytype", "0".equals(pay) ? "zhifubao" : "weixin_h5");
        d.addProperty("wxapp_id", "");
        return Json.ok(d);
    }

    /** ChargeStatusResponse: a plan bought online stays waiting (1): no payment comes here. */
    private JsonObject queryGuard(Req req) {
        JsonObject d = new JsonObject();
        for (JsonObject g : rows(req, "guard_orders")) {
            if (req.need("order_no").equals(Json.str(g, "order_no"))) {
                d.addProperty("status", "1".equals(Json.str(g, "is_valid")) ? "0" : "1");
                d.addProperty("memo", Json.str(g, "memo"));
                d.addProperty("guard_status", Json.str(info(req), "guard_status"));
                return Json.ok(d);
            }
        }
        throw new Json.Fail(1, "订单不存在");
    }

    private List<JsonObject> myGuards(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows(req, "guard_orders")) {
            if (me(req).equals(Json.str(g, "account"))) {
                out.add(0, g);
            }
        }
        return out;
    }

    /** InsureRecordResponse: a page of the courier's plans. */
    private JsonObject guardOrders(Req req) {
        JsonObject d = new JsonObject();
        d.add("datas", Json.page(myGuards(req), req).get("rows"));
        return Json.ok(d);
    }

    /** InsureRecordDetailResponse: one plan, with the insured's name and id card number. */
    private JsonObject guardOrder(Req req) {
        for (JsonObject g : myGuards(req)) {
            if (req.need("id").equals(Json.str(g, "id"))) {
                JsonObject d = g.deepCopy();
                d.addProperty("name", Json.str(identity(req), "real_name"));
                d.addProperty("id_card", Json.str(identity(req), "id_number"));
                d.addProperty("url", "");
                return Json.ok(d);
            }
        }
        throw new Json.Fail(1, "记录不存在");
    }

    // ---- real-name certification

    /** Identify: the courier's certification (check_status 0 none, 1 in review, 2 done, 3 refused). */
    private static JsonObject identity(Req req) {
        JsonObject all = data(req).getAsJsonObject("identities");
        if (!all.has(me(req))) {
            JsonObject n = new JsonObject();
            n.addProperty("check_status", "0");
            all.add(me(req), n);
        }
        return all.getAsJsonObject(me(req));
    }

    /**
     * Certifies with name, id number, the three id-card photos and the phone, whose code the
     * phone got (sendcodebytype, kept by FinanceApi as fincode:account): then in review.
     */
    private JsonObject certify(Req req) {
        Object sent = req.store().state.get("fincode:" + me(req));
        if (sent == null || !sent.equals(req.str("code"))) {
            throw new Json.Fail(10001, "验证码错误");
        }
        if (!req.need("id_number").matches("\\d{17}[\\dXx]")) {
            throw new Json.Fail(1, "身份证号格式不正确");
        }
        JsonObject id = identity(req);
        for (String k : new String[]{"real_name", "id_number", "id_card_face", "id_card_national", "id_card_hand", "phone"}) {
            id.addProperty(k, req.need(k));
        }
        id.addProperty("birth_day", req.str("birth_day"));
        id.addProperty("gender", req.str("gender", "0"));
        id.addProperty("check_status", "1");
        id.addProperty("check_date", Store.now());
        id.addProperty("check_fail_reason", "");
        info(req).addProperty("check_status", "1");
        req.store().state.remove("fincode:" + me(req));
        return Json.ok(new JsonObject());
    }
}
