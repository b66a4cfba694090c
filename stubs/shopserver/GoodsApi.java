/*
 * Part of the shop backend stand-in (see ShopServer): goods and their categories (function/goods,
 * and the older screens under shop/shopinfo/store through the /v2 API). The data are the seed's
 * "goods_types" (parent_id "0" for a category, else its category's id; sort orders them) and
 * "goods" (status "1" on sale, "0" off sale; stock_status "OPEN" counts the stock, a goods item
 * with none left is sold out), with the goods fields the screens edit kept on each row. Seed
 * section "shopgoods": "online_images" (the picture library) and the shops' goods discounts.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GoodsApi implements ShopServer.Api {

    private static final String G = "/seller/goods/";
    private static final String T = "/seller/goodstype/";
    private static final String V2 = "/v2/index.php?r=";
    /** The goods fields the add and edit screens send, kept on the goods row as they come. */
    private static final String[] FIELDS = {"goods_desc", "unit", "goods_img", "goods_thumb_img", "goods_label", "stock_status",
            "is_dabao", "dabao_money", "is_nature", "min_buy_count", "member_price", "memberlimit", "member_price_used",
            "discount_price", "discount_num", "discount_switch", "discount_show_style", "goods_tag", "point", "formerprice",
            "has_formerprice", "type_lv2_id"};

    @Override
    public void register(ShopServer.Routes r) {
        r.user(G + "getlist", this::goodsList);
        r.user(G + "searchgoods", this::search);
        r.user(G + "getgoods", req -> Json.ok(detail(req, goods(req, req.need("goods_id")))));
        r.user(G + "insertgoods", req -> insert(req, post(req)));
        r.user(G + "updategoods", req -> update(req, goods(req, req.need("goods_id")), post(req)));
        r.user(G + "deletegoods", this::delete);
        r.user(G + "changestatus", this::changeStatus);
        r.user(G + "changeDiscountStatus", this::discount);
        r.user(G + "sort", this::sortGoods);
        r.user(G + "sortbysale", this::sortBySale);
        r.user(G + "getcommendfood", this::commended);
        r.user(G + "setcommend", this::setCommend);
        r.user(G + "getonlineimage", this::onlineImages);
        r.user(G + "getgoodstypes", req -> Json.ok(subList(req, req.need("pid"))));
        r.user(T + "getlist", this::categories);
        r.user(T + "getlv1list", req -> Json.ok(lv1(req, ownShop(req))));
        r.user(T + "getlv2list", req -> Json.ok(lv2(req, ownShop(req), req.need("pid"))));
        r.user(T + "insertlv1", req -> saveCategory(req, null, post(req)));
        r.user(T + "updatelv1", req -> saveCategory(req, category(req, req.need("type_id")), post(req)));
        r.user(T + "deletelv1", req -> deleteCategory(req, req.need("type_id")));
        r.user(T + "sort", this::sortCategories);
        r.user(T + "insertlv2", req -> saveSub(req, null, post(req)));
        r.user(T + "updatelv2", req -> saveSub(req, category(req, req.need("type_id")), post(req)));
        r.user(T + "deletelv2", req -> deleteCategory(req, req.need("type_id")));
        // the older screens (shop/shopinfo/store), one form field param holding their request
        r.legacy(V2 + "goodstype/getlist", this::categories);
        r.legacy(V2 + "goodstype/getlv1list", req -> Json.ok(lv1(req, ownShop(req))));
        r.legacy(V2 + "goodstype/getlv2list", req -> Json.ok(lv2(req, ownShop(req), req.need("pid"))));
        r.legacy(V2 + "goodstype/addlv1", req -> saveCategory(req, null, post(req)));
        r.legacy(V2 + "goodstype/updatelv1", req -> saveCategory(req, category(req, req.need("type_id")), post(req)));
        r.legacy(V2 + "goodstype/deletelv1", req -> deleteCategory(req, req.need("type_id")));
        r.legacy(V2 + "goodstype/getsublist", req -> Json.ok(subList(req, req.need("pid"))));
        r.legacy(V2 + "goodstype/addlv2", req -> saveSub(req, null, post(req)));
        r.legacy(V2 + "goodstype/updatelv2", req -> saveSub(req, category(req, req.need("type_id")), post(req)));
        r.legacy(V2 + "goodstype/deletelv2", req -> deleteCategory(req, req.need("type_id")));
        r.legacy(V2 + "goods/getlist", this::legacyList);
        r.legacy(V2 + "goods/getgoods", req -> Json.ok(detail(req, goods(req, req.need("goods_id")))));
        r.legacy(V2 + "goods/insertgoods", req -> insert(req, post(req)));
        r.legacy(V2 + "goods/updategoods", req -> update(req, goods(req, req.need("goods_id")), post(req)));
        r.legacy(V2 + "goods/deletegoods", this::delete);
    }

    /* ---------------------------------------------------------------- helpers */

    private static JsonObject ownShop(Req req) {
        return HomeApi.ownShop(req);
    }

    /** The request's post_fields: an object in the /v2 param, a JSON text in a form. */
    private static JsonObject post(Req req) {
        if (req.param != null && req.param.has("post_fields") && req.param.get("post_fields").isJsonObject()) {
            return req.param.getAsJsonObject("post_fields");
        }
        JsonElement e = JsonParser.parseString(req.need("post_fields"));
        if (!e.isJsonObject()) {
            throw new Json.Fail(10001, "post_fields 格式不正确");
        }
        return e.getAsJsonObject();
    }

    private static boolean mine(Req req, JsonObject row) {
        return row != null && Store.shopIds(req.account()).contains(Json.str(row, "shop_id"));
    }

    private static JsonObject goods(Req req, String id) {
        JsonObject g = req.store().find("goods", "id", id);
        if (!mine(req, g)) {
            throw new Json.Fail(10001, "商品不存在");
        }
        return g;
    }

    private static JsonObject category(Req req, String id) {
        JsonObject t = req.store().find("goods_types", "id", id);
        if (!mine(req, t)) {
            throw new Json.Fail(10001, "分类不存在");
        }
        return t;
    }

    private static int sortOf(JsonObject o) {
        String s = Json.str(o, "sort");
        return s.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(s);
    }

    /** A shop's categories of one parent ("0": the first level), in their order. */
    private static List<JsonObject> types(Req req, String shopId, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : req.store().rows("goods_types")) {
            if (Json.str(t, "shop_id").equals(shopId) && Json.str(t, "parent_id").equals(parent)) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingInt(GoodsApi::sortOf).thenComparing(t -> Long.parseLong(Json.str(t, "id"))));
        return out;
    }

    /** A shop's goods, of a category (its own or its sub-categories') unless typeId is "0" or "". */
    private static List<JsonObject> shopGoods(Req req, String shopId, String typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store().rows("goods")) {
            if (Json.str(g, "shop_id").equals(shopId) && (typeId.isEmpty() || typeId.equals("0")
                    || Json.str(g, "type_id").equals(typeId) || Json.str(g, "type_lv2_id").equals(typeId))) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparingInt(GoodsApi::sortOf).thenComparing(g -> Long.parseLong(Json.str(g, "id"))));
        return out;
    }

    private static boolean onSale(JsonObject g) {
        return "1".equals(Json.str(g, "status"));
    }

    private static boolean soldOut(JsonObject g) {
        return !"CLOSED".equals(Json.str(g, "stock_status")) && Json.money(g, "stock").signum() <= 0;
    }

    /** A goods row as the lists read it (GoodsList.GoodsInfo). */
    static JsonObject info(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", Json.str(g, "id"));
        o.addProperty("goods_name", Json.str(g, "name"));
        o.addProperty("goods_price", Json.str(g, "price"));
        o.addProperty("goods_status", onSale(g) ? "NORMAL" : "CLOSED");
        o.addProperty("stock", Json.str(g, "stock"));
        o.addProperty("stock_status", Json.str(g, "stock_status").isEmpty() ? "OPEN" : Json.str(g, "stock_status"));
        o.addProperty("month_sales", Json.str(g, "month_sales").isEmpty() ? "0" : Json.str(g, "month_sales"));
        String img = Json.str(g, "goods_img").isEmpty() ? Json.str(g, "image") : Json.str(g, "goods_img");
        o.addProperty("goods_img", img);
        o.addProperty("image", img);
        o.addProperty("small_img", Json.str(g, "goods_thumb_img").isEmpty() ? img : Json.str(g, "goods_thumb_img"));
        o.addProperty("goods_thumb_img", Json.str(g, "goods_thumb_img"));
        o.addProperty("type_id", Json.str(g, "type_id"));
        o.addProperty("type_lv1_id", Json.str(g, "type_id"));
        o.addProperty("switch_discount", Json.str(g, "discount_switch").isEmpty() ? "0" : Json.str(g, "discount_switch"));
        o.addProperty("discount_price", Json.str(g, "discount_price"));
        o.addProperty("top_sort", Json.str(g, "top_sort").isEmpty() ? "0" : Json.str(g, "top_sort"));
        o.addProperty("is_commend", Json.str(g, "is_commend").isEmpty() ? "0" : Json.str(g, "is_commend"));
        o.addProperty("is_commend_shop", Json.str(g, "is_commend_shop").isEmpty() ? "1" : Json.str(g, "is_commend_shop"));
        o.addProperty("is_commend_shoplist", Json.str(g, "is_commend_shoplist").isEmpty() ? "1" : Json.str(g, "is_commend_shoplist"));
        return o;
    }

    private static JsonArray typeRows(List<JsonObject> types) {
        JsonArray out = new JsonArray();
        for (JsonObject t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("type_id", Json.str(t, "id"));
            o.addProperty("name", Json.str(t, "name"));
            o.addProperty("tag", Json.str(t, "tag"));
            out.add(o);
        }
        return out;
    }

    /* ---------------------------------------------------------------- goods */

    /**
     * A page of a shop's goods (type_id "0": all): food_status "1" only off sale, "2" only on sale;
     * is_sell_out "1" only sold out. count, offline_count and sell_out_count are the shop's.
     */
    private JsonObject goodsList(Req req) {
        JsonObject shop = ownShop(req);
        String shopId = Json.str(shop, "id");
        String status = req.str("food_status");
        boolean sellOut = "1".equals(req.str("is_sell_out"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : shopGoods(req, shopId, req.str("type_id"))) {
            if (("1".equals(status) && onSale(g)) || ("2".equals(status) && !onSale(g)) || (sellOut && !soldOut(g))) {
                continue;
            }
            rows.add(info(g));
        }
        JsonObject data = Json.page(rows, req);
        List<JsonObject> all = shopGoods(req, shopId, "0");
        int offline = 0;
        int out = 0;
        for (JsonObject g : all) {
            offline += onSale(g) ? 0 : 1;
            out += soldOut(g) ? 1 : 0;
        }
        data.addProperty("count", String.valueOf(all.size()));
        data.addProperty("offline_count", String.valueOf(offline));
        data.addProperty("sell_out_count", String.valueOf(out));
        data.addProperty("type_id", req.str("type_id", "0"));
        data.add("goods_rows", data.remove("rows"));
        data.add("goods_types", typeRows(types(req, shopId, "0")));
        return Json.ok(data);
    }

    private JsonObject search(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        String key = req.str("key_word").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : shopGoods(req, shopId, "0")) {
            if (key.isEmpty() || Json.str(g, "name").contains(key)) {
                rows.add(info(g));
            }
        }
        JsonObject data = Json.page(rows, req);
        data.add("goods_rows", data.remove("rows"));
        return Json.ok(data);
    }

    /** One goods item with everything the edit screens show, and its shop's categories. */
    private static JsonObject detail(Req req, JsonObject g) {
        JsonObject row = info(g);
        row.addProperty("shop_id", Json.str(g, "shop_id"));
        for (String k : FIELDS) {
            if (!row.has(k)) {
                row.addProperty(k, Json.str(g, k));
            }
        }
        row.addProperty("type_lv2_id", Json.str(g, "type_lv2_id"));
        row.add("nature", g.has("nature") ? g.get("nature").deepCopy() : new JsonArray());
        row.addProperty("is_nature", Json.str(g, "is_nature").isEmpty() ? "0" : Json.str(g, "is_nature"));
        JsonObject data = new JsonObject();
        data.add("goods_row", row);
        String shopId = Json.str(g, "shop_id");
        data.add("types_lv1_ids", typeRows(types(req, shopId, "0")));
        data.add("types_lv2_ids", typeRows(types(req, shopId, Json.str(g, "type_id"))));
        data.addProperty("webpageUrl", "");
        return data;
    }

    private static String price(JsonObject fields, String key, String what) {
        String v = Json.str(fields, key).trim();
        try {
            BigDecimal p = new BigDecimal(v);
            if (p.signum() < 0) {
                throw new NumberFormatException();
            }
            return Json.money(p);
        } catch (NumberFormatException e) {
            throw new Json.Fail(10001, what + "格式不正确");
        }
    }

    /** Puts the edited fields on a goods row, checking name, price, stock and category. */
    private static void apply(Req req, JsonObject g, JsonObject f, String shopId) {
        String name = Json.str(f, "goods_name").trim();
        if (name.isEmpty()) {
            throw new Json.Fail(10001, "请填写商品名");
        }
        g.addProperty("name", name);
        g.addProperty("price", price(f, "goods_price", "商品价格"));
        String lv1 = Json.str(f, "type_lv1_id");
        JsonObject type = req.store().find("goods_types", "id", lv1);
        if (type == null || !Json.str(type, "shop_id").equals(shopId) || !Json.str(type, "parent_id").equals("0")) {
            throw new Json.Fail(10001, "请选择商品分类");
        }
        g.addProperty("type_id", lv1);
        for (String k : FIELDS) {
            if (f.has(k) && !f.get(k).isJsonNull()) {
                g.addProperty(k, Json.str(f, k));
            }
        }
        if ("OPEN".equals(Json.str(f, "stock_status"))) {
            g.addProperty("stock", String.valueOf(new BigDecimal(price(f, "stock", "库存")).intValue()));
        } else if (f.has("stock_status")) {
            g.addProperty("stock", "0");
        }
        if (f.has("nature") && f.get("nature").isJsonArray()) {
            g.add("nature", f.get("nature").deepCopy());
        }
        if (f.has("goods_status")) {
            g.addProperty("status", "CLOSED".equals(Json.str(f, "goods_status")) ? "0" : "1");
        }
    }

    private JsonObject insert(Req req, JsonObject f) {
        String shopId = Json.str(ownShop(req), "id");
        JsonObject g = new JsonObject();
        g.addProperty("id", req.store().nextId("goods"));
        g.addProperty("shop_id", shopId);
        g.addProperty("status", "1");
        g.addProperty("stock", "0");
        g.addProperty("image", "");
        g.addProperty("month_sales", "0");
        apply(req, g, f, shopId);
        req.store().list("goods").add(g);
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.str(g, "id"));
        return Json.ok(data);
    }

    private JsonObject update(Req req, JsonObject g, JsonObject f) {
        apply(req, g, f, Json.str(g, "shop_id"));
        return Json.ok(new JsonObject());
    }

    /** goods_ids (or goods_id): one id or several, comma-separated. */
    private JsonObject delete(Req req) {
        String ids = req.str("goods_ids", req.str("goods_id"));
        if (ids.isEmpty()) {
            throw new Json.Fail(10001, "请选择商品");
        }
        List<JsonObject> gone = new ArrayList<>();
        for (String id : ids.split(",")) {
            gone.add(goods(req, id.trim()));
        }
        JsonArray list = req.store().list("goods");
        for (JsonObject g : gone) {
            list.remove(g);
        }
        return Json.ok(new JsonObject());
    }

    /** goods_status NORMAL (on sale) or CLOSED; is_new "1": goods_id is a JSON list of ids. */
    private JsonObject changeStatus(Req req) {
        String status = req.need("goods_status");
        if (!status.equals("NORMAL") && !status.equals("CLOSED")) {
            throw new Json.Fail(10001, "商品状态不正确");
        }
        List<String> ids = new ArrayList<>();
        if ("1".equals(req.str("is_new"))) {
            for (JsonElement e : JsonParser.parseString(req.need("goods_id")).getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        } else {
            ids.add(req.need("goods_id"));
        }
        for (String id : ids) {
            goods(req, id).addProperty("status", status.equals("NORMAL") ? "1" : "0");
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(ids.size()));
        return Json.ok(data);
    }

    /**
     * type "1" puts every goods item of the shop on a discount: rate (in tenths, 0-10) of its
     * price, at most num per order; "0" takes the discount off again.
     */
    private JsonObject discount(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        boolean on = "1".equals(req.need("type"));
        BigDecimal rate = BigDecimal.ZERO;
        if (on) {
            try {
                rate = new BigDecimal(req.need("rate"));
            } catch (NumberFormatException e) {
                throw new Json.Fail(10001, "折扣格式不正确");
            }
            if (rate.signum() <= 0 || rate.compareTo(BigDecimal.TEN) >= 0) {
                throw new Json.Fail(10001, "折扣须大于0小于10");
            }
        }
        int n = 0;
        for (JsonObject g : shopGoods(req, shopId, "0")) {
            g.addProperty("discount_switch", on ? "1" : "0");
            g.addProperty("discount_price", on ? Json.money(Json.money(g, "price").multiply(rate).divide(BigDecimal.TEN)) : "0.00");
            g.addProperty("discount_num", on ? req.str("num", "0") : "0");
            n++;
        }
        JsonObject settings = req.store().section("shopgoods");
        if (!settings.has("discounts")) {
            settings.add("discounts", new JsonObject());
        }
        JsonObject d = new JsonObject();
        d.addProperty("type", on ? "1" : "0");
        d.addProperty("rate", on ? rate.toPlainString() : "");
        d.addProperty("num", on ? req.str("num") : "");
        settings.getAsJsonObject("discounts").add(shopId, d);
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(n));
        return Json.ok(data);
    }

    /** food_ids: the category's goods in their new order. */
    private JsonObject sortGoods(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        int n = 0;
        for (String id : req.need("food_ids").split(",")) {
            JsonObject g = goods(req, id.trim());
            if (!Json.str(g, "shop_id").equals(shopId)) {
                throw new Json.Fail(10001, "商品不存在");
            }
            g.addProperty("sort", String.valueOf(++n));
        }
        return Json.ok(new JsonObject());
    }

    private JsonObject sortBySale(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        List<JsonObject> goods = shopGoods(req, shopId, req.str("food_type_id", "0"));
        goods.sort(Comparator.comparing((JsonObject g) -> Json.money(g, "month_sales")).reversed());
        int n = 0;
        for (JsonObject g : goods) {
            g.addProperty("sort", String.valueOf(++n));
        }
        return Json.ok(new JsonObject());
    }

    private JsonObject commended(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        JsonArray out = new JsonArray();
        for (JsonObject g : shopGoods(req, shopId, "0")) {
            if ("1".equals(Json.str(g, "is_commend"))) {
                out.add(info(g));
            }
        }
        return Json.ok(out);
    }

    /** foods: [{food_id, is_commend, is_commend_shop, top_sort, is_commend_shoplist}]. */
    private JsonObject setCommend(Req req) {
        ownShop(req);
        for (JsonElement e : JsonParser.parseString(req.need("foods")).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            JsonObject g = goods(req, Json.str(f, "food_id"));
            for (String k : new String[]{"is_commend", "is_commend_shop", "top_sort", "is_commend_shoplist"}) {
                if (f.has(k) && !f.get(k).isJsonNull()) {
                    g.addProperty(k, Json.str(f, k));
                }
            }
        }
        return Json.ok(new JsonObject());
    }

    /** The picture library's pictures whose name holds the word searched. */
    private JsonObject onlineImages(Req req) {
        String name = req.str("name").trim();
        JsonArray images = new JsonArray();
        JsonObject section = req.store().section("shopgoods");
        if (section.has("online_images")) {
            for (JsonElement e : section.getAsJsonArray("online_images")) {
                if (name.isEmpty() || Json.str(e.getAsJsonObject(), "name").contains(name)) {
                    images.add(Json.str(e.getAsJsonObject(), "url"));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("images", images);
        return Json.ok(data);
    }

    /* ---------------------------------------------------------------- categories */

    private static JsonObject classify(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("type_id", Json.str(t, "id"));
        o.addProperty("name", Json.str(t, "name"));
        o.addProperty("tag", Json.str(t, "tag"));
        o.addProperty("not_single", Json.str(t, "not_single").isEmpty() ? "0" : Json.str(t, "not_single"));
        o.addProperty("nature_type", Json.str(t, "nature_type").isEmpty() ? "0" : Json.str(t, "nature_type"));
        o.addProperty("is_weekshow", Json.str(t, "is_weekshow").isEmpty() ? "0" : Json.str(t, "is_weekshow"));
        JsonArray week = new JsonArray();
        if (t.has("week") && t.get("week").isJsonArray()) {
            week = t.getAsJsonArray("week").deepCopy();
        } else {
            for (int d = 1; d <= 7; d++) {
                week.add(d);
            }
        }
        o.add("week", week);
        return o;
    }

    /** The shop's categories with their days, and which are must-choose or not sold alone. */
    private JsonObject categories(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        JsonArray rows = new JsonArray();
        JsonArray must = new JsonArray();
        JsonArray notSingle = new JsonArray();
        for (JsonObject t : types(req, shopId, "0")) {
            JsonObject c = classify(t);
            rows.add(c);
            JsonObject info = new JsonObject();
            info.addProperty("id", Json.str(t, "id"));
            info.addProperty("name", Json.str(t, "name"));
            info.addProperty("shop_id", shopId);
            info.addProperty("not_single", Json.str(c, "not_single"));
            info.addProperty("nature_type", Json.str(c, "nature_type"));
            if ("1".equals(Json.str(c, "nature_type"))) {
                must.add(info);
            }
            if ("1".equals(Json.str(c, "not_single"))) {
                notSingle.add(info);
            }
        }
        JsonObject data = new JsonObject();
        data.add("goods_types", rows);
        data.add("must_choose", must);
        data.add("not_single", notSingle);
        return Json.ok(data);
    }

    private static JsonObject lv1(Req req, JsonObject shop) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : types(req, Json.str(shop, "id"), "0")) {
            rows.add(classify(t));
        }
        JsonObject data = new JsonObject();
        data.add("goods_types", rows);
        return data;
    }

    private static JsonObject lv2(Req req, JsonObject shop, String pid) {
        JsonObject parent = category(req, pid);
        JsonObject data = new JsonObject();
        data.add("goods_types", typeRows(types(req, Json.str(shop, "id"), pid)));
        data.addProperty("name", Json.str(parent, "name"));
        data.addProperty("pid", pid);
        return data;
    }

    private static JsonObject subList(Req req, String pid) {
        JsonObject parent = category(req, pid);
        JsonObject data = new JsonObject();
        data.addProperty("type_id", pid);
        data.add("types_lv2_ids", typeRows(types(req, Json.str(parent, "shop_id"), pid)));
        return data;
    }

    private static String needName(JsonObject f) {
        String name = Json.str(f, "name").trim();
        if (name.isEmpty()) {
            throw new Json.Fail(10001, "分类名不能为空");
        }
        return name;
    }

    /** Adds (t null) or edits a first-level category; a new one goes last. */
    private JsonObject saveCategory(Req req, JsonObject t, JsonObject f) {
        String shopId = Json.str(ownShop(req), "id");
        String name = needName(f);
        for (JsonObject other : types(req, shopId, "0")) {
            if (other != t && Json.str(other, "name").equals(name)) {
                throw new Json.Fail(10001, "分类名已存在");
            }
        }
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", req.store().nextId("goods_types"));
            t.addProperty("shop_id", shopId);
            t.addProperty("parent_id", "0");
            t.addProperty("sort", String.valueOf(types(req, shopId, "0").size() + 1));
            req.store().list("goods_types").add(t);
        }
        t.addProperty("name", name);
        for (String k : new String[]{"tag", "is_weekshow", "not_single", "nature_type"}) {
            if (f.has(k) && !f.get(k).isJsonNull()) {
                t.addProperty(k, Json.str(f, k));
            }
        }
        if (f.has("week") && f.get("week").isJsonArray()) {
            JsonArray week = new JsonArray();
            for (JsonElement d : f.getAsJsonArray("week")) {
                int day = d.getAsInt();
                if (day < 1 || day > 7) {
                    throw new Json.Fail(10001, "显示时间不正确");
                }
                week.add(day);
            }
            t.add("week", week);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type_id", Json.str(t, "id"));
        return Json.ok(data);
    }

    /** Adds (t null) or edits a sub-category of pid. */
    private JsonObject saveSub(Req req, JsonObject t, JsonObject f) {
        String name = needName(f);
        if (t == null) {
            JsonObject parent = category(req, req.need("pid"));
            t = new JsonObject();
            t.addProperty("id", req.store().nextId("goods_types"));
            t.addProperty("shop_id", Json.str(parent, "shop_id"));
            t.addProperty("parent_id", Json.str(parent, "id"));
            t.addProperty("sort", String.valueOf(types(req, Json.str(parent, "shop_id"), Json.str(parent, "id")).size() + 1));
            req.store().list("goods_types").add(t);
        }
        t.addProperty("name", name);
        t.addProperty("tag", Json.str(f, "tag"));
        JsonObject data = new JsonObject();
        data.addProperty("type_id", Json.str(t, "id"));
        return Json.ok(data);
    }

    /** A category that still holds goods or sub-categories can't be deleted. */
    private JsonObject deleteCategory(Req req, String id) {
        JsonObject t = category(req, id);
        if (!types(req, Json.str(t, "shop_id"), id).isEmpty()) {
            throw new Json.Fail(10001, "请先删除该分类下的子分类");
        }
        for (JsonObject g : req.store().rows("goods")) {
            if (Json.str(g, "type_id").equals(id) || Json.str(g, "type_lv2_id").equals(id)) {
                throw new Json.Fail(10001, "该分类下还有商品，不能删除");
            }
        }
        req.store().list("goods_types").remove(t);
        return Json.ok(new JsonObject());
    }

    /** type_ids: the shop's first-level categories in their new order. */
    private JsonObject sortCategories(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        List<JsonObject> ordered = new ArrayList<>();
        for (String id : req.need("type_ids").split(",")) {
            JsonObject t = category(req, id.trim());
            if (!Json.str(t, "shop_id").equals(shopId) || ordered.contains(t)) {
                throw new Json.Fail(10001, "分类不正确");
            }
            ordered.add(t);
        }
        int n = 0;
        for (JsonObject t : ordered) {
            t.addProperty("sort", String.valueOf(++n));
        }
        return Json.ok(new JsonObject());
    }

    /** The older goods list: goods_id is how many rows were shown already (the offset). */
    private JsonObject legacyList(Req req) {
        String shopId = Json.str(ownShop(req), "id");
        List<JsonObject> all = shopGoods(req, shopId, req.str("type_id", "0"));
        int offset = Math.max(0, req.num("goods_id", 0));
        JsonArray rows = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + 10); i++) {
            rows.add(info(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(all.size()));
        data.add("goods_rows", rows);
        data.add("goods_types", typeRows(types(req, shopId, "0")));
        return Json.ok(data);
    }
}
