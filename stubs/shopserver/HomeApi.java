/*
 * Part of the shop backend stand-in (see ShopServer): the home tabs (fragment/*): today's figures,
 * unread notices, the shop list and a shop's page, and the order tab's one-click confirm / set
 * successful. Seed: "shops", "orders" (status: open, confirmed, delivering, succeeded, failed,
 * cancelled, refunding), "errand_orders", "notices".
 */
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class HomeApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.user("/seller/statistics/todaystatistics", req -> Json.ok(TongchengApi.withTodayFigures(req, todayFigures(
                req.store().ofShops("orders", req.account()), req.store().ofShops("errand_orders", req.account())))));
        r.user("/seller/appnotify/getnotifynotreadnumber", this::unread);
        r.user("/seller/shop/getlist", this::shopList);
        r.user("/seller/shop/getshop", this::shop);
        r.user("/seller/order/confirmonemonthorder", this::confirmAll);
        r.user("/seller/order/succeededonemonthorder", this::succeedAll);
    }

    /** Orders that count: all but the failed and cancelled ones. */
    static boolean counts(JsonObject order) {
        String s = Json.str(order, "status");
        return !s.equals("failed") && !s.equals("cancelled");
    }

    /** StatisticTodayBean.data: today's orders and money (takeout and errands), summed. */
    static JsonObject todayFigures(List<JsonObject> orders, List<JsonObject> errands) {
        JsonObject o = new JsonObject();
        sum(o, "waimai", orders);
        sum(o, "errand", errands);
        sum(o, "tongcheng", new ArrayList<>());
        return o;
    }

    private static void sum(JsonObject into, String kind, List<JsonObject> orders) {
        int n = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if (Json.str(order, "order_date").startsWith(Store.today()) && counts(order)) {
                n++;
                money = money.add(Json.money(order, "price"));
            }
        }
        into.addProperty(kind + "_order_total", String.valueOf(n));
        into.addProperty(kind + "_money_total", Json.money(money));
    }

    private JsonObject unread(Req req) {
        int n = 0;
        for (JsonObject notice : req.store().rows("notices")) {
            n += "1".equals(Json.str(notice, "is_read")) ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    /** ShopListInfoBean: the account's shops, a page of them. */
    private JsonObject shopList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : req.store().shopsOf(req.account())) {
            JsonObject row = Json.without(shop, "id");
            row.addProperty("shop_id", Integer.parseInt(Json.str(shop, "id")));
            row.addProperty("shop_url", page(req, shop));
            rows.add(row);
        }
        return Json.ok(Json.page(rows, req));
    }

    /** The account's shop named by shop_id, else a failure. */
    static JsonObject ownShop(Req req) {
        String id = req.need("shop_id");
        if (!Store.shopIds(req.account()).contains(id)) {
            throw new Json.Fail(10001, "店铺不存在");
        }
        return req.store().find("shops", "id", id);
    }

    /** The shop's page (its QR code) on this server's host: http://host:port/shop/{id}. */
    static String page(Req req, JsonObject shop) {
        return req.url().substring(0, req.url().indexOf("/seller/")) + "/shop/" + Json.str(shop, "id");
    }

    /** ShopInfoResponse: the shop's data under the names that screen reads, and its today. */
    private JsonObject shop(Req req) {
        JsonObject shop = ownShop(req);
        JsonObject data = Json.without(shop, "id");
        data.addProperty("shop_id", Json.str(shop, "id"));
        data.addProperty("shop_url", page(req, shop));
        data.addProperty("shopimage", Json.str(shop, "shop_img"));
        data.addProperty("shopdes", Json.str(shop, "shop_describe"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : req.store().rows("orders")) {
            if (Json.str(order, "shop_id").equals(Json.str(shop, "id"))) {
                orders.add(order);
            }
        }
        data.add("today_static", todayFigures(orders, new ArrayList<>()));
        return Json.ok(data);
    }

    /** The account's orders of the last month in one of the given states. */
    private static List<JsonObject> lastMonth(Req req, String... states) {
        String since = LocalDate.now().minusMonths(1).toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : req.store().ofShops("orders", req.account())) {
            if (Json.str(order, "order_date").compareTo(since) >= 0 && List.of(states).contains(Json.str(order, "status"))) {
                out.add(order);
            }
        }
        return out;
    }

    private static JsonObject count(int n) {
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    /** Confirms every new order of the last month; data.count says how many. */
    private JsonObject confirmAll(Req req) {
        List<JsonObject> orders = lastMonth(req, "open");
        for (JsonObject order : orders) {
            order.addProperty("status", "confirmed");
            order.addProperty("confirm_time", Store.now());
        }
        return count(orders.size());
    }

    /**
     * Sets the confirmed and delivering orders of the last month successful: is_delivery "0" the
     * delivered ones, "1" the self-pickup ones.
     */
    private JsonObject succeedAll(Req req) {
        boolean pickup = "1".equals(req.str("is_delivery"));
        int n = 0;
        for (JsonObject order : lastMonth(req, "confirmed", "delivering")) {
            if ("1".equals(Json.str(order, "is_selftake")) == pickup) {
                order.addProperty("status", "succeeded");
                order.addProperty("complete_time", Store.now());
                n++;
            }
        }
        return count(n);
    }
}
