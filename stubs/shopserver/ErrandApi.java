/*
 * Part of the shop backend stand-in (see ShopServer): the errand orders (function/errand): the
 * lists (type 1 new, 2 being delivered, 3 done, 4 failed), an order's detail, handing it to a
 * courier (or another courier), setting it failed, refunding a failed paid one, the couriers it
 * may go to. Data: "errand_orders" (status open, confirmed, succeeded, failed; order_date and price
 * as HomeApi sums them; category_type 1 buy, 2 send, 3 take, 4 queue, 5 other, 6 parcel) and
 * CourierApi's couriers.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class ErrandApi implements ShopServer.Api {

    static final String ERRANDS = "errand_orders";
    private static final List<String> TYPES = List.of("open", "confirmed", "succeeded", "failed");

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/errandorder/getlists", req -> list(req, req.str("type", "1")));
        r.user("/seller/errandorder/geterrandorderconfirmedlist", req -> list(req, "2"));
        r.user("/seller/errandorder/geterrandordersucceededlist", req -> list(req, "3"));
        r.user("/seller/errandorder/geterrandorderfailedlist", req -> list(req, "4"));
        r.user("/seller/errandorder/getinfo", req -> Json.ok(detail(req, errand(req, req.need("errand_order_id")))));
        r.user("/seller/errandorder/errandorderdistribute", this::distribute);
        r.user("/seller/errandorder/failederrandorder", this::fail);
        r.user("/seller/errandorder/refund", this::refund);
        r.user("/seller/errandorder/getdistributecourierlist", req -> Json.ok(CourierApi.rows(req, CourierApi.couriers(req, ""), true)));
    }

    private static JsonObject errand(Req req, String id) {
        for (JsonObject o : req.store().ofShops(ERRANDS, req.account())) {
            if (Json.str(o, "id").equals(id)) {
                return o;
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    private static String type(JsonObject errand) {
        return String.valueOf(TYPES.indexOf(Json.str(errand, "status")) + 1);
    }

    private static JsonArray pairs(JsonObject errand, String key) {
        JsonElement e = errand.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }

    /** One row of the lists (ErrandOrderInfoResponse.ErrandOrderInfo). */
    private static JsonObject row(JsonObject e) {
        JsonObject o = new JsonObject();
        for (String f : List.of("distance", "trade_no", "address", "from_address", "complete_time", "delivery_request",
                "customer_address", "customer_name", "customer_phone", "service_time", "service_duration", "category_name",
                "category_type", "distance_buy")) {
            o.addProperty(f, Json.str(e, f));
        }
        o.addProperty("order_id", Json.str(e, "id"));
        o.addProperty("init_time", Json.str(e, "order_date"));
        o.addProperty("totalprice", Json.str(e, "price"));
        o.add("service_content", pairs(e, "service_content"));
        o.add("gexing_service", pairs(e, "gexing_service"));
        return o;
    }

    /** The account's errand orders of one type, newest first, a page of pageSize (20). */
    private JsonObject list(Req req, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : req.store().ofShops(ERRANDS, req.account())) {
            if (type(e).equals(type)) {
                rows.add(row(e));
            }
        }
        rows.sort((a, b) -> Json.str(b, "init_time").compareTo(Json.str(a, "init_time")));
        int page = Math.max(1, req.num("page", 1));
        int size = Math.max(1, req.num("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.add("rows", out);
        return Json.ok(data);
    }

    /** ErrandOrderDetailResponse.data; order_status is the list type the order is in. */
    private static JsonObject detail(Req req, JsonObject e) {
        JsonObject o = new JsonObject();
        for (String f : List.of("buy_type", "delivery_request", "is_pay_refund", "refund_result", "delivery_fee", "trade_no",
                "complete_time", "delivery_time", "address", "shop_price", "from_address", "from_phone", "from_name",
                "customer_address", "customer_phone", "customer_name", "receive_code", "open_receive_code", "delivered_img",
                "charge_type", "category_id", "category_type", "category_name", "service_duration", "coupon_value",
                "customer_lng", "customer_lat", "courier_id", "customer_memo", "tip", "failed_reason")) {
            o.addProperty(f, Json.str(e, f));
        }
        o.addProperty("order_id", Json.str(e, "id"));
        o.addProperty("errand_order_id", Json.str(e, "id"));
        o.addProperty("order_status", type(e));
        o.addProperty("init_time", Json.str(e, "order_date"));
        o.addProperty("totalprice", Json.str(e, "price"));
        JsonObject courier = req.store().find(CourierApi.COURIERS, "id", Json.str(e, "courier_id"));
        o.addProperty("courier_name", courier == null ? "" : Json.str(courier, "name"));
        o.addProperty("courier_phone", courier == null ? "" : Json.str(courier, "phone"));
        o.addProperty("courier_image", courier == null ? "" : Json.str(courier, "head_picture"));
        for (String list : List.of("gexing_service", "note", "addservice", "note_special", "service_content")) {
            o.add(list, pairs(e, list));
        }
        for (String list : List.of("phone_last", "express_code")) {
            if (e.has(list)) {
                o.add(list, pairs(e, list));
            }
        }
        return o;
    }

    /** Hands a new or delivering errand order to a courier: it is being delivered. */
    private JsonObject distribute(Req req) {
        JsonObject e = errand(req, req.need("errand_order_id"));
        if (!List.of("open", "confirmed").contains(Json.str(e, "status"))) {
            throw new Json.Fail(10001, "订单状态已改变，请刷新");
        }
        JsonObject courier = CourierApi.courier(req, req.need("courier_id"));
        if (Json.str(courier, "id").equals(Json.str(e, "courier_id"))) {
            throw new Json.Fail(10001, "订单不能分给当前的配送员！");
        }
        e.addProperty("courier_id", Json.str(courier, "id"));
        e.addProperty("status", "confirmed");
        e.addProperty("delivery_time", Store.now());
        JsonObject data = new JsonObject();
        data.addProperty("errand_order_id", Json.str(e, "id"));
        return Json.ok(data);
    }

    /** Sets a new or delivering errand order failed, with its reason. */
    private JsonObject fail(Req req) {
        JsonObject e = errand(req, req.need("errand_order_id"));
        String reason = req.need("failed_reason");
        if (!List.of("open", "confirmed").contains(Json.str(e, "status"))) {
            throw new Json.Fail(10001, "订单状态已改变，请刷新");
        }
        e.addProperty("status", "failed");
        e.addProperty("failed_reason", reason);
        e.addProperty("complete_time", Store.now());
        return Json.ok(new JsonObject());
    }

    /** Gives a failed errand order's money back to the customer, once. */
    private JsonObject refund(Req req) {
        JsonObject e = errand(req, req.need("order_id"));
        if (!"failed".equals(Json.str(e, "status")) || "1".equals(Json.str(e, "is_pay_refund"))) {
            throw new Json.Fail(10001, "该订单不能退款");
        }
        e.addProperty("is_pay_refund", "1");
        e.addProperty("refund_result", "已退款" + Json.money(Json.money(e, "price")) + "元");
        e.addProperty("refund_money", Json.money(Json.money(e, "price")));
        e.addProperty("price", Json.money(BigDecimal.ZERO));
        return Json.ok(new JsonObject());
    }
}
