/*
 * Part of the shop backend stand-in (see ShopServer): the data, in memory, as Gson JsonObjects,
 * loaded from seed.json; each part keeps its data in a section of its own there. A string
 * "@N rest" in the seed reads as the date N days from today (yyyy-MM-dd) followed by rest, so that
 * today's figures have orders to sum.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

    static final String UPLOADS = "/uploads/";
    private static final Pattern DAY = Pattern.compile("^@(-?\\d+)(.*)$", Pattern.DOTALL);

    private final JsonObject seed;
    private JsonObject data;
    /** lwm_sess_token → username, made at login. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Free for the parts' passing state (e.g. the password reset's codes), cleared on reset. */
    public final Map<String, Object> state = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(Path seedFile) {
        try {
            seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed not readable: " + seedFile.toAbsolutePath(), e);
        }
        reset();
    }

    public synchronized void reset() {
        data = (JsonObject) days(seed.deepCopy());
        sessions.clear();
        state.clear();
        uploads.clear();
    }

    private static JsonElement days(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(days(f.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, days(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DAY.matcher(e.getAsString());
            if (m.matches()) {
                return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + m.group(2));
            }
        }
        return e;
    }

    /** Today as the app's dates start: yyyy-MM-dd. */
    public static String today() {
        return LocalDate.now().toString();
    }

    /** Now as the app's times read: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A section of the seed that is one object (made empty when absent). */
    public synchronized JsonObject section(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** A section of the seed that is a list (made empty when absent). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The row of list name whose key equals value, or null. */
    public synchronized JsonObject find(String name, String key, String value) {
        for (JsonObject o : rows(name)) {
            if (Json.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest numeric id in list name. */
    public synchronized String nextId(String name) {
        long max = 0;
        for (JsonObject o : rows(name)) {
            try {
                max = Math.max(max, Long.parseLong(Json.str(o, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    public JsonObject account(String username) {
        return username == null || username.isEmpty() ? null : find("accounts", "username", username);
    }

    /** The shop ids an account may manage. */
    public static List<String> shopIds(JsonObject account) {
        List<String> ids = new ArrayList<>();
        if (account != null && account.has("shop_ids")) {
            for (JsonElement e : account.getAsJsonArray("shop_ids")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    public List<JsonObject> shopsOf(JsonObject account) {
        List<String> ids = shopIds(account);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows("shops")) {
            if (ids.contains(Json.str(s, "id"))) {
                out.add(s);
            }
        }
        return out;
    }

    /** The rows of list name (each with a shop_id) that belong to the account's shops. */
    public List<JsonObject> ofShops(String name, JsonObject account) {
        List<String> ids = shopIds(account);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(name)) {
            if (ids.contains(Json.str(o, "shop_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonArray appSecrets(String appId) {
        JsonObject apps = section("app").getAsJsonObject("apps");
        return apps != null && apps.has(appId) ? apps.getAsJsonArray(appId) : new JsonArray();
    }

    /** A new session token for the account (lwm_sess_token). */
    public synchronized String newSession(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Json.str(account, "username"));
        return token;
    }

    public synchronized JsonObject session(String token) {
        return account(sessions.get(token));
    }

    /**
     * POST /upload (the OSS/COS stand-ins): raw bytes, or multipart/form-data with one file, kept
     * under ?key= (else the file's name, else a new name). Answers {path, url}; GET path serves it.
     */
    synchronized JsonObject putUpload(Req req, String base) {
        byte[] bytes = req.body();
        String name = req.query("key");
        String type = req.contentType();
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            int part = text.indexOf("filename=\"");
            if (part < 0) {
                part = text.indexOf(boundary);
            } else if (name == null || name.isEmpty()) {
                name = text.substring(part + 10, text.indexOf('"', part + 10));
            }
            int start = text.indexOf("\r\n\r\n", part) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            bytes = text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        }
        if (name == null || name.isEmpty()) {
            name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        }
        String path = UPLOADS + (name.startsWith("/") ? name.substring(1) : name);
        uploads.put(path, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("url", base + path);
        return o;
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }
}
