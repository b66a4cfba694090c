/*
 * Part of the shop backend stand-in (see ShopServer): one request as the app sent it, its form
 * fields, the url it signed, and the account that the sign check found.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    private final String method;
    private final URI uri;
    private final String host;
    private final String contentType;
    private final byte[] body;
    private final Map<String, String> query = new LinkedHashMap<>();
    /** The form fields (for SendRequestToServicer: the top-level fields of its param JSON). */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** SendRequestToServicer's param JSON, or null. */
    final JsonObject param;
    /** The account the sign check found, or null. */
    JsonObject account;
    final Store store;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod();
        uri = ex.getRequestURI();
        host = ex.getRequestHeaders().getFirst("Host");
        contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        decode(uri.getRawQuery(), query);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), fields);
        }
        JsonObject p = null;
        if (fields.containsKey("param")) {
            JsonElement e = JsonParser.parseString(fields.get("param"));
            if (e.isJsonObject()) {
                p = e.getAsJsonObject();
                fields.clear();
                for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) {
                        fields.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            }
        }
        param = p;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String method() {
        return method;
    }

    /** The address the app called and signed: http://host:port/path?query. */
    public String url() {
        String q = uri.getRawQuery();
        return "http://" + host + uri.getRawPath() + (q == null ? "" : "?" + q);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }

    public Store store() {
        return store;
    }

    public JsonObject account() {
        return account;
    }

    /** A field, or "" when absent. */
    public String str(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    public String str(String name, String def) {
        String v = fields.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A field that must be given, else a failure 10001. */
    public String need(String name) {
        String v = fields.get(name);
        if (v == null || v.isEmpty()) {
            throw new Json.Fail(10001, "缺少参数 " + name);
        }
        return v;
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
