/*
 * Part of the shop backend stand-in (see ShopServer): what the push path asks for before it
 * confirms or prints (function/tongzhi/TongZhiOrderUtil): the ids of the account's new (open)
 * orders of today. Data: "orders" (HomeApi's).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PrintApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.app("/seller/message/message/getpushorderInfo", this::pushedOrders);
    }

    /** PushOrderListBean.data: order ids; type (1 confirm, 2 print, 3 both) names the app's use. */
    private JsonObject pushedOrders(Req req) {
        if (req.account() == null) {
            throw new Json.Fail(10003, "登录已失效，请重新登录");
        }
        String type = req.need("type");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            throw new Json.Fail(10001, "type 错误");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject order : req.store().ofShops("orders", req.account())) {
            if ("open".equals(Json.str(order, "status")) && Json.str(order, "order_date").startsWith(Store.today())) {
                ids.add(Json.str(order, "id"));
            }
        }
        return Json.ok(ids);
    }
}
