/*
 * Part of the shop backend stand-in (see ShopServer): the statistics of function/statistics and
 * mine/statistics that sum the shared data: takeout orders ("orders": today, orders, income,
 * goods sold, couriers, finance, customers, orders by hour, dispatch to delivery platforms),
 * errands ("errand_orders"), group-buy coupons ("groupby"), and this part's own section "stats"
 * (members, recharges and spending, city posts, dispatch records). The cashier side is
 * CashierStatsApi. Ranges are start_time/end_time ("yyyy-MM-dd[ HH:mm[:ss]]", both ends in);
 * shop_id "0" or none means all the account's shops.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class StatsApi implements ShopServer.Api {

    private static final String S = "/seller/statistics/";
    private static final String LEGACY = "/v2/index.php?r=";

    @Override
    public void register(ShopServer.Routes r) {
        // takeout
        r.user(S + "today", req -> Json.ok(today(req)));
        r.user(S + "waimaiordercount", req -> Json.ok(orderCounts(orders(req, range(req)))));
        r.user(S + "waimaiordercountdetail", this::orderDays);
        r.user(S + "waimaiorderincomes", req -> Json.ok(incomes(orders(req, range(req)))));
        r.user(S + "chartsellinfocount", req -> Json.ok(goodsPage(req, orders(req, range(req)))));
        r.user(S + "waimaiordercourierorder", this::courierOrderCounts);
        r.user(S + "waimaiordercourierincomes", req -> Json.ok(incomes(courierOrders(req))));
        r.user(S + "financenew", req -> Json.ok(finance(orders(req, range(req)))));
        r.user(S + "outfinancenew", req -> Json.ok(finance(orders(req, range(req)))));
        r.user("/seller/thirddelivery/statisticsbythird", this::dispatchByPlatform);
        r.user("/seller/thirddelivery/statisticsbydate", this::dispatchByDay);
        // operation
        r.user(S + "chartcustomercount", req -> Json.ok(customers(req)));
        r.user(S + "chartorderbytime", this::ordersByHour);
        // members
        r.user(S + "membertoday", this::memberToday);
        r.user(S + "membertotaltaday", this::memberNumberToday);
        r.user(S + "chartmembernumber", this::memberNumbers);
        r.user(S + "memberchartrecharge", this::recharges);
        r.user(S + "chartmembercost", this::memberSpending);
        r.user(S + "memberanalyse", this::memberAnalysis);
        // errands
        r.user(S + "errandordertoday", this::errandToday);
        r.user(S + "getcouriercategory", this::errandCategories);
        r.user(S + "errandordercount", req -> Json.ok(errandCounts(errands(req, "category_id"))));
        r.user(S + "errandservice", req -> Json.ok(errandMoney(errands(req, "category_id"))));
        r.user(S + "courierordercount", req -> Json.ok(errandCounts(errands(req, "courier_id"))));
        r.user(S + "errandcourierservice", req -> Json.ok(errandMoney(errands(req, "courier_id"))));
        // group-buy coupons
        r.user(S + "tuangoutoday", this::groupBuyToday);
        r.user(S + "gettuangoubrand", req -> Json.ok(rowsOf(brands(req))));
        r.user(S + "tuangousaleaccount", this::groupBuyGoods);
        r.user(S + "tuangouhexiaoaccount", this::groupBuyVerified);
        r.user(S + "tuangouordersales", this::groupBuyDays);
        // city information posts (signed with the app's id and the session token)
        r.app("/seller/analysis/tongcheng/getarea", this::areas);
        r.app("/seller/analysis/tongcheng/IncomeStatistics", req -> posts(req, "fee", "top_fee"));
        r.app("/seller/analysis/tongcheng/VisitorStatistics", req -> posts(req, "visits"));
        r.app("/seller/analysis/tongcheng/PublishStatistics", req -> posts(req));
        r.app("/seller/analysis/tongcheng/TopStatistics", req -> posts(req, "top_fee"));
        // the old statistics screens (SendRequestToServicer: one form field param)
        r.legacy(LEGACY + "user/getuserinfo", this::legacyUserInfo);
        r.legacy(LEGACY + "shop/getShopNameList", req -> legacy(rowsOf(shopNames(req))));
        r.legacy(LEGACY + "statistics/ordercount", this::legacyOrderCounts);
        r.legacy(LEGACY + "statistics/chartrevenuecount", this::legacyRevenue);
        r.legacy(LEGACY + "statistics/chartcustomercount", this::legacyCustomers);
        r.legacy(LEGACY + "statistics/chartsellinfocount", this::legacyGoods);
    }

    // ---- shared rules of the statistics (CashierStatsApi uses them too) ----

    /**
     * The asked range [start, end] as "yyyy-MM-dd HH:mm:ss": a day alone covers the whole day, a
     * minute its 60 seconds. Both ends are needed; an end before the start is refused.
     */
    static String[] range(Req req) {
        return range(req, "start_time", "end_time");
    }

    static String[] range(Req req, String startField, String endField) {
        String start = widen(req.need(startField), false);
        String end = widen(req.need(endField), true);
        if (end.compareTo(start) < 0) {
            throw new Json.Fail(10001, "结束时间需要大于开始时间");
        }
        return new String[]{start, end};
    }

    private static String widen(String time, boolean end) {
        String t = time.trim();
        if (t.length() == 10) {
            return t + (end ? " 23:59:59" : " 00:00:00");
        }
        if (t.length() == 16) {
            return t + (end ? ":59" : ":00");
        }
        return t;
    }

    static String[] today() {
        return new String[]{Store.today() + " 00:00:00", Store.today() + " 23:59:59"};
    }

    static boolean in(String time, String[] range) {
        return !time.isEmpty() && time.compareTo(range[0]) >= 0 && time.compareTo(range[1]) <= 0;
    }

    /**
     * The rows of list (kept in the data's top level, or in this part's section when section is
     * true) of the account's shops, of the asked shop unless shop_id is "0" or absent, dated (by
     * dateField) in range.
     */
    static List<JsonObject> rows(Req req, JsonArray list, String dateField, String[] range) {
        List<String> shops = Store.shopIds(req.account());
        String shop = req.str("shop_id");
        if (!shop.isEmpty() && !"0".equals(shop) && !shops.contains(shop)) {
            throw new Json.Fail(10001, "店铺不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String own = Json.str(o, "shop_id");
            if (shops.contains(own) && (shop.isEmpty() || "0".equals(shop) || shop.equals(own))
                    && (range == null || in(Json.str(o, dateField), range))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A list of this part's section "stats" of the seed. */
    static JsonArray stats(Req req, String list) {
        JsonObject section = req.store().section("stats");
        if (!section.has(list)) {
            section.add(list, new JsonArray());
        }
        return section.getAsJsonArray(list);
    }

    static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            total = total.add(Json.money(o, field));
        }
        return total;
    }

    static String money(BigDecimal m) {
        return Json.money(m);
    }

    static JsonObject rowsOf(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(rows.size()));
        o.add("rows", a);
        return o;
    }

    /** The account's shops as GetShopNameList rows: shop_id, shop_name. */
    static List<JsonObject> shopNames(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : req.store().shopsOf(req.account())) {
            JsonObject row = new JsonObject();
            row.addProperty("shop_id", Json.str(shop, "id"));
            row.addProperty("shop_name", Json.str(shop, "shop_name"));
            out.add(row);
        }
        return out;
    }

    /** Only a page (from 1, page_size 20 unless given) of rows. */
    static List<JsonObject> page(List<JsonObject> rows, Req req, int size) {
        int page = Math.max(1, req.num("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    // ---- takeout orders ----

    private static List<JsonObject> orders(Req req, String[] range) {
        return rows(req, req.store().list("orders"), "order_date", range);
    }

    private static boolean success(JsonObject order) {
        return "succeeded".equals(Json.str(order, "status"));
    }

    private static boolean failed(JsonObject order) {
        String s = Json.str(order, "status");
        return s.equals("failed") || s.equals("cancelled");
    }

    private static BigDecimal goodsPrice(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        if (order.has("items")) {
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                total = total.add(Json.money(item, "price").multiply(Json.money(item, "quantity")));
            }
        }
        return total;
    }

    /** How the order was paid: online (the default), offline (cash to the courier) or member. */
    private static String payType(JsonObject order) {
        String pay = Json.str(order, "pay_type");
        return pay.isEmpty() ? "online" : pay;
    }

    private JsonObject today(Req req) {
        List<JsonObject> orders = orders(req, today());
        List<String> customers = new ArrayList<>();
        int n = 0;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if (HomeApi.counts(order)) {
                n++;
                income = income.add(Json.money(order, "price"));
                if (!customers.contains(Json.str(order, "customer_phone"))) {
                    customers.add(Json.str(order, "customer_phone"));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("today_order_count", String.valueOf(n));
        o.addProperty("today_income", money(income));
        o.addProperty("today_customer_count", String.valueOf(customers.size()));
        return o;
    }

    private static JsonObject orderCounts(List<JsonObject> orders) {
        int success = 0;
        int fail = 0;
        for (JsonObject order : orders) {
            success += success(order) ? 1 : 0;
            fail += failed(order) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_number", String.valueOf(orders.size()));
        o.addProperty("success_number", String.valueOf(success));
        o.addProperty("fail_number", String.valueOf(fail));
        return o;
    }

    /** The orders of each day of the range: finished, failed, their money and the shop's part. */
    private JsonObject orderDays(Req req) {
        Map<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject order : orders(req, range(req))) {
            days.computeIfAbsent(Json.str(order, "order_date").substring(0, 10), d -> new ArrayList<>()).add(order);
        }
        JsonArray rows = new JsonArray();
        int success = 0;
        int fail = 0;
        BigDecimal fee = BigDecimal.ZERO;
        int id = 0;
        for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
            JsonObject counts = orderCounts(day.getValue());
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal income = BigDecimal.ZERO;
            for (JsonObject order : day.getValue()) {
                if (!failed(order)) {
                    total = total.add(Json.money(order, "price"));
                }
                if (success(order)) {
                    income = income.add(Json.money(order, "price"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(++id));
            row.addProperty("order_id", String.valueOf(id));
            row.addProperty("day", day.getKey());
            row.addProperty("total_price", money(total));
            row.addProperty("shop_pre_income", money(income));
            row.addProperty("success_num", Json.str(counts, "success_number"));
            row.addProperty("fail_num", Json.str(counts, "fail_number"));
            rows.add(row);
            success += Integer.parseInt(Json.str(counts, "success_number"));
            fail += Integer.parseInt(Json.str(counts, "fail_number"));
            fee = fee.add(total);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success_total", String.valueOf(success));
        o.addProperty("fail_total", String.valueOf(fail));
        o.addProperty("total_fee", money(fee));
        o.add("rows", rows);
        return Json.ok(o);
    }

    /** The money of the orders that count (not failed or cancelled), by part and by way of payment. */
    private static JsonObject incomes(List<JsonObject> orders) {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        Map<String, BigDecimal> pay = new LinkedHashMap<>();
        pay.put("online", BigDecimal.ZERO);
        pay.put("offline", BigDecimal.ZERO);
        pay.put("member", BigDecimal.ZERO);
        List<JsonObject> counted = new ArrayList<>();
        for (JsonObject order : orders) {
            if (HomeApi.counts(order)) {
                counted.add(order);
                goods = goods.add(goodsPrice(order));
                total = total.add(Json.money(order, "price"));
                pay.merge(payType(order), Json.money(order, "price"), BigDecimal::add);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("food_price_count", money(goods));
        o.addProperty("rechive_count", money(total));
        o.addProperty("promotion_count", money(sum(counted, "promotion")));
        o.addProperty("dabao_money_count", money(sum(counted, "dabao_money")));
        o.addProperty("delivery_fee_count", money(sum(counted, "delivery_fee")));
        o.addProperty("addservice_count", money(sum(counted, "addservice")));
        o.addProperty("order_field_fee_count", money(sum(counted, "order_field_fee")));
        o.addProperty("online_count", money(pay.get("online")));
        o.addProperty("offline_count", money(pay.get("offline")));
        o.addProperty("member_count", money(pay.get("member")));
        o.addProperty("other_count", "0.00");
        o.addProperty("charge_type_count", money(total));
        return o;
    }

    /** The goods sold in the orders that count, most sold first, a page of 20 (rows and datas). */
    private static JsonObject goodsPage(Req req, List<JsonObject> orders) {
        List<JsonObject> goods = new ArrayList<>(goodsSold(req, orders).values());
        goods.sort((a, b) -> Json.money(b, "num").compareTo(Json.money(a, "num")));
        JsonArray page = new JsonArray();
        page(goods, req, 20).forEach(page::add);
        JsonObject o = new JsonObject();
        o.add("rows", page);
        o.add("datas", page);
        return o;
    }

    private static Map<String, JsonObject> goodsSold(Req req, List<JsonObject> orders) {
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            if (!HomeApi.counts(order) || !order.has("items")) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = goods.computeIfAbsent(Json.str(item, "name"), name -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("food_name", name);
                    JsonObject known = req.store().find("goods", "id", Json.str(item, "goods_id"));
                    g.addProperty("unit", known == null || Json.str(known, "unit").isEmpty() ? "份" : Json.str(known, "unit"));
                    g.addProperty("price", Json.str(item, "price"));
                    g.addProperty("num", "0");
                    return g;
                });
                row.addProperty("num", Json.money(row, "num").add(Json.money(item, "quantity")).stripTrailingZeros().toPlainString());
            }
        }
        return goods;
    }

    /** The orders in range delivered by the courier courier_id ("0": by any courier). */
    private static List<JsonObject> courierOrders(Req req) {
        String courier = req.str("courier_id", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders(req, range(req))) {
            String own = Json.str(order, "courier_id");
            if (!own.isEmpty() && !"0".equals(own) && ("0".equals(courier) || courier.equals(own))) {
                out.add(order);
            }
        }
        return out;
    }

    private JsonObject courierOrderCounts(Req req) {
        List<JsonObject> orders = courierOrders(req);
        int success = 0;
        int fail = 0;
        int confirm = 0;
        for (JsonObject order : orders) {
            success += success(order) ? 1 : 0;
            fail += failed(order) ? 1 : 0;
            confirm += "confirmed".equals(Json.str(order, "status")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_count", String.valueOf(orders.size()));
        o.addProperty("success_count", String.valueOf(success));
        o.addProperty("fail_count", String.valueOf(fail));
        o.addProperty("confirm_count", String.valueOf(confirm));
        return Json.ok(o);
    }

    /**
     * The settlement of the orders that count: each part of the money with what the shop (sj) and
     * the platform (pt) take of it (the platform the delivery fee of the orders it delivers,
     * delivery_mode "2"), and the ways of payment (charge_type3 online, 1 offline, 2 member).
     */
    private static JsonObject finance(List<JsonObject> orders) {
        JsonObject detail = new JsonObject();
        List<JsonObject> counted = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal platformDelivery = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if (HomeApi.counts(order)) {
                counted.add(order);
                goods = goods.add(goodsPrice(order));
                if ("2".equals(Json.str(order, "delivery_mode"))) {
                    platformDelivery = platformDelivery.add(Json.money(order, "delivery_fee"));
                }
            }
        }
        BigDecimal delivery = sum(counted, "delivery_fee");
        part(detail, "food_price", goods, BigDecimal.ZERO);
        part(detail, "delivery", delivery, platformDelivery);
        for (String field : new String[]{"dabao", "member", "coupon", "promotion", "discount", "addservice", "order_field_fee", "xinkediscount", "firstdiscount"}) {
            BigDecimal m = sum(counted, field.equals("dabao") ? "dabao_money" : field);
            part(detail, field, m, BigDecimal.ZERO);
        }
        JsonObject pay = incomes(orders);
        detail.addProperty("charge_type3", Json.str(pay, "online_count"));
        detail.addProperty("charge_type1", Json.str(pay, "offline_count"));
        detail.addProperty("charge_type2", Json.str(pay, "member_count"));
        detail.addProperty("is_deduct_offline", "0");
        BigDecimal total = sum(counted, "price");
        JsonObject o = new JsonObject();
        o.addProperty("total", money(total));
        o.addProperty("total_pingtai", money(platformDelivery));
        o.addProperty("total_shangjia", money(total.subtract(platformDelivery)));
        o.add("detail", detail);
        return o;
    }

    private static void part(JsonObject detail, String name, BigDecimal money, BigDecimal platform) {
        JsonObject p = new JsonObject();
        p.addProperty("money", money(money));
        p.addProperty("sj", money(money.subtract(platform)));
        p.addProperty("pt", money(platform));
        detail.add(name, p);
    }

    /** The dispatch records (section "stats", list "third_deliveries") whose order is in range. */
    private static List<JsonObject[]> dispatched(Req req) {
        String[] range = range(req, "begin_date", "end_date");
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject order : orders(req, range)) {
            for (JsonElement e : stats(req, "third_deliveries")) {
                if (Json.str(e.getAsJsonObject(), "order_id").equals(Json.str(order, "id"))) {
                    out.add(new JsonObject[]{order, e.getAsJsonObject()});
                }
            }
        }
        return out;
    }

    private JsonObject dispatchByPlatform(Req req) {
        Map<String, JsonObject> platforms = new TreeMap<>();
        int n = 0;
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonObject[] sent : dispatched(req)) {
            JsonObject p = platforms.computeIfAbsent(Json.str(sent[1], "third_type"), type -> {
                JsonObject row = new JsonObject();
                row.addProperty("id", type);
                row.addProperty("third_type", type);
                row.addProperty("third_name", Json.str(sent[1], "third_name"));
                row.addProperty("order_count", "0");
                row.addProperty("third_delivery_fee", "0.00");
                return row;
            });
            p.addProperty("order_count", String.valueOf(Integer.parseInt(Json.str(p, "order_count")) + 1));
            p.addProperty("third_delivery_fee", money(Json.money(p, "third_delivery_fee").add(Json.money(sent[1], "third_delivery_fee"))));
            n++;
            fee = fee.add(Json.money(sent[1], "third_delivery_fee"));
        }
        JsonObject total = new JsonObject();
        total.addProperty("order_count", String.valueOf(n));
        total.addProperty("third_delivery_fee", money(fee));
        total.addProperty("third_name", "全部平台");
        JsonObject o = new JsonObject();
        o.add("detail", rowsOf(new ArrayList<>(platforms.values())).get("rows"));
        o.add("total", total);
        return Json.ok(o);
    }

    private JsonObject dispatchByDay(Req req) {
        Map<String, JsonObject> days = new TreeMap<>();
        int n = 0;
        BigDecimal allowance = BigDecimal.ZERO;
        for (JsonObject[] sent : dispatched(req)) {
            String date = Json.str(sent[0], "order_date").substring(0, 10);
            JsonObject d = days.computeIfAbsent(date, day -> {
                JsonObject row = new JsonObject();
                row.addProperty("date", day);
                row.addProperty("order_count", "0");
                row.addProperty("send_money", "0.00");
                return row;
            });
            d.addProperty("order_count", String.valueOf(Integer.parseInt(Json.str(d, "order_count")) + 1));
            d.addProperty("send_money", money(Json.money(d, "send_money").add(Json.money(sent[1], "send_money"))));
            n++;
            allowance = allowance.add(Json.money(sent[1], "send_money"));
        }
        int id = 0;
        for (JsonObject d : days.values()) {
            d.addProperty("id", String.valueOf(++id));
        }
        JsonObject total = new JsonObject();
        total.addProperty("date", "全部平台");
        total.addProperty("id", "全部平台");
        total.addProperty("order_count", String.valueOf(n));
        total.addProperty("send_money", money(allowance));
        JsonObject o = new JsonObject();
        o.add("detail", rowsOf(new ArrayList<>(days.values())).get("rows"));
        o.add("total", total);
        return Json.ok(o);
    }

    // ---- operation ----

    /** The customers (by phone) whose first order of the account's shops falls on each day. */
    private static Map<String, Integer> newCustomers(Req req, String[] range) {
        Map<String, String> first = new LinkedHashMap<>();
        for (JsonObject order : rows(req, req.store().list("orders"), "order_date", null)) {
            String phone = Json.str(order, "customer_phone");
            String date = Json.str(order, "order_date");
            if (!first.containsKey(phone) || date.compareTo(first.get(phone)) < 0) {
                first.put(phone, date);
            }
        }
        Map<String, Integer> days = new TreeMap<>();
        for (String date : first.values()) {
            if (in(date, range)) {
                days.merge(date.substring(0, 10), 1, Integer::sum);
            }
        }
        return days;
    }

    private static JsonObject dayCounts(Map<String, Integer> days, Req req, String countField) {
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Integer> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", day.getKey());
            row.addProperty(countField, String.valueOf(day.getValue()));
            rows.add(row);
            total += day.getValue();
        }
        JsonObject o = rowsOf(page(rows, req, 20));
        o.addProperty("total", String.valueOf(total));
        return o;
    }

    private static JsonObject customers(Req req) {
        return dayCounts(newCustomers(req, range(req)), req, "num");
    }

    /** The day's orders (takeout, in-store cashier and dine-in) by hour, each hour's share. */
    private JsonObject ordersByHour(Req req) {
        String day = req.need("start_time").trim().substring(0, 10);
        String[] range = {day + " 00:00:00", day + " 23:59:59"};
        int[][] hours = new int[24][3];
        for (JsonObject order : orders(req, range)) {
            hours[hour(order, "order_date")][2]++;
        }
        for (JsonObject order : rows(req, stats(req, "cashier_orders"), "date", range)) {
            hours[hour(order, "date")]["5".equals(Json.str(order, "type")) ? 1 : 0]++;
        }
        int all = 0;
        for (int[] h : hours) {
            all += h[0] + h[1] + h[2];
        }
        JsonArray rows = new JsonArray();
        for (int h = 0; h < 24; h++) {
            int n = hours[h][0] + hours[h][1] + hours[h][2];
            JsonObject row = new JsonObject();
            row.addProperty("time", String.format("%02d:00-%02d:00", h, h + 1));
            row.addProperty("todaynum", String.valueOf(n));
            row.addProperty("shouyinji", String.valueOf(hours[h][0]));
            row.addProperty("diannei", String.valueOf(hours[h][1]));
            row.addProperty("waimai", String.valueOf(hours[h][2]));
            row.addProperty("percent", all == 0 ? "0.00" : money(BigDecimal.valueOf(n * 100.0 / all)));
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        return Json.ok(o);
    }

    private static int hour(JsonObject o, String field) {
        return Integer.parseInt(Json.str(o, field).substring(11, 13));
    }

    // ---- members ----

    private JsonObject memberToday(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("recharge_total", money(sum(rows(req, stats(req, "member_recharges"), "date", today()), "pay")));
        o.addProperty("consume_total", money(sum(rows(req, stats(req, "member_costs"), "date", today()), "money")));
        return Json.ok(o);
    }

    private JsonObject memberNumberToday(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(rows(req, stats(req, "members"), "created", null).size()));
        o.addProperty("today_count", String.valueOf(rows(req, stats(req, "members"), "created", today()).size()));
        return Json.ok(o);
    }

    private JsonObject memberNumbers(Req req) {
        Map<String, Integer> days = new TreeMap<>();
        for (JsonObject member : rows(req, stats(req, "members"), "created", range(req))) {
            days.merge(Json.str(member, "created").substring(0, 10), 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", day.getKey());
            row.addProperty("num", String.valueOf(day.getValue()));
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        return Json.ok(o);
    }

    /** The recharges: paid and given, and by where they were made (online, cash register, system). */
    private JsonObject recharges(Req req) {
        List<JsonObject> recharges = rows(req, stats(req, "member_recharges"), "date", range(req));
        JsonObject compose = new JsonObject();
        compose.addProperty("pay", money(sum(recharges, "pay")));
        compose.addProperty("present", money(sum(recharges, "present")));
        JsonObject from = new JsonObject();
        for (String where : new String[]{"online", "machine", "system"}) {
            List<JsonObject> some = new ArrayList<>();
            for (JsonObject r : recharges) {
                if (where.equals(Json.str(r, "from"))) {
                    some.add(r);
                }
            }
            from.addProperty(where, money(sum(some, "pay")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", money(sum(recharges, "pay").add(sum(recharges, "present"))));
        o.add("compose", compose);
        o.add("from", from);
        return Json.ok(o);
    }

    /** The members' spending by where it was spent (cash register, takeout, in the shop). */
    private JsonObject memberSpending(Req req) {
        List<JsonObject> costs = rows(req, stats(req, "member_costs"), "date", range(req));
        JsonObject o = new JsonObject();
        for (String where : new String[]{"shouyinji", "waimai", "diannei"}) {
            List<JsonObject> some = new ArrayList<>();
            for (JsonObject c : costs) {
                if (where.equals(Json.str(c, "from"))) {
                    some.add(c);
                }
            }
            o.addProperty(where, money(sum(some, "money")));
        }
        o.addProperty("total", money(sum(costs, "money")));
        return Json.ok(o);
    }

    /** The members by balance, sex and age bands. */
    private JsonObject memberAnalysis(Req req) {
        List<JsonObject> members = rows(req, stats(req, "members"), "created", null);
        int[] balance = new int[4];
        int[] age = new int[6];
        int male = 0;
        int female = 0;
        int other = 0;
        for (JsonObject m : members) {
            double b = Json.money(m, "balance").doubleValue();
            balance[b < 100 ? 0 : b < 500 ? 1 : b < 1000 ? 2 : 3]++;
            int a = Integer.parseInt(Json.str(m, "age"));
            age[a < 18 ? 0 : a < 26 ? 1 : a < 36 ? 2 : a < 46 ? 3 : a < 56 ? 4 : 5]++;
            String sex = Json.str(m, "sex");
            if ("1".equals(sex)) {
                male++;
            } else if ("2".equals(sex)) {
                female++;
            } else {
                other++;
            }
        }
        JsonObject b = new JsonObject();
        for (int i = 0; i < 4; i++) {
            b.addProperty("balance" + (i + 1), String.valueOf(balance[i]));
        }
        JsonObject a = new JsonObject();
        for (int i = 0; i < 6; i++) {
            a.addProperty("age" + (i + 1), String.valueOf(age[i]));
        }
        JsonObject s = new JsonObject();
        s.addProperty("male", String.valueOf(male));
        s.addProperty("female", String.valueOf(female));
        s.addProperty("othermale", String.valueOf(other));
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(members.size()));
        o.add("balance", b);
        o.add("sex", s);
        o.add("age", a);
        return Json.ok(o);
    }

    // ---- errands ----

    private static boolean errandDone(JsonObject errand) {
        return "succeeded".equals(Json.str(errand, "status"));
    }

    private static boolean errandFailed(JsonObject errand) {
        String s = Json.str(errand, "status");
        return s.equals("failed") || s.equals("cancelled");
    }

    private JsonObject errandToday(Req req) {
        List<JsonObject> errands = rows(req, req.store().list("errand_orders"), "order_date", today());
        int n = 0;
        int delivering = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject e : errands) {
            if (!errandFailed(e)) {
                n++;
                money = money.add(Json.money(e, "price"));
            }
            delivering += "delivering".equals(Json.str(e, "status")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_total", String.valueOf(n));
        o.addProperty("money_total", money(money));
        o.addProperty("delivery_total", String.valueOf(delivering));
        return Json.ok(o);
    }

    private JsonObject errandCategories(Req req) {
        Map<String, JsonObject> categories = new TreeMap<>();
        for (JsonObject e : rows(req, req.store().list("errand_orders"), "order_date", null)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", Json.str(e, "category_id"));
            c.addProperty("title", Json.str(e, "category_name"));
            categories.putIfAbsent(Json.str(e, "category_id"), c);
        }
        return Json.ok(rowsOf(new ArrayList<>(categories.values())));
    }

    /** The errands in range of the category or courier (by field; "0" or none: all). */
    private static List<JsonObject> errands(Req req, String field) {
        String which = req.str(field, "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows(req, req.store().list("errand_orders"), "order_date", range(req))) {
            if ("0".equals(which) || which.equals(Json.str(e, field))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject errandCounts(List<JsonObject> errands) {
        int done = 0;
        int fail = 0;
        for (JsonObject e : errands) {
            done += errandDone(e) ? 1 : 0;
            fail += errandFailed(e) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_number", String.valueOf(errands.size()));
        o.addProperty("success_number", String.valueOf(done));
        o.addProperty("fail_number", String.valueOf(fail));
        o.addProperty("delivery_number", String.valueOf(errands.size() - done - fail));
        return o;
    }

    /** The money of the errands that count: its parts and how it was paid. */
    private static JsonObject errandMoney(List<JsonObject> errands) {
        List<JsonObject> counted = new ArrayList<>();
        BigDecimal online = BigDecimal.ZERO;
        BigDecimal offline = BigDecimal.ZERO;
        BigDecimal member = BigDecimal.ZERO;
        for (JsonObject e : errands) {
            if (errandFailed(e)) {
                continue;
            }
            counted.add(e);
            String pay = Json.str(e, "charge_type");
            if (pay.contains("余额") || pay.contains("会员")) {
                member = member.add(Json.money(e, "price"));
            } else if (pay.contains("货到") || pay.contains("现金")) {
                offline = offline.add(Json.money(e, "price"));
            } else {
                online = online.add(Json.money(e, "price"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("delivery_fee_count", money(sum(counted, "delivery_fee")));
        o.addProperty("shop_price_count", money(sum(counted, "shop_price")));
        o.addProperty("tip_count", money(sum(counted, "tip")));
        o.addProperty("addservice_count", money(sum(counted, "addservice")));
        o.addProperty("gexing_count", money(sum(counted, "gexing")));
        o.addProperty("special_count", money(sum(counted, "special")));
        o.addProperty("online_count", money(online));
        o.addProperty("offline_count", money(offline));
        o.addProperty("member_count", money(member));
        o.addProperty("charge_type_count", money(sum(counted, "price")));
        return o;
    }

    // ---- group-buy coupons (section "groupby", list "coupons") ----

    private static List<JsonObject> coupons(Req req, String dateField, String[] range) {
        JsonObject groupby = req.store().section("groupby");
        return rows(req, groupby.has("coupons") ? groupby.getAsJsonArray("coupons") : new JsonArray(), dateField, range);
    }

    /** The coupons' brands, numbered in the order they first appear. */
    private static List<JsonObject> brands(Req req) {
        List<JsonObject> out = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject c : coupons(req, "pay_time", null)) {
            String name = Json.str(c, "brand_name");
            if (!names.contains(name)) {
                names.add(name);
                JsonObject b = new JsonObject();
                b.addProperty("id", String.valueOf(names.size()));
                b.addProperty("name", name);
                out.add(b);
            }
        }
        return out;
    }

    private static List<JsonObject> ofBrand(Req req, List<JsonObject> coupons) {
        String brand = req.str("brand_id", "0");
        if ("0".equals(brand)) {
            return coupons;
        }
        String name = "";
        for (JsonObject b : brands(req)) {
            if (Json.str(b, "id").equals(brand)) {
                name = Json.str(b, "name");
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) {
            if (Json.str(c, "brand_name").equals(name)) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject groupBuyToday(Req req) {
        List<JsonObject> sold = coupons(req, "pay_time", today());
        List<JsonObject> used = coupons(req, "use_time", today());
        JsonObject o = new JsonObject();
        o.addProperty("today_order_number", String.valueOf(sold.size()));
        o.addProperty("today_order_sales", money(sum(sold, "price")));
        o.addProperty("today_verify_money", money(sum(used, "price")));
        return Json.ok(o);
    }

    private JsonObject groupBuyGoods(Req req) {
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject c : ofBrand(req, coupons(req, "pay_time", range(req)))) {
            JsonObject g = goods.computeIfAbsent(Json.str(c, "food_name"), name -> {
                JsonObject row = new JsonObject();
                row.addProperty("food_name", name);
                row.addProperty("price", Json.str(c, "price"));
                row.addProperty("num", "0");
                return row;
            });
            g.addProperty("num", String.valueOf(Integer.parseInt(Json.str(g, "num")) + 1));
        }
        return Json.ok(rowsOf(page(new ArrayList<>(goods.values()), req, 20)));
    }

    private JsonObject groupBuyVerified(Req req) {
        Map<String, JsonObject> days = new TreeMap<>();
        for (JsonObject c : coupons(req, "use_time", range(req))) {
            JsonObject d = days.computeIfAbsent(Json.str(c, "use_time").substring(0, 10), day -> {
                JsonObject row = new JsonObject();
                row.addProperty("time", day);
                row.addProperty("number", "0");
                row.addProperty("money", "0.00");
                return row;
            });
            d.addProperty("number", String.valueOf(Integer.parseInt(Json.str(d, "number")) + 1));
            d.addProperty("money", money(Json.money(d, "money").add(Json.money(c, "price"))));
        }
        return Json.ok(rowsOf(new ArrayList<>(days.values())));
    }

    private JsonObject groupBuyDays(Req req) {
        String[] range = range(req);
        Map<String, JsonObject> days = new TreeMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject c : ofBrand(req, coupons(req, "pay_time", range))) {
            JsonObject d = days.computeIfAbsent(Json.str(c, "pay_time").substring(0, 10), day -> {
                JsonObject row = new JsonObject();
                row.addProperty("date", day);
                row.addProperty("orders", "0");
                row.addProperty("income", "0.00");
                row.addProperty("refunds", "0.00");
                return row;
            });
            d.addProperty("orders", String.valueOf(Integer.parseInt(Json.str(d, "orders")) + 1));
            d.addProperty("income", money(Json.money(d, "income").add(Json.money(c, "price"))));
            if ("failed".equals(Json.str(c, "state"))) {
                d.addProperty("refunds", money(Json.money(d, "refunds").add(Json.money(c, "price"))));
            }
            total = total.add(Json.money(c, "price"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("startDate", range[0].substring(0, 10));
        o.addProperty("endDate", range[1].substring(0, 10));
        o.addProperty("total", money(total));
        o.add("items", rowsOf(new ArrayList<>(days.values())).get("rows"));
        return Json.ok(o);
    }

    // ---- city information posts (section "stats": "areas", "posts") ----

    private JsonObject areas(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stats(req, "areas")) {
            out.add(e);
        }
        return Json.ok(out);
    }

    /**
     * The posts of the area (area "0", "-1" or none: all) dated in [start_date, end_end], by category:
     * the sum of the given fields, or how many were posted when none is given.
     */
    private JsonObject posts(Req req, String... fields) {
        String[] range = range(req, "start_date", "end_end");
        String area = req.str("area", "0");
        Map<String, BigDecimal> byCategory = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : stats(req, "posts")) {
            JsonObject post = e.getAsJsonObject();
            if (!in(Json.str(post, "date"), range) || !("0".equals(area) || "-1".equals(area) || area.equals(Json.str(post, "area_id")))) {
                continue;
            }
            BigDecimal value = fields.length == 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            for (String field : fields) {
                value = value.add(Json.money(post, field));
            }
            byCategory.merge(Json.str(post, "category"), value, BigDecimal::add);
            total = total.add(value);
        }
        JsonArray income = new JsonArray();
        for (Map.Entry<String, BigDecimal> c : byCategory.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", c.getKey());
            row.addProperty("income", fields.length == 1 && fields[0].equals("visits") || fields.length == 0
                    ? c.getValue().toPlainString() : money(c.getValue()));
            income.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", fields.length == 1 && fields[0].equals("visits") || fields.length == 0
                ? total.toPlainString() : money(total));
        o.add("income", income);
        return Json.ok(o);
    }

    // ---- the old statistics screens ----

    /** The old API's answer: errcode and errmsg as the stand-in's, with status 1 and code 0. */
    private static JsonObject legacy(JsonObject data) {
        JsonObject o = Json.ok(data);
        o.addProperty("status", "1");
        o.addProperty("code", "0");
        o.addProperty("message", "ok");
        return o;
    }

    private JsonObject legacyUserInfo(Req req) {
        JsonObject account = req.account();
        JsonObject today = today(req);
        JsonObject info = account.has("info") ? account.getAsJsonObject("info").deepCopy() : new JsonObject();
        info.addProperty("username", Json.str(account, "username"));
        info.addProperty("user_type", Json.str(account, "user_type"));
        info.addProperty("today_order_count", Json.str(today, "today_order_count"));
        info.addProperty("today_income", Json.str(today, "today_income"));
        info.addProperty("today_customer_count", String.valueOf(sumValues(newCustomers(req, today()))));
        return legacy(info);
    }

    private static int sumValues(Map<String, Integer> days) {
        int n = 0;
        for (int v : days.values()) {
            n += v;
        }
        return n;
    }

    /** The orders of each day in range (those that count), a page of 20, with their total. */
    private JsonObject legacyOrderCounts(Req req) {
        Map<String, Integer> days = new TreeMap<>();
        for (JsonObject order : orders(req, range(req))) {
            if (HomeApi.counts(order)) {
                days.merge(Json.str(order, "order_date").substring(0, 10), 1, Integer::sum);
            }
        }
        JsonObject counts = dayCounts(days, req, "num");
        JsonObject o = new JsonObject();
        o.addProperty("total", Json.str(counts, "total"));
        o.add("content", counts.get("rows"));
        return legacy(o);
    }

    /**
     * The turnover of each day in range of type 1 cash on delivery, 2 balance, 3 online, 4 all.
     */
    private JsonObject legacyRevenue(Req req) {
        String type = req.str("type", "4");
        String pay = "1".equals(type) ? "offline" : "2".equals(type) ? "member" : "3".equals(type) ? "online" : "";
        Map<String, BigDecimal> days = new TreeMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders(req, range(req))) {
            if (HomeApi.counts(order) && (pay.isEmpty() || pay.equals(payType(order)))) {
                days.merge(Json.str(order, "order_date").substring(0, 10), Json.money(order, "price"), BigDecimal::add);
                total = total.add(Json.money(order, "price"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", day.getKey());
            row.addProperty("revenue", money(day.getValue()));
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", money(total));
        o.add("content", rowsOf(page(rows, req, 20)).get("rows"));
        return legacy(o);
    }

    private JsonObject legacyCustomers(Req req) {
        JsonObject counts = customers(req);
        JsonObject o = new JsonObject();
        o.addProperty("total", Json.str(counts, "total"));
        o.add("content", counts.get("rows"));
        return legacy(o);
    }

    /** The goods sold in range (orders that count), each with how many, a page of 20. */
    private JsonObject legacyGoods(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        for (JsonObject g : goodsSold(req, orders(req, range(req))).values()) {
            JsonObject row = new JsonObject();
            row.addProperty("food_name", Json.str(g, "food_name"));
            row.addProperty("num", Json.str(g, "num"));
            row.addProperty("day", "");
            rows.add(row);
            total += Json.money(g, "num").intValue();
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(total));
        o.add("content", rowsOf(page(rows, req, 20)).get("rows"));
        return legacy(o);
    }
}
