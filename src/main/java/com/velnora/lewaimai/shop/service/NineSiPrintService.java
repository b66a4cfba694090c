/*
 * Prints shop receipts on a device printer reached through AidlUtil, running as an IntentService
 * that picks a layout from the intent action. Five actions carry a serialized order object and go
 * straight to a print method. The take-out action instead carries an order id and number:
 * fetchOrderRunnable sends them through buildRequest to HttpUrl.getOrderRowUrl and, on errcode 0,
 * passes the parsed order to printTakeOutOrder. Each receipt method fills its lines through
 * aidlUtil, then starts a PrintQrThread, which appends the configured QR image and text and calls
 * aidlUtil.print(); the test action starts a PrintTestThread that does the same after a fixed
 * sample. Preferences read in onCreate supply the request credentials and the closing text, and
 * formatItemLine pads item rows into columns.
 */
package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.GetIntegralDetailResponse;
import com.velnora.lewaimai.shop.bean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.GroupByDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.VerifyGroupByCardResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.AidlUtil;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

/**
 * IntentService hands each intent to onHandleIntent on one worker thread in turn, but the print
 * threads started here keep running after that call has returned.
 */
public class NineSiPrintService extends IntentService {

    /**
     * Printer helper from AidlUtil.getInstance(); every fill and print call in this class goes
     * through it, both from the worker thread and from the print threads.
     */
    private AidlUtil aidlUtil = null;
    /**
     * Hold the most recently started test and receipt print threads; each thread sets its own
     * field back to null when its run ends.
     */
    private Thread testThread = null;
    private Thread printThread = null;

    /**
     * Kept after onCreate so PrintQrThread and PrintTestThread can re-read print_urllink and
     * print_content at print time.
     */
    private SharedPreferences prefs;
    /**
     * Login values sent by buildRequest through NormalIDOrderNoRequest; read once in onCreate, so
     * a later change to the stored values is not seen by this service instance.
     */
    private String username;
    private String password;
    /**
     * Set by the take-out action just before fetchOrderRunnable is posted; the runnable reads
     * these fields when it runs, so it uses whatever the latest such intent stored, and
     * takeOrderNo replaces the preference value read in onCreate.
     */
    private String orderId;
    private String takeOrderNo;
    /**
     * Closing text printed after the QR image; read once in onCreate, while the threads test
     * emptiness against the live preference.
     */
    private String printContent;
    private String printUrlLink;
    /**
     * Formats money with two decimals and at least one integer digit, e.g. 3.5 becomes "3.50" and
     * 12 becomes "12.00".
     */
    private DecimalFormat priceFormat;

    /**
     * The name passed to super names the worker thread that IntentService creates.
     */
    public NineSiPrintService() {
        super("NineSiPrintService");
    }

    /**
     * Runs before any intent is handled, so the helper, preferences and formatter are ready for
     * every print method; preference keys that are missing come back as empty strings.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.aidlUtil = AidlUtil.getInstance();
        this.prefs = BaseApplication.getSharedPrefs();
        this.username = this.prefs.getString("username", "");
        this.password = this.prefs.getString("password", "");
        this.takeOrderNo = this.prefs.getString("take_orderNo", "");
        this.printContent = this.prefs.getString("print_content", "");
        this.printUrlLink = this.prefs.getString("print_urllink", "");

        priceFormat = new DecimalFormat("#0.00");
    }

    /**
     * Picks the receipt type from the action string; a null intent, or an action matching none of
     * the seven branches, prints nothing. Serializable extras are cast to the expected detail
     * class, so an extra of another type throws ClassCastException here.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if ("action_print_Take_Out".equals(action)) {
                orderId = intent.getStringExtra("order_id");
                takeOrderNo = intent.getStringExtra("take_orderNo");
                // Only queues the runnable on the handler and returns; the fetch and the print
                // happen later.
                handler.post(fetchOrderRunnable);
            } else if ("action_print_errand_order".equals(action)) {
                // Errand orders arrive under the key errand_detailInfo; every other action that
                // carries an object uses orderRowInfo.
                ErrandOrderDetailResponse.getErrandOrderDetailsData errand_detailInfo = (ErrandOrderDetailResponse.getErrandOrderDetailsData) intent.getSerializableExtra("errand_detailInfo");
                printErrandOrder(errand_detailInfo);
            } else if ("action_print_Take_Out_Now".equals(action)) {
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData rowsInfo = (GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData) intent.getSerializableExtra("orderRowInfo");
                printTakeOutOrder(rowsInfo);
            } else if ("action_print_Integral".equals(action)) {
                GetIntegralDetailResponse.GetIntegralDetailsData rowsInfo = (GetIntegralDetailResponse.GetIntegralDetailsData) intent.getSerializableExtra("orderRowInfo");
                printIntegralDetail(rowsInfo);
            } else if ("action_print_tuangou".equals(action)) {
                VerifyGroupByCardResponse.VerifyGroupByCard rowsInfo = (VerifyGroupByCardResponse.VerifyGroupByCard) intent.getSerializableExtra("orderRowInfo");
                printGroupByCard(rowsInfo);
            }else if ("action_print_tuangou_detail".equals(action)) {
                GroupByDetailResponse.GroupByDetailInfo rowsInfo = (GroupByDetailResponse.GroupByDetailInfo) intent.getSerializableExtra("orderRowInfo");
                printGroupByDetail(rowsInfo);
            }else if ("action_print_test".equals(action)) {
                printTest();
            }
        }
    }

    /**
     * Final stage for every receipt method: after the lines already filled, it appends the QR
     * image if a link is configured and the configured text if any, then calls print.
     */
    private class PrintQrThread extends Thread {
        @Override
        public void run() {
            // 打印二维码
            if (!TextUtils.isEmpty(prefs.getString("print_urllink", ""))) {
                // The image is loaded from QR.JPEG in the directory FileUtils.getSDPATH returns,
                // passed through ImageUtil.convertToBitmap with 300 by 300, and recycled right
                // after fillBitmap, so the bitmap must not be used past this block.
                Bitmap bitmap = ImageUtil.convertToBitmap(FileUtils.getSDPATH(getApplicationContext()) + "QR.JPEG", 300, 300);
                aidlUtil.setFillFomat(1, 1, 0);
                aidlUtil.fillBitmap(bitmap); // 打印二维码
                bitmap.recycle();
            }
            //打印配置中的打印内容
            if (!TextUtils.isEmpty(prefs.getString("print_content", ""))) {
                // The emptiness check reads the preference now, but the text filled is
                // printContent as it was read in onCreate.
                aidlUtil.fillString(printContent);
            }
            aidlUtil.print();
            printThread = null;
        }
    }

