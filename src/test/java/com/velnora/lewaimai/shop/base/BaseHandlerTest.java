package com.velnora.lewaimai.shop.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.velnora.lewaimai.shop.util.HttpRequester;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * How an answer reaches a screen's handler: by errcode, whatever name the screen gave the hook.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHandlerTest {

    /** A screen that names its hooks like the statistics screens do. */
    static class Screen extends BaseHandler {
        final List<String> calls = new ArrayList<>();

        Screen() {
            super(null);
        }

        @Override
        public void onResult(JSONObject json, int what) {
            calls.add("success " + what + " " + json.optString("data"));
        }

        @Override
        public void onNoData(JSONObject json, int what) {
            calls.add("failure " + what);
        }

        @Override
        public void onRelogin(JSONObject json, int what) {
            super.onRelogin(json, what);
            calls.add("login " + what);
        }

        @Override
        public void onParseError(Message msg, Exception e) {
            calls.add("exception " + msg.getData().getString("url"));
        }

        @Override
        public void onRequestError(Message msg) {
            calls.add("request error " + msg.arg1);
        }

        @Override
        public void onNetError(Message msg) {
            calls.add("network error " + msg.arg1);
        }

        @Override
        public void onFinished(Message msg) {
            calls.add("finished");
        }
    }

    private static void answer(Screen screen, int status, int what, String body) {
        Message msg = screen.obtainMessage(status);
        msg.arg1 = what;
        msg.obj = body;
        android.os.Bundle data = new android.os.Bundle();
        data.putString("url", "http://127.0.0.1/x");
        msg.setData(data);
        screen.handleMessage(msg);
    }

    @Test
    public void eachAnswerReachesTheHookOfItsKind() {
        Robolectric.buildActivity(BaseActivity.class).setup();
        Screen screen = new Screen();
        answer(screen, BaseHandler.SUCCESS, 1, "{\"errcode\":0,\"data\":\"rows\"}");
        answer(screen, BaseHandler.SUCCESS, 2, "{\"errcode\":\"30001\",\"errmsg\":\"店铺不存在\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        answer(screen, BaseHandler.SUCCESS, 3, "{\"errcode\":20001,\"errmsg\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());
        answer(screen, BaseHandler.SUCCESS, 4, "<html>");
        answer(screen, BaseHandler.ERROR, 5, "timeout");
        assertEquals(List.of("success 1 rows", "finished", "failure 2", "finished", "login 3", "finished",
                "exception http://127.0.0.1/x", "finished", "request error 5", "network error 5", "finished"),
                screen.calls);
    }

    @Test
    public void requesterPostsTheSignedFormAndHandsBackTheAnswer() throws Exception {
        AtomicReference<String> form = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop/info", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                form.set(buf.toString(StandardCharsets.UTF_8.name()));
            }
            byte[] body = "{\"errcode\":0,\"data\":\"shop 7\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Screen screen = new Screen();
            HashMap<String, String> params = new HashMap<>();
            params.put("shop_id", "7");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/info";
            HttpRequester.sendRequest(params, url, screen, 9, null);
            long end = System.currentTimeMillis() + 10000;
            while (screen.calls.size() < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(List.of("success 9 shop 7", "finished"), screen.calls);
            assertTrue(form.get(), form.get().contains("shop_id=7"));
            assertTrue(form.get(), form.get().contains("isOem=0"));
            assertTrue(form.get(), form.get().contains("admin_id=1"));
        } finally {
            server.stop(0);
        }
    }
}
