/*
 * Part of the shop backend stand-in (see ShopServer): what the push path asks for before it
 * confirms or prints (function/tongzhi/TongZhiOrderUtil): the ids of the account's new (open)
 * orders of today; and the receipt settings' quick printing of booked orders, kept on the shop
 * (function/set/ReceiptSetActivity2). Data: "orders" and "shops" (HomeApi's).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PrintApi implements ShopServer.Api {

    @Override
    public void register(ShopServer.Routes r) {
        r.app("/seller/message/message/getpushorderInfo", this::pushedOrders);
        r.user("/seller/shop/GetQuickPrinting", this::quickPrinting);
        r.user("/seller/shop/UpdateQuickPrinting", this::setQuickPrinting);
    }

    /** YudingInfoResponse.data: quick_printing, "0" (off, when never set) or "1". */
    private JsonObject quickPrinting(Req req) {
        JsonObject data = new JsonObject();
        String on = Json.str(HomeApi.ownShop(req), "quick_printing");
        data.addProperty("quick_printing", on.isEmpty() ? "0" : on);
        return Json.ok(data);
    }

    private JsonObject setQuickPrinting(Req req) {
        String on = req.need("quick_printing");
        if (!on.equals("0") && !on.equals("1")) {
            throw new Json.Fail(10001, "quick_printing 错误");
        }
        HomeApi.ownShop(req).addProperty("quick_printing", on);
        return Json.ok(new JsonArray());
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
