/*
 * Part of the shop backend stand-in (see ShopServer): the couriers and their groups
 * (function/deliveryManager): the list, create, edit, delete, a courier's data, where each
 * courier is and how many orders each delivers, the couriers an order may go to, the groups
 * (couriers serving shops together). Data: "couriers" (id, name, phone, status, shop_ids; and
 * user_name, age, sex, head_picture as created), "courier_places" (id → latitude, longitude) and
 * "courier_groups" (id, name, shop_ids, courier_ids). The older courier screens
 * (more/delivery_manger/) call the same work under /v2/index.php?r=courierorder/ and couriergroup/.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CourierApi implements ShopServer.Api {

    static final String COURIERS = "couriers";
    static final String GROUPS = "courier_groups";
    static final String PLACES = "courier_places";

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/couriermanage/getcourierlist", this::list);
        r.user("/seller/couriermanage/createcourier", req -> save(req, null));
        r.user("/seller/couriermanage/updatecourier", req -> save(req, courier(req, req.need("id"))));
        r.user("/seller/couriermanage/deletecourier", this::delete);
        r.user("/seller/couriermanage/getcourierInfo", this::info);
        r.user("/seller/couriermanage/getcourierstation", req -> Json.ok(rows(req, couriers(req, ""), false)));
        r.user("/seller/couriermanage/getcourierlistfordistribute", req -> Json.ok(rows(req, couriers(req, req.str("shop_id")), true)));
        r.user("/seller/couriercollection/getcollection", this::groups);
        r.user("/seller/couriercollection/createcollection", req -> saveGroup(req, null));
        r.user("/seller/couriercollection/updatecollection", req -> saveGroup(req, group(req, req.need("id"))));
        r.user("/seller/couriercollection/deletecollection", this::deleteGroup);
        r.user("/seller/couriercollection/getcourierlist", this::groupChoices);
        r.user("/seller/user/getupyun", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("bucket_name", "couriers");
            data.addProperty("form_api_key", "");
            return Json.ok(data);
        });
        // The same work for the older courier screens (more/delivery_manger/).
        String v2 = TakeoutApi.V2;
        r.legacy(v2 + "courierorder/getcourierlist", TakeoutApi.old(this::oldList));
        r.legacy(v2 + "courierorder/getalldeliverylocation", TakeoutApi.old(req -> Json.ok(rows(req, couriers(req, ""), false))));
        r.legacy(v2 + "courierorder/getcourierinfo", TakeoutApi.old(this::info));
        r.legacy(v2 + "courierorder/createcourier", TakeoutApi.old(req -> save(req, null)));
        r.legacy(v2 + "courierorder/editcourier", TakeoutApi.old(req -> save(req, courier(req, req.need("id")))));
        r.legacy(v2 + "courierorder/deletecourier", TakeoutApi.old(this::delete));
        r.legacy(v2 + "couriergroup/getlist", TakeoutApi.old(req -> Json.ok(groups(req).getAsJsonObject("data").get("rows"))));
        r.legacy(v2 + "couriergroup/getelse", TakeoutApi.old(this::groupChoices));
        r.legacy(v2 + "couriergroup/create", TakeoutApi.old(req -> saveGroup(oldGroup(req), null)));
        r.legacy(v2 + "couriergroup/edit", TakeoutApi.old(req -> saveGroup(oldGroup(req), group(req, req.need("id")))));
        r.legacy(v2 + "couriergroup/delete", TakeoutApi.old(this::deleteGroup));
    }

    /**
     * GetCourierListResponse.data (GetDeliveryListResponse.data) of the older screens: the
     * couriers, of one shop when shop_id is given, with their place, load, picture and shops.
     */
    private JsonObject oldList(Req req) {
        JsonArray rows = rows(req, couriers(req, req.str("shop_id")), true).getAsJsonArray("rows");
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("shop_name", shopNames(req, courier(req, Json.str(row, "id"))));
        }
        return Json.ok(rows);
    }

    /** The older screens name a group's fields name, shop_ids and courier_ids. */
    private static Req oldGroup(Req req) {
        req.fields.put("collection_name", req.str("name"));
        req.fields.put("shop_id", req.str("shop_ids"));
        req.fields.put("courier_id", req.str("courier_ids"));
        return req;
    }

    private JsonObject deleteGroup(Req req) {
        req.store().list(GROUPS).remove(group(req, req.need("id")));
        return Json.ok(new JsonObject());
    }

    private static List<String> ids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                out.add(id.getAsString());
            }
        }
        return out;
    }

    private static JsonArray array(String commaIds) {
        JsonArray out = new JsonArray();
        for (String id : commaIds.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** The account's couriers (those serving one of its shops), of one shop when shopId is given. */
    static List<JsonObject> couriers(Req req, String shopId) {
        List<String> mine = Store.shopIds(req.account());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : req.store().rows(COURIERS)) {
            List<String> shops = ids(c, "shop_ids");
            boolean ours = false;
            for (String s : shops) {
                ours |= mine.contains(s);
            }
            if (ours && (shopId.isEmpty() || "0".equals(shopId) || shops.contains(shopId))) {
                out.add(c);
            }
        }
        return out;
    }

    /** The account's courier with this id, else a failure. */
    static JsonObject courier(Req req, String id) {
        for (JsonObject c : couriers(req, "")) {
            if (Json.str(c, "id").equals(id)) {
                return c;
            }
        }
        throw new Json.Fail(10001, "配送员不存在");
    }

    /** Where the courier is: GetCourierLocationResponse.data (latitude, longitude). */
    static JsonObject place(Req req, JsonObject courier) {
        JsonObject place = req.store().section(PLACES).getAsJsonObject(Json.str(courier, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("latitude", place == null ? "" : Json.str(place, "latitude"));
        o.addProperty("longitude", place == null ? "" : Json.str(place, "longitude"));
        return o;
    }

    /** How many orders (takeout and errand) the courier is delivering now. */
    private static int delivering(Req req, JsonObject courier) {
        int n = 0;
        for (JsonObject o : TakeoutApi.all(req)) {
            n += "delivering".equals(Json.str(o, "status")) && Json.str(o, "courier_id").equals(Json.str(courier, "id")) ? 1 : 0;
        }
        for (JsonObject o : req.store().ofShops(ErrandApi.ERRANDS, req.account())) {
            n += "confirmed".equals(Json.str(o, "status")) && Json.str(o, "courier_id").equals(Json.str(courier, "id")) ? 1 : 0;
        }
        return n;
    }

    private static String shopNames(Req req, JsonObject courier) {
        StringBuilder names = new StringBuilder();
        for (String id : ids(courier, "shop_ids")) {
            JsonObject shop = req.store().find("shops", "id", id);
            if (shop != null) {
                names.append(names.length() == 0 ? "" : ",").append(Json.str(shop, "shop_name"));
            }
        }
        return names.toString();
    }

    /**
     * {rows} of couriers with their place and load (GetAllDeliveryLocationResponse, or with
     * full GetCourierListResponse.Courier rows for picking one).
     */
    static JsonObject rows(Req req, List<JsonObject> couriers, boolean full) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : couriers) {
            JsonObject row = place(req, c);
            row.addProperty("id", Json.str(c, "id"));
            row.addProperty("name", Json.str(c, "name"));
            row.addProperty("phone", Json.str(c, "phone"));
            row.addProperty("delivering_number", String.valueOf(delivering(req, c)));
            if (full) {
                row.addProperty("head_picture", Json.str(c, "head_picture"));
                row.addProperty("must_and_guard", "0");
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return data;
    }

    /** GetDeliveryListResponse.data: the couriers with their shops' names. */
    private JsonObject list(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : couriers(req, "")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(c, "id"));
            row.addProperty("name", Json.str(c, "name"));
            row.addProperty("phone", Json.str(c, "phone"));
            row.addProperty("shop_name", shopNames(req, c));
            row.addProperty("head_picture", Json.str(c, "head_picture"));
            row.addProperty("is_delete", "0");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Json.ok(data);
    }

    /** GetCourierInfoResponse.data: the courier's data and its orders counted. */
    private JsonObject info(Req req) {
        JsonObject c = courier(req, req.need("id"));
        JsonObject data = place(req, c);
        List<String> shops = ids(c, "shop_ids");
        data.addProperty("id", Json.str(c, "id"));
        data.addProperty("shop_id", shops.size() == 1 ? shops.get(0) : "0");
        data.addProperty("shop_name", shops.size() == 1 ? shopNames(req, c) : "全部店铺");
        data.addProperty("name", Json.str(c, "name"));
        data.addProperty("username", Json.str(c, "user_name"));
        data.addProperty("age", Json.str(c, "age"));
        data.addProperty("sex", Json.str(c, "sex").isEmpty() ? "1" : Json.str(c, "sex"));
        data.addProperty("phone", Json.str(c, "phone"));
        data.addProperty("head_picture", Json.str(c, "head_picture"));
        data.addProperty("status", Json.str(c, "status"));
        int total = 0, done = 0, failed = 0;
        for (JsonObject o : TakeoutApi.all(req)) {
            if (Json.str(o, "courier_id").equals(Json.str(c, "id"))) {
                total++;
                done += "succeeded".equals(Json.str(o, "status")) ? 1 : 0;
                failed += "failed".equals(Json.str(o, "status")) ? 1 : 0;
            }
        }
        data.addProperty("total_num", String.valueOf(total));
        data.addProperty("successed_num", String.valueOf(done));
        data.addProperty("failed_num", String.valueOf(failed));
        return Json.ok(data);
    }

    /**
     * Creates a courier (courier null) or changes one: name, login (user_name, new_password; a
     * new one needs both), phone, picture, age, sex and its shop (shop_id, "0" all the account's).
     */
    private JsonObject save(Req req, JsonObject courier) {
        String name = req.need("name");
        String phone = req.need("phone");
        String login = req.str("user_name");
        if (courier == null && (login.isEmpty() || req.str("new_password").isEmpty())) {
            throw new Json.Fail(10001, "请填写配送员的登录账号和密码");
        }
        for (JsonObject other : req.store().rows(COURIERS)) {
            if (other != courier && !login.isEmpty() && login.equals(Json.str(other, "user_name"))) {
                throw new Json.Fail(10001, "该账号已被使用");
            }
        }
        String shopId = req.str("shop_id", "0");
        JsonArray shops = new JsonArray();
        if ("0".equals(shopId)) {
            for (String id : Store.shopIds(req.account())) {
                shops.add(id);
            }
        } else if (Store.shopIds(req.account()).contains(shopId)) {
            shops.add(shopId);
        } else {
            throw new Json.Fail(10001, "店铺不存在");
        }
        if (courier == null) {
            courier = new JsonObject();
            courier.addProperty("id", req.store().nextId(COURIERS));
            courier.addProperty("status", "1");
            req.store().list(COURIERS).add(courier);
        }
        courier.addProperty("name", name);
        courier.addProperty("phone", phone);
        if (!login.isEmpty()) {
            courier.addProperty("user_name", login);
        }
        if (!req.str("new_password").isEmpty()) {
            courier.addProperty("password", req.str("new_password"));
        }
        courier.addProperty("head_picture", req.str("pic"));
        courier.addProperty("age", req.str("age"));
        courier.addProperty("sex", req.str("sex", "1"));
        courier.add("shop_ids", shops);
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(courier, "id"));
        return Json.ok(data);
    }

    /** Deletes a courier that delivers nothing now; it leaves its groups. */
    private JsonObject delete(Req req) {
        JsonObject c = courier(req, req.need("id"));
        if (delivering(req, c) > 0) {
            throw new Json.Fail(10001, "该配送员还有配送中的订单，不能删除");
        }
        req.store().list(COURIERS).remove(c);
        for (JsonObject g : req.store().rows(GROUPS)) {
            JsonArray left = new JsonArray();
            for (String id : ids(g, "courier_ids")) {
                if (!id.equals(Json.str(c, "id"))) {
                    left.add(id);
                }
            }
            g.add("courier_ids", left);
        }
        return Json.ok(new JsonObject());
    }

    private static JsonObject group(Req req, String id) {
        JsonObject g = req.store().find(GROUPS, "id", id);
        if (g == null || !Store.shopIds(req.account()).containsAll(ids(g, "shop_ids"))) {
            throw new Json.Fail(10001, "群组不存在");
        }
        return g;
    }

    /** GetCollectionResponse.data: the account's groups with their shops' and couriers' names. */
    private JsonObject groups(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : req.store().rows(GROUPS)) {
            if (!Store.shopIds(req.account()).containsAll(ids(g, "shop_ids"))) {
                continue;
            }
            List<String> shopNames = new ArrayList<>();
            for (String id : ids(g, "shop_ids")) {
                JsonObject shop = req.store().find("shops", "id", id);
                shopNames.add(shop == null ? "" : Json.str(shop, "shop_name"));
            }
            List<String> courierNames = new ArrayList<>();
            for (String id : ids(g, "courier_ids")) {
                JsonObject c = req.store().find(COURIERS, "id", id);
                courierNames.add(c == null ? "" : Json.str(c, "name"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(g, "id"));
            row.addProperty("name", Json.str(g, "name"));
            row.addProperty("shop_ids", String.join(",", ids(g, "shop_ids")));
            row.addProperty("shop_number", String.valueOf(shopNames.size()));
            row.addProperty("shop_name", String.join(",", shopNames));
            row.addProperty("courier_ids", String.join(",", ids(g, "courier_ids")));
            row.addProperty("courier_number", String.valueOf(courierNames.size()));
            row.addProperty("courier_name", String.join(",", courierNames));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Json.ok(data);
    }

    /** Creates a group (group null) or changes one: its name, shops and couriers, each given. */
    private JsonObject saveGroup(Req req, JsonObject group) {
        String name = req.need("collection_name");
        JsonArray shops = array(req.need("shop_id"));
        JsonArray couriers = array(req.need("courier_id"));
        for (JsonElement id : shops) {
            if (!Store.shopIds(req.account()).contains(id.getAsString())) {
                throw new Json.Fail(10001, "店铺不存在");
            }
        }
        for (JsonElement id : couriers) {
            courier(req, id.getAsString());
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("id", req.store().nextId(GROUPS));
            req.store().list(GROUPS).add(group);
        }
        group.addProperty("name", name);
        group.add("shop_ids", shops);
        group.add("courier_ids", couriers);
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(group, "id"));
        return Json.ok(data);
    }

    /** GetElseDeliveryGroupResponse.data: the couriers and shops a group may hold. */
    private JsonObject groupChoices(Req req) {
        JsonArray couriers = new JsonArray();
        for (JsonObject c : couriers(req, "")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(c, "id"));
            row.addProperty("name", Json.str(c, "name"));
            couriers.add(row);
        }
        JsonArray shops = new JsonArray();
        for (JsonObject s : req.store().shopsOf(req.account())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(s, "id"));
            row.addProperty("shopname", Json.str(s, "shop_name"));
            shops.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("courier", couriers);
        data.add("shop", shops);
        return Json.ok(data);
    }
}
