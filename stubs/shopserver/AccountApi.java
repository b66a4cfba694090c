/*
 * Part of the shop backend stand-in (see ShopServer): the account screens' customer reviews
 * (function/comment, and more/ShopCommentActivity on the old interface): the list page by page,
 * a review's reply (which reads it), replying, reading all; and, on the old interface only, the
 * SMS records (mine/smsmanager), the substation (mine/DemandSubstationActivity), the version check
 * (sent unsigned) and the logout's forgetting of the push client id (mine/SettingActivity); the
 * account's own settings (MyAccountActivity): its phone bound or changed with a code sent to the
 * new number (/finance/getbindphonecode, kept by FinanceApi), its login password changed, and the
 * account itself deleted (DeleteAccountActivity).
 * Seed: "comments", "sms_records", "substation"; the version is "app"'s (see StartApi).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountApi implements ShopServer.Api {

    private static final String V2 = MessageApi.V2;

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/comment/getcommentlist", req -> Json.ok(Json.page(comments(req), req)));
        r.user("/seller/comment/getcommentreply", req -> Json.ok(replyOf(req)));
        r.user("/seller/comment/replycomment", this::reply);
        r.user("/seller/comment/readallcomment", this::readAll);
        r.legacy(V2 + "comment/getcommentlist", req -> MessageApi.legacy(MessageApi.legacyPage(comments(req), req.num("id", 0), 10)));
        r.legacy(V2 + "comment/getcommentreply", req -> MessageApi.legacy(replyOf(req)));
        r.legacy(V2 + "comment/replycomment", req -> MessageApi.legacyAnswer(reply(req)));

        r.legacy(V2 + "sms/getsmslist", this::smsList);
        r.legacy(V2 + "sms/getsmsinfo", req -> MessageApi.legacy(sms(req).deepCopy()));
        r.legacy(V2 + "user/getsubstationinfo", req -> MessageApi.legacy(req.store().section("substation").deepCopy()));
        r.open(V2 + "version/getandroidversion", req -> MessageApi.legacy(req.store().section("app").get("version")));
        r.legacy(V2 + "user/deleteclientid", this::deleteClientId);
        r.user("/seller/shop/bindphone", this::bindPhone);
        r.user("/seller/user/changeemployeepwd", this::changePassword);
        r.user("/seller/account/deleteaccount", this::deleteAccount);
    }

    /** Takes the signed-in account out of the store, so it logs in no more. */
    private JsonObject deleteAccount(Req req) {
        req.store().list("accounts").remove(req.account());
        return Json.ok(new JsonObject());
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

    /** The reviews of the shops asked for (shop_id, "0" all), newest first. */
    private List<JsonObject> comments(Req req) {
        List<String> shops = MessageApi.shops(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.store().rows("comments")) {
            if (shops.contains(Json.str(c, "shop_id"))) {
                JsonObject row = Json.without(c, "shop_id", "reply_content", "reply_time");
                row.addProperty("shopname", MessageApi.shopName(req, Json.str(c, "shop_id")));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Json.str(b, "init_time").compareTo(Json.str(a, "init_time")));
        return rows;
    }

    private JsonObject comment(Req req) {
        JsonObject c = req.store().find("comments", "id", req.need("id"));
        if (c == null || !Store.shopIds(req.account()).contains(Json.str(c, "shop_id"))) {
            throw new Json.Fail(10001, "评论不存在");
        }
        return c;
    }

    /** The review's reply (reply_status 1 replied, 0 not yet); the review is read now. */
    private JsonObject replyOf(Req req) {
        JsonObject c = comment(req);
        c.addProperty("is_read", "1");
        String reply = Json.str(c, "reply_content");
        JsonObject data = new JsonObject();
        data.addProperty("reply_status", reply.isEmpty() ? "0" : "1");
        data.addProperty("reply_content", reply);
        data.addProperty("reply_time", Json.str(c, "reply_time"));
        return data;
    }

    /** The shop replies once to a review. */
    private JsonObject reply(Req req) {
        JsonObject c = comment(req);
        String content = req.need("content");
        if (!Json.str(c, "reply_content").isEmpty()) {
            throw new Json.Fail(10001, "该评论已回复");
        }
        c.addProperty("reply_content", content);
        c.addProperty("reply_time", Store.now());
        c.addProperty("is_read", "1");
        return Json.ok(new JsonObject());
    }

    private JsonObject readAll(Req req) {
        List<String> shops = MessageApi.shops(req);
        for (JsonObject c : req.store().rows("comments")) {
            if (shops.contains(Json.str(c, "shop_id"))) {
                c.addProperty("is_read", "1");
            }
        }
        return Json.ok(new JsonObject());
    }

    /** SmsConsumeListResponse.data: the account's shops' SMS records of page id (from 0), newest first. */
    private JsonObject smsList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.store().ofShops("sms_records", req.account())) {
            rows.add(0, Json.without(s, "shop_id", "content", "number"));
        }
        return MessageApi.legacy(MessageApi.legacyPage(rows, req.num("id", 0), 10));
    }

    private JsonObject sms(Req req) {
        JsonObject s = req.store().find("sms_records", "id", req.need("id"));
        if (s == null || !Store.shopIds(req.account()).contains(Json.str(s, "shop_id"))) {
            throw new Json.Fail(10001, "记录不存在");
        }
        return Json.without(s, "shop_id");
    }

    /** Logging out: the account's push client id of this app (type 1 shop, 2 employee) is forgotten. */
    private JsonObject deleteClientId(Req req) {
        String type = req.need("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Json.Fail(10001, "类型错误");
        }
        req.account().remove("client_id");
        return MessageApi.legacy(new JsonObject());
    }
}
