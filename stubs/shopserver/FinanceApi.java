/*
 * Part of the shop backend stand-in (see ShopServer): finance (function/financial). Each account
 * has one ledger: the shop owner's is the seed's "finance" section, a group-buy account's (role
 * 14/15) is "groupbuy".finance, a community-buy account's (role 18) is "community".finance. A
 * ledger holds the balance, the withdrawal (pay) password, the bound phone and bank card, "bills"
 * (every change of the balance: income, withdraw, refund of a failed withdrawal) and
 * "withdrawals" (status reviewing, processing, succeeded, failed). The shop owner's, group-buy
 * and community paths (/seller/finance, /tuangoushopaccount, /groupfinance) do the same work on
 * the caller's ledger: a withdrawal needs the pay password and lowers the balance, a failed one
 * can be withdrawn again, the pay password is set once and then changed only after the old one
 * or a phone code was checked, a bank card is bound with a phone code. Also: bills by day,
 * reconciliation summed from the stored takeout orders, the third-party delivery account and
 * recharges (paid by an outside service that isn't here: they stay unpaid), the activity-subsidy
 * balance of a multi-shop account ("subsidy": balance and its changes).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class FinanceApi implements ShopServer.Api {

    private static final Random RANDOM = new Random();
    /** The answer of a withdrawal with a wrong pay password (WithdrawalActivity). */
    static final int WRONG_WITHDRAW_PASSWORD = 999999;
    /** The answer of a wrong pay password being checked (SetPsdActivity). */
    static final int WRONG_PASSWORD = 99999;

    @Override
    public void register(ShopServer.Routes routes) {
        // The finance screens read a failure's data as a list (DataArrayResponse): answer [] there.
        Routes r = new Routes(routes);
        for (String p : new String[]{"/seller/finance/", "/seller/tuangoushopaccount/", "/seller/groupfinance/"}) {
            r.user(p + "info", this::info);
            r.user(p + "getaccountinfo", this::accountInfo);
            r.user(p + "balancelog", this::balanceLog);
            r.user(p + "withdraw", this::withdraw);
            r.user(p + "withdrawrecord", this::withdrawRecords);
            r.user(p + "withdrawdetail", this::withdrawDetail);
            r.user(p + "rewithdraw", this::rewithdraw);
        }
        r.user("/seller/finance/getbankinfo", this::bankInfo);
        r.user("/seller/tuangoushopaccount/getbankinfo", this::bankInfo);
        // set, check and reset the pay password; the code sent to the bound phone
        r.user("/seller/finance/bindphone", req -> setPassword(req, req.str("shop_pwd"), req.str("shop_pwd1")));
        r.user("/seller/tuangoushopaccount/setpasswd", req -> setPassword(req, req.str("password1"), req.str("password2")));
        r.user("/seller/groupfinance/resetPassword", req -> setPassword(req, req.str("password"), req.str("re_password")));
        r.user("/seller/finance/editphone", req -> checkPassword(req, req.str("shop_pwd")));
        r.user("/seller/tuangoushopaccount/checkpasswd", req -> checkPassword(req, req.str("password")));
        r.user("/seller/groupfinance/checkPassword", req -> checkPassword(req, req.str("password")));
        r.user("/seller/finance/getbindphonecode", this::sendCode);
        r.user("/seller/tuangoushopaccount/sendcode", this::sendCode);
        r.user("/seller/user/sendcodebytype", this::sendCode);
        r.user("/seller/finance/checkphonecode", this::checkCode);
        r.user("/seller/tuangoushopaccount/checkcode", this::checkCode);
        r.user("/seller/groupfinance/checkPhoneCode", this::checkCode);
        // bank card
        r.user("/seller/shop/getbankname", this::bankNames);
        r.user("/seller/shop/getbanknameno", this::bankBranches);
        r.user("/seller/shop/saveshopbank", this::bindBank);
        r.user("/seller/groupfinance/editBank", this::bindBank);
        // bills by day, payouts, clearing (split accounts)
        r.user("/seller/finance/billhistory", this::billHistory);
        r.user("/seller/finance/billdetail", this::billDetail);
        r.user("/seller/finance/makemoneyhistory", this::payouts);
        r.user("/seller/finance/getFenzhangHistory", this::clearing);
        r.user("/seller/tuangoushopaccount/getfenzhanghistory", this::clearing);
        r.user("/seller/finance/getFenzhangBalance", this::info);
        r.user("/seller/tuangoushopaccount/getfenzhangbalance", this::info);
        r.user("/seller/finance/getareaorderdetail", this::areaOrder);
        // reconciliation, from the takeout orders
        r.user("/seller/shop/businessIncome", this::incomeByDay);
        r.user("/seller/shop/businessDayDetail", this::incomeOfDay);
        r.user("/seller/order/overdraftlist", this::overdraft);
        r.user("/seller/finance/getareaBalance", this::subsidyBalance);
        r.user("/seller/finance/getareaBalanceHistory", this::subsidyHistory);
        // third-party delivery account and recharges
        r.user("/seller/thirddelivery/accountinfo", this::thirdAccount);
        r.user("/seller/thirddelivery/balanceHistory", this::thirdRecords);
        r.user("/seller/thirddelivery/getrechargeinfo", this::payInfo);
        r.user("/seller/thirddelivery/recharge", this::recharge);
        r.user("/seller/finance/recharge", this::recharge);
        r.user("/seller/thirddelivery/queryRechargeorder", this::rechargeStatus);
        r.user("/seller/finance/queryrechargeorder", this::rechargeStatus);
    }

    /** Registers user-signed paths whose failures carry data []. */
    private static final class Routes {
        private final ShopServer.Routes routes;

        Routes(ShopServer.Routes routes) {
            this.routes = routes;
        }

        void user(String path, ShopServer.Handler h) {
            routes.user(path, req -> {
                try {
                    return h.handle(req);
                } catch (Json.Fail f) {
                    JsonObject o = Json.fail(f.code, f.getMessage());
                    o.add("data", new JsonArray());
                    return o;
                }
            });
        }
    }

    // ------------------------------------------------------------------ the ledger

    /** The caller's ledger (see the top). */
    static JsonObject ledger(Req req) {
        String role = Json.str(req.account(), "role_type");
        if (role.equals("14") || role.equals("15")) {
            return req.store().section("groupbuy").getAsJsonObject("finance");
        } else if (role.equals("18")) {
            return req.store().section("community").getAsJsonObject("finance");
        }
        return req.store().section("finance");
    }

    static JsonArray list(JsonObject o, String name) {
        if (!o.has(name)) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    static List<JsonObject> rows(JsonObject o, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(o, name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) {
            max = Math.max(max, Long.parseLong(Json.str(e.getAsJsonObject(), "id")));
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject find(JsonObject ledger, String list, String id) {
        for (JsonObject o : rows(ledger, list)) {
            if (Json.str(o, "id").equals(id)) {
                return o;
            }
        }
        throw new Json.Fail(10001, "记录不存在");
    }

    /** The bills, oldest first, each with old_balance and new_balance walked back from the balance. */
    static List<JsonObject> billsWithBalances(JsonObject ledger) {
        List<JsonObject> bills = rows(ledger, "bills");
        bills.sort(Comparator.comparing(b -> Json.str(b, "date")));
        BigDecimal after = Json.money(ledger, "balance");
        List<JsonObject> out = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject b = bills.get(i).deepCopy();
            BigDecimal before = after.subtract(Json.money(b, "money"));
            b.addProperty("new_balance", Json.money(after));
            b.addProperty("old_balance", Json.money(before));
            out.add(0, b);
            after = before;
        }
        return out;
    }

    /** Adds a bill and moves the balance by money (negative: out). */
    static void book(JsonObject ledger, String type, BigDecimal money, String memo, String withdrawalId) {
        JsonArray bills = list(ledger, "bills");
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId(bills));
        bill.addProperty("date", Store.now());
        bill.addProperty("type", type);
        bill.addProperty("money", Json.money(money));
        bill.addProperty("memo", memo);
        if (withdrawalId != null) {
            bill.addProperty("withdrawal_id", withdrawalId);
        }
        bills.add(bill);
        ledger.addProperty("balance", Json.money(Json.money(ledger, "balance").add(money)));
    }

    /** select_date 1/2/3: the last 7/15/30 days; 4: start_date..end_date; else everything. */
    static boolean inPeriod(String date, Req req) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        LocalDate today = LocalDate.now();
        switch (req.str("select_date")) {
            case "1":
                return day.compareTo(today.minusDays(6).toString()) >= 0;
            case "2":
                return day.compareTo(today.minusDays(14).toString()) >= 0;
            case "3":
                return day.compareTo(today.minusDays(29).toString()) >= 0;
            case "4":
                return day.compareTo(req.str("start_date")) >= 0 && day.compareTo(req.str("end_date", "9999")) <= 0;
            default:
                return true;
        }
    }

    private static String phone(Req req, JsonObject ledger) {
        String p = Json.str(ledger, "phone");
        return p.isEmpty() ? Json.str(req.account(), "bind_phone") : p;
    }

    /** FiResponse.data (finance centre, balance, split balance). */
    private JsonObject info(Req req) {
        JsonObject l = ledger(req);
        JsonObject d = new JsonObject();
        d.addProperty("is_freeze", Json.str(l, "is_freeze").isEmpty() ? "0" : Json.str(l, "is_freeze"));
        d.addProperty("is_set_password", Json.str(l, "pay_password").isEmpty() ? "0" : "1");
        d.addProperty("dakuan_type", Json.str(l, "dakuan_type"));
        d.addProperty("balance", Json.money(Json.money(l, "balance")));
        d.addProperty("min_balance", Json.str(l, "min_balance"));
        d.addProperty("min_balance_area", Json.str(l, "min_balance"));
        d.addProperty("finance_type", Json.str(l, "finance_type"));
        d.addProperty("phone", phone(req, l));
        JsonArray days = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : incomeByDate(l).entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("init_date", e.getKey());
            day.addProperty("money", Json.money(e.getValue()[0]));
            days.add(day);
        }
        d.add("bill_history", days);
        return Json.ok(d);
    }

    private static JsonObject bankOf(JsonObject l) {
        JsonObject b = l.getAsJsonObject("bank");
        return b == null ? new JsonObject() : b;
    }

    /** GetBankCardResponse.data: where a withdrawal goes. */
    private JsonObject bankInfo(Req req) {
        JsonObject l = ledger(req);
        JsonObject b = bankOf(l);
        JsonObject info = new JsonObject();
        info.addProperty("headbankname", Json.str(b, "bank_name"));
        info.addProperty("bankname", Json.str(b, "branch"));
        info.addProperty("bankname_no", Json.str(b, "branch_no"));
        info.addProperty("province", Json.str(b, "province"));
        info.addProperty("city", Json.str(b, "city"));
        info.addProperty("bankcard_no", Json.str(b, "card_no"));
        info.addProperty("bankusername", Json.str(b, "account_name"));
        info.addProperty("alipay_account", Json.str(l, "alipay_account"));
        info.addProperty("alipay_name", Json.str(l, "alipay_name"));
        info.addProperty("is_bind_zhifubao", Json.str(l, "alipay_account").isEmpty() ? "0" : "1");
        JsonObject d = new JsonObject();
        d.addProperty("type", Json.str(l, "finance_type"));
        d.add("bankinfo", info);
        d.addProperty("balance", Json.money(Json.money(l, "balance")));
        d.addProperty("tax", Json.str(l, "tax").isEmpty() ? "0" : Json.str(l, "tax"));
        return Json.ok(d);
    }

    /** GetAccountInfo.data (account info; the community withdrawal reads it as GetBankCardResponse). */
    private JsonObject accountInfo(Req req) {
        JsonObject l = ledger(req);
        if (req.url().contains("/groupfinance/")) {
            JsonObject d = bankInfo(req).getAsJsonObject("data");
            JsonObject bank = d.getAsJsonObject("bankinfo");
            bank.addProperty("bank_type", Json.str(bankOf(l), "bank_type"));
            d.add("wechatinfo", wechat(l));
            d.add("alipayinfo", alipay(l));
            d.addProperty("finance_type", Json.str(l, "finance_type"));
            return Json.ok(d);
        }
        JsonObject b = bankOf(l);
        JsonObject bank = new JsonObject();
        bank.addProperty("bank_type", Json.str(b, "bank_type"));
        bank.addProperty("headbankname", Json.str(b, "bank_name"));
        bank.addProperty("bankname", Json.str(b, "branch"));
        bank.addProperty("bankname_no", Json.str(b, "branch_no"));
        bank.addProperty("bankusername", Json.str(b, "account_name"));
        bank.addProperty("bankcard_no", Json.str(b, "card_no"));
        bank.addProperty("province", Json.str(b, "province"));
        bank.addProperty("city", Json.str(b, "city"));
        JsonObject d = new JsonObject();
        d.add("bankinfo", bank);
        d.add("wechatinfo", wechat(l));
        d.add("alipayinfo", alipay(l));
        d.addProperty("finance_type", Json.str(l, "finance_type"));
        return Json.ok(d);
    }

    private static JsonObject wechat(JsonObject l) {
        JsonObject w = new JsonObject();
        w.addProperty("wechat_name", Json.str(l, "wechat_name"));
        return w;
    }

    private static JsonObject alipay(JsonObject l) {
        JsonObject a = new JsonObject();
        a.addProperty("alipay_account", Json.str(l, "alipay_account"));
        a.addProperty("alipay_name", Json.str(l, "alipay_name"));
        return a;
    }

    /** BalanceRecord.data (community: CBalanceRecord, under data.datas): the bills of the period, newest first. */
    private JsonObject balanceLog(Req req) {
        JsonObject l = ledger(req);
        JsonArray rows = new JsonArray();
        List<JsonObject> bills = billsWithBalances(l);
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject b = bills.get(i);
            if (!inPeriod(Json.str(b, "date"), req)) {
                continue;
            }
            boolean in = Json.money(b, "money").signum() > 0;
            boolean income = "income".equals(Json.str(b, "type"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(b, "id"));
            row.addProperty("change_date", Json.str(b, "date"));
            row.addProperty("change_money", Json.str(b, "money"));
            row.addProperty("balancelog", (in ? "+" : "") + Json.str(b, "money"));
            row.addProperty("old_balance", Json.str(b, "old_balance"));
            row.addProperty("new_balance", Json.str(b, "new_balance"));
            row.addProperty("change_type", income ? "1" : "2");
            row.addProperty("change_cause", income ? Json.str(b, "order_id") : Json.str(b, "withdrawal_id"));
            row.addProperty("order_id", income ? Json.str(b, "order_id") : Json.str(b, "withdrawal_id"));
            row.addProperty("order_no", Json.str(b, "order_no"));
            row.addProperty("order_type", income ? "1" : "5");
            row.addProperty("finance_type", Json.str(l, "finance_type"));
            row.addProperty("status", "1");
            rows.add(row);
        }
        if (req.url().contains("/groupfinance/")) {
            JsonObject d = new JsonObject();
            d.add("datas", rows);
            return Json.ok(d);
        }
        return Json.ok(rows);
    }

    // ------------------------------------------------------------------ activity subsidies

    /** The account's activity-subsidy balance ("subsidy": balance and its changes). */
    private static JsonObject subsidy(Req req) {
        JsonObject l = ledger(req);
        if (!l.has("subsidy")) {
            JsonObject s = new JsonObject();
            s.addProperty("balance", "0.00");
            l.add("subsidy", s);
        }
        return l.getAsJsonObject("subsidy");
    }

    /** FiResponse.data.balance: the subsidy balance. */
    private JsonObject subsidyBalance(Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("balance", Json.str(subsidy(req), "balance"));
        return Json.ok(d);
    }

    /** SubsidiesBalanceRecord.data: the balance and its changes in the period (select_date), newest first. */
    private JsonObject subsidyHistory(Req req) {
        JsonObject s = subsidy(req);
        List<JsonObject> changes = rows(s, "changes");
        changes.sort((a, b) -> Json.str(b, "date").compareTo(Json.str(a, "date")));
        BigDecimal after = Json.money(s, "balance");
        JsonArray history = new JsonArray();
        for (JsonObject c : changes) {
            BigDecimal before = after.subtract(Json.money(c, "money"));
            if (inPeriod(Json.str(c, "date"), req)) {
                JsonObject row = new JsonObject();
                row.addProperty("change_date", Json.str(c, "date"));
                row.addProperty("change_money", Json.str(c, "money"));
                row.addProperty("change_cause", Json.str(c, "cause"));
                row.addProperty("order_no", Json.str(c, "order_no"));
                row.addProperty("old_balance", Json.money(before));
                row.addProperty("new_balance", Json.money(after));
                row.addProperty("change_type", Json.money(c, "money").signum() > 0 ? "1" : "2");
                row.addProperty("status", "1");
                history.add(row);
            }
            after = before;
        }
        JsonObject d = new JsonObject();
        d.addProperty("balance", Json.str(s, "balance"));
        d.add("balanceHistory", history);
        return Json.ok(d);
    }

    // ------------------------------------------------------------------ withdrawals

    /** Withdraws money to the bound card after the pay password is checked. */
    private JsonObject withdraw(Req req) {
        JsonObject l = ledger(req);
        String pwd = req.url().contains("/finance/") ? req.str("withdraw_pwd") : req.str("password");
        if (Json.str(l, "pay_password").isEmpty()) {
            throw new Json.Fail(10001, "请先设置提现密码");
        }
        if (!Json.str(l, "pay_password").equals(pwd)) {
            throw new Json.Fail(WRONG_WITHDRAW_PASSWORD, "提现密码错误，请重新输入");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.need("money"));
        } catch (NumberFormatException e) {
            throw new Json.Fail(10001, "请输入正确的提现金额");
        }
        if (money.signum() <= 0) {
            throw new Json.Fail(10001, "请输入正确的提现金额");
        }
        if (money.compareTo(Json.money(l, "balance")) > 0) {
            throw new Json.Fail(10032, "提现金额不能大于可提现余额");
        }
        String min = Json.str(l, "min_balance");
        if (!min.isEmpty() && money.compareTo(new BigDecimal(min)) < 0) {
            throw new Json.Fail(10032, "不满足最低提现金额，最低提现金额为" + min + "元/笔");
        }
        JsonArray ws = list(l, "withdrawals");
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId(ws));
        w.addProperty("date", Store.now());
        w.addProperty("money", Json.money(money));
        w.addProperty("status", "processing");
        ws.add(w);
        book(l, "withdraw", money.negate(), "提现", Json.str(w, "id"));
        return Json.ok(new JsonArray());
    }

    static String statusCode(String status) {
        switch (status) {
            case "reviewing":
                return "0";
            case "processing":
                return "1";
            case "succeeded":
                return "2";
            case "failed":
                return "3";
            default:
                return status;
        }
    }

    /** TiXianRecords.data: the withdrawable balance and the withdrawals, newest first, a page of 10. */
    private JsonObject withdrawRecords(Req req) {
        JsonObject l = ledger(req);
        List<JsonObject> ws = rows(l, "withdrawals");
        ws.sort(Comparator.comparing((JsonObject w) -> Json.str(w, "date")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : ws) {
            if (!inPeriod(Json.str(w, "date"), req)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("log_id", Json.str(w, "id"));
            row.addProperty("date", Json.str(w, "date"));
            row.addProperty("money", Json.str(w, "money"));
            row.addProperty("status", statusCode(Json.str(w, "status")));
            out.add(row);
        }
        JsonObject page = Json.page(out, req);
        JsonObject d = new JsonObject();
        d.addProperty("can_money", Json.money(Json.money(l, "balance")));
        d.add("data", page.get("rows"));
        return Json.ok(d);
    }

    /** TiXianDetails.data of log_id (community: id). */
    private JsonObject withdrawDetail(Req req) {
        JsonObject l = ledger(req);
        JsonObject w = find(l, "withdrawals", req.str("log_id", req.str("id")));
        JsonObject b = bankOf(l);
        String card = Json.str(b, "card_no");
        JsonObject d = new JsonObject();
        d.addProperty("trade_no", "TX" + Json.str(w, "date").replaceAll("\\D", "") + Json.str(w, "id"));
        d.addProperty("money", Json.str(w, "money"));
        d.addProperty("status", statusCode(Json.str(w, "status")));
        d.addProperty("pingtai_status", "reviewing".equals(Json.str(w, "status")) ? "0" : "3");
        d.addProperty("init_date", Json.str(w, "date"));
        d.addProperty("end_date", Json.str(w, "end_date"));
        d.addProperty("fail_reason", Json.str(w, "fail_reason"));
        d.addProperty("withdraw_method", "银行卡");
        d.addProperty("withdraw_desc", "提现");
        d.addProperty("withdraw_name", Json.str(b, "account_name"));
        d.addProperty("withdraw_bank", Json.str(b, "bank_name"));
        d.addProperty("withdraw_account", card);
        d.addProperty("bank_tail_num", card.length() > 4 ? card.substring(card.length() - 4) : card);
        d.addProperty("bank_tail_person", Json.str(b, "account_name"));
        d.addProperty("dakuan_type", Json.str(l, "dakuan_type"));
        d.addProperty("memo", "");
        d.addProperty("voucher", "");
        return Json.ok(d);
    }

    /** Withdraws a failed withdrawal (order_id; community: id) again: the money goes out again. */
    private JsonObject rewithdraw(Req req) {
        JsonObject l = ledger(req);
        JsonObject w = find(l, "withdrawals", req.str("order_id", req.str("id")));
        if (!"failed".equals(Json.str(w, "status"))) {
            throw new Json.Fail(10001, "只有提现失败的记录可以重新提现");
        }
        BigDecimal money = Json.money(w, "money");
        if (money.compareTo(Json.money(l, "balance")) > 0) {
            throw new Json.Fail(10032, "提现金额不能大于可提现余额");
        }
        w.addProperty("status", "processing");
        w.addProperty("date", Store.now());
        w.remove("fail_reason");
        w.remove("end_date");
        book(l, "withdraw", money.negate(), "重新提现", Json.str(w, "id"));
        return Json.ok(new JsonArray());
    }

    // ------------------------------------------------------------------ pay password and codes

    private static String verifiedKey(Req req) {
        return "finverified:" + Json.str(req.account(), "username");
    }

    /**
     * Sets the pay password (six digits, typed twice). Once one is set, a new one needs the old one
     * or a phone code checked just before.
     */
    private JsonObject setPassword(Req req, String pwd, String again) {
        JsonObject l = ledger(req);
        if (!pwd.matches("\\d{6}")) {
            throw new Json.Fail(10001, "提现密码为6位数字");
        }
        if (!pwd.equals(again)) {
            throw new Json.Fail(10001, "两次输入的密码不一致");
        }
        if (!Json.str(l, "pay_password").isEmpty() && req.store().state.remove(verifiedKey(req)) == null) {
            throw new Json.Fail(10001, "请先验证原提现密码或手机验证码");
        }
        l.addProperty("pay_password", pwd);
        return Json.ok(new JsonArray());
    }

    private JsonObject checkPassword(Req req, String pwd) {
        JsonObject l = ledger(req);
        if (Json.str(l, "pay_password").isEmpty() || !Json.str(l, "pay_password").equals(pwd)) {
            throw new Json.Fail(WRONG_PASSWORD, "提现密码错误");
        }
        req.store().state.put(verifiedKey(req), Boolean.TRUE);
        return Json.ok(new JsonArray());
    }

    /** Sends (here: keeps and prints) a 6-digit code for the ledger's phone, under "fincode:<username>". */
    private JsonObject sendCode(Req req) {
        JsonObject l = ledger(req);
        String phone = req.str("phone", phone(req, l));
        if (!phone.matches("1\\d{10}")) {
            throw new Json.Fail(10001, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        req.store().state.put("fincode:" + Json.str(req.account(), "username"), code);
        System.out.println("[shopserver] finance code for " + phone + ": " + code);
        return Json.ok(new JsonArray());
    }

    static void needCode(Req req) {
        Object sent = req.store().state.get("fincode:" + Json.str(req.account(), "username"));
        if (sent == null || !sent.equals(req.str("code"))) {
            throw new Json.Fail(10001, "验证码错误");
        }
        req.store().state.remove("fincode:" + Json.str(req.account(), "username"));
    }

    private JsonObject checkCode(Req req) {
        needCode(req);
        req.store().state.put(verifiedKey(req), Boolean.TRUE);
        return Json.ok(new JsonArray());
    }

    // ------------------------------------------------------------------ bank card

    private static List<JsonObject> banks(Req req) {
        return rows(req.store().section("finance"), "banks");
    }

    private JsonObject bankNames(Req req) {
        JsonArray names = new JsonArray();
        for (JsonObject bank : banks(req)) {
            names.add(Json.str(bank, "name"));
        }
        return Json.ok(names);
    }

    /** BankBranchBean.data: the branches of headbankname in province/city. */
    private JsonObject bankBranches(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject bank : banks(req)) {
            if (!Json.str(bank, "name").equals(req.str("headbankname"))) {
                continue;
            }
            for (JsonObject branch : rows(bank, "branches")) {
                if (Json.str(branch, "city").equals(req.str("city")) || req.str("city").isEmpty()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("unionpay_no", Json.str(branch, "unionpay_no"));
                    b.addProperty("branchname", Json.str(branch, "branchname"));
                    out.add(b);
                }
            }
        }
        return Json.ok(out);
    }

    /** Binds the card after the phone code is checked; account info shows it from then on. */
    private JsonObject bindBank(Req req) {
        String card = req.need("bankcard_no").replace(" ", "");
        if (!card.matches("\\d{12,19}")) {
            throw new Json.Fail(10001, "银行卡号格式不正确");
        }
        String name = req.need("bankusername");
        String bankName = req.need("headbankname");
        String branchNo = req.str("bankname_no");
        String branchName = "";
        for (JsonObject bank : banks(req)) {
            for (JsonObject branch : rows(bank, "branches")) {
                if (Json.str(branch, "unionpay_no").equals(branchNo)) {
                    branchName = Json.str(branch, "branchname");
                }
            }
        }
        if (!"1".equals(req.str("come_api"))) {
            // the shop settings' payment screen (come_api 1) binds the card without a phone code
            needCode(req);
        }
        JsonObject b = new JsonObject();
        b.addProperty("bank_name", bankName);
        b.addProperty("account_name", name);
        b.addProperty("card_no", card);
        b.addProperty("branch", branchName);
        b.addProperty("branch_no", branchNo);
        b.addProperty("province", req.str("province"));
        b.addProperty("city", req.str("city"));
        b.addProperty("bank_type", req.str("bank_type"));
        ledger(req).add("bank", b);
        if ("1".equals(req.str("come_api"))) {
            // the shop settings' payment screen reads the shop it was saved for
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_id", req.str("shop_id"));
            return Json.ok(shop);
        }
        return Json.ok(new JsonArray());
    }

    // ------------------------------------------------------------------ bills by day

    /** date → {money, count} of the income bills, newest day first. */
    private static Map<String, BigDecimal[]> incomeByDate(JsonObject l) {
        Map<String, BigDecimal[]> days = new LinkedHashMap<>();
        List<JsonObject> bills = rows(l, "bills");
        bills.sort(Comparator.comparing((JsonObject b) -> Json.str(b, "date")).reversed());
        for (JsonObject b : bills) {
            if ("income".equals(Json.str(b, "type"))) {
                BigDecimal[] sum = days.computeIfAbsent(Json.str(b, "date").substring(0, 10),
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                sum[0] = sum[0].add(Json.money(b, "money"));
                sum[1] = sum[1].add(BigDecimal.ONE);
            }
        }
        return days;
    }

    /** HistoryBill.data.bill_history: the income of each day of the period. */
    private JsonObject billHistory(Req req) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : incomeByDate(ledger(req)).entrySet()) {
            if (inPeriod(e.getKey(), req)) {
                JsonObject day = new JsonObject();
                day.addProperty("init_date", e.getKey());
                day.addProperty("money", Json.money(e.getValue()[0]));
                day.addProperty("num", e.getValue()[1].toPlainString());
                out.add(day);
            }
        }
        JsonObject d = new JsonObject();
        d.add("bill_history", out);
        return Json.ok(d);
    }

    /** HistoryBill2.data: one day's income, its total and its orders (a page of 10). */
    private JsonObject billDetail(Req req) {
        String date = req.need("date");
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject b : rows(ledger(req), "bills")) {
            if ("income".equals(Json.str(b, "type")) && Json.str(b, "date").startsWith(date)) {
                JsonObject o = new JsonObject();
                o.addProperty("trade_no", "T" + Json.str(b, "order_no"));
                o.addProperty("order_no", Json.str(b, "order_no"));
                o.addProperty("order_id", Json.str(b, "order_id"));
                o.addProperty("order_type", "1");
                o.addProperty("money", Json.str(b, "money"));
                orders.add(o);
                total = total.add(Json.money(b, "money"));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("date", date);
        d.addProperty("bill_money", Json.money(total));
        d.addProperty("bill_num", String.valueOf(orders.size()));
        d.add("data", Json.page(orders, req).get("rows"));
        return Json.ok(d);
    }

    /** CheckoutRecord.data: the payouts of the period. */
    private JsonObject payouts(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows(ledger(req), "payouts")) {
            if (inPeriod(Json.str(p, "init_date"), req)) {
                JsonObject row = p.deepCopy();
                row.addProperty("status", Integer.parseInt(Json.str(p, "status")));
                out.add(row);
            }
        }
        return Json.ok(out);
    }

    /** ClearingResponse.data.details: the split-account settlements, a page of 10. */
    private JsonObject clearing(Req req) {
        JsonObject d = new JsonObject();
        d.add("details", Json.page(rows(ledger(req), "clearing"), req).get("rows"));
        return Json.ok(d);
    }

    /** AreaOrder.data: how one order's money was split (from the takeout orders). */
    private JsonObject areaOrder(Req req) {
        JsonObject order = req.store().find("orders", "order_no", req.need("order_no"));
        if (order == null) {
            throw new Json.Fail(10001, "订单不存在");
        }
        JsonObject split = split(req, order);
        JsonObject d = new JsonObject();
        d.addProperty("order_no", Json.str(order, "order_no"));
        d.addProperty("shop_id", Json.str(order, "shop_id"));
        d.addProperty("init_date", Json.str(order, "order_date"));
        d.addProperty("total_price", Json.str(order, "price"));
        d.addProperty("platform_commission", Json.str(split, "platform_commission"));
        d.addProperty("platform_total_income", Json.str(split, "platform_commission"));
        d.addProperty("shop_pre_income", Json.str(split, "shop_pre_income"));
        return Json.ok(d);
    }

    // ------------------------------------------------------------------ reconciliation

    /** The money of a takeout order split between the shop and the platform (commission_rate). */
    private static JsonObject split(Req req, JsonObject order) {
        BigDecimal rate = Json.money(req.store().section("finance"), "commission_rate");
        BigDecimal price = Json.money(order, "price");
        BigDecimal commission = price.multiply(rate);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", Json.str(order, "id"));
        o.addProperty("order_no", Json.str(order, "order_no"));
        o.addProperty("trade_no", "T" + Json.str(order, "order_no"));
        o.addProperty("orer_type", "1");
        o.addProperty("is_direct_sale", "0");
        o.addProperty("init_date", Json.str(order, "order_date"));
        o.addProperty("food_price", Json.money(price.subtract(Json.money(order, "delivery_fee")).subtract(Json.money(order, "dabao_money"))));
        o.addProperty("shop_delivery_fee", Json.money(Json.money(order, "delivery_fee")));
        o.addProperty("shop_dabao_money", Json.money(Json.money(order, "dabao_money")));
        for (String zero : new String[]{"shop_discount_price", "shop_xinke_value", "shop_firstcut_value", "shop_coupon_value",
                "shop_promotion_fee", "shop_addservice_fee", "shop_expend_value", "shop_member_delete",
                "shop_delivery_discount", "shop_order_field_fee", "platform_shouxufei_icome", "platform_fujia_service"}) {
            o.addProperty(zero, "0.00");
        }
        o.addProperty("shop_revenue_value", Json.money(price));
        o.addProperty("platform_commission", Json.money(commission));
        o.addProperty("shop_pre_income", Json.money(price.subtract(commission)));
        return o;
    }

    /** The succeeded takeout orders of the account's shops (or of shop_id), oldest first. */
    private static List<JsonObject> doneOrders(Req req) {
        List<JsonObject> out = new ArrayList<>();
        String shop = req.str("shop_id");
        for (JsonObject o : req.store().ofShops("orders", req.account())) {
            if ("succeeded".equals(Json.str(o, "status")) && (shop.isEmpty() || shop.equals(Json.str(o, "shop_id")))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> Json.str(o, "order_date")));
        return out;
    }

    /** AccountDateInfoResponse.data: the shop's income of each day from start to end. */
    private JsonObject incomeByDay(Req req) {
        Map<String, BigDecimal> days = new LinkedHashMap<>();
        for (JsonObject o : doneOrders(req)) {
            String day = Json.str(o, "order_date").substring(0, 10);
            if (day.compareTo(req.str("start")) >= 0 && day.compareTo(req.str("end", "9999")) <= 0) {
                days.merge(day, Json.money(split(req, o), "shop_pre_income"), BigDecimal::add);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : days.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("date", e.getKey());
            day.addProperty("shop_pre_income", Json.money(e.getValue()));
            list.add(day);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(list.size()));
        d.add("list", list);
        return Json.ok(d);
    }

    /** AccountDateDetialResponse.data: the orders of one day, each split, and their sum. */
    private JsonObject incomeOfDay(Req req) {
        String date = req.need("date");
        JsonArray list = new JsonArray();
        JsonObject sum = new JsonObject();
        for (JsonObject o : doneOrders(req)) {
            if (Json.str(o, "order_date").startsWith(date)) {
                JsonObject s = split(req, o);
                list.add(s);
                for (Map.Entry<String, JsonElement> f : s.entrySet()) {
                    if (f.getKey().startsWith("shop_") || f.getKey().startsWith("platform_") || f.getKey().equals("food_price")) {
                        sum.addProperty(f.getKey(), Json.money(Json.money(sum, f.getKey()).add(Json.money(s, f.getKey()))));
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(list.size()));
        d.addProperty("hide_fencheng_info", "0");
        d.add("list", list);
        d.add("sum", sum);
        return Json.ok(d);
    }

    /** OverdrawRecordsBean.data: the overdraft settings and changes of the account's shops. */
    private JsonObject overdraft(Req req) {
        JsonObject l = ledger(req);
        JsonObject d = new JsonObject();
        d.add("shopInfo", l.has("overdraft_shop") ? l.get("overdraft_shop") : new JsonObject());
        d.add("overdraftBalance", Json.page(rows(l, "overdraft"), req).get("rows"));
        return Json.ok(d);
    }

    // ------------------------------------------------------------------ third-party account, recharges

    private static JsonObject third(JsonObject l) {
        if (!l.has("third")) {
            l.add("third", new JsonObject());
        }
        return l.getAsJsonObject("third");
    }

    private JsonObject thirdAccount(Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("third_delivery_account", Json.money(Json.money(third(ledger(req)), "balance")));
        return Json.ok(d);
    }

    /** ThirdAccountRecordResponse.data: the account's balance changes, a page of 10. */
    private JsonObject thirdRecords(Req req) {
        return Json.ok(Json.page(rows(third(ledger(req)), "records"), req).get("rows"));
    }

    /** The payment methods the platform offers. */
    private JsonObject payInfo(Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("is_open_weixin", "1");
        d.addProperty("is_open_zhifubao", "1");
        d.addProperty("weixinzhifu_type", "weixin_h5");
        d.addProperty("zhifubaozhifu_type", "alipay_h5");
        return Json.ok(d);
    }

    /**
     * Makes a recharge order to be paid online. The payment service isn't here, so the order stays
     * unpaid (status "1") and no money moves.
     */
    private JsonObject recharge(Req req) {
        BigDecimal price;
        try {
            price = new BigDecimal(req.need("price"));
        } catch (NumberFormatException e) {
            throw new Json.Fail(10001, "请输入正确的充值金额");
        }
        if (price.signum() <= 0) {
            throw new Json.Fail(10001, "请输入正确的充值金额");
        }
        JsonArray orders = list(third(ledger(req)), "recharges");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(orders));
        o.addProperty("order_no", "CZ" + Store.now().replaceAll("\\D", "") + (orders.size() + 1));
        o.addProperty("price", Json.money(price));
        o.addProperty("status", "1");
        orders.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("order_no", Json.str(o, "order_no"));
        d.addProperty("order_id", Json.str(o, "id"));
        d.addProperty("pay_money", Json.str(o, "price"));
        d.addProperty("paytype", req.str("online_pay_type"));
        d.addProperty("status", "1");
        d.addProperty("url", req.store().section("finance").has("pay_page") ? Json.str(req.store().section("finance"), "pay_page") : "about:blank");
        d.addProperty("wxapp_id", "");
        d.addProperty("order_pay_id", Json.str(o, "id"));
        return Json.ok(d);
    }

    private JsonObject rechargeStatus(Req req) {
        String no = req.need("order_no");
        for (JsonObject o : rows(third(ledger(req)), "recharges")) {
            if (Json.str(o, "order_no").equals(no)) {
                JsonObject d = new JsonObject();
                d.addProperty("status", Json.str(o, "status"));
                d.addProperty("memo", "待支付");
                return Json.ok(d);
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }
}
