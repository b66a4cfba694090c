/*
 * Builds a form POST, sends it asynchronously on a shared OkHttp client, and answers through
 * post(), which packs the status, request number, body and URL into one message. Because of that
 * message, the handler's own thread, not the network thread, handles the answer. request and send
 * are other names for sendRequest.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velnora.lewaimai.shop.base.BaseHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a signed form (with isOem=0 and admin_id=1 added, as OkhttpUtils does) and hands the
 * answer to a handler, usually a BaseHandler: what is BaseHandler.SUCCESS with the answer text in
 * obj, or BaseHandler.ERROR when no answer came; arg1 is the caller's request number and the data's
 * "url" the address. The screens call it as sendRequest, request or send.
 */
public class HttpRequester {
    /**
     * One client shared by all requests, with 15-second connect and read timeouts; a timeout
     * arrives as onFailure and becomes an ERROR message.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpRequester() {
    }

    public static void sendRequest(HashMap<String, String> params, final String url, final Handler handler, final int what, Context context) {
        FormBody.Builder form = new FormBody.Builder();
        // These keys are written into the caller's own map, so they overwrite any entries of the
        // same name there.
        params.put("isOem", "0");
        params.put("admin_id", "1");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field instead of failing the form build.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder()
                .url(url)
                .post(form.build())
                .tag(context)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This runs on an OkHttp thread, so it reaches the handler only through a message.
                post(handler, BaseHandler.ERROR, what, e.toString(), url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        post(handler, BaseHandler.SUCCESS, what, response.body().string(), url);
                    } else {
                        // A non-2xx reply such as 404 is reported as ERROR with "HTTP 404" as its
                        // text, and its body is not read.
                        post(handler, BaseHandler.ERROR, what, "HTTP " + response.code(), url);
                    }
                } catch (IOException e) {
                    post(handler, BaseHandler.ERROR, what, e.toString(), url);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // IOException path.
                    response.close();
                }
            }
        });
    }

    public static void request(HashMap<String, String> params, String url, Handler handler, int what, Context context) {
        sendRequest(params, url, handler, what, context);
    }

    public static void send(HashMap<String, String> params, String url, Handler handler, int what, Context context) {
        sendRequest(params, url, handler, what, context);
    }

    private static void post(Handler handler, int status, int what, String body, String url) {
        // The status becomes the message's what, so handlers tell success from failure by what and
        // tell requests apart by arg1.
        Message msg = handler.obtainMessage(status);
        msg.arg1 = what;
        msg.obj = body;
        Bundle data = new Bundle();
        data.putString("url", url);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
