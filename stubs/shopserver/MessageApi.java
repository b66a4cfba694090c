/*
 * Part of the shop backend stand-in (see ShopServer): the message centre's notices
 * (function/msgcenter, and mine/message on the old interface): the list page by page, marking one
 * read, deleting one or (id "0") all; the shops' messages from customers (function/message, and
 * more/ShopMessageActivity on the old interface): the received ones page by page, the unread
 * count, reading all, a conversation (which reads it) and the shop's reply.
 * Seed: "notices" (shared with HomeApi's unread count), "shop_messages" (from customer or shop).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessageApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/appnotify/getnotifylist", this::list);
        r.user("/seller/appnotify/addnotifyread", this::read);
        r.user("/seller/appnotify/addnotifydelete", this::delete);
        r.legacy(V2 + "appnotify/getnotifylist", this::legacyNotices);
        r.legacy(V2 + "appnotify/AddnotifyRead", req -> legacyAnswer(read(req)));
        r.legacy(V2 + "appnotify/AddnotifyDelete", req -> legacyAnswer(delete(req)));

        r.user("/seller/message/getmessagelist", req -> Json.ok(Json.page(received(req, "0", "1"), req)));
        r.user("/seller/message/getnotreadnumber", this::unread);
        r.user("/seller/message/readallmessage", this::readAll);
        r.user("/seller/message/getpersonmessage", req -> Json.ok(conversation(req, "0", "1", "rows", 20)));
        r.user("/seller/message/replymessage", this::reply);
        r.legacy(V2 + "message/getmessagelist", req -> legacy(legacyPage(received(req, "2", "1"), req.num("id", 0), 10)));
        r.legacy(V2 + "message/readallmessage", req -> legacyAnswer(readAll(req)));
        r.legacy(V2 + "message/getpersonmessage", req -> legacy(conversation(req, "1", "2", "content", 20)));
        r.legacy(V2 + "message/replymessage", req -> legacyAnswer(reply(req)));
    }

    static final String V2 = "/v2/index.php?r=";

    /** The old interface's answer: the same, with status "1" | "2", message and code. */
    static JsonObject legacyAnswer(JsonObject answer) {
        boolean ok = answer.get("errcode").getAsInt() == 0;
        answer.addProperty("status", ok ? "1" : "2");
        answer.addProperty("message", answer.get("errmsg").getAsString());
        answer.addProperty("code", ok ? "0" : "1");
        return answer;
    }

    static JsonObject legacy(JsonElement data) {
        return legacyAnswer(Json.ok(data));
    }

    /** Page (from 0) of the rows as the old interface's plain list. */
    static JsonArray legacyPage(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page) * size; i < Math.min(rows.size(), (Math.max(0, page) + 1) * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** GetMessageCentreResponse.data: the notices of page "page" (from 1), flag 1 read, 2 unread. */
    private JsonObject legacyNotices(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : req.store().rows("notices")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(n, "id"));
            row.addProperty("title", Json.str(n, "title"));
            row.addProperty("content", Json.str(n, "content"));
            row.addProperty("init_time", Json.str(n, "date"));
            row.addProperty("flag", "1".equals(Json.str(n, "is_read")) ? "1" : "2");
            rows.add(0, row);
        }
        return legacy(legacyPage(rows, req.num("page", 1) - 1, 10));
    }

    /** GetNotifyListResponse.data: the notices, newest first, as the list reads them. */
    private JsonObject list(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : req.store().rows("notices")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(n, "id"));
            row.addProperty("type", "1");
            row.addProperty("header", Json.str(n, "title"));
            row.addProperty("title", Json.str(n, "title"));
            row.addProperty("content", Json.str(n, "content"));
            row.addProperty("init_time", Json.str(n, "date"));
            row.addProperty("is_seller", "0");
            row.addProperty("flag", "1".equals(Json.str(n, "is_read")) ? "1" : "0");
            rows.add(0, row);
        }
        return Json.ok(Json.page(rows, req));
    }

    private JsonObject notice(Req req) {
        JsonObject n = req.store().find("notices", "id", req.need("id"));
        if (n == null) {
            throw new Json.Fail(10001, "消息不存在");
        }
        return n;
    }

    private JsonObject read(Req req) {
        notice(req).addProperty("is_read", "1");
        return Json.ok(new JsonObject());
    }

    /** Deletes the notice with this id; id "0" clears them all. */
    private JsonObject delete(Req req) {
        String id = req.need("id");
        if (!"0".equals(id)) {
            notice(req);
        }
        req.store().list("notices").asList().removeIf(
                e -> "0".equals(id) || id.equals(Json.str(e.getAsJsonObject(), "id")));
        return Json.ok(new JsonObject());
    }

    // ---- the shops' messages

    /** The shops asked for: shop_id "0" (or none) is all of the account's, else one of them. */
    static List<String> shops(Req req) {
        List<String> own = Store.shopIds(req.account());
        String id = req.str("shop_id", "0");
        if ("0".equals(id)) {
            return own;
        }
        if (!own.contains(id)) {
            throw new Json.Fail(10001, "店铺不存在");
        }
        return List.of(id);
    }

    static String shopName(Req req, String shopId) {
        return Json.str(req.store().find("shops", "id", shopId), "shop_name");
    }

    /** The messages customers sent to the shops asked for, newest first (is_read: unread, read). */
    private List<JsonObject> received(Req req, String unread, String read) {
        List<String> shops = shops(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : req.store().rows("shop_messages")) {
            if ("customer".equals(Json.str(m, "from")) && shops.contains(Json.str(m, "shop_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Json.str(m, "id"));
                row.addProperty("shopname", shopName(req, Json.str(m, "shop_id")));
                row.addProperty("nickname", Json.str(m, "nickname"));
                row.addProperty("message", Json.str(m, "message"));
                row.addProperty("init_time", Json.str(m, "init_time"));
                row.addProperty("is_read", "1".equals(Json.str(m, "is_read")) ? read : unread);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Json.str(b, "init_time").compareTo(Json.str(a, "init_time")));
        return rows;
    }

    private JsonObject unread(Req req) {
        int n = 0;
        for (JsonObject m : req.store().ofShops("shop_messages", req.account())) {
            n += "customer".equals(Json.str(m, "from")) && !"1".equals(Json.str(m, "is_read")) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    private JsonObject readAll(Req req) {
        List<String> shops = shops(req);
        for (JsonObject m : req.store().rows("shop_messages")) {
            if (shops.contains(Json.str(m, "shop_id"))) {
                m.addProperty("is_read", "1");
            }
        }
        return Json.ok(new JsonObject());
    }

    /**
     * The conversation of message id (its shop and customer), which is read now: page "page"
     * (from 1: the newest) of size messages, oldest first, settype customer / shop as given.
     */
    private JsonObject conversation(Req req, String customer, String shop, String listName, int size) {
        JsonObject first = req.store().find("shop_messages", "id", req.need("id"));
        if (first == null || !Store.shopIds(req.account()).contains(Json.str(first, "shop_id"))) {
            throw new Json.Fail(10001, "留言不存在");
        }
        String shopId = Json.str(first, "shop_id");
        String customerId = Json.str(first, "customer_id");
        List<JsonObject> chat = new ArrayList<>();
        for (JsonObject m : req.store().rows("shop_messages")) {
            if (Json.str(m, "shop_id").equals(shopId) && Json.str(m, "customer_id").equals(customerId)) {
                m.addProperty("is_read", "1");
                JsonObject row = new JsonObject();
                row.addProperty("id", Json.str(m, "id"));
                row.addProperty("shopname", shopName(req, shopId));
                row.addProperty("nickname", Json.str(first, "nickname"));
                row.addProperty("message", Json.str(m, "message"));
                row.addProperty("init_time", Json.str(m, "init_time"));
                row.addProperty("settype", "customer".equals(Json.str(m, "from")) ? customer : shop);
                chat.add(row);
            }
        }
        chat.sort((a, b) -> Json.str(a, "init_time").compareTo(Json.str(b, "init_time")));
        int page = Math.max(1, req.num("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, chat.size() - page * size); i < chat.size() - (page - 1) * size; i++) {
            rows.add(chat.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(listName, rows);
        data.addProperty("shop_id", shopId);
        data.addProperty("customer_id", customerId);
        return data;
    }

    /** The shop's reply to a customer it has a conversation with. */
    private JsonObject reply(Req req) {
        String shopId = req.need("shop_id");
        String customerId = req.need("customer_id");
        String content = req.need("content");
        JsonObject from = null;
        for (JsonObject m : req.store().ofShops("shop_messages", req.account())) {
            if (Json.str(m, "shop_id").equals(shopId) && Json.str(m, "customer_id").equals(customerId)) {
                from = m;
            }
        }
        if (from == null) {
            throw new Json.Fail(10001, "留言不存在");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", req.store().nextId("shop_messages"));
        m.addProperty("shop_id", shopId);
        m.addProperty("customer_id", customerId);
        m.addProperty("nickname", Json.str(from, "nickname"));
        m.addProperty("from", "shop");
        m.addProperty("message", content);
        m.addProperty("init_time", Store.now());
        m.addProperty("is_read", "1");
        req.store().list("shop_messages").add(m);
        return Json.ok(new JsonObject());
    }
}
