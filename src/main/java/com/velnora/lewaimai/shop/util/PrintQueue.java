/*
 * Runs print jobs for orders one at a time. Callers add orders to a shared singleton queue, and
 * each job fetches order or refund details from the server with OkHttp, then starts PrinterService
 * with the parsed data. The fields printing, now and tryTimes are shared between the synchronized
 * queue methods, OkHttp callback threads and a delay executor. Every job ends, whether it
 * succeeded or failed, with a two-second delay that clears printing and takes the next order. Only
 * orders whose source is "waimai" are fetched; others are dropped. With must be called before the
 * first order, because the print helpers start services through the stored context.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.RefundDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PrintQueue {

    /**
     * Set by With and used to start PrinterService and to find the storage path for QR images; it
     * stays null until With runs.
     */
    private Context context;
    /**
     * FIFO of pending jobs. It is touched inside the instance monitor, either through the
     * synchronized methods or the delay runnable's synchronized block.
     */
    private Queue<TakeOrder> orderQueue = new LinkedList<>();
    private static PrintQueue printQueue;

    /**
     * True from the moment startPrint takes a job until the delay runnable resets it. Together
     * with an empty queue, it tells addOrder that nothing is running and it must start the chain
     * itself.
     */
    private boolean printing = false;
    /**
     * The job in progress. printOrder and its callbacks read it to pick the endpoint and the
     * refund print type.
     */
    private TakeOrder now;
    /**
     * Network-failure budget, reset to 1 for each job. With 1, the first onFailure decrements it
     * to 0 and the job is abandoned; with 3, two failures would resend the same job before giving
     * up on the third.
     */
    private int tryTimes = 1;

    /**
     * Schedules a one-shot task after 2 seconds on a new pool. isStart true advances to the next
     * job, and false resends the current one through printOrder. The pool shuts itself down from
     * inside the task, so each call leaves no threads behind after it runs.
     */
    private void DelayPrint(final boolean isStart) {
        //开启延迟runnable
        final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                if (isStart) {
                    synchronized (PrintQueue.this) {
                        // The flag is cleared before dequeuing, so that if the queue is empty it
                        // stays false and the next addOrder starts printing at once. startPrint
                        // sets it to true again when there is work.
                        printing = false;
                        startPrint();
                    }
                } else {
                    printOrder();
                }
                executor.shutdown();
            }
        }, 2, TimeUnit.SECONDS);
    }

    private void PrintTakeOutOrder(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo) {
        // When the response asks for the QR code ("1"), a 300x300 image of the order number is
        // written as <order_no>_QR.JPEG under the app's storage path before the service is
        // started.
        if ("1".equals(orderRowInfo.show_qiangdan_qrcode)) {
            QRCodeUtil.createQRImage2(orderRowInfo.order_no,300,300,null,FileUtils.getSDPATH(context.getApplicationContext()) + orderRowInfo.order_no + "_QR.JPEG");
        }

        Intent start = new Intent(context, PrinterService.class);
        start.setAction("action_print_Take_Out_Now");
        start.putExtra("orderRowInfo", orderRowInfo);
        context.startService(start);

        // The second, kitchen print is requested only when the is_auto_print_kitchen preference is
        // true; it defaults to false.
        if (BaseApplication.getSharedPrefs().getBoolean("is_auto_print_kitchen", false)) {
            Intent intent = new Intent(context, PrinterService.class);
            intent.putExtra("orderRowInfo", orderRowInfo);
            intent.setAction("action_print_Take_Out_kitchen_Now");
            context.startService(intent);
        }

    }


    /**
     * type is the job's reason_type: 2 starts the refund print action and 3 starts the
     * refund-cancel action. Any other value starts nothing.
     */
    private void PrintTakeOutRefundOrder(RefundDetailResponse.RefundDetail orderRowInfo,int type) {
        if (type == 2) {
            Intent intent = new Intent(context, PrinterService.class);
            intent.setAction("action_print_refund");
            intent.putExtra("orderRowInfo", orderRowInfo);
            context.startService(intent);

        } else if (type == 3) {
            Intent intent = new Intent(context, PrinterService.class);
            intent.setAction("action_print_refund_cancel");
            intent.putExtra("orderRowInfo", orderRowInfo);
            context.startService(intent);
        }
    }

    /**
     * Builds the POST for refund details. The form comes from NormalOrderIDRequest with the stored
     * username and password, the URL and order_id, plus fixed isOem and admin_id fields.
     */
    private Request getOrderNoRefundRequst(String order_id,String order_no,String url,String tag) {
        String gray_upgrade = BaseApplication.getSharedPrefs().getString("is_gray_upgrade", "");
        String pwd = BaseApplication.getSharedPrefs().getString("password", "");

        HashMap<String, String> parames = NormalOrderIDRequest.NormalOrderIDRequest(BaseApplication.getSharedPrefs().getString("username", ""), pwd, url, order_id);

        parames.put("isOem", "0");
        parames.put("admin_id", "1");
        // msgRequest exists only for the debug log below. Each pair is appended as "key":"value",.
        String msgRequest = "" + "{";

        FormBody.Builder formBuilder = new FormBody.Builder();

        for (Map.Entry<String, String> entry : parames.entrySet()) {

            Object key = entry.getKey();
            Object value = entry.getValue();

            formBuilder.add(key.toString(), value.toString());
            msgRequest += "\"" + key.toString() + "\":\"" + value.toString() + "\",";
        }
        // Drops the trailing comma, so {"a":"1","b":"2", becomes {"a":"1","b":"2" before the
        // closing brace is added.
        if (!TextUtils.isEmpty(msgRequest)) {
            msgRequest = msgRequest.substring(0, msgRequest.length() - 1);
        }
        msgRequest += "}";
        FormBody formBody = formBuilder.build();
        Request request;
        // There are four variants. When is_gray_upgrade is "1", the cookie lwm_gray_tag=rc is
        // added, and below Lollipop (API 21) https: is rewritten to http:. Every variant replaces
        // User-Agent with getUserAgent and sets the tag that cancelTag matches.
        if ("1".equals(gray_upgrade)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                request = new Request.Builder().url(url.replace("https:", "http:")).post(formBody).addHeader("cookie", "lwm_gray_tag=rc").removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).tag(tag).build();
            } else {
                request = new Request.Builder().url(url).post(formBody).addHeader("cookie", "lwm_gray_tag=rc").removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).tag(tag).build();
            }

        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                request = new Request.Builder().url(url.replace("https:", "http:")).post(formBody).tag(tag).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).build();
            } else {
                request = new Request.Builder().url(url).post(formBody).tag(tag).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).build();
            }
        }
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", msgRequest);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url);
        return request;
    }


    /**
     * Same construction as the refund request, but the form comes from NormalIDOrderNoRequest,
     * which takes both order_id and order_no. printOrder uses it for ordinary order details.
     */
    private Request getOrderNoRequst(String order_id,String order_no,String url,String tag) {
        String gray_upgrade = BaseApplication.getSharedPrefs().getString("is_gray_upgrade", "");
        String pwd = BaseApplication.getSharedPrefs().getString("password", "");

        HashMap<String, String> parames = NormalIDOrderNoRequest.NormalIDOrderNoRequest(BaseApplication.getSharedPrefs().getString("username", ""), pwd, url,order_id,order_no);

        parames.put("isOem", "0");
        parames.put("admin_id", "1");
        String msgRequest = "" + "{";

        FormBody.Builder formBuilder = new FormBody.Builder();

        for (Map.Entry<String, String> entry : parames.entrySet()) {

            Object key = entry.getKey();
            Object value = entry.getValue();

            formBuilder.add(key.toString(), value.toString());
            msgRequest += "\"" + key.toString() + "\":\"" + value.toString() + "\",";
        }
        if (!TextUtils.isEmpty(msgRequest)) {
            msgRequest = msgRequest.substring(0, msgRequest.length() - 1);
        }
        msgRequest += "}";
        FormBody formBody = formBuilder.build();
        Request request;
        if ("1".equals(gray_upgrade)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                request = new Request.Builder().url(url.replace("https:", "http:")).post(formBody).addHeader("cookie", "lwm_gray_tag=rc").removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).tag(tag).build();
            } else {
                request = new Request.Builder().url(url).post(formBody).addHeader("cookie", "lwm_gray_tag=rc").removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).tag(tag).build();
            }

        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                request = new Request.Builder().url(url.replace("https:", "http:")).post(formBody).tag(tag).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).build();
            } else {
                request = new Request.Builder().url(url).post(formBody).tag(tag).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).build();
            }
        }
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", msgRequest);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url);
        return request;
    }


    /**
     * Returns the shared instance and creates it on the first call. The context is not set here;
     * With does that.
     */
    public static PrintQueue newInstance() {
        if (printQueue == null) {
            synchronized (PrintQueue.class) {
                if (printQueue == null) {
                    printQueue = new PrintQueue();
                }
            }
        }
        return printQueue;
    }

    /**
     * reason_type 2 or 3 selects the refund-info endpoint, and any other value selects the
     * order-details endpoint. Both calls use a 15-second timeout client, and their callbacks run
     * on OkHttp's background thread.
     */
    private void printOrder() {

        if (now.reason_type == 2 || now.reason_type == 3) {
            //退款
            OkhttpUtils.getInstance().getTimeOutClient(15).newCall(getOrderNoRefundRequst(now.order_id, now.order_no, HttpUrl.refundInfo, this + ":waitrunnablewaimai")).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // With tryTimes reset to 1 by startPrint, the first failure reaches 0 and the
                    // queue moves on after 2 seconds. Only a larger budget would take the
                    // DelayPrint(false) resend branch.
                    UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    tryTimes--;
                    if (tryTimes == 0) {
                        OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                        DelayPrint(true);
                    } else {
                        DelayPrint(false);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {//回调的方法执行在子线程。

                    try {
                        // errcode 0 is success. 10003 shows a login error, falling back to a fixed
                        // message when errmsg is blank. Any other code shows errmsg, if present,
                        // and then a generic failure. Every branch ends in DelayPrint(true), so
                        // one bad order never stalls the queue.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        System.out.println("测试装：" + jsonObject.toString());

                        if (jsonObject.getInt("errcode") == 0) {
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                            // The whole response is mapped with Gson, and its data part goes to
                            // PrintTakeOutRefundOrder along with reason_type, which picks refund
                            // or refund cancel.
                            RefundDetailResponse mRefundData = new Gson().fromJson(jsonObject.toString(), RefundDetailResponse.class);
                            RefundDetailResponse.RefundDetail orderRowInfo = mRefundData.data;

                            PrintTakeOutRefundOrder(orderRowInfo, now.reason_type);
                            DelayPrint(true);
                        } else if (10003 == jsonObject.getInt("errcode")) {
                            if (TextUtils.isEmpty(jsonObject.getString("errmsg"))) {
                                UIUtils.showToastSafe("用户名或密码错误！");
                            } else {
                                UIUtils.showToastSafe(jsonObject.getString("errmsg"));
                            }
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                            DelayPrint(true);
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.getString("errmsg"))) {
                                UIUtils.showToastSafe(jsonObject.getString("errmsg"));
                            }
                            UIUtils.showToastSafe("获取外卖订单详情失败！");
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                            DelayPrint(true);
                        }
                    } catch (Exception e) {
                        System.out.println("测试：erro" + e.toString());
                        OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                        DelayPrint(true);
                    }
                }
            });
        } else {
            // The ordinary-order branch handles failures and errcodes the same way, but maps the
            // data into GetTakeOutOrderDetailsResponse and prints through PrintTakeOutOrder.
            OkhttpUtils.getInstance().getTimeOutClient(15).newCall(getOrderNoRequst(now.order_id, now.order_no, HttpUrl.getOrderRowUrl, this + ":waitrunnablewaimai")).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    tryTimes--;
                    if (tryTimes == 0) {
                        OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                        DelayPrint(true);
                    } else {
                        DelayPrint(false);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {//回调的方法执行在子线程。

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        System.out.println("测试装：" + jsonObject.toString());

                        if (jsonObject.getInt("errcode") == 0) {
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                            // The variable name says refund, but it holds order details; its data
                            // part is what PrinterService receives.
                            GetTakeOutOrderDetailsResponse mRefundData = new Gson().fromJson(jsonObject.toString(), GetTakeOutOrderDetailsResponse.class);
                            GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo = mRefundData.data;

                            PrintTakeOutOrder(orderRowInfo);
                            DelayPrint(true);
                        } else if (10003 == jsonObject.getInt("errcode")) {
                            if (TextUtils.isEmpty(jsonObject.getString("errmsg"))) {
                                UIUtils.showToastSafe("用户名或密码错误！");
                            } else {
                                UIUtils.showToastSafe(jsonObject.getString("errmsg"));
                            }
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                            DelayPrint(true);
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.getString("errmsg"))) {
                                UIUtils.showToastSafe(jsonObject.getString("errmsg"));
                            }
                            UIUtils.showToastSafe("获取外卖订单详情失败！");
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                            DelayPrint(true);
                        }
                    } catch (Exception e) {
                        System.out.println("测试：erro" + e.toString());
                        OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                        DelayPrint(true);
                    }
                }
            });
        }
    }

    /**
     * Only called while holding the monitor, either from addOrder, the delay runnable or itself.
     * An empty queue just clears printing and ends the chain until addOrder restarts it.
     */
    private synchronized void startPrint() {
        if (orderQueue == null || orderQueue.size() == 0) {
            printing = false;
            return;
        }

        printing = true;
        // Each job gets a fresh failure budget, so failures of an earlier order do not shorten
        // this one's.
        tryTimes = 1;

        // poll cannot return null here because the size was checked above and addOrder only offers
        // new TakeOrder objects.
        now = orderQueue.poll();
        if (now.from.equals("waimai")) {
            printOrder();
        } else {
            // Non-"waimai" jobs are discarded by recursing straight to the next entry. A run of
            // them is skipped without any delay.
            startPrint();
        }
    }

    /**
     * Must run before the first addOrder. Otherwise PrintTakeOutOrder and PrintTakeOutRefundOrder
     * build intents with a null context.
     */
    public void With(Context context) {
        this.context = context;
    }

    /**
     * Always enqueues, but starts the chain only when the queue is empty and nothing is printing.
     * For example, if three orders arrive together, the first starts and the other two wait; each
     * one begins at least 2 seconds after the previous job ends.
     */
    public synchronized void addOrder(String from, String order_id, String order_no, String order_type, int reason_type) {
        TakeOrder order = new TakeOrder(from, order_id, order_no, order_type, reason_type);
        //当打印队列中只有当前点击item时开始打印该item
        if (orderQueue.size() == 0 && !printing) {
            orderQueue.offer(order);
            startPrint();
        } else {
            orderQueue.offer(order);
        }
    }

    /**
     * Builds "/Mobile/Android/<last two package segments joined>/<versionName> <default agent>".
     * The default comes from WebSettings on API 17 and above, and from the http.agent property on
     * older systems or when WebSettings throws.
     */
    public String getUserAgent() {
        String userAgent = "";
        String defUserAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                defUserAgent = WebSettings.getDefaultUserAgent(BaseApplication.getInstance());
            } catch (Exception e) {
                defUserAgent = System.getProperty("http.agent");
            }
        } else {
            defUserAgent = System.getProperty("http.agent");
        }

        StringBuffer sb = new StringBuffer();
        // Loop through each char and if it is not a ASCII control
        // character
        // then it should be valid
        for (int i = 0, length = defUserAgent.length(); i < length; i++) {
            char c = defUserAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }

        String androidSystem = "Android";
        String versionName = "2.2.95";
        String clientModel = "/Mobile/" + androidSystem + "/";
        String packageName = BaseApplication.getInstance().getPackageName();
        // The package name must have at least two dot-separated segments. For example, x.y.z
        // yields "yz" for the client model.
        String[] packageArray = packageName.split("\\.");
        clientModel += packageArray[packageArray.length - 2] + packageArray[packageArray.length - 1] + "/" + versionName + " ";
        userAgent = clientModel + sb.toString();

        return userAgent;
    }

    /**
     * Identifiers for one queued job. from decides whether it is fetched at all, and reason_type
     * decides which endpoint and print action are used.
     */
    private final class TakeOrder {
        private String from;//来自外卖，堂食，会员等，
        private String order_id;
        private String order_no;
        private String order_type;
        private int reason_type;

        private TakeOrder(String from, String order_id, String order_no, String order_type,int reason_type) {
            this.from = from;
            this.order_id = order_id;
            this.order_no = order_no;
            this.order_type = order_type;
            this.reason_type = reason_type;
        }
    }
}
