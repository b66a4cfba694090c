package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.GetIntegralDetailResponse;
import com.velnora.lewaimai.shop.bean.cbuy.COrderDetailResponse;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.GroupByDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.VerifyGroupByCardResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.RefundDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.utils.HttpsUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONObject;

public class PrinterService extends IntentService {

    /**
     * This is the standard Serial Port Profile UUID, used for RFCOMM links to Bluetooth printers.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private SharedPreferences preferences;
    private String account;
    private String password;
    private String printContent;
    private String bleDeviceAddress;
    private DecimalFormat priceFormat;
    private String orderId;
    private String action;
    final Handler handler = new Handler();

    /**
     * 打印测试页
     */
    private void printTestPage(String source) {
        ArrayList<byte[]> list = new ArrayList<>();
        // One page is built per configured copy. The count is read again on every pass, and it
        // defaults to 1 when "print_num_<source>" has never been set.
        for (int i = 0; i < preferences.getInt("print_num_" + source, 1); i++) {
            EscCommand command = new EscCommand();
            command.addArrayToCommand(UsbPrintUtils.setChineses());
            EscCommand.JUSTIFICATION center = EscCommand.JUSTIFICATION.CENTER;
            command.addSelectJustification(center);
            command.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            EscCommand.FONT font = EscCommand.FONT.FONTA;
            EscCommand.ENABLE off = EscCommand.ENABLE.OFF;
            EscCommand.ENABLE on = EscCommand.ENABLE.ON;
            command.addSelectPrintModes(font, off, on, on, off);
            command.addText("测试\n", "GB2312");
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(font, off, off, off, off);
            command.addSelectJustification(center);
            command.addPrintAndLineFeed();
            command.addText("测试\n", "GB2312");
            command.addPrintAndLineFeed();
            // Paper width decides the separator length: 32 dashes when the 58 mm flag is set,
            // which is the default, and 48 dashes otherwise.
            if (preferences.getBoolean("is_58_mm_print_" + source, true)) {
                command.addText("--------------------------------\n", "GB2312");
            } else {
                command.addText("------------------------------------------------\n", "GB2312");
            }
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(font, off, off, off, off);
            command.addSelectJustification(center);
            command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            command.addText("测试：test\n");
            command.addPrintAndLineFeed();
            // The QR image and the custom footer are printed only when "is_code_<source>" is true.
            // Each part is also skipped when its own stored string is empty.
            if (preferences.getBoolean("is_code_" + source, false)) {
                if (!TextUtils.isEmpty(preferences.getString("print_urllink_" + source, ""))) {
                    command.addSelectJustification(center);
                    // This reads the QR file saved under the source name and scales it to 300x300.
                    // The bitmap is recycled once its raster bytes are queued, so it must not be
                    // used after line 101.
                    Bitmap bitmap = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + source
                            + "_QR.JPEG", 300, 300);
                    command.addSelectJustification(center);
                    command.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                    bitmap.recycle();
                }
                if (!TextUtils.isEmpty(preferences.getString("print_content_" + source, ""))) {
                    // This overwrites the field loaded in onCreate with the source-specific footer
                    // text.
                    printContent = preferences.getString("print_content_" + source, "");
                    command.addPrintAndLineFeed();
                    command.addSelectJustification(center);
                    command.addText(printContent + "\n", "GB2312");
                }
            }
            command.addPrintAndFeedLines((byte) 3);
            command.addCutAndFeedPaper((byte) 1);
            Vector commandBytes = command.getCommand();
            // The command bytes are Base64-encoded and immediately decoded with flag 0, so the
            // round trip yields the same bytes it started from.
            byte[] bytes = Base64.decode(Base64.encodeToString(ArrayUtils.toPrimitive((Byte[]) commandBytes.toArray(new Byte[commandBytes.size()])),
                    0), 0);
            // The bytes are copied into a Vector and back into a fresh array; the result equals
            // the decoded bytes, and an empty command adds no page to the list.
            Vector<Byte> vector = new Vector<>();
            for (byte b : bytes) {
                vector.add(Byte.valueOf(b));
            }
            if (vector.size() > 0) {
                byte[] data = new byte[vector.size()];
                for (int j = 0; j < vector.size(); j++) {
                    data[j] = vector.get(j);
                }
                list.add(data);
            }
        }
        // Nothing is sent when no page produced bytes. Only the exact source "ble" goes to
        // Bluetooth; every other source, "usb" included, goes out over USB.
        if (list.size() > 0) {
            if ("ble".equals(source)) {
                printByBle(list);
            } else {
                printByUsb(list);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Credentials, footer text and the default device address are loaded once per service
        // instance. Intents that carry "take_orderNo" replace the address later.
        preferences = BaseApplication.getPreferences();
        account = preferences.getString("username", "");
        password = preferences.getString("password", "");
        printContent = preferences.getString("print_content", "");
        bleDeviceAddress = preferences.getString("take_orderNo","");
        // Prices are formatted with at least one integer digit and always exactly two decimals,
        // for example 3.5 becomes "3.50" and 0.125 rounds to "0.12" under HALF_EVEN.
        priceFormat = new DecimalFormat("#0.00");
    }

    /**
     * IntentService runs this on its worker thread, one intent at a time. A null intent or an
     * unknown action does nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            action = intent.getAction();
            // The two order-number actions fetch the order from the server before printing.
            // Actions ending in "_Now" receive the data already inside the intent and print it
            // without a network call.
            if ("action_print_Take_Out".equals(action)) {
                orderId = intent.getStringExtra("order_id");
                // This replaces the address loaded from preferences; the value is null if the
                // intent lacks the extra.
                bleDeviceAddress = intent.getStringExtra("take_orderNo");
                //打印外卖单
                printTakeOutOrder(orderId, bleDeviceAddress);
            } else if ("action_print_errand_order".equals(action)) {
                ErrandOrderDetailResponse.getErrandOrderDetailsData orderRowInfo = (ErrandOrderDetailResponse.getErrandOrderDetailsData) intent.getSerializableExtra("errand_detailInfo");
                //跑腿订单打印
                printErrandOrder(orderRowInfo);
            } else if("action_print_Take_Out_Now".equals(action)){
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo  = (GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData) intent.getSerializableExtra("orderRowInfo");
                //外卖订单打印
                printTakeOutOrderData(orderRowInfo);
            }else if("action_print_Take_Out_kitchen_Now".equals(action)){
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo  = (GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData) intent.getSerializableExtra("orderRowInfo");
                //外卖厨打打印
                printKitchenOrders(orderRowInfo);
            }
            else if ("action_print_Integral".equals(action)) {
                //打印积分兑换券（实体券）
                GetIntegralDetailResponse.GetIntegralDetailsData orderRowInfo  = (GetIntegralDetailResponse.GetIntegralDetailsData) intent.getSerializableExtra("orderRowInfo");
                printIntegralExchangeTicket(orderRowInfo);
            } else if ("action_print_tuangou".equals(action)) {
                //打印团购验证码（实体券）
                VerifyGroupByCardResponse.VerifyGroupByCard orderRowInfo  = (VerifyGroupByCardResponse.VerifyGroupByCard) intent.getSerializableExtra("orderRowInfo");
                printGroupBuyVerifyTicket(orderRowInfo);
            } else if ("action_print_tuangou_detail".equals(action)) {
                //打印团购详情
                GroupByDetailResponse.GroupByDetailInfo orderRowInfo  = (GroupByDetailResponse.GroupByDetailInfo) intent.getSerializableExtra("orderRowInfo");
                printGroupByVoucher(orderRowInfo);
            }
            else if ("action_print_test".equals(action)) {
                //打印测试页
                printBluetoothTest();
            } else if ("action_print_usb_test".equals(action)) {
                printTestPage("usb");
            } else if ("action_print_ip_test".equals(action)) {
                // The IP and source come from the intent as they are. A missing extra arrives here
                // as null.
                String printIp = intent.getStringExtra("printIp");
                String source = intent.getStringExtra("source");
                testIpPrinter(printIp, source);
            } else if ("action_print_kitchen".equals(action)) {
                //打印厨打单
                orderId = intent.getStringExtra("order_id");
                bleDeviceAddress = intent.getStringExtra("take_orderNo");
                printKitchenOrder(orderId, bleDeviceAddress);
            } else if ("action_print_refund".equals(action)) {
                RefundDetailResponse.RefundDetail orderRowInfo = (RefundDetailResponse.RefundDetail) intent.getSerializableExtra("orderRowInfo");
                //打印退款单
                printRefundOrder(orderRowInfo, 1);
            } else if ("action_print_refund_cancel".equals(action)) {
                RefundDetailResponse.RefundDetail orderRowInfo = (RefundDetailResponse.RefundDetail) intent.getSerializableExtra("orderRowInfo");
                //打印退款单
                printRefundOrder(orderRowInfo, 2);
            } else if ("action_print_c_order".equals(action)) {
                //C订单打印
                COrderDetailResponse.COrderDetail orderRowInfo = (COrderDetailResponse.COrderDetail) intent.getSerializableExtra("orderRowInfo");
                printCOrder(orderRowInfo);
            }
        }

    }



    /**
     * 打印外卖订单详情
     */
    protected void printTakeOutOrder(String order_id, String take_orderNo) {
        //创建okHttpClient对象
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The logging level is NONE, so the interceptor records nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Request request = buildRequest(order_id, take_orderNo, HttpUrl.getOrderRowUrl);

        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // The message says a retry is running, but this callback makes no new
                        // request.
                        UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            System.out.println("测试装：" + object.toString());
                            MyLogUtils.printf(1, "SendRequestToServicer", "获取打印外卖订单详情接口：" + result);
                            // Only errcode 0 leads to printing. Errcode 10003 is shown as a login
                            // failure, using the server message if there is one. Any other code
                            // shows the server message, if present, followed by a generic failure
                            // toast.
                            if (object.getInt("errcode") == 0) {
                                Gson gson = new Gson();
                                GetTakeOutOrderDetailsResponse res = gson.fromJson(object.toString(),
                                        GetTakeOutOrderDetailsResponse.class);
                                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data = res.data;

                                // The QR image is written before printing because the print path
                                // reads it from disk, named after the order number.
                                if ("1".equals(data.show_qiangdan_qrcode)) {
                                    QRCodeUtil.createQRImage2(data.order_no, 300, 300, null,
                                            FileUtils.getSDPATH(getApplicationContext()) + data.order_no + "_QR.JPEG");
                                }
                                printTakeOutOrderData(data);

                            } else if (10003 == object.getInt("errcode")) {
                                String errmsg = object.getString("errmsg");
                                if (TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe("用户名或密码错误！");
                                } else {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                            } else {
                                String errmsg = object.getString("errmsg");
                                if (!TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                                UIUtils.showToastSafe("获取外卖订单详情失败！");
                            }
                        } catch (Exception e) {
                            System.out.println("测试：erro" + e.toString());
                        }
                    }
                });
    }

    /**
     * 获取外卖订单详情后打印厨打单
     */
    protected void printKitchenOrder(String order_id, String take_orderNo) {
        //创建okHttpClient对象
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Request request = buildRequest(order_id, take_orderNo, HttpUrl.getOrderRowUrl);

        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            System.out.println("测试装：" + object.toString());
                            MyLogUtils.printf(1, "SendRequestToServicer", "获取打印外卖订单详情接口：" + result);
                            // Errcode 0 prints the kitchen tickets. The error branches show the
                            // same toasts as the take-out order path.
                            if (object.getInt("errcode") == 0) {
                                Gson gson = new Gson();
                                GetTakeOutOrderDetailsResponse res = gson.fromJson(object.toString(),
                                        GetTakeOutOrderDetailsResponse.class);
                                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data = res.data;
                                printKitchenOrders(data);
                            } else if (10003 == object.getInt("errcode")) {
                                String errmsg = object.getString("errmsg");
                                if (TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe("用户名或密码错误！");
                                } else {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                            } else {
                                String errmsg = object.getString("errmsg");
                                if (!TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                                UIUtils.showToastSafe("获取外卖订单详情失败！");
                            }
                        } catch (Exception e) {
                            System.out.println("测试：erro" + e.toString());
                        }
                    }
                });
    }

}
