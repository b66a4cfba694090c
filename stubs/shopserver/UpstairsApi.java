/*
 * Part of the shop backend stand-in (see ShopServer): upstairs delivery (function/upstairs). An
 * upstairs account (role_type 13) binds the same-city orders that arrive at its buildings
 * (delivery_upstairs_status "0" → "1"; found by floor, or by the tail of the customer's phone)
 * and sends them up (→ "2", orderstatus 7 已送达, with or without a message to the customer); the
 * sent ones make its statistics by day. Seed: "upstairs_addresses" (buildings, type "1", and their
 * floors, type "2" with parent_id) of the account's shops; orders in "tongcheng_orders" with
 * tuancan_address_id (a floor).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class UpstairsApi implements ShopServer.Api {

    private static final String S = "/seller/tongchengorder/";
    private static final String TO_BIND = "0";
    private static final String TO_SEND = "1";
    private static final String SENT = "2";

    @Override
    public void register(ShopServer.Routes r) {
        r.user(S + "getdeliveryupstairslist", req -> Json.ok(TongchengApi.page(req, inState(req, TO_SEND))));
        r.user(S + "getinfobysearchphone", this::searchByPhone);
        r.user(S + "binddeliveryupstairs", this::bind);
        r.user(S + "ordersucceeded", this::send);
        r.user(S + "GetTuancanAddress", this::addresses);
        r.user(S + "GetOrders", this::buildings);
        r.user(S + "GetOrderDetails", this::atAddress);
        r.user(S + "GetOrderStatisticsByDate", this::byDay);
        r.user(S + "submitdeliveredimg", this::photo);
    }

    /** The account's upstairs orders in one state. */
    private static List<JsonObject> inState(Req req, String state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : TongchengApi.orders(req)) {
            if ("0".equals(Json.str(o, "is_upstairs")) && Json.str(o, "delivery_upstairs_status").equals(state)) {
                out.add(o);
            }
        }
        return out;
    }

    /** upstairs_order_status "1" the orders to bind, "2" the ones to send up. */
    private static String state(Req req) {
        return "2".equals(req.str("upstairs_order_status")) ? TO_SEND : TO_BIND;
    }

    /** The orders to bind whose customer's phone ends with short_phone. */
    private JsonObject searchByPhone(Req req) {
        String tail = req.need("short_phone");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : inState(req, TO_BIND)) {
            if (Json.str(o, "customer_phone").endsWith(tail)) {
                out.add(o);
            }
        }
        return Json.ok(TongchengApi.page(req, out));
    }

    /** Binds the orders (ids) to the account; each must still be waiting to be bound. */
    private JsonObject bind(Req req) {
        List<JsonObject> orders = TongchengApi.ordersByIds(req, req.need("ids"));
        for (JsonObject o : orders) {
            if (!"0".equals(Json.str(o, "is_upstairs")) || !TO_BIND.equals(Json.str(o, "delivery_upstairs_status"))) {
                throw new Json.Fail(10001, "订单 " + Json.str(o, "order_no") + " 不是待绑定的订单");
            }
        }
        JsonObject me = req.account();
        for (JsonObject o : orders) {
            o.addProperty("delivery_upstairs_status", TO_SEND);
            o.addProperty("delivery_upstairs_id", Json.str(me, "user_id"));
            o.addProperty("delivery_upstairs_name", Json.str(me, "username"));
            o.addProperty("delivery_upstairs_phone", Json.str(me, "bind_phone"));
        }
        return Json.ok(new JsonObject());
    }

    /** Sends the bound orders (ids) up: they arrive (orderstatus 7); is_send_message "1" tells the customer. */
    private JsonObject send(Req req) {
        List<JsonObject> orders = TongchengApi.ordersByIds(req, req.need("ids"));
        for (JsonObject o : orders) {
            if (!TO_SEND.equals(Json.str(o, "delivery_upstairs_status"))) {
                throw new Json.Fail(10001, "订单 " + Json.str(o, "order_no") + " 还未绑定");
            }
        }
        for (JsonObject o : orders) {
            o.addProperty("delivery_upstairs_status", SENT);
            o.addProperty("orderstatus", "7");
            o.addProperty("is_arrived", "1");
            o.addProperty("delivered_time", Store.now());
            o.addProperty("customer_notified", "1".equals(req.str("is_send_message")) ? "1" : "0");
        }
        return Json.ok(new JsonObject());
    }

    /** The account's addresses (buildings and floors). */
    private static List<JsonObject> addressList(Req req) {
        return req.store().ofShops("upstairs_addresses", req.account());
    }

    /** GetBindAddressResponse: the buildings the account serves. */
    private JsonObject addresses(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject a : addressList(req)) {
            if ("1".equals(Json.str(a, "type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Json.str(a, "id"));
                row.addProperty("type", "1");
                row.addProperty("building", Json.str(a, "building"));
                data.add(row);
            }
        }
        return Json.ok(data);
    }

    /** The floor ids of an address: a building's floors, or the floor itself. */
    private static List<String> floorIds(Req req, String addressId) {
        List<String> out = new ArrayList<>();
        for (JsonObject a : addressList(req)) {
            if (Json.str(a, "id").equals(addressId) || Json.str(a, "parent_id").equals(addressId)) {
                out.add(Json.str(a, "id"));
            }
        }
        return out;
    }

    private static int count(List<JsonObject> orders, List<String> floors) {
        int n = 0;
        for (JsonObject o : orders) {
            n += floors.contains(Json.str(o, "tuancan_address_id")) ? 1 : 0;
        }
        return n;
    }

    /** GetUpOrderResponse: each building with its floors and how many orders are in the state. */
    private JsonObject buildings(Req req) {
        JsonArray data = new JsonArray();
        if (req.num("page", 1) > 1) {
            return Json.ok(data);
        }
        List<JsonObject> orders = inState(req, state(req));
        List<JsonObject> addresses = addressList(req);
        for (JsonObject b : addresses) {
            if (!"1".equals(Json.str(b, "type"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "type", "building"}) {
                row.addProperty(k, Json.str(b, k));
            }
            row.addProperty("admin_id", Json.str(req.account(), "user_id"));
            row.addProperty("num", String.valueOf(count(orders, floorIds(req, Json.str(b, "id")))));
            JsonArray floors = new JsonArray();
            for (JsonObject f : addresses) {
                if (Json.str(f, "parent_id").equals(Json.str(b, "id"))) {
                    JsonObject floor = new JsonObject();
                    for (String k : new String[]{"id", "parent_id", "type", "floor"}) {
                        floor.addProperty(k, Json.str(f, k));
                    }
                    floor.addProperty("building", Json.str(b, "building"));
                    floor.addProperty("num", String.valueOf(count(orders, List.of(Json.str(f, "id")))));
                    floors.add(floor);
                }
            }
            row.add("floors", floors);
            data.add(row);
        }
        return Json.ok(data);
    }

    /** OrderResponse: the orders in the state at a building or floor (tuancan_address_id). */
    private JsonObject atAddress(Req req) {
        List<String> floors = floorIds(req, req.need("tuancan_address_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : inState(req, state(req))) {
            if (floors.contains(Json.str(o, "tuancan_address_id"))) {
                out.add(o);
            }
        }
        return Json.ok(TongchengApi.page(req, out));
    }

    /** StaticByMonthResponse: the orders sent up on each day of the month "date" (yyyy-MM). */
    private JsonObject byDay(Req req) {
        String month = req.need("date");
        Map<String, int[]> counts = new TreeMap<>();
        Map<String, BigDecimal> fees = new TreeMap<>();
        for (JsonObject o : inState(req, SENT)) {
            String day = Json.str(o, "delivered_time");
            if (day.startsWith(month) && day.length() >= 10) {
                day = day.substring(0, 10);
                counts.computeIfAbsent(day, k -> new int[1])[0]++;
                fees.merge(day, Json.money(o, "total_fee"), BigDecimal::add);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> d : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", d.getKey());
            row.addProperty("count", String.valueOf(d.getValue()[0]));
            row.addProperty("total_fee", Json.money(fees.get(d.getKey())));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Json.ok(data);
    }

    /** Keeps the photo of a delivered order (the path the upload answered). */
    private JsonObject photo(Req req) {
        JsonObject order = TongchengApi.order(req, "id");
        order.addProperty("delivered_img", req.str("delivered_img"));
        return Json.ok(new JsonObject());
    }
}
