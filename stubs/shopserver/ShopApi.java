/*
 * Part of the shop backend stand-in (see ShopServer): the shop's settings (function/shop, and the
 * older screens under shop/ through the /v2 API). A shop's rows are the seed's "shops"; its
 * settings are kept in section "shopgoods" by shop and kind (basic, sale, fee, pay, show,
 * addservice, store_addservice, order_field, bank, fencheng, license, picture, third), each kind
 * starting from "shopgoods".defaults: a save changes what the next load shows, and the open/close
 * states, names and prices also change the shop's row. Also: shop categories ("shop_types"),
 * areas, search, shop creation and deletion, ranking (sets, records; a rank is paid by an outside
 * service that isn't here, so an application stays unpaid), the platform binding, the mini
 * program code, printing a building's orders, and goods sales counted from the stored orders.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi implements ShopServer.Api {

    private static final String S = "/seller/shop/";
    private static final String V2 = "/v2/index.php?r=";
    /** Fields of every signed request that are not the request's own data. */
    private static final List<String> META = List.of("nonce", "username", "timestamp", "sign", "shop_id", "isOem",
            "admin_id", "url", "type", "is_gray_upgrade", "lwm_appid", "lwm_sess_token");
    /** Kinds whose listed fields arrive as JSON text and are kept and answered as JSON. */
    private static final Map<String, List<String>> JSON_FIELDS = Map.of(
            "addservice", List.of("addservice"),
            "store_addservice", List.of("store_addservice"),
            "order_field", List.of("order_field"));

    @Override
    public void register(ShopServer.Routes r) {
        r.user(S + "getshopinfo", req -> Json.ok(kind(req, ownShop(req), req.need("type"))));
        r.user(S + "savesalesinfo", req -> save(req, "sale"));
        r.user(S + "savedeliveryfeeinfo", this::saveFee);
        r.user(S + "saveshoppaytype", this::savePay);
        r.user(S + "saveshopshow", req -> save(req, "show"));
        r.user(S + "saveshopbasicinfo", this::saveBasic);
        r.user(S + "saveshopfencheng", req -> save(req, "fencheng"));
        r.user(S + "saveshoplicense", req -> save(req, "license"));
        r.user(S + "saveshoppicture", this::savePicture);
        r.user(S + "saveshopaddservice", req -> save(req, "addservice"));
        r.user(S + "setorderfield", req -> save(req, "order_field"));
        r.user(S + "setAddServiceStatus", req -> getOrSave(req, "addservice", "open_addservice"));
        r.user(S + "setWaimaiAddService", req -> getOrSave(req, "addservice", "addservice"));
        r.user(S + "setStoreAddService", req -> getOrSave(req, "store_addservice", "store_addservice"));
        r.user("/seller/thirddelivery/getinfo", req -> Json.ok(kind(req, ownShop(req), "third")));
        r.user("/seller/thirddelivery/update", req -> save(req, "third"));
        r.user(S + "updateshopstatus", this::shopStatus);
        r.user(S + "updateweixinxiadan", this::orderStatus);
        r.user(S + "checkshopisedit", this::edited);
        r.user(S + "searchshop", this::search);
        r.user(S + "createshop", this::create);
        r.user(S + "deleteshop", req -> delete(req, ownShop(req)));
        r.user(S + "isavilableaccount", this::accountFree);
        r.user("/seller/account/getbranchlist", this::branches);
        r.user(S + "lookaudit", this::audit);
        r.user(S + "shopaudit", this::submitAudit);
        r.user(S + "getwxappsticket", this::wxCode);
        r.user("/seller/shoptype/createshoptype", req -> saveType(req, null));
        r.user("/seller/shoptype/updateshoptype", req -> saveType(req, type(req, req.need("id"))));
        r.user("/seller/shoprank/info", this::rankInfo);
        r.user("/seller/shoprank/record", this::rankRecords);
        r.user("/seller/pingtai/getthirdinfo", this::platforms);
        r.user("/seller/pingtai/getthirdurl", this::platformUrl);
        r.open("/seller/pingtai/bind", this::bind);
        r.user("/seller/pingtai/getbindmtshop", this::meituanShops);
        r.user("/seller/pingtai/importmtfood", this::importGoods);
        r.user("/seller/order/getordersbybuilding", this::buildings);
        r.user("/seller/order/batchPrint", this::batchPrint);
        r.user("/seller/statistics/goodsChoice", this::goodsSales);
        r.user("/seller/tool/mingchuset", req -> Json.ok(seed(req).get("buy_camera").deepCopy()));
        // the older screens (shop/, shop/shopinfo, shop/classify), one form field param each
        r.legacy(V2 + "shop/getshopinfo", this::legacyInfo);
        r.legacy(V2 + "shop/updateshop", this::legacyUpdate);
        r.legacy(V2 + "shop/savesalesinfo", this::legacySale);
        r.legacy(V2 + "shop/savedeliveryfeeinfo", this::saveFee);
        r.legacy(V2 + "shop/saveshoppaytype", this::savePay);
        r.legacy(V2 + "shop/saveshopshow", req -> save(req, "show"));
        r.legacy(V2 + "shop/setshopimage", this::savePicture);
        r.legacy(V2 + "shop/updateshopbasic", this::saveBasic);
        r.legacy(V2 + "shop/addshop", this::create);
        r.legacy(V2 + "shop/deleteshop", req -> delete(req, ownShop(req)));
        r.legacy(V2 + "user/getupyun", req -> Json.ok(seed(req).get("upyun").deepCopy()));
        r.legacy(V2 + "shoptype/getlist", this::types);
        r.legacy(V2 + "shoptype/add", req -> saveType(req, null));
        r.legacy(V2 + "shoptype/edit", req -> saveType(req, type(req, req.need("id"))));
        r.legacy(V2 + "shoptype/delete", this::deleteType);
    }

    /* ---------------------------------------------------------------- settings */

    private static JsonObject seed(Req req) {
        return req.store().section("shopgoods");
    }

    private static JsonObject ownShop(Req req) {
        return HomeApi.ownShop(req);
    }

    /** The shop's settings of a kind, made from the defaults the first time. */
    static JsonObject kind(Req req, JsonObject shop, String kind) {
        JsonObject all = seed(req);
        if (!all.has("shops")) {
            all.add("shops", new JsonObject());
        }
        JsonObject shops = all.getAsJsonObject("shops");
        String id = Json.str(shop, "id");
        if (!shops.has(id)) {
            shops.add(id, new JsonObject());
        }
        JsonObject mine = shops.getAsJsonObject(id);
        if (!mine.has(kind)) {
            JsonObject defaults = all.getAsJsonObject("defaults");
            if (defaults == null || !defaults.has(kind)) {
                throw new Json.Fail(10001, "不支持的类型 " + kind);
            }
            mine.add(kind, defaults.get(kind).deepCopy());
        }
        JsonObject k = mine.getAsJsonObject(kind);
        if (kind.equals("bank")) {
            // the bank card is the account's, kept by the finance part (FinanceApi)
            JsonObject b = FinanceApi.ledger(req).getAsJsonObject("bank");
            String[][] names = {{"headbankname", "bank_name"}, {"bankname", "branch"}, {"bankname_no", "branch_no"},
                    {"bankcard_no", "card_no"}, {"bankusername", "account_name"}, {"province", "province"}, {"city", "city"}};
            for (String[] n : names) {
                k.addProperty(n[0], b == null ? "" : Json.str(b, n[1]));
            }
        }
        // what the shop's row holds is shown from the row
        JsonObject s = shop.getAsJsonObject("settings");
        switch (kind) {
            case "basic":
                k.addProperty("shopname", Json.str(shop, "shop_name"));
                k.addProperty("shopaddress", Json.str(shop, "shop_address"));
                k.addProperty("shopdes", Json.str(shop, "shop_describe"));
                k.addProperty("orderphone", Json.str(shop, "shop_phone"));
                break;
            case "sale":
                k.addProperty("shopstatus", "OPEN".equals(Json.str(shop, "shop_status")) ? "1" : "0");
                k.addProperty("closeinfo", Json.str(shop, "close_info"));
                k.addProperty("delivery_mode", Json.str(shop, "delivery_mode"));
                break;
            case "fee":
                if (s != null) {
                    k.addProperty("basicprice", Json.str(s, "basicprice"));
                    k.addProperty("delivery_fee", Json.str(s, "delivery_fee"));
                }
                k.addProperty("delivery_mode", Json.str(shop, "delivery_mode"));
                break;
            case "picture":
                k.addProperty("shopimage", Json.str(shop, "shop_img"));
                break;
            default:
                break;
        }
        return k;
    }

    private static void markEdited(Req req, JsonObject shop, String kind) {
        JsonObject flags = kind(req, shop, "edited");
        if (flags.has(kind)) {
            flags.addProperty(kind, "1");
        }
    }

    /** Puts the request's own fields into the shop's settings of a kind. */
    private static JsonObject merge(Req req, JsonObject shop, String kind) {
        JsonObject k = kind(req, shop, kind);
        List<String> json = JSON_FIELDS.getOrDefault(kind, List.of());
        Map<String, JsonElement> values = new LinkedHashMap<>();
        for (Map.Entry<String, String> f : req.fields.entrySet()) {
            if (!META.contains(f.getKey())) {
                values.put(f.getKey(), json.contains(f.getKey()) ? JsonParser.parseString(f.getValue()) : new com.google.gson.JsonPrimitive(f.getValue()));
            }
        }
        for (Map.Entry<String, JsonElement> v : values.entrySet()) {
            k.add(v.getKey(), v.getValue());
        }
        markEdited(req, shop, kind);
        return k;
    }

    private JsonObject save(Req req, String kind) {
        JsonObject shop = ownShop(req);
        JsonObject k = merge(req, shop, kind);
        if (kind.equals("sale")) {
            if (req.fields.containsKey("shopstatus")) {
                shop.addProperty("shop_status", "1".equals(req.str("shopstatus")) ? "OPEN" : "CLOSED");
            }
            if (req.fields.containsKey("closeinfo")) {
                shop.addProperty("close_info", req.str("closeinfo"));
            }
        } else if (kind.equals("show") && req.fields.containsKey("shopdes")) {
            shop.addProperty("shop_describe", req.str("shopdes"));
        }
        return Json.ok(k.deepCopy());
    }

    private static BigDecimal money(Req req, String field, String what) {
        try {
            BigDecimal m = new BigDecimal(req.need(field).trim());
            if (m.signum() < 0) {
                throw new NumberFormatException();
            }
            return m;
        } catch (NumberFormatException e) {
            throw new Json.Fail(10001, what + "格式不正确");
        }
    }

    /** Start price and delivery fee must be amounts; they are the shop's row prices too. */
    private JsonObject saveFee(Req req) {
        JsonObject shop = ownShop(req);
        BigDecimal basic = money(req, "basicprice", "起送价");
        BigDecimal fee = money(req, "delivery_fee", "配送费");
        merge(req, shop, "fee");
        JsonObject s = shop.getAsJsonObject("settings");
        s.addProperty("basicprice", Json.money(basic));
        s.addProperty("delivery_fee", Json.money(fee));
        return Json.ok(kind(req, shop, "fee").deepCopy());
    }

    /** At least one way to pay stays open. */
    private JsonObject savePay(Req req) {
        if (!"1".equals(req.str("openpayone")) && !"1".equals(req.str("openpaytwo")) && !"1".equals(req.str("openpaythree"))) {
            throw new Json.Fail(10001, "最少要选择一种支付方式！");
        }
        if ("1".equals(req.str("is_pay_offline_limit"))) {
            money(req, "pay_offline_limit", "货到付款限额");
        }
        return save(req, "pay");
    }

    private JsonObject saveBasic(Req req) {
        JsonObject shop = ownShop(req);
        String name = req.need("shopname").trim();
        if (req.fields.containsKey("orderphone") && !req.str("orderphone").matches("[0-9\\-]{5,20}")) {
            throw new Json.Fail(10001, "订餐电话格式不正确");
        }
        merge(req, shop, "basic");
        shop.addProperty("shop_name", name);
        for (String[] f : new String[][]{{"shopaddress", "shop_address"}, {"shopdes", "shop_describe"}, {"orderphone", "shop_phone"}}) {
            if (req.fields.containsKey(f[0])) {
                shop.addProperty(f[1], req.str(f[0]));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Json.str(shop, "id"));
        data.addProperty("shop_status", Json.str(shop, "shop_status"));
        return Json.ok(data);
    }

    /** shopimage: the shop's pictures, ';'-separated; the first is the shop's picture. */
    private JsonObject savePicture(Req req) {
        JsonObject shop = ownShop(req);
        merge(req, shop, "picture");
        shop.addProperty("shop_img", req.str("shopimage"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(shop, "id"));
        return Json.ok(data);
    }

    /** Loads a kind when the request carries no value of field, else saves the request into it. */
    private JsonObject getOrSave(Req req, String kind, String field) {
        if (req.fields.containsKey(field)) {
            return save(req, kind);
        }
        return Json.ok(kind(req, ownShop(req), kind).deepCopy());
    }

    private JsonObject shopStatus(Req req) {
        JsonObject shop = ownShop(req);
        String status = req.need("shop_status");
        if (!status.equals("OPEN") && !status.equals("CLOSED")) {
            throw new Json.Fail(10001, "店铺状态不正确");
        }
        shop.addProperty("shop_status", status);
        shop.addProperty("close_info", req.str("close_info"));
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Json.str(shop, "id"));
        data.addProperty("shop_status", status);
        return Json.ok(data);
    }

    private JsonObject orderStatus(Req req) {
        JsonObject shop = ownShop(req);
        String status = req.need("order_status");
        if (!status.equals("OPEN") && !status.equals("CLOSED")) {
            throw new Json.Fail(10001, "接单状态不正确");
        }
        shop.addProperty("order_status", status);
        shop.addProperty("weixin_closeinfo", req.str("weixin_closeinfo"));
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Json.str(shop, "id"));
        data.addProperty("shop_status", Json.str(shop, "shop_status"));
        return Json.ok(data);
    }

    /** Which settings the shop has made: "1" for each kind saved (picture: the shop has pictures). */
    private JsonObject edited(Req req) {
        JsonObject shop = ownShop(req);
        JsonObject flags = kind(req, shop, "edited").deepCopy();
        flags.addProperty("picture", Json.str(shop, "shop_img").isEmpty() ? "0" : "1");
        return Json.ok(flags);
    }

    /* ---------------------------------------------------------------- shops */

    private static JsonObject listRow(Req req, JsonObject shop) {
        JsonObject row = Json.without(shop, "id", "settings");
        row.addProperty("shop_id", Integer.parseInt(Json.str(shop, "id")));
        row.addProperty("shop_url", HomeApi.page(req, shop));
        return row;
    }

    private JsonObject search(Req req) {
        String key = req.str("key_word").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : req.store().shopsOf(req.account())) {
            if (key.isEmpty() || Json.str(shop, "shop_name").contains(key) || Json.str(shop, "shop_address").contains(key)) {
                rows.add(listRow(req, shop));
            }
        }
        return Json.ok(Json.page(rows, req));
    }

    private static void ownerOnly(Req req) {
        if (!"0".equals(Json.str(req.account(), "role_type"))) {
            throw new Json.Fail(10001, "没有操作权限");
        }
    }

    /**
     * A new shop of the owner, with the given name and data, closed to orders until set up, and
     * its merchant's login (shop_account, account_password) where the form gave one.
     */
    private JsonObject create(Req req) {
        ownerOnly(req);
        String name = req.need("shopname").trim();
        for (JsonObject s : req.store().shopsOf(req.account())) {
            if (Json.str(s, "shop_name").equals(name)) {
                throw new Json.Fail(10001, "店铺名称已存在");
            }
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("id", req.store().nextId("shops"));
        shop.addProperty("shop_name", name);
        shop.addProperty("shop_img", "");
        shop.addProperty("shop_describe", req.str("shopdes"));
        shop.addProperty("shop_phone", req.str("orderphone"));
        shop.addProperty("shop_address", req.str("shopaddress"));
        shop.addProperty("shop_status", "CLOSED");
        shop.addProperty("order_status", "CLOSED");
        shop.addProperty("close_info", "");
        shop.addProperty("weixin_closeinfo", "");
        shop.addProperty("due_date", "2030-12-31");
        shop.addProperty("shop_audit", "0");
        shop.addProperty("delivery_mode", "1");
        shop.addProperty("delivery_type", "1");
        shop.addProperty("open_shoprank", "1");
        shop.addProperty("share_webpageUrl", "");
        JsonObject settings = new JsonObject();
        settings.addProperty("basicprice", "0.00");
        settings.addProperty("delivery_fee", "0.00");
        settings.addProperty("dabao_money", "0.00");
        shop.add("settings", settings);
        req.store().list("shops").add(shop);
        req.account().getAsJsonArray("shop_ids").add(Json.str(shop, "id"));
        if (!req.str("shop_account").isEmpty()) {
            // the shop's own merchant (role 1), who logs in with the account and password given
            JsonObject merchant = req.account().deepCopy();
            merchant.addProperty("username", req.str("shop_account"));
            merchant.addProperty("password", req.str("account_password"));
            merchant.addProperty("role_type", "1");
            merchant.addProperty("shop_name", name);
            merchant.add("shop_ids", new JsonArray());
            merchant.getAsJsonArray("shop_ids").add(Json.str(shop, "id"));
            req.store().list("accounts").add(merchant);
        }
        merge(req, shop, "basic");
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Json.str(shop, "id"));
        data.addProperty("shop_status", "CLOSED");
        return Json.ok(data);
    }

    /** The owner's shop goes, with its goods; a shop with unfinished orders stays. */
    private JsonObject delete(Req req, JsonObject shop) {
        ownerOnly(req);
        String id = Json.str(shop, "id");
        for (JsonObject o : req.store().rows("orders")) {
            String st = Json.str(o, "status");
            if (Json.str(o, "shop_id").equals(id) && (st.equals("open") || st.equals("confirmed") || st.equals("delivering"))) {
                throw new Json.Fail(10001, "该店铺还有未完成的订单，不能删除");
            }
        }
        req.store().list("shops").remove(shop);
        JsonArray ids = req.account().getAsJsonArray("shop_ids");
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsString().equals(id)) {
                ids.remove(i);
            }
        }
        JsonArray goods = req.store().list("goods");
        for (int i = goods.size() - 1; i >= 0; i--) {
            if (Json.str(goods.get(i).getAsJsonObject(), "shop_id").equals(id)) {
                goods.remove(i);
            }
        }
        return Json.ok(new JsonObject());
    }

    private JsonObject accountFree(Req req) {
        String account = req.need("shop_account").trim();
        if (req.store().account(account) != null) {
            throw new Json.Fail(10001, "该账号已存在");
        }
        return Json.ok(new JsonObject());
    }

    /** The branches of a bank (headname) in a city, from the banks the finance part keeps. */
    private JsonObject branches(Req req) {
        JsonArray rows = new JsonArray();
        JsonObject finance = req.store().section("finance");
        for (JsonElement bank : finance.has("banks") ? finance.getAsJsonArray("banks") : new JsonArray()) {
            if (!Json.str(bank.getAsJsonObject(), "name").equals(req.str("headname"))) {
                continue;
            }
            for (JsonElement e : bank.getAsJsonObject().getAsJsonArray("branches")) {
                JsonObject b = e.getAsJsonObject();
                if (req.str("city").isEmpty() || Json.str(b, "city").equals(req.str("city"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("unionpay_no", Json.str(b, "unionpay_no"));
                    row.addProperty("branchname", Json.str(b, "branchname"));
                    rows.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", String.valueOf(rows.size()));
        data.add("rows", rows);
        return Json.ok(data);
    }

    /** What the shop's audit looks at: its license, basic data, bank card and shares. */
    private JsonObject audit(Req req) {
        JsonObject shop = ownShop(req);
        JsonObject data = new JsonObject();
        data.add("license", kind(req, shop, "license").deepCopy());
        JsonObject basic = kind(req, shop, "basic").deepCopy();
        basic.addProperty("reason", Json.str(kind(req, shop, "audit"), "reason"));
        data.add("basic", basic);
        data.add("bank", kind(req, shop, "bank").deepCopy());
        data.add("fencheng", kind(req, shop, "fencheng").deepCopy());
        data.addProperty("shop_audit", Json.str(shop, "shop_audit"));
        return Json.ok(data);
    }

    /** Submits the shop for audit: needs its license pictures and its bank card. */
    private JsonObject submitAudit(Req req) {
        JsonObject shop = ownShop(req);
        if (Json.str(kind(req, shop, "license"), "business_license").isEmpty()) {
            throw new Json.Fail(10001, "请上传营业执照");
        }
        if (Json.str(kind(req, shop, "bank"), "bankcard_no").isEmpty()) {
            throw new Json.Fail(10001, "请填写收款信息");
        }
        shop.addProperty("shop_audit", "2");
        kind(req, shop, "audit").addProperty("reason", "");
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Json.str(shop, "id"));
        data.addProperty("shop_status", Json.str(shop, "shop_status"));
        return Json.ok(data);
    }

    /** The shop's mini program code picture, when the shop has a mini program ("" when not). */
    private JsonObject wxCode(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("wxapp_code", Json.str(kind(req, ownShop(req), "basic"), "wxapp_code"));
        return Json.ok(data);
    }

    /* ---------------------------------------------------------------- shop categories */

    private static JsonArray shopTypes(Req req) {
        JsonObject s = seed(req);
        if (!s.has("shop_types")) {
            s.add("shop_types", new JsonArray());
        }
        return s.getAsJsonArray("shop_types");
    }

    private static JsonObject type(Req req, String id) {
        for (JsonElement e : shopTypes(req)) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Json.Fail(10001, "分类不存在");
    }

    private JsonObject types(Req req) {
        return Json.ok(shopTypes(req).deepCopy());
    }

    private JsonObject saveType(Req req, JsonObject t) {
        String name = req.need("name").trim();
        String tag = req.need("tag").trim();
        for (JsonElement e : shopTypes(req)) {
            if (e != t && Json.str(e.getAsJsonObject(), "name").equals(name)) {
                throw new Json.Fail(10001, "分类名已存在");
            }
        }
        if (t == null) {
            t = new JsonObject();
            long max = 0;
            for (JsonElement e : shopTypes(req)) {
                max = Math.max(max, Long.parseLong(Json.str(e.getAsJsonObject(), "id")));
            }
            t.addProperty("id", String.valueOf(max + 1));
            shopTypes(req).add(t);
        }
        t.addProperty("name", name);
        t.addProperty("tag", tag);
        if (!req.str("area_id").isEmpty()) {
            t.addProperty("area_id", req.str("area_id"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(t, "id"));
        return Json.ok(data);
    }

    private JsonObject deleteType(Req req) {
        shopTypes(req).remove(type(req, req.need("id")));
        return Json.ok(new JsonObject());
    }

    /* ---------------------------------------------------------------- ranking */

    private static JsonArray ranks(Req req) {
        JsonObject rank = seed(req).getAsJsonObject("rank");
        if (!rank.has("records")) {
            rank.add("records", new JsonArray());
        }
        return rank.getAsJsonArray("records");
    }

    private static List<JsonObject> myRanks(Req req) {
        List<JsonObject> out = new ArrayList<>();
        String user = Json.str(req.account(), "user_id");
        for (JsonElement e : ranks(req)) {
            if (Json.str(e.getAsJsonObject(), "user_id").equals(user)) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject rankInfo(Req req) {
        JsonObject rank = seed(req).getAsJsonObject("rank");
        JsonObject data = new JsonObject();
        data.add("sets", rank.get("sets").deepCopy());
        data.add("pay_set", rank.get("pay_set").deepCopy());
        JsonArray mine = new JsonArray();
        for (JsonObject r : myRanks(req)) {
            JsonObject o = r.deepCopy();
            JsonObject set = new JsonObject();
            set.addProperty("name", Json.str(r, "rank_name"));
            o.add("set", set);
            JsonArray valid = new JsonArray();
            for (JsonObject v : myRanks(req)) {
                if ("2".equals(Json.str(v, "status"))) {
                    valid.add(v.deepCopy());
                }
            }
            o.add("valid_rank", valid);
            mine.add(o);
        }
        data.add("rank", mine);
        return Json.ok(data);
    }

    private JsonObject rankRecords(Req req) {
        List<JsonObject> rows = myRanks(req);
        JsonObject page = Json.page(rows, req);
        JsonObject data = new JsonObject();
        data.addProperty("counts", String.valueOf(rows.size()));
        data.add("datas", page.get("rows"));
        int size = Math.max(1, req.num("page_size", 10));
        data.addProperty("totalPage", String.valueOf((rows.size() + size - 1) / size));
        data.addProperty("pageSize", String.valueOf(size));
        data.addProperty("page", String.valueOf(Math.max(1, req.num("page", 1))));
        return Json.ok(data);
    }

    /* ---------------------------------------------------------------- platform binding */

    private JsonObject platforms(Req req) {
        JsonObject third = kind(req, ownShop(req), "platform");
        return Json.ok(third.deepCopy());
    }

    /** The address where the shop binds (or unbinds) a platform; visiting it does the binding. */
    private JsonObject platformUrl(Req req) {
        JsonObject shop = ownShop(req);
        String platform = req.str("platform", "meituan");
        if (!platform.equals("meituan") && !platform.equals("eleme")) {
            throw new Json.Fail(10001, "不支持的平台");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", req.url().substring(0, req.url().indexOf("/seller/")) + "/seller/pingtai/bind?shop_id=" + Json.str(shop, "id")
                + "&platform=" + platform);
        data.addProperty("type", "1".equals(Json.str(kind(req, shop, "platform").getAsJsonObject(platform), "is_blind")) ? "2" : "1");
        return Json.ok(data);
    }

    /** The platform's page: flips the shop's binding with it. */
    private JsonObject bind(Req req) {
        JsonObject shop = req.store().find("shops", "id", String.valueOf(req.query("shop_id")));
        String platform = String.valueOf(req.query("platform"));
        if (shop == null || !kind(req, shop, "platform").has(platform)) {
            throw new Json.Fail(10001, "参数错误");
        }
        JsonObject p = kind(req, shop, "platform").getAsJsonObject(platform);
        boolean bound = "1".equals(Json.str(p, "is_blind"));
        p.addProperty("is_blind", bound ? "0" : "1");
        p.addProperty("shopname", bound ? "" : Json.str(shop, "shop_name"));
        return Json.ok(p.deepCopy());
    }

    private JsonObject meituanShops(Req req) {
        JsonObject shop = ownShop(req);
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject mt = kind(req, shop, "platform").getAsJsonObject("meituan");
        if ("1".equals(Json.str(mt, "is_blind"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(shop, "id"));
            row.addProperty("shopname", Json.str(shop, "shop_name"));
            row.addProperty("shop_name_meituan", Json.str(mt, "shopname"));
            list.add(row);
        }
        data.add("tc_shop", list);
        return Json.ok(data);
    }

    /** Goods come over from the bound platform shop, which isn't here: none to import. */
    private JsonObject importGoods(Req req) {
        JsonObject mt = kind(req, ownShop(req), "platform").getAsJsonObject("meituan");
        if (!"1".equals(Json.str(mt, "is_blind"))) {
            throw new Json.Fail(10001, "请先绑定美团店铺");
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", "0");
        return Json.ok(data);
    }

    /* ---------------------------------------------------------------- orders by building */

    private static String building(JsonObject order) {
        String a = Json.str(order, "address");
        int cut = a.indexOf('号');
        return cut > 0 ? a.substring(0, cut + 1) : a;
    }

    /** The shop's confirmed orders between two times, by the building (address) they go to. */
    private JsonObject buildings(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        String from = req.need("start_time");
        String to = req.need("end_time");
        String key = req.str("address").trim();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject o : req.store().rows("orders")) {
            String t = Json.str(o, "order_date");
            String st = Json.str(o, "status");
            if (!Json.str(o, "shop_id").equals(shopId) || t.compareTo(from) < 0 || t.compareTo(to) > 0
                    || !(st.equals("confirmed") || st.equals("delivering")) || !building(o).contains(key)) {
                continue;
            }
            JsonObject g = groups.computeIfAbsent(building(o), b -> {
                JsonObject n = new JsonObject();
                n.addProperty("building_id", String.valueOf(groups.size() + 1));
                n.addProperty("building_name", b);
                n.add("orders", new JsonArray());
                n.add("fail_order_ids", new JsonArray());
                n.addProperty("print_success_num", "0");
                n.addProperty("print_fail_num", "0");
                return n;
            });
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(o, "id"));
            row.addProperty("trade_no", Json.str(o, "order_no"));
            row.addProperty("order_no", Json.str(o, "order_no"));
            row.addProperty("restaurant_number", Json.str(o, "order_num"));
            g.getAsJsonArray("orders").add(row);
            g.addProperty("order_num", String.valueOf(g.getAsJsonArray("orders").size()));
        }
        JsonArray rows = new JsonArray();
        groups.values().forEach(rows::add);
        JsonObject data = new JsonObject();
        data.add("building_orders", rows);
        data.addProperty("count", String.valueOf(rows.size()));
        return Json.ok(data);
    }

    /** id_arr: the buildings with their orders to print; each order is counted as printed once more. */
    private JsonObject batchPrint(Req req) {
        int n = 0;
        List<String> shops = Store.shopIds(req.account());
        List<String> ids = new ArrayList<>();
        for (JsonElement b : JsonParser.parseString(req.need("id_arr")).getAsJsonArray()) {
            // a building's orders: {"bid": ..., "order_id": [ids]}
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("order_id")) {
                ids.add(e.getAsString());
            }
        }
        for (String id : ids) {
            JsonObject o = req.store().find("orders", "id", id);
            if (o == null || !shops.contains(Json.str(o, "shop_id"))) {
                throw new Json.Fail(10001, "订单不存在");
            }
            String times = Json.str(o, "print_times");
            o.addProperty("print_times", String.valueOf((times.isEmpty() ? 0 : Integer.parseInt(times)) + 1));
            n++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    /** The shop's goods sold between two times (counted orders), most sold first. */
    private JsonObject goodsSales(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        String from = req.need("start_time");
        String to = req.need("end_time");
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject o : req.store().rows("orders")) {
            String t = Json.str(o, "order_date");
            if (!Json.str(o, "shop_id").equals(shopId) || !HomeApi.counts(o) || t.compareTo(from) < 0 || t.compareTo(to) > 0) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject s = sums.computeIfAbsent(Json.str(item, "name"), n -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("food_name", n);
                    r.addProperty("unit", "份");
                    r.addProperty("price", Json.str(item, "price"));
                    r.addProperty("num", "0");
                    return r;
                });
                s.addProperty("num", String.valueOf(Integer.parseInt(Json.str(s, "num")) + Integer.parseInt(Json.str(item, "quantity"))));
            }
        }
        List<JsonObject> rows = new ArrayList<>(sums.values());
        rows.sort((a, b) -> Integer.parseInt(Json.str(b, "num")) - Integer.parseInt(Json.str(a, "num")));
        JsonObject page = Json.page(rows, req);
        page.add("datas", page.get("rows").deepCopy());
        return Json.ok(page);
    }

    /* ---------------------------------------------------------------- the older screens */

    /**
     * The /v2 shop info: "sale" in the older field names (and the shop's states for its info
     * screen), "fee", "pay", "show" and "picture".
     */
    private JsonObject legacyInfo(Req req) {
        JsonObject shop = ownShop(req);
        String type = req.need("type");
        if (!type.equals("sale")) {
            return Json.ok(kind(req, shop, type).deepCopy());
        }
        JsonObject sale = kind(req, shop, "sale").deepCopy();
        for (String k : new String[]{"shop_status", "order_status", "close_info", "weixin_closeinfo"}) {
            sale.addProperty(k, Json.str(shop, k));
        }
        JsonArray times = JsonParser.parseString(Json.str(sale, "business_time").isEmpty() ? "[]" : Json.str(sale, "business_time")).getAsJsonArray();
        StringBuilder weeks = new StringBuilder();
        String[] suffix = {"", "_2", "_3"};
        if (times.size() > 0) {
            JsonObject first = times.get(0).getAsJsonObject();
            for (JsonElement d : first.getAsJsonArray("week")) {
                weeks.append(weeks.length() > 0 ? "," : "").append(d.getAsInt());
            }
            JsonArray slots = first.getAsJsonArray("time");
            for (int i = 0; i < 3; i++) {
                JsonObject slot = i < slots.size() ? slots.get(i).getAsJsonObject() : null;
                sale.addProperty("shop_start_time" + suffix[i], slot == null ? "00:00:00" : Json.str(slot, "s"));
                sale.addProperty("shop_stop_time" + suffix[i], slot == null ? "00:00:00" : Json.str(slot, "e"));
            }
        }
        sale.addProperty("weeks", weeks.toString());
        return Json.ok(sale);
    }

    /** The older sale save: its weeks and three time slots become the business hours. */
    private JsonObject legacySale(Req req) {
        JsonArray slots = new JsonArray();
        String[] suffix = {"", "_2", "_3"};
        for (String s : suffix) {
            String start = req.str("shop_start_time" + s);
            String stop = req.str("shop_stop_time" + s);
            if (!start.isEmpty() && !stop.isEmpty() && !(start.startsWith("00:00") && stop.startsWith("00:00"))) {
                JsonObject slot = new JsonObject();
                slot.addProperty("s", start);
                slot.addProperty("e", stop);
                slots.add(slot);
            }
        }
        JsonArray week = new JsonArray();
        for (String d : req.str("weeks").split(",")) {
            if (!d.trim().isEmpty()) {
                week.add(Integer.parseInt(d.trim()));
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("week", week);
        entry.add("time", slots);
        JsonArray hours = new JsonArray();
        hours.add(entry);
        JsonObject answer = save(req, "sale");
        kind(req, ownShop(req), "sale").addProperty("business_time", hours.toString());
        return answer;
    }

    /** The older info screen's switches: post_fields holds the shop's and orders' states. */
    private JsonObject legacyUpdate(Req req) {
        JsonObject shop = ownShop(req);
        JsonObject f = req.param != null && req.param.has("post_fields") ? req.param.getAsJsonObject("post_fields") : new JsonObject();
        for (String[] k : new String[][]{{"shop_status", "shop_status"}, {"order_status", "order_status"}}) {
            String v = Json.str(f, k[0]);
            if (!v.isEmpty()) {
                if (!v.equals("OPEN") && !v.equals("CLOSED")) {
                    throw new Json.Fail(10001, "状态不正确");
                }
                shop.addProperty(k[1], v);
            }
        }
        shop.addProperty("close_info", Json.str(f, "close_info"));
        shop.addProperty("weixin_closeinfo", Json.str(f, "weixin_closeinfo"));
        return Json.ok(new JsonObject());
    }
}
