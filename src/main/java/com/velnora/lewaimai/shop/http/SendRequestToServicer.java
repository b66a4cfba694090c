package com.velnora.lewaimai.shop.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.velnora.lewaimai.shop.util.MyLogUtils;

import java.io.IOException;

public class SendRequestToServicer {

    public static final int SUCCESS = 200;
    public static final int ERROR = 404;
    private static int time = 0;

    public static void sendRequest(final Object requset, final String url, final Handler handler, final int mark) {
        // A new client is made on each call, so no connection pool or settings are shared between
        // requests.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The request object is turned into one JSON string; its public fields, including the
        // nested sign, make up that JSON.
        String jsonString = new Gson().toJson(requset);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", jsonString);
        RequestBody formBody = new FormEncodingBuilder().add("param", jsonString.toString()).build();
        // Every request is posted as a form body with a single field named param that holds the
        // whole request object as a JSON string.
        // With the system property shop.api set (see HttpUrl), the address's host is swapped for it.
        String api = System.getProperty("shop.api");
        final Request request = new Request.Builder().url(api == null ? url : url.replaceFirst("^https?://[^/]+", api)).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        // The call is enqueued, so both callbacks run on an OkHttp worker thread; results reach
        // the caller only through the handler.
        call.enqueue(new Callback() {
            // One Message is taken per call and filled by whichever callback fires, and only one
            // of them fires for a call.
            Message msg = Message.obtain();
            @Override
            public void onFailure(final Request request, IOException e) {
                msg.what = ERROR;
                msg.arg1 = mark;
                // On failure obj holds the request body's toString, not a server reply, so ERROR
                // handlers must not parse it as JSON.
                msg.obj = request.body().toString();
                handler.sendMessage(msg);
                MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", request.body().toString());
            }
            @Override
            public void onResponse(final Response response) {
                // SUCCESS means only that a response came back; the HTTP status code is never
                // checked, so an error page also arrives here.
                msg.what = SUCCESS;
                try {
                    msg.obj = response.body().string();
                } catch (IOException e) {
                    try {
                        // If reading the body as text fails, obj falls back to the byte array's
                        // toString; if that also fails, the message is sent as ERROR like onFailure.
                        msg.obj = response.body().bytes().toString();
                    } catch (IOException e1) {
                        msg.what = ERROR;
                        msg.obj = response.request().body().toString();
                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", e1.toString());
                    }
                }
                // arg1 carries the caller's mark in both paths so one handler can tell its
                // requests apart.
                msg.arg1 = mark;
                MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", String.valueOf(msg.obj));
                handler.sendMessage(msg);
            }
        });
    }
}
