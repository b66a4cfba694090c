/*
 * Shows one shop order in full and lets the user act on it: print it, confirm it, mark it as
 * succeeded or failed with a reason, call the client or the courier, and assign, locate or
 * reassign a courier. onCreate restores the static orderId, creates the JSON parser and calls
 * initViews, which reads the saved credentials, sends the order request (tag 1) and shows a
 * loading dialog. The shared handler dispatches each reply by the tag given to sendRequest. The
 * order reply fills orderRowInfo, requests the shop's couriers (tag 6), builds the item rows and
 * extra fields, and then reveals the body. Almost every click reads orderRowInfo, so actions need
 * the order reply to have arrived first.
 */
package com.velnora.lewaimai.shop.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.http.GetCourierListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.OrderDistributeResponse;
import com.velnora.lewaimai.shop.http.OrderRowResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.SetOrderFailedRequest;
import com.velnora.lewaimai.shop.javabean.ChangeOrderStateRequest;
import com.velnora.lewaimai.shop.javabean.GetDiliverymanRequest;
import com.velnora.lewaimai.shop.javabean.GetOrderRowRequest;
import com.velnora.lewaimai.shop.more.delivery_manger.AllDeliveryLocationActivity;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;

/**
 * Every button, icon and menu view in this screen uses this activity as its click listener, and
 * onClick dispatches on the view id.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private View backView;
    private TextView titleView, menuView;
    TextView clientName, orderTimeYear, orderTimeHour, clientPhone, clientAddress, remark, paymentMode, shopName;
    private TextView goodName, goodNum, goodPrice;
    TextView deliverymanInfo, deliveryType;
    private TextView infoName, infoValue;
    private TextView deliverymanName, deliverymanPhone;
    private ImageView deliverymanPhoto, deliverymanPhoneIcon;
    private LinearLayout clientMenuLayout, elseInfoLayout;
    LinearLayout succeedDefeatedLayout, validVainLayout, clientPhoneLayout, deliveryTypeLayout;
    LinearLayout deliverymanDetailLayout, deliverymanInfoLayout;
    private Button locationButton, cancelButton;
    Button vainButton, validButton;
    Button defeatedButton, succeedButton;
    private View orderBody;
    private Dialog currentDialog;
    private String username;
    private String password;

    private int currentIndex = 0;
    SharedPreferences sharedPreferences;

    /**
     * Static, so one value is shared by every instance of this activity. onCreate only overwrites
     * it when there is saved state. requestOrderDetail and the courier screens read it.
     */
    public static String orderId;
    /**
     * Stays null until the tag 6 reply arrives. showDeliverymanInfo iterates it, so it must be set
     * before that method runs.
     */
    ArrayList<GetCourierListResponse.DiliverymanInfo> diliverymanList;
    ArrayList<OrderDistributeResponse.OrderDistributeInfo> distributeList;
    GetCourierListResponse courierListResponse;
    OrderRowResponse orderRowResponse;
    /**
     * Stays null until the tag 1 reply arrives. onClick, the request methods and both show methods
     * all read it.
     */
    OrderRowResponse.OrderRowInfo orderRowInfo;
    TextView orderNumInfo;
    boolean isLoading = false;
    /**
     * Read only by dataHandler. "-1" is the same value the order reply check treats as no courier
     * assigned.
     */
    String courierId = "-1";
    ProgressDialog loadingDialog;
    View selectDeliverymanView;
    com.google.gson.Gson parser;
    Dialog reasonDialog;
    EditText reasonEdit;

    /**
     * handleSuccess and handleFailure receive the tag passed to sendRequest. Tag 1 is the order, 2
     * is failed, 3 is confirm, 4 is succeeded, 5 is print and 6 is the courier list.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void handleSuccess(Object object, int tag) {
            if (tag == 1) {// 获取订单
                // The reply object is turned into text and parsed with Gson into the response
                // type. Only its data part is kept.
                orderRowResponse = parser.fromJson(String.valueOf(object), OrderRowResponse.class);
                orderRowInfo = orderRowResponse.data;
                requestCourierList();
                // The courier list is requested only once the order is in. The courier is shown
                // here only if the list has already arrived. Otherwise tag 6 shows it once the
                // list is in.
                if (diliverymanList != null && !TextUtils.isEmpty(orderRowInfo.courier_id) && !orderRowInfo.courier_id.equals("-1")) {
                    showDeliverymanInfo(orderRowInfo.courier_id);
                }
                // Rows are built only after orderRowInfo is assigned, because every row reads from
                // it.
                showOrderItems();
                // This is the only place the loading dialog is dismissed, so a failed order
                // request leaves it showing.
                loadingDialog.dismiss();
            } else if (tag == 2) {// 废单 无效订单
                // Each state change shows a toast and then closes the screen, so the old order
                // data is not left on display.
                UIUtils.showToastSafe("操作成功!");
                finish();
            } else if (tag == 3) {// 确认订单
                UIUtils.showToastSafe("操作成功!");
                finish();
            } else if (tag == 4) {// 设置成功订单
                UIUtils.showToastSafe("操作成功!");
                finish();
            } else if (tag == 6) {// courierList
                courierListResponse = parser.fromJson(String.valueOf(object), GetCourierListResponse.class);
                diliverymanList = courierListResponse.data;
                // This reads orderRowInfo, so the order reply (tag 1) must already have been
                // handled. The courier list is requested from the tag 1 reply, which orders the
                // two calls.
                showDeliverymanInfo(orderRowInfo.courier_id);
            } else if (tag == 7) {// changdiliverman

                finish();
            } else if (tag == 5) {//打印
                UIUtils.showToastSafe("调用打印成功");
            }
        }

        @Override
        public void handleFailure(Object errorMsg, int tag) {
            // Assumes the failure message is a String. Any other type would fail the cast.
            UIUtils.showToastSafe((String) errorMsg);
        }
    };
    /**
     * Message code 1 shows the courier whose id is in the courierId field. Any other code is
     * ignored.
     */
    Handler dataHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            if(msg.what == 1){
                showDeliverymanInfo(courierId);
            }
        }
    };

    final void showCallDialog(final String phoneNum) {
        // The dialog is shown before its window content is set. AlertDialog installs its own
        // layout when shown, so a view set earlier would be replaced.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancle = (Button) window.findViewById(R.id.dialog_cancel);
        Button sure = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tv = (TextView) window.findViewById(R.id.tv_call_user_phone);
        tv.setText(phoneNum);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * The order request is sent before the views are looked up. This relies on the reply being
     * handled after initViews returns, because showOrderItems writes into these views.
     */
    private void initViews() {
        sharedPreferences = BaseApplication.getPreferences();
        // A missing username or password falls back to an empty string, which is then sent with
        // every request.
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        requestOrderDetail();
        backView = findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("订单详情");
        menuView = (TextView) findViewById(R.id.tv_menu);
        menuView.setText("打印");
        backView.setOnClickListener(this);
        menuView.setOnClickListener(this);

        orderBody = findViewById(R.id.ll_order_body);
        // The body stays hidden until showOrderFields has filled both layouts.
        orderBody.setVisibility(View.GONE);
        clientName = (TextView) findViewById(R.id.tv_client_name);
        orderTimeYear = (TextView) findViewById(R.id.tv_order_time_year);
        orderTimeHour = (TextView) findViewById(R.id.tv_order_time_hour);
        clientPhone = (TextView) findViewById(R.id.tv_client_phone);
        clientPhoneLayout = (LinearLayout) findViewById(R.id.iv_client_phone);
        clientAddress = (TextView) findViewById(R.id.tv_client_address);
        clientMenuLayout = (LinearLayout) findViewById(R.id.ll_client_menu);
        elseInfoLayout = (LinearLayout) findViewById(R.id.ll_else_info);
        validVainLayout = (LinearLayout) findViewById(R.id.ll_valid_vain);
        vainButton = (Button) findViewById(R.id.bt_vain);
        validButton = (Button) findViewById(R.id.bt_valid);
        succeedDefeatedLayout = (LinearLayout) findViewById(R.id.ll_succeed_defeated);
        defeatedButton = (Button) findViewById(R.id.bt_defeated);
        succeedButton = (Button) findViewById(R.id.bt_succeed);
        remark = (TextView) findViewById(R.id.tv_remark);
        shopName = (TextView) findViewById(R.id.tv_shop_name);
        paymentMode = (TextView) findViewById(R.id.tv_payment_mode);
        orderNumInfo = (TextView) findViewById(R.id.tv_order_num_info);

        deliverymanInfo = (TextView) findViewById(R.id.tv_diliveryman_info);
        deliveryType = (TextView) findViewById(R.id.tv_delivery_type);
        deliverymanDetailLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info2);
        deliveryTypeLayout = (LinearLayout) findViewById(R.id.ll_delivery_type);
        selectDeliverymanView = findViewById(R.id.select_diliveryman);
        deliverymanInfoLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info);
        deliverymanPhoto = (ImageView) findViewById(R.id.iv_deliveryman_photo);
        deliverymanName = (TextView) findViewById(R.id.tv_dileveryman_name);
        deliverymanPhoneIcon = (ImageView) findViewById(R.id.iv_deliveryman_phone);
        deliverymanPhone = (TextView) findViewById(R.id.tv_dileveryman_phone);
        locationButton = (Button) findViewById(R.id.bt_location);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        loadingDialog = DialogUtils.loadDialog(this, "提示", "加载中，请稍候！");
        loadingDialog.show();

    }

    private void requestOrderDetail() {
        // With no orderId, no request is sent. The loading dialog then stays up, and the courier
        // list is not requested.
        if (orderId != null)
            SendRequestToServicer.sendRequest(new GetOrderRowRequest(username,
                            password, orderId), HttpUrl.getOrderRow, handler, 1);
    }

    /**
     * Cancels currentDialog only if it exists and is currently showing. In every other case
     * nothing happens.
     */
    final void dismissDialog() {
        if ((currentDialog != null) && currentDialog.isShowing()) {
            currentDialog.cancel();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the order id so onCreate can restore it when the activity is recreated.
        outState.putString("orderId", orderId);
    }

    /**
     * Linear search of diliverymanList for the given id. If several entries match, each overwrites
     * the views and the last one wins. With no match the views keep their old text, and the
     * location and cancel buttons get no listener.
     */
    public void showDeliverymanInfo(String courierId) {
        // Precondition: diliverymanList must be non-null when this is called.
        for (int i = 0; i < diliverymanList.size(); i++) {
            if(diliverymanList.get(i).id.equals(courierId)){
                deliverymanName.setText("姓名：" + diliverymanList.get(i).name);
                deliverymanPhone.setText("电话：" + diliverymanList.get(i).phone);
                Picasso.with(this).load("http://img.example" + diliverymanList.get(i).head_picture).into(deliverymanPhoto);
                // The index is copied into a final local so the anonymous listener can capture it.
                // The phone number is looked up again from the list when the icon is clicked.
                final int finalI = i;
                deliverymanPhoneIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallDialog(diliverymanList.get(finalI).phone);
                    }
                });
                // The location and change-courier buttons start responding only once a matching
                // courier has been shown.
                locationButton.setOnClickListener(this);
                cancelButton.setOnClickListener(this);
            }
        }
    }

    public void setOrderFailed(String desc) {
        // Sent with tag 2. Both the invalid-order button and the failed-order button lead here
        // through the reason dialog.
        SendRequestToServicer.sendRequest(new SetOrderFailedRequest(username,
                password, orderRowInfo.id, desc), HttpUrl.ORDERFAIL, handler,
                2);
    }

    //显示订单详情
    public void showOrderItems() {
        // Rows are appended in a fixed order: items, discount, add-on services, packing fee,
        // delivery fee, threshold promotion, coupon, member discount, and then total. Nothing is
        // removed first, so calling this twice would duplicate every row.
        for (int i = 0; i < orderRowInfo.order_item.size(); i++) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            OrderRowResponse.OrderRowInfo.OrderItem item = orderRowInfo.order_item
                    .get(i);
            goodName.setText(item.food_name);
            goodNum.setText("x" + item.quantity);
            goodPrice.setText("￥" + item.item_price);
            clientMenuLayout.addView(view);
        }
        // Compared as text, so only a value that prints exactly as 10.0 counts as no discount. For
        // example, a discount of 8.5 adds a row showing 8.5 followed by the discount suffix.
        if (!TextUtils.equals(orderRowInfo.discount+"", "10.0")) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            goodName.setText("商品折扣");
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            goodPrice.setText(orderRowInfo.discount + "折");
            goodPrice.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        for (int i = 0; i < orderRowInfo.addservice.size(); i++) {
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            OrderRowResponse.OrderRowInfo.Addservice item = orderRowInfo.addservice
                    .get(i);
            goodName.setText(item.name);
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            // The value is parsed as a double before display, so "5" shows as 5.0. Text that is
            // not a number throws NumberFormatException.
            goodPrice.setText("￥" + Double.parseDouble(item.value));
            goodPrice.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        // dabao_money is numeric text. Both "0" and "0.00" parse to 0.0 and add no row, while any
        // other value is shown exactly as received.
        if (Double.parseDouble(orderRowInfo.dabao_money)!=0.0){
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            goodName.setText("餐盒费");
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            goodPrice.setText("￥" + orderRowInfo.dabao_money);
            goodPrice.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        // Fees and discounts that equal 0.0 add no row. A non-zero delivery fee is printed as its
        // double, e.g. 3.0.
        if(orderRowInfo.delivery!=0.0){
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            goodName.setText("配送费");
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            goodPrice.setText("￥" + orderRowInfo.delivery);
            goodPrice.setTextColor(Color.BLACK);
            clientMenuLayout.addView(view);
        }
        if(!TextUtils.isEmpty(orderRowInfo.promotion)) {
            // The promotion text is split on ':' into a threshold and an amount. For example,
            // "30:5" shows as spend 30, take off 5, in red.
            String[] string = orderRowInfo.promotion.split(":");
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            goodName.setText("满立减活动");
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            goodPrice.setText("满" + string[0] + "减" + string[1]);
            goodPrice.setTextColor(Color.RED);
            clientMenuLayout.addView(view);
        }

        // Coupon and member discount rows carry a minus sign and are drawn in red, because they
        // reduce the price.
        if(orderRowInfo.coupon!=0.0){
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            goodName.setText("优惠券");
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            goodPrice.setText("-￥" + orderRowInfo.coupon);
            goodPrice.setTextColor(Color.RED);
            clientMenuLayout.addView(view);
        }
        if(Double.parseDouble(orderRowInfo.member_discount)!=0.0){
            View view = View.inflate(this, R.layout.item_order_detail, null);
            goodName = (TextView) view.findViewById(R.id.tv_good_name);
            goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            goodName.setText("会员优惠");
            goodName.setTextColor(Color.BLACK);
            goodNum.setText("");
            goodNum.setTextColor(Color.BLACK);
            goodPrice.setText("-￥" + orderRowInfo.member_discount);
            goodPrice.setTextColor(Color.RED);
            clientMenuLayout.addView(view);
        }
        // The total row is always added, even when the order has no items.
        View view = View.inflate(this, R.layout.item_order_detail, null);
        goodName = (TextView) view.findViewById(R.id.tv_good_name);
        goodNum = (TextView) view.findViewById(R.id.tv_good_num);
        goodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        goodName.setText("总计");
        goodName.setTextColor(Color.BLACK);
        goodNum.setText("");
        goodNum.setTextColor(Color.BLACK);
        goodPrice.setText("￥" + orderRowInfo.price);
        goodPrice.setTextColor(Color.BLACK);
        clientMenuLayout.addView(view);

        // Called last so that the body is revealed only after the item rows are built.
        showOrderFields();

    }
    //显示其他信息
    public void showOrderFields() {
        // Each order field becomes one name and value row in elseInfoLayout. An empty list adds no
        // rows, but the body is still shown.
        for (int i = 0; i < orderRowInfo.order_field.size(); i++) {
            OrderRowResponse.OrderRowInfo.OrderField orderField = orderRowInfo.order_field
                    .get(i);
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoName = (TextView) view.findViewById(R.id.tv_info_name);
            infoValue = (TextView) view.findViewById(R.id.tv_info_value);
            infoName.setText(orderField.name);
            infoValue.setText(orderField.value);
            elseInfoLayout.addView(view);
        }
        orderBody.setVisibility(View.VISIBLE);
    }

    public void requestCourierList() {
        // Needs orderRowInfo for the shop id, which is why it is called only from the tag 1 reply.
        SendRequestToServicer.sendRequest(
                new GetDiliverymanRequest(username, password, orderRowInfo.shop_id),
                HttpUrl.getCourierList, handler, 6);
    }

    public void confirmOrder() {
        // Confirm and succeed send the same request type with the order id. Only the endpoint and
        // the tag differ, which decides the handler branch that runs.
        SendRequestToServicer.sendRequest(new ChangeOrderStateRequest(username, password, orderRowInfo.id), HttpUrl.ORDERCONFIRM, handler, 3);
    }

    public void markOrderSucceeded() {
        SendRequestToServicer.sendRequest(new ChangeOrderStateRequest(username, password, orderRowInfo.id), HttpUrl.ORDERSUCCEEDED, handler, 4);
    }

    public void showReasonDialog() {
        // A new dialog is built on every call. The reasonDialog and reasonEdit fields always point
        // to the latest one.
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, view);
        Button cancelButton = (Button) view.findViewById(R.id.bt_cancel);
        Button confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) view.findViewById(R.id.et_reason);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty reason shows a toast and keeps the dialog open, and nothing is sent.
                if(TextUtils.isEmpty(reasonEdit.getText())){
                    UIUtils.showToastSafe("请填写原因");
                    return;
                }
                // The failure request is sent before the dialog is dismissed. Its reply, under tag
                // 2, closes the activity.
                setOrderFailed(reasonEdit.getText().toString());
                reasonDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // Printing reuses the state-change request with the order id, sent to the print
                // endpoint under tag 5, which only shows a toast.
                SendRequestToServicer.sendRequest(new ChangeOrderStateRequest(username, password, orderRowInfo.id), HttpUrl.printorder, handler, 5);
                break;
            case R.id.bt_vain:
                showReasonDialog();
                break;
            case R.id.bt_valid:
                confirmOrder();
                break;
            case R.id.bt_defeated:
                showReasonDialog();
                break;
            case R.id.bt_succeed:
                markOrderSucceeded();
                break;
            // Calls the client's number from the order reply, which must already have arrived.
            case R.id.iv_client_phone:
                showCallDialog(orderRowInfo.phone);
                break;
            case R.id.select_diliveryman:
                // The order's latitude and longitude are needed to assign a courier. If either is
                // empty, a toast is shown and nothing is opened.
                if(TextUtils.isEmpty(orderRowInfo.latitude)||TextUtils.isEmpty(orderRowInfo.longitude)){
                    UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                    break;
                }
                // commit writes synchronously, so the flags are stored before the next screen
                // starts. isDestribute is true here for a fresh assignment and false in the
                // change-courier branch.
                sharedPreferences.edit().putBoolean("isDeliveryGroupClick", false).commit();
                sharedPreferences.edit().putBoolean("isDestribute", true).commit();

                Intent intent = new Intent(OrderDetailActivity.this, AllDeliveryLocationActivity.class);
                intent.putExtra("shop_id", orderRowInfo.shop_id);
                intent.putExtra("orderId", orderId);
                intent.putExtra("latitude", orderRowInfo.latitude);
                intent.putExtra("longitude", orderRowInfo.longitude);
                intent.putExtra("shop_name", orderRowInfo.shop_name);
                startActivity(intent);
                // This screen closes after starting the assignment screen, so the back button does
                // not return to it.
                finish();
                break;
            case R.id.bt_location:
                // The name extra is the label text, which includes the name prefix added in
                // showDeliverymanInfo. The variable intent is declared in the previous case and
                // reused, since all cases share the switch scope.
                intent = new Intent(OrderDetailActivity.this, CourierLocationActivity.class);
                intent.putExtra("name", deliverymanName.getText().toString().trim());
                intent.putExtra("id", orderRowInfo.courier_id);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.bt_cancel:
                if(TextUtils.isEmpty(orderRowInfo.latitude)||TextUtils.isEmpty(orderRowInfo.longitude)){
                    UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                    break;
                }
                sharedPreferences.edit().putBoolean("isDeliveryGroupClick", false).commit();
                sharedPreferences.edit().putBoolean("isDestribute", false).commit();

                intent = new Intent(OrderDetailActivity.this, AllDeliveryLocationActivity.class);
                intent.putExtra("shop_id", orderRowInfo.shop_id);
                intent.putExtra("orderId", orderId);
                // Unlike a fresh assignment, the current courier id is also passed, so the
                // assignment screen knows which courier is being replaced.
                intent.putExtra("courier_id", orderRowInfo.courier_id);
                intent.putExtra("latitude", orderRowInfo.latitude);
                intent.putExtra("longitude", orderRowInfo.longitude);
                intent.putExtra("shop_name", orderRowInfo.shop_name);
                startActivity(intent);
                finish();

                break;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // A restored id replaces the static one before initViews sends the order request that
        // reads it.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
        // The parser must exist before any reply arrives, because both handler branches that parse
        // replies use it. It is created before initViews sends the first request.
        parser = new com.google.gson.Gson();
        initViews();
    }



}
