/*
 * Part of the shop backend stand-in (see ShopServer): the message centre's notices
 * (function/msgcenter): the list page by page, marking one read, deleting one or (id "0") all.
 * Seed: "notices" (shared with HomeApi's unread count).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessageApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/appnotify/getnotifylist", this::list);
        r.user("/seller/appnotify/addnotifyread", this::read);
        r.user("/seller/appnotify/addnotifydelete", this::delete);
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
}
