/*
 * Stand-in for the shop's backend API, which can't be had: a plain HTTP server on 127.0.0.1 that
 * keeps its data in memory (seeded from seed.json beside this file), checks each request's sign
 * the way the app makes it and does the work the app asks for. The app is pointed at it by the
 * system property shop.api (see http/HttpUrl).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** The system property that points the app at this server, e.g. http://127.0.0.1:8080. */
    public static final String PROPERTY = "shop.api";

    /** The parts of the API. Each registers its paths in a file of its own: add one line here. */
    static final List<Api> PARTS = List.of(
            new StartApi(),
            new AccountApi(),
            new HomeApi(),
            new PrintApi(),
            new FinanceApi(),
            new TakeoutApi(),
            new CourierApi(),
            new ErrandApi(),
            new ShopApi(),
            new GoodsApi(),
            new MarketApi(),
            new GroupBuyApi(),
            new CommunityApi(),
            new DineInApi(),
            new QucanApi(),
            new StatsApi(),
            new CashierStatsApi(),
            new TongchengApi(),
            new YuncanApi(),
            new UpstairsApi(),
            new MessageApi());

    /** A part of the API: registers its paths into the route table. */
    public interface Api {
        void register(Routes routes);
    }

    /** Answers one request; throw {@link Json.Fail} to answer a failure. */
    public interface Handler {
        JsonObject handle(Req req);
    }

    /** How the app signs the requests of a path (see {@link Auth}). */
    enum Scheme { USER, NO_PASS, APP, LEGACY, OPEN }

    static final class Route {
        final Scheme scheme;
        final Handler handler;

        Route(Scheme scheme, Handler handler) {
            this.scheme = scheme;
            this.handler = handler;
        }
    }

    /** The route table, keyed by path ("/seller/login/login", or "/v2/index.php?r=shop/x"). */
    public final class Routes {
        /** Signed by NewSign.getNewSign with the account's password MD5 (most requests). */
        public void user(String path, Handler h) {
            routes.put(path, new Route(Scheme.USER, h));
        }

        /** Signed by NewSign.getNewSignNoPass: username and fields, no key (password reset). */
        public void noPass(String path, Handler h) {
            routes.put(path, new Route(Scheme.NO_PASS, h));
        }

        /** Signed with the app id's secret (NewSign.getNewSignNoLogin, widget.NewSign). */
        public void app(String path, Handler h) {
            routes.put(path, new Route(Scheme.APP, h));
        }

        /** SendRequestToServicer's form field param holding the request's JSON and nested sign. */
        public void legacy(String path, Handler h) {
            routes.put(path, new Route(Scheme.LEGACY, h));
        }

        /** Sent unsigned (version check, ads). */
        public void open(String path, Handler h) {
            routes.put(path, new Route(Scheme.OPEN, h));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static ShopServer forApp;

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;

    private ShopServer(Path seed) {
        store = new Store(seed);
        Routes r = new Routes();
        for (Api part : PARTS) {
            part.register(r);
        }
    }

    /** Starts on 127.0.0.1 at port (0 takes a free one), with the data of stubs/shopserver/seed.json. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(seedFile());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    /**
     * For tests: one server per JVM on a free port, with the system property set so that the app
     * (whose HttpUrl reads it when the class loads) calls it. Call before any app class loads, and
     * {@link #reset()} before each test.
     */
    public static synchronized ShopServer startForApp() throws IOException {
        if (forApp == null) {
            forApp = start(0);
            System.setProperty(PROPERTY, forApp.url());
        }
        return forApp;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the shop.api property, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** Puts the data back to the seed (and forgets sessions, codes and uploads). */
    public void reset() {
        store.reset();
    }

    private static Path seedFile() {
        return Paths.get(System.getProperty("shop.seed", "stubs/shopserver/seed.json"));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith(Store.UPLOADS)) {
                byte[] bytes = store.upload(path);
                send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            Req req = new Req(ex, store);
            JsonObject answer;
            synchronized (store) {
                answer = answer(req, path);
            }
            boolean common = path.startsWith("/common/");
            if (common) {
                // The /common API names its error fields error_code and error_msg.
                answer.add("error_code", answer.remove("errcode"));
                answer.add("error_msg", answer.remove("errmsg"));
            }
            int status = answer.has("_status") ? answer.remove("_status").getAsInt() : 200;
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Json.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Req req, String path) {
        if ("/upload".equals(path)) {
            return Json.ok(store.putUpload(req, url()));
        }
        String key = path;
        String r = req.query("r");
        if (r != null) {
            key = path + "?r=" + r;
        }
        Route route = routes.get(key);
        if (route == null) {
            System.err.println("[shopserver] no route for " + req.method() + " " + key);
            JsonObject fail = Json.fail(404, "no such api: " + key);
            fail.addProperty("_status", 404);
            return fail;
        }
        try {
            req.account = Auth.check(route.scheme, req, store);
            return route.handler.handle(req);
        } catch (Json.Fail f) {
            return Json.fail(f.code, f.getMessage());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server alone: java shopserver.ShopServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer server = start(port);
        System.out.println("Shop backend stand-in at " + server.url()
                + " (start the app with -D" + PROPERTY + "=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
