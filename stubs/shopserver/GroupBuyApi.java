/*
 * Part of the shop backend stand-in (see ShopServer): in-store group buy (function/groupbuy) and
 * the older group-buy coupon verification (function/groupby). Seed section "groupbuy": "shop" (the
 * group-buy shop), "collect" (its collecting bank account), "branches" (its sub-shops, where
 * vouchers are verified), "foods" (the packages sold), "orders" (one voucher each, status wait,
 * checked or refund) and "finance" (its ledger, see FinanceApi). Verifying a voucher marks it
 * checked at a branch and books the shop's share of its price into the ledger; the statistics are
 * summed from the stored orders. Section "groupby": the coupon orders of the takeout shops
 * (status open, used, failed), verified by coupon number.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GroupBuyApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/tuangoushop/getinfo", req -> Json.ok(section(req).getAsJsonObject("shop")));
        r.user("/seller/tuangoushop/getaccount", req -> Json.ok(section(req).getAsJsonObject("collect")));
        r.user("/seller/tuangoushop/branchlist", this::branches);
        r.user("/seller/tuangoushop/shoplist", this::branchNames);
        r.user("/seller/tuangoushop/newbranch", this::newBranch);
        r.user("/seller/tuangoushop/updatebranch", this::updateBranch);
        r.user("/seller/tuangouorder/orderbyfood", this::ordersByFood);
        r.user("/seller/tuangouorder/orderlist", this::orderList);
        r.user("/seller/tuangouorder/scanqrcode", this::scan);
        r.user("/seller/tuangouorder/checkcode", this::verify);
        r.user("/seller/tuangoushop/statisticsindex", this::today);
        r.user("/seller/tuangoushop/statisticsorder", req -> byDay(req, "order"));
        r.user("/seller/tuangoushop/statisticswriteorder", req -> byDay(req, "checked"));
        r.user("/seller/tuangoushop/chartrevenue", req -> byDay(req, "revenue"));
        r.user("/seller/tuangoushop/businessincome", req -> byDay(req, "income"));
        r.user("/seller/tuangoushop/statisticsfood", this::byFood);
        r.user("/seller/tuangoushop/businessstatement", this::incomeOrders);
        r.user("/seller/tuangoushop/orderdetail", this::incomeOrder);
        // group-buy coupons of the takeout shops (function/groupby)
        r.user("/seller/tuangouorder/getgroupbuyingshoplist", this::couponShops);
        r.user("/seller/tuangouorder/getorderopenlist", req -> coupons(req, "open"));
        r.user("/seller/tuangouorder/getorderusedlist", req -> coupons(req, "used"));
        r.user("/seller/tuangouorder/getorderfailedlist", req -> coupons(req, "failed"));
        r.user("/seller/tuangouorder/getorderdetail", this::coupon);
        r.user("/seller/tuangouorder/verifygroupbuyingcoupons", this::verifyCoupon);
    }

    private static JsonObject section(Req req) {
        return req.store().section("groupbuy");
    }

    private static List<JsonObject> rows(Req req, String name) {
        return FinanceApi.rows(section(req), name);
    }

    // ------------------------------------------------------------------ branches

    /** GetGroupSubShopResponse.data: the branches, a page (page_size, default 10). */
    private JsonObject branches(Req req) {
        List<JsonObject> all = rows(req, "branches");
        JsonObject page = Json.page(all, req);
        int size = Math.max(1, req.num("page_size", 10));
        JsonObject d = new JsonObject();
        d.addProperty("counts", String.valueOf(all.size()));
        d.addProperty("page", String.valueOf(Math.max(1, req.num("page", 1))));
        d.addProperty("pageSize", String.valueOf(size));
        d.addProperty("totalPage", String.valueOf((all.size() + size - 1) / size));
        d.add("datas", page.get("rows"));
        return Json.ok(d);
    }

    /** GroupShopNameResponse.data.datas: {id, name} of each branch (the statistics' shop picker). */
    private JsonObject branchNames(Req req) {
        List<JsonObject> names = new ArrayList<>();
        for (JsonObject b : rows(req, "branches")) {
            JsonObject n = new JsonObject();
            n.addProperty("id", Json.str(b, "id"));
            n.addProperty("name", Json.str(b, "name"));
            names.add(n);
        }
        JsonObject d = new JsonObject();
        d.addProperty("counts", String.valueOf(names.size()));
        d.add("datas", Json.page(names, req).get("rows"));
        return Json.ok(d);
    }

    private static final String[] BRANCH_FIELDS = {"name", "service_phone", "address", "coordinate_x", "coordinate_y",
            "weeks", "shop_start_time", "shop_stop_time", "shop_start_time_2", "shop_stop_time_2",
            "shop_start_time_3", "shop_stop_time_3", "status"};

    private static void fill(JsonObject branch, Req req) {
        for (String f : BRANCH_FIELDS) {
            if (req.fields.containsKey(f)) {
                branch.addProperty(f, req.str(f));
            }
        }
        // The screens send the days as a JSON array ([1,3,7]) and read them back as a comma list.
        branch.addProperty("weeks", Json.str(branch, "weeks").replaceAll("[\\[\\]\" ]", ""));
        branch.addProperty("week_show", weekShow(Json.str(branch, "weeks")));
    }

    /** "1,2,3" → "周一、周二、周三". */
    static String weekShow(String weeks) {
        String[] names = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        StringBuilder sb = new StringBuilder();
        for (String w : weeks.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (w.matches("[1-7]")) {
                sb.append(sb.length() > 0 ? "、" : "").append(names[Integer.parseInt(w)]);
            }
        }
        return sb.toString();
    }

    private JsonObject newBranch(Req req) {
        req.need("name");
        req.need("address");
        JsonArray list = FinanceApi.list(section(req), "branches");
        JsonObject b = new JsonObject();
        b.addProperty("id", FinanceApi.nextId(list));
        fill(b, req);
        if (!b.has("status")) {
            b.addProperty("status", "1");
        }
        list.add(b);
        return Json.ok(new JsonObject());
    }

    /** Edits a branch: its data, or only its business days and hours (GroupTimeActivity). */
    private JsonObject updateBranch(Req req) {
        String id = req.need("id");
        for (JsonObject b : rows(req, "branches")) {
            if (Json.str(b, "id").equals(id)) {
                if (req.fields.containsKey("name") && req.str("name").isEmpty()) {
                    throw new Json.Fail(10001, "请输入分店名称");
                }
                fill(b, req);
                return Json.ok(new JsonObject());
            }
        }
        throw new Json.Fail(10001, "分店不存在");
    }

    // ------------------------------------------------------------------ orders (vouchers)

    private static String state(String type) {
        switch (type) {
            case "2":
                return "checked";
            case "3":
                return "refund";
            default:
                return "wait";
        }
    }

    private static JsonObject food(Req req, String id) {
        for (JsonObject f : rows(req, "foods")) {
            if (Json.str(f, "id").equals(id)) {
                return f;
            }
        }
        return new JsonObject();
    }

    /** GetGroupBuyOrderListResponse.data.rows: the packages with orders in the state (type 1 wait, 2 checked, 3 refund). */
    private JsonObject ordersByFood(Req req) {
        String state = state(req.str("type"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows(req, "foods")) {
            int sold = 0, checked = 0, wait = 0, refund = 0;
            for (JsonObject o : rows(req, "orders")) {
                if (Json.str(o, "food_id").equals(Json.str(f, "id"))) {
                    String s = Json.str(o, "status");
                    sold += s.equals("refund") ? 0 : 1;
                    checked += s.equals("checked") ? 1 : 0;
                    wait += s.equals("wait") ? 1 : 0;
                    refund += s.equals("refund") ? 1 : 0;
                }
            }
            int inState = state.equals("wait") ? wait : state.equals("checked") ? checked : refund;
            if (inState > 0) {
                JsonObject row = f.deepCopy();
                row.addProperty("sold_num", String.valueOf(sold));
                row.addProperty("check_num", String.valueOf(checked));
                row.addProperty("wait_check_num", String.valueOf(wait));
                row.addProperty("refund_num", String.valueOf(refund));
                out.add(row);
            }
        }
        return Json.ok(Json.page(out, req));
    }

    /** One voucher as GroupOrderDetail. */
    private static JsonObject detail(Req req, JsonObject o) {
        JsonObject f = food(req, Json.str(o, "food_id"));
        BigDecimal price = Json.money(f, "price");
        BigDecimal share = shopShare(req, price);
        JsonObject d = o.deepCopy();
        d.addProperty("order_id", Json.str(o, "id"));
        d.addProperty("tuangou_order_id", Json.str(o, "id"));
        d.addProperty("tuangou_food_id", Json.str(o, "food_id"));
        d.addProperty("order_status", Json.str(o, "status"));
        d.addProperty("food_name", Json.str(f, "name"));
        d.addProperty("single_price", Json.money(price));
        d.addProperty("food_price", Json.money(price));
        d.addProperty("origin_single_price", Json.str(f, "origin_price"));
        d.addProperty("food_origin_price", Json.str(f, "origin_price"));
        d.addProperty("shop_clear_price", Json.money(share));
        d.addProperty("shop_pre_income", Json.money(share));
        d.addProperty("username", Json.str(o, "nickname"));
        d.addProperty("checkname", Json.str(o, "check_user"));
        d.addProperty("refund_op_time", Json.str(o, "refund_time"));
        return d;
    }

    /** What the shop gets of a price: the rest after the platform's commission_rate. */
    private static BigDecimal shopShare(Req req, BigDecimal price) {
        BigDecimal rate = Json.money(section(req), "commission_rate");
        return price.subtract(price.multiply(rate));
    }

    /** GetGroupOrderDetailResponse.data: the vouchers of a package in a state, by phone tail (short_phone), a page. */
    private JsonObject orderList(Req req) {
        String state = state(req.str("type"));
        String food = req.str("tuangou_food_id");
        String phone = req.str("short_phone");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(req, "orders")) {
            if (Json.str(o, "status").equals(state) && (food.isEmpty() || food.equals(Json.str(o, "food_id")))
                    && Json.str(o, "phone").endsWith(phone)) {
                out.add(detail(req, o));
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "init_date")).reversed());
        return Json.ok(Json.page(out, req));
    }

    /** The unused vouchers a scanned code stands for: the voucher's own code or its order number. */
    private static List<JsonObject> waiting(Req req, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(req, "orders")) {
            if ((Json.str(o, "code").equals(code) || Json.str(o, "order_no").equals(code)) && "wait".equals(Json.str(o, "status"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** GetGroupScanResponse.data: the voucher codes the scan found and the open branches. */
    private JsonObject scan(Req req) {
        List<JsonObject> found = waiting(req, req.need("code"));
        if (found.isEmpty()) {
            throw new Json.Fail(10001, "核销码无效或已使用");
        }
        JsonArray codes = new JsonArray();
        for (JsonObject o : found) {
            codes.add(Json.str(o, "code"));
        }
        JsonArray branchs = new JsonArray();
        for (JsonObject b : rows(req, "branches")) {
            if ("1".equals(Json.str(b, "status"))) {
                JsonObject n = new JsonObject();
                n.addProperty("id", Json.str(b, "id"));
                n.addProperty("name", Json.str(b, "name"));
                branchs.add(n);
            }
        }
        JsonObject d = new JsonObject();
        d.add("codes", codes);
        d.add("branchs", branchs);
        return Json.ok(d);
    }

    /**
     * Verifies the vouchers of code (codes joined by commas) at branch_id, all or none; a
     * group-buy master account (role 15) must name the branch. Each one's share goes to the ledger.
     */
    private JsonObject verify(Req req) {
        String branch = req.str("branch_id");
        if ("15".equals(Json.str(req.account(), "role_type")) && branch.isEmpty()) {
            throw new Json.Fail(10001, "请选择核销店铺");
        }
        if (!branch.isEmpty() && rows(req, "branches").stream().noneMatch(b -> Json.str(b, "id").equals(branch))) {
            throw new Json.Fail(10001, "核销店铺不存在");
        }
        List<JsonObject> vouchers = new ArrayList<>();
        for (String code : req.need("code").split(",")) {
            JsonObject v = null;
            for (JsonObject o : rows(req, "orders")) {
                if (Json.str(o, "code").equals(code.trim())) {
                    v = o;
                }
            }
            if (v == null) {
                throw new Json.Fail(10001, "核销码" + code + "不存在");
            }
            if (!"wait".equals(Json.str(v, "status"))) {
                throw new Json.Fail(10001, "核销码" + code + "已使用或已退款");
            }
            vouchers.add(v);
        }
        JsonObject ledger = section(req).getAsJsonObject("finance");
        for (JsonObject v : vouchers) {
            v.addProperty("status", "checked");
            v.addProperty("check_date", Store.now());
            v.addProperty("check_user", Json.str(req.account(), "username"));
            v.addProperty("branch_id", branch);
            BigDecimal share = shopShare(req, Json.money(food(req, Json.str(v, "food_id")), "price"));
            FinanceApi.book(ledger, "income", share, "团购核销", null);
            JsonArray bills = ledger.getAsJsonArray("bills");
            JsonObject bill = bills.get(bills.size() - 1).getAsJsonObject();
            bill.addProperty("order_id", Json.str(v, "id"));
            bill.addProperty("order_no", Json.str(v, "order_no"));
        }
        return Json.ok(new JsonObject());
    }

    // ------------------------------------------------------------------ statistics

    private static boolean inRange(Req req, String date) {
        String begin = req.str("begin_date");
        String end = req.str("end_date");
        return date.compareTo(begin) >= 0 && (end.isEmpty() || date.substring(0, Math.min(date.length(), end.length())).compareTo(end) <= 0);
    }

    /** The vouchers of tg_shop_id's branch (any branch when absent). */
    private static boolean ofBranch(Req req, JsonObject o) {
        String shop = req.str("tg_shop_id");
        return shop.isEmpty() || shop.equals(Json.str(o, "branch_id"));
    }

    private static BigDecimal price(Req req, JsonObject o) {
        return Json.money(food(req, Json.str(o, "food_id")), "price");
    }

    /** GetGroupBuyStaResponse.data of today: sold and verified, count and money. */
    private JsonObject today(Req req) {
        int sold = 0, checked = 0;
        BigDecimal soldFee = BigDecimal.ZERO, checkedFee = BigDecimal.ZERO;
        for (JsonObject o : rows(req, "orders")) {
            if (Json.str(o, "init_date").startsWith(Store.today()) && !"refund".equals(Json.str(o, "status"))) {
                sold++;
                soldFee = soldFee.add(price(req, o));
            }
            if (Json.str(o, "check_date").startsWith(Store.today())) {
                checked++;
                checkedFee = checkedFee.add(price(req, o));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_num", String.valueOf(sold));
        d.addProperty("total_fee", Json.money(soldFee));
        d.addProperty("write_order_num", String.valueOf(checked));
        d.addProperty("write_total_fee", Json.money(checkedFee));
        return Json.ok(d);
    }

    /**
     * GetGroupBuyStaResponse.data by day: "order" the sold vouchers, "checked" the verified ones,
     * "revenue" the money sold, "income" the shop's share of the verified ones.
     */
    private JsonObject byDay(Req req, String kind) {
        Map<String, BigDecimal[]> days = new LinkedHashMap<>();
        List<JsonObject> orders = rows(req, "orders");
        boolean byCheck = kind.equals("checked") || kind.equals("income");
        orders.sort(Comparator.comparing(o -> Json.str(o, byCheck ? "check_date" : "init_date")));
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            String date = Json.str(o, byCheck ? "check_date" : "init_date");
            boolean counts = byCheck ? "checked".equals(Json.str(o, "status")) : !"refund".equals(Json.str(o, "status"));
            if (!counts || date.isEmpty() || !inRange(req, date) || !ofBranch(req, o)) {
                continue;
            }
            BigDecimal money = kind.equals("income") ? shopShare(req, price(req, o)) : price(req, o);
            BigDecimal[] day = days.computeIfAbsent(date.substring(0, 10), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            day[0] = day[0].add(BigDecimal.ONE);
            day[1] = day[1].add(money);
            count++;
            total = total.add(money);
        }
        JsonArray datas = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", e.getKey());
            row.addProperty("success_order_num", e.getValue()[0].toPlainString());
            row.addProperty("order_num", e.getValue()[0].toPlainString());
            row.addProperty("total_fee", Json.money(e.getValue()[1]));
            row.addProperty("shop_pre_income", Json.money(e.getValue()[1]));
            datas.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("datas", datas);
        d.addProperty("total_success_num", String.valueOf(count));
        d.addProperty("total_order_num", String.valueOf(count));
        d.addProperty("total_total_fee", Json.money(total));
        d.addProperty("total_fee", Json.money(total));
        d.addProperty("shop_pre_income", Json.money(total));
        return Json.ok(d);
    }

    /** GetGroupBuyStaResponse.data.datas: each package's sold count in the range, most sold first. */
    private JsonObject byFood(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows(req, "foods")) {
            int n = 0;
            for (JsonObject o : rows(req, "orders")) {
                if (Json.str(o, "food_id").equals(Json.str(f, "id")) && !"refund".equals(Json.str(o, "status"))
                        && inRange(req, Json.str(o, "init_date")) && ofBranch(req, o)) {
                    n++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("food_id", Json.str(f, "id"));
            row.addProperty("name", Json.str(f, "name"));
            row.addProperty("price", Json.str(f, "price"));
            row.addProperty("unit", Json.str(f, "unit"));
            row.addProperty("food_num", String.valueOf(n));
            out.add(row);
        }
        out.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(Json.str(o, "food_num"))).reversed());
        JsonArray datas = new JsonArray();
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("sort", String.valueOf(i + 1));
            datas.add(out.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("datas", datas);
        return Json.ok(d);
    }

    /** GetGroupBuyStaResponse.data.datas: the verified vouchers of the range (one day), the shop's share of each. */
    private JsonObject incomeOrders(Req req) {
        JsonArray datas = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : rows(req, "orders")) {
            if ("checked".equals(Json.str(o, "status")) && inRange(req, Json.str(o, "check_date")) && ofBranch(req, o)) {
                BigDecimal share = shopShare(req, price(req, o));
                JsonObject row = new JsonObject();
                row.addProperty("trade_no", Json.str(o, "trade_no"));
                row.addProperty("order_no", Json.str(o, "order_no"));
                row.addProperty("tuangou_item_id", Json.str(o, "id"));
                row.addProperty("shop_pre_income", Json.money(share));
                row.addProperty("day", Json.str(o, "check_date").substring(0, 10));
                datas.add(row);
                total = total.add(share);
            }
        }
        JsonObject d = new JsonObject();
        d.add("datas", datas);
        d.addProperty("shop_pre_income", Json.money(total));
        return Json.ok(d);
    }

    /** GetGroupOrderDetailResponse.data.datas: one voucher (order_id). */
    private JsonObject incomeOrder(Req req) {
        String id = req.need("order_id");
        for (JsonObject o : rows(req, "orders")) {
            if (Json.str(o, "id").equals(id)) {
                JsonObject d = new JsonObject();
                d.add("datas", detail(req, o));
                return Json.ok(d);
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    // ------------------------------------------------------------------ coupons (function/groupby)

    private static List<JsonObject> couponRows(Req req) {
        return FinanceApi.rows(req.store().section("groupby"), "coupons");
    }

    /** GroupByListResponse.data.rows: the account's shops that sell coupons. */
    private JsonObject couponShops(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject shop : req.store().shopsOf(req.account())) {
            JsonObject s = new JsonObject();
            s.addProperty("tuangou_shop_id", Json.str(shop, "id"));
            s.addProperty("tuangou_shop_name", Json.str(shop, "shop_name"));
            rows.add(s);
        }
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        return Json.ok(d);
    }

    /** GroupByAllResponse.data.rows: the coupons in a state (open, used, failed) of the account's shops, a page. */
    private JsonObject coupons(Req req, String state) {
        List<String> shops = Store.shopIds(req.account());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : couponRows(req)) {
            if (state.equals(Json.str(c, "state")) && shops.contains(Json.str(c, "shop_id"))) {
                out.add(c);
            }
        }
        return Json.ok(Json.page(out, req));
    }

    private static JsonObject ownCoupon(Req req, String key, String value) {
        List<String> shops = Store.shopIds(req.account());
        for (JsonObject c : couponRows(req)) {
            if (Json.str(c, key).equals(value) && shops.contains(Json.str(c, "shop_id"))) {
                return c;
            }
        }
        return null;
    }

    /** GroupByDetailResponse.data: one coupon (id). */
    private JsonObject coupon(Req req) {
        JsonObject c = ownCoupon(req, "id", req.need("id"));
        if (c == null) {
            throw new Json.Fail(10001, "订单不存在");
        }
        JsonObject d = c.deepCopy();
        d.addProperty("is_used", "used".equals(Json.str(c, "state")) ? "1" : "0");
        d.addProperty("is_refund", "failed".equals(Json.str(c, "state")) ? "1" : "0");
        return Json.ok(d);
    }

    /** Verifies a coupon (trade_no) at shop_id: an open coupon of that shop becomes used; a used one is told so. */
    private JsonObject verifyCoupon(Req req) {
        JsonObject c = ownCoupon(req, "trade_no", req.need("trade_no"));
        if (c == null || !Json.str(c, "shop_id").equals(req.str("shop_id", Json.str(c, "shop_id")))) {
            throw new Json.Fail(10001, "团购券不存在");
        }
        if ("failed".equals(Json.str(c, "state"))) {
            throw new Json.Fail(10001, "团购券已失效");
        }
        boolean used = "used".equals(Json.str(c, "state"));
        if (!used) {
            c.addProperty("state", "used");
            c.addProperty("use_time", Store.now());
        }
        JsonObject shop = req.store().find("shops", "id", Json.str(c, "shop_id"));
        JsonObject d = new JsonObject();
        d.addProperty("brand_name", Json.str(c, "brand_name"));
        d.addProperty("trade_no", Json.str(c, "trade_no"));
        d.addProperty("food_name", Json.str(c, "food_name"));
        d.addProperty("formerprice", Json.str(c, "formerprice"));
        d.addProperty("tuangouprice", Json.str(c, "price"));
        d.addProperty("shop_name", Json.str(shop, "shop_name"));
        d.addProperty("shop_phone", Json.str(shop, "shop_phone"));
        d.addProperty("customer_phone", Json.str(c, "phone"));
        d.addProperty("verify_date", Json.str(c, "use_time"));
        d.addProperty("des", Json.str(c, "des"));
        JsonObject answer = Json.ok(d);
        if (used) {
            // a used coupon is answered with its verification, under the words the result screen looks for
            answer.addProperty("errmsg", "该团购劵已被使用");
        }
        return answer;
    }
}
