/*
 * Part of the shop backend stand-in (see ShopServer): the account's own settings (MyAccountActivity
 * and what it opens): bind or change the account's phone with a code sent to the new number
 * (/finance/getbindphonecode, kept by FinanceApi), and change the login password.
 */
package shopserver;

import com.google.gson.JsonObject;

final class AccountApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/shop/bindphone", this::bindPhone);
        r.user("/seller/user/changeemployeepwd", this::changePassword);
    }

    private JsonObject bindPhone(Req req) {
        String phone = req.need("phone");
        FinanceApi.needCode(req);
        req.account().addProperty("bind_phone", phone);
        return Json.ok(new JsonObject());
    }

    /** The old password must be the account's; the new one is typed twice alike. */
    private JsonObject changePassword(Req req) {
        JsonObject account = req.account();
        if (!Json.str(account, "password").equals(req.str("origin_pwd"))) {
            throw new Json.Fail(10001, "原密码错误");
        }
        String pass = req.need("change_pwd");
        if (!pass.equals(req.str("confirm_pwd"))) {
            throw new Json.Fail(10001, "两次输入密码不一致");
        }
        account.addProperty("password", pass);
        return Json.ok(new JsonObject());
    }
}
