/*
 * Part of the shop backend stand-in (see ShopServer): the cloud kitchen (function/yuncan). A
 * cloud-kitchen account (role_type 16) grabs the same-city orders waiting at the stations
 * (yuncan_status "0"), one by one or a whole area, building or building type at once, then hands
 * them over (yuncan_status "2", orderstatus 12 已交付) or gives them to a courier (QucanApi's
 * transfer makes the courier their yuncan_account). The waiting and grabbed orders are counted
 * by station, area, building and building type; the handed-over ones make the records by day.
 * Orders: "tongcheng_orders" (with station_id/name, area_delivery_id/area_name,
 * building_id/name, statistics_id/name) of the account's shops.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class YuncanApi implements ShopServer.Api {

    private static final String S = "/seller/tongchengorder/";
    private static final String WAITING = "0";
    private static final String GRABBED = "1";
    private static final String HANDED = "2";

    @Override
    public void register(ShopServer.Routes r) {
        r.user(S + "waitYuncanList", req -> Json.ok(TongchengApi.page(req, scoped(req, waiting(req)))));
        r.user(S + "waityuncancountbyarea", req -> Json.ok(stations(waiting(req))));
        r.user(S + "waityuncanCountbybuilding", req -> Json.ok(stations(waiting(req))));
        r.user(S + "waityuncanstatistics", req -> Json.ok(stations(waiting(req))));
        r.user(S + "bindyuncan", this::grab);
        r.user(S + "takeyuncan", this::handOver);
        r.user(S + "yuncanList", req -> Json.ok(TongchengApi.page(req, scoped(req, mine(req)))));
        r.user(S + "yuncanCountbyarea", req -> Json.ok(counts(mine(req))));
        r.user(S + "yuncanCountbybuilding", req -> Json.ok(counts(mine(req))));
        r.user(S + "yuncanstatistics", req -> Json.ok(counts(mine(req))));
        r.user(S + "YuncanStatByDate", this::records);
    }

    /** The account's orders with a station, in one cloud-kitchen state. */
    private static List<JsonObject> inState(Req req, String state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : TongchengApi.orders(req)) {
            if (!Json.str(o, "station_id").isEmpty() && Json.str(o, "yuncan_status").equals(state)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> waiting(Req req) {
        return inState(req, WAITING);
    }

    /**
     * The account's own grabbed orders: status "1" the handed-over ones of the day "date" (all days
     * when no date is given), else the ones not handed over yet.
     */
    static List<JsonObject> mine(Req req) {
        boolean handed = "1".equals(req.str("status"));
        String date = req.str("date");
        String me = Json.str(req.account(), "username");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : inState(req, handed ? HANDED : GRABBED)) {
            if (Json.str(o, "yuncan_account").equals(me)
                    && (!handed || date.isEmpty() || Json.str(o, "yuncan_complete_date").startsWith(date))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The orders of the station, area, building or building type the request names. */
    private static List<JsonObject> scoped(Req req, List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (matches(o, "station_id", req.str("station_id")) && matches(o, "area_delivery_id", req.str("area_delivery_id"))
                    && matches(o, "building_id", req.str("building_id"))
                    && matches(o, "statistics_id", req.str("building_type_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject o, String key, String wanted) {
        return wanted.isEmpty() || Json.str(o, key).equals(wanted);
    }

    /** A group of orders: {key: id, name, order_num, order_ids}. */
    private static JsonObject group(String key, String id, String name, List<JsonObject> orders) {
        JsonObject g = new JsonObject();
        g.addProperty(key, id);
        g.addProperty("name", name);
        g.addProperty("order_num", String.valueOf(orders.size()));
        JsonArray ids = new JsonArray();
        for (JsonObject o : orders) {
            ids.add(Json.str(o, "id"));
        }
        g.add("order_ids", ids);
        return g;
    }

    private static Map<String, List<JsonObject>> by(List<JsonObject> orders, String key) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            out.computeIfAbsent(Json.str(o, key), k -> new ArrayList<>()).add(o);
        }
        return out;
    }

    /** QuShopListResponse: the stations with their waiting orders by area, building and type. */
    private static JsonObject stations(List<JsonObject> orders) {
        JsonArray stations = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> st : by(orders, "station_id").entrySet()) {
            List<JsonObject> of = st.getValue();
            JsonObject station = group("station_id", st.getKey(), Json.str(of.get(0), "station_name"), of);
            JsonArray areas = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> a : by(of, "area_delivery_id").entrySet()) {
                areas.add(group("area_delevery_id", a.getKey(), Json.str(a.getValue().get(0), "area_name"), a.getValue()));
            }
            JsonArray buildings = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> b : by(of, "building_id").entrySet()) {
                JsonObject g = group("building_id", b.getKey(), Json.str(b.getValue().get(0), "building_name"), b.getValue());
                g.addProperty("area_delevery_id", Json.str(b.getValue().get(0), "area_delivery_id"));
                buildings.add(g);
            }
            JsonArray types = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> t : by(of, "statistics_id").entrySet()) {
                String name = Json.str(t.getValue().get(0), "statistics_name");
                JsonObject g = group("statistics_id", t.getKey(), name, t.getValue());
                g.addProperty("statistics_name", name);
                types.add(g);
            }
            station.add("area", areas);
            station.add("building", buildings);
            station.add("item", types);
            stations.add(station);
        }
        JsonObject data = new JsonObject();
        data.add("station", stations);
        data.add("rows", new JsonArray());
        data.add("counts", new JsonArray());
        return data;
    }

    /** YuncanStaResponse: the account's grabbed orders by area (rows), building and type. */
    private static JsonObject counts(List<JsonObject> orders) {
        JsonArray areas = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> a : by(orders, "area_delivery_id").entrySet()) {
            JsonObject g = group("id", a.getKey(), Json.str(a.getValue().get(0), "area_name"), a.getValue());
            g.addProperty("area_delivery_id", a.getKey());
            g.addProperty("building_id", "");
            areas.add(g);
        }
        JsonArray buildings = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> b : by(orders, "building_id").entrySet()) {
            JsonObject g = group("id", Json.str(b.getValue().get(0), "area_delivery_id"), Json.str(b.getValue().get(0), "building_name"), b.getValue());
            g.addProperty("building_id", b.getKey());
            buildings.add(g);
        }
        JsonArray types = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> t : by(orders, "statistics_id").entrySet()) {
            JsonObject g = group("statistics_id", t.getKey(), Json.str(t.getValue().get(0), "statistics_name"), t.getValue());
            g.addProperty("id", Json.str(t.getValue().get(0), "area_delivery_id"));
            g.addProperty("statistics_name", Json.str(t.getValue().get(0), "statistics_name"));
            types.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("rows", areas);
        data.add("building_orders", buildings);
        data.add("statistics", types);
        return data;
    }

    /** The orders a grab or hand-over names: order_ids, or a station's area, building or type. */
    private static List<JsonObject> named(Req req, List<JsonObject> from) {
        String ids = req.str("order_ids");
        if (!ids.isEmpty() && !"-1".equals(ids)) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : TongchengApi.ordersByIds(req, ids)) {
                if (!from.contains(o)) {
                    throw new Json.Fail(10001, "订单 " + Json.str(o, "order_no") + " 已被处理");
                }
                out.add(o);
            }
            return out;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : from) {
            if (matches(o, "station_id", req.str("station_id"))
                    && anyOf(o, "area_delivery_id", req.str("area_delivery_id"))
                    && anyOf(o, "building_id", req.str("building_id"))
                    && anyOf(o, "statistics_id", req.str("building_type_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A comma list of ids, or "" for any. */
    private static boolean anyOf(JsonObject o, String key, String ids) {
        if (ids.isEmpty()) {
            return true;
        }
        for (String id : ids.split(",")) {
            if (Json.str(o, key).equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /** 抢单: the named waiting orders become the account's. */
    private JsonObject grab(Req req) {
        List<JsonObject> orders = named(req, waiting(req));
        if (orders.isEmpty()) {
            throw new Json.Fail(10001, "暂无可抢的订单");
        }
        for (JsonObject o : orders) {
            o.addProperty("yuncan_status", GRABBED);
            o.addProperty("yuncan_account", Json.str(req.account(), "username"));
            o.addProperty("yuncan_expect_date", Store.now());
        }
        return Json.ok(new JsonObject());
    }

    /** 交付: the named grabbed orders of the account ("-1" all of them) are handed over. */
    private JsonObject handOver(Req req) {
        List<JsonObject> orders = named(req, mine(req));
        if (orders.isEmpty()) {
            throw new Json.Fail(10001, "暂无可交付的订单");
        }
        for (JsonObject o : orders) {
            o.addProperty("yuncan_status", HANDED);
            o.addProperty("orderstatus", "12");
            o.addProperty("yuncan_complete_date", Store.now());
        }
        return Json.ok(new JsonObject());
    }

    /** YuncanRecordResponse: the handed-over orders of each day, newest day first. */
    private JsonObject records(Req req) {
        String me = Json.str(req.account(), "username");
        Map<String, Integer> days = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonObject o : inState(req, HANDED)) {
            String date = Json.str(o, "yuncan_complete_date");
            if (Json.str(o, "yuncan_account").equals(me) && date.length() >= 10) {
                days.merge(date.substring(0, 10), 1, Integer::sum);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> d : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", d.getKey());
            row.addProperty("date", d.getKey());
            row.addProperty("day", d.getKey());
            row.addProperty("num", String.valueOf(d.getValue()));
            row.addProperty("order_num", String.valueOf(d.getValue()));
            row.addProperty("income", "0.00");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return Json.ok(data);
    }
}
