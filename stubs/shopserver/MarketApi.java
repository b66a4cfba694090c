/*
 * Part of the shop backend stand-in (see ShopServer): marketing (function/market), coupons
 * (function/coupon) and points exchange (function/integral). Seed section "market":
 * "activities" (each the merchant's, by user_id: type 1 full reduction, 3 in-shop coupons, 4
 * coupons back on an order, 5 gifts, 6 new-customer reduction, 7 delivery-fee reduction; its state
 * follows its dates: not begun before the start day, running up to the stop day, history after it
 * or once closed), "coupons" (a customer's coupon, verified by its number in one of its shops) and
 * "points" (exchange orders of points prizes: open until confirmed, by id or by their code).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MarketApi implements ShopServer.Api {

    private static final String A = "/seller/activity/";

    @Override
    public void register(ShopServer.Routes r) {
        r.user(A + "getlist", this::activities);
        r.user(A + "addShopFullReduce", req -> add(req, "1"));
        r.user(A + "addShopCoupon", req -> add(req, "3"));
        r.user(A + "addOrderCoupon", req -> add(req, "4"));
        r.user(A + "addshopfullgift", req -> add(req, "5"));
        r.user(A + "AddNewCustomerDiscount", req -> add(req, "6"));
        r.user(A + "addshopfulldeliveryfree", req -> add(req, "7"));
        r.user(A + "detail", this::detail);
        r.user(A + "close", this::close);
        r.user(A + "getActivityResult", this::effect);
        r.user(A + "editShopFullReduce", req -> edit(req, "1"));
        r.user(A + "editNewCustomerDiscount", req -> edit(req, "6"));
        r.user(A + "editshopfulldeliveryfree", req -> edit(req, "7"));
        r.user("/seller/coupon/getcouponinfobyrandnumber", this::couponInfo);
        r.user("/seller/coupon/cancelcoupon", this::useCoupon);
        r.user("/seller/pointprize/getopenlist", req -> points(req, false));
        r.user("/seller/pointprize/getconfirmlist", req -> points(req, true));
        r.user("/seller/pointprize/getnotreadnumber", this::openPoints);
        r.user("/seller/pointprize/getdetail", this::pointDetail);
        r.user("/seller/pointprize/confirmorder", req -> confirmPoints(req, pointById(req, req.need("id"))));
        r.user("/seller/pointprize/confirmpointprizeorder", this::verifyPoints);
        r.user("/seller/pointprize/print", this::printPoints);
        r.user("/seller/pointprize/getListByPhone", this::pointsByPhone);
    }

    private static JsonArray list(Req req, String name) {
        JsonObject market = req.store().section("market");
        if (!market.has(name)) {
            market.add(name, new JsonArray());
        }
        return market.getAsJsonArray(name);
    }

    private static List<JsonObject> rows(Req req, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(req, name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String nextId(List<JsonObject> rows) {
        long max = 0;
        for (JsonObject o : rows) {
            max = Math.max(max, Long.parseLong(Json.str(o, "id")));
        }
        return String.valueOf(max + 1);
    }

    /* ---------------------------------------------------------------- activities */

    /** 1 running, 2 not begun, 3 history (ended or closed), by today's date. */
    static String state(JsonObject a) {
        String today = Store.today();
        if ("1".equals(Json.str(a, "closed")) || Json.str(a, "activity_stop_time").compareTo(today) < 0) {
            return "3";
        }
        return Json.str(a, "activity_start_time").compareTo(today) > 0 ? "2" : "1";
    }

    private static String stateName(JsonObject a) {
        if ("1".equals(Json.str(a, "closed"))) {
            return "已废除";
        }
        switch (state(a)) {
            case "1":
                return "进行中";
            case "2":
                return "未开始";
            default:
                return "已结束";
        }
    }

    private static final String[] TYPE_NAMES = {"", "满减活动", "首单立减", "店内领券", "下单返券", "满赠活动", "门店新客立减", "门店配送费减免", "平台配送费减免"};

    private static String clean(String money) {
        return new BigDecimal(money).stripTrailingZeros().toPlainString();
    }

    /** The activity's rules as the lists and the detail show them, one line each. */
    static List<String> texts(JsonObject a) {
        List<String> out = new ArrayList<>();
        JsonArray promotion = a.has("promotion") && a.get("promotion").isJsonArray() ? a.getAsJsonArray("promotion") : new JsonArray();
        switch (Json.str(a, "type")) {
            case "1":
                for (JsonElement e : promotion) {
                    out.add("满" + clean(Json.str(e.getAsJsonObject(), "amount")) + "减" + clean(Json.str(e.getAsJsonObject(), "discount")));
                }
                break;
            case "6":
                out.add("新客立减" + clean(Json.str(a, "discount")) + "元");
                break;
            case "7":
                if ("2".equals(Json.str(a, "full_immunity_type"))) {
                    out.add("配送费立减" + clean(Json.str(a, "fixed_amount")) + "元");
                }
                for (JsonElement e : promotion) {
                    out.add("满" + clean(Json.str(e.getAsJsonObject(), "amount")) + "元减" + clean(Json.str(e.getAsJsonObject(), "discount")) + "元配送费");
                }
                break;
            case "3":
                for (JsonElement e : promotion) {
                    JsonObject c = e.getAsJsonObject();
                    out.add(Json.str(c, "name") + "：满" + clean(Json.str(c, "basic_price")) + "减" + clean(Json.str(c, "price")));
                }
                break;
            case "4":
                for (JsonElement e : promotion) {
                    JsonObject c = e.getAsJsonObject();
                    out.add("消费满" + clean(Json.str(c, "full")) + "元送" + clean(Json.str(c, "price")) + "元券");
                }
                break;
            case "5":
                for (JsonElement e : promotion) {
                    out.add("满" + clean(Json.str(e.getAsJsonObject(), "amount")) + "元赠" + Json.str(e.getAsJsonObject(), "name"));
                }
                break;
            default:
                break;
        }
        return out;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private List<JsonObject> mine(Req req) {
        List<JsonObject> out = new ArrayList<>();
        String user = Json.str(req.account(), "user_id");
        for (JsonObject a : rows(req, "activities")) {
            if (Json.str(a, "user_id").equals(user)) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonObject activity(Req req, String id) {
        for (JsonObject a : mine(req)) {
            if (Json.str(a, "id").equals(id)) {
                return a;
            }
        }
        throw new Json.Fail(10001, "活动不存在");
    }

    /** A page of the activities in state status (1 running, 2 not begun, 3 history), newest first. */
    private JsonObject activities(Req req) {
        String status = req.need("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : mine(req)) {
            if (state(a).equals(status)) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "type", "activity_name", "activity_start_time", "activity_stop_time", "create_type"}) {
                    row.addProperty(k, Json.str(a, k));
                }
                row.addProperty("type_name", TYPE_NAMES[Integer.parseInt(Json.str(a, "type"))]);
                row.add("promotion_text", strings(texts(a)));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(Json.str(o, "id"))).reversed());
        JsonObject page = Json.page(rows, req);
        int size = Math.max(1, req.num("page_size", 10));
        page.addProperty("total_page", String.valueOf((rows.size() + size - 1) / size));
        return Json.ok(page);
    }

    private static BigDecimal money(String value, String what) {
        try {
            BigDecimal m = new BigDecimal(value.trim());
            if (m.signum() < 0) {
                throw new NumberFormatException();
            }
            return m;
        } catch (NumberFormatException e) {
            throw new Json.Fail(10001, what + "格式不正确");
        }
    }

    /** Adds an activity of a type from the form the app sends for it. */
    private JsonObject add(Req req, String type) {
        String start = req.need("activity_start_time");
        String stop = req.need("activity_stop_time");
        if (start.compareTo(stop) > 0) {
            throw new Json.Fail(10001, "开始时间不能大于结束时间");
        }
        if (stop.compareTo(Store.today()) < 0) {
            throw new Json.Fail(10001, "结束时间不能早于今天");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId(rows(req, "activities")));
        a.addProperty("user_id", Json.str(req.account(), "user_id"));
        a.addProperty("type", type);
        a.addProperty("create_type", "3");
        a.addProperty("activity_name", req.need("activity_name"));
        a.addProperty("activity_start_time", start);
        a.addProperty("activity_stop_time", stop);
        a.addProperty("closed", "0");
        JsonArray promotion = new JsonArray();
        if (!req.str("promotion").isEmpty()) {
            JsonElement p = JsonParser.parseString(req.str("promotion"));
            promotion = p.isJsonArray() ? p.getAsJsonArray() : promotion;
        }
        for (JsonElement e : promotion) {
            JsonObject rule = e.getAsJsonObject();
            for (String k : new String[]{"amount", "discount", "price", "basic_price", "full", "num", "stock"}) {
                if (rule.has(k)) {
                    money(Json.str(rule, k), "优惠规则");
                }
            }
            if (rule.has("amount") && rule.has("discount")
                    && money(Json.str(rule, "discount"), "优惠规则").compareTo(money(Json.str(rule, "amount"), "优惠规则")) >= 0) {
                throw new Json.Fail(10001, "优惠金额须小于门槛金额");
            }
        }
        a.add("promotion", promotion);
        switch (type) {
            case "1":
                a.addProperty("is_only_promotion", req.str("is_only_promotion", "0"));
                break;
            case "3":
                a.addProperty("get_type", req.str("get_type", "1"));
                break;
            case "5":
                a.addProperty("manzeng_is_communion", req.str("manzeng_is_communion", "0"));
                a.addProperty("weeks", req.need("weeks"));
                break;
            case "6":
                a.addProperty("discount", money(req.need("discount"), "立减金额").toPlainString());
                break;
            case "7":
                a.addProperty("full_immunity_type", req.str("full_immunity_type", "1"));
                a.addProperty("fixed_amount", req.str("fixed_amount"));
                if ("2".equals(req.str("full_immunity_type"))) {
                    money(req.need("fixed_amount"), "减免金额");
                }
                break;
            default:
                break;
        }
        if (type.equals("1") || type.equals("6") || type.equals("7")) {
            a.addProperty("activity_amount", money(req.need("activity_amount"), "活动金额").toPlainString());
        }
        if ((type.equals("3") || type.equals("4") || type.equals("1") || type.equals("5")) && promotion.size() == 0) {
            throw new Json.Fail(10001, "请设置活动规则");
        }
        list(req, "activities").add(a);
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(a, "id"));
        return Json.ok(data);
    }

    private JsonObject detail(Req req) {
        JsonObject a = activity(req, req.need("id"));
        String type = Json.str(a, "type");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "type", "activity_name", "create_type", "is_only_promotion", "get_type", "manzeng_is_communion"}) {
            d.addProperty(k, Json.str(a, k));
        }
        d.addProperty("type_show", TYPE_NAMES[Integer.parseInt(type)]);
        d.addProperty("start_time", Json.str(a, "activity_start_time") + " 00:00:00");
        d.addProperty("stop_time", Json.str(a, "activity_stop_time") + " 23:59:59");
        d.addProperty("status", stateName(a));
        d.addProperty("activity_amount", Json.str(a, "activity_amount"));
        BigDecimal spent = figures(req, a, Json.str(a, "activity_start_time"), Json.str(a, "activity_stop_time"))[3];
        d.addProperty("surplus_amount", a.has("activity_amount")
                ? Json.money(Json.money(a, "activity_amount").subtract(spent).max(BigDecimal.ZERO)) : "");
        JsonArray weeks = new JsonArray();
        StringBuilder weeksShow = new StringBuilder();
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (String w : Json.str(a, "weeks").split(",")) {
            if (!w.isEmpty()) {
                weeks.add(Integer.parseInt(w));
                weeksShow.append(weeksShow.length() > 0 ? "、" : "").append(names[Integer.parseInt(w) - 1]);
            }
        }
        d.add("weeks", weeks);
        d.addProperty("weeks_show", weeksShow.toString());
        if (type.equals("3") || type.equals("4")) {
            JsonArray info = new JsonArray();
            int n = 0;
            for (JsonElement e : a.getAsJsonArray("promotion")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject i = new JsonObject();
                i.addProperty("coupon_id", Json.str(a, "id") + "-" + (++n));
                i.addProperty("name", Json.str(c, "name"));
                i.addProperty("price", Json.str(c, "price"));
                i.addProperty("basic", Json.str(c, "basic_price"));
                i.addProperty("full", Json.str(c, "full"));
                i.addProperty("days", Json.str(c, "days"));
                i.addProperty("totalnum", Json.str(c, "num"));
                i.addProperty("num", c.has("left") ? Json.str(c, "left") : Json.str(c, "num"));
                i.addProperty("getnum", "0");
                i.addProperty("usednum", "0");
                info.add(i);
            }
            d.add("info", info);
        } else if (type.equals("5")) {
            JsonArray info = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("promotion")) {
                JsonObject g = new JsonObject();
                g.addProperty("name", Json.str(e.getAsJsonObject(), "name"));
                g.addProperty("stock", Json.str(e.getAsJsonObject(), "stock"));
                info.add(g);
            }
            d.add("info", info);
        } else {
            d.add("info", strings(texts(a)));
        }
        return Json.ok(d);
    }

    private JsonObject close(Req req) {
        JsonObject a = activity(req, req.need("id"));
        if ("3".equals(state(a))) {
            throw new Json.Fail(10001, "活动已结束");
        }
        a.addProperty("closed", "1");
        return Json.ok(new JsonObject());
    }

    /** Only the stop day and the budget change; the stop day may not come before the start. */
    private JsonObject edit(Req req, String type) {
        JsonObject a = activity(req, req.need("id"));
        if (!Json.str(a, "type").equals(type)) {
            throw new Json.Fail(10001, "活动类型不符");
        }
        if ("3".equals(state(a))) {
            throw new Json.Fail(10001, "活动已结束，不能编辑");
        }
        String stop = req.need("activity_stop_time").split(" ")[0];
        if (stop.compareTo(Json.str(a, "activity_start_time")) < 0) {
            throw new Json.Fail(10001, "结束时间不能早于开始时间");
        }
        a.addProperty("activity_stop_time", stop);
        a.addProperty("activity_amount", money(req.need("activity_amount"), "活动金额").toPlainString());
        return Json.ok(new JsonObject());
    }

    /**
     * The effect of an activity between two days, from the stored orders of the merchant's shops:
     * {orders in range, their money, orders the rules applied to, money the activity paid}.
     */
    private BigDecimal[] figures(Req req, JsonObject a, String from, String to) {
        int total = 0;
        int hit = 0;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal spent = BigDecimal.ZERO;
        Set<String> customers = new HashSet<>();
        List<JsonObject> orders = req.store().ofShops("orders", req.account());
        orders.sort(Comparator.comparing(o -> Json.str(o, "order_date")));
        for (JsonObject o : orders) {
            String day = Json.str(o, "order_date").split(" ")[0];
            boolean first = customers.add(Json.str(o, "customer_phone"));
            if (!HomeApi.counts(o) || day.compareTo(from) < 0 || day.compareTo(to) > 0
                    || day.compareTo(Json.str(a, "activity_start_time")) < 0 || day.compareTo(Json.str(a, "activity_stop_time")) > 0) {
                continue;
            }
            total++;
            BigDecimal price = Json.money(o, "price");
            money = money.add(price);
            BigDecimal off = BigDecimal.ZERO;
            switch (Json.str(a, "type")) {
                case "1":
                    off = tier(a, price);
                    break;
                case "6":
                    off = first ? Json.money(a, "discount") : BigDecimal.ZERO;
                    break;
                case "7":
                    off = ("2".equals(Json.str(a, "full_immunity_type")) ? Json.money(a, "fixed_amount") : tier(a, price))
                            .min(Json.money(o, "delivery_fee"));
                    break;
                default:
                    break;
            }
            if (off.signum() > 0) {
                hit++;
                spent = spent.add(off);
            }
        }
        return new BigDecimal[]{BigDecimal.valueOf(total), money, BigDecimal.valueOf(hit), spent};
    }

    /** The reduction of the highest tier whose amount the price reaches. */
    private static BigDecimal tier(JsonObject a, BigDecimal price) {
        BigDecimal best = BigDecimal.ZERO;
        BigDecimal reached = BigDecimal.ZERO;
        for (JsonElement e : a.getAsJsonArray("promotion")) {
            BigDecimal amount = Json.money(e.getAsJsonObject(), "amount");
            if (price.compareTo(amount) >= 0 && amount.compareTo(reached) >= 0) {
                reached = amount;
                best = Json.money(e.getAsJsonObject(), "discount");
            }
        }
        return best;
    }

    private JsonObject effect(Req req) {
        JsonObject a = activity(req, req.need("activity_id"));
        String from = req.str("start_time", Json.str(a, "activity_start_time"));
        String to = req.str("end_time", Json.str(a, "activity_stop_time"));
        if (from.compareTo(to) > 0) {
            throw new Json.Fail(10001, "开始时间不能大于结束时间");
        }
        BigDecimal[] f = figures(req, a, from, to);
        JsonObject d = new JsonObject();
        d.addProperty("start_time", from);
        d.addProperty("end_time", to);
        d.addProperty("total_num_order", f[0].toPlainString());
        d.addProperty("total_price", Json.money(f[1]));
        d.addProperty("num_order", f[2].toPlainString());
        d.addProperty("total_activity_expenditure", Json.money(f[3]));
        d.addProperty("actual_expenditure_total", Json.money(f[3]));
        return Json.ok(d);
    }

    /* ---------------------------------------------------------------- coupons */

    private JsonObject coupon(Req req, String key, String value) {
        for (JsonObject c : rows(req, "coupons")) {
            if (Json.str(c, key).equals(value)) {
                return c;
            }
        }
        throw new Json.Fail(10001, "优惠券不存在");
    }

    private JsonObject couponInfo(Req req) {
        JsonObject c = coupon(req, "rand_number", req.need("rand_number").trim());
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "coupon_name", "coupon_value", "coupon_basic_price", "coupon_deadline", "coupon_des", "food_name", "notice"}) {
            d.addProperty(k, Json.str(c, k));
        }
        StringBuilder shops = new StringBuilder();
        for (JsonElement id : c.getAsJsonArray("shop_ids")) {
            JsonObject shop = req.store().find("shops", "id", id.getAsString());
            shops.append(shops.length() > 0 ? "、" : "").append(Json.str(shop, "shop_name"));
        }
        d.addProperty("shop_name", shops.toString());
        boolean used = "used".equals(Json.str(c, "status"));
        boolean expired = Json.str(c, "coupon_deadline").compareTo(Store.today()) < 0;
        d.addProperty("status", used || expired ? "0" : "1");
        d.addProperty("coupon_status", used ? "已使用" : expired ? "已过期" : "未使用");
        d.addProperty("message", used ? "该优惠券已使用" : expired ? "该优惠券已过期" : "");
        return Json.ok(d);
    }

    /** Uses a coupon in one of the caller's shops that the coupon names, once, before its deadline. */
    private JsonObject useCoupon(Req req) {
        JsonObject c = coupon(req, "id", req.need("id"));
        String shop = req.need("shop_id");
        if (!Store.shopIds(req.account()).contains(shop)) {
            throw new Json.Fail(10001, "店铺不存在");
        }
        if ("used".equals(Json.str(c, "status"))) {
            throw new Json.Fail(10001, "该优惠券已使用");
        }
        if (Json.str(c, "coupon_deadline").compareTo(Store.today()) < 0) {
            throw new Json.Fail(10001, "该优惠券已过期");
        }
        boolean allowed = false;
        for (JsonElement id : c.getAsJsonArray("shop_ids")) {
            allowed |= id.getAsString().equals(shop);
        }
        if (!allowed) {
            throw new Json.Fail(10001, "该优惠券不能在此店铺使用");
        }
        c.addProperty("status", "used");
        c.addProperty("used_shop_id", shop);
        c.addProperty("used_time", Store.now());
        return Json.ok(new JsonObject());
    }

    /* ---------------------------------------------------------------- points exchange */

    private List<JsonObject> myPoints(Req req) {
        List<String> shops = Store.shopIds(req.account());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows(req, "points")) {
            if (shops.contains(Json.str(p, "shop_id"))) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "init_time")).reversed());
        return out;
    }

    private static boolean confirmed(JsonObject p) {
        return "confirmed".equals(Json.str(p, "status"));
    }

    private static JsonObject row(JsonObject p, String status) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "name", "phone", "address", "init_time"}) {
            row.addProperty(k, Json.str(p, k));
        }
        row.addProperty("status", status);
        return row;
    }

    private JsonObject points(Req req, boolean wantConfirmed) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : myPoints(req)) {
            if (confirmed(p) == wantConfirmed) {
                rows.add(row(p, wantConfirmed ? "已确认" : "待确认"));
            }
        }
        return Json.ok(Json.page(rows, req));
    }

    private JsonObject openPoints(Req req) {
        int n = 0;
        for (JsonObject p : myPoints(req)) {
            n += confirmed(p) ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    private JsonObject pointById(Req req, String id) {
        for (JsonObject p : myPoints(req)) {
            if (Json.str(p, "id").equals(id)) {
                return p;
            }
        }
        throw new Json.Fail(10001, "兑换订单不存在");
    }

    private JsonObject pointDetail(Req req) {
        JsonObject p = pointById(req, req.need("id"));
        JsonObject d = row(p, confirmed(p) ? "已确认" : "待确认");
        d.addProperty("memo", Json.str(p, "memo"));
        d.addProperty("total_point", Json.str(p, "total_point"));
        d.add("order_item", p.get("order_item").deepCopy());
        return Json.ok(d);
    }

    private JsonObject confirmPoints(Req req, JsonObject p) {
        if (confirmed(p)) {
            throw new Json.Fail(10001, "该兑换订单已确认");
        }
        p.addProperty("status", "confirmed");
        p.addProperty("confirm_time", Store.now());
        JsonObject data = new JsonObject();
        data.addProperty("status", "1");
        data.addProperty("msg", "核销成功");
        data.addProperty("order_id", Json.str(p, "id"));
        return Json.ok(data);
    }

    /** The code scanned or typed on the points screen: an exchange order's code (or its id). */
    private JsonObject verifyPoints(Req req) {
        String code = req.need("order_id").trim();
        for (JsonObject p : myPoints(req)) {
            if (Json.str(p, "code").equals(code) || Json.str(p, "id").equals(code)) {
                return confirmPoints(req, p);
            }
        }
        throw new Json.Fail(10001, "核销码不存在");
    }

    private JsonObject printPoints(Req req) {
        JsonObject p = pointById(req, req.need("id"));
        String times = Json.str(p, "print_times");
        p.addProperty("print_times", String.valueOf((times.isEmpty() ? 0 : Integer.parseInt(times)) + 1));
        return Json.ok(new JsonObject());
    }

    private JsonObject pointsByPhone(Req req) {
        String phone = req.need("phone").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : myPoints(req)) {
            if (Json.str(p, "phone").contains(phone)) {
                rows.add(row(p, confirmed(p) ? "CONFIRMED" : "OPEN"));
            }
        }
        return Json.ok(Json.page(rows, req));
    }
}
