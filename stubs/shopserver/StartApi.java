/*
 * Part of the shop backend stand-in (see ShopServer): what the app calls while it starts and logs
 * in (MainActivity, LoginActivity, ForgetPass/ResetPassActivity, HomeActivity): gray-upgrade
 * check, version check, ads, login, password reset by a code sent to the bound phone, user info.
 * Seed: "app" (apps' secrets, version, ad, gray_accounts) and "accounts".
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

final class StartApi implements ShopServer.Api {

    private static final Random RANDOM = new Random();

    @Override
    public void register(ShopServer.Routes r) {
        r.app("/common/helper/chechgrayupgradestatus", this::gray);
        r.open("/seller/version/getandroidversion", req -> Json.ok(req.store().section("app").get("version")));
        r.open("/seller/version/getadviertisement", req -> Json.ok(req.store().section("app").get("ad")));
        r.user("/seller/login/login", this::login);
        r.noPass("/seller/account/sendFindCode", this::sendCode);
        r.noPass("/seller/account/checkFindCode", this::checkCode);
        r.noPass("/seller/account/resetPassword", this::resetPassword);
        r.user("/seller/user/getuserinfo", this::userInfo);
    }

    /** data.gray_upgrade: "1" for the accounts listed in app.gray_accounts. */
    private JsonObject gray(Req req) {
        Store store = req.store();
        String account = req.need("account");
        boolean gray = false;
        JsonElement list = store.section("app").get("gray_accounts");
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                gray |= e.getAsString().equals(account);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("gray_upgrade", gray ? "1" : "0");
        return Json.ok(data);
    }

    /** The account's data (LoginResponse) with a new session token. */
    private JsonObject login(Req req) {
        Store store = req.store();
        JsonObject data = Json.without(req.account(), "password", "bind_phone", "info");
        data.addProperty("lwm_sess_token", store.newSession(req.account()));
        return Json.ok(data);
    }

    private JsonObject boundAccount(Req req) {
        Store store = req.store();
        JsonObject account = store.account(req.need("username"));
        if (account == null) {
            throw new Json.Fail(10001, "账号不存在");
        }
        if (!Json.str(account, "bind_phone").equals(req.need("phone"))) {
            throw new Json.Fail(10001, "手机号与账号绑定的手机号不一致");
        }
        return account;
    }

    /** Sends (here: keeps and prints) a 6-digit code for the account's bound phone. */
    private JsonObject sendCode(Req req) {
        Store store = req.store();
        JsonObject account = boundAccount(req);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.state.put("code:" + Json.str(account, "username"), code);
        store.state.remove("verified:" + Json.str(account, "username"));
        System.out.println("[shopserver] code for " + Json.str(account, "bind_phone") + ": " + code);
        return Json.ok(new JsonObject());
    }

    private JsonObject checkCode(Req req) {
        Store store = req.store();
        JsonObject account = boundAccount(req);
        String name = Json.str(account, "username");
        if (!req.need("code").equals(store.state.get("code:" + name))) {
            throw new Json.Fail(10001, "验证码错误");
        }
        store.state.put("verified:" + name, Boolean.TRUE);
        return Json.ok(new JsonObject());
    }

    /** Sets the password after the code was checked; the old one no longer signs. */
    private JsonObject resetPassword(Req req) {
        Store store = req.store();
        String name = req.need("username");
        JsonObject account = store.account(name);
        if (account == null || store.state.remove("verified:" + name) == null) {
            throw new Json.Fail(10001, "请先验证手机验证码");
        }
        String pass = req.need("pass");
        if (!pass.equals(req.str("confirm_pass"))) {
            throw new Json.Fail(10001, "两次输入密码不一致");
        }
        account.addProperty("password", pass);
        store.state.remove("code:" + name);
        return Json.ok(new JsonObject());
    }

    /** UserInfoResponse: the account's info, today's takeout figures of its shops, the balance. */
    private JsonObject userInfo(Req req) {
        Store store = req.store();
        JsonObject a = req.account();
        JsonObject data = a.has("info") ? a.getAsJsonObject("info").deepCopy() : new JsonObject();
        for (String k : new String[]{"username", "user_type", "has_delivery_area", "bind_phone"}) {
            data.addProperty(k, Json.str(a, k));
        }
        JsonObject today = HomeApi.todayFigures(store.ofShops("orders", a), store.ofShops("errand_orders", a));
        data.addProperty("today_price", Json.str(today, "waimai_money_total"));
        data.addProperty("today_num", Json.str(today, "waimai_order_total"));
        data.addProperty("balance", Json.str(store.section("finance"), "balance"));
        return Json.ok(data);
    }
}
