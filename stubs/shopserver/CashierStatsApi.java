/*
 * Part of the shop backend stand-in (see ShopServer): the in-store side of the statistics and the
 * scan cashier, from this part's section "stats" of the seed: the cash registers' accounts and
 * orders ("cashier_accounts", "cashier_orders": type 1 fast food, 2 scan ordering, 3 weighing,
 * 4 normal cashier, 5 dine-in; zhifu_type 0 cash, 1 WeChat, 2 Alipay, 3 card, 4 member, 5 custom),
 * the checkout counters and their payments ("shouyintais", "shouyintai_orders"), the payments taken
 * by scanned code ("saoma_orders", made by /saomapay/pay), the WeChat in-store orders
 * ("weixin_orders") and the goods' buying prices ("buying_prices"); the finance reports sum these
 * and the takeout orders. The range and shop rules are StatsApi's.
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

final class CashierStatsApi implements ShopServer.Api {

    private static final String S = "/seller/statistics/";
    private static final String PAY = "/seller/saomapay/";
    /** zhifu_type codes of the cash registers, and the BranchBuild field each is summed into. */
    private static final String[] WAYS = {"cash_pay", "weixin_pay", "zhifubao_pay", "card_pay", "member_pay", "self_defined_pay"};

    @Override
    public void register(ShopServer.Routes r) {
        // cash registers (and dine-in, type 5)
        r.user(S + "cashiertoday", this::cashierToday);
        r.user(S + "cashierorder", req -> Json.ok(byWay(cashierOrders(req), false)));
        r.user(S + "cashiersales", req -> Json.ok(byWay(cashierOrders(req), true)));
        r.user(S + "cashiergoods", this::cashierGoods);
        r.user(S + "getcashieruser", this::cashierUsers);
        r.user(S + "zhengcanshoplist", this::shopsAndAccounts);
        r.user(S + "zhengcanorder", req -> dineIn(req, false));
        r.user(S + "zhengcansales", req -> dineIn(req, true));
        // checkout counters
        r.user(S + "shouyintaitoday", this::counterToday);
        r.user(S + "getshouyintaiaccount", this::counters);
        r.user(S + "shouyintaishoplist", this::shopsAndAccounts);
        r.user(S + "shouyintaiorder", req -> counterPays(req, false));
        r.user(S + "shouyintaisales", req -> counterPays(req, true));
        r.user("/seller/user/getshouyinlist", this::counterPayments);
        // payments by scanned code
        r.user(S + "scancashiertoday", this::scanToday);
        r.user(S + "scancashiershoplist", this::shopsAndAccounts);
        r.user(S + "scancashierorder", req -> scanPays(req, false));
        r.user(S + "scancashiersales", req -> scanPays(req, true));
        r.user(PAY + "pay", this::pay);
        r.user(PAY + "orderstatus", req -> Json.ok(payInfo(req, payment(req))));
        r.user(PAY + "cancelorder", this::cancel);
        r.user(PAY + "orderdetail", this::paymentDetail);
        r.user(PAY + "orderlist", this::paymentList);
        r.user(PAY + "moneysum", this::paymentSums);
        // WeChat in-store orders
        r.user(S + "weixintoday", this::weixinToday);
        r.user(S + "weixinorder", req -> Json.ok(weixinPays(weixin(req), false)));
        r.user(S + "weixinsales", this::weixinSales);
        r.user(S + "weixingoods", this::weixinGoods);
        // finance
        r.user(S + "shopfinance", this::shopFinance);
        r.user(S + "branchfinance", this::branchFinance);
        r.user(S + "costaccount", this::costAccount);
    }

    private static JsonArray stats(Req req, String list) {
        return StatsApi.stats(req, list);
    }

    private static String money(BigDecimal m) {
        return StatsApi.money(m);
    }

    private static int count(List<JsonObject> rows, String field, String value) {
        int n = 0;
        for (JsonObject o : rows) {
            n += value.equals(Json.str(o, field)) ? 1 : 0;
        }
        return n;
    }

    private static BigDecimal sum(List<JsonObject> rows, String field, String value, String money) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            if (value.equals(Json.str(o, field))) {
                total = total.add(Json.money(o, money));
            }
        }
        return total;
    }

    // ---- cash registers ----

    /** The registers' orders of the asked type ("0": any), register account ("0" or none: any). */
    private static List<JsonObject> cashierOrders(Req req, String[] range) {
        String type = req.str("type", "0");
        String account = req.str("machine_account_id", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, stats(req, "cashier_orders"), "date", range)) {
            if (("0".equals(type) || type.equals(Json.str(o, "type")))
                    && ("0".equals(account) || "null".equals(account) || account.equals(Json.str(o, "machine_account_id")))) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> cashierOrders(Req req) {
        return cashierOrders(req, StatsApi.range(req));
    }

    private JsonObject cashierToday(Req req) {
        List<JsonObject> orders = cashierOrders(req, StatsApi.today());
        JsonObject o = new JsonObject();
        o.addProperty("total_number", String.valueOf(orders.size()));
        o.addProperty("total_price", money(StatsApi.sum(orders, "price")));
        return Json.ok(o);
    }

    /** FastFoodOrderResponse / FastFoodSaleResponse: the orders (or their money) by way of payment. */
    private static JsonObject byWay(List<JsonObject> orders, boolean money) {
        JsonArray rows = new JsonArray();
        for (int way = 0; way < WAYS.length; way++) {
            String code = String.valueOf(way);
            JsonObject row = new JsonObject();
            row.addProperty("zhifu_type", code);
            if (money) {
                row.addProperty("total_price", money(sum(orders, "zhifu_type", code, "price")));
            } else {
                row.addProperty("total_number", String.valueOf(count(orders, "zhifu_type", code)));
            }
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", money ? money(StatsApi.sum(orders, "price")) : String.valueOf(orders.size()));
        o.add("rows", rows);
        return o;
    }

    /** The goods sold (most first), each with its unit and price, a page of 20. */
    private static List<JsonObject> goodsSold(List<JsonObject> orders, String priceField, String countField) {
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            if (!order.has("items")) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = goods.computeIfAbsent(Json.str(item, "name"), name -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("food_name", name);
                    g.addProperty("unit", Json.str(item, "unit").isEmpty() ? "份" : Json.str(item, "unit"));
                    g.addProperty(priceField, Json.str(item, "price"));
                    g.addProperty(countField, "0");
                    return g;
                });
                row.addProperty(countField, Json.money(row, countField).add(Json.money(item, "quantity")).stripTrailingZeros().toPlainString());
            }
        }
        List<JsonObject> out = new ArrayList<>(goods.values());
        out.sort((a, b) -> Json.money(b, countField).compareTo(Json.money(a, countField)));
        return out;
    }

    private JsonObject cashierGoods(Req req) {
        return Json.ok(StatsApi.rowsOf(StatsApi.page(goodsSold(cashierOrders(req), "single_price", "sales"), req, 20)));
    }

    private JsonObject cashierUsers(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : StatsApi.rows(req, stats(req, "cashier_accounts"), "", null)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(a, "id"));
            row.addProperty("true_name", Json.str(a, "true_name"));
            rows.add(row);
        }
        return Json.ok(StatsApi.rowsOf(rows));
    }

    /**
     * StatisticsScanResponse: the account's shops, the register accounts (account and shouyinji,
     * each bound to its shop) and the checkout counters (shouyintai).
     */
    private JsonObject shopsAndAccounts(Req req) {
        JsonArray shops = new JsonArray();
        for (JsonObject s : StatsApi.shopNames(req)) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_id", Json.str(s, "shop_id"));
            shop.addProperty("name", Json.str(s, "shop_name"));
            shops.add(shop);
        }
        JsonArray accounts = new JsonArray();
        JsonArray registers = new JsonArray();
        for (JsonObject a : StatsApi.rows(req, stats(req, "cashier_accounts"), "", null)) {
            JsonObject account = new JsonObject();
            account.addProperty("account_id", Json.str(a, "id"));
            account.addProperty("shouyinji_id", Json.str(a, "id"));
            account.addProperty("name", Json.str(a, "true_name"));
            account.addProperty("bind_shop_id", Json.str(a, "shop_id"));
            accounts.add(account);
            registers.add(account);
        }
        JsonArray counters = new JsonArray();
        for (JsonObject c : StatsApi.rows(req, stats(req, "shouyintais"), "", null)) {
            JsonObject counter = new JsonObject();
            counter.addProperty("shouyintai_id", Json.str(c, "id"));
            counter.addProperty("account_id", Json.str(c, "id"));
            counter.addProperty("name", Json.str(c, "shouyintai_name"));
            counter.addProperty("bind_shop_id", Json.str(c, "shop_id"));
            counters.add(counter);
        }
        JsonObject o = new JsonObject();
        o.add("shop", shops);
        o.add("account", accounts);
        o.add("shouyinji", registers);
        o.add("shouyintai", counters);
        return Json.ok(o);
    }

    /** ZhengCanStatisticOrder: the dine-in orders (or their money) by way of payment. */
    private JsonObject dineIn(Req req, boolean money) {
        String register = req.str("shouyinji_id", "0");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, stats(req, "cashier_orders"), "date", StatsApi.range(req))) {
            if ("5".equals(Json.str(o, "type")) && ("0".equals(register) || "null".equals(register) || register.equals(Json.str(o, "machine_account_id")))) {
                orders.add(o);
            }
        }
        String[] names = {"现金支付", "微信支付", "支付宝支付", "银行卡支付", "余额支付", "自定义支付"};
        String[] fields = {"cash", "weixin", "zhifubao", "visa", "yue", "zidingyi"};
        JsonObject o = new JsonObject();
        JsonArray juti = new JsonArray();
        for (int way = 0; way < WAYS.length; way++) {
            String code = String.valueOf(way);
            String value = money ? money(sum(orders, "zhifu_type", code, "price")) : String.valueOf(count(orders, "zhifu_type", code));
            o.addProperty(fields[way], value);
            JsonObject row = new JsonObject();
            row.addProperty("zhifu_name", names[way]);
            row.addProperty("count", String.valueOf(count(orders, "zhifu_type", code)));
            row.addProperty("sum", money(sum(orders, "zhifu_type", code, "price")));
            juti.add(row);
        }
        o.add("juti", juti);
        return Json.ok(o);
    }

    // ---- checkout counters ----

    private List<JsonObject> counterOrders(Req req, String[] range) {
        String counter = req.str("shouyintai_id", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, stats(req, "shouyintai_orders"), "complete_time", range)) {
            if ("0".equals(counter) || counter.equals(Json.str(o, "shouyintai_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject counterToday(Req req) {
        List<JsonObject> orders = counterOrders(req, StatsApi.today());
        JsonObject o = new JsonObject();
        o.addProperty("order_total", String.valueOf(orders.size()));
        o.addProperty("money_total", money(StatsApi.sum(orders, "value")));
        return Json.ok(o);
    }

    private JsonObject counters(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : StatsApi.rows(req, stats(req, "shouyintais"), "", null)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(c, "id"));
            row.addProperty("shouyintai_name", Json.str(c, "shouyintai_name"));
            rows.add(row);
        }
        return Json.ok(StatsApi.rowsOf(rows));
    }

    /** The counter's payments (or their money) by WeChat, Alipay and member balance. */
    private JsonObject counterPays(Req req, boolean money) {
        List<JsonObject> orders = counterOrders(req, StatsApi.range(req));
        JsonObject o = new JsonObject();
        String[] ways = {"wechat", "alipay", "member"};
        for (String way : ways) {
            o.addProperty(way + "_count", money ? money(sum(orders, "pay", way, "value")) : String.valueOf(count(orders, "pay", way)));
        }
        o.addProperty("charge_type_count", money ? money(StatsApi.sum(orders, "value")) : String.valueOf(orders.size()));
        return Json.ok(o);
    }

    /** GetShouYinListResponse: the counters' payments, newest first, a page of 20. */
    private JsonObject counterPayments(Req req) {
        List<JsonObject> orders = StatsApi.rows(req, stats(req, "shouyintai_orders"), "complete_time", null);
        orders.sort((a, b) -> Json.str(b, "complete_time").compareTo(Json.str(a, "complete_time")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : StatsApi.page(orders, req, 20)) {
            JsonObject counter = null;
            for (JsonElement e : stats(req, "shouyintais")) {
                if (Json.str(e.getAsJsonObject(), "id").equals(Json.str(p, "shouyintai_id"))) {
                    counter = e.getAsJsonObject();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(Json.str(p, "id")));
            row.addProperty("value", Json.str(p, "value"));
            row.addProperty("charge_type", "wechat".equals(Json.str(p, "pay")) ? "微信支付" : "alipay".equals(Json.str(p, "pay")) ? "支付宝支付" : "会员余额支付");
            row.addProperty("customer_id", Json.str(p, "customer_id"));
            row.addProperty("shouyintai_name", Json.str(counter, "shouyintai_name"));
            row.addProperty("complete_time", Json.str(p, "complete_time"));
            row.addProperty("memo", Json.str(p, "memo"));
            rows.add(row);
        }
        return Json.ok(StatsApi.rowsOf(rows));
    }

    // ---- payments by scanned code ----

    /** The account's paid scan payments, of the asked register account ("0", "null" or none: any). */
    private List<JsonObject> paid(Req req, String[] range) {
        String account = req.str("account_id", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, stats(req, "saoma_orders"), "complete_time", range)) {
            if ("success".equals(Json.str(o, "status"))
                    && ("0".equals(account) || "null".equals(account) || account.equals(Json.str(o, "account_id")))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject scanToday(Req req) {
        List<JsonObject> paid = paid(req, StatsApi.today());
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(paid.size()));
        o.addProperty("sum", money(StatsApi.sum(paid, "value")));
        return Json.ok(o);
    }

    private JsonObject scanPays(Req req, boolean money) {
        List<JsonObject> paid = paid(req, StatsApi.range(req));
        JsonObject o = new JsonObject();
        o.addProperty("weixin", money ? money(sum(paid, "zhifu_type", "1", "value")) : String.valueOf(count(paid, "zhifu_type", "1")));
        o.addProperty("zhifubao", money ? money(sum(paid, "zhifu_type", "2", "value")) : String.valueOf(count(paid, "zhifu_type", "2")));
        return Json.ok(o);
    }

    private static String payName(JsonObject payment) {
        return "1".equals(Json.str(payment, "zhifu_type")) ? "微信支付" : "支付宝支付";
    }

    /**
     * ScanCashierPayInfo of a payment. A payment waiting for the customer's password counts as paid
     * once its confirm_time has come (the customer enters it on the phone).
     */
    private static JsonObject payInfo(Req req, JsonObject payment) {
        if ("password".equals(Json.str(payment, "status")) && Json.str(payment, "confirm_time").compareTo(Store.now()) <= 0) {
            payment.addProperty("status", "success");
            payment.addProperty("complete_time", Json.str(payment, "confirm_time"));
        }
        JsonObject shop = req.store().find("shops", "id", Json.str(payment, "shop_id"));
        JsonObject o = new JsonObject();
        o.addProperty("status", Json.str(payment, "status"));
        o.addProperty("message", "");
        o.addProperty("shop_name", Json.str(shop, "shop_name"));
        o.addProperty("out_trade_no", Json.str(payment, "out_trade_no"));
        o.addProperty("trade_no", Json.str(payment, "out_trade_no"));
        o.addProperty("show_trade_no", Json.str(payment, "out_trade_no"));
        o.addProperty("complete_time", Json.str(payment, "complete_time"));
        o.addProperty("value", Json.str(payment, "value"));
        o.addProperty("zhifu_type", payName(payment));
        return o;
    }

    /** The payment named by out_trade_no of the account's shops, else a failure. */
    private static JsonObject payment(Req req) {
        String no = req.need("out_trade_no");
        for (JsonObject p : StatsApi.rows(req, stats(req, "saoma_orders"), "", null)) {
            if (Json.str(p, "out_trade_no").equals(no)) {
                return p;
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    /**
     * Takes a payment: value (money, above 0) by zhifu_type 1 WeChat or 2 Alipay from the customer's
     * payment code zhifu_code (WeChat: 18 digits from 10 to 15; Alipay: 16 to 24 digits from 25 to
     * 30; any other code fails as the payment service's "系统异常"). Above 1000 the customer must
     * confirm with the password on the phone: the answer is "password" and the payment is paid 5
     * seconds later, unless cancelled. The payment belongs to the account's first shop.
     */
    private JsonObject pay(Req req) {
        String value = req.need("value");
        String type = req.need("zhifu_type");
        String code = req.str("zhifu_code");
        BigDecimal money;
        try {
            money = new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Json.Fail(10001, "金额有误");
        }
        if (money.signum() <= 0) {
            throw new Json.Fail(10001, "金额不能为0");
        }
        boolean valid = "1".equals(type) ? code.matches("1[0-5]\\d{16}")
                : "2".equals(type) && code.matches("(2[5-9]|30)\\d{14,22}");
        JsonObject answer = new JsonObject();
        if (!valid) {
            answer.addProperty("status", "fail");
            answer.addProperty("message", "系统异常");
            return Json.ok(answer);
        }
        JsonArray list = stats(req, "saoma_orders");
        String id = String.valueOf(list.size() + 1);
        for (JsonElement e : list) {
            id = String.valueOf(Math.max(Integer.parseInt(id), Integer.parseInt(Json.str(e.getAsJsonObject(), "id")) + 1));
        }
        boolean password = money.compareTo(new BigDecimal("1000")) > 0;
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("out_trade_no", "SM" + Store.now().replaceAll("\\D", "") + id);
        p.addProperty("shop_id", Store.shopIds(req.account()).get(0));
        p.addProperty("account_id", Json.str(req.account(), "employee_id"));
        p.addProperty("operator", Json.str(req.account(), "username"));
        p.addProperty("zhifu_type", type);
        p.addProperty("value", Json.money(money));
        p.addProperty("auth_code", code);
        p.addProperty("create_time", Store.now());
        p.addProperty("status", password ? "password" : "success");
        p.addProperty("complete_time", password ? "" : Store.now());
        if (password) {
            p.addProperty("confirm_time", java.time.LocalDateTime.now().plusSeconds(5)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        list.add(p);
        return Json.ok(payInfo(req, p));
    }

    private JsonObject cancel(Req req) {
        JsonObject p = payment(req);
        JsonObject info = payInfo(req, p);
        JsonObject o = new JsonObject();
        if ("password".equals(Json.str(p, "status"))) {
            p.addProperty("status", "cancel");
            o.addProperty("status", "success");
        } else {
            o.addProperty("status", "fail");
        }
        o.addProperty("out_trade_no", Json.str(info, "out_trade_no"));
        return Json.ok(o);
    }

    private JsonObject paymentDetail(Req req) {
        String id = req.need("id");
        for (JsonObject p : StatsApi.rows(req, stats(req, "saoma_orders"), "", null)) {
            if (Json.str(p, "id").equals(id)) {
                JsonObject o = payInfo(req, p);
                o.addProperty("operator", Json.str(p, "operator"));
                return Json.ok(o);
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    /** CashierOrderListResponse: the paid payments, newest first, a page of 20. */
    private JsonObject paymentList(Req req) {
        List<JsonObject> paid = paid(req, null);
        paid.sort((a, b) -> Json.str(b, "complete_time").compareTo(Json.str(a, "complete_time")));
        JsonArray rows = new JsonArray();
        for (JsonObject p : StatsApi.page(paid, req, 20)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(p, "id"));
            row.addProperty("complete_time", Json.str(p, "complete_time"));
            row.addProperty("value", Json.str(p, "value"));
            row.addProperty("zhifu_type", payName(p));
            rows.add(row);
        }
        return Json.ok(rows);
    }

    private JsonObject paymentSums(Req req) {
        String month = Store.today().substring(0, 7);
        JsonObject o = new JsonObject();
        o.addProperty("today", money(StatsApi.sum(paid(req, StatsApi.today()), "value")));
        o.addProperty("month", money(StatsApi.sum(paid(req, new String[]{month + "-01 00:00:00", month + "-31 23:59:59"}), "value")));
        return Json.ok(o);
    }

    // ---- WeChat in-store orders ----

    private static List<JsonObject> weixin(Req req, String[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, stats(req, "weixin_orders"), "date", range)) {
            if (!"cancelled".equals(Json.str(o, "status"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> weixin(Req req) {
        return weixin(req, StatsApi.range(req));
    }

    private JsonObject weixinToday(Req req) {
        List<JsonObject> orders = weixin(req, StatsApi.today());
        JsonObject o = new JsonObject();
        o.addProperty("order_total", String.valueOf(orders.size()));
        o.addProperty("money_total", money(StatsApi.sum(orders, "price")));
        return Json.ok(o);
    }

    /** The orders (or their money) by way of payment: online, offline, member; and all. */
    private static JsonObject weixinPays(List<JsonObject> orders, boolean money) {
        JsonObject o = new JsonObject();
        for (String way : new String[]{"online", "offline", "member"}) {
            o.addProperty(way + "_count", money ? money(sum(orders, "pay", way, "price")) : String.valueOf(count(orders, "pay", way)));
        }
        o.addProperty("charge_type_count", money ? money(StatsApi.sum(orders, "price")) : String.valueOf(orders.size()));
        return o;
    }

    private JsonObject weixinSales(Req req) {
        List<JsonObject> orders = weixin(req);
        JsonObject o = weixinPays(orders, true);
        o.addProperty("food_price_count", money(StatsApi.sum(orders, "food_price")));
        o.addProperty("chawei_count", money(StatsApi.sum(orders, "chawei")));
        o.addProperty("kaitai_count", money(StatsApi.sum(orders, "kaitai")));
        o.addProperty("addservice_count", money(StatsApi.sum(orders, "addservice")));
        o.addProperty("promotion_count", money(StatsApi.sum(orders, "promotion")));
        o.addProperty("rechive_count", money(StatsApi.sum(orders, "price")));
        return Json.ok(o);
    }

    private JsonObject weixinGoods(Req req) {
        JsonObject o = StatsApi.rowsOf(StatsApi.page(goodsSold(weixin(req), "price", "num"), req, 20));
        o.add("datas", o.get("rows"));
        return Json.ok(o);
    }

    // ---- finance ----

    /** Takeout orders that count (not failed or cancelled) in range. */
    private static List<JsonObject> takeout(Req req, String[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, req.store().list("orders"), "order_date", range)) {
            if (HomeApi.counts(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> counterPayments(Req req, String[] range, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StatsApi.rows(req, stats(req, "shouyintai_orders"), "complete_time", range)) {
            if (kind.equals(Json.str(o, "kind"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The shop's turnover by where it was taken. */
    private JsonObject shopFinance(Req req) {
        String[] range = StatsApi.range(req);
        BigDecimal waimai = StatsApi.sum(takeout(req, range), "price");
        BigDecimal diannei = StatsApi.sum(weixin(req, range), "price");
        BigDecimal shouyinji = StatsApi.sum(cashierOrders(req, range), "price");
        BigDecimal saoma = StatsApi.sum(counterPayments(req, range, "saoma"), "value");
        BigDecimal erweima = StatsApi.sum(counterPayments(req, range, "erweima"), "value");
        JsonObject o = new JsonObject();
        o.addProperty("waimai", money(waimai));
        o.addProperty("diannei", money(diannei));
        o.addProperty("shouyinji", money(shouyinji));
        o.addProperty("shouyintai_saoma", money(saoma));
        o.addProperty("shouyintai_erweima", money(erweima));
        o.addProperty("total", money(waimai.add(diannei).add(shouyinji).add(saoma).add(erweima)));
        return Json.ok(o);
    }

    /** A BranchBuild: money by way of payment (each row's way field names a WAYS entry). */
    private static JsonObject build(List<JsonObject> rows, String moneyField, Map<String, String> wayOf, String wayField) {
        Map<String, BigDecimal> ways = new LinkedHashMap<>();
        for (String way : WAYS) {
            ways.put(way, BigDecimal.ZERO);
        }
        ways.put("off_line", BigDecimal.ZERO);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            String way = wayOf.getOrDefault(Json.str(row, wayField), "self_defined_pay");
            ways.merge(way, Json.money(row, moneyField), BigDecimal::add);
            total = total.add(Json.money(row, moneyField));
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, BigDecimal> way : ways.entrySet()) {
            o.addProperty(way.getKey(), money(way.getValue()));
        }
        o.addProperty("total", money(total));
        return o;
    }

    private static Map<String, String> ways(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** A branch's turnover and member recharges, each by where and by way of payment. */
    private JsonObject branchFinance(Req req) {
        String[] range = StatsApi.range(req);
        Map<String, String> register = new LinkedHashMap<>();
        for (int way = 0; way < WAYS.length; way++) {
            register.put(String.valueOf(way), WAYS[way]);
        }
        Map<String, String> online = ways("online", "weixin_pay", "offline", "off_line", "member", "member_pay");
        Map<String, String> counter = ways("wechat", "weixin_pay", "alipay", "zhifubao_pay", "member", "member_pay");
        List<JsonObject> all = new ArrayList<>();
        JsonObject sales = new JsonObject();
        sales.add("waimai", build(takeout(req, range), "price", online, "pay_type"));
        sales.add("diannei", build(weixin(req, range), "price", online, "pay"));
        sales.add("shouyinji", build(cashierOrders(req, range), "price", register, "zhifu_type"));
        sales.add("shouyintai", build(StatsApi.rows(req, stats(req, "shouyintai_orders"), "complete_time", range), "value", counter, "pay"));
        for (String part : new String[]{"waimai", "diannei", "shouyinji", "shouyintai"}) {
            all.add(sales.getAsJsonObject(part));
        }
        JsonObject salesTotal = new JsonObject();
        for (String field : new String[]{"weixin_pay", "zhifubao_pay", "card_pay", "member_pay", "off_line", "cash_pay", "self_defined_pay", "total"}) {
            salesTotal.addProperty(field, money(StatsApi.sum(all, field)));
        }
        sales.add("sales_total", salesTotal);
        List<JsonObject> recharges = StatsApi.rows(req, stats(req, "member_recharges"), "date", range);
        Map<String, String> from = ways("online", "weixin_pay", "machine", "cash_pay", "system", "self_defined_pay");
        JsonObject member = new JsonObject();
        member.add("recharge_pay", build(recharges, "pay", from, "from"));
        member.add("zengsong_pay", build(recharges, "present", from, "from"));
        List<JsonObject> both = List.of(member.getAsJsonObject("recharge_pay"), member.getAsJsonObject("zengsong_pay"));
        JsonObject memberTotal = new JsonObject();
        for (String field : new String[]{"weixin_pay", "zhifubao_pay", "card_pay", "member_pay", "off_line", "cash_pay", "self_defined_pay", "total"}) {
            memberTotal.addProperty(field, money(StatsApi.sum(both, field)));
        }
        member.add("member_total", memberTotal);
        JsonObject total = new JsonObject();
        for (String field : new String[]{"weixin_pay", "zhifubao_pay", "card_pay", "member_pay", "off_line", "cash_pay", "self_defined_pay", "total"}) {
            total.addProperty(field, money(Json.money(salesTotal, field).add(Json.money(member.getAsJsonObject("recharge_pay"), field))));
        }
        JsonObject o = new JsonObject();
        o.add("total", total);
        o.add("member", member);
        o.add("sales", sales);
        return Json.ok(o);
    }

    /**
     * Cost accounting of the goods sold (takeout orders that count, the registers' and WeChat
     * orders): what they sold for, what they cost (buying_prices, by name; unknown goods cost
     * nothing) and the profit.
     */
    private JsonObject costAccount(Req req) {
        String[] range = StatsApi.range(req);
        JsonObject buying = req.store().section("stats").has("buying_prices")
                ? req.store().section("stats").getAsJsonObject("buying_prices") : new JsonObject();
        BigDecimal sold = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        List<JsonObject> orders = new ArrayList<>(takeout(req, range));
        orders.addAll(cashierOrders(req, range));
        orders.addAll(weixin(req, range));
        for (JsonObject order : orders) {
            if (!order.has("items")) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                BigDecimal n = Json.money(item, "quantity");
                sold = sold.add(Json.money(item, "price").multiply(n));
                cost = cost.add(Json.money(buying, Json.str(item, "name")).multiply(n));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_price", money(sold));
        o.addProperty("buying_price_total", money(cost));
        o.addProperty("profit_total", money(sold.subtract(cost)));
        return Json.ok(o);
    }
}
