/*
 * Part of the shop backend stand-in (see ShopServer): community group buy (function/communitybuy).
 * Seed section "community": "groups" (the group buys, state online, not_start, over, offline),
 * "orders" (status 0 unpaid, 1 cancelled, 3 to ship, 6 shipped, 7 delivered, 8 completed,
 * 9 failed, 10 refund asked; refund_status 0 none, 1 refunded, 2 refused), "send_companies" and
 * "finance" (the ledger, see FinanceApi). Orders are shipped, picked up by their code, completed
 * (the shop's share goes to the ledger), failed and refunded; a refund asked for is agreed or
 * refused; the statistics are summed from the stored orders. A community-buy account (role 18)
 * sees every order, a shop account those of its shops.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommunityApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/grouporder/list", this::orderList);
        r.user("/seller/grouporder/search", this::search);
        r.user("/seller/grouporder/info", this::detail);
        r.user("/seller/grouporder/getSendCompany", req -> Json.ok(FinanceApi.list(section(req), "send_companies")));
        r.user("/seller/grouporder/ship", this::ship);
        r.user("/seller/grouporder/checkcode", this::pickup);
        r.user("/seller/grouporder/ordersucc", this::complete);
        r.user("/seller/grouporder/orderfail", this::fail);
        r.user("/seller/grouporder/refund", this::refund);
        r.user("/seller/grouporder/getrefundinfo", this::refundInfo);
        r.user("/seller/grouporder/refundorder", this::agreeRefund);
        r.user("/seller/grouporder/refuserefundorder", this::refuseRefund);
        r.user("/seller/group/list", this::groupList);
        r.user("/seller/group/info", this::group);
        r.user("/seller/group/shopselectlist", this::shops);
        r.user("/seller/group/orderstatistics", this::orderStatistics);
        r.user("/seller/group/financialstatistics", this::financeStatistics);
        r.user("/seller/group/financialdate", this::financeOfDay);
    }

    private static JsonObject section(Req req) {
        return req.store().section("community");
    }

    /** The orders the caller sees (role 18: all; else its shops'), optionally of shop_id. */
    private static List<JsonObject> orders(Req req) {
        boolean all = "18".equals(Json.str(req.account(), "role_type"));
        List<String> shops = Store.shopIds(req.account());
        String shop = req.str("shop_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : FinanceApi.rows(section(req), "orders")) {
            if ((all || shops.contains(Json.str(o, "shop_id"))) && (shop.isEmpty() || shop.equals(Json.str(o, "shop_id")))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "init_date")).reversed());
        return out;
    }

    private static JsonObject order(Req req, String id) {
        for (JsonObject o : orders(req)) {
            if (Json.str(o, "id").equals(id)) {
                return o;
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    private static void need(JsonObject o, String... states) {
        for (String s : states) {
            if (s.equals(Json.str(o, "status"))) {
                return;
            }
        }
        throw new Json.Fail(10001, "订单当前状态不能进行此操作");
    }

    private static JsonObject sendInfo(JsonObject o) {
        JsonObject info = o.has("send_info") && o.get("send_info").isJsonObject() ? o.getAsJsonObject("send_info").deepCopy() : new JsonObject();
        for (String f : new String[]{"pic", "code", "company_type", "no", "courier_name", "courier_phone"}) {
            if (!info.has(f) || info.get(f).isJsonNull()) {
                info.addProperty(f, "");
            }
        }
        if (Json.str(info, "code").isEmpty()) {
            info.addProperty("code", Json.str(o, "pickup_code"));
        }
        return info;
    }

    /** COrderData: an order as the lists show it. */
    private static JsonObject row(JsonObject o) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"id", "is_selftake", "address", "group_title", "init_date", "nickname", "num", "phone",
                "send_type", "total_price", "trade_no", "restaurant_number"}) {
            r.addProperty(f, Json.str(o, f));
        }
        r.addProperty("is_apply_refund", "10".equals(Json.str(o, "status")) ? "1" : "0");
        r.add("send_info", sendInfo(o));
        r.add("items", o.has("items") ? o.get("items") : new JsonArray());
        return r;
    }

    private static JsonObject counts(Req req) {
        int wait = 0, delivery = 0, refund = 0;
        for (JsonObject o : orders(req)) {
            String s = Json.str(o, "status");
            wait += s.equals("3") ? 1 : 0;
            delivery += s.equals("6") ? 1 : 0;
            refund += s.equals("10") ? 1 : 0;
        }
        JsonObject c = new JsonObject();
        c.addProperty("wait", String.valueOf(wait));
        c.addProperty("delivery", String.valueOf(delivery));
        c.addProperty("refund", String.valueOf(refund));
        return c;
    }

    /** GetCOrderListResponse.data: the orders in status, a page, and the tab counts. */
    private JsonObject orderList(Req req) {
        String status = req.need("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if (Json.str(o, "status").equals(status)) {
                rows.add(row(o));
            }
        }
        JsonObject d = new JsonObject();
        d.add("datas", Json.page(rows, req).get("rows"));
        d.add("count_list", counts(req));
        return Json.ok(d);
    }

    /** GetCOrderSearchResponse.data.datas: the orders matching every field given. */
    private JsonObject search(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            String day = Json.str(o, "init_date");
            if (Json.str(o, "trade_no").contains(req.str("trade_no"))
                    && Json.str(o, "nickname").contains(req.str("nickname"))
                    && Json.str(o, "phone").contains(req.str("phone"))
                    && (req.str("lewaimai_customer_id").isEmpty() || req.str("lewaimai_customer_id").equals(Json.str(o, "lewaimai_customer_id")))
                    && day.compareTo(req.str("start_date")) >= 0
                    && (req.str("end_date").isEmpty() || day.substring(0, 10).compareTo(req.str("end_date").substring(0, Math.min(10, req.str("end_date").length()))) <= 0)) {
                rows.add(row(o));
            }
        }
        JsonObject d = new JsonObject();
        d.add("datas", Json.page(rows, req).get("rows"));
        return Json.ok(d);
    }

    private static BigDecimal rate(Req req) {
        return Json.money(section(req), "commission_rate");
    }

    private static JsonObject financeDetail(String title, BigDecimal total, String... pairs) {
        JsonObject d = new JsonObject();
        d.addProperty("title", title);
        d.addProperty("total", Json.money(total));
        JsonArray content = new JsonArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonObject tv = new JsonObject();
            tv.addProperty("title", pairs[i]);
            tv.addProperty("value", pairs[i + 1]);
            content.add(tv);
        }
        d.add("content", content);
        return d;
    }

    /** COrderDetailResponse.data: the order with its money split. */
    private JsonObject detail(Req req) {
        JsonObject o = order(req, req.need("id"));
        JsonObject d = o.deepCopy();
        for (String f : new String[]{"shop_name", "order_no", "discount_amount", "origin_price", "remark", "failed_reason",
                "refund_failed_reason", "refund_date", "delivered_date", "send_date", "pay_date", "complete_date",
                "receiver_lng", "receiver_lat", "pay_type", "refund_status"}) {
            if (!d.has(f)) {
                d.addProperty(f, f.equals("refund_status") ? "0" : "");
            }
        }
        d.add("send_info", sendInfo(o));
        BigDecimal total = Json.money(o, "total_price");
        BigDecimal platform = total.multiply(rate(req));
        BigDecimal shop = total.subtract(platform);
        JsonObject fin = new JsonObject();
        fin.addProperty("total_price", Json.money(total));
        fin.addProperty("shop_revenue_value", Json.money(total));
        fin.addProperty("platform_fujia_service", "0.00");
        fin.addProperty("platform_pre_income", Json.money(platform));
        fin.addProperty("shop_pre_income", Json.money(shop));
        fin.add("shop_revenue_value_detail", financeDetail("商品收入", total, "商品金额", Json.money(total)));
        fin.add("platform_fujia_service_detail", financeDetail("附加服务费", BigDecimal.ZERO));
        fin.add("platform_pre_income_detail", financeDetail("平台服务费", platform, "服务费", Json.money(platform)));
        d.add("finance", fin);
        return Json.ok(d);
    }

    /** Ships an order to be sent: send_type 0 express, 1 own courier, 2 no delivery; send_info as JSON. */
    private JsonObject ship(Req req) {
        JsonObject o = order(req, req.need("id"));
        need(o, "3");
        JsonElement info;
        try {
            info = JsonParser.parseString(req.need("send_info"));
        } catch (RuntimeException e) {
            throw new Json.Fail(10001, "发货信息有误");
        }
        if (!info.isJsonObject()) {
            throw new Json.Fail(10001, "发货信息有误");
        }
        JsonObject si = info.getAsJsonObject();
        si.addProperty("code", Json.str(o, "pickup_code"));
        o.addProperty("send_type", req.need("send_type"));
        o.add("send_info", si);
        o.addProperty("status", "6");
        o.addProperty("send_date", Store.now());
        return Json.ok(new JsonObject());
    }

    /** Books the shop's share of a completed order into the community ledger. */
    private static void settle(Req req, JsonObject o) {
        BigDecimal total = Json.money(o, "total_price");
        BigDecimal share = total.subtract(total.multiply(rate(req)));
        JsonObject ledger = section(req).getAsJsonObject("finance");
        FinanceApi.book(ledger, "income", share, "社群团购订单", null);
        JsonArray bills = ledger.getAsJsonArray("bills");
        JsonObject bill = bills.get(bills.size() - 1).getAsJsonObject();
        bill.addProperty("order_id", Json.str(o, "id"));
        bill.addProperty("order_no", Json.str(o, "trade_no"));
    }

    /** A customer's pickup code (param) hands a self-pickup order over: it is completed. */
    private JsonObject pickup(Req req) {
        String code = req.need("param");
        for (JsonObject o : orders(req)) {
            if (Json.str(o, "pickup_code").equals(code)) {
                if (!"1".equals(Json.str(o, "is_selftake"))) {
                    throw new Json.Fail(10001, "该订单不是自提订单");
                }
                need(o, "3", "6", "7");
                o.addProperty("status", "8");
                o.addProperty("complete_date", Store.now());
                settle(req, o);
                return Json.ok(new JsonObject());
            }
        }
        throw new Json.Fail(10001, "取货码无效");
    }

    private JsonObject complete(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        need(o, "3", "6", "7");
        o.addProperty("status", "8");
        o.addProperty("complete_date", Store.now());
        settle(req, o);
        return Json.ok(new JsonObject());
    }

    private JsonObject fail(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        need(o, "3", "6", "7");
        o.addProperty("status", "9");
        o.addProperty("failed_reason", req.str("reason"));
        o.addProperty("refund_status", "0");
        return Json.ok(new JsonObject());
    }

    /** Refunds a failed order (refund_money: its total) to the customer. */
    private JsonObject refund(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        need(o, "9");
        if (!"0".equals(Json.str(o, "refund_status"))) {
            throw new Json.Fail(10001, "订单已退款");
        }
        if (Json.money(o, "total_price").compareTo(new BigDecimal(req.str("refund_money", "0"))) < 0) {
            throw new Json.Fail(10001, "退款金额不能大于订单金额");
        }
        o.addProperty("refund_status", "1");
        o.addProperty("refund_date", Store.now());
        return Json.ok(new JsonObject());
    }

    /** CRefundResponse.data: the refund the customer asked for. */
    private JsonObject refundInfo(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        JsonObject asked = o.has("refund") ? o.getAsJsonObject("refund") : new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("type", "1");
        info.addProperty("user_refund_type", Json.str(asked, "user_refund_type").isEmpty() ? "1" : Json.str(asked, "user_refund_type"));
        info.addProperty("refund_type", "1");
        info.addProperty("money", Json.str(asked, "money").isEmpty() ? Json.str(o, "total_price") : Json.str(asked, "money"));
        info.addProperty("init_date", Json.str(asked, "init_date"));
        info.addProperty("complete_date", Json.str(o, "refund_date"));
        info.addProperty("order_id", Json.str(o, "id"));
        info.addProperty("status", Json.str(o, "refund_status").isEmpty() ? "0" : Json.str(o, "refund_status"));
        info.addProperty("refuse_reason", Json.str(o, "refund_failed_reason"));
        info.addProperty("refund_imgs", Json.str(asked, "refund_imgs"));
        info.addProperty("refund_reason", Json.str(asked, "refund_reason"));
        info.addProperty("refund_reason_detail", Json.str(asked, "refund_reason_detail"));
        JsonObject orderInfo = new JsonObject();
        orderInfo.addProperty("id", Json.str(o, "id"));
        orderInfo.addProperty("status", Json.str(o, "status"));
        orderInfo.addProperty("order_no", Json.str(o, "order_no"));
        orderInfo.addProperty("trade_no", Json.str(o, "trade_no"));
        orderInfo.addProperty("restaurant_number", Json.str(o, "restaurant_number"));
        orderInfo.addProperty("refunding_date", Json.str(asked, "init_date"));
        orderInfo.addProperty("init_date", Json.str(o, "init_date"));
        JsonArray items = new JsonArray();
        for (JsonElement e : o.has("items") ? o.getAsJsonArray("items") : new JsonArray()) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            it.addProperty("order_id", Json.str(o, "id"));
            it.addProperty("refund_num", Json.str(it, "num"));
            items.add(it);
        }
        JsonObject d = new JsonObject();
        d.add("refund_info", info);
        d.add("order_info", orderInfo);
        d.add("refund_item", items);
        return Json.ok(d);
    }

    private JsonObject agreeRefund(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        need(o, "10");
        o.addProperty("status", "9");
        o.addProperty("failed_reason", "顾客申请退款");
        o.addProperty("refund_status", "1");
        o.addProperty("refund_date", Store.now());
        return Json.ok(new JsonObject());
    }

    /** Refuses the refund asked for (reason): the order goes back to where it was. */
    private JsonObject refuseRefund(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        need(o, "10");
        String reason = req.need("reason");
        o.addProperty("status", Json.str(o, "before_refund").isEmpty() ? "3" : Json.str(o, "before_refund"));
        o.addProperty("refund_status", "2");
        o.addProperty("refund_failed_reason", reason);
        return Json.ok(new JsonObject());
    }

    // ------------------------------------------------------------------ group buys (managers tab)

    private static final String[] STATES = {"", "online", "not_start", "over", "offline"};

    /** GetCGroupListResponse.data: the group buys in status (1 running, 2 not started, 3 ended, 4 offline), a page, and the counts. */
    private JsonObject groupList(Req req) {
        int status = req.num("status", 1);
        String state = status >= 1 && status <= 4 ? STATES[status] : "";
        List<JsonObject> rows = new ArrayList<>();
        int[] n = new int[5];
        for (JsonObject g : FinanceApi.rows(section(req), "groups")) {
            for (int i = 1; i <= 4; i++) {
                n[i] += STATES[i].equals(Json.str(g, "state")) ? 1 : 0;
            }
            if (state.equals(Json.str(g, "state"))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Json.str(g, "id"));
                r.addProperty("group_title", Json.str(g, "group_title"));
                r.add("group_image", g.has("group_image") ? g.get("group_image") : new JsonArray());
                r.addProperty("start_date", Json.str(g, "start_date"));
                r.addProperty("end_date", Json.str(g, "end_date"));
                r.addProperty("price_gap", Json.str(g, "price_gap"));
                rows.add(r);
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("online_num", String.valueOf(n[1]));
        count.addProperty("not_start_num", String.valueOf(n[2]));
        count.addProperty("over_num", String.valueOf(n[3]));
        count.addProperty("offline_num", String.valueOf(n[4]));
        JsonObject d = new JsonObject();
        d.add("datas", Json.page(rows, req).get("rows"));
        d.add("count_list", count);
        return Json.ok(d);
    }

    /** CManagerDetailResponse.data: one group buy (id); is_show 1 not started, 2 running, 3 ended, 4 paused. */
    private JsonObject group(Req req) {
        String id = req.need("id");
        for (JsonObject g : FinanceApi.rows(section(req), "groups")) {
            if (Json.str(g, "id").equals(id)) {
                JsonObject d = g.deepCopy();
                String[] show = {"", "2", "1", "3", "4"};
                for (int i = 1; i <= 4; i++) {
                    if (STATES[i].equals(Json.str(g, "state"))) {
                        d.addProperty("is_show", show[i]);
                    }
                }
                if (!d.has("goods")) {
                    d.add("goods", new JsonArray());
                }
                return Json.ok(d);
            }
        }
        throw new Json.Fail(10001, "团购不存在");
    }

    // ------------------------------------------------------------------ statistics

    /** GroupShopNameResponse.data.datas: the caller's shops, to pick one for the statistics. */
    private JsonObject shops(Req req) {
        JsonArray datas = new JsonArray();
        for (JsonObject s : req.store().shopsOf(req.account())) {
            JsonObject n = new JsonObject();
            n.addProperty("id", Json.str(s, "id"));
            n.addProperty("name", Json.str(s, "shop_name"));
            datas.add(n);
        }
        JsonObject d = new JsonObject();
        d.add("datas", datas);
        return Json.ok(d);
    }

    private static boolean inRange(Req req, String date) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return day.compareTo(req.str("begin_date")) >= 0 && (req.str("end_date").isEmpty() || day.compareTo(req.str("end_date")) <= 0);
    }

    /** TakeOutOrderStatisticsDetailResponse.data: completed and failed orders of each day in the range. */
    private JsonObject orderStatistics(Req req) {
        Map<String, int[]> days = new LinkedHashMap<>();
        int ok = 0, failed = 0;
        List<JsonObject> list = orders(req);
        list.sort(Comparator.comparing(o -> Json.str(o, "init_date")));
        for (JsonObject o : list) {
            String s = Json.str(o, "status");
            if (!inRange(req, Json.str(o, "init_date")) || !(s.equals("8") || s.equals("9"))) {
                continue;
            }
            int[] day = days.computeIfAbsent(Json.str(o, "init_date").substring(0, 10), k -> new int[2]);
            day[s.equals("8") ? 0 : 1]++;
            ok += s.equals("8") ? 1 : 0;
            failed += s.equals("9") ? 1 : 0;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : days.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("day", e.getKey());
            r.addProperty("success_num", String.valueOf(e.getValue()[0]));
            r.addProperty("fail_num", String.valueOf(e.getValue()[1]));
            rows.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("success_total", String.valueOf(ok));
        d.addProperty("fail_total", String.valueOf(failed));
        d.add("rows", Json.page(rows, req).get("rows"));
        return Json.ok(d);
    }

    private static BigDecimal share(Req req, JsonObject o) {
        BigDecimal total = Json.money(o, "total_price");
        return total.subtract(total.multiply(rate(req)));
    }

    /** TakeOutOrderStatisticsDetailResponse.data: the shop's income of the completed orders of each day. */
    private JsonObject financeStatistics(Req req) {
        Map<String, BigDecimal> days = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> list = orders(req);
        list.sort(Comparator.comparing(o -> Json.str(o, "complete_date")));
        for (JsonObject o : list) {
            if ("8".equals(Json.str(o, "status")) && inRange(req, Json.str(o, "complete_date"))) {
                days.merge(Json.str(o, "complete_date").substring(0, 10), share(req, o), BigDecimal::add);
                total = total.add(share(req, o));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : days.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("day", e.getKey());
            r.addProperty("shop_pre_income", Json.money(e.getValue()));
            rows.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_fee", Json.money(total));
        d.add("rows", Json.page(rows, req).get("rows"));
        return Json.ok(d);
    }

    /** TakeOutOrderStatisticsDetailResponse.data.rows: the completed orders of a day, the shop's income of each. */
    private JsonObject financeOfDay(Req req) {
        String day = req.need("day");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if ("8".equals(Json.str(o, "status")) && Json.str(o, "complete_date").startsWith(day)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Json.str(o, "trade_no"));
                r.addProperty("order_id", Json.str(o, "id"));
                r.addProperty("day", day);
                r.addProperty("total_price", Json.str(o, "total_price"));
                r.addProperty("shop_pre_income", Json.money(share(req, o)));
                rows.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.add("rows", Json.page(rows, req).get("rows"));
        return Json.ok(d);
    }
}
