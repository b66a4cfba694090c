/*
 * Part of the shop backend stand-in (see ShopServer): dine-in at tables (function/zhengcan), fast
 * food at the counter (function/fastfood) and the eat-in orders (function/tangshi, more/eat_in_order).
 * A table is opened for its guests, the chosen goods are committed to its order in rounds, the
 * order is paid (scan code, member balance, cash) and the table cleared; each table order is also
 * an eat-in order, listed by state. Seed: section "dinein" (settings, person_limits, table_types,
 * tables, orders, members, coupons, trades, eatin_orders, kuaican_orders); goods from "goods" and
 * "goods_types".
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class DineInApi implements ShopServer.Api {

    private static final String S = "/seller/zhengcan/";
    private static final String K = "/seller/kuaican/";
    private static final String T = "/seller/tangshiorder/";
    private static final String V2 = "/v2/index.php?r=tangshi/";

    @Override
    public void register(ShopServer.Routes r) {
        r.user(S + "gettableinfo", this::tables);
        r.user(S + "opentable", this::openTable);
        r.user(S + "changetable", this::changeTable);
        r.user(S + "getorderinfo", req -> Json.ok(detail(req, order(req, req.need("order_id")))));
        r.user(S + "getpayinfo", this::payInfo);
        r.user(S + "handleserver", this::handleServer);
        r.user(S + "returnorder", this::returnGoods);
        r.user(S + "clearorderitem", req -> pending(req, false));
        r.user(S + "takenothandleorder", req -> pending(req, true));
        r.user(S + "cleartable", this::clearTable);
        r.user(S + "getfoodinfo", req -> Json.ok(goods(req, shopOfTable(req))));
        r.user(S + "sendorder", this::sendOrder);
        r.user(S + "checkcoupon", this::coupon);
        r.user("/seller/member/checkmember", this::member);
        r.user(S + "pay", req -> pay(req, order(req, req.need("order_id"))));
        r.user(S + "checkorderstatus", req -> trade(req, req.need("order_no")));
        r.user(S + "queryorderstatus", req -> trade(req, req.need("trade_no")));
        r.user(S + "cancelorder", this::cancelTrade);
        r.user(K + "getshopinfo", this::counterInfo);
        r.user(K + "getfoodinfo", req -> Json.ok(goods(req, firstShop(req))));
        r.user(K + "pay", req -> pay(req, null));
        r.user(K + "checkorderstatus", req -> trade(req, req.need("order_no")));
        r.user(K + "queryorderstatus", req -> trade(req, req.need("trade_no")));
        r.user(K + "cancelorder", this::cancelTrade);
        r.user(T + "getopenlist", req -> eatInList(req, "OPEN", "CONFIRMED"));
        r.user(T + "getsucceededlist", req -> eatInList(req, "SUCCEEDED"));
        r.user(T + "getfailedlist", req -> eatInList(req, "FAILED", "CANCELLED"));
        r.user(T + "getorderinfo", req -> Json.ok(eatInDetail(eatIn(req, req.need("id")))));
        r.user(T + "confirmOrder", req -> eatInState(req, "CONFIRMED", "OPEN"));
        r.user(T + "succeededOrder", req -> eatInState(req, "SUCCEEDED", "CONFIRMED"));
        r.user(T + "failedOrder", req -> eatInState(req, "FAILED", "OPEN", "CONFIRMED"));
        r.user(T + "refund", this::refund);
        r.user(T + "printorder", this::print);
        r.user(T + "ordersearch", this::search);
        r.legacy(V2 + "getorderdetail", req -> legacy(eatInDetail(eatIn(req, req.need("id")))));
        r.legacy(V2 + "confirmorder", req -> legacyState(req, "CONFIRMED", "OPEN"));
        r.legacy(V2 + "succeededorder", req -> legacyState(req, "SUCCEEDED", "CONFIRMED"));
        r.legacy(V2 + "failedorder", req -> legacyState(req, "FAILED", "OPEN", "CONFIRMED"));
        r.legacy(V2 + "searchorder", this::legacySearch);
    }

    // ---- the stored data

    private static JsonObject data(Req req) {
        return req.store().section("dinein");
    }

    static JsonArray list(Req req, String name) {
        JsonObject d = data(req);
        if (!d.has(name)) {
            d.add(name, new JsonArray());
        }
        return d.getAsJsonArray(name);
    }

    static List<JsonObject> rows(Req req, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(req, name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject find(Req req, String name, String key, String value) {
        for (JsonObject o : rows(req, name)) {
            if (Json.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String nextId(Req req, String name, String key, long from) {
        long max = from;
        for (JsonObject o : rows(req, name)) {
            try {
                max = Math.max(max, Long.parseLong(Json.str(o, key)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    private static boolean mine(Req req, JsonObject row) {
        return Store.shopIds(req.account()).contains(Json.str(row, "shop_id"));
    }

    private static String firstShop(Req req) {
        List<String> ids = Store.shopIds(req.account());
        return ids.isEmpty() ? "" : ids.get(0);
    }

    private static JsonObject table(Req req, String id) {
        JsonObject t = find(req, "tables", "table_id", id);
        if (t == null || !mine(req, t)) {
            throw new Json.Fail(10001, "桌台不存在");
        }
        return t;
    }

    /** The table's order that is still in use (open, or paid and not cleared), or null. */
    private static JsonObject activeOrder(Req req, String tableId) {
        for (JsonObject o : rows(req, "orders")) {
            if (Json.str(o, "table_id").equals(tableId) && !"7".equals(Json.str(o, "order_status"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject order(Req req, String id) {
        JsonObject o = find(req, "orders", "id", id);
        if (o == null || !mine(req, o)) {
            throw new Json.Fail(10001, "订单不存在");
        }
        return o;
    }

    private static String shopOfTable(Req req) {
        JsonObject t = find(req, "tables", "table_id", req.str("table_id"));
        return t != null && mine(req, t) ? Json.str(t, "shop_id") : firstShop(req);
    }

    // ---- tables

    /** A table's state on the board: 0 free, 1 in use, 3 with rounds to handle, 4 paid. */
    private static String tableStatus(JsonObject order) {
        if (order == null) {
            return "0";
        }
        if ("2".equals(Json.str(order, "order_status"))) {
            return "4";
        }
        return order.getAsJsonArray("pending").size() > 0 ? "3" : "1";
    }

    /** ZhengCanTable: the tables with their state, filtered; the filters' choices. */
    private JsonObject tables(Req req) {
        String[] byStatus = {"", "0", "1", "3", "4"};
        int statusIndex = Math.max(0, Math.min(4, req.num("table_status", 0)));
        String type = req.str("table_type", "0");
        String limit = req.str("person_limit_id", "0");
        boolean onlyMe = "1".equals(req.str("only_me"));
        String me = Json.str(req.account(), "username");
        JsonArray out = new JsonArray();
        for (JsonObject t : rows(req, "tables")) {
            if (!mine(req, t) || !"0".equals(type) && !type.equals(Json.str(t, "type_id"))
                    || !"0".equals(limit) && !limit.equals(Json.str(t, "limit_id"))) {
                continue;
            }
            JsonObject order = activeOrder(req, Json.str(t, "table_id"));
            String status = tableStatus(order);
            boolean isMe = order != null && me.equals(Json.str(order, "opened_by"));
            if (statusIndex > 0 && !byStatus[statusIndex].equals(status) || onlyMe && !isMe) {
                continue;
            }
            JsonObject row = t.deepCopy();
            row.addProperty("status", status);
            row.addProperty("from_type", "0");
            row.addProperty("is_me", isMe ? "1" : "0");
            row.addProperty("person_num", order == null ? "0" : Json.str(order, "person_num"));
            row.addProperty("order_init_time", order == null ? "" : Json.str(order, "kaitai_time").substring(11, 16));
            row.addProperty("order_id", order == null ? "0" : Json.str(order, "id"));
            JsonObject lim = find(req, "person_limits", "id", Json.str(t, "limit_id"));
            row.addProperty("person_limit", lim == null ? "" : Json.str(lim, "min_num") + "-" + Json.str(lim, "max_num") + "人");
            out.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("person_limit_array", ofMine(req, "person_limits"));
        d.add("table_type_array", ofMine(req, "table_types"));
        d.add("table_info_array", out);
        return Json.ok(d);
    }

    private static JsonArray ofMine(Req req, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows(req, name)) {
            if (mine(req, o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Opens a free table for its guests: a new order, empty; the table shows as in use. */
    private JsonObject openTable(Req req) {
        JsonObject t = table(req, req.need("table_id"));
        if (activeOrder(req, Json.str(t, "table_id")) != null) {
            throw new Json.Fail(1, "该桌台已开台");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(req, "orders", "id", 3000));
        o.addProperty("shop_id", Json.str(t, "shop_id"));
        o.addProperty("table_id", Json.str(t, "table_id"));
        o.addProperty("person_num", req.str("person", "1"));
        o.addProperty("note", req.str("note"));
        o.addProperty("kaitai_time", Store.now());
        o.addProperty("opened_by", Json.str(req.account(), "username"));
        o.addProperty("order_status", "1");
        o.add("rounds", new JsonArray());
        o.add("pending", new JsonArray());
        o.add("servers", new JsonArray());
        list(req, "orders").add(o);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", Json.str(o, "id"));
        d.addProperty("table_id", Json.str(t, "table_id"));
        return Json.ok(d);
    }

    /** Moves a table's order to a free table. */
    private JsonObject changeTable(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        JsonObject to = table(req, req.need("new_table_id"));
        if (activeOrder(req, Json.str(to, "table_id")) != null) {
            throw new Json.Fail(1, "该桌台已被占用");
        }
        o.addProperty("table_id", Json.str(to, "table_id"));
        JsonObject e = eatInOf(req, o);
        if (e != null) {
            e.addProperty("table_value", Json.str(to, "name"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("new_table_id", Json.str(to, "table_id"));
        return Json.ok(d);
    }

    /** InfoResponse: the shop that takes the table's payment, its discount and contacts. */
    private JsonObject payInfo(Req req) {
        JsonObject shop = req.store().find("shops", "id", firstShop(req));
        JsonObject d = new JsonObject();
        d.addProperty("shop_id", Json.str(shop, "id"));
        d.addProperty("shopname", Json.str(shop, "shop_name"));
        d.addProperty("shopaddress", Json.str(shop, "shop_address"));
        d.addProperty("orderphone", Json.str(shop, "shop_phone"));
        d.addProperty("discount_value", Json.str(data(req).getAsJsonObject("settings"), "discount_value"));
        return Json.ok(d);
    }

    /** A call for service (table_server) was seen to. */
    private JsonObject handleServer(Req req) {
        String id = req.need("id");
        for (JsonObject o : rows(req, "orders")) {
            JsonArray servers = o.getAsJsonArray("servers");
            for (int i = 0; i < servers.size(); i++) {
                if (id.equals(Json.str(servers.get(i).getAsJsonObject(), "id")) && mine(req, o)) {
                    servers.remove(i);
                    JsonObject d = new JsonObject();
                    d.addProperty("id", id);
                    return Json.ok(d);
                }
            }
        }
        throw new Json.Fail(1, "呼叫不存在");
    }

    // ---- rounds of goods

    /** Commits a round of chosen goods to the table's order (its first, or one added later). */
    private JsonObject sendOrder(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        if (!"1".equals(Json.str(o, "order_status"))) {
            throw new Json.Fail(1, "该订单已结账");
        }
        JsonArray foods = parse(req.str("food_list"));
        JsonArray packages = parse(req.str("foodpackage_array"));
        if (foods.size() == 0 && packages.size() == 0) {
            throw new Json.Fail(1, "请选择商品");
        }
        JsonArray rounds = o.getAsJsonArray("rounds");
        JsonObject round = round(req, o, String.valueOf(rounds.size() + 1), foods, packages, rounds.size() > 0);
        rounds.add(round);
        o.addProperty("person_num", req.str("person_num", Json.str(o, "person_num")));
        o.addProperty("note", req.str("note", Json.str(o, "note")));
        o.addProperty("cover_charge", req.str("cover_charge", "0"));
        o.addProperty("activation_fee", req.str("activation_fee", "0"));
        syncEatIn(req, o);
        JsonObject d = new JsonObject();
        d.addProperty("id", Json.str(o, "id"));
        d.addProperty("status", "1");
        d.add("stock", new JsonArray());
        return Json.ok(d);
    }

    private static JsonArray parse(String json) {
        if (json.isEmpty()) {
            return new JsonArray();
        }
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A round as getorderinfo lists it: its goods (food_list) and set meals, each with an id. */
    private static JsonObject round(Req req, JsonObject o, String no, JsonArray foods, JsonArray packages, boolean added) {
        JsonObject round = new JsonObject();
        round.addProperty("jiacai_no", no);
        round.addProperty("time", Store.now());
        JsonArray fl = new JsonArray();
        for (JsonElement e : foods) {
            fl.add(item(req, o, no, e.getAsJsonObject(), added));
        }
        JsonArray pl = new JsonArray();
        for (JsonElement e : packages) {
            JsonObject p = item(req, o, no, e.getAsJsonObject(), added);
            p.addProperty("is_foodpackage", "1");
            p.add("food_item", e.getAsJsonObject().has("food_item") ? e.getAsJsonObject().get("food_item") : new JsonArray());
            pl.add(p);
        }
        round.add("food_list", fl);
        round.add("foodpackage_array", pl);
        return round;
    }

    private static JsonObject item(Req req, JsonObject o, String no, JsonObject g, boolean added) {
        JsonObject i = new JsonObject();
        JsonObject d = data(req);
        long seq = (d.has("item_seq") ? d.get("item_seq").getAsLong() : 90000) + 1;
        d.addProperty("item_seq", seq);
        i.addProperty("id", String.valueOf(seq));
        i.addProperty("jiacai_no", no);
        i.addProperty("order_id", Json.str(o, "id"));
        i.addProperty("food_id", Json.str(g, "food_id").isEmpty() ? Json.str(g, "foodpackage_id") : Json.str(g, "food_id"));
        i.addProperty("foodpackage_id", Json.str(g, "foodpackage_id").isEmpty() ? "0" : Json.str(g, "foodpackage_id"));
        i.addProperty("food_name", Json.str(g, "food_name"));
        i.addProperty("single_price", Json.str(g, "food_price"));
        i.addProperty("formerprice", Json.str(g, "formerprice"));
        i.addProperty("quantity", Json.str(g, "quantity").isEmpty() ? "1" : Json.str(g, "quantity"));
        i.addProperty("unit", Json.str(g, "unit"));
        i.addProperty("type_id", Json.str(g, "type_id"));
        i.addProperty("time", Store.now());
        i.addProperty("is_jiacai", added ? "1" : "0");
        i.addProperty("is_tuicai", "0");
        i.addProperty("is_foodpackage", "0");
        i.addProperty("is_dabao", Json.str(g, "is_dabao").isEmpty() ? "0" : Json.str(g, "is_dabao"));
        i.addProperty("open_dabao", Json.str(g, "open_dabao").isEmpty() ? "0" : Json.str(g, "open_dabao"));
        i.addProperty("dabao_money", Json.str(g, "dabao_money").isEmpty() ? "0" : Json.str(g, "dabao_money"));
        i.addProperty("isOpenVip", Json.str(g, "isOpenVip").isEmpty() ? "0" : Json.str(g, "isOpenVip"));
        i.addProperty("vipPrice", Json.str(g, "vipPrice"));
        return i;
    }

    /** Goods returned from the order (item: [{id, quantity}]): marked returned, no longer charged. */
    private JsonObject returnGoods(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        for (JsonElement e : parse(req.need("item"))) {
            String id = Json.str(e.getAsJsonObject(), "id");
            for (JsonObject i : items(o)) {
                if (id.equals(Json.str(i, "id"))) {
                    i.addProperty("is_tuicai", "1");
                }
            }
        }
        syncEatIn(req, o);
        return Json.ok(new JsonObject());
    }

    /** A round the guests added themselves: taken into the order, or turned down. */
    private JsonObject pending(Req req, boolean take) {
        JsonObject o = order(req, req.need("order_id"));
        String no = req.need("jiacai_no");
        JsonArray pending = o.getAsJsonArray("pending");
        for (int i = 0; i < pending.size(); i++) {
            JsonObject p = pending.get(i).getAsJsonObject();
            if (no.equals(Json.str(p, "jiacai_no"))) {
                pending.remove(i);
                if (take) {
                    JsonObject item = p.getAsJsonObject("item");
                    JsonArray rounds = o.getAsJsonArray("rounds");
                    rounds.add(round(req, o, String.valueOf(rounds.size() + 1), item.getAsJsonArray("food_list"),
                            item.getAsJsonArray("foodpackage_array"), rounds.size() > 0));
                    syncEatIn(req, o);
                }
                return Json.ok(new JsonObject());
            }
        }
        throw new Json.Fail(1, "该加菜已处理");
    }

    private static List<JsonObject> items(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : o.getAsJsonArray("rounds")) {
            for (String k : new String[]{"food_list", "foodpackage_array"}) {
                for (JsonElement i : r.getAsJsonObject().getAsJsonArray(k)) {
                    out.add(i.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The order's goods total: the price of each not returned, times its quantity. */
    static BigDecimal goodsTotal(JsonObject o) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : items(o)) {
            if (!"1".equals(Json.str(i, "is_tuicai"))) {
                total = total.add(Json.money(i, "single_price").multiply(Json.money(i, "quantity")));
            }
        }
        return total;
    }

    /** ZCOrderDetailResponse: the order's rounds, rounds to handle, calls, the shop's pay ways. */
    private static JsonObject detail(Req req, JsonObject o) {
        JsonObject d = new JsonObject();
        JsonArray confirm = new JsonArray();
        for (JsonElement p : o.getAsJsonArray("pending")) {
            JsonObject c = p.getAsJsonObject().deepCopy();
            c.addProperty("order_id", Json.str(o, "id"));
            confirm.add(c);
        }
        d.add("need_confirm_array", confirm);
        JsonArray rounds = new JsonArray();
        for (JsonElement r : o.getAsJsonArray("rounds")) {
            JsonObject round = new JsonObject();
            round.add("food_list", r.getAsJsonObject().get("food_list"));
            round.add("foodpackage_array", r.getAsJsonObject().get("foodpackage_array"));
            rounds.add(round);
        }
        d.add("order_item", rounds);
        JsonObject settings = data(req).getAsJsonObject("settings");
        JsonObject shop = new JsonObject();
        for (String k : new String[]{"max_value", "open_promotion", "is_discount", "open_payfor", "discount_value"}) {
            shop.addProperty(k, Json.str(settings, k));
        }
        shop.add("promotion", settings.get("promotion"));
        shop.add("pay_array", settings.get("pay_array"));
        d.add("shop_info", shop);
        JsonObject info = new JsonObject();
        info.addProperty("id", Json.str(o, "id"));
        info.addProperty("zhifu_name", Json.str(o, "zhifu_name"));
        info.addProperty("note", Json.str(o, "note"));
        info.addProperty("kaitai_time", Json.str(o, "kaitai_time"));
        info.addProperty("activation_fee", Json.str(o, "activation_fee").isEmpty() ? "0" : Json.str(o, "activation_fee"));
        info.addProperty("cover_charge", Json.str(o, "cover_charge").isEmpty() ? "0" : Json.str(o, "cover_charge"));
        info.addProperty("show_trade_no", Json.str(o, "show_trade_no"));
        info.addProperty("from_type", "0");
        info.addProperty("table_id", Json.str(o, "table_id"));
        info.addProperty("person_num", Json.str(o, "person_num"));
        info.addProperty("complete_time", Json.str(o, "complete_time"));
        info.addProperty("order_status", Json.str(o, "order_status"));
        d.add("order_info", info);
        d.add("table_server", o.get("servers"));
        return d;
    }

    // ---- goods to choose

    /** GoodsListBean: the shop's goods types with how many of each are on sale, and a type's goods. */
    private static JsonObject goods(Req req, String shopId) {
        String type = req.str("food_type_id", "0");
        JsonArray types = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject t : req.store().rows("goods_types")) {
            if (!shopId.equals(Json.str(t, "shop_id"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(t, "id"));
            row.addProperty("name", Json.str(t, "name"));
            row.addProperty("count", 0);
            types.add(row);
        }
        for (JsonObject g : req.store().rows("goods")) {
            if (shopId.equals(Json.str(g, "shop_id")) && "1".equals(Json.str(g, "status"))
                    && type.equals(Json.str(g, "type_id"))) {
                list.add(goodsRow(g));
            }
        }
        JsonObject d = new JsonObject();
        d.add("foodtype", types);
        d.add("foodlist", list);
        d.add("food_package", new JsonArray());
        d.add("food_selected_array", new JsonArray());
        d.add("foodpackage_selected_array", new JsonArray());
        JsonObject settings = data(req).getAsJsonObject("settings");
        JsonObject shop = new JsonObject();
        shop.addProperty("shopname", Json.str(req.store().find("shops", "id", shopId), "shop_name"));
        for (String k : new String[]{"is_discount", "discount_value", "open_promotion"}) {
            shop.addProperty(k, Json.str(settings, k));
        }
        d.add("shop", shop);
        return d;
    }

    private static JsonObject goodsRow(JsonObject g) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "type_id", "shop_id", "name", "price"}) {
            row.addProperty(k, Json.str(g, k));
        }
        row.addProperty("img", Json.str(g, "image"));
        row.addProperty("stock", Integer.parseInt(Json.str(g, "stock").isEmpty() ? "0" : Json.str(g, "stock")));
        row.addProperty("stockvalid", "1");
        row.addProperty("unit", "份");
        row.addProperty("descript", "");
        row.addProperty("formerprice", Json.str(g, "price"));
        row.addProperty("has_formerprice", "0");
        row.addProperty("member_price", Json.str(g, "price"));
        row.addProperty("member_price_used", "0");
        row.addProperty("ordered_count", Json.str(g, "month_sales"));
        row.addProperty("is_dabao", "0");
        row.addProperty("dabao_money", "0");
        row.addProperty("is_nature", "0");
        row.addProperty("type", "0");
        row.add("nature", new JsonArray());
        return row;
    }

    // ---- coupons and members

    /** CouponByNumResponse: the coupon of rand_number, usable when open and money reaches its floor. */
    private JsonObject coupon(Req req) {
        JsonObject c = find(req, "coupons", "rand_number", req.need("rand_number"));
        JsonObject d = new JsonObject();
        if (c == null) {
            d.addProperty("status", "fail");
            d.addProperty("message", "优惠券不存在");
            d.addProperty("coupon_status", "");
            return Json.ok(d);
        }
        d = c.deepCopy();
        d.addProperty("coupon_status", Json.str(c, "status"));
        if (!"OPEN".equals(Json.str(c, "status"))) {
            d.addProperty("status", "fail");
            d.addProperty("message", "优惠券已使用");
        } else if (Json.money(c, "coupon_basic_price").compareTo(new BigDecimal(req.str("money", "0"))) > 0) {
            d.addProperty("status", "fail");
            d.addProperty("message", "未达到最低消费金额");
        } else {
            d.addProperty("status", "success");
            d.addProperty("message", "");
        }
        return Json.ok(d);
    }

    /** VerifyvipResponse: the member of the card number or phone (keyword; type 3 a scanned code); none is errcode 10004. */
    private JsonObject member(Req req) {
        String key = req.need("keyword");
        for (JsonObject m : rows(req, "members")) {
            if (key.equals(Json.str(m, "card_no")) || key.equals(Json.str(m, "phone")) || key.equals(Json.str(m, "code"))) {
                return Json.ok(Json.without(m, "balance"));
            }
        }
        throw new Json.Fail(10004, "会员不存在");
    }

    // ---- paying

    /**
     * A payment (ZCPayRequest at a table, KCPayRequest at the counter): zhifu_type 1 WeChat and 2
     * Alipay take the customer's pay code (16 to 24 digits), 4 a member's balance (card_no), any
     * other way (cash) is paid at once. Paid: the trade succeeds, the coupon is used, the table
     * order is paid and its eat-in order done. PayResultResponse.
     */
    private JsonObject pay(Req req, JsonObject o) {
        String way = req.str("zhifu_type");
        BigDecimal due = new BigDecimal(req.str("shishou_value", req.str("yingshou_value", "0")).trim());
        JsonObject trade = new JsonObject();
        String tradeNo = req.need("order_no");
        trade.addProperty("out_trade_no", tradeNo);
        trade.addProperty("trade_no", "T" + tradeNo);
        trade.addProperty("show_trade_no", nextId(req, "trades", "show_trade_no", 100000));
        trade.addProperty("balance", "0");
        trade.addProperty("message", "");
        trade.add("stock", new JsonArray());
        String fail = null;
        if ("1".equals(way) || "2".equals(way)) {
            if (!req.str("zhifu_code").matches("\\d{16,24}")) {
                fail = "付款码无效";
            }
        } else if ("4".equals(way)) {
            JsonObject m = find(req, "members", "card_no", req.str("card_no"));
            if (m == null) {
                fail = "会员不存在";
            } else if (Json.money(m, "balance").compareTo(due) < 0) {
                fail = "会员余额不足";
            } else {
                m.addProperty("balance", Json.money(Json.money(m, "balance").subtract(due)));
            }
        }
        trade.addProperty("status", fail == null ? "success" : "fail");
        if (fail != null) {
            trade.addProperty("message", fail);
        }
        list(req, "trades").add(trade);
        if (fail == null) {
            JsonObject c = find(req, "coupons", "id", req.str("coupon_id"));
            if (c != null) {
                c.addProperty("status", "USED");
            }
            if (o != null) {
                o.addProperty("order_status", "2");
                o.addProperty("zhifu_name", payName(way));
                o.addProperty("show_trade_no", Json.str(trade, "show_trade_no"));
                o.addProperty("complete_time", Store.now());
                syncEatIn(req, o);
                JsonObject e = eatInOf(req, o);
                e.addProperty("order_status", "SUCCEEDED");
                e.addProperty("pay_type", payName(way));
                e.addProperty("total_price", Json.money(due));
                e.addProperty("complete_date", Store.now());
            } else {
                JsonObject k = new JsonObject();
                k.addProperty("order_no", tradeNo);
                k.addProperty("shop_id", req.str("shop_id"));
                k.addProperty("food_list", req.str("food_list"));
                k.addProperty("total_price", Json.money(due));
                k.addProperty("pay_type", payName(way));
                k.addProperty("init_date", Store.now());
                list(req, "kuaican_orders").add(k);
            }
        }
        return Json.ok(trade);
    }

    private static String payName(String way) {
        switch (way) {
            case "1":
                return "微信支付";
            case "2":
                return "支付宝支付";
            case "4":
                return "会员余额支付";
            default:
                return "现金支付";
        }
    }

    /** The state of a payment by its number (ours or the pay channel's): success, fail or notfound. */
    private JsonObject trade(Req req, String no) {
        for (JsonObject t : rows(req, "trades")) {
            if (no.equals(Json.str(t, "out_trade_no")) || no.equals(Json.str(t, "trade_no"))) {
                return Json.ok(t);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", "notfound");
        d.addProperty("message", "订单不存在");
        return Json.ok(d);
    }

    /** A payment still waiting for the customer is given up; a paid one can't be. */
    private JsonObject cancelTrade(Req req) {
        String no = req.need("trade_no");
        JsonObject d = new JsonObject();
        d.addProperty("status", "fail");
        for (JsonObject t : rows(req, "trades")) {
            if ((no.equals(Json.str(t, "out_trade_no")) || no.equals(Json.str(t, "trade_no"))) && !"success".equals(Json.str(t, "status"))) {
                t.addProperty("status", "fail");
                d.addProperty("status", "success");
            }
        }
        return Json.ok(d);
    }

    /** A paid table is cleared: its order is finished and the table is free again. */
    private JsonObject clearTable(Req req) {
        JsonObject o = order(req, req.need("order_id"));
        if (!"2".equals(Json.str(o, "order_status"))) {
            throw new Json.Fail(1, "该桌台还未结账");
        }
        o.addProperty("order_status", "7");
        JsonObject d = new JsonObject();
        d.addProperty("table_id", Json.str(o, "table_id"));
        return Json.ok(d);
    }

    /** FastShopInfoResponse: the counter's shop, discount, promotions and pay ways. */
    private JsonObject counterInfo(Req req) {
        JsonObject d = data(req).getAsJsonObject("settings").deepCopy();
        d.addProperty("shop_id", firstShop(req));
        return Json.ok(d);
    }

    // ---- eat-in orders

    private static JsonObject eatInOf(Req req, JsonObject o) {
        return find(req, "eatin_orders", "table_order_id", Json.str(o, "id"));
    }

    /** The table order's eat-in order, made with its first round and kept in step with it. */
    private static void syncEatIn(Req req, JsonObject o) {
        JsonObject e = eatInOf(req, o);
        if (e == null) {
            e = new JsonObject();
            e.addProperty("id", nextId(req, "eatin_orders", "id", 5000));
            e.addProperty("order_num", "TS" + Store.today().replace("-", "") + Json.str(e, "id"));
            e.addProperty("table_order_id", Json.str(o, "id"));
            e.addProperty("shop_id", Json.str(o, "shop_id"));
            e.addProperty("order_status", "OPEN");
            e.addProperty("pay_type", "现金支付");
            e.addProperty("init_date", Store.now());
            list(req, "eatin_orders").add(e);
        }
        JsonObject t = find(req, "tables", "table_id", Json.str(o, "table_id"));
        JsonObject type = t == null ? null : find(req, "table_types", "id", Json.str(t, "type_id"));
        JsonObject shop = req.store().find("shops", "id", Json.str(o, "shop_id"));
        e.addProperty("shopname", Json.str(shop, "shop_name"));
        e.addProperty("table_name", Json.str(type, "name"));
        e.addProperty("table_value", Json.str(t, "name"));
        e.addProperty("tangshi_renshu", Json.str(o, "person_num"));
        e.addProperty("memo", Json.str(o, "note"));
        e.addProperty("total_price", Json.money(goodsTotal(o)));
        JsonArray items = new JsonArray();
        for (JsonObject i : items(o)) {
            if (!"1".equals(Json.str(i, "is_tuicai"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Json.str(i, "food_name"));
                row.addProperty("price", Json.money(i, "single_price"));
                row.addProperty("quantity", Json.str(i, "quantity"));
                items.add(row);
            }
        }
        e.add("item_info", items);
    }

    private static JsonObject eatIn(Req req, String id) {
        JsonObject e = find(req, "eatin_orders", "id", id);
        if (e == null || !mine(req, e)) {
            throw new Json.Fail(1, "订单不存在");
        }
        return e;
    }

    /** GetTangshiOrderResponse: a page of the account's eat-in orders in the states, newest first. */
    private JsonObject eatInList(Req req, String... states) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows(req, "eatin_orders")) {
            if (mine(req, e) && List.of(states).contains(Json.str(e, "order_status"))) {
                out.add(0, e);
            }
        }
        return Json.ok(Json.page(out, req));
    }

    /** GetTangshiDetailsResponse / GetEatInOrderResponse: the order with its fees and items. */
    private static JsonObject eatInDetail(JsonObject e) {
        JsonObject d = e.deepCopy();
        for (String k : new String[]{"member_delete", "kaitai_value", "chawei_value", "coupon_value", "discount_value"}) {
            if (!d.has(k)) {
                d.addProperty(k, "0");
            }
        }
        for (String k : new String[]{"is_kaitai", "is_chawei", "is_member_delete", "is_coupon", "is_discount"}) {
            if (!d.has(k)) {
                d.addProperty(k, "2");
            }
        }
        for (String k : new String[]{"addservice", "order_field", "item_info"}) {
            if (!d.has(k)) {
                d.add(k, new JsonArray());
            }
        }
        return d;
    }

    /** An eat-in order moves on: confirmed, succeeded or failed, from the states that allow it. */
    private JsonObject eatInState(Req req, String to, String... from) {
        JsonObject e = eatIn(req, req.need("id"));
        move(e, to, from);
        return Json.ok(new JsonObject());
    }

    private static void move(JsonObject e, String to, String... from) {
        if (!List.of(from).contains(Json.str(e, "order_status"))) {
            throw new Json.Fail(1, "订单状态已改变，请刷新");
        }
        e.addProperty("order_status", to);
        e.addProperty("CONFIRMED".equals(to) ? "confirme_date" : "complete_date", Store.now());
        if ("FAILED".equals(to) && !"现金支付".equals(Json.str(e, "pay_type"))) {
            e.addProperty("is_refund", "1");
        }
    }

    /** A failed order paid online gets its money back. */
    private JsonObject refund(Req req) {
        JsonObject e = eatIn(req, req.need("order_id"));
        if (!"1".equals(Json.str(e, "is_refund"))) {
            throw new Json.Fail(1, "该订单不能退款");
        }
        e.addProperty("is_refund", "2");
        e.addProperty("refund_time", Store.now());
        e.addProperty("refund_result", "1");
        return Json.ok(new JsonObject());
    }

    /** The backend's print of eat-in orders (ids): counts how often each was printed. */
    private JsonObject print(Req req) {
        for (String id : req.need("ids").split(",")) {
            JsonObject e = eatIn(req, id.trim());
            e.addProperty("print_count", String.valueOf(1 + (Json.str(e, "print_count").isEmpty() ? 0 : Integer.parseInt(Json.str(e, "print_count")))));
        }
        return Json.ok(new JsonObject());
    }

    /** The account's eat-in orders that match every field given. */
    private static List<JsonObject> found(Req req, String num, String table, String tableValue, String shop, String state,
                                          String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows(req, "eatin_orders")) {
            String date = Json.str(e, "init_date");
            if (mine(req, e) && Json.str(e, "order_num").contains(num) && Json.str(e, "table_name").contains(table)
                    && Json.str(e, "table_value").contains(tableValue) && (shop.isEmpty() || "0".equals(shop) || shop.equals(Json.str(e, "shop_id")))
                    && (state.isEmpty() || state.equals(Json.str(e, "order_status")))
                    && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0)) {
                out.add(0, e);
            }
        }
        return out;
    }

    private JsonObject search(Req req) {
        return Json.ok(Json.page(found(req, req.str("order_num"), req.str("table_name"), req.str("table_value"),
                req.str("shop_id"), "", req.str("start_time"), req.str("end_time")), req));
    }

    // ---- the in-store orders' old interface: {status "1" | "2", message, code, data}

    private static JsonObject legacy(JsonObject data) {
        JsonObject o = Json.ok(data);
        o.addProperty("status", "1");
        o.addProperty("message", "ok");
        o.addProperty("code", "0");
        return o;
    }

    private JsonObject legacyState(Req req, String to, String... from) {
        JsonObject e = eatIn(req, req.need("id"));
        try {
            move(e, to, from);
        } catch (Json.Fail f) {
            JsonObject o = Json.fail(1, f.getMessage());
            o.addProperty("status", "2");
            o.addProperty("message", f.getMessage());
            o.addProperty("code", "1");
            return o;
        }
        return legacy(eatInDetail(e));
    }

    private JsonObject legacySearch(Req req) {
        return legacy(Json.page(found(req, req.str("order_num"), req.str("table_name"), req.str("table_value"),
                req.str("shop_id"), req.str("order_status"), req.str("start_time"), req.str("end_time")), req));
    }
}
