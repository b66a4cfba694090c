/*
 * Part of the shop backend stand-in (see ShopServer): the takeout orders (function/takeout,
 * fragment/Order*): the lists by state and the advance orders by day, an order's detail, accept,
 * fail, set successful, hand to a courier, food ready, refunds whole and partial, search, the
 * merchant's note, self-pickup verification, print, a courier's place. Data: "orders" (HomeApi's;
 * status open, confirmed, delivering, succeeded, failed, cancelled, refunding, refunded) and
 * "advance_orders" (the same rows, is_book, booked for a later time), "shop_places"; "couriers"
 * (CourierApi's). The older order screens (order/) call the same work under /v2/index.php?r=order/.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TakeoutApi implements ShopServer.Api {

    static final String ORDERS = "orders";
    static final String ADVANCE = "advance_orders";
    /** Where the shops are (shop id → latitude, longitude): a courier is handed orders of a shop that has a place. */
    static final String SHOP_PLACES = "shop_places";

    /** The older API of the screens under order/ and more/delivery_manger/ (SendRequestToServicer). */
    static final String V2 = "/v2/index.php?r=";

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/order/getopenlist", req -> list(req, "open"));
        r.user("/seller/order/getconfirmedlist", req -> list(req, "confirmed"));
        r.user("/seller/order/getdeliverylist", req -> list(req, "delivering"));
        // The more-orders page's cancelled tab (TakeOutCancelFragment) loads this path.
        r.user("/seller/order/getdeliveredlist", req -> list(req, "cancelled"));
        r.user("/seller/order/getsucceededlist", req -> list(req, "succeeded"));
        r.user("/seller/order/getfailedlist", req -> list(req, "failed"));
        r.user("/seller/order/getrefundorderlist", req -> list(req, "refund"));
        r.user("/seller/order/getpreopenorderlist", this::advanceList);
        r.user("/seller/order/getorderrow", req -> Json.ok(detail(req, order(req, req.need("id")))));
        r.user("/seller/order/orderconfirm", this::confirm);
        r.user("/seller/order/orderfail", this::fail);
        r.user("/seller/order/ordersucceeded", this::succeed);
        r.user("/seller/order/orderdistribute", this::distribute);
        r.user("/seller/order/orderreassign", this::reassign);
        r.user("/seller/order/foodDelivery", req -> mark(req, "food_out", "1"));
        r.user("/seller/order/setrobot", req -> mark(req, "is_robot", "1"));
        r.user("/seller/order/sendthirddelivery", req -> mark(req, "third_send_status", "1"));
        r.user("/seller/order/cancelthriddeliveryorder", req -> mark(req, "third_send_status", "0"));
        r.user("/seller/order/editadminmemo", req -> mark(req, "configmemo", req.str("configmemo")));
        r.user("/seller/order/printorder", this::print);
        r.user("/seller/order/agreerefund", req -> agreeRefund(req));
        r.user("/seller/order/lewaimairefund", req -> agreeRefund(req));
        r.user("/seller/order/refundorder", req -> agreeRefund(req));
        r.user("/seller/order/disagreerefund", req -> refuseRefund(req, "商家拒绝退款"));
        r.user("/seller/order/refuserefundorder", req -> refuseRefund(req, req.need("reason")));
        r.user("/seller/order/getrefundinfo", this::refundInfo);
        r.user("/seller/order/getrefundmoney", req -> Json.ok(refundMoney(req)));
        r.user("/seller/order/refund", this::partialRefund);
        r.user("/seller/order/ordersearch", this::search);
        r.user("/seller/order/verifyselftakeorder", this::verify);
        r.user("/seller/shop/getshopnamelist", this::shopNames);
        r.user("/seller/order/getcourierlocation", req -> Json.ok(CourierApi.place(req, CourierApi.courier(req, req.need("courier_id")))));
        r.user("/seller/thirddelivery/getthirdcourierlocation", req -> {
            JsonObject order = order(req, req.need("order_id"));
            return Json.ok(CourierApi.place(req, CourierApi.courier(req, Json.str(order, "courier_id"))));
        });
        // The same work for the older order screens (an order's id named ids).
        r.legacy(V2 + "order/getorderrow", old(req -> Json.ok(oldRow(req, order(req, req.need("id"))))));
        r.legacy(V2 + "order/orderconfirm", old(this::confirm));
        r.legacy(V2 + "order/orderfail", old(this::fail));
        r.legacy(V2 + "order/ordersucceeded", old(this::succeed));
        r.legacy(V2 + "order/printorder", old(this::print));
        r.legacy(V2 + "order/ordersearch", old(req -> Json.ok(search(req).getAsJsonObject("data").get("rows"))));
        r.legacy(V2 + "order/orderdistribute", old(req -> Json.ok(distribute(ids(req)).getAsJsonObject("data").get("rows"))));
        r.legacy(V2 + "order/orderreassign", old(req -> Json.ok(reassign(ids(req)).getAsJsonObject("data").get("rows"))));
        r.legacy(V2 + "order/getcourierlocation", old(req -> Json.ok(CourierApi.place(req, CourierApi.courier(req, req.need("courier_id"))))));
    }

    /**
     * The older screens' answer: status "1" (done) or "2" with its message and code, beside
     * errcode, errmsg and data.
     */
    static ShopServer.Handler old(ShopServer.Handler h) {
        return req -> {
            JsonObject o;
            try {
                o = h.handle(req);
            } catch (Json.Fail f) {
                o = Json.fail(f.code, f.getMessage());
            }
            o.addProperty("status", "0".equals(Json.str(o, "errcode")) ? "1" : "2");
            o.addProperty("message", Json.str(o, "errmsg"));
            o.addProperty("code", Json.str(o, "errcode"));
            return o;
        };
    }

    /** The older screens name the order's id ids. */
    private static Req ids(Req req) {
        req.fields.put("id", req.str("ids"));
        return req;
    }

    /** OrderRowResponse.data: the detail with its money as numbers and no discount (10). */
    private static JsonObject oldRow(Req req, JsonObject order) {
        JsonObject o = detail(req, order);
        o.addProperty("price", Json.money(order, "price").doubleValue());
        o.addProperty("delivery", Json.money(order, "delivery_fee").doubleValue());
        o.addProperty("coupon", 0.0);
        o.addProperty("discount", 10.0);
        o.addProperty("member_discount", "0");
        o.addProperty("dabao_money", Json.money(Json.money(order, "dabao_money")));
        return o;
    }

    // ---- the stored orders

    /** The account's orders of both sections. */
    static List<JsonObject> all(Req req) {
        List<JsonObject> out = new ArrayList<>(orders(req));
        out.addAll(req.store().ofShops(ADVANCE, req.account()));
        return out;
    }

    /**
     * The account's orders of the "orders" section. An order seeded as refunding (with its
     * refund_reason) reads as the customer's first asking.
     */
    static List<JsonObject> orders(Req req) {
        List<JsonObject> out = req.store().ofShops(ORDERS, req.account());
        for (JsonObject o : out) {
            if ("refunding".equals(Json.str(o, "status")) && Json.str(o, "refund_status").isEmpty()) {
                o.addProperty("refund_status", "1");
                o.addProperty("first_init_date", Json.str(o, "order_date"));
                o.addProperty("first_refund_reason", Json.str(o, "refund_reason"));
            }
        }
        return out;
    }

    /** The account's order with this id, else a failure. */
    static JsonObject order(Req req, String id) {
        for (JsonObject o : all(req)) {
            if (Json.str(o, "id").equals(id)) {
                return o;
            }
        }
        throw new Json.Fail(10001, "订单不存在");
    }

    /** The orders named by ids (comma separated), each in one of the given states, else a failure. */
    private static List<JsonObject> orders(Req req, String ids, String... states) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject o = order(req, id.trim());
            if (!List.of(states).contains(Json.str(o, "status"))) {
                throw new Json.Fail(10001, "订单" + Json.str(o, "order_no") + "状态已改变，请刷新");
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject shop(Req req, JsonObject order) {
        JsonObject shop = req.store().find("shops", "id", Json.str(order, "shop_id"));
        return shop == null ? new JsonObject() : shop;
    }

    private static JsonArray items(JsonObject order) {
        JsonElement e = order.get("items");
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static BigDecimal food(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items(order)) {
            JsonObject item = e.getAsJsonObject();
            sum = sum.add(Json.money(item, "price").multiply(new BigDecimal(Json.str(item, "quantity"))));
        }
        return sum;
    }

    /** The order's state as the detail screen names it (order_status). */
    static String statusText(JsonObject order) {
        switch (Json.str(order, "status")) {
            case "open":
                return "未处理";
            case "confirmed":
            case "delivering":
                return "已确认";
            case "succeeded":
                return "交易成功";
            case "refunding":
                return "退款中";
            case "refunded":
                return "已退款";
            case "cancelled":
                return "已取消";
            default:
                return "交易失败";
        }
    }

    private static String courierName(Req req, JsonObject order) {
        JsonObject courier = req.store().find("couriers", "id", Json.str(order, "courier_id"));
        return courier == null ? "" : Json.str(courier, "name");
    }

    private static String courierPhone(Req req, JsonObject order) {
        JsonObject courier = req.store().find("couriers", "id", Json.str(order, "courier_id"));
        return courier == null ? "" : Json.str(courier, "phone");
    }

    /** Every named field set to "" (the screens read them as strings, none may be absent). */
    private static JsonObject blank(String names) {
        JsonObject o = new JsonObject();
        for (String name : names.trim().split("\\s+")) {
            o.addProperty(name, "");
        }
        return o;
    }

    private static final String ROW_FIELDS = "id order_date delivery_time expected_delivery_time estimated_delivery_time"
            + " order_no customer_name customer_phone check_card_name is_open_card is_check_card qucan_name qucan_phone"
            + " qucan_time qucan_deliver_time courier_name courier_phone price address shop_id shop_type shop_name"
            + " shop_dabao_money is_eat_out memo order_num order_item restaurant_number is_open_shopincome shop_pre_income"
            + " refund_status is_apply_refund from_type is_pickup is_food_delivery delivery_mode is_reserved"
            + " service_order_no create_type tc_shop_id send_third_time third_send_status third_type is_third_delivery"
            + " third_delivery qucan_status third_cancel_reason is_selftake is_book is_robot robot_status is_upstairs"
            + " pre_pickup_time yuncan_complete_date yuncan_expect_date remarks_images privacy_phone";

    /** One row of the lists (GetTakeOutOrderResponse.TakeOutOrder). */
    static JsonObject row(Req req, JsonObject order) {
        JsonObject o = blank(ROW_FIELDS);
        for (String f : List.of("id", "order_date", "delivery_time", "order_no", "customer_name", "customer_phone",
                "price", "address", "shop_id", "memo", "order_num", "is_selftake", "delivery_mode", "refund_status",
                "is_book", "is_robot", "third_send_status", "is_eat_out")) {
            o.addProperty(f, Json.str(order, f));
        }
        o.addProperty("expected_delivery_time", Json.str(order, "delivery_time"));
        o.addProperty("shop_name", Json.str(shop(req, order), "shop_name"));
        o.addProperty("shop_dabao_money", Json.str(order, "dabao_money"));
        o.addProperty("courier_name", courierName(req, order));
        o.addProperty("courier_phone", courierPhone(req, order));
        o.addProperty("is_apply_refund", "refunding".equals(Json.str(order, "status")) ? "1" : "0");
        o.addProperty("is_pickup", "0");
        o.addProperty("is_food_delivery", Json.str(order, "food_out"));
        o.addProperty("is_third_delivery", "0");
        o.addProperty("is_show_privacy_phone", "0");
        StringBuilder names = new StringBuilder();
        for (JsonElement e : items(order)) {
            JsonObject item = e.getAsJsonObject();
            names.append(names.length() == 0 ? "" : "，").append(Json.str(item, "name")).append("×").append(Json.str(item, "quantity"));
        }
        o.addProperty("order_item", names.toString());
        o.add("remark", new JsonArray());
        o.add("qucan_info", blank("id tc_order_id qucan_status qucan_time deliver_status qucan_deliver_time"));
        JsonObject unusual = blank("imgs qucan_unusual_info unusual_date unusual_user");
        unusual.add("qucan_unusual_imgs", new JsonArray());
        o.add("unusual_info", unusual);
        return o;
    }

    private static boolean inState(JsonObject order, String state) {
        String s = Json.str(order, "status");
        if (state.equals("refund")) {
            return !Json.str(order, "refund_status").isEmpty();
        }
        return s.equals(state);
    }

    /** A list of the account's orders in one state, a page of 20; with the four tabs' counts. */
    private JsonObject list(Req req, String state) {
        List<JsonObject> rows = new ArrayList<>();
        int open = 0, confirmed = 0, delivering = 0, refunding = 0;
        for (JsonObject order : orders(req)) {
            String s = Json.str(order, "status");
            open += s.equals("open") ? 1 : 0;
            confirmed += s.equals("confirmed") ? 1 : 0;
            delivering += s.equals("delivering") ? 1 : 0;
            refunding += s.equals("refunding") ? 1 : 0;
            if (inState(order, state)) {
                rows.add(row(req, order));
            }
        }
        JsonObject data = page(rows, req.num("page", 1));
        data.addProperty("open_count", String.valueOf(open));
        data.addProperty("confirm_count", String.valueOf(confirmed));
        data.addProperty("delivering_count", String.valueOf(delivering));
        data.addProperty("refunding_count", String.valueOf(refunding));
        data.add("counts", new JsonArray());
        data.addProperty("can_upstairs_transfer", "0");
        return Json.ok(data);
    }

    private static JsonObject page(List<JsonObject> rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * 20; i < Math.min(rows.size(), Math.max(page, 1) * 20); i++) {
            out.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.add("rows", out);
        return data;
    }

    /** The day an advance order falls on: 1 due (its time has come), 2 today, 3 tomorrow, 4 later. */
    static String day(JsonObject order) {
        String time = Json.str(order, "delivery_time");
        if (time.compareTo(Store.now()) <= 0) {
            return "1";
        }
        LocalDate date = LocalDate.parse(time.substring(0, 10));
        LocalDate today = LocalDate.now();
        return date.equals(today) ? "2" : date.equals(today.plusDays(1)) ? "3" : "4";
    }

    /** The new advance orders of one day (type, see day), all of them. */
    private JsonObject advanceList(Req req) {
        String type = req.need("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : req.store().ofShops(ADVANCE, req.account())) {
            if ("open".equals(Json.str(order, "status")) && day(order).equals(type)) {
                rows.add(row(req, order));
            }
        }
        JsonObject data = page(rows, 1);
        data.addProperty("count", String.valueOf(rows.size()));
        return Json.ok(data);
    }

    // ---- one order

    private static final String DETAIL_FIELDS = "id refund_time refund_failed_reason failed_reason price remarks_images"
            + " food_price shop_revenue_value order_no order_date delivery_date phone address pickup_time order_status"
            + " latitude longitude complete_date delivery_mode from_type configmemo printer_tip_name discount is_manzeng"
            + " is_member_discount is_member member_discount is_hide_item_food_price memo is_dabao dabao_money send_money"
            + " is_apply_refund is_xinke xinke_discount is_book promotion is_selftake manzeng_name courier_id courier_name"
            + " customer_id customer_name pay_type order_num shop_id shop_name shop_phone shop_income firstcut_value"
            + " is_firstcut customer_order_total delivery confirme_date hide_income is_pickup show_qiangdan_qrcode"
            + " courier_time is_refund refund_status pre_chucan_time distance min_service_fee commission_type"
            + " fixed_station_name platform_commission platform_commission_pre expected_income is_robot robot_status"
            + " delivery_type is_third_delivery third_type third_send_status third_cancel_reason platform_fujia_service"
            + " show_whole_phone is_show_order_no privacy_phone showordernum showordernum_type restaurant_number over48"
            + " coupon open_selftake cabinet_type is_show_food_price service_order_no courier_phone receiver_lng"
            + " receiver_lat order_type foodprice_pt shop_expend_value third_delivery third_delivery_name"
            + " platform_shouxufei_icome platform_service_total is_arrived is_expected_income courier_image"
            + " fujia_service_type arrived_time need_to_refund is_show_part_refund delivered_time hide_all_price"
            + " hide_fencheng_info hide_phone";

    /** GetTakeOutOrderDetailsResponse.data of the order. */
    static JsonObject detail(Req req, JsonObject order) {
        JsonObject o = blank(DETAIL_FIELDS);
        JsonObject shop = shop(req, order);
        for (String f : List.of("id", "price", "order_no", "order_date", "address", "memo", "is_selftake", "delivery_mode",
                "courier_id", "customer_name", "order_num", "shop_id", "dabao_money", "is_book", "is_robot",
                "third_send_status", "refund_status", "configmemo", "receiver_lat", "receiver_lng")) {
            o.addProperty(f, Json.str(order, f));
        }
        String status = Json.str(order, "status");
        o.addProperty("order_status", statusText(order));
        o.addProperty("delivery_date", Json.str(order, "delivery_time"));
        o.addProperty("phone", Json.str(order, "customer_phone"));
        o.addProperty("failed_reason", Json.str(order, "fail_reason"));
        o.addProperty("food_price", Json.money(food(order)));
        o.addProperty("send_money", Json.str(order, "delivery_fee"));
        o.addProperty("delivery", Json.str(order, "delivery_fee"));
        o.addProperty("is_dabao", Json.money(order, "dabao_money").signum() > 0 ? "1" : "0");
        o.addProperty("pay_type", "在线支付");
        o.addProperty("shop_name", Json.str(shop, "shop_name"));
        o.addProperty("shop_phone", Json.str(shop, "shop_phone"));
        JsonObject place = req.store().section(SHOP_PLACES).getAsJsonObject(Json.str(order, "shop_id"));
        o.addProperty("latitude", place == null ? "" : Json.str(place, "latitude"));
        o.addProperty("longitude", place == null ? "" : Json.str(place, "longitude"));
        o.addProperty("shop_income", Json.str(order, "price"));
        o.addProperty("expected_income", Json.str(order, "price"));
        o.addProperty("courier_name", courierName(req, order));
        o.addProperty("courier_phone", courierPhone(req, order));
        o.addProperty("confirme_date", Json.str(order, "confirm_time"));
        o.addProperty("complete_date", Json.str(order, "complete_time"));
        o.addProperty("is_apply_refund", "refunding".equals(status) ? "1" : "0");
        o.addProperty("is_refund", "refunded".equals(status) ? "1" : "0");
        o.addProperty("is_show_part_refund", List.of("confirmed", "delivering", "succeeded").contains(status) ? "1" : "0");
        o.addProperty("need_to_refund", "0");
        o.addProperty("is_third_delivery", "0");
        o.addProperty("is_pickup", "0");
        o.addProperty("is_show_privacy_phone", "0");
        o.addProperty("is_show_food_price", "1");
        o.addProperty("hide_all_price", "0");
        o.addProperty("is_expected_income", "0");
        o.addProperty("is_arrived", "0");
        o.addProperty("showordernum", "1");
        o.addProperty("distance", "0");
        o.add("remark", new JsonArray());
        JsonArray items = new JsonArray();
        for (JsonElement e : items(order)) {
            JsonObject item = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", Json.str(item, "goods_id"));
            out.addProperty("food_name", Json.str(item, "name"));
            out.addProperty("quantity", Json.str(item, "quantity"));
            out.addProperty("item_price", Json.money(item, "price").doubleValue());
            out.addProperty("pocket_id", "");
            out.addProperty("img", "");
            items.add(out);
        }
        o.add("order_item", items);
        JsonObject income = blank("discount_price dabao_money coupon_value food_price firstcut_value xinke_value member_delete"
                + " order_field_fee shop_manjian_value pingtai_manjian_value delivery_fee addservice_fee promotion_fee");
        for (Map.Entry<String, JsonElement> f : income.entrySet()) {
            f.setValue(new com.google.gson.JsonPrimitive("0.00"));
        }
        income.addProperty("dabao_money", Json.str(order, "dabao_money"));
        income.addProperty("food_price", Json.money(food(order)));
        income.addProperty("delivery_fee", Json.str(order, "delivery_fee"));
        o.add("income_data", income);
        JsonObject qucan = blank("qucan_phone qucan_time qucan_name qucan_id");
        qucan.addProperty("qucan_status", "0");
        o.add("qucan", qucan);
        JsonObject spread = blank("upstairs_delivery_fee qucan_id qucan_time remarks_images robot_status");
        for (String f : List.of("is_delivery_upstairs", "is_tuancan", "is_robot")) {
            spread.addProperty(f, "0");
        }
        spread.addProperty("is_upstairs", "1"); // the app reads "0" as upstairs delivery
        o.add("spread_info", spread);
        o.add("order_field", new JsonArray());
        o.add("addservice", new JsonArray());
        o.add("yuncan_operator", new JsonArray());
        o.add("qucan_operator", new JsonArray());
        return o;
    }

    /** Accepts new orders (ids): open → confirmed; the merchant's note is kept. */
    private JsonObject confirm(Req req) {
        for (JsonObject o : orders(req, req.need("ids"), "open")) {
            o.addProperty("status", "confirmed");
            o.addProperty("confirm_time", Store.now());
            o.addProperty("configmemo", req.str("configmemo"));
        }
        return Json.ok(new JsonObject());
    }

    /** Sets orders (ids, or id) failed with the reason given. */
    private JsonObject fail(Req req) {
        String reason = req.need("failed_reason");
        String ids = req.str("ids", req.str("id"));
        if (ids.isEmpty()) {
            throw new Json.Fail(10001, "缺少参数 ids");
        }
        for (JsonObject o : orders(req, ids, "open", "confirmed", "delivering")) {
            o.addProperty("status", "failed");
            o.addProperty("fail_reason", reason);
            o.addProperty("complete_time", Store.now());
        }
        return Json.ok(new JsonObject());
    }

    /** Sets accepted orders (ids) successful. */
    private JsonObject succeed(Req req) {
        for (JsonObject o : orders(req, req.need("ids"), "confirmed", "delivering")) {
            o.addProperty("status", "succeeded");
            o.addProperty("complete_time", Store.now());
        }
        return Json.ok(new JsonObject());
    }

    private static JsonObject distributed(JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Json.str(order, "id"));
        row.addProperty("code", "OK");
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Json.ok(data);
    }

    /** Hands an accepted order (id) to a courier (courier_id): it is being delivered. */
    private JsonObject distribute(Req req) {
        JsonObject order = orders(req, req.need("id"), "confirmed", "delivering").get(0);
        JsonObject courier = CourierApi.courier(req, req.need("courier_id"));
        order.addProperty("courier_id", Json.str(courier, "id"));
        order.addProperty("status", "delivering");
        order.addProperty("courier_time", Store.now());
        return distributed(order);
    }

    /** Hands a delivering order (id) from its courier (old_courier_id) to another (new_courier_id). */
    private JsonObject reassign(Req req) {
        JsonObject order = orders(req, req.need("id"), "confirmed", "delivering").get(0);
        if (!Json.str(order, "courier_id").equals(req.need("old_courier_id"))) {
            throw new Json.Fail(10001, "配送员已变更，请刷新");
        }
        JsonObject courier = CourierApi.courier(req, req.need("new_courier_id"));
        if (Json.str(courier, "id").equals(Json.str(order, "courier_id"))) {
            throw new Json.Fail(10001, "订单不能分给当前的配送员！");
        }
        order.addProperty("courier_id", Json.str(courier, "id"));
        order.addProperty("status", "delivering");
        return distributed(order);
    }

    /** Sets one field of the order (order_id). */
    private JsonObject mark(Req req, String field, String value) {
        order(req, req.need("order_id")).addProperty(field, value);
        return Json.ok(new JsonObject());
    }

    /** The backend's print of orders (ids): counts how often each was printed. */
    private JsonObject print(Req req) {
        int n = 0;
        for (String id : req.need("ids").split(",")) {
            JsonObject o = order(req, id.trim());
            o.addProperty("print_count", String.valueOf(Integer.parseInt(Json.str(o, "print_count").isEmpty() ? "0" : Json.str(o, "print_count")) + 1));
            n++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    // ---- refunds. refund_status: 1 asked, waiting for the shop; 2 the shop refused; 3 the shop
    // agreed and the money went back; 4 asked again; 5 refused again, waiting for the platform;
    // 6 agreed on the second asking; 7 the platform agreed; 8 the platform refused.

    private static JsonObject refunding(Req req) {
        JsonObject order = order(req, req.need("order_id"));
        String rs = Json.str(order, "refund_status");
        if (!"refunding".equals(Json.str(order, "status")) || !List.of("1", "4", "5").contains(rs)) {
            throw new Json.Fail(10001, "该订单没有待处理的退款申请");
        }
        return order;
    }

    private JsonObject agreeRefund(Req req) {
        JsonObject order = refunding(req);
        String rs = Json.str(order, "refund_status");
        order.addProperty("refund_status", rs.equals("1") ? "3" : rs.equals("4") ? "6" : "7");
        order.addProperty(rs.equals("1") ? "first_complete_date" : rs.equals("4") ? "second_complete_date" : "third_complete_date", Store.now());
        order.addProperty("refund_money", Json.str(order, "price"));
        order.addProperty("status", "refunded");
        order.addProperty("price", "0.00");
        order.addProperty("complete_time", Store.now());
        return Json.ok(new JsonObject());
    }

    private JsonObject refuseRefund(Req req, String reason) {
        JsonObject order = refunding(req);
        String rs = Json.str(order, "refund_status");
        order.addProperty("refund_status", rs.equals("1") ? "2" : rs.equals("4") ? "5" : "8");
        order.addProperty(rs.equals("1") ? "first_refuse_reason" : rs.equals("4") ? "second_refuse_reason" : "third_refuse_reason", reason);
        if (!rs.equals("4")) {
            // Refused for good: the order goes on as it was before the asking.
            order.addProperty("status", Json.str(order, "before_refund").isEmpty() ? "delivering" : Json.str(order, "before_refund"));
        }
        return Json.ok(new JsonObject());
    }

    private static final String REFUND_FIELDS = "area_id shop_id order_id admin_id order_no refund_money refund_status"
            + " first_init_date first_complete_date first_refund_reason first_refund_reason_detail first_refuse_reason"
            + " second_init_date second_complete_date second_refund_reason second_refuse_reason third_init_date"
            + " third_complete_date third_refund_reason third_refuse_reason is_cancel_refund cancel_refund_date coupon_ids"
            + " coupon_num pre_refund_date refund_imgs";

    /** RefundDetailResponse.data: the order, its refund's stages and goods, the shop's settings. */
    private JsonObject refundInfo(Req req) {
        JsonObject order = order(req, req.need("order_id"));
        JsonObject info = blank(REFUND_FIELDS);
        for (Map.Entry<String, JsonElement> f : info.entrySet()) {
            if (order.has(f.getKey())) {
                f.setValue(order.get(f.getKey()));
            }
        }
        info.addProperty("order_id", Json.str(order, "id"));
        info.addProperty("order_no", Json.str(order, "order_no"));
        info.addProperty("shop_id", Json.str(order, "shop_id"));
        info.addProperty("refund_money", Json.str(order, "refund_money").isEmpty() ? Json.str(order, "price") : Json.str(order, "refund_money"));
        info.addProperty("is_cancel_refund", "0");
        info.addProperty("coupon_num", "0");
        JsonObject orderInfo = blank("id init_date order_num printer_tip_name order_status shop_name restaurant_number third_type third_send_status");
        orderInfo.addProperty("id", Json.str(order, "id"));
        orderInfo.addProperty("init_date", Json.str(order, "order_date"));
        orderInfo.addProperty("order_num", Json.str(order, "order_num"));
        orderInfo.addProperty("order_status", statusText(order));
        orderInfo.addProperty("shop_name", Json.str(shop(req, order), "shop_name"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : items(order)) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = blank("id lewaimai_order_id img price food_name quantity food_id");
            g.addProperty("id", Json.str(item, "goods_id"));
            g.addProperty("lewaimai_order_id", Json.str(order, "id"));
            g.addProperty("price", Json.str(item, "price"));
            g.addProperty("food_name", Json.str(item, "name"));
            g.addProperty("quantity", Json.str(item, "quantity"));
            g.addProperty("food_id", Json.str(item, "goods_id"));
            goods.add(g);
        }
        JsonObject set = new JsonObject();
        set.addProperty("is_shop_outtime_auto_refund", "0");
        set.addProperty("shop_outtime_auto_refund_time", "0");
        set.addProperty("is_pt_outtime_auto_refund", "0");
        set.addProperty("pt_outtime_auto_refund_time", "0");
        JsonObject area = new JsonObject();
        area.addProperty("is_show_food_price", "1");
        JsonObject data = new JsonObject();
        data.add("orderInfo", orderInfo);
        data.add("refundInfo", info);
        data.add("orderItem", goods);
        data.add("area", area);
        data.add("refundHistory", new JsonArray());
        data.add("setInfo", set);
        return Json.ok(data);
    }

    /**
     * GetRefundMoneyResponse.data for the chosen goods (refund_items, [{id, num}]): each at its
     * price, no more of one than the order holds and not refunded already.
     */
    private static JsonObject refundMoney(Req req) {
        JsonObject order = order(req, req.need("order_id"));
        JsonArray chosen = JsonParser.parseString(req.need("refund_items")).getAsJsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray out = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement i : items(order)) {
                if (Json.str(i.getAsJsonObject(), "goods_id").equals(Json.str(pick, "id"))) {
                    item = i.getAsJsonObject();
                }
            }
            if (item == null) {
                throw new Json.Fail(10001, "订单中没有该商品");
            }
            int num = Integer.parseInt(Json.str(pick, "num"));
            int left = Integer.parseInt(Json.str(item, "quantity")) - Integer.parseInt(Json.str(item, "refunded").isEmpty() ? "0" : Json.str(item, "refunded"));
            if (num < 1 || num > left) {
                throw new Json.Fail(10001, Json.str(item, "name") + "最多可退" + left + "份");
            }
            BigDecimal money = Json.money(item, "price").multiply(BigDecimal.valueOf(num));
            sum = sum.add(money);
            JsonObject r = new JsonObject();
            r.addProperty("id", Json.str(item, "goods_id"));
            r.addProperty("food_id", Json.str(item, "goods_id"));
            r.addProperty("num", String.valueOf(num));
            r.addProperty("price", Json.str(item, "price"));
            r.addProperty("refund_price", Json.money(money));
            out.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("refund_money", Json.money(sum.min(Json.money(order, "price"))));
        data.addProperty("refund_type", "1");
        data.add("order_items", out);
        return data;
    }

    /** Refunds the chosen goods: the order's price goes down by the amount, the goods count as refunded. */
    private JsonObject partialRefund(Req req) {
        JsonObject order = order(req, req.need("order_id"));
        if (!List.of("confirmed", "delivering", "succeeded").contains(Json.str(order, "status"))) {
            throw new Json.Fail(10001, "该订单不能部分退款");
        }
        req.need("refund_reason");
        JsonObject quote = refundMoney(req);
        if (!quote.get("refund_money").getAsString().equals(req.need("refund_money"))) {
            throw new Json.Fail(10001, "退款金额有误，请重新选择");
        }
        for (JsonElement e : quote.getAsJsonArray("order_items")) {
            JsonObject r = e.getAsJsonObject();
            for (JsonElement i : items(order)) {
                JsonObject item = i.getAsJsonObject();
                if (Json.str(item, "goods_id").equals(Json.str(r, "id"))) {
                    int before = Json.str(item, "refunded").isEmpty() ? 0 : Integer.parseInt(Json.str(item, "refunded"));
                    item.addProperty("refunded", String.valueOf(before + Integer.parseInt(Json.str(r, "num"))));
                }
            }
        }
        BigDecimal money = new BigDecimal(req.need("refund_money"));
        order.addProperty("price", Json.money(Json.money(order, "price").subtract(money)));
        order.addProperty("refund_money", Json.money(Json.money(order, "refund_money").add(money)));
        order.addProperty("part_refund_reason", req.str("refund_reason"));
        return Json.ok(new JsonObject());
    }

    /** A search field left open: empty, or "0" (all shops, all couriers). */
    private static boolean all(String field) {
        return field.isEmpty() || "0".equals(field);
    }

    /**
     * OrderSearchResponse.data: the account's orders matching every field given (the older search
     * also the price, account_min to account_max), newest first.
     */
    private JsonObject search(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        String start = req.str("start_time");
        String end = req.str("end_time");
        for (JsonObject order : all(req)) {
            String date = Json.str(order, "order_date");
            if (!Json.str(order, "order_no").contains(req.str("order_num"))
                    || !Json.str(order, "customer_name").contains(req.str("customer_nickname"))
                    || !Json.str(order, "customer_phone").contains(req.str("custom_phone"))
                    || !all(req.str("shop_id")) && !req.str("shop_id").equals(Json.str(order, "shop_id"))
                    || !all(req.str("courier_id")) && !req.str("courier_id").equals(Json.str(order, "courier_id"))
                    || !req.str("customer_id").isEmpty() && !req.str("customer_id").equals(Json.str(order, "customer_id"))
                    || !start.isEmpty() && date.compareTo(start) < 0
                    || !end.isEmpty() && date.substring(0, Math.min(date.length(), end.length())).compareTo(end) > 0
                    || !req.str("account_min").isEmpty() && Json.money(order, "price").compareTo(new BigDecimal(req.str("account_min"))) < 0
                    || !req.str("account_max").isEmpty() && Json.money(order, "price").compareTo(new BigDecimal(req.str("account_max"))) > 0) {
                continue;
            }
            JsonObject row = blank("id order_no shop_id order_num shop_name customer_name customer_phone address order_date"
                    + " is_book is_pickup is_selftake from_type expected_delivery_time restaurant_number is_upstairs");
            for (String f : List.of("id", "order_no", "shop_id", "order_num", "customer_name", "customer_phone", "address",
                    "order_date", "is_book", "is_selftake")) {
                row.addProperty(f, Json.str(order, f));
            }
            row.addProperty("shop_name", Json.str(shop(req, order), "shop_name"));
            row.addProperty("expected_delivery_time", Json.str(order, "delivery_time"));
            row.addProperty("is_pickup", "0");
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "order_date").compareTo(Json.str(a, "order_date")));
        return Json.ok(page(rows, req.num("page", 1)));
    }

    /**
     * Verifies a self-pickup order by its number (order_no) in the shop (shop_id): an accepted
     * one is done ("验证成功"), a done one says so.
     */
    private JsonObject verify(Req req) {
        String no = req.need("order_no");
        JsonObject found = null;
        for (JsonObject order : all(req)) {
            if (Json.str(order, "order_no").equals(no) && "1".equals(Json.str(order, "is_selftake"))
                    && (req.str("shop_id").isEmpty() || req.str("shop_id").equals(Json.str(order, "shop_id")))) {
                found = order;
            }
        }
        if (found == null) {
            throw new Json.Fail(10001, "没有找到该自取订单");
        }
        String text;
        switch (Json.str(found, "status")) {
            case "confirmed":
            case "delivering":
                found.addProperty("status", "succeeded");
                found.addProperty("complete_time", Store.now());
                found.addProperty("verify_time", Store.now());
                text = "验证成功";
                break;
            case "succeeded":
                text = "该订单已验证";
                break;
            case "open":
                text = "订单未接单，请先接单";
                break;
            default:
                throw new Json.Fail(10001, "订单已" + statusText(found));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(found, "id"));
        data.addProperty("order_status", text);
        data.addProperty("delivery_date", Json.str(found, "delivery_time"));
        StringBuilder food = new StringBuilder();
        for (JsonElement e : items(found)) {
            food.append(Json.str(e.getAsJsonObject(), "name")).append("×").append(Json.str(e.getAsJsonObject(), "quantity")).append(" ");
        }
        data.addProperty("food", food.toString().trim());
        data.addProperty("total_price", Json.str(found, "price"));
        data.addProperty("phone", Json.str(found, "customer_phone"));
        data.addProperty("nickname", Json.str(found, "customer_name"));
        data.addProperty("verify_time", Json.str(found, "verify_time"));
        return Json.ok(data);
    }

    /** GetShopNameListResponse.data: the account's shops, their ids and names. */
    private JsonObject shopNames(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject shop : req.store().shopsOf(req.account())) {
            JsonObject row = new JsonObject();
            row.addProperty("shop_id", Json.str(shop, "id"));
            row.addProperty("shop_name", Json.str(shop, "shop_name"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.add("rows", rows);
        return Json.ok(data);
    }
}