    /**
     * Prints a fixed sample header and body, then the same QR image and configured text as
     * PrintQrThread, so a test print reflects the current print settings.
     */
    private class PrintTestThread extends Thread {
        @Override
        public void run() {
            aidlUtil.fillStringFormat("示例平台测试", 2, 1, 1);
            aidlUtil.fillStringFormat("测试", 1, 1, 0);
            aidlUtil.fillString("------------------------------------------------");
            aidlUtil.fillStringFormat("测试：test", 1, 0, 0);
            // 打印二维码
            if (!TextUtils.isEmpty(prefs.getString("print_urllink", ""))) {
                Bitmap bitmap = ImageUtil.convertToBitmap(FileUtils.getSDPATH(getApplicationContext()) + "QR.JPEG", 300, 300);
                aidlUtil.setFillFomat(1, 1, 0);
                aidlUtil.fillBitmap(bitmap); // 打印二维码
                bitmap.recycle();
            }
            //打印配置中的打印内容
            if (!TextUtils.isEmpty(prefs.getString("print_content", ""))) {
                aidlUtil.fillString(printContent);
            }
            aidlUtil.print();
            testThread = null;
        }
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the service; fetchOrderRunnable is posted to, reposted on and removed from this handler.
     */
    final Handler handler = new Handler();
    /**
     * Requests the take-out order detail and reposts itself every 15 seconds until a response is
     * handled. Each branch of onResponse removes the pending repost, while onFailure does not, so
     * a network failure leads to another attempt 15 seconds later.
     */
    Runnable fetchOrderRunnable = new Runnable() {
        @Override
        public void run() {
            // The lock covers only building the call, enqueueing it and scheduling the repost; the
            // response is handled later on OkHttp's callback thread, outside this block.
            synchronized (handler) {
                // A new client is built on every attempt, with a 15-second read timeout; the
                // interceptor is set to NONE, so it logs nothing.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                        .readTimeout(15, TimeUnit.SECONDS)
                        .addInterceptor(loggingInterceptor)
                        .build();

                // Uses orderId and takeOrderNo as they are when this attempt runs.
                Request request = buildRequest(orderId, takeOrderNo, HttpUrl.getOrderRowUrl);
                mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // No removeCallbacks here: the repost scheduled below stays pending and
                        // retries the fetch.
                        UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String string = response.body().string();
                            JSONObject json = new JSONObject(string);
                            System.out.println("测试装：" + json.toString());
                            // errcode 0 means success: the same JSON is parsed again by Gson into
                            // GetTakeOutOrderDetailsResponse, and its data is printed from this
                            // callback thread.
                            if (json.getInt("errcode") == 0) {
                                Gson gson = new Gson();
                                GetTakeOutOrderDetailsResponse getTakeOutOrderDetailsResponse = gson.fromJson(json.toString(), GetTakeOutOrderDetailsResponse.class);
                                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData getTakeOutOrderDetailsData = getTakeOutOrderDetailsResponse.data;
                                printTakeOutOrder(getTakeOutOrderDetailsData);
                                // Removed after printing; if printTakeOutOrder throws first, the
                                // catch block removes it instead.
                                handler.removeCallbacks(fetchOrderRunnable);
                            } else if (10003 == json.getInt("errcode")) {
                                // A blank errmsg falls back to a fixed wrong-username-or-password
                                // message.
                                if (TextUtils.isEmpty(json.getString("errmsg"))) {
                                    UIUtils.showToastSafe("用户名或密码错误！");
                                } else {
                                    UIUtils.showToastSafe(json.getString("errmsg"));
                                }
                                handler.removeCallbacks(fetchOrderRunnable);
                            } else {
                                // Any other errcode shows the server message when present, then a
                                // generic failure toast, and stops retrying.
                                if (!TextUtils.isEmpty(json.getString("errmsg"))) {
                                    UIUtils.showToastSafe(json.getString("errmsg"));
                                }
                                UIUtils.showToastSafe("获取外卖订单详情失败！");
                                handler.removeCallbacks(fetchOrderRunnable);
                            }
                        } catch (Exception e) {
                            System.out.println("测试：erro" + e.toString());
                            handler.removeCallbacks(fetchOrderRunnable);
                        }
                    }
                });
                // Scheduled after enqueue on every run; a response within 15 seconds removes it,
                // but a slower one arrives after the next attempt has already started.
                handler.postDelayed(fetchOrderRunnable, 1000 * 15);
            }
        }
    };

    /**
     * Starts the sample print on its own thread and returns at once.
     */
    private void printTest() {
        testThread = new PrintTestThread();
        testThread.start();
    }

    /**
     * Fills the take-out receipt in a fixed order: header, order and customer lines, address,
     * custom fields, service mode, item table, then either a remark block alone or the remark plus
     * fee and total block, and finally the payment type. Fields such as is_selftake, cabinet_type
     * and the money strings are dereferenced or parsed without null checks, so a null or
     * non-numeric value throws.
     */
    private void printTakeOutOrder(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo) {
        aidlUtil.fillStringFormat(orderRowInfo.shop_name, 2, 1, 1);
        aidlUtil.fillStringFormat("外卖订单", 1, 1, 0);
        aidlUtil.fillStringFormat("订单来源：" + orderRowInfo.from_type, 1, 0, 0);
        aidlUtil.fillStringFormat("订单流水号：" + orderRowInfo.restaurant_number, 1, 0, 0);
        aidlUtil.fillStringFormat("订单编号：" + orderRowInfo.order_num, 1, 0, 0);
        aidlUtil.fillStringFormat("姓名：" + orderRowInfo.customer_name + "（第" + orderRowInfo.customer_order_total + "次下单", 1, 0, 0);
        // A non-empty privacy_phone prints first, with the phone passed through UIUtils.getPhone
        // on an indented line below it. Otherwise a non-empty show_whole_phone other than "1"
        // prints UIUtils.getPhone(phone), and any other case, including an empty show_whole_phone,
        // prints the raw phone.
        if (!TextUtils.isEmpty(orderRowInfo.privacy_phone)) {
            aidlUtil.fillStringFormat("电话：" + orderRowInfo.privacy_phone, 1, 0, 0);
            aidlUtil.fillStringFormat("      " + UIUtils.getPhone(orderRowInfo.phone), 1, 0, 0);
        } else if (!TextUtils.isEmpty(orderRowInfo.show_whole_phone) && !orderRowInfo.show_whole_phone.equals("1")) {
            aidlUtil.fillStringFormat("电话：" + UIUtils.getPhone(orderRowInfo.phone), 1, 0, 0);
        } else {
            aidlUtil.fillStringFormat("电话：" + orderRowInfo.phone, 1, 0, 0);
        }
        // A fixed station name overrides the cabinet suffixes. Without one, cabinet_type "1" and
        // "3" add a suffix, and for other types a non-empty address with is_selftake "2" is
        // labelled as a table number instead of an address.
        if (TextUtils.isEmpty(orderRowInfo.fixed_station_name)) {
            if (orderRowInfo.cabinet_type.equals("1")) {
                aidlUtil.fillStringFormat("地址：" + orderRowInfo.address + "（存取餐柜）", 1, 0, 0);
            } else if (orderRowInfo.cabinet_type.equals("3")) {
                aidlUtil.fillStringFormat("地址：" + orderRowInfo.address + "（配送上楼）", 1, 0, 0);
            } else {
                if (!TextUtils.isEmpty(orderRowInfo.address) && orderRowInfo.is_selftake.equals("2")) {
                    aidlUtil.fillStringFormat("桌号：" + orderRowInfo.address, 1, 0, 0);
                } else {
                    aidlUtil.fillStringFormat("地址：" + orderRowInfo.address, 1, 0, 0);
                }
            }
        } else {
            aidlUtil.fillStringFormat("地址：" + orderRowInfo.address + "（存" + orderRowInfo.fixed_station_name + "）", 1, 0, 0);
        }
        // Prints each extra order field as name:value; an empty list prints nothing.
        for (int m = 0; m < orderRowInfo.order_field.size(); m++) {
            GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = orderRowInfo.order_field.get(m);
            aidlUtil.fillStringFormat(field.name + ":" + field.value, 1, 0, 0);
        }
        // is_selftake picks the mode line: "1" pickup, "2" dine-in, "0" merchant delivery, each
        // followed by its time when delivery_date is non-empty; any other value prints no mode
        // line.
        if (orderRowInfo.is_selftake.equalsIgnoreCase("1")) {
            aidlUtil.fillStringFormat("配送方式：到店自取", 1, 0, 0);
            if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                aidlUtil.fillStringFormat("自取时间：" + orderRowInfo.delivery_date, 1, 0, 0);
            }
        }
        if (orderRowInfo.is_selftake.equalsIgnoreCase("2")) {
            aidlUtil.fillStringFormat("就餐方式：店内就餐", 1, 0, 0);
            if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                aidlUtil.fillStringFormat("就餐时间：" + orderRowInfo.delivery_date, 1, 0, 0);
            }
        } else if (orderRowInfo.is_selftake.equalsIgnoreCase("0")) {
            aidlUtil.fillStringFormat("配送方式：商家配送", 1, 0, 0);
            if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                aidlUtil.fillStringFormat("配送时间：" + orderRowInfo.delivery_date, 1, 0, 0);
            }
        }
        // The upstairs line depends only on spread_info.is_upstairs being "0"; a null spread_info
        // skips it.
        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.SpeadInfo spread_info = orderRowInfo.spread_info;
        if (spread_info != null)
            if (spread_info.is_upstairs.equals("0")) {
                aidlUtil.fillStringFormat("配送上楼：需要上楼", 1, 0, 0);
            }
        aidlUtil.fillStringFormat("下单时间:" + orderRowInfo.order_date, 1, 0, 0);
        // When is_show_food_price is non-empty and not "0", the table shows name and quantity only
        // and no fee lines; when it is empty or "0", the else branch prints unit price, quantity
        // and amount columns plus the fee lines and total.
        if (!TextUtils.isEmpty(orderRowInfo.is_show_food_price) && !orderRowInfo.is_show_food_price.equals("0")) {
            aidlUtil.fillString("------------------------------------------------");
            aidlUtil.fillString("商品                                       数量");
            // Collects the distinct non-empty pocket ids in first-seen order; only the size of
            // this list is used below.
            List<String> pocketArray = new ArrayList<String>();
            for (int m = 0; m < orderRowInfo.order_item.size(); m++) {
                if (!TextUtils.isEmpty(orderRowInfo.order_item.get(m).pocket_id) && !pocketArray.contains(orderRowInfo.order_item.get(m).pocket_id)) {
                    pocketArray.add(orderRowInfo.order_item.get(m).pocket_id);
                }
            }
            if (pocketArray.size() == 0) {
                //没有笼屉号 默认是一
                pocketArray.add("1");
            }
            // With two or more distinct ids, items print in sections numbered 1 up to the id
            // count, and an item lands in section k+1 only when its pocket_id equals that number
            // as a string. With one id or none, every item prints in list order with no section
            // header.
            if (pocketArray.size() > 1) {
                for (int k = 0; k < pocketArray.size(); k++) {
                    aidlUtil.fillString("---------------------口袋" + (k + 1) + "----------------------");
                    for (int m = 0; m < orderRowInfo.order_item.size(); m++) {
                        if (("" + (k + 1)).equals(orderRowInfo.order_item.get(m).pocket_id)) {
                            GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(m);
                            String name = "" + orderItem.food_name;
                            // The quantity goes in the price argument so it lands in the
                            // right-aligned last column; the two empty middle arguments become
                            // padding only.
                            aidlUtil.fillString(formatItemLine(name, "", "", orderItem.quantity));
                            // 数量须为整数，否则抛出异常
                            Integer.parseInt(orderItem.quantity);
                        }
                    }
                }
            } else {
                for (int m = 0; m < orderRowInfo.order_item.size(); m++) {
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(m);
                    String name = "" + orderItem.food_name;
                    aidlUtil.fillString(formatItemLine(name, "", "", orderItem.quantity));
                    // 数量须为整数，否则抛出异常
                    Integer.parseInt(orderItem.quantity);
                }
            }
            aidlUtil.fillString("备注：" + orderRowInfo.memo);
            aidlUtil.fillString("------------------------------------------------");
        } else {
            aidlUtil.fillString("------------------------------------------------");
            aidlUtil.fillString("商品                         单价   数量   金额");
            List<String> pocketArray = new ArrayList<String>();
            for (int m = 0; m < orderRowInfo.order_item.size(); m++) {
                if (!TextUtils.isEmpty(orderRowInfo.order_item.get(m).pocket_id) && !pocketArray.contains(orderRowInfo.order_item.get(m).pocket_id)) {
                    pocketArray.add(orderRowInfo.order_item.get(m).pocket_id);
                }
            }
            if (pocketArray.size() == 0) {
                //没有笼屉号 默认是一
                pocketArray.add("1");
            }

            // foodCount sums item quantities for the total line; price keeps only the last
            // formatted unit price.
            int foodCount = 0;
            String price = "";
            if (pocketArray.size() > 1) {
                for (int k = 0; k < pocketArray.size(); k++) {
                    aidlUtil.fillString("---------------------口袋" + (k + 1) + "----------------------");
                    for (int m = 0; m < orderRowInfo.order_item.size(); m++) {
                        if (("" + (k + 1)).equals(orderRowInfo.order_item.get(m).pocket_id)) {
                            GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(m);
                            String name = "" + orderItem.food_name;
                            price = priceFormat.format(orderItem.item_price);
                            // Example: item_price 12.5 and quantity "2" give a unit of "12.50", an
                            // amount of 12.5 × 2 = 25.0 shown as "25.00", and foodCount grows by
                            // 2. A quantity that is not a whole number makes parseInt throw before
                            // the line is filled.
                            aidlUtil.fillString(formatItemLine(name, price, orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                            foodCount += Integer.parseInt(orderItem.quantity);
                        }
                    }
                }
            } else {
                for (int m = 0; m < orderRowInfo.order_item.size(); m++) {
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(m);
                    String name = "" + orderItem.food_name;
                    price = priceFormat.format(orderItem.item_price);
                    aidlUtil.fillString(formatItemLine(name, price, orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                    foodCount += Integer.parseInt(orderItem.quantity);
                }
            }
            aidlUtil.fillString("备注：" + orderRowInfo.memo);
            aidlUtil.fillString("------------------------------------------------");
            // Each fee line prints only when its value differs from a neutral value: 0 for money
            // amounts and 10 for the discount, e.g. discount "8.5" prints "商品折扣：8.5折".
            // firstcut_value is parsed only when is_firstcut is "1", because && stops early.
            if (orderRowInfo.is_firstcut.equalsIgnoreCase("1") && Float.parseFloat(orderRowInfo.firstcut_value) != 0) {
                aidlUtil.fillStringFormat("首单减免：" + orderRowInfo.firstcut_value + "元", 1, 2, 0);
            }
            if (Float.parseFloat(orderRowInfo.discount) != 10) {
                aidlUtil.fillStringFormat("商品折扣：" + orderRowInfo.discount + "折", 1, 2, 0);
            }
            if (Double.parseDouble(orderRowInfo.dabao_money) != 0) {
                aidlUtil.fillStringFormat("打包费：" + priceFormat.format(Double.parseDouble(orderRowInfo.dabao_money)) + "元", 1, 2, 0);
            }
            if (Double.parseDouble(orderRowInfo.delivery) != 0) {
                aidlUtil.fillStringFormat("配送费：" + priceFormat.format(Double.parseDouble(orderRowInfo.delivery)) + "元", 1, 2, 0);
            }
            if (!TextUtils.isEmpty(orderRowInfo.promotion)) {
                String[] split = orderRowInfo.promotion.split(":");
                // promotion is split on ':' into two parts, e.g. "30:5" prints "满30减5元"; a
                // non-empty value without a colon throws ArrayIndexOutOfBoundsException.
                aidlUtil.fillStringFormat("满" + split[0] + "减" + split[1] + "元", 1, 2, 0);
            }
            if (Double.parseDouble(orderRowInfo.coupon) != 0) {
                aidlUtil.fillStringFormat("优惠券：" + priceFormat.format(Double.parseDouble(orderRowInfo.coupon)) + "元", 1, 2, 0);
            }
            //会员折扣
            if (Double.parseDouble(orderRowInfo.member_discount) != 0) {
                aidlUtil.fillStringFormat("会员优惠：" + priceFormat.format(Double.parseDouble(orderRowInfo.member_discount)) + "元", 1, 2, 0);
            }
            //增值服务
            for (int n = 0; n < orderRowInfo.addservice.size(); n++) {
                // Each added service prints its name and its value formatted to two decimals; the
                // value must parse as a double.
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.AddService addservice = orderRowInfo.addservice.get(n);
                aidlUtil.fillStringFormat(addservice.name + "：" + priceFormat.format(Double.parseDouble(addservice.value)) + "元", 1, 2, 0);
            }
            // The item count is the sum of quantities, but the amount is the order's own price
            // field, not a sum of the printed lines.
            aidlUtil.fillStringFormat("共" + foodCount + "份,合计：" + priceFormat.format(Double.parseDouble(orderRowInfo.price)) + "元", 1, 2, 0);
        }
        // pay_type prints under both table styles; PrintQrThread then finishes the receipt and
        // calls print from its own thread.
        aidlUtil.fillStringFormat(orderRowInfo.pay_type, 1, 2, 0);
        printThread = new PrintQrThread();
        printThread.start();
    }

    /**
     * Prints a points-redemption receipt with one row per prize and a summary line, then hands off
     * to PrintQrThread.
     */
    private void printIntegralDetail(GetIntegralDetailResponse.GetIntegralDetailsData orderRowInfo) {
        aidlUtil.fillStringFormat("积分兑换详情", 2, 1, 1);
        aidlUtil.fillStringFormat("姓名：" + orderRowInfo.name, 1, 0, 0);
        aidlUtil.fillStringFormat("联系电话:" + orderRowInfo.phone, 1, 0, 0);
        aidlUtil.fillStringFormat("配送地址:" + orderRowInfo.address, 1, 0, 0);
        aidlUtil.fillStringFormat("兑换时间:" + orderRowInfo.init_time, 1, 0, 0);
        aidlUtil.fillStringFormat("兑换时间:" + orderRowInfo.init_time, 1, 0, 0);
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillString("商品                          数量      消耗积分");
        int foodCount = 0;
        for (int i = 0; i < orderRowInfo.order_item.size(); i++) {
            GetIntegralDetailResponse.GetIntegralDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i);
            String name = "" + orderItem.prize_name;
            // The columns are reused: quantity goes in the second argument's column, a single
            // space in the third, and the points in the last, e.g. prize_point 50 with quantity
            // "3" prints 150.
            aidlUtil.fillString(formatItemLine(name, orderItem.quantity, " ", "" + (orderItem.prize_point * Integer.parseInt(orderItem.quantity))));
            foodCount += Integer.parseInt(orderItem.quantity);
        }
        aidlUtil.fillStringFormat("备注：" + orderRowInfo.memo, 1, 0, 0);
        aidlUtil.fillString("------------------------------------------------");
        // foodCount is the summed quantity; the points total is total_point as sent, not a sum of
        // the rows.
        aidlUtil.fillStringFormat("共" + foodCount + "份,消耗总积分：" + orderRowInfo.total_point + "分", 1, 0, 0);
        printThread = new PrintQrThread();
        printThread.start();
    }

    /**
     * Prints an errand receipt from the passed detail; only the service fee line is conditional,
     * and totalprice must parse as a double or the call throws before PrintQrThread starts.
     */
    private void printErrandOrder(ErrandOrderDetailResponse.getErrandOrderDetailsData orderRowInfo) {
        aidlUtil.fillStringFormat("示例平台跑腿订单", 2, 1, 1);
        aidlUtil.fillStringFormat("订单编号：" + orderRowInfo.trade_no, 2, 0, 1);
        aidlUtil.fillStringFormat("跑腿类型：" + orderRowInfo.category_name, 2, 0, 1);
        aidlUtil.fillStringFormat("下单时间：" + orderRowInfo.init_time, 2, 0, 1);
        aidlUtil.fillStringFormat("支付方式：" + orderRowInfo.charge_type, 2, 0, 1);
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillStringFormat("姓名：" + orderRowInfo.customer_name, 2, 0, 1);
        aidlUtil.fillStringFormat("电话：" + orderRowInfo.customer_phone, 2, 0, 1);
        aidlUtil.fillStringFormat("地址：" + orderRowInfo.customer_address, 2, 0, 1);

        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillString("------------------------------------------------");
        // TextUtils.isEmpty is checked first so an empty fee is skipped instead of reaching
        // parseDouble, which throws on an empty string.
        if (!TextUtils.isEmpty(orderRowInfo.delivery_fee) && Double.parseDouble(orderRowInfo.delivery_fee) != 0) {
            aidlUtil.fillStringFormat("服务费：" + orderRowInfo.delivery_fee, 1, 2, 0);
        }
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillStringFormat("总价：" + priceFormat.format(Double.parseDouble(orderRowInfo.totalprice)) + "元", 1, 2, 0);
        printThread = new PrintQrThread();
        printThread.start();
    }

    /**
     * Prints a group-buy redemption voucher from a verification result, stamping the current time
     * as the print time and masking the customer phone.
     */
    private void printGroupByCard(VerifyGroupByCardResponse.VerifyGroupByCard orderRowInfo) {
        aidlUtil.fillStringFormat(orderRowInfo.brand_name + "团购核销凭证", 2, 1, 1);
        //获取当前系统时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        aidlUtil.fillStringFormat("感谢惠顾，欢迎下次光临！", 1, 1, 0);
        aidlUtil.fillString(orderRowInfo.brand_name + "：" + orderRowInfo.shop_name);
        aidlUtil.fillStringFormat("联系电话:" + orderRowInfo.shop_phone, 1, 0, 0);
        // The print time is the device clock at this moment, formatted as yyyy-MM-dd HH:mm:ss, not
        // a time taken from the order.
        aidlUtil.fillStringFormat("打单时间:" + format.format(new Date()), 1, 0, 0);
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillStringFormat("核销状态：已核销", 1, 0, 0);
        aidlUtil.fillStringFormat("验证码：" + orderRowInfo.trade_no, 1, 0, 0);
        aidlUtil.fillStringFormat("商品名称：" + orderRowInfo.food_name, 1, 0, 0);
        aidlUtil.fillStringFormat("商品原价：" + orderRowInfo.formerprice, 1, 0, 0);
        aidlUtil.fillStringFormat("团购价：" + orderRowInfo.tuangouprice, 1, 0, 0);
        aidlUtil.fillStringFormat("使用时间：" + orderRowInfo.verify_date, 1, 0, 0);
        String mobile = "";
        if (!TextUtils.isEmpty(orderRowInfo.customer_phone)) {
            // Phones longer than five characters keep the first three and last two characters with
            // one asterisk per hidden character, so the length is kept: "12345678901" becomes
            // "123******01". Five characters or fewer print unmasked, and an empty or null phone
            // prints an empty value.
            if (orderRowInfo.customer_phone.length() > 5) {
                mobile = mobile + orderRowInfo.customer_phone.substring(0, 3);
                for (int j = 0; j < orderRowInfo.customer_phone.length() - 5; j++) {
                    mobile = mobile + "*";
                }
                mobile = mobile + orderRowInfo.customer_phone.substring(orderRowInfo.customer_phone.length() - 2, orderRowInfo.customer_phone.length());
            } else {
                mobile = orderRowInfo.customer_phone;
            }
        }
        aidlUtil.fillStringFormat("验证手机号：" + mobile, 1, 0, 0);
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillStringFormat("团购简介：" + orderRowInfo.des, 1, 0, 0);
        printThread = new PrintQrThread();
        printThread.start();
    }


    /**
     * Same voucher layout as printGroupByCard, but read from a group-buy detail record, which
     * supplies use_shop_name, price, use_time and phone in place of the verification fields.
     */
    private void printGroupByDetail(GroupByDetailResponse.GroupByDetailInfo orderRowInfo) {
        aidlUtil.fillStringFormat(orderRowInfo.brand_name + "团购核销凭证", 2, 1, 1);
        //获取当前系统时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        aidlUtil.fillStringFormat("感谢惠顾，欢迎下次光临！", 1, 1, 0);
        aidlUtil.fillString(orderRowInfo.brand_name + "：" + orderRowInfo.use_shop_name);
        aidlUtil.fillStringFormat("联系电话:" + orderRowInfo.shop_phone, 1, 0, 0);
        aidlUtil.fillStringFormat("打单时间:" + format.format(new Date()), 1, 0, 0);
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillStringFormat("核销状态：已核销", 1, 0, 0);
        aidlUtil.fillStringFormat("验证码：" + orderRowInfo.trade_no, 1, 0, 0);
        aidlUtil.fillStringFormat("商品名称：" + orderRowInfo.food_name, 1, 0, 0);
        aidlUtil.fillStringFormat("商品原价：" + orderRowInfo.formerprice, 1, 0, 0);
        aidlUtil.fillStringFormat("团购价：" + orderRowInfo.price, 1, 0, 0);
        aidlUtil.fillStringFormat("使用时间：" + orderRowInfo.use_time, 1, 0, 0);
        // Masked by the same rule as in printGroupByCard: first three and last two characters
        // kept, the rest starred, and five characters or fewer left as they are.
        String mobile = "";
        if (!TextUtils.isEmpty(orderRowInfo.phone)) {
            if (orderRowInfo.phone.length() > 5) {
                mobile = mobile + orderRowInfo.phone.substring(0, 3);
                for (int j = 0; j < orderRowInfo.phone.length() - 5; j++) {
                    mobile = mobile + "*";
                }
                mobile = mobile + orderRowInfo.phone.substring(orderRowInfo.phone.length() - 2, orderRowInfo.phone.length());
            } else {
                mobile = orderRowInfo.phone;
            }
        }
        aidlUtil.fillStringFormat("验证手机号：" + mobile, 1, 0, 0);
        aidlUtil.fillString("------------------------------------------------");
        aidlUtil.fillStringFormat("团购简介：" + orderRowInfo.des, 1, 0, 0);
        printThread = new PrintQrThread();
        printThread.start();
    }

    /**
     * Builds one receipt row: the name followed by three padded columns, with the spacing after
     * the name chosen by UsbPrintUtils.blength(name). A column value already at or above its width
     * is left untouched, so a long value pushes the later columns right.
     */
    public static String formatItemLine(String name, String num, String quantity, String price) {
        String name_code = "";
        // Centers num: half the shortfall goes in front, then trailing spaces follow. The loop
        // bound reads the growing length, so fewer are added than the gap; e.g. "12.50" gets one
        // leading space and then one trailing one, giving " 12.50 " of seven characters, and an
        // empty num ends as six spaces.
        if (num.length() < 8) {
            int length = (8 - num.length()) / 2;
            for (int i = 0; i < length; i++) {
                name_code = name_code + " ";
            }
            num = name_code + num;
            for (int i = 0; i < 8 - num.length(); i++) {
                num += " ";
            }
        }
        name_code = "";
        // quantity gets one more leading space than half its shortfall because the loop uses <=,
        // then trailing spaces under the same growing-length bound; e.g. "2" gets three leading
        // spaces, giving "   2", then two trailing ones, for six characters in all.
        if (quantity.length() < 6) {
            int length = (6 - quantity.length()) / 2;
            for (int i = 0; i <= length; i++) {
                name_code = name_code + " ";
            }
            quantity = name_code + quantity;
            for (int i = 0; i <= 6 - quantity.length(); i++) {
                quantity += " ";
            }
        }
        name_code = "";
        // price is right-aligned to seven characters by leading spaces only, e.g. "25.00" becomes
        // "  25.00".
        if (price.length() < 7) {
            int length = 7 - price.length();
            for (int i = 0; i < length; i++) {
                name_code = name_code + " ";
            }
            price = name_code + price;
        }

        // The thresholds are checked from the largest down, so the first match decides: at 16 or
        // more the columns move to a new line indented under the column area, each lower band puts
        // a longer run of spaces before the columns, and below 4 no padding is added.
        if (UsbPrintUtils.blength(name) >= 16) {
            name = name + "\n                               " + num + quantity + price;
        } else if (UsbPrintUtils.blength(name) >= 14) {
            name = name + "    " + num + quantity + price;
        } else if (UsbPrintUtils.blength(name) >= 12) {
            name = name + "       " + num + quantity + price;
        } else if (UsbPrintUtils.blength(name) >= 10) {
            name = name + "           " + num + quantity + price;
        } else if (UsbPrintUtils.blength(name) >= 8) {
            name = name + "               " + num + quantity + price;
        } else if (UsbPrintUtils.blength(name) >= 6) {
            name = name + "                   " + num + quantity + price;
        } else if (UsbPrintUtils.blength(name) >= 4) {
            name = name + "                       " + num + quantity + price;
        } else {
            name = name + num + quantity + price;
        }
        return name;
    }

    /**
     * Builds the POST for an order lookup: NormalIDOrderNoRequest turns the stored credentials,
     * the URL, the order id and the order number into a parameter map, each entry becomes a form
     * field, and the same pairs are also written into a JSON-like string used only for the debug
     * log.
     */
    private Request buildRequest(String orderId, String order_no, String url_name) {
        Request request;
        Map<String, String> map = NormalIDOrderNoRequest.NormalIDOrderNoRequest(username, password, url_name, orderId, order_no);
        String param = "";
        if (map != null) {
            // signed by NewSign with these two, as PrinterService and PrintQueue send them
            map.put("isOem", "0");
            map.put("admin_id", "1");
            // param starts with "{" and every entry appends a trailing comma, so it is never empty
            // and the substring below drops exactly the last comma; e.g. pairs a=1 and b=2 give
            // {"a":"1","b":"2"}.
            param = param + "{";
            FormBody.Builder builder = new FormBody.Builder();

            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                builder.add(key.toString(), value.toString());
                // Pairs are appended in the map's iteration order, which is also the order of the
                // form fields.
                param = param + "\"" + key.toString() + "\":\"" + value.toString() + "\",";
            }
            // 去掉末尾字符
            if (!TextUtils.isEmpty(param)) {
                param = param.substring(0, param.length() - 1);
            }
            param = param + "}";
            FormBody body = builder.build();  //构建RequestBody（FormBody）
            request = new Request.Builder()
                    .url(url_name)
                    .post(body)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url_name)
                    .post(null)
                    .build();
        }
        // The parameter string and the URL are logged under the same tag at DEBUG level before the
        // request is returned.
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", param);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url_name);
        return request;
    }

}
